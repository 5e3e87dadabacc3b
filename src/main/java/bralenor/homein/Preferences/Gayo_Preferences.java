/*
 * Holds shared constants for the rest of the app: string keys and event names, small integer
 * codes, values for Hangul syllable arithmetic, and fixed hex and byte sequences. There is no
 * state and no method, and other code reads the fields directly. The first read of a non-literal
 * field (ROOT_PATH or any array) runs class initialization, which calls
 * Environment.getExternalStorageDirectory(). Literal String and int constants are compile-time
 * constants that are copied into each caller when it compiles, so reading them does not start that
 * initialization. Several constants carry identical text and so name the same key.
 */
package bralenor.homein.Preferences;

import android.os.Environment;

/**
 * Holds only static fields, so callers reach each one as Gayo_Preferences.NAME and no instance
 * state exists.
 */
public class Gayo_Preferences
{
    /**
     * Has 19 entries, one for each block of HANGUL_BASE_UNIT syllables: the range
     * HANGUL_BEGIN_UNICODE..HANGUL_LAST_UNICODE holds 0xD7A3 - 0xAC00 + 1 = 11172 code points, and
     * 11172 / 588 = 19. The index for a char c is (c - HANGUL_BEGIN_UNICODE) / HANGUL_BASE_UNIT.
     * Range-check c first, because integer division truncates toward zero: a char one below the
     * range gives -1 / 588 == 0 and lands on index 0 instead of failing.
     */
    public static final char[] INITIAL_SOUND = {
            0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142,
            0x3143, 0x3145, 0x3146, 0x3147, 0x3148, 0x3149, 0x314a, 0x314b,
            0x314c, 0x314d, 0x314e
    };
    /**
     * Inclusive lower bound of the syllable range. As a char it widens to int in arithmetic, so c
     * minus this constant yields an int offset that can be negative.
     */
    public static final char HANGUL_BEGIN_UNICODE = 0xAC00;    // 가
    /**
     * Inclusive upper bound: its offset is 0xD7A3 - 0xAC00 = 11171, and 11171 / 588 = 18, the last
     * valid INITIAL_SOUND index, so any char above it indexes past the array.
     */
    public static final char HANGUL_LAST_UNICODE  = 0xD7a3;    // 힣
    /**
     * 0x024C is 588, which is 21 medial vowels times 28 finals in the Unicode syllable layout. For
     * example, HANGUL_BEGIN_UNICODE + 588 = 0xAE4C, whose offset 588 divides to index 1, the start
     * of the second block.
     */
    public static final char HANGUL_BASE_UNIT     = 0x024C;     // 588개마다 초성이 바뀜.

    /**
     * The two list keys and the two comment keys form action/value pairs that differ only in their
     * list_ or comment_ prefix.
     */
    public static final String PARSE_LIST_ACTION   = "list_action";
    public static final String PARSE_LIST_VALUE    = "list_value";
    public static final String PARSE_COMMENT_ACTION   = "comment_action";
    public static final String PARSE_COMMENT_VALUE    = "comment_value";

    /**
     * FAMILY_ACT_FLAG has the same text as PARSE_ACT_FLAG, and FAMILY_RESI_NAME and FAMILY_RESI_NO
     * match BUILD_RESI_NAME and BUILD_RESI_NO, so either constant in a pair reads or writes the
     * same key.
     */
    public static final String FAMILY_ACT_FLAG   = "act_flag";
    public static final String FAMILY_RESI_NAME       = "resi_name";
    public static final String FAMILY_RESI_NO         = "resi_no";
    public static final String FAMILY_RESI_HP          = "resi_hp";
    public static final String FAMILY_APP_FLAG         = "app_flag";

    /**
     * The text of BUILD_NO is resi_buil_no, not buil_no, and any matching must use that exact
     * text.
     */
    public static final String BUILD_NO    = "resi_buil_no";
    public static final String BUILD_IMAGE = "buil_url";
    public static final String BUILD_NAME = "buil_name";
    public static final String BUILD_RESI_NAME = "resi_name";
    public static final String BUILD_INFO  = "build_info";
    public static final String BUILD_RESI_NO = "resi_no";

    /**
     * ADMIN_BUILD_NAME, ADMIN_GATE_TYPE and ADMIN_LOGO share their text with BUILD_NAME,
     * BUILD_GATE_TYPE and BUILD_LOGO, so the admin and build groups address the same fields.
     */
    public static final String ADMIN_INFO        = "admin_info";
    public static final String ADMIN_BUILD_NAME  = "buil_name";
    public static final String ADMIN_GATE_TYPE   = "gate_type";
    public static final String ADMIN_LOGO        = "buil_logo";

    public static final String PARSE_ACT_FLAG   = "act_flag";

    public static final String SIDO_NAME   = "sido_name";
    public static final String GU_NAME    = "gu_name";
    public static final String CATEGORY_INFO  = "category_info";

    public static final String LIVING_CATEGORY_BACK_IMG     = "back_img";
    public static final String LIVING_CATEGORY_CATE_BG      = "cate_bg";
    public static final String LIVING_CATEGORY_MAIN_IMG     = "main_img";
    public static final String LIVING_CATEGORY_SUB_IMG      = "sub_img";
    public static final String LIVING_CATEGORY_TEXT_COLOR   = "text_color";

