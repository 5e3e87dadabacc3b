/*
 * Fills PaymentListDetails' list view and two text views from its layout by resource id, and
 * unbind sets those fields back to null. The constructor must run after the layout is inflated,
 * and each binding can be unbound only once.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentListDetails_ViewBinding implements Unbinder {
  private PaymentListDetails target;

  public PaymentListDetails_ViewBinding(PaymentListDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentListDetails_ViewBinding(PaymentListDetails target, View source) {
    this.target = target;

    target.paymentListView = Utils.findRequiredViewAsType(source, R.id.payment_list_view_month, "field 'paymentListView'", ListView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.payment_month, "field 'month'", TextView.class);
    target.totalFee = Utils.findRequiredViewAsType(source, R.id.payment_list_month_total_fee, "field 'totalFee'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentListDetails target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentListView = null;
    target.month = null;
    target.totalFee = null;
  }
}
