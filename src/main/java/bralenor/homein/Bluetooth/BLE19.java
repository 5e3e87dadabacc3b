/*
 * Runs as a foreground service that keeps scanning for BLE devices whose names contain "BN_". When
 * a device listed in the user's preferences is heard above its RSSI threshold, the service
 * connects over GATT and runs a short text exchange on fixed write and read characteristics. A
 * Timer restarts the LE scan every TIMER_INTERVAL ms, and the scan callback feeds checkAndConnect,
 * which stops that timer and sets mProcessing so only one connection runs at a time. The GATT
 * callback enables notifications, writes the first command, answers replies, and on disconnect
 * posts an entrance log and restarts scanning when mAuto is set. An inner receiver loads the
 * device list, switches between auto and manual "open" modes, and follows adapter on/off changes.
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
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.volley.VolleyApiCall;
import bralenor.homein.service.receive.SystemServiceReceiver;

import java.io.UnsupportedEncodingException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.altbeacon.beacon.logging.LogManager;

public class BLE19 extends Service {

    private static final String TAG = "BLE19";

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    private String mBluetoothDeviceAddress = "";
    /**
     * Both characteristics are filled in onServicesDiscovered; the write one is reused by
     * onDescriptorWrite and onCharacteristicChanged for every outgoing payload.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic = null;
    private BluetoothGattCharacteristic mReadCharacteristic = null;
    /**
     * Device of the current connection attempt; its name is sent with the entrance log when that
     * connection ends.
     */
    private BluetoothDevice mDevice;
    private BluetoothGatt mBluetoothGatt;

    /**
     * mScanning is true while startLeScan is active. mProcessing blocks new connection attempts
     * until the current GATT session ends. mDidShoot becomes true once any write is accepted and
     * decides whether the entrance log is posted on disconnect.
     */
    private boolean mScanning = false;
    private boolean mProcessing = false;
    private boolean mDidShoot = false;

    private PowerManager.WakeLock wakeLock = null;

    private BluetoothGattService myService;
    private Handler mHandler = null;

    /**
     * When true, scanning restarts on its own after each connection and after Bluetooth turns on;
     * the "auto" broadcast toggles it.
     */
    private boolean mAuto = true;
    /**
     * Threshold last computed by GetList; the initial -70 is overwritten before any comparison
     * uses it.
     */
    private int inRssi = -70;

    private Notification notiEx = null;

    /**
     * Last notification text; if UTF-8 decoding throws, the previous value stays and is examined
     * again.
     */
    private String receiveData = "";

    private BLE19Receive bLE19Receive = null;

    /**
     * Set by the "open" broadcast in manual mode so GetList matches against the car gate list
     * instead; the one-shot scan timer clears it.
     */
    private boolean openflag = false;

    private Gayo_SharedPreferences mPrefsUser = null;
    private Gayo_SharedPreferences mPrefsGlobal = null;
    Timer mTimer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            startScan();
        }
    };


    /**
     * One-shot timer that ends a manual "open" scan window; see ScanStartTimer.
     */
    private Timer scanTimer = null;
    private TimerTask scanTask = null;


    private String stringToSend = "";


    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "========== BLE19 Service Created");
        // Created before the receiver is registered, because onReceive reads this preference
        // object.
        mPrefsUser     = new Gayo_SharedPreferences(BLE19.this, "user_info");

        if(bLE19Receive == null){
            bLE19Receive = new BLE19Receive();
            bLE19Receive.RegisterReceiver();
        }


        // The list fetches are wrapped so that a failure is only logged and the service still
        // starts.
        try {
            RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
            RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
        }catch (Exception e){
            Log.e(TAG, "Exception : " + e.getMessage());
        }



        mPrefsGlobal = new Gayo_SharedPreferences(BLE19.this, "global_info");

        // Foreground state is entered before any scanning starts.
        ForeGroundService.startForeground(this);

        mBluetoothAdapter = getBTAdapter();

        // When the adapter is off, no timer starts here; the STATE_ON broadcast starts it later if
        // mAuto is true.
        if (mBluetoothAdapter.isEnabled())
            startTimer();

    }

    /**
     * Refreshes both device lists on every start request, then returns the default start mode from
     * the superclass.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand()");
        try {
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
        // Scanning and the receiver are torn down first; then a restart broadcast is scheduled so
        // the service can come back.
        stopTimer();
        bLE19Receive.UnregisterReceiver();
        stopForeground(true);
        Log.e(TAG, "========== ServiceEnd");
        setAlarmManagerForRestart();
    }

    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogManager.d(TAG, "task removed");
        // Here the restart alarm is armed only when the release string contains 4.4.1, 4.4.2 or
        // 4.4.3; other versions rely on onDestroy.
        if (Build.VERSION.RELEASE.contains("4.4.1") || Build.VERSION.RELEASE.contains("4.4.2") || Build.VERSION.RELEASE.contains("4.4.3")) {
            setAlarmManagerForRestart();
        }
    }


    private void setAlarmManagerForRestart() {
        AlarmManager alarmManager = (AlarmManager)getApplicationContext().getSystemService( Context.ALARM_SERVICE );
        // One RTC_WAKEUP alarm fires 1000 ms from now and delivers the broadcast to
        // SystemServiceReceiver.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, getRestartIntent());
        LogManager.d(TAG, "Setting a wakeup alarm to go off due to Android 4.4.2 service restarting bug.");
    }

    private PendingIntent getRestartIntent() {
        Intent restartServiceIntent = new Intent(getApplicationContext(),
                SystemServiceReceiver.class);
        // Fixed request code 1 with FLAG_ONE_SHOT, so the pending intent can be sent once;
        // FLAG_IMMUTABLE keeps receivers from altering it.
        return PendingIntent.getBroadcast(getApplicationContext(), 1,
                restartServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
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
        // Started-only service: binding returns no interface.
        return null;
    }

    private int GetSmallIcon(){
        return R.drawable.push_icon_lo;
    }

    /**
     * Looks the adapter up again on each call, logging whether it is null; callers use the result
     * directly.
     */
    public BluetoothAdapter getBTAdapter() {
        // Gets the Bluetooth adapter.
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        if(adapter != null)
            Log.e(TAG, "========== BTAdapter is NOT null");
        else
            Log.e(TAG, "========== BTAdapter is null");

        return adapter;

    }

    /**
     * BluetoothDevice connectGatt 작업이 정상적으로 이루어 지는지 확인.
     * @param mDevice
     * @param rssi
     */
    public void checkAndConnect(BluetoothDevice mDevice, int rssi) {
        Log.e(TAG, "checkAndConnect()");
        // Ignore device if not listed
        if(GetList(mDevice, rssi) && !mProcessing)
        {
            mProcessing = true;
            stopTimer();
            this.mDevice = mDevice;
            try {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mBluetoothGatt = BLE19.this.mDevice.connectGatt(getApplicationContext(), false, mGattCallback);
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else
            Log.e(TAG, "GetList() FAIL");
    }

    /**
     * 스캔된 Beacon 값들이랑 외부Server에서 등록했던 Beacon dataList랑 비교하기 위한 작업.
     * @param device
     * @param rssi
     * @return
     */
    private boolean GetList(BluetoothDevice device, int rssi){
        // A name matches when it is a substring of the comma-separated preference list, either the
        // car gate list when openflag is set or the regular module list otherwise. The threshold
        // is the list entry's RSSI minus the stored calibration, falling back to the raw value if
        // that throws. The scan RSSI must be strictly greater. Example: entry "-75" and
        // calibration 5 give inRssi -80, so rssi -78 passes while -80 does not.
        boolean ret = false;
        if(Gayo_Global.bluetoothList.size() > 0){
            Log.e("GetList", "GetList name = " + Gayo_Global.bluetoothList.containsKey(device.getName()));
            Log.e("GetList", "GetList rssi = " + rssi);
            if(openflag == true){
                if(mPrefsUser.getString("ble_car_gate_module_list", "").contains(device.getName())){
                    try{
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(device.getName()).getRssi()) - this.mPrefsUser.getInteger("bluetooth_calibration_rssi",0);
                    }catch (Exception ex){
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(device.getName()).getRssi());
                    }

                    if (rssi > inRssi) {
                        ret = true; }
                }
            }else {
                if (mPrefsUser.getString("ble_module_list", "").contains(device.getName())) {
                    try{
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(device.getName()).getRssi()) - this.mPrefsUser.getInteger("bluetooth_calibration_rssi",0);
                    }catch (Exception ex){
                        inRssi = Integer.parseInt(Gayo_Global.bluetoothList.get(device.getName()).getRssi());
                    }

                    if (rssi > inRssi) {
                        ret = true; }
                }
            }
        }
        return ret;
    }

    /**
     * Scanning 중단 점검 및 중단/시작을 위한 함수.
     */
    public void startScan(){
        mBluetoothAdapter = getBTAdapter();
        if (mBluetoothAdapter.isEnabled()) {

            if (mScanning) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                mScanning = false;
            }

            if (!mScanning) {
                mProcessing = false;
                mDidShoot = false;
                mBluetoothAdapter.startLeScan(mLeScanCallback);
                mScanning = true;
            }
        }
        else {
            // Adapter off: the scan and the periodic timer are stopped and nothing else happens
            // until a STATE_ON broadcast or an "auto"/"open" action calls startTimer again.
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            Log.e(TAG, "========== BT disabled");
            stopTimer();
        }

    }

    /**
     * 스캔을 위한 타이머 시작 설정.
     */
    public void startTimer(){
        Log.e(TAG, "========== startTimer");
        // A fresh TimerTask is needed because java.util.Timer rejects a task that was already
        // scheduled or cancelled. The old timer is cancelled so only one periodic scan loop
        // exists. The first run happens at once, then every 1500 ms.
        task = getTask();
        if (mTimer != null)
            mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(task, 0, TIMER_INTERVAL);
    }

    /**
     * Initialized with the instance, so it is set before startTimer can run even though it is
     * declared below it.
     */
    private int TIMER_INTERVAL = 1500; // 스캔 주기 (ms)

    /**
     * CharacteristicNotification 설정.
     * @param characteristic
     * @param enabled
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        // Both checks exist because the GATT object is set asynchronously by the post in
        // checkAndConnect.
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);

        // Only the read characteristic gets its notification descriptor written. Completion of
        // that write calls onDescriptorWrite, which sends the first command.
        if (Gayo_Preferences.READ_UUID.equals(characteristic.getUuid())) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * 실행중인 Timer 종료.
     */
    public void stopTimer(){
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        if(task != null){
            task.cancel();
            task = null;
        }

        if(mScanning == true){
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    /**
     * Supplies a new task for each startTimer call; each run simply calls startScan.
     */
    public TimerTask getTask(){
        return new TimerTask() {
            @Override
            public void run() {
                startScan();
            }
        };
    }

    /**
     * 지정 시간 후 스캔을 멈추는 타이머 설정.
     * @param delay
     */
    private void ScanStartTimer(long delay) {
        scanTask = new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "========== ScanStartTimer");
                ScanStopTimer(); // 타이머 종료를 위한 정지.
                stopTimer(); // 타이머 종료를 위한 정지.
                openflag = false;
            }
        };
        scanTimer = new Timer();
        scanTimer.schedule(scanTask,delay);
    }

    /**
     * Cancels a pending window end; used when switching back to auto mode so the old window cannot
     * stop the new loop.
     */
    private void ScanStopTimer()
    {
        if(scanTask != null)
        {
            scanTask.cancel();
            scanTask = null;
        }
        if(scanTimer != null)
        {
            scanTimer.cancel();
            scanTimer = null;
        }
    }

    // Device scan callback.
    /**
     * 블루투스 스캔.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            final String deviceName = device.getName();
            Log.e(TAG, "========== " + deviceName + ", rssi = " + rssi);

            bt_name = deviceName;
            checkuserrssi = String.valueOf(rssi);

            if(deviceName != null && deviceName != "" && deviceName.contains("BN_")){
                if(!mProcessing)
                    checkAndConnect(device, rssi);
                else
                {
                    Log.e(TAG, "========== Returned");
                    return;
                }
            }
        }
    };
    // BLE Central GATT
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            Log.e(TAG, "========== onConnectionStateChange()");

            switch (newState) {

                // Service discovery is requested right after connecting; its result arrives in
                // onServicesDiscovered.
                case BluetoothProfile.STATE_CONNECTED:
                    Log.e(TAG, "========== Connected");

                    // Attempts to discover services after successful connection.
                    if (!mBluetoothGatt.discoverServices()) {
                        Log.e(TAG, "========== discoverServices() false");
                    } else {
                        Log.e(TAG, "========== started service discovery");
                    }

                    break;

                case BluetoothProfile.STATE_DISCONNECTED:
                    Log.e(TAG, "========== Disconnected");
                    mBluetoothGatt.disconnect();
                    if (mBluetoothGatt != null)
                        mBluetoothGatt.close();

                    // A session with an accepted write posts an entrance log with the device name.
                    // In both branches flags are reset and the periodic scan restarts only in auto
                    // mode. In manual mode scanning stays stopped until the next "open" or "auto"
                    // action.
                    if (mDidShoot) {
                        VolleyApiCall.getInstance(getApplicationContext()).postBleEntranceLog(mDevice.getName());  // ble 로그...

                        mProcessing = false;
                        mDidShoot = false;
                        mScanning = false;

                        if (mAuto) {
                            stopTimer();
                            startTimer();
                        }
                    } else {
                        if (mAuto) {
                            mScanning = false;
                            mProcessing = false;
                            stopTimer();
                            startTimer();
                        }
                    }

                    break;
            }

        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            Log.e(TAG, "========== onServicesDiscovered()");
            // After discovery the service's write and read characteristics are stored and
            // notifications are enabled. The exchange then continues: descriptor write, then the
            // "BNPWD=0000" write, then replies handled in onCharacteristicChanged.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gatt.getServices();
                myService = gatt.getService(Gayo_Preferences.SERVICE_UUID);

                if (myService != null) {
                    // get ready to transmit to the module
                    mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);

                    // get ready to receive responses from the module
                    mReadCharacteristic = myService.getCharacteristic(Gayo_Preferences.READ_UUID);

                    setCharacteristicNotification(mReadCharacteristic, true);

                } else
                    Log.e(TAG, "========== myService is NULL");
            } else {
                Log.e(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            try {
                // 받은 BT 데이터 저장
                receiveData = new String(characteristic.getValue(), 0, characteristic.getValue().length, "UTF-8");
                Log.e(TAG, "recevedata ========" + receiveData);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            }

            // A reply equal to "BNPWD=PASS" gets no answer. Replies containing "OPEN" are checked
            // before "011E", so a reply containing both takes the first branch.
            if (!receiveData.equals("BNPWD=PASS")) {

                if (receiveData.contains("OPEN")) {

                    Random random = new Random();
                    int i1 = (random.nextInt(16)+ 0x10);
                    System.out.printf("%x\n", i1);
                    Integer.toHexString(i1);

                    int i2 = (random.nextInt(16)+ 0x10);
                    System.out.printf("%x\n", i2);
                    Integer.toHexString(i2);

                    int i3 = (random.nextInt(16)+ 0x10);
                    System.out.printf("%x\n", i3);
                    Integer.toHexString(i3);

                    // The characteristic is fetched again from myService before writing the fixed
                    // key command.
                    mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);
                    stringToSend = "AT+KEY=DEVICE_KEY";
                    byte[] data = stringToSend.getBytes();

                    mWriteCharacteristic.setValue(data);

                    if (!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic))
                        Log.e(TAG, "writeCharacteristic failed");
                    else
                       mDidShoot = true;
                }
                else if(receiveData.contains("011E")){
                    mWriteCharacteristic = myService.getCharacteristic(Gayo_Preferences.WRITE_UUID);
                    // Sends the stored phone number without its first three characters, followed
                    // by ",0101,0101". A stored value of 11 characters yields its last 8
                    // characters plus that suffix.
                    stringToSend = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber().substring(3) + ",0101,0101";
                    byte[] data = stringToSend.getBytes();

                    mWriteCharacteristic.setValue(data);

                    if (!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic))
                        Log.e(TAG, "writeCharacteristic failed");
                    else
                        mDidShoot = true;
                }
            }
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Runs after the notification descriptor write. Only on success is the first command
            // written to the write characteristic; on failure nothing is sent from here.
            if (status == BluetoothGatt.GATT_SUCCESS) {


                stringToSend = "BNPWD=0000";
                byte[] data = stringToSend.getBytes();
                if(!mWriteCharacteristic.setValue(data))
                    Log.e(TAG, "setValue failed");

                Log.e(TAG, "========== Shoot!!!!!!!!!");
                if (!mBluetoothGatt.writeCharacteristic(mWriteCharacteristic))
                    Log.e(TAG, "writeCharacteristic failed");
                else
                    mDidShoot = true;
            }
        }
    };


    /*
	Receiver *
	 */
    private class BLE19Receive extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("take_gayo_bluetooth_list_first")){
                Log.e(TAG, "========== TAKE_GAYO_BLUETOOTH_LIST_FIRST");
                // Each comma-separated entry is split on "/"; entries with at least seven fields
                // are stored keyed by their third field, the device name. Example:
                // "a/b/BN_01/c/d/e/f" is stored under "BN_01". Shorter entries are skipped, and a
                // repeated name keeps the later entry.
                String user_bt_list[] = mPrefsUser.getString("user_bt_list", "").split(",");
                if(Gayo_Global.bluetoothList.size() > 0)
                    Gayo_Global.bluetoothList.clear();
                for (int i = 0; i < user_bt_list.length; i++) {
                    String items[] = user_bt_list[i].split("/");
                    if(items.length > 6)
                        Gayo_Global.bluetoothList.put(items[2], new Gayo_BluetoothItem(items[0], items[1], items[2], items[3], items[4], items[5], items[6]));
                }

            }else if(intent.getAction().equals("take_gayo_bluetooth_list_first_empty")){
                Log.e(TAG, "========== TAKE_GAYO_BLUETOOTH_LIST_FIRST_EMPTY");
                if(Gayo_Global.bluetoothList != null && Gayo_Global.bluetoothList.size() > 0)
                    Gayo_Global.bluetoothList.clear();
            }else if(intent.getAction().equals("auto")){
                // Switching to auto cancels any manual window and restarts the periodic scan;
                // switching off stops scanning. Either way the foreground notification is
                // refreshed with the new mode.
                if(mAuto == false){
                    ScanStopTimer();
                    stopTimer();
                    startTimer();
                    mAuto = true;
                }else{
                    stopTimer();
                    mAuto = false;
                }
                Log.e(TAG, "========== auto ----- mAuto = " + mAuto);
                ForeGroundService.startForeground(BLE19.this, mAuto);
            }else if(intent.getAction().equals("open")){
                // Manual "open" only works with auto mode off: it starts scanning in car gate mode
                // for 10000 ms. In auto mode it only shows a toast.
                if(mAuto == false){
                    openflag = true;
                    startTimer();
                    ScanStartTimer(10000);
                }
                else
                    Toast.makeText(context, "\uc790\ub3d9ON", Toast.LENGTH_SHORT).show();

            }else if(intent.getAction().equals("list")){
                try {
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
                    RetrofitApiCall.getInstance(getApplicationContext()).getBtParkGateScanList();
                }catch (Exception e){
                    Log.e(TAG, "Exception : " + e.getMessage());
                }

            }
            else if(intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")){
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state){
                    case  BluetoothAdapter.STATE_ON :{
                        if(mAuto == true){
                            // In auto mode the timer restarts 500 ms after the adapter reports
                            // STATE_ON.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startTimer();
                                }
                            }, 500);
                        }
                    } break;

                    case  BluetoothAdapter.STATE_OFF:{
                        // Turning Bluetooth off stops scanning and clears the connection flags so
                        // the next start is not blocked.
                        stopTimer();
                        mProcessing = false;
                        mDidShoot = false;
                    } break;
                }
            }
        }

        /**
         * Registers for the internal actions and the adapter state change, passing
         * RECEIVER_NOT_EXPORTED to PermissionsHelper.checkRegisterReceiver.
         */
        public void RegisterReceiver(){
            IntentFilter inf = new IntentFilter();
            inf.addAction("take_gayo_bluetooth_list_first");
            inf.addAction("take_gayo_bluetooth_list_first_empty");
            inf.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            inf.addAction("auto");
            inf.addAction("open");
            inf.addAction("locate");
            inf.addAction("systemcheck");
            PermissionsHelper.checkRegisterReceiver(
                    getApplicationContext(),
                    bLE19Receive,
                    inf,
                    Context.RECEIVER_NOT_EXPORTED); // not exported
        }

        public void UnregisterReceiver(){
            // Unregisters through the application context, the same context used when registering.
            getApplicationContext().unregisterReceiver(bLE19Receive);
        }
    }

    /**
     * Last-seen scan name and RSSI, overwritten by every advertisement the scan callback receives.
     */
    public static String bt_name = "";
    public static String checkuserrssi = "";


    /**
     * Gayo_Blutooth_Error
     * 블루투스 오류 코드를 서버로 전송.
     *
     */
    private class Gayo_Blutooth_Error extends AsyncTask<String, Integer, Void> {

        private Gayo_Http gayo_Http;
        private String error_code;

        public Gayo_Blutooth_Error(String error_code) {
            this.gayo_Http = null;
            this.error_code = error_code;
        }

        @Override
        protected Void doInBackground(String... arg0) {
            String url = Gayo_Url.URL_APPLET_ERROR;

            try {
                String[] parameterKey = {"app_code", "user_hp", "error_code"};
                String[] parameterValue = {"ht", new Gayo_SharedPreferences(getApplicationContext(), "user_info").getString("user_phone_number", ""), this.error_code};

                gayo_Http = new Gayo_Http();
                gayo_Http.PostResponse(url, parameterKey, parameterValue);

                return null;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Gayo_HttpDisconnect.Disconnect(gayo_Http);
            }

            return null;
        }

    }

}
