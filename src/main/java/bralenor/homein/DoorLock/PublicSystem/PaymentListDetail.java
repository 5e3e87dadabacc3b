/*
 * Shows one month's payment entries and their total for the selected residence. The calling screen
 * passes the month and year as intent extras. initActivity displays the month, joins the two
 * extras into a year-month string, reads the account id and building code from shared preferences
 * and starts one asynchronous request. The callback either fills the list and the total-fee text
 * or shows a popup, and as on the yearly screen, an onFinish report from the popup closes this one
 * with the slide-out animation.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.DoorLock.PublicSystem.adapter.PaymentListDetailAdapter;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import butterknife.BindView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentListDetail extends BaseActivity{

    @BindView(R.id.payment_list_view_month)
    ListView paymentListView;

    @BindView(R.id.payment_month)
    TextView month;

    @BindView(R.id.payment_list_month_total_fee)
    TextView totalFee;

    private String clickedMonth;
    private String accountId;
    private String buildingCode;
    private PaymentListDetailAdapter listAdapter;
    /**
     * Year and month joined by a hyphen: extras year Y and month M give "Y-M", sent as the third
     * field of the request body.
     */
    private String payMonth;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_payment_list_detail;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(v -> {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            });
        }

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

            @Override
            public void onFinish() {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            }
        });

        if (getIntent() != null){
            // Without a month there is nothing to request, so the screen returns silently with no
            // progress indicator, popup or list.
            if(getIntent().getStringExtra("month") == null || getIntent().getStringExtra("month").isEmpty()) {
                return;
            }
            clickedMonth = getIntent().getStringExtra("month");

            // The raw month extra is shown as it is; the same value is reused in the empty-result
            // popup text.
            month.setText(clickedMonth);

            // 현재 주소 정보 가져오기
            accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
            // mSelBuild picks which stored residence supplies the building code for the request.
            buildingCode = ((RetrofitInterface.ResidenceInfo) Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList()
                    .get(mSelBuild)).getBuildingCode();
            payMonth = getIntent().getStringExtra("year") + "-" + clickedMonth;
            getPaymentList();

        } else {
            Log.i("DoorLock","getIntent() is null : getPaymentListMonth[Fail]");
            showPopupDialog(getString(R.string.network_status_error));
        }
    }

    private void getPaymentList() {
        // The progress indicator starts here, after the month check, so the early return above
        // never leaves it showing.
        showProgress();
        // 월간 결제 내역을 가져오는 API
        RetrofitInterface.CommPaymentListMonth paymentListInterface =
                RetrofitInterface.CommPaymentListMonth.retrofit.create(RetrofitInterface.CommPaymentListMonth.class);

        // The three-argument body adds the year-month filter to the building code and account id;
        // the response is one object holding the month's entries and their total.
        paymentListInterface.sendPost(mPrefGlobal.getAuthorization(),new RetrofitInterface.PaymentReqBody(buildingCode, accountId, payMonth)).enqueue(new Callback<RetrofitInterface.PaymentResBody>() {
            @Override
            public void onResponse(Call<RetrofitInterface.PaymentResBody> call,
                                   Response<RetrofitInterface.PaymentResBody> response) {
                closeProgress();
                if (response.body() != null) {

                    // For an empty month the popup names the clicked month, and the list and
                    // total-fee label are left untouched.
                    if(response.body().getAccountCommMonthList().isEmpty()) {
                        Log.i("DoorLock","onResponse: getPaymentList[Fail_Empty]");
                        showPopupDialog(clickedMonth + "월 결제내역이 없습니다");
                    } else {
                        Log.i("DoorLock","onResponse: getPaymentList[Success]");

                        if(listAdapter == null){
                            listAdapter = new PaymentListDetailAdapter(mContext, response.body().getAccountCommMonthList());
                        }

                        // The total is converted with String.valueOf before formatting, and it is
                        // written before the list is attached.
                        totalFee.setText(TextHelper.formatFeeString(String.valueOf(response.body().getTotalMoney())));
                        paymentListView.setAdapter(listAdapter);
                    }
                } else if (response.errorBody() != null) {
                    try {
                        // Same error handling as the yearly list: the payload's errors.BuilCode[0]
                        // is logged. An IOException while reading the payload, or a JSONException
                        // from a different shape, reaches the catch, which shows the same generic
                        // popup.
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        Log.i("DoorLock","onResponse: getPaymentList[Fail_400]" + jsonObject
                                .getJSONObject("errors")
                                .getJSONArray("BuilCode").get(0));
                        showPopupDialog(getString(R.string.network_status_error));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Log.i("DoorLock","onResponse: getPaymentList[Fail_400]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    Log.i("DoorLock","onResponse: getPaymentList[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.PaymentResBody> call, Throwable t) {
                // Transport or conversion failures end here, and the indicator is closed before
                // the popup appears.
                closeProgress();
                Log.i("DoorLock","onFailure: getPaymentList[Fail]");
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
    }
}
