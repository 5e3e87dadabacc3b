/*
 * A background task that posts a gate beacon id and a building code to the beacon log URL through
 * Gayo_Http. The constructor captures the context and both values, and doInBackground sends them.
 * Arguments passed to execute are ignored, and so is the response.
 */
package bralenor.homein.Bluetooth;

import android.content.Context;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

public class BLELogBeacon extends AsyncTask<String, Integer, Void> {

    private Context context = null;
    private String build_name = null;
    private String gate_id = null;
    private Gayo_Http gayo_Http = null;

    public BLELogBeacon(Context context, String gate_id, String build_name){
        this.context = context;
        this.gate_id = gate_id;
        this.build_name = build_name;
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            String[] parameter_key = {"gateBeaconId", "buildingCode"};
            String[] parameter_val = {gate_id, build_name};

            gayo_Http = new Gayo_Http();
            // The response is discarded. A failure is only printed, and the task returns null
            // either way.
            gayo_Http.PostResponsenew(Gayo_Url.URL_LOG_ONLYBEACON_NEW, parameter_key, parameter_val, context);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success or failure, so the connection is released in both cases.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return null;
    }
}
