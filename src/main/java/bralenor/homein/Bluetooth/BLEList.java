package bralenor.homein.Bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.NFC.NFCService;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the user's device list, caches it in preferences and in Gayo_Global.bluetoothList, then
 * announces it by broadcast. The Context is held weakly.
 */
public class BLEList extends AsyncTask<String, Integer, String>
{
    private static final String TAG = "BLEList";
    private WeakReference<Context> weakContext;
    private String number = null;
    private Gayo_Http gayo_Http = null;
    private Gayo_SharedPreferences mPrefsUser = null;
    private Gayo_SharedPreferences mPrefsGlobal = null;

    public BLEList(Context context, String number)
    {
        this.weakContext = new WeakReference<>(context);
        this.number = number;
        mPrefsUser = new Gayo_SharedPreferences(context, "user_info");
        mPrefsGlobal =  new Gayo_SharedPreferences(context, "global_info");


    }

    @Override
    protected String doInBackground(String... params)
    {
        Log.e(TAG, "TEST 1: " + params.toString());

        try
        {
            String[] keys = {"user_hp"};
            String[] values = {number};

            gayo_Http = new Gayo_Http();
            return gayo_Http.PostResponse(Gayo_Url.URL_BT_LIST, keys, values);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);

        Log.e(TAG, "TEST 2: " + result);


        if(result != null)
        {
            if(!result.equals("X"))
            {
                Intent intent = new Intent("take_gayo_bluetooth_list_first");

                intent.putExtra("bt_list", result);

                // The raw reply is saved under user_bt_list and read back, so the map is built
                // from what is stored.
                mPrefsUser.putString("user_bt_list", result);

                String list = mPrefsUser.getString("user_bt_list", "");
                // Entries are separated by commas and fields by "/". For example, "a/b/c/d/e/f/g"
                // is stored under key "c". Entries with fewer than 7 fields are skipped, fields
                // after the seventh are ignored, and a repeated key keeps the last entry.
                String[] listArray = list.split(",");

                // The map is cleared before it is refilled, so devices missing from the new reply
                // are dropped.
                if(Gayo_Global.bluetoothList.size() > 0)
                {
                    Gayo_Global.bluetoothList.clear();
                }

                for (String element : listArray)
                {
                    String[] items = element.split("/");

                    if (items.length > 6)
                    {
                        Gayo_Global.bluetoothList.put(items[2],
                                new Gayo_BluetoothItem(
                                        items[0],
                                        items[1],
                                        items[2],
                                        items[3],
                                        items[4],
                                        items[5],
                                        items[6]));
                    }
                }

                // If the Context has been collected, the broadcast is dropped. The preferences and
                // the map have already been updated by then.
                Context context = weakContext.get();
                if (context != null) {
                    context.sendBroadcast(intent);
                }
            }
            else
            {
                Intent intent = new Intent("take_gayo_bluetooth_list_first_empty");
                Context context = weakContext.get();
                if (context != null) {
                    context.sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * Requests NFC card data for the selected residence and passes it to NFCService. The cached
     * copy is used when the request fails.
     */
    public void httpGetNFCCardInfo() {
        Context context = weakContext.get();
        int buildIndex = 0;
        try {
            buildIndex = mPrefsUser.getInteger("take_build_select", 0);
        } catch (Exception e) {
            // If reading take_build_select throws, the value is reset to 0 and read again.
            mPrefsUser.putInteger("take_build_select", 0);
            buildIndex = mPrefsUser.getInteger("take_build_select", 0);
        }

        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null
                && mPrefsGlobal.getAuthorization() != null
                && Gayo_SharedPreferences.PrefResidence.prefItem != null) {
            List<RetrofitInterface.ResidenceInfo> residenceInfoList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
            if (residenceInfoList != null && buildIndex >= 0 && buildIndex < residenceInfoList.size()) {
                JSONObject jsonObject = new JSONObject();

                // Relies on take_build_select being a valid index. The check above skips the
                // request when it is outside the residence list.
                String buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getBuildingCode();
                String dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getDong();
                String ho = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getHo();

                // A manager entry is sent with dong and ho both set to 9999.
                if (dong.equalsIgnoreCase("관리자")) {
                    dong = "9999";
                    ho = "9999";
                }

                // No request is sent unless the building code, dong and ho are all non-empty.
                if (!buildingCode.isEmpty() && !dong.isEmpty() && !ho.isEmpty()) {
                    try {
                        jsonObject.put("buil_code", buildingCode);
                        jsonObject.put("buil_dong", dong);
                        jsonObject.put("buil_ho", ho);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    StringBuilder log = new StringBuilder();
                    log.append("Run Http Request\n");
                    log.append("Method : ").append("POST").append("\n");
                    log.append("Url : ").append("https://api.service.example/UserCardInfo").append("\n");
                    // The authorization value is masked in the log text.
                    log.append("Authorization : ").append("***").append("\n");
                    log.append("Body : ").append(jsonObject.toString()).append("\n");

                    VolleyRequestHelper request = new VolleyRequestHelper.Builder(
                            context,
                            "https://api.service.example/UserCardInfo"
                    )
                            .method(1)
                            .authorization(mPrefsGlobal.getAuthorization())
                            .body(jsonObject.toString())
                            .responseListener(new VolleyRequestHelper.ResponseListener() {
                                @Override
                                public void onSuccess(String response) {
                                    log.append("Result : Success").append("\n");
                                    log.append("Response : ").append(response).append("\n");

                                    Log.i(TAG, log.toString());

                                    // An empty response or an empty array leaves the cached
                                    // nfc_card_data and the current cards as they are.
                                    if (!response.isEmpty()) {
                                        try {
                                            JSONArray jsonArray = new JSONArray(response);
                                            if (jsonArray.length() > 0) {
                                                mPrefsUser.putString("nfc_card_data", jsonArray.toString());
                                                NFCService.setCMDCard(jsonArray);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(VolleyError error) {
                                    log.append("Result : Failure").append("\n");
                                    log.append("Volley Error : ").append(error).append("\n");

                                    Log.i(TAG, log.toString());
                                    try {
                                        // On failure, the last cached card data is used. If
                                        // nothing is cached, the empty string fails to parse and
                                        // the error is only printed.
                                        JSONArray jsonArray = new JSONArray(mPrefsUser.getString("nfc_card_data", ""));
                                        NFCService.setCMDCard(jsonArray);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onEnded() {

                                }
                            })
                            .build();

                    request.request();
                }
            }
        }
    }

    /**
     * Fetches the gate list and stores it under ble_module_list, where the BLE services look up
     * the scanned module names. An empty list or a failure keeps the stored one.
     */
    public void BtScanlist() {
        Gayo_BlutoothList.GetScanListinterface scanListinterface = Gayo_BlutoothList.GetScanListinterface.retrofit.create(Gayo_BlutoothList.GetScanListinterface.class);
        scanListinterface.sendGet(mPrefsGlobal.getAuthorization()).enqueue(new Callback<ArrayList<Gayo_BlutoothList.ScanList>>() {
            @Override
            public void onResponse(Call<ArrayList<Gayo_BlutoothList.ScanList>> call, Response<ArrayList<Gayo_BlutoothList.ScanList>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    try {
                        mPrefsUser.putString("ble_module_list", new JSONArray(response.body().toString()).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Gayo_BlutoothList.ScanList>> call, Throwable t) {
                Log.e(TAG, "BtScanlist : " + t.getMessage());
            }
        });
    }

    /**
     * Fetches the parking gate list and stores it under ble_car_gate_module_list, which the BLE
     * services use while the car gate is being opened. An empty list or a failure keeps the
     * stored one.
     */
    public void BtParkGatelist() {
        Gayo_BlutoothGateList.GetScanGateListinterface scanGateListinterface = Gayo_BlutoothGateList.GetScanGateListinterface.retrofit.create(Gayo_BlutoothGateList.GetScanGateListinterface.class);
        scanGateListinterface.sendGet(mPrefsGlobal.getAuthorization()).enqueue(new Callback<ArrayList<Gayo_BlutoothGateList.ScanGateList>>() {
            @Override
            public void onResponse(Call<ArrayList<Gayo_BlutoothGateList.ScanGateList>> call, Response<ArrayList<Gayo_BlutoothGateList.ScanGateList>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    try {
                        mPrefsUser.putString("ble_car_gate_module_list", new JSONArray(response.body().toString()).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Gayo_BlutoothGateList.ScanGateList>> call, Throwable t) {
                Log.e(TAG, "BtParkGatelist : " + t.getMessage());
            }
        });
    }
}
