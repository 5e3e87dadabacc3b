package bralenor.homein.Bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

/**
 * Fetches the device list for a phone number and rebroadcasts it under the apply-list actions. The
 * Context is held strongly until the task completes.
 */
public class BLEApplyList extends AsyncTask<String, Integer, String>
{
    private Context context = null;
    private String number = null;
    private Gayo_Http gayo_Http = null;

    public BLEApplyList(Context context, String number)
    {
        this.context = context;
        this.number = number;
    }

    @Override
    protected String doInBackground(String... params)
    {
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

        // A null result means the request failed, and nothing is broadcast. The reply "X" means an
        // empty list and sends the _empty action without any extra.
        if(result != null)
        {
            if(!result.equals("X"))
            {
                Intent intent = new Intent("take_gayo_bluetooth_list_apply_list");
                intent.putExtra("bt_list", result);

                context.sendBroadcast(intent);
            }
            else
            {
                Intent intent = new Intent("take_gayo_bluetooth_list_apply_list_empty");

                context.sendBroadcast(intent);
            }
        }
    }
}
