/*
 * Runs as a foreground Android service that repeatedly scans for Bluetooth LE devices on a Timer
 * and connects to the first device that qualifies. A device qualifies when its name contains "BN_"
 * and its signal clears the threshold stored for it in the shared bluetoothList. The service then
 * writes a fixed value to a GATT characteristic and, after the link drops, posts an entrance log
 * and restarts the timer. The scan callback, the GATT callback and the broadcast receiver
 * coordinate through static flags (mProcessing, mScanning, mDidShoot, mAuto, openflag). Callers
 * pair stopTimer before startTimer, because startTimer creates a new Timer without cancelling the
 * old one. onDestroy schedules an alarm broadcast to SystemServiceReceiver one second later.
 */
package bralenor.homein.Bluetooth;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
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
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;
import android.widget.Toast;

import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.volley.VolleyApiCall;
import bralenor.homein.service.receive.SystemServiceReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.altbeacon.beacon.logging.LogManager;

/**
 * Scan and connection state lives in static fields so the static callbacks and helpers can reach
 * it without the service instance; the instance methods and the receiver read and write the same
 * fields.
 */
@SuppressLint("NewApi")
@SuppressWarnings({"unused","deprecation"})
public class BLE24 extends Service {
    private static final String TAG = "BLE24";

    public BluetoothManager mBluetoothManager;
    // Fetched in onCreate and again after Bluetooth turns on; startScan dereferences it, so it has
    // to be set before the timer's first tick.
    public static BluetoothAdapter mBluetoothAdapter;

    // Refreshed by getBTLeScanner on every scan start; stopTimer stops the scan through this last
    // cached scanner.
    public static BluetoothLeScanner mLEScanner;
    // Rebuilt by setScanSettings each time a scan is about to start.
    public static ScanSettings settings;
    public static ScanFilter filter;
    public static List<ScanFilter> filters;
    // Chosen by checkAndConnect; read by the delayed connect and, after disconnect, to name the
    // device in the entrance log.
    public static BluetoothDevice mDevice;
    // Assigned by the delayed connectGatt; the GATT callback calls discoverServices,
    // writeCharacteristic and close on this field rather than on its gatt argument.
    public static BluetoothGatt mBluetoothGatt;

    public static boolean mConnected = false;
    // Becomes true only when writeCharacteristic accepts the write; on disconnect it decides
    // whether the entrance log is posted, and while true a screen-on event does not restart
    // scanning.
    public static boolean mDidShoot = false;
    // Guard that lets one device be handled per cycle; set in checkAndConnect and cleared on
    // disconnect, Bluetooth off, screen on, or a fresh scan start.
    public static boolean mProcessing = false;
    // startScan flips on this flag, so successive timer ticks alternate stop and start: with a
    // 10000 ms interval, the tick at 0 ms starts a scan 500 ms later, the tick at 10000 ms stops
    // it, and the tick at 20000 ms starts it again.
    public static boolean mScanning = false;
    // Period between timer ticks; it is read only when startTimer schedules, so a change applies
    // from the next startTimer call.
    public static int TIMER_INTERVAL = 10000;
    public static final int SECOND = 5000;           // 5초
    // Tracks whether the adapter is on; the "auto", "open" and screen-on handlers do nothing to
    // the timer while it is false.
    private boolean mBtflag = false;
    private boolean mDoze = false;

    private Notification notiEx = null;

    // Created and registered once in onCreate and unregistered in onDestroy.
    private BLE24Receive bLE24Receive = null;
    private Gayo_SharedPreferences mPrefsUser = null;
    // Application context kept statically for connectGatt, API calls and receiver registration
    // from static code; it is set in onCreate, so those paths depend on onCreate having run.
    private static Context mContext = null;
    private Gayo_Main gayo_main = null;

    // One-shot timer that closes the manual "open" scan window; it is separate from mTimer.
    private Timer scanTimer = null;
    private TimerTask scanTask = null;

    public static BluetoothGattService myService;
    public static BluetoothGattCharacteristic mWriteCharacteristic;

