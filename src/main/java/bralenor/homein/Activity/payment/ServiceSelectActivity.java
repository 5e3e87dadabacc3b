/*
 * Lets a resident pick paid services and either hands the choice back to the calling screen or
 * places an order on the server. Two flows are chosen by the "fee_type" extra. In the "5" flow,
 * services are fetched, the user toggles them, and the pay button returns the module, total fee
 * and a combined pay state as the activity result. In the "1" flow, house services are fetched and
 * the pay button posts the sequence ids of the checked items as an order. Both flows read the
 * building code, dong and ho of the resident entry at the inherited index mSelBuild, and keep the
 * running total in totalFee. Errors raise a popup, and the screen closes when that popup finishes
 * only if mIsFinish was set first.
 */
package bralenor.homein.Activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.Model.HouseServiceList;
import bralenor.homein.Model.ServiceList;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.base.BaseRecyclerAdapter;
import bralenor.homein.databinding.ActivityPaymentServiceSelectBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The binding, popupDialog, mIsFinish, mSelBuild and mPrefGlobal used below are not declared here,
 * so they come from BaseActivity.
 */
public class ServiceSelectActivity extends BaseActivity<ActivityPaymentServiceSelectBinding> {

    /**
     * Server list for fee type "5". It stays null until postServiceList succeeds, so click
     * handlers must tolerate null.
     */
    private List<ServiceList> mServiceList;
    /**
     * Server list for fee type "1". It is null until postHouseServiceList succeeds, and each
     * item's check flag is toggled in place.
     */
    private List<HouseServiceList> mHouseServiceList;

    private ServiceSelectRecyclerAdapter mServiceAdapter;
    private HouseServiceSelectRecyclerAdapter mHouseServiceAdapter;

