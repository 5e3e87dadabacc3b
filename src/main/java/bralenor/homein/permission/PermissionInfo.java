/*
 * Groups Android permission names into arrays, one per app feature, so a caller can check or
 * request all of a feature's permissions with one array. The class holds only public static final
 * fields and has no methods.
 */
package bralenor.homein.permission;

import android.Manifest;

public class PermissionInfo {

    public static final String[] CONTACTS_PERMISSION = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,
    };

    /**
     * Together with the next array, this offers two ways to gain phone access, READ_PHONE_STATE or
     * READ_PHONE_NUMBERS. Choosing between them by platform version is left to the caller.
     */
    public static final String[] PHONE_PERMISSION_LOW_VERSION = {
            Manifest.permission.READ_PHONE_STATE,
    };

    public static final String[] PHONE_PERMISSION_HIGH_VERSION = {
            Manifest.permission.READ_PHONE_NUMBERS,
    };

    public static final String[] STORAGE_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Holds the per-media-type read permissions, kept apart from READ_EXTERNAL_STORAGE in
     * STORAGE_PERMISSION.
     */
    public static final String[] O2O_PERMISSION = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };

    public static final String [] RECORD_PERMISSION = {
            Manifest.permission.RECORD_AUDIO,
    };

    public static final String [] GPS_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Kept apart from GPS_PERMISSION because Android has background location requested separately
     * from foreground location.
     */
    public static final String [] GPS_BACKGROUND_PERMISSION = {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    };

    public static final String [] BLUETOOTH_PERMISSION = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
    };

    public static final String [] SCHEDULER_PERMISSION = {
            Manifest.permission.SCHEDULE_EXACT_ALARM,
    };

    public static final String [] ALARM_PERMISSION = {
            Manifest.permission.POST_NOTIFICATIONS,
    };

    public static final String [] SMS_PERMISSION = {
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS,
    };

    public static final String [] CAMERA_PERMISSION = {
            Manifest.permission.CAMERA,
    };

}
