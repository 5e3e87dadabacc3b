/*
 * Binds RssiFilterSetActivity's seek bar, two switches and two layouts into its fields. Each
 * switch gets a checked-change listener that passes the new state to onRssiCng or onGyroCng, and
 * the confirm button's click goes to onClickSetting. unbind may run once, and it clears the fields
 * and removes all three listeners.
 */
package bralenor.homein.Activity.user;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.BubbleSeekBar;

public class RssiFilterSetActivity_ViewBinding implements Unbinder {
  private RssiFilterSetActivity target;

  private View switchRssiView;
  private View switchGyroView;
  private View btnConfirmView;

  public RssiFilterSetActivity_ViewBinding(RssiFilterSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RssiFilterSetActivity_ViewBinding(final RssiFilterSetActivity target, View source) {
    this.target = target;

    View view;
    // BubbleSeekBar comes from an external library, and the typed lookup throws if the view at
    // rssi_seekbar is not one.
    target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.rssi_seekbar, "field 'bubbleSeekBar'", BubbleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.switch_rssi, "field 'switchRssiFilter' and method 'onRssiCng'");
    target.switchRssiFilter = Utils.castView(view, R.id.switch_rssi, "field 'switchRssiFilter'", Switch.class);
    // Checked-change listeners are not debounced, so every change, including one made by calling
    // setChecked from code, reaches the activity with the new isChecked value.
    switchRssiView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRssiCng(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_gyro, "field 'switchGyroSens' and method 'onGyroCng'");
    target.switchGyroSens = Utils.castView(view, R.id.switch_gyro, "field 'switchGyroSens'", Switch.class);
    switchGyroView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onGyroCng(isChecked);
      }
    });
    // The two setting layouts are bound for the activity to use and receive no listeners.
    target.layRssiFilter = Utils.findRequiredViewAsType(source, R.id.lay_setting_rssi_filter, "field 'layRssiFilter'", LinearLayout.class);
    target.layGyro = Utils.findRequiredViewAsType(source, R.id.lay_gyro_set, "field 'layGyro'", LinearLayout.class);
    // Only the confirm button uses a click listener, so only its input is debounced.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickSetting'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSetting();
      }
    });
  }

  @Override
  public void unbind() {
    RssiFilterSetActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then the listeners on the views this binder holds;
    // the switch views are stored as plain View, so they are cast back to CompoundButton to reach
    // setOnCheckedChangeListener.
    target.bubbleSeekBar = null;
    target.switchRssiFilter = null;
    target.switchGyroSens = null;
    target.layRssiFilter = null;
    target.layGyro = null;

    ((CompoundButton) switchRssiView).setOnCheckedChangeListener(null);
    switchRssiView = null;
    ((CompoundButton) switchGyroView).setOnCheckedChangeListener(null);
    switchGyroView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
