// Stand-in for MPAndroidChart (not served by a Maven registry): the x axis, labelled at every
// granularity step (one label per bar by default) above or below the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        /**
         * Only two of MPAndroidChart's positions; the inside and both-sided ones do not exist
         * here.
         */
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    // The chart gives the x axis the data's x range widened by half a step on each side.
    public void calculate(float min, float max) {
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    @Override
    public float[] computeLabelValues() {
        float step = mGranularityEnabled && mGranularity > 0 ? mGranularity : 1f;
        int first = (int) Math.ceil(mAxisMinimum / step);
        int last = (int) Math.floor(mAxisMaximum / step);
        float[] values = new float[Math.max(0, last - first + 1)];
        for (int i = 0; i < values.length; i++) values[i] = (first + i) * step;
        return values;
    }
}
