/*
 * Wires ServicePaymentGuideActivity to its layout through ButterKnife. The constructor looks up
 * the content text view and four clickable views in the given root, and routes each click to the
 * matching activity handler. The four view fields are kept so that unbind can detach those
 * listeners later. Binding must run after the layout is set, because every lookup is required.
 */
package bralenor.homein.Payment;

import android.view.View;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServicePaymentGuideActivity_ViewBinding implements Unbinder {
  private ServicePaymentGuideActivity target;

  private View view1097;

  private View view1027;

  private View view1102;

  private View view1101;

  public ServicePaymentGuideActivity_ViewBinding(ServicePaymentGuideActivity target) {
    // When only the activity is given, the window's decor view is the root, so ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ServicePaymentGuideActivity_ViewBinding(final ServicePaymentGuideActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or has the wrong
    // type, so binding fails at once instead of leaving a null field.
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.textViewContent, "field 'mTextViewContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClickClose'");
    view1097 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutServicePayment, "method 'onClickServicePayment'");
    view1027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServicePayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutCloseWeek, "method 'onClickCloseWeek'");
    view1102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseWeek();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutClose, "method 'onClickCloseText'");
    view1101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseText();
      }
    });
  }

  @Override
  public void unbind() {
    ServicePaymentGuideActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listeners removes the references from the views back to the
    // activity.
    target.mTextViewContent = null;

    view1097.setOnClickListener(null);
    view1097 = null;
    view1027.setOnClickListener(null);
    view1027 = null;
    view1102.setOnClickListener(null);
    view1102 = null;
    view1101.setOnClickListener(null);
    view1101 = null;
  }
}
