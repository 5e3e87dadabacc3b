/*
 * Gives typed, final references to the eleven child views of the item_doorlock_comm_holidays
 * layout: two nested ConstraintLayouts for break times and business hours, eight labels for the
 * holiday title, date, message, opening and closing times and break details, and a divider. Both
 * inflate overloads end in bind, which resolves every child by ID in a fixed order; it returns the
 * holder only when all eleven are present and otherwise throws naming the first absent one. Fields
 * are final, so one instance stays bound to one view tree.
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

public final class ItemDoorlockCommHolidaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested layout found by lookup, not the root; hiding it affects only the break-times group.
   */
  @NonNull
  public final ConstraintLayout layBreakTimes;

  /**
   * A second nested layout, separate from layBreakTimes and from the root.
   */
  @NonNull
  public final ConstraintLayout layBusinessHours;

  @NonNull
  public final TextView tvBreakTimes;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvFromTo;

  @NonNull
  public final TextView tvHolidayCloseTime;

  @NonNull
  public final TextView tvHolidayDate;

  @NonNull
  public final TextView tvHolidayMessage;

  @NonNull
  public final TextView tvHolidayOpenTime;

  @NonNull
  public final TextView tvHolidayTitle;

  /**
   * Declared as plain View, so the layout may use any view type for the divider without breaking
   * bind.
   */
  @NonNull
  public final View vDivider;

  private ItemDoorlockCommHolidaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layBreakTimes, @NonNull ConstraintLayout layBusinessHours,
      @NonNull TextView tvBreakTimes, @NonNull TextView tvBreakTitle, @NonNull TextView tvFromTo,
      @NonNull TextView tvHolidayCloseTime, @NonNull TextView tvHolidayDate,
      @NonNull TextView tvHolidayMessage, @NonNull TextView tvHolidayOpenTime,
      @NonNull TextView tvHolidayTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.layBreakTimes = layBreakTimes;
    this.layBusinessHours = layBusinessHours;
    this.tvBreakTimes = tvBreakTimes;
    this.tvBreakTitle = tvBreakTitle;
    this.tvFromTo = tvFromTo;
    this.tvHolidayCloseTime = tvHolidayCloseTime;
    this.tvHolidayDate = tvHolidayDate;
    this.tvHolidayMessage = tvHolidayMessage;
    this.tvHolidayOpenTime = tvHolidayOpenTime;
    this.tvHolidayTitle = tvHolidayTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorlockCommHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorlockCommHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the addView below does it, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_doorlock_comm_holidays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorlockCommHolidaysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eleven lookups follow one pattern: store the ID in id, look it up, break on null; so the
    // reported name is the first absent child in this order, for example tv_holiday_date rather
    // than v_divider when both are missing.
    missingId: {
      id = R.id.lay_break_times;
      // A child with this ID that is not a ConstraintLayout fails with ClassCastException at this
      // assignment instead of the missing-view exception.
      ConstraintLayout layBreakTimes = ViewBindings.findChildViewById(rootView, id);
      if (layBreakTimes == null) {
        break missingId;
      }

      id = R.id.lay_business_hours;
      ConstraintLayout layBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (layBusinessHours == null) {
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

      id = R.id.tv_from_to;
      TextView tvFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo == null) {
        break missingId;
      }

      id = R.id.tv_holiday_close_time;
      TextView tvHolidayCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_holiday_date;
      TextView tvHolidayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDate == null) {
        break missingId;
      }

      id = R.id.tv_holiday_message;
      TextView tvHolidayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayMessage == null) {
        break missingId;
      }

      id = R.id.tv_holiday_open_time;
      TextView tvHolidayOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_holiday_title;
      TextView tvHolidayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // As a plain View lookup, this one can only fail by being absent, never by its type.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all eleven children were found.
      return new ItemDoorlockCommHolidaysBinding((ConstraintLayout) rootView, layBreakTimes,
          layBusinessHours, tvBreakTimes, tvBreakTitle, tvFromTo, tvHolidayCloseTime, tvHolidayDate,
          tvHolidayMessage, tvHolidayOpenTime, tvHolidayTitle, vDivider);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
