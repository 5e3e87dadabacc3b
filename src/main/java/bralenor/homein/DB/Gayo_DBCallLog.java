/*
 * Reads the device call log, newest call first, with the type, cached name, number and date of
 * each call. It returns null when READ_CALL_LOG is not granted.
 */
package bralenor.homein.DB;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;

public class Gayo_DBCallLog {
    private Context context=null;

    public String []result= {
    		CallLog.Calls.TYPE,
    		CallLog.Calls.CACHED_NAME,
    		CallLog.Calls.NUMBER,
    		CallLog.Calls.DATE,
    };

    public Gayo_DBCallLog(Context context){
    	this.context=context;
    }
    
    public Cursor GetCallLog(){
    	Cursor c=null;
		// The context must be an Activity, or this cast throws ClassCastException.
		if (((Activity) context).checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {

			// The caller owns the returned cursor and must close it.
			c=((Activity) context).getContentResolver().query(CallLog.Calls.CONTENT_URI, result, null, null, android.provider.CallLog.Calls.DATE + " DESC");

		} else {

			c=null;
		}
    	
        return c;
    }
}
