/*
 * Fetches the pass log off the UI thread by posting the phone number under the "srch_resi_hp"
 * field, then parses the reply into Gayo_PassLogItem objects. onPostExecute reports the outcome as
 * a broadcast whose action names success, an empty list, or an error. The parsed list stays in a
 * field, so PassLogList is meant to be called after the broadcast to attach an adapter to the
 * given ListView. DeleteList and GetListCount use that adapter, so PassLogList must come first.
 */
package bralenor.homein.PassLog;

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

public class Gayo_PassLogList extends AsyncTask<String, Integer, ArrayList<Gayo_PassLogItem>> {

    private Context context = null;
    private String phoneNumber = null;
    private ListView list = null;
    private Intent intent = null;

    // 출입증로그 리스트
    private ArrayList<Gayo_PassLogItem> gayo_PassLogList = null;

    // Http
    private Gayo_Http gayo_Http = null;

    // 리스트 어댑터
    private Gayo_PassLogListAdapter gayo_PassLogListAdapter = null;

    public Gayo_PassLogList(Context context, String phoneNumber, ListView list) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.list = list;
    }

    @Override
    protected ArrayList<Gayo_PassLogItem> doInBackground(String... url) {
        try {
            // Tag and value arrays are parallel: index 0 of each forms the single posted field.
            String[] pn_tag = {"srch_resi_hp"};
            String[] pn_val = {phoneNumber};

            gayo_Http = new Gayo_Http();
            String response = gayo_Http.PostResponse(Gayo_Url.URL_PASS_LOG, pn_tag, pn_val);

            // The key names are listed in the same order as the Gayo_PassLogItem constructor
            // parameters.
            gayo_PassLogList = Gayo_Parser.PassLogParser(response, "idx", "title", "use_date", "reg_date", "use_flag",
                    "user_img", "buil_info", "use_count", "open_count", "buil_lat", "week_code", "buil_long", "go_flag");
        } catch (Exception e) {
            // A null list marks failure, and onPostExecute turns it into the error broadcast.
            gayo_PassLogList = null;
            e.printStackTrace();
        } finally {
            // Runs on success and on exception alike, so the connection is always released once
            // the request ends.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return gayo_PassLogList;
    }

    @Override
    protected void onPostExecute(ArrayList<Gayo_PassLogItem> result) {
        super.onPostExecute(result);
        // 리스트 성공
        if (result != null) {
            // Zero parsed items sends "take_passlog_list_empty" rather than success, for example
            // an empty result array.
            if (result.size() > 0) {
                intent = new Intent("take_passlog_list_success");
            }
            // 빈 리스트
            else {
                intent = new Intent("take_passlog_list_empty");
            }
        }
        // 리스트 실패
        else {
            intent = new Intent("take_passlog_list_error");
        }
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // A cancelled task never reaches onPostExecute, so the connection is released here and no
        // broadcast is sent.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    /**
     * 출입증 로그 리스트 생성
     */
    public void PassLogList() {
        // Uses the list stored by doInBackground, so the task must have finished first; the
        // adapter holds that same list object.
        gayo_PassLogListAdapter = new Gayo_PassLogListAdapter(context, R.layout.passlog_row, gayo_PassLogList);
        list.setAdapter(gayo_PassLogListAdapter);
    }

    /**
     * 출입증 로그 리스트 삭제
     */
    public void DeleteList(int position) {
        // The position indexes the adapter's list, and notifying right away makes the ListView
        // redraw without the removed row.
        gayo_PassLogListAdapter.DeleteList(position);
        gayo_PassLogListAdapter.notifyDataSetChanged(); // 리스트 변화 발생시 알림
    }

    /**
     * 출입증 로그 리스트 수 반환
     */
    public int GetListCount() {
        return gayo_PassLogListAdapter.GetListCount();
    }
}
