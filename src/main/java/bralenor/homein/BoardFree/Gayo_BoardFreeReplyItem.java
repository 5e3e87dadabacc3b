/*
 * One reply of a free-board post, with all values kept as text. Every reply repeats the post's
 * total reply count, so any item can supply it. The index and delete flag are stored but have no
 * getters here.
 */
package bralenor.homein.BoardFree;

/**
 * One reply of a free board post: seq_no, comment, reg_date, del_flag and the post's reply count.
 */
public class Gayo_BoardFreeReplyItem {

    private String reply_index = null;
    private String reply_contents = null;
    private String reply_date = null;
    private String reply_delete = null;
    private String reply_count = null;

    /**
     * Positional like the list row: the argument order must match the reply fields exactly.
     */
    public Gayo_BoardFreeReplyItem(String reply_index, String reply_contents, String reply_date, String reply_delete, String reply_count) {
        this.reply_index = reply_index;
        this.reply_contents = reply_contents;
        this.reply_date = reply_date;
        this.reply_delete = reply_delete;
        this.reply_count = reply_count;
    }

    public String getReply_contents() {
        return reply_contents;
    }

    public String getReply_date() {
        return reply_date;
    }

    /**
     * The same value for every reply of one post, so reading it from any item gives the post's
     * count.
     */
    public String getReply_count() {
        return reply_count;
    }
}
