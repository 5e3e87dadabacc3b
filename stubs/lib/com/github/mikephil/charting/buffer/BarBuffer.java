// Stand-in for MPAndroidChart (not served by a Maven registry): the rectangles of one data set's
// bars, four floats each (left, top, right, bottom), first in chart values, then (after a
// Transformer) in pixels.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {

    public final float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected float mBarWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    // Bars stand on zero: up for positive values, down for negative ones.
    public void feed(IBarDataSet data) {
        // Unlike the library's BarBuffer, this feed ignores stacked entries and an inverted axis:
        // each entry gives one rectangle from its single y value.
        index = 0;
        int count = Math.min((int) Math.ceil(data.getEntryCount() * phaseX), buffer.length / 4);
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY() * phaseY;
            buffer[index++] = e.getX() - half;
            buffer[index++] = Math.max(y, 0f);
            buffer[index++] = e.getX() + half;
            buffer[index++] = Math.min(y, 0f);
        }
    }

    public int size() {
        return index;
    }
}
