/*
 * Runs a phone identity check inside a WebView and turns its result into an app flow. onCreate
 * loads the certification start page and registers a JavaScript bridge named HtmlViewer. When a
 * success or error result page finishes loading, the page's HTML is pushed back through the
 * bridge. showHTML then parses the embedded JSON and stores the verified fields on the shared
 * gayo_new_user. It then branches on the "type" extra: either to the advertisement or payment
 * screen, or through a chain of calls. That chain runs checkAuthorization, getUserData,
 * getResidence and sendUpdateAccountDetails, each started only from the previous one's success
 * callback, and ends on the main screen.
 */
package bralenor.homein.Certified;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.CheckAuthorization;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.CheckAuthorizationInterface;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.CheckLogin;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.GetResidentInterface;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.GetUserDataInterface;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.MyAccount;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.PhoneBuildInfo;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.Resident;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.SendPhonebuildInfoInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Payment.AgreeAdvertisementActivity;
import bralenor.homein.Payment.ServicePaymentActivity;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.User.Gayo_User;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref.gayo_new_building_info;
import static bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref.gayo_new_phone_build_info;
import static bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref.gayo_new_user;

public class CertifiedWebViewActivity extends Gayo_Activity
{
    /**
     * Accepted values of the INTENT_EXTRA_NAME_TYPE extra, compared ignoring case, that pick the
     * step after a successful check.
     */
    public final static String TYPE_JOIN_USER            = "joinUser";
    public final static String SELECT_TYPE_ADVERTISEMENT = "advertisement";
    public final static String SELECT_TYPE_PAYMENT       = "payment";
    public final static String INTENT_EXTRA_NAME_TYPE    = "type";

    private final static String TAG                       = "CertifiedWebViewActivit";

