/*
 * Assigns the yearly payment screen's list view to the activity field and clears it on unbind; the
 * lookup throws if the id is missing or is not a ListView.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.view.View;
import android.widget.ListView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentList_ViewBinding implements Unbinder {
  private PaymentList target;

  public PaymentList_ViewBinding(PaymentList target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentList_ViewBinding(PaymentList target, View source) {
    this.target = target;

    target.paymentListView = Utils.findRequiredViewAsType(source, R.id.payment_list_view_all, "field 'paymentListView'", ListView.class);
  }

  @Override
  public void unbind() {
    PaymentList target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentListView = null;
  }
}
