/*
 * Lets the user pick a start and end date and time and a set of weekdays, then issues a pass by
 * sending the period, a weekday bitmask, the building code and the recipient's name and number to
 * a server through Retrofit. onCreate sets the start to the current time and the end to 24 hours
 * later. The date and time listeners check each pick against the shared mStart/mEnd fields before
 * updating the button labels, the compact StartDate/EndDate/StartTime/EndTime strings and the
 * weekday selection. The send button posts one request, or one per group member when pass_position
 * is 1. A broadcast receiver, registered in onCreate and unregistered in onDestroy, turns issue
 * results into dialogs and may open an SMS composer whose message is built from the received
 * period.
 */
package bralenor.homein.Period;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Group.Gayo_GroupItem;
import bralenor.homein.Message.Gayo_MessageSms;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Util.Gayo_Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mPrefsBuild is inherited from Gayo_Activity; it is assigned in onCreate and read when the SMS
 * body is composed. The activity itself handles clicks for the date, time, weekday and send
 * buttons.
 */
public class Gayo_Period extends Gayo_Activity implements View.OnClickListener {

    /**
     * Log tag made of a fixed "[NEAR]" prefix followed by the runtime class name.
     */
    private final String TAG = "[NEAR]" + getClass().getName();

    /**
     * Indexed 1 to 7 like Calendar.DAY_OF_WEEK (1 is Sunday, 7 is Saturday); slot 0 is never
     * filled, which is why every loop over the weekdays starts at 1.
     */
    private Button[] week_code_btn = new Button[8];

    /**
     * Layout ids of the weekday buttons in the same 1-to-7 order; the leading 0 only pads index 0.
     */
    private int week_id[] = {0, R.id.sun, R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat};

    /**
     * True for weekdays that fall inside the chosen period; only these can be toggled by a tap in
     * SelectWeekCode.
     */
    private boolean[] week_select = {false, false, false, false, false, false, false, false};

    /**
     * True for weekdays currently chosen for the pass; the day_select bitmask on send is built
     * from this array alone.
     */
    private boolean[] week_available = {false, false, false, false, false, false, false, false};

    /**
     * Request ids for CreateDialog(int); an id with no matching case there falls into the default
     * branch and opens no picker.
     */
    private final int START_DATE_DIALOG_ID = 1;
    private final int END_DATE_DIALOG_ID = 2;
    private final int START_TIME_DIALOG_ID = 3;
    private final int END_TIME_DIALOG_ID = 4;
    private final int COUNT_DIALOG_ID = 5;

    private Button stdate = null;                    //시작 년/월/일 설정
    private Button sttime = null;                    // 시작 시간 설정
    private Button eddate = null;                    // 종료 년/월/일 설정
    private Button edtime = null;                    // 종료 시간 설정

    private EditText input_message = null;

    private Button send = null;

    private ProgressBar loading = null;

    /**
     * Read from the "pass_position" extra with default 0; a value of 1 selects group mode, in
     * which onCreate loads itemList and send issues one request per item.
     */
    private int pass_position = 0;

    /**
     * Start of the period. The month is 1-based here (January is 1) and is turned back into a
     * 0-based value whenever it is handed to Calendar or DatePickerDialog. mStartWeek holds a
     * Calendar.DAY_OF_WEEK value.
     */
    private int mStartYear = 0;
    private int mStartMonth = 0;
    private int mStartDay = 0;
    private int mStartHour = 0;
    private int mStartMinute = 0;
    private int mStartWeek = 0;

    /**
     * End of the period, with the same month and weekday conventions as the start fields.
     */
    private int mEndYear = 0;
    private int mEndMonth = 0;
    private int mEndDay = 0;
    private int mEndHour = 0;
    private int mEndMinute = 0;
    private int mEndWeek = 0;

    /**
     * Default end values captured once in setDate; EndDateSetListener restores the end date and
     * time from these when a pick is rejected.
     */
    private int SetYear = 0;
    private int SetMonth = 0;
    private int SetDay = 0;
    private int SetHour = 0;
    private int SetMinute = 0;

    /**
     * Day count of the period as a decimal string, capped at 30; it is recomputed whenever the
     * start or end date changes.
     */
    private String use_count = null;

    private String name = null;
    private String number = null;
    private String kakao = null;

    /**
     * Compact strings sent to the server and used in the SMS body. Dates are the year followed by
     * Gayo_Util.Pad of month and day; times are Pad of hour and minute; no separators are used.
     * Success broadcasts overwrite these with the values carried in the intent extras.
     */
    private String StartDate = null;
    private String StartTime = null;
    private String EndDate = null;
    private String EndTime = null;

    /**
     * Each success broadcast replaces sms_number, and its value decides between the completion
     * dialog and the SMS dialog; sms_name is the message shown in that SMS dialog.
     */
    private String sms_number = null;
    private String sms_name = null;

    /**
     * Set true only by a success broadcast that carries no SMS number, so that closing the
     * one-button dialog also finishes the activity. Every error path clears it so the screen stays
     * open.
     */
    private boolean finish_flag = false;

    private Gayo_Dialog gayo_Dialog = null;
    private Gayo_PeriodIssue gayo_PeriodIssue = null;
    private Gayo_PeriodReceiver gayo_PeriodReceiver = null;
    private ArrayList<Gayo_GroupItem> itemList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutDisplay();


