/*
 * Portrait-locked screen that shows a received message, with the sender name and text taken from
 * intent extras, and lets the user type a reply. Send requires non-empty input, hides the
 * keyboard, shows the progress bar and starts Gayo_FriendMessageSend. The inner receiver is
 * registered in onCreate and unregistered in onDestroy. It listens for the send success and error
 * broadcasts, hides the progress bar and shows a one-button dialog. One Gayo_Dialog instance is
 * created lazily and reused by every dialog and button handler.
 */
package bralenor.homein.service.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Friend.Gayo_FriendMessageSend;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_MessageReceive extends Gayo_Activity implements View.OnClickListener
{
    private Gayo_SharedPreferences mPrefsUser = null;
    private TextView sender = null;
    private TextView message = null;

    private EditText input_message = null;

    private Button close = null;
    private Button send = null;

    private ProgressBar loading = null;

    private String user_name = null;
    private String msg = null;
    private String send_hp = null;
    private String date = null;

    private Gayo_Dialog gayo_Dialog = null;

    private Gayo_FriendMessageSend gayo_FriendMessageSend = null;
    private Gayo_MessageReceiveReceiver gayo_MessageReceiveReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Android Oreo, 화면 회전 오류 예외 처리
        try{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }catch(IllegalStateException e){
            e.printStackTrace();
            Log.e("Gayo_MessageReceive", "Android Version 8 Error");
        }

        setContentView(R.layout.message_receive);

        // The receiver is registered before any send can start, so a success or error broadcast
        // from the send task cannot be missed; onDestroy must unregister it exactly once.
        gayo_MessageReceiveReceiver = new Gayo_MessageReceiveReceiver();
        gayo_MessageReceiveReceiver.RegisterReceiver();

        mPrefsUser = new Gayo_SharedPreferences(this, "user_info");

        // Any extra that is absent comes back as null, and the matching TextView is then set with
        // null.
        user_name = getIntent().getStringExtra("intent_receive_message_user_name_noti");
        msg = getIntent().getStringExtra("intent_receive_message_user_msg_noti");
        send_hp = getIntent().getStringExtra("intent_receive_message_number_noti");
        date = getIntent().getStringExtra("intent_receive_message_date_noti");

        sender = (TextView) findViewById(R.id.sender);
        sender.setText(user_name);

        message = (TextView) findViewById(R.id.message);
        message.setText(msg);

        input_message = (EditText) findViewById(R.id.edit_message);

        close = (Button)findViewById(R.id.close);
        close.setOnClickListener(this);

        send = (Button)findViewById(R.id.btn_send);
        send.setOnClickListener(this);

        loading = (ProgressBar) findViewById(R.id.loading);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        gayo_MessageReceiveReceiver.UnregisterReceiver();
    }

    @Override
    public void onClick(View v)
    {
        // Close only finishes the activity; btn_send is the last case, so leaving out its break
        // affects nothing.
        switch(v.getId())
        {
            case R.id.close:
                finish();
                break;

            case R.id.btn_send:

                if(InputCheck())
                {
                    KeyboardHelper.hiddenKeyboard(this, input_message);
                    loading.setVisibility(View.VISIBLE);

                    // The reply goes to the original sender's number (send_hp) and uses the user's
                    // own number from "user_phone_number" in the "user_info" preferences, with ""
                    // if that key is unset.
                    gayo_FriendMessageSend = new Gayo_FriendMessageSend(this, send_hp, mPrefsUser.getString("user_phone_number", ""),
                            input_message.getText().toString(), true);
                    gayo_FriendMessageSend.execute();
                }
        }

    }

    /*
        입력값 체크
     */
    private boolean InputCheck()
    {
        // 빈 입력 방지
        if(input_message.length() == 0)
        {
            CreateDialog("one", getString(R.string.message_content_empty), getString(R.string.confirm), false);
            return false;
        }
        else
            return true;
    }

    /*
        팝업창 관련 함수 (사용 버튼 갯수에 따라 설정)
     */
    private void CreateDialog(String button, String text, String confirm, boolean network_error)
    {
        // Creating the dialog only once lets Confirm and SendConfirm dismiss the same instance
        // that this method showed.
        if(gayo_Dialog == null)
        {
            gayo_Dialog = new Gayo_Dialog();
        }

        // Only "one" is handled. When network_error is false, the button uses SendConfirm, which
        // dismisses the dialog and also finishes the activity; the empty-input dialog and the
        // success dialog both pass false.
        if(button.equals("one"))
        {
            if(network_error)
                gayo_Dialog.CreateDialogOne(this, text, confirm, Confirm);
            else
                gayo_Dialog.CreateDialogOne(this, text, confirm, SendConfirm);
        }
    }

    /*
        팝업창 버튼 (사용 버튼 갯수에 따라 설정)
     */

    private View.OnClickListener Confirm = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            gayo_Dialog.DismissDialogOne();
        }
    };

    private View.OnClickListener SendConfirm = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            gayo_Dialog.DismissDialogOne();
            finish();
        }
    };

    private View.OnClickListener ErrorConfirm = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            gayo_Dialog.DismissDialogOne();
        }
    };

    private class Gayo_MessageReceiveReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only the two actions added in RegisterReceiver reach this method; any other action
            // shows no dialog.
            if(intent.getAction().equals("take_receive_send_message_success"))
                CreateDialog("one", getString(R.string.message_send_complete), getString(R.string.confirm), false);
            else if(intent.getAction().equals("take_receive_send_message_error"))
                CreateDialog("one", getString(R.string.network_status_error), getString(R.string.confirm), true);

            // The progress bar is hidden after either outcome, so it does not stay visible after a
            // failed send.
            loading.setVisibility(View.GONE);
        }

        public void RegisterReceiver()
        {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("take_receive_send_message_success");
            intentFilter.addAction("take_receive_send_message_error");
            // This uses the outer activity's registerReceiver with the outer field, which onCreate
            // assigns before it calls this method.
            registerReceiver(gayo_MessageReceiveReceiver, intentFilter);
        }

        public void UnregisterReceiver()
        {
            unregisterReceiver(gayo_MessageReceiveReceiver);
        }
    }
}
