/*
 * One receiver dispatches on the intent action to many system and app broadcasts. The cases
 * include boot and package update (re-register account details, restart Bluetooth), screen on,
 * connectivity changes, beacon monitoring state reports, elevator calls and the end of an incoming
 * call. It also answers probes from the aptip.app package about whether the beacon service is
 * alive and whether it switched monitoring on or off. Those replies use a two-step handshake
 * stored in apt_i_ck_svc: a request records "ON" or "OFF" before toggling, and the later
 * monitoring report is checked against it and then cleared.
 */
package bralenor.homein.service.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.service.IncomingCallService;
import bralenor.homein.service.workManager.ElevatorCallWorker;

import java.util.Objects;

/**
 * @details 시스템 및 외부 앱 브로드캐스트를 받아 블루투스, 비콘 모니터링, 엘리베이터 호출 등을 처리한다.
 */
public class SystemServiceReceiver extends BroadcastReceiver {
    private static final String TAG = "SystemServiceReceiver";
    private Gayo_SharedPreferences mPrefUser;
    private Gayo_SharedPreferences mPrefGlobal;
    /**
     * The MSG values are compared against the "Monitoring" int extra of the monitoring broadcast.
     */
    public static final int MSG_BIND = 99;
    public static final int MSG_UNBIND = 98;
    public static final int MSG_START_MONITORING = 4;
    public static final int MSG_STOP_MONITORING = 5;

