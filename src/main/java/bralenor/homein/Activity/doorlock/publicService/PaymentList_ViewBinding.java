/*
 * Attaches PaymentList's single list view, found by its layout id, to the activity field and
 * clears it on unbind; a second unbind throws.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.view.View;
import android.widget.ListView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentList_ViewBinding implements Unbinder {
  private PaymentList target;

  public PaymentList_ViewBinding(PaymentList target) {
    // Searches the whole window decor view, so call this only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentList_ViewBinding(PaymentList target, View source) {
    this.target = target;

    target.paymentListView = Utils.findRequiredViewAsType(source, R.id.payment_list_view_all, "field 'paymentListView'", ListView.class);
  }

  @Override
  public void unbind() {
    PaymentList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentListView = null;
  }
}
