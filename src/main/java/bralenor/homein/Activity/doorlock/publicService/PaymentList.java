/*
 * Lists the account's payments for the currently selected residence. initActivity checks that
 * residence preferences exist and reads the account id and the building code of entry mSelBuild.
 * getPaymentList then posts both through Retrofit and binds the returned list to the list view
 * with PaymentListAdapter. Error bodies and transport errors are logged and reported in the shared
 * popup, whose finish callback closes the activity.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import bralenor.homein.Activity.doorlock.publicService.adapter.PaymentListAdapter;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockPaymentListBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentList extends BaseActivity<ActivityDoorlockPaymentListBinding> {

    /**
     * Created on the first successful response and reused afterwards, so a later response would
     * not replace the data it holds.
     */
    private PaymentListAdapter listAdapter;
    /**
     * Filled in initActivity before getPaymentList runs, and the request body is built from these
     * two values.
     */
    private String accountId, buildingCode;

    @Override
    protected int getLayoutResId() { return R.layout.activity_doorlock_payment_list; }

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

        // Stops before mSelBuild is read from a missing or empty resident list, where the get call
        // would otherwise throw.
        if (Gayo_SharedPreferences.PrefResidence.prefItem == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();

        getPaymentList();
    }


    /**
     * Asynchronous: enqueue returns at once and the callbacks run later, on the main thread by
     * Retrofit's Android default, so they can touch views directly.
     */
    private void getPaymentList() {

        showProgress();

        RetrofitInterface.CommPaymentListInterface paymentListInterface = RetrofitInterface.CommPaymentListInterface.retrofit.create(RetrofitInterface.CommPaymentListInterface.class);
        // PaymentReqBody takes the building code first and the account id second.
        Call<List<RetrofitInterface.PaymentResBody>> call = paymentListInterface.sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.PaymentReqBody(buildingCode, accountId));
        call.enqueue(new Callback<List<RetrofitInterface.PaymentResBody>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.PaymentResBody>> call, Response<List<RetrofitInterface.PaymentResBody>> response) {

                closeProgress();

                if (response.body() != null) {
                    // An empty list shows the no-history popup but does not return, so the adapter
                    // is still created and set with the empty list.
                    if (response.body().isEmpty()) {
                        Log.e("GAYO_Community", "onResponse: getPaymentListAll[Fail:Empty]");
                        showPopupDialog("결제 내역이 존재하지 않습니다.");
                    }
                    Log.i("GAYO_Community", "onResponse: getPaymentListAll[Success]");

                    if (listAdapter == null) {
                        listAdapter = new PaymentListAdapter(PaymentList.this, response.body());
                    }
                    binding.paymentListView.setAdapter(listAdapter);
                } else if (response.errorBody() != null) {
                    try {
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        // Takes the first entry of errors.BuilCode from the error JSON only for
                        // the log line, and the user sees the generic network message either way.
                        // If that path is absent, getJSONObject throws and the catch shows the
                        // same message.
                        String message = jsonObject.getJSONObject("errors").getJSONArray("BuilCode").get(0).toString();

                        Log.e("GAYO_Community", "onResponse: getPaymentListAll[Fail:400]" + message);
                        showPopupDialog(getString(R.string.network_status_error));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Log.e("GAYO_Community", "onResponse: getPaymentListAll[Fail:400]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    // Reached when the response carries neither a body nor an error body.
                    Log.e("GAYO_Community", "onResponse: getPaymentListAll[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.PaymentResBody>> call, Throwable t) {

                Log.e("GAYO_Community", "onFailure: getPaymentList[Fail]");
                closeProgress();
                showPopupDialog(getString(R.string.network_status_error));
            }
        });

    }
}
