/*
 * Binds a ServicePaymentActivity's tab bar, ViewPager2, popup container and popup text to its
 * fields, and routes taps on the confirm text to onClickConfirm. The four fields are filled before
 * the listener is attached. Unbind nulls them, then detaches the listener, and may run only once.
 */
package bralenor.homein.Activity.payment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ServicePaymentActivity_ViewBinding implements Unbinder {
  private ServicePaymentActivity target;

  private View view7f0a0526;

  public ServicePaymentActivity_ViewBinding(ServicePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required: a missing id throws here, before the activity can use a null field.
   */
  public ServicePaymentActivity_ViewBinding(final ServicePaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.layPopup = Utils.findRequiredViewAsType(source, R.id.lay_popup, "field 'layPopup'", RelativeLayout.class);
    target.tvPopupContent = Utils.findRequiredViewAsType(source, R.id.tv_popup_content, "field 'tvPopupContent'", TextView.class);
    // The confirm view is kept only for unbind; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    view7f0a0526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ServicePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws.
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
    target.layPopup = null;
    target.tvPopupContent = null;

    view7f0a0526.setOnClickListener(null);
    view7f0a0526 = null;
  }
}
