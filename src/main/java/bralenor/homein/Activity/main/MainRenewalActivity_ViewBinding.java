/*
 * Connects MainRenewalActivity to its layout. The constructor stores three required views into the
 * activity's fields and attaches debounced click listeners to seven more, each calling one method
 * on the activity. References to the clicked views are kept here so unbind can detach those
 * listeners, clear the fields and mark the binding released; a second unbind throws.
 */
package bralenor.homein.Activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainRenewalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MainRenewalActivity target;

  private View view7f090420;

  private View view7f0903c2;

  private View view7f0903c6;

  private View view7f090416;

  private View view7f090411;

  private View view7f09009a;

  private View view7f0900dc;

  /**
   * Uses the decor view as root, so setContentView must have run before this constructor.
   */
  public MainRenewalActivity_ViewBinding(MainRenewalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainRenewalActivity_ViewBinding(final MainRenewalActivity target, View source) {
    this.target = target;

    View view;
    target.tvSchedulerTimeItem = Utils.findRequiredViewAsType(source, R.id.tv_scheduler_time_list_item, "field 'tvSchedulerTimeItem'", TextView.class);
    target.tvSchedulerState = Utils.findRequiredViewAsType(source, R.id.tv_scheduler_state, "field 'tvSchedulerState'", TextView.class);
    // Here imgClock is looked up under iv_clock, and a layout lacking that id makes construction
    // throw.
    target.imgClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'imgClock'", ImageView.class);
    // Click-only views are found without a type cast because only the View listener API is used,
    // and the method name in the description appears in the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_add_family, "method 'addFamily'");
    view7f090420 = view;
    // Rapid repeat taps are collapsed by the debounced listener, so addFamily runs once for taps
    // that land before the pending click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFamily();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scheduler, "method 'goScheduler'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScheduler();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sensitivity, "method 'goSensitivity'");
    view7f0903c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSensitivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms, "method 'goTerms'");
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'goPrivacy'");
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_as_center, "method 'goAsCenter'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAsCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sys_check, "method 'goSysCheck'");
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSysCheck();
      }
    });
  }

  @Override
  public void unbind() {
    MainRenewalActivity target = this.target;
    // Guards against a double unbind; the target is cleared before anything else, so the check
    // holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchedulerTimeItem = null;
    target.tvSchedulerState = null;
    target.imgClock = null;

    // Each saved view gets its listener removed, which breaks the path from the view back to the
    // activity.
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903c6.setOnClickListener(null);
    view7f0903c6 = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
