/*
 * Fetches the building details for the stored user phone number, then starts the admin check once
 * that request is done. doInBackground posts the number, hands the reply and the building
 * preferences to the parser, and disconnects in every case. onPostExecute always launches
 * Gayo_UserAdminCheck, whatever the parser returned. onCancelled disconnects the request and
 * cancels the admin check if it exists and has not finished.
 */
package bralenor.homein.Build;

import android.content.Context;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.User.Gayo_UserAdminCheck;
import bralenor.homein.preference.Gayo_SharedPreferences;

//건물 정보 가져오는 클래스.
public class Gayo_BuildInfo extends AsyncTask <String, Integer, String> {

	// 리퀘스트 모듈 클래스 선언.
	private Gayo_Http gayo_Http = null;
	// 어드민 모드 확인 모듈 클래스 선언.
	private Gayo_UserAdminCheck gayo_UserAdminCheck = null;
	
	//기본 컨텍스트.
	private Context context = null;
	// SharedPreferences.
	private Gayo_SharedPreferences mPrefsBuild = null;
	private Gayo_SharedPreferences mPrefsUser = null;
	
	// 생성자.
	// Context, SharedPreferences를 가져온다.
	public Gayo_BuildInfo(Context context, Gayo_SharedPreferences mPrefsBuild, Gayo_SharedPreferences mPrefsUser) {
		this.context = context;
		this.mPrefsBuild = mPrefsBuild;
		this.mPrefsUser = mPrefsUser;
	}
	
	@Override
	protected String doInBackground(String... arg) {

		String buil_code = null;
		
		try {
			
			gayo_Http = new Gayo_Http();
			
			String[] name = {"user_hp"};
			// An unset number is sent as an empty string, and the request still goes out.
			String[] value = {mPrefsUser.getString("user_phone_number", "")};
			String result = gayo_Http.PostResponse(Gayo_Url.URL_USER_BUILD_INFO, name, value);
			
			// 파싱하는데 던져주고, 받아서 다시 string에 떨구고.
			buil_code = Gayo_Parser.BuildInfoParser(
					result, "buil_code", "buil_name", "buil_dong", "buil_ho",
					"resi_no", "gate_type", "buil_logo", "resi_name", mPrefsBuild);
			
		} catch (Exception e) {
			// A failed request leaves buil_code null, but the admin check still runs afterwards.
			e.printStackTrace();
		} finally {
			
			Gayo_HttpDisconnect.Disconnect(gayo_Http);
		}
		
		return buil_code;
	}

	@Override
	protected void onPostExecute(String buil_code) {
		super.onPostExecute(buil_code);
		
		// 어드민 모드 체크 실행.
		AdminInfo();
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		Gayo_HttpDisconnect.Disconnect(gayo_Http);
		
		// 어드민 모드 체크 종료.
		if(gayo_UserAdminCheck != null) {
			
			// The admin check is created only in onPostExecute, so it can still be null here.
			if(gayo_UserAdminCheck.getStatus() != Status.FINISHED){
				gayo_UserAdminCheck.cancel(true);
			}
		}
	}
	
	private void AdminInfo() {
		
		gayo_UserAdminCheck = new Gayo_UserAdminCheck(context, mPrefsUser);
		gayo_UserAdminCheck.execute();
	}
}
