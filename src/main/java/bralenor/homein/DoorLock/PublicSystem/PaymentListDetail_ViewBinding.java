/*
 * Looks up the monthly payment screen's list view, month label and total-fee label by id and
 * stores them in the activity's fields; unbind nulls those fields again. The one-argument
 * constructor searches the window's decor view, so the layout must already be set.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentListDetail_ViewBinding implements Unbinder {
  private PaymentListDetail target;

  public PaymentListDetail_ViewBinding(PaymentListDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentListDetail_ViewBinding(PaymentListDetail target, View source) {
    this.target = target;

    target.paymentListView = Utils.findRequiredViewAsType(source, R.id.payment_list_view_month, "field 'paymentListView'", ListView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.payment_month, "field 'month'", TextView.class);
    target.totalFee = Utils.findRequiredViewAsType(source, R.id.payment_list_month_total_fee, "field 'totalFee'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentListDetail target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentListView = null;
    target.month = null;
    target.totalFee = null;
  }
}
