/*
 * Shows a friend list from the items passed in through `newInstance`. `onCreateView` inflates the
 * layout, looks up the list, loading and empty views, and starts a `Gayo_FriendList` task on the
 * passed list. The public methods either delegate to that task object or switch which of the three
 * views is visible. They all use fields set in `onCreateView`, so they must not be called before
 * it has run.
 */
package bralenor.homein.Friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bralenor.homein.R;

import java.util.ArrayList;

public class Gayo_Friend extends Fragment {

	private View v = null;
	private ListView list = null;
	private ProgressBar loading = null;
	private TextView empty = null;

	private Gayo_FriendList gayo_FriendList = null;
	private Gayo_FriendListAdapter gayo_FriendListAdapter = null;

	public Gayo_Friend() {

	}

	/**
	 * The list is stored under the key "gayo_FriendList", which `onCreateView` reads back. The two
	 * keys must stay identical.
	 */
	public static Gayo_Friend newInstance(ArrayList<Gayo_FriendItem> result_array) {
		Bundle args = new Bundle();
		args.putSerializable("gayo_FriendList", result_array);
		Gayo_Friend fragment = new Gayo_Friend();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.friend, container, false);
		list = ((ListView) v.findViewById(R.id.list));
		loading = ((ProgressBar) v.findViewById(R.id.loading));
		empty = ((TextView) v.findViewById(R.id.empty));
		// Needs the fragment to have been made through `newInstance`. Otherwise `getArguments()`
		// returns null and this line throws.
		gayo_FriendList = new Gayo_FriendList(getActivity(), (ArrayList<Gayo_FriendItem>) getArguments().get("gayo_FriendList"));
		// Copies the items off the main thread. It then broadcasts a success, empty or error
		// intent instead of updating the views directly.
		gayo_FriendList.execute();
		return v;
	}

	public void FriendList() {
		gayo_FriendList.FriendList(list);
		loading.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
	}

	/**
	 * Reloads the items from the local database on the calling thread, replacing the list given at
	 * creation. It then binds a fresh adapter, because the reload creates new list objects that
	 * the old adapter does not see.
	 */
	public void FriendListUpdate() {
		gayo_FriendList.GetFriendList();
		gayo_FriendList.FriendList(list);
		loading.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
	}

	public void FriendListSelectUpdate() {
		gayo_FriendList.FriendListSelectUpdate();
	}

	public void SetSelectClear() {
		gayo_FriendList.SetSelectClear();
	}

	public void FriendListEmpty() {
		list.setVisibility(View.GONE);
		loading.setVisibility(View.GONE);
		empty.setVisibility(View.VISIBLE);
	}

	/**
	 * Has the same visible effect as `FriendListEmpty`: the list and spinner are hidden and the
	 * empty text is shown.
	 */
	public void FriendListError() {
		list.setVisibility(View.GONE);
		loading.setVisibility(View.GONE);
		empty.setVisibility(View.VISIBLE);
	}

	public void LoadingView() {
		loading.setVisibility(View.VISIBLE);
	}

	public void LoadingHidden() {
		loading.setVisibility(View.GONE);
	}

	/**
	 * An empty sequence restores the full list, and any other text shows only the matching names.
	 */
	public void SearchList(CharSequence seq) {
		gayo_FriendList.SearchList(seq, list);
	}

	/**
	 * Returns the database-loaded list after `FriendListUpdate`, and the list passed to
	 * `newInstance` before that.
	 */
	public ArrayList<Gayo_FriendItem> GetUpdateFriendList() {
		return gayo_FriendList.GetUpdateFriendList();
	}

}
