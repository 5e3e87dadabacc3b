/*
 * Loads the door-lock entries for the building of the selected residence and shows them in
 * applyListView. initActivity sets up the popup callback and then starts the first load through
 * getCommunityList. getCommunityList checks the stored residence data, posts the building code
 * with the authorization header, and on a non-empty reply keeps the list, calls
 * postDoorLockScanList and builds a new adapter. mIsFinish is the state shared with the popup
 * callback: it decides whether closing a popup also closes the screen.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bralenor.homein.Activity.doorlock.publicService.adapter.ApplyListAdapter;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockApplyListBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyList extends BaseActivity<ActivityDoorlockApplyListBinding> {
    /**
     * onActivityResult compares against this code, and any result that comes back under it reloads
     * the list whatever its resultCode.
     */
    public static final int REQUEST_CODE_DETAILS = 1;
    /**
     * Holds the body of the last non-empty reply and is replaced on each successful load.
     */
    private List<RetrofitInterface.CommBuildListRes> communityList;
    private ApplyListAdapter applyListAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_apply_list;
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
                // mIsFinish is set only in the empty-reply and failure paths below, so only those
                // popups close the screen. The popup from the preference guard leaves mIsFinish as
                // it was.
                if (mIsFinish) {
                    finish();
                }
            }

            @Override
            public void onReturn(boolean isRetry) {
            }
        });

        /* API Call */
        getCommunityList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled return also re-posts the scan list and reloads
        // the entries.
        if (requestCode == REQUEST_CODE_DETAILS) {
            mRetrofitCallInstance.postDoorLockScanList();

            // 목록 API 갱신
            getCommunityList();
        }
    }

    /* API Call */
    private void getCommunityList() {
        showProgress();

        // mSelBuild must index into the resident list. For example, with 2 residents and mSelBuild
        // 2, the check size 2 <= 2 stops the load before any API call.
        if (Gayo_SharedPreferences.PrefResidence.prefItem == null ||
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null ||
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty() ||
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() <= mSelBuild
        ) {
            // Progress was shown just above, so it has to be closed before the early return.
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        // This building code becomes the only field of the CommReqBody sent to the server.
        String building_code = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();

        /* API Service 생성 */
        RetrofitInterface.DoorLockCommListInterface buildListIF = RetrofitInterface.DoorLockCommListInterface.retrofit.create(
                RetrofitInterface.DoorLockCommListInterface.class);

        /* API 호출 */
        buildListIF.sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.CommReqBody(building_code)).enqueue(new Callback<List<RetrofitInterface.CommBuildListRes>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.CommBuildListRes>> call, @NonNull Response<List<RetrofitInterface.CommBuildListRes>> response) {
                closeProgress();
                // Retrofit leaves body null for non-2xx replies, so a server error is handled the
                // same way as an empty list.
                if (response.body() == null || response.body().isEmpty()) {
                    Log.i("GAYO_Community", "onResponse: getCommBuildList[Empty]");
                    mIsFinish = true;
                    showPopupDialog("등록된 도어락이 없습니다.\n관리사무소에 문의해 주세요.");
                } else {
                    communityList = response.body();
                    // The scan list is re-posted on every successful load, before the adapter is
                    // rebuilt.
                    mRetrofitCallInstance.postDoorLockScanList();
                    // A new adapter is made on each load instead of updating the old one, so the
                    // view always shows only the latest reply.
                    applyListAdapter = new ApplyListAdapter(ApplyList.this, communityList);
                    binding.applyListView.setAdapter(applyListAdapter);
                    applyListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.CommBuildListRes>> call, @NonNull Throwable t) {
                closeProgress();
                Log.e("GAYO_Community", "onFailure: " + t.getMessage());
                mIsFinish = true;
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }
}
