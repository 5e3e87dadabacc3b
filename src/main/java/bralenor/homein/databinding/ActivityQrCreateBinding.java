/*
 * Binds the activity_qr_create layout, whose ConstraintLayout root holds a single ImageView
 * reached through ivQr. inflate creates the layout and calls bind, and bind returns an instance
 * only if the iv_qr view exists.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityQrCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQr;

  private ActivityQrCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQr) {
    this.rootView = rootView;
    this.ivQr = ivQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same labeled-block pattern as the larger bindings, here with a single lookup. If
   * iv_qr is absent, the break leads to a NullPointerException naming that id.
   */
  @NonNull
  public static ActivityQrCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws a ClassCastException if the root has another
      // type.
      return new ActivityQrCreateBinding((ConstraintLayout) rootView, ivQr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
