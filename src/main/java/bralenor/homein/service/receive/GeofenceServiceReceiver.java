/*
 * Turns geofence transitions into beacon-monitoring changes, and only while geofence mode is
 * stored as on. Every valid event shows a toast, vibrates for 400 and logs the triggering geofence
 * ids. A dwell turns monitoring on or off by the application's battery-charged flag, and an exit
 * turns it off. Both record whether the device is staying inside. The last transition is kept
 * under prev_transition_state so a repeated dwell or exit is ignored.
 */
package bralenor.homein.service.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.Util.Helper.DeviceHelper;
import bralenor.homein.preference.Gayo_SharedPreferences;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

public class GeofenceServiceReceiver extends BroadcastReceiver {

    private static final String TAG = "GeofenceServiceReceiver";
    private Gayo_SharedPreferences mPrefGlobal;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.mPrefGlobal == null) {
            this.mPrefGlobal = new Gayo_SharedPreferences(context, "global_info");
        }
        // Checked before the event is parsed, so with geofence mode off no toast or vibration
        // happens.
        if (!this.mPrefGlobal.getBoolean("is_geofence_mode", false)) {
            return;
        }
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError()) {
            return;
        }
        int transition = event.getGeofenceTransition();
        String showText = "NONE";
        if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            showText = "ENTER";
        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            showText = "EXIT";
        } else if (transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            showText = "STAY";
        }
        Toast.makeText(context.getApplicationContext(), showText, Toast.LENGTH_LONG).show();
        DeviceHelper.actionVibrate(context.getApplicationContext(), 400);
        Log.i(TAG, "onReceive: "+getTransitionDetail(transition, event.getTriggeringGeofences()));
        if (transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            // 진입상태 체크
            int idx = this.mPrefGlobal.getInteger("prev_transition_state", 0);
            if (idx == transition) {
                return;
            }
            GlobalApplication application = (GlobalApplication) context.getApplicationContext();
            this.mPrefGlobal.putBoolean("is_geofence_transition_stay", true);
            boolean batteryCharged = application.getBatteryCharged();
            // When charged, monitoring is switched off even though the device is inside the fence.
            if (batteryCharged) {
                application.toggleBeaconModeMonitoring(false);
            } else {
                application.toggleBeaconModeMonitoring(true);
            }

        } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            // A second exit in a row returns here, so monitoring is not switched off again.
            int idx = this.mPrefGlobal.getInteger("prev_transition_state", 0);
            if (idx == transition) {
                return;
            }
            // 비콘 모드 끔
            GlobalApplication application = (GlobalApplication) context.getApplicationContext();
            this.mPrefGlobal.putBoolean("is_geofence_transition_stay", false);
            application.toggleBeaconModeMonitoring(false);
        }
        // Reached for enter too, so an enter between two exits lets the second exit act again.
        this.mPrefGlobal.putInteger("prev_transition_state", transition);
    }

    /**
     * Builds a log line such as "EXIT: a, b" from the transition name and each triggering
     * geofence's request id.
     */
    private String getTransitionDetail(int status, List<Geofence> geofences) {
        String transitionText = transitionText(status);
        ArrayList<String> ids = new ArrayList<>();
        for (Geofence geofence : geofences) {
            ids.add(geofence.getRequestId());
        }
        return transitionText + ": " + TextUtils.join(", ", ids);
    }

    private String transitionText(int status) {
        if (status == Geofence.GEOFENCE_TRANSITION_ENTER) {
            return "ENTER";
        }
        if (status == Geofence.GEOFENCE_TRANSITION_EXIT) {
            return "EXIT";
        }
        if (status == Geofence.GEOFENCE_TRANSITION_DWELL) {
            return "STAY";
        }
        return "UNKNOWN";
    }
}
