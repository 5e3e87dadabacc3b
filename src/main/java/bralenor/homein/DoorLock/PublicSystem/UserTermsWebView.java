/*
 * Shows a terms-of-use page in a WebView for one building and records the user's agreement with
 * the server. initActivity requires the page URL and the building code as intent extras, builds a
 * BuilCode form parameter from the encoded code and passes both to setWebView. The agree button
 * sends the building code and the stored account id. An OK result sets RESULT_OK before the
 * server's message is shown, so a screen that started this one for a result can tell whether the
 * user agreed.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserTermsWebView extends BaseActivity {

    @BindView(R.id.webView) WebView webView;
    /**
     * Read once from the intent and shared by the page's POST parameters and the agreement
     * request.
     */
    String buildingCode;

    /**
     * Closing with the X icon leaves the result unset, so a caller sees Android's default
     * RESULT_CANCELED.
     */
    @OnClick(R.id.doorlock_x_icon) void onClickBackBtn() {
        finish();
    }

    @OnClick(R.id.agree_btn) void onClickAgree() {
        agreeToTermsOfUse();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_user_terms_webview;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onSysCheck() {

            }

            @Override
            public void onNextStep() {

            }

            @Override
            public void onReturn(boolean isNextStep) {

            }

            // Whenever the popup reports onFinish, the activity closes, whether the popup followed
            // an agreement attempt or an error.
            @Override
            public void onFinish() {
                finish();
            }
        });

        Intent intent  = getIntent();

        if(intent != null) {
            // Both extras are required; if either is missing, nothing is loaded and only the error
            // popup appears.
            if(intent.getStringExtra("user_terms_url") == null
                || intent.getStringExtra("buildingCode") == null) {
                showPopupDialog(getString(R.string.network_status_error));
                return;
            }

            buildingCode = intent.getStringExtra("buildingCode");

            String postParams;
            postParams = "BuilCode=" + TextHelper.urlEncoder(buildingCode);

            setWebView(webView, intent.getStringExtra("user_terms_url"), postParams);
        } else {
            showPopupDialog(getString(R.string.network_status_error));
        }
    }

    private void agreeToTermsOfUse() {
        RetrofitInterface.CommUserTermsInterface termsApi =
                RetrofitInterface.CommUserTermsInterface.retrofit.create(RetrofitInterface.CommUserTermsInterface.class);

        RetrofitInterface.UserDataReqBody reqBody = new RetrofitInterface.UserDataReqBody(
                buildingCode,
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId());
        termsApi.sendPost(mPrefGlobal.getAuthorization(), reqBody).enqueue(new Callback<RetrofitInterface.ApplyResBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.ApplyResBody> call,
                                   Response<RetrofitInterface.ApplyResBody> response) {
                if (response.body() != null) {
                    // Result codes are compared case-insensitively; OK, E01, E02 and E03 all show
                    // the server's message, and only OK also sets RESULT_OK.
                    if(response.body().getResult().equalsIgnoreCase("OK")) {
                        Log.i("DoorLock", "onResponse: agreeToTermsOfUse[Success]");
                        // setResult runs before the popup, so the result is already recorded when
                        // the popup's onFinish closes the screen.
                        setResult(RESULT_OK);

                        showPopupDialog(response.body().getMessage());
                    } else if(response.body().getResult().equalsIgnoreCase("E01")) {
                        Log.i("DoorLock", "onResponse: agreeToTermsOfUse[Fail_E01]");
                        showPopupDialog(response.body().getMessage());
                    } else if(response.body().getResult().equalsIgnoreCase("E02")) {
                        Log.i("DoorLock", "onResponse: agreeToTermsOfUse[Fail_E02]");
                        showPopupDialog(response.body().getMessage());
                    } else if(response.body().getResult().equalsIgnoreCase("E03")) {
                        Log.i("DoorLock", "onResponse: agreeToTermsOfUse[Fail_E03]");
                        showPopupDialog(response.body().getMessage());
                    }
                } else {
                    // A null body covers HTTP error responses, for which no result code is read.
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.ApplyResBody> call, Throwable t) {
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            if (webView != null) {
                // Detaches the WebView's child views before the activity is destroyed; any
                // exception is printed and swallowed so super.onDestroy still runs.
                webView.removeAllViews();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }
}
