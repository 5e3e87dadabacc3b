package bralenor.homein.restApi.retrofit.retrofitUtil;

import com.google.gson.Gson;

/**
 * 전체적인 RequestBody / Response 응답 클래스를 위한 
 * 
 */
public class MyGson {
    @Override
    public String toString() {
        // Serializes by the runtime class, so subclass fields appear in the output.
        return new Gson().toJson(this, this.getClass());
    }
}
