/*
 * Gives typed access to the service-select layout's payment button, list and total-amount text.
 * Both inflate overloads create the view tree and hand its root to bind. bind looks up the three
 * ids in a fixed order and throws on the first one absent. Because the constructor is private and
 * runs only after every lookup succeeds, a binding instance always holds all its views.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_payment_service_select. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class ActivityPaymentServiceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTotalAmount;

  private ActivityPaymentServiceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPayment, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.recyclerView = recyclerView;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentServiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentServiceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent. Parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_payment_service_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentServiceSelectBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    // The first lookup to return null breaks here, and only the ids before it have been checked.
    // For example, a layout lacking both btn_payment and tv_total_amount reports btn_payment.
    missingId: {
      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityPaymentServiceSelectBinding((LinearLayout) rootView, btnPayment,
          recyclerView, tvTotalAmount);
    }
    // getResourceName turns the stored integer id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
