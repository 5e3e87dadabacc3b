/*
 * Uses ButterKnife to connect SystemCheckActivity to its layout. For each check row (app
 * permission, scan failure, Bluetooth support and permission, GPS, power, battery optimization,
 * notifications, elevator call, gate scan, payment) it assigns image, layout or text views to
 * fields. It then wires nine debounced buttons to matching no-argument handlers. Clickable views
 * are kept in private fields so unbind can clear their listeners along with every field it set.
 * Construction must precede unbind, and unbind may run only once; the one-argument constructor
 * needs the activity's content already in place.
 */
package bralenor.homein.Activity.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemCheckActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the binding is already cleared.
   */
  private SystemCheckActivity target;

  private View view7f0804c8;

  private View view7f080423;

  private View view7f0804c7;

  private View view7f08042f;

  private View view7f080486;

  private View view7f0804bc;

  private View view7f08042d;

  private View view7f0804a4;

  private View view7f080087;

  /**
   * Binds against the decor view, which only contains the layout's ids after the activity has set
   * its content view.
   */
  public SystemCheckActivity_ViewBinding(SystemCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemCheckActivity_ViewBinding(final SystemCheckActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required and throws on a missing id or wrong class. Fields assigned before
    // such a failure remain set on target.
    target.mImgAppPm = Utils.findRequiredViewAsType(source, R.id.img_app_permission, "field 'mImgAppPm'", ImageView.class);
    target.mLayAppPm = Utils.findRequiredViewAsType(source, R.id.lay_app_permission, "field 'mLayAppPm'", LinearLayout.class);
    target.mImgScanFail = Utils.findRequiredViewAsType(source, R.id.img_scan_fail_check, "field 'mImgScanFail'", ImageView.class);
    target.mLayScanFailCheck = Utils.findRequiredViewAsType(source, R.id.lay_scan_fail_check, "field 'mLayScanFailCheck'", LinearLayout.class);
    target.mImgBleSup = Utils.findRequiredViewAsType(source, R.id.img_ble_supported, "field 'mImgBleSup'", ImageView.class);
    target.mLayIsBleSup = Utils.findRequiredViewAsType(source, R.id.lay_is_ble_support, "field 'mLayIsBleSup'", LinearLayout.class);
    target.mLayBleSup = Utils.findRequiredViewAsType(source, R.id.lay_ble_supported, "field 'mLayBleSup'", LinearLayout.class);
    target.mTvBleSup = Utils.findRequiredViewAsType(source, R.id.tv_ble_supported, "field 'mTvBleSup'", TextView.class);
    target.mImgBlePm = Utils.findRequiredViewAsType(source, R.id.img_ble_permission, "field 'mImgBlePm'", ImageView.class);
    target.mLayBlePm = Utils.findRequiredViewAsType(source, R.id.lay_ble_permission, "field 'mLayBlePm'", LinearLayout.class);
    target.mImgGpsPm = Utils.findRequiredViewAsType(source, R.id.img_gps_permission, "field 'mImgGpsPm'", ImageView.class);
    target.mLayGpsPm = Utils.findRequiredViewAsType(source, R.id.lay_gps_permission, "field 'mLayGpsPm'", LinearLayout.class);
    target.mImgPowerPm = Utils.findRequiredViewAsType(source, R.id.img_power_permission, "field 'mImgPowerPm'", ImageView.class);
    target.mLayPowerPm = Utils.findRequiredViewAsType(source, R.id.lay_power_permission, "field 'mLayPowerPm'", LinearLayout.class);
    // The fields named mImgDeviceAdminPm and mLayDeviceAdminPm are filled from the
    // battery_optimization_add ids.
    target.mImgDeviceAdminPm = Utils.findRequiredViewAsType(source, R.id.img_battery_optimization_add, "field 'mImgDeviceAdminPm'", ImageView.class);
    target.mLayDeviceAdminPm = Utils.findRequiredViewAsType(source, R.id.lay_battery_optimization_add, "field 'mLayDeviceAdminPm'", LinearLayout.class);
    target.mImgNotifyCheck = Utils.findRequiredViewAsType(source, R.id.img_notify_check, "field 'mImgNotifyCheck'", ImageView.class);
    target.mLayNotifyCheck = Utils.findRequiredViewAsType(source, R.id.lay_notify_check, "field 'mLayNotifyCheck'", LinearLayout.class);
    target.mLayIsNotifyCheck = Utils.findRequiredViewAsType(source, R.id.lay_is_notify_check, "field 'mLayIsNotifyCheck'", LinearLayout.class);
    target.mLayElvCall = Utils.findRequiredViewAsType(source, R.id.lay_elv_call, "field 'mLayElvCall'", LinearLayout.class);
    target.mImgElvCall = Utils.findRequiredViewAsType(source, R.id.img_is_elv_call, "field 'mImgElvCall'", ImageView.class);
    target.mImgIsScanGate = Utils.findRequiredViewAsType(source, R.id.img_is_scan_gate, "field 'mImgIsScanGate'", ImageView.class);
    // tv_scan_gate is fetched once and used both as the mTvScanGate field and as the click source
    // for onClickScanGate.
    view = Utils.findRequiredView(source, R.id.tv_scan_gate, "field 'mTvScanGate' and method 'onClickScanGate'");
    target.mTvScanGate = Utils.castView(view, R.id.tv_scan_gate, "field 'mTvScanGate'", TextView.class);
    view7f0804c8 = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickScanGate();
      }
    });
    // Field lookups resume after the listener is attached. The order has no effect on the result
    // unless a lookup throws.
    target.mLayGate = Utils.findRequiredViewAsType(source, R.id.lay_gate, "field 'mLayGate'", LinearLayout.class);
    target.mTvGate = Utils.findRequiredViewAsType(source, R.id.tv_gate, "field 'mTvGate'", TextView.class);
    target.mLayPaymentCheck = Utils.findRequiredViewAsType(source, R.id.lay_is_payment_check, "field 'mLayPaymentCheck'", LinearLayout.class);
    target.mImgPaymentCheck = Utils.findRequiredViewAsType(source, R.id.img_payment_check, "field 'mImgPaymentCheck'", ImageView.class);
    // All the handlers below take no argument, so each button needs its own handler method instead
    // of branching on the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_app_permission, "method 'onClickAppPm'");
    view7f080423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAppPm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_fail_check, "method 'onClickScanFail'");
    view7f0804c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickScanFail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ble_permission, "method 'onClickBtPm'");
    view7f08042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtPm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gps_permission, "method 'onClickGpsPm'");
    view7f080486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickGpsPm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_power_permission, "method 'onClickPowerPm'");
    view7f0804bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPowerPm();
      }
    });
    // The battery-optimization button is routed to onClickDeviceAdminPm, matching the field names
    // above.
    view = Utils.findRequiredView(source, R.id.tv_battery_optimization_add, "method 'onClickDeviceAdminPm'");
    view7f08042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDeviceAdminPm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notify_check, "method 'onClickNotifyCheck'");
    view7f0804a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNotifyCheck();
      }
    });
    // The start button is wired like the rest; which checks it runs is decided in
    // onClickCheckStart.
    view = Utils.findRequiredView(source, R.id.btn_check_start, "method 'onClickCheckStart'");
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCheckStart();
      }
    });
  }

  @Override
  public void unbind() {
    SystemCheckActivity target = this.target;
    // Refuses a second unbind instead of dereferencing views whose fields were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields this constructor assigned are cleared. mTvScanGate is among them because it was
    // both a field and a click target.
    target.mImgAppPm = null;
    target.mLayAppPm = null;
    target.mImgScanFail = null;
    target.mLayScanFailCheck = null;
    target.mImgBleSup = null;
    target.mLayIsBleSup = null;
    target.mLayBleSup = null;
    target.mTvBleSup = null;
    target.mImgBlePm = null;
    target.mLayBlePm = null;
    target.mImgGpsPm = null;
    target.mLayGpsPm = null;
    target.mImgPowerPm = null;
    target.mLayPowerPm = null;
    target.mImgDeviceAdminPm = null;
    target.mLayDeviceAdminPm = null;
    target.mImgNotifyCheck = null;
    target.mLayNotifyCheck = null;
    target.mLayIsNotifyCheck = null;
    target.mLayElvCall = null;
    target.mImgElvCall = null;
    target.mImgIsScanGate = null;
    target.mTvScanGate = null;
    target.mLayGate = null;
    target.mTvGate = null;
    target.mLayPaymentCheck = null;
    target.mImgPaymentCheck = null;

    // Removing each listener releases its reference to target, and nulling the field releases the
    // view itself; all nine clickable views are handled the same way.
    view7f0804c8.setOnClickListener(null);
    view7f0804c8 = null;
    view7f080423.setOnClickListener(null);
    view7f080423 = null;
    view7f0804c7.setOnClickListener(null);
    view7f0804c7 = null;
    view7f08042f.setOnClickListener(null);
    view7f08042f = null;
    view7f080486.setOnClickListener(null);
    view7f080486 = null;
    view7f0804bc.setOnClickListener(null);
    view7f0804bc = null;
    view7f08042d.setOnClickListener(null);
    view7f08042d = null;
    view7f0804a4.setOnClickListener(null);
    view7f0804a4 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
  }
}
