/*
 * Contact entry built empty by the no-argument constructor and filled through setters. The numeric
 * ids stay 0 and the strings stay null until they are set, while the selection flag starts as the
 * string false.
 */
package bralenor.homein.Gayo_Near.Near_DataModel;

import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

/**
 * 연락처 한 건. select_flag is the list-selection state ("true"/"false") and starts "false".
 */
public class PhoneBook extends MyGson {

    private int id;
    private long photo_id;
    private long person_id;
    private String userName;
    private String userPhoneNumber;
    /**
     * The default keeps a new entry unselected even if no caller sets the flag. The value is text,
     * so write exactly "true" or "false".
     */
    private String select_flag = "false";

    public PhoneBook() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoto_id(long photo_id) {
        this.photo_id = photo_id;
    }

    public void setPerson_id(long person_id) {
        this.person_id = person_id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getSelect_flag() {
        return select_flag;
    }

    public void setSelect_flag(String select_flag) {
        this.select_flag = select_flag;
    }
}
