/*
 * Holds one family member row as built by the list parser: an id, a phone number, a name and two
 * flags, all kept as strings. The adapter reads the phone number and name for display. It rewrites
 * act_flag in place as soon as the user toggles the check box, before the server replies. It
 * changes resi_name only after a rename succeeds.
 */
package bralenor.homein.Family;

/**
 * 패밀리 아이템
 */
public class Gayo_FamilyItem {

    private String resi_no     = null;
    private String resi_hp     = null;  // 휴대전화
    private String resi_name   = null;  // 이름
    private String app_flag    = null;
    /**
     * The adapter treats exactly "O" as on; null, empty, "X" or any other value shows as off.
     */
    private String act_flag    = null;  // 활성화 플래그

    public Gayo_FamilyItem(String resi_no, String resi_hp, String resi_name, String app_flag, String act_flag) {
        this.resi_no = resi_no;
        this.resi_hp = resi_hp;
        this.resi_name = resi_name;
        this.app_flag = app_flag;
        this.act_flag = act_flag;
    }

    public String getResi_no() {
        return resi_no;
    }

    public void setResi_no(String resi_no) {
        this.resi_no = resi_no;
    }

    public String getResi_hp() {
        return resi_hp;
    }

    public void setResi_hp(String resi_hp) {
        this.resi_hp = resi_hp;
    }

    public String getResi_name() {
        return resi_name;
    }

    public void setResi_name(String resi_name) {
        this.resi_name = resi_name;
    }

    public String getApp_flag() {
        return app_flag;
    }

    public void setApp_flag(String app_flag) {
        this.app_flag = app_flag;
    }

    public String getAct_flag() {
        return act_flag;
    }

    public void setAct_flag(String act_flag) {
        this.act_flag = act_flag;
    }
}
