/*
 * Shows the face-recognition photo stored for the current account and lets the user retake it. The
 * photo is requested from the server on creation and again after a successful retake, then drawn
 * circle-cropped. A missing photo, an error result or a network failure shows a popup and sets
 * mIsFinish, so the popup's onFinish callback closes the screen. The retry button asks for
 * confirmation in a popup, whose onNextStep callback starts FaceCaptureActivity for a result.
 */
package bralenor.homein.Activity.doorlock.publicService.facialRecognition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockManageUserPhotoBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 공용현관 - 얼굴인식용 사진 관리
 */
public class ManageUserPhoto extends BaseActivity<ActivityDoorlockManageUserPhotoBinding> {
    /**
     * This code is used only to recognise the result coming back from the capture screen.
     */
    private final static int REQUEST_CODE_RETAKE_USER_PHOTO = 5;

    @Override
    protected int getLayoutResId() {return R.layout.activity_doorlock_manage_user_photo;}

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                // The screen closes only when a failed or empty load has set mIsFinish. Otherwise,
                // dismissing the popup leaves it open.
                if (mIsFinish) {
                    finish();
                }
            }

            @Override
            public void onReturn(boolean b) {
            }

            @Override
            public void onNextStep() {
                // 사진 재촬영
                Intent intent = new Intent(ManageUserPhoto.this, FaceCaptureActivity.class);
                // The capture screen is started with "from" set to "retake_photo", and its result
                // is matched by REQUEST_CODE_RETAKE_USER_PHOTO.
                intent.putExtra("from", "retake_photo");
                startActivityForResult(intent, REQUEST_CODE_RETAKE_USER_PHOTO);
            }
        });

        // 사진 재촬영 확인 팝업
        binding.btnRetry.setOnClickListener(v -> {
            showPopupDialog("안면인식용 사진을\n" + "재촬영 하시겠습니까?", "아니오", "예");
        });
        
        getUserImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 사진 재촬영 결과
        if (requestCode == REQUEST_CODE_RETAKE_USER_PHOTO) {
            // Only a successful capture reloads the photo, so a cancelled retake keeps the image
            // already shown.
            if (resultCode == RESULT_OK) {
                getUserImage();
            }
        }
    }

    private void getUserImage() {
        showProgress();

        // The request carries the stored authorization value and the account id from the saved
        // account info. Every callback branch closes the progress indicator shown above.
        RetrofitInterface.FaceRecognitionApi.retrofit
                .create(RetrofitInterface.FaceRecognitionApi.class)
                .getSavedUserImage(mPrefGlobal.getAuthorization(), new RetrofitInterface.FaceRecognitionReqBody(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId()))
                .enqueue(new Callback<RetrofitInterface.FaceRecognitionResBody>() {
                    @Override
                    public void onResponse(Call<RetrofitInterface.FaceRecognitionResBody> call, Response<RetrofitInterface.FaceRecognitionResBody> response) {
                        closeProgress();
                        if (response.body() != null) {
                            // A body whose result is not "OK" counts as a server-side error even
                            // though a response arrived.
                            if (response.body().getResult().equals("OK")) {
                                // 저장된 사용자 사진이 있는 경우
                                if (!response.body().getImgUrl().isEmpty()) {
                                    // Glide loads the URL asynchronously into the image view and
                                    // crops it to a circle.
                                    Glide.with(ManageUserPhoto.this)
                                            .load(response.body().getImgUrl())
                                            .circleCrop()
                                            .into(binding.ivUserPhoto);
                                }
                                // 저장된 사용자 사진이 없는 경우
                                else {
                                    // The flag is set before the popup is shown, so closing the
                                    // popup ends the screen, since there is no photo to manage.
                                    mIsFinish = true;
                                    showPopupDialog("등록된 안면인식용 사진이 존재하지 않습니다.");
                                }
                            }
                            // 시스템 Error 상태
                            else {
                                closeProgress();
                                Log.e(getClass().getName(), "onResponse: getUserImage[Fail:200]");
                                mIsFinish = true;
                                showPopupDialog(getString(R.string.network_status_error));
                            }
                        }
                        // 응답 본문이 없는 경우
                        else {
                            // A missing body, as Retrofit returns for a non-success HTTP status,
                            // is handled like a server error.
                            closeProgress();
                            Log.e(getClass().getName(), "onResponse: getUserImage[400]");
                            mIsFinish = true;
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }

                    // This is reached when the request could not complete, for example without a
                    // network connection.
                    @Override
                    public void onFailure(Call<RetrofitInterface.FaceRecognitionResBody> call, Throwable t) {
                        closeProgress();
                        Log.e(getClass().getName(), "onFailure: getUserImage[Fail]" + t.getMessage());
                        mIsFinish = true;
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });
    }
}
