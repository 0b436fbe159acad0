package taltelin.mneck.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import taltelin.mneck.R;
import taltelin.mneck.databinding.DialogConfigurateChartsBinding;

/**
 * Chart setup for the Stat tab and the stored chart period: 0 last 30 days, 1 last 7 days,
 * 2 this month, 3 all the time.
 */
public class ChartsHelper {

    public interface ChartsConfigurated { void result(); }

    /**
     * Charts start without a legend; the caller turns it on where the lines need names.
     */
    public static void prepareChart(Context context, LineChart chart) {
        chart.getLegend().setEnabled(false);
    }

    public static void clearChart(LineChart chart) {
        // With no data the chart shows its own no-data state; invalidate makes it redraw now.
        chart.setData(null);
        chart.invalidate();
    }

    public static int getChartType(Context context) {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("chartType", 0);
    }

    private static void setChartType(Context context, int type) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt("chartType", type).apply();
    }

    /**
     * The period dialog: picking a period stores it and calls result, so the caller redraws.
     */
    public static void dialogConfigurateCharts(Activity activity, ChartsConfigurated result) {
        DialogConfigurateChartsBinding b = DialogConfigurateChartsBinding.inflate(activity.getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheet);
        RadioButton[] types = {b.dssType1, b.dssType2, b.dssType3, b.dssType4};
        // Stored values are 0..3, written only by the clicks below, so they match the four
        // buttons.
        types[getChartType(activity)].setChecked(true);
        for (int i = 0; i < types.length; i++) {
            // A per-iteration copy, because the lambda needs an effectively final value.
            int type = i;
            types[i].setOnClickListener(v -> {
                setChartType(activity, type);
                dialog.dismiss();
                // Called after the new type is stored, so a redraw reads the new period.
                result.result();
            });
        }
        b.dssCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(b.getRoot());
        dialog.show();
    }

    /**
     * The x-axis label of a point: day and month, with the year for the all-time period.
     */
    public static String getChartDate(Calendar calendar, int type) {
        // Only the all-time period can span years, so only it adds the year.
        return new SimpleDateFormat(type == 3 ? "dd.MM.yy" : "dd.MM", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Shows the chart, or hides it and fills its no-data panel with the icon and text. Every caller
     * passes 1 as the last argument.
     */
    public static void setDataOnChartEnabled(Activity activity, LineChart chart, LinearLayout noData, boolean enabled, String text, int icon, int type) {
        chart.setVisibility(enabled ? View.VISIBLE : View.GONE);
        noData.setVisibility(enabled ? View.GONE : View.VISIBLE);
        // Cleared on every call, so repeated calls never stack icons and an enabled chart leaves
        // the panel empty.
        noData.removeAllViews();
        // Without an activity the panel is shown but left empty.
        if (enabled || activity == null) return;
        ImageView iv = new ImageView(activity);
        iv.setImageResource(icon);
        noData.addView(iv);
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        noData.addView(tv);
    }

    public static LineDataSet prepareDataSet(Context context, LineDataSet dataSet, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        dataSet.setColor(color);
        dataSet.setDrawFilled(true);
        return dataSet;
    }
}
