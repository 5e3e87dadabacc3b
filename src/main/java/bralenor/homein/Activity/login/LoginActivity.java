/*
 * Drives sign-in: each of three buttons records a login type and shows a confirmation popup, and
 * the popup's finish callback then starts either an identity-check web view or a Kakao login. A
 * Kakao login fetches the Kakao profile, saves part of it to shared preferences, and posts the
 * stored phone number to obtain an authorization token. With a token, the account is loaded,
 * device details are sent, and the main screen replaces this one. Without a token, a Kakao user is
 * sent to a sign-up screen. Every network step is asynchronous, so each next step starts only from
 * the previous step's callback.
 */
package bralenor.homein.Activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import bralenor.homein.Activity.certified.CertifiedWebViewActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.Activity.user.UserCreateActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.CryptoHelper;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityLoginBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface.AccountDetail;
import bralenor.homein.restApi.retrofit.RetrofitInterface.AuthRes;
import bralenor.homein.restApi.retrofit.RetrofitInterface.AuthService;
import bralenor.homein.restApi.retrofit.RetrofitInterface.CreateAccountBody;
import bralenor.homein.restApi.retrofit.RetrofitInterface.GetAccountInfoInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.LoginData;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.UserApiClient;
import com.kakao.sdk.user.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Request code shared by every screen launched from here; onActivityResult opens the main
     * screen only when one of them returns RESULT_OK.
     */
    private final int REQUEST_LOGIN = 15;
    private UserApiClient userApiClient;
    /**
     * Kakao login callback, built in initActivity before any click can be handled, so it is
     * already set when onFinish passes it to the SDK.
     */
    private Function2<OAuthToken, Throwable, Unit> callback;

    /**
     * Set to 2 once a Kakao profile arrives and never reset in this class; checkAuthorization's
     * failure branch routes to sign-up only when it is 2.
     */
    private int sns = 0;//2:카카오
    /**
     * Kakao user id as text, compared in checkAuthorization's failure branch to pick the sign-up
     * screen.
     */
    private String id;
    /**
     * Which button opened the popup (1, 2 or 3), and 0 when nothing is pending; onFinish acts on
     * it and resets it to 0, so a later popup finish with no button press falls to the default
     * branch and does nothing.
     */
    private int loginType = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isMain) {
            }

            @Override
            public void onFinish() {
                switch (loginType) {
                    case 1:
                    case 3:
                        // Types 1 and 3 both open the identity-check web view in join mode; type 3
                        // also tags it with an sns extra.
                        Intent certified = new Intent(LoginActivity.this, CertifiedWebViewActivity.class);
                        certified.putExtra("type", "joinUser");
                        if (loginType == 3) {
                            certified.putExtra("sns", "apt_I");
                        }
                        startActivityForResult(certified, REQUEST_LOGIN);

                        loginType = 0;
                        break;
                    case 2:
                        // The progress indicator stays up until the Kakao callback runs, which
                        // closes it whether the login worked or not.
                        showProgress();

                        // Uses the KakaoTalk app when it can log in, otherwise falls back to the
                        // Kakao account login; both report to the same callback.
                        if (userApiClient.isKakaoTalkLoginAvailable(LoginActivity.this)) {
                            userApiClient.loginWithKakaoTalk(LoginActivity.this, callback);
                            loginType = 0;
                        } else {
                            userApiClient.loginWithKakaoAccount(LoginActivity.this, callback);
                            loginType = 0;
                        }
                        break;
                    default:
                        loginType = 0;
                        break;
                }
            }

            @Override
            public void onNextStep() {

            }
        });

        // The three buttons only choose loginType and show the popup; the actual login waits for
        // the popup's onFinish.
        binding.btBluenlogin.setOnClickListener(v -> {
            loginType = 1;
            showPopupDialog("회원가입을 위하여 본인확인을 시작합니다.\n입력한 정보는 개인정보 처리방침에 의거하여 고지한 범위 외에 제공하지 않습니다.");
        });

        binding.btKakaologin.setOnClickListener(v -> {
            loginType = 2;
            showPopupDialog("카카오톡 계정으로 로그인을 진행합니다.\n카카오계정 연동을 확인해주세요.");
        });

        binding.btAptilogin.setOnClickListener(v -> {
            loginType = 3;
            showPopupDialog("아파트아이 계정으로 로그인을 진행합니다.\n아파트아이 연동을 확인해주세요.");
        });

        userApiClient = UserApiClient.getInstance();

        callback = new Function2<OAuthToken, Throwable, Unit>() {
            @Override
            public Unit invoke(OAuthToken oAuthToken, Throwable throwable) {
                closeProgress();
                if (oAuthToken != null) {
                    Log.i("user", "token issued");
                }

                if (throwable != null) {
                    Log.w(getClass().getName(), "invoke: " + throwable.getLocalizedMessage());
                }

                // Called whether or not a token was issued; if the login failed, the profile
                // request's own error branch shows the failure toast.
                updateKakaoLoginUi();
                // Function2 must return Unit; returning null satisfies the Java signature.
                return null;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case REQUEST_LOGIN:
                // Any other result, including an abandoned sign-up, leaves the user on this
                // screen.
                if (resultCode == RESULT_OK) {
                    startActivity(new Intent(LoginActivity.this, MainRenewalActivity.class));
                    finish();
                }
                break;
        }
    }

    // 카카오 사용자 정보를 받아 저장한 뒤 인증을 확인한다
    public void updateKakaoLoginUi() {
        userApiClient.me(new Function2<User, Throwable, Unit>() {
            @Override
            public Unit invoke(User user, Throwable throwable) {
                if (user != null) {
                    Log.i(getClass().getName(), "id " + user.getId());
                    Log.i(getClass().getName(), "invoke: nickname=" + user.getKakaoAccount().getProfile().getNickname());
                    Log.i(getClass().getName(), "userimage " + user.getKakaoAccount().getProfile().getProfileImageUrl());
                    Log.i(getClass().getName(), "onResponse: KakaoLogin[Success]");

                    // Only the name, an empty imsi and the MOBILE provider are written here; the
                    // phone number that checkAuthorization sends is read from the same stored item
                    // and is not set on this path.
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.setName(user.getKakaoAccount().getName());
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.setImsi("");
                    Gayo_SharedPreferences.PrefAccountDetail.prefItem.setServiceProvider("MOBILE");

                    Gayo_SharedPreferences.PrefAccountInfo.setAccountInfo(getApplicationContext(), Gayo_SharedPreferences.PrefAccountInfo.prefItem);
                    Gayo_SharedPreferences.PrefAccountDetail.setAccountDetailList(getApplicationContext(), Gayo_SharedPreferences.PrefAccountDetail.prefItem);

                    // Both fields must be set before checkAuthorization, whose failure branch
                    // reads them.
                    sns = 2;
                    id = String.valueOf(user.getId());
                    checkAuthorization();
                }

                if (throwable != null) {
                    Log.w(getClass().getName(), "invoke: " + throwable.getLocalizedMessage());
                    showToastLong(getString(R.string.kakao_login_failed));
                }

                return null;
            }
        });
    }

    private void checkAuthorization() {
        // API 26 and above selects an AuthService variant that receives an encrypted phone number;
        // older versions send the number as stored.
        boolean isMoreApiVer26 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? true : false;

        AuthService service = new AuthService(isMoreApiVer26);
        LoginData loginData;

        if (isMoreApiVer26) {
            try {
                String encPhone = CryptoHelper.encrypt_v2(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber(), "ENCRYPTION_KEY_PLACEHOLDER");
                loginData = new LoginData(encPhone);
            } catch (Exception e) {
                service = new AuthService(false);
                loginData = new LoginData(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
            }
        } else {
            loginData = new LoginData(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
        }

        service.sendPost(loginData)
                .enqueue(new Callback<AuthRes>() {
                    @Override
                    public void onResponse(Call<AuthRes> call, Response<AuthRes> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            AuthRes body = response.body();

                            // The token must be stored before getUserData, which reads it from
                            // mPrefGlobal rather than from this response.
                            mPrefGlobal.setAuthorization(body.getAuthorization());
                            getUserData();
                        } else {
                            try {
                                // An exception here, such as one from reading the error body, is
                                // caught below and only printed, and no screen is opened.
                                Log.e(getClass().getName(), "onResponse: [Fail]" + response.errorBody().string());

                                // Only a Kakao login is routed onward; any other failure is just
                                // logged.
                                if (sns == 2) {
                                    Intent intent = null;
                                    // This one Kakao id gets a fixed phone number saved and goes
                                    // straight to UserCreateActivity; every other id first goes
                                    // through the identity-check web view in join mode.
                                    if (id.equalsIgnoreCase("1000000000")) {
                                        Gayo_SharedPreferences.PrefAccountInfo.prefItem.setPhoneNumber("01000000000");

                                        Gayo_SharedPreferences.PrefAccountInfo.setAccountInfo(getApplicationContext(), Gayo_SharedPreferences.PrefAccountInfo.prefItem);

                                        intent = new Intent(getApplicationContext(), UserCreateActivity.class);
                                    } else {
                                        intent = new Intent(LoginActivity.this, CertifiedWebViewActivity.class);
                                        intent.putExtra("type", "joinUser");
                                    }

                                    intent.putExtra("sns", "kakao");
                                    // Both targets report back under REQUEST_LOGIN, so RESULT_OK
                                    // from either one opens the main screen.
                                    startActivityForResult(intent, REQUEST_LOGIN);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthRes> call, Throwable t) {
                        Log.e(getClass().getName(), "onFailure: [Fail]" + t.getMessage());
                        showToastShort("Error! " + t.getMessage());
                    }
                });
    }

    private void getUserData() {
        GetAccountInfoInterface service = GetAccountInfoInterface.retrofit.create(GetAccountInfoInterface.class);
        // Uses the authorization stored by checkAuthorization as the request's token.
        AuthRes res = new AuthRes(mPrefGlobal.getAuthorization());

        service.sendGet(res.getAuthorization())
                .enqueue(new Callback<CreateAccountBody>() {
                    @Override
                    public void onResponse(Call<CreateAccountBody> call, Response<CreateAccountBody> response) {
                        if (response.isSuccessful()) {
                            Log.i(getClass().getName(), "onResponse: getUserData[Success]");

                            CreateAccountBody body = response.body();


                            // The fetched account replaces the stored account info before the
                            // device details are built.
                            Gayo_SharedPreferences.PrefAccountInfo.setAccountInfo(getApplicationContext(), body);

                            // Device record: an empty first field, the token_id preference (empty
                            // if absent), the platform name, the OS release, the device model, the
                            // app version and the MOBILE provider.
                            AccountDetail accountDetail = new AccountDetail("", mPrefToken.getString("token_id", ""), "ANDROID", Build.VERSION.RELEASE, Build.MODEL, AppOldVersionCheck.getAppVersion(getApplicationContext()), "MOBILE");

                            // Navigation to the main screen happens only after the server accepts
                            // the device details; on failure the user stays here and sees a toast.
                            mRetrofitCallInstance.updateAccountDetail(new RetrofitApiCall.DataCallback<Void>() {
                                @Override
                                public void onSuccess(Void response) {
                                    Gayo_SharedPreferences.PrefAccountDetail.setAccountDetailList(getApplicationContext(), accountDetail);

                                    Intent intent = new Intent(getApplicationContext(), MainRenewalActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFail(String message) {
                                    showToastShort(message);
                                }
                            });

                            // Called right after updateAccountDetail is issued rather than from
                            // its success callback, so its outcome does not gate navigation.
                            mRetrofitCallInstance.getResidentList(accountDetail);
                        } else {
                            try {
                                String errResponse = response.errorBody().string();
                                // The error body is parsed as JSON with a message field; a
                                // non-JSON body or a missing field is caught and only printed,
                                // with no toast.
                                JSONObject obj = new JSONObject(errResponse);

                                String message = obj.getString("message");
                                showToastShort(message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateAccountBody> call, Throwable t) {
                        Log.e(getClass().getName(), "onFailure: [Fail]" + t.getMessage());
                        showToastShort("Error! " + t.getMessage());
                    }
                });
    }
}
