/*
 * Hosts the call log screen by inflating the layout and starting a Gayo_CallLogList task with the
 * friend list passed in at creation. It exposes methods that switch between the list, a loading
 * spinner and an empty message. The task reports its outcome by broadcast rather than by calling
 * this fragment, so the receiver of those broadcasts drives the view through these public methods.
 */
package bralenor.homein.CallLog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bralenor.homein.Friend.Gayo_FriendItem;
import bralenor.homein.R;

import java.util.ArrayList;

public class Gayo_CallLog extends Fragment{

    private View v = null;
    private ListView list = null;
    private ProgressBar loading = null;
    private TextView empty = null;

    private Gayo_CallLogList gayo_CallLogList = null;

    /**
     * The list travels in the arguments Bundle as a Serializable under gayo_FriendList, the same
     * key onCreateView reads; creating the fragment any other way leaves getArguments null.
     */
    public static Gayo_CallLog newInstance(ArrayList<Gayo_FriendItem> gayo_FriendList) {
        Bundle args = new Bundle();
        args.putSerializable("gayo_FriendList", gayo_FriendList);

        Gayo_CallLog gayo_CallLog = new Gayo_CallLog();
        gayo_CallLog.setArguments(args);

        return gayo_CallLog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.calllog, container, false);

        list = (ListView)v.findViewById(R.id.list);
        loading = (ProgressBar)v.findViewById(R.id.loading);
        empty = (TextView)v.findViewById(R.id.empty);

        // A new query starts each time the view is created, so a recreated view reloads the call
        // log.
        gayo_CallLogList = new Gayo_CallLogList(getActivity(), (ArrayList<Gayo_FriendItem>)getArguments().get("gayo_FriendList"));
        gayo_CallLogList.execute();

        return v;
    }

    /**
     * Call only after the task has finished successfully, since the adapter is built over the list
     * the task filled.
     */
    public void CallLogList(){

        gayo_CallLogList.CallLogList(list);
        loading.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    public void CallLogListEmpty(){

        list.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the same empty message as CallLogListEmpty.
     */
    public void CallLogListError(){

        list.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    public void CallLogLoadingView(){

        loading.setVisibility(View.VISIBLE);
    }

    public void CallLogLoadingHidden(){

        loading.setVisibility(View.GONE);
    }

    public void CallLogListUpdate(){

        gayo_CallLogList.CallLogListUpdate();
    }

    public void CallLogSelectClear(){

        gayo_CallLogList.CallLogSelectClear();
    }
}
