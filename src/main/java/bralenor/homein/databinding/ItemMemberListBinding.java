/*
 * Binds the item_member_list layout, rooted at a ConstraintLayout, and exposes a CheckBox, two
 * ImageViews and four TextViews as final fields. inflate creates the tree, attaches it if asked,
 * then calls bind. bind checks the seven child IDs one after another and builds the object only
 * when every one resolves. The first ID that does not resolve ends the lookup and is reported by
 * name in a NullPointerException, so a returned binding always has all seven views.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * This class implements {@link androidx.viewbinding.ViewBinding} for the
 * {@code R.layout.item_member_list} resource.
 */
public final class ItemMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox, so the view under cb_delete must be a CheckBox or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivFaceIc;

  @NonNull
  public final ImageView ivSwipeIcon;

  @NonNull
  public final TextView tvHouseholder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvState;

  /**
   * Private; bind passes it the root and seven children, each already null-checked.
   */
  private ItemMemberListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull ImageView ivFaceIc, @NonNull ImageView ivSwipeIcon,
      @NonNull TextView tvHouseholder, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivFaceIc = ivFaceIc;
    this.ivSwipeIcon = ivSwipeIcon;
    this.tvHouseholder = tvHouseholder;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params but leaves
    // attaching to the addView call just below.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Any null lookup breaks out of this block to the error path. Because id is set before every
    // lookup, it names the view being sought; for example, if both tv_name and tv_state are
    // absent, only tv_name is reported.
    missingId: {
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the ID.
      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_face_ic;
      ImageView ivFaceIc = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceIc == null) {
        break missingId;
      }

      id = R.id.iv_swipe_icon;
      ImageView ivSwipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeIcon == null) {
        break missingId;
      }

      id = R.id.tv_householder;
      TextView tvHouseholder = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseholder == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // All seven lookups have succeeded by here; the root cast throws ClassCastException for any
      // root that is not a ConstraintLayout.
      return new ItemMemberListBinding((ConstraintLayout) rootView, cbDelete, ivFaceIc, ivSwipeIcon,
          tvHouseholder, tvName, tvPhone, tvState);
    }
    // Converts the failing ID into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
