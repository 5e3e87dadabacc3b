/*
 * Binds the payment list detail layout, a LinearLayout root, to typed fields. The list view,
 * toolbar and title are joined by two text views, tvMonth and tvTotalAmount. inflate creates the
 * tree and passes it to bind, which resolves the five ids in order. bind then either builds the
 * holder through the private constructor or throws with the name of the first id it could not
 * find.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityDoorlockPaymentListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView paymentListView;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Stores exactly what bind found; being private, it cannot be given a null view from outside.
   */
  private ActivityDoorlockPaymentListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView paymentListView, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull TextView tvMonth, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.paymentListView = paymentListView;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvMonth = tvMonth;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, matching the cast that bind applies before construction.
    return rootView;
  }

  @NonNull
  public static ActivityDoorlockPaymentListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorlockPaymentListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the layout's top view
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_doorlock_payment_list_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorlockPaymentListDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.payment_list_view;
      ListView paymentListView = ViewBindings.findChildViewById(rootView, id);
      if (paymentListView == null) {
        break missingId;
      }

      id = R.id.toolbar_my_apps;
      Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyApps == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ActivityDoorlockPaymentListDetailBinding((LinearLayout) rootView, paymentListView,
          toolbarMyApps, toolbarTitle, tvMonth, tvTotalAmount);
    }
    // For instance, if tv_month and tv_total_amount are both missing, id still holds
    // R.id.tv_month, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
