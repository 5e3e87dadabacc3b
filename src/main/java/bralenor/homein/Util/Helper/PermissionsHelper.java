/*
 * Wraps permission handling and receiver registration. checkPermissions runs a TedPermission
 * request and reports the outcome to the given listener. isPermissionGranted reads the current
 * grant state without prompting the user. checkRegisterReceiver registers a broadcast receiver and
 * passes export flags only where the API level allows it.
 */
package bralenor.homein.Util.Helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

public class PermissionsHelper {

    public static void checkPermissions(Context context, PermissionListener pmSet, String permDeniedMsg, String... pmArry) {
        TedPermission.create()
                .setPermissionListener(pmSet)
                .setDeniedMessage(permDeniedMsg)
                .setPermissions(pmArry)
                .check();
    }

    /**
     * Returns false at the first permission not granted and true only when all are granted; an
     * empty list yields true.
     */
    public static boolean isPermissionGranted(Context context, String... pmArry) {
        for (String pmName : pmArry) {
            if (ContextCompat.checkSelfPermission(context, pmName) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void checkRegisterReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter, int brFlag) { // BroadcastReceiver 등록 (호환성 체크 후 API 버전에 따른 분기)
        // From API 33 brFlag is passed through; on lower levels it is ignored and the two-argument
        // form is used.
        if(Build.VERSION.SDK_INT >=33){
            context.registerReceiver(receiver,  intentFilter, brFlag);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }
}
