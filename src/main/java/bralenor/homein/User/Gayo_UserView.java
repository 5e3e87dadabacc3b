/*
 * Shows one web page chosen by the first non-empty intent extra: one of six terms-style pages, a
 * notice board, or a bundled license page. For the terms pages the close button starts grey and
 * turns dark only after the user reaches the bottom of the content, or at once when it fits the
 * screen. Closing before that shows a dialog; closing after returns RESULT_OK with the launching
 * intent. The notice page adds a JavaScript bridge that switches between a list and a detail page,
 * and back and close return from a detail to the list before they finish. Link taps are caught:
 * document files and sms/tel links go to other apps, and every other link is consumed.
 */
package bralenor.homein.User;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;

public class Gayo_UserView extends BaseActivity implements View.OnClickListener {
    private final static String TAG = Gayo_UserView.class.getSimpleName();

    private WebView webView = null;                     // 웹뷰 객체 선언
    private Button close = null;
    private TextView toolbar_title;

    private ProgressBar loading = null;
    private Intent intent = null;

    /**
     * Page loaded at start; back and close compare against it as the notice "home" page.
     */
    private String url = null;
    /**
     * Notice detail or list address last loaded through the bridge or a reset; null until the page
     * first calls the bridge.
     */
    private String view_url = null;

    /**
     * 0–5 for the terms pages and -1 otherwise; close sets RESULT_OK only when it is not -1.
     */
    private int position = -1;


    // 공지사항 플래그
    private boolean flag = false;
    private Gayo_DialogOne gayo_DialogOne = null;

    /**
     * Set true once the end of the content has been seen and never reset, so it unlocks close for
     * the rest of the screen's life.
     */
    private boolean mIsWebViewScrolled = false;

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        intent = getIntent();

        initUI();

        close = (Button) findViewById(R.id.close);
        close.setOnClickListener(this);

        // Launched from the main menu, the screen has no close button and is left with back only.
        if (intent != null && intent.getBooleanExtra("called_main_menu", false)) {
            close.setVisibility(View.GONE);
        }

        // The extras are tried in this order and the first non-empty one wins, e.g. with both
        // terms_url and gps_url present the terms page shows with position 0.
        if(intent.getStringExtra("terms_url") != null && !intent.getStringExtra("terms_url").equals("")) {

            toolbar_title.setText(getString(R.string.user_terms));
            url = intent.getStringExtra("terms_url");
            // The result intent is the launching intent, so the caller gets back the same extras
            // and can tell which page was confirmed.
            position = 0;

            WebViewSetting();
            // Starts grey; the scroll and picture listeners below turn it dark.
            setButton(false);
        } else if(intent.getStringExtra("service_url") != null && !intent.getStringExtra("service_url").equals("")) {

            toolbar_title.setText(getString(R.string.user_service));
            url = intent.getStringExtra("service_url");
            position = 1;

            WebViewSetting();
            setButton(false);
        } else if(intent.getStringExtra("gps_url") != null && !intent.getStringExtra("gps_url").equals("")) {

            toolbar_title.setText(getString(R.string.user_gps));
            url = intent.getStringExtra("gps_url");
            position = 2;

            WebViewSetting();
            setButton(false);
        } else if (intent.getStringExtra("minor_url") != null && !intent.getStringExtra("minor_url").equals("")) {

            toolbar_title.setText(getString(R.string.user_minor_title));
            url = intent.getStringExtra("minor_url");
            position = 3;

            WebViewSetting();
            setButton(false);
        } else if (intent.getStringExtra("gps_business_url") != null && !intent.getStringExtra("gps_business_url").equals("")) {

            toolbar_title.setText(getString(R.string.user_gps_business_title));
            url = intent.getStringExtra("gps_business_url");
            position = 4;

            WebViewSetting();
            setButton(false);
        }else if (intent.getStringExtra("user_person_url") != null && !intent.getStringExtra("user_person_url").equals("")) {

            toolbar_title.setText(getString(R.string.user_user_person_title));
            url = intent.getStringExtra("user_person_url");
            position = 5;

            WebViewSetting();
            setButton(false);
        }
        else if(intent.getStringExtra("notice_url") != null && !intent.getStringExtra("notice_url").equals("")) {

            flag = true;
            toolbar_title.setText(getString(R.string.option_app_notice));

            // A noticeUrl extra overrides the default list page; it is the page back and close
            // return to.
            if(intent.getStringExtra("noticeUrl") != null && !intent.getStringExtra("noticeUrl").isEmpty()){
                url = intent.getStringExtra("noticeUrl");
            }else{
                url = "https://www.notice.example/admin/bbs/_bbs_iframe_1.asp?board_idx=1";
            }

            close.setVisibility(View.GONE); //공지 화면은 확인 없이 무조건 뒤로가기만 가능..

            /** 웹뷰 세팅*/
            NoticeWebViewSetting();

        } else {

            toolbar_title.setText(getString(R.string.option_license));

            /** 라이센스 세팅 */
            LicenseSetting();
        }

