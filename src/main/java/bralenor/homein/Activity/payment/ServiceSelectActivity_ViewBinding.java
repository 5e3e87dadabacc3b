/*
 * Binds a ServiceSelectActivity's payment button, RecyclerView and total amount text to its
 * fields, and sends debounced payment button taps to onClickPayment. Only the button gets a
 * listener, so it is the one view this class keeps for unbind. Construct after setContentView;
 * unbind nulls the three fields, detaches the listener and throws if called a second time.
 */
package bralenor.homein.Activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceSelectActivity_ViewBinding implements Unbinder {
  private ServiceSelectActivity target;

  private View view7f0a053a;

  public ServiceSelectActivity_ViewBinding(ServiceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSelectActivity_ViewBinding(final ServiceSelectActivity target, View source) {
    this.target = target;

    View view;
    // The button is found once, cast for the field, stored for unbind and given its listener
    // before the other two lookups; any missing id throws.
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onClickPayment'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    view7f0a053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPayment();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPayment = null;
    target.recyclerView = null;
    target.tvTotalAmount = null;

    view7f0a053a.setOnClickListener(null);
    view7f0a053a = null;
  }
}
