/*
 * Static helpers that read identifiers from the device, its SIM, its accounts and this app's
 * package through Android system services. Each method stands alone and takes a Context, and only
 * TAG is shared between them. When a value is missing, no case matches or a SecurityException is
 * caught, the result is an empty string rather than an exception. Only getPhoneNumber normalises
 * its value, through replacePhoneNum.
 */
package bralenor.homein.TelephonyManager;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;

public class Gayo_TelephonyManager {
    private static final String TAG = "Gayo_TelephonyManager";

    /**
     * Null or the literal UNKNOWN (any case) gives an empty string. Otherwise dashes are removed
     * and a leading +82 becomes 0. Example: "+82-10-1234-5678" becomes "+821012345678" and then
     * "01012345678".
     */
    private static String replacePhoneNum(String receivePhoneNum) {
        String RePhoneNum = "";
        if (receivePhoneNum != null && !receivePhoneNum.equalsIgnoreCase("UNKNOWN")) {
            RePhoneNum = receivePhoneNum.replace("-", "");
            if (RePhoneNum.startsWith("+82")) {
                RePhoneNum = RePhoneNum.replace("+82", "0");
            }
        }
        return RePhoneNum;
    }

    /**
     * Chooses the source by API level. From API 30 it needs READ_PHONE_NUMBERS and uses
     * getLine1Number; below that it needs READ_PHONE_STATE and uses EasyDeviceMod.getPhoneNo.
     * Without the permission for the running level, the result stays empty.
     */
    public static String getPhoneNumber(Context context) {
        String PhoneNumber = "";
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    PhoneNumber = replacePhoneNum(mTelephonyManager.getLine1Number());
                }
            } else {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    EasyDeviceMod easyDeviceMod = new EasyDeviceMod(context);
                    PhoneNumber = replacePhoneNum(easyDeviceMod.getPhoneNo());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.e(TAG, e.getLocalizedMessage());
        }
        return PhoneNumber;
    }

    /**
     * Returns getDeviceId, or an empty string when it is null or refused with SecurityException.
     * Any other exception reaches the caller.
     */
    public static String GetIMEINumber(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMEINumber = "";
        try {
            if (mTelephonyManager.getDeviceId() != null) {
                IMEINumber = mTelephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.e(TAG, e.getLocalizedMessage());
        }
        return IMEINumber;
    }

    /**
     * Same pattern as GetIMEINumber, using getSubscriberId.
     */
    public static String GetIMSI(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = "";
        try {
            if (mTelephonyManager.getSubscriberId() != null) {
                IMSI = mTelephonyManager.getSubscriberId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.e(TAG, e.getLocalizedMessage());
        }
        return IMSI;
    }

    /**
     * Same pattern again, using getSimSerialNumber.
     */
    public static String GetIccid(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String Iccid = "";
        try {
            if (mTelephonyManager.getSimSerialNumber() != null) {
                Iccid = mTelephonyManager.getSimSerialNumber();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.e(TAG, e.getLocalizedMessage());
        }
        return Iccid;
    }

    /**
     * Returns the name of the first account whose type is com.google, or an empty string when
     * there is none.
     */
    public static String GetGmail(Context context) {
        String user_id = "";
        final Account[] accounts = AccountManager.get(context).getAccounts();
        for (int i = 0; i < accounts.length; i++) {
            Account account = accounts[i];
            if (account.type.equals("com.google")) {
                user_id = account.name;
                break;
            }
        }
        return user_id;
    }

    /**
     * Reads this app's own versionName. If the lookup throws NameNotFoundException, the empty
     * default is kept.
     */
    public static String GetVersionName(Context context) {
        String VersionName = "";
        PackageInfo pi;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            VersionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return VersionName;
    }

    /**
     * Compares the SIM operator code with three fixed values and returns the matching two-letter
     * label. Any other code leaves the result empty.
     */
    public static String GetTelecom(Context context) {
        String tel = "";
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager.getSimOperator().equals("45006"))
            tel = "LG";
        else if (mTelephonyManager.getSimOperator().equals("45008"))
            tel = "KT";
        else if (mTelephonyManager.getSimOperator().equals("45005"))
            tel = "SK";
        return tel;
    }
}
