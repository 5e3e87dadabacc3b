/*
 * Collects the app's server locations as static string fields: host roots for the API, web pages,
 * test servers, door-lock, event, logging and WebSocket signalling, plus many relative endpoint
 * names that carry no host. Some fields are complete addresses built by concatenating a host root
 * with a path while the class initializes. Others are bare names that only become addresses when a
 * caller joins them to a base; the block near the end shows this for BASE_URL. Initializers run
 * top to bottom, so a derived field must follow every field it reads. Non-final fields can be
 * reassigned at run time, but derived fields keep the value their parts had when the class
 * initialized.
 */
package bralenor.homein.Url;

/**
 * Declares no constructor and only static fields, so callers read every value directly as
 * Gayo_Url.NAME.
 */
public class Gayo_Url {


    /**
     * Final and initialized with a literal, so it is a compile-time constant. Expressions such as
     * BASE_URL + URL_CHECK_AUTHORIZATION are therefore constants too and get inlined into the
     * classes that read them; changing this value means recompiling those classes.
     */
    public static final String BASE_URL = "https://api.homeservice.example/";

    /**
     * Not final, so it can be reassigned at run time. Fields built from it below, such as
     * URL_NOTICE_LIST and URL_BT_LIST, were concatenated once at class initialization and would
     * keep the old host.
     */
    public static String BASE_URL_AND = "https://web.homeservice.example/";

    /**
     * A path segment with a trailing slash, placed between BASE_URL_AND and a page name in
     * URL_BT_LIST and URL_INTERVAL.
     */
    public static String SUB_URL_BT = "bt/";

    /**
     * No field in this class is built from these two roots, so switching servers means changing
     * which root a caller joins.
     */
    public static final String TEST_BASE_URL = "https://api-staging.homeservice.example/";         //  테스트
    public static final String TEST_BASE_URL2 = "https://api-dev.homeservice.example/";
    public static final String FMS_BASE_URL = "https://fms.homeservice.example/";

    public static final String EVENT_COMM_BASE_URL = "https://event.homeservice.example/comm/";

    public static final String DOOR_LOCK_BASE_URL = "https://doorlock.homeservice.example/";
    /**
     * Written as its own literal rather than DOOR_LOCK_BASE_URL + "comm/", so editing one of these
     * two hosts does not move the other.
     */
    public static final String DOOR_LOCK_COMM_BASE_URL = "https://doorlock.homeservice.example/comm/";

    public static final String TEST_DOOR_LOCK_COMM_BASE_URL = "https://doorlock-test.homeservice.example/comm/";

    public static final String TEST_LOGGING_URL = "https://devicelog.homeservice.example/auto/";
    /**
     * Uses the secure WebSocket scheme with an explicit port, while GUARD_URL below names none and
     * so uses the scheme's default port.
     */
    public static final String WEB_RTC_URL = "wss://signal.homeservice.example:28088/ws";
    public static final String GUARD_URL = "wss://guard-signal.homeservice.example/gayo/ws";


    public static final String TEST_FMS_BASE_URL = "https://fms-dev.homeservice.example/";


    public static String URL_NOTICE_LIST = BASE_URL_AND + "tab04/board_list.aspx";
    /**
     * Stops at the directory, so a page name has to be appended before this addresses a page.
     */
    public static String URL_NOTICE_VIEW = BASE_URL_AND + "tab04/";

    /**
     * Unlike most relative names here these begin with a slash and name no host.
     */
    public static String URL_ONLY_OPEN_LOG = "/enterance/log";
    public static String URL_ELV_CALL_LOG = "/enterance/elv/log";


    /**
     * A full address on its own host, not derived from BASE_URL_AND, so reassigning that field
     * leaves this one unchanged; the same holds for URL_SERVICE_TERMS.
     */
    public static String URL_APPLET_ERROR = "https://app.homeservice.example/app_error.asp";

    /**
     * Built in three parts: BASE_URL_AND, then SUB_URL_BT ("bt/"), then the page, giving the web
     * host's root followed by bt/bt_user_mac.aspx.
     */
    public static String URL_BT_LIST = BASE_URL_AND + SUB_URL_BT + "bt_user_mac.aspx";

    public static String URL_INTERVAL = BASE_URL_AND + SUB_URL_BT + "bt_phone_time.aspx";

