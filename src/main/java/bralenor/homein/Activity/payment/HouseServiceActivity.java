/*
 * Shows the service subscription page in a web view and offers two actions: ordering a service and
 * cancelling the subscription. Ordering starts ServiceSelectActivity with fee_type 1 under request
 * code 12, and a RESULT_OK coming back is passed on to this activity's caller before it closes.
 * Cancelling opens a confirmation popup whose onNextStep calls postHouseServiceDel, which sends
 * the selected residence and the phone number. An OK result sets mIsFinish and RESULT_OK, so
 * dismissing the completion popup finishes the activity.
 */
package bralenor.homein.Activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityHouseServiceBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseServiceActivity extends BaseActivity<ActivityHouseServiceBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_house_service;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean isNegative) {

            }

            @Override
            public void onNextStep() {
                postHouseServiceDel();
            }

            @Override
            public void onFinish() {

                // Finishes only once postHouseServiceDel has set mIsFinish on an OK result; after
                // other popups it just returns.
                if (mIsFinish)
                    finish();
            }
        });

        binding.layServiceOrder.setOnClickListener(v -> {
            Intent intent = new Intent(HouseServiceActivity.this, ServiceSelectActivity.class);
            intent.putExtra("fee_type", "1");
            startActivityForResult(intent, 12);
        });

        binding.layServiceTermination.setOnClickListener(v -> showPopupDialog("GAYO 서비스를 정말로 해지하시겠습니까?\n해지 시 현재 날짜까지 사용된 요금이 아파트 관리비 고지서로 청구됩니다.", getString(R.string.cancel), getString(R.string.confirm)));
        setWebView(binding.webView, Gayo_Url.URL_SERVICE_SUBSCRIBE);
    }

    private void postHouseServiceDel(){
        showProgress();
        String bCode, dong, ho, phoneNumber;
        // Building code, dong and ho come from the residence at index mSelBuild. If the stored
        // residence or account data is null, no request is sent and a network-status error popup
        // is shown instead.
        try {
            bCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
            dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong();
            ho = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo();
            phoneNumber = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();
        } catch (NullPointerException e) {
            e.printStackTrace();
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }
        Call<RetrofitInterface.BasicRes> cCall = RetrofitInterface.HouseServiceDelInterface.retrofit.create(RetrofitInterface.HouseServiceDelInterface.class).sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.HouseServiceDelReq(bCode, dong, ho, phoneNumber));
        cCall.enqueue(new Callback<RetrofitInterface.BasicRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.BasicRes> call, Response<RetrofitInterface.BasicRes> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(this.getClass().getName(), "onResponse: postHouseServiceDel[Success]");
                    // The result is compared ignoring case, so ok also counts; any other result
                    // string is shown to the user as it is.
                    if (response.body().getResult().equalsIgnoreCase("OK")) {
                        mIsFinish = true;
                        setResult(RESULT_OK);
                        showPopupDialog("서비스 해지가 완료되었습니다.");
                    }
                    else {
                        showPopupDialog(response.body().getResult());
                    }
                }
                else {
                    // The server's error text is taken from the message field of the JSON error
                    // body; if that cannot be read, only the stack trace is logged.
                    try {
                        String jsonErrMsg = response.errorBody().string();
                        JSONObject objMsg = new JSONObject(jsonErrMsg);
                        String errMsg = objMsg.getString("message");
                        showToastShort(errMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.BasicRes> call, Throwable t) {
                closeProgress();
                Log.e(this.getClass().getName(), "onFailure: postHouseServiceDel[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child result of RESULT_OK is forwarded, the
        // caller also receives RESULT_OK, and this screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
