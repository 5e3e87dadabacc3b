package bralenor.homein.Payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaymentWebViewActivity extends Gayo_Activity {

    /**
     * Values expected in the "item" extra. Each one selects a pay type, method, item name and
     * ready page below.
     */
    public static final String PAYMENT_MONTH = "month"; // 일반결제
    public static final String PAYMENT_CARD = "card"; // 카드결제
    public static final String PAYMENT_MOBILE = "mobile"; // 모바일결제

    /**
     * Empty when the extra is missing, which matches no constant, so nothing is posted.
     */
    private String mPaymentKind = "";
    private WebView mWebViewMainPayment;
    /**
     * Base URL from preferences, with a built-in fallback. It serves both as the POST target
     * prefix and as the prefix for recognising the success and cancel pages.
     */
    private String mDanalDomain = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_web_view);

        mPrefsUser = new Gayo_SharedPreferences(this.getApplicationContext(), "user_info");
        mDanalDomain = mPrefsUser.GetString("url_danal_payment", "https://pay.residence.example");

        // 툴바
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar_my_apps);
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true); // back버튼
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(view -> finish());

        Intent intent = this.getIntent();
        if (intent != null && this.getIntent().getExtras() != null) {
            mPaymentKind = this.getIntent().getExtras().getString("item", "");
        }

        mWebViewMainPayment = (WebView) findViewById(R.id.webViewMainPayment);
        // 웹뷰
        mWebViewMainPayment.getSettings().setJavaScriptEnabled(true);
        mWebViewMainPayment.getSettings().setLoadWithOverviewMode(true);

        // Clearing history, cache and form data before the first load starts each payment from a
        // fresh page state.
        mWebViewMainPayment.clearHistory();
        mWebViewMainPayment.clearCache(true);
        mWebViewMainPayment.clearFormData();

        mWebViewMainPayment.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // onLoadResource fires for every resource, so a prefix match catches the result
                // page as soon as it is requested. Only the success page sets RESULT_OK; cancel
                // finishes with the default result.
                if (url.startsWith(mDanalDomain + "/Success.aspx")) {
                    setResult(RESULT_OK);
                    finish();
                } else if (url.startsWith(mDanalDomain + "/Cancel.aspx")) {
                    finish();
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Clears the explicit component and selector, so the link can only name a
                        // package and data, not a specific activity.
                        restrictWebIntent(intent);
                        if (getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                            startActivity(intent);
                            return true;
                        } else {
                            Intent excIntent = new Intent(Intent.ACTION_VIEW);
                            excIntent.setData(Uri.parse("market://details?id=" + intent.getPackage()));
                            startActivity(excIntent);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url != null && url.startsWith("market://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            restrictWebIntent(intent);
                            startActivity(intent);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // Other URLs are loaded in this same WebView, and false is returned.
                view.loadUrl(url);
                return false;
            }
        });
        mWebViewMainPayment.setWebChromeClient(new WebChromeClient());
        mWebViewMainPayment.getSettings().setTextZoom(100);
        mWebViewMainPayment.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        String sPayType = "";
        String sMethod = "";
        // The card item name is the default, and the month and mobile kinds override it. The
        // mapping is: month gives type C and method WA; card gives C and MA; mobile gives M and
        // MA.
        String sItemName = "카드정기결제"; // 월결제:일반결제, 카드결제:카드정기결제, 모바일결제:모바일정기결제
        if (mPaymentKind.equals(PAYMENT_MONTH)) {
            sPayType = "C";
            sMethod = "WA";
            sItemName = "일반결제";
        } else if (mPaymentKind.equals(PAYMENT_CARD)) {
            sPayType = "C";
            sMethod = "MA";
        } else if (mPaymentKind.equals(PAYMENT_MOBILE)) {
            sPayType = "M";
            sMethod = "MA";
            sItemName = "모바일정기결제";
        }

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null && Gayo_Pref.gayo_new_building_info != null) {
            List<RetrofitInterface.Resident> resident_list = Gayo_Pref.gayo_new_building_info.getResidentList();
            if (resident_list == null || resident_list.size() < 1) {
                return;
            }

            String username = Gayo_Pref.gayo_new_user.getName(); // 회원 이름
            String userphone = Gayo_Pref.gayo_new_user.getPhoneNumber(); // 회원 전화번호
            String useremail = Gayo_Pref.gayo_new_user.getEmail(); // 이메일
            String userid = Gayo_Pref.gayo_new_user.getAccountId(); // 회원 ID

            int sel = Gayo_Pref.gayo_user_building_sel;
            String buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode(); // 건물 코드
            String buil_dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getDong(); // 동
            String buil_ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getHo(); // 호
            // A null fee falls back to the fixed "1100", which is sent unchanged as AMOUNT.
            String sBuil_con_fee = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuil_con_fee() != null ? Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuil_con_fee() : "1100";

            int iBuil_dong = 0;
            int iBuil_ho = 0;
            // This dong value is replaced by 9999 for both dong and ho, so the integer conversion
            // below can parse them.
            if (buil_dong.equalsIgnoreCase("관리자")) {
                buil_dong = "9999";
                buil_ho = "9999";
            }
            // If dong or ho is empty, both stay 0 and are sent as "0".
            if (!buil_dong.isEmpty() && !buil_ho.isEmpty()) {
                iBuil_dong = Integer.valueOf(buil_dong);
                iBuil_ho = Integer.valueOf(buil_ho);
            }


            long mNow = System.currentTimeMillis();
            Date mReDate = new Date(mNow);
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyyMMddHHmm");
            String orderid = mFormat.format(mReDate);
            // Uses the string dong and ho, not the integers. For example, type "C", a twelve-digit
            // yyyyMMddHHmm stamp, code "B1", dong "101" and ho "202" give "C", then the stamp,
            // then "B1101202".
            String sOrderId = sPayType + orderid + buil_code + buil_dong + buil_ho; // 주문번호: 결제구분 + 일시 + 건물 코드 + 동 + 호

            String itemname = sItemName;
            String AMOUNT = sBuil_con_fee; // 사용자 결제 금액
            // Carries the method code, WA or MA, chosen above.
            String useragent = sMethod; // 사용자 브라우저 정보

            // The form is assembled as a URL-encoded query string because postUrl sends these
            // bytes as the request body.
            String postStr = "orderid=" + urlEncoder(sOrderId);
            postStr += "&AMOUNT=" + urlEncoder(AMOUNT);

            postStr += "&itemname=" + urlEncoder(itemname);
            postStr += "&username=" + urlEncoder(username);
            postStr += "&userphone=" + urlEncoder(userphone);
            postStr += "&useremail=" + urlEncoder(useremail);
            postStr += "&userid=" + urlEncoder(userid);
            postStr += "&useragent=" + urlEncoder(useragent);

            postStr += "&buil_code=" + urlEncoder(buil_code);
            postStr += "&buil_dong=" + urlEncoder(String.valueOf(iBuil_dong));
            postStr += "&buil_ho=" + urlEncoder(String.valueOf(iBuil_ho));

            if (mPaymentKind.equals(PAYMENT_MONTH)) {
                // Month kind posts to Card_Ready, card kind to Ready, and mobile kind to M_Ready.
                // The values are already percent-encoded, so getBytes only sees ASCII.
                mWebViewMainPayment.postUrl(mDanalDomain + "/Card_Ready.aspx", postStr.getBytes());
            } else if (mPaymentKind.equals(PAYMENT_CARD)) {
                mWebViewMainPayment.postUrl(mDanalDomain + "/Ready.aspx", postStr.getBytes());
            } else if (mPaymentKind.equals(PAYMENT_MOBILE)) {
                mWebViewMainPayment.postUrl(mDanalDomain + "/M_Ready.aspx", postStr.getBytes());
            }
        }
    }

    /**
     * Modifies the intent in place. The package and data set by the link are kept.
     */
    private void restrictWebIntent(Intent intent) {
        intent.setComponent(null);
        intent.setSelector(null);
    }

    /**
     * Percent-encodes as UTF-8, with spaces becoming "+". It returns an empty string if the
     * charset is unsupported, which UTF-8 never is.
     */
    private String urlEncoder(String string) {
        String str = "";
        try {
            str = URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }


}
