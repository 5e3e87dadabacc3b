// Stand-in for MPAndroidChart (not served by a Maven registry): a y axis (left or right). Its range
// is the minimum/maximum the caller set, else the data's range taking in zero with 10% headroom.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine = false;
    private boolean mCustomAxisMin = false;
    private boolean mCustomAxisMax = false;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void calculate(float dataMin, float dataMax) {
        // MPAndroidChart pads both ends by 10% of the data range and does not force zero in; this
        // pads only the top.
        if (!mCustomAxisMin) {
            mAxisMinimum = Math.min(0f, dataMin);
        }
        if (!mCustomAxisMax) {
            float max = Math.max(0f, dataMax);
            mAxisMaximum = max + (max - mAxisMinimum) * 0.1f;
        }
    }
}
