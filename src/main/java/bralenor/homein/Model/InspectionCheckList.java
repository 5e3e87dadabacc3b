/*
 * Read-only model of one household's inspection settings: building code, dong and ho, the user's
 * name and phone, whether fire inspection and the gas regulator are used along with their reading
 * date ranges, whether a gas meter is present, and the dates open for inspection. There is no
 * constructor and there are no setters. Gson maps each field to the JSON key in its SerializedName
 * annotation, and several keys differ from the Java names, for example builCode for buildingCode.
 * Every value is kept as a string, including the dates and the use flags, so callers must parse
 * them themselves.
 */
package bralenor.homein.Model;

import bralenor.homein.restApi.retrofit.retrofitUtil.MyGson;

import com.google.gson.annotations.SerializedName;

public class InspectionCheckList extends MyGson {
    @SerializedName("builCode")
    private String buildingCode; //세대 코드
    @SerializedName("builDong")
    private String buildingDong; //동
    @SerializedName("builHo")
    private String buildingHo; //호
    @SerializedName("userName")
    private String name; //사용자 이름
    @SerializedName("userHp")
    private String phoneNumber; //사용자 휴대폰 번호
    @SerializedName("useFireIns")
    private String useFireIns; //소방검사 사용여부
    @SerializedName("fireInsFrom")
    private String fireInsFrom; //소방검사 검침 시작날짜
    @SerializedName("fireInsTo")
    private String fireInsTo; //소방검사 검침 종료날짜
    @SerializedName("useGasMeter")
    private String useGasMeter; //가스조정기 사용여부
    @SerializedName("gasMeterFrom")
    private String gasMeterFrom; //가스조정기 검침 시작날짜
    @SerializedName("gasMeterTo")
    private String gasMeterTo; //가스조정기 검침 종료날짜
    @SerializedName("gasMeter")
    private String gasMeter; //가스미터기 유/무
    @SerializedName("inspects")
    private String inspects; //검사 가능 날짜

    public String getBuildingCode() {
        return buildingCode;
    }

    public String getBuildingDong() {
        return buildingDong;
    }

    public String getBuildingHo() {
        return buildingHo;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUseFireIns() {
        return useFireIns;
    }

    public String getFireInsFrom() {
        return fireInsFrom;
    }

    public String getFireInsTo() {
        return fireInsTo;
    }

    public String getUseGasMeter() {
        return useGasMeter;
    }

    public String getGasMeterFrom() {
        return gasMeterFrom;
    }

    public String getGasMeterTo() {
        return gasMeterTo;
    }

    public String getInspects() {
        return inspects;
    }

    public String getGasMeter() {
        return gasMeter;
    }
}
