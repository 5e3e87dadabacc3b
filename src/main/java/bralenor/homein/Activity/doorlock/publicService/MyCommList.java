/*
 * Shows the user's own community entries for the selected building in myCommListView. initActivity
 * reads the account id and building code once into fields and then calls getMyPageList.
 * getMyPageList posts both values with the authorization header and fills a new adapter. The popup
 * callback always finishes the activity, so every popup raised here, whether for an empty list or
 * an error, ends the screen once it is closed. A RESULT_OK return under REQUEST_CODE_DETAILS
 * re-posts the scan list and reloads.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bralenor.homein.Activity.doorlock.publicService.adapter.MyCommListAdapter;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockMyCommBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommList extends BaseActivity<ActivityDoorlockMyCommBinding> {
    private MyCommListAdapter listAdapter;
    /**
     * accountId and buildingCode are set only in initActivity and reused on every reload, so a
     * later change of mSelBuild does not reach this screen's requests.
     */
    private String accountId;
    private String buildingCode;

    /**
     * Unlike ApplyList, this is an instance constant, and onActivityResult also requires RESULT_OK
     * before it reloads.
     */
    public final int REQUEST_CODE_DETAILS = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_my_comm;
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
                // The finish is unconditional, unlike ApplyList's mIsFinish check: an empty list,
                // a parse error and a network failure all close the screen.
                finish();
            }

            @Override
            public void onReturn(boolean isRetry) {
            }
        });

        accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        // This must run before getMyPageList, because the request body is built from these two
        // fields.
        buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();

        getMyPageList();

    }

    private void getMyPageList() {
        showProgress();

        /* API Service 생성 */
        RetrofitInterface.CommMyPageListInterface myPageListIF = RetrofitInterface.CommMyPageListInterface.retrofit.create(
                RetrofitInterface.CommMyPageListInterface.class);

        /* API 호출 */
        myPageListIF.sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.UserDataReqBody(buildingCode, accountId)).enqueue(new Callback<List<RetrofitInterface.MyPageResBody>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.MyPageResBody>> call,
                                   @NonNull Response<List<RetrofitInterface.MyPageResBody>> response) {
                closeProgress();
                // There are three outcomes: a parsed body, an error body that is read as JSON for
                // logging, or neither, which gives the generic popup.
                if (response.body() != null) {
                    if (response.body().isEmpty()) {
                        Log.i("GAYO_Community", "onResponse: getMyPageList[Fail:Empty]");
                        // An empty list counts as no data rather than a network error, but it
                        // still finishes the screen through onFinish.
                        showPopupDialog(getString(R.string.doorlock_no_data));
                    } else {
                        Log.i("GAYO_Community", "onResponse: getMyPageList[Success]");
                        // If a reload fails, the previous adapter stays on screen until the popup
                        // closes the activity.
                        listAdapter = new MyCommListAdapter(MyCommList.this, response.body());
                        binding.myCommListView.setAdapter(listAdapter);
                    }
                } else if (response.errorBody() != null) {
                    try {
                        // The error body is read as text and parsed for errors.BuilCode[0], which
                        // is used only in the log. The popup is the same as for any other failure.
                        String errorResult = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorResult);
                        Log.i("GAYO_Community", "onResponse: getMyPageList[Fail:400]" + jsonObject.getJSONObject("errors").getJSONArray("BuilCode").get(0));
                        showPopupDialog(getString(R.string.network_status_error));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        Log.i("GAYO_Community", "onResponse: getMyPageList[Fail:400]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                } else {
                    Log.i("GAYO_Community", "onResponse: getMyPageList[Fail]");
                    showPopupDialog(getString(R.string.network_status_error));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.MyPageResBody>> call, @NonNull Throwable t) {
                closeProgress();
                Log.i("GAYO_Community", "onFailure: getMyPageList[Fail]" + t.getMessage());
                showPopupDialog(getString(R.string.network_status_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_DETAILS) {
            // Cancelled or other results leave the current list as it is.
            if (resultCode == Activity.RESULT_OK) {
                // The scan list is posted before the reload, the same order ApplyList uses on each
                // successful load.
                mRetrofitCallInstance.postDoorLockScanList();

                // 목록 API 갱신
                getMyPageList();
            }
        }
    }
}
