/*
 * Shows one month's payments for the selected residence. The caller passes "month" and "year"
 * extras. initActivity shows the month, gathers the account id and building code, builds a
 * year-month key and calls getPaymentList. That method posts the three values through Retrofit,
 * then fills in the total amount and the list for that month. Empty months and every failure path
 * report through the shared popup, whose finish callback closes the activity.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import bralenor.homein.Activity.doorlock.publicService.adapter.PaymentListDetailAdapter;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockPaymentListDetailBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentListDetails extends BaseActivity<ActivityDoorlockPaymentListDetailBinding> {

    /**
     * Built once from the first non-empty response and then reused, the same way the list screen
     * handles its adapter.
     */
    private PaymentListDetailAdapter listAdapter;
    /**
     * clickedMonth is the raw month extra, shown in the header and in the empty-month popup.
     * payMonth is the request key that combines year and month.
     */
    private String clickedMonth, accountId, buildingCode, payMonth;

    @Override
    protected int getLayoutResId() { return R.layout.activity_doorlock_payment_list_detail; }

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

        if (getIntent() != null) {
            // With no month extra, or an empty one, neither the request nor a popup runs, and the
            // screen shows only its layout.
            if (getIntent().getStringExtra("month") != null
                    && !getIntent().getStringExtra("month").isEmpty()) {
                clickedMonth = getIntent().getStringExtra("month");

                binding.tvMonth.setText(clickedMonth);
                accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
                buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
                // Joins the year extra and the month with a hyphen, so year "Y" and month "M" give
                // "Y-M". The month is not padded or reformatted here.
                payMonth = getIntent().getStringExtra("year")+"-"+ clickedMonth;

                getPaymentList();
            }
        } else {
            Log.i("GAYO_Community", "getIntent() is null : getPaymentListMonth[Fail]");
            PaymentListDetails.this.showPopupDialog(getString(R.string.network_status_error));
        }
    }

    private void getPaymentList() {

        showProgress();

        RetrofitInterface.CommPaymentListMonth paymentListMonth = RetrofitInterface.CommPaymentListMonth.retrofit.create(RetrofitInterface.CommPaymentListMonth.class);
        // Uses the three-argument PaymentReqBody with the month key, where the list screen uses
        // the two-argument form.
        Call<RetrofitInterface.PaymentResBody> call = paymentListMonth.sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.PaymentReqBody(buildingCode, accountId, payMonth));
        call.enqueue(new Callback<RetrofitInterface.PaymentResBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResBody> call, Response<RetrofitInterface.PaymentResBody> response) {

                closeProgress();

                if (response.body() != null) {

                    // getAccountCommMonthList is read without a null check, so the body must carry
                    // the list even for a month with no payments.
                    if (response.body().getAccountCommMonthList().isEmpty()) {
                        Log.i("GAYO_Community", "onResponse: getPaymentList[Fail:Empty]");
                        showPopupDialog(clickedMonth + "월 결제내역이 없습니다");

                    } else {
                        Log.i("GAYO_Community", "onResponse: getPaymentList[Success]");

                        if (listAdapter == null) {
                            listAdapter = new PaymentListDetailAdapter(PaymentListDetails.this, response.body().getAccountCommMonthList());
                        }

                        // The total comes from the response's own total field, passed as text to
                        // TextHelper.formatFeeString, and is not summed from the list items.
                        binding.tvTotalAmount.setText(TextHelper.formatFeeString(String.valueOf(response.body().getTotalMoney())));
                        binding.paymentListView.setAdapter(listAdapter);
                    }
                } else if (response.errorBody() != null) {

                    try {
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        // As on the list screen, the errors.BuilCode message only goes to the log.
                        // A missing path is caught and shows the same generic popup.
                        String message = jsonObject.getJSONObject("errors").getJSONArray("BuilCode").get(0).toString();

                        Log.i("GAYO_Community", "onResponse: getPaymentList[Fail:400]" + message);
                        showPopupDialog(getString(R.string.network_status_error));

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Log.i("GAYO_Community", "onResponse: getPaymentList[Fail:400]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    Log.i("GAYO_Community", "onResponse: getPaymentList[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.PaymentResBody> call, Throwable t) {

                // The progress view is closed on transport failure too, before the popup appears.
                closeProgress();

                Log.i("GAYO_Community", "onFailure: getPaymentList[Fail]");
                showPopupDialog(getString(R.string.network_status_error));
            }
        });

    }
}
