/*
 * Runs the pass-issuing screen, where a ViewPager and three tab buttons switch between a friend
 * list, a call log and a group list. Nearly everything after setup is driven by local broadcasts
 * handled by the inner receiver. A friend-list loader started in onCreate reports back with
 * take_friend_list, which builds the pager adapter. Later broadcasts about list loads, selections
 * and issue requests are forwarded to that adapter or turned into dialogs. One-day passes are
 * posted to the server through Retrofit, while period passes are handed to PeriodSettingActivity,
 * with the fields below carrying request and SMS data between broadcasts and dialog clicks.
 */
package bralenor.homein.Activity.pass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import bralenor.homein.CallLog.Gayo_CallLogIssue;
import bralenor.homein.Contact.Gayo_ContactUpdate;
import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Friend.Gayo_FriendIssue;
import bralenor.homein.Friend.Gayo_FriendMessage;
import bralenor.homein.Gayo_FragmentActivity;
import bralenor.homein.Group.Gayo_GroupItem;
import bralenor.homein.Message.Gayo_MessageSms;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gayo_Pass
 * 출입증 발급을 위한 클래스
 *
 * @see Gayo_FragmentActivity
 */
public class Gayo_Pass extends Gayo_FragmentActivity implements View.OnClickListener, TextWatcher {

    /**
     * Tab buttons. Clicks in onClick map friend to position 0, group to 1 and call_log to 2.
     */
    private Button friend = null; //상단 좌측 친구 BUTTON
    private Button call_log = null; //상단 중간 수신목록 BUTTON
    private Button group = null; //상단 우측 그룹 BUTTON

    /**
     * Underline views whose selected state CurrentPosition sets together with the matching button.
     */
    private LinearLayout friend_line = null; //상단 좌측 하단 LINE
    private LinearLayout call_log_line = null; //상단 중간 하단 LINE
    private LinearLayout group_line = null; //상단 우측 하단 LINE
    /**
     * Shown by title_search and hidden by title_search_hidden. CurrentPosition also hides it on
     * every tab change.
     */
    private LinearLayout search_layout = null; //검색 LAYOUT

    /**
     * Its TextWatcher is this activity, so typing filters the list on the current page through
     * onTextChanged.
     */
    private EditText search = null; //검색 EDITTEXT

    private ViewPager viewpager = null; //뷰페이저
    private ViewPager mViewPagerBanner = null;

    /**
     * Read once in PassAdapter from the global "pass_position" preference, with 0 as the default,
     * to pick the starting page.
     */
    private int select_position = 0; //저장된 선택 번호
    /**
     * Holds the last position given to CurrentPosition. onPageSelected reads it to clear the
     * selection on the page being left.
     */
    private int pre_select_position = 0; //현재 선택 번호

    /**
     * Comes from the launching intent with a default of 0. It is passed to the adapter, and most
     * issue branches in the receiver require it to be above 0, otherwise they show the
     * tenant_not_apt dialog.
     */
    private int buildCount = 0; //건물 갯수

    /**
     * Set to "FRIEND" or "CALL" when a one-day issue request arrives. OneConfirm and its Retrofit
     * callbacks use it to choose which loading UI to show and hide. It stays null until the first
     * such request.
     */
    private String type = null; //발급 종류

    /**
     * Filled from the take_friend_issue_success or take_calllog_issue_success extras. They are
     * read later by the kakao dialog and CreateSMS.
     */
    private String sms_number = null; //문자 전송 번호
    private String sms_name = null; //문자 전송 이름

    /**
     * Pass period strings taken from the same success broadcast. They are used only to build the
     * SMS body.
     */
    private String StartDate = null; //시작 날짜
    private String StartTime = null; //시작 시간
    private String EndDate = null; //종료 날짜
    private String EndTime = null; //종료 시간

    /**
     * Copied from a take_friend_issue or take_calllog_issue broadcast and sent with the one-day
     * pass request in OneConfirm.
     */
    private String issue_name = null; //이름
    private String issue_number = null; //번호

