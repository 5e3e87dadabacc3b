// Stand-in for MPAndroidChart (not served by a Maven registry): the data sets a bar chart shows and
// the bar width, in x-axis units.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    private boolean isEmpty() {
        for (BarDataSet set : mDataSets) {
            if (set.getEntryCount() > 0) return false;
        }
        return true;
    }

    // The extremes cover every set that has entries; with no entries at all they are 0.
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        // With no entries this gives 0, where MPAndroidChart's ChartData keeps its starting
        // Float.MAX_VALUE extremes.
        return isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        return isEmpty() ? 0f : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) if (set.getEntryCount() > 0) min = Math.min(min, set.getXMin());
        return isEmpty() ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) if (set.getEntryCount() > 0) max = Math.max(max, set.getXMax());
        return isEmpty() ? 0f : max;
    }
}
