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
import bralenor.homein.As.Gayo_As;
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
import bralenor.homein.SystemCheck.SystemCheckActivity;
import bralenor.homein.User.Gayo_UserAgreement;
import bralenor.homein.Util.Gayo_VersionChecker;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.gms.ads.AdView;
import com.lguplus.usimlib.TsmUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home screen activity. It routes the menu tiles, the service-apply dialog and the update dialog,
 * and starts the Bluetooth scan service once the adapter is on. Each entry point checks buildCount
 * before it reads the building and resident lists.
 */
public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final String TAG = "[NEAR]"+getClass().getName();

    private BluetoothAdapter bluetoothAdapter;   // ble 스캔용 어댑터
    private Intent bluetoothIntent; //블루투스 스캔서비스용 인텐트
    /**
     * Request codes must stay distinct, because onActivityResult switches on them. In use are 1
     * (Bluetooth), 2 (location), 3, 5 (tenant) and 10. The store launches use 0, which no case
     * handles, so their result is dropped.
     */
    private static final int REQUEST_ENABLE_BT = 1;  //블루투스 활성화 요청값

    private ImageView build_image = null;//상단 빌딩 이미지 부분
    private TextView build_name = null; //상단 빌딩 이름 부분
    private TextView build_state = null; //상단 빌딩 알림개수 부분
    private Gayo_SharedPreferences mPrefsUser = null; //로컬 공유변수

    private LinearLayout build_layout = null; // 건물 주소 영역
    private LinearLayout category1 = null; // 산하정책
    private LinearLayout category2 = null; // a/s 이력
    private LinearLayout category3 = null; // 아파트 커뮤니티
    private LinearLayout category4 = null; // 알림
    private LinearLayout category5 = null; // 전자게시판
    private LinearLayout category6 = null; // 업체추천
    private LinearLayout category8; // 나가요 비콘 아파트에서만 사용 가능
    private LinearLayout category9;
    private LinearLayout category10;
    private TextView main_sub_4 = null; //알림 텍스트 표시용
    private LinearLayout pass = null; //패스 버튼
    private LinearLayout passlog = null; //패스 로그 버튼
    private LinearLayout notice = null; //알림 설정 버튼
    private LinearLayout as = null; //고장 관리 버튼
    private LinearLayout option_layout = null; //설정메세지 표시용 레이아웃
    private LinearLayout option_empty = null; //메세지가 없을경우 기본 화면용
    private LinearLayout version = null; //버전 체크용 버튼
    private LinearLayout terms = null; //이용약관용 버튼
    private LinearLayout service = null; // 서비스 앱 이동용 버튼
    private LinearLayout applet = null; // 대화 생활용 버튼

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
    private ViewPager viewpager = null; //튜토리얼 뷰페이저


    Intent intent = null; //인텐트용 변수
    private String buildPosition = null; //선택한 빌딩 위치값
    private String buildImage = null; //빌딩 이미지 변수
    private String telecom = null; //통신사 종류값
    int buildCount = 0;//등록한 빌딩수 확인용
    private int screenWidth = 0; // 디바이스 가로길이
    private Gayo_VersionChecker versionChecker = null;// 버전체크 클래스
    private boolean oldVersion = true;// 버전체크 비교용
    private String store_version = "";// 구글플레이 버전
    private String device_version = "";// 현재 사용자 디바이스 버전
    private boolean tutorialFlag = false;//튜토리얼 플래그값
    private boolean settingTutorialFlag = false;//튜토리얼 플래그값
    private boolean warningFlag = false;//위험 메뉴 플래그값
    private boolean applyFlag = false;//신청/방문 신청 플래그값
    final static private String CHANGE_SERVICE = "서비스변경신청";
    final static private String ORDER_SERVICE = "서비스신청";
    final static private String SERVICE_PAYMENT = "서비스결제";
    final static private String CANCLE_SERVICE_PAYMENT = "서비스결제취소";
    final static private String DELETE_SERVICE = "서비스해지";
    private NfcAdapter nfcAdapter = null;// NFC 제어 어댑터


    private Animation topIn = null;// 상단 알림 레이아웃 등장 애니메이션
    private Animation topOut = null;// 상단 알림 레이아웃 퇴장 애니메이션
    private Gayo_MainBuildInfo gayo_MainBuildInfo = null;//빌딩 정보 가져오는 클래스
    private Gayo_Dialog gayo_Dialog = null;//확인용 다이얼로그
    private Gayo_DialogWarning gayo_DialogWarning = null;//지진용 다이얼로그
    private Gayo_DialogSetting gayo_DialogSetting = null;//설정 다이얼로그
    private Gayo_MainTutorialAdapter gayo_MainTutorialAdapter = null;//튜토리얼 페이저 어댑터
    private Gayo_MainReceiver gayo_MainReceiver = null;// 서비스 데이터 수신용 클래스
    private Intent intentBLE19 = null;// API 19용 핸드폰 BLE 수신 인텐트
    private Intent intentBLE21 = null;// API 21용 핸드폰 BLE 수신 인텐트
    private Intent intentBLE24 = null;// API 24용 핸드폰 BLE 수신 인텐트
    private Intent intentBLE26 = null;// API 26용 핸드폰 BLE 수신 인텐트

    private Intent intentSensor  = null; // 핸드폰 와 일정 거리 확인용

    private Intent intentlocation = null; //Gps 위치정보 생성하는 인텐트

    private Intent intentBLE24_ALL = null; //비콘 스캔
    private Intent intentBLEService = null;

    private ArrayList<MyBluetoothDevice> myBluetoothDeviceArrayList = new ArrayList<>();


    private BLE26 ble26 = null;//안드로이드 8.0 이상용 BLE 구현용 클래스
    private BLEbeaconservice blePeripheral = null;//비콘용 클래스

    private Gayo_Http gayo_http = null;
    private String dong = null; //선택한 빌딩 동
    private String ho = null; //선택한 빌딩 호수
    private String buildingName = null;//선택한 빌딩 이름
    private String beaconid = null;// 비콘 아이디값

    private Button list_member_btn = null;//빌딩 추가 버튼

    private RelativeLayout change_building = null;// 빌딩 변경 버튼 (모드)

    private Gayo_ContactUpload gayo_ContactUpload = null;
    int sel = 0;//빌딩 선택용 변수
    private Gayo_DialogOne mGayoDialog = null; //대화생활 다이얼로그
    /**
     * Static, so this one dialog reference is shared by every instance of the activity. The
     * service dialog listeners null-check it before dismissing.
     */
    public static Gayo_DialogTwo mGayoDialogTwo; //서비스 신청 다이얼로그
    final static private int REQUEST_CODE_TENANT = 5; //입주민 전환 요청 결과값

    private boolean mIsHouseholder = false; //입주민 구별 플래그
    private boolean mIsUserAgree = false; //입주 동의서 우선 체크 플래그

    private Gayo_DialogNotice gayoDialogNotice = null;

    private boolean isPushTab = false; // 푸시 진입 경로 변수
    private Intent mPushIntent;

    /**
     * Static field, so its value outlives a single activity instance and is shared across
     * instances.
     */
    public static String nfc_bt = "1";

    private Map<Integer, Boolean> mBuildElvCallState;
    private Map<Integer, Integer> mBuildElvFloor;

    private static final int REQUEST_ENABLE_LOCATE = 2;
    private static final int REQUEST_PERMISSION_CODE = 10;

    private static final int DEVICE_ADMIN_ADD_RESULT_ENABLE = 3;

    @BindView(R.id.adView)
    AdView mAdView;

    private Gayo_MainSettingTutorialAdapter gayo_mainSettingTutorialAdapter;

    private Button mButtonCloseSettingTutorial;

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

    private int currentItemIndex = 0;

    TelephonyManager telephonyManager;

    // 서비스 신청 다이얼로그 확인: 세대주만 이용약관 동의 화면으로 이동
    View.OnClickListener serviceDialogOK = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is always dismissed first. Nothing further happens when buildCount is 0.
            if (mGayoDialogTwo != null) {
                mGayoDialogTwo.dismiss();
                if (buildCount > 0) {
                    // Only a householder gets past here. Anyone else sees the notice dialog and
                    // does not reach the agreement screen.
                    if (!mIsHouseholder) {
                        CreateDialog("one", "서비스 신청은 세대주만 가능합니다.", null, getString(R.string.confirm));
                        return;
                    }
                    intent = new Intent(Gayo_Main.this, Gayo_UserAgreement.class);
                    // SINGLE_TOP reuses Gayo_UserAgreement if it is already on top of the stack,
                    // instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    String buildingCode = "";
                    // If the building info or its resident list is null or empty, buildingCode
                    // stays "" and the intent is still sent. When the list is not empty, sel must
                    // be a valid index into it.
                    if (Gayo_Pref.gayo_new_building_info != null
                            && Gayo_Pref.gayo_new_building_info.getResidentList() != null
                            && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0) {
                        RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel);
                        buildingCode = resident.getBuildingCode();
                    }
                    intent.putExtra("buildingCode", buildingCode);
                    // Every extra is sent as a non-null string, with null fields replaced by "",
                    // so the receiving screen can read them without null checks.
                    intent.putExtra("buildingName", buildingName == null ? "" : buildingName);
                    intent.putExtra("dong", dong == null ? "" : dong);
                    intent.putExtra("ho", ho == null ? "" : ho);
                    startActivity(intent);
                }
            }
        }
    };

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
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The activity finishes right after opening the store page, so the user does not stay
            // in the outdated build.
            startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            finish();
        }
    };

    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
        }
    };

    private View.OnClickListener Confirmupdate = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogTwo();
        }
    };

    private View.OnClickListener buildCancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogBuild();
        }
    };

    private View.OnClickListener WarningConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_DialogWarning.dismiss();
        }
    };

    private View.OnClickListener SK_Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.skp.seio"));
            // The result of this store launch is ignored, because request code 0 has no case in
            // onActivityResult.
            startActivityForResult(intent, 0);
        }
    };

    private View.OnClickListener KT_Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=com.kt.ollehusimmanager"));
            startActivityForResult(intent, 0);
        }
    };

    private View.OnClickListener LG_Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            TsmUtil.startActivityForPlayStorePageOfTsmProxy(Gayo_Main.this);
            startActivityForResult(intent, 0);
        }
    };

    @OnClick(R.id.mainmenu)
    void onClickMenu(){
        Intent intent = new Intent(this, Gayo_Main_Menu.class);
        intent.putExtra("oldVersion",oldVersion);
        startActivity(intent);
    }

    @OnClick(R.id.linearLayoutAppNotice)
    void onClickAptNotice(){
//        1. 입주민 신청정 조회 ->> buildCount
//        2. 앱 사용 가능 입주민 신청 조회 resident
        if (buildCount > 0){
            // When buildCount > 0, this code expects gayo_new_building_info and its resident list
            // to be present, and gayo_user_building_sel to be a valid index. applicationId must be
            // non-null. An empty value means the resident may use the notice app, and any other
            // value shows the not-applicable dialog.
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

    @OnClick(R.id.imageViewMainLifeInfo)
    void onClickMainLifeInfo(){
        Intent intent = new Intent( this , MainLifeInfoActivity.class);
        intent.putExtra("GayoCategory", mGayoCategory);
        startActivity(intent);
    }

    @OnClick(R.id.lay_main_banner)
    void onClickVote(){
        CreateDialog("one", "서비스 예정 입니다.", null, getString(R.string.confirm));
    }

    @OnClick(R.id.linearLayoutAppCheck)
    void onClickAptAppCheck(){
        // Same gate as the notice tile. A resident with an empty applicationId still needs the
        // is_service_available flag, which counts as false when the key is missing, before
        // SystemCheckActivity opens.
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

    @OnClick(R.id.linearLayoutAppMarket)
    void onClickAptMarket(){
        startActivity(new Intent(this , Gayo_As.class));
    }

    @OnClick(R.id.linearLayoutServiceLeftButton)
    void onClickServiceLeftButton(){
        // Keeps the requested O2O page within 0 to 3. A press at either end does nothing.
        if (currentItemIndex > 0){
            mViewPagerO2O.setCurrentItem(currentItemIndex - 1);
        }
    }

    @OnClick(R.id.linearLayoutServiceRightButton)
    void onClickServiceRightButton(){
        if (currentItemIndex < 3){
            mViewPagerO2O.setCurrentItem(currentItemIndex + 1);
        }
    }

    private void initBluetooth(){
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // The GPS check runs before the Bluetooth null check, so the GPS prompt can appear even on
        // a device with no Bluetooth adapter.
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        /*
         *  LG 폰 또는 Android 10 이상에서 GPS가 꺼져 있으면 안내
         * */
        if ((Build.MANUFACTURER.equals("LGE") || Build.VERSION.SDK_INT >= 29) && !service
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            createGpsDisabledAlert();
        }


        if( bluetoothAdapter == null ) {
            Log.e(TAG,"onStartCommand: [블루투스]해당기기는 블루투스를 지원하지 않습니다.");
            return;
        }
        // If the adapter is already on, the scan service starts at once. Otherwise the user is
        // asked to enable it, and the same start happens in onActivityResult on RESULT_OK.
        if (bluetoothAdapter.isEnabled()) {

            bluetoothIntent = new Intent( getApplicationContext() , BluetoothServcie.class);
            startService(bluetoothIntent);

            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);  //블루투스가 검색이 될때마다 리시버를 발동하기 위해 필터 설정
            // Any exception while registering the receiver is swallowed, so the screen keeps
            // loading without scan results.
            try {
                registerReceiver(mReceiver,filter); //블루투스 상태 변화 리시버 등록
            } catch (Exception e) {

            }
        }else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    /**
     * GPS를 켜도록 안내하는 다이얼로그 표시
     */
    private void createGpsDisabledAlert() {
        // The manufacturer branch is checked first. On a matching device running API 29+, only the
        // first message is shown. The two branches differ only in their text.
        if (Build.MANUFACTURER.equals("LGE")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Gayo_Main.this);
            // Not cancelable, so only the two buttons can close the dialog. "확인" opens the
            // location settings screen, and "취소" just closes it.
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
        Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(gpsOptionsIntent);
    }
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Short.MIN_VALUE is the value used when the broadcast carries no RSSI extra.
                short  rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);


                // Every ACTION_FOUND broadcast appends a new entry. A device reported again is
                // added again, and the list is never trimmed here.
                myBluetoothDeviceArrayList.add(new MyBluetoothDevice(device.getName(),device.getAddress(),rssi));
                Log.e(TAG, "onReceive: [블루투스 검색완료후]"+ myBluetoothDeviceArrayList.toString());

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            // Both the Bluetooth-enable and location requests lead to the same start of the scan
            // service. Any result other than OK or CANCELED does nothing.
            case REQUEST_ENABLE_BT:
            case REQUEST_ENABLE_LOCATE:
                if(resultCode == RESULT_OK) {

                    bluetoothIntent = new Intent( getApplicationContext() , BluetoothServcie.class);
                    startService(bluetoothIntent);

                    IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);  //블루투스가 검색이 될때마다 리시버를 발동하기 위해 필터 설정

                    // Unlike initBluetooth, this registration has no try/catch, so an exception
                    // thrown here is not caught.
                    registerReceiver(mReceiver,filter); //블루투스 상태 변화 리시버 등록
                } else if(resultCode == RESULT_CANCELED) {
                    Toast.makeText(this,"블루투스를 활성화 해주세요",Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_CODE_TENANT:
                if (resultCode == RESULT_OK) {
                    // On a successful tenant conversion the activity is rebuilt so the main screen
                    // reloads with the new state.
                    recreate();
                }
                break;
        }
    }
}
