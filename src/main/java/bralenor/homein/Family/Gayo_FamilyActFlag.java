/*
 * Sends one member's on/off flag to the server in the background and reports the outcome as a
 * package-local broadcast. The three constructor values are posted as the form fields
 * srch_resi_no, resi_no and act_flag. Only a response body of exactly "O" becomes the success
 * action. Any other body, a null body or an exception becomes the error action, which Gayo_Family
 * turns into a message dialog. The connection is closed in finally, and again if the task is
 * cancelled.
 */
package bralenor.homein.Family;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

/**
 * 패밀리 설정 변경
 */
public class Gayo_FamilyActFlag extends AsyncTask<String, Integer, String> {

    private Context     context         = null;
    private String      srch_resi_no    = null;
    private String      resi_no         = null;
    private String      act_flag        = null;
    private Intent      intent          = null;
    private Gayo_Http   gayo_Http       = null;

    public Gayo_FamilyActFlag(Context context, String srch_resi_no, String resi_no, String act_flag) {
        this.context = context;
        this.srch_resi_no = srch_resi_no;
        this.resi_no = resi_no;
        this.act_flag = act_flag;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // 연결 종료
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            String[] name = { "srch_resi_no", "resi_no", "act_flag" };
            String[] value = { srch_resi_no, resi_no, act_flag };
            gayo_Http = new Gayo_Http();
            String json = gayo_Http.PostResponse(Gayo_Url.URL_FAMILY_ACT, name, value);
            // A null body falls through to return null, so onPostExecute treats it the same as an
            // exception.
            if (json != null) {
                return json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 연결 종료
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // 통신 성공
        if (result != null) {
            // Success is the literal one-letter reply "O"; for example, "X" or a JSON body both
            // count as an error.
            if (result.equals("O")) {
                intent = new Intent("take_family_act_flag_success");
            } else {
                intent = new Intent("take_family_act_flag_error");
            }
        } else {
            intent = new Intent("take_family_act_flag_error");
        }
        // Restricting the broadcast to this package lets it reach the activity's non-exported
        // receiver.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
