// Stand-in for MPAndroidChart (not served by a Maven registry): unit conversion for the small
// bar-chart replacement.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {

    public static float convertDpToPixel(float dp) {
        // Needs no Utils.init call; MPAndroidChart returns dp unchanged until initialised.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
