/*
 * Shows a paged list of lobby phone entrance records for the selected residence within a date
 * range. Two date pickers set the start and end dates, which default to today through tomorrow and
 * are kept in both label and request-string form. The search icon requests page 1, and the arrows
 * request neighbouring pages within the total the server last reported. Each reply is split into
 * date and time, ordered by row number, and listed under date headers. Rows that have a snapshot
 * URL offer a full-screen image preview.
 */
package bralenor.homein.Activity.webRtcCall;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.LobbyEntranceList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityLobbyphoneEntranceListBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("LogNotTimber")
public class LobbyEntranceActivity extends BaseActivity<ActivityLobbyphoneEntranceListBinding> {
    private DatePickerDialog datePickerDialog;
    /**
     * Ids passed to createDateTimeDialog to choose which picker opens.
     */
    private final int START_DATE_DIALOG_ID = 1;
    private final int END_DATE_DIALOG_ID = 2;
    /**
     * The start and end fields hold months as 1 to 12. They are shifted down by one whenever they
     * are handed to Calendar or DatePickerDialog, which count months from 0.
     */
    private int mStartYear = 0;
    private int mStartMonth = 0;
    private int mStartDay = 0;
    private int mEndYear = 0;
    private int mEndMonth = 0;
    private int mEndDay = 0;

    /**
     * Read directly by EntranceListAdapter. Each reply clears and refills it in place, so the
     * adapter keeps the same list reference.
     */
    private List<LobbyEntranceList> mEntranceList;
    private EntranceListAdapter adapter;
    /**
     * Pages are 1-based. totalPageNum is 0 before the first search and after one with no results,
     * so the right arrow then only shows the last-page popup.
     */
    private int currPageNum = 1;
    private int totalPageNum = 0;

