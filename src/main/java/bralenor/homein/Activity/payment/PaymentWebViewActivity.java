package bralenor.homein.Activity.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityPaymentWebViewBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaymentWebViewActivity extends BaseActivity<ActivityPaymentWebViewBinding> {

    /**
     * These are the accepted values of the item extra. Each one selects an order prefix, an agent
     * type, a product name and a ready page below.
     */
    public static final String PAYMENT_CARD = "card";
    public static final String PAYMENT_MOBILE = "mobile";
    public static final String PAYMENT_MONTH = "month";

    /**
     * Empty until read from the item extra. An unknown or missing kind leaves the WebView empty,
     * because no branch at the end posts for it.
     */
    private String mPaymentKind = "";
    /**
     * Base address set in initActivity. The success, cancel and ready page URLs are all built from
     * it, so it must be set before the WebView loads anything.
     */
    private String mDanalDomain = "";
    private WebView mWebViewMainPayment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_web_view;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        mDanalDomain = "https://billing.payhub.example/";

        Intent it = getIntent();
        if ((it != null) && (getIntent().getExtras() != null)) {
            // payment kind card, mobile or month
            mPaymentKind = getIntent().getExtras().getString("item", "");
        }

        mWebViewMainPayment = (WebView)findViewById(R.id.webViewMainPayment);
        mWebViewMainPayment.getSettings().setJavaScriptEnabled(true);
        mWebViewMainPayment.getSettings().setLoadWithOverviewMode(true);
        // Clearing history, cache and form data keeps an earlier session's pages and typed inputs
        // out of this payment.
        mWebViewMainPayment.clearHistory();
        mWebViewMainPayment.clearCache(true);
        mWebViewMainPayment.clearFormData();

        mWebViewMainPayment.setWebViewClient(new WebViewClient() {
            // Every resource URL is checked against the success and cancel pages. Success returns
            // RESULT_OK, while cancel finishes without setting a result, so the caller gets the
            // default cancelled result.
            @Override
            public void onLoadResource(WebView view, String url) {

                // 결재가 완료된 경우
                if (url.startsWith(mDanalDomain + "/Success.aspx")) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }

                // 결재가 중단된 경우
                if (url.startsWith(mDanalDomain + "/Cancel.aspx")) {
                    finish();
                    return;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // intent:// 와 market:// 링크는 외부 앱으로 처리
                if (url != null && url.startsWith("intent://")) {
                    try {
                        // The intent URI is parsed, limited to browsable activities, and stripped
                        // of its component and selector so the page cannot target a specific
                        // component. If the named package has no launch intent, the store page for
                        // that package opens instead.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        Intent existPackage = PaymentWebViewActivity.this.getPackageManager().getLaunchIntentForPackage(intent.getPackage());
                        if (existPackage != null) {
                            PaymentWebViewActivity.this.startActivity(intent);
                        } else {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                            PaymentWebViewActivity.this.startActivity(marketIntent);
                        }
                        return true;
                    } catch (Exception e) {
                        // A parse or launch failure falls through to loading the URL in the
                        // WebView.
                        e.printStackTrace();
                    }
                } else if (url != null && url.startsWith("market://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            PaymentWebViewActivity.this.startActivity(intent);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                view.loadUrl(url);
                return false;
            }
        });
        mWebViewMainPayment.setWebChromeClient(new WebChromeClient());
        mWebViewMainPayment.getSettings().setTextZoom(100);
        mWebViewMainPayment.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // Month and card both use order prefix C, mobile uses M, and an unknown kind gets an empty
        // prefix. Only month uses agent type WA; all other kinds use MA. The product name is the
        // general label for month, the mobile recurring label for mobile, and the card recurring
        // label otherwise.
        String orderIndex = ((mPaymentKind.equals(PAYMENT_MONTH)) ? "C" : ((mPaymentKind.equals(PAYMENT_CARD)) ? "C" : ((mPaymentKind.equals(PAYMENT_MOBILE)) ? "M" : "")));
        String packetType = ((mPaymentKind.equals(PAYMENT_MONTH)) ? "WA" : "MA");
        String buyProductName = ((mPaymentKind.equals(PAYMENT_MONTH)) ? "일반결제" : ((mPaymentKind.equals(PAYMENT_MOBILE)) ? "모바일정기결제" : "카드정기결제"));

        if ((Gayo_SharedPreferences.PrefAccountInfo.prefItem != null)
                && (mPrefGlobal.getAuthorization() != null)
                && (Gayo_SharedPreferences.PrefResidence.prefItem != null)) {

            List<RetrofitInterface.ResidenceInfo> infoList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
            if ((infoList != null) && infoList.size() >= 1) {

                String userName = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName();
                String userHp = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();
                String userEmail = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getEmail();
                String userId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
                String buil_code = infoList.get(mSelBuild).getBuildingCode();
                String buil_dong = infoList.get(mSelBuild).getDong();
                String buil_ho = infoList.get(mSelBuild).getHo();
                // A null building fee falls back to the fixed default amount string.
                String danal_amount = infoList.get(mSelBuild).getBuildingFee() != null ? infoList.get(mSelBuild).getBuildingFee() : "1100";

                // The administrator dong label is replaced with 9999 for both dong and ho, as in
                // the detail screen.
                if (buil_dong.equalsIgnoreCase("관리자")) {
                    buil_dong = "9999";
                    buil_ho = "9999";
                }

                long curTime = System.currentTimeMillis();
                Date dt = new Date(curTime);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
                // The order id is the prefix, a minute-precision timestamp, then building code,
                // dong and ho. For a card payment with code B1, dong 101 and ho 1203, it is C,
                // twelve timestamp digits, then B11011203.
                String curTimeString = orderIndex + formatter.format(dt);

                curTimeString += buil_code;
                curTimeString += buil_dong;
                curTimeString += buil_ho;

                String aMessage = "";
                // Each value is URL-encoded so that the joined string can be posted as a form
                // body.
                aMessage += "orderid=" + urlEncoder(curTimeString);
                aMessage += "&AMOUNT=" + urlEncoder(danal_amount);
                aMessage += "&itemname=" + urlEncoder(buyProductName);
                aMessage += "&username=" + urlEncoder(userName);
                aMessage += "&userphone=" + urlEncoder(userHp);
                aMessage += "&useremail=" + urlEncoder(userEmail);
                aMessage += "&userid=" + urlEncoder(userId);
                aMessage += "&useragent=" + urlEncoder(packetType);
                aMessage += "&buil_code=" + urlEncoder(buil_code);
                aMessage += "&buil_dong=" + urlEncoder(buil_dong);
                aMessage += "&buil_ho=" + urlEncoder(buil_ho);

                // Month posts to the card ready page, card to the ready page and mobile to the
                // mobile ready page. No other kind posts anything.
                if (mPaymentKind.equals(PAYMENT_MONTH)) {
                    mWebViewMainPayment.postUrl((mDanalDomain + "/Card_Ready.aspx"), aMessage.getBytes());
                } else {
                    if (mPaymentKind.equals(PAYMENT_CARD)) {
                        mWebViewMainPayment.postUrl((mDanalDomain + "/Ready.aspx"), aMessage.getBytes());
                    } else {
                        if (mPaymentKind.equals(PAYMENT_MOBILE)) {
                            mWebViewMainPayment.postUrl((mDanalDomain + "/M_Ready.aspx"), aMessage.getBytes());
                        }
                    }
                }
            }
        }
    }

    /**
     * Encodes as UTF-8 form data, so a space becomes + and Korean text becomes percent escapes. It
     * returns an empty string if the charset is rejected.
     */
    private String urlEncoder(String key) {

        String encodeKey = "";

        try {
            encodeKey = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeKey;
    }
}
