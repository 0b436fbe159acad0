// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (the lines of one chart).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private ValueFormatter valueFormatter;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * Only stored; MPAndroidChart applies it to drawn value labels.
     */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
