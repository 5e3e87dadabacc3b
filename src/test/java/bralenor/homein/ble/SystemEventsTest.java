/*
 * Sends broadcasts straight to SystemServiceReceiver through receive, which addresses the class
 * explicitly and then settles so the receiver's work finishes before any assertion. One test plays
 * a package-replaced event, relaunches the app, and clicks through the startup guides until the
 * version-replaced message appears in some dialog. The other plays the apartment app's query and
 * switch-off actions, then checks the ALIVE reply and that door opening is off.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bralenor.homein.Activity.intro.IntroActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.service.receive.SystemServiceReceiver;
import standin.StandInServer;

/** What the system and the apartment's own app send to SystemServiceReceiver. */
@RunWith(RobolectricTestRunner.class)
public class SystemEventsTest {
    /**
     * Made fresh for each test instance; setUp signs it in.
     */
    private final DeviceUser user = new DeviceUser();

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Phone.setUp();
        SignIn.asResident(user);
    }

    private void receive(String action) {
        // setClass makes the intent explicit, so delivery does not depend on the receiver's intent
        // filters.
        Phone.app().sendBroadcast(new Intent(action).setClass(Phone.app(), SystemServiceReceiver.class));
        user.settle();
    }

    @Test
    public void afterAnUpdateTheNextStartSaysTheAppWasReplaced() {
        receive(Intent.ACTION_MY_PACKAGE_REPLACED);
        // The launcher again; on the main screen the user confirms the permission and settings guides, then
        // the battery optimization popup under them.
        MainRenewalActivity main = (MainRenewalActivity) user.launch(new Intent(Phone.app(), IntroActivity.class));
        // Two confirms are needed: the permission guide and then the settings guide, each shown in
        // turn in layoutDialog.
        main.layoutDialog.findViewById(R.id.confirm).performClick();
        main.layoutDialog.findViewById(R.id.confirm).performClick();
        // Only dialogs still showing that have a dialog_btn_confirm are confirmed, which dismisses
        // the battery optimization popup.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.dialog_btn_confirm) != null) d.findViewById(R.id.dialog_btn_confirm).performClick();
        user.settle();

        String replaced = Phone.app().getString(R.string.version_replace);
        boolean shown = false;
        // Every dialog shown since the test began is searched, because the replaced notice may
        // appear before or after the others.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(R.id.dialog_tv_msg);
            shown |= msg != null && replaced.contentEquals(msg.getText());
        }
        assertTrue(shown);
    }

    @Test
    public void theApartmentAppAsksWhetherTheDoorOpeningRunsAndTurnsItOff() {
        receive("kr.co.bralenor.action.APT_I");
        // The reply must carry the ALIVE action and be aimed at the aptip.app package.
        assertTrue(shadowOf(Phone.app()).getBroadcastIntents().stream()
                .anyMatch(i -> "kr.co.bralenor.action.ALIVE".equals(i.getAction()) && "aptip.app".equals(i.getPackage())));

        receive("kr.co.bralenor.action.APT_I_BTOFF");
        // After APT_I_BTOFF, door opening must be off.
        assertFalse(Phone.doorOpeningOn());
    }
}
