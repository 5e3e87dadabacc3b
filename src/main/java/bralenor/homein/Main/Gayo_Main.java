/*
 * Runs the home screen for apartment residents. It reads the user's residences from the static
 * Gayo_Pref state and keeps the chosen index in sel and in preferences, then renders a header, a
 * looping residence card pager and a grid of category buttons. The gate-type string nfc_bt of the
 * selected residence decides which access-mode layout is shown and whether RunBluetooth starts
 * scanning. A fee-info JSON string stored under user_fee_info sets the service apply, cancel and
 * payment labels, and later click handlers branch on those labels. onCreate must run first,
 * because it binds the views, sets buildCount and loads the elevator maps the card adapter reads;
 * onResume then refreshes the householder flag and those maps, while Volley and Retrofit callbacks
 * and a broadcast receiver update fields as their results arrive.
 */
package bralenor.homein.Main;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Bluetooth.BLE26;
import bralenor.homein.Bluetooth.BLEbeaconservice;
import bralenor.homein.Community.Gayo_Community;
import bralenor.homein.Contact.Gayo_ContactUpload;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Dialog.Gayo_DialogNotice;
import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.Dialog.Gayo_DialogSetting;
import bralenor.homein.Dialog.Gayo_DialogTwo;
import bralenor.homein.Dialog.Gayo_DialogWarning;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.Near_DataModel.MyBluetoothDevice;
import bralenor.homein.Gayo_Near.Near_Service.BluetoothServcie;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.MainLifeInfo.MainLifeInfoActivity;
import bralenor.homein.Model.GayoCategory;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Activity.system.SystemCheckActivity;
import bralenor.homein.User.Gayo_UserAgreement;
import bralenor.homein.Util.Gayo_VersionChecker;
import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.ads.AdView;
import com.lguplus.usimlib.TsmUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import bralenor.homein.Bluetooth.Gayo_Global;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.NoticeDetail;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.User.Gayo_UserView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.FirebaseApp;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.PowerManager;
import bralenor.homein.Applet.Gayo_AppletKT;
import bralenor.homein.Applet.Gayo_AppletLG;
import bralenor.homein.Applet.Gayo_AppletSK;
import bralenor.homein.Bluetooth.BLEList;
import bralenor.homein.Model.UserFeeInfo;
import bralenor.homein.Payment.SelectServicePaymentActivity;
import bralenor.homein.Payment.ServicePaymentGuideActivity;
import bralenor.homein.Receive.AppDeviceAdminReceiver;
import com.google.firebase.messaging.FirebaseMessaging;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import bralenor.homein.Agent.Gayo_AgentKT;
import bralenor.homein.Agent.Gayo_AgentLG;
import bralenor.homein.Agent.Gayo_AgentSK;
import bralenor.homein.Util.NFC.NFCActivity;
import bralenor.homein.Util.NFC.NFCService;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.Bluetooth.Gayo_Bluetooth;
import bralenor.homein.Member.Gayo_Member;
import bralenor.homein.Member.Gayo_MemberListView;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import bralenor.homein.Alert.Gayo_Alert;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Pass.Gayo_Pass;
import bralenor.homein.PassLog.Gayo_PassLog;
import bralenor.homein.Payment.ServicePaymentActivity;
import bralenor.homein.Payment.ServiceRefundActivity;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.SystemCheck.Gayo_SystemCheck;
import bralenor.homein.Tenant.Gayo_Tenant;
import bralenor.homein.Activity.user.UserInfoActivity;
import com.gun0912.tedpermission.PermissionListener;
import android.os.AsyncTask;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.restApi.volley.VolleyRequestHelper;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import org.json.JSONArray;
import org.json.JSONException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import bralenor.homein.CarWash.CarRegistrationActivity;
import android.Manifest;
import android.text.TextUtils;
import bralenor.homein.Certified.CertifiedWebViewActivity;
import android.widget.Switch;

/**
 * Serves as the click listener for every category and menu view registered in onCreate (see
 * onClick) and as the check listener for the first-run tutorial check box (see onCheckedChanged).
 */
