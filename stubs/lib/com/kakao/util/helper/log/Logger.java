// Stand-in for the older Kakao SDK (sign-in service, not served here): its log helper, writing to
// the Android log.
package com.kakao.util.helper.log;

import android.util.Log;

public class Logger {

    public static void e(Throwable t) {
        Log.e("Kakao", String.valueOf(t.getMessage()), t);
    }
}