        // 웹뷰 세로 스크롤 끝까지 스크롤 +_+
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Content height times scale gives its on-screen height, and h is the largest
                // scroll offset, e.g. content 1000 at scale 2.0 on an 800px view gives h = 1200,
                // so scrollY of 1190 or more counts as the end.
                int totalH = (int) Math.floor(webView.getContentHeight() * webView.getScale());
                int h = totalH - webView.getHeight();

                if(scrollY >= h - 10) {
                    mIsWebViewScrolled = true;
                    setButton(true);
                }
            }
        });

        webView.setPictureListener(new WebView.PictureListener() {
            @Override
            public void onNewPicture(WebView view, Picture picture) {
                int totalH = (int) Math.floor(view.getContentHeight() * view.getScale());
                // When the content is shorter than the view plus a 10px margin there is nothing to
                // scroll, e.g. 700 on an 800px view gives h = -110, so close is unlocked at once.
                int h = totalH - view.getHeight() - 10;

                if(h < 0) {
                    mIsWebViewScrolled = true;
                    setButton(true);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_view;
    }

    private void initUI() {
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
    }

    private void WebViewSetting() {
        webView = (WebView) findViewById(R.id.webView);             // 웹뷰 아이디값 가져옴
        webView.getSettings().setJavaScriptEnabled(true);           // 자바스크립트 사용 여부 선택
        webView.getSettings().setLoadWithOverviewMode(true);
        // History, cache (including disk files) and form data are cleared so every opening starts
        // fresh.
        webView.clearHistory();                                     // 웹뷰 히스토리 지우기
        webView.clearCache(true);                                   // 웹뷰 캐시 지우기
        webView.clearFormData();                                    // 웹뷰 폼 데이터 지우기.
        webView.loadUrl(url);
        webView.setWebViewClient(new nWebViewClient());              // 웹뷰 클라이언트
        // Fixed at 100% so the page text ignores the system font scale.
        webView.getSettings().setTextZoom(100);
        // Assigned after loadUrl, which works because onPageFinished arrives later on this same
        // main thread and hides this bar.
        loading = (ProgressBar) findViewById(R.id.loading);
    }

    /**
     * Changes only the colour; whether close really finishes is decided by mIsWebViewScrolled in
     * onClick.
     */
    private void setButton(boolean canClick) {
        if(canClick) {
            close.setBackgroundColor(Color.parseColor("#333743"));
        } else {
            close.setBackgroundColor(Color.parseColor("#cccccc"));
        }

    }

    /** 공지사항 웹뷰 클라이언트 설정 */
    private void NoticeWebViewSetting() {
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.clearHistory();                                         // 웹뷰 히스토리 지우기
        webView.clearCache(true);                                       // 웹뷰 캐시 지우기
        webView.clearFormData();                                        // 웹뷰 폼 데이터 지우기.
        webView.loadUrl(url);                                           // 공지사항 url로 설정
        // The page sees this object as window.notice_list_url and calls getJavascriptMessage with
        // the link the user chose.
        webView.addJavascriptInterface(new AndroidBridge (), "notice_list_url");
        webView.setWebViewClient(new nWebViewClient());                 // 웹뷰 클라이언트 처리
        loading = (ProgressBar) findViewById(R.id.loading);
    }

    /** 라이센스 설정 */
    private void LicenseSetting() {
        webView = (WebView) findViewById(R.id.webView);
        // Bundled asset page with no WebViewClient, so onPageFinished never hides the spinner and
        // it is hidden here.
        webView.loadUrl("file:///android_asset/License_(UFIN_USIM_Extension)_20160226090918.html");

        loading = (ProgressBar) findViewById(R.id.loading);
        loading.setVisibility(View.GONE);
    }

    /** 공지 자바스크립트 브리지 **/
    private class AndroidBridge {
        /**
         * Runs on the WebView's own background thread, not the main thread.
         */
        @JavascriptInterface
        public void getJavascriptMessage(String url) {
            // 웹뷰 조작은 UI 스레드에서 처리
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A detail link containing board_view.asp is prefixed with
                    // Gayo_Url.URL_NOTICE_VIEW; any other message reloads the list page held in
                    // the outer url field.
                    if(url.contains("board_view.asp")) {
                        view_url = Gayo_Url.URL_NOTICE_VIEW + url;
                    } else {
                        view_url = Gayo_UserView.this.url;
                    }

                    webView.loadUrl(view_url);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Notice mode: from a detail page this reloads the list and stays; from the list, or
            // before any bridge call, it finishes. No result is set on this path.
            case R.id.title_left:
                // 공지사항
                if (flag) {
                    if (view_url != null) {
                        if (url.equals(view_url)) {
                            webView.stopLoading();
                            finish();
                        }
                        else {
                            webView.loadUrl(url);
                            view_url = url;
                        }
                    } else {
                        webView.stopLoading();
                        finish();
                    }

                } else {
                    webView.stopLoading();
                    finish();
                }
                break;
            case R.id.close:
                // 공지사항
                if (flag) {
                    // Same list/detail handling as title_left, but a finish also sets RESULT_OK
                    // when position is not -1.
                    if (view_url != null) {
                        if (url.equals(view_url)) {
                            webView.stopLoading();
                            if (position != -1) {
                                setResult(RESULT_OK, intent);
                            }
                            finish();
                        } else {
                            webView.loadUrl(url);
                            view_url = url;
                        }
                    } else {
                        webView.stopLoading();
                        if (position != -1) {
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                    }
                } else {
                    // Terms pages: close is refused with a dialog, which repeats the page title,
                    // until the end of the content has been reached.
                    if(!mIsWebViewScrolled) {
                        CreateDialogOne("방송통신위원회 위치기반서비스사업 기준에따라\n" + toolbar_title.getText().toString() + " 내용을 끝까지 확인해주시기바랍니다.");
                    } else {
                        webView.stopLoading();
                        if (position != -1) {
                            setResult(RESULT_OK, intent);
                        }

                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // In notice mode a back press on a detail page reloads the list and is consumed by
        // returning true; otherwise loading stops and the base class handles the key.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // 공지사항
            if (flag) {
                if (view_url != null) {
                    if (!url.equals(view_url)) {
                        webView.loadUrl(url);
                        view_url = url;
                        return true;
                    } else {
                        webView.stopLoading();
                    }

                } else {
                    webView.stopLoading();
                }

            }else{
                webView.stopLoading();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Only closes the dialog; the user stays on the page to keep scrolling.
     */
    View.OnClickListener confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_DialogOne.dismiss();
        }
    };

    private void CreateDialogOne(String message) {
        gayo_DialogOne = new Gayo_DialogOne(this, message, getString(R.string.confirm), confirm);
        // Not cancelable by back or an outside tap, so only the confirm button closes it.
        gayo_DialogOne.setCancelable(false);
        gayo_DialogOne.setCanceledOnTouchOutside(false);
        gayo_DialogOne.show();
    }

    // 웹뷰 클라이언트
    private class nWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every page, including notice detail pages, so the spinner stays hidden
            // after the first load.
            loading.setVisibility(View.GONE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // URL의 확장자 추출
            String extension = url.substring(url.lastIndexOf(".") + 1);
            if (extension.equals("pdf") || extension.equals("doc") || extension.equals("xls") || extension.equals("hwp")) {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }


            // ACTION_CALL places the call directly; if it throws SecurityException the code falls
            // through to the final return and nothing happens.
            if(url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (SecurityException e) {
                    e.getStackTrace();
                }
            } else if (url.startsWith("sms:")) {
                // The part after "sms:" becomes the address extra for the SMS type intent.
                String text = url.replace("sms:", "");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("address", text);
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);
                return true;
            }

            // Every other link is consumed, so taps never move the WebView; notice pages change
            // only through loadUrl calls, which do not pass through this method.
            return true;

        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

        }
    }
}
