package bralenor.homein.Main;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import bralenor.homein.Applet.Gayo_AppletKT;
import bralenor.homein.Applet.Gayo_AppletLG;
import bralenor.homein.Applet.Gayo_AppletSK;
import bralenor.homein.Bluetooth.BLEList;
import bralenor.homein.Dialog.Gayo_DialogSetting;
import bralenor.homein.Dialog.Gayo_DialogTwo;
import bralenor.homein.Dialog.Gayo_DialogWarning;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.Model.UserFeeInfo;
import bralenor.homein.Payment.SelectServicePaymentActivity;
import bralenor.homein.Payment.ServicePaymentGuideActivity;
import bralenor.homein.R;
import bralenor.homein.Receive.AppDeviceAdminReceiver;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static Gayo_DialogTwo mGayoDialogTwo;
    public static String nfc_bt = "1";

    private Map<Integer, Boolean> mBuildElvCallState;
    private Map<Integer, Integer> mBuildElvFloor;

    private ImageView mImageViewCategory8;
    private TextView mTextViewApplyService;
    private TextView mTextViewApplyServiceSub;
    private TextView mTextViewCategory8;

    private ImageView build_image = null;                                  //이미지뷰
    private TextView build_state = null;                                   //텍스트뷰

    private Gayo_SharedPreferences mPrefsUser = null;                           //애플리케이션 SharedPreferences

    TelephonyManager telephonyManager;                                    //모바일 국가/네트워크 등 단말정보

    Intent intent = null;                                                //인텐트
    int buildCount = 0;

    private boolean settingTutorialFlag = false;
    private boolean warningFlag = false;

    private Gayo_DialogWarning gayo_DialogWarning = null;
    private Gayo_DialogSetting gayo_DialogSetting = null;

    private String dong = null;

    int sel = 0;

    private boolean mIsHouseholder = false;

    View.OnClickListener serviceDialogNO = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mGayoDialogTwo != null) mGayoDialogTwo.dismiss();
        }
    };

    private View.OnClickListener WarningConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_DialogWarning.dismiss();
        }
    };


    /**
     * Keeps the stored floor map sized to buildCount, one entry per building index. With zero
     * buildings the stored map is emptied. When the count differs from the stored size, every
     * index from 0 to buildCount-1 is reset to floor 0: buildCount 3 with 2 stored entries gives
     * {0:0, 1:0, 2:0}. When the sizes match, the stored floors are kept.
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
     * Same sizing rule as the floor map, with every call state reset to false on a size mismatch.
     * The floor map is initialised afterwards, so both maps are always re-synced together against
     * the same buildCount.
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
     * Persists at once on every change, so the stored call states follow each toggle. Assumes
     * initBuildElvCallState has already created the map.
     */
    final void setBuildElvCallState(int nBuildIndex, boolean bCallState) {
        mBuildElvCallState.put(nBuildIndex, bCallState);
        mPrefsUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);
    }

    private void showWarningDialog() {
        // Shown only while warningFlag is false. API 29 and above get the settings dialog, older
        // versions the warning dialog. Neither can be dismissed by back or outside touch, only by
        // its button.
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
        boolean enable = false;
        if (null != dpm) {
            ComponentName cn = new ComponentName(this, AppDeviceAdminReceiver.class);
            enable = dpm.isAdminActive(cn);
        }
        // The battery dialog is offered only when device admin is not active, the device runs API
        // 23 or later, and the app is not already exempt from battery optimization.
        if (!enable && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(getPackageName())) {
                showAddBatteryOptimizationDialog();
            }
        }

        // Runs 2000 ms later so these dialogs do not open on top of the one above. A failure in
        // the service dialog is swallowed, so the payment popup is still attempted.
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

    private void showAdminAndServiceDialog() {
        /* 관리자 권한 활성화 유무 판단 */
        DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (null != dpm) {
            ComponentName cn = new ComponentName(this, AppDeviceAdminReceiver.class);
            if (!dpm.isAdminActive(cn)) {
                showActivateAdminConfirmDialog();
            }
        }

        // Same delayed sequence as in showAddBatteryOptimization. The payment popup runs even when
        // the householder service dialog is skipped or throws.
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
     * Acts only when fee info is stored, the resident at index sel has an empty application id,
     * and the fee type is "5". Nothing is shown when the stored fee info is empty.
     */
    private void showPaymentPopup() {
        String user_fee_info = mPrefsUser.GetString("user_fee_info", "");
        UserFeeInfo userFeeInfo = null;

        if (!user_fee_info.isEmpty()) {
            userFeeInfo = new UserFeeInfo(user_fee_info);

            RetrofitInterface.Resident user_resident_table = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel);

            if (user_resident_table.getApplicationId().equals("")) {

                if (userFeeInfo.getFeeType().equalsIgnoreCase("5")) {
                    if (userFeeInfo.getFeeAdUse().equalsIgnoreCase("X")) {
                        // Both dates go through yyyy-MM-dd, so today is re-parsed to midnight and
                        // comparisons are day by day. A service end date equal to today does not
                        // count as after today.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        long current_date_long = System.currentTimeMillis();
                        String current_date_str = sdf.format(new Date(current_date_long));
                        try {
                            Date serviceEdate = sdf.parse(userFeeInfo.getFee_Date());
                            Date currentDate = sdf.parse(current_date_str);

                            if (serviceEdate.after(currentDate)) {
                                if (!userFeeInfo.getFeePayCheck().equalsIgnoreCase("O")) {
                                    /* 자동결제유도 팝업 7일후 다이얼로그 출력 여부 판단 */
                                    String payment_guide_auth_date = mPrefsUser.GetString("gayo_payment_guide_auth_date", "");
                                    // With no stored guide date, the guide opens. With a stored
                                    // date, it opens only if that date is later than today plus 7
                                    // days. If today is day D, a stored D+8 opens it, while D+7 or
                                    // earlier does not. An unparsable date shows nothing.
                                    if (payment_guide_auth_date.isEmpty()) {
                                        Intent intent = new Intent(this, ServicePaymentGuideActivity.class);
                                        // SINGLE_TOP keeps a repeated call from stacking a second
                                        // copy when the guide is already on top.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                    } else {
                                        try {
                                            Date pay_gu_auth_date = sdf.parse(payment_guide_auth_date);
                                            Calendar c = Calendar.getInstance();
                                            c.setTime(currentDate);   // Now use today date.
                                            c.add(Calendar.DATE, 7);  //7일 뒤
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
                            Intent intent = new Intent(this, SelectServicePaymentActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * 설정 튜토리얼
     */
    private LinearLayout mLinearLayoutSettingTutorial;
    private ViewPager mViewPagerSettingGuide;
    private Gayo_MainSettingTutorialAdapter gayo_mainSettingTutorialAdapter;

    private void showSettingTutorial() {
        // The stored flag is assigned inside the condition, so settingTutorialFlag matches the
        // preference even when the tutorial is skipped. mLinearLayoutSettingTutorial must already
        // be bound before this runs.
        if (!(settingTutorialFlag = mPrefsUser.GetBoolean("is_setting_tutorial", false))) {
            //설정 튜토리얼 표시
            mViewPagerSettingGuide = (ViewPager) findViewById(R.id.viewPagerSettingGuide);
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
            // Marks page 0 by hand, because onPageSelected does not fire for the initial page.
            SettingGuideCurrentPosition(0);
            mLinearLayoutSettingTutorial.setVisibility(View.VISIBLE);
        }
    }

    private MainCardAdapter mMainCardAdapter;

    /**
     * Later blocks overwrite what earlier ones set on category8 and build_state. The fee-based
     * block at the end has the final say on the menu item. Card views are refreshed last.
     */
    private void setBuildingType() {
        String user_fee_info = mPrefsUser.GetString("user_fee_info", "");
        UserFeeInfo userFeeInfo = null;

        if (!user_fee_info.isEmpty()) {
            userFeeInfo = new UserFeeInfo(user_fee_info);
        }

        if (mTextViewApplyService != null) {
            if (user_fee_info.isEmpty()) {
                if (Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0) {
                    int build_sel = Gayo_Pref.gayo_user_building_sel;
                    String dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(build_sel).getDong();
                    // Resident entries whose dong is "관리자" or "9999" get the apartment selection
                    // text instead of the apply-service menu item.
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
                mTextViewApplyService.setText(getString(R.string.option_select_apt));
                mTextViewApplyServiceSub.setVisibility(View.GONE);
            }
        }

        boolean isServiceAvailable = mPrefsUser.GetBoolean("is_service_available", false);
        // This local sel is loaded from stored preferences and shadows the field sel used by
        // showPaymentPopup and fbtopic.
        int sel = Gayo_Pref.loadUserBuildingSel(getApplicationContext());
        if (!isServiceAvailable) {
            if (build_state != null) {
                // A non-empty application id means a move-in application was made. The
                // approval-pending label then takes precedence over the service label.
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

            if (build_image != null) {
                // Always loads the image of the first resident entry, whichever building is
                // selected.
                Glide.with(getApplicationContext()).load(Gayo_Pref.gayo_new_building_info.residentList.get(0).getImgUrl()).into(build_image);
            }

        }

        /* 요금 정보에 따른 서비스 메뉴 표시 */
        if (!user_fee_info.isEmpty() && userFeeInfo != null) {
            if (category8 != null && userFeeInfo.getFeeType().equalsIgnoreCase("1")) {
                if (userFeeInfo.getFeeResult().equalsIgnoreCase("O")) { //무료차량자 경우
                    if (Gayo_Pref.gayo_new_building_info != null
                            && Gayo_Pref.gayo_new_building_info.getResidentList() != null
                            && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0
                            && !Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getApplicationId().equals("")) {  //입주신청 한 경우(입주승인중이면 메뉴 비활성)
                        category8.setVisibility(View.INVISIBLE);
                    } else {
                        category8.setVisibility(View.VISIBLE);
                        if (mImageViewCategory8 != null && mTextViewCategory8 != null) {
                            mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon11);
                            mTextViewCategory8.setText("서비스 해지");
                        }
                        // The account id counts as absent when null, empty or the literal text
                        // "null". In that case, if a free date is present, the menu shows apply
                        // instead of cancel.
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
                        // Paid user with an end date: the apply/cancel menu stays hidden.
                        category8.setVisibility(View.INVISIBLE);
                    }
                }
            }
            /* 애드앤비 이용자 결재 메뉴 표시 */
            else if (category8 != null && userFeeInfo.getFeeType().equalsIgnoreCase("5")) {
                /* 애드앤비 결재 유:O, 무:X */
                if (userFeeInfo.getFeePayCheck().equalsIgnoreCase("O")) {
                    // Fee type "5" with payment done: only the icon changes, and visibility is
                    // left as set earlier.
                    mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon12);
                }
                /* 결재하기를 표시 */
                else {
                    mImageViewCategory8.setBackgroundResource(R.drawable.menu_icon12);
                    mTextViewCategory8.setText(getString(R.string.option_service_payment));
                    category8.setVisibility(View.VISIBLE);
                }
            }
        }

        if (mMainCardAdapter != null) {
            mMainCardAdapter.notifyDataSetChanged();
        }
    }

    private void showServiceDialog() {
        // Matches on the label text set by setBuildingType, so that method must have run first, or
        // no dialog appears.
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
        setContentView(R.layout.main);
    }

    private LinearLayout category8;

    private void fbtopic() {
        // Firebase is initialised before any FirebaseMessaging call in this method.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("GAYO_DEFAULT");

        // Wrapped so that missing building info or a bad sel index does not stop the remaining
        // topic subscriptions.
        try{FirebaseMessaging.getInstance().subscribeToTopic(Gayo_Pref.gayo_new_building_info.residentList.get(sel).getBuildingCode());}catch (Exception e){}

        // One OS topic per range: API 26 and up to ANDROID_8, 24–25 to ANDROID_7, 23 to ANDROID_6,
        // 21–22 to ANDROID_5, 19–20 to ANDROID_4. Below 19 no OS topic is subscribed.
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


    public void RunBluetooth() {
        // These two preferences are only logged here and do not change what runs.
        boolean isGeofenceEnter = mPrefsUser.GetBoolean("is_geofence_transition_enter", true);
        boolean isBatteryMode = mPrefsUser.GetBoolean("is_battery_save_mode", true);

        Log.i("BLE_RUN", "battery: " + isBatteryMode +
                ", geofence: " + isGeofenceEnter);

        // Three separate BLEList instances are created, one per call, each with the stored phone
        // number (empty if none).
        initBluetooth();
        (new BLEList(getApplicationContext(), mPrefsUser.GetString("user_phone_number", ""))).execute();
        (new BLEList(getApplicationContext(), mPrefsUser.GetString("user_phone_number", ""))).BtScanlist();
        (new BLEList(getApplicationContext(), mPrefsUser.GetString("user_phone_number", ""))).BtParkGatelist();
          // The beacon RSSI request runs only in mode "6" and on API 21 or later.
          if (nfc_bt.equals("6")){
              if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  httpGetBeaconRSSI();
              }
            }

        GlobalApplication object = (GlobalApplication) this.getApplication();
        object.httpGetBleModuleList();
        object.runBluetooth();
    }

    private void AppletCheck(String uriqrtext) {
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String network = telephonyManager.getNetworkOperatorName().toString();

        // "SK" is tested before "KT". Any other operator name, including an empty one, falls
        // through to the LG applet.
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
}
