/*
 * Holds one friend entry as six strings: idx, name, number, img_flag, use_flag and select_flag. It
 * is `Parcelable`, so Android can flatten it into a `Parcel` and rebuild it with `CREATOR`. The
 * `Parcel` constructor reads the fields in the order `writeToParcel` writes them. Every flag is
 * kept as text, and the database loader sets select_flag to "false".
 */
package bralenor.homein.Friend;

import android.os.Parcel;
import android.os.Parcelable;

public class Gayo_FriendItem implements Parcelable {

	private String idx = null;
	private String name = null;
	private String number = null;
	private String img_flag = null;
	private String use_flag = null;
	private String select_flag = null;

	/**
	 * Reads in the same order as `writeToParcel`. Reordering either one without the other swaps
	 * field values.
	 */
	public Gayo_FriendItem(final Parcel in) {
		this.idx = in.readString();
		this.name = in.readString();
		this.number = in.readString();
		this.img_flag = in.readString();
		this.use_flag = in.readString();
		this.select_flag = in.readString();
	}

	public Gayo_FriendItem(String idx, String name, String number, String img_flag, String use_flag, String select_flag) {
		this.idx = idx;
		this.name = name;
		this.number = number;
		this.img_flag = img_flag;
		this.use_flag = use_flag;
		this.select_flag = select_flag;
	}

	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getImg_flag() {
		return img_flag;
	}

	public void setImg_flag(String img_flag) {
		this.img_flag = img_flag;
	}

	public String getUse_flag() {
		return use_flag;
	}

	public void setUse_flag(String use_flag) {
		this.use_flag = use_flag;
	}

	public String getSelect_flag() {
		return select_flag;
	}

	public void setSelect_flag(String select_flag) {
		this.select_flag = select_flag;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here defines the `Parcel` layout that the `Parcel` constructor reads
		// back.
		dest.writeString(idx);
		dest.writeString(name);
		dest.writeString(number);
		dest.writeString(img_flag);
		dest.writeString(use_flag);
		dest.writeString(select_flag);
	}

	/**
	 * `Parcelable` requires this field to be named `CREATOR`, since Android finds it by that name
	 * when unparceling.
	 */
	public static final Creator<Gayo_FriendItem> CREATOR = new Creator<Gayo_FriendItem>() {
		@Override
		public Gayo_FriendItem createFromParcel(Parcel source) {
			return new Gayo_FriendItem(source);
		}

		@Override
		public Gayo_FriendItem[] newArray(int size) {
			return new Gayo_FriendItem[size];
		}
	};

}
