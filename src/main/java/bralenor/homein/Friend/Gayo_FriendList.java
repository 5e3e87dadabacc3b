/*
 * Prepares friend data for `Gayo_Friend` and binds it to a `ListView`. It keeps three lists.
 * `gayo_FriendList` holds `Gayo_FriendItem` objects, `gayo_FriendSearchList` is the full list
 * shown by default, and `gayo_FriendSearchListTemp` receives search results. Run as a task, it
 * copies the given items into both search lists and then broadcasts success, empty or error.
 * `GetFriendList` instead refills all three lists from `Gayo_DBFriendList` on the calling thread.
 * `FriendList` and `SearchList` build adapters over the search lists, while the other methods act
 * only once an adapter exists.
 */
package bralenor.homein.Friend;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.AbsListView;
import android.widget.ListView;

import bralenor.homein.DB.Gayo_DBFriendList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;

import java.util.ArrayList;

public class Gayo_FriendList extends AsyncTask<String, Integer, ArrayList<Gayo_FriendItem>> {

	private Context context = null;
	private Intent intent = null;

	private Gayo_DBFriendList gayo_DBFriendList = null;

	private ArrayList<Gayo_FriendItem> gayo_FriendList = null;
	private ArrayList<Gayo_FriendSearchItem> gayo_FriendSearchList = null;
	private ArrayList<Gayo_FriendSearchItem> gayo_FriendSearchListTemp = null;
	private Cursor friendCursor = null;

	private Gayo_FriendListAdapter gayo_FriendListAdapter = null;

	public Gayo_FriendList(Context context, ArrayList<Gayo_FriendItem> gayo_FriendList) {
		this.context = context;
		this.gayo_FriendList = gayo_FriendList;
		gayo_FriendSearchList = new ArrayList<Gayo_FriendSearchItem>();
		gayo_FriendSearchListTemp = new ArrayList<Gayo_FriendSearchItem>();
	}

	@Override
	protected ArrayList<Gayo_FriendItem> doInBackground(String... params) {
		for (int i = 0; i < gayo_FriendList.size(); i++) {
			// Two separate search items are made per entry, so the full list and the temp list
			// start with distinct objects.
			gayo_FriendSearchList.add(new Gayo_FriendSearchItem(gayo_FriendList.get(i).getIdx(), gayo_FriendList.get(i).getName(), gayo_FriendList.get(i).getNumber(), gayo_FriendList.get(i).getImg_flag(),
					gayo_FriendList.get(i).getUse_flag(), gayo_FriendList.get(i).getSelect_flag()));
			gayo_FriendSearchListTemp.add(new Gayo_FriendSearchItem(gayo_FriendList.get(i).getIdx(), gayo_FriendList.get(i).getName(), gayo_FriendList.get(i).getNumber(), gayo_FriendList.get(i).getImg_flag(),
					gayo_FriendList.get(i).getUse_flag(), gayo_FriendList.get(i).getSelect_flag()));
		}
		// Returns the input list itself, so `onPostExecute` chooses the broadcast from its size.
		return gayo_FriendList;
	}

