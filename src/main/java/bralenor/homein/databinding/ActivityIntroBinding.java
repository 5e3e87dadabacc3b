/*
 * Binds the intro layout, whose LinearLayout root must contain one child with the imageView ID.
 * Both inflate methods end in bind, which checks that single child and throws a
 * NullPointerException naming the ID if it is absent, so a returned binding always holds a
 * non-null imageView.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * 인트로 Activity 이미지만 보여...
 */

@SuppressWarnings("unused")
public final class ActivityIntroBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

        @NonNull
public final ImageView imageView;

private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
}

@Override
@NonNull
public LinearLayout getRoot() {
        return rootView;
}

        @NonNull
public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
}

        @NonNull
public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here; attaching, when requested, is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        return bind(root);
}

        @NonNull
public static ActivityIntroBinding bind(@NonNull View rootView) {
        // With only one required child, the failure path is written inline instead of through a
        // labeled block.
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityIntroBinding((LinearLayout) rootView, imageView);
}
}
