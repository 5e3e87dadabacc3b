/*
 * Fetches the payment records for the selected building unit, lists them in a RecyclerView and
 * lets the user ask to cancel the first record in that list. onCreate starts the fetch with
 * httpGetDanalAccountList. Its success handler replaces the contents of mPaymentList and refreshes
 * the inner adapter, and the adapter, the cancel button and the cancel calls all read that same
 * list. The network methods take the user, token and unit from static fields of Gayo_Pref, and the
 * two that start with checks quit early when any of these is missing. httpCancelPayment picks one
 * of four cancel endpoints from the record's pay company and pay module, then reveals the success
 * panel or, on the FMS path, the failure panel, which the user closes by hand.
 */
package bralenor.homein.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.Payment.Payment;
import bralenor.homein.Payment.PaymentDetailActivity;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the fetched records in mPaymentList, which is created empty at construction so the adapter
 * reports zero rows until the first response arrives. The success and failure panels stay in the
 * layout and are only toggled between VISIBLE and GONE.
 */
public class PaymentHistoryFragment  extends Fragment {
    /***
     * Gayo SharedPreferences
     */
    private Gayo_SharedPreferences mPrefsUser;

    /***
     * Progress bar 표시
     */
    private ProgressBar mProgressBarLoading;
    /***
     * 성공 layout
     */
    private LinearLayout mLinearLayoutSuccessPaymentCancel;

    /***
     * 실패 layout
     */
    private LinearLayout mLinearLayoutFailedCancel;

    /***
     * 결제 취소 완료 확인
     */
    private TextView mTextViewPaymentCancelOK;

    /***
     * 성공 메세지 표시
     */
    private TextView mTvSuccessMessage;

    /***
     * 실패 내용 표시
     */
    private TextView mTextViewFailMessage;

    /***
     * 닫기 텍스트 버튼
     */
    private TextView mTextViewClose;

    /***
     * 결제 정보
     */
    private ArrayList<Payment> mPaymentList = new ArrayList<>();
    /***
     * Adapter
     */
    private RecyclerViewPaymentHistoryAdapter mRecyclerViewPaymentHistoryAdapter;

   /***
    * 결제 내역 표시 RecyclerView
    */
    private RecyclerView mRecyclerViewHistory;

    /***
     * 결제 취소 신청하기 버튼
     */
    private LinearLayout mLinearLayoutCancelPayment;

    /**
     * Opens the "user_info" preference store. Later reads of the Danal base address and the FMS
     * member ids come from it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The adapter is created here, before any view exists, so the list request started below
        // can call notifyDataSetChanged on it even if the response arrives before onCreateView.
        super.onCreate(savedInstanceState);

        // 회원 정보
        mPrefsUser = new Gayo_SharedPreferences(getContext(), "user_info");

        // 결제 내역 Adapter 초기화
        mRecyclerViewPaymentHistoryAdapter = new RecyclerViewPaymentHistoryAdapter();

        // 호실명 다날 단말기 아이디 정보 수신
        httpGetDanalAccountList();
    }

    /**
     * Binds the layout's views to the fields, attaches the existing adapter and wires the three
     * click handlers. Because this runs after onCreate, the progress bar field is still null while
     * the first list request is being sent, which is why the list callbacks check it for null.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_history, container, false);

        /*******
         * UI 초기화
         *******/
        // Progress bar 표시
        mProgressBarLoading = (ProgressBar) view.findViewById(R.id.progressBarLoading);
        // 성공 layout
        mLinearLayoutSuccessPaymentCancel = (LinearLayout) view.findViewById(R.id.linearLayoutSuccessPaymentCancel);
        // 결제 취소 완료 확인
        mTextViewPaymentCancelOK = (TextView) view.findViewById(R.id.textViewPaymentCancelOK);
        // 실패 layout
        mLinearLayoutFailedCancel = (LinearLayout) view.findViewById(R.id.linearLayoutFailedCancel);
        // 성공 메세지 표시
        mTvSuccessMessage= (TextView) view.findViewById(R.id.tv_success_message);

        // 실패 내용 표시
        mTextViewFailMessage = (TextView) view.findViewById(R.id.textViewFailMessage);
        // 닫기 텍스트 버튼
        mTextViewClose = (TextView) view.findViewById(R.id.textViewClose);

