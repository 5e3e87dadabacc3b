/*
 * Loads the phone's call log in the background, labels each entry by call type and marks whether
 * its number belongs to a known friend, then reports success, empty or error by broadcast. The
 * filled list stays in this object, and CallLogList later binds it to a ListView through
 * Gayo_CallLogListAdapter. The update and selection methods act on that adapter, which exists only
 * after CallLogList has run, so before that they do nothing.
 */
package bralenor.homein.CallLog;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.AbsListView;
import android.widget.ListView;

import bralenor.homein.DB.Gayo_DBCallLog;
import bralenor.homein.Friend.Gayo_FriendItem;
import bralenor.homein.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class Gayo_CallLogList extends AsyncTask<String, Integer, ArrayList<Gayo_CallLogItem>> {

    private Context context = null;
    private Intent intent = null;

    private HashMap<String, String> friend_img_info = new HashMap<String, String>();
    private HashMap<String, String> friend_use_info = new HashMap<String, String>();
    private ArrayList<Gayo_FriendItem> gayo_FriendList = null;
    private ArrayList<Gayo_CallLogItem> gayo_CallLogList = new ArrayList<Gayo_CallLogItem>();
    private Gayo_DBCallLog gayo_DBCallLog = null;
    private Cursor callLogCursor = null;

    private Gayo_CallLogListAdapter gayo_CallLogListAdapter = null;

    public Gayo_CallLogList(Context context, ArrayList<Gayo_FriendItem> gayo_FriendList){

        this.context = context;
        this.gayo_FriendList = gayo_FriendList;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();

        // Indexes the friend list by phone number for lookups during the query; if two friends
        // share a number, the later one wins.
        for(Gayo_FriendItem item : gayo_FriendList){

            friend_use_info.put(item.getNumber(), item.getUse_flag());
            friend_img_info.put(item.getNumber(), item.getImg_flag());
        }
    }

    @Override
    protected ArrayList<Gayo_CallLogItem> doInBackground(String... SrtArray) {

        try{
            gayo_DBCallLog = new Gayo_DBCallLog(context);
            callLogCursor = gayo_DBCallLog.GetCallLog();
            // The loop stops at the end of the cursor or as soon as the task is cancelled, and the
            // partial list is not reported because onPostExecute does not run after cancellation.
            while(callLogCursor != null && callLogCursor.moveToNext() && !isCancelled()){
                // Columns are read by position: 0 is the call type, 1 the display name, 2 the
                // number and 3 the call time in milliseconds. The cursor from GetCallLog must
                // supply them in this order.
                String number = callLogCursor.getString(2);
                String name = callLogCursor.getString(1);
                String type;
                switch(callLogCursor.getInt(0)){
                    case android.provider.CallLog.Calls.OUTGOING_TYPE: type = "발신"; break;
                    case android.provider.CallLog.Calls.INCOMING_TYPE: type = "수신"; break;
                    case android.provider.CallLog.Calls.MISSED_TYPE: type = "부재중"; break;
                    default: type = ""; break;
                }
                // Numbers not in the friend list get X. An entry with no name shows its number
                // instead, and every entry starts with the string false as its last value.
                String use_flag = friend_use_info.containsKey(number) ? friend_use_info.get(number) : "X";
                gayo_CallLogList.add(new Gayo_CallLogItem(type, (name == null || name.equals("")) ? number : name, number,
                        TimeToString(callLogCursor.getLong(3)), use_flag, "false"));
            }
        }catch(Exception e){
            e.printStackTrace();
            // Any failure discards the partial list and returns null, which onPostExecute reports
            // as an error.
            gayo_CallLogList.clear();
            return null;
        }

        if(callLogCursor != null){
            callLogCursor.close();
            callLogCursor = null;
        }

        return gayo_CallLogList;
    }

    @Override
    protected void onPostExecute(ArrayList<Gayo_CallLogItem> result) {

        super.onPostExecute(result);

        if(result != null){
            if(result.size() > 0){
                intent = new Intent("take_get_calllog_list_success");
                context.sendBroadcast(intent);
            }else{
                intent = new Intent("take_get_calllog_list_empty");
                context.sendBroadcast(intent);
            }
        }else{
            intent = new Intent("take_get_calllog_list_error");
            context.sendBroadcast(intent);
        }
    }

    @Override
    protected void onCancelled() {

        super.onCancelled();

        if(callLogCursor != null){
            callLogCursor.close();
            callLogCursor = null;
        }
    }

    private String TimeToString(Long time){

        // Formatting uses the device's default locale and time zone, so a call at half past two in
        // the afternoon ends in 14:30 after its year, month and day.
        SimpleDateFormat Fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date FmtDate = new Date(time);

        return Fmt.format(FmtDate);
    }

    public void CallLogList(ListView view){

        view.setAdapter(gayo_CallLogListAdapter = new Gayo_CallLogListAdapter(context, R.layout.calllog_row, gayo_CallLogList));
        view.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Every scroll callback clears the adapter's select flag if it is set.
                if(gayo_CallLogListAdapter.GetSelectFlag()){
                    gayo_CallLogListAdapter.SetSelectFlag(false);
                }
            }
        });
    }

    public void CallLogListUpdate(){

        if(gayo_CallLogListAdapter != null){
            gayo_CallLogListAdapter.notifyDataSetChanged();
        }
    }

    public void CallLogSelectClear(){

        if(gayo_CallLogListAdapter != null){
            gayo_CallLogListAdapter.CallLogSelectClear();
        }
    }
}
