/*
 * Runs the automatic login request in the background and acts on the reply on the UI thread. It
 * posts the device's phone number and IMSI to the login URL. It then broadcasts a registration
 * error, sends the user to LoginActivity, or stores the returned authorization value under
 * user_auth and opens Gayo_Main. The Context given to the constructor must be an Activity, because
 * both navigation paths cast it in order to finish it.
 */
package bralenor.homein.Bluetooth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import bralenor.homein.Activity.login.LoginActivity;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Build.Gayo_BuildInfo;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_UserJWT extends AsyncTask<String, Integer, String> {

    private Context context = null;
    Intent intent = null;

    private Gayo_SharedPreferences mPrefsUser = null;
    private Gayo_Dialog gayo_Dialog = null;
    private Gayo_Http gayo_Http = null;
    private Gayo_BuildInfo gayo_BuildInfo = null;

    public Gayo_UserJWT(Context context) {
        this.context = context;
    }

    /**
     * Opens the user_info preferences on the UI thread before the request starts, so onPostExecute
     * can write the token into them.
     */
    @Override
    protected void onPreExecute() {

        super.onPreExecute();

        //로그인 사용자 정보
        mPrefsUser = new Gayo_SharedPreferences(context, "user_info");
    }

    @Override
    protected String doInBackground(String... params) {
        try{
            // Field names and values pair by index, so the two arrays must stay the same length
            // and order.
            String post_name[]	 	= {"phoneNumber", "imsi"};
            String post_data[]	 	= {DeviceInfoHelper.getPhoneNumber(context), DeviceInfoHelper.getIMSINumber(context)};

            gayo_Http = new Gayo_Http();

            return gayo_Http.PostResponse(Gayo_Url.URL_LOGIN_NEW, post_name, post_data);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{

            // The finally block runs after the return above as well, so the connection is released
            // on success and on failure alike.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // A null result, which comes from any exception in doInBackground, ends the task with no
        // broadcast and no navigation.
        if(result != null){
            // A bare X reply, rather than JSON, is treated as a registration error and only
            // announced by broadcast.
            if(result.equals("X")){
                intent = new Intent("take_user_register_error");
                context.sendBroadcast(intent);
            }else{

                String str[] = {
                    "authorization",
                };

                // The authorization field carries either a token or an error code: E01, E03 and
                // E04 leave the screen as it is, E02 returns to login, and any other value is
                // taken as the token. The reply is parsed again for each test.
                if (Gayo_Parser.JsonParser(result, str)[0].toString().contains("E01")) {


                } else if (Gayo_Parser.JsonParser(result, str)[0].toString().contains("E02")) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                } else if (Gayo_Parser.JsonParser(result, str)[0].toString().contains("E03")) {


                } else if (Gayo_Parser.JsonParser(result, str)[0].toString().contains("E04")) {


                } else {
                    mPrefsUser.putString("user_auth", Gayo_Parser.JsonParser(result, str)[0]);
                    Intent intent = new Intent(context, Gayo_Main.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        Gayo_HttpDisconnect.Disconnect(gayo_Http);

        if((gayo_BuildInfo != null) && (gayo_BuildInfo.getStatus() != AsyncTask.Status.FINISHED)){
            gayo_BuildInfo.cancel(true);
        }

    }

    private View.OnClickListener Cancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
        }
    };

    private View.OnClickListener FinishCancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();

            ((Activity) context).finish();
        }
    };

    private View.OnClickListener versionok = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=bralenor.homein")));
            ((Activity) context).finish();
        }
    };
}
