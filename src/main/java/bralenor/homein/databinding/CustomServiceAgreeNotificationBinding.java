/*
 * Binds the custom_service_agree_notification layout, whose single required child is the
 * textViewExplain TextView under a LinearLayout root. inflate builds the tree, and bind checks
 * that one id before constructing the object.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class CustomServiceAgreeNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewExplain;

  private CustomServiceAgreeNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewExplain) {
    this.rootView = rootView;
    this.textViewExplain = textViewExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomServiceAgreeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomServiceAgreeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_service_agree_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomServiceAgreeNotificationBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: a failed lookup throws at once, naming
    // textViewExplain by its resource name.
    int id = R.id.textViewExplain;
    TextView textViewExplain = ViewBindings.findChildViewById(rootView, id);
    if (textViewExplain == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes only after the child is found, so a root that is not a LinearLayout throws
    // ClassCastException here rather than the missing-view error.
    return new CustomServiceAgreeNotificationBinding((LinearLayout) rootView, textViewExplain);
  }
}
