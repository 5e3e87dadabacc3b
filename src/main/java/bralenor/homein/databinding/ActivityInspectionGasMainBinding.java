/*
 * Resolves the gas-inspection main screen into typed fields. inflate builds the layout, and bind
 * finds an inspect Button, an MPAndroidChart BarChart and six TextViews beneath the root. Only a
 * complete set reaches the private constructor. getRoot returns the LinearLayout those views were
 * found under. The first absent id ends bind with a NullPointerException naming it.
 */
package bralenor.homein.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;

import bralenor.homein.R;

/**
 * Binds R.layout.activity_inspection_gas_main. Instances are built only by bind, after every lookup
 * succeeds, so every field is non-null.
 */
public final class ActivityInspectionGasMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInspect;

  /**
   * BarChart comes from the MPAndroidChart library; the layout's chart view must be that class or
   * a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView tvChartDataNone;

  @NonNull
  public final TextView tvDayFrom;

  @NonNull
  public final TextView tvDayTo;

  /**
   * tvMainMsg1 and tvMainMsg2 map to ids tv_main_msg_1 and tv_main_msg_2; the underscore before
   * the digit disappears in the field name.
   */
  @NonNull
  public final TextView tvMainMsg1;

  @NonNull
  public final TextView tvMainMsg2;

  @NonNull
  public final TextView tvMonth;

  private ActivityInspectionGasMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnInspect, @NonNull BarChart chart, @NonNull TextView tvChartDataNone,
      @NonNull TextView tvDayFrom, @NonNull TextView tvDayTo, @NonNull TextView tvMainMsg1,
      @NonNull TextView tvMainMsg2, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnInspect = btnInspect;
    this.chart = chart;
    this.tvChartDataNone = tvChartDataNone;
    this.tvDayFrom = tvDayFrom;
    this.tvDayTo = tvDayTo;
    this.tvMainMsg1 = tvMainMsg1;
    this.tvMainMsg2 = tvMainMsg2;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionGasMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionGasMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; with attachToParent true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_inspection_gas_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionGasMainBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to store the ID of the view that is missing.
    int id;
    missingId: {
      // Uses the same R.id.btn_inspect constant as ActivityInspectionFireSafetyGuideBinding,
      // because ids are shared app-wide; each layout must still contain its own view with that id.
      id = R.id.btn_inspect;
      Button btnInspect = ViewBindings.findChildViewById(rootView, id);
      if (btnInspect == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_chart_data_none;
      TextView tvChartDataNone = ViewBindings.findChildViewById(rootView, id);
      if (tvChartDataNone == null) {
        break missingId;
      }

      id = R.id.tv_day_from;
      TextView tvDayFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFrom == null) {
        break missingId;
      }

      id = R.id.tv_day_to;
      TextView tvDayTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTo == null) {
        break missingId;
      }

      id = R.id.tv_main_msg_1;
      TextView tvMainMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_main_msg_2;
      TextView tvMainMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityInspectionGasMainBinding((LinearLayout) rootView, btnInspect, chart,
          tvChartDataNone, tvDayFrom, tvDayTo, tvMainMsg1, tvMainMsg2, tvMonth);
    }
    // id holds the failing lookup; for example, a missing tv_day_to after tv_day_from was found
    // yields a message ending in bralenor.homein:id/tv_day_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
