// Stand-in for SKP smarttouch (USIM secure-element service, not served here): server selection.
// The choice is kept; no server is ever contacted.
package com.skp.smarttouch.sem.telco;

import android.content.Context;

public class SEUtility {

    private static boolean realServer;

    public static void setServerType(Context context, boolean realServer) {
        SEUtility.realServer = realServer;
    }
}
