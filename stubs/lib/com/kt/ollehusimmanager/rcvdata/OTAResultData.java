// Stand-in for the KT USIM manager client (telco service, not served here): result data of an OTA
// request, as the service hands it back in a Bundle.
package com.kt.ollehusimmanager.rcvdata;

import android.os.Parcel;
import android.os.Parcelable;

public class OTAResultData implements Parcelable {

    private final String resultData;

    public OTAResultData(String resultData) {
        this.resultData = resultData;
    }

    public String getResultData() {
        return resultData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resultData);
    }

    public static final Creator<OTAResultData> CREATOR = new Creator<OTAResultData>() {
        @Override
        public OTAResultData createFromParcel(Parcel in) {
            return new OTAResultData(in.readString());
        }

        @Override
        public OTAResultData[] newArray(int size) {
            return new OTAResultData[size];
        }
    };
}
