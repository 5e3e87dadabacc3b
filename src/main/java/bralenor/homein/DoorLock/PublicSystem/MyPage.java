/*
 * Lists the door lock entries that the signed-in account has registered. initActivity wires back
 * navigation and the popup, reads the account id and the selected residence's building code from
 * Gayo_SharedPreferences, shows progress and calls getMyPageList. That request posts both values,
 * and its callback fills the list view through MyPageListAdapter or shows a popup for an empty
 * list, an error body or a failed call. Leaving through the popup's onFinish, the toolbar or the
 * back key plays a right-out slide, and any child activity that returns RESULT_OK closes this
 * screen too.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.DoorLock.PublicSystem.adapter.MyPageListAdapter;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockMyCommBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import butterknife.ButterKnife;
import butterknife.BindView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 도어락 MyPage Activity <br>
 * 회원이 등록한 도어락 리스트 페이지
 *
 * @Field mContext 현재 클래스 Context
 * @Field listAdapter ListView에 들어가는 Adapter
 * @Field accountId User ID
 * @Field buildingCode 본인 건물 코드
 * @Field myCommListView 등록 도어락 리스트
 *
 * 01. initActivity <br>
 * 02. getMyPageList <br>
 * 03. onBackPressed <br>
 * 04. onActivityResult <br>
 *
 */

public class MyPage extends BaseActivity<ActivityDoorlockMyCommBinding> {

    /**
     * Set to this activity in initActivity and passed to the adapter.
     */
    private Context mContext;
    private MyPageListAdapter listAdapter;
    /**
     * Both are read once in initActivity, before getMyPageList sends them.
     */
    private String accountId, buildingCode;
    @BindView(R.id.my_comm_list_view) ListView myCommListView;

    @Override
    protected int getLayoutResId() { return R.layout.activity_doorlock_my_comm; }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        if(mToolbar != null) {
            mToolbar.setNavigationOnClickListener(v -> {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            });
        }

        this.popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            }

            public void onSysCheck() {}

            @Override public void onReturn(boolean bGoSetting) {}

            @Override public void onNextStep() { }
        });

        showProgress();
        // Must be set before getMyPageList runs, because the callback builds the adapter with it.
        mContext = MyPage.this;
        accountId = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId();
        // mSelBuild picks the residence whose building code is sent.
        buildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();
        getMyPageList();
    }

    private void getMyPageList() {
        RetrofitInterface.CommMyPageListInterface.retrofit.create(RetrofitInterface.CommMyPageListInterface.class)
                .sendPost(mPrefGlobal.getAuthorization(), new RetrofitInterface.UserDataReqBody(buildingCode, accountId))
                .enqueue(new Callback<List<RetrofitInterface.MyPageResBody>>() {
                    @Override
                    public void onResponse(Call<List<RetrofitInterface.MyPageResBody>> call, Response<List<RetrofitInterface.MyPageResBody>> response) {
                        // Closed first, so every response branch ends the progress shown in
                        // initActivity.
                        closeProgress();
                        if(response.body() != null) {
                            if(response.body().isEmpty()) {
                                Log.i("DoorLock", "onResponse: getMyPageList[Fail_Empty]");
                                showPopupDialog(getString(R.string.doorlock_no_data));
                            }
                            else {
                                Log.i("DoorLock", "onResponse: getMyPageList[Success]");
                                // The adapter is built only once; if it already exists, a later
                                // response reattaches it with its first data. The body is copied
                                // into a new ArrayList for the adapter.
                                if (listAdapter == null) {
                                    listAdapter = new MyPageListAdapter(mContext, new ArrayList<>(response.body()));
                                }
                                myCommListView.setAdapter(listAdapter);
                            }
                        }
                        else if(response.errorBody() != null) {
                            try {
                                // The error body is expected as JSON shaped like
                                // {"errors":{"BuilCode":[...]}}, and only the first message is
                                // logged. A missing key or an unreadable body falls into the
                                // catch, which shows the same popup.
                                String json = response.errorBody().string();
                                Log.i("DoorLock", "onResponse: getMyPageList[Fail_400]" + new JSONObject(json).getJSONObject("errors").getJSONArray("BuilCode").get(0));
                                showPopupDialog(getString(R.string.network_status_error));
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                                Log.i("DoorLock", "onResponse: getMyPageList[Fail_400]");
                                showPopupDialog(getString(R.string.network_status_error));
                            }
                        }
                        else {
                            // Reached when the response has neither a body nor an error body.
                            Log.i("DoorLock", "onResponse: getMyPageList[Fail]");
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<RetrofitInterface.MyPageResBody>> call, Throwable t) {
                        closeProgress();
                        // A network or conversion failure shows the same popup, whose onFinish
                        // closes the screen.
                        Log.i("DoorLock", "onFailure: getMyPageList[Fail]" + t.getMessage());
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so RESULT_OK from any activity started from here closes this
        // screen.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
