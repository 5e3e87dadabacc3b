/*
 * Static shortcuts that call each HTTP client's own disconnect method, doing nothing when given
 * null.
 */
package bralenor.homein.Http;

public class Gayo_HttpDisconnect {
	public static void Disconnect(Gayo_Http mHttp) {
		if(mHttp != null) mHttp.PostDisconnect();
	}
	
	public static void Disconnect(Gayo_HttpUpload mHttpUpload) {
		if(mHttpUpload != null) mHttpUpload.PostResponseDisconnect();
	}

	public static void Disconnect(Gayo_HttpDownload mHttpDownload) { if(mHttpDownload != null) mHttpDownload.PostResponseDisconnect();}
}
