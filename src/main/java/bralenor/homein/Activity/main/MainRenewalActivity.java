/*
 * Main screen: it brings stored service images up to date, handles a launch from a push
 * notification, then loads the selected residence and its fee record to fill the header and the
 * status text, and fills three service rows from parallel server requests. Control runs from
 * getServiceImg to notifyEnterView, then init, then setRecyclerView. The service-list response
 * that completes serviceCheck closes the progress and starts the battery, payment, version and
 * guide popups in turn. One-shot flags record which popup is open, so the single popup callback
 * knows what its buttons mean. onActivityResult resumes this chain or recreates the screen after
 * the screens it opened return.
 */
package bralenor.homein.Activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Activity.battery.BeaconSchedulerActivity;
import bralenor.homein.Activity.notice.NoticeDetailActivity;
import bralenor.homein.Activity.payment.HouseServiceActivity;
import bralenor.homein.Activity.payment.SelectServicePaymentActivity;
import bralenor.homein.Activity.payment.ServicePaymentGuideActivity;
import bralenor.homein.Activity.system.SystemCheckActivity;
import bralenor.homein.Activity.tenant.AptChoiceActivity;
import bralenor.homein.Activity.tenant.MemberListActivity;
import bralenor.homein.Activity.tenant.SelectTenantActivity;
import bralenor.homein.Activity.user.Gayo_UserView;
import bralenor.homein.Activity.user.RssiFilterSetActivity;
import bralenor.homein.Activity.user.UserServiceAgreement;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Dialog.LayoutDialog;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.MemberList;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.DeviceHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.Util.NFC.NFCActivity;
import bralenor.homein.Util.NFC.NFCService;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.ActivityMainRenewalBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Renewal. 메인 화면 */

public class MainRenewalActivity extends BaseActivity<ActivityMainRenewalBinding> {

    /**
     * Residence entries read from preferences inside init's fee callback. The field is null until
     * that callback succeeds. mSelBuild indexes this list and mUserFeeInfoList at the same time,
     * so the code treats the two as parallel lists of equal order.
     */
    private List<RetrofitInterface.ResidenceInfoV2> mResidentList;
    /**
     * Fee records for the same residences, read at the same moment as mResidentList.
     * isServiceAvailable, the status table in init and showPaymentPopup all read the entry at
     * mSelBuild.
     */
    private List<RetrofitInterface.UserFeeV2> mUserFeeInfoList;

    /**
     * Fields of the selected residence, set in init. buildingDong is trimmed, and
     * isManagerNotAvailable uses it to decide manager mode. The three service-list requests and
     * the pending-resident query send these values, so they go out as null when the account has no
     * residence.
     */
    private String buildingCode, buildingName, buildingDong, buildingHo;

    /**
     * One adapter per service row. Each is rebuilt from scratch whenever its list response
     * succeeds, and the new adapter is set on its RecyclerView.
     */
    private ServiceAdapter mAdapterRecommendService;
    private ServiceAdapter mAdapterAptService;
    private ServiceAdapter mAdapterCommunityService;
    /**
     * One flag per service list: [0] recommend, [1] apartment, [2] community. Each is set when that
     * list's response arrives. Whichever response completes the set closes the progress and
     * starts the popup chain, so the three requests may finish in any order.
     */
    private final boolean[] serviceCheck = {false, false, false};
    /**
     * Number of image downloads still waiting for a reply. getServiceImg sets it to the count of
     * new names before queueing them, and each reply in getImgLoad takes one off. notifyEnterView
     * runs when it reaches 0.
     */
    private int imgLoadCount = 0;

    /**
     * Assigned in runBluetooth from DeviceHelper. It is null on a device without Bluetooth, and
     * runBluetooth then stops.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Request codes for startActivityForResult. onActivityResult switches on these and on the
     * literal codes 12, 14, 15 and 21 used elsewhere in this class, so every value must stay
     * distinct from the others.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int REQUEST_MENU_OPEN = 9;
    private static final int REQUEST_ADD_BATTERY_OPTIMIZATION = 3;
    private static final int NOTIFY_ENTER = 99;

    /**
     * One-shot flags read by the popup callback. Each branch clears its own flag before acting.
     * The callback tests the flags in a fixed order, so if two are set only the first in that
     * order is handled. isServiceAgree stays true after the agreement screen returns OK, so a
     * later result with code 12, 9, 21 or 14 recreates the screen whatever its result code.
     */
    private boolean isMarketMove, isNotifyPopup,
            isFeeError, isWarningPush,
            isPause, isChoiceEntry, isServiceAgree;

