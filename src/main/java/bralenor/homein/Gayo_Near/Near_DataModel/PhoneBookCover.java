/*
 * Wraps a PhoneBook list that the constructor creates, so a new cover returns an empty list rather
 * than null; toString defers to MyGson.
 */
package bralenor.homein.Gayo_Near.Near_DataModel;

import bralenor.homein.Gayo_Near.RetrofitUtil.MyGson;

import java.util.ArrayList;

/**
 * Holds a list of PhoneBook that starts empty.
 */
public class PhoneBookCover extends MyGson {

    private ArrayList<PhoneBook> phoneBookArrayList;

    public PhoneBookCover() {
        phoneBookArrayList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so edits made through it change the cover. Passing null
     * to the setter makes this return null.
     */
    public ArrayList<PhoneBook> getPhoneBookArrayList() {
        return phoneBookArrayList;
    }

    public void setPhoneBookArrayList(ArrayList<PhoneBook> phoneBookArrayList) {
        this.phoneBookArrayList = phoneBookArrayList;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
