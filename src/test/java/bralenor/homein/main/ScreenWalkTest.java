/*
 * Walks the app by sending touch events to control centres rather than calling performClick, so a
 * control covered by another view or out of place is caught. check lists each visible, enabled,
 * clickable view that has a click listener, skips those only a swipe reveals, and records a fault
 * for one of zero size, with its centre outside the window, or not pressed by a DOWN at its
 * centre. walkFrom touches each control in turn, checks what opens, and finishes screens until it
 * is back. Faults are gathered so one run reports all of them.
 */
package bralenor.homein.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import bralenor.homein.Activity.intro.IntroPermissionGuideActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.Swipe.SwipeMenuListView;
import bralenor.homein.login.SignIn;
import standin.StandInServer;

/**
 * A resident's walk from the start on a phone of 360 by 740 dp, by touch: the permission guide, the login
 * screen, the identity check, the main screen and each screen or popup one touch away from it and from its
 * menu. On each, every control the code gave a click listener has a size, lies within the screen once
 * scrolled to, and is the view a finger at its centre presses. With Robolectric's native graphics
 * (-Drobolectric.graphicsMode=NATIVE, x86_64 only) pictures of the screens go to target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * One user for the whole walk; its screen stack decides which screen the walk is on.
     */
    private final DeviceUser user = new DeviceUser();
    /**
     * Each entry reads "<label> <control>: <problem>".
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Numbers the pictures so their files sort in walk order.
     */
    private int pictures;

    @Test
    public void eachControlWithinReachOfTheStartHasASizeOnTheScreenAndTakesATouch() throws Exception {
        StandInServer.start();
        SignIn.installLibraries();
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = user.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        if (screen instanceof IntroPermissionGuideActivity) {
            check(screen);
            screen = touch(screen.findViewById(R.id.btn_confirm));
        }
        check(screen);
        check(touch(screen.findViewById(R.id.bt_bluenlogin)));
        SignIn.passIdentityCheck(user, SignIn.NAME, "19850315", "male", SignIn.PHONE);
        // From here dialogs stay open, so walkFrom can check each popup before dismissing it.
        user.tapDialogs = false;

        Activity main = user.current();
        walkFrom(main);
        Activity menu = touch(main.findViewById(R.id.iv_menu));
        walkFrom(menu);

        // Comparing with the empty string puts every fault in the failure message.
        assertEquals("", String.join("\n", faults));
    }

    /** Checks a screen, then each way one touch from it: the screen or popup it opens, and back. */
    private void walkFrom(Activity screen) {
        check(screen);
        for (View control : controls(screen.getWindow().getDecorView(), new ArrayList<>())) {
            // The control list is taken once, before any touch; controls with no id, or hidden by
            // an earlier touch, are skipped.
            if (control.getId() == View.NO_ID || !control.isShown()) continue;
            Activity next = touch(control);
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                check(popup.getWindow().getDecorView(), "popup on " + next.getClass().getSimpleName());
                popup.dismiss();
            }
            if (next != screen && next != null) check(next);
            // Finishes screens the touch opened until the starting screen is back, stopping early
            // at MainRenewalActivity or an empty stack.
            while (user.current() != screen && user.current() != null && !(user.current() instanceof MainRenewalActivity)) {
                user.current().finish();
                user.settle();
            }
            // Otherwise this screen's remaining controls are not walked, because they belong to a
            // screen no longer shown.
            if (user.current() != screen) return;
        }
    }

    private static List<View> controls(View view, List<View> found) {
        // A view that is not VISIBLE drops its whole subtree; a disabled view with a listener is
        // not listed.
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view.hasOnClickListeners() && view.isClickable() && view.isEnabled()) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) controls(group.getChildAt(i), found);
        }
        return found;
    }

    private void check(Activity screen) {
        check(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
    }

    /** Each control on a window: scrolled to, then pressed by a finger at its centre and let go (cancel). */
    private void check(View window, String label) {
        picture(window, label);
        for (View control : controls(window, new ArrayList<>())) {
            String name = label + " " + name(control);
            // Controls shown only by a swipe are neither measured nor touched.
            if (swipedTo(control)) continue;
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name + ": 0 px");
                continue;
            }
            int[] at = centre(control);
            // The centre is in window pixels, so a centre at x 1100 in a 1080-pixel-wide window is
            // reported off the screen.
            if (at[0] < 0 || at[1] < 0 || at[0] >= window.getWidth() || at[1] >= window.getHeight()) {
                faults.add(name + ": off the screen at " + at[0] + "," + at[1]);
                continue;
            }
            long t = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
            // Idles past the tap timeout, because a view inside a scrolling container shows as
            // pressed only after that delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
            if (!control.isPressed()) faults.add(name + ": not reached by a touch");
            // CANCEL, not UP, clears the press without firing the click.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_CANCEL, at[0], at[1], 0));
        }
    }

    /** A finger on a view, scrolled to as a person scrolls; the screen the app then shows. */
    private Activity touch(View view) {
        // Events go to the root, so whatever view lies on top at that point gets them, as with a
        // real finger.
        View window = view.getRootView();
        int[] at = centre(view);
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        user.settle();
        return user.current();
    }

    private static int[] centre(View view) {
        // Asks the ancestors to scroll the whole view on screen at once, then idles so the scroll
        // is applied before the location is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at (40, 600) of 100 by 48 pixels gives the centre (90, 624).
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    /** A control on a pager's other page or in a list row's swipe menu: a swipe, not a scroll, shows it. */
    private static boolean swipedTo(View view) {
        // A view with any part visible is checked as usual. Only a fully clipped view under a
        // swipe menu list or a pager counts as swiped to; a fully clipped view anywhere else is
        // checked and can be reported.
        if (view.getGlobalVisibleRect(new Rect())) return false;
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof SwipeMenuListView || p instanceof ViewPager || p instanceof ViewPager2) return true;
        }
        return false;
    }

    private static String name(View view) {
        // The resource entry name, such as btn_confirm, or the class name when the view has no id.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    private void picture(View window, String label) {
        try {
            // For example, the third picture, labelled "popup on X", goes to
            // target/walk/3-popup-on-X.png.
            DeviceUser.picture(window, new File("target/walk/" + (++pictures) + "-" + label.replace(' ', '-') + ".png"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
