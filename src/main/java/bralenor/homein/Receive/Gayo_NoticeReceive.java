/*
 * Shows a notice board in a WebView: first the list page for the user's phone number, then detail
 * pages chosen by the page's JavaScript through a bridge. view_url tracks which page is showing.
 * While a detail page is open, close and key code 4 return to the list, and otherwise they stop
 * loading and finish. Clicked links are never followed inside the WebView; a few file types, tel:
 * and sms: links are handed to other activities.
 */
package bralenor.homein.Receive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_NoticeReceive extends Gayo_Activity implements View.OnClickListener{

    private WebView webView = null;
    private Button close = null;
    private ProgressBar loading = null;

    /**
     * url is the fixed list address; view_url stays null until the bridge first loads a page, and
     * the close and key handlers compare the two.
     */
    private String url = null;
    private String view_url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_receive);

        mPrefsUser = new Gayo_SharedPreferences(this, "user_info");

        // The list is filtered by the stored user phone number, which is appended as the
        // srch_resi_hp query value. An empty string is used if none is stored.
        url = Gayo_Url.URL_NOTICE_LIST + "?srch_resi_hp=" + mPrefsUser.GetString("user_phone_number", "");

        webView = (WebView)findViewById(R.id.webView);
        // JavaScript must be enabled for the page to call the bridge exposed below under the name
        // "notice_list_url".
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearFormData();
        webView.loadUrl(url);
        webView.addJavascriptInterface(new AndroidBridge(), "notice_list_url");
        webView.setWebViewClient(new nWebViewClient());

        close = (Button)findViewById(R.id.close);
        close.setOnClickListener(this);
        loading = (ProgressBar)findViewById(R.id.loading);
    }

    /**
     * The page calls notice_list_url.getJavascriptMessage(msg). Such calls arrive off the main
     * thread, so the WebView work is moved to the UI thread with runOnUiThread.
     */
    private class AndroidBridge {
        @JavascriptInterface
        public void getJavascriptMessage(final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A msg such as "board_view.asp?..." is appended to URL_NOTICE_VIEW to open
                    // that notice; any other msg goes back to the list URL.
                    if(msg.contains("board_view.asp")) {
                        view_url = Gayo_Url.URL_NOTICE_VIEW + msg;
                    }
                    else {
                        view_url = url;
                    }
                    webView.loadUrl(view_url);
                }
            });
        }
    }

    private class nWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hidden whenever any page finishes; nothing here shows it again for later loads.
            loading.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String pdfPattern = "pdf";
            String docPattern = "doc";
            String xlsPattern = "xls";
            String hwpPattern = "hwp";
            // Takes the text after the last dot: ".../a.pdf" gives "pdf". A URL with no dot yields
            // the whole URL. Matching is exact, so "PDF" or "docx" do not match.
            String extTmp = url.substring(url.lastIndexOf(".") + 1);

            if(extTmp.equals(pdfPattern) || extTmp.equals(docPattern) || extTmp.equals(xlsPattern) || extTmp.equals(hwpPattern) ) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

            // ACTION_CALL needs the call permission. If startActivity throws SecurityException it
            // is caught, and the link is still reported as handled.
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                catch (SecurityException se){
                    se.getStackTrace();
                }
                return true;
            }

            if (url.startsWith("sms:")) {
                // The number is passed as the "address" extra with the SMS mime type rather than
                // as the data URI.
                String smsNumber = url.replace("sms:", "");
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.putExtra("address", smsNumber);
                sendIntent.setType("vnd.android-dir/mms-sms");
                startActivity(sendIntent);
                return true;
            }
            // Every branch returns true, so the WebView never navigates on a click. Pages change
            // only through loadUrl calls from the bridge, close and onKeyUp.
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.close:

                // A detail page is open only when view_url is set and differs from url. In that
                // case close reloads the list and resets view_url; in every other case it stops
                // loading and finishes.
                if(view_url != null) {
                    if(!url.equals(view_url)) {
                        webView.loadUrl(url);
                        view_url = url;
                    }
                    else {
                        webView.stopLoading();
                        finish();
                    }
                }
                else {
                    webView.stopLoading();
                    finish();
                }
                break;
        }
    }

    /**
     * For key code 4, a detail page goes back to the list and the event is consumed by returning
     * true. Otherwise loading is stopped and the event falls through to the superclass.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if( keyCode == 4 ){
            if(view_url != null) {
                if(!url.equals(view_url)) {
                    webView.loadUrl(url);
                    view_url = url;
                    return true;
                }
                else {
                    webView.stopLoading();
                }
            }
            else {
                webView.stopLoading();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
