/*
 * Shows one pass-log entry from the intent extras: profile image, name, address, start and end
 * date and time, and the selected weekdays. For entries with go flag "out" it shows a cancel
 * button. Pressing it shows the spinner and runs Gayo_PassLogViewCancel, whose outcome comes back
 * as a broadcast to the inner receiver. The receiver hides the spinner and shows a dialog. After a
 * successful cancel, confirming the dialog returns RESULT_OK with the row position. The receiver
 * is registered in onCreate and unregistered in onDestroy, and the close button or back key
 * cancels any request still running.
 */
package bralenor.homein.Activity.pass.PassLog;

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
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_PassLogView extends Gayo_Activity implements  View.OnClickListener{

    /**
     * Eight slots, with index 0 left empty, so a week code from 1 to 7 indexes the button
     * directly.
     */
    private Button[] week_code_btn                  = new Button[8];
    /**
     * Order runs from Sunday at 1 to Saturday at 7; the 0 in slot 0 is a placeholder and is never
     * looked up.
     */
    private int[] week_id                           = {0,R.id.btn_sunday,R.id.btn_monday,R.id.btn_tuesday ,R.id.btn_wednesday ,R.id.btn_thursday ,R.id.btn_friday ,R.id.btn_saturday};
    private ImageView profile                       = null;
    private TextView name                           = null;
    private TextView address                        = null;
    private Button stdate                           = null;
    private Button sttime                           = null;
    private Button eddate                           = null;
    private Button edtime                           = null;
    private TextView goflag                         = null;
    private Button close                            = null;
    private Button cancel                           = null;
    private ProgressBar loading                     = null;

    private String dateData                         = null;
    private String addressData                      = null;
    private String nameData                         = null;
    private String goflagData                       = null;
    private String imageData                        = null;
    private String week_codeData                    = null;
    private String idxData                          = null;
    private int positionData                        = 0;

    private Gayo_Dialog gayo_Dialog                 = null;
    private Gayo_SharedPreferences mPrefsUser       = null; // hides Gayo_Activity's older preference type

    private Gayo_PassLogViewCancel gayo_PassLogViewCancel = null;

    private Gayo_PassLogViewReceive gayo_PassLogViewReceive = null;
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            // If locking to portrait throws IllegalStateException, the error is only logged and
            // the screen still opens in whatever orientation it has.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (IllegalStateException e){
            e.printStackTrace();
            Log.e("Gayo_PassLogView","Android Version 8 Error");
        }
        setContentView(R.layout.passlog_view);

        // Registered before any cancel task can exist, so its broadcast cannot be sent before
        // something is listening.
        gayo_PassLogViewReceive = new Gayo_PassLogViewReceive();
        gayo_PassLogViewReceive.RegisterReceiver();

        mPrefsUser = new Gayo_SharedPreferences(this, "user_info");
        dateData                        = getIntent().getStringExtra("date");
        addressData                     = getIntent().getStringExtra("address");
        nameData                        = getIntent().getStringExtra("name");
        goflagData                      = getIntent().getStringExtra("goflag");
        imageData                       = getIntent().getStringExtra("image");
        week_codeData                   = getIntent().getStringExtra("week_code");
        idxData                         = getIntent().getStringExtra("idx");
        // A missing "position" extra reads as 0.
        positionData                    = getIntent().getIntExtra("position",0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_my_apps);

        setSupportActionBar(toolbar); // Main ToolBar instead of ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Hide actionBar's title
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        //ToolBar Back Icon
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 친구 프로필 이미지 로드
        profile = (ImageView)findViewById(R.id.profile);
        // The image address is the friend-profile prefix, then the image name, then the fixed
        // suffix; a null or empty name clears the ImageView instead.
        if(imageData!=null && !imageData.equals("") ){
            Gayo_ImageRepository.INSTANCE.SetProfileImageBitmap(this,Gayo_Url.URL_FRIEND_PROFILE + imageData + Gayo_Url.URL_FRIEND_PROFILE_IMAGE,profile,true);
        }else{
            profile.setImageBitmap(null);
        }

        name = (TextView)findViewById(R.id.name);
        name.setText(nameData);

        address = (TextView)findViewById(R.id.address);
        address.setText(addressData);

        stdate = (Button)findViewById(R.id.btn_start_date);
        sttime = (Button)findViewById(R.id.btn_start_time);
        eddate = (Button)findViewById(R.id.btn_end_date);
        edtime = (Button)findViewById(R.id.btn_end_time);

        // SetDate writes into the four date and time buttons, so it must run after they are looked
        // up.
        SetDate();

        // Starts at 1 so slot 0 stays null, matching the placeholder in week_id.
        for (int i=1;i<8;i++){
            week_code_btn[i] = (Button)findViewById(week_id[i]);
        }

        // week_codeData must not be null here, since SetWeekCode calls equals on it.
        SetWeekCode(week_codeData);

        goflag = (TextView)findViewById(R.id.goflag);
        close = (Button)findViewById(R.id.close);
        close.setOnClickListener(this);

        // goflagData must not be null. Only "out" entries get the send label and a visible cancel
        // button with a listener; other entries keep the layout's own goflag text and cancel
        // button.
        if(goflagData.equals("out")){
            goflag.setText(getString(R.string.passlog_view_send));
            cancel = (Button)findViewById(R.id.cancel);
            cancel.setOnClickListener(this);
            cancel.setVisibility(View.VISIBLE);
        }

        loading = (ProgressBar)findViewById(R.id.loading);

    }
