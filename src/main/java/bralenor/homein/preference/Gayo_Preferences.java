/*
 * Gathers the constants the rest of the program reads: local data keys, intent action names, push
 * message types, notification and request codes, BLE command strings and UUIDs, and a few lookup
 * tables for hex digits and Hangul initials. Every member is a static field and there are no
 * methods, so the only code that runs is the field initializers. Primitive and String fields set
 * from literals are compile-time constants, which Java copies into the code that uses them, so a
 * changed value takes effect there only once that code is recompiled. ROOT_PATH, RootFilesPath,
 * the arrays and the UUID fields are instead built once, when the class is first initialized,
 * which is when Environment and UUID.fromString get called. Many names share one string or int
 * value, so two constants can address the same stored entry or clash as case labels.
 */
package bralenor.homein.preference;

import android.os.Environment;

import java.util.UUID;

/**
 * Holds no instance state and declares no constructor, so only the default one exists; every field
 * is static and is reached through the class name.
 */
public class Gayo_Preferences {
    /**
     * Ends with a dot so that appending a simple class name yields a fully qualified name; for
     * example PACKAGE_NAME + "X" gives "bralenor.homein.Activity.X", whereas without the dot the
     * package and class names would run together.
     */
    public static final String PACKAGE_NAME = "bralenor.homein.Activity.";

    /**
     * WARNING, QUESTION and CLEAR are the ints 0 to 2, the same numbers used by GUARD_SEND,
     * PHONE_BOOK, PAYMENT_ORDER and other groups below, so a bare int cannot show which group it
     * came from.
     */
    public static final int WARNING = 0;
    public static final int QUESTION = 1;
    public static final int CLEAR = 2;
    public static final String LOGIN_SEED = "LOGIN_SEED_PLACEHOLDER";
    public static final String SEED = "SEED_PLACEHOLDER";
    public static final String LOGIN_SUCCESS = "login_check";
    public static final String PARKING_LOCATION = "parking_floor";
    public static final String FIRE_CHECK_ARRAY = "fire_check_array";

    /**
     * The codes run consecutively from 0 for no error up to 6; a new code needs a value not
     * already in the group, because a switch over these values rejects two case labels with the
     * same number.
     */
    public static final int USER_INFO_NO_ERROR = 0;
    public static final int USER_INFO_CERTI_ERROR = 1;
    public static final int USER_INFO_NOTUSE_ERROR = 2;
    public static final int USER_INFO_VERSION_ERROR = 3;
    public static final int USER_INFO_VERSION_STORE_ERROR = 4;
    public static final int USER_INFO_NULL_ERROR = 5;
    public static final int USER_INFO_SOCKET_ERROR = 6;

    public static final String REBOOT_FLAG = "reboot_flag";
    public static final String API_CLEAR = "restart_beacon+";
    public static final String AUTO_LOGIN = "auto_login";

    public static final int BEACON_RESTART_NOTIFY = 512;

    /**
     * Matching an action string is exact and case-sensitive, so the capital M in ACTION_MONITORING
     * and the camel case in ACTION_ELEVATOR_CALL must be kept exactly as written.
     */
    public static final String ACTION_AUTO_BEACON = "bralenor.action.auto.beacon";
    public static final String ACTION_OPEN_BEACON = "bralenor.action.open.beacon";
    public static final String ACTION_MONITORING = "bralenor.action.Monitoring";
    public static final String ACTION_ELEVATOR_CALL = "bralenor.action.elevatorCall";
    public static final String ACTION_RESTART_BEACON_SERVICE = "bralenor.action.restart_beacon_service";

    public static final String ACTION_GATES_UPDATE = "UPDATE_GATES";
    public static final String ACTION_RESIDENCE_UPDATE = "UPDATE_RESIDENCE";
    /**
     * "DOORLOCK_COMMUNITY_PAYMENT" is the start of PUSH_TYPE_DOOR_LOCK_UPDATE_PAYMENT
     * ("DOORLOCK_COMMUNITY_PAYMENT_UPDATE"), so a startsWith or contains test would accept both
     * strings; only equals tells them apart.
     */
    public static final String ACTION_DOOR_LOCK_UPDATE_PAYMENT = "DOORLOCK_COMMUNITY_PAYMENT";
    public static final String ACTION_FORCE_LOGOUT = "FORCE_LOGOUT";
    public static final String OPEN = "openGate";

    public static final int APP_LIFE_CHECK_ALARM = 1130;
    public static final int CALL_NOTIFY = 1471;
    public static final int LOBBY_PHONE = 1475;
    /**
     * These result codes are plain decimal ints; written in hex, 16, 17, 135, 136 and 137 are
     * 0x10, 0x11, 0x87, 0x88 and 0x89, and 112 is 0x70, which makes them easier to compare with
     * values seen as bytes.
     */
    public static final int RESULT_OPEN_SUCCESS = 17;
    public static final int RESULT_OPEN_SUCCESS_NONE_ELV_CALL = 16;
    public static final int RESULT_OPEN_RECEIVE_SUCCESS = 135;
    public static final int RESULT_ELV_CONTACT_POINT_IDLE = 136;
    /**
     * Zero is also the default value of any int field or array element that was never assigned, so
     * a value that was never set reads the same as RESULT_OPEN_IDLE.
     */
    public static final int RESULT_OPEN_IDLE = 0;
    public static final int RESULT_ELV_CALL_SUCCESS = 137;
    public static final int RESULT_DOOR_LOCK_IDLE = 112;
    /**
     * 187 is 0xBB in hex, the same as the leading byte of CMD_ADV_VAL "bb00" and the "bb" in
     * LAYOUT's m:6-6 term; 228 and 229 are 0xE4 and 0xE5, the leading bytes of CMD_ELV_INFO and
     * CMD_ELV_SECURITY, and 119 is 0x77.
     */
    public static final int CMD_OPEN_IDLE_OR_RESULT = 187;
    public static final int ELEVATOR_CMD_INFO_CODE = 228;
    public static final int ELEVATOR_CMD_SECURITY_CODE = 229;
    public static final int ELEVATOR_CONTROL_CODE = 119;

    /* 수신처 서브 액션 */
    public static final String ACTION_OFFICE_REQ = "officeCall_Request";
    /**
     * Like ACTION_OFFICE_REQ above, this action and the lobby-phone action are the matching
     * PUSH_TYPE_GUARD or PUSH_TYPE_LOBBY_PHONE value with "_Request" appended, so a prefix test on
     * a push type would also accept its request action.
     */
    public static final String ACTION_GUARD_REQ = "guardCall_Request";
    public static final String ACTION_LOBBY_PHONE_REQ = "lobbyphoneCall_Request";

    public static final int GUARD_SEND = 0;
    public static final int OFFICE_SEND = 1;
    public static final int GUARD_N_OFFICE_RECV = 2;

