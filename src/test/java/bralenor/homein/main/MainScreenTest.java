/*
 * Drives the main screen and the screens it opens as a signed-in resident would, checking text,
 * the next activity and WebView URLs after each tap. Before each test, StandInServer.start(),
 * SignIn.installLibraries() and SignIn.asResident run in that order, so every test begins on the
 * signed-in main screen with the seeded household's data. The tests then tap through DeviceUser
 * and read what user.current() shows. The helpers text and tapRow always look at the activity that
 * is current when they are called. Because of this, a test has to let a tap settle before it reads
 * the screen.
 */
package bralenor.homein.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.Activity.main.MenuRenewalActivity;
import bralenor.homein.Activity.notice.NoticeListActivity;
import bralenor.homein.Activity.user.Gayo_UserView;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import standin.StandInServer;

/** The main screen after the seeded resident's login, its server-sent rows, its menu and its push entry. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One DeviceUser per test instance follows the current activity; tests read user.current()
     * after each tap rather than keeping the activity from before it.
     */
    private final DeviceUser user = new DeviceUser();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // The server has to be running before the sign-in below, because the sign-in and the main
        // screen's first loads go to it.
        StandInServer.start();
        SignIn.installLibraries();
        SignIn.asResident(user);
    }

    @Test
    public void theHeaderShowsTheResidenceAndAServerNamedRowOpensItsScreen() {
        // The residence name and the dong/ho text (with a line break between them) come from the
        // seeded household the sign-in loads.
        assertEquals("스탠드인 아파트", text(R.id.tv_apt_name));
        assertEquals("101동\n1203호", text(R.id.tv_apt_info));
        // Fee type 1, service guide done, not paid (the stand-in's seeded household).
        assertEquals(app.getString(R.string.main_state_option_3), text(R.id.tv_service_state));

        // The service row is found by its title, not by its position, so the test still holds if
        // the server's list changes order.
        tapRow(R.id.rv_apt_service, "A/S 센터");
        assertTrue(user.current() instanceof ASCenterActivity);
    }

    @Test
    public void theMenuOpensTheApartmentNoticeList() {
        user.tap(R.id.iv_menu);
        assertTrue(user.current() instanceof MenuRenewalActivity);

        user.tap(R.id.lay_apt_notice);
        assertTrue(user.current() instanceof NoticeListActivity);
    }

    @Test
    public void theMenuLicenseOpensTheLicensePageTheAppShips() throws Exception {
        user.tap(R.id.iv_menu);
        user.tap(R.id.lay_license);

        assertTrue(user.current() instanceof Gayo_UserView);
        // The WebView's shadow records the last URL passed to it, so the page is checked without
        // rendering it.
        String url = shadowOf((WebView) user.current().findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/License_(UFIN_USIM_Extension)_20160226090918.html", url);
        // Removing the asset prefix leaves the asset path, and opening it through AssetManager
        // proves the file is in the app's assets; it is not only referenced by the URL.
        try (InputStream page = user.current().getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("UFIN USIM Extension"));
        }
    }

    @Test
    public void thePrivacyLinkOpensTheServicePageToReadOnly() {
        user.tap(R.id.tv_privacy);

        assertTrue(user.current() instanceof Gayo_UserView);
        assertEquals(app.getString(R.string.user_service), text(R.id.toolbar_title));
        // A hidden confirm button is what makes the service page read-only when it is reached from
        // the privacy link.
        assertEquals(View.GONE, user.current().findViewById(R.id.confirm).getVisibility());
    }

    @Test
    public void anAppNoticePushOpensTheNoticePage() {
        // IntroActivity hands the push extras on to the main screen when an authorization is stored.
        user.launch(new Intent(app, MainRenewalActivity.class).putExtra("pushType", "GAYO_NOTICE")
                .putExtra("action", "OPEN").putExtra("noticeUrl", "https://www.notice.example/bbs/1"));

        // Launching the main screen with these extras lands on the notice WebView without any tap,
        // so the push extras alone decide the next screen.
        assertTrue(user.current() instanceof Gayo_UserView);
        assertEquals(app.getString(R.string.option_app_notice), text(R.id.toolbar_title));
        WebView page = user.current().findViewById(R.id.webView);
        assertEquals("https://www.notice.example/bbs/1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theSettingsGuideAskedNotToShowAgainStaysAway() {
        MainRenewalActivity main = (MainRenewalActivity) user.current();
        // The clicks follow the order the dialogs appear in: the first confirm dismisses the
        // permission guide, which brings the settings guide into the same layoutDialog field.
        main.layoutDialog.findViewById(R.id.confirm).performClick();   // the first run's permission guide
        main.layoutDialog.findViewById(R.id.check).performClick();     // the settings guide: don't show again
        main.layoutDialog.findViewById(R.id.confirm).performClick();

        MainRenewalActivity again = (MainRenewalActivity) user.launch(new Intent(app, MainRenewalActivity.class));
        // A fresh launch with no guide dialog shows that the don't-show-again choice was stored,
        // not just held by the first instance.
        assertNull(again.layoutDialog);
    }

    @Test
    public void aCancelledUninstallLeavesTheUpdateConfirmOpeningTheStore() {
        // The menu activity is kept so that at the end the test can check that the confirm
        // finished it.
        android.app.Activity menu = user.tap(R.id.iv_menu);
        // With automatic dialog answers off, the uninstall and update dialogs stay open, so the
        // test picks each button itself.
        user.tapDialogs = false;
        user.tap(R.id.lay_app_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_cancel).performClick();
        // Setting version_update to true and committing it synchronously makes the version row
        // offer the update dialog on the next tap.
        app.getSharedPreferences("global_info", Context.MODE_PRIVATE).edit().putBoolean("version_update", true).commit();
        user.tap(R.id.lay_version_info);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();

        assertTrue(menu.isFinishing());   // the store page opens and the menu closes; uninstalling keeps it
    }

    /**
     * Reads a TextView of whichever activity is current at the time of the call; a view with
     * another type throws ClassCastException.
     */
    private String text(int id) {
        return ((TextView) user.current().findViewById(id)).getText().toString();
    }

    private void tapRow(int row, String title) {
        RecyclerView list = user.current().findViewById(row);
        // Only attached children are searched, so the row must be laid out on screen; a row below
        // the visible area is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.contentEquals(((TextView) item.findViewById(R.id.tv_service_name)).getText())) {
                item.performClick();
                // Settling after the click lets the activity it starts become user.current()
                // before the caller checks it.
                user.settle();
                return;
            }
        }
        // Fails the test with the missing title rather than clicking a row at a guessed position.
        throw new AssertionError(title + " is not in the row");
    }
}
