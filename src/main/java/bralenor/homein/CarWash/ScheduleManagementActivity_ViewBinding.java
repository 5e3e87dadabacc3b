/*
 * Binds ScheduleManagementActivity's calendar view field from the layout and clears it again in
 * unbind; there are no listeners to remove. The lookup fails if R.id.materialCalendar is missing
 * or is not a MaterialCalendarView, and unbind throws if called a second time.
 */
package bralenor.homein.CarWash;

import android.view.View;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ScheduleManagementActivity_ViewBinding implements Unbinder {
  private ScheduleManagementActivity target;

  public ScheduleManagementActivity_ViewBinding(ScheduleManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleManagementActivity_ViewBinding(ScheduleManagementActivity target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.materialCalendar, "field 'mCalendarView'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    ScheduleManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
  }
}
