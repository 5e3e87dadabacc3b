/*
 * Loads one facility's booking details and submits the resident's application for it. initActivity
 * reads the serialCode extra and requests details for that code and the selected residence's
 * building code. It then fills in the hours, phone, fee and up to four month rows, and clicks on
 * those rows write the chosen month into useMonth. The apply button opens the terms screen for a
 * result, and only a RESULT_OK from that screen leads to serviceApply, which posts account,
 * residence, serialCode and useMonth. serialCode, buildingInfo and useMonth carry state from setup
 * into these later steps.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyForItemDetails extends BaseActivity {

    /**
     * Fields stay package-private because ApplyForItemDetails_ViewBinding assigns each one
     * directly on this activity.
     */
    @BindView(R.id.apply_comm_name)
    TextView commName;

    @BindView(R.id.apply_close_holiday)
    TextView closeHoliday;

    @BindView(R.id.apply_close_saturday)
    TextView closeSaturday;

    @BindView(R.id.apply_close_sunday)
    TextView closeSunday;

    @BindView(R.id.apply_close_weekday)
    TextView closeWeekday;

    @BindView(R.id.apply_open_holiday)
    TextView openHoliday;

    @BindView(R.id.apply_open_saturday)
    TextView openSaturday;

    @BindView(R.id.apply_open_sunday)
    TextView openSunday;

    @BindView(R.id.apply_open_weekday)
    TextView openWeekday;

    @BindView(R.id.apply_phone_number)
    TextView phoneNumber;

    @BindView(R.id.apply_use_month_1)
    TextView useMonth1;

    @BindView(R.id.apply_use_month_2)
    TextView useMonth2;

    @BindView(R.id.apply_use_month_3)
    TextView useMonth3;

    @BindView(R.id.apply_use_month_4)
    TextView useMonth4;

    @BindView(R.id.apply_details_use_fee)
    TextView useFee;

    /**
     * Gets the fallback text when weekday hours are missing.
     */
    @BindView(R.id.apply_time_no)
    TextView weeksTimeNo;

    /**
     * Clicks on these four rows drive the checked state of rOne to rFour and the value of
     * useMonth.
     */
    @BindView(R.id.radio_1_lay)
    LinearLayout radio1lay;

    @BindView(R.id.radio_2_lay)
    LinearLayout radio2lay;

    @BindView(R.id.radio_3_lay)
    LinearLayout radio3lay;

    @BindView(R.id.radio_4_lay)
    LinearLayout radio4lay;

    @BindView(R.id.radio_1)
    RadioButton rOne;

    @BindView(R.id.radio_2)
    RadioButton rTwo;

    @BindView(R.id.radio_3)
    RadioButton rThree;

    @BindView(R.id.radio_4)
    RadioButton rFour;

    /**
     * For Saturday, Sunday and holidays, _1 is hidden and _2 shown when that day's opening time is
     * null or empty; otherwise code leaves both visibilities as the layout set them.
     */
    @BindView(R.id.saturday_time_lay_1)
    LinearLayout saturdayTimeLay1;

    @BindView(R.id.saturday_time_lay_2)
    LinearLayout saturdayTimeLay2;

    @BindView(R.id.sunday_time_lay_1)
    LinearLayout sundayTimeLay1;

    @BindView(R.id.sunday_time_lay_2)
    LinearLayout sundayTimeLay2;

    @BindView(R.id.holiday_time_lay_1)
    LinearLayout holidayTimeLay1;

    @BindView(R.id.holiday_time_lay_2)
    LinearLayout holidayTimeLay2;

    private String serialCode;      //해당 API (호출값)
    private String useMonth;        //선택한 이용가능월
    private String[] useMonths;     //전체 이용가능월 데이터
    /**
     * Matched in onActivityResult to pick out the terms screen's result from any other request.
     */
    private static final int REQUEST_CODE_USER_TERMS = 1; // 이용약관 동의 화면
    /**
     * Set in initActivity from the selected residence; read by the details request, the terms
     * intent and the apply request body.
     */
    private RetrofitInterface.ResidenceInfo buildingInfo;

    /**
     * Finishes directly, without the slide-out transition that onBackPressed adds.
     */
    @OnClick(R.id.doorlock_x_icon)
    void onClickBackBtn() {
        finish();
    }   //close Button

    /**
     * Nothing is sent here; the terms screen must return RESULT_OK before serviceApply runs.
     */
    @OnClick(R.id.apply_btn)
    void onClickApplyBtn() {
        agreeToTermsOfUseList();
    }   //apply Button

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_apply_for_item_details;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // Registered before any showPopupDialog call in this class; of the four handlers, only
        // onFinish acts, and it closes the activity.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onSysCheck() {
            }

            @Override
            public void onNextStep() {
            }

            @Override
            public void onReturn(boolean isLinked) {
            }
        });

        // Without serialCode there is nothing to request, so setup stops after the popup:
        // buildingInfo stays null and no details arrive.
        if (getIntent() == null || getIntent().getStringExtra("serialCode") == null) {
            Log.i("DoorLock", "Intent is Null.");
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        // Every path through onResponse and onFailure calls closeProgress, so the spinner ends
        // whatever the outcome.
        showProgress();
        serialCode = getIntent().getStringExtra("serialCode");
        // mSelBuild is used as the index into the stored residence list.
        buildingInfo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild);
        RetrofitInterface.CommApplyInfoInterface cai = RetrofitInterface.CommApplyInfoInterface.retrofit.create(RetrofitInterface.CommApplyInfoInterface.class);

        // The call sends the stored authorization and the building and serial codes; enqueue runs
        // it off the main thread, and Retrofit on Android delivers the callbacks back on the main
        // thread, where the views are updated.
        cai.sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.ApplyRequestBody(buildingInfo.getBuildingCode(), serialCode)).enqueue(new Callback<RetrofitInterface.ApplyResBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.ApplyResBody> call, Response<RetrofitInterface.ApplyResBody> response) {
                closeProgress();
                if (response.body() != null) {
                    // A null result field marks success here; any non-null result is treated as
                    // failure and its message is shown.
                    if (response.body().getResult() == null) {
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails[Success]");
                        commName.setText(response.body().getFacilityName());

                        // Only the opening time is tested, so the closing time is displayed
                        // whenever the opening time is non-empty, even if the closing time is
                        // null.
                        if (response.body().getOpenWeekday() == null || response.body().getOpenWeekday().isEmpty()) {
                            openWeekday.setVisibility(View.GONE);
                            closeWeekday.setVisibility(View.GONE);
                            weeksTimeNo.setText("정보 없음");
                        } else {
                            openWeekday.setText(response.body().getOpenWeekday());
                            closeWeekday.setText(response.body().getCloseWeekday());
                        }
                        // Saturday, Sunday and holidays switch layouts instead of hiding single
                        // text views as the weekday branch does.
                        if (response.body().getOpenSaturday() == null || response.body().getOpenSaturday().isEmpty()) {
                            saturdayTimeLay1.setVisibility(View.GONE);
                            saturdayTimeLay2.setVisibility(View.VISIBLE);
                        } else {
                            openSaturday.setText(response.body().getOpenSaturday());
                            closeSaturday.setText(response.body().getCloseSaturday());
                        }
                        if (response.body().getOpenSunday() == null || response.body().getOpenSunday().isEmpty()) {
                            sundayTimeLay1.setVisibility(View.GONE);
                            sundayTimeLay2.setVisibility(View.VISIBLE);
                        } else {
                            openSunday.setText(response.body().getOpenSunday());
                            closeSunday.setText(response.body().getCloseSunday());
                        }
                        if (response.body().getOpenHoliday() == null || response.body().getOpenHoliday().isEmpty()) {
                            holidayTimeLay1.setVisibility(View.GONE);
                            holidayTimeLay2.setVisibility(View.VISIBLE);
                        } else {
                            openHoliday.setText(response.body().getOpenHoliday());
                            closeHoliday.setText(response.body().getCloseHoliday());
                        }
                        // Null and empty numbers both get the fallback text; otherwise TextHelper
                        // formats the raw number.
                        if (response.body().getPhoneNumber() == null || response.body().getPhoneNumber().isEmpty()) {
                            phoneNumber.setText("정보 없음");
                        } else {
                            phoneNumber.setText(TextHelper.phoneFormat(response.body().getPhoneNumber()));
                        }
                        // The fee is turned into a String first because formatFeeString takes
                        // text.
                        useFee.setText(TextHelper.formatFeeString(String.valueOf(response.body().getUseFee()))); //이용료 형식 노출
                        // Example: "A,B,C" gives useMonths ["A","B","C"] and useMonth "A"; labels
                        // 1 to 3 are filled, and row 4 ignores clicks because length 3 < 4.
                        useMonths = response.body().getUseMonth().split(",");   // 이용가능월 목록
                        // The first month is the default, so applying without touching any row
                        // sends useMonths[0].
                        useMonth = useMonths[0];
                        // The four rows act as one radio group. Each click checks its own button,
                        // clears the other three, and stores the month at the same index. A row
                        // whose month did not arrive ignores clicks.
                        radio1lay.setOnClickListener(view -> {
                            // No length check is needed here: split always returns at least one
                            // element, so index 0 exists.
                            rOne.setChecked(true);
                            rTwo.setChecked(false);
                            rThree.setChecked(false);
                            rFour.setChecked(false);
                            useMonth = useMonths[0];
                        });
                        radio2lay.setOnClickListener(view -> {
                            if (useMonths.length < 2) return;
                            rOne.setChecked(false);
                            rTwo.setChecked(true);
                            rThree.setChecked(false);
                            rFour.setChecked(false);
                            useMonth = useMonths[1];
                        });
                        radio3lay.setOnClickListener(view -> {
                            if (useMonths.length < 3) return;
                            rOne.setChecked(false);
                            rTwo.setChecked(false);
                            rThree.setChecked(true);
                            rFour.setChecked(false);
                            useMonth = useMonths[2];
                        });
                        radio4lay.setOnClickListener(view -> {
                            if (useMonths.length < 4) return;
                            rOne.setChecked(false);
                            rTwo.setChecked(false);
                            rThree.setChecked(false);
                            rFour.setChecked(true);
                            useMonth = useMonths[3];
                        });
                        // Labels are filled for each month that arrived, up to four.
                        useMonth1.setText(useMonths[0]);
                        // Labels for months that did not arrive keep whatever text the layout gave
                        // them.
                        if (useMonths.length > 1) useMonth2.setText(useMonths[1]);
                        if (useMonths.length > 2) useMonth3.setText(useMonths[2]);
                        if (useMonths.length > 3) useMonth4.setText(useMonths[3]);
                    } else {
                        // The server answered with a body but marked failure; its message is shown
                        // as is.
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails[Fail_200]" + response.body().getMessage());
                        showPopupDialog(response.body().getMessage());
                    }
                } else if (response.errorBody() != null) {
                    Log.i("DoorLock", "onResponse: ApplyForItemDetails[Fail_400]");
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonError = new JSONObject(errorBody);
                        showPopupDialog(jsonError.getString("message"));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Neither a body nor an error body came back, so the generic network error is
                    // shown.
                    Log.i("DoorLock", "onResponse: ApplyForItemDetails[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.ApplyResBody> call, Throwable t) {  //통신 오류
                closeProgress();
                Log.i("DoorLock", "onFailure: ApplyForItemDetails[Fail]");
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * 이용약관 동의 화면 이동
     */
    private void agreeToTermsOfUseList() {
        // The terms page URL is the event base URL plus "agree/list", and the building code goes
        // along as an extra; the answer returns through onActivityResult with
        // REQUEST_CODE_USER_TERMS.
        Intent intent = new Intent(mContext, UserTermsWebView.class);
        intent.putExtra("user_terms_url", Gayo_Url.EVENT_COMM_BASE_URL + "agree/list");
        intent.putExtra("buildingCode", buildingInfo.getBuildingCode());

        startActivityForResult(intent, REQUEST_CODE_USER_TERMS);
    }

    /**
     * <pre>
     * 예약자 신청 서비스
     * </pre>
     */
    private void serviceApply() {
        // Runs only from onActivityResult after the terms were accepted, so useMonth holds the
        // month chosen on the rows or the default first month.
        showProgress();
        RetrofitInterface.CommApplyInterface cai = RetrofitInterface.CommApplyInterface.retrofit.create(RetrofitInterface.CommApplyInterface.class);
        // Arguments follow the UserApplyReqBody constructor's order: serial code, account id,
        // name, phone, building code, dong, ho, then the chosen month.
        RetrofitInterface.UserApplyReqBody param = new RetrofitInterface.UserApplyReqBody(
                serialCode,
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId(),
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName(),
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber(),
                buildingInfo.getBuildingCode(),
                buildingInfo.getDong(),
                buildingInfo.getHo(), useMonth);

        cai.sendPost(mPrefGlobal.getAuthorization(), param).enqueue(new Callback<RetrofitInterface.CommUserApplyResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.CommUserApplyResult> call, Response<RetrofitInterface.CommUserApplyResult> response) {
                closeProgress();
                if (response.body() != null) {
                    // Result codes are compared case-insensitively; OK and E01 to E05 and E99 all
                    // show the server's message and differ only in the log tag, while any other
                    // code shows the generic network error instead.
                    if (response.body().getResult().equalsIgnoreCase("OK")) {
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Success]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E01")) {
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Fail_E01]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E02")) {
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Fail_E02]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E03")) {
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Fail_E03]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E04")) {
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Fail_E04]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E05")) {
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Fail_E05]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E99")) {
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Fail_E99]");
                        showPopupDialog(response.body().getMessage());
                    } else {
                        Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Fail_200]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else if (response.errorBody() != null) {
                    // Same error-body handling as the details request: the JSON "message" is
                    // shown, or only a stack trace is printed if it cannot be read.
                    Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Fail_400]");
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonError = new JSONObject(errorBody);
                        showPopupDialog(jsonError.getString("message"));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("DoorLock", "onResponse: ApplyForItemDetails_apply[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.CommUserApplyResult> call, Throwable t) {
                // The spinner is closed here too, so a failed request does not leave it running.
                closeProgress();
                Log.i("DoorLock", "onFailure: ApplyForItemDetails_apply[Fail]" + t.getMessage());
                // As with the details request, a transport failure here also shows a popup.
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the terms request is handled here; results for other request codes are left to
        // super.
        super.onActivityResult(requestCode, resultCode, data);
        // 이용약관,방침 약관 동의
        if (requestCode == REQUEST_CODE_USER_TERMS) {
            // 모두 동의
            if (resultCode == RESULT_OK) {
                serviceApply(); // 예약 자 신청 서비스 시작
            } else {
                // Any result other than RESULT_OK, including leaving the terms screen with back,
                // shows the failure popup and sends no application.
                showPopupDialog("커뮤니티 회원 등록 신청이 실패되었습니다.");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition must follow the finish that super triggers, so this order
        // gives the slide-out animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
    }
}
