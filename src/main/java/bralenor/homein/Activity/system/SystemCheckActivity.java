/*
 * Runs a timed self-diagnosis of the phone's beacon setup. It shows a pass or fail image for each
 * check and collects the passed checks as bits in appClearData. The start button shows a
 * confirmation popup; confirming it clears every row and calls defaultSysCheck. That method's
 * CountDownTimer raises appCheckLevel on each tick and runs one check at each even level from 0 to
 * 20. When the timer ends, a log-upload popup is offered, and the sendDeviceLog callback
 * registered at start-up reports the upload result. Each failed row has a fix button;
 * onActivityResult re-reads the matching state by request code 81 to 85, and dialogReceiver
 * follows a four-step Bluetooth and airplane-mode routine for the scan-fail row.
 */
package bralenor.homein.Activity.system;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.DeviceHelper;
import bralenor.homein.Util.Helper.DeviceLogHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivitySysCheckBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BeaconTransmitter;

/**
 * Relies on state from BaseActivity such as popupDialog, mIsFinish, mPrefGlobal, mPrefUser,
 * mSelBuild and mBuildCount. One PopupDialog callback serves every popup on this screen, so the
 * flags isSysCheck and mIsFinish decide what its buttons do.
 */
public class SystemCheckActivity extends BaseActivity<ActivitySysCheckBinding> {

    private boolean isScanElevatorModule = false, isConnectionNormalBle = false;
    private boolean isSucceededToSendData = false;

    private static final int CHECK_SUCCESS = 286331153, APP_PERMISSION_CLEAR = 1,  VALID_GATE = 0x10000000, NOTIFY_ALIVE = 0x01000000;
    /**
     * Each flag has its own hex digit (SCAN_FAIL shares VALID_GATE's digit as a second bit), so the
     * logged appClearData shows one digit per passed check. For example, app permission, Bluetooth
     * on and location on give 0x1101 = 4353.
     */
    private static final int BLE_SUPPORTED = 0x10, LOCATION_ON = 0x1000, BLUETOOTH_ON = 0x100, BATTERY_SAVE_OFF = 0x10000, BATTERY_OPTIMIZATION = 0x100000;
    private static final int SCAN_FAIL = 0x20000000;
    /**
     * appClearData is set to 0 only when a full run starts from the confirmation popup.
     * appCheckLevel is the step the timer runs next, and it is set back to 0 when a run ends.
     */
    private int appClearData = 0, appCheckLevel = 0;

