/*
 * Immutable holder for one gate module. All seven fields are final and kept as the given text,
 * with no parsing or checking, so a malformed entry fails only where a caller parses a field. Only
 * the RSSI threshold has a getter here.
 */
package bralenor.homein.Bluetooth;

/**
 * One gate module of the user's BT list (bt_user_mac), from a "/"-separated entry of seven fields
 * in the order of RetrofitInterface.BTInfo: building code / name / bluetooth name / MAC address /
 * RSSI / beacon UUID / gate type. Gayo_Global.bluetoothList keys it by the bluetooth name (the
 * third field), the name the scanned device reports.
 */
public class Gayo_BluetoothItem {
    private final String buildingCode;   // 아파트 코드
    private final String name;           // 디바이스 이름
    private final String bluetoothName;  // 비콘 이름
    private final String macAddress;     // MAC주소
    private final String rssi;           // RSSI 기준값
    private final String beaconUuid;     // 비콘 UUID
    private final String gateType;       // 비콘 타입

    public Gayo_BluetoothItem(String buildingCode, String name, String bluetoothName, String macAddress,
                              String rssi, String beaconUuid, String gateType) {
        this.buildingCode = buildingCode;
        this.name = name;
        this.bluetoothName = bluetoothName;
        this.macAddress = macAddress;
        this.rssi = rssi;
        this.beaconUuid = beaconUuid;
        this.gateType = gateType;
    }

    /**
     * The module's RSSI threshold as text; callers parse it with Integer.parseInt.
     */
    public String getRssi() {
        return rssi;
    }
}
