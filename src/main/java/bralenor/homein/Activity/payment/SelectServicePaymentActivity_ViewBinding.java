/*
 * Hooks three views of a SelectServicePaymentActivity screen to its handlers through debounced
 * click listeners: a close image and two layouts for the yes and no choices. No activity fields
 * are set; the views are kept here only so unbind can detach their listeners. Construct once after
 * setContentView and call unbind at most once.
 */
package bralenor.homein.Activity.payment;

import android.view.View;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectServicePaymentActivity_ViewBinding implements Unbinder {
  private SelectServicePaymentActivity target;

  private View view7f0a0388;

  private View view7f0a0395;

  private View view7f0a0397;

  public SelectServicePaymentActivity_ViewBinding(SelectServicePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from source, so all three views must exist in the
   * layout.
   */
  public SelectServicePaymentActivity_ViewBinding(final SelectServicePaymentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClickClose'");
    view7f0a0388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutYesAD, "method 'onClickYesAD'");
    view7f0a0395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYesAD();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutNoAD, "method 'onClickNoAD'");
    view7f0a0397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoAD();
      }
    });
  }

  @Override
  public void unbind() {
    SelectServicePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail on the check above.
    this.target = null;

    view7f0a0388.setOnClickListener(null);
    view7f0a0388 = null;
    view7f0a0395.setOnClickListener(null);
    view7f0a0395 = null;
    view7f0a0397.setOnClickListener(null);
    view7f0a0397 = null;
  }
}
