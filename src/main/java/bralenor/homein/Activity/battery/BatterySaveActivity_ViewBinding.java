/*
 * Binds BatterySaveActivity's charge guide text, its recycler list and the list's container, and
 * three switches, by id from the activity window. Each switch gets a check-change listener that
 * calls a no-argument activity handler, so each handler must read the switch state from the bound
 * field itself. unbind nulls the six fields, removes the three listeners and throws if called
 * again.
 */
package bralenor.homein.Activity.battery;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BatterySaveActivity_ViewBinding implements Unbinder {
  private BatterySaveActivity target;

  /**
   * Raw switch views are kept so that unbind can detach the listeners after the activity's Switch
   * fields are nulled.
   */
  private View geofenceSwitchView;

  private View chargeSwitchView;

  private View schedulerSwitchView;

  public BatterySaveActivity_ViewBinding(BatterySaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatterySaveActivity_ViewBinding(final BatterySaveActivity target, View source) {
    this.target = target;

    View view;
    target.mTvChargeGuide = Utils.findRequiredViewAsType(source, R.id.tv_charge_guide, "field 'mTvChargeGuide'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layRecycler = Utils.findRequiredViewAsType(source, R.id.lay_recycler_list, "field 'layRecycler'", LinearLayout.class);
    // The error description names both the field and the handler because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.switch_geofence_state, "field 'mSwitchGeofenceState' and method 'onCheckedChangedGeofence'");
    target.mSwitchGeofenceState = Utils.castView(view, R.id.switch_geofence_state, "field 'mSwitchGeofenceState'", Switch.class);
    geofenceSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Runs on every checked change, including changes made through setChecked in code, and is
        // not debounced like click listeners; the new state p1 is not passed on.
        target.onCheckedChangedGeofence();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_charge_state, "field 'mSwitchChargeState' and method 'onCheckedChangedCharge'");
    target.mSwitchChargeState = Utils.castView(view, R.id.switch_charge_state, "field 'mSwitchChargeState'", Switch.class);
    chargeSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedCharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_scheduler, "field 'mSwitchScheduler' and method 'onCheckedChangedScheduler'");
    target.mSwitchScheduler = Utils.castView(view, R.id.switch_scheduler, "field 'mSwitchScheduler'", Switch.class);
    schedulerSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedScheduler();
      }
    });
  }

  @Override
  public void unbind() {
    BatterySaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than touch views that are already
    // cleared.
    this.target = null;

    target.mTvChargeGuide = null;
    target.recyclerView = null;
    target.layRecycler = null;
    target.mSwitchGeofenceState = null;
    target.mSwitchChargeState = null;
    target.mSwitchScheduler = null;

    ((CompoundButton) geofenceSwitchView).setOnCheckedChangeListener(null);
    geofenceSwitchView = null;
    ((CompoundButton) chargeSwitchView).setOnCheckedChangeListener(null);
    chargeSwitchView = null;
    ((CompoundButton) schedulerSwitchView).setOnCheckedChangeListener(null);
    schedulerSwitchView = null;
  }
}
