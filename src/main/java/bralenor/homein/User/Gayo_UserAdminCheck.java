/*
 * A background task that posts the stored phone number to the admin info URL and passes the
 * response, with the "admin_info" preferences, to Gayo_Parser.AdminInfoParser. The task then
 * starts Gayo_UserLatLng with the same user preferences. doInBackground returns null on any
 * exception, and onPostExecute does not check the result, so the chained task starts after a
 * failed request too. Cancelling disconnects the HTTP object and cancels the chained task if it is
 * still running.
 */
package bralenor.homein.User;

import android.content.Context;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_UserAdminCheck extends AsyncTask<String, Integer, String> {

    private Context context = null;
    private Gayo_SharedPreferences mPrefsUser = null;
    private Gayo_SharedPreferences mPrefsAdmin = null;
    private Gayo_Http gayo_Http = null;
    private Gayo_UserLatLng gayo_UserLatLng = null;

    public Gayo_UserAdminCheck(Context context, Gayo_SharedPreferences mPrefsUser) {
        this.context = context;
        this.mPrefsUser = mPrefsUser;

        mPrefsAdmin = new Gayo_SharedPreferences(context, "admin_info");
    }

    @Override
    protected String doInBackground(String... params) {

        try {
            gayo_Http = new Gayo_Http();

            String[] name = {
                    "user_hp"
            };

            // When no phone number is stored, an empty string is sent as user_hp.
            String[] value = {
                    mPrefsUser.getString("user_phone_number", "")
            };

            String result = gayo_Http.PostResponse(Gayo_Url.URL_USER_ADMIN_INFO, name, value);
            result = Gayo_Parser.AdminInfoParser(result, "gate_type", "buil_logo", "buil_name", mPrefsAdmin);

            return result;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block disconnects on both the success path and the exception path.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The next step is chained here, so it starts only after the admin info work has finished.
        UserLatLng();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        Gayo_HttpDisconnect.Disconnect(gayo_Http);

        // gayo_UserLatLng stays null until onPostExecute runs. Because AsyncTask calls onCancelled
        // instead of onPostExecute after a cancel, a task cancelled here never started it.
        if(gayo_UserLatLng != null && gayo_UserLatLng.getStatus() != Status.FINISHED) {
            gayo_UserLatLng.cancel(true);
        }
    }

    private void UserLatLng() {

        gayo_UserLatLng = new Gayo_UserLatLng(context, mPrefsUser);
        gayo_UserLatLng.execute();
    }
}
