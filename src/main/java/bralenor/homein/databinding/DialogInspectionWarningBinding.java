/*
 * Binds the dialog_inspection_warning layout: a marker image, main and sub text, and cancel and
 * confirm buttons inside a nested ConstraintLayout, all under a ConstraintLayout root. Both
 * inflate overloads route the root to bind. bind verifies each child in a fixed order and throws
 * on the first missing one. The root is also exposed as dialogCustomLay.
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

public final class DialogInspectionWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  /**
   * Holds the same object as the root. bind assigns it by casting rootView, not by searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout dialogCustomLay;

  /**
   * Unlike dialogCustomLay, this is a separate ConstraintLayout found by id inside the tree.
   */
  @NonNull
  public final ConstraintLayout dialogLayBtn;

  @NonNull
  public final ImageView ivDialogMark;

  @NonNull
  public final TextView tvMainContent;

  @NonNull
  public final TextView tvSubContent;

  private DialogInspectionWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnConfirm,
      @NonNull ConstraintLayout dialogCustomLay, @NonNull ConstraintLayout dialogLayBtn,
      @NonNull ImageView ivDialogMark, @NonNull TextView tvMainContent,
      @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogCustomLay = dialogCustomLay;
    this.dialogLayBtn = dialogLayBtn;
    this.ivDialogMark = ivDialogMark;
    this.tvMainContent = tvMainContent;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInspectionWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspectionWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the layout root for bind. Attaching afterwards requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_inspection_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInspectionWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The two buttons are checked first, then dialog_lay_btn, iv_dialog_mark, tv_main_content and
    // tv_sub_content. The first absent id in that order is the one reported.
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

      // Casting the root here throws ClassCastException if it is not a ConstraintLayout, even when
      // both buttons were found.
      ConstraintLayout dialogCustomLay = (ConstraintLayout) rootView;

      id = R.id.dialog_lay_btn;
      ConstraintLayout dialogLayBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayBtn == null) {
        break missingId;
      }

      id = R.id.iv_dialog_mark;
      ImageView ivDialogMark = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogMark == null) {
        break missingId;
      }

      id = R.id.tv_main_content;
      TextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      // Reached only when all six children exist. The root is cast again, and that cast yields the
      // same object as dialogCustomLay.
      return new DialogInspectionWarningBinding((ConstraintLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogCustomLay, dialogLayBtn, ivDialogMark, tvMainContent,
          tvSubContent);
    }
    // getResourceName turns the failing id into a readable name in the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
