/*
 * Background task that posts only an act_flag to the tenant address endpoint and keeps the
 * returned sido names. Results are read through the getters on this instance after the
 * take_tenant_address_sido broadcast. sido_item stays null if the request or parsing threw,
 * because the broadcast is sent regardless.
 */
package bralenor.homein.Tenant;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.Url.Gayo_Url;

import java.util.ArrayList;

public class Gayo_TenantAddressSido extends AsyncTask<String, Integer, Void> {
    private Context context = null;
    private ArrayList<String> sido_item = null;
    private String act_flag = null; //Select Act
    private Intent intent = null;
    private Gayo_Http gayo_Http = null;

    public Gayo_TenantAddressSido(Context context, String act_flag) {
        this.context = context;
        this.act_flag = act_flag;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            String[] key = {"act_flag"};
            String[] value = {act_flag};
            gayo_Http = new Gayo_Http();
            String response_data = gayo_Http.PostResponse(Gayo_Url.URL_TENANT_ADDRESS_INFO, key, value);
            sido_item = Gayo_Parser.AddressParser(response_data, "sido_name", "", "", 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        intent = new Intent("take_tenant_address_sido");
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    public ArrayList<String> GetSidoList() {
        return sido_item;
    }

    /**
     * Builds an array of the same length and order as the list. Requires sido_item to be set.
     */
    public CharSequence[] GetSidoList_480() {
        CharSequence[] sido_charSequence = new String[sido_item.size()];
        for (int i = 0; i < sido_item.size(); i++) {
            sido_charSequence[i] = sido_item.get(i);
        }
        return sido_charSequence;
    }

    /**
     * The position must be within the list size.
     */
    public String GetSidoSelect(int position) {
        return sido_item.get(position);
    }
}
