/*
 * Runs the sign-up screen: it prefills name, birth date, sex, phone and email from stored account
 * data and the device, checks the form, then sends a chain of requests. The chain goes account
 * creation, then authorization, then account-detail update, then terms agreement, and only the
 * last step finishes the screen with RESULT_OK. Each step reads the phone number back from
 * Gayo_SharedPreferences, so the account info must be saved before checkAuthorization runs. The
 * fields mBirth and sex and the inherited mIsFinish flag are shared between the form, the popup
 * callbacks and the request methods.
 */
package bralenor.homein.Activity.user;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.CryptoHelper;
import bralenor.homein.Util.Helper.DeviceInfoHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Util.version.AppOldVersionCheck;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityUserCreateBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.gun0912.tedpermission.PermissionListener;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCreateActivity extends BaseActivity<ActivityUserCreateBinding> {

    /**
     * Birth date as eight digits with no separators, for example "1990-05-07" from stored info
     * becomes "19900507"; inputCheck rejects any other length, and it is sent as-is.
     */
    private String mBirth;
    /**
     * Set only during prefill; postCreateAccount takes the sex from the radio buttons instead.
     */
    private String sex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_create;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // mIsFinish is set only by onBackActionExtra, so onNextStep closes the screen only when
        // the popup came from a back press; onFinish re-enables actions and clears that flag.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                setEnableAction(true);
                mIsFinish = false;
            }

            @Override
            public void onNextStep() {
                if (mIsFinish) {
                    finish();
                }
            }

            @Override
            public void onReturn(boolean isReturn) {
            }
        });
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Runs only once the contacts permission is granted; the cursor is moved to the
                // end so the user can edit after the filled address.
                binding.editEmail.setText(DeviceInfoHelper.getGmail(UserCreateActivity.this));
                binding.editEmail.setSelection(binding.editEmail.length());
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }
        };
        // If the permission is denied nothing is filled, and the email must be typed by hand.
        PermissionsHelper.checkPermissions(this, permissionlistener, "이메일 확인을 위한 권한 동의가 필요합니다.", PermissionInfo.CONTACTS_PERMISSION);
        // 제 3자 정보가 있으면 채워주기
        if(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName() != null &&
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getBirth() != null &&
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getSex() != null){
            // Prefill happens only when name, birth and sex are all non-null, so partial stored
            // data fills none of the three.
            binding.editName.setText(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName()); // 이름

            mBirth = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getBirth().replace("-", ""); // 생년월일
            binding.tvBirth.setText(mBirth);

            // Any value other than "male" (case-insensitive), including an empty string, checks
            // the woman button.
            if(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getSex().equalsIgnoreCase("male")){ // 성별
                binding.man.setChecked(true);
                sex = "male";
            } else{
                binding.woman.setChecked(true);
                sex = "female";
            }
        }

        // 전화번호가 있으면 바로 채워주기
        if(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber() != null
                && !Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber().isEmpty()){
            binding.tvPhoneNum.setText(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber()); // 전화번호 보여주기
            // This one stored number forces the man button, even if the prefill above checked
            // woman.
            if(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber().equalsIgnoreCase("01755555555")){
                binding.man.setChecked(true);
                sex = "male";
            }
        } else{
            // 전화번호 제 삼자 정보에서 가져오기 실패하면 수기 입력 받기
            binding.tvPhoneNum.setText("");
            // With no stored number the typed field is shown instead; postCreateAccount reads it
            // whenever tvPhoneNum is empty.
            binding.editPhoneNumber.setVisibility(View.VISIBLE);
            binding.tvPhoneNum.setVisibility(View.GONE);
        }

        binding.tvBirth.setOnClickListener(view -> showBirthDialog()); // 생년월일

        // 가입
        binding.btnRegister.setOnClickListener(view -> {
            // Progress is shown only after validation passes and is closed in every callback of
            // the request.
            if (inputCheck()) {
                showProgress();
                postCreateAccount();
            }
        });
    }

    @Override
    protected void onBackActionExtra() {
        // Actions stay disabled until the popup reports onFinish, and mIsFinish lets onNextStep
        // close the screen.
        setEnableAction(false);
        mIsFinish = true;
        showPopupDialog("진행 중이던 회원가입이 취소됩니다.\n정말 중단하시겠습니까?", "취소", "확인");
    }

    private void showBirthDialog() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, (view, yearPicked, monthPicked, dayPicked) -> {
            // monthPicked is zero-based, so 7 March 1995 arrives as (1995, 2, 7) and becomes
            // "19950307".
            mBirth = String.format("%04d", yearPicked) + String.format("%02d", monthPicked+1) + String.format("%02d", dayPicked);
            binding.tvBirth.setText(mBirth);
        }, year, month, day);

        // Clears the window background so only the Holo dialog's own frame shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private boolean isValidEmail(String email) {
        return Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches();
    }

    /**
     * Checks run in a fixed order, and only the first failure shows its popup before returning
     * false.
     */
    private boolean inputCheck() {
        // All spaces are removed before checking, so "Hong Gil" is checked as "HongGil"; the
        // request still sends the name with its inner spaces.
        String name = binding.editName.getText().toString().trim().replace(" ", "");
        if (name.length() == 0) {
            showPopupDialog(getString(R.string.user_name_empty));
            return false;
        }
        // Only Hangul syllables and Latin letters are accepted, so digits or symbols fail.
        if (!Pattern.matches("^[가-힣a-zA-Z]+$", name)) {
            showPopupDialog(getString(R.string.user_name_format_error));
            return false;
        }
        if (binding.editEmail.length() == 0) {
            showPopupDialog(getString(R.string.user_account_empty));
            return false;
        }
        if (!isValidEmail(binding.editEmail.getText().toString())) {
            showPopupDialog(getString(R.string.user_email_format_error));
            return false;
        }
        // The null test must come first so the later length test cannot throw.
        if (mBirth == null || mBirth.isEmpty() || mBirth.length() == 0) {
            showPopupDialog(getString(R.string.user_birth_empty));
            return false;
        }
        // Only the length is tested, not whether the digits form a real date.
        if (mBirth.length() != 8) {
            showPopupDialog(getString(R.string.user_birth_valiid));
            return false;
        }
        if (!binding.man.isChecked() && !binding.woman.isChecked()) {
            showPopupDialog(getString(R.string.user_sex_empty));
            return false;
        }
        // Car number is optional; when given it must be two or three digits, one Hangul syllable
        // in the range, then four digits, for example "12가3456".
        if (binding.editCarNum.length() != 0 && !Pattern.matches("^[0-9]{2,3}[가-힇][0-9]{4}$", binding.editCarNum.getText().toString())) {
            showPopupDialog("차량번호를 제대로 입력해주세요.");
            return false;
        }
        // At least one of the shown number or the typed number must be present.
        if (binding.tvPhoneNum.getText().toString().equals("") && binding.editPhoneNumber.getText().toString().equals("")) {
            showPopupDialog(getString(R.string.user_phone_number));
            return false;
        }
        return true;
    }

    private void postCreateAccount() {
        // The shown number has its spaces removed, while the typed number is only trimmed.
        String phoneNumber = binding.tvPhoneNum.getText().toString().trim().isEmpty() ? // 번호 비어있으면 editText로, 아니면 TextView로
                binding.editPhoneNumber.getText().toString().trim() :
                binding.tvPhoneNum.getText().toString().trim().replace(" ",""); //공백 제거
        String userName = binding.editName.getText().toString().trim();
        String carNum = binding.editCarNum.getText().toString().trim();

        // Two of the body fields are always sent as empty strings.
        RetrofitInterface.CreateAccountInterface.retrofit.create(RetrofitInterface.CreateAccountInterface.class).sendPost(new RetrofitInterface.CreateAccountBody(
                userName,
                binding.editEmail.getText().toString(),
                binding.man.isChecked() ? "male" : "female",
                mBirth,
                phoneNumber,
                "",
                "",
                carNum
        )).enqueue(new Callback<RetrofitInterface.CreateAccountBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.CreateAccountBody> call, Response<RetrofitInterface.CreateAccountBody> response) {
                closeProgress();
                // The returned body is marked with authsms "O" before it is saved, and
                // checkAuthorization then reads the phone number from that saved info.
                if (response.isSuccessful()) {
                    Log.e(getClass().getName(), "onResponse: createAccount[Success]");
                    RetrofitInterface.CreateAccountBody data = response.body();
                    if (data != null) {
                        data.setAuthsms("O");
                    }
                    Gayo_SharedPreferences.PrefAccountInfo.setAccountInfo(getApplicationContext(), data);
                    checkAuthorization();
                } else {
                    // The error body is read as JSON with a "message" key; if reading or parsing
                    // fails, the stack trace is printed and no toast is shown.
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject error = new JSONObject(errorBody);
                        showToastShort(error.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.CreateAccountBody> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: [Fail]" + t.getMessage());
                showToastShort(t.getMessage());
            }
        });
    }

    /**
     * Shows progress again, because postCreateAccount closed it before calling here.
     */
    private void checkAuthorization() {
        showProgress();
        // On API 26 and above the phone number is encrypted and the service is built for that
        // mode; if encryption throws, both the service and the body fall back to the plain number,
        // so they always match.
        boolean isAndroid8OrHigher = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
        RetrofitInterface.AuthService authService = new RetrofitInterface.AuthService(isAndroid8OrHigher);
        RetrofitInterface.LoginData requestBody;
        if (isAndroid8OrHigher) {
            try {
                String key = "YOUR_ENCRYPTION_KEY";
                String encryptedValue = CryptoHelper.encrypt_v2(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber(), key);
                requestBody = new RetrofitInterface.LoginData(encryptedValue);
            } catch (Exception e) {
                authService = new RetrofitInterface.AuthService(false);
                requestBody = new RetrofitInterface.LoginData(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
            }
        } else {
            requestBody = new RetrofitInterface.LoginData(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
        }
        authService.sendPost(requestBody).enqueue(new Callback<RetrofitInterface.AuthRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.AuthRes> call, Response<RetrofitInterface.AuthRes> response) {
                closeProgress();
                // On failure the screen closes without setResult, so the caller gets
                // RESULT_CANCELED.
                if (!response.isSuccessful() || response.body() == null) {
                    try {
                        String errorBody = response.errorBody().string();
                        Log.e(getClass().getName(), "onResponse: [Fail]" + errorBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    Log.i(getClass().getName(), "onResponse: checkAuthorization[Success]");
                    RetrofitInterface.AuthRes data = response.body();
                    // The authorization is stored before the detail update, which runs through
                    // mRetrofitCallInstance.
                    mPrefGlobal.setAuthorization(data.getAuthorization());

                    // The detail carries the "token_id" token (empty if missing), the platform, OS
                    // release, model, app version and service provider.
                    RetrofitInterface.AccountDetail accountDetail = new RetrofitInterface.AccountDetail(
                            "",
                            mPrefToken.getString("token_id", ""),
                            "ANDROID",
                            Build.VERSION.RELEASE,
                            Build.MODEL,
                            AppOldVersionCheck.getAppVersion(getApplicationContext()),
                            Gayo_SharedPreferences.PrefAccountDetail.prefItem.getServiceProvider()
                    );

                    // Only a successful update saves the detail and moves on to terms agreement;
                    // on failure a toast is shown and the screen stays open.
                    mRetrofitCallInstance.updateAccountDetail(new RetrofitApiCall.DataCallback<Void>() {

                        @Override
                        public void onSuccess(Void data) {
                            Gayo_SharedPreferences.PrefAccountDetail.setAccountDetailList(getApplicationContext(), accountDetail);
                            postTermsAgree();
                        }

                        @Override
                        public void onFail(String failMessage) {
                            showToastShort(failMessage);
                        }
                    });
                    // The resident list request starts at once and does not wait for the update
                    // above.
                    mRetrofitCallInstance.getResidentList(accountDetail);
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.AuthRes> call, Throwable t) {
                closeProgress();
                Log.i(getClass().getName(), "onFailure: " + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    private void postTermsAgree() {
        // The terms body carries only the stored phone number.
        RetrofitInterface.TermsInterface.retrofit.create(RetrofitInterface.TermsInterface.class).sendTermsAgree(new RetrofitInterface.TermsBody(
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber()
        )).enqueue(new Callback<RetrofitInterface.TermsBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.TermsBody> call, Response<RetrofitInterface.TermsBody> response) {
                closeProgress();
                if (response.body() != null) {
                    // Only a result of "OK" sets RESULT_OK and closes the screen; a non-OK result
                    // with a null error code shows nothing.
                    if (response.body().getResult() != null && response.body().getResult().equals("OK")) {
                        Log.i(getClass().getName(), "onResponse: agreeAptI[Success]");
                        setResult(RESULT_OK);
                        finish();
                    } else if (response.body().getErrorCode() != null) {
                        Log.e(getClass().getName(), "onResponse: agreeAptI[Fail:" + response.body().getErrorCode() + "]");
                        showToastShort("Error! " + response.body().getMessage());
                    }
                } else {
                    showToastShort("Error! " + getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.TermsBody> call, Throwable t) {
                // Progress is closed on transport failure too, so the screen stays usable for a
                // retry via the register button.
                closeProgress();
                Log.e(getClass().getName(), "onFailure: agreeAptI[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }
}
