/*
 * Registers a resident (tenant) for an apartment unit. The register button first checks the form.
 * It then asks whether the phone number belongs to the household head and posts the unit to the
 * fee-info endpoint. Based on that reply and on an interlock lookup, it either shows a message,
 * opens the service agreement screen, or posts a join-tenant request. Outcomes that should close
 * the screen set mIsFinish before the popup is shown. The popup's finish callback then refreshes
 * the resident list and returns RESULT_OK, as does a successful return from the agreement screen
 * (request code 14).
 */
package bralenor.homein.Activity.tenant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import bralenor.homein.Activity.user.UserServiceAgreement;
import bralenor.homein.Dialog.LayoutDialog;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivitySelectTenantBinding;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefAccountInfo;
import bralenor.homein.preference.Gayo_SharedPreferences.PrefResidence;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface.JoinTenant;
import bralenor.homein.restApi.retrofit.RetrofitInterface.JoinTenantInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.MyTenant;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectTenantActivity extends BaseActivity<ActivitySelectTenantBinding> {


    public static String applicationId;
    /**
     * Set to this instance in initActivity, so the running activity can be reached through the
     * class without holding a reference.
     */
    public static Context tenantContext;

    /**
     * Unit selection. It is filled either from the stored resident list or by searchResult, and
     * the register button refuses to proceed while any of the four is null.
     */
    private String buildingCode;
    private String buildingDong;
    private String buildingHo;
    private String buildingName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_tenant;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The popup closes the activity only when mIsFinish was set before it was shown. Branches
        // that set it to false leave the user on this screen after dismissing.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                if (mIsFinish) {
                    // 입주민 목록 초기화
                    mRetrofitCallInstance.setResidentList(new RetrofitApiCall.DataCallback<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            showPopupDialog(errorMessage);
                        }
                    });
                    mRetrofitCallInstance.getResidentList(null);
                }
            }

            @Override
            public void onNextStep() {

            }

            @Override
            public void onReturn(boolean isFinish) {

            }
        });

        tenantContext = this;

        // Checks run in order and stop at the first failure: name not blank, name format, building
        // chosen, phone not blank.
        binding.btnRegister.setOnClickListener(view -> {
            //이름
            if (binding.editName.getText().toString().trim().equals("")) {
                Toast.makeText(mContext, getString(R.string.user_name_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            //정상이름
            if (!Pattern.matches("^[가-힣a-zA-Z]+$", binding.editName.getText().toString())) {
                Toast.makeText(mContext, getString(R.string.user_name_format_error),  Toast.LENGTH_SHORT).show();
                return;
            }
            //아파트
            if (binding.btnBuildName.getText().toString().trim().isEmpty() ||
                    buildingName == null || buildingName.isEmpty() || buildingCode == null ||
                    buildingDong == null || buildingHo == null) {
                Toast.makeText(mContext, "아파트명을 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            //핸드폰번호
            if (binding.editPhoneNumber.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "휴대폰번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            // A unit with an empty code, dong or ho returns here without any message, because the
            // earlier check only rejects null values.
            if (buildingCode.isEmpty() || buildingDong.isEmpty() || buildingHo.isEmpty()) return;

            // The callback is set first, and postUserIsHouseHolder then sends the phone number and
            // unit. A reply of "O" (any case) means household head; any other non-null reply is
            // treated as a regular resident.
            mRetrofitCallInstance.isHouseHolder(new RetrofitApiCall.DataCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (result == null) {
                        showToastShort("전화번호가 확인되지 않습니다.");
                    } else {
                        postUserFeeInfo(result.equalsIgnoreCase("O"));
                    }
                }

                @Override
                public void onFail(String errorMessage) {
                    showToastShort(errorMessage);
                }
            });

            mRetrofitCallInstance.postUserIsHouseHolder(binding.editPhoneNumber.getText().toString(),
                    buildingCode,
                    buildingDong,
                    buildingHo);

        });

        // Both address buttons open the same apartment search.
        binding.btnBuildName.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AddressSearchActivity.class);
            intent.putExtra("type", "APT");
            startActivity(intent);
        });

        binding.btnBuildAddress.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, AddressSearchActivity.class);
            intent.putExtra("type", "APT");
            startActivity(intent);
        });


        //유용한 정보를 확인하셔야 합니다.
        if (!mPrefGlobal.getBoolean("validCheck", false) && layoutDialog == null) {
            layoutDialog = new LayoutDialog(SelectTenantActivity.this, mPrefGlobal, R.layout.dialog_validate, "validCheck", view -> {
                layoutDialog.dismiss();
                layoutDialog = null;
            });
            layoutDialog.setCancelable(false);
            layoutDialog.setCanceledOnTouchOutside(false);
            if (!layoutDialog.isShowing()) {
                try {
                    layoutDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                    Log.e(getClass().getName(), "Activity Dead");
                }
            }
        }


        //사용자 정보 입력

        if (PrefAccountInfo.prefItem.getName() != null && PrefAccountInfo.prefItem.getPhoneNumber() != null
                && !PrefAccountInfo.prefItem.getName().isEmpty() && !PrefAccountInfo.prefItem.getPhoneNumber().isEmpty()) {
            binding.editName.setText(PrefAccountInfo.prefItem.getName());
            binding.editPhoneNumber.setText(PrefAccountInfo.prefItem.getPhoneNumber());
        }

        //입주정보
        if (mBuildCount > 0) {
            buildingCode = PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
            buildingDong = PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong();
            buildingHo = PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo();
            buildingName = PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingName();
            binding.btnBuildName.setText(PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingName());
            binding.btnBuildAddress.setText(buildingDong + "동 " + buildingHo + "호");
        }
    }


    /**
     * Replaces the selected unit and its labels in one step, so the four fields that the register
     * button validates stay consistent with what is displayed.
     */
    public void searchResult(String buildingCode, String buildingName, String dong, String ho) {
        binding.btnBuildName.setText(buildingName);
        binding.btnBuildAddress.setText(dong + "동 " + ho + "호");
        this.buildingCode = buildingCode;
        this.buildingName = buildingName;
        this.buildingDong = dong;
        this.buildingHo = ho;
    }

    /**
     * Sends the join-tenant request with the entered name, the selected unit, the stored birth
     * value and the literal "false".
     */
    private void postServiceApply() {
        showProgress();
        JoinTenantInterface joinTenantInterface = JoinTenantInterface.retrofit.create(JoinTenantInterface.class);
        JoinTenant requestData = new JoinTenant(binding.editName.getText().toString(),
                buildingCode,
                buildingDong,
                buildingHo,
                PrefAccountInfo.prefItem.getBirth(),
                "false");

        Call<MyTenant> call = joinTenantInterface.sendPost(mPrefGlobal.getAuthorization(), requestData);

        call.enqueue(new Callback<MyTenant>() {
            @Override
            public void onResponse(Call<MyTenant> call, Response<MyTenant> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postRegisterApt[Success]");
                    MyTenant body = response.body();

                    // The application id is saved under "applicationid" only when the reply
                    // includes one. The success popup is still shown, with mIsFinish set so that
                    // dismissing it closes the screen.
                    if (body.getApplicationId() != null) {
                        mPrefGlobal.putString("applicationid", body.getApplicationId());
                    }
                    mIsFinish = true;
                    showPopupDialog(getString(R.string.tenant_register_success_confirm));
                } else {
                    //오류
                    Log.e(getClass().getName(), "onResponse: postRegisterApt[Fail]");
                    // The error body is expected to be JSON with a "message" key. A missing body,
                    // non-JSON text or a missing key falls to the catch, which shows the exception
                    // message instead.
                    try {
                        String test = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(test);
                        showToastLong(jsonObject.getString("message"));
                    } catch (Exception e) {
                        Toast.makeText(SelectTenantActivity.mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                closeProgress();
            }

            @Override
            public void onFailure(Call<MyTenant> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postRegisterApt[Fail]"+t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * dong and ho must parse as integers. If either does not, no request is sent.
     */
    private void postUserFeeInfo(boolean mIsHouseHolder) {
        // Dong and ho are sent as numbers. For example, "101" and "1203" become buil_dong 101 and
        // buil_ho 1203.
        showProgress();
        JSONObject feeInfoRequest = new JSONObject();
        String url = "https://api.example/UseFeeInfo";
        try {
            feeInfoRequest.put("buil_code", buildingCode);
            feeInfoRequest.put("buil_dong", Integer.valueOf(buildingDong));
            feeInfoRequest.put("buil_ho", Integer.valueOf(buildingHo));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            closeProgress();
            return;
        }
        // The request log is started here and completed in whichever callback runs, so each call
        // logs a single combined entry.
        StringBuilder log = new StringBuilder()
                .append("Run Http Request")
                .append("\n")
                .append("Method : POST")
                .append("\n")
                .append("Url : ")
                .append(url)
                .append("\n")
                .append("Body : ")
                .append(feeInfoRequest.toString())
                .append("\n");
        new VolleyRequestHelper.Builder(this, url)
                .method(Request.Method.POST)
                .authorization(mPrefGlobal.getAuthorization())
                .body(feeInfoRequest.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        closeProgress();
                        log.append("Result : Success");
                        log.append("\n");
                        log.append("Response : ");
                        log.append(response);
                        log.append("\n");
                        Log.i(getClass().getName(), log.toString());

                        //신규사용자 - webview
                        if (response.isEmpty()) {
                            Intent webIntent = new Intent(SelectTenantActivity.this, UserServiceAgreement.class);
                            webIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            webIntent.putExtra("isNewUser", true);
                            webIntent.putExtra("userName", binding.editName.getText().toString());
                            webIntent.putExtra("buildingCode", buildingCode);
                            webIntent.putExtra("buildingName", buildingName);
                            webIntent.putExtra("dong", buildingDong);
                            webIntent.putExtra("ho", buildingHo);
                            startActivityForResult(webIntent, 14);
                        } else {
                            try {
                                JSONObject userFeeInfoResult = new JSONObject(response);
                                // 필수 항목 존재 여부 확인 (없으면 JSONException)
                                userFeeInfoResult.getString("fee_Date");
                                userFeeInfoResult.getString("feeResult");
                                String feeType = userFeeInfoResult.getString("feeType");
                                userFeeInfoResult.getString("feeFamily");
                                userFeeInfoResult.getString("feeUseMember");
                                userFeeInfoResult.getString("resiName");
                                String accountId = userFeeInfoResult.getString("accountId");
                                String feeFreeDate = userFeeInfoResult.getString("fee_FreeDate");

                                // A household head gets a message and stays on the screen; no
                                // interlock lookup is made.
                                if(mIsHouseHolder) {
                                    //신규 가입아파트 입주민 - 세대주
                                    mIsFinish = false;
                                    showPopupDialog(getString(R.string.tenant_register_c));
                                    return;
                                }

                                // The callback is registered before postUserInterLockSearch sends
                                // the unit and name. Its Boolean result picks the branch together
                                // with feeType and accountId.
                                mRetrofitCallInstance.setInterLock(new RetrofitApiCall.DataCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean isUserInterLock) {
                                        //가용아파트
                                        if (feeType.equals("1")) {
                                            //가용사용자
                                            if(PrefAccountInfo.prefItem == null || PrefAccountInfo.prefItem.getAccountId() == null) return;
                                            // The text "null" is treated like a missing accountId.
                                            // An existing account either stays on the screen
                                            // (interlock member, message a) or finishes (message
                                            // d).
                                            if (!accountId.isEmpty() && !accountId.equalsIgnoreCase("null")) {
                                                //인터락 회원
                                                if (isUserInterLock) {
                                                    mIsFinish = false;
                                                    showPopupDialog(getString(R.string.tenant_register_a));
                                                    return;
                                                }

                                                //일반사용자 과금사용자 / 가용사용자 (인터락X, 비과금)
                                                mIsFinish = true;
                                                showPopupDialog(getString(R.string.tenant_register_d));
                                                return;
                                            }else{
                                                //기존가입자가 신규아파트 등록 - 서비스약관 - webview
                                                Intent webIntent = new Intent(SelectTenantActivity.this, UserServiceAgreement.class);
                                                webIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                webIntent.putExtra("buildingCode", buildingCode);
                                                webIntent.putExtra("buildingName", buildingName);
                                                webIntent.putExtra("dong", buildingDong);
                                                webIntent.putExtra("ho", buildingHo);
                                                webIntent.putExtra("feeFreeDate", feeFreeDate);

                                                // isNewUser is added only when accountId is
                                                // literally "null" (in any case). An empty accountId
                                                // opens the agreement screen without this flag.
                                                if(!accountId.isEmpty() && accountId.equalsIgnoreCase("null")){
                                                    webIntent.putExtra("isNewUser", true);
                                                }
                                                webIntent.putExtra("isUserInterLock", isUserInterLock);
                                                startActivityForResult(webIntent, 14);
                                                return;
                                            }
                                        } else {
                                            //일반아파트
                                            if (isUserInterLock) {
                                                //일반아파트 & 인터락 가입자 - 입주신청
                                                postServiceApply();
                                            } else {
                                                //일반아파트 & 일반 가입자
                                                mIsFinish = true;
                                                showPopupDialog(getString(R.string.tenant_register_success_confirm));
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFail(String errorMessage) {
                                        // A failed interlock lookup leaves mIsFinish as it was.
                                        showPopupDialog(getString(R.string.network_status_error_finish));
                                    }
                                });
                                //인터락 회원 여부 조회
                                mRetrofitCallInstance.postUserInterLockSearch(buildingCode, buildingDong, buildingHo, binding.editName.getText().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showPopupDialog(getString(R.string.network_status_error));
                            }
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        log.append("Result : Failure");
                        log.append("\n");
                        log.append("Volley Error : ");
                        log.append(error);
                        log.append("\n");
                        Log.i(getClass().getName(), log.toString());
                        closeProgress();
                        // A failed request closes the progress indicator and only shows a toast;
                        // the form stays filled so the user can retry.
                        Toast.makeText(SelectTenantActivity.this, getString(R.string.network_status_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .build()
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 14: {
                // Only RESULT_OK from the agreement screen closes this activity. Any other result
                // keeps the form open, and the close skips the resident-list reload done by the
                // popup path.
                if (resultCode == RESULT_OK) {
                    mIsFinish = false;
                    setResult(RESULT_OK);
                    finish();
                }
            }
            break;

            default:
                break;
        }
    }
}
