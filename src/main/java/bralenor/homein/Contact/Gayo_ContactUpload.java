/*
 * Passes the address book to the friend update in the background and records success in the global
 * preferences. The steps match Gayo_ContactUpdate: create the friend database, read the contacts,
 * and update only when the list is not empty. On success onPostExecute stores contact_upload as
 * true. On failure or cancellation nothing is written, so the flag keeps its previous value.
 */
package bralenor.homein.Contact;

import android.content.Context;
import android.os.AsyncTask;

import bralenor.homein.DB.Gayo_DBCreateFriend;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.preference.Gayo_SharedPreferences;

import java.util.List;

//연락처를 업로드하고, 성공하면 업로드 완료를 저장함.
public class Gayo_ContactUpload extends AsyncTask <String, Integer, Boolean> {

	//전화번호부.
	private List<Gayo_ContactItem> contactData = null;
	//프리퍼런스.
	private Gayo_SharedPreferences mPrefsUser = null;
	private Gayo_SharedPreferences mPrefsGlobal = null;
	//전화번호부 가져오는 클래스.
	private Gayo_ContactData gayo_ContactData = null;
	
	// 컨텍스트.
	private Context context = null;

	public Gayo_ContactUpload(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		mPrefsUser = new Gayo_SharedPreferences(context, "user_info");
		mPrefsGlobal = new Gayo_SharedPreferences(context, "global_info");
	}

	@Override
	protected Boolean doInBackground(String... arg) {

		// An empty address book leaves this true, so the contact_upload flag is still set.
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

		if (result.booleanValue()) {
			
			mPrefsGlobal.putBoolean("contact_upload", true);
		}
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}
}
