/*
 * Sign-up form that collects name, email, birth date, sex, an optional car number and a phone
 * number, checks them, then creates the account and completes login. On start it fills the email
 * from the device account when the contacts permission is granted, and fills name, birth, sex and
 * phone from PrefAccountInfo. Register runs inputCheck and then postCreateAccount. On success the
 * account is stored with authsms "O", checkAuthorization gets an authorization value using the
 * stored phone and imsi, and the screen finishes with RESULT_OK once the account-detail update
 * callback fires. Back asks for confirmation, and mIsFinish lets the popup's next step close the
 * screen.
 */
package bralenor.homein.User;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefAccountDetail;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefAccountInfo;
import bralenor.homein.restApi.retrofit.RetrofitInterface.CheckAuthorizationInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.CheckLoginReq;
import bralenor.homein.restApi.retrofit.RetrofitInterface.CheckLoginRes;
import bralenor.homein.restApi.retrofit.RetrofitInterface.CreateAccountBody;
import bralenor.homein.restApi.retrofit.RetrofitInterface.CreateAccountInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.UpdateAccountDetailsBody;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.gun0912.tedpermission.PermissionListener;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCreateActivity extends BaseActivity {
    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.edit_email)
    EditText editEmail;

    @BindView(R.id.tv_birth)
    TextView tvBirth;

    @BindView(R.id.woman)
    CheckBox checkSexFemale;

    @BindView(R.id.man)
    CheckBox checkSexMale;

    @OnClick(R.id.tv_birth)
    void onClickTvBirth() {
        showBirthDialog();
    }

    @BindView(R.id.edit_car_num)
    EditText editCarNumber;

    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNumber;

    /**
     * Birth date as eight yyyyMMdd digits, from the picker or from the stored date with dashes
     * removed; null until one of them sets it.
     */
    private String mBirth;
    /**
     * "male" or "female", set only by onSexChanged; the prefill's setChecked calls also reach it.
     */
    private String sex;


    /**
     * Makes the two checkboxes act like radio buttons: checking one unchecks the other. Unchecking
     * does not clear sex, but inputCheck rejects the form when neither box is checked.
     */
    @OnCheckedChanged({R.id.man, R.id.woman})
    void onSexChanged(CheckBox checkBox, boolean isChecked) {
        switch (checkBox.getId()) {
            case R.id.man:
                if (isChecked) {
                    checkSexFemale.setChecked(false);
                    sex = "male";
                }
                break;
            case R.id.woman:
                if (isChecked) {
                    checkSexMale.setChecked(false);
                    sex = "female";
                }
                break;
        }
    }

    @OnClick(R.id.register)
    void onClickRegister() {
        if (inputCheck()) {
            // The spinner shown here is closed in every callback of the request.
            showProgress();
            postCreateAccount();
        }
    }


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // onNextStep closes the screen only when onBackPressed set mIsFinish, so other popups,
        // such as validation errors, leave the form open.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
                if (mIsFinish) finish();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onReturn(boolean okEvent) {
            }
        });
        // The email is filled only when permission is granted; on denial the field stays empty for
        // the user to type.
        PermissionsHelper.checkPermissions(this, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                editEmail.setText(DeviceInfoHelper.getGmail(UserCreateActivity.this));
                editEmail.setSelection(editEmail.length());
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        },
                "이메일 확인을 위한 권한 동의가 필요합니다.", PermissionInfo.CONTACTS_PERMISSION);

        // The profile is filled only when name, birth and sex are all stored.
        if (PrefAccountInfo.prefItem.getName() != null && PrefAccountInfo.prefItem.getBirth() != null && PrefAccountInfo.prefItem.getSex() != null) {
            editName.setText(PrefAccountInfo.prefItem.getName());

            // Stored dates carry dashes, e.g. "1990-05-07" becomes "19900507", the same form the
            // picker writes, so the length check passes.
            mBirth = PrefAccountInfo.prefItem.getBirth().replace("-", "");
            tvBirth.setText(mBirth);

            // Any stored value other than "male", compared without case, ticks the female box.
            if (PrefAccountInfo.prefItem.getSex().equalsIgnoreCase("male")) {
                checkSexMale.setChecked(true);
            } else {
                checkSexFemale.setChecked(true);
            }
        }
        // A stored number is shown as read-only text; without one, the editable field is shown
        // instead. postCreateAccount uses whichever holds a number.
        if (PrefAccountInfo.prefItem.getPhoneNumber() != null && !PrefAccountInfo.prefItem.getPhoneNumber().isEmpty()) {
            tvPhoneNumber.setText(PrefAccountInfo.prefItem.getPhoneNumber());
        } else {
            tvPhoneNumber.setText("");
            editPhoneNumber.setVisibility(View.VISIBLE);
            tvPhoneNumber.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_create;
    }

    @Override
    public void onBackPressed() {
        mIsFinish = true;
        showPopupDialog("진행 중이던 회원가입이 취소됩니다.\n" +
                "정말 중단하시겠습니까?", "취소", "확인");
    }

    private void showBirthDialog() {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The picker opens on today's date. Its month is zero-based, so 1 is added, e.g. year
        // 1990, month 4, day 7 gives "19900507".
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, (view, year1, month1, dayOfMonth) -> {
            mBirth = String.format("%04d", year1) +
                    String.format("%02d", (month1 + 1)) +
                    String.format("%02d", dayOfMonth);
            tvBirth.setText(mBirth);
        }, year, month, day);

        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();
    }

    private boolean isValidEmail(String email) {
        boolean isValid = false;

        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    private boolean inputCheck() {
        // Hangul syllables or Latin letters only; spaces are removed first, so "Ann Lee" is
        // checked as "AnnLee", and digits are rejected.
        String nameRegex = "^[가-힣a-zA-Z]+$";

        //이름 입력 체크
        String name = editName.getText().toString().trim().replace(" ","");
        // Checks run in order and the first failure shows its message and returns false, so the
        // user sees one error at a time.
        if (name.length() == 0) {
            showPopupDialog(getString(R.string.user_name_empty));
            return false;
        } else if (!Pattern.matches(nameRegex, name)) {
            showPopupDialog(getString(R.string.user_name_format_error));
            return false;
        }

        //이메일 입력 체크
        if (editEmail.length() == 0) {
            showPopupDialog(getString(R.string.user_account_empty));
            return false;
        } else if (!isValidEmail(editEmail.getText().toString())) {
            showPopupDialog(getString(R.string.user_email_format_error));
            return false;
        }

        //생년월일 체크
        if (mBirth == null || mBirth.isEmpty() || mBirth.length() == 0) {
            showPopupDialog(getString(R.string.user_birth_empty));
            return false;
        } else if (mBirth.length() != 8) {
            showPopupDialog(getString(R.string.user_birth_valiid));
            return false;
        }

        //성별 체크
        if (!checkSexMale.isChecked() && !checkSexFemale.isChecked()) {
            showPopupDialog(getString(R.string.user_sex_empty));
            return false;
        }

        // An optional car number of 2–3 digits, one Hangul syllable and 4 digits, e.g. "12가3456";
        // an empty field skips the check.
        String carRegex = "^[0-9]{2,3}[가-힇][0-9]{4}$";
        if (editCarNumber.length() != 0 && !Pattern.matches(carRegex, editCarNumber.getText().toString())) {
            showPopupDialog("차량번호를 제대로 입력해주세요.");
            return false;
        }

        // At least one of the two phone sources must be non-empty.
        if (tvPhoneNumber.getText().toString().equals("") && editPhoneNumber.getText().toString().equals("")) {
            showPopupDialog(getString(R.string.user_phone_number));
            return false;
        }

        return true;
    }

    /**
     * 회원가입 계정 생성
     */
    private void postCreateAccount() {
        // The shown stored number is preferred, with the typed one as fallback; spaces are removed
        // from either.
        String phoneNumber = tvPhoneNumber.getText().toString().trim().replace(" ","").isEmpty() ? editPhoneNumber.getText().toString() : tvPhoneNumber.getText().toString();
        phoneNumber = phoneNumber.trim().replace(" ","");
        String name = editName.getText().toString().trim().replace(" ","");
        String car_number = editCarNumber.getText().toString().trim().replace(" ","");

        CreateAccountInterface createAccountInterface = CreateAccountInterface.retrofit.create(CreateAccountInterface.class);
        createAccountInterface.sendPost(new CreateAccountBody(name, editEmail.getText().toString(), sex, mBirth, phoneNumber, "", "", car_number)).enqueue(new Callback<CreateAccountBody>() {
            @Override
            public void onResponse(Call<CreateAccountBody> call, Response<CreateAccountBody> response) {
                closeProgress();
                if (response.isSuccessful()) {
                    Log.e(getClass().getName(), "onResponse: createAccount[Success]");
                    CreateAccountBody result = response.body();
                    // authsms is set to "O" on the returned body before it is stored.
                    if (result != null) result.setAuthsms("O");
                    PrefAccountInfo.setAccountInfo(getApplicationContext(), result);
                    // Authorization runs only after account creation succeeds.
                    checkAuthorization();
                } else {
                    //에러처리
                    try {
                        // The error body is read as JSON with a message field; if reading or
                        // parsing fails, the stack trace is printed and no toast is shown.
                        String errorResult = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorResult);
                        showToastShort(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateAccountBody> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: [Fail]" + t.getMessage());
                showToastShort(t.getMessage());
            }
        });
    }

    private void checkAuthorization() {
        showProgress();

        CheckAuthorizationInterface checkAuthorizationInterface = CheckAuthorizationInterface.retrofit.create(CheckAuthorizationInterface.class);
        // Reads phone and imsi from the stored account, so it must run after setAccountInfo in
        // postCreateAccount.
        checkAuthorizationInterface.sendPost(new CheckLoginReq(PrefAccountInfo.prefItem.getPhoneNumber(), PrefAccountInfo.prefItem.getImsi())).enqueue(new Callback<CheckLoginRes>() {
            @Override
            public void onResponse(Call<CheckLoginRes> call, Response<CheckLoginRes> response) {
                closeProgress();

                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: checkAuthorization[Success]");
                    CheckLoginRes loginRes = response.body();

                    // Stores the authorization value from the response in mPrefGlobal.
                    mPrefGlobal.setAuthorization(loginRes.getAuthorization());

                    // Built from the stored push token (or "" if none), platform name, OS release,
                    // device model, app version and the stored service provider.
                    UpdateAccountDetailsBody body = new UpdateAccountDetailsBody("",
                            mPrefToken.getString("token_id", "")
                            , "ANDROID"
                            , Build.VERSION.RELEASE
                            , Build.MODEL
                            , AppOldVersionCheck.getAppVersion(UserCreateActivity.this.getApplicationContext())
                            , PrefAccountDetail.prefItem.getServiceProvider());

                    // The callback is registered before getResidentList so it is in place when the
                    // update completes. It saves the details, sets RESULT_OK and closes.
                    mRetrofitCallInstance.onUpdateAccountDetailCallBack(() -> {
                        PrefAccountDetail.setAccountDetailList(getApplicationContext(), body);
                        setResult(RESULT_OK);
                        finish();
                    });
                    mRetrofitCallInstance.getResidentList(true, body);

                } else {
                    try {
                        Log.e(getClass().getName(), "onResponse: [Fail]" + response.errorBody().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A rejected authorization closes the screen without setting a result, so the
                    // caller sees RESULT_CANCELED.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CheckLoginRes> call, Throwable t) {
                // A network failure only shows a toast and leaves the form open.
                closeProgress();
                Log.i(getClass().getName(), "onFailure: " + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

}
