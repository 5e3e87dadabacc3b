/*
 * Shows a refund screen with a toolbar carrying a back arrow and a WebView that loads a fixed
 * HTTPS page. All setup happens in onCreate, and the activity keeps no other state.
 */
package bralenor.homein.Payment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;

public class ServiceRefundActivity extends Gayo_Activity {

    private WebView mWebViewPaymentRefund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_refund);

        //<editor-fold desc="[ Toolbar ]">
        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is hidden so only the up arrow shows; the navigation listener below closes
            // the screen directly.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(v -> finish());
        //</editor-fold>

        mWebViewPaymentRefund = findViewById(R.id.webViewPaymentRefund);
        mWebViewPaymentRefund.getSettings().setJavaScriptEnabled(true);
        mWebViewPaymentRefund.getSettings().setLoadWithOverviewMode(true);
        // History, cache (including disk files) and form data are cleared before loading, so each
        // visit fetches the page fresh with no earlier input filled in.
        mWebViewPaymentRefund.clearHistory();
        mWebViewPaymentRefund.clearCache(true);
        mWebViewPaymentRefund.clearFormData();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser. The WebChromeClient lets page JavaScript show dialogs and report progress.
        mWebViewPaymentRefund.setWebViewClient(new WebViewClient());
        mWebViewPaymentRefund.setWebChromeClient(new WebChromeClient());
        // A fixed text zoom of 100 keeps the page layout from scaling with the system font size.
        mWebViewPaymentRefund.getSettings().setTextZoom(100);
        mWebViewPaymentRefund.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebViewPaymentRefund.loadUrl("https://payment-server.example/danal/danal_cancel.html");
    }
}
