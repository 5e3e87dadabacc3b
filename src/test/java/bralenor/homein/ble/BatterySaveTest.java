/*
 * Drives the battery saving screen end to end. Each test signs a resident in, has the server push
 * a gate update, and opens the screen from the main screen's service row. It then feeds the app
 * system events. Charger state reaches the app as a sticky battery broadcast sent by charger. A
 * geofence exit is delivered through the PendingIntent the app registered with the location
 * service. Every check reads the shared BeaconModeHelper singleton through Phone.doorOpeningOn, so
 * setUp confirms that door opening is on before any test expects it to go off.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.Geofence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import bralenor.homein.Activity.battery.BatterySaveActivity;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import standin.StandInServer;

/** The battery saving screen, which the server names in the main screen's apartment row. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaveTest {
    private final DeviceUser user = new DeviceUser();

    @Before
    public void openTheScreen() throws Exception {
        // The order matters: the server runs and the phone's permissions and radio are prepared
        // before the resident signs in.
        StandInServer.start();
        Phone.setUp();
        SignIn.asResident(user);
        Phone.push("action", "UPDATE_GATES", "pushType", "UPDATE_GATES");
        user.settle();

        RecyclerView row = user.current().findViewById(R.id.rv_apt_service);
        // Every row whose service name matches is clicked. If none matches, nothing opens and the
        // instanceof check below fails.
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            if ("배터리 절약".contentEquals(((TextView) item.findViewById(R.id.tv_service_name)).getText())) item.performClick();
        }
        user.settle();
        assertTrue(user.current() instanceof BatterySaveActivity);
        // This guards the tests' premise: each one checks that an event turns door opening off,
        // which only means something if it starts on.
        assertTrue(Phone.doorOpeningOn());
    }

    @Test
    public void withChargeModeOnTheDoorOpeningRestsWhileThePhoneCharges() {
        // The switch starts checked, as the next test shows, so two taps leave it on again.
        user.tap(R.id.switch_charge_state);   // off
        user.tap(R.id.switch_charge_state);   // on again: the app now listens to the battery

        // AC here and USB in the next test are both plugged values, so either source counts as a
        // charger. Discharging with plugged 0 is the cable pulled out.
        charger(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        assertFalse(Phone.doorOpeningOn());
        charger(BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        assertTrue(Phone.doorOpeningOn());
    }

    @Test
    public void chargeModeIsOnFromSignInSoPluggingInAChargerRestsTheDoorOpening() {
        assertTrue(((Switch) user.current().findViewById(R.id.switch_charge_state)).isChecked());   // the default, never tapped

        charger(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        assertFalse(Phone.doorOpeningOn());
        charger(BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        assertTrue(Phone.doorOpeningOn());
    }

    @Test
    public void withGeofenceModeOnLeavingTheBuildingsAreaStopsTheDoorOpening() throws Exception {
        user.tap(R.id.switch_geofence_state);   // the app hands the location service its gates' areas

        // The location service reports the exit through the PendingIntent the app gave it, filling in the event.
        Field given = BeaconModeHelper.class.getDeclaredField("mGeofencePendingIntent");
        // The field is private, so reflection is the only way to reach the PendingIntent. Renaming
        // it in BeaconModeHelper makes this line throw NoSuchFieldException.
        given.setAccessible(true);
        PendingIntent report = (PendingIntent) given.get(BeaconModeHelper.getInstance(Phone.app()));
        // The fill-in intent's extras are merged into the app's intent. They carry an exit
        // transition and an empty geofence list, so no particular geofence is named.
        report.send(Phone.app(), 0, new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
                .putExtra("com.google.android.location.intent.extra.geofence_list", new ArrayList<byte[]>()));
        user.settle();

        assertFalse(Phone.doorOpeningOn());
    }

    /** The system's battery broadcast as the charger is plugged in or out. */
    private static void charger(int status, int plugged) {
        // The broadcast is sticky, so a receiver registered after this call still gets the latest
        // charger state. Idling the main looper then runs the receivers before the caller asserts.
        Phone.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
