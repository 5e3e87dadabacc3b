/*
 * Looks up the views of the dialog_car_floor_paired_list layout once and keeps them in final
 * public fields, so callers reach each widget without calling findViewById again. Both inflate
 * overloads build the view tree and pass its root to bind. bind checks every required child id in
 * a fixed order and stops at the first one that is absent. bind can also be called directly on a
 * tree that was inflated elsewhere. The layout root must be a ConstraintLayout, because bind casts
 * it and exposes it both through getRoot and as dialogCustomLay.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class DialogCarFloorPairedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Holds the root view itself, not a child. bind casts rootView instead of searching for it, so
   * this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout dialogCustomLay;

  @NonNull
  public final ImageView dialogImgClose;

  @NonNull
  public final ListView lvPairedList;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvSavedMyCarBtName;

  @NonNull
  public final View view4;

  private DialogCarFloorPairedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout dialogCustomLay,
      @NonNull ImageView dialogImgClose, @NonNull ListView lvPairedList,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView tvEmptyView,
      @NonNull TextView tvSavedMyCarBtName, @NonNull View view4) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.dialogCustomLay = dialogCustomLay;
    this.dialogImgClose = dialogImgClose;
    this.lvPairedList = lvPairedList;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.tvEmptyView = tvEmptyView;
    this.tvSavedMyCarBtName = tvSavedMyCarBtName;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the returned root stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static DialogCarFloorPairedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarFloorPairedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root rather than the parent,
    // which is the view bind needs. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.dialog_car_floor_paired_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarFloorPairedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and id is set before each one. For example, if both
    // textView27 and view4 are absent, the error names textView27, because it is checked first.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
      // further child lookup.
      ConstraintLayout dialogCustomLay = (ConstraintLayout) rootView;

      id = R.id.dialog_img_close;
      ImageView dialogImgClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogImgClose == null) {
        break missingId;
      }

      id = R.id.lv_paired_list;
      ListView lvPairedList = ViewBindings.findChildViewById(rootView, id);
      if (lvPairedList == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_saved_my_car_bt_name;
      TextView tvSavedMyCarBtName = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedMyCarBtName == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all nine child lookups return non-null.
      return new DialogCarFloorPairedListBinding((ConstraintLayout) rootView, constraintLayout3,
          dialogCustomLay, dialogImgClose, lvPairedList, textView11, textView12, textView27,
          textView28, tvEmptyView, tvSavedMyCarBtName, view4);
    }
    // getResourceName gives the name in the form package:id/entry, so a missing list would be
    // reported ending in id/lv_paired_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