    /**
     * Push types are matched by exact text. PUSH_TYPE_GAYO_NOTICE has the same value,
     * "GAYO_NOTICE", as CHANNEL_NAME_NOTICE, so the two compare equal.
     */
    public static final String PUSH_TYPE_GAYO_NOTICE = "GAYO_NOTICE";
    public static final String PUSH_TYPE_RESTART = "APP_RESTART";
    public static final String PUSH_TYPE_DOOR_LOCK_UPDATE_GATES = "DOORLOCK_UPDATEGATES";
    public static final String PUSH_TYPE_DOOR_LOCK_UPDATE_RESIDENCE = "DOORLOCK_RESIDENCE_UPDATE";
    public static final String PUSH_TYPE_DOOR_LOCK_UPDATE_PAYMENT = "DOORLOCK_COMMUNITY_PAYMENT_UPDATE";
    public static final String PUSH_TYPE_DOOR_LOCK_UPDATE_NOTICE = "DOORLOCK_COMMUNITY_NOTICE";
    public static final String PUSH_TYPE_AS = "AS";
    public static final String PUSH_TYPE_APARTMENT_NOTICE = "APARTMENT_NOTICE";
    public static final String PUSH_TYPE_SHOW_DIALOG = "SHOW_NOTICE_DIALOG";
    public static final String PUSH_TYPE_TTS = "AUDIO";
    /**
     * These three call types are written in lower camel case while the other push types are in
     * upper case; the matching is case-sensitive, so "GuardCall" would not equal PUSH_TYPE_GUARD.
     */
    public static final String PUSH_TYPE_LOBBY_PHONE = "lobbyphoneCall";
    public static final String PUSH_TYPE_OFFICE = "officeCall";
    public static final String PUSH_TYPE_GUARD = "guardCall";
    public static final String PUSH_TYPE_FORCE_LOGOUT = "AUTH_FORCE_LOGOUT";
    public static final String CHANNEL_NAME_CALL = "GAYO_CALL";
    public static final String CHANNEL_NAME_SYS = "GAYO_REBOOT";
    public static final String CHANNEL_NAME_MAIN = "GAYO_MANAGER";
    public static final String CHANNEL_NAME_NOTICE = "GAYO_NOTICE";

    public static final String LAST_DEVICE_ADDR = "last_device_address";

    /**
     * Gate types are Strings, not ints, so they must be compared with equals, as in
     * GATE_NFC_N_BT.equals(type); using == on a String built at run time, for instance one parsed
     * from a reply, compares references and can be false even when the text is equal.
     */
    public static final String GATE_NFC = "1";
    public static final String GATE_BT = "2";
    public static final String GATE_NFC_N_BT = "3";
    public static final String GATE_BEACON = "4";
    public static final String GATE_NFC_N_BEACON = "5";
    public static final String GATE_BEACON_2 = "6";
    public static final String GATE_NFC_N_BEACON_2 = "7";
    public static final int INSIDE_GATE_OPEN_CHECK_DELAY = 5000;

    /*푸시 채널 번호*/
    public static final int EXPIRATION_NOTIFY = 1225;
    public static final int GLOBAL_NOTIFY = 1220;
    /**
     * If these ids are used as notification channel ids, then on Android 8.0 and later a
     * notification posted to an id with no NotificationChannel created for it is not shown, so
     * each id here needs a matching channel creation.
     */
    public static final String CALL_CHANNEL_ID = "call_service_channel";
    public static final String RESTART_CHANNEL_ID = "RESTART";
    public static final String PUSH_CHANNEL_ID = "GAYO_PUSH";
    public static final String MAIN_CHANNEL_ID = "GAYO";
    public static final String PRIMARY_CHANNEL = "default";
    /**
     * The BT_* values are ints starting at 0, while the BLE_* codes below are Strings starting at
     * "1"; the two sets do not line up (BT_NORMAL is 1 but BLE_ELV_CALL is "2" and
     * BT_ELEVATOR_CALL is 3), so one set cannot stand in for the other without an explicit
     * mapping.
     */
    public static final int BT_COMMON = 0;
    public static final int BT_NORMAL = 1;
    public static final int BT_PARKING = 2;
    public static final int BT_ELEVATOR_CALL = 3;
    public static final String BLE_MODULE_LIST = "ble_module_list";
    public static final String BLE_DOOR_LOCK_MODULE_LIST = "ble_door_lock_list";
    public static final String BLE_CAR_GATE_MODULE_LIST = "ble_car_gate_module_list";
    public static final String BLE_COMMON_DOOR = "1";
    public static final String BLE_ELV_CALL = "2";
    public static final String BLE_DOOR_LOCK = "3";

    /**
     * Both name prefixes are three characters long and differ in their second character, so a
     * startsWith test on one never matches a name that starts with the other.
     */
    public static final String BT_BASE_NAME_DOOR = "BN_";
    public static final String BT_BASE_NAME_DOOR_LOCK = "BD_";
    /**
     * Tail of the standard Bluetooth base UUID. Prefixing "0000" and a four-hex-digit short id
     * gives a full 128-bit UUID string; for example "0000" + "FFD0" + BT_BASE_UUID equals
     * STRING_SERVICE_UUID.
     */
    public static final String BT_BASE_UUID = "-0000-1000-8000-00805F9B34FB";
    public static final String BLE_BASE_SECURITY_KEY = "K=";
    public static final String BLE_BASE_PERSONAL_KEY = "P=";
    public static final String BLE_BASE_EMERGENCY_PUSH_KEY = "EMG";
    public static final String BLUETOOTH_CALIBRATION_RSSI = "bluetooth_calibration_rssi";
    public static final String MY_CAR_BT_NAME = "my_car_bt_name";
    public static final String MY_CAR_BT_ADDR = "my_car_bt_address";
    public static final String USER_BT_LIST = "user_bt_list";
    /*<Preference Local Data Key>*/
    public static final String APPLY_PUSH = "apply_push";
    /**
     * What gets saved is the string value of a key, not the constant's name. Renaming a constant
     * changes nothing that is stored, but changing its value leaves data saved under the old value
     * unread.
     */
    public static final String USER_ENTER_CODE = "user_enter_code";
    public static final String USER_TELECOM = "user_telecom";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_NAME = "user_name";
    public static final String USER_NOTICE = "user_notice";
    public static final String USER_IMEI = "user_imei";
    public static final String USER_APPLICATION_ID = "applicationid";
    public static final String USER_NFC_CARD_DATA = "nfc_card_data";
    public static final String VALID_CHECK = "validCheck";
    /*비콘 로컬 정보*/
    public static final String RSSI_UPDATE_SERIAL_CODE = "rssi_bt_check";
    public static final String BEACON_TOGGLE_TIMER_COUNT = "beacon_toggle_timer_count";
    public static final String SCHEDULER_BEACON_TOGGLE_TIME_STATE = "scheduler_beacon_toggle_state";
    public static final String IS_HOLIDAY_SCHEDULER = "is_holiday_scheduler";
    public static final String IS_GEOFENCE_MODE = "is_geofence_mode";
    public static final String IS_CHARGE_MODE = "is_charge_mode";
    /**
     * The stored key is "is_scheduler_mode", not the constant name in lower case, so the saved
     * entry has to be looked up by that exact text.
     */
    public static final String IS_BATTERY_SCHEDULER_MODE = "is_scheduler_mode";
    public static final String CHECK_EXPIRATION = "check_expiration_door_lock";
    public static final String CHECK_PRIVACY = "check_user_privacy";
    public static final String SCHEDULER_SET_TIME_LIST = "scheduler_set_time";
    public static final String TIME_TO_SAVE_MY_CAR = "time_to_save_my_car";
    public static final String TOGGLE_BEACON_WORKER = "toggle_beacon_worker";
    public static final String RSSI_SETTING_STATE = "bluetooth_state";
    public static final String GYRO_SETTING_STATE = "gyro_state";

    /*구글 플레이 업데이트 팝업 결과*/
    public static final String MARKET_REPLACE_FLAG = "market_replace_flag";
    public static final String MARKET_VERSION_NAME = "version_name";
    public static final String IS_GEOFENCE_TRANSITION_STAY = "is_geofence_transition_stay";
    public static final String IS_SERVICE_AVAILABLE = "is_service_available";
    public static final String PREV_TRANSITION_STATE = "prev_transition_state";

    /*엘리베이터 연동*/
    public static final String IS_ELEVATOR_CALL_STATE = "elv_call_show_state";
    public static final String IS_START_ELEVATOR_CALL = "elevator_call_start_state";
    public static final String SEL_ELEVATOR_CALL_FLOOR = "elevator_call_floor";
    public static final String SEL_ELEVATOR_CALL_STATE = "elevator_call_state";

