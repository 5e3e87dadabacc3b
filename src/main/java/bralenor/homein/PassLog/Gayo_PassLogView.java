/*
 * Shows one pass-log entry whose details all come from the launching Intent, and lets the user
 * cancel an outgoing entry. The screen fills its views from the extras, splits the date range into
 * four buttons and marks the weekday buttons listed in the week code. Pressing cancel starts a
 * Gayo_PassLogViewCancel task. That task answers by broadcast, and the inner receiver turns the
 * answer into a dialog. After a successful cancel, the screen returns RESULT_OK with the list
 * position. The receiver is registered in onCreate and unregistered in onDestroy, and the close
 * button and the back key stop a running task.
 */
package bralenor.homein.PassLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.ImageCache.Gayo_ImageRepository;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Url.Gayo_Url;

public class Gayo_PassLogView extends Gayo_Activity implements View.OnClickListener
{
    /**
     * Indexed by weekday code 1 to 7, and filled from week_id by the loop in onCreate, which
     * starts at 1.
     */
    private Button[]     week_code_btn    = new Button[8];
    /**
     * Index i holds the view id for weekday code i, from Sunday = 1 to Saturday = 7. The leading 0
     * keeps the codes and the array indexes aligned.
     */
    private int[]        week_id          = {0, R.id.sun, R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat};

    private ImageView    profile          = null;
    private TextView     name             = null;
    private TextView     address          = null;

    private Button       stdate           = null;
    private Button       sttime           = null;
    private Button       eddate           = null;
    private Button       edtime           = null;
    private TextView     goflag           = null;

    private Button       close            = null;
    private Button       cancel           = null;

    private ProgressBar  loading          = null;

    private String       dateData         = null;
    private String       addressData      = null;
    private String       nameData         = null;
    private String       goflagData       = null;
    private String       imageData        = null;
    private String       week_codeData    = null;

    /**
     * Identifier of the entry, sent as srch_idx in the cancel request.
     */
    private String       idxData          = null;

    /**
     * The entry's position in the caller's list, handed back in the result Intent after a
     * successful cancel.
     */
    private int          positionData     = 0;

    private Gayo_Dialog  gayo_Dialog      = null;
    /**
     * Kept as a field so the close button and the back key can cancel it while it runs.
     */
    private Gayo_PassLogViewCancel gayo_PassLogViewCancel = null;