    public static final String LIVING_CATEGORY_CODE     = "cate_code";
    public static final String LIVING_CATEGORY_NAME     = "cate_name";
    public static final String LIVING_CATEGORY_SUB_CODE = "cate_sub_code";
    public static final String LIVING_CATEGORY_COUNT    = "cate_count";
    public static final String LIVING_CATEGORY_SUB_COUNT= "sub_count";

    /**
     * buil_name is also the text of BUILD_NAME, ADMIN_BUILD_NAME, BUIL_NAME and BOARD_BUILD_NAME,
     * so editing one literal separates that constant from the others.
     */
    public static final String LIVING_BUILD_NAME    = "buil_name";

    /**
     * These share text with PASS_LOG_BUIL_LAT and PASS_LOG_BUIL_LON. The longitude text is
     * buil_long, not buil_lng as the constant name suggests.
     */
    public static final String LIVING_BUILD_LAT     = "buil_lat";
    public static final String LIVING_BUILD_LNG     = "buil_long";

    /**
     * BUIL_DONG and BUIL_CODE have the same text as BUILD_DONG and BUILD_CODE, so the two
     * spellings of the prefix name one key each.
     */
    public static final String BUIL_NAME           = "buil_name";
    public static final String BUIL_DONG           = "buil_dong";
    public static final String BUIL_CODE           = "buil_code";

    /**
     * Consecutive from 0, so the values work as zero-based positions or switch cases. The same
     * 0..2 values appear in PASS_FRIEND..PASS_CALLLOG and USER_INFO codes, and plain ints give no
     * compile-time check against mixing these groups.
     */
    public static final int MYWRITE = 0;
    public static final int MYAPT = 1;
    public static final int APT = 2;

    /**
     * The numbering runs Sunday = 1 through Saturday = 7, the same numbering java.util.Calendar
     * uses for DAY_OF_WEEK, so a value from Calendar.get(Calendar.DAY_OF_WEEK) compares directly.
     * The declaration order here is alphabetical, not numeric.
     */
    public static final int FRIDAY      = 6;                                // 금요일
    public static final int MONDAY      = 2;                                // 월요일
    public static final int SATURDAY    = 7;                                // 토요일
    public static final int SUNDAY      = 1;                                // 일요일
    public static final int THURSDAY    = 5;                                // 목요일
    public static final int TUESDAY     = 3;                                // 화요일
    public static final int WEDNESDAY   = 4;                                // 수요일

    /**
     * These three keys begin their text with gayo_, unlike most keys in this class.
     */
    public static final String GAYO_FMS_CARD_USER_ID = "gayo_fms_card_user_id";
    public static final String GAYO_FMS_PHONE_USER_ID = "gayo_fms_phone_user_id";
    public static final String GAYO_PAYMENT_GUIDE_AUTH_DATE = "gayo_payment_guide_auth_date";

    /**
     * Holds only a key's text; no address is stored in this class.
     */
    public static final String URL_DANAL_PAYMENT = "url_danal_payment";

    ///////////////////////////////////////////////////리스너 에러관련///////////////////////////////////////////
    public static final int USER_INFO_NO_ERROR         = 0;
    /**
     * The codes run without gaps from 0 (USER_INFO_NO_ERROR) to 6, so each value is distinct and
     * any nonzero value is an error case. A new code needs a value outside 0..6.
     */
    public static final int USER_INFO_CERTI_ERROR      = 1;
    public static final int USER_INFO_NOTUSE_ERROR     = 2;
    public static final int USER_INFO_VERSION_ERROR    = 3;
    public static final int USER_INFO_VERSION_STORE_ERROR    = 4;
    public static final int USER_INFO_NULL_ERROR       = 5;
    public static final int USER_INFO_SOCKET_ERROR     = 6;

    /**
     * They sit between the error-section markers, but they are separate codes 0..2 and their
     * values overlap USER_INFO_NO_ERROR..USER_INFO_NOTUSE_ERROR.
     */
    public static final int PASS_FRIEND = 0;
    public static final int PASS_GROUP = 1;
    public static final int PASS_CALLLOG = 2;
    ///////////////////////////////////////////////////리스너 에러관련///////////////////////////////////////////

    public static final String BUILD_DONG           = "buil_dong";
    public static final String BUILD_HO             = "buil_ho";
    public static final String BUILD_GATE_TYPE         = "gate_type";
    public static final String BUILD_LOGO         = "buil_logo";
    public static final String BUILD_CODE         = "buil_code";

    /**
     * The text of every TENANT_ key starts with tenant_, unlike the BUILD_ keys, which use buil_
     * or resi_. So TENANT_CODE and BUILD_CODE never collide.
     */
    public static final String TENANT_CODE             = "tenant_code";

    public static final String TENANT_APT_CODE             = "tenant_apt_code";

    public static final String TENANT_COUNT         = "tenant_count";
    public static final String TENANT_CODE_COUNT         = "tenant_code_count";
    public static final String TENANT_IMAGE         = "tenant_image";

