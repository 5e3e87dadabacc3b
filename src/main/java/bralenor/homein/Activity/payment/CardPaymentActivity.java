/*
 * Registers a payer's card for recurring payment, or replaces the card on an existing
 * registration. initActivity sets up an on-screen number pad with shuffled keys for the
 * card-number and card-password fields, and picks the amount from intent extras or the stored
 * residence entry. It also prefills name, phone, birth and email from stored account info. The
 * payment button runs paymentRequest, which validates the form, works out the first pay date and
 * sends either a registration or a change request. A successful registration then chains into
 * postCardOrder. Every outcome that closes the screen returns RESULT_OK with a "result" extra of
 * "ok" or "fail", and usually a "message" extra as well.
 */
package bralenor.homein.Activity.payment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityCardPaymentBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for binding, mPrefGlobal, mPrefUser, mSelBuild, popupDialog and the
 * progress and toast helpers; mSelBuild indexes the stored resident list in every request built
 * here.
 */
public class CardPaymentActivity extends BaseActivity<ActivityCardPaymentBinding> {
    // 납부자 생년월일
    private static final int CARD_DIVISION_PERSONAL = 1;
    // 납부자 사업자번호
    private static final int CARD_DIVISION_CORPORATION = 2;

    /**
     * Read from the "change_payment" extra; when true, paymentRequest sends a
     * ChangeCardPaymentBody through postCardChange and skips registration and ordering.
     */
    private boolean isChangePayment;
    /**
     * Read from the "payment_elv_service" extra; when true, every request goes to the Elv*
     * interfaces, payState is placed in the registration and order bodies, and the resident's pay
     * money may set the amount.
     */
    private boolean isElvServicePayment;
    /**
     * The field the number-pad digits append to and the erase button trims; only randomSecuritySet
     * assigns it, so it stays null until a card field row is tapped.
     */
    private EditText mCurrentFocusEditText;
    // 카드 구분
    private int cardState = 0;
    /**
     * Default amount, kept only when neither an extra nor the stored residence entry supplies one;
     * it is sent to the server as text and shown formatted in tvFee.
     */
    private String AMOUNT = "1100";
    /**
     * From the "payment_state" extra; a null value blocks a new elevator-service registration in
     * paymentRequest.
     */
    private String payState;
    /**
     * Set by paymentRequest before any request is sent and read later in postCardOrder to choose
     * between "FreeCardOrder" and "CardOrder".
     */
    private boolean isFeeFree;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_payment;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Returns before any listener is attached, so if account info, authorization or residence
        // data is missing the form stays on screen but none of its buttons respond.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            return;
        }

        /*
         * 생년월일
         * */
        binding.tvPersonalCard.setOnClickListener(v -> {
            // Personal mode makes paymentRequest take the payer value from tvBirth; this tab is
            // highlighted and the birth row replaces the company-number row.
            cardState = CARD_DIVISION_PERSONAL;
            binding.tvPersonalCard.setBackgroundResource(R.drawable.phone_payment_background_on);
            binding.tvPersonalCard.setTextColor(Color.parseColor("#4d4d4d"));
            binding.tvCorporationCard.setBackgroundResource(R.drawable.phone_payment_background_off);
            binding.tvCorporationCard.setTextColor(Color.parseColor("#999999"));
            binding.layBirth.setVisibility(View.VISIBLE);
            binding.layCompanyNumber.setVisibility(View.GONE);
        });

        /*
         * 사업자번호
         * */
        binding.tvCorporationCard.setOnClickListener(v -> {
            // Corporate mode makes paymentRequest build the payer value from the three
            // company-number fields instead of the birth text.
            cardState = CARD_DIVISION_CORPORATION;
            binding.tvPersonalCard.setBackgroundResource(R.drawable.phone_payment_background_off);
            binding.tvPersonalCard.setTextColor(Color.parseColor("#999999"));
            binding.tvCorporationCard.setBackgroundResource(R.drawable.phone_payment_background_on);
            binding.tvCorporationCard.setTextColor(Color.parseColor("#4d4d4d"));
            binding.layBirth.setVisibility(View.GONE);
            binding.layCompanyNumber.setVisibility(View.VISIBLE);
        });

        /*
         * 정기결제
         * */
        binding.btnPayment.setOnClickListener(v -> paymentRequest());

        //카드 번호 및 비밀번호 셋팅
        binding.layCardNumber1.setOnClickListener(v -> {
            // Card fields are filled only through the on-screen pad: the system keyboard is hidden
            // and the keys are reshuffled on every tap.
            KeyboardHelper.hiddenKeyboard(getApplicationContext(), binding.editCardNumber1);
            randomSecuritySet(getBtnWidth(), binding.editCardNumber1);

            // Showing the pad must come after randomSecuritySet, because its requestFocus makes
            // the previous field lose focus, and that field's focus listener hides the flipper;
            // reversing the order would hide the pad again at once.
            binding.viewFlipper.setVisibility(View.VISIBLE);
            binding.viewFlipper.setDisplayedChild(1);
        });
        binding.layCardNumber2.setOnClickListener(v -> {
            KeyboardHelper.hiddenKeyboard(getApplicationContext(), binding.editCardNumber2);
            randomSecuritySet(getBtnWidth(), binding.editCardNumber2);

            binding.viewFlipper.setVisibility(View.VISIBLE);
            binding.viewFlipper.setDisplayedChild(1);
        });
        binding.layCardNumber3.setOnClickListener(v -> {
            KeyboardHelper.hiddenKeyboard(getApplicationContext(), binding.editCardNumber3);
            randomSecuritySet(getBtnWidth(), binding.editCardNumber3);

            binding.viewFlipper.setVisibility(View.VISIBLE);
            binding.viewFlipper.setDisplayedChild(1);
        });
        binding.layCardNumber4.setOnClickListener(v -> {
            KeyboardHelper.hiddenKeyboard(getApplicationContext(), binding.editCardNumber4);
            randomSecuritySet(getBtnWidth(), binding.editCardNumber4);

            binding.viewFlipper.setVisibility(View.VISIBLE);
            binding.viewFlipper.setDisplayedChild(1);
        });
        // The password fields use the same pad; randomSecuritySet sets their input type to
        // TYPE_NULL, so the confirm button, the back key and focus loss restore the
        // numeric-password type.
        binding.layCardPassword1.setOnClickListener(v -> {
            KeyboardHelper.hiddenKeyboard(getApplicationContext(), binding.editCardPassword1);
            randomSecuritySet(getBtnWidth(), binding.editCardPassword1);

            binding.viewFlipper.setVisibility(View.VISIBLE);
            binding.viewFlipper.setDisplayedChild(1);
        });
        binding.layCardPassword2.setOnClickListener(v -> {
            KeyboardHelper.hiddenKeyboard(getApplicationContext(), binding.editCardPassword2);
            randomSecuritySet(getBtnWidth(), binding.editCardPassword2);

            binding.viewFlipper.setVisibility(View.VISIBLE);
            binding.viewFlipper.setDisplayedChild(1);
        });

        // Closing the pad restores the numeric-password input type on both password fields only;
        // the card-number fields keep TYPE_NULL once they have been tapped.
        binding.btnConfirm.setOnClickListener(v -> {
            if (binding.viewFlipper.getVisibility() == View.VISIBLE) {
                binding.viewFlipper.setDisplayedChild(0);
                binding.viewFlipper.setVisibility(View.GONE);

                binding.editCardPassword1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                binding.editCardPassword2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
        });
        // 지우기 버튼
        binding.btnErase.setOnClickListener(v -> {
            // Drops the last character of the trimmed text, so "1234" becomes "123"; an empty
            // field or no chosen field leaves everything unchanged.
            if (mCurrentFocusEditText != null) {
                String value = mCurrentFocusEditText.getText().toString().trim();
                if (!value.isEmpty()) {
                    value = value.substring(0, value.length() - 1);
                    mCurrentFocusEditText.setText(value);
                }
            }
        });

        binding.editCardNumber1.setOnFocusChangeListener((v, hasFocus) -> {


            // Losing focus hides the pad, so moving to any other view closes it and resets the
            // flipper to child 0.
            if (!binding.editCardNumber1.hasFocus()) {
                if (binding.viewFlipper.getVisibility() == View.VISIBLE) {
                    binding.viewFlipper.setDisplayedChild(0);
                    binding.viewFlipper.setVisibility(View.GONE);
                }
            }

        });

        binding.editCardNumber2.setOnFocusChangeListener((v, hasFocus) -> {


            if (!binding.editCardNumber2.hasFocus()) {
                if (binding.viewFlipper.getVisibility() == View.VISIBLE) {
                    binding.viewFlipper.setDisplayedChild(0);
                    binding.viewFlipper.setVisibility(View.GONE);
                }
            }

        });

        binding.editCardNumber3.setOnFocusChangeListener((v, hasFocus) -> {


            if (!binding.editCardNumber3.hasFocus()) {
                if (binding.viewFlipper.getVisibility() == View.VISIBLE) {
                    binding.viewFlipper.setDisplayedChild(0);
                    binding.viewFlipper.setVisibility(View.GONE);
                }
            }

        });

        binding.editCardNumber4.setOnFocusChangeListener((v, hasFocus) -> {


            if (!binding.editCardNumber4.hasFocus()) {
                if (binding.viewFlipper.getVisibility() == View.VISIBLE) {
                    binding.viewFlipper.setDisplayedChild(0);
                    binding.viewFlipper.setVisibility(View.GONE);
                }
            }

        });

        binding.editCardPassword1.setOnFocusChangeListener((v, hasFocus) -> {


            // Besides hiding the pad, the password field gets its numeric-password type back,
            // since the pad left it at TYPE_NULL.
            if (!binding.editCardPassword1.hasFocus()) {
                binding.editCardPassword1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                if (binding.viewFlipper.getVisibility() == View.VISIBLE) {
                    binding.viewFlipper.setDisplayedChild(0);
                    binding.viewFlipper.setVisibility(View.GONE);
                }
            }

        });

        binding.editCardPassword2.setOnFocusChangeListener((v, hasFocus) -> {


            if (!binding.editCardPassword2.hasFocus()) {
                binding.editCardPassword2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                if (binding.viewFlipper.getVisibility() == View.VISIBLE) {
                    binding.viewFlipper.setDisplayedChild(0);
                    binding.viewFlipper.setVisibility(View.GONE);
                }
            }

        });

        // The amount is chosen in this order: the "payment_fee" extra; then, for elevator service,
        // a non-empty pay money of the selected residence; then a non-null building fee. If none
        // of these apply, "1100" stays. Without extras, only the building fee is considered.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            isChangePayment = intent.getExtras().getBoolean("change_payment", false);

            isElvServicePayment = intent.getExtras().getBoolean("payment_elv_service", false);
            payState = intent.getExtras().getString("payment_state", null);
            String payment_fee = intent.getExtras().getString("payment_fee");
            if (payment_fee != null) {
                AMOUNT = payment_fee;
            } else if (isElvServicePayment && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getPayMoney() != null && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getPayMoney().isEmpty()) {
                AMOUNT = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getPayMoney();
            } else {
                if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingFee() != null) {
                    AMOUNT = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingFee();
                }
            }
        } else {
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingFee() != null) {
                AMOUNT = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingFee();
            }
        }

        // Shows the amount through TextHelper.formatFeeString; the raw AMOUNT string is what the
        // requests carry.
        binding.tvFee.setText(TextHelper.formatFeeString(AMOUNT));

        String strName = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName();

        String strPhoneNumber = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();
        String strPhoneNumber1 = "";
        String strPhoneNumber2 = "";
        String strPhoneNumber3 = "";

        // Hyphens are removed before splitting, so "010-1234-5678" becomes "01012345678" and
        // splits into "010", "1234" and "5678", while "0212345678" splits into "021", "2345" and
        // "678"; fewer than 10 digits leaves all three phone fields empty.
        strPhoneNumber = strPhoneNumber.replace("-", "");

        if (strPhoneNumber.length() >= 10) {
            strPhoneNumber1 = strPhoneNumber.substring(0, 3);
            strPhoneNumber2 = strPhoneNumber.substring(3, 7);
            strPhoneNumber3 = strPhoneNumber.substring(7, strPhoneNumber.length());
        }

        String strBirth = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getBirth();

        String strEmail = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getEmail();

        binding.editName.setText(strName);
        binding.editName.setSelection(binding.editName.getText().length());
        binding.editPhoneNumber1.setText(strPhoneNumber1);
        binding.editPhoneNumber2.setText(strPhoneNumber2);
        binding.editPhoneNumber3.setText(strPhoneNumber3);
        binding.tvBirth.setText(strBirth);
        binding.editEmail.setText(strEmail);

        // All three callbacks are empty, so popups shown from this screen trigger no follow-up
        // action.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
            }

            @Override
            public void onReturn(boolean isSuccess) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open pad and restores the password input types instead of leaving
        // the screen; true is returned for every key, so keys other than back are reported as
        // handled without further processing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.viewFlipper.getVisibility() == View.VISIBLE) {
                binding.editCardPassword1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                binding.editCardPassword2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                binding.viewFlipper.setDisplayedChild(0);
                binding.viewFlipper.setVisibility(View.GONE);
            } else {
                super.onKeyDown(keyCode, event);
            }
        }
        return true;
    }

    /**
     * Each pad key is one third of the display width in pixels, for example 360 on a
     * 1080-pixel-wide screen.
     */
    private int getBtnWidth() {
        DisplayMetrics matrix = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(matrix);
        int displaySize = matrix.widthPixels / 3;

        return displaySize;
    }

    /**
     * Records the target field, blocks the system keyboard with TYPE_NULL and focuses the field.
     * It then deals the digits 0 to 9 at random onto every button whose id is -1, walking the rows
     * in order and removing each dealt digit from the pool so no digit repeats. Buttons that have
     * an id keep their own labels and listeners. The layout must hold at most ten unnamed buttons,
     * because an empty pool makes nextInt(0) throw.
     */
    private void randomSecuritySet(int _btnWidth, EditText _editText) {
        mCurrentFocusEditText = _editText;
        _editText.setInputType(InputType.TYPE_NULL);
        _editText.requestFocus();

        ArrayList<String> arrayList = new ArrayList<>();

        for (int i = 0; i < 10; ++i) {
            arrayList.add(String.valueOf(i));
        }

        Random random = new Random();

        for (int i = 0; i < binding.tableLayout.getChildCount(); ++i) {
            TableRow tableRow = (TableRow) binding.tableLayout.getChildAt(i);

            for (int j = 0; j < tableRow.getChildCount(); ++j) {
                Button button = (Button) tableRow.getChildAt(j);
                // 미설정숫자
                if (button.getId() == -1) {
                    int randomNumberIndex = random.nextInt(arrayList.size());

                    button.setText(arrayList.get(randomNumberIndex));
                    button.setWidth(_btnWidth);
                    arrayList.remove(randomNumberIndex);

                    final String inNumber = button.getText().toString();
                    // Each call replaces the listener, capturing this call's field, so digits
                    // always go to the field tapped last; the digit is appended to the trimmed
                    // current text.
                    button.setOnClickListener(v -> _editText.setText(_editText.getText().toString().trim() + inNumber));
                }
            }
        }
    }

    // 생년월일 선택
    private void showBirthDialog() {
        // Opens on today's date and writes the pick into tvBirth as yyyyMMdd, adding 1 because
        // Calendar months start at 0; picking the fifth of March in 1990 gives "19900305".
        Calendar mCalendar = Calendar.getInstance();
        int thisYear = mCalendar.get(Calendar.YEAR);
        int thisMonth = mCalendar.get(Calendar.MONTH);
        int thisDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(CardPaymentActivity.this, android.R.style.Theme_Holo_Dialog, (view, year, month, dayOfMonth) -> {
            String strYear = String.format("%04d", year);
            String strMonth = String.format("%02d", month + 1);
            String strDay = String.format("%02d", dayOfMonth);

            strYear += strMonth;
            strYear += strDay;

            binding.tvBirth.setText(strYear);

        }, thisYear, thisMonth, thisDay);
        // Replaces the dialog window's background with a transparent ColorDrawable before showing
        // it.
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        datePickerDialog.show();
    }

    /**
     * Every request is built from the stored residence entry at mSelBuild and the form fields; an
     * early return here sends nothing and leaves the button clickable.
     */
    private void paymentRequest() {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            return;
        }

        List<RetrofitInterface.ResidenceInfo> residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();

        if (residentList == null || residentList.size() < 1) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        String buildingCode = residentList.get(mSelBuild).getBuildingCode();
        String dong = residentList.get(mSelBuild).getDong();
        String ho = residentList.get(mSelBuild).getHo();
        // When dong equals the literal 관리자, both dong and ho become "9999"; postCardOrder applies
        // the same rule, so registration and order carry matching values.
        if (dong.equalsIgnoreCase("관리자")) {
            dong = "9999";
            ho = "9999";
        }


        // Any empty address part makes the method return silently, without a toast or popup.
        if (buildingCode.isEmpty() || dong.isEmpty() || ho.isEmpty()) {
            return;
        }

        // The stored "user_fee_info" text supplies the fee date; without it the method shows an
        // error popup and closes the screen.
        String strData = mPrefUser.getString("user_fee_info", "");
        if (strData.isEmpty()) {
            showPopupDialog(getString(R.string.network_status_error));
            finish();
            return;
        }
        RetrofitInterface.UserFeeInfoRes userFeeInfo = new RetrofitInterface.UserFeeInfoRes(strData);


        String strName = binding.editName.getText().toString().trim();


        String strPhone = binding.editPhoneNumber1.getText().toString().trim() + binding.editPhoneNumber2.getText().toString().trim() + binding.editPhoneNumber3.getText().toString().trim();

        String strEmail = binding.editEmail.getText().toString().trim();


        String strCardOwnerName = binding.editOwnerName.getText().toString().trim();


        String strCardNumber = binding.editCardNumber1.getText().toString().trim() + binding.editCardNumber2.getText().toString().trim() + binding.editCardNumber3.getText().toString().trim() + binding.editCardNumber4.getText().toString().trim();

        String strDue = "";

        // In personal mode the first two characters are dropped, so "19900305" becomes "900305";
        // in corporate mode the three company-number parts are joined. With no mode chosen, the
        // value stays empty, but the validation below rejects that case before sending.
        if (cardState == CARD_DIVISION_PERSONAL) {
            strDue = binding.tvBirth.getText().toString().trim();
            // 납부자생년월일 앞 2자리 제외
            if (!strDue.isEmpty() && strDue.length() > 2) {
                strDue = strDue.substring(2, strDue.length());
            }
        } else if (cardState == CARD_DIVISION_CORPORATION) {
            strDue = binding.editCompanyNumber1.getText().toString().trim() + binding.editCompanyNumber2.getText().toString().trim() + binding.editCompanyNumber3.getText().toString().trim();
        }

        strDue = strDue.replace("-", "");

        String strExpireMonth = binding.editExpirationPeriodMonth.getText().toString().trim();
        String strExpireYear = binding.editExpirationPeriodYear.getText().toString().trim();
        // The two password fields are concatenated into one value in the order they appear on
        // screen.
        String strDusPasswd = binding.editCardPassword1.getText().toString().trim() + binding.editCardPassword2.getText().toString().trim();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // 현재 날짜를 msec으로 구한다
        long now = System.currentTimeMillis();
        // 현재 날짜를 저장한다
        Date currentDate = new Date(now);
        // Today is formatted and parsed back so both dates compare at midnight and the time of day
        // does not affect equality.
        String strToday = simpleDateFormat.format(currentDate);
        String strPayDate = "";
        String strSecondExpirationDate = "";
        try {
            Date feeDate = simpleDateFormat.parse(userFeeInfo.getFeeDate());
            Date todayDate = simpleDateFormat.parse(strToday);
            Calendar calendar = Calendar.getInstance();


            // A fee date of today or later means the first payment falls on the following day and
            // isFeeFree becomes true; for example, with the fee date on the 10th and today the
            // 3rd, the pay date is the 11th. An earlier fee date means the payment starts today.
            if (feeDate.after(todayDate) || feeDate.equals(todayDate)) {
                calendar.setTime(feeDate);
                calendar.add(Calendar.DATE, 1);
                isFeeFree = true;
            } else {
                calendar.setTime(todayDate);
                isFeeFree = false;
            }
            strPayDate = simpleDateFormat.format(calendar.getTime());

            // strPayDate becomes yyyyMMdd, and its last two characters, the day of the month,
            // become strSecondExpirationDate, so a pay date on the 11th gives "11".
            strPayDate = strPayDate.replace("-", "");
            if (strPayDate.length() > 6) {
                strSecondExpirationDate = strPayDate.substring(6);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            showPopupDialog(getString(R.string.service_payment_item_failed_payment_2) + "(Date Check Error)");
            return;
        }


        // Checks run in screen order and stop at the first failure, focusing that field and
        // showing a toast; they test only for emptiness, and expiry month and year must each be at
        // least two characters.
        if (strName.isEmpty()) {
            binding.editName.requestFocus();
            showToastShort("성명을 입력해주세요.");
            return;
        } else if (binding.editPhoneNumber1.getText().toString().trim().isEmpty()) {
            binding.editPhoneNumber1.requestFocus();
            showToastShort("연락처를 입력해주세요.");
            return;
        } else if (binding.editPhoneNumber2.getText().toString().trim().isEmpty()) {
            binding.editPhoneNumber2.requestFocus();
            showToastShort("연락처를 입력해주세요.");
            return;
        } else if (binding.editPhoneNumber3.getText().toString().trim().isEmpty()) {
            binding.editPhoneNumber3.requestFocus();
            showToastShort("연락처를 입력해주세요.");
            return;
        } else if (cardState != CARD_DIVISION_PERSONAL && cardState != CARD_DIVISION_CORPORATION) {
            showToastShort("카드구분을 선택해주세요.");
            return;
        } else if (cardState == CARD_DIVISION_PERSONAL && binding.tvBirth.getText().toString().trim().isEmpty()) {
            showToastShort("생년월일을 선택해주세요.");
            return;
        } else if (cardState == CARD_DIVISION_CORPORATION && binding.editCompanyNumber1.getText().toString().trim().isEmpty()) {
            binding.editCompanyNumber1.requestFocus();
            showToastShort("사업자 번호를 입력해주세요.");
            return;
        } else if (cardState == CARD_DIVISION_CORPORATION && binding.editCompanyNumber2.getText().toString().trim().isEmpty()) {
            binding.editCompanyNumber2.requestFocus();
            showToastShort("사업자 번호를 입력해주세요.");
            return;
        } else if (cardState == CARD_DIVISION_CORPORATION && binding.editCompanyNumber3.getText().toString().trim().isEmpty()) {
            binding.editCompanyNumber3.requestFocus();
            showToastShort("사업자 번호를 입력해주세요.");
            return;
        } else if (strCardOwnerName.isEmpty()) {
            binding.editOwnerName.requestFocus();
            showToastShort("카드 소유자명을 입력해주세요.");
            return;
        } else if (binding.editCardNumber1.getText().toString().trim().isEmpty()) {
            binding.editCardNumber1.requestFocus();
            showToastShort("카드 번호를 입력해주세요.");
            return;
        } else if (binding.editCardNumber2.getText().toString().trim().isEmpty()) {
            binding.editCardNumber2.requestFocus();
            showToastShort("카드 번호를 입력해주세요.");
            return;
        } else if (binding.editCardNumber3.getText().toString().trim().isEmpty()) {
            binding.editCardNumber3.requestFocus();
            showToastShort("카드 번호를 입력해주세요.");
            return;
        } else if (binding.editCardNumber4.getText().toString().trim().isEmpty()) {
            binding.editCardNumber4.requestFocus();
            showToastShort("카드 번호를 입력해주세요.");
            return;
        } else if (strExpireMonth.isEmpty()) {
            binding.editExpirationPeriodMonth.requestFocus();
            showToastShort("카드 유효 기간을 입력해주세요.");
            return;
        } else if (strExpireYear.isEmpty()) {
            binding.editExpirationPeriodYear.requestFocus();
            showToastShort("카드 유효 기간을 입력해주세요.");
            return;
        } else if (strExpireMonth.length() < 2) {
            binding.editExpirationPeriodMonth.requestFocus();
            showToastShort("카드 유효 기간을 정확히 입력해주세요.");
            return;
        } else if (strExpireYear.length() < 2) {
            binding.editExpirationPeriodYear.requestFocus();
            showToastShort("카드 유효 기간을 정확히 입력해주세요.");
            return;
        } else if (binding.editCardPassword1.getText().toString().trim().isEmpty()) {
            binding.editCardPassword1.requestFocus();
            showToastShort("카드 비밀번호를 입력해주세요.");
            return;
        } else if (binding.editCardPassword2.getText().toString().trim().isEmpty()) {
            binding.editCardPassword2.requestFocus();
            showToastShort("카드 비밀번호를 입력해주세요.");
            return;
        }

        // A new elevator-service registration needs payState, which appears in both the
        // registration and order bodies; without it the screen closes.
        if (!isChangePayment && isElvServicePayment && payState == null) {
            showToastLong("결제할 서비스를 받아오지 못하였습니다. 다시 결제를 진행해 주세요.");
            finish();
            return;
        }
        // The button stays disabled until an error path turns it back on or the screen finishes,
        // which blocks repeated taps while a request is pending.
        showProgress();

        binding.btnPayment.setClickable(false);

        // A registration carries the pay date, the pay day and the amount, and is followed by an
        // order; a card change omits all three and ends after one request.
        if (!isChangePayment) {
            RetrofitInterface.CardMemberProdBody mBody = new RetrofitInterface.CardMemberProdBody(
                    strName,
                    strPhone,
                    strEmail,
                    strPayDate,
                    strSecondExpirationDate,
                    AMOUNT,
                    "CARD",
                    strCardNumber,
                    strCardOwnerName,
                    strDue,
                    strExpireYear,
                    strExpireMonth,
                    strDusPasswd,
                    buildingCode,
                    dong,
                    ho,
                    isElvServicePayment ? payState : null
            );

            postCardMemberProd(mBody);

        } else {
            RetrofitInterface.ChangeCardPaymentBody mBody = new RetrofitInterface.ChangeCardPaymentBody(strName, strPhone, strEmail, "CARD", strCardNumber, strCardOwnerName, strDue, strExpireYear, strExpireMonth, strDusPasswd, buildingCode, dong, ho);
            postCardChange(mBody);
        }
    }

    /**
     * Reached only when a card change fails in transport; it checks the same phone and address
     * with the server and turns the reply into the same "ok" or "fail" result as a direct change.
     */
    private void postChangeCheck(RetrofitInterface.ChangeCardPaymentBody body) {
        showProgress();
        RetrofitInterface.ChangePaymentCheckBody sendBody = new RetrofitInterface.ChangePaymentCheckBody(body.getPhone(), body.getBuildingCode(), body.getBuildingDong(), body.getBuildingHo());
        RetrofitInterface.ChangeCheckInterface.retrofit.create(RetrofitInterface.ChangeCheckInterface.class).sendPost(mPrefGlobal.getAuthorization(), sendBody).enqueue(new Callback<RetrofitInterface.PaymentResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResult> call, Response<RetrofitInterface.PaymentResult> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postChangeCheck[Success]");
                    Intent intent = new Intent();
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        intent.putExtra("result", "ok");
                    } else {
                        intent.putExtra("result", "fail");
                        // For a "fail" result, the body's getUserId value is passed on as the
                        // message.
                        intent.putExtra("message", response.body().getUserId());
                    }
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
     * On success, the returned user id is stored under "gayo_fms_card_user_id" and the screen
     * finishes with "ok"; any other result finishes with "fail".
     */
    private void postCardChange(RetrofitInterface.ChangeCardPaymentBody _body) {
        Call<RetrofitInterface.PaymentResult> mCall;
        if (isElvServicePayment) {
            // 엘리베이터 결제 API
            mCall = RetrofitInterface.ElvChangeCardInterface.retrofit.create(RetrofitInterface.ElvChangeCardInterface.class).sendPost(mPrefGlobal.getAuthorization(), _body);
        } else {
            mCall = RetrofitInterface.ChangeCardInterface.retrofit.create(RetrofitInterface.ChangeCardInterface.class).sendPost(mPrefGlobal.getAuthorization(), _body);
        }
        mCall.enqueue(new Callback<RetrofitInterface.PaymentResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResult> call, Response<RetrofitInterface.PaymentResult> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postCardChange[Success]");
                    Intent intent = new Intent();
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        mPrefUser.putString("gayo_fms_card_user_id", response.body().getUserId());
                        intent.putExtra("result", "ok");
                    } else {
                        intent.putExtra("result", "fail");
                        intent.putExtra("message", response.body().getUserId());
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // On an HTTP error, the toast shows the "message" field of the error body
                    // parsed as JSON; if that read or parse fails, it is only logged and the
                    // button is re-enabled without a toast.
                    Log.e(getClass().getName(), "onResponse: postCardChange[Fail]");
                    binding.btnPayment.setClickable(true);

                    try {
                        String strJsonData = response.errorBody().string();
                        JSONObject jObj = new JSONObject(strJsonData);
                        showToastLong(jObj.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.PaymentResult> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postCardChange[Fail]" + t.getMessage());
                // A transport failure falls back to postChangeCheck instead of showing an error
                // toast; postChangeCheck reopens the progress indicator that was just closed.
                postChangeCheck(_body);
            }
        });
    }

    /**
     * The user id from a successful registration must be stored before postCardOrder runs, because
     * postCardOrder reads it back from mPrefUser rather than receiving it as an argument.
     */
    private void postCardMemberProd(RetrofitInterface.CardMemberProdBody _body) {
        Call<RetrofitInterface.PaymentResult> mCall;

        if (isElvServicePayment) {
            mCall = RetrofitInterface.ElvCardMemberProdInterface.retrofit.create(RetrofitInterface.ElvCardMemberProdInterface.class).sendPost(mPrefGlobal.getAuthorization(), _body);
        } else {
            mCall = RetrofitInterface.CardMemberProdInterface.retrofit.create(RetrofitInterface.CardMemberProdInterface.class).sendPost(mPrefGlobal.getAuthorization(), _body);
        }
        mCall.enqueue(new Callback<RetrofitInterface.PaymentResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResult> call, Response<RetrofitInterface.PaymentResult> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postCardMemberProd[Success]");
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        mPrefUser.putString("gayo_fms_card_user_id", response.body().getUserId());
                        // Progress was closed just above; postCardOrder shows it again for the
                        // order request.
                        postCardOrder();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("result", "fail");
                        intent.putExtra("message", response.body().getUserId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } else {
                    Log.e(getClass().getName(), "onResponse: postCardMemberProd[Fail]");
                    binding.btnPayment.setClickable(true);
                    try {
                        String strJsonData = response.errorBody().string();
                        JSONObject jObj = new JSONObject(strJsonData);
                        showToastLong(jObj.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.PaymentResult> call, Throwable t) {
                closeProgress();
                binding.btnPayment.setClickable(true);
                Log.e(getClass().getName(), "onFailure: postCardMemberProd[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Rechecks the stored data and applies the same address rules as paymentRequest, because it
     * runs later from a network callback and rebuilds every value itself.
     */
    private void postCardOrder() {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            return;
        }

        List<RetrofitInterface.ResidenceInfo> residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();

        if (residentList == null || residentList.size() < 1) {
            return;
        }

        String buildingCode = residentList.get(mSelBuild).getBuildingCode();
        String dong = residentList.get(mSelBuild).getDong();
        String ho = residentList.get(mSelBuild).getHo();
        if (dong.equalsIgnoreCase("관리자")) {
            dong = "9999";
            ho = "9999";
        }


        if (buildingCode.isEmpty() || dong.isEmpty() || ho.isEmpty()) {
            return;
        }

        // 현재 날짜를 msec으로 구한다
        long now = System.currentTimeMillis();
        // 현재 날짜를 저장한다
        Date currentDate = new Date(now);
        // 날짜를 출력할 포맷을 만든다
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfNow = new SimpleDateFormat("yyMMddHHmm");
        String strToday = sdfNow.format(currentDate);

        // C[yyMMddHHmm][BuildingCode][Dong][Ho]
        strToday = "C" + strToday;
        // The receipt id is "C", then the time as yyMMddHHmm, then the building code, dong and ho
        // joined without separators; for example, with code "B01", dong "101" and ho "1203" it is
        // "C", ten time digits and "B011011203". Two orders for the same unit in the same minute
        // get the same id.
        String receiptId = strToday + buildingCode + dong + ho;

        String phone = binding.editPhoneNumber1.getText().toString().trim() + binding.editPhoneNumber2.getText().toString().trim() + binding.editPhoneNumber3.getText().toString().trim();

        // An empty string is sent if no user id was stored.
        String userId = mPrefUser.getString("gayo_fms_card_user_id", "");

        String spotId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();

        RetrofitInterface.OrderBody body = new RetrofitInterface.OrderBody(receiptId, userId, AMOUNT, phone, buildingCode, dong, ho, spotId, isElvServicePayment ? payState : null);
        showProgress();
        String functionName = "CardOrder";
        // The function name goes into the request beside the body; a free first period, from
        // isFeeFree, selects "FreeCardOrder".
        if (isFeeFree) {
            functionName = "FreeCardOrder";
        }
        Call<RetrofitInterface.PaymentResult> mCall;
        if (isElvServicePayment) {
            // 엘리베이터 결제 API
            mCall = RetrofitInterface.ElvCardOrderInterface.retrofit.create(RetrofitInterface.ElvCardOrderInterface.class).sendPost(mPrefGlobal.getAuthorization(), body, functionName);
        } else {
            mCall = RetrofitInterface.CardOrderInterface.retrofit.create(RetrofitInterface.CardOrderInterface.class).sendPost(mPrefGlobal.getAuthorization(), body, functionName);
        }
        mCall.enqueue(new Callback<RetrofitInterface.PaymentResult>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResult> call, Response<RetrofitInterface.PaymentResult> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postCardOrder[Success]");

                    Intent intent = new Intent();
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        intent.putExtra("result", "ok");

                    } else {
                        intent.putExtra("result", "fail");
                        // Unlike the other requests, a failed order passes the body's getMessage
                        // value as the message rather than getUserId.
                        intent.putExtra("message", response.body().getMessage());
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Log.e(getClass().getName(), "onResponse: postCardOrder[Fail]");
                    binding.btnPayment.setClickable(true);
                    try {
                        String strJsonData = response.errorBody().string();
                        JSONObject jObj = new JSONObject(strJsonData);
                        showToastLong(jObj.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.PaymentResult> call, Throwable t) {
                // A transport failure re-enables the button for another attempt; the registration
                // already stored stays in place, so retrying registers again before ordering.
                closeProgress();
                binding.btnPayment.setClickable(true);
                Log.e(getClass().getName(), "onFailure: postCardOrder[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }
}
