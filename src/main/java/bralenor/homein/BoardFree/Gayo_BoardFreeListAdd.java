/*
 * Fetches one further page of free-board posts in the background and appends it to an existing
 * adapter. It sends the same five form fields as Gayo_BoardFreeList, with the caller's value in
 * the resi_no slot, and parses the reply with the same keys. On a non-empty result it calls
 * AddList and then notifyDataSetChanged, so the new rows appear.
 */
package bralenor.homein.BoardFree;

import android.content.Context;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.Url.Gayo_Url;

import java.util.ArrayList;

public class Gayo_BoardFreeListAdd extends AsyncTask<String, Integer, ArrayList<Gayo_BoardFreeItem>> {
    private Context context = null;
    private Gayo_Http gayo_Http = null;
    private String resi_no = null;
    private String list_flag = null;
    private String content = null;
    private String phone_number = null;
    private ArrayList<Gayo_BoardFreeItem> gayo_BoardFreeList = null;
    private Gayo_BoardFreeListAdapter gayo_BoardFreeListAdapter = null;

    public Gayo_BoardFreeListAdd(Context context, String resi_no, String list_flag, String content, String phone_number, Gayo_BoardFreeListAdapter gayo_BoardFreeListAdapter) {
        this.context = context;
        this.resi_no = resi_no;
        this.list_flag = list_flag;
        this.content = content;
        this.phone_number = phone_number;
        this.gayo_BoardFreeListAdapter = gayo_BoardFreeListAdapter;
    }

    @Override
    protected ArrayList<Gayo_BoardFreeItem> doInBackground(String... arg) {
        try {
            String[] fields = {"srch_board_code", "srch_resi_no", "list_flag", "srch_content", "srch_resi_hp"};
            String[] params = {"B", resi_no, list_flag, content, phone_number};
            gayo_Http = new Gayo_Http();
            String result = gayo_Http.PostResponse(Gayo_Url.URL_BOARD_LIST, fields, params);
            gayo_BoardFreeList = Gayo_Parser.BoardFreeListParser(result, "idx", "buil_name", "title", "img_file1", "img_file2", "img_file3", "reg_date", "mod_flag", "img_count","like_count", "comment_count","view_count");

        } catch (Exception e) {
            gayo_BoardFreeList = null;
            e.printStackTrace();
        } finally {
            // Closes the connection whether the request succeeded or threw.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return gayo_BoardFreeList;
    }

    @Override
    protected void onPostExecute(ArrayList<Gayo_BoardFreeItem> result) {
        super.onPostExecute(result);

        // A null or empty result changes nothing; the list's row count then stays the same, which
        // keeps the caller's scroll lock set.
        if(result != null) {
            if(result.size() > 0) {
                gayo_BoardFreeListAdapter.AddList(result);
                // AddList does not notify by itself, so this call is what redraws the list.
                gayo_BoardFreeListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // onPostExecute is skipped after cancel, so the connection is closed here as well.
        Gayo_HttpDisconnect.Disconnect(gayo_Http);
    }
}