    public static final String TENANT_DONG         = "tenant_dong";
    public static final String TENANT_ROOM_NAME         = "tenant_room_name";
    public static final String TENANT_HO         = "tenant_ho";
    public static final String TENANT_USER_NAME         = "tenant_user_name";
    public static final String TENANT_NAME              = "tenant_name";
    public static final String TENANT_KIND_CODE              = "tenant_kind_code";
    public static final String TENANT_SELECT_CODE              = "tenant_select_code";
    public static final String TENANT_GATE_TYPE         = "tenant_gate_type";


    ///////////////////////////////////////////////////User 관련///////////////////////////////////////////////
    public static final String USER_EMAIL           = "user_email";
    public static final String USER_IDX             = "user_idx";
    public static final String USER_PWD             = "user_pwd";
    public static final String USER_NAME            = "user_name";
    /**
     * USER_IMG has the same text as PASS_LOG_USERIMG, and USER_EMAIL matches SMS_USER_EMAIL, so
     * these pairs share one key.
     */
    public static final String USER_IMG             = "user_img";
    public static final String USER_TELECOM         = "user_telecom";
    public static final String USER_FLAG            = "user_flag";
    public static final String USER_ENTER_CODE      = "user_enter_code";
    public static final String USER_VISIT           = "user_visit";
    public static final String USER_NOTICE          = "user_notice";
    public static final String USER_MSG             = "user_msg";
    public static final String USER_FEE_INFO        = "user_fee_info";
    public static final String USER_IMEI            = "user_imei";
    public static final String USER_INFO            = "user_info";
    /**
     * The text is user_bt_new_gatelist. The similar USER_BTNEWLIST further down is
     * user_bt_new_list, which is a different key.
     */
    public static final String USER_BTNEWGATELIST            = "user_bt_new_gatelist";

    public static final String EXPIRATION_DATE      = "expiration_date";

    /**
     * Each alert key has its own alert_ text, so ALERT_ALL is a separate entry; nothing in this
     * class derives it from the other seven.
     */
    public static final String ALERT_ALL                = "alert_all";
    public static final String ALERT_PUSH           = "alert_push";
    public static final String ALERT_MESSAGE          = "alert_message";
    public static final String ALERT_COMMUNITY           = "alert_community";
    public static final String ALERT_NOTICE         = "alert_notice";
    public static final String ALERT_ISSUE         = "alert_issue";
    public static final String ALERT_SOUND          = "alert_sound";
    public static final String ALERT_VIB       = "alert_vib";

    public static final String APPLY_PUSH             = "apply_push";

    public static final String GLOBAL_INFO             = "global_info";
    public static final String GPS_INFO             = "gps_info";
    public static final String TOKEN_ID             = "token_id";
    public static final String TOKEN_INFO             = "token_info";
    public static final String BLE_MODULE_LIST          = "ble_module_list";
    public static final String BRALENOR_TEL          = "bralenor_tel";

    public static final String CHECK_EXPIRATION_COUNT   = "check_expiration_count";
    public static final String TUTORIAL                 = "tutorial";

    public static final String COMMUNITY_POSITION       = "community_position";
    public static final String PASS_POSITION            = "pass_position";
    public static final String CONTACT_UPLOAD           = "contact_upload";

    /**
     * The texts differ (validCheck versus validCk) and use mixed case. String matching is
     * case-sensitive, so these are two independent keys.
     */
    public static final String VALIDCHECK               = "validCheck";
    public static final String VALIDCK                  = "validCk";


    public static final String BEACON_FOREGROUND_ENABLE = "beacon_foreground_enable";
    public static final String BLUETOOTH_ONOFF = "bluetooth_onoff";
    public static final String BLUETOOTH_CALL_TYPE = "bluetooth_call_type";
    public static final String BLUETOOTH_RSSI = "bluetooth_rssi";

    // 블루투스 버전 구분 값
    public static final int BT_VER_4 = 440;
    /**
     * Nothing in this class derives 440 or 500. Compare them with ==, and keep any new version
     * value distinct from both.
     */
    public static final int BT_VER_5 = 500;

    public static final String ELEVATOR_CALL_FLOOR = "elevator_call_floor";
    /**
     * SEL_ELEVATOR_CALL_FLOOR has the same text as ELEVATOR_CALL_FLOOR, so both name one key.
     * SEL_ELEVATOR_CALL_STATE is a separate key.
     */
    public static final String SEL_ELEVATOR_CALL_FLOOR = "elevator_call_floor";
    public static final String SEL_ELEVATOR_CALL_STATE = "elevator_call_state";

    /**
     * USER_BTLIST, USER_BTNEWLIST and USER_BEACONRSSI have distinct texts, and none equals
     * USER_BTNEWGATELIST.
     */
    public static final String USER_BTLIST          = "user_bt_list";
    public static final String USER_BTNEWLIST          = "user_bt_new_list";
    public static final String USER_BEACONRSSI          = "user_beacon_rssi";

    /**
     * VERSION_UPDATE sits among the IS_ keys, but its text has no is_ prefix.
     */
    public static final String IS_BATTERY_SAVE_MODE            = "is_battery_save_mode";
    public static final String IS_ELEVATOR_CALL            = "is_elevator_call";
    public static final String IS_GEOFENCE_TRANSITION_ENTER            = "is_geofence_transition_enter";
    public static final String VERSION_UPDATE            = "version_update";
    public static final String IS_SERVICE_AVAILABLE            = "is_service_available";
    public static final String IS_SETTING_TUTORIAL            = "is_setting_tutorial";

