/*
 * Shows a toolbar and one switch that stores a battery-save flag under "is_battery_save_mode" in
 * the "user_info" preferences. onCreate binds the views, creates the preferences object and then
 * sets the switch from the stored value, which defaults to true. The switch's checked-change
 * handler writes each new state back.
 */
package bralenor.homein.Battery;

import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

public class BatterySaveActivity extends Gayo_Activity {

    @BindView(R.id.toolbar_my_apps)
    Toolbar mToolbar;
    @BindView(R.id.switchBatterySaveOnOff)
    Switch mSwitchBatterySave;

    /**
     * Bound by BatterySaveActivity_ViewBinding. It reads the switch's current state instead of a
     * callback argument and stores that boolean.
     */
    @OnCheckedChanged(R.id.switchBatterySaveOnOff)
    void onCheckedChangedBatterySave() {
        if (mSwitchBatterySave.isChecked()) {
            mPrefsUser.PutBoolean("is_battery_save_mode", true);
        } else {
            mPrefsUser.PutBoolean("is_battery_save_mode", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_battery);
        ButterKnife.bind(this);

        // This must run before the setChecked calls below. A state change there fires the bound
        // listener, which writes through mPrefsUser.
        mPrefsUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationOnClickListener(v -> finish());

        // battery save 초기 설정
        if (mPrefsUser.GetBoolean("is_battery_save_mode", true)) {
            // If this changes the switch state, the listener writes the same value straight back,
            // so the stored flag is unchanged.
            mSwitchBatterySave.setChecked(true);
        } else {
            mSwitchBatterySave.setChecked(false);
        }

    }
}
