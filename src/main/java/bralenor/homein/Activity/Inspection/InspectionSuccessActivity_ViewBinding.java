/*
 * Binds the inspection result screen. The toolbar title, message label and exit button go into the
 * activity's fields, and a tap on the exit button calls onClickInspectBtn through a debounced
 * listener. unbind nulls those fields and removes the listener, and calling it twice throws.
 */
package bralenor.homein.Activity.Inspection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InspectionSuccessActivity_ViewBinding implements Unbinder {
  private InspectionSuccessActivity target;

  private View view7f08008f;

  public InspectionSuccessActivity_ViewBinding(InspectionSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InspectionSuccessActivity_ViewBinding(final InspectionSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The toolbar_title id is read into tvInspectType, so the layout must include that toolbar
    // view as a TextView.
    target.tvInspectType = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvInspectType'", TextView.class);
    target.tvInspectMsg = Utils.findRequiredViewAsType(source, R.id.tv_inspect_message, "field 'tvInspectMsg'", TextView.class);
    // The exit button's handler is onClickInspectBtn, so changes to what the exit button does
    // belong in that method.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClickInspectBtn'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInspectBtn();
      }
    });
  }

  @Override
  public void unbind() {
    InspectionSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInspectType = null;
    target.tvInspectMsg = null;
    target.btnExit = null;

    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
  }
}