    /**
     * The text is user_auth, with no new_ in the stored key despite the constant name.
     */
    public static final String NEW_USER_AUTH            = "user_auth";
    public static final String NFC_CARD_DATA = "nfc_card_data";
    public static final String USER_PHONE_NUMBER = "user_phone_number";

    //블루투스 관련 FLAG
    public static final String WARNING = "warning";
    //SMS 관련 FLAG
    public static final String SMS_ACT_CODE = "act_code";
    /**
     * Same text as USER_EMAIL, so the SMS and user code refer to one key. SMS_ACT_CODE's text
     * act_code is distinct from act_flag.
     */
    public static final String SMS_USER_EMAIL = "user_email";

    //완료 Success 및 Error 관련리스너
    public static final String TAKE_SMS_SEND_COMPLETE = "take_sms_send_complete";
    /**
     * The SMS events come as send and request pairs of complete and error strings, plus extra
     * send-error variants, and each has distinct text.
     */
    public static final String TAKE_SMS_REQUEST_COMPLETE = "take_sms_request_complete";
    public static final String TAKE_SMS_SEND_ERROR = "take_sms_send_error";
    public static final String TAKE_SMS_REQUEST_ERROR = "take_sms_request_error";
    public static final String TAKE_SMS_SEND_ERROR_NULL = "take_sms_send_error_null";

    public static final String TAKE_USER_REGISTER_ERROR = "take_user_register_error";
    public static final String TAKE_USER_REGISTER_PROFILE_ERROR = "take_user_register_profile_error";
    public static final String TAKE_USER_LOGIN_ERROR = "take_user_login_error";
    public static final String TAKE_USER_REGISTER_EMAIL_READY = "take_user_register_email_ready";

    public static final String TAKE_SMS_SEND_ERROR_E01_E02 = "take_sms_send_error_e01_e02";

    public static final String TAKE_AS_REGISTER_SUCCESS = "take_as_register_success";
    public static final String TAKE_AS_REGISTER_ERROR = "take_as_register_error";

    public static final String TAKE_BUILD_SELECT = "take_build_select";
    public static final String TAKE_CALLLOG_SELECT = "take_calllog_select";
    public static final String TAKE_FRIEND_SELECT = "take_friend_select";
    public static final String TAKE_GROUP_SELECT = "take_group_select";
    public static final String TAKE_FRIEND_LIST = "take_friend_list";
    public static final String TAKE_FRIEND_SEND_MESSAGE = "take_friend_send_message";
    public static final String TAKE_RECEIVE_SEND_MESSAGE_SUCCESS = "take_receive_send_message_success";
    public static final String TAKE_RECEIVE_SEND_MESSAGE_ERROR = "take_receive_send_message_error";
    public static final String TAKE_FRIEND_SEND_MESSAGE_SUCCESS = "take_friend_send_message_success";
    public static final String TAKE_FRIEND_SEND_MESSAGE_ERROR = "take_friend_send_message_error";

    public static final String TAKE_GET_CALLLOG_LIST_SUCCESS = "take_get_calllog_list_success";
    public static final String TAKE_GET_CALLLOG_LIST_ERROR = "take_get_calllog_list_error";
    public static final String TAKE_GET_CALLLOG_LIST_EMPTY = "take_get_calllog_list_empty";

    public static final String TAKE_GET_FRIEND_LIST_SUCCESS = "take_get_friend_list_success";
    public static final String TAKE_GET_FRIEND_LIST_ERROR = "take_get_friend_list_error";
    public static final String TAKE_GET_FRIEND_LIST_EMPTY = "take_get_friend_list_empty";
    /**
     * The text is take_friend_list_update, with no get_, unlike its three neighbours. Matching
     * code must use the text, not a pattern built from the constant name.
     */
    public static final String TAKE_GET_FRIEND_LIST_UPDATE = "take_friend_list_update";

    public static final String TAKE_GET_GROUP_LIST_SUCCESS = "take_get_group_list_success";
    public static final String TAKE_GET_GROUP_LIST_ERROR = "take_get_group_list_error";
    public static final String TAKE_GET_GROUP_LIST_EMPTY = "take_get_group_list_empty";

    public static final String TAKE_CALLLOG_ISSUE_SUCCESS = "take_calllog_issue_success";
    public static final String TAKE_CALLLOG_ISSUE_ERROR = "take_calllog_issue_error";
    public static final String TAKE_CALLLOG_ISSUE = "take_calllog_issue";

    public static final String TAKE_FRIEND_ISSUE_SUCCESS = "take_friend_issue_success";
    public static final String TAKE_FRIEND_ISSUE_ERROR = "take_friend_issue_error";
    public static final String TAKE_FRIEND_ISSUE = "take_friend_issue";

