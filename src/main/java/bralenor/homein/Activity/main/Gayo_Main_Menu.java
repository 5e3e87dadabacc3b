/*
 * Builds the app's menu screen. On start it reads the selected residence from the shared
 * preference store and the cached fee info string, and uses them to show or hide rows such as
 * elevator call, service order, payment and lobby phone. Each row's click listener does one of
 * three things: opens another screen directly, checks a runtime permission first, or shows a
 * popup. One popup callback serves several popups, so the isChoiceEntry and isAppDelete flags must
 * be set before a popup is shown to tell the callback which question was answered. Results from
 * launched screens return under request codes 11 to 14, and some of them close this menu and pass
 * RESULT_OK to its caller.
 */
package bralenor.homein.Activity.main;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;

import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Activity.battery.BeaconSchedulerActivity;
import bralenor.homein.Activity.certified.CertifiedWebViewActivity;
import bralenor.homein.Activity.elevator.ElevatorCallActivity;
import bralenor.homein.Activity.pass.PassLog.PassIssuanceStatusActivity;
import bralenor.homein.Activity.pass.PassManageActivity;
import bralenor.homein.Activity.payment.HouseServiceActivity;
import bralenor.homein.Activity.payment.ServicePaymentActivity;
import bralenor.homein.Activity.sms.SendSmsActivity;
import bralenor.homein.Activity.system.SystemCheckActivity;
import bralenor.homein.Activity.tenant.SelectTenantActivity;
import bralenor.homein.Activity.user.Gayo_UserView;
import bralenor.homein.Activity.user.RssiFilterSetActivity;
import bralenor.homein.Activity.user.UserInfoActivity;
import bralenor.homein.Activity.user.UserServiceAgreement;
import bralenor.homein.Activity.webRtcCall.CallChoiceActivity;
import bralenor.homein.Activity.webRtcCall.LobbyPhoneActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Util.NFC.NFCActivity;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityGayoMainMenuBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefAccountInfo;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefResidence;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/**
 * 메인메뉴
 */
public class Gayo_Main_Menu extends BaseActivity<ActivityGayoMainMenuBinding> {

    /**
     * Labels written into the payment and service-order rows. The service-order click handler
     * compares the row's current text with ORDER_SERVICE to pick which screen to open, so these
     * values must stay distinct.
     */
    private static final String SERVICE_PAYMENT = "결제수단 등록/취소";
    private static final String ORDER_SERVICE = "서비스 신청";
    private static final String MANAGE_SERVICE = "서비스 관리";

    /**
     * Stays null when the device has no NFC adapter. The choice popup and gate type "1" check it
     * before opening the NFC screen; the default gate branch calls startNFCActivity directly.
     */
    private NfcAdapter nfcAdapter = null;

    //old버전
    private boolean oldVersion = true;
    /**
     * Filled only when the selected residence has an empty application id. Otherwise dong and ho
     * stay null and the building strings stay empty, which is why the agreement extras fall back
     * to "".
     */
    private String dong = null;
    private String ho = null;
    private String buildingCode = "";
    private String buildingName = "";

    /**
     * Read from the launching intent. Both service-order paths require it, so only a householder
     * can apply for or manage the service.
     */
    private boolean mIsHouseholder = false;

