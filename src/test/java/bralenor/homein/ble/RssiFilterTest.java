/*
 * Drives the RSSI calibration screen on a Robolectric phone: each test either signs in or launches
 * RssiFilterSetActivity directly, taps controls through DeviceUser, and then reads the results
 * back from the user_info and global_info preference files. The first test runs end to end, from a
 * gate-update push to a BLE advertisement that is answered only after the sensitivity is raised.
 * The other two tests seed a saved sensitivity of 15 and check that switch taps alone leave it as
 * it was.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bralenor.homein.Activity.user.RssiFilterSetActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.login.SignIn;
import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/** The door opening's sensitivity (RSSI calibration), set on its own screen. */
@RunWith(RobolectricTestRunner.class)
public class RssiFilterTest {

    @Before
    public void setUp() throws Exception {
        // Every test in these classes starts the server first and then sets up the phone.
        StandInServer.start();
        Phone.setUp();
    }

    @Test
    public void aSensitivityRaisedFromTheMainScreenLetsAFartherGateOpen() throws Exception {
        DeviceUser user = new DeviceUser();
        SignIn.asResident(user);
        // settle runs the work the UPDATE_GATES push started, so the building's gates are in place
        // before the sensitivity row is tapped.
        Phone.push("action", "UPDATE_GATES", "pushType", "UPDATE_GATES");
        user.settle();

        Activity screen = user.tap(R.id.tv_sensitivity);   // the building's gates are BLE (gate type 2)
        assertTrue(screen instanceof RssiFilterSetActivity);
        ((BubbleSeekBar) screen.findViewById(R.id.rssi_seekbar)).setProgress(15);
        user.tap(R.id.btn_confirm);
        assertEquals(screen.getString(R.string.bluetooth_rssi_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_msg)).getText().toString());

        // The gate asks for -75 or stronger; with 15 more sensitivity a gate heard at -85 is answered.
        Phone.gateAdvertises(DoorOpeningTest.GATE_101, 0, 0, -85);
        // A non-null advertisement means the app answered the gate; without the raise, -85 would
        // be 10 below -75.
        assertNotNull(Phone.advertised());
    }

    @Test
    public void confirmingOnlyASwitchChangeKeepsTheSavedSensitivity() {
        Gayo_SharedPreferences<?> userInfo = new Gayo_SharedPreferences<>(Phone.app(), "user_info");
        // The check later reads this key with default 0, so a cleared key would show as 0 rather
        // than 15.
        userInfo.putInteger("bluetooth_calibration_rssi", 15);
        // The beacon notification's sensitivity button opens the screen.
        DeviceUser user = new DeviceUser();
        user.launch(new Intent(Phone.app(), RssiFilterSetActivity.class));

        // Only the gyro switch changes and the seek bar is never touched, so confirming must not
        // write a new calibration value.
        user.tap(R.id.switch_gyro);
        user.tap(R.id.btn_confirm);

        assertEquals(15, userInfo.getInteger("bluetooth_calibration_rssi", 0));
        // gyro_state is read with default true, so false can only come from the confirm saving the
        // switched-off gyro.
        assertEquals(false, new Gayo_SharedPreferences<>(Phone.app(), "global_info").getBoolean("gyro_state", true));
    }

    @Test
    public void switchingTheFilterOffAndOnAgainKeepsTheSensitivityAndTheGyro() {
        Gayo_SharedPreferences<?> userInfo = new Gayo_SharedPreferences<>(Phone.app(), "user_info");
        userInfo.putInteger("bluetooth_calibration_rssi", 15);
        Gayo_SharedPreferences<?> globalInfo = new Gayo_SharedPreferences<>(Phone.app(), "global_info");
        // The gyro starts off, so the single switch_gyro tap below should turn it on.
        globalInfo.putBoolean("gyro_state", false);
        DeviceUser user = new DeviceUser();
        user.launch(new Intent(Phone.app(), RssiFilterSetActivity.class));

        user.tap(R.id.switch_gyro);
        // A second tap puts the RSSI filter back where it started; this round trip must neither
        // reset the saved 15 nor undo the gyro change.
        user.tap(R.id.switch_rssi);
        user.tap(R.id.switch_rssi);
        user.tap(R.id.btn_confirm);

        assertEquals(15, userInfo.getInteger("bluetooth_calibration_rssi", 0));
        // The default here is false, so true shows the gyro change was written.
        assertEquals(true, globalInfo.getBoolean("gyro_state", false));
    }
}
