/*
 * Runs at process start to set up app-wide services and picks which background Bluetooth
 * door-opening mode to run for the selected residence. onCreate loads the stored login and
 * building data, starts the Kakao SDK, creates the notification channel, then calls runBluetooth,
 * which chooses between beacon advertising, BeaconModeHelper monitoring and NormalBleModeHelper
 * scanning. Methods share state through the static Gayo_Pref fields and the "user_info" shared
 * preferences; httpUseFeeInfo writes is_service_available and user_fee_info, which
 * updateBeaconNoti later reads to decide on an expiration notice. Every foreground notification is
 * posted under Gayo_Preferences.GLOBAL_NOTIFY, so each update replaces the previous one. Screens
 * register listeners here to hear about refreshed user info and payment results.
 */
package bralenor.homein.Login;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Bluetooth.BLELogblebeacon;
import bralenor.homein.Bluetooth.BLEbeaconservice;
import bralenor.homein.Bluetooth.NormalBleModeHelper;
import bralenor.homein.Gayo_ElevatorCallAlarmReceiver;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel.Gayo_New_Building_info;
import bralenor.homein.Gayo_ServiceReceiver;
import bralenor.homein.Intro.Gayo_Intro;
import bralenor.homein.Model.UserFeeInfo;
import bralenor.homein.Util.NFC.NFCService;
import bralenor.homein.R;
import bralenor.homein.service.Recognition;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kakao.auth.ApprovalType;
import com.kakao.auth.AuthType;
import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.ISessionConfig;
import com.kakao.auth.KakaoAdapter;
import com.kakao.auth.KakaoSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.altbeacon.beacon.BeaconConsumer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the AltBeacon BeaconConsumer, so binding the beacon helper ends in
 * onBeaconServiceConnect on this object.
 */
public class GlobalApplication extends MultiDexApplication implements BeaconConsumer {

    private static final String TAG="GlobalApplication";

