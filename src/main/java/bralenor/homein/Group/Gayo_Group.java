/*
 * Shows the friends passed in its arguments as a selectable list, relaying work to a
 * Gayo_GroupList task object made in onCreateView. That task copies the friends in the background
 * and broadcasts whether the list has entries, is empty or failed. GroupList, GroupListEmpty and
 * GroupListError then set which views are shown. Selection, search and update calls pass through
 * the task to its adapter, and the issue button builds a selection summary before broadcasting.
 */
package bralenor.homein.Group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bralenor.homein.Friend.Gayo_FriendItem;
import bralenor.homein.R;

import java.util.ArrayList;

public class Gayo_Group extends Fragment implements View.OnClickListener {

    private View v = null;
    private ListView list = null;
    private ProgressBar loading = null;
    private TextView empty = null;
    private Button issue = null;
    private Intent intent = null;
    private Gayo_GroupList gayo_GroupList = null;

    /**
     * Packs the friend list and the build count under the keys onCreateView reads back; a build
     * count above zero is what lets rows be selected in the adapter.
     */
    public static Gayo_Group newInstance (ArrayList<Gayo_FriendItem> gayo_FriendList
            , int count) {
        Bundle args = new Bundle();
        args.putSerializable("gayo_FriendList", gayo_FriendList);
        args.putInt("buildCount", count);

        Gayo_Group frag = new Gayo_Group();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.group, container, false);
        list = v.findViewById(R.id.list);
        loading = v.findViewById(R.id.loading);
        empty = v.findViewById(R.id.empty);
        issue = v.findViewById(R.id.issue);
        issue.setOnClickListener(this);
        // A fresh task is made on every onCreateView because an AsyncTask instance can be executed
        // only once.
        gayo_GroupList = new Gayo_GroupList(getActivity()
                , (ArrayList<Gayo_FriendItem>)getArguments().get("gayo_FriendList")
                , getArguments().getInt("buildCount"));
        gayo_GroupList.execute();
        return v;
    }

    @Override
    public void onClick (View v) {

        switch (v.getId()) {

            case R.id.issue:

                // The summary must be rebuilt before the broadcast, because the GetSelect name,
                // number and SMS getters return only what this call last computed.
                gayo_GroupList.GetSelectFriendInfo();

                intent = new Intent("take_group_issue");
                getActivity().sendBroadcast(intent);

                break;
        }
    }

    // 그룹, 친구목록 보여주기
    public void GroupList () {

        // Hides the spinner and the empty view but leaves the list's own visibility as it is.
        gayo_GroupList.GroupList(list);

        loading.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    // 그룹 선택 초기화
    public void SetSelectClear () {

        if (gayo_GroupList != null) {

            gayo_GroupList.SetSelectClear();
            // Clearing the redraw flag as well makes the next redraw rebind every row rather than
            // only the last clicked one.
            gayo_GroupList.SetSelectFlag(false);
        }
    }

    // 그룹, 친구목록 업데이트
    public void GroupListUpdate (ArrayList<Gayo_FriendItem> gayo_FriendItem) {

        // Rebuilds the data from a new friend list, and needs onCreateView to have run first,
        // since the task is used without a null check.
        gayo_GroupList.GroupListUpdate(list, gayo_FriendItem);
    }

    // 그룹, 친구목록 검색
    public void SearchList (CharSequence search) {

        gayo_GroupList.SearchList(search, list);
    }

    // 그룹, 친구목록 업데이트
    public void GroupListUpdate () {

        if (gayo_GroupList != null) {

            gayo_GroupList.GroupListUpdate();
        }
    }

    // 목록이 비어있을때
    public void GroupListEmpty () {

        list.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    // 목록에러
    public void GroupListError () {

        list.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    /**
     * Needs an adapter, which exists only after GroupList, SearchList or the list-rebuilding
     * update has run.
     */
    public int GetSelectCount () {

        return gayo_GroupList.GetSelectCount();
    }

    public void SetSelectFlag (boolean flag) {

        gayo_GroupList.SetSelectFlag(flag);
    }

    public void HiddenIssueLayout () {

        issue.setVisibility(View.GONE);
    }

    public void ShowIssueLayout () {

        issue.setVisibility(View.VISIBLE);
    }

    public String GetSelectName () {

        return gayo_GroupList.GetSelectName();
    }

    public String GetSelectNumber () {

        return gayo_GroupList.GetSelectNumber();
    }

    public ArrayList<Gayo_GroupItem> GetSelectList () {

        return gayo_GroupList.GetSelectList();
    }

    public String GetSelectKakao () {

        return gayo_GroupList.GetSelectKakao();
    }

    public String GetSelectSmsName () {

        return gayo_GroupList.GetSelectSmsName();
    }

    public String GetSelectSmsNumber () {

        return gayo_GroupList.GetSelectSmsNumber();
    }
}