    public static final String TAKE_GROUP_ISSUE = "take_group_issue";
    public static final String TAKE_GROUP_DURING_ISSUE = "take_group_during_issue";
    public static final String TAKE_CALLLOG_DURING_ISSUE = "take_calllog_during_issue";
    public static final String TAKE_FRIEND_DURING_ISSUE = "take_friend_during_issue";

    /**
     * Each of group, calllog and friend has the same five strings: the base during_issue name plus
     * _error, _date_error, _success and _send_error, so adding a case for one subject usually
     * means adding it for all three.
     */
    public static final String TAKE_GROUP_DURING_ISSUE_ERROR = "take_group_during_issue_error";
    public static final String TAKE_CALLLOG_DURING_ISSUE_ERROR = "take_calllog_during_issue_error";
    public static final String TAKE_FRIEND_DURING_ISSUE_ERROR = "take_friend_during_issue_error";
    public static final String TAKE_GROUP_DURING_ISSUE_DATE_ERROR = "take_group_during_issue_date_error";
    public static final String TAKE_CALLLOG_DURING_ISSUE_DATE_ERROR = "take_calllog_during_issue_date_error";
    public static final String TAKE_FRIEND_DURING_ISSUE_DATE_ERROR = "take_friend_during_issue_date_error";
    public static final String TAKE_GROUP_DURING_ISSUE_SUCCESS = "take_group_during_issue_success";
    public static final String TAKE_GROUP_DURING_ISSUE_SEND_ERROR = "take_group_during_issue_send_error";
    public static final String TAKE_CALLLOG_DURING_ISSUE_SUCCESS = "take_calllog_during_issue_success";
    public static final String TAKE_CALLLOG_DURING_ISSUE_SEND_ERROR = "take_calllog_during_issue_send_error";
    public static final String TAKE_FRIEND_DURING_ISSUE_SUCCESS = "take_friend_during_issue_success";
    public static final String TAKE_FRIEND_DURING_ISSUE_SEND_ERROR = "take_friend_during_issue_send_error";

    //USIM 관련
    public static final String TAKE_USIM_SK = "take_usim_sk";
    /**
     * One plain and one _error string exist for each of SK, KT and LG, matching the three constant
     * groups further down.
     */
    public static final String TAKE_USIM_KT = "take_usim_kt";
    public static final String TAKE_USIM_LG = "take_usim_lg";
    public static final String TAKE_USIM_SK_ERROR = "take_usim_sk_error";
    public static final String TAKE_USIM_KT_ERROR = "take_usim_kt_error";
    public static final String TAKE_USIM_LG_ERROR = "take_usim_lg_error";

    /**
     * The texts step from _start through sido, gugun, dong, apt and ho to _end.
     * ADD_REGISTER_ERROR1 and ADD_REGISTER_ERROR are separate events.
     */
    public static final String TAKE_TENANT_ADDRESS_START = "take_tenant_address_start";
    public static final String TAKE_TENANT_ADDRESS_SIDO = "take_tenant_address_sido";
    public static final String TAKE_TENANT_ADDRESS_GUGUN = "take_tenant_address_gugun";
    public static final String TAKE_TENANT_ADDRESS_DONG = "take_tenant_address_dong";
    public static final String TAKE_TENANT_ADDRESS_APT = "take_tenant_address_apt";
    public static final String TAKE_TENANT_ADDRESS_HO = "take_tenant_address_ho";
    public static final String TAKE_TENANT_ADDRESS_HO_A1 = "take_tenant_address_ho_a1";
    public static final String TAKE_TENANT_ADDRESS_HO_B1 = "take_tenant_address_ho_b1";
    public static final String TAKE_TENANT_ADDRESS_REGISTER_ERROR = "take_tenant_address_register_error";
    public static final String TAKE_TENANT_ADDRESS_REGISTER_SUCCESS = "take_tenant_address_register_success";
    public static final String TAKE_TENANT_ADDRESS_REGISTER_SUCCESS_CONFIRM = "take_tenant_address_register_success_confirm";
    public static final String TAKE_TENANT_ADDRESS_ADD_REGISTER_SUCCESS = "take_tenant_address_add_register_success";
    public static final String TAKE_TENANT_ADDRESS_ADD_REGISTER_MAIN_SUCCESS = "take_tenant_address_add_register_main_success";
    public static final String TAKE_TENANT_ADDRESS_ADD_REGISTER_ERROR1 = "take_tenant_address_add_register_error1";
    public static final String TAKE_TENANT_ADDRESS_ADD_REGISTER_ERROR = "take_tenant_address_add_register_error";
    /**
     * The text spells loding, and anything that matches this event must use that exact spelling.
     */
    public static final String TAKE_TENANT_ADDRESS_REGISTER_SUCCESS_CONFIRM_LODING = "take_tenant_address_register_success_confirm_loding";
    public static final String TAKE_TENANT_ADDRESS_HO_ERROR = "take_tenant_address_ho_error";
    public static final String TAKE_TENANT_ADDRESS_EDIT_NAME = "take_tenant_address_edit_name";
    public static final String TAKE_TENANT_ADDRESS_END = "take_tenant_address_end";

    public static final String TAKE_GAYO_BLUETOOTH_MODEL = "take_gayo_bluetooth_model";
    public static final String TAKE_GAYO_BLUETOOTH_ON = "take_gayo_bluetooth_on";
    public static final String TAKE_GAYO_BLUETOOTH_OFF = "take_gayo_bluetooth_off";

