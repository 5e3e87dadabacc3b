// Stand-in for MPAndroidChart (not served by a Maven registry): a list of bars with their label,
// colour, value-text settings and the y axis they are scaled against.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> mEntries;
    private final String mLabel;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private int mColor = Color.rgb(140, 234, 255);
    private float mValueTextSize = Utils.convertDpToPixel(10f);
    private boolean mDrawValues = true;
    // BarEntry carries no icon here, so there is never an icon to draw; the setting is only kept.
    private boolean mDrawIcons = true;
    /**
     * Fixed: unlike MPAndroidChart's data sets, this one has no setter, so every bar value uses
     * the default format.
     */
    private final ValueFormatter mValueFormatter = new ValueFormatter();

    public BarDataSet(List<BarEntry> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    // Size in dp, as the other text sizes.
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (BarEntry e : mEntries) min = Math.min(min, e.getY());
        // An empty set gives 0 for each extreme, where MPAndroidChart's DataSet keeps its starting
        // Float.MAX_VALUE (or -Float.MAX_VALUE).
        return mEntries.isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : mEntries) max = Math.max(max, e.getY());
        return mEntries.isEmpty() ? 0f : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (BarEntry e : mEntries) min = Math.min(min, e.getX());
        return mEntries.isEmpty() ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : mEntries) max = Math.max(max, e.getX());
        return mEntries.isEmpty() ? 0f : max;
    }
}
