/*
 * Lets the user pick a start hour and an end hour on two endlessly scrolling vertical ViewPager2
 * wheels with AM/PM labels, and saves each range in the "scheduler_set_time" preference map as
 * start*100+end. Saved ranges are sorted, overlapping ones merged, and the result is shown in a
 * ListView whose rows reveal a delete button when tapped. Two switches store the scheduler and
 * holiday flags; turning the scheduler on or off also passes the new state to the application's
 * alarm setting and beacon monitoring. toggleBackground runs on every wheel page change and keeps
 * the shared AM/PM flags, the chosen hours and the previous positions, which the add handler later
 * reads. initList must run before initSetTime, because getSetTime writes adapter fields, and
 * toggleBackground reads mStartTimeList and mEndTimeList, which are only set once initSetTime
 * returns.
 */
package bralenor.homein.Activity.battery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import bralenor.homein.Model.SchedulerList;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.ActivityBeaconSchedulerBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeaconSchedulerActivity extends BaseActivity<ActivityBeaconSchedulerBinding> {
    /**
     * Both wheels start in the AM half; toggleBackground inverts a flag each time its wheel
     * crosses between hours 11 and 12, or when an AM/PM label is tapped.
     */
    private boolean isStTimeMorning = true, isEdTimeMorning = true;

    // 유저가 설정한 시작&종료 시간 전역변수
    private int setStTime, setEdTime;
    /**
     * 480 is 40*12, so this middle position maps to list index 0 (hour 12) and leaves room to
     * scroll both up and down on the endless wheel.
     */
    private static final int CURRENT_POSITION = 480;

    /**
     * Last selected positions, compared with the new position to detect crossing between index 11
     * and index 0.
     */
    private int prevStartTimePosition = CURRENT_POSITION;
    private int prevEndTimePosition = CURRENT_POSITION;

    /**
     * mSchedulerList holds the saved ranges shown in the list; the other two hold the 12 hour
     * labels behind each wheel.
     */
    private SchedulerListAdapter adapter;
    private List<SchedulerList> mSchedulerList;
    private List<SchedulerList> mStartTimeList;
    private List<SchedulerList> mEndTimeList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_beacon_scheduler;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        boolean isSchedulerMode = mPrefGlobal.getBoolean("is_scheduler_mode", false);
        boolean isHolidayScheduler = mPrefGlobal.getBoolean("is_holiday_scheduler", false);
        // 스케줄러 모드가 아닐경우 공휴일 옵션 비활성화
        if (!isSchedulerMode) binding.switchHoliday.setEnabled(false);
        // The saved states are applied before the change listeners below are attached, so
        // restoring them writes no preferences and shows no toasts.
        binding.switchScheduler.setChecked(isSchedulerMode);
        binding.switchHoliday.setChecked(isHolidayScheduler);

        // 스케줄러 설명서 표시
        binding.laySchedulerHelper.setOnClickListener((View v) -> binding.laySchedulerHelperText.setVisibility(View.VISIBLE));
        binding.layMain.setOnClickListener((View v) -> binding.laySchedulerHelperText.setVisibility(View.GONE));
        binding.dialogImgClose.setOnClickListener((View v) -> binding.laySchedulerHelperText.setVisibility(View.GONE));

        // 오전/오후 선택시 전환
        binding.tvStartMorning.setOnClickListener((View v) -> toggleBackground(binding.viewPager2StartHour.getId(), binding.viewPager2StartHour.getCurrentItem(), true));
        // Both labels of a wheel call toggleBackground with isForced true, so a tap on either one
        // flips that wheel's half-day, even a tap on the label that is already active.
        binding.tvStartAfternoon.setOnClickListener((View v) -> toggleBackground(binding.viewPager2StartHour.getId(), binding.viewPager2StartHour.getCurrentItem(), true));
        binding.tvEndMorning.setOnClickListener((View v) -> toggleBackground(binding.viewPager2EndHour.getId(), binding.viewPager2EndHour.getCurrentItem(), true));
        binding.tvEndAfternoon.setOnClickListener((View v) -> toggleBackground(binding.viewPager2EndHour.getId(), binding.viewPager2EndHour.getCurrentItem(), true));

        // add 이벤트 발생
        binding.tvSchedulerAdd.setOnClickListener((View v) -> {
            // 비콘 시간 정보는 시작시간 * 100 + 종료시간으로 저장
            Map<Integer, Integer> svBeaconTimeList = mPrefGlobal.getIntegerList("scheduler_set_time", new HashMap<>());
            // The wheel hour and AM/PM flag are turned into a 0–23 hour before saving.
            int startTime = 0;
            int endTime = 0;

            // 12 AM becomes 0, 12 PM stays 12, other PM hours gain 12; e.g. 3 PM gives 15 and 12
            // AM gives 0.
            startTime = setStTime == 12 ? isStTimeMorning ? 0 : 12 : setStTime + (isStTimeMorning ? 0 : 12);
            endTime = setEdTime == 12 ? isEdTimeMorning ? 0 : 12 : setEdTime + (isEdTimeMorning ? 0 : 12);

            // set 시간 저장
            if (startTime > endTime && endTime != 0) {
                // A range that crosses midnight is split into two entries: start to midnight (end
                // 0) and midnight to end (start 0). For example, 22 to 6 is stored as 2200 and 6.
                // New keys use the map size, which works because setSortList keeps the keys at
                // 0..n-1.
                svBeaconTimeList.put(svBeaconTimeList.size(), startTime * 100);
                svBeaconTimeList.put(svBeaconTimeList.size(), endTime);
            } else {
                // e.g. 9 to 17 is stored as 917; an end of 0 means midnight, so 22 to 0 is stored
                // as 2200.
                svBeaconTimeList.put(svBeaconTimeList.size(), (startTime * 100) + endTime);
            }
            // After saving, getSetTime re-sorts and merges the stored ranges and rebuilds the
            // list.
            mPrefGlobal.putIntegerList("scheduler_set_time", svBeaconTimeList);
            getSetTime();
            showToastShort("설정한 시간대에 문열림기능이 중지 됩니다.");
        });
        // The add button is only usable while scheduler mode is on.
        setActiveAddBtn();

        // scheduler switch event
        binding.switchScheduler.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                Log.i(getClass().getName(), "Scheduler: " + binding.switchScheduler.isChecked());
                if (binding.switchScheduler.isChecked()) {
                    mPrefGlobal.putBoolean("is_scheduler_mode", true); // 스케줄러 동작여부
                    binding.switchHoliday.setEnabled(true);

                    application.isAlarmManagerSet(true);
                } else {
                    mPrefGlobal.putBoolean("is_scheduler_mode", false);
                    // The holiday switch is unchecked before it is disabled, so its own listener
                    // fires and also saves is_holiday_scheduler as false.
                    binding.switchHoliday.setChecked(false);
                    binding.switchHoliday.setEnabled(false);

                    // 알람 해제
                    application.isAlarmManagerSet(false);
                    application.toggleBeaconModeMonitoring(true);
                }
                showToastShort(binding.switchScheduler.isChecked() ? "스케줄러 기능이 활성화 되었습니다." : "스케줄러 기능이 비활성화 되었습니다.");
                // Re-evaluated after the preference has been written, since setActiveAddBtn reads
                // the saved flag.
                setActiveAddBtn();
            }
        });

        // holiday switch event
        binding.switchHoliday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                Log.i(getClass().getName(), "Holiday Option: " + binding.switchHoliday.isChecked());
                mPrefGlobal.putBoolean("is_holiday_scheduler", binding.switchHoliday.isChecked());
                showToastShort(binding.switchHoliday.isChecked() ? "공휴일에는 문열림기능이 항상 활성화 됩니다. " : "매일 설정한 시간대에 문열림기능이 비활성화 됩니다.");
            }
        });

        // Creates the list adapter first, because getSetTime, called from initList, writes the
        // adapter's position fields.
        initList();

        // 시간 선택 뷰페이저 리스트 설정
        mStartTimeList = initSetTime(binding.viewPager2StartHour);
        mEndTimeList = initSetTime(binding.viewPager2EndHour);
    }

    /**
     *  init Adapter
     */
    private void initList() {
        adapter = new SchedulerListAdapter(mContext);
        mSchedulerList = new ArrayList<>();
        getSetTime();

        binding.listScheduler.setAdapter(adapter);
        // The tv_empty_element view is shown in place of the list when mSchedulerList is empty.
        binding.listScheduler.setEmptyView(findViewById(R.id.tv_empty_element));
        adapter.notifyDataSetChanged();
    }

    /**
     *  시간 데이터 입력
     */
    private List<SchedulerList> initSetTime(ViewPager2 viewPager2) {
        List<SchedulerList> list = new ArrayList<>();

        // Index 0 holds 12 and index i holds i, so a list index equals hour % 12.
        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                list.add(new SchedulerList(12));
            } else {
                list.add(new SchedulerList(i));
            }
        }

        // This local adapter is separate from the adapter field, which belongs to the saved-range
        // list.
        SchedulerSetTimeAdapter adapter = new SchedulerSetTimeAdapter(mContext, R.layout.item_set_time);
        adapter.onlyClearItems();
        adapter.addItems(list);
        viewPager2.setAdapter(adapter);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setOffscreenPageLimit(3);

        // 뷰페이져 기본 셋팅
        if (viewPager2.getId() == binding.viewPager2StartHour.getId()) {
            // Start defaults to position 480 (hour 12) and end to 481 (hour 1), matching the
            // values set at the end of this method.
            viewPager2.setCurrentItem(CURRENT_POSITION);
        } else {
            viewPager2.setCurrentItem(CURRENT_POSITION + 1);
        }

        final float pageMargin = (float) getResources().getDimensionPixelOffset(R.dimen.viewPagerMargin_low);
        // The translation offset is one third of the screen height minus the margin and the page
        // height; it pulls neighbouring pages toward the centre page.
        final float offset = getResources().getDisplayMetrics().heightPixels / 3 - pageMargin - getResources().getDimensionPixelOffset(R.dimen.viewPagerHeight);
        viewPager2.setPageTransformer((page, position) -> {
            page.setTranslationY(-offset * (position)); // 반칸 올려야 정가운데
            // Pages shrink by 25% of their width for each page of distance from the selected one
            // and fade in the same way.
            page.setScaleX(1 - Math.abs(position) * 0.25f);
            page.setAlpha(1 - Math.abs(position) +  0.25f);
        });

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every selection, including ones made from code, runs toggleBackground with
                // isForced false.
                toggleBackground(viewPager2.getId(), position, false);
            }
        });

        // 생성시 시작 데이터만 설정,
        if (viewPager2.getId() == binding.viewPager2StartHour.getId()) {
            // Start hour begins at index 0 (12) and end hour at index 1 (1), the same hours as the
            // default wheel positions.
            setStTime = Integer.parseInt(list.get(0).getTime());
        } else {
            setEdTime = Integer.parseInt(list.get(1).getTime());
        }

        return list;
    }

    /**
     * Swaps the AM and PM labels' backgrounds and text colours and flips the wheel's AM/PM flag
     * when forced, or when the wheel moves between index 11 and index 0 as a clock does at 11 and
     * 12. For example, a move from 491 (491 % 12 = 11) to 492 (index 0) flips AM to PM. It then
     * stores the new hour. If start and end now show the same hour in the same half-day, it moves
     * the other wheel one step away.
     */
    private void toggleBackground(int id, int currPosition, boolean isForced) {
        // The current drawables and colours are read first, so the swap exchanges whatever the two
        // labels show at this moment.
        Drawable ssColorActive = binding.tvStartMorning.getBackground();
        Drawable ssColorInactive = binding.tvStartAfternoon.getBackground();
        Drawable edColorActive = binding.tvEndMorning.getBackground();
        Drawable edColorInactive = binding.tvEndAfternoon.getBackground();

        int ssTestColorActive = binding.tvStartMorning.getCurrentTextColor();
        int ssTestColorInActive = binding.tvStartAfternoon.getCurrentTextColor();
        int edTestColorActive = binding.tvEndMorning.getCurrentTextColor();
        int edTestColorInActive = binding.tvEndAfternoon.getCurrentTextColor();

        if (id == binding.viewPager2StartHour.getId()) {
            // The position is taken modulo 12, so on the endless wheel only the step between 11
            // and 12 counts as a change of half-day.
            if ((prevStartTimePosition % 12 == 0 && currPosition % 12 == 11) || (prevStartTimePosition % 12 == 11 && currPosition % 12 == 0) || isForced == true) {
                binding.tvStartMorning.setBackground(ssColorInactive);
                binding.tvStartMorning.setTextColor(ssTestColorInActive);
                binding.tvStartAfternoon.setBackground(ssColorActive);
                binding.tvStartAfternoon.setTextColor(ssTestColorActive);

                isStTimeMorning = !isStTimeMorning;
            }
            // Saved so the next selection can be compared against it.
            prevStartTimePosition = currPosition;

            // On the start wheel, moving the end wheel to start+1 fires the end pager's own
            // callback, which re-enters this method for that wheel and may flip its half-day.
            setStTime = Integer.parseInt(mStartTimeList.get(currPosition % 12).getTime());


            // 시작 시간이 종료시간과 같을경우
            if (setStTime == setEdTime) {
                // 둘다 오전이면
                if (isStTimeMorning && isEdTimeMorning) {
                    // 종료시간 오전 +1 위치이동
                    binding.viewPager2EndHour.setCurrentItem(binding.viewPager2StartHour.getCurrentItem() + 1);
                } else if (!isStTimeMorning && !isEdTimeMorning) {
                    // 둘다 오후면
                    // 종료시간 오후 +1 위치이동
                    binding.viewPager2EndHour.setCurrentItem(binding.viewPager2StartHour.getCurrentItem() + 1);
                }
            }
        } else {
            // Same boundary rule as the start wheel, using this wheel's own previous position.
            if ((prevEndTimePosition % 12 == 0 && currPosition % 12 == 11) || (prevEndTimePosition % 12 == 11 && currPosition % 12 == 0) || isForced == true) {
                binding.tvEndMorning.setBackground(edColorInactive);
                binding.tvEndMorning.setTextColor(edTestColorInActive);
                binding.tvEndAfternoon.setBackground(edColorActive);
                binding.tvEndAfternoon.setTextColor(edTestColorActive);

                isEdTimeMorning = !isEdTimeMorning;
            }
            prevEndTimePosition = currPosition;

            // On the end wheel, a clash moves the start wheel to end-1, which in turn runs this
            // method for the start wheel.
            setEdTime = Integer.parseInt(mEndTimeList.get(currPosition % 12).getTime());

            // 끝 시간이 시작시간과 같을경우
            if (setStTime == setEdTime) {
                // 둘다 오전이거나 둘다 오후일때
                if ((isStTimeMorning && isEdTimeMorning) || (!isStTimeMorning && !isEdTimeMorning)) {
                    // 시작시간 전으로 위치이동 -1
                    binding.viewPager2StartHour.setCurrentItem(binding.viewPager2EndHour.getCurrentItem() - 1);
                }
            }
        }
    }

    /**
     * Reports Integer.MAX_VALUE items and binds each position modulo the data size, so the 12
     * hours repeat and the wheel seems endless.
     */
    private static class SchedulerSetTimeAdapter extends BaseRecyclerAdapter<SchedulerList, SchedulerSetTimeAdapter.TestViewHolder> {
        public SchedulerSetTimeAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        protected TestViewHolder onCreateViewHolderBase(View view) {
            return new TestViewHolder(view);
        }

        @Override
        protected void onBindViewHolderBase(TestViewHolder holder, int position) {
            // e.g. position 481 gives 481 % 12 = 1, so it shows "1".
            holder.time.setText(mData.get(position % mData.size()).getTime());
        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }

        private class TestViewHolder extends RecyclerView.ViewHolder {
            private TextView time;

            TestViewHolder(final View itemView) {
                super(itemView);
                time = itemView.findViewById(R.id.tv_hour);
            }
        }
    }

    // scheduler 설정된 리스트 항목
    private class SchedulerListAdapter extends BaseAdapter {
        /**
         * holder is shared by the adapter and reassigned in every getView, so listEventCallBack
         * always works on the row being bound.
         */
        private Context context;
        private Holder holder;
        /**
         * currPosition is the row whose delete button is being toggled; getSetTime sets it to -1
         * so that no row is expanded after a reload.
         */
        private int prevPosition;
        public int currPosition;

        private SchedulerListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mSchedulerList.size();
        }

        @Override
        public SchedulerList getItem(int i) {
            return mSchedulerList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Views are inflated only when there is no view to reuse; the Holder is then kept
                // in the view's tag.
                view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_scheduler_time, viewGroup, false);
                holder = new Holder();

                holder.layMain = (LinearLayout) view.findViewById(R.id.lay_main);
                holder.layTimeDelete = (LinearLayout) view.findViewById(R.id.lay_swipe_delete);
                holder.tvStTimeOption = (TextView) view.findViewById(R.id.tv_start_time_option);
                holder.tvEdTimeOption = (TextView) view.findViewById(R.id.tv_end_time_option);
                holder.tvStTime = (TextView) view.findViewById(R.id.tv_start_time);
                holder.tvEdTime = (TextView) view.findViewById(R.id.tv_end_time);
                view.setTag(holder);
            }

            holder = (Holder) view.getTag();

            // 시작시간설정
            if (mSchedulerList.get(i).getStTime() > 12) {
                // Stored hours above 12 show as PM minus 12 (15 gives PM 3), 12 shows as PM 12, 0
                // shows as AM 12, and 1–11 show as AM.
                holder.tvStTimeOption.setText("오후");
                holder.tvStTime.setText(String.valueOf(mSchedulerList.get(i).getStTime() - 12));
            } else if (mSchedulerList.get(i).getStTime() == 12) {
                holder.tvStTimeOption.setText("오후");
                holder.tvStTime.setText(String.valueOf(mSchedulerList.get(i).getStTime()));
            } else if (mSchedulerList.get(i).getStTime() == 0) {
                holder.tvStTimeOption.setText("오전");
                holder.tvStTime.setText(String.valueOf(mSchedulerList.get(i).getStTime() + 12));
            } else if (mSchedulerList.get(i).getStTime() < 12) {
                holder.tvStTimeOption.setText("오전");
                holder.tvStTime.setText(String.valueOf(mSchedulerList.get(i).getStTime()));
            }

            // 종료시간설정
            if (mSchedulerList.get(i).getEdTime() > 12) {
                // The same mapping applies to the end hour, so an end of 0 (midnight) appears as
                // AM 12.
                holder.tvEdTimeOption.setText("오후");
                holder.tvEdTime.setText(String.valueOf(mSchedulerList.get(i).getEdTime() - 12));
            } else if (mSchedulerList.get(i).getEdTime() == 12) {
                holder.tvEdTimeOption.setText("오후");
                holder.tvEdTime.setText(String.valueOf(mSchedulerList.get(i).getEdTime()));
            } else if (mSchedulerList.get(i).getEdTime() == 0) {
                holder.tvEdTimeOption.setText("오전");
                holder.tvEdTime.setText(String.valueOf(mSchedulerList.get(i).getEdTime() + 12));
            } else if (mSchedulerList.get(i).getEdTime() < 12) {
                holder.tvEdTimeOption.setText("오전");
                holder.tvEdTime.setText(String.valueOf(mSchedulerList.get(i).getEdTime()));
            }

            // Applies the expand or collapse state of the delete button to this row.
            listEventCallBack(i);

            // list main layout click
            holder.layMain.setOnClickListener((View v) -> clickEventCallBack(i));

            // Removes key i from the saved map. setSortList then re-sorts the remaining values and
            // rewrites their keys as 0..n-1. This works because getSetTime filled mSchedulerList
            // from that sorted map in key order, so row i matches key i. The row is then dropped
            // from the in-memory list.
            holder.layTimeDelete.setOnClickListener((View v) -> {
                // 해당 설정위치의 저장값 삭제
                Map<Integer, Integer> prefList = mPrefGlobal.getIntegerList("scheduler_set_time", new HashMap<>());

                prefList.remove(i);

                mPrefGlobal.putIntegerList("scheduler_set_time", prefList);
                // 남은 항목의 키를 0부터 다시 정렬
                setSortList();
                mSchedulerList.remove(i);
                adapter.notifyDataSetChanged();
                // After a delete, no row stays selected, and the next tap is compared against row
                // 0.
                currPosition = prevPosition = 0;
                application.toggleBeaconModeMonitoring(application.isScheduleTime());
            });

            return view;
        }


        // item click event callback
        private void clickEventCallBack(int position) {
            // Tapping the same row again toggles its flag. Tapping another row clears the previous
            // row's flag first; e.g. with prev 0, tapping row 2 sets row 0 to false and row 2 to
            // true.
            currPosition = position;

            if (prevPosition == currPosition) {
                getItem(currPosition).setFlag(!getItem(currPosition).isFlag());
            } else {
                getItem(prevPosition).setFlag(false);
                getItem(currPosition).setFlag(!getItem(currPosition).isFlag());
                prevPosition = currPosition;
            }
            adapter.notifyDataSetChanged();
        }

        /**
         *  리스트 이벤트 핸들러
         */
        private void listEventCallBack(int position) {
            // Only the row at currPosition plays the slide-in or slide-out animation. Any other
            // bound row, including a reused view, that still shows its delete button is collapsed.
            if (position == currPosition) {
                if (getItem(currPosition).isFlag()) {
                    holder.layTimeDelete.startAnimation(AnimationUtils.loadAnimation(context, R.anim.right_in));
                    holder.layTimeDelete.setVisibility(View.VISIBLE);
                    holder.layMain.setBackgroundColor(Color.parseColor("#F2F2F2"));
                } else {
                    holder.layTimeDelete.startAnimation(AnimationUtils.loadAnimation(context, R.anim.right_out));
                    holder.layTimeDelete.setVisibility(View.GONE);
                    holder.layMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                if (holder.layTimeDelete.getVisibility() == View.VISIBLE) {
                    holder.layTimeDelete.startAnimation(AnimationUtils.loadAnimation(context, R.anim.right_out));
                    holder.layTimeDelete.setVisibility(View.GONE);
                    holder.layMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        }
    }

    /**
     *  SchedulerList 의 ViewHolder
     */
    class Holder {
        /**
         * The views of one saved-range row, looked up once for each inflated view.
         */
        LinearLayout layMain;
        LinearLayout layTimeDelete;
        TextView tvStTimeOption;
        TextView tvEdTimeOption;
        TextView tvStTime;
        TextView tvEdTime;
    }

    /**
     * Rebuilds mSchedulerList from the sorted, merged map by splitting each value into start = v /
     * 100 and end = v % 100; e.g. 917 becomes 9 to 17. It then resets the row selection and
     * updates beacon monitoring from the application's current schedule check.
     */
    private void getSetTime() {
        mSchedulerList.clear();
        Map<Integer, Integer> time = setSortList();

        for (int i = 0; i < time.size(); i ++) {
            mSchedulerList.add(
                    new SchedulerList(
                            (time.get(i) / 100) ,
                            (time.get(i) % 100) ,
                            false));
        }
        adapter.currPosition = -1;
        adapter.prevPosition = 0;
        adapter.notifyDataSetChanged();
        application.toggleBeaconModeMonitoring(application.isScheduleTime());
    }

    /**
     *  set list sort
     */
    private Map<Integer, Integer> setSortList() {
        // 저장된 스케줄 목록
        Map<Integer, Integer> preList = mPrefGlobal.getIntegerList("scheduler_set_time", new HashMap<>());
        // Sorts by start hour, and by end hour when the start hours are equal.
        List<Integer> valueList = new ArrayList<>(preList.values());

        Collections.sort(valueList, (Integer preList1, Integer preList2) -> {
            Integer number1 = preList1 / 100;
            Integer number2 = preList2 / 100;

            if (number1.equals(number2)) {
                number1 = preList1 % 100;
                number2 = preList2 % 100;
            }
            return number1.compareTo(number2);
        });

        // 겹치는 시간대 병합
        for (int i = 0; i < valueList.size(); i++) {
            // Merges neighbours in sorted order when the next start falls within the current range
            // (edges included, so touching ranges merge); an end of 0 counts as 24. The merged
            // range keeps the larger end. For example, 917 and 1220 become 920, and 2200 and 2300
            // stay 2200 because both ends count as 24. i-- checks the merged entry again against
            // its new neighbour.
            if (valueList.size() > i + 1) {
                int currStt = valueList.get(i) / 100;
                int currEnd = valueList.get(i) % 100;

                int nextStt = valueList.get(i + 1) / 100;
                int nextEnd = valueList.get(i + 1) % 100;

                currEnd = currEnd == 0 ? 24 : currEnd;
                nextEnd = nextEnd == 0 ? 24 : nextEnd;

                if (currStt <= nextStt && nextStt <= currEnd) {
                    if (currEnd <= nextEnd) {
                        valueList.set(i,
                                (valueList.get(i) / 100 * 100)
                                        + (valueList.get(i + 1) % 100));
                    } else {
                        valueList.set(i,
                                (valueList.get(i) / 100 * 100)
                                        + (valueList.get(i) % 100));
                    }
                    valueList.remove(i + 1);
                    i--;
                }
            }
        }

        // Keys are rewritten as 0..n-1, which the add handler (which uses size() as the next key)
        // and the row-to-key mapping both depend on.
        preList.clear();
        for (int i = 0; i < valueList.size(); i++) {
            preList.put(i, valueList.get(i));
        }

        // The merged result replaces the stored map, so every reload also saves the merged form.
        mPrefGlobal.putIntegerList("scheduler_set_time", preList);

        return preList;
    }

    /**
     * add button setting
     */
    private void setActiveAddBtn() {
        // The add button is drawn active and made clickable only while is_scheduler_mode is saved
        // as true; otherwise it uses the inactive background and is not clickable.
        if (mPrefGlobal.getBoolean("is_scheduler_mode", false)) {
            binding.tvSchedulerAdd.setBackgroundResource(R.drawable.btn_background_high_round);
            binding.tvSchedulerAdd.setClickable(true);
        } else {
            binding.tvSchedulerAdd.setBackgroundResource(R.drawable.btn_background_high_round_inactive);
            binding.tvSchedulerAdd.setClickable(false);
        }
    }
}
