/*
 * Starts a Bluetooth device discovery each time the service is started. It does so only when the
 * device has an adapter, the adapter is on, and, on API 31 and above, the Bluetooth permission is
 * granted; otherwise it just returns.
 */
package bralenor.homein.Bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.permission.PermissionInfo;

public class BluetoothService extends Service {

    private final String TAG = "BluetoothService";

    private BluetoothAdapter bluetoothAdapter;
    private boolean isNotModule6;

    public BluetoothService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // A null adapter means the device has no Bluetooth, which is only logged here, and the
        // combined check below then skips discovery.
        if (bluetoothAdapter == null) {
            Log.i(TAG, "[블루투스]해당 기기는 블루투스를 지원하지 않습니다.");
        }

        boolean isSuccessBluetoothPermission = true;
        // Before API 31 no runtime check is made here, so the flag stays true and only the adapter
        // state decides.
        if (Build.VERSION.SDK_INT >= 31) {
            isSuccessBluetoothPermission = PermissionsHelper.isPermissionGranted(getApplicationContext(), PermissionInfo.BLUETOOTH_PERMISSION);
        }

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && isSuccessBluetoothPermission) {
            bluetoothAdapter.startDiscovery();
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so onStartCommand runs again and discovery is retried.
        return START_REDELIVER_INTENT;
    }
}
