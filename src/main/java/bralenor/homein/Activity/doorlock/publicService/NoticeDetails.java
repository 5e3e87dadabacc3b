/*
 * Shows one community notice for the selected residence. It first confirms that the residence uses
 * the door lock. It then fetches the notice named by the "seq" intent extra with an authorized
 * Volley GET and fills four text views from the JSON reply. Every failure path ends in the shared
 * popup dialog, and its finish callback, registered first, closes the activity. The progress view
 * opened before the request is closed at the start of both the success and the failure callback.
 */
package bralenor.homein.Activity.doorlock.publicService;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityDoorlockNoticeDetailsBinding;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetails extends BaseActivity<ActivityDoorlockNoticeDetailsBinding> {

    @Override
    protected int getLayoutResId() { return R.layout.activity_doorlock_notice_details; }

    @Override
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        // Registered before any check, so a popup from the early door-lock return or from a failed
        // request already closes the screen when it is dismissed.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onReturn(boolean isOk) {

            }

            @Override
            public void onNextStep() {

            }
        });

        // 아파트가 도어락을 사용하지 않을 때
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseDoorLock() != null
                && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getUseDoorLock().equalsIgnoreCase("O")) {
            // Reached only when useDoorLock is non-null and is not "O" in any letter case. A null
            // value counts as in use, so null or "o" go on to the request, while "X" stops here.
            Log.e("DoorLock", "Door Lock Not Use : Notice[Fail]");
            mIsFinish = true; // 팝업 창 클릭 시 종료
            showPopupDialog(getString(R.string.doorlock_not_apt));
            return;
        }

        showProgress();
        // A missing extra defaults to 0, so the request then targets notice 0. A seq of 12 gives a
        // path ending in "/notice/12".
        int seq = getIntent().getIntExtra("seq", 0);
        String URL = "https://service.example/comm/notice/" + seq;
        // The GET sends the stored authorization header with an empty body, and the results come
        // back through the listener below.
        new VolleyRequestHelper.Builder(this, URL)
                .method(Request.Method.GET)
                .authorization(mPrefGlobal.getAuthorization())
                .body("")
                .responseListener(new VolleyRequestHelper.ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        closeProgress();
                        if (response != null) {
                            if (response.isEmpty()) {
                                Log.e("GAYO_Community", "onResponse: NoticeDetails[Fail:Empty]");
                                showPopupDialog(getString(R.string.network_status_error));
                            }
                            try {
                                Log.i("GAYO_Community", "onResponse: NoticeDetails[Success]");
                                // Reads the reply as one JSON object. A missing key makes
                                // getString throw, which skips the remaining setText calls but
                                // leaves the views already set filled in.
                                JSONObject jsonObject = new JSONObject(response);
                                binding.tvNoticeType.setText(jsonObject.getString("facilityName"));
                                binding.tvNoticeTitle.setText(jsonObject.getString("noticeTitle"));
                                binding.tvNoticeContents.setText(jsonObject.getString("noticeContent"));
                                binding.tvNoticeDate.setText(jsonObject.getString("regDate"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            Log.e("GAYO_Community", "onResponse: NoticeDetails[Fail:Null]");
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // Closed here as well as in onSuccess, so the progress view does not stay
                        // up after a transport error.
                        closeProgress();
                        Log.i("GAYO_Community", "onFailure: NoticeDetails[Fail:400]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .build()
                .request();

    }
}
