/*
 * Connects the close button and the two choice layouts of SelectServicePaymentActivity to its
 * click handlers, and removes those listeners on unbind. None of these views is stored on the
 * activity; the three private view fields here exist only so unbind can reach them again. Clicks
 * are debounced, and a missing id fails at bind time with the handler's name in the error message.
 */
package bralenor.homein.Payment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectServicePaymentActivity_ViewBinding implements Unbinder {
  private SelectServicePaymentActivity target;

  private View view7f090127;

  private View view7f0901b7;

  private View view7f09019f;

  @UiThread
  public SelectServicePaymentActivity_ViewBinding(SelectServicePaymentActivity target) {
    // Looks the ids up in the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServicePaymentActivity_ViewBinding(final SelectServicePaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // Only a click handler is bound here, with no activity field, so the description names just
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClickClose'");
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutYesAD, "method 'onClickYesAD'");
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYesAD();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutNoAD, "method 'onClickNoAD'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoAD();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared directly because there are no activity fields to null. Once cleared, a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
  }
}
