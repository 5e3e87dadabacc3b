/*
 * Wires the main screen's views into a Gayo_Main instance and routes taps to its handler methods.
 * The constructor looks up each required view under a root view, stores nine of them into the
 * target's fields, and attaches debounced click listeners to ten views, keeping its own reference
 * to each clicked view. unbind reverses this by clearing the target's fields and detaching every
 * listener. It may run only once per binding, since a second call throws. Binding must happen
 * after the target's layout is in place, and unbind before the target is discarded.
 */
package bralenor.homein.Activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Gayo_Main_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null afterwards marks the binding as
   * already released.
   */
  private Gayo_Main target;

  /**
   * Each of these View fields holds one view that received a click listener, so unbind can detach
   * the listener it set; without them the listeners, which capture the target, would stay on the
   * views.
   */
  private View view7f0902ab;

  private View view7f09037c;

  private View view7f0903c7;

  private View view7f0900d0;

  private View view7f0900d6;

  private View view7f0900c7;

  private View view7f0900b1;

  private View view7f09009a;

  private View view7f090057;

  private View view7f0900a8;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  public Gayo_Main_ViewBinding(Gayo_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  public Gayo_Main_ViewBinding(final Gayo_Main target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // and the quoted text names the member in that error message.
    target.layO2OService = Utils.findRequiredViewAsType(source, R.id.lay_o2o_service, "field 'layO2OService'", LinearLayout.class);
    target.imgClock = Utils.findRequiredViewAsType(source, R.id.img_clock_icon, "field 'imgClock'", ImageView.class);
    target.tvSchedulerTimeItem = Utils.findRequiredViewAsType(source, R.id.tv_scheduler_time_list_item, "field 'tvSchedulerTimeItem'", TextView.class);
    target.ivParkingLocation = Utils.findRequiredViewAsType(source, R.id.iv_parking_location, "field 'ivParkingLocation'", ImageView.class);
    target.tvSchedulerState = Utils.findRequiredViewAsType(source, R.id.tv_scheduler_state, "field 'tvSchedulerState'", TextView.class);
    // This view both fills a field and gets a listener, so it is found once and cast separately,
    // and the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.img_center_banner, "field 'mImageViewMainLifeInfo' and method 'onClickMainLifeInfo'");
    target.mImageViewMainLifeInfo = Utils.castView(view, R.id.img_center_banner, "field 'mImageViewMainLifeInfo'", ImageView.class);
    view7f0902ab = view;
    // The debounced listener drops a click that arrives while an earlier one is still pending; its
    // guard is shared by all such listeners, so two near-simultaneous taps on different bound
    // views run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainLifeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_update_banner, "field 'mIvNoticeBanner' and method 'goNoticeBanner'");
    target.mIvNoticeBanner = Utils.castView(view, R.id.img_update_banner, "field 'mIvNoticeBanner'", ImageView.class);
    view7f09037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNoticeBanner();
      }
    });
    target.viewPagerMainCard = Utils.findRequiredViewAsType(source, R.id.viewPager2_main_card, "field 'viewPagerMainCard'", ViewPager2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Views bound only for a click are not stored in the target; only this binding keeps them.
    view = Utils.findRequiredView(source, R.id.test, "method 'test'");
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_main_menu, "method 'onClickMenu'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_apt_notice, "method 'onClickAptNotice'");
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAptNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_scheduler, "method 'onClickScheduler'");
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScheduler();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_parking_location, "method 'onClickParkingLocation'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickParkingLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_as_center, "method 'onClickAsCenter'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAsCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_apt_i, "method 'goAptI'");
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAptI();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_door_lock_community, "method 'onClickVote'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVote();
      }
    });
  }

  @Override
  public void unbind() {
    Gayo_Main target = this.target;
    // A second unbind fails fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layO2OService = null;
    target.imgClock = null;
    target.tvSchedulerTimeItem = null;
    target.ivParkingLocation = null;
    target.tvSchedulerState = null;
    target.mImageViewMainLifeInfo = null;
    target.mIvNoticeBanner = null;
    target.viewPagerMainCard = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // target and would otherwise keep it reachable through the views.
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
