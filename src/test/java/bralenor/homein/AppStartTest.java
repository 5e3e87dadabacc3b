/*
 * Drives the launcher under Robolectric: each test starts IntroActivity, lets two seconds of
 * queued main-thread work run, and checks which screen it opened, with a stored authorization as
 * the only difference between the first two cases.
 */
package bralenor.homein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import bralenor.homein.Activity.intro.IntroActivity;
import bralenor.homein.Activity.intro.IntroPermissionGuideActivity;
import bralenor.homein.Activity.login.LoginActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/** The launcher's route: login without a stored authorization, the main screen with one. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs before each test on that test's new application, so permission checks for these report
     * granted.
     */
    @Before
    public void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    private String nextScreen() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Advances the main looper's clock by two seconds, running anything the intro posted with
        // a delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The first started activity not yet read; if the intro started none it is null and the
        // next line fails the test.
        Intent next = shadowOf(intro).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void withoutAuthorizationTheLauncherEndsOnLogin() {
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void withAuthorizationTheLauncherEndsOnTheMainScreen() {
        // Stored in "global_info" before the intro is built, so its first check already sees it.
        new Gayo_SharedPreferences<>(RuntimeEnvironment.getApplication(), "global_info").setAuthorization("token");
        assertEquals(MainRenewalActivity.class.getName(), nextScreen());
    }

    @Test
    public void aSignedInUserWhoGrantedWhatTheGuideAsksGoesStraightToTheMainScreenOnTheNextLaunch() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        new Gayo_SharedPreferences<>(app, "global_info").setAuthorization("token");
        // The first launch: the guide's confirm, when the guide shows, and what it asks, granted.
        DeviceUser user = new DeviceUser();
        // The guide is only tapped through when the first launch lands on it; otherwise that
        // launch stands as it is.
        if (user.launch(new Intent(app, IntroActivity.class)) instanceof IntroPermissionGuideActivity) user.tap(R.id.btn_confirm);

        assertEquals(MainRenewalActivity.class.getName(), nextScreen());
    }
}
