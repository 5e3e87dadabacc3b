/*
 * Holds one address-book entry as strings, and its identity depends on the phone number alone.
 * equals and hashCode both use the number with hyphens removed, so a hash set keeps one entry per
 * number whatever the names.
 */
package bralenor.homein.Contact;

import java.io.Serializable;

//사용자 정보 클래스.
public class Gayo_ContactItem implements Serializable {

	/**
	 * Every field starts as an empty string, so a getter returns null only after its setter was
	 * given null.
	 */
	private String contactid = "";
	private String phNumber = "";
	private String name = "";
	private String img_flag = "";
	private String user_flag = "";
	
	public String getContactid() {
		
		return contactid;
	}
	
	public void setContactid(String contactid) {
		
		this.contactid = contactid;
	}
	
	public String getPhNumber() {
		
		return phNumber;
	}
	
	public void setPhNumber(String phNumber) {
		
		this.phNumber = phNumber;
	}

	public String getName() {
		
		return name;
	}
	
	public void setName(String name) {
		
		this.name = name;
	}
	
	public String getImg_flag() {
		return img_flag;
	}

	public void setImg_flag(String img_flag) {
		this.img_flag = img_flag;
	}

	public String getUser_flag() {
		return user_flag;
	}

	public void setUser_flag(String user_flag) {
		this.user_flag = user_flag;
	}

	//LinkedHashSet을 사용하면서 포함되는 두 객체가 같은 것인지 비교하기 위해 만
	//들었음.
	@Override
	public int hashCode() {
		
		return getPhNumberChanged().hashCode();
	}
	
	//전화번호 포멧을 바꾸는 중복을 제거하기 위함.
	public String getPhNumberChanged() {
		
		// For example "12-34" and "1234" match, but spaces are kept, so "12 34" does not. phNumber
		// must not be null, or this throws NullPointerException.
		return phNumber.replace("-", "");
	}
	
	//전화번호 비교할 때 사용함.
	@Override
	public boolean equals(Object o) {
		
		if (o instanceof Gayo_ContactItem) {
			
			return getPhNumberChanged().equals(((Gayo_ContactItem) o).getPhNumberChanged());
		} else {
			
			return false;
		}
	}

	@Override
	public String toString() {
		return "Gayo_ContactItem{" +
				"contactid='" + contactid + '\'' +
				", phNumber='" + phNumber + '\'' +
				", name='" + name + '\'' +
				", img_flag='" + img_flag + '\'' +
				", user_flag='" + user_flag + '\'' +
				'}';
	}
}