//--------------------------------------------------------------------------------------------------------------------//
    private void SetDate(){
        // Example: "d1 t1~d2 t2" gives stdate "d1", sttime "t1", eddate "d2" and edtime "t2".
        // Spaces around the "~" shift the pieces: " d2 t2" splits to "", "d2", "t2", putting "" in
        // eddate and "d2" in edtime. A string with no "~", or with no space in a half, throws
        // ArrayIndexOutOfBoundsException.
        String [] buf_date = dateData.split("~");
        stdate.setText(buf_date[0].split(" ")[0]);
        sttime.setText(buf_date[0].split(" ")[1]);
        eddate.setText(buf_date[1].split(" ")[0]);
        edtime.setText(buf_date[1].split(" ")[1]);
    }
//--------------------------------------------------------------------------------------------------------------------//
    private void SetWeekCode(String code){
        // Example: "1,7" selects the Sunday and Saturday buttons. Each part must parse as an
        // integer from 1 to 7, since 0 hits the empty slot and larger values fall outside the
        // array.
        if(!code.equals("")){
            String[] buf_code = code.split(",");
            for(int i = 0 ; i < buf_code.length ; i++){
                week_code_btn[Integer.parseInt(buf_code[i])].setSelected(true);
            }
        }
    }
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    protected void onResume() {
        super.onResume();

        if(gayo_PassLogViewReceive == null){
            gayo_PassLogViewReceive = new Gayo_PassLogViewReceive();
            gayo_PassLogViewReceive.RegisterReceiver();
        }
    }
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate; the activity must not be destroyed
        // without it having been registered.
        gayo_PassLogViewReceive.UnregisterReceiver();
    }
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Leaving the screen stops a cancel request still in flight.
            // Gayo_PassLogViewCancel.onCancelled then releases its connection and sends no
            // broadcast.
            case R.id.title_left:
            case R.id.close:

                if(gayo_PassLogViewCancel!=null && gayo_PassLogViewCancel.getStatus()!= AsyncTask.Status.FINISHED){
                    gayo_PassLogViewCancel.cancel(true);
                }
                finish();
                break;

            case R.id.cancel:
                // The spinner stays up until the receiver gets either result broadcast. The phone
                // number comes from the "user_info" preferences, with "" as the default.
                loading.setVisibility(View.VISIBLE);
                gayo_PassLogViewCancel = new Gayo_PassLogViewCancel(Gayo_PassLogView.this, idxData,mPrefsUser.getString("user_phone_number",""));
                gayo_PassLogViewCancel.execute();
                break;
        }
    }
//--------------------------------------------------------------------------------------------------------------------//
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:

                // The back key cancels a pending request the same way as close, and the event
                // still goes on to super.
                if(gayo_PassLogViewCancel!=null && gayo_PassLogViewCancel.getStatus()!= AsyncTask.Status.FINISHED){
                    gayo_PassLogViewCancel.cancel(true);
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
//--------------------------------------------------------------------------------------------------------------------//
    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // After an error the user stays on this screen and can press cancel again.
            gayo_Dialog.DismissDialogOne();
        }
    };
//--------------------------------------------------------------------------------------------------------------------//
    private View.OnClickListener ConfirmFinish = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            // The position from the opening intent is returned so the caller can tell which list
            // row was cancelled.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("position", positionData);
            setResult(RESULT_OK,returnIntent);
            finish();
        }
    };
//--------------------------------------------------------------------------------------------------------------------//
    private class Gayo_PassLogViewReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The spinner is hidden for either action before the dialog is chosen.
            loading.setVisibility(View.GONE);
            // The action strings must match exactly what Gayo_PassLogViewCancel sends, including
            // the capital L in "passLog".
            switch (intent.getAction()){
                case "take_passLog_view_cancel_success":

                    gayo_Dialog = new Gayo_Dialog();
                    // The success message is the entry's name followed by the success text, and
                    // its button runs ConfirmFinish, which closes the screen with a result.
                    gayo_Dialog.CreateDialogOne(Gayo_PassLogView.this, nameData + getString(R.string.passlog_view_cancel_success), getString(R.string.confirm),ConfirmFinish);
                    break;

                case "take_passLog_view_cancel_error":

                    gayo_Dialog = new Gayo_Dialog();
                    gayo_Dialog.CreateDialogOne(Gayo_PassLogView.this, getString(R.string.network_status_error), getString(R.string.confirm),Confirm);
                    break;
            }

        }
        /* 브로드 케스트 리시버 등록 */
        public void RegisterReceiver() {

            //1. IntentFilter 생성

            IntentFilter intentFilter = new IntentFilter();
            // Registration uses RECEIVER_NOT_EXPORTED, so only broadcasts sent from within this
            // app reach the receiver.
            intentFilter.addAction("take_passLog_view_cancel_success");
            intentFilter.addAction("take_passLog_view_cancel_error");

            //2. 브로드캐스트 등록

            ContextCompat.registerReceiver(Gayo_PassLogView.this, gayo_PassLogViewReceive, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        }
        /* 브로드 케스트 리시버 해제 */
        public void UnregisterReceiver() {

            // 리시버 해제
            unregisterReceiver(gayo_PassLogViewReceive);
        }
    }



}