    public static String URL_TERMS_VIEW = BASE_URL_AND + "into/user_notic.aspx";
    public static String URL_SERVICE_VIEW = BASE_URL_AND + "into/user_info.aspx";
    public static String URL_SERVICE_VIEW_LOGIN = BASE_URL_AND + "into/personal_policy.aspx";
    public static String URL_GPS_BUSINESS_VIEW = BASE_URL_AND + "into/user_location.html";
    public static String URL_GPS_VIEW = BASE_URL_AND + "into/user_local.aspx";
    public static String URL_USER_PERSON_VIEW = BASE_URL_AND + "into/user_person.html";
    public static String URL_USER_PERSON_VIEW_LOGIN = BASE_URL_AND + "into/third_party_nformation.aspx";

    public static String URL_APT_I_USER_PERSON_VIEW_LOGIN = BASE_URL_AND + "into/apti_policy.aspx";

    /**
     * The file scheme with the android_asset path points into the app's bundled assets, so this
     * page loads from the installed package, not from a server.
     */
    public static String URL_LICENSE = "file:///android_asset/License_(UFIN_USIM_Extension)_20160226090918.html";

    public static String URL_SERVICE_TERMS = "https://www.homeservice.example/Renewal.asp";


    /**
     * These three are final but read the non-final BASE_URL_AND, so they are not compile-time
     * constants; each is computed once when the class initializes.
     */
    public static final String URL_SERVICE_PAYMENT_REFUND = BASE_URL_AND + "danal/danal_cancel.html";
    public static final String URL_SERVICE_PAYMENT = BASE_URL_AND + "danal/danal_info.html";
    public static final String URL_SERVICE_SUBSCRIBE = BASE_URL_AND + "Resident/index.html";


    public static String URL_BRALENOR_LIVING_APP = "ht/";

    /**
     * Not final, like URL_BRALENOR_LIVING_APP above. Both are read by the URL_LIVING_* fields
     * below at class initialization, so reassigning either later does not change those addresses.
     */
    public static String URL_BRALENOR_LIVING = "https://dev-shop.homeservice.example/";   //  개발 주소

    /**
     * Each living address is this host root, then "ht/", then a page; for example,
     * URL_LIVING_CATEGORY is the host root followed by ht/cate_list.aspx.
     */
    public static String URL_LIVING_CATEGORY = URL_BRALENOR_LIVING + URL_BRALENOR_LIVING_APP + "cate_list.aspx";
    public static String URL_LIVING_SUB_CATEGORY = URL_BRALENOR_LIVING + URL_BRALENOR_LIVING_APP + "gps_cate_sub_list.aspx";
    public static String URL_LIVING_LIST = URL_BRALENOR_LIVING + URL_BRALENOR_LIVING_APP + "co_cate_gps_list.aspx";
    public static String URL_LIVING_LOG = URL_BRALENOR_LIVING + URL_BRALENOR_LIVING_APP + "shop_log_act.aspx";
    public static String URL_LIVING_SEARCH_KEYWORD = URL_BRALENOR_LIVING + URL_BRALENOR_LIVING_APP + "srch_keyword_list.aspx";
    public static String URL_LIVING_SEARCH_LOG = URL_BRALENOR_LIVING + URL_BRALENOR_LIVING_APP + "srch_log.aspx";
    public static String URL_LIVING_SEARCH_REGISTER = URL_BRALENOR_LIVING + URL_BRALENOR_LIVING_APP + "srch_tmap.aspx";

    /**
     * From here on most names have no host and no leading slash. They become addresses only once a
     * caller prepends a slash-terminated base, as URL_LOGIN_NEW does with BASE_URL.
     */
    public static final String URL_GET_SI_DO_LIST = "Address/RLG";
    public static final String URL_GET_GU_GUN_LIST = "Address/BLG";
    public static final String URL_GET_APT_LIST = "GetBuilding/SearchName";
    public static final String URL_CHECK_AUTHORIZATION = "LOGIN";
    public static final String URL_GET_DONG_LIST = "GetDongList";
    public static final String URL_GET_HO_LIST = "GetHoList";
    public static final String URL_POST_USER_CK = "UserExists";
    public static final String URL_POST_USER_IS_HOUSE_HOLDER = "GetUserisHouseholder";
    public static final String URL_GET_RESIDENT = "GetResidence";

    /**
     * Both SMS names share the "v/" segment, so the base they are joined to is followed by v/ and
     * then the action.
     */
    public static final String URL_CONFIRM_SMS = "v/Verifysms";
    public static final String URL_SEND_SMS = "v/Sendsms";

