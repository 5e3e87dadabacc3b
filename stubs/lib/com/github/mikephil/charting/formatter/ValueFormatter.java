// Stand-in for MPAndroidChart (not served by a Maven registry): turns an axis or bar value into
// its label. The default prints the number with grouping and at most one decimal.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.#");

    public String getFormattedValue(float value) {
        // MPAndroidChart's base class returns String.valueOf(value) instead.
        return mFormat.format(value);
    }
}
