/*
 * Connects ApplyForItemDetails to its views: the constructor looks up each required view by id and
 * assigns it to the activity's matching field, then attaches debounced click listeners to the
 * close icon and the apply button that call onClickBackBtn and onClickApplyBtn. unbind reverses
 * this by clearing every field and detaching both listeners. The target field records whether
 * binding is live, so unbind can succeed only once per binding.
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

public class ApplyForItemDetails_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; set to null on unbind to mark the binding as
     * cleared.
     */
    private ApplyForItemDetails target;

    /**
     * view7f090121 and view7f090054 keep the two clicked views so unbind can remove their
     * listeners later.
     */
    private View view7f090121;
    private View view7f090054;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public ApplyForItemDetails_ViewBinding(ApplyForItemDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyForItemDetails_ViewBinding(ApplyForItemDetails target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.commName = Utils.findRequiredViewAsType(source, R.id.apply_comm_name, "field 'commName'", TextView.class);
        target.closeHoliday = Utils.findRequiredViewAsType(source, R.id.apply_close_holiday, "field 'closeHoliday'", TextView.class);
        target.closeSaturday = Utils.findRequiredViewAsType(source, R.id.apply_close_saturday, "field 'closeSaturday'", TextView.class);
        target.closeSunday = Utils.findRequiredViewAsType(source, R.id.apply_close_sunday, "field 'closeSunday'", TextView.class);
        target.closeWeekday = Utils.findRequiredViewAsType(source, R.id.apply_close_weekday, "field 'closeWeekday'", TextView.class);
        target.openHoliday = Utils.findRequiredViewAsType(source, R.id.apply_open_holiday, "field 'openHoliday'", TextView.class);
        target.openSaturday = Utils.findRequiredViewAsType(source, R.id.apply_open_saturday, "field 'openSaturday'", TextView.class);
        target.openSunday = Utils.findRequiredViewAsType(source, R.id.apply_open_sunday, "field 'openSunday'", TextView.class);
        target.openWeekday = Utils.findRequiredViewAsType(source, R.id.apply_open_weekday, "field 'openWeekday'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.apply_phone_number, "field 'phoneNumber'", TextView.class);
        target.useMonth1 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_1, "field 'useMonth1'", TextView.class);
        target.useMonth2 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_2, "field 'useMonth2'", TextView.class);
        target.useMonth3 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_3, "field 'useMonth3'", TextView.class);
        target.useMonth4 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_4, "field 'useMonth4'", TextView.class);
        target.useFee = Utils.findRequiredViewAsType(source, R.id.apply_details_use_fee, "field 'useFee'", TextView.class);
        target.weeksTimeNo = Utils.findRequiredViewAsType(source, R.id.apply_time_no, "field 'weeksTimeNo'", TextView.class);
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

        // Lookup for a click target rather than a field; the description names the handler method
        // it serves.
        view7f090121 = Utils.findRequiredView(source, R.id.doorlock_x_icon, "method 'onClickBackBtn'");
        // ButterKnife's debouncing listener drops further clicks on debounced views until the main
        // thread posts its reset, damping double taps on the close and apply buttons.
        view7f090121.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackBtn();
            }
        });
        view7f090054 = Utils.findRequiredView(source, R.id.apply_btn, "method 'onClickApplyBtn'");
        view7f090054.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickApplyBtn();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is nulled so the fields can still be cleared
        // through it.
        ApplyForItemDetails target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views so the view tree is no longer reachable
        // through it.
        target.commName = null;
        target.closeHoliday = null;
        target.closeSaturday = null;
        target.closeSunday = null;
        target.closeWeekday = null;
        target.openHoliday = null;
        target.openSaturday = null;
        target.openSunday = null;
        target.openWeekday = null;
        target.phoneNumber = null;
        target.useMonth1 = null;
        target.useMonth2 = null;
        target.useMonth3 = null;
        target.useMonth4 = null;
        target.useFee = null;
        target.weeksTimeNo = null;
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

        // Each listener is removed before its view reference is nulled; swapping the two steps
        // would call setOnClickListener on null.
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090054.setOnClickListener(null);
        view7f090054 = null;
    }
}
