/*
 * Shows a month calendar limited to 2015 through 2030 and paints sample days with status circles,
 * grouping days that share a status into one EventDecorator. A tapped day gets its own selection
 * decorator, which replaces the one from the previous tap. onCreate must bind the views and run
 * init before any addDecorator call, because init creates the lists and sets up the calendar the
 * decorators are added to.
 */
package bralenor.homein.CarWash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bralenor.homein.Calendar.EventDecorator;
import bralenor.homein.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;

public class ScheduleManagementActivity extends AppCompatActivity implements OnDateSelectedListener {

    private Calendar mCalendar;
    @BindView(R.id.materialCalendar) MaterialCalendarView mCalendarView;

    /**
     * Holds the current selection decorator so the next tap can remove it; addDecorator uses it
     * only briefly and then resets it to null.
     */
    private EventDecorator event;
    private ArrayList<CalendarDay> dates;
    private ArrayList<CalendarDay> selectDates;
    /**
     * Status code read by addDecorator when it flushes, so it must be set before the call that
     * passes true.
     */
    private int drawable_choice = 0;

    private void init() {
        mCalendar = Calendar.getInstance();
        mCalendarView.setOnDateChangedListener(this);

        // Day Calendar의 초기세팅
        // Max/Min 설정
        mCalendarView.state().edit()
                .setMinimumDate(CalendarDay.from(2015, Calendar.JANUARY, 1))
                .setMaximumDate(CalendarDay.from(2030, Calendar.DECEMBER, 31))
                .commit();

        dates = new ArrayList<>();
        selectDates = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_wash_schedule_management);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(0);
        init();

        // TODO 예외처리 추가 필요
        drawable_choice = 3;
        // Example: the 12th and 15th are only collected, and the 22nd flushes all three May 2021
        // days into one decorator drawn with code 3.
        addDecorator(false, 2021, 5, 12);
        addDecorator(false, 2021, 5, 15);
        addDecorator(true, 2021, 5, 22);

        drawable_choice = 2;
        addDecorator(true, 2021, 5, 19);

        drawable_choice = 1;
        addDecorator(true, 2021, 5, 29);
    }

    // 날짜를 모아 두고, flag가 true이면 모인 날짜들에 drawable_choice의 Decorator를 달아줌
    // month는 1부터 시작하는 값으로 받음
    private void addDecorator(boolean flag, int year, int month, int day) {
        // Month 5 becomes index 4, matching the zero-based months used with Calendar.JANUARY in
        // init.
        dates.add(CalendarDay.from(year, month - 1, day));


        if (flag) {
            event = new EventDecorator(dates, this);
            event.setResources(drawable_choice);
            mCalendarView.addDecorators(event);

            event = null;
            // The decorator copied the list into its own set, so clearing the list here leaves the
            // painted days in place.
            dates.clear();
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // 선택한 날짜의 색깔 바꾸는 부분
        if (!selectDates.isEmpty()) {
            // selectDates holds at most one day, and event then refers to that day's decorator,
            // which is removed before the new one is added.
            mCalendarView.removeDecorator(event);
            event = null;
            selectDates.clear();
        }

        drawable_choice = 4;
        // The selected flag is ignored, so tapping the same day again still redecorates it. The
        // fields are copied from the library's date as they are, with no month adjustment.
        selectDates.add(CalendarDay.from(date.getYear(), date.getMonth(), date.getDay()));


        event = new EventDecorator(selectDates, this);
        event.setResources(drawable_choice);
        mCalendarView.addDecorator(event);

    }
}