    /**
     * Has the same value, "elevator_call_floor", as SEL_ELEVATOR_CALL_FLOOR; when both are used as
     * keys they read and write one shared entry, and a write made through either name shows up
     * through the other.
     */
    public static final String ELEVATOR_CALL_FLOOR = "elevator_call_floor";
    public static final String ELEVATOR_CALL_TAG = "Elv Module";

    public static final String GAYO_FMS_PHONE_USER_ID = "gayo_fms_phone_user_id";      //기기 사용자 일련번호
    public static final String GAYO_FMS_CARD_USER_ID = "gayo_fms_card_user_id";        //카드 사용자 일련번호
    public static final String GAYO_PAYMENT_GUIDE_AUTH_DATE = "gayo_payment_guide_auth_date";

    public static final String SCHEDULER_TAG = "BeaconScheduler";
    public static final String COMMUNITY_TAG = "GAYO_Community";
    public static final String DOOR_LOCK_TAG = "DoorLock";
    public static final String IS_CONTINUOUSLY_EXIT = "is_continuously_exit";
    public static final String ACTION_SCHEDULER = "bralenor.action.scheduler";
    public static final int SCHEDULER_ALARM = 118;

    //APT_I 앱
    public static final String APT_I_PACKAGE_NAME = "aptip.app";
    public static final String APT_I_SERVICE_CK = "apt_i_ck_svc";

    //APT_I 앱 BT 온 인텐트
    public static final String ACTION_APT_I_BT_ON = "kr.co.bralenor.action.APT_I_BTON";
    /**
     * The success and failure replies are the request action with "_OK" or "_FAIL" appended, and
     * ACTION_APT_I_SERVICE_CK ("...action.APT_I") is a prefix of every APT_I action, so only an
     * exact equals check separates a request from its replies.
     */
    public static final String ACTION_APT_I_BT_ON_SUCC = "kr.co.bralenor.action.APT_I_BTON_OK";
    public static final String ACTION_APT_I_BT_ON_FAIL = "kr.co.bralenor.action.APT_I_BTON_FAIL";

    //APT_I 앱 확인 인텐트
    public static final String ACTION_APT_I_SERVICE_CK = "kr.co.bralenor.action.APT_I";

    //APT_I 앱: 확인 결과 인텐트
    public static final String ACTION_APT_I_SERVICE_ALIVE = "kr.co.bralenor.action.ALIVE";
    /**
     * "ALIVE" ends both this string and ACTION_APT_I_SERVICE_ALIVE, so an endsWith or contains
     * test on "ALIVE" cannot tell the two results apart.
     */
    public static final String ACTION_APT_I_SERVICE_NOT_ALIVE = "kr.co.bralenor.action.IS_NOT_ALIVE";

    //APT_I 앱 BT 오프 인텐트
    public static final String ACTION_APT_I_BT_OFF = "kr.co.bralenor.action.APT_I_BTOFF";
    public static final String ACTION_APT_I_BT_OFF_SUCC = "kr.co.bralenor.action.APT_I_BTOFF_OK";
    public static final String ACTION_APT_I_BT_OFF_FAIL = "kr.co.bralenor.action.APT_I_BTOFF_FAIL";

    //BLE COMMAND CODE
    public static final String CMD_SECURITY = "0500";
    /**
     * String comparison of command codes is case-sensitive. CMD_ADV_VAL is the lowercase "bb00"
     * while the others are uppercase, so text built with the other letter case matches only
     * through equalsIgnoreCase.
     */
    public static final String CMD_INFO = "0400";
    public static final String CMD_SYS_CHECK = "1300";
    public static final String CMD_ELV_SECURITY = "E500";
    public static final String CMD_ELV_INFO = "E400";
    public static final String CMD_ELV_CALL_SUCCESS = "E600";
    public static final String CMD_ADV_VAL = "bb00";

    /**
     * These are four-character strings, the same width as the CMD_* codes; HEX_MANAGER_VAL "9999"
     * and HEX_CAR_GATE_DONG "9998" differ only in their last digit.
     */
    public static final String HEX_ZERO_VAL = "0000";
    public static final String HEX_MANAGER_VAL = "9999";
    public static final String HEX_CAR_GATE_DONG = "9998";

    public static final String HEX_ELV_CONTROL_VAL = "0001";
    public static final String HEX_ELV_NOT_PAYMENT_VAL = "0002";

    /*차량 정규 표현식*/
    public static final String CAR_REGULA_EXPRESSION = "^[0-9]{2,3}[가-힇][0-9]{4}$";


    /*차량 비콘 데이터 통신*/
    public static final String RSSI_UPDATE_STATE = "rssi_state";
    public static final String USER_BEACON_RSSI = "user_beacon_rssi";


    public static final String DOOR_LOCK_SCHEDULER = "DoorLock_holiday_check";

    /**
     * Uses the same numbering as java.util.Calendar's DAY_OF_WEEK, where Sunday is 1 and Saturday
     * is 7, so a value from Calendar.get(Calendar.DAY_OF_WEEK) can be compared with these
     * constants directly.
     */
    public static final int SUNDAY = 1;
    public static final int MONDAY = 2;
    public static final int TUESDAY = 3;
    public static final int WEDNESDAY = 4;
    public static final int THURSDAY = 5;
    public static final int FRIDAY = 6;
    public static final int SATURDAY = 7;

    /**
     * Each layout is a list of comma-separated terms, each made of a letter, a byte range and an
     * optional "=value". LAYOUT is iBEACON_LAYOUT with one extra term, m:6-6=bb. The match value
     * 02157222 ends in BLUE_N_CODE "7222" as literal text, so changing BLUE_N_CODE alone does not
     * change either layout.
     */
    public static final String LAYOUT = "m:2-5=02157222,m:6-6=bb,i:4-19,i:20-21,i:22-23,p:24-24";
    public static final String iBEACON_LAYOUT = "m:2-5=02157222,i:4-19,i:20-21,i:22-23,p:24-24";
    public static final String BLUE_N_CODE = "7222";
    /**
     * 76 in decimal is 0x4C in hex; an id read as an int compares equal to this constant directly,
     * with no hex parsing.
     */
    public static final int APPLE_COMPANY_ID_CODE = 76;
    public static final String PUSH_MSG = "push_msg";

    public static final String FIRST_LOGIN = "first_login";
    public static final String USER_INFO = "user_info";
    public static final String TOKEN_INFO = "token_info";
    public static final String USER_VISIT = "user_visit";
    public static final String USER_IDX = "user_idx";
    public static final String USER_FLAG = "user_flag";
    public static final String USER_TICKET_ID = "0";
    public static final String USER_PWD = "user_pwd";
    public static final String USER_MSG = "user_msg";
    public static final String USER_IMG = "user_img";
    public static final String PASS_WORD = "private_password";
    public static final String USER_PHONE_NUMBER = "user_phone_number";
    public static final String ACCOUNT_ID = "private_id";
    public static final String GPS_INFO = "gps_info";
    public static final String BOARD_BUILD_NAME = "buil_name";
    public static final String TOKEN_ID = "token_id";
    public static final String NEW_USER_AUTH = "user_auth";
    public static final String DANAL_PAYMENT_URL = "url_danal_payment";
    public static final String GLOBAL_INFO = "global_info";

    public static final String BUILD_INFO = "build_info";
    public static final String BUILD_CODE = "buil_code";
    /**
     * BOARD_BUILD_NAME, BUIL_NAME, LIVING_BUILD_NAME and ADMIN_BUILD_NAME all have this same
     * value, "buil_name", and BUILD_CODE equals BUIL_CODE, so wherever only the value is used
     * these names are interchangeable.
     */
    public static final String BUILD_NAME = "buil_name";
    public static final String BUILD_DONG = "buil_dong";
    public static final String BUILD_HO = "buil_ho";
    public static final String BUILD_LOGO = "buil_logo";
    public static final String BUILD_IMAGE = "buil_url";
    public static final String BUIL_CODE = "buil_code";
    public static final String BUIL_NAME = "buil_name";
    public static final String BUIL_DONG = "buil_dong";
    public static final String MESSAGE_EDIT_112 = "message_112";
    public static final String MESSAGE_SEND_LIST = "emg_message_send_list";
    public static final String SMS_ACT_CODE = "act_code";
    /**
     * Equal to USER_EMAIL ("user_email"), so when both are used as keys in the same store they
     * refer to one entry.
     */
    public static final String SMS_USER_EMAIL = "user_email";

