/*
 * Binds the payment detail screen's text views and cancel-date row into the activity, and routes
 * taps on the cancel container to its cancel handler. The constructor must run once the layout
 * exists under the given root. unbind may run once; it nulls every bound field and removes the
 * single click listener.
 */
package bralenor.homein.Activity.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
    private PaymentDetailActivity target;

    /**
     * Holds the cancel container apart from the activity's field, so unbind can still detach its
     * listener after that field has been nulled.
     */
    private View layPaymentCancelView;

    public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target) {
        // Uses the window's decor view as root, so the detail layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentDetailActivity_ViewBinding(final PaymentDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing under source or the view
        // is not of the requested class. The quoted field name goes into that message.
        target.tvPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_title, "field 'tvPaymentTitle'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotal'", TextView.class);
        target.tvRegDate = Utils.findRequiredViewAsType(source, R.id.tv_history_reg_date, "field 'tvRegDate'", TextView.class);
        target.tvPayModule = Utils.findRequiredViewAsType(source, R.id.tv_payment_module, "field 'tvPayModule'", TextView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPaymentState = Utils.findRequiredViewAsType(source, R.id.tv_payment_state, "field 'tvPaymentState'", TextView.class);
        target.layCancelDate = Utils.findRequiredViewAsType(source, R.id.lay_cancel_date, "field 'layCancelDate'", RelativeLayout.class);
        target.tvCancelDate = Utils.findRequiredViewAsType(source, R.id.tv_cancel_date, "field 'tvCancelDate'", TextView.class);
        View view;
        // The cancel container is fetched as a plain View first, so the same object can be cast
        // into layPaymentCancel and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.lay_payment_cancel, "field 'layPaymentCancel' and method 'onClickPaymentCancel'");
        target.layPaymentCancel = Utils.castView(view, R.id.lay_payment_cancel, "field 'layPaymentCancel'", LinearLayout.class);
        layPaymentCancelView = view;
        // The debouncing listener drops a tap that arrives before the previous accepted tap's
        // reset runs on the main thread. A quick double tap therefore does not call the cancel
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPaymentCancel();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first turns a repeated unbind into an exception instead of a second
        // clearing pass.
        PaymentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaymentTitle = null;
        target.tvTotal = null;
        target.tvRegDate = null;
        target.tvPayModule = null;
        target.tvItemName = null;
        target.tvUserName = null;
        target.tvPaymentState = null;
        target.layCancelDate = null;
        target.tvCancelDate = null;
        target.layPaymentCancel = null;

        // Removing the listener releases the anonymous listener's reference to the activity before
        // the kept view itself is dropped.
        layPaymentCancelView.setOnClickListener(null);
        layPaymentCancelView = null;
    }
}
