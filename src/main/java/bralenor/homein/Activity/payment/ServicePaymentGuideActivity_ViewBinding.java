/*
 * Binds the content text of a ServicePaymentGuideActivity and routes taps on four views to four
 * handlers: a close image, a service payment layout, a close-for-a-week layout and a plain close
 * layout. Only the text view is stored on the activity. The four clickable views are kept here so
 * unbind can remove their listeners. Construct after setContentView and call unbind once.
 */
package bralenor.homein.Activity.payment;

import android.view.View;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServicePaymentGuideActivity_ViewBinding implements Unbinder {
  private ServicePaymentGuideActivity target;

  /**
   * The same R.id.imageViewClose id is also looked up by SelectServicePaymentActivity's binding,
   * so renaming it in resources affects both screens.
   */
  private View view7f0a0388;

  private View view7f0a0399;

  private View view7f0a039c;

  private View view7f0a0398;

  public ServicePaymentGuideActivity_ViewBinding(ServicePaymentGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicePaymentGuideActivity_ViewBinding(final ServicePaymentGuideActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'mTextViewContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClickClose'");
    view7f0a0388 = view;
    // Debounced, so two fast taps on the close image call onClickClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutServicePayment, "method 'onClickServicePayment'");
    view7f0a0399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickServicePayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutCloseWeek, "method 'onClickCloseWeek'");
    view7f0a039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutClose, "method 'onClickCloseText'");
    view7f0a0398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseText();
      }
    });
  }

  @Override
  public void unbind() {
    ServicePaymentGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mTextViewContent = null;

    view7f0a0388.setOnClickListener(null);
    view7f0a0388 = null;
    view7f0a0399.setOnClickListener(null);
    view7f0a0399 = null;
    view7f0a039c.setOnClickListener(null);
    view7f0a039c = null;
    view7f0a0398.setOnClickListener(null);
    view7f0a0398 = null;
  }
}
