/*
 * Posts a new display name for one member in the background and announces the result by
 * package-local broadcast. The member's current act_flag is sent along with the name as resi_name.
 * Only a reply of exactly "O" produces the success action. Otherwise, including a null reply or an
 * exception, the error action is sent. The success intent carries the name that was sent, so the
 * receiver can update the row without another fetch.
 */
package bralenor.homein.Family;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

/**
 * 패밀리 이름 변경
 */
public class Gayo_FamilyEditName extends AsyncTask<String, Integer, String> {

    private Context     context         = null;
    private String      srch_resi_no    = null;
    private String      resi_no         = null;
    private String      name            = null;
    private String      act_flag        = null;
    private Intent      intent          = null;
    private Gayo_Http   gayo_Http       = null;

    public Gayo_FamilyEditName(Context context, String srch_resi_no, String resi_no, String name, String act_flag) {
        this.context = context;
        this.srch_resi_no = srch_resi_no;
        this.resi_no = resi_no;
        this.name = name;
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
            String[] name = { "srch_resi_no", "resi_no", "act_flag", "resi_name" };
            // this.name is needed here because the local array called name hides the field.
            String[] value = { srch_resi_no, resi_no, act_flag, this.name };
            gayo_Http = new Gayo_Http();
            String json = gayo_Http.PostResponse(Gayo_Url.URL_FAMILY_EDIT_NAME, name, value);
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
            if (result.equals("O")) {
                intent = new Intent("take_family_edit_name_success");
                // The extra holds the name that was submitted, not a value read from the server
                // reply.
                intent.putExtra("name", name);
            } else {
                intent = new Intent("take_family_edit_name_error");
            }
        } else {
            intent = new Intent("take_family_edit_name_error");
        }
        // Package-restricted delivery matches the activity's non-exported receiver.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
