/*
 * Settings screen for the beacon RSSI filter switch, the gyro switch and an RSSI calibration seek
 * bar. Initial state comes from mPrefGlobal and mPrefUser. Each control compares its value with
 * the stored one and sets a change flag. Confirm saves whenever a flag is set. Back closes
 * directly if nothing changed, or asks first; the popup's next-step callback saves and closes.
 * Saving writes all three preferences and passes userRssi minus the calibration value to
 * BeaconModeHelper as the criteria RSSI.
 */
package bralenor.homein.Activity.user;

import android.os.Bundle;
import android.view.View;

import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityRssiFilterBinding;

import com.xw.repo.BubbleSeekBar;

public class RssiFilterSetActivity extends BaseActivity<ActivityRssiFilterBinding> {
    /**
     * The *On fields hold the current switch states. The *Cng fields are true while a switch
     * differs from its stored preference.
     */
    private boolean isRssiSetOn;
    private boolean isRssiSetCng;
    private boolean isGyroSetOn;
    private boolean isGyroSetCng;
    /**
     * True while the seek bar position differs from the calibration value loaded at start.
     */
    private boolean isRssiValueCng;
    private int calibrationRssi = 0; //초기 설정 값, shared에서 불러와서 set
    private int changedRssi = 0; //사용자가 바꾼 값
    private int userRssi = 0; // 사용자의 기본 설정 값

    @Override
    protected void onBackActionExtra() {
        // Input is disabled while the check runs; the popup's onFinish callback turns it back on.
        setEnableAction(false);
        settingValueCheck();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rssi_filter;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // This one callback serves every popup shown by this screen.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isConnected) {}
            @Override
            public void onNextStep() {
                saveRssi(changedRssi);
                finish();
            }
            @Override
            public void onFinish() {
                setEnableAction(true);
            }
        });

        binding.btnConfirm.setOnClickListener(view -> {
            if(isRssiSetCng || isGyroSetCng || isRssiValueCng) {
                saveRssi(changedRssi);
                showPopupDialog(getString(R.string.bluetooth_rssi_success));
            } else {
                showPopupDialog(getString(R.string.bluetooth_rssi_not_changed));
            }
        });

        // Both features default to on when no value has been stored yet.
        isRssiSetOn = mPrefGlobal.getBoolean("bluetooth_state", true);
        isGyroSetOn = mPrefGlobal.getBoolean("gyro_state", true);

        binding.laySettingRssiFilter.setVisibility(isRssiSetOn ? View.VISIBLE : View.GONE);
        // The gyro section's visibility follows the RSSI switch, not the gyro switch.
        binding.layGyroSet.setVisibility(isRssiSetOn ? View.VISIBLE : View.GONE);


        // These states are set before the listeners are attached, so restoring them neither sets
        // change flags nor shows the gyro popup.
        binding.switchRssi.setChecked(isRssiSetOn);
        binding.switchGyro.setChecked(isGyroSetOn);

        binding.switchRssi.setOnCheckedChangeListener((v, isChecked) -> {

            // Comparing with the stored value means switching back to the original state clears
            // the flag.
            isRssiSetCng = (mPrefGlobal.getBoolean("bluetooth_state", true) != isChecked);
            isRssiSetOn = isChecked;

            if(isChecked) {
                binding.laySettingRssiFilter.setVisibility(View.VISIBLE);
                binding.layGyroSet.setVisibility(View.VISIBLE);
                changedRssi = binding.rssiSeekbar.getProgress();
                isGyroSetOn = binding.switchGyro.isChecked();
            } else {
                binding.laySettingRssiFilter.setVisibility(View.GONE);
                binding.layGyroSet.setVisibility(View.GONE);
                // With the filter off, a save stores calibration 0 and gyro off. The criteria then
                // becomes userRssi itself.
                changedRssi = 0;
                isGyroSetOn = false;
            }
        });

        binding.switchGyro.setOnCheckedChangeListener((v, isChecked) -> {
            isGyroSetCng = (mPrefGlobal.getBoolean("gyro_state", true) != isChecked);
            isGyroSetOn = isChecked;
            // This notice appears on every toggle, because the change only applies after the app
            // restarts.
            showPopupDialog("문열림 속도 향상 기능이 " + (isChecked ? "활성화" : "비활성화") + "되었습니다.\n해당 기능은 앱을 재실행 하셔야 반영 됩니다.");
        });

        //값 초기화
        calibrationRssi = mPrefUser.getInteger("bluetooth_calibration_rssi", 0);
        // Saving without moving the bar keeps the stored calibration unchanged.
        changedRssi = calibrationRssi;
        // The stored value is a string; a non-numeric value makes parseInt throw
        // NumberFormatException.
        userRssi = Integer.parseInt((mPrefUser.getString("user_beacon_rssi", "-95")));
        // The progress is set before the listener is registered, so the initial value does not set
        // isRssiValueCng.
        binding.rssiSeekbar.setProgress(calibrationRssi);

        binding.rssiSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // Recomputed on every move, so returning the bar to its starting value clears the
                // flag again.
                isRssiValueCng = (calibrationRssi != progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // changedRssi, the value actually saved, is updated only when the bar reports its
                // final progress.
                changedRssi = progress;
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });
    }

    private void saveRssi(int changedRssi) {
        // Re-read at save time so the criteria uses the user's current base value.
        userRssi = Integer.parseInt((mPrefUser.getString("user_beacon_rssi", "-95")));

        mPrefUser.putInteger("bluetooth_calibration_rssi", changedRssi);
        mPrefGlobal.putBoolean("bluetooth_state", isRssiSetOn);
        mPrefGlobal.putBoolean("gyro_state", isGyroSetOn);

        // Example: userRssi -95 with calibration 10 gives a criteria of -105; a larger calibration
        // gives a lower threshold.
        BeaconModeHelper.getInstance(getApplicationContext()).setCriteriaRssi(userRssi - changedRssi);
    }

    private void settingValueCheck() {
        if(!isRssiSetCng && !isGyroSetCng && !isRssiValueCng) {
            finish();
        } else {
            // This variant shows cancel and confirm buttons; confirm leads to onNextStep, which
            // saves and closes.
            showPopupDialog(getString(R.string.bluetooth_rssi_changed), getString(R.string.cancel), getString(R.string.confirm));
        }
    }
}