        // Registered before the rest of setup and unregistered in onDestroy. The two calls must
        // stay paired, because Android throws when unregistering a receiver that was never
        // registered.
        gayo_PeriodReceiver = new Gayo_PeriodReceiver();
        gayo_PeriodReceiver.RegisterReceiver();

        // Preferences file "build_info"; CreateSMS reads the selected tenant code and the tenant
        // user name from it.
        mPrefsBuild = new Gayo_SharedPreferences(this, "build_info");

        if (getIntent() != null) {

            name = getIntent().getStringExtra("during_name");
            number = getIntent().getStringExtra("during_number");
            kakao = getIntent().getStringExtra("during_kakao");
            sms_name = getIntent().getStringExtra("during_smsname");
            sms_number = getIntent().getStringExtra("during_smsnumber");
            pass_position = getIntent().getIntExtra("pass_position", 0);

        }//end if;

        // pass_position 1 means group mode: recipients come from the "groupItem" list instead of a
        // single name and number.
        if (pass_position == 1) {
            // Unchecked cast of the serialized "groupItem" extra; the send button iterates this
            // list in group mode.
            itemList = (ArrayList<Gayo_GroupItem>) getIntent().getSerializableExtra("groupItem");
        }//end if;

        // The toolbar's up arrow closes the screen, and the toolbar title is hidden.
        Toolbar mToolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each date and time button opens its picker through onClick and CreateDialog(int).
        stdate = (Button) findViewById(R.id.stdate);
        stdate.setOnClickListener(this);

        sttime = (Button) findViewById(R.id.sttime);
        sttime.setOnClickListener(this);

        eddate = (Button) findViewById(R.id.eddate);
        eddate.setOnClickListener(this);

        edtime = (Button) findViewById(R.id.edtime);
        edtime.setOnClickListener(this);

        // Binds buttons 1 to 7 to the ids in week_id; index 0 is skipped because it has no button.
        for (int i = 1; i < 8; i++) {
            week_code_btn[i] = (Button) findViewById(week_id[i]);
            week_code_btn[i].setOnClickListener(this);
        }

        input_message = (EditText) findViewById(R.id.input_message);

        send = (Button) findViewById(R.id.send);
        send.setOnClickListener(this);

        loading = (ProgressBar) findViewById(R.id.loading);

        // setDate must run before the Set* calls below, because they read the mStart/mEnd fields
        // it fills.
        setDate();

        SetStartDate(mStartYear, mStartMonth, mStartDay);
        SetStartTime(mStartHour, mStartMinute);

        SetEndDate(mEndYear, mEndMonth, mEndDay);
        SetEndTime(mEndHour, mEndMinute);

        // Only the weekdays of the start and end days begin selected. For example, a Tuesday start
        // (3) with a Wednesday end (4) marks buttons 3 and 4 as in-period, chosen and highlighted.
        SetWeekCode(mStartWeek, mEndWeek);

