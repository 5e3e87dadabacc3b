/*
 * Makes sure the friend_info table exists. It opens the friend database directly through
 * Gayo_DBManager, runs the CREATE TABLE IF NOT EXISTS statement, and then opens the same file
 * through the helper. Both handles are closed at the end. Exceptions are printed and swallowed, so
 * the caller gets no sign of failure.
 */
package bralenor.homein.DB;

import android.content.Context;

public class Gayo_DBCreateFriend {
	public static void CreateDBFriend(Context context) {
		Gayo_DBFriendList gayo_DBFriendList=null;
		Gayo_DBManager gayo_DB=null;
        try {
            gayo_DB = new Gayo_DBManager(context);
            
            if (gayo_DB.open(
                    Gayo_DBTable.DATABASE_NAME_FRIEND_INFO,
                    Gayo_DBTable.DATABASE_VERSION)) {
            	gayo_DBFriendList = new Gayo_DBFriendList(context);
            	gayo_DBFriendList.createDB(gayo_DB);
            	// Opening through SQLiteOpenHelper stamps the file with DATABASE_VERSION. Its
            	// onCreate repeats the IF NOT EXISTS statement, which does nothing once the table
            	// exists.
            	gayo_DBFriendList.open();

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The null checks cover a failure before either object was built.
            try {
                // 필요없는 메모리 반환
    			if (gayo_DBFriendList != null)
    				gayo_DBFriendList.CloseDB();
                if (gayo_DB != null)
                	gayo_DB.close();
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
	}
}
