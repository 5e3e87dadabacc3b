// Stand-in for MPAndroidChart (not served by a Maven registry): maps chart values (x, y) to pixels
// inside the content area, for one y axis.
package com.github.mikephil.charting.utils;

public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    // An empty range (e.g. every value 0) is widened to 1 so nothing divides by zero.
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXRange = xMax - xMin > 0 ? xMax - xMin : 1f;
        mYMin = yMin;
        mYRange = yMax - yMin > 0 ? yMax - yMin : 1f;
    }

    // pts holds x, y pairs; each is replaced by its pixel position.
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // No zoom or pan is applied, unlike MPAndroidChart's touch matrix; values map linearly
            // onto the content area.
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - mXMin) / mXRange * mViewPortHandler.contentWidth();
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - mYMin) / mYRange * mViewPortHandler.contentHeight();
        }
    }
}
