/*
 * Binds BeaconSchedulerActivity's scheduler screen by id from the activity window: two switches,
 * two ViewPager2 hour pickers, four morning and afternoon labels, the scheduler list, an add
 * label, a helper text block and two close targets. Switches get check-change listeners, and
 * labels and layouts get debounced click listeners, each calling a no-argument activity method.
 * Three views, the helper layout, the main layout and the close image, are bound only for clicks
 * and have no activity field. unbind nulls eleven fields and detaches all ten listeners, and it
 * throws if called twice.
 */
package bralenor.homein.Activity.battery;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BeaconSchedulerActivity_ViewBinding implements Unbinder {
  private BeaconSchedulerActivity target;

  /**
   * One raw view is kept per attached listener, ten in all, so unbind can detach each one, even
   * for views that have no field on the activity.
   */
  private View schedulerSwitchView;

  private View holidaySwitchView;

  private View startMorningView;

  private View startAfternoonView;

  private View endMorningView;

  private View endAfternoonView;

  private View addView;

  private View helperView;

  private View layMainView;

  private View dialogCloseView;

  public BeaconSchedulerActivity_ViewBinding(BeaconSchedulerActivity target) {
    // Searches the full decor view, so every id below, including the close image, must be in the
    // activity's content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BeaconSchedulerActivity_ViewBinding(final BeaconSchedulerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.switch_scheduler, "field 'mSwitchScheduler' and method 'onCheckedChangedScheduler'");
    target.mSwitchScheduler = Utils.castView(view, R.id.switch_scheduler, "field 'mSwitchScheduler'", Switch.class);
    schedulerSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedScheduler();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_holiday, "field 'mSwitchHoliday' and method 'onCheckedChangedHoliday'");
    target.mSwitchHoliday = Utils.castView(view, R.id.switch_holiday, "field 'mSwitchHoliday'", Switch.class);
    holidaySwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChangedHoliday();
      }
    });
    // Bound as fields only, with no listener attached here.
    target.viewPagerStTime = Utils.findRequiredViewAsType(source, R.id.viewPager2_start_hour, "field 'viewPagerStTime'", ViewPager2.class);
    target.viewPagerEdTime = Utils.findRequiredViewAsType(source, R.id.viewPager2_end_hour, "field 'viewPagerEdTime'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_start_morning, "field 'tvStartMorning' and method 'onClickStartMorning'");
    target.tvStartMorning = Utils.castView(view, R.id.tv_start_morning, "field 'tvStartMorning'", TextView.class);
    startMorningView = view;
    // Debounced: further clicks are ignored until a re-enable posted to the main thread runs, so
    // taps landing before then call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartMorning();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_afternoon, "field 'tvStartAfternoon' and method 'onClickStartMorning'");
    target.tvStartAfternoon = Utils.castView(view, R.id.tv_start_afternoon, "field 'tvStartAfternoon'", TextView.class);
    startAfternoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartMorning();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_morning, "field 'tvEndMorning' and method 'onClickEndMorning'");
    target.tvEndMorning = Utils.castView(view, R.id.tv_end_morning, "field 'tvEndMorning'", TextView.class);
    endMorningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndMorning();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_afternoon, "field 'tvEndAfternoon' and method 'onClickEndMorning'");
    target.tvEndAfternoon = Utils.castView(view, R.id.tv_end_afternoon, "field 'tvEndAfternoon'", TextView.class);
    endAfternoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndMorning();
      }
    });
    // The list is bound as a field only; its adapter and item clicks are not wired here.
    target.schedulerListView = Utils.findRequiredViewAsType(source, R.id.list_scheduler, "field 'schedulerListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_scheduler_add, "field 'tvSchedulerAdd' and method 'onClickAdd'");
    target.tvSchedulerAdd = Utils.castView(view, R.id.tv_scheduler_add, "field 'tvSchedulerAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    target.layHelperText = Utils.findRequiredViewAsType(source, R.id.lay_scheduler_helper_text, "field 'layHelperText'", RelativeLayout.class);
    // Bound for its click only, with no field, so helperView is the binding's sole reference for
    // clearing the listener; the description names just the method.
    view = Utils.findRequiredView(source, R.id.lay_scheduler_helper, "method 'onClickHelper'");
    helperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHelper();
      }
    });
    // The main layout and the close image below both call onClickDialogClose, so a tap on either
    // runs the same handler.
    view = Utils.findRequiredView(source, R.id.lay_main, "method 'onClickDialogClose'");
    layMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDialogClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_img_close, "method 'onClickDialogClose'");
    dialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDialogClose();
      }
    });
  }

  @Override
  public void unbind() {
    BeaconSchedulerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw here instead of calling
    // setOnClickListener on views that are already null.
    this.target = null;

    target.mSwitchScheduler = null;
    target.mSwitchHoliday = null;
    target.viewPagerStTime = null;
    target.viewPagerEdTime = null;
    target.tvStartMorning = null;
    target.tvStartAfternoon = null;
    target.tvEndMorning = null;
    target.tvEndAfternoon = null;
    target.schedulerListView = null;
    target.tvSchedulerAdd = null;
    target.layHelperText = null;

    ((CompoundButton) schedulerSwitchView).setOnCheckedChangeListener(null);
    schedulerSwitchView = null;
    ((CompoundButton) holidaySwitchView).setOnCheckedChangeListener(null);
    holidaySwitchView = null;
    startMorningView.setOnClickListener(null);
    startMorningView = null;
    startAfternoonView.setOnClickListener(null);
    startAfternoonView = null;
    endMorningView.setOnClickListener(null);
    endMorningView = null;
    endAfternoonView.setOnClickListener(null);
    endAfternoonView = null;
    addView.setOnClickListener(null);
    addView = null;
    // The three views without fields are cleared too, because their listeners also capture the
    // activity.
    helperView.setOnClickListener(null);
    helperView = null;
    layMainView.setOnClickListener(null);
    layMainView = null;
    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }
}
