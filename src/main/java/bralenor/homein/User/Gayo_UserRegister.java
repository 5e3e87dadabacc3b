/*
 * Sends the new resident's name, phone number and e-mail to the registration URL in the
 * background, then picks the next step from the reply on the UI thread. Success chains into
 * another AsyncTask, the profile upload or the login, and keeps a reference to it. Other replies
 * only send a broadcast. onCancelled drops the connection and cancels whichever chained task is
 * still running.
 */
package bralenor.homein.User;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

/**
 * 회원가입 요청. A reply of "O" starts Gayo_UserProfileUpload when a picture was taken, else
 * Gayo_UserLogin; "E" broadcasts "take_user_register_email_ready" (the e-mail is already used);
 * anything else, or no reply, broadcasts "take_user_register_error".
 */
public class Gayo_UserRegister extends AsyncTask<String, Integer, String> {
    private Context context = null;
    private String name = null;
    private String phoneNumber = null;
    private String email = null;
    private String fileName = null;
    private String filePath = null;
    private String rotation = null;
    private Intent intent = null;

    private Gayo_Http gayo_Http = null;
    private Gayo_UserProfileUpload gayo_UserProfileUpload = null;
    private Gayo_UserLogin gayo_UserLogin = null;

    public Gayo_UserRegister(Context context, String name, String phoneNumber, String email, String fileName, String filePath, String rotation) {
        this.context = context;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.fileName = fileName;
        this.filePath = filePath;
        this.rotation = rotation;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Stays null when the request throws, and onPostExecute turns null into the error
        // broadcast.
        String response = null;
        try {
            gayo_Http = new Gayo_Http();
            // The keys and values are paired by index, so their two arrays must stay in the same
            // order.
            String key[] = {"srch_resi_name", "srch_resi_hp", "srch_resi_email"};
            String value[] = {name, phoneNumber, email};
            response = gayo_Http.PostResponse(Gayo_Url.URL_USER_REGISTER, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, so the connection is released either way.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null && s.equals("O")) {
            // fileName alone decides whether a picture was taken; filePath and rotation are passed
            // on unchecked.
            if (fileName != null) {
                // The upload gets the phone number and e-mail but not the name.
                gayo_UserProfileUpload = new Gayo_UserProfileUpload(context, phoneNumber, email, fileName, filePath, rotation);
                gayo_UserProfileUpload.execute();
            } else {
                gayo_UserLogin = new Gayo_UserLogin(context);
                gayo_UserLogin.execute();
            }
        } else if (s != null && s.equals("E")) {
            intent = new Intent("take_user_register_email_ready");
            context.sendBroadcast(intent);
        } else {
            intent = new Intent("take_user_register_error");
            context.sendBroadcast(intent);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
        // Only unfinished chained tasks are cancelled; a null field means that step was never
        // started.
        if (gayo_UserProfileUpload != null && gayo_UserProfileUpload.getStatus() != Status.FINISHED)
            gayo_UserProfileUpload.cancel(true);
        if (gayo_UserLogin != null && gayo_UserLogin.getStatus() != Status.FINISHED)
            gayo_UserLogin.cancel(true);
    }
}
