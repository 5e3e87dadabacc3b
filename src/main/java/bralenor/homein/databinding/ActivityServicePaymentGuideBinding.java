/*
 * Gives typed access to six views of the activity_service_payment_guide layout, whose root is a
 * RelativeLayout: an ImageView, four LinearLayout views and a TextView. inflate builds the tree
 * and hands it to bind, and bind resolves each id in declaration order, stopping at the first that
 * is absent. Only when all six are found does bind call the private constructor, so every public
 * field refers to a view in one tree. A missing id ends in an exception carrying its resource
 * name.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityServicePaymentGuideBinding implements ViewBinding {
  /**
   * Stored after the cast in bind, and handed back unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final LinearLayout linearLayoutClose;

  @NonNull
  public final LinearLayout linearLayoutCloseWeek;

  @NonNull
  public final LinearLayout linearLayoutPopup;

  @NonNull
  public final LinearLayout linearLayoutServicePayment;

  @NonNull
  public final TextView textViewContent;

  /**
   * All six views are verified as non-null by bind before it calls this.
   */
  private ActivityServicePaymentGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull LinearLayout linearLayoutClose,
      @NonNull LinearLayout linearLayoutCloseWeek, @NonNull LinearLayout linearLayoutPopup,
      @NonNull LinearLayout linearLayoutServicePayment, @NonNull TextView textViewContent) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.linearLayoutClose = linearLayoutClose;
    this.linearLayoutCloseWeek = linearLayoutCloseWeek;
    this.linearLayoutPopup = linearLayoutPopup;
    this.linearLayoutServicePayment = linearLayoutServicePayment;
    this.textViewContent = textViewContent;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicePaymentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicePaymentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here, because attach stays false.
    View root = inflater.inflate(R.layout.activity_service_payment_guide, parent, false);
    // attachToParent true assumes parent is non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicePaymentGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block past the return, leaving id set to that view's id
    // for the message built below.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutClose;
      // Also fails with ClassCastException if this id belongs to a view that is not a
      // LinearLayout.
      LinearLayout linearLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutCloseWeek;
      LinearLayout linearLayoutCloseWeek = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCloseWeek == null) {
        break missingId;
      }

      id = R.id.linearLayoutPopup;
      LinearLayout linearLayoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPopup == null) {
        break missingId;
      }

      id = R.id.linearLayoutServicePayment;
      LinearLayout linearLayoutServicePayment = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutServicePayment == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      // Only a RelativeLayout root is accepted. Another root type throws here after every lookup
      // has succeeded.
      return new ActivityServicePaymentGuideBinding((RelativeLayout) rootView, imageViewClose,
          linearLayoutClose, linearLayoutCloseWeek, linearLayoutPopup, linearLayoutServicePayment,
          textViewContent);
    }
    // For example, if the first four views exist but linearLayoutServicePayment does not, id holds
    // R.id.linearLayoutServicePayment, textViewContent is not looked up, and the message ends with
    // that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
