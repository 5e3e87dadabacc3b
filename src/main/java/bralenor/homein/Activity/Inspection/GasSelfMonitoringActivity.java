/*
 * Takes a typed gas meter reading and submits it for the selected residence. The submit button
 * stays dimmed and unclickable while the field is empty. On submit, leading zeros are stripped and
 * the value is sent together with the building, dong, ho and phone number. An "OK" reply opens
 * InspectionSuccessActivity with type "gas". When that screen returns, this one reports RESULT_OK
 * and finishes, so GasMeterReadingActivity closes as well.
 */
package bralenor.homein.Activity.Inspection;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityInspectionGasSelfReadingBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GasSelfMonitoringActivity extends BaseActivity<ActivityInspectionGasSelfReadingBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_inspection_gas_self_reading;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean result) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onNextStep() {

            }
        });

        //Set Button Listener
        binding.btnSubmit.setOnClickListener(view->{
            submitGasMeter();
        });

        // The button starts disabled because the text watcher only fires on a change, not for the
        // initially empty field.
        binding.btnSubmit.setAlpha(0.2f);
        binding.btnSubmit.setClickable(false);

        //Set Keyboard
        binding.layRoot.setOnClickListener(view-> KeyboardHelper.hideAndClearFocus(this, binding.etGasMeter));

        binding.etGasMeter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text counts here, including "000", which removeLeadingZeros later
                // turns into "0".
                if(binding.etGasMeter.getText().toString().equals("")) {
                    binding.btnSubmit.setAlpha(0.2f);
                    binding.btnSubmit.setClickable(false);
                } else {
                    binding.btnSubmit.setAlpha(1f);
                    binding.btnSubmit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //가스 검침 값 제출
    private void submitGasMeter() {
        //앞자리 0 제거
        String sendMsg = removeLeadingZeros(binding.etGasMeter.getText().toString());

        showProgress();
        // The stripped value is sent as a string; an input of "0042" goes out as "42".
        RetrofitInterface.InspectReq.GasMeterInspects inspects = new RetrofitInterface.InspectReq.GasMeterInspects(sendMsg);
        //가스
        RetrofitInterface.InspectReq req = new RetrofitInterface.InspectReq(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo(),
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
        req.setGasMeter(inspects);

        RetrofitInterface.GasSubmitInterface.retrofit.create(RetrofitInterface.GasSubmitInterface.class).inspectGasSubmit(mPrefGlobal.getAuthorization(), req).enqueue(new Callback<RetrofitInterface.GasCheckRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.GasCheckRes> call, Response<RetrofitInterface.GasCheckRes> response) {
                closeProgress();
                if(response.body()!=null) {
                    Log.i(getClass().getName(), "onResponse: submitGasMeter[Success]");
                    // A non-"OK" reply shows the server's message and leaves the typed value in
                    // place, so the user can correct it and submit again.
                    if(response.body().getResult().equals("OK")) {
                        Intent intent = new Intent(GasSelfMonitoringActivity.this, InspectionSuccessActivity.class);
                        intent.putExtra("type", "gas");
                        startActivityForResult(intent, 0);
                    } else {
                        showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), response.body().getMessage(),null);
                    }

                } else {
                    Log.e(getClass().getName(), "onResponse: submitGasMeter[Fail_400]");
                    showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), getString(R.string.network_status_error),null);
                }
            }
            @Override
            public void onFailure(Call<RetrofitInterface.GasCheckRes> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: submitGasMeter[Fail]"+t.getMessage());
                showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), getString(R.string.network_status_error),null);
            }
        });
    }

    //앞자리 0 지우는 함수
    public String removeLeadingZeros(String input) {
        // Null or empty input is returned unchanged, since there is no digit to keep.
        if (input == null || input.isEmpty()) {
            return input;
        }
        int index = 0;
        // The last digit stays, so "000" is sent as "0".
        while (index < input.length() - 1 && input.charAt(index) == '0') {
            index++;
        }
        // Example: "00120" stops at index 2 and returns "120".
        return input.substring(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code from the success screen is ignored; any return counts as a finished
        // submission and is passed on as RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
