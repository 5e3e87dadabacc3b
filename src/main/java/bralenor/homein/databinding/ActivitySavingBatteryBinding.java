/*
 * Binds the activity_saving_battery layout, whose root is a LinearLayout, to eight typed fields,
 * among them a RecyclerView, three Switch views and a Toolbar. The inflate overloads create the
 * tree and then call bind, and bind can also wrap a tree inflated elsewhere. bind finds each view
 * by id in declaration order and stops at the first one that is absent, throwing with that id's
 * name. Once constructed, the object only exposes the views and never looks them up again.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivitySavingBatteryBinding implements ViewBinding {
  /**
   * Holds the exact root passed to bind, after the cast to LinearLayout has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layRecyclerList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch switchChargeState;

  @NonNull
  public final Switch switchGeofenceState;

  @NonNull
  public final Switch switchScheduler;

  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvChargeGuide;

  /**
   * Private, so bind is the only path to an instance, and bind reaches this only when all eight
   * views were found.
   */
  private ActivitySavingBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layRecyclerList, @NonNull RecyclerView recyclerView,
      @NonNull Switch switchChargeState, @NonNull Switch switchGeofenceState,
      @NonNull Switch switchScheduler, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull TextView tvChargeGuide) {
    this.rootView = rootView;
    this.layRecyclerList = layRecyclerList;
    this.recyclerView = recyclerView;
    this.switchChargeState = switchChargeState;
    this.switchGeofenceState = switchGeofenceState;
    this.switchScheduler = switchScheduler;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvChargeGuide = tvChargeGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is a separate addView step, so bind receives the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_saving_battery, parent, false);
    // A true flag with a null parent would call addView on null, so callers must pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingBatteryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block acts as a single exit for every missing view. A break jumps past the
    // return, and id then names the last lookup attempted, which is the one that failed.
    missingId: {
      id = R.id.lay_recycler_list;
      LinearLayout layRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (layRecyclerList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The id is R.id.recyclerView, so the layout must use that exact entry name.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_charge_state;
      Switch switchChargeState = ViewBindings.findChildViewById(rootView, id);
      if (switchChargeState == null) {
        break missingId;
      }

      id = R.id.switch_geofence_state;
      Switch switchGeofenceState = ViewBindings.findChildViewById(rootView, id);
      if (switchGeofenceState == null) {
        break missingId;
      }

      id = R.id.switch_scheduler;
      Switch switchScheduler = ViewBindings.findChildViewById(rootView, id);
      if (switchScheduler == null) {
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

      id = R.id.tv_charge_guide;
      TextView tvChargeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeGuide == null) {
        break missingId;
      }

      // LinearLayout is the only root type accepted. A root of any other class passes every lookup
      // and then fails with ClassCastException at this cast.
      return new ActivitySavingBatteryBinding((LinearLayout) rootView, layRecyclerList, recyclerView,
          switchChargeState, switchGeofenceState, switchScheduler, toolbarMyApps, toolbarTitle,
          tvChargeGuide);
    }
    // For example, if only tv_charge_guide is absent, the seven earlier lookups pass, id holds
    // R.id.tv_charge_guide, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
