/*
 * Background task that asks the server for the user's building information and then announces an
 * update. doInBackground posts the saved phone number under "user_hp" to URL_USER_BUILD_INFO. It
 * clears the building preferences once a body arrives, then passes the body, the field names and
 * that store to BuildInfoParser. The HTTP object is disconnected in finally and again on cancel.
 * onPostExecute broadcasts "take_gayo_bluetooth_main_apply_update" whatever the result, including
 * a null one.
 */
package bralenor.homein.Main;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_MainBuildInfo extends AsyncTask<String, Integer, String>
{
    private Context context = null;

    private Intent intent = null;

    private bralenor.homein.preference.Gayo_SharedPreferences mPrefsBuild = null;
    private Gayo_SharedPreferences mPrefsUser = null;
    private Gayo_Http gayo_Http = null;

    public Gayo_MainBuildInfo(Context context, bralenor.homein.preference.Gayo_SharedPreferences mPrefsBuild, Gayo_SharedPreferences mPrefsUser)
    {
        this.context = context;

        this.mPrefsBuild = mPrefsBuild;
        this.mPrefsUser = mPrefsUser;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params)
    {
        try
        {
            String[] columns = {"user_hp"};
            // If no phone number has been saved, an empty string is posted.
            String[] values = {mPrefsUser.GetString("user_phone_number", "")};

            gayo_Http = new Gayo_Http();
            String body = gayo_Http.PostResponse(Gayo_Url.URL_USER_BUILD_INFO, columns, values);
            // Clears the building store only once a response has arrived, so a failed request
            // leaves the saved list in place.
            if(body != null && this.mPrefsBuild != null)
                this.mPrefsBuild.removeAll();
            // The parser receives mPrefsBuild, the store that has just been cleared.
            String ret = Gayo_Parser.BuildInfoParser(body, "buil_code", "buil_name", "buil_dong", "buil_ho", "resi_no", "gate_type", "buil_logo", "resi_name", this.mPrefsBuild);
            return ret;
        }
        catch(Exception e)
        {
            // Any failure in the request or the parsing is only printed, and the method then
            // returns null.
            e.printStackTrace();
        }

        finally
        {
            // Runs after both success and failure, so the connection is released on every path out
            // of doInBackground.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        // The broadcast carries no extras; receivers have to read the refreshed data from the
        // building store.
        intent = new Intent("take_gayo_bluetooth_main_apply_update");
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();

        // A cancelled task does not reach onPostExecute, so no update broadcast is sent; this only
        // releases the connection.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }
}
