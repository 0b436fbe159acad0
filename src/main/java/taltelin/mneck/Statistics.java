/*
 * Builds the statistics screen: workout and measurement totals plus three line charts of workout
 * durations, two pain scores and three pressure readings, all read from the SQLite tables
 * tdcomplex and tmeasures. onCreateView binds the views, opens a readable database through
 * PDBHelper and styles the charts. onStart then calls showCharts and setTableLine every time the
 * fragment becomes visible, so both depend on sqlDB being opened first. showCharts turns the
 * chart-period setting into a start date in dateFrom, which the three chart methods put into their
 * queries. The Cursor field c is shared: each query replaces it and closes it before the next one,
 * and onDestroy closes whatever remains along with the database and the helper.
 */
package taltelin.mneck;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mneck.classes.measure.Converter;
import taltelin.mneck.db.PDBHelper;
import taltelin.mneck.helpers.ChartsHelper;
import taltelin.mneck.helpers.Utils;

public class Statistics extends Fragment {

    PDBHelper helper;
    SQLiteDatabase sqlDB;
    /**
     * Shared by setTableLine and the three chart methods; each assigns a new query result here and
     * closes it before returning, so only one cursor is open at a time.
     */
    Cursor c;

    // The views are set by Statistics_ViewBinding when ButterKnife.bind runs.
    TextView fssTime;
    TextView fssWorkouts;
    TextView fssWorkoutsChart;
    TextView fssMeasurements;
    LineChart stChartsPain;
    LineChart stChartsWorkouts;
    LinearLayout stChartsWorkoutsL;
    LinearLayout stChartsPainAdd;
    LinearLayout stChartsPainL;
    LineChart stChartsPressure;
    LinearLayout stChartsPressureAdd;
    LinearLayout stChartsPressureL;
    LinearLayout fssWorkoitsData;
    TextView fssTotalTime;
    Button fsChartsSettings;
    Converter converter;
    /**
     * Period choice read from ChartsHelper.getChartType in showCharts; the chart methods also pass
     * it to ChartsHelper.getChartDate to format their x-axis labels.
     */
    int typeOfCharts = 0;
    /**
     * Lower date bound compared as text with strftime('%Y-%m-%d', mdate) in every chart query, so
     * it has to use the same zero-padded year-month-day layout for text order to match date order.
     */
    String dateFrom = "";

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_stat, container, false);
        unbinder = ButterKnife.bind(this, view);
        // One helper for the fragment's life: a new view reuses it and its open database, which
        // stays open until onDestroy, not onDestroyView, because onStart re-queries every time the
        // fragment becomes visible.
        if (helper == null) helper = new PDBHelper(getContext());
        sqlDB = helper.getReadableDatabase();
        converter = new Converter(getContext());
        // Charts are styled once per view; showCharts only clears and refills their data.
        ChartsHelper.prepareChart(getContext(), stChartsWorkouts);
        ChartsHelper.prepareChart(getContext(), stChartsPain);
        ChartsHelper.prepareChart(getContext(), stChartsPressure);
        view.findViewById(R.id.fsChartsSettings).setOnClickListener(v -> {
            // showCharts is passed as the dialog's callback, so a newly chosen period redraws all
            // three charts at once.
            if(getActivity()!=null) ChartsHelper.dialogConfigurateCharts(getActivity(), ()->showCharts());
        });
        view.findViewById(R.id.stChartsPainAdd).setOnClickListener(v -> {
            if(getActivity() == null) {return;}
            // Both add buttons make this same call to open the measurement screen.
            NewMeasActivity.Companion.start(getActivity(), -1);
        });
        view.findViewById(R.id.stChartsPressureAdd).setOnClickListener(v -> {
            if(getActivity() == null) {return;}
            NewMeasActivity.Companion.start(getActivity(), -1);
        });
        view.findViewById(R.id.fsChartsHistory).setOnClickListener(v -> {
            if(getActivity() == null) {return;}
            HistoryActivity.start(getActivity(),0);
        });
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Charts come first, then the totals; both read from sqlDB, which onCreateView has already
        // opened.
        showCharts();
        setTableLine();
    }

    void setTableLine(){
        // ssm sums ldoing over all matching rows, while cnt counts only rows whose ldoing is above
        // 1; for example, ldoing values 0, 1 and 90 give ssm 91 and cnt 1.
        c = sqlDB.rawQuery("select " +
                "   sum(ldoing) as ssm," +
                "   sum(case when ldoing>1 then 1 else 0 end) as cnt," +
                "   sum (lcalory) as csumm from tdcomplex " +
                " where mdate >='2015-01-01'", null);

        // An aggregate query returns one row even when nothing matches; its SUM is then NULL, and
        // Cursor.getInt reads that NULL as 0.
        if (c !=null && c.getCount() > 0) {
            c.moveToFirst();
            fssWorkouts.setText(String.valueOf(c.getInt(c.getColumnIndex("cnt"))));
            fssTime.setText(Utils.getTimeWriteH(c.getInt(c.getColumnIndex("ssm"))));
        }
        if (c!=null)c.close();

        // Counts every measurement row, with no date bound.
        c = sqlDB.rawQuery("select count(*) as cnt from tmeasures", null);

        if (c !=null && c.getCount() > 0) {
            c.moveToFirst();
            fssMeasurements.setText(String.valueOf(c.getInt(c.getColumnIndex("cnt"))));
        }
        if (c!=null)c.close();


    }
    void showCharts() {
        if (getContext() == null) return;
        ChartsHelper.clearChart(stChartsWorkouts);
        ChartsHelper.clearChart(stChartsPressure);
        ChartsHelper.clearChart(stChartsPain);
        typeOfCharts = ChartsHelper.getChartType(getContext());
        // 0: last 30 days, 1: last 7 days, 2: current month, 3: everything
        switch (typeOfCharts){
            case 0:
                // Cases 0 and 1 move a calendar from Utils.getCalendar("") back 30 or 7 days; case
                // 2 keeps its year and month and sets the day to 1.
                Calendar cal = Utils.getCalendar("");
                cal.add(Calendar.DATE,-30);
                dateFrom = Utils.getDateLine(cal,  "-");
                break;
            case 1:
                Calendar cal2 = Utils.getCalendar("");
                cal2.add(Calendar.DATE,-7);
                dateFrom = Utils.getDateLine(cal2,  "-");
                break;
            case 2:
                Calendar cal3 = Utils.getCalendar("");
                cal3.set(Calendar.DATE,1);
                dateFrom = Utils.getDateLine(cal3,  "-");
                break;
            case 3:
                dateFrom = "2016-01-01";
                break;
        }
        // The chart methods read dateFrom and typeOfCharts, so they have to run after the switch
        // above.
        chartWorkouts();
        chartPain();
        chartParams();
    }

    void chartWorkouts() {
        if(getContext()==null) return;
        ArrayList<Entry> lineEntriesDate = new ArrayList<Entry>();
        ArrayList<String> xAxis = new ArrayList<>();
        // ymax starts below and ymin above any realistic duration, so the first charted value
        // replaces both.
        float ymax = -1;
        float ymin = 99999;
        int cnt = 0;
        int ssumm = 0;

        // At most the 100 oldest workouts in the period are charted, so a long period can end
        // before today; the count and time labels take all of them.
        c = sqlDB.rawQuery("select " +
                "   _id," +
                "   strftime('%Y-%m-%d',mdate) as m_date," +
                "   ldoing," +
                "   lcalory" +
                " from tdcomplex" +
                " where ldoing > 0 and strftime('%Y-%m-%d',mdate) >= '"+ dateFrom +"'" +
                "order by mdate asc", null);
        // The count and duration labels are filled only in this branch; when nothing matches, the
        // else branch hides the totals row and shows the no-data state.
        if (c !=null && c.getCount() > 0) {
            c.moveToFirst();
            int counter = 0;
            while (!c.isAfterLast()) {
                float value = c.getInt(c.getColumnIndex("ldoing"));
                // Every matching row adds to the totals, including those past the chart limit; for
                // example, rows of 600, 900 and 1200 give ssumm 2700 and cnt 3.
                ssumm+=value;
                cnt++;
                // Past 100 charted rows the loop keeps advancing so that the totals still cover
                // every row; without moveToNext here the loop would never end.
                if (counter >= 100) { c.moveToNext(); continue; }
                if(value>ymax) ymax = value;
                if(value<ymin) ymin = value;
                // The x position is the entry's index, not a date, and xAxis gets a label in the
                // same order, so the formatter's index lookup lands on the matching date; the
                // third workout sits at x 2 with label xAxis.get(2).
                lineEntriesDate.add(new Entry(counter, value));
                counter++;
                xAxis.add(ChartsHelper.getChartDate(Utils.getCalendar(c.getString(c.getColumnIndex("m_date"))), typeOfCharts));
                c.moveToNext();
            }
            ChartsHelper.setDataOnChartEnabled(getActivity(), stChartsWorkouts, stChartsWorkoutsL, true, "", -1, 1);
            if(c!=null)c.close();
            fssWorkoitsData.setVisibility(View.VISIBLE);
            fssWorkoutsChart.setText(String.valueOf(cnt));
            fssTotalTime.setText(Utils.getTimeWriteH(ssumm));
            LineDataSet lineDataSet = new LineDataSet(lineEntriesDate, "");
            lineDataSet = ChartsHelper.prepareDataSet(getContext(), lineDataSet, R.color.white);
            LineData d = new LineData(lineDataSet);
            d.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Value labels below 1 are left blank; everything else is formatted by
                    // Utils.getTimeWrite from the whole-number value.
                    if (value < 1) return "";
                    return Utils.getTimeWrite((int) value);
                }
            });
            stChartsWorkouts.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value == 0) return "00:00";
                    return Utils.getTimeWrite((int) value);
                }
            });
            stChartsWorkouts.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    int index = (int) value;
                    // Indexes outside the label list, which the axis can ask for at its edges, get
                    // an empty label instead of an exception.
                    if (index < 0 || index >= xAxis.size()) return "";
                    return xAxis.get(index);
                }
            });
            // Pads the y range by 30 on each side and floors it at 0: values from 40 to 600 give
            // an axis of 10 to 630, and values from 20 to 600 give 0 to 630.
            stChartsWorkouts.getAxisLeft().setAxisMaximum(ymax+30);
            stChartsWorkouts.getAxisLeft().setAxisMinimum(ymin-30<0?0:ymin-30);
            stChartsWorkouts.setData(d);
            stChartsWorkouts.invalidate();
        } else {
            ChartsHelper.setDataOnChartEnabled(getActivity(), stChartsWorkouts, stChartsWorkoutsL, false, getString(R.string.fslND), R.drawable.nd_chart_workout, 1);
            fssWorkoitsData.setVisibility(View.GONE);
            if(c!=null)c.close();
        }
    }
    void chartPain(){

        // The pain axes are fixed to 0–10 before the context check, so the limits hold even when
        // no data is drawn.
        stChartsPain.getAxisLeft().setAxisMinimum(0f);
        stChartsPain.getAxisLeft().setAxisMaximum(10f);
        stChartsPain.getAxisRight().setAxisMinimum(0f);
        stChartsPain.getAxisRight().setAxisMaximum(10f);
        if(getContext()==null) return;

        c = sqlDB.rawQuery("select _id, strftime('%Y-%m-%d',mdate) as m_date,  " +
                "neck_pain1," +
                "neck_pain2 " +
                "from tmeasures " +
                "where strftime('%Y-%m-%d',mdate) >= '"+ dateFrom +"'" +
                "order by mdate asc", null);
        ArrayList<Entry> axValues = new ArrayList<>();
        ArrayList<Entry> nxValues = new ArrayList<>();
        ArrayList<String> xAxis = new ArrayList<>();

        if (c !=null && c.getCount() > 0) {
            c.moveToFirst();
            int counter = 0;
            while (!c.isAfterLast()) {
                int[] arr = {
                        c.getInt(c.getColumnIndex("neck_pain1")),
                        c.getInt(c.getColumnIndex("neck_pain2"))
                };
                // Only scores above 0 become points, and a row with both scores at 0 takes no x
                // slot and no label; rows (3,0), (0,0), (2,5) give muscle points at x 0 and 1 and
                // a nerve point at x 1.
                if(arr[0]>0) axValues.add(new Entry(counter, arr[0]));
                if(arr[1]>0) nxValues.add(new Entry(counter, arr[1]));
                if(arr[0]>0 || arr[1]>0) {
                    counter++;
                    xAxis.add(ChartsHelper.getChartDate(Utils.getCalendar(c.getString(c.getColumnIndex("m_date"))), typeOfCharts));
                }
                c.moveToNext();
            }
            c.close();
            ChartsHelper.setDataOnChartEnabled(getActivity(), stChartsPain, stChartsPainL, true, "", -1, 1);
            stChartsPain.setVisibility(View.VISIBLE);
            // Rows exist in the period but every score is 0, so the no-data state is shown instead
            // of an empty chart.
            if (axValues.size() + nxValues.size() == 0) {
                stChartsPain.setVisibility(View.GONE); ChartsHelper.setDataOnChartEnabled(getActivity(), stChartsPain, stChartsPainL, false, getString(R.string.fwlND1), R.drawable.ic_meas, 1); return;
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            if(axValues.size()>0) {
                LineDataSet lineDataSet = new LineDataSet(axValues, getString(R.string.muscle_pain));
                ChartsHelper.prepareDataSet(getContext(), lineDataSet, R.color.graphColor3);
                lineDataSet.setDrawFilled(false);
                dataSets.add(lineDataSet);
            }

            if(nxValues.size()>0) {
                LineDataSet lineDataSet2 = new LineDataSet(nxValues, getString(R.string.nervous_pain));
                ChartsHelper.prepareDataSet(getContext(), lineDataSet2, R.color.graphColor1);
                lineDataSet2.setDrawFilled(false);
                dataSets.add(lineDataSet2);
            }

            LineData d = new LineData(dataSets);
            d.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Zero values get no label on the points or on the axis.
                    return value > 0?""+(int)value:"";
                }
            });
            stChartsPain.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value > 0?""+(int)value:"";
                }
            });
            stChartsPain.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    int index = (int) value;
                    if (index < 0 || index >= xAxis.size()) return "";
                    return xAxis.get(index);
                }
            });
            stChartsPain.setData(d);
        } else {
            if(c!=null)c.close();
            ChartsHelper.setDataOnChartEnabled(getActivity(), stChartsPain, stChartsPainL, false, getString(R.string.fwlND1), R.drawable.ic_meas, 1);
            stChartsPain.setVisibility(View.GONE);
        }
    }
    void chartParams() {
        c = sqlDB.rawQuery("select _id, strftime('%Y-%m-%d',mdate) as m_date,  " +
                "pressure1," +
                "pressure2, " +
                " pressure3 " +
                " from tmeasures where strftime('%Y-%m-%d',mdate) >= '"+ dateFrom +"'" +
                "order by mdate asc", null);
        ArrayList<Entry> axValues = new ArrayList<>();
        ArrayList<Entry> nxValues = new ArrayList<>();
        ArrayList<Entry> nx3Values = new ArrayList<>();
        ArrayList<String> xAxis = new ArrayList<>();

        if (c !=null && c.getCount() > 0) {
            c.moveToFirst();
            int counter = 0;
            int[] arr;
            // ymin and ymax are tracked across all three pressure series together, so the one left
            // axis fits every line.
            float ymin = 1000;
            float ymax = 0;
            while (!c.isAfterLast()) {
                arr = new int[]{
                        c.getInt(c.getColumnIndex("pressure1")),
                        c.getInt(c.getColumnIndex("pressure2")),
                        c.getInt(c.getColumnIndex("pressure3"))
                };
                if(arr[0] > 0){
                    axValues.add(new Entry(counter, arr[0]));
                    ymin = Math.min(arr[0], ymin);
                    ymax = Math.max(arr[0], ymax);
                }
                if(arr[1] > 0){
                    nxValues.add(new Entry(counter, arr[1]));
                    ymin = Math.min(arr[1], ymin);
                    ymax = Math.max(arr[1], ymax);
                }
                if(arr[2] > 0) {
                    nx3Values.add(new Entry(counter, arr[2]));
                    ymin = Math.min(arr[2], ymin);
                    ymax = Math.max(arr[2], ymax);
                }
                // As in chartPain, x slots and labels advance only for rows with at least one
                // reading above 0, which keeps the label indexes aligned with the entries.
                if(arr[0] > 0 || arr[1] > 0 || arr[2] > 0){
                    counter++;
                    xAxis.add(ChartsHelper.getChartDate(Utils.getCalendar(c.getString(c.getColumnIndex("m_date"))), typeOfCharts));
                }
                c.moveToNext();
            }
            ChartsHelper.setDataOnChartEnabled(getActivity(), stChartsPressure, stChartsPressureL, true, "", -1, 1);
            c.close();
            // Rows exist but every reading is 0, so the chart switches to the no-data state after
            // the data state was set just above.
            if (axValues.size() + nxValues.size() + nx3Values.size() == 0) {
                ChartsHelper.setDataOnChartEnabled(getActivity(), stChartsPressure, stChartsPressureL, false, getString(R.string.fwlND1), R.drawable.nd_chart_pressure, 1);
                return;
            }
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            if(axValues.size()>0) {
                LineDataSet lineDataSet = new LineDataSet(axValues, getString(R.string.pressure1));
                ChartsHelper.prepareDataSet(getContext(), lineDataSet,R.color.graphColor1);
                lineDataSet.setDrawFilled(false);
                dataSets.add(lineDataSet);
            }
            if(nxValues.size()>0) {
                LineDataSet lineDataSet2 = new LineDataSet(nxValues, getString(R.string.pressure2));
                ChartsHelper.prepareDataSet(getContext(), lineDataSet2, R.color.graphColor2);
                lineDataSet2.setDrawFilled(false);
                dataSets.add(lineDataSet2);
            }
            if(nx3Values.size()>0) {
                LineDataSet lineDataSet3 = new LineDataSet(nx3Values, getString(R.string.pressure3));
                ChartsHelper.prepareDataSet(getContext(), lineDataSet3, R.color.graphColor3);
                lineDataSet3.setDrawFilled(false);
                dataSets.add(lineDataSet3);
            }
            // Pads the range by 3: readings from 70 to 130 give an axis of 67 to 133. The limits
            // are applied only when the padded minimum stays above 0 and below the maximum;
            // otherwise the axis limits are left as they are.
            ymin-=3;
            ymax+=3;
            if(ymin > 0 && ymin < ymax) {
                stChartsPressure.getAxisLeft().setAxisMinimum(ymin);
                stChartsPressure.getAxisLeft().setAxisMaximum(ymax);
            }

            LineData d = new LineData(dataSets);
            d.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value > 0?""+(int)value:"";
                }
            });
            stChartsPressure.getAxisLeft().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value > 0?""+(int)value:"";
                }
            });
            stChartsPressure.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    int index = (int) value;
                    if (index < 0 || index >= xAxis.size()) return "";
                    return xAxis.get(index);
                }
            });
            Legend legend = stChartsPressure.getLegend();
            // Enabled so the legend names each series, since up to three lines share this chart.
            legend.setEnabled(true);
            stChartsPressure.setData(d);
        } else {
            if(c!=null)c.close();
            ChartsHelper.setDataOnChartEnabled(getActivity(), stChartsPressure, stChartsPressureL, false, getString(R.string.fwlND1), R.drawable.nd_chart_pressure, 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a later onCreateView binds the new ones, and the database
        // stays open until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Closes in dependency order: the cursor first, then the database it reads from, then
            // the helper that opened it; any exception during cleanup is ignored.
            if(c!=null)c.close();
            if (sqlDB != null) sqlDB.close();
            if (helper != null) helper.close();
        }catch (Exception e){}
    }
}
