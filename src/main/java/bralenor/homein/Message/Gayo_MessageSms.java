/*
 * Builds a three-line SMS body from the issuer's name and the pass period: GetMessage composes the
 * lines and DateTime formats each end of the period.
 */
package bralenor.homein.Message;

import android.content.Context;

/**
 * SMS text that tells a friend who has no app a pass was issued to them, and for which period.
 */
public class Gayo_MessageSms {

    /**
     * Dates come as yyyyMMdd and times as HHmm; they are shown as yyyy.MM.dd HH:mm.
     */
    public static String GetMessage(Context context, String name, String StartDate, String EndDate, String StartTime, String EndTime) {
        String message = "";
        message += name + "님이 출입권을 발급하였습니다.";
        message += "\n" + "기간 : " + DateTime(StartDate, StartTime) + " ~ " + DateTime(EndDate, EndTime);
        message += "\n" + "앱을 설치하시면 출입권을 사용하실 수 있습니다.";
        return message;
    }

    /**
     * An 8-character date is split at 4 and 6, e.g. "12345678" with "1234" gives "1234.56.78
     * 12:34"; other lengths are copied as is, and a null or empty time adds nothing.
     */
    private static String DateTime(String date, String time) {
        String text = "";
        if (date != null && date.length() == 8) {
            text += date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(6, 8);
        } else if (date != null) {
            text += date;
        }
        if (time != null && time.length() == 4) {
            text += " " + time.substring(0, 2) + ":" + time.substring(2, 4);
        } else if (time != null && !time.equals("")) {
            text += " " + time;
        }
        return text;
    }
}