    /**
     * Created lazily in CreateDialog and reused for every dialog type. The listener fields below
     * dismiss dialogs through this same instance.
     */
    private Gayo_Dialog gayo_Dialog = null; //다이얼로그 클래스
    private Gayo_SharedPreferences mPrefsUser = null, mPrefsGlobal = null; // hide Gayo_FragmentActivity's older preference type
    /**
     * Reused for each intent this screen builds, whether for broadcasts or for starting
     * activities.
     */
    private Intent intentActivity = null; //인텐트 선언
    /**
     * Started in onCreate. Its friend list is read only after take_friend_list arrives.
     */
    private Gayo_PassFriendList gayo_PassFriendList = null; //친구 목록 클래스
    private Gayo_FriendIssue gayo_FriendIssue = null; //친구 목록에서 출입증 발급 클래스
    private Gayo_CallLogIssue gayo_CallLogIssue = null; //수신 목록에서 출입증 발급 클래스
    /**
     * Stays null until PassAdapter runs on the take_friend_list broadcast.
     */
    private Gayo_PassAdapter gayo_PassAdapter = null; //뷰페이저 ADAPTER 클래스
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private Gayo_PassReceiver gayo_PassReceiver = null; //출입증 발급 페이지 BroadCast Receiver 클래스
    /**
     * Replaced by a new instance on each refresh or search close that reloads contacts.
     */
    private Gayo_ContactUpdate gayo_ContactUpdate = null; //친구 업데이트 클래스

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Catching IllegalStateException lets the rest of onCreate run even when the platform
            // refuses the orientation request.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ie) {
            ie.printStackTrace();
            Log.e("Gayo_Pass", "Android Version 8 Error");
        }

        setContentView(R.layout.pass);

        //상단바
        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        // Shows the up arrow and hides the title. The navigation click below closes the activity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        //상단바 뒤로가기
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All three title views send their clicks to this activity's onClick.
        title_refresh = findViewById(R.id.title_refresh);
        title_refresh.setOnClickListener(this);

        title_search = findViewById(R.id.title_search);
        title_search.setOnClickListener(this);

        title_search_hidden = findViewById(R.id.title_search_hidden);
        title_search_hidden.setOnClickListener(this);

        //출입증 발급 페이지 BroadCast Receiver 등록
        gayo_PassReceiver = new Gayo_PassReceiver();
        // Registered before the loader starts at the end of onCreate, so the take_friend_list
        // broadcast it triggers is not missed.
        gayo_PassReceiver.RegisterReceiver();

        //유저 작동 시 조작 상태 저장 클래스
        mPrefsUser = new Gayo_SharedPreferences(this, "user_info");
        //전역 작동 시 설정 상태 저장 클래스
        mPrefsGlobal = new Gayo_SharedPreferences(this, "global_info");

        //건물 수
        buildCount = getIntent().getIntExtra("buildCount", 0);

        friend = findViewById(R.id.friend);
        friend.setOnClickListener(this);

        call_log = findViewById(R.id.call_log);
        call_log.setOnClickListener(this);

        group = findViewById(R.id.group);
        group.setOnClickListener(this);

        friend_line = findViewById(R.id.friend_line);
        call_log_line = findViewById(R.id.call_log_line);
        group_line = findViewById(R.id.group_line);
        search_layout = findViewById(R.id.search_layout);

        search = findViewById(R.id.search);
        // The watcher is attached before the adapter exists, which is why onTextChanged checks the
        // adapter for null.
        search.addTextChangedListener(this);

        viewpager = findViewById(R.id.viewpager);

        //친구 목록 확인 클래스 시작
        gayo_PassFriendList = new Gayo_PassFriendList(this);
        // Runs asynchronously. Its result comes back as the take_friend_list broadcast, which
        // calls PassAdapter.
        gayo_PassFriendList.execute();

    }

    /**
     * 뷰페이저 Adapter 설정 ( 친구 - 수신목록 - 그룹 )
     */
    private void PassAdapter() {
        //페이저 adapter Data 전송
        gayo_PassAdapter = new Gayo_PassAdapter(super.getSupportFragmentManager(), gayo_PassFriendList.GetFriendList(), buildCount);
        viewpager.setAdapter(gayo_PassAdapter);

        //뷰페이저 선택 Listener
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Posting defers the work until the page-change callback has returned, so it runs
                // on the next pass of the view's message queue.
                viewpager.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the text fires onTextChanged on the newly shown page, which
                        // resets that page's search filter to empty text.
                        search.setText("");
                        KeyboardHelper.hiddenKeyboard(Gayo_Pass.this, search);
                        // Must run before CurrentPosition, because CurrentPosition overwrites
                        // pre_select_position with the new page.
                        PreCurrentPosition(pre_select_position);
                        CurrentPosition(position);
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //전역에서 선언되어 있는 pass_position 가져와 데이터 대입
        select_position = mPrefsGlobal.getInteger("pass_position", 0);
        CurrentPosition(select_position);

    }

    /**
     * 현재 선택한 포지션과 상단바 Button Line 설정
     * @param pre_select_position 상단 BUTTON 및 LINE 선택한 번호
     */
    private void CurrentPosition(int pre_select_position) {

        // Only positions 0 and 1 have cases. Position 2, which the call_log button sends, leaves
        // button, line and title states as they were but still moves the pager and is stored.
        switch (pre_select_position) {

            //상단바 좌측 BUTTON 및 LINE 선택 / 검색 활성화
            case 0 :
                friend.setSelected(true);
                friend_line.setSelected(true);

                call_log.setSelected(false);
                call_log_line.setSelected(false);

                group.setSelected(false);
                group_line.setSelected(false);

                // The refresh icon appears only on page 0, the only page whose refresh onClick
                // handles. Page 1 hides it.
                title_refresh.setVisibility(View.VISIBLE);
                title_search.setVisibility(View.VISIBLE);
                title_search_hidden.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                break;

            //상단바 우측 BUTTON 및 LINE 선택 / 검색 활성화
            case 1 :
                friend.setSelected(false);
                friend_line.setSelected(false);

                call_log.setSelected(false);
                call_log_line.setSelected(false);

                group.setSelected(true);
                group_line.setSelected(true);

                title_refresh.setVisibility(View.GONE);
                title_search.setVisibility(View.VISIBLE);
                title_search_hidden.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                break;
        }

        // When called from onPageSelected, the pager already shows this item.
        viewpager.setCurrentItem(pre_select_position);

        // Saved so the next page change knows which page's selection to clear.
        this.pre_select_position = pre_select_position;

    }

    /**
     * 페이지 변경 시 이전에 설정된 항목의 선택 초기화
     * @param position 이전에 설정된 항목 번호
     */
    private void PreCurrentPosition(int position) {

        // Positions other than 0 and 1 have nothing to clear.
        switch (position) {
            //친구 리스트 선택한 항목 초기화
            case 0:
                gayo_PassAdapter.FriendListSelectClear();
                break;
            //그룹 리스트 선택한 항목 초기화
            case 1 :
                gayo_PassAdapter.GroupListSelectClear();
                break;
        }

    }

    /**
     * 다이얼로그 생성
     * @param type 생성 종류 one - 확인 전용 / group_select - 그룹 출입증 선택 / one_select - 1일 출입증 선택 / kakao - 문자 전송 선택
     * @param title Title (kakao 받을 시 받는 사람 이름)
     * @param left 확인 버튼 문구
     * @param position group_select 받을 시 선택한 인원 수
     * @param user_name group_select / one_select 받을 시 표시할 이름
     */
    private void CreateDialog(String type, String title, String left, int position, String user_name) {

        // One dialog helper is kept for the life of the activity and shared by every dialog type.
        if(gayo_Dialog == null) {
            gayo_Dialog = new Gayo_Dialog();
        }

        // type must be non-null. A value other than the four handled here creates no dialog.
        if (type.equals("one")) {
            // The "one" dialog only informs the user. Its Confirm listener just dismisses it.
            gayo_Dialog.CreateDialogOne(this, title, left, Confirm);
        } else if (type.equals("group_select")) {
            // position is the selected member count and user_name is the selected names, both
            // taken from the adapter by the take_group_issue branch.
            gayo_Dialog.CreateDialogGroupSelect(this, position, user_name, GroupConfirm, GroupCancel);
        } else if (type.equals("one_select")) {
            gayo_Dialog.CreateDialogOneDaySelect(this, user_name, OneConfirm, OneCancel);
        } else if (type.equals("kakao")) {
            gayo_Dialog.CreateKakaoDialog(this, title, KakaoConfirm, KakaoCancel);
        }
    }

    //문자 / 카카오톡 선택 확인: 문자를 고르면 방문자에게 보낼 문자 작성 화면을 연다
    private View.OnClickListener KakaoConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An SMS is composed only when a choice was made and that choice is "sms". Any other
            // choice just closes the dialog.
            if (gayo_Dialog.GetSelect() && gayo_Dialog.GetSelectSns().equals("sms")) {
                // Uses the number stored by the most recent issue-success broadcast.
                CreateSMS(sms_number);
            }
            gayo_Dialog.DismissDialogKakao();
        }
    };

    //문자 / 카카오톡 선택 다이얼로그 닫기
    private View.OnClickListener KakaoCancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gayo_Dialog.DismissDialogKakao();
        }
    };

    /**
     * 방문자에게 보낼 문자 작성 화면 열기
     * Numbers joined by '*' go to one smsto URI with ';' between them, e.g. "0101*0102" gives
     * smsto:0101;0102. The text names the resident and the pass period of the last issue.
     */
    private void CreateSMS(String sms_number) {
        // The resident name is looked up by the selected tenant code. For example, a
        // tenant_select_code of "3" reads "tenant_user_name_3", and a missing code falls back to
        // "tenant_user_name_0".
        Gayo_SharedPreferences prefsBuild = new Gayo_SharedPreferences(this, "build_info");
        Intent sms_intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sms_number.replace("*", ";")));
        // The body is the text from Gayo_MessageSms followed by a line with a store link.
        // ACTION_SENDTO with the "sms_body" extra opens an SMS composer prefilled with it.
        sms_intent.putExtra("sms_body", Gayo_MessageSms.GetMessage(this, prefsBuild.getString("tenant_user_name_" + prefsBuild.getString("tenant_select_code", "0"), ""),
                StartDate, EndDate, StartTime, EndTime) + "\n" + "http://market.android.com/details?id=bralenor.homein");
        startActivity(sms_intent);
    }

    //확인 다이얼로그 닫기
    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gayo_Dialog.DismissDialogOne();
        }
    };

    //그룹 출입증 발급
    private View.OnClickListener GroupConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // This action goes to this activity's own receiver, whose take_group_during_issue
            // branch opens the period screen with these extras.
            intentActivity = new Intent("take_group_during_issue");
            // The selection is read before the dialog closes. The list travels as a Serializable
            // extra, so its items must serialize.
            ArrayList<Gayo_GroupItem> gayo_GroupItem = gayo_PassAdapter.GetSelectList();
            intentActivity.putExtra("groupItem", gayo_GroupItem);
            intentActivity.putExtra("during_issue_name", gayo_PassAdapter.GetSelectName());
            intentActivity.putExtra("during_issue_number", gayo_PassAdapter.GetSelectNumber());
            intentActivity.putExtra("during_issue_kakao", gayo_PassAdapter.GetSelectKakao());
            intentActivity.putExtra("during_issue_count", gayo_PassAdapter.GetSelectCount());
            intentActivity.putExtra("during_issue_sms_name", gayo_PassAdapter.GetSelectSmsName());
            intentActivity.putExtra("during_issue_smsnumber", gayo_PassAdapter.GetSelectSmsNumber());
            sendBroadcast(intentActivity);
            gayo_Dialog.DismissDialogGroupSelect();

        }
    };

    //그룹 출입증 선택 다이얼로그 닫기
    private  View.OnClickListener GroupCancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gayo_Dialog.DismissDialogGroupSelect();
        }
    };

    //1일 출입증 발급
    private View.OnClickListener OneConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Example: a tap at 14:30:05 sends a start at 14:30:05 today and an end at 14:30:05
            // the next calendar day, both as "yyyy/MM/dd HH:mm:ss".
            long mNow = System.currentTimeMillis();
            Date mReDate = new Date(mNow);
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cal.setTime(mReDate);
            // Calendar.add carries over month and year ends, so the last day of a month rolls into
            // the first of the next.
            cal.add(Calendar.DATE, +1);

            String StartDateTime = mFormat.format(mReDate);
            String EndDateTime = mFormat.format(cal.getTime());

            // The building code comes from the resident list entry at the "take_build_select"
            // index, default 0. issue_name and issue_number must already be set by an issue
            // broadcast.
            RetrofitInterface.SendPass jsonPost = new RetrofitInterface.SendPass(StartDateTime, EndDateTime, Integer.toString(127), Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mPrefsUser.getInteger("take_build_select", 0)).getBuildingCode(), issue_name, issue_number);
            // Sent asynchronously with the stored authorization. On Android, Retrofit runs these
            // callbacks on the main thread after the loading UI set below is already shown.
            RetrofitInterface.SendPassInterface.retrofit.create(RetrofitInterface.SendPassInterface.class).sendPost(mPrefsGlobal.getAuthorization(), jsonPost).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {

                        // Success only shows a confirmation, and the pass data itself is not read.
                        CreateDialog("one", "출입증 발급이 완료되었습니다.", getString(R.string.confirm), 0, "");

                        // type was set to "CALL" or "FRIEND" before the one_select dialog opened,
                        // so it is non-null whenever OneConfirm ran.
                        if (type.equals("CALL")) {
                            gayo_PassAdapter.CalllogLoadingHidden();
                        } else if (type.equals("FRIEND")) {
                            gayo_PassAdapter.HiddenIssueLayout();
                        }

                    } else {
                        try {
                            // Expects a JSON error body with a "message" field and shows that text
                            // to the user.
                            String error = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(error);
                            //Error Message 받기
                            Log.e("Gayo_Pass", jsonObject.getString("message"));
                            CreateDialog("one", jsonObject.getString("message"), getString(R.string.confirm), 0, "");

                            if (type.equals("CALL")) {
                                gayo_PassAdapter.CalllogLoadingHidden();
                            } else if (type.equals("FRIEND")) {
                                gayo_PassAdapter.HiddenIssueLayout();
                            }

                        } catch (Exception e) {
                            // If the body is missing or not JSON with a message, nothing is shown
                            // to the user. The stack trace is printed and the finally block still
                            // hides the loading UI.
                            e.printStackTrace();

                        } finally {
                            // The finally block runs on every unsuccessful response, even after
                            // the message dialog, so the hide calls here may repeat ones already
                            // made above.
                            Log.e("Gayo_Pass", "RetrofitInterface.SendPassInterface Error!");

                            if (type.equals("CALL")) {
                                gayo_PassAdapter.CalllogLoadingHidden();
                            } else if (type.equals("FRIEND")) {
                                gayo_PassAdapter.HiddenIssueLayout();
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Reached when no response arrives at all, so a generic network error dialog
                    // is shown.
                    CreateDialog("one", getString(R.string.network_status_error), getString(R.string.confirm), 0, "");
                    Log.e("Gayo_Pass", "Error! " + t.getMessage());

                    if (type.equals("CALL")) {
                        gayo_PassAdapter.CalllogLoadingHidden();
                    } else if (type.equals("FRIEND")) {
                        gayo_PassAdapter.HiddenIssueLayout();
                    }

                }
            });

            // The dialog closes right after the request is queued and does not wait for the reply.
            gayo_Dialog.DismissDialogOneDaySelect();

            // Shows the loading or issue UI for the source list. The Retrofit callbacks above hide
            // it when the reply or failure arrives.
            if(type != null) {
                if (type.equals("CALL")) {
                    gayo_PassAdapter.CalllogListUpdate();
                    gayo_PassAdapter.CalllogLoadingView();
                } else if (type.equals("FRIEND")) {
                    gayo_PassAdapter.FriendListSelectClear();
                    gayo_PassAdapter.ShowIssueLayout();
                }
            }
        }
    };

    //1일 출입증 선택 다이얼로그 닫기
    private  View.OnClickListener OneCancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gayo_Dialog.DismissDialogOneDaySelect();
        }
    };

    /**
     * 출입증 발급 페이지 BroadCast Receiver
     */
    private class Gayo_PassReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only this branch creates gayo_PassAdapter. Every other branch calls the adapter, so
            // they rely on take_friend_list having arrived first.
            if(intent.getAction().equals("take_friend_list")) {
                PassAdapter();
            } else if(intent.getAction().equals("take_get_friend_list_success")) {

                gayo_PassAdapter.FriendList();

            }

            // The separate if-chains test different action strings, so each intent runs at most
            // one branch overall.
            if(intent.getAction().equals("take_friend_list_update")) {

                gayo_PassAdapter.FriendListUpdate();
                // The call log and group list are refreshed with the friend list the adapter has
                // just updated, so FriendListUpdate must come first.
                gayo_PassAdapter.CalllogListUpdate(gayo_PassAdapter.GetUpdateFriendList());
                gayo_PassAdapter.GroupListUpdate(gayo_PassAdapter.GetUpdateFriendList());

            } else if(intent.getAction().equals("take_get_friend_list_empty")) {

                gayo_PassAdapter.FriendListEmpty();

            } else if(intent.getAction().equals("take_get_friend_list_error")) {

                gayo_PassAdapter.FriendListError();
                // List load errors from any tab share the same db_error dialog.
                CreateDialog("one", getString(R.string.db_error), getString(R.string.confirm), 0, "");

            }

            if(intent.getAction().equals("take_get_calllog_list_success")) {

                gayo_PassAdapter.CalllogList();

            } else if(intent.getAction().equals("take_get_calllog_list_empty")) {

                gayo_PassAdapter.CalllogListEmpty();

            } else if(intent.getAction().equals("take_get_calllog_list_error")) {

                gayo_PassAdapter.CalllogListError();
                CreateDialog("one", getString(R.string.db_error), getString(R.string.confirm), 0, "");

            }

            if(intent.getAction().equals("take_get_group_list_success")) {

                gayo_PassAdapter.GroupList();

            } else if(intent.getAction().equals("take_get_group_list_empty")) {

                gayo_PassAdapter.GroupListEmpty();

            } else if(intent.getAction().equals("take_get_group_list_error")) {

                gayo_PassAdapter.GroupListError();
                CreateDialog("one", getString(R.string.db_error), getString(R.string.confirm), 0, "");

            } else if (intent.getAction().equals("friend_select")) {
                // Lets the friend page redraw after a row was selected.
                gayo_PassAdapter.FriendListSelectUpdate();
            } else if (intent.getAction().equals("take_friend_send_message")) {

                // The friend selection is cleared before the message screen opens, using the name
                // and number from the broadcast.
                gayo_PassAdapter.FriendListSelectClear();
                intentActivity = new Intent(context, Gayo_FriendMessage.class);
                intentActivity.putExtra("name", intent.getStringExtra("message_name"));
                intentActivity.putExtra("number", intent.getStringExtra("message_number"));
                context.startActivity(intentActivity);

            } else if (intent.getAction().equals("take_friend_issue")) {

                // Without a building no pass can be issued, so the user only gets the
                // tenant_not_apt dialog.
                if(buildCount > 0) {

                    type = "FRIEND";

                    // The confirm click arrives later on the main thread, so the fields set after
                    // this call are ready before OneConfirm reads them.
                    CreateDialog("one_select", "", "", 1, intent.getStringExtra("issue_name"));
                    issue_number = intent.getStringExtra("issue_number");
                    issue_name = intent.getStringExtra("issue_name");

                } else {

                    CreateDialog("one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "");

                }

            } else if(intent.getAction().equals("take_friend_issue_success")) {

                // Stores the recipient and period so the kakao dialog and CreateSMS can use them
                // after this broadcast ends.
                sms_name = intent.getStringExtra("issue_kakao_name");
                sms_number = intent.getStringExtra("issue_kakao_number");
                StartDate = intent.getStringExtra("issue_kakao_startdate");
                StartTime = intent.getStringExtra("issue_kakao_starttime");
                EndDate = intent.getStringExtra("issue_kakao_enddate");
                EndTime = intent.getStringExtra("issue_kakao_endtime");

                gayo_PassAdapter.FriendListSelectClear();
                gayo_PassAdapter.FriendListLoadingHidden();

                // With no number to text, a plain completion dialog replaces the SMS or KakaoTalk
                // choice.
                if(sms_number == null || sms_number.equals("")) {
                    CreateDialog("one", getString(R.string.friend_issue_complete), getString(R.string.confirm), 0, "");
                }else {
                    CreateDialog("kakao", sms_name, "", 0, "");
                }

            } else if(intent.getAction().equals("take_friend_issue_error")) {

                gayo_PassAdapter.FriendListSelectClear();
                gayo_PassAdapter.FriendListLoadingHidden();
                CreateDialog("one", getString(R.string.network_status_error), getString(R.string.confirm), 0, "");

            } else if(intent.getAction().equals("take_friend_during_issue")) {

                if(buildCount > 0) {

                    gayo_PassAdapter.FriendListSelectClear();
                    intentActivity = new Intent(context, PeriodSettingActivity.class);
                    // The pass_position values 0, 2 and 1 sent to PeriodSettingActivity match the
                    // positions the friend, call_log and group buttons use.
                    intentActivity.putExtra("pass_position", 0);
                    intentActivity.putExtra("during_name", intent.getStringExtra("during_issue_name"));
                    intentActivity.putExtra("during_number", intent.getStringExtra("during_issue_number"));
                    intentActivity.putExtra("during_kakao", intent.getStringExtra("during_issue_kakao"));
                    intentActivity.putExtra("during_smsname", intent.getStringExtra("during_issue_sms_name"));
                    context.startActivity(intentActivity);

                } else {

                    CreateDialog("one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "");

                }

            } else if(intent.getAction().equals("call_log_select")) {

                // Redraws the call log after a row was selected.
                gayo_PassAdapter.CalllogListUpdate();

            } else if(intent.getAction().equals("take_calllog_issue")) {

                if(buildCount > 0) {
                    // Marks the request as coming from the call log, so OneConfirm shows and hides
                    // the call-log loading view.
                    type = "CALL";
                    issue_number = intent.getStringExtra("issue_number");
                    issue_name = intent.getStringExtra("issue_name");

                    CreateDialog("one_select", "", "", 1, intent.getStringExtra("issue_name"));

                } else {

                    CreateDialog("one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "");

                }

            } else if(intent.getAction().equals("take_calllog_issue_success")) {

                sms_name = intent.getStringExtra("issue_kakao_name");
                sms_number = intent.getStringExtra("issue_kakao_number");
                StartDate = intent.getStringExtra("issue_kakao_startdate");
                StartTime = intent.getStringExtra("issue_kakao_starttime");
                EndDate = intent.getStringExtra("issue_kakao_enddate");
                EndTime = intent.getStringExtra("issue_kakao_endtime");

                // Only the loading view is hidden here. Unlike the friend branch, the call-log
                // selection is not cleared.
                gayo_PassAdapter.CalllogLoadingHidden();

                if(sms_number == null || sms_number.equals("")) {
                    CreateDialog("one", getString(R.string.friend_issue_complete), getString(R.string.confirm), 0, "");
                }else {
                    CreateDialog("kakao", sms_name, "", 0, "");
                }

            } else if(intent.getAction().equals("take_calllog_issue_error")) {

                gayo_PassAdapter.CalllogLoadingHidden();
                CreateDialog("one", getString(R.string.network_status_error), getString(R.string.confirm), 0, "");

            } else if(intent.getAction().equals("take_calllog_during_issue")) {

                if(buildCount > 0) {

                    // Redraws the call log before leaving for the period screen.
                    gayo_PassAdapter.CalllogListUpdate();
                    intentActivity = new Intent(context, PeriodSettingActivity.class);
                    intentActivity.putExtra("pass_position", 2);
                    intentActivity.putExtra("during_name", intent.getStringExtra("during_issue_name"));
                    intentActivity.putExtra("during_number", intent.getStringExtra("during_issue_number"));
                    intentActivity.putExtra("during_kakao", intent.getStringExtra("during_issue_kakao"));
                    intentActivity.putExtra("during_smsname", intent.getStringExtra("during_issue_sms_name"));
                    context.startActivity(intentActivity);

                } else {

                    CreateDialog("one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "");

                }

            } else if(intent.getAction().equals("group_select")) {

                if(buildCount > 0) {
                    // The issue layout is shown only while at least one group member is selected.
                    if(gayo_PassAdapter.GetSelectCount() > 0) {
                        gayo_PassAdapter.ShowIssueLayout();
                    } else {
                        gayo_PassAdapter.HiddenIssueLayout();
                    }
                    gayo_PassAdapter.GroupListUpdate();

                } else {

                    CreateDialog("one", getString(R.string.tenant_not_apt), getString(R.string.confirm), 0, "");

                }

            } else if(intent.getAction().equals("take_group_issue")) {

                // The dialog shows the selected member count and names. Its confirm sends
                // take_group_during_issue back to this receiver.
                CreateDialog("group_select", "", "", gayo_PassAdapter.GetSelectCount(), gayo_PassAdapter.GetSelectName());

            } else if(intent.getAction().equals("take_group_during_issue")) {

                // Selection and issue layout are reset before the period screen opens, so
                // returning shows an empty selection.
                gayo_PassAdapter.GroupListSelectClear();
                gayo_PassAdapter.HiddenIssueLayout();
                intentActivity = new Intent(context, PeriodSettingActivity.class);
                // The extra is cast back to the list GroupConfirm stored, and it is forwarded
                // unchanged.
                ArrayList<Gayo_GroupItem> gayo_GroupItem = (ArrayList<Gayo_GroupItem>)intent.getSerializableExtra("groupItem");
                intentActivity.putExtra("pass_position", 1);
                intentActivity.putExtra("groupItem", gayo_GroupItem);
                intentActivity.putExtra("during_name", intent.getStringExtra("during_issue_name"));
                intentActivity.putExtra("during_number", intent.getStringExtra("during_issue_number"));
                intentActivity.putExtra("during_kakao", intent.getStringExtra("during_issue_kakao"));
                intentActivity.putExtra("during_smsname", intent.getStringExtra("during_issue_sms_name"));
                intentActivity.putExtra("during_smsnumber", intent.getStringExtra("during_issue_smsnumber"));
                context.startActivity(intentActivity);

            }

        }

        //출입증 발급 Receiver 등록
        public void RegisterReceiver() {

            // onReceive only reacts to actions in this filter, and a broadcast whose action is not
            // listed never reaches it.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("take_friend_list");
            intentFilter.addAction("take_get_friend_list_success");
            intentFilter.addAction("take_friend_list_update");
            intentFilter.addAction("take_get_friend_list_empty");
            intentFilter.addAction("take_get_friend_list_error");
            intentFilter.addAction("take_get_calllog_list_success");
            intentFilter.addAction("take_get_calllog_list_empty");
            intentFilter.addAction("take_get_calllog_list_error");
            intentFilter.addAction("take_get_group_list_success");
            intentFilter.addAction("take_get_group_list_empty");
            intentFilter.addAction("take_get_group_list_error");
            intentFilter.addAction("friend_select");
            intentFilter.addAction("take_friend_send_message");
            intentFilter.addAction("take_friend_issue");
            intentFilter.addAction("take_friend_issue_success");
            intentFilter.addAction("take_friend_issue_error");

            intentFilter.addAction("take_friend_during_issue_success");
            intentFilter.addAction("take_friend_during_issue_send_error");
            intentFilter.addAction("take_friend_during_issue_date_error");
            intentFilter.addAction("take_friend_during_issue_error");

            intentFilter.addAction("take_friend_during_issue");
            intentFilter.addAction("call_log_select");
            intentFilter.addAction("take_calllog_issue");
            intentFilter.addAction("take_calllog_issue_success");
            intentFilter.addAction("take_calllog_issue_error");

            intentFilter.addAction("take_calllog_during_issue");

            intentFilter.addAction("group_select");
            intentFilter.addAction("take_group_issue");
            intentFilter.addAction("take_group_during_issue");

            // Registered as not exported, so broadcasts from other apps are not delivered to it.
            ContextCompat.registerReceiver(Gayo_Pass.this, gayo_PassReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        }

        //출입증 발급 Receiver 해제
        public void UnregisterReceiver() {
            // Uses the outer activity's context, the same one that registered the receiver.
            unregisterReceiver(gayo_PassReceiver);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate already assigns the receiver, so this registers a new one only while the field
        // is null.
        if(gayo_PassReceiver == null) {
            gayo_PassReceiver = new Gayo_PassReceiver();
            gayo_PassReceiver.RegisterReceiver();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters once when the activity is destroyed, matching the single registration in
        // onCreate.
        gayo_PassReceiver.UnregisterReceiver();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.title_refresh :

                // Only the friend page reacts to refresh. It shows the loading view and reloads
                // contacts through Gayo_ContactUpdate.
                switch (viewpager.getCurrentItem()) {

                    //친구 리스트
                    case 0 :

                        gayo_PassAdapter.FriendListLoadingView();
                        gayo_ContactUpdate = new Gayo_ContactUpdate(this);
                        gayo_ContactUpdate.execute();
                        break;
                }

                break;

            case R.id.title_search :

                // Swaps the search icon for the close icon and opens the search bar.
                title_search.setVisibility(View.GONE);
                title_search_hidden.setVisibility(View.VISIBLE);
                search_layout.setVisibility(View.VISIBLE);

                break;

            case R.id.title_search_hidden :

                // Closing search on either the friend or the group page hides the bar and reloads
                // contacts, with the loading view shown on the friend page.
                switch (viewpager.getCurrentItem()) {

                    //친구 리스트
                    case 0 :
                    //그룹 리스트
                    case 1 :
                        title_search.setVisibility(View.VISIBLE);
                        title_search_hidden.setVisibility(View.GONE);
                        search_layout.setVisibility(View.GONE);

                        gayo_PassAdapter.FriendListLoadingView();
                        gayo_ContactUpdate = new Gayo_ContactUpdate(this);
                        gayo_ContactUpdate.execute();

                        break;
                }

                break;

            // Tab buttons move through CurrentPosition, which also sets the pager item. The
            // call_log button uses position 2.
            case R.id.friend :
                CurrentPosition(0);
                break;
            case R.id.call_log :
                CurrentPosition(2);
                break;
            case R.id.group :
                CurrentPosition(1);
                break;
            case R.id.title_left :
                finish();
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        // Filters only the friend (0) and group (1) pages. Other positions ignore typing.
        switch (viewpager.getCurrentItem()) {

            //친구 리스트 검색
            case 0 :
                // The text can change before take_friend_list has built the adapter, so a null
                // adapter is skipped.
                if(gayo_PassAdapter != null) {
                    gayo_PassAdapter.FriendSearchList(text);
                }
                break;
            //그룹 리스트 검색
            case 1 :
                if(gayo_PassAdapter != null) {
                    gayo_PassAdapter.GroupSearchList(text);
                }
                break;
        }

    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
