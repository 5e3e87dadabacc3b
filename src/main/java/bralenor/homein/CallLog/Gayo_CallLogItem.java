/*
 * Keeps one call-log row as strings; every field is fixed at construction except the selection
 * flag, which setSelect_flag can change later.
 */
package bralenor.homein.CallLog;

/**
 * One call-log row. type is "발신", "수신" or "부재중"; name equals number when the number is not
 * saved; useflag is the friend's use flag ("X" when the number is not a friend); select_flag is
 * "true" or "false" as a string.
 */
public class Gayo_CallLogItem {

    private String type = null;
    private String name = null;
    private String number = null;
    private String date = null;
    private String useflag = null;
    private String select_flag = null;

    public Gayo_CallLogItem(String type, String name, String number, String date, String useflag, String select_flag) {
        this.type = type;
        this.name = name;
        this.number = number;
        this.date = date;
        this.useflag = useflag;
        this.select_flag = select_flag;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getDate() {
        return date;
    }

    public String getUseflag() {
        return useflag;
    }

    public String getSelect_flag() {
        return select_flag;
    }

    /**
     * Replaces the flag on this same object, so every list holding the item sees the new value;
     * store exactly "true" or "false", since the flag is a plain string and nothing here parses or
     * checks it.
     */
    public void setSelect_flag(String select_flag) {
        this.select_flag = select_flag;
    }
}
