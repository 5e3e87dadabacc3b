/*
 * Holds one pass-log entry as thirteen string fields, all filled by the constructor in parameter
 * order and then read or replaced through getter and setter pairs. Gayo_PassLogList hands the
 * parser its JSON keys in this same order. Gayo_PassLogListAdapter reads title, building info, use
 * date and go_flag to draw a row, and copies more of the fields into the detail screen's intent.
 */
package bralenor.homein.PassLog;

public class Gayo_PassLogItem {
    // 아이템
    private String idx = null;
    private String title = null;
    /**
     * Shown as the row's date text and sent to the detail screen as "date".
     */
    private String use_date = null;
    private String reg_date = null;
    private String use_flag = null;
    private String user_image = null;
    private String buil_info = null;
    /**
     * Kept as text, like every field here, and sent to the detail screen as "count".
     */
    private String use_count = null;
    private String open_count = null;
    /**
     * Coordinates are stored as strings and never parsed here; buil_lat and build_lon are set only
     * as a pair through the constructor.
     */
    private String buil_lat = null;
    private String week_code = null;
    private String build_lon = null;
    /**
     * The adapter calls equals("out") on this value with no null check, so any item that is shown
     * must have a non-null go_flag.
     */
    private String go_flag = null;

    // 생성자
    public Gayo_PassLogItem(String idx, String title, String use_date, String reg_date,
                            String use_flag, String user_image, String buil_info,
                            String use_count, String open_count, String buil_lat,
                            String week_code, String build_lon, String go_flag) {
        this.idx = idx;
        this.title = title;
        this.use_date = use_date;
        this.reg_date = reg_date;
        this.use_flag = use_flag;
        this.user_image = user_image;
        this.buil_info = buil_info;
        this.use_count = use_count;
        this.open_count = open_count;
        this.buil_lat = buil_lat;
        this.week_code = week_code;
        this.build_lon = build_lon;
        this.go_flag = go_flag;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUse_date() {
        return use_date;
    }

    public void setUse_date(String use_date) {
        this.use_date = use_date;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getUse_flag() {
        return use_flag;
    }

    public void setUse_flag(String use_flag) {
        this.use_flag = use_flag;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getBuil_info() {
        return buil_info;
    }

    public void setBuil_info(String buil_info) {
        this.buil_info = buil_info;
    }

    public String getUse_count() {
        return use_count;
    }

    public void setUse_count(String use_count) {
        this.use_count = use_count;
    }

    public String getOpen_count() {
        return open_count;
    }

    public void setOpen_count(String open_count) {
        this.open_count = open_count;
    }

    public String getBuil_lat() {
        return buil_lat;
    }

    public void setBuil_lat(String buil_lat) {
        this.buil_lat = buil_lat;
    }

    public String getWeek_code() {
        return week_code;
    }

    public void setWeek_code(String week_code) {
        this.week_code = week_code;
    }

    public String getBuild_lon() {
        return build_lon;
    }

    public void setBuild_lon(String build_lon) {
        this.build_lon = build_lon;
    }

    public String getGo_flag() {
        return go_flag;
    }

    public void setGo_flag(String go_flag) {
        this.go_flag = go_flag;
    }
}