    /**
     * Created only on Lollipop and later, so it stays null on older devices; public methods such
     * as isSupportBeaconMode and unbindBeaconManager check for null, but
     * toggleBeaconModeMonitoring and openCarGate expect it to exist.
     */
    private BeaconModeHelper beaconModeHelper;
    /**
     * Assigned only in bindNormalBleService, the pre-Lollipop path of runBluetooth.
     */
    private NormalBleModeHelper normalBleModeHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "GlobalApplication onCreate");

        // Must run first: runBluetooth, httpGetBleModuleList and setNFCCardInfo all read the
        // static user and building data that this loads.
        Gayo_Pref.initPref(GlobalApplication.this);

        // The adapter hands the SDK its session settings and this application context.
        KakaoSDK.init(new KakaoSDKAdapter(this));

        // The channel id is the app_name string, and every NotificationCompat.Builder below uses
        // the same id, so the channel must exist before runBluetooth builds a foreground
        // notification.
        createNotificationChannel();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Registering this object as consumer before any bind lets onBeaconServiceConnect
            // start region monitoring once the beacon service connects.
            beaconModeHelper = BeaconModeHelper.getInstance(GlobalApplication.this);
            beaconModeHelper.setBeaconConsumer(GlobalApplication.this);
        }

        // Asynchronous; the module list reaches beaconModeHelper when the response arrives,
        // independently of the binding done in runBluetooth.
        httpGetBleModuleList();

        runBluetooth();

        setNFCCardInfo();

        // Only API 20 and below get the Play services security provider update.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            setAndroidOsKitkatSSL();
        }

    }

    private void setAndroidOsKitkatSSL() {
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            // A repairable Play services problem is shown to the user as a system notification; an
            // unavailable Play services is ignored and startup continues.
            GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException e) {
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files as soon as the base context exists, before onCreate
        // touches any class that may live in them.
        MultiDex.install(this);
    }

    @Override
    public void onBeaconServiceConnect() {
        // Called back by AltBeacon after bind(); starts monitoring only when the helper exists.
        if(beaconModeHelper != null  && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            beaconModeHelper.startMonitoringBeaconsInRegion();
        }
    }

    private void createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Low importance with no badge, so the persistent door-mode notification stays quiet.
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(false);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Has two paths: when a consumer is already bound it restarts monitoring with the new resident
     * list; otherwise it configures the helper fully and binds it, and monitoring then begins in
     * onBeaconServiceConnect.
     */
    private void bindBeaconService(List<RetrofitInterface.Resident> residentList) {

        if (beaconModeHelper.isAnyConsumerBound()) {

            // Monitoring is stopped before the list is swapped, and restarted only if the stop
            // actually took effect.
            beaconModeHelper.stopMonitoringBeaconsInRegion();

            if (!beaconModeHelper.isMonitoringBeaconsInRegion()) {
                // Converts the Resident list into the helper's ResidenceInfo type by a Gson round
                // trip, so fields carry over by matching JSON names.
                beaconModeHelper.setResidentList(new Gson().fromJson(new Gson().toJson(residentList), new TypeToken<List<bralenor.homein.restApi.retrofit.RetrofitInterface.ResidenceInfo>>(){}.getType()));
                beaconModeHelper.startMonitoringBeaconsInRegion();
                updateBeaconNoti();
            }
        } else {

            Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
            // The threshold is the saved beacon RSSI minus a user offset, for example "-80" and 5
            // give -85; with nothing saved it is -100 minus 0, which is -100.
            int criteriaRssi = Integer.parseInt(prefs.GetString("user_beacon_rssi", "-100")) - prefs.GetInteger("bluetooth_rssi", 0);

            // The foreground notification starts in the monitoring-on, gate-idle state.
            beaconModeHelper.setForegroundNotification(getBeaconModeNotification(true, false), Gayo_Preferences.GLOBAL_NOTIFY);
            beaconModeHelper.setResidentList(new Gson().fromJson(new Gson().toJson(residentList), new TypeToken<List<bralenor.homein.restApi.retrofit.RetrofitInterface.ResidenceInfo>>(){}.getType()));
            beaconModeHelper.setCriteriaRssi(criteriaRssi);
            // The listener is set before bind() so no door event from the new service is missed.
            beaconModeHelper.setListener(new BeaconModeHelper.BeaconModeHelperListener() {

                @Override
                public void onOpenDoor(String ble_module_id, String homein_uuid) {
                    // Sends the module id and building code to the server as an entry log.
                    httpEnteranceLog(ble_module_id, homein_uuid);
                }

                @Override
                public void onOpenDoor(String message) {
                    // Text messages are written to the log through an AsyncTask-style
                    // BLELogblebeacon.
                    new BLELogblebeacon(getApplicationContext(), message).execute();
                }

                // 엘리베이터 / 도어락 모듈은 이 버전에서 기록하지 않음
                @Override
                public void onOpenDoor(String address, String code, String buildingCode, boolean isElvModule) {
                }

                @Override
                public void onOpenDoor(String doorName, String error, String buildingCode, int isBt) {
                }
            });

            beaconModeHelper.bind();
            // Records that the beacon foreground service was started.
            prefs.PutBoolean("beacon_foreground_enable", true);
        }
    }

    /**
     * Pre-Lollipop fallback: same foreground-notification id as beacon mode, with log messages
     * from the helper written through BLELogblebeacon.
     */
    private void bindNormalBleService() {

        normalBleModeHelper = NormalBleModeHelper.getInstance(getApplicationContext());
        normalBleModeHelper.setForegroundNotification(getNormalBleModeNotification(true), Gayo_Preferences.GLOBAL_NOTIFY);
        normalBleModeHelper.setListener(message -> new BLELogblebeacon(getApplicationContext(), message).execute());
        normalBleModeHelper.bind();
    }

    /**
     * Uses the resident chosen by take_build_select. Exits early when building data, the list, the
     * index, the entry or its gate type is missing, then chooses advertising, beacon monitoring or
     * normal BLE.
     */
    public void runBluetooth() {

        Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");

        // Defaults to index 0 if the preference read throws.
        int take_build_select = 0;
        try {
            take_build_select = prefs.GetInteger("take_build_select", 0);
        } catch (Exception e) {

        }

        if(Gayo_Pref.gayo_new_building_info == null)
            return;
        List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();

        // Rejects an out-of-range selection: with 2 residents and take_build_select 2, size minus
        // 1 is 1, which is below 2, so nothing starts.
        if (residentList == null || (residentList.size() - 1) < take_build_select) return;

        RetrofitInterface.Resident resident = residentList.get(take_build_select);

        if (resident == null) return;
        String gateType = resident.getGateType();

        if (gateType == null) return;

        // Gate types "4" and "5" on API 24 or 25 only run the advertising service and return,
        // skipping both monitoring modes.
        if ((gateType.equals("4") || gateType.equals("5"))
                && (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25)) {
            startService(new Intent(getApplicationContext(), BLEbeaconservice.class));
            BLEbeaconservice sv = new BLEbeaconservice();
            sv.init(getApplicationContext());
            // Advertising begins 500 ms later on the main looper, after startService has been
            // issued, through a locally created instance initialised with the application context.
            new Handler(Looper.getMainLooper()).postDelayed(() -> sv.startAdvertise(), 500);
            return;
        }

        boolean isBindBeaconService = false;

        // Monitoring is wanted only if at least one resident has an empty applicationId;
        // updateBeaconNoti applies the same test before posting.
        for (RetrofitInterface.Resident r : residentList) {
            if (r.getApplicationId().equals("")) {
                isBindBeaconService = true;
                break;
            }
        }

        if (!isBindBeaconService) return;

        // The beacon helper exists only on Lollipop and later, so older devices use normal BLE
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bindBeaconService(residentList);
        } else {
            bindNormalBleService();
        }
    }

    /**
     * Builds the custom five-button foreground notification; the two flags set the auto-open label
     * and icon alpha and the gate-button state.
     */
    private Notification getBeaconModeNotification(boolean isBeaconMonitoring, boolean isGateOpening) {

        // Each button has its own request code and action on Gayo_ServiceReceiver, and
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent on each rebuild.
        PendingIntent btn1 = PendingIntent.getBroadcast(this, 10, new Intent(this, Gayo_ServiceReceiver.class).setAction("kr.co.bralenor.action.auto.beacon"), PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent btn2 = PendingIntent.getBroadcast(this, 11, new Intent(this, Gayo_ServiceReceiver.class).setAction("kr.co.bralenor.action.open.beacon"), PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent btn3 = PendingIntent.getBroadcast(this, 12, new Intent(this, Gayo_ServiceReceiver.class).setAction("kr.co.bralenor.action.locate"), PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent btn4 = PendingIntent.getBroadcast(this, 13, new Intent(this, Gayo_ServiceReceiver.class).setAction("kr.co.bralenor.action.systemcheck"), PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent btn5 = PendingIntent.getBroadcast(this, 14, new Intent(this, Gayo_ServiceReceiver.class).setAction("kr.co.bralenor.action.elevatorcall"), PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews customView = new RemoteViews(getPackageName(), R.layout.custom_notification);
        customView.setOnClickPendingIntent(R.id.noti1, btn1);
        // While the gate is opening, the gate button gets no click action, so it cannot be pressed
        // again.
        customView.setOnClickPendingIntent(R.id.noti2, isGateOpening ? null : btn2);
        customView.setOnClickPendingIntent(R.id.noti3, btn3);
        customView.setOnClickPendingIntent(R.id.noti4, btn4);
        customView.setOnClickPendingIntent(R.id.noti5, btn5);

        Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        int userBuildingSel = prefs.GetInteger("take_build_select", 0);
        // Button visibility changes only when building data, a non-empty list and an elv value for
        // the selected index all exist; otherwise the layout defaults stay.
        if (Gayo_Pref.gayo_new_building_info != null &&
                Gayo_Pref.gayo_new_building_info.residentList != null &&
                Gayo_Pref.gayo_new_building_info.residentList.size() > 0 &&
                Gayo_Pref.gayo_new_building_info.residentList.get(userBuildingSel).getElv() != null) {

            String elv = Gayo_Pref.gayo_new_building_info.residentList.get(userBuildingSel).getElv();
            // An elv value of "X", in any case, shows the noti3 button and hides elevator call;
            // any other value shows elevator call in its place.
            if (!elv.equalsIgnoreCase("X")) {
                customView.setViewVisibility(R.id.noti3, View.GONE);
                customView.setViewVisibility(R.id.noti5, View.VISIBLE);
            } else {
                customView.setViewVisibility(R.id.noti3, View.VISIBLE);
                customView.setViewVisibility(R.id.noti5, View.GONE);
            }
        }
        customView.setInt(R.id.img3, "setImageAlpha", isBeaconMonitoring ? 255 : 128);
        customView.setTextViewText(R.id.tv_onoff, isBeaconMonitoring ? "자동 문열림 ON" : "자동 문열림 OFF");

        customView.setInt(R.id.img2, "setImageAlpha", isGateOpening ? 128 : 255);
        customView.setTextViewText(R.id.textViewOpenCarGate, isGateOpening ? "게이트 여는 중" : "주차 게이트 열기");

        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, getString(R.string.app_name));
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.mipmap.bralenor_icon);
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX);
        builder.setNumber(0);
        // Auto-cancel lets a tap dismiss the posted copy.
        builder.setAutoCancel(true);
        builder.setCustomContentView(customView);

        return builder.build();
    }

    /**
     * Tapping opens Gayo_Intro; the fixed text warns that use will be limited after a period
     * without network.
     */
    private Notification getServiceCertifiedNotification() {

        RemoteViews customView = new RemoteViews(getPackageName(), R.layout.custom_certified_notification);
        customView.setTextViewText(R.id.textViewExplain, "3일간 네트워크가 되지 않아 입주민 확인이 불분명하여\n1일 후 사용이 제한됩니다. LTE 나 Wi-Fi를 연결해주세요.");

        Intent intent = new Intent(getApplicationContext(), Gayo_Intro.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, getString(R.string.app_name));
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.mipmap.bralenor_icon);
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX);
        builder.setNumber(0);
        builder.setCustomContentView(customView);

        return builder.build();
    }

    /**
     * Posted under its own EXPIRATION_NOTIFY id so it sits beside the door-mode notification and
     * does not replace it.
     */
    public void showExpirationNotification() {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.notify(Gayo_Preferences.EXPIRATION_NOTIFY, getServiceExpirationNotification());
    }

    /**
     * Same shape as the certified notice but with the expiration layout; tapping opens Gayo_Intro.
     */
    private Notification getServiceExpirationNotification() {

        RemoteViews customView = new RemoteViews(getPackageName(), R.layout.custom_expiration_notification);

        Intent intent = new Intent(getApplicationContext(), Gayo_Intro.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, getString(R.string.app_name));
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setSmallIcon(R.mipmap.bralenor_icon);
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX);
        builder.setNumber(0);
        builder.setCustomContentView(customView);

        return builder.build();
    }

    /**
     * Normal-BLE counterpart of the beacon notification, with four buttons and no elevator or gate
     * state.
     */
    private Notification getNormalBleModeNotification(boolean isBeaconMonitoring) {

        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, getString(R.string.app_name));
        builder.setSmallIcon(R.mipmap.bralenor_icon);
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX);
        builder.setNumber(0);

        // From API 24 a custom view with buttons is used; older versions get only a title and a
        // fixed text line.
        if (Build.VERSION.SDK_INT >= 24) {

            // The first two buttons broadcast by action alone, while locate and system check
            // target Gayo_ServiceReceiver directly; request codes 10 to 13 match those of the
            // beacon notification.
            PendingIntent btn1 = PendingIntent.getBroadcast(this, 10, new Intent("kr.co.bralenor.action.auto.normal_ble"), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent btn2 = PendingIntent.getBroadcast(this, 11, new Intent("kr.co.bralenor.action.open.normal_ble"), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent btn3 = PendingIntent.getBroadcast(this, 12, new Intent(this, Gayo_ServiceReceiver.class).setAction("kr.co.bralenor.action.locate"), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent btn4 = PendingIntent.getBroadcast(this, 13, new Intent(this, Gayo_ServiceReceiver.class).setAction("kr.co.bralenor.action.systemcheck"), PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews customView = new RemoteViews(getPackageName(), R.layout.custom_notification);
            customView.setOnClickPendingIntent(R.id.noti1, btn1);
            customView.setOnClickPendingIntent(R.id.noti2, btn2);
            customView.setOnClickPendingIntent(R.id.noti3, btn3);
            customView.setOnClickPendingIntent(R.id.noti4, btn4);
            customView.setTextViewText(R.id.tv_onoff, isBeaconMonitoring ? "자동 문열림 ON" : "자동 문열림 OFF");

            builder.setCustomContentView(customView);
        } else {

            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText("자동 문 열림 기능 동작 중");
        }

        return builder.build();
    }

    /**
     * Needs beaconModeHelper, so callers must be on the beacon-mode path. Monitoring resumes only
     * while the default Bluetooth adapter is on, but stopping is unconditional.
     */
    public void toggleBeaconModeMonitoring(boolean isBeaconMonitoring) {

        if (isBeaconMonitoring) {

            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                beaconModeHelper.startMonitoringBeaconsInRegion();
            }
        } else {
            beaconModeHelper.stopMonitoringBeaconsInRegion();
        }
        // Reposts the notification so the ON/OFF label matches the new monitoring state.
        updateBeaconNoti();
    }

    /**
     * Reposts the beacon notification with the helper's live monitoring and gate states, then
     * checks whether to add the expiration notice.
     */
    public void updateBeaconNoti() {

        if (Gayo_Pref.gayo_new_building_info == null)
            return;
        Gayo_New_Building_info gayo_new_building_info = Gayo_Pref.gayo_new_building_info;
        if (gayo_new_building_info == null)
            return;
        if (gayo_new_building_info.getResidentList() == null)
            return;
        List<RetrofitInterface.Resident> residentList = gayo_new_building_info.getResidentList();
        if (residentList == null)
            return;
        if (residentList.size() < 1)
            return;
        // Same empty-applicationId test as runBluetooth, so no notification is posted for users
        // who never entered beacon mode.
        boolean any = false;
        for (RetrofitInterface.Resident resident : residentList) {
            if (resident.getApplicationId().equals("")) {
                any = true;
                break;
            }
        }

        if (!any) return;

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.notify(Gayo_Preferences.GLOBAL_NOTIFY, getBeaconModeNotification(beaconModeHelper.isMonitoringBeaconsInRegion(), beaconModeHelper.isOpenCarGateMode()));

        Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        boolean isServiceAvailable = prefs.GetBoolean("is_service_available", false);
        String userFeeInfoStr = prefs.GetString("user_fee_info", "");

        // The expiration notice appears only when httpUseFeeInfo has marked service unavailable
        // and stored a fee record whose fee type is "1".
        if (!isServiceAvailable && !userFeeInfoStr.isEmpty()) {
            UserFeeInfo feeInfo = new UserFeeInfo(userFeeInfoStr);
            if (feeInfo.getFeeType().equalsIgnoreCase("1")) {

                showExpirationNotification();
            }

        }
    }

    /**
     * Gives immediate feedback, a 100 ms vibration plus a sound, before asking the helper to open
     * the gate.
     */
    public void openCarGate() {

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            vibrator.vibrate(100);

        // One stream is enough for this single sound; SoundPool loads asynchronously, so playback
        // is started from the load-complete callback.
        SoundPool sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        int soundId = sp.load(GlobalApplication.this, R.raw.sound_car_gate, 0);
        sp.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // Full left and right volume, no loop, normal rate.
            sp.play(soundId, 1, 1, 0, 0, 1);
        });

        beaconModeHelper.openCarGate();
    }

    public void updateNormalBleNoti(boolean isBeaconMonitoring) {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.notify(Gayo_Preferences.GLOBAL_NOTIFY, getNormalBleModeNotification(isBeaconMonitoring));
    }

    /**
     * Fire-and-forget POST of a door entry; the response and errors are ignored.
     */
    private void httpEnteranceLog(String ble_module_id, String homein_uuid) {

        // Without a logged-in user and authorization token, no log is sent.
        if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null)
            return;

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("gateBeaconId", ble_module_id);
            jsonObject.put("buildingCode", homein_uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new VolleyRequestHelper.Builder(GlobalApplication.this, Gayo_Url.URL_LOG_ONLYBEACON_NEW)
                .method(Request.Method.POST)
                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                .body(jsonObject.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFailure(VolleyError error) {

                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .build()
                .request();
    }

    /**
     * Fetches the gate module list and caches it under ble_module_list; also called after each fee
     * response from httpUseFeeInfo.
     */
    public void httpGetBleModuleList() {

        if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null)
            return;

        new VolleyRequestHelper.Builder(GlobalApplication.this, "https://api.doorapp.example/GetGates")
                .method(Request.Method.GET)
                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {

                        try {

                            JSONArray jsonArray = new JSONArray(response);
                            // An empty array leaves the previously cached list and the helper's
                            // module set as they were.
                            if (jsonArray.length() > 0) {

                                Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
                                prefs.PutString("ble_module_list", jsonArray.toString());

                                if (beaconModeHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // Pushed to the helper only where it exists, on Lollipop and
                                    // later.
                                    beaconModeHelper.setBleModuleSet(jsonArray);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {

                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .build()
                .request();
    }

    /**
     * Loads the saved NFC card array into NFCService; when nothing is stored or the text is not a
     * JSON array, parsing fails, the exception is printed and setCMDCARD is not called.
     */
    private void setNFCCardInfo() {

        Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        try {

            JSONArray JSONCard = new JSONArray(prefs.GetString("nfc_card_data", ""));
            NFCService.setCMDCARD(JSONCard);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the selected residence's fee status, stores the result in user_info and
     * refreshes the notifications and listeners.
     */
    public void httpUseFeeInfo() {

        if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null)
            return;

        if (Gayo_Pref.gayo_new_building_info == null)
            return;

        List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();
        // With no residences the module set and stored fee info are both cleared, so nothing stale
        // stays active.
        if (residentList == null || residentList.size() < 1) {

            if (beaconModeHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                beaconModeHelper.setBleModuleSet(new JSONArray());
            }
            Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
            prefs.PutString("user_fee_info", "");
            return;
        }

        // Uses the in-memory selection from Gayo_Pref, not the take_build_select preference read
        // by runBluetooth.
        int userBuildingSel = Gayo_Pref.gayo_user_building_sel;

        JSONObject jsonObject = new JSONObject();

        String buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(userBuildingSel).getBuildingCode();
        String dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(userBuildingSel).getDong();
        String ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(userBuildingSel).getHo();

        // The "관리자" dong is sent as dong 9999, ho 9999.
        if (dong.equalsIgnoreCase("관리자")) {
            dong = "9999";
            ho = "9999";
        }

        // Blank building code, dong or ho skips the request.
        if (buil_code.isEmpty() || dong.isEmpty() || ho.isEmpty()) {
            return;
        }

        try {
            jsonObject.put("buil_code", buil_code);
            // The server receives dong and ho as numbers, for example "1203" becomes 1203.
            jsonObject.put("buil_dong", Integer.valueOf(dong));
            jsonObject.put("buil_ho", Integer.valueOf(ho));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new VolleyRequestHelper.Builder(GlobalApplication.this, "https://api.doorapp.example/UseFeeInfo")
                .method(Request.Method.POST)
                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                .body(jsonObject.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {

                        Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");

                        // An empty response means no fee record: only the 관리자 or 9999 dong is
                        // allowed service, and stored fee info is cleared.
                        if (response.isEmpty()) {

                            String dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(userBuildingSel).getDong();
                            if (dong.equalsIgnoreCase("관리자") || dong.equalsIgnoreCase("9999")) {//관리자의 경우 결제를 하지 않아도 사용할 수 있도록 처리함
                                prefs.PutBoolean("is_service_available", true);
                            } else {
                                prefs.PutBoolean("is_service_available", false);
                            }
                            prefs.PutString("user_fee_info", "");
                        } else {

                            try {
                                JSONObject userFeeInfoObj = new JSONObject(response);
                                UserFeeInfo userFeeInfo = new UserFeeInfo(userFeeInfoObj);
                                prefs.PutString("user_fee_info", userFeeInfoObj.toString());

                                // A fee result of "X" marks service unavailable; any other result
                                // allows it. Either way the notification is refreshed, which may
                                // add the expiration notice.
                                if (userFeeInfo.getFeeResult().equalsIgnoreCase("X")) {
                                    prefs.PutBoolean("is_service_available", false);

                                    if (beaconModeHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        updateBeaconNoti();
                                    }
                                } else {
                                    prefs.PutBoolean("is_service_available", true);

                                    if (beaconModeHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        updateBeaconNoti();
                                    }
                                }
                            } catch (JSONException e) {
                                // If the response is not JSON, neither the fee record nor the
                                // availability flag is updated.
                                e.printStackTrace();
                            }
                        }

                        // Runs after the preferences are written, so the listener reads the new
                        // state.
                        if (initMainUserInfoListener != null) {
                            initMainUserInfoListener.onSetUserInfoListener();
                        }

                        // Every successful fee check also refreshes the gate module list.
                        httpGetBleModuleList();

                        // The expiration counter is reset to zero after any successful response.
                        prefs.PutInteger("check_expiration_count", 0);
                    }

                    @Override
                    public void onFailure(VolleyError error) {

                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .build()
                .request();
    }

    /**
     * Schedules Gayo_ElevatorCallAlarmReceiver to fire now and then once a day, waking the device
     * if needed.
     */
    public void setElevatorCallServiceAlarm() {

        Intent intent = new Intent(getApplicationContext(), Gayo_ElevatorCallAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public void cancelElevatorCallServiceAlarm() {

        Intent intent = new Intent(getApplicationContext(), Gayo_ElevatorCallAlarmReceiver.class);
        // Built with the same receiver and request code 0 as the alarm, so AlarmManager.cancel
        // matches the scheduled alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Also cancels the PendingIntent itself, so a stale copy cannot fire later.
        pendingIntent.cancel();
    }

    /**
     * Provides the session and application settings that KakaoSDK.init reads in onCreate.
     */
    private class KakaoSDKAdapter extends KakaoAdapter {

        private Context applicationContext;

        KakaoSDKAdapter(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        @Override
        public ISessionConfig getSessionConfig() {

            // All login types, no web-view timer, not in secure mode, individual approval, and
            // form data is saved.
            return new ISessionConfig() {

                @Override
                public AuthType[] getAuthTypes() {
                    return new AuthType[]{AuthType.KAKAO_LOGIN_ALL};
                }

                @Override
                public boolean isUsingWebviewTimer() {
                    return false;
                }

                @Override
                public boolean isSecureMode() {
                    return false;
                }

                @Override
                public ApprovalType getApprovalType() {
                    return ApprovalType.INDIVIDUAL;
                }

                @Override
                public boolean isSaveFormData() {
                    return true;
                }
            };
        }

        @Override
        public IApplicationConfig getApplicationConfig() {
            // Gives the SDK the context this adapter was built with.
            return () -> applicationContext;
        }
    }

    /**
     * False below Lollipop, where no beacon helper exists.
     */
    public boolean isSupportBeaconMode() {

        if (beaconModeHelper != null) {
            return beaconModeHelper.isSupportBeaconMode();
        } else {
            return false;
        }
    }

    /**
     * No-op below Lollipop; binding leads to onBeaconServiceConnect, which resumes monitoring.
     */
    public void bindBeaconManager() {
        if (beaconModeHelper != null)
            beaconModeHelper.bind();
    }

    public void unbindBeaconManager() {
        if (beaconModeHelper != null) {
            // Door-open advertising is stopped before unbinding so it does not keep running after
            // the service is released.
            beaconModeHelper.stopDoorOpenAdvertising();
            beaconModeHelper.unbind();
        }
    }

    /**
     * Called after each successful fee response, once user_info holds the new fee state.
     */
    public interface InitMainUserInfoListener {
        void onSetUserInfoListener();
    }

    /**
     * Single slot: setting a new listener replaces the old one, and null disables the callback.
     */
    private InitMainUserInfoListener initMainUserInfoListener;

    public void setInitMainUserInfoListener(InitMainUserInfoListener initMainUserInfoListener) {
        this.initMainUserInfoListener = initMainUserInfoListener;
    }


    /*********************************
     * //TTS
     ****************************************/
    private TextToSpeech elevatorCallTTS;

    /*********************************
     * //엘리베이터 콜 로직 함수
     ****************************************/
    public void httpElevatorCall() {

        // Requires a logged-in user, building data and at least one residence before anything else
        // is checked.
        if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null)
            return;

        if (Gayo_Pref.gayo_new_building_info == null)
            return;

        List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();
        if (residentList == null || residentList.size() < 1) {
            return;
        }

        int userBuildingSel = Gayo_Pref.gayo_user_building_sel;

        // A non-empty applicationId marks a residence without elevator call, and the user is told
        // so with a toast.
        if (!Gayo_Pref.gayo_new_building_info.getResidentList().get(userBuildingSel).getApplicationId().equals("")) {
            Toast.makeText(this, getString(R.string.tenant_not_apt), Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject jsonObject = new JSONObject();

        String buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(userBuildingSel).getBuildingCode();
        String dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(userBuildingSel).getDong();
        String ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(userBuildingSel).getHo();

        if (dong.equalsIgnoreCase("관리자")) {
            dong = "9999";
            ho = "9999";
        }

        if (buil_code.isEmpty() || dong.isEmpty() || ho.isEmpty()) {
            return;
        }

        // Admin accounts, which map to 9999/9999, cannot call the elevator.
        if (dong.equalsIgnoreCase("9999") && ho.equalsIgnoreCase("9999")) {
            Toast.makeText(this, getString(R.string.tenant_not_apt), Toast.LENGTH_SHORT).show();
            return;
        }

        Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        String floor_Base = "";
        String line = "";
        int elvListSize = 0;
        int position = userBuildingSel;

        // ho needs at least three characters. The last two are read as the line and the rest as
        // the floor.
        floor_Base = ho.substring(0, ho.length() - 2);
        // For ho "1203", floor_Base is "12" and line is "03", which is sent as 3.
        line = ho.substring(ho.length() - 2, ho.length());

        if (Gayo_Pref.gayo_new_building_info.residentList == null)
            elvListSize = 0;
        else
            elvListSize = Gayo_Pref.gayo_new_building_info.residentList.size();

        // Per-residence floor offsets, keyed by list index, are stored in user_info.
        Map<Integer, Integer> elvFloorList = prefs.GetElvFloorList("elevator_call_floor", new HashMap<Integer, Integer>());

        // When the residence count changes, every offset is reset to 0 for each index and saved,
        // so the map always has one entry per residence.
        if (elvListSize == 0) {
            elvFloorList.clear();
            prefs.PutElvFloorList("elevator_call_floor", elvFloorList);
        } else if (elvListSize != elvFloorList.size()) {
            elvFloorList.clear();
            for (int i = 0; i < elvListSize; i++) {
                elvFloorList.put(i, 0);
            }

            prefs.PutElvFloorList("elevator_call_floor", elvFloorList);
        }

        try {
            jsonObject.put("buil_code", buil_code);
            jsonObject.put("buil_dong", Integer.valueOf(dong));
            jsonObject.put("buil_ho", Integer.valueOf(ho));
            // The floor sent is the stored offset plus floor_Base: with offset 0 and ho "1203" it
            // is 12; an empty map sends 0.
            jsonObject.put("floor", !elvFloorList.isEmpty() ? elvFloorList.get(position) + Integer.parseInt(floor_Base) : 0); //층
            jsonObject.put("line", Integer.valueOf(line)); //라인
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new VolleyRequestHelper.Builder(GlobalApplication.this, "https://api.doorapp.example/HomeElevatorCall")
                .method(Request.Method.POST)
                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                .body(jsonObject.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e(TAG, "onSuccess: " + response);
                        Toast.makeText(GlobalApplication.this, "엘리베이터를 호출하였습니다.", Toast.LENGTH_SHORT).show();

                        try {
                            // TextToSpeech initialises asynchronously; the Korean locale is set in
                            // its init callback.
                            elevatorCallTTS = new TextToSpeech(getApplicationContext(), status -> {
                                elevatorCallTTS.setLanguage(Locale.KOREAN);
                            });

                            // Pitch 0.8 is lower and rate 1.3 faster than the default 1.0.
                            elevatorCallTTS.setPitch(0.8f); //음성 톤
                            elevatorCallTTS.setSpeechRate(1.3f); //읽는 속도

                            // Speaking waits 1200 ms so the engine has time to finish
                            // initialising; the voice service is then stopped.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                elevatorCallTTS.speak("엘리베이터를 호출하였습니다.", TextToSpeech.QUEUE_FLUSH, null);
                                stopElevatorCall();
                            }, 1200);
                        } catch (NullPointerException e) {
                            Log.i(TAG, "TextToSpeech Null");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                    }

                    @Override
                    public void onEnded() {
                    }
                })
                .build()
                .request();
    }

    /**
     * Lets a payment screen receive the outcome that is reported through this application.
     */
    public interface PaymentListener {
        void onSuccessPayment();

        void onCancelPayment();
    }

    private PaymentListener paymentListener;

    public void setPaymentListener(PaymentListener paymentListener) {
        this.paymentListener = paymentListener;
    }

    /**
     * Without a registered listener, a successful payment falls back to refreshing the fee status
     * directly.
     */
    public void successPayment() {

        if (paymentListener != null)
            paymentListener.onSuccessPayment();
        else
            httpUseFeeInfo();
    }

    /**
     * A cancel with no listener is dropped.
     */
    public void cancelPayment() {

        if (paymentListener != null)
            paymentListener.onCancelPayment();
    }

    /**********************************
     * 엘리베이터 콜 서비스 시작
     ******************************************/
    public void initElevatorCallService() {

        Gayo_SharedPreferences preferences = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        int elvListSize = 0;
        int position = -1;
        // Per-residence on/off flags for voice elevator call, keyed by list index.
        Map<Integer, Boolean> elvStateList = preferences.GetElvCallStateList("elevator_call_state", new HashMap<Integer, Boolean>());
        // Uses the take_build_select preference as the index, not
        // Gayo_Pref.gayo_user_building_sel.
        position = preferences.GetInteger("take_build_select", 0);

        if (Gayo_Pref.gayo_new_building_info.residentList == null)
            elvListSize = 0;
        else
            elvListSize = Gayo_Pref.gayo_new_building_info.residentList.size();

        // Same resize rule as the floor offsets: any count change resets every flag to false, so a
        // new residence starts disabled.
        if (elvListSize == 0) {
            elvStateList.clear();
            preferences.PutElvCallStateList("elevator_call_state", elvStateList);
        } else if (elvListSize != elvStateList.size()) {
            elvStateList.clear();
            for (int i = 0; i < elvListSize; i++) {
                elvStateList.put(i, false);
            }

            preferences.PutElvCallStateList("elevator_call_state", elvStateList);
        }

        // With no residences there is nothing to start or stop.
        if (elvStateList.isEmpty())
            return;

        boolean state = elvStateList.get(position);

        if (state) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the voice service needs RECORD_AUDIO at runtime; from API 26 it must
                // be started as a foreground service.
                if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(getApplicationContext(), Recognition.class));
                    } else {
                        startService(new Intent(getApplicationContext(), Recognition.class)); // 음성인식 서비스 시작
                    }

                } else {
                    //permission 없는경우
                    elvStateList.put(position, false);
                    // Without the permission the flag is turned off and saved so the next start
                    // does not try again, and the service is stopped.
                    preferences.PutElvCallStateList("elevator_call_state", elvStateList);
                    stopElevatorCall();
                }
            } else {
                // Below API 23 the permission is granted at install time, so the service starts
                // directly.
                startService(new Intent(getApplicationContext(), Recognition.class)); // 음성인식 서비스 시작
            }
        } else {
            stopElevatorCall();
        }
    }

    /**
     * Removes the notification with id 1 and stops the Recognition voice service; also run after
     * each spoken elevator-call confirmation.
     */
    public void stopElevatorCall() {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.cancel(1);

        Gayo_SharedPreferences prefs = new Gayo_SharedPreferences(getApplicationContext(), "user_info");

        stopService(new Intent(getApplicationContext(), Recognition.class)); // 음성인식 서비스 stop
    }

    /**
     * False below Lollipop or when no beacon helper exists.
     */
    public boolean isMonitoringBeaconsInRegion() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (beaconModeHelper != null) {
                return beaconModeHelper.isMonitoringBeaconsInRegion();
            }
        }

        return false;
    }


}
