/*
 * Asks the server to send an SMS code to a phone number and broadcasts whether the request
 * succeeded. doInBackground posts the number under "srch_resi_hp". onPostExecute turns the raw
 * response into a "complete" or "error" broadcast. The connection is held in a field so that
 * onCancelled can still disconnect it.
 */
package bralenor.homein.Sms;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_SmsRequest extends AsyncTask<String, Integer, String> {

    private Context context = null;
    private String phoneNumber = null;
    private Intent intent = null;

    private Gayo_Http gayo_Http = null;

    public Gayo_SmsRequest(Context context, String phoneNumber) {

        this.context = context;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected String doInBackground(String... args) {


        try {

            String[] keys = new String[]{"srch_resi_hp"};
            String[] values = new String[]{phoneNumber};

            gayo_Http = new Gayo_Http();
            return gayo_Http.PostResponse(Gayo_Url.URL_SMS_REQUEST, keys, values);

        } catch (Exception e) {

            e.printStackTrace();

        }finally {

            // The field is released and nulled here, so after a normal finish onCancelled has no
            // live connection left to close.
            if(gayo_Http != null) {

                gayo_Http.PostDisconnect();
                gayo_Http = null;

            }

        }

        // This is reached only after an exception, and the null then produces the error broadcast.
        return null;
    }

    @Override
    protected void onPostExecute(String html) {


        super.onPostExecute(html);

        if(html != null){

            // Success requires the response to be exactly "O". Any other text, even with
            // whitespace added, counts as an error.
            if(html.equals("O")){
                intent = new Intent("take_sms_request_complete");
            }else{
                intent = new Intent("take_sms_request_error");
            }

        }else{
            intent = new Intent("take_sms_request_error");
        }

        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {

        super.onCancelled();

        // On cancel onPostExecute is skipped, so no broadcast is sent.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);

    }

}
