/*
 * Loads the saved contacts from the local friend database on a background thread into two lists of
 * Gayo_TenantContactItem, with every row starting unselected ("false"), then broadcasts whether
 * any were found. After that broadcast, ContactList binds the full list to a ListView, and
 * SearchList rebuilds the adapter over either the full list or a filtered one. The selection
 * queries and refreshes all call whichever adapter was built last, so ContactList or SearchList
 * must run before GetSelectNumber, GetSelectName, GetSelectCount, ContactSelectUpdate or
 * SetEditName.
 */
package bralenor.homein.Tenant;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.ListView;

import bralenor.homein.DB.Gayo_DBFriendList;
import bralenor.homein.R;
import bralenor.homein.Search.Gayo_Search;

import java.util.ArrayList;

public class Gayo_TenantContactList extends AsyncTask<String, Integer, ArrayList<Gayo_TenantContactItem>> {
	private Context context = null;
	private Cursor friendCursor = null;
	private Intent intent = null;
	
	private ArrayList<Gayo_TenantContactItem> gayo_FriendList = null; 
	private ArrayList<Gayo_TenantContactItem> gayo_FriendListTemp = null; 
	private Gayo_DBFriendList gayo_DBFriendList = null;
	private Gayo_TenantContactListAdapter gayo_TenantContactListAdapter = null;
	
	public Gayo_TenantContactList(Context context) {
		this.context = context;
	}
	
	@Override
	protected ArrayList<Gayo_TenantContactItem> doInBackground(String... params) {
		boolean inTransaction = false;
		try {
			gayo_DBFriendList = new Gayo_DBFriendList(context);
			gayo_DBFriendList.open();
			gayo_DBFriendList.CreateFriendDBFuction();
			// The rows are read inside a transaction. The finally block ends it and closes the DB.
			gayo_DBFriendList.BeginTransaction();
			inTransaction = true;
			
			friendCursor = gayo_DBFriendList.Get_FriendAllList();
			gayo_FriendList = new ArrayList<Gayo_TenantContactItem>();
			gayo_FriendListTemp = new ArrayList<Gayo_TenantContactItem>();
			
			if( friendCursor.getCount() > 0 ){
				while( friendCursor.moveToNext() ){
					// Each row is built twice so the temp list starts as separate objects, but
					// SearchList later clears it and refills it with the very objects held in
					// gayo_FriendList.
					gayo_FriendList.add(new Gayo_TenantContactItem(friendCursor.getString(0), friendCursor.getString(1), friendCursor.getString(2), friendCursor.getString(3), friendCursor.getString(4), "false"));
					gayo_FriendListTemp.add(new Gayo_TenantContactItem(friendCursor.getString(0), friendCursor.getString(1), friendCursor.getString(2), friendCursor.getString(3), friendCursor.getString(4), "false"));
				}
			}
			
			gayo_DBFriendList.SetTransactionSuccessful();
		}catch( Exception e ){
			// The returned list may be null, or only partly filled, if the exception came mid-read.
			e.printStackTrace();
		}finally{
			if(gayo_DBFriendList != null) {
				if(inTransaction) {
					gayo_DBFriendList.EndTransaction();
				}
				gayo_DBFriendList.CloseDB();
			}
		}
		return gayo_FriendList;
	}
	
	@Override
	protected void onPostExecute(ArrayList<Gayo_TenantContactItem> result) {
		super.onPostExecute(result);
		// A null result (load failed) and an empty one both send the same empty action, so
		// listeners cannot tell a failure from having no contacts.
		if(result != null) {
			if(result.size() > 0) {
				intent = new Intent("take_tenant_contact_list");
			}else{
				intent = new Intent("take_tenant_contact_list_empty");	
			}
		}else{
			intent = new Intent("take_tenant_contact_list_empty");
		}
		context.sendBroadcast(intent);
	}
	
	public void ContactList(ListView listView) {
		// This uses the list filled by doInBackground, so it is only meaningful after the load has
		// finished.
		gayo_TenantContactListAdapter = new Gayo_TenantContactListAdapter(context, R.layout.tenant_contact_row, gayo_FriendList);
		listView.setAdapter(gayo_TenantContactListAdapter);
	}
	
	public ArrayList<Gayo_TenantContactItem> GetContactList() {
		return gayo_FriendList;
	}
	
	public void ContactSelectUpdate() {
		gayo_TenantContactListAdapter.notifyDataSetChanged();
	}
	
	/**
	 * The adapter may be the filtered one built by SearchList, so this and the other selection
	 * queries only see items in the current view; a selected item filtered out is not counted.
	 */
	public String GetSelectNumber() {
		return gayo_TenantContactListAdapter.GetSelectNumber();
	}
	
	public String GetSelectName() {
		return gayo_TenantContactListAdapter.GetSelectName();
	}
	
	public int GetSelectCount() {
		return gayo_TenantContactListAdapter.GetSelectCount();
	}
	
	public void SearchList(CharSequence target, ListView view) {
		// An empty search text shows the full list again instead of filtering.
		if(target.toString().length() == 0) {
			gayo_TenantContactListAdapter = new Gayo_TenantContactListAdapter(context, R.layout.tenant_contact_row, gayo_FriendList);
		}else{
			// The filtered list holds references to the full list's items, so a selection or name
			// edit made while filtering also changes the full list.
			gayo_FriendListTemp.clear();
			for(int i=0; i<gayo_FriendList.size(); i++) {
				if(Gayo_Search.MatchString(gayo_FriendList.get(i).getName(), target.toString())) {
					gayo_FriendListTemp.add(gayo_FriendList.get(i));
				}
			}
			gayo_TenantContactListAdapter = new Gayo_TenantContactListAdapter(context, R.layout.tenant_contact_row, gayo_FriendListTemp);
		}
		// Every call builds a fresh adapter, so the original names the previous adapter kept for
		// restoring on deselect are not carried over, and its positions now index the filtered
		// list.
		view.setAdapter(gayo_TenantContactListAdapter);
		gayo_TenantContactListAdapter.notifyDataSetChanged();
	}
	
	public void SetEditName() {
		gayo_TenantContactListAdapter.notifyDataSetChanged();
	}
}