    @Override
    public void onReceive(Context context, Intent intent) {
        final GlobalApplication globalApplication = (GlobalApplication) context.getApplicationContext();
        final BeaconModeHelper beaconModeHelper = BeaconModeHelper.getInstance(context.getApplicationContext());
        if (this.mPrefUser == null) {
            this.mPrefUser = new Gayo_SharedPreferences(context, "user_info");
        }
        if (this.mPrefGlobal == null) {
            this.mPrefGlobal = new Gayo_SharedPreferences(context, "global_info");
        }
        if (Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            Log.i(TAG, "ACTION_BOOT_COMPLETED");
            // The three "X" markers and reboot_flag are only written here; runBluetooth then
            // restarts the Bluetooth side.
            this.mPrefGlobal.putBoolean("reboot_flag", true);
            this.mPrefGlobal.putString("UNBIND_INACTIVE", "X");
            this.mPrefGlobal.putString("PERIOD_RESET", "X");
            this.mPrefGlobal.putString("ERROR_SCAN", "X");
            globalApplication.runBluetooth();
        } else if (Objects.equals(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {
            Log.i(TAG, "ACTION_MY_PACKAGE_REPLACED");
            this.mPrefGlobal.putBoolean("reboot_flag", true);
            this.mPrefGlobal.putBoolean("market_replace_flag", true);
            Gayo_SharedPreferences TOKEN_INFO_PREF = new Gayo_SharedPreferences(context, "token_info");
            // Without stored authorization or a service provider, the method returns before
            // initGlobal and runBluetooth, so neither runs after this update.
            if (this.mPrefGlobal.getAuthorization() == null) {
                Log.i(this.getClass().getName(), "Authorization is Null.");
                return;
            }
            String carrier = Gayo_SharedPreferences.PrefAccountDetail.prefItem.getServiceProvider();
            if (carrier == null || carrier.isEmpty()) {
                Log.i(this.getClass().getName(), "Service Provider is Null.");
                return;
            }
            // The fields are an empty first value, the stored token id (empty if missing),
            // platform "ANDROID", OS release, device model, app version and carrier.
            RetrofitInterface.AccountDetail accountDetail = new RetrofitInterface.AccountDetail("",
                    TOKEN_INFO_PREF.getString("token_id", ""),
                    "ANDROID", Build.VERSION.RELEASE, android.os.Build.MODEL, AppOldVersionCheck.getAppVersion(globalApplication), carrier);
            RetrofitApiCall.getInstance(globalApplication).updateAccountDetail(new RetrofitApiCall.DataCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    Log.i(TAG, "Account Detail CallBack Success");
                    // The local copy is stored only on server success; on failure nothing is
                    // saved.
                    Gayo_SharedPreferences.PrefAccountDetail.setAccountDetailList(globalApplication, accountDetail);
                }

                @Override
                public void onFail(String message) {
                    Log.i(TAG, "Account Detail CallBack Fail: "+message);
                }
            });
            // The same details are also sent through a second call, independent of the callback
            // above.
            RetrofitApiCall.getInstance(globalApplication).patchUpdateAccountDetails(accountDetail);
            globalApplication.initGlobal();
            globalApplication.runBluetooth();
        } else if(Objects.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)) {
            Log.i(TAG, "ACTION_SCREEN_ON");
            globalApplication.initElevatorCallService();
            globalApplication.voiceElvCall();
        } else if (Objects.equals(intent.getAction(), "bralenor.action.Monitoring")) {
            int monitoringStatus = intent.getIntExtra("Monitoring", 0);
            Log.i(TAG, "ACTION_MONITORING, State: "+monitoringStatus);
            // Holds "ON" or "OFF" while an aptip.app request waits for the monitoring result, and
            // "X" otherwise.
            String aptICk = this.mPrefGlobal.getString("apt_i_ck_svc", "X");
            if (monitoringStatus == MSG_START_MONITORING || monitoringStatus == MSG_STOP_MONITORING) {
                if (aptICk != null) {
                    // Example: APT_I_BTON stored "ON" and the report is 4, so BTON_OK is sent; if
                    // the report were 5, BTON_FAIL is sent.
                    if (aptICk.equalsIgnoreCase("ON") && monitoringStatus == MSG_START_MONITORING) {
                        this.sendIntentAptI(context, "kr.co.bralenor.action.APT_I_BTON_OK");
                    } else if (aptICk.equalsIgnoreCase("OFF") && monitoringStatus == MSG_STOP_MONITORING) {
                        this.sendIntentAptI(context, "kr.co.bralenor.action.APT_I_BTOFF_OK");
                    } else if (aptICk.equalsIgnoreCase("ON") && monitoringStatus != MSG_START_MONITORING) {
                        this.sendIntentAptI(context, "kr.co.bralenor.action.APT_I_BTON_FAIL");
                    } else if (aptICk.equalsIgnoreCase("OFF") && monitoringStatus != MSG_STOP_MONITORING) {
                        this.sendIntentAptI(context, "kr.co.bralenor.action.APT_I_BTOFF_FAIL");
                    }
                    // Cleared after every start or stop report, even when the stored value was "X"
                    // and nothing was sent.
                    this.mPrefGlobal.putString("apt_i_ck_svc", "X");
                }
                // Any start or stop report refreshes the beacon notification.
                globalApplication.updateBeaconNotify();
            } else if (monitoringStatus == MSG_UNBIND) {
                // An unbind report triggers an immediate re-bind.
                BeaconModeHelper.getInstance(context).bind();
            }
        } else if (Objects.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.i(TAG, "ACTION_CONNECTIVITY_ACTION");
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) {
                    return;
                }
                //noinspection deprecation
                if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null ||
                        //noinspection deprecation
                        cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
                    if (this.mPrefUser == null) {
                        this.mPrefUser = new Gayo_SharedPreferences(context, "user_info");
                    }