    public static final String URL_POST_HOUSE_SERVICE_LIST = "GetUserServiceInfo";
    public static final String URL_POST_HOUSE_SERVICE_ORDER = "UserServiceAgree";
    public static final String URL_POST_HOUSE_SERVICE_TERMINATION = "DelFeeUser";
    public static final String URL_POST_PAYMENT_CHECK = "Pay/PaymentCheck";
    public static final String URL_POST_CHANGE_PAYMENT_CHECK = "Pay/ChangePaymentCheck";
    public static final String URL_POST_USER_FEE_INFO = "UseFeeInfo";
    public static final String URL_POST_ADD_FEE_USER = "AddFeeUser";
    public static final String URL_UPDATE_ACCOUNT_INFO = "UpdateAccount";
    public static final String URL_GET_USER_DATA = "GetAccountInfo";
    public static final String URL_POST_NEW_ACCOUNT = "CreateAccount";
    public static final String URL_UPDATE_ACCOUNT_DETAIL_INFO = "UpdateAccountDetails";
    /**
     * This name and URL_POST_NEW_ACCOUNT_LIST differ only in their trailing v2 and v3 segments.
     */
    public static final String URL_POST_ACCOUNT_LIST = "DanalAccountList/v2";
    public static final String URL_POST_NEW_ACCOUNT_LIST = "DanalAccountList/v3";
    public static final String URL_POST_ACCOUNT_DETAIL = "DanalAccountDetail";
    public static final String URL_POST_FREE_PHONE_ORDER = "FreeHPOrder";
    public static final String URL_PHONE_ORDER = "HP";
    public static final String URL_CHANGE_PAYMENT = "ChangePayment/elv";
    /**
     * Unlike its neighbours it ends with a slash, so anything appended to it starts a new path
     * segment.
     */
    public static final String URL_ELV = "elv/";
    public static final String URL_POST_CHANGE_PHONE = "ChangePayment/HP";
    public static final String URL_POST_CHANGE_CARD = "ChangePayment/Card";
    public static final String URL_POST_PHONE_DELETE = "HP/delete";
    public static final String URL_GET_TOTAL_USER_FEE_INFO = "UserFeeInfoAll";
    public static final String URL_POST_PHONE_ORDER = "HPOrder";
    /**
     * These two begin with a slash, unlike the slash-free names around them. "/MemberProd" also
     * has the same value as URL_POST_CARD_MEMBER_PROD, so only the base each is joined to
     * separates the phone and card requests.
     */
    public static final String URL_POST_PHONE_ORDER_CANCEL = "/HPOrderCancel";
    public static final String URL_POST_PHONE_MEMBER_PROD = "/MemberProd";

    public static final String URL_DELETE_USER_INFO = "MemberDel";


    public static final String URL_GET_TENANT_NOTICE = "GetAnnouncmentsList";
    public static final String URL_GET_TENANT_DETAIL_NOTICE = "GetAnnouncement";

    public static final String URL_GET_RESIDENT_INFO = "ResidenceInfo";
    public static final String URL_DELETE_TENANT = "CancelApplication";
    public static final String URL_UPDATE_TENANT = "UpdateApplication";
    public static final String URL_TENANT_ADD = "MakeFamilyApplication";
    public static final String URL_GET_RESIDENT_LIST = "GetResidentList";
    public static final String URL_TENANT_ADD_APPROVE = "AddFamily";
    public static final String URL_DELETE_TENANT_USER = "DeleteApplicationU";
    public static final String URL_GET_PENDING_RESIDENT_LIST = "GetPendingApplications";

    public static final String URL_POST_CARD_ORDER = "CardOrder";
    /**
     * The payment page names from here to URL_PAYMENT_CANCEL carry a leading slash.
     */
    public static final String URL_MOBILE_PAYMENT_READY = "/M_Ready.aspx";

