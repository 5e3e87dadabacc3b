// Stand-in for LG U+ usimlib (USIM TSM service, not served here): helpers. No TSM proxy app is
// offered here, so there is no store page to open and the call does nothing.
package com.lguplus.usimlib;

import android.app.Activity;

public class TsmUtil {

    public static void startActivityForPlayStorePageOfTsmProxy(Activity activity) {
    }
}
