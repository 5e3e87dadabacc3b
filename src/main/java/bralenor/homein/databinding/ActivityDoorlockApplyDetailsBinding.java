/*
 * Binds the views of the activity_doorlock_apply_details layout to typed, non-null fields so
 * callers can reach each widget without their own findViewById calls. Both inflate overloads lead
 * into bind, which looks up each required id beneath the root in a fixed order. bind builds an
 * instance only after every lookup has succeeded. The first id that cannot be found stops the
 * whole bind with a NullPointerException naming that id, so a half-filled binding is never
 * returned. Once built, the fields are final and point at views inside the inflated hierarchy.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls, so an instance always holds all forty-seven child views plus the root.
 */
public final class ActivityDoorlockApplyDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is the same object handed to bind, cast to ConstraintLayout,
   * and getRoot returns it so callers can attach or display the whole hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public so callers read views directly. Non-null holds because bind refuses to construct the
   * binding if this id, or any other, is absent.
   */
  @NonNull
  public final TextView applyDetailsUseFee;

  @NonNull
  public final TextView applyUseMonth1;

  @NonNull
  public final TextView applyUseMonth2;

  @NonNull
  public final TextView applyUseMonth3;

  @NonNull
  public final TextView applyUseMonth4;

  @NonNull
  public final Button btnApplyComm;

  /**
   * Unlike most fields, this one keeps its id's spelling unchanged (constraintLayout5), so
   * searches for it in the layout match the Java name exactly.
   */
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView doorlockXIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHolidayHours;

  @NonNull
  public final ImageView ivOpeningHours;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ConstraintLayout layApplyDetailsContents;

  @NonNull
  public final ConstraintLayout layBreakTimes;

  @NonNull
  public final ConstraintLayout layChangedDay;

  @NonNull
  public final ConstraintLayout layCommGuide;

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
  public final ConstraintLayout layTimeIsChanged;

  @NonNull
  public final ConstraintLayout layToolbar;

  @NonNull
  public final LinearLayout layUsePeriod;

  /**
   * radio1 through radio4 are four separate fields rather than an array, so code that treats them
   * as a group must list each one; bind looks them up in numeric order.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  /**
   * Only the RecyclerView instances are bound here; adapters and layout managers are not set
   * anywhere in this class, so callers must supply them before the lists show anything.
   */
  @NonNull
  public final RecyclerView rvHolidays;

  @NonNull
  public final RecyclerView rvWeekDays;

  @NonNull
  public final TextView tvBreakTimes;

  @NonNull
  public final TextView tvBreakTitle;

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

  /**
   * Bound from id v_, and v2 from v_2. Both are typed as plain View, so callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View v;

  @NonNull
  public final View v2;

  /**
   * Private so that bind is the only way to create an instance. It performs no checks of its own
   * and relies on bind having already rejected any null view.
   */
  private ActivityDoorlockApplyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyDetailsUseFee, @NonNull TextView applyUseMonth1,
      @NonNull TextView applyUseMonth2, @NonNull TextView applyUseMonth3,
      @NonNull TextView applyUseMonth4, @NonNull Button btnApplyComm,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ImageView doorlockXIcon,
      @NonNull ImageView ivArrow, @NonNull ImageView ivHolidayHours, @NonNull ImageView ivOpeningHours,
      @NonNull ImageView ivPhone, @NonNull ConstraintLayout layApplyDetailsContents,
      @NonNull ConstraintLayout layBreakTimes, @NonNull ConstraintLayout layChangedDay,
      @NonNull ConstraintLayout layCommGuide, @NonNull LinearLayout layRadio1,
      @NonNull LinearLayout layRadio2, @NonNull LinearLayout layRadio3,
      @NonNull LinearLayout layRadio4, @NonNull ConstraintLayout laySeeMore1,
      @NonNull ConstraintLayout laySeeMore2, @NonNull ConstraintLayout layTimeIsChanged,
      @NonNull ConstraintLayout layToolbar, @NonNull LinearLayout layUsePeriod,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioButton radio4, @NonNull RecyclerView rvHolidays,
      @NonNull RecyclerView rvWeekDays, @NonNull TextView tvBreakTimes,
      @NonNull TextView tvBreakTitle, @NonNull TextView tvChangedDayCloseTime,
      @NonNull TextView tvChangedDayFromTo, @NonNull TextView tvChangedDayOpenTime,
      @NonNull TextView tvChangedDayTitle, @NonNull TextView tvCommunityName,
      @NonNull TextView tvHoliday, @NonNull TextView tvHolidayClose,
      @NonNull TextView tvOpeningHours, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvSeeMore1, @NonNull TextView tvSeeMore2, @NonNull View v,
      @NonNull View v2) {
    // Plain field copies in parameter order. Adding a view means adding a field, a parameter, an
    // assignment here and a lookup in bind, all in matching positions.
    this.rootView = rootView;
    this.applyDetailsUseFee = applyDetailsUseFee;
    this.applyUseMonth1 = applyUseMonth1;
    this.applyUseMonth2 = applyUseMonth2;
    this.applyUseMonth3 = applyUseMonth3;
    this.applyUseMonth4 = applyUseMonth4;
    this.btnApplyComm = btnApplyComm;
    this.constraintLayout5 = constraintLayout5;
    this.doorlockXIcon = doorlockXIcon;
    this.ivArrow = ivArrow;
    this.ivHolidayHours = ivHolidayHours;
    this.ivOpeningHours = ivOpeningHours;
    this.ivPhone = ivPhone;
    this.layApplyDetailsContents = layApplyDetailsContents;
    this.layBreakTimes = layBreakTimes;
    this.layChangedDay = layChangedDay;
    this.layCommGuide = layCommGuide;
    this.layRadio1 = layRadio1;
    this.layRadio2 = layRadio2;
    this.layRadio3 = layRadio3;
    this.layRadio4 = layRadio4;
    this.laySeeMore1 = laySeeMore1;
    this.laySeeMore2 = laySeeMore2;
    this.layTimeIsChanged = layTimeIsChanged;
    this.layToolbar = layToolbar;
    this.layUsePeriod = layUsePeriod;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.rvHolidays = rvHolidays;
    this.rvWeekDays = rvWeekDays;
    this.tvBreakTimes = tvBreakTimes;
    this.tvBreakTitle = tvBreakTitle;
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
    this.v = v;
    this.v2 = v2;
  }

  /**
   * Returns the stored root without any lookup, typed as ConstraintLayout rather than the plain
   * View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached
   * anywhere, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityDoorlockApplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDoorlockApplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag to the inflater. parent then only supplies layout
    // params, and the returned view is the layout root itself rather than parent, which is what
    // lets bind cast it.
    View root = inflater.inflate(R.layout.activity_doorlock_apply_details, parent, false);
    // Attachment is done here, separately from inflation, so the same root view is both added to
    // parent and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds the expected ids. The root must also be a
   * ConstraintLayout, or the final cast throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityDoorlockApplyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, while the return at its
    // end leaves the method, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.apply_details_use_fee;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches. The result is cast to the declared type on assignment, so a
      // view of another class under this id fails with ClassCastException rather than null.
      TextView applyDetailsUseFee = ViewBindings.findChildViewById(rootView, id);
      // Example: if apply_details_use_fee is absent, id still holds its value here. The break
      // skips every later lookup, and the exception names this id even if other views are also
      // missing.
      if (applyDetailsUseFee == null) {
        break missingId;
      }

      id = R.id.apply_use_month_1;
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

      id = R.id.btn_apply_comm;
      Button btnApplyComm = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyComm == null) {
        break missingId;
      }

      // Lookup order follows the constructor's parameter order, so the first missing view in that
      // order is the one reported.
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.doorlock_x_icon;
      ImageView doorlockXIcon = ViewBindings.findChildViewById(rootView, id);
      if (doorlockXIcon == null) {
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

      id = R.id.lay_apply_details_contents;
      ConstraintLayout layApplyDetailsContents = ViewBindings.findChildViewById(rootView, id);
      if (layApplyDetailsContents == null) {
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

      // Each radio button is looked up independently of its layRadio container, so a layout that
      // keeps the container but drops the button still fails here.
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

      // Typed only as View, so a view of any class under v_ satisfies this lookup; only its
      // absence fails.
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

      // Reached only after every lookup returned non-null. The cast of rootView to
      // ConstraintLayout happens here, last, so a wrong root type shows up only once every child
      // was found.
      return new ActivityDoorlockApplyDetailsBinding((ConstraintLayout) rootView,
          applyDetailsUseFee, applyUseMonth1, applyUseMonth2, applyUseMonth3, applyUseMonth4,
          btnApplyComm, constraintLayout5, doorlockXIcon, ivArrow, ivHolidayHours, ivOpeningHours,
          ivPhone, layApplyDetailsContents, layBreakTimes, layChangedDay, layCommGuide, layRadio1,
          layRadio2, layRadio3, layRadio4, laySeeMore1, laySeeMore2, layTimeIsChanged, layToolbar,
          layUsePeriod, radio1, radio2, radio3, radio4, rvHolidays, rvWeekDays, tvBreakTimes,
          tvBreakTitle, tvChangedDayCloseTime, tvChangedDayFromTo, tvChangedDayOpenTime,
          tvChangedDayTitle, tvCommunityName, tvHoliday, tvHolidayClose, tvOpeningHours, tvPhone,
          tvPhoneNumber, tvSeeMore1, tvSeeMore2, v, v2);
    }
    // id holds the last attempted lookup, which is the missing one. getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so callers never receive a binding
    // with an absent view. bind keeps no state, so a later call retries every lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
