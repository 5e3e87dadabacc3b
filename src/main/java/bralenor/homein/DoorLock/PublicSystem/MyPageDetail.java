/*
 * Shows the usage details of one facility subscription and lets the user choose a usage period and
 * request an extension. initActivity reads the serial code from the launching intent and the
 * selected building and account id from shared preferences, then getUsageInfo fetches the details
 * asynchronously and fills in the hours, dates, phone number, fee and period choices. That
 * response also stores the period options and the facility name. serviceExtend later reads both:
 * it matches a locally saved door-lock list against the building code and facility name to find a
 * device id, then posts the extension request. The popup dialog's finish callback is set to close
 * the screen with a slide-out animation.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPageDetail extends BaseActivity {

    @BindView(R.id.usage_info_open_weekday)
    TextView openWeekday;
    @BindView(R.id.usage_info_close_weekday)
    TextView closeWeekday;
    @BindView(R.id.usage_info_open_saturday)
    TextView openSaturday;
    @BindView(R.id.usage_info_close_saturday)
    TextView closeSaturday;
    @BindView(R.id.usage_info_open_sunday)
    TextView openSunday;
    @BindView(R.id.usage_info_close_sunday)
    TextView closeSunday;
    @BindView(R.id.usage_info_open_holiday)
    TextView openHoliday;
    @BindView(R.id.usage_info_close_holiday)
    TextView closeHoliday;
    @BindView(R.id.usage_info_phone_number)
    TextView phoneNumber;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.usage_info_time_no)
    TextView weeksTimeNo;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.usage_info_use_fee)
    TextView useFee;
    @BindView(R.id.apply_use_month_1)
    TextView useMonth1;
    @BindView(R.id.apply_use_month_2)
    TextView useMonth2;
    @BindView(R.id.apply_use_month_3)
    TextView useMonth3;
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

    /**
     * Building chosen from the stored resident list, read once in initActivity. Its building code
     * goes into both requests and is also used to match the stored door-lock entry.
     */
    private RetrofitInterface.ResidenceInfo buildingInfo;
    /**
     * serialCode comes from the launching intent and is sent in both requests. useMonth is the
     * period currently chosen for serviceExtend. mFacilityName is set only after getUsageInfo
     * succeeds; until then String.equalsIgnoreCase(null) returns false, so serviceExtend finds no
     * device.
     */
    private String serialCode, accountId, useMonth, mFacilityName;
    /**
     * Period options split from the server's comma-separated list. Entry i backs the i-th radio
     * row, so the fourth row can be chosen only when at least four entries exist.
     */
    private String[] useMonths;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_my_comm_detail;
    }

    /**
     * The progress indicator shown here is closed in both callbacks of getUsageInfo.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        showProgress();

        // Registered before any request is sent, so an error popup raised by either call already
        // has its finish action, which closes this screen.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            }

            @Override
            public void onNextStep() {

            }

            @Override
            public void onSysCheck() {

            }

            @Override
            public void onReturn(boolean isDevice) {

            }
        });

        // These three values must be read before getUsageInfo, which builds its request body from
        // buildingInfo, accountId and serialCode.
        serialCode = getIntent().getStringExtra("serialCode");
        buildingInfo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild);
        accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();

        getUsageInfo();
    }

    /**
     * Posts the building code, account id and serial code with the stored authorization header. On
     * Android, Retrofit delivers enqueue callbacks on the main thread by default, so the views
     * below are updated directly.
     */
    private void getUsageInfo() {
        RetrofitInterface.CommUsageInfoInterface api = RetrofitInterface.CommUsageInfoInterface.retrofit.create(RetrofitInterface.CommUsageInfoInterface.class);
        Call<RetrofitInterface.ApplyResBody> call = api.sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.UserDataReqBody(buildingInfo.getBuildingCode(), accountId, serialCode));
        call.enqueue(new Callback<RetrofitInterface.ApplyResBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.ApplyResBody> call, Response<RetrofitInterface.ApplyResBody> response) {
                closeProgress();

                // A non-null body is the success path. Each schedule block is filled only when its
                // opening time is present and non-empty.
                if (response.body() != null) {
                    Log.i("DoorLock", "onResponse: getUsageInfo[Success]");

                    // When the weekday hours are missing, both time views are hidden and
                    // weeksTimeNo shows a fixed placeholder text. The other days handle this
                    // differently: they swap to their second layout.
                    if (response.body().getOpenWeekday() != null && !response.body().getOpenWeekday().isEmpty()) {
                        openWeekday.setText(response.body().getOpenWeekday());
                        closeWeekday.setText(response.body().getCloseWeekday());
                    } else {
                        openWeekday.setVisibility(View.GONE);
                        closeWeekday.setVisibility(View.GONE);
                        weeksTimeNo.setText("정보 없음");
                    }

                    // The opening time alone decides whether the block is shown; the closing time
                    // is written as received.
                    if (response.body().getOpenSaturday() != null && !response.body().getOpenSaturday().isEmpty()) {
                        openSaturday.setText(response.body().getOpenSaturday());
                        closeSaturday.setText(response.body().getCloseSaturday());
                    } else {
                        saturdayTimeLay1.setVisibility(View.GONE);
                        saturdayTimeLay2.setVisibility(View.VISIBLE);
                    }

                    if (response.body().getOpenSunday() != null && !response.body().getOpenSunday().isEmpty()) {
                        openSunday.setText(response.body().getOpenSunday());
                        closeSunday.setText(response.body().getCloseSunday());
                    } else {
                        sundayTimeLay1.setVisibility(View.GONE);
                        sundayTimeLay2.setVisibility(View.VISIBLE);
                    }

                    if (response.body().getOpenHoliday() != null && !response.body().getOpenHoliday().isEmpty()) {
                        openHoliday.setText(response.body().getOpenHoliday());
                        closeHoliday.setText(response.body().getCloseHoliday());
                    } else {
                        holidayTimeLay1.setVisibility(View.GONE);
                        holidayTimeLay2.setVisibility(View.VISIBLE);
                    }

                    // A null date leaves the view as the layout set it. Unlike the hours, an empty
                    // string is written as is.
                    if (response.body().getUseDateFrom() != null) {
                        startDate.setText(response.body().getUseDateFrom());
                    }

                    if (response.body().getUseDateTo() != null) {
                        endDate.setText(response.body().getUseDateTo());
                    }

                    // TextHelper.phoneFormat is applied only when a number is present; otherwise
                    // the same placeholder text as in the weekday case is shown.
                    if (response.body().getPhoneNumber() != null && !response.body().getPhoneNumber().isEmpty()) {
                        phoneNumber.setText(TextHelper.phoneFormat(response.body().getPhoneNumber()));
                    } else {
                        phoneNumber.setText("정보 없음");
                    }

                    // The fee is converted to a String first, because TextHelper.formatFeeString
                    // takes a String.
                    useFee.setText(TextHelper.formatFeeString(String.valueOf(response.body().getUseFee())));

                    // For example, "1,3,6" gives ["1","3","6"] and preselects "1". Applying
                    // without touching any row therefore sends useMonths[0].
                    useMonths = response.body().getUseMonth().split(",");
                    useMonth = useMonths[0];

                    // Each row checks its own radio button and clears the other three by hand, so
                    // the four behave as one group, then stores the matching entry in useMonth.
                    radio1lay.setOnClickListener(view -> {
                        rOne.setChecked(true);
                        rTwo.setChecked(false);
                        rThree.setChecked(false);
                        rFour.setChecked(false);

                        useMonth = useMonths[0];
                    });

                    radio2lay.setOnClickListener(view -> {
                        rOne.setChecked(false);
                        rTwo.setChecked(true);
                        rThree.setChecked(false);
                        rFour.setChecked(false);

                        useMonth = useMonths[1];
                    });

                    radio3lay.setOnClickListener(view -> {
                        rOne.setChecked(false);
                        rTwo.setChecked(false);
                        rThree.setChecked(true);
                        rFour.setChecked(false);

                        useMonth = useMonths[2];
                    });

                    // With three or fewer entries, clicks on the fourth row are ignored and the
                    // current selection is kept.
                    radio4lay.setOnClickListener(view -> {
                        if (useMonths.length <= 3) {
                            return;
                        }
                        rOne.setChecked(false);
                        rTwo.setChecked(false);
                        rThree.setChecked(false);
                        rFour.setChecked(true);

                        useMonth = useMonths[3];
                    });

                    // Labels are set only for the first three entries; no label view is bound for
                    // a fourth.
                    useMonth1.setText(useMonths[0]);
                    useMonth2.setText(useMonths[1]);
                    useMonth3.setText(useMonths[2]);

                    // Kept for serviceExtend, which needs it to pick the matching door-lock entry.
                    mFacilityName = response.body().getFacilityName();

                } else if (response.errorBody() != null) {
                    // The error body is parsed as JSON and only the first BuilCode message under
                    // errors is logged. The user sees the generic network error whether parsing
                    // succeeds or throws.
                    try {
                        String fail400Msg = response.errorBody().string();
                        JSONObject fail400Json = new JSONObject(fail400Msg);

                        Log.i("DoorLock", "onResponse: getUsageInfo[Fail_400]" + fail400Json.getJSONObject("errors").getJSONArray("BuilCode").get(0));

                        showPopupDialog(getString(R.string.network_status_error));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Log.i("DoorLock", "onResponse: getUsageInfo[Fail_400]");

                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            // Transport failure with no HTTP response: the progress indicator is closed and the
            // generic error is shown.
            @Override
            public void onFailure(Call<RetrofitInterface.ApplyResBody> call, Throwable t) {
                closeProgress();

                Log.i("DoorLock", "onFailure: getUsageInfo[Fail]" + t.getMessage());
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Closes the screen without the slide-out animation that onBackPressed and the dialog finish
     * callback use.
     */
    @OnClick(R.id.doorlock_x_icon)
    void onClickBackBtn() {
        finish();
    }

    /**
     * Starts the extension request with the period currently held in useMonth.
     */
    @OnClick(R.id.apply_btn)
    void onClickApplyBtn() {
        serviceExtend();
    }

    /**
     * Resolves the door device id locally before any network call. The stored list under
     * "ble_door_lock_list" must be non-empty and an account id must be stored; otherwise the
     * generic error is shown and nothing is sent.
     */
    private void serviceExtend() {

        String doorDeviceId = null;
        try {
            String devListJsonStr = mPrefUser.getString("ble_door_lock_list", "");
            if (devListJsonStr.isEmpty() || Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId() == null || Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId().isEmpty()) {

                showPopupDialog(getString(R.string.network_status_error));
                return;
            }

            // Each entry is expected to carry builCode, facilityName and deviceId. The first entry
            // whose building code and facility name both match, ignoring case, supplies the device
            // id.
            JSONArray jsonArr = new JSONArray(devListJsonStr);

            // Find the door lock registered for this building and facility
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObject = jsonArr.getJSONObject(i);
                if (jsonObject != null) {
                    String builCode = jsonObject.getString("builCode");

                    if (builCode.equalsIgnoreCase(buildingInfo.getBuildingCode()) && jsonObject.getString("facilityName").equalsIgnoreCase(mFacilityName)) {
                        doorDeviceId = jsonObject.getString("deviceId");
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no match or an empty id, the user gets the generic error and no request is made.
        if (doorDeviceId == null || doorDeviceId.isEmpty()) {
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        // Progress is shown only after the local checks pass, so the early returns above leave no
        // indicator open.
        showProgress();

        RetrofitInterface.CommExtendInterface api = RetrofitInterface.CommExtendInterface.retrofit.create(RetrofitInterface.CommExtendInterface.class);
        // The body carries the serial code, account id, building code, selected period and matched
        // device id.
        RetrofitInterface.CommExtendReqBody reqBody = new RetrofitInterface.CommExtendReqBody(serialCode, accountId, buildingInfo.getBuildingCode(), useMonth, doorDeviceId);

        Call<RetrofitInterface.CommUserApplyResult> call = api.sendPost(mPrefGlobal.getAuthorization(), reqBody);
        call.enqueue(new Callback<RetrofitInterface.CommUserApplyResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.CommUserApplyResult> call, Response<RetrofitInterface.CommUserApplyResult> response) {
                closeProgress();

                if (response.body() != null) {
                    // With a body, the result code decides the outcome. OK shows the server
                    // message and sets RESULT_OK; E02, E03 and E04 show the server message with
                    // separate log tags; any other code falls back to the generic error.
                    if (response.body().getResult().equalsIgnoreCase("OK")) {
                        Log.i("DoorLock", "onResponse: serviceExtend[Success]");

                        showPopupDialog(response.body().getMessage());
                        // The screen stays open here; the caller receives this result only once
                        // the activity finishes.
                        setResult(Activity.RESULT_OK);
                    } else if (response.body().getResult().equalsIgnoreCase("E02")) {
                        Log.i("DoorLock", "onResponse: serviceExtend[Fail_E02]");

                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E03")) {
                        Log.i("DoorLock", "onResponse: serviceExtend[Fail_E03]");

                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E04")) {
                        Log.i("DoorLock", "onResponse: serviceExtend[Fail_E04]");

                        showPopupDialog(response.body().getMessage());
                    } else {
                        Log.i("DoorLock", "onResponse: serviceExtend[Fail_200]");

                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else if (response.errorBody() != null) {
                    Log.i("DoorLock", "onResponse: serviceExtend[Fail_400]");

                    // The error body is read as JSON and its message field is shown as is.
                    try {
                        String fail400Msg = response.errorBody().string();
                        JSONObject fail400Json = new JSONObject(fail400Msg);

                        showPopupDialog(fail400Json.getString("message"));

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("DoorLock", "onResponse: serviceExtend[Fail]");

                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            // Transport failure: the progress indicator shown before the request is closed and the
            // generic error appears.
            @Override
            public void onFailure(Call<RetrofitInterface.CommUserApplyResult> call, Throwable t) {
                closeProgress();

                Log.i("DoorLock", "onFailure: serviceExtend[Fail]" + t.getMessage());
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Uses the same slide-out animation as the dialog finish callback.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
    }
}
