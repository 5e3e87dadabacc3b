/*
 * Holds one schedule slot for display: a time label, an on/off flag and optional start and end
 * hours, filled by one of three constructors that each set only some of these fields.
 */
package bralenor.homein.Model;

public class SchedulerList {

    private String time;
    private boolean flag;
    private int stTime, edTime;


    /**
     * The label is just the hour number as text, so 7 gives "7"; flag stays false and the start
     * and end hours stay 0.
     */
    public SchedulerList(int hour){
        time = String.valueOf(hour);
    }

    public SchedulerList(int time_index, boolean flag) {// maps a slot index to a two-hour range label
        this.flag = flag;
        // Slot n covers hours 2n to 2n+2, so index 5 yields the 10 to 12 label; any index outside
        // 0 to 11 falls to default and leaves time null.
        switch (time_index) {
            case 0:
                time = "0시 ~ 2시";
                break;
            case 1:
                time = "2시 ~ 4시";
                break;
            case 2:
                time = "4시 ~ 6시";
                break;
            case 3:
                time = "6시 ~ 8시";
                break;
            case 4:
                time = "8시 ~ 10시";
                break;
            case 5:
                time = "10시 ~ 12시";
                break;
            case 6:
                time = "12시 ~ 14시";
                break;
            case 7:
                time = "14시 ~ 16시";
                break;
            case 8:
                time = "16시 ~ 18시";
                break;
            case 9:
                time = "18시 ~ 20시";
                break;
            case 10:
                time = "20시 ~ 22시";
                break;
            case 11:
                time = "22시 ~ 24시";
                break;
            default:
                break;
        }
    }

    /**
     * Only the numeric range and the flag are set here, so getTime returns null unless setTime is
     * called later.
     */
    public SchedulerList(int stTime, int edTime, boolean flag){
        this.stTime=stTime;
        this.edTime=edTime;
        this.flag=flag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getStTime() {
        return stTime;
    }

    public void setStTime(int stTime) {
        this.stTime = stTime;
    }

    public int getEdTime() {
        return edTime;
    }

    public void setEdTime(int edTime) {
        this.edTime = edTime;
    }
}
