/*
 * Hosts an O2O web page in a WebView. Once the requested media or storage permissions are granted,
 * checkUserState builds a URL-encoded query from the stored phone, email and selected residence.
 * It then passes that query with the intent's o2o_service_url to setWebView. Back presses ask for
 * confirmation through the shared popup dialog. File picks returning through onActivityResult go
 * to mFilePathCallback, with up to 10 accepted at once.
 */
package bralenor.homein.Activity.o2o;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.Util.Helper.TextHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityO2oWebViewBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

public class O2OWebViewActivity extends BaseActivity<ActivityO2oWebViewBinding> {

    /**
     * Upper limit on files passed back from one multi-select pick.
     */
    private final int itemCount = 10;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_o2o_web_view;
    }

    /**
     * Blocks further actions and sets mIsFinish before asking, so the dialog's onNextStep knows
     * the prompt came from the back action.
     */
    @Override
    protected void onBackActionExtra() {
        // 백버튼 제어
        setEnableAction(false);
        mIsFinish = true;

         showPopupDialog("O2O 서비스를 종료하시겠습니까?","아니오","예");
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {
                if(mIsFinish){
                    finish();
                }
            }
            @Override
            public void onFinish() {
                // Restores actions and clears the flag, so a later onNextStep from another prompt
                // does not finish the activity.
                setEnableAction(true);
                mIsFinish = false;
            }

            @Override
            public void onReturn(boolean isReturn) {

            }
        });




        // 사진/동영상 권한 확인
        PermissionsHelper.checkPermissions(this, new PermissionListener() {
            // O2O_PERMISSION is requested on API 33 and up and STORAGE_PERMISSION below that; user
            // data and the page load only after the grant.
            @Override
            public void onPermissionGranted() {
                // 사용자 정보 세팅
                checkUserState();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                finish();
            }

        }, "o2o 서비스 이용을 위하여 사진/동영상 권한 동의가 필요합니다.", (Build.VERSION.SDK_INT >= 33) ? PermissionInfo.O2O_PERMISSION : PermissionInfo.STORAGE_PERMISSION);
    }

     /**
     * 사용자 정보 세팅 함수
     * */
    private void checkUserState() {
        // Each early return below leaves the WebView unloaded: a missing service URL or residence
        // data, an empty phone or email, or a selected index past the resident list.
        Intent mIntent = getIntent();

        // 설정된 주소 및 세대정보가 없다면 Return
        if (mIntent == null || mIntent.getStringExtra("o2o_service_url") == null || Gayo_SharedPreferences.PrefResidence.prefItem == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null) {
            return;
        }

        // 사용자 정보 처리
        String phoneNumber = Gayo_SharedPreferences.PrefAccountInfo
                .prefItem
                .getPhoneNumber();

        String email = Gayo_SharedPreferences.PrefAccountInfo
                .prefItem
                .getEmail();

        if (phoneNumber.isEmpty() || email.isEmpty()) {
            return;
        }


        // 선택된 세대 정보가 없을 때 대한 방어 로직
        String mBuildCode = "", mBuildDong = "", mBuildHo = "";

        // With an empty resident list, the three building values stay empty strings and the page
        // still loads with empty BuildCode, BuildDong and BuildHo.
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() > 0) {
            // For example, with 2 residences and mSelBuild 2, get(2) would throw, so the method
            // returns first.
            if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() <= mSelBuild) {
                // 선택된 세대지 인덱스가 세대 거주지 배열보다 크다면 Return;
                return;
            }

            mBuildCode = Gayo_SharedPreferences.PrefResidence
                    .prefItem
                    .getResidentList()
                    .get(mSelBuild)
                    .getBuildingCode();


            mBuildDong = Gayo_SharedPreferences.PrefResidence
                    .prefItem
                    .getResidentList()
                    .get(mSelBuild)
                    .getDong();

            mBuildHo = Gayo_SharedPreferences.PrefResidence
                    .prefItem
                    .getResidentList()
                    .get(mSelBuild)
                    .getHo();
        }



        // 쿼리 조건 처리 (필수 데이터)
        String mPostData = "UserPhone=" + TextHelper.urlEncoder(phoneNumber);
               // Each value goes through TextHelper.urlEncoder before joining, giving
               // UserPhone=…&UserEmail=…&BuildCode=…&BuildDong=…&BuildHo=… in that order.
               mPostData += "&UserEmail=" + TextHelper.urlEncoder(email);


        // 세대 정보 데이터
        mPostData += "&BuildCode=" + TextHelper.urlEncoder(mBuildCode);
        mPostData += "&BuildDong=" + TextHelper.urlEncoder(mBuildDong);
        mPostData += "&BuildHo=" + TextHelper.urlEncoder(mBuildHo);

        // 웹 뷰 세팅
        setWebView(binding.webView,mIntent.getStringExtra("o2o_service_url"), mPostData);
    }

    /**
     * 웹 뷰 종료
     * */
    @Override
    protected void onDestroy() {
        try {
            // Child views are cleared before super.onDestroy, and any exception here is only
            // printed, so destruction still completes.
            if (binding.webView != null) {
                binding.webView.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a RESULT_OK reply to request code 16 is unpacked; every other result answers
        // mFilePathCallback with null, closing the page's pending file chooser.
        super.onActivityResult(requestCode, resultCode, intent);

        // 파일 선택 결과를 웹 뷰의 파일 업로드 콜백으로 전달
        if (requestCode == 16 && resultCode == RESULT_OK) {
            try {
                // A single pick can arrive as getData, while multi-select pickers return ClipData
                // instead.
                if (intent.getData() != null) {
                    // Uri 반환값만 획득하였을 때 해당 조건 구문을 수행합니다.
                    Uri mUri = intent.getData();

                    // API 결과
                    mFilePathCallback.onReceiveValue(new Uri[]{intent.getData()});

                    Log.i(getClass().getName(), "Execute File Upload.");
                    Log.i(getClass().getName(), "[File item Count: 1]");
                    Log.i(getClass().getName(), "[Path: " + mUri +  "]");

                } else if (intent.getClipData() != null) {
                    // 해당 조건 구문은 Uri의 결과값이 Nullable하며, ClipData의 결과값이 존재하는 파일 선택이
                    // 여러장을 선택되었을 때까지 인지하는 조건구문입니다.
                    ClipData mClipData = intent.getClipData();
                    String mFilePath = "";
                    int mItemCount = mClipData.getItemCount();

                    Log.i(getClass().getName(), "Perform file upload return value check.");


                    // For example, picking 12 files exceeds the limit of 10, so a popup explains
                    // the limit and the callback gets null, uploading nothing.
                    if (mItemCount > itemCount) {
                        Log.i(getClass().getName(), "File upload performance limit.");
                        Log.i(getClass().getName(), "[File item Count: " + mItemCount  + "]");

                        showPopupDialog("사진은 10개 까지 선택가능합니다.");

                        mFilePathCallback.onReceiveValue(null);
                    } else if (mItemCount == 1) {
                        Uri mUri = mClipData.getItemAt(0).getUri();

                        // API 결과
                        mFilePathCallback.onReceiveValue(new Uri[]{mUri});

                        Log.i(getClass().getName(), "Execute File Upload.");
                        Log.i(getClass().getName(), "[File item Count: " + mItemCount  + "]");
                        Log.i(getClass().getName(), "[Path: " + mUri +  "]");
                    } else if (mItemCount > 1) {
                        // For example, 3 picks give a 3-element Uri array, and mFilePath becomes
                        // the three URIs, each followed by "/", used only for the log.
                        Uri[] mUris = new Uri[mItemCount];

                        for (int i = 0; i < mItemCount; i++) {
                            mUris[i] = intent.getClipData().getItemAt(i).getUri();
                            mFilePath += intent.getClipData().getItemAt(i).getUri() + "/";
                        }

                        // API 결과
                        mFilePathCallback.onReceiveValue(mUris);

                        Log.i(getClass().getName(), "Execute File Upload.");
                        Log.i(getClass().getName(), "[File item Count: " + mItemCount  + "]");
                        Log.i(getClass().getName(), "[Path Array: " + mFilePath +  "]");
                    }

                } else {
                    // With neither data nor ClipData nothing was picked, so the chooser is
                    // cancelled with null.
                    mFilePathCallback.onReceiveValue(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mFilePathCallback.onReceiveValue(null);
        }
    }
}
