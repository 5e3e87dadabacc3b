/*
 * Confirms an SMS verification code off the main thread and reports the outcome as a broadcast.
 * doInBackground posts the phone number, IMEI, IMSI and SMS code to the confirm URL and parses the
 * reply for "act_code" and "user_email". onPostExecute then maps the status to one of three
 * broadcast actions. The Gayo_Http instance is kept in a field so that both the finally block and
 * onCancelled can disconnect it.
 */
package bralenor.homein.Sms;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_SmsConfirm extends AsyncTask<String, Integer, String[]> {


    private Context context = null;
    private String phoneNumber = null;
    private String imei = null;
    private String imsi = null;
    private String smsNumber = null;
    private Gayo_SharedPreferences mPrefsUser = null;
    private Intent intent = null;

    private Gayo_Http gayo_Http = null;

    public Gayo_SmsConfirm(Context context, String phoneNumber, String imei, String imsi, String smsNumber, Gayo_SharedPreferences mPrefsUser) {

        this.context = context;
        this.phoneNumber = phoneNumber;
        this.imei = imei;
        this.imsi = imsi;
        this.smsNumber = smsNumber;
        this.mPrefsUser = mPrefsUser;
    }

    @Override
    protected String[] doInBackground(String... args) {

        try {

            gayo_Http = new Gayo_Http();
            // Keys and values are paired by index, so both arrays must keep the same order and
            // length.
            String[] keys = new String[]{"srch_resi_hp", "srch_resi_imei", "srch_resi_imsi", "srch_sms_code"};
            String[] values = new String[]{phoneNumber, imei, imsi, smsNumber};
            String html = gayo_Http.PostResponse(Gayo_Url.URL_SMS_CONFIRM, keys, values);

            // The parsed array is read by onPostExecute with the status code at index 0 and the
            // user email at index 1.
            return Gayo_Parser.SmsParser(html, "act_code", "user_email");

        } catch (Exception e) {

            e.printStackTrace();

        }finally {

            // This runs on both success and failure, so the connection is released whichever way
            // the try block exits.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);

        }

        // This is reached only after an exception, and the null result sends the
        // "take_sms_send_error_null" broadcast.
        return null;
    }

    @Override
    protected void onPostExecute(String[] result) {

        super.onPostExecute(result);

        if(result != null){

            // A status of "O" means success, and only this branch reads index 1 for the email.
            if(result[0].equals("O")){
                intent = new Intent("take_sms_send_complete");
                intent.putExtra("userEmail", result[1]);
                intent.putExtra("phoneNumber", phoneNumber);
            }else if(result[0].equals("E01")
                    || result[0].equals("E02")){
                // E01 and E02 share one action, and both carry the phone number back to the
                // receiver.
                intent = new Intent("take_sms_send_error_e01_e02");
                intent.putExtra("phoneNumber", phoneNumber);
            }else{
                // Any other status code falls through to the same action used for a null result.
                intent = new Intent("take_sms_send_error_null");
            }

        }else{
            intent = new Intent("take_sms_send_error_null");
        }

        // Every branch above assigns intent, so exactly one broadcast goes out per completed run.
        context.sendBroadcast(intent);

    }

    @Override
    protected void onCancelled() {

        super.onCancelled();

        // AsyncTask calls onCancelled instead of onPostExecute, so a cancelled confirmation sends
        // no broadcast.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);

    }


}
