// Stand-in for SKP smarttouch (USIM secure-element service, not served here): library switches.
// They are kept; the stand-in behaves the same either way.
package com.skp.smarttouch.sem.tools;

public class LibraryFeatures {

    private static boolean realServer;
    private static boolean release;

    public static void setREAL_SERVER(boolean value) {
        realServer = value;
    }

    public static void setRELEASE(boolean value) {
        release = value;
    }
}
