/*
 * Binds the dialog_camera_recognition layout to typed fields: a ConstraintLayout root with a
 * confirm button, a close image, and main and sub text views. Either inflate overload creates the
 * view tree and passes its root to bind. bind finds the four children by id in field order and
 * builds the binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first absent id. The root is exposed both by getRoot and as dialogCustomLay.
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

public final class DialogCameraRecognitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogBtnConfirm;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout dialogCustomLay;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final TextView tvMainContent;

  @NonNull
  public final TextView tvSubContent;

  private DialogCameraRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogBtnConfirm, @NonNull ConstraintLayout dialogCustomLay,
      @NonNull ImageView dialogImgClose, @NonNull TextView tvMainContent,
      @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogCustomLay = dialogCustomLay;
    this.dialogImgClose = dialogImgClose;
    this.tvMainContent = tvMainContent;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout params. When attachToParent is true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_camera_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraRecognitionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Example: if dialog_img_close is missing, the block exits with id set to dialog_img_close,
    // and neither text view is searched.
    missingId: {
      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      // A cast instead of a lookup, so id keeps its previous value and this step is never the one
      // reported.
      ConstraintLayout dialogCustomLay = (ConstraintLayout) rootView;

      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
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

      // Every argument has passed a null check or is the root, so the binding holds no null views.
      return new DialogCameraRecognitionBinding((ConstraintLayout) rootView, dialogBtnConfirm,
          dialogCustomLay, dialogImgClose, tvMainContent, tvSubContent);
    }
    // The exception message names the full resource of the id that was being searched when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
