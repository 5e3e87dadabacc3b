/*
 * Runs the SMS phone verification screen, then signs the device in and registers it with the
 * server. The request button checks phone permissions and posts the entered number, which swaps
 * the screen into code-entry mode and starts a three-minute countdown. The confirm button posts
 * the stored number with the typed code. On success it chains authorization, account data,
 * resident list and a device-info update, in that order, each started from the previous callback,
 * before opening the main screen. Each step writes into the shared static Gayo_Pref objects and
 * into the "user_info" preferences, and later steps read what earlier ones saved.
 */
package bralenor.homein.Sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Telephony;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.User.Gayo_User;
import bralenor.homein.User.Gayo_UserCheck;
import bralenor.homein.Util.version.AppOldVersionCheck;

import com.google.firebase.iid.FirebaseInstanceId;
import com.gun0912.tedpermission.PermissionListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Acts as its own listener for both the carrier checkboxes and the buttons, dispatching on the
 * view id in onCheckedChanged and onClick.
 */
public class Gayo_Sms extends Gayo_Activity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private LinearLayout sms_layout                     = null;
    private TextView input_desc                         = null;
    private EditText input_number                       = null;
    /**
     * The four carrier checkboxes behave like one radio group through onCheckedChanged; InputCheck
     * requires one of them to be checked.
     */
    private CheckBox sk                                 = null;
    private CheckBox kt                                 = null;
    private CheckBox lg                                 = null;
    private CheckBox mobile                             = null;
    private Button request                              = null;
    private Button request_retry						= null;
    private Button confirm                              = null;
    private ProgressBar loading                         = null;
    /**
     * Recreated by each SmsTimerStart; SmsTimerStop cancels it but leaves the reference in place.
     */
    private CountDownTimer countDownTimer;

    /**
     * Remaining countdown seconds, shared by the running timer (which decrements it) and
     * SmsTimerStop (which resets it to 180), so a new timer always starts from whatever value this
     * holds.
     */
    private int seconds = 180;

    /**
     * Number the code was sent to; it is captured only on a first send and reused by a retry and
     * by checkAuthorization.
     */
    private String phoneNumber = null;
    /**
     * Last carrier label picked ("SK", "KT", "LG" or "MOBILE"); unchecking a box does not clear
     * it.
     */
    private String telecom = null;

    private Gayo_Dialog gayo_Dialog                     = null;

    private Gayo_SmsParser gayo_SmsParser               = null;
    private Gayo_SmsRequest gayo_SmsRequest             = null;
    private Gayo_SmsConfirm gayo_SmsConfirm             = null;
    private Gayo_UserCheck gayo_UserCheck               = null;

    private SMSBroadCastReceiver smsBroadCastReceiver   = null;

    /**
     * Uses getClass(), so the tag follows the runtime class name.
     */
    private final String TAG = "[NEAR]" + getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any findViewById call, since it chooses which layout supplies the views.
        LayoutDisplay();

        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);

        // Preferences read by the confirm step ("user_phone_number") and by getResidence
        // ("expiration_date").
        mPrefsUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sms_layout = (LinearLayout) findViewById(R.id.sms_layout);
        sms_layout.setOnClickListener(this);

        input_desc = (TextView) findViewById(R.id.input_desc);
        input_number = (EditText) findViewById(R.id.input_number);
        // Prefills the field with the device's own number and puts the cursor at its end so the
        // user can edit it.
        input_number.setText(Gayo_TelephonyManager.getPhoneNumber(this));
        input_number.setSelection(input_number.length());

        // Saves the device number as the user's phone number now; a successful send later
        // overwrites it with the number actually used.
        Gayo_Pref.gayo_new_user.setPhoneNumber(Gayo_TelephonyManager.getPhoneNumber(this));
        Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);

        Gayo_Pref.gayo_new_phone_build_info.setImei(Gayo_TelephonyManager.GetIMEINumber(getApplicationContext()));
        Gayo_Pref.savePhoneBuildInfoPref(getApplicationContext(), Gayo_Pref.gayo_new_phone_build_info);

        // Set after the save just above, so the OS value is persisted only by the next
        // savePhoneBuildInfoPref call, for example the one in onCheckedChanged.
        Gayo_Pref.gayo_new_phone_build_info.setOs(Build.VERSION.RELEASE);

        sk = (CheckBox) findViewById(R.id.sk);
        sk.setOnCheckedChangeListener(this);

        kt = (CheckBox) findViewById(R.id.kt);
        kt.setOnCheckedChangeListener(this);

        lg = (CheckBox) findViewById(R.id.lg);
        lg.setOnCheckedChangeListener(this);

        mobile = (CheckBox) findViewById(R.id.mobile);
        mobile.setOnCheckedChangeListener(this);

        request = (Button) findViewById(R.id.request);
        request.setOnClickListener(this);

        request_retry = (Button) findViewById(R.id.request_retry);
        request_retry.setOnClickListener(this);

        confirm = (Button) findViewById(R.id.confirm);
        confirm.setOnClickListener(this);

        loading = (ProgressBar) findViewById(R.id.loading);

        // Registers for incoming SMS broadcasts for the life of the activity; onDestroy
        // unregisters the same instance.
        smsBroadCastReceiver = new SMSBroadCastReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        registerReceiver(smsBroadCastReceiver, intentFilter);
    }

    /**
     * Picks the layout by exact pixel width: a 480-pixel-wide screen gets sms_480, while any other
     * width, such as 720 or 1080, gets sms.
     */
    private void LayoutDisplay() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;

        if(widthPixels != 480) {
            setContentView(R.layout.sms);
        } else {
            setContentView(R.layout.sms_480);
        }
    }

    /**
     * Shared button handler for the one-button dialogs; it dismisses whichever dialog gayo_Dialog
     * was most recently set to.
     */
    private View.OnClickListener Confirm =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
        }
    };

    /**
     * Validates the first send: an empty number field or no checked carrier shows a dialog and
     * returns false, checking the number first.
     */
    private boolean InputCheck() {
        if(input_number.length() == 0) {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.sms_input_desc_empty), getString(R.string.confirm), Confirm);
            return false;
        }

        if(!sk.isChecked() && !kt.isChecked() && !lg.isChecked() && !mobile.isChecked()) {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.sms_telecom_empty), getString(R.string.confirm), Confirm);
            return false;
        }

        return true;
    }

    /**
     * Validates the code field before confirm; it checks only that the field is not empty.
     */
    private boolean ReceiveInputCheck() {
        if(input_number.length() == 0) {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.sms_receive_input_number_empty), getString(R.string.confirm), Confirm);
            return false;
        }

        return true;
    }

    /**
     * The total length is seconds * 1000, 180000 ms after a reset. Each tick first decrements
     * seconds, so the first tick shows 179 as "(02 : 59)", from min = 179 / 60 = 2 and sec = 179 %
     * 60 = 59.
     */
    private void SmsTimerStart() {
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long milliseconds) {
                seconds--;
                int min = seconds / 60;
                int sec = seconds % 60;
                input_desc.setText(getString(R.string.sms_receive_input_number) + " (" + String.format("%02d : %02d", min, sec) + ")");
            }

            @Override
            public void onFinish() {
                // When the countdown ends the label shows zero time; nothing here blocks a later
                // confirm.
                input_desc.setText(getString(R.string.sms_receive_input_number) + "(00:00)");
            }
        };
        countDownTimer.start();
    }

    /**
     * Resets seconds even when no timer exists, so the next SmsTimerStart always counts a full 180
     * seconds.
     */
    private void SmsTimerStop() {
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        seconds = 180;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one box unchecks the other three. Each of those setChecked(false) calls
        // re-enters this method with isChecked false, which changes nothing but repeats the save
        // below; setChecked on a box that is already unchecked fires no callback.
        switch (buttonView.getId()) {
            case R.id.sk:
                if(isChecked) {
                    kt.setChecked(false);
                    lg.setChecked(false);
                    mobile.setChecked(false);
                    // Assigned after the other boxes are unchecked, so the nested callbacks save
                    // the old label and the outer call saves the new one last.
                    telecom = "SK";
                }
                break;
            case R.id.kt:
                if(isChecked) {
                    sk.setChecked(false);
                    lg.setChecked(false);
                    mobile.setChecked(false);
                    telecom = "KT";
                }
                break;
            case R.id.lg:
                if(isChecked) {
                    sk.setChecked(false);
                    kt.setChecked(false);
                    mobile.setChecked(false);
                    telecom = "LG";
                }
                break;
            case R.id.mobile:
                if(isChecked) {
                    sk.setChecked(false);
                    kt.setChecked(false);
                    lg.setChecked(false);
                    telecom = "MOBILE";
                }
                break;

            default:
                break;
        }

        // Runs for unchecks too, storing the current telecom value (possibly null before any box
        // is checked) into the phone build info.
        Gayo_Pref.gayo_new_phone_build_info.setServiceProvider(telecom);
        Log.e(TAG, "onResponse: [Success-telecom]" + Gayo_Pref.gayo_new_phone_build_info.getServiceProvider());
        Gayo_Pref.savePhoneBuildInfoPref(getApplicationContext(), Gayo_Pref.gayo_new_phone_build_info);

        // Closes the soft keyboard that the number field may have opened.
        KeyboardHelper.hiddenKeyboard(this, input_number);
    }

    /**
     * Hands each received SMS intent to a fresh Gayo_SmsParser; it only checks the action,
     * matching the filter it was registered with.
     */
    private class SMSBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
                gayo_SmsParser = new Gayo_SmsParser();
                gayo_SmsParser.SmsBody(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate or onResume so the activity context is
        // not kept by the system after destruction.
        if (smsBroadCastReceiver != null) {
            unregisterReceiver(smsBroadCastReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the first request and a retry share this path; smsAuthentication tells them
            // apart by request_retry's visibility.
            case R.id.request:
            case R.id.request_retry:
                String [] permissions;
                // Devices on API 30 (Build.VERSION_CODES.R) or newer ask for the high-version
                // permission set, and older ones ask for the low-version set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permissions = Gayo_Permission.PHONE_PERMISSION_HIGH_VERSION;
                } else {
                    permissions = Gayo_Permission.PHONE_PERMISSION_LOW_VERSION;
                }

                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Sending starts only once every requested permission is granted; a denial
                        // does nothing, so the user stays on the screen.
                        smsAuthentication();
                    }
                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                };

                PermissionsHelper.checkPermissions(this, permissionListener,"SMS 인증을 위하여 권한 허용이 필요합니다.", permissions);
                break;

            case R.id.confirm:
                // Sends the number saved by a successful send (from "user_phone_number", not the
                // field) together with the typed code.
                if(ReceiveInputCheck()) {
                    loading.setVisibility(View.VISIBLE);

                    Retrofit retrofit = RetrofitInterface.ConfirmSMSInterface.retrofit;
                    RetrofitInterface.ConfirmSMSInterface retrofitInterface = retrofit.create(RetrofitInterface.ConfirmSMSInterface.class);
                    retrofitInterface.sendPost(new RetrofitInterface.ConfirmSMS(mPrefsUser.GetString("user_phone_number", ""), input_number.getText().toString())).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                            if (response.isSuccessful()) {
                                Log.e(TAG, "onResponse: [Success]");

                                // Stores the SIM identifiers only after the code is accepted,
                                // before the authorization chain starts.
                                Gayo_Pref.gayo_new_user.setIccid(Gayo_TelephonyManager.GetIccid(getApplicationContext()));
                                Gayo_Pref.gayo_new_user.setImsi(Gayo_TelephonyManager.GetIMSI(getApplicationContext()));
                                Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);

                                // Stops the countdown before checkAuthorization, which reuses
                                // phoneNumber from the send step.
                                SmsTimerStop();
                                checkAuthorization();
                            } else {
                                try {
                                    loading.setVisibility(View.GONE);
                                    // A rejected code also stops and resets the countdown, so the
                                    // label keeps its last shown time.
                                    SmsTimerStop();
                                    Toast.makeText(getApplicationContext(), "인증번호가 맞지 않습니다.", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Log.e(TAG, "sin : [Fail]" +t.getMessage());
                            Toast.makeText(getApplicationContext(), "Error !" +t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;

            case R.id.sms_layout:
                KeyboardHelper.hiddenKeyboard(this, input_number);
                break;

            default:
                break;
        }
    }

    private void smsAuthentication(){
        // After a successful send the field holds the code, so a retry resends to the stored number.
        boolean retry = request_retry.getVisibility() == View.VISIBLE;
        // A first send must pass InputCheck, while a retry skips it because the field now holds
        // the code and not a number.
        if (retry || InputCheck()) {
            loading.setVisibility(View.VISIBLE);

            // Resets seconds to 180 before the request so the timer started on success counts a
            // full three minutes.
            SmsTimerStop();

            Retrofit retrofit = RetrofitInterface.SendSMSInterface.retrofit;
            RetrofitInterface.SendSMSInterface retrofitInterface = retrofit.create(RetrofitInterface.SendSMSInterface.class);
            if (!retry) {
                // Captured only on a first send; a retry reuses the number from the earlier
                // successful send.
                phoneNumber = input_number.getText().toString();
            }
            Call<Void> sendSms = retrofitInterface.sendPost(new RetrofitInterface.SendPhonNumber(phoneNumber));
            sendSms.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                    if (response.isSuccessful()) {
                        Log.e(TAG, "onResponse: [Success]");

                        // Clears the field because from here on it is used for the received code.
                        input_number.setText("");
                        input_number.setSelection(input_number.length());

                        input_desc.setText(getString(R.string.sms_receive_input_number));
                        // Switches to code-entry mode: request hides while retry and confirm show;
                        // the visible retry button is what marks later sends as retries.
                        request.setVisibility(View.GONE);
                        request_retry.setVisibility(View.VISIBLE);
                        confirm.setVisibility(View.VISIBLE);
                        sk.setEnabled(false);
                        kt.setEnabled(false);
                        lg.setEnabled(false);

                        loading.setVisibility(View.GONE);
                        SmsTimerStart();

                        // The confirm step reads this key, so it must be written before a code can
                        // be checked.
                        mPrefsUser.PutString("user_phone_number", phoneNumber);

                        Gayo_Pref.gayo_new_user.setPhoneNumber(phoneNumber);
                        Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);

                    } else {
                        try {
                            // Error bodies are parsed as JSON with a "message" field; if reading
                            // or parsing throws, the exception text is shown instead.
                            String errorBody = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorBody);
                            Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.e(TAG, "onFailure: [Fail]" +t.getMessage());
                    Toast.makeText(getApplicationContext(), "Error !" +t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Step one of the sign-in chain: posts the verified number and the device IMSI and receives an
     * authorization value.
     */
    private void checkAuthorization(){
        Retrofit retrofit = RetrofitInterface.CheckAuthorizationInterface.retrofit;
        RetrofitInterface.CheckAuthorizationInterface retrofitInterface = retrofit.create(RetrofitInterface.CheckAuthorizationInterface.class);
        retrofitInterface.sendPost(new RetrofitInterface.CheckLogin(phoneNumber, Gayo_TelephonyManager.GetIMSI(getApplicationContext()))).enqueue(new Callback<RetrofitInterface.CheckAuthorization>() {
            @Override
            public void onResponse(Call<RetrofitInterface.CheckAuthorization> call, retrofit2.Response<RetrofitInterface.CheckAuthorization> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, "sin : [Success]");
                    RetrofitInterface.CheckAuthorization checkAuthorization = new RetrofitInterface.CheckAuthorization("");
                    // The placeholder created above is replaced by the response body, whose
                    // authorization is saved before getUserData runs.
                    checkAuthorization = response.body();
                    Gayo_Pref.gayo_new_user.setAuthorization(checkAuthorization.getAuthorization());
                    Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);

                    loading.setVisibility(View.GONE);

                    // getUserData reads the authorization back through loadUserPref, so the save
                    // just above must happen first.
                    getUserData();
                } else {
                    try {
                        Log.e(TAG, "sin : [Fail] checkAuthorization" + response.errorBody().string());

                        // Any non-success answer opens Gayo_User and closes this screen instead of
                        // continuing the chain.
                        Intent intent = new Intent(getApplicationContext(), Gayo_User.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.CheckAuthorization> call, Throwable t) {
                Log.e(TAG, "sin : [Fail]" +t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" +t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Step two: fetches the account with the saved authorization and overwrites the in-memory user
     * with the server's name, SIM ids, number, account id, birth, email and sex.
     */
    private void getUserData() {
        Retrofit retrofit = RetrofitInterface.GetUserDataInterface.retrofit;
        RetrofitInterface.GetUserDataInterface retrofitInterface = retrofit.create(RetrofitInterface.GetUserDataInterface.class);
        retrofitInterface.sendGet(new RetrofitInterface.CheckAuthorization(Gayo_Pref.loadUserPref(getApplicationContext()).getAuthorization()).getAuthorization()).enqueue(new Callback<RetrofitInterface.MyAccount>() {
            @Override
            public void onResponse(Call<RetrofitInterface.MyAccount> call, retrofit2.Response<RetrofitInterface.MyAccount> response) {
                if (response.isSuccessful()) {
                    RetrofitInterface.MyAccount myAccount = response.body();

                    Gayo_Pref.gayo_new_user.setName(myAccount.getName());
                    Gayo_Pref.gayo_new_user.setIccid(myAccount.getIccId());
                    Gayo_Pref.gayo_new_user.setImsi(myAccount.getImsi());
                    Gayo_Pref.gayo_new_user.setPhoneNumber(myAccount.getPhoneNumber());
                    Gayo_Pref.gayo_new_user.setAccountId(myAccount.getAccountId());
                    Gayo_Pref.gayo_new_user.setBirth(myAccount.getBirth());
                    Gayo_Pref.gayo_new_user.setEmail(myAccount.getEmail());
                    Gayo_Pref.gayo_new_user.setSex(myAccount.getSex());

                    Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);

                    Log.e(TAG, "onResponse: [Success]" + myAccount.toString());

                    // Continues the chain only after the account data is saved.
                    getResidence();

                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.MyAccount> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" +t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" +t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Step three: fetches the resident list with the authorization held in the in-memory user,
     * saves it into the building info, then starts the device update.
     */
    public void getResidence() {
        Retrofit retrofit = RetrofitInterface.GetResidentInterface.retrofit;
        RetrofitInterface.GetResidentInterface retrofitInterface = retrofit.create(RetrofitInterface.GetResidentInterface.class);
        retrofitInterface.sendGet(Gayo_Pref.gayo_new_user.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.Resident>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.Resident>> call, retrofit2.Response<List<RetrofitInterface.Resident>> response) {
                if (response.isSuccessful()) {
                    Gayo_Pref.gayo_new_building_info.setResidentList(response.body());
                    Log.e(TAG, "onResponse: [Success]" + Gayo_Pref.gayo_new_building_info.getResidentList().toString());
                    Gayo_Pref.saveUserBuildingPref(getApplicationContext(), Gayo_Pref.gayo_new_building_info);

                    sendUpdateAccountDetails();
                }  else {
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Store the current time once if none is saved yet
                if (mPrefsUser.GetString("expiration_date", "").isEmpty()) {
                    long now = System.currentTimeMillis();
                    Date date = new Date(now);
                    SimpleDateFormat sdfNow = new SimpleDateFormat("HH:mm:ss");
                    String time = sdfNow.format(date);
                    mPrefsUser.PutString("expiration_date", time);
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.Resident>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" +t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" +t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Final step: patches the server with the IMEI saved in onCreate, the messaging token,
     * platform "ANDROID", OS release, model, app version and the chosen carrier label.
     */
    private void sendUpdateAccountDetails() {
        RetrofitInterface.SendPhonebuildInfoInterface retrofitInterface = RetrofitInterface.SendPhonebuildInfoInterface.retrofit.create(RetrofitInterface.SendPhonebuildInfoInterface.class);
        final RetrofitInterface.PhoneBuildInfo phoneBuildInfo =
                new RetrofitInterface.PhoneBuildInfo(
                        Gayo_Pref.gayo_new_phone_build_info.getImei(),
                        FirebaseInstanceId.getInstance().getToken(),
                        "ANDROID",
                        Build.VERSION.RELEASE,
                        Build.MODEL,
                        AppOldVersionCheck.getAppVersion(getApplicationContext()),
                        telecom);
        retrofitInterface.sendPatch(Gayo_Pref.gayo_new_user.getAuthorization(), phoneBuildInfo).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, "onResponse: [Success]");

                    // On success the same values are written into the saved phone build info, with
                    // the IMEI and app version read again from Gayo_TelephonyManager rather than
                    // copied from the request.
                    Gayo_Pref.gayo_new_phone_build_info.setToken(phoneBuildInfo.getToken());
                    Gayo_Pref.gayo_new_phone_build_info.setImei(Gayo_TelephonyManager.GetIMEINumber(getApplicationContext()));
                    Gayo_Pref.gayo_new_phone_build_info.setOs(Build.VERSION.RELEASE);
                    Gayo_Pref.gayo_new_phone_build_info.setOsVersion(phoneBuildInfo.getOsVersion());
                    Gayo_Pref.gayo_new_phone_build_info.setPhoneModel(Build.MODEL);
                    Gayo_Pref.gayo_new_phone_build_info.setApplicationVersion(Gayo_TelephonyManager.GetVersionName(getApplicationContext()));
                    Gayo_Pref.gayo_new_phone_build_info.setServiceProvider(telecom);

                    Log.e(TAG, "onResponse: [Success-telecom]" + Gayo_Pref.gayo_new_phone_build_info.getServiceProvider());

                    Gayo_Pref.savePhoneBuildInfoPref(getApplicationContext(), Gayo_Pref.gayo_new_phone_build_info);

                    // Opens the main screen and finishes this one, ending the verification flow.
                    Intent intent = new Intent(getApplicationContext(), Gayo_Main.class);
                    startActivity(intent);
                    finish();
                } else {
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" +t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" +t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On a back key release, cancels, with interruption, any of the three tasks that exists
        // and has not finished, then lets the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(gayo_SmsRequest != null) {
                if(gayo_SmsRequest.getStatus() != AsyncTask.Status.FINISHED) {
                    gayo_SmsRequest.cancel(true);
                }
            }
            if(gayo_SmsConfirm != null) {
                if(gayo_SmsConfirm.getStatus() != AsyncTask.Status.FINISHED) {
                    gayo_SmsConfirm.cancel(true);
                }
            }
            if(gayo_UserCheck != null) {
                if(gayo_UserCheck.getStatus() != AsyncTask.Status.FINISHED) {
                    gayo_UserCheck.cancel(true);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers a receiver only when the field is null; the one created in onCreate keeps this
        // branch from running on the first resume.
        if (smsBroadCastReceiver == null) {
            smsBroadCastReceiver = new SMSBroadCastReceiver();

            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
            registerReceiver(smsBroadCastReceiver, intentFilter);
        }
    }
}
