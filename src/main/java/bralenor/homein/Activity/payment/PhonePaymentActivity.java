/*
 * Collects the payer's details for a mobile phone payment and submits them to the server through
 * Retrofit, either as a new payment or as a change to an existing one. initActivity fills the form
 * from stored account and residence preferences, works out the amount, and makes the carrier and
 * gender checkboxes behave like radio groups. A button tap runs paymentRequest, which validates
 * the form and then calls postPhoneMemberProd followed by postPhoneOrder, or postPhoneChange on
 * the change path. The fields AMOUNT, isFeeFree and the stored phone user id carry data from one
 * step to the next. Every finishing path returns RESULT_OK with a "result" extra of "ok" or
 * "fail".
 */
package bralenor.homein.Activity.payment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityPhonePaymentBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @파일명 : PhonePaymentActivity
 * @기능 : 휴대폰 결제 클래스
 * 휴대폰 결제 진행 시 필요 API {
 * 1. PhoneMemberProd: 휴대폰 소액결제 회원 정보 생성
 * 2. PhoneOrder: 휴대폰 소액결제 주문 생성
 * }
 */
public class PhonePaymentActivity extends BaseActivity<ActivityPhonePaymentBinding> {

    // 변수 선언
    private String AMOUNT = "1100"; // 결제 요청 금액
    /**
     * Read from the "change_payment" extra; when true, paymentRequest takes the change path
     * (postPhoneChange) instead of member creation plus order.
     */
    private boolean isChangePayment;
    /**
     * Read from the "payment_elv_service" extra; it picks the Elv variant of every endpoint, adds
     * payState to the request bodies, and lets the residence pay money override the building fee.
     */
    private boolean isElvServicePayment;
    /**
     * Read from the "payment_state" extra; on a new payment with isElvServicePayment set, a null
     * value makes paymentRequest finish the screen without sending anything.
     */
    private String payState;

