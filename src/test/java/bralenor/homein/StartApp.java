/*
 * Runs once under Robolectric as a single test. It starts StandInServer, then launches the app's
 * launcher through a DeviceUser, which answers permission and special-access requests by itself,
 * and prints the class and visible text of the screen it rests on. Only the permission guide needs
 * a tap by hand, on its confirm button.
 */
package bralenor.homein;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import bralenor.homein.Activity.intro.IntroPermissionGuideActivity;
import standin.StandInServer;

/**
 * The README's start command (not part of the test suite): with the stand-in servers running, creates the
 * manifest's Application, launches the manifest's launcher as a new user would, granting what the app asks,
 * and prints the first real screen's text; writes target/start-screen.png where Robolectric's native graphics
 * run (-Drobolectric.graphicsMode=NATIVE on x86_64).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher activity explicitly, which DeviceUser needs to
        // build it by class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        DeviceUser user = new DeviceUser();
        // launch returns only after the app settles, so it may already be past the first screen.
        Activity screen = user.launch(launcher);
        // The permission guide waits for its confirm button; then each request is allowed as it comes.
        if (screen instanceof IntroPermissionGuideActivity) screen = user.tap(R.id.btn_confirm);

        System.out.println("== " + app.getClass().getName() + " started; screen: " + screen.getClass().getName());
        for (String line : user.visibleText()) System.out.println("   " + line);

        File png = new File("target/start-screen.png");
        // picture returns false and writes nothing when native graphics are off.
        if (DeviceUser.picture(screen.getWindow().getDecorView(), png)) {
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } else {
            System.out.println("== no screenshot: Robolectric's native graphics are off (they have no linux/aarch64 build)");
        }
        StandInServer.stop();
    }
}