    public static final String TAKE_GAYO_BLUETOOTH_APPLY = "take_gayo_bluetooth_apply";
    public static final String TAKE_GAYO_BLUETOOTH_APPLY_DELETE = "take_gayo_bluetooth_apply_delete";

    public static final String TAKE_GAYO_BLUETOOTH_MAIN_APPLY = "take_gayo_bluetooth_main_apply";
    public static final String TAKE_GAYO_BLUETOOTH_MAIN_APPLY_UPDATE = "take_gayo_bluetooth_main_apply_update";
    public static final String TAKE_GAYO_BLUETOOTH_LIST_APPLY_LIST = "take_gayo_bluetooth_list_apply_list";
    public static final String TAKE_GAYO_BLUETOOTH_LIST_DELETE = "take_gayo_bluetooth_list_delete";

    public static final String TAKE_GAYO_BLUETOOTH_LIST_FIRST = "take_gayo_bluetooth_list_first";
    public static final String TAKE_GAYO_BLUETOOTH_LIST_FIRST_EMPTY = "take_gayo_bluetooth_list_first_empty";
    public static final String TAKE_GAYO_BLUETOOTH_LIST_APPLY_LIST_EMPTY = "take_gayo_bluetooth_list_apply_list_empty";
    public static final String TAKE_GAYO_BLUETOOTH_ISSUE_RECEIVE_PUSH = "take_gayo_bluetooth_issue_receive_push";
    public static final String TAKE_GAYO_BLUETOOTH_RSSI = "take_gayo_bluetooth_rssi";

    public static final String TAKE_GAYO_NFC_APPLY = "take_gayo_nfc_apply";
    public static final String TAKE_GAYO_NFC_APPLY_DELETE = "take_gayo_nfc_apply_delete";

    public static final String TAKE_TENANT_CONTACT_SELECT = "take_tenant_contact_select";
    public static final String TAKE_TENANT_CONTACT_LIST = "take_tenant_contact_list";
    public static final String TAKE_TENANT_CONTACT_LIST_EMPTY = "take_tenant_contact_list_empty";

    public static final String TAKE_FAMILY_ACT_FLAG_SUCCESS = "take_family_act_flag_success";
    public static final String TAKE_FAMILY_ACT_FLAG_ERROR = "take_family_act_flag_error";
    public static final String TAKE_FAMILY_ACT_FLAG_START = "take_family_act_flag_start";

    public static final String TAKE_FAMILY_LIST_SUCCESS = "take_family_list_success";
    public static final String TAKE_FAMILY_LIST_EMPTY = "take_family_list_empty";
    public static final String TAKE_FAMILY_LIST_ERROR = "take_family_list_error";
    public static final String TAKE_FAMILY_LIST_UPDATE = "take_family_list_update";

    public static final String TAKE_FAMILY_EDIT_NAME_SUCCESS = "take_family_edit_name_success";
    public static final String TAKE_FAMILY_EDIT_NAME_ERROR = "take_family_edit_name_error";
    public static final String TAKE_FAMILY_EDIT_NAME_START = "take_family_edit_name_start";

    public static final String TAKE_USER_IMAGE_SELECT = "take_user_image_select";

    public static final String TAKE_PASSLOG_LIST_SUCCESS = "take_passlog_list_success";
    public static final String TAKE_PASSLOG_LIST_ERROR = "take_passlog_list_error";
    public static final String TAKE_PASSLOG_LIST_EMPTY = "take_passlog_list_empty";

    /**
     * The text uses passLog with a capital L, unlike the passlog texts of TAKE_PASSLOG_LIST_*.
     * Matching is case-sensitive, so one lowercase prefix cannot match both groups.
     */
    public static final String TAKE_PASSLOG_VIEW_CANCEL_SUCCESS = "take_passLog_view_cancel_success";
    public static final String TAKE_PASSLOG_VIEW_CANCEL_ERROR = "take_passLog_view_cancel_error";

    /**
     * PASS_LOG_IDX and PASS_LOG_REGDATE share the texts idx and reg_date with BOARD_IDX and
     * BOARD_REG_DATE, so pass-log and board data use the same field names for these.
     */
    public static final String PASS_LOG_IDX             = "idx";
    public static final String PASS_LOG_REGDATE         = "reg_date";
    public static final String PASS_LOG_BUIL_INFO       = "buil_info";
    public static final String PASS_LOG_BUIL_LAT        = "buil_lat";
    public static final String PASS_LOG_BUIL_LON        = "buil_long";
    public static final String PASS_LOG_GOFLAG          = "go_flag";

    public static final String PASS_LOG_USERIMG         = "user_img";
    public static final String PASS_LOG_TITLE           = "title";
    public static final String PASS_LOG_USEFLAG         = "use_flag";
    public static final String PASS_LOG_USE_COUNT       = "use_count";
    public static final String PASS_LOG_OPEN_COUNT      = "open_count";
    public static final String PASS_LOG_USEDATE         = "use_date";
    public static final String PASS_LOG_WEEK_CODE       = "week_code";

