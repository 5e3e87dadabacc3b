/*
 * Shows one community notice: after a door-lock check, it sends an authorized GET for the notice
 * number passed in the intent extra "seq" and fills the title, content and date labels from the
 * JSON reply. Every popup dismissal closes this screen with the slide-out animation, so any error
 * dialog here ends the activity.
 */
package bralenor.homein.DoorLock.PublicSystem;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetails extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doorlock_notice_details;
    }

    /**
     * Filled from the "noticeTitle", "noticeContent" and "regDate" keys of the reply.
     */
    @BindView(R.id.notice_details_title) TextView title;
    @BindView(R.id.notice_details_contents) TextView contents;
    @BindView(R.id.notice_details_date) TextView date;


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        if (mToolbar != null)
            mToolbar.setNavigationOnClickListener(view -> {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            });

        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onSysCheck() { }
            @Override
            public void onReturn(boolean isReturn) { }
            @Override
            public void onNextStep() { }

            // Unlike the list screen, this ignores mIsFinish and always closes, so network and
            // empty-reply popups also end the screen.
            @Override
            public void onFinish() {
                finish();
                overridePendingTransition(R.anim.not_move, R.anim.right_out);
            }
        });

        // Uses the resident entry at mSelBuild; a null door-lock flag passes, while any value
        // other than "O" in any case stops here before the request.
        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDoorLockUse() != null
                && !Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild).getDoorLockUse().equalsIgnoreCase("O")) {
            Log.e("DoorLock", "Door Lock Not Use : Notice[Fail]");
            mIsFinish = true;
            showPopupDialog(getString(R.string.doorlock_not_apt));
            return;
        }
        showProgress();
        // The notice number comes from the "seq" extra, with 0 when the extra is absent, appended
        // to the notice path.
        String url = "https://doorlock.service.example/comm/notice/" + getIntent().getIntExtra("seq", 0);
        // A GET with the stored authorization header and an empty body; the result arrives through
        // the listener below.
        new VolleyRequestHelper.Builder(this, url)
                .method(Request.Method.GET)
                .authorization(mPrefGlobal.getAuthorization())
                .body("")
                .responseListener(new VolleyRequestHelper.ResponseListener() {

                    @Override
                    public void onSuccess(String response) {
                        closeProgress();
                        if (response != null) {
                            if (response.isEmpty()) {
                                Log.e("DoorLock", "onResponse: NoticeDetails[Fail_Empty]");
                                showPopupDialog(getString(R.string.network_status_error));
                            }
                            try {
                                Log.i("DoorLock", "onResponse: NoticeDetails[Success]");
                                // getString throws JSONException for a missing key, which is
                                // caught; labels set before that key keep their new text and the
                                // rest keep their layout text.
                                JSONObject jsonObject = new JSONObject(response);
                                title.setText(jsonObject.getString("noticeTitle"));
                                contents.setText(jsonObject.getString("noticeContent"));
                                date.setText(jsonObject.getString("regDate"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A null reply shows the network popup, which also closes the screen.
                            Log.e("DoorLock", "onResponse: NoticeDetails[Fail_Null]");
                            showPopupDialog(getString(R.string.network_status_error));
                        }
                    }

                    @Override
                    public void onFailure(VolleyError error) {
                        // Request errors show the network popup; dismissing it finishes the
                        // activity.
                        closeProgress();
                        Log.i("DoorLock", "onFailure: NoticeDetails[Fail_400]");
                        showPopupDialog(getString(R.string.network_status_error));
                    }

                    @Override
                    public void onEnded() {
                    }
                })
                .build()
                .request();
    }

    @Override
    public void onBackPressed() {
        // Same slide-out animation as the toolbar back arrow.
        super.onBackPressed();
        overridePendingTransition(R.anim.not_move, R.anim.right_out);
    }
}
