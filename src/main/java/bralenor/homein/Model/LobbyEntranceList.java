package bralenor.homein.Model;

/**
 * Read-only entry for a lobby entrance list with a date, location, time, preview image URL and a
 * count, all set once in the constructor.
 */
public class LobbyEntranceList {
    private String date;
    private String location;
    private String time;
    private String previewUrl;
    private int cnt;

    /**
     * Stores the values as given without checks, so null strings pass straight through to the
     * getters.
     */
    public LobbyEntranceList(String date, String location, String time, String previewUrl, int cnt) {
        this.date = date;
        this.location = location;
        this.time = time;
        this.previewUrl = previewUrl;
        this.cnt = cnt;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public String getTime() {
        return time;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getCnt() {
        return cnt;
    }
}