    public static final String MOBILE="MOBILE";

    /////////////////////////////////////////////////////////////게시판/////////////////////////////////////
    public static final int BOARD_FREE                       = 0;
    /**
     * Two board kinds, 0 and 1. BOARD_FREE reuses 0, like several other int groups here.
     */
    public static final int BOARD_NOTICE                     = 1;

    public static final String BOARD_MOD_FLAG = "mod_flag";
    public static final String BOARD_BUILD_NAME = "buil_name";
    public static final String BOARD_TITLE = "title";
    public static final String BOARD_REG_DATE = "reg_date";
    public static final String BOARD_LIKE_COUNT = "like_count";
    public static final String BOARD_COMMENT_COUNT = "comment_count";
    public static final String BOARD_IMAGE_COUNT = "img_count";
    public static final String BOARD_IMG_FILE1 = "img_file1";
    public static final String BOARD_IMG_FILE2 = "img_file2";
    public static final String BOARD_IMG_FILE3 = "img_file3";
    public static final String BOARD_IDX = "idx";

    /**
     * Each BOARD_NOTICE_ key has the same text as the BOARD_ key with the same suffix. The notice
     * set has no build-name key but adds view_count, which also equals BOARD_VIEW_COUNT.
     */
    public static final String BOARD_NOTICE_MOD_FLAG = "mod_flag";
    public static final String BOARD_NOTICE_TITLE = "title";
    public static final String BOARD_NOTICE_REG_DATE = "reg_date";
    public static final String BOARD_NOTICE_COMMENT_COUNT = "comment_count";
    public static final String BOARD_NOTICE_IMAGE_COUNT = "img_count";
    public static final String BOARD_NOTICE_VIEW_COUNT = "view_count";
    public static final String BOARD_NOTICE_LIKE_COUNT = "like_count";
    public static final String BOARD_NOTICE_IMG_FILE1 = "img_file1";
    public static final String BOARD_NOTICE_IMG_FILE2 = "img_file2";
    public static final String BOARD_NOTICE_IMG_FILE3 = "img_file3";
    public static final String BOARD_NOTICE_IDX = "idx";


    /**
     * The text is seq_no, not idx as in BOARD_IDX, so the identifier in the view data comes under
     * a different key from the one in the list data.
     */
    public static final String BOARD_VIEW_IDX = "seq_no";
    public static final String BOARD_VIEW_REG_DATE = "reg_date";
    public static final String BOARD_VIEW_COUNT = "view_count";
    public static final String BOARD_VIEW_COMMENT_COUNT = "comment_count";
    public static final String BOARD_VIEW_DEL_FLAG = "del_flag";
    public static final String BOARD_VIEW_COMMENT = "comment";
    public static final String BOARD_VIEW_CONTENT = "content";

    public static final String TAKE_BOARD_FREE_ALBUM_SELECT = "take_board_free_album_select";
    public static final String TAKE_BOARD_FREE_REGISTER_SUCCESS = "take_board_free_register_success";
    public static final String TAKE_BOARD_FREE_REGISTER_ERROR = "take_board_free_register_error";
    public static final String TAKE_BOARD_FREE_ALBUM_SELECT_MAX = "take_board_free_album_select_max";
    public static final String TAKE_BOARD_FREE_ALBUM_SELECT_CONFIRM = "take_board_free_album_select_confirm";
    public static final String TAKE_BOARD_FREE_LIST_LIKE = "take_board_free_list_like";
    public static final String TAKE_BOARD_FREE_LIST_LIKE_UPDATE = "take_board_free_list_like_update";
    public static final String TAKE_BOARD_FREE_LIST_VIEW_LIKE_UPDATE = "take_board_free_list_view_like_update";
    public static final String TAKE_BOARD_FREE_LIST_VIEW_REPLY_UPDATE = "take_board_free_list_view_reply_update";
    /**
     * Unlike the event strings around it, this text has no take_ prefix.
     */
    public static final String BOARD_FREE_SELECT_MENU = "board_free_select_menu";


    /////////////////////////////////////////////////////////////게시판/////////////////////////////////////

    public static final String OS_VALUE                 = "ANDROID";

    /**
     * The five-digit codes are kept as Strings, so comparison is by text with equals. SK_NUMBER,
     * KT_NUMBER and LG_NUMBER are all distinct.
     */
    public static final String SK_NUMBER = "45005";
    public static final String SK_APP_KEY = "YOUR_SK_APP_KEY";
    public static final String SK = "SK";
    /**
     * Same text as LG_AID_CODE. Its ten hex pairs are the entries of LG_APPLET_AID joined in
     * order, and the same values appear as bytes in KT_AID.
     */
    public static final String SK_AID = "A000000662000100019A";
    public static final String SK_ST_ID = "YOUR_SK_ST_ID";
    public static final String SK_APP_VERSION = "1.2";

    public static final String KT = "KT";
    public static final String KT_NUMBER = "45008";
    public static final String LG = "LG";
    public static final String LG_NUMBER = "45006";

    public static final String KT_AIDKey = "YOUR_KT_AID_KEY";
    public static final String KT_UFIN_Key = "YOUR_KT_UFIN_KEY";
    /**
     * Kept as a String so the leading zero survives; parsed as an int it would become 103.
     */
    public static final String KT_corpCode = "0103";
    public static final String KT_corpType = "DK";