    /**
     * Success and Ready share their values with URL_DANAL_SMS_SUCCESS and URL_DANAL_SMS_READY, so
     * which flow a request belongs to depends only on the host prepended.
     */
    public static final String URL_CARD_PAYMENT_SUCCESS = "/Success.aspx";
    public static final String URL_CARD_PAYMENT_FAILED = "/Cancel.aspx";
    public static final String URL_CARD_PAYMENT_READY = "/Ready.aspx";
    public static final String URL_CANCEL_MOBILE_PAYMENT = "/M_BillCancel.aspx";
    /**
     * The only full host root in this group; unlike URL_DANAL_SMS it ends with a slash.
     */
    public static final String URL_BRALENOR_CARD_PAYMENT = "https://card-payment.homeservice.example/";
    public static final String URL_CANCEL_CARD_PAYMENT = "/BillCancel.aspx";
    public static final String URL_PAYMENT_CANCEL = "/cancel";
    public static final String URL_COMM_USER_AGREE_LIST = "agree/list";
    public static final String URL_COMM_USER_AGREE = "agree/user/insert";
    public static final String URL_CHECK_USE_TYPE = "Community/Install/Type/Check";
    public static final String URL_COMM_PAYMENT_LIST_ALL = "account/list";
    public static final String URL_COMM_PAYMENT_LIST_MONTH  = "account/month";
    public static final String URL_COMM_MY_PAGE_LIST = "mycommunity";
    public static final String URL_COMM_MY_PAGE_DETAIL = "mycommunity/info";
    public static final String URL_COMM_LIST = "buil/list";
    public static final String URL_COMM_USER_APPLY = "user/apply";

    public static final String URL_COMM_APPLY_INFO = "deviceInfo";
    /**
     * Each V2 name adds to or replaces the path of the name it mirrors: "LOGIN" becomes
     * "v2/login", and "deviceInfo" and "mycommunity/info" gain "/for/scheduler".
     */
    public static final String URL_CHECK_AUTHORIZATION_V2 = "v2/login";
    public static final String URL_COMM_APPLY_INFO_V2 = "deviceInfo/for/scheduler";
    public static final String URL_COMM_MY_PAGE_DETAIL_V2 = "mycommunity/info/for/scheduler";

    public static final String URL_COMM_NOTICE_LIST = "notice";
    public static final String URL_COMM_NOTICE_SEARCH_LIST = "notice/search";

    public static final String URL_COMM_USER_CANCEL_SERVICE = "user/service/cancel";

    public static final String URL_COMM_USER_CANCEL_APPLY = "user/apply/cancel";

    public static final String URL_POST_DEVICE_LIST = "doorlock/user/device/list";
    public static final String URL_POST_GUARD_DEVICE_LIST = "guard/device/list";


    /**
     * The Korean notes on these two lines label them as the Bluetooth list and the list returned
     * by a search.
     */
    public static final String URL_GET_BLUETOOTH_TOTAL_LIST = "GateList";    //  블루투스 목록
    public static final String URL_GET_BLUETOOTH_SCAN_LIST = "GetGates";     //  검색으로 받아온 블루투스 목록
    public static final String URL_GET_BLUETOOTH_BEACON_RSSI = "UserRssi";
    public static final String URL_GET_BLUETOOTH_SCAN_GATE_LIST = "GetParkingGates";
    public static final String URL_POST_BLE_LOG = "AddEnteranceLog";
    public static final String URL_POST_BEACON = "AddBeaconEnteranceLog";
    public static final String URL_POST_BEACON_V2_LOG = "AddBeaconV2EntranceLog";
    public static final String URL_POST_DEVICE_LOG = "SaveDeviceLog";
    public static final String URL_POST_PUSH_LOG = "push/log";
    public static final String URL_POST_SEND_PASS = "IssueTicket";
    public static final String URL_DELETE_PASS_LIST = "DeleteTicket";
    public static final String URL_GET_PASS_LIST = "GetAllTickets";

    public static final String URL_CARD_ORDER = "Card";

    public static final String URL_POST_CARD_DELETE = "Card/delete";
    /**
     * Leading slash again, and "/MemberProd" matches URL_POST_PHONE_MEMBER_PROD on purpose or not;
     * only the joined base tells them apart.
     */
    public static final String URL_POST_CARD_ORDER_CANCEL = "/CardOrderCancel";
    public static final String URL_POST_CARD_MEMBER_PROD = "/MemberProd";

    public static final String URL_GET_IMG_LOAD = "Menu/Image";
    public static final String URL_INSPECT_GET_FIRE_QUESTIONS = "Inspect/GetQuestions";
    public static final String URL_INSPECT_FIRE_CHECK = "Inspect/FireCheck";
    public static final String URL_INSPECT_FIRE_SUBMIT_CHECK = "Inspect/FireSubmitCheck";
    public static final String URL_INSPECT_FIRE_SUBMIT = "Inspect/FireSubmit";
    public static final String URL_INSPECT_GAS_CHECK = "Inspect/GasCheck";
    public static final String URL_INSPECT_GAS_METER_LOG = "Inspect/GasMeterLog";
    public static final String URL_INSPECT_GAS_SUBMIT_CHECK = "Inspect/GasSubmitCheck";
    public static final String URL_INSPECT_GAS_SUBMIT = "Inspect/GasSubmit";

