/*
 * Binds the dialog_inspection_signiture layout, which combines a SignaturePad drawing view with
 * title text, a confirm button and two image views under a ConstraintLayout root. The inflate
 * overloads inflate the tree and call bind. bind resolves each child in a fixed order and throws
 * on the first absent id. The root doubles as dialogCustomLay, so callers can reach it either
 * through that field or through getRoot.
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

import com.github.gcacace.signaturepad.views.SignaturePad;

public final class DialogInspectionSignitureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogBtnConfirm;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout dialogCustomLay;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Declared as a TextView despite its name, so callers can set text on it but not an image.
   */
  @NonNull
  public final TextView ivSignBox;

  /**
   * A view from the gcacace signaturepad library that records the user's drawn strokes. It is
   * found by id like the platform widgets.
   */
  @NonNull
  public final SignaturePad signPad;

  @NonNull
  public final TextView tvPopupTitle;

  private DialogInspectionSignitureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogBtnConfirm, @NonNull ConstraintLayout dialogCustomLay,
      @NonNull ImageView dialogImgClose, @NonNull ImageView ivRefresh,
      @NonNull TextView ivSignBox, @NonNull SignaturePad signPad, @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogCustomLay = dialogCustomLay;
    this.dialogImgClose = dialogImgClose;
    this.ivRefresh = ivRefresh;
    this.ivSignBox = ivSignBox;
    this.signPad = signPad;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInspectionSignitureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspectionSignitureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind. When attachToParent is true, parent must be
    // non-null, because it receives the root through addView.
    View root = inflater.inflate(R.layout.dialog_inspection_signiture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInspectionSignitureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field order, from dialog_btn_confirm through tv_popup_title, and id
    // always holds the one most recently attempted.
    missingId: {
      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      // The root needs no lookup. If it is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining children are checked.
      ConstraintLayout dialogCustomLay = (ConstraintLayout) rootView;

      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_sign_box;
      TextView ivSignBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBox == null) {
        break missingId;
      }

      id = R.id.sign_pad;
      // The lookup is typed to SignaturePad. A view with this id of a different class would fail
      // the cast inside findChildViewById instead of returning null.
      SignaturePad signPad = ViewBindings.findChildViewById(rootView, id);
      if (signPad == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Runs only after all six child lookups succeed. rootView and dialogCustomLay are passed as
      // the same object.
      return new DialogInspectionSignitureBinding((ConstraintLayout) rootView, dialogBtnConfirm,
          dialogCustomLay, dialogImgClose, ivRefresh, ivSignBox, signPad, tvPopupTitle);
    }
    // Builds a message naming the first missing id by its resource name, for example ending in
    // id/sign_pad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
