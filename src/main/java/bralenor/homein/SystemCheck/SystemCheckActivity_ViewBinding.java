/*
 * Binds SystemCheckActivity's view fields to views under a root and attaches debounced click
 * listeners that call the activity's no-argument handler methods. The constructor does all lookups
 * at once, and any required id missing from the root makes the lookup fail. unbind reverses the
 * work: it nulls the activity's view fields and detaches every listener it added. Views that carry
 * listeners are kept in fields for that purpose. unbind may run only once, and target doubles as
 * the guard.
 */
package bralenor.homein.SystemCheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class SystemCheckActivity_ViewBinding implements Unbinder {

    /**
     * This is null after unbind, which is how a second unbind is detected.
     */
    private SystemCheckActivity     target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View                    tvScanGateView;
    private View                    tvAppPermissionView;
    private View                    tvBlePermissionView;
    private View                    tvGpsPermissionView;
    private View                    tvPowerPermissionView;
    private View                    tvBatteryOptimizationAddView;
    private View                    btnCheckStartView;

    public SystemCheckActivity_ViewBinding(SystemCheckActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SystemCheckActivity_ViewBinding(final SystemCheckActivity target, View source) {

        this.target = target;

        // Each description string names the field or method for the error raised when the id is
        // absent from the layout.
        target.mImgAppPm = Utils.findRequiredViewAsType(source, R.id.img_app_permission, "field 'mImgAppPm'", ImageView.class);
        target.mLayAppPm = Utils.findRequiredViewAsType(source, R.id.lay_app_permission, "field 'mLayAppPm'", LinearLayout.class);

        target.mImgBleSup = Utils.findRequiredViewAsType(source, R.id.img_ble_supported, "field 'mImgBleSup'", ImageView.class);
        target.mLayBleSup = Utils.findRequiredViewAsType(source, R.id.lay_ble_supported, "field 'mLayBleSup'", LinearLayout.class);
        target.mTvBleSup  = Utils.findRequiredViewAsType(source, R.id.tv_ble_supported, "field 'mTvBleSup'", TextView.class);

        target.mImgBlePm = Utils.findRequiredViewAsType(source, R.id.img_ble_permission, "field 'mImgBlePm'", ImageView.class);
        target.mLayBlePm = Utils.findRequiredViewAsType(source, R.id.lay_ble_permission, "field 'mLayBlePm'", LinearLayout.class);

        target.mImgGpsPm = Utils.findRequiredViewAsType(source, R.id.img_gps_permission, "field 'mImgGpsPm'", ImageView.class);
        target.mLayGpsPm = Utils.findRequiredViewAsType(source, R.id.lay_gps_permission, "field 'mLayGpsPm'", LinearLayout.class);

        target.mImgPowerPm = Utils.findRequiredViewAsType(source, R.id.img_power_permission, "field 'mImgPowerPm'", ImageView.class);
        target.mLayPowerPm = Utils.findRequiredViewAsType(source, R.id.lay_power_permission, "field 'mLayPowerPm'", LinearLayout.class);

        // The fields named as they stand receive the battery-optimization views.
        target.mImgDeviceAdminPm = Utils.findRequiredViewAsType(source, R.id.img_battery_optimization_add, "field 'mImgDeviceAdminPm'", ImageView.class);
        target.mLayDeviceAdminPm = Utils.findRequiredViewAsType(source, R.id.lay_battery_optimization_add, "field 'mLayDeviceAdminPm'", LinearLayout.class);

        target.mLayElvCall = Utils.findRequiredViewAsType(source, R.id.lay_elv_call, "field 'mLayElvCall'", LinearLayout.class);
        target.mImgElvCall = Utils.findRequiredViewAsType(source, R.id.img_is_elv_call, "field 'mImgElvCall'", ImageView.class);

        target.mImgIsScanGate = Utils.findRequiredViewAsType(source, R.id.img_is_scan_gate, "field 'mImgIsScanGate'", ImageView.class);
        // tv_scan_gate is both a field and a click target, so it is found once, cast for the field
        // and kept for unbind.
        View scanGateView = Utils.findRequiredView(source, R.id.tv_scan_gate, "field 'mTvScanGate' and method 'onClickScanGate'");
        target.mTvScanGate = Utils.castView(scanGateView, R.id.tv_scan_gate, "field 'mTvScanGate'", TextView.class);
        tvScanGateView = scanGateView;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls the handler once.
        tvScanGateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScanGate();
            }
        });

        target.mLayGate = Utils.findRequiredViewAsType(source, R.id.lay_gate, "field 'mLayGate'", LinearLayout.class);
        target.mTvGate  = Utils.findRequiredViewAsType(source, R.id.tv_gate, "field 'mTvGate'", TextView.class);

        /* 광고 */
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.mLayMainBanner = Utils.findRequiredViewAsType(source, R.id.lay_main_banner, "field 'mLayMainBanner'", LinearLayout.class);
        target.mImgBottomBanner = Utils.findRequiredViewAsType(source, R.id.img_bottom_banner, "field 'mImgBottomBanner'", ImageView.class);
        /* 광고 */


        /*** button event ***/

        tvAppPermissionView = Utils.findRequiredView(source, R.id.tv_app_permission, "method 'onClickAppPm'");
        tvAppPermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAppPm();
            }
        });

        tvBlePermissionView = Utils.findRequiredView(source, R.id.tv_ble_permission, "method 'onClickBtPm'");
        tvBlePermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtPm();
            }
        });

        tvGpsPermissionView = Utils.findRequiredView(source, R.id.tv_gps_permission, "method 'onClickGpsPm'");
        tvGpsPermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGpsPm();
            }
        });

        tvPowerPermissionView = Utils.findRequiredView(source, R.id.tv_power_permission, "method 'onClickPowerPm'");
        tvPowerPermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPowerPm();
            }
        });

        // The battery-optimization view forwards to onClickDeviceAdminPm.
        tvBatteryOptimizationAddView = Utils.findRequiredView(source, R.id.tv_battery_optimization_add, "method 'onClickDeviceAdminPm'");
        tvBatteryOptimizationAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDeviceAdminPm();
            }
        });

        // The check-start button forwards to onClickCheckStart.
        btnCheckStartView = Utils.findRequiredView(source, R.id.btn_check_start, "method 'onClickCheckStart'");
        btnCheckStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckStart();
            }
        });

    }


    @Override
    public void unbind() {

        // target is copied to a local first so that it can be nulled before the cleanup. Any later
        // unbind then throws at once.
        SystemCheckActivity _target = target;

        if(_target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Clearing these fields stops the activity from keeping references to the views after
        // unbinding.
        _target.mImgAppPm          = null;
        _target.mLayAppPm          = null;

        _target.mImgBleSup         = null;
        _target.mLayBleSup         = null;
        _target.mTvBleSup          = null;

        _target.mImgBlePm          = null;
        _target.mLayBlePm          = null;

        _target.mImgGpsPm          = null;
        _target.mLayGpsPm          = null;

        _target.mImgPowerPm        = null;
        _target.mLayPowerPm        = null;

        _target.mImgDeviceAdminPm  = null;
        _target.mLayDeviceAdminPm  = null;

        _target.mLayElvCall        = null;
        _target.mImgElvCall        = null;

        _target.mImgIsScanGate      = null;
        _target.mTvScanGate         = null;

        _target.mLayGate            = null;
        _target.mTvGate             = null;

        _target.mAdView             = null;
        _target.mLayMainBanner      = null;
        _target.mImgBottomBanner    = null;


        // Each listener captures target, so it is detached as well as the reference being dropped.
        // Otherwise the view would keep the activity reachable.
        tvScanGateView.setOnClickListener(null);
        tvScanGateView = null;


        /*** button event ***/


        tvAppPermissionView.setOnClickListener(null);
        tvAppPermissionView = null;

        tvBlePermissionView.setOnClickListener(null);
        tvBlePermissionView = null;

        tvGpsPermissionView.setOnClickListener(null);
        tvGpsPermissionView = null;

        tvPowerPermissionView.setOnClickListener(null);
        tvPowerPermissionView = null;

        tvBatteryOptimizationAddView.setOnClickListener(null);
        tvBatteryOptimizationAddView = null;

        btnCheckStartView.setOnClickListener(null);
        btnCheckStartView = null;

    }
}