    public static final String CATEGORY_INFO = "category_info";
    public static final String LIVING_CATEGORY_CODE = "cate_code";
    public static final String LIVING_BUILD_NAME = "buil_name";
    public static final String LIVING_CATEGORY_NAME = "cate_name";
    public static final String LIVING_CATEGORY_COUNT = "cate_count";
    public static final String LIVING_CATEGORY_SUB_CODE = "cate_sub_code";
    public static final String LIVING_CATEGORY_SUB_COUNT = "sub_count";
    public static final String LIVING_CATEGORY_MAIN_IMG = "main_img";
    public static final String LIVING_CATEGORY_BACK_IMG = "back_img";
    public static final String LIVING_CATEGORY_CATE_BG = "cate_bg";
    public static final String LIVING_CATEGORY_SUB_IMG = "sub_img";
    public static final String LIVING_CATEGORY_TEXT_COLOR = "text_color";
    public static final String LIVING_BUILD_LAT = "buil_lat";
    public static final String LIVING_BUILD_LNG = "buil_long";

    public static final String BUILD_NO = "resi_buil_no";
    public static final String SIDO_NAME = "sido_name";
    public static final String GU_NAME = "gu_name";
    public static final String BUILD_GATE_TYPE = "gate_type";
    public static final String BUILD_RESI_NO = "resi_no";
    public static final String BUILD_RESI_NAME = "resi_name";

    public static final String BOARD_COMMENT_COUNT = "comment_count";
    public static final String BOARD_VIEW_COUNT = "view_count";
    public static final String BOARD_IMAGE_COUNT = "img_count";
    public static final String BOARD_LIKE_COUNT = "like_count";
    public static final String BOARD_REG_DATE = "reg_date";
    public static final String BOARD_MOD_FLAG = "mod_flag";

    /**
     * Each BOARD_NOTICE_* value equals its BOARD_* counterpart: comment_count, view_count,
     * img_count, like_count, reg_date, mod_flag, title, idx and img_file1 to img_file3. Either set
     * therefore reads the same field names.
     */
    public static final String BOARD_NOTICE_COMMENT_COUNT = "comment_count";
    public static final String BOARD_NOTICE_IDX = "idx";
    public static final String BOARD_NOTICE_VIEW_COUNT = "view_count";
    public static final String BOARD_NOTICE_IMAGE_COUNT = "img_count";
    public static final String BOARD_NOTICE_LIKE_COUNT = "like_count";
    public static final String BOARD_NOTICE_REG_DATE = "reg_date";
    public static final String BOARD_NOTICE_TITLE = "title";
    public static final String BOARD_NOTICE_MOD_FLAG = "mod_flag";

    public static final String BOARD_NOTICE_IMG_FILE1 = "img_file1";
    public static final String BOARD_NOTICE_IMG_FILE2 = "img_file2";
    public static final String BOARD_NOTICE_IMG_FILE3 = "img_file3";

    public static final String BOARD_TITLE = "title";
    public static final String BOARD_IDX = "idx";

    public static final String BOARD_IMG_FILE1 = "img_file1";
    public static final String BOARD_IMG_FILE2 = "img_file2";
    public static final String BOARD_IMG_FILE3 = "img_file3";

    /**
     * FAMILY_RESI_NO and FAMILY_RESI_NAME share their values with BUILD_RESI_NO and
     * BUILD_RESI_NAME, and FAMILY_ACT_FLAG shares "act_flag" with PARSE_ACT_FLAG.
     */
    public static final String FAMILY_RESI_NO = "resi_no";
    public static final String FAMILY_RESI_NAME = "resi_name";
    public static final String FAMILY_RESI_HP = "resi_hp";
    public static final String FAMILY_ACT_FLAG = "act_flag";
    public static final String FAMILY_APP_FLAG = "app_flag";

    public static final String PASS_POSITION = "pass_position";
    /**
     * Two numberings overlap in this block: FRIEND, GROUP and CALL_LOG run from 0 to 2, and
     * DEFAULT, PARKING and TENANT run from 1 to 3, with PASS_TOTAL also 3. A single switch cannot
     * list both PASS_TENANT and PASS_TOTAL, or PASS_GROUP and PASS_DEFAULT, as case labels.
     */
    public static final int PASS_FRIEND = 0;
    public static final int PASS_GROUP = 1;
    public static final int PASS_CALL_LOG = 2;
    public static final int PASS_DEFAULT = 1;
    public static final int PASS_PARKING = 2;
    public static final int PASS_TENANT = 3;
    public static final int PASS_TOTAL = 3;
    /**
     * PASS_ISSUANCE has the same value, 11, as REQUEST_CODE_PASS_ISSUANCE.
     */
    public static final int PASS_ISSUANCE = 11;
    public static final int PASS_TICKETS_TYPE_NONE = 0;
    public static final int PASS_TICKETS_TYPE_EA = 1;
    public static final int PASS_TICKETS_TYPE_TIME = 2;
    public static final String TENANT_COUNT = "tenant_count";
    public static final String TENANT_NAME = "tenant_name";
    public static final String TENANT_IMAGE = "tenant_image";
    public static final String TENANT_ROOM_NAME = "tenant_room_name";
    public static final String TENANT_USER_NAME = "tenant_user_name";
    public static final String TENANT_CODE = "tenant_code";
    public static final String TENANT_APT_CODE = "tenant_apt_code";
    public static final String TENANT_CODE_COUNT = "tenant_code_count";
    public static final String TENANT_KIND_CODE = "tenant_kind_code";
    public static final String TENANT_DONG = "tenant_dong";
    public static final String TENANT_HO = "tenant_ho";
    public static final String TENANT_SELECT_CODE = "tenant_select_code";
    public static final String TENANT_GATE_TYPE = "tenant_gate_type";

    /**
     * Several of these values repeat keys defined elsewhere: "idx", "title" and "reg_date" match
     * the BOARD_* keys, "buil_lat" and "buil_long" match LIVING_BUILD_LAT and LIVING_BUILD_LNG,
     * and "user_img" matches USER_IMG.
     */
    public static final String PASS_LOG_IDX = "idx";
    public static final String PASS_LOG_GOFLAG = "go_flag";
    public static final String PASS_LOG_TITLE = "title";
    public static final String PASS_LOG_BUIL_LAT = "buil_lat";
    public static final String PASS_LOG_BUIL_LON = "buil_long";
    public static final String PASS_LOG_BUIL_INFO = "buil_info";
    public static final String PASS_LOG_REGDATE = "reg_date";
    public static final String PASS_LOG_USEFLAG = "use_flag";
    public static final String PASS_LOG_USERIMG = "user_img";
    public static final String PASS_LOG_USEDATE = "use_date";
    public static final String PASS_LOG_USE_COUNT = "use_count";
    public static final String PASS_LOG_OPEN_COUNT = "open_count";
    public static final String PASS_LOG_WEEK_CODE = "week_code";

    public static final String USER_FEE_INFO = "user_fee_info";
    public static final String BOARD_VIEW_CONTENT = "content";
    public static final String BOARD_VIEW_COMMENT = "comment";
    /**
     * Unlike BOARD_IDX and BOARD_NOTICE_IDX, which are both "idx", this index key is "seq_no", so
     * it cannot be swapped with them.
     */
    public static final String BOARD_VIEW_IDX = "seq_no";
    public static final String BOARD_VIEW_COMMENT_COUNT = "comment_count";
    public static final String BOARD_VIEW_REG_DATE = "reg_date";
    public static final String BOARD_VIEW_DEL_FLAG = "del_flag";


