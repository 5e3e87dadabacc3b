/*
 * Runs a phone identity check in a WebView and turns its result into saved account data and a next
 * step. When a result page loads, injected script sends the page HTML to the HtmlViewer bridge.
 * showHTML parses the JSON in that HTML, writes it into the shared preference items, and then logs
 * in (join-user) or opens payment (payment), depending on the "type" extra. A result marking a
 * minor starts a guardian round: the first result is kept in fields, a dialog asks to go on, and
 * the check page is reloaded with the minor's phone. When the second result arrives, the kept data
 * is what gets stored. minorFlg, mIsFinish and mResultPageLoaded are the shared state that steers
 * this flow.
 */
package bralenor.homein.Activity.certified;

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

import bralenor.homein.Activity.login.UserTermsActivity;
import bralenor.homein.Activity.payment.ServicePaymentActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.CryptoHelper;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityCertifiedWebViewBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertifiedWebViewActivity extends BaseActivity<ActivityCertifiedWebViewBinding> {

    /**
     * Key of the extra read into mSelectType. The value is compared case-insensitively in
     * showHTML, and only the join-user and payment values lead to a next step there.
     */
    public static final String INTENT_EXTRA_NAME_TYPE = "type";
    public static final String SELECT_TYPE_ADVERTISEMENT = "advertisement";
    public static final String SELECT_TYPE_PAYMENT = "payment";
    public static final String SELECT_TYPE_JOIN_USER = "joinUser";

    /**
     * Set from the type extra, and "" when the bundle exists but has no such key.
     */
    private String mSelectType;
    /**
     * Set from the "sns" extra. The value "apt_I" picks the account update endpoint and blanks the
     * email, and one other value stores the provider as MOBILE.
     */
    private String mServiceType;
    /**
     * mName, mBirth, mSex and mCarrier hold the minor's first result while the guardian round
     * runs. They are written to preferences only when minorFlg is 2.
     */
    private String mName;
    private String mBirth;
    private String mSex;
    private String mCarrier;

    private final int REQUEST_INITIAL_TERMS = 11;
    /**
     * Request code for UserTermsActivity, which opens when the login call in checkAuthorization
     * returns an error response.
     */
    private final int REQUEST_TERMS_CHECK = 12;

    // 만 14세 미만 사용자의 본인인증 휴대폰 번호 (보호자 인증 페이지에 전달)
    private String mMinorPhone;

    /**
     * Minor state: 0 means no minor result yet, 1 means a minor result was kept and the dialog
     * shown, and 2 means the user chose to go on and the guardian page was loaded. A minor result
     * while this is not 0 closes the activity.
     */
    private int minorFlg = 0;

    // 본인 인증 결과 페이지가 로드되어 HTML 전달을 기다리는 상태인지 여부
    private volatile boolean mResultPageLoaded = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certified_web_view;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // One callback serves both the back-press dialog and the minor dialog. mIsFinish, set by
        // either one, decides whether onFinish closes the activity.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                setEnableAction(true);

                if (mIsFinish) {
                    finish();
                }
            }

            @Override
            public void onNextStep() {

                // Choosing to go on clears mIsFinish so the activity stays open. If a minor result
                // is pending (1), it moves to 2 and reloads the check page with the kept phone as
                // the minorPhone query parameter.
                if (mIsFinish) {
                    mIsFinish = false;
                    setEnableAction(true);

                }
                if (minorFlg == 1) {
                    minorFlg = 2;

                    String url = "https://gayo-danal-sms.azurewebsites.net/Ready.aspx?minorPhone=" + mMinorPhone;
                    binding.webViewCertified.loadUrl(url);
                }
            }

            @Override
            public void onReturn(boolean isReturn) {

            }
        });

        // Both extras default to "" when their keys are missing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mSelectType = getIntent().getExtras().getString(INTENT_EXTRA_NAME_TYPE, "");
            mServiceType = getIntent().getExtras().getString("sns", "");
        }

        // JavaScript is needed for the javascript: URL that onPageFinished loads to call the
        // bridge.
        binding.webViewCertified.getSettings().setJavaScriptEnabled(true);
        binding.webViewCertified.getSettings().setLoadWithOverviewMode(true);
        // History, cache (including disk files) and form data are cleared so a new check does not
        // reuse earlier pages or typed values.
        binding.webViewCertified.clearHistory();
        binding.webViewCertified.clearCache(true);
        binding.webViewCertified.clearFormData();

        binding.webViewCertified.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset on every page start, so a bridge call coming from an earlier page is
                // ignored by showHTML.
                mResultPageLoaded = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Result pages (success or error) are hidden and marked as loaded. The whole html
                // element markup is then passed to HtmlViewer.showHTML. The back page closes the
                // activity, and every other page is made visible.
                if (url.startsWith("https://gayo-danal-sms.azurewebsites.net/Success.aspx")
                        || url.startsWith("https://gayo-danal-sms.azurewebsites.net/Error.ascx")) { // 본인 인증 결과 페이지이면
                    binding.webViewCertified.setVisibility(View.INVISIBLE);
                    mResultPageLoaded = true;
                    view.loadUrl("javascript:HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');"); // 페이지 HTML을 JavaScriptInterface로 전달
                } else if (url.startsWith("https://gayo-danal-sms.azurewebsites.net/BackURL.aspx")) {
                    finish();
                } else {
                    binding.webViewCertified.setVisibility(View.VISIBLE);
                }
            }

        });

        binding.webViewCertified.setWebChromeClient(new WebChromeClient());
        binding.webViewCertified.getSettings().setTextZoom(100);
        binding.webViewCertified.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The name must match the HtmlViewer object used in the script injected in onPageFinished.
        binding.webViewCertified.addJavascriptInterface(new JavaScriptInterface(), "HtmlViewer");

        // The first load carries no minorPhone; only the guardian round adds it.
        binding.webViewCertified.loadUrl("https://gayo-danal-sms.azurewebsites.net/Ready.aspx");
    }

    @Override
    protected void onBackActionExtra() {
        // Disables actions and marks the dialog as a closing dialog, so the callback's onFinish
        // ends the activity.
        setEnableAction(false);
        mIsFinish = true;
        showPopupDialog("진행 중이던 회원가입이 취소됩니다.\n정말 중단하시겠습니까?", "예", "아니오");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the terms screen's result is handled. RESULT_OK is passed on to the caller; any
        // other result just closes the activity with no result set.
        if (requestCode == REQUEST_TERMS_CHECK) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else {
                finish();
            }
        }
    }

    // 계정 기본정보 업데이트
    private void postUpdateAccount() {

        // Sends name, email, sex and birth from the saved account item with the stored
        // authorization. It does nothing when either one is missing. For "apt_I" the email is sent
        // as "" to a separate endpoint. Callers do not wait for it; failures only show a toast.
        if(Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && mPrefGlobal.getAuthorization() != null ) {
            RetrofitInterface.AccountInfo mResQuery = new RetrofitInterface.AccountInfo(
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName(),
                    mServiceType.equalsIgnoreCase("apt_I") ? "" : Gayo_SharedPreferences.PrefAccountInfo.prefItem.getEmail(),
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.getSex(),
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.getBirth(),
                    ""
            );

            Call<Void> sendPatch = mServiceType.equalsIgnoreCase("apt_I") ? RetrofitInterface.AptIUpdateAccountInfo.retrofit.create(RetrofitInterface.AptIUpdateAccountInfo.class).sendPatch(mPrefGlobal.getAuthorization(), mResQuery)
                    :
                    RetrofitInterface.UpdateAccountInfo.retrofit.create(RetrofitInterface.UpdateAccountInfo.class).sendPatch(mPrefGlobal.getAuthorization(), mResQuery);
            sendPatch.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        Log.i(getClass().getName(), "onResponse: updateAccount[Success]");
                    } else {
                        Log.i(getClass().getName(), "onResponse: updateAccount[Fail]");
                        showToastShort(getString(R.string.network_status_error));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.e(getClass().getName(), "onFailure: [Fail]" + t.getMessage());
                    showToastShort("Error! " + t.getMessage());
                }
            });
        }

    }

    // Authorization 값을 체크하기 위해 로그인 호출
    private void checkAuthorization() {
        showProgress();

        // Encryption is used only on API 26 (O) and above. If encrypt_v2 throws, the service is
        // rebuilt with false and the plain phone number is sent instead.
        boolean useEncrypt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        RetrofitInterface.AuthService authService = new RetrofitInterface.AuthService(useEncrypt);
        RetrofitInterface.LoginData mResQuery = null;
        if (useEncrypt) {
            try {
                String encryptedPhone = CryptoHelper.encrypt_v2(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber(), "ENCRYPTION_KEY_PLACEHOLDER");
                mResQuery = new RetrofitInterface.LoginData(encryptedPhone);
            } catch (Exception e) {
                authService = new RetrofitInterface.AuthService(false);
                mResQuery = new RetrofitInterface.LoginData(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
            }
        } else {
            mResQuery = new RetrofitInterface.LoginData(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
        }

        Call<RetrofitInterface.AuthRes> sendPost = authService.sendPost(mResQuery);
        sendPost.enqueue(new Callback<RetrofitInterface.AuthRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.AuthRes> call, Response<RetrofitInterface.AuthRes> response) {
                closeProgress();
                // On success the new authorization is stored, "apt_I" accounts are updated, and
                // getUserData runs. The update and the fetch are both async, so they can finish in
                // either order.
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: checkAuthorization[Success]");
                    RetrofitInterface.AuthRes mResQuery = response.body();
                    mPrefGlobal.setAuthorization(mResQuery.getAuthorization());

                    if(mServiceType.equalsIgnoreCase("apt_I")){
                        postUpdateAccount();
                    }
                    // 성공후 계정정보 가져오기
                    getUserData();
                } else {
                    try {
                        Log.e(getClass().getName(), "onResponse: checkAuthorization[Fail]" + response.errorBody().string());
                        // An error response opens the terms screen in register mode. Its result
                        // comes back through onActivityResult with REQUEST_TERMS_CHECK, which then
                        // closes this activity.
                        Intent intent = new Intent(getApplicationContext(), UserTermsActivity.class);
                        intent.putExtra("register", true);

                        CertifiedWebViewActivity.this.startActivityForResult(intent, REQUEST_TERMS_CHECK);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.AuthRes> call, Throwable t) {
                Log.e(getClass().getName(), "onFailure: checkAuthorization[Fail]" + t.getMessage());
                closeProgress();
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    // 계정정보 가져오기
    private void getUserData() {
        showProgress();
        // Fetches the account with the stored authorization and saves it. It then builds a device
        // detail from the push token, platform, OS release, model, app version and stored
        // provider.
        Call<RetrofitInterface.CreateAccountBody> sendGet = RetrofitInterface.GetAccountInfoInterface.retrofit.create(RetrofitInterface.GetAccountInfoInterface.class).sendGet(new RetrofitInterface.AuthRes(mPrefGlobal.getAuthorization()).getAuthorization());
        sendGet.enqueue(new Callback<RetrofitInterface.CreateAccountBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.CreateAccountBody> call, Response<RetrofitInterface.CreateAccountBody> response) {
                closeProgress();
                if (response.isSuccessful()) {
                    Log.i(getClass().getName(), "onResponse: getUserData[Success]");
                    RetrofitInterface.CreateAccountBody mResQuery = response.body();
                    Gayo_SharedPreferences.PrefAccountInfo.setAccountInfo(getApplicationContext(), mResQuery);

                    final RetrofitInterface.AccountDetail accountDetailQuery = new RetrofitInterface.AccountDetail("", mPrefToken.getString("token_id", ""), "ANDROID", Build.VERSION.RELEASE, Build.MODEL, AppOldVersionCheck.getAppVersion(getApplicationContext()), Gayo_SharedPreferences.PrefAccountDetail.prefItem.getServiceProvider());
                    // Only a successful detail update saves the detail locally, sets RESULT_OK and
                    // closes the activity. A failure shows the message and stays open.
                    mRetrofitCallInstance.updateAccountDetail(new RetrofitApiCall.DataCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            Gayo_SharedPreferences.PrefAccountDetail.setAccountDetailList(getApplicationContext(), accountDetailQuery);

                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            showToastShort(errorMessage);
                        }
                    });

                    // Started right after the detail update, without waiting for it, and with the
                    // same detail object.
                    mRetrofitCallInstance.getResidentList(accountDetailQuery);

                } else {
                    Log.i(getClass().getName(), "onResponse: getUserData[Fail]");
                    try {
                        // The error body is parsed as JSON for its "message" field. Any read or
                        // parse failure is only printed.
                        String errerBodys = response.errorBody().string();
                        JSONObject errobject = new JSONObject(errerBodys);

                        showToastLong(errobject.getString("message"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.CreateAccountBody> call, Throwable t) {
                Log.e(getClass().getName(), "onFailure: getUserData[Fail]" + t.getMessage());
                closeProgress();
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    // 본인인증 결과 페이지의 HTML을 받아 처리
    private class JavaScriptInterface {
        /**
         * Runs on a WebView bridge thread, so the dialog and the next-step calls are posted with
         * runOnUiThread. Clearing the flag first means only the first call per result page is
         * handled, and repeated calls return early.
         */
        @JavascriptInterface
        public void showHTML(String html) {
            if (!mResultPageLoaded || html == null) {
                return;
            }
            mResultPageLoaded = false;
            // Takes the text from the first "{" to the first "}", so the result must be one flat
            // JSON object. For example, "<html><body>{"RESULT":"OK"}</body></html>" yields
            // {"RESULT":"OK"}.
            String jsonstr = html.substring(html.indexOf("{"), html.indexOf("}") + 1); // JSON 형식의 부분만 따오기 위해 substring
            try {
                // getString throws JSONException if any required key is missing. That exception is
                // only printed, and the activity stays where it is.
                JSONObject object = new JSONObject(jsonstr);
                String result = object.getString("RESULT");
                String name = object.getString("NAME");
                String birth = object.getString("DOB");
                String sex = object.getString("SEX");
                String carrier = object.getString("CARRIER");
                String phone = object.getString("PHONE");
                String message = object.getString("MESSAGE");
                // This local String hides the minorFlg field, which is reached through
                // CertifiedWebViewActivity.this. A missing ISMINOR gives "", which counts as not a
                // minor.
                String minorFlg = object.optString("ISMINOR", "");
                object.optString("MINORPHONE", "");

                if (result.equalsIgnoreCase("OK")) {

                    /**
                     *  본인인증 후 만14세 미만 사용자 여부 확인
                     */
                    if (minorFlg.equalsIgnoreCase("O")) {

                        // First minor result: the data is kept and mIsFinish is set, so a cancel
                        // in the dialog closes the activity. A minor result in a later round shows
                        // MESSAGE and closes.
                        if (CertifiedWebViewActivity.this.minorFlg == 0) {
                            CertifiedWebViewActivity.this.minorFlg = 1;

                            // 보호자 인증 후 사용할 본인인증 정보 저장
                            mName = name;
                            mBirth = birth;
                            mSex = sex;
                            mCarrier = carrier;
                            mMinorPhone = phone;

                            mIsFinish = true;

                            runOnUiThread(() -> {
                                showPopupDialog("만 14세 미만은 부모님(법정대리인)의 동의가 필요합니다.", "취소", "인증");
                            });
                        } else {
                            showToastShort(message);
                            finish();
                        }
                    } else {
                        // In the guardian round (2), the kept minor's data and carrier are stored,
                        // so the guardian's own result only confirms consent. Otherwise this
                        // result's own fields are stored.
                        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null) {
                            if (CertifiedWebViewActivity.this.minorFlg == 2) {
                                if (mServiceType.equalsIgnoreCase("kakao")) {
                                    Gayo_SharedPreferences.PrefAccountDetail.prefItem.setServiceProvider("MOBILE");
                                } else {
                                    Gayo_SharedPreferences.PrefAccountDetail.prefItem.setServiceProvider(mCarrier);
                                }
                                Gayo_SharedPreferences.PrefAccountDetail.setAccountDetailList(getApplicationContext(), Gayo_SharedPreferences.PrefAccountDetail.prefItem);

                                Gayo_SharedPreferences.PrefAccountInfo.prefItem.setName(mName);
                                Gayo_SharedPreferences.PrefAccountInfo.prefItem.setBirth(mBirth);
                                Gayo_SharedPreferences.PrefAccountInfo.prefItem.setSex(mSex);
                                Gayo_SharedPreferences.PrefAccountInfo.prefItem.setPhoneNumber(mMinorPhone);

                            } else {
                                if (mServiceType.equalsIgnoreCase("kakao")) {
                                    Gayo_SharedPreferences.PrefAccountDetail.prefItem.setServiceProvider("MOBILE");
                                } else {
                                    Gayo_SharedPreferences.PrefAccountDetail.prefItem.setServiceProvider(carrier);
                                }
                                Gayo_SharedPreferences.PrefAccountDetail.setAccountDetailList(getApplicationContext(), Gayo_SharedPreferences.PrefAccountDetail.prefItem);

                                Gayo_SharedPreferences.PrefAccountInfo.prefItem.setName(name);
                                Gayo_SharedPreferences.PrefAccountInfo.prefItem.setBirth(birth);
                                Gayo_SharedPreferences.PrefAccountInfo.prefItem.setSex(sex);
                                Gayo_SharedPreferences.PrefAccountInfo.prefItem.setPhoneNumber(phone);
                            }

                            // Marks SMS verification as done ("O") and saves the updated account
                            // item.
                            Gayo_SharedPreferences.PrefAccountInfo.prefItem.setAuthsms("O");
                            Gayo_SharedPreferences.PrefAccountInfo.setAccountInfo(getApplicationContext(), Gayo_SharedPreferences.PrefAccountInfo.prefItem);
                        }

                        // Next step on the UI thread. Join-user logs in through
                        // checkAuthorization. Payment starts the account update, opens
                        // ServicePaymentActivity and closes without waiting for the update. Any
                        // other type leaves the activity open.
                        runOnUiThread(() -> {
                            if (!mSelectType.isEmpty()) {
                                if (mSelectType.equalsIgnoreCase(SELECT_TYPE_JOIN_USER)) {
                                    checkAuthorization();
                                } else if (mSelectType.equalsIgnoreCase(SELECT_TYPE_PAYMENT)) {
                                    postUpdateAccount();
                                    Intent intent = new Intent(CertifiedWebViewActivity.this, ServicePaymentActivity.class);

                                    startActivity(intent);
                                    finish();
                                }

                            }
                        });
                    }

                } else {
                    // A non-OK result shows the page's MESSAGE and closes the activity with no
                    // result set.
                    showToastShort(message);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
