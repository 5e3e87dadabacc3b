/*
 * Shows a refund page inside a portrait-only screen. onCreate sets up a toolbar whose back arrow
 * finishes the activity, then configures a WebView and loads the URL held in
 * Gayo_Url.URL_SERVICE_PAYMENT_REFUND.
 */
package bralenor.homein.Activity.payment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;

public class ServiceRefundActivity extends Gayo_Activity {

	private WebView mWebViewPaymentRefund;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If locking the orientation throws IllegalStateException, the error is logged and setup
		// continues in the default orientation.
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Log.e("ServiceRefundActivity", "Android Version 8 Error");
		}
		setContentView(R.layout.activity_service_refund);
		Toolbar toolbar = findViewById(R.id.toolbar_my_apps);

		setSupportActionBar(toolbar);

		if(getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		toolbar.setNavigationOnClickListener(view -> finish());
		mWebViewPaymentRefund = findViewById(R.id.webViewPaymentRefund);
		mWebViewPaymentRefund.getSettings().setJavaScriptEnabled(true);
		mWebViewPaymentRefund.getSettings().setLoadWithOverviewMode(true);
		// History, cache (including disk files) and form data are cleared before loading, so the
		// page is fetched fresh each time the screen opens.
		mWebViewPaymentRefund.clearHistory();
		mWebViewPaymentRefund.clearCache(true);
		mWebViewPaymentRefund.clearFormData();
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		mWebViewPaymentRefund.setWebViewClient(new WebViewClient());
		mWebViewPaymentRefund.setWebChromeClient(new WebChromeClient());
		mWebViewPaymentRefund.getSettings().setTextZoom(100); /**< 시스템 폰트 크기설정에 영향 받지 않도록 재설정 */
		mWebViewPaymentRefund.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mWebViewPaymentRefund.loadUrl(Gayo_Url.URL_SERVICE_PAYMENT_REFUND);
	}
}
