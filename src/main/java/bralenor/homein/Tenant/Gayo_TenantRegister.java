/*
 * Posts one tenant registration (building code, dong, ho, user index and name) to the tenant
 * address endpoint in the background and broadcasts the outcome. Success is broadcast, with the
 * three unit fields as extras, only when the raw response body equals "O"; any other body, or a
 * request that failed and returned null, sends the error action.
 */
package bralenor.homein.Tenant;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_TenantRegister extends AsyncTask<String, Integer, String> {
	private Context context = null;
	private String act_flag = null;
	private String buil_code = null;
	private String buil_dong = null;
	private String buil_ho = null;
	private String user_idx = null;
	private String user_name = null;
	
	private Intent intent = null;
	private Gayo_Http gayo_Http = null;
	
	public Gayo_TenantRegister(Context context, String act_flag, String buil_code, String buil_dong, String buil_ho, String user_idx, String user_name) {
		this.context = context;
		this.act_flag = act_flag;
		this.buil_code = buil_code;
		this.buil_dong = buil_dong;
		this.buil_ho = buil_ho;
		this.user_idx = user_idx;
		this.user_name = user_name;
	}
	
	@Override
	protected String doInBackground(String... params) {
		try {
			String[] pName = { "act_flag", "buil_code", "buil_dong", "buil_ho", "user_idx", "user_name" };
			String[] pVlaue = { act_flag, buil_code, buil_dong, buil_ho, user_idx, user_name };
			
			gayo_Http = new Gayo_Http();
			// The raw response body is returned unparsed and compared directly with "O" in
			// onPostExecute.
			return gayo_Http.PostResponse(Gayo_Url.URL_TENANT_ADDRESS_INFO, pName, pVlaue);
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			Gayo_HttpDisconnect.Disconnect(gayo_Http);
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(result != null) {
			// Comparison is exact, so a body with extra whitespace or any other text counts as an
			// error.
			if(result.equals("O")) {
				intent = new Intent("take_tenant_address_register_success");
				intent.putExtra("buil_code", buil_code);
				intent.putExtra("buil_dong", buil_dong);
				intent.putExtra("buil_ho", buil_ho);
			}else{
				intent = new Intent("take_tenant_address_register_error");
			}
		}else{
			intent = new Intent("take_tenant_address_register_error");
		}
		context.sendBroadcast(intent);
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Disconnects the request if the task is cancelled, since onPostExecute does not run then.
		Gayo_HttpDisconnect.Disconnect(gayo_Http);			
	}
}
