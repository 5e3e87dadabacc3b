/*
 * Holds one raw database connection opened with openOrCreateDatabase, runs plain SQL statements on
 * it, and closes it. open reports failure by returning false instead of throwing. execute does
 * nothing before a successful open, and SQL errors are printed, not passed on.
 */
package bralenor.homein.DB;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class Gayo_DBManager {
    private Context context = null;
    private SQLiteDatabase gayo_SQLiteDatabase = null;

    public Gayo_DBManager(Context context) {
        this.context = context;
    }

    public boolean open(String dbName, int version) {
        try {
            // MODE_PRIVATE keeps the file private to the app, and the file is created if it is
            // missing.
            gayo_SQLiteDatabase = context.openOrCreateDatabase(dbName,
                    Context.MODE_PRIVATE, null);
            if (gayo_SQLiteDatabase == null)
                return false;
            if (!gayo_SQLiteDatabase.isOpen())
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void execute(String sql) {
        if (gayo_SQLiteDatabase == null)
            return;
        try {
            gayo_SQLiteDatabase.execSQL(sql);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public void close() {
        if (gayo_SQLiteDatabase != null) {
        	gayo_SQLiteDatabase.close();
        	// Nulling the field makes a repeated close do nothing and makes later execute calls
        	// no-ops.
        	gayo_SQLiteDatabase = null;
        }
    }
}
