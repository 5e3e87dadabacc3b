/*
 * Runs as a foreground Android service that repeatedly scans for BLE devices advertising one fixed
 * service UUID. When a device whose name is in the user's stored module list is heard above its
 * RSSI threshold, the service connects over GATT and exchanges command strings with it. A Timer
 * calls startScan every TIMER_INTERVAL, and scan results flow into checkAndConnect, which checks
 * GetList and mProcessing, stops the timer and connects. The GATT callback then runs discovery,
 * the notification descriptor write and the replies, and on disconnect it logs the entry and
 * restarts the timer. The flags are shared by the timer thread, the scan and GATT callbacks and
 * the broadcast receiver, which switches between auto mode and a manual "open" window.
 */
package bralenor.homein.Bluetooth;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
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
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import bralenor.homein.Activity.system.SystemCheckActivity;
import bralenor.homein.Activity.user.RssiFilterSetActivity;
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

public class BLE26 extends Service {
    private static final String TAG = BLE26.class.getSimpleName();
    /**
     * Static, and overwritten with the name and RSSI of every scan result, so other code can read
     * the device heard most recently.
     */
    public static String bt_name = "";
    /**
     * When true, GetList lowers each threshold by 5, so weaker signals qualify: a threshold of -70
     * becomes -75 and an RSSI of -72 passes.
     */
    public static boolean mSensor = false;
    public static String checkuserrssi = "";

    private NotificationManager manager;

    private BLEService bleService;

    private BLE26 Service;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;

    private BluetoothDevice mDevice;
    private BluetoothLeScanner mLEScanner;
    private BluetoothGatt mBluetoothGatt;

    private BluetoothGattService myService;
    private BluetoothGattCharacteristic mWriteCharacteristic = null;
    private BluetoothGattCharacteristic mReadCharacteristic = null;

    /* 블루투스 스캔관련 변수 */
    private ScanSettings settings = null;
    private List<ScanFilter> filters = null;
    private ScanFilter filter = null;
    /**
     * True while startScan has a live scan, so the next tick or stopTimer knows it must call
     * stopScan before starting again.
     */
    private boolean mScanning = false;
    /**
     * Blocks re-entry: while a connection is in progress, scan results are ignored and
     * checkAndConnect will not connect a second time.
     */
    private boolean mProcessing = false;
    /**
     * Set only when a characteristic write is accepted; on disconnect it decides whether the
     * entrance log is posted.
     */
    private boolean mDidShoot = false;
    private boolean mConnected = false;
    /**
     * Becomes true once the adapter is seen enabled; the screen-on and auto handlers act only when
     * it is set.
     */
    private boolean mBtflag = false;
    private boolean mDoze = false;
    /**
     * Auto mode: when true the timer scans continuously, and when false scanning runs only during
     * an "open" window.
     */
    private boolean mAuto = true;

    /**
     * Threshold in dBm that GetList recomputes for each device; the initial -75 is only logged in
     * onCreate.
     */
    private int inRssi = -75;
    // 팝업알람
    private Notification notiEx = null;
    private BLE26Receive bLE26Receive = null;
    /**
     * Period in milliseconds between scan restarts, and also the first argument's period in
     * startTimer.
     */
    public int TIMER_INTERVAL = 10000;
    private Timer mTimer = null;
    private TimerTask task = null;
    /**
     * True during a manual open window; GetList then checks the car gate module list instead of
     * the normal one. The ScanStartTimer task clears it.
     */
    private boolean openflag = false;
    private int SECOND = 1000 * 5;
    private Intent intentBLE26 = null;
    private Gayo_SharedPreferences mPrefsUser = null;
    /**
     * Set when a scan fails with a registration failure in auto mode; onCreate resets it.
     */
    private boolean failed2flag = false;
    /**
     * Last command string written to the write characteristic.
     */
    private String stringToSend = "";
    /**
     * Last notification payload decoded as UTF-8 by onCharacteristicChanged.
     */
    private String receiveData = "";
    private Gayo_SharedPreferences mPrefsGlobal = null;

