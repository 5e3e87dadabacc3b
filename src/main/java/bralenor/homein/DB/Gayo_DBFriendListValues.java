/*
 * Runs the friend_info statements on a database handle the caller passes in, and holds no
 * connection of its own. The transaction methods map straight onto SQLiteDatabase. EndTransaction
 * commits only if SetTransactionSuccessful was called after BeginTransaction, and otherwise rolls
 * back. One ContentValues object is reused for every insert.
 */
package bralenor.homein.DB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class Gayo_DBFriendListValues {
	// CONTENT_VALUE 인스턴스
	private ContentValues initialValues=null;
	
	public Gayo_DBFriendListValues() {
		initialValues = new ContentValues();
	}
    
    // 트랜젝션 시작
    public void BeginTransaction(SQLiteDatabase db) {
    	db.beginTransaction();
    }
    
    // 트랜젝션 성공
    public void SetTransactionSuccessful(SQLiteDatabase db) {
    	db.setTransactionSuccessful();
    }
    
    // 트랜젝션 종료
    public void EndTransaction(SQLiteDatabase db) {
    	db.endTransaction();
    }
    
	// 인서트
    public long InsertFriendList(SQLiteDatabase db,String contactid, String name, String number, String img_flag, String use_flag) {
    	// Each insert overwrites all five keys, so nothing carries over from the previous row. A
    	// null argument is stored as SQL NULL, which the NOT NULL columns reject, and insert then
    	// returns -1.
    	initialValues.put(Gayo_DBTable.DATABASE_FRIEND_INFO_CONTACTID, contactid);
    	initialValues.put(Gayo_DBTable.DATABASE_FRIEND_INFO_NAME, name);
    	initialValues.put(Gayo_DBTable.DATABASE_FRIEND_INFO_NUMBER, number);
    	initialValues.put(Gayo_DBTable.DATABASE_FRIEND_INFO_IMG_FLAG, img_flag);
    	initialValues.put(Gayo_DBTable.DATABASE_FRIEND_INFO_USE_FLAG, use_flag);
        return db.insert(Gayo_DBTable.DATABASE_TABLE_NAME_FRIEND_INFO, null, initialValues);
    }
    
	// 초기화 삭제
	public boolean DeleteAllFriendList(SQLiteDatabase db){
		// A null where clause deletes every row, and the row count is turned into a boolean.
		return db.delete(Gayo_DBTable.DATABASE_TABLE_NAME_FRIEND_INFO, null, null) > 0;
	}
    
	// 모든 검색을 요구
	public Cursor GetFriendAllList(SQLiteDatabase db,String []resultStr) throws SQLException {

		// COLLATE LOCALIZED sorts names in ascending order by the device locale. The caller must
		// close the cursor.
		return db.query(
				Gayo_DBTable.DATABASE_TABLE_NAME_FRIEND_INFO, 
				resultStr, 
				null, 
				null, 
				null, 
				null,
				Gayo_DBTable.DATABASE_FRIEND_INFO_NAME + " COLLATE LOCALIZED ASC"
		);
	}

}
