/*
 * Gives subclasses a toString that writes the runtime object's fields as JSON.
 */
package bralenor.homein.Gayo_Near.RetrofitUtil;

import com.google.gson.Gson;

public class MyGson {

    public String toString() {
        Gson gson = new Gson();
        String s = gson.toJson(this, this.getClass());
        return s;
    }


}
