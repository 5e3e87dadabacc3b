/*
 * Shows one community facility the user has applied for or is using, and lets them extend,
 * terminate or withdraw it. initActivity wires the buttons, reads the selected community from the
 * intent and calls getUsageInfo. That response fills in the dates, phone number, weekly hours,
 * today's special-day notice, fee and extension month choices. The extend and cancel buttons only
 * store an action code in isNextCode and open a confirm dialog; the dialog's next-step callback
 * then runs extendService, cancelService or cancelMyApply. Each of those posts to the server and,
 * on an OK result, sets RESULT_OK and mIsFinish so that closing the result dialog ends the screen.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import bralenor.homein.Activity.doorlock.publicService.adapter.HolidayListAdapter;
import bralenor.homein.Activity.doorlock.publicService.adapter.WeekDayListAdapter;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockMyCommDetailsBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapters exist only after a usage response that carries the matching list. useMonths,
 * useMonth and mFacilityName come from that same response, so extension depends on it having
 * succeeded.
 */
public class MyCommDetails extends BaseActivity<ActivityDoorlockMyCommDetailsBinding> {
    private WeekDayListAdapter weekDayListAdapter;
    private HolidayListAdapter holidayListAdapter;
    /**
     * Community passed in the intent; its serial code identifies the facility in every request,
     * and its use state decides which buttons are shown.
     */
    private RetrofitInterface.MyPageResBody selectedCommunity;
    /**
     * Residence chosen by mSelBuild from the saved residence list; it supplies the building code
     * for the usage and extend requests.
     */
    private RetrofitInterface.ResidenceInfo buildingInfo;
    /**
     * Extension options split from the server's comma-separated list; the entry 99 stands for a
     * monthly subscription rather than a month count.
     */
    private String[] useMonths;
    /**
     * Option currently chosen, defaulting to the first entry; it stays null until usage info
     * arrives, and until then the extend button opens no dialog.
     */
    private String useMonth;

    /**
     * Facility name from the usage response, used by extendService to find the door-lock device;
     * null until that response succeeds.
     */
    private String mFacilityName;
    /**
     * Set when today's special-day entry hid the weekday list, so the see-more toggle must also
     * show and hide that list.
     */
    private boolean todayTimeIsChanged;
    /**
     * Pending confirm action: 0 none, 1 extend, 2 terminate, 3 withdraw application. A button sets
     * it just before opening a confirm dialog, and it is read when the user confirms.
     */
    private int isNextCode =0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_my_comm_details;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // Registered before any dialog can open, including the error dialog shown further down
        // when the intent extra is missing.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                // mIsFinish is set after a successful request or when the intent lacks data, so
                // closing that dialog leaves the screen.
                if(mIsFinish) finish();

