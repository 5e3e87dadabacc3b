/*
 * Builds the main menu screen: four tab labels switch which of four menu panels is visible, and
 * each menu row checks the selected residence before it opens a feature screen or shows a popup.
 * At the end of initActivity, the residence and fee lists are read from shared preferences. The
 * entry at index mSelBuild then supplies the building code, dong and ho used by later requests and
 * extras. Eligibility comes from isTenantNotAvailable, isManagerNotAvailable and
 * isServiceAvailable. Two-button popups set one of three flags that the shared popup callback
 * reads to choose its action. Member registration fetches pending applicants and may chain a
 * second request for current members before opening the member list.
 */
package bralenor.homein.Activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Activity.battery.BeaconSchedulerActivity;
import bralenor.homein.Activity.certified.CertifiedWebViewActivity;
import bralenor.homein.Activity.doorlock.publicService.CommunityMain;
import bralenor.homein.Activity.elevator.ElevatorCallActivity;
import bralenor.homein.Activity.notice.NoticeListActivity;
import bralenor.homein.Activity.pass.PassLog.PassIssuanceStatusActivity;
import bralenor.homein.Activity.pass.PassManageActivity;
import bralenor.homein.Activity.payment.HouseServiceActivity;
import bralenor.homein.Activity.payment.ServicePaymentActivity;
import bralenor.homein.Activity.system.SystemCheckActivity;
import bralenor.homein.Activity.tenant.MemberListActivity;
import bralenor.homein.Activity.tenant.SelectTenantActivity;
import bralenor.homein.Activity.user.Gayo_UserView;
import bralenor.homein.Activity.user.RssiFilterSetActivity;
import bralenor.homein.Activity.user.UserInfoActivity;
import bralenor.homein.Activity.user.UserServiceAgreement;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.MemberList;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Util.NFC.NFCActivity;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityMainMenuRenewalBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuRenewalActivity extends BaseActivity<ActivityMainMenuRenewalBinding> {
    /**
     * Residences read from preferences near the end of initActivity. Click handlers index it with
     * mSelBuild, so they rely on that loading step having run before any click.
     */
    private List<RetrofitInterface.ResidenceInfoV2> mResidentList;
    /**
     * Fee entries indexed with the same mSelBuild as mResidentList; isServiceAvailable, the
     * service-order row and the row-visibility step all read the selected entry.
     */
    private List<RetrofitInterface.UserFeeV2> mUserFeeInfoList;
    private boolean mIsHouseholder = false;

    /**
     * Popup intent flags: each is set just before a popup is shown and cleared by the callback
     * that consumes it, so onFinish and onNextStep know which question the user answered.
     */
    private boolean isChoiceEntry, isAppDelete, isUpdate;
    /**
     * Copied from the selected residence during loading, with dong and ho trimmed. They feed the
     * pending-resident request, the subscription extras and the manager check.
     */
    private String buildingName, buildingDong, buildingHo, buildingCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_menu_renewal;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        binding.layMyInfo.setOnClickListener(v -> startActivity(new Intent(this, UserInfoActivity.class)));

        /* 간편한 출입서비스 */
        binding.tvEntranceService.setOnClickListener(v -> {
            // Each tab handler gives its own label the selection background, resets the other
            // three to transparent and shows only its matching panel. Adding a tab means updating
            // every handler in the same way, or two panels can end up visible at once.
            binding.tvEntranceService.setBackgroundResource(R.drawable.background_menu_choice);
            binding.tvAptService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvCommunityService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvAppService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.layEntranceService.setVisibility(View.VISIBLE);
            binding.layAptService.setVisibility(View.GONE);
            binding.layCommunityService.setVisibility(View.GONE);
            binding.layAppService.setVisibility(View.GONE);
        });
        /* 아파트 서비스 */
        binding.tvAptService.setOnClickListener(v -> {
            binding.tvEntranceService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvAptService.setBackgroundResource(R.drawable.background_menu_choice);
            binding.tvCommunityService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvAppService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.layEntranceService.setVisibility(View.GONE);
            binding.layAptService.setVisibility(View.VISIBLE);
            binding.layCommunityService.setVisibility(View.GONE);
            binding.layAppService.setVisibility(View.GONE);
        });
        /* 커뮤니티 서비스 */
        binding.tvCommunityService.setOnClickListener(v -> {
            binding.tvEntranceService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvAptService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvCommunityService.setBackgroundResource(R.drawable.background_menu_choice);
            binding.tvAppService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.layEntranceService.setVisibility(View.GONE);
            binding.layAptService.setVisibility(View.GONE);
            binding.layCommunityService.setVisibility(View.VISIBLE);
            binding.layAppService.setVisibility(View.GONE);
        });
        /* 앱 서비스 */
        binding.tvAppService.setOnClickListener(v -> {
            binding.tvEntranceService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvAptService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvCommunityService.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            binding.tvAppService.setBackgroundResource(R.drawable.background_menu_choice);
            binding.layEntranceService.setVisibility(View.GONE);
            binding.layAptService.setVisibility(View.GONE);
            binding.layCommunityService.setVisibility(View.GONE);
            binding.layAppService.setVisibility(View.VISIBLE);
        });

        /* 거주지 등록(입주민 정보 등록) */
        binding.layAddApt.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectTenantActivity.class), 13));
        /* 세대원 등록 */
        binding.layAddFamily.setOnClickListener(v -> {
            // Codes 1 and 3 share one message and code 4 has its own. With code 0, a manager dong
            // still blocks; otherwise the pending-resident lookup starts, which may chain into the
            // member lookup.
            switch (isTenantNotAvailable()) {
                case 2:
                    showPopupDialog("해당 서비스는 세대주만 가능합니다.");
                    break;
                case 1: // 입주 신청 중인 경우
                case 3: // 등록된 세대가 없는 경우
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    break;
                case 4:
                    showPopupDialog(getString(R.string.tenant_not_register));
                    break;
                default:
                    // For example, a trimmed dong of "9999" makes isManagerNotAvailable true, so
                    // the popup is shown instead of the member list.
                    if (isManagerNotAvailable(buildingDong)) {
                        showPopupDialog(getString(R.string.tenant_not_apt));
                    } else
                        getPendingResidentList();
                    break;
            }
        });
        /* 방문자 등록 */
        binding.layPassIssuance.setOnClickListener(v -> PermissionsHelper.checkPermissions(this, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Checks run in order and the first match shows its popup: pending application
                // (1), no residence (4), manager dong, fee result not "O". Status 3 is not
                // rejected by the first two and falls through to the later checks.
                if (isTenantNotAvailable() == 1) {
                    showPopupDialog(getString(R.string.tenant_not_apt));
                } else if (isTenantNotAvailable() == 4) {
                    showPopupDialog(getString(R.string.tenant_not_register));
                } else if (isManagerNotAvailable(buildingDong)) {
                    showPopupDialog(getString(R.string.tenant_not_apt));
                } else if (!isServiceAvailable()) {
                    showPopupDialog(getString(R.string.tenant_not_service));
                } else {
                    Intent intent = new Intent(MenuRenewalActivity.this, PassManageActivity.class);
                    // Request code 11: a RESULT_OK from the pass screen closes this menu.
                    startActivityForResult(intent, 11);
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // The denied list is joined through its toString, so the message starts with the
                // bracketed permission names.
                showPopupDialog(deniedPermissions + getString(R.string.permission_denied_3));
            }
        }, getString(R.string.phone_address_permission), PermissionInfo.CONTACTS_PERMISSION));
        /* 방문자 발급 내역 */
        binding.layPassIssuanceLog.setOnClickListener(v -> {
            if (isTenantNotAvailable() == 1) {
                showPopupDialog(getString(R.string.tenant_not_apt));
            } else if (isTenantNotAvailable() == 4) {
                showPopupDialog(getString(R.string.tenant_not_register));
            } else if (isManagerNotAvailable(buildingDong)) {
                showPopupDialog(getString(R.string.tenant_not_apt));
            } else if (!isServiceAvailable()) {
                showPopupDialog(getString(R.string.tenant_not_service));
            } else {
                startActivity(new Intent(this, PassIssuanceStatusActivity.class));
            }
        });
        /* 스케줄러 */
        binding.layScheduler.setOnClickListener(v -> {
            if (isTenantNotAvailable() == 4) {
                showPopupDialog(getString(R.string.tenant_not_apt));
            } else {
                // Only status 4 blocks the scheduler; statuses 1 and 3 still open it.
                startActivity(new Intent(this, BeaconSchedulerActivity.class));
            }
        });
        /* 출입방법설정 */
        binding.layAccessSetting.setOnClickListener(v -> {
            switch (isTenantNotAvailable()) {
                case 1:
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    break;
                case 4:
                    showPopupDialog(getString(R.string.tenant_not_register));
                    break;
                default:
                    // The gate type string of the selected residence picks the entry method. "1"
                    // opens NFC if an adapter exists; "2", "4", "5" and "6" open the signal filter
                    // screen; "3" lets the user choose; any other value opens NFC without an
                    // adapter check.
                    switch (mResidentList.get(mSelBuild).getGateType()) {
                        case "1":
                            // NfcAdapter.getDefaultAdapter returns null on a device without NFC
                            // hardware, so the popup replaces the NFC screen there.
                            if (NfcAdapter.getDefaultAdapter(this) != null) {
                                startNFCActivity();
                            } else {
                                showPopupDialog("NFC 기능이 활성화 되지 않습니다.\nA/S센터로 문의바랍니다.");
                            }
                            break;
                        case "2":
                        case "4":
                        case "5":
                        case "6":
                            startRssiFilterActivity();
                            break;
                        case "3":
                            // The popup callback reads this flag: its onFinish path opens the
                            // signal filter screen and its onNextStep path opens NFC after the
                            // same adapter check.
                            isChoiceEntry = true;
                            showPopupDialog("출입방법을 선택해주세요.", getString(R.string.option_bt_desc), getString(R.string.option_nfc_desc));
                            break;
                        default:
                            startNFCActivity();
                            break;
                    }
                    break;
            }

        });
        /* 서비스 항목 관리 */
        binding.layServiceManage.setOnClickListener(v -> {
            if (isTenantNotAvailable() == 4) {
                showPopupDialog(getString(R.string.tenant_not_register));
            } else if (!mResidentList.get(mSelBuild).isHouseHolder()) {
                showPopupDialog(getString(R.string.tenant_not_head_of_apply));
            } else {
                startActivityForResult(new Intent(this, HouseServiceActivity.class), 12);
            }
        });
        /* 서비스 신청 */
        binding.layServiceOrder.setOnClickListener(v -> {
            // A fee pay check of "O" goes straight to payment. Otherwise, a stored authsms value
            // of "O" also goes to payment. A null or other value opens the certification web view
            // tagged "payment".
            if (mUserFeeInfoList.get(mSelBuild).getFeePayCheck().equalsIgnoreCase("O")) {
                startActivity(new Intent(this, ServicePaymentActivity.class));
            } else {
                Intent intent;
                if (Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAuthsms() != null
                        && Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAuthsms().equalsIgnoreCase("O")) {
                    intent = new Intent(this, ServicePaymentActivity.class);
                } else {
                    intent = new Intent(this, CertifiedWebViewActivity.class);
                    intent.putExtra("type", "payment");
                }
                startActivity(intent);
            }
        });
        /* 서비스 가입 신청 */
        binding.layServiceSubscribe.setOnClickListener(v -> {
            if (isTenantNotAvailable() == 4) {
                showPopupDialog(getString(R.string.tenant_not_register));
            } else if (!mResidentList.get(mSelBuild).isHouseHolder()) {
                showPopupDialog(getString(R.string.tenant_not_head_of_apply));
            } else {
                // SINGLE_TOP reuses an agreement screen already on top. Null name, dong and ho are
                // sent as "" while buildingCode is passed as is. Request code 14 is handled in
                // onActivityResult.
                Intent intent = new Intent(this, UserServiceAgreement.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("buildingCode", buildingCode);
                intent.putExtra("buildingName", buildingName == null ? "" : buildingName);
                intent.putExtra("dong", buildingDong == null ? "" : buildingDong);
                intent.putExtra("ho", buildingHo == null ? "" : buildingHo);
                startActivityForResult(intent, 14);
            }
        });
        /* 음성 엘리베이터 호출 */
        binding.layElvCall.setOnClickListener(v -> {
            // The record-audio permission is requested before the same four-step residence and fee
            // checks used for visitor passes.
            PermissionsHelper.checkPermissions(mContext, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    if (isTenantNotAvailable() == 1) {
                        showPopupDialog(getString(R.string.tenant_not_apt));
                    } else if (isTenantNotAvailable() == 4) {
                        showPopupDialog(getString(R.string.tenant_not_register));
                    } else if (isManagerNotAvailable(buildingDong)) {
                        showPopupDialog(getString(R.string.tenant_not_apt));
                    } else if (!isServiceAvailable()) {
                        showPopupDialog(getString(R.string.tenant_not_service));
                    } else {
                        Intent intent = new Intent(MenuRenewalActivity.this, ElevatorCallActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                    showPopupDialog(deniedPermissions + getString(R.string.permission_denied_3));
                }
            }, getString(R.string.voice_permission), PermissionInfo.RECORD_PERMISSION);
        });
        /* 커뮤니티 주문 */
        binding.layCommunityOrder.setOnClickListener(v -> {
            if (isTenantNotAvailable() == 1) {
                showPopupDialog(getString(R.string.tenant_not_apt));
            } else if (isTenantNotAvailable() == 4) {
                showPopupDialog(getString(R.string.tenant_not_register));
            } else if (mResidentList.get(mSelBuild).getUseDoorLock().equalsIgnoreCase("O")) {
                startActivity(new Intent(this, CommunityMain.class));
            } else {
                showPopupDialog(getString(R.string.doorlock_not_apt));
            }
        });
        /* 로비 인터컴 */
        binding.layLobbyService.setOnClickListener(v -> {
            switch (isTenantNotAvailable()) {
                case 1:
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    break;
                case 4:
                    showPopupDialog(getString(R.string.tenant_not_register));
                    break;
                default:
                    break;
            }
        });
        /* 아파트 공지사항 */
        binding.layAptNotice.setOnClickListener(v -> {
            switch (isTenantNotAvailable()) {
                case 1:
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    break;
                case 4:
                    showPopupDialog(getString(R.string.tenant_not_register));
                    break;
                default:
                    // Notices open for any status except 1 and 4.
                    startActivity(new Intent(this, NoticeListActivity.class));
                    break;
            }
        });
        /* 위생점검 */
        binding.layInspection.setOnClickListener(v -> {
            // 작업중
            showPopupDialog(getString(R.string.ready_service));
        });
        /* 아파트 투표 */
        binding.layAptVote.setOnClickListener(v -> {
            // 작업중
            showPopupDialog(getString(R.string.ready_service));
        });
        /* 작은 도서관 */
        binding.layLibrary.setOnClickListener(v -> {
            // 작업중
            showPopupDialog(getString(R.string.ready_service));
        });
        /* 중고거래 */
        binding.layUsedItem.setOnClickListener(v -> {
            // 작업중
            showPopupDialog(getString(R.string.ready_service));
        });
        /* 마켓 */
        binding.layMarket.setOnClickListener(v -> {
            // 작업중
            showPopupDialog(getString(R.string.ready_service));
        });

        /* 앱 시스템 에러 점검 */
        binding.layAppService.setOnClickListener(v -> {
            switch (isTenantNotAvailable()) {
                case 1:
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    break;
                case 4:
                    showPopupDialog(getString(R.string.tenant_not_register));
                    break;
                default:
                    // The system check screen opens for any status except 1 and 4.
                    startActivity(new Intent(this, SystemCheckActivity.class));
                    break;
            }
        });

        /* A/S센터 */
        binding.layAsCenter.setOnClickListener(v -> startActivity(new Intent(this, ASCenterActivity.class)));
        /* 앱 삭제 */
        binding.layAppDelete.setOnClickListener(v -> {
            // onNextStep tests isAppDelete before isUpdate, so a confirmed delete popup runs the
            // uninstall path even if an earlier update popup left isUpdate set.
            isAppDelete = true;
            showPopupDialog("앱을 정말 삭제하시겠습니까?", getString(R.string.cancel), getString(R.string.user_delete));
        });
        /* 버전 정보 */
        binding.layVersionInfo.setOnClickListener(v -> {
            // The stored "version_update" flag decides which popup appears. When true, isAppDelete
            // is cleared so that confirming leads to the store path, and "ERROR" is shown if no
            // latest version name was stored.
            if (mPrefGlobal.getBoolean("version_update", false)) {
                isAppDelete = false;
                isUpdate = true;
                String mVersion = AppOldVersionCheck.getAppVersion(getApplicationContext());
                String mUpVersion = mPrefGlobal.getString("version_name", "ERROR");
                showPopupDialog(getString(R.string.version_new) + "\n현재버전: " + mVersion + " / 최신버전: " + mUpVersion,
                        getString(R.string.cancel), getString(R.string.confirm));
            } else
                showPopupDialog(getString(R.string.version_current) + "\n현재버전: " + AppOldVersionCheck.getAppVersion(getApplicationContext()));
        });

        /* 라이선스 */
        binding.layLicense.setOnClickListener(v -> {
            Intent intent = new Intent(this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_LICENSE);
            intent.putExtra("called_main_menu", true);
            startActivity(intent);
        });

        // One callback serves every popup this screen shows, so the flags, not the message text,
        // tell the handlers which question was answered.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isSameLayout) {

            }

            @Override
            public void onFinish() {
                // The base class's mIsFinish takes priority. Only when it is false does the
                // entry-choice flag send this path to the signal filter screen.
                if (mIsFinish) {
                    mIsFinish = false;
                    finish();
                } else if (isChoiceEntry) {
                    isChoiceEntry = false;
                    startRssiFilterActivity();
                }
            }

            @Override
            public void onNextStep() {
                // Flags are tested in the order choice entry, delete, update. Each is cleared
                // before acting, so a later popup does not repeat an old action.
                if (isChoiceEntry) {
                    isChoiceEntry = false;
                    if (NfcAdapter.getDefaultAdapter(MenuRenewalActivity.this.mContext) != null) {
                        startNFCActivity();
                    } else {
                        showPopupDialog("NFC 기능이 활성화 되지 않습니다.\nA/S센터로 문의바랍니다.");
                    }
                } else if (isAppDelete) {
                    isAppDelete = false;
                    Intent intent = new Intent(Intent.ACTION_DELETE);
                    // ACTION_DELETE with a "package:" URI for this app's own package asks the
                    // system to uninstall it.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } else if (isUpdate) {
                    isUpdate = false;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the store listing for this package and then closes the menu.
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Loading runs after every listener is registered and sits between showProgress and
        // closeProgress.
        showProgress();
        mResidentList = Gayo_SharedPreferences.PrefResidenceList.prefItem.getResidentList();
        mUserFeeInfoList = Gayo_SharedPreferences.PrefFeeInfoList.prefItem.getFeeInfoList();
        if (!mResidentList.isEmpty()) {
            // A stored index past the end of the list falls back to entry 0 and saves 0 under
            // "take_build_select", so the next load starts valid. For example, with 3 residences
            // and index 5, entry 0 is used and mSelBuild becomes 0 before the fee list is read.
            if (mResidentList.size() > mSelBuild) {
                buildingCode = mResidentList.get(mSelBuild).getBuildingCode();
                buildingName = mResidentList.get(mSelBuild).getBuildingName();
                // Trimming turns " 101 " into "101", so the manager check and the request
                // parameters compare exact strings.
                buildingDong = mResidentList.get(mSelBuild).getDong().trim();
                buildingHo = mResidentList.get(mSelBuild).getHo().trim();
            } else {
                Log.e(getClass().getName(), "Loading Index Error.");
                buildingCode = mResidentList.get(0).getBuildingCode();
                buildingName = mResidentList.get(0).getBuildingName();
                buildingDong = mResidentList.get(0).getDong().trim();
                buildingHo = mResidentList.get(0).getHo().trim();
                mSelBuild = 0;
                mPrefUser.putInteger("take_build_select", mSelBuild);
            }
        }

        if (!mUserFeeInfoList.isEmpty()) {
            // The fee entry at the same index decides which optional menu rows become visible.
            RetrofitInterface.UserFeeV2 userFeeItem = mUserFeeInfoList.get(mSelBuild);
            try {
                // Type "1" with fee result "O", ad use not "O" and service result "O" shows
                // service management; type "1" with a fee result other than "O" shows
                // subscription. Type "5" with fee result "O" and ad use not "O" shows service
                // ordering. Other types leave the rows as laid out.
                if (userFeeItem.getFeeType()
                        .equalsIgnoreCase("1")) {
                    if (isServiceAvailable()) {
                        if (userFeeItem.getFeeAdUse().equalsIgnoreCase("O")) {
                            userFeeItem.getFeeAdCheck().equalsIgnoreCase("O");
                        } else if (userFeeItem.getServiceResult().equalsIgnoreCase("O")) {
                            binding.layServiceManage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //메뉴 가입 신청 활성화
                        binding.layServiceSubscribe.setVisibility(View.VISIBLE);
                    }
                } else if (userFeeItem.getFeeType()
                        .equalsIgnoreCase("5") && isServiceAvailable()) {
                    if (userFeeItem.getFeeAdUse().equalsIgnoreCase("O")) {
                        userFeeItem.getFeeAdCheck().equalsIgnoreCase("O");
                    } else {
                        binding.layServiceOrder.setVisibility(View.VISIBLE);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                showPopupDialog("서비스 상태가 원활하지 않습니다.\nA/S 센터로 문의 바랍니다.");
            }
        }

        closeProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 11 to 14 come from the launches above; other codes are ignored.
        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK)
                    finish();
                break;
            case 12:
            case 13:
                // Codes 12 and 13 pass RESULT_OK on to this screen's caller before closing.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            case 14:
                // 약관 동의 완료 시 서비스 항목 관리 화면으로 이동
                if (resultCode == Activity.RESULT_OK) {
                    // After the agreement is accepted, the service item screen opens and this menu
                    // closes with RESULT_OK.
                    startActivityForResult(new Intent(this, HouseServiceActivity.class), 12);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /*===============================================================*/
    /*                          다른 액티비티 호출                      */
    /*===============================================================*/

    private void startNFCActivity() {
        startActivity(new Intent(this, NFCActivity.class));
    }

    private void startRssiFilterActivity() {
        Intent intent = new Intent(this, RssiFilterSetActivity.class);
        startActivity(intent);
    }

    /*===============================================================*/
    /*                          서버 통신                             */
    /*===============================================================*/
    private void getMemberList(ArrayList<MemberList> mMembers) {
        showProgress();
        RetrofitInterface.GetResidentList.retrofit.create(RetrofitInterface.GetResidentList.class)
                .sendGet(mPrefGlobal.getAuthorization(), mResidentList.get(mSelBuild).getResidentId())
                .enqueue(new Callback<List<RetrofitInterface.ResidentItem>>() {
                    @Override
                    public void onResponse(Call<List<RetrofitInterface.ResidentItem>> call, Response<List<RetrofitInterface.ResidentItem>> response) {
                        Log.i(getClass().getName(), "onResponse: getMemberList[Success]");
                        // The progress indicator is closed before the body is checked, so it
                        // clears on both success and error responses.
                        closeProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            for (int i = 0; i < response.body().size(); i++) {
                                // Current residents get a null first argument, where pending
                                // entries carry an application id, plus their own householder
                                // flag.
                                mMembers.add(new MemberList(
                                        null,
                                        response.body().get(i).getResidentId(),
                                        response.body().get(i).getName(),
                                        response.body().get(i).getPhoneNumber(),
                                        response.body().get(i).getBuildingCode(),
                                        response.body().get(i).getDong(),
                                        response.body().get(i).getHo(),
                                        response.body().get(i).isHouseHolder()
                                ));
                            }
                            Intent intent = new Intent(mContext, MemberListActivity.class);
                            intent.putParcelableArrayListExtra("member", mMembers);
                            intent.putExtra("isHouseholder", mResidentList.get(mSelBuild).isHouseHolder());
                            startActivity(intent);
                        } else {
                            try {
                                // The error body is read as JSON and its "message" field is shown.
                                // Any read or parse exception is only printed, so the user sees
                                // nothing in that case.
                                String json = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(json);
                                showToastShort(jsonObject.getString("message"));
                            } catch (Exception t) {
                                t.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<RetrofitInterface.ResidentItem>> call, Throwable t) {
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: getMemberList[Fail]" + t.getMessage());
                        // Network failures show the throwable's message in a short toast.
                        showToastShort("Error! " + t.getMessage());
                    }
                });
    }

    private void getPendingResidentList() {
        // Queries pending applications for the selected building code, dong and ho. Each result
        // becomes a member entry with no resident id and householder set to false.
        showProgress();
        RetrofitInterface.GetPendingResidentList.retrofit.create(RetrofitInterface.GetPendingResidentList.class)
                .sendGet(mPrefGlobal.getAuthorization(), buildingCode, buildingDong, buildingHo)
                .enqueue(new Callback<List<RetrofitInterface.PendingResidentItem>>() {
                    @Override
                    public void onResponse(Call<List<RetrofitInterface.PendingResidentItem>> call, Response<List<RetrofitInterface.PendingResidentItem>> response) {
                        Log.i(getClass().getName(), "onResponse: getPendingResidentList[Success]");
                        closeProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            ArrayList<MemberList> mMembers = new ArrayList<>();
                            for (int i = 0; i < response.body().size(); i++)
                                mMembers.add(new MemberList(
                                        response.body().get(i).getApplicationId(),
                                        null,
                                        response.body().get(i).getName(),
                                        response.body().get(i).getPhoneNumber(),
                                        response.body().get(i).getBuildingCode(),
                                        response.body().get(i).getDong(),
                                        response.body().get(i).getHo(),
                                        false));
                            // An empty application id chains the current-member request, which
                            // opens the list. An empty resident id opens the list with pending
                            // entries only. If both ids are non-empty, no screen opens.
                            if (mResidentList.get(mSelBuild).getApplicationId().isEmpty()) {
                                // 입주 신청 건이 없으면 세대원 목록을 함께 조회
                                getMemberList(mMembers);
                            } else if (mResidentList.get(mSelBuild).getResidentId().isEmpty()) {
                                // 입주 신청 중이면 대기 중인 목록만 표시
                                Intent intent = new Intent(mContext, MemberListActivity.class);
                                intent.putExtra("isHouseholder", mResidentList.get(mSelBuild).isHouseHolder());
                                intent.putParcelableArrayListExtra("member", mMembers);
                                startActivity(intent);
                            }
                        } else {
                            try {
                                String json = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(json);
                                showToastShort(jsonObject.getString("message"));
                            } catch (Exception t) {
                                t.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<RetrofitInterface.PendingResidentItem>> call, Throwable t) {
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: getPendingResidentList[Fail]" + t.getMessage());
                        showToastShort("Error! " + t.getMessage());
                    }
                });
    }

    /*===============================================================*/
    /*                          내부 메서드                           */
    /*===============================================================*/

    /**
     * 0 : 이용 가능
     * 1 : 입주신청중
     * 3 : 아파트 등록 없음
     * 4 : 입주민 등록 없음
     *
     * @return 조건에 만족하는 상태코드
     */
    private int isTenantNotAvailable() {
        // A build count of zero or less returns 4 before the list is touched. Otherwise, a
        // resident id gives 0; an empty resident id with an application id gives 1; both empty
        // gives 3.
        if (mBuildCount <= 0) {
            return 4;
        } else {
            if (!mResidentList.get(mSelBuild).getResidentId().isEmpty()) {
                return 0;
            } else if (mResidentList.get(mSelBuild).getResidentId().isEmpty() &&
                    !mResidentList.get(mSelBuild).getApplicationId().isEmpty()) {
                return 1;
            } else
                return 3;
        }
    }

    private boolean isServiceAvailable() {
        // True only when the selected fee entry's fee result equals "O", ignoring case.
        return mUserFeeInfoList.get(mSelBuild).getFeeResult().equalsIgnoreCase("O");
    }

    private boolean isManagerNotAvailable(String buildingDong) {
        // Null or empty dong gives false; only the exact values "관리자" or "9999" give true. The
        // parameter shadows the field, and every caller here passes that field.
        return buildingDong != null && !buildingDong.isEmpty() && (buildingDong.equals("관리자") || buildingDong.equals("9999"));
    }
}
