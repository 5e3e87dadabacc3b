/*
 * Hooks MonthCarWashActivity's back area and monthly payment button to its onClickBack and
 * onClickMonthPayment methods through debounced click listeners. Both views are kept so unbind can
 * detach them. No view is stored in the activity, so unbind only checks the bound state and clears
 * the listeners; calling it twice throws.
 */
package bralenor.homein.CarWash;

import android.view.View;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MonthCarWashActivity_ViewBinding implements Unbinder {
  private MonthCarWashActivity target;

  private View backView;
  private View monthPaymentView;

  public MonthCarWashActivity_ViewBinding(MonthCarWashActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MonthCarWashActivity_ViewBinding(final MonthCarWashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearLayoutBack, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMonthPayment, "method 'onClickMonthPayment'");
    monthPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMonthPayment();
      }
    });
  }

  @Override
  public void unbind() {
    // target is the bound flag, and it is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    monthPaymentView.setOnClickListener(null);
    monthPaymentView = null;
  }
}
