/*
 * Holds one list of Gayo_BlutoothGateList.ScanGateList entries in a public field, with a
 * no-argument constructor, a getter and a setter.
 */
package bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel;

import bralenor.homein.Bluetooth.Gayo_BlutoothGateList;
import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

import java.util.List;

public class Gayo_New_BluetoothGate extends MyGson {

    public List<Gayo_BlutoothGateList.ScanGateList> scangateLists;

    public Gayo_New_BluetoothGate() { }

    public Gayo_New_BluetoothGate(List<Gayo_BlutoothGateList.ScanGateList> scangateLists) {
        this.scangateLists = scangateLists;
    }

    public List<Gayo_BlutoothGateList.ScanGateList> getScangateLists() {
        return scangateLists;
    }

    public void setScanGateLists (List<Gayo_BlutoothGateList.ScanGateList> scangateLists) {
        this.scangateLists = scangateLists;
    }

    /**
     * Overrides MyGson's JSON text with a labelled string; the entries print through the list's
     * toString, and a null list prints as "null".
     */
    @Override
    public String toString() {
        return "Gayo_New_Building_info{" +
                "residentList=" + scangateLists +
                '}';
    }
}
