/*
 * Holds one list of Gayo_BlutoothList.ScanList entries in a public field, with a no-argument
 * constructor and plain accessors.
 */
package bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel;

import bralenor.homein.Bluetooth.Gayo_BlutoothList;
import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

import java.util.List;

public class Gayo_New_Bluetooth extends MyGson {
    public List<Gayo_BlutoothList.ScanList> scanLists;

    public Gayo_New_Bluetooth() { }

    public Gayo_New_Bluetooth(List<Gayo_BlutoothList.ScanList> scanLists) {
        this.scanLists = scanLists;
    }

    public List<Gayo_BlutoothList.ScanList> getScanLists() {
        return scanLists;
    }

    public void setScanLists(List<Gayo_BlutoothList.ScanList> scanLists) {
        this.scanLists = scanLists;
    }

    /**
     * Replaces MyGson's JSON output with a fixed-label string that relies on the list's own
     * toString for the entries.
     */
    @Override
    public String toString() {
        return "Gayo_New_Building_info{" +
                "residentList=" + scanLists +
                '}';
    }
}