        /***
         * RecyclerView 기본 세팅
         */
        mRecyclerViewHistory = (RecyclerView) view.findViewById(R.id.recyclerViewHistory);
        // Draws a divider between rows and stacks them vertically; the adapter is the one already
        // built in onCreate, so rows loaded before the view existed show up as soon as it is
        // attached.
        mRecyclerViewHistory.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerViewHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewHistory.setAdapter(mRecyclerViewPaymentHistoryAdapter);

        /***
         * 결제 취소 신청하기 Click Listener
         */
        mLinearLayoutCancelPayment = (LinearLayout)view.findViewById(R.id.linearLayoutCancelPayment);
        // Guards the cancel flow: with no records loaded there is nothing at index 0 to cancel, so
        // a toast is shown and no dialog opens.
        mLinearLayoutCancelPayment.setOnClickListener((View v) ->{
            if (mPaymentList.size() < 1){
                Toast.makeText(getActivity().getApplicationContext(), "결제내역이 없습니다.",Toast.LENGTH_SHORT).show();
                return ;
            }
            // Builds a confirmation dialog so a single tap cannot start a cancellation by
            // accident.
            AlertDialog.Builder alert_confirm = new AlertDialog.Builder(getContext());
            alert_confirm.setTitle(R.string.app_name);
            alert_confirm.setMessage("결제취소를 진행하시겠습니까?");

            // The negative button only lets the dialog close; no request is made.
            alert_confirm.setNegativeButton("취소",
                    (DialogInterface dialog, int which) -> {
                        return;
                    }
            );

            // Only the positive button reaches httpCancelPayment, which always works on
            // mPaymentList.get(0).
            alert_confirm.setPositiveButton("확인",
                    (DialogInterface dialog, int which) -> {
                        // 결제 취소 신청 HTTP 통신
                        httpCancelPayment();
                    }
            );

            // With cancelable off, the back key and outside taps do not dismiss the dialog, so the
            // user has to choose one of the two buttons.
            alert_confirm.setCancelable(false);
            alert_confirm.show();

        });
        /***
         * 결제 취소 완료 확인 Click Listener
         */
        mTextViewPaymentCancelOK.setOnClickListener((View v) -> {
            // Hides the success panel that a cancel response made visible; nothing is reloaded, so
            // the list still shows the same records.
            mLinearLayoutSuccessPaymentCancel.setVisibility(View.GONE);
        });

