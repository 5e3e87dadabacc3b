/*
 * Wraps the activity_elevator_call layout so callers get its thirteen child views as typed,
 * non-null fields. The two inflate methods create the view tree from the layout and route it
 * through bind. bind resolves each id below the root in a fixed order; the first id with no view
 * stops the process with an exception naming that id, so a half-filled binding is never returned.
 * The root itself is kept privately and exposed only through getRoot.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

import com.google.android.gms.ads.AdView;

public final class ActivityElevatorCallBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it typed as LinearLayout, narrowing the View type
   * that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the com.google.android.gms.ads AdView, so the layout must declare that class under the
   * adView id, or the assignment in bind fails.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imgBottomBanner;

  @NonNull
  public final ImageView imgElvFloorMinus;

  @NonNull
  public final ImageView imgElvFloorPlus;

  @NonNull
  public final LinearLayout layBottomBannerArea;

  @NonNull
  public final LinearLayout layElvCall;

  @NonNull
  public final LinearLayout layElvCallFloor;

  @NonNull
  public final Switch switchElvCallState;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar. A layout that uses the
   * platform class under toolbar_my_apps would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvElvAddFloor;

  @NonNull
  public final TextView tvFloorReplaceGuide;

  @NonNull
  public final TextView tvViewGuide;

  /**
   * Arguments come in the same order as bind's lookups. Several neighbours share a type (three
   * ImageViews, three LinearLayouts, four TextViews), so swapped arguments of the same type would
   * still compile; the order must match the field assignments.
   */
  private ActivityElevatorCallBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull ImageView imgBottomBanner, @NonNull ImageView imgElvFloorMinus,
      @NonNull ImageView imgElvFloorPlus, @NonNull LinearLayout layBottomBannerArea,
      @NonNull LinearLayout layElvCall, @NonNull LinearLayout layElvCallFloor,
      @NonNull Switch switchElvCallState, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull TextView tvElvAddFloor,
      @NonNull TextView tvFloorReplaceGuide, @NonNull TextView tvViewGuide) {
    this.rootView = rootView;
    this.adView = adView;
    this.imgBottomBanner = imgBottomBanner;
    this.imgElvFloorMinus = imgElvFloorMinus;
    this.imgElvFloorPlus = imgElvFloorPlus;
    this.layBottomBannerArea = layBottomBannerArea;
    this.layElvCall = layElvCall;
    this.layElvCallFloor = layElvCallFloor;
    this.switchElvCallState = switchElvCallState;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvElvAddFloor = tvElvAddFloor;
    this.tvFloorReplaceGuide = tvFloorReplaceGuide;
    this.tvViewGuide = tvViewGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only for layout parameters, because the inflater is always told not to
   * attach. With attachToParent true, parent must be non-null for the addView call below.
   */
  @NonNull
  public static ActivityElevatorCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elevator_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorCallBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // For example, if adView through switch_elv_call_state resolve but toolbar_my_apps does not,
    // the break leaves id equal to R.id.toolbar_my_apps, and the four ids after it are never
    // looked up.
    missingId: {
      id = R.id.adView;
      // findChildViewById is generic, so the declared AdView type becomes an unchecked cast. A
      // view of another class with this id throws ClassCastException here rather than producing
      // null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.img_bottom_banner;
      ImageView imgBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomBanner == null) {
        break missingId;
      }

      id = R.id.img_elv_floor_minus;
      ImageView imgElvFloorMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgElvFloorMinus == null) {
        break missingId;
      }

      id = R.id.img_elv_floor_plus;
      ImageView imgElvFloorPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgElvFloorPlus == null) {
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

      id = R.id.lay_elv_call_floor;
      LinearLayout layElvCallFloor = ViewBindings.findChildViewById(rootView, id);
      if (layElvCallFloor == null) {
        break missingId;
      }

      id = R.id.switch_elv_call_state;
      Switch switchElvCallState = ViewBindings.findChildViewById(rootView, id);
      if (switchElvCallState == null) {
        break missingId;
      }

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

      id = R.id.tv_elv_add_floor;
      TextView tvElvAddFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvElvAddFloor == null) {
        break missingId;
      }

      id = R.id.tv_floor_replace_guide;
      TextView tvFloorReplaceGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorReplaceGuide == null) {
        break missingId;
      }

      id = R.id.tv_view_guide;
      TextView tvViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGuide == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The LinearLayout cast requires the
      // layout's root element to be a LinearLayout.
      return new ActivityElevatorCallBinding((LinearLayout) rootView, adView, imgBottomBanner,
          imgElvFloorMinus, imgElvFloorPlus, layBottomBannerArea, layElvCall, layElvCallFloor,
          switchElvCallState, toolbarMyApps, toolbarTitle, tvElvAddFloor, tvFloorReplaceGuide,
          tvViewGuide);
    }
    // getResourceName turns the failed id into its full package:type/entry name. That name is
    // added to the message of the NullPointerException used to report the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
