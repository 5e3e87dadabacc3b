/*
 * Runs the app's startup sequence. It picks a layout by screen width and stops rooted or
 * pre-KitKat devices with a dialog that closes the activity. It then gets location and phone
 * permissions before contacting the server. Location is requested first with request code 1, and
 * its grant triggers the phone request with code 0. When that is granted, a fixed chain of
 * asynchronous Retrofit calls runs: checkAuthorization, getUserData, getResidence, then
 * sendUpdateAccountDetails. Each call starts the next only from its success callback and stores
 * its result in the shared Gayo_Pref objects, and the last step opens Gayo_Main and finishes this
 * activity.
 */
package bralenor.homein.Intro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Dialog.Gayo_DialogPermissionCheck;
import bralenor.homein.Dialog.Gayo_DialogShowRequestPermission;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Login.Gayo_Login;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.Root.Gayo_Root;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.User.Gayo_UserCheck;
import bralenor.homein.base.BaseActivity;

import com.google.android.gms.ads.MobileAds;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Gayo_Intro extends BaseActivity {

    // Intro
    private Gayo_DialogPermissionCheck gayoDialogPermissionCheck;
    /**
     * Settings dialog shown when a permission is denied and no rationale can be shown. Both of its
     * buttons dismiss it, and the confirm button first opens this app's details screen in system
     * settings. PermissionCancel also dismisses it when it exists.
     */
    private Gayo_DialogShowRequestPermission gayoDialogShowRequestPermission;
    /**
     * Request code for IntroGpsGuideActivity. onActivityResult requests location with code 1
     * whenever a result comes back under this code.
     */
    private final static int REQUEST_CODE_PERMISSION = 11;

    /**
     * Location permissions checked and requested with code 1. They are filled in initActivity
     * before RootingCheck reads them, so that order must stay. Android Q and later add background
     * location to fine location.
     */
    private String[] gpsPermission;

    /**
     * Shared dialog helper, replaced by a new instance each time a dialog is created. It stays
     * null until the first dialog, so the cancel and error paths check it before dismissing.
     */
    private Gayo_Dialog gayo_Dialog = null;
    /**
     * Background task that onKeyUp cancels on the back key if it is still running.
     */
    private Gayo_UserCheck gayo_UserCheck = null;

    /**
     * Log tag for every log line here: the "[NEAR]" prefix followed by the full class name.
     */
    private final String TAG = "[NEAR]" + getClass().getName();

    // Finish
    private OnClickListener FinishConfirm = new OnClickListener() {
        // Button handler for the rooting and OS version error dialogs. It dismisses the dialog and
        // finishes, which ends startup.
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            finish();
        }
    };

    /**
     * Cancel button of the retry dialog shown after phone permissions are denied. It dismisses
     * whichever dialogs exist and then finishes the activity.
     */
    private OnClickListener PermissionCancel = new OnClickListener() {
        public void onClick(View v) {
            if (gayo_Dialog != null) {
                gayo_Dialog.DismissDialogPermission();
                gayo_Dialog.DismissDialogPermissionGuide();
            }
            if (gayoDialogShowRequestPermission != null) {
                gayoDialogShowRequestPermission.dismiss();
            }

            finish();
        }
    };

    // 2. [권한 대화] 확인 -> 처리
    private OnClickListener PermissionConfirm = new OnClickListener() {
        // Confirm button of that retry dialog. It requests the phone permission set again with
        // code 0, so the answer returns to the code 0 branch of onRequestPermissionsResult.
        public void onClick(View v) {
            gayo_Dialog.DismissDialogPermission();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestPermissions(Gayo_Permission.PHONE_PERMISSION_HIGH_VERSION, 0);
                } else {
                    requestPermissions(Gayo_Permission.PHONE_PERMISSION_LOW_VERSION, 0);
                }
            }
        }
    };

    private OnClickListener gpsPermissionGuideConfirm = new OnClickListener() {
        // Confirm button of the permission guide dialog created in RootingCheck. On Android R and
        // later it first opens IntroGpsGuideActivity, and the location request happens in
        // onActivityResult. On M through Q it requests location directly with code 1.
        public void onClick(View v) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Gayo_Intro.this, IntroGpsGuideActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_PERMISSION);
                } else {
                    requestPermissions(gpsPermission,
                            1);
                }
            }
        }
    };

    // 2. [권한 대화] 확인 -> 처리
    private OnClickListener gpsPermissionCheckConfirm = new OnClickListener() {
        // Dismisses the permission dialog and requests location with code 1, on Android M and
        // later only.
        public void onClick(View v) {
            gayo_Dialog.DismissDialogPermission();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(gpsPermission, 1);
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        // The layout depends on the display width. See LayoutDisplay.
        return LayoutDisplay();
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The order here matters. gpsPermission must be set and Gayo_Pref initialised before
        // RootingCheck, because RootingCheck can call checkAuthorization at once, and that reads
        // the stored user preferences.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gpsPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        } else {
            gpsPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }

        try {
            // Logs a Base64 SHA digest of each signing signature under the "KeyHash:" tag. Either
            // exception is only printed, and startup carries on.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        Gayo_Pref.initPref(this);

        // Ad Initialize
        MobileAds.initialize(this);

        // If the device is not rooted and every permission is already held, this starts the server
        // call chain at once.
        RootingCheck();
        initBuildCount();
        initBuildElvCallState();
    }

    // 0. Intro 단계 중 Layout Display -> 디스플레이 해상도에 맞는 Layout 설정
    private int LayoutDisplay() {
        int nLayout;
        // Only an exact width of 480 pixels selects intro_480. A 720-pixel-wide screen, for
        // example, gets the default intro layout.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        nLayout = metrics.widthPixels;

        if (nLayout == 480) {
            nLayout = R.layout.intro_480;
        } else {
            nLayout = R.layout.intro;
        }

        return nLayout;
    }

    // 1. Intro 단계 중 루팅 체크
    private void RootingCheck() {
        // Below KitKat, the OS version error dialog is shown. On a rooted device, the rooting
        // error dialog is shown. Both close the activity through FinishConfirm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Gayo_Root.GetRootingDevice() == true) {
                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(Gayo_Intro.this, getString(R.string.rooting_error), getString(R.string.confirm), FinishConfirm);
            } else {
                // Below Android M there are no runtime permissions, so the code goes straight to
                // checkAuthorization.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean granted = true;

                    // Location permissions are checked first. The phone set is checked only if all
                    // of them are granted, so one missing permission of either kind leaves granted
                    // false.
                    for (String p : gpsPermission) {
                        if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }

                    String[] phone_permission = {};
                    // Android R and later use the HIGH_VERSION phone permission set, and earlier
                    // versions use LOW_VERSION. The same rule appears in every place that requests
                    // or checks phone permissions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        phone_permission = Gayo_Permission.PHONE_PERMISSION_HIGH_VERSION;
                    } else {
                        phone_permission = Gayo_Permission.PHONE_PERMISSION_LOW_VERSION;
                    }

                    if (granted) {
                        // 폰정보 권한이 다 있는지 체크
                        for (String p : phone_permission) {
                            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                                granted = false;
                                break;
                            }
                        }
                    }

                    // When any permission is missing, a guide dialog lists the purpose of each
                    // permission. Its confirm button starts the location request through
                    // gpsPermissionGuideConfirm.
                    if (granted == false) {
                        gayo_Dialog = new Gayo_Dialog();
                        gayo_Dialog.CreateDialogPermissionGuide(Gayo_Intro.this, "* 다음을 위해 권한이 필요합니다.\n\n" + "전화번호 : 회원가입, 출입증, 출입권한에 대한 관리사무소 확인용\n\n" + "위치 : 현재 위치를 기반으로 출입기능 사용\n\n" + "주소록 : 세대원 추가, 출입증 발급\n\n" + "미디어 및 파일 : 서비스가 원활하지 않을 경우 시스템 진단에 사용\n\n" + "마이크 : 음성 엘리베이터 호출 기능에 사용\n\n" + "필수 : 블루투스, 위치(GPS) 설정을 항상 켜주시기바랍니다.\n" + "위치정보는 Android OS 정책입니다.\n(위치정보는 수집하지 않습니다)\n\n" + "Android OS 정책으로써 블루투스 출입기능을 원할하게 사용하기 위해서는 권한을 허용 해주시기바랍니다.", "확인", gpsPermissionGuideConfirm);
                    } else // 모든 권한 허용 되어 있는 상태
                    {
                        checkAuthorization();
                    }
                } else {
                    checkAuthorization();
                }
            }
        } else {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(Gayo_Intro.this, getString(R.string.os_version_error), getString(R.string.confirm), FinishConfirm);
        }
    }

    private void checkAuthorization() {

        // Posts the stored phone number and IMSI to the server. On success, the returned
        // authorization token is saved and getUserData runs. On an error response, it opens
        // Gayo_Login and finishes. On a network failure, it only shows a toast, and the activity
        // stays on the intro screen.
        RetrofitInterface.CheckAuthorizationInterface checkAuthorizationInterface = RetrofitInterface.CheckAuthorizationInterface.retrofit.create(RetrofitInterface.CheckAuthorizationInterface.class);
        RetrofitInterface.CheckLogin checkLogin = new RetrofitInterface.CheckLogin(Gayo_Pref.loadUserPref(getApplicationContext()).getPhoneNumber(), Gayo_Pref.loadUserPref(getApplicationContext()).getImsi());

        checkAuthorizationInterface.sendPost(checkLogin).enqueue(new Callback<RetrofitInterface.CheckAuthorization>() {
            @Override
            public void onResponse(Call<RetrofitInterface.CheckAuthorization> call, Response<RetrofitInterface.CheckAuthorization> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, "onResponse: [Success]" + response.body().getAuthorization());
                    RetrofitInterface.CheckAuthorization checkAuthorization = response.body();

                    // The token must be saved before getUserData runs, because getUserData reads
                    // it back through loadUserPref.
                    Gayo_Pref.gayo_new_user.setAuthorization(checkAuthorization.getAuthorization());
                    Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);

                    getUserData();
                } else {
                    // 에러일때 이 부분이 실행됨
                    try {
                        // errorBody().string() can throw. If it does, the catch block skips the
                        // move to Gayo_Login, and the activity remains open.
                        Log.e(TAG, "onResponse: [Fail]" + response.errorBody().string());

                        if (gayo_Dialog != null) {
                            gayo_Dialog.DismissDialogOne();
                            gayo_Dialog.DismissDialogPermissionGuide();
                        }

                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing Gayo_Login instance to the
                        // front and clears the activities above it, instead of stacking a second
                        // one.
                        Intent intent = new Intent(getApplicationContext(), Gayo_Login.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.CheckAuthorization> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void getUserData() {

        RetrofitInterface.GetUserDataInterface getUserDataInterface = RetrofitInterface.GetUserDataInterface.retrofit.create(RetrofitInterface.GetUserDataInterface.class);
        // Reads the token from saved preferences. It was written in checkAuthorization's success
        // callback just before this call.
        RetrofitInterface.CheckAuthorization checkAuthorization = new RetrofitInterface.CheckAuthorization(Gayo_Pref.loadUserPref(getApplicationContext()).getAuthorization());

        getUserDataInterface.sendGet(checkAuthorization.getAuthorization()).enqueue(new Callback<RetrofitInterface.MyAccount>() {
            @Override
            public void onResponse(Call<RetrofitInterface.MyAccount> call, Response<RetrofitInterface.MyAccount> response) {
                if (response.isSuccessful()) {
                    RetrofitInterface.MyAccount myAccount = response.body();

                    Gayo_Pref.gayo_new_user.setName(myAccount.getName());
                    Gayo_Pref.gayo_new_user.setIccid(myAccount.getIccId());
                    Gayo_Pref.gayo_new_user.setImsi(myAccount.getImsi());
                    Gayo_Pref.gayo_new_user.setPhoneNumber(myAccount.getPhoneNumber());
                    // The phone number is also written to the BaseActivity preference store
                    // mPrefUser under "user_phone_number".
                    mPrefUser.putString("user_phone_number", myAccount.getPhoneNumber());
                    Gayo_Pref.gayo_new_user.setAccountId(myAccount.getAccountId());
                    Gayo_Pref.gayo_new_user.setBirth(myAccount.getBirth());
                    Gayo_Pref.gayo_new_user.setEmail(myAccount.getEmail());
                    Gayo_Pref.gayo_new_user.setSex(myAccount.getSex());

                    // The stored authsms value is replaced only when the server sends a non-null
                    // one, so an earlier value survives a null.
                    if (myAccount.getAuthsms() != null) {
                        Gayo_Pref.gayo_new_user.setAuthsms(myAccount.getAuthsms());
                    }

                    // The user record is saved before getResidence runs, so later steps read the
                    // updated account.
                    Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);
                    Log.e(TAG, "onResponse: [Success]" + myAccount.toString());

                    getResidence();

                } else {
                    // 에러일때 이 부분이 실행됨
                    try {
                        // A failed response body is parsed as JSON, and its "message" field is
                        // shown as a toast. If the body is not JSON or has no message, the
                        // exception is only printed. In both cases the chain stops here and the
                        // activity stays on the intro screen.
                        String errorBody = response.errorBody().string();

                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(getApplicationContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<RetrofitInterface.MyAccount> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getResidence() {

        RetrofitInterface.GetResidentInterface getResidentInterface = RetrofitInterface.GetResidentInterface.retrofit.create(RetrofitInterface.GetResidentInterface.class);

        // Uses the in-memory token from gayo_new_user rather than reloading it from preferences.
        getResidentInterface.sendGet(Gayo_Pref.gayo_new_user.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.Resident>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.Resident>> call, Response<List<RetrofitInterface.Resident>> response) {
                if (response.isSuccessful()) {

                    // The resident list is stored in the building info and saved before
                    // sendUpdateAccountDetails is queued.
                    Gayo_Pref.gayo_new_building_info.setResidentList(response.body());

                    Log.e(TAG, "onResponse: [Success]" + Gayo_Pref.gayo_new_building_info.getResidentList().toString());
                    Gayo_Pref.saveUserBuildingPref(getApplicationContext(), Gayo_Pref.gayo_new_building_info);

                    sendUpdateAccountDetails();
                } else {
                    // 에러일때 이 부분이 실행됨
                    try {
                        String errorBody = response.errorBody().string();

                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(getApplicationContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs after both the success and the error branch. The current time of day is
                // stored once as "HH:mm:ss", for example 14:05:09, and only while the key is
                // empty, so later launches keep the first value.
                String expiration_date = mPrefUser.getString("expiration_date", "");
                if (expiration_date.isEmpty()) {
                    long now = System.currentTimeMillis();
                    Date mReDate = new Date(now);
                    SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss");
                    String formatDate = mFormat.format(mReDate);
                    mPrefUser.putString("expiration_date", formatDate);
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.Resident>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });


    }

    private void sendUpdateAccountDetails() {

        RetrofitInterface.SendPhonebuildInfoInterface sendPhoneBuildInfo = RetrofitInterface.SendPhonebuildInfoInterface.retrofit.create(RetrofitInterface.SendPhonebuildInfoInterface.class);
        // The request is built from the phone build info already in Gayo_Pref, that is, the values
        // saved on an earlier launch.
        RetrofitInterface.PhoneBuildInfo phoneBuildInfo = new RetrofitInterface.PhoneBuildInfo(Gayo_Pref.gayo_new_phone_build_info.getImei(), Gayo_Pref.gayo_new_phone_build_info.getToken(), Gayo_Pref.gayo_new_phone_build_info.getOs(), Gayo_Pref.gayo_new_phone_build_info.getOsVersion(), Gayo_Pref.gayo_new_phone_build_info.getPhoneModel(), Gayo_Pref.gayo_new_phone_build_info.getApplicationVersion(), Gayo_Pref.gayo_new_phone_build_info.getServiceProvider());

        sendPhoneBuildInfo.sendPatch(Gayo_Pref.gayo_new_user.getAuthorization(), phoneBuildInfo).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, "onResponse: [Success]");
                    // After a successful PATCH, the saved record is refreshed. IMEI, OS release,
                    // model and app version are read from the device again. Token, OS version and
                    // service provider are copied from the request that was just sent. The next
                    // launch sends these refreshed values.
                    Gayo_Pref.gayo_new_phone_build_info.setImei(Gayo_TelephonyManager.GetIMEINumber(getApplicationContext()));
                    Gayo_Pref.gayo_new_phone_build_info.setToken(phoneBuildInfo.getToken());
                    Gayo_Pref.gayo_new_phone_build_info.setOs(Build.VERSION.RELEASE);
                    Gayo_Pref.gayo_new_phone_build_info.setOsVersion(phoneBuildInfo.getOsVersion());
                    Gayo_Pref.gayo_new_phone_build_info.setPhoneModel(android.os.Build.MODEL);
                    Gayo_Pref.gayo_new_phone_build_info.setApplicationVersion(Gayo_TelephonyManager.GetVersionName(getApplicationContext()));
                    Gayo_Pref.gayo_new_phone_build_info.setServiceProvider(phoneBuildInfo.getServiceProvider());

                    Gayo_Pref.savePhoneBuildInfoPref(getApplicationContext(), Gayo_Pref.gayo_new_phone_build_info);

                    // Routing to Gayo_Main depends on the launching intent. A "GAYO_NOTICE"
                    // pushType forwards action and noticeUrl, and an "APARTMENT_NOTICE" pushType
                    // forwards action and announcementId; both matches ignore case. Any other
                    // pushType, an empty one, or no extras at all opens Gayo_Main with no extras.
                    // Every branch finishes this activity.
                    Intent data = getIntent();
                    if ((data != null) && (data.getExtras() != null)) {
                        String pushType = data.getExtras().getString("pushType", "");

                        if (!pushType.isEmpty()) {
                            if (pushType.equalsIgnoreCase("GAYO_NOTICE")) {
                                String action = data.getExtras().getString("action");
                                String noticeUrl = data.getExtras().getString("noticeUrl");

                                Intent mainIntent = new Intent(getApplicationContext(), Gayo_Main.class);
                                mainIntent.putExtra("pushType", pushType);
                                mainIntent.putExtra("action", action);
                                mainIntent.putExtra("noticeUrl", noticeUrl);

                                startActivity(mainIntent);
                                finish();
                            } else if (pushType.equalsIgnoreCase("APARTMENT_NOTICE")) {
                                String action = data.getExtras().getString("action");
                                String announcementId = data.getExtras().getString("announcementId");

                                Intent mainIntent = new Intent(getApplicationContext(), Gayo_Main.class);
                                mainIntent.putExtra("pushType", pushType);
                                mainIntent.putExtra("action", action);
                                mainIntent.putExtra("announcementId", announcementId);

                                startActivity(mainIntent);
                                finish();
                            } else {
                                Intent mainIntent = new Intent(getApplicationContext(), Gayo_Main.class);
                                startActivity(mainIntent);

                                finish();
                            }

                        } else {
                            Intent mainIntent = new Intent(getApplicationContext(), Gayo_Main.class);
                            startActivity(mainIntent);

                            finish();
                        }


                    } else {
                        Intent mainIntent = new Intent(getApplicationContext(), Gayo_Main.class);
                        startActivity(mainIntent);

                        finish();
                    }

                } else {
                    // 에러일때 이 부분이 실행됨
                    try {
                        String errorBody = response.errorBody().string();

                        JSONObject jObjError = new JSONObject(errorBody);
                        Toast.makeText(getApplicationContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 3. Request Permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Result of the phone permission request, which uses code 0. Every entry must be granted.
        // An empty grantResults array leaves granted true, so checkAuthorization runs.
        if (requestCode == 0) {
            boolean granted = true;
            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                checkAuthorization();

            } else {
                // 거부 시 처리
                String[] phone_permission = {};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    phone_permission = Gayo_Permission.PHONE_PERMISSION_HIGH_VERSION;
                } else {
                    phone_permission = Gayo_Permission.PHONE_PERMISSION_LOW_VERSION;
                }

                // The first denied permission for which no rationale should be shown gets the
                // settings dialog, and the method returns there.
                for (String permission : phone_permission) {
                    // After a denial, a false rationale on a permission that is still missing
                    // means the user chose not to be asked again. Only the settings screen can
                    // grant it then.
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    if (!showRequestPermission && ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

                        gayoDialogShowRequestPermission = new Gayo_DialogShowRequestPermission(this, "거부 및 다시 묻지 않음 을 선택하셨습니다.\n설정에서 권한을 허용 으로 변경해주세요.", "확인", "닫기", v -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getApplicationContext().getPackageName()));
                            startActivity(intent);
                            gayoDialogShowRequestPermission.dismiss();
                        }, v -> {
                            gayoDialogShowRequestPermission.dismiss();

                        });
                        gayoDialogShowRequestPermission.show();

                        return;
                    }
                }

                // If each denied permission can still be asked for, the retry dialog appears. Its
                // confirm button requests code 0 again, and its cancel button finishes the
                // activity.
                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogPermission(Gayo_Intro.this, PermissionCancel, PermissionConfirm);
            }
        } else if (requestCode == 1) {
            // Result of the location permission request, which uses code 1, with the same rule
            // that every entry must be granted.
            boolean granted = true;

            for (int g : grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (granted) {
                // Granting location immediately requests the phone permissions with code 0, which
                // chains the two results together.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requestPermissions(Gayo_Permission.PHONE_PERMISSION_HIGH_VERSION, 0);
                    } else {
                        requestPermissions(Gayo_Permission.PHONE_PERMISSION_LOW_VERSION, 0);
                    }
                }
            } else // 거부 한 경우
            {
                // Same permanent-denial check over the location permissions. This settings dialog
                // asks the user to allow location all the time.
                for (String permission : gpsPermission) {
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    if (!showRequestPermission && ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

                        gayoDialogShowRequestPermission = new Gayo_DialogShowRequestPermission(this, "거부 및 다시 묻지 않음 을 선택하셨습니다.\n설정에서 위치 권한을 항상허용 으로 변경해주세요.", "확인", "닫기", v -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getApplicationContext().getPackageName()));
                            startActivity(intent);
                            gayoDialogShowRequestPermission.dismiss();
                        }, v -> {
                            gayoDialogShowRequestPermission.dismiss();

                        });
                        gayoDialogShowRequestPermission.show();

                        return;
                    }
                }

                // The confirm button requests location again with code 1. The close button only
                // dismisses the dialog, which leaves the activity on the intro screen with no
                // further step.
                gayoDialogPermissionCheck = new Gayo_DialogPermissionCheck(this, "확인", "닫기", v -> {
                    gayoDialogPermissionCheck.dismiss();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(gpsPermission, 1);
                    }
                }, v -> {
                    gayoDialogPermissionCheck.dismiss();

                });
                gayoDialogPermissionCheck.show();

            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On the back key, gayo_UserCheck is cancelled if it exists and has not finished. The key
        // then goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (gayo_UserCheck != null) {
                if (gayo_UserCheck.getStatus() != AsyncTask.Status.FINISHED) {
                    gayo_UserCheck.cancel(true);
                }
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code from IntroGpsGuideActivity leads to the location request, because
        // resultCode and data are not checked.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(gpsPermission, 1);
            }
        }
    }
}
