/*
 * Runs the sign-in paths of a fresh install against StandInServer. It covers a known resident's
 * login, a new phone number's sign-up through the terms and the account form, checking a terms box
 * by reading its document through the link, and the failure path of the other login button. Each
 * test starts the server and calls SignIn.installLibraries before any screen opens. The
 * identity-check and document steps come from SignIn's helpers.
 */
package bralenor.homein.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import bralenor.homein.Activity.login.LoginActivity;
import bralenor.homein.Activity.login.UserTermsActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.Activity.user.UserCreateActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import standin.StandInServer;

/** Logging in and signing up from a fresh install (no stored authorization). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final DeviceUser user = new DeviceUser();

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        // The play-services meta-data and the permission provider must be in place before any
        // screen starts.
        SignIn.installLibraries();
    }

    @Test
    public void ownAccountLoginEndsOnTheMainScreenWithTheResidence() throws Exception {
        SignIn.asResident(user);

        assertTrue(user.current() instanceof MainRenewalActivity);
        assertTrue(user.visibleText().contains("스탠드인 아파트"));
        // The dong and the ho show on two lines.
        assertTrue(user.visibleText().contains("101동\n1203호"));
    }

    @Test
    public void aPhoneTheServerDoesNotKnowSignsUpThroughTheTermsAndEndsOnTheMainScreen() throws Exception {
        SignIn.openIdentityCheck(user);
        SignIn.passIdentityCheck(user, "김하나", "19900101", "female", "01024681357");
        assertTrue(user.current() instanceof UserTermsActivity);

        // Each box opens its document, which has to be read to the end and confirmed before the
        // next box is tapped.
        for (int box : new int[]{R.id.terms_check, R.id.service_check, R.id.gps_check, R.id.gps_business_check, R.id.user_person_check}) {
            user.tap(box);
            SignIn.readToTheEnd(user);
        }
        assertTrue(user.current() instanceof UserCreateActivity);
        assertTrue(user.visibleText().contains("01024681357"));
        ((EditText) user.current().findViewById(R.id.edit_email)).setText("hana@example.com");
        user.tap(R.id.btn_register);

        assertTrue(user.current() instanceof MainRenewalActivity);
        // The new account has no residence yet, so the main screen asks for an apartment to be
        // added.
        assertTrue(user.visibleText().contains("아파트를 추가해 주세요."));
        // Asks the server directly whether the new phone is now registered, proving the sign-up
        // reached the server and not only the screens.
        assertTrue(get("https://gayoapi.bralenor.co.kr/UserExists?userHp=01024681357").contains("\"existsUser\":\"O\""));
    }

    @Test
    public void aDocumentReadThroughItsLinkChecksItsBoxWithoutReopening() throws Exception {
        SignIn.openIdentityCheck(user);
        SignIn.passIdentityCheck(user, "김하나", "19900101", "female", "01024681357");
        // Opening the document through its link rather than its box still checks the box once the
        // document is read.
        user.tap(R.id.terms_view);
        SignIn.readToTheEnd(user);

        assertTrue(user.current() instanceof UserTermsActivity);
        assertTrue(((CheckBox) user.current().findViewById(R.id.terms_check)).isChecked());
    }

    @Test
    public void kakaoLoginEndsInTheFailureMessageOnTheLoginScreen() {
        user.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // The button's login cannot complete here, so the app stays on the login screen and shows
        // its failure toast.
        user.tap(R.id.bt_kakaologin);

        assertTrue(user.current() instanceof LoginActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kakao_login_failed), ShadowToast.getTextOfLatestToast());
    }

    static String get(String url) throws Exception {
        // try-with-resources closes the stream, and the whole body is decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