public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Log tag made of a fixed prefix plus the runtime class name, so a subclass would log under
     * its own name.
     */
    private final String TAG = "[NEAR]"+getClass().getName();

    /**
     * Assigned in initBluetooth; a null adapter means the device has no Bluetooth, and
     * initBluetooth then stops before starting the scan service or registering mReceiver.
     */
    private BluetoothAdapter bluetoothAdapter;   // ble 스캔용 어댑터
    /**
     * Points at BluetoothServcie; it is created and started both in initBluetooth when Bluetooth
     * is already on and in onActivityResult after the user turns Bluetooth on.
     */
    private Intent bluetoothIntent; //블루투스 스캔서비스용 인텐트
    /**
     * Request code for the system enable-Bluetooth prompt; onActivityResult handles it exactly
     * like REQUEST_ENABLE_LOCATE.
     */
    private static final int REQUEST_ENABLE_BT = 1;  //블루투스 활성화 요청값

    private ImageView build_image = null;//건물 선택창 왼쪽 이미지
    private TextView build_name = null; //상단 빌딩 이름 부분
    private TextView build_state = null;//이미지 오른쪽 신청 텍스트

    /**
     * Per-user preference store named user_info, created at the top of onCreate before any read;
     * it holds take_build_select, is_service_available, user_fee_info, the elevator maps and the
     * stored NFC card data.
     */
    private Gayo_SharedPreferences mPrefsUser = null;                           //애플리케이션 SharedPreferences

    private LinearLayout build_layout = null; // 건물 주소 영역
    private LinearLayout category1 = null; // 산하정책
    private LinearLayout category2 = null; // a/s 이력
    private LinearLayout category3 = null; // 아파트 커뮤니티
    private LinearLayout category4 = null; // 알림
    private LinearLayout category5 = null; // 전자게시판
    private LinearLayout category6 = null; // 업체추천
    /**
     * Multi-purpose service menu button whose icon and label setBuildingType rewrites from the fee
     * info; onClick then picks its action by comparing mTextViewCategory8's text, so the label
     * strings and the branches in onClick must stay in step.
     */
    private LinearLayout category8; // 나가요 비콘 아파트에서만 사용 가능
    private LinearLayout category9;
    private LinearLayout category10;
    private TextView main_sub_4 = null; //알림 텍스트 표시용
    private LinearLayout pass = null; //패스 버튼
    private LinearLayout passlog = null; //패스 로그 버튼
    private LinearLayout notice = null; //알림 설정 버튼
    private LinearLayout as = null; //고장 관리 버튼
    private LinearLayout option_layout = null; //설정메세지 표시용 레이아웃

    private LinearLayout option_empty = null;//옵션 선택시 빠져나가는 레이아웃
    private LinearLayout version = null; //버전 체크용 버튼

    private LinearLayout terms = null;//이용약관 레이아웃
    private LinearLayout service = null; // 서비스 앱 이동용 버튼
    private LinearLayout applet = null;//신청 리스트레이아웃

    private LinearLayout tutorial_layout = null; //튜토리얼용 레이아웃
    private FrameLayout nfc_bt_layout = null;//nfc 작동방식용 레이아웃
    private FrameLayout nfc_layout = null;//nfc 작동방식용 레이아웃
    private FrameLayout bt_layout = null;//비콘 전용 동작용 레이아웃
    private ImageView page_1 = null;//튜토리얼이미지
    private ImageView page_2 = null;//튜토리얼이미지
    private ImageView page_3 = null;//튜토리얼이미지
    private ImageView page_4 = null;//튜토리얼이미지
    private ImageView page_5 = null;//튜토리얼이미지
    private Button tutorial_close = null; //튜토리얼 닫기 버튼
    private CheckBox tutorial_check = null; //다음에 보지않기 체크버튼
    /**
     * Only assigned when the first-run tutorial is shown, which is also the only path that calls
     * CurrentPosition, the one reader of this field.
     */
    private ViewPager viewpager = null; //튜토리얼 뷰페이저

    /**
     * Shared scratch Intent reused by many click handlers and permission callbacks; each use
     * replaces it before starting an activity, so no state carries over between clicks.
     */
    Intent intent = null;
    /**
     * Written only by the apply-update branch of Gayo_MainReceiver, which resets it to "0"
     * together with the take_build_select preference.
     */
    private String buildPosition = null; //선택한 빌딩 위치값
    private String buildImage = null; //빌딩 이미지 변수
    private String telecom = null; //통신사 종류값


    /**
     * Number of residences in Gayo_Pref.gayo_new_building_info.residentList, set once in onCreate;
     * most menus treat a value of 0 as "no apartment registered" and show the tenant_not_apt
     * dialog instead of opening a screen.
     */
    int buildCount = 0;
    private int screenWidth = 0; // 디바이스 가로길이
    private Gayo_VersionChecker versionChecker = null;// 버전체크 클래스

    /**
     * Starts as true and stays so until the store-version task in onCreate finishes, so opening
     * the menu or the version row before then behaves as if an update were available.
     */
    private boolean oldVersion = true;
    private String store_version = "";// 구글플레이 버전
    private String device_version = "";// 현재 사용자 디바이스 버전
    /**
     * Copy of the global "tutorial" preference read in onCreate; false means the first-run
     * tutorial pager is shown.
     */
    private boolean tutorialFlag = false;//튜토리얼 플래그값
    /**
     * Set inside showSettingTutorial from the is_setting_tutorial preference as part of its
     * condition.
     */
    private boolean settingTutorialFlag = false;//튜토리얼 플래그값
    /**
     * Copy of the global "warning" preference read once in onCreate; while it is false, every call
     * to showWarningDialog opens a dialog.
     */
    private boolean warningFlag = false;//위험 메뉴 플래그값
    /**
     * Read from the global apply_push preference in onResume, which then clears that preference so
     * the flag is seen once.
     */
    private boolean applyFlag = false;//신청/방문 신청 플래그값
    /**
     * The card adapter compares textViewChangeService against the same texts, written there as
     * literals, to decide what its service button does.
     */
    final static private String CHANGE_SERVICE = "서비스변경신청";
    final static private String ORDER_SERVICE = "서비스신청";
    final static private String SERVICE_PAYMENT = "서비스결제";
    final static private String CANCLE_SERVICE_PAYMENT = "서비스결제취소";
    final static private String DELETE_SERVICE = "서비스해지";
    private NfcAdapter nfcAdapter = null;// NFC 제어 어댑터


    /**
     * Loaded in onCreate and played when option_layout slides in from the title_left button.
     */
    private Animation topIn = null;// 상단 알림 레이아웃 등장 애니메이션
    /**
     * Played whenever option_layout is hidden: by the toolbar navigation icon, the empty area
     * behind it and the back key.
     */
    private Animation topOut = null;// 상단 알림 레이아웃 퇴장 애니메이션
    private Gayo_MainBuildInfo gayo_MainBuildInfo = null;//빌딩 정보 가져오는 클래스
    private Gayo_Dialog gayo_Dialog = null;//확인용 다이얼로그
    private Gayo_DialogWarning gayo_DialogWarning = null;//지진용 다이얼로그
    private Gayo_DialogSetting gayo_DialogSetting = null;//설정 다이얼로그
    private Gayo_MainTutorialAdapter gayo_MainTutorialAdapter = null;//튜토리얼 페이저 어댑터
    /**
     * Registered near the start of onCreate and unregistered in onDestroy, so it only reacts while
     * this activity exists.
     */
    private Gayo_MainReceiver gayo_MainReceiver = null;// 서비스 데이터 수신용 클래스
    private Intent intentBLE19 = null;// API 19용 핸드폰 BLE 수신 인텐트
    private Intent intentBLE21 = null;// API 21용 핸드폰 BLE 수신 인텐트
    private Intent intentBLE24 = null;// API 24용 핸드폰 BLE 수신 인텐트
    private Intent intentBLE26 = null;// API 26용 핸드폰 BLE 수신 인텐트

    private Intent intentSensor  = null; // 핸드폰 와 일정 거리 확인용

    private Intent intentlocation = null; //Gps 위치정보 생성하는 인텐트

    private Intent intentBLE24_ALL = null; //비콘 스캔
    private Intent intentBLEService = null;

    /**
     * Appended to by mReceiver with name, address and RSSI for each device the system reports
     * during discovery.
     */
    private ArrayList<MyBluetoothDevice> myBluetoothDeviceArrayList = new ArrayList<>();


    private BLE26 ble26 = null;//안드로이드 8.0 이상용 BLE 구현용 클래스
    private BLEbeaconservice blePeripheral = null;//비콘용 클래스

    private Gayo_Http gayo_http = null;
    /**
     * Building fields below are copied from the selected residence in onCreate and changeApt and
     * trimmed; intents replace a null value with an empty string before sending it.
     */
    private String dong = null; //선택한 빌딩 동
    private String ho = null; //선택한 빌딩 호수
    private String buildingName = null;//선택한 빌딩 이름
    /**
     * Taken from the selected residence's identifier in onCreate when that residence has no
     * pending application.
     */
    private String beaconid = null;// 비콘 아이디값

    private Button list_member_btn = null;//빌딩 추가 버튼

    private RelativeLayout change_building = null;// 빌딩 변경 버튼 (모드)

    private Gayo_ContactUpload gayo_ContactUpload = null;

    /**
     * Index of the selected residence in residentList. onCreate reads it from take_build_select,
     * resets it to 0 when that index is unusable, and changeApt moves it as the card pager turns.
     */
    int sel = 0;
    private Gayo_DialogOne mGayoDialog = null; //대화생활 다이얼로그
    /**
     * Public static, so the current service dialog instance is reachable outside this activity;
     * serviceDialogOK and serviceDialogNO dismiss it before doing anything else.
     */
    public static Gayo_DialogTwo mGayoDialogTwo; //서비스 신청 다이얼로그
    /**
     * Result code watched in onActivityResult; the Gayo_Tenant launches pass the literal 5, which
     * equals this value, so an OK result there recreates the screen.
     */
    final static private int REQUEST_CODE_TENANT = 5; //입주민 전환 요청 결과값

    /**
     * Stays false until a httpIsHouseholder response carries isHouseholder "O"; service apply,
     * service cancel and the delayed service dialog all read it.
     */
    private boolean mIsHouseholder = false;
    /**
     * Sent as the userAgree extra when the agree-and-apply menu label is chosen.
     */
    private boolean mIsUserAgree = false;

    private Gayo_DialogNotice gayoDialogNotice = null;

    /**
     * True when the activity was opened from a notification carrying pushType; onCreate clears it
     * one second after start, and changeApt skips its delayed payment popup while it is true.
     */
    private boolean isPushTab = false;
    private Intent mPushIntent;
    /**
     * Gate type of the selected residence as a string; onCreate and the receiver map "1" to "6" to
     * layouts, and any other value falls to the combined NFC and Bluetooth layout. It is static,
     * so the value is shared across instances of this class.
     */
    public static String nfc_bt = "1";

    /**
     * Per-residence elevator voice-call switch state keyed by residence index and persisted under
     * elevator_call_state; initBuildElvCallState keeps its size equal to buildCount.
     */
    private Map<Integer, Boolean> mBuildElvCallState;
    /**
     * Per-residence elevator floor keyed by residence index and persisted under
     * elevator_call_floor; rebuilt with zeros whenever its size differs from buildCount.
     */
    private Map<Integer, Integer> mBuildElvFloor;

    /**
     * Request code for the location prompt; onActivityResult starts the Bluetooth scan service for
     * it exactly as for REQUEST_ENABLE_BT.
     */
    private static final int REQUEST_ENABLE_LOCATE = 2;
    private static final int REQUEST_PERMISSION_CODE = 10;

    private static final int DEVICE_ADMIN_ADD_RESULT_ENABLE = 3;

    @BindView(R.id.adView)
    AdView mAdView;

    private Gayo_MainSettingTutorialAdapter gayo_mainSettingTutorialAdapter;

    private Button mButtonCloseSettingTutorial;

    // 설정 가이드 튜토리얼
    private ImageView mImageViewSettingGuidePage_1;

    private ImageView mImageViewSettingGuidePage_2;

    private ImageView mImageViewSettingGuidePage_3;

    private ImageView mImageViewSettingGuidePage_4;

    private ImageView mImageViewSettingGuidePage_5;

    private ImageView mImageViewSettingGuidePage_6;

    private ImageView mImageViewSettingGuidePage_7;

    private ImageView mImageViewSettingGuidePage_8;

    private CheckBox mCheckBoxSettingTutorial;

    private ViewPager mViewPagerSettingGuide;

    private LinearLayout mLinearLayoutCheckTutorial;

    private LinearLayout mLinearLayoutCheckSettingTutorial;

    /**
     * 설정 튜토리얼
     */
    private LinearLayout mLinearLayoutSettingTutorial;

    @BindView(R.id.imageViewMainLifeInfo)
    ImageView mImageViewMainLifeInfo;

    @BindView(R.id.viewPager2)
    ViewPager2 mViewPager2;

    @BindView(R.id.viewPager2O2O)
    ViewPager2 mViewPagerO2O;

    @BindView(R.id.imageViewBottomBanner)
    ImageView mImageViewBottomBanner;

    @BindView(R.id.linearLayoutServiceLeftButton)
    LinearLayout mLinearLayoutServiceLeftButton;

    @BindView(R.id.linearLayoutServiceRightButton)
    LinearLayout mLinearLayoutServiceRightButton;

    private MainCardAdapter mMainCardAdapter;

    private TextView mTextViewCategory8;

    private ImageView mImageViewCategory8;

    private List<RetrofitInterface.Resident> mResidentList;

    private GayoCategory mGayoCategory;

    private TextView mTextViewApplyService;

    private TextView mTextViewApplyServiceSub;

    @BindView(R.id.lay_main_banner)
    LinearLayout mLayMainBanner;

    private TextView mTextViewSettingTutorial;

    private ProgressBar mProgressBarLoading;

    /**
     * Page index of the service pager, updated by its page callback; the left and right arrow
     * handlers move it within 0 to 3.
     */
    private int currentItemIndex = 0;

    TelephonyManager telephonyManager;                                    //모바일 국가/네트워크 등 단말정보

    // 서비스 신청 다이얼로그 확인: 세대주만 이용약관 동의 화면으로 이동
    View.OnClickListener serviceDialogOK = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses first so the dialog closes on every outcome, including the non-householder
            // refusal below.
            if (mGayoDialogTwo != null) {
                mGayoDialogTwo.dismiss();
                // Needs at least one residence, because the building code below is read from the
                // residence list.
                if (buildCount > 0) {
                    if (!mIsHouseholder) {
                        CreateDialog("one", "서비스 신청은 세대주만 가능합니다.", null, getString(R.string.confirm));
                        return;
                    }
                    intent = new Intent(Gayo_Main.this, Gayo_UserAgreement.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    String buildingCode = "";
                    // The list checks fall back to an empty building code; with no residences the
                    // outer buildCount test has already skipped this block.
                    if (Gayo_Pref.gayo_new_building_info != null
                            && Gayo_Pref.gayo_new_building_info.getResidentList() != null
                            && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0) {
                        RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel);
                        buildingCode = resident.getBuildingCode();
                    }
                    intent.putExtra("buildingCode", buildingCode);
                    // Null names become empty strings so Gayo_UserAgreement always receives
                    // non-null extras.
                    intent.putExtra("buildingName", buildingName == null ? "" : buildingName);
                    intent.putExtra("dong", dong == null ? "" : dong);
                    intent.putExtra("ho", ho == null ? "" : ho);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Only closes the service dialog; the prompt comes back the next time showServiceDialog runs
     * and its label condition still holds.
     */
    View.OnClickListener serviceDialogNO = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mGayoDialogTwo != null) {
                mGayoDialogTwo.dismiss();
            }
        }
    };

    // 업데이트 확인: 스토어로 이동 후 종료
    private View.OnClickListener versionok = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            // Builds the store page address from this app's own package name, so the link follows
            // the package without edits.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            // Closing the home screen after sending the user to the store means they come back
            // through the app's launch flow instead of to a screen that showed the update prompt.
            finish();
        }
    };

    /**
     * Shared OK handler for every "one" dialog and the left button of the "two" dialog; it only
     * closes the single-button dialog.
     */
    private View.OnClickListener Confirm = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            gayo_Dialog.DismissDialogOne();
        }
    };

    /**
     * Right-hand button of the update dialog; it closes the dialog and leaves the user on the home
     * screen with oldVersion still true.
     */
    private View.OnClickListener Confirmupdate = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogTwo();
        }
    };

    /**
     * Closes the building chooser and is also handed to the "two" dialog as its second action.
     */
    private View.OnClickListener buildCancel = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            // dialog dismiss
            gayo_Dialog.DismissDialogBuild();
        }
    };

    /**
     * Handler for the pre-Android-10 warning dialog built in showWarningDialog.
     */
    private View.OnClickListener WarningConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_DialogWarning.dismiss();
        }
    };

    /**
     * Shown when the SIM check broadcast reports an error for the first carrier; it opens the
     * store details page of that carrier's agent app. Request code 0 matches no case in
     * onActivityResult, so the result is ignored.
     */
    private View.OnClickListener SK_Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.skp.seio"));
            startActivityForResult(intent, 0);
        }
    };

    /**
     * Same flow for the second carrier, but it opens a store search by package name instead of a
     * details page.
     */
    private View.OnClickListener KT_Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=com.kt.ollehusimmanager"));
            startActivityForResult(intent, 0);
        }
    };

    /**
     * For the third carrier, the imported SIM library opens the store page itself instead of a
     * market URI.
     */
    private View.OnClickListener LG_Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            TsmUtil.startActivityForPlayStorePageOfTsmProxy(Gayo_Main.this);
        }
    };

    /**
     * Passes oldVersion to the menu screen; if the version check has not finished yet, the menu
     * receives the default true.
     */
    @OnClick(R.id.mainmenu)
    void onClickMenu(){
        Intent intent = new Intent(this, Gayo_Main_Menu.class);
        intent.putExtra("oldVersion",oldVersion);
        startActivity(intent);
    }

    /**
     * Opens the community only when a residence exists and the selected residence's applicationId
     * is empty, which the header elsewhere treats as approved; a non-empty id means move-in
     * approval is pending.
     */
    @OnClick(R.id.linearLayoutAppNotice)
    void onClickAptNotice(){
//        1. 입주민 신청정 조회 ->> buildCount
//        2. 앱 사용 가능 입주민 신청 조회 resident
        if (buildCount > 0){
            // Indexes with Gayo_Pref.gayo_user_building_sel rather than the sel field; onCreate
            // and changeApt keep both equal.
            RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel);
            String applicationId = resident.getApplicationId();
            if (applicationId.equals("")){
                intent = new Intent(this, Gayo_Community.class);
                intent.putExtra("buildCount", buildCount);
                startActivity(intent);

            }else {
                CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
            }
        }else{
            CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
        }
        //3. 1,2 조건 만족시 아파트 알림앱 이동 아니면 다이얼로그
    }

    /**
     * mGayoCategory stays null until httpGetMainCategory succeeds, and it then holds the last
     * category in the server's array.
     */
    @OnClick(R.id.imageViewMainLifeInfo)
    void onClickMainLifeInfo(){
        Intent intent = new Intent( this , MainLifeInfoActivity.class);
        intent.putExtra("GayoCategory", mGayoCategory);
        startActivity(intent);
    }

    /**
     * Banner placeholder: only shows a "coming soon" notice.
     */
    @OnClick(R.id.lay_main_banner)
    void onClickVote(){
        CreateDialog("one", "서비스 예정 입니다.", null, getString(R.string.confirm));
    }

    /**
     * Three gates in order: a residence must exist, the selected one must be approved (empty
     * applicationId), and is_service_available must be true; only then does the system check
     * screen open, otherwise a notice explains the missing step.
     */
    @OnClick(R.id.linearLayoutAppCheck)
    void onClickAptAppCheck(){
        if (buildCount > 0) {
            RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel);
            String applicationId = resident.getApplicationId();
            if (applicationId.equals("")) {
                if (mPrefsUser.GetBoolean("is_service_available", false)) {
                    startActivity(new Intent(this, SystemCheckActivity.class));
                    return;
                }
                CreateDialog("one", "GAYO 서비스 신청 후 사용 가능한 메뉴입니다.", null, getString(R.string.confirm));
            }else {
                CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
            }
        }else{
            CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
        }
    }

    /**
     * Opens the A/S centre without the buildCount check that the R.id.as branch of onClick
     * applies.
     */
    @OnClick(R.id.linearLayoutAppMarket)
    void onClickAptMarket(){
        startActivity(new Intent(this , ASCenterActivity.class));
    }

    @OnClick(R.id.linearLayoutServiceLeftButton)
    void onClickServiceLeftButton(){
        // Stops at page 0, so a tap on the first page does nothing.
        if (currentItemIndex > 0){
            mViewPagerO2O.setCurrentItem(currentItemIndex - 1);
        }
    }

    @OnClick(R.id.linearLayoutServiceRightButton)
    void onClickServiceRightButton(){
        // Stops at index 3, which allows four pages of movement.
        if (currentItemIndex < 3){
            mViewPagerO2O.setCurrentItem(currentItemIndex + 1);
        }
    }

    /**
     * Called from RunBluetooth. The GPS prompt runs before the adapter null check, so a device
     * without Bluetooth still gets the location dialog. When Bluetooth is on it starts
     * BluetoothServcie and listens for discovery results; when off it asks the system to enable it
     * and onActivityResult finishes the same setup on RESULT_OK.
     */
    private void initBluetooth(){
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        /*
         *  LG 폰 또는 Android 10 이상에서 GPS가 꺼져 있으면 안내
         * */
        if ((Build.MANUFACTURER.equals("LGE") || Build.VERSION.SDK_INT >= 29) && !service
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            createGpsDisabledAlert();
        }


        // Without an adapter there is nothing to scan, so neither the service nor the receiver is
        // set up.
        if( bluetoothAdapter == null ) {
            Log.e(TAG,"onStartCommand: [블루투스]해당기기는 블루투스를 지원하지 않습니다.");
            return;
        }
        if (bluetoothAdapter.isEnabled()) {

            bluetoothIntent = new Intent( getApplicationContext() , BluetoothServcie.class);
            startService(bluetoothIntent);

            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);  //블루투스가 검색이 될때마다 리시버를 발동하기 위해 필터 설정
            // RunBluetooth can run several times per screen (onCreate and every changeApt), so
            // this registration repeats; any exception it raises is swallowed so the rest of
            // RunBluetooth still runs.
            try {
                registerReceiver(mReceiver,filter); //블루투스 상태 변화 리시버 등록
            } catch (Exception e) {

            }
        }else {
            // The outcome arrives in onActivityResult under REQUEST_ENABLE_BT; cancelling there
            // only shows a toast.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    /**
     * GPS를 켜도록 안내하는 다이얼로그 표시
     */
    private void createGpsDisabledAlert() {
        if (Build.MANUFACTURER.equals("LGE")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Gayo_Main.this);
            // setCancelable(false) leaves only the two buttons to close the dialog; confirm opens
            // location settings and cancel just dismisses.
            builder.setMessage("LG폰은 LG회사의 정책상 GPS를 켜야 사용가능합니다.")
                    .setCancelable(false)
                    .setPositiveButton("확인",
                            new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    showGpsOptions();
                                }
                            });
            builder.setNegativeButton("취소",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }else if (Build.VERSION.SDK_INT >= 29) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Gayo_Main.this);
            builder.setMessage("android 10 버전이상은 구글정책상 GPS를 켜야 사용가능합니다.")
                    .setCancelable(false)
                    .setPositiveButton("확인",
                            new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    showGpsOptions();
                                }
                            });
            builder.setNegativeButton("취소",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
            final AlertDialog alert = builder.create();
            alert.show();
        }
    }
    /**
     * Open GPS Option.
     *
     */
    private void showGpsOptions() {
        // Opens the system location source settings; nothing in onActivityResult waits for a
        // result from this screen.
        Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(gpsOptionsIntent);
    }
    /**
     * Receives BluetoothDevice.ACTION_FOUND broadcasts after initBluetooth or onActivityResult
     * registers it, and records each found device.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Short.MIN_VALUE is the default used when the broadcast carries no RSSI extra.
                short  rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);


                myBluetoothDeviceArrayList.add(new MyBluetoothDevice(device.getName(),device.getAddress(),rssi));
                Log.e(TAG, "onReceive: [블루투스 검색완료후]"+ myBluetoothDeviceArrayList.toString());

            }
        }
    };

    /**
     * REQUEST_ENABLE_BT and REQUEST_ENABLE_LOCATE share one branch. RESULT_OK starts the scan
     * service and registers mReceiver, the same work initBluetooth does when Bluetooth is already
     * on. An OK from the tenant screen (code 5) recreates the activity so onCreate re-reads the
     * updated residence list. Other codes such as 0 and 3 fall through with no action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case REQUEST_ENABLE_BT:
            case REQUEST_ENABLE_LOCATE:
                if(resultCode == RESULT_OK) {

                    bluetoothIntent = new Intent( getApplicationContext() , BluetoothServcie.class);
                    startService(bluetoothIntent);

                    IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);  //블루투스가 검색이 될때마다 리시버를 발동하기 위해 필터 설정

                    // Unlike initBluetooth, this registration is not wrapped in a try block.
                    registerReceiver(mReceiver,filter); //블루투스 상태 변화 리시버 등록
                } else if(resultCode == RESULT_CANCELED) {
                    Toast.makeText(this,"블루투스를 활성화 해주세요",Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_CODE_TENANT:
                if (resultCode == RESULT_OK) {
                    // recreate() reruns onCreate, which recounts buildCount and rebuilds the
                    // header, pager and gate layout from Gayo_Pref.
                    recreate();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Firebase is initialised before anything else on the screen; fbtopic calls initializeApp
        // again before subscribing to topics.
        FirebaseApp.initializeApp(this);
        // These logs call toString on the Gayo_Pref statics, so the user, building info and phone
        // build info must already be loaded before this screen starts.
        Log.e(TAG,"onCreate: info "+"[USER]"+Gayo_Pref.gayo_new_user.toString());
        Log.e(TAG,"onCreate: info "+"[BUILD_INFO]"+Gayo_Pref.gayo_new_building_info.toString());
        Log.e(TAG,"onCreate: info "+"[PHONE_BUILD_INFO]"+Gayo_Pref.gayo_new_phone_build_info.toString());
        // Created before any preference read below; many later steps read from it.
        mPrefsUser = new Gayo_SharedPreferences(this.getApplicationContext(), "user_info");



        // Logs each stored phone book entry; nothing else happens in this loop.
        for(int i=0;i<Gayo_Pref.gayo_user_phone_book_cover.getPhoneBookArrayList().size();i++){
            Log.e(TAG, "onCreate: 연락처->"+   Gayo_Pref.gayo_user_phone_book_cover.getPhoneBookArrayList().get(i).toString());
        }

        String manufacturer = android.os.Build.MANUFACTURER;
        // The content view must be set before ButterKnife.bind, because binding looks the
        // annotated views up in the current layout.
        LayoutDisplay();
        ButterKnife.bind(this);

        gayo_MainReceiver = new Gayo_MainReceiver();
        // Registered early so selection and SIM broadcasts sent while the screen is still being
        // built are handled.
        gayo_MainReceiver.RegisterReceiver();

        // Global preference store holding tutorial, warning, version_update, applicationid and
        // apply_push.
        mPrefsGlobal = new Gayo_SharedPreferences(this, "global_info");

        // The residence count drives most later branches, and initBuildElvCallState below sizes
        // its maps from it, so it must be set first.
        buildCount = Gayo_Pref.gayo_new_building_info.residentList.size();
        Log.e("sin","sin -> "+buildCount);

        // Loads or rebuilds the elevator state and floor maps before the card adapter binds, since
        // binding unboxes mBuildElvCallState.get(sel).
        initBuildElvCallState();
        topIn = AnimationUtils.loadAnimation(this, R.anim.top_in);
        topOut = AnimationUtils.loadAnimation(this, R.anim.top_out);

        // title_left is not declared here; its click opens option_layout through the
        // R.id.title_left case of onClick.
        title_left = (Button)findViewById(R.id.title_left);
        title_left.setOnClickListener(this);

        // Defaults to false, so a fresh install shows the first-run tutorial.
        tutorialFlag = mPrefsGlobal.GetBoolean("tutorial", false);

        //[S]앱 버전 체크
        // The store version is fetched in the background and compared when it arrives, so
        // onCreate does not wait on the network.
        versionChecker = new Gayo_VersionChecker() {
            @Override
            protected void onPostExecute(String result) {
                // Any string difference counts as outdated; for example store "2.1.0" against
                // device "2.1.3" still sets oldVersion true, since only equality is tested. A null
                // store result counts as current.
                try {
                    store_version = result;
                    device_version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    if(store_version != null)
                        oldVersion = store_version.equals(device_version) ? false : true;
                    else
                        oldVersion = false;

                    // The update dialog uses versionok, which sends the user to the store and
                    // finishes this activity.
                    if(oldVersion)
                        CreateDialog("update", getString(R.string.version_new), null, getString(R.string.confirm));
                } catch(Exception e) {
                    e.printStackTrace();
                }
                // Saved after the try block, so even if reading the package version throws, the
                // current value of oldVersion is still stored under version_update.
                mPrefsGlobal.PutBoolean("version_update", oldVersion);
            }
        };
        versionChecker.execute();
        //[E]앱 버전 체크


        mPushIntent = getIntent();

        // A push launch needs a non-empty pushType extra; every other launch skips this whole
        // block and leaves isPushTab false.
        if (mPushIntent != null && mPushIntent.getExtras() != null
                && mPushIntent.getStringExtra("pushType") != null
                && !mPushIntent.getStringExtra("pushType").isEmpty()) {

            isPushTab = true;
            String type = mPushIntent.getStringExtra("pushType");
            // Types are compared case-insensitively: SHOW_NOTICE_DIALOG shows a dialog in place,
            // while GAYO_NOTICE and APARTMENT_NOTICE forward to other screens with the push extras
            // copied over.
            if (type.equalsIgnoreCase("SHOW_NOTICE_DIALOG")) {
                String title = mPushIntent.getStringExtra("title");
                String msg = mPushIntent.getStringExtra("msg");

                // The dialog is shown only when both title and message are present and non-empty.
                if (title != null && msg != null && !title.isEmpty() && !msg.isEmpty()) {
                    gayoDialogNotice = new Gayo_DialogNotice(Gayo_Main.this, title, msg, v -> gayoDialogNotice.dismiss());
                    gayoDialogNotice.show();
                }
            } else if (type.equalsIgnoreCase("GAYO_NOTICE")) { //게이오 공지사항
                String action = mPushIntent.getStringExtra("action");
                String noticeUrl = mPushIntent.getStringExtra("noticeUrl");
                Intent intent = new Intent(getApplicationContext(), Gayo_UserView.class);
                intent.putExtra("pushType", type);
                intent.putExtra("action", action);
                intent.putExtra("noticeUrl", noticeUrl);
                // The notice list URL carries the user's phone number as the srch_resi_hp query
                // value, the same URL the R.id.notice click builds.
                intent.putExtra("notice_url", Gayo_Url.URL_NOTICE_LIST + "?srch_resi_hp=" + Gayo_Pref.gayo_new_user.getPhoneNumber());
                // SINGLE_TOP with CLEAR_TOP reuses an existing notice screen and clears anything
                // above it instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (type.equalsIgnoreCase("APARTMENT_NOTICE")) { //아파트 공지사항
                String action = mPushIntent.getStringExtra("action");
                String id = mPushIntent.getStringExtra("announcementId");
                Intent intent = new Intent(getApplicationContext(), NoticeDetail.class);
                intent.putExtra("pushType", type);
                intent.putExtra("action", action);
                intent.putExtra("announcementId", id);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }

        // The placeholder banner layout stays visible until an ad actually loads, and then the ad
        // view replaces it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
                mLayMainBanner.setVisibility(View.GONE);
            }});

        // Loaded before any call to showWarningDialog, which reads only this field.
        warningFlag = mPrefsGlobal.GetBoolean("warning", false);

        // 건물 정보 설정
        build_name = (TextView)findViewById(R.id.build_name);
        // Header views are bound before the residence branch below, which fills them.
        build_state = (TextView)findViewById(R.id.build_state);
        build_image = (ImageView)findViewById(R.id.build_image);
        build_image.setOnClickListener(this);
        build_layout = (LinearLayout)findViewById(R.id.build_layout);

        change_building = (RelativeLayout) findViewById(R.id.change_building);
        mTextViewApplyService = findViewById(R.id.main_2);
        mTextViewApplyServiceSub = findViewById(R.id.main_sub_2);
        mProgressBarLoading = findViewById(R.id.loading);
        mImageViewCategory8 = findViewById(R.id.imageViewCategory8);
        mTextViewCategory8 = findViewById(R.id.textViewCategory8);
        mLinearLayoutCheckTutorial = findViewById(R.id.linearLayoutCheckTutorial);
        mLinearLayoutCheckSettingTutorial = findViewById(R.id.linearLayoutCheckSettingTutorial);

        // The value read from Gayo_Pref is replaced on the next line by take_build_select, so the
        // user_info preference is the one that wins; if that read throws, the key is reset to 0.
        sel = Gayo_Pref.loadUserBuildingSel(this.getApplicationContext());

        try{
            sel = mPrefsUser.GetInteger("take_build_select", 0);
        }catch(Exception e){
            mPrefsUser.PutInteger("take_build_select",0);
            sel = mPrefsUser.GetInteger("take_build_select",0);
        }

        // Gate type of the selected residence. If sel is out of range, it is reset to 0 and read
        // again; if that also fails (for example an empty list), the default "1" is used.
        try{
            nfc_bt = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getGateType();
        }catch (Exception e){
            try{
                mPrefsUser.PutInteger("take_build_select",0);
                sel = mPrefsUser.GetInteger("take_build_select",0);
                nfc_bt = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getGateType();
            }catch (Exception e2){
                nfc_bt = "1";
            }
        }

        // Header fill: a blank name on the selected residence makes the header fall back to
        // residence 0 and reset sel to 0. The label is "name dong", "name 관리자" for dong 9999, or
        // for ordinary units, for example "Sky 101동 1203호 " with a trailing space.
        if(buildCount > 0){
            try{
                if(Gayo_Pref.gayo_new_building_info.residentList.get(sel).getBuildingName().trim().equals(""))
                {
                    // 선택된 단지 이름이 비어 있으면 첫 번째 단지로 표시
                    buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(0).getBuildingName().trim();
                    dong = Gayo_Pref.gayo_new_building_info.residentList.get(0).getDong().trim();
                    ho = Gayo_Pref.gayo_new_building_info.residentList.get(0).getHo().trim();
                    beaconid = Gayo_Pref.gayo_new_building_info.residentList.get(0).getIdentifer().trim();
                    Glide.with(this.getApplicationContext())
                            .load(Gayo_Pref.gayo_new_building_info.residentList.get(0).getImgUrl())
                            .into(build_image);

                    if(dong.equals("관리자")){
                        build_name.setText(buildingName + " "+ dong);
                    }else if(dong.equals("9999")){
                        build_name.setText(buildingName + " 관리자");
                    }else{
                        build_name.setText(""+buildingName + " " + dong + "동 " + ho +"호 ");
                    }
                    // Chained assignment resets both the field and the shared static selection to
                    // 0, then saves it so the next launch starts from the same residence.
                    Gayo_Pref.gayo_user_building_sel = sel = 0;
                    Gayo_Pref.saveUserBuildingSel(this.getApplicationContext(), Gayo_Pref.gayo_user_building_sel);


                }else{
                    buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getBuildingName().trim();
                    dong = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getDong().trim();
                    ho = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getHo().trim();
                    Glide.with(this.getApplicationContext())
                            .load(Gayo_Pref.gayo_new_building_info.residentList.get(sel).getImgUrl())
                            .into(build_image);


                    if (dong.equals("관리자")) {
                        build_name.setText(buildingName + " " + dong);
                    } else if (dong.equals("9999")) {
                        build_name.setText(buildingName + " 관리자");
                    } else {
                        build_name.setText("" + buildingName + " " + dong + "동 " + ho + "호 ");
                    }

                    // Saves the selection even when it did not change, so Gayo_Pref and the field
                    // agree.
                    Gayo_Pref.gayo_user_building_sel = sel;
                    Gayo_Pref.saveUserBuildingSel(this.getApplicationContext(), Gayo_Pref.gayo_user_building_sel);
                }

                // A non-empty applicationId marks the selected residence as waiting for move-in
                // approval: the header shows the pending label, the id goes to global_info and the
                // NFC service is cleared. An approved residence instead supplies the beacon id and
                // hides the label.
                if (!(Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getApplicationId().equals(""))) {
                    build_state.setText("(입주 승인중)");
                    build_state.setVisibility(View.VISIBLE);
                    mPrefsGlobal.PutString("applicationid", (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getApplicationId()));
                    clearDataToNFCService();
                } else {
                    beaconid = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getIdentifer().trim();
                    build_state.setVisibility(View.GONE);
                }
            } catch(IndexOutOfBoundsException e) {

                // Reached when sel points past the list; the header then shows residence 0 and sel
                // is saved as 0 so later index reads stay in range.
                Glide.with(this.getApplicationContext())
                        .load(Gayo_Pref.gayo_new_building_info.residentList.get(0).getImgUrl())
                        .into(build_image);

                buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(0).getBuildingName().trim();
                dong = Gayo_Pref.gayo_new_building_info.residentList.get(0).getDong().trim();
                ho = Gayo_Pref.gayo_new_building_info.residentList.get(0).getHo().trim();
                beaconid = Gayo_Pref.gayo_new_building_info.residentList.get(0).getIdentifer().trim();
                if(dong.equals("관리자")){
                    build_name.setText(buildingName + " "+ dong);
                }else if(dong.equals("9999")){
                    build_name.setText(buildingName + " 관리자");
                }else{
                    build_name.setText(""+buildingName + " " + dong + "동 " + ho +"호 ");
                }

                Gayo_Pref.gayo_user_building_sel = sel = 0;
                Gayo_Pref.saveUserBuildingSel(this.getApplicationContext(), Gayo_Pref.gayo_user_building_sel);


            }
            // The building chooser is only wired when residences exist; with none, tapping the
            // area does nothing.
            change_building.setOnClickListener(this);

        }else{
            // With no residences, the header shows the select-apartment prompt and hides the
            // building row.
            mTextViewApplyService.setText(getString(R.string.option_select_apt));
            mTextViewApplyServiceSub.setVisibility(View.GONE);
            build_layout.setVisibility(View.GONE);
        }

        category1 = (LinearLayout)findViewById(R.id.category1);
        category1.setOnClickListener(this);
        category2 = (LinearLayout)findViewById(R.id.category2);
        category2.setOnClickListener(this);
        category3 = (LinearLayout)findViewById(R.id.category3);
        category3.setOnClickListener(this);
        category4 = (LinearLayout)findViewById(R.id.category4);
        category4.setOnClickListener(this);
        category5 = (LinearLayout)findViewById(R.id.category5);
        category5.setOnClickListener(this);
        category6 = (LinearLayout)findViewById(R.id.category6);
        category6.setOnClickListener(this);
        // The uninstall button is not kept in a field; only its click listener is set.
        findViewById(R.id.category7).setOnClickListener(this);
        category8 = (LinearLayout)findViewById(R.id.category8);
        category8.setOnClickListener(this);
        category9 = (LinearLayout)findViewById(R.id.category9);
        category9.setOnClickListener(this);
        category10 = (LinearLayout)findViewById(R.id.category10);
        category10.setOnClickListener(this);

        pass = (LinearLayout)findViewById(R.id.pass);
        pass.setOnClickListener(this); // 방문예약
        passlog = (LinearLayout)findViewById(R.id.passlog);
        passlog.setOnClickListener(this); // 출입내역
        notice = (LinearLayout)findViewById(R.id.notice);
        notice.setOnClickListener(this); // 아파트 공지
        as = (LinearLayout)findViewById(R.id.as);
        // All these views share this activity's onClick, which dispatches on the view id.
        as.setOnClickListener(this);
        option_layout = (LinearLayout)findViewById(R.id.option_layout);
        option_empty = (LinearLayout)findViewById(R.id.option_empty);
        option_empty.setOnClickListener(this); // 빈화면 클릭
        version = (LinearLayout)findViewById(R.id.version);
        version.setOnClickListener(this);
        terms = (LinearLayout)findViewById(R.id.terms);
        terms.setOnClickListener(this);
        service = (LinearLayout)findViewById(R.id.service);
        service.setOnClickListener(this);
        applet = (LinearLayout)findViewById(R.id.applet);
        applet.setOnClickListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The navigation icon closes the options overlay with the same slide-out used by the empty
        // area and the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                option_layout.startAnimation(topOut);
                option_layout.setVisibility(View.GONE);
                option_empty.setVisibility(View.GONE);
            }
        });

        tutorial_close = (Button)findViewById(R.id.tutorial_close);
        tutorial_close.setOnClickListener(this);
        tutorial_check = (CheckBox)findViewById(R.id.tutorial_check);
        tutorial_check.setOnCheckedChangeListener(this);
        // setChecked fires onCheckedChanged, which already stores the new state under tutorial;
        // the PutBoolean here writes that same value again.
        findViewById(R.id.textViewTutorialCheck).setOnClickListener(v -> {
            tutorial_check.setChecked(!tutorial_check.isChecked());
            mPrefsGlobal.PutBoolean("tutorial",tutorial_check.isChecked());
        });

        list_member_btn = (Button)findViewById(R.id.list_member_btn);
        list_member_btn.setOnClickListener(this);

        tutorial_layout = (LinearLayout)findViewById(R.id.tutorial_layout);

        mLinearLayoutSettingTutorial = findViewById(R.id.linearLayoutSettingTutorial);
        mViewPagerSettingGuide = findViewById(R.id.viewPagerSettingGuide);
        mButtonCloseSettingTutorial = findViewById(R.id.buttonCloseSettingTutorial);
        mButtonCloseSettingTutorial.setOnClickListener(this);

        nfc_bt_layout = (FrameLayout)findViewById(R.id.nfc_bt_layout);
        nfc_layout = (FrameLayout)findViewById(R.id.nfc_layout);
        bt_layout = (FrameLayout)findViewById(R.id.bt_layout);
        page_1 = (ImageView)findViewById(R.id.page_1);
        page_2 = (ImageView)findViewById(R.id.page_2);
        page_3 = (ImageView)findViewById(R.id.page_3);
        page_4 = (ImageView)findViewById(R.id.page_4);
        page_5 = (ImageView)findViewById(R.id.page_5);
        mImageViewSettingGuidePage_1 = findViewById(R.id.imageViewSettingGuidePage_1);
        mImageViewSettingGuidePage_2 = findViewById(R.id.imageViewSettingGuidePage_2);
        mImageViewSettingGuidePage_3 = findViewById(R.id.imageViewSettingGuidePage_3);
        mImageViewSettingGuidePage_4 = findViewById(R.id.imageViewSettingGuidePage_4);
        mImageViewSettingGuidePage_5 = findViewById(R.id.imageViewSettingGuidePage_5);
        mImageViewSettingGuidePage_6 = findViewById(R.id.imageViewSettingGuidePage_6);
        mImageViewSettingGuidePage_7 = findViewById(R.id.imageViewSettingGuidePage_7);
        mImageViewSettingGuidePage_8 = findViewById(R.id.imageViewSettingGuidePage_8);
        mCheckBoxSettingTutorial = findViewById(R.id.checkBoxSettingTutorial);
        // The setting tutorial check box and its label both store is_setting_tutorial, which
        // showSettingTutorial reads to decide whether to show itself.
        mCheckBoxSettingTutorial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPrefsUser.PutBoolean("is_setting_tutorial", mCheckBoxSettingTutorial.isChecked());
            }
        });

        mTextViewSettingTutorial = findViewById(R.id.textViewCheckSettingTutorial);
        mTextViewSettingTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBoxSettingTutorial.setChecked(!mCheckBoxSettingTutorial.isChecked());
                mPrefsUser.PutBoolean("is_setting_tutorial", mCheckBoxSettingTutorial.isChecked());
            }
        });

        // The platform returns null on devices without NFC hardware; the gate-type chain below and
        // category4 both branch on this.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The gate-type chain below shows exactly one mode layout and its description. "1" shows
        // NFC when residences exist, Bluetooth when none exist but NFC hardware does, and nothing
        // when neither. "2" is Bluetooth. "3" and "5" are NFC plus Bluetooth with NFC hardware,
        // Bluetooth without. "4" is Bluetooth only with NFC hardware. "6" adds the setting
        // tutorial. Any other value is NFC plus Bluetooth.
        main_sub_4 = (TextView) findViewById(R.id.main_sub_4);
        //nfc_bt값이 기본값일때
        if(nfc_bt.equals("1")){
            //단지 등록한 게이오가 아닐때
            if(buildCount <1){
                //null 이 아니면 nfc 기능이 있다.
                if(nfcAdapter != null){
                    // Registered users are never on this path; only accounts with no residence but
                    // NFC hardware see the Bluetooth description here.
                    bt_layout.setVisibility(View.VISIBLE);
                    main_sub_4.setText(getString(R.string.option_bt_desc));
                    nfc_layout.setVisibility(View.GONE);
                    nfc_bt_layout.setVisibility(View.GONE);
                }
            }else{//단지 등록한 상태일대
                nfc_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_nfc_desc));
                bt_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
            }
        }else if(nfc_bt.equals("2")){//nfc_bt 값이 2 일때
            // Gate type "2" shows the Bluetooth layout whether or not NFC hardware exists.
            bt_layout.setVisibility(View.VISIBLE);
            main_sub_4.setText(getString(R.string.option_bt_desc));
            nfc_layout.setVisibility(View.GONE);
            nfc_bt_layout.setVisibility(View.GONE);
        }else if(nfc_bt.equals("3")){
            // For "3", the combined layout needs NFC hardware; without it the screen falls back to
            // Bluetooth only.
            if(nfcAdapter != null){
                nfc_bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                bt_layout.setVisibility(View.GONE);
            }else{
                bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
            }
        }else if(nfc_bt.equals("4")){//블루투스 사용
            // With gate type "4" and no NFC hardware, none of the three layouts is touched here,
            // so they keep their layout-file visibility.
            if(nfcAdapter != null){
                bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
            }
        }else if(nfc_bt.equals("5")){//nfc & bt
            // Same choice as "3": combined layout with NFC hardware, Bluetooth otherwise.
            if(nfcAdapter != null){
                nfc_bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                bt_layout.setVisibility(View.GONE);
            }else{
                bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
            }
        }else if(nfc_bt.equals("6")) {//bt 사용 + 설정 튜토리얼 표시
            // Gate type "6" is the only one that may show the setting tutorial, and only when NFC
            // hardware is present.
            if (nfcAdapter != null) {
                bt_layout.setVisibility(View.VISIBLE);
                main_sub_4.setText(getString(R.string.option_bt_desc));
                nfc_layout.setVisibility(View.GONE);
                nfc_bt_layout.setVisibility(View.GONE);
                showSettingTutorial();
            }
        }else{
            // Values outside "1" to "6", including an empty string, get the combined layout with
            // no hardware check.
            nfc_bt_layout.setVisibility(View.VISIBLE);
            main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
            nfc_layout.setVisibility(View.GONE);
            bt_layout.setVisibility(View.GONE);
        }

        // The tutorial pager is built only when the user has not opted out; CurrentPosition(0)
        // marks the first dot before the overlay becomes visible.
        if(!tutorialFlag) {
            viewpager = (ViewPager)findViewById(R.id.viewpager);
            gayo_MainTutorialAdapter = new Gayo_MainTutorialAdapter(getSupportFragmentManager());
            viewpager.setAdapter(gayo_MainTutorialAdapter);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    CurrentPosition(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            CurrentPosition(0);
            tutorial_layout.setVisibility(View.VISIBLE);
        }
        // Bluetooth setup below runs for every gate type except "1" and the empty string.
        Log.e("Gayo_Main", "nfc_bt = " + nfc_bt);

        //블루투스 실행 동작구간
        if(!nfc_bt.equals("1") && !nfc_bt.equals("")){
            // Without residences, any device list left in Gayo_Global from an earlier session is
            // emptied.
            if(buildCount == 0 && Gayo_Global.bluetoothList != null && Gayo_Global.bluetoothList.size()>0){
                Gayo_Global.bluetoothList.clear();
            }
            // Scanning starts when the selected residence has a residentId, or failing that a
            // ticketId; with both empty, RunBluetooth is not called from onCreate.
            if(!Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getResidentId().equals("")) {
                RunBluetooth();
            }else{
                if(!Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getTicketId().equals("")){
                    RunBluetooth();
                }
            }
        }else{
            // For gate type "1" or empty, any stored Bluetooth device list is emptied instead of
            // scanning.
            if(Gayo_Global.bluetoothList != null && Gayo_Global.bluetoothList.size()>0){
                Gayo_Global.bluetoothList.clear();
            }
        }

        //FCM 구독 하는부분
        fbtopic();
        // May request the NFC card list when the selected residence lacks a residentId or
        // ticketId.
        setNFCCardInfo();


        ((GlobalApplication) getApplication()).setInitMainUserInfoListener(() -> {
            // The listener is set before httpUseFeeInfo is requested on the next line, so a
            // response that invokes it reaches setBuildingType.
            setBuildingType();
        });
        ((GlobalApplication) getApplication()).httpUseFeeInfo();
        // On a launch from a push these prompts run here, and only when neither the first-run
        // tutorial nor the settings tutorial is on screen, so they never stack on an overlay.
        if (isPushTab && tutorial_layout.getVisibility() == View.GONE && mLinearLayoutSettingTutorial.getVisibility() == View.GONE) {
            showAddBatteryOptimization();
            showWarningDialog();
        }

        // Starts empty so the card adapter always gets a non-null list; with residences it is
        // replaced by the list getResidentList returns.
        mResidentList = new ArrayList<RetrofitInterface.Resident>();
        if (buildCount > 0) {
            mResidentList = Gayo_Pref.gayo_new_building_info.getResidentList();
        }

        // The adapter is built with the application context; click handlers inside it start
        // activities through Gayo_Main.this.
        mMainCardAdapter = new MainCardAdapter(this.getApplicationContext(), mResidentList);
        mViewPager2.setAdapter(mMainCardAdapter);
        mViewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps three pages on each side alive, so neighbouring cards are bound before they slide
        // in.
        mViewPager2.setOffscreenPageLimit(3);

        // With more than one residence the pager opens on sel, whose remainder by the list size is
        // sel itself; otherwise it opens on virtual page 1000, which maps to index 0 (1000 % 1 =
        // 0) or to the placeholder card when the list is empty.
        if (mResidentList.size() > 1)
            mViewPager2.setCurrentItem(sel);
        else
            mViewPager2.setCurrentItem(1000);

        // Pages are squeezed toward the centre: translationX = position × −(screen width − margin
        // − page width). Scale is 1 − 0.25×|position|, so a neighbour one page away is drawn at
        // 0.75 height. Alpha is 1 − |position| + 0.25, which gives 1.25 at centre and 0.25 one
        // page away.
        float pageOffset = getResources().getDimensionPixelOffset(R.dimen.pageMargin);
        float pageTranslationX = getResources().getDisplayMetrics().widthPixels - pageOffset - getResources().getDimensionPixelOffset(R.dimen.pageViewWidth);

        mViewPager2.setPageTransformer(((page, position) -> {
            page.setTranslationX(position * -(pageTranslationX));
            page.setScaleY(1 - (0.25f * Math.abs(position)));
            page.setAlpha(1 - Math.abs(position) + 0.25f);
        }));

        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The pager count is effectively endless, so the virtual position is reduced by
                // the list size; for example position 1004 with 3 residences gives 1004 % 3 = 2,
                // so changeApt(2). The size guard avoids division by zero when no residence is
                // registered.
                if (mResidentList.size() > 0) {
                    int changePosition = position % mResidentList.size();
                    changeApt(changePosition);
                }
            }
        });

        // Service shortcuts pager; its adapter is the inner MainO2OServiceAdapter.
        MainO2OServiceAdapter adapterO2O = new MainO2OServiceAdapter();
        mViewPagerO2O.setAdapter(adapterO2O);
        mViewPagerO2O.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mViewPagerO2O.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // ViewPager2 keeps its RecyclerView as child 0; overscroll glow is switched off
                // each time a page is selected, and the index feeds the arrow buttons.
                RecyclerView recyclerView = (RecyclerView) mViewPagerO2O.getChildAt(0);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                currentItemIndex = position;
            }
        });

        // Three independent requests: the bottom banner image, the life-info category image and
        // the payment URL stored in preferences.
        httpGetMainBanner();
        httpGetMainCategory();
        httpGetDanalDomain();

        // On any other launch they run here, under the same rule. While an overlay is on screen,
        // closing the last one shows them instead, so each launch shows them once.
        if (!isPushTab && tutorial_layout.getVisibility() == View.GONE && mLinearLayoutSettingTutorial.getVisibility() == View.GONE) {
            // Same prompts as the push path above, run only for normal launches so each launch
            // shows them at most once here.
            showAddBatteryOptimization();
            showWarningDialog();
        }
        // One second after startup the push marker is cleared, so changeApt calls after that point
        // schedule the payment popup again.
        new Handler().postDelayed(() -> isPushTab = false, 1000L);
    }


    /**
     * Loads the saved floor map. With no residences it is emptied; when its entry count differs
     * from buildCount it is rebuilt with floor 0 for each index, for example 2 saved entries and 3
     * residences give {0:0, 1:0, 2:0}. Matching counts keep the saved floors even if the
     * residences themselves changed.
     */
    private void initBuildElvCallFloor() {
        mBuildElvFloor = mPrefsUser.GetElvFloorList("elevator_call_floor", new HashMap<Integer, Integer>());
        if (buildCount == 0) {
            mBuildElvFloor.clear();
            mPrefsUser.PutElvFloorList("elevator_call_floor", mBuildElvFloor);
        } else if (buildCount != mBuildElvFloor.size()) {
            mBuildElvFloor.clear();
            for (int i = 0; i < buildCount; i++) {
                mBuildElvFloor.put(i, 0);
            }
            mPrefsUser.PutElvFloorList("elevator_call_floor", mBuildElvFloor);
        }
    }

    /**
     * Same size rule for the voice-call switch map, filled with false. It ends by running the
     * floor-map check so both maps are resized together; onCreate and onResume both call it.
     */
    private void initBuildElvCallState() {
        mBuildElvCallState = mPrefsUser.GetElvCallStateList("elevator_call_state", new HashMap<Integer, Boolean>());
        if (buildCount == 0) {
            mBuildElvCallState.clear();
            mPrefsUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);
        } else if (buildCount != mBuildElvCallState.size()) {
            mBuildElvCallState.clear();
            for (int i = 0; i < buildCount; i++) {
                mBuildElvCallState.put(i, false);
            }
            mPrefsUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);
        }
        initBuildElvCallFloor();
    }

    /**
     * Every change is written straight back to preferences, so a switch state survives recreation
     * and the next initBuildElvCallState keeps it.
     */
    final void setBuildElvCallState(int nBuildIndex, boolean bCallState) {
        mBuildElvCallState.put(nBuildIndex, bCallState);
        mPrefsUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);
    }

    /**
     * Only while the warning preference was false at onCreate. Android 10 and above get the
     * settings dialog and older versions get the warning dialog; neither can be dismissed by back
     * or outside touch. Both dialogs receive the global preference store.
     */
    private void showWarningDialog() {
        if (!warningFlag) {
            if (Build.VERSION.SDK_INT >= 29) {
                gayo_DialogSetting = new Gayo_DialogSetting(Gayo_Main.this, mPrefsGlobal, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gayo_DialogSetting.dismiss();
                    }
                });
                gayo_DialogSetting.setCancelable(false);
                gayo_DialogSetting.setCanceledOnTouchOutside(false);
                gayo_DialogSetting.show();
            } else {
                gayo_DialogWarning = new Gayo_DialogWarning(Gayo_Main.this, mPrefsGlobal, WarningConfirm);
                gayo_DialogWarning.setCancelable(false);
                gayo_DialogWarning.setCanceledOnTouchOutside(false);
                gayo_DialogWarning.show();
            }
        }
    }


    private void showAddBatteryOptimization() {
        /* 관리자 권한 활성화 유무 판단 및 배터리 최적화 무시권한 처리 */
        DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // enable stays false when the device policy service is unavailable, so the battery check
        // below still runs.
        boolean enable = false;
        if (null != dpm) {
            ComponentName cn = new ComponentName(this, AppDeviceAdminReceiver.class);
            enable = dpm.isAdminActive(cn);
        }
        // The battery prompt only applies on Android 6 (M) and later, where
        // isIgnoringBatteryOptimizations exists, and only when this app is not an active device
        // admin.
        if (!enable && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(getPackageName())) {
                showAddBatteryOptimizationDialog();
            }
        }

        // The follow-ups wait two seconds. mIsHouseholder is set by the asynchronous
        // httpIsHouseholder, so the service dialog reflects whatever answer has arrived by then
        // and is skipped while the flag is still false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from building or showing the service dialog is swallowed so
                    // the payment popup below still runs.
                    if (mIsHouseholder) {
                        showServiceDialog();
                    }
                } catch (Exception e) { }

                // 결제 유도 팝업 출력.
                showPaymentPopup();
            }
        }, 2000);
    }

    private void showAdminAndServiceDialog() {
        /* 관리자 권한 활성화 유무 판단 */
        DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (null != dpm) {
            ComponentName cn = new ComponentName(this, AppDeviceAdminReceiver.class);
            if (!dpm.isAdminActive(cn)) {
                showActivateAdminConfirmDialog();
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mIsHouseholder) {
                        showServiceDialog();
                    }
                } catch (Exception e) { }

                // 결제 유도 팝업 출력.
                showPaymentPopup();
            }
        }, 2000);
    }

    /**
     * Only runs when fee info is stored and the selected residence is approved. Fee type "5" with
     * ad use "X" may open the auto-payment guide; any other ad-use value opens the payment choice
     * screen when both the pay check and the ad check are "X".
     */
    private void showPaymentPopup() {
        String user_fee_info = mPrefsUser.GetString("user_fee_info", "");
        UserFeeInfo userFeeInfo = null;

        if (!user_fee_info.isEmpty()) {
            userFeeInfo = new UserFeeInfo(user_fee_info);

            // Reads the selected residence with sel, so the residence list must contain that index
            // whenever fee info is present.
            RetrofitInterface.Resident user_resident_table = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel);

            if (user_resident_table.getApplicationId().equals("")) {

                if (userFeeInfo.getFeeType().equalsIgnoreCase("5")) {
                    if (userFeeInfo.getFeeAdUse().equalsIgnoreCase("X")) {
                        // Today's date is formatted and parsed back with the same pattern, which
                        // drops the time of day so comparisons are by calendar day.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        long current_date_long = System.currentTimeMillis();
                        String current_date_str = sdf.format(new Date(current_date_long));
                        try {
                            Date serviceEdate = sdf.parse(userFeeInfo.getFee_Date());
                            Date currentDate = sdf.parse(current_date_str);

                            // after() is strict, so a service end date equal to today does not
                            // lead to the guide.
                            if (serviceEdate.after(currentDate)) {
                                if (!userFeeInfo.getFeePayCheck().equalsIgnoreCase("O")) {
                                    /* 자동결제유도 팝업 7일후 다이얼로그 출력 여부 판단 */
                                    String payment_guide_auth_date = mPrefsUser.GetString("gayo_payment_guide_auth_date", "");
                                    // With no stored guide date the guide opens right away; a
                                    // stored date opens it again only when that date is later than
                                    // today plus 7 days.
                                    if (payment_guide_auth_date.isEmpty()) {
                                        Intent intent = new Intent(this, ServicePaymentGuideActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                    } else {
                                        try {
                                            Date pay_gu_auth_date = sdf.parse(payment_guide_auth_date);
                                            Calendar c = Calendar.getInstance();
                                            c.setTime(currentDate);   // Now use today date.
                                            c.add(Calendar.DATE, 7);  //7일 뒤
                                            // Worked case: a stored date 10 days ahead of today is
                                            // after today+7 and opens the guide, while 3 days
                                            // ahead or any past date does not.
                                            if (pay_gu_auth_date.after(c.getTime())) {
                                                Intent intent = new Intent(this, ServicePaymentGuideActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                startActivity(intent);
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        /* 애드앤비 사용자 결재 선택 팝업 */
                        if (userFeeInfo.getFeePayCheck().equalsIgnoreCase("X") && userFeeInfo.getFeeAdCheck().equalsIgnoreCase("X")) {
                            // SINGLE_TOP keeps a second tap from stacking another payment choice
                            // screen on top of one already showing.
                            Intent intent = new Intent(this, SelectServicePaymentActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    private void showSettingTutorial() {
        // The assignment inside the condition stores the preference in settingTutorialFlag; the
        // tutorial opens only when it is false.
        if (!(settingTutorialFlag = mPrefsUser.GetBoolean("is_setting_tutorial", false))) {
            //설정 튜토리얼 표시
            mViewPagerSettingGuide = (ViewPager) findViewById(R.id.viewPagerSettingGuide);
            // The adapter is created on each call; SettingGuideCurrentPosition(0) marks the first
            // of eight dots before the overlay becomes visible.
            gayo_mainSettingTutorialAdapter = new Gayo_MainSettingTutorialAdapter(getSupportFragmentManager());
            mViewPagerSettingGuide.setAdapter(gayo_mainSettingTutorialAdapter);
            mViewPagerSettingGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    SettingGuideCurrentPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {}

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            });
            SettingGuideCurrentPosition(0);
            mLinearLayoutSettingTutorial.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the header state and the category8 service menu from two inputs: the user_fee_info
     * JSON and the is_service_available flag, both in mPrefsUser. It finishes by rebinding the
     * residence cards, which read the same fee info.
     */
    private void setBuildingType() {
        String user_fee_info = mPrefsUser.GetString("user_fee_info", "");
        UserFeeInfo userFeeInfo = null;

        if (!user_fee_info.isEmpty()) {
            userFeeInfo = new UserFeeInfo(user_fee_info);
        }

        if (mTextViewApplyService != null) {
            // With no fee info, a non-manager selected residence gets the apply menu (icon
            // menu_icon11_1, label 서비스 신청). A manager residence (관리자 or 9999) gets the
            // select-apartment header text instead. An empty residence list also gets the apply
            // menu.
            if (user_fee_info.isEmpty()) {
                if (Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0) {
                    // Uses the shared static selection index rather than the sel field.
                    int build_sel = Gayo_Pref.gayo_user_building_sel;
                    String dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(build_sel).getDong();
                    if (!(dong.equalsIgnoreCase("관리자") || dong.equalsIgnoreCase("9999"))) {
                        if (category8 != null && mImageViewCategory8 != null && mTextViewCategory8 != null) {
                            mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon11_1);
                            mTextViewCategory8.setText("서비스 신청");
                            category8.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mTextViewApplyService.setText(getString(R.string.option_select_apt));
                        mTextViewApplyServiceSub.setVisibility(View.GONE);
                    }
                } else {
                    if (category8 != null && mImageViewCategory8 != null && mTextViewCategory8 != null) {
                        mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon11_1);
                        mTextViewCategory8.setText("서비스 신청");
                        category8.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // When fee info exists, the header always shows the select-apartment text with the
                // sub line hidden.
                mTextViewApplyService.setText(getString(R.string.option_select_apt));
                mTextViewApplyServiceSub.setVisibility(View.GONE);
            }
        }

        boolean isServiceAvailable = mPrefsUser.GetBoolean("is_service_available", false);
        // This local sel hides the field for the rest of the method and comes from the saved
        // selection.
        int sel = Gayo_Pref.loadUserBuildingSel(getApplicationContext());
        // Service unavailable: a pending residence keeps the pending label. Otherwise fee type "1"
        // turns the label into the service sign-up text with the sign-up icon; the label is made
        // visible in every case. The sign-up text is what showServiceDialog and the build_image
        // click look for.
        if (!isServiceAvailable) {
            if (build_state != null) {
                if (Gayo_Pref.gayo_new_building_info != null
                        && Gayo_Pref.gayo_new_building_info.getResidentList() != null
                        && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0
                        && !Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getApplicationId().equals("")) {          //입주신청 한 경우
                    build_state.setText("(입주 승인중)");
                } else {
                    if (userFeeInfo != null && userFeeInfo.getFeeType().equalsIgnoreCase("1")) {
                        build_state.setText(getString(R.string.main_text_gayo_service));
                        if (build_image != null) {
                            build_image.setImageResource(R.drawable.service_sign_up_icon);
                        }
                    }
                }
                build_state.setVisibility(View.VISIBLE);
            }
        } else {
            // Service available: the label stays for a pending residence and is hidden otherwise.
            if (build_state != null) {
                if (Gayo_Pref.gayo_new_building_info != null
                        && Gayo_Pref.gayo_new_building_info.getResidentList() != null
                        && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0
                        && !Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getApplicationId().equals("")) {          //입주신청 한 경우
                    build_state.setText("(입주 승인중)");
                } else {
                    build_state.setVisibility(View.GONE);
                }
            }

            // The header image is reloaded from residence 0, not from the selected residence.
            if (build_image != null) {
                Glide.with(getApplicationContext()).load(Gayo_Pref.gayo_new_building_info.residentList.get(0).getImgUrl()).into(build_image);
            }

        }

        /* 요금 정보에 따른 서비스 메뉴 표시 */
        if (!user_fee_info.isEmpty() && userFeeInfo != null) {
            // Fee type "1" with result "O": a pending residence hides the menu. Otherwise the menu
            // becomes "서비스 해지" (cancel) with icon menu_icon11. It goes back to "서비스 신청" when
            // accountId is missing, empty or the text "null" while a free-use date is present.
            if (category8 != null && userFeeInfo.getFeeType().equalsIgnoreCase("1")) {
                if (userFeeInfo.getFeeResult().equalsIgnoreCase("O")) { //무료차량자 경우
                    if (Gayo_Pref.gayo_new_building_info != null
                            && Gayo_Pref.gayo_new_building_info.getResidentList() != null
                            && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0
                            && !Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getApplicationId().equals("")) {  //입주신청 한 경우(입주승인중이면 메뉴 비활성)
                        // INVISIBLE keeps the button's space in the grid while hiding it.
                        category8.setVisibility(View.INVISIBLE);
                    } else {
                        category8.setVisibility(View.VISIBLE);
                        if (mImageViewCategory8 != null && mTextViewCategory8 != null) {
                            mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon11);
                            mTextViewCategory8.setText("서비스 해지");
                        }
                        if ((userFeeInfo.getAccountId() == null || userFeeInfo.getAccountId().isEmpty() || userFeeInfo.getAccountId().equalsIgnoreCase("null"))
                                && (userFeeInfo.getFee_FreeDate() != null && !userFeeInfo.getFee_FreeDate().isEmpty() && !userFeeInfo.getFee_FreeDate().equalsIgnoreCase("null"))) {
                            if (mImageViewCategory8 != null && mTextViewCategory8 != null) {
                                mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon11_1);
                                mTextViewCategory8.setText("서비스 신청");
                            }
                        }
                    }
                }
                //유료이용자 경우 (결과값 : X)
                else {
                    //해지상태인 경우 (서비스 종료일)
                    if (userFeeInfo.getService_edate().equalsIgnoreCase("null")) {
                        // Fee type "1" without result "O" and a service end date that is the text
                        // "null": a pending residence hides the menu and shows the pending label;
                        // otherwise the apply menu and the sign-up header are shown.
                        if (Gayo_Pref.gayo_new_building_info != null
                                && Gayo_Pref.gayo_new_building_info.getResidentList() != null
                                && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0
                                && !Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getApplicationId().equals("")) { //입주승인 중복 방지
                            if (category8 != null && build_state != null) {
                                category8.setVisibility(View.INVISIBLE);
                                build_state.setText("(입주 승인중)");
                            }
                        } else {
                            if (category8 != null && mImageViewCategory8 != null && mTextViewCategory8 != null) {
                                mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon11_1);
                                mTextViewCategory8.setText("서비스 신청");
                                category8.setVisibility(View.VISIBLE);
                                if (build_state != null) {
                                    build_state.setText(getString(R.string.main_text_gayo_service));
                                    if (build_image != null) {
                                        build_image.setImageResource(R.drawable.service_sign_up_icon);
                                    }
                                }
                            }
                        }
                    }
                    //유료이용자 경우(서비스 신청/해지 선택메뉴 비활성상태로 유지 ==> 서비스 신청중)
                    else {
                        // A real service end date with a non-"O" result hides the menu entirely.
                        category8.setVisibility(View.INVISIBLE);
                    }
                }
            }
            /* 애드앤비 이용자 결재 메뉴 표시 */
            else if (category8 != null && userFeeInfo.getFeeType().equalsIgnoreCase("5")) {
                /* 애드앤비 결재 유:O, 무:X */
                if (userFeeInfo.getFeePayCheck().equalsIgnoreCase("O")) {
                    // Fee type "5" with pay check "O" only swaps the icon; label and visibility
                    // stay as earlier steps left them.
                    mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon12);
                }
                /* 결재하기를 표시 */
                else {
                    // Without a payment, the label becomes the payment option text, which the
                    // category8 branch in onClick matches to open ServicePaymentActivity.
                    mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon12);
                    mTextViewCategory8.setText(getString(R.string.option_service_payment));
                    category8.setVisibility(View.VISIBLE);
                }
            }
        }

        // Cards read user_fee_info during binding, so they are refreshed whenever the menu is
        // recomputed.
        if (mMainCardAdapter != null) {
            mMainCardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens only when the header label currently shows the service sign-up text, which
     * setBuildingType sets; if that has not run yet, nothing appears. The dialog can only be
     * closed with its buttons.
     */
    private void showServiceDialog() {
        if (build_state != null && build_state.getText().toString().equalsIgnoreCase(getString(R.string.main_text_gayo_service))) {
            String serviceMsg = "* GAYO 서비스 신청 방법 *\n\n" +
                    "왼쪽 화면 상단의 메뉴 버튼을 눌러주세요.\n" +
                    "'서비스 신청' 버튼을 눌러주세요.\n\n" +
                    "GAYO 서비스를 신청하시겠습니까?";
            mGayoDialogTwo = new Gayo_DialogTwo(Gayo_Main.this, serviceMsg, "확인", "나중에하기", serviceDialogOK, serviceDialogNO);
            mGayoDialogTwo.setCancelable(false);
            mGayoDialogTwo.setCanceledOnTouchOutside(false);
            mGayoDialogTwo.show();
        }
    }

    private void LayoutDisplay() {
        // Kept separate so onCreate can set the layout before ButterKnife.bind.
        setContentView(R.layout.main);
    }

    /**
     * Subscribes to a default topic, to the selected residence's building code (failure, such as
     * an empty list, is silently ignored) and to one topic per Android version range. For example
     * SDK 23 joins ANDROID_6 and SDK 30 joins ANDROID_8; below SDK 19 no version topic is joined.
     */
    private void fbtopic() {
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("GAYO_DEFAULT");

        try{FirebaseMessaging.getInstance().subscribeToTopic(Gayo_Pref.gayo_new_building_info.residentList.get(sel).getBuildingCode());}catch (Exception e){}

        if (Build.VERSION.SDK_INT >= 26) {
            FirebaseMessaging.getInstance().subscribeToTopic("ANDROID_8");
        } else if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 25) {
            FirebaseMessaging.getInstance().subscribeToTopic("ANDROID_7");
        } else if (Build.VERSION.SDK_INT == 23) {
            FirebaseMessaging.getInstance().subscribeToTopic("ANDROID_6");
        } else if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 22) {
            FirebaseMessaging.getInstance().subscribeToTopic("ANDROID_5");
        } else if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT <= 20) {
            FirebaseMessaging.getInstance().subscribeToTopic("ANDROID_4");
        }
    }


    /**
     * Called from onCreate and from every changeApt. The two preference values are only logged.
     * initBluetooth runs first, then three BLEList instances each start one task for the stored
     * phone number; gate type "6" on Lollipop and above also fetches the RSSI threshold. The
     * application object then loads the BLE module list and starts its own Bluetooth work.
     */
    public void RunBluetooth() {
        boolean isGeofenceEnter = mPrefsUser.GetBoolean("is_geofence_transition_enter", true);
        boolean isBatteryMode = mPrefsUser.GetBoolean("is_battery_save_mode", true);

        Log.i("BLE_RUN", "battery: " + isBatteryMode +
                ", geofence: " + isGeofenceEnter);

        initBluetooth();
        (new BLEList(getApplicationContext(), mPrefsUser.GetString("user_phone_number", ""))).execute();
        (new BLEList(getApplicationContext(), mPrefsUser.GetString("user_phone_number", ""))).BtScanlist();
        (new BLEList(getApplicationContext(), mPrefsUser.GetString("user_phone_number", ""))).BtParkGatelist();
          if (nfc_bt.equals("6")){
              if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  httpGetBeaconRSSI();
              }
            }

        GlobalApplication object = (GlobalApplication) this.getApplication();
        object.httpGetBleModuleList();
        object.runBluetooth();
    }

    /**
     * Picks the applet screen from the network operator name: a name containing the first checked
     * code opens Gayo_AppletSK, the second Gayo_AppletKT, and any other name, including an empty
     * one, opens Gayo_AppletLG.
     */
    private void AppletCheck(String uriqrtext) {
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String network = telephonyManager.getNetworkOperatorName().toString();

        if (network.contains("SK")) {
            intent = null;
            intent = new Intent(this, Gayo_AppletSK.class);
        } else if (network.contains("KT")) {
            intent = null;
            intent = new Intent(this, Gayo_AppletKT.class);
        } else {
            intent = null;
            intent = new Intent(this, Gayo_AppletLG.class);
        }

        startActivity(intent);
    }

    // 통신사별 에이전트 확인
    private void AgentCheck()
    {
        if (Gayo_TelephonyManager.GetTelecom(this).equals("SK"))
        {
            Gayo_AgentSK.AgentCheck(getApplicationContext());
        }
        else if (Gayo_TelephonyManager.GetTelecom(this).equals("KT"))
        {
            new Gayo_AgentKT(getApplicationContext()).AgentCheck();
        }
        else if (Gayo_TelephonyManager.GetTelecom(this).equals("LG"))
        {
            Gayo_AgentLG.AgentCheck(getApplicationContext());
        }
    }

    /**
     * Opens the NFC screen; category4 and the mode chooser reach it when NFC is chosen or is the
     * default.
     */
    private void startNFCActivity()
    {
        intent = new Intent(this, NFCActivity.class);
        startActivity(intent);
    }

    /**
     * Starts NFCService with a one-element cardUidList. It is called whenever the selected
     * residence is still waiting for approval, in onCreate and in changeApt.
     */
    private void clearDataToNFCService() {
        ArrayList<String> list = new ArrayList<>();
        list.add("3e4d7110");

        Intent intent = new Intent(this, NFCService.class);
        intent.putStringArrayListExtra("cardUidList", list);
        startService(intent);
    }




    // NFC 카드 관련 설정
    private void setNFCCardInfo() {
        if (Gayo_Pref.gayo_new_building_info != null) {
            if(Gayo_Pref.gayo_new_building_info.getResidentList() != null) {
                int count = Gayo_Pref.gayo_new_building_info.getResidentList().size();

                if (count > 0) {
                    if (count > sel) {
                        String residentId = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getResidentId();
                        String ticketId = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getTicketId();

                        if(residentId.equals("")) {
                            // residentId가 없으면 http로 가져오기
                            httpGetNFCCardInfo();
                            return;
                        } else {
                            if(ticketId.equals("")) {
                                // ticketId가 없으면 http로 가져오기
                                httpGetNFCCardInfo();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns one label per residence, in list order, formatted like the header: "name 관리자" for
     * the manager and 9999 dongs, otherwise for example "Sky 101동 1203호 ". The result sizes the
     * building chooser opened from R.id.change_building.
     */
    private String[] GetBuildName()
    {
        String[] buildname_list = null;
        int getSize = Gayo_Pref.gayo_new_building_info.getResidentList().size();
        buildname_list = new String[getSize];
        for (int i = 0; i < getSize; i++)
        {
            // Locals, so the selected residence's dong, ho and buildingName fields stay as they are
            // when the chooser is cancelled.
            String buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(i).getBuildingName().trim();
            String dong = Gayo_Pref.gayo_new_building_info.residentList.get(i).getDong().trim();
            String ho = Gayo_Pref.gayo_new_building_info.residentList.get(i).getHo().trim();

            if (dong.equals("관리자"))
            {
                buildname_list[i] = buildingName + " " + dong;
            }
            else if (dong.equals("9999"))
            {
                buildname_list[i] = buildingName + " 관리자";
            }
            else
            {
                buildname_list[i] = buildingName + " " + dong + "동 " + ho + "호 ";
            }
        }
        return buildname_list;
    }

    /**
     * Switches the selected residence: it stores the index in the field, the static Gayo_Pref
     * value and take_build_select, refreshes the header and pending state, then refreshes fee info
     * and the householder flag, restarts Bluetooth and, outside a push launch, schedules the
     * payment popup.
     */
    public void changeApt(int selected_apt)
    {
        sel = selected_apt;

        Gayo_Pref.gayo_user_building_sel = selected_apt;
        // The index is saved before httpIsHouseholder runs below, since that request reads it back
        // through loadUserBuildingSel.
        Gayo_Pref.saveUserBuildingSel(getApplicationContext(), Gayo_Pref.gayo_user_building_sel);
        mPrefsUser.PutInteger("take_build_select", Gayo_Pref.gayo_user_building_sel);

        if (buildCount > 0)
        {
            Glide.with(getApplicationContext()).load(Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getImgUrl()).into(build_image);

            buildingName = Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getBuildingName().trim();
            dong = Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getDong().trim();
            ho = Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getHo().trim();

            if (dong.equals("관리자"))
            {
                build_name.setText(buildingName + " " + dong);
            }
            else if (dong.equals("9999"))
            {
                build_name.setText(buildingName + " 관리자");
            }
            else
            {
                build_name.setText(buildingName + " " + dong + "동 " + ho + "호 ");
            }

            // A pending residence shows the approval label and clears the NFC service, as in
            // onCreate; an approved one hides the label.
            if (!Gayo_Pref.gayo_new_building_info.getResidentList().get(selected_apt).getApplicationId().equals(""))
            {
                build_state.setText("(입주 승인중)");
                build_state.setVisibility(View.VISIBLE);
                clearDataToNFCService();

            }
            else
            {
                build_state.setVisibility(View.GONE);
            }

            // 빌딩 엘리베이터 콜 상태 설정
            if (Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getElv() != null) {
                // A building whose elv flag is "X" has no elevator calling, so its switch state is
                // forced off in preferences.
                if(Gayo_Pref.gayo_new_building_info.residentList.get(selected_apt).getElv().trim().equalsIgnoreCase("X")) {
                    setBuildElvCallState(selected_apt, false);
                }
            }
        }

        ((GlobalApplication) getApplication()).httpUseFeeInfo(); // HTTP call

        // 세대주 인지 검사 하기
        httpIsHouseholder();

        // Closes the building chooser if it is open, since picking a residence ends the choice.
        if (gayo_Dialog != null)
        {
            gayo_Dialog.DismissDialogBuild();
        }
        // Scanning restarts for the newly selected residence; this re-runs initBluetooth and its
        // GPS check each time.
        RunBluetooth();

        // Push launches skip the payment popup here; the one-second delay lets the fee info
        // request fired above possibly refresh user_fee_info first.
        if (isPushTab == false) {
            // 결제 팝업 띄우기
            new Handler().postDelayed(() -> showPaymentPopup(), 1000);
        }
    }

    /**
     * Highlights the dot for the current tutorial page (roll1) and dims the other four (roll2).
     * The close button shows on every handled page, but the do-not-show-again row appears only at
     * index 3. Positions beyond 3 only move the pager.
     */
    private void CurrentPosition(int position) {
        switch (position) {
            case 0:
                page_1.setBackgroundResource(R.drawable.roll1);
                page_2.setBackgroundResource(R.drawable.roll2);
                page_3.setBackgroundResource(R.drawable.roll2);
                page_4.setBackgroundResource(R.drawable.roll2);
                page_5.setBackgroundResource(R.drawable.roll2);
                if (tutorial_close != null && mLinearLayoutCheckTutorial != null) {
                    tutorial_close.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                page_1.setBackgroundResource(R.drawable.roll2);
                page_2.setBackgroundResource(R.drawable.roll1);
                page_3.setBackgroundResource(R.drawable.roll2);
                page_4.setBackgroundResource(R.drawable.roll2);
                page_5.setBackgroundResource(R.drawable.roll2);
                if (tutorial_close != null && mLinearLayoutCheckTutorial != null) {
                    tutorial_close.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                page_1.setBackgroundResource(R.drawable.roll2);
                page_2.setBackgroundResource(R.drawable.roll2);
                page_3.setBackgroundResource(R.drawable.roll1);
                page_4.setBackgroundResource(R.drawable.roll2);
                page_5.setBackgroundResource(R.drawable.roll2);
                if (tutorial_close != null && mLinearLayoutCheckTutorial != null) {
                    tutorial_close.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                page_1.setBackgroundResource(R.drawable.roll2);
                page_2.setBackgroundResource(R.drawable.roll2);
                page_3.setBackgroundResource(R.drawable.roll2);
                page_4.setBackgroundResource(R.drawable.roll1);
                page_5.setBackgroundResource(R.drawable.roll2);
                if (tutorial_close != null && mLinearLayoutCheckTutorial != null) {
                    tutorial_close.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckTutorial.setVisibility(View.VISIBLE);
                }
                break;

        }
        // Called from onPageSelected too; setting the page it is already on has no visible effect.
        viewpager.setCurrentItem(position);
    }

    // 설정 가이드 페이지 표시
    private void SettingGuideCurrentPosition(int position) {
        switch (position) {
            case 0:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 5:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 6:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll1);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll2);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.INVISIBLE);
                }
                break;
            case 7:
                mImageViewSettingGuidePage_1.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_2.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_3.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_4.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_5.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_6.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_7.setBackgroundResource(R.drawable.roll2);
                mImageViewSettingGuidePage_8.setBackgroundResource(R.drawable.roll1);
                if (mButtonCloseSettingTutorial != null && mLinearLayoutCheckSettingTutorial != null) {
                    mButtonCloseSettingTutorial.setVisibility(View.VISIBLE);
                    mLinearLayoutCheckSettingTutorial.setVisibility(View.VISIBLE);
                }
                break;
        }
        mViewPagerSettingGuide.setCurrentItem(position);
    }


    /**
     * Dialog factory keyed by name: "one" shows a single message with Confirm, "build" the
     * residence chooser with buildCancel, "two" a fixed two-choice dialog, and "update" the store
     * prompt. Only "update" always creates a new Gayo_Dialog; the others reuse the shared
     * instance, and an unknown name does nothing.
     */
    private void CreateDialog(String name, String title, String[] temps, String content)
    {

        if (gayo_Dialog == null)
        {
            gayo_Dialog = new Gayo_Dialog();
        }

        if (name.equals("one"))
        {
            gayo_Dialog.CreateDialogOne(this, title, content, Confirm);
        } else if (name.equals("build"))
        {
            gayo_Dialog.CreateDialogBuild(this, temps, buildCancel);
        }
        else if(name.equals("two"))
        {
            gayo_Dialog.CreateDialogTwo(
                    this,
                    "입주자 등록 및 세대원 추가",
                    "세대원 추가",
                    "입주자 등록",
                    Confirm,
                    buildCancel);
        }
        else if (name.equals("update")){
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogTwo(this, title, content, getString(R.string.close),versionok,Confirmupdate);
        }
    }


    /**
     * Lets gate type "3" users choose a mode each time: index 0 opens the Bluetooth screen and any
     * other choice opens the NFC screen. Both need API 19 or higher, otherwise a version message
     * is shown. The list closes after every choice.
     */
    private void CreateNFCBTDialog() {
        final String items[] = {getString(R.string.option_bt_desc), getString(R.string.option_nfc_desc)};
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setSingleChoiceItems(items, -1, (dialog, whichButton) -> {
            switch (whichButton) {
                case 0:
                    // 블루투스 동작방식을 선택한 경우
                    if (Build.VERSION.SDK_INT >= 19) {
                        // Gayo_Bluetooth is the screen opened for Bluetooth, the same one
                        // category4 opens for gate types "2" and "4" to "6".
                        intent = new Intent(Gayo_Main.this, Gayo_Bluetooth.class);
                        startActivity(intent);
                    } else {
                        CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                    }
                    break;
                default:
                    // NFC 동작방식을 선택한 경우
                    if (nfcAdapter != null) {
                        if (Build.VERSION.SDK_INT >= 19) {
                            startNFCActivity();
                        } else {
                            CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 19) {
                            startNFCActivity();
                        } else {
                            CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                        }
                    }
                    break;
            }
            dialog.dismiss();
        });
        AlertDialog alertDialog = ab.create();
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen.
        super.onResume();
        // The householder flag is fetched again on every resume, so a role change made on another
        // screen takes effect once the response arrives.
        httpIsHouseholder();
        // Residence count may have changed while away, so the elevator maps are resized again.
        initBuildElvCallState();
        // When the elevator call preference is set, it is cleared and the card adapter is set
        // again. Setting it rebinds every card from the maps, and the pager then returns to the
        // selected residence.
        if (mPrefsUser.GetBoolean("is_elevator_call", false)) {
            mPrefsUser.PutBoolean("is_elevator_call", false);
            mViewPager2.setAdapter(mMainCardAdapter);
            mViewPager2.setCurrentItem(sel);
        }

        applyFlag = mPrefsGlobal.GetBoolean("apply_push", false);
        // 건물변경 동의요청 푸시 수신한 경우
        if (applyFlag) {
            // Clears the apply_push marker once it has been read, so the next resume does not see
            // it again.
            mPrefsGlobal.PutBoolean("apply_push", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A store-version check still running is dropped, so its result opens no dialog on a
        // destroyed screen.
        versionChecker.cancel(true);
        // Pairs with RegisterReceiver in onCreate; selection and SIM broadcasts are ignored after
        // this point.
        gayo_MainReceiver.UnregisterReceiver();
        // The elevator call preference does not survive the screen; it is cleared whenever this
        // activity is destroyed.
        if (mPrefsUser.GetBoolean("is_elevator_call", false)) {
            mPrefsUser.PutBoolean("is_elevator_call", false);
        }
    }

    /**
     * Loads members waiting for approval at the selected residence's building, dong and ho. For an
     * approved residence it then calls getResidentList, which adds the approved members and opens
     * the list. For a pending residence without a residentId it opens the list with pending
     * members only. A pending residence with a residentId opens nothing.
     */
    private void getPendingResidentList(View v){

        RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel);

        RetrofitInterface.GetPendingResidentListInterface pendingResidentListInterface = RetrofitInterface.GetPendingResidentListInterface.retrofit.create(RetrofitInterface.GetPendingResidentListInterface.class);

        // Authorization comes from the logged-in user; building code, dong and ho are sent as
        // stored, without trimming.
        Call<List<RetrofitInterface.PendingResidentList>> call = pendingResidentListInterface.sendGet(Gayo_Pref.gayo_new_user.getAuthorization(), resident.getBuildingCode(), resident.getDong(), resident.getHo());
        call.enqueue(new Callback<List<RetrofitInterface.PendingResidentList>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.PendingResidentList>> call, Response<List<RetrofitInterface.PendingResidentList>> response) {
                if (response.isSuccessful()) {

                    List<RetrofitInterface.PendingResidentList> list = response.body();
                    ArrayList<Gayo_Member> resultlist = new ArrayList<>();

                    // Each server row becomes a Gayo_Member carrying the same fields, in server
                    // order.
                    for (int i = 0; i < list.size(); i++) {
                        Gayo_Member gayo_member = new Gayo_Member();

                        gayo_member.setApplicationId(list.get(i).getApplicationId());
                        gayo_member.setName(list.get(i).getName());
                        gayo_member.setPhoneNumber(list.get(i).getPhoneNumber());
                        gayo_member.setBuildingCode(list.get(i).getBuildingCode());
                        gayo_member.setBuildingName(list.get(i).getBuildingName());
                        gayo_member.setDong(list.get(i).getDong());
                        gayo_member.setHo(list.get(i).getHo());
                        gayo_member.setGateType(list.get(i).getGateType());
                        gayo_member.setImgUrl(list.get(i).getImgUrl());
                        resultlist.add(gayo_member);

                    }

                    if(resident.getApplicationId().equals("")){
                        getResidentList(resultlist);
                    } else {
                        if (resident.getResidentId().equals("")) {
                            Intent intent = new Intent(getApplicationContext(), Gayo_MemberListView.class);
                            intent.putParcelableArrayListExtra("member", resultlist);
                            intent.putExtra("isHouseholder", mIsHouseholder);
                            startActivity(intent);
                        }
                    }


                } else { // HTTP 상태 에러
                    // HTTP errors show a fixed message for the manager dong and otherwise the
                    // server's JSON message field; if the body cannot be parsed, the exception is
                    // only printed.
                    try {
                        if(resident.getDong().trim().equals("관리자")){
                            Toast.makeText(getApplicationContext(), "관리자는 사용할 수 없는 메뉴입니다.", Toast.LENGTH_LONG).show();
                        } else{
                            String err = response.errorBody().string();
                            JSONObject body = new JSONObject(err);
                            Toast.makeText(getApplicationContext(), body.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.PendingResidentList>> call, Throwable t) {
                // Network failures show the throwable's message in a short toast.
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends the residence's approved members to the list passed in, so the member screen shows
     * pending members first and then approved ones, each carrying its householder flag.
     */
    private void getResidentList(ArrayList<Gayo_Member> list) {

        RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel);

        RetrofitInterface.GetResidentListInterface residentListInterface = RetrofitInterface.GetResidentListInterface.retrofit.create(RetrofitInterface.GetResidentListInterface.class);

        // The query uses only the residentId of the selected residence.
        Call<List<RetrofitInterface.ResidentList>> call = residentListInterface.sendGet(Gayo_Pref.gayo_new_user.getAuthorization(), resident.getResidentId());
        call.enqueue(new Callback<List<RetrofitInterface.ResidentList>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.ResidentList>> call, Response<List<RetrofitInterface.ResidentList>> response) {
                if (response.isSuccessful()) {

                    List<RetrofitInterface.ResidentList> result = response.body();

                    for (int i = 0; i < result.size(); i++) {
                        Gayo_Member gayo_member = new Gayo_Member();

                        gayo_member.setResidentId(result.get(i).getResidentId());
                        gayo_member.setName(result.get(i).getName());
                        gayo_member.setPhoneNumber(result.get(i).getPhoneNumber());
                        gayo_member.setBuildingCode(result.get(i).getBuildingCode());
                        gayo_member.setBuildingName(result.get(i).getBuildingName());
                        gayo_member.setDong(result.get(i).getDong());
                        gayo_member.setHo(result.get(i).getHo());
                        gayo_member.setGateType(result.get(i).getGateType());
                        gayo_member.setImgUrl(result.get(i).getImgUrl());
                        gayo_member.setHouseholder(result.get(i).isHouseholder());
                        list.add(gayo_member);

                    }

                    Intent intent = new Intent(getApplicationContext(), Gayo_MemberListView.class);
                    intent.putParcelableArrayListExtra("member", list);
                    intent.putExtra("isHouseholder", mIsHouseholder);
                    // SINGLE_TOP avoids stacking a second member list when one is already on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);


                } else { // HTTP 상태 에러
                    // Same error handling as the pending request: a fixed manager message,
                    // otherwise the server message, with parse failures only printed.
                    try {
                        if(resident.getDong().trim().equals("관리자")){
                            Toast.makeText(getApplicationContext(), "관리자는 사용할 수 없는 메뉴입니다.", Toast.LENGTH_LONG).show();
                        } else{
                            String err = response.errorBody().string();
                            JSONObject body = new JSONObject(err);
                            Toast.makeText(getApplicationContext(), body.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.ResidentList>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view id; every view registered with this activity in onCreate
        // ends up here.
        switch (v.getId()) {
            //건물 선택창 클릭시
            case R.id.change_building:
                // The chooser rows come from GetBuildName, so row i is residence i.
                CreateDialog("build", null, GetBuildName(), null);
                break;
            //건물 박스 클릭시
            case R.id.build_image:
                // The header image starts the apply flow only while the label shows the service
                // sign-up text, and only for householders.
                if (build_state != null) {

                    if (build_state.getText().toString().equalsIgnoreCase(getString(R.string.main_text_gayo_service))) {

                        if(!mIsHouseholder){
                            CreateDialog("one", "서비스 신청은 세대주만 가능합니다.", null, getString(R.string.confirm));
                            return;
                        }
                        intent = new Intent(this, Gayo_UserAgreement.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        String buildingCode = "";
                        //이용자가 등록 중인 건물목록(프리퍼런스에 저장)
                        if (Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList() != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0) {
                            //선택된 건물의 건물코드
                            buildingCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
                        }
                        intent.putExtra("buildingCode", buildingCode);//건물코드
                        intent.putExtra("buildingName", buildingName == null? "":buildingName);//건물이름
                        intent.putExtra("dong", dong == null? "":dong);//동
                        intent.putExtra("ho", ho == null? "":ho);//호
                        startActivity(intent);
                    }

                }
                break;

            case R.id.category1://공용메뉴1(게시판)
                intent = new Intent(this, Gayo_Alert.class);
                startActivity(intent);
                break;

            case R.id.category2://공용메뉴2
                // With residences and a header reading the apply-service text, opens the agreement
                // screen. Otherwise opens Gayo_Tenant for result, and an OK result recreates this
                // screen.
                if(buildCount > 0 && mTextViewApplyService.getText().toString().equalsIgnoreCase(getString(R.string.option_apply_service))) {
                    intent = new Intent(this, Gayo_UserAgreement.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    String buildingCode = "";
                    //이용자가 등록 중인 건물목록(프리퍼런스에 저장)
                    if (Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList() != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0) {
                        //선택된 건물의 건물코드
                        buildingCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
                    }
                    intent.putExtra("buildingCode", buildingCode);//건물코드
                    intent.putExtra("buildingName", buildingName == null? "":buildingName);//건물이름
                    intent.putExtra("dong", dong == null? "":dong);//동
                    intent.putExtra("ho", ho == null? "":ho);//호
                    startActivity(intent);
                }else {
                    intent = new Intent(this, Gayo_Tenant.class);
                    intent.putExtra("buildCount", buildCount);
                    startActivityForResult(intent, 5);//onResult로 받기
                }
                break;
            case R.id.category3://공용메뉴3(커뮤니티)
                // Same rule as the notice shortcut: a residence must exist and the selected one
                // must be approved.
                if (buildCount > 0) {
                    if(Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getApplicationId().equals("")){
                        intent = new Intent(this, Gayo_Community.class);
                        intent.putExtra("buildCount", buildCount);
                        startActivity(intent);
                    }else {
                        CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                    }
                } else {
                    CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                }
                break;

            case R.id.category4://공용메뉴4 (출입증- 블루투수 연결 액티비티)
                // Gate type decides the access screen. For "1", a device with NFC hardware and no
                // residence opens Bluetooth, while any other case opens NFC. "2", "4", "5" and "6"
                // open Bluetooth, "3" asks the user each time, and other values open NFC. Each
                // path needs KitKat (API 19) or higher.
                if (Gayo_Main.nfc_bt.equals("1")) {
                    if (nfcAdapter != null) {
                        if (buildCount < 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                intent = new Intent(this, Gayo_Bluetooth.class);
                                startActivity(intent);
                            } else {
                                CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                startNFCActivity();
                            } else {
                                CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                            }
                        }

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            startNFCActivity();
                        } else {
                            CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                        }
                    }
                } else if (Gayo_Main.nfc_bt.equals("2")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent = new Intent(this, Gayo_Bluetooth.class);
                        startActivity(intent);
                    } else {
                        CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
                    }
                } else if (Gayo_Main.nfc_bt.equals("3")) {
                    CreateNFCBTDialog();
                } else if (Gayo_Main.nfc_bt.equals("4")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent = new Intent(this, Gayo_Bluetooth.class);
                        startActivity(intent);
                    } else {
                        CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
                    }
                } else if (Gayo_Main.nfc_bt.equals("5")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent = new Intent(this, Gayo_Bluetooth.class);
                        startActivity(intent);
                    } else {
                        CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
                    }
                } else if (Gayo_Main.nfc_bt.equals("6")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        intent = new Intent(this, Gayo_Bluetooth.class);
                        startActivity(intent);
                    } else {
                        CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
                    }
                } else {
                    if (nfcAdapter != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            startNFCActivity();
                        } else {
                            CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                        }

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            startNFCActivity();
                        } else {
                            CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                        }
                    }
                }

                break;

            case R.id.category5://내정보
                // Opens the user info screen with no checks.
                intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
                break;


            case R.id.category6://시스템 체크
                // Opens the system check screen directly, without the service check used by the
                // app-check shortcut.
                intent = new Intent(this, Gayo_SystemCheck.class);
                startActivity(intent);

                break;
            case R.id.category7: //앱 삭제
                // Uninstall flow: confirming first removes device admin rights, because Android
                // will not uninstall an app while it is an active device admin, and then opens the
                // system uninstall screen. Cancel does nothing, and the dialog cannot be dismissed
                // otherwise.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setMessage("앱을 정말 삭제하시겠습니까?");
                builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deactivateAdmin();

                        Intent uninstall = new Intent(Intent.ACTION_DELETE);
                        uninstall.setData(Uri.parse("package:"+getPackageName()));
                        startActivity(uninstall);
                    }
                });

                builder.setCancelable(false);

                builder.show();
                break;

            case R.id.category8://서비스 신청/해지/결제
                if(dong.equals("관리자")){
                    CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                }

                // The action follows the label setBuildingType wrote. Cancel is householder-only
                // and confirmed first. Agree-and-apply opens the agreement with the userAgree
                // flag. Apply is householder-only and opens the agreement. The payment label opens
                // ServicePaymentActivity. Any other label does nothing.
                if(mTextViewCategory8.getText().toString().equalsIgnoreCase("서비스 해지")) {
                    if(!mIsHouseholder){
                        CreateDialog("one", "서비스 해지는 세대주만 가능합니다.", null, getString(R.string.confirm));
                        return;
                    }
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    builder2.setTitle(R.string.app_name);
                    builder2.setMessage("GAYO 서비스를 정말로 해지하시겠습니까?\n해지 시 현재 날짜까지 사용된 요금이 아파트 관리비 고지서로 청구됩니다.");
                    builder2.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

                    builder2.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Confirming sends the cancellation request; the menu updates after
                            // the response refreshes fee info.
                            httpDeleteFeeUser();
                        }
                    });

                    builder2.setCancelable(false);

                    builder2.show();
                }else if(mTextViewCategory8.getText().toString().equalsIgnoreCase("서비스 동의 신청")){
                    // The agree-and-apply path sends the userAgree flag along with the building
                    // extras; apply and payment below also require a registered residence.
                    if (buildCount > 0) {
                        intent = new Intent(this, Gayo_UserAgreement.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        String buildingCode = "";
                        //이용자가 등록 중인 건물목록(프리퍼런스에 저장)
                        if (Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList() != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0) {
                            //선택된 건물의 건물코드
                            buildingCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
                        }
                        intent.putExtra("userAgree", mIsUserAgree);//약관 동의완료
                        intent.putExtra("buildingCode", buildingCode);//건물코드
                        intent.putExtra("buildingName", buildingName == null? "":buildingName);//건물이름
                        intent.putExtra("dong", dong == null? "":dong);//동
                        intent.putExtra("ho", ho == null? "":ho);//호
                        startActivity(intent);
                    }
                }else if(mTextViewCategory8.getText().toString().equalsIgnoreCase("서비스 신청")) {

                    if (buildCount > 0) {

                        if(!mIsHouseholder){
                            CreateDialog("one", "서비스 신청은 세대주만 가능합니다.", null, getString(R.string.confirm));
                            return;
                        }

                        intent = new Intent(this, Gayo_UserAgreement.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        String buildingCode = "";
                        //이용자가 등록 중인 건물목록(프리퍼런스에 저장)
                        if (Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList() != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0) {
                            //선택된 건물의 건물코드
                            buildingCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
                        }
                        intent.putExtra("buildingCode", buildingCode);//건물코드
                        intent.putExtra("buildingName", buildingName == null? "":buildingName);//건물이름
                        intent.putExtra("dong", dong == null? "":dong);//동
                        intent.putExtra("ho", ho == null? "":ho);//호
                        startActivity(intent);

                    }
                }else if(mTextViewCategory8.getText().toString().equalsIgnoreCase(getString(R.string.option_service_payment))) {
                    if(buildCount > 0) {
                        intent = new Intent(this, ServicePaymentActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.category9://앨리베이터
                // Elevator shortcut: only shows a toast.
                Toast.makeText(this, "엘리베이터 호출", Toast.LENGTH_SHORT).show();
                break;

            case R.id.category10:
                // Opens the refund screen with no checks.
                intent = new Intent(this, ServiceRefundActivity.class);
                startActivity(intent);
                break;

            //출입증 버튼 클릭시(출입증 발급)
            case R.id.pass:
                // Access pass issue: the manager check uses the dong field, which is then re-read
                // from the selected residence and checked again. The service must be available,
                // and the contacts permission must be granted before Gayo_Pass opens; a denial
                // does nothing.
                if(isManagerNotAvailable()) return;

                try {
                    dong = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getDong().trim();
                }catch (Exception e){
                    CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                    return;
                }
                if(dong.equals("관리자")){
                    CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                    return;
                }
                if(!mPrefsUser.GetBoolean("is_service_available", false)){
                    CreateDialog("one", "GAYO 서비스 신청 후 사용 가능한 메뉴입니다.", null, getString(R.string.confirm));
                    return;
                }

                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        intent = new Intent(getApplicationContext(), Gayo_Pass.class);
                        intent.putExtra("buildCount", buildCount);
                        startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                };

                PermissionsHelper.checkPermissions(this, permissionListener, "출입증 발급을 위하여 권한 허용이 필요합니다.", Gayo_Permission.CONTACTS_PERMISSION);

                break;

            case R.id.passlog://출입 기록
                // Access history follows the same manager checks as the pass but does not require
                // the service to be available.
                if(isManagerNotAvailable()) return;

                try {
                    dong = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getDong().trim();
                }catch (Exception e){
                    CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                    return;
                }
                if(dong.equals("관리자")){
                    CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                    return;
                }

                intent = new Intent(this, Gayo_PassLog.class);
                startActivity(intent);
                break;


            case R.id.notice://공지사항
                // Same notice list URL as the GAYO_NOTICE push, keyed by the user's phone number.
                intent = new Intent(this, Gayo_UserView.class);
                intent.putExtra("notice_url", Gayo_Url.URL_NOTICE_LIST+"?srch_resi_hp="+ Gayo_Pref.gayo_new_user.getPhoneNumber());
                startActivity(intent);
                break;


            case R.id.option_empty:
                // Tapping outside the options panel closes it with the slide-out animation.
                option_layout.startAnimation(topOut);
                option_layout.setVisibility(View.GONE);
                option_empty.setVisibility(View.GONE);
                break;

            case R.id.title_left:
                // title_left shows the options panel together with the empty area that catches
                // outside taps.
                option_layout.startAnimation(topIn);
                option_layout.setVisibility(View.VISIBLE);
                option_empty.setVisibility(View.VISIBLE);
                break;

            case R.id.version:
                // Uses the last known result, so before the version check finishes the update
                // dialog is shown.
                if (oldVersion) {
                    CreateDialog("update", getString(R.string.version_new), null, getString(R.string.confirm));
                } else {
                    CreateDialog("one", getString(R.string.version_current), null, getString(R.string.confirm));
                }
                break;

            case R.id.tutorial_close:
                // Hiding the tutorial does not change the tutorial preference; only the check box
                // decides whether it appears next launch.
                tutorial_layout.setVisibility(View.GONE);
                if(tutorial_layout.getVisibility() == View.GONE && mLinearLayoutSettingTutorial.getVisibility() == View.GONE){
                    showAddBatteryOptimization();
                    showWarningDialog();
                }
                break;

            case R.id.buttonCloseSettingTutorial: // 설정 팝업창 닫기
                // Closing the setting guide checks the first-run tutorial too, so the prompts
                // appear only once both overlays are gone.
                mLinearLayoutSettingTutorial.setVisibility(View.GONE);
                if(tutorial_layout.getVisibility() == View.GONE && mLinearLayoutSettingTutorial.getVisibility() == View.GONE) {
                    showAddBatteryOptimization();
                    showWarningDialog();
                }
                break;

            case R.id.terms:
                intent = new Intent(this, Gayo_UserView.class);
                // Opens the web view with the terms address; the service address below uses a
                // different extra key.
                intent.putExtra("terms_url", Gayo_Url.URL_TERMS_VIEW);
                startActivity(intent);
                break;
            case R.id.service:
                intent = new Intent(this, Gayo_UserView.class);
                intent.putExtra("service_url", Gayo_Url.URL_SERVICE_VIEW);
                startActivity(intent);
                break;
            case R.id.as:

                // The A/S screen requires a registered residence here, unlike the bottom market
                // shortcut.
                if (buildCount > 0) {
                    intent = new Intent(this, ASCenterActivity.class);
                    startActivity(intent);
                } else {
                    CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                }

                break;

            case R.id.applet:
                // Opens the web view with no URL extra.
                intent = new Intent(this, Gayo_UserView.class);
                startActivity(intent);
                break;

            case R.id.list_member_btn:
                // Managers get the refusal dialog; others load the pending and approved member
                // lists.
                if(isManagerNotAvailable()) return;
                getPendingResidentList(v);
                break;
        }
    }

    /**
     * Returns true, after showing the refusal dialog, when the dong field is 관리자 or 9999. A null
     * or empty dong returns false with no dialog, so the result depends on the field having been
     * set by onCreate, changeApt or an earlier handler.
     */
    private boolean isManagerNotAvailable() {

        if(dong != null && !dong.isEmpty()) {

            if(dong.equals("관리자") || dong.equals("9999")) {

                String strContent = getString(R.string.tenant_not_apt);
                CreateDialog("one", strContent, null, getString(R.string.confirm));

                return true;
            }
        }

        return false;
    }

    /**
     * Back closes the options panel and consumes the key. Otherwise it cancels any contact upload
     * task that has not finished, then leaves the key to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if(option_layout.getVisibility() == View.VISIBLE) {

                    option_layout.startAnimation(topOut);
                    option_layout.setVisibility(View.GONE);
                    option_empty.setVisibility(View.GONE);
                    return  true;
                } else {
                    if (gayo_ContactUpload != null && gayo_ContactUpload.getStatus() != AsyncTask.Status.FINISHED) {

                        gayo_ContactUpload.cancel(true);
                    }
                }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {

        // Both branches store checkState itself, so the preference always matches the box after a
        // change.
        if(checkState == true){
            // 체크박스를 선택한것을 저장한다.
            mPrefsGlobal.PutBoolean( "tutorial", true) ;
        } else if (checkState == false) {
            // 체크박스를 선택해제한것을 저장한다.
            mPrefsGlobal.PutBoolean( "tutorial", false) ;
        }
    }

    /**
     * Fetches the user's beacon RSSI, stores the raw string under user_beacon_rssi and sets the
     * beacon threshold to that value minus the stored bluetooth_rssi. For example server −70 and
     * stored −10 give −60; with nothing stored the server value is used unchanged.
     */
    private void httpGetBeaconRSSI() {

        // Skipped when there is no logged-in user or token; a failed request is only logged.
        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null) {

            new VolleyRequestHelper
                    .Builder(this, "https://api.homeservice.example/UserRssi")
                    .method(Request.Method.GET)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String beaconRssi = jsonObject.getString("beaconRssi");

                                mPrefsUser.PutString("user_beacon_rssi", beaconRssi);

                                int rssi = Integer.parseInt(beaconRssi);
                                int gayoBeaconRssi = mPrefsUser.GetInteger("bluetooth_rssi", 0);
                                int criteriaRssi = rssi - gayoBeaconRssi;
                                BeaconModeHelper.getInstance(getApplicationContext()).setCriteriaRssi(criteriaRssi);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onEnded() {

                            Log.i("", "onEnded");
                        }

                        @Override
                        public void onFailure(VolleyError error) {

                            Log.i("", "onEnded");
                        }
                    })
                    .build().request();
        }
    }

    /**
     * Cancels the fee service for the selected residence. It posts the building code, dong and ho
     * as integers, plus the phone number; a manager residence is sent as 9999/9999. An OK result
     * shows a confirmation, refreshes fee info and rebinds the cards; any other result text is
     * shown as a toast.
     */
    private void httpDeleteFeeUser() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_user.getPhoneNumber() != null) {

            List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();

            if(residentList != null && residentList.size() >= 1) {

                JSONObject jsonObject = new JSONObject();

                String buildingCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
                String buildingDong = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getDong();
                String buildingHo = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getHo();
                String phoneNumber = Gayo_Pref.gayo_new_user.getPhoneNumber();

                if (buildingDong.equalsIgnoreCase("관리자")) {
                    buildingDong = "9999";
                    buildingHo = "9999";
                }

                // Any empty field skips the request entirely, and the spinner is never shown.
                if (!buildingCode.isEmpty() && !buildingDong.isEmpty() && !buildingHo.isEmpty()) {

                    try {
                        jsonObject.put("buil_code", buildingCode);
                        jsonObject.put("buil_dong", Integer.valueOf(buildingDong));
                        jsonObject.put("buil_ho", Integer.valueOf(buildingHo));
                        jsonObject.put("phonenumber", phoneNumber);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The spinner is hidden in both onSuccess and onFailure, so it does not stay
                    // up after a response or an error.
                    mProgressBarLoading.setVisibility(View.VISIBLE);

                    new VolleyRequestHelper
                            .Builder(this, "https://api.homeservice.example/DelFeeUser")
                            .method(Request.Method.POST)
                            .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                            .body(jsonObject.toString())
                            .responseListener(new VolleyRequestHelper.ResponseListener() {
                                @Override
                                public void onSuccess(String response) {

                                    mProgressBarLoading.setVisibility(View.GONE);

                                    // An empty body ends the flow after hiding the spinner, with
                                    // no message.
                                    if (response.isEmpty()) {
                                        return;
                                    }

                                    try {
                                        JSONObject reply = new JSONObject(response);

                                        String result = reply.getString("result");

                                        if(result.equalsIgnoreCase("OK")) {
                                            String msg = "서비스 해지가 완료되었습니다.";
                                            showDelFeeDialog(msg);

                                            ((GlobalApplication)getApplication()).httpUseFeeInfo();

                                            if (mMainCardAdapter != null) {
                                                mMainCardAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            Toast.makeText(Gayo_Main.this, result, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onEnded() {

                                }

                                @Override
                                public void onFailure(VolleyError error) {

                                    mProgressBarLoading.setVisibility(View.GONE);
                                }
                            })
                            .build().request();
                }
            }
        }
    }

    /**
     * Confirmation after cancellation; it cannot be dismissed by back or outside touch, and
     * pressing OK requests fee info once more so the menus follow the cancelled state.
     */
    private void showDelFeeDialog(String msg) {

        mGayoDialog = new Gayo_DialogOne(this, msg, getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mGayoDialog != null) {
                    mGayoDialog.dismiss();
                }

                ((GlobalApplication)getApplication()).httpUseFeeInfo();
            }
        });

        mGayoDialog.setCancelable(false);
        mGayoDialog.setCanceledOnTouchOutside(false);
        mGayoDialog.show();
    }


    /**
     * Posts the selected residence's building code, dong and ho as strings (manager becomes
     * 9999/9999). A non-empty array response is stored under nfc_card_data and handed to
     * NFCService; an empty array changes nothing.
     */
    private void httpGetNFCCardInfo() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();

            if(residentList != null && residentList.size() >= 1) {

                JSONObject jsonObject = new JSONObject();

                String str1 = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
                String str2 = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getDong();
                String str3 = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getHo();

                if (str2.equalsIgnoreCase("관리자")) {
                    str2 = "9999";
                    str3 = "9999";
                }

                if (!str1.isEmpty() && !str2.isEmpty() && !str3.isEmpty()) {

                    try {
                        jsonObject.put("buil_code", str1);
                        jsonObject.put("buil_dong", str2);
                        jsonObject.put("buil_ho", str3);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    new VolleyRequestHelper
                            .Builder(this, "https://api.homeservice.example/UserCardInfo")
                            .method(Request.Method.POST)
                            .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                            .body(jsonObject.toString())
                            .responseListener(new VolleyRequestHelper.ResponseListener() {
                                @Override
                                public void onSuccess(String response) {

                                    // An empty body is ignored and the previously stored card data
                                    // stays in place.
                                    if (response.isEmpty()) {
                                        return;
                                    }

                                    try {
                                        JSONArray jsonArray = new JSONArray(response);

                                        if (jsonArray.length() > 0) {

                                            mPrefsUser.PutString("nfc_card_data", jsonArray.toString());
                                            NFCService.setCMDCARD(jsonArray);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onEnded() {

                                }

                                @Override
                                public void onFailure(VolleyError error) {

                                    // Fall back to the card data stored from the last successful request
                                    try {
                                        // With no stored card data, the empty default makes the
                                        // JSONArray constructor throw, and the catch only prints
                                        // it, so NFCService is left unchanged.
                                        JSONArray jsonArray = new JSONArray(mPrefsUser.GetString("nfc_card_data", ""));
                                        NFCService.setCMDCARD(jsonArray);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .build().request();
                }
            }
        }
    }
    /**
     * Asks the server whether the user is householder of the saved residence: the phone number
     * comes from the user record or, when that is empty, from the device. No phone number or an
     * empty building field skips the request. "O" sets mIsHouseholder, any other value clears it,
     * and a failure or unparseable reply leaves it unchanged.
     */
    private void httpIsHouseholder() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            // Uses the saved selection index, so calls from changeApt see the residence just
            // chosen.
            int buildingSel = Gayo_Pref.loadUserBuildingSel(getApplicationContext());

            List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();

            String str1 = "";
            String str2 = "";
            String str3 = "";
            String str4 = "";

            if(residentList != null && residentList.size() > 0) {

                str1 = Gayo_Pref.gayo_new_building_info.getResidentList().get(buildingSel).getBuildingCode();
                str2 = Gayo_Pref.gayo_new_building_info.getResidentList().get(buildingSel).getDong();
                str3 = Gayo_Pref.gayo_new_building_info.getResidentList().get(buildingSel).getHo();

                // Manager entries are sent as dong and ho 9999, as in httpDeleteFeeUser, because
                // both go to the server as integers below.
                if (str2.equalsIgnoreCase("관리자")) {
                    str2 = "9999";
                    str3 = "9999";
                }
            }

            if (!Gayo_Pref.gayo_new_user.getPhoneNumber().isEmpty()) {
                str4 = Gayo_Pref.gayo_new_user.getPhoneNumber();

            } else {

                str4 = Gayo_TelephonyManager.getPhoneNumber(getApplicationContext());
            }

            // Without any phone number, the request is not sent and mIsHouseholder keeps its
            // current value.
            if (str4.isEmpty()) {
                return;
            }

            if (!str1.isEmpty() && !str2.isEmpty() && !str3.isEmpty()) {

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("buil_code", str1);
                    jsonObject.put("buil_dong", Integer.valueOf(str2));
                    jsonObject.put("buil_ho", Integer.valueOf(str3));
                    jsonObject.put("phoneNumber", str4);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                new VolleyRequestHelper
                        .Builder(this, "https://api.homeservice.example/GetUserisHouseholder")
                        .method(Request.Method.POST)
                        .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                        .body(jsonObject.toString())
                        .responseListener(new VolleyRequestHelper.ResponseListener() {
                            @Override
                            public void onSuccess(String response) {

                                try {
                                    JSONObject jsonObject1 = new JSONObject(response);
                                    String isHouseholder = jsonObject1.getString("isHouseholder");

                                    if (isHouseholder.equalsIgnoreCase("O")) {

                                        mIsHouseholder = true;

                                    } else {

                                        mIsHouseholder = false;
                                    }

                                } catch (JSONException e) {
                                }
                            }

                            @Override
                            public void onEnded() {

                            }

                            @Override
                            public void onFailure(VolleyError error) {

                            }
                        })
                        .build().request();
            }
        }
    }

    /**
     * Explains the battery prompt; confirm opens the system request to ignore battery
     * optimizations, and cancel just closes. Neither button is replaced by a back-press dismissal.
     */
    private void showAddBatteryOptimizationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);

        String strMsg = "GAYO의 블루투스 출입 기능을 문제없이 사용하기 위하여 확인 후 배터리 사용량 최적화 중지를 허용해주시기 바랍니다.";
        builder.setMessage(strMsg);

        builder.setPositiveButton("확인", (di, i) -> addBatteryOptimization());
        builder.setNegativeButton("취소", (di, i) -> { });
        builder.setCancelable(false);
        builder.show();
    }

    private void addBatteryOptimization() {

        Intent intent = new Intent();
        // The request targets this package by URI; request code 0 is not handled in
        // onActivityResult.
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }

    private void showActivateAdminConfirmDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);

        // The message is HTML so two parts can be drawn in red; Html.fromHtml turns the font tags
        // into styled text.
        String strMessage = "GAYO의 블루투스 출입 기능을 원활하게 사용하기 위하여 <font color=\"#FF0000\">확인</font>을 누르시면 디바이스관리자로 넘어갑니다." +
                "<br><font color=\"#FF0000\">디바이스관리자에서 실행을 꼭 선택해 주셔야 합니다.</font>";

        builder.setMessage(Html.fromHtml(strMessage));

        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {

                activateAdmin();
            }
        });

        builder.setCancelable(false);

        // The message view only exists once the dialog is shown, which is why it is looked up
        // after show().
        AlertDialog alertDialog = builder.show();

        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);

        if (messageText != null) {
            // Text is set to 17 units with 5 dp of extra line spacing, converted to pixels for the
            // current display density.
            messageText.setTextSize(17f);    // 원하는 크기
            messageText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics()), 1.0f); // 줄 간격 추가
        }
    }

    private void activateAdmin() {

        // The system add-admin screen for AppDeviceAdminReceiver; request code 3 equals
        // DEVICE_ADMIN_ADD_RESULT_ENABLE.
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(this, AppDeviceAdminReceiver.class));
        startActivityForResult(intent, 3);
    }

    /**
     * Removes this app's admin rights when the policy service exists; the uninstall confirmation
     * calls it first.
     */
    private void deactivateAdmin() {

        DevicePolicyManager devicePolicyManager = (DevicePolicyManager)getSystemService(DEVICE_POLICY_SERVICE);
        if (devicePolicyManager != null) {

            devicePolicyManager.removeActiveAdmin(new ComponentName(this, AppDeviceAdminReceiver.class));
        }
    }

    /**
     * Loads the bottom banner. Each entry's image goes into the same view, so the last entry in
     * the array is the one that stays visible. A missing key stops the loop silently, and failures
     * leave the view as it was.
     */
    private void httpGetMainBanner() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            new VolleyRequestHelper
                    .Builder(this, "https://api.homeservice.example/Banner/MainBanner")
                    .method(Request.Method.POST)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body("")
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONArray jsonArray = new JSONArray(response);

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String str1 = jsonObject.getString("mcategory");
                                    String str2 = jsonObject.getString("cate_name");
                                    String str3 = jsonObject.getString("cate_url");
                                    String str4 = jsonObject.getString("cate_image");
                                    String str5 = jsonObject.getString("cate_link");

                                    Glide.with(getApplicationContext()).load(str4).into(mImageViewBottomBanner);
                                }

                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onEnded() {

                        }

                        @Override
                        public void onFailure(VolleyError error) {

                        }
                    })
                    .build().request();
        }
    }

    /**
     * Each category replaces mGayoCategory and the life-info image, so the last entry wins and is
     * what onClickMainLifeInfo passes on. Parse errors and failures are ignored.
     */
    private void httpGetMainCategory() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            new VolleyRequestHelper
                    .Builder(this, "https://api.homeservice.example/Catogory/LivingCategory")
                    .method(Request.Method.POST)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body("")
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONArray jsonArray = new JSONArray(response);

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    mGayoCategory = new GayoCategory(jsonObject);
                                    Glide.with(getApplicationContext()).load(mGayoCategory.getCate_image()).into(mImageViewMainLifeInfo);
                                }

                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onEnded() {

                        }

                        @Override
                        public void onFailure(VolleyError error) {

                        }
                    })
                    .build().request();
        }
    }

    /**
     * Stores the url field of the response in mPrefsUser under the payment URL key; a reply
     * without that field or a failed request leaves any earlier value in place.
     */
    private void httpGetDanalDomain() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            new VolleyRequestHelper
                    .Builder(this, "https://api.homeservice.example/DanalUrl")
                    .method(Request.Method.GET)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body("")
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String url = jsonObject.getString("url");

                                mPrefsUser.PutString("url_danal_payment", url);

                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onEnded() {

                        }

                        @Override
                        public void onFailure(VolleyError error) {

                        }
                    })
                    .build().request();
        }
    }

    /**
     * Rounds to the nearest pixel: with density 2.75, 235 dp gives 646.25 and returns 646, and 150
     * dp gives 412.5 and returns 413.
     */
    private int dpToPx(int dp) {

        float d = getResources().getDisplayMetrics().density;
        return Math.round(dp * d);
    }





















    /**
     * One page holding four service buttons; only the first and third react. The first opens car
     * registration, and the third launches an external app, falling back to its store page.
     */
    private class MainO2OServiceAdapter extends RecyclerView.Adapter<MainO2OServiceAdapter.MainO2OServiceHolder> {

        public MainO2OServiceAdapter() {
        }

        @NonNull
        @Override
        public MainO2OServiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the application context and attaches to the parent only through
            // RecyclerView, as attachToRoot is false.
            View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.main_o2o_service_item, parent, false);
            MainO2OServiceHolder viewHolder = new MainO2OServiceHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MainO2OServiceHolder holder, int position) {
            holder.linearLayoutItem1.setOnClickListener(v -> {
                // 차량 세차 신청 페이지로 이동
                Intent intent = new Intent(Gayo_Main.this, CarRegistrationActivity.class);
                // Starts from Gayo_Main.this rather than the application context used for
                // inflation, so no new-task flag is needed.
                startActivity(intent);
            });

            holder.linearLayoutItem2.setOnClickListener(v -> {
            });

            holder.linearLayoutItem3.setOnClickListener(v -> {
                // 위톡 앱 실행
                try {
                    // getLaunchIntentForPackage returns null when the app is not installed;
                    // addFlags then throws, and the catch opens the store page for the same
                    // package instead.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("net.gntalk.oitalk");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // 위톡 플레이스토어로 연결
                    String downstring = "net.gntalk.oitalk";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+downstring));
                    startActivity(intent);

                }
            });

            holder.linearLayoutItem4.setOnClickListener(v -> {
            });

        }

        // 네 개의 서비스 버튼을 담은 한 줄만 표시
        @Override
        public int getItemCount() {
            // Always a single page, so the arrow buttons have only page 0 to land on.
            return 1;
        }

        public class MainO2OServiceHolder extends RecyclerView.ViewHolder {

            LinearLayout linearLayoutItem1 = null, linearLayoutItem2 = null, linearLayoutItem3 = null, linearLayoutItem4 = null;

            public MainO2OServiceHolder(@NonNull View itemView) {
                super(itemView);

                linearLayoutItem1 = itemView.findViewById(R.id.linearLayoutItem1);
                linearLayoutItem2 = itemView.findViewById(R.id.linearLayoutItem2);
                linearLayoutItem3 = itemView.findViewById(R.id.linearLayoutItem3);
                linearLayoutItem4 = itemView.findViewById(R.id.linearLayoutItem4);
            }
        }
    }

	/**
	 * Feeds the residence card pager. The count is Integer.MAX_VALUE and each position is reduced
	 * modulo the list size, so swiping never reaches an end. Each bind sets the card's state text,
	 * service button, elevator switch and click actions from the selected residence, the fee-info
	 * preference and the elevator map.
	 */
	class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.MainCardHolder> {

        private Context mContext;
        private List<RetrofitInterface.Resident> mList;
        private boolean isFirst = true;
        final Gayo_Main main = Gayo_Main.this; // 권한 리스너에서 화면 접근용

        public MainCardAdapter(Context mContext, List<RetrofitInterface.Resident> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }
        /**
         * Inflates with the parent's context and lets RecyclerView attach the card.
         */
        @Override
        public MainCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MainCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.z_recycler_main_apt_card, parent, false));
        }

		@Override
		public void onBindViewHolder(final MainCardHolder holder, int position) {
			// isFirst is an adapter-wide flag. A recycled holder's switch still carries the
			// listener from its previous bind when setChecked runs below, and this flag keeps that
			// listener from opening the permission dialog during binding.
			isFirst = true;

			// Views are reset at the start of each bind because recycled holders keep whatever the
			// previous card set.
			holder.linearLayoutMainCard.setVisibility(View.VISIBLE);
			holder.linearLayoutParent.setBackgroundResource(R.drawable.card_background);

			int adapterIndex;

			if (mList.size() > 0) {
				// Virtual position to list index, for example 1001 with 2 residences gives 1001 %
				// 2 = 1.
				adapterIndex = position % mList.size();

				RetrofitInterface.Resident resident = mList.get(adapterIndex);

				Glide.with(getApplicationContext()).load(resident.getImgUrl()).into(holder.imageViewAptLogo);

				// Name width is 235 dp by default and shrinks to 150 dp with ellipsis when the
				// elevator switch is shown.
				holder.textViewAptName.setMaxWidth(dpToPx(235));
				holder.textViewAptName.setText(resident.getBuildingName());
				holder.linearLayoutAptDongHo.setVisibility(View.VISIBLE);
				holder.linearLayoutCreateApt.setVisibility(View.GONE);

				if (!Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
						.getApplicationId().equals("")
				) {
					// 가입 대기 중일 때
					holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">입주 승인 대기 중</font> 입니다."));
					// The approval test reads the selected residence through the static index, not
					// this card's residence.
					holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
				} else {
					holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
				}

				if (resident.getDong() != null && !resident.getDong().isEmpty()) {

					// 9999일 때 세대정보를 불러오지 않음.
					if (resident.getDong().equalsIgnoreCase("9999") || resident.getDong().equalsIgnoreCase("관리자")) {
						// Manager cards show 관리자 and no ho.
						holder.textViewAptDong.setText("관리자");
						holder.textViewAptHo.setText("");
					} else {
						// Integer.parseInt drops leading zeros, so dong "0101" shows as "101동";
						// the same applies to ho.
						holder.textViewAptDong.setText(Integer.parseInt(resident.getDong()) + "동");

						if (resident.getHo() != null && !resident.getHo().isEmpty()) {
							holder.textViewAptHo.setText(Integer.parseInt(resident.getHo()) + "호");
						}
					}
				}

				// The fee branch reads twelve keys from the stored JSON. If any key is missing,
				// getString throws and the empty catch skips the rest, leaving the texts from
				// earlier steps.
				String strFeeInfo = mPrefsUser.GetString("user_fee_info", "");

				if (!strFeeInfo.isEmpty()) {

					try {
						JSONObject jObjFeeInfo = new JSONObject(strFeeInfo);

						String strFeeDate = jObjFeeInfo.getString("fee_Date");
						String strFeeResult = jObjFeeInfo.getString("feeResult");
						String strFeeType = jObjFeeInfo.getString("feeType");
						String strFeeFamily = jObjFeeInfo.getString("feeFamily");
						String strFeeUseMember = jObjFeeInfo.getString("feeUseMember");
						String strServiceEdate = jObjFeeInfo.getString("service_edate");
						String strFeeFreeDate = jObjFeeInfo.getString("fee_FreeDate");
						String strFeeResiName = jObjFeeInfo.getString("resiName");
						String strFeeAccountId = jObjFeeInfo.getString("accountId");
						String strFeeAdUse = jObjFeeInfo.getString("feeAdUse");
						String strFeeAdCheck = jObjFeeInfo.getString("feeAdCheck");
						String strFeePayCheck = jObjFeeInfo.getString("feePayCheck");

						// Fee types 0, 2, 3 and 4 go to the else branch (in use, button hidden).
						// Type "1" and type "5" have their own branches. Any other type enters
						// this block but matches neither inner case, so the card keeps earlier
						// texts.
						if (!strFeeType.equalsIgnoreCase("0") && !strFeeType.equalsIgnoreCase("2")
								&& !strFeeType.equalsIgnoreCase("3") && !strFeeType.equalsIgnoreCase("4")) {

							if (strFeeType.equalsIgnoreCase("1")) {

								// Type "1" with result "O" is in use: with ad use "O" the button
								// offers the service change, otherwise it is hidden.
								if (strFeeResult.equalsIgnoreCase("O")) {

									if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
											.getApplicationId().equals("")) {
										holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));;
									}

									if (strFeeAdUse.equalsIgnoreCase("O")) {

										if (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)
												.getApplicationId().equals("")) {
											holder.textViewChangeService.setText("서비스변경신청");
											holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
										}
									} else {
										holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
									}
								} else {

									// Type "1" without result "O" asks for sign-up; the button
									// text is the change request with ad use "O" and the apply
									// request otherwise.
									if (!Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
											.getApplicationId().equals("")) {
									} else {
										holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 신청</font>을 해주세요."));;
									}

									if (strFeeAdUse.equalsIgnoreCase("O")) {
										holder.textViewChangeService.setText("서비스변경신청");
									} else {
										holder.textViewChangeService.setText("서비스신청");
									}

									if (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)
											.getApplicationId().equals("")) {
										holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
									}
								}
							} else if (strFeeType.equalsIgnoreCase("5")) {

								// Type "5" with ad use "O" is in use and offers a change.
								// Otherwise, a recorded payment shows in-use with the button
								// hidden, while a missing payment asks for a payment method and
								// offers the payment button.
								if (strFeeAdUse.equalsIgnoreCase("O")) {
									holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));
									holder.textViewChangeService.setText("서비스변경신청");
								} else {

									if (strFeePayCheck.equalsIgnoreCase("O")) {

										if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
												.getApplicationId().equals("")) {
											holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));;
										}

										holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
									} else {

										if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
												.getApplicationId().equals("")) {
											holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">결제수단</font>을 등록해주세요."));
										}

										if (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)
												.getApplicationId().equals("")) {
											holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
											holder.textViewChangeService.setText("서비스결제");
										}
									}

									// 9999일 때 세대정보를 불러오지 않음.
									if (resident.getDong() != null && !resident.getDong().isEmpty()) {
										// Manager cards of type "5" always read as in use with the
										// button hidden, overriding the payment texts set just
										// above.
										if (resident.getDong().equalsIgnoreCase("9999") || resident.getDong().equalsIgnoreCase("관리자")) {
											holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));
											holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
										}
									}
								}
							}
						} else {
							// For fee types 0, 2, 3 and 4 on an approved selection, the button is
							// hidden and the card reads in use.
							if (Gayo_Pref.gayo_new_building_info.getResidentList().get(sel)
									.getApplicationId().equals("")) {
								holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
								holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));
							}
						}
					} catch (JSONException e) {
					}
				} else {

					// 9999일 때 세대정보를 불러오지 않음.
					if (resident.getDong() != null && !resident.getDong().isEmpty()) {
						// No fee info: ordinary residences that are approved get the sign-up text
						// and the apply button, and manager cards read in use with no button.
						if (!resident.getDong().equalsIgnoreCase("9999") && !resident.getDong().equalsIgnoreCase("관리자")) {

							if (!Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
									.getApplicationId().equals("")) {
							} else {
								holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 신청</font>을 해주세요."));
								holder.textViewChangeService.setText("서비스신청");
								holder.linearLayoutChangeService.setVisibility(View.VISIBLE);
							}
						} else {
							holder.textViewAptState.setText(Html.fromHtml("<font color=\"#FFFFFF\">서비스 이용 중</font> 입니다."));
							holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
						}
					}
				}
			} else {
				// Placeholder card when no residence exists: state and button hidden, with a
				// tappable link to register.
				holder.textViewAptState.setVisibility(View.INVISIBLE);
				holder.linearLayoutChangeService.setVisibility(View.INVISIBLE);
				holder.textViewAptName.setText("등록된 아파트가 없습니다.");
				holder.linearLayoutAptDongHo.setVisibility(View.GONE);
				holder.linearLayoutCreateApt.setVisibility(View.VISIBLE);
				holder.textViewCreateApt.setText(Html.fromHtml("<u>클릭</u>하여 등록해주세요."));
				adapterIndex = 0;
			}

			// Dispatches on the button's current text, which this bind set. Apply is
			// householder-only and opens the agreement. Payment goes to certification first unless
			// authsms is "O". Payment-cancel opens the payment screen, and change opens the
			// payment choice only when the pay check is not "O". The manager dong is refused up
			// front.
			holder.linearLayoutChangeService.setOnClickListener(view -> {

				if (dong.equals("관리자")) {
					CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
					return;
				}

				// Same confirmation and cancellation request as the category8 cancel path.
				if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스해지")) {
					AlertDialog.Builder alert = new AlertDialog.Builder(Gayo_Main.this);
					alert.setTitle(R.string.app_name);
					alert.setMessage("GAYO 서비스를 정말로 해지하시겠습니까?\n해지 시 현재 날짜까지 사용된 요금이 아파트 관리비 고지서로 청구됩니다.");
					alert.setNegativeButton("취소", (dialog, which) -> {

					});
					alert.setPositiveButton("확인", (dialog, which) -> {
						httpDeleteFeeUser();
					});
					alert.setCancelable(false);
					alert.show();

				} else if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스신청")) {

					if (buildCount > 0) {

						if (!mIsHouseholder) {
							CreateDialog("one", "서비스 신청은 세대주만 가능합니다.", null, getString(R.string.confirm));
							return;
						}

						Intent intent = new Intent(Gayo_Main.this, Gayo_UserAgreement.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						// Building code falls back to an empty string when the list is missing or
						// empty.
						intent.putExtra("buildingCode", Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList() != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0
								? Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode() : "");
						intent.putExtra("buildingName", buildingName == null ? "" : buildingName);
						intent.putExtra("dong", dong == null ? "" : dong);
						intent.putExtra("ho", ho == null ? "" : ho);
						startActivity(intent);
					}
				} else if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스결제")) {

					if (buildCount > 0) {
						// A user whose authsms is not "O" is sent to certification with type
						// payment before any payment screen.
						if (Gayo_Pref.gayo_new_user.getAuthsms() == null || !Gayo_Pref.gayo_new_user.getAuthsms().equalsIgnoreCase("O")) {
							// 인증 창으로 Here
							Intent intent = new Intent(Gayo_Main.this, CertifiedWebViewActivity.class);
							intent.putExtra("type", "payment");
							startActivity(intent);
						} else {
							/**
							 * Payment Information
							 */
							Intent intent = new Intent(Gayo_Main.this, ServicePaymentActivity.class);
							startActivity(intent);
						}
					}

				} else if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스결제취소")) {

					if (buildCount > 0) {
						/**
						 * Payment Information
						 */
						Intent intent = new Intent(Gayo_Main.this, ServicePaymentActivity.class);
						startActivity(intent);
					}

				} else if (holder.textViewChangeService.getText().toString().equalsIgnoreCase("서비스변경신청")) {

					if (buildCount > 0) {
						String strFeeInfo = mPrefsUser.GetString("user_fee_info", "");
						boolean isNeedToCancelIt = false;

						if (!strFeeInfo.isEmpty()) {
							UserFeeInfo mUserFeeInfo = new UserFeeInfo(strFeeInfo);

							// Only a missing payment (pay check not "O") leads anywhere; with a
							// recorded payment the tap does nothing.
							if (!mUserFeeInfo.getFeePayCheck().equalsIgnoreCase("O")) {
								isNeedToCancelIt = true;
							}
						}

						if (isNeedToCancelIt) {
							// 결제 페이지로 바로 이동
							Intent mIntent = new Intent(Gayo_Main.this, SelectServicePaymentActivity.class);
							mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(mIntent);
						}
					}

				}
			});

			// Register link on the placeholder card; the result is watched in onActivityResult
			// under code 5.
			holder.linearLayoutCreateApt.setOnClickListener(view -> {
				Intent intent = new Intent(Gayo_Main.this, Gayo_Tenant.class);
				intent.putExtra("buildCount", buildCount);
				startActivityForResult(intent, 5);
			});

			/**
			 * 엘리베이터 콜 On/Off 세팅.
			 */
			if (buildCount > 0 && Gayo_Pref.gayo_new_building_info.residentList.get(sel).getElv() != null) {

				// The switch row shows for the selected residence unless its elv flag is "X"; an
				// "X" hides the row and stores the state as off. A null flag, or no residences,
				// leaves the row as the layout set it.
				if (!Gayo_Pref.gayo_new_building_info.residentList.get(sel).getElv().trim().equalsIgnoreCase("X")) {

					holder.linearLayoutElevatorCall.setVisibility(View.VISIBLE);

					// The map is unboxed directly, so it needs an entry for sel. Reads and writes
					// here use sel, the selected residence whose elv flag is checked above.
					if (mBuildElvCallState.get(sel)) { // 지금 Check 상태
						// Sets the switch to the saved state while isFirst is still true, so the
						// old listener ignores the change.
						holder.switchElevatorCallOnOff.setChecked(true);
					} else {
						holder.switchElevatorCallOnOff.setChecked(false);
					}

					// The narrower name makes room for the switch; long names end in an ellipsis.
					holder.textViewAptName.setMaxWidth(dpToPx(150));
					holder.textViewAptName.setEllipsize(TextUtils.TruncateAt.END);
				} else {
					holder.linearLayoutElevatorCall.setVisibility(View.GONE);
					setBuildElvCallState(sel, false);
				}
			}

			// From here on, switch changes come from the user and reach the listener's dialog and
			// stop logic.
			isFirst = false;

			/**
			 * 엘리베이터 콜 On/Off : 스위치 클릭 처리.
			 */
			holder.linearLayoutElevatorCallButton.setOnClickListener(view -> {

				// Turning off toggles straight away and lets the listener store false and stop
				// calling. Turning on stores true first and then toggles, which opens the
				// permission dialog; a denial sets the switch back to off.
				if (holder.switchElevatorCallOnOff.isChecked()) {
					holder.switchElevatorCallOnOff.toggle();
				} else {
					setBuildElvCallState(sel, true);
					holder.switchElevatorCallOnOff.toggle();
				}
			});

			/**
			 * 엘리베이터 콜 On/Off : 스위치 On/Off 변경 시 처리.
			 */
			holder.switchElevatorCallOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
				// Ignored while binding. On the user's own change, turning on explains the feature
				// and requests the microphone permission; turning off stores false and stops both
				// the elevator call and its scheduled alarm.
				if (!isFirst) {
					if (isChecked) {

						AlertDialog.Builder alert = new AlertDialog.Builder(Gayo_Main.this);
						alert.setTitle(R.string.app_name);
						alert.setMessage(R.string.elevator_call_comment);
						// Both buttons request the same permission; granting stores the switch as
						// on, and denying unchecks it, which runs the off path of this listener.
						alert.setNegativeButton("확인", (dialog, which) -> {
							// Callback method 를 이용한 권한 획득
							PermissionsHelper.checkPermissions(getApplicationContext(), new PermissionListener() {
								@Override
								public void onPermissionGranted() {
									setBuildElvCallState(sel, true);
								}

								@Override
								public void onPermissionDenied(List<String> deniedPermissions) {
									holder.switchElevatorCallOnOff.setChecked(false);
								}
							}, "음성 엘리베이터 호출을 위해 권한 허용이 필요합니다.", Manifest.permission.RECORD_AUDIO);
						});
						// The second button label differs but its action is identical to the
						// first.
						alert.setPositiveButton("변경하러 가기", (dialog, which) -> {
							// Callback method 를 이용한 권한 획득
							PermissionsHelper.checkPermissions(getApplicationContext(), new PermissionListener() {
								@Override
								public void onPermissionGranted() {
									setBuildElvCallState(sel, true);
								}

								@Override
								public void onPermissionDenied(List<String> deniedPermissions) {
									holder.switchElevatorCallOnOff.setChecked(false);
								}
							}, "음성 엘리베이터 호출을 위해 권한 허용이 필요합니다.", Manifest.permission.RECORD_AUDIO);
						});
						// The explanation cannot be dismissed without choosing one of the two
						// buttons.
						alert.setCancelable(false);
						alert.show();
					} else {
						// Off path: the saved state is cleared before the application stops
						// calling, so a later rebind shows the switch off.
						setBuildElvCallState(sel, false);

						((GlobalApplication)getApplication()).stopElevatorCall();
						((GlobalApplication)getApplication()).cancelElevatorCallServiceAlarm();
					}
				}
			});

			/**
			 * 출입증 발급 클릭.
			 */
			holder.imageViewPass.setOnClickListener(v -> {
				// Pass icon: needs a residence, an approved selection, a non-empty card list, a
				// non-manager dong (checked both before and after re-reading it from the
				// residence), an available service and the contacts permission. It then opens
				// Gayo_Pass with dong, ho, building name and count.
				if (buildCount > 0) {

					if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel)
							.getApplicationId().equals("")) {

						if (mList.size() < 1) {
							CreateDialog("one", "등록된 아파트가 없습니다.\n아파트 등록 후 사용해주세요.", null, getString(R.string.confirm));
							return;
						}

						if (isManagerNotAvailable()) return;

						try {
							dong = Gayo_Pref.gayo_new_building_info.residentList.get(sel).getDong().trim();
						} catch (Exception e) {
							CreateDialog("one", getString(R.string.tenant_not_apt), null,
									getString(R.string.confirm));
							return;
						}

						if (dong.equals("관리자")) {
							CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
						} else {
							if (!mPrefsUser.GetBoolean("is_service_available", false)) {
								CreateDialog("one", "GAYO 서비스 신청 후 사용 가능한 메뉴입니다.", null, getString(R.string.confirm));
								return;
							}

							PermissionsHelper.checkPermissions(Gayo_Main.this, new PermissionListener() {
								@Override
								public void onPermissionGranted() {
									Intent intent = new Intent(Gayo_Main.this, Gayo_Pass.class); // 출입/방문신청하기
									intent.putExtra("dong",			dong);
									intent.putExtra("ho",			ho);
									intent.putExtra("buildingName", buildingName);
									intent.putExtra("buildCount", buildCount);
									startActivity(intent);
								}

								@Override
								public void onPermissionDenied(List<String> deniedPermissions) {
								}
							}, "출입증 발급을 위하여 권한 허용이 필요합니다.", Gayo_Permission.CONTACTS_PERMISSION);
						}
					} else {
						CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
					}
				} else {
					CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
					return;
				}
			});

			holder.imageViewAddFamily.setOnClickListener(v -> {
				// Family icon: needs at least one residence, a non-empty card list and a
				// non-manager dong before loading the member lists.
				if (buildCount < 1) {
					CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
					return;
				}

				if (mList.size() < 1) {
					CreateDialog("one", "등록된 아파트가 없습니다.\n아파트 등록 후 사용해주세요.", null, getString(R.string.confirm));
					return;
				}

				if (isManagerNotAvailable()) return;

				getPendingResidentList(v);
			});

			// Parking icon is a placeholder that shows a coming-soon notice.
			holder.imageViewParking.setOnClickListener(v ->
					CreateDialog("one", "서비스 예정 입니다.", null, getString(R.string.confirm)));
		}

        @Override
        public int getItemCount() {
            // Integer.MAX_VALUE makes the pager effectively endless; every position maps back to a
            // residence by modulo, and with an empty list every page is the placeholder card.
            return Integer.MAX_VALUE;
        }

        /**
         * Holds every view a card bind touches, so lookups happen once per holder rather than on
         * every bind.
         */
        public class MainCardHolder extends RecyclerView.ViewHolder{
            LinearLayout linearLayoutParent;
            LinearLayout linearLayoutMainCard;
            ImageView imageViewAptLogo;
            TextView textViewAptState;
            LinearLayout linearLayoutChangeService;
            TextView textViewChangeService;
            TextView textViewAptName;
            LinearLayout linearLayoutAptDongHo;
            TextView textViewAptDong;
            TextView textViewAptHo;
            LinearLayout linearLayoutCreateApt;
            TextView textViewCreateApt;
            LinearLayout linearLayoutElevatorCall;
            LinearLayout linearLayoutElevatorCallButton;
            Switch switchElevatorCallOnOff;
            ImageView imageViewPass;
            ImageView imageViewAddFamily;
            ImageView imageViewParking;

            public MainCardHolder(View itemView){
                super(itemView);

                linearLayoutParent = itemView.findViewById(R.id.linearLayoutBackground);
                linearLayoutMainCard = itemView.findViewById(R.id.linearLayoutMainCard);
                imageViewAptLogo = itemView.findViewById(R.id.imageViewAptLogo);
                textViewAptState = itemView.findViewById(R.id.textViewAptState);
                linearLayoutChangeService = itemView.findViewById(R.id.linearLayoutChangeService);
                textViewChangeService = itemView.findViewById(R.id.textViewChangeService);
                textViewAptName = itemView.findViewById(R.id.textViewAptName);
                linearLayoutAptDongHo = itemView.findViewById(R.id.linearLayoutAptDongHoInfo);
                textViewAptDong = itemView.findViewById(R.id.textViewDong);
                textViewAptHo = itemView.findViewById(R.id.textViewHo);
                linearLayoutCreateApt = itemView.findViewById(R.id.linearLayoutCreateApt);
                textViewCreateApt = itemView.findViewById(R.id.textViewCreateApt);
                linearLayoutElevatorCall = itemView.findViewById(R.id.linearLayoutElevatorCall);
                linearLayoutElevatorCallButton = itemView.findViewById(R.id.linearLayoutElevatorCallButton);
                switchElevatorCallOnOff = itemView.findViewById(R.id.switchElevatorCallOnOff);
                imageViewPass = itemView.findViewById(R.id.imageViewPass);
                imageViewAddFamily = itemView.findViewById(R.id.imageViewAddFamily);
                imageViewParking = itemView.findViewById(R.id.imageViewParking);
            }//end MainCardHolder(View itemView)
        }//end MainCardHolder extends RecyclerView.ViewHolder
    }//end class MainCardAdapter extends RecyclerView.Adapter<MainCardAdapter.MainCardHolder>

    /**
     * Listens for building selection, apply and SIM-check actions. RegisterReceiver and
     * UnregisterReceiver register and remove the instance stored in gayo_MainReceiver, so that
     * field must be set before either is called.
     */
    private class Gayo_MainReceiver extends BroadcastReceiver {
        public void RegisterReceiver() {
            IntentFilter intentFilter = new IntentFilter();
            // Action strings are plain names; senders must broadcast these exact strings to reach
            // this receiver.
            intentFilter.addAction("take_build_select");
            intentFilter.addAction("take_gayo_bluetooth_main_apply");
            intentFilter.addAction("take_gayo_bluetooth_main_apply_update");
            intentFilter.addAction("take_usim_kt");
            intentFilter.addAction("take_usim_kt_error");
            intentFilter.addAction("take_usim_sk");
            intentFilter.addAction("take_usim_sk_error");
            intentFilter.addAction("take_usim_lg");
            intentFilter.addAction("take_usim_lg_error");
            registerReceiver(gayo_MainReceiver,intentFilter);
        }

        public void UnregisterReceiver() {
            unregisterReceiver(gayo_MainReceiver);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A selection re-applies the mode layout from nfc_bt and closes the chooser, and
            // apply-update resets the stored selection to 0 before doing the same. A successful
            // SIM check opens an applet screen through AppletCheck, while each SIM error shows a
            // dialog whose button opens the matching agent app's store page.
            if(intent != null && intent.getAction() != null) {
                // Unlike onCreate, this mapping ignores residence count and NFC hardware: "1" is
                // always NFC, "3" always combined, and "5" and "6" are Bluetooth.
                if(intent.getAction().equals("take_build_select")) {
                    if(nfc_bt.equals("1")){
                        // NFC 동작
                        nfc_layout.setVisibility(View.VISIBLE);
                        // NFC layout is used for "1" here even when no residence is registered.
                        main_sub_4.setText(getString(R.string.option_nfc_desc));
                        bt_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);
                    } else if(nfc_bt.equals("2")) {
                        // BLE 동작
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);
                    } else if(nfc_bt.equals("3")) {
                        // NFC + BLE 동작
                        nfc_bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("4")) {
                        // BLE 동작
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("5")) {
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("6")) {
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else {
                        // ALL 동작
                        nfc_bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        bt_layout.setVisibility(View.GONE);
                    }
                    // A selection broadcast closes the building chooser if it is open.
                    if(gayo_Dialog != null) {
                        gayo_Dialog.DismissDialogBuild();
                    }

                }else if(intent.getAction().equals("take_gayo_bluetooth_main_apply")) {
                    // The apply action is only logged.
                    Log.e("sin", "sin ->TAKE_GAYO_BLUETOOTH_MAIN_APPLY");

                } else if(intent.getAction().equals("take_gayo_bluetooth_main_apply_update")) {
                    // Resets the saved selection to residence 0, but sel,
                    // Gayo_Pref.gayo_user_building_sel and the header keep their current values
                    // until onCreate or changeApt runs.
                    mPrefsUser.PutInteger("take_build_select", 0);
                    buildPosition = "0";
                    if(buildCount > 0){
                        change_building = (RelativeLayout) findViewById(R.id.change_building);
                        // The chooser click is wired again in case the screen started with no
                        // residence and now has some.
                        change_building.setOnClickListener(Gayo_Main.this);
                    }

                    if(nfc_bt.equals("1")){
                        // NFC 동작
                        nfc_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_nfc_desc));
                        bt_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);
                    } else if(nfc_bt.equals("2")) {
                        // BLE 동작
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);
                    } else if(nfc_bt.equals("3")) {
                        // NFC + BLE 동작
                        if(nfcAdapter != null) {
                            // Here gate type "3" does check NFC hardware, as onCreate does,
                            // falling back to Bluetooth without it.
                            nfc_bt_layout.setVisibility(View.VISIBLE);
                            main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                            nfc_layout.setVisibility(View.GONE);
                            bt_layout.setVisibility(View.GONE);
                        } else {
                            bt_layout.setVisibility(View.VISIBLE);
                            main_sub_4.setText(getString(R.string.option_bt_desc));
                            nfc_layout.setVisibility(View.GONE);
                            nfc_bt_layout.setVisibility(View.GONE);
                        }

                    } else if(nfc_bt.equals("4")) {
                        // BLE 동작
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("5")) {
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else if(nfc_bt.equals("6")) {
                        bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        nfc_bt_layout.setVisibility(View.GONE);

                    } else {
                        // ALL 동작
                        nfc_bt_layout.setVisibility(View.VISIBLE);
                        main_sub_4.setText(getString(R.string.option_nfc_bt_desc));
                        nfc_layout.setVisibility(View.GONE);
                        bt_layout.setVisibility(View.GONE);
                    }

                } else if(intent.getAction().equals("take_usim_kt") || intent.getAction().equals("take_usim_sk") || intent.getAction().equals("take_usim_lg")) {
                    // USIM 정상
                    AppletCheck(telecom);

                } else if(intent.getAction().equals("take_usim_sk_error")) {
                    // USIM 에러
                    gayo_Dialog = new Gayo_Dialog();
                    // Error dialogs are built with the broadcast's context, and each replaces
                    // gayo_Dialog so later dismiss calls act on the new instance.
                    gayo_Dialog.CreateDialogOne(context, getString(R.string.applet_seio_agent), getString(R.string.confirm), SK_Confirm);

                } else if(intent.getAction().equals("take_usim_kt_error")) {
                    // USIM 에러
                    gayo_Dialog = new Gayo_Dialog();
                    // Same error dialog, but confirming runs the second carrier's store search.
                    gayo_Dialog.CreateDialogOne(context, getString(R.string.applet_seio_agent), getString(R.string.confirm), KT_Confirm);

                } else if(intent.getAction().equals("take_usim_lg_error")) {
                    // USIM 에러
                    gayo_Dialog = new Gayo_Dialog();
                    // Same error dialog, but confirming uses the SIM library helper to open the
                    // store.
                    gayo_Dialog.CreateDialogOne(context, getString(R.string.applet_seio_agent), getString(R.string.confirm), LG_Confirm);

                }
            }
        }
    }
}
