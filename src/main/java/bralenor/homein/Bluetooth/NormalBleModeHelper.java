/*
 * Runs automatic door opening over BLE on top of NormalBleService. bind() starts and binds the
 * service and registers two receivers; the service passes each scan hit to onBatchScanResults, and
 * a listed device that is close enough is connected through NormalBleManager, which writes to it
 * and answers its notified replies. The isRunningValidDevice flag is shared with the connection
 * callbacks, so only one device is handled at a time: scanning stops for the connection and
 * resumes when the link ends or fails. normalBleService is only set once the service connection
 * arrives, and bind() must come before unbind().
 */
package bralenor.homein.Bluetooth;

import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.preference.Gayo_SharedPreferences;

import java.util.Objects;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class NormalBleModeHelper {
    private static final String TAG = "NormalBleModeHelper";
    /**
     * Single shared instance; NormalBleService reaches this same object through getInstance, so
     * both sides see the same flags and notification.
     */
    private static NormalBleModeHelper mInstance;
    /**
     * The context from the first getInstance call, used for the receivers, the service binding and
     * every NormalBleManager.
     */
    private Context mContext;
    /**
     * Assigned in onServiceConnected; it stays null until the binding completes, and the receivers
     * and scan handling call it directly.
     */
    private NormalBleService normalBleService;
    private NormalBleModeHelperListener listener = null;

    private Gayo_SharedPreferences prefUser;
    private Gayo_SharedPreferences prefGlobal;

    /**
     * Read by NormalBleService.onCreate, which only enters the foreground when this is non-null;
     * the id stays -1 until setForegroundNotification is called.
     */
    private Notification foregroundServiceNotification = null;
    private int foregroundServiceNotificationId = -1;

    /**
     * True from the moment a device is accepted until a disconnect, error or unsupported-device
     * callback; while true, every scan result is dropped.
     */
    private boolean isRunningValidDevice = false;
    /**
     * Mirrors whether automatic opening is on; bleStateReceiver reads it to decide whether to
     * resume scanning when Bluetooth comes back on.
     */
    private boolean isAutoOpenOn = false;
    /**
     * True for ten seconds after ACTION_OPEN_NORMAL_BLE; while true, devices are matched against
     * the car-gate list instead of the normal list.
     */
    private boolean isOpenCarGateMode = false;

    /**
     * Both actions are handled by notificationReceiver once bind() has registered it.
     */
    public static final String ACTION_AUTO_NORMAL_BLE = "kr.co.bralenor.action.auto.normal_ble"; // Auto On Action
    public static final String ACTION_OPEN_NORMAL_BLE = "kr.co.bralenor.action.open.normal_ble";

    /**
     * Called only after the open command has been written successfully, with the name of the
     * device it was written to.
     */
    public interface NormalBleModeHelperListener {
        void onOpendDoor(String bleName);
    }


    private NormalBleModeHelper(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        // prefUser supplies the module lists and the RSSI calibration that are read on every scan
        // result.
        prefUser = new Gayo_SharedPreferences<>(mContext, "user_info");
        prefGlobal = new Gayo_SharedPreferences<>(mContext, "global_info");
    }

    /**
     * Creation is lazy and not synchronized, and later calls ignore their context argument and
     * return the first instance.
     */
    public static NormalBleModeHelper getInstance(Context context) {
        if ( mInstance == null ) {
            mInstance = new NormalBleModeHelper(context);
        }
        return mInstance;
    }

    private void registerNotificationReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_AUTO_NORMAL_BLE);
        intentFilter.addAction(ACTION_OPEN_NORMAL_BLE);

        // The flag asks for a receiver that is not exported, so the two actions are registered for
        // delivery from within the app.
        PermissionsHelper.checkRegisterReceiver(mContext, notificationReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void unRegisterNotificationReceiver() {
        mContext.unregisterReceiver(notificationReceiver);
    }

    private void registerBleStateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        // Listens for the system broadcast sent when the Bluetooth adapter changes state.
        mContext.registerReceiver(bleStateReceiver, intentFilter);
    }

    private void unRegisterBleStateReceiver() {
        mContext.unregisterReceiver(bleStateReceiver);
    }


    /**
     * Must be called before bind(), because the service reads these values once, in onCreate.
     */
    public void setForegroundNotification(Notification notification, int notified_id) {
        foregroundServiceNotification = notification;
        foregroundServiceNotificationId = notified_id;
    }

    Notification getForegroundServiceNotification() {
        return foregroundServiceNotification;
    }

    int getForegroundServiceNotificationId() {
        return foregroundServiceNotificationId;
    }

    public void setListener(NormalBleModeHelperListener listener) {
        this.listener = listener;
    }

    /**
     * On O and later the service is started as a foreground service and then bound with
     * BIND_AUTO_CREATE; the service begins scanning on its own in onCreate.
     */
    public void bind() {
        Intent buttonService = new Intent(mContext, NormalBleService.class);

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            mContext.startForegroundService(buttonService);
        }
        mContext.bindService(buttonService, serviceConnection, Context.BIND_AUTO_CREATE);

        registerNotificationReceiver();
        registerBleStateReceiver();

        isAutoOpenOn = true;
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, so this
     * must follow a matching bind(); the service's onUnbind then stops its foreground state and
     * stops the service.
     */
    public void unbind() {
        mContext.unbindService(serviceConnection);

        unRegisterNotificationReceiver();
        unRegisterBleStateReceiver();

        isAutoOpenOn = false;
    }

    /**
     * A call made inside the ten-second window is ignored and does not extend it; the Handler
     * posts the reset on the calling thread's looper.
     */
    private void openCarGate() {
        if ( isOpenCarGateMode ) return;

        isOpenCarGateMode = true;
        Log.i(TAG, "Car Gate Mode Start");
        new Handler().postDelayed(() -> {
            isOpenCarGateMode = false;
            Log.i(TAG, "Car Gate Mode Stop");
        }, 10000);
    }

    /**
     * Example: with a list of ["A1","B2"], the name A1 matches because "A1" (with its quotes) is
     * in the list, while A matches nothing, since "A" with its quotes does not appear.
     */
    private static boolean isListedModule(String list, String name) {
        // list is the stored JSON array of gates; a listed name appears there as a whole quoted value
        return list.contains("\"" + name + "\"");
    }

    /**
     * Synchronized so that results arriving from the scanner cannot accept two devices at once.
     */
    synchronized void onBatchScanResults(ScanResult result) {
        // 이미 검출을 할 때
        if ( isRunningValidDevice ) {
            Log.i(TAG, "isRunningValidDevice");
            return;
        }

        BluetoothDevice bluetoothDevice = result.getDevice();
        String deviceName = bluetoothDevice.getName();

        // The empty default contains no quoted name, so nothing matches when no list has been
        // stored.
        String validBleList = prefUser.getString(isOpenCarGateMode ? "ble_car_gate_module_list" : "ble_module_list", "");

        // Unnamed devices and names missing from the chosen list are both treated as no match.
        if ( deviceName == null || !isListedModule(validBleList, deviceName) ) {
            bluetoothDevice = null;
        }

        // 인증된 장치가 검출되었음.
        if ( bluetoothDevice != null ) {

            Log.i(TAG, "Detected Valid Device");
            int moduleRssi = result.getRssi();
            Log.i(TAG, "Module RSSI : " + moduleRssi);

            // Signal-strength gate. Example: a stored item RSSI of "-70" with a calibration of 5
            // gives a criterion of -75; a reading of -80 is ignored, while -60 goes on to connect.
            // Devices without an item are accepted at any strength.
            if ( Gayo_Global.bluetoothList != null ) {
                Gayo_BluetoothItem item = Gayo_Global.bluetoothList.get(deviceName);
                if ( item != null ) {
                    int criteriaRssi = Integer.parseInt(item.getRssi()) - prefUser.getInteger("bluetooth_calibration_rssi", 0);

                    Log.i(TAG, "Criteria RSSI : " + criteriaRssi);

                    // Returning here leaves isRunningValidDevice false, so a later, stronger
                    // result for the same device can still be accepted.
                    if ( moduleRssi <= criteriaRssi ) {
                        return;
                    }
                }
            }

            // The flag is set before the scan stops, so results still in flight are dropped.
            // stopBleScan(false) also cancels the service's periodic restart.
            isRunningValidDevice = true;
            normalBleService.stopBleScan(false);

            // A fresh manager is made for each accepted device, so no connection state carries
            // over between attempts.
            NormalBleManager manager = new NormalBleManager(mContext);
            manager.setGattCallbacks(new BleManagerCallbacks() {
                @Override
                public void onDeviceConnecting(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onDeviceConnecting");
                }

                @Override
                public void onDeviceConnected(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onDeviceConnected");
                }

                @Override
                public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onDeviceDisconnecting");
                }

                @Override
                public void onDeviceDisconnected(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onDeviceDisconnected");
                    // Disconnection, error and unsupported device are the three ways out of a
                    // connection; each one clears the flag and resumes scanning, and without them
                    // the helper would stay blocked.
                    isRunningValidDevice = false;
                    normalBleService.startBleScan();
                }

                @Override
                public void onLinkLossOccurred(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onLinkLossOccurred");
                }

                @Override
                public void onServicesDiscovered(@NonNull BluetoothDevice device, boolean optionalServicesFound) {
                    Log.i(TAG, "onServicesDiscovered");
                }

                @Override
                public void onDeviceReady(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onDeviceReady");
                }

                @Override
                public void onBondingRequired(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onBondingRequired");
                }

                @Override
                public void onBonded(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onBonded");
                }

                @Override
                public void onBondingFailed(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onBondingFailed");
                }

                @Override
                public void onError(@NonNull BluetoothDevice device, @NonNull String message, int errorCode) {
                    Log.i(TAG, "onError : " + message);
                    isRunningValidDevice = false;
                    normalBleService.startBleScan();
                }

                @Override
                public void onDeviceNotSupported(@NonNull BluetoothDevice device) {
                    Log.i(TAG, "onDeviceNotSupported");
                    isRunningValidDevice = false;
                    normalBleService.startBleScan();
                }
            });
            // The connect request is retried up to 3 times, 100 ms apart, and each attempt times
            // out after 3000 ms.
            manager.connect(bluetoothDevice)
                    .retry(3, 100)
                    .timeout(3000)
                    .enqueue();
        }
    }

    /**
     * Connects to one accepted device, checks that it has the expected service, enables
     * notifications on its read characteristic and then exchanges fixed text commands through its
     * write characteristic.
     */
    class NormalBleManager extends BleManager<BleManagerCallbacks> {

        private boolean mSupported;
        private BluetoothGattCharacteristic writeCharacteristic, readCharacteristic;

        NormalBleManager(@NonNull Context context) {
            super(context);
        }

        @Override
        protected boolean shouldClearCacheWhenDisconnected() {
            // The GATT cache is cleared on disconnect when the device lacked the required service,
            // so stale service data is not reused.
            return !mSupported;
        }

        @Override
        protected BleManagerGattCallback getGattCallback() {
            return gattCallback;
        }

        /**
         * The library calls isRequiredServiceSupported after service discovery; if that returns
         * true it queues initialize(), and onDeviceReady runs after the queued setup.
         */
        private final BleManagerGattCallback gattCallback = new BleManagerGattCallback() {
            @Override
            protected void initialize() {
                super.initialize();
                Log.i(TAG, "initialize");

                // Routes every notification from the read characteristic to dataReceivedCallback,
                // where the replies are handled.
                setNotificationCallback(readCharacteristic).with(dataReceivedCallback);
                enableNotifications(readCharacteristic).done(device -> {
                    Log.i(TAG, "Enable Notifications Success");
                }).enqueue();
            }

            @Override
            protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
                Log.i(TAG, "isRequiredServiceSupported");
                // Both characteristics are looked up under the single service UUID held in
                // Gayo_Preferences.
                final BluetoothGattService dataService = gatt.getService(Gayo_Preferences.SERVICE_UUID);
                if ( dataService != null ) {
                    writeCharacteristic = dataService.getCharacteristic(Gayo_Preferences.WRITE_UUID);
                    readCharacteristic = dataService.getCharacteristic(Gayo_Preferences.READ_UUID);
                }

                boolean writeRequest = false;
                if ( writeCharacteristic != null ) {
                    final int rxProperties = writeCharacteristic.getProperties();
                    writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
                }

                // The device counts as supported only when both characteristics exist and the
                // write characteristic has PROPERTY_WRITE; otherwise the library reports
                // onDeviceNotSupported, which resets the helper and restarts scanning.
                mSupported = (readCharacteristic != null && writeCharacteristic != null) && writeRequest;
                return mSupported;
            }

            @Override
            protected void onDeviceReady() {
                super.onDeviceReady();
                // This is the first write once the link is ready; the device's replies come back
                // as notifications on the read characteristic.
                writeCharacteristic(writeCharacteristic, "BNPWD=PLACEHOLDER".getBytes()).done(device -> {
                    Log.i(TAG, "Write Success : " + "BNPWD=PLACEHOLDER");
                }).enqueue();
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
         * The reply is read as a string from offset 0. "011E" triggers one write and then notifies
         * the listener, "OPEN" triggers a different write, and any other reply is ignored.
         */
        private final DataReceivedCallback dataReceivedCallback = (device, data) -> {
            String response = data.getStringValue(0);
            if ( response == null ) {
                Log.i(TAG, "Response is null");
                return;
            }

            Log.i(TAG, "Response : " + response);

            switch ( response ) {
                case "011E":
                    writeCharacteristic(writeCharacteristic, "12345678,0100,0001".getBytes()).done(device1 -> {
                        Log.i(TAG, "Write Success : " + "12345678,0100,0001");
                        if (listener != null) {
                            // device1 is the connected device, so the listener receives its
                            // advertised name.
                            listener.onOpendDoor(device1.getName());
                        }
                    }).enqueue();
                    break;
                case "OPEN":
                    writeCharacteristic(writeCharacteristic, "AT+KEY=PLACEHOLDER".getBytes()).done(device1 -> {
                        Log.i(TAG, "Write Success : " + "AT+KEY=PLACEHOLDER");
                    }).enqueue();
                    break;
                default:
                    break;
            }
        };
    }

    /**
     * Captures the service instance from the binder; nothing is cleared on disconnect.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            normalBleService = ((NormalBleService.NormalBleServiceBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The state is re-read after the toggle, so isAutoOpenOn follows the scanner itself;
            // for example, it stays false if starting the scan throws.
            if ( Objects.equals(action, ACTION_AUTO_NORMAL_BLE) ) {
                normalBleService.toggleBleScan();
                isAutoOpenOn = normalBleService.isScanning();
            }
            else if ( Objects.equals(action, ACTION_OPEN_NORMAL_BLE) ) {
                openCarGate();
            }
        }
    };

    private final BroadcastReceiver bleStateReceiver = new BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ( Objects.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED) ) {
                // The ERROR default is used when the extra is missing, and that case is only
                // logged.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

                if ( state != BluetoothAdapter.ERROR ) {
                    switch ( state ) {
                        case BluetoothAdapter.STATE_OFF:
                            Log.i(TAG, "Bluetooth state is OFF");
                            // When Bluetooth turns off the scan always stops; when it turns on,
                            // scanning restarts only if auto open is on.
                            normalBleService.stopBleScan(false);
                            break;

                        case BluetoothAdapter.STATE_ON:
                            Log.i(TAG, "Bluetooth state is ON");

                            if ( isAutoOpenOn ) {
                                normalBleService.startBleScan();
                            }
                            break;

                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.i(TAG, "Bluetooth state is TURNING_OFF");
                            break;

                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.i(TAG, "Bluetooth state is TURNING_ON");
                            break;
                    }
                }
                else {
                    Log.i(TAG, "Bluetooth state is ERROR");
                }
            }
        }
    };
}
