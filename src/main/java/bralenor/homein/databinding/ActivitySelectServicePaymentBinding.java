/*
 * Wraps the activity_select_service_payment layout, whose root is a RelativeLayout holding an
 * ImageView and two LinearLayout views, in an object with one final field for each. inflate
 * creates the tree and calls bind, and bind checks the three ids in order, building the object
 * only when all are present. A missing id ends bind with an exception that names it.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivitySelectServicePaymentBinding implements ViewBinding {
  /**
   * Returned as is by getRoot, with the RelativeLayout type kept.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutNoAD;

  @NonNull
  public final LinearLayout linearLayoutYesAD;

  /**
   * Reached only from bind, once all three views are known to be non-null.
   */
  private ActivitySelectServicePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull LinearLayout linearLayoutNoAD,
      @NonNull LinearLayout linearLayoutYesAD) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.linearLayoutNoAD = linearLayoutNoAD;
    this.linearLayoutYesAD = linearLayoutYesAD;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectServicePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectServicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout parameters, because attach is always false at this
    // step.
    View root = inflater.inflate(R.layout.activity_select_service_payment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectServicePaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If, for example, imageViewClose is found but linearLayoutNoAD is not, the break leaves id at
    // R.id.linearLayoutNoAD, and linearLayoutYesAD is never looked up.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutNoAD;
      LinearLayout linearLayoutNoAD = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoAD == null) {
        break missingId;
      }

      id = R.id.linearLayoutYesAD;
      LinearLayout linearLayoutYesAD = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutYesAD == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new ActivitySelectServicePaymentBinding((RelativeLayout) rootView, imageViewClose,
          linearLayoutNoAD, linearLayoutYesAD);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