    public static final String URL_GOOGLE_CALENDAR = "google/calendar";
    public static final String URL_POST_ELEVATOR_CALL = "HomeElevatorCall";
    public static final String URL_POST_ELEVATOR_CALL_SHOW = "elvcall/showelvconfig";

    public static final String URL_POST_AS_DETAIL = "As/UserDetail";
    public static final String URL_GET_AS_LIST = "As/UserList";
    public static final String URL_POST_AS_REGISTER = "WriteAs";
    public static final String URL_GET_AS_CATEGORY = "As/Category";

    public static final String URL_POST_BOTTOM_BANNER = "Banner/MainBanner";
    public static final String URL_POST_NOTICE_BANNER = "Banner/NoticeBannerImage";
    public static final String URL_POST_CENTER_BANNER = "Catogory/LivingCategory";
    /**
     * The three menu lists share the "Menu/" prefix and differ only in the final segment named in
     * the Korean notes.
     */
    public static final String URL_POST_APT_SERVICE_LIST = "Menu/ConvenienceList";    //  공동생활 서비스
    public static final String URL_POST_COMMUNITY_SERVICE_LIST = "Menu/CommunityList";  //  커뮤니티  서비스
    public static final String URL_POST_RECOMMEND_SERVICE_LIST = "Menu/RecommendedList";  //  기타  서비스

    public static final String URL_POST_USER_SERVICE_AGREE = "UserAgree";

    public static final String URL_POST_CHANGE_USER_IMAGE = "facetech/user/image/change";

    public static final String URL_POST_USER_INTER_LOCK_SEARCH = "UserInterLockSearch";
    public static final String URL_POST_ENTRANCE_TIME_LIST = "doorlock/device/entrance/time/info";

    public static final String URL_PAYMENT_MONTH_READY = "/Card_Ready.aspx";

    /**
     * Has no trailing slash, so joining it to the slash-led names below gives a single separator:
     * URL_DANAL_SMS + URL_DANAL_SMS_READY is this host followed by /Ready.aspx.
     */
    public static final String URL_DANAL_SMS = "https://sms-auth.homeservice.example";
    public static final String URL_DANAL_SMS_READY = "/Ready.aspx";
    public static final String URL_DANAL_SMS_SUCCESS = "/Success.aspx";
    public static final String URL_DANAL_SMS_ERROR = "/Error.ascx";
    public static final String URL_DANAL_SMS_BACK_URL = "/BackURL.aspx";
    public static final String URL_PARKING_FLOOR_CHECK = "parking/floor/check";
    /**
     * A relative name with no leading slash, like the other community names, so it is joined to a
     * slash-terminated base.
     */
    public static final String URL_COMM_USE_PERIOD_CK = "can/use/month/flag/check";
    public static final String URL_COMM_USER_EXTEND_SERVICE = "usedate/ext";

    public static final String URL_GET_QNA_LIST = "Qna/List";
    public static final String URL_GET_QNA_DETAIL = "Qna/Detail";

    public static final String URL_GET_MENU_IMG_LIST = "Menu/ImageList";

    public static final String URL_GET_O2O_CATEGORY = "Category/O2OCategory";

    public static final String URL_GET_O2O_COMMUNITY = "Banner/IconInfoList";

    public static final String URL_POST_MAKE_APPLICATION = "MakeApplication";

    public static final String URL_POST_USER_CHECK  = "facetech/check/target/build";
    public static final String URL_POST_USER_IMAGE  = "facetech/user/image/info";
    public static final String URL_POST_SAVE_USER_IMAGE_AND_APPLY  = "user/apply/for/faceTech";

    public static final String URL_POST_O2O_LOGIN  = "Login";
    public static final String URL_POST_ENTRANCE_LIST = "lobbyphone/enthistory";

    public static final String URL_POST_REMAIN_TICKET = "RemainParkingTicket";

    public static final String URL_POST_FREE_CARD_ORDER = "FreeCardOrder";

    public static final String URL_POST_USER_NFC_CARD_INFO = "UserCardInfo";

    public static final String URL_POST_SERVICE_LIST  = "elvCall/payList";