    /**
     * Request dates formed as year, month and day joined by hyphens. setStartDate and setEndDate
     * keep them in step with the labels.
     */
    private String startDateString;
    private String endDateString;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Only the finish callback acts, and only once mIsFinish is set, as getView does when a
        // date fails to parse. Other popups, such as the page-limit ones, leave the screen open.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isDefault) {
            }

            @Override
            public void onNextStep() {
            }

            @Override
            public void onFinish() {
                if (mIsFinish) {
                    finish();
                }
            }
        });

        // The adapter and empty view are wired before any search, so the screen starts with the
        // empty view.
        initList();

        Calendar cal = Calendar.getInstance();

        mStartYear = cal.get(Calendar.YEAR);
        mStartMonth = cal.get(Calendar.MONTH) + 1;
        mStartDay = cal.get(Calendar.DATE);

        // Adding 24 hours still rolls over month and year ends. From the last day of a month, the
        // end date becomes the first of the next month.
        cal.add(Calendar.HOUR_OF_DAY, 24);
        mEndYear = cal.get(Calendar.YEAR);
        mEndMonth = cal.get(Calendar.MONTH) + 1;
        mEndDay = cal.get(Calendar.DATE);

        //date setting
        {
            // Only the labels and date strings are set here, and no list is requested until the
            // search icon is tapped.
            setStartDate(mStartYear, mStartMonth, mStartDay);
            setEndDate(mEndYear, mEndMonth, mEndDay);
        }

        binding.ivPageLeft.setOnClickListener(view -> {
            if (currPageNum > 1) {
                currPageNum--;

                // The arrows reuse the current date strings, so if the dates were changed without
                // searching, paging queries the new range.
                postEntranceList(startDateString, endDateString, currPageNum);
            } else
                showPopupDialog("첫 페이지 입니다.");
        });
        binding.ivPageRight.setOnClickListener(view -> {
            // totalPageNum comes from the last reply. On page 3 of 3, for example, the tap shows
            // the last-page popup instead of requesting page 4.
            if (currPageNum < totalPageNum) {
                currPageNum++;
                postEntranceList(startDateString, endDateString, currPageNum);
            } else
                showPopupDialog("마지막 페이지 입니다.");

        });

        //조회
        binding.ivSearch.setOnClickListener(v -> {
            // A new search always starts at page 1, and the reply then sets the current and total
            // page counters.
            postEntranceList(startDateString, endDateString, 1);
        });

        binding.tvStartDate.setOnClickListener(view -> createDateTimeDialog(START_DATE_DIALOG_ID));
        binding.tvEndDate.setOnClickListener(view -> createDateTimeDialog(END_DATE_DIALOG_ID));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lobbyphone_entrance_list;
    }


    private void initList() {
        adapter = new EntranceListAdapter(mContext);
        mEntranceList = new ArrayList<>();
        binding.listLobbyEntrance.setAdapter(adapter);
        binding.listLobbyEntrance.setEmptyView(findViewById(R.id.tv_empty_element));
        adapter.notifyDataSetChanged();
    }

    private void createDateTimeDialog(final int id) {
        // Any picker already referenced here is dismissed and dropped first.
        if (datePickerDialog != null) {
            if (datePickerDialog.isShowing()) datePickerDialog.dismiss();
            datePickerDialog = null;
        }

        switch (id) {
            case START_DATE_DIALOG_ID:
                showStartDatePicker();
                break;
            case END_DATE_DIALOG_ID:
                showEndDatePicker();
                break;
        }

        if (datePickerDialog != null && !datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }
    }

    /**
     * 시작일(datePickerDialog) 설정
     */
    private void showStartDatePicker() {
        // A start later than the current end is rejected with a toast, and the old start is kept.
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            // monthOfYear is 0-based as DatePickerDialog reports it. It is used as is for Calendar
            // and shifted by one only when stored.
            selected.set(year, monthOfYear, dayOfMonth);

            Calendar to = Calendar.getInstance();
            to.set(mEndYear, mEndMonth - 1, mEndDay);

            if (selected.after(to)) {
                showToastShort("시작일은 종료일보다 늦을 수 없습니다");
                return;
            }

            mStartYear = year;
            mStartMonth = monthOfYear + 1;
            mStartDay = dayOfMonth;

            setStartDate(year, mStartMonth, dayOfMonth);

        }, mStartYear, mStartMonth - 1, mStartDay);

        Calendar max = Calendar.getInstance();
        max.set(mEndYear, mEndMonth - 1, mEndDay);
        // The widget cannot pick past the stored end date.
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());

        dialog.show();
    }

    /**
     * 종료일(datePickerDialog) 설정
     */
    private void showEndDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            selected.set(year, monthOfYear, dayOfMonth);

            Calendar to = (Calendar) selected.clone();   // the same time of day, so that only the days compare
            to.set(mStartYear, mStartMonth - 1, mStartDay);

            // Equal days pass this check, so a range whose start and end fall on the same day is
            // allowed.
            if (selected.before(to)) {
                showToastShort("종료일은 시작일보다 빠를 수 없습니다");
                return;
            }

            mEndYear = year;
            mEndMonth = monthOfYear + 1;
            mEndDay = dayOfMonth;

            setEndDate(year, mEndMonth, dayOfMonth);
        }, mEndYear, mEndMonth - 1, mEndDay);

        Calendar min = Calendar.getInstance();
        min.set(mStartYear, mStartMonth - 1, mStartDay);
        // The widget cannot pick earlier than the stored start date.
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());

        dialog.show();

    }

    /**
     * 시작 날짜 지정하는 함수
     */
    private void setStartDate(int year, int month, int day) {
        // The label shows the raw numbers separated by dots. The request string passes month and
        // day through TextHelper.replaceNumber.
        binding.tvStartDate.setText(year + "." + month + "." + day);
        startDateString = year + "-" + TextHelper.replaceNumber(month) + "-" + TextHelper.replaceNumber(day);
    }

    /**
     * 끝 날짜 지정하는 함수
     */
    private void setEndDate(int year, int month, int day) {
        binding.tvEndDate.setText(year + "." + month + "." + day);
        endDateString = year + "-" + TextHelper.replaceNumber(month) + "-" + TextHelper.replaceNumber(day);
    }

    //로비폰 출입내역 리스트 API 호출
    @SuppressLint("LogNotTimber")
    private void postEntranceList(String startDate, String endDate, int pageNum) {
        // Each call builds the request from the selected residence's building code, dong and ho,
        // plus the page number and date range.
        showProgress();
        RetrofitInterface.LobbyEntranceListInterface api = RetrofitInterface.LobbyEntranceListInterface.retrofit.create(RetrofitInterface.LobbyEntranceListInterface.class);
        String buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
        String dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong();
        String ho = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo();


        RetrofitInterface.EntranceReq req = new RetrofitInterface.EntranceReq(buildingCode, dong, ho, pageNum, startDate, endDate);

        Call<RetrofitInterface.EntranceRes> mPassword = api.sendPost(mPrefGlobal.getAuthorization(), req);

        mPassword.enqueue(new Callback<RetrofitInterface.EntranceRes>() {

            @Override
            public void onResponse(Call<RetrofitInterface.EntranceRes> call, Response<RetrofitInterface.EntranceRes> response) {

                closeProgress();
                Log.i(getClass().getName(), "onResponse: Entrance List");

                // A total page count of 0 means no results. The rows are then cleared and the
                // total page label shows 0.
                if (response.isSuccessful() && response.body() != null) {
                    // Both page counters come from the reply rather than the requested page, so
                    // the labels and arrows follow what the server returned.
                    currPageNum = response.body().getCurrPageNum();
                    totalPageNum = response.body().getTotalPageNum();
                    binding.tvCurrPage.setText(String.valueOf(currPageNum));
                    binding.tvTotalPage.setText(String.valueOf(totalPageNum));

                    mEntranceList.clear();
                    for (int i = 0; i < response.body().getEntranceList().size(); i++) {
                        // Each dateNTime is split on spaces. The part before the first space
                        // becomes the date used for grouping, and the next part becomes the time.
                        String[] strArr = response.body().getEntranceList().get(i).getDateNTime().split(" ");
                        mEntranceList.add(new LobbyEntranceList(strArr[0], response.body().getEntranceList().get(i).getLobbyPhoneName()
                                , strArr[1], response.body().getEntranceList().get(i).getSnapShotUrl(), response.body().getEntranceList().get(i).getRowNum()));
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Rows are ordered by row number. Below API 24, List.sort is unavailable,
                        // so the server order is kept.
                        mEntranceList.sort(Comparator.comparingInt(LobbyEntranceList::getCnt));
                    }

                    // The adapter reads mEntranceList directly, so this call redraws the rows. An
                    // unsuccessful response leaves the previous rows and counters unchanged.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.EntranceRes> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: Entrance List");
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    private class EntranceListAdapter extends BaseAdapter {
        /**
         * A single holder field is reused for whichever row getView is binding.
         */
        private Holder holder;
        public int currPosition;
        private int prevPosition;

        private Context context;

        private EntranceListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mEntranceList.size();
        }

        @Override
        public LobbyEntranceList getItem(int position) {
            return mEntranceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Rows are inflated only when no recycled view is given. The Holder stored in the view
            // tag avoids repeating the findViewById lookups.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.item_lobbyphone_entrance, parent, false);

                holder = new Holder();

                holder.layDate = convertView.findViewById(R.id.lay_date);
                holder.tvEntranceDate = convertView.findViewById(R.id.tv_entrance_date);
                holder.tvEntranceLocation = convertView.findViewById(R.id.tv_entrance_location);
                holder.tvEntranceTime = convertView.findViewById(R.id.tv_entrance_time);
                holder.ivPreview = convertView.findViewById(R.id.iv_service);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // A date header appears on the first row and wherever the date differs from the row
            // above. Only neighbouring rows are compared, so equal dates that are not adjacent
            // each get their own header.
            if (position == 0 || !getItem(position).getDate().equalsIgnoreCase(getItem(position - 1).getDate())) {
                holder.layDate.setVisibility(View.VISIBLE);
                //날짜
                try {
                    String dateStr = getItem(position).getDate();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN);
                    Date d = format.parse(dateStr);
                    Calendar cal = Calendar.getInstance();
                    // A null parse sets mIsFinish, so the finish callback set in initActivity ends
                    // the activity once this error popup finishes.
                    if (d == null) {
                        mIsFinish = true;
                        showPopupDialog(getString(R.string.network_status_error));
                        return null;
                    }
                    cal.setTime(d);
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
                    // indexes the weekday names, which start from Sunday.
                    int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
                    String[] day_week_ko = new String[]{"일", "월", "화", "수", "목", "금", "토"};
                    String w = day_week_ko[dayWeek - 1];
                    // The header shows a two-digit-year date followed by the weekday name in
                    // parentheses.
                    SimpleDateFormat format2 = new SimpleDateFormat("yy. MM. dd", Locale.KOREAN);
                    String date1 = format2.format(d);
                    holder.tvEntranceDate.setText(date1 + " (" + w + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.layDate.setVisibility(View.GONE);
            }

            //위치
            holder.tvEntranceLocation.setText(getItem(position).getLocation());

            //시간
            holder.tvEntranceTime.setText(getItem(position).getTime());


            // The preview icon is hidden when there is no snapshot URL. The click listener is set
            // again on every bind, so a recycled row opens its current item's image.
            if (getItem(position).getPreviewUrl() != null && !getItem(position).getPreviewUrl().isEmpty()) {
                holder.ivPreview.setVisibility(View.VISIBLE);
                holder.ivPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImageDialog(LobbyEntranceActivity.this, getItem(position).getPreviewUrl());
                    }
                });
            } else {
                holder.ivPreview.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    class Holder {
        ConstraintLayout layDate;
        TextView tvEntranceDate;
        TextView tvEntranceLocation;

        TextView tvEntranceTime;
        ImageView ivPreview;

    }

    @SuppressLint("LogNotTimber")
    private void showImageDialog(Context context, String previewUrl) {
        // The snapshot is shown in a title-less dialog. Glide shows the loading drawable until the
        // image arrives, and tapping the image closes the dialog.
        Dialog builder = new Dialog(context);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);

        builder.setContentView(R.layout.dialog_img_preview);

        ImageView ivPreview = (ImageView) builder.findViewById(R.id.iv_dialog_image);

        Glide.with(context)
                .load(previewUrl)
                .placeholder(R.drawable.ic_img_loading)
                .into(ivPreview);

        ivPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        // getWindow can return null, so the transparent background and full-screen size are set
        // only when a window exists.
        if (builder.getWindow() != null) {
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        builder.show();

    }
}
