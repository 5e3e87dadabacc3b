/*
 * Shows one month's payment entries and their total for the resident's selected building. On start
 * it reads the month and year from the launching intent, takes the account id and building code
 * from stored preferences, and posts them with the authorization header as one asynchronous
 * request. The response callback fills the list and total fee, or shows an error popup whose
 * finish action closes the screen. The toolbar, the popup's finish and the back button all close
 * with the same right-out transition.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import bralenor.homein.Activity.doorlock.publicService.adapter.PaymentListDetailAdapter;
import bralenor.homein.Dialog.PopupDialog;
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

public class PaymentListDetail extends BaseActivity {

  /**
   * These fields are filled by PaymentListDetail_ViewBinding and are only valid between bind and
   * unbind.
   */
  @BindView(R.id.payment_list_view_month) ListView paymentListView;
  @BindView(R.id.payment_month) TextView month;
  @BindView(R.id.payment_list_month_total_fee) TextView totalFee;

  /**
   * Created on the first non-empty response only; a later response reuses this adapter and does
   * not pass it the new list.
   */
  private PaymentListDetailAdapter listAdapter;

  private String accountId;
  private String buildingCode;
  /**
   * Raw "month" extra; used as the header text, inside payMonth and in the empty-result message.
   */
  private String clickedMonth;
  /**
   * Built as year + "-" + month from the two intent extras and sent as the month filter of the
   * request.
   */
  private String payMonth;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_doorlock_payment_list_detail;
  }

  @Override
  protected void initActivity(Bundle savedInstanceState) {
    // Toolbar back closes the screen with the same transition as the popup's finish and
    // onBackPressed.
    if (mToolbar != null)
      mToolbar.setNavigationOnClickListener(v -> {
        finish();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
      });

    // interface of callback when clicked dialog button
    popupDialog.onCallBack(new PopupDialog.DialogCallback() {
      @Override
      public void onNextStep() {
      }

      // Closes the screen when the popup reports finish, so an error popup leads back out of this
      // activity.
      @Override
      public void onFinish() {
        finish();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
      }

      @Override
      public void onReturn(boolean result) {
      }
    });
    if (getIntent() != null) {
      // If the month extra is missing or empty, no request is sent and no popup is shown, so the
      // list stays empty.
      if (getIntent().getStringExtra("month") != null && !getIntent().getStringExtra("month").isEmpty()) {
        // get clicked month
        clickedMonth = getIntent().getStringExtra("month");
        month.setText(clickedMonth);

        // Get accountId, buildingCode and payMonth for getPaymentList method
        accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        // mSelBuild indexes the stored resident list; an index outside the list makes get throw
        // here.
        buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
        payMonth = getIntent().getStringExtra("year") + "-" + clickedMonth;

        // Get payment list for clicked month
        getPaymentList();
      }
    } else {
      Log.i("DoorLock", "getIntent() is null : getPaymentListMonth[Fail]");
      showPopupDialog(getString(R.string.network_status_error));
    }
  }

  /**
   * when server communication,getPaymentList method must have 4 parameter
   * "authorization": mPrefGlobal.getAuthorization,
   * body : buildingCode, accountId, payMonth
   */
  private void getPaymentList() {
    // Each callback path calls closeProgress first, so the indicator shown here is hidden on
    // success, on every error and on transport failure.
    showProgress();
    RetrofitInterface.CommPaymentListMonth service = RetrofitInterface.CommPaymentListMonth.retrofit.create(RetrofitInterface.CommPaymentListMonth.class);
    Call<RetrofitInterface.PaymentResBody> call = service.sendPost(
        mPrefGlobal.getAuthorization(),
        new RetrofitInterface.PaymentReqBody(buildingCode, accountId, payMonth));
    // enqueue runs the request off the main thread, and Retrofit on Android delivers the callbacks
    // back on the main thread, so they can touch views directly.
    call.enqueue(new Callback<RetrofitInterface.PaymentResBody>() {
      @Override
      public void onResponse(Call<RetrofitInterface.PaymentResBody> call, Response<RetrofitInterface.PaymentResBody> response) {
        closeProgress();

        // Retrofit gives a body only for a successful status; a non-success status leaves it null
        // and fills errorBody instead.
        if (response.body() != null) {
          if (response.body().getAccountCommMonthList().isEmpty()) {
            Log.i("DoorLock", "onResponse: getPaymentList[Fail:Empty]");
            showPopupDialog(clickedMonth + "월 결제내역이 없습니다");
          } else {
            Log.i("DoorLock", "onResponse: getPaymentList[Success]");
            if (listAdapter == null) {
              listAdapter = new PaymentListDetailAdapter(mContext, response.body().getAccountCommMonthList());
            }
            // The total is turned into a string and then formatted by TextHelper.formatFeeString
            // before it is shown.
            totalFee.setText(TextHelper.formatFeeString(String.valueOf(response.body().getTotalMoney())));
            paymentListView.setAdapter(listAdapter);
          }
        } else if (response.errorBody() != null) {
          try {
            // string() reads the whole error body and can throw IOException, which the catch below
            // handles.
            String errorBody = response.errorBody().string();
            JSONObject jsonObject = new JSONObject(errorBody);
            // Expects JSON with an "errors" object holding a "BuilCode" array; if that shape is
            // missing, JSONException goes to the catch, which shows the same popup.
            Log.i("DoorLock", "onResponse: getPaymentList[Fail:400]" + jsonObject.getJSONObject("errors").getJSONArray("BuilCode").get(0));
            showPopupDialog(getString(R.string.network_status_error));
          } catch (IOException | JSONException e) {
            e.printStackTrace();
            Log.i("DoorLock", "onResponse: getPaymentList[Fail:400]");
            showPopupDialog(getString(R.string.network_status_error));
          }
        } else {
          Log.i("DoorLock", "onResponse: getPaymentList[Fail]");
          showPopupDialog(getString(R.string.network_status_error));
        }

      }

      // Called when no HTTP response arrives at all, for example on a connection or parse failure.
      @Override
      public void onFailure(Call<RetrofitInterface.PaymentResBody> call, Throwable t) {
        closeProgress();
        Log.i("DoorLock", "onFailure: getPaymentList[Fail]");
        showPopupDialog(getString(R.string.network_status_error));
      }
    });
  }

  // when back-button pressed, apply the closing transition
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.not_move, R.anim.right_out);
  }

}
