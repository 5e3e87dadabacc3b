/*
 * Reports version names from PackageManager in two ways. getAppVersion returns the name directly.
 * An instance instead calls its listener synchronously from getMarketRegisterAppVersion. The
 * instance keeps the context it was built with and the last listener set, and calling without a
 * listener reads the version but delivers nothing.
 */
package bralenor.homein.Util.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * App version lookups. getAppVersion gives the installed version name. getMarketRegisterAppVersion
 * hands the registered version to the listener set with setVersionListener, and the caller
 * compares it with the installed one.
 *
 * The app's server API names no endpoint for the market version, so the version registered for
 * this package with PackageManager is the one reported.
 */
public class AppOldVersionCheck {
    private static final String TAG = "AppOldVersionCheck";

    /**
     * Held for the life of this object, so an Activity passed in stays referenced as long as the
     * checker does.
     */
    private final Context mContext;
    /**
     * Each setVersionListener call replaces it, so only one listener is ever notified.
     */
    private VersionListener mListener;

    /**
     * Receives the registered version name, e.g. "1.2.3", or null when it cannot be read.
     */
    public interface VersionListener {
        void onVersion(String storeVersion);
    }

    public AppOldVersionCheck(Context context) {
        mContext = context;
    }

    /**
     * Installed version name. Left as "" if the package lookup throws NameNotFoundException.
     */
    public static String getAppVersion(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can itself be null when the manifest sets none, so the result is not
            // guaranteed to be non-empty.
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getAppVersion: " + e.getMessage());
        }
        return versionName;
    }

    // 버전 결과를 받을 리스너 등록
    public void setVersionListener(VersionListener listener) {
        mListener = listener;
    }

    /**
     * Reads the registered version and calls the listener on the calling thread. Call
     * setVersionListener first.
     */
    public void getMarketRegisterAppVersion() {
        // Starts as null, unlike getAppVersion's "", so a failed lookup reaches the listener as
        // null.
        String registerVersion = null;
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            registerVersion = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getMarketRegisterAppVersion: " + e.getMessage());
        }
        // With no listener set, the lookup result is dropped.
        if (mListener != null) {
            mListener.onVersion(registerVersion);
        }
    }
}
