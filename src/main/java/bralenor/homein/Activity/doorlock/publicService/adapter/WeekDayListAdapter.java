/*
 * Lists a facility's weekly opening hours in a RecyclerView, showing either every day or only
 * today depending on isAllShowing. Today is found by formatting the current time in the Asia/Seoul
 * zone as an English weekday name and comparing it with each item's day. bindData hides closed
 * days and shows a Korean day label, the opening and closing times and any break times. It also
 * bolds the row that matches today.
 */
package bralenor.homein.Activity.doorlock.publicService.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.R;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WeekDayListAdapter extends RecyclerView.Adapter<WeekDayListAdapter.WeekDayViewHolder> {
    private Context context;
    private List<RetrofitInterface.CommunityInfo.DayInfo> itemsList;
    /**
     * This flag switches between the full week and today only. Changing it does not refresh the
     * list, so the adapter must be notified before getItemCount and onBindViewHolder run again.
     */
    public boolean isAllShowing = true;

    public WeekDayListAdapter(Context context, List<RetrofitInterface.CommunityInfo.DayInfo> itemsList) {
        this.context = context;
        this.itemsList = itemsList;
    }

    @NonNull
    @Override
    public WeekDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_doorlock_comm_week_days, parent, false);
        return new WeekDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekDayViewHolder holder, int position) {
        if (isAllShowing) {
            bindData(holder, itemsList.get(position));  // 전체 표시
        } else {
            // In today-only mode the count is at most 1, so the single row always shows today's
            // item whatever its position.
            int todayIndex = getTodayItemIndex();
            if (todayIndex != -1) {
                bindData(holder, itemsList.get(todayIndex));  // 오늘 항목만 표시
            }
        }
    }

    @Override
    public int getItemCount() {
        if (isAllShowing) {
            return (itemsList != null) ? itemsList.size() : 0;  // 전체 항목 수
        } else {
            // This returns 0 when no item's day matches today, which leaves the list empty.
            return (getTodayItemIndex() != -1) ? 1 : 0;  // 오늘 항목 수 (1개)
        }
    }

    // 오늘 해당하는 항목의 인덱스를 반환
    private int getTodayItemIndex() {
        // Locale.ENGLISH makes "EEEE" yield names such as "Wednesday" whatever the device
        // language, and the Seoul zone fixes which day counts as today. Lowercased, this matches
        // an item whose day is "Wednesday" or "WEDNESDAY".
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        sdf.setTimeZone(cal.getTimeZone());
        String today = sdf.format(cal.getTime()).toLowerCase();
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.get(i).getDay().toLowerCase().equals(today)) {
                return i;
            }
        }
        return -1; // 오늘 항목이 없으면 -1 반환
    }

    private void bindData(WeekDayViewHolder holder, RetrofitInterface.CommunityInfo.DayInfo item) {
        // An open flag of "X" marks a closed day. Rows are recycled, so both branches reset
        // visibility and layout params: the zero-size params make a hidden row take no space, and
        // the else branch restores full width and wrapped height.
        if (item.getOpenFlag().equals("X")) {   // 휴무일 경우
            holder.itemView.setVisibility(View.GONE);  // 휴무일인 경우 항목을 숨김
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        } else {
            holder.itemView.setVisibility(View.VISIBLE);  // 휴무일 아닌 경우 항목을 보이게 설정
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
            );

            // 폰트 스타일 설정
            int fontStyle;

            // 오늘 날짜의 경우, 볼드체로 표시
            if (item.getDay().equalsIgnoreCase(getToday())) {
                // getToday returns a capitalized name, so the case-insensitive match is what lets
                // an item's day in any case match.
                fontStyle = Typeface.BOLD;
            } else {
                fontStyle = Typeface.NORMAL;
            }

            // 요일 표시 및 변환
            String day = item.getDay();
            // A day name outside these seven leaves whatever weekday text the recycled row already
            // had.
            switch (day.toLowerCase()) {
                case "monday":
                    holder.weekday.setText("월");
                    break;
                case "tuesday":
                    holder.weekday.setText("화");
                    break;
                case "wednesday":
                    holder.weekday.setText("수");
                    break;
                case "thursday":
                    holder.weekday.setText("목");
                    break;
                case "friday":
                    holder.weekday.setText("금");
                    break;
                case "saturday":
                    holder.weekday.setText("토");
                    break;
                case "sunday":
                    holder.weekday.setText("일");
                    break;
            }

            // 오픈 및 클로즈 시간 설정
            holder.openTime.setText(item.getBusinessHours().getOpenTime());
            holder.closeTime.setText(item.getBusinessHours().getCloseTime());

            // 휴무 시간이 있을 경우 처리
            if (item.getBreaktimes() != null && !item.getBreaktimes().isEmpty()) {
                // Each break becomes "start ~ end" on its own line with no trailing newline. For
                // example, breaks 12:00–13:00 and 15:00–15:30 give "12:00 ~ 13:00\n15:00 ~ 15:30".
                holder.layBreaktimes.setVisibility(View.VISIBLE);
                StringBuilder breaktimes = new StringBuilder();
                for (int i = 0; i < item.getBreaktimes().size(); i++) {
                    breaktimes.append(item.getBreaktimes().get(i).getStartTime())
                            .append(" ~ ")
                            .append(item.getBreaktimes().get(i).getEndTime());
                    if (i < item.getBreaktimes().size() - 1) {
                        breaktimes.append("\n");  // 각 휴무시간 사이에 줄바꿈
                    }
                }
                holder.breaktimes.setText(breaktimes.toString());
            } else {
                holder.layBreaktimes.setVisibility(View.GONE); // 휴무시간 없을 경우 숨기기
            }

            // 폰트 스타일 적용 (오늘 날짜는 볼드체, 그 외는 기본체)
            holder.weekday.setTypeface(null, fontStyle);
            // The style is set on every text view on each bind, so a recycled row that was today's
            // does not stay bold.
            holder.openTime.setTypeface(null, fontStyle);
            holder.closeTime.setTypeface(null, fontStyle);
            holder.breaktimes.setTypeface(null, fontStyle);
            holder.breaktimesTitle.setTypeface(null, fontStyle);
        }
    }

    // 현재 날짜 반환
    private String getToday() {
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        sdf.setTimeZone(cal.getTimeZone());
        return sdf.format(cal.getTime());
    }

    /**
     * Holds the row's views, found once at creation so that binding does not search the layout
     * again.
     */
    public static class WeekDayViewHolder extends RecyclerView.ViewHolder{
        public TextView weekday;
        public TextView openTime;
        public TextView closeTime;
        public TextView breaktimes;
        public TextView breaktimesTitle;
        public ConstraintLayout layBreaktimes;

        public WeekDayViewHolder(@NonNull View itemView) {
            super(itemView);
            weekday = itemView.findViewById(R.id.tv_week_day_name);
            openTime = itemView.findViewById(R.id.tv_open_time);
            closeTime = itemView.findViewById(R.id.tv_close_time);
            breaktimes = itemView.findViewById(R.id.tv_break_times);
            layBreaktimes = itemView.findViewById(R.id.lay_break_times);
            breaktimesTitle = itemView.findViewById(R.id.tv_break_title);
        }
    }
}
