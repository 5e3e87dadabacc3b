/*
 * Shows the family member list for the selected unit and reacts to every server result through
 * package-local broadcasts. onCreate registers the nested receiver, builds the unit number from
 * the "build_info" preferences, and starts a Gayo_FamilyList task. The receiver maps each
 * broadcast action to the visibility of the list, the loading spinner and the empty text. On
 * success it hands the ListView back to the task so the task can attach its adapter. Toggle and
 * rename requests start from that adapter and report back here the same way, and their failures
 * open a one-button message dialog.
 */
package bralenor.homein.Family;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;

/**
 * 패밀리 목록 페이지
 */
public class Gayo_Family extends Gayo_Activity implements View.OnClickListener {
    private Gayo_SharedPreferences mPrefsBuild = null;

    private ListView                list                = null;
    private ProgressBar             loading             = null;
    private TextView                empty               = null;
    private String                  srch_resi_no        = null;
    private Gayo_Dialog             gayo_Dialog         = null;
    private Gayo_FamilyList         gayo_FamilyList     = null;
    private Gayo_FamilyReceiver     gayo_FamilyReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 액티비티 방향 고정 ( Android Version 8 Error )
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e("Gayo_Family", "Android Version 8 Error");
        }
        setContentView(R.layout.family);
        // 브로드케스트 리시버 등록
        gayo_FamilyReceiver = new Gayo_FamilyReceiver();
        // The receiver is registered before the list task runs, because the task's onPostExecute
        // announces its result only by broadcast and would otherwise go unheard.
        gayo_FamilyReceiver.RegisterReceiver();
        // 기기에 저장된 빌딩 정보
        mPrefsBuild = new Gayo_SharedPreferences(this, "build_info");
        // 코드에 해당하는 호수
        srch_resi_no = mPrefsBuild.getString("tenant_code_" +
                mPrefsBuild.getString("tenant_select_code", "0"), "0");
        // 액션 바 (툴바)
        Toolbar toolbar = findViewById(R.id.toolbar_my_apps) ;
        setSupportActionBar(toolbar);
        // 액션 바의 빽버튼 활성화
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);  // 왼쪽 버튼 사용 여부 true ( 백버튼 설정 )
            getSupportActionBar().setDisplayShowTitleEnabled(false);// 액션 바에 표시되는 제목의 표시 여부 false ( text 미사용 )
        }
        // 액션 바의 빽버튼을 눌렀을 때 기능 정의
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 리스트 초기화
        list    = findViewById(R.id.list);
        loading = findViewById(R.id.loading);
        empty   = findViewById(R.id.empty);
        // 패밀리 목록 요청
        gayo_FamilyList = new Gayo_FamilyList(this, srch_resi_no);
        gayo_FamilyList.execute();
    }

    @Override
    public void onClick(View view) {
        // Only a view with id R.id.title_left is handled, and it closes the screen the same way as
        // the toolbar back button.
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    /**
     * 액티비티 종료
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 브로드케스트 수명주기
        gayo_FamilyReceiver.UnregisterReceiver();
    }

    /**
     * 다이얼로그 출력
     */
    private void CreateDialog(String title, String negative) {
        // The message dialog is created on first use and reused for every later error.
        if (gayo_Dialog == null) {
            gayo_Dialog = new Gayo_Dialog();
        }
        gayo_Dialog.CreateDialogOne(this, title, negative, Confirm);
    }

    /**
     * Confirm only removes the message; no request is retried.
     */
    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 메시지 다이얼로그 삭제
            gayo_Dialog.DismissDialogOne();
        }
    };

    /**
     * 브로드케스트 리시버 생성
     */
    private class Gayo_FamilyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are compared in order. An action that matches no branch changes nothing on
            // screen.
            if (intent.getAction().equals("take_family_list_success")) {
                // The adapter must be attached before the list is shown, because it is built here
                // from the list the task just parsed.
                gayo_FamilyList.FamilyList(list);
                list.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                empty.setVisibility(View.GONE);
            } else if (intent.getAction().equals("take_family_list_empty")) {
                list.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("take_family_list_error")) {
                list.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("take_family_act_flag_start")) {
                // The spinner is shown while the adapter's toggle request runs and hidden again on
                // either reply.
                loading.setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("take_family_act_flag_success")) {
                loading.setVisibility(View.GONE);
            } else if (intent.getAction().equals("take_family_act_flag_error")) {
                loading.setVisibility(View.GONE);
                CreateDialog(getString(R.string.network_status_error), getString(R.string.confirm));
            } else if (intent.getAction().equals("take_family_edit_name_start")) {
                loading.setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("take_family_edit_name_success")) {
                // The order matters: the new name is first written into the item, then the rows
                // are redrawn, then the input dialog closes. On the error branch below, the dialog
                // stays open behind the message.
                gayo_FamilyList.FamilyListEditName(intent.getStringExtra("name"));
                gayo_FamilyList.FamilyListUpdate();
                gayo_FamilyList.DismissDialog();
                loading.setVisibility(View.GONE);
            } else if (intent.getAction().equals("take_family_edit_name_error")) {
                loading.setVisibility(View.GONE);
                CreateDialog(getString(R.string.network_status_error), getString(R.string.confirm));
            }
        }

        /**
         * 리시버 등록
         */
        public void RegisterReceiver() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("take_family_list_success");
            filter.addAction("take_family_list_empty");
            filter.addAction("take_family_list_error");
            filter.addAction("take_family_list_update");
            filter.addAction("take_family_act_flag_start");
            filter.addAction("take_family_act_flag_success");
            filter.addAction("take_family_act_flag_error");
            filter.addAction("take_family_edit_name_start");
            filter.addAction("take_family_edit_name_success");
            filter.addAction("take_family_edit_name_error");
            // RECEIVER_NOT_EXPORTED means only broadcasts from this app are delivered; every
            // sender in the package sets its package name, so they still arrive.
            ContextCompat.registerReceiver(Gayo_Family.this, gayo_FamilyReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        /**
         * 리시버 해제
         */
        public void UnregisterReceiver() {
            unregisterReceiver(gayo_FamilyReceiver);
        }
    }
}
