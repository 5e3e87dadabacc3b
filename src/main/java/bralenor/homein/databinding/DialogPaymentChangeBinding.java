/*
 * Wraps the dialog_payment_change layout, a LinearLayout root with cancel and confirm buttons, two
 * images and a state text, as typed fields. Inflating builds the tree and then binds it, while
 * bind alone works on a tree the caller already holds. Bind walks the ids in fixed order and
 * throws naming the first one it cannot find.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogPaymentChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  /**
   * Refers to the root itself, the same object getRoot returns, because bind fills it by casting
   * rather than by lookup.
   */
  @NonNull
  public final LinearLayout dialogCustomLay;

  @NonNull
  public final ImageView dialogImgPaymentChangeCard;

  @NonNull
  public final ImageView dialogImgPaymentChangePhone;

  @NonNull
  public final TextView dialogTvPaymentState;

  private DialogPaymentChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnConfirm,
      @NonNull LinearLayout dialogCustomLay, @NonNull ImageView dialogImgPaymentChangeCard,
      @NonNull ImageView dialogImgPaymentChangePhone, @NonNull TextView dialogTvPaymentState) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogCustomLay = dialogCustomLay;
    this.dialogImgPaymentChangeCard = dialogImgPaymentChangeCard;
    this.dialogImgPaymentChangePhone = dialogImgPaymentChangePhone;
    this.dialogTvPaymentState = dialogTvPaymentState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params, for a caller that places the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_btn_cancel;
      Button dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      // Taken from the root because the child lookups never match the root view. A root of another
      // type fails with ClassCastException before the image lookups run.
      LinearLayout dialogCustomLay = (LinearLayout) rootView;

      id = R.id.dialog_img_payment_change_card;
      ImageView dialogImgPaymentChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgPaymentChangeCard == null) {
        break missingId;
      }

      id = R.id.dialog_img_payment_change_phone;
      ImageView dialogImgPaymentChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgPaymentChangePhone == null) {
        break missingId;
      }

      id = R.id.dialog_tv_payment_state;
      TextView dialogTvPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvPaymentState == null) {
        break missingId;
      }

      // Reached only once all five lookups succeeded, so the private constructor never receives
      // null.
      return new DialogPaymentChangeBinding((LinearLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogCustomLay, dialogImgPaymentChangeCard, dialogImgPaymentChangePhone,
          dialogTvPaymentState);
    }
    // Only the first missing id is reported. If both images were absent, the message would name
    // dialog_img_payment_change_card, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
