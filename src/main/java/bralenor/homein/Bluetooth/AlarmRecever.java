/*
 * A broadcast receiver that only logs an error-level "Delay Ended" message for every intent it
 * receives.
 */
package bralenor.homein.Bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmRecever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("Receiver", "========== Delay Ended ==========");
    }

}
