/*
 * Runs hands-free entry. AltBeacon monitoring of one catch-all region turns ranging on and off.
 * Each ranging pass sorts gate, elevator and response beacons by bytes of their 16-byte UUID and
 * checks them against the server's module and resident lists. For an allowed resident it
 * advertises an info beacon and a security beacon, and a response beacon whose major/minor match
 * the resident identifier then triggers the listener. In parallel, a non-beacon LE scan catches
 * modules named BN_ or BD_ and talks to them over GATT through NormalBleManager, pausing
 * monitoring meanwhile. Callers set a consumer and a foreground notification, call bind(), then
 * startMonitoringBeaconsInRegion().
 */
package bralenor.homein.Beacon;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.Bluetooth.Gayo_BluetoothItem;
import bralenor.homein.Bluetooth.Gayo_Global;
import bralenor.homein.Model.GateBleList;
import bralenor.homein.Util.Helper.DeviceLogHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.service.receive.BatteryStateReceiver;
import bralenor.homein.service.receive.GeofenceServiceReceiver;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BeaconTransmitter;
import org.altbeacon.beacon.InternalBeaconConsumer;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeaconModeHelper {

    private static final int BEACON_CMD_CODE = 2;
    private static final int BEACON_UUID_RESULT_CODE = 3;
    private static final int BEACON_CUSTOM_FIRST_CODE = 6;
    private static final int BEACON_CUSTOM_SECOND_CODE = 7;
    /**
     * Consecutive ranging passes without an elevator presence beacon (8) or without a gate beacon
     * (10) before the related advertising is stopped; see stopElvCondition and the gate-null
     * branch of didRangeBeacons.
     */
    private static final int BEACON_ELV_NOT_DETECTED_RESET_COUNT = 8;
    private static final int BEACON_GATE_NOT_DETECTED_RESET_COUNT = 10;
    /**
     * Results of checkAccess. ACCESS_SUCCESS means a module entry's UUID equals the beacon's, and
     * ACCESS_FAIL means no entry matched. ACCESS_RETURN means the selected residence could not be
     * looked up; callers act on the first two and stay silent on the third.
     */
    private static final int ACCESS_RETURN = 0;
    private static final int ACCESS_SUCCESS = 1;
    private static final int ACCESS_FAIL = -1;
    private final static String TAG = "BeaconModeHelper";

    /**
     * Created on the first getInstance call and kept for the process; later calls ignore their
     * Context argument.
     */
    private static BeaconModeHelper mInstance;


    /**
     * Must be the GlobalApplication instance itself, because several methods cast mContext
     * directly to GlobalApplication instead of going through getApplicationContext().
     */
    private Context mContext;
    /**
     * The "user_info" store holds per-user values such as the calibration RSSI, the car Bluetooth
     * address and the selected building index. The "global_info" store below holds app-wide flags
     * such as UNBIND_INACTIVE, geofence mode and charge mode.
     */
    private Gayo_SharedPreferences mPrefUser;
    private Gayo_SharedPreferences mPrefGlobal;
    private BatteryStateReceiver mBatteryReceiver;

    /**
     * Receives door-open results. Every notifying path checks it for null, so events are dropped
     * while none is set.
     */
    private BeaconModeHelperListener listener = null;

    /**
     * Transmitters for the door-open pair (info and security) and for the elevator call success
     * beacon. The start methods create them on first use, and the advertise callbacks rebuild them
     * after a failed start.
     */
    private BeaconTransmitter beaconTransInfo = null; // 정보
    private BeaconTransmitter beaconTransSecurityCode = null; // 보안
    private BeaconTransmitter beaconTransElvCallResult = null; // 엘리베이터 호출 성공
    private BeaconManager beaconManager = null;
    private InternalBeaconConsumer beaconConsumer = null;
    private Region mRegion = null;
    /**
     * Beacons the transmitters send. The stop methods null them once advertising is stopped;
     * setBeaconCode and elvModuleResetCheck build new ones.
     */
    private Beacon beaconInfo = null;
    private Beacon beaconSecurityCode = null;
    private Beacon beaconElvCallResult = null;
    /**
     * The user's residences, normalised by setResidentList to 4-digit uuidDong/uuidHo.
     * didRangeBeacons does nothing while this list is empty.
     */
    private List<RetrofitInterface.ResidenceInfo> residentList = new ArrayList<>();
    /**
     * Fallback threshold in dBm that getModuleRssi and getElvModuleRssi return when no module
     * entry matches the beacon. A beacon must be stronger than the threshold to count.
     */
    private int criteriaRssi = -100;
    /**
     * Module names the GATT path may connect to, filled by setBleModuleSet. The all-module set
     * holds every listed module outside dong 9998, and the normal set also drops gateType 6.
     * Concurrent sets are used because the scan callback reads them while setters may rebuild
     * them.
     */
    private Set<String> allBleModuleSet = new ConcurrentSkipListSet<>();
    private Set<String> onlyNormalBleModuleSet = new ConcurrentSkipListSet<>();
    /**
     * Module entries flagged builcancel "O". This list is the source for UUID access checks,
     * per-module RSSI thresholds, elevator flags and geofences.
     */
    private ArrayList<GateBleList> mGateBleList = new ArrayList<>();
    private ArrayList<GateBleList> tempGateBleList = new ArrayList<>();
    /**
     * BLE names of door locks from the stored valid list. Being in this set lets BD_ devices pass
     * the first name filter in nonBeaconLeScanCallback.
     */
    public Set<String> doorLockBleNameSet = new ConcurrentSkipListSet<>();
    public Set<String> commonBleNameSet = new ConcurrentSkipListSet<>();
    public List<RetrofitInterface.EntranceTimeListRes> mDoorLockTimeList = new ArrayList<>();
    public List<RetrofitInterface.ValidDoorLockListRes> mDoorLockAccessList = new ArrayList<>();
    /**
     * Cleared when the BeaconManager availability check throws during init. From then on
     * isEnableBLE returns false.
     */
    private boolean isSupportBLE = true;

    /**
     * True from the moment a GATT connection is started until it disconnects or fails. While it is
     * true, scan results are ignored, so only one module session runs at a time; Bluetooth turning
     * off also clears it.
     */
    private boolean isRunningValidDevice = false;
    /**
     * Whether this phone may advertise, recomputed by refreshMode. When false, ranging still runs
     * but nothing is advertised, and the GATT path may use every listed module.
     */
    private boolean isSupportBeaconMode = true;
    /**
     * Set for 5 s after a gate open is reported, so response beacons seen in the following passes
     * don't notify again.
     */
    private boolean isSuccessOpenDoor = false;
    /**
     * Armed by openCarGate for up to 10 s. It switches the GATT path to the car gate module list,
     * skips the RSSI filters there, and is turned off early once a gate opens.
     */
    private boolean isOpenCarGateMode = false; // 주차장 게이트 오픈
    /**
     * Raised by setDoorLockModuleSet while it rebuilds the door lock lists. The scan callback and
     * the GATT door lock branch return early while it is set.
     */
    public boolean isDoorLockRefresh = false;

    /**
     * Limits door lock open reports from the GATT path to one per 5 s.
     */
    private boolean isDoorLockBleConnectAccess = false;

    // GeoFence
    private GeofencingClient mGeofencingClient;
    /**
     * Geofences built by setGeofenceList from mGateBleList; registered by addGeofence with the
     * cached PendingIntent.
     */
    private ArrayList<Geofence> mGeofenceList;
    private PendingIntent mGeofencePendingIntent;
    /**
     * Maps each module BLE name to a single-entry map from radius to centre. It is rebuilt on
     * every setGeofenceList call and then turned into mGeofenceList.
     */
    private HashMap<String, HashMap<Float, LatLng>> BAY_AREA_LANDMARKS = new HashMap<>();
    private float GEOFENCE_RADIUS_IN_METERS = 3000;

    /**
     * On a failed start, and only if the transmitter isn't running, a fresh transmitter with the
     * same layout and settings re-advertises the same beacon through this same callback. Every
     * further failure therefore comes back here.
     */
    private AdvertiseCallback infoAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            Log.i(TAG, "----Info Advertise is started----");
            Log.i(TAG, "Info Adv Beacon : " + beaconInfo.toString());
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            Log.i(TAG, "Info Advertise is failure");

            if (!beaconTransInfo.isStarted()) {
                Log.i(TAG, "Restart Trans Adv");
                beaconTransInfo = new BeaconTransmitter(mContext, new BeaconParser().setBeaconLayout("m:2-5=02157222,i:4-19,i:20-21,i:22-23,p:24-24"));
                beaconTransInfo.setConnectable(true);
                beaconTransInfo.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
                beaconTransInfo.setAdvertiseTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
                beaconTransInfo.startAdvertising(beaconInfo, infoAdvertiseCallback);
            }
        }
    };
    /**
     * Same restart scheme as infoAdvertiseCallback, applied to the security beacon.
     */
    private AdvertiseCallback securityAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            Log.i(TAG, "----Security Advertise is started----");
            Log.i(TAG, "Security Adv Beacon : " + beaconSecurityCode.toString());
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            Log.i(TAG, "Security Advertise is failure");

            if (!beaconTransSecurityCode.isStarted()) {
                Log.i(TAG, "Restart Trans Adv");
                beaconTransSecurityCode = new BeaconTransmitter(mContext, new BeaconParser().setBeaconLayout("m:2-5=02157222,i:4-19,i:20-21,i:22-23,p:24-24"));
                beaconTransSecurityCode.setConnectable(true);
                beaconTransSecurityCode.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
                beaconTransSecurityCode.setAdvertiseTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
                beaconTransSecurityCode.startAdvertising(beaconSecurityCode, securityAdvertiseCallback);
            }
        }
    };
    /**
     * Same restart scheme as infoAdvertiseCallback, applied to the elevator call success beacon.
     */
    private AdvertiseCallback elvCallResultAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            Log.i(TAG, "----Elv Call Success Advertise is started----");
            Log.i(TAG, "Elv Call Result Adv Beacon : " + beaconElvCallResult.toString());
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            Log.i(TAG, "Elv Call Result Advertise is failure");

            if (!beaconTransElvCallResult.isStarted()) {
                beaconTransElvCallResult = new BeaconTransmitter(mContext, new BeaconParser().setBeaconLayout("m:2-5=02157222,i:4-19,i:20-21,i:22-23,p:24-24"));
                beaconTransElvCallResult.setConnectable(true);
                beaconTransElvCallResult.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
                beaconTransElvCallResult.setAdvertiseTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
                beaconTransElvCallResult.startAdvertising(beaconElvCallResult, elvCallResultAdvertiseCallback);
            }
        }

    };

    /**
     * Adapter ON re-reads advertising support and asks the application to resume monitoring; OFF
     * clears the GATT busy flag and asks it to pause. Connect and disconnect events of the saved
     * car's Bluetooth device update the parking preferences.
     */
    private BroadcastReceiver bleStateReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            BluetoothDevice mBtDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");

            // Both preferences are read before any write below, so lastDeviceAddress is the value
            // stored by the previous car disconnect.
            String myCarBtAddress = mPrefUser.getString("my_car_bt_address", "");
            String lastDeviceAddress = mPrefUser.getString("last_device_address", "");
            if (Objects.equals(action, "android.bluetooth.adapter.action.STATE_CHANGED")) {
                final int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.i(TAG, "Bluetooth state is TURNING_ON");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.i(TAG, "Bluetooth state is ON");
                        refreshMode();
                        ((GlobalApplication) context.getApplicationContext()).toggleBeaconModeMonitoring(true);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.i(TAG, "Bluetooth state is TURNING_OFF");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        Log.i(TAG, "Bluetooth state is OFF");
                        isRunningValidDevice = false;
                        ((GlobalApplication) context.getApplicationContext()).toggleBeaconModeMonitoring(false);
                        break;
                    case BluetoothAdapter.ERROR:
                        Log.i(TAG, "Bluetooth state is ERROR");
                        break;
                    default:
                        break;
                }
            } else if (Objects.equals(action, "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED")) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_CONNECTED:
                        Log.i(TAG, "Bluetooth state is CONNECTED");
                        // Connecting to the saved car resets the saved parking floor to 0.
                        if (myCarBtAddress != null && !myCarBtAddress.isEmpty() && mBtDevice.getAddress().equals(myCarBtAddress)) {
                            Log.i("Parking", "Default Floor");
                            mPrefUser.putInteger("parking_floor", 0);
                        }
                        break;
                    case BluetoothAdapter.STATE_DISCONNECTED:
                        Log.i(TAG, "Bluetooth state is DISCONNECTED");

                        if (myCarBtAddress != null && !myCarBtAddress.isEmpty() && mBtDevice != null && mBtDevice.getAddress().equals(myCarBtAddress)) {
                            Log.i("Parking", "Last Addr: " + mBtDevice.getAddress());
                            mPrefUser.putString("last_device_address", mBtDevice.getAddress());
                            // time_to_save_my_car becomes true only when the previously stored
                            // address was also the car. For example, the first car disconnect
                            // stores the address and saves false, and the next one saves true.
                            mPrefUser.putBoolean("time_to_save_my_car", lastDeviceAddress.equals(myCarBtAddress));
                        }

                        break;
                }
            } else if (Objects.equals(action, "android.bluetooth.device.action.ACL_DISCONNECTED")) {
                Log.i(TAG, "Bluetooth state is DISCONNECTED");

                if (myCarBtAddress != null && !myCarBtAddress.isEmpty() && mBtDevice != null && mBtDevice.getAddress().equals(myCarBtAddress)) {
                    Log.i("Parking", "Last Addr: " + mBtDevice.getAddress());
                    mPrefUser.putString("last_device_address", mBtDevice.getAddress());
                    mPrefUser.putBoolean("time_to_save_my_car", lastDeviceAddress.equals(myCarBtAddress));

                }
            } else if (Objects.equals(action, "android.bluetooth.device.action.ACL_CONNECTED")) {
                Log.i(TAG, "Bluetooth state is CONNECTED");
                if (myCarBtAddress != null && !myCarBtAddress.isEmpty() && mBtDevice.getAddress().equals(myCarBtAddress)) {
                    Log.i("Parking", "Default Floor");
                    mPrefUser.putInteger("parking_floor", 0);
                }
            }
        }
    };

    // last state reported by the monitoring callback
    public int monitoringState = -1;

    /**
     * Monitoring decides when ranging runs. INSIDE starts ranging and zeroes the elevator and gate
     * counters, and OUTSIDE stops ranging and both kinds of advertising. A RemoteException from
     * the beacon service leads to unbind().
     */
    private final MonitorNotifier monitorNotifier = new MonitorNotifier() {
        @Override
        public void didEnterRegion(Region region) {
            Log.i(TAG, "Did Enter Region");

            // When UNBIND_INACTIVE is "Q", entering the region clears it together with
            // PERIOD_RESET and ERROR_SCAN, and writes a file log line.
            String unbindInactive = mPrefGlobal.getString("UNBIND_INACTIVE", "X");
            if (unbindInactive != null && unbindInactive.equals("Q")) {
                mPrefGlobal.putString("UNBIND_INACTIVE", "X");
                mPrefGlobal.putString("PERIOD_RESET", "X");
                mPrefGlobal.putString("ERROR_SCAN", "X");
                DeviceLogHelper.testFileLogging(mContext.getApplicationContext(),"Scan Fail Clear, Enter Region");
            }

        }

        @Override
        public void didExitRegion(Region region) {
            Log.i(TAG, "Did Exit Region");
        }

        @Override
        public void didDetermineStateForRegion(int state, Region region) {
            // Keeps the last state reported by monitoring; it stays -1 until the first report.
            monitoringState = state;
            if (state == MonitorNotifier.INSIDE) {
                Log.i(TAG, "INSIDE");
                // Restarting both counters keeps an old elevator or gate streak from carrying into
                // the new visit.
                elvControlCount = 0;
                gateResetCount = 0;

                try {
                    beaconManager.startRangingBeaconsInRegion(region);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "RemoteException Error, Re-bind");
                    unbind();
                }
            } else if (state == MonitorNotifier.OUTSIDE) {
                Log.i(TAG, "OUTSIDE");
                try {
                    beaconManager.stopRangingBeaconsInRegion(region);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "RemoteException Error, Re-bind");
                    unbind();
                }
                // Leaving the region also ends any door-open or elevator success advertising still
                // running.
                stopDoorOpenAdvertising();
                stopElvCallSuccessAdvertising();
            }
        }
    };

    private boolean discoveryElvBeacon = false;
    private int elvControlCount = 0;
    private int elvControlResetCount = 0;
    private String compareUUID;
    private boolean isManagerAdv = false;
    private int gateResetCount = 0;
    private int resetAdvCount = 0;
    private boolean isSuccessElvTag; // TAG 게이트 엘리베이터 승인
    private boolean isSuccessElvCall; // 엘리베이터 승인
    private boolean isNormalBleDetected;
    private boolean nonBeaconLeScanSuccess;
    private RetrofitInterface.ResidenceInfo openingResident;

    /**
     * Builds both preference stores and configures the shared BeaconManager. Transmitters stay
     * null until advertising first starts.
     */
    private BeaconModeHelper(Context context) {
        mContext = context;
        mPrefUser = new Gayo_SharedPreferences<>(mContext, "user_info");
        mPrefGlobal = new Gayo_SharedPreferences<>(mContext, "global_info");
        initBeaconManager(context);
    }

    public static BeaconModeHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BeaconModeHelper(context);
        }
        return mInstance;
    }

    /**
     * Configures the process-wide BeaconManager once; the same region object is reused by every
     * start and stop call.
     */
    private void initBeaconManager(Context context) {
        Log.i(TAG, "Start Init Beacon Manager");
        beaconManager = BeaconManager.getInstanceForApplication(context);
        try {
            // On devices without BLE the availability check throws a RuntimeException. That leaves
            // isSupportBLE false, so isEnableBLE always returns false afterwards.
            beaconManager.checkAvailability();
        } catch (RuntimeException e) {
            isSupportBLE = false;
            Log.i(TAG, "BLE is not supported");
        }
        // Only one layout is kept. Bytes 2–5 must be 02 15 72 22 and id1 starts at byte 4, so only
        // beacons whose UUID begins with 7222 are parsed; id2 and id3 are the 2-byte major and
        // minor.
        beaconManager.getBeaconParsers().clear();
        beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-5=02157222,i:4-19,i:20-21,i:22-23,p:24-24"));
        // Scanning runs without scheduled jobs. With 1100 ms periods and no gap, each ranging pass
        // covers about 1.1 s of advertisements back to back.
        beaconManager.setEnableScheduledScanJobs(false);
        initScanPeriod(1100L, 0L);
        // A region whose identifiers are all null matches every beacon the layout parses. Its
        // unique id is what isMonitoringBeaconsInRegion and isRangingBeaconsInRegion look for.
        mRegion = new Region("BRALENOR", null, null, null);
    }

    /**
     * Uses the same scan and gap lengths for foreground and background, so scan timing doesn't
     * change when the app goes to the background.
     */
    public void initScanPeriod(long foregroundMili, long backgroundMili) {
        beaconManager.setForegroundScanPeriod(foregroundMili);
        beaconManager.setForegroundBetweenScanPeriod(backgroundMili);
        beaconManager.setBackgroundScanPeriod(foregroundMili);
        beaconManager.setBackgroundBetweenScanPeriod(backgroundMili);
    }

    /**
     * Resets the geofence list and the PendingIntent, then rebuilds the list. Because
     * mGeofenceList is non-null here, setGeofenceList doesn't register the fences, so the caller
     * must call addGeofence, as setBleModuleSet does. An empty module list leaves the earlier
     * state untouched.
     */
    public void initGeofencing() {
        if (mGateBleList == null || 1 > mGateBleList.size()) {
            Log.i(TAG, "Module List is null or empty");
            return;
        }

        mGeofenceList = new ArrayList<>();
        mGeofencePendingIntent = null;
        mGeofencingClient = LocationServices.getGeofencingClient(mContext);

        setGeofenceList();
    }

    /**
     * Both door-open transmitters are connectable, low-latency and high-power, and each gets its
     * own parser with the shared layout.
     */
    private void initBeaconTransmitters(Context context) {
        BeaconParser beaconParserInfo = new BeaconParser().setBeaconLayout("m:2-5=02157222,i:4-19,i:20-21,i:22-23,p:24-24");
        beaconTransInfo = new BeaconTransmitter(context, beaconParserInfo);
        beaconTransInfo.setConnectable(true);
        beaconTransInfo.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        beaconTransInfo.setAdvertiseTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);

        BeaconParser beaconParserSecurity = new BeaconParser().setBeaconLayout("m:2-5=02157222,i:4-19,i:20-21,i:22-23,p:24-24");
        beaconTransSecurityCode = new BeaconTransmitter(context, beaconParserSecurity);
        beaconTransSecurityCode.setConnectable(true);
        beaconTransSecurityCode.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        beaconTransSecurityCode.setAdvertiseTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);

        Log.i(TAG, "Init Beacon Transmitters");
    }

    private void initElvCallResultBeaconTransmitter(Context context) {
        BeaconParser beaconParserInfo = new BeaconParser().setBeaconLayout("m:2-5=02157222,i:4-19,i:20-21,i:22-23,p:24-24");
        beaconTransElvCallResult = new BeaconTransmitter(context, beaconParserInfo);
        beaconTransElvCallResult.setConnectable(true);
        beaconTransElvCallResult.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        beaconTransElvCallResult.setAdvertiseTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);

        Log.i(TAG, "Init Elv Call Result Beacon Transmitters");
    }

    /**
     * Consumer used by bind/unbind and by the monitoring start/stop guards; without it those calls
     * are ignored.
     */
    public void setBeaconConsumer(InternalBeaconConsumer beaconConsumer) {
        this.beaconConsumer = beaconConsumer;
        Log.i(TAG, "Set Beacon Consumer");
    }

    public void setListener(BeaconModeHelperListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the fallback threshold used when no module entry matches a beacon; see getModuleRssi.
     */
    public void setCriteriaRssi(int rssi) {
        criteriaRssi = rssi;
    }

    /**
     * Created on first use, so register and unregister always work on the same receiver object.
     */
    public BatteryStateReceiver getBatteryReceiver() {
        if (mBatteryReceiver == null) {
            mBatteryReceiver = new BatteryStateReceiver();
        }
        return mBatteryReceiver;
    }

    /**
     * Must run before bind(), because bind() ignores the call while the BeaconManager has no
     * foreground service notification. Exceptions are only logged.
     */
    public void setForegroundNotification(Notification notification, int id) {
        try {
            beaconManager.enableForegroundServiceScanning(notification, id);
            Log.i(TAG, "Set Foreground Notification");
        } catch (Exception exception) {
            Log.e(TAG, "Cannot set Foreground Notification due to exception", exception);
        }
    }

    /*
     * Set/add to BleModuleSet of open-able module
     */
    public void setDoorLockModuleSet() {
        Log.i(TAG, "Openable DoorLock List.");

        // The flag stays raised for the whole rebuild, so readers that check it skip the
        // half-filled lists.
        isDoorLockRefresh = true;

        mDoorLockAccessList.clear();
        mDoorLockTimeList.clear();

        doorLockBleNameSet.clear();

        // Both lists come from the persisted preference items, so they reflect whatever was last
        // stored there.
        mDoorLockAccessList.addAll(Gayo_SharedPreferences.PrefDoorLockValid.prefItem.getDoorLockList());
        mDoorLockTimeList.addAll(Gayo_SharedPreferences.PrefDoorLockEntrance.prefItem.getEntranceList());

        for (RetrofitInterface.ValidDoorLockListRes validDoorLockListRes : mDoorLockAccessList) {
            doorLockBleNameSet.add(validDoorLockListRes.getDeviceName()); // All DoorLock Name -> be scannable
        }

        isDoorLockRefresh = false;
    }

    /**
     * Rebuilds all three module collections from the server JSON. Entries with an empty or "null"
     * beaconUuid are ignored entirely, and a JSONException skips only that entry.
     */
    public void setBleModuleSet(JSONArray moduleDataArray) {

        allBleModuleSet.clear();
        onlyNormalBleModuleSet.clear();
        mGateBleList.clear();
        Log.i(TAG, "/ Openable Module / ");
        for (int i = 0; i < moduleDataArray.length(); i++) {
            try {
                JSONObject moduleDataObject = moduleDataArray.getJSONObject(i);
                if (moduleDataObject != null) {
                    String beaconUuid = moduleDataObject.getString("beaconUuid");
                    if (!beaconUuid.isEmpty() && !beaconUuid.equalsIgnoreCase("null")) {
                        String buildingCancel = moduleDataObject.getString("builcancel");
                        // Only entries flagged "O" go into mGateBleList, the list used for UUID
                        // checks, RSSI thresholds and geofences.
                        if (!buildingCancel.isEmpty() && buildingCancel.equalsIgnoreCase("O")) {
                            mGateBleList.add(new GateBleList(moduleDataObject));
                        }

                        // Entries in dong 9998 stay out of both name sets, and gateType 6 modules
                        // stay out of onlyNormalBleModuleSet.
                        if (!moduleDataObject.getString("dong").equals("9998")) {
                            String bluetoothName = moduleDataObject.getString("bluetoothName");
                            allBleModuleSet.add(bluetoothName);
                            if (moduleDataObject.getInt("gateType") != 6) {
                                onlyNormalBleModuleSet.add(bluetoothName);
                            }
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With geofence mode on, geofences are rebuilt from the new list and registered again.
        if (mPrefGlobal.getBoolean("is_geofence_mode", false)) {
            initGeofencing();
            addGeofence();
        }
        registerBatteryState();
    }

    /**
     * Normalises each residence in place and persists the list. Non-manager dong and ho are
     * zero-padded into uuidDong/uuidHo, for example "105" becomes "0105" and "302" becomes "0302".
     * checkConditionForAdv compares these with beacon bytes and writes them into the info UUID.
     */
    public void setResidentList(List<RetrofitInterface.ResidenceInfo> residentList) {
        this.residentList = residentList;
        Log.i(TAG, "Set Resident List");
        for (RetrofitInterface.ResidenceInfo info : this.residentList) {
            String dong = info.getDong();
            String ho = info.getHo();

            // The manager dong value rewrites dong and ho themselves to 9999, not only their UUID
            // forms.
            if (dong.equals("관리자")) {
                dong = "9999";
                info.setDong(dong);
                info.setHo(dong);
                ho = dong;
            } else {
                // Integer.parseInt runs only when the length isn't 4; a 4-character value is kept
                // as it is.
                if (dong.length() != 4) {
                    dong = String.format(Locale.getDefault(), "%04d", Integer.parseInt(dong));
                }
                if (ho.length() != 4) {
                    ho = String.format(Locale.getDefault(), "%04d", Integer.parseInt(ho));
                }
            }

            info.setUuidDong(dong);
            info.setUuidHo(ho);

            Log.i(TAG, "Resident : " + info);
        }

        Gayo_SharedPreferences.PrefResidence.prefItem.setResidentList(residentList);
        Gayo_SharedPreferences.PrefResidence.setResidence(mContext, Gayo_SharedPreferences.PrefResidence.prefItem);
    }

    /**
     * checkTransmissionSupported returns 0 when the phone can advertise. The model list then
     * forces advertising off for the listed devices regardless.
     */
    private void refreshMode() {
        isSupportBeaconMode = BeaconTransmitter.checkTransmissionSupported(mContext) == 0 ? true : false;
        // Models excluded from beacon advertising
        if (Build.MODEL.equals("LG-F750K")
                || Build.MODEL.contains("LM-Q7")
                || Build.MODEL.equals("T-1000")
                || Build.MODEL.equals("SM-A310N0")
                || Build.MODEL.equals("LG-F770S")
                || Build.MODEL.startsWith("LGM-X401")
                || Build.MODEL.startsWith("LGM-K121")
                || Build.MODEL.startsWith("SM-A605K")
                || Build.MODEL.startsWith("LM-Q815S")
                || Build.MODEL.startsWith("LM-Q925S")
                || Build.MODEL.startsWith("SM-A325N")
                || Build.MODEL.startsWith("SM-A315N")
                || Build.MODEL.startsWith("SM-A908N")
        ) {
            isSupportBeaconMode = false;
        }

        Log.i(TAG, "isSupportBeaconMode : " + isSupportBeaconMode);
    }

    /**
     * id2 and id3 arrive as decimal strings (see checkConditionForAdv), which the builder parses
     * into the major and minor.
     */
    private void setAdvBeaconInfo(String uuid, String major, String minor) {
        beaconInfo = new Beacon.Builder()
                .setId1(uuid)
                .setId2(major)
                .setId3(minor)
                .setManufacturer(76)
                .build();
    }

    private void setAdvBeaconSecurity(String uuid, String major, String minor) {
        beaconSecurityCode = new Beacon.Builder()
                .setId1(uuid)
                .setId2(major)
                .setId3(minor)
                .setManufacturer(76)
                .build();
    }

    /**
     * Builds one circular geofence per module entry, skipping the listed building codes and
     * entries without coordinates. When called before initGeofencing (mGeofenceList still null),
     * it creates the client and registers the fences itself.
     */
    private void setGeofenceList() {
        if (mGateBleList == null) {
            return;
        }

        boolean addGeofencing = false;
        if (mGeofenceList == null) {
            addGeofencing = true;
            mGeofenceList = new ArrayList<>();
            mGeofencePendingIntent = null;
            mGeofencingClient = LocationServices.getGeofencingClient(mContext);
        }

        if (mGeofenceList.size() > 0) {
            mGeofenceList.clear();
        }

        if (BAY_AREA_LANDMARKS.size() > 0) {
            BAY_AREA_LANDMARKS.clear();
        }
        for (GateBleList gate : mGateBleList) {
            // Building codes excluded from geofencing
            if (gate.getBuildingCode().equalsIgnoreCase("002E") ||
                    gate.getBuildingCode().equalsIgnoreCase("007B") ||
                    gate.getBuildingCode().equalsIgnoreCase("007D") ||
                    gate.getBuildingCode().equalsIgnoreCase("00A3")) {
                continue;
            }

            String latitude = gate.getLatitude();
            String longitude = gate.getLongitude();
            if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) {
                continue;
            }

            String key = gate.getBluetoothName();

            HashMap<Float, LatLng> geoFenceMap = new HashMap<>();
            geoFenceMap.put((float) gate.getGeofence(), new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));

            // Entries without a BLE name all share the key "", so only the last such entry keeps a
            // fence; a repeated name likewise keeps only the last entry.
            if (key == null || key.isEmpty()) {
                BAY_AREA_LANDMARKS.put("", geoFenceMap);
                continue;
            }

            BAY_AREA_LANDMARKS.put(key, geoFenceMap);
        }

        // Each fence reports EXIT and DWELL, where DWELL fires after 10 s inside. The request id
        // is the module's BLE name, or "" when the entry has none.
        for (Map.Entry<String, HashMap<Float, LatLng>> outsideEntry : BAY_AREA_LANDMARKS.entrySet()) {
            for (Map.Entry<Float, LatLng> item : outsideEntry.getValue().entrySet()) {
                mGeofenceList.add(new Geofence.Builder()
                        .setRequestId(outsideEntry.getKey())
                        .setCircularRegion(
                                item.getValue().latitude,
                                item.getValue().longitude,
                                item.getKey()
                        )
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(
                                Geofence.GEOFENCE_TRANSITION_EXIT |
                                        Geofence.GEOFENCE_TRANSITION_DWELL) // 이탈 + 머무름
                        .setLoiteringDelay(10000) // 지오팬스 안에 들어오고난 후 지연될 시간 (10초)
                        .build());
            }

        }

        if (addGeofencing) {
            addGeofence();
        }
    }

    /**
     * Registers only when the needed location permission is granted: background location from API
     * 29, fine location below that; otherwise it returns silently. Fences on the same
     * PendingIntent are removed first, so a rebuilt list replaces the old one.
     */
    @SuppressLint("MissingPermission")
    public void addGeofence() {
        if (mGeofencingClient == null || mGeofenceList == null || mGeofenceList.size() <= 0) {
            return;
        }

        String necessaryPermission = Build.VERSION.SDK_INT >= 29 ? Manifest.permission.ACCESS_BACKGROUND_LOCATION : Manifest.permission.ACCESS_FINE_LOCATION;

        int permissionState = ActivityCompat.checkSelfPermission(mContext, necessaryPermission);

        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mGeofencingClient.removeGeofences(getGeofencePendingIntent());

        mGeofencingClient.addGeofences(requestGeofencing(), getGeofencePendingIntent());
    }


    private GeofencingRequest requestGeofencing() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(mGeofenceList);
        return builder.build();
    }

    /**
     * One cached broadcast PendingIntent is shared by add and remove, which lets removeGeofences
     * find the earlier registration. From API 31 it is mutable so the geofencing service can
     * attach the event data.
     */
    private PendingIntent getGeofencePendingIntent() {
        if (mGeofencePendingIntent != null) {
            return mGeofencePendingIntent;
        }
        @SuppressLint("UnspecifiedImmutableFlag")
        Intent intent = new Intent(mContext, GeofenceServiceReceiver.class);
        mGeofencePendingIntent = PendingIntent.getBroadcast(mContext, 0, intent,
                Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

        return mGeofencePendingIntent;
    }

    /**
     * Needs the client created by initGeofencing or setGeofenceList.
     */
    public void removeGeofence() {
        mGeofencingClient.removeGeofences(getGeofencePendingIntent());
    }

    public boolean isAnyConsumerBound() {
        return beaconManager.isAnyConsumerBound();
    }

    /**
     * Reports false for good once init found no BLE; otherwise asks the BeaconManager again each
     * time.
     */
    public boolean isEnableBLE() {
        if (isSupportBLE) {
            return beaconManager.checkAvailability();
        }
        return false;
    }

    /**
     * Reports only the transmission check. Unlike the isSupportBeaconMode field, it doesn't apply
     * refreshMode's model list.
     */
    public boolean isSupportBeaconMode() {
        return BeaconTransmitter.checkTransmissionSupported(mContext) == 0;
    }

    /**
     * Looks for this helper's region by unique id, ignoring case.
     */
    public boolean isMonitoringBeaconsInRegion() {
        for (Region region : beaconManager.getMonitoredRegions()) {
            if (region.getUniqueId().equalsIgnoreCase("BRALENOR")) {
                return true;
            }
        }
        return false;
    }

    public boolean isRangingBeaconsInRegion() {
        for (Region region : beaconManager.getRangedRegions()) {
            if (region.getUniqueId().equalsIgnoreCase("BRALENOR")) {
                return true;
            }
        }
        return false;
    }

    public boolean isOpenCarGateMode() {
        return isOpenCarGateMode;
    }

    /**
     * Listens for adapter on/off and connection-state changes; bind() registers it and unbind()
     * removes it.
     */
    public void registerBleStateReceiver() {
        IntentFilter bleStateFilter = new IntentFilter();
        bleStateFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bleStateFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        PermissionsHelper.checkRegisterReceiver(mContext, bleStateReceiver, bleStateFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Unregistering a receiver that isn't registered throws IllegalArgumentException, which is
     * swallowed so unbind can finish.
     */
    public void unRegisterBleStateReceiver() {
        try {
            mContext.unregisterReceiver(bleStateReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers only when charge mode is on (default true). BATTERY_CHANGED is sticky, so the
     * receiver gets the current state right after registering.
     */
    public void registerBatteryState() {
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences<>(mContext, "user_info");
        }
        if (mPrefGlobal.getBoolean("is_charge_mode", true)) {
            IntentFilter BatteryStateFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            mContext.registerReceiver(getBatteryReceiver(), BatteryStateFilter);
        }
    }

    /**
     * Clears the application's charged flag first, then unregisters; a missing registration throws
     * IllegalArgumentException, which is ignored.
     */
    public void unRegisterBatteryState() {
        ((GlobalApplication) mContext).setBatteryCharged(false);
        try {
            if (mBatteryReceiver != null) {
                mContext.unregisterReceiver(getBatteryReceiver());
            }
        } catch (IllegalArgumentException exception) {
            exception.getStackTrace();
        }
    }

    /**
     * Ignored unless both a consumer and a foreground notification are set. Binding starts the
     * beacon service; monitoring is started separately by startMonitoringBeaconsInRegion.
     */
    public void bind() {
        if (beaconConsumer == null || beaconManager.getForegroundServiceNotification() == null) {
            Log.w(TAG, "Method bind() invocation will be ignored.");
            return;
        }
        beaconManager.bindInternal(beaconConsumer);
        Log.i(TAG, "----Bind!----");

        registerBleStateReceiver();
    }

    /**
     * Stops monitoring first, because stopMonitoringBeaconsInRegion is ignored once no consumer is
     * bound. It then unbinds, drops the BLE state receiver and marks the application's beacon
     * service as disconnected.
     */
    public void unbind() {
        if (beaconConsumer == null || !isAnyConsumerBound()) {
            Log.w(TAG, "Method unbind() invocation will be ignored.");
            return;
        }
        if (isMonitoringBeaconsInRegion()) {
            stopMonitoringBeaconsInRegion();
        }
        beaconManager.unbindInternal(beaconConsumer);
        unRegisterBleStateReceiver();

        ((GlobalApplication) mContext).setBeaconServiceConnected(false);
        Log.i(TAG, "----Unbind!----");
    }

    /**
     * Needs beaconElvCallResult built by elvModuleResetCheck. The transmitter is created on first
     * use and isn't restarted while it is running.
     */
    private void startElvCallSuccessAdvertising() {
        if (beaconTransElvCallResult == null) {
            initElvCallResultBeaconTransmitter(mContext);
        }

        if (beaconElvCallResult == null) {
            Log.w(TAG, "Method startDoorOpenAdvertising() invocation will be ignored.");
            return;
        }

        if (!beaconTransElvCallResult.isStarted()) {
            beaconTransElvCallResult.startAdvertising(beaconElvCallResult, elvCallResultAdvertiseCallback);
        }
    }

    /**
     * beaconElvCallResult is cleared only when advertising was actually running, which lets
     * elvModuleResetCheck build a fresh beacon next time.
     */
    private void stopElvCallSuccessAdvertising() {
        if (beaconTransElvCallResult != null && beaconTransElvCallResult.isStarted()) {
            beaconTransElvCallResult.stopAdvertising();
            beaconElvCallResult = null;
            Log.i(TAG, "----Elv Call Success Advertise is stopped----");
        }
    }

    /**
     * Starts both halves of the pair built by setBeaconCode; if either beacon is missing, nothing
     * starts.
     */
    private void startDoorOpenAdvertising() {
        if (beaconTransInfo == null || beaconTransSecurityCode == null) {
            initBeaconTransmitters(mContext);
        }

        if (beaconInfo == null || beaconSecurityCode == null) {
            Log.w(TAG, "Method startDoorOpenAdvertising() invocation will be ignored.");
            return;
        }

        // An expired service is only logged; advertising still goes ahead.
        if (!mPrefUser.getBoolean("is_service_available", false)) {
            Log.i(TAG, "User Service Expiration.");
        }

        if (!beaconTransInfo.isStarted()) {
            beaconTransInfo.startAdvertising(beaconInfo, infoAdvertiseCallback);
        }

        if (!beaconTransSecurityCode.isStarted()) {
            beaconTransSecurityCode.startAdvertising(beaconSecurityCode, securityAdvertiseCallback);
        }

    }

    /**
     * Ends the door-open session by resetting the BLE-detected flag, the stale counter,
     * compareUUID, the manager flag and openingResident. checkMajorMinor then returns false until
     * checkConditionForAdv picks a resident again. Beacons are nulled only for transmitters that
     * were running.
     */
    public void stopDoorOpenAdvertising() {
        isNormalBleDetected = false;
        resetAdvCount = 0;
        compareUUID = null;
        isManagerAdv = false;

        if (beaconTransInfo != null && beaconTransInfo.isStarted()) {
            beaconTransInfo.stopAdvertising();
            beaconInfo = null;
            Log.i(TAG, "----Info Advertise is stopped----");
        }
        if (beaconTransSecurityCode != null && beaconTransSecurityCode.isStarted()) {
            beaconTransSecurityCode.stopAdvertising();
            beaconSecurityCode = null;
            Log.i(TAG, "----Security Advertise is stopped----");
        }

        openingResident = null;
    }

    /**
     * A RemoteException from the beacon service leads to unbind(), as in the other start/stop
     * methods.
     */
    public void startRangingBeacons() {
        try {
            beaconManager.startRangingBeaconsInRegion(mRegion);
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "RemoteException Error, Re-bind");
            unbind();
        }
    }

    public void stopRangingBeacons() {
        try {
            beaconManager.stopRangingBeaconsInRegion(mRegion);
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "RemoteException Error, Re-bind");
            unbind();
        }
    }

    /**
     * Ignored unless a consumer is bound. It re-reads advertising support and installs the
     * non-beacon scan callback. Notifiers are replaced, not added, so repeated calls (one after
     * every GATT session) don't stack duplicate callbacks.
     */
    public void startMonitoringBeaconsInRegion() {
        if (beaconConsumer == null || !isAnyConsumerBound()) {
            Log.w(TAG, "Method startMonitoringBeaconsInRegion() invocation will be ignored.");
            return;
        }

        refreshMode();

        beaconManager.setNonBeaconLeScanCallback(this::nonBeaconLeScanCallback);

        beaconManager.removeAllMonitorNotifiers();
        beaconManager.addMonitorNotifier(monitorNotifier);
        beaconManager.removeAllRangeNotifiers();
        beaconManager.addRangeNotifier((beacons, region) -> didRangeBeacons(beacons));

        try {
            beaconManager.startMonitoringBeaconsInRegion(mRegion);
            Log.i(TAG, "Monitoring is start");
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "RemoteException Error, Re-bind");
            unbind();
        }
    }

    public void stopMonitoringBeaconsInRegion() {
        if (beaconConsumer == null || !isAnyConsumerBound()) {
            Log.w(TAG, "Method stopMonitoringBeaconsInRegion() invocation will be ignored.");
            return;
        }
        // Clears both elevator debounce flags so a new visit can report again.
        isSuccessElvCall = false;
        isSuccessElvTag = false;
        stopDoorOpenAdvertising();
        stopElvCallSuccessAdvertising();
        try {
            beaconManager.stopRangingBeaconsInRegion(mRegion);
            beaconManager.stopMonitoringBeaconsInRegion(mRegion);
            Log.i(TAG, "Monitoring is stop");
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.e(TAG, "RemoteException Error, Re-bind");
            unbind();
        }
    }

    /**
     * Receives scan results no beacon parser matched. It filters by name prefix, module lists and
     * RSSI, and picks a connectState: "1" gate, "2" elevator contact module, "3" door lock. It
     * then stops monitoring and opens a GATT session through NormalBleManager; synchronized, and
     * gated by isRunningValidDevice, so only one session runs.
     */
    private synchronized void nonBeaconLeScanCallback(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (isRunningValidDevice) {
            Log.i(TAG, "Is Running Valid Device");
            return;
        }

        // The name comes from the advertisement itself, and the device's cached name is only a
        // fallback. A SecurityException leaves the name null and drops the result.
        String deviceName = parseDeviceName(scanRecord);
        if (deviceName == null) {
            try {
                deviceName = device.getName();
            } catch (SecurityException e) {
                Log.e(TAG, "Missing BLUETOOTH_CONNECT permission", e);
            }
            if (deviceName == null) return;
        }

        // Records whether the latest scan result was a BN_/BD_ device; didRangeBeacons counts
        // stale-session passes only while this is true.
        if (!deviceName.startsWith("BN_") && !deviceName.startsWith("BD_")) {
            isNormalBleDetected = false;
            return;
        } else {
            isNormalBleDetected = true;
        }

        Log.i(TAG, "Normal BLE Device : " + deviceName + " , Address : " + device.getAddress());
        String unBindPermission = mPrefGlobal.getString("UNBIND_INACTIVE", "X");

        Set<String> modulePermission;
        // Module set choice: UNBIND_INACTIVE "Q" gives allBleModuleSet. Otherwise a phone that can
        // advertise uses onlyNormalBleModuleSet, leaving gateType 6 modules to the beacon path,
        // and a phone that can't uses allBleModuleSet.
        if (unBindPermission != null) {
            modulePermission = unBindPermission.equals("Q") ? allBleModuleSet : isSupportBeaconMode ? onlyNormalBleModuleSet : allBleModuleSet;
        } else {
            modulePermission = isSupportBeaconMode ? onlyNormalBleModuleSet : allBleModuleSet;
        }

        String isValidAddress = "";
        String buildingCode = null;
        BluetoothDevice validDevice = null;

        String carGateModuleData = mPrefUser.getString("ble_car_gate_module_list", "");
        boolean isValidDevice = false;

        // Car gate mode: the device must appear in the car gate JSON list, and a name match there
        // also supplies the building code. The quoted-name substring check applies only when the
        // phone can't advertise; the JSON loop matches ignoring case.
        if (isOpenCarGateMode) {
            if (!isSupportBeaconMode
                    && carGateModuleData.contains("\"" + deviceName + "\"")) {
                validDevice = device;
            }

            // car gate - building code
            if (!carGateModuleData.isEmpty()) {
                try {
                    JSONArray carGateModuleArray = new JSONArray(carGateModuleData);
                    for (int arrayTag = 0; arrayTag < carGateModuleArray.length(); arrayTag++) {
                        JSONObject object = carGateModuleArray.getJSONObject(arrayTag);
                        if (deviceName.equalsIgnoreCase(object.getString("bluetoothName"))) {
                            validDevice = device;
                            buildingCode = object.getString("buildingCode");
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Normal mode: the name must be in the chosen module set or in the door lock name set.
            if (modulePermission.contains(deviceName) || doorLockBleNameSet.contains(deviceName)) {
                validDevice = device;
            }
        }

        if (validDevice == null) {
            Log.i(TAG, "Valid Device Null, Support Beacon State: " + isSupportBeaconMode);
            return;
        }

        // BN_ modules need an mGateBleList entry with the same trimmed name and a real beaconUuid.
        // The hex after the first six characters of the UUID's first group picks the role. For
        // example, "72220088" gives 0x88, an elevator contact module (connectState "2"), skipped
        // when a call is already active or the entry isn't flagged elevator; any other value gives
        // gate ("1").
        if (deviceName.startsWith("BN_")) {
            tempGateBleList = mGateBleList;
            for (GateBleList list : tempGateBleList) {
                if (list != null &&
                        list.getBluetoothName() != null &&
                        !list.getBeaconUuid().isEmpty() && !list.getBeaconUuid().equalsIgnoreCase("null") &&
                        deviceName.trim().equals(list.getBluetoothName().trim())
                ) {
                    if (Integer.parseInt(list.getBeaconUuid().split("-")[0].substring(6), 16) == 0x88) {
                        if (isSuccessElvCall) {
                            Log.e(TAG, "Elv Contact Point Module Ble Already Call.");
                            continue;
                        }

                        if (!list.isElvModule()) {
                            Log.e(TAG, "It is not an Elv Contact Point Module.");
                            continue;
                        }

                        isValidAddress = "2";
                    } else {
                        isValidAddress = "1";
                    }

                    buildingCode = list.getBuildingCode();
                    isValidDevice = true;

                    break;
                }
            }
        }

        // door lock access - device name
        if (deviceName.startsWith("BD_")) {
            // BD_ door locks are skipped when the expiration flag is set or the list is
            // mid-refresh. The list is copied first, so setDoorLockModuleSet clearing it can't
            // disturb this loop.
            if (!mPrefUser.getBoolean("check_expiration_door_lock", false)) {
                if (isDoorLockRefresh) {
                    Log.e(TAG, "Refresh List.");
                    return;
                }
                CopyOnWriteArrayList<RetrofitInterface.ValidDoorLockListRes> tempDoorLockAccessList = new CopyOnWriteArrayList<>();
                tempDoorLockAccessList.addAll(mDoorLockAccessList);
                for (RetrofitInterface.ValidDoorLockListRes dlVal : tempDoorLockAccessList) {
                    if (dlVal == null || dlVal.getDeviceName() == null) {
                        continue;
                    }

                    if (dlVal.getBeaconUuid().isEmpty() || dlVal.getBeaconUuid().equalsIgnoreCase("null")) {
                        continue;
                    }

                    // Only door lock entries whose UUID first group ends in 0x70 (parsed as for
                    // BN_ modules) are considered.
                    int moduleData = Integer.parseInt(dlVal.getBeaconUuid().split("-")[0].substring(6), 16);
                    if (moduleData != 0x70) {
                        continue;
                    }

                    if (deviceName.equalsIgnoreCase(dlVal.getDeviceName())) {
                        boolean trueOfEntrance = ((GlobalApplication) mContext).entranceDoorLockTimeCheck(dlVal);
                        if (trueOfEntrance) {
                            int moduleRssi = mPrefUser.getInteger("bluetooth_calibration_rssi", 0);
                            Log.i("DoorLock", "Server DoorLock Module Rssi is " + (dlVal.getRssiValue() - moduleRssi));
                            Log.i("DoorLock", "Current DoorLock Module Rssi is " + rssi);
                            // The signal must be stronger than the server RSSI minus calibration.
                            // For example, server −70 and calibration 5 give −75, so a reading of
                            // −80 is skipped and −72 is accepted.
                            if (dlVal.getRssiValue() - moduleRssi >= rssi) {
                                Log.i("DoorLock", "Rssi condition is not met");
                                Log.i("DoorLock", "Rssi 값이 낮습니다. Rssi 를 확인해주세요.");
                                continue;
                            }
                            isValidDevice = true;
                            isValidAddress = "3"; // 도어락 어드레스 3
                            buildingCode = dlVal.getBuildingCode();
                            break;
                        }
                    }
                }
            } else {
                Log.e("DoorLock", "Network Mobile Check.");
            }
        }

        // Car gate mode continues even without an isValidDevice match; connectState then stays
        // empty unless a BN_ entry matched.
        if (!isOpenCarGateMode && !isValidDevice) {
            Log.e(TAG, "BLE, Not Access.");
            return;
        }

        Log.i(TAG, "Detected Valid Device");

        Log.i(TAG, "Module RSSI : " + rssi);
        // A second RSSI gate uses Gayo_Global.bluetoothList: the result must be stronger than that
        // item's RSSI minus calibration, for example item "-65" with calibration 0 drops a −70
        // reading. Car gate mode and devices missing from the map skip this check.
        HashMap<String, Gayo_BluetoothItem> Gayo_BluetoothList = Gayo_Global.bluetoothList;
        if (Gayo_BluetoothList != null) {
            Gayo_BluetoothItem bluetoothItem = Gayo_BluetoothList.get(deviceName);
            if (bluetoothItem != null) {
                int moduleRssi = mPrefUser.getInteger("bluetooth_calibration_rssi", 0);
                int minRangeRssi = Integer.parseInt(bluetoothItem.getRssi()) - moduleRssi;
                Log.i(TAG, "Criteria RSSI : " + minRangeRssi);
                if (rssi <= minRangeRssi && !isOpenCarGateMode) {
                    return;
                }
            }
        }

        // Monitoring and all advertising stop before connecting, and the busy flag blocks further
        // scan results. The disconnect, error and not-supported callbacks below undo both.
        stopMonitoringBeaconsInRegion();
        isRunningValidDevice = true;

        // buildingCode and isValidAddress (used as connectState) travel with this session's
        // manager and shape every reply it sends.
        NormalBleManager bleManager = new NormalBleManager(mContext, buildingCode, isValidAddress);
        bleManager.setGattCallbacks(new BleManagerCallbacks() {
            @Override
            public void onDeviceConnecting(@NonNull BluetoothDevice device) {
                Log.i("NormalBleManager", "onDeviceConnecting");
            }

            @Override
            public void onDeviceConnected(@NonNull BluetoothDevice device) {
                Log.i("NormalBleManager", "onDeviceConnected");
            }

            @Override
            public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
                Log.i("NormalBleManager", "onDeviceDisconnecting");
            }

            // Clearing the busy flag and restarting monitoring ends the pause started before
            // connecting; onError and onDeviceNotSupported do the same.
            @Override
            public void onDeviceDisconnected(@NonNull BluetoothDevice device) {
                Log.i("NormalBleManager", "onDeviceDisconnected");
                isRunningValidDevice = false;
                startMonitoringBeaconsInRegion();
            }

            @Override
            public void onLinkLossOccurred(@NonNull BluetoothDevice device) {
                Log.i("NormalBleManager", "onLinkLossOccurred");
            }

            @Override
            public void onServicesDiscovered(@NonNull BluetoothDevice device, boolean optionalServicesFound) {
                Log.i("NormalBleManager", "onServicesDiscovered");
            }

            @Override
            public void onDeviceReady(@NonNull BluetoothDevice device) {
                Log.i("NormalBleManager", "onDeviceReady");
            }

            @Override
            public void onBondingRequired(@NonNull BluetoothDevice device) {
                Log.i("NormalBleManager", "onBondingRequired");
            }

            @Override
            public void onBonded(@NonNull BluetoothDevice device) {
                Log.i(TAG, "onBonded");
            }

            @Override
            public void onBondingFailed(@NonNull BluetoothDevice device) {
                Log.i("NormalBleManager", "onBondingFailed");
            }

            @Override
            public void onError(@NonNull BluetoothDevice device, @NonNull String message, int errorCode) {
                Log.i("NormalBleManager", "onError : " + message);
                isRunningValidDevice = false;
                startMonitoringBeaconsInRegion();
            }

            @Override
            public void onDeviceNotSupported(@NonNull BluetoothDevice device) {
                Log.i("NormalBleManager", "onDeviceNotSupported");
                isRunningValidDevice = false;
                startMonitoringBeaconsInRegion();
            }
        });

        // Up to 3 retries 100 ms apart, with a 3 s timeout on the request.
        bleManager.connect(validDevice)
                .retry(3, 100)
                .timeout(3000)
                .enqueue();
    }

    /**
     * Runs once per ranging pass. The loop keeps at most one elevator presence beacon, one
     * elevator contact module beacon and one gate beacon, and handles elevator call beacons on the
     * spot. Afterwards the module beacon drives elevator advertising, and the gate beacon drives
     * door-open advertising, the opened check and the inside/outside estimate.
     */
    private synchronized void didRangeBeacons(Collection<Beacon> beacons) {
        // With no residents in memory it reloads them from preferences and skips this pass; the
        // reloaded list takes effect next pass.
        if (residentList == null || residentList.isEmpty()) {
            Log.i(TAG, "Resident is null or empty, Try Set Resident List.");
            if (Gayo_SharedPreferences.PrefResidence.prefItem != null
                    && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null) {
                residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
            }
            return;
        }

        Log.i(TAG, "----Did Range Beacons----");
        Log.i("GAYO", "블루투스 모듈 스캔");
        Beacon elvModuleBeacon = null;
        Beacon elvBeacon = null;
        Beacon gateBeacon = null;
        boolean isDiferentUUID = false;

        for (Beacon beacon : beacons) {
            Log.i(TAG, "Did Range Beacon : " + beacon.toString());
            // Anything but 16 bytes means id1 isn't a UUID, so the beacon is skipped.
            byte[] beaconIdFull = beacon.getId1().toByteArray();
            if (beaconIdFull.length != 16) {
                Log.i(TAG, "Irrelevant Beacon: UUID Length");
                continue;
            }
            // Beacon Check _ First Basic Data
            int cmdCode = beaconIdFull[2] & 0xFF; // 3
            // id1 byte roles: index 2 marks gate beacons (0xbb), index 3 is the device/state type,
            // bytes 4–5 the apartment code, 6–7 the dong and 14–15 the module code. Bytes 6 and 7
            // both 0x77 mark the elevator presence beacon instead.
            int customFirst = beaconIdFull[6] & 0xFF; // 7
            int customSecond = beaconIdFull[7] & 0xFF; // 8

            // Beacon Check _ Second Divided Data
            int deviceType = beaconIdFull[3] & 0xFF; // 4

            // When several presence beacons are seen, the last one in iteration order is kept, and
            // only its RSSI is used later.
            if (customFirst == 0x77 && customSecond == 0x77) {
                elvBeacon = beacon;
                continue;
            }

            // Beacon Check _ Third Major & Minor

            if (deviceType == 0x87) {
                // Elv Call Beacon
                int apiApartmentCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 4, 6)).intValue();
                // Elevator call beacon (type 0x87): for a resident of the same apartment, UUID
                // groups three and four joined must equal the identifier, for example
                // "…-1a2b-3c4d-…" gives "1a2b3c4d". The listener then gets the major, at most once
                // per 5 s.
                for (RetrofitInterface.ResidenceInfo info : residentList) {
                    String identifier = info.getIdentifier(); // 사용자 고유아이디
                    String aptData = info.getBuildingCode();

                    int aptCode = 0;
                    try {
                        aptCode = new BigInteger(aptData, 16).intValue();
                    } catch (Exception exception) {
                        Log.e(TAG, "Cannot convert BigInteger APT Code, APT Code : " + aptData, exception);
                    }

                    if (apiApartmentCode != aptCode) {
                        continue;
                    }

                    String[] uuidList = beacon.getId1().toString().split("-");
                    String elvCallUuid = uuidList[2] + uuidList[3];
                    if (elvCallUuid.equalsIgnoreCase(identifier)) {
                        // id2 prints as decimal, so it is turned into hex and left-padded; for
                        // example 291 becomes "123" and then "0123".
                        String major = Integer.toHexString(Integer.parseInt(beacon.getId2().toString()));
                        major = String.format(Locale.getDefault(), "%4s", major).replace(' ', '0');

                        if (listener != null && !isSuccessElvCall) {
                            listener.onOpenDoor("", major, info.getBuildingCode(), true);
                            isSuccessElvCall = true;
                            new Handler().postDelayed(() -> isSuccessElvCall = false, 5000);
                        }
                    }
                }
                continue;
            }

            // Elevator contact module beacons (types 0x88/0x89) are only collected here; their
            // handling follows the loop.
            if (deviceType == 0x88 || deviceType == 0x89) {

                int apiApartmentCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 4, 6)).intValue();
                for (RetrofitInterface.ResidenceInfo info : residentList) {
                    String aptData = info.getBuildingCode();

                    int aptCode = 0;
                    try {
                        aptCode = new BigInteger(aptData, 16).intValue();
                    } catch (Exception exception) {
                        Log.e(TAG, "Cannot convert BigInteger APT Code, APT Code : " + aptData, exception);
                    }

                    if (apiApartmentCode != aptCode) {
                        continue;
                    }

                    // The strongest module beacon wins. A 0x89 beacon already chosen is kept
                    // instead when no success beacon exists yet or when its major/minor answer
                    // this user.
                    if (elvModuleBeacon != null) {
                        if ((elvModuleBeacon.getId1().toByteArray()[3] & 0xFF) == 0x89) {
                            if (beaconElvCallResult != null) {
                                if (checkMajorMinor(elvModuleBeacon)) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            if (elvModuleBeacon.getRssi() < beacon.getRssi()) elvModuleBeacon = beacon;
                        }
                    } else {
                        elvModuleBeacon = beacon;
                    }

                }

                continue;
            }


            // UUID and valid user check to see if special bluetooth is scanned
            if (cmdCode == 0xbb) {

                // While a session runs (compareUUID set), an idle gate beacon (type 0x00) that
                // passes checkAccess is compared with compareUUID on groups 2–4. Any difference
                // sets isDiferentUUID, which stays set for the rest of the pass and lets the stale
                // check stop the session.
                if (compareUUID != null && (beacon.getId1().toByteArray()[3] & 0xFF) == 0x00 && !isDiferentUUID) {
                    String[] compareUUIDData = compareUUID.split("-");
                    if (checkAccess(beacon) == ACCESS_SUCCESS) {
                        String beaconUUID = beacon.getId1().toString();
                        String[] beaconUUIDData = beaconUUID.split("-");

                        Log.i(TAG, "Compare UUID Check: "
                                + Arrays.toString(beaconUUIDData) + " / " + Arrays.toString(compareUUIDData));

                        if (beaconUUIDData[1].equalsIgnoreCase(compareUUIDData[1]) &&
                                beaconUUIDData[2].equalsIgnoreCase(compareUUIDData[2]) &&
                                beaconUUIDData[3].equalsIgnoreCase(compareUUIDData[3])) {
                            isDiferentUUID = false;
                        } else {
                            isDiferentUUID = true;
                        }

                    }
                }

                // Main - Apartment Code Check
                int apiApartmentCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 4, 6)).intValue();

                for (RetrofitInterface.ResidenceInfo info : residentList) {
                    String aptData = info.getBuildingCode();

                    int aptCode;
                    try {
                        aptCode = new BigInteger(aptData, 16).intValue();
                    } catch (Exception exception) {
                        aptCode = 0;
                        Log.e(TAG, "Cannot convert BigInteger APT Code, APT Code : " + aptData, exception);
                    }

                    if (apiApartmentCode != aptCode) {
                        continue;
                    }

                    // Among gate beacons of the user's apartments, a later beacon replaces the
                    // chosen one only when stronger. A chosen response beacon (type 0x10/0x11) is
                    // kept if it answers this user or if no resident is opening yet.
                    if (gateBeacon != null) {
                        if ((gateBeacon.getId1().toByteArray()[3] & 0xFF) == 0x11 || (gateBeacon.getId1().toByteArray()[3] & 0xFF) == 0x10) {
                            if (openingResident != null) {
                                if (checkMajorMinor(gateBeacon)) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else if (gateBeacon.getRssi() < beacon.getRssi()) {
                            gateBeacon = beacon;
                        }
                    } else {
                        gateBeacon = beacon;
                    }
                }
            }
        }

        // Evaluated once per pass. Nothing is advertised when the phone can't advertise, and a
        // running success beacon ends the door-open pair. An idle module may start elevator
        // advertising, and a call-success module refreshes the success beacon and notifies the
        // listener.
        if (elvModuleBeacon != null) {
            byte[] beaconIdFull = elvModuleBeacon.getId1().toByteArray();

            int deviceType = beaconIdFull[3] & 0xFF;
            if (!isSupportBeaconMode) { // mode is not support Beacon NOT Making Beacon
                Log.e("Elv Module", "Bluetooth LE advertising not supported");
            } else if (beaconTransElvCallResult != null && beaconTransElvCallResult.isStarted()) {
                Log.i("Elv Module", "Elv Contact Point Module Success Adv Already Start.");
                stopDoorOpenAdvertising();
            } else if (deviceType == Gayo_Preferences.RESULT_ELV_CONTACT_POINT_IDLE) {
                // A door-open pair is already running for a resident, so it is kept or replaced
                // depending on whether it is the elevator kind.
                if (beaconTransInfo != null && beaconTransInfo.isStarted() && beaconTransSecurityCode != null && beaconTransSecurityCode.isStarted() && openingResident != null) {
                    Log.i("Elv Module", "Elv Contact Point Module Idle Adv Detected: Current Advertising.");

                    byte[] beaconInfoBt = beaconInfo.getId1().toByteArray();
                    byte[] beaconSecurityBt = beaconSecurityCode.getId1().toByteArray();

                    int infoType = beaconInfoBt[2] & 0xFF;
                    int securityType = beaconSecurityBt[2] & 0xFF;

                    // Third UUID byte 0xE4/0xE5 marks the elevator pair ("7222E400…", "7222E500…"
                    // in setBeaconCode), while gate pairs carry 0x04/0x05. So the pair is replaced
                    // only while a gate session runs.
                    if (infoType != 0xE4 && securityType != 0xE5) {
                        stopDoorOpenAdvertising();
                        int ElvModuleAccess = ACCESS_RETURN;
                        if ((ElvModuleAccess = checkAccess(elvModuleBeacon)) == ACCESS_SUCCESS) {
                            int elvModuleRssi = getElvModuleRssi(beaconIdFull);
                            int currentElvRssi = elvModuleBeacon.getRssi();

                            Log.i("Elv Module", "Server Elv Module Rssi is " + elvModuleRssi);
                            Log.i("Elv Module", "Current Elv Module Rssi is " + currentElvRssi);

                            // The module must be stronger than its getElvModuleRssi threshold
                            // (server minus calibration minus 10), for example −85. A −88 reading
                            // returns from the whole pass, skipping gate handling too, while −80
                            // continues.
                            if (elvModuleRssi >= currentElvRssi) {
                                Log.i("Elv Module", "Rssi condition is not met");
                                Log.i("ELV", "Rssi 값이 낮습니다. Rssi 를 확인해주세요.");
                                return;
                            }

                            // Builds the pair matching the module's type and starts it if a
                            // resident qualifies.
                            checkConditionForAdv(beaconIdFull);
                        } else if (ElvModuleAccess == ACCESS_FAIL) {
                            Log.e("Elv Module", "Elv Contact Point Module, Not Access.");
                        }
                    } else {
                        Log.e("Elv Module", "Elv Contact Point Module Adv Already Start.");
                    }

                } else {
                    Log.i("Elv Module", "Elv Contact Point Module Idle Adv Detected: Current not Advertising.");

                    // Same access, RSSI and condition checks as above, used when no pair is
                    // running yet.
                    int elvModuleAccess = ACCESS_RETURN;
                    if ((elvModuleAccess = checkAccess(elvModuleBeacon)) == ACCESS_SUCCESS) {
                        int elvModuleRssi = getElvModuleRssi(beaconIdFull);
                        int currentElvRssi = elvModuleBeacon.getRssi();

                        Log.i("Elv Module", "Server Elv Module Rssi is " + elvModuleRssi);
                        Log.i("Elv Module", "Current Elv Module Rssi is " + currentElvRssi);

                        if (elvModuleRssi >= currentElvRssi) {
                            Log.i("Elv Module", "Rssi condition is not met");
                            Log.i("Elv Module", "Rssi 값이 낮습니다. Rssi 를 확인해주세요.");
                            return;
                        }

                        checkConditionForAdv(beaconIdFull);
                    } else if (elvModuleAccess == ACCESS_FAIL) {
                        Log.e("Elv Module", "Elv Contact Point Module, Not Access.");
                    }

                }
            } else if (deviceType == Gayo_Preferences.RESULT_ELV_CALL_SUCCESS) {
                Log.i("Elv Module", "Elv Contact Point Module Success Adv Detected.");

                // Current User Major Minor check
                boolean myUser = checkMajorMinor(elvModuleBeacon);

                // Rebuilds and restarts the success beacon for this user, or only stops it when
                // another user's call is shown.
                elvModuleResetCheck(myUser);

                if (listener != null) {

                    // The listener gets the module code from bytes 14–15 as 4 hex digits and the
                    // UUID's apartment group, at most once per 5 s through isSuccessElvTag.
                    String major = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 14, 16)).toString(16);
                    String aptCode = elvModuleBeacon.getId1().toString().split("-")[1];

                    major = String.format(Locale.getDefault(), "%04x", Integer.parseInt(major, 16));

                    if (!isSuccessElvTag) {
                        listener.onOpenDoor("", major, aptCode, true);
                        isSuccessElvTag = true;
                        new Handler().postDelayed(() -> isSuccessElvTag = false, 5000); // interval 5S
                    }
                }
            }
        }

        // No gate beacon this pass. After 10 consecutive such passes the door-open pair stops, and
        // the elevator presence beacon alone advances or resets the inside state.
        if (gateBeacon == null) {
            Log.i(TAG, "Gate Beacon is Null");
            Log.i("GAYO", "공동현관 블루투스 모듈이 주변에 없습니다.");

            nonBeaconLeScanSuccess = true;

            if (++gateResetCount >= BEACON_GATE_NOT_DETECTED_RESET_COUNT) {
                // Gate Set Count Setting
                stopDoorOpenAdvertising();
                gateResetCount = 0;
            }
            // ELV Module Beacon On
            if (elvBeacon != null) {
                elvControlBeaconReady();
            } else {
                stopElvCondition();
            }
            return;
        }
        // A gate beacon was seen, so the no-gate streak starts over.
        nonBeaconLeScanSuccess = false;
        gateResetCount = 0;

        byte[] beaconIdFull = gateBeacon.getId1().toByteArray();
        int currentBeaconRssi = gateBeacon.getRssi();
        // When both are seen, an elevator beacon stronger than the gate means the user is past the
        // door, for example gate −80 and elevator −60. The pair then stops and the inside streak
        // advances; otherwise the inside streak restarts.
        if (elvBeacon != null) {
            int elvBeaconRssi = elvBeacon.getRssi();
            Log.i(TAG, "Gate Beacon RSSI is " + currentBeaconRssi);
            Log.i(TAG, "Elevator Beacon RSSI is " + elvBeaconRssi);
            if (currentBeaconRssi < elvBeaconRssi) {
                stopDoorOpenAdvertising();
                elvControlBeaconReady();
                Log.i(TAG, "User is inside the door");
                return;
            }
            elvControlCount = 0;
        } else {
            stopElvCondition();
        }
        Log.i(TAG, "Beacon RSSI is " + currentBeaconRssi);

        // Everything below concerns advertising and is skipped when the phone can't advertise.
        if (!isSupportBeaconMode) { // mode is not support Beacon
            return;
        }

        int moduleRssi = getModuleRssi(beaconIdFull);

        Log.i(TAG, "Server Gate Module Rssi is " + moduleRssi);

        // Here the type comes from byte 3 (0x00 idle, 0x10/0x11 responses), unlike the byte-2
        // check used to pick gate beacons.
        int cmdCode = beaconIdFull[3] & 0xFF;

        // An idle gate beacon must be stronger than the getModuleRssi threshold; with −75, a
        // reading of −75 or weaker stops advertising. Response beacons are accepted at any
        // strength.
        if (cmdCode != 0x11 && cmdCode != 0x10 && moduleRssi >= currentBeaconRssi) {
            Log.i(TAG, "Rssi condition is not met");
            Log.i("GAYO", "Rssi 값이 낮습니다. Rssi 를 확인해주세요.");
            stopDoorOpenAdvertising();
            return;
        }

        // A session is running: only response handling and stale-session detection happen here,
        // and no new pair is built.
        if (beaconTransInfo != null && beaconTransInfo.isStarted() && beaconTransSecurityCode != null && beaconTransSecurityCode.isStarted() && openingResident != null) {
            Log.i(TAG, "Info & Security beacons is advertising: "
                    + openingResident.getBuildingCode() + ", " + openingResident.getDong() + ", " + openingResident.getHo());

            if (beaconInfo != null && beaconSecurityCode != null) {
                Log.i(TAG, "beaconInfo: " + beaconInfo.getId1().toString() + ", start is " + beaconTransInfo.isStarted());
                Log.i(TAG, "beaconSecurityCode: " + beaconSecurityCode.getId1().toString() + ", start is " + beaconTransSecurityCode.isStarted());
            }

            if (cmdCode == 0x11 || cmdCode == 0x10) {
                // Matching major/minor means this user opened the gate. For example, identifier
                // "1A2B3C4D…" expects major 6699 (0x1A2B) and minor 15437 (0x3C4D).
                if (checkMajorMinor(gateBeacon)) {
                    Log.i(TAG, "It's opened!!");
                    Log.i("GAYO", "공동현관 문이 열렸습니다.");
                    nonBeaconLeScanSuccess = false;
                    // When the user was judged inside, the open isn't reported, and
                    // discoveryElvBeacon is cleared 5 s later.
                    if (discoveryElvBeacon) {
                        Log.i(TAG, "It's opened on the inside");
                        new Handler().postDelayed(() -> discoveryElvBeacon = false, 5000);
                        return;
                    } else {
                        if (listener != null) {

                            // The module code comes from bytes 14–15 as 4 hex digits. 0x11
                            // responses use the two-argument listener call and 0x10 the
                            // four-argument one with false; isSuccessOpenDoor limits reports to
                            // one per 5 s.
                            String major = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 14, 16)).toString(16);
                            major = String.format(Locale.getDefault(), "%04x", Integer.parseInt(major, 16));

                            if (!isSuccessOpenDoor) {
                                if (cmdCode == 0x11) {
                                    listener.onOpenDoor(major, openingResident.getBuildingCode());
                                } else {
                                    listener.onOpenDoor("", major, openingResident.getBuildingCode(), false);
                                }
                                isSuccessOpenDoor = true;
                                new Handler().postDelayed(() -> isSuccessOpenDoor = false, 5000); // interval 5S
                            }
                        }
                        // when it is car gate mode.
                        if (isOpenCarGateMode) {
                            // A successful open ends car gate mode at once rather than waiting for
                            // its 10 s timer.
                            stopDoorOpenAdvertising();
                            isOpenCarGateMode = false;
                            Log.i(TAG, "Car Gate Mode Stop, Door Open.");
                            ((GlobalApplication) mContext).updateBeaconNotify();

                        }
                    }
                } else {
                    Log.i(TAG, "It's opened by others.");
                    Log.i("GAYO", "다른 사용자에 의하여 공동현관 문이 열렸습니다.");
                }
                // Any response, ours or not, resets the stale counter.
                resetAdvCount = 0;
            } else {
                // Stale-session check on an idle gate beacon: the count grows only while BN_/BD_
                // devices are seen and the session isn't a manager one. From the third counted
                // pass, a session whose gate UUID changed is stopped so the next pass can rebuild
                // it.
                if (isNormalBleDetected && !isManagerAdv) {
                    resetAdvCount++;
                }

                Log.i(TAG, "It's Not opened. Reset: " + resetAdvCount);
                if (resetAdvCount > 2) {
                    Log.i(TAG, "Diff Beacon Check.");
                    if (isDiferentUUID) {
                        stopDoorOpenAdvertising();
                        Log.i(TAG, "Reset Advertise.");
                    } else {
                        Log.i(TAG, "Current advertisement matches.");
                    }

                }
            }
            return;
        }

        // No session is running and the beacon is idle. A passing checkAccess stores its UUID in
        // compareUUID and lets checkConditionForAdv decide; ACCESS_FAIL only logs the known module
        // UUIDs, and ACCESS_RETURN does nothing.
        if (cmdCode == 0x00) {
            Log.i(TAG, "Detected My APT Code Beacon");
            int gateAccess = ACCESS_RETURN;
            if ((gateAccess = checkAccess(gateBeacon)) == ACCESS_SUCCESS) {
                compareUUID = gateBeacon.getId1().toString();
                Log.i(TAG, "Success UUID: " + compareUUID);
                checkConditionForAdv(beaconIdFull);
            } else if (gateAccess == ACCESS_FAIL) {
                Log.i(TAG, "Not Access");
                Log.i("GAYO", "출입 권한이 없습니다. 사용자 서비스 신청 상태를 확인해주세요.");


                StringBuilder bleUUID = new StringBuilder();

                for (int loopTag = 0; loopTag < mGateBleList.size(); loopTag++) {
                    if (!mGateBleList.get(loopTag).getBeaconUuid().isEmpty() && !mGateBleList.get(loopTag).getBeaconUuid().equalsIgnoreCase("null")) {
                        String uuid = mGateBleList.get(loopTag).getBeaconUuid();
                        bleUUID.append(uuid).append(" ");
                    }
                }
                Log.i(TAG, "Open Gate: " + bleUUID);
            }
        } else {
            Log.i(TAG, "Irrelevant Beacon");
        }
    }

    /**
     * Tries each resident of the beacon's apartment in turn and builds its pair (module types 0x00
     * and 0x88 only). Advertising starts for the first resident the module's dong/line data
     * admits, recorded as openingResident. If none qualifies, compareUUID is cleared, and the last
     * built but unstarted pair stays in the beacon fields.
     */
    private void checkConditionForAdv(byte[] beaconIdFull) {
        for (RetrofitInterface.ResidenceInfo info : residentList) {
            String dataAPTCode = info.getBuildingCode();
            String dongData = info.getUuidDong();
            String hoData = info.getUuidHo();

            // hoInt is 9999 for the manager and otherwise the last two digits of the 4-digit ho,
            // for example "0302" gives 2. It is compared with line ranges and written into the
            // UUID.
            int hoInt = 0;
            if (hoData.equals("9999")) {
                hoInt = 9999;
            } else {
                hoInt = Integer.parseInt(hoData) % 100;
            }

            String identifier = info.getIdentifier();

            if (identifier == null) {
                Log.i(TAG, "User ID is null");
                continue;
            }

            // The identifier's first eight characters are two 4-digit hex halves turned into
            // decimal for the major and minor, for example "1A2B3C4D" gives "6699" and "15437".
            // Shorter identifiers use "0000" for both.
            String identHigh = "0000";
            String identLow = "0000";

            if (identifier.length() > 7) {
                String identifierHighHex = identifier.substring(0, 4);
                String identifierLowHex = identifier.substring(4, 8);

                identHigh = String.valueOf(Integer.parseInt(identifierHighHex, 16));
                identLow = String.valueOf(Integer.parseInt(identifierLowHex, 16));
            } else {
                Log.i(TAG, "User ID is not valid");
            }

            int aptCode = 0;
            try {
                aptCode = new BigInteger(dataAPTCode, 16).intValue();
            } catch (Exception exception) {
                Log.e(TAG, "Cannot convert BigInteger APT Code, APT Code : " + dataAPTCode, exception);
            }

            int apiApartmentCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 4, 6)).intValue();

            if (apiApartmentCode != aptCode) {
                continue;
            }

            int deviceID = beaconIdFull[3] & 0xFF;

            // Bytes 14–15 as four hex digits, for example 0x00 0x1F gives "001f". setBeaconCode
            // appends this to an elevator info UUID and uses it to find the module entry.
            String dongHex = String.format(Locale.getDefault(), "%02x", beaconIdFull[14]) + String.format(Locale.getDefault(), "%02x", beaconIdFull[15]);

            if (deviceID == 0x00) {
                setBeaconCode(
                        dataAPTCode, dongData, hoInt,
                        identHigh, identLow, dongHex, false
                );
            } else if (deviceID == 0x88) {
                setBeaconCode(
                        dataAPTCode, dongData, hoInt,
                        identHigh, identLow, dongHex, true
                );
            }

            // A manager residence (uuidDong 9999) qualifies at any module. isManagerAdv then keeps
            // the stale-session counter from growing.
            if (dongData.equals("9999")) { // address manager
                Log.i(TAG, "Check Condition For Adv : True, User is Manager.");
                startDoorOpenAdvertising();
                openingResident = info;
                isManagerAdv = true;
                return;
            }

            isManagerAdv = false;

            // Dong and line bytes are printed as hex and read back as decimal, so bytes 6–7 = 0x01
            // 0x05 give "105" and then "0105", matching the padded uuidDong.
            String resiDong = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 6, 8)).toString(16);
            String resiLine = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 8, 10)).toString(16);

            resiDong = String.format(Locale.getDefault(), "%04d", Integer.parseInt(resiDong));
            resiLine = String.format(Locale.getDefault(), "%04d", Integer.parseInt(resiLine));

            if (resiDong.equals("9999") && resiLine.equals("9999")) { // manager Device
                Log.i(TAG, "Check Condition For Adv : True, Module Dong & line is Manager.");
                startDoorOpenAdvertising();
                openingResident = info;
                return;
            } else if (resiDong.equals(dongData) && resiLine.equals("9999")) {
                Log.i(TAG, "Check Condition For Adv : True, User dong is Same. And Module Line is Manager.");
                startDoorOpenAdvertising();
                openingResident = info;
                return;
            }

            int validFirstOpenLine = Integer.parseInt(String.format(Locale.getDefault(), "%x", beaconIdFull[8]));
            int validFirstCloseLine = Integer.parseInt(String.format(Locale.getDefault(), "%x", beaconIdFull[9]));
            int validSecondOpenLine = Integer.parseInt(String.format(Locale.getDefault(), "%x", beaconIdFull[10]));
            int validSecondCloseLine = Integer.parseInt(String.format(Locale.getDefault(), "%x", beaconIdFull[11]));

            if (resiDong.equals(dongData)) {
                if ((validFirstOpenLine <= hoInt && hoInt <= validFirstCloseLine)
                        || (validSecondOpenLine <= hoInt && hoInt <= validSecondCloseLine)) {
                    Log.i(TAG, "Check Condition For Adv : True, User and module data are the same.");
                    startDoorOpenAdvertising();
                    openingResident = info;
                    return;
                }

            }
            Log.i(TAG, "Check Condition For Adv : False, About : " + dataAPTCode + ", " + dongData + ", " + hoData);
        }
        Log.i(TAG, "Compare UUID Initialize.");
        compareUUID = null;
    }

    /**
     * True when the beacon's major and minor, as 4-digit hex, equal the opening resident's
     * identifier halves ignoring case; for example major 6699 gives "1a2b", which matches "1A2B".
     * False when nobody is opening or the identifier is null; short identifiers compare with
     * "0000".
     */
    private boolean checkMajorMinor(Beacon beacon) {
        if (openingResident == null) {
            return false;
        }

        String identifier = openingResident.getIdentifier();

        if (identifier == null) {
            Log.i(TAG, "User ID is null");
            return false;
        }

        String identHigh = "0000";
        String identLow = "0000";

        if (identifier.length() > 7) {
            String identifierHigh = identifier.substring(0, 4);
            String identifierLow = identifier.substring(4, 8);

            identHigh = identifierHigh;
            identLow = identifierLow;
        }

        String major = Integer.toHexString(Integer.parseInt(beacon.getId2().toString()));
        String minor = Integer.toHexString(Integer.parseInt(beacon.getId3().toString()));

        major = String.format(Locale.getDefault(), "%4s", major).replace(' ', '0');
        minor = String.format(Locale.getDefault(), "%4s", minor).replace(' ', '0');

        if (identHigh.equalsIgnoreCase(major) && identLow.equalsIgnoreCase(minor)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks for a module entry in the beacon's apartment (bytes 4–5 against the entry's hex
     * building code) whose beaconUuid equals the full beacon UUID ignoring case. If the selected
     * residence (index take_build_select in the persisted list) is missing, the first entry of the
     * apartment returns ACCESS_RETURN without trying others. If nothing matches, the result is
     * ACCESS_FAIL.
     */
    private int checkAccess(Beacon gateBeacon) {
        for (GateBleList list : mGateBleList) {
            String apiApartmentCode = list.getBuildingCode();
            byte[] beaconIdFull = gateBeacon.getId1().toByteArray();
            if (new BigInteger(apiApartmentCode, 16).intValue() == new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 4, 6)).intValue()) {
                int select = mPrefUser.getInteger("take_build_select", 0);
                List<RetrofitInterface.ResidenceInfo> residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
                if (residentList != null && residentList.size() - 1 >= select) {
                    RetrofitInterface.ResidenceInfo info = residentList.get(select);
                    if (info != null) {
                        if (gateBeacon.getId1().toString().equalsIgnoreCase(list.getBeaconUuid())) {
                            return ACCESS_SUCCESS;
                        }
                    } else {
                        Log.i(TAG, "Resident is null");
                        return ACCESS_RETURN;
                    }
                } else {
                    return ACCESS_RETURN;
                }
            }
        }
        return ACCESS_FAIL;
    }

    /**
     * Runs on each call-success module beacon, stopping the success beacon first. Since that nulls
     * beaconElvCallResult only when it was running, a user match normally builds a new beacon with
     * a fresh random third UUID group and the identifier halves in decimal as major/minor, then
     * advertises it.
     */
    private void elvModuleResetCheck(boolean myUser) {
        stopElvCallSuccessAdvertising();

        if (beaconElvCallResult == null && myUser) {
            Random random = new Random();
            int index1 = random.nextInt(16);
            int index2 = random.nextInt(16);
            int index3 = random.nextInt(16);
            int index4 = random.nextInt(16);
            String uuid = "7222E600"
                    + "-0000-"
                    + Gayo_Preferences.HEX_NUMBER[index1]
                    + Gayo_Preferences.HEX_NUMBER[index3]
                    + Gayo_Preferences.HEX_NUMBER[index2]
                    + Gayo_Preferences.HEX_NUMBER[index4]
                    + "-0000-000000000000";

            // openingResident is non-null here: myUser comes from checkMajorMinor, which returns
            // false without it.
            String info = openingResident.getIdentifier();

            if (info == null) {
                Log.i("Elv Module", "User ID is null");
                return;
            }

            String identHigh = "0000";
            String identLow = "0000";

            if (info.length() > 7) {
                String identifierHigh = info.substring(0, 4);
                String identifierLow = info.substring(4, 8);

                identHigh = String.valueOf(Integer.parseInt(identifierHigh, 16));
                identLow = String.valueOf(Integer.parseInt(identifierLow, 16));
            } else {
                Log.i(TAG, "User ID is not valid");
            }

            beaconElvCallResult = new Beacon.Builder()
                    .setId1(uuid)
                    .setId2(identHigh)
                    .setId3(identLow)
                    .setManufacturer(76)
                    .build();

            startElvCallSuccessAdvertising();
        } else if (!myUser) {
            Log.e("Elv Module", "Elv Contact Point Module Call by others.");
        } else {
            Log.e("Elv Module", "Elv Contact Point Module Adv Already Start.");
        }
    }

    /**
     * Called for passes with no elevator presence beacon, and resets the inside streak. If the
     * user was judged inside, 8 such consecutive passes clear the inside state, the elevator call
     * flag and the success beacon.
     */
    private void stopElvCondition() {
        elvControlCount = 0;
        if (discoveryElvBeacon) { // inside door
            if (++elvControlResetCount >= BEACON_ELV_NOT_DETECTED_RESET_COUNT) {
                Log.e(TAG, "Elv Contact Point Module Adv Stop.");
                discoveryElvBeacon = false;
                isSuccessElvCall = false;
                elvControlResetCount = 0;
                stopElvCallSuccessAdvertising();
            }
        } else {
            elvControlResetCount = 0;
        }
    }

    /**
     * Counts passes where the elevator presence beacon dominates. The fourth such call (count
     * 0→1→2→3, then 3 > 2) sets discoveryElvBeacon and restarts the count; once inside, the exit
     * counter in stopElvCondition resets.
     */
    private void elvControlBeaconReady() {

        if (elvControlCount > 2) {
            elvControlCount = 0;
            discoveryElvBeacon = true;
        } else {
            elvControlCount++;
        }

        if (discoveryElvBeacon) {
            elvControlResetCount = 0;
        }
    }

    /**
     * Arms car gate mode and refreshes the application's notification. A 10 s timer disarms it
     * unless a gate open already did; each call posts its own timer.
     */
    public void openCarGate() {
        isOpenCarGateMode = true;
        Log.i(TAG, "Car Gate Mode Start");

        ((GlobalApplication) mContext.getApplicationContext()).updateBeaconNotify();

        new Handler().postDelayed(() -> {
            if (isOpenCarGateMode) {
                isOpenCarGateMode = false;
                Log.i(TAG, "Car Gate Mode Stop, Timer Set.");
                ((GlobalApplication) mContext.getApplicationContext()).updateBeaconNotify();
            }
        }, 10000L);
    }

    /**
     * Walks the advertisement's length-type-data structures and returns the first complete (0x09)
     * or shortened (0x08) local name as UTF-8. For example, 05 09 42 4E 5F 31 has length 5, type
     * 0x09 and 4 name bytes, giving "BN_1". A zero length or a length past the buffer ends
     * parsing, and null means no name was found.
     */
    public String parseDeviceName(byte[] scanRecord) {
        if (scanRecord == null) return null;
        int idx = 0;
        while (idx < scanRecord.length) {
            int len = scanRecord[idx++] & 0xFF;
            if (len == 0) break;
            if (len > scanRecord.length - idx) break;

            int type = scanRecord[idx] & 0xFF;
            if (type == 0x09 || type == 0x08) { // 0x09 = 전체 이름, 0x08 = 약식 이름
                byte[] nameBytes = new byte[len - 1];
                System.arraycopy(scanRecord, idx + 1, nameBytes, 0, nameBytes.length);
                try {
                    return new String(nameBytes, StandardCharsets.UTF_8);
                } catch (Exception e) {
                    return null;
                }
            }

            // len counts the type byte plus the data, so this step skips the whole structure.
            idx += len;
        }
        return null;
    }

    private void openDelayCheck(String deviceName) {
        Log.i(TAG, "non Beacon, Le Scan Success");

        try {
            boolean isAccess = false;
            for (int loopTag = 0; loopTag < mGateBleList.size(); loopTag++) {
                if (mGateBleList.get(loopTag).getBuildingDong() != null && !mGateBleList.get(loopTag).getBuildingDong().isEmpty()) {
                    if (deviceName.contains(mGateBleList.get(loopTag).getBluetoothName())) {
                        if (mGateBleList.get(loopTag).getBeaconUuid().equalsIgnoreCase("null") || mGateBleList.get(loopTag).getBeaconUuid().isEmpty()) {
                            Log.w(TAG, "BeaconUUID Data empty");
                            continue;
                        }
                        String[] uuidList = mGateBleList.get(loopTag).getBeaconUuid().split("-");

                        if (uuidList.length > 5) {
                            continue;
                        }

                        int minBound = Integer.parseInt(uuidList[3]) / 100;
                        int maxBound = Integer.parseInt(uuidList[3]) % 100;
                        for (RetrofitInterface.ResidenceInfo info : residentList) {
                            int moduleHoCode = Integer.parseInt(info.getHo()) % 100;
                            if (info.getBuildingCode().equalsIgnoreCase(uuidList[1])
                                    && info.getUuidDong().equalsIgnoreCase(uuidList[2])
                                    && minBound <= moduleHoCode && moduleHoCode <= maxBound) {

                                String identifier = info.getIdentifier();

                                if (identifier == null) {
                                    Log.i(TAG, "User ID is null");
                                    continue;
                                }

                                String identHigh = "0000";
                                String identLow = "0000";

                                if (identifier.length() > 7) {
                                    String identifierHigh = identifier.substring(0, 4);
                                    String identifierLow = identifier.substring(4, 8);

                                    identHigh = String.valueOf(Integer.parseInt(identifierHigh, 16));
                                    identLow = String.valueOf(Integer.parseInt(identifierLow, 16));
                                } else {
                                    Log.i(TAG, "User ID is not valid");
                                }

                                setBeaconCode(
                                        uuidList[1], uuidList[2], moduleHoCode,
                                        identHigh, identLow, null, false
                                );
                                isAccess = true;
                                break;
                            }
                        }
                    }

                    if (isAccess) {
                        startDoorOpenAdvertising();
                        break;
                    }

                } else {
                    Log.w(TAG, "Building Data empty");
                }
            }
            nonBeaconLeScanSuccess = false;
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e(TAG, "mOpenableBleModuleList index error");
            e.printStackTrace();
        }

    }

    /**
     * Finds the non-elevator entry whose apartment, dong and module code (hex strings) equal
     * beacon bytes 4–5, 6–7 and 14–15, for example "01A2"/"0105"/"1F" against
     * 0x01A2/0x0105/0x001F. The result is its server RSSI minus calibration, such as −70 − 5 =
     * −75; with no match it is criteriaRssi.
     */
    private int getModuleRssi(byte[] beaconIdFull) {

        int defaultRssi = criteriaRssi;

        int apiApartmentCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 4, 6)).intValue();
        int apiDongCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 6, 8)).intValue();
        int apiModuleCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 14, 16)).intValue();

        for (GateBleList list : mGateBleList) {
            if (list.isElvModule()) continue;

            int aptCode = new BigInteger(list.getBuildingCode(), 16).intValue();
            int cmpDongCode = new BigInteger(list.getBuildingDong(), 16).intValue();

            String carGateModuleIdHex = list.getGateBeaconId();
            if (carGateModuleIdHex == null || carGateModuleIdHex.isEmpty()) continue;

            int moduleCode = new BigInteger(carGateModuleIdHex, 16).intValue();

            if (apiApartmentCode == aptCode && apiDongCode == cmpDongCode && apiModuleCode == moduleCode) {
                int moduleRssi = mPrefUser.getInteger("bluetooth_calibration_rssi", 0);
                defaultRssi = list.getRssiValue() - moduleRssi;
                break;
            }
        }
        return defaultRssi;
    }

    /**
     * Same lookup restricted to elevator entries. Ten is then subtracted, default included, so
     * criteriaRssi −100 gives −110.
     */
    private int getElvModuleRssi(byte[] beaconIdFull) {

        int defaultRssi = criteriaRssi;

        int apiApartmentCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 4, 6)).intValue();
        int apiDongCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 6, 8)).intValue();
        int apiModuleCode = new BigInteger(1, Arrays.copyOfRange(beaconIdFull, 14, 16)).intValue();

        for (GateBleList list : mGateBleList) {
            if (!list.isElvModule()) continue;

            int aptCode = new BigInteger(list.getBuildingCode(), 16).intValue();
            int cmpDongCode = new BigInteger(list.getBuildingDong(), 16).intValue();

            String carGateModuleIdHex = list.getGateBeaconId();
            if (carGateModuleIdHex == null || carGateModuleIdHex.isEmpty()) continue;

            int moduleCode = new BigInteger(carGateModuleIdHex, 16).intValue();

            if (apiApartmentCode == aptCode && apiDongCode == cmpDongCode && apiModuleCode == moduleCode) {
                int moduleRssi = mPrefUser.getInteger("bluetooth_calibration_rssi", 0);
                defaultRssi = list.getRssiValue() - moduleRssi;
                break;
            }
        }

        defaultRssi -= 10;
        return defaultRssi;
    }

    /**
     * Stops any running pair and builds a new info and security pair for one resident. A random
     * 4-digit tag goes into the info UUID, and two of its digits index SECURITY_CODES for the
     * security UUID, tying the pair together. For example, a gate pair for building "01A2", dong
     * "0105", ho 2 gives info "72220400-01A2-0105-0002-0000" + tag + "0000".
     */
    private void setBeaconCode(String buildingCode, String dongCode, int hoCodeData,
                               String majorCode, String minorCode,
                               String gateIdData, boolean isElvModule
    ) {

        stopDoorOpenAdvertising();

        Random random = new Random();
        int index1 = random.nextInt(16);
        int index2 = random.nextInt(16);
        int index3 = random.nextInt(16);
        int index4 = random.nextInt(16);
        String securityUuidPlu = Gayo_Preferences.HEX_NUMBER[index3]
                + Gayo_Preferences.HEX_NUMBER[index1]
                + Gayo_Preferences.HEX_NUMBER[index4]
                + Gayo_Preferences.HEX_NUMBER[index2];
        // Row is the tag's fourth digit index (index2) and column its second (index1), matching
        // the order used in securityUuidPlu.
        String securityUuidCode = Gayo_Preferences.SECURITY_CODES[index2][index1];

        // first - second - third-forth to uuid
        String infoUuid = "7222"
                + (isElvModule ? "E400" : "0400")
                + "-" + buildingCode
                + "-" + dongCode
                + "-" + String.format(Locale.getDefault(), "%04d", hoCodeData) + "-0000"
                + securityUuidPlu
                + (isElvModule ? gateIdData : "0000");

        setAdvBeaconInfo(infoUuid, majorCode, minorCode);

        boolean isUseCallBle = true;

        // Finds whether the module uses the elevator call. gateIdData loses its leading zeros
        // ("001f" becomes "1f") and is compared with gate ids in the same building; with no match,
        // the elevator call counts as used.
        for (GateBleList list : mGateBleList) {
            if (Integer.toHexString(Integer.parseInt(gateIdData, 16)).equalsIgnoreCase(list.getGateBeaconId()) && list.getBuildingCode().equalsIgnoreCase(buildingCode)) {
                isUseCallBle = list.isUseElevatorCallBt();
                break;
            }
        }

        String securityUuid;
        // The security UUID prefix is E500 for an elevator pair. Gate pairs end in 1 when the user
        // is judged inside, 2 when the module doesn't use the elevator call, and 0 otherwise.
        if (isElvModule) {
            Log.i(TAG, "Elv Contact Point Module Beacon set.");
            securityUuid = "7222E500"
                    + "-" + securityUuidCode + "-0000-0000-000000000000";
        } else if (discoveryElvBeacon) {
            Log.i(TAG, "It's opened on the inside.");
            securityUuid = "72220500"
                    + "-" + securityUuidCode + "-0000-0000-000000000001";
        } else {
            if (!isUseCallBle) {
                Log.i(TAG, "Elv Contact Point Module Not Use.");
                securityUuid = "72220500"
                        + "-" + securityUuidCode + "-0000-0000-000000000002";
            } else {
                Log.i(TAG, "Basic Gate Open.");
                securityUuid = "72220500"
                        + "-" + securityUuidCode + "-0000-0000-000000000000";
            }
        }

        setAdvBeaconSecurity(securityUuid, majorCode, minorCode);

    }

    private void setBeaconCode(String gateCode, String majorCode, String minorCode) {

        Random random = new Random();
        int index1 = random.nextInt(16);
        int index2 = random.nextInt(16);
        String infoUuidTemp = "A" + Gayo_Preferences.HEX_NUMBER[index1]
                + "B" + Gayo_Preferences.HEX_NUMBER[index2];
        String securityCode = Gayo_Preferences.SECURITY_CODES[index2][index1];

        // first - second - third-forth to uuid
        String infoUuid = "72220400" +
                "-" + gateCode +
                "-9998-9999-0000"
                + infoUuidTemp
                + "0000";

        setAdvBeaconInfo(infoUuid, majorCode, minorCode);

        String securityUuid = "72220500"
                + "-" + securityCode + "-0000-0000-000000000000";

        setAdvBeaconSecurity(securityUuid, majorCode, minorCode);
    }

    /**
     * Nordic BleManager for one module session. It requires the module service with a read
     * characteristic and a writable write characteristic, writes an auth line ending in
     * connectState once ready, and answers each text notification. buildingCode picks which
     * resident identifier is sent.
     */
    class NormalBleManager extends BleManager<BleManagerCallbacks> {

        private final String TAG = "NormalBleManager";
        private String buildingCode;
        private String connectState;
        private BluetoothGattCharacteristic writeCharacteristic;
        private BluetoothGattCharacteristic readCharacteristic;
        private boolean supported;

        NormalBleManager(@NonNull Context context, String buildingCode, String connectState) {
            super(context);
            this.buildingCode = buildingCode;
            this.connectState = connectState;

        }

        @Override
        public void log(int priority, String message) {
            super.log(priority, message);
            Log.println(priority, "Nordic Log", message);
        }

        /**
         * The GATT cache is cleared on disconnect only when the required service wasn't found, so
         * the next connection discovers services afresh.
         */
        @Override
        protected boolean shouldClearCacheWhenDisconnected() {
            return !supported;
        }

        @Override
        protected BleManagerGattCallback getGattCallback() {
            return gattCallback;
        }

        private final BleManagerGattCallback gattCallback = new BleManagerGattCallback() {

            // Routes notifications from the read characteristic to dataReceivedCallback and
            // enables them. This runs after isRequiredServiceSupported, which has set
            // readCharacteristic.
            @Override
            protected void initialize() {
                super.initialize();
                Log.i(TAG, "initialize");
                setNotificationCallback(readCharacteristic).with(dataReceivedCallback);
                enableNotifications(readCharacteristic)
                        .done(
                                result -> Log.i(TAG, "Enable Notifications Success")
                        )
                        .enqueue();

            }

            // A false result ends the session through onDeviceNotSupported, which clears the busy
            // flag and restarts monitoring.
            @Override
            protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
                Log.i(TAG, "isRequiredServiceSupported");

                final BluetoothGattService service = gatt.getService(Gayo_Preferences.SERVICE_UUID);
                if (service != null) {
                    writeCharacteristic = service.getCharacteristic(Gayo_Preferences.WRITE_UUID);
                    readCharacteristic = service.getCharacteristic(Gayo_Preferences.READ_UUID);
                }

                boolean writeRequest = false;
                if (writeCharacteristic != null) {
                    final int rxProperties = writeCharacteristic.getProperties();
                    writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
                }

                supported = readCharacteristic != null && writeCharacteristic != null && writeRequest;
                return supported;
            }

            @Override
            protected void onDeviceReady() {
                super.onDeviceReady();

                // The auth line is a fixed prefix plus connectState, so for example a door lock
                // session's line ends in "3"; the module's replies arrive through
                // dataReceivedCallback.
                String authStr = "BNPWD=0000";
                authStr += connectState;
                String finalAuthStr = authStr;

                writeCharacteristic(writeCharacteristic, authStr.getBytes())
                        .done(writeResult -> Log.i(TAG, "Write Success : " + finalAuthStr))
                        .enqueue();

            }

            @Override
            protected void onManagerReady() {
                super.onManagerReady();
            }

            @Override
            protected void onDeviceDisconnected() {
            }


        };

        /**
         * Reads each notification as a string and answers by command. The pass acknowledgement
         * needs no reply, and OPEN and CHECK get fixed replies. 011E and 737A… get an open reply
         * chosen from car gate mode, inside state, elevator support and connectState, then the
         * listener is notified; a null string is ignored.
         */
        private final DataReceivedCallback dataReceivedCallback = (readDevice, data) -> {
            String receiveData = data.getStringValue(0);
            if (receiveData == null) {
                Log.i(TAG, "Response is null");
                return;
            }

            Log.i(TAG, "Response : " + receiveData);

            if ("BNPWD=PASS".equalsIgnoreCase(receiveData)) {
            } else if (receiveData.equalsIgnoreCase("OPEN")) {
                String writeStr = "AT+KEY=A1B1M2PE";
                writeCharacteristic(writeCharacteristic, writeStr.getBytes())
                        .done(result -> Log.i(TAG, "Write Success : " + writeStr))
                        .enqueue();
            } else if (receiveData.equalsIgnoreCase("011E")) {
                // Elevator call support of this module, looked up by device name and building;
                // assumed true when no entry matches.
                boolean isElvContactPointModule = true;
                for (GateBleList list : mGateBleList) {
                    if (list.getBluetoothName().equalsIgnoreCase(readDevice.getName()) && list.getBuildingCode().equalsIgnoreCase(buildingCode)) {
                        isElvContactPointModule = list.isUseElevatorCallBt();
                        break;
                    }
                }
                boolean finalIsCandsd = isElvContactPointModule;

                String writeStr = "INSIDE";
                String userCode = null;

                // Car gate mode sends the car gate string. A gate session while inside keeps
                // "INSIDE". Otherwise the line is a prefix plus "/1" plus the user identifier when
                // the module uses the elevator call, or "NOELV" when it doesn't.
                if (!isOpenCarGateMode) {
                    if (!discoveryElvBeacon || connectState.equalsIgnoreCase("2")) {
                        if (finalIsCandsd) {
                            // The last residence in this building with a non-empty identifier
                            // wins; if none is found, an empty identifier is sent.
                            for (RetrofitInterface.ResidenceInfo info : residentList) {
                                if (info.getBuildingCode().equalsIgnoreCase(buildingCode) && !info.getIdentifier().isEmpty()) {
                                    userCode = info.getIdentifier();
                                }
                            }

                            if (userCode == null) {
                                Log.i(TAG, "User ID is null");
                                userCode = "";
                            }

                            writeStr = "72501234,0100,0001/1" + userCode;
                        } else {
                            writeStr = "NOELV";
                        }
                    }
                } else {
                    writeStr = "72501234,0100,0001";
                }

                String finalWriteStr = writeStr;
                // After the write, elevator sessions set isSuccessElvCall and report with
                // isElvModule true. Outside-state gate sessions report through the one-argument
                // call when the elevator call is used, otherwise the four-argument call with
                // false. Inside gate sessions report nothing and clear discoveryElvBeacon after 5
                // s.
                writeCharacteristic(writeCharacteristic, writeStr.getBytes()).done(result -> {
                    Log.i(TAG, "Write Success : " + finalWriteStr);

                    if (connectState.equalsIgnoreCase("2")) {
                        Log.i(TAG, "Elv Contact Point Module Ble Start.");
                        isSuccessElvCall = true;
                        if (listener != null) {
                            listener.onOpenDoor(readDevice.getName(), "", buildingCode, true);

                        }
                    } else if (!discoveryElvBeacon) {
                        if (listener != null) {
                            Log.i(TAG, "Elv Contact Point Module Not Use.");
                            if (!finalIsCandsd) {
                                listener.onOpenDoor(readDevice.getName(), "", buildingCode, false);
                            } else {
                                listener.onOpenDoor(readDevice.getName());
                            }
                        }
                    } else {
                        Log.i(TAG, "It's opened on the inside.");
                        new Handler().postDelayed(() -> discoveryElvBeacon = false, 5000);
                    }
                }).enqueue();


            } else if (receiveData.equalsIgnoreCase("CHECK")) {
                String writeStr = "K=A3B7M2PA";
                writeCharacteristic(writeCharacteristic, writeStr.getBytes())
                        .done(result -> Log.i(TAG, "Write Success : " + writeStr))
                        .enqueue();
            } else if (receiveData.startsWith("737A")) {
                String writeStr = "INSIDE";

                // Same per-module elevator call lookup as in the 011E branch.
                boolean isUseElvCallBt = true;
                for (GateBleList list : mGateBleList) {
                    if (list.getBluetoothName().equalsIgnoreCase(readDevice.getName()) && list.getBuildingCode().equalsIgnoreCase(buildingCode)) {
                        isUseElvCallBt = list.isUseElevatorCallBt();
                        break;
                    }
                }

                boolean finalIsUseElvCallBt = isUseElvCallBt;
                // Reply for 737A: a gate session sends "INSIDE" when inside and "NOELV" without
                // the elevator call. Otherwise it falls through into case "2", sending "P=" plus
                // the identifier, or eight zeros. Door lock sessions reply themselves and return,
                // and an unknown state sends "INSIDE".
                switch (connectState) {
                    case "1":
                        if (discoveryElvBeacon) {
                            break;
                        }
                        if (!finalIsUseElvCallBt) {
                            writeStr = "NOELV";
                            break;
                        }
                    // Reached directly by elevator sessions and by fall-through from gate sessions
                    // whose module uses the elevator call.
                    case "2":
                        String userCode = null;
                        for (RetrofitInterface.ResidenceInfo info : residentList) {
                            if (info.getBuildingCode().equalsIgnoreCase(buildingCode) && !info.getIdentifier().isEmpty()) {
                                userCode = info.getIdentifier();
                            }
                        }

                        if (userCode == null) {
                            Log.i(TAG, "User ID is null");
                            userCode = "00000000";
                        }

                        writeStr = "P=" + userCode;
                        break;
                    case "3":
                        // 도어락 호출
                        Log.i("DoorLock", "Door Lock Open Response.");

                        String doorId = null;
                        for (RetrofitInterface.ResidenceInfo info : residentList) {
                            if (info.getBuildingCode().equalsIgnoreCase(buildingCode) && !info.getIdentifier().isEmpty()) {
                                doorId = info.getIdentifier();
                            }
                        }

                        // With no identifier for this building, ERROR is written and nothing is
                        // reported.
                        if (doorId == null) {
                            Log.i(TAG, "User ID is null");

                            String errorStr = "ERROR";
                            writeCharacteristic(writeCharacteristic, errorStr.getBytes())
                                    .done(result -> Log.i(TAG, "Write Success : " + errorStr))
                                    .enqueue();

                            return;
                        }

                        writeStr = "P=" + doorId;

                        String finalWriteStr = writeStr;
                        writeCharacteristic(writeCharacteristic, writeStr.getBytes())
                                .done(result -> Log.i(TAG, "Write Success : " + finalWriteStr))
                                .enqueue();

                        // Reports each door lock entry with this device name, passing the number
                        // after '/' in the notification, so "…/1" gives 1. Reports are limited to
                        // one per 5 s and skipped while a list refresh runs.
                        if (!isDoorLockBleConnectAccess) {
                            if (listener != null) {
                                if (isDoorLockRefresh) {
                                    Log.e(TAG, "Refresh List.");
                                    return;
                                }

                                for (RetrofitInterface.ValidDoorLockListRes res : new ArrayList<>(mDoorLockAccessList)) {
                                    if (res.getDeviceName().equalsIgnoreCase(readDevice.getName())) {
                                        listener.onOpenDoor(
                                                res.getAccountId(),
                                                res.getSerialCode(),
                                                res.getBuildingCode(),
                                                Integer.parseInt(receiveData.split("/")[1])
                                        );
                                    }
                                }
                            }
                            isDoorLockBleConnectAccess = true;
                            new Handler().postDelayed(() -> isDoorLockBleConnectAccess = false, 5000);
                        }

                        // Returning skips the shared write below, which would otherwise send a
                        // second reply.
                        return;
                    default:
                        Log.w(TAG, "Unexpected value: " + connectState);
                        break;
                }


                String finalWriteStr = writeStr;
                boolean finalIsUseElvCallBt1 = finalIsUseElvCallBt;
                // Same post-write reporting as the 011E branch.
                writeCharacteristic(writeCharacteristic, writeStr.getBytes()).done(result -> {
                    Log.i(TAG, "Write Success : " + finalWriteStr);

                    if (connectState.equalsIgnoreCase("2")) {
                        Log.i(TAG, "Elv Contact Point Module Ble Start.");
                        isSuccessElvCall = true;
                        if (listener != null) {
                            listener.onOpenDoor(readDevice.getName(), "", buildingCode, true);
                        }
                    } else if (!discoveryElvBeacon) {
                        if (listener != null) {
                            Log.i(TAG, "Elv Contact Point Module Not Use.");
                            if (!finalIsUseElvCallBt1) {
                                listener.onOpenDoor(readDevice.getName(), "", buildingCode, false);
                            } else {
                                listener.onOpenDoor(readDevice.getName());
                            }
                        }
                    } else {
                        Log.i(TAG, "It's opened on the inside.");
                        new Handler().postDelayed(() -> discoveryElvBeacon = false, 5000);
                    }
                }).enqueue();
            }
        };

    }

    /**
     * Callback for door-open results; the overload called depends on which path detected the open.
     */
    public interface BeaconModeHelperListener {
        /**
         * Called by gate GATT sessions whose module uses the elevator call.
         */
        void onOpenDoor(String deviceName);

        /**
         * Called for elevator call beacons, elevator success beacons, 0x10 gate responses and GATT
         * opens, with isElvModule telling elevator results apart.
         */
        void onOpenDoor(String address, String code, String buildingCode, boolean isElvModule);

        /**
         * Called for door lock GATT sessions with the account id, serial code, building and the
         * number parsed after '/'.
         */
        void onOpenDoor(String doorName, String error, String buildingCode, int isBt);

        /**
         * Called for 0x11 gate responses with the module code and the opening resident's building.
         */
        void onOpenDoor(String isLg, String code);
    }

}
