/*
 * A plain data holder for the signed-in user: private String fields with setters that store their
 * argument unchecked and getters that hand it back unchanged.
 */
package bralenor.homein.Gayo_Near.Retrofit_Pref_DataModel;

import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

/**
 * 로그인한 사용자 정보. Stored as Gson JSON by Gayo_Pref; every field starts as "".
 */
public class Gayo_New_User extends MyGson {

    /**
     * Stored and returned as an opaque string; nothing in this class parses or validates the
     * token, so any text set here comes back as is.
     */
    private String authorization = ""; // 로그인 토큰 (JWT)
    private String accountId = "";
    private String name = "";
    private String email = "";
    private String sex = "";
    private String birth = "";
    private String phoneNumber = "";
    private String imsi = "";
    private String iccId = "";
    /**
     * Only a plain string: the "O"/"X" values are not enforced, so whatever text a setter stores
     * is what the getter returns.
     */
    private String authsms = ""; // SMS 인증 여부 "O"/"X"
    private String carrier = ""; // 통신사

    /**
     * Starts every field at ""; a null given to a setter replaces that default and is then
     * returned by the getter.
     */
    public Gayo_New_User() { }

    public String getAuthorization() {
        return authorization;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getImsi() {
        return imsi;
    }

    public String getAuthsms() {
        return authsms;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIccid(String iccId) {
        this.iccId = iccId;
    }

    public void setAuthsms(String authsms) {
        this.authsms = authsms;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }
}
