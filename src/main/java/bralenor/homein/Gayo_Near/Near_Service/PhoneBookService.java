/*
 * A started service that copies the device's contacts and call history into the shared Gayo_Pref
 * covers, saves both to SharedPreferences, and then stops. In one onStartCommand pass it first
 * queries the contacts provider sorted by display name, drops duplicates, numbers the remaining
 * entries from zero and saves them. It then queries the call log, builds one CallLog per row with
 * a formatted date and a direction label, and saves that list. The list-view helpers at the bottom
 * work on a separate adapter field and do not touch this copy.
 */
package bralenor.homein.Gayo_Near.Near_Service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListView;

import bralenor.homein.CallLog.Gayo_CallLogItem;
import bralenor.homein.CallLog.Gayo_CallLogListAdapter;
import bralenor.homein.DB.Gayo_DBCallLog;
import bralenor.homein.Friend.Gayo_FriendItem;
import bralenor.homein.Gayo_Near.Near_DataModel.CallLog;
import bralenor.homein.Gayo_Near.Near_DataModel.PhoneBook;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class PhoneBookService extends Service {
    /*====================================================================================================
     * 태그
     *///==================================================================================================
    private final String TAG = "[NEAR]" + getClass().getName();


    /*====================================================================================================
     * 변수
     *///==================================================================================================
    private HashMap<String, String> friend_img_info = new HashMap<String, String>(); // 각각 파일위치 들어가있음
    private HashMap<String, String> friend_use_info = new HashMap<String, String>(); // 각각 사용여부 들어가있음


    /*====================================================================================================
     * 콜로그 컬럼
     *///==================================================================================================
    private ArrayList<Gayo_FriendItem> gayo_FriendList = null;

    private ArrayList<Gayo_CallLogItem> gayo_CallLogList = new ArrayList<>();
    private Gayo_DBCallLog gayo_DBCallLog = null;
    private Cursor callLogCursor = null;
    /**
     * Stays null until CallLogList runs, which is why the update and clear helpers check it first.
     */
    private Gayo_CallLogListAdapter gayo_CallLogListAdapter = null;

    @Override
    public IBinder onBind(Intent intent) {
        // A bind attempt throws, so the work runs only through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        Uri cursorUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI; //조회할 컨텐츠 주소 생성
        //컨텐츠 리졸버를 이용하여, sql의 select와 같은 기능을 가지고 있는 쿼리를 실행.
        String[] val = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,

        };
        // Only NUMBER and DISPLAY_NAME are projected, so below they are read at index 0 and index
        // 1. The sort uses the locale's collation, so the ids given later follow alphabetical
        // order in the current language.
        Cursor cursor = getApplicationContext().getContentResolver().query(cursorUri, val, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        // A LinkedHashSet keeps insertion order, so the sorted order survives. Two contacts merge
        // only when PhoneBook's equals and hashCode treat them as equal.
        LinkedHashSet contactList = new LinkedHashSet(); //연락처 리스트. 중복된 값을 허용하지 않는 linkedhashset을 사용.

        // moveToFirst returns false on an empty result. An empty address book therefore gives an
        // empty list, which is still saved and replaces the earlier copy.
        if (cursor.moveToFirst()) { //리턴된 커서의 가장처음으로 이동한다.
            do {
                PhoneBook contact = new PhoneBook();
                contact.setUserPhoneNumber(cursor.getString(0)); //해당 record의 첫번째 값 입력.
                contact.setUserName(cursor.getString(1)); //해당 record의 두번째 값 입력.

                contactList.add(contact);

            } while (cursor.moveToNext());

        }
        //hashset에 담겨있는 값들을 list로 다시 생성.
        ArrayList<PhoneBook> phoneBook = new ArrayList<>(contactList);

        //phonebook set index 설정
        for (int i = 0; i < phoneBook.size(); i++) {
            // Ids are positions in the list after duplicates are removed. For example, three
            // contacts sorted as A, B and C get 0, 1 and 2.
            phoneBook.get(i).setId(i);
        }

        // The static cover must be filled first, because saveUserPhoneBook serializes
        // Gayo_Pref.gayo_user_phone_book_cover rather than its argument.
        Gayo_Pref.gayo_user_phone_book_cover.setPhoneBookArrayList(phoneBook);
        Gayo_Pref.saveUserPhoneBook(getApplicationContext(),Gayo_Pref.gayo_user_phone_book_cover);
        Log.d(TAG, "onStartCommand: 연락처" + phoneBook.toString());

        // Declared outside the try, so rows read before an exception are still stored after the
        // catch blocks.
        ArrayList<CallLog> callLogArrayList = new ArrayList<>();
        try {
            // read the Call Log in Content Quary
            // 여기서 read calllog permission 필요
            //Reads the call types and save to the arraylist

            String[] projection = {
                    android.provider.CallLog.Calls.TYPE,
                    android.provider.CallLog.Calls.CACHED_NAME,
                    android.provider.CallLog.Calls.NUMBER,
                    android.provider.CallLog.Calls.DATE


            };

            StringBuffer sb = new StringBuffer();
            // This query needs the call-log read permission. Without it a SecurityException is
            // caught below and an empty list is saved.
            Cursor c = getApplicationContext().getContentResolver().query(
                    android.provider.CallLog.Calls.CONTENT_URI, projection, null, null, android.provider.CallLog.Calls.DEFAULT_SORT_ORDER
            );

            // Each column index is looked up by name once, so the code does not depend on the
            // projection order.
            int number = c.getColumnIndex(android.provider.CallLog.Calls.NUMBER);
            int date = c.getColumnIndex(android.provider.CallLog.Calls.DATE);
            int name = c.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME);

            int contact = c.getColumnIndex(android.provider.CallLog.Calls.TYPE);

            CallLog callLog;
            // The cursor starts before the first row, so moveToNext visits every row. An empty log
            // skips the loop.
            while (c.moveToNext()) {
                String numberlogCall = c.getString(number);
                String callType = c.getString(contact);
                String callDate = c.getString(date);
                String namelogcall = c.getString(name);


                // DATE holds epoch milliseconds as text. A non-numeric value makes Long.valueOf
                // throw, the generic catch handles it, and the rows added before it are kept.
                Date callDayTime = new Date(Long.valueOf(callDate));
                // Formats to the second in the default time zone. For example, 90,000 ms after a
                // local midnight renders its time part as 00:01:30.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateString = formatter.format(callDayTime);
                String dir = null;
                // Only the outgoing, incoming and missed types get a label; any other type leaves
                // dir null. A TYPE that is not an integer string throws NumberFormatException,
                // which is caught below.
                switch (Integer.parseInt(callType)) {
                    case android.provider.CallLog.Calls.OUTGOING_TYPE:
                        dir = "발신";
                        break;
                    case android.provider.CallLog.Calls.INCOMING_TYPE:
                        dir = "수신";

                        break;
                    case android.provider.CallLog.Calls.MISSED_TYPE:
                        dir = "부재중";
                        break;

                }

                // A call with no cached contact name shows its number as the name.
                if (null == namelogcall) namelogcall = numberlogCall;
                callLog = new CallLog(numberlogCall, dir, dateString, namelogcall);
                callLogArrayList.add(callLog);

                sb.append("\n전화번호: " + numberlogCall + "\n날짜: " + callDayTime);

                sb.append("\n----------------------------------");
            }
            c.close();

        } catch (SecurityException e) {
            // A missing call-log permission lands here. Execution then continues and saves
            // whatever was collected.
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Replaces the shared list as a whole, so a failed read leaves an empty or partial list in
        // place of the previous one.
        Gayo_Pref.gayo_call_log_cover.setCallLogArrayList(callLogArrayList);
        for(int i = 0 ; i<Gayo_Pref.gayo_call_log_cover.getCallLogArrayList().size(); i++){
            Log.d(TAG, "onStartCommand: [최근]" + Gayo_Pref.gayo_call_log_cover.getCallLogArrayList().get(i).toString());
        }
        // saveCallLog serializes the static cover, which is why it is set before this call.
        Gayo_Pref.saveCallLog(getApplicationContext(),Gayo_Pref.gayo_call_log_cover);

        // stopSelf(startId) stops the service only if this is the latest start request, so a newer
        // start keeps it alive for its own pass.
        stopSelf(startId);
        // If the process dies before stopping, the intent is redelivered and the whole copy is
        // rebuilt.
        return START_REDELIVER_INTENT;
    }

    /**
     * Formats epoch milliseconds to the minute in the default time zone, for example a value
     * 90,000 ms past local midnight gives 00:01.
     */
    private String TimeToString(Long l) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(l);
        String time = formatter.format(date);
        return time;
    }


    // 최근 콜로그 액티비티 리스트
    public void CallLogList(ListView listView) {
        // Builds an adapter over gayo_CallLogList with the calllog_row layout and stores it in the
        // field the other helpers use.
        gayo_CallLogListAdapter = new Gayo_CallLogListAdapter(getApplicationContext(), R.layout.calllog_row, gayo_CallLogList);
        listView.setAdapter(gayo_CallLogListAdapter);

        //스크롤 발생 시 이벤트 발생
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { //스크롤이 발생하고 있는 중에 발생하는 이벤트.
            }

            // Runs on every scroll change, including the first layout. If an item's options are
            // open, clearing the selection flag closes them.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //선택된 Friend가 있을 경우 즉 , 옵션이 펼쳐지고 다시 스크롤이 생긴 경우
                if (true == gayo_CallLogListAdapter.GetSelectFlag()) {
                    gayo_CallLogListAdapter.SetSelectFlag(false); //옵션 OFF
                }
            }
        });
    }

    public void CallLogListUpdate() {
        // Does nothing until CallLogList has created the adapter.
        if (null != gayo_CallLogListAdapter) gayo_CallLogListAdapter.notifyDataSetChanged();
    }

    public void CallLogSelectClear() {
        if (null != gayo_CallLogListAdapter) {
            // The adapter clears its own selection state; this only forwards the call when an
            // adapter exists.
            gayo_CallLogListAdapter.CallLogSelectClear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
