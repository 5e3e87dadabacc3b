/*
 * Describes one O2O service category with an id number, an image path, a name, a sort order and
 * the URL a web view opens for it. It can be filled by Gson through the SerializedName keys or
 * built from a JSONObject, and every field has a setter.
 */
package bralenor.homein.Model;

import bralenor.homein.restApi.retrofit.retrofitUtil.MyGson;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class O2OServiceList extends MyGson {
    @SerializedName("CateSeq")
    private int seq; // 서비스 식별 번호
    @SerializedName("CateImage")
    private String imgUrl; //이미지 경로
    @SerializedName("CategoryName")
    private String categoryName;
    @SerializedName("CateSort")
    private int sortSeq; //정렬용
    @SerializedName("WebViewEnterUrl")
    private String webViewEnterUrl;

    public O2OServiceList(JSONObject jsonObject) {
        // A null object returns at once, leaving seq and sortSeq 0 and all strings null.
        if (jsonObject == null) {
            return;
        }

        // CateSort is read first. If CateSeq is missing or not a number, sortSeq is already set
        // while seq stays 0 and the strings stay null, and the error is only printed.
        try {
            sortSeq = jsonObject.getInt("CateSort");
            seq = jsonObject.getInt("CateSeq");
            imgUrl = jsonObject.getString("CateImage");
            categoryName = jsonObject.getString("CategoryName");
            webViewEnterUrl = jsonObject.getString("WebViewEnterUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getSortSeq() {
        return sortSeq;
    }

    public void setSortSeq(int sortSeq) {
        this.sortSeq = sortSeq;
    }

    public String getWebViewEnterUrl() {
        return webViewEnterUrl;
    }

    public void setWebViewEnterUrl(String webViewEnterUrl) {
        this.webViewEnterUrl = webViewEnterUrl;
    }
}
