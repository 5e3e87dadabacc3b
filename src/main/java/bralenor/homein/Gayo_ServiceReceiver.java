/*
 * Routes incoming broadcasts by action string, either to an operation on the shared
 * GlobalApplication instance (toggling beacon monitoring, opening the car gate, restarting
 * Bluetooth, calling the elevator) or to an activity started in a new task. The beacon-related
 * calls run only on SDK level 21 and above. The restart action still calls runBluetooth on older
 * devices, because that call sits outside the version check. The application context is cast to
 * GlobalApplication without a check, so the app must declare that class as its Application.
 */
package bralenor.homein;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Bluetooth.Gayo_Bluetooth;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.Activity.system.SystemCheckActivity;

import java.util.Objects;

public class Gayo_ServiceReceiver extends BroadcastReceiver
{
    private static final String TAG = "Gayo_ServiceReceiver";

    /**
     * Custom action strings; senders must use exactly these values for onReceive to match a
     * branch.
     */
    public static final String ACTION_AUTO_BEACON = "kr.co.bralenor.action.auto.beacon";
    public static final String ACTION_OPEN_BEACON = "kr.co.bralenor.action.open.beacon";

    public static final String ACTION_LOCATE = "kr.co.bralenor.action.locate";
    public static final String ACTION_SYSTEM_CHECK = "kr.co.bralenor.action.systemcheck";

    public static final String ACTION_RESTART_BEACON_SERVICE = "kr.co.bralenor.action.restart_beacon_service";
    public static final String ACTION_UNBIND_BEACON_SERVICE = "kr.co.bralenor.action.unbind_beacon_service";
    public static final String ACTION_ELEVATOR_CALL = "kr.co.bralenor.action.elevatorcall";


    @Override
    public void onReceive(Context context, Intent intent) {

        Log.i(TAG, "Gayo_ServiceReceiver onReceive: " + intent.getAction());
        // Objects.equals tolerates a null action, so an intent without an action matches no branch
        // and is only logged.
        if (Objects.equals(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {
            Log.i(TAG, "ACTION_MY_PACKAGE_REPLACED");
         } else if (Objects.equals(intent.getAction(), ACTION_AUTO_BEACON)) { // 자동 비콘시 액션
             if (Build.VERSION.SDK_INT >= 21) {
                GlobalApplication globalApplication = (GlobalApplication) context.getApplicationContext();
                // Flips the current state: if BeaconModeHelper reports it is monitoring, false is
                // passed to stop monitoring, otherwise true to start it.
                globalApplication.toggleBeaconModeMonitoring(!BeaconModeHelper.getInstance(context).isMonitoringBeaconsInRegion());
             }
        } else if (Objects.equals(intent.getAction(), ACTION_OPEN_BEACON)) { // 수동 비콘시 액션
            if (Build.VERSION.SDK_INT >= 21) {
                GlobalApplication globalApplication = (GlobalApplication) context.getApplicationContext();
                globalApplication.openCarGate();
             }
        } else if (Objects.equals(intent.getAction(), ACTION_LOCATE)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity,
            // and starting an activity from such a context without this flag throws.
            context.startActivity(new Intent(context, Gayo_Bluetooth.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (Objects.equals(intent.getAction(), ACTION_SYSTEM_CHECK)) {
             context.startActivity(new Intent(context, SystemCheckActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (Objects.equals(intent.getAction(), ACTION_RESTART_BEACON_SERVICE)) {
            Log.i(TAG, "ACTION_RESTART_BEACON_SERVICE");
            if (Build.VERSION.SDK_INT >= 21) {
                // The BLE state receiver is unregistered first, and then runBluetooth runs on
                // every SDK level.
                BeaconModeHelper.getInstance(context).unRegisterBleStateReceiver();
            }
            GlobalApplication globalApplication = (GlobalApplication) context.getApplicationContext();
            globalApplication.runBluetooth();
        } else if (Objects.equals(intent.getAction(), ACTION_UNBIND_BEACON_SERVICE)) {
            Log.i(TAG, "ACTION_UNBIND_BEACON_SERVICE");
            if (Build.VERSION.SDK_INT >= 21) {
                BeaconModeHelper.getInstance(context).unbind();
            }
        } else if (Objects.equals(intent.getAction(), ACTION_ELEVATOR_CALL)) {
            Log.i(TAG, "ACTION_ELEVATOR_CALL");
            // The elevator call is delegated to GlobalApplication; the receiver itself waits for
            // no result.
            GlobalApplication globalApplication = (GlobalApplication) context.getApplicationContext();
            globalApplication.httpElevatorCall();
        }
    }


}
