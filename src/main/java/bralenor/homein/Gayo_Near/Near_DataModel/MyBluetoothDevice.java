/*
 * Keeps one scan result set once by its constructor; rssi is stored as the short passed in, and
 * the class declares no getters.
 */
package bralenor.homein.Gayo_Near.Near_DataModel;

import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

/**
 * 스캔된 블루투스 기기 한 건 (이름, 주소, 신호세기).
 */
public class MyBluetoothDevice extends MyGson {

    private String name;
    private String address;
    private short rssi;

    public MyBluetoothDevice(String name, String address, short rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }
}