                // Resetting after any dialog closes means a later confirm only runs the action
                // stored by the button that opened it.
                if (isNextCode != 0) isNextCode = 0;
            }

            @Override
            public void onReturn(boolean isFinish) {

            }

            @Override
            public void onNextStep() {
                // Dispatches on the code the pressed button stored; code 0 runs nothing.
                if (isNextCode == 1) {
                    extendService();
                } else if (isNextCode == 2) {
                    cancelService();
                } else if (isNextCode == 3) {
                    cancelMyApply();
                }
            }
        });
        binding.doorlockXIcon.setOnClickListener(v-> finish());

        // Toggles the weekday list between collapsed and full; the label, arrow and divider follow
        // the new state, and the adapter redraws using its flag.
        binding.laySeeMore1.setOnClickListener(v->{
            if (weekDayListAdapter == null) return;
            weekDayListAdapter.isAllShowing = !weekDayListAdapter.isAllShowing;
            binding.tvSeeMore1.setText(weekDayListAdapter.isAllShowing? "접기":"더보기");
            binding.ivArrow.setImageResource(weekDayListAdapter.isAllShowing? R.drawable.up_arrow:R.drawable.bottom_arrow);
            binding.v2.setVisibility(weekDayListAdapter.isAllShowing? View.VISIBLE:View.GONE);
            // Today's special hours hid the weekday list, so it is shown only while expanded and
            // hidden again on collapse.
            if(todayTimeIsChanged)
                binding.rvWeekDays.setVisibility(weekDayListAdapter.isAllShowing? View.VISIBLE:View.GONE);
            weekDayListAdapter.notifyDataSetChanged();
        });

        // Same toggle for the holiday list; the adapter reads isAllShowing to decide how many rows
        // to draw.
        binding.laySeeMore2.setOnClickListener(v->{
            if (holidayListAdapter == null) return;
            holidayListAdapter.isAllShowing = !holidayListAdapter.isAllShowing;
            binding.tvSeeMore2.setText(holidayListAdapter.isAllShowing? "접기":"더보기");
            holidayListAdapter.notifyDataSetChanged();
        });

        // The action code is stored even when no dialog opens, which happens while useMonth is
        // still null.
        binding.btnExtendComm.setOnClickListener(v->{
            isNextCode = 1;
            if (useMonth != null) {
                // If the end-date view shows this fixed text instead of a server date, the member
                // is treated as monthly and only gets a notice.
                if (binding.endDate.getText().toString().equals("종료일까지")) {
                    // 월정기 회원은 기간 연장 불가 알림
                    showPopupDialog("월정기 신청 회원은 기간 연장을 할 수 없습니다.\n해지 후 재신청해주세요.");

                } else {
                    // 99 marks the monthly subscription option, so the prompt offers a switch to
                    // it; any other value is named as a month count, for example 3 months.
                    if (!useMonth.equals("99")) {
                        showPopupDialog("해당 커뮤니티를 " + useMonth + " 개월 연장하시겠습니까?", "닫 기", "확 인");
                    } else {
                        showPopupDialog("해당 커뮤니티를 정기 구독으로 변경하시겠습니까?", "닫 기", "확 인");
                    }
                }
            }
        });

        binding.btnCancel.setOnClickListener(v->{
            // Only a community in use is terminated; any other state, such as a pending
            // application, is withdrawn instead.
            if(selectedCommunity.getAsUseState().equals("Use")){
                isNextCode = 2;
                showPopupDialog("해당 커뮤니티 이용을 해지하시겠습니까?", "닫 기", "확 인");
            }else{
                isNextCode = 3;
                showPopupDialog("해당 커뮤니티 신청을 취소하시겠습니까?", "닫 기", "확 인");
            }
        });

        // Nothing can load without the community extra. mIsFinish makes the error dialog close the
        // screen, and the early return skips every request.
        if (getIntent() == null || getIntent().getSerializableExtra("selectedCommunity") == null) {
            mIsFinish =true;
            Log.i("GAYO_Community", "Intent is Null.");
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }
        // A periodFlag of O shows the usage period block and any other non-empty value hides it; a
        // missing flag leaves the layout's default visibility.
        String periodFlag = getIntent().getStringExtra("periodFlag");
        if (periodFlag != null && !periodFlag.isEmpty()) {
            if (periodFlag.equalsIgnoreCase("O")) binding.layUsePeriod.setVisibility(View.VISIBLE);
            else binding.layUsePeriod.setVisibility(View.GONE);
        }
        // The building code taken from this entry is sent by both getUsageInfo and extendService.
        buildingInfo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild);
        selectedCommunity = (RetrofitInterface.MyPageResBody) getIntent().getSerializableExtra("selectedCommunity");

        if (selectedCommunity != null) {
            // Apply is a pending application, shown with its state and a withdraw button but no
            // extension block. Use is active, with extension settings and a terminate button, and
            // the extend button follows periodFlag. Any other state only gets the name and
            // building filled in.
            if (selectedCommunity.getAsUseState().equals("Apply")) {
                binding.layExtendSetting.setVisibility(View.GONE);
                binding.layUseState.setVisibility(View.VISIBLE);
                binding.btnExtendComm.setVisibility(View.GONE);
                binding.btnCancel.setText("취소하기");
                binding.btnCancel.setVisibility(View.VISIBLE);
            } else if (selectedCommunity.getAsUseState().equals("Use")) {
                binding.layExtendSetting.setVisibility(View.VISIBLE);
                binding.layUseState.setVisibility(View.GONE);

                binding.btnCancel.setText("해지하기");
                if (periodFlag != null && !periodFlag.isEmpty()) {
                    if (periodFlag.equalsIgnoreCase("O")) binding.btnExtendComm.setVisibility(View.VISIBLE);
                    else binding.btnExtendComm.setVisibility(View.GONE);
                }
                binding.btnCancel.setVisibility(View.VISIBLE);
            }
            binding.tvCommunityName.setText(selectedCommunity.getFacilityName());
            // Dong and ho are joined as, for example, 101동 1203호; the line stays unset if either
            // value is missing.
            if (selectedCommunity.getBuildingDong() != null && selectedCommunity.getBuildingHo() != null)
                binding.tvBuildingInfo.setText(selectedCommunity.getBuildingDong() + "동" + ' ' + selectedCommunity.getBuildingHo() + "호");
            // Called last because the request needs the community's serial code and the building
            // code set above.
            getUsageInfo();
        }
    }

    /**
     * Requests usage details for the selected community and building, then renders them. A body
     * whose result field is null counts as success; a non-null result, an error body or a
     * transport failure shows the network error dialog. Each callback closes the progress
     * indicator opened here before doing anything else.
     */
    private void getUsageInfo(){
        showProgress();
        RetrofitInterface.CommUsageInfoInterface commUsageInfoService = RetrofitInterface.CommUsageInfoInterface.retrofit.create(RetrofitInterface.CommUsageInfoInterface.class);
        String userId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        String buildingCode = buildingInfo.getBuildingCode();
        RetrofitInterface.UserDataReqBody commUsageReqBody = new RetrofitInterface.UserDataReqBody(buildingCode, userId, selectedCommunity.getSerialCode());

        commUsageInfoService.sendPost(mPrefGlobal.getAuthorization(),commUsageReqBody).enqueue(new Callback<RetrofitInterface.CommunityInfo>() {
            @Override
            public void onResponse(Call<RetrofitInterface.CommunityInfo> call, Response<RetrofitInterface.CommunityInfo> response) {
                closeProgress();
                if (response.body() != null) {
                    if (response.body().getResult() == null) {
                        Log.i("GAYO_Community", "onResponse: getUsageInfo[Success]");
                        // Server dates use dashes, and each dash becomes a dot and a space, so
                        // yyyy-MM-dd shows as yyyy. MM. dd. A missing or empty date leaves the
                        // view's current text, which the extend button inspects.
                        if (response.body().getUseDateFrom() != null && !response.body().getUseDateFrom().isEmpty())
                            binding.startDate.setText(response.body().getUseDateFrom().replace("-", ". "));
                        if (response.body().getUseDateTo() != null && !response.body().getUseDateTo().isEmpty())
                            binding.endDate.setText(response.body().getUseDateTo().replace("-", ". "));

                        // A missing or empty number shows a fixed no-information text instead of
                        // passing through the phone formatter.
                        if (response.body().getPhoneNumber() != null && !response.body().getPhoneNumber().isEmpty())
                            binding.tvPhoneNumber.setText(TextHelper.formatPhoneNumber(response.body().getPhoneNumber()));
                        else binding.tvPhoneNumber.setText("정보 없음");

                        // The see-more toggle returns early until this adapter exists, so it only
                        // works after a response that contains the weekday list.
                        if (response.body().getWeekDaysInfoList() != null) {
                            weekDayListAdapter = new WeekDayListAdapter(MyCommDetails.this, response.body().getWeekDaysInfoList());
                            binding.rvWeekDays.setAdapter(weekDayListAdapter);
                            binding.rvWeekDays.setLayoutManager(new LinearLayoutManager(MyCommDetails.this));

                            // The open-today check runs only for lists of two or more days.
                            // getKoreanWeekday gives a lowercase English day name, for example
                            // tuesday, which is compared exactly with each entry's day. If no
                            // entry matches, today counts as closed.
                            if (response.body().getWeekDaysInfoList().size() > 1) {
                                String krWeekDay = getKoreanWeekday();
                                boolean isOpenToday = false;
                                for (RetrofitInterface.CommunityInfo.DayInfo dayInfo : response.body().getWeekDaysInfoList()) {
                                    if (krWeekDay.equals(dayInfo.getDay())) {
                                        // Only an open flag of O counts as open, and the first
                                        // entry with today's day decides.
                                        isOpenToday = dayInfo.getOpenFlag().equals("O");
                                        break;
                                    }
                                }
                                if (!isOpenToday) { // 금일 휴무
                                    binding.tvChangedDayTitle.setTextColor(Color.parseColor("#ff5050"));
                                    binding.tvChangedDayTitle.setText("금일 휴무 입니다.");
                                }
                            }
                        }

                        // The adapter is created even for an empty list, but an empty list hides
                        // the whole guide block.
                        if (response.body().getHolidaysInfoList() != null) {
                            holidayListAdapter = new HolidayListAdapter(MyCommDetails.this, response.body().getHolidaysInfoList());
                            binding.rvHolidays.setAdapter(holidayListAdapter);
                            binding.rvHolidays.setLayoutManager(new LinearLayoutManager(MyCommDetails.this));

                            if (response.body().getHolidaysInfoList().isEmpty()) {
                                binding.layCommGuide.setVisibility(View.GONE);
                            } else {
                                // A list with exactly one holiday shows no see-more row. Today's
                                // date is compared against every entry, whatever the list size.
                                {
                                    if (response.body().getHolidaysInfoList().size() > 1)
                                        binding.laySeeMore2.setVisibility(View.VISIBLE);

                                    // Today in Seoul time as yyyy-MM-dd, compared exactly with
                                    // each entry's date; only the first matching entry is applied,
                                    // because of the break below.
                                    String today = getCurrentKoreanDate();
                                    for (RetrofitInterface.CommunityInfo.DayInfo dayInfo : response.body().getHolidaysInfoList()) {
                                        if (today.equals(dayInfo.getDate())) {
                                            binding.layTimeIsChanged.setVisibility(View.VISIBLE);
                                            // An open entry with hours and both times replaces the
                                            // weekday list with today's hours. A closed entry, or
                                            // one without an hours object, shows the closed-today
                                            // title instead. An open entry whose hours lack either
                                            // time only reveals the notice block.
                                            if (dayInfo.getOpenFlag().equals("O") && dayInfo.getBusinessHours() != null) {
                                                /*운영시간요일 정보 있을때*/
                                                if (dayInfo.getBusinessHours().getOpenTime() != null && dayInfo.getBusinessHours().getCloseTime() != null) {
                                                    binding.tvChangedDayTitle.setText("금일 영업 시간 변경");

                                                    binding.rvWeekDays.setVisibility(View.GONE);
                                                    binding.layChangedDay.setVisibility(View.VISIBLE);
                                                    // Tells the see-more toggle that the weekday list
                                                    // was hidden here and must follow the expand state
                                                    // from now on.
                                                    todayTimeIsChanged = true;

                                                    binding.tvChangedDayOpenTime.setText(dayInfo.getBusinessHours().getOpenTime());
                                                    binding.tvChangedDayCloseTime.setText(dayInfo.getBusinessHours().getCloseTime());
                                                    if (dayInfo.getBreaktimes() != null && !dayInfo.getBreaktimes().isEmpty()){
                                                        binding.layBreakTimes.setVisibility(View.VISIBLE);

                                                        // Break ranges are joined one per line with no
                                                        // trailing newline; for example, 12:00–13:00 and
                                                        // 15:00–15:30 become 12:00 ~ 13:00, a line break,
                                                        // then 15:00 ~ 15:30.
                                                        StringBuilder stringBuilder = new StringBuilder();
                                                        for (int i = 0;i<dayInfo.getBreaktimes().size();i++){
                                                            stringBuilder.append(dayInfo.getBreaktimes().get(i).getStartTime());
                                                            stringBuilder.append(" ~ ");
                                                            stringBuilder.append(dayInfo.getBreaktimes().get(i).getEndTime());
                                                            if (i+1 < dayInfo.getBreaktimes().size()) stringBuilder.append("\n");
                                                        }
                                                        binding.tvBreakTimes.setText(stringBuilder.toString());
                                                    }
                                                }
                                            } else {
                                                binding.tvChangedDayTitle.setText("금일 휴무 입니다.\n 영업 안내 참고 바랍니다.");
                                                binding.tvChangedDayTitle.setTextColor(Color.parseColor("#ff5050"));
                                                binding.rvWeekDays.setVisibility(View.GONE);
                                                // Marks the weekday list as hidden for the see-more
                                                // toggle, as in the changed-hours case.
                                                todayTimeIsChanged = true;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // The fee is turned into a string first, because the shared formatter
                        // takes text.
                        binding.usageInfoUseFee.setText(TextHelper.formatFeeString(String.valueOf(response.body().getUseFee())));

                        if (response.body().getUseMonth() != null) {
                            // Four radio rows show the server's comma-separated list: rows past its
                            // end are hidden, entries past the fourth are not offered. For
                            // example, "1,3,6,99" gives useMonth "1" by default and labels
                            // "1달 이용", "3달 이용", "6달 이용" and "월 정기 이용".
                            useMonths = response.body().getUseMonth().split(",");
                            // The first option is the default, so confirming without touching any
                            // row extends by that entry.
                            useMonth = useMonths[0];
                            // Each row checks its own radio, clears the other three, and sets
                            // useMonth to the entry at its index.
                            binding.layRadio1.setOnClickListener(v -> {
                                binding.radio1.setChecked(true);
                                binding.radio2.setChecked(false);
                                binding.radio3.setChecked(false);
                                binding.radio4.setChecked(false);
                                useMonth = useMonths[0];
                            });
                            binding.layRadio2.setOnClickListener(v -> {
                                binding.radio1.setChecked(false);
                                binding.radio2.setChecked(true);
                                binding.radio3.setChecked(false);
                                binding.radio4.setChecked(false);
                                useMonth = useMonths[1];
                            });
                            binding.layRadio3.setOnClickListener(v -> {
                                binding.radio1.setChecked(false);
                                binding.radio2.setChecked(false);
                                binding.radio3.setChecked(true);
                                binding.radio4.setChecked(false);
                                useMonth = useMonths[2];
                            });
                            binding.layRadio4.setOnClickListener(v -> {
                                binding.radio1.setChecked(false);
                                binding.radio2.setChecked(false);
                                binding.radio3.setChecked(false);
                                binding.radio4.setChecked(true);
                                useMonth = useMonths[3];
                            });
                            TextView[] texts = {binding.applyUseMonth1, binding.applyUseMonth2, binding.applyUseMonth3, binding.applyUseMonth4};
                            View[] rows = {binding.layRadio1, binding.layRadio2, binding.layRadio3, binding.layRadio4};

                            // Rows beyond the list's length are set to GONE, so their listeners,
                            // which read indexes beyond the array, cannot be tapped.
                            for (int i = 0; i < 4; i++) {
                                rows[i].setVisibility(i < useMonths.length ? View.VISIBLE : View.GONE);
                                if (i >= useMonths.length) continue;
                                String text = useMonths[i].equals("99") ? "월 정기 이용" : useMonths[i] + "달 이용";
                                texts[i].setText(text);

                                if (useMonths[i].equals("99"))
                                    texts[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                            }
                        }

                        // Kept for extendService, which looks up the door-lock device by building
                        // code and this name.
                        mFacilityName = response.body().getFacilityName();
                    } else {
                        // A non-null result field in a successful HTTP body is treated as a
                        // failure.
                        Log.i("GAYO_Community", "onResponse: getUsageInfo[Fail:200]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    // The error body is parsed only to log the first BuilCode error; both the
                    // parsed and the failed-parse paths show the generic network error to the
                    // user.
                    if (response.errorBody() != null) {
                        try {
                            String jsonStr = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            Log.i("GAYO_Community", "onResponse: getUsageInfo[Fail:400]" + jsonObject.getJSONObject("errors").getJSONArray("BuilCode").get(0));
                            showPopupDialog(getString(R.string.network_status_error));
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            Log.i("GAYO_Community", "onResponse: getUsageInfo[Fail:400]");
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    } else
                        showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.CommunityInfo> call, Throwable t) {
                closeProgress();
                Log.i("GAYO_Community", "onFailure: getUsageInfo[Fail]" + t.getMessage());
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }
    /**
     * Terminates an active community for this account and serial code. OK sets RESULT_OK and
     * mIsFinish so the result dialog ends the screen. E04 tells the user to terminate through the
     * management office, and any other result shows the network error. For an error body, its
     * message field is shown as is.
     */
    private void cancelService(){
        showProgress();
        RetrofitInterface.CommunityInterface commApplyService = RetrofitInterface.CommunityInterface.retrofit.create(RetrofitInterface.CommunityInterface.class);

        String account = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        RetrofitInterface.MyCommunityReqBody reqBody = new RetrofitInterface.MyCommunityReqBody(account, selectedCommunity.getSerialCode());

        commApplyService.postCancelService(mPrefGlobal.getAuthorization(),reqBody).enqueue(new Callback<RetrofitInterface.MyCommunityResBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.MyCommunityResBody> call, Response<RetrofitInterface.MyCommunityResBody> response) {
                closeProgress();
                if (response.body() != null) {
                    if (response.body().getResult().equalsIgnoreCase("OK")) {
                        mIsFinish = true;
                        Log.i("GAYO_Community", "onResponse: cancelService[Success]");
                        setResult(RESULT_OK);
                        showPopupDialog("해당 커뮤니티 서비스 해지\n처리가 완료되었습니다.");
                    } else if (response.body().getResult().equalsIgnoreCase("E04")) {
                        Log.i("GAYO_Community", "onResponse: cancelService[Fail:200]");
                        showPopupDialog("서비스 해지는 관리사무소를 통해 가능합니다.\n관리사무소에 문의해주세요.");
                    } else {
                        Log.i("GAYO_Community", "onResponse: cancelService[Fail:200]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    if (response.errorBody() != null) {
                        Log.i("GAYO_Community", "onResponse: cancelService[Fail:400]");
                        try {
                            String jsonStr = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // The server's message text goes straight into the dialog; mIsFinish
                            // stays unset, so the screen remains open.
                            showPopupDialog(jsonObject.getString("message"));
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("GAYO_Community", "onResponse: cancelService[Fail]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.MyCommunityResBody> call, Throwable t) {
                closeProgress();
                Log.i("GAYO_Community", "onFailure: serviceExtend[Fail]" + t.getMessage());
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }
    /**
     * Withdraws a pending application with the same request body as termination but a different
     * endpoint. OK ends the screen with RESULT_OK; any other result in the body shows the network
     * error.
     */
    private void cancelMyApply(){
        showProgress();
        RetrofitInterface.CommunityInterface commApplyService = RetrofitInterface.CommunityInterface.retrofit.create(RetrofitInterface.CommunityInterface.class);

        String account = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        RetrofitInterface.MyCommunityReqBody reqBody = new RetrofitInterface.MyCommunityReqBody(account, selectedCommunity.getSerialCode());

        commApplyService.postCancelApply(mPrefGlobal.getAuthorization(),reqBody).enqueue(new Callback<RetrofitInterface.MyCommunityResBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.MyCommunityResBody> call, Response<RetrofitInterface.MyCommunityResBody> response) {
                closeProgress();
                if (response.body() != null) {
                    if (response.body().getResult().equalsIgnoreCase("OK")) {
                        mIsFinish = true;
                        Log.i("GAYO_Community", "onResponse: cancelMyApply[Success]");
                        setResult(RESULT_OK);
                        showPopupDialog("해당 커뮤니티 승인 요청이\n성공적으로 취소되었습니다.");
                    } else {
                        Log.i("GAYO_Community", "onResponse: cancelMyApply[Fail:200]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    if (response.errorBody() != null) {
                        Log.i("GAYO_Community", "onResponse: cancelMyApply[Fail:400]");
                        try {
                            String jsonStr = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            showPopupDialog(jsonObject.getString("message"));
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("GAYO_Community", "onResponse: cancelMyApply[Fail]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.MyCommunityResBody> call, Throwable t) {
                closeProgress();
                Log.i("GAYO_Community", "onFailure: serviceExtend[Fail]" + t.getMessage());
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Extends the community by useMonth. A door-lock device id is required first, so the cached
     * list of valid door locks is searched for the first entry whose building code and facility
     * name match, ignoring case. Without a match, no request is sent.
     */
    private void extendService(){
        List<RetrofitInterface.ValidDoorLockListRes> validDoorLockListRes = Gayo_SharedPreferences.PrefDoorLockValid.prefItem.getDoorLockList();
        String deviceId = null;

        for(int i = 0; i < validDoorLockListRes.size(); i++) {
            if (validDoorLockListRes.get(i).getBuildingCode().equalsIgnoreCase(buildingInfo.getBuildingCode()) && validDoorLockListRes.get(i).getFacilityName().equalsIgnoreCase(mFacilityName)) {
                deviceId = validDoorLockListRes.get(i).getDeviceId();
                break;
            }
        }
        // An empty or missing device id stops here before the progress indicator opens, so there
        // is nothing to close.
        if (deviceId == null || deviceId.isEmpty()) {
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        showProgress();
        RetrofitInterface.CommunityInterface commApplyService = RetrofitInterface.CommunityInterface.retrofit.create(RetrofitInterface.CommunityInterface.class);
        String account = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        // This constructor takes the serial code first and the account second, the reverse of the
        // two-argument form used by the cancel requests.
        RetrofitInterface.MyCommunityReqBody reqBody = new RetrofitInterface.MyCommunityReqBody(selectedCommunity.getSerialCode(), account, buildingInfo.getBuildingCode(), useMonth, deviceId);
        commApplyService.postExtend(mPrefGlobal.getAuthorization(),reqBody).enqueue(new Callback<RetrofitInterface.MyCommunityResBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.MyCommunityResBody> call, Response<RetrofitInterface.MyCommunityResBody> response) {
                closeProgress();
                if (response.body() != null) {
                    // OK shows the server's message and ends the screen with RESULT_OK. E02, E03
                    // and E04 show the server's message but keep the screen open, and any other
                    // result shows the network error.
                    if (response.body().getResult().equalsIgnoreCase("OK")) {
                        Log.i("GAYO_Community", "onResponse: extendService[Success]");
                        mIsFinish = true;
                        showPopupDialog(response.body().getMessage());
                        setResult(RESULT_OK);
                    } else if (response.body().getResult().equalsIgnoreCase("E02")) {
                        Log.i("GAYO_Community", "onResponse: extendService[Fail:E02]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E03")) {
                        Log.i("GAYO_Community", "onResponse: extendService[Fail:E03]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E04")) {
                        Log.i("GAYO_Community", "onResponse: extendService[Fail:E04]");
                        showPopupDialog(response.body().getMessage());
                    } else {
                        Log.i("GAYO_Community", "onResponse: extendService[Fail:200]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    if (response.errorBody() != null) {
                        Log.i("GAYO_Community", "onResponse: extendService[Fail:400]");
                        try {
                            String jsonStr = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            showPopupDialog(jsonObject.getString("message"));
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("GAYO_Community", "onResponse: extendService[Fail]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.MyCommunityResBody> call, Throwable t) {
                closeProgress();
                Log.i("GAYO_Community", "onFailure: extendService[Fail]" + t.getMessage());
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Current day of the week in Seoul time as a lowercase English full name, for example friday,
     * for comparison with the weekday entries whatever the device's own time zone.
     */
    public static String getKoreanWeekday() {
        ZoneId koreanZoneId = ZoneId.of("Asia/Seoul");

        ZonedDateTime now = ZonedDateTime.now(koreanZoneId);

        DayOfWeek dayOfWeek = now.getDayOfWeek();
        String weekdayName = dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH); // 영어 요일 전체 이름 (Monday, Tuesday, etc.)
        return weekdayName.toLowerCase();
    }
    /**
     * Current Seoul date as yyyy-MM-dd, for comparison with the holiday entries' date strings; a
     * dotted or unpadded date would never match.
     */
    public static String getCurrentKoreanDate() {
        ZoneId koreanZoneId = ZoneId.of("Asia/Seoul");
        LocalDate currentDate = LocalDate.now(koreanZoneId);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        return currentDate.format(formatter);
    }
}
