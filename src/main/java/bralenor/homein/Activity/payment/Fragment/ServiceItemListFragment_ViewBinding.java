/*
 * Uses ButterKnife to connect ServiceItemListFragment to its layout, starting from a root view
 * passed in by the caller. The constructor fills four view fields. It then routes five clickable
 * views into two handlers: three payment-type layouts go to onClickPaymentType, and the history
 * and close texts go to onClickPaymentResult. The clickable views are kept privately so unbind can
 * remove their listeners and null the fragment's fields; unbind must be called at most once.
 */
package bralenor.homein.Activity.payment.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceItemListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which relies on that null to reject a second call.
   */
  private ServiceItemListFragment target;

  private View view7f08027a;

  private View view7f08027e;

  private View view7f08027b;

  private View view7f0804b2;

  private View view7f08044f;

  public ServiceItemListFragment_ViewBinding(final ServiceItemListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing under source or has the wrong type. Fields assigned
    // before a failing lookup stay set, because nothing here undoes them.
    target.mLayPaymentResultFail = Utils.findRequiredViewAsType(source, R.id.lay_payment_result_fail, "field 'mLayPaymentResultFail'", LinearLayout.class);
    target.mLayPaymentResultSuccess = Utils.findRequiredViewAsType(source, R.id.lay_payment_result_success, "field 'mLayPaymentResultSuccess'", LinearLayout.class);
    target.mTvFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_fail_msg, "field 'mTvFailMsg'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // Card, phone and change layouts all call onClickPaymentType with the clicked view, so that
    // handler has to branch on the view to know which payment type was chosen.
    view = Utils.findRequiredView(source, R.id.lay_payment_card, "method 'onClickPaymentType'");
    view7f08027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPaymentType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_payment_phone, "method 'onClickPaymentType'");
    view7f08027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPaymentType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_payment_change, "method 'onClickPaymentType'");
    view7f08027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPaymentType(clicked);
      }
    });
    // The history text and the close text share onClickPaymentResult; again the passed view is the
    // only way to distinguish them.
    view = Utils.findRequiredView(source, R.id.tv_payment_history, "method 'onClickPaymentResult'");
    view7f0804b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPaymentResult(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClickPaymentResult'");
    view7f08044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPaymentResult(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceItemListFragment target = this.target;
    // Throws on a repeated unbind rather than touching views that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayPaymentResultFail = null;
    target.mLayPaymentResultSuccess = null;
    target.mTvFailMsg = null;
    target.mWebView = null;

    // Detaching the listeners drops the closures that capture target, so the views no longer
    // reference the fragment.
    view7f08027a.setOnClickListener(null);
    view7f08027a = null;
    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
    view7f08027b.setOnClickListener(null);
    view7f08027b = null;
    view7f0804b2.setOnClickListener(null);
    view7f0804b2 = null;
    view7f08044f.setOnClickListener(null);
    view7f08044f = null;
  }
}
