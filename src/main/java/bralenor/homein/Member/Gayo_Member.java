/*
 * Holds one resident's identifying, contact, building and address strings plus a householder flag,
 * and passes between Android components as a Parcelable. writeToParcel writes the ten strings and
 * then the flag as one byte, and the Parcel constructor reads them back in the same order, so the
 * two must always change together. The isChecked flag is kept in memory only and is never written,
 * so an instance rebuilt from a parcel always has it false. The remaining methods are plain
 * getters and setters over these fields, and toString prints the parcelled fields.
 */
package bralenor.homein.Member;

import android.os.Parcel;
import android.os.Parcelable;

public class Gayo_Member implements Parcelable {

    private String applicationId, residentId, name, phoneNumber, buildingCode, buildingName, dong, ho, gateType, imgUrl;
    private boolean isHouseholder;

    /**
     * Not written to the parcel; starts false on every construction path.
     */
    private boolean isChecked = false;

    /**
     * Leaves every string null and both flags false.
     */
    public Gayo_Member() {

    }

    public Gayo_Member(String applicationId, String residentId, String name, String phoneNumber, String buildingCode, String buildingName, String dong, String ho, String gateType, String imgUrl, boolean isHouseholder) {
        this.applicationId = applicationId;
        this.residentId = residentId;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.buildingCode = buildingCode;
        this.buildingName = buildingName;
        this.dong = dong;
        this.ho = ho;
        this.gateType = gateType;
        this.imgUrl = imgUrl;
        this.isHouseholder = isHouseholder;
    }

    /**
     * Reads exactly what writeToParcel writes, in order: ten strings, then one byte, where any
     * nonzero byte reads as true.
     */
    public Gayo_Member(Parcel in) {
        applicationId = in.readString();
        residentId = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
        buildingCode = in.readString();
        buildingName = in.readString();
        dong = in.readString();
        ho = in.readString();
        gateType = in.readString();
        imgUrl = in.readString();
        isHouseholder = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<Gayo_Member> CREATOR = new Creator<Gayo_Member>() {
        @Override
        public Gayo_Member createFromParcel(Parcel in) {
            return new Gayo_Member(in);
        }

        @Override
        public Gayo_Member[] newArray(int size) {
            return new Gayo_Member[size];
        }
    };

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getResidentId() {
        return residentId;
    }

    public void setResidentId(String residentId) {
        this.residentId = residentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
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

    public String getGateType() {
        return gateType;
    }

    public void setGateType(String gateType) {
        this.gateType = gateType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isHouseholder() {
        return isHouseholder;
    }

    /**
     * Setter name differs from the field and getter names; it sets isHouseholder.
     */
    public void setHouseholder(boolean householder) {
        isHouseholder = householder;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applicationId);
        dest.writeString(residentId);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(buildingCode);
        dest.writeString(buildingName);
        dest.writeString(dong);
        dest.writeString(ho);
        dest.writeString(gateType);
        dest.writeString(imgUrl);
        // Stores the flag as a byte, for example true as 1 and false as 0, matching the readByte
        // check in the Parcel constructor.
        dest.writeByte((byte) (isHouseholder ? 1 : 0));
    }

    @Override
    public String toString() {
        return "Gayo_Member{" +
                "applicationId='" + applicationId + '\'' +
                ", residentId='" + residentId + '\'' +
                ", name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", buildingCode='" + buildingCode + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", dong='" + dong + '\'' +
                ", ho='" + ho + '\'' +
                ", gateType='" + gateType + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", isHouseholder=" + isHouseholder +
                '}';
    }
}
