/*
 * Posts one Bluetooth device name to a beacon entrance-log endpoint on a background thread. The
 * constructor stores the context and the name, and doInBackground sends the name as the single
 * btMacAddress field, discards any reply and returns nothing.
 */
package bralenor.homein.Bluetooth;

import android.content.Context;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;

public class BLELogblebeacon extends AsyncTask<String, Integer, Void> {

    private Context context = null;
    private String user_idx = null;

    private Gayo_Http gayo_Http = null;

    private String bt_name = null;
    public BLELogblebeacon(Context context, String bt_name) {
        this.context = context;
        this.bt_name = bt_name;
    }

    @Override
    protected Void doInBackground(final String... params) {
        try {

            String[] postVal = {"btMacAddress"};
            String[] argVal = {bt_name};

            this.gayo_Http = new Gayo_Http();
            this.gayo_Http.PostResponsenew("https://api.beacon-service.example/AddBeaconEnteranceLog", postVal, argVal, this.context);

        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the connection object always reaches the
            // disconnect helper, even when it is still null because creating it threw.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return null;
    }

}
