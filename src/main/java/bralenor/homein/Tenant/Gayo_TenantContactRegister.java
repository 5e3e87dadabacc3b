/*
 * Posts a batch of contact numbers and names for one building unit to the tenant address endpoint
 * in the background, then broadcasts the outcome. onPreExecute splits the comma-joined add_hp and
 * add_name into arrays and a number-to-name map. The parsed response maps numbers to flags, and
 * GetResult turns it into an overall "O" or "X" plus the success and error name lists put on the
 * success intent. The flag field picks which of two success actions is sent; a null or empty
 * response and a response where no number succeeded send different error actions.
 */
package bralenor.homein.Tenant;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Parser.Gayo_Parser;
import bralenor.homein.Url.Gayo_Url;

import java.util.HashMap;

public class Gayo_TenantContactRegister extends AsyncTask<String, Integer, HashMap<String, String>> {
	private Context context = null;
	private String act_flag = null;
	private String buil_code = null;
	private String buil_dong = null;
	private String buil_ho = null;
	private String user_idx = null;
	private String add_hp = null;
	private String add_name = null;
	
	/**
	 * Only chooses between the two success broadcast actions in onPostExecute.
	 */
	private boolean flag = false;
	
	private String[] hp = null;
	private String[] name = null;
	
	private String successName = "";
	private String errorName = "";
	
	private HashMap<String, String> addList = null;
	
	private Intent intent = null;
	private Gayo_Http gayo_Http = null;
	
	public Gayo_TenantContactRegister(Context context, String act_flag, String user_idx, String buil_code, String buil_dong, String buil_ho, String add_hp, String add_name, boolean flag) {
		this.context = context;
		this.act_flag = act_flag;
		this.user_idx = user_idx;
		this.buil_code = buil_code;
		this.buil_dong = buil_dong;
		this.buil_ho = buil_ho;
		this.add_hp = add_hp;
		this.add_name = add_name;
		this.flag = flag;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		addList = new HashMap<String, String>();
		hp = add_hp.split(",");
		// The -1 limit keeps trailing empty names: add_hp "111,222" with add_name "A," gives names
		// ["A",""], so 222 maps to "" instead of the array being one short and failing at name[1].
		name = add_name.split(",", -1);
		for(int i=0; i<hp.length; i++) {
			// A number that appears twice keeps the name of its last occurrence.
			addList.put(hp[i], name[i]);
		}
	}
	
	@Override
	protected HashMap<String, String> doInBackground(String... params) {
		try {
			gayo_Http = new Gayo_Http();
			String[] pName = { "act_flag", "buil_code", "buil_dong", "buil_ho", "user_idx", "add_hp", "add_user_name" };
			String[] pVlaue = { act_flag, buil_code, buil_dong, buil_ho, user_idx, add_hp, add_name };
			
			// The response is parsed with the field names add_hp and flag; any exception leads to
			// a null result, which onPostExecute treats as an error.
			return Gayo_Parser.ContactAddParser(gayo_Http.PostResponse(Gayo_Url.URL_TENANT_ADDRESS_INFO, pName, pVlaue), "add_hp", "flag");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			// Runs after the return expression has been evaluated, so the response is fully read
			// and parsed before the disconnect.
			Gayo_HttpDisconnect.Disconnect(gayo_Http);
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(HashMap<String, String> result) {
		super.onPostExecute(result);
		if(result != null) {
			if(result.size() > 0) {
				// The success action is sent as soon as at least one number was accepted; the
				// error names report the rest.
				if(GetResult(result).equals("O")) {
					if(flag) {
						intent = new Intent("take_tenant_address_add_register_success");
					}else{
						intent = new Intent("take_tenant_address_add_register_main_success");
					}
					intent.putExtra("successName", successName);
					intent.putExtra("errorName", errorName);
				}else{
					intent = new Intent("take_tenant_address_add_register_error1");
				}
			}else{
				intent = new Intent("take_tenant_address_add_register_error");
			}
		}else{
			intent = new Intent("take_tenant_address_add_register_error");
		}
		context.sendBroadcast(intent);
	}
	
	@Override
	protected void onCancelled() {
		// Disconnects the request if the task is cancelled, since onPostExecute does not run then.
		super.onCancelled();
		Gayo_HttpDisconnect.Disconnect(gayo_Http);			
	}
	
	/**
	 * Returns "O" if any submitted number got "O", otherwise "X", and collects the names of the
	 * numbers that got "O" into successName and the others into errorName, comma-joined like
	 * add_name. It loops result.size() times over hp, so the response must hold an entry keyed by
	 * each hp[i].
	 */
	private String GetResult(HashMap<String, String> result) {
		String str = "X";
		for(int i=0; i<result.size(); i++) {
			if(result.get(hp[i]).equals("O")) {
				str = "O";
				// Example: hp ["111","222"], names A and B, response {111:"O", 222:"X"} gives
				// successName "A", errorName "B" and returns "O".
				successName += (successName.isEmpty() ? "" : ",") + addList.get(hp[i]);
			}else{
				errorName += (errorName.isEmpty() ? "" : ",") + addList.get(hp[i]);
			}
		}
		return str;
	}
}
