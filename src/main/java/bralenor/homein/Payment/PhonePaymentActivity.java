/*
 * Collects a payer's name, birth digits, carrier, phone number and gender for a phone-bill
 * payment, prefilling them from the static user and building data in Gayo_Pref, and then runs two
 * chained POST requests. The payment button first validates the form and registers the payer; an
 * OK reply stores the returned member id in preferences and triggers the approval request, which
 * goes to a free or paid endpoint depending on isFeeFree set during registration. Either outcome
 * is handed back to the calling screen through setResult with a "result" extra (plus "message" on
 * failure) before the activity finishes. The checkbox handlers keep the four carriers and the two
 * genders mutually exclusive and restyle their labels.
 */
package bralenor.homein.Payment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityPhonePaymentBinding;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhonePaymentActivity extends BaseActivity<ActivityPhonePaymentBinding> {
    /**
     * Built in initActivity over the "user_info" store; it supplies the stored fee info read
     * during registration and carries the member id from the registration reply to the approval
     * request.
     */
    private Gayo_SharedPreferences mPrefUser = null;
    private static final String TAG = "PhonePaymentActivity";
    @BindView(R.id.checkBoxCJ)
    CheckBox mCheckBoxCJ;
    @BindView(R.id.checkBoxWoman)
    CheckBox mCheckBoxWoman;
    @BindView(R.id.checkBoxKT)
    CheckBox mCheckBoxKT;
    @BindView(R.id.checkBoxLG)
    CheckBox mCheckBoxLG;
    @BindView(R.id.checkBoxMan)
    CheckBox mCheckBoxMan;
    @BindView(R.id.checkBoxSKT)
    CheckBox mCheckBoxSKT;
    @BindView(R.id.editTextName)
    EditText mEditTextName;
    @BindView(R.id.editTextPhoneNumber1)
    EditText mEditTextPhoneNumber1;
    @BindView(R.id.editTextPhoneNumber2)
    EditText mEditTextPhoneNumber2;
    @BindView(R.id.editTextPhoneNumber3)
    EditText mEditTextPhoneNumber3;
    @BindView(R.id.textViewBirth)
    TextView mTextViewBirth;
    @BindView(R.id.textViewCJ)
    TextView mTextViewCJ;
    @BindView(R.id.textViewLG)
    TextView mTextViewLG;
    @BindView(R.id.textViewMan)
    TextView mTextViewMan;
    @BindView(R.id.textViewWoman)
    TextView mTextViewWoman;
    @BindView(R.id.textViewSKT)
    TextView mTextViewSKT;
    @BindView(R.id.textViewKT)
    TextView mTextViewKT;
    @BindView(R.id.textViewFee)
    TextView mTextViewFee;
    @BindView(R.id.progressBarLoading)
    ProgressBar mProgressBarLoading;
    @BindView(R.id.buttonPayment)
    Button mBtnPayment;//지금 결제하기



    /**
     * Fallback amount used when the selected resident has no building fee; once commas are
     * stripped it is sent as defaultAmount on registration and as Amount on approval.
     */
    private String AMOUNT = "1100";
    /**
     * Written by httpPhoneMemberProd and read by httpPhoneOrder; approval only runs from the
     * registration success callback, so it always sees the value computed for the same attempt.
     */
    boolean isFeeFree = false;                   //무료 가입 확인 여부

    /**
     * Clicking a carrier label only ever checks its box; the matching onCheckedChanged handler
     * then clears the other carriers and restyles every label.
     */
    @OnClick(R.id.textViewSKT)
    void onClickSKT(){
        mCheckBoxSKT.setChecked(true);
    }
    @OnClick(R.id.textViewKT)
    void onClickKT(){
        mCheckBoxKT.setChecked(true);
    }
    @OnClick(R.id.textViewLG)
    void onClickLG(){
        mCheckBoxLG.setChecked(true);
    }
    @OnClick(R.id.textViewCJ)
    void onClickCJ(){
        mCheckBoxCJ.setChecked(true);
    }


    /**
     * Radio-style behaviour: when this box becomes checked it unchecks the other three, whose own
     * handlers fire but skip their bodies because their boxes are now unchecked. Unchecking does
     * nothing, so the highlight stays until another carrier is chosen.
     */
    @OnCheckedChanged(R.id.checkBoxSKT)
    void onCheckedChangedSKT(){
        if (mCheckBoxSKT.isChecked()){
            mCheckBoxKT.setChecked(false);
            mCheckBoxLG.setChecked(false);
            mCheckBoxCJ.setChecked(false);

            mTextViewSKT.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_on);
            mTextViewSKT.setTextColor(Color.parseColor("#4d4d4d"));
            mTextViewKT.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewKT.setTextColor(Color.parseColor("#999999"));
            mTextViewLG.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewLG.setTextColor(Color.parseColor("#999999"));
            mTextViewCJ.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewCJ.setTextColor(Color.parseColor("#999999"));
        }
    }
    /**
     * Same mutual exclusion as the SKT handler, with the KT label highlighted and the other three
     * dimmed.
     */
    @OnCheckedChanged(R.id.checkBoxKT)
    void onCheckedChangedKT(){
        if (mCheckBoxKT.isChecked()){
            mCheckBoxSKT.setChecked(false);
            mCheckBoxLG.setChecked(false);
            mCheckBoxCJ.setChecked(false);

            mTextViewKT.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_on);
            mTextViewKT.setTextColor(Color.parseColor("#4d4d4d"));
            mTextViewSKT.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewSKT.setTextColor(Color.parseColor("#999999"));
            mTextViewLG.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewLG.setTextColor(Color.parseColor("#999999"));
            mTextViewCJ.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewCJ.setTextColor(Color.parseColor("#999999"));
        }
    }
    /**
     * Same mutual exclusion as the SKT handler, with the LG label highlighted.
     */
    @OnCheckedChanged(R.id.checkBoxLG)
    void onCheckedChangedLG(){
        if (mCheckBoxLG.isChecked()){
            mCheckBoxSKT.setChecked(false);
            mCheckBoxKT.setChecked(false);
            mCheckBoxCJ.setChecked(false);

            mTextViewLG.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_on);
            mTextViewLG.setTextColor(Color.parseColor("#4d4d4d"));
            mTextViewSKT.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewSKT.setTextColor(Color.parseColor("#999999"));
            mTextViewKT.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewKT.setTextColor(Color.parseColor("#999999"));
            mTextViewCJ.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewCJ.setTextColor(Color.parseColor("#999999"));
        }
    }
    /**
     * Same mutual exclusion as the SKT handler, with the CJ label highlighted.
     */
    @OnCheckedChanged(R.id.checkBoxCJ)
    void onCheckedChangedCJ(){
        if (mCheckBoxCJ.isChecked()){
            mCheckBoxSKT.setChecked(false);
            mCheckBoxKT.setChecked(false);
            mCheckBoxLG.setChecked(false);

            mTextViewCJ.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_on);
            mTextViewCJ.setTextColor(Color.parseColor("#4d4d4d"));
            mTextViewSKT.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewSKT.setTextColor(Color.parseColor("#999999"));
            mTextViewKT.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewKT.setTextColor(Color.parseColor("#999999"));
            mTextViewLG.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewLG.setTextColor(Color.parseColor("#999999"));
        }
    }
    /**
     * Gender labels work like the carrier labels: a click checks the box and the checked-change
     * handler does the styling.
     */
    @OnClick(R.id.textViewMan)
    void onClickMan(){
        mCheckBoxMan.setChecked(true);
    }
    @OnClick(R.id.textViewWoman)
    void onClickWoman(){
        mCheckBoxWoman.setChecked(true);
    }

    /**
     * Checking Man clears Woman, whose handler then returns early, and swaps the on and off
     * backgrounds and text colours of the two labels.
     */
    @OnCheckedChanged(R.id.checkBoxMan)
    void onCheckedChangedMan(){
        if (mCheckBoxMan.isChecked()){
            mCheckBoxWoman.setChecked(false);

            mTextViewMan.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_on);
            mTextViewMan.setTextColor(Color.parseColor("#4d4d4d"));
            mTextViewWoman.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewWoman.setTextColor(Color.parseColor("#999999"));
        }
    }
    /**
     * Mirror of the Man handler with the roles of the two labels swapped.
     */
    @OnCheckedChanged(R.id.checkBoxWoman)
    void onCheckedChangedWoman(){
        if (mCheckBoxWoman.isChecked()){
            mCheckBoxMan.setChecked(false);

            mTextViewMan.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_off);
            mTextViewMan.setTextColor(Color.parseColor("#999999"));
            mTextViewWoman.setBackgroundResource(R.drawable.o2o_service_phone_payment_background_on);
            mTextViewWoman.setTextColor(Color.parseColor("#4d4d4d"));

        }
    }
    /**
     * Everything happens inside httpPhoneMemberProd: validation, registration, and on success the
     * chained approval.
     */
    @OnClick(R.id.buttonPayment)
    void onClickPayment(){       //지금 결제하기
        httpPhoneMemberProd();

    }

    @OnClick(R.id.textViewBirth)
    void onClickBirth(){
    }
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Must run before any bound view is touched; every later line in this method and all
        // handlers read the ButterKnife fields.
        ButterKnife.bind(this);
        mPrefUser = new Gayo_SharedPreferences(getApplicationContext(), "user_info");

        // Without a user, token or building info the screen keeps its blank fields and the default
        // AMOUNT text is not even shown.
        if (Gayo_Pref.gayo_new_user == null)return;
        if (Gayo_Pref.gayo_new_user.getAuthorization() == null)return;
        if (Gayo_Pref.gayo_new_building_info == null)return;

        // The selected index into the resident list is used as given, with no range check in this
        // method.
        int nSel = Gayo_Pref.gayo_user_building_sel;
        if (Gayo_Pref.gayo_new_building_info.getResidentList().get(nSel).getBuil_con_fee() != null){
            AMOUNT = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSel).getBuil_con_fee();
        }

        // Commas are removed so parseInt accepts the value, then grouping is added back for
        // display: "12,000" becomes "12000" and shows as "12,000". Any other non-digit character
        // makes parseInt throw NumberFormatException.
        AMOUNT = AMOUNT.replace(",", "");
        DecimalFormat df = new DecimalFormat("###,###");
        String fee = df.format(Integer.parseInt(AMOUNT));
        mTextViewFee.setText(fee);


        //이름
        String name = Gayo_Pref.gayo_new_user.getName();
        mEditTextName.setText(name);
        // Places the cursor after the prefilled name so typing appends instead of inserting at the
        // start.
        mEditTextName.setSelection(mEditTextName.getText().length());

        //생년월일
        String birth = Gayo_Pref.gayo_new_user.getBirth();
        mTextViewBirth.setText(birth);

        //전화번호
        String phoneNum = Gayo_Pref.gayo_new_user.getPhoneNumber();
        // After removing dashes the number is split 3/4/rest: "01012345678" gives "010", "1234",
        // "5678", and a 10-digit "0101234567" gives "010", "1234", "567". Anything shorter than 10
        // digits leaves all three boxes empty.
        phoneNum = phoneNum.replace("-","");
        String phoneNum1 = "";
        String phoneNum2 = "";
        String phoneNum3 = "";

        if(!phoneNum.isEmpty()){
            if(phoneNum.length() >= 10) {
                phoneNum1 = phoneNum.substring(0, 3);
                phoneNum2 = phoneNum.substring(3, 7);

                phoneNum3 = phoneNum.substring(7, phoneNum.length());
            }
        }

        //성별
        String sex = Gayo_Pref.gayo_new_user.getSex();
        // Only a case-insensitive "male" checks Man; every other value checks Woman. setChecked
        // fires the gender handler, so the label styling is updated too.
        if (sex.equalsIgnoreCase("male")){
            mCheckBoxMan.setChecked(true);
        }else {
            mCheckBoxWoman.setChecked(true);
        }

        mEditTextPhoneNumber1.setText(phoneNum1);
        mEditTextPhoneNumber2.setText(phoneNum2);
        mEditTextPhoneNumber3.setText(phoneNum3);
    }
    /**
     * Opens a Holo date picker seeded with today and writes the choice as yyyyMMdd; the picker's
     * month is zero-based, so index 2 becomes "03". The year is padded to four digits and month
     * and day to two.
     */
    private void showBirthDialog(){
        Calendar midnight = Calendar.getInstance();
        int year = midnight.get(Calendar.YEAR);
        int month = midnight.get(Calendar.MONTH);
        int day = midnight.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePicker = new DatePickerDialog(
                PhonePaymentActivity.this,
                android.R.style.Theme_Holo_Dialog,
                (view, year1, month1, dayOfMonth) -> {
                    String strMsg =  String.format("%04d", year1 )
                            + String.format("%02d", month1 + 1 )
                            + String.format("%02d", dayOfMonth);
                    mTextViewBirth.setText(strMsg);
                }, year, month, day);
        // Clears the dialog window's background so only the themed picker is visible.
        datePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePicker.show();
    }

    //휴대폰 간편 결제 회원등록 API
    private void httpPhoneMemberProd() {
        // Builds and sends the payer registration request; the same three guards as initActivity
        // return silently with no message.
        if (Gayo_Pref.gayo_new_user == null)return;
        if (Gayo_Pref.gayo_new_user.getAuthorization() == null)return;
        if (Gayo_Pref.gayo_new_building_info == null)return;

        // Only emptiness is checked; the list is then indexed with the stored selection.
        List<RetrofitInterface.Resident> nibc = Gayo_Pref.gayo_new_building_info.getResidentList();
        if (nibc == null || nibc.size() < 1)return;




        int nSel = Gayo_Pref.gayo_user_building_sel;
        JSONObject params = new JSONObject();
        String buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSel).getBuildingCode();
        String buil_dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSel).getDong();
        String buil_ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSel).getHo();

        // A dong equal to that literal is replaced, together with its ho, by "9999", which keeps
        // the Integer.valueOf conversions below working for that case.
        if (buil_dong.equalsIgnoreCase("관리자")) {
            buil_dong = "9999";
            buil_ho = "9999";
        }


        // Empty building fields end the attempt silently, before any validation toast is shown.
        if (buil_code.isEmpty()||buil_dong.isEmpty()||buil_ho.isEmpty()){
            return;
        }

        //결제 등록날짜
        String payDate = "";
        // The stored fee info is a JSON string; only payDate is used past this block. It is
        // assigned before the other lookups, so a later missing key (getString throws
        // JSONException) still leaves payDate set.
        String strFee = mPrefUser.GetString("user_fee_info", "");
        if (!strFee.isEmpty()) {
            try {
                JSONObject objFee = new JSONObject(strFee);
                payDate        = objFee.getString("fee_Date");
                String feeResult   = objFee.getString("feeResult");
                String feeType     = objFee.getString("feeType");
                String feeFamily   = objFee.getString("feeFamily");
                String feeUseMember= objFee.getString("feeUseMember");
                String service_edate= objFee.getString("service_edate");
                String fee_FreeDate= objFee.getString("fee_FreeDate");
                String resiName    = objFee.getString("resiName");
                String accountId   = objFee.getString("accountId");
                String feeAdUse    = objFee.getString("feeAdUse");
                String feeAdCheck  = objFee.getString("feeAdCheck");
                String feePayCheck = objFee.getString("feePayCheck");
            }catch (JSONException e) {

            }
        }




        //결제 정보
        String payName = mEditTextName.getText().toString().trim();
        String payPhoneNumber = mEditTextPhoneNumber1.getText().toString().trim()
                              + mEditTextPhoneNumber2.getText().toString().trim()
                              + mEditTextPhoneNumber3.getText().toString().trim();
        // Birth text such as "yyyyMMdd" loses its first two characters and any dashes, giving
        // "yyMMdd"; text of two characters or fewer is kept as is.
        String payerNumber = mTextViewBirth.getText().toString().trim();
        if(!payerNumber.isEmpty()){
            if (payerNumber.length() > 2)
                payerNumber = payerNumber.substring(2, payerNumber.length());
        }
        payerNumber = payerNumber.replace("-","");
        // Today is formatted as yyyy-MM-dd and later parsed back, which drops the time of day so
        // the comparison with payDate is by date only.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        String curDate = simpledateformat.format(date); //현재날짜


        String payStartDate = ""; //납부시작일
        String paymentDay   = ""; //매회 납부일

        try {
            Date pDate = simpledateformat.parse(payDate);
            Date cDate = simpledateformat.parse(curDate);
            Calendar cal = Calendar.getInstance();
            // If the stored fee date is today or later, billing starts the day after it and the
            // sign-up is free; if it is in the past, billing starts today and is paid. A fee date
            // equal to today therefore starts tomorrow, free.
            boolean bDate = pDate.after(cDate); //payDate가 curDate보다 미래이면 참
            if (bDate || pDate.equals(cDate)) {

                cal.setTime(pDate);
                cal.add(Calendar.DATE, 1); //하루를 추가
                isFeeFree =  true;      //무료 가입
            } else {
                cal.setTime(cDate);
                isFeeFree =  false;     //유료 가입
            }
            payStartDate = simpledateformat.format(cal.getTime());

        }catch (ParseException e) {
            e.printStackTrace();
        }

        // Dashes are removed to get yyyyMMdd, and paymentDay is the two digits after index 6, the
        // day of the month; "...-07" yields "07".
        payStartDate = payStartDate.replace("-","");  //납부 시작일
        if (payStartDate.length() > 6)
            paymentDay = payStartDate.substring(6, payStartDate.length());

        // The checkbox handlers keep at most one carrier checked, so the order of the tests does
        // not matter; with none checked the code stays empty and the validation below stops the
        // request.
        String paymentCompany = ""; //이통사
        if(mCheckBoxSKT.isChecked()) paymentCompany = "SK";
        else if(mCheckBoxKT.isChecked()) paymentCompany = "KT";
        else if(mCheckBoxLG.isChecked()) paymentCompany = "LG";
        else if(mCheckBoxCJ.isChecked()) paymentCompany = "CJ";

        // Man maps to "1" and Woman to "2"; empty is caught by the gender check below.
        String payerGenderCode = "";
        if(mCheckBoxMan.isChecked()) {   //남자
            payerGenderCode = "1";
        }else if(mCheckBoxWoman.isChecked()) {   //여자
            payerGenderCode = "2";
        }

        // Validation runs only after all values are gathered; each failure shows a toast, and
        // sometimes focuses the field, then returns before any network call.
        if(payName.isEmpty()) {
            mEditTextName.requestFocus();
            Toast.makeText(PhonePaymentActivity.this, "성명을 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        if(mTextViewBirth.getText().toString().trim().isEmpty()) {
            Toast.makeText(PhonePaymentActivity.this, "생년월일을 선택해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!mCheckBoxSKT.isChecked() && !mCheckBoxKT.isChecked() && !mCheckBoxLG.isChecked() && !mCheckBoxCJ.isChecked()) {
            Toast.makeText(PhonePaymentActivity.this, "통신사를 선택해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        if(mEditTextPhoneNumber1.getText().toString().trim().isEmpty()) {
            mEditTextPhoneNumber1.requestFocus();
            Toast.makeText(PhonePaymentActivity.this, "연락처를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        if(mEditTextPhoneNumber2.getText().toString().trim().isEmpty()) {
            mEditTextPhoneNumber2.requestFocus();
            Toast.makeText(PhonePaymentActivity.this, "연락처를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        if(mEditTextPhoneNumber3.getText().toString().trim().isEmpty()) {
            mEditTextPhoneNumber3.requestFocus();
            Toast.makeText(PhonePaymentActivity.this, "연락처를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mCheckBoxMan.isChecked()&&!mCheckBoxWoman.isChecked()){
            Toast.makeText(PhonePaymentActivity.this, "성별을 선택해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }


        // Start and end date are the same computed day; the carrier code and phone number are sent
        // both as contact data and as payment data.
        try {
            params.put("memberName", payName);
            params.put("phone", payPhoneNumber);
            params.put("paymentStartDate", payStartDate);
            params.put("paymentEndDate", payStartDate);
            params.put("paymentDay", paymentDay);
            params.put("defaultAmount", AMOUNT);
            params.put("paymentKind", "HP");
            params.put("paymentCompany", paymentCompany);
            params.put("paymentNumber", payPhoneNumber);
            params.put("payerName", payName);
            params.put("payerNumber", payerNumber);
            params.put("buil_code", buil_code);
            // Dong and ho are sent as numbers, so they must parse as integers; the earlier mapping
            // gives "9999" for that special dong.
            params.put("buil_dong", Integer.valueOf(buil_dong));
            params.put("buil_ho", Integer.valueOf(buil_ho));
            params.put("payerGenderCode", payerGenderCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The button stays unclickable while the request runs; only onFailure makes it clickable
        // again, and the success paths either continue to approval or finish.
        showProgress();
        mBtnPayment.setClickable(false);
        String url = "https://payment-api.example/HP/MemberProd";
        new VolleyRequestHelper.Builder(PhonePaymentActivity.this, url)
                .method(Request.Method.POST)
                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                .body(params.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The response must hold string fields "Result" and "message"; a missing
                        // key throws JSONException and leaves the progress indicator and button
                        // state unchanged.
                        Log.e(TAG, "onSuccess: "+response );
                        try {
                            JSONObject objOrder = new JSONObject(response);
                            String ResF = objOrder.getString("Result");
                            String msg = objOrder.getString("message");

                            // On OK, "message" carries the registered member id, which is saved
                            // before approval because httpPhoneOrder reads it back from
                            // preferences. Otherwise the screen closes with RESULT_OK and a "fail"
                            // result, so callers must check the extra and not the result code.
                            if (ResF.equalsIgnoreCase("OK")){
                                mPrefUser.PutString("gayo_fms_phone_user_id", msg); //회원 등록 아이디 저장
                                httpPhoneOrder();           //휴대폰 간편 결제 승인 API
                            }else {
                                closeProgress();
                                Intent intent = new Intent();
                                intent.putExtra("result","fail");
                                intent.putExtra("message",msg);
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // A transport or HTTP error keeps the form open so the user can press the
                        // button again, which restarts from registration.
                        Log.e(TAG, "onFailure: "+ error.getMessage());
                        mBtnPayment.setClickable(true);
                        closeProgress();
                    }

                    @Override
                    public void onEnded() {}
                })
                .build()
                .request();

    }

    //휴대폰 간편 결제 승인
    private void httpPhoneOrder(){
        // Sends the approval request using the member id saved by registration; it repeats
        // registration's guards, building lookup and dong mapping so both requests describe the
        // same unit.
        if (Gayo_Pref.gayo_new_user == null)return;
        if (Gayo_Pref.gayo_new_user.getAuthorization() == null)return;
        if (Gayo_Pref.gayo_new_building_info == null)return;

        List<RetrofitInterface.Resident> nibc = Gayo_Pref.gayo_new_building_info.getResidentList();
        if (nibc == null || nibc.size() < 1)return;


        int nSel = Gayo_Pref.gayo_user_building_sel;
        JSONObject params = new JSONObject();
        String buil_code  = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSel).getBuildingCode();
        String buil_dong  = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSel).getDong();
        String buil_ho    = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSel).getHo();
        if (buil_dong.equalsIgnoreCase("관리자")) {
            buil_dong = "9999";
            buil_ho   = "9999";
        }

        if (buil_code.isEmpty()||buil_dong.isEmpty()||buil_ho.isEmpty()) return;

        long nowDate = 0;
        nowDate = System.currentTimeMillis();
        Date mDate = new Date(nowDate);
        // The order id is "M", then the time as yyMMddHHmm, then code, dong and ho; for code
        // "B01", dong "101", ho "1203" it ends in "B011011203". The time is to the minute, so two
        // orders for one unit within the same minute get the same id.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyMMddHHmm");
        String str_Date = simpleDate.format(mDate);
        String ORDERID = "M" + str_Date + buil_code + buil_dong + buil_ho; //ORDERID 생성

        String payPhoneNumber = mEditTextPhoneNumber1.getText().toString().trim()
                + mEditTextPhoneNumber2.getText().toString().trim()
                + mEditTextPhoneNumber3.getText().toString().trim();

        // Defaults to empty if registration did not store an id, in which case an empty memberId
        // is sent.
        String phoneuserId= mPrefUser.GetString("gayo_fms_phone_user_id","");
        String userId     = Gayo_Pref.gayo_new_user.getAccountId();


        try {
            params.put("buil_code", buil_code);
            params.put("ORDERID", ORDERID);
            params.put("memberId", phoneuserId);
            params.put("Amount", AMOUNT);
            params.put("phone", payPhoneNumber);
            params.put("buil_dong", Integer.valueOf(buil_dong));
            params.put("buil_ho", Integer.valueOf(buil_ho));
            params.put("USERID", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showProgress();
        // isFeeFree, decided by comparing the stored fee date with today during registration,
        // selects the free or paid approval endpoint.
        String url = "";
        if (isFeeFree)
             url = "https://payment-api.example/HP/FreeHPOrder"; //무료
        else
            url = "https://payment-api.example/HP/HPOrder";

        new VolleyRequestHelper.Builder(PhonePaymentActivity.this, url)
                .method(Request.Method.POST)
                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                .body(params.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e(TAG, "onSuccess: "+response );
                        // Progress is closed before parsing; either outcome finishes with
                        // RESULT_OK, with "ok" on success or "fail" plus the server message
                        // otherwise.
                        closeProgress();
                        try {
                            JSONObject objOrder = new JSONObject(response);
                            String ResF = objOrder.getString("Result");
                            String msg = objOrder.getString("message");

                            Intent intent = new Intent();
                            if (ResF.equalsIgnoreCase("OK")){
                                intent.putExtra("result","ok");
                            }
                            else {
                                intent.putExtra("result","fail");
                                intent.putExtra("message",msg);
                            }
                            setResult(RESULT_OK,intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        Log.e(TAG, "onFailure: "+ error.getMessage());
                        // Re-enabling the button lets the user retry, but a retry runs
                        // registration again before the next approval attempt.
                        mBtnPayment.setClickable(true);
                        closeProgress();

                    }

                    @Override
                    public void onEnded() {}
                })
                .build()
                .request();


    }


    /**
     * Layout handed to BaseActivity, which inflates it before initActivity binds the views.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_phone_payment;
    }
}
