/*
 * Names of the friend database, its table and its columns, plus the statement that creates the
 * table. Gayo_DBFriendListHelper and Gayo_DBManager both use DATABASE_NAME_FRIEND_INFO, so they
 * open the same file.
 */
package bralenor.homein.DB;

public class Gayo_DBTable {
	//////////////////////////////////////////
    // 데이터베이스 정보
    //////////////////////////////////////////
    public static final String DATABASE_NAME_FRIEND_INFO = "gayo_friend_info.db";
    /**
     * This is passed to SQLiteOpenHelper. Raising it calls onUpgrade, which does nothing.
     */
    public static final int DATABASE_VERSION = 1;

    //////////////////////////////////////////
    // 테이블
    //////////////////////////////////////////
    public static final String DATABASE_TABLE_NAME_FRIEND_INFO = "friend_info";
    
    //////////////////////////////////////////
    // 전화번호부 정보
    //////////////////////////////////////////

    public static final String DATABASE_FRIEND_INFO_IDX = "idx";
    /**
     * Inserts set this column and the four after it, and idx is filled by AUTOINCREMENT.
     */
    public static final String DATABASE_FRIEND_INFO_CONTACTID = "contactid";
    public static final String DATABASE_FRIEND_INFO_NAME = "name";
    public static final String DATABASE_FRIEND_INFO_NUMBER = "number";
    public static final String DATABASE_FRIEND_INFO_IMG_FLAG = "img_flag";
    /**
     * In the create statement below, SQLite does not enforce VARCHAR lengths, so longer strings
     * are stored whole. The empty-string defaults apply only when a column is left out of an
     * insert, not when null is given.
     */
    public static final String DATABASE_FRIEND_INFO_USE_FLAG = "use_flag";
    // 생성
    public static final String DATABASE_TABLE_CREATE_FRIEND_INFO =
    		"CREATE TABLE IF NOT EXISTS "
    		+ DATABASE_TABLE_NAME_FRIEND_INFO + " ("
    		+ DATABASE_FRIEND_INFO_IDX + " INTEGER PRIMARY KEY AUTOINCREMENT, "
    		+ DATABASE_FRIEND_INFO_CONTACTID + " VARCHAR(10) not null default '', "
    		+ DATABASE_FRIEND_INFO_NAME + " VARCHAR(20) not null default '', "
    		+ DATABASE_FRIEND_INFO_NUMBER + " VARCHAR(30) not null default '', "
    		+ DATABASE_FRIEND_INFO_IMG_FLAG + " VARCHAR(2) not null default '', "
    		+ DATABASE_FRIEND_INFO_USE_FLAG + " VARCHAR(5) not null default ''"
    		+ ");";
}
