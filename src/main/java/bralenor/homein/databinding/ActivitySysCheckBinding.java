/*
 * Binds the activity_sys_check layout, whose root is a LinearLayout holding an ad view, a start
 * button and many image, layout and text views. inflate creates the tree from the layout resource
 * and hands the root to bind. bind resolves 41 required children by id into public final fields on
 * one new instance. If any lookup fails, no instance is built and a NullPointerException names the
 * first missing id. So once a binding exists, none of its fields is null, and callers may use them
 * without checks.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

import com.google.android.gms.ads.AdView;

public final class ActivitySysCheckBinding implements ViewBinding {
  /**
   * The root returned by getRoot(). bind casts the passed view to LinearLayout, so a layout with
   * another top-level type throws ClassCastException even if every child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the view found under R.id.adView to an AdView variable from the Google Mobile Ads
   * library. A view with that id but a different class therefore fails with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnCheckStart;

  /**
   * The ImageView fields from here to imgScanFailCheck, the LinearLayout fields from
   * layAppPermission and the TextView fields from tvAppPermission share stems such as
   * AppPermission or BlePermission. The binding keeps each as an independent field; nothing here
   * links an image to its layout or text.
   */
  @NonNull
  public final ImageView imgAppPermission;

  @NonNull
  public final ImageView imgBatteryOptimizationAdd;

  @NonNull
  public final ImageView imgBlePermission;

  @NonNull
  public final ImageView imgBleSupported;

  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final ImageView imgGpsPermission;

  @NonNull
  public final ImageView imgIsElvCall;

  @NonNull
  public final ImageView imgIsScanGate;

  @NonNull
  public final ImageView imgNotifyCheck;

  @NonNull
  public final ImageView imgPaymentCheck;

  @NonNull
  public final ImageView imgPowerPermission;

  @NonNull
  public final ImageView imgScanFailCheck;

  /**
   * Each LinearLayout field is the view with the matching lay_ id. Any change to which row is
   * shown or hidden happens in the caller, since this class only stores the reference.
   */
  @NonNull
  public final LinearLayout layAppPermission;

  @NonNull
  public final LinearLayout layBatteryOptimizationAdd;

  @NonNull
  public final LinearLayout layBlePermission;

  @NonNull
  public final LinearLayout layBleSupported;

  @NonNull
  public final LinearLayout layBottomBannerArea;

  @NonNull
  public final LinearLayout layElvCall;

  @NonNull
  public final LinearLayout layGate;

  @NonNull
  public final LinearLayout layGpsPermission;

  @NonNull
  public final LinearLayout layIsBleSupport;

  @NonNull
  public final LinearLayout layIsNotifyCheck;

  @NonNull
  public final LinearLayout layIsPaymentCheck;

  @NonNull
  public final LinearLayout layIsScanFail;

  @NonNull
  public final LinearLayout layNotifyCheck;

  @NonNull
  public final LinearLayout layPowerPermission;

  @NonNull
  public final LinearLayout layScanFailCheck;

  /**
   * toolbar_my_apps and toolbar_title are also looked up by other bindings in this package. Every
   * lookup is scoped to the root passed to bind, so sharing the same integer id does not mix views
   * across layouts.
   */
  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAppPermission;

  @NonNull
  public final TextView tvBatteryOptimizationAdd;

  @NonNull
  public final TextView tvBlePermission;

  @NonNull
  public final TextView tvBleSupported;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvGpsPermission;

  @NonNull
  public final TextView tvNotifyCheck;

  @NonNull
  public final TextView tvPowerPermission;

  @NonNull
  public final TextView tvScanFailCheck;

  @NonNull
  public final TextView tvScanGate;

  private ActivitySysCheckBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnCheckStart, @NonNull ImageView imgAppPermission,
      @NonNull ImageView imgBatteryOptimizationAdd, @NonNull ImageView imgBlePermission,
      @NonNull ImageView imgBleSupported, @NonNull ImageView imgBottomBanner,
      @NonNull ImageView imgGpsPermission, @NonNull ImageView imgIsElvCall,
      @NonNull ImageView imgIsScanGate, @NonNull ImageView imgNotifyCheck,
      @NonNull ImageView imgPaymentCheck, @NonNull ImageView imgPowerPermission,
      @NonNull ImageView imgScanFailCheck, @NonNull LinearLayout layAppPermission,
      @NonNull LinearLayout layBatteryOptimizationAdd, @NonNull LinearLayout layBlePermission,
      @NonNull LinearLayout layBleSupported, @NonNull LinearLayout layBottomBannerArea,
      @NonNull LinearLayout layElvCall, @NonNull LinearLayout layGate,
      @NonNull LinearLayout layGpsPermission, @NonNull LinearLayout layIsBleSupport,
      @NonNull LinearLayout layIsNotifyCheck, @NonNull LinearLayout layIsPaymentCheck,
      @NonNull LinearLayout layIsScanFail, @NonNull LinearLayout layNotifyCheck,
      @NonNull LinearLayout layPowerPermission, @NonNull LinearLayout layScanFailCheck,
      @NonNull Toolbar toolbarMyApps, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAppPermission, @NonNull TextView tvBatteryOptimizationAdd,
      @NonNull TextView tvBlePermission, @NonNull TextView tvBleSupported,
      @NonNull TextView tvGate, @NonNull TextView tvGpsPermission,
      @NonNull TextView tvNotifyCheck, @NonNull TextView tvPowerPermission,
      @NonNull TextView tvScanFailCheck, @NonNull TextView tvScanGate) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnCheckStart = btnCheckStart;
    this.imgAppPermission = imgAppPermission;
    this.imgBatteryOptimizationAdd = imgBatteryOptimizationAdd;
    this.imgBlePermission = imgBlePermission;
    this.imgBleSupported = imgBleSupported;
    this.imgBottomBanner = imgBottomBanner;
    this.imgGpsPermission = imgGpsPermission;
    this.imgIsElvCall = imgIsElvCall;
    this.imgIsScanGate = imgIsScanGate;
    this.imgNotifyCheck = imgNotifyCheck;
    this.imgPaymentCheck = imgPaymentCheck;
    this.imgPowerPermission = imgPowerPermission;
    this.imgScanFailCheck = imgScanFailCheck;
    this.layAppPermission = layAppPermission;
    this.layBatteryOptimizationAdd = layBatteryOptimizationAdd;
    this.layBlePermission = layBlePermission;
    this.layBleSupported = layBleSupported;
    this.layBottomBannerArea = layBottomBannerArea;
    this.layElvCall = layElvCall;
    this.layGate = layGate;
    this.layGpsPermission = layGpsPermission;
    this.layIsBleSupport = layIsBleSupport;
    this.layIsNotifyCheck = layIsNotifyCheck;
    this.layIsPaymentCheck = layIsPaymentCheck;
    this.layIsScanFail = layIsScanFail;
    this.layNotifyCheck = layNotifyCheck;
    this.layPowerPermission = layPowerPermission;
    this.layScanFailCheck = layScanFailCheck;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvAppPermission = tvAppPermission;
    this.tvBatteryOptimizationAdd = tvBatteryOptimizationAdd;
    this.tvBlePermission = tvBlePermission;
    this.tvBleSupported = tvBleSupported;
    this.tvGate = tvGate;
    this.tvGpsPermission = tvGpsPermission;
    this.tvNotifyCheck = tvNotifyCheck;
    this.tvPowerPermission = tvPowerPermission;
    this.tvScanFailCheck = tvScanFailCheck;
    this.tvScanGate = tvScanGate;
  }

  /**
   * Returns the same LinearLayout on every call. Passing it to setContentView or adding it to a
   * parent is left to the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps only the layout params written in the layout file
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, which bind
    // needs. Attachment is done separately by addView, and a true attachToParent with a null
    // parent throws at that call.
    View root = inflater.inflate(R.layout.activity_sys_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves this block it still holds the id
    // that was not found. Each local declared inside exists only here, which is why the
    // constructor call is also inside.
    missingId: {
      // Lookups run in the alphabetical order of the field names. When several ids are missing,
      // this order decides which one is reported. For example, with both lay_gate and tv_gate
      // absent, only lay_gate appears in the message.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_check_start;
      Button btnCheckStart = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckStart == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from the variable. An id that resolves
      // to a view of another class causes a ClassCastException at this assignment, not a null
      // result.
      id = R.id.img_app_permission;
      ImageView imgAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgAppPermission == null) {
        break missingId;
      }

      id = R.id.img_battery_optimization_add;
      ImageView imgBatteryOptimizationAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryOptimizationAdd == null) {
        break missingId;
      }

      id = R.id.img_ble_permission;
      ImageView imgBlePermission = ViewBindings.findChildViewById(rootView, id);
      if (imgBlePermission == null) {
        break missingId;
      }

      id = R.id.img_ble_supported;
      ImageView imgBleSupported = ViewBindings.findChildViewById(rootView, id);
      if (imgBleSupported == null) {
        break missingId;
      }

      id = R.id.img_bottom_banner;
      ImageView imgBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBanner == null) {
        break missingId;
      }

      id = R.id.img_gps_permission;
      ImageView imgGpsPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgGpsPermission == null) {
        break missingId;
      }

      id = R.id.img_is_elv_call;
      ImageView imgIsElvCall = ViewBindings.findChildViewById(rootView, id);
      if (imgIsElvCall == null) {
        break missingId;
      }

      id = R.id.img_is_scan_gate;
      ImageView imgIsScanGate = ViewBindings.findChildViewById(rootView, id);
      if (imgIsScanGate == null) {
        break missingId;
      }

      id = R.id.img_notify_check;
      ImageView imgNotifyCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyCheck == null) {
        break missingId;
      }

      id = R.id.img_payment_check;
      ImageView imgPaymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentCheck == null) {
        break missingId;
      }

      id = R.id.img_power_permission;
      ImageView imgPowerPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPowerPermission == null) {
        break missingId;
      }

      id = R.id.img_scan_fail_check;
      ImageView imgScanFailCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgScanFailCheck == null) {
        break missingId;
      }

      // The LinearLayout lookups start here. A layout resource variant that drops any of these
      // rows makes every bind on it throw, so removing a row from the layout also means removing
      // its field here.
      id = R.id.lay_app_permission;
      LinearLayout layAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (layAppPermission == null) {
        break missingId;
      }

      id = R.id.lay_battery_optimization_add;
      LinearLayout layBatteryOptimizationAdd = ViewBindings.findChildViewById(rootView, id);
      if (layBatteryOptimizationAdd == null) {
        break missingId;
      }

      id = R.id.lay_ble_permission;
      LinearLayout layBlePermission = ViewBindings.findChildViewById(rootView, id);
      if (layBlePermission == null) {
        break missingId;
      }

      id = R.id.lay_ble_supported;
      LinearLayout layBleSupported = ViewBindings.findChildViewById(rootView, id);
      if (layBleSupported == null) {
        break missingId;
      }

      id = R.id.lay_bottom_banner_area;
      LinearLayout layBottomBannerArea = ViewBindings.findChildViewById(rootView, id);
      if (layBottomBannerArea == null) {
        break missingId;
      }

      id = R.id.lay_elv_call;
      LinearLayout layElvCall = ViewBindings.findChildViewById(rootView, id);
      if (layElvCall == null) {
        break missingId;
      }

      id = R.id.lay_gate;
      LinearLayout layGate = ViewBindings.findChildViewById(rootView, id);
      if (layGate == null) {
        break missingId;
      }

      id = R.id.lay_gps_permission;
      LinearLayout layGpsPermission = ViewBindings.findChildViewById(rootView, id);
      if (layGpsPermission == null) {
        break missingId;
      }

      id = R.id.lay_is_ble_support;
      LinearLayout layIsBleSupport = ViewBindings.findChildViewById(rootView, id);
      if (layIsBleSupport == null) {
        break missingId;
      }

      id = R.id.lay_is_notify_check;
      LinearLayout layIsNotifyCheck = ViewBindings.findChildViewById(rootView, id);
      if (layIsNotifyCheck == null) {
        break missingId;
      }

      id = R.id.lay_is_payment_check;
      LinearLayout layIsPaymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (layIsPaymentCheck == null) {
        break missingId;
      }

      id = R.id.lay_is_scan_fail;
      LinearLayout layIsScanFail = ViewBindings.findChildViewById(rootView, id);
      if (layIsScanFail == null) {
        break missingId;
      }

      id = R.id.lay_notify_check;
      LinearLayout layNotifyCheck = ViewBindings.findChildViewById(rootView, id);
      if (layNotifyCheck == null) {
        break missingId;
      }

      id = R.id.lay_power_permission;
      LinearLayout layPowerPermission = ViewBindings.findChildViewById(rootView, id);
      if (layPowerPermission == null) {
        break missingId;
      }

      id = R.id.lay_scan_fail_check;
      LinearLayout layScanFailCheck = ViewBindings.findChildViewById(rootView, id);
      if (layScanFailCheck == null) {
        break missingId;
      }

      // Same toolbar ids as in the other bindings, resolved only beneath this root.
      id = R.id.toolbar_my_apps;
      Toolbar toolbarMyApps = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyApps == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The TextView lookups start here and follow the same rule: the first null ends the block
      // with id pointing at that view.
      id = R.id.tv_app_permission;
      TextView tvAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPermission == null) {
        break missingId;
      }

      id = R.id.tv_battery_optimization_add;
      TextView tvBatteryOptimizationAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryOptimizationAdd == null) {
        break missingId;
      }

      id = R.id.tv_ble_permission;
      TextView tvBlePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvBlePermission == null) {
        break missingId;
      }

      id = R.id.tv_ble_supported;
      TextView tvBleSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvBleSupported == null) {
        break missingId;
      }

      id = R.id.tv_gate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      id = R.id.tv_gps_permission;
      TextView tvGpsPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsPermission == null) {
        break missingId;
      }

      id = R.id.tv_notify_check;
      TextView tvNotifyCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyCheck == null) {
        break missingId;
      }

      id = R.id.tv_power_permission;
      TextView tvPowerPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerPermission == null) {
        break missingId;
      }

      id = R.id.tv_scan_fail_check;
      TextView tvScanFailCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFailCheck == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below proves that all 41 locals are non-null, because
      // each earlier null would have left the block already.
      id = R.id.tv_scan_gate;
      TextView tvScanGate = ViewBindings.findChildViewById(rootView, id);
      if (tvScanGate == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child lookup succeeded. A root of the
      // wrong type is therefore reported after the missing-view checks, never instead of them.
      return new ActivitySysCheckBinding((LinearLayout) rootView, adView, btnCheckStart,
          imgAppPermission, imgBatteryOptimizationAdd, imgBlePermission, imgBleSupported,
          imgBottomBanner, imgGpsPermission, imgIsElvCall, imgIsScanGate, imgNotifyCheck,
          imgPaymentCheck, imgPowerPermission, imgScanFailCheck, layAppPermission,
          layBatteryOptimizationAdd, layBlePermission, layBleSupported, layBottomBannerArea,
          layElvCall, layGate, layGpsPermission, layIsBleSupport, layIsNotifyCheck,
          layIsPaymentCheck, layIsScanFail, layNotifyCheck, layPowerPermission, layScanFailCheck,
          toolbarMyApps, toolbarTitle, tvAppPermission, tvBatteryOptimizationAdd, tvBlePermission,
          tvBleSupported, tvGate, tvGpsPermission, tvNotifyCheck, tvPowerPermission,
          tvScanFailCheck, tvScanGate);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
