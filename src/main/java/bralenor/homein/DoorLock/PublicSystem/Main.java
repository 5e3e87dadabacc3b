/*
 * Entry screen of the door lock service: four buttons open the payment list, notice, apply list
 * and my page screens, and an X icon closes it. On start it binds views, sets the popup to close
 * the screen on finish, shows a progress indicator and posts the selected residence's building
 * code to fetch the door lock build list. The reply is saved into
 * Gayo_SharedPreferences.PrefCommBuildList, which the ApplyList in this package reads, and a
 * non-empty reply also starts postDoorLockScanList.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import bralenor.homein.Activity.doorlock.publicService.ApplyList;
import bralenor.homein.Activity.doorlock.publicService.Notice;
import bralenor.homein.Activity.doorlock.publicService.PaymentList;
import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockMainBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 도어락 메인 Activity <br>
 * getCommBuildList를 호출하여 등록된 도어락 System이 있는지 확인하고 없으면 종료 <br>
 *
 * @Field mIntent Activity 이동 Intent
 *
 * 01. buttonEvnet 정의 <br>
 * 02. initActivity <br>
 * 03. getCommBuildList <br>
 * 04. onBackPressed <br>
 *
 */
public class Main extends BaseActivity<ActivityDoorlockMainBinding> {

    /**
     * Every button reuses this field, so it only holds the intent of the last click.
     */
    private Intent mIntent;

    @OnClick(R.id.payment_list_btn)
    void onClickPaymentListAllBtn() {
        mIntent = new Intent(this, PaymentList.class);
        startActivity(mIntent);
    }

    @OnClick(R.id.notice_btn)
    void onClickNoticeBtn() {
        mIntent = new Intent(this, Notice.class);
        startActivity(mIntent);
    }

    /**
     * ApplyList here is the class imported from the Activity.doorlock.publicService package, while
     * MyPage below resolves to the class in this package.
     */
    @OnClick(R.id.apply_page_btn)
    void onClickApplyBtn() {
        mIntent = new Intent(this, ApplyList.class);
        startActivity(mIntent);
    }

    @OnClick(R.id.my_comm_btn)
    void onClickMyPageBtn() {
        mIntent = new Intent(this, MyPage.class);
        startActivity(mIntent);
    }

    @OnClick(R.id.doorlock_x_icon)
    void  onClickXBtn(){
        // Closes without the slide animation that onBackPressed plays.
        finish();
    }

    @Override
    protected int getLayoutResId() { return R.layout.activity_doorlock_main; }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        this.popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            public void onSysCheck() {}

            @Override public void onReturn(boolean bGoSetting) {}

            @Override public void onFinish() {
                finish();
            }

            @Override public void onNextStep() { }
        });

        // Progress is shown before the request, and getCommBuildList closes it on its early return
        // and in both callbacks.
        showProgress();
        getCommBuildList();
    }

    private void getCommBuildList() {
        // mSelBuild indexes the resident list, so the size check avoids an out-of-range get. With
        // two residences and mSelBuild 2, the test 2 <= 2 holds and the error popup shows without
        // any request being sent.
        if (Gayo_SharedPreferences.PrefResidence.prefItem == null || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() == null ||
                Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty() || Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size() <= mSelBuild) {
            closeProgress();
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        final String strBuildingCode = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getBuildingCode();

        RetrofitInterface.DoorLockCommListInterface.retrofit.create(RetrofitInterface.DoorLockCommListInterface.class)
                .sendPost(this.mPrefGlobal.getAuthorization(), new RetrofitInterface.CommReqBody(strBuildingCode))
                .enqueue(new Callback<List<RetrofitInterface.CommBuildListRes>>() {
                    @Override
                    public void onResponse(Call<List<RetrofitInterface.CommBuildListRes>> call, Response<List<RetrofitInterface.CommBuildListRes>> response) {
                        // Runs before the branches, so the indicator closes whatever the body
                        // holds.
                        closeProgress();
                        if(response.body() != null && !response.body().isEmpty()) {
                            Log.i("DoorLock", "onResponse: getCommBuildList[Success]");
                            mRetrofitCallInstance.postDoorLockScanList();
                        }
                        else {
                            Log.i("DoorLock", "onResponse: getCommBuildList[Fail_Empty]");
                            showPopupDialog("등록된 도어락이 없습니다.\n관리사무소에 문의해 주세요.");
                        }

                        // The list is saved on both paths, so an empty or null body replaces any
                        // earlier cached list.
                        Gayo_SharedPreferences.PrefCommBuildList.prefItem.setCommBuildList(response.body());
                        Gayo_SharedPreferences.PrefCommBuildList.setCommBuildList(mContext, Gayo_SharedPreferences.PrefCommBuildList.prefItem);
                    }

                    @Override
                    public void onFailure(Call<List<RetrofitInterface.CommBuildListRes>> call, Throwable t) {
                        closeProgress();
                        // A transport failure leaves the cached list untouched.
                        Log.e("DoorLock", "onFailure: getCommBuildList[Fail]" + t.getMessage());
                        showPopupDialog(getString(R.string.network_status_error));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
    }
}