    public static final String PARSE_LIST_ACTION = "list_action";
    public static final String PARSE_ACT_FLAG = "act_flag";
    public static final String PARSE_LIST_VALUE = "list_value";
    public static final String PARSE_COMMENT_ACTION = "comment_action";
    public static final String PARSE_COMMENT_VALUE = "comment_value";

    public static final String SMS_SEND = "sms_parcel";

    public static final String TAKE_USIM_SK = "take_usim_sk";
    public static final String TAKE_USIM_LG = "take_usim_lg";
    public static final String TAKE_USIM_KT = "take_usim_kt";

    /**
     * Each *_ERROR value is the base key above it with "_error" appended, so a startsWith test on
     * a base key would also match its error key.
     */
    public static final String TAKE_USIM_SK_ERROR = "take_usim_sk_error";
    public static final String TAKE_USIM_LG_ERROR = "take_usim_lg_error";
    public static final String TAKE_USIM_KT_ERROR = "take_usim_kt_error";

    /**
     * Most TAKE_* values are their constant names in lower case, but not all:
     * TAKE_GET_FRIEND_LIST_UPDATE is "take_friend_list_update", and the TAKE_PASSLOG_VIEW_* values
     * contain "passLog" with a capital L. A value therefore cannot be rebuilt from its constant's
     * name.
     */
    public static final String TAKE_GAYO_BLUETOOTH_ON = "take_gayo_bluetooth_on";
    public static final String TAKE_GAYO_BLUETOOTH_OFF = "take_gayo_bluetooth_off";
    public static final String TAKE_GAYO_BLUETOOTH_RSSI = "take_gayo_bluetooth_rssi";
    public static final String TAKE_GAYO_BLUETOOTH_MODEL = "take_gayo_bluetooth_model";
    public static final String TAKE_GAYO_BLUETOOTH_MAIN_APPLY = "take_gayo_bluetooth_main_apply";
    public static final String TAKE_GAYO_BLUETOOTH_MAIN_APPLY_UPDATE = "take_gayo_bluetooth_main_apply_update";
    public static final String TAKE_GAYO_BLUETOOTH_APPLY = "take_gayo_bluetooth_apply";
    public static final String TAKE_GAYO_BLUETOOTH_APPLY_DELETE = "take_gayo_bluetooth_apply_delete";
    public static final String TAKE_GAYO_BLUETOOTH_ISSUE_RECEIVE_PUSH = "take_gayo_bluetooth_issue_receive_push";
    public static final String TAKE_GAYO_BLUETOOTH_LIST_FIRST = "take_gayo_bluetooth_list_first";
    public static final String TAKE_GAYO_BLUETOOTH_LIST_FIRST_EMPTY = "take_gayo_bluetooth_list_first_empty";
    public static final String TAKE_GAYO_BLUETOOTH_LIST_APPLY_LIST = "take_gayo_bluetooth_list_apply_list";
    public static final String TAKE_GAYO_BLUETOOTH_LIST_APPLY_LIST_EMPTY = "take_gayo_bluetooth_list_apply_list_empty";
    public static final String TAKE_GAYO_BLUETOOTH_LIST_DELETE = "take_gayo_bluetooth_list_delete";

    public static final String TAKE_TENANT_CONTACT_LIST = "take_tenant_contact_list";
    public static final String TAKE_TENANT_CONTACT_LIST_EMPTY = "take_tenant_contact_list_empty";
    public static final String TAKE_TENANT_CONTACT_SELECT = "take_tenant_contact_select";

    public static final String TAKE_GAYO_NFC_APPLY = "take_gayo_nfc_apply";
    public static final String TAKE_GAYO_NFC_APPLY_DELETE = "take_gayo_nfc_apply_delete";

    public static final String TAKE_FRIEND_SEND_MESSAGE = "take_friend_send_message";
    public static final String TAKE_FRIEND_SEND_MESSAGE_SUCCESS = "take_friend_send_message_success";
    public static final String TAKE_FRIEND_SEND_MESSAGE_ERROR = "take_friend_send_message_error";

    public static final String TAKE_RECEIVE_SEND_MESSAGE_SUCCESS = "take_receive_send_message_success";
    public static final String TAKE_RECEIVE_SEND_MESSAGE_ERROR = "take_receive_send_message_error";

    public static final String TAKE_USER_REGISTER_PROFILE_ERROR = "take_user_register_profile_error";

    public static final String TAKE_GROUP_ISSUE = "take_group_issue";
    public static final String TAKE_GET_FRIEND_LIST_UPDATE = "take_friend_list_update";

    public static final String TAKE_SMS_SEND_COMPLETE = "take_sms_send_complete";
    public static final String TAKE_SMS_REQUEST_COMPLETE = "take_sms_request_complete";
    public static final String TAKE_SMS_SEND_ERROR = "take_sms_send_error";
    public static final String TAKE_SMS_SEND_ERROR_E01_E02 = "take_sms_send_error_e01_e02";
    public static final String TAKE_SMS_SEND_ERROR_NULL = "take_sms_send_error_null";

    public static final String TAKE_SMS_REQUEST_ERROR = "take_sms_request_error";


    public static final String TAKE_USER_REGISTER_EMAIL_READY = "take_user_register_email_ready";
    public static final String TAKE_USER_REGISTER_ERROR = "take_user_register_error";
    public static final String TAKE_USER_LOGIN_ERROR = "take_user_login_error";
    public static final String BOARD_FREE_SELECT_MENU = "board_free_select_menu";

    public static final String TAKE_BOARD_FREE_REGISTER_SUCCESS = "take_board_free_register_success";
    public static final String TAKE_BOARD_FREE_REGISTER_ERROR = "take_board_free_register_error";
    public static final String TAKE_BOARD_FREE_LIST_VIEW_LIKE_UPDATE = "take_board_free_list_view_like_update";
    public static final String TAKE_BOARD_FREE_LIST_VIEW_REPLY_UPDATE = "take_board_free_list_view_reply_update";
    public static final String TAKE_BOARD_FREE_LIST_LIKE_UPDATE = "take_board_free_list_like_update";
    public static final String TAKE_BOARD_FREE_LIST_LIKE = "take_board_free_list_like";
    public static final String TAKE_BOARD_FREE_ALBUM_SELECT_CONFIRM = "take_board_free_album_select_confirm";
    public static final String TAKE_BOARD_FREE_ALBUM_SELECT_MAX = "take_board_free_album_select_max";
    public static final String TAKE_BOARD_FREE_ALBUM_SELECT = "take_board_free_album_select";

    public static final String TAKE_TENANT_ADDRESS_REGISTER_SUCCESS = "take_tenant_address_register_success";
    public static final String TAKE_TENANT_ADDRESS_REGISTER_SUCCESS_CONFIRM = "take_tenant_address_register_success_confirm";
    public static final String TAKE_TENANT_ADDRESS_REGISTER_SUCCESS_CONFIRM_LODING = "take_tenant_address_register_success_confirm_loding";
    public static final String TAKE_TENANT_ADDRESS_REGISTER_ERROR = "take_tenant_address_register_error";
    public static final String TAKE_TENANT_ADDRESS_END = "take_tenant_address_end";
    public static final String TAKE_TENANT_ADDRESS_EDIT_NAME = "take_tenant_address_edit_name";
    public static final String TAKE_TENANT_ADDRESS_HO_ERROR = "take_tenant_address_ho_error";

