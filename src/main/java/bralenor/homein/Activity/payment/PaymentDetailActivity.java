/*
 * Shows one payment record and lets the user cancel it. The record arrives as a parcelable in the
 * launching intent. initActivity stores it with an optional seq and member id, wires the shared
 * popup dialog, then postAccountDetail POSTs the selected residence plus the record's seq and
 * fills the views from the reply. The cancel row opens a confirmation dialog whose next-step
 * callback runs postPaymentCancel. That method picks one of several cancel endpoints from the
 * record's pay company, module and pay state, and on success sets the activity result, refreshes
 * fee and scan data and finishes.
 */
package bralenor.homein.Activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.PaymentDetail;
import bralenor.homein.Model.PaymentHistoryList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityPaymentDetailBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the base-class members popupDialog, binding, mPrefGlobal, mSelBuild,
 * mRetrofitCallInstance and the progress helpers. mSelBuild picks the entry of the stored resident
 * list used in every request, while the guards here only check that the list holds at least one
 * entry.
 */
public class PaymentDetailActivity extends BaseActivity<ActivityPaymentDetailBinding> {

    /**
     * Payment record passed in under payment_info. When it is absent the activity shows an error
     * popup and sends no request, so both request methods depend on it.
     */
    private PaymentHistoryList paymentInfo;
    /**
     * Optional seq read from elv_seq. The -1 default marks it as absent, and postPaymentCancel
     * then sends the record's own seq instead.
     */
    private int elvCallSeq;
    /**
     * Optional member id read from elv_member_Id. It may be null, in which case the cancel body
     * has no memberId key, because JSONObject.put removes a key that is given null.
     */
    private String elvCallMemberId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_detail;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // Callbacks are registered before any popup is shown, so both the error popup below and
        // the cancel confirmation report back here.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
                // Confirming the cancel dialog is the only path into postPaymentCancel.
                postPaymentCancel();
            }

            @Override
            public void onReturn(boolean isReturn) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        });

        // Extras are read only when present; otherwise paymentInfo stays null and the check below
        // stops initialisation.
        if((getIntent()!=null) && (getIntent().getExtras()!=null)) {
            paymentInfo = getIntent().getParcelableExtra("payment_info");
            elvCallSeq = getIntent().getIntExtra("elv_seq", -1);
            elvCallMemberId = getIntent().getStringExtra("elv_member_Id");
        }

        // Without a record there is no seq to query, so the activity shows a network error popup,
        // leaves the cancel row unwired and sends no detail request.
        if(paymentInfo == null){
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        // Opens the confirmation popup with a title, a button label and a message. The row itself
        // is made visible only in postAccountDetail's success path.
        binding.layPaymentCancel.setOnClickListener(mView -> showPopupDialog(getString(R.string.payment_cancel)
                ,getString(R.string.cancel), getString(R.string.service_payment_detail_cancelPayment)));
        postAccountDetail();
    }

    /**
     * Fetches the full detail of paymentInfo and fills the screen. It requires account info, an
     * authorization token and a non-empty resident list. If any of these is missing, or the
     * building code, dong, ho or seq is empty, no request is sent and the views keep their layout
     * defaults.
     */
    private void postAccountDetail() {

        if((Gayo_SharedPreferences.PrefAccountInfo.prefItem != null)
                && (mPrefGlobal.getAuthorization() != null)
                && (Gayo_SharedPreferences.PrefResidence.prefItem != null)
                && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null
                && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() >= 1){
                JSONObject body = new JSONObject();

                String buil_code = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
                String buil_dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong();
                String buil_ho = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo();
                // The administrator dong label has no numeric dong or ho, so both are replaced
                // with 9999, which lets them pass the Integer.valueOf conversion below.
                if(buil_dong.equalsIgnoreCase("관리자")){
                    buil_dong = "9999";
                    buil_ho = "9999";
                }

                if((!buil_code.isEmpty()) && (!buil_dong.isEmpty()) && (!buil_ho.isEmpty()) && (!paymentInfo.getSeq().isEmpty())){
                    try {
                        body.put("buil_code", buil_code);
                        // Dong and ho are sent as JSON numbers, so they must be numeric strings
                        // such as 101 and 1203. The 9999 substitution above covers the
                        // administrator case.
                        body.put("buil_dong", Integer.valueOf(buil_dong));
                        body.put("buil_ho", Integer.valueOf(buil_ho));
                        body.put("seq", paymentInfo.getSeq());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String url = "https://api.payhub.example/DanalAccountDetail";
                    // Progress is shown before the request and is closed first in both onSuccess
                    // and onFailure, so every reply hides it.
                    showProgress();
                        
    	                new VolleyRequestHelper.Builder(getApplicationContext(),url)
                                    .method(Request.Method.POST)
                                    .authorization(mPrefGlobal.getAuthorization())
                                    .body(body.toString())
                                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                                        @Override
                                        public void onSuccess(String response) {

                                            closeProgress();

                                            // An empty body ends handling with the progress
                                            // already closed and the fields left unfilled.
                                            if(response.isEmpty())
                                                return;

                                            try {
                                                JSONObject json = new JSONObject(response);

                                                PaymentDetail paymentDetail = new PaymentDetail(json);

                                                Log.e("TAG", paymentDetail.toString());

                                                binding.tvTotalAmount.setText(TextHelper.formatFeeString(paymentDetail.getTotalAmount()));
                                                binding.tvPaymentModule.setText(paymentDetail.getPayModule());
                                                binding.tvItemName.setText(paymentDetail.getItemName());
                                                binding.tvUserName.setText(paymentDetail.getUserName());

                                                // A use flag of O shows the approved label. Any
                                                // other value is treated as cancelled and reveals
                                                // the cancel date row.
                                                if(paymentDetail.getUseFlag().equalsIgnoreCase("O")){
                                                    binding.tvPaymentState.setText("승인");
                                                }else{
                                                    binding.layCancelDate.setVisibility(View.VISIBLE);
                                                    binding.tvCancelDate.setText(paymentDetail.getCancelDate());
                                                    binding.tvPaymentState.setText(getString(R.string.cancel));
                                                }

                                                String regDate = paymentDetail.getRegDate();
                                                binding.tvHistoryRegDate.setText(regDate);
                                                // For a registration date shaped year-month-day,
                                                // date[1] is the month, which prefixes the title
                                                // string. A value without a dash leaves the title
                                                // unchanged.
                                                String[] date = regDate.split("-");
                                                if(date.length > 1){
                                                    binding.tvPaymentDetailTitle.setText(date[1] + getString(R.string.service_payment_history_item_title));
                                                }
                                                // The cancel row appears only when the passed-in
                                                // record's cancel seq is not the string 0 and its
                                                // use flag is set. The test uses that record, not
                                                // the fetched detail.
                                                if(!paymentInfo.getCancelSeq().equals("0") && paymentInfo.isUseFlag()){
                                                    binding.layPaymentCancel.setVisibility(View.VISIBLE);
                                                }

                                            } catch (JSONException e) {
                                                // A malformed reply is only logged, and views set
                                                // before the failing line keep their new text.
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onFailure(VolleyError error) {

                                            // A network failure only hides the progress, leaving
                                            // the fields unfilled and showing no message.
                                            closeProgress();

                                        }

                                        @Override
                                        public void onEnded() {

                                        }
                                    }).build().request();
                }
        }

    }

    /**
     * Cancels paymentInfo on the server, using the same residence guard and administrator
     * substitution as postAccountDetail. One pay-company value sends a JSON POST to one of four
     * endpoints, and any other sends a GET with a query string. Only a success reply sets the
     * activity result and finishes.
     */
    private void postPaymentCancel() {

        if((Gayo_SharedPreferences.PrefAccountInfo.prefItem != null)
                && (mPrefGlobal.getAuthorization() != null)
                && (Gayo_SharedPreferences.PrefResidence.prefItem != null)
                && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null
                && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() >= 1){

            String buil_code = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
            String buil_dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong();
            String buil_ho = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo();
            if(buil_dong.equalsIgnoreCase("관리자")){
                buil_dong = "9999";
                buil_ho = "9999";
            }

            if((!buil_code.isEmpty()) && (!buil_dong.isEmpty()) && (!buil_ho.isEmpty())){
                showProgress();

                if(paymentInfo != null){

                    // The pay company is compared ignoring case. This branch posts JSON and reads
                    // Result and message from the reply.
                    if(paymentInfo.getPayCompany().equalsIgnoreCase("FMS")){

                        String url;
                        // A module starting with the card label goes to a card endpoint, and
                        // anything else goes to a phone endpoint. In each case a non-empty pay
                        // state picks the elv cancel path, while an empty or null one picks the
                        // order cancel path, giving four possible URLs.
                        if(paymentInfo.getPayModule().startsWith("카드")) {

                            if((paymentInfo.getPayState() != null)
                                    && (!paymentInfo.getPayState().isEmpty())) {
                                url = "https://cancel.payhub.example/elv/Card/cancel";
                            } else {
                                url = "https://cancel.payhub.example/Card/CardOrderCancel";
                            }
                        } else {
                            if ((paymentInfo.getPayState() != null)
                                    && (!paymentInfo.getPayState().isEmpty())) {
                                url = "https://cancel.payhub.example/elv/HP/cancel";
                            } else {
                                url = "https://cancel.payhub.example/HP/HPOrderCancel";
                            }
                        }

                        String phoneNumber = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();

                        JSONObject body = new JSONObject();
                        try {

                            // ORDERID carries the record's TID, and phone comes from the stored
                            // account info.
                            body.put("ORDERID", paymentInfo.getTID());
                            body.put("phone", phoneNumber);
                            body.put("buil_code", buil_code);
                            body.put("buil_dong", Integer.valueOf(buil_dong));
                            body.put("buil_ho", Integer.valueOf(buil_ho));
                            // A caller-supplied elv_seq takes priority over the record's seq; with
                            // the -1 default the record's seq is sent.
                            body.put("seq", (elvCallSeq == -1) ? paymentInfo.getSeq() : elvCallSeq);
                            body.put("memberId", elvCallMemberId);

                            // A null or empty pay state yields null, so put drops the payState key
                            // instead of sending an empty string. This matches the endpoint choice
                            // above.
                            body.put("payState", ((paymentInfo.getPayState() != null)
                                                        && (!paymentInfo.getPayState().isEmpty())) ?
                                                            paymentInfo.getPayState() : null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        new VolleyRequestHelper.Builder(mContext,url)
                                .method(Request.Method.POST)
                                .authorization(mPrefGlobal.getAuthorization())
                                .body(body.toString())
                                .responseListener(new VolleyRequestHelper.ResponseListener() {
                                    @Override
                                    public void onSuccess(String response) {

                                        Log.i("paymentCancel", "onResponse: postPaymentCancel[Success]");

                                        closeProgress();

                                        if(response.isEmpty())
                                            return;

                                        try {
                                            JSONObject json = new JSONObject(response);

                                            // getString throws JSONException when Result or
                                            // message is missing. The catch below then only logs,
                                            // and the activity stays open.
                                            String result = json.getString("Result");
                                            String message = json.getString("message");

                                            Intent intent = new Intent();
                                            intent.putExtra("message", message);
                                            // OK returns RESULT_OK with no data. E12 also counts
                                            // as success but passes the server message back. Any
                                            // other code returns RESULT_CANCELED with the message
                                            // and finishes without refreshing.
                                            if(result.equalsIgnoreCase("OK")){
                                                setResult(RESULT_OK);
                                            }else if(result.equalsIgnoreCase("E12")){
                                                setResult(RESULT_OK, intent);
                                            }else{
                                                setResult(RESULT_CANCELED, intent);
                                                finish();
                                                return;
                                            }
                                            // After a success, the fee info and scan list are
                                            // reloaded before finishing, so screens that use them
                                            // see the cancelled state.
                                            mRetrofitCallInstance.postUserFeeInfo();
                                            mRetrofitCallInstance.getBtScanList();
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(VolleyError error) {

                                        Log.e("paymentCancel","onFailure: postPaymentCancel[Fail]");

                                        closeProgress();
                                    }

                                    @Override
                                    public void onEnded() {

                                    }
                                }).build().request();

                    } else {
                        String url;
                        // This branch requires the module to equal the card label exactly,
                        // ignoring case, unlike the prefix test in the branch above. A module with
                        // extra text therefore goes to the mobile cancel page.
                        if(paymentInfo.getPayModule().equalsIgnoreCase("카드")) {
                            url = "https://billing.payhub.example//BillCancel.aspx" + "?";
                        }else {
                            url = "https://billing.payhub.example//M_BillCancel.aspx" + "?";
                        }
                        // The cancel parameters travel in the query string. For seq 57, code B1,
                        // dong 101 and ho 1203 it ends
                        // seq=57&buil_code=B1&buil_dong=101&buil_ho=1203. Integer.valueOf drops
                        // leading zeros, so 0101 is sent as 101.
                        url += "seq=" + paymentInfo.getSeq();
                        url += "&buil_code=" + buil_code;
                        url += "&buil_dong=" + Integer.valueOf(buil_dong);
                        url += "&buil_ho=" + Integer.valueOf(buil_ho);

                            new VolleyRequestHelper.Builder(mContext, url)
                                    .method(Request.Method.GET)
                                    .authorization(mPrefGlobal.getAuthorization())
                                    .body("")
                                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                                        @Override
                                        public void onSuccess(String response) {

                                            closeProgress();

                                            if (response.isEmpty())
                                                return;

                                            try {
                                                JSONObject json = new JSONObject(response);
                                                // This reply uses a lowercase result key. Only OK
                                                // sets RESULT_OK, refreshes fee and scan data and
                                                // finishes; any other value leaves the activity open
                                                // with nothing shown.
                                                String result = json.getString("result");

                                                if (result.equalsIgnoreCase("OK")) {
                                                    setResult(RESULT_OK);
                                                    mRetrofitCallInstance.postUserFeeInfo();
                                                    mRetrofitCallInstance.getBtScanList();
                                                    finish();
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        @Override
                                        public void onFailure(VolleyError error) {

                                            // A failure only hides the progress; the activity
                                            // stays open and no result is set.
                                            closeProgress();

                                        }

                                        @Override
                                        public void onEnded() {

                                        }
                                    }).build().request();
                    }

                }
            }
        }
    }
}
