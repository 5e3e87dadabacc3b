/*
 * Background task that fetches the buildings for one sido/gu pair from the tenant address endpoint
 * and keeps them for a picker. Execute it, wait for the take_tenant_address_apt broadcast, then
 * read results through the getters on the same instance, because the broadcast carries no data. If
 * the task is cancelled, onPostExecute is skipped and no broadcast is sent.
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

public class Gayo_TenantAddressApt extends AsyncTask<String, Integer, Void> {
    private Context context = null;
    /**
     * Parsed rows: slot 0 is what GetAptSelectCode returns and slot 1 is the display name. It
     * stays null if the request or parsing threw.
     */
    private ArrayList<String[]> apt_item = null;
    /**
     * Holds the slot-1 names in row order. It starts empty, so GetAptList and GetAptCount still
     * work after a failed request.
     */
    private ArrayList<String> apt_item_name = new ArrayList<String>();
    private String act_flag = null;
    private String sido = null;
    private String gu = null;
    private Intent intent = null;
    private Gayo_Http gayo_Http = null;

    public Gayo_TenantAddressApt(Context context, String act_flag, String sido, String gu) {
        this.context = context;
        this.act_flag = act_flag;
        this.sido = sido;
        this.gu = gu;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            String[] key = {"act_flag", "sido", "gu"};
            String[] value = {act_flag, sido, gu};
            gayo_Http = new Gayo_Http();
            String response_data = gayo_Http.PostResponse(Gayo_Url.URL_TENANT_ADDRESS_INFO, key, value);
            apt_item = Gayo_Parser.AptInfoParser(response_data, "buil_code", "buil_name");
            if (apt_item.size() > 0) {
                for (String[] item : apt_item) {
                    apt_item_name.add(item[1]);
                }
            }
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
        intent = new Intent("take_tenant_address_apt");
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    public ArrayList<String> GetAptList() {
        return apt_item_name;
    }

    /**
     * Positions line up with apt_item_name because both lists are filled in the same order.
     */
    public String GetAptSelectCode(int position) {
        return apt_item.get(position)[0];
    }

    public String GetAptSelectName(int position) {
        return apt_item.get(position)[1];
    }

    /**
     * One array entry per row; for example, three rows give a length-3 array. Needs apt_item to be
     * set.
     */
    public CharSequence[] GetAptList_480() {
        CharSequence[] gugun_charSequence = new String[apt_item.size()];
        for (int i = 0; i < apt_item.size(); i++) {
            gugun_charSequence[i] = apt_item.get(i)[1];
        }
        return gugun_charSequence;
    }

    public int GetAptCount() {
        return apt_item_name.size();
    }
}
