/*
 * Shows the details of one payment record. onCreate reads the "seq" extra, binds the detail views
 * and then calls httpDanalAccountDetail. That method POSTs the selected residence's building code,
 * dong, ho and the seq as JSON, and its callback fills the views from the response. The request is
 * only sent when the login and building state shared through Gayo_Pref is present and every field
 * is non-empty, so any missing piece leaves the screen unfilled.
 */
package bralenor.homein.Payment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDetailActivity extends Gayo_Activity {

    private ProgressBar mProgressBarLoading;

    private TextView mTextViewPaymentDetailTitle;
    private TextView mTextViewTotalAmount;
    private TextView mTextViewRegDate;
    private TextView mTextViewPayModule;
    private TextView mTextViewItemName;
    private TextView mTextViewUserName;
    private TextView mTextViewPaymentState;
    private RelativeLayout mRelativeLayoutCancelDate;
    private TextView mTextViewCancelDate;

    /**
     * Record key from the "seq" extra. It stays empty when the extra is absent, and an empty value
     * makes httpDanalAccountDetail return without sending a request.
     */
    private String mSeq = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail);

        // Assigns the mPrefsUser field inherited from Gayo_Activity to the "user_info" preference
        // store. Nothing else in this class reads it.
        mPrefsUser = new Gayo_SharedPreferences(this.getApplicationContext(), "user_info");

        // 툴바
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar_my_apps);
        this.setSupportActionBar(toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true); // back버튼
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's up arrow closes the screen directly, without a result.
        toolbar.setNavigationOnClickListener(view -> finish());

        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            mSeq = this.getIntent().getExtras().getString("seq", "");
        }

        mProgressBarLoading = (ProgressBar) findViewById(R.id.progressBarLoading);

        this.mTextViewPaymentDetailTitle = (TextView) findViewById(R.id.textViewPaymentDetailTitle);
        this.mTextViewTotalAmount = (TextView) findViewById(R.id.textViewTotalAmount);
        this.mTextViewRegDate = (TextView) findViewById(R.id.textViewRegDate);
        this.mTextViewPayModule = (TextView) findViewById(R.id.textViewPayModule);
        this.mTextViewItemName = (TextView) findViewById(R.id.textViewItemName);
        this.mTextViewUserName = (TextView) findViewById(R.id.textViewUserName);
        this.mTextViewPaymentState = (TextView) findViewById(R.id.textViewPaymentState);
        this.mRelativeLayoutCancelDate = (RelativeLayout) findViewById(R.id.relativeLayoutCancelDate);
        this.mTextViewCancelDate = (TextView) findViewById(R.id.textViewCancelDate);

        // Called last, so every view above is bound before the asynchronous callback can write to
        // them.
        this.httpDanalAccountDetail();
    }

    /**
     * Runs only with a logged-in user that has an authorization token and loaded building info.
     * Otherwise it returns silently and the progress bar never appears.
     */
    private void httpDanalAccountDetail() { // 결제 상세 정보 요청
        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null && Gayo_Pref.gayo_new_building_info != null) {
            List<RetrofitInterface.Resident> resident_list = Gayo_Pref.gayo_new_building_info.getResidentList();
            if (resident_list == null || resident_list.size() < 1) {
                return;
            }

            // gayo_user_building_sel must be a valid index into the resident list. The list itself
            // is only checked for being non-empty.
            int sel = Gayo_Pref.gayo_user_building_sel;
            JSONObject json = new JSONObject();
            String buil_code = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode(); // 건물 코드
            String buil_dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getDong(); // 동
            String buil_ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getHo(); // 호
            // This particular dong value is sent as 9999 for both dong and ho, because both are
            // converted to integers below.
            if (buil_dong.equalsIgnoreCase("관리자")) {
                buil_dong = "9999";
                buil_ho = "9999";
            }
            String seq = mSeq;

            // Any empty field aborts before the progress bar is shown, so no spinner is left
            // visible.
            if (buil_code.isEmpty() || buil_dong.isEmpty() || buil_ho.isEmpty() || seq.isEmpty()) {
                return;
            }
            try {
                json.put("buil_code", buil_code);
                // Dong and ho go into the JSON as numbers (for example "101" becomes 101), while
                // the building code and seq stay strings.
                json.put("buil_dong", Integer.valueOf(buil_dong));
                json.put("buil_ho", Integer.valueOf(buil_ho));
                json.put("seq", seq);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Shown here, and hidden again in both onSuccess and onFailure.
            mProgressBarLoading.setVisibility(View.VISIBLE);
            new VolleyRequestHelper
                    .Builder(this.getApplicationContext(), "https://api.residence.example/DanalAccountDetail")
                    .method(Request.Method.POST)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body(json.toString())
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {
                            mProgressBarLoading.setVisibility(View.GONE);

                            // An empty body hides the spinner but fills nothing, so the views keep
                            // their layout defaults.
                            if (response.isEmpty()) return;

                            try {
                                JSONObject json = new JSONObject(response);
                                PaymentDetail account_info = new PaymentDetail(json);
                                Log.e("TAG", account_info.toString());

                                // The amount is grouped by thousands when it parses as an int, so
                                // "1234567" becomes "1,234,567". A non-numeric value, or one
                                // beyond int range, is shown unchanged.
                                String sTotalAmount = account_info.getTotalAmount();
                                String sTotalAmountFormat = sTotalAmount;
                                try {
                                    int iTotalAmount = Integer.parseInt(sTotalAmount);
                                    DecimalFormat formatter = new DecimalFormat("###,###");
                                    sTotalAmountFormat = formatter.format(iTotalAmount);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                mTextViewTotalAmount.setText(sTotalAmountFormat);
                                mTextViewPayModule.setText(account_info.getPay_module());
                                mTextViewItemName.setText(account_info.getItemname());
                                mTextViewUserName.setText(account_info.getUser_name());
                                String use_flag = account_info.getUse_flag(); // 사용여부
                                // Only a use_flag of "O" (any letter case) counts as approved. Any
                                // other value shows the cancellation row with its date and the
                                // cancelled label.
                                if (use_flag.equalsIgnoreCase("O")) {
                                    mTextViewPaymentState.setText("승인");
                                } else {
                                    mRelativeLayoutCancelDate.setVisibility(View.VISIBLE);
                                    mTextViewCancelDate.setText(account_info.getCancel_date());
                                    mTextViewPaymentState.setText("취소");
                                }
                                String sRegDate = account_info.getReg_date();
                                mTextViewRegDate.setText(sRegDate);
                                // The title takes the second dash-separated part of the
                                // registration date, so a value of the form A-B-C gives B followed
                                // by the title string. A date with no dash leaves the title as the
                                // layout set it.
                                String[] sArray = sRegDate.split("-");
                                if (sArray.length > 1) {
                                    mTextViewPaymentDetailTitle.setText(sArray[1] + getString(R.string.service_payment_history_item_title));
                                }
                            } catch (JSONException e) {
                                // A parse failure is only logged. Views already filled before the
                                // failure keep their new values.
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
    }
}
