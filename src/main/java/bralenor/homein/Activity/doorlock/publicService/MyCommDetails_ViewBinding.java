/*
 * Binds the views of the MyCommDetails screen's layout to the activity's fields and wires their
 * click handlers, then releases all of it again in unbind. Construction does every lookup up
 * front, so a layout missing any required id fails at once rather than later when a field is used.
 * Five clickable views are also kept in this object's own fields, because unbind needs them to
 * detach the listeners after the activity's fields have been nulled. The expected order is one
 * constructor call per bind and one unbind; a second unbind throws.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCommDetails_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; it is set to null there, and unbind tests it to reject a
   * second call.
   */
  private MyCommDetails target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also stored in
   * target.laySeeMoreWeekDays, but unbind nulls that field first.
   */
  private View seeMoreWeekDaysView;

  private View seeMoreHolidaysView;

  private View btnCancelView;

  private View btnExtendCommunityView;

  /**
   * The back icon has no field on the activity, so this is the only reference through which its
   * listener can later be removed.
   */
  private View xIconView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise each required lookup throws.
   */
  public MyCommDetails_ViewBinding(MyCommDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener below captures it and calls a method on it
   * at click time.
   */
  public MyCommDetails_ViewBinding(final MyCommDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method so the error message can point to them.
    view = Utils.findRequiredView(source, R.id.lay_see_more_1, "field 'laySeeMoreWeekDays' and method 'onClickSeeMore1Btn'");
    // castView checks that the found view is a ConstraintLayout and throws with the field name if
    // it is not.
    target.laySeeMoreWeekDays = Utils.castView(view, R.id.lay_see_more_1, "field 'laySeeMoreWeekDays'", ConstraintLayout.class);
    seeMoreWeekDaysView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so onClickSeeMore1Btn runs once
    // per tap rather than once per delivered click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore1Btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_see_more_2, "field 'laySeeMoreHolidays' and method 'onClickSeeMore2Btn'");
    target.laySeeMoreHolidays = Utils.castView(view, R.id.lay_see_more_2, "field 'laySeeMoreHolidays'", ConstraintLayout.class);
    seeMoreHolidaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore2Btn();
      }
    });
    // From here on, views that have no click handler are found and cast in one call and are not
    // kept in this object, so unbind only has to null the activity's fields.
    target.layTimeIsChanged = Utils.findRequiredViewAsType(source, R.id.lay_time_is_changed, "field 'layTimeIsChanged'", ConstraintLayout.class);
    target.lay_changed_day = Utils.findRequiredViewAsType(source, R.id.lay_changed_day, "field 'lay_changed_day'", ConstraintLayout.class);
    target.lay_break_times = Utils.findRequiredViewAsType(source, R.id.lay_break_times, "field 'lay_break_times'", ConstraintLayout.class);
    target.layUsePeriod = Utils.findRequiredViewAsType(source, R.id.lay_use_period, "field 'layUsePeriod'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tv_changed_day_title = Utils.findRequiredViewAsType(source, R.id.tv_changed_day_title, "field 'tv_changed_day_title'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.v_2 = Utils.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.tv_changed_day_open_time = Utils.findRequiredViewAsType(source, R.id.tv_changed_day_open_time, "field 'tv_changed_day_open_time'", TextView.class);
    target.tv_changed_day_close_time = Utils.findRequiredViewAsType(source, R.id.tv_changed_day_close_time, "field 'tv_changed_day_close_time'", TextView.class);
    target.tv_break_times = Utils.findRequiredViewAsType(source, R.id.tv_break_times, "field 'tv_break_times'", TextView.class);
    target.tvSeeMoreWeekDays = Utils.findRequiredViewAsType(source, R.id.tv_see_more_1, "field 'tvSeeMoreWeekDays'", TextView.class);
    target.tvSeeMoreHolidays = Utils.findRequiredViewAsType(source, R.id.tv_see_more_2, "field 'tvSeeMoreHolidays'", TextView.class);
    target.layCommGuide = Utils.findRequiredViewAsType(source, R.id.lay_comm_guide, "field 'layCommGuide'", ConstraintLayout.class);
    target.rvWeekDays = Utils.findRequiredViewAsType(source, R.id.rv_weekDays, "field 'rvWeekDays'", RecyclerView.class);
    target.rvHolidays = Utils.findRequiredViewAsType(source, R.id.rv_holidays, "field 'rvHolidays'", RecyclerView.class);
    target.layExtendSetting = Utils.findRequiredViewAsType(source, R.id.lay_extend_setting, "field 'layExtendSetting'", LinearLayout.class);
    target.layUseState = Utils.findRequiredViewAsType(source, R.id.lay_use_state, "field 'layUseState'", ConstraintLayout.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvBuildingInfo = Utils.findRequiredViewAsType(source, R.id.tv_building_info, "field 'tvBuildingInfo'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'tvEndDate'", TextView.class);
    target.useFee = Utils.findRequiredViewAsType(source, R.id.usage_info_use_fee, "field 'useFee'", TextView.class);
    target.useMonth1 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_1, "field 'useMonth1'", TextView.class);
    target.useMonth2 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_2, "field 'useMonth2'", TextView.class);
    target.useMonth3 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_3, "field 'useMonth3'", TextView.class);
    target.useMonth4 = Utils.findRequiredViewAsType(source, R.id.apply_use_month_4, "field 'useMonth4'", TextView.class);
    target.layRadio1 = Utils.findRequiredViewAsType(source, R.id.lay_radio_1, "field 'layRadio1'", LinearLayout.class);
    target.layRadio2 = Utils.findRequiredViewAsType(source, R.id.lay_radio_2, "field 'layRadio2'", LinearLayout.class);
    target.layRadio3 = Utils.findRequiredViewAsType(source, R.id.lay_radio_3, "field 'layRadio3'", LinearLayout.class);
    target.layRadio4 = Utils.findRequiredViewAsType(source, R.id.lay_radio_4, "field 'layRadio4'", LinearLayout.class);
    target.rOne = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'rOne'", RadioButton.class);
    target.rTwo = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'rTwo'", RadioButton.class);
    target.rThree = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'rThree'", RadioButton.class);
    target.rFour = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'rFour'", RadioButton.class);
    // The cancel and extend buttons follow the same pattern as the see-more layouts: a typed field
    // on the activity plus a debounced click that calls back into it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickCancelBtn'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend_comm, "field 'btnExtendCommunity' and method 'onClickExtendBtn'");
    target.btnExtendCommunity = Utils.castView(view, R.id.btn_extend_comm, "field 'btnExtendCommunity'", Button.class);
    btnExtendCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExtendBtn();
      }
    });
    // This binding is method-only, so the view is not cast and not stored on the activity; only
    // xIconView keeps it.
    view = Utils.findRequiredView(source, R.id.doorlock_x_icon, "method 'onClickBackBtn'");
    xIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackBtn();
      }
    });
  }

  /**
   * Nulls every field this binding set on the activity and removes every listener it added, so
   * neither side keeps views or the captured target after release.
   */
  @Override
  public void unbind() {
    MyCommDetails target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above also catches a call that re-enters during
    // the cleanup.
    this.target = null;

    target.laySeeMoreWeekDays = null;
    target.laySeeMoreHolidays = null;
    target.layTimeIsChanged = null;
    target.lay_changed_day = null;
    target.lay_break_times = null;
    target.layUsePeriod = null;
    target.ivArrow = null;
    target.tv_changed_day_title = null;
    target.v_2 = null;
    target.tv_changed_day_open_time = null;
    target.tv_changed_day_close_time = null;
    target.tv_break_times = null;
    target.tvSeeMoreWeekDays = null;
    target.tvSeeMoreHolidays = null;
    target.layCommGuide = null;
    target.rvWeekDays = null;
    target.rvHolidays = null;
    target.layExtendSetting = null;
    target.layUseState = null;
    target.tvCommunityName = null;
    target.tvBuildingInfo = null;
    target.tvPhoneNumber = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.useFee = null;
    target.useMonth1 = null;
    target.useMonth2 = null;
    target.useMonth3 = null;
    target.useMonth4 = null;
    target.layRadio1 = null;
    target.layRadio2 = null;
    target.layRadio3 = null;
    target.layRadio4 = null;
    target.rOne = null;
    target.rTwo = null;
    target.rThree = null;
    target.rFour = null;
    target.btnCancel = null;
    target.btnExtendCommunity = null;

    // Listeners are removed through this object's own view references, because the activity's
    // fields were nulled above and xIconView never had one.
    seeMoreWeekDaysView.setOnClickListener(null);
    seeMoreWeekDaysView = null;
    seeMoreHolidaysView.setOnClickListener(null);
    seeMoreHolidaysView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnExtendCommunityView.setOnClickListener(null);
    btnExtendCommunityView = null;
    xIconView.setOnClickListener(null);
    xIconView = null;
  }
}
