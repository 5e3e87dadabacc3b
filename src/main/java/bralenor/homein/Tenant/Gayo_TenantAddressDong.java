/*
 * Background task that posts a building code to the tenant address endpoint and keeps the returned
 * dong names. Callers read the list through the getters after the take_tenant_address_dong
 * broadcast. That broadcast goes out either way, so dong_item is still null when it arrives if the
 * request or parsing threw.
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

public class Gayo_TenantAddressDong extends AsyncTask<String, Integer, Void> {
    private Context context = null;
    private ArrayList<String> dong_item = null;
    private String act_flag = null;
    private String buil_code = null;
    private Intent intent = null;
    private Gayo_Http gayo_Http = null;

    public Gayo_TenantAddressDong(Context context, String act_flag, String buil_code) {
        this.context = context;
        this.act_flag = act_flag;
        this.buil_code = buil_code;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            String[] key = {"act_flag", "buil_code"};
            String[] value = {act_flag, buil_code};
            gayo_Http = new Gayo_Http();
            String response_data = gayo_Http.PostResponse(Gayo_Url.URL_TENANT_ADDRESS_INFO, key, value);
            // Only the third key is filled and the last argument is 2. The sido task uses the
            // first key with 0 and the gugun task uses the second key with 1.
            dong_item = Gayo_Parser.AddressParser(response_data, "", "", "buil_dong", 2);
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
        intent = new Intent("take_tenant_address_dong");
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    public ArrayList<String> GetDongList() {
        return dong_item;
    }

    public int GetDongListCount() {
        return dong_item.size();
    }

    /**
     * Copies the names into a new array of the same length and order.
     */
    public CharSequence[] GetDongList_480() {
        CharSequence[] dong_charSequence = new String[dong_item.size()];
        for (int i = 0; i < dong_item.size(); i++) {
            dong_charSequence[i] = dong_item.get(i);
        }
        return dong_charSequence;
    }

    /**
     * The position must be below GetDongListCount.
     */
    public String GetDongSelect(int position) {
        return dong_item.get(position);
    }
}
