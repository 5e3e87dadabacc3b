/*
 * Carries one household member: application number, member number, name, phone, building code,
 * dong and ho, whether the member is the householder, and a check flag for list selection. Name,
 * phone and the check flag can change, and the other fields are fixed once built. It implements
 * Parcelable so a member can be passed between Android components, which requires writeToParcel
 * and the Parcel constructor to handle the fields in the same order.
 */
package bralenor.homein.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberList implements Parcelable {
    private String applicationId; //신청 번호
    private String residentId; //가족 회원 번호
    private String name;
    private String phoneNumber;
    private String buildingCode;
    private String dong;
    private String ho;
    private boolean isHouseHolder; //세대주 여부
    private boolean isChecked;

    /**
     * isChecked is not a parameter, so a new member always starts unchecked.
     */
    public MemberList(String applicationId, String residentId, String name, String phoneNumber, String buildingCode, String dong, String ho, boolean isHouseHolder) {
        this.applicationId = applicationId;
        this.residentId = residentId;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.buildingCode = buildingCode;
        this.dong = dong;
        this.ho = ho;
        this.isHouseHolder = isHouseHolder;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getResidentId() {
        return residentId;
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

    public String getDong() {
        return dong;
    }

    public String getHo() {
        return ho;
    }

    public boolean isHouseHolder() {
        return isHouseHolder;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Reads in exactly the order writeToParcel writes, and reordering either side would put values
     * into the wrong fields. isChecked is not in the parcel, so a restored copy is always
     * unchecked.
     */
    public MemberList(Parcel in) {
        applicationId = in.readString();
        residentId = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
        buildingCode = in.readString();
        dong = in.readString();
        ho = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        isHouseHolder = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild MemberList objects and arrays of them from a parcel.
     */
    public static final Creator<MemberList> CREATOR = new Creator<MemberList>() {
        @Override
        public MemberList createFromParcel(Parcel in) {
            return new MemberList(in);
        }

        @Override
        public MemberList[] newArray(int size) {
            return new MemberList[size];
        }
    };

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
        dest.writeString(dong);
        dest.writeString(ho);
        dest.writeByte((byte) (isHouseHolder ? 1 : 0));
    }
}
