/*
 * Signs a user in through Naver OAuth or a Kakao session, or opens CertifiedWebViewActivity for a
 * separate join flow. Both social paths fetch the provider's profile with a Bearer access token,
 * set sns to record which provider succeeded, and then start one asynchronous chain:
 * checkAuthorization, getUserData, getResidence, sendUpdateAccountDetails. Each step is started
 * only from the previous call's success callback. State passes between the steps through the
 * shared Gayo_Pref objects and their saved preferences, so each step must save what the next one
 * loads. The chain ends by opening Gayo_Main, or Gayo_User for sign-up when the authorization
 * check returns an HTTP error.
 */
package bralenor.homein.Login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import bralenor.homein.Certified.CertifiedWebViewActivity;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.restApi.retrofit.retrofitUtil.RetrofitOkHttpClient;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.User.Gayo_User;
import bralenor.homein.Util.version.AppOldVersionCheck;

import com.google.firebase.iid.FirebaseInstanceId;
import com.gun0912.tedpermission.PermissionListener;
import com.kakao.auth.AuthType;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.util.exception.KakaoException;
import com.kakao.util.helper.log.Logger;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class Gayo_Login extends Gayo_Activity {
    /**
     * Log tag built from the runtime class name, so every log line from this screen carries the
     * same prefix.
     */
    private final String TAG = "[NEAR]" + this.getClass().getName();
    private Button bt_kakaologin;
    private Button bt_naverlogin;
    private Button bt_bluenlogin;
    private Button bt_naver = null;

    private OAuthLogin oAuthLogin;
    /**
     * Read only by checkAuthorization's error branch to pick the sns extra for Gayo_User; while it
     * is still 0, that branch starts no activity and the user stays on this screen.
     */
    private int sns = 0; // 1 -> naver, 2 -> kakao
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // mPrefsUser is inherited and must be set here, before any button exists, because the
        // Kakao and residence callbacks read and write it.
        mPrefsUser = new Gayo_SharedPreferences(Gayo_Login.this, "user_info");
        // init must run before initNaverLogin, which sets a click listener on bt_naverlogin; that
        // field is only assigned inside init, so the reverse order would throw a
        // NullPointerException.
        init();
        initNaverLogin();
        initKakaoLogin();

    }

    /**
     * One callback instance is shared by initKakaoLogin, which registers it on each button press,
     * and onDestroy, which unregisters it.
     */
    private SessionCallback callback;

    private void initKakaoLogin() {
        callback = new SessionCallback();
        bt_kakaologin = findViewById(R.id.bt_kakaologin);
        // Devices at API level 30 (Build.VERSION_CODES.R) or newer get the high-version phone
        // permission list; older ones get the low-version list.
        String[] permission = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Gayo_Permission.PHONE_PERMISSION_HIGH_VERSION :
                Gayo_Permission.PHONE_PERMISSION_LOW_VERSION;
        bt_kakaologin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Kakao login starts only after the phone permissions are granted; on denial
                // the empty handler leaves the screen unchanged.
                PermissionsHelper.checkPermissions(Gayo_Login.this, new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The callback is attached before the session is opened, so
                        // onSessionOpened can fire for a session that opens right away.
                        Session.getCurrentSession().addCallback(callback);
                        Session.getCurrentSession().checkAndImplicitOpen();
                        // Opens the session through the KakaoTalk app; the result comes back
                        // through onActivityResult.
                        Session.getCurrentSession().open(AuthType.KAKAO_TALK, Gayo_Login.this);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                }, "\ud68c\uc6d0\uac00\uc785\uc744 \uc704\ud558\uc5ec \uad8c\ud55c \ud5c8\uc6a9\uc774 \ud544\uc694\ud569\ub2c8\ub2e4.", permission);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Kakao session consumes the results it started and the method returns early; every
        // other result, such as the Naver OAuth one, falls through to the superclass.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void init() {
        bt_naverlogin = findViewById(R.id.bt_naverlogin);
        bt_bluenlogin = findViewById(R.id.bt_bluenlogin);
        // The third button skips both social logins and opens the certified web view with type
        // joinUser.
        bt_bluenlogin.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertifiedWebViewActivity.class);
            intent.putExtra("type", "joinUser");
            startActivity(intent);
            // Finishing removes the login screen from the back stack, so Back from the web view
            // does not return here.
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 카카오톡 세션 콜백 제거
        Session.getCurrentSession().removeCallback(callback);
    }

    /**
     * Sets up the shared OAuthLogin instance with the client credentials and app name before the
     * button can start a login; the handler below reads tokens from this same instance.
     */
    private void initNaverLogin() {
        oAuthLogin = OAuthLogin.getInstance();
        oAuthLogin.init(
                Gayo_Login.this
                , "YOUR_NAVER_CLIENT_ID"
                , "YOUR_NAVER_CLIENT_SECRET"
                , "Example App"
        );
        bt_naverlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oAuthLogin.startOauthLoginActivity(Gayo_Login.this, mOAuthLoginHandler);
            }
        });
    }

    /**
     * Built when the activity is constructed, but it runs only after startOauthLoginActivity, by
     * which time initNaverLogin has set oAuthLogin.
     */
    private OAuthLoginHandler mOAuthLoginHandler = new OAuthLoginHandler() {
        @Override
        public void run(boolean success) {
            if (success) {
                // Token values are read from the OAuthLogin instance for this context; of these,
                // only the access token feeds the profile request below.
                String accessToken = oAuthLogin.getAccessToken(Gayo_Login.this);
                String refreshToken = oAuthLogin.getRefreshToken(Gayo_Login.this);
                long expiresAt = oAuthLogin.getExpiresAt(Gayo_Login.this);
                String tokenType = oAuthLogin.getTokenType(Gayo_Login.this);
                String state = oAuthLogin.getState(Gayo_Login.this).toString();
                Log.e(TAG, "run:  [accessToken] received");
                // The Authorization header is the access token with a "Bearer " prefix, for
                // example "Bearer abc" for token "abc".
                String bearer = "Bearer " + accessToken;
                retrofit2.Call<NaverLoginInfo> call = NaverLoginInterface.retrofit.create(NaverLoginInterface.class).sendGet(bearer);
                call.enqueue(new retrofit2.Callback<NaverLoginInfo>() {
                    @Override
                    public void onResponse(retrofit2.Call<NaverLoginInfo> call, Response<NaverLoginInfo> response) {
                        if (response.isSuccessful()) {
                            NaverLoginInfo naverLoginResponse = response.body();
                            // sns is set before checkAuthorization so that a failed check sends
                            // the user to Gayo_User with the "naver" extra.
                            sns = 1;
                            checkAuthorization();
                        } else {
                            // For an HTTP error the body is parsed as JSON and its "message" field
                            // is shown; a body that is not JSON, lacks the key or cannot be read
                            // falls into the catch and is only printed.
                            String errorBody;
                            try {
                                errorBody = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorBody);
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<NaverLoginInfo> call, Throwable t) {
                        Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                        Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // On a failed OAuth login, the last error code and description from the library
                // are shown together in one short toast.
                String errorCode = oAuthLogin.getLastErrorCode(Gayo_Login.this).getCode();
                String errorDesc = oAuthLogin.getLastErrorDesc(Gayo_Login.this);
                Toast.makeText(Gayo_Login.this, "errorCode:" + errorCode
                        + ", errorDesc:" + errorDesc, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private interface NaverLoginInterface {
        /**
         * An interface field is implicitly static and final, so this Retrofit instance is built
         * once when the interface is first used and is shared by every call.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://openapi.naver.com")
                .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * The relative path is resolved against the base URL above, and the caller's bearer string
         * becomes the Authorization header.
         */
        @GET("v1/nid/me")
        retrofit2.Call<NaverLoginInfo> sendGet(@Header("Authorization") String accessTokenStr);
    }

    /**
     * Receives Kakao session results; a successful open fetches the profile and feeds the same
     * authorization chain as the Naver path.
     */
    private class SessionCallback implements ISessionCallback {

        @Override
        public void onSessionOpened() {
            Log.e(TAG, "onSessionOpened: [KakaoSucces]");
            // Uses the access token of the session that has just opened.
            String bearer = "Bearer " + Session.getCurrentSession().getAccessToken();
            /*URL 세션을 오픈한 후 bearer 값으로 카카오톡 API의 uri를 요청*/
            retrofit2.Call<KakaoLoginResponse> call = KakaoLoginInterface.retrofit.create(KakaoLoginInterface.class).sendGet(bearer);
            call.enqueue(new retrofit2.Callback<KakaoLoginResponse>() {
                @Override
                public void onResponse(retrofit2.Call<KakaoLoginResponse> call, Response<KakaoLoginResponse> response) {
                    if (response.isSuccessful()) {
                        KakaoLoginResponse kakaoLoginResponse = response.body();
                        // properties must be present because its nickname is stored as the user's
                        // name below; without it, the flow stops with a failure toast.
                        if (kakaoLoginResponse == null || kakaoLoginResponse.getProperties() == null) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.kakao_login_failed), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Log.e(TAG, "onResponse: [Success] kakaoLoginResponse" + kakaoLoginResponse.toString());
                        String phoneNumber = Gayo_TelephonyManager.getPhoneNumber(getApplicationContext());
                        // If the device reports no phone number, the number saved earlier in
                        // user_info is used; if both are empty, an empty string is stored.
                        if (phoneNumber.isEmpty() && mPrefsUser != null) {
                            phoneNumber = mPrefsUser.GetString("user_phone_number", "");
                        }
                        // The number is written back, so a number read from the device becomes the
                        // fallback for later logins.
                        mPrefsUser.PutString("user_phone_number", phoneNumber);
                        Gayo_Pref.gayo_new_user.setName(kakaoLoginResponse.getProperties().nickname);
                        Gayo_Pref.gayo_new_user.setPhoneNumber(phoneNumber);
                        Gayo_Pref.gayo_new_user.setImsi(Gayo_TelephonyManager.GetIMSI(getApplicationContext()));

                        Gayo_Pref.gayo_new_phone_build_info.setServiceProvider("MOBILE");
                        Gayo_Pref.savePhoneBuildInfoPref(getApplicationContext(), Gayo_Pref.gayo_new_phone_build_info);
                        // The user is saved before checkAuthorization because that method loads
                        // the phone number and IMSI from the saved preferences, not from the
                        // in-memory object.
                        Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);

                        // sns = 2 tags this login as Kakao for checkAuthorization's error branch.
                        sns = 2;
                        checkAuthorization();
                    } else {
                        String errorBody;
                        try {
                            errorBody = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorBody);
                            Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<KakaoLoginResponse> call, Throwable t) {
                    Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                    Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onSessionOpenFailed(KakaoException exception) {
            // A failed session open is only logged; no message is shown to the user.
            if (exception != null) {
                Logger.e(exception);
            }
        }
    }

    /**
     * First step of the shared chain: posts the saved phone number and IMSI and, on success,
     * stores the returned authorization for the later steps.
     */
    private void checkAuthorization() {
        // The user preferences are loaded twice here, once for the phone number and once for the
        // IMSI; both values come from whatever was last saved.
        retrofit2.Call<RetrofitInterface.CheckAuthorization> call = RetrofitInterface.CheckAuthorizationInterface.retrofit.create(RetrofitInterface.CheckAuthorizationInterface.class).sendPost(new RetrofitInterface.CheckLogin(Gayo_Pref.loadUserPref(getApplicationContext()).getPhoneNumber(), Gayo_Pref.loadUserPref(getApplicationContext()).getImsi()));
        call.enqueue(new retrofit2.Callback<RetrofitInterface.CheckAuthorization>() {
            @Override
            public void onResponse(retrofit2.Call<RetrofitInterface.CheckAuthorization> call, Response<RetrofitInterface.CheckAuthorization> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, "onResponse: [Success]");
                    RetrofitInterface.CheckAuthorization checkAuthorization = response.body();
                    // The authorization is saved as well as kept in memory, because getUserData
                    // reads it back from the saved preferences.
                    Gayo_Pref.gayo_new_user.setAuthorization(checkAuthorization.getAuthorization());
                    Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);
                    getUserData();
                } else {
                    try {
                        Log.e(TAG, "onResponse: [Fail]" + response.errorBody().string());
                        // Any non-2xx status sends the user to Gayo_User with the provider name,
                        // and this screen is finished.
                        if (sns == 1) {// 네이버
                            Intent intent = new Intent(getApplicationContext(), Gayo_User.class);
                            intent.putExtra("sns", "naver");
                            startActivity(intent);
                            finish();
                        } else if (sns == 2) { // 카카오
                            Intent intent = new Intent(getApplicationContext(), Gayo_User.class);
                            intent.putExtra("sns", "kakao");
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<RetrofitInterface.CheckAuthorization> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserData() {
        // Wrapping the stored authorization in CheckAuthorization and reading it straight back
        // passes the saved string itself as the argument to sendGet.
        retrofit2.Call<RetrofitInterface.MyAccount> call = RetrofitInterface.GetUserDataInterface.retrofit.create(RetrofitInterface.GetUserDataInterface.class).sendGet(
                new RetrofitInterface.CheckAuthorization(Gayo_Pref.loadUserPref(getApplicationContext()).getAuthorization()).getAuthorization());
        call.enqueue(new retrofit2.Callback<RetrofitInterface.MyAccount>() {
            @Override
            public void onResponse(retrofit2.Call<RetrofitInterface.MyAccount> call, Response<RetrofitInterface.MyAccount> response) {
                if (response.isSuccessful()) {
                    RetrofitInterface.MyAccount myAccount = response.body();
                    // The server's account record replaces the profile fields taken from the
                    // social login in the shared user object.
                    Gayo_Pref.gayo_new_user.setName(myAccount.getName());
                    Gayo_Pref.gayo_new_user.setIccid(myAccount.getIccId());
                    Gayo_Pref.gayo_new_user.setImsi(myAccount.getImsi());
                    Gayo_Pref.gayo_new_user.setPhoneNumber(myAccount.getPhoneNumber());
                    Gayo_Pref.gayo_new_user.setAccountId(myAccount.getAccountId());
                    Gayo_Pref.gayo_new_user.setBirth(myAccount.getBirth());
                    Gayo_Pref.gayo_new_user.setEmail(myAccount.getEmail());
                    Gayo_Pref.gayo_new_user.setSex(myAccount.getSex());
                    // authsms is overwritten only when the server sends a value, so a null keeps
                    // the value that was already stored.
                    if (myAccount.getAuthsms() != null)
                        Gayo_Pref.gayo_new_user.setAuthsms(myAccount.getAuthsms());

                    Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);

                    Log.e(TAG, "onResponse: [Success]" + myAccount.toString());
                    getResidence();
                } else {
                    String errorBody;
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<RetrofitInterface.MyAccount> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the in-memory authorization that checkAuthorization set, fetches the resident list,
     * saves it in the building info and then goes on to the device update.
     */
    public void getResidence() {
        retrofit2.Call<List<RetrofitInterface.Resident>> call = RetrofitInterface.GetResidentInterface.retrofit.create(RetrofitInterface.GetResidentInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization());
        call.enqueue(new retrofit2.Callback<List<RetrofitInterface.Resident>>() {
            @Override
            public void onResponse(retrofit2.Call<List<RetrofitInterface.Resident>> call, Response<List<RetrofitInterface.Resident>> response) {
                if (response.isSuccessful()) {
                    // The whole response list replaces the stored resident list; an empty list is
                    // saved as it is.
                    Gayo_Pref.gayo_new_building_info.setResidentList(response.body());
                    Log.e(TAG, "onResponse: [Success]" + Gayo_Pref.gayo_new_building_info.getResidentList().toString());
                    Gayo_Pref.saveUserBuildingPref(getApplicationContext(), Gayo_Pref.gayo_new_building_info);
                    sendUpdateAccountDetails();
                } else {
                    String errorBody;
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 에러가 나던, 로그인이 되던, 시간은 체크 되게 끔.
                String wakeup = mPrefsUser.GetString("expiration_date", "");
                // The time is written only while the key is empty, so the first response that
                // arrives (success or HTTP error) fixes it and later logins keep it; network
                // failures go to onFailure and never reach this code.
                if (wakeup.isEmpty() == true) {
                    long now = System.currentTimeMillis();
                    Date date = new Date(now);
                    // Only the time of day is kept, for example a clock at 09:30:00 stores the
                    // string "09:30:00".
                    SimpleDateFormat sdfNow = new SimpleDateFormat("HH:mm:ss");
                    String formatDate = sdfNow.format(date);
                    mPrefsUser.PutString("expiration_date", formatDate);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<RetrofitInterface.Resident>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last step of the chain: reports this device's details to the server with the authorization,
     * then stores them locally and opens the main screen.
     */
    private void sendUpdateAccountDetails() {
        final RetrofitInterface.SendPhonebuildInfoInterface retrofitInterface = RetrofitInterface.SendPhonebuildInfoInterface.retrofit.create(RetrofitInterface.SendPhonebuildInfoInterface.class);
        // The payload mixes the stored IMEI, the current Firebase instance token, the fixed
        // strings "ANDROID" and "MOBILE", the OS release, the device model and the app version.
        final RetrofitInterface.PhoneBuildInfo phoneBuildInfo = new RetrofitInterface.PhoneBuildInfo(
                Gayo_Pref.gayo_new_phone_build_info.getImei(),
                FirebaseInstanceId.getInstance().getToken(),
                "ANDROID",
                android.os.Build.VERSION.RELEASE,
                android.os.Build.MODEL,
                AppOldVersionCheck.getAppVersion(getApplicationContext()),
                "MOBILE");
        retrofit2.Call<Void> call = retrofitInterface.sendPatch(Gayo_Pref.gayo_new_user.getAuthorization(), phoneBuildInfo);
        call.enqueue(new retrofit2.Callback<Void>() {
            @Override
            public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, "onResponse: [Success]");
                    // The values are copied from the payload that was just accepted, so the saved
                    // device info matches what the server received.
                    Gayo_Pref.gayo_new_phone_build_info.setImei(phoneBuildInfo.getImei());
                    Gayo_Pref.gayo_new_phone_build_info.setToken(phoneBuildInfo.getToken());
                    Gayo_Pref.gayo_new_phone_build_info.setOs(phoneBuildInfo.getOs());
                    Gayo_Pref.gayo_new_phone_build_info.setOsVersion(phoneBuildInfo.getOsVersion());
                    Gayo_Pref.gayo_new_phone_build_info.setPhoneModel(phoneBuildInfo.getPhoneModel());
                    Gayo_Pref.gayo_new_phone_build_info.setApplicationVersion(phoneBuildInfo.getApplicationVersion());
                    Gayo_Pref.gayo_new_phone_build_info.setServiceProvider("MOBILE");
                    Log.e(TAG, "onResponse: [Success-telecom]" + Gayo_Pref.gayo_new_phone_build_info.getServiceProvider());
                    Gayo_Pref.savePhoneBuildInfoPref(getApplicationContext(), Gayo_Pref.gayo_new_phone_build_info);
                    Intent intent = new Intent(getApplicationContext(), Gayo_Main.class);
                    startActivity(intent);
                    // Finishing leaves Gayo_Main as the screen the user returns to, with this
                    // login screen gone from the back stack.
                    finish();
                } else {
                    String errorBody;
                    try {
                        errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Gson model of the Naver profile response; Gson maps JSON keys to these field names, so
     * renaming a field breaks the mapping.
     */
    private class NaverLoginInfo extends MyGson {
        private String resultcode;
        private String message;
        private Gayo_Login.NaverResponse response;

        @Override
        public String toString() {
            return super.toString();
        }

        public NaverLoginInfo(String resultcode, String message, NaverResponse response) {
            this.resultcode = resultcode;
            this.message = message;
            this.response = response;
        }

        public String getResultcode() {
            return resultcode;
        }

        public void setResultcode(String resultcode) {
            this.resultcode = resultcode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public NaverResponse getResponse() {
            return response;
        }

        public void setResponse(NaverResponse response) {
            this.response = response;
        }
    }

    /**
     * Nested profile object inside NaverLoginInfo's response field, with fields named after the
     * JSON keys.
     */
    private class NaverResponse extends MyGson {
        private String id;
        private String gender;
        private String email;
        private String name;
        private String birthday;

        @Override
        public String toString() {
            return super.toString();
        }

        public NaverResponse(String id, String gender, String email, String name, String birthday) {
            this.id = id;
            this.gender = gender;
            this.email = email;
            this.name = name;
            this.birthday = birthday;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }

    /**
     * Gson model of the Kakao profile response; the snake_case field kakao_account matches the
     * JSON key as it is written.
     */
    private class KakaoLoginResponse extends MyGson {
        private String id;
        private KakaoLoginProperties properties;
        private KakaoLoginProperties2 kakao_account;


        @Override
        public String toString() {
            return super.toString();
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public KakaoLoginProperties getProperties() {
            return properties;
        }

        public void setProperties(KakaoLoginProperties properties) {
            this.properties = properties;
        }

        public KakaoLoginProperties2 getKakao_account() {
            return kakao_account;
        }

        public void setKakao_account(KakaoLoginProperties2 kakao_account) {
            this.kakao_account = kakao_account;
        }

    }

    /**
     * Holds the Kakao properties object; onSessionOpened reads only nickname, which it stores as
     * the user's name.
     */
    private class KakaoLoginProperties extends MyGson {
        private String nickname;
        private String profile_image;
        private String thumbnail_image;

        @Override
        public String toString() {
            return super.toString();
        }

    }

    /**
     * Holds the kakao_account object, whose fields are all parsed as strings.
     */
    private class KakaoLoginProperties2 extends MyGson {
        private String has_age_range;
        private String has_birthday;
        private String has_gender;
        private String has_email;

        @Override
        public String toString() {
            return super.toString();
        }

    }

    /**
     * Same layout as NaverLoginInterface: a Retrofit instance built once for the Kakao API host,
     * plus a profile GET that takes the bearer header.
     */
    private interface KakaoLoginInterface {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://kapi.kakao.com")
                .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        @GET("v2/user/me")
        Call<KakaoLoginResponse> sendGet(@Header("Authorization") String accessTokenStr);
    }

}
