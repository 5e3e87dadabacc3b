/*
 * Shows the signed-in account's payment history for the currently selected residence in a list.
 * initActivity wires the toolbar and popup callbacks and checks that stored residence data exists.
 * It then reads the account id and the selected building code from shared preferences and starts
 * one asynchronous request, whose callback fills the list view through PaymentListAdapter. Every
 * error path ends in a popup, and whenever that popup reports onFinish, the activity closes.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.DoorLock.PublicSystem.adapter.PaymentListAdapter;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import butterknife.BindView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentList extends BaseActivity {

    private Context mContext;
    /**
     * Created only from the first non-null response body.
     */
    private PaymentListAdapter listAdapter;
    private String accountId;
    private String buildingCode;

    @BindView(R.id.payment_list_view_all)
    ListView paymentListView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_payment_list;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        if (mToolbar != null) {
            // The toolbar's navigation icon and the system back button both finish the screen with
            // the same slide-out animation.
            mToolbar.setNavigationOnClickListener(v -> {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            });
        }

        // Only onFinish acts here: it closes the screen the same way as the back button, so the
        // popups shown by this activity also serve as its exit.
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

        // The progress indicator is shown before the precondition check, so the early-return
        // branch below must close it itself.
        showProgress();

        // 결제 API 호출시 필요한 Parameter: 현재 주소 정보, Account_Id
        if(Gayo_SharedPreferences.PrefResidence.prefItem == null
        || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
            // Without residence data there is no building code to send, so the request is skipped
            // and the generic network error popup is shown.
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }
        mContext = this;
        accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        // mSelBuild indexes the stored resident list, which was checked non-empty just above, to
        // pick the building whose payments are requested.
        buildingCode = ((RetrofitInterface.ResidenceInfo) Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList()
                .get(mSelBuild)).getBuildingCode();
        
        getPaymentList();
    }

    private void getPaymentList() {
        // 년간 결제 내역을 조회하는 API
        RetrofitInterface.CommPaymentListInterface paymentListInterface =
                RetrofitInterface.CommPaymentListInterface.retrofit.create(RetrofitInterface.CommPaymentListInterface.class);

        // The request carries the stored authorization value and a body holding the building code
        // and account id; enqueue runs it in the background and Retrofit delivers the callback on
        // the main thread.
        paymentListInterface.sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.PaymentReqBody(buildingCode, accountId)).enqueue(new Callback<ArrayList<RetrofitInterface.PaymentResBody>>() {
            @Override
            public void onResponse(Call<ArrayList<RetrofitInterface.PaymentResBody>> call,
                                   Response<ArrayList<RetrofitInterface.PaymentResBody>> response) {
                // The indicator is closed first, so every outcome below, success or error, leaves
                // it hidden.
                closeProgress();
                if (response.body() != null) {
                    // An empty list still falls through to the adapter step, so the popup appears
                    // over an empty list view.
                    if(response.body().size() == 0) {
                        Log.e("DoorLock", "onResponse: getPaymentListAll[Fail_Empty]");
                        showPopupDialog("결제 내역이 없습니다");
                    }
                    Log.i("DoorLock", "onResponse: getPaymentListAll[Success]");

                    if(listAdapter == null){
                        listAdapter = new PaymentListAdapter(mContext, response.body());
                    }

                    paymentListView.setAdapter(listAdapter);

                } else if (response.errorBody() != null) {
                    try {
                        // An unsuccessful HTTP response carries its payload in errorBody; reading
                        // it with string() can throw IOException.
                        String errorBody = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorBody);
                        // Expects a JSON object whose errors.BuilCode array holds the message to
                        // log; any other shape throws JSONException, and the catch below shows the
                        // same popup.
                        Log.e("DoorLock", "onResponse: getPaymentListAll[Fail_400]" + jsonObject
                                .getJSONObject("errors")
                                .getJSONArray("BuilCode").get(0));
                        showPopupDialog(getString(R.string.network_status_error));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Log.e("DoorLock", "onResponse: getPaymentListAll[Fail_400]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    Log.e("DoorLock", "onResponse: getPaymentListAll[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<RetrofitInterface.PaymentResBody>> call, Throwable t) {
                // Reached for transport or conversion failures, not for HTTP error codes, which
                // arrive in onResponse.
                Log.e("DoorLock", "onFailure: getPaymentList[Fail]");
                closeProgress();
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
