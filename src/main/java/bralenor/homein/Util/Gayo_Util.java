/*
 * Holds static formatting helpers that have no state.
 */
package bralenor.homein.Util;

/**
 * Small formatting helpers of the older pass screens.
 */
public class Gayo_Util {

    /**
     * Two digits with a leading zero below 10: 5 gives "05", 12 gives "12".
     */
    public static String Pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }
}
