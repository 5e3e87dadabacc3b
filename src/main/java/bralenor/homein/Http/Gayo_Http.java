/*
 * Sends blocking HTTP requests and returns the reply as a string, reporting failure through
 * sentinel values instead of exceptions, so callers must run it off the main thread.
 * PostResponsenew and PatchResponsenew send a JSON object built from parallel key and value
 * arrays, with an Authorization header from the "global_info" preferences. Each uses its own local
 * connection and reads the reply through convertStreamToString. The two PostResponse forms send
 * form-encoded bodies through the conn, opstream and writer fields and release them in
 * PostDisconnect, so an instance should run one such request at a time.
 */
package bralenor.homein.Http;

import android.content.Context;
import android.util.Log;

import bralenor.homein.preference.Gayo_SharedPreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class Gayo_Http {
	/**
	 * Shared by the two PostResponse forms and PostDisconnect; the JSON methods use a local conn
	 * that hides this field.
	 */
	private HttpURLConnection conn = null;
	private OutputStream opstream = null;
	private BufferedWriter writer = null;
	public Gayo_SharedPreferences mPrefsToken = null;
	public Gayo_SharedPreferences mPrefGlobal = null;

	/**
	 * posts and postcontent are parallel arrays, and postcontent must be at least as long. On 200
	 * the result is the body with a trailing newline, or "O" if the body is empty. Any other
	 * status gives "", and "X" is returned if anything throws.
	 */
	public String PostResponsenew(String url, String []posts, String []postcontent, Context mContecxt) {
		HttpURLConnection conn = null;
		final  String RESPONSE_OK       = "O";   				                            // 성공
		final  String RESPONSE_FAIL     = "X";   				                            // 실패
		String response = RESPONSE_FAIL;  						                            // 응답
		// This is the only assignment of mPrefGlobal in this class, and PatchResponsenew's
		// Authorization header depends on it.
		mPrefGlobal = new Gayo_SharedPreferences(mContecxt, "global_info");
		try {
			URL url_ = new URL(url);
			conn = (HttpURLConnection) url_.openConnection();
			JSONObject json = new JSONObject();
			for (int i=0;i<posts.length;i++) {
				// accumulate turns a repeated key into an array: keys {id, id} with values {a, b}
				// give {"id":["a","b"]}.
				json.accumulate(posts[i], postcontent[i]);
			}

			String strJson = json.toString();

			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("User-Agent",  "Mozilla/5.0 ( compatible ) ");
			conn.setRequestProperty("Content-type","application/json; charset=utf-8");
			conn.setRequestProperty("Authorization",mPrefGlobal.getAuthorization());


			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setReadTimeout(10000);
			conn.setConnectTimeout(10000);
			conn.setUseCaches(false);
			conn.setDefaultUseCaches(false);

			OutputStream opstream = conn.getOutputStream();
			opstream.write(strJson.getBytes("utf-8"));
			opstream.flush();

			conn.getResponseCode();

			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				response = convertStreamToString(conn.getInputStream());
				if(response.equals("")){response = RESPONSE_OK;}
			}else{
				response = "";
			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch(Exception ex){
		}finally {
			if( conn != null ) conn.disconnect();
		}
		return response;
	}

	public String PatchResponsenew(String url, String []posts, String []postcontent, Context mContecxt) {
		HttpURLConnection conn = null;
		final  String RESPONSE_FAIL     = "X";   				                            // 실패
		String response = "";  						                                        // 응답
		try {
			URL url_ = new URL(url);
			conn = (HttpURLConnection) url_.openConnection();
			JSONObject json = new JSONObject();
			for (int i=0;i<posts.length;i++) {
				json.accumulate(posts[i], postcontent[i]);
			}

			String strJson = json.toString();

			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("User-Agent",  "Mozilla/5.0 ( compatible ) ");
			conn.setRequestProperty("Content-type","application/json; charset=utf-8");
			try{
				// If mPrefGlobal is still null or reading it throws, the request goes out without
				// an Authorization header.
				conn.setRequestProperty("Authorization",mPrefGlobal.getAuthorization());
			}catch (Exception e){

			}

			conn.setRequestMethod("PATCH");
			conn.setDoOutput(true);
			conn.setDoInput(true);

			OutputStream opstream = conn.getOutputStream();
			opstream.write(strJson.getBytes("utf-8"));
			opstream.flush();

			int resCode = 0;
			try{
				resCode = conn.getResponseCode();
				Log.i("resCode",Integer.toString(resCode));
				if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
					response = convertStreamToString(conn.getInputStream());
				}
				// Every code listed is at least 300, so any 3xx to 5xx status gives "X". 200 gives
				// the body, and other 2xx codes such as 201 or 204 leave "".
				if(resCode>=500||resCode==401||resCode==403||resCode>=300){
					response = RESPONSE_FAIL;
				}
			}catch (IOException e){
				e.printStackTrace();
			}finally {
				if(conn!=null){
					conn.disconnect();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			Log.e("InputStream", ex.getLocalizedMessage());
		}


		return response;
	}

	/**
	 * Reads line by line and appends '\n' after each line, so a body "ok" becomes "ok\n" and an
	 * empty body gives "". The stream is closed even if reading fails, and what was read is
	 * returned.
	 */
	public String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Keys are sent as given and values are URL-encoded: keys {a, b} with values {"x y", "1"} send
	 * "a=x+y&b=1". Returns the response lines joined without separators, or null on any exception.
	 */
	public String PostResponse(String mURL, String[]strKey, String[]strResult) {
		StringBuilder body = null;
		try {
			String param = "";
			for(int i=0; i<strKey.length; i++) {
				if (i == 0)
					param = strKey[i] + "=" + URLEncoder.encode(strResult[i], "UTF-8");
				else
					param += "&" + strKey[i] + "=" + URLEncoder.encode(strResult[i], "UTF-8");
			}

			Log.e("Gayo_Http", " ----- Send URL ----- url = " + mURL + "?" + URLDecoder.decode(param, "UTF-8"));

			conn = (HttpURLConnection)new URL(mURL).openConnection();
			conn.setReadTimeout(10000);
			conn.setConnectTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setDefaultUseCaches(false);

			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The encoded form is ASCII, so its byte count equals its length.
			conn.setRequestProperty("Content-Length", "" + Integer.toString(param.getBytes().length));
			opstream = conn.getOutputStream();
			writer = new BufferedWriter(new OutputStreamWriter(opstream, "UTF-8"));
			writer.write(param);
			writer.flush();

			String line = "";
			body = new StringBuilder();
			// For a status of 400 or more getInputStream throws, so such replies also return null.
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			while ((line = br.readLine()) != null) {
				body.append(line);
				Log.e("Gayo_Http", " ----- response = "+body.toString());
			}
		} catch(SocketTimeoutException e) {
			e.printStackTrace();
			body = null;
		} catch(NullPointerException e) {
			e.printStackTrace();
			body = null;
		} catch(SocketException e) {
			e.printStackTrace();
			body = null;
		} catch (Exception e) {
			e.printStackTrace();
			body = null;
		} finally {
			PostDisconnect();
		}
		// null means failure; "" means an empty successful body.
		return (body != null) ? body.toString() : null;
	}
	
	/**
	 * Same as above but with an empty body; the log shows the URL followed by a bare "?".
	 */
	public String PostResponse(String mURL) {
		StringBuilder body = null;
		try {
			String param = "";

			Log.e("Gayo_Http", " ----- Send URL ----- url = " + mURL + "?" + URLDecoder.decode(param, "UTF-8"));

			conn = (HttpURLConnection)new URL(mURL).openConnection();
			conn.setReadTimeout(10000);
			conn.setConnectTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setDefaultUseCaches(false);

			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Length", "" + Integer.toString(param.getBytes().length));
			opstream = conn.getOutputStream();
			writer = new BufferedWriter(new OutputStreamWriter(opstream, "UTF-8"));
			writer.write(param);
			writer.flush();

			String line = "";
			body = new StringBuilder();
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			while ((line = br.readLine()) != null) {
				body.append(line);
				Log.e("Gayo_Http", " ----- response = "+body.toString());
			}
		} catch(SocketTimeoutException e) {
			e.printStackTrace();
			body = null;
		} catch(NullPointerException e) {
			e.printStackTrace();
			body = null;
		} catch(SocketException e) {
			e.printStackTrace();
			body = null;
		} catch (Exception e) {
			e.printStackTrace();
			body = null;
		} finally {
			PostDisconnect();
		}
		return (body != null) ? body.toString() : null;
	}
	
	/**
	 * Closes writer, stream and connection in that order and sets each to null, so a repeated call
	 * does nothing. It runs after every PostResponse and is public for Gayo_HttpDisconnect.
	 */
	public void PostDisconnect() {
		try {
			if(writer != null) {
				writer.close();
				writer = null;
			}

			if(opstream != null) {
				opstream.close();
				opstream = null;
			}

			if(conn != null) {
				conn.disconnect();
				conn = null;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