    private Intent intentSensor = null;

    private Intent intentlocation = null;
    /**************배열**************/
    private String[] btlist = new String[1000];
    private String[] rssivalue = new String[1000];

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        failed2flag = false;

        // 환경설정
        mPrefsGlobal = new Gayo_SharedPreferences(this, "global_info");

        mPrefsUser = new Gayo_SharedPreferences(this, "user_info");

        try {
            // Asks the server for both scan lists at creation; a failure is only logged, so the
            // service still starts with whatever map it already has.
            RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
            RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
        } catch (Exception ex) {
            Log.e(TAG, "Exception : " + ex.getMessage());
        }

        Log.e(TAG, "========== " + "BLE26 Service Created");

        // Registers the receiver once; onDestroy unregisters this same instance.
        if (bLE26Receive == null) {
            bLE26Receive = new BLE26Receive();
            bLE26Receive.RegisterReceiver();
        }

        // On Android O and later the notification channel must exist before a foreground
        // notification can use it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notiChennal();
        }

        ForeGroundService.startForeground(this);

        RssiModel();

        mBluetoothAdapter = getBTAdapter();

        // Scanning starts here only if Bluetooth is already on; otherwise the STATE_ON broadcast
        // starts the timer later.
        if (mBluetoothAdapter.isEnabled()) {
            mBtflag = true;
            startTimer();
        }
        Log.e(TAG, "========== Check rssi = " + inRssi);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void notiChennal() {
        // Registers channel "default" at default importance, with no badge and private lock-screen
        // visibility. Creating a channel with an existing id again does not make a duplicate.
        String channelId = "default";
        String channelName = "default_channel";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setLightColor(Color.GREEN);
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    public void RssiModel() {
        // For the two listed model strings the interval is set to 10000 ms, the same as its
        // initial value, so every device scans on a 10 s period.
        String model = Build.MODEL;

        if (Build.MODEL.equals("SM-G950N")) {
            TIMER_INTERVAL = 10000;
        }else if (Build.MODEL.equals("SM-G955N")) {
            TIMER_INTERVAL = 10000;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request refreshes both scan lists from the server before returning the
        // default start result.
        Log.e(TAG, "onStartCommand()");

        try {
            RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
            RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
        } catch (Exception ex) {
            Log.e(TAG, "Exception : " + ex.getMessage());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop the timer and any scan, unregister the receiver, drop the
        // foreground notification, and close the GATT client. Only then is a restart alarm
        // scheduled 1 s later.
        super.onDestroy();

        stopTimer();
        bLE26Receive.UnregisterReceiver();

        stopForeground(true);

        Log.e(TAG, "========== " + "ServiceEnd");

        if(mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }

        setAlarmManagerForRestart();
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // A restart alarm is scheduled only when the release string contains 4.4.1, 4.4.2 or
        // 4.4.3; on other releases removing the task changes nothing here.
        super.onTaskRemoved(rootIntent);

        LogManager.d(TAG, "task removed");

        if ((android.os.Build.VERSION.RELEASE.contains("4.4.1")) || (android.os.Build.VERSION.RELEASE.contains("4.4.2")) || (android.os.Build.VERSION.RELEASE.contains("4.4.3"))) {
            setAlarmManagerForRestart();
        }
    }

    /**
     * 1초 뒤 재시작 리시버가 호출되도록 알람을 등록한다.
     */
    private void setAlarmManagerForRestart() {
        // A one-time RTC_WAKEUP alarm fires the restart broadcast 1000 ms after now, even if the
        // device is asleep.
        AlarmManager alarmMgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, getRestartIntent());
        LogManager.d(TAG, "Setting a wakeup alarm to go off due to Android 4.4.2 service restarting bug.");
    }

    /**
     * Util method to get intent to restart the service.
     */
    private PendingIntent getRestartIntent() {
        // Targets SystemServiceReceiver with request code 1. FLAG_ONE_SHOT lets the PendingIntent
        // fire only once, and FLAG_IMMUTABLE stops the receiver of the alarm from changing it.
        Intent intent = new Intent(getApplicationContext(), SystemServiceReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    /***
     *
     * @param intent
     *            The intent that was used to bind to this service, as given to
     *         Context.bindService. Note that any extras that were included
     *         with the Intent at that point will not be seen here.
     * @return Return true if you would like to have the service's
     *         onRebind(Intent) method later called when new clients bind to it.
     */
    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    /***
     * @param intent
     *            The Intent that was used to bind to this service, as given to
     *         Context.bindService. Note that any extras that were included
     *         with the Intent at that point will not be seen here.
     */
    @Override
    public void onRebind(Intent intent) {

        super.onRebind(intent);
    }

    public BluetoothAdapter getBTAdapter() {
        // Fetches the adapter through BluetoothManager; the result is null on hardware without
        // Bluetooth, and callers store it in mBluetoothAdapter.
        Context mContext = getApplicationContext();

        BluetoothManager bt_mgr =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);

        BluetoothAdapter btAdapter = bt_mgr.getAdapter();

        if(btAdapter != null) {
            Log.e(TAG, "========== " + "BTAdapter is NOT null");
        } else {
            Log.e(TAG, "========== " + "BTAdapter is null");
        }

        return btAdapter;
    }

    public BluetoothLeScanner getBTLeScanner() {

        // Refreshes mLEScanner from the adapter on each call; with no adapter it returns whatever
        // scanner was cached before.
        if (mBluetoothAdapter != null) {
            mLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
        } else {
            Log.e(TAG, "========== " + "BTAdapter is null");
        }
        return mLEScanner;
    }

    void setScanSettings() {
        // Fills the settings and filter fields with low-latency mode and the service UUID filter;
        // filters is left as an empty list, and startScan builds its own filter list.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();

            filter = new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString("0000FFD0-0000-1000-8000-00805F9B34FB"))
                    .build();

            filters = new ArrayList<ScanFilter>();

            ScanSettings.Builder mSettings = new ScanSettings.Builder();
            mSettings.build();
        }
    }

    public void checkAndConnect(BluetoothDevice device, int rssi) {
        // Called from the scan callback for every result whose name contains "BN_"; it connects
        // only if GetList accepts the device and no connection is in progress.
        Log.e(TAG, "checkAndConnect()");

        if (GetList(device, rssi)) {
            if (mProcessing == false) {
                // mProcessing is set and the timer stopped before connecting, so no scan tick can
                // reset the flags or start a new scan while GATT is working.
                mProcessing = true;
                stopTimer();

                mDevice = device;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // mConnected is set before connectGatt returns. autoConnect=false makes a
                        // direct, one-shot connection attempt, and its outcome arrives in
                        // mGattCallback.
                        mConnected = true;
                        /* 블루투스 연결 스레드 실행 */
                        Log.e(TAG, "Connect Ready");
                        mBluetoothGatt = mDevice.connectGatt(getApplicationContext(), false, mGattCallback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.e(TAG, "mprocessing == ture" );
            }
        }else {
            // GetList is evaluated a second time here just to log the rejection.
            Log.e(TAG, "GetList()2 = " + GetList(device, rssi));
        }
    }

    //GATT 콜백 인터페이스 : 장치가 데이터 수신, 읽기, 잘못 연결 될경우 발생하는 콜백
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        //블루투스가 연결이 되었을 경우 ( BLE 는 GAT 통신이기 때문에 Connect + Discover 형태로 동작한다.)
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.e(TAG, "========== onConnectionStateChange()");
            // Connection events drive the exchange: a connect starts service discovery, and a
            // disconnect releases the client and decides how scanning resumes.
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    Log.e(TAG, "========== Connected");
                    /* 서비스 발견 시작함 */
                    if(mBluetoothGatt.discoverServices()) {
                        Log.e(TAG, "========== started service discovery");
                    } else {
                        Log.e(TAG, "========== discoverServices() false");
                    }
                    break;

                case BluetoothProfile.STATE_DISCONNECTED:
                    Log.e(TAG, "========== Disconnected");
                    // The client is disconnected and closed so the stack releases it; a new
                    // connectGatt call creates a fresh one for the next device.
                    mBluetoothGatt.disconnect();

                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.close();
                    }

                    // If any write was accepted during this connection, the device name is posted
                    // as an entrance log. In auto mode the flags are then cleared and scanning
                    // restarts. In manual mode nothing is reset here, and the next startScan
                    // clears the flags.
                    if (mDidShoot == true) {
                        VolleyApiCall.getInstance(getApplicationContext()).postBleEntranceLog(mDevice.getName());
                        if (mAuto) {
                            stopTimer();
                            mProcessing = false;
                            mDidShoot = false;
                            mScanning = false;
                            mConnected = false;

                            startTimer();
                        }
                    } else if (mDidShoot == false) {
                        // With no write accepted, the flags are always cleared, so a later scan
                        // result can try again; only auto mode restarts the timer.
                        mProcessing = false;
                        mScanning = false;
                        mConnected = false;
                        if (mAuto) {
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
            // On success, the service with SERVICE_UUID is looked up and its write and read
            // characteristics are cached in fields that the later callbacks use.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                List<BluetoothGattService> services = gatt.getServices();

                myService = gatt.getService(Gayo_Preferences.SERVICE_UUID);
                if(myService != null) {
                    mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);
                    mReadCharacteristic = myService.getCharacteristic(Gayo_Preferences.READ_UUID);
                    // Enabling notifications triggers a descriptor write, and its completion in
                    // onDescriptorWrite sends the first command. That order matters because GATT
                    // handles one outstanding operation at a time.
                    setCharacteristicNotification(mReadCharacteristic, true);
                } else {
                    Log.e(TAG, "========== myService is NULL");
                }
            } else {
                Log.e(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {

            try {
                // The whole notification value is decoded as UTF-8. A decode failure leaves
                // receiveData holding the previous payload.
                receiveData = new String(characteristic.getValue(), 0, characteristic.getValue().length, "UTF-8");
                Log.e(TAG, "recevedata ========" + receiveData);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // An exact "BNPWD=PASS" reply needs no answer. Otherwise "OPEN" is tested before
            // "011E", so a payload containing both gets the key reply.
            String str = "BNPWD=PASS";
            if (receiveData.equals(str)) {
            } else if (receiveData.contains("OPEN")) {
                Random rand1 = new Random();
                // Each random value lies in 16..31, so its hex form always has two digits, for
                // example 16 gives "10" and 31 gives "1f".
                int i1 = rand1.nextInt(16) + 16;
                System.out.printf("%x\n", i1);
                String input1 = Integer.toHexString(i1);

                int i2 = rand1.nextInt(16) + 16;
                System.out.printf("%x\n", i2);
                String input2 = Integer.toHexString(i2);

                int i3 = rand1.nextInt(16) + 16;
                System.out.printf("%x\n", i3);
                String input3 = Integer.toHexString(i3);

                mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);

                // Writes the fixed AT+KEY command; an accepted write sets mDidShoot, so the
                // disconnect path posts the entrance log.
                stringToSend = "AT+KEY=" + "A1B1M2PE";
                byte[] value;
                value = stringToSend.getBytes();
                mWriteCharacteristic.setValue(value);

                if (!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic)) {
                    Log.e(TAG, "writeCharacteristic failed");
                } else {
                    mDidShoot = true;
                }
            } else if (receiveData.contains("011E")) {
                mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);
                // The reply drops the first three characters of the stored phone number and
                // appends two fixed fields. For example, 01000001234 gives "00001234,0101,0101".
                stringToSend = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber().substring(3) + "," + "0101" + "," + "0101";
                byte[] value;
                value = stringToSend.getBytes();
                mWriteCharacteristic.setValue(value);
                if (!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic)) {
                    Log.e(TAG, "writeCharacteristic failed");
                } else {
                    mDidShoot = true;
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                      int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            // Status 0 is GATT_SUCCESS, meaning the notification descriptor was written. The fixed
            // command string is then written, and the device answers through
            // onCharacteristicChanged.
            if (status == 0) {
                stringToSend = "BNPWD=0000";
                byte[] value;
                value = stringToSend.getBytes();
                if (!mWriteCharacteristic.setValue(value)) {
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
    private boolean checkbluetoothname(String bluetooth_name){
        boolean flag = false;
        for(int i = 0; i < btlist.length; i ++){
            flag = btlist[i].equals(bluetooth_name);
        }

        return flag;
    }
    private boolean GetList(BluetoothDevice target_device, int rssi) {
        // With an empty global device map every device is rejected.
        if (Gayo_Global.bluetoothList.size() > 0){
            Log.e("GetList", "GetList name = " + Gayo_Global.bluetoothList.containsKey(target_device.getName()));
            Log.e("GetList", "GetList rssi = " + rssi);

            if(openflag) {
                // The membership test is a substring match on the stored comma-separated list, so
                // a name contained in any entry passes.
                if (!mPrefsUser.getString("ble_car_gate_module_list", "").contains(target_device.getName())) {  // 블루투스 목록에 있는지 검사
                    return false;
                }
                else {
                    try {
                        // Threshold = stored RSSI minus the calibration preference. If that
                        // throws, the stored RSSI is used uncalibrated. Example: stored "-70" with
                        // calibration 5 gives -75, so an RSSI of -72 passes and exactly -75 fails
                        // because the test is strict.
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(target_device.getName()).getRssi())
                                - mPrefsUser.getInteger("bluetooth_calibration_rssi", 0); //세팅값이 있으면, 가져와서 툴에서 설정한 rssi 값 빼줌
                    } catch (Exception e) {         //세팅값이 없으면, controllerlist의 rssi값 그대로 가져옴
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(target_device.getName()).getRssi());

                    }

                    if(mSensor){
                        inRssi = inRssi - 5;
                    }

                    if (rssi > inRssi) {
                        return true;
                    }
                    else {
                        return false;
                    }
                }
            }
            else{
                // Outside an open window the same check runs against "ble_module_list", with
                // identical threshold arithmetic.
                if (!mPrefsUser.getString("ble_module_list", "").contains(target_device.getName())) {  // 블루투스 목록에 있는지 검사
                    return false;
                }
                else {
                    try {
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(target_device.getName()).getRssi())
                                - mPrefsUser.getInteger("bluetooth_calibration_rssi", 0);
                    } catch (Exception e) {
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(target_device.getName()).getRssi());
                    }

                    if(mSensor){
                        inRssi = inRssi -5;
                    }

                    if (rssi > inRssi) {
                        return true;
                    }
                    else {
                        return false;
                    }
                }
            }
        }else{
            return false;
        }
    }
    public void startScan() {
        // Runs on the Timer thread on every tick. Any running scan is stopped first, so each tick
        // starts a fresh scan instead of stacking scans.
        if (mBluetoothAdapter.isEnabled()) {
            BluetoothLeScanner bluetoothLeScanner = getBTLeScanner();

            if (mScanning == true) {
                bluetoothLeScanner.stopScan(mScanCallback);
                Log.e(TAG, "========== " + "BT stopBleScan");
                mScanning = false;
            }

            // A scan starts only in auto mode or during an open window. The per-cycle flags are
            // cleared so the previous connection attempt does not block this one.
            if ((mScanning != true) && (mAuto || openflag)) {
                mProcessing = false;
                mDidShoot = false;
                mConnected = false;

                List<ScanFilter> mScanFilters = new ArrayList<>();
                // Only advertisements carrying the 0000FFD0 service UUID reach mScanCallback;
                // low-latency mode trades battery for faster discovery.
                mScanFilters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FFD0-0000-1000-8000-00805F9B34FB")).build());

                // Scan Mode
                settings = new ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build();

                filter = new ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid.fromString("0000FFD0-0000-1000-8000-00805F9B34FB"))
                        .build();

                // Start Scanning
                bluetoothLeScanner.startScan(mScanFilters, settings, mScanCallback);
                Log.e(TAG, "========== " + "BT startBleScan");
                mScanning = true;
            }
        }
        else {
            Log.e(TAG, "========== " + "BT disabled");
            // With Bluetooth off the timer is stopped; the STATE_ON broadcast restarts it.
            stopTimer();
        }
    }

    // Device scan callback.
    private ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Every result updates the static name and RSSI, even for devices that are then
            // ignored.
            BluetoothDevice btDevice = result.getDevice();
            String name = btDevice.getName();
            int rssi = result.getRssi();
            bt_name = name;
            checkuserrssi = String.valueOf(rssi);
            Log.e(TAG, "========== " + name + ", rssi = " + rssi);
            if ((name != null) && (name != "") ) {
                // Only names containing "BN_" are considered for connection.
                if (name.contains("BN_")) {
                    if (mProcessing == true) {  // To avoid processing reentrance
                        Log.e(TAG, "========== Returned");
                        return;
                    } else {
                        checkAndConnect(result.getDevice(), rssi);
                    }
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // Batch results are not acted on. The settings here request no report delay, so
            // results arrive one at a time through onScanResult.
            for (ScanResult sr : results) {
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.e(TAG, "========== Scan Failed ===== " + errorCode);
            // Only a registration failure in auto mode is reported to the server, with the error
            // code and the stored phone number; other errors are just logged.
            if((mAuto) && (errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED)) {
                Gayo_Blutooth_Error mGayo_Blutooth_Error = new Gayo_Blutooth_Error(Integer.toString(errorCode), new Gayo_SharedPreferences(getApplicationContext(), "user_info").getString("user_phone_number", ""));
                mGayo_Blutooth_Error.execute();
                failed2flag = true;
            }
        }
    };

    public void startAlram(Context mContext, PendingIntent mPendingIntent, int delay) {
        // setExactAndAllowWhileIdle fires at now plus delay milliseconds even in Doze; it needs
        // API 23 or later.
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + delay, mPendingIntent);
    }

    /**
     * Static, so the background request holds no reference to the service. It posts the app code
     * "ht", the phone number and the error code as form fields, and Disconnect in finally runs
     * whether or not the post throws.
     */
    private static class Gayo_Blutooth_Error extends AsyncTask<String, Integer, Void> {
        private Gayo_Http gayo_Http = null;
        private String error_code = null;
        private String phoneNumber = null;

        Gayo_Blutooth_Error(String Paramerror_code, String PhoneNumberparam) {
            this.error_code = Paramerror_code;
            this.phoneNumber = PhoneNumberparam;
        }

        @Override
        protected Void doInBackground(String... voids) {
            try {
                String[] keys = new String[]{"app_code", "user_hp", "error_code"};
                String[] values = new String[]{"ht", phoneNumber, error_code};

                gayo_Http = new Gayo_Http();

                gayo_Http.PostResponse(Gayo_Url.URL_APPLET_ERROR, keys, values);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Gayo_HttpDisconnect.Disconnect(gayo_Http);
            }

            return null;
        }
    }

    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled){
        // Without an adapter or an open GATT client nothing is enabled, and onDescriptorWrite will
        // never run for this connection.
        if(mBluetoothAdapter == null || mBluetoothGatt == null){
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }

        // Local delivery is switched on first; the remote device sends notifications only after
        // its 0x2902 client configuration descriptor is written.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);

        // The descriptor is written only for the READ_UUID characteristic; its completion is what
        // starts the command exchange in onDescriptorWrite.
        if(Gayo_Preferences.READ_UUID.equals(characteristic.getUuid())){
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    public void startTimer() {
        Log.e(TAG, "========== startTimer");
        // The first run is immediate (delay 0), then one runs every TIMER_INTERVAL ms. Each call
        // makes a new Timer, so most callers run stopTimer first to keep one timer driving scans.
        task = getTask();
        mTimer = new Timer();
        mTimer.schedule(task, 0 , TIMER_INTERVAL);
    }

    public void stopTimer() {
        // Cancels the timer, its task and any active scan. It is also called before connecting, so
        // no tick can reset the flags during a connection.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }

        if (mScanning == true) {
            mScanning = false;
            if(mLEScanner != null)
                mLEScanner.stopScan(mScanCallback);
        }
    }

    public void stopscan() {
        // Stops only the active scan and leaves the timer running, so the next tick starts
        // scanning again.
        if (mScanning == true) {
            mScanning = false;
            if(mLEScanner != null)
                mLEScanner.stopScan(mScanCallback);
        }
    }

    public TimerTask getTask() {
        // A fresh TimerTask is built for every startTimer call, because a cancelled TimerTask
        // cannot be scheduled again.
        TimerTask task = new TimerTask() {
            public void run() {
                startScan();
            }
        };
        return task;
    }
    private Timer scanTimer = null;
    private TimerTask scanTask = null;
    /**
     * Schedules a one-shot end for the manual open window. After atTime ms it cancels itself,
     * stops scanning and clears openflag; "open" passes 10000, which gives a 10 s window.
     */
    public void ScanStartTimer(long atTime) {
        scanTask = new TimerTask() {
            public void run() {
                Log.e(TAG, "========== " + "ScanStartTimer" );
                ScanStopTimer();
                stopTimer();
                openflag = false;
            }
        };
        scanTimer = new Timer();
        scanTimer.schedule(scanTask, atTime);
    }
    private void ScanStopTimer() {
        // Cancels a pending window end, so switching to auto mode is not cut short by an earlier
        // "open" request.
        if (scanTask != null) {
            scanTask.cancel();
            scanTask = null;
        }
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }

    }
    private class BLE26Receive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Rebuilds the global device map from "user_bt_list". Entries are separated by commas,
            // and each entry splits on "/" into at least seven fields, keyed by field 2. For
            // example "a/b/BN_X/c/d/e/f" is keyed "BN_X". Shorter entries are skipped.
            if (intent.getAction().equals("take_gayo_bluetooth_list_first")) {
                Log.e(TAG, "========== " + "TAKE_GAYO_BLUETOOTH_LIST_FIRST");
                String[] tmp_str = mPrefsUser.getString("user_bt_list", "").split(",");

                // The map is cleared first so entries removed on the server do not linger.
                if (Gayo_Global.bluetoothList.size() > 0) {  // HashMap에 아무 데이터가 없으면 추가 / 데이터가 있으면 지우고 다시 추가
                    Gayo_Global.bluetoothList.clear();
                }

                for (int i = 0; i < tmp_str.length; i++) {
                    String[] tmp_str2 = tmp_str[i].split("/");
                    if(tmp_str2.length  > 6) {
                        Gayo_Global.bluetoothList.put(tmp_str2[2], new Gayo_BluetoothItem(tmp_str2[0], tmp_str2[1], tmp_str2[2], tmp_str2[3], tmp_str2[4], tmp_str2[5], tmp_str2[6]));
                    }
                }
            }
            else if (intent.getAction().equals("take_gayo_bluetooth_list_first_empty")) {
                Log.e(TAG, "========== " + "TAKE_GAYO_BLUETOOTH_LIST_FIRST_EMPTY");
                // An empty list from the server empties the map, after which GetList rejects every
                // device.
                if (Gayo_Global.bluetoothList != null && Gayo_Global.bluetoothList.size() > 0) {
                    Gayo_Global.bluetoothList.clear();
                }
            }
            else if (intent.getAction().equals(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)) {
                Log.e(TAG, "========== " + "ACTION_DEVICE_IDLE_MODE_CHANGED");

                if(!mDoze) {
                    mDoze = true;
                }
            }
            else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                Log.e(TAG, "========== " + "ACTION_SCREEN_ON");

                // When the screen turns on in auto mode with Bluetooth on and no write done yet,
                // scanning restarts from a clean state at once.
                if  (mBtflag == true) {
                    if (!mDidShoot && mAuto) {
                        stopTimer();
                        mProcessing = false;
                        mDidShoot = false;
                        mScanning = false;
                        mConnected = false;

                        startTimer();
                    }
                }
            }
            else if (intent.getAction().equals("auto")) {
                // Toggles auto mode, but only while Bluetooth is on. Turning it on cancels any
                // open-window end, clears the flags and restarts scanning; turning it off stops
                // scanning.
                if(!mAuto) {
                    if(mBtflag == true) {
                        ScanStopTimer();
                        stopTimer();
                        mAuto = true;
                        mProcessing = false;
                        mDidShoot = false;
                        mScanning = false;
                        mConnected = false;
                        startTimer();
                    }
                }
                else {
                    if (mBtflag == true) {
                        mAuto = false;
                        stopTimer();
                    }
                }
                Log.e(TAG, "========== " + "auto ----- mAuto = " + mAuto);

                // The foreground notification is refreshed with the new mode in either case.
                ForeGroundService.startForeground(BLE26.this, mAuto);
            }
            else if (intent.getAction().equals("open")) {
                // Manual opening works only when auto is off: it sets openflag, restarts the timer
                // and starts a 10 s window. In auto mode a toast is shown instead.
                if(!mAuto) {
                    openflag = true;
                    stopTimer();
                    startTimer();
                    ScanStartTimer(10000);
                }else{
                    Toast.makeText(context, "자동ON", Toast.LENGTH_SHORT).show();
                }
            }
            else if (intent.getAction().equals("list")) {
                try {
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
                } catch (Exception ex) {
                    Log.e(TAG, "Exception : " + ex.getMessage());
                }
            }
            else if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:  /* Start Timer if Available */
                        mBtflag = true;

                        // After Bluetooth turns on, auto mode waits 500 ms on the main thread,
                        // then refreshes the adapter and starts the timer.
                        if (mAuto) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mBluetoothAdapter = getBTAdapter();
                                    startTimer();
                                }
                            }, 500);
                        }
                        break;
                    case BluetoothAdapter.STATE_OFF:  /* Stop Timer */
                        // When Bluetooth turns off, the flags are cleared and scanning stops so
                        // nothing runs against a disabled adapter.
                        mProcessing = false;
                        mDidShoot = false;
                        mScanning = false;
                        mConnected = false;
                        stopTimer();

                        break;
                }
            }
            else if (intent.getAction().equals("locate")) {
                Intent intent1 = new Intent(context, RssiFilterSetActivity.class);
                // Starting an activity from a receiver outside an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
            else if (intent.getAction().equals("systemcheck")) {
                Intent intent1 = new Intent(context, SystemCheckActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
        }

        public void RegisterReceiver() {
            // 리시버 등록
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("take_gayo_bluetooth_list_first");
            intentFilter.addAction("take_gayo_bluetooth_list_first_empty");
            intentFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction("auto");
            intentFilter.addAction("open");
            intentFilter.addAction("locate");
            intentFilter.addAction("systemcheck");

            // Asks for the receiver to be registered as not exported, so other apps cannot send
            // these custom actions; system broadcasts such as the Bluetooth and screen actions are
            // still delivered.
            PermissionsHelper.checkRegisterReceiver(getApplicationContext(), bLE26Receive, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }

        public void UnregisterReceiver() {
            // Unregisters through the application context, the same context passed when
            // registering.
            getApplicationContext().unregisterReceiver(bLE26Receive);
        }
    }

}
