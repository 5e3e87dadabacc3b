/*
 * Groups Android permission names into arrays for requesting together. Permission holds the
 * contacts, phone (READ_PHONE_STATE variant) and storage groups in one list. The phone group comes
 * in two forms that differ only in READ_PHONE_NUMBERS versus READ_PHONE_STATE. Only Permission is
 * not final, so it can be reassigned.
 */
package bralenor.homein.Permission;

import android.Manifest;

public class Gayo_Permission {

	public static String[] Permission = {Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
	public final static String[] CONTACTS_PERMISSION = {Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS};
	public final static String[] PHONE_PERMISSION_LOW_VERSION = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
	/**
	 * Same as the low-version group except READ_PHONE_NUMBERS replaces READ_PHONE_STATE;
	 * CALL_PHONE is in both.
	 */
	public final static String[] PHONE_PERMISSION_HIGH_VERSION = {Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CALL_PHONE};
	public final static String[] STORAGE_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
	
}
