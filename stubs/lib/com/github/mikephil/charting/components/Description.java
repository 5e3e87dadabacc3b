// Stand-in for MPAndroidChart (not served by a Maven registry): the chart's description. Callers
// set no description text, so there is nothing for it to draw; only the enabled flag is kept.
package com.github.mikephil.charting.components;

/**
 * Holds no text or position, unlike MPAndroidChart's Description.
 */
public class Description extends ComponentBase {
}
