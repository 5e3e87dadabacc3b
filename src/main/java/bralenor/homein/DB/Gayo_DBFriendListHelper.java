/*
 * Opens the friend database by its name and version through SQLiteOpenHelper. It creates the
 * friend_info table when the file has no version yet.
 */
package bralenor.homein.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Gayo_DBFriendListHelper extends SQLiteOpenHelper {

    public Gayo_DBFriendListHelper(Context context) {
        super(context, 
        		Gayo_DBTable.DATABASE_NAME_FRIEND_INFO, 
        		null, 
        		Gayo_DBTable.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Gayo_DBTable.DATABASE_TABLE_CREATE_FRIEND_INFO);
    }

    /**
     * The upgrade step is empty, so raising DATABASE_VERSION leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
