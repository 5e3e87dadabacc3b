/*
 * Builds a serializable category entry from a JSON object with the keys sort, cate_name, cate_url,
 * cate_image and cate_link, and exposes each as a read-only string.
 */
package bralenor.homein.Model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryInfoList implements Serializable {
    private String sort;
    private String cateName;
    private String cateUrl;
    private String cateImage;
    private String cateLink;

    /**
     * Every field starts as an empty string, so a key that is never read leaves "" rather than
     * null. Keys are read in order and the first missing one stops parsing: a missing cate_url
     * keeps sort and cate_name but leaves url, image and link empty.
     */
    public CategoryInfoList(JSONObject jsonObject) {
        this.sort = "";
        this.cateName = "";
        this.cateUrl = "";
        this.cateImage = "";
        this.cateLink = "";

        try {
            sort = jsonObject.getString("sort");
            cateName = jsonObject.getString("cate_name");
            cateUrl = jsonObject.getString("cate_url");
            cateImage = jsonObject.getString("cate_image");
            cateLink = jsonObject.getString("cate_link");
        } catch (JSONException e) {
            // The error is only printed, so a partly filled object is still built.
            e.printStackTrace();
        }
    }

    public String getSort() {
        return sort;
    }

    public String getCateName() {
        return cateName;
    }

    public String getCateUrl() {
        return cateUrl;
    }

    public String getCateImage() {
        return cateImage;
    }

    public String getCateLink() {
        return cateLink;
    }
}
