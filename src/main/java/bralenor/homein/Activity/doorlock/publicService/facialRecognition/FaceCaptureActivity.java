/*
 * Runs a front-camera capture screen that watches live frames with ML Kit face detection, takes a
 * still photo once exactly one face of fitting size sits in the middle of the preview, and uploads
 * it as multipart form data. startCamera binds preview, analysis and capture use cases;
 * analyzeImage scores each detected face with calculateConfidence, maps its box into view pixels
 * and tests it with isFaceCentered. A centered face makes onFocusIndicatorShown schedule a capture
 * 2500 ms later. That capture happens only if the shared flags animationFlag, faceRecognitionFlag
 * and delayedHandlerFlag still allow it when the timer fires. The "from" extra picks
 * saveUserImageAndApply or changeUserImage, and the server's result code decides, through the
 * popup dialog callbacks, whether the screen closes or the camera restarts.
 */
package bralenor.homein.Activity.doorlock.publicService.facialRecognition;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockTakeUserPhotoBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface.FaceRecognitionApi;
import bralenor.homein.restApi.retrofit.RetrofitInterface.FaceRecognitionResBody;
import bralenor.homein.restApi.retrofit.RetrofitInterface.UserApplyReqBody;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * binding, popupDialog, mIsFinish, mPrefGlobal and the dialog, progress and banner helpers are not
 * declared here and come from the base class.
 */
public class FaceCaptureActivity extends BaseActivity<ActivityDoorlockTakeUserPhotoBinding> {

    /**
     * Request code for the app settings screen opened after a permanent denial; onActivityResult
     * asks for the permission again when it returns.
     */
    private static final int REQUEST_CODE_PERMISSION_CHECK = 12;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 4;

