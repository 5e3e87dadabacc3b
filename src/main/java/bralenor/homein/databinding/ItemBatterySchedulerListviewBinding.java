/*
 * Gives typed, final references to the scheduler row of the item_battery_scheduler_listview
 * layout: its LinearLayout root, an on/off Switch and a time label. The inflate overloads funnel
 * into bind, which takes the row layout from the root itself, looks up the other two children by
 * ID, and throws naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemBatterySchedulerListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layBatteryScheduler;

  @NonNull
  public final Switch switchSchedulerSet;

  @NonNull
  public final TextView tvTime;

  private ItemBatterySchedulerListviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layBatteryScheduler, @NonNull Switch switchSchedulerSet,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layBatteryScheduler = layBatteryScheduler;
    this.switchSchedulerSet = switchSchedulerSet;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatterySchedulerListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatterySchedulerListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below; a null parent with attachToParent true
    // cannot be attached.
    View root = inflater.inflate(R.layout.item_battery_scheduler_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatterySchedulerListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The row layout is the root, obtained by cast before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      LinearLayout layBatteryScheduler = (LinearLayout) rootView;

      id = R.id.switch_scheduler_set;
      // A child with this ID that is not a Switch fails with ClassCastException here instead of
      // being reported as missing.
      Switch switchSchedulerSet = ViewBindings.findChildViewById(rootView, id);
      if (switchSchedulerSet == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // layBatteryScheduler and the root are the same view, so either field may be used to style
      // the whole row.
      return new ItemBatterySchedulerListviewBinding((LinearLayout) rootView,
          layBatteryScheduler, switchSchedulerSet, tvTime);
    }
    // Only the switch or time label can be named here, since the root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
