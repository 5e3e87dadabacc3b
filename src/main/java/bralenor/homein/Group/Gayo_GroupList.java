/*
 * Turns a friend list into group items on a background thread, then owns the ListView adapter that
 * shows and selects them. doInBackground fills two lists of copies, and onPostExecute broadcasts
 * one of three outcomes. GroupList binds the full list to a ListView. Later searches and updates
 * replace the adapter, so the selection list an adapter keeps lasts only until the next
 * replacement. The GetSelect methods forward to whichever adapter is current and need one to
 * exist.
 */
package bralenor.homein.Group;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.AbsListView;
import android.widget.ListView;

import bralenor.homein.Friend.Gayo_FriendItem;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;

import java.util.ArrayList;

public class Gayo_GroupList extends AsyncTask<String, Integer, ArrayList<Gayo_FriendItem>> {

    private Context context = null;
    private Intent intent = null;
    private ArrayList<Gayo_FriendItem> gayo_FriendList = null;
    /**
     * Master list of copies; edits made through the adapter, such as select flags, land on these
     * objects.
     */
    private ArrayList<Gayo_GroupItem> gayo_GroupList = null;
    /**
     * Starts as a second set of copies, but a non-empty search refills it with the master list's
     * own objects, so selecting a filtered row marks the master entry too.
     */
    private ArrayList<Gayo_GroupItem> gayo_GroupListTemp = null;
    /**
     * Passed on to each adapter; above zero enables row selection.
     */
    private int buildCount = 0;
    private Gayo_GroupListAdapter gayo_GroupListAdapter = null;

    public Gayo_GroupList (Context context, ArrayList<Gayo_FriendItem> gayo_FriendList, int count) {

        this.context = context;
        this.gayo_FriendList = gayo_FriendList;
        this.gayo_GroupList = new ArrayList<>();
        this.gayo_GroupListTemp = new ArrayList<>();
        this.buildCount = count;
    }

    /**
     * Each friend becomes two independent copies, one per list; a null friend list leaves both
     * empty.
     */
    protected ArrayList<Gayo_FriendItem> doInBackground (String... strings) {

        if (gayo_FriendList != null) {

            for (int i = 0; i < gayo_FriendList.size(); i++) {

                gayo_GroupList.add(new Gayo_GroupItem(gayo_FriendList.get(i).getIdx()
                        , gayo_FriendList.get(i).getName()
                        , gayo_FriendList.get(i).getNumber()
                        , gayo_FriendList.get(i).getImg_flag()
                        , gayo_FriendList.get(i).getUse_flag()
                        , gayo_FriendList.get(i).getSelect_flag()));

                gayo_GroupListTemp.add(new Gayo_GroupItem(gayo_FriendList.get(i).getIdx()
                        , gayo_FriendList.get(i).getName()
                        , gayo_FriendList.get(i).getNumber()
                        , gayo_FriendList.get(i).getImg_flag()
                        , gayo_FriendList.get(i).getUse_flag()
                        , gayo_FriendList.get(i).getSelect_flag()));
            }
        }

        // Returns the input itself, so onPostExecute sees null only when the constructor was given
        // null.
        return gayo_FriendList;
    }

    protected void onPostExecute (ArrayList<Gayo_FriendItem> gayo_FriendItem) {

        super.onPostExecute(gayo_FriendItem);

        // Example: null gives the error broadcast, a list of size 0 the empty broadcast, and a
        // list of 3 the success broadcast.
        if (gayo_FriendItem != null) {   // 그룹멤버 부른값이 있으면

            if (gayo_FriendItem.size() > 0) {

                intent = new Intent("take_get_group_list_success");
                context.sendBroadcast(intent);

            } else {

                intent = new Intent("take_get_group_list_empty");
                context.sendBroadcast(intent);
            }
        } else {

            intent = new Intent("take_get_group_list_error");
            context.sendBroadcast(intent);
        }
    }

    public void SearchList (CharSequence search, ListView list) {

        // An empty query shows the master list again instead of filtering.
        if (search.toString().length() == 0) {

            gayo_GroupListAdapter = new Gayo_GroupListAdapter(context, R.layout.group_row, gayo_GroupList, buildCount);

        } else {

            gayo_GroupListTemp.clear();

            for (int i = 0; i < gayo_GroupList.size(); i++) {

                if (TextHelper.matchString(gayo_GroupList.get(i).getName(), search.toString())) {

                    gayo_GroupListTemp.add(gayo_GroupList.get(i));
                }
            }

            // A new adapter starts with an empty selection list, while select flags already set on
            // the items remain and are still drawn.
            gayo_GroupListAdapter = new Gayo_GroupListAdapter(context, R.layout.group_row, gayo_GroupListTemp, buildCount);
        }

        list.setAdapter(gayo_GroupListAdapter);
        gayo_GroupListAdapter.notifyDataSetChanged();
    }

