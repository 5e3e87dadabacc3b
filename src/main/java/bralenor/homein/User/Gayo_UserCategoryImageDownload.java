/*
 * Meant to fetch category images as a background task: onPreExecute reads the stored category
 * count under "cate_count" from the given preferences before the background step starts.
 * doInBackground creates a download helper, passes it to the disconnect helper in finally, and
 * returns nothing.
 */
package bralenor.homein.User;

import android.content.Context;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Http.Gayo_HttpDownload;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_UserCategoryImageDownload extends AsyncTask<String , Integer, Void>
{
    private Context context = null;
    private int categoryCount = 0;
    private Gayo_SharedPreferences mPrefsCategory = null;

    private Gayo_HttpDownload gayo_HttpDownload = null;

    public Gayo_UserCategoryImageDownload(Context context, Gayo_SharedPreferences mPrefsCategory)
    {
        this.context = context;
        this.mPrefsCategory = mPrefsCategory;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // onPreExecute runs on the UI thread before doInBackground, so categoryCount is set first;
        // if the key is missing it stays 0.
        categoryCount = mPrefsCategory.getInteger("cate_count", 0);
    }

    @Override
    protected Void doInBackground(String... params)
    {

        try{
            gayo_HttpDownload = new Gayo_HttpDownload();

        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // The finally block runs whether or not construction threw, and in the throwing case
            // the field is still null when passed here.
            Gayo_HttpDisconnect.Disconnect(gayo_HttpDownload);
        }

        return null;
    }
}
