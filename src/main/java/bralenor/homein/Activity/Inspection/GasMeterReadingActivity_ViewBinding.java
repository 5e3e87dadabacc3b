/*
 * Binds the gas usage screen. The bar chart, the no-data label, the month and day-range labels,
 * two message labels and the inspect button are looked up and stored in the activity's fields. A
 * tap on the inspect button goes to goSelfReading through a debounced listener. unbind clears
 * those fields and the listener, so the activity must not touch these views afterwards, and a
 * second unbind throws.
 */
package bralenor.homein.Activity.Inspection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

public class GasMeterReadingActivity_ViewBinding implements Unbinder {
  private GasMeterReadingActivity target;

  private View view7f080093;

  public GasMeterReadingActivity_ViewBinding(GasMeterReadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * BarChart is looked up by type, so the view at R.id.chart must be that chart class, or
   * construction fails with IllegalStateException.
   */
  public GasMeterReadingActivity_ViewBinding(final GasMeterReadingActivity target, View source) {
    this.target = target;

    View view;
    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'barChart'", BarChart.class);
    target.tvChartDataNone = Utils.findRequiredViewAsType(source, R.id.tv_chart_data_none, "field 'tvChartDataNone'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDayFrom = Utils.findRequiredViewAsType(source, R.id.tv_day_from, "field 'tvDayFrom'", TextView.class);
    target.tvDayTo = Utils.findRequiredViewAsType(source, R.id.tv_day_to, "field 'tvDayTo'", TextView.class);
    target.tvMainMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_main_msg_1, "field 'tvMainMsg1'", TextView.class);
    target.tvMainMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_main_msg_2, "field 'tvMainMsg2'", TextView.class);
    // The inspect button is both a field and a click target, so a single lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_inspect, "field 'btnInspect' and method 'goSelfReading'");
    target.btnInspect = Utils.castView(view, R.id.btn_inspect, "field 'btnInspect'", Button.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSelfReading();
      }
    });
  }

  @Override
  public void unbind() {
    GasMeterReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.tvChartDataNone = null;
    target.tvMonth = null;
    target.tvDayFrom = null;
    target.tvDayTo = null;
    target.tvMainMsg1 = null;
    target.tvMainMsg2 = null;
    target.btnInspect = null;

    view7f080093.setOnClickListener(null);
    view7f080093 = null;
  }
}
