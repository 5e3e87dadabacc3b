/*
 * Binds the dialog_base layout to typed fields: a ConstraintLayout root with cancel and confirm
 * buttons, a main image and a message text. Either inflate overload builds the view tree and calls
 * bind. bind looks up the four children in order and builds the binding only when all of them are
 * present. The root is exposed both through getRoot and as dialogRootLay.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  @NonNull
  public final ImageView dialogIvMain;

  /**
   * The same object as the private rootView, taken by a cast instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogRootLay;

  @NonNull
  public final TextView dialogTvMsg;

  private DialogBaseBinding(@NonNull ConstraintLayout rootView, @NonNull Button dialogBtnCancel,
      @NonNull Button dialogBtnConfirm, @NonNull ImageView dialogIvMain,
      @NonNull ConstraintLayout dialogRootLay, @NonNull TextView dialogTvMsg) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogIvMain = dialogIvMain;
    this.dialogRootLay = dialogRootLay;
    this.dialogTvMsg = dialogTvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams come from the root's layout_ attributes, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Adding to parent is done by hand only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Example: a layout lacking dialog_iv_main passes the two button lookups and leaves with id
    // set to dialog_iv_main, so dialog_tv_msg is never searched.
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

      id = R.id.dialog_iv_main;
      ImageView dialogIvMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvMain == null) {
        break missingId;
      }

      // A cast, not a lookup, so it needs no id and cannot be the view reported as missing.
      ConstraintLayout dialogRootLay = (ConstraintLayout) rootView;

      id = R.id.dialog_tv_msg;
      TextView dialogTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvMsg == null) {
        break missingId;
      }

      // Every argument has passed a null check or is the root itself, so no field of the binding
      // is null.
      return new DialogBaseBinding((ConstraintLayout) rootView, dialogBtnCancel, dialogBtnConfirm,
          dialogIvMain, dialogRootLay, dialogTvMsg);
    }
    // The message holds the full resource name of the id that was being searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
