/*
 * Refreshes the friend list from the address book in the background and announces the outcome by
 * broadcast. It creates the friend database, reads the deduplicated contacts and, when there are
 * any, passes them to the parser's friend update. onPostExecute then sends take_friend_list_update
 * on success or take_get_friend_list_error on failure.
 */
package bralenor.homein.Contact;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.DB.Gayo_DBCreateFriend;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.preference.Gayo_SharedPreferences;

import java.util.List;

public class Gayo_ContactUpdate extends AsyncTask <String, Integer, Boolean> {

	//전화번호부.
	private List<Gayo_ContactItem> contactData = null;
	//인텐트 정의.
	private Intent intent = null;
	private Gayo_ContactData gayo_ContactData = null;
	//프리퍼런스.
	private Gayo_SharedPreferences mPrefsUser = null;
	
	private Context context = null;

	public Gayo_ContactUpdate(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		mPrefsUser = new Gayo_SharedPreferences(context, "user_info");
	}

	@Override
	protected Boolean doInBackground(String... arg) {

		// Starts as true, so an empty address book skips the update and still counts as success.
		boolean result = true;

		try {
			//친구 DB 생성.
			Gayo_DBCreateFriend.CreateDBFriend(context);

			//전화번호부 가져옴.
			gayo_ContactData = new Gayo_ContactData(context);
			contactData = gayo_ContactData.GetContactData();

			//연락처가 있으면 업데이트.
			if (!contactData.isEmpty()) {
				
				result = Gayo_Parser.FriendUpdateParser(context, contactData);
			}

		} catch (Exception e) {
			
			e.printStackTrace();
			result = false;
		}

		return Boolean.valueOf(result);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		if(result.booleanValue() == true){
			
			intent = new Intent("take_friend_list_update");
		} else {
			
			intent = new Intent("take_get_friend_list_error");
		}
		// When the task is cancelled, onPostExecute does not run and no broadcast is sent.
		context.sendBroadcast(intent);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}
