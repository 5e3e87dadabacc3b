/*
 * One free-board list row, with every value kept as the text received. Only the like count can
 * change after construction, so a like can update the row in place without reloading the list.
 */
package bralenor.homein.BoardFree;

/**
 * One row of the free board list, in the order of the list keys: idx, buil_name, title,
 * img_file1-3, reg_date, mod_flag, img_count, like_count, comment_count, view_count.
 */
public class Gayo_BoardFreeItem {

    private String idx = null;
    private String build_name = null;
    private String title = null;
    /**
     * The three image fields are kept separate from image_count, so the count is not derived from
     * which of them are set.
     */
    private String image1 = null;
    private String image2 = null;
    private String image3 = null;
    private String date = null;
    /**
     * Comes from mod_flag and is kept as raw text; nothing here interprets it.
     */
    private String mod = null;
    private String image_count = null;
    private String like_count = null;
    private String comment_count = null;
    private String view_count = null;

    /**
     * Twelve positional strings. Swapping two arguments still compiles, so callers must follow the
     * list-key order exactly.
     */
    public Gayo_BoardFreeItem(String idx, String build_name, String title, String image1, String image2, String image3,
                              String date, String mod, String image_count, String like_count, String comment_count, String view_count) {
        this.idx = idx;
        this.build_name = build_name;
        this.title = title;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.date = date;
        this.mod = mod;
        this.image_count = image_count;
        this.like_count = like_count;
        this.comment_count = comment_count;
        this.view_count = view_count;
    }

    public String getIdx() {
        return idx;
    }

    public String getBuild_name() {
        return build_name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getDate() {
        return date;
    }

    public String getMod() {
        return mod;
    }

    public String getImage_count() {
        return image_count;
    }

    public String getLike_count() {
        return like_count;
    }

    /**
     * The only setter in the class, used so the displayed like count can change without rebuilding
     * the item.
     */
    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getView_count() {
        return view_count;
    }
}
