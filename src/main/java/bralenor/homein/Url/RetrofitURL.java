package bralenor.homein.Url;

/**
 * Holds base URLs and endpoint paths. Retrofit resolves each path against a base URL as a relative
 * reference. A path without a leading slash is appended after the base's last "/". A path that
 * starts with "/" replaces the whole base path and keeps only the host. Paths here use both forms,
 * so when moving an endpoint to another base, check the leading slash. URL_POST_CARD_MEMBER_PROD
 * and URL_POST_PHONE_MEMBER_PROD hold the same string, so the path alone does not tell card from
 * phone.
 */
public class RetrofitURL {

	//Base URL
	public static final String BASE_URL = "https://api.service.example/";
	/**
	 * Every base URL here ends with "/". Retrofit's baseUrl() throws IllegalArgumentException for
	 * a base whose path does not end in "/", so keep the trailing slash when editing any of them.
	 */
	public static final String TEST_BASE_URL = "https://api-swapslot.test.example/";
	/**
	 * This is a separate test host from TEST_BASE_URL. Only the host differs, and both sit at the
	 * root path.
	 */
	public static final String TEST_BASE_URL2 = "https://api-v6.test.example/";

	//Lobby WebSocket Test URL
	public static final String LOBBY_URL = "wss://signal.service.example:28088/ws";  // 리얼 LiveTest

	//Guard WebSocket URL
	public static final String GUARD_URL = "wss://guard-signal.service.example/app/ws"; // 리얼 디펜스

	//O2O BASE URL
	public static final String TEST_O2O_BASE_URL = "https://o2o.test.example/";

	//Logging
	public static final String TEST_LOGGING_URL = "https://devicelog.service.example/auto/";

	//FMS
	public static final String FMS_BASE_URL = "https://fms.service.example/";
	/**
	 * This is the test counterpart of FMS_BASE_URL. Both have an empty path, so a path with or
	 * without a leading "/" resolves to the same URL here.
	 */
	public static final String TEST_FMS_BASE_URL = "https://fms-dev.test.example/";

	//DOOR LOCK
	public static final String DOOR_LOCK_COMM_BASE_URL = "https://doorlock.service.example/comm/";
	public static final String TEST_DOOR_LOCK_COMM_BASE_URL = "https://doorlock-test.test.example/comm/";

	//GOOGLE-CALENDAR
	public static final String GOOGLE_CALENDAR_URL = "https://www.googleapis.com/calendar/v3/calendars/";


