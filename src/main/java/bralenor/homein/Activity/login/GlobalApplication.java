/*
 * Application-wide controller that runs when the process starts. It owns the shared services:
 * notification channels and the ongoing beacon notification, beacon monitoring through
 * BeaconModeHelper, hourly scheduling that turns monitoring on and off, door-lock opening-time
 * rules, elevator voice-call work, a WebSocket signalling link and Firebase topics. onCreate loads
 * preferences and cached lists, then either restarts beacon scanning or requests the resident
 * list, and registers system receivers. Several methods read the static Gayo_SharedPreferences
 * prefItem caches together with the selected-residence index sel, which initSelBuild keeps inside
 * the resident list. The alarm and the periodic worker paths are both aligned to the next full
 * hour by getTimeStamp.
 */
package bralenor.homein.Activity.login;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import bralenor.homein.Activity.battery.GyroSensorListener;
import bralenor.homein.Activity.intro.IntroActivity;
import bralenor.homein.Activity.system.SystemCheckActivity;
import bralenor.homein.Activity.user.RssiFilterSetActivity;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Bluetooth.BLEbeaconservice;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.DeviceHelper;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.Util.NFC.NFCService;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.volley.VolleyApiCall;
import bralenor.homein.restApi.webSocket.HttpWebSocket;
import bralenor.homein.restApi.webSocket.WebSocketModel;
import bralenor.homein.service.receive.BeaconSchedulerReceiver;
import bralenor.homein.service.receive.SystemServiceReceiver;
import bralenor.homein.service.workManager.AppRebootWorker;
import bralenor.homein.service.workManager.BeaconSchedulerWorker;
import bralenor.homein.service.workManager.RecognitionWorker;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kakao.sdk.common.KakaoSdk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.altbeacon.beacon.InternalBeaconConsumer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlobalApplication extends MultiDexApplication implements InternalBeaconConsumer, Configuration.Provider {
    private static final String TAG = "GlobalApplication";
    /**
     * Distinct request codes keep each notification PendingIntent separate, so FLAG_UPDATE_CURRENT
     * on one does not replace another that targets the same receiver.
     */
    private final int REQ_CODE_AUTO = 10;
    private final int REQ_CODE_CAR_GATE = 11;
    private final int REQ_CODE_RSSI = 12;
    private final int REQ_CODE_SYS_CHECK = 13;
    private final int REQ_CODE_ELV_CALL = 14;
    private final int REQ_CODE_NETWORK_DIS_CONN = 15;
    private final int REQ_CODE_SERVICE_EXPIRATION = 16;
    /**
     * Set true by onBeaconServiceConnect or setBeaconServiceConnected. bindBeaconService only
     * restarts monitoring directly once this is true; before that it waits for the connect
     * callback.
     */
    private boolean isBeaconServiceConnected;
    /**
     * When true, voiceElvCall returns before enqueuing RecognitionWorker.
     */
    private boolean recognitionWorkBlocked;
    private boolean isBatteryCharged;
    /**
     * Index of the selected residence in PrefResidence's resident list, read from
     * "take_build_select". Call initSelBuild before using it as a list index, because the list can
     * shrink after the value was saved.
     */
    private int sel;
    /**
     * Tracks whether the system is in night mode. It picks the dark or light notification layouts
     * and colours, and the component callback in onCreate keeps it current.
     */
    private boolean isDarkMode;

    private NotificationManager manager;

    private BeaconModeHelper beaconModeHelper;
    private Gayo_SharedPreferences mPrefUser;
    private Gayo_SharedPreferences mPrefGlobal;
    private SensorManager mSensorManager;
    private GyroSensorListener mGyroSensorListener;
    private Sensor mGyroSensor;
    private WorkManager mWorkManager;
    /**
     * Rebuilt inside the delayed task of periodicWorkManagerSet, so it stays null until the first
     * full hour after scheduling.
     */
    private PeriodicWorkRequest.Builder mSchedulerWork;
    /**
     * Prepared once by oneTimeWorkManagerSet. voiceElvCall builds a fresh request from it for each
     * enqueue.
     */
    private OneTimeWorkRequest.Builder mRecognitionWork;
    private OneTimeWorkRequest.Builder mResetWork;
    private OneTimeWorkRequest.Builder mTest;

    private SystemServiceReceiver mSystemReceiver;

    private AlarmManager mAlarmManager;
    private PendingIntent mAlarmPendingIntent;
    /**
     * Posts on the main thread. It only carries the delayed start of the periodic scheduler
     * worker, so removeCallbacksAndMessages(null) in isPeriodicWorkManagerSet cancels just that
     * pending start.
     */
    private final Handler mSchedulerHandler = new Handler(Looper.getMainLooper());

    /**
     * Today-matching cache of holiday start dates in yyyy-MM-dd form. getHoliday fills it lazily
     * from the "DoorLock_holiday_check" preference.
     */
    private ArrayList<String> holidayScheduler;

    /**
     * The client and request are created together by openWebSocket and cleared together by
     * closeWebSocket. Later openWebSocket calls reuse them while both are set.
     */
    private OkHttpClient client;
    private Request request;
    private WebSocket webSocket;

    /**
     * Last signalling message. setWebSocketModel replaces it, or reuses it when called with a null
     * map. closeWebSocket clears it.
     */
    private WebSocketModel.SignalServerReq webSocketModel;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "GlobalApplication onCreate");

        // Must run first: the static prefItem caches read below and by initSelBuild depend on it.
        Gayo_SharedPreferences.initPref(this);
        KakaoSdk.init(getApplicationContext(), getString(R.string.kakao_app_key));

        // The null checks matter because other public methods can also create these preference
        // handles lazily.
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences<>(getApplicationContext(), "user_info");
        }

        if (mPrefGlobal == null) {
            mPrefGlobal = new Gayo_SharedPreferences<>(getApplicationContext(), "global_info");
        }

        // Clamps the saved selection before anything indexes the resident list with sel.
        initSelBuild();

        if (mSystemReceiver == null) {
            mSystemReceiver = new SystemServiceReceiver();
        }

        // createNotificationChannel also assigns manager, so the channels are set up once per
        // process here.
        if (manager == null) {
            createNotificationChannel();
        }

        // Registers this application as the beacon consumer, which makes onBeaconServiceConnect
        // fire once BeaconModeHelper's service binds.
        beaconModeHelper = BeaconModeHelper.getInstance(this);
        beaconModeHelper.setBeaconConsumer(this);

        // Captures the starting night-mode state. The callback then redraws the beacon
        // notification only when night mode actually flips, not on every configuration change such
        // as rotation.
        isDarkMode = isDarkUiMode(getResources().getConfiguration());
        getApplicationContext().registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
                if (newConfig != null) {
                    boolean cState = isDarkUiMode(newConfig);
                    if (isDarkMode != cState) {
                        isDarkMode = cState;
                        updateBeaconNotify();
                    }
                }
            }

            @Override
            public void onLowMemory() {
            }
        });

        // Loads cached door-lock modules, the filtered BLE module list and NFC card data into
        // their consumers before scanning starts.
        refreshDoorLockScanList();
        refreshBtScanList();
        setNFCCardInfo();

        // The restart flag's key contains the app version, and runBluetooth sets it. Once
        // runBluetooth has run for this version, every later launch restarts scanning immediately.
        // With a new version the key differs, so scanning waits until runBluetooth is called
        // again.
        if(mPrefGlobal.getBoolean("restart_beacon+" + AppOldVersionCheck.getAppVersion(this), false)) {
            runBluetooth();
        } else {
            // Without a restart flag, a resident-list request is made, but only when an
            // authorization value is stored.
            if (mPrefGlobal.getAuthorization() != null) {
                RetrofitApiCall.getInstance(getApplicationContext()).getResidentList(null);
            }
        }

        // Prepares the WorkManager instance and recognition builder that voiceElvCall depends on.
        // Without this, voiceElvCall only logs "WorkManager NULL".
        oneTimeWorkManagerSet();

        // Applies the saved scheduler mode: either aligns the hourly exact alarm or cancels it.
        isAlarmManagerSet(mPrefGlobal.getBoolean("is_scheduler_mode", false));

        // Both registrations share the one SystemServiceReceiver returned by getSystemReceiver.
        registerNetworkState();
        registerScreenState();
        fetchFcmToken();
    }

    /**
     * Supplies WorkManager's configuration when it is initialized through this
     * Configuration.Provider, setting its minimum log level to INFO.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .build();
    }

    /**
     * Refreshes server-side lists only when a non-empty authorization is stored. The BT scan list
     * is always requested; the door-lock list is requested only if some residence uses a door
     * lock.
     */
    public void initGlobal() {
        Log.i(TAG, "Initializer");
        if (mPrefGlobal.getAuthorization() != null && !mPrefGlobal.getAuthorization().isEmpty()) {
            RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();

            if (checkDoorLockUse()) {
                RetrofitApiCall.getInstance(getApplicationContext()).postDoorLockScanList();
            }
        }
    }

    /**
     * Reads the stored selection and resets it to 0, persisting the reset, when it points past the
     * end of the resident list. For example, a stored 3 with 2 residences becomes 0. When the list
     * is null, the stored value is kept unchanged.
     */
    private void initSelBuild() {
        sel = mPrefUser.getInteger("take_build_select", 0);
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null) {
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() <= sel) {
                sel = 0;
                mPrefUser.putInteger("take_build_select", sel);
            }
        }
    }

    /**
     * Converts a "ble_module_list" string in JSON-array form into BTInfo objects and saves them
     * through PrefBtList. The original string is left in place. Values that do not start with "["
     * are ignored.
     */
    public void migrateBtListIfNeeded() {
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences<>(getApplicationContext(), "user_info");
        }

        String value = mPrefUser.getString("ble_module_list", "");
        if (value.startsWith("[")) {
            List<RetrofitInterface.BTInfo> convertArray = convertBtList(value);
            // A null result means parsing failed, so nothing is written and the previous
            // PrefBtList data stays.
            if (convertArray != null) {
                Gayo_SharedPreferences.PrefBtList.prefItem.setBtList(convertArray);
                Gayo_SharedPreferences.PrefBtList.setBtListInfo(this, Gayo_SharedPreferences.PrefBtList.prefItem);
            }
        }
    }

    /**
     * Maps each JSON object to a BTInfo tagged with data version 1. Missing string keys become ""
     * through optString, and a missing rssiValue becomes 0. Any exception discards the whole
     * partial result and returns null.
     */
    private List<RetrofitInterface.BTInfo> convertBtList(String data) {
        int dataVersion = 1;
        List<RetrofitInterface.BTInfo> result = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(data);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject != null) {
                    String buildingCode = jsonObject.optString("buildingCode");
                    String buildingName = jsonObject.optString("name");
                    String bluetoothName = jsonObject.optString("bluetoothName");
                    String bluetoothMacAddress = jsonObject.optString("bluetoothMacAddress");
                    int rssiValue = jsonObject.optInt("rssiValue");
                    String beaconUuid = jsonObject.optString("beaconUuid");
                    String gateType = jsonObject.optString("gateType");
                    String gateBeaconId = jsonObject.optString("gate_beacon_id");
                    // The "builcancel" value is normalised: only an exact "O" stays "O", while
                    // anything else, including a missing key or lowercase "o", becomes "X".
                    String buildCancel = jsonObject.optString("builcancel");
                    String isVal;
                    if ("O".equals(buildCancel)) {
                        isVal = "O";
                    } else {
                        isVal = "X";
                    }
                    // Unlike the other fields, a missing elevator-call value defaults to "X"
                    // rather than "".
                    String useElevatorCallBt = jsonObject.optString("useElevatorCallBt", "X");

                    result.add(new RetrofitInterface.BTInfo(buildingCode, buildingName, bluetoothName, bluetoothMacAddress,
                            rssiValue, beaconUuid, gateBeaconId, isVal, useElevatorCallBt, dataVersion, gateType));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * Copies the legacy resident list into the ResidenceInfoV2 list. It does nothing when the list
     * is absent or empty, so an existing V2 list is never overwritten with an empty one.
     */
    public void migrateResidenceIfNeeded() {
        if (Gayo_SharedPreferences.PrefResidence.prefItem == null
                || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null
                || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
            return;
        }

        List<RetrofitInterface.ResidenceInfoV2> result = convertResidenceInfo(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList());

        if (!result.isEmpty()) {
            Gayo_SharedPreferences.PrefResidenceList.prefItem.setResidentList(result);
            Gayo_SharedPreferences.PrefResidenceList.setResidence(this, Gayo_SharedPreferences.PrefResidenceList.prefItem);
        }
    }

    /**
     * Copies each ResidenceInfo field into ResidenceInfoV2 in order, inserting the constant "X" as
     * the seventh constructor argument. The result has the same size as the input.
     */
    private List<RetrofitInterface.ResidenceInfoV2> convertResidenceInfo(List<RetrofitInterface.ResidenceInfo> data) {
        List<RetrofitInterface.ResidenceInfoV2> result = new ArrayList<>();

        for(RetrofitInterface.ResidenceInfo value : data){
            result.add(new RetrofitInterface.ResidenceInfoV2(
                    value.getResidentId(),
                    value.getApplicationId(),
                    value.getBuildingCode(),
                    value.getBuildingName(),
                    value.getBuildingFee(),
                    value.getPayMoney(),
                    "X",
                    value.getDong(),
                    value.getHo(),
                    value.getUuidDong(),
                    value.getUuidHo(),
                    value.getGateType(),
                    value.getIdentifier(),
                    value.getElvService(),
                    value.getUseDoorLock(),
                    value.getElvCallBtUse(),
                    value.getUseParkingControl()
            ));
        }

        return result;
    }
    
    /**
     * Converts the stored "user_fee_info" JSON into a one-element UserFeeV2 list and saves it. An
     * empty string or a failed conversion leaves PrefFeeInfoList untouched.
     */
    public void migrateUserFeeIfNeeded() {
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences<>(getApplicationContext(), "user_info");
        }

        String value = mPrefUser.getString("user_fee_info", "");
        if(!value.isEmpty()) {
            List<RetrofitInterface.UserFeeV2> fee = convertFee(value);

            if (fee != null) {
                Gayo_SharedPreferences.PrefFeeInfoList.prefItem.setFeeInfoList(fee);
                Gayo_SharedPreferences.PrefFeeInfoList.setFeeInfoList(this, Gayo_SharedPreferences.PrefFeeInfoList.prefItem);
            }
        }
    }

    /**
     * Tags the fee with the building code, dong and ho of the residence at index sel. This relies
     * on sel being in range and the resident list being present. Any failure, including an index
     * or null error, is caught and returns null.
     */
    private List<RetrofitInterface.UserFeeV2> convertFee(String feeInfo) {
        List<RetrofitInterface.UserFeeV2> result = new ArrayList<>();
        
        try {
            JSONObject value = new JSONObject(feeInfo);
            String buildCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getBuildingCode();
            String buildDong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getDong();
            String buildHo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getHo();
            // Reads "fee_FreeDate", falls back to the saved "feeFreeDate", and uses "" when neither is present.
            String feeDate = value.optString("fee_FreeDate", value.optString("feeFreeDate", ""));
            String feeResult = value.optString("feeResult");
            String serviceResult = value.optString("serviceResult");
            String feeType = value.optString("feeType");
            String feeAdUse = value.optString("feeAdUse");
            String feeAdCheck = value.optString("feeAdCheck");
            String feePayCheck = value.optString("feePayCheck");
            String inspectCheck = value.optString("inspectCheck");
            String gasMeterCheck = value.optString("gasMeterCheck");

            result.add(new RetrofitInterface.UserFeeV2(buildCode, buildDong, buildHo, feeDate, feeResult, serviceResult,
                    feeType, feeAdUse, feeAdCheck, feePayCheck, inspectCheck, gasMeterCheck));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
        return result;
    }
    
    /**
     * Lets other components record the beacon service connection state read by bindBeaconService.
     */
    public void setBeaconServiceConnected(boolean clear) {
        isBeaconServiceConnected = clear;
    }

    public void setBatteryCharged(boolean clear) {
        isBatteryCharged = clear;
    }

    /**
     * Creates the listener, sensor manager and gyroscope sensor lazily; each is built only when
     * still null. getDefaultSensor returns null on devices without a gyroscope.
     */
    private void setGyroSensor() {
        if (mGyroSensorListener == null) {
            mGyroSensorListener = new GyroSensorListener(getApplicationContext());
        }

        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }

        if (mGyroSensor == null) {
            mGyroSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        }
    }

    /**
     * Returns the NotificationManager, fetching it on first use if createNotificationChannel has
     * not run yet.
     */
    public NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public boolean getBatteryCharged() {
        return isBatteryCharged;
    }

    /**
     * Lazily creates the single receiver instance shared by the network and screen registrations.
     */
    public SystemServiceReceiver getSystemReceiver() {
        if (mSystemReceiver == null) {
            mSystemReceiver = new SystemServiceReceiver();
        }
        return mSystemReceiver;
    }

    /**
     * True as soon as any residence has a door-lock flag equal to "O", ignoring case. An empty or
     * null list gives false.
     */
    public boolean checkDoorLockUse() {
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
            return false;
        }

        for (RetrofitInterface.ResidenceInfo info : Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList()) {
            if (info.getUseDoorLock() != null) {
                if (info.getUseDoorLock().equalsIgnoreCase("O")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when the door-lock time list is non-empty and every entry has a null
     * serial code. For example, with 3 entries all lacking a serial, the count goes 3 to 0 and the
     * result is true. An empty list gives false.
     */
    public boolean checkDoorLockError() {
        if (!beaconModeHelper.mDoorLockTimeList.isEmpty()) {
            int errorCount = beaconModeHelper.mDoorLockTimeList.size();
            for (RetrofitInterface.EntranceTimeListRes time : beaconModeHelper.mDoorLockTimeList) {
                if (time.getSerialCode() == null) {
                    errorCount -= 1;
                }
            }
            return errorCount == 0;
        }
        return false;
    }

    /**
     * Decides whether the door lock matching validList's serial may open now. The result is true
     * when checkDoorLockError holds, false while a list refresh is pending, and otherwise whether
     * the current time falls inside an allowed slot for today's weekday or date.
     */
    public boolean entranceDoorLockTimeCheck(RetrofitInterface.ValidDoorLockListRes validList) {
        if (checkDoorLockError()) {
            return true;
        } else if (beaconModeHelper.isDoorLockRefresh) {
            Log.e("DoorLock", "Refresh List.");
            return false;
        }

        boolean isOpenTime = false;

        // Every entry with a matching serial is evaluated in turn, and each can overwrite
        // isOpenTime. If several entries share a serial, the last one with a rule for today
        // decides.
        for (RetrofitInterface.EntranceTimeListRes time : beaconModeHelper.mDoorLockTimeList) {
            if (time.getSerialCode() != null && time.getSerialCode().equalsIgnoreCase(validList.getSerialCode())) {
                Date now = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(now);
                // Calendar.DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7). The switch maps it to
                // the lowercase English day names that weekday entries use.
                int i = cal.get(Calendar.DAY_OF_WEEK);
                String dayName = null;

                switch (i) {
                    case Calendar.SUNDAY:
                        dayName = "sunday";
                        break;
                    case Calendar.MONDAY:
                        dayName = "monday";
                        break;
                    case Calendar.TUESDAY:
                        dayName = "tuesday";
                        break;
                    case Calendar.WEDNESDAY:
                        dayName = "wednesday";
                        break;
                    case Calendar.THURSDAY:
                        dayName = "thursday";
                        break;
                    case Calendar.FRIDAY:
                        dayName = "friday";
                        break;
                    case Calendar.SATURDAY:
                        dayName = "saturday";
                        break;
                }

                if (dayName == null) {
                    Log.e("DoorLock", "Day Error.");
                    return false;
                }

                // The current time as an HHmm number, for example 14:05 gives 1405, compared with
                // each slot's open and close values.
                int nowTime = getTimeHour(true);

                // Date entries store their day as yyyy-MM-dd, so nowDay must use the same pattern
                // to match in the second loop.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String nowDay = dateFormat.format(now);

                Log.i("DoorLock", "Now Time: " + nowTime);

                // Weekday entries are checked first; date entries checked afterwards take precedence.
                for (int f = 0; f < time.getDayList().size(); f++) {
                    if (time.getDayList().get(f).getDay() != null && !time.getDayList().get(f).getDay().isEmpty()) {
                        if (time.getDayList().get(f).getTimeSetFlag() != null && !time.getDayList().get(f).getTimeSetFlag().isEmpty()) {
                            if (time.getDayList().get(f).getTimeList() != null) {
                                if (dayName.equalsIgnoreCase(time.getDayList().get(f).getDay())) {
                                    if (time.getDayList().get(f).getTimeSetFlag().equalsIgnoreCase("O")) {
                                        for (int t = 0; t < time.getDayList().get(f).getTimeList().size(); t++) {
                                            // The open and close strings, after
                                            // TextHelper.replaceStringGap with ":", must parse as
                                            // HHmm numbers such as 900 and 1830. Otherwise
                                            // Integer.parseInt throws. Both ends are inclusive, so
                                            // 1405 opens for a 900–1830 slot.
                                            int openTime = Integer.parseInt(TextHelper.replaceStringGap(time.getDayList().get(f).getTimeList().get(t).getOpenTime(), ":"));
                                            int closeTime = Integer.parseInt(TextHelper.replaceStringGap(time.getDayList().get(f).getTimeList().get(t).getCloseTime(), ":"));
                                            if (openTime <= nowTime && nowTime <= closeTime) {
                                                isOpenTime = true;
                                                break;
                                            }
                                            // A missed slot resets the flag, and the break keeps a
                                            // hit. The result for a day is therefore true exactly
                                            // when any of its slots contains the current time.
                                            isOpenTime = false;
                                        }
                                    } else {
                                        // A matching day whose time-set flag is not "O" closes the
                                        // lock for that day, whatever earlier entries decided.
                                        isOpenTime = false;
                                    }
                                }
                            }
                        }
                    }
                }

                for (int f = 0; f < time.getDayList().size(); f++) {
                    if (time.getDayList().get(f).getDay() != null && !time.getDayList().get(f).getDay().isEmpty()) {
                        if (time.getDayList().get(f).getTimeSetFlag() != null && !time.getDayList().get(f).getTimeSetFlag().isEmpty()) {
                            if (time.getDayList().get(f).getTimeList() != null) {
                                if (nowDay.equalsIgnoreCase(time.getDayList().get(f).getDay())) {
                                    if (time.getDayList().get(f).getTimeSetFlag().equalsIgnoreCase("O")) {
                                        for (int t1 = 0; t1 < time.getDayList().get(f).getTimeList().size(); t1++) {
                                            int openTime = Integer.parseInt(TextHelper.replaceStringGap(time.getDayList().get(f).getTimeList().get(t1).getOpenTime(), ":"));
                                            int closeTime = Integer.parseInt(TextHelper.replaceStringGap(time.getDayList().get(f).getTimeList().get(t1).getCloseTime(), ":"));
                                            if (openTime <= nowTime && nowTime <= closeTime) {
                                                isOpenTime = true;
                                                break;
                                            }
                                            isOpenTime = false;
                                        }
                                    } else {
                                        isOpenTime = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stays false when no entry with the matching serial has a rule for today's weekday or
        // date.
        return isOpenTime;
    }

    /**
     * True when today's yyyy-MM-dd date equals one of the cached holiday start dates. The cache is
     * loaded from preferences on first use, or whenever it is empty.
     */
    public boolean checkHoliday() {
        if (holidayScheduler == null || holidayScheduler.isEmpty()) {
            getHoliday();
        }

        if (holidayScheduler != null && !holidayScheduler.isEmpty()) {
            long now = System.currentTimeMillis();
            Date nowDate    = new Date(now);
            SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd");
            String nowTime  = sdfNow.format(nowDate);
            for (int i = 0; i < holidayScheduler.size(); i++) {
                // Only start dates are cached, so a holiday spanning several days matches only on
                // its first day.
                if (holidayScheduler.get(i).equalsIgnoreCase(nowTime)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the holiday cache from the stored calendar response, one holiDayStartDate per item.
     * An empty preference leaves the existing cache as is. A JSONException stops the loop and
     * keeps the dates read so far.
     */
    public void getHoliday() {
        String data = mPrefGlobal.getString("DoorLock_holiday_check", "");
        if (!data.isEmpty()) {
            JSONArray jsonArray = new RetrofitInterface.CalendarRes(data).getItemList();
            if (holidayScheduler == null) {
                holidayScheduler = new ArrayList<>();
            } else if (!holidayScheduler.isEmpty()) {
                holidayScheduler.clear();
            }
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String date = jsonArray.getJSONObject(i).getString("holiDayStartDate");
                    holidayScheduler.add(date);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the current local time as a number: HHmm when divide is true (14:05 gives 1405), or
     * just the hour when false (14).
     */
    public int getTimeHour(boolean divide) {
        long now            = System.currentTimeMillis();
        Date date           = new Date(now);
        SimpleDateFormat sdfNow;
        if (divide) {
            sdfNow = new SimpleDateFormat("HHmm");
        } else {
            sdfNow = new SimpleDateFormat("HH");
        }
        String time         = sdfNow.format(date);
        return Integer.parseInt(time);
    }

    /**
     * Returns the milliseconds until the next full hour. At 10:15:30, seconds are non-zero, so
     * minutes become 59−15=44 and seconds 60−30=30, giving 44·60000+30000 = 2,670,000 ms, which
     * lands exactly at 11:00:00.
     */
    public int getTimeStamp() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sdfNow = new SimpleDateFormat("HH:mm:ss");
        String time = sdfNow.format(date);
        String[] split = time.split(":");

        int min = Integer.parseInt(split[1]);
        // When seconds are zero there is no partial minute, so the full 60−min is used. At
        // 10:15:00 this gives 45 minutes.
        if (Integer.parseInt(split[2]) > 0) min = 59 - min;
        else min = 60 - min;

        int sec = 60 - Integer.parseInt(split[2]);
        // Zero seconds would otherwise add a spare minute. At exactly 10:00:00 the result is 60
        // minutes and 0 seconds, a full hour of 3,600,000 ms.
        if (sec == 60) sec = 0;
        
        int endTime = (min * 60 * 1000) + (sec * 1000);
        Log.i("BeaconScheduler", "Now Time: " + time + ", Delay: " + endTime);
        return endTime;
    }

    /**
     * Hands the saved NFC card JSON array to NFCService at startup. A missing value is skipped; a
     * malformed value is logged and ignored.
     */
    private void setNFCCardInfo() {
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences<>(getApplicationContext(), "user_info");
        }

        try {
            if (!mPrefUser.getString("nfc_card_data", "").isEmpty()) {
                NFCService.setCMDCard(new JSONArray(
                        mPrefUser.getString("nfc_card_data", "")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Controls the recognitionWorkBlocked gate checked by voiceElvCall.
     */
    public void blockRecognitionWork(boolean blocked) {
        recognitionWorkBlocked = blocked;
    }

    /**
     * Applies scheduler mode through AlarmManager. On API 33 and later it first needs the alarm
     * permission, and on API 31 and later the manager must allow exact alarms. If either check
     * fails, nothing changes, so any existing alarm is kept.
     */
    public void isAlarmManagerSet(boolean scheduler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionsHelper.isPermissionGranted(getApplicationContext(), PermissionInfo.ALARM_PERMISSION)) {
                return;
            }
        }

        if(Build.VERSION.SDK_INT >= 31) {
            if (mAlarmManager == null) {
                Log.i("BeaconScheduler", "Alarm Manager Set");
                mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            }

            if (!mAlarmManager.canScheduleExactAlarms()) {
                return;
            }
        }

        // In scheduler mode, monitoring is switched to match the current hour at once, and an
        // exact alarm is set for the next full hour. Otherwise setAlarmManager ends with
        // cancelling the alarm.
        if (scheduler) {
            toggleBeaconModeMonitoring(isScheduleTime());
            registerSchedulerAlarm();
        } else {
            setAlarmManager();
        }
    }

    /**
     * WorkManager-based variant of scheduler mode. It either aligns monitoring now and starts the
     * hourly worker at the next full hour, or drops both the pending start and any running tagged
     * worker.
     */
    public void isPeriodicWorkManagerSet(boolean scheduler) {
        if (scheduler) {
            toggleBeaconModeMonitoring(isScheduleTime());
            periodicWorkManagerSet();
        } else {
            if (mWorkManager == null) {
                mWorkManager = WorkManager.getInstance(getApplicationContext());
            }
            // Removes the delayed start first, so a start posted earlier cannot enqueue the worker
            // after it was cancelled.
            mSchedulerHandler.removeCallbacksAndMessages(null);
            mWorkManager.cancelAllWorkByTag("toggle_beacon_worker");
        }
    }

    /**
     * Returns true when beacons should be monitored. In holiday mode this holds on Saturday,
     * Sunday and stored holidays. Otherwise it holds when the current hour lies outside every
     * blocked range in "scheduler_set_time".
     */
    public boolean isScheduleTime() {
        boolean holidayMode = mPrefGlobal.getBoolean("is_holiday_scheduler", false);

        if (holidayMode) {
            Date now = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            int i = cal.get(Calendar.DAY_OF_WEEK);

            if (i == 1 || i == 7 || checkHoliday()) {
                return true;
            }
        }

        // Each value encodes a blocked range as start·100+end in hours. For example, 918 blocks
        // 9:00 to 17:59. Keys are read as consecutive indexes from 0 to size−1.
        Map<Integer, Integer> setTime = mPrefGlobal.getIntegerList("scheduler_set_time", new HashMap<>());

        boolean isBeacon = true;
        int nowTime = getTimeHour(false);
        int startTime = 0;
        int endTime = 24;

        for (int i = 0; i < setTime.size(); i++) {
            startTime = setTime.get(i) / 100;
            endTime = setTime.get(i) % 100;

            // An end of 0 means midnight, so 1800 blocks 18:00 to 23:59 instead of matching
            // nothing.
            if (endTime == 0) {endTime = 24;}

            // The start is inclusive and the end exclusive. A value whose start is not below its
            // end blocks no hour.
            if (startTime <= nowTime && nowTime < endTime) {
                isBeacon = false;
            }
            Log.i("BeaconScheduler", "Start Time: " + startTime + ", End Time: " + endTime);
        }
        return isBeacon;
    }

    /**
     * Night mode is read from the UI_MODE_NIGHT bits of uiMode only, ignoring the other mode bits.
     */
    public boolean isDarkUiMode(android.content.res.Configuration config) {
        return (config.uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Cancels the posted notification with this id, then deletes its channel, on API 26 and later.
     * On older versions nothing happens.
     */
    public void deleteNotificationChannel(int id, String NOTIFICATION_CHANNEL_ID) {
        if(manager == null) {
            manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.cancel(id);
            manager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID);
        }
    }

    /**
     * Notification Channel
     * */
    private void createNotificationChannel() {
        // Keeps the manager in the field so getManager and notify calls reuse it.
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Removes the older "pushnoty" channel before the current channels are created.
            manager.deleteNotificationChannel("pushnoty");
            // "GAYO" is low importance with no badge. It carries the ongoing beacon notification
            // and the expiration notice. Creating an existing channel id again keeps the settings
            // the user chose.
            NotificationChannel noty_channel = new NotificationChannel("GAYO", "GAYO_MANAGER", NotificationManager.IMPORTANCE_LOW);
            noty_channel.setShowBadge(false);
            manager.createNotificationChannel(noty_channel);

            noty_channel = new NotificationChannel("GAYO_PUSH", "GAYO_NOTICE", NotificationManager.IMPORTANCE_HIGH);
            noty_channel.setLightColor(Color.GREEN);
            noty_channel.setLockscreenVisibility(0);
            manager.createNotificationChannel(noty_channel);

            noty_channel = new NotificationChannel("RESTART", "GAYO_REBOOT", NotificationManager.IMPORTANCE_MIN);
            noty_channel.setLightColor(Color.GREEN);
            manager.createNotificationChannel(noty_channel);

            //호출 서비스용 Notification 채널
            noty_channel = new NotificationChannel("call_service_channel", "GAYO_CALL", NotificationManager.IMPORTANCE_HIGH);
            noty_channel.enableVibration(true);
            noty_channel.setVibrationPattern(new long[] {0, 1000, 500, 1000});
            noty_channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(noty_channel);
        }
    }

    /**
     * Shared notification builder. showNotification makes the notification ongoing, which the user
     * cannot swipe away. A content intent is attached only when showAction is true and the intent
     * is non-null.
     */
    private NotificationCompat.Builder setBuilder(boolean showNotification, RemoteViews remoteView, boolean showAction, PendingIntent pendingIntent, String channelId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.bralenor_icon)
                .setNumber(0)
                .setOngoing(showNotification)
                .setCustomContentView(remoteView)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        if (showAction) {
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
        }

        return builder;
    }

    /**
     * Builds the ongoing beacon-mode notification. autoSwitch selects the ON or OFF look of the
     * auto button, and carGate dims the car-gate button and removes its click target. Each button
     * fires a broadcast to SystemServiceReceiver or opens an activity.
     */
    public Notification getBeaconModeNotification(boolean autoSwitch, boolean carGate) {
        // On API 31 and later a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there alongside FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntentAuto = PendingIntent.getBroadcast(this, REQ_CODE_AUTO,
                new Intent(this, SystemServiceReceiver.class).setAction("bralenor.action.auto.beacon"),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent pendingIntentCarGate = PendingIntent.getBroadcast(this, REQ_CODE_CAR_GATE,
                new Intent(this, SystemServiceReceiver.class).setAction("bralenor.action.open.beacon"),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent pendingIntentRssi = PendingIntent.getActivity(this, REQ_CODE_RSSI,
                new Intent(this, RssiFilterSetActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent pendingIntentSys = PendingIntent.getActivity(this, REQ_CODE_SYS_CHECK,
                new Intent(this, SystemCheckActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent pendingIntentElvCall = PendingIntent.getBroadcast(this, REQ_CODE_ELV_CALL,
                new Intent(this, SystemServiceReceiver.class).setAction("bralenor.action.elevatorCall"),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent pendingIntentClose = PendingIntent.getBroadcast(this, 1 << 9,
                new Intent(this, SystemServiceReceiver.class).setAction("bralenor.action.restart_beacon_service"),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        // The dark layout is chosen from isDarkMode, which the component callback keeps current.
        RemoteViews remoteView = new RemoteViews(getPackageName(), isDarkMode ? R.layout.custom_notification_dark : R.layout.custom_notification);

        remoteView.setOnClickPendingIntent(R.id.lay_notify_auto, pendingIntentAuto);
        // While car-gate mode is already open, the button gets no click target, so it cannot be
        // triggered twice.
        remoteView.setOnClickPendingIntent(R.id.lay_notify_car_gate_open, !carGate ? pendingIntentCarGate : null);
        remoteView.setOnClickPendingIntent(R.id.lay_notify_sensitivity, pendingIntentRssi);
        remoteView.setOnClickPendingIntent(R.id.lay_notify_sys_check, pendingIntentSys);
        remoteView.setOnClickPendingIntent(R.id.lay_notify_elv_call, pendingIntentElvCall);

        // Re-clamps sel so the get(sel) below cannot exceed a resident list that may have shrunk
        // since startup.
        initSelBuild();

        if (Gayo_SharedPreferences.PrefResidence.prefItem != null &&
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null &&
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() > 0) {
            // The selected residence decides which single button shows: elevator call replaces
            // sensitivity unless its elevator service is "X". When the value is null, the layout's
            // default visibility is kept.
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getElvService() != null) {
                if (!Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getElvService().equalsIgnoreCase("X")) { //엘리베이터 호출 사용
                    remoteView.setViewVisibility(R.id.lay_notify_sensitivity, View.GONE);
                    remoteView.setViewVisibility(R.id.lay_notify_elv_call, View.VISIBLE);
                } else {
                    remoteView.setViewVisibility(R.id.lay_notify_sensitivity, View.VISIBLE);
                    remoteView.setViewVisibility(R.id.lay_notify_elv_call, View.GONE);
                }
            }
        }

        remoteView.setImageViewResource(R.id.img_auto, autoSwitch ? (isDarkMode ? R.drawable.notify_auto_dark : R.drawable.notify_auto) : R.drawable.notify_auto_off);

        String replaceStr = getString(R.string.option_notify_door_open);
        String title = getString(R.string.option_notify_door_close);
        remoteView.setTextViewText(R.id.tv_auto, autoSwitch ? TextHelper.addColor(replaceStr, "ON", "#6DA3D9"): TextHelper.addColor(title, "OFF", "#F53D3C"));

        // Alpha 128 dims a button whose action is already in progress: car gate open, or an
        // elevator call started. 255 shows it fully.
        remoteView.setInt(R.id.img_car_gate, "setImageAlpha", !carGate ? 255 : 128);
        remoteView.setTextViewText(R.id.tv_car_gate, getString(!carGate ? R.string.option_notify_car_gate : R.string.option_notify_car_gate_open));
        remoteView.setInt(R.id.img_elv_call, "setImageAlpha", !mPrefUser.getBoolean("elevator_call_start_state", false)  ? 255 : 128);
        remoteView.setTextViewText(R.id.tv_elv_call, getString(!mPrefUser.getBoolean("elevator_call_start_state", false) ? R.string.option_notify_elv_call : R.string.option_notify_elv_calling));

        // Posted on the low-importance "GAYO" channel as ongoing, with no content intent, because
        // showAction is false.
        return setBuilder(true, remoteView, false, pendingIntentClose, "GAYO").build();
    }

    private Notification getServiceCertifiedNotification() {
        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.custom_certified_notification);
        String title = "3일간 네트워크가 되지 않아 입주민 확인이 불분명하여\n1일 후 사용이 제한됩니다. LTE 나 Wi-Fi를 연결해주세요.";

        remoteView.setTextViewText(R.id.textViewExplain, title);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, REQ_CODE_NETWORK_DIS_CONN, new Intent(this, IntroActivity.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        return setBuilder(false, remoteView, true, pendingIntent, "GAYO_PUSH").build();
    }

    /**
     * Builds the dismissible expiration notice on the "GAYO" channel. Its text colour follows
     * night mode, and tapping it opens IntroActivity.
     */
    private Notification getServiceExpirationNotification() {
        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.custom_expiration_notification);
        remoteView.setTextColor(R.id.tv_expiration_notify,
                isDarkMode ? ContextCompat.getColor(getApplicationContext(), R.color.white) :
                    ContextCompat.getColor(getApplicationContext(), R.color.notify_content));

        PendingIntent pendingIntent = PendingIntent.getActivity(this, REQ_CODE_SERVICE_EXPIRATION, new Intent(this, IntroActivity.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        return setBuilder(false, remoteView, true, pendingIntent, "GAYO").build();
    }

    /**
     * Redraws the ongoing beacon notification and adds or removes the expiration notice. It acts
     * only when some residence has an empty application id, and at most once per call.
     */
    public void updateBeaconNotify() {
        if (Gayo_SharedPreferences.PrefResidence.prefItem == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null) {
            return;
        }

        List<RetrofitInterface.ResidenceInfo> list = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();

        if (list == null || list.isEmpty()) {
            Log.e(TAG, "Info List Empty.");
            return;
        }

        for (RetrofitInterface.ResidenceInfo info1 : list) {
            // Both branches require an empty application id, so the condition is met by any entry
            // whose application id is empty, whatever its resident id.
            if ((!info1.getResidentId().isEmpty() && info1.getApplicationId().isEmpty()) || (info1.getResidentId().isEmpty() && info1.getApplicationId().isEmpty())) {
                BluetoothAdapter btAdapter = DeviceHelper.getBluetoothAdapter(getApplicationContext());

                boolean bluetoothActive = false;
                if (btAdapter != null) {
                    bluetoothActive = DeviceHelper.isBluetoothEnable(getApplicationContext());
                }

                Log.e(TAG, "Update Notify, Bluetooth is enable: " + bluetoothActive + ", is monitoring: " + beaconModeHelper.isMonitoringBeaconsInRegion());

                if (manager == null) {
                    manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                }

                // The notification shows as active only when monitoring is running and Bluetooth
                // is on. A device with no adapter counts as inactive.
                boolean isActive = beaconModeHelper.isMonitoringBeaconsInRegion() && bluetoothActive;
                manager.notify(Gayo_Preferences.GLOBAL_NOTIFY, getBeaconModeNotification(isActive, beaconModeHelper.isOpenCarGateMode()));

                // The expiration notice is posted when the service is unavailable and the stored
                // fee type is "1". It is cancelled once the service is available again; other fee
                // types leave it as it was.
                boolean isServiceOn = mPrefUser.getBoolean("is_service_available", false);
                String service = mPrefUser.getString("user_fee_info", "");
                if (!isServiceOn) {
                    if (!service.isEmpty()) {
                        if (new RetrofitInterface.UserFeeInfoRes(service).getFeeType().equalsIgnoreCase("1")) {
                            manager.notify(Gayo_Preferences.EXPIRATION_NOTIFY, getServiceExpirationNotification());
                        }
                    }
                } else {
                    manager.cancel(Gayo_Preferences.EXPIRATION_NOTIFY);
                }
                return;
            }
        }
    }

    /**
     * Schedules an app restart through AppRebootWorker. With isLogout, app data and the user,
     * global and listed preference files are wiped first, so the restart begins logged out.
     */
    public void processReboot(boolean isLogout) {
        if (isLogout) {
            DeviceInfoHelper.clearAppData(getApplicationContext());

            mPrefGlobal.removePref();
            mPrefUser.removePref();
            
            Gayo_SharedPreferences.removePref(getApplicationContext(), "Gayo_Pref_User_Building_Info_Key");
            Gayo_SharedPreferences.removePref(getApplicationContext(), "Pref_valid_Info_Key");
            Gayo_SharedPreferences.removePref(getApplicationContext(), "Pref_entrance_Info_Key");
            Gayo_SharedPreferences.removePref(getApplicationContext(), "Gayo_Pref_User_Key");
            Gayo_SharedPreferences.removePref(getApplicationContext(), "Gayo_Pref_User_Phone_build_Info_Key");
        }

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AppRebootWorker.class);

        // Expedited work exists from API 31. If the expedited quota is used up, the request still
        // runs as normal work instead of being dropped.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        WorkManager.getInstance(getApplicationContext()).enqueue(builder.build());
    }

    /**
     * Fetches the FCM token asynchronously and stores it in "token_info" only when it differs from
     * the saved one, ignoring case. A failed task leaves the stored token unchanged.
     */
    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }

            String fcmToken = task.getResult();
            Gayo_SharedPreferences prefFcmToken =
                    new Gayo_SharedPreferences<>(getApplicationContext(), "token_info");

            String nowToken = prefFcmToken.getString("token_id", "");
            Log.d("Firebase", "App start token changed: " + !fcmToken.equalsIgnoreCase(nowToken));
            if (!fcmToken.equalsIgnoreCase(nowToken)) {
                prefFcmToken.putString("token_id", fcmToken);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Creates the AlarmManager and the scheduler broadcast PendingIntent once, then cancels any
     * alarm already set with that intent. This is the path used when scheduler mode is off.
     */
    private void setAlarmManager() {
        if (mAlarmManager == null) {
            Log.i("BeaconScheduler", "Alarm Manager Set");
            mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }

        Intent intent = new Intent(getApplicationContext(), BeaconSchedulerReceiver.class).setAction("bralenor.action.scheduler");

        if (mAlarmPendingIntent == null) {
            // Request code 118 identifies the scheduler broadcast.
            mAlarmPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 116 + 2,
                    intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The cancel matches by PendingIntent equality, so it removes any earlier scheduler alarm
        // built with the same action and request code.
        unRegisterSchedulerAlarm();
    }

    /**
     * Sets a one-shot exact alarm that fires BeaconSchedulerReceiver at the next full hour, even
     * in Doze. Any previous scheduler alarm is cancelled first, so only one stays pending.
     */
    public void registerSchedulerAlarm() {
        if (mAlarmPendingIntent == null) {
            setAlarmManager();
        } else {
            unRegisterSchedulerAlarm();
        }

        // Guards against setAlarmManager failing to obtain either object.
        if (mAlarmPendingIntent == null || mAlarmManager == null) {
            return;
        }

        // For example, called at 10:15:30, the alarm fires 2,670,000 ms later, at 11:00:00.
        mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + getTimeStamp(), mAlarmPendingIntent);
    }

    /**
     * Does nothing until setAlarmManager has created both the manager and the PendingIntent.
     */
    public void unRegisterSchedulerAlarm() {
        if (mAlarmPendingIntent != null && mAlarmManager != null) {
            Log.i("BeaconScheduler", "Scheduler UnRegister.");
            mAlarmManager.cancel(mAlarmPendingIntent);
        }
    }

    /**
     * Prepares the expedited recognition builder and the WorkManager instance used later by
     * voiceElvCall. Repeat calls keep the existing objects.
     */
    private void oneTimeWorkManagerSet() {
        if (mRecognitionWork == null) {
            mRecognitionWork = new OneTimeWorkRequest.Builder(RecognitionWorker.class);
            if (Build.VERSION.SDK_INT >= 31) {
                mRecognitionWork.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST); //즉시실행 Worker
            }
        }

        if (mWorkManager == null) {
            mWorkManager = WorkManager.getInstance(getApplicationContext());
        }
    }

    /**
     * Waits until the next full hour, then replaces any tagged scheduler work with a one-hour
     * periodic BeaconSchedulerWorker. Its 15-minute flex lets each run happen in the last quarter
     * of its hour.
     */
    private void periodicWorkManagerSet() {
        if (mWorkManager == null) {
            mWorkManager = WorkManager.getInstance(getApplicationContext());
        }

        // The delay from getTimeStamp lines the first period up with the hour boundary. The
        // Runnable is posted on mSchedulerHandler so it can be cancelled.
        mSchedulerHandler.postDelayed(() -> {
            Log.i("Worker", "BeaconSchedulerWorker Start");
            mSchedulerWork = new PeriodicWorkRequest.Builder(BeaconSchedulerWorker.class, 1, TimeUnit.HOURS, 15, TimeUnit.MINUTES);

            mSchedulerWork.addTag("toggle_beacon_worker");

            mWorkManager.cancelAllWorkByTag("toggle_beacon_worker");
            mWorkManager.enqueue(mSchedulerWork.build());
        }, getTimeStamp());
    }

    private void periodicWorkManagerSet(boolean test) {
        if (mWorkManager == null) {
            mWorkManager = WorkManager.getInstance(getApplicationContext());
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Log.i("Worker", "BeaconSchedulerWorker Start");

            mTest = new OneTimeWorkRequest.Builder(BeaconSchedulerWorker.class);

            if (Build.VERSION.SDK_INT >= 31) {
                mTest.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
            }

            mTest.addTag("toggle_beacon_worker");

            mWorkManager.cancelAllWorkByTag("toggle_beacon_worker");
            mWorkManager.enqueue(mTest.build());
        }, getTimeStamp());
    }

    /**
     * Builds the sensor objects if needed and registers the listener at UI rate. registerListener
     * expects a gyroscope, which getDefaultSensor may not find.
     */
    public void registerGyro() {
        setGyroSensor();
        mSensorManager.registerListener(mGyroSensorListener, mGyroSensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Unregisters from every sensor and drops the listener, so the next registerGyro creates a
     * fresh one. Calling it before any registration does nothing.
     */
    public void unregisterGyro() {
        if (mGyroSensorListener != null) {
            mSensorManager.unregisterListener(mGyroSensorListener);
            mGyroSensorListener = null;
        }
    }

    /**
     * Listens for connectivity-change broadcasts with the shared SystemServiceReceiver. These
     * registrations live for the whole process.
     */
    private void registerNetworkState() {
        IntentFilter networkFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // From API 33 the exported flag is passed explicitly, as runtime registration requires
        // there.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(getSystemReceiver(), networkFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(getSystemReceiver(), networkFilter);
        }
    }

    /**
     * Screen on and off broadcasts are delivered only to receivers registered at runtime, which is
     * why this is done here and not in the manifest.
     */
    private void registerScreenState() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(Intent.ACTION_SCREEN_ON);
        mFilter.addAction(Intent.ACTION_SCREEN_OFF);

        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(getSystemReceiver(), mFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(getSystemReceiver(), mFilter);
        }
    }
    /**
     * Opens the car gate with vibration and a sound cue, but only when car-gate mode is not
     * already open, so repeated taps do nothing.
     */
    public void openCarGate() {
        if (!beaconModeHelper.isOpenCarGateMode()){
            DeviceHelper.actionVibrate(getApplicationContext(), 100);
            DeviceHelper.actionSoundPool(getApplicationContext(), R.raw.sound_car_gate, 1.0F);
            beaconModeHelper.openCarGate();
        }
    }

    /**
     * Builds a signalling message from the map and sends it with the given method and the account
     * id. A null map resends the previous message with a new method. If no message exists yet,
     * only an error is logged.
     */
    public void setWebSocketModel(String type,
                                  Map<String, String> map) {
        if (map != null) {
            webSocketModel = new WebSocketModel.SignalServerReq(
                    map.get("sender"),
                    map.get("receiver"),
                    map.get("roomid"),
                    map.get("clientid"),
                    map.get("builCode"),
                    map.get("builDong"),
                    map.get("builHo"),
                    map.get("serialCode")
            );

            // The call device type is optional and set only when the map carries it.
            if (map.get("callDevice") != null) {
                webSocketModel.setCallDeviceType(map.get("callDevice"));
            }
        }

        if (webSocketModel != null) {
            webSocketModel.setUserIdx(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId());
            webSocketModel.setMethod(type);
            sendWebSocket();
        } else {
            Log.e("GlobalApplication", "WebSocket Data is Null");
        }
    }

    public WebSocketModel.SignalServerReq getWebSocketModel() {
        return webSocketModel;
    }

    /**
     * Opens a WebSocket whose events go to HttpWebSocket's listener. The url and the optional
     * Authorization header are used only when no client or request exists. After closeWebSocket a
     * fresh pair is built; otherwise the earlier request is reused.
     */
    public void openWebSocket(String url, String auth) {
        if (client == null || request == null) {
            client = new OkHttpClient();

            if (auth != null) {
                request = new Request.Builder().url(url).header("Authorization", auth).build();
            } else {
                request = new Request.Builder().url(url).build();
            }
        }
        HttpWebSocket httpWebSocket = HttpWebSocket.getInstance(getApplicationContext());
        // Each call opens a new socket and replaces the field, so callers close the previous
        // socket first.
        webSocket = client.newWebSocket(request, httpWebSocket.listener);
    }

    /**
     * Closes the socket with code 1000, the normal-closure code, and releases the OkHttp client's
     * threads, pooled connections and cache. It then clears the client, request and message, so
     * the next openWebSocket starts from scratch.
     */
    public void closeWebSocket() {
        if (webSocket != null) {
            try {
                webSocket.close(1000, "Successful Socket Close!");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("HttpWebSocket", "Exception Websocket");
            } finally {
                // The finally blocks clear each field even when closing throws, so a failed close
                // still resets state.
                webSocket = null;
            }
        }

        if (client != null) {
            try {
                client.dispatcher().executorService().shutdown();
                client.connectionPool().evictAll();
                if (client.cache() != null) {
                    client.cache().close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("HttpWebSocket", "Exception Client");
            } finally {
                client = null;
            }
        }

        request = null;
        webSocketModel = null;
    }

    /**
     * Sends the current message as JSON text. This relies on openWebSocket having set webSocket. A
     * message that is not valid JSON closes the whole connection.
     */
    public void sendWebSocket() {
        if (webSocketModel != null) {
            try {
                // The message's string form is parsed into a JSONObject, so it must produce valid
                // JSON. The parse checks that before sending.
                JSONObject jsonObject = new JSONObject(String.valueOf(webSocketModel));
                webSocket.send(String.valueOf(jsonObject));
            } catch (JSONException e) {
                Log.e("HttpWebSocket", "WebSocket JSON Error");
                closeWebSocket();
                e.printStackTrace();
            }
        }
    }

    /**
     * Beacon service callback. It marks the service connected and, when a consumer is bound and
     * Bluetooth is on, loads the resident and BLE module lists and restarts monitoring.
     */
    @SuppressLint("VisibleForTests")
    @Override
    public void onBeaconServiceConnect() {
        if (beaconModeHelper != null) {
            isBeaconServiceConnected = true;
            Log.i(TAG, "Beacon Service Connected, Monitoring: " + beaconModeHelper.isMonitoringBeaconsInRegion() + ", Consumer: " + beaconModeHelper.isAnyConsumerBound());
            if (beaconModeHelper.isAnyConsumerBound()) {
                if (DeviceHelper.isBluetoothEnable(getApplicationContext())) {
                    beaconModeHelper.setResidentList(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList());
                    refreshBtScanList();

                    // Stopping before starting restarts monitoring that is already running, so it
                    // picks up the lists just set.
                    if (beaconModeHelper.isMonitoringBeaconsInRegion()) {
                        beaconModeHelper.stopMonitoringBeaconsInRegion();
                        beaconModeHelper.startMonitoringBeaconsInRegion();
                    } else {
                        beaconModeHelper.startMonitoringBeaconsInRegion();
                    }
                }
            }
        }
    }

    /**
     * Starts beacon scanning. If a consumer is already bound and connected, it restarts monitoring
     * with fresh lists. If bound but not yet connected, it waits for onBeaconServiceConnect.
     * Otherwise it configures the helper and binds.
     */
    @SuppressLint("VisibleForTests")
    private void bindBeaconService() {
        if (beaconModeHelper.isAnyConsumerBound()) {
            Log.i(TAG, "Is Any Consumer Bound.");
            if (isBeaconServiceConnected) {
                Log.i(TAG, "Beacon Service Connected Clear.");
                beaconModeHelper.setResidentList(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList());
                refreshBtScanList();

                if (beaconModeHelper.isMonitoringBeaconsInRegion()) {
                    beaconModeHelper.stopMonitoringBeaconsInRegion();
                    beaconModeHelper.startMonitoringBeaconsInRegion();
                } else {
                    beaconModeHelper.startMonitoringBeaconsInRegion();
                }
            } else {
                Log.i(TAG, "Beacon Service Connected Not Yet.");
            }
        } else {
            Log.i(TAG, "Bind Beacon Service.");
            if (mPrefUser == null) {
                mPrefUser = new Gayo_SharedPreferences<>(getApplicationContext(), "user_info");
            }
            // On API 31 and later, binding is skipped without the Bluetooth permission; scanning
            // stays off until this is called again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!PermissionsHelper.isPermissionGranted(this, PermissionInfo.BLUETOOTH_PERMISSION)) {
                    Log.e(TAG, "Not Access Bluetooth Permission.");
                    return;
                }
            }


            BluetoothAdapter btAdapter = DeviceHelper.getBluetoothAdapter(getApplicationContext());
            boolean bluetoothActive = false;
            if (btAdapter != null) {
                bluetoothActive = DeviceHelper.isBluetoothEnable(getApplicationContext());
            }

            Log.e(TAG, "Beacon Service bind try, Bluetooth is enable: " + bluetoothActive + ", is monitoring: " + beaconModeHelper.isMonitoringBeaconsInRegion());

            // The foreground notification is set before bind so the service has it when it starts.
            // Its active look requires both monitoring and Bluetooth.
            beaconModeHelper.setForegroundNotification(getBeaconModeNotification(beaconModeHelper.isMonitoringBeaconsInRegion() && bluetoothActive, beaconModeHelper.isOpenCarGateMode()), Gayo_Preferences.GLOBAL_NOTIFY);
            beaconModeHelper.setResidentList(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList());

            refreshBtScanList();
            // Each callback reports an entrance event to the server. Some also trigger a
            // parking-floor check: by beacon major and minor, BLE tag, elevator call, or door
            // lock.
            beaconModeHelper.setListener(new BeaconModeHelper.BeaconModeHelperListener() {
                @Override
                public void onOpenDoor(String major, String minor) {
                    //로그를 보내는 부분
                    VolleyApiCall.getInstance(getApplicationContext()).postBeaconEntranceLog(major, minor);
                    // The major is the gate's module id in hex; re-printing it strips leading
                    // zeros, for example "001a" becomes "1a", the form of the gate's gate_beacon_id.
                    RetrofitApiCall.getInstance(getApplicationContext()).postParkFloorCheck("", Integer.toHexString(Integer.parseInt(major, 16)), minor);
                }

                @Override
                public void onOpenDoor(String tag) {
                    // A BLE-tag entrance passes the tag as the first argument of the floor check,
                    // leaving the major and minor arguments empty.
                    VolleyApiCall.getInstance(getApplicationContext()).postBleEntranceLog(tag);
                    RetrofitApiCall.getInstance(getApplicationContext()).postParkFloorCheck(tag, "", "");
                }

                @Override
                public void onOpenDoor(String dong, String ho, String serial, boolean onClick) {
                    VolleyApiCall.getInstance(getApplicationContext()).postElevatorCallLog(dong, ho, serial, onClick);
                }

                @Override
                public void onOpenDoor(String major, String minor, String uuid, int gateType) {
                    VolleyApiCall.getInstance(getApplicationContext()).postDoorLockLog(major, minor, uuid, gateType);
                }
            });
            // Binding leads to onBeaconServiceConnect, which starts monitoring.
            beaconModeHelper.bind();
        }
    }

    /**
     * Starts or stops region monitoring. It does nothing when the helper is already in the
     * requested state. A start happens only with Bluetooth enabled; a stop is done regardless.
     */
    public void toggleBeaconModeMonitoring(boolean isMonitoring) {
        Log.i(TAG, "Beacon Toggle Monitoring is " + isMonitoring);
        if (isMonitoring == beaconModeHelper.isMonitoringBeaconsInRegion()) {
            Log.e(TAG, "Beacon Monitoring already " + (isMonitoring ? "started." : "stopped."));
            return;
        }

        if (isMonitoring) {
            if (DeviceHelper.isBluetoothEnable(getApplicationContext())) {
                beaconModeHelper.startMonitoringBeaconsInRegion();
            }
        }
        else {
            beaconModeHelper.stopMonitoringBeaconsInRegion();
        }
    }

    /**
     * If door-lock rules are cached, the door-lock modules are loaded into the helper. If not,
     * they are requested from the server. Either step happens only when some residence uses a door
     * lock.
     */
    public void refreshDoorLockScanList() {
        if (Gayo_SharedPreferences.PrefDoorLockValid.prefItem != null && Gayo_SharedPreferences.PrefDoorLockValid.prefItem.getDoorLockList() != null) {
            if (checkDoorLockUse()) {
                beaconModeHelper.setDoorLockModuleSet();
            }
        } else {
            if (checkDoorLockUse()) {
                RetrofitApiCall.getInstance(getApplicationContext()).postDoorLockScanList();
            }
        }
    }

    /**
     * Removes modules whose "builcancel" is "X", ignoring case, writes the filtered array back to
     * "ble_module_list" and gives it to BeaconModeHelper. With no stored list or no residences,
     * the helper gets an empty set and the stored string is kept.
     */
    public void refreshBtScanList() {
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences<>(getApplicationContext(), "user_info");
        }

        try {
            String bleList = mPrefUser.getString("ble_module_list", "");
            List<RetrofitInterface.ResidenceInfo> residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();

            if (!bleList.isEmpty() && residentList != null && residentList.size() > 0) {
                JSONArray jsonArray = new JSONArray(bleList);
                JSONArray result = new JSONArray();
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws when "builcancel" is missing. The whole refresh then stops
                    // in the catch, with nothing saved and the helper unchanged.
                    String isVal = jsonObject.getString("builcancel");

                    if(!isVal.equalsIgnoreCase("X")){
                        result.put(jsonObject);
                    }
                }

                // Writing the filtered array back means later reads start from the reduced list.
                mPrefUser.putString("ble_module_list", result.toString());

                if (beaconModeHelper != null) {
                    beaconModeHelper.setBleModuleSet(result);
                }
            } else {
                if (beaconModeHelper != null) {
                    beaconModeHelper.setBleModuleSet(new JSONArray());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns beacon operation on for this app version. It sets the per-version restart flag that
     * onCreate checks, then either starts BLE advertising or binds the beacon service, based on
     * the selected residence.
     */
    public void runBluetooth() {
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences<>(getApplicationContext(), "user_info");
        }

        if (mPrefGlobal == null) {
            mPrefGlobal = new Gayo_SharedPreferences<>(getApplicationContext(), "global_info");
        }

        Log.i(TAG, "restart_beacon+" + AppOldVersionCheck.getAppVersion(this) + "----> flag: " + mPrefGlobal.getBoolean("restart_beacon+" + AppOldVersionCheck.getAppVersion(this), false));

        // Setting this flag before scanning starts means later launches of this version restart
        // scanning even if this start fails.
        mPrefGlobal.putBoolean("restart_beacon+" + AppOldVersionCheck.getAppVersion(this), true);
        mPrefGlobal.putBoolean("reboot_flag", false);

        if (DeviceHelper.isSetBatteryOptimization(getApplicationContext())) {
            Log.i(TAG, "배터리 최적화 OFF - 지속 스캔 가능");
        } else {
            Log.i(TAG, "배터리 최적화 ON - 스캔 제한 가능성 있음");
        }

        initSelBuild();

        List<RetrofitInterface.ResidenceInfo> list = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        if (list != null) {
            // A selection past the end of the list, or a null entry or gate type, skips starting
            // anything.
            if (list.size() - 1 >= sel) {
                
                RetrofitInterface.ResidenceInfo gateBuild = list.get(sel);
                if (gateBuild == null) return;

                String gateType = gateBuild.getGateType();

                if (gateType == null) return;

                // Gate types "4" and "5" on Android 7.0 or 7.1 use BLEbeaconservice advertising
                // instead of beacon monitoring.
                if ((gateType.equals("4") || gateType.equals("5")) &&
                        (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)) {
                    Intent intent = new Intent(getApplicationContext(), BLEbeaconservice.class);
                    startService(intent);

                    BLEbeaconservice test  = new BLEbeaconservice();
                    test.init(getApplicationContext());

                    // Advertising starts 500 ms after init, on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(test::startAdvertise, 500);
                } else {
                    // As in updateBeaconNotify, the condition reduces to an empty application id.
                    // The first such residence triggers the bind, and break keeps it to one bind.
                    for(RetrofitInterface.ResidenceInfo info : list) {
                        if ((!info.getResidentId().isEmpty() && info.getApplicationId().isEmpty()) ||
                                (info.getResidentId().isEmpty() && info.getApplicationId().isEmpty())) {
                            bindBeaconService();
                            break;
                        }
                    }
                }

            }
        }
    }

    /**
     * Keeps "elevator_call_state" at one boolean per residence, indexed from 0. With no residences
     * the map is emptied. On any size mismatch every flag resets to false; for example, 3
     * residences and 2 stored flags give {0:false, 1:false, 2:false}.
     */
    public void initElevatorCallService() {
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences<>(getApplicationContext(), "user_info");
        }

        Map<Integer, Boolean> hashMap = mPrefUser.getBooleanList("elevator_call_state", new HashMap<>());
        int listSize = 0;

        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
            listSize = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size();
        }

        if (listSize == 0) {
            hashMap.clear();
            mPrefUser.putBooleanList("elevator_call_state", hashMap);
        } else if (listSize != hashMap.size()) {
            hashMap.clear();
            for (int i = 0; i < listSize; i++) {
                hashMap.put(i, false);
            }
            mPrefUser.putBooleanList("elevator_call_state", hashMap);
        }
    }

    /**
     * Starts voice recognition work for the selected residence only when all of these hold: its
     * call flag is on, the record permission is granted, the dong is not one of the two excluded
     * values, elevator service is on, the fee checks pass, the entry has a resident id and no
     * application id, and recognitionWorkBlocked is false.
     */
    public void voiceElvCall() {
        // The conditions are checked in the order the Javadoc lists. Any failed check returns
        // quietly, except a missing record permission, which also switches the call flag off.
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences<>(getApplicationContext(), "user_info");
        }

        Map<Integer, Boolean> hashMap = mPrefUser.getBooleanList("elevator_call_state", new HashMap<>());

        // sel is re-clamped so the flag lookup and the resident list lookup use the same valid
        // index.
        initSelBuild();
        if (hashMap != null && hashMap.size() > 0 && hashMap.get(sel) != null) {
            if (hashMap.get(sel)) {
                if (PermissionsHelper.isPermissionGranted(getApplicationContext(), PermissionInfo.RECORD_PERMISSION)) {
                    if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null &&
                            !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty() &&
                            (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() > sel)) {

                        if (!Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getDong().trim()
                                .equalsIgnoreCase("9999") && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel)
                                .getDong().trim().equalsIgnoreCase("관리자")) {

                            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getElvService() != null) {
                                if (!Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getElvService().trim().equalsIgnoreCase("X")) { //엘리베이터 호출 사용


                                    String getFeeInfo = mPrefUser.getString("user_fee_info", "");

                                    if (!getFeeInfo.isEmpty()) {
                                        RetrofitInterface.UserFeeInfoRes userFeeInfoRes = new RetrofitInterface.UserFeeInfoRes(getFeeInfo);

                                        // Fee type "5" needs both the fee result and the payment
                                        // check to be other than "X". Other types need only the
                                        // fee result. An empty fee preference skips the fee check.
                                        if (userFeeInfoRes.getFeeType().equalsIgnoreCase("5")) {
                                            if (userFeeInfoRes.getFeeResult().equalsIgnoreCase("X") || userFeeInfoRes.getFeePayCheck().equalsIgnoreCase("X")) {
                                                return;
                                            }
                                        } else {
                                            if (userFeeInfoRes.getFeeResult().equalsIgnoreCase("X")) {
                                                return;
                                            }
                                        }
                                    }

                                    // blockRecognitionWork(true) blocks new recognition work.
                                    if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getResidentId().isEmpty() ||
                                            !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(sel).getApplicationId().isEmpty() || recognitionWorkBlocked)
                                        return;

                                    // A new request is built from the prepared builder for each
                                    // enqueue. If oneTimeWorkManagerSet has not run, only an error
                                    // is logged.
                                    if (mRecognitionWork != null && mWorkManager != null) {
                                        mWorkManager.enqueue(mRecognitionWork.build());
                                    } else {
                                        Log.e(TAG, "WorkManager NULL");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Without the record permission the selected residence's call flag is switched
                    // off and saved, so later calls stop at the first check.
                    hashMap.put(sel, false);
                    mPrefUser.putBooleanList("elevator_call_state", hashMap);
                }
            }
        }
    }

    /**
     * Makes sure Firebase is initialized, then subscribes to "GAYO_DEFAULT", to each given topic
     * and to a per-OS topic. On Android 13 the last one is "ANDROID_13". An exception stops the
     * remaining subscriptions and is logged.
     */
    public void firebaseSubscribe(Set<String> topicList) {
        FirebaseApp.initializeApp(this);
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("GAYO_DEFAULT");
            for (String topic : topicList) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            }

            FirebaseMessaging.getInstance().subscribeToTopic("ANDROID_" + Build.VERSION.RELEASE);
        } catch (Exception e) {
            Log.e(TAG, "Firebase Subscribe Error.");
            e.printStackTrace();
        }
    }

    /**
     * Initializes Firebase if needed and unsubscribes from one topic. Exceptions are logged only.
     */
    public void firebaseUnSubscribe(String topic) {
        FirebaseApp.initializeApp(this);
        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        } catch (Exception e) {
            Log.e(TAG, "Firebase UnSubscribe Error.");
            e.printStackTrace();
        }
    }
}
