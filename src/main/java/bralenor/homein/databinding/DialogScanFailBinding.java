/*
 * Exposes the views of the dialog_scan_fail layout as typed final fields: a close image, four
 * further images, title and comment text, four table text cells and three plain views. inflate
 * builds the tree from that layout and hands it to bind. bind checks that each listed ID exists
 * below the root, and otherwise throws an exception naming the first one that is missing. The
 * ConstraintLayout root also serves as dialogCustomLay, so that field and getRoot return the same
 * view.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogScanFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the root view itself, not to a nested layout; bind sets it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout dialogCustomLay;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final ImageView ivAirplaneOff;

  @NonNull
  public final ImageView ivAirplaneOn;

  @NonNull
  public final ImageView ivBtOff;

  @NonNull
  public final ImageView ivBtOn;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final TextView tvTable1;

  @NonNull
  public final TextView tvTable2;

  @NonNull
  public final TextView tvTable3;

  @NonNull
  public final TextView tvTable4;

  /**
   * vTable1 to vTable3 are typed only as View, so any widget class with these IDs is accepted, and
   * widget-specific calls need a cast.
   */
  @NonNull
  public final View vTable1;

  @NonNull
  public final View vTable2;

  @NonNull
  public final View vTable3;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, with rootView
   * and dialogCustomLay being one object.
   */
  private DialogScanFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogCustomLay, @NonNull ImageView dialogImgClose,
      @NonNull ImageView ivAirplaneOff, @NonNull ImageView ivAirplaneOn,
      @NonNull ImageView ivBtOff, @NonNull ImageView ivBtOn, @NonNull TextView tvComment,
      @NonNull TextView tvPopupTitle, @NonNull TextView tvTable1, @NonNull TextView tvTable2,
      @NonNull TextView tvTable3, @NonNull TextView tvTable4, @NonNull View vTable1,
      @NonNull View vTable2, @NonNull View vTable3) {
    this.rootView = rootView;
    this.dialogCustomLay = dialogCustomLay;
    this.dialogImgClose = dialogImgClose;
    this.ivAirplaneOff = ivAirplaneOff;
    this.ivAirplaneOn = ivAirplaneOn;
    this.ivBtOff = ivBtOff;
    this.ivBtOn = ivBtOn;
    this.tvComment = tvComment;
    this.tvPopupTitle = tvPopupTitle;
    this.tvTable1 = tvTable1;
    this.tvTable2 = tvTable2;
    this.tvTable3 = tvTable3;
    this.tvTable4 = tvTable4;
    this.vTable1 = vTable1;
    this.vTable2 = vTable2;
    this.vTable3 = vTable3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout parameters; attaching happens
    // through addView, and only when requested.
    View root = inflater.inflate(R.layout.dialog_scan_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup because findChildViewById never checks rootView itself;
      // a root of another type throws ClassCastException here, before id is used.
      ConstraintLayout dialogCustomLay = (ConstraintLayout) rootView;

      // From here, each ID is written to id before its lookup, so a miss breaks out with id naming
      // the absent view, and later IDs are not checked.
      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      // A view that has the right ID but is not an ImageView fails this assignment with
      // ClassCastException, not with the missing-ID error.
      id = R.id.iv_airplane_off;
      ImageView ivAirplaneOff = ViewBindings.findChildViewById(rootView, id);
      if (ivAirplaneOff == null) {
        break missingId;
      }

      id = R.id.iv_airplane_on;
      ImageView ivAirplaneOn = ViewBindings.findChildViewById(rootView, id);
      if (ivAirplaneOn == null) {
        break missingId;
      }

      id = R.id.iv_bt_off;
      ImageView ivBtOff = ViewBindings.findChildViewById(rootView, id);
      if (ivBtOff == null) {
        break missingId;
      }

      id = R.id.iv_bt_on;
      ImageView ivBtOn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtOn == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      id = R.id.tv_table_1;
      TextView tvTable1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable1 == null) {
        break missingId;
      }

      id = R.id.tv_table_2;
      TextView tvTable2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable2 == null) {
        break missingId;
      }

      id = R.id.tv_table_3;
      TextView tvTable3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable3 == null) {
        break missingId;
      }

      id = R.id.tv_table_4;
      TextView tvTable4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable4 == null) {
        break missingId;
      }

      id = R.id.v_table_1;
      View vTable1 = ViewBindings.findChildViewById(rootView, id);
      if (vTable1 == null) {
        break missingId;
      }

      id = R.id.v_table_2;
      View vTable2 = ViewBindings.findChildViewById(rootView, id);
      if (vTable2 == null) {
        break missingId;
      }

      id = R.id.v_table_3;
      View vTable3 = ViewBindings.findChildViewById(rootView, id);
      if (vTable3 == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in
      // dialogCustomLay.
      return new DialogScanFailBinding((ConstraintLayout) rootView, dialogCustomLay, dialogImgClose,
          ivAirplaneOff, ivAirplaneOn, ivBtOff, ivBtOn, tvComment, tvPopupTitle, tvTable1, tvTable2,
          tvTable3, tvTable4, vTable1, vTable2, vTable3);
    }
    // For example, if tv_table_1 and tv_table_2 were found but tv_table_3 is missing, id is
    // R.id.tv_table_3 and the message reads "Missing required view with ID:
    // bralenor.homein:id/tv_table_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
