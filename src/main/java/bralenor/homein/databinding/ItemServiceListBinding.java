/*
 * Wraps the item_service_list layout: a LinearLayout root with two ImageViews, a LinearLayout, a
 * RelativeLayout and three TextViews for a service's name, fee and comment. The inflate overloads
 * build the view tree and hand its root to bind, which can also be called on an existing view.
 * bind looks up the seven children one by one and stops at the first missing ID, throwing a
 * NullPointerException that names it, so a returned binding never holds a null view.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgServiceSelect;

  @NonNull
  public final ImageView imgServiceUse;

  @NonNull
  public final LinearLayout layAmount;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final TextView tvServiceComment;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceName;

  private ItemServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgServiceSelect, @NonNull ImageView imgServiceUse,
      @NonNull LinearLayout layAmount, @NonNull RelativeLayout layMain,
      @NonNull TextView tvServiceComment, @NonNull TextView tvServiceFee,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.imgServiceSelect = imgServiceSelect;
    this.imgServiceUse = imgServiceUse;
    this.layAmount = layAmount;
    this.layMain = layMain;
    this.tvServiceComment = tvServiceComment;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand afterwards, so the value passed to bind is always the inflated
    // root rather than parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so the code after the block can report
    // exactly which view was absent. The seven checks run in field order and stop at the first
    // failure.
    missingId: {
      id = R.id.img_service_select;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A
      // different widget class under this ID throws ClassCastException here rather than returning
      // null.
      ImageView imgServiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceSelect == null) {
        break missingId;
      }

      id = R.id.img_service_use;
      ImageView imgServiceUse = ViewBindings.findChildViewById(rootView, id);
      if (imgServiceUse == null) {
        break missingId;
      }

      id = R.id.lay_amount;
      LinearLayout layAmount = ViewBindings.findChildViewById(rootView, id);
      if (layAmount == null) {
        break missingId;
      }

      id = R.id.lay_main;
      // Here layMain is a RelativeLayout, while the same ID in the scheduler item is a
      // LinearLayout. The declared type must match this layout's XML or the assignment fails with
      // ClassCastException.
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tv_service_comment;
      TextView tvServiceComment = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceComment == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed, independently of the
      // child lookups above.
      return new ItemServiceListBinding((LinearLayout) rootView, imgServiceSelect, imgServiceUse,
          layAmount, layMain, tvServiceComment, tvServiceFee, tvServiceName);
    }
    // Only a break from the labelled block reaches this point; the exception message carries the
    // resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
