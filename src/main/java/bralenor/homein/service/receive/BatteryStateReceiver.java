/*
 * Decides, each time the system reports a battery change, whether beacon monitoring should be
 * switched on or off, but only once stored BLE modules exist. The application-wide battery-charged
 * flag records the last transition handled, so repeated battery broadcasts in the same state do
 * nothing. When charging starts, monitoring is turned off if there are residents and at least one
 * module qualifies under the building check. When all power sources are gone, monitoring is turned
 * back on unless scheduler mode is active outside its scheduled time.
 */
package bralenor.homein.service.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.preference.Gayo_SharedPreferences;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @details 배터리 장착, 해제 확인시 권한 처리를 위한 리시버
 */
public class BatteryStateReceiver extends BroadcastReceiver {
    private static final String TAG = "BatteryStateReceiver";
    /**
     * Created on first use and then reused for as long as this receiver instance lives.
     */
    private Gayo_SharedPreferences mPrefUser;
    private Gayo_SharedPreferences mPrefGlobal;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
            if (mPrefUser == null) {
                this.mPrefUser = new Gayo_SharedPreferences(context, "user_info");
            }
            if (mPrefGlobal == null) {
                this.mPrefGlobal = new Gayo_SharedPreferences(context, "global_info");
            }
            // The stored module list is a JSON array text; an empty string means there are no
            // modules, so the receiver returns before touching any charge state.
            String moduleList = this.mPrefUser.getString("ble_module_list", "");
            if (moduleList.isEmpty()) {
                return;
            }
            final GlobalApplication globalApplication = (GlobalApplication)context.getApplicationContext();
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery still counts as charging, so a phone left on the charger stays in the
            // charging branch.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            // Defaults to -1 when the extra is missing, which matches none of the three plug types
            // below.
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
            boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
            boolean wirelessCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
            if (isCharging) {
                // Guard so the off-switch runs once per plug-in, not on every level change while
                // charging.
                if (globalApplication.getBatteryCharged()) {
                    return;
                }
                Log.i(TAG, "ACTION_POWER_CONNECTED");
                globalApplication.setBatteryCharged(true);
                // 거주자가 있고 예외 대상이 아닌 건물의 모듈이 있으면 비콘 off
                int residentListSize = 0;
                // The list is read again for its size only after the null and empty checks, so
                // residentListSize stays 0 when there are no residents.
                if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null &&
                        !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
                    residentListSize = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size();
                }
                if (residentListSize > 0) {
                    try {
                        JSONArray jsonArray = new JSONArray(moduleList);
                        boolean hasOtherBuilding = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A module qualifies only if its buildingCode is none of the four
                            // listed codes and builcancel is not "X"; the first qualifying module
                            // ends the loop. If an entry being checked lacks either key, getString
                            // throws and the catch below skips the toggle.
                            if (!jsonArray.getJSONObject(i).getString("buildingCode").equalsIgnoreCase("002E") &&
                                    !jsonArray.getJSONObject(i).getString("buildingCode").equalsIgnoreCase("007B") &&
                                    !jsonArray.getJSONObject(i).getString("buildingCode").equalsIgnoreCase("007D") &&
                                    !jsonArray.getJSONObject(i).getString("buildingCode").equalsIgnoreCase("00A3") &&
                                    !jsonArray.getJSONObject(i).getString("builcancel").equalsIgnoreCase("X")) {
                                hasOtherBuilding = true;
                                break;
                            }
                        }

                        if (hasOtherBuilding) {
                            globalApplication.toggleBeaconModeMonitoring(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                /**
                 * @details 배터리 장착 해제는 USB, AC, 무선 충전이 모두 아닌 경우에만 동작
                 */
                if (globalApplication.getBatteryCharged() && !usbCharge && !acCharge && !wirelessCharge) {
                    Log.i(TAG, "ACTION_POWER_DISCONNECTED");
                    globalApplication.setBatteryCharged(false);
                    boolean isSchedulerMode = mPrefGlobal.getBoolean("is_scheduler_mode", false);
                    boolean result;
                    // Example: scheduler mode true and isScheduleTime() false gives false, so
                    // monitoring stays off; any other combination turns it on.
                    if (isSchedulerMode && !globalApplication.isScheduleTime()) {
                        result = false;
                    } else {
                        result = true;
                    }
                    globalApplication.toggleBeaconModeMonitoring(result);
                }
            }
        }
    }
}
