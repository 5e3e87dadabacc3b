/*
 * Defines a broadcast receiver subclass that the Android system can deliver intents to through
 * onReceive.
 */
package bralenor.homein;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Gayo_ElevatorCallAlarmReceiver extends BroadcastReceiver
{
    private static final String TAG = "Gayo_ExpirationAlarmRec";

    @Override
    public void onReceive(Context context, Intent intent)
    {
    }

}