    private ArrayList<BluetoothDevice> pairedBtArray;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main_renewal;
    }

    /**
     * Sets up the header, elevator and scheduler views and wires every click handler and the popup
     * callback. Only then does it start the image check, which leads to notifyEnterView and init.
     * The callback is registered first so that the popups the chain opens already have their
     * handler.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        initAdViewRenewal();
        initBuildElvCallState();
        initSchedulerState();

        /* 메인 메뉴 화면 */
        binding.ivMenu.setOnClickListener(view -> startActivityForResult(new Intent(this,
                MenuRenewalActivity.class), REQUEST_MENU_OPEN));

        /* 아파트 선택 화면 */
        binding.tvAptName.setOnClickListener(view -> {
            // Opens tenant selection only when the account has neither residences nor fee records.
            // Both lists are assigned in init, so nothing opens before they are loaded.
            if (mResidentList != null && mUserFeeInfoList != null
                    && mResidentList.isEmpty() && mUserFeeInfoList.isEmpty()) {
                // Request 14. A RESULT_OK reply recreates this screen, which reloads the residence
                // list.
                startActivityForResult(new Intent(this, SelectTenantActivity.class), 14);
            }
        });
        // The apartment switcher opens only when at least one residence exists. Its reply arrives
        // as request 21, and RESULT_OK recreates the screen so the newly selected index is
        // applied.
        binding.ivAptList.setOnClickListener(view -> {
            if (mResidentList != null && !mResidentList.isEmpty()) {
                startActivityForResult(new Intent(this, AptChoiceActivity.class), 21);
            }
        });

        /* 가족 추가 화면 */
        binding.tvAddFamily.setOnClickListener(view -> {
            // Codes from isTenantNotAvailable: 1 (applied, not moved in) and 3 (neither id) give
            // the same refusal, and 4 means no apartment. The default covers code 0: a manager
            // entry is refused, and anything else loads pending applications. That request then
            // leads to the member list screen.
            switch (isTenantNotAvailable(mSelBuild)) {
                case 1:
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    break;
                case 2:
                    showPopupDialog("해당 서비스는 세대주만 가능합니다.");
                    break;
                case 3:
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    break;
                case 4:
                    showPopupDialog(getString(R.string.tenant_not_register));
                    break;
                default:
                    if (isManagerNotAvailable(buildingDong)) {
                        showPopupDialog(getString(R.string.tenant_not_apt));
                    } else {
                        getPendingResidentList();
                    }
                    break;
            }
        });

        /* 스케쥴러 화면 */
        binding.tvScheduler.setOnClickListener(view -> {
            // Only the "no apartment" code (4) blocks the scheduler. Applicants and residents
            // without ids may still open it.
            if (isTenantNotAvailable(mSelBuild) == 4) {
                showPopupDialog(getString(R.string.tenant_not_apt));
            } else {
                startActivity(new Intent(this, BeaconSchedulerActivity.class));
            }
        });

        /* 출입 옵션 화면 */
        binding.tvSensitivity.setOnClickListener(view -> {
            // Codes 1 and 4 are refused. Codes 0 and 3 go on to the gate-type switch below, which
            // reads mResidentList at mSelBuild, so this branch needs a loaded list.
            switch (isTenantNotAvailable(mSelBuild)) {
                case 1:
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    break;
                case 4:
                    showPopupDialog(getString(R.string.tenant_not_register));
                    break;
                // Gate type picks the entry screen. "1" opens NFC but only when the device has an
                // NFC adapter. "2", "4", "5" and "6" open the RSSI filter. "3" lets the user
                // choose. Any other value opens the NFC screen without checking the adapter.
                default:
                    /* 출입 타입별 분기 */
                    switch (mResidentList.get(mSelBuild).getGateType()) {
                        case "1":
                            /* NFC 진입 */
                            if (NfcAdapter.getDefaultAdapter(this) != null) {
                                startNFCActivity();
                            } else {
                                showPopupDialog("NFC 기능이 활성화 되지 않습니다.\nA/S센터로 문의바랍니다.");
                            }
                            break;
                        case "2":
                            /* RSSI 진입 */
                            startRssiFilterActivity();
                            break;
                        case "4":
                        case "5":
                        case "6":
                            /* RSSI 진입 */
                            startRssiFilterActivity();
                            break;
                        case "3":
                            // The flag routes the popup's buttons. onFinish opens the RSSI filter
                            // screen, and onNextStep opens the NFC screen after the same adapter
                            // check as case "1".
                            isChoiceEntry = true;
                            showPopupDialog("출입방법을 선택해주세요.",
                                    getString(R.string.option_bt_desc),
                                    getString(R.string.option_nfc_desc));
                            /* 선택 모드 진입 */
                            break;
                        default:
                            startNFCActivity();
                            break;
                    }
                    break;
            }
        });

        /* 계약/개인정보/약관 화면 */
        binding.tvTerms.setOnClickListener(view -> {
            // Both document links open the same web view with a different URL. The
            // called_main_menu extra is passed as true for both.
            Intent intent = new Intent(MainRenewalActivity.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_TERMS_VIEW);
            intent.putExtra("called_main_menu", true);
            startActivity(intent);
        });
        binding.tvPrivacy.setOnClickListener(view -> {
            Intent intent = new Intent(MainRenewalActivity.this, Gayo_UserView.class);
            intent.putExtra("terms_url", Gayo_Url.URL_SERVICE_VIEW);
            intent.putExtra("called_main_menu", true);
            startActivity(intent);
        });

        /* 고객센터 화면 */
        binding.layAsCenter.setOnClickListener(view -> startActivity(new Intent(this, ASCenterActivity.class)));

        /* 시스템 체크 화면 */
        binding.laySysCheck.setOnClickListener(view -> {
            // System check is refused only when there is no apartment (code 4).
            if (isTenantNotAvailable(mSelBuild) == 4) {
                showPopupDialog(getString(R.string.tenant_not_apt));
            } else {
                startActivity(new Intent(this, SystemCheckActivity.class));
            }
        });

        /* 팝업 콜백 */
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                // Close or cancel of the current popup. Declining the battery prompt moves on to
                // the payment popup. Closing a push notice continues to init. Closing the
                // fee-error popup recreates the activity, which runs the whole load again. The
                // entry-choice popup's close opens the RSSI filter screen.
                if (isWarningPush) {
                    isWarningPush = false;
                    showPaymentPopup();
                } else if (isNotifyPopup) {
                    isNotifyPopup = false;
                    init();
                } else if (isFeeError) {
                    isFeeError = false;
                    recreate();
                } else if (isChoiceEntry) {
                    isChoiceEntry = false;
                    startRssiFilterActivity();
                }
            }

            @Override
            public void onReturn(boolean isReturn) {
            }

            @Override
            public void onNextStep() {
                // Confirm of the current popup. Accepting the battery prompt opens the system
                // exemption request, and its result (request 3) then runs showPaymentPopup. The
                // update prompt opens this package's store page and finishes the activity. The
                // entry choice opens NFC.
                if (isWarningPush) {
                    isWarningPush = false;
                    addBatteryOptimization();
                } else if (isMarketMove) {
                    isMarketMove = false;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                            + getPackageName())));
                    finish();
                } else if (isChoiceEntry) {
                    isChoiceEntry = false;
                    if (NfcAdapter.getDefaultAdapter(mContext) != null) {
                        startNFCActivity();
                    } else {
                        showPopupDialog("NFC 기능이 활성화 되지 않습니다.\nA/S센터로 문의바랍니다.");
                    }
                }
            }
        });

        /* 서비스 이미지 확인 후 푸시 진입 처리, 초기화 */
        getServiceImg();
    }

    /**
     * Refreshes fee data on the server side, then rebuilds the header, service state and service
     * lists. Bluetooth list and door-lock requests run in parallel with the fee call.
     */
    private void init() {
        // The header and service state are built only inside onSuccess. Both lists are re-read
        // from preferences at that point, so they reflect whatever the fee call left there.
        mRetrofitCallInstance.setUserFeeV2Info(new RetrofitApiCall.DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                initBuildCount();
                mResidentList = Gayo_SharedPreferences.PrefResidenceList.prefItem.getResidentList();
                mUserFeeInfoList = Gayo_SharedPreferences.PrefFeeInfoList.prefItem.getFeeInfoList();
                // The header shows a residence only if both lists are non-empty.
                if (!mResidentList.isEmpty() && !mUserFeeInfoList.isEmpty()) {

                    binding.ivAptEmpty.setVisibility(View.GONE);
                    binding.tvAptInfo.setVisibility(View.VISIBLE);

                    /* 아파트 동호수 예외처리 */
                    if (mResidentList.size() > mSelBuild) {
                        buildingCode = mResidentList.get(mSelBuild).getBuildingCode();
                        buildingName = mResidentList.get(mSelBuild).getBuildingName();
                        buildingDong = mResidentList.get(mSelBuild).getDong().trim();
                        buildingHo = mResidentList.get(mSelBuild).getHo().trim();
                    } else {
                        // Example: two residences stored while the saved index is 3. Entry 0 is
                        // used, and 0 is saved under take_build_select, so every later read
                        // through mSelBuild, including the fee list, uses a valid index.
                        Log.e(getClass().getName(), "Loading Index Error.");
                        buildingCode = mResidentList.get(0).getBuildingCode();
                        buildingName = mResidentList.get(0).getBuildingName();
                        buildingDong = mResidentList.get(0).getDong().trim();
                        buildingHo = mResidentList.get(0).getHo().trim();
                        mSelBuild = 0;
                        mPrefUser.putInteger("take_build_select", mSelBuild);
                    }

                    binding.tvAptName.setText(buildingName);
                    // A manager entry shows only a label. A resident with dong "101" and ho "1203"
                    // shows "101동", a line break, then "1203호".
                    if (isManagerNotAvailable(buildingDong)) {
                        binding.tvAptInfo.setText("\n관리자");
                    } else {
                        binding.tvAptInfo.setText(buildingDong + "동\n" + buildingHo + "호");
                    }

                    /* 세대 서비스 상태 표시 */
                    mRetrofitCallInstance.postUserFeeInfo();
                    // Assumes the fee list has an entry at mSelBuild. The lists only had to be
                    // non-empty to reach this point.
                    RetrofitInterface.UserFeeV2 feeData = mUserFeeInfoList.get(mSelBuild);
                    // Any null fee field makes an equalsIgnoreCase call throw
                    // NullPointerException, which is caught below. The catch sets isFeeError, so
                    // closing the popup recreates the activity. Its return skips NFC card
                    // handling, initService and the service lists.
                    try {
                        /* 관리자인 경우 공통 상태 */
                        if (isManagerNotAvailable(buildingDong)) {
                            binding.tvServiceState.setText(getString(R.string.main_state_option_5));
                        } else {
                            // Status table. Fee type "1": available with ad use "O" leaves the
                            // text unchanged; guide done and paid gives option 5; guide done and
                            // unpaid gives 3; guide not done gives 2; unavailable gives 6. Type
                            // "5": paid gives 5, unpaid 4, unavailable 2, and ad use "O" again
                            // leaves the text unchanged. Any other type: available gives 5,
                            // otherwise 2.
                            if (feeData.getFeeType().equalsIgnoreCase("1")) {
                                /* 요금 타입 1 */
                                if (isServiceAvailable()) {
                                    /* 서비스 사용 가능한 상태 */
                                    if (feeData.getFeeAdUse().equalsIgnoreCase("O")) {
                                        /* 광고 사용 세대는 상태 문구를 변경하지 않음 */
                                        feeData.getFeeAdCheck().equalsIgnoreCase("O");
                                    } else if (feeData.getServiceResult().equalsIgnoreCase("O")) {
                                        /* 서비스 안내 완료한 상태 */
                                        if (feeData.getFeePayCheck().equalsIgnoreCase("O")) {
                                            /* 유료 결제 완료한 상태 */
                                            binding.tvServiceState.setText(getString(R.string.main_state_option_5));
                                        } else {
                                            /* 유료 결제 하지 않은 상태 */
                                            binding.tvServiceState.setText(getString(R.string.main_state_option_3));
                                        }
                                    } else {
                                        /* 서비스 안내 전 */
                                        binding.tvServiceState.setText(getString(R.string.main_state_option_2));
                                    }
                                } else {
                                    /* 서비스 불가능한 상태 */
                                    binding.tvServiceState.setText(getString(R.string.main_state_option_6));
                                }
                            } else if (feeData.getFeeType().equalsIgnoreCase("5")) {
                                /* 요금 타입 5 */
                                if (isServiceAvailable()) {
                                    /* 서비스 사용 가능한 상태 */
                                    if (feeData.getFeeAdUse().equalsIgnoreCase("O")) {
                                        /* 광고 사용 세대는 상태 문구를 변경하지 않음 */
                                        feeData.getFeeAdCheck().equalsIgnoreCase("O");
                                    } else {
                                        /* 유료 결제 완료한 상태 */
                                        if (feeData.getFeePayCheck().equalsIgnoreCase("O")) {
                                            binding.tvServiceState.setText(getString(R.string.main_state_option_5));
                                        } else {
                                            /* 유료 결제 하지 않은 상태 */
                                            binding.tvServiceState.setText(getString(R.string.main_state_option_4));
                                        }
                                    }
                                } else {
                                    /* 서비스 불가능한 상태 */
                                    binding.tvServiceState.setText(getString(R.string.main_state_option_2));
                                }
                            } else {
                                /* 그 외 요금 타입 */
                                if (isServiceAvailable()) {
                                    binding.tvServiceState.setText(getString(R.string.main_state_option_5));
                                } else {
                                    binding.tvServiceState.setText(getString(R.string.main_state_option_2));
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        isFeeError = true;
                        binding.tvServiceState.setText("서비스 상태 확인 중");
                        showPopupDialog("서비스 상태가 원활하지 않습니다.\nA/S 센터로 문의 바랍니다.");
                        return;
                    }

                    /* 입주 상태에 따른 NFC 카드 정보 처리 */
                    switch (isTenantNotAvailable(mSelBuild)) {
                        // Only a moved-in resident (code 0) sends card info, and an applicant
                        // (code 1) clears it. Codes 3 and 4 touch neither.
                        case 0:
                            /* 정상 입주 상태에서 NFC 카드 정보를 전송한다. */
                            mRetrofitCallInstance.postNFCCardInfo();
                            break;
                        case 1:
                            clearNFCCardInfo();
                            break;
                    }
                    // Runs after the status is set. It may start Bluetooth for any residence, not
                    // only the selected one.
                    initService();
                } else {
                    // No residence or no fee record. The switcher icon is hidden, so the header
                    // offers only tenant selection through tvAptName.
                    binding.tvAptName.setText("아파트를 추가해 주세요.");
                    binding.ivAptList.setVisibility(View.GONE);
                    binding.ivAptEmpty.setVisibility(View.VISIBLE);
                    binding.tvAptInfo.setVisibility(View.GONE);
                    binding.tvServiceState.setText(getString(R.string.main_state_option_1));
                }
                // Runs in both branches, so the service rows load even without a residence. The
                // progress opened below is closed by those rows' callbacks.
                setRecyclerView();
            }

            @Override
            public void onFail(String message) {
                // On failure only the message is shown. The service lists are not requested from
                // here.
                showToastShort(message);
            }
        });
        // The progress is closed by the service-list callbacks, not by the fee callback.
        showProgress();
        // This request and the door-lock update are queued right after the fee call, without
        // waiting for it.
        mRetrofitCallInstance.getBTList();
        /* 도어락 스캔 데이터 업데이트 */
        if (application.checkDoorLockUse()) {
            mRetrofitCallInstance.postDoorLockScanList();
        }
    }

    /** 출입 가능한 세대가 있으면 블루투스 실행 */
    private void initService() {
        // Starts Bluetooth at most once per call. It walks the residences in order and stops at
        // the first whose gate type is non-empty and not "1" and whose tenant code is 0 or 3.
        // Example: entries [gate "1"; gate "2" with code 1; gate "4" with code 0] run Bluetooth
        // for the third. runBluetooth itself reads the gate type at mSelBuild, not at this index.
        int i = 0;
        for (RetrofitInterface.ResidenceInfoV2 resident : mResidentList) {
            // The counter i follows the loop so that isTenantNotAvailable checks the same entry as
            // resident.
            if (!resident.getGateType().isEmpty() && !resident.getGateType().equalsIgnoreCase("1")) {
                int tenantState = isTenantNotAvailable(i);
                if (tenantState == 0 || tenantState == 3) {
                    runBluetooth();
                    break;
                }
            }
            i++;
            if (i >= mResidentList.size()) {
                break;
            }
        }
    }

    /**
     * Each stored entry packs a window as start*100+end in whole hours, keyed 0 to n-1. The method
     * shows the window containing the current hour, or the next window when the hour falls in a
     * gap. The text is built in 12-hour form with 오전 and 오후 prefixes.
     */
    @SuppressLint("DefaultLocale")
    private void initSchedulerState() {
        // The map is keyed by position, and times.get(i) below assumes keys 0 to size-1 with no
        // holes.
        Map<Integer, Integer> times = mPrefGlobal.getIntegerList("scheduler_set_time", new HashMap<>());
        int onTime = 0, offTime = 0, currentTime, targetIndex = 0;
        boolean onScheduler = mPrefGlobal.getBoolean("is_scheduler_mode", false);
        boolean holidayCheck = mPrefGlobal.getBoolean("is_holiday_scheduler", false);
        if (!onScheduler) {
            /* 스케쥴러 사용안함 상태로 표시 */
            binding.ivClock.setVisibility(View.GONE);
            binding.tvSchedulerTimeListItem.setVisibility(View.GONE);
            binding.tvSchedulerState.setText(getString(R.string.main_scheduler_none_list));
        } else {
            binding.ivClock.setVisibility(View.VISIBLE);
            binding.tvSchedulerTimeListItem.setVisibility(View.VISIBLE);
            if (times.size() > 0) {
                /* 휴일 설정 시 주말에는 스케쥴 미표시 */
                if (holidayCheck) {
                    Date date = new Date();
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    int week = c.get(Calendar.DAY_OF_WEEK);
                    // Calendar numbers Sunday 1 and Saturday 7, so the holiday option hides the
                    // schedule on weekends.
                    if (week == 1 || week == 7) {
                        binding.ivClock.setVisibility(View.GONE);
                        binding.tvSchedulerTimeListItem.setVisibility(View.GONE);
                        binding.tvSchedulerState.setText(getString(R.string.main_scheduler_none_list));
                        return;
                    }
                }

                // Example: entry 1822 gives on 18 and off 22. These values are overwritten below
                // from the chosen index.
                onTime = times.get(0) / 100;
                offTime = times.get(0) % 100;
                /* 현재 시간 가져오기 */
                currentTime = application.getTimeHour(false);
                for (int i = 0; i < times.size(); i++) {
                    int startHour = times.get(i) / 100;
                    int endHour = times.get(i) % 100;
                    // An end of 0 stands for midnight, so 2200 is treated as 22 to 24 when
                    // matching. The display below still uses the stored 0.
                    if (endHour == 0) {
                        endHour = 24;
                    }

                    /* 현재 시간이 기능 실행 시간 안에 있을 때 */
                    if (startHour <= currentTime && currentTime < endHour) {
                        targetIndex = i;
                        break;
                        /* 현재 시간이 기능 실행 시간 외 */
                    } else {
                        /* 다음 구간 없음 */
                        if (times.size() - 1 < i + 1) {
                            continue;
                        }

                        int nextStart = times.get(i + 1) / 100;
                        if (endHour <= currentTime && currentTime < nextStart) {
                            targetIndex = i + 1;
                            break;
                        }
                    }
                }
                onTime = times.get(targetIndex) / 100;
                offTime = times.get(targetIndex) % 100;
                // Converts to 12-hour form: hour 0 becomes 오전 12, 12 becomes 오후 12, and 13 becomes
                // 오후 1. Example: 1822 shows "오후 6시 ~ 오후 10시", and 2200 shows an end of 오전 12.
                String onTimeDesc = onTime > 11 ? "오후 " : "오전 ";
                String offTimeDesc = offTime > 11 ? "오후 " : "오전 ";
                if (onTime == 0) onTime = 12;
                else if (onTime > 12) onTime = onTime - 12;
                if (offTime == 0) offTime = 12;
                else if (offTime > 12) offTime = offTime - 12;
                String time1 = onTimeDesc + onTime;
                String time2 = offTimeDesc + offTime;
                binding.tvSchedulerTimeListItem.setText(time1 + "시 ~ " + time2 + "시");
                binding.tvSchedulerState.setText(getString(R.string.main_scheduler_on));
            } else {
                binding.ivClock.setVisibility(View.GONE);
                binding.tvSchedulerTimeListItem.setVisibility(View.GONE);
                binding.tvSchedulerState.setText(getString(R.string.main_scheduler_none_list));
            }
        }
    }

    /** 서비스 이미지 리스트 정보 가져오기 */
    private void getServiceImg() {
        // Fetches the server's image names and downloads only the names that are not in the stored
        // list. When nothing is new, it goes straight to notifyEnterView. On a non-2xx response
        // or a network failure it also goes to notifyEnterView.
        RetrofitInterface.GetServiceImgList
                .retrofit
                .create(RetrofitInterface.GetServiceImgList.class)
                .sendGet(mPrefGlobal.getAuthorization())
                .enqueue(new Callback<RetrofitInterface.ServiceImgList>() {
                    @Override
                    public void onResponse(@NonNull Call<RetrofitInterface.ServiceImgList> call,
                                           @NonNull Response<RetrofitInterface.ServiceImgList> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getImgName() != null && !response.body().getImgName().isEmpty()) {
                                Log.i(getClass().getName(), "onResponse: getServiceImg[Success]");

                                /* 기존 이미지 리스트와 신규 리스트 대조, 변동 이미지 파일 확인 및 다운로드 */
                                List<String> OBJ = mPrefUser.getList("img_list_view_test");
                                // Example: stored [a.png, b.png] and server [b.png, c.png] give
                                // NEW = [c.png], so one download. With no stored list every server
                                // name is new.
                                List<String> NEW = new ArrayList<>(response.body().getImgName());
                                if (OBJ != null && !OBJ.isEmpty()) {
                                    for (String serOBJ : response.body().getImgName()) {
                                        for (String isOBJ : OBJ) {
                                            if (isOBJ.equalsIgnoreCase(serOBJ)) {
                                                NEW.remove(isOBJ);
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (!NEW.isEmpty()) {
                                    /* 이미지 리스트 업데이트 */
                                    mPrefUser.putObject("img_list_view_test", response.body().getImgName());
                                    // The count is set before the loop queues anything, so an
                                    // early reply cannot bring it to 0 while names are still
                                    // waiting.
                                    imgLoadCount = NEW.size();
                                    for (String imgFiles : NEW) {
                                        getImgLoad(imgFiles);
                                    }
                                } else {
                                    notifyEnterView();
                                }
                            } else {
                                Log.e(getClass().getName(), "onResponse: getServiceImg[Fail]");
                                notifyEnterView();
                            }
                        } else {
                            notifyEnterView();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RetrofitInterface.ServiceImgList> call, @NonNull Throwable t) {
                        Log.e(getClass().getName(), "onFailure: getServiceImg[Fail]" + t.getMessage());
                        // A network failure still goes on to notifyEnterView, so startup goes on
                        // without new images.
                        showToastShort("Error! " + t.getMessage());
                        notifyEnterView();
                    }
                });
    }

    /** 서비스 이미지 파일 다운로드 */
    private void getImgLoad(final String img) {
        // Downloads one image by name. The converted text is stored under the image name itself,
        // which is the key the service lists read through getImageName.
        RetrofitInterface.ServiceImgLoad
                .retrofit.create(RetrofitInterface.ServiceImgLoad.class)
                .sendGet(mPrefGlobal.getAuthorization(), img).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                Log.i(getClass().getName(), "onResponse: testImg[Success]");
                boolean saved = false;
                if (response.isSuccessful() && response.body() != null) {
                    String base64Img = TextHelper.imgFile2Str(response.body());
                    if (base64Img != null && !base64Img.isEmpty()) {
                        // An empty or null conversion stores nothing. The service list then drops
                        // the item that uses this image, and a later launch downloads it again.
                        mPrefUser.putString(img, base64Img);
                        saved = true;
                    }
                }
                if (!saved) forgetImgName(img);
                // Every reply decrements the count, so the last one triggers notifyEnterView.
                imgLoadCount--;
                if (imgLoadCount == 0) notifyEnterView();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Both outcomes decrement the count, so a failed download cannot stall the wait
                // for notifyEnterView.
                closeProgress();
                Log.e(getClass().getName(), "onFailure: testImg[Fail]" + t.getMessage());
                forgetImgName(img);
                showToastShort("Error! " + t.getMessage());
                imgLoadCount--;
                if (imgLoadCount == 0) notifyEnterView();
            }
        });
    }

    /** Takes one image name out of the stored list so that a later launch downloads it again. */
    private void forgetImgName(String img) {
        // Works on a copy and writes it back. Example: stored [a.png, c.png] and img c.png leave
        // [a.png]. With nothing stored it writes nothing.
        List<String> stored = mPrefUser.getList("img_list_view_test");
        if (stored != null) {
            List<String> rest = new ArrayList<>(stored);
            rest.remove(img);
            mPrefUser.putObject("img_list_view_test", rest);
        }
    }

    /**
     * The three requests run in parallel. serviceCheck tracks when all of them have responded.
     */
    private void setRecyclerView() {
        postRecommendService();
        postAptService();
        postCommunityService();
    }

    /**
     * One adapter class serves all three rows. Only the item layout and the click handler differ
     * per row. mData is the item list held by BaseRecyclerAdapter.
     */
    private static class ServiceAdapter extends BaseRecyclerAdapter<RetrofitInterface.ServiceItem, ServiceAdapter.RecommendServiceHolder> {

        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onClickItem(RetrofitInterface.ServiceItem item);
        }

        public ServiceAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected RecommendServiceHolder onCreateViewHolderBase(View view) {
            return new RecommendServiceHolder(view);
        }

        @Override
        protected void onBindViewHolderBase(RecommendServiceHolder holder, int position) {
            // An item with a null bitmap leaves the holder's views unchanged, so a reused holder
            // keeps its earlier title and image.
            if (mData.get(position).getImgBitmap() != null) {
                holder.serviceName.setText(mData.get(position).getMenuTitle());
                holder.serviceImg.setImageBitmap(mData.get(position).getImgBitmap());
            }
        }

        private class RecommendServiceHolder extends RecyclerView.ViewHolder {

            private androidx.constraintlayout.widget.ConstraintLayout layMain;
            private TextView serviceName;
            private ImageView serviceImg;

            RecommendServiceHolder(View itemView) {
                super(itemView);
                layMain = itemView.findViewById(R.id.lay_main);
                serviceName = itemView.findViewById(R.id.tv_service_name);
                serviceImg = itemView.findViewById(R.id.iv_service);
                // The position is read at click time. NO_POSITION, reported while the list is
                // changing, is ignored. A click before a listener is set does nothing.
                layMain.setOnClickListener(v -> {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        if (listener != null) {
                            listener.onClickItem(mData.get(pos));
                        }
                    }
                });
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    /** NFC 카드 정보 초기화 요청 */
    private void clearNFCCardInfo() {
        // Sends NFCService a list holding one fixed UID string under the cardUidList extra. This
        // is the path init takes for an applicant (code 1).
        List<String> uidList = new ArrayList<>();
        uidList.add("3e4d7110");

        Intent intent = new Intent(this, NFCService.class);
        intent.putStringArrayListExtra("cardUidList", (ArrayList<String>) uidList);
        startService(intent);
    }

    /**
     * return type code : 0 / 1 / 3 / 4
     * 0 : ok
     * 1 : residentId 없음, applicationId 있음
     * 3 : residentId, applicationId 모두 없음
     * 4 : NO Apt List
     */
    private int isTenantNotAvailable(int idx) {
        // Reads only the entry at idx and assumes idx is in range while mBuildCount is above 0.
        // Example: residentId "" with applicationId "A1" gives 1; both empty gives 3; a non-empty
        // residentId gives 0 whatever the application id.
        if (mBuildCount > 0) {
            if (mResidentList.get(idx).getResidentId().isEmpty()
                    && !mResidentList.get(idx).getApplicationId().isEmpty()) {
                return 1;
            }

            if (mResidentList.get(idx).getResidentId().isEmpty()
                    && mResidentList.get(idx).getApplicationId().isEmpty()) {
                /* 입주 상태 아님 */
                return 3;
            }

            return 0;
        } else {
            return 4;
        }
    }

    /**
     * Reads the fee record at mSelBuild, so the fee list must be loaded and hold that index.
     */
    private boolean isServiceAvailable() {
        /* FEE_RESULT 값이 O 이면 서비스 사용 가능 */
        RetrofitInterface.UserFeeV2 feeData = mUserFeeInfoList.get(mSelBuild);
        return feeData.getFeeResult().equalsIgnoreCase("O");
    }

    /**
     * return folder name Boolean
     * true : manager
     * false : Apt Folder
     */
    private boolean isManagerNotAvailable(String folderName) {
        // Manager mode is decided only by the dong text: exactly "관리자" or "9999". A null or empty
        // dong, as when no residence is loaded, counts as a normal apartment.
        if (folderName != null && !folderName.isEmpty()) {
            return folderName.equals("관리자") || folderName.equals("9999");
        } else {
            return false;
        }
    }

    /** 권한/설정 안내문 진행 */
    private void showWarningDialog() {
        /* 권한 안내문 */
        if (!mPrefGlobal.getBoolean("permission_guide", false)) {
            layoutDialog = new LayoutDialog(this, mPrefGlobal, R.layout.dialog_permission_guide, "permission_guide",
                    view -> {
                        // Marks the permission guide as seen before dismissing it, so it will not
                        // show on a later launch.
                        mPrefGlobal.putBoolean("permission_guide", true);
                        layoutDialog.dismiss();

                        /* 설정 안내문 */
                        if (!mPrefGlobal.getBoolean("warning", false)) {
                            layoutDialog = new LayoutDialog(this, mPrefGlobal, R.layout.dialog_setting, "warning",
                                    view1 -> {
                                        mPrefGlobal.putBoolean("permission_guide", true);
                                        layoutDialog.dismiss();
                                        layoutDialog = null;
                                    });
                            layoutDialog.setCancelable(false);
                            layoutDialog.setCanceledOnTouchOutside(false);
                            if (!layoutDialog.isShowing()) {
                                layoutDialog.show();
                            }
                        } else {
                            // Clearing the reference lets the else branch below create the
                            // settings guide on a later call. That branch refuses while
                            // layoutDialog is non-null.
                            layoutDialog = null;
                        }
                    });
            layoutDialog.setCancelable(false);
            layoutDialog.setCanceledOnTouchOutside(false);
            if (!layoutDialog.isShowing()) {
                layoutDialog.show();
            }

        } else {
            /* 설정 안내문 */
            if (!mPrefGlobal.getBoolean("warning", false) && layoutDialog == null) {
                layoutDialog = new LayoutDialog(this, mPrefGlobal, R.layout.dialog_setting, "warning",
                        view -> {
                            layoutDialog.dismiss();
                            layoutDialog = null;
                        });
                layoutDialog.setCancelable(false);
                layoutDialog.setCanceledOnTouchOutside(false);
                if (!layoutDialog.isShowing()) {
                    layoutDialog.show();
                }
            }
        }
    }

    /**
     * Each path reaches showPaymentPopup. Directly when already exempt. Through the popup's close
     * when declined. Through request 3 in onActivityResult when the user goes to settings.
     */
    private void showAddBatteryOptimization() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (!pm.isIgnoringBatteryOptimizations(getPackageName())) {
            isWarningPush = true;
            showPopupDialog(getString(R.string.battery_optimization_title),
                    getString(R.string.cancel), "최적화 중지");
        } else {
            showPaymentPopup();
        }
    }

    /**
     * Asks the system to exempt this package from battery optimization. The result is ignored
     * apart from continuing the chain.
     */
    @SuppressLint("BatteryLife")
    private void addBatteryOptimization() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_ADD_BATTERY_OPTIMIZATION);
    }

    /**
     * Runs once the image check is done. A recognised push type in the launching intent opens its
     * screen for NOTIFY_ENTER, and onActivityResult then calls init. Without a push type, or for
     * an unknown one, init runs at once.
     */
    private void notifyEnterView() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            String pushType = intent.getStringExtra("pushType");
            if (pushType != null && !pushType.isEmpty()) {
                if (pushType.equalsIgnoreCase("SHOW_NOTICE_DIALOG")) {
                    String title = intent.getStringExtra("title");
                    String message = intent.getStringExtra("msg");
                    if (title != null && message != null) {
                        // The dialog shows the message (the push's notification always had a
                        // title). An empty message falls through to init.
                        if (!message.isEmpty()) {
                            // The notice popup's close runs init through isNotifyPopup, so init is
                            // deferred until the dialog is closed.
                            isNotifyPopup = true;
                            showPopupDialog(message);
                            return;
                        }
                    }
                } else if (pushType.equalsIgnoreCase("GAYO_NOTICE")) {
                    String action = intent.getStringExtra("action");
                    String noticeUrl = intent.getStringExtra("noticeUrl");
                    Intent nIntent = new Intent(mContext, Gayo_UserView.class);
                    nIntent.putExtra("pushType", pushType);
                    nIntent.putExtra("action", action);
                    nIntent.putExtra("noticeUrl", noticeUrl);
                    // The notice list URL carries the account's phone number as the srch_resi_hp
                    // query parameter.
                    nIntent.putExtra("terms_url", Gayo_Url.URL_NOTICE_LIST + "?srch_resi_hp="
                            + Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
                    startActivityForResult(nIntent, NOTIFY_ENTER);
                    return;
                } else if (pushType.equalsIgnoreCase("APARTMENT_NOTICE")) {
                    String action = intent.getStringExtra("action");
                    String id = intent.getStringExtra("announcementId");
                    Intent nIntent = new Intent(mContext, NoticeDetailActivity.class);
                    nIntent.putExtra("pushType", pushType);
                    nIntent.putExtra("action", action);
                    nIntent.putExtra("announcementId", id);
                    startActivityForResult(nIntent, NOTIFY_ENTER);
                    return;
                } else if (pushType.equalsIgnoreCase("AS")) {
                    String action = intent.getExtras().getString("action");
                    Intent nIntent = new Intent(mContext, ASCenterActivity.class);
                    nIntent.putExtra("pushType", pushType);
                    nIntent.putExtra("action", action);
                    startActivityForResult(nIntent, NOTIFY_ENTER);
                    return;
                }
            }
        }

        init();
    }

    /** 버전 체크 */
    @SuppressLint("NewApi")
    private void appVersionCheck() {
        // The listener gets the store's version string, and the string is saved as version_name
        // before any comparison. market_replace_flag, when set, shows the replace notice once and
        // clears itself, and it skips the comparison.
        AppOldVersionCheck updateCheck = new AppOldVersionCheck(mContext);
        updateCheck.setVersionListener(storeVersion -> {
            boolean is_update = mPrefGlobal.getBoolean("market_replace_flag", false);
            mPrefGlobal.putString("version_name", storeVersion);

            if (!is_update) {
                if (storeVersion != null && !storeVersion.equalsIgnoreCase(AppOldVersionCheck.getAppVersion(mContext))) {
                    // Dots are removed and the digits compared as one number: "1.0.5" gives 105
                    // and "1.0.4" gives 104, so an update is offered. A part that is not a digit
                    // makes parseInt throw.
                    int newVer = Integer.parseInt(storeVersion.replace(".", ""));
                    int oldVer = Integer.parseInt(AppOldVersionCheck.getAppVersion(mContext).replace(".", ""));
                    if (newVer > oldVer) {
                        /* 마켓 이동 안내 */
                        isMarketMove = true;
                        mPrefGlobal.putBoolean("version_update", true);
                        // The prompt is posted to the main thread's queue. Its confirm goes to the
                        // store page through isMarketMove.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            showPopupDialog(getString(R.string.version_new) + "\n현재버전: " +
                                            AppOldVersionCheck.getAppVersion(mContext) + " / 최신버전: " + storeVersion,
                                    getString(R.string.cancel), getString(R.string.confirm));
                        });
                        // Returning here leaves version_update true. Every other path sets it to
                        // false.
                        return;
                    }
                }

                mPrefGlobal.putBoolean("version_update", false);

            } else {
                mPrefGlobal.putBoolean("version_update", false);
                mPrefGlobal.putBoolean("market_replace_flag", false);
                showPopupDialog(getString(R.string.version_replace));
            }
        });
        updateCheck.getMarketRegisterAppVersion();
    }

    /** 유료/무료 결제 안내문 진행 */
    private void showPaymentPopup() {
        /* 아파트 선택 상태 */
        if (!isManagerNotAvailable(buildingDong)) {
            if (isTenantNotAvailable(mSelBuild) == 0) {
                if (mUserFeeInfoList.get(mSelBuild).getFeeType().equalsIgnoreCase("1")) {
                    /* 동의서 차단 설정이 아니면서 서비스 사용 가능하지 않은 상태 */
                    if (!mPrefGlobal.getBoolean("house_agree_block", false) && !isServiceAvailable()) {
                        if (mResidentList.get(mSelBuild).isHouseHolder()) {
                            /* 세대주 이면 동의서 작성 화면 */
                            Intent intent = new Intent(this, UserServiceAgreement.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("buildingCode", buildingCode);
                            intent.putExtra("buildingName", buildingName == null ? "" : buildingName);
                            intent.putExtra("dong", buildingDong == null ? "" : buildingDong);
                            intent.putExtra("ho", buildingHo == null ? "" : buildingHo);
                            intent.putExtra("is_block", true);
                            startActivityForResult(intent, 15);
                        }
                    }
                } else if (mUserFeeInfoList.get(mSelBuild).getFeeType().equalsIgnoreCase("5")) {
                    if (mUserFeeInfoList.get(mSelBuild).getFeeAdUse().equalsIgnoreCase("X")) {
                        /* 날짜 계산 : 디바이스 시간 기준 */
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        long mNow = System.currentTimeMillis();
                        Date mDate = new Date(mNow);
                        String strCurPaymentDate = sdf.format(mDate);
                        try {
                            final Date summitDate = sdf.parse(mUserFeeInfoList.get(mSelBuild).getFeeFreeDate());
                            final Date currentDate = sdf.parse(strCurPaymentDate);
                            // The guide shows only while the free date is strictly after today. On
                            // the free date itself and after it nothing is shown here.
                            if (summitDate.after(currentDate)) {
                                /* 유료로 결제를 아직 하지 않은 상태 */
                                if (!mUserFeeInfoList.get(mSelBuild).getFeePayCheck().equalsIgnoreCase("O")) {
                                    // The stored date is read here but written elsewhere. An empty
                                    // value means the guide has never been recorded, so it shows
                                    // at once.
                                    String paymentDate = mPrefUser.getString("gayo_payment_guide_auth_date", "");
                                    /* 결제 안내문 이력 체크 */
                                    if (paymentDate.isEmpty()) {
                                        Intent intent = new Intent(this, ServicePaymentGuideActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                    } else {
                                        /* 저장된 날짜로부터 7일이 지났으면 표시 */
                                        try {
                                            Date previousDate = sdf.parse(paymentDate);
                                            Calendar c = Calendar.getInstance();
                                            c.setTime(currentDate);
                                            c.add(Calendar.DATE, -7);

                                            // Shows again once 7 days have passed since the stored
                                            // date: stored on the 1st, hidden through the 7th,
                                            // shown from the 8th.
                                            if (!previousDate.after(c.getTime())) {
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
                    } else if (mUserFeeInfoList.get(mSelBuild).getFeePayCheck().equalsIgnoreCase("X")
                            && mUserFeeInfoList.get(mSelBuild).getFeeAdCheck().equalsIgnoreCase("X")) {

                        Intent intent = new Intent(this, SelectServicePaymentActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                }
            }
        }
        appVersionCheck();
    }

    /** 블루투스 실행 요청 */
    @SuppressLint("NewApi")
    private void runBluetooth() {
        Log.i(getClass().getName(), "Main Run Bluetooth.");
        /* 디바이스 블루투스 기능 지원 여부 확인 */
        bluetoothAdapter = DeviceHelper.getBluetoothAdapter(mContext);
        /* 위치기반 서비스 확인 */
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // On one manufacturer's devices, and on Android 10 and later, a request to turn location
        // on is made when the GPS provider is off.
        if (Build.MANUFACTURER.equals("LGE") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                DeviceHelper.setLocationOn(this);
            }
        }

        if (bluetoothAdapter == null) {
            /* NO BLE feature */
            Log.e(getClass().getName(), "This device does not support Bluetooth.");
            return;
        }

        if (bluetoothAdapter.isEnabled()) {
            /* BLE Enable */
            if (mResidentList.get(mSelBuild).getGateType().equalsIgnoreCase("6")) {
                getBeaconRSSI();
            }
            application.runBluetooth();

            /* BLE Disable */
        } else {
            // On Android 12 and later, BLUETOOTH_CONNECT must be granted before the enable
            // request. Without it the user only sees the popup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                Log.e(getClass().getName(), "Bluetooth Permission Denied.");
                showPopupDialog("블루투스 권한이 허용되어 있지 않아 문 열림 기능을 활성화할 수 없습니다.");
                return;
            }

            // An OK result returns to onActivityResult, which calls initService and so
            // runBluetooth again with the adapter now on.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    private void startNFCActivity() {
        Intent intent = new Intent(this, NFCActivity.class);
        startActivity(intent);
    }

    private void startRssiFilterActivity() {
        Intent intent = new Intent(this, RssiFilterSetActivity.class);
        startActivity(intent);
    }

    /**
     * type
     * 0: 추천 서비스
     * 1: 아파트 서비스
     * 2: 커뮤니티 서비스
     */
    private void startIntent(final String className, int type) {
        // A null class name means the service has no screen yet. Tenant codes 1 and 4 are refused
        // for every row, and codes 0 and 3 continue.
        if (className == null) {
            showPopupDialog(getString(R.string.ready_service));
            return;
        }

        switch (isTenantNotAvailable(mSelBuild)) {
            case 1:
                showPopupDialog(getString(R.string.tenant_not_apt));
                return;
            case 4:
                showPopupDialog(getString(R.string.tenant_not_register));
                return;
        }

        // Recommend (0) also needs a non-manager entry with an active service. Apartment (1) lets
        // a manager open only names containing CommunityActivity or NoticeListActivity. Community
        // (2) adds no check.
        switch (type) {
            case 0:
                if (isManagerNotAvailable(buildingDong)) {
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    return;
                } else if (!isServiceAvailable()) {
                    showPopupDialog(getString(R.string.tenant_not_service));
                    return;
                }
                break;

            case 1:
                if (!className.contains("CommunityActivity")
                        && !className.contains("NoticeListActivity")
                        && isManagerNotAvailable(buildingDong)) {
                    showPopupDialog(getString(R.string.tenant_not_apt));
                    return;
                }
                break;
        }

        try {
            // The name is relative to bralenor.homein.Activity, so "as.ASCenterActivity" resolves to
            // bralenor.homein.Activity.as.ASCenterActivity. An unknown name is only logged.
            String base = "bralenor.homein.Activity." + className;
            Class aClass = Class.forName(base);
            Intent intent = new Intent(mContext, aClass);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** 비콘 기준 RSSI 가져오기 */
    private void getBeaconRSSI() {
        // Parses the response body's toString as JSON and reads beaconRssi. The criteria is the
        // RSSI minus the stored calibration: "-70" with calibration 5 gives -75. Failures are only
        // logged.
        RetrofitInterface.BeaconRssiInterface
                .retrofit.create(RetrofitInterface.BeaconRssiInterface.class)
                .sendGet(mPrefGlobal.getAuthorization())
                .enqueue(new Callback<RetrofitInterface.BeaconRssi>() {
                    @Override
                    public void onResponse(Call<RetrofitInterface.BeaconRssi> call, Response<RetrofitInterface.BeaconRssi> response) {
                        Log.i(getClass().getName(), "onResponse: getBeaconRSSI[Success] / " + response.body());
                        if (response.isSuccessful() && response.body() != null) {
                            try {
                                JSONObject object = new JSONObject(response.body().toString());
                                String rssi = object.getString("beaconRssi");
                                mPrefUser.putString("user_beacon_rssi", rssi);
                                int criteria_rssi = Integer.parseInt(rssi) - mPrefUser.getInteger("bluetooth_calibration_rssi", 0);
                                BeaconModeHelper beaconModeHelper = BeaconModeHelper.getInstance(mContext);
                                beaconModeHelper.setCriteriaRssi(criteria_rssi);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RetrofitInterface.BeaconRssi> call, Throwable t) {
                        Log.e(getClass().getName(), "onFailure: getBeaconRSSI[Fail]" + t.getMessage());
                    }
                });
    }

    /** 추천 서비스 LIST */
    private void postRecommendService() {
        // Sends the selected building, dong and ho. Null values go out when no residence is
        // loaded.
        RetrofitInterface.SetRecommendServiceList
                api = RetrofitInterface.SetRecommendServiceList.retrofit.create(RetrofitInterface.SetRecommendServiceList.class);
        RetrofitInterface.BuildingInfo params = new RetrofitInterface.BuildingInfo(
                buildingCode, buildingDong, buildingHo
        );
        api.sendPost(mPrefGlobal.getAuthorization(), params).enqueue(new Callback<List<RetrofitInterface.ServiceItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.ServiceItem>> call,
                                   @NonNull Response<List<RetrofitInterface.ServiceItem>> response) {
                Log.i(getClass().getName(), "onResponse: postRecommendService[Success]");
                // Set on any response, even a non-2xx one or a null body, so an empty row still
                // counts toward completion.
                serviceCheck[0] = true;
                if (response.isSuccessful() && response.body() != null) {
                        List<RetrofitInterface.ServiceItem> result = new ArrayList<>(response.body());
                        // Sorts by seq parsed as an integer, so "9" comes before "10", unlike
                        // string order.
                        Collections.sort(result, (ob1, ob2) -> (Integer.valueOf
                                (Integer.parseInt(ob1.getSeq())).compareTo(Integer.parseInt(ob2.getSeq()))));

                        /* 다운받은 이미지 파일이 있는지 확인 */
                        for (int i = 0; i < result.size(); i++) {
                            String str = mPrefUser.getString(result.get(i).getImageName(), null);
                            if (str != null) {
                                result.get(i).setImgBitmap(TextHelper.str2Bitmap(str));
                            } else {
                                result.remove(result.get(i));
                                i--;
                            }
                        }

                        mAdapterRecommendService = new ServiceAdapter(mContext, R.layout.item_recommend_service);
                        mAdapterRecommendService.setOnItemClickListener(item -> {
                            if (item.getViewNameAND() != null && !item.getViewNameAND().isEmpty()) {
                                startIntent(item.getViewNameAND(), 0);
                            }
                        });
                        mAdapterRecommendService.addItems(result);
                        binding.rvRecommendService.setAdapter(mAdapterRecommendService);

                    }

                    // Proceeds only if all three lists have responded. The last one to arrive
                    // starts the battery, payment and guide popups.
                    for (boolean checked : serviceCheck) {
                        if (!checked) return;
                    }
                    Log.i(getClass().getName(), "Load End: Recommend");
                    closeProgress();
                    showAddBatteryOptimization();
                    showWarningDialog();
            }

            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.ServiceItem>> call, @NonNull Throwable t) {
                // A network failure leaves serviceCheck[0] false, so neither other response passes
                // the completion check and the popup chain does not start on this load.
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postRecommendService[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Same flow as postRecommendService, but it uses the apartment layout, sets flag 1 and marks
     * clicks as type 1.
     */
    private void postAptService() {
        RetrofitInterface.SetAptServiceList
                api = RetrofitInterface.SetAptServiceList.retrofit.create(RetrofitInterface.SetAptServiceList.class);
        RetrofitInterface.BuildingInfo params = new RetrofitInterface.BuildingInfo(
                buildingCode, buildingDong, buildingHo
        );
        api.sendPost(mPrefGlobal.getAuthorization(), params).enqueue(new Callback<List<RetrofitInterface.ServiceItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.ServiceItem>> call,
                                   @NonNull Response<List<RetrofitInterface.ServiceItem>> response) {
                Log.i(getClass().getName(), "onResponse: postAptService[Success]");
                serviceCheck[1] = true;
                if (response.isSuccessful() && response.body() != null) {
                        List<RetrofitInterface.ServiceItem> result = new ArrayList<>(response.body());
                        Collections.sort(result, (ob1, ob2) -> (Integer.valueOf
                                (Integer.parseInt(ob1.getSeq())).compareTo(Integer.parseInt(ob2.getSeq()))));

                        /* 다운받은 이미지 파일이 있는지 확인 */
                        for (int i = 0; i < result.size(); i++) {
                            String str = mPrefUser.getString(result.get(i).getImageName(), null);
                            if (str != null) {
                                result.get(i).setImgBitmap(TextHelper.str2Bitmap(str));
                            } else {
                                result.remove(result.get(i));
                                i--;
                            }
                        }

                        mAdapterAptService = new ServiceAdapter(mContext, R.layout.item_apt_service);
                        mAdapterAptService.setOnItemClickListener(item -> {
                            if (item.getViewNameAND() != null && !item.getViewNameAND().isEmpty()) {
                                startIntent(item.getViewNameAND(), 1);
                            }
                        });
                        mAdapterAptService.addItems(result);
                        binding.rvAptService.setAdapter(mAdapterAptService);
                    }

                    for (boolean checked : serviceCheck) {
                        if (!checked) return;
                    }
                    Log.i(getClass().getName(), "Load End: Apt");
                    closeProgress();
                    showAddBatteryOptimization();
                    showWarningDialog();
            }

            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.ServiceItem>> call, @NonNull Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postAptService[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Same flow again for the community row, using the recommend layout, flag 2 and type 2. Type 2
     * skips the extra checks in startIntent.
     */
    private void postCommunityService() {
        RetrofitInterface.SetCommunityServiceList api = RetrofitInterface.SetCommunityServiceList.retrofit.create(RetrofitInterface.SetCommunityServiceList.class);
        RetrofitInterface.BuildingInfo params = new RetrofitInterface.BuildingInfo(
                buildingCode, buildingDong, buildingHo
        );
        api.sendPost(mPrefGlobal.getAuthorization(), params).enqueue(new Callback<List<RetrofitInterface.ServiceItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.ServiceItem>> call,
                                   @NonNull Response<List<RetrofitInterface.ServiceItem>> response) {
                Log.i(getClass().getName(), "onResponse: postCommunityService[Success]");
                serviceCheck[2] = true;
                if (response.isSuccessful() && response.body() != null) {
                        List<RetrofitInterface.ServiceItem> result = new ArrayList<>(response.body());
                        Collections.sort(result, (ob1, ob2) -> (Integer.valueOf
                                (Integer.parseInt(ob1.getSeq())).compareTo(Integer.parseInt(ob2.getSeq()))));

                        /* 다운받은 이미지 파일이 있는지 확인 */
                        for (int i = 0; i < result.size(); i++) {
                            String str = mPrefUser.getString(result.get(i).getImageName(), null);
                            if (str != null) {
                                result.get(i).setImgBitmap(TextHelper.str2Bitmap(str));
                            } else {
                                result.remove(result.get(i));
                                i--;
                            }
                        }

                        mAdapterCommunityService = new ServiceAdapter(mContext, R.layout.item_recommend_service);
                        mAdapterCommunityService.setOnItemClickListener(item -> {
                            if (item.getViewNameAND() != null && !item.getViewNameAND().isEmpty()) {
                                startIntent(item.getViewNameAND(), 2);
                            }
                        });
                        mAdapterCommunityService.addItems(result);
                        binding.rvCommunityService.setAdapter(mAdapterCommunityService);
                    }

                    for (boolean checked : serviceCheck) {
                        if (!checked) return;
                    }
                    Log.i(getClass().getName(), "Load End: Community");
                    closeProgress();
                    showAddBatteryOptimization();
                    showWarningDialog();
            }

            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.ServiceItem>> call, @NonNull Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postCommunityService[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /** 세대 구성원 목록 가져오기 */
    private void getMemberList(ArrayList<MemberList> userModels) {
        // Appends the household's residents to the list it receives, which already holds pending
        // applicants. It then opens the member screen with both groups. Residents carry an empty
        // application id, and applicants an empty resident id.
        showProgress();
        RetrofitInterface.GetResidentList
                .retrofit.create(RetrofitInterface.GetResidentList.class)
                .sendGet(mPrefGlobal.getAuthorization(), mResidentList.get(mSelBuild).getResidentId())
                .enqueue(new Callback<List<RetrofitInterface.ResidentItem>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<RetrofitInterface.ResidentItem>> call,
                                           @NonNull Response<List<RetrofitInterface.ResidentItem>> response) {
                        closeProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            Log.i(getClass().getName(), "onResponse: getMemberList[Success]");

                            for (int i = 0; i < response.body().size(); i++) {
                                userModels.add(new MemberList(
                                        "", response.body().get(i).getResidentId(),
                                        response.body().get(i).getName(),
                                        response.body().get(i).getPhoneNumber(),
                                        response.body().get(i).getBuildingCode(),
                                        response.body().get(i).getDong(),
                                        response.body().get(i).getHo(),
                                        response.body().get(i).isHouseHolder())
                                );
                            }

                            Intent intent = new Intent(mContext, MemberListActivity.class);
                            intent.putParcelableArrayListExtra("member", userModels);
                            intent.putExtra("isHouseholder", mResidentList.get(mSelBuild).isHouseHolder());
                            startActivity(intent);
                        } else {
                            /* 실패 */
                            Log.i(getClass().getName(), "onResponse: getMemberList[Fail]");
                            try {
                                // The server's JSON error message is shown as a toast. Any problem
                                // reading or parsing it is only printed.
                                String error = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(error);
                                String errorCode = jsonObject.getString("message");
                                showToastShort(errorCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<RetrofitInterface.ResidentItem>> call, @NonNull Throwable t) {
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: getMemberList[Fail]" + t.getMessage());
                        showToastShort("Error! " + t.getMessage());
                    }
                });
    }

    /**
     * Lists pending applications for the selected building, dong and ho. Each is a non-householder
     * entry with an empty resident id.
     */
    private void getPendingResidentList() {
        showProgress();
        RetrofitInterface.GetPendingResidentList
                .retrofit.create(RetrofitInterface.GetPendingResidentList.class)
                .sendGet(mPrefGlobal.getAuthorization(), buildingCode, buildingDong, buildingHo)
                .enqueue(new Callback<List<RetrofitInterface.PendingResidentItem>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<RetrofitInterface.PendingResidentItem>> call,
                                           @NonNull Response<List<RetrofitInterface.PendingResidentItem>> response) {
                        closeProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            /* 성공 */
                            ArrayList<MemberList> userModels = new ArrayList<>();
                            for (int i = 0; i < response.body().size(); i++) {
                                userModels.add(new MemberList(
                                        response.body().get(i).getApplicationId(), "",
                                        response.body().get(i).getName(),
                                        response.body().get(i).getPhoneNumber(),
                                        response.body().get(i).getBuildingCode(),
                                        response.body().get(i).getDong(),
                                        response.body().get(i).getHo(), false));
                            }

                            // An empty application id marks a moved-in resident, so the household
                            // members are fetched and added. An empty resident id marks an
                            // applicant, who sees only the pending list. With both ids set, an
                            // error popup is shown.
                            if (mResidentList.get(mSelBuild).getApplicationId().isEmpty()) {
                                /* 입주 완료 세대: 구성원 목록 추가 조회 */
                                getMemberList(userModels);
                            } else if (mResidentList.get(mSelBuild).getResidentId().isEmpty()) {
                                /* 입주 신청 중: 신청 목록만 표시 */
                                Intent intent = new Intent(mContext, MemberListActivity.class);
                                intent.putExtra("isHouseholder", mResidentList.get(mSelBuild).isHouseHolder());
                                intent.putParcelableArrayListExtra("member", userModels);
                                startActivity(intent);
                            } else {
                                Log.i(getClass().getName(), "onResponse: getPendingResidentList[Fail]");
                                showPopupDialog(getString(R.string.network_status_error));
                                return;
                            }
                            Log.i(getClass().getName(), "onResponse: getPendingResidentList[Success]");
                        } else {
                            /* 실패 */
                            try {
                                String error = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(error);
                                String errorCode = jsonObject.getString("message");
                                showToastShort(errorCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<RetrofitInterface.PendingResidentItem>> call, @NonNull Throwable t) {
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: getPendingResidentList[Fail]" + t.getMessage());
                        showToastShort("Error! " + t.getMessage());
                    }
                });
    }

    /**
     * Continues flows started from this screen. Battery returns to the payment step, Bluetooth
     * retries or warns, agreement leads on to the house service, the listed codes recreate the
     * screen, and a push screen's return runs init.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ADD_BATTERY_OPTIMIZATION:
                showPaymentPopup();
                break;

            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    initService();
                } else if (resultCode == RESULT_CANCELED) {
                    showToastLong("블루투스 기능이 활성화되어 있지 않아 문 열림 기능을 활성화할 수 없습니다.");
                }
                break;

            case 15:
                if (resultCode == RESULT_OK) {
                    isServiceAgree = true;
                    Intent intent = new Intent(this, HouseServiceActivity.class);
                    startActivityForResult(intent, 12);
                }
                break;

            case 12:
            case REQUEST_MENU_OPEN: //메뉴 진입시
            case 21: //아파트 변경 진입시
            case 14: //추가 진입시
                // The recreate also happens after the agreement was accepted, even when the
                // returning screen did not report OK.
                if (resultCode == RESULT_OK || isServiceAgree) {
                    this.recreate();
                }
                break;

            // Runs init after any return from a push screen, whatever its result code.
            case NOTIFY_ENTER:
                init();
                break;
        }
    }
}
