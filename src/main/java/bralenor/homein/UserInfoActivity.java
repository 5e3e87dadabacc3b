/*
 * Shows the signed-in user's profile for editing, validates the input, and sends updates through a
 * background task that writes accepted values back into the shared Gayo_Pref user and saves them.
 * It also runs account withdrawal: a popup chosen from cached fee info leads to a delete request,
 * and on success a final dialog removes the device-admin receiver and ends the process. A second
 * chain fetches the resident's payment accounts into mPaymentList and then cancels the first
 * payment. The chain uses the building, dong and ho of the selected resident entry. Progress is
 * shown by inherited helpers and closed on each exit path.
 */
package bralenor.homein;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.Dialog.Gayo_DialogTwo;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.Payment.Payment;
import bralenor.homein.Receive.AppDeviceAdminReceiver;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Is its own listener for both sex checkboxes, so the two boxes stay mutually exclusive and keep
 * the sex field in step.
 */
public class UserInfoActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private final String TAG = "[NEAR]" + getClass().getName();
    private EditText name, email, birth;
    private CheckBox man = null, woman = null;
    private String sex;
    private Button update;
    private ProgressBar loading;
    /**
     * Holds the most recent validation or result dialog so the Confirm listener can dismiss it;
     * each check replaces it with a new instance.
     */
    private Gayo_Dialog gayo_Dialog = null;
    private Gayo_DialogTwo gayo_DialogTwo = null;
    private Gayo_DialogOne gayo_dialogOne = null;


    private Button mButtonDeleteUser;
    /**
     * Filled by httpGetDanalAccountList from the server's array. httpCancelPayment reads only its
     * first entry.
     */
    private ArrayList<Payment> mPaymentList = new ArrayList<Payment>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        birth = findViewById(R.id.birth);

        man = findViewById(R.id.man);
        man.setOnCheckedChangeListener(this);

        woman = findViewById(R.id.woman);
        woman.setOnCheckedChangeListener(this);

        update = findViewById(R.id.update);

        loading = findViewById(R.id.loading);
        loading.setVisibility(View.GONE);

        mButtonDeleteUser= findViewById(R.id.buttonDeleteUser);

        // Fills the form from the cached user in Gayo_Pref, which must already be loaded; a null
        // sex would throw at the equals check below.
        name.setText(Gayo_Pref.gayo_new_user.getName());
        name.setSelection(name.getText().length());
        email.setText(Gayo_Pref.gayo_new_user.getEmail());
        birth.setText(Gayo_Pref.gayo_new_user.getBirth());
        sex = Gayo_Pref.gayo_new_user.getSex();

        // The checkbox listeners are attached before this, so setChecked also runs
        // onCheckedChanged and sets sex again to the same value. Any sex other than these two
        // leaves both boxes clear.
        if (sex.equals("male")) {

            man.setChecked(true);
            woman.setChecked(false);

        } else if (sex.equals("female")) {

            man.setChecked(false);
            woman.setChecked(true);

        }


        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request only starts after every field passes InputCheck; the spinner is
                // hidden again in onPostExecute.
                if (InputCheck()) {
                    loading.setVisibility(View.VISIBLE);
                    new Gayo_UpdateAcount().execute(name.getText().toString(), email.getText().toString(), sex, birth.getText().toString());
                }
            }
        });

        mButtonDeleteUser.setOnClickListener(v -> {
            showDeleteDialog();
        });

        // Of the popup callbacks, only withdrawal acts: it shows progress and sends the delete
        // request, which closes progress on each of its own exit paths.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSysCheck() {

            }

            @Override
            public void onWithdrawal() {
                showProgress();
                httpDeleteUserInfo();
            }
        });


    }

    private boolean IsValidEmail(String email) {
        boolean err = false;
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        if (pattern.matcher(email).matches()) {
            err = true;
        }
        return err;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so the user sees one dialog
     * at a time. Each dialog is stored in gayo_Dialog and closed by Confirm.
     */
    private boolean InputCheck() {

        boolean blen = true;

        if (name.length() == 0) {

            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(UserInfoActivity.this, getString(R.string.user_name_empty), getString(R.string.confirm), Confirm);

            blen = false;

            return blen;
        }

        // Korean Eng
        if (!Pattern.matches("^[가-힣a-zA-Z]+$", name.getText().toString())) {

            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(UserInfoActivity.this, getString(R.string.user_name_format_error), getString(R.string.confirm), Confirm);

            blen = false;

            return blen;
        }

        if (email.length() == 0) {

            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(UserInfoActivity.this, getString(R.string.user_account_empty), getString(R.string.confirm), Confirm);

            blen = false;

            return blen;
        }

        if (!IsValidEmail(email.getText().toString())) {

            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(UserInfoActivity.this, getString(R.string.user_email_format_error), getString(R.string.confirm), Confirm);

            blen = false;

            return blen;
        }

        if (birth.length() == 0) {

            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(UserInfoActivity.this, getString(R.string.user_birth_empty), getString(R.string.confirm), Confirm);

            blen = false;

            return blen;
        }

        // Only the character count is checked, so "19900101" passes while "1990-01-01" (10
        // characters) and "900101" (6) fail. The digits are not checked as a date.
        if (birth.length() != 8) {

            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(UserInfoActivity.this, getString(R.string.user_birth_valiid), getString(R.string.confirm), Confirm);

            blen = false;

            return blen;

        }

        // This reads the checkboxes rather than the sex field; onCheckedChanged keeps the two in
        // step.
        if (!man.isChecked() && !woman.isChecked()) {
            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(UserInfoActivity.this, getString(R.string.user_sex_empty), getString(R.string.confirm), Confirm);

            blen = false;

            return blen;
        }

        return blen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int id = buttonView.getId();

        if (id == R.id.man) {

            if (isChecked) {

                // The other box is unchecked before sex is set. That setChecked call runs this
                // method again for that box, which sets sex to an empty string. Assigning sex
                // afterwards makes the checked box's value the one that stays.
                woman.setChecked(false);
                sex = "male";

            } else {

                sex = "";
            }

        } else if (id == R.id.woman) {

            if (isChecked) {

                man.setChecked(false);
                sex = "female";

            } else {

                sex = "";
            }

        }
    }

    /**
     * Called after showProgress, so each early return closes progress itself. The delete request
     * needs the authorization token, the cached building info and a phone number, taken from the
     * profile or else from the device.
     */
    public void httpDeleteUserInfo() {

        if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null) {
            closeProgress();
            return;
        }

        if (Gayo_Pref.gayo_new_building_info == null) {
            closeProgress();
            return;
        }

        // The selected resident index comes from saved preferences here, while the payment methods
        // read Gayo_Pref.gayo_user_building_sel.
        int nSelIndex = Gayo_Pref.loadUserBuildingSel(getApplicationContext());

        List<RetrofitInterface.Resident> resiList = null;
        String buil_code = "";
        String buil_dong = "";
        String buil_ho = "";
        String phoneNumber = "";
        resiList = Gayo_Pref.gayo_new_building_info.getResidentList();

        // With no resident entries, the code, dong and ho stay empty strings and are sent as empty
        // values.
        if (resiList != null && resiList.size() > 0 ) {
            buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelIndex).getBuildingCode();
            buil_dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelIndex).getDong();
            buil_ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelIndex).getHo();
        }

        if (!Gayo_Pref.gayo_new_user.getPhoneNumber().isEmpty())
            phoneNumber = Gayo_Pref.gayo_new_user.getPhoneNumber();
        else
            phoneNumber = Gayo_TelephonyManager.getPhoneNumber(getApplicationContext());

        if (phoneNumber.isEmpty()) {
            closeProgress();
            return;
        }

        // Hyphens are stripped, so "12-34" becomes "1234".
        phoneNumber = phoneNumber.replaceAll("-","");

        JSONObject jsonBody = new JSONObject();
        // The literal dong label checked here is replaced by 9999 for both dong and ho, so it can
        // be sent as a number.
        if (buil_dong.equalsIgnoreCase("관리자")) {
            buil_dong = "9999";
            buil_ho = "9999";
        }
        try {
            jsonBody.put("buil_code", buil_code);
            // A non-empty dong or ho is sent as a JSON number, so leading zeros are lost ("0101"
            // becomes 101). An empty one is sent as an empty string.
            jsonBody.put("buil_dong", buil_dong.isEmpty() ? "" : Integer.valueOf(buil_dong) );
            jsonBody.put("buil_ho", buil_ho.isEmpty() ? "" : Integer.valueOf(buil_ho));
            jsonBody.put("phoneNumber", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyRequestHelper.ResponseListener responseListener = new VolleyRequestHelper.ResponseListener() {
            @Override
            public void onSuccess(String result) {
                closeProgress();
                // An empty body ends quietly after progress is closed. Otherwise, "ok" in any
                // letter case opens the final dialog and any other result shows the failure toast.
                if (result.isEmpty())
                    return;

                try {

                    JSONObject jsonObject = new JSONObject(result);

                    String resultDel = jsonObject.getString("result");
                    if (resultDel.equalsIgnoreCase("ok")) {
                        showResultDialog();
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
        };

        String url =  "https://api.homein.example/MemberDel";
        new VolleyRequestHelper.Builder(getApplicationContext(), url).method(Request.Method.POST).authorization(Gayo_Pref.gayo_new_user.getAuthorization()).body(jsonBody.toString()).responseListener(responseListener).build().request();


    }

    /**
     * Chooses the withdrawal popup from the fee info cached in preferences. A feeType of "5" gets
     * the image popup with cancel and confirm buttons. Any other type, or no cached info, gets the
     * text explanation with cancel only.
     */
    private void showDeleteDialog() {

        String strFeeInfo = mPrefUser.GetString("user_fee_info","");
        if (!strFeeInfo.isEmpty()) {
            try {
                // Every listed key must be present. A missing key throws JSONException, and the
                // catch leaves the screen with no popup.
                JSONObject feeObj = new JSONObject(strFeeInfo);
                String fee_Date = feeObj.getString("fee_Date");
                String feeResult = feeObj.getString("feeResult");
                String feeType = feeObj.getString("feeType");
                String feeFamily = feeObj.getString("feeFamily");
                String feeUseMember = feeObj.getString("feeUseMember");
                String service_edate = feeObj.getString("service_edate");
                String feeFreeDate = feeObj.getString("fee_FreeDate");
                String resiName = feeObj.getString("resiName");
                String accountId = feeObj.getString("accountId");
                String feeAdUse = feeObj.getString("feeAdUse");
                String feeAdCheck = feeObj.getString("feeAdCheck");
                String feePayCheck = feeObj.getString("feePayCheck");


                if (feeType.equalsIgnoreCase("5")) {
                    showPopupDialog(R.drawable.withdrawal_popup,getString(R.string.cancel),getString(R.string.confirm));
                } else {
                    showPopupDialog(getString(R.string.user_delete_explain),getString(R.string.cancel));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showPopupDialog(getString(R.string.user_delete_explain),getString(R.string.cancel));
        }

    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must press confirm,
     * which runs the exit sequence.
     */
    private void showResultDialog() {

        gayo_dialogOne = new Gayo_DialogOne(UserInfoActivity.this, getString(R.string.user_delete_finish), getString(R.string.confirm), confirm);
        gayo_dialogOne.setCancelable(false);
        gayo_dialogOne.setCanceledOnTouchOutside(false);
        gayo_dialogOne.show();
    }

    /**
     * Removes this app's AppDeviceAdminReceiver as an active device admin; nothing happens when
     * the policy service is unavailable.
     */
    private void deactivateAdmin() {
        DevicePolicyManager mDPM = null;
        ComponentName mAdminName = null;

        mDPM = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (mDPM != null) {
            mAdminName = new ComponentName(this, AppDeviceAdminReceiver.class);
            mDPM.removeActiveAdmin(mAdminName);
        }
    }


    /**
     * Cancels the first entry of mPaymentList, so httpGetDanalAccountList must have filled it
     * first. Every precondition is checked before showProgress, so the early returns have no
     * progress to close.
     */
    private void httpCancelPayment() {

        if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null)
            return;

        if (Gayo_Pref.gayo_new_building_info == null) {
            return;
        }

        List<RetrofitInterface.Resident> resiList;
        resiList = Gayo_Pref.gayo_new_building_info.getResidentList();
        if (resiList == null || resiList.size() < 1)
            return;

        final int nSelIndex = Gayo_Pref.gayo_user_building_sel;
        String buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelIndex).getBuildingCode();
        String buil_dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelIndex).getDong();
        String buil_ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelIndex).getHo();
        if (buil_dong.equalsIgnoreCase("관리자")) {
            buil_dong = "9999";
            buil_ho = "9999";
        }
        // The checks for empty values run after the dong label is replaced, so a resident with
        // that label passes them with 9999.
        if (buil_code.isEmpty() || buil_dong.isEmpty() || buil_ho.isEmpty())
            return;

        if (mPaymentList.size() < 1 || mPaymentList.get(0).getTID().isEmpty())
            return;

        showProgress();

        Payment payment = mPaymentList.get(0);

        // The base address comes from preferences, with a built-in default when none is stored.
        String url_danal_payment = mPrefUser.GetString("url_danal_payment", "https://pay.homein.example");
        String url = "";

        if (payment != null) {
            // This pay company gets a JSON POST to a card or handset cancel endpoint. Any other
            // company gets a GET on the stored base address, with the values in the query string.
            if (payment.getPayCompany().equalsIgnoreCase("FMS")) {

                if (payment.getPayModule().equalsIgnoreCase("카드")) {
                    url = "https://fms.homein.example/Card/CardOrderCancel";
                } else {
                    url = "https://fms.homein.example/HP/HPOrderCancel";
                }

                String phoneNumber = Gayo_Pref.gayo_new_user.getPhoneNumber();
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("ORDERID", payment.getTID());
                    jsonBody.put("phone", phoneNumber);
                    jsonBody.put("buil_code", buil_code);
                    jsonBody.put("buil_dong", Integer.valueOf(buil_dong));
                    jsonBody.put("buil_ho", Integer.valueOf(buil_ho));
                    jsonBody.put("seq", payment.getSeq());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                VolleyRequestHelper.ResponseListener responseListener = new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        closeProgress();
                        if (result.isEmpty())
                            return;

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String resultTemp = jsonObject.getString("Result");
                            String message = jsonObject.getString("message");
                            // The result key here is "Result" with a capital R. Both "OK" and
                            // "E12" update the application's payment state through cancelPayment.
                            if (resultTemp.equalsIgnoreCase("OK")) {
                                ((GlobalApplication) getApplication()).cancelPayment();
                            }else if (resultTemp.equalsIgnoreCase("E12")) {
                                ((GlobalApplication) getApplication()).cancelPayment();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        closeProgress();
                    }

                    @Override
                    public void onEnded() {

                    }
                };

                new VolleyRequestHelper.Builder(this, url).method(Request.Method.POST).authorization(Gayo_Pref.gayo_new_user.getAuthorization()).body(jsonBody.toString()).responseListener(responseListener).build().request();

            } else {

                if (payment.getPayModule().equalsIgnoreCase("카드")) {
                    url = url_danal_payment + "/BillCancel.aspx";
                } else {
                    url = url_danal_payment + "/M_BillCancel.aspx";
                }

                // Values are appended without URL encoding. Dong and ho go through
                // Integer.valueOf, so "0101" is sent as 101.
                url += "?seq=" + payment.getSeq();
                url += "&buil_code=" + buil_code;
                url += "&buil_dong=" + Integer.valueOf(buil_dong);
                url += "&buil_ho=" + Integer.valueOf(buil_ho);

                VolleyRequestHelper.ResponseListener responseListener = new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String result) {

                        closeProgress();
                        if (result.isEmpty())
                            return;

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String resultTemp = jsonObject.getString("result");
                            if (resultTemp.equalsIgnoreCase("OK")) {
                                ((GlobalApplication) getApplication()).cancelPayment();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        closeProgress();
                    }

                    @Override
                    public void onEnded() {

                    }
                };

                // The request is a GET, so an empty body is passed and every parameter travels in
                // the URL above.
                new VolleyRequestHelper.Builder(this, url).method(Request.Method.GET).authorization(Gayo_Pref.gayo_new_user.getAuthorization()).body("").responseListener(responseListener).build().request();

            }
        }
    }

    /**
     * Fetches the resident's payment accounts and then chains into httpCancelPayment, which shows
     * its own progress after this one closes.
     */
    public void httpGetDanalAccountList() {

        if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null)
            return;

        if (Gayo_Pref.gayo_new_building_info == null) {
            return;
        }

        List<RetrofitInterface.Resident> resiList = null;
        resiList = Gayo_Pref.gayo_new_building_info.getResidentList();
        if (resiList == null || resiList.size() < 1)
            return;

        final int nSelIndex = Gayo_Pref.gayo_user_building_sel;

        JSONObject jsonBody = new JSONObject();

        String buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelIndex).getBuildingCode();
        String buil_dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelIndex).getDong();
        String buil_ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(nSelIndex).getHo();

        String phoneNumber = Gayo_Pref.gayo_new_user.getPhoneNumber();


        if (buil_dong.equalsIgnoreCase("관리자")) {
            buil_dong = "9999";
            buil_ho = "9999";
        }
        if (buil_code.isEmpty() || buil_dong.isEmpty() || buil_ho.isEmpty())
            return;

        try {
            jsonBody.put("buil_code", buil_code);
            jsonBody.put("buil_dong", Integer.valueOf(buil_dong));
            jsonBody.put("buil_ho", Integer.valueOf(buil_ho));
            jsonBody.put("user_hp", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showProgress();

        VolleyRequestHelper.ResponseListener responseListener = new VolleyRequestHelper.ResponseListener() {
            @Override
            public void onSuccess(String result) {
                closeProgress();

                if (result.isEmpty())
                    return;

                try {
                    // The response must be a JSON array. The list is rebuilt from it so stale
                    // entries never reach the cancel step, and each element becomes one Payment.
                    JSONArray jsonArray = new JSONArray(result);
                    JSONObject jsonObject;
                    Payment payment;

                    if (mPaymentList.size() > 0)
                        mPaymentList.clear();

                    for (int ii = 0; ii < jsonArray.length(); ++ii) {
                        jsonObject = jsonArray.getJSONObject(ii);
                        payment = new Payment(jsonObject);
                        mPaymentList.add(payment);
                    }

                    // The cancel step runs only after a parsed response; a parse error or a
                    // request failure stops the chain here.
                    httpCancelPayment();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(VolleyError error) {
                closeProgress();
            }

            @Override
            public void onEnded() {

            }
        };

        String url =  "https://api.homein.example/DanalAccountList";
        new VolleyRequestHelper.Builder(this, url).method(Request.Method.POST).authorization(Gayo_Pref.gayo_new_user.getAuthorization()).body(jsonBody.toString()).responseListener(responseListener).build().request();


    }

    /**
     * Dismisses the dialog last stored in gayo_Dialog. It is used for every validation and
     * update-result dialog.
     */
    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
        }
    };

    /**
     * Runs after a successful withdrawal. The admin receiver is removed first, then the task is
     * moved back, finished and, on Lollipop or later, dropped from the recents list. Finally the
     * process is killed so no state from the deleted account remains in memory.
     */
    private View.OnClickListener confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            deactivateAdmin();
            gayo_dialogOne.dismiss();

            moveTaskToBack(true); // 태스크를 백그라운드로 이동
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask(); // 액티비티 종료 + 태스크 리스트에서 지우기
            } else {
                finish();
            }
            android.os.Process.killProcess(android.os.Process.myPid());

        }
    };

    /**
     * Sends the profile fields as parallel name and value arrays. The arrays are kept as fields so
     * onPostExecute can write back exactly the values that were sent.
     */
    private class Gayo_UpdateAcount extends AsyncTask<String, Integer, String> {

        private String[] data;
        private String[] value;
        private Gayo_Http gayo_Http = null;
        private String result = null;

        @Override
        protected String doInBackground(String... datas) {

            try {

                data = new String[]{"name", "email", "sex", "birth"};
                // The four arguments must arrive in name, email, sex and birth order, matching the
                // keys above and the execute call in initActivity.
                value = new String[]{datas[0], datas[1], datas[2], datas[3]};

                gayo_Http = new Gayo_Http();
                result = gayo_Http.PatchResponsenew(Gayo_Url.URL_UPDATE_ACCOUNT_NEW, data, value, UserInfoActivity.this);

            } catch (Exception e) {

                // Any exception turns into a null result; onPostExecute then only hides the
                // spinner and shows no dialog.
                result = null;
                e.printStackTrace();
            } finally {

                // The connection is closed on both the success and exception paths, and again in
                // onCancelled if the task is cancelled.
                Gayo_HttpDisconnect.Disconnect(gayo_Http);
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            loading.setVisibility(View.GONE);

            if (s != null) {

                // "X" is treated as failure. Any other non-null response counts as success,
                // updates the cached user and saves it to preferences.
                if (s.equals("X")) {

                    gayo_Dialog = new Gayo_Dialog();
                    gayo_Dialog.CreateDialogOne(UserInfoActivity.this, "실패하였습니다.", getString(R.string.confirm), Confirm);

                } else {

                    Gayo_Pref.gayo_new_user.setName(value[0]);
                    Gayo_Pref.gayo_new_user.setEmail(value[1]);
                    Gayo_Pref.gayo_new_user.setSex(value[2]);
                    Gayo_Pref.gayo_new_user.setBirth(value[3]);

                    Gayo_Pref.saveUserPref(getApplicationContext(), Gayo_Pref.gayo_new_user);

                    gayo_Dialog = new Gayo_Dialog();
                    gayo_Dialog.CreateDialogOne(UserInfoActivity.this, "성공하였습니다.", getString(R.string.confirm), Confirm);
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

            // Cancelling the task also closes the connection, even if doInBackground has not
            // reached its finally block.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
    }
}