    public static String bt_name = "";
    public static String checkuserrssi = "";
    // Auto mode; when false, startScan begins a scan only while openflag is set.
    public static boolean mAuto = true;
    public static boolean openflag;
    // When true, GetList allows 5 extra dB of weaker signal.
    public static boolean mSensor;
    public static int inRssi = -75;

    // ------------------ Interval Timer ------------------------
    public static Timer mTimer;
    public static TimerTask task;

    @Override
    public void onCreate()
    {
        super.onCreate();

        // Set first because RegisterReceiver registers through mContext.
        mContext = getApplicationContext();

        Log.e(TAG, "========== BLE24 Service Created");

        // The receiver is registered before the list requests below, so the list broadcasts it
        // handles can be received from this point on.
        if(bLE24Receive == null) {
            bLE24Receive = new BLE24Receive();
            bLE24Receive.RegisterReceiver();
        }

        mPrefsUser = new Gayo_SharedPreferences<>(this, "user_info");

        gayo_main = new Gayo_Main();

        // Failures here are only logged; the service continues with whatever bluetoothList already
        // holds.
        try {
            RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
            RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
        } catch (Exception e) {

            Log.e(TAG, "Exception : " + e.getMessage());
        }

        ForeGroundService.startForeground(this);

        // Runs before startTimer so the adjusted interval is the one scheduled.
        RssiModel();

        // 게이트 타입 4, 5에서는 블루투스 스캔을 시작하지 않는다
        if(!Gayo_Main.nfc_bt.equals("4")
                && !Gayo_Main.nfc_bt.equals("5")) {
            // If the adapter is off at this point, no timer starts here; the STATE_ON broadcast
            // starts it later when auto mode is on.
            mBluetoothAdapter = getBTAdapter();
            if (mBluetoothAdapter.isEnabled()) {
                mBtflag = true;
                startTimer();
            }
        }

        Log.e(TAG, "========== Check rssi = " + inRssi);
    }

    // On the two listed model strings the interval drops to 6800 ms; otherwise it keeps its
    // current static value, which persists across service instances.
    public void RssiModel(){
        String devicemodel = android.os.Build.MODEL;

        if(Build.MODEL.equals("SM-G950N") || Build.MODEL.equals("SM-G955N")){
            TIMER_INTERVAL = 6800;
        }
    }

