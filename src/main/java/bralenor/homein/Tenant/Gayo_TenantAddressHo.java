/*
 * Background task that submits a building code, dong, ho and user index to the tenant address
 * endpoint. It turns the server's reply code into one of four broadcasts. Unlike the list tasks it
 * keeps no result: the action name itself carries the outcome.
 */
package bralenor.homein.Tenant;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_TenantAddressHo extends AsyncTask<String, Integer, String> {
    private Context context = null;
    private String act_flag = null;
    private String buil_code = null;
    private String buil_dong = null;
    private String buil_ho = null;
    private String user_idx = null;
    private Intent intent = null;
    private Gayo_Http gayo_Http = null;

    public Gayo_TenantAddressHo(Context context, String act_flag, String buil_code, String buil_dong, String buil_ho, String user_idx) {
        this.context = context;
        this.act_flag = act_flag;
        this.buil_code = buil_code;
        this.buil_dong = buil_dong;
        this.buil_ho = buil_ho;
        this.user_idx = user_idx;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            String[] key = {"act_flag", "buil_code", "buil_dong", "buil_ho", "user_idx"};
            String[] value = {act_flag, buil_code, buil_dong, buil_ho, user_idx};
            gayo_Http = new Gayo_Http();
            // Returning inside try still runs the finally block, so Disconnect happens after the
            // response string is already read.
            return gayo_Http.PostResponse(Gayo_Url.URL_TENANT_ADDRESS_INFO, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        // Reached only when an exception was caught, so onPostExecute then receives null.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // O, A1 and B1 each get their own action, and any other string or a null gets the _error
        // action. Example: a reply of "B1" sends take_tenant_address_ho_b1.
        if (s != null) {
            if (s.equals("O"))
                intent = new Intent("take_tenant_address_ho");
            else if (s.equals("A1"))
                intent = new Intent("take_tenant_address_ho_a1");
            else if (s.equals("B1"))
                intent = new Intent("take_tenant_address_ho_b1");
            else
                intent = new Intent("take_tenant_address_ho_error");
        } else {
            intent = new Intent("take_tenant_address_ho_error");
        }
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }
}
