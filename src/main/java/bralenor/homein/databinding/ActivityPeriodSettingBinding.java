/*
 * Gives typed access to the views of the activity_period_setting layout, so callers can use them
 * without repeated id lookups. A caller gets an instance from inflate, which builds the layout and
 * then hands its root to bind, or from bind directly on a view that is already inflated. bind
 * looks up every id beneath the root and only then calls the private constructor, so an instance
 * exists only when all of those views were found. If one is missing, bind throws a
 * NullPointerException that names its resource. The root is returned by getRoot, and the children
 * sit in public final fields that are set once and never reassigned.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bralenor.homein.R;

public final class ActivityPeriodSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out by getRoot. bind casts the root to
   * LinearLayout, so the layout's top element must be a LinearLayout or one of its subclasses.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this is assigned once in the constructor from a view that bind has
   * already checked for null. A constructed binding therefore never holds null here.
   */
  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnEndTime;

  /**
   * Fields follow the alphabetical order of their names, not week or screen order. bind checks ids
   * in this same order, and that order decides which id is reported when several views are
   * missing.
   */
  @NonNull
  public final Button btnFriday;

  @NonNull
  public final Button btnMonday;

  @NonNull
  public final Button btnSaturday;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final Button btnSunday;

  @NonNull
  public final Button btnThursday;

  @NonNull
  public final Button btnTicketMinus;

  @NonNull
  public final Button btnTicketPlus;

  @NonNull
  public final Button btnTuesday;

  @NonNull
  public final Button btnWednesday;

  @NonNull
  public final EditText editCarNum;

  @NonNull
  public final EditText etParkingHour;

  @NonNull
  public final EditText etParkingMinute;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout layCarNumber;

  /**
   * This is the only ConstraintLayout among the fields. The view under lay_parking must be of that
   * class, or the typed lookup in bind fails with a ClassCastException instead of returning null.
   */
  @NonNull
  public final ConstraintLayout layParking;

  @NonNull
  public final LinearLayout layParkingHour;

  @NonNull
  public final LinearLayout layParkingMinute;

  @NonNull
  public final LinearLayout layParkingNumberEntries;

  @NonNull
  public final LinearLayout layParkingState;

  @NonNull
  public final LinearLayout layParkingTime;

  /**
   * The type is the androidx.appcompat Toolbar, so the layout element with this id must be that
   * class and not the framework's android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarMyApps;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCommonPass;

  @NonNull
  public final TextView tvEntranceNum;

  @NonNull
  public final TextView tvParkingPass;

  @NonNull
  public final TextView tvParkingTicketEa;

  @NonNull
  public final TextView tvTotalPass;

  /**
   * Private, so bind is the only way to create an instance. The constructor stores its arguments
   * as given and checks nothing itself; it relies on the null checks bind has already made.
   */
  private ActivityPeriodSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnEndDate,
      @NonNull Button btnEndTime, @NonNull Button btnFriday, @NonNull Button btnMonday,
      @NonNull Button btnSaturday, @NonNull Button btnSend, @NonNull Button btnStartDate,
      @NonNull Button btnStartTime, @NonNull Button btnSunday, @NonNull Button btnThursday,
      @NonNull Button btnTicketMinus, @NonNull Button btnTicketPlus, @NonNull Button btnTuesday,
      @NonNull Button btnWednesday, @NonNull EditText editCarNum, @NonNull EditText etParkingHour,
      @NonNull EditText etParkingMinute, @NonNull LinearLayout inputLayout,
      @NonNull LinearLayout layCarNumber, @NonNull ConstraintLayout layParking,
      @NonNull LinearLayout layParkingHour, @NonNull LinearLayout layParkingMinute,
      @NonNull LinearLayout layParkingNumberEntries, @NonNull LinearLayout layParkingState,
      @NonNull LinearLayout layParkingTime, @NonNull Toolbar toolbarMyApps,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCommonPass,
      @NonNull TextView tvEntranceNum, @NonNull TextView tvParkingPass,
      @NonNull TextView tvParkingTicketEa, @NonNull TextView tvTotalPass) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnEndTime = btnEndTime;
    this.btnFriday = btnFriday;
    this.btnMonday = btnMonday;
    this.btnSaturday = btnSaturday;
    this.btnSend = btnSend;
    this.btnStartDate = btnStartDate;
    this.btnStartTime = btnStartTime;
    this.btnSunday = btnSunday;
    this.btnThursday = btnThursday;
    this.btnTicketMinus = btnTicketMinus;
    this.btnTicketPlus = btnTicketPlus;
    this.btnTuesday = btnTuesday;
    this.btnWednesday = btnWednesday;
    this.editCarNum = editCarNum;
    this.etParkingHour = etParkingHour;
    this.etParkingMinute = etParkingMinute;
    this.inputLayout = inputLayout;
    this.layCarNumber = layCarNumber;
    this.layParking = layParking;
    this.layParkingHour = layParkingHour;
    this.layParkingMinute = layParkingMinute;
    this.layParkingNumberEntries = layParkingNumberEntries;
    this.layParkingState = layParkingState;
    this.layParkingTime = layParkingTime;
    this.toolbarMyApps = toolbarMyApps;
    this.toolbarTitle = toolbarTitle;
    this.tvCommonPass = tvCommonPass;
    this.tvEntranceNum = tvEntranceNum;
    this.tvParkingPass = tvParkingPass;
    this.tvParkingTicketEa = tvParkingTicketEa;
    this.tvTotalPass = tvTotalPass;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind. Callers
   * get the whole layout tree, which they can attach or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater applies no layout parameters to the root, and the result is
   * not attached to anything.
   */
  @NonNull
  public static ActivityPeriodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand afterwards. The parent then
   * only supplies layout parameters, and the inflated root, not the parent, is what reaches bind.
   */
  @NonNull
  public static ActivityPeriodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_period_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved with ViewBindings.findChildViewById, which searches the root's
   * descendants, and the method stops at the first lookup that returns null. For example, if
   * btn_end_date is found but btn_end_time is not, control breaks out with id still equal to
   * R.id.btn_end_time. No later id is looked up, and the exception names that resource.
   */
  @NonNull
  public static ActivityPeriodSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name below.
    int id;
    // A break from this labeled block skips the return and lands on the error path below. The
    // constructor call at the end of the block is its only normal exit.
    missingId: {
      id = R.id.btn_end_date;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btn_end_time;
      Button btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_friday;
      Button btnFriday = ViewBindings.findChildViewById(rootView, id);
      if (btnFriday == null) {
        break missingId;
      }

      id = R.id.btn_monday;
      Button btnMonday = ViewBindings.findChildViewById(rootView, id);
      if (btnMonday == null) {
        break missingId;
      }

      id = R.id.btn_saturday;
      Button btnSaturday = ViewBindings.findChildViewById(rootView, id);
      if (btnSaturday == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btn_sunday;
      Button btnSunday = ViewBindings.findChildViewById(rootView, id);
      if (btnSunday == null) {
        break missingId;
      }

      id = R.id.btn_thursday;
      Button btnThursday = ViewBindings.findChildViewById(rootView, id);
      if (btnThursday == null) {
        break missingId;
      }

      id = R.id.btn_ticket_minus;
      Button btnTicketMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketMinus == null) {
        break missingId;
      }

      id = R.id.btn_ticket_plus;
      Button btnTicketPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketPlus == null) {
        break missingId;
      }

      id = R.id.btn_tuesday;
      Button btnTuesday = ViewBindings.findChildViewById(rootView, id);
      if (btnTuesday == null) {
        break missingId;
      }

      id = R.id.btn_wednesday;
      Button btnWednesday = ViewBindings.findChildViewById(rootView, id);
      if (btnWednesday == null) {
        break missingId;
      }

      id = R.id.edit_car_num;
      EditText editCarNum = ViewBindings.findChildViewById(rootView, id);
      if (editCarNum == null) {
        break missingId;
      }

      id = R.id.et_parking_hour;
      EditText etParkingHour = ViewBindings.findChildViewById(rootView, id);
      if (etParkingHour == null) {
        break missingId;
      }

      id = R.id.et_parking_minute;
      EditText etParkingMinute = ViewBindings.findChildViewById(rootView, id);
      if (etParkingMinute == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lay_car_number;
      LinearLayout layCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (layCarNumber == null) {
        break missingId;
      }

      id = R.id.lay_parking;
      // The lookup takes its type from the declared variable, ConstraintLayout here, while most
      // other lookups expect LinearLayout, Button, EditText or TextView.
      ConstraintLayout layParking = ViewBindings.findChildViewById(rootView, id);
      if (layParking == null) {
        break missingId;
      }

      id = R.id.lay_parking_hour;
      LinearLayout layParkingHour = ViewBindings.findChildViewById(rootView, id);
      if (layParkingHour == null) {
        break missingId;
      }

      id = R.id.lay_parking_minute;
      LinearLayout layParkingMinute = ViewBindings.findChildViewById(rootView, id);
      if (layParkingMinute == null) {
        break missingId;
      }

      id = R.id.lay_parking_number_entries;
      LinearLayout layParkingNumberEntries = ViewBindings.findChildViewById(rootView, id);
      if (layParkingNumberEntries == null) {
        break missingId;
      }

      id = R.id.lay_parking_state;
      LinearLayout layParkingState = ViewBindings.findChildViewById(rootView, id);
      if (layParkingState == null) {
        break missingId;
      }

      id = R.id.lay_parking_time;
      LinearLayout layParkingTime = ViewBindings.findChildViewById(rootView, id);
      if (layParkingTime == null) {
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

      id = R.id.tv_common_pass;
      TextView tvCommonPass = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPass == null) {
        break missingId;
      }

      id = R.id.tv_entrance_num;
      TextView tvEntranceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceNum == null) {
        break missingId;
      }

      id = R.id.tv_parking_pass;
      TextView tvParkingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingPass == null) {
        break missingId;
      }

      id = R.id.tv_parking_ticket_ea;
      TextView tvParkingTicketEa = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingTicketEa == null) {
        break missingId;
      }

      id = R.id.tv_total_pass;
      TextView tvTotalPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPass == null) {
        break missingId;
      }

      // Runs only after every child lookup has succeeded. Casting rootView to LinearLayout throws
      // a ClassCastException if bind is given a root of another type.
      return new ActivityPeriodSettingBinding((LinearLayout) rootView, btnEndDate, btnEndTime,
          btnFriday, btnMonday, btnSaturday, btnSend, btnStartDate, btnStartTime, btnSunday,
          btnThursday, btnTicketMinus, btnTicketPlus, btnTuesday, btnWednesday, editCarNum,
          etParkingHour, etParkingMinute, inputLayout, layCarNumber, layParking, layParkingHour,
          layParkingMinute, layParkingNumberEntries, layParkingState, layParkingTime,
          toolbarMyApps, toolbarTitle, tvCommonPass, tvEntranceNum, tvParkingPass,
          tvParkingTicketEa, tvTotalPass);
    }
    // id still holds the value whose lookup failed. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
