/*
 * Binds the main menu: three layouts (order service, payment, elevator call) and two labels are
 * stored in the activity's fields. Nineteen views, those three layouts included, get click
 * handlers that each call one no-argument method on the activity. The constructor looks views up
 * in a fixed order and throws at the first missing or mistyped one. unbind must run at most once;
 * it nulls the five fields and then detaches all nineteen listeners using the views stored here.
 */
package bralenor.homein.Activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Gayo_Main_Menu_ViewBinding implements Unbinder {
  private Gayo_Main_Menu target;

  /**
   * One private View field per bound click; unbind relies on each being set, since it calls
   * setOnClickListener on every one without a null check.
   */
  private View view7f0a034e;

  private View view7f0a034d;

  private View view7f0a034f;

  private View view7f0a0034;

  private View view7f0a0027;

  private View view7f0a0028;

  private View view7f0a002b;

  private View view7f0a0029;

  /**
   * Despite the shared prefix, view7f0a0029, view7f0a0029_ and view7f0a0029__ hold three different
   * views: lay_applet, lay_user_info and lay_sys_check.
   */
  private View view7f0a0029_;

  private View view7f0a0029__;

  private View view7f0a0128;

  private View view7f0a0127;

  private View view7f0a0045;

  private View view7f0a003d;

  private View view7f0a003e;

  private View view7f0a0044;

  private View view7f0a0043;

  private View view7f0a0036;

  private View view7f0a0039;

  /**
   * Searches the window's decor view, so it must run after the content view is set.
   */
  public Gayo_Main_Menu_ViewBinding(Gayo_Main_Menu target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so each anonymous listener can call it; those listeners keep a reference to
   * the activity until unbind removes them.
   */
  public Gayo_Main_Menu_ViewBinding(final Gayo_Main_Menu target, View source) {
    this.target = target;

    View view;
    // The layout is fetched once and used twice: castView checks it is a LinearLayout for the
    // field, and the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.lay_service_order, "field 'layOrderService' and method 'goOrderService'");
    target.layOrderService = Utils.castView(view, R.id.lay_service_order, "field 'layOrderService'", LinearLayout.class);
    view7f0a034e = view;
    // DebouncingOnClickListener drops a further click that arrives before its posted re-enable
    // runs, so a fast double tap triggers goOrderService once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOrderService();
      }
    });
    // The labels are only stored, with no listener, so unbind clears them but has nothing to
    // detach.
    target.tvOrderService = Utils.findRequiredViewAsType(source, R.id.tv_service_order, "field 'tvOrderService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_payment, "field 'layPayment' and method 'goPayment'");
    target.layPayment = Utils.castView(view, R.id.lay_payment, "field 'layPayment'", LinearLayout.class);
    view7f0a034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPayment();
      }
    });
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    // The elevator call layout is bound like the other two layouts but has no label field beside
    // it.
    view = Utils.findRequiredView(source, R.id.lay_elv_call, "field 'layElvCall' and method 'goElevatorCall'");
    target.layElvCall = Utils.castView(view, R.id.lay_elv_call, "field 'layElvCall'", LinearLayout.class);
    view7f0a034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goElevatorCall();
      }
    });
    // From here on the views are bound only for clicks; the activity has no field for any of them,
    // so only the view stored here keeps track of each one.
    view = Utils.findRequiredView(source, R.id.lay_close, "method 'onClickClose'");
    view7f0a0034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_app_version, "method 'onClickAppVersion'");
    view7f0a0027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAppVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_terms, "method 'onClickTerms'");
    view7f0a0028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_privacy, "method 'onClickPrivacy'");
    view7f0a002b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_applet, "method 'onClickApplet'");
    view7f0a0029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplet();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_user_info, "method 'onClickUserInfo'");
    view7f0a0029_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sys_check, "method 'onClickCheckApp'");
    view7f0a0029__ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_app_delete, "method 'onClickDeleteApp'");
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_apt_select, "method 'onClickSelectApt'");
    view7f0a0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectApt();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_access_setting, "method 'goSettingAccess'");
    view7f0a0045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSettingAccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pass_issuance, "method 'goPass'");
    view7f0a003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_pass_issuance_log, "method 'goPassLog'");
    view7f0a003e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPassLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sms_check, "method 'goSmSCheck'");
    view7f0a0044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSmSCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_scheduler, "method 'goScheduler'");
    view7f0a0043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScheduler();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_app_notice, "method 'goAppNotice'");
    view7f0a0036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAppNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_as_center, "method 'goAsCenter'");
    view7f0a0039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAsCenter();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps the activity in a local before nulling the field, so the five activity fields below
    // can still be cleared.
    Gayo_Main_Menu target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the five fields the constructor assigned; click-only views never had activity
    // fields.
    target.layOrderService = null;
    target.tvOrderService = null;
    target.layPayment = null;
    target.tvPayment = null;
    target.layElvCall = null;

    // The order of removals matches the constructor's binding order, but no step depends on
    // another.
    view7f0a034e.setOnClickListener(null);
    view7f0a034e = null;
    view7f0a034d.setOnClickListener(null);
    view7f0a034d = null;
    view7f0a034f.setOnClickListener(null);
    view7f0a034f = null;
    view7f0a0034.setOnClickListener(null);
    view7f0a0034 = null;
    view7f0a0027.setOnClickListener(null);
    view7f0a0027 = null;
    view7f0a0028.setOnClickListener(null);
    view7f0a0028 = null;
    view7f0a002b.setOnClickListener(null);
    view7f0a002b = null;
    view7f0a0029.setOnClickListener(null);
    view7f0a0029 = null;
    view7f0a0029_.setOnClickListener(null);
    view7f0a0029_ = null;
    view7f0a0029__.setOnClickListener(null);
    view7f0a0029__ = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
    view7f0a0045.setOnClickListener(null);
    view7f0a0045 = null;
    view7f0a003d.setOnClickListener(null);
    view7f0a003d = null;
    view7f0a003e.setOnClickListener(null);
    view7f0a003e = null;
    view7f0a0044.setOnClickListener(null);
    view7f0a0044 = null;
    view7f0a0043.setOnClickListener(null);
    view7f0a0043 = null;
    view7f0a0036.setOnClickListener(null);
    view7f0a0036 = null;
    // The last listener removed is lay_as_center's; after this the binding holds no views and
    // cannot be reused.
    view7f0a0039.setOnClickListener(null);
    view7f0a0039 = null;
  }
}
