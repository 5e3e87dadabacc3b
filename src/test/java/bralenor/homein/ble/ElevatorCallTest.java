/*
 * Checks the three ways of calling the elevator, each judged by a StandInServer log line that
 * names the resident's unit, as held in CALLED. The screen path taps through the menu. The
 * notification path fires the PendingIntent the app registered. The voice path enables the switch,
 * accepts its dialog and waits for the Recognition service to start after a screen-on broadcast.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bralenor.homein.Activity.elevator.ElevatorCallActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.login.SignIn;
import bralenor.homein.R;
import bralenor.homein.service.Recognition;
import bralenor.homein.service.receive.SystemServiceReceiver;
import standin.StandInServer;

/** Calling the elevator to the resident's floor: from its screen, the notification's button and by voice. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorCallTest {
    /**
     * The surrounding spaces stop a longer token from matching through containment.
     */
    private static final String CALLED = " elevator 2001/101/1203 ";
    private DeviceUser user;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Phone.setUp();
        user = new DeviceUser();
        SignIn.asResident(user);
    }

    private static boolean listening() {
        // The service is resolved by the package manager, so it counts only if the manifest
        // declares it.
        return Phone.startedService(Recognition.class) != null;
    }

    private boolean called() {
        return StandInServer.logs().stream().anyMatch(l -> l.contains(CALLED));
    }

    @Test
    public void theMenusElevatorScreenCallsTheElevator() {
        user.tap(R.id.iv_menu);
        // The same id is tapped twice: first in the menu to open the screen, then on the screen to
        // place the call.
        Activity screen = user.tap(R.id.lay_elv_call);
        assertTrue(screen instanceof ElevatorCallActivity);
        user.tap(R.id.lay_elv_call);
        assertTrue(StandInServer.logs().toString(), called());
    }

    @Test
    public void theNotificationsButtonCallsTheElevatorInTheBackground() throws Exception {
        // The beacon notification's button holds this broadcast.
        PendingIntent button = PendingIntent.getBroadcast(Phone.app(), 14,
                new Intent(Phone.app(), SystemServiceReceiver.class).setAction("bralenor.action.elevatorCall"),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(button);
        button.send();
        // The call runs in the background, so up to five settle rounds are allowed before the
        // final check.
        for (int i = 0; i < 5 && !called(); i++) user.settle();
        assertTrue(StandInServer.logs().toString(), called());
    }

    @Test
    public void withVoiceCallOnTheScreenTurningOnStartsListening() {
        user.tap(R.id.iv_menu);
        user.tap(R.id.lay_elv_call);
        user.tap(R.id.switch_elv_call_state);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        user.settle();

        Phone.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        for (int i = 0; i < 5 && !listening(); i++) user.settle();
        assertTrue(listening());
    }
}
