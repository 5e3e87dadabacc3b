/*
 * Acts as the hub screen for the door-lock community features. The close icon finishes the screen,
 * and four buttons open PaymentList, Notice, ApplyList and MyCommList with plain startActivity
 * calls. The photo button opens ManageUserPhoto only after checkUsableFacialDevice asks the
 * face-recognition API and gets the result "OK". Every other outcome stays on this screen and
 * shows a popup.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import bralenor.homein.Activity.doorlock.publicService.facialRecognition.ManageUserPhoto;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockMainBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityMain extends BaseActivity<ActivityDoorlockMainBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_main;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        /* PopUp Dialog */
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onReturn(boolean isRetry) {
            }
        });

        binding.doorlockXIcon.setOnClickListener(view -> finish());

        /* PaymentList Button Click Listener */
        binding.layPaymentListBtn.setOnClickListener(view -> {
            // Like the other buttons, this starts the screen without a request code, so
            // onActivityResult is never reached from here.
            Intent facilityIntent = new Intent(CommunityMain.this, PaymentList.class);
            startActivity(facilityIntent);
        });

        /* "공지사항" Button Click Listener */
        binding.layNoticeBtn.setOnClickListener(view -> {
            Intent noticeIntent = new Intent(CommunityMain.this, Notice.class);
            startActivity(noticeIntent);
        });

        /* ApplyList Button Click Listener */
        binding.layApplyPageBtn.setOnClickListener(view -> {
            Intent applyListIntent = new Intent(CommunityMain.this, ApplyList.class);
            startActivity(applyListIntent);
        });

        /* MyCommList Button Click Listener */
        binding.layMyCommBtn.setOnClickListener(view -> {
            Intent myCommIntent = new Intent(CommunityMain.this, MyCommList.class);
            startActivity(myCommIntent);
        });

        /* "사진 관리 및 변경" Button Click Listener */
        binding.layManageUserPhotoBtn.setOnClickListener(view -> checkUsableFacialDevice());
    }

    /* API call */
    private void checkUsableFacialDevice() {
        showProgress();
        // The account id and the building code of the selected residence (mSelBuild) are both read
        // from preferences at click time and sent together in FaceRecognitionReqBody.
        String accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        String buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();

        /* API Service 생성 */
        RetrofitInterface.FaceRecognitionApi facialRecognitionInterface = RetrofitInterface.FaceRecognitionApi.retrofit.create(
                RetrofitInterface.FaceRecognitionApi.class);

        /* API 호출 */
        facialRecognitionInterface.checkUserStatus(mPrefGlobal.getAuthorization(), new RetrofitInterface.FaceRecognitionReqBody(accountId, buildingCode)).enqueue(new Callback<RetrofitInterface.FaceRecognitionResBody>() {
            // Runs after the enqueued call returns. progress stays visible until this callback or
            // onFailure runs.
            @Override
            public void onResponse(Call<RetrofitInterface.FaceRecognitionResBody> call, Response<RetrofitInterface.FaceRecognitionResBody> response) {
                closeProgress();

                // A null body, such as from a non-2xx reply, falls to the generic network-error
                // popup instead of the server's message.
                if (response.body() != null) {
                    // The match is exact and case-sensitive. Any other result shows the server's
                    // own message text, and no screen is started.
                    if (response.body().getResult().equals("OK")) {
                        Intent manageUserPhotoIntent = new Intent(CommunityMain.this, ManageUserPhoto.class);
                        startActivity(manageUserPhotoIntent);
                    } else {
                        showPopupDialog(response.body().getMessage());
                    }
                } else {
                    closeProgress();
                    Log.i("GAYO_Community", "onResponse: checkUsableFacialDevice[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(Call<RetrofitInterface.FaceRecognitionResBody> call, Throwable t) {
                // Transport failures show the same popup as a null body, so the user cannot tell
                // the two apart.
                closeProgress();
                Log.i("GAYO_Community", "onFailure: checkUsableFacialDevice[Fail]");
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }
}
