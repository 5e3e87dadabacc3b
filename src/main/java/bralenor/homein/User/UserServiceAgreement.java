/*
 * Shows a building's service terms in a WebView and, once the user ticks the agreement and accepts
 * a confirmation popup, registers the user for the service through a chain of network calls.
 * Intent extras fill the user and building fields, which both the terms URL and every request
 * read. The popup's next-step callback starts the chain. For a new user with interlock set,
 * postServiceApply runs first; postAddFeeUser and then postAddFeeUser's success calls
 * postServiceAgree, and each step calls the next only when its server reports success. A progress
 * indicator stays up across the chain, and the final resident-list callback sets mIsFinish so that
 * the closing popup's onFinish ends the activity with RESULT_OK.
 */
package bralenor.homein.User;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.volley.VolleyMultipartRequest;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserServiceAgreement extends BaseActivity {
    @BindView(R.id.webView)                 WebView webView;
    @BindView(R.id.img_signature)           ImageView mImgViewSignature;
    @BindView(R.id.checkbox_agreement)    CheckBox mCheckboxAgreement;
    @BindView(R.id.tv_confirm)              TextView mTvConfirm;
    @BindView(R.id.tv_block)                TextView tvBlock;

    /**
     * Set only just before the two-button agreement popup is shown; onNextStep checks and clears
     * it, so a next-step report from any other popup does nothing.
     */
    private boolean isNextStepAgreement;
    @SuppressWarnings("FieldCanBeLocal")
    private final int REQUEST_SIGNATURE_PAD = 1;
    /**
     * Read from the "isNewUser" extra and false when absent; together with mIsUserInterLock it
     * decides whether postServiceApply runs before postAddFeeUser.
     */
    private boolean mIsNewUser;
    /**
     * Defaults to true when the extra is absent, so a new user without that extra goes through
     * postServiceApply first.
     */
    private boolean mIsUserInterLock;
    /**
     * Only filled for new users, and only read as the name sent by postServiceApply.
     */
    private String mUserName = "";
    /**
     * The building fields start empty; postAddFeeUser and postServiceAgree return without sending
     * when code, dong or ho is still empty.
     */
    private String mBuildingCode = "";
    private String mBuildingName = "";
    private String mBuildingDong = "";
    private String mBuildingHo = "";
    /**
     * Only read from the extras for existing users.
     */
    private String mFeeFreeDate = "";

    /**
     * Tapping the agreement label toggles the checkbox, which also fires onCheckedChangeAgreement.
     * Confirm with the box unchecked only shows a notice. With the box checked, it arms
     * isNextStepAgreement before showing the agree/disagree popup, so the popup's next step can
     * start registration.
     */
    @OnClick({R.id.iv_close_btn, R.id.tv_confirm, R.id.tv_agreement, R.id.tv_block})
    void onClickAgreement(View view) {
        switch (view.getId()) {
            case R.id.iv_close_btn:
                finish();
                break;
            case R.id.tv_agreement:
                mCheckboxAgreement.setChecked(!mCheckboxAgreement.isChecked());
                break;
            case R.id.tv_block:
                mPrefGlobal.putBoolean("house_agree_block", true);
                finish();
                break;
            case R.id.tv_confirm:
                if (mCheckboxAgreement.isChecked()) {
                    isNextStepAgreement = true;
                    showPopupDialog(getString(R.string.service_agreement_comment), getString(R.string.common_disagree), getString(R.string.common_agree));
                } else {
                    showPopupDialog(getString(R.string.user_agreement_unchecked));
                }
                break;
        }
    }

    /**
     * Restyles the confirm button to look enabled or disabled; unchecking also clears any
     * signature image shown.
     */
    @OnCheckedChanged(R.id.checkbox_agreement)
    void onCheckedChangeAgreement(CheckBox buttonView, boolean isChecked) {
        if (isChecked) {
            mTvConfirm.setBackgroundColor(Color.parseColor("#333743"));
            mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mTvConfirm.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mTvConfirm.setTextColor(Color.parseColor("#505050"));
            mImgViewSignature.setImageDrawable(null);
        }
    }

    /**
     * Registers the popup callback before reading the extras, then loads the terms page for the
     * building code. With no extras, every building field stays empty and the URL ends in
     * "?buil_code=".
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                // Within this class, mIsFinish is set only after postServiceAgree completes, so
                // dismissing any earlier popup keeps the screen open.
                if (mIsFinish) {
                    finish();
                }
            }

            @Override
            public void onNextStep() {
                if (isNextStepAgreement) {
                    // Cleared before any request is sent, so a repeated next-step report cannot
                    // send the registration twice.
                    isNextStepAgreement = false;
                    showProgress();
                    // Only a new user with interlock true goes through postServiceApply first;
                    // every other combination goes straight to postAddFeeUser.
                    if (mIsNewUser) {
                        if (mIsUserInterLock) {
                            postServiceApply();
                        } else {
                            postAddFeeUser();
                        }
                    } else {
                        postAddFeeUser();
                    }
                }
            }

            @Override
            public void onReturn(boolean isRefresh) {
            }
        });
        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {
            mIsNewUser = intent.getExtras().getBoolean("isNewUser", false);
            mIsUserInterLock =  intent.getExtras().getBoolean("isUserInterLock", true);
            if (mIsNewUser) {
                mUserName = intent.getExtras().getString("userName");
                mBuildingCode = intent.getExtras().getString("buildingCode");
                mBuildingName = intent.getExtras().getString("buildingName");
                mBuildingDong = intent.getExtras().getString("dong");
                mBuildingHo = intent.getExtras().getString("ho");
            } else {
                mBuildingCode = intent.getExtras().getString("buildingCode");
                mBuildingName = intent.getExtras().getString("buildingName");
                mBuildingDong = intent.getExtras().getString("dong");
                mBuildingHo = intent.getExtras().getString("ho");
                mFeeFreeDate = intent.getExtras().getString("feeFreeDate");
            }

            // The opt-out button stays visible only when the caller passes is_block as true.
            if (!intent.getExtras().getBoolean("is_block", false)) {
                tvBlock.setVisibility(View.GONE);
            }
        }

        // Example: building code "B01" loads URL_SERVICE_TERMS followed by "?buil_code=B01".
        String sUrlAppend = "?buil_code=" + mBuildingCode;

        String mUrl = Gayo_Url.URL_SERVICE_TERMS + sUrlAppend;

        setWebView(webView, mUrl);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_service_agreement;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero for both animations suppresses the transition when the screen is left.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // A failure in removeAllViews is caught, so super.onDestroy still runs.
        try {
            webView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Compresses the bitmap to PNG in memory; PNG is lossless, so the quality value 80 has no
     * effect on the bytes.
     */
    private byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    //서비스 신청 API
    private void postServiceApply() {
        // Sends the join-tenant request asynchronously with the user and building fields, the
        // birth value from the stored account info and the literal "false". The progress indicator
        // shown in onNextStep stays up until a step fails or the chain completes.
        RetrofitInterface.JoinTenantInterface jti = RetrofitInterface.JoinTenantInterface.retrofit.create(RetrofitInterface.JoinTenantInterface.class);
        RetrofitInterface.JoinTenant mJoinTenant = new RetrofitInterface.JoinTenant(mUserName, mBuildingCode, mBuildingDong, mBuildingHo, Gayo_SharedPreferences.PrefAccountInfo.prefItem.getBirth(), "false");
        retrofit2.Call<RetrofitInterface.MyTenant> myTenant = jti.sendPost(mPrefGlobal.getAuthorization(), mJoinTenant);

        myTenant.enqueue(new Callback<RetrofitInterface.MyTenant>() {
            @Override
            public void onResponse(Call<RetrofitInterface.MyTenant> call, Response<RetrofitInterface.MyTenant> response) {
                // On success the progress indicator is left open and the chain moves on to
                // postAddFeeUser.
                if (response.isSuccessful()) {
                    Log.i(getClass().getName(), "onResponse: postServiceApply[Success]");
                    postAddFeeUser();
                } else {
                    Log.e(getClass().getName(), "onResponse: postServiceApply[Fail]");
                    closeProgress();
                    // The error body is parsed as JSON for its "message". If the body is missing,
                    // is not JSON or lacks that key, the exception's own message is toasted
                    // instead.
                    try {
                        String json = response.errorBody().string();
                        JSONObject jsonObj = new JSONObject(json);
                        showToastShort(jsonObj.getString("message"));
                    } catch (Exception e) {
                        showToastShort(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.MyTenant> call, Throwable t) {
                // Reached when no HTTP response arrives at all; closes progress and toasts the
                // throwable's message.
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postServiceApply[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    //서비스 요금 사용자 등록 API (Volley)
    @SuppressWarnings("ConstantConditions")
    private void postAddFeeUser() {
        // Returns without sending when the account info, the authorization or any building field
        // is missing.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null || mBuildingCode.isEmpty() || mBuildingDong.isEmpty() || mBuildingHo.isEmpty()) {
            return;
        }
        final String url = "https://api.service.example/AddFeeUser";
        // Multipart POST. The response bytes are decoded with the platform default charset, and
        // "result" must equal "OK" for postServiceAgree to run; any other value is toasted as is.
        VolleyMultipartRequest mVolleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                response -> {
                    closeProgress();
                    String resultResponse = new String(response.data);
                    try {
                        JSONObject jObj = new JSONObject(resultResponse);
                        String result = jObj.getString("result");
                        if (result.equals("OK")) {
                            postServiceAgree();
                        } else {
                            closeProgress();
                            showToastShort(result);
                        }
                    } catch (JSONException e) {
                        closeProgress();
                        e.printStackTrace();
                    }
                },
                error -> {
                    closeProgress();
                    showToastShort(error.getMessage());
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", mPrefGlobal.getAuthorization());
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("buil_code", mBuildingCode);
                // Dong and ho go through Integer.valueOf, which strips leading zeros ("0101" is
                // sent as "101"). A non-numeric value makes Integer.valueOf throw, so the manager
                // account is sent as dong/ho 9999, as in postServiceAgree.
                boolean isManager = mBuildingDong.equalsIgnoreCase("관리자");
                // Example: dong "0101" and ho "0203" are sent as "101" and "203".
                params.put("buil_dong", isManager ? "9999" : String.valueOf(Integer.valueOf(mBuildingDong)));
                params.put("buil_ho", isManager ? "9999" : String.valueOf(Integer.valueOf(mBuildingHo)));
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // an empty file part is sent under a time-based name
                long imagename = System.currentTimeMillis();
                byte[] mFileData = new byte[0];
                params.put("file", new DataPart(imagename + ".png", mFileData));
                return params;
            }
        };
        //adding the request to volley
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(mVolleyMultipartRequest);
    }

    //서비스 동의 API
    private void postServiceAgree() {
        // The callback is registered before the guard below. It unregisters itself first, so later
        // resident-list results do not repeat the completion steps.
        mRetrofitCallInstance.onResidentListCallBack(() -> {
            mRetrofitCallInstance.onResidentListCallBack(null);
            closeProgress();

            // 1225: service apply notification id
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1225);
            // mIsFinish makes the popup's onFinish close the activity, and the caller receives
            // RESULT_OK.
            mIsFinish = true;
            setResult(RESULT_OK);
            showPopupDialog(getString(R.string.service_apply_clear));
        });

        // Same guard as in postAddFeeUser; an early return here leaves the callback above
        // registered.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null || mPrefGlobal.getAuthorization() == null || this.mBuildingCode.isEmpty() || this.mBuildingDong.isEmpty() || this.mBuildingHo.isEmpty()) {
            return;
        }

        String phonenumber = "";

        // A null or empty stored phone number leaves phonenumber empty, which ends the chain just
        // below with a toast.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber() != null && !Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber().isEmpty()) {
            phonenumber = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();
        }

        if (phonenumber.isEmpty()) {
            closeProgress();
            showToastShort("전화번호가 확인되지 않습니다.");
            return;
        }

        JSONObject jsonObject = new JSONObject();

        String building_code = this.mBuildingCode;
        String dong = this.mBuildingDong;
        String ho = this.mBuildingHo;

        // the manager account is sent as dong/ho 9999
        if (dong.equalsIgnoreCase("관리자")) {
            dong = "9999";
            ho = "9999";
        }

        // Dong and ho go into the body as JSON numbers, so "0102" and "0305" become 102 and 305.
        try {
            jsonObject.put("phonenumber", phonenumber);
            jsonObject.put("buil_code", building_code);
            jsonObject.put("buil_dong", Integer.valueOf(dong));
            jsonObject.put("buil_ho", Integer.valueOf(ho));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String url = "https://api.service.example/UserAgree";

        final StringBuilder log = new StringBuilder();
        // The log text masks the authorization value, and the listener appends the outcome to the
        // same builder.
        log.append("Run Http Request\nMethod : POST\nUrl : ").append(url).append("\nAuthorization : ").append("****").append("\nBody : ").append(jsonObject.toString()).append("\n");
        VolleyRequestHelper.Builder request = new VolleyRequestHelper.Builder(this, url);
        request.method(Request.Method.POST);
        request.authorization(mPrefGlobal.getAuthorization());
        request.body(jsonObject.toString());
        request.responseListener(new VolleyRequestHelper.ResponseListener() {
            @Override
            public void onEnded() {

            }

            @Override
            public void onSuccess(String response) {
                log.append("Result : Success");
                log.append("\n");
                log.append("Response : ");
                log.append(response);
                log.append("\n");
                Log.i(getClass().getName(), log.toString());

                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(response);
                    String result = mJsonObject.getString("result");

                    // On "OK" this branch only requests the resident list; closing progress and
                    // finishing the flow belong to the callback registered at the top of this
                    // method.
                    if (result.equals("OK")) {
                        mRetrofitCallInstance.getResidentList(false, null);
                    } else {
                        closeProgress();
                        showToastShort(result);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                // A failure closes progress and logs the error, but the user sees no message.
                closeProgress();
                log.append("Result : Failure");
                log.append("\n");
                log.append("Volley Error : ");
                log.append(error);
                log.append("\n");
                Log.i(getClass().getName(), log.toString());
            }
        });
        request.build().request();
    }
}
