/*
 * Holds a list of CallLog entries as a MyGson subclass. The no-argument constructor starts with an
 * empty list, while the other constructor and the setter store whatever list they are given, null
 * included.
 */
package bralenor.homein.Gayo_Near.Near_DataModel;

import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

import java.util.ArrayList;

public class CallLogCover extends MyGson {

    private ArrayList<CallLog> callLogArrayList;

    public CallLogCover(){
        callLogArrayList = new ArrayList<>();
    }

    public CallLogCover(ArrayList<CallLog> callLogArrayList) {
        this.callLogArrayList = callLogArrayList;
    }

    public ArrayList<CallLog> getCallLogArrayList() {
        return callLogArrayList;
    }

    public void setCallLogArrayList(ArrayList<CallLog> callLogArrayList) {
        this.callLogArrayList = callLogArrayList;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
