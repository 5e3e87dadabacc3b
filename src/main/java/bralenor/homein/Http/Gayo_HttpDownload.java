/*
 * Holds at most one connection and drops it on demand; calling the method twice is harmless since
 * the field is nulled.
 */
package bralenor.homein.Http;

import java.net.HttpURLConnection;

/**
 * Download client; PostResponseDisconnect releases its connection, if one was opened.
 */
public class Gayo_HttpDownload {
	private HttpURLConnection conn = null;

	public void PostResponseDisconnect() {
		if (conn != null) {
			conn.disconnect();
			conn = null;
		}
	}
}