        // The default start and end are one calendar day apart, so this normally yields "1".
        use_count = GetDateCount();

    }//end onCreate;


    private void LayoutDisplay() {

        // Despite its name, this holds the screen width in pixels. A width of exactly 480 selects
        // the period_480 layout, and every other width uses period.
        int density = getResources().getDisplayMetrics().widthPixels;

        switch (density) {
            case 720:
                setContentView(R.layout.period);
                break;
            case 480:
                setContentView(R.layout.period_480);
                break;
            default:
                setContentView(R.layout.period);
                break;
        }//end switch;

    }//end LayoutDisplay;


    /**
     * Fills the start fields from the current system time and the end fields from the same moment
     * plus 24 hours, then copies the end into the Set* defaults. Adding the hours lets Calendar
     * roll the day, month and year over as needed; for example, a start at 15:30 on the last day
     * of a year gives an end at 15:30 on the first day of the next year.
     */
    private void setDate() {

        Calendar cal = Calendar.getInstance();

        // 시작 년/월/일/시간 (현재 시스템 시간)
        mStartYear = cal.get(Calendar.YEAR);
        mStartMonth = cal.get(Calendar.MONTH) + 1;        // 달력의월은 0부터 시작하기때문에 1을 더해준다.
        mStartDay = cal.get(Calendar.DAY_OF_MONTH);
        mStartHour = cal.get(Calendar.HOUR_OF_DAY);
        mStartMinute = cal.get(Calendar.MINUTE);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the indices of the
        // weekday arrays.
        mStartWeek = cal.get(Calendar.DAY_OF_WEEK);

        cal.add(Calendar.HOUR_OF_DAY, 24);

        // 1일후 년/월/일/시간
        mEndYear = cal.get(Calendar.YEAR);
        mEndMonth = cal.get(Calendar.MONTH) + 1;
        mEndDay = cal.get(Calendar.DAY_OF_MONTH);
        mEndHour = cal.get(Calendar.HOUR_OF_DAY);
        mEndMinute = cal.get(Calendar.MINUTE);
        mEndWeek = cal.get(Calendar.DAY_OF_WEEK);

        SetYear = mEndYear;
        SetMonth = mEndMonth;
        SetDay = mEndDay;
        SetHour = mEndHour;
        SetMinute = mEndMinute;

    }//end setDate;


    // 시작 날짜 설정 다이얼로그의 set버튼을 눌렀을때,
    private DatePickerDialog.OnDateSetListener StartDateSetListener
            = new DatePickerDialog.OnDateSetListener() {
        // Compares the year, then the 1-based month, then the day against the currently set start.
        // Only a date on or after that start is accepted, so a start that begins at today can only
        // move forward. On acceptance, the day count from the new start to the existing end is
        // recomputed, and the weekday buttons are re-marked starting at the new start's weekday.
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

            // 선택한 날짜가 현재 시작 날짜보다 이전이 아니면 set을 받아들이고, 아니면 오류를 표시한다.
            if (!(mStartYear > year || (mStartYear == year && (mStartMonth > monthOfYear + 1 ||
                    (mStartMonth == monthOfYear + 1 && mStartDay > dayOfMonth))))) {

                mStartYear = year;
                mStartMonth = monthOfYear + 1;
                mStartDay = dayOfMonth;

                // If the new start lies after the end, this count is zero or negative, and SetWeek
                // then leaves the existing weekday marks unchanged.
                use_count = Integer.toString(GetStartCount(mStartYear, mStartMonth, mStartDay));
                SetStartDate(mStartYear, mStartMonth, mStartDay);

                // Rebuilds the date as text because GetWeekDay parses a string. The unpadded month
                // and day still parse with the pattern yyyy-MM-dd, because SimpleDateFormat
                // accepts fewer digits for numeric fields separated by "-".
                SetWeek(GetWeekDay(Integer.toString(mStartYear) + "-" + Integer.toString(mStartMonth)
                        + "-" + Integer.toString(mStartDay), "yyyy-MM-dd"), Integer.parseInt(use_count));
            } else {
                Toast.makeText(Gayo_Period.this, getString(R.string.period_date_error), Toast.LENGTH_SHORT).show();
            }//end if;

        }//end onDateSet;
    };//end DateSetListener;


    // 시작 시간 설정 다이얼로그의 set버튼을 눌렀을때,
    private TimePickerDialog.OnTimeSetListener StartTimeSetListener
            = new TimePickerDialog.OnTimeSetListener() {
        // Compares only hour and minute against the current start time and ignores the date, so a
        // time earlier than the current start is refused on any day. On acceptance, only the label
        // and StartTime change.
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

            // 선택한 시간이 현재 시작 시간보다 이전이 아니면 set을 받아들이고, 아니면 오류를 표시한다.
            if (!(mStartHour > hourOfDay || (mStartHour == hourOfDay && mStartMinute > minute))) {
                mStartHour = hourOfDay;
                mStartMinute = minute;

                SetStartTime(mStartHour, mStartMinute);
            } else {
                Toast.makeText(Gayo_Period.this, getString(R.string.period_time_error), Toast.LENGTH_SHORT).show();
            }//end if;

        }//end onTimeSet;
    };


    // 종료 날짜 설정 다이얼로그의 set버튼을 눌렀을때,
    private DatePickerDialog.OnDateSetListener EndDateSetListener
            = new DatePickerDialog.OnDateSetListener() {
        // The new end date is checked against the start date, not the previous end, so any day
        // from the start day onward is accepted. On rejection, the end date and time go back to
        // the defaults captured by setDate, not to the previous pick.
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

            // 종료 날짜가 시작 날짜보다 이전이 아니면 set을 받아들이고, 아니면 기본 종료 일시로 되돌린다.
            if (!(mStartYear > year || (mStartYear == year && (mStartMonth > monthOfYear + 1 ||
                    (mStartMonth == monthOfYear + 1 && mStartDay > dayOfMonth))))) {

                mEndYear = year;
                mEndMonth = monthOfYear + 1;
                mEndDay = dayOfMonth;

                // GetEndCount measures whole days from the start to the new end, capped at 30. The
                // weekday marks are then rebuilt from the start's weekday, since the period begins
                // there.
                use_count = Integer.toString(GetEndCount(mEndYear, mEndMonth, mEndDay));
                SetEndDate(mEndYear, mEndMonth, mEndDay);

                SetWeek(GetWeekDay(Integer.toString(mStartYear) + "-" + Integer.toString(mStartMonth)
                        + "-" + Integer.toString(mStartDay), "yyyy-MM-dd"), Integer.parseInt(use_count));
            } else {
                // Restores both the end date and the end time, so the labels and the
                // EndDate/EndTime strings match the defaults again.
                mEndYear = SetYear;
                mEndMonth = SetMonth;
                mEndDay = SetDay;
                mEndHour = SetHour;
                mEndMinute = SetMinute;

                SetEndDate(mEndYear, mEndMonth, mEndDay);
                SetEndTime(mEndHour, mEndMinute);


                Toast.makeText(Gayo_Period.this, getString(R.string.period_date_error), Toast.LENGTH_SHORT).show();
            }//end if;

        }//end onDateSet;
    };//end DateSetListener;


    // 종료 시간 설정 다이얼로그의 set버튼을 눌렀을때,
    private TimePickerDialog.OnTimeSetListener EndTimeSetListener
            = new TimePickerDialog.OnTimeSetListener() {
        // The time check applies only when start and end fall on the same calendar day; in that
        // case an end time before the start time is refused. When the days differ, any end time is
        // accepted.
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

            // 같은 날이면 시작 시간보다 종료 시간이 이전이 아닐 때만 set을 받아들이고, 아니면 오류를 표시한다.
            if (!(mStartYear == mEndYear && mStartMonth == mEndMonth && mStartDay == mEndDay &&
                    (mStartHour > hourOfDay || (mStartHour == hourOfDay && mStartMinute > minute)))) {

                mEndHour = hourOfDay;
                mEndMinute = minute;

                SetEndTime(mEndHour, mEndMinute);

            } else {
                Toast.makeText(Gayo_Period.this, getString(R.string.period_time_error), Toast.LENGTH_SHORT).show();
            }//end if;

        }//end onTimeSet;
    };


    /**
     * Updates the label as year.month.day without padding and updates StartDate in the compact
     * form. Both must change together, because the label is what the user sees and StartDate is
     * what gets sent.
     */
    private void SetStartDate(int year, int month, int day) {

        stdate.setText(new StringBuilder().append(year).append(".").append(month).append(".").append(day));

        StartDate = Integer.toString(year) + Gayo_Util.Pad(month) + Gayo_Util.Pad(day);

    }//end SetStartDate;


    /**
     * The label shows the padded hour and minute joined by a colon; StartTime holds the same
     * digits without the colon.
     */
    private void SetStartTime(int hour, int minute) {

        sttime.setText(new StringBuilder().append(Gayo_Util.Pad(hour)).append(":")
                .append(Gayo_Util.Pad(minute)));

        StartTime = Gayo_Util.Pad(hour) + Gayo_Util.Pad(minute);

    }//end SetStartTime;


    /**
     * Mirrors SetStartDate for the end label and EndDate.
     */
    private void SetEndDate(int year, int month, int day) {

        eddate.setText(new StringBuilder().append(year).append(".").append(month).append(".").append(day));

        EndDate = Integer.toString(year) + Gayo_Util.Pad(month) + Gayo_Util.Pad(day);

    }//end SetEndDate;


    /**
     * Mirrors SetStartTime for the end label and EndTime.
     */
    private void SetEndTime(int hour, int minute) {

        edtime.setText(new StringBuilder().append(Gayo_Util.Pad(hour)).append(":")
                .append(Gayo_Util.Pad(minute)));

        EndTime = Gayo_Util.Pad(hour) + Gayo_Util.Pad(minute);

    }//end SetEndTime;


    /**
     * Marks the given weekdays as in-period, chosen and highlighted. It is called once at startup
     * with the start and end weekdays, and it only adds marks, never clears them.
     */
    private void SetWeekCode(int start_day, int end_day) {

        for (int i = 1; i < 8; i++) {
            if (i == start_day || i == end_day) {
                week_code_btn[i].setSelected(true);
                week_select[i] = true;
                week_available[i] = true;
            }//end if;
        }//end for;

    }//end SetWeekCode;


    /**
     * Toggles the chosen state of a weekday only when that day lies inside the period; tapping a
     * day outside the period changes nothing. The loop then sets that one day's button selected
     * state to match week_available[day].
     */
    private void SelectWeekCode(int day) {

        if (week_select[day] != false) {

            week_available[day] = !week_available[day];

            for (int i = 1; i < 8; i++) {
                if (week_available[day] != false) {
                    week_code_btn[day].setSelected(true);
                } else {
                    week_code_btn[day].setSelected(false);
                }//end if;
            }//end for;

        }//end if;
    }//end SelectWeekCode;


    /**
     * Parses the date with the given pattern and returns its Calendar.DAY_OF_WEEK, from 1 for
     * Sunday to 7 for Saturday.
     */
    private int GetWeekDay(String date, String format) {

        // A new SimpleDateFormat is built on each call with the default locale and time zone, so
        // the weekday is computed in local time like the rest of the screen.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date _date = null;

        try {
            _date = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }//end catch;

        Calendar cal = Calendar.getInstance();
        cal.setTime(_date);

        return cal.get(Calendar.DAY_OF_WEEK);

    }//end GetWeekDay;


    /**
     * Clears only the highlight on buttons 1 to 7; the two boolean arrays are cleared separately.
     */
    private void ClearWeekCode() {

        for (int i = 1; i < 8; i++) {
            week_code_btn[i].setSelected(false);
        }//end for;

    }//end ClearWeekCode;


    /**
     * Marks every weekday as outside the period, so none can be toggled until SetWeek marks some
     * again.
     */
    private void ClearWeekSelect() {

        for (int i = 1; i < 8; i++) {
            week_select[i] = false;
        }//end for;

    }//end ClearWeekSelect;


    /**
     * Clears every chosen weekday, so the day_select bitmask would be 0 until days are marked
     * again.
     */
    private void ClearWeekAvailable() {

        for (int i = 1; i < 8; i++) {
            week_available[i] = false;
        }//end for;

    }//end ClearWeekAvailable;


    /**
     * Replaces the whole weekday selection with count consecutive days starting at week_day, where
     * count is day_count capped at 7, wrapping from Saturday back to Sunday. For example, week_day
     * 6 with day_count 3 loops i = 6, 7, 8, which maps to Friday, Saturday and Sunday. A day_count
     * of 0 or below returns without touching anything, and any earlier manual toggles are
     * discarded.
     */
    private void SetWeek(int week_day, int day_count) {

        if (day_count > 0) {

            ClearWeekCode();
            ClearWeekSelect();
            ClearWeekAvailable();

            int count = 0;

            if (day_count > 7) {
                count = 7;
            } else {
                count = day_count;
            }//end if;

            for (int i = week_day; i < week_day + count; i++) {

                int day = i;

                // week_day is at most 7 and count at most 7, so i never exceeds 13, and a single
                // subtraction of 7 always lands in the range 1 to 7.
                if (i > 7) {
                    day = i - 7;
                }//end if;

                week_code_btn[day].setSelected(true);
                week_select[day] = true;
                week_available[day] = true;
            }//end for;

        }//end if;

    }//end SetWeek;


    /**
     * Whole days between the start and end dates, capped at 30 and returned as a string.
     * Calendar.set changes only the year, month and day, so each calendar keeps the time of day
     * from its getInstance call. The millisecond difference is then divided by 1000 and by 86400
     * with truncation. For example, a start on the 10th and an end on the 13th of the same month
     * differ by 259,200,000 ms, which gives 3.
     */
    private String GetDateCount() {
        long one_sec = 1000;             //1초 (ms)
        long one_day = 24 * 60 * 60;     //하루 (초)

        Calendar cal_s = Calendar.getInstance();     //시작 시간 설정
        Calendar cal_e = Calendar.getInstance();     //종료 시간 설정

        cal_s.set(mStartYear, mStartMonth - 1, mStartDay);
        cal_e.set(mEndYear, mEndMonth - 1, mEndDay);

        long after_time = cal_e.getTimeInMillis();
        long before_time = cal_s.getTimeInMillis();

        long time_diff = after_time - before_time;

        /* 기간 30일 제한
         * 대여 시작 시간과 대여 종료 시간의 차이가 30 초과이면 30으로 리턴 */
        long count_day = time_diff / one_sec / one_day;

        if (count_day > 30) {
            count_day = 30;
        }//end if;

        return Long.toString(count_day);

    }//end GetDateCount;


    /**
     * Same computation as GetDateCount, but takes a start date as arguments, measures it against
     * the stored end, and returns an int. An end before the given start yields zero or a negative
     * count.
     */
    private int GetStartCount(int year, int month, int day) {

        long one_sec = 1000;             //1초 (ms)
        long one_day = 24 * 60 * 60;     //하루 (초)

        Calendar cal_s = Calendar.getInstance();     //시작 시간 설정
        Calendar cal_e = Calendar.getInstance();     //종료 시간 설정

        cal_s.set(year, month - 1, day);
        cal_e.set(mEndYear, mEndMonth - 1, mEndDay);

        long after_time = cal_e.getTimeInMillis();
        long before_time = cal_s.getTimeInMillis();

        long time_diff = after_time - before_time;

        /* 기간 30일 제한
         * 대여 시작 시간과 대여 종료 시간의 차이가 30 초과이면 30으로 리턴 */
        long count_day = time_diff / one_sec / one_day;

        if (count_day > 30) {
            count_day = 30;
        }//end if;

        return (int) count_day;

    }//end GetStartCount;


    /**
     * Days from the stored start to the given end. The cast applies to day_count_long before the
     * division, so the seconds are divided as int by 86400. Any count of 30 or more yields exactly
     * 30; for example, 45 days becomes 30 and 29 stays 29.
     */
    private int GetEndCount(int year, int month, int day) {

        long one_sec = 1000;             // 1 Second (ms)
        long one_day = 24 * 60 * 60;     // 1 Day (seconds)

        Calendar cal_start = Calendar.getInstance();     // 시작 시간
        Calendar cal_end = Calendar.getInstance();       // 종료 시간

        cal_start.set(mStartYear, mStartMonth - 1, mStartDay);
        cal_end.set(year, month - 1, day);

        long end_time = cal_end.getTimeInMillis();
        long start_time = cal_start.getTimeInMillis();

        long time_interval = end_time - start_time;

        long day_count_long = time_interval / one_sec;
        int day_count = (int) day_count_long / (int) one_day;

        /* 기간 30일 제한
         * 대여 시작 시간과 대여 종료 시간의 차이가 30 초과이면 30으로 리턴 */

        if ((day_count + 1) > 30) {
            day_count = 30;
        }//end if;

        return day_count;
    }//end GetEndCount;


    /**
     * Opens the picker for the given id, preloaded with the current field values. The month is
     * passed 0-based, as DatePickerDialog expects. Time pickers are created in 12-hour mode, but
     * they still report hourOfDay from 0 to 23 to the listeners.
     */
    private void CreateDialog(int kind) {

        DatePickerDialog dateDlg = null;
        TimePickerDialog timeDlg = null;

        switch (kind) {
            case START_DATE_DIALOG_ID:
                dateDlg = new DatePickerDialog(this, StartDateSetListener, mStartYear,
                        mStartMonth - 1, mStartDay);
                dateDlg.show();
                break;
            case START_TIME_DIALOG_ID:
                timeDlg = new TimePickerDialog(this, StartTimeSetListener, mStartHour,
                        mStartMinute, false);
                timeDlg.show();
                break;
            case END_DATE_DIALOG_ID:
                dateDlg = new DatePickerDialog(this, EndDateSetListener, mEndYear,
                        mEndMonth - 1, mEndDay);
                dateDlg.show();
                break;
            case END_TIME_DIALOG_ID:
                timeDlg = new TimePickerDialog(this, EndTimeSetListener, mEndHour,
                        mEndMinute, false);
                timeDlg.show();
                break;
            default:
                break;
        }//end switch;

    }//end CreateDialog;


    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Pairs with RegisterReceiver in onCreate, so the receiver does not outlive this activity.
        gayo_PeriodReceiver.UnregisterReceiver();

    }//end onDestroy;


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.stdate:
                CreateDialog(START_DATE_DIALOG_ID);
                break;
            case R.id.sttime:
                CreateDialog(START_TIME_DIALOG_ID);
                break;
            case R.id.eddate:
                CreateDialog(END_DATE_DIALOG_ID);
                break;
            case R.id.edtime:
                CreateDialog(END_TIME_DIALOG_ID);
                break;
            // Each weekday button passes its Calendar.DAY_OF_WEEK value, from 1 for Sunday to 7
            // for Saturday.
            case R.id.sun:
                SelectWeekCode(1);
                break;
            case R.id.mon:
                SelectWeekCode(2);
                break;
            case R.id.tue:
                SelectWeekCode(3);
                break;
            case R.id.wed:
                SelectWeekCode(4);
                break;
            case R.id.thu:
                SelectWeekCode(5);
                break;
            case R.id.fri:
                SelectWeekCode(6);
                break;
            case R.id.sat:
                SelectWeekCode(7);
                break;
            case R.id.send:
                // Sending requires at least one resident entry in the shared building info. Every
                // request takes its building code from the entry at gayo_user_building_sel.
                if (Gayo_Pref.gayo_new_building_info.getResidentList().isEmpty()) {
                    Toast.makeText(
                            getApplicationContext(),
                            "입주자 등록 후 이용해주세요.",
                            Toast.LENGTH_LONG
                    ).show();
                } else {

                    // The progress bar is hidden again by the receiver and by the error path in
                    // sendPass; the other callback paths finish the activity.
                    loading.setVisibility(View.VISIBLE);

                    // 서버에서 요일 구분하기 위한 정보 보내기
                    int day_select = 0;
                    // Builds a bitmask in which index n (a DAY_OF_WEEK value) contributes 2 to the
                    // power n-1: Sunday 1, Monday 2 and so on up to Saturday 64. Index 0 maps to
                    // case -1 and adds nothing. For example, Monday and Wednesday chosen give 2 +
                    // 8 = 10.
                    for (int n = 0; n < week_available.length; n++) {
                        if (week_available[n]) {
                            switch (n - 1) {
                                case 0:
                                    day_select += 1;
                                    break;
                                case 1:
                                    day_select += 2;
                                    break;
                                case 2:
                                    day_select += 4;
                                    break;
                                case 3:
                                    day_select += 8;
                                    break;
                                case 4:
                                    day_select += 16;
                                    break;
                                case 5:
                                    day_select += 32;
                                    break;
                                case 6:
                                    day_select += 64;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    String user_name;
                    String user_number;
                    if (pass_position == 1) // 그룹 일경우
                    {
                        // In group mode each item gets its own request with the same dates,
                        // bitmask and building code, and each request's callback handles its own
                        // result.
                        for (Gayo_GroupItem item : itemList) {
                            sendPass(new RetrofitInterface.SendPass(
                                    StartDate,                                                                                                     // 시작날짜
                                    EndDate,                                                                                                       // 종료날짜
                                    Integer.toString(day_select),                                                                                  // 요일
                                    Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getBuildingCode(),   // 빌딩코드
                                    item.getName(),                                                                                                // 이름
                                    item.getNumber()                                                                                               // 전화
                            ));
                        }
                    } else {
                        // Outside group mode, the name and number come from the launching intent's
                        // "during_name" and "during_number" extras, the same values onCreate
                        // stored in name and number.
                        if (getIntent() != null) {

                            user_name = getIntent().getStringExtra("during_name");
                            user_number = getIntent().getStringExtra("during_number");

                        } else {
                            user_name = "";
                            user_number = "";
                        }
                        sendPass(new RetrofitInterface.SendPass(
                                StartDate,                                                                                                     // 시작날짜
                                EndDate,                                                                                                       // 종료날짜
                                Integer.toString(day_select),                                                                                  // 요일
                                Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getBuildingCode(),   // 빌딩코드

                                user_name,
                                user_number
                        ));
                    }
                }//end if;
                break;
            default:
                break;
        }//end switch;

    }//end onClick;


    //close 클릭 했을 때 다이얼로그 닫기
    private View.OnClickListener Confirm = new View.OnClickListener() {
        // Closes the one-button dialog, and finishes the activity only when finish_flag was set by
        // a success broadcast without an SMS number.
        @Override
        public void onClick(View v) {

            gayo_Dialog.DismissDialogOne();

            if (finish_flag) {
                finish();
            }//end if;
        }
    };//end Confirm;


    private void CreateKaKao() {
    }


    private View.OnClickListener KakaoConfirm = new View.OnClickListener() {
        // When the dialog reports a selection, choosing "sms" with a known number opens the SMS
        // composer through CreateSMS, which also finishes the activity; any other choice calls
        // CreateKaKao. The dialog is then dismissed. With no selection, a one-button notice is
        // shown and finish_flag is cleared, so the screen stays open for another try.
        @Override
        public void onClick(View v) {

            if (gayo_Dialog.GetSelect()) {

                if (gayo_Dialog.GetSelectSns().equals("sms") && sms_number != null) {
                    CreateSMS(sms_number);
                } else {
                    CreateKaKao();
                }//end if;

                gayo_Dialog.DismissDialogKakao();
            } else {
                finish_flag = false;
                CreateDialog("one", getString(R.string.sms_kakao_empty), getString(R.string.confirm), 0, "");
            }//end if;
        }
    };//end KakaoConfirm;

    private View.OnClickListener KakaoCancel = new View.OnClickListener() {
        // Dismisses the two-choice dialog and leaves the screen without sending any message.
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogKakao();
            finish();
        }
    };//end KakaoCancel;


    /**
     * Builds an "smsto:" URI that lists every part produced by splitting sms_number with the
     * regex, separated by ";". For example, parts A, B and C give "smsto:A;B;C", and a single part
     * is appended alone. The body combines the period strings with the selected tenant's name from
     * build_info, stored under "tenant_user_name_" plus the saved "tenant_select_code" (default
     * "0"). The activity finishes right after starting the composer.
     */
    private void CreateSMS(String sms_number) {

        String[] number_array = sms_number.split("\\*^*");
        String number_list = "smsto:";

        if (number_array.length == 1) {
            number_list += number_array[0];
        } else {
            for (int i = 0; i < number_array.length; i++) {
                if (i == number_array.length - 1) {
                    number_list += number_array[i];
                } else {
                    number_list += number_array[i] + ";";
                }//end if;
            }//end for;
        }//end if;

        Uri sms_uri = Uri.parse(number_list);

        // This is the action string of Intent.ACTION_SENDTO, which hands the smsto URI to a
        // messaging app.
        Intent sms_intent = new Intent("android.intent.action.SENDTO", sms_uri);

        sms_intent.putExtra("sms_body", Gayo_MessageSms.GetMessage(Gayo_Period.this,
                mPrefsBuild.GetString("tenant_user_name_" + mPrefsBuild.GetString("tenant_select_code", "0"), ""), StartDate, EndDate,
                StartTime, EndTime) + "\n" + "http://market.android.com/details?id=bralenor.homein");

        startActivity(sms_intent);
        finish();

    }//end CreateSms;


    /**
     * Reuses one Gayo_Dialog instance, created on first use. The kind "one" shows a single-button
     * dialog wired to Confirm, "kakao" shows a two-choice dialog wired to KakaoConfirm and
     * KakaoCancel, and any other kind shows nothing.
     */
    private void CreateDialog(String kind, String message, String t_c, int kakao_flag, String firebase_link) {

        if (gayo_Dialog == null) {
            gayo_Dialog = new Gayo_Dialog();
        }//end if;

        if (kind.equals("one")) {
            gayo_Dialog.CreateDialogOne(Gayo_Period.this, message, t_c, Confirm);
        } else if (kind.equals("kakao")) {
            gayo_Dialog.CreateKakaoDialog(Gayo_Period.this, message, KakaoConfirm, KakaoCancel);
        }//end if;

    }//end CreateDialog;

    /*** ########## Receiver ########## ***/
    private class Gayo_PeriodReceiver extends BroadcastReceiver {

        /**
         * Handles three families of results (friend, calllog and group), each with one success
         * action and three error actions. The three if-chains are independent, but any action
         * matches at most one branch. On success, the returned number and period strings overwrite
         * the fields and the progress bar is hidden. A missing or empty number then shows a
         * completion dialog that finishes the screen, while any other number opens the two-choice
         * dialog showing sms_name. Each error clears finish_flag, hides the progress bar and shows
         * its own message.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the twelve actions added in RegisterReceiver reach this receiver, so
            // getAction() is one of those strings.
            if (intent.getAction().equals("take_friend_during_issue_success")) {

                // These overwrite the locally picked StartDate, EndDate, StartTime and EndTime, so
                // a later SMS body uses the period returned in the broadcast.
                sms_number = intent.getStringExtra("friend_during_issue_kakao_number");
                StartDate = intent.getStringExtra("friend_during_issue_kakao_startdate");
                StartTime = intent.getStringExtra("friend_during_issue_kakao_starttime");
                EndDate = intent.getStringExtra("friend_during_issue_kakao_enddate");
                EndTime = intent.getStringExtra("friend_during_issue_kakao_endtime");

                loading.setVisibility(View.GONE);

                if (sms_number == null || sms_number.equals("")) {
                    finish_flag = true;
                    CreateDialog("one", getString(R.string.friend_issue_complete), getString(R.string.confirm), 0, "");
                } else {
                    CreateDialog("kakao", sms_name, null, 0, null);
                }//end if;

            } else if (intent.getAction().equals("take_friend_during_issue_send_error")) {

                finish_flag = false;
                loading.setVisibility(View.GONE);
                CreateDialog("one", getString(R.string.during_send_error), getString(R.string.confirm), 0, "");

            } else if (intent.getAction().equals("take_friend_during_issue_date_error")) {

                finish_flag = false;
                loading.setVisibility(View.GONE);
                CreateDialog("one", getString(R.string.during_date_error), getString(R.string.confirm), 0, "");

            } else if (intent.getAction().equals("take_friend_during_issue_error")) {

                finish_flag = false;
                loading.setVisibility(View.GONE);
                CreateDialog("one", getString(R.string.network_status_error), getString(R.string.confirm), 0, "");

            }//end if;

            // Same handling as the friend chain, keyed by the calllog extras.
            if (intent.getAction().equals("take_calllog_during_issue_success")) {

                sms_number = intent.getStringExtra("calllog_during_issue_kakao_number");
                StartDate = intent.getStringExtra("calllog_during_issue_kakao_startdate");
                StartTime = intent.getStringExtra("calllog_during_issue_kakao_starttime");
                EndDate = intent.getStringExtra("calllog_during_issue_kakao_enddate");
                EndTime = intent.getStringExtra("calllog_during_issue_kakao_endtime");

                loading.setVisibility(View.GONE);

                if (sms_number == null || sms_number.equals("")) {
                    finish_flag = true;
                    CreateDialog("one", getString(R.string.friend_issue_complete), getString(R.string.confirm), 0, "");
                } else {
                    CreateDialog("kakao", sms_name, null, 0, null);
                }//end if;

            } else if (intent.getAction().equals("take_calllog_during_issue_send_error")) {

                finish_flag = false;
                loading.setVisibility(View.GONE);
                CreateDialog("one", getString(R.string.during_send_error), getString(R.string.confirm), 0, "");

            } else if (intent.getAction().equals("take_calllog_during_issue_date_error")) {

                finish_flag = false;
                loading.setVisibility(View.GONE);
                CreateDialog("one", getString(R.string.during_date_error), getString(R.string.confirm), 0, "");

            } else if (intent.getAction().equals("take_calllog_during_issue_error")) {

                finish_flag = false;
                loading.setVisibility(View.GONE);
                CreateDialog("one", getString(R.string.network_status_error), getString(R.string.confirm), 0, "");

            }//end if;

            // Same handling again, keyed by the group extras.
            if (intent.getAction().equals("take_group_during_issue_success")) {

                sms_number = intent.getStringExtra("group_during_issue_kakao_number");
                StartDate = intent.getStringExtra("group_during_issue_kakao_startdate");
                StartTime = intent.getStringExtra("group_during_issue_kakao_starttime");
                EndDate = intent.getStringExtra("group_during_issue_kakao_enddate");
                EndTime = intent.getStringExtra("group_during_issue_kakao_endtime");

                loading.setVisibility(View.GONE);

                if (sms_number == null || sms_number.equals("")) {
                    finish_flag = true;
                    CreateDialog("one", getString(R.string.friend_issue_complete), getString(R.string.confirm), 0, "");
                } else {
                    CreateDialog("kakao", sms_name, null, 0, null);
                }//end if;

            } else if (intent.getAction().equals("take_group_during_issue_send_error")) {

                finish_flag = false;
                loading.setVisibility(View.GONE);
                CreateDialog("one", getString(R.string.during_send_error), getString(R.string.confirm), 0, "");

            } else if (intent.getAction().equals("take_group_during_issue_date_error")) {

                finish_flag = false;
                loading.setVisibility(View.GONE);
                CreateDialog("one", getString(R.string.during_date_error), getString(R.string.confirm), 0, "");

            } else if (intent.getAction().equals("take_group_during_issue_error")) {

                finish_flag = false;
                loading.setVisibility(View.GONE);
                CreateDialog("one", getString(R.string.network_status_error), getString(R.string.confirm), 0, "");

            }//end if;

        }//end onReceive;

        /**
         * Registers for the twelve issue-result actions. RECEIVER_NOT_EXPORTED keeps other apps
         * from delivering to this receiver, so only broadcasts sent from within the app arrive.
         */
        public void RegisterReceiver() {

            IntentFilter friend_filter = new IntentFilter();

            friend_filter.addAction("take_friend_during_issue_success");
            friend_filter.addAction("take_friend_during_issue_send_error");
            friend_filter.addAction("take_friend_during_issue_date_error");
            friend_filter.addAction("take_friend_during_issue_error");

            friend_filter.addAction("take_calllog_during_issue_success");
            friend_filter.addAction("take_calllog_during_issue_send_error");
            friend_filter.addAction("take_calllog_during_issue_date_error");
            friend_filter.addAction("take_calllog_during_issue_error");

            friend_filter.addAction("take_group_during_issue_success");
            friend_filter.addAction("take_group_during_issue_send_error");
            friend_filter.addAction("take_group_during_issue_date_error");
            friend_filter.addAction("take_group_during_issue_error");

            ContextCompat.registerReceiver(Gayo_Period.this, gayo_PeriodReceiver, friend_filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);

        }//end RegisterReceiver;

        public void UnregisterReceiver() {

            unregisterReceiver(gayo_PeriodReceiver);

        }//end UnregisterReceiver;

    }//end Class;


    /**
     * Sends one pass request asynchronously, with the stored user's authorization value and the
     * given parameters. Retrofit on Android delivers these callbacks on the main thread, so they
     * can update views and call finish. A successful HTTP response shows a completion toast and
     * closes the screen.
     */
    private void sendPass(final RetrofitInterface.SendPass params){
        RetrofitInterface.SendPassInterface.retrofit.create(RetrofitInterface.SendPassInterface.class)
                .sendGet(
                        Gayo_Pref.gayo_new_user.getAuthorization(),
                        params
                ).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG, "onResponse: [Success]");
                    Toast.makeText(Gayo_Period.this, "출입증 발급이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // For a failed response, the error body is read as JSON and its "message" is
                    // shown before closing. If reading or parsing throws, the stack trace is
                    // printed, the progress bar is hidden, a send error is shown, and the screen
                    // stays open.
                    try {
                        String respones_body = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(respones_body);
                        Toast.makeText(getApplicationContext(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), getString(R.string.during_send_error), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Called when no HTTP response arrives. It logs and shows the throwable's message,
                // then closes the screen; none of the receiver dialogs are involved.
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

}//end Class;
