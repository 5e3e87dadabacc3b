/*
 * Loads the first page of free-board posts in the background and then fills the ListView found in
 * the fragment's view. doInBackground posts the filter, search text and phone number with board
 * code B and parses the reply into items. onPostExecute then shows the list or the empty text and
 * hides the progress bar. For a non-empty page it installs an adapter over the same list object.
 * It also adds a scroll listener that fetches further pages through Gayo_BoardFreeListAdd, using
 * mLockListView so that only one page request runs at a time.
 */
package bralenor.homein.BoardFree;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;

import java.util.ArrayList;

public class Gayo_BoardFreeList extends AsyncTask<String, Integer, ArrayList<Gayo_BoardFreeItem>> {
    private View v = null;
    private Context context = null;
    private String resi_no = null;
    private String list_flag = null;
    private String content = null;
    private String phone_number = null;
    private ListView list = null;
    private TextView empty = null;
    private ProgressBar loading = null;
    private boolean mLockListView = false;
    private ArrayList<Gayo_BoardFreeItem> gayo_BoardFreeList = null;
    private Gayo_Http gayo_Http = null;
    private Gayo_BoardFreeListAdd gayo_BoardFreeListAdd = null;
    private Gayo_BoardFreeListAdapter gayo_BoardFreeListAdapter = null;

    public Gayo_BoardFreeList(Context context, View v, String resi_no, String list_flag, String content, String phone_number,int buildCount) {
        this.context = context;
        this.v = v;
        this.resi_no = resi_no;
        this.list_flag = list_flag;
        this.content = content;
        this.phone_number = phone_number;
    }

    @Override
    protected ArrayList<Gayo_BoardFreeItem> doInBackground(String... arg) {
        try {
            String[] fields = {"srch_board_code", "srch_resi_no", "list_flag", "srch_content", "srch_resi_hp"};
            String[] params = {"B", resi_no, list_flag, content, phone_number};
            gayo_Http = new Gayo_Http();
            String result = gayo_Http.PostResponse(Gayo_Url.URL_BOARD_LIST, fields, params);
            // The key names tell the parser which fields to read for each item; a parse exception
            // lands in the catch and yields null.
            gayo_BoardFreeList = Gayo_Parser.BoardFreeListParser(result, "idx", "buil_name", "title", "img_file1", "img_file2", "img_file3", "reg_date", "mod_flag", "img_count", "like_count", "comment_count","view_count");

        } catch (Exception e) {
            gayo_BoardFreeList = null;
            e.printStackTrace();
        } finally {
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }

        return gayo_BoardFreeList;
    }

    @Override
    protected void onPostExecute(ArrayList<Gayo_BoardFreeItem> result) {
        super.onPostExecute(result);

        // The views are looked up here on the main thread, which is why LoadingShow works only
        // after this has run.
        list = (ListView) v.findViewById(R.id.list);
        loading = (ProgressBar) v.findViewById(R.id.loading);
        empty = (TextView) v.findViewById(R.id.empty);

        if(result != null) {
            if(result.size() > 0) {
                // The adapter wraps result itself, the same list object as gayo_BoardFreeList, so
                // pages appended through the adapter also change which item is last at the next
                // page request.
                gayo_BoardFreeListAdapter = new Gayo_BoardFreeListAdapter(context, R.layout.board_free_row, result);
                list.setAdapter(gayo_BoardFreeListAdapter);

                list.setOnScrollListener(new AbsListView.OnScrollListener() {
                    private int mLockedCount = 0;

                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // release the lock once the requested page has been appended
                        if(mLockListView && totalItemCount > mLockedCount) {
                            // Example: the lock was taken at 20 rows, and once a page is appended
                            // the count reaches 40, so 40 > 20 clears it. If the next page comes
                            // back empty or fails, the count never grows and no further pages are
                            // requested.
                            mLockListView = false;
                        }
                        // load the next page once the end of the list is reached
                        if(firstVisibleItem >= totalItemCount - visibleItemCount && totalItemCount != 0 && mLockListView == false) {
                            // Example: with 20 rows and 8 visible, this triggers when the first
                            // visible row is 12 or more, since 12 >= 20 - 8. The lock and count
                            // are set before the task starts, so further scroll events wait.
                            mLockListView = true;
                            mLockedCount = totalItemCount;
                            // The idx of the last loaded post goes into the resi_no argument and
                            // is sent as srch_resi_no in the next page request.
                            gayo_BoardFreeListAdd = new Gayo_BoardFreeListAdd(context, gayo_BoardFreeList.get(gayo_BoardFreeList.size() - 1).getIdx(), list_flag, content, phone_number, gayo_BoardFreeListAdapter);
                            gayo_BoardFreeListAdd.execute();
                        }
                    }
                });

                list.setVisibility(View.VISIBLE);
                empty.setVisibility(View.GONE);
            } else {
                list.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
        } else {
            list.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }

        loading.setVisibility(View.GONE);
    }

    public void HitCount(int position, String like_count) {
        // Needs a non-empty first page, because the adapter is created only then.
        gayo_BoardFreeListAdapter.HitCount(position, like_count);
    }

    public void BoardFreeListUpdate() {
        // Redraws rows after HitCount or AddList has changed the shared item list.
        gayo_BoardFreeListAdapter.notifyDataSetChanged();
    }

    public void LoadingShow() {
        loading.setVisibility(View.VISIBLE);
    }
}
