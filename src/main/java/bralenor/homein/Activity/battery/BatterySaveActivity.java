/*
 * Shows a battery-saving settings screen with three switches: geofence mode, charge mode and
 * scheduler mode. Each switch saves its state to global preferences and starts or stops the
 * matching service through mInstance or application. The scheduler mode also shows a list of 12
 * switches, one for each time slot. When any of those switches changes, the whole list is stored
 * as an Integer-to-Boolean map under "scheduler_beacon_toggle_state", and beacon monitoring is
 * switched on or off again.
 */
package bralenor.homein.Activity.battery;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Model.SchedulerList;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.ActivitySavingBatteryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatterySaveActivity extends BaseActivity<ActivitySavingBatteryBinding>{

    private SchedulerListRecyclerAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_saving_battery;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // The stored flags set the starting switch states. Charge mode defaults to on and the
        // other two modes default to off.
        boolean geofenceBool = mPrefGlobal.getBoolean("is_geofence_mode", false);
        boolean chargeBool = mPrefGlobal.getBoolean("is_charge_mode", true);
        boolean schedulerBool = mPrefGlobal.getBoolean("is_scheduler_mode", false);

        binding.switchGeofenceState.setChecked(geofenceBool);
        binding.switchChargeState.setChecked(chargeBool);
        binding.switchScheduler.setChecked(schedulerBool);

        // Only the visible case is set here, so when the scheduler is off the list keeps the
        // visibility given by the layout.
        if (schedulerBool) {
            binding.layRecyclerList.setVisibility(View.VISIBLE);
        }

        binding.tvChargeGuide.setText(Html.fromHtml("- <big><font color=\"#a72e2f\"><b>\'충전 연결 시\'</b></font></big>" +
                " 상단 알림의 자동 문열림이 OFF 가 되어 배터리 사용량을 감소 시킵니다."));

        // 지오펜스 모드 체크
        binding.switchGeofenceState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.i(getClass().getName(), "Geofence: " + binding.switchGeofenceState.isChecked());

                // The switch is read again instead of using isChecked, but both give the same
                // value inside this callback.
                if (binding.switchGeofenceState.isChecked()) {
                    mPrefGlobal.putBoolean("is_geofence_mode", true);
                    mInstance.initGeofencing();
                    mInstance.addGeofence();
                } else {
                    mPrefGlobal.putBoolean("is_geofence_mode", false);
                    // Turning geofencing off sets the stay-transition flag. It then makes beacon
                    // monitoring follow the opposite of the charged state.
                    mPrefGlobal.putBoolean("is_geofence_transition_stay", true);
                    application.toggleBeaconModeMonitoring(!application.getBatteryCharged());
                    mInstance.removeGeofence();
                }
            }
        });

        // 충전 모드 체크
        binding.switchChargeState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i(getClass().getName(), "Charge: " + binding.switchChargeState.isChecked());
                if (binding.switchChargeState.isChecked()) {
                    mPrefGlobal.putBoolean("is_charge_mode", true);
                    mInstance.registerBatteryState();
                } else {
                    mPrefGlobal.putBoolean("is_charge_mode", false);
                    mInstance.unRegisterBatteryState();
                    // Beacon monitoring is turned off only when scheduler mode is on and the
                    // current slot's flag is true. In every other case it is turned on.
                    boolean f = mPrefGlobal.getBoolean("is_scheduler_mode", false);
                    Map m = mPrefGlobal.getBooleanList("scheduler_beacon_toggle_state", new HashMap<Integer, Boolean>());
                    boolean scheduler = false;
                    // A map that does not have exactly 12 entries leaves scheduler false. With
                    // scheduler mode on, that turns monitoring off.
                    if (m.size() == 12) {
                        // The hour divided by two picks the slot. For example, hour 14 selects
                        // slot 7.
                        int index = application.getTimeHour(false) / 2;
                        scheduler = !((boolean) m.get(index));
                    }

                    if (f && !scheduler) {
                        application.toggleBeaconModeMonitoring(false);
                    } else {
                        application.toggleBeaconModeMonitoring(true);
                    }
                }
            }
        });

        // 예약 모드 체크
        binding.switchScheduler.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.i(getClass().getName(), "Scheduler: " + binding.switchScheduler.isChecked());
                if (binding.switchScheduler.isChecked()) {
                    binding.layRecyclerList.setVisibility(View.VISIBLE);
                    mPrefGlobal.putBoolean("is_scheduler_mode", true);
                    application.isAlarmManagerSet(true);
                } else {
                    binding.layRecyclerList.setVisibility(View.GONE);
                    mPrefGlobal.putBoolean("is_scheduler_mode", false);
                    application.isAlarmManagerSet(false);

                    // Turning the scheduler off always turns beacon monitoring back on, whatever
                    // the slots say.
                    application.toggleBeaconModeMonitoring(true);
                }
            }
        });

        // The adapter must exist before initList runs, because initList fills it and attaches it
        // to the RecyclerView.
        mAdapter = new SchedulerListRecyclerAdapter(mContext, R.layout.item_battery_scheduler_listview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        initList();
    }

    private void initList() {
        Map m = mPrefGlobal.getBooleanList("scheduler_beacon_toggle_state", new HashMap<Integer, Boolean>());
        List<SchedulerList> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // If the stored map does not have exactly 12 entries, for example on first use when it
            // is empty, every slot defaults to true.
            if (m.size() != 12)
                list.add(new SchedulerList(i, true));
            else {
                // Entries are looked up by the Integer keys 0 to 11 that setScheduler writes.
                Boolean bool = (Boolean) m.get(i);
                list.add(new SchedulerList(i, bool.booleanValue()));
            }
        }
        // The old items are cleared before adding new ones, so calling initList again does not add
        // the slots twice.
        mAdapter.onlyClearItems();
        mAdapter.addItems(list);
        mAdapter.setOnItemClickListener(this::setScheduler);

        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * The map is rebuilt from the full list, using each item's list index as its key, so i is not
     * used. After saving, monitoring follows isScheduleTime.
     */
    private void setScheduler(int i, List<SchedulerList> list) {
        Map<Integer, Boolean> m = new HashMap();
        for (int j = 0; j < list.size(); j++) {
            m.put(j, list.get(j).isFlag());
        }
        mPrefGlobal.putBooleanList("scheduler_beacon_toggle_state", m);

        application.toggleBeaconModeMonitoring(application.isScheduleTime());
    }

    /**
     * Shows one SchedulerList per row with a switch. Any switch change is written back into mData
     * and passed to the listener.
     */
    private static class SchedulerListRecyclerAdapter extends BaseRecyclerAdapter<SchedulerList, SchedulerListRecyclerAdapter.SchedulerListViewHolder> {

        /**
         * When this is null, a row's switch change still updates its item but nothing is saved.
         */
        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onClickItem(int i, List<SchedulerList> list);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public SchedulerListRecyclerAdapter(Context context, int listItemLayoutId) {
            super(context, listItemLayoutId);
        }

        @Override
        protected SchedulerListViewHolder onCreateViewHolderBase(View itemView) {
            return new SchedulerListViewHolder(itemView);
        }

        @Override
        protected void onBindViewHolderBase(SchedulerListViewHolder holder, int position) {
            // The row shows the item's getTime text, and the switch is set from the item's flag.
            holder.time.setText(mData.get(position).getTime());
            holder.schedulerSet.setChecked(mData.get(position).isFlag());
        }

        private class SchedulerListViewHolder extends RecyclerView.ViewHolder {
            private TextView time;
            private Switch schedulerSet;

            SchedulerListViewHolder(View itemView) {
                super(itemView);
                time = (TextView) itemView.findViewById(R.id.tv_time);
                schedulerSet = itemView.findViewById(R.id.switch_scheduler_set);
                // The listener is attached once when the holder is created. It looks up the
                // position when the event fires, because a recycled holder can be bound to a
                // different row.
                schedulerSet.setOnCheckedChangeListener((compoundButton, b) -> {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is no longer bound to an adapter item, so the
                    // event is ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        mData.get(position).setFlag(b);
                        if (listener != null) {
                            // The whole backing list is passed on, so the receiver can save every
                            // slot at once.
                            listener.onClickItem(position, mData);
                        }
                    }
                });
            }
        }
    }
}
