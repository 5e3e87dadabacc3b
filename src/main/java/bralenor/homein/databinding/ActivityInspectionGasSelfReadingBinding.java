/*
 * Binds the gas self-reading screen layout to typed fields. Either inflate method turns the layout
 * resource into a view tree and passes its root to bind. bind looks up each required child by ID
 * and only then calls the private constructor. Because the constructor is reachable only through
 * bind, every public field of a returned instance holds a non-null view from that one tree. If a
 * child is absent, bind throws a NullPointerException naming the first absent ID, so a layout edit
 * that drops or renames an ID fails on first inflation rather than as a later null dereference.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

@SuppressWarnings("unused")
public final class ActivityInspectionGasSelfReadingBinding implements ViewBinding {
/**
 * The root of the bound tree, returned by getRoot(); it is the same object as layRoot.
 */
@NonNull
private final ConstraintLayout rootView;

        @NonNull
public final Button btnSubmit;

        @NonNull
public final EditText etGasMeter;

        @NonNull
public final ImageView imageView1;

        @NonNull
public final ImageView imageView2;

        /**
         * Unlike the other fields, this one is not looked up by ID: bind casts the root view
         * itself into it, so layRoot == getRoot() always holds.
         */
        @NonNull
public final ConstraintLayout layRoot;

        @NonNull
public final LinearLayout layTitle;

        @NonNull
public final TextView textView1;

        @NonNull
public final TextView textView2;

        @NonNull
public final Toolbar toolbarMyApps;

        @NonNull
public final TextView toolbarTitle;

/**
 * Private, so instances come only from bind, which has already null-checked every view argument;
 * the constructor only stores references and does no lookups of its own.
 */
private ActivityInspectionGasSelfReadingBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnSubmit, @NonNull EditText etGasMeter, @NonNull ImageView imageView1,
        @NonNull ImageView imageView2, @NonNull ConstraintLayout layRoot,
        @NonNull LinearLayout layTitle, @NonNull TextView textView1, @NonNull TextView textView2,
        @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etGasMeter = etGasMeter;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.layRoot = layRoot;
        this.layTitle = layTitle;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.toolbarMyApps = toolbarMyApps;
        this.toolbarTitle = toolbarTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
        return rootView;
}

        @NonNull
public static ActivityInspectionGasSelfReadingBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent layout
        // params and is in no hierarchy until the caller adds it, for example through
        // setContentView(getRoot()).
        return inflate(inflater, null, false);
}

        @NonNull
public static ActivityInspectionGasSelfReadingBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false lets the inflater take the root's layout params from
        // parent while leaving the attach step to the line below. When attachToParent is true,
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_inspection_gas_self_reading, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        return bind(root);
}

        @NonNull
public static ActivityInspectionGasSelfReadingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path after the block can still read
        // which lookup failed.
        int id;
        // Every failed lookup breaks to the code after this block, skipping the remaining lookups.
        // The order is fixed, so if both btn_submit and et_gas_meter are absent, the exception
        // names btn_submit only.
        missingId:
        {
                id = R.id.btn_submit;
                Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
                if (btnSubmit == null) {
                        break missingId;
                }

                id = R.id.et_gas_meter;
                EditText etGasMeter = ViewBindings.findChildViewById(rootView, id);
                if (etGasMeter == null) {
                        break missingId;
                }

                id = R.id.imageView1;
                ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
                if (imageView1 == null) {
                        break missingId;
                }

                id = R.id.imageView2;
                ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                if (imageView2 == null) {
                        break missingId;
                }

                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout; no ID check covers the root.
                ConstraintLayout layRoot = (ConstraintLayout) rootView;

                id = R.id.lay_title;
                LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
                if (layTitle == null) {
                        break missingId;
                }

                id = R.id.textView1;
                TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                if (textView1 == null) {
                        break missingId;
                }

                id = R.id.textView2;
                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                if (textView2 == null) {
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

                // Reached only after all nine lookups returned non-null views.
                return new ActivityInspectionGasSelfReadingBinding((ConstraintLayout) rootView,
                        btnSubmit, etGasMeter, imageView1, imageView2, layRoot, layTitle, textView1,
                        textView2, toolbarMyApps, toolbarTitle);
        }
        // For example, a missing submit button produces "Missing required view with ID:
        // bralenor.homein:id/btn_submit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