    private Gayo_PassLogViewReceive gayo_PassLogViewReceive = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.passlog_view);

        // Registered before any cancel can start, so the task's result broadcast has a listener.
        gayo_PassLogViewReceive = new Gayo_PassLogViewReceive();
        gayo_PassLogViewReceive.RegisterReceiver();

        // mPrefsUser is inherited from Gayo_Activity, and this screen reads only user_phone_number
        // from it.
        mPrefsUser   = new Gayo_SharedPreferences(Gayo_PassLogView.this, "user_info");

        Intent intent = getIntent();
        // 기간
        dateData      = intent.getStringExtra("date");
        // 주소
        addressData   = intent.getStringExtra("address");
        // 이름
        nameData       = intent.getStringExtra("name");
        // 출입
        goflagData     = intent.getStringExtra("goflag");
        // 프로필 이미지
        imageData      = intent.getStringExtra("image");
        // 주기
        week_codeData  = intent.getStringExtra("week_code");
        // IDX
        idxData        = intent.getStringExtra("idx");
        // 포지션
        positionData   = intent.getIntExtra("position", 0);


        // 툴바 설정
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        profile   = (ImageView)findViewById(R.id.profile);
        // 프로필 이미지가 없을 경우
        if(imageData == null || imageData.equals(""))
        {
            // With no image name, any bitmap is cleared, so the view shows nothing.
            profile.setImageBitmap(null);
        }
        else
        {
            Boolean Timestamp = true;
            // The image URL is the profile prefix, then the image name, then the image suffix.
            Gayo_ImageRepository.INSTANCE.SetProfileImageBitmap(Gayo_PassLogView.this, Gayo_Url.URL_FRIEND_PROFILE + imageData + Gayo_Url.URL_FRIEND_PROFILE_IMAGE, profile, Timestamp);
        }
        // 이름
        name = (TextView)findViewById(R.id.name);
        name.setText(nameData);
        // 주소
        address = (TextView)findViewById(R.id.address);
        address.setText(addressData);

        stdate = (Button)findViewById(R.id.stdate);
        sttime = (Button)findViewById(R.id.sttime);
        eddate = (Button)findViewById(R.id.eddate);
        edtime = (Button)findViewById(R.id.edtime);

        // 기간
        SetDate();

        // 주기
        for(int index = 1; index < week_code_btn.length; index++)
        {
            // Only slots 1 to 7 are looked up, matching the weekday codes.
            week_code_btn[index] = (Button)findViewById(week_id[index]);
        }
        // 주기 버튼 on/off
        SetWeekCode(week_codeData);

        // 출입
        goflag = (TextView)findViewById(R.id.goflag);

        // 닫기
        close       = (Button)findViewById(R.id.close);
        // The close button goes through onClick, which stops a running task before finishing.
        close.setOnClickListener(this);

        // 출입 방문으로 들어오면
        if(goflagData.equals("out"))
        {
            // Only "out" entries get the send label and a wired, visible cancel button. For any
            // other value the cancel field stays null.
            goflag.setText(getString(R.string.passlog_view_send));

            // 발행 취소
            cancel    = (Button)findViewById(R.id.cancel);
            cancel.setOnClickListener(this);
            cancel.setVisibility(View.VISIBLE);
        }

        // Shown when a cancel starts and hidden by the receiver when either result arrives.
        loading     = (ProgressBar)findViewById(R.id.loading);
    }

    /**
     * Expects "startDate startTime~endDate endTime"; for example, "d1 t1~d2 t2" sets stdate=d1,
     * sttime=t1, eddate=d2 and edtime=t2. Input with no "~" or no space throws
     * ArrayIndexOutOfBoundsException.
     */
    private void SetDate()
    {
        String[] split = dateData.split("~");

        String sttimeData = split[0];
        String[] sttime = sttimeData.split(" ");
        stdate.setText(sttime[0]);
        // "this." reaches the field, because the local array named sttime hides it. The same holds
        // for eddate.
        this.sttime.setText(sttime[1]);

        String eddateData = split[1];
        String[] eddate = eddateData.split(" ");
        this.eddate.setText(eddate[0]);
        edtime.setText(eddate[1]);
    }

    /**
     * The code is a comma-separated list of weekday numbers; for example, "1,3,5" selects Sunday,
     * Tuesday and Thursday. An empty string selects none, and a non-number throws
     * NumberFormatException.
     */
    private void SetWeekCode(String code)
    {
        if(!code.equals(""))
        {
            String[] week = code.split(",");

            for(int index = 0; index < week.length; index++)
            {
                week_code_btn[Integer.parseInt(week[index])].setSelected(true);
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // A new receiver is made only when the field is null. onCreate has already set it.
        if(gayo_PassLogViewReceive == null)
        {
            gayo_PassLogViewReceive = new Gayo_PassLogViewReceive();
            gayo_PassLogViewReceive.RegisterReceiver();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Pairs with the registration made in onCreate.
        gayo_PassLogViewReceive.UnregisterReceiver();
    }

    /**
     * Used by the error dialog. It only dismisses the dialog, so the screen stays open and cancel
     * can be pressed again.
     */
    private View.OnClickListener Confirm = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            gayo_Dialog.DismissDialogOne();
        }
    };

    /**
     * Used by the success dialog. It hands the position back with RESULT_OK and closes the screen.
     */
    private View.OnClickListener ConfirmFinish = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            gayo_Dialog.DismissDialogOne();

            Intent intent = new Intent();
            intent.putExtra("position", positionData);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.close  :
            case R.id.title_left        :

                // Stops a cancel request still pending or running; a FINISHED task is left alone.
                if(gayo_PassLogViewCancel != null)
                {
                    if(gayo_PassLogViewCancel.getStatus() != AsyncTask.Status.FINISHED)
                    {
                        gayo_PassLogViewCancel.cancel(true);
                    }
                }

                finish();

                break;

            case R.id.cancel           :

                loading.setVisibility(View.VISIBLE);

                // Sends the entry idx and the saved phone number, or an empty string if no number
                // is saved.
                gayo_PassLogViewCancel = new Gayo_PassLogViewCancel(Gayo_PassLogView.this, idxData, mPrefsUser.GetString("user_phone_number", ""));
                // The outcome comes back as a broadcast to Gayo_PassLogViewReceive.
                gayo_PassLogViewCancel.execute();

                break;

        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK :

                // The back key gets the same task cancellation, then falls through to the default
                // key handling.
                if(gayo_PassLogViewCancel != null)
                {
                    if(gayo_PassLogViewCancel.getStatus() != AsyncTask.Status.FINISHED)
                    {
                        gayo_PassLogViewCancel.cancel(true);
                    }
                }

                break;

        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Maps the two broadcast actions from Gayo_PassLogViewCancel to a success dialog or an error
     * dialog.
     */
    private class Gayo_PassLogViewReceive extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The spinner is hidden for either outcome, before the action is checked.
            loading.setVisibility(View.GONE);

            if(intent.getAction().equals("take_passLog_view_cancel_success"))
            {
                gayo_Dialog = new Gayo_Dialog();
                // The success message starts with the entry's name.
                gayo_Dialog.CreateDialogOne(Gayo_PassLogView.this, nameData + getString(R.string.passlog_view_cancel_success), getString(R.string.confirm), ConfirmFinish);
            }
            else if(intent.getAction().equals("take_passLog_view_cancel_error"))
            {
                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(Gayo_PassLogView.this, getString(R.string.network_status_error), getString(R.string.confirm), Confirm);
            }
        }

        public void RegisterReceiver()
        {
            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction("take_passLog_view_cancel_success");
            intentFilter.addAction("take_passLog_view_cancel_error");

            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            ContextCompat.registerReceiver(Gayo_PassLogView.this, this, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        public void UnregisterReceiver()
        {
            // Must be paired with one registration; unregistering a receiver that is not
            // registered throws IllegalArgumentException.
            Gayo_PassLogView.this.unregisterReceiver(this);
        }
    }
}
