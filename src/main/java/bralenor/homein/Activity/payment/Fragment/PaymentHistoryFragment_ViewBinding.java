/*
 * Uses ButterKnife to connect PaymentHistoryFragment to its layout, starting from a root view
 * passed in by the caller. The constructor looks up each required view by resource id and assigns
 * it to the fragment's fields. It also attaches debounced click listeners and keeps each clickable
 * view in a private field, so that unbind can later detach those listeners and clear the
 * fragment's view references. unbind works once per binding; a second call throws.
 */
package bralenor.homein.Activity.payment.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private PaymentHistoryFragment target;

  private View view7f08043e;

  private View view7f08043d;

  private View view7f080277;

  public PaymentHistoryFragment_ViewBinding(final PaymentHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not the
    // given class, and the quoted text names the field in that error.
    target.mLayPaymentCancelSuccess = Utils.findRequiredViewAsType(source, R.id.lay_payment_cancel_success, "field 'mLayPaymentCancelSuccess'", LinearLayout.class);
    target.mLayPaymentCancelFail = Utils.findRequiredViewAsType(source, R.id.lay_payment_cancel_fail, "field 'mLayPaymentCancelFail'", LinearLayout.class);
    target.mTvSuccessMsg = Utils.findRequiredViewAsType(source, R.id.tv_success_message, "field 'mTvSuccessMsg'", TextView.class);
    target.mTvFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_fail_msg, "field 'mTvFailMsg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both close buttons call the same onClickClose and pass the clicked view, so the fragment
    // must tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.tv_cancel_success, "method 'onClickClose'");
    view7f08043e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_fail, "method 'onClickClose'");
    view7f08043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose(clicked);
      }
    });
    // onClickPaymentCancel takes no argument, so the clicked view is dropped here.
    view = Utils.findRequiredView(source, R.id.lay_payment_cancel, "method 'onClickPaymentCancel'");
    view7f080277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPaymentCancel();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentHistoryFragment target = this.target;
    // A binding cannot be unbound twice, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayPaymentCancelSuccess = null;
    target.mLayPaymentCancelFail = null;
    target.mTvSuccessMsg = null;
    target.mTvFailMsg = null;
    target.recyclerView = null;

    // Each anonymous listener captures target, so clearing it stops these views from holding a
    // reference to the fragment.
    view7f08043e.setOnClickListener(null);
    view7f08043e = null;
    view7f08043d.setOnClickListener(null);
    view7f08043d = null;
    view7f080277.setOnClickListener(null);
    view7f080277 = null;
  }
}
