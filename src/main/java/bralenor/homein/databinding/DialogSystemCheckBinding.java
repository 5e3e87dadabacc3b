/*
 * Binds the five child views of the dialog_system_check layout to typed fields under a
 * ConstraintLayout root. inflate builds the tree, and bind searches for each ID in turn, throwing
 * at the first one that is absent. Here dialogCustomLay is found by ID below the root, so unlike
 * in DialogScanFailBinding it is a separate view from getRoot.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogSystemCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  /**
   * This is a descendant found by ID, not the root view.
   */
  @NonNull
  public final ConstraintLayout dialogCustomLay;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final View v;

  /**
   * Private; only bind creates instances, passing views it has already null-checked.
   */
  private DialogSystemCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnConfirm,
      @NonNull ConstraintLayout dialogCustomLay, @NonNull ImageView ivMain, @NonNull View v) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogCustomLay = dialogCustomLay;
    this.ivMain = ivMain;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent gives layout parameters, and addView attaches the root only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_system_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so the first miss breaks out with id naming it,
    // and later IDs go unchecked.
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

      // Only descendants are searched, so if the root itself carried this ID it would not be
      // found, and bind would throw.
      id = R.id.dialog_custom_lay;
      ConstraintLayout dialogCustomLay = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomLay == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new DialogSystemCheckBinding((ConstraintLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogCustomLay, ivMain, v);
    }
    // For example, if iv_main is missing, the buttons and dialogCustomLay were found, and the
    // message ends with "bralenor.homein:id/iv_main".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
