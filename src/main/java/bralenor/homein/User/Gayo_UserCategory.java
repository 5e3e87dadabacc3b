/*
 * Clears the "category_info" preferences on the UI thread and fetches the living category list in
 * the background. Gayo_Parser.CategoryParser then writes the named fields into those preferences.
 * When the fetch finishes, the task starts Gayo_UserTokenID, whether or not the request worked.
 * Cancelling disconnects the HTTP object and cancels that chained task if it is running.
 */
package bralenor.homein.User;

import android.content.Context;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_UserCategory extends AsyncTask<String, Integer, Void> {

    private Context context = null;
    private Gayo_SharedPreferences mPrefsCategory = null;
    private Gayo_Http gayo_Http = null;
    private Gayo_UserTokenID gayo_UserTokenID = null;

    public Gayo_UserCategory(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        mPrefsCategory = new Gayo_SharedPreferences(context, "category_info");
        // The clear runs before the request, so a request that throws before parsing leaves the
        // category preferences empty instead of holding older values.
        mPrefsCategory.removeAll();
    }

    @Override
    protected Void doInBackground(String... params) {

        try {
            gayo_Http = new Gayo_Http();

            String result = gayo_Http.PostResponse(Gayo_Url.URL_LIVING_CATEGORY);
            // The parser writes into mPrefsCategory, which onPreExecute must have created first.
            // The nine key names tell it which fields to read.
            Gayo_Parser.CategoryParser(result,
                    "cate_code", "cate_sub_code", "cate_name", "main_img", "sub_img", "back_img",
                    "sub_count", "cate_bg", "text_color", mPrefsCategory);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        gayo_UserTokenID = new Gayo_UserTokenID(context);
        // This runs after every completed fetch, even a failed one, because doInBackground always
        // returns null and nothing checks the result.
        gayo_UserTokenID.execute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        Gayo_HttpDisconnect.Disconnect(gayo_Http);

        // gayo_UserTokenID is set only in onPostExecute, which AsyncTask skips after a cancel, so
        // this check finds it null when the task is cancelled before that point.
        if(gayo_UserTokenID != null && gayo_UserTokenID.getStatus() != Status.FINISHED) {
            gayo_UserTokenID.cancel(true);
        }
    }
}
