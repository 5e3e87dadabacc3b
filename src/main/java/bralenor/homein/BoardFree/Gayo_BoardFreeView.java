/*
 * Shows the detail screen of one free-board post. It fixes portrait orientation, starts a
 * Gayo_BoardFreeViewInfo task that loads and draws the post, and listens for reply and like
 * broadcasts that refresh that task's views. The post key comes from the "idx" extra when the
 * screen is opened from the list, or from the push extra otherwise. On back or a title-left click
 * it cancels an unfinished load. Only for list launches does it also return the position and the
 * current like, reply and view counts as RESULT_OK, so the list can update its row.
 */
package bralenor.homein.BoardFree;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;

/**
 * 자유게시판 상세보기 Activity
 */
public class Gayo_BoardFreeView extends Gayo_Activity implements View.OnClickListener {
    /**
     * Preference store named "user_info". Only the stored phone number is read from it, with ""
     * when it is absent.
     */
    private Gayo_SharedPreferences mPrefsUser = null;

    private Gayo_BoardFreeViewInfo gayo_BoardFreeViewInfo = null;
    private Gayo_BoardFreeViewReceiver gayo_BoardFreeViewReceiver = null;
    /**
     * Row position in the list that opened this screen, 0 when the extra is missing. It is echoed
     * back unchanged in the result.
     */
    private int position = 0;
    private String idx = null;
    /**
     * Post key delivered by a push notification. It is used only when idx is null.
     */
    private String push_idx = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch(IllegalStateException e) {

            // Android 8.0 에서 화면 방향 고정 시 오류가 일어날 수 있어서 기록함.
            e.printStackTrace();
            Log.e("Gayo_BoardFreeView", "Android Version 8 Error");
        }
        setContentView(R.layout.board_free_view);

        // Receiver 등록
        gayo_BoardFreeViewReceiver = new Gayo_BoardFreeViewReceiver();
        // Registered before the load task starts and unregistered in onDestroy, so broadcasts from
        // the reply and like flow reach this screen while it lives.
        gayo_BoardFreeViewReceiver.RegisterReceiver();

        // 사용자 정보 preference
        mPrefsUser = new Gayo_SharedPreferences(
                this,
                "user_info"
        );

        //자유게시판 list_view item 에서 받아온 value
        position = getIntent().getIntExtra("position", 0);
        idx = getIntent().getStringExtra("idx");
        push_idx = getIntent().getStringExtra("intent_receive_reply_idx_noti");

        Toolbar view_toolbar = (Toolbar) findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(view_toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        view_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Push 에서 넘어왔을 경우(idx 가 없어서 push_idx 에서 바로 받음)
        if (idx == null) {
            gayo_BoardFreeViewInfo = new Gayo_BoardFreeViewInfo(
                    this,
                    push_idx,
                    mPrefsUser.getString("user_phone_number", "")
            );
        } else {
            gayo_BoardFreeViewInfo = new Gayo_BoardFreeViewInfo(
                    this,
                    idx,
                    mPrefsUser.getString("user_phone_number", "")
            );
        }

        // The task uses this activity as its context and looks up its views here, so it has to
        // start after setContentView.
        gayo_BoardFreeViewInfo.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. unregisterReceiver throws for a receiver that
        // is not registered, so this must stay the only unregister call.
        gayo_BoardFreeViewReceiver.UnregisterReceiver();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left: {
                if (gayo_BoardFreeViewInfo != null) {
                    // cancel(true) on an unfinished load interrupts the background request, and
                    // onPostExecute will then not draw the views.
                    if (gayo_BoardFreeViewInfo.getStatus() != AsyncTask.Status.FINISHED) {
                        gayo_BoardFreeViewInfo.cancel(true);
                    }
                }

                // 목록에서 넘어온 경우(idx 가 있을 때)에만 결과 전달
                if (idx != null) {

                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    // Counts are read from the on-screen text views, so likes and replies added on
                    // this screen are included in the result.
                    intent.putExtra("hit_count", gayo_BoardFreeViewInfo.GetHitCount());
                    intent.putExtra("reply_count", gayo_BoardFreeViewInfo.GetReplyCount());
                    intent.putExtra("view_count", gayo_BoardFreeViewInfo.GetViewCount());
                    this.setResult(Activity.RESULT_OK, intent);
                }

                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 뒤로가기 버튼 눌려졌을때
            case KeyEvent.KEYCODE_BACK: {
                // 게시판 응답 AsyncTask 를 수행하고 있다면 cancel
                if (gayo_BoardFreeViewInfo != null) {
                    if (gayo_BoardFreeViewInfo.getStatus() != AsyncTask.Status.FINISHED) {
                        gayo_BoardFreeViewInfo.cancel(true);
                    }
                }

                // 목록에서 넘어온 경우(idx 가 있을 때)에만 결과 전달
                if (idx != null) {

                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    intent.putExtra("hit_count", gayo_BoardFreeViewInfo.GetHitCount());
                    intent.putExtra("reply_count", gayo_BoardFreeViewInfo.GetReplyCount());
                    intent.putExtra("view_count", gayo_BoardFreeViewInfo.GetViewCount());
                    this.setResult(Activity.RESULT_OK, intent);
                }

                // 액티비티 종료
                finish();
                // Returning true consumes the back key, so the default back handling does not also
                // run.
                return true;
            }
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Routes broadcasts to the load task. A reply-update action rebuilds the reply list from the
     * latest reply task, and a like-update action shows the "like_count" extra as the like count.
     */
    private class Gayo_BoardFreeViewReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // 자유게시판 댓글 업로드 완료된 경우
            if (intent.getAction().equals("take_board_free_list_view_reply_update")) {
                gayo_BoardFreeViewInfo.ReplyListUpdate();
            } else if (intent.getAction().equals("take_board_free_list_view_like_update")) {
                gayo_BoardFreeViewInfo.SetHitCount(intent.getStringExtra("like_count"));
            }
        }

        public void RegisterReceiver() {
            IntentFilter rcvFilter = new IntentFilter();
            rcvFilter.addAction("take_board_free_list_view_reply_update");
            rcvFilter.addAction("take_board_free_list_view_like_update");
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, while this app's own
            // sendBroadcast calls for these actions still arrive.
            ContextCompat.registerReceiver(Gayo_BoardFreeView.this, gayo_BoardFreeViewReceiver, rcvFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        public void UnregisterReceiver() {
            unregisterReceiver(gayo_BoardFreeViewReceiver);
        }
    }
}
