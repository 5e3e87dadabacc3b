/*
 * Binds the item_doorlock_payment_detail layout, rooted at a ConstraintLayout, and exposes four
 * TextView children as final fields. inflate builds the tree and optionally attaches it, then
 * delegates to bind, which finds each child by ID in a set order. The object is created only when
 * every lookup succeeds; a gap ends in a NullPointerException naming the missing ID.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * This class implements {@link androidx.viewbinding.ViewBinding} for the
 * {@code R.layout.item_doorlock_payment_detail} resource.
 */
public final class ItemDoorlockPaymentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout, so any other
   * root type fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentMonthItemDate;

  @NonNull
  public final TextView paymentMonthItemName;

  @NonNull
  public final TextView paymentMonthItemUseFee;

  @NonNull
  public final TextView textView15;

  /**
   * Reached only from bind once all four children are known to be non-null.
   */
  private ItemDoorlockPaymentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentMonthItemDate, @NonNull TextView paymentMonthItemName,
      @NonNull TextView paymentMonthItemUseFee, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.paymentMonthItemDate = paymentMonthItemDate;
    this.paymentMonthItemName = paymentMonthItemName;
    this.paymentMonthItemUseFee = paymentMonthItemUseFee;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorlockPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's layout params are then not
    // tailored to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorlockPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while parent still shapes its layout
    // params; when attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_doorlock_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorlockPaymentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Each failed lookup breaks out of this block to the error code below. The id variable is
    // reassigned before every lookup, so at the break it names the view that was not found.
    missingId: {
      id = R.id.payment_month_item_date;
      TextView paymentMonthItemDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentMonthItemDate == null) {
        break missingId;
      }

      id = R.id.payment_month_item_name;
      TextView paymentMonthItemName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMonthItemName == null) {
        break missingId;
      }

      id = R.id.payment_month_item_use_fee;
      TextView paymentMonthItemUseFee = ViewBindings.findChildViewById(rootView, id);
      if (paymentMonthItemUseFee == null) {
        break missingId;
      }

      // The final lookup; passing it guarantees all four fields are non-null.
      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a non-ConstraintLayout root that lacks a
      // child is reported as a missing ID rather than as a cast failure.
      return new ItemDoorlockPaymentDetailBinding((ConstraintLayout) rootView, paymentMonthItemDate,
          paymentMonthItemName, paymentMonthItemUseFee, textView15);
    }
    // Converts the failing ID to its resource name so the exception message is readable instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
