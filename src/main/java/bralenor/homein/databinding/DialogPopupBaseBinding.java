/*
 * Gives typed access to the views of the dialog_popup_base layout: two buttons, three images, a
 * frame and a linear container, two relative layouts and a message text view. Both inflate
 * overloads build the view tree and pass it to bind. bind finds every child by ID and then builds
 * an instance, or it throws an exception that names the first ID it could not find. An instance
 * holds only the references set at construction and keeps no other state. getRoot returns the same
 * RelativeLayout that dialogRootLay holds.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogPopupBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final FrameLayout dialogImgLay;

  @NonNull
  public final ImageView dialogImgWarning;

  @NonNull
  public final LinearLayout dialogLayBtn;

  @NonNull
  public final RelativeLayout dialogMainLay;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout dialogRootLay;

  @NonNull
  public final TextView dialogTvMsg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogPopupBaseBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogBtnCancel,
      @NonNull Button dialogBtnConfirm, @NonNull ImageView dialogImg,
      @NonNull ImageView dialogImgClose, @NonNull FrameLayout dialogImgLay,
      @NonNull ImageView dialogImgWarning, @NonNull LinearLayout dialogLayBtn,
      @NonNull RelativeLayout dialogMainLay, @NonNull RelativeLayout dialogRootLay,
      @NonNull TextView dialogTvMsg) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogImg = dialogImg;
    this.dialogImgClose = dialogImgClose;
    this.dialogImgLay = dialogImgLay;
    this.dialogImgWarning = dialogImgWarning;
    this.dialogLayBtn = dialogLayBtn;
    this.dialogMainLay = dialogMainLay;
    this.dialogRootLay = dialogRootLay;
    this.dialogTvMsg = dialogTvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; when
    // attachToParent is true, addView below does the attaching before bind runs.
    View root = inflater.inflate(R.layout.dialog_popup_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the ID that
    // was missing; lookups stop at the first miss, in this order.
    missingId: {
      id = R.id.dialog_btn_cancel;
      // findChildViewById searches only the descendants of rootView, never rootView itself; a view
      // with this ID but of another class fails the assignment with ClassCastException instead of
      // reaching the missing-ID error.
      Button dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      ImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.dialog_img_lay;
      FrameLayout dialogImgLay = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgLay == null) {
        break missingId;
      }

      id = R.id.dialog_img_warning;
      ImageView dialogImgWarning = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgWarning == null) {
        break missingId;
      }

      id = R.id.dialog_lay_btn;
      LinearLayout dialogLayBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayBtn == null) {
        break missingId;
      }

      id = R.id.dialog_main_lay;
      RelativeLayout dialogMainLay = ViewBindings.findChildViewById(rootView, id);
      if (dialogMainLay == null) {
        break missingId;
      }

      // A child search cannot return the root, so the root is cast and used as dialogRootLay; a
      // root of another type fails here with ClassCastException, and id is left unchanged.
      RelativeLayout dialogRootLay = (RelativeLayout) rootView;

      id = R.id.dialog_tv_msg;
      TextView dialogTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvMsg == null) {
        break missingId;
      }

      return new DialogPopupBaseBinding((RelativeLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogImg, dialogImgClose, dialogImgLay, dialogImgWarning, dialogLayBtn,
          dialogMainLay, dialogRootLay, dialogTvMsg);
    }
    // This is reached only through a break. For example, if dialog_tv_msg is absent,
    // getResourceName gives "bralenor.homein:id/dialog_tv_msg", and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
