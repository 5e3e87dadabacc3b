/*
 * Runs as a foreground service that repeatedly scans for nearby Bluetooth LE devices advertising
 * one fixed service UUID and, when a device passes a name and signal-strength check, connects to
 * it over GATT and exchanges a short text handshake. A Timer fires every 1500 ms and starts a scan
 * whenever none is running. Scan results pass through checkAndConnect and GetList, which stop
 * scanning and open a connection. The GATT callbacks then chain service discovery, enabling
 * notifications, a password write and replies to device notifications. On disconnect the timer
 * restarts. The flags mScanning, mProcessing and mDidShoot are shared by the timer thread, the
 * scan and GATT callbacks and the broadcast receiver, which switches between auto and manual
 * modes.
 */
package bralenor.homein.Bluetooth;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.volley.VolleyApiCall;
import bralenor.homein.service.receive.SystemServiceReceiver;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.altbeacon.beacon.logging.LogManager;

/**
 * A started, unbound service: onBind returns null. Its lifecycle methods create and tear down the
 * receiver, the timer and the foreground state.
 */
public class BLE21 extends Service {
    private static final String TAG = "BLE21";
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothManager mBluetoothManager;
    private BluetoothGatt mBluetoothGatt = null;
    private BluetoothDevice mDevice;
    private BluetoothLeScanner mLEScanner;
    private BluetoothGattService myService;
    /**
     * Both characteristics are looked up in onServicesDiscovered. The write characteristic is
     * fetched again before each reply to a notification.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic = null, mReadCharacteristic = null;
    private ScanSettings settings = null;
    private List<ScanFilter> filters = null;
    ScanFilter filter = null;
    /**
     * mScanning is true from startScan until stopTimer or a disconnect clears it. mProcessing
     * blocks a second connectGatt while one device is being handled. mDidShoot records that a
     * write was accepted and decides whether an entrance log is posted on disconnect. mBtflag
     * follows the adapter's on and off state.
     */
    private boolean mScanning = false, mProcessing = false, mDidShoot = false, mBtflag = false;
    private PowerManager.WakeLock wakeLock = null;
    private Handler mHandler = null;
    /**
     * openflag makes GetList use the gate module list and is set by the "open" action for 10
     * seconds. mAuto starts true, so scanning runs without user action.
     */
    private boolean openflag = false, mDoze = false,mAuto = true;
    /**
     * Recomputed on every GetList call; -70 is only the value before the first call.
     */
    private int inRssi = -70;
    /**
     * Overwritten by every scan result, even ones that are later rejected, so other classes can
     * read the latest name and the RSSI as a string.
     */
    public static String bt_name = "", checkuserrssi = "";
    /**
     * While true, GetList lowers every threshold by 5.
     */
    public static boolean mSensor = false;
    private Notification notiEx = null;
    private BLE21Receive bLE21Receive = null;
    ///////////////////////////////////////////////////// - BLE21 Service
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "========== BLE21 Service Created");
        // Must be assigned before the receiver is registered, because onReceive reads mPrefsUser
        // as soon as a broadcast arrives.
        mPrefsUser = new Gayo_SharedPreferences<>(this, "user_info");
        // The null check keeps the receiver from being registered twice for this service instance.
        if(bLE21Receive == null){
            bLE21Receive = new BLE21Receive();
            bLE21Receive.RegisterReceiver();
        }

        // Failures in the list requests are only logged, so onCreate still reaches the foreground
        // start and the timer.
        try {
            RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
            RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
        }catch (Exception e){
            Log.e(TAG, "Exception : " + e.getMessage());
        }
        mPrefsGlobal = new Gayo_SharedPreferences<>(this, "global_info");
        ForeGroundService.startForeground(this);
        mBluetoothAdapter = getBTAdapter();
        // The timer starts only when the adapter is already on. Otherwise the STATE_ON branch of
        // the receiver starts it later.
        if(mBluetoothAdapter.isEnabled()){
            mBtflag = true;
            startTimer();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand()");
        try{
            // Each start command refreshes the lists again and then returns the default start mode
            // from Service.
            RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
            RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
        }catch (Exception e){
            Log.e(TAG, "Exception : " + e.getMessage());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Scanning and the timer stop first, so no callback starts a scan after the receiver is
        // gone. Then the service leaves the foreground and schedules its restart.
        stopTimer();
        bLE21Receive.UnregisterReceiver();
        stopForeground(true);
        setAlarmManagerForRestart();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogManager.d(TAG, "task removed");
        // Removing the task schedules a restart only when the release string contains 4.4.1, 4.4.2
        // or 4.4.3. On other versions removal leaves the service alone.
        if (Build.VERSION.RELEASE.contains("4.4.1") ||
                Build.VERSION.RELEASE.contains("4.4.2") ||
                Build.VERSION.RELEASE.contains("4.4.3")) {
            setAlarmManagerForRestart();
        }
    }

    private void setAlarmManagerForRestart() {
        AlarmManager alarmMgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP at the current time plus 1000 ms wakes the device one second later and
        // broadcasts to SystemServiceReceiver.
        alarmMgr.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis()+1000,
                getRestartIntent());
        LogManager.d(TAG, "Setting a wakeup alarm to go off due to Android 4.4.2 service restarting bug.");
    }

    private PendingIntent getRestartIntent() {
        Intent intent = new Intent(getApplicationContext(), SystemServiceReceiver.class);
        // FLAG_ONE_SHOT lets the PendingIntent fire once. Request code 1 with the same intent
        // makes later calls match the same PendingIntent.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getBroadcast( getApplicationContext(), 1, intent, flags);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * getAdapter returns null on hardware without Bluetooth. This method only logs that case and
     * returns the null.
     */
    public BluetoothAdapter getBTAdapter() {
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if(bluetoothAdapter != null){
            Log.e(TAG, "========== BTAdapter is NOT null");
        }else{
            Log.e(TAG, "========== BTAdapter is null");
        }
        return bluetoothAdapter;
    }

    /**
     * Returns the cached mLEScanner. If the adapter is null it returns whatever was cached before,
     * which may be null.
     */
    public BluetoothLeScanner getBTLeScanner(){
        if (mBluetoothAdapter != null) {
            mLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
        }else{
            Log.e(TAG, "========== BTAdapter is null");
        }
        return mLEScanner;
    }

    /**
     * Builds a low-latency setting and an empty filter list. startScan builds its own settings and
     * filter list.
     */
    void setScanSettings() {
         settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
         filters = new ArrayList<ScanFilter>();
    }

    /**
     * A device that passes GetList stops the periodic timer and the running scan. mProcessing is
     * set before connectGatt so that later scan results return early. autoConnect=false makes a
     * direct connection attempt, whose outcome arrives in mGattCallback.onConnectionStateChange.
     */
    public void checkAndConnect(BluetoothDevice device, int rssi) {
        Log.e(TAG, "checkAndConnect()");
        boolean listed = GetList(device, rssi);
        if (listed) {
            stopTimer();
            if (!mProcessing) {
                mProcessing = true;
                mDevice = device;
                try{
                    mBluetoothGatt = device.connectGatt(getApplicationContext(), false, mGattCallback);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            }else{
                Log.e(TAG, "mprocessing == ture");
            }
        } else {
            Log.e(TAG, "GetList() FAIL");
        }
    }

    private String receiveData = "";
    private String stringToSend = "";

    /**
     * Returns true only when the global list is non-empty, the device name appears in the chosen
     * preference string, and the measured RSSI is strictly above the threshold. The threshold is
     * the stored RSSI for that name minus the calibration value. For example, stored "-75" and
     * calibration 5 give -80, and with mSensor set it becomes -85. A result at -82 then passes.
     * The name test is String.contains on the stored string, a substring match.
     */
    private boolean GetList(BluetoothDevice device, int rssi) {
        if (Gayo_Global.bluetoothList.size() > 0) {
            Log.e("GetList", "GetList name = "+ Gayo_Global.bluetoothList.containsKey(device.getName()));
            Log.e("GetList", "GetList rssi = "+ rssi);
            // openflag, set only by the "open" action, switches the check from "ble_module_list"
            // to "ble_car_gate_module_list". Otherwise both branches compute the same way.
            if(openflag) {
                if (mPrefsUser.getString("ble_car_gate_module_list","").contains(device.getName())) {
                    try {
                        // If reading the calibration or parsing throws, the catch parses the
                        // stored RSSI again without the calibration offset.
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(device.getName()).getRssi()) - mPrefsUser.getInteger("bluetooth_calibration_rssi", 0);
                    } catch (Exception rssiParseInt) {
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(device.getName()).getRssi());
                    }
                    if (mSensor) {
                        // Lower the required RSSI threshold by 5 while the sensor flag is set
                        inRssi -= 5;
                    }
                    if (rssi > inRssi) {
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }

            }else{
                // Same threshold calculation as the gate branch, applied to the regular module
                // list.
                if (mPrefsUser.getString("ble_module_list","").contains(device.getName())) {
                    try {
                        mPrefsUser.getInteger("bluetooth_calibration_rssi", 0);
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(device.getName()).getRssi()) - mPrefsUser.getInteger("bluetooth_calibration_rssi", 0);
                    } catch (Exception rssiParseInt) {
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(device.getName()).getRssi());
                    }
                    if(mSensor) {
                        // Lower the required RSSI threshold by 5 while the sensor flag is set
                        inRssi = inRssi - 5;
                    }
                    if (rssi > inRssi) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

        } else {
            return false;
        }
    }

    /**
     * Results arrive only for advertisements that match the service-UUID filter set in startScan.
     */
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String name = result.getDevice().getName();
            int rssi = result.getRssi();
            bt_name = name;
            checkuserrssi = String.valueOf(rssi);
            Log.e(TAG, "========== " + name + ", rssi = " + rssi);

            // Results with a null name are skipped. Only names containing "BN_" go on to
            // checkAndConnect.
            if(name != null && name != "") {
                if (name.contains("BN_")) {
                    // While a device is being handled, further results are dropped, so only one
                    // connectGatt is made per scan cycle.
                    if (mProcessing) {
                        Log.e(TAG, "========== Returned");
                        return;
                    }
                    checkAndConnect(result.getDevice(), rssi);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult sr : results) {
            }
        }
        // In auto mode, error code 2 is reported to the server in the background. Every failure
        // then restarts the timer, whose first tick runs at once and starts a new scan. In manual
        // mode a failure only logs.
        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "========== Scan Failed ===== "+errorCode);
            if(mAuto){
                if(errorCode == 2){
                    new Gayo_Blutooth_Error(Integer.toString(errorCode)).execute();
                }
                stopTimer();
                startTimer();
            }
        }
    };

    /**
     * Called from the Timer thread. A running scan is stopped first, which clears mScanning, so
     * the start block below always runs when the adapter and scanner exist. It resets mProcessing
     * and mDidShoot so each scan begins a fresh cycle.
     */
    public void startScan() {
        if(mBluetoothAdapter.isEnabled()) {
            mLEScanner = getBTLeScanner();
            if (mLEScanner == null) {
                return;
            }
            if(mScanning) {
                mLEScanner.stopScan(mScanCallback);
                Log.e(TAG, "========== BT stopBleScan");
                mScanning = false;
            }
            if (!mScanning) {
                mProcessing = false;
                mDidShoot = false;
                List<ScanFilter> filters = new ArrayList<>();
                filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FFD0-0000-1000-8000-00805F9B34FB")).build());
                settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                filter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FFD0-0000-1000-8000-00805F9B34FB")).build();

                // Only the locally built filters list is passed, so the scan reports devices
                // advertising that one service UUID.
                mLEScanner.startScan(filters, settings, mScanCallback);
                Log.e(TAG, "========== BT startBleScan");
                mScanning = true;
            }
        }else{
            // With the adapter off, the timer stops. Scanning resumes from the STATE_ON broadcast,
            // not from here.
            Log.e(TAG, "========== BT disabled");
            stopTimer();
        }
    }

    /**
     * Notification is enabled locally on every characteristic passed in. Only the read
     * characteristic also gets its descriptor written, and the result of that write arrives in
     * onDescriptorWrite, which sends the password.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.e(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        if (Gayo_Preferences.READ_UUID.equals(characteristic.getUuid())) {
            // Writing ENABLE_NOTIFICATION_VALUE to this descriptor asks the device to send
            // notifications.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * Callbacks follow this order: connected, discoverServices, onServicesDiscovered, descriptor
     * write, onDescriptorWrite with the password write, then device notifications answered in
     * onCharacteristicChanged, and finally disconnect.
     */
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState){
            Log.e(TAG, "========== onConnectionStateChange()");
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    Log.e(TAG, "========== Connected");
                    // discoverServices is called on the object returned by connectGatt. Its result
                    // arrives in onServicesDiscovered.
                    if (!mBluetoothGatt.discoverServices()) {
                        Log.e(TAG, "========== discoverServices() false");
                    } else {
                        Log.e(TAG, "========== started service discovery");
                    }
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    break;
                // Each connectGatt creates a new BluetoothGatt, so this one is closed here to
                // release it before the next connection.
                case BluetoothProfile.STATE_DISCONNECTED:
                    Log.e(TAG, "========== Disconnected");
                    mBluetoothGatt.disconnect();
                    if(mBluetoothGatt != null) mBluetoothGatt.close();
                    // An entrance log naming the device is posted only when some write was
                    // accepted. Both branches clear the flags and, in auto mode, restart the
                    // timer. In manual mode scanning stays stopped until "auto" or "open" is
                    // received.
                    if (mDidShoot) {
                        VolleyApiCall.getInstance(getApplicationContext()).postBleEntranceLog(mDevice.getName());
                        mProcessing = false;
                        mDidShoot = false;
                        mScanning = false;
                        if(mAuto){
                            stopTimer();
                            startTimer();
                        }
                    } else {
                        mScanning = false;
                        mProcessing = false;
                        if(mAuto){
                            stopTimer();
                            startTimer();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.e(TAG, "========== onServicesDiscovered()");
            // Any status other than GATT_SUCCESS only logs, so no notification is enabled and no
            // write follows.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gatt.getServices();
                // If the device lacks the expected service, the characteristics stay unset and the
                // handshake never starts.
                myService = gatt.getService(Gayo_Preferences.SERVICE_UUID);
                if (myService != null) {
                    mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);
                    mReadCharacteristic = myService.getCharacteristic(Gayo_Preferences.READ_UUID);
                    setCharacteristicNotification(mReadCharacteristic, true);
                } else {
                    Log.e(TAG, "========== myService is NULL");
                }
            } else {
                Log.e(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

            try{
                // Notification bytes are decoded as UTF-8. If decoding fails, receiveData keeps
                // the previous value.
                receiveData = new String(characteristic.getValue(), 0,characteristic.getValue().length, "UTF-8");
                Log.e(TAG, "recevedata ========" + receiveData);
            } catch(UnsupportedEncodingException e){
                e.printStackTrace();
            }

            // An exact "BNPWD=PASS" reply takes no action. The other two checks are substring
            // tests tried in order, so a value containing both "OPEN" and "011E" takes the OPEN
            // branch.
            if(receiveData.equals("BNPWD=PASS")){

            } else if(receiveData.contains("OPEN")) {
                int n = 0x00;

                Random rand = new Random();
                n = rand.nextInt(0x10) + 0x10;
                System.out.printf("%x\n", n);
                String twoRand = Integer.toHexString(n);
                n = rand.nextInt(0x10) + 0x10;
                System.out.printf("%x\n", n);
                String twoRand2 = Integer.toHexString(n);
                n = rand.nextInt(0x10) + 0x10;
                System.out.printf("%x\n", n);
                String twoRand3 = Integer.toHexString(n);
                mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);

                // This fixed key string is the reply written for an "OPEN" notification.
                stringToSend = "AT+KEY=KEY_PLACEHOLDER";

                byte[] strBytes = stringToSend.getBytes();
                mWriteCharacteristic.setValue(strBytes);
                // A true return only means the write was queued. mDidShoot is still set at that
                // point, and it later triggers the entrance log on disconnect.
                if (!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic)) {
                    Log.e(TAG, "writeCharacteristic failed");
                } else {
                    mDidShoot = true;
                }

            }else if(receiveData.contains("011E")){
                mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);
                // Drops the first three characters of the stored phone number and appends two
                // fixed fields. For example, "01012345678" becomes "12345678,0101,0101".
                stringToSend = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber().substring(3) + ",0101,0101";

                byte[] strBytes = stringToSend.getBytes();
                mWriteCharacteristic.setValue(strBytes);
                if(!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic)){
                    Log.e(TAG,"writeCharacteristic failed");
                }else{
                    mDidShoot = true;
                }
            }

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // BN Password
                stringToSend = "BNPWD=PASSWORD_PLACEHOLDER";    // BN Bluetooth Password
                byte[] strBytes = stringToSend.getBytes();
                // A false return from setValue is only logged; the write is still attempted.
                if (!mWriteCharacteristic.setValue(strBytes)) {
                    Log.e(TAG, "setValue failed");
                }
                Log.e(TAG, "========== Shoot!!!!!!!!!");
                if (!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic)) {
                    Log.e(TAG, "writeCharacteristic failed");
                } else {
                    mDidShoot = true;
                }
            }
        }

    };

    ///////////////////////////////////////////////////// - Auto Timer

    private int TIMER_INTERVAL = 1500;

    /**
     * Hold only the newest periodic timer and task. stopTimer clears them.
     */
    private Timer mTimer = null;
    private TimerTask task = null;
    /**
     * The first run is immediate and repeats every TIMER_INTERVAL ms. Each tick calls startScan
     * only while mScanning is false, so ticks do nothing during a scan. Callers run stopTimer
     * before this, because the fields keep only the newest Timer.
     */
    public void startTimer() {
        Log.e(TAG, "========== startTimer");
        task = getTask();
        mTimer = new Timer();
        mTimer.schedule(task, 0, TIMER_INTERVAL);
    }
    /**
     * Cancels the timer and task and stops an active scan. stopScan can throw
     * IllegalStateException when the adapter is going off, so that exception is caught and only
     * logged.
     */
    public void stopTimer() {
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if(task != null){
            task.cancel();
            task = null;
        }
        if(mScanning){
            mScanning = false;
            try {
                mLEScanner.stopScan(mScanCallback);
            } catch (IllegalStateException e) {
                Log.e(TAG, "stopScan : " + e.getMessage());
            }
        }
    }
    /**
     * Returns a new task each time, because a cancelled TimerTask cannot be scheduled again.
     */
    public TimerTask getTask(){
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if(!mScanning) startScan();
            }
        };
        return task;
    }

    private TimerTask scanTask = null;
    private Timer scanTimer = null;
    /**
     * One-shot timer that, after i ms, stops scanning and clears openflag. The "open" action calls
     * it with 10000, giving a ten-second gate scan window.
     */
    private void ScanStartTimer(long i){
        scanTask = new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "========== ScanStartTimer");
                ScanStopTimer();
                stopTimer();
                openflag = false;
            }
        };
        scanTimer = new Timer();
        scanTimer.schedule(scanTask,i);
    }

    /**
     * Cancels a pending window end, so a new "open" restarts the full ten seconds.
     */
    private void ScanStopTimer(){

        if(scanTask != null){
            scanTask.cancel();
            scanTask = null;
        }

        if(scanTimer != null){
            scanTimer.cancel();
            scanTimer = null;
        }
    }

    ///////////////////////////////////////////////////// - Preferences

    private Gayo_SharedPreferences mPrefsUser = null;
    private Gayo_SharedPreferences mPrefsGlobal = null;

    ///////////////////////////////////////////////////// - Receiver

    private class BLE21Receive extends BroadcastReceiver{

        /**
         * Dispatches on the action string. All branches change the shared scan flags or the global
         * device list.
         */
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals("take_gayo_bluetooth_list_first")) {
                Log.e(TAG, "========== TAKE_GAYO_BLUETOOTH_LIST_FIRST");
                // "user_bt_list" is comma-separated. Each entry is slash-separated, and entries
                // with fewer than seven fields are skipped. The third field is the map key matched
                // against device names; for example "a/b/BN_01/c/d/e/f" is stored under "BN_01".
                String[] Bts = mPrefsUser.getString("user_bt_list", "").split(",");

                // The map is cleared first, so devices missing from the new list stop matching in
                // GetList.
                if (Gayo_Global.bluetoothList.size() > 0) {
                    Gayo_Global.bluetoothList.clear();
                }

                for (int i = 0; i < Bts.length; i++) {
                    String[] BtInfo = Bts[i].split("/");
                    if (BtInfo.length > 6) {
                        Gayo_Global.bluetoothList.put(BtInfo[2], new Gayo_BluetoothItem(BtInfo[0], BtInfo[1], BtInfo[2], BtInfo[3], BtInfo[4], BtInfo[5], BtInfo[6]));
                    }
                }
            } else if(intent.getAction().equals("take_gayo_bluetooth_list_first_empty")){
                Log.e(TAG, "========== TAKE_GAYO_BLUETOOTH_LIST_FIRST_EMPTY");
                if(Gayo_Global.bluetoothList != null) {
                    if (Gayo_Global.bluetoothList.size() > 0) {
                        Gayo_Global.bluetoothList.clear();
                    }
                }
            } else if (intent.getAction().equals("android.os.action.DEVICE_IDLE_MODE_CHANGED")) {
                Log.e(TAG, "========== ACTION_DEVICE_IDLE_MODE_CHANGED");
                // Only records that idle mode changed; nothing here resets mDoze.
                if (!mDoze) {
                    mDoze = true;
                }

            }else if( intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
                Log.e(TAG, "========== ACTION_SCREEN_ON");
                // Turning the screen on restarts a fresh scan cycle, but only with Bluetooth on,
                // in auto mode, and while no write has been accepted.
                if(mBtflag && !mDidShoot && mAuto){
                    stopTimer();
                    mProcessing = false;
                    mDidShoot = false;
                    mScanning = false;
                    startTimer();
                }
            }else if (intent.getAction().equals("auto")) {
                // The action toggles mode, and only while Bluetooth is on. Switching to auto
                // cancels any open window, resets the flags and starts scanning. Switching to
                // manual stops scanning. The foreground notification is then refreshed with the
                // new mode.
                if(!mAuto){
                    if(mBtflag) {
                        ScanStopTimer();
                        stopTimer();
                        mAuto = true;
                        mProcessing = false;
                        mDidShoot = false;
                        mScanning = false;
                        startTimer();
                    }
                }else{
                    if(mBtflag) {
                        stopTimer();
                        mAuto = false;
                    }
                }
                Log.e(TAG, "========== auto ----- mAuto = " +mAuto);
                ForeGroundService.startForeground(BLE21.this, mAuto);
            }else if (intent.getAction().equals("open")){
                // Only in manual mode with Bluetooth on: sets the gate flag, restarts scanning and
                // schedules the 10-second end. In auto mode it only shows a toast.
                if(!mAuto && mBtflag) {
                    openflag = true;
                    ScanStopTimer();
                    stopTimer();
                    startTimer();
                    ScanStartTimer(10000);
                }else{
                    Toast.makeText(context,"자동ON.",Toast.LENGTH_SHORT).show();
                }
            }else if (intent.getAction().equals("list")){
                try {
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
                }catch (Exception e){
                    Log.e(TAG, "Exception : " + e.getMessage());
                }
            }else if(intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
                // Turning off clears the flags and stops scanning. Turning on restores mBtflag
                // and, in auto mode, starts the timer on the main looper 500 ms later.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        mProcessing = false;
                        mDidShoot = false;
                        mBtflag = false;
                        stopTimer();
                        Log.d(TAG, "bluetooth adapter turned off");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        mBtflag = true;
                        if(mAuto) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startTimer();
                                }
                            }, 500);
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                }
            }else if (intent.getAction().equals("locate")){
                try {
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
                }catch (Exception e){
                    Log.e(TAG, "Exception : " + e.getMessage());
                }
            }
        }

        public void RegisterReceiver(){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("take_gayo_bluetooth_list_first");
            intentFilter.addAction("take_gayo_bluetooth_list_first_empty");
            intentFilter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction("auto");
            intentFilter.addAction("open");
            intentFilter.addAction("locate");
            intentFilter.addAction("systemcheck");
            // The receiver is registered on the application context with RECEIVER_NOT_EXPORTED,
            // through the app's permissions helper.
            PermissionsHelper.checkRegisterReceiver(getApplicationContext(),bLE21Receive,intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }

        public void UnregisterReceiver(){
            // Unregisters from the application context, the same context it was registered on.
            getApplicationContext().unregisterReceiver(bLE21Receive);
        }
    }

    //////////////////////////////////////////////////////////// - Blutooth AsyncTask

    private class Gayo_Blutooth_Error extends AsyncTask<String,Integer,Void> {
        private Gayo_Http gayo_Http = null;

        private String error_code;

        /**
         * Keeps the scan failure code for the background post.
         */
        public Gayo_Blutooth_Error(String error_code){
            this.error_code = error_code;
        }

        /**
         * Posts app code "ht", the phone number read fresh from "user_info", and the error code.
         * Exceptions are only printed, and the finally block disconnects the HTTP helper whether
         * or not the post succeeded.
         */
        @Override
        protected Void doInBackground(String... params) {
            try{
                String[] key = new String[] { "app_code", "user_hp", "error_code" };
                String hp = new Gayo_SharedPreferences<String>(getApplicationContext(), "user_info").getString("user_phone_number", "");
                String[] value = new String[] { "ht", hp, error_code};

                gayo_Http = new Gayo_Http();
                gayo_Http.PostResponse(Gayo_Url.URL_APPLET_ERROR, key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                Gayo_HttpDisconnect.Disconnect(gayo_Http);
            }
            return null;
        }
    }
}
