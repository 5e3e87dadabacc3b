/*
 * Helpers that reach into what Robolectric records: ShadowDialog's latest and shown dialogs, the
 * lifecycle monitor's resumed activities, and list and RecyclerView adapters. choose and
 * openAptService act and then settle the DeviceUser, so the next step sees the screen they opened;
 * the other helpers only read. A wanted row, class or dialog entry that is not there fails with an
 * AssertionError naming what was sought or offered.
 */
package bralenor.homein.residence;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import bralenor.homein.DeviceUser;
import bralenor.homein.R;

/** What the user does on dialogs and lists that DeviceUser does not do by itself. */
final class Ui {
    private Ui() {
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The rows a single-choice dialog offers. */
    static List<String> choices() {
        // Requires the latest dialog to be an androidx AlertDialog with a list. Items become text
        // through String.valueOf, so a null item reads as "null".
        ListAdapter adapter = ((AlertDialog) latestDialog()).getListView().getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) rows.add(String.valueOf(adapter.getItem(i)));
        return rows;
    }

    /** Taps the row of the single-choice dialog that reads text. */
    static void choose(DeviceUser user, String text) {
        ListView list = ((AlertDialog) latestDialog()).getListView();
        int at = choices().indexOf(text);
        if (at < 0) throw new AssertionError(text + " is not offered: " + choices());
        // Clicks through the ListView with a freshly built row and uses the position as the id as
        // well, which runs the dialog's item listener as a real tap would.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        user.settle();
    }

    /** The messages of every popup the app has shown so far, oldest first. */
    static List<String> popups() {
        List<String> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(R.id.dialog_tv_msg);
            // Only dialogs that contain the app's dialog_tv_msg view with some text count. Dialogs
            // built without that view, such as the choice lists, are left out.
            if (msg != null && msg.getText().length() > 0) out.add(msg.getText().toString());
        }
        return out;
    }

    /** Taps the row of the main screen's apartment services (the rows the server names) titled title. */
    static void openAptService(DeviceUser user, Activity main, String title) {
        RecyclerView rows = main.findViewById(R.id.rv_apt_service);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // This is null for a row that is not laid out, so only rows already on screen can be
            // matched.
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_service_name)).getText().toString().equals(title)) {
                row.findViewById(R.id.lay_main).performClick();
                user.settle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The activity of that class now in front (a recreated screen is a new object). */
    static <T extends Activity> T resumed(Class<T> cls) {
        // Returns the first resumed activity of the class; if none is resumed, the test fails.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))
            if (cls.isInstance(a)) return cls.cast(a);
        throw new AssertionError("no " + cls.getSimpleName() + " in front");
    }

    /** The texts of every row of a list, scrolled into view or not. */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // getView with no view to reuse builds each row anew, so rows outside the visible area are
        // read too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden or gone views are skipped together with their children, and empty texts are
        // dropped. The walk is depth-first, so a row holding a title and then a count yields the
        // title first.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
