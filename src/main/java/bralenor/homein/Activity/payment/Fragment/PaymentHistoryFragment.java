/*
 * Shows a resident's payment history as a list and lets the user cancel automatic payment. Setup
 * calls initCallBack, whose postAccountList reads building code, dong, ho and phone from shared
 * preferences, POSTs them, and refills mPaymentList and the adapter from the response. Item
 * clicks, the cancel guard and the cancel request all read that same list. The cancel area opens a
 * confirmation popup; its next-step callback runs postPaymentCancel, which cancels the first list
 * entry through one of two backends chosen by its pay company. Results from that request, or from
 * PaymentDetailActivity, show a success or failure overlay and usually reload the list.
 */
package bralenor.homein.Activity.payment.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Activity.payment.PaymentDetailActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.PaymentHistoryList;
import bralenor.homein.R;
import bralenor.homein.base.BaseFragment;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.FragmentPaymentHistoryBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryFragment extends BaseFragment<FragmentPaymentHistoryBinding> {
    /**
     * Request code for opening PaymentDetailActivity; onActivityResult reacts only to results
     * carrying this code.
     */
    private static final int REQUEST_CODE_PAYMENT_CANCEL = 1;
    private PaymentHistoryRecyclerAdapter mAdapter;
    /**
     * Entries from the last successful load, in server order. Click positions index into it
     * because the adapter is filled from it in the same order, and index 0 is the entry that
     * postPaymentCancel and httpUserDelete act on.
     */
    private ArrayList<PaymentHistoryList> mPaymentList = new ArrayList<>();

    /**
     * Set only when the list is loaded in the elevator-service response form, and forwarded to the
     * detail screen for entries whose pay state is C; it stays 0 and the member id stays null
     * until such a load.
     */
    private int elvCallSeq;
    private String elvCallMemberId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_payment_history;
    }

    @Override
    protected void initFragment() { }

    @Override
    protected void initFragmentView() {
        // Vertical linear layout, so items stack top to bottom in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new PaymentHistoryRecyclerAdapter(fragmentContext, R.layout.item_payment_history);

        binding.recyclerView.setLayoutManager(layoutManager);
        // The click position comes from the adapter, which holds the same items in the same order
        // as mPaymentList, so get(position) is the tapped entry.
        mAdapter.setOnItemClickListener(position -> {
            if (mPaymentList.get(position).isChangePayment()) {
                activity.showPopupDialog("결제 변경 진행 중입니다.\n상세 내역은 결제 변경이 완료된 다음\n확인하실 수 있습니다.");
            } else {
                // 결제 상세내역
                Intent paymentDetailInetnt = new Intent(getContext(), PaymentDetailActivity.class);
                // The null check comes first so that entries without a pay state skip the elevator
                // extras instead of throwing on equalsIgnoreCase.
                if (mPaymentList.get(position).getPayState() != null) {
                    if (mPaymentList.get(position).getPayState().equalsIgnoreCase("C")) {
                        paymentDetailInetnt.putExtra("elv_seq", elvCallSeq);
                        paymentDetailInetnt.putExtra("elv_member_Id", elvCallMemberId);
                    }
                }
                paymentDetailInetnt.putExtra("payment_info", mPaymentList.get(position));
                // Started for a result so onActivityResult can show the outcome and reload the
                // list.
                startActivityForResult(paymentDetailInetnt, REQUEST_CODE_PAYMENT_CANCEL);
            }
        });
        // Must run after mAdapter is created, because the load response started inside it fills
        // mAdapter.
        initCallBack();

        // 결제 취소 실패
        binding.tvCancelFail.setOnClickListener(v -> {
            // Tapping the message hides the failure overlay again; the success overlay below works
            // the same way.
            binding.layPaymentCancelFail.setVisibility(View.GONE);
        });
        // 결제 취소 성공
        binding.tvCancelSuccess.setOnClickListener(v -> {
            binding.layPaymentCancelSuccess.setVisibility(View.GONE);
        });


        // 자동결제해지
        binding.layPaymentCancel.setOnClickListener(v -> {
            // postPaymentCancel acts on mPaymentList.get(0), so an empty list gets a toast instead
            // of a confirmation popup.
            if (mPaymentList.isEmpty()) {
                activity.showToastShort(getString(R.string.payment_list_empty));
                return;
            }

            // Confirming this popup fires the onNextStep callback registered in initCallBack,
            // which sends the cancel.
            activity.showPopupDialog(getString(R.string.payment_cancel), getString(R.string.cancel), getString(R.string.service_payment_detail_cancelPayment));
        });
    }

    /**
     * This does nothing while the fragment has no activity. Otherwise it starts the list load and
     * registers the popup callbacks: the cancel confirmation's button sends the cancel.
     */
    public void initCallBack() {
        if (activity != null) {
            postAccountList();

            // Only onNextStep does work; finishing or returning from the popup leaves everything
            // unchanged.
            activity.popupDialog.onCallBack(new PopupDialog.DialogCallback() {
                @Override
                public void onNextStep() {
                    postPaymentCancel();
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onReturn(boolean returnBackStack) {
                }
            });
        }
    }

    /**
     * Loads the payment list for the selected residence. It returns quietly when any needed
     * preference is missing, then builds a JSON body, picks the endpoint version from the elevator
     * flag, and on success replaces both mPaymentList and the adapter contents.
     */
    private void postAccountList() {
        // Any missing account, auth or residence data, or an empty resident list, ends the call
        // before progress is shown or a request is sent.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null
                || activity.mPrefGlobal == null
                || Gayo_SharedPreferences.PrefResidence.prefItem == null
                || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null
                || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() < 1
                || activity.mPrefGlobal.getAuthorization() == null) {
            return;
        }

        // The saved selection index picks the resident entry and defaults to 0; it has to be below
        // the resident list size, or get() throws.
        int buildIndex = activity.mPrefUser.getInteger("take_build_select", 0);

        JSONObject param = new JSONObject();
        String buildCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getBuildingCode();
        String buildDong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getDong();
        String buildHo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getHo();
        String phoneNum = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();

        // 관리자인 경우
        if(buildDong.equalsIgnoreCase("관리자")){
            // Integer.valueOf below needs numeric text, so the label compared above is replaced by
            // 9999 for both dong and ho, giving buil_dong 9999 and buil_ho 9999 in the body.
            buildDong = "9999";
            buildHo ="9999";
        }


        // An empty building code, dong or ho stops the load before progress is shown.
        if (buildCode.isEmpty() || buildDong.isEmpty() || buildHo.isEmpty()) {
            return;
        }

        try {
            param.put("buil_code", buildCode);
            // Dong and ho are sent as numbers, so leading zeros drop: "0101" becomes 101.
            param.put("buil_dong", Integer.valueOf(buildDong));
            param.put("buil_ho", Integer.valueOf(buildHo));
            param.put("user_hp", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Progress stays up until onSuccess or onFailure closes it.
        activity.showProgress();

        boolean isElvServicePayment = false; // 엘리베이터 호출서비스 결제인지 아닌지 여부
        // The elevator flag is read from the entry at activity.mSelBuild. Only a value of O,
        // ignoring case, sets it; null or any other value keeps it false. It chooses both the
        // endpoint version and the response format.
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getElvCallBtUse() != null) {
            isElvServicePayment = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getElvCallBtUse().equalsIgnoreCase("O");
        }

        // The anonymous listener needs an effectively final copy of the flag.
        boolean finalIsElvServicePayment = isElvServicePayment;
        new VolleyRequestHelper
                .Builder(getContext(), "https://app.service.example/" + (isElvServicePayment ? "DanalAccountList/v3" : "DanalAccountList/v2"))
                .method(Request.Method.POST)
                .authorization(activity.mPrefGlobal.getAuthorization())
                .body(param.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        activity.closeProgress();

                        // An empty body leaves the current list and adapter as they were.
                        if (response.isEmpty()) {
                            return;
                        }
                        try {
                            JSONArray result = null;
                            // The v2 response is a bare JSON array of payment objects. The v3
                            // response is an object carrying the elevator seq, the member id and a
                            // paymentList field that holds the array.
                            if (!finalIsElvServicePayment) {
                                result = new JSONArray(response);

                                // 결제 내역이 추가될 수 있으므로 미리 clear 한다.
                                mPaymentList.clear();
                                for (int i = 0; i < result.length(); i++) {
                                    mPaymentList.add(new PaymentHistoryList(result.getJSONObject(i)));
                                }

                            } else {
                                JSONObject callObj = new JSONObject(response);
                                elvCallSeq = callObj.getInt("elevatorCallBtSeq");
                                elvCallMemberId = callObj.getString("elevatorCallBtmemberId");

                                // The paymentList field is read as text and parsed again as an
                                // array.
                                result = new JSONArray(callObj.getString("paymentList"));
                                mPaymentList.clear();

                                // 결제 내역이 추가될 수 있으므로 미리 clear 한다.
                                for (int i = 0; i < result.length(); i++) {
                                    mPaymentList.add(new PaymentHistoryList(result.getJSONObject(i)));
                                }
                            }

                            // The adapter is emptied and refilled from mPaymentList, so click
                            // positions line up with the list.
                            mAdapter.onlyClearItems();
                            mAdapter.addItems(mPaymentList);

                            // The adapter is attached to the RecyclerView only here, so the list
                            // shows nothing until a load succeeds.
                            binding.recyclerView.setAdapter(mAdapter);

                        } catch (JSONException e) {
                            // A parse error skips the adapter refresh, so the screen keeps showing
                            // the previous items.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onEnded() {
                    }

                    @Override
                    public void onFailure(VolleyError errorMsg) {
                        // A network failure only hides progress and keeps the current list.
                        activity.closeProgress();
                    }
                })
                .build()
                .request();
    }

    /**
     * Cancels automatic payment for the first list entry. A pay company of FMS sends a JSON POST
     * to the billing service; any other company sends a GET with query parameters to the pay
     * service. Within each, a pay module equal to the card label picks the card endpoint and
     * anything else picks the phone endpoint.
     */
    private void postPaymentCancel() {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null
                || activity.mPrefGlobal.getAuthorization() == null
                || Gayo_SharedPreferences.PrefResidence.prefItem == null
                || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null
                || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() < 1) {
            return;
        }

        int buildIndex = activity.mPrefUser.getInteger("take_build_select", 0);

        String buildCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getBuildingCode();
        String buildDong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getDong();
        String buildHo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(buildIndex).getHo();

        // 관리자인 경우
        if(buildDong.equalsIgnoreCase("관리자")){
            buildDong = "9999";
            buildHo ="9999";
        }


        if (buildCode.isEmpty() || buildDong.isEmpty() || buildHo.isEmpty()) {
            return;
        }

        // With no entries there is nothing to cancel, so it returns before showing progress.
        if (mPaymentList.size() < 1) {
            return;
        }

        activity.showProgress();

        // Only the first entry, the first item of the last server response, is cancelled.
        PaymentHistoryList paymentList = mPaymentList.get(0);

        if (paymentList == null) {
            return;
        }

        String paymentUrl = "";
        // The company is compared ignoring case, so fms also takes this branch.
        if (paymentList.getPayCompany().equalsIgnoreCase("FMS")) {
            if (paymentList.getPayModule().equalsIgnoreCase("카드")) {
                paymentUrl = "https://billing.service.example/CardOrderCancel";
            } else {
                paymentUrl = "https://billing.service.example/HPOrderCancel";
            }

            String phoneUid = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();

            JSONObject param = new JSONObject();
            try {
                // The order id sent to the billing service is the entry's TID, along with its seq
                // and the residence fields.
                param.put("ORDERID", paymentList.getTID());
                param.put("phone", phoneUid);
                param.put("buil_code", buildCode);
                param.put("buil_dong", Integer.valueOf(buildDong));
                param.put("buil_ho", Integer.valueOf(buildHo));
                param.put("seq", paymentList.getSeq());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new VolleyRequestHelper
                    .Builder(getContext(), paymentUrl)
                    .method(Request.Method.POST)
                    .authorization(activity.mPrefGlobal.getAuthorization())
                    .body(param.toString())
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            activity.closeProgress();

                            if (response.isEmpty()) {
                                return;
                            }
                            try {
                                JSONObject result = new JSONObject(response);
                                // Both Result and message must be present; a missing key throws
                                // JSONException, and no overlay appears even though progress is
                                // already closed.
                                String resultCode = result.getString("Result");
                                String errorMessage = result.getString("message");
                                // OK shows the success overlay. E12 also shows success and adds
                                // the server message. Any other code shows the failure overlay
                                // with the message and returns without reloading.
                                if (resultCode.equalsIgnoreCase("OK")) {
                                    binding.layPaymentCancelSuccess.setVisibility(View.VISIBLE);
                                } else if (resultCode.equalsIgnoreCase("E12")) {
                                    binding.layPaymentCancelSuccess.setVisibility(View.VISIBLE);
                                    binding.tvSuccessMessage.setText("(" + errorMessage + ")");
                                } else {
                                    binding.layPaymentCancelFail.setVisibility(View.VISIBLE);
                                    binding.tvFailMsg.setText("(" + errorMessage + ")");
                                    return;
                                }

                                // Reloads the list so the cancelled entry's new state shows, then
                                // asks the server to refresh fee info and the BT scan list.
                                postAccountList();

                                // 자동결제 해지 성공시 즉시 서버에 결제금액 갱신
                                RetrofitApiCall.getInstance(appContext).postUserFeeInfo();

                                // BT 스캔 목록 갱신
                                RetrofitApiCall.getInstance(appContext).getBtScanList();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onEnded() {
                        }

                        @Override
                        public void onFailure(VolleyError errorMsg) {
                            activity.closeProgress();
                        }
                    })
                    .build()
                    .request();
        } else {
            // The same card or phone split applies to the non-FMS backend.
            if (paymentList.getPayModule().equalsIgnoreCase("카드")) {
                paymentUrl = "https://pay.service.example//BillCancel.aspx";
            } else {
                paymentUrl = "https://pay.service.example//M_BillCancel.aspx";
            }

            // Parameters go in the query string. For example, seq 15, building code B1, dong
            // "0101" and ho "202" give ?seq=15&buil_code=B1&buil_dong=101&buil_ho=202.
            paymentUrl += "?seq=" + paymentList.getSeq();
            paymentUrl += "&buil_code=" + buildCode;
            paymentUrl += "&buil_dong=" + Integer.valueOf(buildDong);
            paymentUrl += "&buil_ho=" + Integer.valueOf(buildHo);

            new VolleyRequestHelper
                    .Builder(getContext(), paymentUrl)
                    .method(Request.Method.GET)
                    .authorization(activity.mPrefGlobal.getAuthorization())
                    .body("")
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            activity.closeProgress();

                            if (response.isEmpty()) {
                                return;
                            }
                            try {
                                JSONObject result = new JSONObject(response);
                                // This backend reports status under the lowercase key result. Only
                                // OK has an effect; any other value shows no overlay. This branch
                                // does not call postAccountList, so the list is not reloaded.
                                if (result.getString("result").equalsIgnoreCase("OK")) {
                                    if (binding.layPaymentCancelSuccess != null) {
                                        binding.layPaymentCancelSuccess.setVisibility(View.VISIBLE);
                                    }

                                    // 자동결제 해지 성공시 즉시 서버에 결제금액 갱신
                                    RetrofitApiCall.getInstance(appContext).postUserFeeInfo();

                                    // BT 스캔 목록 갱신
                                    RetrofitApiCall.getInstance(appContext).getBtScanList();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onEnded() {
                        }

                        @Override
                        public void onFailure(VolleyError errorMsg) {
                            activity.closeProgress();
                        }
                    })
                    .build()
                    .request();

        }

    }

    /**
     * Deletes the billing member record for the first entry. The member id comes from user
     * preferences by pay module, and it is POSTed with the phone number; the outcome shows the
     * success or failure overlay but does not reload the list.
     */
    private void httpUserDelete() {
        activity.showProgress();

        // Expects a non-empty list, since get(0) throws on an empty one.
        PaymentHistoryList paymentList = mPaymentList.get(0);
        if (paymentList == null) {
            activity.closeProgress();

            return;
        }
        String phoneUid = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();
        String paymentUrl = "";

        String userId = "";
        if (paymentList.getPayModule().equalsIgnoreCase("카드")) {
            // The member id defaults to an empty string when none is stored.
            userId = activity.mPrefUser.getString("gayo_fms_card_user_id", "");
            paymentUrl = "https://billing.service.example/Card/delete";
        } else {
            userId = activity.mPrefUser.getString("gayo_fms_phone_user_id", "");
            paymentUrl = "https://billing.service.example/HP/delete";
        }

        JSONObject param = new JSONObject();
        try {
            param.put("memberId", userId);
            param.put("phone", phoneUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new VolleyRequestHelper
                .Builder(getContext(), paymentUrl)
                .method(Request.Method.POST)
                .authorization(activity.mPrefGlobal.getAuthorization())
                .body(param.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        activity.closeProgress();

                        if (response.isEmpty()) {
                            return;
                        }
                        try {
                            JSONObject result = new JSONObject(response);
                            String resultCode = result.getString("Result");
                            String message = result.getString("message");
                            // OK shows success and refreshes fee info and the BT scan list; any
                            // other code shows the failure overlay with the server message.
                            if (resultCode.equalsIgnoreCase("OK")) {
                                binding.layPaymentCancelSuccess.setVisibility(View.VISIBLE);

                                // 자동결제 해지 성공시 즉시 서버에 결제금액 갱신
                                RetrofitApiCall.getInstance(appContext).postUserFeeInfo();
                                // BT 스캔 목록 갱신
                                RetrofitApiCall.getInstance(appContext).getBtScanList();
                            } else {
                                binding.layPaymentCancelFail.setVisibility(View.VISIBLE);
                                binding.tvFailMsg.setText("(" + message + ")");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onEnded() {
                    }

                    @Override
                    public void onFailure(VolleyError errorMsg) {
                        activity.closeProgress();
                    }
                })
                .build()
                .request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAYMENT_CANCEL) {
            // RESULT_OK always shows success, plus the message when data is present.
            // RESULT_CANCELED shows failure only when data is present. Any other code shows
            // nothing.
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_CANCELED && data != null) {
                    binding.layPaymentCancelFail.setVisibility(View.VISIBLE);

                    String errorMessage = data.getStringExtra("message");
                    binding.tvFailMsg.setText("( " + errorMessage + " )");
                }
            } else {
                binding.layPaymentCancelSuccess.setVisibility(View.VISIBLE);

                if (data != null) {
                    String successMessageEng = data.getStringExtra("message");
                    binding.tvSuccessMessage.setText("( " + successMessageEng + " )");
                }
            }

            postAccountList();
        }
    }

    /**
     * Binds PaymentHistoryList items to rows: a status icon, the registration date and a
     * month-based title. Row clicks are reported by position through OnItemClickListener.
     */
    private static class PaymentHistoryRecyclerAdapter extends BaseRecyclerAdapter<PaymentHistoryList, PaymentHistoryRecyclerAdapter.PaymentHistoryViewHolder> {
        /**
         * Null until setOnItemClickListener is called; clicks made before that are ignored.
         */
        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onClickItem(int position);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public PaymentHistoryRecyclerAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected PaymentHistoryViewHolder onCreateViewHolderBase(View viewItem) {
            return new PaymentHistoryViewHolder(viewItem);
        }

        /**
         * A pending payment change takes priority for the icon. Otherwise the use flag picks one
         * of the two other icons.
         */
        @Override
        protected void onBindViewHolderBase(PaymentHistoryViewHolder holder, int position) {
            // 결제 변경 진행 중이면
            if (mData.get(position).isChangePayment()) {
                holder.imgUseFlag.setImageResource(R.drawable.payment_change);
            } else {
                // 사용 완료면 결제 해지(취소) 아니면 해지 완료
                holder.imgUseFlag.setImageResource(mData.get(position).isUseFlag() ? R.drawable.payment_clear : R.drawable.payment_cancel);
            }
            holder.tvRegDate.setText(mData.get(position).getRegDate());

            // The registration date must contain a hyphen, or index 1 throws. For year-month-day
            // text, index 1 is the month part, such as 07, and the title string resource is
            // appended to it.
            String title = mData.get(position).getRegDate().split("-")[1] + mContext.getString(R.string.service_payment_history_item_title);
            holder.tvTitle.setText(title);
        }

        private class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {
            /**
             * These initializers run after super(v) assigns itemView, so findViewById has a view
             * to search.
             */
            private RelativeLayout layMain = itemView.findViewById(R.id.lay_main);
            private ImageView imgUseFlag = itemView.findViewById(R.id.img_use_flag);
            private TextView tvTitle = itemView.findViewById(R.id.tv_history_title);
            private TextView tvRegDate = itemView.findViewById(R.id.tv_history_reg_date);

            PaymentHistoryViewHolder(View v) {
                super(v);
                layMain.setOnClickListener(view -> {
                    // The position can be NO_POSITION while the list is changing; such clicks are
                    // dropped.
                    final int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        if (listener != null) {
                            listener.onClickItem(position);
                        }
                    }
                });
            }
        }
    }
}
