/*
 * Binds the gas meter entry screen. The meter input field and the submit button are stored in the
 * activity. A tap on submit calls onClickRegBtn, and a tap on the root layout calls
 * onClickLayRootBtn. Both clickable views are kept here so unbind can remove their listeners after
 * nulling the activity's fields.
 */
package bralenor.homein.Activity.Inspection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GasSelfMonitoringActivity_ViewBinding implements Unbinder {
  private GasSelfMonitoringActivity target;

  private View view7f0800a3;

  private View view7f08028c;

  public GasSelfMonitoringActivity_ViewBinding(GasSelfMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GasSelfMonitoringActivity_ViewBinding(final GasSelfMonitoringActivity target,
      View source) {
    this.target = target;

    View view;
    target.etGasMeter = Utils.findRequiredViewAsType(source, R.id.et_gas_meter, "field 'etGasMeter'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickRegBtn'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0800a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegBtn();
      }
    });
    // The root layout is clickable as a whole, so taps on it that no child consumes reach
    // onClickLayRootBtn; it is held only in this binding, not in the activity.
    view = Utils.findRequiredView(source, R.id.lay_root, "method 'onClickLayRootBtn'");
    view7f08028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLayRootBtn();
      }
    });
  }

  @Override
  public void unbind() {
    GasSelfMonitoringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGasMeter = null;
    target.btnSubmit = null;

    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
    view7f08028c.setOnClickListener(null);
    view7f08028c = null;
  }
}
