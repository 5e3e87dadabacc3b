/*
 * A plain data holder for the phone's details: each private String is read through a getter and
 * replaced through a setter, with no checks or conversion in between.
 */
package bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel;

import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

/**
 * 단말 정보 (서버 전송용). Stored as Gson JSON by Gayo_Pref; every field starts as "".
 */
public class Gayo_New_Phone_Build_info extends MyGson {

    private String imei = "";
    private String token = ""; // FCM 토큰
    private String os = "";
    private String osVersion = "";
    private String phoneModel = "";
    private String applicationVersion = "";
    private String serviceProvider = ""; // 통신사

    /**
     * A new instance has every field at ""; a setter stores its argument as is, so passing null
     * replaces that default and the matching getter then returns null.
     */
    public Gayo_New_Phone_Build_info() { }

    public String getImei() {
        return imei;
    }

    public String getToken() {
        return token;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
