/*
 * Displays a terms-of-use page in a WebView and records the user's agreement. initActivity needs
 * the "user_terms_url" and "buildingCode" extras. It loads the page through setWebView with a
 * URL-encoded BuilCode parameter and wires up the close icon and the agree button. Pressing agree
 * posts the building code and account id through Retrofit. An "OK" result sets RESULT_OK for the
 * caller before the server's message is shown, and the shared popup's finish callback closes the
 * activity.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockUserTermsWebviewBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTermsWebView extends BaseActivity<ActivityDoorlockUserTermsWebviewBinding> {

    /**
     * Holds the raw building code from the intent for the agreement request. The web view gets a
     * separately encoded copy.
     */
    String buildingCode;

    @Override
    protected int getLayoutResId() { return R.layout.activity_doorlock_user_terms_webview; }

    @Override
    protected void onStart() {
        super.onStart();
        // Passing 0 for both animations removes the enter and exit transitions when the screen
        // starts or pauses.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0,0);
    }

    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onReturn(boolean isOk) {

            }

            @Override
            public void onNextStep() {

            }
        });

        Intent intent = getIntent();

        if (intent != null) {
            if (intent.getStringExtra("user_terms_url") != null
                    && intent.getStringExtra("buildingCode") != null) {
                buildingCode = intent.getStringExtra("buildingCode");
                // This local shadows the field. this.buildingCode reads the raw field value, while
                // the local holds "BuilCode=" followed by the encoded form of that value.
                String buildingCode = "BuilCode=" + TextHelper.urlEncoder(this.buildingCode);
                setWebView(binding.webView, intent.getStringExtra("user_terms_url"), buildingCode);
            } else {
                // If either extra is missing, the error popup is shown and no page is loaded.
                showPopupDialog(getString(R.string.network_status_error));
            }
        } else {
            showPopupDialog(getString(R.string.network_status_error));
        }

        // Closing with the icon sets no result, so the caller gets RESULT_CANCELED unless an
        // earlier agreement already set RESULT_OK.
        binding.doorlockXIcon.setOnClickListener(view -> {
            finish();
        });

        binding.agreeBtn.setOnClickListener(view -> {
            agreeToTermsOfUse();
        });
    }


    /**
     * Sends the building code field, so it relies on initActivity having read the extra. The
     * account id comes from the stored account preferences.
     */
    private void agreeToTermsOfUse() {

        showProgress();

        RetrofitInterface.CommUserTermsInterface userTermsInterface =
                RetrofitInterface.CommUserTermsInterface.retrofit.create(RetrofitInterface.CommUserTermsInterface.class);

        RetrofitInterface.UserDataReqBody reqBody = new RetrofitInterface.UserDataReqBody(buildingCode, Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId());
        Call<RetrofitInterface.CommunityInfo> call = userTermsInterface.sendPost(mPrefGlobal.getAuthorization(), reqBody);
        call.enqueue(new Callback<RetrofitInterface.CommunityInfo>() {
            @Override
            public void onResponse(Call<RetrofitInterface.CommunityInfo> call, Response<RetrofitInterface.CommunityInfo> response) {

                closeProgress();

                if (response.body() != null) {
                    // Result codes are compared in any letter case. OK, E01, E02 and E03 all show
                    // the server's message, and only OK sets RESULT_OK. Any other result shows no
                    // popup and leaves the screen open once the progress view closes.
                    if (response.body().getResult().equalsIgnoreCase("OK")) {
                        Log.i("GAYO_Community", "onResponse: agreeToTermsOfUse[Success]");
                        setResult(RESULT_OK);
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E01")) {
                        Log.i("GAYO_Community", "onResponse: agreeToTermsOfUse[Fail:E01]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E02")) {
                        Log.i("GAYO_Community", "onResponse: agreeToTermsOfUse[Fail:E02]");
                        showPopupDialog(response.body().getMessage());
                    } else if (response.body().getResult().equalsIgnoreCase("E03")) {
                        Log.i("GAYO_Community", "onResponse: agreeToTermsOfUse[Fail:E03]");
                        showPopupDialog(response.body().getMessage());
                    }
                } else {
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.CommunityInfo> call, Throwable t) {

                closeProgress();

                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // Clears the web view's child views before super.onDestroy. Any exception is printed
            // and swallowed, so destruction still continues.
            binding.webView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
