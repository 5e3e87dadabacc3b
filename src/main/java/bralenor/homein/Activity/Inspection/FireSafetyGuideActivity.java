/*
 * Guide screen for the fire safety inspection, driven by a chain of server requests that all use
 * one request built from the selected residence and the stored authorization. On start, a "no" or
 * failed usage check sets mIsFinish, so closing the warning popup also closes the screen. The
 * inspect button runs the submit check, then the question list, then the monitoring screen for a
 * result, and each step runs only from the previous step's OK answer. Any failure shows the one
 * warning popup and stops the chain. A RESULT_OK coming back from monitoring finishes this screen
 * too.
 */
package bralenor.homein.Activity.Inspection;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityInspectionFireSafetyGuideBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 소방안전 점검 안내. On opening it checks that the fire inspection is in use for the selected
 * residence. The inspect button checks that this period's inspection has not been submitted yet,
 * loads the questions and starts FireSafetyMonitoringActivity.
 */
public class FireSafetyGuideActivity extends BaseActivity<ActivityInspectionFireSafetyGuideBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_inspection_fire_safety_guide;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Registered before any request starts, so the popup that a failed usage check opens is
        // already wired to onFinish.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onReturn(boolean result) {

            }

            @Override
            public void onFinish() {
                // Set when the inspection can't be used here, so closing the popup closes the
                // guide as well.
                if (mIsFinish) {
                    finish();
                }
            }

            @Override
            public void onNextStep() {

            }
        });

        //Set Button Listener
        binding.btnInspect.setOnClickListener(view -> onClickBtnInspect());
        binding.ivCloseBtn.setOnClickListener(view -> onClickXBtn());

        // Runs on every creation of the activity, and the progress indicator stays up until the
        // answer or the failure arrives.
        checkFireUsing();
    }

    void onClickBtnInspect() {
        // Starts the request chain. The question list and the monitoring screen are reached only
        // through this check's OK answer.
        checkFireSubmit();
    }

    void onClickXBtn() {
        finish();
    }

    /**
     * The request names the residence chosen by mSelBuild and the account's phone number.
     */
    private RetrofitInterface.InspectReq getInspectReq() {
        // Nothing here checks bounds or nulls. mSelBuild must be a valid index into the stored
        // residence list and both preference items must be loaded, or this throws before any
        // request is sent.
        return new RetrofitInterface.InspectReq(
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDong(),
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getHo(),
                Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
    }

    //조회 - 소방 점검 사용 여부
    private void checkFireUsing() {
        showProgress();
        // The callbacks below run on the main thread (Retrofit's Android default), so they may
        // touch views and popups directly.
        RetrofitInterface.InspectFireUsingInterface.retrofit.create(RetrofitInterface.InspectFireUsingInterface.class).inspectFireCheck(mPrefGlobal.getAuthorization(), getInspectReq()).enqueue(new Callback<RetrofitInterface.FireCheckRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.FireCheckRes> call, Response<RetrofitInterface.FireCheckRes> response) {
                closeProgress();
                // Retrofit leaves the body null for a non-2xx response, so that case is handled
                // like a network failure and closes the guide.
                if (response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: checkFireUsing[Success]");
                    // Any result other than "OK" shows the server message and closes the guide.
                    if (!response.body().getResult().equals("OK")) {
                        // Set before the popup appears so that onFinish sees it when the user
                        // dismisses the warning.
                        mIsFinish = true;
                        showWarning(response.body().getMessage());
                    }
                } else {
                    Log.e(getClass().getName(), "onResponse: checkFireUsing[Fail_400]");
                    mIsFinish = true;
                    showWarning(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.FireCheckRes> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: checkFireUsing[Fail]" + t.getMessage());
                mIsFinish = true;
                showWarning(getString(R.string.network_status_error));
            }
        });
    }

    //조회 - 소방 점검 제출 여부
    private void checkFireSubmit() {
        showProgress();
        RetrofitInterface.FireSubmitCheckInterface.retrofit.create(RetrofitInterface.FireSubmitCheckInterface.class).inspectFireSubmitCheck(mPrefGlobal.getAuthorization(), getInspectReq()).enqueue(new Callback<RetrofitInterface.FireCheckRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.FireCheckRes> call, Response<RetrofitInterface.FireCheckRes> response) {
                closeProgress();
                if (response.body() != null) {
                    Log.i(getClass().getName(), "onResponse: checkFireSubmit[Success]");
                    // "OK" means this period's inspection is still open. Otherwise the server
                    // message is shown and the guide stays.
                    if (response.body().getResult().equals("OK")) {
                        getFireQuestions();
                    } else {
                        showWarning(response.body().getMessage());
                    }
                } else {
                    // Unlike the usage check, no failure here sets mIsFinish, so the guide stays
                    // open for another tap.
                    Log.e(getClass().getName(), "onResponse: checkFireSubmit[Fail_400]");
                    showWarning(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.FireCheckRes> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: checkFireSubmit[Fail]" + t.getMessage());
                showWarning(getString(R.string.network_status_error));
            }
        });
    }

    //조회 - 소방 점검 질문 목록
    private void getFireQuestions() {
        showProgress();
        RetrofitInterface.FireInspectionListInterface.retrofit.create(RetrofitInterface.FireInspectionListInterface.class).getFireQuestions(mPrefGlobal.getAuthorization()).enqueue(new Callback<RetrofitInterface.FireQuestionsRes>() {
            @Override
            public void onResponse(Call<RetrofitInterface.FireQuestionsRes> call, Response<RetrofitInterface.FireQuestionsRes> response) {
                closeProgress();
                // A null body and a non-"OK" result both land in the else branch. There the
                // generic network message is shown rather than any server message.
                if (response.body() != null && response.body().getResult().equals("OK")) {
                    Log.i(getClass().getName(), "onResponse: getFireQuestions[Success]");
                    // FireSafetyMonitoringActivity reads the questions from preferences.
                    mPrefGlobal.setFireQuestionsList(response.body().getQuestionsList());
                    Intent intent = new Intent(FireSafetyGuideActivity.this, FireSafetyMonitoringActivity.class);
                    // Request code 0 is never checked; onActivityResult looks only at the result
                    // code.
                    startActivityForResult(intent, 0);
                } else {
                    Log.e(getClass().getName(), "onResponse: getFireQuestions[Fail]");
                    showWarning(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.FireQuestionsRes> call, Throwable t) {
                closeProgress();
                Log.e(getClass().getName(), "onFailure: getFireQuestions[Fail]" + t.getMessage());
                showWarning(getString(R.string.network_status_error));
            }
        });
    }

    /** The inspection's warning popup with one confirm button. */
    private void showWarning(String message) {
        // Every warning on this screen goes through here, so all of them share the same layout and
        // single confirm label.
        showPopupDialog(R.layout.dialog_inspection_warning, R.id.dialog_custom_lay, null, getString(R.string.confirm), message, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child returning RESULT_OK closes this screen, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        // A submitted inspection closes the guide as well. Leaving the monitoring screen early
        // keeps it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
