/*
 * Holds the server's base address and constant endpoint paths, grouped by the Korean section
 * comments; each path is written relative to BASE_URL, and the class has no other state.
 */
package bralenor.homein.Gayo_Near.RetrofitURL;

public class RetrofitURL {

    /**
     * Ends with a slash while most paths below start without one, so plain joining gives exactly
     * one separator, e.g. BASE_URL + URL_JOIN ends in "/CreateAccount".
     */
    public final static String BASE_URL = "https://api.residence-app.example/";

    /**
     * The "v/" prefix puts this path and URL_CONFIRM_SMS one segment deeper than the account
     * endpoints below.
     */
    public final static String URL_SEND_SMS = "v/Sendsms";

    // 일반 유저
    public final static String URL_CONFIRM_SMS = "v/Verifysms";
    /**
     * Each string is used exactly as written, so changing its case or spelling, as in "LOGIN" here
     * or "Catogory" below, changes the request path.
     */
    public final static String URL_CHECK_AUTHORIZATION = "LOGIN";
    public final static String URL_JOIN = "CreateAccount";
    public final static String URL_JOIN_MAKE_APPLICATION = "MakeApplication";
    public final static String URL_UPDATE_INFO = "UpdateAccount";
    public final static String URL_DELETE_USER_INFO = "MemberDel";

    public final static String URL_DELETE_APPLICATION_USER = "DeleteApplicationU";

    // 아파트 정보
    public final static String URL_GET_APT_LIST = "GetBuilding";                // 아파트 검색으로 아파트 코드 받아오기

    public final static String URL_GET_DONG_LIST = "GetDongList";
    public final static String URL_GET_HO_LIST = "GetHoList";
    public final static String URL_GET_RESIDENT = "GetResidence";

    /**
     * Unlike the other paths, these two start with a slash, so joining them to BASE_URL by plain
     * concatenation would give a doubled slash; how they combine depends on the code that resolves
     * them.
     */
    public final static String URL_GET_SIDO_LIST = "/Address/RLG";
    public final static String URL_GET_GUGUN_LIST = "/Address/BLG";

    // 일반 유저&아파트 유저
    public final static String URL_GET_USER_DATA = "GetAccountInfo";
    public final static String URL_SEND_UPDATE_ACCOUNT_DETAILS = "UpdateAccountDetails";

    // 아파트 유저
    public final static String URL_GET_RESIDENT_LIST = "GetResidentList";
    public final static String URL_GET_PENDING_RESIDENT_LIST = "GetPendingApplications";

    // 공동현관
    public final static String URL_BLUETOOTH_SCAN_LIST = "GetGates";
    public final static String URL_BLUETOOTH_SCANGATE_LIST = "GetParkingGates";
    public final static String URL_BLUETOOTH_BEACON_RSSI = "UserRssi";
    public final static String URL_USER_NFC_CARD_INFO = "UserCardInfo";
    public final static String URL_ELEVATOR_CALL = "HomeElevatorCall";
    public final static String URL_USER_IS_HOUSEHOLDER = "GetUserisHouseholder";    // 세대주 유저인지 알기

    // 가족 추가 요청
    public final static String URL_FAMILY_ADD = "MakeFamilyApplication";
    public final static String URL_FAMILY_AGREE_ADD = "AddFamily";
    public final static String URL_CANCEL_TENANT_FAMILY = "CancelApplication";
    public final static String URL_UPDATE_TENANT_FAMILY = "UpdateApplication";

    public final static String URL_ADD_FEE_USER = "AddFeeUser";
    public final static String URL_DELETE_FEE_USER = "DelFeeUser";
    public final static String URL_USE_FEE_INFO = "UseFeeInfo";

    public final static String URL_DELETE_PASS_LIST = "DeleteTicket";
    public final static String URL_GET_PASS_LIST = "GetAllTickets";
    public final static String URL_SEND_PASS = "IssueTicket";

    public final static String URL_GET_DANAL_DOMAIN = "DanalUrl";
    public final static String URL_USER_AGREE = "UserAgree";

    public final static String URL_DANAL_ACCOUNT_DETAIL = "DanalAccountDetail";
    public final static String URL_DANAL_ACCOUNT_LIST = "DanalAccountList";

    // 아파트 공지 정보
    public final static String URL_GET_TENANT_DETAIL_NOTICE = "GetAnnouncement";
    public final static String URL_GET_TENANT_NOTICE = "GetAnnouncmentsList";

    // 주거 생활 정보
    public final static String URL_GET_MAIN_BANNER = "Banner/MainBanner";
    public final static String URL_GET_MAIN_CATEGORY = "Catogory/LivingCategory";

    public final static String URL_GET_AS_CATEGORY = "As/Category";
}