    /**
     * 레이아웃 리소스 ID
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_phone_payment;
    }

    /**
     * 화면 초기화: 리스너 등록 및 결제 금액, 사용자 정보 셋팅
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Every callback method is empty, so popups shown from this screen never drive any further
        // step.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isSuccess) {
            }
            @Override
            public void onFinish() {
            }
            @Override
            public void onNextStep() {
            }
        });

        // Without account info, authorization or residence data, initActivity returns before any
        // listener is set or field is filled, so the payment button does nothing.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            return;
        }

        // Tapping a text label checks its checkbox, and that fires the checkbox listener below,
        // which updates the styling.
        binding.btnPayment.setOnClickListener(v -> paymentRequest());
        binding.tvSKT.setOnClickListener(v -> binding.checkBoxSKT.setChecked(true));
        binding.tvKT.setOnClickListener(v -> binding.checkBoxKT.setChecked(true));
        binding.tvLG.setOnClickListener(v -> binding.checkBoxLG.setChecked(true));
        binding.tvCJ.setOnClickListener(v -> binding.checkBoxCJ.setChecked(true));
        binding.tvSexMan.setOnClickListener(v -> binding.checkBoxMan.setChecked(true));
        binding.tvSexWoman.setOnClickListener(v -> binding.checkBoxWoman.setChecked(true));

        // 통신사 체크 박스 상태 처리
        binding.checkBoxSKT.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the checked state acts: the chosen carrier is highlighted and the other three
            // are unchecked, so at most one carrier stays selected.
            if (isChecked) {
                // Unchecking the other boxes calls their listeners with false, and those do
                // nothing, so the listeners do not call each other in a loop.
                binding.checkBoxKT.setChecked(false);
                binding.checkBoxLG.setChecked(false);
                binding.checkBoxCJ.setChecked(false);

                // The selected label gets the "on" background with dark text, and the others get
                // the "off" background with grey text.
                binding.tvSKT.setBackgroundResource(R.drawable.phone_payment_background_on);
                binding.tvSKT.setTextColor(Color.parseColor("#4d4d4d"));
                binding.tvKT.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvKT.setTextColor(Color.parseColor("#999999"));
                binding.tvLG.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvLG.setTextColor(Color.parseColor("#999999"));
                binding.tvCJ.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvCJ.setTextColor(Color.parseColor("#999999"));
            }
        });
        // Same single-choice pattern as above, with this carrier as the selected one.
        binding.checkBoxKT.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.checkBoxSKT.setChecked(false);
                binding.checkBoxLG.setChecked(false);
                binding.checkBoxCJ.setChecked(false);

                binding.tvKT.setBackgroundResource(R.drawable.phone_payment_background_on);
                binding.tvKT.setTextColor(Color.parseColor("#4d4d4d"));
                binding.tvSKT.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvSKT.setTextColor(Color.parseColor("#999999"));
                binding.tvLG.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvLG.setTextColor(Color.parseColor("#999999"));
                binding.tvCJ.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvCJ.setTextColor(Color.parseColor("#999999"));
            }
        });
        // Same single-choice pattern, with this carrier as the selected one.
        binding.checkBoxLG.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.checkBoxSKT.setChecked(false);
                binding.checkBoxKT.setChecked(false);
                binding.checkBoxCJ.setChecked(false);

                binding.tvLG.setBackgroundResource(R.drawable.phone_payment_background_on);
                binding.tvLG.setTextColor(Color.parseColor("#4d4d4d"));
                binding.tvSKT.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvSKT.setTextColor(Color.parseColor("#999999"));
                binding.tvKT.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvKT.setTextColor(Color.parseColor("#999999"));
                binding.tvCJ.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvCJ.setTextColor(Color.parseColor("#999999"));
            }
        });
        // Same single-choice pattern, with this carrier as the selected one.
        binding.checkBoxCJ.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.checkBoxSKT.setChecked(false);
                binding.checkBoxKT.setChecked(false);
                binding.checkBoxLG.setChecked(false);

                binding.tvCJ.setBackgroundResource(R.drawable.phone_payment_background_on);
                binding.tvCJ.setTextColor(Color.parseColor("#4d4d4d"));
                binding.tvSKT.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvSKT.setTextColor(Color.parseColor("#999999"));
                binding.tvKT.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvKT.setTextColor(Color.parseColor("#999999"));
                binding.tvLG.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvLG.setTextColor(Color.parseColor("#999999"));
            }
        });

        // 성별 체크 박스 상태 처리
        binding.checkBoxMan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Gender uses the same single-choice pattern, with two boxes.
            if (isChecked) {
                binding.checkBoxWoman.setChecked(false);

                binding.tvSexMan.setBackgroundResource(R.drawable.phone_payment_background_on);
                binding.tvSexMan.setTextColor(Color.parseColor("#4d4d4d"));
                binding.tvSexWoman.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvSexWoman.setTextColor(Color.parseColor("#999999"));
            }
        });
        // Mirror of the man listener: checks woman, unchecks man and swaps the label styling.
        binding.checkBoxWoman.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.checkBoxMan.setChecked(false);

                binding.tvSexMan.setBackgroundResource(R.drawable.phone_payment_background_off);
                binding.tvSexMan.setTextColor(Color.parseColor("#999999"));
                binding.tvSexWoman.setBackgroundResource(R.drawable.phone_payment_background_on);
                binding.tvSexWoman.setTextColor(Color.parseColor("#4d4d4d"));
            }
        });

        // Amount precedence: a "payment_fee" extra wins; after that, for an Elv payment, a
        // non-empty residence pay money; after that, a non-null building fee; otherwise the
        // default "1100" stays.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            isChangePayment = intent.getExtras().getBoolean("change_payment", false);
            isElvServicePayment = intent.getExtras().getBoolean("payment_elv_service", false);
            payState = intent.getExtras().getString("payment_state", null);
            String payFee = intent.getExtras().getString("payment_fee");

            // 전달받은 금액이 없으면 거주지 정보의 금액 사용
            if (payFee != null) {
                AMOUNT = payFee;
            } else {
                // The residence entry is picked by mSelBuild, while paymentRequest picks its entry
                // by the "take_build_select" preference.
                if (isElvServicePayment && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getPayMoney() != null && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getPayMoney().isEmpty()) {
                    AMOUNT = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getPayMoney();
                } else if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingFee() != null) {
                    AMOUNT = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingFee();
                }
            }
        } else {
            // When no extras arrive at all, only the building fee can replace the default amount.
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingFee() != null) {
                AMOUNT = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingFee();
            }
        }

        // The formatted amount is only shown on screen; the raw AMOUNT string is what the request
        // bodies send.
        binding.tvFee.setText(TextHelper.formatFeeString(AMOUNT));

        // 이름 셋팅
        String name = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName();
        binding.editName.setText(name);
        // Places the cursor after the prefilled name.
        binding.editName.setSelection(binding.editName.getText().length());

        // 생년월일 셋팅
        String birth = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getBirth();
        binding.tvBirth.setText(birth);

        // 핸드폰번호 셋팅
        String phoneNumberReplace = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();
        // Hyphens are stripped before splitting, e.g. "010-1234-5678" becomes "01012345678", which
        // splits into "010", "1234" and "5678".
        phoneNumberReplace = phoneNumberReplace.replace("-", "");
        String phoneNumString1 = "";
        String phoneNumString2 = "";
        String phoneNumString3 = "";
        // Numbers shorter than 10 digits leave all three parts empty; a 10-digit "0111234567"
        // splits into "011", "1234" and "567".
        if (!phoneNumberReplace.isEmpty() && phoneNumberReplace.length() >= 10) {
            phoneNumString1 = phoneNumberReplace.substring(0, 3);
            phoneNumString2 = phoneNumberReplace.substring(3, 7);
            phoneNumString3 = phoneNumberReplace.substring(7, phoneNumberReplace.length());
        }

        // 성별 셋팅
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem.getSex().equalsIgnoreCase("male")) {
            binding.checkBoxMan.setChecked(true);
        } else {
            binding.checkBoxWoman.setChecked(true);
        }
        binding.editPhoneNumber1.setText(phoneNumString1);
        binding.editPhoneNumber2.setText(phoneNumString2);
        binding.editPhoneNumber3.setText(phoneNumString3);
    }

    /**
     * 생년월일 선택 달력 띄우는 함수
     */
    private void showBirthDialog() {
        // The picker opens on today's date.
        final Calendar mCal = Calendar.getInstance();
        final int mYear = mCal.get(Calendar.YEAR);
        final int mMoth = mCal.get(Calendar.MONTH);
        final int mday = mCal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDate = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog,
                (datePicker, year, month, day) -> {
                    // 생년월일 yyyyMMdd 형식으로 셋팅
                    String strGetYear = String.format("%04d", year);
                    // DatePicker months are zero-based, so month 0 becomes "01".
                    String strGetMonth = String.format("%02d", (month + 1));
                    String strGetDay = String.format("%02d", day);

                    // Builds yyyyMMdd without separators, e.g. year 1990, month index 4 and day 5
                    // give "19900505".
                    String strPickDate = strGetYear + strGetMonth + strGetDay;
                    binding.tvBirth.setText(strPickDate);

                }, mYear, mMoth, mday);
        // dialog background 색상 강제 셋팅(투명)
        mDate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The window background is set to a transparent color before the dialog is shown.
        mDate.show();

    }

    /**
     * 휴대폰 결제 비즈니스 로직
     * 진행순서: 1. PhoneMemberProd -> 2. PhoneOrder (결제 변경 시 ChangePhone)
     */
    private void paymentRequest() {

        // Null 예외처리
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            // Same guard as initActivity, because this runs from a click and the preferences are
            // static shared state.
            return;
        }

        List<RetrofitInterface.ResidenceInfo> resInfo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        if (resInfo == null || resInfo.size() < 1) {
            return;
        }

        // The residence index comes from a stored preference and defaults to 0.
        int index = mPrefUser.getInteger("take_build_select", 0);
        JSONObject jsonObject = new JSONObject();
        String buildingCode = resInfo.get(index).getBuildingCode(); //buildingCode = 단지코드
        String buildingDong = resInfo.get(index).getDong(); //building = 동
        String buildingHo = resInfo.get(index).getHo(); //flat = 호

        // When the dong equals the literal compared here, dong and ho are both replaced with
        // "9999" before the empty check and the requests.
        if (buildingDong.equalsIgnoreCase("관리자")) {
            buildingDong = "9999";
            buildingHo = "9999";
        }
        // An empty building code, dong or ho aborts silently, with no message shown.
        if (buildingCode.isEmpty() || buildingDong.isEmpty() || buildingHo.isEmpty()) {
            return;
        }

        // 사용자 회비 납부 정보 확인
        String userFeeInfo = mPrefUser.getString("user_fee_info", "");
        // With no stored fee info, a popup is shown and the screen finishes, so no request is
        // sent.
        if (userFeeInfo.isEmpty()) {
            showPopupDialog(getString(R.string.network_status_error));
            finish();
            return;
        }
        // Fee info is built from the stored string; its fee date drives the billing start date
        // below.
        RetrofitInterface.UserFeeInfoRes feeInfo = new RetrofitInterface.UserFeeInfoRes(userFeeInfo);

        String name = binding.editName.getText().toString().trim();
        String phone = binding.editPhoneNumber1.getText().toString().trim() + binding.editPhoneNumber2.getText().toString().trim() + binding.editPhoneNumber3.getText().toString().trim();
        String birth = binding.tvBirth.getText().toString().trim();
        // Drops the first two characters of the birth value, e.g. "19900515" becomes "900515" and
        // "1990-05-15" becomes "900515" after the hyphen removal.
        birth = birth.isEmpty() || birth.length() <= 2 ? birth : birth.substring(2, birth.length());
        birth = birth.replace("-", "");
        // 현재 Date 구하기
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long currentTime = System.currentTimeMillis();
        // Today is formatted and then parsed back, so the comparison with the fee date ignores the
        // time of day.
        String currentDate = dateFormat.format(new Date(currentTime));

        String startDate = "";
        String endDate = "";

        String feeDay = "";
        try {
            Date checkDate = dateFormat.parse(feeInfo.getFeeDate());
            Date currDate = dateFormat.parse(currentDate);

            Calendar calendar = Calendar.getInstance();
            // If the fee date is today or later, billing starts the day after the fee date and the
            // order is sent as free; otherwise billing starts today and is not free.
            if (checkDate.after(currDate) || checkDate.equals(currDate)) {
                //납부일이 오늘 이후일 경우 납부일 + 1
                calendar.setTime(checkDate);
                calendar.add(Calendar.DATE, +1);
                // isFeeFree is a field because postPhoneOrder reads it later to choose the order
                // type.
                isFeeFree = true;
            } else {
                calendar.setTime(currDate);
                isFeeFree = false;
            }
            // The chosen day is reformatted as yyyyMMdd with no hyphens, eight characters in all.
            currentDate = dateFormat.format(calendar.getTime());
            currentDate = currentDate.replace("-", "");

            // feeDay takes characters 6 and 7, the two-digit day of month, e.g. "05".
            if (currentDate.length() > 6) {
                feeDay = currentDate.substring(6, currentDate.length());
            }
            // Start and end are the same single day.
            startDate = currentDate;
            endDate = currentDate;
        } catch (ParseException e) {
            // On an unparsable fee date, startDate, endDate and feeDay stay empty and isFeeFree
            // keeps its previous value, but the request still goes ahead.
            e.printStackTrace();
        }

        // 통신사 선택
        String gubun = "";
        // Maps the single checked carrier to the code sent as gubun, and stays empty if none is
        // checked.
        if (binding.checkBoxSKT.isChecked()) {
            gubun = "SK";
        } else if (binding.checkBoxKT.isChecked()) {
            gubun = "KT";
        } else if (binding.checkBoxLG.isChecked()) {
            gubun = "LG";
        } else if (binding.checkBoxCJ.isChecked()) {
            gubun = "CJ";
        }

        // 성별 선택
        String gender = "";
        // Gender is sent as "1" for man and "2" for woman.
        if (binding.checkBoxMan.isChecked()) {
            gender = "1";
        } else if (binding.checkBoxWoman.isChecked()) {
            gender = "2";
        }

        // 예외사항 처리

        // 이름 입력 여부 체크
        if (name.isEmpty()) {
            // Checks run in this order: name, birth, carrier, the three phone parts, gender; the
            // first failure shows a toast and stops.
            binding.editName.requestFocus();
            showToastShort("성명을 입력해주세요.");
            return;
        }

        // 생년월일 입력 여부 체크
        if (binding.tvBirth.getText().toString().trim().isEmpty()) {
            showToastShort("생년월일을 선택해주세요.");
            return;
        }

        // 이통사 선택 여부 체크
        if (!binding.checkBoxSKT.isChecked() && !binding.checkBoxKT.isChecked() && !binding.checkBoxLG.isChecked() && !binding.checkBoxCJ.isChecked()) {
            // The carrier is rechecked here because an empty gubun is not rejected above.
            showToastShort("통신사를 선택해주세요.");
            return;
        }

        // 핸드폰번호 입력 여부 체크
        if (binding.editPhoneNumber1.getText().toString().trim().isEmpty()) {
            // Each empty phone part gets focus in turn, so the user lands on the first missing
            // part.
            binding.editPhoneNumber1.requestFocus();
            showToastShort("연락처를 입력해주세요.");
            return;
        }
        if (binding.editPhoneNumber2.getText().toString().trim().isEmpty()) {
            binding.editPhoneNumber2.requestFocus();
            showToastShort("연락처를 입력해주세요.");
            return;
        }
        if (binding.editPhoneNumber3.getText().toString().trim().isEmpty()) {
            binding.editPhoneNumber3.requestFocus();
            showToastShort("연락처를 입력해주세요.");
            return;
        }

        // 성별 입력 여부 체크
        if (!binding.checkBoxMan.isChecked() && !binding.checkBoxWoman.isChecked()) {
            showToastShort("성별을 선택해주세요.");
            return;
        }

        // A new Elv payment cannot proceed without the service state passed in by the caller.
        if (!isChangePayment && isElvServicePayment && payState == null) {
            showToastLong("결제할 서비스를 받아오지 못하였습니다. 다시 결제를 진행해 주세요.");
            finish();
            return;
        }

        // 결제 요청 진행
        showProgress();
        // Disabled to block double submission. It is re-enabled in the onFailure handlers and
        // the error responses shown below.
        binding.btnPayment.setClickable(false);


        // A new payment creates the member and then, from its response handler, the order; a
        // change sends a single change request with an empty third field.
        if (!isChangePayment) {
            RetrofitInterface.PhoneMemberProdBody mBody = new RetrofitInterface.PhoneMemberProdBody(name,
                    phone, startDate, endDate, feeDay, AMOUNT, "HP", gubun, phone, name,
                    birth, buildingCode, buildingDong, buildingHo, gender, isElvServicePayment ? payState : null);
            postPhoneMemberProd(mBody);
        } else {
            RetrofitInterface.ChangePhonePaymentBody mBody = new RetrofitInterface.ChangePhonePaymentBody(name, phone, "", "HP",
                    gubun, phone, name, birth, buildingCode, buildingDong, buildingHo, gender);
            postPhoneChange(mBody);
        }
    }

    /**
     * Used only after a change request fails at the network level: it asks the server whether the
     * change went through, using the phone number and the building code, dong and ho of the
     * original body.
     */
    private void postChangeCheck(RetrofitInterface.ChangePhonePaymentBody prodBody) {
        showProgress();
        RetrofitInterface.ChangePaymentCheckBody mBody = new RetrofitInterface.ChangePaymentCheckBody(prodBody.getPhone(),
                prodBody.getBuildingCode(), prodBody.getBuildingDong(), prodBody.getBuildingHo());
        // The check endpoint is the same for Elv and regular payments.
        RetrofitInterface.ChangeCheckInterface retrofitAPI = RetrofitInterface.ChangeCheckInterface.retrofit.create(RetrofitInterface.ChangeCheckInterface.class);
        String token = mPrefGlobal.getAuthorization();
        Call<RetrofitInterface.PaymentResult> call = retrofitAPI.sendPost(token, mBody);

        call.enqueue(new Callback<RetrofitInterface.PaymentResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResult> call, Response<RetrofitInterface.PaymentResult> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postChangeCheck[Success]");

                    Intent intent = new Intent();
                    RetrofitInterface.PaymentResult result = response.body();
                    // "ok" is returned as success; otherwise the response's user id field is
                    // returned as the "message" extra.
                    if (result.getResult().equalsIgnoreCase("ok")) {
                        intent.putExtra("result", "ok");
                    } else {
                        intent.putExtra("result", "fail");
                        intent.putExtra("message", result.getUserId());
                    }
                    // RESULT_OK is used for failure results as well; callers must read the
                    // "result" extra.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Log.e(getClass().getName(), "onResponse: postChangeCheck[Fail]");
                    binding.btnPayment.setClickable(true);
                    showToastLong(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.PaymentResult> call, Throwable t) {
                closeProgress();
                binding.btnPayment.setClickable(true);
                Log.e(getClass().getName(), "onFailure: postChangeCheck[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Sends the payment change to the Elv or the regular endpoint, using the saved authorization
     * token.
     */
    private void postPhoneChange(RetrofitInterface.ChangePhonePaymentBody prodBody) {
        Call<RetrofitInterface.PaymentResult> call;
        String token = mPrefGlobal.getAuthorization();
        if (isElvServicePayment) {
            RetrofitInterface.ElvChangePhoneInterface retrofitAPI = RetrofitInterface.ElvChangePhoneInterface.retrofit.create(RetrofitInterface.ElvChangePhoneInterface.class);
            call = retrofitAPI.sendPost(token, prodBody);
        } else {
            RetrofitInterface.ChangePhoneInterface retrofitAPI = RetrofitInterface.ChangePhoneInterface.retrofit.create(RetrofitInterface.ChangePhoneInterface.class);
            call = retrofitAPI.sendPost(token, prodBody);
        }
        call.enqueue(new Callback<RetrofitInterface.PaymentResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResult> call, Response<RetrofitInterface.PaymentResult> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postPhoneChange[Success]");

                    Intent intent = new Intent();
                    RetrofitInterface.PaymentResult result = response.body();
                    if (result.getResult().equalsIgnoreCase("ok")) {
                        // On success the returned user id is stored under the same key that
                        // postPhoneOrder reads.
                        mPrefUser.putString("gayo_fms_phone_user_id", result.getUserId());
                        intent.putExtra("result", "ok");
                    } else {
                        intent.putExtra("result", "fail");
                        intent.putExtra("message", result.getUserId());
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Log.e(getClass().getName(), "onResponse: postPhoneChange[Fail]");
                    binding.btnPayment.setClickable(true);

                    // For a non-2xx reply, the JSON error body's "message" is shown; a missing
                    // body or bad JSON is only printed, and no toast appears.
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObj = new JSONObject(errorBody);
                        showToastLong(jsonObj.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.PaymentResult> call, Throwable t) {
                closeProgress();
                // The button is not re-enabled here, because the outcome is settled by
                // postChangeCheck, which finishes the screen or re-enables the button.
                Log.e(getClass().getName(), "onFailure: postPhoneChange[Fail]" + t.getMessage());
                // 통신 실패 시 변경 결과 재확인
                postChangeCheck(prodBody);
            }
        });
    }

    /**
     * 휴대폰 소액결제 회원 정보 생성 요청
     */
    private void postPhoneMemberProd(RetrofitInterface.PhoneMemberProdBody prodBody) {
        // Creates the payment member; on "ok" it saves the returned user id and chains
        // postPhoneOrder, which reads that id back, so the save must come first.
        Call<RetrofitInterface.PaymentResult> call;
        String token = mPrefGlobal.getAuthorization();
        // The Elv endpoint is chosen whenever isElvServicePayment is set, and the same body is
        // sent to either endpoint.
        if (isElvServicePayment) {
            RetrofitInterface.ElvPhoneMemberProdInterface retrofitAPI = RetrofitInterface.ElvPhoneMemberProdInterface.retrofit.create(RetrofitInterface.ElvPhoneMemberProdInterface.class);
            call = retrofitAPI.sendPost(token, prodBody);
        } else {
            RetrofitInterface.PhoneMemberProdInterface retrofitAPI = RetrofitInterface.PhoneMemberProdInterface.retrofit.create(RetrofitInterface.PhoneMemberProdInterface.class);
            call = retrofitAPI.sendPost(token, prodBody);
        }
        call.enqueue(new Callback<RetrofitInterface.PaymentResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResult> call, Response<RetrofitInterface.PaymentResult> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postPhoneMemberProd[Success]");
                    RetrofitInterface.PaymentResult result = response.body();
                    if (result.getResult().equalsIgnoreCase("ok")) {
                        mPrefUser.putString("gayo_fms_phone_user_id", result.getUserId());
                        // The progress indicator closed above is shown again inside
                        // postPhoneOrder.
                        postPhoneOrder();
                    } else {
                        // A non-"ok" member result finishes the screen with "fail" and skips the
                        // order step.
                        Intent intent = new Intent();
                        intent.putExtra("result", "fail");
                        intent.putExtra("message", result.getUserId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    Log.e(getClass().getName(), "onResponse: postPhoneMemberProd[Fail]");
                    binding.btnPayment.setClickable(true);

                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObj = new JSONObject(errorBody);
                        showToastLong(jsonObj.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.PaymentResult> call, Throwable t) {
                closeProgress();
                // The button is re-enabled so the user can retry the whole request.
                binding.btnPayment.setClickable(true);
                Log.e(getClass().getName(), "onFailure: postPhoneMemberProd[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Written by paymentRequest and read by postPhoneOrder: true sends "FreeHPOrder", false sends
     * "HPOrder".
     */
    private boolean isFeeFree;

    /**
     * 휴대폰 소액결제 주문 생성 요청
     */
    private void postPhoneOrder() {
        // Null 예외처리
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            // Repeats the paymentRequest guards, because it reads the shared preferences again.
            return;
        }

        List<RetrofitInterface.ResidenceInfo> resInfo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        if (resInfo == null || resInfo.size() < 1) {
            return;
        }

        // Uses the same residence index as paymentRequest, so the order goes to the same building
        // code, dong and ho as the member request.
        int index = mPrefUser.getInteger("take_build_select", 0);
        JSONObject jsonObject = new JSONObject();
        String buildingCode = resInfo.get(index).getBuildingCode(); //buildingCode = 단지코드
        String buildingDong = resInfo.get(index).getDong(); //building = 동
        String buildingHo = resInfo.get(index).getHo(); //flat = 호

        if (buildingDong.equalsIgnoreCase("관리자")) {
            buildingDong = "9999";
            buildingHo = "9999";
        }
        if (buildingCode.isEmpty() || buildingDong.isEmpty() || buildingHo.isEmpty()) {
            return;
        }

        // 주문번호 생성: "M" + 일시 + 단지코드 + 동 + 호
        long now = System.currentTimeMillis();
        // The order number is "M", then the time as yyMMddHHmm (10 digits), then building code,
        // dong and ho, e.g. code "A01", dong "101", ho "1203" add "A011011203".
        Date mDate = new Date(now);
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyMMddHHmm");
        String getTime = "M" + simpleDate.format(mDate);
        getTime += buildingCode;
        getTime += buildingDong;
        getTime += buildingHo;


        String phone = binding.editPhoneNumber1.getText().toString().trim() + binding.editPhoneNumber2.getText().toString().trim() + binding.editPhoneNumber3.getText().toString().trim();
        // The user id saved by postPhoneMemberProd; it defaults to an empty string when none is
        // stored.
        String userId = mPrefUser.getString("gayo_fms_phone_user_id", "");
        String apartId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();

        // AMOUNT is the amount worked out in initActivity; payState is sent only for Elv payments.
        RetrofitInterface.OrderBody orderBody = new RetrofitInterface.OrderBody(getTime, userId, AMOUNT, phone, buildingCode, buildingDong, buildingHo, apartId, isElvServicePayment ? payState : null);
        showProgress();
        Call<RetrofitInterface.PaymentResult> call;
        String token = mPrefGlobal.getAuthorization();
        if (isElvServicePayment) {
            RetrofitInterface.ElvPhoneOrderInterface orderInterface = RetrofitInterface.ElvPhoneOrderInterface.retrofit.create(RetrofitInterface.ElvPhoneOrderInterface.class);
            // The third argument picks the order type from isFeeFree.
            call = orderInterface.sendPost(token, orderBody, !isFeeFree ? "HPOrder" : "FreeHPOrder");
        } else {
            RetrofitInterface.PhoneOrderInterface orderInterface = RetrofitInterface.PhoneOrderInterface.retrofit.create(RetrofitInterface.PhoneOrderInterface.class);
            call = orderInterface.sendPost(token, orderBody, !isFeeFree ? "HPOrder" : "FreeHPOrder");
        }

        call.enqueue(new Callback<RetrofitInterface.PaymentResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResult> call, Response<RetrofitInterface.PaymentResult> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postPhoneOrder[Success]");

                    Intent intent = new Intent();
                    RetrofitInterface.PaymentResult result = response.body();
                    // On "ok" no message is added; on failure, this step takes its message from
                    // the result's message field rather than its user id.
                    if (result.getResult().equalsIgnoreCase("ok")) {
                        intent.putExtra("result", "ok");
                    } else {
                        intent.putExtra("result", "fail");
                        intent.putExtra("message", result.getMessage());
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Log.e(getClass().getName(), "onResponse: postPhoneOrder[Fail]");
                    // Re-enables the button and shows the server's error message, if one can be
                    // parsed.
                    binding.btnPayment.setClickable(true);

                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObj = new JSONObject(errorBody);
                        showToastLong(jsonObj.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.PaymentResult> call, Throwable t) {
                // A network failure only re-enables the button and shows the error; no recheck is
                // done for orders.
                closeProgress();
                binding.btnPayment.setClickable(true);
                Log.e(getClass().getName(), "onFailure: postPhoneOrder[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });


    }


}
