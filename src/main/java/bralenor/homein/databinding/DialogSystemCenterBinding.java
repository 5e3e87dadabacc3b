/*
 * Gives typed access to the views of dialog_system_center: a close image, two more images, two
 * nested ConstraintLayouts and a text view. inflate builds the tree from the layout, and bind
 * checks each ID below the root. If an ID is missing, bind throws with that resource name. The
 * root ConstraintLayout is also stored as dialogCustomLay, so that field and getRoot return one
 * object.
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

public final class DialogSystemCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same view as rootView, not a child of it.
   */
  @NonNull
  public final ConstraintLayout dialogCustomLay;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final ImageView ivCenterAs;

  @NonNull
  public final ImageView ivCenterSystem;

  /**
   * These nested layouts are found by ID below the root, so they are distinct from
   * dialogCustomLay.
   */
  @NonNull
  public final ConstraintLayout layCenterAsReceipt;

  @NonNull
  public final ConstraintLayout layCenterSystemCheck;

  @NonNull
  public final TextView tvCenter;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private DialogSystemCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogCustomLay, @NonNull ImageView dialogImgClose,
      @NonNull ImageView ivCenterAs, @NonNull ImageView ivCenterSystem,
      @NonNull ConstraintLayout layCenterAsReceipt,
      @NonNull ConstraintLayout layCenterSystemCheck, @NonNull TextView tvCenter) {
    this.rootView = rootView;
    this.dialogCustomLay = dialogCustomLay;
    this.dialogImgClose = dialogImgClose;
    this.ivCenterAs = ivCenterAs;
    this.ivCenterSystem = ivCenterSystem;
    this.layCenterAsReceipt = layCenterAsReceipt;
    this.layCenterSystemCheck = layCenterSystemCheck;
    this.tvCenter = tvCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the root is added to it separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_system_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast instead of searched for, since findChildViewById looks only at
      // descendants; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout dialogCustomLay = (ConstraintLayout) rootView;

      // Each ID goes into id before its lookup, so the break at the first miss leaves id pointing
      // at that view.
      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.iv_center_as;
      ImageView ivCenterAs = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterAs == null) {
        break missingId;
      }

      id = R.id.iv_center_system;
      ImageView ivCenterSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterSystem == null) {
        break missingId;
      }

      id = R.id.lay_center_as_receipt;
      // If a view with this ID is not a ConstraintLayout, this assignment throws
      // ClassCastException instead of taking the missing-ID path.
      ConstraintLayout layCenterAsReceipt = ViewBindings.findChildViewById(rootView, id);
      if (layCenterAsReceipt == null) {
        break missingId;
      }

      id = R.id.lay_center_system_check;
      ConstraintLayout layCenterSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (layCenterSystemCheck == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      return new DialogSystemCenterBinding((ConstraintLayout) rootView, dialogCustomLay,
          dialogImgClose, ivCenterAs, ivCenterSystem, layCenterAsReceipt, layCenterSystemCheck,
          tvCenter);
    }
    // For example, a missing lay_center_system_check stops the lookups before tv_center, and the
    // message ends with "bralenor.homein:id/lay_center_system_check".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
