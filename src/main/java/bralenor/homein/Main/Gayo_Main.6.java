package bralenor.homein.Main;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import bralenor.homein.Alert.Gayo_Alert;
import bralenor.homein.As.Gayo_As;
import bralenor.homein.Bluetooth.Gayo_Bluetooth;
import bralenor.homein.Community.Gayo_Community;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Helper.PermissionsHelper;
import bralenor.homein.Pass.Gayo_Pass;
import bralenor.homein.PassLog.Gayo_PassLog;
import bralenor.homein.Payment.ServicePaymentActivity;
import bralenor.homein.Payment.ServiceRefundActivity;
import bralenor.homein.Permission.Gayo_Permission;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.SystemCheck.Gayo_SystemCheck;
import bralenor.homein.Tenant.Gayo_Tenant;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.User.Gayo_UserAgreement;
import bralenor.homein.User.Gayo_UserView;
import bralenor.homein.UserInfoActivity;
import com.gun0912.tedpermission.PermissionListener;
import java.util.List;

/**
 * Home screen. A single click handler routes every menu tap, applying building-registration,
 * manager, householder and service checks before it opens the next screen.
 */
public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Shared by every instance. It selects the pass entry path in category4: "2", "4", "5" and "6"
     * go to Bluetooth, "3" offers a choice, and "1" or any other value goes to NFC, apart from the
     * case noted there.
     */
    public static String nfc_bt = "1";

    private LinearLayout category10;
    private LinearLayout category8;
    private LinearLayout category9;
    private LinearLayout mLinearLayoutSettingTutorial;
    private TextView mTextViewApplyService;
    private TextView mTextViewCategory8;

    private ImageView build_image = null;//건물 선택창 왼쪽 이미지
    private TextView build_state = null;//이미지 오른쪽 신청 텍스트

    private Gayo_SharedPreferences mPrefsUser = null;//프리퍼런스

    private LinearLayout category1 = null;//메뉴1
    private LinearLayout category2 = null;
    private LinearLayout category3 = null;
    private LinearLayout category4 = null;
    private LinearLayout category5 = null;
    private LinearLayout category6 = null;

    private LinearLayout pass = null;//메뉴2
    private LinearLayout passlog = null;//메뉴3
    private LinearLayout notice = null;//메뉴4
    private LinearLayout as = null;//메뉴5

    private LinearLayout option_layout = null;//옵션 레이아웃

    private LinearLayout option_empty = null;//옵션 선택시 빠져나가는 레이아웃

    private LinearLayout version = null;//버전 레이아웃

    private LinearLayout terms = null;//이용약관 레이아웃
    private LinearLayout service = null;//신청서비스 레이아웃
    private LinearLayout applet = null;//신청 리스트레이아웃


    private LinearLayout tutorial_layout = null;
    private Button tutorial_close = null;

    /**
     * One intent field is reused by every branch and by the permission callback. Each launch
     * overwrites it.
     */
    Intent intent = null;


    /**
     * Number of registered buildings. A value above 0 unlocks the building-bound menus.
     */
    int buildCount = 0;

    /**
     * Starts true, so the version menu offers an update until this is cleared.
     */
    private boolean oldVersion = true;

    private NfcAdapter nfcAdapter = null;

    private Animation topIn = null;
    private Animation topOut = null;

    private String dong = null;
    private String ho = null;
    private String buildingName = null;
    private Button list_member_btn = null;

    private RelativeLayout change_building = null;
    /**
     * Index of the selected entry in Gayo_Pref.gayo_new_building_info's resident list.
     */
    int sel = 0;

    /**
     * Only a householder may apply for or cancel the service.
     */
    private boolean mIsHouseholder = false;
    /**
     * Passed to the agreement screen as "userAgree" for the consent-request flow.
     */
    private boolean mIsUserAgree = false;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //건물 선택창 클릭시
            case R.id.change_building:
                // Opens the building picker, seeded with the current building name.
                CreateDialog("build", null, GetBuildName(), null);
                break;
            //건물 박스 클릭시
            case R.id.build_image:
                if (build_state != null) {

                    // The comparison is against a string resource, ignoring case. Changing that
                    // resource or the label text changes whether this tap does anything.
                    if (build_state.getText().toString().equalsIgnoreCase(getString(R.string.main_text_gayo_service))) {

                        // This uses return, not break, so nothing after the switch runs for a
                        // non-householder.
                        if(!mIsHouseholder){
                            CreateDialog("one", "서비스 신청은 세대주만 가능합니다.", null, getString(R.string.confirm));
                            return;
                        }
                        intent = new Intent(this, Gayo_UserAgreement.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        // The building code stays "" when no resident list is loaded. When the
                        // list is non-empty, sel must be a valid index, or get() throws.
                        String buildingCode = "";
                        //이용자가 등록 중인 건물목록(프리퍼런스에 저장)
                        if (Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList() != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() > 0) {
                            //선택된 건물의 건물코드
                            buildingCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
                        }
                        intent.putExtra("buildingCode", buildingCode);//건물코드
                        // Null fields are sent as "" so the agreement screen always receives
                        // non-null strings.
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
                // Without a registered building, or with any other label, this opens the tenant
                // screen instead.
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
                    // Request code 5 identifies this launch when the result comes back, so the
                    // result handler must use the same value.
                    startActivityForResult(intent, 5);//onResult로 받기
                }
                break;
            case R.id.category3://공용메뉴3(커뮤니티)
                if (buildCount > 0) {
                    // Community opens only when the chosen resident's applicationId is empty. This
                    // lookup uses Gayo_Pref.gayo_user_building_sel as its index, not sel. It
                    // assumes that when buildCount > 0 the building info is loaded and
                    // applicationId is non-null.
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
                // With "1", Bluetooth is used only when the device has an NFC adapter and no
                // building is registered (buildCount < 1). Every other "1" case goes to NFC.
                if (Gayo_Main.nfc_bt.equals("1")) {
                    if (nfcAdapter != null) {
                        if (buildCount < 1) {
                            // Both pass paths require API 19 (KITKAT) or newer. Below that, NFC
                            // paths show os_version_error_4 and Bluetooth paths show
                            // os_version_error_5.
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
                intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
                break;


            case R.id.category6://시스템 체크
                intent = new Intent(this, Gayo_SystemCheck.class);
                startActivity(intent);

                break;
            case R.id.category7: //앱 삭제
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
                        // An app that is still an active device admin cannot be uninstalled, so
                        // admin rights are dropped before the system uninstall prompt opens.
                        // Reordering these steps makes the uninstall fail.
                        deactivateAdmin();

                        Intent uninstall = new Intent(Intent.ACTION_DELETE);
                        uninstall.setData(Uri.parse("package:"+getPackageName()));
                        startActivity(uninstall);
                    }
                });

                // The dialog cannot be dismissed with back or an outside tap, so the user must
                // pick cancel or confirm.
                builder.setCancelable(false);

                builder.show();
                break;

            case R.id.category8://서비스 신청/해지/결제
                if(dong.equals("관리자")){
                    CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                }

                // This branch is chosen by the label's current text. These literals must match
                // exactly what is written into mTextViewCategory8, apart from letter case.
                if(mTextViewCategory8.getText().toString().equalsIgnoreCase("서비스 해지")) {
                    if(!mIsHouseholder){
                        CreateDialog("one", "서비스 해지는 세대주만 가능합니다.", null, getString(R.string.confirm));
                        return;
                    }
                    // Cancellation goes to the server only after this confirmation.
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
                            httpDeleteFeeUser();
                        }
                    });

                    // Cancellation must be answered with one of the two buttons.
                    builder2.setCancelable(false);

                    builder2.show();
                }else if(mTextViewCategory8.getText().toString().equalsIgnoreCase("서비스 동의 신청")){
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

                    // Without a registered building, the tap does nothing.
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
                    // Payment requires a registered building. With none, the tap does nothing.
                    if(buildCount > 0) {
                        intent = new Intent(this, ServicePaymentActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.category9://앨리베이터
                Toast.makeText(this, "엘리베이터 호출", Toast.LENGTH_SHORT).show();
                break;

            case R.id.category10:
                intent = new Intent(this, ServiceRefundActivity.class);
                startActivity(intent);
                break;

            //출입증 버튼 클릭시(출입증 발급)
            case R.id.pass:
                // Order matters: the manager check runs first, then dong is re-read for the
                // selected building, then the service flag is checked, and last the permissions.
                if(isManagerNotAvailable()) return;

                // Any failure here is reported as "not an apartment" and stops the tap. This
                // covers missing building info, sel out of range, or a null dong.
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
                // The flag defaults to false, so a missing preference blocks the pass menu.
                if(!mPrefsUser.GetBoolean("is_service_available", false)){
                    CreateDialog("one", "GAYO 서비스 신청 후 사용 가능한 메뉴입니다.", null, getString(R.string.confirm));
                    return;
                }

                // Inside the listener, "this" is the listener, so the application context is used
                // to build the intent. If the permission is denied, nothing happens.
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

                // Gayo_Pass opens only after the contacts permission is granted.
                PermissionsHelper.checkPermissions(this, permissionListener, "출입증 발급을 위하여 권한 허용이 필요합니다.", Gayo_Permission.CONTACTS_PERMISSION);

                break;

            case R.id.passlog://출입 기록
                // This menu uses the same guards as pass, but it has no service-availability or
                // permission step.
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
                intent = new Intent(this, Gayo_UserView.class);
                // The user's phone number is appended as the srch_resi_hp query value.
                // gayo_new_user must already be loaded.
                intent.putExtra("notice_url", Gayo_Url.URL_NOTICE_LIST+"?srch_resi_hp="+ Gayo_Pref.gayo_new_user.getPhoneNumber());
                startActivity(intent);
                break;


            case R.id.option_empty:
                // Closes the option panel. option_empty is the area whose tap closes it, so it is
                // hidden along with the panel.
                option_layout.startAnimation(topOut);
                option_layout.setVisibility(View.GONE);
                option_empty.setVisibility(View.GONE);
                break;

            case R.id.title_left:
                // Opens the option panel together with the tap area that closes it.
                option_layout.startAnimation(topIn);
                option_layout.setVisibility(View.VISIBLE);
                option_empty.setVisibility(View.VISIBLE);
                break;

            case R.id.version:
                if (oldVersion) {
                    CreateDialog("update", getString(R.string.version_new), null, getString(R.string.confirm));
                } else {
                    CreateDialog("one", getString(R.string.version_current), null, getString(R.string.confirm));
                }
                break;

            case R.id.tutorial_close:
                tutorial_layout.setVisibility(View.GONE);
                // Battery-optimization and warning dialogs are shown only once both the tutorial
                // and the settings popup are hidden. This way they follow whichever of the two
                // closes last.
                if(tutorial_layout.getVisibility() == View.GONE && mLinearLayoutSettingTutorial.getVisibility() == View.GONE){
                    showAddBatteryOptimization();
                    showWarningDialog();
                }
                break;

            case R.id.buttonCloseSettingTutorial: // 설정 팝업창 닫기
                mLinearLayoutSettingTutorial.setVisibility(View.GONE);
                // This mirrors tutorial_close, so closing the two popups in either order gives the
                // same result.
                if(tutorial_layout.getVisibility() == View.GONE && mLinearLayoutSettingTutorial.getVisibility() == View.GONE) {
                    showAddBatteryOptimization();
                    showWarningDialog();
                }
                break;

            case R.id.terms:
                intent = new Intent(this, Gayo_UserView.class);
                intent.putExtra("terms_url", Gayo_Url.URL_TERMS_VIEW);
                startActivity(intent);
                break;
            case R.id.service:
                intent = new Intent(this, Gayo_UserView.class);
                intent.putExtra("service_url", Gayo_Url.URL_SERVICE_VIEW);
                startActivity(intent);
                break;
            case R.id.as:

                // After-service requests need a registered building.
                if (buildCount > 0) {
                    intent = new Intent(this, Gayo_As.class);
                    startActivity(intent);
                } else {
                    CreateDialog("one", getString(R.string.tenant_not_apt), null, getString(R.string.confirm));
                }

                break;

            case R.id.applet:
                intent = new Intent(this, Gayo_UserView.class);
                startActivity(intent);
                break;

            case R.id.list_member_btn:
                // Managers blocked by this check cannot view pending residents.
                if(isManagerNotAvailable()) return;
                getPendingResidentList(v);
                break;
        }
    }

}
