package bralenor.homein.Bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Url.Gayo_Url;

/**
 * Sends the phone OS and model, and broadcasts the server's reply as an integer interval.
 */
public class BLEModel extends AsyncTask<String, Integer, String> {
	private Context context = null;
	private String os = null;
	private String model = null;

	private Gayo_Http gayo_Http = null;
	public BLEModel(Context context, String os, String model) {
		this.context = context;
		this.os = os;
		this.model = model;
	}

	@Override
	protected String doInBackground(final String... params) {
		String responseText = null;
		try {
			String[] postVal = {"phone_os", "phone_model"};
			String[] argVal = {os, model};
			this.gayo_Http = new Gayo_Http();
			responseText = this.gayo_Http.PostResponse(Gayo_Url.URL_INTERVAL, postVal, argVal);

		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on both success and exception, so the connection is always handed to
			// Disconnect.
			Gayo_HttpDisconnect.Disconnect(this.gayo_Http);
		}
		return responseText;
	}

	@Override
	protected void onPostExecute(String responseText) {
		super.onPostExecute(responseText);
		// A null reply means the request threw, and no broadcast is sent. Otherwise the trimmed
		// reply is parsed as an integer such as "5", and a non-integer reply sends no broadcast.
		if(responseText != null) {
			try {
				int interval = Integer.parseInt(responseText.trim());
				Intent i = new Intent("take_gayo_bluetooth_model");
				i.putExtra("interval", interval);
				this.context.sendBroadcast(i);
			} catch (final NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

}
