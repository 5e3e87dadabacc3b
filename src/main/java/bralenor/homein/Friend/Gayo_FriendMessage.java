/*
 * Composes and sends a text message to one friend, whose name and number arrive as the "name" and
 * "number" intent extras. Pressing send checks the text, shows a progress bar, hides the keyboard
 * and starts a Gayo_FriendMessageSend task with the friend's number, the user's stored phone
 * number and the text. The task reports back by broadcast to the inner receiver, which hides the
 * progress bar and shows a dialog; on success, confirming that dialog closes the screen. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package bralenor.homein.Friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class Gayo_FriendMessage extends Gayo_Activity implements View.OnClickListener{
    private Gayo_SharedPreferences mPrefsUser = null;

    private TextView receive = null;
    private EditText input_message = null;
    private Button send = null;
    private ProgressBar loading = null;

    private String name = null;
    private String number = null;

    private Gayo_Dialog gayo_Dialog = null;
    private Gayo_FriendMessageSend gayo_FriendMessageSend = null;
    private Gayo_FriendMessageReceive gayo_FriendMessageReceive = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the orientation request throws IllegalStateException, it is logged and the screen
        // keeps its default orientation.
        try {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }catch(IllegalStateException e) {

            e.printStackTrace();
            Log.e("Gayo_FriendMessage", "Android Version 8 Error");

        }

        setContentView(R.layout.message);

        // The field must be assigned before RegisterReceiver is called, because that method
        // registers the object held in this field rather than itself.
        gayo_FriendMessageReceive = new Gayo_FriendMessageReceive();
        gayo_FriendMessageReceive.RegisterReceiver();

        // The "user_info" preferences supply the sender number under "user_phone_number",
        // defaulting to an empty string.
        mPrefsUser = new Gayo_SharedPreferences(this, "user_info");

        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");

        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        receive = findViewById(R.id.receive);

        receive.setText(name);

        input_message = findViewById(R.id.edit_message);
        send = findViewById(R.id.btn_send);
        send.setOnClickListener(this);

        loading = findViewById(R.id.loading);

    }

    /**
     * Rejects only an empty field, so whitespace-only text has a non-zero length and passes; on
     * failure a one-button dialog is shown that Confirm dismisses.
     */
    private boolean InputCheck() {

        // 메시지 입력 정보가 없을경우
        if (input_message.length() == 0) {

            gayo_Dialog = new Gayo_Dialog();
            gayo_Dialog.CreateDialogOne(this, getString(R.string.message_content_empty), getString(R.string.confirm), Confirm);
            return false;

        }

        return true;

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate already sets the field, so this branch runs only while it is still null.
        if(gayo_FriendMessageReceive == null) {

            gayo_FriendMessageReceive = new Gayo_FriendMessageReceive();
            gayo_FriendMessageReceive.RegisterReceiver();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        gayo_FriendMessageReceive.UnregisterReceiver();

    }

    @Override
    public void onClick(View view) {

        switch(view.getId()) {

            case R.id.btn_send:
                if(InputCheck()) {

                    loading.setVisibility(View.VISIBLE);

                    KeyboardHelper.hiddenKeyboard(this, input_message);

                    // Each send builds a new task, since an AsyncTask can be executed only once.
                    gayo_FriendMessageSend = new Gayo_FriendMessageSend(this, number, mPrefsUser.getString("user_phone_number", ""), input_message.getText().toString());
                    gayo_FriendMessageSend.execute();

                }
                break;
        }

    }

    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gayo_Dialog.DismissDialogOne();
        }
    };

    /**
     * Used for the success dialog: it dismisses the dialog and closes the screen.
     */
    private View.OnClickListener FinishConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            gayo_Dialog.DismissDialogOne();
            finish();

        }
    };

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        return super.onKeyUp(keyCode, event);

    }

    private class Gayo_FriendMessageReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The progress bar is hidden for either action before the dialog is chosen.
            loading.setVisibility(View.GONE);

            if(intent.getAction().equals("take_friend_send_message_success")) {

                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(context, getString(R.string.message_send_complete), getString(R.string.confirm), FinishConfirm);

            } else if(intent.getAction().equals("take_friend_send_message_error")) {

                gayo_Dialog = new Gayo_Dialog();
                gayo_Dialog.CreateDialogOne(context, getString(R.string.network_status_error), getString(R.string.confirm), Confirm);

            }

        }


        /**
         * Listens for the two actions that the four-argument Gayo_FriendMessageSend constructor
         * broadcasts; the receive-mode actions are not included.
         */
        public void RegisterReceiver() {

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("take_friend_send_message_success");
            intentFilter.addAction("take_friend_send_message_error");

            registerReceiver(gayo_FriendMessageReceive, intentFilter);

        }

        public void UnregisterReceiver() {

            unregisterReceiver(gayo_FriendMessageReceive);

        }

    }

}
