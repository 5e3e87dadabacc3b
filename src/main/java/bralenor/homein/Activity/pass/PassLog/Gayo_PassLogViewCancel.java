/*
 * Asks the server to cancel one issued pass, identified by the entry idx and the user's phone
 * number, on a background thread. The reply is turned into a "take_passLog_view_cancel_success" or
 * "take_passLog_view_cancel_error" broadcast, which Gayo_PassLogView's receiver handles. The
 * connection is released in finally and again in onCancelled.
 */
package bralenor.homein.Activity.pass.PassLog;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_PassLogViewCancel extends AsyncTask<String, Integer, String> {

    private Context context = null;
    private String idx = null;
    private String phoneNumber = null;

    private Intent intent = null;

    private Gayo_Http gayo_Http = null;

    public Gayo_PassLogViewCancel(Context context, String idx, String phoneNumber){
        this.context = context;
        this.idx = idx;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected String doInBackground(String... strings) {
        try{
            // Keys and values pair up by index: srch_idx carries the entry idx and srch_resi_hp
            // the phone number.
            String[] key = {"srch_idx","srch_resi_hp"};
            String[] value = {idx,phoneNumber};

            gayo_Http = new Gayo_Http();
            return gayo_Http.PostResponse(Gayo_Url.URL_PASS_ISSUE_CANCEL,key,value);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        // Reached only when the request threw, so a null result always means failure.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if(s != null){
            // Only a body equal to "O" counts as success; any other reply, such as "X" or "O "
            // with a trailing space, is treated as an error.
            if(s.equals("O")){
                intent = new Intent("take_passLog_view_cancel_success");
            }else{
                intent = new Intent("take_passLog_view_cancel_error");
            }
        }else{
            intent = new Intent("take_passLog_view_cancel_error");
        }
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // A cancelled task skips onPostExecute, so no broadcast is sent and the view's spinner is
        // left as it was.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }
}
