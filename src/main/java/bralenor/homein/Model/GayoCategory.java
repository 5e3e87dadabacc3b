/*
 * Holds one category's name, image and link read from a JSON object; the fields are set once in
 * the constructor and only read afterwards.
 */
package bralenor.homein.Model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 주거 생활 정보 카테고리 (Catogory/LivingCategory 항목). Serializable so it can be passed as the
 * "GayoCategory" extra.
 */
public class GayoCategory implements Serializable {
    private String cate_name;
    private String cate_image;
    private String cate_link;

    /**
     * The jsonObject must not be null.
     */
    public GayoCategory(JSONObject jsonObject) {
        // Defaults are set before parsing so a getter never returns null, even when a key is
        // missing.
        this.cate_name = "";
        this.cate_image = "";
        this.cate_link = "";

        // On the first missing key the remaining fields keep "" and the exception is only printed.
        try {
            cate_name = jsonObject.getString("cate_name");
            cate_image = jsonObject.getString("cate_image");
            cate_link = jsonObject.getString("cate_link");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getCate_image() {
        return cate_image;
    }

    public String getCate_link() {
        return cate_link;
    }
}