    /**
     * The three apti names share the "apti/" prefix; two of them continue under "apti/agree/".
     */
    public static final String URL_POST_APT_I_UPDATE_ACCOUNT  = "apti/update/account";
    public static final String URL_POST_APT_I_USER_AGREE  = "apti/agree/prod";
    public static final String URL_POST_APT_I_USER_CHECK  = "apti/agree/check";




    /**
     * Older-version form APIs (Gayo_Http.PostResponse, "srch_*" keys) on the web host.
     */
    public static String URL_START_APP = BASE_URL_AND + "into/start_app.aspx";
    public static String URL_USER_REGISTER = BASE_URL_AND + "into/user_register.aspx";
    public static String URL_USER_INFO = BASE_URL_AND + "into/user_check.aspx";
    public static String URL_USER_ADMIN_INFO = BASE_URL_AND + "into/admin_info.aspx";
    public static String URL_USER_BUILD_INFO = BASE_URL_AND + "into/build_info.aspx";
    public static String URL_TOKENID_SERVER = BASE_URL_AND + "into/token_id.aspx";
    public static String URL_USER_PROFILE_UPDATE = BASE_URL_AND + "into/profile_upload.aspx";
    public static String URL_GET_LATLNG = BASE_URL_AND + "into/user_latlng.aspx";
    public static String URL_SMS_REQUEST = BASE_URL_AND + "sms/sms_request.aspx";
    public static String URL_SMS_CONFIRM = BASE_URL_AND + "sms/sms_confirm.aspx";
    public static String URL_TENANT_ADDRESS_INFO = BASE_URL_AND + "tenant/address_info.aspx";
    public static String URL_PASS_LOG = BASE_URL_AND + "pass/pass_log.aspx";
    public static String URL_PASS_ISSUE_APPLY = BASE_URL_AND + "pass/pass_issue.aspx";
    public static String URL_PASS_ISSUE_CANCEL = BASE_URL_AND + "pass/pass_cancel.aspx";
    public static String URL_SEND_MESSAGE = BASE_URL_AND + "pass/message_send.aspx";
    public static String URL_FAMILY = BASE_URL_AND + "family/family_list.aspx";
    public static String URL_FAMILY_ACT = BASE_URL_AND + "family/family_act.aspx";
    public static String URL_FAMILY_EDIT_NAME = BASE_URL_AND + "family/family_name.aspx";
    /**
     * A friend's profile picture is URL_FRIEND_PROFILE + phone number + URL_FRIEND_PROFILE_IMAGE.
     */
    public static String URL_FRIEND_PROFILE = BASE_URL_AND + "profile/";
    public static String URL_FRIEND_PROFILE_IMAGE = ".jpg";
    /**
     * Every field in this older form block is non-final and was concatenated from BASE_URL_AND at
     * class initialization.
     */
    public static String URL_BOARD_LIST = BASE_URL_AND + "board/board_list.aspx";
    public static String URL_BOARD_VIEW = BASE_URL_AND + "board/board_view.aspx";
    public static String URL_BOARD_LIKE = BASE_URL_AND + "board/board_like.aspx";
    public static String URL_BOARD_UPLOAD = BASE_URL_AND + "board/board_write.aspx";
    public static String URL_BOARD_REPLY_UPLOAD = BASE_URL_AND + "board/board_comment.aspx";

    /**
     * Older-version JSON calls (Gayo_Http.PostResponsenew / PatchResponsenew) on the API host, at
     * the paths above.
     */
    public static final String URL_LOGIN_NEW = BASE_URL + URL_CHECK_AUTHORIZATION;
    /**
     * Each line joins BASE_URL to a relative name declared above, so editing that name changes
     * both the relative and the full address.
     */
    public static final String URL_UPDATE_ACCOUNT_NEW = BASE_URL + URL_UPDATE_ACCOUNT_INFO;
    public static final String URL_DEVICELOG = BASE_URL + URL_POST_DEVICE_LOG;
    public static final String URL_LOG_ONLYBEACON_NEW = BASE_URL + URL_POST_BEACON;
    public static final String URL_BLUETOOTH_RSSICHECK = BASE_URL + URL_GET_BLUETOOTH_BEACON_RSSI;
    /**
     * The only entry in this block that spells its path as a literal instead of reusing a named
     * relative field.
     */
    public static final String URL_APPLET_CREATE_NEW = BASE_URL + "Applet/Create";

}
