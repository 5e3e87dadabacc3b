package bralenor.homein.Gayo_Near.Near_Service;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import bralenor.homein.Gayo_Near.Near_DataModel.PhoneBook;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Reads the device contacts into PhoneBook entries and also stores them as the app-wide cached
 * phone book.
 */
public class ContactInfo {

    /**
     * Needs the contacts read permission. Rows come sorted by display name using locale collation.
     * Each entry's id is its position in that order, e.g. the third name gets id 2.
     */
    public static ArrayList<PhoneBook> getContactList(Context context) {
        Uri cursorUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI; //조회할 컨텐츠 주소 생성
        //컨텐츠 리졸버를 이용하여, sql의 select와 같은 기능을 가지고 있는 쿼리를 실행.
        String[] val = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone._ID



        };
        Cursor cursor = context.getContentResolver().query(cursorUri, val, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        LinkedHashSet contactList = new LinkedHashSet(); //연락처 리스트. 중복된 값을 허용하지 않는 linkedhashset을 사용.

        if (cursor.moveToFirst()) { //리턴된 커서의 가장처음으로 이동한다.
            do {
                PhoneBook contact = new PhoneBook();
                // Column indexes follow the projection order: 0 number, 1 name, 2 photo id, 3 row
                // id.
                long photoID = cursor.getLong(2);
                long personID = cursor.getLong(3);

                contact.setPhoto_id(photoID);
                contact.setPerson_id(personID);
                contact.setUserPhoneNumber(cursor.getString(0)); //해당 record의 첫번째 값 입력.
                contact.setUserName(cursor.getString(1)); //해당 record의 두번째 값 입력.

                contactList.add(contact);

            } while (cursor.moveToNext());

        }
        //hashset에 담겨있는 값들을 list로 다시 생성.
        ArrayList<PhoneBook> phoneBook = new ArrayList<>(contactList);

        //phonebook set index 설정
        for (int i = 0; i < phoneBook.size(); i++) {
            phoneBook.get(i).setId(i);
        }

        // The static cover has to be replaced before saving, because the save method writes the
        // static cover and not the object passed in.
        Gayo_Pref.gayo_user_phone_book_cover.setPhoneBookArrayList(phoneBook);
        Gayo_Pref.saveUserPhoneBook(context,Gayo_Pref.gayo_user_phone_book_cover);
        return phoneBook;

    }

}
