/*
 * Drives a Robolectric-run app as a person would, keeping a stack of screens that records each
 * activity it builds with the intent and request code that started it. settle advances the main
 * looper again and again and calls act, which does at most one pending step per call. act looks in
 * a fixed order at the top screen's next started activity, its newest permission request, the
 * latest dialog, finished screens below the top, and then the top itself. So new screens and
 * answers to requests come before results are handed back. launch, tap and touch each end in
 * settle, so callers get the screen the app rests on.
 */
package bralenor.homein;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import bralenor.homein.service.NotificationService;

/**
 * The device and its user, as a test runs the app: starts the app's activities as the app starts them,
 * grants each permission and special access when asked, taps a popup's confirm button, hands a finished
 * activity's result back to its caller, and lets network replies arrive, until nothing happens any more.
 */
public class DeviceUser {

    /**
     * One entry of the screen stack; requestCode is -1 for a launched screen, else the code its
     * caller passed, and decides whether a result goes back when it finishes.
     */
    private static class Screen {
        final Activity activity;
        final Intent intent;
        final int requestCode;

        Screen(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * The head is the front screen: push and peek work on it, and iteration runs from the top
     * down.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    /**
     * act compares it by identity, so a request that getLastRequestedPermission still reports
     * after being answered is granted only once.
     */
    private ShadowActivity.PermissionsRequest lastRequest;
    /**
     * Kept so the same showing dialog is tapped only once, even while it stays the latest dialog.
     */
    private Dialog lastTapped;
    /**
     * When false, act leaves dialogs alone and the caller handles them itself.
     */
    public boolean tapDialogs = true;

    /**
     * Request code -1 means the first screen never sends a result back; the returned screen may be
     * a later one the app moved on to.
     */
    public Activity launch(Intent intent) {
        start(intent, -1);
        settle();
        return current();
    }

    /**
     * Null once every screen has finished and left the stack.
     */
    public Activity current() {
        return screens.isEmpty() ? null : screens.peek().activity;
    }

    /** The user taps a view of the current screen, then the app runs until it waits again. */
    public Activity tap(int viewId) {
        current().findViewById(viewId).performClick();
        settle();
        return current();
    }

    /** The user's finger on a view, not performClick: a view the screen made unclickable ignores it. */
    public void touch(int viewId) {
        View view = current().findViewById(viewId);
        // Both events share one down time, and the up event comes 50 ms after it, so the pair
        // reads as a tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** Lets the app run until it waits for the user: about two quiet seconds with nothing to do. */
    public void settle() {
        // Each step moves the looper's clock 200 ms, and twelve steps without action in a row end
        // the loop: 12 × 200 ms is about 2.4 s of app time. The cap of 600 steps bounds a busy app
        // to 120 s of app time.
        int quiet = 0;
        for (int step = 0; step < 600 && quiet < 12; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (act()) {
                quiet = 0;
            } else {
                quiet++;
                try {
                    // A real sleep gives other threads, such as those waiting on network replies,
                    // time to post back to the main looper.
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set for the caller and stops settling early.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * The intent needs an explicit component naming a class on the test classpath; setup creates,
     * starts, resumes and shows the activity, so it is laid out before it is pushed.
     */
    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            screens.push(new Screen(activity, intent, requestCode));
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns true after doing the first pending step it finds, or false when nothing is left to
     * do; settle counts each false as a quiet step.
     */
    private boolean act() {
        Screen top = screens.peek();
        if (top == null) return false;
        ShadowActivity shadow = shadowOf(top.activity);

        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        // The system's permission dialog: answered below, as the activity's permission request.
        if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) next = null;
        if (next != null) {
            Intent intent = next.intent;
            // Only activities of the app's own package are built; an implicit intent or another
            // package's screen goes down the system-screen branch.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(top.activity.getPackageName())) {
                start(intent, next.requestCode);
            } else {
                // A system screen: the user allows what it asks and comes back.
                allowSpecialAccess(intent.getAction());
                // A request code of 0 or more came from startActivityForResult, so the caller gets
                // RESULT_CANCELED with no data.
                if (next.requestCode >= 0) shadow.receiveResult(intent, Activity.RESULT_CANCELED, null);
            }
            // Returning after one step lets settle idle the looper before the next.
            return true;
        }

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && request != lastRequest) {
            lastRequest = request;
            // Granting in the shadow application first makes later permission checks report
            // granted. Then every result is PERMISSION_GRANTED: for two permissions the array is
            // {0, 0}.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            top.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return true;
        }

        // Only the newest dialog counts. Confirm is preferred, and cancel is used when confirm is
        // missing, hidden or not clickable; a dialog with neither stays showing and counts as
        // quiet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (tapDialogs && dialog != null && dialog.isShowing() && dialog != lastTapped) {
            View button = visible(dialog.findViewById(R.id.dialog_btn_confirm));
            if (button == null) button = visible(dialog.findViewById(R.id.dialog_btn_cancel));
            if (button != null) {
                lastTapped = dialog;
                button.performClick();
                return true;
            }
        }

        for (Screen below : screens) {
            // A screen that finished under the one it started for its caller (a permission screen) leaves.
            if (below != top && below.activity.isFinishing()) {
                // The loop returns right after remove, so iteration never goes on over the changed
                // deque.
                screens.remove(below);
                return true;
            }
        }

        // A finished top screen leaves. If its caller started it for a result, the caller gets the
        // code and intent set by setResult; a launched screen (-1) sends nothing.
        if (top.activity.isFinishing()) {
            screens.pop();
            Screen caller = screens.peek();
            if (caller != null && top.requestCode >= 0) {
                // receiveResult takes the intent that started the screen, and Robolectric uses it
                // to find the request code it reports.
                shadowOf(caller.activity).receiveResult(top.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the view only if it and its ancestors are shown and it takes clicks, else null, so
     * act can fall back from confirm to cancel.
     */
    private static View visible(View view) {
        return view != null && view.isShown() && view.isClickable() ? view : null;
    }

    /**
     * Grants what the settings screen for this action asks for: notification listener access for
     * NotificationService, or exact alarms. Any other action changes nothing.
     */
    private static void allowSpecialAccess(String action) {
        Context context = RuntimeEnvironment.getApplication();
        if (Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(action)) {
            shadowOf(context.getSystemService(NotificationManager.class))
                    .setNotificationListenerAccessGranted(new ComponentName(context, NotificationService.class), true);
        } else if (Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM.equals(action)) {
            ShadowAlarmManager.setCanScheduleExactAlarms(true);
        }
    }

    /**
     * Writes a picture of a window as the screen shows it, where Robolectric's native graphics run
     * (-Drobolectric.graphicsMode=NATIVE; they have no linux/aarch64 build); false where they don't.
     */
    public static boolean picture(View window, File file) throws IOException {
        // Returns false, writing nothing, unless the system property names NATIVE in any letter
        // case.
        if (!GraphicsMode.Mode.NATIVE.name().equalsIgnoreCase(System.getProperty("robolectric.graphicsMode"))) return false;
        // A window not yet laid out has width or height 0, and the minimum of 1 keeps createBitmap
        // from rejecting it.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The absolute path gives the relative file a parent, so missing directories such as
        // target/walk are made first.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return true;
    }

    /** The text a person sees on the current screen and on a showing dialog. */
    public List<String> visibleText() {
        // The activity's text comes first, then the latest showing dialog's, each in depth-first
        // view order.
        List<String> lines = new ArrayList<>();
        collect(current().getWindow().getDecorView(), lines);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        // A view that is not shown hides its whole subtree, so the walk stops there.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Buttons and text fields are TextViews too, so their labels and contents count. Text
            // that is only whitespace is skipped, and kept text is trimmed.
            if (text != null && text.toString().trim().length() > 0) lines.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), lines);
        }
    }
}
