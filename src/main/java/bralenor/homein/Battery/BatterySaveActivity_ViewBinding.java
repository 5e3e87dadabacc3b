/*
 * Connects BatterySaveActivity's toolbar and switch fields to views found under a root view, and
 * routes the switch's checked changes to onCheckedChangedBatterySave. The one-argument constructor
 * uses the window's decor view as that root. unbind clears the fields and the listener, and a
 * second call throws IllegalStateException.
 */
package bralenor.homein.Battery;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BatterySaveActivity_ViewBinding implements Unbinder {
  private BatterySaveActivity target;

  private View switchBatterySaveView;

  /**
   * Uses the window's decor view, so it must be called after setContentView has inflated the
   * layout that holds both required ids.
   */
  public BatterySaveActivity_ViewBinding(BatterySaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatterySaveActivity_ViewBinding(final BatterySaveActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_my_apps, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.switchBatterySaveOnOff, "field 'mSwitchBatterySave' and method 'onCheckedChangedBatterySave'");
    target.mSwitchBatterySave = Utils.castView(view, R.id.switchBatterySaveOnOff, "field 'mSwitchBatterySave'", Switch.class);
    // Keeps the raw view so unbind can remove the listener after the activity's fields are nulled.
    switchBatterySaveView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both callback arguments are ignored because the handler reads the switch state itself.
        target.onCheckedChangedBatterySave();
      }
    });
  }

  @Override
  public void unbind() {
    BatterySaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mToolbar = null;
    target.mSwitchBatterySave = null;

    ((CompoundButton) switchBatterySaveView).setOnCheckedChangeListener(null);
    switchBatterySaveView = null;
  }
}
