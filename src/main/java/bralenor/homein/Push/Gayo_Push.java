/*
 * Holds the numeric push codes and the string keys that other classes use to tell push messages
 * apart and to carry their data in intents. The int codes are all distinct but not consecutive: 6
 * to 8, 10, 11, 13 and the values between 17 and 98 have no constant here. The strings fall into
 * message type tags, broadcast action names, and extra keys for message, reply and issue data.
 * Each value is compared as an exact string, so two keys that share a prefix stay separate.
 */
package bralenor.homein.Push;

public class Gayo_Push {

    /**
     * Every code below is a different number, so a switch on a code never has two labels that
     * match the same value.
     */
    public static final int PUSH_VISITANT = 0;
    public static final int PUSH_VISITANT_DELETE = 1;
    public static final int PUSH_NOTICE = 2;
    public static final int PUSH_COMMUNITY = 3;
    public static final int PUSH_TENANT = 4;
    public static final int PUSH_MSG = 5;
    /**
     * The codes jump from 5 to 9 and from 17 to 98, so any code in those gaps matches none of
     * these constants.
     */
    public static final int PUSH_REPLY = 9;
    public static final int PUSH_AS_REGISTER = 12;
    public static final int PUSH_APPLY = 14;
    public static final int PUSH_APPLY_DEL = 15;
    public static final int PUSH_TTS = 16;
    public static final int PUSH_STT = 17;
    public static final int PUSH_RESTART = 98;
    public static final int TEST = 99;

    // 방문자 알림
    public static final String INTENT_TYPE_VISITANT = "ht_visitant";
    // 방문자 삭제 알림
    public static final String INTENT_TYPE_VISITANT_DELETE = "ht_visit_del";
    // 공지사항
    public static final String INTENT_TYPE_NOTICE = "ht_notice";
    /**
     * This key starts with the same text as INTENT_TYPE_NOTICE, so only an exact match, and not a
     * prefix check on "ht_notice", tells the two apart.
     */
    public static final String INTENT_TYPE_COMMUNITY = "ht_notice2";
    // 입주민 알림
    public static final String INTENT_TYPE_TENANT = "ht_tenant";
    // 메시지 알림
    public static final String INTENT_TYPE_MSG = "ht_msg";
    // 답장 알림
    public static final String INTENT_TYPE_REPLY = "ht_reply";
    // AS접수 푸시
    public static final String INTENT_TYPE_AS_REGISTER = "ht_as_register";
    // 동호등록 푸시
    public static final String INTENT_TYPE_APPLY = "ht_apply";
    // 동호해제 푸시
    public static final String INTENT_TYPE_APPLY_DEL = "ht_apply_del";

    /**
     * This short tag is a separate value from INTENT_TYPE_AS_REGISTER and does not equal it.
     */
    public static final String INTENT_TYPE_AS = "AS";

    // 입성신청 등록
    public static final String INTENT_TYPE_APPLY_NFC = "ht_applyNFC";
    // 입성신청 해제
    public static final String INTENT_TYPE_APPLY_DEL_NFC = "ht_apply_delNFC";

    /**
     * The type tag and the action name for the push log are two different strings, and one cannot
     * stand in for the other.
     */
    public static final String INTENT_TYPE_LOG = "PUSH_LOG_INFO";
    public static final String INTENT_ACTION_LOG = "UPDATE_PUSH_LOG_INFO";
 
    // 입주등록 푸시
    public static final String INTENT_TYPE_RESIDENCE = "UPDATE_RESIDENCE";
    // 차단기 업데이트 푸시
    public static final String INTENT_ACTION_BLUETOOTH_UPDATE = "UPDATE_GATES";

    // 업데이트 푸쉬
    public static final String INTENT_TYPE_APP_UPDATE = "ht_update";

    public static final String INTENT_TYPE_RESTART = "APP_RESTART";

    /**
     * These four keys name the extras for one received message: number, sender name, text and
     * date.
     */
    public static final String INTENT_RECEIVE_MESSAGE_NUMBER_NOTI = "intent_receive_message_number_noti";
    public static final String INTENT_RECEIVE_MESSAGE_USER_NAME_NOTI = "intent_receive_message_user_name_noti";
    public static final String INTENT_RECEIVE_MESSAGE_MSG_NOTI = "intent_receive_message_user_msg_noti";
    public static final String INTENT_RECEIVE_MESSAGE_DATE_NOTI = "intent_receive_message_date_noti";

    public static final String INTENT_RECEIVE_REPLY_IDX_NOTI = "intent_receive_reply_idx_noti";

    /**
     * These keys name the extras for one issue record, from its number and title through its
     * dates, use count, building info and delete flag.
     */
    public static final String INTENT_RECEIVE_ISSUE_NUMBER_NOTI = "intent_receive_issue_number_noti";
    public static final String INTENT_RECEIVE_ISSUE_TITLE_NOTI = "intent_receive_issue_title_noti";
    public static final String INTENT_RECEIVE_ISSUE_USER_NAME_NOTI = "intent_receive_issue_user_name_noti";
    public static final String INTENT_RECEIVE_ISSUE_USER_IMG_NOTI = "intent_receive_issue_user_img_noti";
    public static final String INTENT_RECEIVE_ISSUE_WEEK_CODE_NOTI = "intent_receive_issue_week_code_noti";
    public static final String INTENT_RECEIVE_ISSUE_STDATE_NOTI = "intent_receive_issue_stdate_noti";
    public static final String INTENT_RECEIVE_ISSUE_EDDATE_NOTI = "intent_receive_issue_eddate_noti";
    public static final String INTENT_RECEIVE_ISSUE_USE_COUNT_NOTI = "intent_receive_issue_use_count_noti";
    public static final String INTENT_RECEIVE_ISSUE_BUIL_INFO_NOTI = "intent_receive_issue_buil_info_noti";
    public static final String INTENT_RECEIVE_ISSUE_DELETE_NOTI = "intent_receive_issue_delete_noti";

    public static final String INTENT_TYPE_NOTIFICATION = "SHOW_ANNOUNCEMENT";
    public static final String INTENT_TYPE_VERSION = "SHOW_APPLICATION_VERSION";
    public static final String INTENT_TYPE_SHOW_NOTICE_DIALOG = "SHOW_NOTICE_DIALOG";

    public static final String INTENT_TYPE_APARTMENT_NOTICE = "APARTMENT_NOTICE";
    public static final String INTENT_TYPE_AUDIO = "AUDIO";

    public static final String INTENT_TYPE_GAYO_NOTICE = "GAYO_NOTICE";

    public static final String INTENT_TYPE_DOOR_LOCK_UPDATE_RESIDENCE = "DOORLOCK_RESIDENCE_UPDATE";
    public static final String INTENT_TYPE_DOOR_LOCK_UPDATE_NOTICE = "DOORLOCK_COMMUNITY_NOTICE";
    /**
     * The payment type tag ends in "_UPDATE" and the action name below does not, so the two
     * strings never compare equal.
     */
    public static final String INTENT_TYPE_DOOR_LOCK_UPDATE_PAYMENT = "DOORLOCK_COMMUNITY_PAYMENT_UPDATE";
    public static final String INTENT_ACTION_DOOR_LOCK_UPDATE_PAYMENT = "DOORLOCK_COMMUNITY_PAYMENT";
    public static final String INTENT_TYPE_DOOR_LOCK_UPDATE_GATES = "DOORLOCK_UPDATEGATES";
}