    public static final String TAKE_TENANT_ADDRESS_ADD_REGISTER_ERROR = "take_tenant_address_add_register_error";
    public static final String TAKE_TENANT_ADDRESS_ADD_REGISTER_ERROR1 = "take_tenant_address_add_register_error1";
    public static final String TAKE_TENANT_ADDRESS_ADD_REGISTER_SUCCESS = "take_tenant_address_add_register_success";
    public static final String TAKE_TENANT_ADDRESS_ADD_REGISTER_MAIN_SUCCESS = "take_tenant_address_add_register_main_success";
    public static final String TAKE_TENANT_ADDRESS_HO_A1 = "take_tenant_address_ho_a1";
    public static final String TAKE_TENANT_ADDRESS_HO_B1 = "take_tenant_address_ho_b1";

    public static final String TAKE_TENANT_ADDRESS_START = "take_tenant_address_start";
    public static final String TAKE_TENANT_ADDRESS_SIDO = "take_tenant_address_sido";
    public static final String TAKE_TENANT_ADDRESS_GUGUN = "take_tenant_address_gugun";
    public static final String TAKE_TENANT_ADDRESS_DONG = "take_tenant_address_dong";
    public static final String TAKE_TENANT_ADDRESS_APT = "take_tenant_address_apt";
    public static final String TAKE_TENANT_ADDRESS_HO = "take_tenant_address_ho";
    public static final String TAKE_BUILD_SELECT = "take_build_select";

    public static final String TAKE_USER_IMAGE_SELECT = "take_user_image_select";

    /**
     * The friend, call-log, group and pass-log list results each come as an EMPTY, SUCCESS and
     * ERROR value, so code reacting to a list load has three separate outcomes to check.
     */
    public static final String TAKE_GET_FRIEND_LIST_EMPTY = "take_get_friend_list_empty";
    public static final String TAKE_GET_FRIEND_LIST_SUCCESS = "take_get_friend_list_success";
    public static final String TAKE_GET_FRIEND_LIST_ERROR = "take_get_friend_list_error";


    public static final String TAKE_GET_CALLLOG_LIST_EMPTY = "take_get_calllog_list_empty";
    public static final String TAKE_GET_CALLLOG_LIST_SUCCESS = "take_get_calllog_list_success";
    public static final String TAKE_GET_CALLLOG_LIST_ERROR = "take_get_calllog_list_error";

    public static final String TAKE_GET_GROUP_LIST_EMPTY = "take_get_group_list_empty";
    public static final String TAKE_GET_GROUP_LIST_SUCCESS = "take_get_group_list_success";
    public static final String TAKE_GET_GROUP_LIST_ERROR = "take_get_group_list_error";

    public static final String TAKE_PASSLOG_LIST_EMPTY = "take_passlog_list_empty";
    public static final String TAKE_PASSLOG_LIST_ERROR = "take_passlog_list_error";
    public static final String TAKE_PASSLOG_LIST_SUCCESS = "take_passlog_list_success";

    public static final String TAKE_PASSLOG_VIEW_CANCEL_SUCCESS = "take_passLog_view_cancel_success";
    public static final String TAKE_PASSLOG_VIEW_CANCEL_ERROR = "take_passLog_view_cancel_error";

    public static final String TAKE_AS_REGISTER_SUCCESS = "take_as_register_success";
    public static final String TAKE_AS_REGISTER_ERROR = "take_as_register_error";

    public static final String TAKE_FAMILY_LIST_SUCCESS = "take_family_list_success";
    public static final String TAKE_FAMILY_LIST_ERROR = "take_family_list_error";
    public static final String TAKE_FAMILY_LIST_EMPTY = "take_family_list_empty";
    public static final String TAKE_FAMILY_ACT_FLAG_START = "take_family_act_flag_start";
    public static final String TAKE_FAMILY_LIST_UPDATE = "take_family_list_update";

    public static final String TAKE_FAMILY_EDIT_NAME_START = "take_family_edit_name_start";
    public static final String TAKE_FAMILY_EDIT_NAME_SUCCESS = "take_family_edit_name_success";
    public static final String TAKE_FAMILY_EDIT_NAME_ERROR = "take_family_edit_name_error";

    public static final String TAKE_FAMILY_ACT_FLAG_SUCCESS = "take_family_act_flag_success";
    public static final String TAKE_FAMILY_ACT_FLAG_ERROR = "take_family_act_flag_error";

    public static final String TAKE_FRIEND_ISSUE_SUCCESS = "take_friend_issue_success";
    public static final String TAKE_FRIEND_ISSUE_ERROR = "take_friend_issue_error";
    public static final String TAKE_FRIEND_DURING_ISSUE_SUCCESS = "take_friend_during_issue_success";
    public static final String TAKE_FRIEND_DURING_ISSUE_ERROR = "take_friend_during_issue_error";
    public static final String TAKE_FRIEND_DURING_ISSUE_DATE_ERROR = "take_friend_during_issue_date_error";
    public static final String TAKE_FRIEND_DURING_ISSUE_SEND_ERROR = "take_friend_during_issue_send_error";

    /**
     * TAKE_FRIEND_DURING_ISSUE is the common prefix of the four during-issue results above it, and
     * TAKE_FRIEND_ISSUE is the prefix of the issue success and error values. The call-log and
     * group groups follow the same pattern, so only equals distinguishes a request key from its
     * results.
     */
    public static final String TAKE_FRIEND_DURING_ISSUE = "take_friend_during_issue";

    public static final String TAKE_FRIEND_ISSUE = "take_friend_issue";

    public static final String TAKE_CALLLOG_DURING_ISSUE_SEND_ERROR = "take_calllog_during_issue_send_error";

    public static final String TAKE_FRIEND_LIST = "take_friend_list";
    public static final String TAKE_CALLLOG_DURING_ISSUE_SUCCESS = "take_calllog_during_issue_success";
    public static final String TAKE_CALLLOG_DURING_ISSUE_ERROR = "take_calllog_during_issue_error";
    public static final String TAKE_CALLLOG_DURING_ISSUE_DATE_ERROR = "take_calllog_during_issue_date_error";
    public static final String TAKE_CALLLOG_DURING_ISSUE = "take_calllog_during_issue";
    public static final String TAKE_GROUP_DURING_ISSUE_SUCCESS = "take_group_during_issue_success";
    public static final String TAKE_GROUP_DURING_ISSUE_ERROR = "take_group_during_issue_error";
    public static final String TAKE_GROUP_DURING_ISSUE_DATE_ERROR = "take_group_during_issue_date_error";
    public static final String TAKE_GROUP_DURING_ISSUE_SEND_ERROR = "take_group_during_issue_send_error";

    public static final String TAKE_GROUP_DURING_ISSUE = "take_group_during_issue";

    public static final String TAKE_CALLLOG_ISSUE_SUCCESS = "take_calllog_issue_success";
    public static final String TAKE_CALLLOG_ISSUE_ERROR = "take_calllog_issue_error";
    public static final String TAKE_CALLLOG_ISSUE = "take_calllog_issue";

    /**
     * ADMIN_BUILD_NAME, ADMIN_LOGO and ADMIN_GATE_TYPE have the same values as BUILD_NAME,
     * BUILD_LOGO and BUILD_GATE_TYPE.
     */
    public static final String ADMIN_BUILD_NAME = "buil_name";
    public static final String ADMIN_LOGO = "buil_logo";
    public static final String ADMIN_INFO = "admin_info";
    public static final String ADMIN_GATE_TYPE = "gate_type";
    public static final String OS_VALUE = "ANDROID";
    /**
     * Five labels in 25-point steps from "100%" down to "0%"; the index goes up as the level goes
     * down, so BATTERY_LEVEL_1 is the highest.
     */
    public static final String BATTERY_LEVEL_1 = "100%";
    public static final String BATTERY_LEVEL_2 = "75%";
    public static final String BATTERY_LEVEL_3 = "50%";
    public static final String BATTERY_LEVEL_4 = "25%";
    public static final String BATTERY_LEVEL_5 = "0%";