	/** 사용자 인증 URL */
	public static final String URL_CHECK_AUTHORIZATION = "LOGIN";
	/** 문자 인증번호 확인 URL */
	public static final String URL_CONFIRM_SMS = "v/Verifysms";
	/** 문자 전송 URL */
	public static final String URL_SEND_SMS = "v/Sendsms";
	/** 아파트 선택 URL */
	public static final String URL_GET_APT_LIST = "GetBuilding/SearchName";
	/** 유저님 정보 존재유무 URL */
	public static final String URL_POST_USER_CK = "UserExists";
	/** 유저님 가입 URL */
	public static final String URL_POST_NEW_ACCOUNT = "CreateAccount";
	/** 신규 출입증발행 리스트 불러오기 URL */
	public static final String URL_GET_PASS_LIST = "GetAllTickets";
	/** 신규 출입증발행 리스트 삭제 URL */
	public static final String URL_DELETE_PASS_LIST = "DeleteTicket";
	/** 신규 출입증발행 URL */
	public static final String URL_POST_SEND_PASS = "IssueTicket";
	/** 블루투스 스캔API */
	public static final String URL_GET_BLUETOOTH_SCAN_LIST = "GetGates";
	/** 주차장 게이트 블루투스 스캔 조회 */
	public static final String URL_GET_BLUETOOTH_SCAN_GATE_LIST = "GetParkingGates";
	/** 남은 주차권 조회 API */
	public static final String URL_POST_REMAIN_TICKET = "RemainParkingTicket";
	/** 유저님 정보 갖고오기 URL */
	public static final String URL_GET_USER_DATA = "GetAccountInfo";
	/** 해당 유저가 세대주인지 검사 URL */
	public static final String URL_POST_USER_IS_HOUSE_HOLDER = "GetUserisHouseholder";
	/** 공지 상세 URL */
	public static final String URL_GET_TENANT_DETAIL_NOTICE = "GetAnnouncement";
	/** 공지 리스트 URL */
	public static final String URL_GET_TENANT_NOTICE = "GetAnnouncmentsList";
	/** 비콘 인증 URL */
	public static final String URL_GET_BLUETOOTH_BEACON_RSSI = "UserRssi";
	/** 유저님 정보 업데이트 URL */
	public static final String URL_UPDATE_ACCOUNT_INFO = "UpdateAccount";
	/** 유저님 정보 업데이트 디테일 URL */
	public static final String URL_UPDATE_ACCOUNT_DETAIL_INFO = "UpdateAccountDetails";
	/** 유저님별 요금정보 URL */
	public static final String URL_POST_USER_FEE_INFO = "UseFeeInfo";
	/** 유저님 카드 정보 URL */
	public static final String URL_POST_USER_NFC_CARD_INFO = "UserCardInfo";
	/** 유저님 내부도어락 기록 URL */
	public static final String URL_POST_USER_INTER_LOCK_SEARCH = "UserInterLockSearch";
	/** 로그API URL */
	public static final String URL_POST_DEVICE_LOG = "SaveDeviceLog";
	/** 엘리베이터 호출 URL */
	public static final String URL_POST_ELEVATOR_CALL = "HomeElevatorCall";
	/** 입주민 리스트 URL */
	public static final String URL_GET_RESIDENT_LIST = "GetResidentList";
	/** AS Category URL */
	public static final String URL_GET_AS_CATEGORY = "As/Category";
	/** AS URL */
	public static final String URL_POST_AS_REGISTER = "WriteAs";
	/** AS List URL */
	public static final String URL_GET_AS_LIST = "As/UserList";
	/** AS Detail URL */
	public static final String URL_POST_AS_DETAIL = "As/UserDetail";
	/** Community Category URL */
	public static final String URL_GET_O2O_CATEGORY = "Category/O2OCategory";
	/** Community URL */
	public static final String URL_GET_O2O_COMMUNITY = "Banner/IconInfoList";
	/** O2O 로그인 URL */
	public static final String URL_POST_O2O_LOGIN = "Login";
	/** 푸시 로그 URL */
	public static final String URL_POST_PUSH_LOG = "push/log";
	/** 호수 리스트 URL */
	public static final String URL_GET_HO_LIST = "GetHoList";
	/** 얼굴인식 대상 건물 확인 URL */
	public static final String URL_POST_USER_CHECK = "facetech/check/target/build";
	/** 유저 사진 유무 URL */
	public static final String URL_POST_USER_IMAGE = "facetech/user/image/info";
	/** 유저 사진 변경 URL */
	public static final String URL_POST_CHANGE_USER_IMAGE = "facetech/user/image/change";
	/** 유저 사진 저장 및 신청 URL */
	public static final String URL_POST_SAVE_USER_IMAGE_AND_APPLY = "user/apply/for/faceTech";
	/** 유저 아파트 결제정보 URL */
	public static final String URL_COMM_PAYMENT_LIST_ALL = "account/list";
	/** 월별 결제 리스트 URL */
	public static final String URL_COMM_PAYMENT_LIST_MONTH = "account/month";
	/** 유저 신청 취소 URL */
	public static final String URL_COMM_USER_CANCEL_APPLY = "user/apply/cancel";
	/** 유저 신청하기 지역리스트 URL */
	public static final String URL_COMM_LIST = "buil/list";
	/** 유저 가입신청하기 지역으로 리스트 URL */
	public static final String URL_COMM_APPLY_INFO = "deviceInfo";
	/** 유저 가입신청하기 URL */
	public static final String URL_COMM_USER_APPLY = "user/apply";
	/** 유저 마이페이지 URL */
	public static final String URL_COMM_MY_PAGE_LIST = "mycommunity";
	/** 유저 마이페이지 자세히보기 URL */
	public static final String URL_COMM_MY_PAGE_DETAIL = "mycommunity/info";
	/** 공지 리스트 URL */
	public static final String URL_COMM_NOTICE_LIST = "notice";
	/** 유저 약관 동의 URL */
	public static final String URL_COMM_USER_AGREE = "agree/user/insert";
	/** 약관 리스트 URL */
	public static final String URL_COMM_USER_AGREE_LIST = "agree/list";
	/** 공지 검색 URL */
	public static final String URL_COMM_NOTICE_SEARCH_LIST = "notice/search";
	/** 유저 가입신청하기 지역으로 리스트 URL (스케줄러 값 추가 버전) */
	public static final String URL_COMM_APPLY_INFO_V2 = "deviceInfo/for/scheduler";
	/** 유저 마이페이지 자세히보기 URL (스케줄러 값 추가 버전) */
	public static final String URL_COMM_MY_PAGE_DETAIL_V2 = "mycommunity/info/for/scheduler";
	/** 커뮤니티 설치 유형 확인 URL */
	public static final String URL_CHECK_USE_TYPE = "Community/Install/Type/Check";
	/** 이용 기간 연장 URL */
	public static final String URL_COMM_USER_EXTEND_SERVICE = "usedate/ext";
	/** 서비스 해지 URL */
	public static final String URL_COMM_USER_CANCEL_SERVICE = "user/service/cancel";
	/** 월 단위 이용 가능 여부 확인 URL */
	public static final String URL_COMM_USE_PERIOD_CK = "can/use/month/flag/check";
	/** 유저 월정액 결제 URL */
	public static final String URL_POST_PAYMENT_CHECK = "Pay/PaymentCheck";
	/** 유저 새로 월정액 결제 URL */
	public static final String URL_POST_CHANGE_PAYMENT_CHECK = "Pay/ChangePaymentCheck";
	/** 유저 카드 결제 URL */
	public static final String URL_CARD_ORDER = "Card";
	/** 유저 휴대폰 결제 URL */
	public static final String URL_PHONE_ORDER = "HP";
	/** 유저 카드변경 URL */
	public static final String URL_POST_CHANGE_CARD = "ChangePayment/Card";
	/** 유저 휴대폰 결제수단 변경 URL */
	public static final String URL_POST_CHANGE_PHONE = "ChangePayment/HP";
	/** 유저 카드결제 URL */
	public static final String URL_POST_CARD_ORDER = "CardOrder";
	/** 유저 전화결제 URL */
	public static final String URL_POST_PHONE_ORDER = "HPOrder";
	/** 유저 전화결제 취소 URL */
	public static final String URL_POST_PHONE_ORDER_CANCEL = "/HPOrderCancel";
	/** 유저 무료 카드결제 URL */
	public static final String URL_POST_FREE_CARD_ORDER = "FreeCardOrder";
	/** 유저 무료 전화결제 URL */
	public static final String URL_POST_FREE_PHONE_ORDER = "FreeHPOrder";
	/** 유저 카드결제 취소 URL */
	public static final String URL_POST_CARD_ORDER_CANCEL = "/CardOrderCancel";
	/** 유저 카드결제 회원 상품 URL */
	public static final String URL_POST_CARD_MEMBER_PROD = "/MemberProd";
	/** 유저 전화결제 회원 상품 URL */
	public static final String URL_POST_PHONE_MEMBER_PROD = "/MemberProd";
	/** 유저 카드결제 삭제 URL */
	public static final String URL_POST_CARD_DELETE = "Card/delete";
	/** 유저 전화결제 삭제 URL */
	public static final String URL_POST_PHONE_DELETE = "HP/delete";
	/** 유저 APT-I 약관동의 URL */
	public static final String URL_POST_APT_I_USER_AGREE = "apti/agree/prod";
	/** 유저 APT-I 약관 동의 CK URL */
	public static final String URL_POST_APT_I_USER_CHECK = "apti/agree/check";
	/** 유저 APT-I 계좌 정보 URL */
	public static final String URL_POST_APT_I_UPDATE_ACCOUNT = "apti/update/account";
	/** 유저 도어락 기기 리스트 URL */
	public static final String URL_POST_DEVICE_LIST = "doorlock/user/device/list";
	/** 도어락 출입 시간 정보 URL */
	public static final String URL_POST_ENTRANCE_TIME_LIST = "doorlock/device/entrance/time/info";
	/** 유저 거주 정보 URL */
	public static final String URL_GET_RESIDENT = "GetResidence";
	/** 유저 세대원 수정 URL */
	public static final String URL_UPDATE_TENANT = "UpdateApplication";
	/** 유저 세대원 추가 URL */
	public static final String URL_TENANT_ADD = "MakeFamilyApplication";
	/** 유저 세대원 승인 URL */
	public static final String URL_TENANT_ADD_APPROVE = "AddFamily";
	/** 유저 유저 등록 URL */
	public static final String URL_POST_MAKE_APPLICATION = "MakeApplication";
	/** 승인 대기 리스트 URL */
	public static final String URL_GET_PENDING_RESIDENT_LIST = "GetPendingApplications";
	/** 유저 세대원 취소 URL */
	public static final String URL_DELETE_TENANT = "CancelApplication";
	/** 유저 세대원 삭제 URL */
	public static final String URL_DELETE_TENANT_USER = "DeleteApplicationU";
	/** Q&A 리스트 URL */
	public static final String URL_GET_QNA_LIST = "Qna/List";
	/** Q&A 상세 URL */
	public static final String URL_GET_QNA_DETAIL = "Qna/Detail";
	/** 회원 탈퇴 URL */
	public static final String URL_DELETE_USER_INFO = "MemberDel";
	/** 세대 서비스 리스트 URL */
	public static final String URL_POST_HOUSE_SERVICE_LIST = "GetUserServiceInfo";
	/** 세대 서비스 신청 URL */
	public static final String URL_POST_HOUSE_SERVICE_ORDER = "UserServiceAgree";
	/** 세대 서비스 해지 URL */
	public static final String URL_POST_HOUSE_SERVICE_TERMINATION = "DelFeeUser";
	/** 시도 리스트 URL */
	public static final String URL_GET_SI_DO_LIST = "Address/RLG";

