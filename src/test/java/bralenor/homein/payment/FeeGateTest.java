/*
 * Tests two gates on the main screen around the service fee, driven through Robolectric. Each test
 * first starts StandInServer, then installs the sign-in libraries, then runs Household.device so
 * that the main screen's own popups don't cover the screens under test. The sign-in account
 * decides which screen opens. The first test checks that an expired service is shown as such and
 * that a recommended service is refused with a dialog. The second checks that the guide's
 * close-for-a-week stores today's date, and that the guide comes back only once that date is seven
 * days old.
 */
package bralenor.homein.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.Activity.payment.ServicePaymentGuideActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/** The service-expiry gate on the main screen, and the free-period guide's "not for a week". */
@RunWith(RobolectricTestRunner.class)
public class FeeGateTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own DeviceUser and
     * its tapDialogs setting does not carry over.
     */
    private final DeviceUser user = new DeviceUser();

    @Before
    public void start() throws Exception {
        StandInServer.start();
        SignIn.installLibraries();
        // Runs last in the setup, so the permissions are granted and the one-time guides marked as
        // seen before any screen opens.
        Household.device();
    }

    @Test
    public void aServicePastItsExpiryIsRefusedOnTheMainScreen() throws Exception {
        SignIn.as(user, "이영희", "19780411", "female", "01077778888");
        // Closing the first screen with iv_close_btn is expected to land on the main screen, whose
        // state text reads main_state_option_6 for this account.
        Activity main = user.tap(R.id.iv_close_btn);
        assertTrue(main instanceof MainRenewalActivity);
        assertEquals(main.getString(R.string.main_state_option_6), ((TextView) main.findViewById(R.id.tv_service_state)).getText().toString());

        // With tapDialogs off, the refusal dialog must still be open when the assertions below
        // run.
        user.tapDialogs = false;
        RecyclerView recommended = main.findViewById(R.id.rv_recommend_service);
        // Clicks the first recommended row's lay_main. settle then lets the click's work finish
        // before the dialog is inspected.
        recommended.getChildAt(0).findViewById(R.id.lay_main).performClick();
        user.settle();

        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertTrue(user.visibleText().contains(main.getString(R.string.tenant_not_service)));
        assertTrue(user.current() instanceof MainRenewalActivity);
    }

    @Test
    public void theFreePeriodGuideStaysAwayForAWeekAfterCloseWeek() throws Exception {
        // This account's sign-in ends on the free-period guide rather than the main screen.
        Activity guide = SignIn.as(user, "김민준", "19900702", "male", "01055556666");
        assertTrue(guide instanceof ServicePaymentGuideActivity);
        user.tap(R.id.linearLayoutCloseWeek);
        Gayo_SharedPreferences<?> prefs = new Gayo_SharedPreferences<>(RuntimeEnvironment.getApplication(), "user_info");
        // The stored date has day precision (yyyy-MM-dd), so the checks below compare whole days.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(new Date()), prefs.getString("gayo_payment_guide_auth_date", ""));

        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainRenewalActivity.class);
        // 6 × 86,400,000 ms puts the stored date six days back, still inside the week, so
        // launching the main screen stays on it.
        prefs.putString("gayo_payment_guide_auth_date", day.format(new Date(System.currentTimeMillis() - 6 * 86_400_000L)));
        assertTrue(user.launch(main) instanceof MainRenewalActivity);

        // Seven days back the week is over, and the same launch is sent on to the guide again.
        prefs.putString("gayo_payment_guide_auth_date", day.format(new Date(System.currentTimeMillis() - 7 * 86_400_000L)));
        assertTrue(user.launch(main) instanceof ServicePaymentGuideActivity);
    }
}