    public static final String INTENT_TYPE_NOTIFICATION = "SHOW_ANNOUNCEMENT";  //공지
    public static final String INTENT_TYPE_VERSION = "SHOW_APPLICATION_VERSION";//버전
    public static final String INTENT_RECEIVE_REPLY_IDX_NOTI = "intent_receive_reply_idx_noti";
    public static final String INTENT_SAVE_PARK_FLOOR = "intent_save_park_floor";

    public static final String FRAGMENT_FRIEND_SELECT = "friend_select";
    public static final String FRAGMENT_GROUP_SELECT = "group_select";
    public static final String FRAGMENT_CALL_LOG_SELECT = "call_log_select";
    public static final String BRALENOR_TEL = "bralenor_tel";

    public static final String RESIDENT_ENTRANCE_PUSH = "resident_ent";
    public static final String TICKET_ENTRANCE_PUSH = "ticket_ent";

    public static final String ACTION_CALL_NOT_ALLOW = "call_disconn";

    /**
     * The REQUEST_CODE_* values are all different from one another, so a result handler can tell
     * each request apart. Outside this group, REQUEST_CODE_PASS_ISSUANCE equals PASS_ISSUANCE and
     * REQUEST_CODE_SCHEDULER (17) equals RESULT_OPEN_SUCCESS.
     */
    public static final int REQUEST_CODE_BLUETOOTH_ENABLE = 81;
    public static final int REQUEST_CODE_LOCATION_ENABLE = 82;
    public static final int REQUEST_CODE_BATTERY_SAVER_SETTINGS = 83;
    public static final int REQUEST_CODE_ADD_BATTERY_OPTIMIZATION = 84;
    public static final int REQUEST_CODE_NOTIFY_STATE_SETTINGS = 85;
    public static final int REQUEST_CODE_SOLUTION_POPUP = 86;
    public static final int REQUEST_CODE_REGISTRATION_ELEVATOR = 87;
    public static final int REQUEST_CODE_PASS_ISSUANCE = 11;
    public static final int REQUEST_CODE_USER_INFO_REPLACE = 10;//입주민 정보변경

    public static final int REQUEST_CODE_SERVICE_AGREE = 15;//이용 동의서

    public static final int REQUEST_CODE_TENANT_APPLY = 14;//단지 입주 및 세대 인증
    public static final int REQUEST_CODE_MOVE_IN_APT = 13;//다른 아파트로 이사
    public static final int REQUEST_CODE_HOUSE_SERVICE = 12;//세대 서비스
    public static final int REQUEST_CODE_APT_CHOICE = 21;
    public static final int REQUEST_CODE_WEB_VIEW_GALLERY = 16;
    public static final int REQUEST_CODE_SCHEDULER = 17;

    /**
     * Absolute paths from the filesystem root; RootFilesPath below repeats the same four paths
     * placed under ROOT_PATH.
     */
    public static final String ROOTING_PATH_1 = "/system/bin/su";
    public static final String ROOTING_PATH_2 = "/system/xbin/su";
    public static final String ROOTING_PATH_3 = "/system/app/SuperUser.apk";
    public static final String ROOTING_PATH_4 = "/data/data/com.noshufou.android.su";
    /**
     * Concatenating with "" turns the File returned by getExternalStorageDirectory into its path
     * text through toString. The call runs once, during class initialization, so the value stays
     * fixed for the process; if the call threw, initializing the class would fail with
     * ExceptionInInitializerError.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory() + "";
    /**
     * The four ROOTING_PATH_* paths appended to ROOT_PATH rather than taken from the root; with
     * ROOT_PATH "/sdcard", for example, the first entry would be "/sdcard/system/bin/su". The
     * array is final but its elements are not, so assigning to one changes it for every reader.
     */
    public static final String[] RootFilesPath = new String[]
            {
                    ROOT_PATH + "/system/bin/su",
                    ROOT_PATH + "/system/xbin/su",
                    ROOT_PATH + "/system/app/SuperUser.apk",
                    ROOT_PATH + "/data/data/com.noshufou.android.su",
            };

    public static final String CONTACT_UPLOAD = "contact_upload";

    public static final int PHONE_BOOK = 0;
    public static final int CALL_BOOK = 1;
    /**
     * Index i gives the uppercase hex digit for 0 to 15. For example, 179 becomes HEX_NUMBER[179 /
     * 16] + HEX_NUMBER[179 % 16], which is "B" + "3", giving "B3"; an index outside 0 to 15 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] HEX_NUMBER =
            {
                    "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
                    "A", "B", "C", "D", "E", "F"
            };

    /**
     * A 16-by-16 table of four-character strings; both indexes must be between 0 and 15, or an
     * ArrayIndexOutOfBoundsException is thrown. The rows, like the outer array, are mutable arrays
     * that every reader shares.
     */
    public static final String[][] SECURITY_CODES =
            {
                    {"F200", "6601", "1702", "F503", "E704", "4A05", "0606", "7707", "2008", "1409", "030A", "510B", "270C", "210D", "AC0E", "5A0F"},
                    {"1010", "0B11", "6F12", "2213", "4F14", "8615", "2A16", "6C17", "9B18", "2319", "C31A", "131B", "521C", "AB1D", "C81E", "011F"},
                    {"6220", "3721", "0422", "6B23", "4324", "CE25", "7226", "B227", "6428", "8729", "E02A", "152B", "812C", "F02D", "D72E", "092F"},
                    {"F830", "A231", "E932", "0E33", "AE34", "CC35", "4C36", "7B37", "B538", "0539", "FA3A", "BA3B", "D93C", "CD3D", "EA3E", "E23F"},
                    {"D340", "5041", "5942", "8243", "5E44", "C945", "A346", "DC47", "8B48", "5449", "924A", "DB4B", "364C", "C64D", "B14E", "684F"},
                    {"1850", "A151", "1D52", "BF53", "9954", "F455", "5856", "A557", "D058", "7F59", "3C5A", "765B", "025C", "6A5D", "D85E", "CA5F"},
                    {"B760", "AF61", "3462", "2563", "D164", "E665", "4966", "0067", "9568", "E469", "DE6A", "396B", "306C", "246D", "B36E", "606F"},
                    {"AA70", "D671", "F972", "F673", "C074", "3575", "3376", "BE77", "9678", "6179", "BC7A", "BB7B", "287C", "1A7D", "757E", "A87F"},
                    {"9380", "4081", "FF82", "C583", "9E84", "7085", "5386", "9D87", "1688", "CB89", "C48A", "6E8B", "AD8C", "8D8D", "918E", "808F"},
                    {"6790", "3B91", "E592", "1193", "4594", "0F95", "4796", "8897", "C198", "6399", "569A", "BD9B", "319C", "B69D", "D59E", "A09F"},
                    {"9AA0", "5FA1", "32A2", "5CA3", "41A4", "2DA5", "7DA6", "B8A7", "94A8", "E8A9", "A9AA", "71AB", "9CAC", "65AD", "A6AE", "C7AF"},
                    {"FBB0", "7AB1", "EEB2", "73B3", "44B4", "F1B5", "8FB6", "2FB7", "0AB8", "7CB9", "85BA", "69BB", "98BC", "12BD", "55BE", "29BF"},
                    {"EBC0", "8CC1", "5DC2", "26C3", "CFC4", "42C5", "0CC6", "3FC7", "84C8", "3EC9", "1CCA", "74CB", "0DCC", "F3CD", "5BCE", "90CF"},
                    {"2ED0", "9FD1", "A7D2", "FED3", "2CD4", "DFD5", "79D6", "4BD7", "FDD8", "4DD9", "7EDA", "B4DB", "A4DC", "E1DD", "1EDE", "8ADF"},
                    {"38E0", "DAE1", "3AE2", "DDE3", "1FE4", "B9E5", "8EE6", "6DE7", "EDE8", "46E9", "ECEA", "4EEB", "83EC", "EFED", "E3EE", "97EF"},
                    {"08F0", "D2F1", "19F2", "FCF3", "78F4", "57F5", "89F6", "B0F7", "2BF8", "48F9", "D4FA", "3DFB", "07FC", "1BFD", "C2FE", "F7FF"}
            };

