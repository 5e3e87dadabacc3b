/*
 * Shows the service terms in a web view and, once the user ticks the agreement box and confirms in
 * a popup, registers the user through a chain of network calls. Launch extras choose the chain: a
 * new interlocked user first sends a tenant join request, and every other case starts at the
 * fee-user upload. Each step starts the next only on success: join, then the multipart fee-user
 * post, then the agreement post, then a resident-list reload. The shared PopupDialog callback both
 * starts this chain and closes the screen afterwards. The building fields read from the extras
 * feed every request and the terms URL.
 */
package bralenor.homein.Activity.user;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityUserServiceAgreementBinding;
import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.JoinTenant;
import bralenor.homein.restApi.retrofit.RetrofitInterface.JoinTenantInterface;
import bralenor.homein.restApi.retrofit.RetrofitInterface.MyTenant;
import bralenor.homein.restApi.volley.VolleyMultipartRequest;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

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

import static bralenor.homein.preference.Gayo_SharedPreferences.PrefAccountInfo.prefItem;

public class UserServiceAgreement extends BaseActivity<ActivityUserServiceAgreementBinding> {

    /**
     * Request code for a signature-pad result; no code here starts or handles such a request.
     */
    private final int REQUEST_SIGNATURE_PAD = 1;
    /**
     * isNextStepAgreement is set only by the confirm button and cleared as soon as onNextStep
     * acts, so other popups from the same dialog (errors, results) cannot start the chain, and a
     * repeated onNextStep cannot send it twice.
     */
    private boolean isNextStepAgreement, mIsNewUser, mIsUserInterLock;
    /**
     * Start as empty strings so the isEmpty checks and the terms URL have a value even with no
     * extras; getString may still put null here if a key is missing.
     */
    private String mUserName = "", mBuildingCode = "", mBuildingName = "", mBuildingDong = "", mBuildingHo = "", mFeeFreeDate = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_service_agreement;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // One callback serves every popup this screen shows, so each method checks a flag to tell
        // which popup it is reacting to.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
                if(isNextStepAgreement){
                    isNextStepAgreement = false;
                    showProgress();

                    // Only a new user who is also interlocked sends the join request first; a new
                    // user without interlock and an existing user both go straight to the fee-user
                    // step.
                    if(mIsNewUser){
                        if(mIsUserInterLock){
                            postServiceApply();
                        }else{
                            postAddFeeUser();
                        }
                    }else{
                        postAddFeeUser();
                    }
                }
            }

            @Override
            public void onReturn(boolean isSuccess) {
                // NO 버튼 동작
            }

            @Override
            public void onFinish() {
                // mIsFinish is set only in postServiceAgree's callbacks, so only the final result
                // popup closes the activity; warning popups leave it open.
                if(mIsFinish){
                    finish();
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            mIsNewUser = intent.getExtras().getBoolean("isNewUser", false);
            // Interlock defaults to true, so a new user launched without this extra takes the join
            // path.
            mIsUserInterLock = intent.getExtras().getBoolean("isUserInterLock", true);

            if(mIsNewUser){
                mUserName = intent.getExtras().getString("userName");
                mBuildingCode = intent.getExtras().getString("buildingCode");
                mBuildingName = intent.getExtras().getString("buildingName");
                mBuildingDong = intent.getExtras().getString("dong");
                mBuildingHo = intent.getExtras().getString("ho");

            }else{
                mBuildingCode = intent.getExtras().getString("buildingCode");
                mBuildingName = intent.getExtras().getString("buildingName");
                mBuildingDong = intent.getExtras().getString("dong");
                mBuildingHo = intent.getExtras().getString("ho");
                mFeeFreeDate = intent.getExtras().getString("feeFreeDate");

            }

            // The block button is hidden unless is_block is true. With no extras at all this whole
            // block is skipped and the button keeps the visibility set in the layout.
            if (!intent.getExtras().getBoolean("is_block", false))
                binding.tvBlock.setVisibility(View.GONE);
        }

        // Tapping the label toggles the checkbox, which also fires the checked-change listener
        // below.
        binding.tvAgreement.setOnClickListener(view -> binding.checkboxAgreement.setChecked(!binding.checkboxAgreement.isChecked()));

        binding.tvConfirm.setOnClickListener(view -> {
            // An unchecked box shows a plain warning without setting the flag, so confirming that
            // popup does nothing.
            if (!binding.checkboxAgreement.isChecked())
                showPopupDialog(getString(R.string.user_agreement_unchecked));
            else {
                isNextStepAgreement = true;
                showPopupDialog(getString(R.string.service_agreement_comment), getString(R.string.common_disagree), getString(R.string.common_agree));
            }
        });

        binding.ivCloseBtn.setOnClickListener(view -> finish());
        binding.tvBlock.setOnClickListener(view -> {
            // 서비스 약관 다시 그만보기
            mPrefGlobal.putBoolean("house_agree_block", true);
            finish();
        });

        // The confirm button is dark with white text while checked and white with grey text
        // otherwise. Unchecking also clears the signature image.
        binding.checkboxAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.tvConfirm.setBackgroundColor(Color.parseColor("#333743"));
                binding.tvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                binding.tvConfirm.setBackgroundColor(Color.parseColor("#FFFFFF"));
                binding.tvConfirm.setTextColor(Color.parseColor("#505050"));
                binding.imgSignature.setImageDrawable(null);
            }
        });

        // The terms page is chosen by building code; when no extras arrived the query value is
        // empty.
        setWebView(binding.webView, Gayo_Url.URL_SERVICE_TERMS + "?buil_code=" + mBuildingCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition when the screen leaves the
        // foreground.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Any exception while clearing the web view is caught so that super.onDestroy always runs.
        try {
            binding.webView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Encodes the bitmap as PNG; PNG is lossless, so the quality argument of 80 does not change
     * the output.
     */
    private byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream baythArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baythArrayOutputStream);
        return baythArrayOutputStream.toByteArray();
    }

    private void postServiceApply() {
        RetrofitInterface.JoinTenantInterface joinTenantInterface = (JoinTenantInterface.retrofit.create(JoinTenantInterface.class));

        // Birth date comes from the shared account preferences and not from the extras.
        JoinTenant join = new JoinTenant(mUserName, mBuildingCode, mBuildingDong, mBuildingHo, prefItem.getBirth(), "false");
        Call<MyTenant> postCall = joinTenantInterface.sendPost(mPrefGlobal.getAuthorization(), join);

        postCall.enqueue(new Callback<MyTenant>() {
            @Override
            public void onResponse(Call<MyTenant> call, Response<MyTenant> response) {
                // Any HTTP success goes on to postAddFeeUser with the progress still shown; only
                // failures close it here.
                if (response.isSuccessful()) {
                    Log.i(getClass().getName(),"onResponse: postServiceApply[Success]");
                    postAddFeeUser();
                } else {
                    Log.e(getClass().getName(),"onResponse: postServiceApply[Fail]");
                    closeProgress();

                    try {
                        // The error body is read as JSON and its message field is shown. Any
                        // failure while reading or parsing it shows that exception's message
                        // instead.
                        String errorString = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorString);
                        showToastShort(jsonObject.getString("message"));
                    }catch (Exception e){
                        showToastShort(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyTenant> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(),"onFailure: postServiceApply[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    private void postAddFeeUser(){
        // Needs account info, an authorization token and non-empty building code, dong and ho
        // before it sends anything.
        if(prefItem == null || mPrefGlobal.getAuthorization() == null || mBuildingCode.isEmpty() || mBuildingDong.isEmpty() || mBuildingHo.isEmpty())
            return;

        String serverURL = "https://api.example/AddFeeUser";
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, serverURL, response -> {
            closeProgress();
            // The raw response bytes are decoded with the platform default charset before JSON
            // parsing.
            String resultResponse = new String(response.data);
            try {
                JSONObject result = new JSONObject(resultResponse);
                String status = result.getString("result");
                // Only a result of OK moves on to postServiceAgree. Any other value is shown as a
                // toast and the chain stops.
                if(status.equals("OK")){
                    postServiceAgree();
                }else{
                    closeProgress();
                    showToastShort(status);
                }
            } catch (JSONException e) {
                closeProgress();
                e.printStackTrace();
            }
        }, error -> {
            closeProgress();
            String errorMessage = error.getMessage();
            showToastShort(errorMessage);
        }) {
            // 헤더관련
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The same token checked at the top of the method is sent as the Authorization
                // header.
                headers.put("Authorization", mPrefGlobal.getAuthorization());

                return headers;
            }

            //파라미터 관련
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("buil_code", mBuildingCode);
                // Apart from the admin label, which maps to 9999, dong and ho must be numeric
                // strings, or Integer.valueOf throws. The round trip drops leading zeros, so "0101"
                // is sent as "101".
                boolean isManager = mBuildingDong.equalsIgnoreCase("관리자");
                params.put("buil_dong", isManager ? "9999" : String.valueOf(Integer.valueOf(mBuildingDong)));
                params.put("buil_ho", isManager ? "9999" : String.valueOf(Integer.valueOf(mBuildingHo)));

                return params;
            }

            //이미지 파일 관련
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The part name is a millisecond timestamp, for example 1234567890123.png, and the
                // part body is zero bytes long.
                long imgName = System.currentTimeMillis();
                byte[] byteArr = new byte[0];
                params.put("file", new VolleyMultipartRequest.DataPart(imgName + ".png", byteArr));

                return params;
            }
        };

        //만들어진 객체를 버블리 RequestQueue에 넣고 서버에 요청 전송
        RequestQueue requestQueue = Volley.newRequestQueue(this);
         // A new Volley queue is created for this one request and the request is queued at once.
         requestQueue.add(multipartRequest);
    }

    private void postServiceAgree() {
        // Both callbacks close the progress, set mIsFinish and show a popup, so whichever popup
        // comes last ends the screen through onFinish. They are registered before the guard below,
        // so they stay in place even if that guard returns early.
        mRetrofitCallInstance.setResidentList(new RetrofitApiCall.DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                closeProgress();
                NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(Gayo_Preferences.EXPIRATION_NOTIFY);
                mIsFinish = true;
                setResult(RESULT_OK);

                showPopupDialog(getString(R.string.service_apply_clear));
            }

            @Override
            public void onFail(String msg) {
                closeProgress();
                mIsFinish = true;
                showPopupDialog(msg);
            }
        });

        if(prefItem == null || mPrefGlobal.getAuthorization() == null || mBuildingCode.isEmpty() ||
                mBuildingDong.isEmpty() || mBuildingHo.isEmpty())
            return;

        final String URL = "https://api.example/UserAgree";
        String tempPhone = "";
        // A null or empty phone number leaves tempPhone empty, which stops the request below.
        if (null != prefItem.getPhoneNumber() && !prefItem.getPhoneNumber().isEmpty()) {
            tempPhone = prefItem.getPhoneNumber();
        }

        if (tempPhone.isEmpty()) {
            closeProgress();
            showToastShort("전화번호가 확인되지 않습니다.");
            return;
        }

        // Local copies keep the fields unchanged while the admin label is swapped for 9999 in both
        // dong and ho.
        String buildingDong = mBuildingDong;
        String buildingHo = mBuildingHo;
        // 담당자로 인증 받고 들어온 사용자 처리
        if (buildingDong.equalsIgnoreCase("관리자")) {
            buildingDong = "9999";
            buildingHo = "9999";
        }

        JSONObject user_block = new JSONObject();
        try {
            user_block.put("phonenumber", tempPhone);
            user_block.put("buil_code", mBuildingCode);
            // Dong and ho go into the body as JSON numbers, so "0203" becomes 203.
            user_block.put("buil_dong", Integer.valueOf(buildingDong));
            user_block.put("buil_ho", Integer.valueOf(buildingHo));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The log text is built once here and each callback appends its result to it before
        // printing, so one log entry covers the request and its outcome.
        final StringBuilder log = new StringBuilder();
        log.append("Run Http Request").append("\n")
                .append("Method : ").append("POST").append("\n")
                .append("Url : ").append(URL).append("\n")
                .append("Body : ").append(user_block.toString()).append("\n");

        new VolleyRequestHelper.Builder(this, URL)
                .method(Request.Method.POST)
                .authorization(mPrefGlobal.getAuthorization())
                .body(user_block.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        log.append("Result : ").append("Success").append("\n");
                        log.append("Response : ").append(response).append("\n");
                        Log.i(getClass().getName(), log.toString());

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String result = jsonObject.getString("result");
                            // On OK the progress stays visible here; the callbacks registered at
                            // the top of this method close it and show the final popup.
                            if (result.equals("OK")) {
                                mRetrofitCallInstance.getResidentList(null);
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
                        // A network failure closes the progress and is only logged; no popup is
                        // shown and mIsFinish is not set.
                        closeProgress();
                        log.append("Result : ").append("Failure").append("\n");
                        log.append("Volley Error : ").append(error).append("\n");
                        Log.i(getClass().getName(), log.toString());
                    }

                    @Override
                    public void onEnded() { }
                }).build().request();
    }
}
