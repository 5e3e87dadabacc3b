/*
 * Lets a resident issue a time-limited pass for a chosen period and set of weekdays. For the
 * parking pass types it also takes a car number and either an entry count or a minute allowance,
 * and it sends the pass to one recipient or to each member of a group in turn. The picker
 * listeners keep the start and end date and time in order in the m-prefixed fields, and they
 * rebuild the weekday buttons for the days the range covers. Opening the screen first requests the
 * remaining ticket balance, and only a successful response fills in the default period. Sending
 * runs a user check, then the pass request, then resultPassIssue, which either moves to the next
 * group member or shows the result and can offer to send the pass data as a QR image by MMS.
 */
package bralenor.homein.Activity.pass;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.PrefUserPhoneBookList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.CryptoHelper;
import bralenor.homein.Util.Helper.QrImgHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityPeriodSettingBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout comes from getLayoutResId. initActivity wires every control and ends by starting the
 * remaining-ticket request.
 */
public class PeriodSettingActivity extends BaseActivity<ActivityPeriodSettingBinding> {
    /**
     * Holds the week buttons by weekday index, 1 for Sunday to 7 for Saturday as in
     * Calendar.DAY_OF_WEEK. Slot 0 stays null because every loop here starts at 1.
     */
    private final Button[] btnWeek = new Button[8];
    /**
     * Slot 0 holds 0 only to keep the indexes aligned with btnWeek and the two boolean arrays.
     */
    private final int[] weekBtnId = new int[]{0, R.id.btn_sunday, R.id.btn_monday, R.id.btn_tuesday, R.id.btn_wednesday, R.id.btn_thursday, R.id.btn_friday, R.id.btn_saturday};
    /**
     * Marks the weekdays inside the chosen period; changeWeekState ignores taps on any day not
     * marked here.
     */
    private final boolean[] weekInit = new boolean[]{false, false, false, false, false, false, false, false};
    /**
     * Marks the weekdays currently selected; getDays turns these flags into the bit mask sent with
     * the pass.
     */
    private final boolean[] weekCompare = new boolean[]{false, false, false, false, false, false, false, false};
    /**
     * At most one picker dialog exists at a time, because createDateTimeDialog dismisses and drops
     * both before building a new one.
     */
    private DatePickerDialog datePickerDialog = null;
    private TimePickerDialog timePickerDialog = null;
    /**
     * Keys passed to createDateTimeDialog by the four period buttons to choose which dialog and
     * listener to build.
     */
    private final int START_DATE_DIALOG_ID = 1;
    private final int END_DATE_DIALOG_ID = 2;
    private final int START_TIME_DIALOG_ID = 3;
    private final int END_TIME_DIALOG_ID = 4;

    /**
     * Start of the period. Months here run 1 to 12, unlike the 0-based months of DatePicker and
     * Calendar, so every hand-off between them adds or subtracts 1.
     */
    private int mStartYear = 0;
    private int mStartMonth = 0;
    private int mStartDay = 0;
    private int mStartHour = 0;
    private int mStartMinute = 0;
    /**
     * Day of week of the start as Calendar.DAY_OF_WEEK; only setDate assigns it, for the first
     * weekday selection.
     */
    private int mStartWeek = 0;
    /**
     * Request form of the start date as year-month-day; postUserCheck joins it with
     * startTimeString.
     */
    private String startDateString;
    /**
     * Start time as hour:minute, with seconds fixed at 00.
     */
    private String startTimeString;
    /**
     * End of the period; the date listeners keep it from falling before the start.
     */
    private int mEndYear = 0;
    private int mEndMonth = 0;
    private int mEndDay = 0;
    private int mEndHour = 0;
    private int mEndMinute = 0;
    private int mEndWeek = 0;
    /**
     * End values from setDate, 24 hours after the screen loaded. EndDateSetListener restores them
     * when a picked end date is earlier than the start.
     */
    private int initYear = 0, initMonth = 0, initDay = 0, initHour = 0, initMinute = 0;
    private String endDateString;
    private String endTimeString;
    /**
     * Raw texts of the parking hour and minute fields; the send button treats an empty text as 0.
     */
    private String mHour = "";
    private String mMinute = "";
    private int passIssueType = 1; // 1 : 일반패스, 2 : 차량출입구 개방, 3 : 차량출입구 개방 + 무인장애물 개방
    private int passTicketType;  // 1 : 차량출입횟수, 2 : 차량출입시간, 3 : 차량출입횟수+차량출입시간
    /**
     * Balance parsed from the remaining-ticket response; this class only assigns it.
     */
    private int mTicketLeftover;
    /**
     * Entry count for count-based parking passes. The minus button stops at 0, and the send button
     * refuses 0.
     */
    private int mParkingCount = 0;
    private String name;
    private String phoneNumber;
    /**
     * Inclusive day count of the period, as text, at most 31. The date listeners use it to decide
     * how many weekdays to enable.
     */
    private String duringCount;
    /**
     * Set once the QR image has been handed to sendQrMms, so that onResume closes the screen when
     * the user comes back.
     */
    private boolean isSendSms;
    /**
     * Pass data for the QR image: building code, dong, ho, start and end separated by slashes. The
     * ticket id is appended on a 200 response, and the field is cleared when issuing fails.
     */
    private String qrData;
    /**
     * Group recipients still to be issued; the head of the list is the member currently being
     * processed.
     */
    private ArrayList<PrefUserPhoneBookList.PhoneBook> groupList;
    /**
     * Day mask and the minute or count value saved by the send button, so every group member gets
     * the same values.
     */
    private int groupDay, groupTime;

