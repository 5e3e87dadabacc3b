/*
 * Keeps a shared table of Bluetooth items in step with app broadcasts while the service is alive.
 * onCreate registers the inner receiver and, on Android O and later, promotes the service to the
 * foreground. onDestroy unregisters that same receiver, so it relies on onCreate having run first.
 * The receiver either rebuilds Gayo_Global.bluetoothList from a packed list string or empties it.
 * StartBleService separately launches BLE26 as a foreground service, and binding is not supported
 * because onBind returns null.
 */
package bralenor.homein.Bluetooth;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class BLEService extends Service {
    private static final String TAG = "BLEService";

    private Gayo_SharedPreferences mPrefsUser=null;

    private BLEServiceReceive bLEServiceReceive = null;

    //============================[ BLE 서비스 시작 ][ 시작 ]============================
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand()");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        Log.e( TAG, "========== BLEService Service Created" );

        // The null check keeps this instance from registering a second receiver, and the field it
        // fills is what onDestroy later unregisters.
        if(this.bLEServiceReceive == null) {
            this.bLEServiceReceive = new BLEServiceReceive();
            this.bLEServiceReceive.RegisterReceiver();
        }
        this.mPrefsUser = new Gayo_SharedPreferences<>(this, "user_info");

        // Foreground promotion is only attempted on Android O and newer, the same level that
        // StartBleService checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForeGroundService.startForeground(this);   // ---------- foreground service start
        }
        super.onCreate();
    }


    private class BLEServiceReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent i) {

            String ac = i.getAction();

            if(ac.equals("take_gayo_bluetooth_list_apply_list")) {
                Log.e("BLEService", "BLEService ----- TAKE_GAYO_BLUETOOTH_LIST_APPLY_LIST");

                // The table is cleared before parsing, so each broadcast replaces the whole list
                // instead of merging into it.
                Gayo_Global.bluetoothList.clear();

                String bt_list = i.getStringExtra("bt_list");
                // Records are separated by commas and the fields within a record by slashes. An
                // empty string still yields one empty record, which the length check below skips.
                String[] split1 = bt_list.split(",");

                for(int idx=0; idx<split1.length; idx++) {
                    String[] split2 = split1[idx].split("/");
                    // Only records with at least seven fields are kept, and any fields past the
                    // seventh are ignored. For example, "a/b/c/d/e/f/g" becomes an item built from
                    // all seven parts and is stored under its third field, "c".
                    if(split2.length > 6 ) {
                        Gayo_BluetoothItem gayo_BluetoothItem = new Gayo_BluetoothItem(
                                split2[0],
                                split2[1],
                                split2[2],
                                split2[3],
                                split2[4],
                                split2[5],
                                split2[6]);
                        Gayo_Global.bluetoothList.put(split2[2], gayo_BluetoothItem);
                    }
                }

            }
            else if(ac.equals("take_gayo_bluetooth_list_apply_list_empty")) {
                Log.e("BLEService", "BLEService ----- TAKE_GAYO_BLUETOOTH_LIST_APPLY_LIST_EMPTY");
                // Clears only when the table exists and holds entries, so an already empty table
                // is left untouched.
                if(Gayo_Global.bluetoothList != null && Gayo_Global.bluetoothList.size() > 0) {
                    Gayo_Global.bluetoothList.clear();
                }
            }
        }

        public void RegisterReceiver() {
            IntentFilter f = new IntentFilter();
            f.addAction("take_gayo_bluetooth_list_apply_list");
            f.addAction("take_gayo_bluetooth_list_apply_list_empty");

            // These four actions are also delivered to this receiver, but they match neither
            // branch in onReceive, so they change nothing.
            f.addAction("take_gayo_bluetooth_apply");
            f.addAction("take_gayo_bluetooth_issue_receive_push");
            f.addAction("take_gayo_bluetooth_list_delete");
            f.addAction("take_gayo_bluetooth_apply_delete");

            // Registration goes through the application context and asks for the not-exported
            // flag, so the receiver is meant only for broadcasts from this app.
            PermissionsHelper.checkRegisterReceiver(BLEService.this.getApplicationContext(), BLEService.this.bLEServiceReceive, f, Context.RECEIVER_NOT_EXPORTED);
        }

        public void UnregisterReceiver() {
            // This must use the same application context that RegisterReceiver used to register
            // the receiver.
            BLEService.this.getApplicationContext().unregisterReceiver(BLEService.this.bLEServiceReceive);
        }
    }

    private Intent intentBLE26 = null;

    public void StartBleService() {

        // On versions older than Android O, this method does nothing and intentBLE26 stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.intentBLE26 = new Intent(getApplicationContext(), BLE26.class);
            startForegroundService(this.intentBLE26);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "========== BLEServiceEnd");

        this.bLEServiceReceive.UnregisterReceiver();
    }

}
