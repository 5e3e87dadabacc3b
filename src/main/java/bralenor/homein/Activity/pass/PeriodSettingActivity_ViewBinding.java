/*
 * Binds PeriodSettingActivity's layouts, text fields and buttons to its fields, and routes their
 * clicks to its handler methods; unbind releases all of it. The constructor finds each view in the
 * source view and stores it on the activity where a field exists. For clickable views it attaches
 * a DebouncingOnClickListener that forwards to the activity. Several views share one handler, so
 * the handler receives the clicked view to tell them apart. Each clickable view is also kept in a
 * private field so unbind can detach its listener, and unbind may run only once.
 */
package bralenor.homein.Activity.pass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PeriodSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PeriodSettingActivity target;

  /**
   * This field and the ones after it each hold one clickable view found in the constructor. They
   * exist only so unbind can clear that view's click listener.
   */
  private View view7f08045b;

  private View view7f0804a9;

  private View view7f0804ee;

  private View view7f0800a1;

  private View view7f0800a2;

  private View view7f08008c;

  private View view7f08008d;

  private View view7f0800a4;

  private View view7f080094;

  private View view7f0800a8;

  private View view7f0800a9;

  private View view7f0800a5;

  private View view7f080091;

  private View view7f08009c;

  private View view7f08009f;

  private View view7f0800a6;

  private View view7f0800a7;

  public PeriodSettingActivity_ViewBinding(PeriodSettingActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be
    // inflated and set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PeriodSettingActivity_ViewBinding(final PeriodSettingActivity target, View source) {
    // The listeners below capture the final target parameter, not this field. Clearing this field
    // in unbind therefore does not detach them; unbind does that by removing each listener.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The string names the field for the error message.
    target.layParking = Utils.findRequiredViewAsType(source, R.id.lay_parking, "field 'layParking'", ConstraintLayout.class);
    target.layParkingTime = Utils.findRequiredViewAsType(source, R.id.lay_parking_time, "field 'layParkingTime'", LinearLayout.class);
    target.layParkingEntries = Utils.findRequiredViewAsType(source, R.id.lay_parking_number_entries, "field 'layParkingEntries'", LinearLayout.class);
    // The three pass-type views all forward to onClickPassType. Each passes the clicked view, so
    // the handler can tell which one was pressed.
    view = Utils.findRequiredView(source, R.id.tv_common_pass, "field 'tvCommonPass' and method 'onClickPassType'");
    target.tvCommonPass = Utils.castView(view, R.id.tv_common_pass, "field 'tvCommonPass'", TextView.class);
    view7f08045b = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous accepted click
    // has been handled and re-enabled. A rapid double tap therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPassType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parking_pass, "field 'tvParkingPass' and method 'onClickPassType'");
    target.tvParkingPass = Utils.castView(view, R.id.tv_parking_pass, "field 'tvParkingPass'", TextView.class);
    view7f0804a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPassType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_pass, "field 'tvTotalPass' and method 'onClickPassType'");
    target.tvTotalPass = Utils.castView(view, R.id.tv_total_pass, "field 'tvTotalPass'", TextView.class);
    view7f0804ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPassType(v);
      }
    });
    // The start and end date and time buttons share onClickDateTime. The handler gets the pressed
    // button to know which of the four it was.
    view = Utils.findRequiredView(source, R.id.btn_start_date, "field 'btnStartDate' and method 'onClickDateTime'");
    target.btnStartDate = Utils.castView(view, R.id.btn_start_date, "field 'btnStartDate'", Button.class);
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onClickDateTime'");
    target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", Button.class);
    view7f0800a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_date, "field 'btnEndDate' and method 'onClickDateTime'");
    target.btnEndDate = Utils.castView(view, R.id.btn_end_date, "field 'btnEndDate'", Button.class);
    view7f08008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onClickDateTime'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", Button.class);
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateTime(v);
      }
    });
    // These views get a field but no listener, so unbind only needs to null them.
    target.editCarNum = Utils.findRequiredViewAsType(source, R.id.edit_car_num, "field 'editCarNum'", EditText.class);
    target.etHour = Utils.findRequiredViewAsType(source, R.id.et_parking_hour, "field 'etHour'", EditText.class);
    target.etMinute = Utils.findRequiredViewAsType(source, R.id.et_parking_minute, "field 'etMinute'", EditText.class);
    target.tvEntranceNum = Utils.findRequiredViewAsType(source, R.id.tv_entrance_num, "field 'tvEntranceNum'", TextView.class);
    target.tvParkingTicketEa = Utils.findRequiredViewAsType(source, R.id.tv_parking_ticket_ea, "field 'tvParkingTicketEa'", TextView.class);
    // The seven weekday buttons get no field on the activity, only a listener to onClickWeekBtn.
    // The private field here is their only reference, kept so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.btn_sunday, "method 'onClickWeekBtn'");
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeekBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_monday, "method 'onClickWeekBtn'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeekBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuesday, "method 'onClickWeekBtn'");
    view7f0800a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeekBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wednesday, "method 'onClickWeekBtn'");
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeekBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thursday, "method 'onClickWeekBtn'");
    view7f0800a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeekBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_friday, "method 'onClickWeekBtn'");
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeekBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saturday, "method 'onClickWeekBtn'");
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeekBtn(v);
      }
    });
    // onClickSend takes no argument, so the send button's view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
    view7f08009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSend();
      }
    });
    // Minus and plus both call entranceNumCount with the pressed view, which tells the handler
    // which of the two was used.
    view = Utils.findRequiredView(source, R.id.btn_ticket_minus, "method 'entranceNumCount'");
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.entranceNumCount(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ticket_plus, "method 'entranceNumCount'");
    view7f0800a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.entranceNumCount(v);
      }
    });
  }

  @Override
  public void unbind() {
    PeriodSettingActivity target = this.target;
    // A second call fails here, because the first call set this.target to null before doing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, code that reads them after unbind gets null rather than a view
    // that is no longer shown.
    target.layParking = null;
    target.layParkingTime = null;
    target.layParkingEntries = null;
    target.tvCommonPass = null;
    target.tvParkingPass = null;
    target.tvTotalPass = null;
    target.btnStartDate = null;
    target.btnStartTime = null;
    target.btnEndDate = null;
    target.btnEndTime = null;
    target.editCarNum = null;
    target.etHour = null;
    target.etMinute = null;
    target.tvEntranceNum = null;
    target.tvParkingTicketEa = null;

    // Removing each listener drops the anonymous listener that holds the activity. The field is
    // then nulled so the binding holds no view either.
    view7f08045b.setOnClickListener(null);
    view7f08045b = null;
    view7f0804a9.setOnClickListener(null);
    view7f0804a9 = null;
    view7f0804ee.setOnClickListener(null);
    view7f0804ee = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
    view7f08008c.setOnClickListener(null);
    view7f08008c = null;
    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    // The weekday buttons are cleared the same way, even though the activity has no field for
    // them.
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
  }
}
