/*
 * Gathers identity data from the device and wipes the app's local storage. getPhoneNumber runs
 * TelephonyManager's line number through replacePhoneNum. getIMSINumber reads the subscriber id
 * behind the same SecurityException guard, and getGmail scans AccountManager. getContactList turns
 * the contacts provider's phone rows into PhoneBook entries. clearAppData walks the app's data
 * folder and removes each entry recursively through deleteDir. The methods are static and share no
 * state beyond the log tag, and the lookups fall back to an empty string or list when they find
 * nothing.
 */
package bralenor.homein.Util.Helper;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import bralenor.homein.Model.PrefUserPhoneBookList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Phone number, IMSI, Google account and contact list lookups, and clearing of the app's local
 * data.
 */
public class DeviceInfoHelper {
    private static final String TAG = "DeviceInfoHelper";

    /**
     * Returns "" for null or "UNKNOWN". Otherwise it drops dashes and turns a leading +82 into 0,
     * e.g. "+82-10-1234-5678" becomes "01012345678".
     */
    public static String replacePhoneNum(String receivePhoneNum) {
        String rePhoneNum = "";
        // The UNKNOWN check ignores case, so "unknown" also gives "". Any other text, an empty
        // string included, goes on to lose its dashes.
        if (receivePhoneNum != null && !receivePhoneNum.equalsIgnoreCase("UNKNOWN")) {
            rePhoneNum = receivePhoneNum.replace("-", "");
            // The prefix check runs after the dashes are gone, so "+82-10-..." is matched. A
            // number with another country code keeps that code.
            if (rePhoneNum.startsWith("+82")) {
                rePhoneNum = rePhoneNum.replace("+82", "0");
            }
        }
        return rePhoneNum;
    }

    /**
     * Reads the phone's contacts (needs READ_CONTACTS), sorted by display name with locale
     * collation. The same name and number pair is listed once, numbers are kept as stored, and
     * every entry starts unselected ("false").
     */
    public static ArrayList<PrefUserPhoneBookList.PhoneBook> getContactList(Context context) {
        ArrayList<PrefUserPhoneBookList.PhoneBook> phoneBook = new ArrayList<>();
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        };
        // The Phone data table has one row per stored number, so a contact with two numbers yields
        // two entries. The provider does the sorting, and the loop keeps that order.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        // query can return null, in which case the caller gets an empty list rather than an
        // exception.
        if (cursor == null) {
            return phoneBook;
        }

        // 중복된 연락처(이름 + 번호)는 한 번만 추가
        Set<String> added = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                // The indexes follow the projection order: column 0 is the number and column 1 is
                // the display name.
                String number = cursor.getString(0);
                String name = cursor.getString(1);
                // The newline separator keeps pairs apart that would otherwise join to the same
                // text: ("Kim", "010") and ("Kim0", "10") both concatenate to "Kim010" without it.
                // A null name or number enters the key as the text "null".
                if (!added.add(name + "\n" + number)) {
                    continue;
                }
                PrefUserPhoneBookList.PhoneBook contact = new PrefUserPhoneBookList.PhoneBook();
                contact.setUserPhoneNumber(number);
                contact.setUserName(name);
                contact.setSelectFlag("false");
                phoneBook.add(contact);
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        return phoneBook;
    }

    /**
     * Takes the first account of type "com.google" in AccountManager order, or "" if there is
     * none.
     */
    public static String getGmail(Context context) {
        String userId = "";
        final Account[] accounts = AccountManager.get(context).getAccounts();
        for (Account account : accounts) {
            // The loop stops at the first match, so with several Google accounts only the first
            // one listed is returned.
            if (account.type.equals("com.google")) {
                userId = account.name;
                break;
            }
        }
        return userId;
    }

    /**
     * Deletes the app's local files (cache, files, shared_prefs, webview and other app_* folders)
     * without ending the process. The databases folder is kept, since WorkManager's open database
     * lives there and the caller queues its reboot work right after.
     */
    public static void clearAppData(Context context) {
        File appDir = new File(context.getApplicationInfo().dataDir);
        String[] children = appDir.list();
        // list returns null when the folder cannot be read, and then nothing is deleted.
        if (children == null) {
            return;
        }
        for (String child : children) {
            if (!child.equals("lib") && !child.equals("databases")) {
                deleteDir(new File(appDir, child));
                // deleteDir's result is not checked, so this line is logged whether or not the
                // delete succeeded.
                Log.i(TAG, "clearAppData: " + child + " deleted");
            }
        }
    }

    /**
     * Deletes depth first, removing children before their folder, because File.delete fails on a
     * folder that still has entries. The return value only tells whether the top entry itself was
     * removed. Failures on children are not reported.
     */
    private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }

    /**
     * Never returns null. From API 30 the number needs READ_PHONE_NUMBERS, before that
     * READ_PHONE_STATE. Without the permission, or on a SecurityException, the result is "".
     */
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";
        // SDK level 30 is Android 11, where reading the line number moved to its own permission.
        String permission = Build.VERSION.SDK_INT >= 30 ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE;
        try {
            if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    // getLine1Number can give null or an empty string. replacePhoneNum turns null
                    // into "" and leaves "" as it is.
                    phoneNumber = replacePhoneNum(telephonyManager.getLine1Number());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.e(TAG, "getPhoneNumber: " + e.getLocalizedMessage());
        }
        return phoneNumber;
    }

    /**
     * Returns "" when the subscriber id is null or reading it throws SecurityException.
     */
    public static String getIMSINumber(Context context) {
        String imsi = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId is called twice. The null check on the first result decides whether
            // the second call's result is stored.
            if (telephonyManager != null && telephonyManager.getSubscriberId() != null) {
                imsi = telephonyManager.getSubscriberId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            Log.e(TAG, "getIMSINumber: " + e.getLocalizedMessage());
        }
        return imsi;
    }
}
