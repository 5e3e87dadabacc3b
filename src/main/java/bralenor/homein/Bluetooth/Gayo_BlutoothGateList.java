/*
 * Defines the REST call that downloads a list of gates and the record each list entry is parsed
 * into. The nested interface holds a shared Retrofit instance, set up with a Gson converter and
 * the app's OkHttp client, and declares one GET request that takes an Authorization header.
 * Retrofit turns each element of the JSON array in the response into a ScanGateList, whose string
 * fields hold a gate's location, Bluetooth name and MAC address, signal value, usage counts and
 * validity range.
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

public class Gayo_BlutoothGateList {

    /**
     * An implementation comes from passing this interface to Retrofit.create; its methods only
     * describe requests.
     */
    public interface GetScanGateListinterface {

        /**
         * Fields in an interface are implicitly public static final, so this Retrofit instance is
         * built once, when the interface is first initialized, and shared by every caller; the
         * base URL ends in a slash, which Retrofit needs so that the relative path GetParkingGates
         * resolves under it.
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gateapi.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitOkHttpClient.getOkHttpClient())
                .build();

        /**
         * The header value is sent as given, so the caller supplies the complete Authorization
         * string; the returned Call sends nothing until execute or enqueue is called, and each
         * Call can run only once.
         */
        @GET("GetParkingGates")
        Call<ArrayList<ScanGateList>> sendGet(@Header("Authorization") String header);
    }


    /**
     * The default Gson fills these fields by matching JSON keys to field names, so renaming a
     * field stops it from being filled unless an annotation maps the key; every value, including
     * numeric ones such as rssiValue, arrives as a String.
     */
    public static class ScanGateList extends MyGson {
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
        private String validFrom;
        private String validUntil;

        /**
         * Gson does not need this constructor when parsing; it lets code build an entry by hand,
         * taking the fourteen values in field order.
         */
        public ScanGateList(String buildingCode, String dong, String ho, String latitude, String longitude, String name, String bluetoothName, String bluetoothMacAddress, String rssiValue, String days, String useCount, String maximumUseCount, String validFrom, String validUntil) {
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
            this.validFrom = validFrom;
            this.validUntil = validUntil;
        }

        /**
         * Delegates to the superclass, so the text is whatever MyGson.toString produces; no field
         * list is added here.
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

        /**
         * Kept as text, so a caller that compares it with a scanned signal strength must parse it
         * first, and a null or non-numeric value makes that parse fail.
         */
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

        /**
         * Both counts are strings, and comparing them as text misorders values: "9" sorts after
         * "10", so a numeric comparison needs parsing first.
         */
        public String getMaximumUseCount() {
            return maximumUseCount;
        }

        public void setMaximumUseCount(String maximumUseCount) {
            this.maximumUseCount = maximumUseCount;
        }

        public String getValidFrom() {
            return validFrom;
        }

        public void setValidFrom(String validFrom) {
            this.validFrom = validFrom;
        }

        /**
         * validFrom and validUntil are stored unparsed, in whatever format the server sends.
         */
        public String getValidUntil() {
            return validUntil;
        }

        public void setValidUntil(String validUntil) {
            this.validUntil = validUntil;
        }
    }
}