                    this.mPrefUser.getBoolean("check_expiration_door_lock", false);
                    //noinspection deprecation
                    if (!cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() && !cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {

                        this.mPrefUser.putBoolean("check_expiration_door_lock", true);
                    }
                    else {
                        this.mPrefUser.putBoolean("check_expiration_door_lock", false);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Objects.equals(intent.getAction(), "bralenor.action.auto.beacon")) {
            Log.i(TAG, "ACTION_AUTO_BEACON");
            boolean isBeaconModeON = BeaconModeHelper.getInstance(context).isMonitoringBeaconsInRegion();
            // Toggles to the opposite of the current region-monitoring state.
            globalApplication.toggleBeaconModeMonitoring(!isBeaconModeON);
        } else if (Objects.equals(intent.getAction(), "bralenor.action.open.beacon")) {
            Log.i(TAG, "ACTION_OPEN_BEACON");
            globalApplication.openCarGate();
        } else if (Objects.equals(intent.getAction(), "bralenor.action.restart_beacon_service")) {
            // 비콘 서비스 재시작 Receiver
            Log.i(TAG, "ACTION_RESTART_BEACON_SERVICE");
            // The BLE state receiver is unregistered first, then runBluetooth starts everything
            // again.
            beaconModeHelper.unRegisterBleStateReceiver();
            globalApplication.runBluetooth();
        } else if (Objects.equals(intent.getAction(), "bralenor.action.elevatorCall")) {
            Log.i(TAG, "ACTION_ELEVATOR_CALL");
            if (this.mPrefUser == null) {
                this.mPrefUser = new Gayo_SharedPreferences(context.getApplicationContext(), "user_info");
            }
            // Work is queued only while no elevator call is marked as started, so repeated
            // broadcasts during a call add no work.
            boolean isElevatorCallStart = this.mPrefUser.getBoolean("elevator_call_start_state", false);
            if (!isElevatorCallStart) {
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ElevatorCallWorker.class);
                // From Android 12, the request is expedited and runs as normal work when the
                // expedited quota is used up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
                }
                WorkManager.getInstance(context.getApplicationContext()).enqueue(builder.build());
            }
        } else if (Objects.equals(intent.getAction(), "kr.co.bralenor.action.APT_I")) {
            // Replies ALIVE when a consumer is bound to the beacon service, otherwise
            // IS_NOT_ALIVE.
            boolean isAlive = beaconModeHelper.isAnyConsumerBound();
            String action = (isAlive)?"kr.co.bralenor.action.ALIVE":"kr.co.bralenor.action.IS_NOT_ALIVE";
            this.sendIntentAptI(context, action);
        } else if (Objects.equals(intent.getAction(), "kr.co.bralenor.action.APT_I_BTON")) {
            if (!beaconModeHelper.isAnyConsumerBound()) {
                this.sendIntentAptI(context, "kr.co.bralenor.action.APT_I_BTON_FAIL");
            } else {
                boolean monitoringState = beaconModeHelper.isMonitoringBeaconsInRegion();
                // If monitoring is off, the OK or FAIL reply is deferred to the monitoring report;
                // if it is already on, OK is sent right away.
                if (!monitoringState) {
                    this.mPrefGlobal.putString("apt_i_ck_svc", "ON");
                    globalApplication.toggleBeaconModeMonitoring(true);
                } else {
                    this.sendIntentAptI(context, "kr.co.bralenor.action.APT_I_BTON_OK");
                }
            }
        } else if (Objects.equals(intent.getAction(), "kr.co.bralenor.action.APT_I_BTOFF")) {
            if (!beaconModeHelper.isAnyConsumerBound()) {
                this.sendIntentAptI(context, "kr.co.bralenor.action.APT_I_BTOFF_FAIL");
            } else {
                boolean monitoringState = beaconModeHelper.isMonitoringBeaconsInRegion();
                // Mirror of the start case: the reply waits for the stop report only when
                // monitoring is currently running.
                if (monitoringState) {
                    this.mPrefGlobal.putString("apt_i_ck_svc", "OFF");
                    globalApplication.toggleBeaconModeMonitoring(false);
                } else {
                    this.sendIntentAptI(context, "kr.co.bralenor.action.APT_I_BTOFF_OK");
                }
            }
        } else if (Objects.equals(intent.getAction(), "call_disconn")) {
            // Stops the incoming call service, then sends "invite-away" only when a web socket
            // model is present.
            context.stopService(new Intent(context, IncomingCallService.class));
            if (globalApplication.getWebSocketModel() != null) {
                globalApplication.setWebSocketModel("invite-away", null);
            }
        }
    }

    /**
     * Sends the given action to the aptip.app package only, so other apps do not receive these
     * replies.
     */
    private void sendIntentAptI(Context context, String action) {
        Intent aptI = new Intent(action);
        aptI.setPackage("aptip.app");
        context.sendBroadcast(aptI);
    }
}
