/*
 * Shows a facility's application details fetched from the server (contact number, weekly hours,
 * today's changed hours or closure, fee and period choices) and submits the user's application.
 * initActivity reads the chosen facility from the intent and calls getApplyInfo, whose response
 * fills the views and wires the period radio rows that set useMonth. The apply button sends a
 * face-recognition application when the facility's use type is "F" and a door-lock application
 * otherwise. Each server outcome stores a pending action in mIsNextCode before showing a popup,
 * and the popup's onFinish callback runs that action: close, open face capture, or open the terms
 * screen. onActivityResult resubmits after terms are accepted and closes with RESULT_OK after a
 * successful capture.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import bralenor.homein.Activity.doorlock.publicService.adapter.HolidayListAdapter;
import bralenor.homein.Activity.doorlock.publicService.adapter.WeekDayListAdapter;
import bralenor.homein.Activity.doorlock.publicService.facialRecognition.FaceCaptureActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockApplyDetailsBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyDetails extends BaseActivity<ActivityDoorlockApplyDetailsBinding> {
    /**
     * These codes also serve as mIsNextCode values, with 0 meaning no pending action;
     * REQUEST_CODE_FINISH is only used as a pending dialog action, while the other two are also
     * passed to startActivityForResult and checked in onActivityResult.
     */
    private static final int REQUEST_CODE_FINISH = 99, REQUEST_CODE_USER_TERMS = 1, REQUEST_CODE_TAKE_A_USER_PHOTO = 2;

    /**
     * Facility passed in from the previous screen; its use type picks the apply path and its
     * serial code goes into every request, so the apply methods rely on it being non-null.
     */
    private RetrofitInterface.CommBuildListRes selectedCommunity;
    /**
     * Residence entry picked from preferences in getApplyInfo; every request body reads its
     * building code, dong and ho, so the apply and terms methods depend on getApplyInfo having run
     * first.
     */
    private RetrofitInterface.ResidenceInfo buildingInfo;

    /**
     * Created only when a successful info response carries a non-null weekday list; the first
     * see-more listener returns early while it is null.
     */
    private WeekDayListAdapter weekDayListAdapter;
    /**
     * Created only when the response carries a non-null holiday list; the second see-more listener
     * returns early while it is null.
     */
    private HolidayListAdapter holidayListAdapter;
    /**
     * Period value sent with every application; null until a successful info response sets it to
     * the first offered period, then changed by the radio rows.
     */
    private String useMonth;
    private String[] useMonths;

    /**
     * Set when today's holiday entry replaces the weekly hours and the weekly list is hidden; from
     * then on the first see-more toggle also shows or hides that list.
     */
    private boolean todayTimeIsChanged;

    /**
     * Pending action for the next popup dismissal; each path sets it before calling
     * showPopupDialog, because onFinish reads it and then resets it to 0.
     */
    private int mIsNextCode = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_apply_details;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Only onFinish acts. A popup shown without setting mIsNextCode, such as the error-body
        // messages, just closes and leaves the screen open.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {

            }

            @Override
            public void onReturn(boolean isReturn) {

            }

            @Override
            public void onFinish() {
                if (mIsNextCode == REQUEST_CODE_FINISH) {
                    finish();
                } else if (mIsNextCode == REQUEST_CODE_TAKE_A_USER_PHOTO) {
                    startFaceCapture();
                } else if (mIsNextCode == REQUEST_CODE_USER_TERMS) {
                    agreeToTermsOfUseList();
                }
                // Resetting here stops a later popup from repeating the previous action, for
                // example finishing the screen again.
                mIsNextCode = 0;
            }
        });

        // Without the selectedCommunity extra nothing can be requested, so the error popup is
        // shown with the finish action and dismissing it closes the screen.
        if (getIntent() != null && getIntent().getSerializableExtra("selectedCommunity") != null) {
            // 데이터 체크해서 표시
            String periodFlag = getIntent().getStringExtra("periodFlag");
            // "O" in any letter case shows the use-period section, and any other non-empty value
            // hides it; a null or empty flag leaves the layout's default visibility.
            if (periodFlag != null && ! periodFlag.isEmpty()) {
                if (periodFlag.equalsIgnoreCase("O")) {
                    binding.layUsePeriod.setVisibility(View.VISIBLE);
                } else {
                    binding.layUsePeriod.setVisibility(View.GONE);
                }
            }
            selectedCommunity = (RetrofitInterface.CommBuildListRes) getIntent().getSerializableExtra("selectedCommunity");
            if (selectedCommunity != null) {
                binding.tvCommunityName.setText(selectedCommunity.getFacilityName());
            }
            // Only reached when the extra is non-null, which getApplyInfo needs because it reads
            // the facility's serial code.
            getApplyInfo();
        } else {
            mIsNextCode = REQUEST_CODE_FINISH;
            Log.i("GAYO_Community", "Intent is Null.");
            showPopupDialog(getString(R.string.network_status_error));
        }

        binding.doorlockXIcon.setOnClickListener(view -> {
            finish();
        });

        // A tap does nothing when no facility was passed; otherwise "F" sends the face-recognition
        // application and any other use type sends the door-lock application.
        binding.btnApplyComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCommunity != null) {
                    if (selectedCommunity.getUseType().equals("F")) { // 얼굴
                        applyForFaceRec();
                    } else {
                        applyForDoorLock();
                    }
                }
            }
        });

        // Expanding shows "접기" (collapse), an up arrow and the v2 divider; collapsing shows "더보기"
        // (see more) and a down arrow. The weekly list's own visibility only changes when today's
        // hours were replaced; otherwise it stays visible and only the adapter is refreshed with
        // the new flag.
        binding.laySeeMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekDayListAdapter == null) return;
                weekDayListAdapter.isAllShowing = ! weekDayListAdapter.isAllShowing;
                binding.tvSeeMore1.setText(weekDayListAdapter.isAllShowing ? "접기" : "더보기");
                binding.ivArrow.setImageResource(weekDayListAdapter.isAllShowing ? R.drawable.up_arrow : R.drawable.bottom_arrow);

                binding.v2.setVisibility(weekDayListAdapter.isAllShowing ? View.VISIBLE : View.GONE);

                if (todayTimeIsChanged)
                    binding.rvWeekDays.setVisibility(weekDayListAdapter.isAllShowing ? View.VISIBLE : View.GONE);
                weekDayListAdapter.notifyDataSetChanged();
            }
        });

        // Same toggle for the holiday list, but with no arrow, divider or list visibility change.
        binding.laySeeMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holidayListAdapter == null) return;
                holidayListAdapter.isAllShowing = ! holidayListAdapter.isAllShowing;
                binding.tvSeeMore2.setText(holidayListAdapter.isAllShowing ? "접기" : "더보기");
                holidayListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_USER_TERMS) {
            if (resultCode == Activity.RESULT_OK) {
                if (selectedCommunity != null) {
                    if (selectedCommunity.getUseType().equals("F")) { // 얼굴
                        applyForFaceRec();
                    } else {
                        applyForDoorLock();
                    }
                }
            } else {
                showPopupDialog("편의시설 이용 동의 후 신청을 진행해주세요.");
            }
        } else if (requestCode == REQUEST_CODE_TAKE_A_USER_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Requires selectedCommunity to be non-null; shows a progress indicator that every callback
     * branch closes first.
     */
    private void getApplyInfo() {
        showProgress();
        // Picks the residence at index mSelBuild from the stored list; an index outside the list
        // throws before any request is sent.
        buildingInfo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild);

        // The request pairs the building code with the facility serial code and runs
        // asynchronously, so the views and period choices only fill in when the callback arrives.
        RetrofitInterface.CommApplyInfoInterface.retrofit.create(RetrofitInterface.CommApplyInfoInterface.class).sendPost
                (mPrefGlobal.getAuthorization(), new RetrofitInterface.ApplyRequestBody(buildingInfo.getBuildingCode(), selectedCommunity.getSerialCode())).enqueue(new Callback<RetrofitInterface.CommunityInfo>() {
            @Override
            public void onResponse(Call<RetrofitInterface.CommunityInfo> call, Response<RetrofitInterface.CommunityInfo> response) {
                closeProgress();
                // Success means a non-null body whose result field is null; a non-null result
                // field is treated as a server-side failure in the else branch.
                if (response.body() != null) {
                    if (response.body().getResult() == null) {
                        Log.i("GAYO_Community", "onResponse: ApplyForItemDetails[Success]");

                        binding.rvWeekDays.setAdapter(weekDayListAdapter);
                        binding.rvWeekDays.setLayoutManager(new LinearLayoutManager(ApplyDetails.this));
                        binding.rvHolidays.setAdapter(holidayListAdapter);
                        binding.rvHolidays.setLayoutManager(new LinearLayoutManager(ApplyDetails.this));

                        // 전화번호
                        if (response.body().getPhoneNumber() != null && ! response.body().getPhoneNumber().isEmpty()) {
                            binding.tvPhoneNumber.setText(TextHelper.formatPhoneNumber(response.body().getPhoneNumber()));
                        } else {
                            binding.tvPhoneNumber.setText("정보 없음");
                        }

                        // 이용 요일
                        if (response.body().getWeekDaysInfoList() != null) {
                            weekDayListAdapter = new WeekDayListAdapter(ApplyDetails.this, response.body().getWeekDaysInfoList());
                            binding.rvWeekDays.setAdapter(weekDayListAdapter);
                            binding.rvWeekDays.setLayoutManager(new LinearLayoutManager(ApplyDetails.this));

                            // 요일 변경시
                            if (response.body().getWeekDaysInfoList().size() > 1) {
                                String currentWeekday = MyCommDetails.getKoreanWeekday();
                                // 오늘 요일이 목록에 없으면 휴무로 표시
                                boolean isOpenToday = false;
                                for (RetrofitInterface.CommunityInfo.DayInfo item : response.body().getWeekDaysInfoList()) {
                                    if (currentWeekday.equals(item.getDay())) {
                                        isOpenToday = item.getOpenFlag().equals("O");
                                        break;
                                    }
                                }
                                if (! isOpenToday) {
                                    binding.tvChangedDayTitle.setTextColor(Color.parseColor("#ff5050"));
                                    binding.tvChangedDayTitle.setText("금일 휴무 입니다.");
                                }
                            }
                        }

                        // 휴일 인포
                        if (response.body().getHolidaysInfoList() != null) {
                            holidayListAdapter = new HolidayListAdapter(ApplyDetails.this, response.body().getHolidaysInfoList());
                            binding.rvHolidays.setAdapter(holidayListAdapter);
                            binding.rvHolidays.setLayoutManager(new LinearLayoutManager(ApplyDetails.this));

                            // 휴일 변경시
                            if (response.body().getHolidaysInfoList().isEmpty()) {
                                binding.layCommGuide.setVisibility(View.GONE);
                            } else {
                                if (response.body().getHolidaysInfoList().size() > 1)
                                    binding.laySeeMore2.setVisibility(View.VISIBLE);
                                String currentKoreanDate = MyCommDetails.getCurrentKoreanDate();
                                // Only the first holiday entry whose date equals today's date
                                // string is applied, because the loop breaks after it; entries for
                                // other dates only appear in the holiday list.
                                for (RetrofitInterface.CommunityInfo.DayInfo item : response.body().getHolidaysInfoList()) {
                                    if (currentKoreanDate.equals(item.getDate())) {
                                        binding.layTimeIsChanged.setVisibility(View.VISIBLE);
                                        // A flag other than "O" or missing business hours counts
                                        // as closed. The red message asks the user to see the
                                        // notice, the weekly list is hidden, and
                                        // todayTimeIsChanged lets the first see-more toggle reveal
                                        // it again.
                                        if (! item.getOpenFlag().equals("O") || item.getBusinessHours() == null) { // 휴무.
                                            binding.tvChangedDayTitle.setText("금일 휴무 입니다.\n 영업 안내 참고 바랍니다.");
                                            binding.tvChangedDayTitle.setTextColor(Color.parseColor("#ff5050"));
                                            binding.rvWeekDays.setVisibility(View.GONE);
                                            todayTimeIsChanged = true;
                                        } else {
                                            // The changed-hours panel needs both times. If either
                                            // is null, only layTimeIsChanged becomes visible and
                                            // the weekly list stays shown.
                                            if (item.getBusinessHours().getOpenTime() != null &&
                                                    item.getBusinessHours().getCloseTime() != null) {

                                                binding.tvChangedDayTitle.setText("금일 영업 시간 변경");
                                                binding.rvWeekDays.setVisibility(View.GONE);
                                                binding.layChangedDay.setVisibility(View.VISIBLE);
                                                todayTimeIsChanged = true;

                                                binding.tvChangedDayOpenTime.setText(item.getBusinessHours().getOpenTime());
                                                binding.tvChangedDayCloseTime.setText(item.getBusinessHours().getCloseTime());

                                                if (item.getBreaktimes() != null && ! item.getBreaktimes().isEmpty()) {
                                                    binding.layBreakTimes.setVisibility(View.VISIBLE);

                                                    // Break periods are joined one per line, with a
                                                    // newline only between entries. For example, breaks
                                                    // 12:00–13:00 and 18:00–18:30 become "12:00 ~
                                                    // 13:00\n18:00 ~ 18:30" with no trailing newline.
                                                    StringBuilder breakTimeBuilder = new StringBuilder();
                                                    for (int i = 0; i < item.getBreaktimes().size(); i ++) {
                                                        breakTimeBuilder.append(item.getBreaktimes().get(i).getStartTime()).append(" ~ ").append(item.getBreaktimes().get(i).getEndTime());
                                                        if (i + 1 < item.getBreaktimes().size()) {
                                                            breakTimeBuilder.append("\n");
                                                        }
                                                    }
                                                    binding.tvBreakTimes.setText(breakTimeBuilder.toString());
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        // 이용료 정보
                        binding.applyDetailsUseFee.setText(TextHelper.formatFeeString(String.valueOf(response.body().getUseFee())));

                        // 기간 체크
                        useMonths = response.body().getUseMonth().split(",");
                        // The server sends the periods as a comma list, for example "1,3,6,99",
                        // which gives four choices. There are four radio rows: rows past the
                        // list's end are hidden, values past the fourth are not offered. The
                        // first value is the default until a radio row is tapped.
                        useMonth = useMonths[0];
                        // Each row checks its own radio and clears the other three, so the four
                        // behave as one group, and it copies the period at the same index into
                        // useMonth.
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

                        TextView[] tvApplyUseMonths = {
                                binding.applyUseMonth1,
                                binding.applyUseMonth2,
                                binding.applyUseMonth3,
                                binding.applyUseMonth4
                        };

                        View[] layRadios = {binding.layRadio1, binding.layRadio2, binding.layRadio3, binding.layRadio4};
                        // Rows at or beyond the period count are hidden and skipped. "99" is
                        // labelled "월 정기 이용" (regular monthly use) in 13dp text, and any other
                        // value v becomes v + "달 이용" (months of use). For "2,12", rows one and two
                        // read "2달 이용" and "12달 이용" and rows three and four are gone.
                        for (int i = 0; i < 4; i ++) {
                            layRadios[i].setVisibility(i < useMonths.length ? View.VISIBLE : View.GONE);
                            if (i >= useMonths.length) continue;
                            String tvDateTxt = useMonths[i].equals("99") ? "월 정기 이용" : useMonths[i] + "달 이용";
                            tvApplyUseMonths[i].setText(tvDateTxt);
                            if (useMonths[i].equals("99")) tvApplyUseMonths[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                        }

                    } else {
                        // A non-null result field ends here: the message is logged and dismissing
                        // the generic network error closes the screen.
                        mIsNextCode = REQUEST_CODE_FINISH;
                        Log.i("GAYO_Community", "onResponse: ApplyForItemDetails[Fail:200]" + response.body().getMessage());
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    // The error body is parsed as JSON and its "message" is shown without a
                    // pending action, so the screen stays open. If reading or parsing fails, no
                    // popup appears and only the stack trace is printed.
                    if (response.errorBody() != null) {
                        Log.i("GAYO_Community", "onResponse: ApplyForItemDetails[Fail:400]");
                        try {
                            String errorMessage = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorMessage);
                            showPopupDialog(jsonObject.getString("message"));
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("GAYO_Community", "onResponse: ApplyForItemDetails[Fail]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.CommunityInfo> call, Throwable t) {
                closeProgress();
                // Dismissing the network error popup closes the screen.
                mIsNextCode = REQUEST_CODE_FINISH;
                Log.i("GAYO_Community", "onFailure: ApplyForItemDetails[Fail]");
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Builds the same application body as the door-lock path and hands it, with the facility and
     * "from" set to "take_photo", to the capture screen. The result returns to onActivityResult,
     * and useMonth must already be set by the info response.
     */
    private void startFaceCapture() {
        Intent intent = new Intent(this, FaceCaptureActivity.class);
        RetrofitInterface.UserApplyReqBody applyReqBody = new RetrofitInterface.UserApplyReqBody(
                selectedCommunity.getSerialCode(), // serialCode
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId(),    //index
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName(),  //Name
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber(),   //number
                buildingInfo.getBuildingCode(),   //buildingCode
                buildingInfo.getDong(),
                buildingInfo.getHo(),
                useMonth);

        intent.putExtra("selectedCommunity", selectedCommunity);
        intent.putExtra("userApplyReqBody", applyReqBody);
        intent.putExtra("from", "take_photo");
        startActivityForResult(intent, REQUEST_CODE_TAKE_A_USER_PHOTO);
    }

    /**
     * Opens the terms web view with the current building code. RESULT_OK from it makes
     * onActivityResult resubmit the application.
     */
    private void agreeToTermsOfUseList() {
        Intent intent = new Intent(mContext, UserTermsWebView.class);
        intent.putExtra("user_terms_url", "https://events.example/comm/agree/list");
        intent.putExtra("buildingCode", buildingInfo.getBuildingCode());
        startActivityForResult(intent, REQUEST_CODE_USER_TERMS);
    }

    /**
     * Sends the application as a single body. A result of "OK" in any case shows the message and
     * closes on dismissal, "E04" opens the terms screen on dismissal, and any other result shows
     * the message and closes.
     */
    private void applyForDoorLock() {
        showProgress();
        RetrofitInterface.UserApplyReqBody userApplyReqBody = new RetrofitInterface.UserApplyReqBody(
                selectedCommunity.getSerialCode(), // serialCode
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId(),    //index
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName(),  //Name
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber(),   //number
                buildingInfo.getBuildingCode(),   //buildingCode
                buildingInfo.getDong(),
                buildingInfo.getHo(),
                useMonth);

        RetrofitInterface.CommApplyInterface.retrofit.create(RetrofitInterface.CommApplyInterface.class)
                .sendPost(mPrefGlobal.getAuthorization(), userApplyReqBody)
                .enqueue(new Callback<RetrofitInterface.MyCommunityResBody>() {
                    @Override
                    public void onResponse(Call<RetrofitInterface.MyCommunityResBody> call, Response<RetrofitInterface.MyCommunityResBody> response) {
                        closeProgress();
                        if (response.body() != null) {
                            if (response.body().getResult().equalsIgnoreCase("OK")) {
                                mIsNextCode = REQUEST_CODE_FINISH;
                                Log.i("GAYO_Community", "onResponse: applyForDoorLock[Success]");
                                showPopupDialog(response.body().getMessage());
                            } else if (response.body().getResult().equalsIgnoreCase("E04")) {
                                // 이용 동의 창을 띄운다.
                                Log.i("GAYO_Community", "onResponse: applyForDoorLock[Fail:E04]");
                                mIsNextCode = REQUEST_CODE_USER_TERMS;
                                showPopupDialog(response.body().getMessage());
                            } else {
                                mIsNextCode = REQUEST_CODE_FINISH;
                                Log.i("GAYO_Community", "onResponse: applyForDoorLock[Fail:" + response.body().getResult() + "]");
                                showPopupDialog(response.body().getMessage());
                            }
                        } else {
                            // As in getApplyInfo, an error body's "message" is shown with no
                            // pending action, so the user stays on this screen and can try again.
                            if (response.errorBody() != null) {
                                Log.i("GAYO_Community", "onResponse: applyForDoorLock[Fail:400]");
                                try {
                                    String errorMessage = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(errorMessage);
                                    showPopupDialog(jsonObject.getString("message"));
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mIsNextCode = REQUEST_CODE_FINISH;
                                Log.i("GAYO_Community", "onResponse: applyForDoorLock[Fail]");
                                showPopupDialog(getString(R.string.network_status_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RetrofitInterface.MyCommunityResBody> call, Throwable t) {
                        closeProgress();
                        // A transport failure logs the throwable's message and closes the screen
                        // when the network error popup is dismissed.
                        mIsNextCode = REQUEST_CODE_FINISH;
                        Log.i("GAYO_Community", "onFailure: applyForDoorLock[Fail]" + t.getMessage());
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });
    }

    /**
     * Face-recognition application sent without an image. The values come from the same
     * request-body object as the door-lock path, then each is split out into its own form part.
     */
    private void applyForFaceRec() {
        showProgress();
        RetrofitInterface.UserApplyReqBody userApplyReqBody = new RetrofitInterface.UserApplyReqBody(
                selectedCommunity.getSerialCode(), // serialCode
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId(),    //index
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName(),  //Name
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber(),   //number
                buildingInfo.getBuildingCode(),   //buildingCode
                buildingInfo.getDong(),
                buildingInfo.getHo(),
                useMonth);

        // Each field becomes a text/plain part. The arguments to applyWithNoImage follow the order
        // of these variables, which must match the API method's parameter order.
        RequestBody userId = RequestBody.create(userApplyReqBody.getUserIdx(), MediaType.parse("text/plain"));
        RequestBody phoneNumber = RequestBody.create(userApplyReqBody.getUserPhone(), MediaType.parse("text/plain"));
        RequestBody userName = RequestBody.create(userApplyReqBody.getUserName(), MediaType.parse("text/plain"));
        RequestBody buildingCode = RequestBody.create(userApplyReqBody.getBuildingCode(), MediaType.parse("text/plain"));
        RequestBody serialCode = RequestBody.create(userApplyReqBody.getSerialCode(), MediaType.parse("text/plain"));
        RequestBody dong = RequestBody.create(userApplyReqBody.getBuildingDong(), MediaType.parse("text/plain"));
        RequestBody ho = RequestBody.create(userApplyReqBody.getBuildingHo(), MediaType.parse("text/plain"));
        RequestBody period = RequestBody.create(userApplyReqBody.getUseMonth(), MediaType.parse("text/plain"));

        RetrofitInterface.FaceRecognitionApi.retrofit.create(RetrofitInterface.FaceRecognitionApi.class)
                .applyWithNoImage(mPrefGlobal.getAuthorization(), userId, phoneNumber, userName, buildingCode, serialCode, dong, ho, period)
                .enqueue(new Callback<RetrofitInterface.FaceRecognitionResBody>() {
                    @Override
                    public void onResponse(Call<RetrofitInterface.FaceRecognitionResBody> call, Response<RetrofitInterface.FaceRecognitionResBody> response) {
                        closeProgress();
                        // Success needs both a 2xx status and a parsed body; anything else falls
                        // through to the recognition-failed dialog.
                        if (response.isSuccessful() && response.body() != null) {
                            String resultCode = response.body().getResult();
                            if (resultCode.equals("OK")) {
                                Log.i("DoorLock", "onResponse: applyForFaceRec[Success]");
                                mIsNextCode = REQUEST_CODE_FINISH;
                                // Setting RESULT_OK before the popup lets the caller receive it
                                // when dismissing the popup finishes the screen.
                                setResult(RESULT_OK);
                                showPopupDialog(response.body().getMessage());
                            } else {
                                Log.i("DoorLock", "onResponse: applyForFaceRec[Fail:" + response.body().getResult() + "]");
                                // Order matters here: "E05" also starts with "E0", so checking it
                                // first sends it to the terms screen instead of the
                                // show-message-only branch. Codes starting "E5" or "E6" open the
                                // photo capture on dismissal. "E0" and "E1" codes only show the
                                // message and keep the screen open. Anything else closes the
                                // screen.
                                if (resultCode.equals("E05")) {     // 얼굴인식 관련 이용 동의 안함.
                                    mIsNextCode = REQUEST_CODE_USER_TERMS;
                                    showPopupDialog(response.body().getMessage());
                                } else if (resultCode.startsWith("E5") || resultCode.startsWith("E6")) {  // 이미지 리젝트.
                                    // 다시 찍으라고 알려준다. 사용자가 사진을 찍어야함.
                                    mIsNextCode = REQUEST_CODE_TAKE_A_USER_PHOTO;
                                    showPopupDialog(response.body().getMessage());
                                } else if (resultCode.startsWith("E0") || resultCode.startsWith("E1")) {   // 필요값 없어서 리젝트.
                                    showPopupDialog(response.body().getMessage());
                                } else {
                                    mIsNextCode = REQUEST_CODE_FINISH;
                                    showPopupDialog(response.body().getMessage());
                                }
                            }
                        } else {
                            // A non-2xx status or an empty body logs any error body. It then shows
                            // the custom recognition-failure layout without setting a pending
                            // action, so dismissing it leaves the screen open.
                            if (response.errorBody() != null) {
                                try {
                                    Log.e("DoorLock", response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, getString(R.string.face_recognition_is_fail));
                        }
                    }

                    @Override
                    public void onFailure(Call<RetrofitInterface.FaceRecognitionResBody> call, Throwable t) {
                        // A network failure prints the stack trace, and dismissing the generic
                        // error popup closes the screen.
                        t.printStackTrace();
                        closeProgress();
                        mIsNextCode = REQUEST_CODE_FINISH;
                        Log.i("DoorLock", "onResponse: applyForFaceRec[Fail]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });
    }
}