    public static final String LG_BRALENOR_CODE = "1009";
    public static final String LG_UICCID_CODE = "YOUR_LG_UICCID_CODE";
    public static final String LG_APP_CODE = "YOUR_LG_APP_CODE";
    public static final String LG_AID_CODE = "A000000662000100019A";

    /**
     * Built once during class initialization by concatenating the File from
     * Environment.getExternalStorageDirectory() with an empty string, which gives the File's path
     * text. Being a final static String, it does not change after that.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory() + "";
    public static final String ROOTING_PATH_1 = "/system/bin/su";
    public static final String ROOTING_PATH_2 = "/system/xbin/su";
    public static final String ROOTING_PATH_3 = "/system/app/SuperUser.apk";
    public static final String ROOTING_PATH_4 = "/data/data/com.noshufou.android.su";


    /**
     * Each entry is the same text as the matching ROOTING_PATH_1..4 value, so these point at the
     * bare system paths above. The two
     * lists are separate literals; editing one does not update the other. The elements are
     * writable, as with all arrays here.
     */
    public static final String[] RootFilesPath = new String[]{"/system/bin/su", "/system/xbin/su", "/system/app/SuperUser.apk", "/data/data/com.noshufou.android.su"};                //Root 확인 필요 경로 저장함.

    /**
     * Ten bytes whose hex values match LG_APPLET_AID and the text of SK_AID. Values above 0x7F
     * need the (byte) cast because byte holds -128..127: (byte) 0xA0 is -96 and (byte) 0x9A is
     * -102. The comma after the last element adds no element.
     */
    public static final byte[] KT_AID = new byte[]{
            (byte) 0xA0,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x06,
            (byte) 0x62,
            (byte) 0x00,
            (byte) 0x01,
            (byte) 0x00,
            (byte) 0x01,
            (byte) 0x9A,
    };
    /**
     * Four bytes equal to the last four entries of LG_APPLET_SAVE and SK_APPLET_SAVE_APDU, which
     * both start with an extra "00". All four values fit in byte range, so the casts do not change
     * them.
     */
    public static final byte[] KT_APPLET_SAVE = new byte[]{
            (byte) 0x74,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x14
    };
    /**
     * Differs from KT_APPLET_SAVE only in its first byte, and equals the last four entries of
     * LG_APPLET_READ and SK_APPLET_READ_APDU.
     */
    public static final byte[] KT_APPLET_READ = new byte[]{
            (byte) 0x13,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x14
    };

    /**
     * The entries are two-character hex text, not bytes. Turning "9A" into a byte takes
     * Integer.parseInt("9A", 16), which gives 154, and then a narrowing cast, which gives -102.
     */
    public static final String[] LG_APPLET_AID = new String[]{
            "A0",
            "00",
            "00",
            "06",
            "62",
            "00",
            "01",
            "00",
            "01",
            "9A"
    };

    /**
     * Nine hex strings with the same content as SK_APPLET_READ_COMPANY_CODE. The two arrays are
     * separate objects, so changing an element of one is not seen through the other.
     */
    public static final String[] LG_APPLET_READ_COMPANY = new String[]{
            "00",
            "15",
            "00",
            "00",
            "04",
            "12",
            "33",
            "92",
            "2B"
    };
    /**
     * Same content as SK_APPLET_SAVE_APDU, and its last four entries match KT_APPLET_SAVE.
     */
    public static final String[] LG_APPLET_SAVE = new String[]{
            "00",
            "74",
            "00",
            "00",
            "14"
    };
    /**
     * Differs from LG_APPLET_SAVE only in its second entry (13 versus 74).
     */
    public static final String[] LG_APPLET_READ = new String[]{
            "00",
            "13",
            "00",
            "00",
            "14"
    };

    /**
     * Fifteen entries whose last ten repeat LG_APPLET_AID in order, after five leading entries of
     * their own.
     */
    public static final String[] SK_APPLET_SELECT_AID= new String[]{
            "00",
            "A4",
            "04",
            "00",
            "0A",
            "A0",
            "00",
            "00",
            "06",
            "62",
            "00",
            "01",
            "00",
            "01",
            "9A"
    };
    /**
     * Joining these nine entries gives 18 hex digits, which is nine bytes once each pair is
     * parsed.
     */
    public static final String[] SK_APPLET_READ_COMPANY_CODE= new String[]{
            "00",
            "15",
            "00",
            "00",
            "04",
            "12",
            "33",
            "92",
            "2B"
    };
    /**
     * Five entries. After base-16 parsing, each value fits in a byte without changing sign.
     */
    public static final String[] SK_APPLET_SAVE_APDU= new String[]{
            "00",
            "74",
            "00",
            "00",
            "14"
    };
    /**
     * Differs from SK_APPLET_SAVE_APDU only in its second entry (13 versus 74), the same
     * difference as between KT_APPLET_READ and KT_APPLET_SAVE.
     */
    public static final String[] SK_APPLET_READ_APDU= new String[]{
            "00",
            "13",
            "00",
            "00",
            "14"
    };
}
