package bralenor.homein.Contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

//전화번호부 파싱해서 가져오는 클래스.
public class Gayo_ContactData {
	
	//컨텍스트, 사용자 정보.
	private Context context;
	private Gayo_ContactItem contactsInfo;
	
	//컨텍트 리스트.
	private List<Gayo_ContactItem> contactsList;

	//생성자.
	public Gayo_ContactData(Context context) {
		
		this.context = context;
		contactsList = new ArrayList<Gayo_ContactItem>();
	}
	
	//전화번호부 가져오기.
	public List<Gayo_ContactItem> GetContactData() {
		
		//url변수에 전화번호부 주소.
		Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		//project는 데이터베이스의 컬럼 명을 담은 문자열 배열.
		//0번 째에 전화번호, 1번째는 이름, 2번째는 사진 ID, 3번째는 ID.
		String[] projection = new String[] {
				ContactsContract.CommonDataKinds.Phone.NUMBER, 
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
				ContactsContract.CommonDataKinds.Phone._ID
		};
		//정렬기준.
		String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC";
		
		//LinkedHashSet은 중복 데이터를 막기 위해서. 아니면 중복값이 꽤 나오더라.
		Cursor cursor = context.getContentResolver().query(
				uri, projection, null, null, sortOrder);
		// Duplicates are decided by Gayo_ContactItem equality, which compares phone numbers with
		// hyphens removed. For example, "12-34" and "1234" collapse into the first row seen, and
		// insertion order keeps the name sort.
		LinkedHashSet<Gayo_ContactItem> hashList = new LinkedHashSet<Gayo_ContactItem>();
		
		// Cursor의 moveToNext는 다음 row가 존재하면 true, 아니면 false를 반환함. 
		// true일 때동안 반복
		try {
		if (cursor.moveToFirst()) {
		
			do {
				//저장하기위해 세팅.
				Gayo_ContactItem contactsInfo = new Gayo_ContactItem();
				// PHOTO_ID is read as an int and _ID as a long, and both are stored as strings.
				Integer flag = cursor.getInt(2);
				Long Flag = cursor.getLong(3);
				//숫자형이지만, string으로 변환해서 저장.
				contactsInfo.setImg_flag(flag.toString());
				contactsInfo.setUser_flag(Flag.toString());
				contactsInfo.setPhNumber(cursor.getString(0));
				contactsInfo.setName(cursor.getString(1));
				//저장.
				hashList.add(contactsInfo);
				
			} while(cursor.moveToNext());
		}
		} finally {
			cursor.close();
		}
		
		List<Gayo_ContactItem> list = new ArrayList<Gayo_ContactItem>(hashList);
		
		//인덱스 지정.
		for (int i = 0 ; i < list.size() ; i++) {
			
			// contactid is the position after duplicates are removed, 0 to size-1, so ids shift
			// whenever the phone book changes.
			list.get(i).setContactid("" + i);
		}
		
		return list;
	}
}