	@Override
	protected void onPostExecute(ArrayList<Gayo_FriendItem> result) {
		super.onPostExecute(result);
		// A non-empty list sends success, size 0 sends empty, and null sends error.
		if (result != null) {
			if (result.size() > 0) {
				intent = new Intent("take_get_friend_list_success");
				context.sendBroadcast(intent);
			} else {
				intent = new Intent("take_get_friend_list_empty");
				context.sendBroadcast(intent);
			}
		} else {
			intent = new Intent("take_get_friend_list_error");
			context.sendBroadcast(intent);
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Releases the database handle only if `GetFriendList` has opened one on this object.
		if (gayo_DBFriendList != null) {
			gayo_DBFriendList.EndTransaction();
			gayo_DBFriendList.CloseDB();
		}
	}

	public void GetFriendList() {
		// Tracks whether `BeginTransaction` was reached, so `finally` ends a transaction only if
		// one was started.
		boolean inTransaction = false;
		try {
			gayo_DBFriendList = new Gayo_DBFriendList(context);
			gayo_DBFriendList.open();
			gayo_DBFriendList.CreateFriendDBFuction();
			gayo_DBFriendList.BeginTransaction();
			inTransaction = true;
			friendCursor = gayo_DBFriendList.Get_FriendAllList();
			// All three lists are replaced with new objects. An adapter built earlier still shows
			// the old list until `FriendList` binds a new one.
			gayo_FriendList = new ArrayList<Gayo_FriendItem>();
			gayo_FriendSearchList = new ArrayList<Gayo_FriendSearchItem>();
			gayo_FriendSearchListTemp = new ArrayList<Gayo_FriendSearchItem>();
			if (friendCursor.getCount() > 0) {
				while (friendCursor.moveToNext()) {
					// Cursor columns 0 to 4 fill idx, name, number, img_flag and use_flag. The
					// select flag always starts as "false".
					gayo_FriendList.add(new Gayo_FriendItem(friendCursor.getString(0), friendCursor.getString(1), friendCursor.getString(2),
							friendCursor.getString(3), friendCursor.getString(4), "false"));
					gayo_FriendSearchList.add(new Gayo_FriendSearchItem(friendCursor.getString(0), friendCursor.getString(1), friendCursor
							.getString(2), friendCursor.getString(3), friendCursor.getString(4),
							"false"));
					gayo_FriendSearchListTemp.add(new Gayo_FriendSearchItem(friendCursor.getString(0), friendCursor.getString(1), friendCursor
							.getString(2), friendCursor.getString(3), friendCursor.getString(4),
							"false"));
				}
			}
			// Reached only if every row was read without an exception.
			gayo_DBFriendList.SetTransactionSuccessful();
		} catch (Exception e) {
			// The lists may be left partly filled.
			e.printStackTrace();
		} finally {
			if (gayo_DBFriendList != null) {
				if (inTransaction) {
					gayo_DBFriendList.EndTransaction();
				}
				gayo_DBFriendList.CloseDB();
			}
		}
	}

	public void FriendList(ListView list) {
		// Binds the full search list, not the filtered temp list.
		gayo_FriendListAdapter = new Gayo_FriendListAdapter(context, R.layout.friend_row, gayo_FriendSearchList);
		list.setAdapter(gayo_FriendListAdapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Any scroll event clears the adapter's select flag if it is set.
				if (gayo_FriendListAdapter.GetSelectFlag()) {
					gayo_FriendListAdapter.SetSelectFlag(false);
				}
			}
		});
	}

	public void FriendListSelectUpdate() {
		if (gayo_FriendListAdapter != null) {
			gayo_FriendListAdapter.notifyDataSetChanged();
		}
	}

	public void SetSelectClear() {
		if (gayo_FriendListAdapter != null) {
			gayo_FriendListAdapter.SetSelectClear();
		}
	}

	public void SearchList(CharSequence seq, ListView list) {
		// An empty query rebinds the full list. Otherwise the temp list is cleared and refilled
		// with items whose name passes `TextHelper.matchString`. For example, a query matching 2
		// of 10 names leaves 2 items in the temp list. The temp list holds the same objects as the
		// full list, so changes made while filtered are still present after the search is cleared.
		// `seq` must not be null.
		if (seq.toString().length() == 0) {
			gayo_FriendListAdapter = new Gayo_FriendListAdapter(context, R.layout.friend_row, gayo_FriendSearchList);
		} else {
			gayo_FriendSearchListTemp.clear();
			for (int i = 0; i < gayo_FriendSearchList.size(); i++) {
				if (TextHelper.matchString(gayo_FriendSearchList.get(i).getName(), seq.toString())) {
					gayo_FriendSearchListTemp.add(gayo_FriendSearchList.get(i));
				}
			}
			gayo_FriendListAdapter = new Gayo_FriendListAdapter(context, R.layout.friend_row, gayo_FriendSearchListTemp);
		}
		list.setAdapter(gayo_FriendListAdapter);
		// The new adapter is bound on the line above, then told its data changed.
		gayo_FriendListAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns the `Gayo_FriendItem` list, not the search items that the adapters display.
	 */
	public ArrayList<Gayo_FriendItem> GetUpdateFriendList() {
		return gayo_FriendList;
	}

}
