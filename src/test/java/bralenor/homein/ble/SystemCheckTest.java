/*
 * Runs the self-check screen SystemCheckActivity on a phone signed in as a resident. runChecks
 * advances the main looper in 7-second steps and settles after each one, so the timed checks and
 * the delayed log read finish before any assertion. The first test expects every failure row
 * hidden, a SaveDeviceLog request in StandInServer's log, and the all-clear dialog. The second
 * reruns the gate scan and compares the two "System Check Over: " log lines.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import bralenor.homein.Activity.system.SystemCheckActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.login.SignIn;
import bralenor.homein.R;
import standin.StandInServer;

/** The self-check screen: its timed checks and the device log it offers to send. */
@RunWith(RobolectricTestRunner.class)
public class SystemCheckTest {
    /**
     * Created and signed in again in setUp for every test.
     */
    private DeviceUser user;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Phone.setUp();
        user = new DeviceUser();
        SignIn.asResident(user);
    }

    /** The checks run on a 7 s timer; the user then accepts sending the log, which is read 5 s later. */
    private void runChecks() {
        // Three 7 s steps, 21 s in all, cover the 7 s check timer plus the 5 s log read (12 s);
        // settle between steps lets each stage's follow-up work run.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            user.settle();
        }
    }

    @Test
    public void theSelfCheckFromTheMainScreenPassesOnThisPhoneAndSendsTheDeviceLog() {
        Activity check = user.tap(R.id.lay_sys_check);
        assertTrue(check instanceof SystemCheckActivity);
        user.tap(R.id.btn_check_start);   // the guide popup's "진행"
        runChecks();

        // Each listed row is a failure notice; all five being GONE means every check passed.
        for (int row : new int[]{R.id.lay_app_permission, R.id.lay_scan_fail_check, R.id.lay_ble_supported,
                R.id.lay_gps_permission, R.id.lay_ble_permission}) {
            // The resource entry name is the assertion message, so a failure names the row that is
            // still shown.
            assertEquals(check.getResources().getResourceEntryName(row), View.GONE, check.findViewById(row).getVisibility());
        }
        // The whole server log is the failure message; the spaces around SaveDeviceLog match it as
        // a separate word.
        assertTrue(StandInServer.logs().toString(), StandInServer.logs().stream().anyMatch(l -> l.contains(" SaveDeviceLog ")));
        assertEquals(check.getString(R.string.medical_clear),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_msg)).getText().toString());
    }

    @Test
    public void scanningForTheGateAgainKeepsTheOtherChecksResults() {
        // The beacon notification's self-check button opens the screen.
        user.launch(new Intent(Phone.app(), SystemCheckActivity.class));
        user.tap(R.id.btn_check_start);
        runChecks();
        user.tap(R.id.tv_scan_gate);   // reruns only the last checks, clearing the gate's result
        runChecks();

        // Collects the result lines the app wrote to Android's log, as captured by ShadowLog;
        // there is one per run.
        List<String> results = ShadowLog.getLogs().stream()
                .map(l -> l.msg).filter(m -> m.startsWith("System Check Over: ")).collect(Collectors.toList());
        assertEquals(2, results.size());
        // Equal lines show that the rerun kept the other checks' results and that the gate scan
        // reached the same outcome.
        assertEquals(results.get(0), results.get(1));
    }
}