        /***
         * 닫기
         */
        mTextViewClose.setOnClickListener((View v) -> {
            // Hides the failure panel; the failure message text stays in the view until the next
            // failure overwrites it.
            mLinearLayoutFailedCancel.setVisibility(View.GONE);
        });
        return view;
    }

    /***
     * RecyclerView Payment History ViewHolder
     */
    private class PaymentHistoryViewHolder extends RecyclerView.ViewHolder{
        /***
         * RecyclerView Payment History Item UI
         */
        private RelativeLayout relativeLayoutHistoryItem;
        private TextView textViewHistoryTitle;
        private TextView textViewRegDate;

        /**
         * Looks up the row's clickable container, title and date views once per holder so binding
         * can reuse them.
         */
        public PaymentHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            /*****
             * Item UI 초기화
             */
            relativeLayoutHistoryItem = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutHistoryItem);
            textViewHistoryTitle = (TextView) itemView.findViewById(R.id.textViewHistoryTitle);
            textViewRegDate = (TextView) itemView.findViewById(R.id.textViewRegDate);

        }
    }
    /***
     * Recycler view Payment History Adapter
     */
    private class RecyclerViewPaymentHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Inflates one row per call; every holder this adapter creates is a
         * PaymentHistoryViewHolder, which makes the cast in onBindViewHolder hold.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_history_item, parent, false);

            return new PaymentHistoryViewHolder(view);
        }

        /**
         * Fills a row from the record at the same position in mPaymentList and sets its click
         * handler. position ranges from 0 to getItemCount() - 1, which is the list size.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Payment payment = mPaymentList.get(position);
            PaymentHistoryViewHolder paymentHistoryViewHolder = (PaymentHistoryViewHolder)holder;

            /***
             * RecyclerView Item Click Listener
             */
            paymentHistoryViewHolder.relativeLayoutHistoryItem.setOnClickListener((View v) -> {
                // Opens the detail screen, passing the record's seq as the "seq" extra; the record
                // is captured by the lambda, so each row opens its own entry.
                Intent intentPaymentDetail = new Intent(getContext(), PaymentDetailActivity.class);
                intentPaymentDetail.putExtra("seq", payment.getSeq());
                startActivity(intentPaymentDetail);
            });

            /***
             * RecyclerView Item UI Update
             */
            // 결제 날자 표시
            String strRegDate = payment.getRegDate();
            // The raw registration date string is shown as-is in the date field.
            paymentHistoryViewHolder.textViewRegDate.setText(strRegDate);

            // 날자 정보를 "-"를 기준으로 나눈다.
            String[] strRegDateClipper = strRegDate.split("-");

            // 나눠진 배열의 길이가 1보다 크면 두번째 배열에 월 값이 들어있다.
            if(strRegDateClipper.length > 1) {
                // Example: a date of the form year-month-day splits on "-" into three pieces, and
                // piece [1], the month digits such as 07, is put in front of the title resource
                // text. A value without "-" yields a single piece, and the title is not set for
                // that row.
                paymentHistoryViewHolder.textViewHistoryTitle.setText(strRegDateClipper[1] + getString(R.string.service_payment_history_item_title));
            }

        }

        /**
         * Row count follows the list directly, so after the list is replaced, notifyDataSetChanged
         * is needed for the view to catch up.
         */
        @Override
        public int getItemCount() {
            return mPaymentList.size();
        }
    }

    /***
     * 호실명 다날 단말기 아이디 정보 수신
     */
    public void httpGetDanalAccountList() {

        // Without a signed-in user or a token there is no way to authorize the request, so the
        // method ends without showing the spinner.
        if(Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null) {
            return;
        }

        if(Gayo_Pref.gayo_new_building_info == null) {
            return;
        }

        List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();
        // A missing or empty resident list also ends the call before any field is read.
        if(residentList == null || residentList.size() < 1) {
            return;
        }

        // Index of the resident entry the user has selected; it is used to read code, dong and ho
        // from the same entry.
        int nPosSel = Gayo_Pref.gayo_user_building_sel;

        // 주소에 관리자가 들어가면 9999로 변경한다.
        String strBuilCode = "";
        String strBuilDong = "";
        String strBuilHo = "";
        String strUserHp = "";

        // POST로 보낼 내용을 만든다.
        JSONObject jsonObjectParam = new JSONObject();

        // Code, dong and ho are read from the selected resident entry and the phone number from
        // the user object; all four go into the POST body.
        strBuilCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(nPosSel).getBuildingCode();
        strBuilDong = Gayo_Pref.gayo_new_building_info.getResidentList().get(nPosSel).getDong();
        strBuilHo = Gayo_Pref.gayo_new_building_info.getResidentList().get(nPosSel).getHo();
        strUserHp = Gayo_Pref.gayo_new_user.getPhoneNumber();

        // A dong of "관리자" stands for the management office, so both dong and ho become "9999", and
        // the body then carries buil_dong 9999 and buil_ho 9999.
        if(strBuilDong.equalsIgnoreCase("관리자") == true) {
            strBuilHo = "9999";
            strBuilDong = "9999";
        }


        // Any empty code, dong or ho ends the call here, before Integer.valueOf is reached.
        if(strBuilCode.isEmpty() == true ||
           strBuilDong.isEmpty() == true ||
           strBuilHo.isEmpty() == true) {
            return;
        }


        try {
            jsonObjectParam.put("buil_code", strBuilCode);
            // Dong and ho go in as integers, so leading zeros are dropped: "0203" is sent as 203.
            jsonObjectParam.put("buil_dong", Integer.valueOf(strBuilDong));
            jsonObjectParam.put("buil_ho", Integer.valueOf(strBuilHo));
            jsonObjectParam.put("user_hp", strUserHp);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Null at the call made from onCreate, because the view does not exist yet; set when the
        // method runs after onCreateView.
        if(mProgressBarLoading != null) {
            mProgressBarLoading.setVisibility(View.VISIBLE);
        }
        // 결제 내역 요청
        new VolleyRequestHelper.Builder(getContext(), "https://api.service.example/DanalAccountList")
                .method(Request.Method.POST)
                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                .body(jsonObjectParam.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The spinner is hidden before anything else so it also goes away when the
                        // body is empty or unparsable.
                        if(mProgressBarLoading != null){
                            mProgressBarLoading.setVisibility(View.GONE);
                        }
                        // An empty body is taken as no data, and the list and rows keep their
                        // current contents.
                        if(response.isEmpty() == true) {
                            return;
                        }

                        try {

                            // The response must be a JSON array of record objects; anything else
                            // throws JSONException, which is printed and leaves the list as it
                            // was.
                            JSONArray jsonArrayList = new JSONArray(response);
                            // 삭제
                            if(mPaymentList.size() > 0) {
                                // Clearing before adding means a repeated call replaces the
                                // records instead of appending duplicates; an empty array leaves
                                // the list empty.
                                mPaymentList.clear();
                            }

                            // 데이터 생성
                            for(int nPos = 0; nPos < jsonArrayList.length(); nPos++) {
                                JSONObject jsonObject = jsonArrayList.getJSONObject(nPos);
                                // Each array element is turned into one Payment in array order, so
                                // the server's order is the row order and index 0 is the record
                                // that cancellation targets.
                                Payment payment = new Payment(jsonObject);
                                mPaymentList.add(payment);
                            }

                            if(mRecyclerViewPaymentHistoryAdapter != null) {
                                // Redraws every row, since the whole list may have changed.
                                mRecyclerViewPaymentHistoryAdapter.notifyDataSetChanged();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // A transport failure only hides the spinner; no message is shown and the
                        // list stays unchanged.
                        if(mProgressBarLoading != null){
                            mProgressBarLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .build()
                .request();
    }

    /***
     * 결제 취소 신청
     */
    private void httpCancelPayment() {
        // Repeats the same user, token, building and unit checks as the list request, including
        // the "관리자" rewrite to 9999.
        if(Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAuthorization() == null) {
            return;
        }

        if(Gayo_Pref.gayo_new_building_info == null) {
            return;
        }

        List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();
        if(residentList == null || residentList.size() < 1) {
            return;
        }

        int nPosSel = Gayo_Pref.gayo_user_building_sel;

        // 주소에 관리자가 들어가면 9999로 변경한다.
        String strBuilCode = "";
        String strBuilDong = "";
        String strBuilHo = "";
        strBuilCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(nPosSel).getBuildingCode();
        strBuilDong = Gayo_Pref.gayo_new_building_info.getResidentList().get(nPosSel).getDong();
        strBuilHo = Gayo_Pref.gayo_new_building_info.getResidentList().get(nPosSel).getHo();

        if(strBuilDong.equalsIgnoreCase("관리자") == true) {
            strBuilHo = "9999";
            strBuilDong = "9999";
        }


        if(strBuilCode.isEmpty() == true ||
           strBuilDong.isEmpty() == true ||
           strBuilHo.isEmpty() == true) {
            return;
        }

        // Cancellation needs a record at index 0, and that record needs a non-empty TID, which the
        // FMS path sends as ORDERID.
        if(mPaymentList.size() < 1) {
            return;
        }

        if(mPaymentList.get(0).getTID().isEmpty() == true) {
            return;
        }
        // Progress bar Show
        mProgressBarLoading.setVisibility(View.VISIBLE);
        // 결제 취소 신청 할 결제 정보
        Payment payment = mPaymentList.get(0);

        // 다날 결제 주소를 가져온다.
        String strDanalCancelHttpApi = mPrefsUser.GetString("url_danal_payment", "https://pay.residence.example");

        // The record's pay company chooses the FMS endpoints or the Danal-style base address, and
        // its pay module chooses the card or phone variant, giving four possible endpoints.
        if(payment != null) {
            // 결제 업체가 FMS일때
            if(payment.getPayCompany().equalsIgnoreCase("FMS") == true) {

                String strCancelHttpApi = "";

                // 카드 결제
                if(payment.getPayModule().equalsIgnoreCase("카드") == true) {
                    strCancelHttpApi = "https://fms.service.example/Card/CardOrderCancel";
                }
                // 휴대 전화 결제
                else {
                    strCancelHttpApi = "https://fms.service.example/HP/HPOrderCancel";
                }

                // 가젯 사용자 전화번호를 가져온다.
                String strUserHp = "";
                // FMS cancellation sends the user's phone next to the order id, the unit fields
                // and the record's seq.
                strUserHp = Gayo_Pref.gayo_new_user.getPhoneNumber();

                //POST 방식을 사용하기 위해 json 객체를 만든다.
                JSONObject jsonObjectParam = new JSONObject();
                try {
                    jsonObjectParam.put("ORDERID", payment.getTID());
                    jsonObjectParam.put("phone", strUserHp);

                    jsonObjectParam.put("buil_code", strBuilCode);
                    // As in the list request, dong and ho are sent as integers, and the admin case
                    // sends 9999 for both.
                    jsonObjectParam.put("buil_dong", Integer.valueOf(strBuilDong));
                    jsonObjectParam.put("buil_ho", Integer.valueOf(strBuilHo));
                    jsonObjectParam.put("seq", payment.getSeq());

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // 결제 취소 신청
                new VolleyRequestHelper.Builder(getContext(), strCancelHttpApi)
                        .method(Request.Method.POST)
                        .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                        .body(jsonObjectParam.toString())
                        .responseListener(new VolleyRequestHelper.ResponseListener() {
                            @Override
                            public void onSuccess(String response) {
                                // The spinner is hidden first, so it is cleared even on an empty
                                // body or when parsing fails.
                                mProgressBarLoading.setVisibility(View.GONE);
                                if(response.isEmpty() == true) {
                                    return;
                                }

                                try {

                                    // The FMS reply is expected to carry "Result" with a capital R
                                    // and "message"; if either is missing, getString throws, the
                                    // exception is printed and no panel is shown.
                                    JSONObject jsonObjectResponse = new JSONObject(response);

                                    String Result = jsonObjectResponse.getString("Result");
                                    String message = jsonObjectResponse.getString("message");

                                    // 취소 성공
                                    if(Result.equalsIgnoreCase("OK") == true) {
                                        // cancelPayment on the application runs for both OK and
                                        // E12. It is skipped when the fragment is no longer
                                        // attached to an activity when the response arrives.
                                        if(mLinearLayoutSuccessPaymentCancel != null) {
                                            // On OK only the panel is shown; the success text is
                                            // not set, so it keeps whatever the view already
                                            // holds.
                                            mLinearLayoutSuccessPaymentCancel.setVisibility(View.VISIBLE);
                                        }
                                        if(getActivity() != null) {
                                            ((GlobalApplication)getActivity().getApplication()).cancelPayment();
                                        }

                                    }  else if(Result.equalsIgnoreCase("E12") == true) {
                                        // E12 is handled like success, but the server's message
                                        // replaces the success text.
                                        if(mLinearLayoutSuccessPaymentCancel != null) {
                                            mLinearLayoutSuccessPaymentCancel.setVisibility(View.VISIBLE);
                                            if(mTvSuccessMessage != null){
                                                mTvSuccessMessage.setText(message);
                                            }
                                        }
                                        if(getActivity() != null) {
                                            ((GlobalApplication)getActivity().getApplication()).cancelPayment();
                                        }

                                    }
                                    else {
                                        // 취소 실패
                                        if(mLinearLayoutFailedCancel != null) {
                                            // Any other Result shows the failure panel with the
                                            // server's message, and the application's
                                            // cancelPayment is not called.
                                            mLinearLayoutFailedCancel.setVisibility(View.VISIBLE);
                                            if(mTextViewFailMessage != null) {
                                                mTextViewFailMessage.setText(message);
                                            }

                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(VolleyError error) {
                                mProgressBarLoading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onEnded() {

                            }
                        })
                        .build()
                        .request();

            }
            // 결제 업체가 FMS가 아닐 때
            else {
                // Non-FMS cancellation uses a GET with the parameters in the query string and an
                // empty body; the base address comes from the "url_danal_payment" preference or
                // the default given above.
                String strCancelHttpApi = "";
                // 카드일 때
                if(payment.getPayModule().equalsIgnoreCase("카드") == true) {
                    strCancelHttpApi = strDanalCancelHttpApi + "/BillCancel.aspx";
                }
                // 휴대 전화
                else {
                    strCancelHttpApi = strDanalCancelHttpApi + "/M_BillCancel.aspx";
                }

                // Example: seq 42, code "B1", dong "101", ho "0203" build base +
                // "/BillCancel.aspx?seq=42&buil_code=B1&buil_dong=101&buil_ho=203", because
                // Integer.valueOf drops the leading zero.
                strCancelHttpApi += "?seq=" + payment.getSeq();
                strCancelHttpApi += "&buil_code=" + strBuilCode;
                strCancelHttpApi += "&buil_dong=" + Integer.valueOf(strBuilDong);
                strCancelHttpApi += "&buil_ho=" + Integer.valueOf(strBuilHo);

                // 결제 취소 신청
                new VolleyRequestHelper.Builder(getContext(), strCancelHttpApi)
                        .method(Request.Method.GET)
                        .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                        .body("")
                        .responseListener(new VolleyRequestHelper.ResponseListener() {
                            @Override
                            public void onSuccess(String response) {
                                // Same order as the FMS handler: hide the spinner first, then
                                // ignore an empty body.
                                mProgressBarLoading.setVisibility(View.GONE);
                                if(response.isEmpty() == true) {
                                    return;
                                }

                                try {

                                    JSONObject jsonObjectResponse = new JSONObject(response);

                                    // This reply uses a lowercase "result" key and carries no
                                    // message that is read.
                                    String result = jsonObjectResponse.getString("result");

                                    // 취소 성공
                                    if(result.equalsIgnoreCase("OK") == true) {
                                        // Only OK has a visible effect; any other result closes
                                        // the spinner and shows no panel at all.
                                        if(mLinearLayoutSuccessPaymentCancel != null) {
                                            mLinearLayoutSuccessPaymentCancel.setVisibility(View.VISIBLE);
                                        }
                                        if(getActivity() != null) {
                                            ((GlobalApplication)getActivity().getApplication()).cancelPayment();
                                        }
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(VolleyError error) {
                                // A transport failure on either cancel path only hides the
                                // spinner.
                                mProgressBarLoading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onEnded() {

                            }
                        })
                        .build()
                        .request();

            }
        }

    }
    /***
     * 사용자 탈퇴 신청
     */
    private void httpUserDelete(){
        // Progress bar Show
        mProgressBarLoading.setVisibility(View.VISIBLE);
        // 탈퇴 신청 할 결제 정보
        Payment payment = mPaymentList.get(0);

        // A null entry at index 0 ends the call with the spinner hidden again, so it does not stay
        // on screen.
        if(payment == null) {
            mProgressBarLoading.setVisibility(View.GONE);
            return ;
        }

        // 가젯 사용자 전화번호를 가져온다.
        String strUserHp = "";
        strUserHp = Gayo_Pref.gayo_new_user.getPhoneNumber();

        String strCancelHttpApi = "";
        String strFMSUserId = "";

        // 카드 결제
        if(payment.getPayModule().equalsIgnoreCase("카드") == true) {
            // The pay module chooses the endpoint and the member id key together: card uses
            // "gayo_fms_card_user_id", anything else uses "gayo_fms_phone_user_id".
            strCancelHttpApi = "https://fms.service.example/Card/delete";
            strFMSUserId = mPrefsUser.GetString("gayo_fms_card_user_id", "");
        }
        // 휴대 전화 결제
        else {
            strCancelHttpApi = "https://fms.service.example/HP/delete";
            strFMSUserId = mPrefsUser.GetString("gayo_fms_phone_user_id", "");

        }

        //POST 방식을 사용하기 위해 json 객체를 만든다.
        JSONObject jsonObjectParam = new JSONObject();
        try {
            // A missing member id is sent as the empty default read from preferences.
            jsonObjectParam.put("memberId", strFMSUserId);
            jsonObjectParam.put("phone", strUserHp);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        // 사용자 탈퇴 신청
        new VolleyRequestHelper.Builder(getContext(), strCancelHttpApi)
                .method(Request.Method.POST)
                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                .body(jsonObjectParam.toString())
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Hides the spinner first, then skips an empty body, as the cancel
                        // handlers do.
                        mProgressBarLoading.setVisibility(View.GONE);
                        if(response.isEmpty() == true) {
                            return;
                        }

                        try {

                            JSONObject jsonObjectResponse = new JSONObject(response);

                            // Reads the same capitalised "Result" and "message" keys as the FMS
                            // cancel reply; a missing key throws JSONException and no panel is
                            // shown.
                            String Result = jsonObjectResponse.getString("Result");
                            String message = jsonObjectResponse.getString("message");

                            // 성공
                            if(Result.equalsIgnoreCase("OK") == true) {
                                // On OK the success panel is reused, and cancelPayment runs only
                                // while the fragment is still attached to an activity.
                                if(mLinearLayoutSuccessPaymentCancel != null) {
                                    mLinearLayoutSuccessPaymentCancel.setVisibility(View.VISIBLE);
                                }
                                if(getActivity() != null) {
                                    ((GlobalApplication)getActivity().getApplication()).cancelPayment();
                                }

                            }
                            else {
                                // 실패
                                if(mLinearLayoutFailedCancel != null) {
                                    // Any other Result shows the failure panel with the server's
                                    // message.
                                    mLinearLayoutFailedCancel.setVisibility(View.VISIBLE);
                                    if(mTextViewFailMessage != null) {
                                        mTextViewFailMessage.setText(message);
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // A transport failure only hides the spinner.
                        mProgressBarLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .build()
                .request();
    }
}
