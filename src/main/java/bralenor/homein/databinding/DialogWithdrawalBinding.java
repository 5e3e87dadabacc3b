/*
 * Binds the inflated dialog_withdrawal layout, whose root is a ConstraintLayout, to five child
 * views: two buttons, a nested ConstraintLayout, an ImageView and v. Either inflate method
 * inflates the layout and hands the root to bind. bind looks up each child id in turn and throws
 * with the resource name of the first missing one, so a constructed instance has every field set.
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

public final class DialogWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  @NonNull
  public final ConstraintLayout dialogCustomLay;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final View v;

  /**
   * The constructor is private and is called from bind only after all five lookups return
   * non-null.
   */
  private DialogWithdrawalBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout params. The manual
    // addView below attaches the root when asked, and throws NullPointerException if parent is
    // null at that point.
    View root = inflater.inflate(R.layout.dialog_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id set, skipping the constructor. Because the order
    // is fixed, the error names the earliest missing id.
    missingId: {
      // Cancel is checked first, so if both buttons are absent the exception names
      // dialog_btn_cancel, not dialog_btn_confirm.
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

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException even after
      // every lookup has succeeded.
      return new DialogWithdrawalBinding((ConstraintLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogCustomLay, ivMain, v);
    }
    // The id left by the break is resolved to its resource name for the exception text. This runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
