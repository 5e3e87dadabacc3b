/*
 * A fake contacts provider registered under the contacts authority. Contact queries the app makes
 * under Robolectric read rows a test supplies through install, not a device's address book.
 * install must run before the screen that reads contacts. Every query returns all rows, whatever
 * uri, selection or sort order it asks for.
 */
package bralenor.homein.residence;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/** The phone's contacts (the device's contacts provider): phone rows with a display name and a number. */
public class PhoneContacts extends ContentProvider {
    /**
     * Static, so every provider instance and every query share it. It starts empty, so a query
     * before install gives a cursor with no rows.
     */
    private static String[][] rows = {};

    /** Puts these {name, number} contacts on the phone. */
    static void install(String[]... contacts) {
        rows = contacts;
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] contact : rows) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
                row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? contact[1] : contact[0];
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
