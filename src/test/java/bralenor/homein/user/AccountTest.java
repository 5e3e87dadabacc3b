/*
 * Tests the account screen against StandInServer. Setup signs the seeded resident in, keeps the
 * authorization the app stored, and goes from the menu to the account screen. Each test then edits
 * or deletes through the UI. It checks the result on the server with a plain GET using that token,
 * and on the device through the app's preferences.
 */
package bralenor.homein.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import bralenor.homein.Activity.main.MenuRenewalActivity;
import bralenor.homein.Activity.user.UserInfoActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/** The account screen, reached from the main screen's menu after the seeded resident's login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final DeviceUser user = new DeviceUser();
    private final Context app = RuntimeEnvironment.getApplication();
    private String token;

    @Before
    public void openAccountScreen() throws Exception {
        StandInServer.start();
        SignIn.installLibraries();
        SignIn.asResident(user);
        // Read before any test acts, because deleting the account clears the stored authorization.
        token = authorization();
        user.tap(R.id.iv_menu);
        user.tap(R.id.lay_my_info);
        assertTrue(user.current() instanceof UserInfoActivity);
    }

    @Test
    public void anEditedAccountIsSavedOnTheServer() throws Exception {
        type(R.id.email, "gildong@example.com");
        type(R.id.carNumber, "34나5678");
        user.tap(R.id.update);

        // A successful save leaves the account screen for the menu screen.
        assertTrue(user.current() instanceof MenuRenewalActivity);
        String account = get("https://gayoapi.bralenor.co.kr/GetAccountInfo", token);
        assertTrue(account, account.contains("\"email\":\"gildong@example.com\"") && account.contains("\"carNumber\":\"34나5678\""));
    }

    @Test
    public void aMalformedEmailIsRefusedBeforeAnythingIsSent() throws Exception {
        user.tapDialogs = false;
        type(R.id.email, "gildong@");
        user.tap(R.id.update);

        assertTrue(user.current() instanceof UserInfoActivity);
        assertTrue(user.visibleText().contains(app.getString(R.string.user_email_format_error)));
        // The malformed address must keep the account screen, show the format error, and leave the
        // server's email at its earlier value.
        assertTrue(get("https://gayoapi.bralenor.co.kr/GetAccountInfo", token).contains("\"email\":\"resident@example.com\""));
    }

    @Test
    public void aDeletedAccountIsGoneFromTheServerAndTheDevice() throws Exception {
        user.tap(R.id.buttonDeleteUser);

        // Asked with no token, since the account no longer exists to authorize with. The reply
        // must flag the phone as unknown.
        assertTrue(get("https://gayoapi.bralenor.co.kr/UserExists?userHp=" + SignIn.PHONE, null).contains("\"existsUser\":\"X\""));
        String stored = new Gayo_SharedPreferences<>(app, "global_info").getAuthorization();
        assertTrue(stored == null || stored.isEmpty());
    }

    private void type(int field, String text) {
        ((EditText) user.current().findViewById(field)).setText(text);
    }

    private String authorization() {
        return new Gayo_SharedPreferences<>(app, "global_info").getAuthorization();
    }

    /**
     * Unlike OtherPhone.call, a status of 400 or more throws here, because
     * HttpURLConnection.getInputStream throws for error codes, so a failed lookup fails the test.
     */
    static String get(String url, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("Authorization", token);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
