/*
 * Lets the user turn an RSSI filter on or off and pick a calibration offset on a seekbar. It saves
 * both to preferences and passes userRssi minus the offset to BeaconModeHelper as the criteria
 * RSSI. The switch and seekbar listeners update changedRssi and the mIsChanged flag. The confirm
 * button, back key and toolbar arrow all read that flag to decide whether to save, ask through a
 * popup, or close at once. The one PopupDialog callback registered in initActivity serves every
 * popup this screen shows, so what it does depends on mIsChanged and mIsFinish when a button is
 * pressed.
 */
package bralenor.homein.Bluetooth;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.xw.repo.BubbleSeekBar;

public class RssiFilterSetActivity extends BaseActivity {

    @BindView(R.id.rssi_seekbar)
    BubbleSeekBar bubbleSeekBar;

    @BindView(R.id.switch_rssi)
    Switch switchRssiFilter;

    @BindView(R.id.lay_setting_rssi_filter)
    LinearLayout laySettingRssiFilter;

    /**
     * mIsChanged is true when the current switch or seekbar value differs from what is stored;
     * mIsChecked mirrors the switch and is written only by onChangedSwitch.
     */
    private boolean mIsChanged;
    private boolean mIsChecked;

    /**
     * calibrationRssi is the stored offset loaded at start, changedRssi is the offset saveRssi
     * will write, and userRssi is the parsed user_beacon_rssi, which defaults to "-95" when unset.
     */
    private int calibrationRssi = 0;
    private int changedRssi = 0;
    private int userRssi = 0;

    @OnClick(R.id.btn_confirm)
    void onClickSetting() {
        if (mIsChanged) {
            // changedRssi holds the stored calibration unless the seekbar has reported a final
            // value or the switch was turned off.
            saveRssi(changedRssi);
            showPopupDialog(getString(R.string.bluetooth_rssi_success));
        } else showPopupDialog(getString(R.string.bluetooth_rssi_not_changed));
    }

    @OnCheckedChanged(R.id.switch_rssi)
    void onChangedSwitch(boolean isChecked) {
        // Compared against the stored state with the same default of true that initActivity uses,
        // so toggling the switch and toggling it back clears the flag.
        mIsChanged = mPrefGlobal.getBoolean("bluetooth_state", true) != isChecked;
        mIsChecked = isChecked;

        if (isChecked) {
            laySettingRssiFilter.setVisibility(View.VISIBLE);
            // Turning the filter on takes whatever the seekbar shows now; turning it off makes the
            // saved offset 0.
            changedRssi = bubbleSeekBar.getProgress();
        } else {
            laySettingRssiFilter.setVisibility(View.GONE);
            changedRssi = 0;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; settingValueCheck
        // decides.
        settingValueCheck();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rssi_filter;
    }

    @Override
    protected void initActivity(Bundle bundle) {
        if (mToolbar != null)
            mToolbar.setNavigationOnClickListener(v -> {
                settingValueCheck();
            });

        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
                // Saves changedRssi and closes only when there are unsaved changes; otherwise this
                // step does nothing.
                if (mIsChanged) {
                    saveRssi(changedRssi);
                    finish();
                }
            }

            @Override
            public void onReturn(boolean isFinish) {

            }

            @Override
            public void onFinish() {
                // Closes once a change has been reported, or after back or the toolbar arrow has
                // set mIsFinish.
                if (mIsChanged || mIsFinish) finish();
            }
        });

        calibrationRssi = mPrefUser.getInteger("bluetooth_calibration_rssi", 0);
        changedRssi = calibrationRssi;
        // parseInt throws NumberFormatException if the stored string is not a whole number.
        userRssi = Integer.parseInt(mPrefUser.getString("user_beacon_rssi", "-95"));

        switchRssiFilter.setChecked(mPrefGlobal.getBoolean("bluetooth_state", true));
        // mIsChecked is written only by onChangedSwitch, so this relies on the value that callback
        // set when setChecked above fired it.
        laySettingRssiFilter.setVisibility(mIsChecked ? View.VISIBLE : View.GONE);

        bubbleSeekBar.setProgress(calibrationRssi);

        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The flag is recomputed from progress alone, so it reflects whichever of the
                // switch or the seekbar reported last; moving the seekbar back to calibrationRssi
                // clears it.
                mIsChanged = calibrationRssi != progress;
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                changedRssi = progress;
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }
        });
    }

    private void saveRssi(int mValue) {
        // userRssi is re-read on every save. For example, user_beacon_rssi "-95" with an offset of
        // 5 gives a criteria of -100, and an offset of 0 keeps -95.
        userRssi = Integer.parseInt(mPrefUser.getString("user_beacon_rssi", "-95"));
        mPrefUser.putInteger("bluetooth_calibration_rssi", mValue);
        mPrefGlobal.putBoolean("bluetooth_state", mIsChecked);

        BeaconModeHelper
                .getInstance(getApplicationContext())
                .setCriteriaRssi(userRssi - mValue);
    }

    private void settingValueCheck() {
        // Set before the popup appears so the shared onFinish callback closes the screen even when
        // nothing changed.
        mIsFinish = true;
        if (mIsChanged) showPopupDialog(getString(R.string.bluetooth_rssi_changed), getString(R.string.cancel), getString(R.string.confirm));
        else finish();
    }
}
