// Stand-in for MPAndroidChart (not served by a Maven registry): the legend (a colour box and the
// label of each labelled data set), drawn under the chart while enabled.
package com.github.mikephil.charting.components;

/**
 * No form, orientation or position settings, unlike MPAndroidChart's Legend.
 */
public class Legend extends ComponentBase {
}