    // 그룹, 친구목록 보여주기
    public void GroupList (ListView list) {

        gayo_GroupListAdapter = new Gayo_GroupListAdapter(context, R.layout.group_row, gayo_GroupList, buildCount);
        list.setAdapter(gayo_GroupListAdapter);
        // The adapter's select flag limits redraws to the clicked row; any scroll clears it so
        // recycled rows get fully rebound. The listener reads the field at scroll time, so it also
        // serves adapters made later by SearchList.
        list.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged (AbsListView view, int scrollState) { }

            @Override
            public void onScroll (AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (gayo_GroupListAdapter.GetSelectFlag() == true) {

                    gayo_GroupListAdapter.SetSelectFlag(false);
                }
            }
        });
    }

    // 그룹, 친구목록 업데이트
    public void GroupListUpdate (ListView list, ArrayList<Gayo_FriendItem> gayo_FriendItem) {

        // New lists are built rather than cleared, so the previous adapter keeps its old rows
        // until it is replaced below; the argument is used without a null check.
        gayo_GroupList = new ArrayList<>();
        gayo_GroupListTemp = new ArrayList<>();

        for (int i = 0; i < gayo_FriendItem.size(); i++) {

            gayo_GroupList.add(new Gayo_GroupItem(gayo_FriendItem.get(i).getIdx()
                    , gayo_FriendItem.get(i).getName()
                    , gayo_FriendItem.get(i).getNumber()
                    , gayo_FriendItem.get(i).getImg_flag()
                    , gayo_FriendItem.get(i).getUse_flag()
                    , gayo_FriendItem.get(i).getSelect_flag()));

            gayo_GroupListTemp.add(new Gayo_GroupItem(gayo_FriendItem.get(i).getIdx()
                    , gayo_FriendItem.get(i).getName()
                    , gayo_FriendItem.get(i).getNumber()
                    , gayo_FriendItem.get(i).getImg_flag()
                    , gayo_FriendItem.get(i).getUse_flag()
                    , gayo_FriendItem.get(i).getSelect_flag()));
        }

        gayo_GroupListAdapter = new Gayo_GroupListAdapter(context, R.layout.group_row, gayo_GroupList, buildCount);
        list.setAdapter(gayo_GroupListAdapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged (AbsListView view, int scrollState) { }

            @Override
            public void onScroll (AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (gayo_GroupListAdapter.GetSelectFlag() == true) {

                    gayo_GroupListAdapter.SetSelectFlag(false);
                }
            }
        });
    }

    // 그룹, 친구목록 업데이트
    public void GroupListUpdate () {

        // Before any adapter exists this does nothing; otherwise it only redraws with the current
        // data.
        if (gayo_GroupListAdapter != null) {

            gayo_GroupListAdapter.notifyDataSetChanged();
        }
    }

    // 그룹 선택 초기화
    public void SetSelectClear () {

        if (gayo_GroupListAdapter != null) {

            gayo_GroupListAdapter.SetSelectClear();
        }
    }

    /**
     * Unlike SetSelectClear and SetSelectFlag, this and the GetSelect methods below assume an
     * adapter has been bound.
     */
    public int GetSelectCount () {

        return gayo_GroupListAdapter.GetSelectCount();
    }

    /**
     * Rebuilds the summary strings that GetSelectName, GetSelectNumber and the SMS getters return.
     */
    public void GetSelectFriendInfo () {

        gayo_GroupListAdapter.GetSelectFriendInfo();
    }

    public void SetSelectFlag (boolean flag) {

        if (gayo_GroupListAdapter != null) {

            gayo_GroupListAdapter.SetSelectFlag(flag);
        }
    }

    public String GetSelectName () {

        return gayo_GroupListAdapter.GetSelectName();
    }

    public String GetSelectNumber () {

        return gayo_GroupListAdapter.GetSelectNumber();
    }

    public String GetSelectKakao () {

        return gayo_GroupListAdapter.GetSelectKakao();
    }

    public ArrayList<Gayo_GroupItem> GetSelectList () {

        return gayo_GroupListAdapter.GetSelectList();
    }

    public String GetSelectSmsName () {

        return gayo_GroupListAdapter.GetSelectSmsName();
    }

    public String GetSelectSmsNumber () {

        return gayo_GroupListAdapter.GetSelectSmsNumber();
    }
}
