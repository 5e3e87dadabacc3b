/*
 * Binds ElevatorCallActivity's views and handlers. Checked changes on a switch call
 * onCheckedChangedElevatorCallOnOff, the minus and plus images call onClickFloorMinus and
 * onClickFloorPlus, and a call area calls onClickElevatorCall; four text or layout fields are
 * bound as well. The switch and both images are stored in activity fields and also used as
 * listener targets, so one lookup serves both purposes. The four clickable views are kept here so
 * unbind can detach every listener after nulling the seven activity fields.
 */
package bralenor.homein.Activity.elevator;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElevatorCallActivity_ViewBinding implements Unbinder {
  private ElevatorCallActivity target;

  private View switchElvCallStateView;

  private View imgElvFloorMinusView;

  private View imgElvFloorPlusView;

  private View layElvCallView;

  public ElevatorCallActivity_ViewBinding(ElevatorCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElevatorCallActivity_ViewBinding(final ElevatorCallActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing-id error reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.switch_elv_call_state, "field 'mSwitchElvCallState' and method 'onCheckedChangedElevatorCallOnOff'");
    // castView checks that the found view is a Switch and fails with the field name if it is not.
    target.mSwitchElvCallState = Utils.castView(view, R.id.switch_elv_call_state, "field 'mSwitchElvCallState'", Switch.class);
    switchElvCallStateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedElevatorCallOnOff();
      }
    });
    target.mGuide = Utils.findRequiredViewAsType(source, R.id.tv_view_guide, "field 'mGuide'", TextView.class);
    // Same pattern as the switch: the image is stored as a field and also given a debounced click
    // handler.
    view = Utils.findRequiredView(source, R.id.img_elv_floor_minus, "field 'mOnClickMinus' and method 'onClickFloorMinus'");
    target.mOnClickMinus = Utils.castView(view, R.id.img_elv_floor_minus, "field 'mOnClickMinus'", ImageView.class);
    imgElvFloorMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFloorMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_elv_floor_plus, "field 'mOnClickPlus' and method 'onClickFloorPlus'");
    target.mOnClickPlus = Utils.castView(view, R.id.img_elv_floor_plus, "field 'mOnClickPlus'", ImageView.class);
    imgElvFloorPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFloorPlus();
      }
    });
    target.mAddFloor = Utils.findRequiredViewAsType(source, R.id.tv_elv_add_floor, "field 'mAddFloor'", TextView.class);
    target.mFloorReplaceGuide = Utils.findRequiredViewAsType(source, R.id.tv_floor_replace_guide, "field 'mFloorReplaceGuide'", TextView.class);
    target.layElvCallFloor = Utils.findRequiredViewAsType(source, R.id.lay_elv_call_floor, "field 'layElvCallFloor'", LinearLayout.class);
    // The call area is used only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.lay_elv_call, "method 'onClickElevatorCall'");
    layElvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickElevatorCall();
      }
    });
  }

  @Override
  public void unbind() {
    ElevatorCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The seven activity fields are cleared first; detaching the listeners below uses the views
    // kept in this class, not these fields.
    target.mSwitchElvCallState = null;
    target.mGuide = null;
    target.mOnClickMinus = null;
    target.mOnClickPlus = null;
    target.mAddFloor = null;
    target.mFloorReplaceGuide = null;
    target.layElvCallFloor = null;

    ((CompoundButton) switchElvCallStateView).setOnCheckedChangeListener(null);
    switchElvCallStateView = null;
    imgElvFloorMinusView.setOnClickListener(null);
    imgElvFloorMinusView = null;
    imgElvFloorPlusView.setOnClickListener(null);
    imgElvFloorPlusView = null;
    layElvCallView.setOnClickListener(null);
    layElvCallView = null;
  }
}
