/*
 * Binds the item_doorlock_payment_list layout, whose root is a LinearLayout, and exposes three
 * TextView children plus a nested LinearLayout as final fields. inflate creates the tree and hands
 * it to bind. bind looks up each child by ID in order and constructs the object only when every
 * one is present. Otherwise it throws a NullPointerException carrying the name of the first ID not
 * found.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * This class implements {@link androidx.viewbinding.ViewBinding} for the
 * {@code R.layout.item_doorlock_payment_list} resource.
 */
public final class ItemDoorlockPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentAllItemMonth;

  @NonNull
  public final TextView paymentAllItemUseFee;

  @NonNull
  public final TextView paymentAllItemYear;

  /**
   * Unlike the root, this LinearLayout is found by its own ID, so it is a separate view under the
   * root.
   */
  @NonNull
  public final LinearLayout paymentMonthDetailsBtn;

  /**
   * Private, so the only path to an instance is bind, which null-checks each argument first.
   */
  private ItemDoorlockPaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentAllItemMonth, @NonNull TextView paymentAllItemUseFee,
      @NonNull TextView paymentAllItemYear, @NonNull LinearLayout paymentMonthDetailsBtn) {
    this.rootView = rootView;
    this.paymentAllItemMonth = paymentAllItemMonth;
    this.paymentAllItemUseFee = paymentAllItemUseFee;
    this.paymentAllItemYear = paymentAllItemYear;
    this.paymentMonthDetailsBtn = paymentMonthDetailsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorlockPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it after
   * inflating.
   */
  @NonNull
  public static ItemDoorlockPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params matching the parent's type but
    // leaves the view detached until the explicit addView.
    View root = inflater.inflate(R.layout.item_doorlock_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorlockPaymentListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // A missing view breaks out here, skipping the constructor; id is set before every lookup, so
    // it names whichever view was absent.
    missingId: {
      id = R.id.payment_all_item_month;
      TextView paymentAllItemMonth = ViewBindings.findChildViewById(rootView, id);
      if (paymentAllItemMonth == null) {
        break missingId;
      }

      id = R.id.payment_all_item_use_fee;
      TextView paymentAllItemUseFee = ViewBindings.findChildViewById(rootView, id);
      if (paymentAllItemUseFee == null) {
        break missingId;
      }

      id = R.id.payment_all_item_year;
      TextView paymentAllItemYear = ViewBindings.findChildViewById(rootView, id);
      if (paymentAllItemYear == null) {
        break missingId;
      }

      id = R.id.payment_month_details_btn;
      // findChildViewById is generic, so the result is assigned straight to LinearLayout; a view
      // of another class under this ID would fail when it is assigned.
      LinearLayout paymentMonthDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentMonthDetailsBtn == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed.
      return new ItemDoorlockPaymentListBinding((LinearLayout) rootView, paymentAllItemMonth,
          paymentAllItemUseFee, paymentAllItemYear, paymentMonthDetailsBtn);
    }
    // Only the first missing ID in lookup order is reported, because control leaves the block at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
