/*
 * Exercises the beacon scheduler, which keeps automatic door opening off during chosen hours.
 * Tests open BeaconSchedulerActivity from the main screen, step the start-hour ViewPager2 one page
 * per hour, and press add. They then check the global_info key scheduler_set_time, a map from row
 * index to start*100+end. The alarm side is read through ShadowAlarmManager: schedulerAlarms keeps
 * only alarms whose PendingIntent targets BeaconSchedulerReceiver. The last test calls
 * isScheduleTime directly against a seeded map.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import bralenor.homein.Activity.battery.BeaconSchedulerActivity;
import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.DeviceUser;
import bralenor.homein.login.SignIn;
import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.service.receive.BeaconSchedulerReceiver;
import standin.StandInServer;

/** The door opening's scheduler: hours in which the automatic door opening is off. */
@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {
    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Phone.setUp();
    }

    /**
     * The cast is needed because getTimeHour and isScheduleTime are declared on GlobalApplication;
     * it throws ClassCastException if the test application is some other class.
     */
    private GlobalApplication app() {
        return (GlobalApplication) Phone.app();
    }

    @Test
    public void aQuietHourSetOnTheSchedulerStopsTheDoorOpeningAndTheHourlyAlarmKeepsItSo() throws Exception {
        DeviceUser user = new DeviceUser();
        SignIn.asResident(user);
        // Precondition: door opening is on before any quiet hour exists, so the later false can
        // only come from the new schedule.
        assertTrue(Phone.doorOpeningOn());
        BeaconSchedulerActivity screen = (BeaconSchedulerActivity) user.tap(R.id.tv_scheduler);
        user.tap(R.id.switch_scheduler);

        // The user scrolls the start wheel (from 12 AM) to the current hour; the end wheel keeps one
        // hour ahead of it.
        ViewPager2 start = screen.findViewById(R.id.viewPager2_start_hour);
        // Counts down from the current hour to 1, moving one page each time: at hour 14 the wheel
        // moves 14 pages from 12 AM to 2 PM, and at hour 0 the loop does not run.
        for (int hour = app().getTimeHour(false); hour > 0; hour--) {
            start.setCurrentItem(start.getCurrentItem() + 1, false);
        }
        // Add works here because switch_scheduler was turned on first; the next test shows that
        // with the switch off, add adds nothing.
        user.tap(R.id.tv_scheduler_add);

        int now = app().getTimeHour(false);
        // Row 0 packs start and end as start*100+end: at 14 that is 1415, and at 23 the end wraps
        // through %24 to 0, giving 2300.
        assertEquals(Collections.singletonMap(0, now * 100 + (now + 1) % 24),
                new Gayo_SharedPreferences<>(Phone.app(), "global_info").getIntegerList("scheduler_set_time", new HashMap<>()));
        assertFalse(Phone.doorOpeningOn());

        // At the next full hour the alarm reaches the scheduler's receiver, which applies the schedule
        // again and arms the next hour.
        ShadowAlarmManager alarms = shadowOf(Phone.app().getSystemService(AlarmManager.class));
        // Other alarms the app may set are filtered out, so the count covers only the scheduler's
        // hourly alarm.
        List<ShadowAlarmManager.ScheduledAlarm> scheduler = schedulerAlarms(alarms);
        assertEquals(1, scheduler.size());
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(scheduler.get(0).triggerAtTime);
        // Minutes*60+seconds is zero only when the trigger falls exactly on a full hour, such as
        // 15:00:00.
        assertEquals(0, due.get(Calendar.MINUTE) * 60 + due.get(Calendar.SECOND));
        // Firing delivers the intent to the receiver; the clock is still inside the quiet hour, so
        // door opening must stay off.
        alarms.fireAlarm(scheduler.get(0));
        user.settle();
        assertFalse(Phone.doorOpeningOn());
        // Exactly one scheduler alarm is scheduled after the firing, so the next hour is armed
        // once.
        assertEquals(1, schedulerAlarms(alarms).size());
    }

    @Test
    public void withTheSchedulerOffTheAddButtonAddsNoQuietHour() throws Exception {
        DeviceUser user = new DeviceUser();
        SignIn.asResident(user);
        BeaconSchedulerActivity screen = (BeaconSchedulerActivity) user.tap(R.id.tv_scheduler);
        ViewPager2 start = screen.findViewById(R.id.viewPager2_start_hour);
        for (int hour = app().getTimeHour(false); hour > 0; hour--) {
            start.setCurrentItem(start.getCurrentItem() + 1, false);
        }
        // switch_scheduler is never turned on in this test, so the add must leave the list empty
        // and door opening on.
        user.touch(R.id.tv_scheduler_add);

        assertEquals(0, ((ListView) screen.findViewById(R.id.list_scheduler)).getCount());
        assertTrue(Phone.doorOpeningOn());
    }

    @Test
    public void aRowCanBeOpenedAfterAnAddedHourMergesTheList() throws Exception {
        DeviceUser user = new DeviceUser();
        SignIn.asResident(user);
        Map<Integer, Integer> hours = new HashMap<>();
        hours.put(0, 102);  // 1 to 2 AM
        hours.put(1, 304);  // 3 to 4 AM
        new Gayo_SharedPreferences<>(Phone.app(), "global_info").putIntegerList("scheduler_set_time", hours);
        BeaconSchedulerActivity screen = (BeaconSchedulerActivity) user.tap(R.id.tv_scheduler);
        // The switch is turned on before adding, because add does nothing while it is off.
        user.tap(R.id.switch_scheduler);
        ListView list = screen.findViewById(R.id.list_scheduler);
        // Row 1 is opened before the merge, so the test checks that a row can still be opened
        // after the list is rebuilt.
        list.getChildAt(1).findViewById(R.id.lay_main).performClick();

        // 2 to 3 AM joins both into one row, which the user then opens.
        ViewPager2 start = screen.findViewById(R.id.viewPager2_start_hour);
        // Two pages from where the wheel stands give the 2 to 3 AM hour, which sits between the
        // seeded 1 to 2 and 3 to 4 rows, so all three become one row.
        start.setCurrentItem(start.getCurrentItem() + 1, false);
        start.setCurrentItem(start.getCurrentItem() + 1, false);
        user.tap(R.id.tv_scheduler_add);
        assertEquals(1, list.getCount());
        list.getChildAt(0).findViewById(R.id.lay_main).performClick();
        user.settle();
        // The swipe-delete layout becoming visible is how the test sees that the merged row
        // opened.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.lay_swipe_delete).getVisibility());
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> schedulerAlarms(ShadowAlarmManager alarms) {
        // Alarms without a PendingIntent are skipped before shadowOf(a.operation) is called, since
        // that call needs a non-null intent.
        return alarms.getScheduledAlarms().stream().filter(a -> a.operation != null && BeaconSchedulerReceiver.class.getName()
                .equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).collect(Collectors.toList());
    }

    @Test
    public void onWeekendsTheHolidayOptionKeepsTheDoorOpeningOn() {
        Gayo_SharedPreferences<?> global = new Gayo_SharedPreferences<>(Phone.app(), "global_info");
        Map<Integer, Integer> allDay = new HashMap<>();
        allDay.put(0, 0);   // 12 AM to 12 AM: the whole day is quiet
        global.putIntegerList("scheduler_set_time", allDay);
        // A start equal to its end (0 to 0) covers the whole day, so isScheduleTime is false at
        // whatever hour the test runs.
        assertFalse(app().isScheduleTime());

        global.putBoolean("is_holiday_scheduler", true);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The expectation follows the day the test runs: true on Saturday or Sunday with the
        // holiday option, and still false on weekdays.
        assertEquals(day == Calendar.SATURDAY || day == Calendar.SUNDAY, app().isScheduleTime());
    }
}