    /**
     * Accepts a start date only when it is not after the end date, comparing year, then month,
     * then day. The picker's month is 0-based, hence month + 1. Example: with the end on day 5 of
     * month 3, picking month index 2 and day 6 of the same year gives month 3, equal to the end
     * month, and day 6 > 5, so a toast is shown and nothing changes.
     */
    private DatePickerDialog.OnDateSetListener StartDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (mEndYear < year) {
                showToastShort(getString(R.string.period_date_error));
            } else {
                if (mEndYear == year) {
                    if (mEndMonth < month + 1) {
                        showToastShort(getString(R.string.period_date_error));
                        return;
                    } else if (mEndMonth == month + 1) {
                        if (mEndDay < day) {
                            showToastShort(getString(R.string.period_date_error));
                            return;
                        }
                    }
                }
                mStartYear = year;
                mStartMonth = month + 1;
                mStartDay = day;
                // getStartCount measures from the picked date to the current end and adds 1, so a
                // period that starts and ends on one day counts 1.
                duringCount = Integer.toString(getStartCount(mStartYear, mStartMonth, mStartDay));
                setStartDate(mStartYear, mStartMonth, mStartDay);
                setWeekDay(getWeekDay(mStartYear + "-" + mStartMonth + "-" + mStartDay, "yyyy-MM-dd"), Integer.parseInt(duringCount));
            }
        }
    };

    private TimePickerDialog.OnTimeSetListener StartTimeSetListener = (view, hour, minute) -> {
        // Times are compared as minutes of the day, and only when start and end fall on one day.
        if (mStartYear == mEndYear && mStartMonth == mEndMonth && mStartDay == mEndDay && mEndHour * 60 + mEndMinute < hour * 60 + minute) {
            showToastShort(getString(R.string.period_time_error));
        } else {
            mStartHour = hour;
            mStartMinute = minute;
            setStartTime(mStartHour, mStartMinute);
        }
    };

    /**
     * Mirrors the start check: an end date before the start is refused. Unlike the start listener,
     * it also resets the end to the values saved by setDate and rebuilds the weekdays from that
     * range before showing the toast.
     */
    private DatePickerDialog.OnDateSetListener EndDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (mStartYear > year) {
                mEndYear = initYear;
                mEndMonth = initMonth;
                mEndDay = initDay;
                mEndHour = initHour;
                mEndMinute = initMinute;
                setEndDate(mEndYear, mEndMonth, mEndDay);
                setEndTime(mEndHour, mEndMinute);
                duringCount = Integer.toString(getEndCount(mEndYear, mEndMonth, mEndDay));
                // The weekday range always starts from the start date's weekday; only the count
                // changes with the end.
                setWeekDay(getWeekDay(mStartYear + "-" + mStartMonth + "-" + mStartDay, "yyyy-MM-dd"), Integer.parseInt(duringCount));
                showToastShort(getString(R.string.period_date_error));
            } else {
                if (mStartYear == year) {
                    if (mStartMonth > month + 1) {
                        mEndYear = initYear;
                        mEndMonth = initMonth;
                        mEndDay = initDay;
                        mEndHour = initHour;
                        mEndMinute = initMinute;
                        setEndDate(mEndYear, mEndMonth, mEndDay);
                        setEndTime(mEndHour, mEndMinute);
                        duringCount = Integer.toString(getEndCount(mEndYear, mEndMonth, mEndDay));
                        setWeekDay(getWeekDay(mStartYear + "-" + mStartMonth + "-" + mStartDay, "yyyy-MM-dd"), Integer.parseInt(duringCount));
                        showToastShort(getString(R.string.period_date_error));
                        return;
                    } else if (mStartMonth == month + 1) {
                        if (mStartDay > day) {
                            mEndYear = initYear;
                            mEndMonth = initMonth;
                            mEndDay = initDay;
                            mEndHour = initHour;
                            mEndMinute = initMinute;
                            setEndDate(mEndYear, mEndMonth, mEndDay);
                            setEndTime(mEndHour, mEndMinute);
                            duringCount = Integer.toString(getEndCount(mEndYear, mEndMonth, mEndDay));
                            setWeekDay(getWeekDay(mStartYear + "-" + mStartMonth + "-" + mStartDay, "yyyy-MM-dd"), Integer.parseInt(duringCount));
                            showToastShort(getString(R.string.period_date_error));
                            return;
                        }
                    }
                }
                // The end time is left as it was; only EndTimeSetListener changes it.
                mEndYear = year;
                mEndMonth = month + 1;
                mEndDay = day;
                duringCount = Integer.toString(getEndCount(mEndYear, mEndMonth, mEndDay));
                setEndDate(mEndYear, mEndMonth, mEndDay);
                setWeekDay(getWeekDay(mStartYear + "-" + mStartMonth + "-" + mStartDay, "yyyy-MM-dd"), Integer.parseInt(duringCount));
            }
        }
    };

    /**
     * When start and end share a date, an end time earlier than the start, in minutes of the day,
     * is refused, and equal times are accepted. On different dates any time is taken, since the
     * date listeners keep the end date from falling before the start.
     */
    private TimePickerDialog.OnTimeSetListener EndTimeSetListener = (view, hour, minute) -> {
        if ((mStartYear == mEndYear) && (mStartMonth == mEndMonth) && (mStartDay == mEndDay)) {
            if (mStartHour * 60 + mStartMinute > hour * 60 + minute) {
                showToastShort(getString(R.string.period_time_error));
            } else {
                mEndHour = hour;
                mEndMinute = minute;
                setEndTime(mEndHour, mEndMinute);
            }
        } else {
            mEndHour = hour;
            mEndMinute = minute;
            setEndTime(mEndHour, mEndMinute);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_period_setting;
    }

    /**
     * Registers the popup callbacks and checks the residence list. It then wires every control and
     * finally requests the remaining ticket balance, whose response sets up the period.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // onNextStep sends the QR built from qrData. onFinish closes the screen only when
        // mIsFinish was set, which the error and success paths do before showing their popup.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
                try {
                    // postSendPass fills qrData and appends the ticket id on a 200 response, so it
                    // holds the issued pass by the time resultPassIssue offers this step.
                    String clientKey = CryptoHelper.encrypt(qrData, "CRYPTO_KEY_PLACEHOLDER");
                    Bitmap qrImg = QrImgHelper.generateQRCode(clientKey);
                    // For a group, this goes to phoneNumber, which by then holds the last member
                    // issued to.
                    QrImgHelper.sendQrMms(PeriodSettingActivity.this, phoneNumber, qrImg, "GAYO 에서 출입증을 발송합니다. QR 이미지를 확인해 주세요.");
                    // onResume reads this flag when the user returns from the messaging step and
                    // closes the screen.
                    isSendSms = true;
                } catch (Exception e) {
                    // Any failure in encrypting, encoding or sending ends the screen right after
                    // the message.
                    showPopupDialog("QR 이미지 생성에 실패하였습니다.");
                    finish();
                }
            }

            @Override
            public void onFinish() {
                if (mIsFinish) {
                    finish();
                }
            }

            @Override
            public void onReturn(boolean isCheck) {
            }
        });
        // Without a residence list nothing else is wired and no balance is requested. Because
        // mIsFinish is set, closing the popup closes the screen.
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
            mIsFinish = true;
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }
        // A null, "O" or "X" parking control setting means no parking ticket type, stored as 0,
        // which blocks both parking pass tabs. Any other value is parsed as the ticket type
        // number.
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseParkingControl() == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseParkingControl().equalsIgnoreCase("O") || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseParkingControl().equalsIgnoreCase("X")) {
            passTicketType = 0;
        } else {
            passTicketType = Integer.parseInt(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseParkingControl());
        }
        // The buttons must be looked up before postRemainTicket, because its response calls
        // setDate, which selects buttons in this array.
        for (int i = 1; i < weekCompare.length; i++) {
            btnWeek[i] = (Button) findViewById(weekBtnId[i]);
        }
        binding.etParkingHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the text is kept; no upper limit is applied to the hour.
                mHour = binding.etParkingHour.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etParkingMinute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A minute over 59 is replaced by 59. setText runs this watcher again, and that
                // second pass stores "59" in mMinute.
                if (!binding.etParkingMinute.getText().toString().trim().isEmpty() && Integer.parseInt(binding.etParkingMinute.getText().toString().trim()) > 59) {
                    binding.etParkingMinute.setText("59");
                }
                mMinute = binding.etParkingMinute.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.tvCommonPass.setOnClickListener(v -> {
            setVisibleLayout(1);     // 일반패스 보여주기
        });
        binding.tvParkingPass.setOnClickListener(v -> {
            if (passTicketType == 0) {
                showPopupDialog("해당 아파트에서는 주차관제 서비스를\n제공하지 않습니다.");
                return;
            }
            setVisibleLayout(2);     // 차량출입구 개방 보여주기
        });
        binding.tvTotalPass.setOnClickListener(v -> {
            if (passTicketType == 0) {
                showPopupDialog("해당 아파트에서는 주차관제 서비스를\n제공하지 않습니다.");
                return;
            }
            setVisibleLayout(3);     // 차량출입구 개방 + 무인장애물 개방 보여주기
        });
        binding.btnStartDate.setOnClickListener(v -> {
            createDateTimeDialog(START_DATE_DIALOG_ID);
        });
        binding.btnStartTime.setOnClickListener(v -> {
            createDateTimeDialog(START_TIME_DIALOG_ID);
        });
        binding.btnEndDate.setOnClickListener(v -> {
            createDateTimeDialog(END_DATE_DIALOG_ID);
        });
        binding.btnEndTime.setOnClickListener(v -> {
            createDateTimeDialog(END_TIME_DIALOG_ID);
        });
        // Each weekday button passes its Calendar.DAY_OF_WEEK index; changeWeekState only toggles
        // days inside the period.
        binding.btnSunday.setOnClickListener(v -> changeWeekState(1));
        binding.btnMonday.setOnClickListener(v -> changeWeekState(2));
        binding.btnTuesday.setOnClickListener(v -> changeWeekState(3));
        binding.btnWednesday.setOnClickListener(v -> changeWeekState(4));
        binding.btnThursday.setOnClickListener(v -> changeWeekState(5));
        binding.btnFriday.setOnClickListener(v -> changeWeekState(6));
        binding.btnSaturday.setOnClickListener(v -> changeWeekState(7));
        // Checks in order: a weekday must be selected, then, for parking passes, the count or
        // minutes and the car number, then the recipient. The first failure shows its popup and
        // stops.
        binding.btnSend.setOnClickListener(v -> {
            int totalDay;
            int totalHour = 0;
            totalDay = getDays();
            if (totalDay == 0) {
                showPopupDialog("요일을 선택해 주세요.");
                return;
            }
            if (passIssueType != 1) {
                // Every ticket type except 2 is checked by entry count; only type 2 is checked by
                // minutes.
                if (passTicketType != 2) {  // 입차횟수
                    if (mParkingCount == 0) {
                        showPopupDialog("차량출입 횟수를 정해 주세요.");
                        return;
                    }
                } else {    // 입차시간
                    if (mHour.isEmpty()) {
                        mHour = "0";
                    }
                    if (mMinute.isEmpty()) {
                        mMinute = "0";
                    }
                    // Example: hour "1" and minute "30" give 90 minutes; two empty fields give 0,
                    // which is refused.
                    totalHour = Integer.parseInt(mHour) * 60 + Integer.parseInt(mMinute);
                    if (totalHour == 0) {
                        showPopupDialog("주차 이용시간을 설정해 주세요.");
                        return;
                    }
                }
                if (binding.editCarNum.getText().toString().trim().isEmpty()) {
                    showPopupDialog("차량번호를 입력해 주세요.");
                    return;
                }
                // Accepts two or three digits, one Hangul syllable in the 가 to 힇 range and four
                // digits, for example 12가3456 or 123가4567.
                if (!Pattern.matches("^[0-9]{2,3}[가-힇][0-9]{4}$", binding.editCarNum.getText().toString().trim())) {
                    showPopupDialog("차량번호를 제대로 입력해 주세요.");
                    return;
                }
            }
            // Recipient name and phone come from the "user_name" and "user_number" intent extras
            // (Gayo_Pass sends "during_name" and "during_number"). A group ("group_list") is
            // issued one member after another, starting with the first.
            if (getIntent() != null) {
                name = getIntent().getStringExtra(getIntent().hasExtra("user_name") ? "user_name" : "during_name");
                phoneNumber = getIntent().getStringExtra(getIntent().hasExtra("user_number") ? "user_number" : "during_number");
                groupList = (ArrayList<PrefUserPhoneBookList.PhoneBook>) getIntent().getSerializableExtra("group_list");
                // A group overrides the single recipient. The whole list is kept so that
                // resultPassIssue can move through it.
                if (groupList != null && !groupList.isEmpty()) {
                    name = groupList.get(0).getUserName();
                    phoneNumber = groupList.get(0).getUserPhoneNumber();
                }
            }
            // A missing recipient sets mIsFinish, so closing the popup ends the screen.
            if (name == null || phoneNumber == null || name.isEmpty() || phoneNumber.isEmpty()) {
                mIsFinish = true;
                showPopupDialog(getString(R.string.network_status_error));
                return;
            }
            // The user check response closes this progress indicator.
            showProgress();
            int finalTotalHour = totalHour;
            int finalTotalDay = totalDay;
            // Kept in fields because resultPassIssue re-runs postUserCheck for the next group
            // member without access to these locals.
            groupDay = totalDay;
            groupTime = totalHour;
            postUserCheck(finalTotalDay, finalTotalHour);
        });
        binding.btnTicketMinus.setOnClickListener(v -> {
            if (mParkingCount > 0) {
                mParkingCount -= 1;
                binding.tvEntranceNum.setText(String.valueOf(mParkingCount));
            }
        });
        binding.btnTicketPlus.setOnClickListener(v -> {
            mParkingCount += 1;
            binding.tvEntranceNum.setText(String.valueOf(mParkingCount));
        });
        // Runs last, after the week buttons are bound, since its success path fills in the period
        // and the week selection.
        postRemainTicket();
    }

    /**
     * Builds a bit mask of the selected weekdays, with bit i-1 for weekday i: Sunday is 1, Monday
     * 2 and so on up to Saturday 64. Example: Monday, Wednesday and Friday give 2 + 8 + 32 = 42,
     * and a result of 0 means no day is selected.
     */
    private int getDays() {
        int tmp = 0;
        for (int i = 1; i < weekCompare.length; i++) {
            if (weekCompare[i]) {
                switch (i) {
                    case 1:
                        tmp += 1;
                        break;
                    case 2:
                        tmp += 2;
                        break;
                    case 3:
                        tmp += 4;
                        break;
                    case 4:
                        tmp += 8;
                        break;
                    case 5:
                        tmp += 16;
                        break;
                    case 6:
                        tmp += 32;
                        break;
                    case 7:
                        tmp += 64;
                        break;
                }
            }
        }
        return tmp;
    }

    /**
     * Highlights the chosen pass tab. For types 2 and 3 it shows the parking panel, with the
     * minutes input for ticket type 2 or the entry counter for any other type. It records the
     * choice in passIssueType for the send checks.
     */
    private void setVisibleLayout(int passType) {
        switch (passType) {
            case 1:     // 일반패스 타입
                binding.tvCommonPass.setBackgroundResource(R.drawable.border_square_fill);
                binding.tvParkingPass.setBackgroundResource(R.drawable.border_square);
                binding.tvTotalPass.setBackgroundResource(R.drawable.border_square);
                binding.tvCommonPass.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvParkingPass.setTextColor(Color.parseColor("#999999"));
                binding.tvTotalPass.setTextColor(Color.parseColor("#999999"));
                binding.layParking.setVisibility(View.GONE);
                break;
            case 2:     // 차량출입구 개방 타입
                binding.tvCommonPass.setBackgroundResource(R.drawable.border_square);
                binding.tvParkingPass.setBackgroundResource(R.drawable.border_square_fill);
                binding.tvTotalPass.setBackgroundResource(R.drawable.border_square);
                binding.tvCommonPass.setTextColor(Color.parseColor("#999999"));
                binding.tvParkingPass.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvTotalPass.setTextColor(Color.parseColor("#999999"));
                binding.layParking.setVisibility(View.VISIBLE);
                if (passTicketType == 2) {  // 차량출입시간 타입
                    binding.layParkingNumberEntries.setVisibility(View.GONE);
                    binding.layParkingTime.setVisibility(View.VISIBLE);
                } else {    // 차량출입횟수 or 차량출입횟수 + 차량출입시간 타입
                    binding.layParkingNumberEntries.setVisibility(View.VISIBLE);
                    binding.layParkingTime.setVisibility(View.GONE);
                }
                break;
            case 3:     // 차량출입구 개방 + 무인장애물 개방 타입
                binding.tvCommonPass.setBackgroundResource(R.drawable.border_square);
                binding.tvParkingPass.setBackgroundResource(R.drawable.border_square);
                binding.tvTotalPass.setBackgroundResource(R.drawable.border_square_fill);
                binding.tvCommonPass.setTextColor(Color.parseColor("#999999"));
                binding.tvParkingPass.setTextColor(Color.parseColor("#999999"));
                binding.tvTotalPass.setTextColor(Color.parseColor("#FFFFFF"));
                binding.layParking.setVisibility(View.VISIBLE);
                if (passTicketType == 2) {  // 차량출입시간 타입
                    binding.layParkingNumberEntries.setVisibility(View.GONE);
                    binding.layParkingTime.setVisibility(View.VISIBLE);
                } else {    // 차량출입횟수 or 차량출입횟수 + 차량출입시간 타입
                    binding.layParkingNumberEntries.setVisibility(View.VISIBLE);
                    binding.layParkingTime.setVisibility(View.GONE);
                }
                break;
        }
        // Set after the switch, so a value outside 1 to 3 changes no view but is still stored.
        passIssueType = passType;
    }

    /**
     * Sets the default period from the current time: the start is now and the end 24 hours later.
     * It then saves the end as the reset values and selects the start and end weekdays. Example:
     * opened on a Tuesday at 14:05, the start is Tuesday 14:05, the end is Wednesday 14:05, and
     * weekdays 3 and 4 are selected.
     */
    private void setDate() {
        Calendar c;
        c = Calendar.getInstance();
        mStartYear = c.get(Calendar.YEAR);
        mStartMonth = c.get(Calendar.MONTH) + 1;
        mStartDay = c.get(Calendar.DAY_OF_MONTH);
        mStartHour = c.get(Calendar.HOUR_OF_DAY);
        mStartMinute = c.get(Calendar.MINUTE);
        mStartWeek = c.get(Calendar.DAY_OF_WEEK);
        // Adding 24 hours rolls the month and year over when needed, so a period opened on the
        // last day of a year ends in January.
        c.add(Calendar.HOUR_OF_DAY, 24);
        mEndYear = c.get(Calendar.YEAR);
        mEndMonth = c.get(Calendar.MONTH) + 1;
        mEndDay = c.get(Calendar.DAY_OF_MONTH);
        mEndHour = c.get(Calendar.HOUR_OF_DAY);
        mEndMinute = c.get(Calendar.MINUTE);
        mEndWeek = c.get(Calendar.DAY_OF_WEEK);
        initYear = mEndYear;
        initMonth = mEndMonth;
        initDay = mEndDay;
        initHour = mEndHour;
        initMinute = mEndMinute;
        setStartDate(mStartYear, mStartMonth, mStartDay);
        setStartTime(mStartHour, mStartMinute);
        setEndDate(mEndYear, mEndMonth, mEndDay);
        setEndTime(mEndHour, mEndMinute);
        setWeekState(mStartWeek, mEndWeek);
    }

    /**
     * Shows the date unpadded on the button and keeps a dash-separated copy, built with
     * TextHelper.replaceNumber, for the request.
     */
    private void setStartDate(int Year, int Month, int Day) {
        binding.btnStartDate.setText(new StringBuilder().append(Year).append(".").append(Month).append(".").append(Day));
        startDateString = Year + "-" + TextHelper.replaceNumber(Month) + "-" + TextHelper.replaceNumber(Day);
    }

    private void setStartTime(int Hour, int Minute) {
        binding.btnStartTime.setText(new StringBuilder().append(TextHelper.replaceNumber(Hour)).append(":").append(TextHelper.replaceNumber(Minute)));
        startTimeString = TextHelper.replaceNumber(Hour) + ":" + TextHelper.replaceNumber(Minute) + ":00";
    }

    private void setEndDate(int Year, int Month, int Day) {
        binding.btnEndDate.setText(new StringBuilder().append(Year).append(".").append(Month).append(".").append(Day));
        endDateString = Year + "-" + TextHelper.replaceNumber(Month) + "-" + TextHelper.replaceNumber(Day);
    }

    private void setEndTime(int Hour, int Minute) {
        binding.btnEndTime.setText(new StringBuilder().append(TextHelper.replaceNumber(Hour)).append(":").append(TextHelper.replaceNumber(Minute)));
        endTimeString = TextHelper.replaceNumber(Hour) + ":" + TextHelper.replaceNumber(Minute) + ":00";
    }

    /**
     * Selects and enables only startWeekday and endWeekday without clearing the other days; setDate
     * calls it once on fresh arrays.
     */
    private void setWeekState(int startWeekday, int endWeekday) {
        for (int i = 1; i < weekCompare.length; i++) {
            if (i == startWeekday || i == endWeekday) {
                btnWeek[i].setSelected(true);
                // weekInit is set too, so these two days can be toggled off later.
                weekInit[i] = true;
                weekCompare[i] = true;
            }
        }
    }

    /**
     * A tap on a day outside the period does nothing. Inside it, the day is flipped and the
     * button's selected state follows.
     */
    private void changeWeekState(int pos) {
        if (weekInit[pos]) {
            weekCompare[pos] = !weekCompare[pos];
            btnWeek[pos].setSelected(weekCompare[pos]);
        }
    }

    /**
     * Clears all days, then enables and selects count consecutive weekdays from firstDay, wrapping
     * past Saturday to Sunday; a count above 7 selects the full week. Example: firstDay 6 (Friday)
     * and count 3 give 6, 7 and 8 - 7 = 1, so Friday, Saturday and Sunday. A count of 0 or less
     * leaves the buttons as they were.
     */
    private void setWeekDay(int firstDay, int count) {
        if (count > 0) {
            for (int i = 1; i < weekCompare.length; i++) {
                btnWeek[i].setSelected(false);
                weekInit[i] = false;
                weekCompare[i] = false;
            }
            int dayCount;
            if (count > 7) {
                dayCount = 7;
            } else {
                dayCount = count;
            }
            for (int i = firstDay; i < firstDay + dayCount; i++) {
                int weekday;
                if (i > 7) {
                    weekday = i - 7;
                } else {
                    weekday = i;
                }
                btnWeek[weekday].setSelected(true);
                weekInit[weekday] = true;
                weekCompare[weekday] = true;
            }
        }
    }

    /**
     * Stores the whole days from start to end, capped at 30, in duringCount, without the +1 used
     * by getStartCount and getEndCount. It runs once after setDate, where the 24-hour default
     * gives 1.
     */
    private void getDateCount() {
        long count;
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.set(mStartYear, mStartMonth - 1, mStartDay);
        c2.set(mEndYear, mEndMonth - 1, mEndDay);
        // set only changes year, month and day, so both calendars keep the time of day from
        // getInstance. Dividing by 1000 and by 86400 then yields the day difference.
        count = (c2.getTimeInMillis() - c1.getTimeInMillis()) / 1000 / 86400;
        if (count > 30) {
            count = 30;
        }
        duringCount = Long.toString(count);
    }

    /**
     * Days from a candidate start date to the current end, capped at 30, plus 1 so that both ends
     * are counted. Example: a start on day 1 and an end on day 3 of one month give 2 + 1 = 3; a
     * start 40 days before the end gives 31.
     */
    private int getStartCount(int sYear, int sMonth, int sDay) {
        long count;
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.set(sYear, sMonth - 1, sDay);
        c2.set(mEndYear, mEndMonth - 1, mEndDay);
        count = (c2.getTimeInMillis() - c1.getTimeInMillis()) / 1000 / 86400;
        if (count > 30) {
            count = 30;
        }
        return (int) count + 1;
    }

    /**
     * Same as getStartCount, but measured from the current start to a candidate end.
     */
    private int getEndCount(int sYear, int sMonth, int sDay) {
        long count;
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.set(mStartYear, mStartMonth - 1, mStartDay);
        c2.set(sYear, sMonth - 1, sDay);
        count = (c2.getTimeInMillis() - c1.getTimeInMillis()) / 1000 / 86400;
        if (count > 30) {
            count = 30;
        }
        return (int) count + 1;
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday, for a date string. Callers
     * join the fields without padding, such as 3 for the month. Parsing with yyyy-MM-dd still
     * reads one-digit month and day fields because the dashes separate them.
     */
    private int getWeekDay(String date, String inDateFormat) {
        Date day = null;
        int week = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(inDateFormat);
        try {
            day = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(day);
        week = cal.get(Calendar.DAY_OF_WEEK);
        return week;
    }

    /**
     * Replaces any open picker with one for key, seeded with the current start or end values.
     * DatePickerDialog takes a 0-based month, so 1 is subtracted, and the time pickers pass false
     * for 24-hour view, so they show a 12-hour clock.
     */
    private void createDateTimeDialog(int key) {
        if (datePickerDialog != null) {
            if (datePickerDialog.isShowing()) {
                datePickerDialog.dismiss();
            }
            datePickerDialog = null;
        }
        if (timePickerDialog != null) {
            if (timePickerDialog.isShowing()) {
                timePickerDialog.dismiss();
            }
            timePickerDialog = null;
        }

        switch (key) {
            case START_DATE_DIALOG_ID:
                datePickerDialog = new DatePickerDialog(this, StartDateSetListener, mStartYear, mStartMonth - 1, mStartDay);
                break;
            case START_TIME_DIALOG_ID:
                timePickerDialog = new TimePickerDialog(this, StartTimeSetListener, mStartHour, mStartMinute, false);
                break;
            case END_DATE_DIALOG_ID:
                datePickerDialog = new DatePickerDialog(this, EndDateSetListener, mEndYear, mEndMonth - 1, mEndDay);
                break;
            case END_TIME_DIALOG_ID:
                timePickerDialog = new TimePickerDialog(this, EndTimeSetListener, mEndHour, mEndMinute, false);
                break;
        }

        // After the switch at most one of the two is non-null; an unknown key leaves both null and
        // nothing is shown.
        if (datePickerDialog != null && !datePickerDialog.isShowing()) {
            datePickerDialog.show();
        } else if (timePickerDialog != null && !timePickerDialog.isShowing()) {
            timePickerDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isSendSms) {
            finish();
        }
    }

    /**
     * Requests the remaining ticket balance for the building, dong and ho of the residence at the
     * take_build_select preference index, or 0 when unset. Success shows the balance with a
     * minutes unit for ticket type 2 and a count unit otherwise, then sets the default period. An
     * unsuccessful response or a network failure shows the network error and closes the screen.
     */
    private void postRemainTicket() {
        showProgress();
        final RetrofitInterface.RemainTicketReq item = new RetrofitInterface.RemainTicketReq(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mPrefUser.getInteger("take_build_select", 0)).getBuildingCode(), Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mPrefUser.getInteger("take_build_select", 0)).getDong(), Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mPrefUser.getInteger("take_build_select", 0)).getHo());
        RetrofitInterface.RemainTicketInterface.retrofit.create(RetrofitInterface.RemainTicketInterface.class)
                .sendPost(mPrefGlobal.getAuthorization(), item)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        closeProgress();
                        if (response.isSuccessful()) {
                            Log.i(getClass().getName(), "onResponse: postRemainTicket[Success]");
                            binding.tvParkingTicketEa.setText(response.body() + (passTicketType == 2 ? "분" : "개"));
                            // The body is parsed as an integer, while the label above shows it as
                            // received.
                            mTicketLeftover = Integer.parseInt(response.body());
                            // The period fields stay 0 until this point, since only this success
                            // path calls setDate.
                            setDate();
                            getDateCount();
                        } else {
                            Log.i(getClass().getName(), "onResponse: postRemainTicket[Fail]");
                            mIsFinish = true;
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.i(getClass().getName(), "onFailure: postRemainTicket[Fail]");
                        closeProgress();
                        mIsFinish = true;
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });
    }

    /**
     * Checks the recipient's phone number first, then passes the returned user check value to
     * postSendPass. The last numeric argument is minutes for ticket type 2 and the entry count for
     * the other types. A general pass sends an empty car number and 0.
     */
    private void postUserCheck(final int totalDay, final int totalTime) {
        final RetrofitInterface.UserCheckInterface iUserCheck = RetrofitInterface.UserCheckInterface.retrofit.create(RetrofitInterface.UserCheckInterface.class);
        final RetrofitInterface.UserCkReq item = new RetrofitInterface.UserCkReq(phoneNumber);
        iUserCheck.sendPost(mPrefGlobal.getAuthorization(), item).enqueue(new Callback<RetrofitInterface.UserCkRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.UserCkRes> call, Response<RetrofitInterface.UserCkRes> response) {
                // The check's progress indicator is closed first. A successful check opens a new
                // one, which the response to postSendPass closes.
                closeProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i(getClass().getName(), "onResponse: postUserCheck[Success]");
                        showProgress();
                        if (passIssueType == 1) {
                            postSendPass(startDateString + " " + startTimeString, endDateString + " " + endTimeString, totalDay, name, phoneNumber, "", 0, passIssueType, response.body().getUserCk());
                        } else {
                            if (passTicketType != 2) {
                                postSendPass(startDateString + " " + startTimeString, endDateString + " " + endTimeString, totalDay, name, phoneNumber, binding.editCarNum.getText().toString().trim(), mParkingCount, passIssueType, response.body().getUserCk());
                            } else {
                                postSendPass(startDateString + " " + startTimeString, endDateString + " " + endTimeString, totalDay, name, phoneNumber, binding.editCarNum.getText().toString().trim(), totalTime, passIssueType, response.body().getUserCk());
                            }
                        }
                        // Returning here skips the generic network error at the end, which every
                        // other outcome reaches, including a successful response with no body.
                        return;
                    } else {
                        Log.i(getClass().getName(), "onResponse: postUserCheck[Fail]");
                    }
                } else {
                    Log.i(getClass().getName(), "onResponse: postUserCheck[Fail]");
                    // The 400 and 500 messages appear when the server sent an error body; any other
                    // failure falls through to the generic network error.
                    if (response.errorBody() != null) {
                        // 400 : 전화번호 안넘어옴
                        if (response.code() == 400) {
                            showPopupDialog("전화번호가 필요합니다.");
                            return;
                        } else if (response.code() == 500) {
                            showPopupDialog("서버와 접속이 원활하지 않습니다.");
                            return;
                        }
                    }
                }
                showPopupDialog(getString(R.string.network_status_error));
            }

            @Override
            public void onFailure(Call<RetrofitInterface.UserCkRes> call, Throwable t) {
                Log.i(getClass().getName(), "onFailure: postUserCheck[Fail]");
                closeProgress();
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Sends the pass request for the selected residence. It prepares qrData first, so the QR
     * content already holds the residence, start and end when the response arrives.
     */
    private void postSendPass(final String start, final String end, final int total, final String name, final String phone, final String carNum, final int total2, final int type, final String getUserCk) {
        final RetrofitInterface.SendPassReq item = new RetrofitInterface.SendPassReq(start, end, Integer.toString(total), Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode(), Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong(), Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo(), name, phone, carNum, total2, type, getUserCk);
        qrData = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode()
                + "/" + Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong()
                + "/" + Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo()
                + "/" + start + "/" + end + "/";
        RetrofitInterface.SendPassInterface.retrofit.create(RetrofitInterface.SendPassInterface.class)
                .sendPost(mPrefGlobal.getAuthorization(), item)
                .enqueue(new Callback<RetrofitInterface.SendPassRes>() {
                    @Override
                    public void onResponse(Call<RetrofitInterface.SendPassRes> call, Response<RetrofitInterface.SendPassRes> response) {
                        closeProgress();
                        if (response.isSuccessful()) {
                            Log.i(getClass().getName(), "onResponse: postSendPassPeriod[Success]");
                            if (response.body() != null) {
                                // Only a 200 code appends the ticket id and reports the standard
                                // success text. Other success codes report the server's message
                                // but still count as success in resultPassIssue.
                                if (response.code() == 200) {
                                    if (response.body().getTicketId() != null) {
                                        qrData += response.body().getTicketId();
                                    }
                                    resultPassIssue(response.isSuccessful(), mContext.getString(R.string.pass_issue_clear));
                                } else {
                                    // 예외처리 200이 아닌경우
                                    resultPassIssue(response.isSuccessful(), response.body().getMessage());
                                }
                            } else {
                                // A successful response with an empty body is also passed on as
                                // success, with a contact message.
                                resultPassIssue(response.isSuccessful(), "문제가 발생하였습니다.\nA/S 센터로 문의 바랍니다.");
                            }
                        } else {
                            Log.e(getClass().getName(), "onResponse: postSendPassPeriod[Fail]");
                            try {
                                if (response.errorBody() != null) {
                                    // The error body is read as JSON, and its message field is
                                    // reported as a failure.
                                    String jsonStr = response.errorBody().string();
                                    JSONObject jObj = new JSONObject(jsonStr);
                                    resultPassIssue(response.isSuccessful(), jObj.getString("message"));
                                }
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RetrofitInterface.SendPassRes> call, Throwable t) {
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: postSendPassPeriod[Fail]" + t.getMessage());
                        // A network failure only shows a toast and does not reach resultPassIssue,
                        // so a group stops at this member.
                        showToastShort("Error! " + t.getMessage());
                    }
                });
    }

    /**
     * On success with more than one group member left, drops the member just issued, loads the
     * next and starts that member's user check; the last member falls through to the result popup.
     * Example: a group of three advances twice and shows one popup.
     */
    private void resultPassIssue(boolean success, String msg) {
        // The next member of a group gets the same pass before the result is shown.
        if (success && groupList != null && groupList.size() > 1) {
            groupList.remove(0);
            name = groupList.get(0).getUserName();
            phoneNumber = groupList.get(0).getUserPhoneNumber();
            showProgress();
            postUserCheck(groupDay, groupTime);
            return;
        }
        // Only a success lets the popup's close finish the screen.
        mIsFinish = success;
        if (success) {
            // 출입증 생성 성공시 결과 값 전달
            setResult(Activity.RESULT_OK);
            // When the lobby phone flag is "O", the popup asks whether to also send the QR, and
            // its onNextStep callback in initActivity does the sending.
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getLobbyPhoneUseFlag() != null && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getLobbyPhoneUseFlag().equalsIgnoreCase("O")) {
                showPopupDialog("GAYO 출입증 발급이 완료되었습니다.\nGAYO 로비폰에서 출입이 가능한 QR코드를 추가로 발송하시겠습니까?", "아니오", "예");
            } else {
                showPopupDialog(msg);
            }
        } else {
            qrData = "";
            showPopupDialog(msg);
        }
    }
}
