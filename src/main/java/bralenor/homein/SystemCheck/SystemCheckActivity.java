/*
 * Runs a timed, step-by-step self-diagnosis of whether this phone can work with beacon-based
 * building gates, and can upload the device log when the result is incomplete. Each passed check
 * ORs one bit into appClearData. A CountDownTimer advances appCheckLevel by one on each tick, so
 * the permission, BLE advertising, Bluetooth, location, power-saver and battery-optimization
 * checks run in that order, followed by a gate scan. Each row's click handler opens the matching
 * system screen, and onActivityResult re-reads the setting when the user returns. When the timer
 * finishes, a result that differs from CHECK_SUCCESS offers to dump logcat to a file, read it back
 * after a delay and post it through SendSystemLog.
 */
package bralenor.homein.SystemCheck;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Bluetooth.BLEbeaconservice;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Util.Helper.DeviceHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gun0912.tedpermission.PermissionListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BeaconTransmitter;

/**
 * Each check owns an icon that is set to a clear or fail drawable, and a row layout that is shown
 * only while that check is failing, so tapping the row opens the fix.
 */
public class SystemCheckActivity extends BaseActivity {

    @BindView(R.id.img_bottom_banner)
    ImageView mImgBottomBanner;

    @BindView(R.id.img_app_permission)
    ImageView mImgAppPm;
    @BindView(R.id.lay_app_permission)
    LinearLayout mLayAppPm;
    /**
     * Requests the permissions chosen in level 0 of the check; if they are granted, the row is
     * hidden and marked cleared, and appClearData is left as it is.
     */
    @OnClick(R.id.lay_app_permission)
    void onClickAppPm(){
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                mLayAppPm.setVisibility(View.GONE);
                mImgAppPm.setImageResource(R.drawable.medical_clear);
            }
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) { }
        };
        // mPermissions is assigned only inside defaultSysCheck, so this row relies on level 0
        // having already run.
        PermissionsHelper.checkPermissions(SystemCheckActivity.this, permissionlistener, "GAYO 기능을 원활히 사용하기 위해서 앱 권한 허용이 필요합니다.", mPermissions);
    }

    @BindView(R.id.img_ble_supported)
    ImageView mImgBleSup;
    @BindView(R.id.lay_ble_supported)
    LinearLayout mLayBleSup;
    @BindView(R.id.tv_ble_supported)
    TextView mTvBleSup;

    @BindView(R.id.img_ble_permission)
    ImageView mImgBlePm;
    @BindView(R.id.lay_ble_permission)
    LinearLayout mLayBlePm;
    @OnClick(R.id.lay_ble_permission)
    void onClickBtPm(){
        // The outcome arrives in onActivityResult under REQUEST_CODE_BLUETOOTH_ENABLE, which also
        // restarts BLE advertising.
        Intent bleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(bleIntent, REQUEST_CODE_BLUETOOTH_ENABLE);
    }

    @BindView(R.id.img_gps_permission)
    ImageView mImgGpsPm;
    @BindView(R.id.lay_gps_permission)
    LinearLayout mLayGpsPm;
    @OnClick(R.id.lay_gps_permission)
    void onClickGpsPm(){
        Intent intentGps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intentGps.addCategory(Intent.CATEGORY_DEFAULT);
        // The user's choice is re-read in onActivityResult rather than taken from this intent.
        startActivityForResult(intentGps, REQUEST_CODE_LOCATION_ENABLE);
    }

    @BindView(R.id.img_power_permission)
    ImageView mImgPowerPm;
    @BindView(R.id.lay_power_permission)
    LinearLayout mLayPowerPm;
    @OnClick(R.id.lay_power_permission)
    void onClickPowerPm(){
        Intent batterySaverIntent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
        startActivityForResult(batterySaverIntent, REQUEST_CODE_BATTERY_SAVER_SETTINGS);
    }

    @BindView(R.id.img_battery_optimization_add)
    ImageView mImgDeviceAdminPm;
    @BindView(R.id.lay_battery_optimization_add)
    LinearLayout mLayDeviceAdminPm;
    /**
     * Shows a confirmation first, because confirming leaves the app for the system prompt started
     * by addBatteryOptimization.
     */
    @OnClick(R.id.lay_battery_optimization_add)
    void onClickDeviceAdminPm(){
        // Skips the dialog once the activity is finishing, since a builder tied to a closing
        // activity has nothing to attach to.
        if(!isFinishing()){
            AlertDialog.Builder builder = new AlertDialog.Builder(SystemCheckActivity.this);
            builder.setTitle(R.string.app_name).setMessage(getString(R.string.battery_optimization_title)).setPositiveButton(getString(R.string.battery_optimization_text), (dialog, which) -> {
                addBatteryOptimization();
            }).setNegativeButton("취소", (dialog, which) -> {
                dialog.dismiss();
            }).setCancelable(false);
            builder.show();
        }
    }

    @BindView(R.id.img_is_elv_call)
    ImageView mImgElvCall;
    @BindView(R.id.lay_elv_call)
    LinearLayout mLayElvCall;

    @BindView(R.id.img_is_scan_gate)
    ImageView mImgIsScanGate;
    @BindView(R.id.lay_gate)
    LinearLayout mLayGate;
    @BindView(R.id.tv_scan_gate)
    TextView mTvScanGate;
    /**
     * Repeats only the gate scan: the VALID_GATE bit is cleared and appCheckLevel is set to 6, so
     * defaultSysCheck's first tick goes straight to scanGate with the shorter 7-second timer.
     */
    @OnClick(R.id.tv_scan_gate)
    void onClickScanGate(){
        appClearData = appClearData & ~(VALID_GATE);
        appCheckLevel = 6;
        mLayGate.setVisibility(View.GONE);
        defaultSysCheck();
    }

    @BindView(R.id.tv_gate)
    TextView mTvGate;

    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.lay_main_banner)
    LinearLayout mLayMainBanner;

    /**
     * Needs storage permission before the diagnosis starts, because the log upload path writes a
     * file under external files.
     */
    @OnClick(R.id.btn_start)
    void onClickCheckStart(){
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                appSysCheck();
            }
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) { }
        };
        PermissionsHelper.checkPermissions(SystemCheckActivity.this, permissionlistener, "앱 진단을 위하여 권한 허용이 필요합니다.", Gayo_Permission.STORAGE_PERMISSION);
    }

    /**
     * Each result flag takes its own hex digit (0x1000000, 0x100000, 0x10000, 0x1000, 0x100, 0x10,
     * 0x1), so a single bitwise OR or AND sets or tests one check without touching the others.
     */
    private static final int VALID_GATE = 16777216;
    private static final int BATTERY_OPTIMIZATION = 1048576;
    private static final int BATTERY_SAVE_OFF = 65536;
    private static final int LOCATION_ON = 4096;
    private static final int BLUETOOTH_ON = 256;
    private static final int BLE_SUPPORTED = 16;
    private static final int APP_PERMISSION_CLEAR = 1;
    private boolean isConnectionNormalBle = false;
    private boolean isSucceededToSendData = false;
    private boolean isScanElevatorModule = false;
    /**
     * Equals the OR of all seven result flags above (0x1111111), so appClearData reaches this
     * value only when every check has passed.
     */
    private static final int CHECK_SUCCESS = 17895697;

    private static final int REQUEST_CODE_BLUETOOTH_ENABLE = 0;
    private static final int REQUEST_CODE_LOCATION_ENABLE = 1;
    private static final int REQUEST_CODE_BATTERY_SAVER_SETTINGS = 2;
    private static final int REQUEST_CODE_ADD_BATTERY_OPTIMIZATION = 3;
    private static final int REQUEST_CODE_SOLUTION_POPUP = 4;
    private static final int REQUEST_CODE_REGISTRATION_ELEVATOR = 5;


    private static final int MAX_NORMAL_BLE_CHECK_TIME = 5000;
    private static final int MAX_SCAN_TIME = 3000;


    private static final String BLUE_N_CODE = "7222";
    /**
     * This is the standard iBeacon layout: the 0x0215 prefix at bytes 2–3, a 16-byte id1 at bytes
     * 4–19, a 2-byte id2 at 20–21, a 2-byte id3 at 22–23 and the power byte at 24.
     */
    private static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    /**
     * Decimal 76 is 0x004C, the Bluetooth manufacturer id that iBeacon frames carry.
     */
    private static final int APPLE_COMPANY_ID_CODE = 76;
    private static final String CMD_INFO = "0400";
    private static final String HEX_ZERO_VAL = "0000";
    private static final String HEX_MANAGER_VAL = "9999";


    /**
     * Bitmask of the checks that have passed, built from the flag constants; it is reset to 0 only
     * in the onSysCheck callback.
     */
    private int appClearData = 0;
    /**
     * Index of the next step that onTick runs. onTick increments it, scanGate holds or overrides
     * it, and onFinish resets it to 0.
     */
    private int appCheckLevel =  0;

    private View.OnClickListener gayoDismiss;

    private Collection<Beacon> mBeaconList;               //주변 비콘 신호 정보

    private File mLogFile = null;

    private BeaconTransmitter beaconTransmitter;

    /**
     * Sets up the ad banner, the bottom banner and the selected building, then registers the popup
     * callbacks that start and end a diagnosis run.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The placeholder banner is swapped for the ad only after an ad has actually
                // loaded, so the placeholder stays if loading fails.
                mLayMainBanner.setVisibility(View.GONE);
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        httpGetMainBanner(mImgBottomBanner);
        initSelBuild();
        initBuildCount();

        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onSysCheck() {
                mImgAppPm.setImageResource(0);
                mImgBleSup.setImageResource(0);
                mImgBlePm.setImageResource(0);
                mImgGpsPm.setImageResource(0);
                mImgPowerPm.setImageResource(0);
                mImgDeviceAdminPm.setImageResource(0);
                mImgIsScanGate.setImageResource(0);
                // This evaluates to 0, which wipes every result bit so that a new run starts from
                // nothing.
                appClearData = 0x00000000 & 0x00000000;

                mLayAppPm.setVisibility(View.GONE);
                mLayBleSup.setVisibility(View.GONE);
                mLayBlePm.setVisibility(View.GONE);
                mLayGpsPm.setVisibility(View.GONE);
                mLayPowerPm.setVisibility(View.GONE);
                mLayDeviceAdminPm.setVisibility(View.GONE);
                mLayGate.setVisibility(View.GONE);
                defaultSysCheck();

            }

            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onWithdrawal() {

            }
        });

        // A service popup is shown only when at least one building is known, the selected
        // resident's application id is empty, and the stored is_service_available flag is false; a
        // non-empty id or no building at all shows the tenant_not_apt message.
        if(mBuildCount > 0){
            if(Gayo_Pref.gayo_new_building_info.getResidentList().get(mSelBuild).getApplicationId().equals("")){
                if(!mPrefUser.GetBoolean("is_service_available", false)){
                    showPopupDialog(getString(R.string.dialog_text_gayo_service));
                }
            }else {
                showPopupDialog(getString(R.string.tenant_not_apt));
            }
        }else {
            showPopupDialog(getString(R.string.tenant_not_apt));
        }


    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sys_check;
    }

    /**
     * Stops any beacon that bleCheck started, so advertising does not continue after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if(beaconTransmitter != null){
            beaconTransmitter.stopAdvertising();
        }
        super.onDestroy();
    }

    /**
     * Each branch only re-reads the device state and updates that row's icon and visibility; none
     * of them sets a bit in appClearData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_BLUETOOTH_ENABLE:
                if(resultCode == Activity.RESULT_OK){
                    mLayBlePm.setVisibility(View.GONE);
                    mImgBlePm.setImageResource(R.drawable.medical_clear);
                    // With Bluetooth now on, advertising is tried again, and a successful start
                    // sets BLE_SUPPORTED through infoAdvertiseCallback.
                    bleCheck();
                }
                break;
            case REQUEST_CODE_LOCATION_ENABLE:
                // Location is also re-read directly, because the outcome is accepted even when the
                // settings screen does not return RESULT_OK.
                if(resultCode == Activity.RESULT_OK || DeviceHelper.isLocationOn(this)){
                    mLayGpsPm.setVisibility(View.GONE);
                    mImgGpsPm.setImageResource(R.drawable.medical_clear);
                }
                break;
            case REQUEST_CODE_BATTERY_SAVER_SETTINGS:
                if(!DeviceHelper.isPowerSaveMode(this)){
                    mLayPowerPm.setVisibility(View.GONE);
                    mImgPowerPm.setImageResource(R.drawable.medical_clear);
                }
                break;
            case REQUEST_CODE_ADD_BATTERY_OPTIMIZATION:
                if(DeviceHelper.isSetBatteryOptimization(this)){
                    mLayDeviceAdminPm.setVisibility(View.GONE);
                    mImgDeviceAdminPm.setImageResource(R.drawable.medical_clear);
                }
                break;
        }

    }

    /**
     * The permission set that level 0 checks and onClickAppPm requests; it stays null until level
     * 0 has run.
     */
    private String[] mPermissions;
    /**
     * Shows progress and runs one check per one-second tick. The timer lasts 10 seconds for a full
     * run from level 0, and 7 seconds when started at the gate level, so the ticks left over after
     * level 5 keep repeating the gate scan until it passes or the timer ends.
     */
    private void defaultSysCheck() {
        showProgress();
        new CountDownTimer(appCheckLevel == 0 ? 10 * 1000 : 7 * 1000, 1000) {

             @Override
             public void onTick(long millisUntilFinished) {

                 // A level above 6, such as 11 after a successful gate scan, matches no case, so
                 // the remaining ticks do nothing but keep counting up.
                 switch (appCheckLevel) {
                     case 0:
                         //앱 권한 체크
                         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                             //안드로이드 버전 10부터는 위치 권한에 백그라운드 권한이 추가됨(런타임)
                             mPermissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                         }else {
                             mPermissions = new String[] { Manifest.permission.ACCESS_FINE_LOCATION};
                         }
                         // From Android 10 the background location permission is required here as
                         // well, so both permissions must be granted before the bit is set.
                         if(PermissionsHelper.isPermissionGranted(SystemCheckActivity.this, mPermissions)){
                             mLayAppPm.setVisibility(View.GONE);
                             mImgAppPm.setImageResource(R.drawable.medical_clear);
                             appClearData = appClearData | APP_PERMISSION_CLEAR;
                         }else {
                             mLayAppPm.setVisibility(View.VISIBLE);
                             mImgAppPm.setImageResource(R.drawable.medical_fail);
                         }
                         break;
                     case 1:
                         //BLE 동작 체크
                         bleCheck();

                         break;
                     case 2:
                         //Ble 환경설정 체크(블루투스 ON)
                         if(BLEbeaconservice.isEnableBluetooth()){
                             mLayBlePm.setVisibility(View.GONE);
                             mImgBlePm.setImageResource(R.drawable.medical_clear);
                             appClearData = appClearData | BLUETOOTH_ON;
                         }else {
                             mLayBlePm.setVisibility(View.VISIBLE);
                             mImgBlePm.setImageResource(R.drawable.medical_fail);
                         }
                         break;
                     case 3:
                         //Gps 환경설정 체크(위치 ON)
                         if(DeviceHelper.isLocationOn(SystemCheckActivity.this)){
                             mLayGpsPm.setVisibility(View.GONE);
                             mImgGpsPm.setImageResource(R.drawable.medical_clear);
                             appClearData = appClearData | LOCATION_ON;
                         }else {
                             mLayGpsPm.setVisibility(View.VISIBLE);
                             mImgGpsPm.setImageResource(R.drawable.medical_fail);
                         }
                         break;
                     case 4:
                         //배터리 절전 기능 확인
                         if(DeviceHelper.isPowerSaveMode(SystemCheckActivity.this)){
                             mLayPowerPm.setVisibility(View.VISIBLE);
                             mImgPowerPm.setImageResource(R.drawable.medical_fail);
                         }else {
                             mLayPowerPm.setVisibility(View.GONE);
                             mImgPowerPm.setImageResource(R.drawable.medical_clear);
                             appClearData = appClearData | BATTERY_SAVE_OFF;
                         }
                         break;
                     case 5:
                         //배터리 최적화 적용 유무 확인
                         if(!DeviceHelper.isSetBatteryOptimization(SystemCheckActivity.this)){
                             mLayDeviceAdminPm.setVisibility(View.VISIBLE);
                             mImgDeviceAdminPm.setImageResource(R.drawable.medical_fail);
                         }else {
                             mLayDeviceAdminPm.setVisibility(View.GONE);
                             mImgDeviceAdminPm.setImageResource(R.drawable.medical_clear);
                             appClearData = appClearData | BATTERY_OPTIMIZATION;
                         }
                         break;
                     case 6:
                         //출입문 스캔
                         scanGate();
                         break;
                 }
                 // Runs after every case; scanGate relies on this by decrementing beforehand to
                 // stay at level 6, or by setting 10 so that this produces 11.
                 appCheckLevel++;

            }

            // Advertising is asynchronous, so the BLE result is judged only here at the end: if
            // the callback never set BLE_SUPPORTED, that row is marked failed.
            @Override
             public void onFinish() {
                 closeProgress();
                 appCheckLevel = 0;
                 if(BLE_SUPPORTED != (appClearData & BLE_SUPPORTED)){
                     mTvBleSup.setText("휴대폰 전원을 종료 후 다시 켜주세요");
                     mImgBleSup.setImageResource(R.drawable.medical_fail);
                 }
                 mLayGate.setVisibility(View.VISIBLE);
                 // The log upload is offered only when at least one check failed and
                 // progressDialog is null at that moment.
                 if(CHECK_SUCCESS != appClearData && null == progressDialog){
                     appLogSend();
                 }
             }
         }.start();

    }

    /**
     * Tests BLE support by really starting an iBeacon advertisement built from the selected
     * resident's data; success is reported later through infoAdvertiseCallback, not by this
     * method.
     */
    private void bleCheck(){
        String dongVal = HEX_MANAGER_VAL;
        BeaconParser beaconParser;

        beaconParser = new BeaconParser();
        beaconParser.setBeaconLayout(IBEACON_LAYOUT);
        beaconParser.setHardwareAssistManufacturerCodes(new int[] {APPLE_COMPANY_ID_CODE});
        // Only one transmitter is kept: the old one is stopped before it is replaced, so repeated
        // calls from onTick and onActivityResult do not stack advertisements.
        if(beaconTransmitter != null){
            beaconTransmitter.stopAdvertising();
        }
        beaconTransmitter = new BeaconTransmitter(SystemCheckActivity.this, beaconParser);
        // dongVal starts as HEX_MANAGER_VAL, which is the value a manager resident keeps because
        // the manager branch never assigns it.
        if(Gayo_Pref.gayo_new_building_info.residentList != null){
            RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.residentList.get(mSelBuild);
            String val = resident.getIdentifer();
            // The identifier must have at least 8 characters, since its first two groups of 4 are
            // read as hex major and minor values.
            if(val.length() > 7){
                String major = val.substring(0,4);
                String minor = val.substring(4,8);
                // The hex groups become decimal strings for the builder, so "0012" becomes "18"
                // and "0034" becomes "52".
                String majorVal = String.valueOf(Integer.parseInt(major, 16));
                String minorVal = String.valueOf(Integer.parseInt(minor, 16));

                String dong = resident.getDong();
                String ho = resident.getHo();
                if(dong.equals("관리자")){
                    //관리자는 동, 호수를 관리자 값으로 고정
                    ho = HEX_MANAGER_VAL;
                }else {
                    try {
                        // Pads a numeric dong to 4 digits, so "101" becomes "0101", and leaves a
                        // 4-character dong as it is; a non-numeric dong falls through to the outer
                        // catch and is used raw.
                        dongVal = dong.length() != 4 ? String.format(Locale.getDefault(), "%04d", Integer.parseInt(dong)) : dong;
                        try {
                            // Only the last two digits of the ho are kept: "1203" becomes "03" and
                            // then "0003", while "503" is first padded to "0503" and also ends as
                            // "0003". If parsing fails, ho keeps its raw value.
                            if(ho.length() != 4){
                                ho = String.format(Locale.getDefault(), "%04d", Integer.parseInt(ho));
                            }
                            //호수는 뒤 두 자리(라인)만 사용
                            ho = String.format(Locale.getDefault(), "%04d", Integer.parseInt(ho.substring(2,4)));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // A non-numeric dong skips the ho formatting entirely, because the inner
                        // try is never reached.
                        dongVal = dong;
                    }
                }

                // Builds an 8-4-4-4-12 UUID string: the BLUE_N_CODE and CMD_INFO prefix, then the
                // building code, the dong and the ho, then a fixed 12-character tail. The groups
                // line up only when the building code, dongVal and ho are each 4 characters long.
                String uuid = BLUE_N_CODE + CMD_INFO + "-" + resident.getBuildingCode() + "-" + dongVal + "-" + ho + "-" + HEX_ZERO_VAL + "A2BA" + HEX_ZERO_VAL;
                Beacon beacon = new Beacon.Builder()
                        .setId1(uuid)
                        .setId2(majorVal)
                        .setId3(minorVal)
                        .setManufacturer(APPLE_COMPANY_ID_CODE)
                        .build();
                // The result of this call arrives in infoAdvertiseCallback; until then
                // BLE_SUPPORTED stays unset.
                beaconTransmitter.startAdvertising(beacon, infoAdvertiseCallback);
            }else {
                mLayBleSup.setVisibility(View.VISIBLE);
                mImgBleSup.setImageResource(R.drawable.medical_fail);
                mTvBleSup.setText("유효한 정보가 아닙니다.\n앱을 재설치 해주세요.");
            }
        }else {
            mLayBleSup.setVisibility(View.VISIBLE);
            mImgBleSup.setImageResource(R.drawable.medical_fail);
            mTvBleSup.setText("입주정보가 확인되지 않습니다.\n고객센터에 문의 바랍니다.");
        }

    }

    /**
     * 비콘 광고 시작 성공 여부로 BLE 지원 여부를 판단.
     */
    private AdvertiseCallback infoAdvertiseCallback= new AdvertiseCallback() {
        // The BLE bit is set only here, when advertising actually starts. A failure just shows the
        // row, and onFinish later marks it failed again if the bit is still missing.
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            mLayBleSup.setVisibility(View.GONE);
            mImgBleSup.setImageResource(R.drawable.medical_clear);
            appClearData = appClearData | BLE_SUPPORTED;
        }
        @Override
        public void onStartFailure(int errorCode) {
            mLayBleSup.setVisibility(View.VISIBLE);
            mImgBleSup.setImageResource(R.drawable.medical_fail);
            mTvBleSup.setText("휴대폰 전원을 종료 후 다시 켜주세요");
        }
    };

    /**
     * Posts the collected log text to the device-log endpoint off the main thread, then shows
     * either a completion dialog or an error popup.
     */
    private class SendSystemLog extends AsyncTask<String , Integer,  String> {
        private Gayo_Http gayo_Http = null;
        private String dataVal = "";

        /**
         * The constructor argument is the log text itself, as returned by ReadTextFile, not a file
         * path, and it is sent as the value of "deviceLog".
         */
        public SendSystemLog(String path) {
            dataVal = path;
        }

        @Override
        protected String doInBackground(String... params) {
            String result = null;

            try {
                String[] param_key = { "deviceLog" };
                String[] param_val = { dataVal };
                gayo_Http = new Gayo_Http();

                // Any exception makes the task return null, which onPostExecute treats as a failed
                // upload; the connection is closed in finally in both cases.
                result = gayo_Http.PostResponsenew(Gayo_Url.URL_DEVICELOG, param_key, param_val,
                        mContext);

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                Gayo_HttpDisconnect.Disconnect(gayo_Http);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Any non-null response counts as success, and its content is not inspected.
            // Exceptions while showing the dialog are swallowed, and progress has already been
            // closed before the dialog is built.
            if(s != null){
                try {
                    closeProgress();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SystemCheckActivity.this);
                    builder.setTitle("진단 완료").setMessage(getString(R.string.medical_clear)).setPositiveButton("확인", (dialog, which) -> {
                        dialog.dismiss();
                    }).setCancelable(false);
                    builder.show();
                }catch (Exception e){

                }

            }else {
                closeProgress();
                showPopupDialog("로그전송에 오류가 발생하였습니다.\n고객센터에 문의 바랍니다.");
            }
        }

        /**
         * Cancellation disconnects the HTTP client too, because onPostExecute does not run for a
         * cancelled task.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
    }

    /**
     * 주변 출입문 정보를 스캔하여 입주정보에 등록된 게이트인지 확인.
     */
    private void scanGate(){
        // Below Lollipop the list is not refreshed, so mBeaconList keeps whatever it held before,
        // which is null at first.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            mBeaconList = BeaconModeHelper.getInstance(this).getModuleData();
        }

            // allow becomes true once any resident entry for the scanned gate's building matches,
            // and the loop keeps going until a beacon is accepted.
            if(Gayo_Pref.gayo_new_building_info.residentList != null){
                String buildingCode = Gayo_Pref.gayo_new_building_info.residentList.get(mSelBuild).getBuildingCode();
                boolean allow = false;                                      //등록된 동, 호수 여부와 비교하기 위한 변수
                if(mBeaconList != null){
                for(Beacon device : mBeaconList){
                    // Only beacons whose id1 starts with BLUE_N_CODE, the same prefix bleCheck
                    // advertises, are treated as gates. The text views are overwritten by each
                    // beacon in turn, so the last one processed decides the message shown.
                    if(device != null && device.getId1().toString().startsWith(BLUE_N_CODE)){
                        byte[] id2 = device.getId1().toByteArray();
                        // A weak signal, below -80 dBm, is rejected with a prompt to move the
                        // phone closer, and that beacon's contents are not examined.
                        if(device.getRssi() < -80){
                            mTvGate.setText("불이 깜빡일때 기기에 휴대폰을\n가까이 대주시고 진단 해주세요.");
                            mTvScanGate.setVisibility(View.VISIBLE);
                            mImgIsScanGate.setImageResource(R.drawable.medical_fail);
                            continue;
                        }
                        // toHexString starts with "0x", so characters 10–13 are hex digits 8–11 of
                        // id1, which is bytes 4–5, the position where bleCheck puts the building
                        // code.
                        String gateCode = device.getId1().toHexString().substring(10,14);
                        if(buildingCode.equalsIgnoreCase(gateCode)){
                            // Bytes 6–7 hold the dong. Their hex text is parsed as a decimal
                            // number, so bytes 0x01 0x01 give "101" and then 101; this works only
                            // when every hex digit is 0–9.
                            byte[] build = Arrays.copyOfRange(id2,6,8);
                            BigInteger bigDong = new BigInteger(1, build);
                            int dong = Integer.parseInt(bigDong.toString(16));

                            byte[] hoStart = Arrays.copyOfRange(id2,8,9);
                            BigInteger bigHoS = new BigInteger(1, hoStart);
                            int startHo = Integer.parseInt(bigHoS.toString(16));

                            byte[] hoEnd = Arrays.copyOfRange(id2,9,10);
                            BigInteger bigHoE = new BigInteger(1, hoEnd);
                            int endHo = Integer.parseInt(bigHoE.toString(16));
                            mTvGate.setText(dong + "동 " + startHo + "~" + endHo + "라인 출입문입니다.");

                            // All resident entries are checked, not just the selected one, so any
                            // entry the user holds in this building can grant access.
                            for(int i = 0; i<mBuildCount; i++){
                                if(Gayo_Pref.gayo_new_building_info.residentList.get(i).getBuildingCode().equalsIgnoreCase(gateCode)){
                                    //관리자는 동, 호수가 숫자가 아니므로 변환 전에 허용
                                    if(Gayo_Pref.gayo_new_building_info.residentList.get(i).getDong().equals("관리자")){
                                        // Manager entries are accepted before the number parsing
                                        // below, which would fail on their non-numeric dong.
                                        allow = true;
                                        continue;
                                    }
                                    int buildingDong;
                                    int Ho;
                                    try {
                                        buildingDong = Integer.parseInt(Gayo_Pref.gayo_new_building_info.residentList.get(i).getDong());
                                        // Only the line part of the ho is compared: "1203" % 100 =
                                        // 3, which falls inside a 1~4 range.
                                        Ho = Integer.parseInt(Gayo_Pref.gayo_new_building_info.residentList.get(i).getHo()) % 100;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                    // A dong of "9999" is accepted for any range in this building.
                                    if((buildingDong == dong && Ho >= startHo && Ho <= endHo) || Gayo_Pref.gayo_new_building_info.residentList.get(i).getDong().equals("9999")){
                                        allow = true;
                                    }
                                }
                            }
                            if(allow){
                                mImgIsScanGate.setImageResource(R.drawable.medical_clear);
                                mTvScanGate.setVisibility(View.GONE);
                                appClearData = appClearData | VALID_GATE;
                                // Setting the level to 10 makes onTick's increment produce 11,
                                // which matches no case, so no further scans run; the return skips
                                // the decrement below.
                                appCheckLevel = 10;
                                return;
                            }
                        }else {
                            mTvGate.setText("확인되지 않은 게이트입니다.\n고객센터에 문의 바랍니다.");
                            mTvScanGate.setVisibility(View.VISIBLE);
                            mImgIsScanGate.setImageResource(R.drawable.medical_fail);
                        }
                    }else if(!device.getId1().toString().startsWith(BLUE_N_CODE)){
                        mTvGate.setText("확인되지 않은 게이트입니다.\n고객센터에 문의 바랍니다.");
                        mTvScanGate.setVisibility(View.VISIBLE);
                        mImgIsScanGate.setImageResource(R.drawable.medical_fail);
                    }
                }
                    }else {
                    mTvGate.setText("게이트가 확인되지 않습니다.\n휴대폰 전원을 종료 후 다시 켜주세요.");
                    mTvScanGate.setVisibility(View.VISIBLE);
                    mImgIsScanGate.setImageResource(R.drawable.medical_fail);
                }
                // With the increment in onTick, this holds appCheckLevel at 6, so the scan repeats
                // on every remaining tick. When no resident data is available, this branch is
                // skipped and the level moves past 6.
                appCheckLevel--;
            }else {
                mTvGate.setText("입주정보가 확인되지 않습니다.\n고객센터에 문의 바랍니다.");
                mTvScanGate.setVisibility(View.VISIBLE);
                mImgIsScanGate.setImageResource(R.drawable.medical_fail);
            }

    }

    /**
     * Stores the elevator-call choice for the selected building in the persisted map and starts or
     * stops the elevator call service in step. Turning the call on also requires the RECORD_AUDIO
     * permission, and a denial stores false.
     */
    private void setElvCall(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.elevator_call_comment);
        builder.setNegativeButton("취소", (dialog, which) -> {
            mBuildElvCallState.put(Gayo_Pref.gayo_user_building_sel, false);
            mPrefUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);

            ((GlobalApplication)getApplication()).stopElevatorCall();
        });
        builder.setPositiveButton("확인", (dialog, which) -> {
            PermissionsHelper.checkPermissions(mContext, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    mBuildElvCallState.put(Gayo_Pref.gayo_user_building_sel, true);
                    mPrefUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);

                    ((GlobalApplication)getApplication()).initElevatorCallService();

                }
                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    mBuildElvCallState.put(Gayo_Pref.gayo_user_building_sel, false);
                    mPrefUser.PutElvCallStateList("elevator_call_state", mBuildElvCallState);

                    ((GlobalApplication)getApplication()).stopElevatorCall();
                }
            }, "음성 엘리베이터 호출을 위해 권한 허용이 필요합니다.", Manifest.permission.RECORD_AUDIO);
        });
        builder.setCancelable(false);
        builder.show();
    }
    /**
     * Shows the start popup; the run itself begins in the onSysCheck callback registered in
     * initActivity, which clears the old results first.
     */
    private void appSysCheck(){
        showPopupDialog(R.drawable.scan_popup, "진행");
    }

    /**
     * 로그 전송여부를 문의하고 로그 파일 추출 후 서버로 전송.
     */

    private void appLogSend(){
        // Declining just closes the dialog, and the failed results stay on screen.
        if(!isFinishing()){
            AlertDialog.Builder builder = new AlertDialog.Builder(SystemCheckActivity.this);
            builder.setTitle(R.string.app_name).setMessage(getString(R.string.medical_log_send_comment)).setPositiveButton("확인", (dialog, which) -> {
                startFileLogging();
            }).setNegativeButton("취소", (dialog, which) -> {
                dialog.dismiss();
            }).setCancelable(false);
            builder.show();
        }
    }

    /**
     * 엘리베이터 콜 작동 여부 확인.
     */
    private boolean isBuildElvCallState(){
        // A building whose elv value is "X" (ignoring case and surrounding spaces) has no elevator
        // call, so the row is hidden and false is returned before the stored state is read.
        if(Gayo_Pref.gayo_new_building_info.residentList.get(mSelBuild).getElv() != null && Gayo_Pref.gayo_new_building_info.residentList.get(mSelBuild).getElv().trim().equalsIgnoreCase("X")){
            mLayElvCall.setVisibility(View.GONE);
            return false;
        }else {
            // Reloads the persisted per-building map and returns the entry keyed by mSelBuild.
            mBuildElvCallState = mPrefUser.GetElvCallStateList("elevator_call_state", new HashMap<Integer, Boolean>());
            if(!mBuildElvCallState.get(mSelBuild)) return false;
            else return true;
        }
    }

    /**
     * 배터리 최적화 모드 해제.
     * Doze mode 해제하기 위함.
     */
    private void addBatteryOptimization(){
        // Opens the system prompt that exempts this package from battery optimization;
        // onActivityResult re-checks the exemption under REQUEST_CODE_ADD_BATTERY_OPTIMIZATION.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_ADD_BATTERY_OPTIMIZATION);
    }

    /**
     * 로그전송 관련 로직
     */
    private void createLogFile() {
        // Creates the file at most once per activity instance, so later uploads reuse and
        // overwrite the same file.
        if (mLogFile == null) {
            String path= mContext.getExternalFilesDir(null).getAbsolutePath()+ File.separator+"MyDir";
            File file= new File(path);
            Log.e("BRALENOR","log1");
            // mkdir returns false when the directory already exists, so the isDirectory check lets
            // an existing MyDir through. If neither holds, mLogFile stays null.
            if(file.mkdir()|| file.isDirectory()) {
                Log.e("BRALENOR","log2");
                // The millisecond timestamp in the name keeps files from separate activity
                // instances apart.
                mLogFile= new File(path,"log_" + System.currentTimeMillis()+".txt");
                try{
                    if(mLogFile.createNewFile()) {

                        Log.e("BRALENOR","CreateFile: "+mContext.getExternalFilesDir(null).getAbsolutePath() + File.separator+"MyDir");
                    }
                } catch( IOException e) {
                    Log.e("BRALENOR",e.toString());
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Dumps logcat to the log file, waits 10 seconds on the main thread, then reads the file and
     * uploads its text. Progress stays visible until SendSystemLog finishes or an error occurs.
     */
    private void startFileLogging() {
        showProgress();
        try {
                    Log.e("BRALENOR","CreateFilestart");

                    createLogFile();
                // "-d" makes logcat dump the current buffer and exit, and "-f" writes it to the
                // file. A null mLogFile throws here and is handled by the catch below.
                Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-f", mLogFile.getPath()});

            // The fixed delay gives the logcat process time to finish writing, since the process
            // is not waited on.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
                @Override
                public void run(){
                    // Rebuilds the same path that createLogFile used from the directory and the
                    // file name. If reading fails, the text is "" and that empty value is still
                    // uploaded.
                    String path = ReadTextFile(mContext.getExternalFilesDir(null).getAbsolutePath() + "/" + "MyDir"
                            + "/" + mLogFile.getName());
                    Log.e("BRALENOR", "ReadText");
                    new SendSystemLog(path).execute();
                }
            }, 10000);

        } catch (IOException | NullPointerException e) {
            closeProgress();
            Log.e("BRALENOR", "ERROR: " + Environment.getExternalStorageDirectory().getAbsolutePath());
            Log.e("BRALENOR", "ERROR: " + mContext.getExternalFilesDir(null).getAbsolutePath());
            showPopupDialog("로그전송에 오류가 발생하였습니다.\n고객센터에 문의 바랍니다.");
            Log.e("BRALENOR", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole file as text, or "" if it cannot be opened or read, so callers cannot tell
     * an empty file from a failed read.
     */
    private String ReadTextFile(String path){
        StringBuffer strBuffer = new StringBuffer();
        try {
            InputStream is = new FileInputStream(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = null;
            // readLine drops line endings, so "\n" is added after every line, including the last
            // one.
            while ((line = reader.readLine()) != null) {
                strBuffer.append(line+"\n");
            }
            reader.close();
            is.close();
        }catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return strBuffer.toString();
    }
}
