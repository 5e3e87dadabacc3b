/*
 * Shows a consent page in a WebView and lets the user accept it only after the whole page has been
 * seen. initActivity loads the page through WebViewSetting and turns the close button grey. It
 * then registers two listeners: one enables the button when the view is scrolled to the bottom,
 * and the other enables it at once when the content is shorter than the view. Both listeners set
 * mIsWebViewScrolled, and the close branch of onClick checks it before it returns RESULT_OK with
 * the launching intent. Until then, a dialog asks the user to read to the end. nWebViewClient
 * sends document, tel: and sms: links to other apps and keeps every overridden link out of the
 * WebView.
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
import android.widget.TextView;

import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

public class Apt_I_Agree_UserView extends BaseActivity implements View.OnClickListener {

    private WebView webView = null;
    private Intent intent = null;
    /**
     * This is the page WebViewSetting loads, and the back and close paths compare view_url against
     * it to decide whether to close or to reload.
     */
    private String url = null;
    /**
     * This holds the last page loaded through the JavaScript bridge and stays null until the
     * bridge is called.
     */
    private String view_url = null;
    /**
     * Any value other than -1 makes the close button return RESULT_OK. initActivity sets it to 1.
     */
    private int position = -1;
    private boolean flag = false;

    private TextView toolbar_title;

    private Gayo_DialogOne gayo_DialogOne = null;

    @BindView(R.id.close) Button AgreeButton;

    /**
     * Either listener sets this to true, and nothing here sets it back to false. It decides
     * whether the close button may finish the activity.
     */
    private boolean mIsWebViewScrolled = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.user_view;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Binding has to happen before setButton(false) runs, because AgreeButton is filled in by
        // the binding.
        ButterKnife.bind(this);

        intent = getIntent();

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("아파트아이 제 3자 동의");
        url = "https://web.example/into/apti_policy.aspx";
        position = 1;

        // This assigns webView, so it must run before the two listeners below use it.
        WebViewSetting();

        setButton(false);
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The content height in page units times the scale gives the document height in
                // screen pixels. For example, 2000 × 1.5 gives 3000, and with a 1200 px view the
                // button turns on once scrollY reaches 3000 − 1200 − 10 = 1790. The 10 px margin
                // lets a bottom that rounding leaves a few pixels short still count as reached.
                int scrollY1 = (int) Math.floor(webView.getContentHeight() * webView.getScale());
                int webViewHeight = webView.getHeight();

                // 끝까지 스크롤하면 동의 버튼 활성화
                if(scrollY >= scrollY1 - webViewHeight - 10) {
                    mIsWebViewScrolled = true;
                    setButton(true);
                }
            }
        });

        // A page too short to scroll never fires the scroll listener, so this listener checks
        // again each time new content is drawn.
        webView.setPictureListener(new WebView.PictureListener() {
            @Override
            public void onNewPicture(WebView view, Picture picture) {
                int scrollY1 = (int) Math.floor(view.getContentHeight() * view.getScale());
                int webViewHeight = view.getHeight();

                // 내용이 화면보다 짧으면 바로 활성화
                if(scrollY1 - webViewHeight - 10 < 0) {
                    mIsWebViewScrolled = true;
                    setButton(true);
                }
            }
        });
    }

    private void WebViewSetting() {

        webView = (WebView) findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Clearing history, cache and form data before the load makes the page come from the
        // network instead of from an earlier visit.
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        webView.loadUrl(url);
        webView.setWebViewClient(new nWebViewClient());

        // Fixing text zoom at 100 keeps the text size, and so the content height the listeners
        // measure, at the page's own size.
        webView.getSettings().setTextZoom(100);

        // The progress indicator stays up until onPageFinished in nWebViewClient closes it.
        showProgress();
    }

    // 버튼 상태 변경
    private void setButton(boolean ok) {
        if(ok) AgreeButton.setBackgroundColor(Color.parseColor("#333743"));
        else AgreeButton.setBackgroundColor(Color.parseColor("#cccccc"));
    }

    private void NoticeWebViewSetting() {

        webView = (WebView) findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        webView.loadUrl(url);

        webView.addJavascriptInterface(new AndroidBridge(), "notice_list_url");
        webView.setWebViewClient(new nWebViewClient());
        showProgress();
    }

    private void LicenseSetting() {

        webView = (WebView) findViewById(R.id.webView);

        webView.loadUrl("file:///android_asset/License_(UFIN_USIM_Extension)_20160226090918.html");
        closeProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                if(flag) {
                    if(view_url != null) {
                        // When a bridge page is showing, the first press reloads url instead of
                        // closing, and only a press while url is showing finishes the activity.
                        if(url.equals(view_url)) {
                            webView.stopLoading();
                            finish();

                        } else {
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

                if(flag) {
                    if(view_url != null) {
                        if(url.equals(view_url)) {
                            webView.stopLoading();
                            if(position != -1) {
                                setResult(RESULT_OK, intent);
                            }
                            finish();

                        } else {
                            webView.loadUrl(url);
                            view_url = url;
                        }


                    } else {
                        webView.stopLoading();
                        if(position != -1) {
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                    }

                } else {

                    // This finishes the activity only after the bottom was reached or the content
                    // fitted the view; otherwise the user stays on the page and sees the dialog.
                    if(mIsWebViewScrolled) {

                        webView.stopLoading();

                        if(position != -1) {
                            setResult(RESULT_OK, intent);
                        }

                        finish();
                    }
                    else {

                        // The message includes the current toolbar title, so it names the document
                        // being shown.
                        String str = toolbar_title.getText().toString();
                        CreateDialogOne("방송통신위원회 위치기반서비스사업 기준에따라\n" + str + " 내용을 끝까지 확인해주시기바랍니다.");
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The method returns true only on the reload path, which consumes the key; every other
        // path stops loading and passes the key to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(flag) {
                if(view_url != null) {
                    if(url.equals(view_url)) {
                        webView.stopLoading();

                    } else {
                        webView.loadUrl(url);
                        view_url = url;

                        return true;
                    }

                } else {
                    webView.stopLoading();
                }

            } else {
                webView.stopLoading();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private class AndroidBridge {
        @JavascriptInterface
        public void getJavascriptMessage(final String msg) {
            // JavaScript interface methods are not called on the UI thread, and WebView calls must
            // be made there, so the work is posted with runOnUiThread.
            Apt_I_Agree_UserView.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // A message containing "board_view.asp" is added to the end of
                    // Gayo_Url.URL_NOTICE_VIEW and loaded; any other message loads url again.
                    // Either way view_url is updated for the back and close checks.
                    if(msg.contains("board_view.asp")) {
                        view_url = Gayo_Url.URL_NOTICE_VIEW + msg;

                    } else {
                        view_url = url;
                    }
                    webView.loadUrl(view_url);
                }
            });
        }
    }

    private class nWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // This takes the text after the last dot, so "…/a.pdf" gives "pdf". With no dot,
            // lastIndexOf returns −1 and the whole url is kept. A query string such as "a.pdf?x=1"
            // gives "pdf?x=1", which matches none of the four types.
            String ext = url.substring(url.lastIndexOf(".") + 1);

            if(ext.equals("pdf") || ext.equals("doc") || ext.equals("xls") || ext.equals("hwp")) {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            } else if(url.startsWith("tel:")) {
                // ACTION_CALL needs the call permission, and without it the SecurityException is
                // caught and no call is placed.
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                    startActivity(intent);

                } catch (SecurityException e) {
                    e.getStackTrace();
                }

            } else if(url.startsWith("sms:")) {

                // The scheme is removed, and what remains is passed to the messaging app as its
                // "address" extra.
                String number = url.replace("sms:", "");
                Intent sms = new Intent(Intent.ACTION_VIEW);
                sms.putExtra("address", number);
                sms.setType("vnd.android-dir/mms-sms");
                startActivity(sms);

            }

            // WebView 안에서의 이동은 하지 않음
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This closes the progress indicator that WebViewSetting opened.
            closeProgress();
        }
    }

    /**
     * The dialog cannot be cancelled with Back or by touching outside it, so only the confirm
     * button, through the listener below, dismisses it.
     */
    private void CreateDialogOne(final String content) {

        gayo_DialogOne = new Gayo_DialogOne(this, content, getString(R.string.confirm), confirm);
        gayo_DialogOne.setCancelable(false);
        gayo_DialogOne.setCanceledOnTouchOutside(false);
        gayo_DialogOne.show();
    }

    /**
     * This dismisses the dialog held in gayo_DialogOne, so it depends on CreateDialogOne having
     * set that field first.
     */
    View.OnClickListener confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_DialogOne.dismiss();
        }
    };

    /**
     * The generated binding calls this method from a debounced click listener on R.id.close.
     */
    @OnClick(R.id.close) void onClickAgreeButton() {

    }
}
