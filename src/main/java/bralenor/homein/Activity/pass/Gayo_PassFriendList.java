/*
 * Loads every stored friend row from the local friend database on a background thread and
 * announces completion with a broadcast. doInBackground opens the database, ensures its table
 * exists, reads all rows inside a transaction into a list kept in a field, then ends the
 * transaction if one was started and closes. onPostExecute ignores its result argument and sends
 * the "take_friend_list" broadcast, after which receivers are expected to fetch the list through
 * GetFriendList.
 */
package bralenor.homein.Activity.pass;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;

import bralenor.homein.DB.Gayo_DBFriendList;
import bralenor.homein.Friend.Gayo_FriendItem;

import java.util.ArrayList;

public class Gayo_PassFriendList extends AsyncTask<String, Integer, ArrayList<Gayo_FriendItem>> {

    private Context context = null;
    private Cursor friendCursor = null;
    private Intent intent = null;

    private ArrayList<Gayo_FriendItem> gayo_FriendList = null;

    private Gayo_DBFriendList gayo_DBFriendList = null;

    public Gayo_PassFriendList(Context context){
        this.context = context;
    }

    @Override
    protected ArrayList<Gayo_FriendItem> doInBackground(String... params) {

        // Set only after BeginTransaction succeeds, so the finally block ends a transaction only
        // if one was started.
        boolean inTransaction = false;
        try {
            gayo_DBFriendList = new Gayo_DBFriendList(context);
            gayo_DBFriendList.open();
            gayo_DBFriendList.CreateFriendDBFuction();
            gayo_DBFriendList.BeginTransaction();
            inTransaction = true;

            friendCursor = gayo_DBFriendList.Get_FriendAllList();


            gayo_FriendList = new ArrayList<Gayo_FriendItem>();
            if (friendCursor.getCount() > 0) {
                while (friendCursor.moveToNext()) {
                    // Columns 0 to 4 map in order to the item's first five values; the sixth is
                    // the string "false" for every row.
                    gayo_FriendList.add(new Gayo_FriendItem(friendCursor.getString(0),
                            friendCursor.getString(1), friendCursor.getString(2), friendCursor.getString(3),
                            friendCursor.getString(4), "false"));
                }
            }

            gayo_DBFriendList.SetTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (gayo_DBFriendList != null) {
                if (inTransaction) {
                    gayo_DBFriendList.EndTransaction();
                }
                gayo_DBFriendList.CloseDB();
            }
        }

        return gayo_FriendList;
    }


    @Override
    protected void onPostExecute(ArrayList<Gayo_FriendItem> result) {
        super.onPostExecute(result);

        // Sent whether loading succeeded or failed, so a receiver may get null or a partial list
        // from GetFriendList.
        intent = new Intent("take_friend_list");
        context.sendBroadcast(intent);
    }


    /**
     * Returns the list object built in doInBackground; before the task has run it is null.
     */
    public ArrayList<Gayo_FriendItem> GetFriendList(){
        return gayo_FriendList;
    }
}
