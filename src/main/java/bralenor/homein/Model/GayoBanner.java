/*
 * Holds one banner entry whose category, name, URL, image and link are strings that can be changed
 * after creation. It can be built empty or from a JSON object with the keys mcategory, cate_name,
 * cate_url, cate_image and cate_link.
 */
package bralenor.homein.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class GayoBanner {
    private String mcategory;
    private String cate_name;
    private String cate_url;
    private String cate_image;
    private String cate_link;

    /**
     * Fills every field with an empty string, so no getter returns null until a setter stores one.
     */
    public GayoBanner() {
        this.mcategory = "";
        this.cate_name = "";
        this.cate_url = "";
        this.cate_image = "";
        this.cate_link = "";
    }

    public GayoBanner(JSONObject jsonObject) {
        this.mcategory = "";
        this.cate_name = "";
        this.cate_url = "";
        this.cate_image = "";
        this.cate_link = "";

        // Parsing stops at the first missing key. Fields read before it keep their values, later
        // ones stay empty, and the error is only printed.
        try {
            mcategory = jsonObject.getString("mcategory");
            cate_name = jsonObject.getString("cate_name");
            cate_url = jsonObject.getString("cate_url");
            cate_image = jsonObject.getString("cate_image");
            cate_link = jsonObject.getString("cate_link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getMcategory() {
        return mcategory;
    }

    public void setMcategory(String mcategory) {
        this.mcategory = mcategory;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCate_url() {
        return cate_url;
    }

    public void setCate_url(String cate_url) {
        this.cate_url = cate_url;
    }

    public String getCate_image() {
        return cate_image;
    }

    public void setCate_image(String cate_image) {
        this.cate_image = cate_image;
    }

    public String getCate_link() {
        return cate_link;
    }

    public void setCate_link(String cate_link) {
        this.cate_link = cate_link;
    }
}
