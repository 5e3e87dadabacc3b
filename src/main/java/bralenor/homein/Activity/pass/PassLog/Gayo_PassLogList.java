/*
 * Fetches the pass log for one phone number on a background thread, parses the reply into
 * Gayo_PassLogItem objects, and reports the outcome by broadcasting "take_passlog_list_success",
 * "take_passlog_list_empty" or "take_passlog_list_error". The result stays in this task, and the
 * caller binds it to the ListView with PassLogList, typically after the success broadcast.
 * DeleteList and GetListCount go through the adapter that PassLogList creates, so PassLogList must
 * run before either of them.
 */
package bralenor.homein.Activity.pass.PassLog;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ListView;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;

import java.util.ArrayList;

public class Gayo_PassLogList extends AsyncTask<String,Integer,ArrayList<Gayo_PassLogItem>> {

    private Context context = null;
    private String phoneNumber = null;
    private Intent intent = null;
    private ArrayList<Gayo_PassLogItem> gayo_PassLogList = null;
    private Gayo_Http gayo_Http = null;
    private ListView list = null;

    private Gayo_PassLogListAdapter gayo_PassLogListAdapter = null;
//--------------------------------------------------------------------------------------------------------------------//
    public Gayo_PassLogList(Context context, String phoneNumber, ListView list){
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.list = list;
    }
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    protected ArrayList<Gayo_PassLogItem> doInBackground(String... strings) {
        try{
            // The server receives the phone number under the single POST key "srch_resi_hp"; key
            // and value arrays pair up by index.
            String[] key = {"srch_resi_hp"};
            String[] value = {phoneNumber};

            gayo_Http = new Gayo_Http();
            String response = gayo_Http.PostResponse(Gayo_Url.URL_PASS_LOG,key,value);

            gayo_PassLogList = Gayo_Parser.PassLogParser(response,
                    "idx","title","use_date","reg_date","use_flag",
                    "user_img","buil_info","use_count","open_count","buil_lat","week_code","buil_long","go_flag");

        }catch (Exception e){
            // Any failure, whether from the network or from parsing, ends as a null result, which
            // onPostExecute turns into the error broadcast.
            gayo_PassLogList = null;
            e.printStackTrace();
        }finally {
            // The connection is released on both success and failure; onCancelled releases it as
            // well for a task stopped midway.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return gayo_PassLogList;
    }

    @Override
    protected void onPostExecute(ArrayList<Gayo_PassLogItem> s) {
        super.onPostExecute(s);

        // Three outcomes: null means error, an empty list means no entries, and anything else is
        // success.
        if(s != null){
            if(s.size() > 0){
                intent = new Intent("take_passlog_list_success");
            }else{
                intent = new Intent("take_passlog_list_empty");
            }
        }else{
            intent = new Intent("take_passlog_list_error");
        }
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }
//--------------------------------------------------------------------------------------------------------------------//
    public void PassLogList(){
        // The adapter receives the same ArrayList object this task holds, so removals through
        // DeleteList change the list both sides see.
        gayo_PassLogListAdapter = new Gayo_PassLogListAdapter(context, R.layout.item_pass_log,gayo_PassLogList);
        list.setAdapter(gayo_PassLogListAdapter);
    }
    public void DeleteList(int position){
        // The notify call is needed so the ListView redraws without the removed row; removing
        // alone changes only the data.
        gayo_PassLogListAdapter.DeleteList(position);
        gayo_PassLogListAdapter.notifyDataSetChanged();
    }
    public int GetListCount(){
        return gayo_PassLogListAdapter.GetListCount();
    }
}
