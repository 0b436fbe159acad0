/*
 * Connects a Statistics screen to its layout through ButterKnife. The constructor looks up fifteen
 * views in the source view by resource id and stores each one in a field of the target. unbind()
 * later drops those references. The constructor must run before unbind(), and unbind() works only
 * once per binding.
 */
package taltelin.mneck;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

public class Statistics_ViewBinding implements Unbinder {
  /**
   * Holds the screen whose fields are filled. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private Statistics target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws when the id is absent from source
   * or the view has a different class. The quoted field name is used only in that error message.
   * So every id here must exist in the layout passed in, with the listed widget type.
   */
  public Statistics_ViewBinding(Statistics target, View source) {
    this.target = target;

    target.fssWorkouts = Utils.findRequiredViewAsType(source, R.id.fssWorkouts, "field 'fssWorkouts'", TextView.class);
    target.fssTime = Utils.findRequiredViewAsType(source, R.id.fssTime, "field 'fssTime'", TextView.class);
    target.stChartsWorkouts = Utils.findRequiredViewAsType(source, R.id.stChartsWorkouts, "field 'stChartsWorkouts'", LineChart.class);
    target.stChartsWorkoutsL = Utils.findRequiredViewAsType(source, R.id.stChartsWorkoutsL, "field 'stChartsWorkoutsL'", LinearLayout.class);
    target.fssMeasurements = Utils.findRequiredViewAsType(source, R.id.fssMeasurements, "field 'fssMeasurements'", TextView.class);
    target.fssWorkoutsChart = Utils.findRequiredViewAsType(source, R.id.fssWorkoutsChart, "field 'fssWorkoutsChart'", TextView.class);
    target.fssTotalTime = Utils.findRequiredViewAsType(source, R.id.fssTotalTime, "field 'fssTotalTime'", TextView.class);
    target.fssWorkoitsData = Utils.findRequiredViewAsType(source, R.id.fssWorkoitsData, "field 'fssWorkoitsData'", LinearLayout.class);
    target.stChartsPainAdd = Utils.findRequiredViewAsType(source, R.id.stChartsPainAdd, "field 'stChartsPainAdd'", LinearLayout.class);
    target.stChartsPain = Utils.findRequiredViewAsType(source, R.id.stChartsPain, "field 'stChartsPain'", LineChart.class);
    target.stChartsPainL = Utils.findRequiredViewAsType(source, R.id.stChartsPainL, "field 'stChartsPainL'", LinearLayout.class);
    target.stChartsPressureAdd = Utils.findRequiredViewAsType(source, R.id.stChartsPressureAdd, "field 'stChartsPressureAdd'", LinearLayout.class);
    target.stChartsPressure = Utils.findRequiredViewAsType(source, R.id.stChartsPressure, "field 'stChartsPressure'", LineChart.class);
    target.stChartsPressureL = Utils.findRequiredViewAsType(source, R.id.stChartsPressureL, "field 'stChartsPressureL'", LinearLayout.class);
    target.fsChartsSettings = Utils.findRequiredViewAsType(source, R.id.fsChartsSettings, "field 'fsChartsSettings'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the view fields are
    // reset. A repeated call then finds null and throws instead of succeeding again.
    Statistics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the layout be released even while the Statistics object is
    // still reachable.
    target.fssWorkouts = null;
    target.fssTime = null;
    target.stChartsWorkouts = null;
    target.stChartsWorkoutsL = null;
    target.fssMeasurements = null;
    target.fssWorkoutsChart = null;
    target.fssTotalTime = null;
    target.fssWorkoitsData = null;
    target.stChartsPainAdd = null;
    target.stChartsPain = null;
    target.stChartsPainL = null;
    target.stChartsPressureAdd = null;
    target.stChartsPressure = null;
    target.stChartsPressureL = null;
    target.fsChartsSettings = null;
  }
}