    /**
     * Set from the parsed result in showHTML. checkAuthorization reads its phone, and the
     * Gayo_User hand-off and sendUpdateAccountDetails read its carrier, so these must run after
     * showHTML has set it.
     */
    private UserCertified mUserCertified;
    /**
     * Stays empty when no extra is given; then a successful check only triggers httpUpdateAccount,
     * and the activity stays open with the WebView hidden.
     */
    private String        mSelectType = "";
    /**
     * Set when a result page finishes loading and cleared on every page start. Only the bridge
     * call that finds it true handles the result, so a repeated or stray showHTML call is ignored.
     */
    private final AtomicBoolean mAwaitingResult = new AtomicBoolean(false);
    @BindView(R.id.toolbar_my_apps)      Toolbar     toolbar;
    @BindView(R.id.webViewCertified)     WebView     mWebViewCertified;
    @BindView(R.id.progressBarLoading)   ProgressBar mProgressBarLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certified_web_view);
        ButterKnife.bind(this);
        mPrefsUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The toolbar's up arrow just closes this screen without a result.
        toolbar.setNavigationOnClickListener(view -> finish());

        if (getIntent() != null && getIntent().getExtras() != null) {
            mSelectType = getIntent().getExtras().getString(INTENT_EXTRA_NAME_TYPE, "");
        }

        mWebViewCertified.getSettings().setJavaScriptEnabled(true);
        mWebViewCertified.getSettings().setLoadWithOverviewMode(true);
        // Clears history, cache and form data before the first load, so pages or entries from an
        // earlier certification are not reused.
        mWebViewCertified.clearHistory();
        mWebViewCertified.clearCache(true);
        mWebViewCertified.clearFormData();
        // Watches page loads. Success and error pages are handled alike here, and the RESULT field
        // parsed later decides between them.
        mWebViewCertified.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A new navigation clears the flag, so only the result page that just finished can
                // deliver HTML to showHTML.
                mAwaitingResult.set(false);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (url.startsWith("https://sms-cert.example/Success.aspx")) {
                    // Hides the raw result page before its HTML is read back.
                    mWebViewCertified.setVisibility(View.INVISIBLE);
                    mAwaitingResult.set(true);
                    // The injected script wraps the html element's inner markup in html tags and
                    // passes it to the bridge method showHTML; the name HtmlViewer must match the
                    // one given to addJavascriptInterface.
                    view.loadUrl("javascript:HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                } else if (url.startsWith("https://sms-cert.example/Error.ascx")) {
                    mWebViewCertified.setVisibility(View.INVISIBLE);
                    mAwaitingResult.set(true);
                    view.loadUrl("javascript:HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                } else if (url.startsWith("https://sms-cert.example/BackURL.aspx")) {
                    mAwaitingResult.set(false);
                    finish();
                }
            }
        });

        mWebViewCertified.setWebChromeClient(new WebChromeClient());
        mWebViewCertified.getSettings().setTextZoom(100);
        mWebViewCertified.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // Registered before the first loadUrl, because a bridge object only becomes visible to
        // pages loaded after it is added.
        mWebViewCertified.addJavascriptInterface(new JavaScriptInterface(), "HtmlViewer");
        mWebViewCertified.loadUrl("https://sms-cert.example/Ready.aspx");
    } // end onCreate

    /**
     * Bridge object exposed to page scripts; its annotated method is the only entry point for
     * certification results.
     */
    private class JavaScriptInterface
    {
        @JavascriptInterface
        public void showHTML(String html) {
            // compareAndSet lets exactly one call per result page through and clears the flag in
            // the same step.
            if (!mAwaitingResult.compareAndSet(true, false)) {
                return;
            }
            //분석하기 위해서 인증정보 부분만 빼와야 함
            String packResb = html.substring(html.indexOf("{"), html.indexOf("}") + 1);

            // packResb runs from the first '{' to the first '}' inclusive. For example, '{' at 10
            // and '}' at 80 give substring(10, 81), one flat JSON object. The defaults below are
            // only used if parsing fails part way.
            String res = "", urlName = "", urlDob = "", urlGender = "", urlCarrier = "", urlPhone = "", urlMessage = "";

            try
            {
                // getString throws JSONException for any missing key. That is only logged, so
                // neither branch below runs and the WebView stays hidden.
                JSONObject pack = new JSONObject(packResb);
                res        = pack.getString("RESULT");         //결과
                urlName    = pack.getString("NAME");           //이름
                urlDob     = pack.getString("DOB");            //생년월일
                urlGender  = pack.getString("SEX");            //성별
                urlCarrier = pack.getString("CARRIER");        //통신사
                urlPhone   = pack.getString("PHONE");          //휴대폰번호
                urlMessage = pack.getString("MESSAGE");        //결과 메세지

                mUserCertified = new UserCertified(urlName, urlDob, urlGender, urlCarrier, urlPhone);

                // Only RESULT equal to "OK" in any case counts as success. For example, "FAIL"
                // shows MESSAGE as a toast and closes the screen.
                if (res.isEmpty() || !res.equalsIgnoreCase("OK")) {
                    Toast.makeText(CertifiedWebViewActivity.this, urlMessage, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Verified name, sex, birth date, phone and carrier overwrite the shared user.
                    // Authsms "O" marks SMS certification done, and the user is saved to
                    // preferences.
                    if (gayo_new_user != null) {
                        gayo_new_user.setName(urlName);
                        gayo_new_user.setSex(urlGender);
                        gayo_new_user.setBirth(urlDob);
                        gayo_new_user.setPhoneNumber(urlPhone);
                        gayo_new_user.setCarrier(urlCarrier);
                        gayo_new_user.setAuthsms("O");
                        mPrefsUser.PutString("user_phone_number", urlPhone);
                        Gayo_Pref.saveUserPref(getApplicationContext(), gayo_new_user);
                    }
                    // Bridge calls arrive off the UI thread, so the follow-up work is posted back
                    // with runOnUiThread; the extra thread only does that posting.
                    Thread thread = new Thread(() -> runOnUiThread(() -> {
                        // Started before the type branch and independent of it; its result is only
                        // logged.
                        httpUpdateAccount();
                        if (!mSelectType.isEmpty()) {
                            if (mSelectType.equalsIgnoreCase(TYPE_JOIN_USER)) {
                                // Joining goes on to the server login check, which needs the
                                // certified phone number.
                                if (mUserCertified != null) {
                                    checkAuthorization();
                                }
                            } else if (mSelectType.equalsIgnoreCase(SELECT_TYPE_ADVERTISEMENT)) {
                                Intent intent = new Intent(CertifiedWebViewActivity.this, AgreeAdvertisementActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (mSelectType.equalsIgnoreCase(SELECT_TYPE_PAYMENT)) {
                                Intent intent = new Intent(CertifiedWebViewActivity.this, ServicePaymentActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }));
                    thread.start();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    } // end JavaScriptInterface

    /**
     * Sends the user's name, email, sex and birth to the account endpoint. It is skipped while
     * there is no user or no authorization token yet.
     */
    private void httpUpdateAccount() {
        if (gayo_new_user == null || gayo_new_user.getAuthorization() == null) return;

        JSONObject jsonObjectBody = new JSONObject();
        try {
            jsonObjectBody.put("name", Gayo_Pref.gayo_new_user.getName());
            jsonObjectBody.put("email", Gayo_Pref.gayo_new_user.getEmail());
            jsonObjectBody.put("sex", Gayo_Pref.gayo_new_user.getSex());
            jsonObjectBody.put("birth", Gayo_Pref.gayo_new_user.getBirth());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Fire-and-forget POST carrying the user's authorization; success and failure are only
        // logged, and nothing waits for it.
        new VolleyRequestHelper.Builder(this, "https://api-server.example/UpdateAccount")
                .method(Request.Method.POST)
                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                .body(jsonObjectBody.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e(TAG, "onSuccess: " + response);
                    }

                    @Override
                    public void onFailure(VolleyError volleyError) {
                        Log.e(TAG, "onFailure: " + volleyError.getMessage());
                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .build()
                .request();
    }

    /**
     * First step of the join chain. It logs in with the certified phone number and the device
     * IMSI.
     */
    private void checkAuthorization() {
        mProgressBarLoading.setVisibility(View.VISIBLE);
        CheckAuthorizationInterface api = CheckAuthorizationInterface.retrofit.create(CheckAuthorizationInterface.class);
        Call<CheckAuthorization> call = api.sendPost(
                new CheckLogin(mUserCertified.getPhone(), Gayo_TelephonyManager.GetIMSI(getApplicationContext())));
        call.enqueue(new Callback<CheckAuthorization>()
        {
            @Override
            public void onResponse(Call<CheckAuthorization> call, Response<CheckAuthorization> response) {

                mProgressBarLoading.setVisibility(View.GONE);

                // A successful login stores the returned authorization on the shared user and
                // saves it before getUserData. getUserData reads the token back from saved
                // preferences, so this order matters.
                if (response.isSuccessful()) {
                    Log.e(TAG, "sin : [Success]");
                    CheckAuthorization mCheckAuthorization = new CheckAuthorization("");
                    mCheckAuthorization = response.body();

                    Gayo_Pref.gayo_new_user.setAuthorization(mCheckAuthorization.getAuthorization());
                    Gayo_Pref.saveUserPref(getApplicationContext(), gayo_new_user);

                    getUserData();
                } else {
                    // A rejected login is treated as an unknown user, so the certified data goes
                    // to the Gayo_User screen as the "UserCertified" extra and this screen closes.
                    try {
                        String error = response.errorBody().string();
                        Log.e(TAG, "sin : [Fail] checkAuthorization" + error);

                        Intent intent = new Intent(getApplicationContext(), Gayo_User.class);
                        intent.putExtra("UserCertified", mUserCertified);
                        startActivity(intent);
                        finish();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // Network failure only shows a toast; the screen stays open with no retry.
            @Override
            public void onFailure(Call<CheckAuthorization> call, Throwable t) {

                Log.e(TAG, "sin : [Fail]" + t.getMessage());
                mProgressBarLoading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Second step: fetches the account for the stored token and copies its fields over the shared
     * user.
     */
    private void getUserData() {
        mProgressBarLoading.setVisibility(View.VISIBLE);
        GetUserDataInterface api = GetUserDataInterface.retrofit.create(GetUserDataInterface.class);
        // The token is loaded from saved preferences, wrapped in a CheckAuthorization and
        // unwrapped again, so it is whatever checkAuthorization saved.
        Call<MyAccount> call = api.sendGet(new CheckAuthorization(Gayo_Pref.loadUserPref(getApplicationContext()).getAuthorization()).getAuthorization());

        call.enqueue(new Callback<MyAccount>()
        {
            @Override
            public void onResponse(Call<MyAccount> call, Response<MyAccount> response) {
                mProgressBarLoading.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    MyAccount myAccount = response.body();
                    gayo_new_user.setName(myAccount.getName());
                    gayo_new_user.setIccid(myAccount.getIccId());
                    gayo_new_user.setImsi(myAccount.getImsi());
                    gayo_new_user.setPhoneNumber(myAccount.getPhoneNumber());
                    gayo_new_user.setAccountId(myAccount.getAccountId());
                    gayo_new_user.setBirth(myAccount.getBirth());
                    gayo_new_user.setEmail(myAccount.getEmail());
                    gayo_new_user.setSex(myAccount.getSex());
                    // Keeps the locally set Authsms when the server sends none.
                    if (myAccount.getAuthsms() != null) {
                        gayo_new_user.setAuthsms(myAccount.getAuthsms());
                    }
                    Gayo_Pref.saveUserPref(getApplicationContext(), gayo_new_user);
                    Log.e(TAG, "onResponse: [Success]" + myAccount.toString());

                    getResidence();

                } else {
                    // Server errors are expected as JSON with a "message" field shown as a toast;
                    // any other body is only logged, and the chain stops.
                    try {
                        String error = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(error);
                        Toast.makeText(getApplicationContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<MyAccount> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                mProgressBarLoading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Third step: fetches the user's resident list with the authorization token and stores it on
     * the shared building info.
     */
    public void getResidence() {
        mProgressBarLoading.setVisibility(View.VISIBLE);
        GetResidentInterface api = GetResidentInterface.retrofit.create(GetResidentInterface.class);
        Call<List<Resident>> call = api.sendGet(gayo_new_user.getAuthorization());

        call.enqueue(new Callback<List<Resident>>()
        {
            @Override
            public void onResponse(Call<List<Resident>> call, Response<List<Resident>> response) {
                mProgressBarLoading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The body list replaces the current resident list before the building info is
                    // saved.
                    gayo_new_building_info.setResidentList(response.body());
                    Log.e(TAG, "onResponse: [Success]" + gayo_new_building_info.getResidentList().toString());
                    Gayo_Pref.saveUserBuildingPref(getApplicationContext(), gayo_new_building_info);

                    sendUpdateAccountDetails();

                } else {
                    try {


                        String error = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(error);
                        Toast.makeText(getApplicationContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                // Written only once. Even after an error response (though not on onFailure), an
                // empty "expiration_date" gets the current time of day, e.g. "14:05:09", with no
                // date part.
                if (mPrefsUser.GetString("expiration_date", "").isEmpty()) {
                    long mNow = System.currentTimeMillis();
                    Date mReDate = new Date(mNow);
                    SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss");
                    String mGetTime = mFormat.format(mReDate);
                    mPrefsUser.PutString("expiration_date", mGetTime);
                }
            }

            @Override
            public void onFailure(Call<List<Resident>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                mProgressBarLoading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last step: sends the device's IMEI, push token, OS, model, app version and certified
     * carrier. On success it saves them locally and opens the main screen.
     */
    private void sendUpdateAccountDetails() {

        mProgressBarLoading.setVisibility(View.VISIBLE);
        SendPhonebuildInfoInterface api = SendPhonebuildInfoInterface.retrofit.create(SendPhonebuildInfoInterface.class);
        // The IMEI sent comes from the saved phone build info; after success it is replaced with
        // the one read from the device.
        PhoneBuildInfo phoneBuildInfo = new PhoneBuildInfo(Gayo_Pref.gayo_new_phone_build_info.getImei(),
                FirebaseInstanceId.getInstance().getToken(),
                "ANDROID", Build.VERSION.RELEASE, Build.MODEL,
                AppOldVersionCheck.getAppVersion(getApplicationContext()),
                mUserCertified.getCarrier());


        // PATCH with the user's authorization token; the response has no body.
        Call<Void> call = api.sendPatch(Gayo_Pref.gayo_new_user.getAuthorization(), phoneBuildInfo);

        call.enqueue(new Callback<Void>()
        {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

                mProgressBarLoading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.e(TAG, "onResponse: [Success]");
                    // Copies what was sent onto the shared phone build info and saves it, so local
                    // state matches the server only after success.
                    gayo_new_phone_build_info.setToken(phoneBuildInfo.getToken());
                    gayo_new_phone_build_info.setImei(Gayo_TelephonyManager.GetIMEINumber(getApplicationContext()));
                    gayo_new_phone_build_info.setOs(Build.VERSION.RELEASE);
                    gayo_new_phone_build_info.setOsVersion(phoneBuildInfo.getOsVersion());
                    gayo_new_phone_build_info.setPhoneModel(Build.MODEL);
                    gayo_new_phone_build_info.setApplicationVersion(Gayo_TelephonyManager.GetVersionName(getApplicationContext()));
                    gayo_new_phone_build_info.setServiceProvider(mUserCertified.getCarrier());
                    Log.e(TAG, "onResponse: [Success-telecom]" + gayo_new_phone_build_info.getServiceProvider());
                    Gayo_Pref.savePhoneBuildInfoPref(getApplicationContext(), gayo_new_phone_build_info);

                    // End of the join flow: the main screen opens and this one closes.
                    Intent intent = new Intent(getApplicationContext(), Gayo_Main.class);
                    startActivity(intent);
                    finish();
                } else {
                    try {

                        String error = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(error);
                        Toast.makeText(getApplicationContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            // Failure leaves the account and resident data already saved, but the phone build info
            // is not saved and the main screen is not opened.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                mProgressBarLoading.setVisibility(View.GONE);

                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
