/*
 * Gives callers access to the friend database. open gets a handle through the helper, and each
 * data call passes that handle on to a Gayo_DBFriendListValues instance. Callers must call open
 * and then CreateFriendDBFuction before any transaction, insert, query or delete, or a null field
 * throws NullPointerException. Inserts and deletes can be grouped with BeginTransaction,
 * SetTransactionSuccessful and EndTransaction. CloseDB releases both handles and returns the
 * object to its unopened state.
 */
package bralenor.homein.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class Gayo_DBFriendList {
	private Context context=null;	

	private Gayo_DBFriendListHelper gayo_DBFriendListHelper = null;
	private Gayo_DBFriendListValues gayo_DBFriendListValues=null;
	private SQLiteDatabase gayo_DB=null;
	
	/**
	 * These are the columns Get_FriendAllList returns. contactid is written on insert but not read
	 * back here.
	 */
	private String []resultStr={
			Gayo_DBTable.DATABASE_FRIEND_INFO_IDX,
			Gayo_DBTable.DATABASE_FRIEND_INFO_NAME,
			Gayo_DBTable.DATABASE_FRIEND_INFO_NUMBER,
			Gayo_DBTable.DATABASE_FRIEND_INFO_IMG_FLAG,
			Gayo_DBTable.DATABASE_FRIEND_INFO_USE_FLAG
	};
	
	public Gayo_DBFriendList(Context context){
		this.context=context;
	}
	
	// DB 오픈
    public Gayo_DBFriendList open() throws SQLException {

        gayo_DBFriendListHelper = new Gayo_DBFriendListHelper(this.context);
        try {
        	gayo_DB = gayo_DBFriendListHelper.getWritableDatabase();
        } catch (SQLException ex) {
        	// If a writable handle cannot be had, this falls back to a read-only one, and inserts
        	// and deletes cannot succeed on it.
        	gayo_DB = gayo_DBFriendListHelper.getReadableDatabase();
        }
        // Returning this lets open be chained after the constructor.
        return this;
    }
    
    public void createDB(Gayo_DBManager gayo_DBManager) {
        // This runs on the caller's raw connection, not on this object's handle, so it works
        // before open.
        gayo_DBManager.execute(Gayo_DBTable.DATABASE_TABLE_CREATE_FRIEND_INFO);
    }

    public void CreateFriendDBFuction() {
    	gayo_DBFriendListValues=new Gayo_DBFriendListValues();
    }
    
    // 트랜젝션 시작
    public void BeginTransaction() {
    	gayo_DBFriendListValues.BeginTransaction(gayo_DB);
    }
    
    // 트랜젝션 성공
    public void SetTransactionSuccessful() {
    	gayo_DBFriendListValues.SetTransactionSuccessful(gayo_DB);
    }
    
    // 트랜젝션 종료
    public void EndTransaction() {
    	gayo_DBFriendListValues.EndTransaction(gayo_DB);
    }
    
    // 친구 추가
    public long Insert_FriendList(String contactid,String name, String number, String img_flag, String use_flag) {
    	// Returns the new row id, or -1 when SQLiteDatabase.insert fails.
    	return gayo_DBFriendListValues.InsertFriendList(gayo_DB,contactid,name,number,img_flag,use_flag);
    }

	// 모든 검색을 요구
	public Cursor Get_FriendAllList() {
		return gayo_DBFriendListValues.GetFriendAllList(gayo_DB,resultStr);
	}
    
	// 초기화 삭제
	public boolean DeleteAllFriendList(){
		// Returns true only if at least one row was removed, so an empty table gives false.
		return gayo_DBFriendListValues.DeleteAllFriendList(gayo_DB);
	}
    
    // DB 종료
    public void CloseDB() {
		// Nulling each field makes a second call do nothing and lets open be called again.
		if (gayo_DB!=null) {
			gayo_DB.close();
			gayo_DB = null;
		}

		if (gayo_DBFriendListHelper != null) {
			gayo_DBFriendListHelper.close();
			gayo_DBFriendListHelper = null;
		}
    }
}