	/** 유저 구군 리스트 URL */
	public static final String URL_GET_GU_GUN_LIST = "Address/BLG";
	/** 유저 동 리스트 URL */
	public static final String URL_GET_DONG_LIST = "GetDongList";
	/** 엘리베이터 호출 설정 URL */
	public static final String URL_POST_ELEVATOR_CALL_SHOW = "elvcall/showelvconfig";
	/** 유저 승강기 결제 리스트 URL */
	public static final String URL_POST_SERVICE_LIST = "elvCall/payList";


	/** 점검 설문 가스 URL */
	public static final String URL_INSPECT_GAS_CHECK = "Inspect/GasCheck";
	/** 점검 설문 소방 URL */
	public static final String URL_INSPECT_FIRE_CHECK = "Inspect/FireCheck";
	/** 점검 설문 가스 제출 확인 URL */
	public static final String URL_INSPECT_GAS_SUBMIT_CHECK = "Inspect/GasSubmitCheck";
	/** 점검 설문 소방 제출 확인 URL */
	public static final String URL_INSPECT_FIRE_SUBMIT_CHECK = "Inspect/FireSubmitCheck";
	/** 점검 설문 질문  URL */
	public static final String URL_INSPECT_GET_FIRE_QUESTIONS = "Inspect/GetQuestions";
	/** 점검 설문 가스 등록  URL */
	public static final String URL_INSPECT_GAS_SUBMIT = "Inspect/GasSubmit";
	/** 점검 설문 소방 등록  URL */
	public static final String URL_INSPECT_FIRE_SUBMIT = "Inspect/FireSubmit";
	/** 점검 가스 검침 기록  URL */
	public static final String URL_INSPECT_GAS_METER_LOG = "Inspect/GasMeterLog";

	/** 구글 캘린더  */
	public static final String URL_GOOGLE_CALENDAR = "google/calendar";
	/** 엘리베이터 호출  */
	public static final String URL_ELV = "elv/";
	/** 엘리베이터 결제 취소  */
	public static final String URL_PAYMENT_CANCEL = "/cancel";
	/**
	 * This path is relative, like URL_POST_CHANGE_CARD and URL_POST_CHANGE_PHONE, so it stays
	 * under any base path. URL_PAYMENT_CANCEL above starts with "/" and resolves from the host
	 * root instead.
	 */
	public static final String URL_CHANGE_PAYMENT = "ChangePayment/elv";

	/* 주차장 층 확인 */
	public static final String URL_PARKING_FLOOR_CHECK = "parking/floor/check";

}
