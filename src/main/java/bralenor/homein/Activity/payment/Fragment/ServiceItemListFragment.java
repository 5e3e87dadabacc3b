/*
 * Shows the service payment page in a web view and launches card or phone payment screens from its
 * buttons. If the selected residence's getElvCallBtUse flag is "O", the buttons first open
 * ServiceSelectActivity; otherwise they open the payment screen directly. Every launched screen
 * reports back through onActivityResult, which shows a success or failure banner, chains the next
 * screen, or refreshes server data. The change-payment button first fetches the current payment
 * record through postPaymentCheck, and only when that reply arrives opens the change dialog. The
 * dialog's confirm action is the callback that initCallBack registers on the activity's shared
 * popupDialog, and it reads the choice stored in changeState.
 */
package bralenor.homein.Activity.payment.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bralenor.homein.Activity.payment.CardPaymentActivity;
import bralenor.homein.Activity.payment.PhonePaymentActivity;
import bralenor.homein.Activity.payment.ServicePaymentActivity;
import bralenor.homein.Activity.payment.ServiceSelectActivity;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseFragment;
import bralenor.homein.databinding.FragmentServiceItemBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceItemListFragment extends BaseFragment<FragmentServiceItemBinding> {
    /**
     * Last payment record the server returned successfully. It is null until the first successful
     * reply, and it is only replaced on success, so a failed request leaves the older record in
     * place.
     */
    private RetrofitInterface.PaymentCheck mPaymentCheckResult;
    /**
     * Request codes 1 to 4 keep results apart in onActivityResult; the service-selection result
     * relaunches a payment screen under the card or phone code.
     */
    private static final int REQUEST_CODE_CARD_PAYMENT  = 1;
    private static final int REQUEST_CODE_PHONE_PAYMENT = 2;
    private static final int REQUEST_CODE_MONTH         = 3;
    private static final int REQUEST_CODE_SERVICE_CHECK = 4;
    /**
     * Payment method picked in the change dialog: 0 for none, 1 for card, 2 for phone. It is reset
     * to 0 each time the dialog opens and is read by onNextStep.
     */
    private           int                                changeState;
    /**
     * Set only by the change button, so that the postPaymentCheck reply opens the change dialog.
     * Checks triggered after a finished payment leave it false, so no dialog appears.
     */
    private boolean isClickChangePayment;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_service_item;
    }

    @Override
    protected void initFragmentView() {
        // Registers the confirm callback on the shared popupDialog before any button can open the
        // change dialog.
        initCallBack();
        activity.setWebView(binding.webView, Gayo_Url.URL_SERVICE_PAYMENT);


        /* 엘리베이터 호출 서비스 사용("O") 세대 -> 서비스 선택 화면 */
        binding.layPaymentCard.setOnClickListener(v -> {
            boolean electricCarUse = false;
            // The flag is checked for null before equalsIgnoreCase, so a residence without the
            // flag takes the direct card path instead of throwing.
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getElvCallBtUse() != null) {
                electricCarUse = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getElvCallBtUse().equalsIgnoreCase("O");
            }

            if(electricCarUse) {
                Intent intent = new Intent(getContext(), ServiceSelectActivity.class);
                // Module "C" is handed to the selection screen, which passes it back as
                // payment_module so onActivityResult knows which payment screen to open.
                intent.putExtra("payment_module", "C");
                intent.putExtra("fee_type", "5");
                startActivityForResult(intent, REQUEST_CODE_SERVICE_CHECK);
            }
            else {
                startActivityForResult(new Intent(getContext(), CardPaymentActivity.class), REQUEST_CODE_CARD_PAYMENT);
            }

        });

        /* 엘리베이터 호출 서비스 사용("O") 세대 -> 서비스 선택 화면 */
        binding.layPaymentPhone.setOnClickListener(v -> {
            boolean electricCarUse = false;
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getElvCallBtUse() != null) {
                electricCarUse = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getElvCallBtUse().equalsIgnoreCase("O");
            }

            if(electricCarUse) {
                Intent intent = new Intent(getContext(), ServiceSelectActivity.class);
                // Module "H" marks the phone path; onActivityResult treats any module other than
                // "C" as phone.
                intent.putExtra("payment_module", "H");
                intent.putExtra("fee_type", "5");
                startActivityForResult(intent, REQUEST_CODE_SERVICE_CHECK);
            }
            else {
                startActivityForResult(new Intent(getContext(), PhonePaymentActivity.class), REQUEST_CODE_PHONE_PAYMENT);
            }

        });
        binding.layPaymentChange.setOnClickListener(v -> {
            isClickChangePayment = true;
            // The dialog is not shown here: the current record is fetched first, and the reply
            // calls onClickChangePayment because isClickChangePayment is now true.
            postPaymentCheck(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getBuildingCode(),
                    Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getDong(),
                    Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getHo());
        });

        binding.tvPaymentHistory.setOnClickListener(v -> {
            ((ServicePaymentActivity) activity).getViewPagerMain().setCurrentItem(1);
            binding.layPaymentResultSuccess.setVisibility(View.GONE);
        });

        binding.tvClose.setOnClickListener(v -> {
            binding.layPaymentResultFail.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initFragment() {

    }

    /**
     * Checks the fetched record in order: missing record, pay company other than "FMS", then
     * result "X". Each failure shows its own message and stops before the dialog opens.
     */
    private void onClickChangePayment() {
        if (mPaymentCheckResult == null) {
            activity.showPopupDialog("등록 된 결제 정보가 없습니다.");
            return;
        }

        if (!mPaymentCheckResult.getPayCompany().equalsIgnoreCase("FMS")) {
            activity.showPopupDialog("결제수단 변경이 불가능합니다.\n결제 취소 이후 신규 결제수단(카드/휴대폰)으로\n등록 및 결제 바랍니다.");
            return;
        }

        if (mPaymentCheckResult.getResult().equalsIgnoreCase("X")) {
            activity.showPopupDialog("결제수단 변경이 불가능합니다.\n신규 결제수단(카드/휴대폰)으로\n등록 및 결제 바랍니다.");
            return;
        }

        // Clears any choice left over from an earlier dialog, so confirming without tapping an
        // image gives the "select a method" toast.
        changeState = 0;
        activity.showPopupDialog(R.layout.dialog_payment_change, R.id.dialog_custom_lay, getString(R.string.service_payment_item_close), "변경하기");

        // The image and text views exist only inside the dialog just shown, so they are looked up
        // after showPopupDialog returns.
        if (activity.popupDialog != null) {
            Dialog dialog = activity.popupDialog.getDialog();
            if (dialog != null) {
                ImageView cardImage = dialog.findViewById(R.id.dialog_img_payment_change_card);
                ImageView phoneImage = dialog.findViewById(R.id.dialog_img_payment_change_phone);
                TextView tvPaymentState = dialog.findViewById(R.id.dialog_tv_payment_state);

                cardImage.setOnClickListener(v -> {
                    changeState = 1;
                    cardImage.setImageResource(R.drawable.dialog_payment_change_card_select);
                    phoneImage.setImageResource(R.drawable.dialog_payment_change_phone_unselect);
                });

                phoneImage.setOnClickListener(v -> {
                    changeState = 2;
                    cardImage.setImageResource(R.drawable.dialog_payment_change_card_unselect);
                    phoneImage.setImageResource(R.drawable.dialog_payment_change_phone_select);
                });

                // A pay module of "C" shows the card label, any other value shows the phone label,
                // and null shows "ERROR".
                if (mPaymentCheckResult.getPayModule() != null) {
                    tvPaymentState.setText(mPaymentCheckResult.getPayModule().equalsIgnoreCase("C") ? "카드 결제" : "핸드폰 결제");
                } else {
                    tvPaymentState.setText("ERROR");
                }
            }
        }
    }

    /**
     * Posts the building code, dong and ho with the stored authorization header. A progress
     * indicator is shown first and closed in both onResponse and onFailure.
     */
    private void postPaymentCheck(String buildingCode, String dong, String ho) {
        activity.showProgress();
        RetrofitInterface.UserFeeInfoReq userFeeInfoReq = new RetrofitInterface.UserFeeInfoReq(buildingCode, dong, ho);
        Call<RetrofitInterface.PaymentCheck> call = RetrofitInterface.PaymentCheckInterface.retrofit.create(RetrofitInterface.PaymentCheckInterface.class).sendPost(activity.mPrefGlobal.getAuthorization(), userFeeInfoReq);
        call.enqueue(new Callback<RetrofitInterface.PaymentCheck>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.PaymentCheck> call, @NonNull Response<RetrofitInterface.PaymentCheck> response) {
                activity.closeProgress();
                if(response.isSuccessful() && response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: postPaymentCheck[Success]");
                    // Only a successful reply with a body replaces the stored record.
                    mPaymentCheckResult = response.body();
                }
                else {
                    Log.e(getClass().getName(), "onResponse: postPaymentCheck[Fail]");
                    // The error body is expected to be JSON with a "message" field. Any exception
                    // while reading or parsing it is only printed, and no toast appears.
                    try {
                        String errString = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errString);
                        activity.showToastLong(jObjError.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs after both the success and error branches, so the dialog checks see either
                // the new record, an older one, or null. The flag is cleared afterwards, so later
                // refreshes do not reopen the dialog.
                if(isClickChangePayment) {
                    onClickChangePayment();
                    isClickChangePayment = false;
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.PaymentCheck> call, @NonNull Throwable t) {
                activity.closeProgress();
                Log.e(getClass().getName(), "onFailure: postPaymentCheck[Fail]" + t.getMessage());
                activity.showToastShort("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Does nothing when activity is null; in that case confirming the change dialog starts no
     * payment screen.
     */
    public void initCallBack() {
        if(activity != null) {
            activity.popupDialog.onCallBack(new PopupDialog.DialogCallback() {

                @Override
                public void onNextStep() {
                    // The flag is read again when the user confirms and passed as
                    // payment_elv_service, so the payment screen knows which service path applies.
                    boolean electricCarUse = false;
                    if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getElvCallBtUse() != null) {
                        electricCarUse = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getElvCallBtUse().equalsIgnoreCase("O");
                    }

                    // Dismisses the dialog only when a method was chosen; with changeState 0 the
                    // dialog stays open and a toast asks for a choice.
                    if (changeState == 1) {
                        activity.popupDialog.dismiss();
                        Intent intent = new Intent(getContext(), CardPaymentActivity.class);
                        intent.putExtra("change_payment", true);
                        intent.putExtra("payment_elv_service", electricCarUse);
                        startActivityForResult(intent, REQUEST_CODE_CARD_PAYMENT);
                    }
                    else if (changeState == 2) {
                        activity.popupDialog.dismiss();
                        Intent intent = new Intent(getContext(), PhonePaymentActivity.class);
                        intent.putExtra("change_payment", true);
                        intent.putExtra("payment_elv_service", electricCarUse);
                        startActivityForResult(intent, REQUEST_CODE_PHONE_PAYMENT);
                    }
                    else {
                        activity.showToastShort("변경할 결제 방식을 선택해주세요.");
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onReturn(boolean isReturn) {

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The card and phone branches behave the same and differ only in which request code they
        // answer.
        if (requestCode == REQUEST_CODE_CARD_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK reply without data returns with no change to the screen.
                if (data == null) {
                    return;
                }

                // On "ok", shows the success banner, refreshes fee info and the scan list through
                // the shared RetrofitApiCall instance, and fetches the payment record again so a
                // later change request sees the new payment.
                if (data.getStringExtra("result").equalsIgnoreCase("ok")) {
                    binding.layPaymentResultSuccess.setVisibility(View.VISIBLE);
                    RetrofitApiCall.getInstance(appContext).postUserFeeInfo();
                    RetrofitApiCall.getInstance(appContext).getBtScanList();
                    postPaymentCheck(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getBuildingCode(),
                            Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getDong(),
                            Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getHo());
                } else {
                    // The failure message is shown in parentheses; for example, "timeout" becomes
                    // "( timeout )", and a missing message becomes "( null )".
                    String message = data.getStringExtra("message");
                    binding.layPaymentResultFail.setVisibility(View.VISIBLE);
                    binding.tvFailMsg.setText("( " + message +" )");
                }
            }
        } else if (requestCode == REQUEST_CODE_PHONE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }

                if (data.getStringExtra("result").equalsIgnoreCase("ok")) {
                    binding.layPaymentResultSuccess.setVisibility(View.VISIBLE);
                    RetrofitApiCall.getInstance(appContext).postUserFeeInfo();
                    RetrofitApiCall.getInstance(appContext).getBtScanList();
                    postPaymentCheck(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getBuildingCode(),
                            Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getDong(),
                            Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(activity.mSelBuild).getHo());
                } else {
                    String message = data.getStringExtra("message");
                    binding.layPaymentResultFail.setVisibility(View.VISIBLE);
                    binding.tvFailMsg.setText("( " + message +" )");
                }
            }
        } else if (requestCode == REQUEST_CODE_MONTH) {
            // A cancelled result shows nothing; any other result code other than RESULT_OK shows
            // the failure banner.
            if (resultCode == Activity.RESULT_OK) {
                binding.layPaymentResultSuccess.setVisibility(View.VISIBLE);
            } else if (resultCode != Activity.RESULT_CANCELED) {
                binding.layPaymentResultFail.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == REQUEST_CODE_SERVICE_CHECK) {
            if (resultCode == Activity.RESULT_OK) {
                // Module, fee and state chosen on the selection screen are forwarded unchanged to
                // the payment screen.
                String module = data.getStringExtra("payment_module");
                String fee = data.getStringExtra("payment_fee");
                String state = data.getStringExtra("payment_state");

                Intent intent;
                // Only "C" selects the card screen; any other module opens the phone screen.
                if(module.equalsIgnoreCase("C")) {
                    intent = new Intent(getContext(), CardPaymentActivity.class);
                }
                else {
                    intent = new Intent(getContext(), PhonePaymentActivity.class);
                }

                intent.putExtra("payment_fee", fee);
                intent.putExtra("payment_elv_service", true);
                intent.putExtra("payment_state", state);

                // Uses the same module test to pick the request code, so the finished payment is
                // handled by the matching card or phone branch above.
                startActivityForResult(intent, module.equalsIgnoreCase("C") ? REQUEST_CODE_CARD_PAYMENT : REQUEST_CODE_PHONE_PAYMENT);
            }
        }
    }
}
