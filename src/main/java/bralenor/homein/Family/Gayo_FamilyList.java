/*
 * Fetches the member list for one unit in the background, keeps the parsed list, and announces
 * success, empty or error by broadcast. After the success broadcast, Gayo_Family calls FamilyList,
 * which builds the adapter over this same stored list. The remaining helpers forward to that
 * adapter, so they work only after FamilyList has run. The connection is closed in finally, and on
 * cancel.
 */
package bralenor.homein.Family;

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

/**
 * 패밀리 목록
 */
public class Gayo_FamilyList extends AsyncTask<String, Integer, ArrayList<Gayo_FamilyItem>> {

    private Context     context         = null;
    private String      srch_resi_no    = null;
    private Intent      intent          = null;
    private ArrayList<Gayo_FamilyItem>  gayo_FamilyList         = null;
    private Gayo_Http                   gayo_Http               = null;
    private Gayo_FamilyListAdapter      gayo_FamilyListAdapter  = null;

    public Gayo_FamilyList(Context context, String srch_resi_no) {
        this.context = context;
        this.srch_resi_no = srch_resi_no;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // 연결 종료
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }

    @Override
    protected ArrayList<Gayo_FamilyItem> doInBackground(String... params) {
        try {
            String[] name = { "srch_resi_no" };
            String[] value = { srch_resi_no };
            gayo_Http = new Gayo_Http();
            String json = gayo_Http.PostResponse(Gayo_Url.URL_FAMILY, name, value);
            // FamilyList ArrayList 형태로 반환
            gayo_FamilyList = Gayo_Parser.FamilyListParser(json, "resi_no", "resi_hp", "resi_name", "app_flag", "act_flag");
        } catch (Exception e) {
            // Any exception clears the list, so onPostExecute sends the error action.
            gayo_FamilyList = null;
            e.printStackTrace();
        } finally {
            // 연결 종료
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
        return gayo_FamilyList;
    }

    @Override
    protected void onPostExecute(ArrayList<Gayo_FamilyItem> result) {
        super.onPostExecute(result);
        // 통신 성공
        if (result != null) {
            // A non-null list with no entries is reported as empty, which is distinct from a null
            // list reported as an error.
            if (result.size() > 0) {
                intent = new Intent("take_family_list_success");
            } else {
                intent = new Intent("take_family_list_empty");
            }
        } else {
            intent = new Intent("take_family_list_error");
        }

        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 패밀리 리스트 생성
     */
    public void FamilyList(ListView list) {
        // The adapter receives this same ArrayList, so toggles and renames made through it change
        // the list this task holds.
        gayo_FamilyListAdapter = new Gayo_FamilyListAdapter(context, R.layout.family_row, gayo_FamilyList, srch_resi_no);
        list.setAdapter(gayo_FamilyListAdapter);
    }

    public void FamilyListEditName(String name) {
        gayo_FamilyListAdapter.FamilyListEditName(name);
    }

    public void FamilyListUpdate() {
        // A redraw is needed because the rename edits the item in place, and nothing else tells
        // the ListView it changed.
        gayo_FamilyListAdapter.notifyDataSetChanged();
    }

    public void DismissDialog() {
        gayo_FamilyListAdapter.DismissDialog();
    }
}
