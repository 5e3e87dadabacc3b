/*
 * Shows a building's service terms in a web view, collects the user's consent and, when a fee
 * service is being requested, a drawn signature, then posts the outcome to the server and moves on
 * to the main screen. Launch extras pick one of three modes: registering a new tenant, agreeing to
 * the terms only (userAgree false), or adding the fee service for an existing user. The confirm
 * dialog's OK listener starts a chain of network calls in which each step runs the next only on
 * success: tenant registration, then AddFeeUser, then UserAgree, then getResidence. The building
 * fields read from the extras are shared by all of these calls, and the confirmation dialog is
 * only dismissed by its close button or when getResidence gets an answer.
 */
package bralenor.homein.User;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.Dialog.Gayo_DialogTwo;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.R;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.restApi.volley.VolleyMultipartRequest;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Gayo_UserAgreement extends Gayo_Activity {
    /**
     * Request code for the signature pad; onActivityResult reacts only to this code.
     */
    private final int REQUEST_SIGNATURE_PAD = 1;
    private static final String TAG = "Gayo_UserAgreement";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private CheckBox mCheckBoxAgree;
    private TextView mTextViewAgree;
    private TextView mTextViewCancel;
    private TextView mTextViewOK;
    private ImageView mImageViewSignature;
    /**
     * gayo_DialogOne holds the one-button notice so confirm can dismiss it; gayo_DialogTwo holds
     * the confirmation dialog and must be set before getResidence runs, because that callback
     * dismisses it; gayo_DisagreeDialogTwo is the cancel-confirmation dialog.
     */
    private Gayo_DialogOne gayo_DialogOne = null;
    private Gayo_DialogTwo gayo_DialogTwo = null;
    private Gayo_DialogTwo gayo_DisagreeDialogTwo = null;

    /**
     * Decoded signature from the pad; stays null until the pad returns RESULT_OK with a non-empty
     * byte array.
     */
    private Bitmap mSignatureBitmap = null;
    /**
     * mIsNewUser becomes true only when the "isNewUser" extra is the text "true"; mIsUserAgree
     * defaults to true, and false means agree-only mode, which opens no signature pad and sends
     * only UserAgree.
     */
    private boolean mIsNewUser=false;
    private boolean mIsUserAgree = true;

    private  String mUserName = "";
    private  String mBuildingCode = "";
    private  String mBuildingName = "";
    private  String mBuildingDong = "";
    private  String mBuildingHo = "";
    /**
     * mFeeFreeDate is read only in fee mode; in the other two modes it stays empty, so Cancel
     * closes the screen at once.
     */
    private  String mFeeFreeDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gayo__user_agreement);

        Intent intent = getIntent();
        // Without extras every field keeps its default: empty strings, not a new user, fee mode.
        if(intent != null && intent.getExtras() != null) {
            String isNewUser = intent.getExtras().getString("isNewUser");
            mIsUserAgree = intent.getBooleanExtra("userAgree", true);

            // equalsIgnoreCase alone decides, so "TRUE" or "True" also select new-user mode and a
            // missing extra falls to the else branch; the new-user branch does not read
            // fee_FreeDate.
            if (isNewUser != null && !isNewUser.isEmpty() && isNewUser.equalsIgnoreCase("true")) {
                mIsNewUser = true;
                mUserName = intent.getExtras().getString("userName");
                mBuildingCode = intent.getExtras().getString("buildingCode");
                mBuildingName = intent.getExtras().getString("buildingName");
                mBuildingDong = intent.getExtras().getString("dong");
                mBuildingHo = intent.getExtras().getString("ho");
            } else {
                // Both existing-user branches read the same four building extras; only fee mode
                // also reads the free-service period.
                if(mIsUserAgree == false) {
                    mBuildingCode = intent.getExtras().getString("buildingCode");
                    mBuildingName = intent.getExtras().getString("buildingName");
                    mBuildingDong = intent.getExtras().getString("dong");
                    mBuildingHo = intent.getExtras().getString("ho");
                }
                else {
                    mBuildingCode = intent.getExtras().getString("buildingCode");
                    mBuildingName = intent.getExtras().getString("buildingName");
                    mBuildingDong = intent.getExtras().getString("dong");
                    mBuildingHo = intent.getExtras().getString("ho");
                    mFeeFreeDate = intent.getExtras().getString("fee_FreeDate");//무상서비스 기간 가져오기.
                }
            }
        }

        mImageViewSignature = (ImageView)findViewById(R.id.imageViewSignature);
        mProgressBar = (ProgressBar)findViewById(R.id.loading);
        mWebView = (WebView) findViewById(R.id.webView);

        WebSettings settings = mWebView.getSettings();
        // JavaScript is enabled so scripts on the terms page run, and overview mode zooms the page
        // out to fit the view's width.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);

        // History, the cache including its disk files, and saved form data are wiped before
        // loading, so the terms page is fetched again instead of being served from an earlier
        // visit.
        mWebView.clearHistory();
        mWebView.clearCache(true);

        mWebView.clearFormData();

        mWebView.setWebViewClient(new WebViewClient());              // 클릭시 새창 안뜨게
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setTextZoom(100);                     // 웹뷰 폰트 변경안되게 함


        // The building code is appended as the buil_code query parameter, so the terms shown
        // depend on the building passed in.
        String url = "https://www.vendor.example/GAYORenewal.asp?buil_code=" + mBuildingCode;                         // 웹뷰에 띄울 웹사이트
        mWebView.loadUrl(url);                                       // 웹뷰 실행

        mCheckBoxAgree = (CheckBox)findViewById(R.id.checkBoxAgree);

        // 필수 사항 제목을 클릭하면 checkbox의 상태가 변경되도록
        mTextViewAgree = (TextView)findViewById(R.id.textViewAgree);
        mTextViewAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked fires the checkbox listener below, so tapping the title acts exactly
                // like tapping the box, including opening the signature pad.
                mCheckBoxAgree.setChecked(!mCheckBoxAgree.isChecked());
            }
        });

        mTextViewCancel = (TextView)findViewById(R.id.textViewCancel);
        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The literal text "null" counts as no free period, the same as null or empty;
                // only when a period exists does the user get a second chance through
                // disagreeDialogShow.
                if(mFeeFreeDate == null || mFeeFreeDate.isEmpty() || mFeeFreeDate.equalsIgnoreCase("null")) {
                    finish();
                }
                else{
                    disagreeDialogShow();
                }

            }
        });

        mTextViewOK = (TextView)findViewById(R.id.textViewOK);
        mTextViewOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a tick, OK only shows a notice and returns, so no request is sent.
                if(!mCheckBoxAgree.isChecked()) {

                    CreateDialogOne(getString(R.string.user_agreement_unchecked));
                    return;
                }

                // Agree-only mode and the other modes show different confirmation texts, but both
                // dialogs route their OK to the listener ok, which picks the request by mode.
                if(!mIsUserAgree) {
                    dialogshow(getString(R.string.user_agreement_dialog_text_agree));
                }
                else {
                    dialogshow(getString(R.string.user_agreement_dialog_text));
                }
            }
        });

        mCheckBoxAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking restyles the OK button as active; unticking restores the inactive style
                // and removes the shown signature.
                if(isChecked){
                    mTextViewOK.setBackgroundColor(Color.parseColor("#333743"));
                    mTextViewOK.setTextColor(Color.parseColor("#FFFFFF"));
                    // A signature goes with the fee registration, so ticking opens the pad.
                    if(mIsUserAgree) {
                        // Each tick in new-user or fee mode opens the pad again, passing the
                        // building name, dong and ho for display there; in agree-only mode no pad
                        // opens.
                        Intent pad = new Intent(Gayo_UserAgreement.this, Gayo_UserSignaturePad.class);
                        pad.putExtra("buildingName", mBuildingName);
                        pad.putExtra("dong", mBuildingDong);
                        pad.putExtra("ho", mBuildingHo);
                        startActivityForResult(pad, REQUEST_SIGNATURE_PAD);
                    }
                }
                else {
                    mTextViewOK.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    mTextViewOK.setTextColor(Color.parseColor("#505050"));

                    mImageViewSignature.setImageDrawable(null);
                }
            }
        });
    }

    /**
     * Android 8.0(API 26)에서는 화면 방향 고정 요청을 무시한다.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_SIGNATURE_PAD :
                // On RESULT_OK the bytes under the "signature" extra are decoded and shown; a
                // missing or empty array leaves the earlier bitmap in place and the box ticked.
                if (resultCode == RESULT_OK) {
                    byte[] byteArray = data.getByteArrayExtra("signature");
                    if(byteArray != null && byteArray.length > 0) {
                        mSignatureBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        mImageViewSignature.setImageBitmap(mSignatureBitmap);
                    }
                }
                else {
                    // Any other result, such as backing out of the pad, unticks the box, which
                    // through the checkbox listener also clears the shown signature, so the user
                    // must tick again to reopen the pad.
                    mCheckBoxAgree.setChecked(false);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations removes the transition animation that goes with leaving
        // this screen.
        overridePendingTransition(0, 0);
    }

    /**
     * Shows a one-button notice whose only way to close is its confirm button, since back presses
     * and outside taps are disabled.
     */
    private void CreateDialogOne(String string) {
        gayo_DialogOne = new Gayo_DialogOne(this, string,getString(R.string.confirm), confirm);
        gayo_DialogOne.setCancelable(false);
        gayo_DialogOne.setCanceledOnTouchOutside(false);
        gayo_DialogOne.show();
    }
    View.OnClickListener confirm = new View.OnClickListener() {
        public void onClick(View v) {
            gayo_DialogOne.dismiss();
        }
    };

    /**
     * Builds the confirmation dialog with confirm and close buttons; back and outside taps are
     * disabled so the user must pick one.
     */
    private void dialogshow(String str){
        gayo_DialogTwo = new Gayo_DialogTwo(this,str,getString(R.string.confirm),getString(R.string.close),ok,no);
        gayo_DialogTwo.setCancelable(false);
        gayo_DialogTwo.setCanceledOnTouchOutside(false);
        gayo_DialogTwo.show();
    }
    View.OnClickListener ok = new View.OnClickListener() {
        public void onClick(View v) {
            // Agree-only mode is checked first, so a new user launched with userAgree false sends
            // only UserAgree and is not registered; otherwise a new user runs register,
            // AddFeeUser, UserAgree, and an existing fee user runs AddFeeUser, UserAgree.
            if  (!mIsUserAgree){
                httpUserAgree();
            }
            else if (mIsNewUser) {
                httpRegisterNewUser(mSignatureBitmap);
            }
            else {
                httpAddFeeUser(mSignatureBitmap);
            }

        }
    };
    View.OnClickListener no = new View.OnClickListener() {
        public void onClick(View v) {
            gayo_DialogTwo.dismiss();
        }
    };

    /**
     * The message shows the free-service period and asks whether to cancel anyway; the yes button
     * finishes the screen and the go-back button only closes the dialog.
     */
    private void disagreeDialogShow(){
        String str = "무상 서비스 기간 : " + mFeeFreeDate;
        str += "\n\n무상 기간동안 사용하시고 서비스 신청 취소를 하셔도 늦지 않습니다. 그래도 취소하시겠습니까?";
        gayo_DisagreeDialogTwo = new Gayo_DialogTwo(this,str,"예","되돌아가기",disagreeOK,disagreeBack);
        gayo_DisagreeDialogTwo.setCancelable(false);
        gayo_DisagreeDialogTwo.setCanceledOnTouchOutside(false);
        gayo_DisagreeDialogTwo.show();
    }
    View.OnClickListener disagreeOK = new View.OnClickListener() {
        public void onClick(View v) {
            if(gayo_DisagreeDialogTwo != null)
                gayo_DisagreeDialogTwo.dismiss();
            // Finishes the screen without sending any request.
            finish();
        }
    };

    View.OnClickListener disagreeBack = new View.OnClickListener() {
        public void onClick(View v) {
            if(gayo_DisagreeDialogTwo != null)
                gayo_DisagreeDialogTwo.dismiss();
        }
    };

    /**
     * Registers the tenant through Retrofit with the launch fields plus the birth date and
     * authorization kept in Gayo_Pref.gayo_new_user; the progress bar shown here is hidden by this
     * method's failure paths or by httpNewUserAddFeeUser's callbacks.
     */
    private void httpRegisterNewUser(Bitmap bitmap) {
        mProgressBar.setVisibility(View.VISIBLE);

        RetrofitInterface.JoinTenantInterface api = RetrofitInterface.JoinTenantInterface.retrofit.create(RetrofitInterface.JoinTenantInterface.class);
        RetrofitInterface.JoinTenant params = new RetrofitInterface.JoinTenant(
                mUserName,
                mBuildingCode,
                mBuildingDong,
                mBuildingHo,
                Gayo_Pref.gayo_new_user.getBirth(),
                "false"
        );
        api.sendPost(Gayo_Pref.gayo_new_user.getAuthorization(), params).enqueue(new Callback<RetrofitInterface.MyTenant>() {
            @Override
            public void onResponse(Call<RetrofitInterface.MyTenant> call, Response<RetrofitInterface.MyTenant> response) {
                // On success, announces the registration on the action
                // "take_tenant_address_register_success_confirm" for any receivers listening for
                // it, then goes on to the fee request with the progress bar still visible.
                if (response.isSuccessful()) {
                    Intent intent = new Intent("take_tenant_address_register_success_confirm");
                    sendBroadcast(intent);
                    httpNewUserAddFeeUser(bitmap);
                }
                else {
                    mProgressBar.setVisibility(View.GONE);

                    // Server error bodies are read as JSON with a "message" field shown in a long
                    // toast; if the body cannot be read or parsed, the exception's message is
                    // shown instead.
                    try {
                        String jsonString = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                    catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<RetrofitInterface.MyTenant> call, Throwable t) {
                // Network-level failures hide the progress bar, log the reason and show it in a
                // short toast.
                mProgressBar.setVisibility(View.GONE);
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same AddFeeUser multipart request as httpAddFeeUser, except that its callbacks hide the
     * progress bar left visible by registration; the guard needs a stored authorization and
     * non-empty building code, dong and ho, and otherwise the method returns without a request or
     * message.
     */
    private void httpNewUserAddFeeUser(Bitmap bitmap) {
        if(Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && !mBuildingCode.isEmpty() && !mBuildingDong.isEmpty() && !mBuildingHo.isEmpty()) {
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                    "https://api.vendor.example/AddFeeUser",
                    new com.android.volley.Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            mProgressBar.setVisibility(View.GONE);
                            String jsonString = new String(response.data);
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                String result = jsonObject.getString("result");
                                // Only the exact text "OK" moves on to httpUserAgree; any other
                                // result text is shown in a toast, and malformed JSON is only
                                // printed.
                                if (result.equals("OK")) {
                                    httpUserAgree();
                                } else {
                                    Toast.makeText(Gayo_UserAgreement.this, result, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // The Authorization header carries the token kept in Gayo_Pref.gayo_new_user.
                    params.put("Authorization", Gayo_Pref.gayo_new_user.getAuthorization());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("buil_code", mBuildingCode);
                    // Dong and ho pass through Integer.valueOf, so both must be numeric text and
                    // leading zeros are dropped: "0101" is sent as "101".
                    params.put("buil_dong", String.valueOf(Integer.valueOf(mBuildingDong)));
                    params.put("buil_ho", String.valueOf(Integer.valueOf(mBuildingHo)));

                    return params;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();

                    // The part's file name is the current time in milliseconds plus ".png", for
                    // example 1234.png at 1234 ms.
                    long imageName = System.currentTimeMillis();
                    byte[] byteArray = new byte[0];

                    //이미지를 넣지 않지만 보내야 할 것
                    params.put("file", new DataPart(imageName + ".png", byteArray));

                    return params;
                }
            };
            // A new request queue is built for each call and the request added to it; Volley
            // delivers the callbacks on the main thread, so they can touch views directly.
            Volley.newRequestQueue(this).add(multipartRequest);
        }
    }

    /**
     * Fee-mode request for an existing user, with the same guard, header, form fields and empty
     * file part as httpNewUserAddFeeUser, but its callbacks leave the progress bar untouched.
     */
    private void httpAddFeeUser(Bitmap bitmap) {
        if(Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && !mBuildingCode.isEmpty() && !mBuildingDong.isEmpty() && !mBuildingHo.isEmpty()) {
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                    "https://api.vendor.example/AddFeeUser",
                    new com.android.volley.Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            String jsonString = new String(response.data);
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                String result = jsonObject.getString("result");
                                // Only the exact text "OK" moves on to httpUserAgree; other result
                                // text is toasted and malformed JSON is only printed.
                                if (result.equals("OK")) {
                                    httpUserAgree();
                                } else {
                                    Toast.makeText(Gayo_UserAgreement.this, result, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", Gayo_Pref.gayo_new_user.getAuthorization());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("buil_code", mBuildingCode);
                    // As in the other request, "0101" becomes "101", and both values must be
                    // numeric text.
                    params.put("buil_dong", String.valueOf(Integer.valueOf(mBuildingDong)));
                    params.put("buil_ho", String.valueOf(Integer.valueOf(mBuildingHo)));
                    return params;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();

                    long imageName = System.currentTimeMillis();
                    byte[] byteArray = new byte[0];

                    //이미지를 넣지 않지만 보내야 할 것
                    params.put("file", new DataPart(imageName + ".png", byteArray));

                    return params;
                }
            };
            Volley.newRequestQueue(this).add(multipartRequest);
        }
    }

    /**
     * Compresses the bitmap to PNG bytes; PNG is lossless, so Android ignores the quality value of
     * 80.
     */
    private byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Fetches the resident list with the stored authorization; it is the last step of every
     * confirm chain.
     */
    private void getResidence() {
        mProgressBar.setVisibility(View.VISIBLE);

        RetrofitInterface.GetResidentInterface api = RetrofitInterface.GetResidentInterface.retrofit.create(RetrofitInterface.GetResidentInterface.class);
        api.sendGet(Gayo_Pref.gayo_new_user.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.Resident>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.Resident>> call, Response<List<RetrofitInterface.Resident>> response) {
                mProgressBar.setVisibility(View.GONE);
                // The confirmation dialog is dismissed on any server response, success or error;
                // gayo_DialogTwo is set here because this method is only reached from the ok
                // listener of the dialog built in dialogshow.
                gayo_DialogTwo.dismiss();
                if (response.isSuccessful()) {
                    // Agree-only mode reports that the terms agreement is complete; the other
                    // modes report that the service request is complete.
                    if (!mIsUserAgree) {
                        Toast.makeText(Gayo_UserAgreement.this, "GAYO 서비스 이용약관에 동의 완료하였습니다.", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(Gayo_UserAgreement.this, "서비스 신청이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                    }

                    // The resident list is stored in gayo_new_building_info and saved through
                    // saveUserBuildingPref before this screen is left.
                    Gayo_Pref.gayo_new_building_info.setResidentList(response.body());
                    Log.e(TAG, "onResponse: [Success]" + Gayo_Pref.gayo_new_building_info.getResidentList().toString());

                    Gayo_Pref.saveUserBuildingPref(getApplicationContext(), Gayo_Pref.gayo_new_building_info);

                    // This screen is finished and Gayo_Main started in its place.
                    finish();
                    Intent intent = new Intent(Gayo_UserAgreement.this, Gayo_Main.class);
                    startActivity(intent);
                }
                else {
                    // The "message" field of the error body is toasted; parse failures are only
                    // printed, and the dialog is already dismissed at this point.
                    try {
                        String jsonString = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.Resident>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the UserAgree JSON with phone number and building; the guard matches the AddFeeUser
     * requests, and without it nothing is sent.
     */
    private void httpUserAgree() {
        if(Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null && !mBuildingCode.isEmpty() && !mBuildingDong.isEmpty() && !mBuildingHo.isEmpty()) {
            String phoneNumber = "";

            // The stored user's phone number is preferred, with the device's number from
            // Gayo_TelephonyManager as fallback; if both are empty the method returns silently.
            if (!Gayo_Pref.gayo_new_user.getPhoneNumber().isEmpty()) {
                phoneNumber = Gayo_Pref.gayo_new_user.getPhoneNumber();
            }
            else {
                phoneNumber = Gayo_TelephonyManager.getPhoneNumber(getApplicationContext());
            }

            if (phoneNumber.isEmpty()) {
                return;
            }

            // Hyphens are stripped: "12-34-56" becomes "123456".
            phoneNumber = phoneNumber.replaceAll("-", "");
            JSONObject jsonBody = new JSONObject();
            // 관리자 계정은 동/호를 9999로 전송
            String buildingCode = mBuildingCode;
            String buildingDong = mBuildingDong;
            String buildingHo = mBuildingHo;
            // The comparison ignores case, and both dong and ho are replaced even though only dong
            // is compared.
            if(mBuildingDong.equalsIgnoreCase("관리자")){
                buildingDong = "9999";
                buildingHo = "9999";
            }
            try {
                jsonBody.put("phonenumber", phoneNumber);
                jsonBody.put("buil_code", buildingCode);
                // Dong and ho are put as JSON numbers, so "0101" is sent as 101.
                jsonBody.put("buil_dong", Integer.valueOf(buildingDong));
                jsonBody.put("buil_ho", Integer.valueOf(buildingHo));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The log text is begun before sending and finished inside the callbacks, so each
            // request is written as a single Log.i entry.
            StringBuilder log = new StringBuilder();
            log.append("Run Http Request").append("\n");
            log.append("Method : ").append("POST").append("\n");
            log.append("Url : ").append("https://api.vendor.example/UserAgree").append("\n");
            log.append("Body : ").append(jsonBody.toString()).append("\n");

            new VolleyRequestHelper.Builder(
                    this,
                    "https://api.vendor.example/UserAgree"
            )
                    .method(Request.Method.POST)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body(jsonBody.toString())
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            log.append("Result : Success");
                            log.append("\n");
                            log.append("Response : ");
                            log.append(response);
                            log.append("\n");

                            Log.i(TAG, log.toString());

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String result = jsonObject.getString("result");
                                // Only the exact text "OK" moves on to getResidence; other result
                                // text is shown in a toast.
                                if (result.equals("OK")) {
                                    getResidence();
                                } else {
                                    Toast.makeText(Gayo_UserAgreement.this, result, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(VolleyError error) {
                            // Failures are only logged: no toast appears and the confirmation
                            // dialog stays open.
                            log.append("Result : Failure");
                            log.append("\n");
                            log.append("Volley Error : ");
                            log.append(error);
                            log.append("\n");

                            Log.i(TAG, log.toString());
                        }

                        @Override
                        public void onEnded() {

                        }
                    })
                    .build()
                    .request();
        }
    }

}
