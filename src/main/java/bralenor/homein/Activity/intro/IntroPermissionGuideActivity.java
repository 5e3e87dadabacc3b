/*
 * Walks the user through a chain of runtime permissions and system settings screens, resuming the
 * chain from each system callback. The confirm button runs a check that jumps to the first missing
 * item: nearby devices on Android 12+, location, background location on 10+, notification-listener
 * access, then exact alarms on 12+. The screen finishes once all of them are held. Each permission
 * result starts the next request, and each popup records in mRePermissionCode which step its agree
 * action resumes. mIsFinish decides whether closing that popup ends the activity. Settings screens
 * are launched for a result, so returning re-enters onActivityResult and re-checks what changed.
 */
package bralenor.homein.Activity.intro;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityIntroPermissionGuideBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.service.NotificationService;

public class IntroPermissionGuideActivity extends BaseActivity<ActivityIntroPermissionGuideBinding> {

    /**
     * These codes also serve as step identifiers. The same values key requestPermissions results,
     * startActivityForResult results and the popup's onNextStep switch, so each must stay
     * distinct.
     */
    private static final int PERMISSION_REQUEST_CODE_PHONE = 0;
    private static final int PERMISSION_REQUEST_CODE_GPS = 1;
    private static final int PERMISSION_REQUEST_CODE_GPS_BACKGROUND = 2;
    private static final int PERMISSION_REQUEST_CODE_BLUETOOTH = 3;
    private static final int PERMISSION_REQUEST_CODE_NOTIFY = 4;
    private static final int PERMISSION_REQUEST_CODE_NOTIFY_DETAIL = 5;
    private static final int PERMISSION_REQUEST_CODE_RECORD = 6;
    private static final int PERMISSION_REQUEST_CODE_READ_DATA = 7;
    private static final int PERMISSION_REQUEST_CODE_CONTACTS = 8;
    private static final int PERMISSION_REQUEST_CODE_RECEIVE_SMS = 9;
    private static final int PERMISSION_REQUEST_CODE_SETTING = 10;
    private static final int REQUEST_CODE_PERMISSION_GRANTED = 11;
    private static final int REQUEST_CODE_PERMISSION_CHECK = 12;
    private static final int PERMISSION_REQUEST_CODE_ALARM = 13;

    private String[] gpsPermission;
    private String[] gpsBGPermission;

    /**
     * Holds the step that the popup's agree action resumes. It is set to the request code on every
     * permission result and overwritten wherever a popup for a different step is shown.
     */
    private int mRePermissionCode;
    /**
     * Set when foreground location is granted on Android 10+, so that background location is
     * requested only after the explanation popup closes. It is cleared after that single request.
     */
    private boolean gpsBGPermissionFlg;

