/*
 * Binds the views of the activity_doorlock_my_comm_details layout to typed final fields, so
 * callers reach each widget through a field instead of repeated id lookups. Control enters through
 * either inflate overload, which inflates the layout, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up every required id in a fixed order and calls the private
 * constructor only when all lookups succeed; the first id that is not found ends the search with a
 * NullPointerException naming that id. After construction the object holds no other state, and
 * getRoot returns the ConstraintLayout that every field was found under.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Instances are only obtainable through bind, directly or via inflate, so every one of them has
 * passed the full set of lookups. Implementing ViewBinding obliges the class to expose its root
 * through getRoot, which lets generic code treat it like any other binding.
 */
public final class ActivityDoorlockMyCommDetailsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout at construction, so a layout whose top element is another class cannot
   * produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyUseMonth1;

  @NonNull
  public final TextView applyUseMonth2;

  @NonNull
  public final TextView applyUseMonth3;

  @NonNull
  public final TextView applyUseMonth4;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnExtendComm;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView doorlockXIcon;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHolidayHours;

  @NonNull
  public final ImageView ivOpeningHours;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ConstraintLayout layBreakTimes;

  @NonNull
  public final ConstraintLayout layChangedDay;

  @NonNull
  public final ConstraintLayout layCommGuide;

  @NonNull
  public final LinearLayout layExtendSetting;

  @NonNull
  public final ConstraintLayout layMyCommDetailsContents;

  @NonNull
  public final LinearLayout layRadio1;

  @NonNull
  public final LinearLayout layRadio2;

  @NonNull
  public final LinearLayout layRadio3;

  @NonNull
  public final LinearLayout layRadio4;

  @NonNull
  public final ConstraintLayout laySeeMore1;

  @NonNull
  public final ConstraintLayout laySeeMore2;

  @NonNull
  public final ConstraintLayout layServiceName;

  @NonNull
  public final ConstraintLayout layTimeIsChanged;

  @NonNull
  public final ConstraintLayout layToolbar;

  @NonNull
  public final LinearLayout layUsePeriod;

  @NonNull
  public final ConstraintLayout layUseState;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  /**
   * Both RecyclerView fields only reference the widgets. RecyclerView shows no rows until a caller
   * gives it an adapter and a layout manager, and nothing in this class does that.
   */
  @NonNull
  public final RecyclerView rvHolidays;

  @NonNull
  public final RecyclerView rvWeekDays;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout testLay;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final TextView tvBreakTimes;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvBuildingInfo;

  @NonNull
  public final TextView tvChangedDayCloseTime;

  @NonNull
  public final TextView tvChangedDayFromTo;

  @NonNull
  public final TextView tvChangedDayOpenTime;

  @NonNull
  public final TextView tvChangedDayTitle;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvHolidayClose;

  @NonNull
  public final TextView tvOpeningHours;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSeeMore1;

  @NonNull
  public final TextView tvSeeMore2;

  @NonNull
  public final TextView usageInfoUseFee;

  /**
   * Typed as plain View rather than a widget subclass, so any view class placed under this id
   * binds without a cast failure. The same holds for v2.
   */
  @NonNull
  public final View v;

  @NonNull
  public final View v2;

  /**
   * Stores each argument unchanged, without checks, and relies on bind having already rejected
   * nulls. The parameter order must match the argument order in bind's constructor call exactly.
   * Most parameters share the type TextView or ConstraintLayout, so swapping two of them would
   * still compile but would silently wire a field to the wrong widget.
   */
  private ActivityDoorlockMyCommDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyUseMonth1, @NonNull TextView applyUseMonth2,
      @NonNull TextView applyUseMonth3, @NonNull TextView applyUseMonth4, @NonNull Button btnCancel,
      @NonNull Button btnExtendComm, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ImageView doorlockXIcon, @NonNull TextView endDate, @NonNull ImageView ivArrow,
      @NonNull ImageView ivHolidayHours, @NonNull ImageView ivOpeningHours,
      @NonNull ImageView ivPhone, @NonNull ConstraintLayout layBreakTimes,
      @NonNull ConstraintLayout layChangedDay, @NonNull ConstraintLayout layCommGuide,
      @NonNull LinearLayout layExtendSetting, @NonNull ConstraintLayout layMyCommDetailsContents,
      @NonNull LinearLayout layRadio1, @NonNull LinearLayout layRadio2,
      @NonNull LinearLayout layRadio3, @NonNull LinearLayout layRadio4,
      @NonNull ConstraintLayout laySeeMore1, @NonNull ConstraintLayout laySeeMore2,
      @NonNull ConstraintLayout layServiceName, @NonNull ConstraintLayout layTimeIsChanged,
      @NonNull ConstraintLayout layToolbar, @NonNull LinearLayout layUsePeriod,
      @NonNull ConstraintLayout layUseState, @NonNull LinearLayout linearLayout3,
      @NonNull ScrollView nestedScrollView, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RecyclerView rvHolidays, @NonNull RecyclerView rvWeekDays,
      @NonNull TextView startDate, @NonNull LinearLayout testLay, @NonNull TextView testTv,
      @NonNull TextView tvBreakTimes, @NonNull TextView tvBreakTitle,
      @NonNull TextView tvBuildingInfo, @NonNull TextView tvChangedDayCloseTime,
      @NonNull TextView tvChangedDayFromTo, @NonNull TextView tvChangedDayOpenTime,
      @NonNull TextView tvChangedDayTitle, @NonNull TextView tvCommunityName,
      @NonNull TextView tvHoliday, @NonNull TextView tvHolidayClose,
      @NonNull TextView tvOpeningHours, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSeeMore1,
      @NonNull TextView tvSeeMore2, @NonNull TextView usageInfoUseFee, @NonNull View v,
      @NonNull View v2) {
    this.rootView = rootView;
    this.applyUseMonth1 = applyUseMonth1;
    this.applyUseMonth2 = applyUseMonth2;
    this.applyUseMonth3 = applyUseMonth3;
    this.applyUseMonth4 = applyUseMonth4;
    this.btnCancel = btnCancel;
    this.btnExtendComm = btnExtendComm;
    this.constraintLayout6 = constraintLayout6;
    this.doorlockXIcon = doorlockXIcon;
    this.endDate = endDate;
    this.ivArrow = ivArrow;
    this.ivHolidayHours = ivHolidayHours;
    this.ivOpeningHours = ivOpeningHours;
    this.ivPhone = ivPhone;
    this.layBreakTimes = layBreakTimes;
    this.layChangedDay = layChangedDay;
    this.layCommGuide = layCommGuide;
    this.layExtendSetting = layExtendSetting;
    this.layMyCommDetailsContents = layMyCommDetailsContents;
    this.layRadio1 = layRadio1;
    this.layRadio2 = layRadio2;
    this.layRadio3 = layRadio3;
    this.layRadio4 = layRadio4;
    this.laySeeMore1 = laySeeMore1;
    this.laySeeMore2 = laySeeMore2;
    this.layServiceName = layServiceName;
    this.layTimeIsChanged = layTimeIsChanged;
    this.layToolbar = layToolbar;
    this.layUsePeriod = layUsePeriod;
    this.layUseState = layUseState;
    this.linearLayout3 = linearLayout3;
    this.nestedScrollView = nestedScrollView;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.rvHolidays = rvHolidays;
    this.rvWeekDays = rvWeekDays;
    this.startDate = startDate;
    this.testLay = testLay;
    this.testTv = testTv;
    this.tvBreakTimes = tvBreakTimes;
    this.tvBreakTitle = tvBreakTitle;
    this.tvBuildingInfo = tvBuildingInfo;
    this.tvChangedDayCloseTime = tvChangedDayCloseTime;
    this.tvChangedDayFromTo = tvChangedDayFromTo;
    this.tvChangedDayOpenTime = tvChangedDayOpenTime;
    this.tvChangedDayTitle = tvChangedDayTitle;
    this.tvCommunityName = tvCommunityName;
    this.tvHoliday = tvHoliday;
    this.tvHolidayClose = tvHolidayClose;
    this.tvOpeningHours = tvOpeningHours;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSeeMore1 = tvSeeMore1;
    this.tvSeeMore2 = tvSeeMore2;
    this.usageInfoUseFee = usageInfoUseFee;
    this.v = v;
    this.v2 = v2;
  }

  /**
   * Returns the same root instance on every call. It is the inflated view itself, never the parent
   * passed to inflate, because the three-argument inflate always inflates without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * has no container from which to build layout parameters, so the root's layout_ attributes take
   * effect only once the caller adds the root to a parent.
   */
  @NonNull
  public static ActivityDoorlockMyCommDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the same result as the one-argument form, plus optional attachment. The parent, when
   * given, supplies layout parameters for the root even if attachToParent is false.
   */
  @NonNull
  public static ActivityDoorlockMyCommDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. LayoutInflater.inflate with attach set
    // to true returns the parent rather than the inflated root, and bind must receive the root for
    // its ConstraintLayout cast and child lookups to work.
    View root = inflater.inflate(R.layout.activity_doorlock_my_comm_details, parent, false);
    // Requesting attachment needs a non-null parent: with parent null and attachToParent true, the
    // addView call throws NullPointerException before any binding happens. The view is added as
    // the parent's last child, which is LayoutInflater's own behavior when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing id throws only after the root has already
    // been added to the parent. The caller then sees the exception with the partly built view
    // still in the hierarchy.
    return bind(root);
  }

  /**
   * The caller must pass the root of this layout, or a view tree with the same ids and types.
   * ViewBindings.findChildViewById searches only the children of rootView and their descendants,
   * never rootView itself. If rootView is not a ViewGroup, that call returns null at once, so the
   * very first lookup fails and the exception names apply_use_month_1.
   */
  @NonNull
  public static ActivityDoorlockMyCommDetailsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The labeled block turns each failed lookup into a jump past the constructor call. The local
    // id still holds the failing resource id, which the code after the block converts to a name.
    // The block ends in a return, so code after it runs only through a break.
    missingId: {
      // Lookups follow the constructor's parameter order. A failure skips every later lookup, so
      // only the first missing id is reported. For example, if apply_use_month_1 through
      // tv_breakTimes all exist but tv_break_title does not, id equals R.id.tv_break_title when
      // the break runs, and a layout missing several ids needs repeated fixes to reveal them one
      // at a time.
      id = R.id.apply_use_month_1;
      // findChildViewById is generic, so the cast to TextView happens when the result is stored in
      // this local. A view under the id that exists but has an incompatible class therefore throws
      // ClassCastException here rather than reaching the missing-id report. The same applies to
      // every typed lookup below.
      TextView applyUseMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (applyUseMonth1 == null) {
        break missingId;
      }

      id = R.id.apply_use_month_2;
      TextView applyUseMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (applyUseMonth2 == null) {
        break missingId;
      }

      id = R.id.apply_use_month_3;
      TextView applyUseMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (applyUseMonth3 == null) {
        break missingId;
      }

      id = R.id.apply_use_month_4;
      TextView applyUseMonth4 = ViewBindings.findChildViewById(rootView, id);
      if (applyUseMonth4 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_extend_comm;
      Button btnExtendComm = ViewBindings.findChildViewById(rootView, id);
      if (btnExtendComm == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.doorlock_x_icon;
      ImageView doorlockXIcon = ViewBindings.findChildViewById(rootView, id);
      if (doorlockXIcon == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_holiday_hours;
      ImageView ivHolidayHours = ViewBindings.findChildViewById(rootView, id);
      if (ivHolidayHours == null) {
        break missingId;
      }

      id = R.id.iv_opening_hours;
      ImageView ivOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (ivOpeningHours == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.lay_break_times;
      ConstraintLayout layBreakTimes = ViewBindings.findChildViewById(rootView, id);
      if (layBreakTimes == null) {
        break missingId;
      }

      id = R.id.lay_changed_day;
      ConstraintLayout layChangedDay = ViewBindings.findChildViewById(rootView, id);
      if (layChangedDay == null) {
        break missingId;
      }

      id = R.id.lay_comm_guide;
      ConstraintLayout layCommGuide = ViewBindings.findChildViewById(rootView, id);
      if (layCommGuide == null) {
        break missingId;
      }

      id = R.id.lay_extend_setting;
      LinearLayout layExtendSetting = ViewBindings.findChildViewById(rootView, id);
      if (layExtendSetting == null) {
        break missingId;
      }

      id = R.id.lay_my_comm_details_contents;
      ConstraintLayout layMyCommDetailsContents = ViewBindings.findChildViewById(rootView, id);
      if (layMyCommDetailsContents == null) {
        break missingId;
      }

      id = R.id.lay_radio_1;
      LinearLayout layRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (layRadio1 == null) {
        break missingId;
      }

      id = R.id.lay_radio_2;
      LinearLayout layRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (layRadio2 == null) {
        break missingId;
      }

      id = R.id.lay_radio_3;
      LinearLayout layRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (layRadio3 == null) {
        break missingId;
      }

      id = R.id.lay_radio_4;
      LinearLayout layRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (layRadio4 == null) {
        break missingId;
      }

      id = R.id.lay_see_more_1;
      ConstraintLayout laySeeMore1 = ViewBindings.findChildViewById(rootView, id);
      if (laySeeMore1 == null) {
        break missingId;
      }

      id = R.id.lay_see_more_2;
      ConstraintLayout laySeeMore2 = ViewBindings.findChildViewById(rootView, id);
      if (laySeeMore2 == null) {
        break missingId;
      }

      id = R.id.lay_service_name;
      ConstraintLayout layServiceName = ViewBindings.findChildViewById(rootView, id);
      if (layServiceName == null) {
        break missingId;
      }

      id = R.id.lay_time_is_changed;
      ConstraintLayout layTimeIsChanged = ViewBindings.findChildViewById(rootView, id);
      if (layTimeIsChanged == null) {
        break missingId;
      }

      id = R.id.lay_toolbar;
      ConstraintLayout layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.lay_use_period;
      LinearLayout layUsePeriod = ViewBindings.findChildViewById(rootView, id);
      if (layUsePeriod == null) {
        break missingId;
      }

      id = R.id.lay_use_state;
      ConstraintLayout layUseState = ViewBindings.findChildViewById(rootView, id);
      if (layUseState == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The field is declared as ScrollView, so the view found under this id must be a ScrollView
      // or a subclass of it. A view of an unrelated class fails the assignment cast with
      // ClassCastException instead of being reported as missing.
      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.rv_holidays;
      RecyclerView rvHolidays = ViewBindings.findChildViewById(rootView, id);
      if (rvHolidays == null) {
        break missingId;
      }

      id = R.id.rv_weekDays;
      RecyclerView rvWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekDays == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.test_lay;
      LinearLayout testLay = ViewBindings.findChildViewById(rootView, id);
      if (testLay == null) {
        break missingId;
      }

      id = R.id.test_tv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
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

      id = R.id.tv_building_info;
      TextView tvBuildingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingInfo == null) {
        break missingId;
      }

      id = R.id.tv_changed_day_close_time;
      TextView tvChangedDayCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangedDayCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_changed_day_from_to;
      TextView tvChangedDayFromTo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangedDayFromTo == null) {
        break missingId;
      }

      id = R.id.tv_changed_day_open_time;
      TextView tvChangedDayOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangedDayOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_changed_day_title;
      TextView tvChangedDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangedDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_community_name;
      TextView tvCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tv_holiday_close;
      TextView tvHolidayClose = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayClose == null) {
        break missingId;
      }

      id = R.id.tv_opening_hours;
      TextView tvOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHours == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_see_more_1;
      TextView tvSeeMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore1 == null) {
        break missingId;
      }

      id = R.id.tv_see_more_2;
      TextView tvSeeMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore2 == null) {
        break missingId;
      }

      id = R.id.usage_info_use_fee;
      TextView usageInfoUseFee = ViewBindings.findChildViewById(rootView, id);
      if (usageInfoUseFee == null) {
        break missingId;
      }

      // The resource id is v_ while the field and local are named v. Renaming either one in the
      // layout or here breaks the lookup, and bind then fails with the v_ name in its message.
      id = R.id.v_;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only after all lookups have returned non-null views. The ConstraintLayout cast on
      // rootView is the last check, so a root of another ViewGroup class passes every child lookup
      // and then fails here with ClassCastException rather than a missing-id message.
      return new ActivityDoorlockMyCommDetailsBinding((ConstraintLayout) rootView, applyUseMonth1,
          applyUseMonth2, applyUseMonth3, applyUseMonth4, btnCancel, btnExtendComm,
          constraintLayout6, doorlockXIcon, endDate, ivArrow, ivHolidayHours, ivOpeningHours,
          ivPhone, layBreakTimes, layChangedDay, layCommGuide, layExtendSetting,
          layMyCommDetailsContents, layRadio1, layRadio2, layRadio3, layRadio4, laySeeMore1,
          laySeeMore2, layServiceName, layTimeIsChanged, layToolbar, layUsePeriod, layUseState,
          linearLayout3, nestedScrollView, radio1, radio2, radio3, radio4, rvHolidays, rvWeekDays,
          startDate, testLay, testTv, tvBreakTimes, tvBreakTitle, tvBuildingInfo,
          tvChangedDayCloseTime, tvChangedDayFromTo, tvChangedDayOpenTime, tvChangedDayTitle,
          tvCommunityName, tvHoliday, tvHolidayClose, tvOpeningHours, tvPhone, tvPhoneNumber,
          tvSeeMore1, tvSeeMore2, usageInfoUseFee, v, v2);
    }
    // Reached only through a break, with id holding a resource id that was not found under
    // rootView. getResourceName turns it into the full package:type/entry form, so the message
    // names the exact layout id to add. The ids all come from R, so the name lookup itself has an
    // entry to find.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a view the binding treats as required came back null.
    // Nothing is caught here, so callers of bind or inflate receive it directly, and no partly
    // filled binding object ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
