/*
 * Shows a community's day entries in a RecyclerView, each with a date, an optional title, a
 * message, business hours and break times. With isAllShowing false the adapter reports one row and
 * binds it to the nearest entry dated today or later, or to the last entry when every date is
 * past. With isAllShowing true every entry is shown in list order. That public field is read by
 * both getItemCount and onBindViewHolder, so callers must notify the adapter after changing it for
 * the row count to follow.
 */
package bralenor.homein.Activity.doorlock.publicService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.R;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

public class HolidayListAdapter extends RecyclerView.Adapter<HolidayListAdapter.HolidayViewHolder> {
    private List<RetrofitInterface.CommunityInfo.DayInfo> itemsList;
    private Context context;

    /**
     * Switches between the one-row summary (the default) and the full list.
     */
    public boolean isAllShowing = false;

    public HolidayListAdapter(Context _context, List<RetrofitInterface.CommunityInfo.DayInfo> itemList) {
        this.context = _context;
        this.itemsList = itemList;
    }

    @NonNull
    @Override
    public HolidayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_doorlock_comm_holidays, parent, false);
        return new HolidayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolidayViewHolder holder, int position) {
        if (isAllShowing) {
            bindData(holder, itemsList.get(position), position);
        } else {
            // In summary mode the position is ignored, since only row 0 exists, and the entry is
            // chosen here as the earliest date not before today. Example: with entries dated
            // yesterday, three days ahead and one day ahead, index 2 is bound; if all three were
            // past, the last index would be bound instead. Every date must match yyyy-MM-dd or
            // parse throws.
            if (itemsList != null && !itemsList.isEmpty()) {
                LocalDate today = LocalDate.now();
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate closestDate = null;
                int closestIndex = -1;

                for (int i = 0; i < itemsList.size(); i++) {
                    LocalDate itemDate = LocalDate.parse(itemsList.get(i).getDate(), formatter);
                    if (!itemDate.isBefore(today)) {
                        if (closestDate == null || itemDate.isBefore(closestDate)) {
                            closestDate = itemDate;
                            closestIndex = i;
                        }
                    }
                }

                if (closestIndex != -1) {
                    bindData(holder, itemsList.get(closestIndex), closestIndex);
                } else {
                    bindData(holder, itemsList.get(itemsList.size() - 1), itemsList.size() - 1);
                }
            }
        }
    }

    private void bindData(@NonNull HolidayViewHolder holder, RetrofitInterface.CommunityInfo.DayInfo item, int itemIndex) {
        // The divider under an entry is hidden when the list holds a single entry, or when the
        // entry is the last one in a longer list. In other cases its visibility is left as it
        // stands.
        if (itemsList.size() > 1) {
            if (itemIndex == itemsList.size() - 1)
                holder.v_divider.setVisibility(View.GONE);
        } else {
            holder.v_divider.setVisibility(View.GONE);
        }

        if (item.getDate() != null && !item.getDate().isEmpty()) {
            // The date is shown with its Korean weekday via formatDate. A null or empty date
            // leaves the text view untouched.
            String date = formatDate(item.getDate());
            holder.date.setText(date);
        }
        // The title view is made visible only when there is a title to put in it.
        if (item.getTitle() != null && !item.getTitle().isEmpty()) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.getTitle());
        }

        // "X" means closed and hides the business hours. Any other value shows them. The hour
        // texts are filled in either way when hours are given (a closed day may have none).
        if (item.getOpenFlag().equals("X")) {
            holder.layBusinessHours.setVisibility(View.GONE);
        } else {
            holder.layBusinessHours.setVisibility(View.VISIBLE);
        }
        if (item.getBusinessHours() != null && item.getBusinessHours().getOpenTime() != null) {
            holder.openTime.setText(item.getBusinessHours().getOpenTime());
        }
        if (item.getBusinessHours() != null && item.getBusinessHours().getCloseTime() != null) {
            holder.closeTime.setText(item.getBusinessHours().getCloseTime());
        }
        holder.message.setText(item.getMessage());

        // Each break time becomes one "start ~ end" line, and lines are joined by newlines with
        // none after the last, so two breaks give two lines. With no break times the whole
        // break-time block is hidden.
        if (item.getBreaktimes() != null && !item.getBreaktimes().isEmpty()) {
            holder.layBreaktimes.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < item.getBreaktimes().size(); i++) {
                sb.append(item.getBreaktimes().get(i).getStartTime());
                sb.append(" ~ ");
                sb.append(item.getBreaktimes().get(i).getEndTime());
                if (i + 1 < item.getBreaktimes().size()) sb.append("\n");
            }

            holder.breaktimes.setText(sb.toString());
        } else {
            holder.layBreaktimes.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with onBindViewHolder. Full mode gives the full size; otherwise there is one
        // row for a non-empty list and none for a null or empty list.
        if (isAllShowing) {
            return itemsList != null ? itemsList.size() : 0;
        } else {
            if (itemsList != null && !itemsList.isEmpty()) return 1;
            else return 0;
        }
    }

    /**
     * Holds one row's views, looked up once at creation so that binding does not search the layout
     * again.
     */
    public static class HolidayViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView title;
        public TextView message;
        public TextView openTime;
        public TextView closeTime;
        public TextView breaktimes;
        public ConstraintLayout layBusinessHours;
        public ConstraintLayout layBreaktimes;
        public View v_divider;

        public HolidayViewHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.tv_holiday_date);
            title = itemView.findViewById(R.id.tv_holiday_title);
            message = itemView.findViewById(R.id.tv_holiday_message);
            openTime = itemView.findViewById(R.id.tv_holiday_open_time);
            closeTime = itemView.findViewById(R.id.tv_holiday_close_time);
            breaktimes = itemView.findViewById(R.id.tv_break_times);

            layBusinessHours = itemView.findViewById(R.id.lay_business_hours);
            layBreaktimes = itemView.findViewById(R.id.lay_break_times);

            v_divider = itemView.findViewById(R.id.v_divider);
        }
    }

    /**
     * Turns a yyyy-MM-dd date into the same date followed by its short Korean weekday in
     * parentheses. Any parse failure returns the fixed text Invalid date format instead of
     * throwing.
     */
    public static String formatDate(String newWorkingDay) {
        try {
            // 입력된 문자열을 LocalDate로 변환
            LocalDate date = LocalDate.parse(newWorkingDay, DateTimeFormatter.ISO_DATE);

            // 요일 구하기 (한국어)
            String dayOfWeek = date.format(DateTimeFormatter.ofPattern("E", Locale.KOREAN));

            // 결과 문자열 반환
            return date.format(DateTimeFormatter.ISO_DATE) + " (" + dayOfWeek + ")";
        } catch (Exception e) {
            return "Invalid date format";
        }
    }
}
