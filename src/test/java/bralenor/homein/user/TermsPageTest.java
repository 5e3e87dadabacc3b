/*
 * Tests a terms page opened from the sign-up consents. Setup launches UserTermsActivity in
 * register mode, taps the terms checkbox, and expects Gayo_UserView in front. Reading to the end
 * through SignIn.readToTheEnd must return to the consents with the box checked. Confirming early
 * must keep the page with its warning, and backing out must leave the box unchecked.
 */
package bralenor.homein.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bralenor.homein.Activity.login.UserTermsActivity;
import bralenor.homein.Activity.user.Gayo_UserView;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import standin.StandInServer;

/** A terms page opened from the sign-up consents: it is confirmed only once it has been read to the end. */
@RunWith(RobolectricTestRunner.class)
public class TermsPageTest {

    private final DeviceUser user = new DeviceUser();

    @Before
    public void openTheConsents() throws Exception {
        StandInServer.start();
        SignIn.installLibraries();
        // As CertifiedWebViewActivity opens it for a phone the server doesn't know.
        user.launch(new Intent(RuntimeEnvironment.getApplication(), UserTermsActivity.class).putExtra("register", true));
        user.tap(R.id.terms_check);
        assertTrue(user.current() instanceof Gayo_UserView);
    }

    @Test
    public void aPageReadToTheEndReturnsOkAndChecksItsConsent() {
        SignIn.readToTheEnd(user);

        assertTrue(user.current() instanceof UserTermsActivity);
        assertTrue(((CheckBox) user.current().findViewById(R.id.terms_check)).isChecked());
    }

    @Test
    public void confirmingBeforeTheEndKeepsThePageOpen() {
        user.tapDialogs = false;
        // Pressed before the page has been scrolled, so the page's end has not been reached.
        user.tap(R.id.confirm);

        assertTrue(user.current() instanceof Gayo_UserView);
        assertTrue(String.join(" ", user.visibleText()).contains("끝까지 확인해주시기바랍니다"));
        // Back is pressed on the page itself and then settled, so the consents screen is in front
        // again when its box is read.
        user.current().onBackPressed();
        user.settle();
        assertFalse(((CheckBox) user.current().findViewById(R.id.terms_check)).isChecked());
    }
}
