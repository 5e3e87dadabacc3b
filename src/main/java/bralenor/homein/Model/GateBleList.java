/*
 * Turns one gate record from a JSON object into a read-only model of a building gate: its dong and
 * ho, its location, its Bluetooth beacon identity, a signal threshold, usage counts and two
 * elevator options. The constructor sets every value and the class has only getters.
 */
package bralenor.homein.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class GateBleList {
    private String buildingCode;
    private String buildingDong;
    private String buildingHo;
    private String latitude;
    private String longitude;
    private String name;
    private String bluetoothName;
    private String bluetoothMacAddress;
    private int rssiValue;
    private String days;
    private String useCount;
    private String maximumUseCount;
    private String beaconUuid;
    private String gateType;
    private String validUntil;
    private String gateBeaconId;
    private String buildCancel;
    private double geofence;
    private boolean elvModule; // elv
    private boolean useElevatorCallBt; // 승강기 호출 버튼 // 미노출(X) : false

    public GateBleList(JSONObject jsonObject) {
        // A null object returns at once, leaving every string null, rssiValue and geofence 0, and
        // both elevator flags false.
        if (jsonObject == null) {
            return;
        }

        // Keys are read in this order and the first one that is missing or can't be converted
        // throws. Fields before it keep their parsed values and the rest keep their defaults, so a
        // missing Elvmodule also skips useElevatorCallBt and leaves it false.
        try {
            buildingCode = jsonObject.getString("buildingCode");
            buildingDong = jsonObject.getString("dong");
            buildingHo = jsonObject.getString("ho");
            latitude = jsonObject.getString("latitude");
            longitude = jsonObject.getString("longitude");
            name = jsonObject.getString("name");
            bluetoothName = jsonObject.getString("bluetoothName");
            bluetoothMacAddress = jsonObject.getString("bluetoothMacAddress");
            // Read as a number, unlike the string fields around it, so a non-numeric value stops
            // parsing here.
            rssiValue = jsonObject.getInt("rssiValue");
            days = jsonObject.getString("days");
            useCount = jsonObject.getString("useCount");
            maximumUseCount = jsonObject.getString("maximumUseCount");
            beaconUuid = jsonObject.getString("beaconUuid");
            gateType = jsonObject.getString("gateType");
            validUntil = jsonObject.getString("validUntil");
            gateBeaconId = jsonObject.getString("gate_beacon_id");
            buildCancel = jsonObject.getString("builcancel");
            geofence = jsonObject.getDouble("Geofence");
            // Any value except X, in either case, turns the module on: "O" gives true and "x"
            // gives false.
            elvModule = !jsonObject.getString("Elvmodule").equalsIgnoreCase("X");

            // isNull is true both when the key is absent and when it holds JSON null, and either
            // case shows the button. Only an explicit X, in either case, hides it.
            if (jsonObject.isNull("useElevatorCallBt")) {
                useElevatorCallBt = true;
            } else {
                useElevatorCallBt = !jsonObject.getString("useElevatorCallBt").equalsIgnoreCase("X");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public String getBuildingDong() {
        return buildingDong;
    }

    public String getBuildingHo() {
        return buildingHo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBluetoothMacAddress() {
        return bluetoothMacAddress;
    }

    public int getRssiValue() {
        return rssiValue;
    }

    public String getDays() {
        return days;
    }

    public String getUseCount() {
        return useCount;
    }

    public String getMaximumUseCount() {
        return maximumUseCount;
    }

    public String getBeaconUuid() {
        return beaconUuid;
    }

    public String getGateType() {
        return gateType;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public String getGateBeaconId() {
        return gateBeaconId;
    }

    public String getBuildCancel() {
        return buildCancel;
    }

    public double getGeofence() {
        return geofence;
    }

    public boolean isElvModule() {
        return elvModule;
    }

    public boolean isUseElevatorCallBt() {
        return useElevatorCallBt;
    }
}