    /**
     * Set by the capture callback and compressed to JPEG by both upload methods; null until the
     * first capture succeeds.
     */
    private Bitmap capturedImage = null;
    /**
     * True while the latest analyzed frame had one centered face; the 2500 ms timer captures only
     * if it is still true.
     */
    private boolean faceRecognitionFlag = false;
    /**
     * Set by upload callbacks when another attempt is allowed; onNextStep then restores the
     * overlay and rebinds the camera instead of asking for permission.
     */
    private boolean mIsRetry = false;
    /**
     * True while a capture countdown is pending, so analyzeImage does not start a second one on
     * later centered frames.
     */
    private boolean delayedHandlerFlag = false;
    /**
     * True means no countdown animation is running; onFocusIndicatorShown clears it, and any frame
     * that sets it back to true before the timer fires cancels that capture.
     */
    private boolean animationFlag = true;
    /**
     * Set just before capturePhoto; together with a false animationFlag it makes the analyzer
     * ignore frames until a callback clears it.
     */
    private boolean captureFlag = false;
    /**
     * Holds the "from" extra; the constant-first equals checks below also cope with a null extra.
     */
    private String fromWhere = "";
    /**
     * True after a denial with no rationale shown; onNextStep then opens the app settings page
     * instead of the camera.
     */
    private boolean mPermissionIsDenied;
    /**
     * Filled only on the "take_photo" path; saveUserImageAndApply reads every text field from it.
     */
    private UserApplyReqBody userApplyReqBody;
    /**
     * Latest face box in view coordinates, overwritten on each centered or off-center single-face
     * frame.
     */
    private RectF mappedBox = null;
    /**
     * Kept so the capture callback can unbind all use cases and stop preview and analysis during
     * the upload.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Null until the startCamera listener runs; capturePhoto stops early while it is null.
     */
    private ImageCapture imageCapture;
    /**
     * Created lazily by analyzeImage and closed in onDestroy.
     */
    private FaceDetector faceDetector;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from the settings screen, the permission is requested again; a grant then
        // reaches startCamera through onRequestPermissionsResult.
        if (requestCode == REQUEST_CODE_PERMISSION_CHECK) {
            permissionCamera();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_take_user_photo;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // One callback serves every dialog shown here; mIsFinish and mIsRetry, set just before a
        // dialog appears, decide what its buttons do.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
                mIsFinish = false;
                // Permanent denial: the settings page result returns to onActivityResult with
                // REQUEST_CODE_PERMISSION_CHECK.
                if (mPermissionIsDenied) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, REQUEST_CODE_PERMISSION_CHECK);
                } else {
                    binding.tvCameraGuide.setText("얼굴을 정 중앙에 위치 해주세요.");
                    // After a retryable upload failure the capture callback had unbound the camera
                    // and hidden the guide and overlay, so both are shown again and the use cases
                    // rebound.
                    if(mIsRetry){
                        mIsRetry = false;
                        binding.layCameraGuide.setVisibility(View.VISIBLE);
                        animationFlag = true;
                        binding.overlay.setVisibility(View.VISIBLE);
                        startCamera();
                    }
                    else{
                        // Otherwise the camera permission is requested; a grant starts the camera
                        // from onRequestPermissionsResult.
                        permissionCamera();
                    }

                }
            }

            @Override
            public void onFinish() {
                // Closes the screen only when the dialog was raised for a final outcome; otherwise
                // animationFlag is re-armed so the next centered face can start a new countdown.
                if (mIsFinish) {
                    finish();
                } else {
                    animationFlag = true;
                    binding.tvCameraGuide.setText("얼굴을 정 중앙에 위치 해주세요.");
                }
            }

            @Override
            public void onReturn(boolean result) {
                //Nothing
            }
        });

        binding.ivBackBtn.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        Intent intent = getIntent();
        if (intent != null) {
            // The extra chooses which upload runs after capture: "take_photo" applies,
            // "retake_photo" replaces the stored image.
            fromWhere = intent.getStringExtra("from");
            if ("take_photo".equals(fromWhere)) {
                initForTakePhoto();
            }


            // Without camera permission, a dialog explains the need; its confirm button leads to
            // permissionCamera through onNextStep.
            if (!PermissionsHelper.isPermissionGranted(this, PermissionInfo.CAMERA_PERMISSION)) {
                mIsFinish = true;
                showPopupDialog("안면인식 사진 촬영을 위해\n카메라 권한이 필요합니다.", "취소", "확인");
            } else {
                // initAdView runs only on this path, where permission was already granted at
                // start.
                initAdView();
                startCamera();
            }

        } else {
            // With no intent the screen shows an error and is marked to close when the dialog
            // ends.
            mIsFinish = true;
            Log.i("GAYO_Community", "Intent is Null.");
            showPopupDialog(getString(R.string.network_status_error));
        }
    }

    private void initForTakePhoto() {
        // A missing request body marks the screen to close, since saveUserImageAndApply has no
        // fields to send.
        if (getIntent().getSerializableExtra("userApplyReqBody") != null) {
            userApplyReqBody = (UserApplyReqBody) getIntent().getSerializableExtra("userApplyReqBody");
        } else {
            mIsFinish = true;
            Log.i("GAYO_Community", "Intent is Null.");
            showPopupDialog(getString(R.string.network_status_error));
        }
    }

    private void startCamera() {
        // The provider arrives asynchronously; the listener runs on the main executor, so views
        // and fields can be touched directly.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                Preview preview = new Preview.Builder().build();
                imageCapture = new ImageCapture.Builder()
                        .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                        .build();

                CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;

                // KEEP_ONLY_LATEST drops frames while one is still open; since analyzeImage closes
                // the frame only after detection completes, new frames wait for ML Kit.
                ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();

                // The analyzer runs on the main thread, which keeps all flag reads and writes in
                // analyzeImage on that thread.
                imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), this::analyzeImage);

                // Unbinding first lets the retry path call startCamera again without the old use
                // cases still bound.
                cameraProvider.unbindAll();
                // Binding to this activity's lifecycle stops the camera when the activity is
                // stopped or destroyed.
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis, imageCapture);

                preview.setSurfaceProvider(binding.cameraView.getSurfaceProvider());
            } catch (Exception e) {
                // A failure is only logged, leaving the screen without a preview.
                Log.e("CameraX", "카메라 초기화 실패", e);
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void analyzeImage(@NonNull ImageProxy imageProxy) {
        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        // Passing the rotation lets ML Kit report bounding boxes in upright image coordinates,
        // which mapBoundingBoxToView expects.
        InputImage image = InputImage.fromMediaImage(imageProxy.getImage(), rotationDegrees);

        // One detector is built on the first frame and reused until the screen is destroyed.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .build();

        if (faceDetector == null) {
            faceDetector = FaceDetection.getClient(options);
        }
        FaceDetector detector = faceDetector;

        // Task listeners without an executor run on the main thread.
        detector.process(image)
                .addOnSuccessListener(faces -> {
                    ActivityDoorlockTakeUserPhotoBinding placeHolder = binding;
                    placeHolder.overlay.removeAllViews();

                    // While a capture is in progress and the countdown animation is running,
                    // results are ignored so the guide text and flags stay as the countdown left
                    // them.
                    if (captureFlag && !animationFlag) {
                        //촬영중
                        return;
                    }

                    // No face: every flag is reset so any pending countdown will not capture.
                    if (faces.isEmpty()) {
                        faceRecognitionFlag = false;
                        binding.whiteHoleView.stopAnimation();
                        animationFlag = true;
                        binding.tvCameraGuide.setText("얼굴을 정 중앙에 위치 해주세요.");
                        binding.layCameraGuide.setVisibility(View.VISIBLE);
                        binding.tvConfidence.setText(String.valueOf(0.0));
                    } else if (faces.size() > 1) {
                        binding.whiteHoleView.stopAnimation();
                        animationFlag = true;
                        binding.tvCameraGuide.setText("얼굴이 다중 인식되고 있습니다.\n하나의 얼굴만 촬영해주세요.");
                        faceRecognitionFlag = false;
                    } else {
                        // 가장 높은 신뢰도를 가진 얼굴 선택
                        Face mainFace = null;
                        float maxConfidence = 0f;
                        for (Face face : faces) {
                            float confidence = calculateConfidence(face, imageProxy);
                            if (confidence > maxConfidence) {
                                maxConfidence = confidence;
                                mainFace = face;
                            }
                        }
                        binding.tvConfidence.setText(String.valueOf(maxConfidence));


                        // The base score is at most 1, so 6 or more occurs only when the +7
                        // large-face bonus was added.
                        if(mainFace != null  &&  (maxConfidence >= 6f || maxConfidence <= 0)){
                            binding.whiteHoleView.stopAnimation();
                            animationFlag = true;
                            captureFlag = false;
                            faceRecognitionFlag = false;
                            binding.tvCameraGuide.setText("얼굴이 너무 가깝습니다.\n화면에 얼굴을 맞춰 촬영해주세요.");
                        }
                        else if (mainFace != null) {
                            String currentGuideMessage = binding.tvCameraGuide.getText().toString();
                            // The in-progress message posted by onFocusIndicatorShown is kept
                            // instead of being replaced every frame.
                            if (!currentGuideMessage.equals("촬영이 진행 중입니다.\n완료될 때까지 움직이지 마세요.")) {
                                binding.tvCameraGuide.setText("얼굴을 정 중앙에 위치 해주세요.");
                            }
                            Rect boundingBox = mainFace.getBoundingBox();
                            // Stored in the field so the indicator helpers and isFaceCentered work
                            // on the same view-space box.
                            mappedBox = mapBoundingBoxToView(boundingBox, imageProxy);
                            boolean isCentered = isFaceCentered(mappedBox);

                            if (isCentered) {

                                // 인식 범위 표시 (포커싱 인디케이터)
                                View focusIndicator;
                                if (binding.overlay.getChildCount() > 0) {
                                    focusIndicator = binding.overlay.getChildAt(0);
                                    updateFocusIndicator(focusIndicator, mappedBox);
                                } else {
                                    addFocusIndicator(mappedBox);
                                }
                                // Tells a pending countdown that the face is still centered.
                                faceRecognitionFlag = true;
                                // Starts a countdown only when none is pending.
                                if (!delayedHandlerFlag) {
                                    onFocusIndicatorShown();
                                }
                            } else {
                                // Off-center: the countdown is cancelled by re-arming
                                // animationFlag and clearing faceRecognitionFlag.
                                binding.whiteHoleView.stopAnimation();
                                animationFlag = true;
                                captureFlag = false;
                                faceRecognitionFlag = false;
                                binding.tvCameraGuide.setText("화면 중앙에서 촬영해 주세요.");
                            }
                        } else {
                            // Reached when the single face scored 0 or less, which here means its
                            // mapped width was under one 2.5th of the view.
                            binding.whiteHoleView.stopAnimation();
                            animationFlag = true;
                            captureFlag = false;
                            faceRecognitionFlag = false;
                            binding.tvCameraGuide.setText("얼굴을 더 가까이 촬영해주세요.");
                        }
                    }

                })
                .addOnFailureListener(e -> Log.e("FaceDetection", "얼굴 인식 실패", e))
                .addOnCompleteListener(task -> imageProxy.close());
    }


    private void updateFocusIndicator(View focusIndicator, RectF mappedBox) {
        // Scale is the new box size divided by the indicator's laid-out size, so it grows or
        // shrinks from its original dimensions.
        focusIndicator.animate()
                .x(mappedBox.left)
                .y(mappedBox.top)
                .scaleX(mappedBox.width() / focusIndicator.getWidth())
                .scaleY(mappedBox.height() / focusIndicator.getHeight())
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * The face center must lie within 30% of half the view size from the middle on each axis. A
     * 1080 px wide view gives a tolerance of 162, so x runs from 378 to 702 (1440 px high: y from
     * 504 to 936). The box must also lie in the band top >= 20% and bottom <= 80% of the height
     * (1440 px view: top >= 288, bottom <= 1152).
     */
    public boolean isFaceCentered(RectF faceBounds) {
        float faceCenterX = faceBounds.centerX();
        float faceCenterY = faceBounds.centerY();
        float viewCenterX = binding.cameraView.getWidth() / 2f;
        float viewCenterY = binding.cameraView.getHeight() / 2f;

        float topArea = binding.cameraView.getHeight() * 0.80f;
        float bottomArea = binding.cameraView.getHeight() * 0.20f;



        boolean isHorizontallyCentered = Math.abs(faceCenterX - viewCenterX) <= (float) (viewCenterX * 0.3);
        boolean isVerticallyCentered = Math.abs(faceCenterY - viewCenterY) <= (float) (viewCenterY * 0.3);

        boolean isInTopArea = faceBounds.bottom <= topArea;
        boolean isInBottomArea = faceBounds.top >= bottomArea;


        return isHorizontallyCentered && isVerticallyCentered && isInTopArea && isInBottomArea;
    }


    private void saveUserImageAndApply() {
        // Without an account or authorization the method returns before showing progress, and no
        // dialog appears.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null
                || mPrefGlobal.getAuthorization() == null
        ) {
           return;
        }

        showCameraProgress();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality 80; the bitmap is the rotated capture from imageProxyToBitmap.
        capturedImage.compress(Bitmap.CompressFormat.JPEG, 80, baos); // 압축률 조정
        byte[] imageBytes = baos.toByteArray();
        // Integer division truncates: 250,000 bytes log as 244 KB and 0 MB.
        long fileSizeInKB = imageBytes.length / 1024;
        long fileSizeInMB = fileSizeInKB / 1024;
        Log.d("ImageSize", "File size: " + fileSizeInKB + " KB (" + fileSizeInMB + " MB)");

        // Each text field is sent as its own text/plain multipart part next to the image part.
        RequestBody AccountId = RequestBody.create(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId(), MediaType.parse("text/plain"));
        RequestBody UserPhone = RequestBody.create(userApplyReqBody.getUserPhone(), MediaType.parse("text/plain"));
        RequestBody UserName = RequestBody.create(userApplyReqBody.getUserName(), MediaType.parse("text/plain"));
        RequestBody BuildingCode = RequestBody.create(userApplyReqBody.getBuildingCode(), MediaType.parse("text/plain"));
        RequestBody SerialCode = RequestBody.create(userApplyReqBody.getSerialCode(), MediaType.parse("text/plain"));
        RequestBody BuildingDong = RequestBody.create(userApplyReqBody.getBuildingDong(), MediaType.parse("text/plain"));
        RequestBody BuildingHo = RequestBody.create(userApplyReqBody.getBuildingHo(), MediaType.parse("text/plain"));
        RequestBody UseMonth = RequestBody.create(userApplyReqBody.getUseMonth(), MediaType.parse("text/plain"));
        RequestBody requestFile = RequestBody.create(imageBytes, MediaType.parse("image/*"));
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData(
                "UserImage", // 서버에서 요구하는 필드 이름
                System.currentTimeMillis() + ".jpg", // 임시 파일 이름
                requestFile
        );


        // enqueue is asynchronous; Retrofit delivers both callbacks on the Android main thread.
        FaceRecognitionApi.retrofit.create(FaceRecognitionApi.class)
                .applyWithFaceImage(
                        mPrefGlobal.getAuthorization(),
                        AccountId,
                        UserPhone,
                        UserName,
                        BuildingCode,
                        SerialCode,
                        BuildingDong,
                        BuildingHo,
                        UseMonth,
                        imagePart
                )
                .enqueue(new Callback<FaceRecognitionResBody>() {
                    @Override
                    public void onResponse(Call<FaceRecognitionResBody> call, Response<FaceRecognitionResBody> response) {
                        closeProgress();
                        // Left false here; onNextStep or onFinish sets it back to true before
                        // another countdown can start.
                        animationFlag = false;
                        captureFlag = false;
                        if (response.isSuccessful() && response.body() != null) {
                            String resultCode = response.body().getResult();
                            // Success marks the screen to finish and returns RESULT_OK to the
                            // caller.
                            if (resultCode.equals("OK")) {
                                // 성공 처리
                                mIsFinish = true;
                                setResult(RESULT_OK);
                                showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, response.body().getMessage());
                            } else {
                                // 실패 처리
                                Log.i("GAYO_Community", "onResponse: " + "FaceCaptureActivity[Fail:" + response.body().getResult() + "]");
                                // E0 and E1 codes end the screen with the server message; E5 and
                                // E6 allow a retry; any other code ends the screen.
                                if (resultCode.startsWith("E0") || resultCode.startsWith("E1")) {
                                    mIsFinish = true;
                                    showPopupDialog(response.body().getMessage());
                                } else if (resultCode.startsWith("E5") || resultCode.startsWith("E6")) {
                                    mIsRetry = true;
                                    showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, response.body().getMessage());
                                }else{
                                    mIsFinish = true;
                                    showPopupDialog(response.body().getMessage());
                                }
                            }
                        } else {
                            // 실패 처리
                            if (response.errorBody() != null) {
                                try {
                                    String errorMessage = response.errorBody().string();
                                    Log.e("DoorLock", errorMessage);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                mIsRetry = true;
                                showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, getString(R.string.face_recognition_is_fail));
                            }else{
                                mIsRetry = true;
                                showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, getString(R.string.face_recognition_is_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FaceRecognitionResBody> call, Throwable t) {
                        // Network or conversion failures offer a retry, restoring animationFlag so
                        // a new countdown can begin.
                        t.printStackTrace();
                        closeProgress();
                        animationFlag = true;
                        captureFlag = false;
                        mIsRetry = true;
                        showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, getString(R.string.face_recognition_is_fail));
                    }
                });
    }

    private void changeUserImage() {
        // Same guard as saveUserImageAndApply; nothing is sent and no dialog appears when it
        // fails.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null
                || mPrefGlobal.getAuthorization() == null
        ) {
            return;
        }

        showCameraProgress();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        capturedImage.compress(Bitmap.CompressFormat.JPEG, 80, baos); // 압축률 조정
        byte[] imageBytes = baos.toByteArray();
        long fileSizeInKB = imageBytes.length / 1024;
        long fileSizeInMB = fileSizeInKB / 1024;
        Log.d("ImageSize", "File size: " + fileSizeInKB + " KB (" + fileSizeInMB + " MB)");

        // Only the account id and the image are sent here.
        RequestBody AccountId = RequestBody.create(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId(), MediaType.parse("text/plain"));
        RequestBody requestFile = RequestBody.create(imageBytes, MediaType.parse("image/*"));
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData(
                "UserImage", // 서버에서 요구하는 필드 이름
                System.currentTimeMillis() + ".jpg", // 임시 파일 이름
                requestFile
        );

        FaceRecognitionApi.retrofit.create(FaceRecognitionApi.class)
                .changeImage(mPrefGlobal.getAuthorization(), AccountId, imagePart)
                .enqueue(new Callback<FaceRecognitionResBody>() {
                    // Holds the error body text read in onResponse; stays null if reading it
                    // throws.
                    String errorString = null;
                    @Override
                    public void onResponse(Call<FaceRecognitionResBody> call, Response<FaceRecognitionResBody> response) {
                        closeProgress();
                        animationFlag = true;
                        captureFlag = false;
                        if (response.isSuccessful() && response.body() != null) {
                            String resultCode = response.body().getResult();
                            if (resultCode.equals("OK")) {
                                // 성공 처리
                                mIsFinish = false;
                                setResult(RESULT_OK);
                                showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, response.body().getMessage());
                            } else if (resultCode.startsWith("E0") || resultCode.startsWith("E1")) {
                                // 실패 처리
                                mIsFinish = true;
                                Log.i("GAYO_Community", "onResponse: " + "FaceCaptureActivity[Fail:" + response.body().getResult() + "]");
                                showPopupDialog(response.body().getMessage());
                            } else if (resultCode.startsWith("E5") || resultCode.startsWith("E6")) {
                                mIsRetry = true;
                                Log.i("DoorLock", "onResponse: " + "FaceCaptureActivity[Fail:" + response.body().getResult() + "]");
                                showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, getString(R.string.face_recognition_is_fail));
                            }
                            else if (resultCode.startsWith("E9")) {
                                mIsFinish = true;
                                Log.i("DoorLock", "onResponse: " + "FaceCaptureActivity[Fail:" + response.body().getResult() + "]");
                                Log.i("DoorLock", response.body().getMessage());
                                showPopupDialog("에러코드 :"+ resultCode + "\n죄송합니다. 오류가 발생했습니다.\n다시 시도해 주세요.");
                            }else  {
                                mIsFinish = true;
                                Log.i("DoorLock", "onResponse: " + "FaceCaptureActivity[Fail:" + response.body().getResult() + "]");
                                Log.i("DoorLock", response.body().getMessage());
                                showPopupDialog(getString(R.string.network_status_error));
                            }
                        } else {
                            // 실패 처리
                            if (response.errorBody() != null) {
                                try {
                                    errorString = response.errorBody().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Log.e("DoorLock", errorString);
                                mIsRetry = true;

                                showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, getString(R.string.face_recognition_is_fail));
                            }else{

                                mIsRetry = true;
                                showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, getString(R.string.face_recognition_is_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FaceRecognitionResBody> call, Throwable t) {
                        t.printStackTrace();
                        closeProgress();

                        animationFlag = true;
                        captureFlag = false;
                        mIsRetry = true;

                        showPopupDialog(R.layout.dialog_camera_recognition, R.id.dialog_custom_lay, getString(R.string.face_recognition_is_fail));
                    }
                });
    }

    /**
     * The score combines eye openness with two size rules; values of 6 or more and 0 or less both
     * block capture in analyzeImage.
     */
    private float calculateConfidence(Face face, ImageProxy imageProxy) {
        float confidence = 0f;

        // 두 눈의 뜬 확률 평균을 기본 신뢰도로 사용
        float leftEye = face.getLeftEyeOpenProbability() != null
                ? face.getLeftEyeOpenProbability()
                : 0.5f;
        float rightEye = face.getRightEyeOpenProbability() != null
                ? face.getRightEyeOpenProbability()
                : 0.5f;
        confidence += (leftEye + rightEye) / 2;

        Rect boundingBox = face.getBoundingBox();

        // 얼굴이 감지된 영역의 크기가 일정 비율 이상인지 확인
        if (boundingBox.width() > imageProxy.getWidth() * 0.2) {
            confidence += 0;
        } else {
            confidence *= 0.5;
        }
        RectF mappedRect = mapBoundingBoxToView(boundingBox, imageProxy);

        // 화면 대비 얼굴 크기에 따라 신뢰도 보정
        if(mappedRect.width() < binding.cameraView.getWidth() / 2.5){
            confidence -= 10;
        }
        if(mappedRect.width() > binding.cameraView.getWidth() / 1.3){
            confidence += 7;
        }



        return confidence;
    }

    /**
     * Scales the box with independent x and y factors so the whole frame fills the view; no flip
     * or offset is applied.
     */
    private RectF mapBoundingBoxToView(Rect boundingBox, ImageProxy imageProxy) {
        int imageWidth = imageProxy.getWidth();
        int imageHeight = imageProxy.getHeight();
        int viewWidth = binding.cameraView.getWidth();
        int viewHeight = binding.cameraView.getHeight();
        int rotation = imageProxy.getImageInfo().getRotationDegrees();

        boolean isRotated = (rotation == 90 || rotation == 270);
        RectF rectBox = new RectF(boundingBox);
        Matrix transformationMatrix = new Matrix();

        if (isRotated) {
            // For 90 and 270 degrees the upright frame has swapped sides: a 640 x 480 buffer maps
            // from 480 x 640, so on a 1080 x 1440 view both factors are 2.25 and a left edge of
            // 100 becomes 225.
            RectF rotatedSrcRect = new RectF(0, 0, imageHeight, imageWidth);
            RectF dstRect = new RectF(0, 0, viewWidth, viewHeight);
            transformationMatrix.setRectToRect(rotatedSrcRect, dstRect, Matrix.ScaleToFit.FILL);
        } else {
            RectF srcRect = new RectF(0, 0, imageWidth, imageHeight);
            RectF dstRect = new RectF(0, 0, viewWidth, viewHeight);
            transformationMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL);
        }

        transformationMatrix.mapRect(rectBox);
        return rectBox;
    }

    private void addFocusIndicator(RectF mappedBox) {
        // The indicator is a plain ImageView sized and placed to match the box; no image is set on
        // it here.
        ImageView focusIndicator = new ImageView(this);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                (int) mappedBox.width(), (int) mappedBox.height()
        );
        focusIndicator.setLayoutParams(params);
        focusIndicator.setX(mappedBox.left);
        focusIndicator.setY(mappedBox.top);

        binding.overlay.addView(focusIndicator);
        animateFocusIndicator(focusIndicator, mappedBox);

    }

    /**
     * Moves the indicator to the box; at the end the overlay is made visible again if the face is
     * no longer recognized.
     */
    private void animateFocusIndicator(View focusIndicator, RectF mappedBox) {
        focusIndicator.animate()
                .x(mappedBox.left)
                .y(mappedBox.top)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> {
                    if (!faceRecognitionFlag) {
                        binding.overlay.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * Starts the capture countdown: animation now, in-progress text after 500 ms, and at 2500 ms a
     * capture only if the face is still centered and the animation was not cancelled.
     */
    private void onFocusIndicatorShown() {
        delayedHandlerFlag = true;
        if (animationFlag) {
            animationFlag = false;
            binding.whiteHoleView.startAnimation();
        }

        // Posted without any check, so this text appears even if the countdown is cancelled
        // meanwhile.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                binding.tvCameraGuide.setText("촬영이 진행 중입니다.\n완료될 때까지 움직이지 마세요.")
                , 500);


        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // A capture callback may already have cleared the flag; then this timer does nothing.
            if (!delayedHandlerFlag) {
                return;
            }
            delayedHandlerFlag = false;
            if (faceRecognitionFlag && !animationFlag) {
                captureFlag = true;
                capturePhoto();
            } else {
                // Re-arms the animation so the next centered face can start a fresh countdown.
                animationFlag = true;
                Log.d("CameraActivity", "faceRecognitionFlag is false!");
            }


        }, 2500);
    }

    private void capturePhoto() {
        if (imageCapture == null) {
            binding.whiteHoleView.stopAnimation();
            return;
        }

        // Callbacks run on this single-thread executor, off the main thread, so view updates below
        // go through runOnUiThread.
        imageCapture.takePicture(Executors.newSingleThreadExecutor(), new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy imageProxy) {
                // Clearing these before the upload keeps a late countdown timer from capturing
                // again.
                delayedHandlerFlag = false;
                faceRecognitionFlag = false;
                // 찍은 사진을 비트맵으로 변환
                capturedImage = imageProxyToBitmap(imageProxy);
                imageProxy.close();

                Log.d("CameraActivity", "Photo captured successfully.");
                runOnUiThread(() -> {

                    binding.overlay.setVisibility(View.INVISIBLE);
                    binding.layCameraGuide.setVisibility(View.INVISIBLE);
                    if(cameraProvider!= null) {
                        // Unbinding stops preview and analysis during the upload; the retry path
                        // rebinds through startCamera.
                        cameraProvider.unbindAll();
                    }


                    // Any other "from" value uploads nothing and leaves the camera stopped.
                    if ("take_photo".equals(fromWhere)) {
                        saveUserImageAndApply();
                    } else if ("retake_photo".equals(fromWhere)) {
                        changeUserImage();
                    }

                });

            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                // Resets the capture flags and guide text so the next centered face can start
                // over; animationFlag is not changed here.
                captureFlag = false;
                delayedHandlerFlag = false;
                faceRecognitionFlag = false;
                runOnUiThread(() -> binding.tvCameraGuide.setText("얼굴을 정 중앙에 위치 해주세요."));
                Log.e("CameraActivity", "Photo capture failed: " + exception.getMessage());
            }
        });
    }

    /**
     * For in-memory captures, plane 0 holds the encoded JPEG bytes, as the sensor saw them; the
     * bitmap is turned upright by the capture's rotation. decodeByteArray returns null if they
     * cannot be decoded.
     */
    private Bitmap imageProxyToBitmap(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int rotation = image.getImageInfo().getRotationDegrees();
        if (bitmap == null || rotation == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void permissionCamera() {
        // The result arrives in onRequestPermissionsResult with PERMISSION_REQUEST_CODE_CAMERA.
        requestPermissions(PermissionInfo.CAMERA_PERMISSION, PERMISSION_REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onDestroy() {
        // Releases the ML Kit detector and nulls it so no closed client is reused.
        if (faceDetector != null) {
            faceDetector.close();
            faceDetector = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE_CAMERA) {
            // One denied result is enough to stop; when no permission still shows a rationale, the
            // denial is treated as permanent.
            for (int result : grantResults) {
                if (PackageManager.PERMISSION_GRANTED != result) { // 1개라도 거절시
                    boolean showRationale = false;
                    for (String permission : permissions) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            showRationale = true;
                            break;
                        }
                    }
                    continuouslyDenied(showRationale, permissions);
                    return;
                }
            }
            // Permission is checked again before starting the camera; if it is still missing, it
            // is requested once more.
            if (!PermissionsHelper.isPermissionGranted(this, PermissionInfo.CAMERA_PERMISSION)) {
                permissionCamera();
            } else {
                mPermissionIsDenied = false;
                startCamera();
            }
        }
    }

    private void continuouslyDenied(boolean showRationale, String[] permissions) {
        // No rationale: the user chose not to be asked again, so confirming the dialog opens the
        // settings page and cancelling closes the screen.
        if (!showRationale) {
            // 사용자가 '다시 묻지 않음'을 체크한 경우
            mIsFinish = true;
            mPermissionIsDenied = true;
            showPopupDialog("권한 페이지로 이동하여\n카메라 권한을 허용해 주세요.", "취 소", "확 인");
        } else {
            // 사용자가 거부했지만 '다시 묻지 않음'은 체크하지 않은 경우
            mPermissionIsDenied = false;
            // A plain denial shows a notice and closes the screen when the dialog ends.
            if (!PermissionsHelper.isPermissionGranted(this, permissions)) {
                mIsFinish = true;
                showPopupDialog("카메라" + getString(R.string.permission_denied_3));
            }
        }
    }

    @Override
    public void initAdView() {
        AdView mAdView = findViewById(R.id.adView);
        // Layouts without an ad view skip all ad setup.
        if (mAdView == null) return;
        AdView finalMAdView = mAdView;
        @SuppressLint("ResourceType") LinearLayout layMainBanner = findViewById(R.id.lay_bottom_banner_area);
        ImageView imgMainBanner = findViewById(R.id.img_bottom_banner);


        // 배너 광고 세팅
        postBottomBanner(imgMainBanner);


        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mIsAdviewSet = true;
                finalMAdView.setVisibility(View.VISIBLE);
                layMainBanner.setVisibility(View.INVISIBLE);
            }
        });
    }
}
