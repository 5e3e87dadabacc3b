/*
 * Handles the scheduler alarm broadcast by calling isAlarmManagerSet on the application with the
 * stored scheduler-mode flag, which is false when nothing is stored.
 */
package bralenor.homein.service.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.preference.Gayo_SharedPreferences;

import java.util.Objects;

public class BeaconSchedulerReceiver extends BroadcastReceiver {

    private static final String TAG = "BeaconSchedulerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), "bralenor.action.scheduler")) {
            GlobalApplication globalApplication = (GlobalApplication) context.getApplicationContext();
            // Built fresh on every broadcast rather than cached on the receiver.
            Gayo_SharedPreferences mPrefGlobal = new Gayo_SharedPreferences(globalApplication, "global_info");
            Log.i(TAG, "Alarm Manager ReCall");
            globalApplication.isAlarmManagerSet(mPrefGlobal.getBoolean("is_scheduler_mode", false));
        }
    }
}
