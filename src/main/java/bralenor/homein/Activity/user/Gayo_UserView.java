/*
 * Shows one terms or notice web page, picked by the "terms_url" extra, and makes the user scroll
 * to its end before confirming. The URL chooses the toolbar title and a position code; the page is
 * then loaded through setWebView from the base class. A scroll listener, plus a picture listener
 * for pages too short to scroll, sets mIsWebViewScrolled and darkens the confirm button. Confirm
 * then sets RESULT_OK with the received intent when a position was chosen, and always closes the
 * screen.
 */
package bralenor.homein.Activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityUserViewBinding;

import java.util.Objects;

public class Gayo_UserView extends BaseActivity<ActivityUserViewBinding> {

    //View를 다루는 Activity 정보가 넘어오는 통로
    private Intent intent;

    /**
     * 약관 페이지 설정값
     */
    private String url = null;
    private String view_url = null;
    /**
     * -1 means no result is returned. The terms types map to 0, 1, 2, 4, 5 and 6; the license and
     * notice pages leave it at -1.
     */
    private int position = -1;

    /**
     * Becomes true once the bottom is reached, or when the content fits without scrolling. It
     * never goes back to false.
     */
    private boolean mIsWebViewScrolled = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_view;
    }

    /**
     * back key
     */
    @Override
    protected void onBackActionExtra() {
        // Stops any page still loading when the user leaves with back.
        binding.webView.stopLoading();
    }

    /**
     * intent로 넘어오는 정보를 통해 웹 페이지를 설정해준다.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // Every popup on this screen only informs, so all callbacks are empty and dismissing a
        // popup changes nothing.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isConnected) {
            }
            @Override
            public void onNextStep() {
            }
            @Override
            public void onFinish() {
            }
        });

        binding.confirm.setOnClickListener(view -> {

            // The URL_APT_I_USER_PERSON_VIEW_LOGIN page is the only one exempt from the
            // read-to-the-end rule.
            if (!Gayo_Url.URL_APT_I_USER_PERSON_VIEW_LOGIN.equals(url)) {

                if (!mIsWebViewScrolled) {

                    // The warning includes the current toolbar title, so it names the document
                    // being shown.
                    showPopupDialog("방송통신위원회 위치기반서비스사업 기준에따라\n"+binding.toolbarTitle.getText().toString()+" 내용을 끝까지 확인해주시기바랍니다.");
                    return;
                }
            }
            binding.webView.stopLoading();

            // Returns the same intent this screen was started with, so the caller gets its own
            // extras back alongside RESULT_OK.
            if (position != -1) this.setResult(RESULT_OK, intent);
            finish();
        });

        //인텐트로 넘어온 terms_url을 통해서 약관의 종류를 분류
        intent = getIntent();
        // On any of these early returns, url stays null and no page is loaded. The confirm
        // listener is already attached, though.
        if (intent == null) {
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }
        if (intent.getStringExtra("terms_url") == null) {
            showPopupDialog(getString(R.string.network_status_error));
            return;
        } else {
            if (Objects.requireNonNull(intent.getStringExtra("terms_url")).isEmpty()) {
                showPopupDialog(getString(R.string.network_status_error));
                return;
            }
        }

        //intent 읽어온다.
        url = intent.getStringExtra("terms_url");

        // When opened from the main menu, confirm is hidden, so only back leaves the screen and no
        // result is set.
        if(intent.getBooleanExtra("called_main_menu", false)){
            binding.confirm.setVisibility(View.GONE);
        }

        //Toolbar 타이틀 설정 및 약관 위치(position) 저장
        if (url.equalsIgnoreCase(Gayo_Url.URL_TERMS_VIEW)) {


            binding.toolbarTitle.setText(getString(R.string.user_terms));
            position = 0;


        } else if (url.equalsIgnoreCase(Gayo_Url.URL_SERVICE_VIEW_LOGIN) || url.equalsIgnoreCase(Gayo_Url.URL_SERVICE_VIEW)) {
            binding.toolbarTitle.setText(getString(R.string.user_service));
            position = 1;
        } else if (url.equalsIgnoreCase(Gayo_Url.URL_GPS_VIEW)) {
            binding.toolbarTitle.setText(getString(R.string.user_gps));
            position = 2;
        } else if (url.equalsIgnoreCase(Gayo_Url.URL_GPS_BUSINESS_VIEW)) {
            binding.toolbarTitle.setText(getString(R.string.user_gps_business_title));
            position = 4;
        } else if (url.equalsIgnoreCase(Gayo_Url.URL_USER_PERSON_VIEW_LOGIN)) {
            binding.toolbarTitle.setText(getString(R.string.user_user_person_title));
            position = 5;
        } else if (url.equalsIgnoreCase(Gayo_Url.URL_LICENSE)) {
            // The license page gets a title but keeps position -1, so confirming closes it without
            // RESULT_OK.
            binding.toolbarTitle.setText(getString(R.string.option_license));
        } else if (url.startsWith(Gayo_Url.URL_NOTICE_LIST+ "?srch_resi_hp=")) {
            binding.toolbarTitle.setText(getString(R.string.option_app_notice));

            // The notice list URL is only a marker here. The page actually loaded is the
            // "noticeUrl" extra when it is non-empty, or a fixed board address otherwise.
            if (intent.getStringExtra("noticeUrl") != null && !intent.getStringExtra("noticeUrl").isEmpty()) {
                url = intent.getStringExtra("noticeUrl");
            } else {
                url = "https://www.notice-board.example/admin/bbs/_bbs_iframe_1.asp?board_idx=1";
            }

            binding.confirm.setVisibility(View.GONE);
        } else if (url.equalsIgnoreCase(Gayo_Url.URL_APT_I_USER_PERSON_VIEW_LOGIN)) {
            binding.toolbarTitle.setText(getString(R.string.user_user_person_title));
            position = 6;
        }

        /*
         * 웹뷰 설정
         */
        setWebView(binding.webView, url);

        // Starts grey; only a scroll or picture event turns it dark. The colour is a visual cue
        // only, because the click handler checks mIsWebViewScrolled itself.
        btnActive(false);

        binding.webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The threshold is the scaled content height minus the view height minus a 10px
            // margin. Example: content 2000 at scale 1.5 gives 3000; with a view height of 1200,
            // the threshold is 3000 - 1200 - 10 = 1790, so any scrollY of 1790 or more counts as
            // read.
            if (scrollY == (int) Math.floor(binding.webView.getContentHeight() * binding.webView.getScale()) - binding.webView.getHeight() - 10
            || scrollY > (int) Math.floor(binding.webView.getContentHeight() * binding.webView.getScale()) - binding.webView.getHeight() - 10) {

                mIsWebViewScrolled = true;
                btnActive(true);
            }
        });

        binding.webView.setPictureListener((WebView webView, Picture picture) -> {

            // Covers pages that cannot scroll, where the scroll listener would never fire.
            // Example: content 500 at scale 2 gives 1000; with a view height of 1200, 1000 - 1200
            // - 10 = -210, which is below zero, so the page counts as read at once.
            if (((int) Math.floor(webView.getContentHeight() * webView.getScale()) - webView.getHeight() - 10) < 0) {
                mIsWebViewScrolled = true;
                btnActive(true);
            }
        });
    }

    /**
     * Only the background colour changes; the button stays clickable in both states.
     */
    private void btnActive(boolean active) {
        if (active) {
            binding.confirm.setBackgroundColor(Color.parseColor("#333743"));
        } else {
            binding.confirm.setBackgroundColor(Color.parseColor("#cccccc"));
        }
    }
}
