/*
 * Receives a broadcast, opens the "user_info" preference store and reads its battery-save flag.
 * Two private helpers turn a geofence transition code and the triggering geofences into a label
 * followed by their request ids.
 */
package bralenor.homein.Receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.List;

/**
 * 지오펜스 브로드 케스트 리시버
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "GeofenceBroadcastReceiv";

    private Gayo_SharedPreferences mPrefsUser;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The preference wrapper is built again on every broadcast, from the context passed in.
        mPrefsUser = new Gayo_SharedPreferences(context, "user_info");
        // The default of true applies when the key has never been written.
        mPrefsUser.GetBoolean("is_battery_save_mode", true);
    }

    //지오펜스의 상태를 확인합니다
    private String getGeofenceTransitionDetails(int geofenceTransition, List<Geofence> triggeringGeofences) {
        String geofenceTransitionString = getTransitionString(geofenceTransition);

        ArrayList<String> triggeringGeofencesIdsList = new ArrayList<>();
        for (Geofence geofence : triggeringGeofences) {
            triggeringGeofencesIdsList.add(geofence.getRequestId());
        }
        // For ENTER with geofences "home" and "office" the result is "ENTER: home, office". An
        // empty list gives "ENTER: ".
        String triggeringGeofencesIdsString = TextUtils.join(", ",  triggeringGeofencesIdsList);

        return geofenceTransitionString + ": " + triggeringGeofencesIdsString;
    }

    //Transition 상태를 확인합니다
    private String getTransitionString(int transitionType) {
        // Any code other than enter or exit, such as dwell, maps to "UNKNOWN".
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "ENTER";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "EXIT";
            default:
                return "UNKNOWN";
        }
    }
}