    /**
     * Flags shared with the popup callback. Each is set just before its popup is shown and cleared
     * in the callback, so a later, unrelated popup is not read as the same question.
     */
    private boolean isAppDelete;
    private boolean isChoiceEntry;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gayo__main__menu;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // isChoiceEntry is tested before isAppDelete, so if both were set the entry-method choice
        // wins. Any other popup that reaches onNextStep falls into the last branch, which opens
        // this package's store page and closes the menu.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
                // Answer to the entry-method popup for gate type "3": this step opens the NFC
                // screen when the device has an adapter and shows the error popup when it does
                // not.
                if (isChoiceEntry) {
                    isChoiceEntry = false;
                    if (nfcAdapter != null) {
                        startNFCActivity();
                    } else {
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else if (isAppDelete) {
                    isAppDelete = false;
                    Intent intent = new Intent(Intent.ACTION_DELETE);
                    intent.setData(Uri.parse("package:" + getPackageName()));

                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    finish();
                }
            }

            @Override
            public void onFinish() {
                // Clearing the flag here means a declined uninstall popup does not leave the flag
                // set for the next popup.
                isAppDelete = false;
                // mIsFinish is inherited. When it is set, dismissing the popup closes the whole
                // menu instead of taking the RSSI path below.
                if(mIsFinish) {
                    mIsFinish = false;
                    finish();
                } else if(isChoiceEntry) {
                    isChoiceEntry = false;
                    startRssiFilterActivity();
                }
            }

            @Override
            public void onReturn(boolean is_cancel) {

            }
        });

        // Both extras default to false when missing, so an intent without "oldVersion" gets the
        // current-version popup.
        if (getIntent() != null) {
            oldVersion = getIntent().getBooleanExtra("oldVersion", false);
            mIsHouseholder = getIntent().getBooleanExtra("userIsHouseHolder", false);
        }

        // Returns null on devices without NFC; later branches test this before choosing the NFC
        // screen.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // mBuildCount and mSelBuild are inherited. All residence-dependent setup runs only when at
        // least one residence is registered, and mSelBuild indexes the selected entry in the
        // resident list.
        if (mBuildCount > 0) {
            // The residence details are copied only when the application id is empty. With a
            // non-empty id the fields keep their defaults and the elevator row keeps its layout
            // visibility.
            if (PrefResidence.prefItem.getResidentList().get(mSelBuild).getApplicationId().equals("")) {
                final RetrofitInterface.ResidenceInfo info = PrefResidence.prefItem.getResidentList().get(mSelBuild);

                dong = info.getDong().trim();
                ho = info.getHo().trim();
                buildingName = info.getBuildingName().trim();
                buildingCode = info.getBuildingCode().trim();

                // A null elevator flag leaves the row as laid out. "X", in any letter case, hides
                // the row; any other value shows it.
                if (info.getElvService() != null) {
                    if (info.getElvService().equalsIgnoreCase("X")) {
                        binding.layElvCall.setVisibility(View.GONE);
                    } else {
                        binding.layElvCall.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Fee info is cached as a string under "user_fee_info" and parsed into UserFeeInfoRes.
            // An empty string skips all fee-based rows.
            String feeInfo = mPrefUser.getString("user_fee_info", "");

            if (!feeInfo.isEmpty()) {
                RetrofitInterface.UserFeeInfoRes userFeeInfo = new RetrofitInterface.UserFeeInfoRes(feeInfo);

                // Fee types "0", "2", "3" and "4" change nothing. Only "1" and "5" can show a row,
                // and both also require the selected residence's application id to be empty.
                if (!(userFeeInfo.getFeeType().equalsIgnoreCase("0")) && !(userFeeInfo.getFeeType().equalsIgnoreCase("2"))
                        && !(userFeeInfo.getFeeType().equalsIgnoreCase("3")) && !(userFeeInfo.getFeeType().equalsIgnoreCase("4"))) {
                    if (userFeeInfo.getFeeType().equalsIgnoreCase("1")) { //신청가능 상태
                        if (PrefResidence.prefItem.getResidentList().get(mSelBuild).getApplicationId().equals("")) {
                            // Example with fee type "1", result "O", ad use "O" and ad check "X":
                            // the row is shown with the manage-service label. With ad check "O"
                            // the row is left as laid out. Any result other than "O" shows the row
                            // with the order label, whatever the ad flag.
                            if (userFeeInfo.getFeeResult().equalsIgnoreCase("O")) {
                                if (userFeeInfo.getFeeAdUse().equalsIgnoreCase("O")) { //광고 사용여부
                                    if (!userFeeInfo.getFeeAdCheck().equalsIgnoreCase("O")) { //광고 사용하면서 광고 동의가 안된 경우 서비스 관리 표시
                                        binding.layServiceOrder.setVisibility(View.VISIBLE);
                                        binding.tvServiceOrder.setText(MANAGE_SERVICE);
                                    }
                                } else {
                                    binding.layServiceOrder.setVisibility(View.VISIBLE);
                                    binding.tvServiceOrder.setText(MANAGE_SERVICE);
                                }
                            } else {
                                if (userFeeInfo.getFeeAdUse().equalsIgnoreCase("O")) { //결과 실패면서, 광고사용이면 구독 신청할 수 있게 나둬줌
                                    binding.layServiceOrder.setVisibility(View.VISIBLE);
                                    binding.tvServiceOrder.setText(ORDER_SERVICE);
                                } else {
                                    binding.layServiceOrder.setVisibility(View.VISIBLE);
                                    binding.tvServiceOrder.setText(ORDER_SERVICE);
                                }
                            }
                        }
                    } else if (userFeeInfo.getFeeType().equalsIgnoreCase("5")) { //결제수단 등록은 가능상태
                        if (PrefResidence.prefItem.getResidentList().get(mSelBuild).getApplicationId().equals("")) {
                            if (userFeeInfo.getFeeAdUse().equalsIgnoreCase("O")) {
                                if (!userFeeInfo.getFeeAdCheck().equalsIgnoreCase("O")) {
                                    binding.layPayment.setVisibility(View.VISIBLE);
                                    binding.tvPayment.setText(SERVICE_PAYMENT);
                                }
                            } else {
                                binding.layPayment.setVisibility(View.VISIBLE);
                                binding.tvPayment.setText(SERVICE_PAYMENT);
                            }
                        }
                    }
                }
            }

            // A lobby phone flag of "O" shows the lobby phone row and the household call row
            // together. Null or any other value leaves both as laid out.
            if (PrefResidence.prefItem.getResidentList().get(mSelBuild).getLobbyPhoneUseFlag() != null) {
                if (PrefResidence.prefItem.getResidentList().get(mSelBuild).getLobbyPhoneUseFlag().equalsIgnoreCase("O")) {
                    binding.layLobbyPhone.setVisibility(View.VISIBLE);
                    binding.layAptCall.setVisibility(View.VISIBLE);
                }
            }
        }

        //닫기 버튼
        binding.layClose.setOnClickListener(v -> {
            finish();
        });

        //앱버전
        binding.layAppVersion.setOnClickListener(v -> {
            // The outdated-version popup offers cancel and confirm, and confirm reaches the last
            // branch of onNextStep, which opens the store page. The latest version name comes from
            // the global preferences, or "ERROR" when none is stored.
            if (oldVersion) {
                showPopupDialog(getString(R.string.version_new) +
                        "\n현재버전: " + AppOldVersionCheck.getAppVersion(getApplicationContext())
                        + " / 최신버전: " + mPrefGlobal.getString("version_name", "ERROR"), getString(R.string.cancel), getString(R.string.confirm));
            } else {
                showPopupDialog(getString(R.string.version_current) +
                        "\n현재버전: " + AppOldVersionCheck.getAppVersion(getApplicationContext()));
            }
        });

        //서비스 이용약관
        binding.layTerms.setOnClickListener(v -> {
            Intent intent = new Intent(Gayo_Main_Menu.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_TERMS_VIEW);
            intent.putExtra("called_main_menu", true);
            startActivity(intent);
        });

        //개인정보 처리방침
        binding.layPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(Gayo_Main_Menu.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_SERVICE_VIEW);
            intent.putExtra("called_main_menu", true);
            startActivity(intent);
        });

        //오픈소스 라이선스
        binding.layApplet.setOnClickListener(v -> {
            Intent intent = new Intent(Gayo_Main_Menu.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_LICENSE);
            intent.putExtra("called_main_menu", true);
            startActivity(intent);
        });

        //회원 정보
        binding.layUserInfo.setOnClickListener(v -> {
            startActivity(new Intent(this, UserInfoActivity.class));
        });

        //출입시스템 체크
        binding.laySysCheck.setOnClickListener(v -> {
            if (mBuildCount > 0) {
                startActivity(new Intent(this, SystemCheckActivity.class));
            } else {
                showPopupDialog(getString(R.string.tenant_not_apt));
            }
        });

        //앱 삭제
        binding.layAppDelete.setOnClickListener(v -> {
            // Set before the popup is shown, so onNextStep treats confirmation as the uninstall
            // request.
            isAppDelete = true;
            showPopupDialog("앱을 정말 삭제하시겠습니까?", getString(R.string.cancel), getString(R.string.user_delete));
        });

        //아파트 선택
        binding.layAptSelect.setOnClickListener(v -> {
            Intent intent = new Intent(Gayo_Main_Menu.this, SelectTenantActivity.class);
            intent.putExtra("mBuildCount", mBuildCount);
            // Request code 13. A RESULT_OK from tenant selection closes this menu and passes
            // RESULT_OK on (see onActivityResult).
            startActivityForResult(intent, 13);
        });

        //출입제어 설정
        binding.layAccessSetting.setOnClickListener(v -> {
            // With no registered residence the switch key is the empty string, which falls to
            // default and opens the NFC screen. Gate types "2", "4", "5" and "6" go straight to
            // the RSSI filter screen, and "1" needs an NFC adapter.
            switch (mBuildCount < 1 ? "" : PrefResidence.prefItem.getResidentList().get(mSelBuild).getGateType()) {
                case "2":
                case "4":
                case "5":
                case "6":
                    startRssiFilterActivity();
                    break;
                case "1":
                    if (nfcAdapter != null) {
                        if (mBuildCount < 1) { //아파트 등록없이 출입제어설정 화면으로 갈 경우는 RSSI 설정화면으로 보냄
                            startRssiFilterActivity();
                        } else {
                            startNFCActivity();
                        }
                    } else {
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                    break;
                case "3":
                    // Type "3" lets the user choose. The flag makes the shared popup callback send
                    // the answer to either NFC or RSSI setup.
                    isChoiceEntry = true;
                    showPopupDialog("출입방법을 선택해주세요.", getString(R.string.option_bt_desc), getString(R.string.option_nfc_desc));
                    break;
                default:
                    startNFCActivity();
                    break;
            }
        });

        //출입증발급
        binding.layPassIssuance.setOnClickListener(v -> {
            // The click body runs only after contacts permission is granted; on denial nothing
            // happens.
            PermissionsHelper.checkPermissions(this, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    if (mBuildCount > 0) {
                        // The checks run in this order: the residence's application id must be
                        // empty, dong must not be a reserved manager value, and the service must
                        // be marked available.
                        if (!PrefResidence.prefItem.getResidentList().get(mSelBuild).getApplicationId().equals("")) {
                            showPopupDialog(getString(R.string.tenant_not_apt));
                            return;
                        }

                        if (isManagerNotAvailable()) return;

                        // A missing "is_service_available" value counts as false, so the user sees
                        // the not-in-service popup.
                        if (!mPrefUser.getBoolean("is_service_available", false)) {
                            showPopupDialog(getString(R.string.tenant_not_service));
                            return;
                        }

                        Intent intent = new Intent(mContext, PassManageActivity.class);
                        // Request code 11. A RESULT_OK closes the menu without setting a result
                        // for its caller.
                        startActivityForResult(intent, 11);
                    } else {
                        showPopupDialog(getString(R.string.tenant_not_register));
                    }
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            }, getString(R.string.phone_address_permission), PermissionInfo.CONTACTS_PERMISSION);
        });

        //출입증발급 현황
        binding.layPassIssuanceLog.setOnClickListener(v -> {
            if (mBuildCount > 0) {
                if (!PrefResidence.prefItem.getResidentList().get(mSelBuild).getApplicationId().equals("")) {
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    return;
                }

                if (isManagerNotAvailable()) return;

                startActivity(new Intent(this, PassIssuanceStatusActivity.class));
            } else {
                showPopupDialog(getString(R.string.tenant_not_register));
            }
        });

        //출입증 문자발송
        binding.laySmsCheck.setOnClickListener(v -> {
            PermissionsHelper.checkPermissions(mContext, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(Gayo_Main_Menu.mContext, SendSmsActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            }, "출입증발급 안내를 위해 SMS 권한 동의가 필요합니다.", PermissionInfo.SMS_PERMISSION);
        });

        //배터리 최적화/부분서비스 제한(비콘)
        binding.layScheduler.setOnClickListener(v -> {
            startActivity(new Intent(this, BeaconSchedulerActivity.class));
        });

        //입주민 공지사항
        binding.layAppNotice.setOnClickListener(v -> {
            Intent intend = new Intent(this, Gayo_UserView.class);
            // The account phone number is appended to the notice list URL as the srch_resi_hp
            // query parameter.
            intend.putExtra("terms_url", Gayo_Url.URL_NOTICE_LIST + "?srch_resi_hp=" + PrefAccountInfo.prefItem.getPhoneNumber());
            startActivity(intend);
        });

        //A/S센터
        binding.layAsCenter.setOnClickListener(v -> {
            startActivity(new Intent(this, ASCenterActivity.class));
        });

        //서비스 신청
        binding.layServiceOrder.setOnClickListener(v -> {
            // The row's label, set in initActivity, picks the path. The order label opens the
            // agreement screen with the residence extras (code 14), and any other label opens the
            // house service screen (code 12). Both paths need a registered residence and a
            // householder; with no residence the click does nothing.
            if (binding.tvServiceOrder.getText().toString().trim().equalsIgnoreCase(ORDER_SERVICE)) {
                if (mBuildCount > 0) { //등록된 아파트가 있는경우
                    if (!mIsHouseholder) { //세대주 아닐경우
                        showPopupDialog(getString(R.string.tenant_not_head_of_household));
                        return;
                    }
                    Intent intent = new Intent(this, UserServiceAgreement.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("buildingCode", buildingCode);
                    intent.putExtra("buildingName", buildingName != null ? buildingName : "");
                    // dong and ho are null when the residence details were not copied, so empty
                    // strings are sent instead.
                    intent.putExtra("dong", dong != null ? dong : "");
                    intent.putExtra("ho", ho != null ? ho : "");
                    startActivityForResult(intent, 14);
                }
            } else {
                if (mBuildCount > 0) {
                    if (!mIsHouseholder) {
                        showPopupDialog(getString(R.string.tenant_not_head_of_apply));
                        return;
                    }
                    startActivityForResult(new Intent(this, HouseServiceActivity.class), 12);
                }
            }
        });

        //결제수단 등록/취소
        binding.layPayment.setOnClickListener(v -> {
            // The cached fee info is read again at click time; if none is cached, the click does
            // nothing.
            String feeInfo = mPrefUser.getString("user_fee_info", "");

            if (!feeInfo.isEmpty()) {
                RetrofitInterface.UserFeeInfoRes userFeeInfoRes = new RetrofitInterface.UserFeeInfoRes(feeInfo);

                // Fee pay check "X" with an SMS auth flag that is null or not "O" sends the user
                // first to the certification web view with type "payment". Every other case opens
                // the payment screen directly.
                if (userFeeInfoRes.getFeePayCheck().equalsIgnoreCase("X")) {
                    Intent intent;
                    if (PrefAccountInfo.prefItem.getAuthsms() != null && PrefAccountInfo.prefItem.getAuthsms().equalsIgnoreCase("O")) {
                        intent = new Intent(this, ServicePaymentActivity.class);
                    } else {
                        intent = new Intent(this, CertifiedWebViewActivity.class);
                        intent.putExtra("type", "payment");
                    }
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, ServicePaymentActivity.class));
                }
            }
        });

        //엘리베이터 호출
        binding.layElvCall.setOnClickListener(v -> {
            // Needs record-audio permission. After it is granted, the same residence and manager
            // checks as pass issuance run before the elevator call screen opens.
            PermissionsHelper.checkPermissions(mContext, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    if (mBuildCount > 0) {
                        if (!PrefResidence.prefItem.getResidentList().get(mSelBuild).getApplicationId().equals("")) {
                            showPopupDialog(getString(R.string.tenant_not_apt));
                            return;
                        }

                        if (isManagerNotAvailable()) return;

                        Intent intent = new Intent(mContext, ElevatorCallActivity.class);
                        startActivity(intent);
                    } else {
                        showPopupDialog(getString(R.string.tenant_not_register));
                    }
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            }, getString(R.string.voice_permission), PermissionInfo.RECORD_PERMISSION);
        });

        //로비폰 연결
        binding.layLobbyPhone.setOnClickListener(v -> {
            startActivity(new Intent(this, LobbyPhoneActivity.class));
        });

        //세대콜 연결
        binding.layAptCall.setOnClickListener(v -> {
            startActivity(new Intent(this, CallChoiceActivity.class));
        });
    }

    /**
     * Request codes: 11 pass manage, 12 house service, 13 tenant selection, 14 service agreement.
     * A result other than RESULT_OK, or an unlisted code, leaves the menu open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 12:
            case 13:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 14:
                // After the agreement succeeds, the house service screen is started and this menu
                // finishes at once with RESULT_OK, so the menu is gone before that screen can
                // report back under code 12.
                if (resultCode == RESULT_OK) {
                    startActivityForResult(new Intent(this, HouseServiceActivity.class), 12);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 11:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }

    }

    /**
     * Reached from the entry-method popup, gate type "1" with a registered residence, and the
     * default gate branch.
     */
    private void startNFCActivity() {
        startActivity(new Intent(this, NFCActivity.class));
    }

    /**
     * Reached from gate types "2", "4", "5" and "6", from type "1" without a residence, and from
     * dismissing the entry-method popup.
     */
    private void startRssiFilterActivity() {
        startActivity(new Intent(this, RssiFilterSetActivity.class));
    }

    /**
     * Shows the not-apartment popup and returns true when dong equals either of the two reserved
     * values. A null or empty dong passes, so the check never blocks when the residence details
     * were not copied.
     */
    private boolean isManagerNotAvailable() {
        if (dong != null && !dong.isEmpty() && (dong.equals("관리자") || dong.equals("9999"))) {
            showPopupDialog(getString(R.string.tenant_not_apt));
            return true;
        }

        return false;
    }
}
