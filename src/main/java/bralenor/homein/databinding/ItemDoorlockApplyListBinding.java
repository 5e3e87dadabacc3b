/*
 * Gives typed, final references to the fee and name labels, the apply button, an inner
 * ConstraintLayout and one more label of the item_doorlock_apply_list layout. Both inflate
 * overloads feed bind, which looks up the children by ID, reuses the root itself as the item
 * layout, and either builds the holder or throws naming the first absent child.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemDoorlockApplyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyItemFee;

  @NonNull
  public final TextView applyItemName;

  @NonNull
  public final Button btnApplyItem;

  /**
   * A nested layout found by lookup, distinct from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layApplyItem;

  @NonNull
  public final TextView textView13;

  private ItemDoorlockApplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyItemFee, @NonNull TextView applyItemName, @NonNull Button btnApplyItem,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout layApplyItem,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.applyItemFee = applyItemFee;
    this.applyItemName = applyItemName;
    this.btnApplyItem = btnApplyItem;
    this.constraintLayout = constraintLayout;
    this.layApplyItem = layApplyItem;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorlockApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorlockApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_doorlock_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorlockApplyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID before checking, so a break leaves id on the absent view; with
    // fee and button both absent, apply_item_fee is reported because it is searched first.
    missingId: {
      id = R.id.apply_item_fee;
      TextView applyItemFee = ViewBindings.findChildViewById(rootView, id);
      if (applyItemFee == null) {
        break missingId;
      }

      id = R.id.apply_item_name;
      TextView applyItemName = ViewBindings.findChildViewById(rootView, id);
      if (applyItemName == null) {
        break missingId;
      }

      id = R.id.btn_apply_item;
      // A child with this ID that is not a Button fails with ClassCastException here, not with the
      // missing-view exception.
      Button btnApplyItem = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyItem == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The item layout is the root taken by cast, so it never sets id; the lookup after it still
      // reports its own ID on failure.
      ConstraintLayout layApplyItem = (ConstraintLayout) rootView;

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // rootView and layApplyItem are passed as the same view, so callers can attach listeners to
      // the whole item through either.
      return new ItemDoorlockApplyListBinding((ConstraintLayout) rootView, applyItemFee,
          applyItemName, btnApplyItem, constraintLayout, layApplyItem, textView13);
    }
    // Builds the message from the resource name of whichever lookup failed last, which is always
    // the first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