    /**
     * Set from the "payment_module" extra, defaulting to "C" only when extras exist. It is passed
     * back unchanged in the result intent.
     */
    private String payModule;
    /**
     * Selects the flow: "5" for the service list, "1" for house services. It stays null when there
     * are no extras, and that closes the screen.
     */
    private String feeType;
    /**
     * Sum of the checked fees as a decimal string. It is recomputed on every toggle and after each
     * list load, and returned as "payment_fee".
     */
    private String totalFee;
    /**
     * Concatenation of the pay states of the checked services. It is reset before each pay click
     * so earlier clicks leave no letters behind.
     */
    private String payState = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_service_select;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // The popup's finish callback is the single exit point for error and success popups. Each
        // path that wants the screen gone sets mIsFinish before showing the popup.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
            }

            @Override
            public void onFinish() {
                if(mIsFinish){
                    finish();
                }
            }

            @Override
            public void onReturn(boolean flag) {

            }
        });

        Intent intent = getIntent();
        // Without extras, feeType stays null and the check below ends the activity through the
        // error popup.
        if (intent.getExtras() != null) {
            payModule = intent.getExtras().getString("payment_module", "C");
            feeType = intent.getExtras().getString("fee_type", null);
        }
        if (feeType == null) {
            mIsFinish = true;
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }
        // A missing or empty resident list means no address can be sent, so the else branch at the
        // end closes the screen.
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {

            String complexCode;
            String dong;
            String ho;

            // A null along the lookup chain is caught here. The popup then closes the screen
            // before any listener or request is set up.
            try {
                complexCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
                dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong();
                ho = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo();
            } catch (NullPointerException e) {
                e.printStackTrace();
                mIsFinish = true;
                showPopupDialog(getString(R.string.network_status_error));
                return;
            }

            // The listener reads the lists when clicked, not when attached. Before the
            // asynchronous load completes, the "5" loop sees a null list and reports that nothing
            // is selected, and the "1" branch returns early.
            binding.btnPayment.setOnClickListener(view -> {
                if (feeType.equals("5")) {
                    // rebuilt from the current selection on every click
                    payState = "";
                    boolean selectFlag = false;
                    // A checked item that is already in use blocks payment outright. Otherwise
                    // each checked item appends its pay state, e.g. checked items with states "C"
                    // and "G" build "CG".
                    for (int i = 0; mServiceList != null && i < mServiceList.size(); i++) {
                        if (mServiceList.get(i).isCheckFlag() && mServiceList.get(i).isUseFlag()) {
                            showPopupDialog("이용 중인 서비스는 결제할 수 없습니다.");
                            return;

                        } else if (mServiceList.get(i).isCheckFlag()) {
                            payState += mServiceList.get(i).getPayState();
                            selectFlag = true;
                        }
                    }

                    if (selectFlag) {
                        // More than one character means several states were combined, so the
                        // result collapses to "P". For example, "CG" becomes "P", while a single
                        // "C" goes on to the check below.
                        if (payState.length() > 1) {
                            payState = "P";
                        } else if (payState.equalsIgnoreCase("C")) {
                            // When only a "C" item is selected, any "G" service that is not yet in
                            // use blocks the payment with a popup. A "G" item already in use lets
                            // the payment proceed.
                            for (int i = 0; i < mServiceList.size(); i++) {
                                if (mServiceList.get(i).getPayState().equalsIgnoreCase("G")) {
                                    if (!mServiceList.get(i).isUseFlag()) {
                                        showPopupDialog("엘리베이터 자동호출 서비스는 단독으로 결제할 수 없습니다.");
                                        return;
                                    }
                                }
                            }
                        }

                        // The result carries the inherited module, the last computed total and the
                        // pay state. totalFee here is whatever the last toggle or list load
                        // stored.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("payment_module", payModule);
                        resultIntent.putExtra("payment_fee", totalFee);
                        resultIntent.putExtra("payment_state", payState);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else {
                        showPopupDialog("서비스를 선택해 주세요.");
                    }
                } else if (feeType.equals("1")) {

                    List<String> idxs = new ArrayList<>();

                    // Nothing is loaded yet, so the click is ignored without any message.
                    if (mHouseServiceList == null) {
                        return;
                    }

                    // Collects the seq of every checked house service. If none are checked, an
                    // empty list is still posted.
                    for (int i = 0; i < mHouseServiceList.size(); i++) {
                        if (mHouseServiceList.get(i).isCheckFlag()) {
                            idxs.add(mHouseServiceList.get(i).getSeq());
                        }
                    }

                    postHouseServiceOrder(idxs);
                }
            });

            // Both flows share this vertical layout manager. The adapter is attached only after
            // the matching list arrives.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            binding.recyclerView.setLayoutManager(layoutManager);

            if (feeType.equals("5")) {

                mServiceAdapter = new ServiceSelectRecyclerAdapter(this, R.layout.item_service_list);
                // Only item 0 ignores clicks. Every other index flips its flag before the total is
                // rebuilt from all checked items.
                mServiceAdapter.setOnItemClickListener(index -> {

                    if (mServiceList == null || mServiceList.isEmpty()) {
                        return;
                    }

                    // the first service always stays selected
                    if (index != 0) {
                        mServiceList.get(index).setCheckFlag(!mServiceList.get(index).isCheckFlag());
                    }

                    // Fees are parsed as integers and summed. For example, checked fees "3000" and
                    // "5000" give 8000, stored as "8000" and shown through formatFeeString.
                    int priceSum = 0;
                    for (int i = 0; i < mServiceList.size(); i++) {
                        if (mServiceList.get(i).isCheckFlag()) {
                            priceSum = priceSum + Integer.parseInt(mServiceList.get(i).getServiceFee());
                        }
                    }

                    totalFee = String.valueOf(priceSum);
                    binding.tvTotalAmount.setText(TextHelper.formatFeeString(totalFee));
                    // The adapter is cleared and refilled with the same list object so every row
                    // rebinds with its new check state.
                    mServiceAdapter.onlyClearItems();
                    mServiceAdapter.addItems(mServiceList);
                });
                // The request needs the address read above. Its callback fills mServiceList and
                // attaches the adapter.
                postServiceList(complexCode, dong, ho);

            } else if (feeType.equals("1")) {
                mHouseServiceAdapter = new HouseServiceSelectRecyclerAdapter(this, R.layout.item_service_list);
                mHouseServiceAdapter.setOnItemClickListener(index -> {

                    if (mHouseServiceList == null || mHouseServiceList.isEmpty()) {
                        return;
                    }

                    // Unlike the "5" flow, every row here can be toggled, including the first.
                    mHouseServiceList.get(index).setCheckFlag(!mHouseServiceList.get(index).isCheckFlag());

                    int priceSum = 0;
                    for (int i = 0; i < mHouseServiceList.size(); i++) {
                        if (mHouseServiceList.get(i).isCheckFlag()) {
                            priceSum = priceSum + Integer.parseInt(mHouseServiceList.get(i).getFee());
                        }
                    }

                    totalFee = String.valueOf(priceSum);
                    binding.tvTotalAmount.setText(TextHelper.formatFeeString(totalFee));
                    mHouseServiceAdapter.onlyClearItems();
                    mHouseServiceAdapter.addItems(mHouseServiceList);
                });
                // Loads house services for the same address. Previously agreed items come back
                // prechecked.
                postHouseServiceList(complexCode, dong, ho);
            }
        } else {
            mIsFinish = true;
            showPopupDialog(getString(R.string.network_status_error));
        }
    }

    /**
     * Posts the checked seqs for the selected resident's address with the stored authorization. On
     * an "OK" result, it sets RESULT_OK and mIsFinish so the server message popup closes the
     * screen.
     */
    private void postHouseServiceOrder(List<String> idxs) {

        showProgress();

        String complexCode;
        String dong;
        String ho;

        // The address is read again at click time rather than reused from initActivity. A null in
        // the chain stops the progress indicator and closes the screen through the popup.
        try {
            complexCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
            dong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong();
            ho = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo();
        } catch (NullPointerException e) {
            e.printStackTrace();
            closeProgress();
            mIsFinish = true;
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        RetrofitInterface.HouseServiceOrderInterface houseServiceOrderInterface = RetrofitInterface.HouseServiceOrderInterface.retrofit.create(RetrofitInterface.HouseServiceOrderInterface.class);
        RetrofitInterface.HouseServiceOrderReq houseServiceOrderReq = new RetrofitInterface.HouseServiceOrderReq(complexCode, dong, ho, idxs);

        Call<RetrofitInterface.BasicRes> call = houseServiceOrderInterface.sendPost(mPrefGlobal.getAuthorization(), houseServiceOrderReq);
        call.enqueue(new Callback<RetrofitInterface.BasicRes>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.BasicRes> call, @NonNull Response<RetrofitInterface.BasicRes> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postHouseServiceOrder[Success]");
                    // Any other result text still shows the server message, but the screen stays
                    // open and no result is set.
                    if (response.body().getResult().equalsIgnoreCase("OK")) {
                        mIsFinish = true;
                        setResult(RESULT_OK);
                    }

                    // On success the server's message is always shown, whatever the result text
                    // was.
                    showPopupDialog(response.body().getMessage());
                } else {
                    // Unsuccessful responses are expected to carry a JSON body with a "message"
                    // field. Any exception while reading or parsing it is caught and only printed,
                    // so the user sees no message then.
                    try {
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        showToastShort(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.BasicRes> call, @NonNull Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postHouseServiceOrder[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Fetches the house services for an address. It prechecks those marked agreed, totals their
     * fees and only then attaches the adapter to the list.
     */
    private void postHouseServiceList(String complexCode, String dong, String ho) {

        showProgress();

        RetrofitInterface.HouseServiceListInterface houseServiceListInterface = RetrofitInterface.HouseServiceListInterface.retrofit.create(RetrofitInterface.HouseServiceListInterface.class);
        RetrofitInterface.HouseServiceListReq houseServiceListReq = new RetrofitInterface.HouseServiceListReq(complexCode, dong, ho);

        Call<List<HouseServiceList>> call = houseServiceListInterface.sendPost(mPrefGlobal.getAuthorization(), houseServiceListReq);
        call.enqueue(new Callback<List<HouseServiceList>>() {
            @Override
            public void onResponse(@NonNull Call<List<HouseServiceList>> call, @NonNull Response<List<HouseServiceList>> response) {
                closeProgress();
                // A successful but empty list is handled by the error branch, so no adapter is
                // attached and the list stays null.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    Log.i(getClass().getName(), "onResponse: postHouseServiceList[Success]");

                    mHouseServiceList = response.body();

                    // 서비스 변경 플래그
                    binding.btnPayment.setText("서비스 신청");

                    // Agreed services start checked and count toward the total. For example,
                    // agreed fees "1000" and "2000" show 3000 before any tap.
                    int priceSum = 0;
                    for (int i = 0; i < mHouseServiceList.size(); i++) {
                        if (mHouseServiceList.get(i).isAgree()) {
                            binding.btnPayment.setText("서비스 변경");
                            mHouseServiceList.get(i).setCheckFlag(true);
                            priceSum = priceSum + Integer.parseInt(mHouseServiceList.get(i).getFee());
                        }
                    }

                    totalFee = String.valueOf(priceSum);
                    binding.tvTotalAmount.setText(TextHelper.formatFeeString(totalFee));
                    // Items are added before the adapter is set, so the first layout already shows
                    // the prechecked state.
                    mHouseServiceAdapter.addItems(mHouseServiceList);
                    binding.recyclerView.setAdapter(mHouseServiceAdapter);
                } else {
                    try {
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        showToastShort(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<HouseServiceList>> call, @NonNull Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postHouseServiceList[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Fetches the fee-type "5" services for an address. It checks the first one and starts the
     * total at that fee alone.
     */
    private void postServiceList(String complexCode, String dong, String ho) {

        showProgress();

        RetrofitInterface.ServiceListInterface serviceListInterface = RetrofitInterface.ServiceListInterface.retrofit.create(RetrofitInterface.ServiceListInterface.class);
        RetrofitInterface.ServiceListBody serviceListBody = new RetrofitInterface.ServiceListBody(complexCode, dong, ho);

        Call<List<ServiceList>> call = serviceListInterface.sendPost(mPrefGlobal.getAuthorization(), serviceListBody);
        call.enqueue(new Callback<List<ServiceList>>() {
            @Override
            public void onResponse(@NonNull Call<List<ServiceList>> call, @NonNull Response<List<ServiceList>> response) {
                closeProgress();
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    Log.i(getClass().getName(), "onResponse: postServiceList[Success]");
                    mServiceList = response.body();
                    // Item 0 is forced on here, and the click handler never lets it be unchecked,
                    // so at least one service is always selected.
                    mServiceList.get(0).setCheckFlag(true);

                    totalFee = String.valueOf(mServiceList.get(0).getServiceFee());
                    binding.tvTotalAmount.setText(TextHelper.formatFeeString(totalFee));
                    mServiceAdapter.addItems(mServiceList);
                    binding.recyclerView.setAdapter(mServiceAdapter);
                } else {
                    try {
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        showToastShort(jsonObject.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ServiceList>> call, @NonNull Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: postServiceList[Fail]" + t.getMessage());
                showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Binds ServiceList rows and forwards row taps by adapter position to the activity's listener.
     * Selection state lives in the items, not in the adapter.
     */
    private static class ServiceSelectRecyclerAdapter extends BaseRecyclerAdapter<ServiceList, ServiceSelectRecyclerAdapter.ServiceSelectViewHolder> {

        public ServiceSelectRecyclerAdapter(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        protected ServiceSelectViewHolder onCreateViewHolderBase(View view) {
            return new ServiceSelectViewHolder(view);
        }

        @Override
        protected void onBindViewHolderBase(ServiceSelectViewHolder holder, int position) {

            // mData is the adapter's item list filled through addItems. Each bind reads title,
            // comment and formatted fee from it.
            holder.tvName.setText(mData.get(position).getTitle());
            holder.tvComment.setText(mData.get(position).getComment());
            holder.tvFee.setText(TextHelper.formatFeeString(mData.get(position).getServiceFee()));

            // The in-use icon is hidden only for services that are not in use.
            if (!mData.get(position).isUseFlag()) {
                holder.imgUseFlag.setVisibility(View.GONE);
            }

            // The check flag picks both the tick icon and the row background. Both are set on
            // every bind so recycled rows show the right state.
            if (mData.get(position).isCheckFlag()) {
                holder.imgSelect.setImageResource(R.drawable.ic_checkmark_circle_select);
                holder.layMain.setBackgroundResource(R.drawable.border_round_item_choice);
            } else {
                holder.imgSelect.setImageResource(R.drawable.ic_checkmark_circle);
                holder.layMain.setBackgroundResource(R.drawable.border_round_lt_gray);
            }
        }

        public interface OnItemClickListener {
            void onClickItem(int index);
        }

        /**
         * One listener per adapter. Taps are dropped while it is null.
         */
        private OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Non-static so it can reach the adapter's listener. The views are looked up once from
         * itemView when the holder is built.
         */
        private class ServiceSelectViewHolder extends RecyclerView.ViewHolder {

            private RelativeLayout layMain = (RelativeLayout) itemView.findViewById(R.id.lay_main);
            private ImageView imgSelect = (ImageView) itemView.findViewById(R.id.img_service_select);
            private ImageView imgUseFlag = (ImageView) itemView.findViewById(R.id.img_service_use);
            private TextView tvName = (TextView) itemView.findViewById(R.id.tv_service_name);
            private TextView tvComment = (TextView) itemView.findViewById(R.id.tv_service_comment);
            private TextView tvFee = (TextView) itemView.findViewById(R.id.tv_service_fee);

            ServiceSelectViewHolder(View itemView) {
                super(itemView);
                layMain.setOnClickListener(v -> {
                    // A tap can arrive after the row has been removed or while positions are being
                    // recomputed. NO_POSITION filters those taps so no stale index reaches the
                    // activity.
                    int index = getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {

                        if (listener != null) {
                            listener.onClickItem(index);
                        }
                    }
                });
            }
        }
    }

    /**
     * Mirrors the adapter above for HouseServiceList rows. It uses the service name, explanation,
     * fee and agree flag instead.
     */
    private static class HouseServiceSelectRecyclerAdapter extends BaseRecyclerAdapter<HouseServiceList, HouseServiceSelectRecyclerAdapter.HouseServiceSelectViewHolder> {

        public HouseServiceSelectRecyclerAdapter(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        protected HouseServiceSelectViewHolder onCreateViewHolderBase(View view) {
            return new HouseServiceSelectViewHolder(view);
        }

        @Override
        protected void onBindViewHolderBase(HouseServiceSelectViewHolder holder, int position) {

            holder.tvName.setText(mData.get(position).getServiceName());
            holder.tvComment.setText(mData.get(position).getExplanation());
            holder.tvFee.setText(TextHelper.formatFeeString(mData.get(position).getFee()));

            // The agree flag controls the same icon that marks in-use services in the other
            // adapter.
            if (!mData.get(position).isAgree()) {
                holder.imgUseFlag.setVisibility(View.GONE);
            }

            // The check flag set by the activity chooses the selected or plain icon and
            // background.
            if (mData.get(position).isCheckFlag()) {
                holder.imgSelect.setImageResource(R.drawable.ic_checkmark_circle_select);
                holder.layMain.setBackgroundResource(R.drawable.border_round_item_choice);
            } else {
                holder.imgSelect.setImageResource(R.drawable.ic_checkmark_circle);
                holder.layMain.setBackgroundResource(R.drawable.border_round_lt_gray);
            }
        }

        public interface OnItemClickListener {
            void onClickItem(int index);
        }

        /**
         * Set once by initActivity. Row taps call it with the adapter position.
         */
        private OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Inner holder that looks up the shared row layout's views and routes taps on the main
         * layout to the adapter's listener.
         */
        private class HouseServiceSelectViewHolder extends RecyclerView.ViewHolder {

            private RelativeLayout layMain = (RelativeLayout) itemView.findViewById(R.id.lay_main);
            private ImageView imgSelect = (ImageView) itemView.findViewById(R.id.img_service_select);
            private ImageView imgUseFlag = (ImageView) itemView.findViewById(R.id.img_service_use);
            private TextView tvName = (TextView) itemView.findViewById(R.id.tv_service_name);
            private TextView tvComment = (TextView) itemView.findViewById(R.id.tv_service_comment);
            private TextView tvFee = (TextView) itemView.findViewById(R.id.tv_service_fee);

            HouseServiceSelectViewHolder(View itemView) {
                super(itemView);
                layMain.setOnClickListener(v -> {
                    // Ignores taps whose position is no longer valid, so the activity never
                    // indexes the list with NO_POSITION.
                    int index = getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {

                        if (listener != null) {
                            listener.onClickItem(index);
                        }
                    }
                });
            }
        }
    }
}