    private AlarmManager alarmManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_intro_permission_guide;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The nearby-device rows apply only from Android 12, matching the Build.VERSION_CODES.S
        // checks used for the Bluetooth request.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            binding.ivDevicePermission.setVisibility(View.GONE);
            binding.tvDevice.setVisibility(View.GONE);
            binding.tvDeviceComment.setVisibility(View.GONE);
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            binding.ivAlarmPermission.setVisibility(View.GONE);
            binding.tvAlarm.setVisibility(View.GONE);
            binding.tvAlarmComment.setVisibility(View.GONE);
        }

        Intent intent = getIntent();
        // The launching intent must carry extras with both arrays, because getExtras() returns
        // null when there are none. gpsPermission is read only by permissionCheck, while
        // gpsBGPermission is also the set that the background request asks for.
        gpsPermission = intent.getExtras().getStringArray("gps_permission");
        gpsBGPermission = intent.getExtras().getStringArray("gps_bg_permission");

        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isTouch) {
            }

            @Override
            public void onFinish() {
                // mIsFinish is true after the listener and alarm steps and after a once-denied
                // prompt, so dismissing those popups ends the screen. It is false after foreground
                // location and after the go-to-settings prompt, which keeps the screen open.
                if(mIsFinish) {
                    finish();
                }else{
                    //위치 항상허용 권한 요청
                    if(gpsBGPermissionFlg){
                        permissionGpsBG();
                        gpsBGPermissionFlg = false;
                    }
                }
            }

            @Override
            public void onNextStep() {
                // Resumes the step stored before the popup was shown. For a permission denied
                // once, this is that permission's own request code, so agreeing asks again. For
                // example, a first phone denial that still allows a rationale leaves PHONE here,
                // and agreeing re-runs permissionPhone.
                switch (mRePermissionCode){
                    case PERMISSION_REQUEST_CODE_PHONE:
                        permissionPhone();
                        break;

                    case PERMISSION_REQUEST_CODE_GPS:
                        permissionGps();
                        break;

                    case PERMISSION_REQUEST_CODE_GPS_BACKGROUND:
                        permissionGpsBG();
                        break;

                    case PERMISSION_REQUEST_CODE_BLUETOOTH:
                        permissionBluetooth();
                        break;

                    case PERMISSION_REQUEST_CODE_NOTIFY:
                        permissionNotify();
                        break;

                    case PERMISSION_REQUEST_CODE_NOTIFY_DETAIL:
                        permissionNotifyListener();
                        break;

                    case PERMISSION_REQUEST_CODE_SETTING:
                        //설정페이지 이동
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName()));
                        // Returning from the app details page re-runs permissionCheck, so whatever
                        // the user toggled there is checked again from the start of the order.
                        startActivityForResult(intent, REQUEST_CODE_PERMISSION_CHECK);
                        break;

                    case PERMISSION_REQUEST_CODE_ALARM :
                        Intent alarmIntent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        // Reuses the NOTIFY_DETAIL result code, so returning from the exact-alarm
                        // screen goes through the same re-check of listener access and alarms
                        // before the final popup.
                        startActivityForResult(alarmIntent, PERMISSION_REQUEST_CODE_NOTIFY_DETAIL);
                        break;

                    case PERMISSION_REQUEST_CODE_RECORD:
                        permissionRecord();
                        break;

                    default: break;
                }
            }
        });

        alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);

        binding.btnConfirm.setOnClickListener(v -> {
            permissionCheck();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stored first so that a denial popup's agree action re-requests this same step, unless
        // continuouslyDenied or a later popup replaces the value.
        mRePermissionCode = requestCode;

        // Ends true when any requested permission can still show a rationale, meaning the user can
        // be asked again in-app. After a denial, false means the system will not prompt again, so
        // continuouslyDenied points the user to settings.
        boolean isChecked = false;

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_PHONE:
                // An empty grantResults, as from an interrupted request, skips this loop and is
                // handled like a grant, so the chain moves on.
                for(int grantResult : grantResults){
                    if(grantResult != PackageManager.PERMISSION_GRANTED){
                        for(String permission : permissions){
                            if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                                isChecked = true;
                                break;
                            }
                        }
                        continuouslyDenied(isChecked, permissions, "전화");
                        return;
                    }
                }
                // Phone is followed by nearby devices on Android 12+. Older versions go straight
                // to notification-listener access and skip location here.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    permissionBluetooth();
                }else {
                    permissionBifurcation();
                }
                break;

            case PERMISSION_REQUEST_CODE_BLUETOOTH:
                for(int grantResult : grantResults){
                    if(grantResult != PackageManager.PERMISSION_GRANTED){
                        for(String permission : permissions){
                            if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                                isChecked = true;
                                break;
                            }
                        }
                        continuouslyDenied(isChecked, permissions, "근처기기");
                        return;
                    }
                }
                // From Android 13 the notification permission comes before location. On Android 12
                // the chain goes straight to location.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    permissionNotify();
                }else {
                    permissionGps();
                }
                break;

            case PERMISSION_REQUEST_CODE_NOTIFY:
                for(int grantResult : grantResults){
                    if(grantResult != PackageManager.PERMISSION_GRANTED){
                        for(String permission : permissions){
                            if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                                isChecked = true;
                                break;
                            }
                        }
                        continuouslyDenied(isChecked, permissions, "알림");
                        return;
                    }
                }
                permissionGps();
                break;

            case PERMISSION_REQUEST_CODE_GPS:
                for(int grantResult : grantResults){
                    if(grantResult != PackageManager.PERMISSION_GRANTED){
                        for(String permission : permissions){
                            if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                                isChecked = true;
                                break;
                            }
                        }
                        continuouslyDenied(isChecked, permissions, "위치");
                        return;
                    }
                }
                // On Android 10+ background location is asked separately. A popup is shown first,
                // and gpsBGPermissionFlg makes that popup's onFinish issue the request.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mIsFinish = false;
                    gpsBGPermissionFlg = true;

                    showPopupDialog(getString(R.string.gps_req_permission));
                }else {
                    permissionBifurcation();
                }
                break;

            case PERMISSION_REQUEST_CODE_GPS_BACKGROUND:
                for(int grantResult : grantResults){
                    if(grantResult != PackageManager.PERMISSION_GRANTED){
                        // Forced false, so any background-location denial always leads to the
                        // settings prompt rather than an in-app re-request.
                        isChecked = false;
                        continuouslyDenied(isChecked, permissions, "위치 항상허용");
                        return;
                    }
                }
                permissionBifurcation();
                break;

            // From here the grant result is not inspected. Record leads to contacts, and the
            // contacts result ends the screen whatever the user chose.
            case PERMISSION_REQUEST_CODE_RECORD:
                permissionContacts();
                break;

            case PERMISSION_REQUEST_CODE_CONTACTS:
                finish();
                break;

            // The SMS result also continues to contacts, just as the read-data result below
            // continues to SMS.
            case PERMISSION_REQUEST_CODE_RECEIVE_SMS:
                permissionContacts();
                break;

            case PERMISSION_REQUEST_CODE_READ_DATA:
                permissionSmS();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            //권한 설정 후 따로 체크안하고 바로 종료되었을 때를 위한 처리
            case REQUEST_CODE_PERMISSION_CHECK :
                permissionCheck();
                break;

            case PERMISSION_REQUEST_CODE_NOTIFY_DETAIL :
                // Set before any check, so every popup shown from this branch closes the screen
                // when dismissed.
                mIsFinish = true;

                //알림 설정 접근 이동 이후
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
                    NotificationManager manager = application.getManager();

                    //알림 권한 재설정이 필요한 경우 처리
                    if (!manager.isNotificationListenerAccessGranted(new ComponentName(mContext, NotificationService.class))) {
                        mRePermissionCode = PERMISSION_REQUEST_CODE_NOTIFY_DETAIL;

                        showPopupDialog("알림 서비스 세부기능을 확인하기 위해서 알림 접근을 동의해주세요.",
                                getString(R.string.permission_disagree), getString(R.string.permission_agree));

                        return;
                    }

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                        if(!alarmManager.canScheduleExactAlarms()){
                            //정확한 알람 권한 요청 안내
                            mRePermissionCode = PERMISSION_REQUEST_CODE_ALARM;

                            showPopupDialog("알림 서비스 세부기능을 확인하기 위해서 알림 리마인더를 동의해주세요.",
                                    getString(R.string.permission_disagree), getString(R.string.permission_agree));
                            return;
                        }
                    }

                    // Both checks have passed. The final popup's agree action starts the record,
                    // then contacts chain.
                    mRePermissionCode = PERMISSION_REQUEST_CODE_RECORD;

                    showPopupDialog(getString(R.string.permission_comment_final_3) + getString(R.string.permission_choice_start),
                            "건너뛰기", null);
                }
                break;
        }
    }

    //새로 추가된 권한 확인
    private void permissionCheck(){
        // The checks run in a fixed order and stop at the first missing item. Each return hands
        // control to that step's request, and its result callback continues the chain. When every
        // check passes, the screen finishes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if(!PermissionsHelper.isPermissionGranted(this, PermissionInfo.BLUETOOTH_PERMISSION)){
                permissionBluetooth();
                return;
            }
        }

        if(!PermissionsHelper.isPermissionGranted(this, gpsPermission)){
            permissionGps();
            return;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if(!PermissionsHelper.isPermissionGranted(this, gpsBGPermission)){
                permissionGpsBG();
                return;
            }
        }

        // Missing listener access goes through permissionBifurcation, which also covers the
        // exact-alarm check and the final popup.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            NotificationManager manager = application.getManager();

            //실제 권한 허용 여부를 체크
            if (!manager.isNotificationListenerAccessGranted(new ComponentName(mContext, NotificationService.class))) {
                permissionBifurcation();
                return;
            }
        }

        // Reached only with listener access already held, or on versions below 8.1, so a missing
        // exact-alarm grant is handled on its own here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()){
            permissionAlarm();
            return;
        }

        finish();
    }

    //안드로이드 13이상은 알림 권한을 따로 받아야함
    private void permissionNotify(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            requestPermissions(PermissionInfo.ALARM_PERMISSION, PERMISSION_REQUEST_CODE_NOTIFY);
        }
    }

    private void permissionPhone(){
        requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? PermissionInfo.PHONE_PERMISSION_HIGH_VERSION : PermissionInfo.PHONE_PERMISSION_LOW_VERSION,
                PERMISSION_REQUEST_CODE_PHONE);
    }

    private void permissionGps(){
        // Android 12+ ignores a fine-location request that lacks coarse location.
        requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE_GPS);
    }

    private void permissionGpsBG(){
        // Called once foreground location is settled: from the popup's onFinish, from a re-request
        // step, or from permissionCheck after gpsPermission reads as granted.
        requestPermissions(gpsBGPermission, PERMISSION_REQUEST_CODE_GPS_BACKGROUND);
    }

    private void permissionBluetooth(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            requestPermissions(PermissionInfo.BLUETOOTH_PERMISSION, PERMISSION_REQUEST_CODE_BLUETOOTH);
        }
    }

    private void permissionNotifyListener(){
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // The listener settings screen returns through onActivityResult with NOTIFY_DETAIL, where
        // access is checked again.
        startActivityForResult(intent, PERMISSION_REQUEST_CODE_NOTIFY_DETAIL);
    }

    private void permissionRecord(){
        requestPermissions(PermissionInfo.RECORD_PERMISSION, PERMISSION_REQUEST_CODE_RECORD);
    }

    private void permissionReadData(){
        requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PermissionInfo.O2O_PERMISSION : PermissionInfo.STORAGE_PERMISSION, PERMISSION_REQUEST_CODE_READ_DATA);
    }

    private void permissionContacts(){
        requestPermissions(PermissionInfo.CONTACTS_PERMISSION, PERMISSION_REQUEST_CODE_CONTACTS);
    }

    private void permissionSmS(){
        requestPermissions(PermissionInfo.SMS_PERMISSION, PERMISSION_REQUEST_CODE_RECEIVE_SMS);
    }

    /**
     * Shared tail of the chain once location is settled: listener access first, then exact alarms,
     * then the final popup whose next step is the record permission. mIsFinish is set true, so
     * whichever popup appears ends the screen when dismissed.
     */
    private void permissionBifurcation(){
        mIsFinish = true;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            NotificationManager manager = application.getManager();

            //알림 권한 재설정이 필요한 경우 처리
            if (!manager.isNotificationListenerAccessGranted(new ComponentName(mContext, NotificationService.class))) {
                mRePermissionCode = PERMISSION_REQUEST_CODE_NOTIFY_DETAIL;

                showPopupDialog("알림 서비스 세부기능을 확인하기 위해서 알림 접근을 동의해주세요.",
                        getString(R.string.permission_disagree), getString(R.string.permission_agree));

                return;
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                // Exact-alarm access is checked only after listener access is held, so at most one
                // of these two popups shows per call.
                permissionAlarm();
                return;
            }
        }

        mRePermissionCode = PERMISSION_REQUEST_CODE_RECORD;

        showPopupDialog(getString(R.string.permission_comment_final_3) + getString(R.string.permission_choice_start),
                "건너뛰기", null);
    }

    /**
     * Repeats the version and alarm check itself because permissionCheck calls it directly. When
     * exact alarms are already allowed, or below Android 12, it falls through to the final popup.
     */
    private void permissionAlarm(){
        mIsFinish = true;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()){
            //정확한 알람 권한 요청 안내
            mRePermissionCode = PERMISSION_REQUEST_CODE_ALARM;

            showPopupDialog("알림 서비스 세부기능을 확인하기 위해서 알림 리마인더를 동의해주세요.",
                    getString(R.string.permission_disagree), getString(R.string.permission_agree));
        }else{
            mRePermissionCode = PERMISSION_REQUEST_CODE_RECORD;

            showPopupDialog(getString(R.string.permission_comment_final_3) + getString(R.string.permission_choice_start),
                    "건너뛰기", null);
        }
    }

    /**
     * isChecked false means Android will no longer show its own prompt. In that case the popup
     * offers the app settings page (step SETTING) and keeps the screen open. isChecked true means
     * the user can still be asked, so the stored request code is kept for a re-request and
     * dismissing the popup closes the screen.
     */
    private void continuouslyDenied(boolean isChecked, String[] permission, String comment){
        if(!isChecked) {
            //거부 이후 두번째 거부를 누르면 설정 페이지로 이동처리를 해야되요~
            mRePermissionCode = PERMISSION_REQUEST_CODE_SETTING;
            mIsFinish = false;

            showPopupDialog(getString(R.string.req_permission_1) + comment + getString(R.string.req_permission_2),
                    getString(R.string.permission_disagree), getString(R.string.permission_agree));

        } else {
            //거부의사를 한번 했을 경우
            if(!PermissionsHelper.isPermissionGranted(this, permission)){
                mIsFinish = true;

                showPopupDialog(comment + getString(R.string.permission_denied_3),
                        getString(R.string.permission_disagree), getString(R.string.permission_agree));
            }
        }
    }
}
