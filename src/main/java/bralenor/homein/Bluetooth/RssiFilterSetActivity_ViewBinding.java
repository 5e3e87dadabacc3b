/*
 * Connects RssiFilterSetActivity's annotated fields and handlers to views. The constructor looks
 * up each view by id and assigns it to the activity's package-private fields. It wires the switch
 * to onChangedSwitch and the confirm button to onClickSetting. unbind reverses this by clearing
 * the fields and both listeners, and it may be called only once.
 */
package bralenor.homein.Bluetooth;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import bralenor.homein.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.BubbleSeekBar;

@SuppressWarnings("ALL")
public class RssiFilterSetActivity_ViewBinding implements Unbinder {
    private RssiFilterSetActivity target;

    private View switchRssiView, btnConfirmView;

    public RssiFilterSetActivity_ViewBinding(RssiFilterSetActivity target) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public RssiFilterSetActivity_ViewBinding(final RssiFilterSetActivity target, View source) {
        this.target = target;

        target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.rssi_seekbar, "field 'bubbleSeekBar'", BubbleSeekBar.class);
        // Kept in a field so unbind can remove its listener later; findRequiredView throws if the
        // id is missing from the layout.
        switchRssiView = Utils.findRequiredView(source, R.id.switch_rssi, "field 'switchRssiFilter' and method 'onChangedSwitch'");
        target.switchRssiFilter = Utils.castView(switchRssiView, R.id.switch_rssi, "field 'switchRssiFilter'", Switch.class);

        ((CompoundButton) switchRssiView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onChangedSwitch(isChecked);
            }
        });

        target.laySettingRssiFilter = Utils.findRequiredViewAsType(source, R.id.lay_setting_rssi_filter, "field 'laySettingRssiFilter'", LinearLayout.class);

        btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickSetting'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has
        // already handled, so a quick double tap runs onClickSetting once.
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSetting();
            }
        });
    }

    @Override
    public void unbind() {
        RssiFilterSetActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Views and listeners are cleared so the views no longer call back into the activity and
        // the activity no longer holds the views.
        target.bubbleSeekBar = null;
        target.switchRssiFilter = null;
        target.laySettingRssiFilter = null;

        ((CompoundButton) switchRssiView).setOnCheckedChangeListener(null);
        switchRssiView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
