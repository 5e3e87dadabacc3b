/*
 * Holds seventeen string fields for a building, gate and Bluetooth entry, filled from a
 * JSONObject. Every field starts as "", and the JSON constructor reads the keys one by one in
 * declaration order. A missing key makes getString throw, the exception is caught and printed, and
 * parsing stops at that key. Only builcancel can be changed after construction; toString prints
 * every field as a labelled line.
 */
package bralenor.homein.Gayo_Near.Near_DataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenableBleModule
{
    /**
     * The empty-string defaults mean a getter returns "" rather than null for any field that
     * parsing did not reach.
     */
    private String buildingCode = "";
    private String dong = "";
    private String ho = "";
    private String latitude = "";
    private String longitude = "";
    private String name = "";
    private String bluetoothName = "";
    private String bluetoothMacAddress = "";
    private String rssiValue = "";
    private String days = "";
    private String useCount = "";
    private String maximumUseCount = "";
    private String beaconUuid = "";

    private String gateType = "";
    private String validUntil = "";
    private String gate_beacon_id = "";

    private String builcancel = "";

    public OpenableBleModule()
    {
    }

    public OpenableBleModule(JSONObject jsonObject)
    {
        // A null object leaves every field at "" instead of throwing.
        if (jsonObject == null)
        {
            return;
        }

        // The keys are read in the order written, so if "ho" is missing, buildingCode and dong
        // keep their parsed values while ho and everything after it stay "".
        try
        {
            buildingCode = jsonObject.getString("buildingCode");
            dong = jsonObject.getString("dong");
            ho = jsonObject.getString("ho");
            latitude = jsonObject.getString("latitude");
            longitude = jsonObject.getString("longitude");
            name = jsonObject.getString("name");
            bluetoothName = jsonObject.getString("bluetoothName");
            bluetoothMacAddress = jsonObject.getString("bluetoothMacAddress");
            rssiValue = jsonObject.getString("rssiValue");
            days = jsonObject.getString("days");
            useCount = jsonObject.getString("useCount");
            maximumUseCount = jsonObject.getString("maximumUseCount");
            beaconUuid = jsonObject.getString("beaconUuid");

            // These four keys are read last, so they are the first to stay "" when any earlier key
            // is missing.
            gateType = jsonObject.getString("gateType");
            validUntil = jsonObject.getString("validUntil");
            gate_beacon_id = jsonObject.getString("gate_beacon_id");
            builcancel = jsonObject.getString("builcancel");

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public String getDong() {
        return dong;
    }

    public String getHo() {
        return ho;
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

    public String getRssiValue() {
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

    public String getGateType() { return gateType; }

    public String getValidUntil() { return validUntil; }

    public String getGateBeaconId() { return gate_beacon_id; }

    public String getBuilcancel() { return builcancel; }

    public void setBuilcancel(String builcancel) { this.builcancel = builcancel; }




    @Override
    public String toString()
    {
        // Builds one "Label = value" line per field, for example "Dong = 101" followed by a
        // newline; the builcancel line ends without one.
        String toString = "";

        toString += "BuildingCode = " + getBuildingCode() + "\n";
        toString += "Dong = " + getDong() + "\n";
        toString += "Ho = " + getHo() + "\n";
        toString += "Latitude = " + getLatitude() + "\n";
        toString += "Longitude = " + getLongitude() + "\n";
        toString += "Name = " + getName() + "\n";
        toString += "BluetoothName = " + getBluetoothName() + "\n";
        toString += "BluetoothMacAddress = " + getBluetoothMacAddress() + "\n";
        toString += "RssiValue = " + getRssiValue() + "\n";
        toString += "Days = " + getDays() + "\n";
        toString += "UseCount = " + getUseCount() + "\n";
        toString += "MaximumUseCount = " + getMaximumUseCount() + "\n";
        toString += "BeaconUuid = " + getBeaconUuid() + "\n";

        toString += "GateType = " + getGateType() + "\n";
        toString += "ValidUntil = " + getValidUntil() + "\n";
        toString += "gate_beacon_id = " + getGateBeaconId() + "\n";
        toString += "builcancel = " + getBuilcancel();

        return toString;
    }
}
