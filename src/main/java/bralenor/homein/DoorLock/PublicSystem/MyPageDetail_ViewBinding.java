/*
 * Connects MyPageDetail's view fields and its two click handlers to the views under a root view,
 * and releases them on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. The two-argument constructor looks up each id with Utils.findRequiredViewAsType,
 * which throws if a view is absent or of another type, then attaches debouncing click listeners to
 * the close icon and the apply button. unbind clears the fields and listeners and may run only
 * once per binding.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyPageDetail_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind is detected.
   */
  private MyPageDetail target;

  /**
   * Close-icon view, kept so unbind can remove its click listener.
   */
  private View view7f090121;

  /**
   * Apply-button view, kept for the same reason.
   */
  private View view7f090054;

  /**
   * Searches the whole window content, so the activity's layout must already be set when this
   * runs.
   */
  public MyPageDetail_ViewBinding(MyPageDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call its handlers.
   */
  public MyPageDetail_ViewBinding(final MyPageDetail target, View source) {
    this.target = target;

    // One local is reused for both click views before each is saved to its field.
    View view;
    target.openWeekday = Utils.findRequiredViewAsType(source, R.id.usage_info_open_weekday, "field 'openWeekday'", TextView.class);
    target.closeWeekday = Utils.findRequiredViewAsType(source, R.id.usage_info_close_weekday, "field 'closeWeekday'", TextView.class);
    target.openSaturday = Utils.findRequiredViewAsType(source, R.id.usage_info_open_saturday, "field 'openSaturday'", TextView.class);
    target.closeSaturday = Utils.findRequiredViewAsType(source, R.id.usage_info_close_saturday, "field 'closeSaturday'", TextView.class);
    target.openSunday = Utils.findRequiredViewAsType(source, R.id.usage_info_open_sunday, "field 'openSunday'", TextView.class);
    target.closeSunday = Utils.findRequiredViewAsType(source, R.id.usage_info_close_sunday, "field 'closeSunday'", TextView.class);
    target.openHoliday = Utils.findRequiredViewAsType(source, R.id.usage_info_open_holiday, "field 'openHoliday'", TextView.class);
    target.closeHoliday = Utils.findRequiredViewAsType(source, R.id.usage_info_close_holiday, "field 'closeHoliday'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.usage_info_phone_number, "field 'phoneNumber'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.weeksTimeNo = Utils.findRequiredViewAsType(source, R.id.usage_info_time_no, "field 'weeksTimeNo'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.useFee = Utils.findRequiredViewAsType(source, R.id.usage_info_use_fee, "field 'useFee'", TextView.class);
    target.useMonth1 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_1, "field 'useMonth1'", TextView.class);
    target.useMonth2 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_2, "field 'useMonth2'", TextView.class);
    target.useMonth3 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_3, "field 'useMonth3'", TextView.class);
    target.radio1lay = Utils.findRequiredViewAsType(source, R.id.radio_1_lay, "field 'radio1lay'", LinearLayout.class);
    target.radio2lay = Utils.findRequiredViewAsType(source, R.id.radio_2_lay, "field 'radio2lay'", LinearLayout.class);
    target.radio3lay = Utils.findRequiredViewAsType(source, R.id.radio_3_lay, "field 'radio3lay'", LinearLayout.class);
    target.radio4lay = Utils.findRequiredViewAsType(source, R.id.radio_4_lay, "field 'radio4lay'", LinearLayout.class);
    target.rOne = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'rOne'", RadioButton.class);
    target.rTwo = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'rTwo'", RadioButton.class);
    target.rThree = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'rThree'", RadioButton.class);
    target.rFour = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'rFour'", RadioButton.class);
    target.saturdayTimeLay1 = Utils.findRequiredViewAsType(source, R.id.saturday_time_lay_1, "field 'saturdayTimeLay1'", LinearLayout.class);
    target.saturdayTimeLay2 = Utils.findRequiredViewAsType(source, R.id.saturday_time_lay_2, "field 'saturdayTimeLay2'", LinearLayout.class);
    target.sundayTimeLay1 = Utils.findRequiredViewAsType(source, R.id.sunday_time_lay_1, "field 'sundayTimeLay1'", LinearLayout.class);
    target.sundayTimeLay2 = Utils.findRequiredViewAsType(source, R.id.sunday_time_lay_2, "field 'sundayTimeLay2'", LinearLayout.class);
    target.holidayTimeLay1 = Utils.findRequiredViewAsType(source, R.id.holiday_time_lay_1, "field 'holidayTimeLay1'", LinearLayout.class);
    target.holidayTimeLay2 = Utils.findRequiredViewAsType(source, R.id.holiday_time_lay_2, "field 'holidayTimeLay2'", LinearLayout.class);
    // Click views are found with findRequiredView without a type, because only a listener is
    // attached to them and no field is assigned.
    view = Utils.findRequiredView(source, R.id.doorlock_x_icon, "method 'onClickBackBtn'");
    view7f090121 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onClickApplyBtn'");
    view7f090054 = view;
    // Routes apply-button clicks to onClickApplyBtn under the same debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyBtn();
      }
    });
  }

  @Override
  public void unbind() {
    MyPageDetail target = this.target;
    // target is cleared first, so a second call throws IllegalStateException instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.openWeekday = null;
    target.closeWeekday = null;
    target.openSaturday = null;
    target.closeSaturday = null;
    target.openSunday = null;
    target.closeSunday = null;
    target.openHoliday = null;
    target.closeHoliday = null;
    target.phoneNumber = null;
    target.startDate = null;
    target.weeksTimeNo = null;
    target.endDate = null;
    target.useFee = null;
    target.useMonth1 = null;
    target.useMonth2 = null;
    target.useMonth3 = null;
    target.radio1lay = null;
    target.radio2lay = null;
    target.radio3lay = null;
    target.radio4lay = null;
    target.rOne = null;
    target.rTwo = null;
    target.rThree = null;
    target.rFour = null;
    target.saturdayTimeLay1 = null;
    target.saturdayTimeLay2 = null;
    target.sundayTimeLay1 = null;
    target.sundayTimeLay2 = null;
    target.holidayTimeLay1 = null;
    target.holidayTimeLay2 = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them target, reachable.
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
  }
}
