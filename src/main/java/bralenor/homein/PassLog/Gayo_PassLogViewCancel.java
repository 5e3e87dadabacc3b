/*
 * Sends the request that cancels one issued pass, off the main thread, and reports the outcome by
 * broadcast. doInBackground posts the entry idx and the phone number to the cancel URL. It returns
 * the raw response, or null if an exception was thrown. onPostExecute turns "O" into
 * take_passLog_view_cancel_success and anything else into take_passLog_view_cancel_error.
 */
package bralenor.homein.PassLog;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_PassLogViewCancel extends AsyncTask<String, Integer, String>
{
    private Context   context           = null;

    private String    idx               = null;
    private String    phoneNumber       = null;

    private Intent    intent            = null;

    /**
     * Kept as a field so that both the finally block and onCancelled can disconnect it.
     */
    private Gayo_Http gayo_Http          = null;

    public Gayo_PassLogViewCancel(Context cont, String idx, String phone)
    {
        context     = cont;

        this.idx         = idx;
        this.phoneNumber = phone;
    }

    @Override
    protected String doInBackground(String... strings)
    {
        try
        {
            String url = Gayo_Url.URL_PASS_ISSUE_CANCEL;

            String[] variable = {"srch_idx",     "srch_resi_hp"};
            // Parallel arrays, where variable[i] names value[i].
            String[] value    = {idx,            phoneNumber};

            gayo_Http         = new Gayo_Http();
            String response = gayo_Http.PostResponse(url, variable , value);

            return response;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Runs after both a normal return and an exception.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return null;
    }

    // 메인 쓰레드
    @Override
    protected void onPostExecute(String response)
    {
        super.onPostExecute(response);

        if(response != null)
        {
            // Only the exact string "O" counts as success.
            if(response.equals("O"))
            {
                intent = new Intent("take_passLog_view_cancel_success");
            }
            else
            {
                intent = new Intent("take_passLog_view_cancel_error");
            }
        }
        else
        {
            // A null response, meaning an exception was thrown, is reported as an error.
            intent = new Intent("take_passLog_view_cancel_error");
        }
        // Gayo_PassLogView receives this through the receiver it registered.
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();

        // After cancel, onPostExecute does not run, so no broadcast is sent and the loading
        // spinner stays visible.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }
}
