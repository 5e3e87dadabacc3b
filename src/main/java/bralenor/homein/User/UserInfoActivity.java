/*
 * Shows the signed-in user's stored account details for editing, and lets the user update them or
 * delete the account. initActivity fills the fields from PrefAccountInfo.prefItem and registers a
 * popupDialog callback. onClickUpdate runs InputCheck and, if it passes, sends the update through
 * Retrofit and copies the values back into preferences on success. For deletion, showDeleteDialog
 * opens a confirmation, and the dialog's onNextStep callback starts httpDeleteUserInfo, which
 * POSTs through Volley. The network callbacks set isFinish or isSystemExit before showing a popup,
 * and onFinish reads those flags when the popup closes to decide whether to finish the activity or
 * wipe app data and kill the process.
 */
package bralenor.homein.User;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefAccountInfo;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefResidence;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.name)
    EditText editName;

    @BindView(R.id.email)
    EditText editEmail;

    @BindView(R.id.birth)
    EditText editBirth;

    @BindView(R.id.man)
    CheckBox man;

    @BindView(R.id.woman)
    CheckBox woman;

    @BindView(R.id.carNumber)
    EditText editCarNumber;

    /**
     * Starts as the stored value; onSexChanged replaces it with "male" or "female". It is sent in
     * the update body and saved back to preferences.
     */
    private String sex;
    /**
     * Set after a successful update, so that closing the confirmation popup finishes the activity.
     */
    private boolean isFinish;
    /**
     * Set once the server confirms deletion; it makes onFinish tear the app down instead of just
     * closing.
     */
    private boolean isSystemExit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        editName.setText(PrefAccountInfo.prefItem.getName());
        // Moves the cursor to the end of the prefilled name.
        editName.setSelection(editName.getText().length());
        editEmail.setText(PrefAccountInfo.prefItem.getEmail());
        editBirth.setText(PrefAccountInfo.prefItem.getBirth());
        sex = PrefAccountInfo.prefItem.getSex();
        editCarNumber.setText(PrefAccountInfo.prefItem.getCarNumber());

        // Any other stored value leaves both boxes untouched.
        if(sex.equals("male")){
            man.setChecked(true);
            woman.setChecked(false);
        }else if(sex.equals("female")){
            man.setChecked(false);
            woman.setChecked(true);
        }

        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                // The task is sent back and every activity in the affinity is finished before the
                // app's data directory is wiped and the process is killed. This way the UI is gone
                // before its files are removed.
                if (isSystemExit) {
                    moveTaskToBack(true);
                    finishAffinity();
                    clearAppData(getApplicationContext());
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    // isFinish stays false until an update succeeds, so validation and error
                    // popups only close.
                    if(isFinish)
                        finish();
                }
            }

            @Override
            public void onNextStep() {
                // The progress indicator is closed by httpDeleteUserInfo's callbacks, or by its
                // early return when no phone number is stored.
                showProgress();
                httpDeleteUserInfo();
            }

            @Override
            public void onReturn(boolean isForce) {

            }
        });
    }

    @OnClick(R.id.update)
    void onClickUpdate(){
        if(InputCheck()) {
            showProgress();
            updateAccount();
        }
    }

    @OnClick(R.id.buttonDeleteUser)
    void onClickDeleteUser(){
        showDeleteDialog();
    }

    /**
     * Makes the two checkboxes act as a radio pair: checking one unchecks the other and records
     * sex. That uncheck fires this method again with isSelected false, which is ignored. As a
     * result, sex keeps the last checked choice even if the user then unchecks it.
     */
    @OnCheckedChanged({R.id.man, R.id.woman})
    void onSexChanged(CheckBox checkBox, boolean isSelected){

        switch (checkBox.getId()){
            case R.id.man:
                if(isSelected) { // 선택사항 변경
                    woman.setChecked(false);
                    this.sex = "male";
                }
                break;
            case R.id.woman:
                if(isSelected) { // 선택사항 변경
                    man.setChecked(false);
                    this.sex = "female";
                }
                break;
        }
    }

    private boolean IsValidEmail(String email)  { boolean err = false; String regex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"; Pattern p = Pattern.compile(regex); Matcher m = p.matcher(email);  if(m.matches()) { err = true; }  return err; }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing that field's
     * message in a popup. Returns true only when every check passes.
     */
    private boolean InputCheck() {

        //이름
        if(editName.length() == 0){
            showPopupDialog(getString(R.string.user_name_empty));
            return false;
        }
        String strName = editName.getText().toString();
        // The name may contain only Hangul syllables or Latin letters, so "ab 12" is rejected for
        // its space and digits.
        if(!Pattern.matches("^[가-힣a-zA-Z]+$", strName)){
            showPopupDialog(getString(R.string.user_name_format_error));
            return false;
        }
        //이메일
        if(editEmail.length() == 0){
            showPopupDialog(getString(R.string.user_account_empty));
            return false;
        }

        String strAccount = editEmail.getText().toString();
        if(!IsValidEmail(strAccount)){
            showPopupDialog(getString(R.string.user_email_format_error));
            return false;
        }
        //생년월일
        if(editBirth.length() == 0){
            showPopupDialog(getString(R.string.user_birth_empty));
            return false;
        }else if(editBirth.length() != 8){
            showPopupDialog(getString(R.string.user_birth_valiid));
            return false;
        }

        //성별
        if(!man.isChecked() && !woman.isChecked()){
            showPopupDialog(getString(R.string.user_sex_empty));
            return false;
        }

        // 차량번호
        String strCarNumber = editCarNumber.getText().toString();
        // The car number is optional. When given, it must be two or three digits, one Korean
        // syllable from the given range, then four digits, as in "12가3456".
        if(editCarNumber.length() != 0 && !Pattern.matches("^[0-9]{2,3}[가-힇][0-9]{4}$", strCarNumber)){
            showPopupDialog("차량번호를 제대로 입력해주세요.");
            return false;
        }

        return true;
    }

    private void updateAccount(){

        // TextHelper.replaceStringGap is applied with a space argument to every field before it is
        // sent or saved.
        final String name = TextHelper.replaceStringGap(editName.getText().toString(), " ");
        final String email = TextHelper.replaceStringGap(editEmail.getText().toString(), " ");
        final String birth = TextHelper.replaceStringGap(editBirth.getText().toString(), " ");
        final String carNumber = TextHelper.replaceStringGap(editCarNumber.getText().toString(), " ");

        // With no stored account or authorization token, the request is not sent at all.
        if(PrefAccountInfo.prefItem != null && mPrefGlobal.getAuthorization() != null) {

            RetrofitInterface.UpdateAccountInterface api = RetrofitInterface.UpdateAccountInterface.retrofit.create(RetrofitInterface.UpdateAccountInterface.class);

            RetrofitInterface.UpdateAccountBody updateAccount = new RetrofitInterface.UpdateAccountBody(name, email, sex, birth, carNumber);
            retrofit2.Call<Void> call = api.sendPatch(mPrefGlobal.getAuthorization(), updateAccount);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
                    // Preferences change only after a successful response, so local values follow
                    // what the server accepted.
                    if (response.isSuccessful()) {

                        // SharedPreferences 업데이트
                        PrefAccountInfo.prefItem.setName(name);
                        PrefAccountInfo.prefItem.setEmail(email);
                        PrefAccountInfo.prefItem.setSex(sex);
                        PrefAccountInfo.prefItem.setBirth(birth);
                        PrefAccountInfo.prefItem.setCarNumber(carNumber);
                        PrefAccountInfo.setAccountInfo(getApplicationContext(), PrefAccountInfo.prefItem);
                        // isFinish is set before the popup appears, so that popup's onFinish
                        // closes the activity.
                        isFinish = true;
                        showPopupDialog("수정이 완료되었습니다.");

                    } else {
                        // On an error response, the body is parsed as JSON and its message field
                        // is shown in a toast. A missing body or malformed JSON is caught and only
                        // printed.
                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject jsonErrorObject = new JSONObject(errorBody);
                            Toast.makeText(getApplicationContext(), jsonErrorObject.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Progress is closed after either branch of the response.
                    closeProgress();
                }

                @Override
                public void onFailure(retrofit2.Call<Void> call, Throwable t) {
                    closeProgress();
                    Log.e(getClass().getName(), "onFailure: [Fail]" + t.getMessage());
                    Toast.makeText(getApplicationContext(), "Error! " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    showPopupDialog(getString(R.string.network_status_error));
                }
            });
        }
    }

    /**
     * Builds the deletion request from the selected residence and the stored phone number, then
     * posts it with Volley.
     */
    private void httpDeleteUserInfo(){
        // Returns silently if account, authorization or residence data is missing.
        if(PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null || PrefResidence.prefItem == null)
            return;

        // take_build_select is the index of the chosen residence in the resident list, defaulting
        // to the first entry.
        final int takePos = mPrefUser.getInteger("take_build_select", 0);

        String buil_code = "";
        String buil_dong = "";
        String buil_ho = "";

        // If the resident list is missing or empty, code, dong and ho stay empty strings.
        if(PrefResidence.prefItem.getResidentList() != null && PrefResidence.prefItem.getResidentList().size() > 0) {
            buil_code  = PrefResidence.prefItem.getResidentList().get(takePos).getBuildingCode();
            buil_dong  = PrefResidence.prefItem.getResidentList().get(takePos).getDong();
            buil_ho  = PrefResidence.prefItem.getResidentList().get(takePos).getHo();
        }

        String phoneNumber = "";
        if(PrefAccountInfo.prefItem.getPhoneNumber() != null && !PrefAccountInfo.prefItem.getPhoneNumber().isEmpty())
            phoneNumber = PrefAccountInfo.prefItem.getPhoneNumber();

        if(phoneNumber.isEmpty()) {
            closeProgress();
            showToastShort("전화번호가 확인되지 않습니다.");
            return;
        }

        // Hyphens are stripped, so "12-34" becomes "1234".
        phoneNumber = phoneNumber.replaceAll("-", "");

        JSONObject jsonObject = new JSONObject();

        // A dong equal to this literal is replaced by the fixed value 9999, and ho gets the same
        // value.
        if(buil_dong.equalsIgnoreCase("관리자")){
            buil_dong = "9999";
            buil_ho = "9999";
        }

        try {

            jsonObject.put("buil_code", buil_code);
            // Dong and ho are sent as integers when present and as empty strings otherwise; for
            // example, "101" goes out as the number 101.
            jsonObject.put("buil_dong", buil_dong.isEmpty() ? "" : Integer.valueOf(buil_dong));
            jsonObject.put("buil_ho", buil_ho.isEmpty() ? "" : Integer.valueOf(buil_ho));
            jsonObject.put("phoneNumber", phoneNumber);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        VolleyRequestHelper request = new VolleyRequestHelper.Builder(getApplicationContext(), "https://api.service.example/MemberDel")
                .method(Request.Method.POST)
                .authorization(mPrefGlobal.getAuthorization())
                .body(jsonObject.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String json) {
                        closeProgress();

                        // An empty body ends the call with no feedback beyond closing the progress
                        // indicator.
                        if (json.isEmpty()) {
                            return;
                        }

                        try {
                            JSONObject jsonReceive = new JSONObject(json);
                            String result = jsonReceive.getString("result");

                            // Only a result of "ok", in any case, counts as deleted. isSystemExit
                            // makes closing the next popup run the teardown in onFinish.
                            if (result.equalsIgnoreCase("ok")) {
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
                }).build();

        request.request();
    }

    /**
     * Chooses the confirmation dialog from the cached fee info. A fee type of "5" gets the custom
     * withdrawal layout; any other type, or no cached info, gets the standard explanation text.
     */
    private void showDeleteDialog(){

        String userFeeInfo = "";
        userFeeInfo = mPrefUser.getString("user_fee_info", "");

        if(!userFeeInfo.isEmpty()) {
            RetrofitInterface.UserFeeInfoRes userFeeInfoRes = new RetrofitInterface.UserFeeInfoRes(userFeeInfo);
            if(userFeeInfoRes.getFeeType().equalsIgnoreCase("5")) {
                showPopupDialog(R.layout.dialog_withdrawal, R.id.dialog_custom_lay, getString(R.string.cancel), getString(R.string.confirm));
            } else {
                showPopupDialog(getString(R.string.user_delete_explain), getString(R.string.cancel), getString(R.string.user_delete_info));
            }
        } else {
            showPopupDialog(getString(R.string.user_delete_explain), getString(R.string.cancel), getString(R.string.user_delete_info));
        }
    }

    /**
     * Deletes each entry in the parent of the cache directory, which is the app's data directory,
     * recursing through deleteDir.
     */
    private void clearAppData(Context context) {
        File cache = context.getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists())
        {
            String[] children = appDir.list();
            for (String s : children)
                deleteDir(new File(appDir, s));
        }
    }

    /**
     * Deletes depth first: children go before their directory, and the first child that fails to
     * delete stops the walk and returns false. A plain file is deleted directly.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                if (!deleteDir(new File(dir, children[i])))
                    return false;
            }
        }
        return dir.delete();
    }

    /**
     * On Android O and later, asks application to delete a channel for each active notification,
     * passing that notification's id and channel id.
     */
    private void notifyAliveCheck(){
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final List<StatusBarNotification> list = Arrays.asList(notificationManager.getActiveNotifications());

            for(int i=0; i<list.size(); i++)
                application.deleteNotificationChannel(list.get(i).getId(), list.get(i).getNotification().getChannelId());
        }
    }

}
