/*
 * Holds the server base addresses and the request paths joined to them. Each base ends in "/" and
 * most paths have no leading slash, so adding the two strings gives a full address. For example,
 * BASE_URL + URL_POST_ACCOUNT_LIST gives the base followed by "DanalAccountList/v2".
 */
package bralenor.homein.Url;

public class VolleyURL {
    public static final String TEST_BASE_URL = "https://api-dev.example/";
    public static final String BASE_URL = "https://api.example/";

    public static final String DOOR_LOCK_BASE_URL = "https://doorlock.example/";

    public static final String URL_POST_CENTER_BANNER = "Catogory/LivingCategory";
    public static final String URL_POST_BOTTOM_BANNER = "Banner/MainBanner";

    public static final String URL_POST_USER_SERVICE_AGREE = "UserAgree";
    /**
     * Version 2 and version 3 of the account list are two separate paths, and each call site
     * chooses one of them.
     */
    public static final String URL_POST_ACCOUNT_LIST = "DanalAccountList/v2";
    public static final String URL_POST_NEW_ACCOUNT_LIST = "DanalAccountList/v3";
    public static final String URL_POST_ACCOUNT_DETAIL = "DanalAccountDetail";
    public static final String URL_POST_ADD_FEE_USER = "AddFeeUser";
    public static final String URL_POST_BEACON_V2_LOG = "AddBeaconV2EntranceLog";
    public static final String URL_POST_BLE_LOG = "AddEnteranceLog";

    /**
     * Unlike the constants above, these two paths start with "/" and are not final, so any code
     * can assign new values to them.
     */
    public static String URL_ONLY_OPEN_LOG = "/enterance/log";
    public static String URL_ELV_CALL_LOG = "/enterance/elv/log";

}