    private static final int MAX_SCAN_TIME = 3000, MAX_NORMAL_BLE_CHECK_TIME = 5000;
    /**
     * Progress through the scan-fail guide: 0 before Bluetooth is turned off, 1 after that, 2
     * after airplane mode goes on, 3 after it goes off. The Bluetooth-on event at step 3 completes
     * the guide and sets this back to 0.
     */
    private int scanFailCheckFlg = 0;
    /**
     * Set by bleCheck for one test advertisement; infoAdvertiseCallback sets it to null after
     * stopping an advertisement that reports started.
     */
    private BeaconTransmitter mBeaconTransInfo;
    /**
     * Beacons examined by scanGate; a null list makes it report that no gate was found.
     */
    private Collection<Beacon> mBeaconList;
    private File mLogFile = null;
    /**
     * True while the start-check confirmation is the popup on screen, so onNextStep runs the check
     * instead of the logging branch.
     */
    private boolean isSysCheck;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sys_check;
    }

    /**
     * Wires the shared popup callback and every fix button, hides rows that do not apply to this
     * device, and registers the device-log callback. No check runs until the start confirmation is
     * accepted.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // onNextStep uses isSysCheck to tell the start confirmation apart from other popups.
        // onFinish closes the activity only when mIsFinish was set for the popup being closed.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
                // Confirmation accepted. Every image, row and flag bit is reset before the run so
                // results from an earlier run do not remain, and the scan-fail guide restarts at
                // step 0.
                if(isSysCheck){
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                    scanFailCheckFlg = 0;
                    isSysCheck = false;
                    binding.imgAppPermission.setImageResource(0);
                    binding.imgScanFailCheck.setImageResource(0);
                    binding.imgBleSupported.setImageResource(0);
                    binding.imgBlePermission.setImageResource(0);
                    binding.imgGpsPermission.setImageResource(0);
                    binding.imgPowerPermission.setImageResource(0);
                    binding.imgBatteryOptimizationAdd.setImageResource(0);
                    binding.imgNotifyCheck.setImageResource(0);
                    binding.imgIsScanGate.setImageResource(0);
                    appClearData = 0;
                    binding.layAppPermission.setVisibility(View.GONE);
                    binding.layScanFailCheck.setVisibility(View.GONE);
                    binding.layBleSupported.setVisibility(View.GONE);
                    binding.layBlePermission.setVisibility(View.GONE);
                    binding.layGpsPermission.setVisibility(View.GONE);
                    binding.layPowerPermission.setVisibility(View.GONE);
                    binding.layBatteryOptimizationAdd.setVisibility(View.GONE);
                    binding.layNotifyCheck.setVisibility(View.GONE);
                    binding.layGate.setVisibility(View.GONE);
                    defaultSysCheck();
                }else{
                    // Any other confirmed popup, such as the log-send one from appLogSend, shows a
                    // progress dialog and starts file logging through DeviceLogHelper with 5000 as
                    // its second argument.
                    showProgress();
                    DeviceLogHelper.startFileLogging(getApplicationContext(), 5000);
                }
            }

            @Override
            public void onReturn(boolean bFinish) {

            }

            @Override
            public void onFinish() {
                // mIsFinish is set true only for the no-service popup. The scan-fail and log
                // popups set it false first, so closing them keeps this screen open.
                if(mIsFinish){
                    finish();
                }
            }
        });

        // Without beacon support, the BLE rows are hidden from the start, and bleCheck later
        // counts this case as passed.
        if (!mInstance.isSupportBeaconMode()) {
            Log.e(getClass().getName(), "Beacon are not support");
            binding.layBleSupported.setVisibility(View.GONE);
            binding.layIsBleSupport.setVisibility(View.GONE);
        }

        // Hidden below API 26 because notifyAliveCheck can only return true from API 26 on.
        if (Build.VERSION.SDK_INT < 26) {
            binding.layNotifyCheck.setVisibility(View.GONE);
            binding.layIsNotifyCheck.setVisibility(View.GONE);
        }

        // The payment row is shown only for fee type 5, the same test the level-20 step applies
        // before it marks the row.
        final String feeInfo = mPrefUser.getString("user_fee_info", "");
        if(!feeInfo.isEmpty()){
            RetrofitInterface.UserFeeInfoRes feeInfoRes = new RetrofitInterface.UserFeeInfoRes(feeInfo);
            if(feeInfoRes.getFeeType().equalsIgnoreCase("5")){
                binding.layIsPaymentCheck.setVisibility(View.VISIBLE);
            }
        }

        initAdView();

        // A grant here updates only the row image. appClearData receives APP_PERMISSION_CLEAR only
        // from the level-4 step of a run.
        binding.tvAppPermission.setOnClickListener(v -> {

            // On API 29 and up the background location set is requested, which matches the set the
            // level-4 step tests. A denial leaves the row as it was.
            PermissionsHelper.checkPermissions(this, new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    binding.layAppPermission.setVisibility(View.GONE);
                    binding.imgAppPermission.setImageResource(R.drawable.medical_clear);
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {

                }
            }, "GAYO 기능을 원활히 사용하기 위해서 앱 권한 동의가 필요합니다.", Build.VERSION.SDK_INT >= 29 ? PermissionInfo.GPS_BACKGROUND_PERMISSION : PermissionInfo.GPS_PERMISSION);
        });

        // Opens the scan-fail guide and, only when its dialog exists, listens for Bluetooth state
        // and airplane-mode changes. mIsFinish is cleared first so closing the guide does not
        // finish the activity.
        binding.tvScanFailCheck.setOnClickListener(v -> {
            mIsFinish = false;
            showPopupDialog(R.layout.dialog_scan_fail, R.id.dialog_custom_lay, null, null);
            if (popupDialog != null) {
                if(popupDialog.getDialog() != null){
                    IntentFilter filter = new IntentFilter();
                    // This literal is the value of BluetoothAdapter.ACTION_STATE_CHANGED, the
                    // constant dialogReceiver compares against.
                    filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                    filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                    PermissionsHelper.checkRegisterReceiver(mContext, dialogReceiver, filter, Context.RECEIVER_EXPORTED);
                }
            }
        });

        binding.tvBlePermission.setOnClickListener(v -> {
            // Request code 81. On RESULT_OK, onActivityResult marks Bluetooth as on and runs
            // bleCheck again.
            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent,81);
        });

        binding.tvGpsPermission.setOnClickListener(v -> DeviceHelper.setLocationOn(this));

        binding.tvPowerPermission.setOnClickListener(v -> {

            // Request code 83. On return the result code is ignored and battery saver mode is read
            // again.
            Intent powerSaveIntent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
            startActivityForResult(powerSaveIntent,83);
        });

        binding.tvBatteryOptimizationAdd.setOnClickListener(v -> {
            // Skips the dialog once the activity is finishing, so no dialog is attached to a
            // closing window.
            if(!isFinishing()){
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name)
                        .setMessage(getString(R.string.battery_optimization_title))
                        .setPositiveButton(getString(R.string.battery_optimization_text), (dialog, which) -> addBatteryOptimization())
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss()).setCancelable(false);
                builder.show();
            }
        });

        binding.tvNotifyCheck.setOnClickListener(v -> {
            // Settings.ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API
            // 26. Older versions get the action as a string with package and uid extras. Both
            // branches return through request code 85.
            if (Build.VERSION.SDK_INT >= 26) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getApplicationContext().getPackageName());
                startActivityForResult(intent, 85);
            } else {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", getApplicationContext().getPackageName());
                intent.putExtra("app_uid", getApplicationContext().getApplicationInfo().uid);
                startActivityForResult(intent, 85);
            }
        });

        // Retries the gate check. Only the VALID_GATE bit is dropped, and the timer restarts at
        // level 18, so only the notification step (18) and the payment step (20) run again, while
        // the other bits from the last run stay.
        binding.tvScanGate.setOnClickListener(v -> {
            appClearData = appClearData & ~VALID_GATE;
            appCheckLevel = 18;
            binding.layGate.setVisibility(View.GONE);
            defaultSysCheck();
        });

        // Only asks for confirmation; the check itself starts from onNextStep.
        binding.btnCheckStart.setOnClickListener(v ->
            appSysCheck()
        );

        // With no residence to serve, the no-service popup is shown with mIsFinish set, so closing
        // it finishes the screen.
        if (mBuildCount <= 0) {
            mIsFinish = true;
            showPopupDialog(getString(R.string.tenant_not_service));
        }

        // A true result shows the clear popup and a false one shows a network error toast. On
        // failure the progress dialog is closed and the message is shown.
        mRetrofitCallInstance.sendDeviceLog(new RetrofitApiCall.DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                closeProgress();
                if (isSuccess) {
                    showPopupDialog(getString(R.string.medical_clear));
                } else {
                    showToastShort(mContext.getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFail(String message) {
                closeProgress();
                showToastShort(message);
            }
        });
    }

    /**
     * Each request code re-reads the real state on return and can only turn a row to cleared. None
     * of these branches set bits in appClearData, and a failure leaves the row unchanged.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means Bluetooth was turned on, so bleCheck retries the test advertisement,
        // which needs Bluetooth.
        if (requestCode == 81) {
            if (resultCode == Activity.RESULT_OK) {
                binding.layBlePermission.setVisibility(View.GONE);
                binding.imgBlePermission.setImageResource(R.drawable.medical_clear);
                bleCheck();
            }
        } else if (requestCode == 82) {
            // Passes on RESULT_OK or when location reads as on, whichever holds when the screen
            // returns.
            if (resultCode == Activity.RESULT_OK || DeviceHelper.isLocationOn(this)) {
                binding.layGpsPermission.setVisibility(View.GONE);
                binding.imgGpsPermission.setImageResource(R.drawable.medical_clear);
            }
        } else if (requestCode == 83) {
            // Judged only by the current battery saver state, not by resultCode.
            if (!DeviceHelper.isPowerSaveMode(this)) {
                binding.layPowerPermission.setVisibility(View.GONE);
                binding.imgPowerPermission.setImageResource(R.drawable.medical_clear);
            }
        } else if (requestCode == 84) {
            // Uses the same isSetBatteryOptimization test as the level-16 step, after the request
            // from addBatteryOptimization.
            if (DeviceHelper.isSetBatteryOptimization(this)) {
                binding.layBatteryOptimizationAdd.setVisibility(View.GONE);
                binding.imgBatteryOptimizationAdd.setImageResource(R.drawable.medical_clear);
            }
        } else if (requestCode == 85) {
            // Asks the application to refresh its beacon notification before notifyAliveCheck
            // looks for it.
            application.updateBeaconNotify();
            if (notifyAliveCheck()) {
                binding.layNotifyCheck.setVisibility(View.GONE);
                binding.imgNotifyCheck.setImageResource(R.drawable.medical_clear);
            }
        }
    }

    /**
     * Runs the checks as a state machine on a 7000 ms CountDownTimer that ticks every 300 ms. Each
     * tick runs the case for appCheckLevel and then increments it, so odd levels are pauses and
     * each check runs about 600 ms after the previous one. From level 0, the level-20 step runs
     * about 6000 ms in, before the timer ends. A run started at 18 by the gate retry reaches only
     * cases 18 and 20.
     */
    @SuppressLint({"MissingPermission", "NotifyDataSetChanged"})
    private void defaultSysCheck(){
        Log.i(getClass().getName(), "System Check Start.");
        showProgress();
        int appSysCheckTime = 7000;
        int appSysCheckSec = 300;
        new CountDownTimer(appSysCheckTime, appSysCheckSec) {
            public void onTick(long millisUntilFinished) {
                Log.i(getClass().getName(), "SystemCheck: " + appCheckLevel);
                switch (appCheckLevel){
                    // Level 0 sets reboot_flag and asks the application to start its Bluetooth
                    // work, leaving about 2400 ms before bleCheck runs at level 8.
                    case 0:
                        mPrefGlobal.putBoolean("reboot_flag", true);
                        application.runBluetooth();
                        break;
                    case 4:
                        // Tests the same permission set the app-permission fix button requests;
                        // only a full grant sets APP_PERMISSION_CLEAR.
                        if (PermissionsHelper.isPermissionGranted(SystemCheckActivity.this, Build.VERSION.SDK_INT >= 29 ? PermissionInfo.GPS_BACKGROUND_PERMISSION : PermissionInfo.GPS_PERMISSION)) {
                            binding.layAppPermission.setVisibility(View.GONE);
                            binding.imgAppPermission.setImageResource(R.drawable.medical_clear);
                            appClearData |= APP_PERMISSION_CLEAR;
                        } else {
                            binding.layAppPermission.setVisibility(View.VISIBLE);
                            binding.imgAppPermission.setImageResource(R.drawable.medical_fail);
                            Log.i(getClass().getName(), appCheckLevel + ": Fail.");
                        }
                        break;
                    case 6:
                        // A stored value of Q marks a recorded scan failure. The default X, any
                        // other value, and null all count as passed. dialogReceiver writes X back
                        // when the guide is completed.
                        String failBleSignal = mPrefGlobal.getString("UNBIND_INACTIVE", "X");
                        if(failBleSignal != null){
                            if(failBleSignal.equals("Q")){
                                binding.layScanFailCheck.setVisibility(View.VISIBLE);
                                binding.imgScanFailCheck.setImageResource(R.drawable.medical_fail);
                                Log.i(getClass().getName(), appCheckLevel + ": Fail.");
                            }else{
                                binding.layScanFailCheck.setVisibility(View.GONE);
                                binding.imgScanFailCheck.setImageResource(R.drawable.medical_clear);
                                appClearData |= SCAN_FAIL;
                            }
                        }else{
                            binding.layScanFailCheck.setVisibility(View.GONE);
                            binding.imgScanFailCheck.setImageResource(R.drawable.medical_clear);
                            appClearData |= SCAN_FAIL;
                        }

                        break;
                    case 8:
                        // bleCheck only starts a test advertisement. Its pass or fail, and the
                        // BLE_SUPPORTED bit, arrive later through infoAdvertiseCallback, possibly
                        // after later levels have run.
                        bleCheck();
                        break;
                    case 10:
                        if (!DeviceHelper.isLocationOn(SystemCheckActivity.this)) {
                            binding.layGpsPermission.setVisibility(View.VISIBLE);
                            binding.imgGpsPermission.setImageResource(R.drawable.medical_fail);
                            Log.i(getClass().getName(), appCheckLevel + ": Fail.");
                        } else {
                            binding.layGpsPermission.setVisibility(View.GONE);
                            binding.imgGpsPermission.setImageResource(R.drawable.medical_clear);
                            appClearData |= LOCATION_ON;
                        }
                        break;
                    case 12:
                        // Power save mode being on is the failing case; BATTERY_SAVE_OFF is set
                        // only when it is off.
                        if (DeviceHelper.isPowerSaveMode(SystemCheckActivity.this)) {
                            binding.layPowerPermission.setVisibility(View.VISIBLE);
                            binding.imgPowerPermission.setImageResource(R.drawable.medical_fail);
                            Log.i(getClass().getName(), appCheckLevel + ": Fail.");
                        } else {
                            binding.layPowerPermission.setVisibility(View.GONE);
                            binding.imgPowerPermission.setImageResource(R.drawable.medical_clear);
                            appClearData |= BATTERY_SAVE_OFF;
                        }
                        break;
                    case 14:
                        if (!DeviceHelper.isBluetoothEnable(SystemCheckActivity.this)) {
                            binding.layBlePermission.setVisibility(View.VISIBLE);
                            binding.imgBlePermission.setImageResource(R.drawable.medical_fail);
                            Log.i(getClass().getName(), appCheckLevel + ": Fail.");
                        } else {
                            binding.layBlePermission.setVisibility(View.GONE);
                            binding.imgBlePermission.setImageResource(R.drawable.medical_clear);
                            appClearData |= BLUETOOTH_ON;
                        }
                        break;
                    case 16:
                        if (!DeviceHelper.isSetBatteryOptimization(SystemCheckActivity.this)) {
                            binding.layBatteryOptimizationAdd.setVisibility(View.VISIBLE);
                            binding.imgBatteryOptimizationAdd.setImageResource(R.drawable.medical_fail);
                            Log.i(getClass().getName(), appCheckLevel + ": Fail.");
                        } else {
                            binding.layBatteryOptimizationAdd.setVisibility(View.GONE);
                            binding.imgBatteryOptimizationAdd.setImageResource(R.drawable.medical_clear);
                            appClearData |= BATTERY_OPTIMIZATION;
                        }
                        break;
                    case 18:
                        // Below API 26 this always fails, but the row is hidden there from
                        // initActivity.
                        if (!notifyAliveCheck()) {
                            binding.layNotifyCheck.setVisibility(View.VISIBLE);
                            binding.imgNotifyCheck.setImageResource(R.drawable.medical_fail);
                            Log.i(getClass().getName(), appCheckLevel + ": Fail.");
                        } else {
                            binding.layNotifyCheck.setVisibility(View.GONE);
                            binding.imgNotifyCheck.setImageResource(R.drawable.medical_clear);
                            appClearData |= NOTIFY_ALIVE;
                        }
                        break;

                    case 20:
                        // Marks the payment row only for fee type 5: a pay check of O clears it
                        // and any other value fails it. This step sets no flag bit, so
                        // appClearData never reflects it.
                        String finalFeeInfo = mPrefUser.getString("user_fee_info", "");
                        if(!finalFeeInfo.isEmpty()){
                            RetrofitInterface.UserFeeInfoRes feeInfoRes = new RetrofitInterface.UserFeeInfoRes(finalFeeInfo);
                            if(feeInfoRes.getFeeType().equalsIgnoreCase("5")){
                                if(feeInfoRes.getFeePayCheck().equalsIgnoreCase("O")){
                                    binding.imgPaymentCheck.setImageResource(R.drawable.medical_clear);
                                }else{
                                    binding.imgPaymentCheck.setImageResource(R.drawable.medical_fail);
                                    Log.i(getClass().getName(), appCheckLevel + ": Fail.");
                                }
                            }
                        }
                        break;
                }

                // Runs after every case, including odd levels that match nothing, so the level
                // rises by one on each tick.
                appCheckLevel++;
            }

            // The level goes back to 0 so the next full run starts at the first step. The final
            // mask is only logged here.
            public void onFinish() {
                closeProgress();

                appCheckLevel = 0;

                Log.i(getClass().getName(), "System Check Over: " + appClearData);

                // The log-send popup is offered only when no progress dialog remains after
                // closeProgress.
                if(progressDialog == null){
                    appLogSend();
                }
            }
        }.start();
    }

    /**
     * Looks through this app's active notifications for one with id GLOBAL_NOTIFY whose channel id
     * equals the expected one, ignoring case, and returns true on the first match. Below API 26 it
     * returns false without looking, because notification channels exist only from API 26.
     */
    @SuppressLint("NewApi")
    private boolean notifyAliveCheck() {
        NotificationManager notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final List<StatusBarNotification> notifications = Arrays.asList(notiManager.getActiveNotifications());
            for (int i = 0; i < notifications.size(); i++) {
                if (notifications.get(i).getId() == Gayo_Preferences.GLOBAL_NOTIFY && notifications.get(i).getNotification().getChannelId().equalsIgnoreCase("GAYO")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests whether the phone can advertise the resident's beacon. It builds a transmitter,
     * derives the three identifiers from the selected residence, and starts advertising;
     * infoAdvertiseCallback sets the result. Missing or too-short residence data fails the row at
     * once, with a message asking the user to reinstall, or to contact the service centre when
     * there is no resident list.
     */
    @SuppressLint("MissingPermission")
    private void bleCheck(){
        // Devices without beacon mode still get BLE_SUPPORTED, so a check that cannot apply does
        // not count as failed.
        if (!mInstance.isSupportBeaconMode()) {
            Log.e(getClass().getName(), "Beacon are not support");
            binding.layBleSupported.setVisibility(View.GONE);
            binding.layIsBleSupport.setVisibility(View.GONE);
            appClearData |= BLE_SUPPORTED;
        } else {

                    BeaconParser mBeaconParser = new BeaconParser();
                    mBeaconParser.setBeaconLayout("m:2-5=02157222,i:4-19,i:20-21,i:22-23,p:24-24");

                    mBeaconTransInfo = new BeaconTransmitter(this,mBeaconParser);
                    // Connectable, low-latency and high-power settings. They apply only briefly,
                    // because the callback stops the advertisement as soon as it reports started.
                    mBeaconTransInfo.setConnectable(true);
                    mBeaconTransInfo.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
                    mBeaconTransInfo.setAdvertiseTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);

                    if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null) {
                        RetrofitInterface.ResidenceInfo rdInfo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild);
                        String RealCode = rdInfo.getIdentifier();
                        // The identifier needs at least 8 characters. The first four are read as
                        // hex for the dong and the next four for the ho: 000A0065 gives 10 and
                        // 101, passed on as the decimal strings 10 and 101. A non-hex character
                        // makes parseInt throw NumberFormatException.
                        if(RealCode.length() > 7){
                            String realCodeDongHex = RealCode.substring(0, 4);
                            String realCodeHoHex = RealCode.substring(4, 8);
                            int realCodeDongInt = Integer.parseInt(realCodeDongHex, 16);
                            int realCodeHoInt = Integer.parseInt(realCodeHoHex, 16);
                            String realCodeDongStr = String.valueOf(realCodeDongInt);
                            String realCodeHoStr = String.valueOf(realCodeHoInt);

                            String majorValue = rdInfo.getUuidDong(), minorValue = rdInfo.getUuidHo();

                            // Both values must be present and non-empty; otherwise the row fails
                            // with the reinstall message.
                            if (majorValue != null && minorValue != null) {
                                if(!majorValue.isEmpty() && !minorValue.isEmpty()){
                                    // Keeps only the last two decimal digits of the ho value,
                                    // zero-padded to four: 1203 gives 1203 % 100 = 3 and then
                                    // 0003. A non-numeric value makes parseInt throw
                                    // NumberFormatException.
                                    minorValue = String.format(Locale.getDefault(), "%04d", Integer.parseInt(minorValue) % 100);
                                    // id1 wraps the building code, major and padded minor in fixed
                                    // text. For example, building code 0A12, major 0102 and minor
                                    // 0003 give 72221300-0A12-0102-0003-00010E0F0000.
                                    String majorMinor = "72221300-" + rdInfo.getBuildingCode() + "-" + majorValue + "-" + minorValue + "-00010E0F0000";

                                    Beacon beacon = new Beacon.Builder()
                                            .setId1(majorMinor)
                                            .setId2(realCodeDongStr)
                                            .setId3(realCodeHoStr)
                                            .setManufacturer(0x004C)
                                            .build();
                                    // Returns before the outcome is known; the result reaches
                                    // infoAdvertiseCallback later.
                                    mBeaconTransInfo.startAdvertising(beacon, infoAdvertiseCallback);
                                }else{
                                    binding.layBleSupported.setVisibility(View.VISIBLE);
                                    binding.imgBleSupported.setImageResource(R.drawable.medical_fail);
                                    binding.tvBleSupported.setText("유효한 정보가 아닙니다.\n앱을 재설치 해주세요.");
                                }

                            } else {
                                binding.layBleSupported.setVisibility(View.VISIBLE);
                                binding.imgBleSupported.setImageResource(R.drawable.medical_fail);
                                binding.tvBleSupported.setText("유효한 정보가 아닙니다.\n앱을 재설치 해주세요.");
                            }
                        }else{
                            binding.layBleSupported.setVisibility(View.VISIBLE);
                            binding.imgBleSupported.setImageResource(R.drawable.medical_fail);
                            binding.tvBleSupported.setText("유효한 정보가 아닙니다.\n앱을 재설치 해주세요.");
                        }

                    } else {
                        binding.layBleSupported.setVisibility(View.VISIBLE);
                        binding.imgBleSupported.setImageResource(R.drawable.medical_fail);
                        binding.tvBleSupported.setText("입주정보가 확인되지 않습니다.\nA/S 센터에 문의 바랍니다.");
                    }
        }
    }

    //광고 시작 콜백
    private final AdvertiseCallback infoAdvertiseCallback = new AdvertiseCallback() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            binding.layBleSupported.setVisibility(View.GONE);
            binding.imgBleSupported.setImageResource(R.drawable.medical_clear);
            appClearData |= BLE_SUPPORTED;
            if (mBeaconTransInfo != null) {
                if (mBeaconTransInfo.isStarted()) {
                    mBeaconTransInfo.stopAdvertising();
                    mBeaconTransInfo = null;
                }
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onStartFailure(int errorCode) {
            binding.layBleSupported.setVisibility(View.VISIBLE);
            binding.imgBleSupported.setImageResource(R.drawable.medical_fail);
            binding.tvBleSupported.setText("휴대폰 전원을 종료 후 다시 켜주세요");
            if (mBeaconTransInfo != null) {
                if (mBeaconTransInfo.isStarted()) {
                    mBeaconTransInfo.stopAdvertising();
                    mBeaconTransInfo = null;
                }
            }
        }
    };

    /**
     * Looks through mBeaconList for a gate beacon from the resident's building that is in range,
     * and checks whether that gate serves one of the resident's entries. A valid gate returns at
     * once. Otherwise the message left is the one set by the last beacon that set one.
     */
    private void scanGate(){
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null) {
                RetrofitInterface.ResidenceInfo rdInfo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild);
                String BCode = rdInfo.getBuildingCode();
                boolean isValidGate = false;
                if (mBeaconList != null) {
                    for (Beacon beacon : mBeaconList) {
                        if (beacon != null) {
                            // A gate beacon's id1 text starts with 7222 followed by bb00. Other
                            // beacons starting with 7222 are passed over without a message, while
                            // any id1 not starting with 7222 reports an unknown gate.
                            if (beacon.getId1().toString().startsWith("7222") && beacon.getId1().toString().startsWith("bb00", 4)) {
                                int rssiVal = -80;
                                byte[] idCheckHex = beacon.getId1().toByteArray();

                                // A signal weaker than -80 dBm shows a message to hold the phone
                                // close to the device while its light blinks.
                                if (beacon.getRssi() >= rssiVal) {
                                    // The hex digits at positions 10 to 13 of id1's hex text hold
                                    // the gate's building code, which is compared with the
                                    // residence's code ignoring case.
                                    String targetField = beacon.getId1().toHexString().substring(10, 14);
                                    if(BCode.equalsIgnoreCase(targetField)){
                                        String id2String = new BigInteger(1, Arrays.copyOfRange(idCheckHex, 6, 8)).toString(16);
                                        String id3String0 = new BigInteger(1, Arrays.copyOfRange(idCheckHex, 8, 9)).toString(16);
                                        String id3String1 = new BigInteger(1, Arrays.copyOfRange(idCheckHex, 9, 10)).toString(16);

                                        final int dongData = Integer.parseInt(id2String);
                                        final int hoFrontData = Integer.parseInt(id3String0);
                                        final int hoEndData = Integer.parseInt(id3String1);

                                        binding.tvGate.setText(dongData + "동 " + hoFrontData + "~" + hoEndData + "라인 출입문입니다.");

                                        for(int i = 0; i < mBuildCount; i++){
                                            if(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(i).getBuildingCode().equalsIgnoreCase(targetField)) {
                                                final int tenantDongCode = Integer.parseInt(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(i).getDong());
                                                final int tenantHoCode = Integer.parseInt(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(i).getHo()) % 100;

                                                if ((tenantDongCode == dongData && tenantHoCode >= hoFrontData && tenantHoCode <= hoEndData)
                                                        || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(i).getDong().equals("9999")
                                                        || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(i).getDong().equals("관리자")) {
                                                    isValidGate = true;
                                                }
                                            }
                                        }
                                        // appCheckLevel 100 matches no case in onTick's switch,
                                        // and the level only rises from there, so a timer still
                                        // running performs no further checks.
                                        if (isValidGate) {
                                            binding.imgIsScanGate.setImageResource(R.drawable.medical_clear);
                                            binding.tvScanGate.setVisibility(View.GONE);
                                            appClearData |= VALID_GATE;
                                            appCheckLevel = 100;
                                            return;
                                        }
                                    } else {
                                        binding.tvGate.setText("확인되지 않은 게이트입니다.\nA/S 센터에 문의 바랍니다.");
                                        binding.tvScanGate.setVisibility(View.VISIBLE);
                                        binding.imgIsScanGate.setImageResource(R.drawable.medical_fail);
                                    }
                                } else {
                                    binding.tvGate.setText("불이 깜빡일때 기기에 휴대폰을\n가까이 대주시고 진단 해주세요.");
                                    binding.tvScanGate.setVisibility(View.VISIBLE);
                                    binding.imgIsScanGate.setImageResource(R.drawable.medical_fail);
                                }
                            } else if (!beacon.getId1().toString().startsWith("7222")) {
                                binding.tvGate.setText("확인되지 않은 게이트입니다.\nA/S 센터에 문의 바랍니다.");
                                binding.tvScanGate.setVisibility(View.VISIBLE);
                                binding.imgIsScanGate.setImageResource(R.drawable.medical_fail);
                            }
                        }
                    }
                } else {
                    binding.tvGate.setText("게이트가 확인되지 않습니다.\n문제해결을 눌러 다시 시도해주세요.\n증상이 반복되면 휴대폰 전원을 종료 후 다시 켜주세요.");
                    binding.tvScanGate.setVisibility(View.VISIBLE);
                    binding.imgIsScanGate.setImageResource(R.drawable.medical_fail);
                }

                // Without a valid gate, the level is stepped back by one.
                appCheckLevel -= 1;
            } else {
                binding.tvGate.setText("입주정보가 확인되지 않습니다.\nA/S 센터에 문의 바랍니다.");
                binding.tvScanGate.setVisibility(View.VISIBLE);
                binding.imgIsScanGate.setImageResource(R.drawable.medical_fail);
            }
    }

    /**
     * Sets isSysCheck before showing the confirmation, so the shared onNextStep starts the check
     * rather than logging.
     */
    @SuppressLint("RestrictedApi")
    private void appSysCheck(){
        isSysCheck = true;
        showPopupDialog(R.layout.dialog_system_check, R.id.dialog_custom_lay, getString(R.string.cancel), "진행");
    }

    /**
     * mIsFinish is cleared so closing this popup keeps the screen open. Confirming it reaches the
     * logging branch of onNextStep, because isSysCheck is false by the time a run ends.
     */
    private void appLogSend() {
            if(!isFinishing()){
                mIsFinish = false;
                showPopupDialog(getString(R.string.medical_log_send_comment), getString(R.string.cancel), getString(R.string.app_log_send_start));
            }
    }

    /**
     * Returns false and hides the elevator-call row when the selected residence's elvService is X,
     * after trimming and ignoring case. Otherwise it returns the stored elevator_call_state flag
     * for mSelBuild, and that map is also kept in mBuildElvCallState.
     */
    private boolean isBuildElvCallState(){
        if(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getElvService() != null){
            if(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getElvService().trim().equalsIgnoreCase("X")){
                binding.layElvCall.setVisibility(View.GONE);
                return false;
            }
        }

        mBuildElvCallState = mPrefUser.getBooleanList("elevator_call_state", new HashMap<>());

        if(!(mBuildElvCallState.get(mSelBuild))){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Asks the system to exempt this package from battery optimization. Request code 84 re-reads
     * the state on return.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void addBatteryOptimization(){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 84);
    }

    // Scan-fail guide steps: Bluetooth off, airplane mode on, airplane mode off, Bluetooth on.
    private final BroadcastReceiver dialogReceiver = new BroadcastReceiver() {
        private static final String TAG = "DialogReceiver";

        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            String action = intent.getAction();
            if (Objects.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing state extra gives BluetoothAdapter.ERROR, which matches neither case.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.i(TAG, "SystemCheck - Bluetooth state is OFF");
                        if(scanFailCheckFlg == 0 && popupDialog != null){
                            Dialog dialogCall0 = popupDialog.getDialog();
                            if(dialogCall0 != null){
                                TextView table1 = dialogCall0.findViewById(R.id.tv_table_1);
                                View vTable1 = dialogCall0.findViewById(R.id.v_table_1);
                                ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.GAYO_clear_color));
                                table1.setBackgroundTintList(color);
                                vTable1.setBackgroundTintList(color);
                                scanFailCheckFlg = 1;
                            }
                        }
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.i(TAG, "SystemCheck - Bluetooth state is ON");
                        // The last step sets UNBIND_INACTIVE and PERIOD_RESET to X, which lets the
                        // level-6 step pass on the next run. It also marks the scan-fail row
                        // cleared and closes the guide, without changing appClearData.
                        if(scanFailCheckFlg == 3 && popupDialog != null) {
                            Dialog dialogCall = popupDialog.getDialog();
                            if(dialogCall != null){
                                TextView table4 = dialogCall.findViewById(R.id.tv_table_4);
                                ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.GAYO_clear_color));
                                table4.setBackgroundTintList(color);
                                mPrefGlobal.putString("UNBIND_INACTIVE", "X");
                                mPrefGlobal.putString("PERIOD_RESET", "X");
                                scanFailCheckFlg = 0;
                                binding.layScanFailCheck.setVisibility(View.GONE);
                                binding.imgScanFailCheck.setImageResource(R.drawable.medical_clear);
                                dialogCall.dismiss();
                            }
                        }
                        break;
                }
            }

            if (Objects.equals(action, Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
                // Airplane mode is read from settings rather than from the intent; 1 means on, and
                // a missing value counts as off.
                if(Settings.System.getInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1) {
                    Log.i(TAG, "SystemCheck - Airplane state is ON");
                    if(scanFailCheckFlg == 1 && popupDialog != null){
                        Dialog dialogCall1 = popupDialog.getDialog();
                        if(dialogCall1 != null){
                            TextView table2 = dialogCall1.findViewById(R.id.tv_table_2);
                            View vTable2 = dialogCall1.findViewById(R.id.v_table_2);
                            ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.GAYO_clear_color));
                            table2.setBackgroundTintList(color);
                            vTable2.setBackgroundTintList(color);
                            scanFailCheckFlg = 2;
                        }
                    }
                } else {
                    Log.i(TAG, "SystemCheck - Airplane state is OFF");
                    if(scanFailCheckFlg == 2 && popupDialog != null){
                        Dialog dialogCall2 = popupDialog.getDialog();
                        if(dialogCall2 != null){
                            TextView table3 = dialogCall2.findViewById(R.id.tv_table_3);
                            View vTable3 = dialogCall2.findViewById(R.id.v_table_3);
                            ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.GAYO_clear_color));
                            table3.setBackgroundTintList(color);
                            vTable3.setBackgroundTintList(color);
                            scanFailCheckFlg = 3;
                        }
                    }
                }
            }
        }
    };
}
