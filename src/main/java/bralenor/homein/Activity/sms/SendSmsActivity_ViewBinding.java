/*
 * Uses ButterKnife to bind SendSmsActivity's SMS switch to a field and forward each checked-state
 * change to onCheckedChangedSmSCheck; unbind undoes both, and only once.
 */
package bralenor.homein.Activity.sms;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SendSmsActivity_ViewBinding implements Unbinder {
  private SendSmsActivity target;

  private View view7f0803b4;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set, or the
   * required lookup fails.
   */
  public SendSmsActivity_ViewBinding(SendSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendSmsActivity_ViewBinding(final SendSmsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws if the view is not a
    // Switch.
    view = Utils.findRequiredView(source, R.id.switch_sms, "field 'swSmsCheck' and method 'onCheckedChangedSmSCheck'");
    target.swSmsCheck = Utils.castView(view, R.id.switch_sms, "field 'swSmsCheck'", Switch.class);
    view7f0803b4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only the new state is forwarded. CompoundButton also fires this listener on a
        // programmatic setChecked that changes the state.
        target.onCheckedChangedSmSCheck(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    SendSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed through the same CompoundButton cast used when it was set; this
    // releases the captured activity.
    target.swSmsCheck = null;

    ((CompoundButton) view7f0803b4).setOnCheckedChangeListener(null);
    view7f0803b4 = null;
  }
}
