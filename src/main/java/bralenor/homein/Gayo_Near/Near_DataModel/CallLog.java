/*
 * Keeps one recent call, fixed by the constructor; callType has no getter in this class.
 */
package bralenor.homein.Gayo_Near.Near_DataModel;

import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

/**
 * 최근 통화 한 건. callType is "발신", "수신" or "부재중" (null for other call types), and callDate
 * is formatted "yyyy-MM-dd HH:mm:ss".
 */
public class CallLog extends MyGson {

    private String phoneNumber;
    private String callType;
    private String callDate;
    private String name;

    /**
     * All four parameters are Strings and callType comes second. Swapped arguments compile without
     * error and land in the wrong fields.
     */
    public CallLog(String phoneNumber, String callType, String callDate, String name) {
        this.phoneNumber = phoneNumber;
        this.callType = callType;
        this.callDate = callDate;
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCallDate() {
        return callDate;
    }

    public String getName() {
        return name;
    }
}