    /**
     * These fields name STRING_*_UUID, which is declared further down, through the class name: a
     * forward reference by simple name would not compile. Because those strings are compile-time
     * constants they already hold their values here, so the order of declarations does not matter.
     */
    public static final UUID SERVICE_UUID = UUID.fromString(Gayo_Preferences.STRING_SERVICE_UUID);
    public static final UUID WRITE_UUID = UUID.fromString(Gayo_Preferences.STRING_WRITE_UUID);
    public static final UUID READ_UUID = UUID.fromString(Gayo_Preferences.STRING_READ_UUID);

    //ELEVATOR CP
    public static final UUID ELV_CP_SERVICE_UUID = UUID.fromString("0000E4D0-0000-1000-8000-00805F9B34FB");
    /**
     * The elevator UUIDs are built on the same base UUID, with the short ids E4D0, E4D1 and E4D2
     * in place of FFD0, FFD1 and FFD2. UUID.fromString runs during class initialization and throws
     * IllegalArgumentException for a malformed string.
     */
    public static final UUID ELV_CP_WRITE_UUID = UUID.fromString("0000E4D1-0000-1000-8000-00805F9B34FB");
    public static final UUID ELV_CP_READ_UUID = UUID.fromString("0000E4D2-0000-1000-8000-00805F9B34FB");

    /**
     * 0xAC00 and 0xD7A3 are the two ends of the Unicode Hangul Syllables block, so a char c is a
     * composed syllable when HANGUL_BEGIN_UNICODE <= c && c <= HANGUL_LAST_UNICODE.
     */
    public static final char HANGUL_BEGIN_UNICODE = 0xAC00; // 44032 // hangul 기본값입니다.
    public static final char HANGUL_LAST_UNICODE = 0xD7A3; // 55203
    /**
     * Holds 19 compatibility-jamo consonants. Entry i is the initial consonant of every syllable c
     * for which (c - HANGUL_BEGIN_UNICODE) / HANGUL_BASE_UNIT equals i, so the result must fall
     * between 0 and 18.
     */
    public static final char[] INITIAL_SOUND = {0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142, 0x3143, 0x3145, 0x3146, 0x3147, 0x3148, 0x3149, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e};
    /**
     * 588 is 21 vowels times 28 finals, the number of syllables per initial consonant. For '나'
     * (0xB098, 45208): 45208 - 44032 = 1176, and 1176 / 588 = 2, which gives INITIAL_SOUND[2] =
     * 0x3134, 'ㄴ'.
     */
    public static final char HANGUL_BASE_UNIT = 588;
    /**
     * Compile-time constants built on BT_BASE_UUID, with the short ids FFD0, FFD1 and FFD2, and
     * parsed by the UUID fields above.
     */
    public static final String STRING_SERVICE_UUID = "0000FFD0-0000-1000-8000-00805F9B34FB";
    public static final String STRING_WRITE_UUID = "0000FFD1-0000-1000-8000-00805F9B34FB";
    public static final String STRING_READ_UUID = "0000FFD2-0000-1000-8000-00805F9B34FB";

    public static final String COMMUNITY_POSITION = "community_position";

    public static final String PUSH_CHECK = "push_received";
    public static final int NOT_TENANT = 1;
    public static final int NOT_HOUSE_HOLD = 2;
    public static final String PASSWORD_OPTION = "K+";

    public static final String CDD = "candidate";

    /**
     * "invite" begins INVITE_ACK and INVITE_AWAY, and ACCEPT begins ACCEPT_ACK, so only an exact
     * equals check separates a message type from its acknowledgement.
     */
    public static final String INVITE = "invite";
    public static final String INVITE_ACK = "invite-ack";
    public static final String INVITE_AWAY = "invite-away";
    public static final String OFFER = "offer";
    public static final String ANSWER = "answer";    // 연결 수락
    public static final String ACCEPT = "accept";    // 수신
    public static final String ACCEPT_ACK = "accept-ack";    // 수신
    public static final String CALLING_END = "call-bye";    // 종료
    /**
     * "bye" is the end of CALLING_END ("call-bye"), so an endsWith or contains test for END would
     * also match the call-end string.
     */
    public static final String END = "bye";
    public static final String TUTORIAL = "tutorial";
    public static final int CARD = 1;
    public static final int PHONE = 2;
    public static final String KAKAO = "MOBILE";
    public static final int EMERGENCY = 15;
    public static final int TESTED = 2201;

    public static final String VERSION_UPDATE_FLAG = "version_update";
    /*<권한 허용 요청 탭>*/
    public static final String DIALOG_PERMISSION_GUIDE = "permission_guide";
    public static final String DIALOG_WARNING_NOTICE = "warning";
    public static final String DIALOG_HOUSEHOLDER_AGREE_BLOCK = "house_agree_block";
    public static final String FEE_HOUSEHOLD_PAYMENT = "1";                  //세대납부
    public static final String FEE_SALES_PAYMENT = "2";                      //매출납부
    public static final String FEE_PERSONAL_PAYMENT = "5";                   //개인납부
    /**
     * Held as a String, so it has to be parsed, for instance with Integer.parseInt, before any
     * arithmetic; "1100" + 1 concatenates to "11001" rather than adding up to 1101.
     */
    public static final String SERVICE_AMOUNT = "1100";
    public final static int PAYMENT_ORDER = 0;
    public final static int PAYMENT_HISTORY = 1;
    /**
     * These ints overlap: TENANT_EXCLUSIVE, RECOMMEND_SERVICE and MYWRITE are all 0, MYAPT and
     * APT_SERVICE are both 1, and COMMUNITY_SERVICE and APT are both 2. Which meaning a value has
     * depends on where it is used, and equal values cannot share one switch.
     */
    public final static int TENANT_EXCLUSIVE = 0;
    public final static int RECOMMEND_SERVICE = 0;
    public final static int MYWRITE = 0;
    public final static int MYAPT = 1;
    public final static int APT_SERVICE = 1;
    public final static int COMMUNITY_SERVICE = 2;
    public final static int APT = 2;
    public final static int NONE_APT = 4;
    public static final String SERVICE_IMG_LIST = "img_list_view_test";

    /**
     * These values coincide with request codes: 10 with REQUEST_CODE_USER_INFO_REPLACE, 12 with
     * REQUEST_CODE_HOUSE_SERVICE, 13 with REQUEST_CODE_MOVE_IN_APT, 14 with
     * REQUEST_CODE_TENANT_APPLY, and USER_CHOICE_PUSH (16) with REQUEST_CODE_WEB_VIEW_GALLERY.
     */
    public static final int USER_APPLY = 10;
    public static final int ENTRANCE_LIST = 12;
    public static final int DEVICE_LIST = 13;
    public static final int PAYMENT_LIST = 14;

    public static final int USER_CHOICE_PUSH = 16;
    public static final String PUSH_CHOICE_ALLOW = "allow_choice";
    public static final String PUSH_ALLOW = "allow_push";

    public static final String PUSH_TIME_SET = "setting_time";
    public static final String PUSH_START_TIME = "setting_start_time";
    /**
     * The stored value of PUSH_END_TIME is "end_start_time". Lookups use that string, not the
     * constant's name, so it has to stay unchanged for previously saved end times to be found.
     */
    public static final String PUSH_END_TIME = "end_start_time";

    /**
     * Each ALERT_* value is a key of its own; no field here ties ALERT_ALL to the four specific
     * alert keys, so its stored value is separate from theirs.
     */
    public static final String ALERT_ALL = "alert_all";
    public static final String ALERT_COMMUNITY = "alert_community";
    public static final String ALERT_ISSUE = "alert_issue";
    public static final String ALERT_MESSAGE = "alert_message";
    public static final String ALERT_NOTICE = "alert_notice";
}
