/*
 * A started service that looks for nearby Bluetooth devices on each start request. It gets the
 * default Bluetooth adapter and starts device discovery only when Bluetooth is switched on. It
 * does nothing when the device has no adapter or Bluetooth is off. The service cannot be bound.
 */
package bralenor.homein.Gayo_Near.Near_Service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import bralenor.homein.Gayo_Near.Near_DataModel.MyBluetoothDevice;

import java.util.ArrayList;

public class BluetoothServcie extends Service {
    /*====================================================================================================
     * 태그
     *///==================================================================================================
    private final String TAG = "[NEAR]" + getClass().getName();


    /*====================================================================================================
     * 변수
     *///==================================================================================================

    private BluetoothAdapter bluetoothAdapter;
    private ArrayList<MyBluetoothDevice> myBluetoothDeviceArrayList = new ArrayList<>();
    private Context context;

    @Override
    public IBinder onBind(Intent intent) {
        // Any bindService attempt fails here, so the service can only be driven through
        // startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate replaces the list set at declaration with a fresh empty one.
        myBluetoothDeviceArrayList = new ArrayList<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // 블루투스 객체를 얻는다
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // BT 를 지원하지 않는 기기일 경우 예외...
            Log.d(TAG, "onStartCommand: [블루투스]해당기기는 블루투스를 지원하지 않습니다.");
            // Even without an adapter, this asks the system to redeliver the same intent after a
            // kill, and that restart hits this branch again.
            return START_REDELIVER_INTENT;
        }

        // 블루투스가 활성화 상태(기기에 블루투스 켜져있음)이면
        if (bluetoothAdapter.isEnabled()) {
            // 기기 검색 시작
            bluetoothAdapter.startDiscovery();
        }

        return START_REDELIVER_INTENT;
    }
}
