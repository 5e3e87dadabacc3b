/*
 * Serializable banner entry with category, name, URL, image and link strings. Its SerializedName
 * annotations name the same JSON keys that the constructor reads by hand, so Gson and the
 * JSONObject constructor both map to the same fields.
 */
package bralenor.homein.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeBannerList implements Serializable {
    @SerializedName("mcategory")
    private String category;
    @SerializedName("cate_name")
    private String cName;
    @SerializedName("cate_url")
    private String cUrl;
    @SerializedName("cate_image")
    private String cImage;
    @SerializedName("cate_link")
    private String cLink;

    /**
     * Fields start as empty strings, so an unread key leaves "" instead of null. Keys are read in
     * order and the first missing one stops the rest: a missing cate_url keeps category and name
     * but leaves url, image and link empty.
     */
    public NoticeBannerList(JSONObject jsonObject) {
        this.category = "";
        this.cName = "";
        this.cUrl = "";
        this.cImage = "";
        this.cLink = "";

        try {
            category = jsonObject.getString("mcategory");
            cName = jsonObject.getString("cate_name");
            cUrl = jsonObject.getString("cate_url");
            cImage = jsonObject.getString("cate_image");
            cLink = jsonObject.getString("cate_link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCategory() {
        return category;
    }

    public String getcName() {
        return cName;
    }

    public String getcUrl() {
        return cUrl;
    }

    public String getcImage() {
        return cImage;
    }

    public String getcLink() {
        return cLink;
    }
}