    // Every start command re-requests both scan lists and returns the superclass result.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand()");
        try {
            RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
            RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
        } catch (Exception e) {

            Log.e(TAG, "Exception : " + e.getMessage());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // stopTimer also stops any running scan and the BLE24_All timer.
        stopTimer();

        bLE24Receive.UnregisterReceiver();
        stopForeground(true);

        Log.e(TAG, "========== ServiceEnd");

        // Schedules a broadcast one second after shutdown so the receiver can bring the service
        // back.
        setAlarmManagerForRestart();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved( Intent rootIntent )
    {
        super.onTaskRemoved(rootIntent);
        LogManager.d(TAG, "task removed");

        // Only release strings containing these three versions schedule a restart when the task is
        // removed.
        if(android.os.Build.VERSION.RELEASE.contains("4.4.1") || android.os.Build.VERSION.RELEASE.contains("4.4.2") || android.os.Build.VERSION.RELEASE.contains("4.4.3")){
            setAlarmManagerForRestart();
        }
    }

    private void setAlarmManagerForRestart(){
        AlarmManager alarmMgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);;
        // RTC_WAKEUP wakes the device; set() lets the system deliver the alarm later than
        // requested on newer Android versions.
        alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +1000, getRestartIntent());
        LogManager.d(TAG, "Setting a wakeup alarm to go off due to Android 4.4.2 service restarting bug.");
    }

    private PendingIntent getRestartIntent(){
        Intent intent = new Intent(getApplicationContext(), SystemServiceReceiver.class);
        // Request code 1 with the same intent yields the same PendingIntent each time;
        // FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE is required when targeting Android
        // 12 and later.
        int flags =  PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, flags);
        return pendingIntent;
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent)
    {
        super.onRebind(intent);
    }
    // Returns the adapter from BluetoothManager, which is null on hardware without Bluetooth; the
    // null case is only logged.
    public BluetoothAdapter getBTAdapter(){
        BluetoothAdapter mBT = null;
        final BluetoothManager bm = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBT = bm.getAdapter();

        if(mBT != null){
            Log.e(TAG,"========== BTAdapter is NOT null");
        }else{
            Log.e(TAG,"========== BTAdapter is null");
        }
        return mBT;
    }

    // Returns the previously cached scanner when the adapter is null; getBluetoothLeScanner itself
    // returns null while Bluetooth is off.
    public static BluetoothLeScanner getBTLeScanner(){
        if(mBluetoothAdapter != null) {
            mLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
        }else{
            Log.e(TAG,"========== BTAdapter is null");
        }

        return mLEScanner;
    }

    public static void setScanSettings(){
        // Low-latency mode gives the fastest discovery at the highest power cost.
        settings = (new ScanSettings.Builder()).setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

        filter = (new ScanFilter.Builder()).setServiceUuid(ParcelUuid.fromString("0000FFD0-0000-1000-8000-00805F9B34FB")).build();

        filters = new ArrayList();

        new ScanSettings.Builder().build();
    }

    // Connects only when GetList accepts the device and no other device is being processed.
    public static void checkAndConnect(BluetoothDevice device, int rssi){
        Log.e(TAG, "checkAndConnect()");

        boolean check = GetList(device, rssi);

        if(check){
            if(!mProcessing){
                mProcessing = true;
                // Stops the repeating ticks and the current scan so nothing restarts scanning
                // while the connection is set up.
                stopTimer();
                // Connect
                mDevice = device;
                    try {
                        // Set before connectGatt actually runs, which happens 100 ms later.
                        mConnected = true;
                        Log.e(TAG, "Connect Ready");

                        // The connect is posted to the main looper with a 100 ms delay after the
                        // scan stop; autoConnect false requests a direct connection attempt.
                        Handler mHandler = new Handler(Looper.getMainLooper());
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                mBluetoothGatt = mDevice.connectGatt(mContext, false, mGattCallback);
                            }
                        }, 100);

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
            }
            else{
                Log.e(TAG,"mprocessing == ture");
            }
        }
        else{
            // Re-evaluates GetList only to log its result.
            Log.e(TAG, "GetList()2 = " + GetList(device, rssi));
        }
    }

    // Looks up the device name in Gayo_Global.bluetoothList and accepts when rssi >= stored rssi -
    // offset. For example, stored -70, model SM-G950N (offset 8) and mSensor on (+5) give a
    // threshold of -83, so -80 passes and -85 fails. An empty list or an unregistered name returns
    // false, and a non-numeric stored value makes Integer.parseInt throw.
    public static boolean GetList(BluetoothDevice device, int rssi){
        int rssiOffset = 0;	// rssi 보정값. 수신감도가 저하시 이것을 추후 조절해야한다.
        int tempRssi = -100;			// 등록된 rssi
        boolean result = false;

        if(Gayo_Global.bluetoothList.size() > 0)
        {
            Log.e("GetList","GetList name = " + Gayo_Global.bluetoothList.containsKey(device.getName()) );
            Log.e("GetList","GetList rssi = " + rssi);

            String devicemodel = android.os.Build.MODEL;

            if (Gayo_Global.bluetoothList.containsKey(device.getName()))
            {
                Gayo_BluetoothItem item = Gayo_Global.bluetoothList.get(device.getName());

                tempRssi = Integer.parseInt(item.getRssi());

                if (Build.MODEL.equals("SM-G950N") || Build.MODEL.equals("SM-G955N")){
                    rssiOffset = 8;
                }

                if(mSensor)
                    rssiOffset += 5;

                if (rssi >= tempRssi - rssiOffset){
                    result = true;
                }
            }
        }

        return result;
    }
    // Kept static so stopTimer and startScan pass the same callback instance to stopScan as to
    // startScan.
    public static ScanCallback mScanCallback = new ScanCallback(){
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String name = result.getDevice().getName();
            int rssi = result.getRssi();

            Log.e(TAG, "========== "+name+", rssi = "+rssi);

            // Results without a name, or whose name lacks "BN_", are ignored.
            if( name != null && name != "" && name.contains("BN_")) {
                if(!mProcessing)
                {
                    checkAndConnect(result.getDevice(), rssi);
                }
                else
                    Log.e(TAG, "========== Returned");

            }
        }
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult sr : results) {
            }
        }
        @Override
        public void onScanFailed(int errorCode) {

            Log.e(TAG, "========== Scan Failed ===== " + errorCode);

            if(mAuto) {
            }
        }
    };

    // Runs on the Timer thread; each branch posts its follow-up work to the main looper after 500
    // ms.
    public static void startScan() {
        // With Bluetooth off, it stops all timers; the STATE_ON broadcast restarts them.
        if( mBluetoothAdapter.isEnabled()) {
            BluetoothLeScanner mLES = getBTLeScanner();
            if (mScanning) {
                mLES.stopScan(mScanCallback);
                Log.e(TAG, "========== BT stopBleScan");
                mScanning = false;

                // After stopping this scan, it restarts BLE24_All with its flag cleared; this
                // class's own scan resumes on the next tick.
                Handler mHandler0 = new Handler(Looper.getMainLooper());
                mHandler0.postDelayed(new Runnable() {
                    public void run() {
                        BLE24_All.mScanning = false;
                        BLE24_All.startScan();
                    }
                }, 500);
            } else if (!mScanning && (mAuto || openflag)) {
                setScanSettings();
                // Clears the per-cycle flags so a newly found device can be handled.
                mProcessing = false;
                mDidShoot = false;
                mConnected = false;

                BLE24_All.mScanning = true;
                BLE24_All.startScan();

                Handler mHandler0 = new Handler(Looper.getMainLooper());
                mHandler0.postDelayed(new Runnable() {
                    public void run() {
                        // The scanner is fetched again inside the runnable so the current
                        // adapter's scanner is used.
                        BluetoothLeScanner mLES = getBTLeScanner();
                        mLES.startScan(filters, settings, mScanCallback);
                        Log.e(TAG, "========== BT startBleScan");
                        mScanning = true;
                    }
                }, 500);
            }
        }else {
            Log.e(TAG,"========== BT disabled");
            stopTimer();
        }
    }

    // An inner class, so it can reach mPrefsUser, mBtflag and gayo_main; it dispatches on the
    // intent action string.
    private class BLE24Receive extends BroadcastReceiver
    {
        @Override
        public void onReceive(final Context context, Intent intent) {

            if(intent.getAction().equals("take_gayo_bluetooth_list_first")){

                Log.e(TAG, "========== TAKE_GAYO_BLUETOOTH_LIST_FIRST");

                // The stored list is comma-separated entries of slash-separated fields; entries
                // with fewer than seven fields are skipped, and the third field becomes the key
                // that GetList matches against device names. An empty preference yields a single
                // empty entry, which is skipped, leaving the list empty.
                String getBtList = mPrefsUser.getString("user_bt_list", "");
                String[] getBtList_s = getBtList.split(",");
                // The list is replaced, not merged.
                if(Gayo_Global.bluetoothList.size() > 0)
                    Gayo_Global.bluetoothList.clear();
                for(int i=0; i<getBtList_s.length; i++){
                    String[] str = getBtList_s[i].split("/");
                    if(str.length > 6)
                        Gayo_Global.bluetoothList.put(str[2], new Gayo_BluetoothItem(str[0], str[1], str[2], str[3], str[4], str[5], str[6]));
                }
            }else if(intent.getAction().equals("take_gayo_bluetooth_list_first_empty")){
                Log.e(TAG, "========== TAKE_GAYO_BLUETOOTH_LIST_FIRST_EMPTY");
                if(Gayo_Global.bluetoothList != null && Gayo_Global.bluetoothList.size() > 0)
                    Gayo_Global.bluetoothList.clear();
            }else if(intent.getAction().equals("android.os.action.DEVICE_IDLE_MODE_CHANGED")){
                Log.e(TAG, "========== ACTION_DEVICE_IDLE_MODE_CHANGED");
                if(!mDoze)
                    mDoze = true;
            }else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
                Log.e(TAG, "========== ACTION_SCREEN_ON");
                // On screen on, when Bluetooth is on, no write has succeeded this cycle and auto
                // mode is set, it restarts the timer, whose first tick runs at once. For gate
                // types 4 and 5, it only stops scanning.
                if(!gayo_main.nfc_bt.equals("4") && !gayo_main.nfc_bt.equals("5")) {
                    if (mBtflag) {
                        if (!mDidShoot) {
                            if (mAuto) {
                                mProcessing = false;
                                stopTimer();
                                startTimer();
                            }
                        }
                    }
                }else{
                    mProcessing = false;
                    stopTimer();
                }
            }

            else if(intent.getAction().equals("auto")){ //Auto

                // Turning auto on restarts the timer when Bluetooth is on. Auto can be switched
                // off only while Bluetooth is on; otherwise it stays true.
                if(!mAuto){
                    if(mBtflag) {
                        stopTimer();
                        startTimer();
                    }
                    mAuto = true;

                } else{
                    if(mBtflag) {
                        mAuto = false;
                        stopTimer();
                    }
                }
                Log.e(TAG, "========== auto ----- mAuto = "+ mAuto);
                // Refreshes the foreground notification with the new mode.
                ForeGroundService.startForeground(BLE24.this, mAuto);
            }

            else if(intent.getAction().equals("open")){ //Open
                // Opens a manual scan window only in manual mode with Bluetooth on: openflag lets
                // startScan proceed and ScanStartTimer closes the window after 10 s.
                if(!mAuto){
                    if(mBtflag) {
                        openflag = true;
                        stopTimer();
                        startTimer();
                        ScanStartTimer(10000);
                    }
                } else{
                    Toast.makeText(context,"자동ON", Toast.LENGTH_SHORT).show();    // 자동 ON 상태 버튼 무용지물
                }
            }

            else if(intent.getAction().equals("list")){ //List
                try {
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
                } catch (Exception e) {

                    Log.e(TAG, "Exception : " + e.getMessage());
                }
            }
            else if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields ERROR, which falls to the default branch.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    // Resets all cycle flags and stops scanning; with mBtflag false, the auto,
                    // open and screen-on handlers leave the timer alone.
                    case BluetoothAdapter.STATE_OFF:
                        Log.e(TAG, "bluetooth adapter turned off");
                        mProcessing = false;
                        mDidShoot = false;
                        mConnected = false;

                        mBtflag = false;
                        stopTimer();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // mBtflag is set for every gate type, but only auto mode re-fetches the
                        // adapter and starts the timer, after 500 ms; manual mode waits for
                        // "open".
                        mBtflag = true;
                        // 게이트 타입 4, 5에서는 블루투스 스캔을 시작하지 않는다
                        if(!gayo_main.nfc_bt.equals("4") &&  !gayo_main.nfc_bt.equals("5")) {
                            if(mAuto) {
                                Handler mHandler2 = new Handler(Looper.getMainLooper());
                                mHandler2.postDelayed(new Runnable() {
                                    public void run() {
                                        mBluetoothAdapter = getBTAdapter();
                                        startTimer();
                                    }
                                }, 500);
                            }
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:

                        break;
                    default:
                        break;
                }
            }
            else if(intent.getAction().equals("locate")) {
            }
            else if(intent.getAction().equals("systemcheck")) {
            }

        }

        /**
         * Besides the system actions, it listens for the app's own action strings "auto", "open",
         * "list" and the bluetooth-list actions; the flag is passed through to
         * PermissionsHelper.checkRegisterReceiver.
         */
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
            PermissionsHelper.checkRegisterReceiver(mContext, bLE24Receive, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }

        /**
         * Must pair with RegisterReceiver.
         */
        public void UnregisterReceiver(){
            mContext.unregisterReceiver(bLE24Receive);
        }
    }



    // On connect it starts service discovery, and discovery performs the write; on disconnect it
    // releases the connection, logs if the write went out, and restarts the timer.
    public static BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            Log.e(TAG, "========== onConnectionStateChange()");

            switch(newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    Log.e(TAG, "========== Connected");

                    if (!mBluetoothGatt.discoverServices()){
                        Log.e(TAG, "========== discoverServices() false");
                    }else{
                        Log.e(TAG,"========== started service discovery");
                    }
                    break;
                // Sleeps 3 s on the callback thread before releasing the connection.
                case BluetoothProfile.STATE_DISCONNECTED:
                    Log.e(TAG, "========== Disconnected");

                    try{
                        Thread.sleep(3000);
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }

                    // close() releases the GATT client so the next connectGatt starts fresh.
                    mBluetoothGatt.disconnect();
                    if (mBluetoothGatt != null)
                        mBluetoothGatt.close();

                    // After a successful write it posts the entrance log with the device name,
                    // resets the flags and restarts the timer in auto mode.
                    if(mDidShoot){
                        VolleyApiCall.getInstance(mContext.getApplicationContext()).postBleEntranceLog(mDevice.getName());

                        mProcessing = false;
                        mDidShoot = false;
                        mScanning = false;
                        mConnected = false;
                        if(mAuto) {
                            stopTimer();
                            startTimer();
                        }
                    }
                    else if(mDidShoot == false){
                        mProcessing = false;
                        mScanning = false;
                        mConnected = false;
                        if( mAuto && !BLE24_All.ble25_All){
                            stopTimer();
                            startTimer();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            Log.e(TAG, "========== onServicesDiscovered()");

            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> services = gatt.getServices();
                // The service and characteristic UUIDs come from Gayo_Preferences; if the service
                // is missing, it only logs.
                myService = gatt.getService(Gayo_Preferences.SERVICE_UUID);
                if(myService != null){
                    mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);

                    // A fixed payload encoded with the platform default charset.
                    byte[] password = "BNPWD=0000".getBytes();

                    if(!mWriteCharacteristic.setValue(password)){
                        Log.e(TAG, "setValue failed");
                    }

                    Log.e(TAG, "========== Shoot!!!!!!!!!");
                    // WRITE_TYPE_DEFAULT asks the peripheral for a write response.
                    mWriteCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    // mDidShoot records only that the write was queued, not that the peripheral
                    // confirmed it.
                    if(!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic)){
                        Log.e(TAG, "writeCharacteristic failed");
                    }else{
                        mDidShoot = true;
                    }
                }else{
                    Log.e(TAG, "========== myService is NULL");
                }
            }else{
                Log.e(TAG, "onServicesDiscovered received: " + status);
            }
        }
    }; // BluetoothGattCallback()

    // Start a new alram via Intent
    public static void startAlram(Context context, PendingIntent gotoBackIntent, int milliseconds ){

        AlarmManager alarmManager = (AlarmManager)context.getSystemService(android.content.Context.ALARM_SERVICE);

        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,System.currentTimeMillis() + milliseconds, gotoBackIntent);
    }

    // The first tick runs immediately, then repeats with fixed delay every TIMER_INTERVAL on a new
    // Timer thread; callers run stopTimer first so that no earlier timer keeps ticking.
    public static void startTimer() {
        Log.e(TAG, "========== startTimer");
        task = getTask();
        mTimer = new Timer();
        mTimer.schedule(task, 0, TIMER_INTERVAL);
    }

    // Also stops the scan flagged as running, and always stops the BLE24_All timer.
    public static void stopTimer() {
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if(task != null) {
            task.cancel();
            task = null;
        }

        if(mScanning){
            mScanning = false;
            if(mLEScanner != null) {
                try {
                    // stopScan can throw IllegalStateException when the adapter is off, which is
                    // caught and logged.
                    mLEScanner.stopScan(mScanCallback);
                } catch (IllegalStateException e) {
                    Log.e(TAG, "stopScan : " + e.getMessage());
                }
            }
        }

        BLE24_All.stopTimer();
    }

    // A new task is built each time because a cancelled TimerTask cannot be scheduled again.
    public static TimerTask getTask() {
        return new TimerTask() {
            @Override
            public void run() {
                startScan();
            }
        };
    }

    // One-shot window: after the delay it cancels itself, stops scanning and clears openflag. With
    // delay 10000 and the default interval, the window covers the immediate tick, whose scan
    // starts 500 ms later.
    public void ScanStartTimer(long delay){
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

        scanTimer.schedule(scanTask, delay);
    }

    // Cancels and clears the window timer; fields that are already null are skipped.
    private void ScanStopTimer(){
        if(scanTask != null) {
            scanTask.cancel();
            scanTask = null;
        }

        if(scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
    }
}
