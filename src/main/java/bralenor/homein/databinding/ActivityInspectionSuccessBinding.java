/*
 * Binds the inspection success screen layout to eight typed child views plus its ConstraintLayout
 * root. inflate builds the view tree from the layout resource and hands the root to bind. bind
 * searches for each required ID in a fixed order and constructs the binding only when every search
 * succeeds, so callers can use any field without a null check. A missing ID aborts the whole bind
 * with a NullPointerException that names the first ID not found.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

@SuppressWarnings("unused")
public final class ActivityInspectionSuccessBinding implements ViewBinding {
/**
 * The view passed to bind, cast to ConstraintLayout; getRoot() returns it, and no public field
 * duplicates it.
 */
@NonNull
private final ConstraintLayout rootView;

        @NonNull
public final Button btnExit;

        @NonNull
public final ImageView imageView17;

        @NonNull
public final LinearLayout layTitle;

        @NonNull
public final ScrollView scrollView;

        @NonNull
public final TextView textView40;

        @NonNull
public final Toolbar toolbarMyApps;

        @NonNull
public final TextView toolbarTitle;

        @NonNull
public final TextView tvInspectMessage;

/**
 * Only bind calls this, after checking each view; the arguments arrive in the same order as the
 * lookups and are stored unchanged.
 */
private ActivityInspectionSuccessBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnExit, @NonNull ImageView imageView17, @NonNull LinearLayout layTitle,
        @NonNull ScrollView scrollView, @NonNull TextView textView40,
        @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle,
        @NonNull TextView tvInspectMessage) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.imageView17 = imageView17;
        this.layTitle = layTitle;
        this.scrollView = scrollView;
        this.textView40 = textView40;
        this.toolbarMyApps = toolbarMyApps;
        this.toolbarTitle = toolbarTitle;
        this.tvInspectMessage = tvInspectMessage;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
        return rootView;
}

        @NonNull
public static ActivityInspectionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root that is not attached to anything and has no parent layout params; the
        // caller must place getRoot() into a window or parent.
        return inflate(inflater, null, false);
}

        @NonNull
public static ActivityInspectionSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build the root's layout params; attaching happens
        // separately below, and a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_inspection_success, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        return bind(root);
}

        @NonNull
public static ActivityInspectionSuccessBinding bind(@NonNull View rootView) {
        int id;
        // The label gives all eight checks one shared failure exit; after a break, id still holds
        // the ID whose lookup returned null.
        missingId:
        {
                // Lookups run from btn_exit through tv_inspect_message, so when several views are
                // absent, the earliest one in this sequence is the one reported.
                id = R.id.btn_exit;
                Button btnExit = ViewBindings.findChildViewById(rootView, id);
                if (btnExit == null) {
                        break missingId;
                }

                id = R.id.imageView17;
                ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
                if (imageView17 == null) {
                        break missingId;
                }

                id = R.id.lay_title;
                LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
                if (layTitle == null) {
                        break missingId;
                }

                id = R.id.scroll_view;
                ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView == null) {
                        break missingId;
                }

                id = R.id.textView40;
                TextView textView40 = ViewBindings.findChildViewById(rootView, id);
                if (textView40 == null) {
                        break missingId;
                }

                id = R.id.toolbar_my_apps;
                Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
                if (toolbarMyApps == null) {
                        break missingId;
                }

                id = R.id.toolbar_title;
                TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
                if (toolbarTitle == null) {
                        break missingId;
                }

                id = R.id.tv_inspect_message;
                TextView tvInspectMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvInspectMessage == null) {
                        break missingId;
                }

                // The cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout, even when every child lookup succeeded.
                return new ActivityInspectionSuccessBinding((ConstraintLayout) rootView, btnExit,
                        imageView17, layTitle, scrollView, textView40, toolbarMyApps, toolbarTitle,
                        tvInspectMessage);
        }
        // getResourceName yields "package:type/entry", for example
        // "bralenor.homein:id/tv_inspect_message". It throws Resources.NotFoundException if the ID is
        // unknown to the app's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
