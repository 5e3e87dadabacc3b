/*
 * Background task that posts a sido to the tenant address endpoint and keeps the gu names it
 * returns. Results are read through the getters after the take_tenant_address_gugun broadcast,
 * which carries no data. gugun_item stays null if anything in doInBackground threw.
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

public class Gayo_TenantAddressGugun extends AsyncTask<String, Integer, Void> {
    private Context context = null;
    private ArrayList<String> gugun_item = null;
    private String act_flag = null;
    private String sido = null;
    private Intent intent = null;
    private Gayo_Http gayo_Http = null;

    public Gayo_TenantAddressGugun(Context context, String act_flag, String sido) {
        this.context = context;
        this.act_flag = act_flag;
        this.sido = sido;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            String[] key = {"act_flag", "sido"};
            String[] value = {act_flag, sido};
            gayo_Http = new Gayo_Http();
            String response_data = gayo_Http.PostResponse(Gayo_Url.URL_TENANT_ADDRESS_INFO, key, value);
            gugun_item = Gayo_Parser.AddressParser(response_data, "", "gu_name", "", 1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after parsing or after an exception, so Disconnect is always called before
            // onPostExecute broadcasts.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        intent = new Intent("take_tenant_address_gugun");
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // onCancelled can run on the main thread while doInBackground is still waiting on the
        // request, so it calls Disconnect on the same field. After a cancel, onPostExecute and its
        // broadcast are skipped.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    public ArrayList<String> GetGugunList() {
        return gugun_item;
    }

    public CharSequence[] GetGugunList_480() {
        CharSequence[] gugun_charSequence = new String[gugun_item.size()];
        for (int i = 0; i < gugun_item.size(); i++) {
            gugun_charSequence[i] = gugun_item.get(i);
        }
        return gugun_charSequence;
    }

    public String GetGugunSelect(int position) {
        return gugun_item.get(position);
    }
}
