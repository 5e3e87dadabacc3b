/*
 * Marks a fixed set of calendar days in a MaterialCalendarView with one background drawable and
 * one text color. The constructor copies the given days into its own HashSet, so the caller may
 * clear or reuse its collection afterwards, and shouldDecorate is a lookup in that set.
 * setResources must be called before the calendar applies the decorator, because decorate draws
 * nothing while drawable is still null.
 */
package bralenor.homein.Calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import bralenor.homein.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {
    /**
     * The decorator's own copy of the days to paint; shouldDecorate checks each shown day against
     * it.
     */
    private HashSet<CalendarDay> dates;
    private Context mContext;
    private int color;
    private Drawable drawable;

    public EventDecorator(Collection<CalendarDay> dates, Activity context) {
        this.dates = new HashSet<>(dates);
        mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // If no drawable has been chosen, the day is left untouched, including its text color.
        // This happens when setResources was never called or was given a value outside 0 to 4.
        if (drawable == null)
            return;

        // 날짜의 색깔
        view.addSpan(new ForegroundColorSpan(color));

        // 날짜의 배경 Drawable
        view.setSelectionDrawable(drawable);
    }


    /**
     * Maps a choice code to a drawable and a text color. For example, 2 gives the clear_in circle
     * with white text, while 0, 1 and 4 use black text.
     */
    public void setResources(int choice) {
        // 선택된 날짜의 Data에 따라 resource Setting
        // 초기값 = null, 0 = wait_in, 1 = wait_out, 2 = clear_in, 3 = clear_out, 4 = select
        int resource_id;

        switch (choice) {
            case 0:
                resource_id = R.drawable.o2o_service_calendar_circle_wait_in;
                color = Color.parseColor("#000000");
                break;
            case 1:
                resource_id = R.drawable.o2o_service_calendar_circle_wait_out;
                color = Color.parseColor("#000000");
                break;
            case 2:
                resource_id = R.drawable.o2o_service_calendar_circle_clear_in;
                color = Color.parseColor("#ffffff");
                break;
            case 3:
                resource_id = R.drawable.o2o_service_calendar_circle_clear_out;
                color = Color.parseColor("#ffffff");
                break;
            case 4:
                resource_id = R.drawable.o2o_service_calendar_circle_choice;
                color = Color.parseColor("#000000");
                break;
            default:
                // An unknown code resets the drawable, so decorate does nothing; the previous
                // color is kept but no longer used.
                resource_id = 0;
                drawable = null;
                break;
        }

        // A resource id of 0 marks the default case, so the drawable lookup is skipped there.
        if (resource_id != 0)
            drawable = mContext.getResources().getDrawable(resource_id);
    }
}
