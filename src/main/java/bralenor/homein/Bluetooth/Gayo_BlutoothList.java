/*
 * Describes the gate list endpoint for a Retrofit client and the record type each list entry is
 * read into. The interface carries its own Retrofit instance, built with the default Gson
 * converter and the shared OkHttp client from RetrofitOkHttpClient. Its one GET method sends the
 * caller's Authorization value and returns a Call for a list of ScanList. Gson fills each ScanList
 * by matching JSON keys to its field names, and the getters and setters give plain access to those
 * values.
 */
package bralenor.homein.Bluetooth;

import bralenor.homein.restApi.retrofit.retrofitUtil.MyGson;
import bralenor.homein.restApi.retrofit.retrofitUtil.RetrofitOkHttpClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;

public class Gayo_BlutoothList {
    /**
     * Retrofit turns this interface into a client at runtime; an implementation comes from
     * retrofit.create with this interface's class. Each Call it returns can be run once, either
     * synchronously by execute or asynchronously by enqueue.
     */
    public interface GetScanListinterface {
        /**
         * Fields in an interface are implicitly public, static and final, so this Retrofit is
         * built once when the interface is first initialized and shared by every use. The base URL
         * must end with a slash, and the relative path GetGates below is resolved against it.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gateapi.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * The Authorization value is sent exactly as passed, so any scheme prefix must already be
         * in the string; a null value makes Retrofit leave the header out.
         */
        @GET("GetGates")
        Call<ArrayList<ScanList>> sendGet(@Header("Authorization") String authorization);
    }

    /**
     * Every field name doubles as the JSON key Gson reads, since no serialized-name annotations
     * are used; renaming a field stops that value from being filled. Keys absent from the response
     * leave String fields null.
     */
    public static class ScanList extends MyGson{
        /**
         * Numeric-looking values such as latitude, longitude, rssiValue and the use counts are
         * held as text, so any caller that compares or computes with them must parse them first.
         */
        private String buildingCode;
        private String dong;
        private String ho;
        private String latitude;
        private String longitude;
        private String name;
        private String bluetoothName;
        private String bluetoothMacAddress;
        private String rssiValue;
        private String days;
        private String useCount;
        private String maximumUseCount;
        private String beaconUuid;
        private String gateType;
        private String validFrom;
        private String validUntil;
        /**
         * The JSON key is gate_beacon_id with underscores, while its accessors use camel case;
         * only the field name matters to Gson.
         */
        private String gate_beacon_id;
        private String builcancel;
        /**
         * Named with a capital G, so the key read is Geofence; it is the only non-String field,
         * and a missing key leaves it at 0.0.
         */
        private float Geofence;

        /**
         * Gson does not call this constructor when reading a response, because it takes arguments;
         * it is for building entries in code, with parameters in the same order as the fields.
         */
        public ScanList(
            String buildingCode,
            String dong,
            String ho,
            String latitude,
            String longitude,
            String name,
            String bluetoothName,
            String bluetoothMacAddress,
            String rssiValue,
            String days,
            String useCount,
            String maximumUseCount,
            String beaconUuid,
            String gateType,
            String validFrom,
            String validUntil,
            String gate_beacon_id,
            String builcancel,
            float Geofence
        ) {
            this.buildingCode = buildingCode;
            this.dong = dong;
            this.ho = ho;
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.bluetoothName = bluetoothName;
            this.bluetoothMacAddress = bluetoothMacAddress;
            this.rssiValue = rssiValue;
            this.days = days;
            this.useCount = useCount;
            this.maximumUseCount = maximumUseCount;
            this.beaconUuid = beaconUuid;
            this.gateType = gateType;
            this.validFrom = validFrom;
            this.validUntil = validUntil;
            this.gate_beacon_id = gate_beacon_id;
            this.builcancel = builcancel;
            this.Geofence = Geofence;
        }

        /**
         * Delegates to MyGson, so the text produced is whatever that superclass defines.
         */
        @Override
        public String toString() {
            return super.toString();
        }

        public String getBuildingCode() {
            return buildingCode;
        }

        public void setBuildingCode(String buildingCode) {
            this.buildingCode = buildingCode;
        }

        public String getDong() {
            return dong;
        }

        public void setDong(String dong) {
            this.dong = dong;
        }

        public String getHo() {
            return ho;
        }

        public void setHo(String ho) {
            this.ho = ho;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBluetoothName() {
            return bluetoothName;
        }

        public void setBluetoothName(String bluetoothName) {
            this.bluetoothName = bluetoothName;
        }

        public String getBluetoothMacAddress() {
            return bluetoothMacAddress;
        }

        public void setBluetoothMacAddress(String bluetoothMacAddress) {
            this.bluetoothMacAddress = bluetoothMacAddress;
        }

        public String getRssiValue() {
            return rssiValue;
        }

        public void setRssiValue(String rssiValue) {
            this.rssiValue = rssiValue;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getUseCount() {
            return useCount;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        public String getMaximumUseCount() {
            return maximumUseCount;
        }

        public void setMaximumUseCount(String maximumUseCount) {
            this.maximumUseCount = maximumUseCount;
        }

        public String getBeaconUuid() {
            return beaconUuid;
        }

        public void setBeaconUuid(String beaconUuid) {
            this.beaconUuid = beaconUuid;
        }

        public String getGateType() {
            return gateType;
        }

        public void setGateType(String gateType) {
            this.gateType = gateType;
        }

        public String getValidFrom() {
            return validFrom;
        }

        public void setValidFrom(String validFrom) {
            this.validFrom = validFrom;
        }

        public String getValidUntil() {
            return validUntil;
        }

        public void setValidUntil(String validUntil) {
            this.validUntil = validUntil;
        }

        public String getGateBeaconId() {
            return gate_beacon_id;
        }

        public void setGateBeaconId(String gate_beacon_id) {
            this.gate_beacon_id = gate_beacon_id;
        }

        public String getBuilcancel() {
            return builcancel;
        }

        public void setBuilcancel(String builcancel) {
            this.builcancel = builcancel;
        }

        public float getGeoFence() {
            return Geofence;
        }

        public void setGeoFence(float Geofence) {
            this.Geofence = Geofence;
        }
    }
}
