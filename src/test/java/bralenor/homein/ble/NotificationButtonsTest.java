/*
 * Exercises the notification's broadcast actions and the server's restart push. button rebuilds
 * the app's PendingIntent with FLAG_NO_CREATE, so sending it both proves the app registered it and
 * delivers the action to SystemServiceReceiver. The car gate mode is read on the BeaconModeHelper
 * singleton while main looper time is advanced. The restart test polls for the launcher activity,
 * then checks for the process kill.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import bralenor.homein.Activity.intro.IntroActivity;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.DeviceUser;
import bralenor.homein.login.SignIn;
import bralenor.homein.service.receive.SystemServiceReceiver;
import standin.StandInServer;

/** The beacon notification's buttons and the server's restart push, which SystemServiceReceiver and a worker handle. */
@RunWith(RobolectricTestRunner.class)
public class NotificationButtonsTest {
    private DeviceUser user;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Phone.setUp();
        user = new DeviceUser();
        SignIn.asResident(user);
    }

    /** The PendingIntent the app put on the notification's button (request code, action). */
    private static PendingIntent button(int requestCode, String action) {
        // A match needs the same request code, action and component. The result is null when the
        // app created no such button.
        return PendingIntent.getBroadcast(Phone.app(), requestCode, new Intent(Phone.app(), SystemServiceReceiver.class).setAction(action),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void theAutoButtonTurnsTheDoorOpeningOffAndOn() throws Exception {
        assertTrue(Phone.doorOpeningOn());
        // The same action toggles: sent twice, monitoring goes off and then back on.
        button(10, "bralenor.action.auto.beacon").send();
        user.settle();
        assertFalse(Phone.doorOpeningOn());
        button(10, "bralenor.action.auto.beacon").send();
        user.settle();
        assertTrue(Phone.doorOpeningOn());
    }

    @Test
    public void theCarGateButtonOpensTheCarGateModeForTenSeconds() throws Exception {
        button(11, "bralenor.action.open.beacon").send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BeaconModeHelper.getInstance(Phone.app()).isOpenCarGateMode());
        // Eleven seconds of looper time passes the ten-second window by one second, so the mode's
        // timer has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(BeaconModeHelper.getInstance(Phone.app()).isOpenCarGateMode());
    }

    @Test
    public void theServersRestartPushRestartsTheAppFromItsLauncher() throws Exception {
        Phone.push("action", "APP_RESTART", "pushType", "APP_RESTART");
        Intent restart = null;
        // Polls up to 50 rounds of 200 ms looper time plus 50 ms real sleep, since the restart
        // comes from a worker. Other started activities are consumed and ignored until
        // IntroActivity appears.
        for (int i = 0; i < 50 && restart == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            restart = shadowOf(Phone.app()).getNextStartedActivity();
            if (restart != null && !restart.getComponent().getClassName().equals(IntroActivity.class.getName())) restart = null;
        }
        // Masking keeps only the two task flags, so any other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The process kill is checked after two more seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
