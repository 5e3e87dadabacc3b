// Stand-in for MPAndroidChart (not served by a Maven registry): labels an axis position by the
// text at that index; positions outside the list get no label.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final String[] mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        // MPAndroidChart also blanks values that are not whole numbers; here 0.6 rounds to index
        // 1.
        int index = Math.round(value);
        return index >= 0 && index < mValues.length ? mValues[index] : "";
    }
}
