/*
 * Checks that the boot receiver brings automatic door opening back. The test first turns it off
 * through the receiver's APT_I_BTOFF action, then sends BOOT_COMPLETED to the same receiver and
 * expects monitoring to be on again.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bralenor.homein.DeviceUser;
import bralenor.homein.login.SignIn;
import bralenor.homein.service.receive.SystemServiceReceiver;
import standin.StandInServer;

/** The phone starts up again: the system's BOOT_COMPLETED reaches the receiver the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class BootTest {
    @Test
    public void afterARestartTheDoorOpeningRunsAgain() throws Exception {
        StandInServer.start();
        Phone.setUp();
        DeviceUser user = new DeviceUser();
        SignIn.asResident(user);
        // Before the restart the door opening was off (here the apartment's own app turned it off).
        Phone.app().sendBroadcast(new Intent("kr.co.bralenor.action.APT_I_BTOFF").setClass(Phone.app(), SystemServiceReceiver.class));
        user.settle();
        // Turning it off first gives the boot assertion its meaning, because sign-in leaves door
        // opening on.
        assertFalse(Phone.doorOpeningOn());

        Phone.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(Phone.app(), SystemServiceReceiver.class));
        user.settle();

        assertTrue(Phone.doorOpeningOn());
    }
}
