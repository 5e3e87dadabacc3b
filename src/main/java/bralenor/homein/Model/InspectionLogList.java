/*
 * Read-only record of one meter reading log entry: the year, month, meter value and registration
 * date as strings. Gson maps them from JSON keys with the same names, and there is no constructor
 * and there are no setters.
 */
package bralenor.homein.Model;

import bralenor.homein.restApi.retrofit.retrofitUtil.MyGson;

import com.google.gson.annotations.SerializedName;

public class InspectionLogList extends MyGson {
    @SerializedName("regYear")
    private String regYear;
    @SerializedName("regMonth")
    private String regMonth;
    @SerializedName("meter")
    private String meter;
    @SerializedName("regDate")
    private String regDate;

    public String getRegYear() {
        return regYear;
    }

    public String getRegMonth() {
        return regMonth;
    }

    public String getMeter() {
        return meter;
    }

    public String getRegDate() {
        return regDate;
    }
}
