/*
 * Gives typed, final references to the week-day row of the item_doorlock_comm_week_days layout:
 * two nested ConstraintLayouts for break times and the day, and labels for the day name, opening
 * and closing times, a from-to text and break details. Both inflate overloads feed bind, which
 * looks up all eight children by ID in a fixed order and returns the holder only when every one is
 * present, otherwise throwing with the name of the first absent one.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ItemDoorlockCommWeekDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested break-times group, found by lookup and separate from the root.
   */
  @NonNull
  public final ConstraintLayout layBreakTimes;

  /**
   * Found by lookup like any child, so it is not the root that getRoot returns, although both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layWeekDay;

  @NonNull
  public final TextView tvBreakTimes;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvFromTo;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvWeekDayName;

  private ItemDoorlockCommWeekDaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layBreakTimes, @NonNull ConstraintLayout layWeekDay,
      @NonNull TextView tvBreakTimes, @NonNull TextView tvBreakTitle, @NonNull TextView tvCloseTime,
      @NonNull TextView tvFromTo, @NonNull TextView tvOpenTime, @NonNull TextView tvWeekDayName) {
    this.rootView = rootView;
    this.layBreakTimes = layBreakTimes;
    this.layWeekDay = layWeekDay;
    this.tvBreakTimes = tvBreakTimes;
    this.tvBreakTitle = tvBreakTitle;
    this.tvCloseTime = tvCloseTime;
    this.tvFromTo = tvFromTo;
    this.tvOpenTime = tvOpenTime;
    this.tvWeekDayName = tvWeekDayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorlockCommWeekDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorlockCommWeekDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; actual attaching is done by the addView below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_doorlock_comm_week_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorlockCommWeekDaysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before the null test, so a break carries the absent view's
    // ID; if tv_open_time and tv_week_day_name were both missing, tv_open_time is reported since
    // it comes first.
    missingId: {
      id = R.id.lay_break_times;
      ConstraintLayout layBreakTimes = ViewBindings.findChildViewById(rootView, id);
      if (layBreakTimes == null) {
        break missingId;
      }

      id = R.id.lay_week_day;
      ConstraintLayout layWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (layWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_break_times;
      TextView tvBreakTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTimes == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_close_time;
      // A view with this ID that is not a TextView fails with ClassCastException here rather than
      // being reported as missing.
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_from_to;
      TextView tvFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_week_day_name;
      TextView tvWeekDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // with all eight children found.
      return new ItemDoorlockCommWeekDaysBinding((ConstraintLayout) rootView, layBreakTimes,
          layWeekDay, tvBreakTimes, tvBreakTitle, tvCloseTime, tvFromTo, tvOpenTime,
          tvWeekDayName);
    }
    // Turns the recorded numeric ID into its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
