/*
 * Settings menu screen for a household access app. Its click handlers check the selected household
 * entry in the shared Gayo_Pref building data, the cached fee-info string in the "user_info"
 * preferences and the access-mode code in Gayo_Main.nfc_bt, then open another activity or show a
 * message through CreateDialog. onCreate must run first: it binds the views, sets buildCount and
 * the selected entry's dong, ho and building fields, and chooses which order-service and payment
 * rows are shown. It also starts the householder lookup whose result later gates service ordering.
 * Payment results reported through GlobalApplication close this screen after a delayed fee-info
 * refresh.
 */
package bralenor.homein.Main;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Battery.BatterySaveActivity;
import bralenor.homein.Bluetooth.Gayo_Bluetooth;
import bralenor.homein.Certified.CertifiedWebViewActivity;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.Elevator.ElevatorCallActivity;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.Model.UserFeeInfo;
import bralenor.homein.Util.NFC.NFCActivity;
import bralenor.homein.Pass.Gayo_Pass;
import bralenor.homein.PassLog.Gayo_PassLog;
import bralenor.homein.Payment.ServicePaymentActivity;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.Receive.AppDeviceAdminReceiver;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Activity.system.SystemCheckActivity;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.Tenant.Gayo_Tenant;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.User.Gayo_UserAgreement;
import bralenor.homein.User.Gayo_UserView;
import bralenor.homein.Activity.user.UserInfoActivity;
import bralenor.homein.Util.Gayo_VersionChecker;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.gun0912.tedpermission.PermissionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Gayo_Main_Menu extends Gayo_Activity {
    @BindView(R.id.textViewOrderService)
    TextView mTextViewOrderService;
    @BindView(R.id.linearLayoutOrderService)
    LinearLayout mLinearLayoutOrderService;

    @BindView(R.id.textViewPayment)
    TextView mTextViewPayment;
    @BindView(R.id.linearLayoutPayment)
    LinearLayout mLinearLayoutPayment;

    @BindView(R.id.linearLayoutElevatorCall)
    LinearLayout mLinearLayoutElevatorCall;

    /**
     * Held in a field so the confirm lambda built in showDelFeeDialog can dismiss the same dialog
     * it belongs to.
     */
    private Gayo_DialogOne mGayoDialog = null;
    private Gayo_SharedPreferences         mPrefsUser          = null;
    private NfcAdapter                     nfcAdapter          = null;
    /**
     * onCreate overwrites this with the "oldVersion" extra, which defaults to false, so the
     * initial true only remains when getIntent() returns null; it picks the update dialog or the
     * current-version dialog.
     */
    private boolean                        oldVersion          = true;
    private Gayo_VersionChecker            versionChecker      = null;
    /**
     * Created lazily by CreateDialog and shared with the Confirm, versionok and Confirmupdate
     * listeners, which dismiss dialogs through whatever instance this field holds at click time.
     */
    private Gayo_Dialog                    gayo_Dialog         = null;
    /**
     * Number of resident entries, or 0 when the list is null; every handler that indexes
     * getResidentList() checks buildCount > 0 first, so an empty or missing list shows
     * tenant_not_apt instead of indexing.
     */
    private int                            buildCount          = 0;

    /**
     * Stay null unless onCreate finds a selected entry with an empty application id;
     * isManagerNotAvailable treats null as not a manager, and onClickOrderService sends "" in
     * their place.
     */
    private String dong         = null;
    private String ho           = null;
    private String buildingCode = "";
    private String buildingName = "";

    /**
     * Only httpIsHouseholder sets this, and only from a successful response, so a skipped or
     * failed request leaves service ordering blocked.
     */
    private boolean mIsHouseholder = false;  //세대주 여부 => default : false, api로 세대주 여부 판단

    /**
     * Request code for the Gayo_Tenant screen, matched in onActivityResult to pass an OK result on
     * to this screen's caller.
     */
    private static final int REQUEST_CODE_TENANT = 5;

    /**
     * These are the labels written into the order and payment rows; onClickOrderService picks
     * ordering or cancellation by comparing the row text with ORDER_SERVICE, so changing a label
     * changes that branch.
     */
    private static final String SERVICE_PAYMENT = "결제수단 등록";
    private static final String CANCEL_SERVICE_PAYMENT = "서비스결제취소";
    private static final String ORDER_SERVICE = "서비스신청";
    private static final String DELETE_SERVICE = "서비스해지";

    // 버전알림
    private View.OnClickListener Confirm = view -> gayo_Dialog.DismissDialogOne();

    /**
     * Update button of the two-button dialog: it opens the store details page built from
     * getPackageName() with ACTION_VIEW, then closes this menu.
     */
    private View.OnClickListener versionok = view -> {
        gayo_Dialog.DismissDialogOne();
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        finish();
    };

    /**
     * Close button of the two-button update dialog; only the second dialog is dismissed and the
     * menu stays open.
     */
    private View.OnClickListener Confirmupdate = view -> gayo_Dialog.DismissDialogTwo();

    @OnClick(R.id.close)
    void onClickClose() {
        finish();
    }

    @OnClick(R.id.app_version)
    void onClickAppVersion() {
        // With oldVersion true the user gets the two-button "update" dialog whose confirm leads to
        // the store page; otherwise a single confirm dialog reports the current version.
        if (oldVersion) {
            CreateDialog("update", getString(R.string.version_new), null, getString(R.string.confirm));
        } else {
            CreateDialog("one", getString(R.string.version_current), null, getString(R.string.confirm));
        }
    }

    @OnClick(R.id.textviewTerms)
    void onClickTerms() {
        // Gayo_UserView is told which page to show by the extra key used (terms_url, service_url,
        // or none in onClickApplet); called_main_menu marks that it was opened from this menu.
        Intent intentTermsView = new Intent(Gayo_Main_Menu.this, Gayo_UserView.class);
        intentTermsView.putExtra("terms_url", Gayo_Url.URL_TERMS_VIEW);
        intentTermsView.putExtra("called_main_menu", true);
        startActivity(intentTermsView);
    }

    @OnClick(R.id.textviewPrivacy)
    void onClickPrivacy() {
        Intent intentTermsView = new Intent(Gayo_Main_Menu.this, Gayo_UserView.class);
        intentTermsView.putExtra("service_url", Gayo_Url.URL_SERVICE_VIEW);
        intentTermsView.putExtra("called_main_menu", true);
        startActivity(intentTermsView);
    }

    @OnClick(R.id.applet)
    void onClickApplet() {
        Intent intentTermsView = new Intent(Gayo_Main_Menu.this, Gayo_UserView.class);
        intentTermsView.putExtra("called_main_menu", true);
        startActivity(intentTermsView);
    }

    @OnClick(R.id.textviewUserInfo)   //회원정보 메뉴
    void onClickUserInfo() {
        startActivity(new Intent(Gayo_Main_Menu.this, UserInfoActivity.class));
    }

    @OnClick(R.id.check_app)
    void onClickCheckApp() {
        // Shared gate: at least one entry must exist, and the entry at the static index
        // gayo_user_building_sel must have an empty application id; any other case shows
        // tenant_not_apt.
        if (buildCount > 0) {
            if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getApplicationId().equals("")) {
                // The service flag defaults to false, so a missing preference blocks the menu just
                // like an unsubscribed user.
                if (!mPrefsUser.GetBoolean("is_service_available",false)) {
                    CreateDialog("one", "GAYO 서비스 신청 후 사용 가능한 메뉴입니다.", null, getString(R.string.confirm));
                    return;
                }
                startActivity(new Intent(Gayo_Main_Menu.this, SystemCheckActivity.class));
            } else {
                CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
            }
        } else {
            CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
        }
    }

    @OnClick(R.id.delete_app)
    void onClickDeleteApp() {
        // Non-cancelable confirmation; on confirm the device-admin component is removed before
        // ACTION_DELETE is launched, because Android does not uninstall a package while it is an
        // active device administrator.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("앱을 정말 삭제하시겠습니까?");
        builder.setNegativeButton("취소", (dialog, which) -> {});
        builder.setPositiveButton("확인", (dialog, which) -> {
            deactivateAdmin();
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        });
        builder.setCancelable(false);
        builder.show();
    }

    @OnClick(R.id.select_apt)
    void onClickSelectApt() {
        // Gayo_Tenant gets the entry count; if it returns RESULT_OK, onActivityResult finishes
        // this menu as well.
        Intent intent = new Intent(Gayo_Main_Menu.this, Gayo_Tenant.class);
        intent.putExtra("buildCount", buildCount);
        startActivityForResult(intent, REQUEST_CODE_TENANT);
    }

    // 출입통제방식
    @OnClick(R.id.setting_access)
    void onClickSettingAccess() {
        // Mode "1" opens the NFC screen unless the device has an NFC adapter and no entries, which
        // opens Bluetooth. Modes "2", "4", "5" and "6" open Bluetooth, "3" asks the user, and any
        // other value opens NFC. Below API 19 a version-error dialog appears instead.
        if (Gayo_Main.nfc_bt.equals("1")) {	//NFC만
            // NfcAdapter.getDefaultAdapter returns null on devices without NFC; both outer
            // branches still reach startNFCActivity when there is at least one entry.
            if (nfcAdapter != null) {		//NFC 설정된 경우
                if (buildCount < 1) { // nfc 사용 하지 않는 단지
                    if(Build.VERSION.SDK_INT >= 19) {
                        startActivity(new Intent(Gayo_Main_Menu.this, Gayo_Bluetooth.class));
                    }else{
                        CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
                    }
                } else {
                    if(Build.VERSION.SDK_INT >= 19) {
                        startNFCActivity();
                    }else{
                        CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                    }
                }
            } else {
                if(Build.VERSION.SDK_INT >= 19) {
                    startNFCActivity();
                }else{
                    CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                }
            }
        } else if (Gayo_Main.nfc_bt.equals("2")) { //블루투스만
            if(Build.VERSION.SDK_INT >= 19) {
                startActivity(new Intent(Gayo_Main_Menu.this, Gayo_Bluetooth.class));
            }else{
                CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
            }
        } else if (Gayo_Main.nfc_bt.equals("3")) { //블루투스,nfc 모두사용
            // Both methods are allowed, so the choice is made in a single-choice dialog.
            CreateNFCBTDialog();
        } else if (Gayo_Main.nfc_bt.equals("4")) {  // nfc 사용 & ble 가능한 태블릿
            if(Build.VERSION.SDK_INT >= 19) {
                startActivity(new Intent(Gayo_Main_Menu.this, Gayo_Bluetooth.class));
            }else{
                CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
            }
        } else if (Gayo_Main.nfc_bt.equals("5")) {  // nfc 사용 & ble 가능한 스마트폰
            if(Build.VERSION.SDK_INT >= 19) {
                startActivity(new Intent(Gayo_Main_Menu.this, Gayo_Bluetooth.class));
            }else{
                CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
            }
        } else if (Gayo_Main.nfc_bt.equals("6")) {  //ble & finger
            if(Build.VERSION.SDK_INT >= 19) {
                startActivity(new Intent(Gayo_Main_Menu.this, Gayo_Bluetooth.class));
            }else{
                CreateDialog("one", getString(R.string.os_version_error_5), null, getString(R.string.confirm));
            }
        } else {    //설정안함
            if(Build.VERSION.SDK_INT >= 19) {
                startNFCActivity();
            }else{
                CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
            }
        }
    }

    @OnClick(R.id.pass)
    void onClickPass() {
        // Same entry gate as onClickCheckApp, then the manager check, then the service flag; the
        // pass screen opens only after contacts permission is granted, and a denial does nothing
        // further.
        if (buildCount > 0) {
            if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getApplicationId().equals("")) {
                if (isManagerNotAvailable()) return;

                if (!mPrefsUser.GetBoolean("is_service_available",false)) {
                    CreateDialog("one", "GAYO 서비스 신청 후 사용 가능한 메뉴입니다.", null, getString(R.string.confirm));
                    return;
                }

                // 주소록 접근권한 요청
                PermissionsHelper.checkPermissions(this, new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // getApplicationContext() is used because inside the anonymous listener
                        // "this" is the listener, not the activity.
                        Intent intent = new Intent(getApplicationContext(), Gayo_Pass.class);
                        intent.putExtra("buildCount", buildCount);
                        startActivity(intent);
                    }
                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                },"출입증 발급을 위하여 권한 허용이 필요합니다.",Gayo_Permission.CONTACTS_PERMISSION);
            } else {
                CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
            }
        } else {
            CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
        }
    }

    @OnClick(R.id.pass_log)
    void onClickPassLog() {
        // Unlike the pass screen, the log needs no service flag or permission, only the entry gate
        // and the manager check.
        if (buildCount > 0) {
            if (Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getApplicationId().equals("")) {
                if (isManagerNotAvailable()) return;
                startActivity(new Intent(Gayo_Main_Menu.this, Gayo_PassLog.class));
            } else {
                CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
            }
        } else {
            CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
        }
    }

    @OnClick(R.id.battery_save)
    void onClickBatterySave() {
        startActivity(new Intent(Gayo_Main_Menu.this, BatterySaveActivity.class));
    }

    @OnClick(R.id.gayo_notice)
    void onClickGayoNotice() {
        Intent intent = new Intent(Gayo_Main_Menu.this, Gayo_UserView.class);
        // The user's phone number is appended as the srch_resi_hp query parameter, so the notice
        // list is requested for that number.
        intent.putExtra("notice_url", Gayo_Url.URL_NOTICE_LIST + "?srch_resi_hp=" + Gayo_Pref.gayo_new_user.getPhoneNumber());
        startActivity(intent);
    }

    @OnClick(R.id.as_center)
    void onClickAsCenter() {
        startActivity(new Intent(Gayo_Main_Menu.this, ASCenterActivity.class));
    }

    @OnClick(R.id.linearLayoutOrderService)
    void onClickOrderService() {
        // The row label decides the action: trimmed text equal to ORDER_SERVICE, ignoring case,
        // means ordering; any other text means cancellation. With no entries the ordering branch
        // does nothing.
        if(mTextViewOrderService.getText().toString().trim().equalsIgnoreCase(ORDER_SERVICE)){
            if(buildCount>0){
                // mIsHouseholder comes from the asynchronous lookup started in onCreate, so a
                // click before the response arrives sees false and is refused.
                if(!mIsHouseholder){
                    CreateDialog("one", "서비스 신청은 세대주만 가능합니다.", null, getString(R.string.confirm));
                    return;
                }

                Intent intentUserAgreement = new Intent(Gayo_Main_Menu.this, Gayo_UserAgreement.class);
                // dong, ho and buildingName may still be null when onCreate skipped the selected
                // entry, so they are sent as "". buildingCode already defaults to "".
                intentUserAgreement.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intentUserAgreement.putExtra("buildingCode", buildingCode);
                intentUserAgreement.putExtra("buildingName", buildingName==null?"":buildingName);
                intentUserAgreement.putExtra("dong", dong==null?"":dong);
                intentUserAgreement.putExtra("ho", ho==null?"":ho);
                startActivity(intentUserAgreement);
            }
        }else{ //서비스해지

            // Cancellation needs a non-cancelable confirmation; only its confirm button calls
            // httpDeleteFeeUser, and cancel does nothing.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            builder.setMessage("GAYO 서비스를 정말로 해지하시겠습니까?\n해지 시 현재 날짜까지 사용된 요금이 아파트 관리비 고지서로 청구됩니다.");
            builder.setNegativeButton("취소", (dialog, which) -> {});
            builder.setPositiveButton("확인", (dialog, which) -> {
                httpDeleteFeeUser();
            });
            builder.setCancelable(false);
            builder.show();

        }
    }

    // 서비스결제 연결
    @OnClick(R.id.linearLayoutPayment)
    void onClickPayment() {
        // Without cached fee info the click does nothing. If FeePayCheck is "X", the payment
        // screen opens only for users whose Authsms is "O"; others go through the certified web
        // view with type "payment". Any other FeePayCheck value opens the payment screen directly.
        String strUserFeeInfo = mPrefsUser.GetString("user_fee_info", "");
        if(!strUserFeeInfo.isEmpty()){
            UserFeeInfo userFeeInfo = new UserFeeInfo(strUserFeeInfo);
            if(userFeeInfo.getFeePayCheck().equalsIgnoreCase("X")){
                if (Gayo_Pref.gayo_new_user.getAuthsms() != null && Gayo_Pref.gayo_new_user.getAuthsms().equalsIgnoreCase("O")) {
                    startActivity(new Intent(Gayo_Main_Menu.this, ServicePaymentActivity.class));
                }else{
                    Intent intent = new Intent(this, CertifiedWebViewActivity.class);
                    intent.putExtra("type", "payment");
                    startActivity(intent);
                }

            }else{
                startActivity(new Intent(Gayo_Main_Menu.this, ServicePaymentActivity.class));
            }
        }
    }

    // 승강기 호출
    @OnClick(R.id.linearLayoutElevatorCall)
    void onClickElevatorCall(){
        if(buildCount>0){
            if(Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getApplicationId().equals("")){
                // For a manager entry the dialog is already shown, but the stored per-entry call
                // states are first resized to buildCount. Example: buildCount 3 with a stored map
                // of 2 entries is reset and saved as {0:false, 1:false, 2:false}. If the state at
                // "take_build_select" is true, the running elevator call is stopped.
                if (isManagerNotAvailable()) {
                    // 세대 수에 맞춰 승강기 호출 상태 목록을 맞추고, 선택된 세대가 호출 중이면 호출 중지
                    Map<Integer, Boolean> elvCallStateList = mPrefsUser.GetElvCallStateList("elevator_call_state", new HashMap<>());
                    if (buildCount == 0) {
                        elvCallStateList.clear();
                        mPrefsUser.PutElvCallStateList("elevator_call_state", elvCallStateList);
                    } else if (buildCount != elvCallStateList.size()) {
                        elvCallStateList.clear();
                        for (int i = 0; i < buildCount; i++) {
                            elvCallStateList.put(i, false);
                        }
                        mPrefsUser.PutElvCallStateList("elevator_call_state", elvCallStateList);
                    }
                    if (elvCallStateList.isEmpty()) return;
                    // The index read from "take_build_select" selects which entry's call state is
                    // checked; a stored map whose size already equals buildCount is kept as is.
                    if (elvCallStateList.get(mPrefsUser.GetInteger("take_build_select", 0))) {
                        ((GlobalApplication) getApplicationContext()).stopElevatorCall();
                    }
                    return;
                }

                // Non-manager entries with an empty application id reach the elevator call screen.
                startActivity(new Intent(Gayo_Main_Menu.this, ElevatorCallActivity.class));
            }else{
                CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
            }
        }else{
            CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gayo__main__menu);

        // Binding must precede any use of the @BindView fields below, or their visibility and text
        // calls would hit null views.
        ButterKnife.bind(this);

        // Created before any click handler can run, since they read it without a null check.
        mPrefsUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");
        Intent intent = getIntent();
        if (null != intent)
            oldVersion = intent.getBooleanExtra("oldVersion", false);
        // Started before buildCount is set; the lookup reads Gayo_Pref directly and completes
        // asynchronously, setting mIsHouseholder later.
        httpIsHouseholder();

        // Bluetooth Intent 용(NFC)
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // 서비스 신청 결과 표시용
        if (Gayo_Pref.gayo_new_building_info.residentList == null) {
            // A null list gives buildCount 0, which makes every indexed gate below and in the
            // click handlers fall through to the tenant_not_apt path.
            buildCount = 0;
        } else {
            buildCount = Gayo_Pref.gayo_new_building_info.residentList.size();
        }

        // 세대 정보 가져오기
        if(buildCount > 0 && Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.loadUserBuildingSel (getApplicationContext())).getApplicationId().equals("")) {
            // The fields are filled only for a selected entry with an empty application id, using
            // the index loaded from storage by loadUserBuildingSel; the values are trimmed before
            // they are sent to other screens.
            RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.residentList.get(Gayo_Pref.loadUserBuildingSel (getApplicationContext()));
            dong = resident.getDong().trim();
            ho   = resident.getHo().trim();
            buildingName = resident.getBuildingName().trim();
            buildingCode = resident.getBuildingCode().trim();

            // 승강기 서비스 지역 확인
            if(resident.getElv() != null){
                // Elv "X" hides the elevator row, other non-null values show it, and null keeps
                // the layout's visibility.
                if(resident.getElv().equalsIgnoreCase("X")){
                    mLinearLayoutElevatorCall.setVisibility(View.GONE);
                }else {
                    mLinearLayoutElevatorCall.setVisibility(View.VISIBLE);
                }
            }
        }

        // 서비스 신청 상태로 화면 표시
        String strUserFeeInfo = mPrefsUser.GetString("user_fee_info", "");
        // Fee types "0", "2", "3" and "4" change nothing. Type "1" shows the order row: the cancel
        // label if FeeResult is "O" and ads are unused or not yet applied, otherwise the order
        // label. Type "5" shows the payment row unless ads are used and already applied. Example:
        // type "1", FeeResult "X" gives the ORDER_SERVICE label.
        if(strUserFeeInfo.isEmpty()){
        }else{
            UserFeeInfo userFeeInfo = new UserFeeInfo(strUserFeeInfo);
            if(userFeeInfo.getFeeType().equalsIgnoreCase("0")
                    || userFeeInfo.getFeeType().equalsIgnoreCase("2") || userFeeInfo.getFeeType().equalsIgnoreCase("3") || userFeeInfo.getFeeType().equalsIgnoreCase("4")){
            }else if(userFeeInfo.getFeeType().equalsIgnoreCase("1")){
                // Rows change only when the selected entry has an empty application id, the same
                // rule as the click gates; this indexes without checking buildCount first.
                if(Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.loadUserBuildingSel (getApplicationContext())).getApplicationId().equals("")){
                    //서비스요금 결제 여부 확인
                    if(userFeeInfo.getFeeResult().equalsIgnoreCase("O")){
                        //광고 유무 확인
                        if(!userFeeInfo.getFeeAdUse().equalsIgnoreCase("O")){
                            mLinearLayoutOrderService.setVisibility(View.VISIBLE);
                            mTextViewOrderService.setText(DELETE_SERVICE);
                        }else{
                            //광고 신청 여부 확인
                            if(!userFeeInfo.getFeeAdCheck().equalsIgnoreCase("O")){
                                mLinearLayoutOrderService.setVisibility(View.VISIBLE);
                                mTextViewOrderService.setText(DELETE_SERVICE);
                            }
                        }
                    }else{
                        if(userFeeInfo.getFeeAdUse().equalsIgnoreCase("O")){
                        }
                        mLinearLayoutOrderService.setVisibility(View.VISIBLE);
                        mTextViewOrderService.setText(ORDER_SERVICE);
                    }
                }
            }else if(userFeeInfo.getFeeType().equalsIgnoreCase("5")){ //결제수단 등록중
                // Payment registration is shown only while FeeType is "5", unless ads are used and
                // already applied.
                if(Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.loadUserBuildingSel (getApplicationContext())).getApplicationId().equals("")){
                    if(userFeeInfo.getFeeAdUse().equalsIgnoreCase("O")){
                        if(!userFeeInfo.getFeeAdCheck().equalsIgnoreCase("O")) {
                            mLinearLayoutPayment.setVisibility(View.VISIBLE);
                            mTextViewPayment.setText(SERVICE_PAYMENT);
                        }
                    }else{
                        mLinearLayoutPayment.setVisibility(View.VISIBLE);
                        mTextViewPayment.setText(SERVICE_PAYMENT);
                    }
                }
            }
        }

        // 서비스신청 결과 수신 후 요금 정보 갱신
        ((GlobalApplication)getApplication()).setPaymentListener (new GlobalApplication.PaymentListener() {
            @Override
            public void onSuccessPayment(){
                // The refresh runs 1500 ms later on this thread's looper after the activity has
                // already finished; it goes through the application object, so the finished
                // activity is not needed. The cancel callback does exactly the same.
                new Handler().postDelayed(() -> ((GlobalApplication)getApplication()).httpUseFeeInfo(), 1500); // 1.5초 딜레이
                finish();
            }
            @Override
            public void onCancelPayment(){
                new Handler().postDelayed(() -> ((GlobalApplication)getApplication()).httpUseFeeInfo(), 1500); // 1.5초 딜레이
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the tenant screen closes this menu, and that result is passed up
        // to this screen's caller; other results leave the menu open.
        if (requestCode == REQUEST_CODE_TENANT) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);  // setResult 는 꼭 finish() 전에 해야 한다.
                finish();
            }
        }
    }


    // DevicePolicyManager
    private void deactivateAdmin() {
        // removeActiveAdmin targets this app's own AppDeviceAdminReceiver component; without a
        // device policy service nothing is removed.
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        if (devicePolicyManager != null) {
            ComponentName componentName = new ComponentName(this, AppDeviceAdminReceiver.class);
            devicePolicyManager.removeActiveAdmin(componentName);
        }
    }

    /**
     * "one" reuses the shared dialog instance, while "update" always replaces it with a new one so
     * versionok and Confirmupdate dismiss the two-button dialog just created. Any other type
     * string shows nothing.
     */
    private void CreateDialog(String type, String TitleMessage, String[] words, String ConfirmMessage) {
        if (gayo_Dialog == null)
            gayo_Dialog = new Gayo_Dialog();
        if (type.equals("one")) {
            gayo_Dialog.CreateDialogOne(Gayo_Main_Menu.this, TitleMessage, ConfirmMessage, Confirm);
        } else if (type.equals("update")) {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogTwo(Gayo_Main_Menu.this, TitleMessage, ConfirmMessage, getString(R.string.close), versionok, Confirmupdate);
        }
    }

    private void startNFCActivity() {
        startActivity(new Intent(this, NFCActivity.class));
    }

    // 블루투스 / NFC 선택
    private void CreateNFCBTDialog() {
        // Item index 0 is Bluetooth and index 1 is NFC; -1 means nothing is preselected, and the
        // dialog is dismissed after any pick.
        String[] items = {getString(R.string.option_bt_desc), getString(R.string.option_nfc_desc)};

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setSingleChoiceItems(items, -1, (dialog1, which) -> {
            if(which == 0) {
                if(Build.VERSION.SDK_INT >= 19) {
                    startActivity(new Intent(Gayo_Main_Menu.this, Gayo_Bluetooth.class));
                }else{
                    CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                }
            }else{
                // Both NFC branches open the same screen, so whether an adapter exists does not
                // change the outcome here.
                if (nfcAdapter != null) {
                    if(Build.VERSION.SDK_INT >= 19) {
                        startNFCActivity();
                    }else{
                        CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                    }
                } else {
                    if(Build.VERSION.SDK_INT >= 19) {
                        startNFCActivity();
                    }else{
                        CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                    }
                }
            }

            dialog1.dismiss();
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    private boolean isManagerNotAvailable() {
        // A dong equal to the administrator literal or to "9999" counts as manager; the HTTP
        // methods rewrite that literal to "9999", so both forms are caught. The dialog is shown
        // here, so callers only need to return.
        if (dong != null && !dong.isEmpty() && (dong.equals("관리자") || dong.equals("9999"))) {
            CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
            return true;
        }

        return false;
    }

    //세대주 여부 확인 api
    private void httpIsHouseholder(){
        // Returns silently without user, token or building info. The locals below shadow the
        // fields, so this method never changes the dong, ho or buildingCode fields.
        if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null || Gayo_Pref.gayo_new_building_info == null) {
            return;
        }
        String buildingCode = "";
        String dong = "";
        String ho = "";
        int nBuildingSel = Gayo_Pref.loadUserBuildingSel (getApplicationContext());
        List<RetrofitInterface.Resident> listResident = Gayo_Pref.gayo_new_building_info.getResidentList();
        // With an empty or null list the strings stay "", which makes the later check skip the
        // request.
        if(listResident != null && listResident.size() > 0) {
            buildingCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(nBuildingSel).getBuildingCode();
            dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(nBuildingSel).getDong();
            ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(nBuildingSel).getHo();
        }

        String phoneNumber = "";
        // The stored phone number takes priority; the telephony lookup is the fallback, and an
        // empty result there aborts the request.
        if (!Gayo_Pref.gayo_new_user.getPhoneNumber().isEmpty()) {
            phoneNumber = Gayo_Pref.gayo_new_user.getPhoneNumber();
        } else {
            phoneNumber = Gayo_TelephonyManager.getPhoneNumber(getApplicationContext());
            if (phoneNumber.isEmpty()) {
                return;
            }
        }

        // dong and ho are sent as integers, so the administrator literal is mapped to 9999.
        // Example: dong "101", ho "1203" become 101 and 1203 in the body.
        if(dong.equalsIgnoreCase("관리자")){  //관리자 모드
            dong = "9999";
            ho = "9999";
        }

        if(!buildingCode.isEmpty() && !dong.isEmpty() && !ho.isEmpty()) {
            JSONObject jObjData = new JSONObject();
            try {
                jObjData.put("buil_code", buildingCode);
                jObjData.put("buil_dong", Integer.valueOf(dong));
                jObjData.put("buil_ho", Integer.valueOf(ho));
                jObjData.put("phoneNumber", phoneNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            VolleyRequestHelper volleyRequestHelper = new VolleyRequestHelper.Builder(this
                    , "https://api.residence.example/GetUserisHouseholder")
                    .method(Request.Method.POST)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body(jObjData.toString())
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jObjRet = new JSONObject(response);
                                // Only "O", ignoring case, marks a householder; any other value
                                // clears the flag, while an unparsable reply or a network failure
                                // leaves the previous value.
                                String isHouseholer = jObjRet.getString("isHouseholder");
                                if(isHouseholer.equalsIgnoreCase("O")){
                                    mIsHouseholder = true;
                                }else{
                                    mIsHouseholder = false;
                                }
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onFailure(VolleyError error) {
                        }

                        @Override
                        public void onEnded() {
                        }
                    }).build();
            volleyRequestHelper.request();
        }
    }

    private void  httpDeleteFeeUser(){ //서비스해지 api
        // Besides the user and token, this endpoint needs a non-null phone number, sent under the
        // lowercase key "phonenumber"; no telephony fallback is tried.
        if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null || Gayo_Pref.gayo_new_building_info == null || Gayo_Pref.gayo_new_user.getPhoneNumber() == null) {
            return;
        }

        List<RetrofitInterface.Resident> listResident = Gayo_Pref.gayo_new_building_info.getResidentList();
        if(listResident == null || listResident.size() < 1) {
            return;
        }

        // The entry index comes from storage, as in onCreate, so the cancellation applies to the
        // same household whose state set the row labels.
        int nSelectBuild = Gayo_Pref.loadUserBuildingSel (getApplicationContext());
        JSONObject jObjData = new JSONObject();
        String strBuildCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelectBuild).getBuildingCode();
        String strDong = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelectBuild).getDong();//세대정보
        String strHo = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelectBuild).getHo();//세대정보
        String strPhoneNumber = Gayo_Pref.gayo_new_user.getPhoneNumber();

        if(strDong.equalsIgnoreCase("관리자")){  //관리자 모드
            strDong = "9999";
            strHo = "9999";
        }

        if(!strBuildCode.isEmpty() && !strDong.isEmpty() && !strHo.isEmpty()) {
            try {
                jObjData.put("buil_code", strBuildCode);
                jObjData.put("buil_dong", Integer.valueOf(strDong));
                jObjData.put("buil_ho", Integer.valueOf(strHo));
                jObjData.put("phonenumber", strPhoneNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            VolleyRequestHelper volleyRequestHelper = new VolleyRequestHelper.Builder(this
                    , "https://api.residence.example/DelFeeUser")
                    .method(Request.Method.POST)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body(jObjData.toString())
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            // An empty body is ignored. Result "OK" shows the completion dialog
                            // and refreshes fee info; any other result text is shown to the user
                            // as a toast.
                            if(response.isEmpty()){
                                return ;
                            }
                            try {
                                JSONObject jObjRet = new JSONObject(response);
                                String strReceivedData = jObjRet.getString("result");
                                if(strReceivedData.equalsIgnoreCase("OK")){
                                    showDelFeeDialog("서비스 해지가 완료되었습니다.");
                                    ((GlobalApplication)getApplication()).httpUseFeeInfo();

                                }else{
                                    Toast.makeText(Gayo_Main_Menu.this,  strReceivedData, Toast.LENGTH_SHORT).show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(VolleyError error) {}
                        @Override
                        public void onEnded() {}
                    }).build();
            volleyRequestHelper.request();
        }
    }


    private void showDelFeeDialog(String content) {
        // The dialog can be closed only by its button, which dismisses it, asks the application to
        // refresh fee info again and finishes the menu, so the refresh runs both on success and on
        // confirm.
        mGayoDialog = new Gayo_DialogOne(this, content, getString(R.string.confirm), view -> {
            if (mGayoDialog != null) {
                mGayoDialog.dismiss();
            }
            ((GlobalApplication)getApplication()).httpUseFeeInfo();
            finish();
        });
        mGayoDialog.setCancelable(false);
        mGayoDialog.setCanceledOnTouchOutside(false);
        mGayoDialog.show();
    }
}
