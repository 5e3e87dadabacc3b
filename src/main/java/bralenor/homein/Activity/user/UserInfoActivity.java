/*
 * Shows the signed-in user's cached profile in an edit form and lets the user change it or delete
 * the account. The fields are filled from the account item in Gayo_SharedPreferences. The update
 * button runs InputCheck, sends a Retrofit PATCH, and on success writes the same values back to
 * the cache. Deletion goes through a confirmation popup whose next-step callback posts a Volley
 * request built from the cached residence and phone number. The network callbacks set flags before
 * showing a result popup, so closing that popup either finishes the screen or restarts the app
 * process.
 */
package bralenor.homein.Activity.user;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.widget.Toast;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityUserInfoBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {
    /**
     * Both flags start false and are set only after a successful server reply. onFinish checks
     * isSystemExit first, so a completed deletion restarts the process even if an earlier update
     * had already set isFinish.
     */
    private boolean isFinish, isSystemExit;
    /**
     * Holds the value sent to the server, "male" or "female". It is seeded from the cache and
     * overwritten only by the checkbox listeners.
     */
    private String sex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // A single callback serves every popup this screen shows. onNextStep is the confirm path
        // that starts deletion, and onFinish reacts to whichever flag the last reply set.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isReturn) {

            }

            @Override
            public void onNextStep() {
                showProgress();
                httpDeleteUserInfo();
            }

            @Override
            public void onFinish() {
                if(isSystemExit) application.processReboot(true);
                else if(isFinish) finish();
            }
        });

        binding.name.setText(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName());
        // Puts the cursor after the last character of the prefilled name, so typing appends rather
        // than inserts at the start.
        binding.name.setSelection(binding.name.getText().length());

        binding.email.setText(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getEmail());

        binding.birth.setText(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getBirth());

        sex = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getSex();

        binding.carNumber.setText(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getCarNumber());

        // Any other stored value leaves both boxes unchecked, which makes InputCheck reject the
        // form until the user picks one.
        if(sex.equals("male")){
            binding.man.setChecked(true);
            binding.woman.setChecked(false);
        } else if (sex.equals("female")){
            binding.man.setChecked(false);
            binding.woman.setChecked(true);
        }

        binding.update.setOnClickListener(v -> {
            if(InputCheck()){
                showProgress();
                updateAccount();
            }

        });

        binding.buttonDeleteUser.setOnClickListener(v -> showDeleteDialog());

        // The two listeners together behave like a radio group. Checking one unchecks the other,
        // and that unchecking fires the other listener with isChecked false, so nothing else
        // changes.
        binding.man.setOnCheckedChangeListener((compoundButton, isChecked)->{
            if(isChecked){
                binding.woman.setChecked(false);
                sex = "male";
            }
        });

        binding.woman.setOnCheckedChangeListener((compoundButton, isChecked)->{
            if(isChecked){
                binding.man.setChecked(false);
                sex = "female";
            }
        });
    }

    private boolean IsValidEmail(String email) {
        boolean err = false;
        String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        if (m.matches()) {
            err = true;
        }
        return err;
    }

    /**
     * The checks run in a fixed order and stop at the first failure. Only that failure's message
     * is shown, and false keeps updateAccount from running.
     */
    private boolean InputCheck(){
        if(binding.name.length() == 0){
            showPopupDialog(getString(R.string.user_name_empty));
            return false;
        }

        // Allows only Hangul syllables and Latin letters, so a space or digit in the name, as in
        // "Kim 1", fails.
        String regex = "^[가-힣a-zA-Z]+$";
        if(!Pattern.matches(regex, binding.name.getText().toString())){
            showPopupDialog(getString(R.string.user_name_format_error));
            return false;
        }

        if(binding.email.length() == 0){
            showPopupDialog(getString(R.string.user_account_empty));
            return false;
        }

        if(!IsValidEmail(binding.email.getText().toString())){
            showPopupDialog(getString(R.string.user_email_format_error));
            return false;
        }

        if(binding.birth.length() == 0){
            showPopupDialog(getString(R.string.user_birth_empty));
            return false;
        }

        // Only the character count is tested. "19900101" passes, while "1990-01-01" has 10
        // characters and is rejected.
        if(!(binding.birth.length() == 8)){
            showPopupDialog(getString(R.string.user_birth_valiid));
            return false;
        }

        if(!binding.man.isChecked() && !binding.woman.isChecked()){
            showPopupDialog(getString(R.string.user_sex_empty));
            return false;
        }

        // The car number is optional; only a filled-in value is validated
        if(binding.carNumber.length() == 0){
        } else if(!Pattern.matches("^[0-9]{2,3}[가-힇][0-9]{4}$", binding.carNumber.getText().toString())){
            showPopupDialog("차량번호를 제대로 입력해주세요.");
            return false;
        }

        return true;
    }

    private void updateAccount() {
        // Each field goes through TextHelper.replaceStringGap before sending. The same processed
        // values are later saved to the cache, so the cache matches what the server received.
        String name = TextHelper.replaceStringGap(binding.name.getText().toString()," ");
        String email = TextHelper.replaceStringGap(binding.email.getText().toString()," ");
        String birth = TextHelper.replaceStringGap(binding.birth.getText().toString()," ");
        String carNumber = TextHelper.replaceStringGap(binding.carNumber.getText().toString()," ");

        // The caller already showed the progress indicator, so every early exit must close it.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null) {
            closeProgress();
            return;
        }

        RetrofitInterface.UpdateAccountInfo updateService = RetrofitInterface.UpdateAccountInfo.retrofit.create(RetrofitInterface.UpdateAccountInfo.class);
        RetrofitInterface.AccountInfo accountInfo = new RetrofitInterface.AccountInfo(name, email, sex, birth, carNumber);
        Call<Void> call = updateService.sendPatch(mPrefGlobal.getAuthorization(), accountInfo);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                closeProgress();
                // The cache is updated only on a successful HTTP status. A failed or errored call
                // leaves the old profile in place and the screen open.
                if (response.isSuccessful()) {
                    Log.i(getClass().getName(), "onResponse: updateAccount[Success]");
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.setName(name);
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.setEmail(email);
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.setSex(sex);
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.setBirth(birth);
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.setCarNumber(carNumber);
                    Gayo_SharedPreferences.PrefAccountInfo.setAccountInfo(getApplicationContext(), Gayo_SharedPreferences.PrefAccountInfo.prefItem);
                    isFinish = true;
                    showPopupDialog("수정이 완료되었습니다.");
                } else {
                    Log.i(getClass().getName(), "onResponse: updateAccount[Fail]");
                    showToastShort(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: [Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    private void httpDeleteUserInfo() {
        // Deletion needs the account item, the authorization header, and the residence item.
        // Without any of them it quietly stops after closing the progress indicator.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null) {
            closeProgress();
            return;
        }

        if(Gayo_SharedPreferences.PrefResidence.prefItem == null){
            closeProgress();
            return;
        }
        // The stored index chooses which residence entry supplies the building code, dong and ho.
        // It defaults to 0, the first entry.
        int select = mPrefUser.getInteger("take_build_select", 0);

        String buil_code = "";
        String buil_dong = "";
        String buil_ho = "";

        List<RetrofitInterface.ResidenceInfo> item = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        if (item != null && !item.isEmpty()) {
            buil_code = item.get(select).getBuildingCode();
            buil_dong = item.get(select).getDong();
            buil_ho = item.get(select).getHo();
        }

        String phoneNumber = "";
        if(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber() != null && ! Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber().isEmpty()){
            phoneNumber = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();
        }
        
        // The phone number is the only field that causes a visible refusal when missing.
        if(phoneNumber.isEmpty()){
            showToastShort("전화번호가 확인되지 않습니다.");
            closeProgress();
            return;
        }
        // Strips dashes, so "010-1234-5678" is sent as "01012345678".
        String phone_str = phoneNumber.replaceAll("-","");

        JSONObject jsonObject = new JSONObject();

        // This marker value is not numeric, so it is replaced with 9999 for both dong and ho
        // before they are converted with Integer.valueOf.
        if(buil_dong.equalsIgnoreCase("관리자")){
            buil_dong = "9999";
            buil_ho = "9999";
        }

        try {
            jsonObject.put("buil_code", buil_code);
            // An empty dong or ho is sent as an empty string. Any other value is sent as a JSON
            // number, so "101" becomes 101.
            jsonObject.put("buil_dong", buil_dong.isEmpty() ? "" : Integer.valueOf(buil_dong));
            jsonObject.put("buil_ho", buil_ho.isEmpty() ? "" : Integer.valueOf(buil_ho));
            jsonObject.put("phoneNumber", phone_str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyRequestHelper requestHelper = new VolleyRequestHelper.Builder(getApplicationContext(), "https://api.service.example/MemberDel")
                .method(Request.Method.POST)
                .authorization(mPrefGlobal.getAuthorization())
                .body(jsonObject.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        closeProgress();
                        // An empty body ends the flow with only the progress indicator closed, and
                        // no message is shown.
                        if (result.isEmpty()) {
                            return;
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String getResult = jsonObject.getString("result");
                            if (getResult.equalsIgnoreCase("ok")) {
                                // The flag must be set before the popup appears, because onFinish
                                // reads it when that popup closes and restarts the app.
                                isSystemExit = true;
                                showPopupDialog(getString(R.string.user_delete_finish));
                            } else {
                                Toast.makeText(UserInfoActivity.this, getString(R.string.user_delete_failed), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        closeProgress();
                        Toast.makeText(UserInfoActivity.this, getString(R.string.user_delete_failed), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onEnded() {
                    }
                })
                .build();
        requestHelper.request();
    }

    private void showDeleteDialog() {
        // The cached fee info string is passed to UserFeeInfoRes. When the fee type is "5", a
        // custom withdrawal layout is shown instead of the standard explanation text.
        String feeType = mPrefUser.getString("user_fee_info", "");
        if(!feeType.isEmpty()) {
            RetrofitInterface.UserFeeInfoRes userFeeInfo = new RetrofitInterface.UserFeeInfoRes(feeType);
            if (userFeeInfo.getFeeType().equalsIgnoreCase("5"))
                showPopupDialog(R.layout.dialog_withdrawal, R.id.dialog_custom_lay, getString(R.string.cancel), getString(R.string.confirm));
            else
                showPopupDialog(getString(R.string.user_delete_explain), getString(R.string.cancel), getString(R.string.user_delete_info));
        } else
            showPopupDialog(getString(R.string.user_delete_explain), getString(R.string.cancel), getString(R.string.user_delete_info));

    }

    /**
     * Runs only on API 26 and above, since getChannelId exists only there. It passes each active
     * notification's id and channel id to application.deleteNotificationChannel.
     */
    private void notifyAliveCheck(){
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<StatusBarNotification> statusBarNotifications = Arrays.asList(manager.getActiveNotifications());
            for(int i =0; i < statusBarNotifications.size(); i++){
                application.deleteNotificationChannel(statusBarNotifications.get(i).getId(), statusBarNotifications.get(i).getNotification().getChannelId());
            }
        }
    }
}
