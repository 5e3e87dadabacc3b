/*
 * Shows a received message with the sender's name and lets the user type and send a reply.
 * Pressing send checks that the reply is not empty, hides the keyboard, shows the progress bar and
 * starts Gayo_FriendMessageSend. The outcome comes back as a success or error broadcast, caught by
 * an inner receiver that hides the progress bar and shows a one-button dialog. The receiver is
 * registered in onCreate and unregistered in onDestroy. Confirming the success dialog closes the
 * screen.
 */
package bralenor.homein.Receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import bralenor.homein.Dialog.Gayo_Dialog;
import bralenor.homein.Friend.Gayo_FriendMessageSend;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Util.Helper.KeyboardHelper;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

public class Gayo_MessageReceive extends Gayo_Activity implements View.OnClickListener {

    private TextView sender = null;
    private TextView message = null;
    private EditText input_message = null;
    private Button close, send = null;
    private ProgressBar loading = null;

    private String user_name = null;
    private String msg = null;
    private String send_hp = null;
    private String date = null;

    private Gayo_Dialog gayo_Dialog = null;
    private Gayo_FriendMessageSend gayo_FriendMessageSend = null;

    /**
     * Registered for the whole life of the activity; onDestroy depends on this field to unregister
     * the same instance.
     */
    private Gayo_MessageReceiveReceiver gayo_MessageReceiveReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_receive);

        // Registered before the views are looked up, but onReceive runs on the main thread, so it
        // cannot run until onCreate has finished setting loading.
        gayo_MessageReceiveReceiver = new Gayo_MessageReceiveReceiver();
        gayo_MessageReceiveReceiver.RegisterReceiver();

        mPrefsUser = new Gayo_SharedPreferences(this, "user_info");

        // send_hp, the sender's number from the notification, later becomes the reply's first
        // argument to Gayo_FriendMessageSend.
        user_name = getIntent().getStringExtra("intent_receive_message_user_name_noti");
        msg = getIntent().getStringExtra("intent_receive_message_user_msg_noti");
        send_hp = getIntent().getStringExtra("intent_receive_message_number_noti");
        date = getIntent().getStringExtra("intent_receive_message_date_noti");

        sender = (TextView)findViewById(R.id.sender);
        sender.setText(user_name);

        message = (TextView)findViewById(R.id.message);
        message.setText(msg);

        input_message = (EditText)findViewById(R.id.input_message);

        close = (Button)findViewById(R.id.close);
        close.setOnClickListener(this);
        send = (Button)findViewById(R.id.send);
        send.setOnClickListener(this);

        loading = (ProgressBar)findViewById(R.id.loading);
    }

    /**
     * Used for dialogs that only inform, such as the empty-input warning and the network error, so
     * the user can correct the reply and try again.
     */
    private View.OnClickListener Confirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
        }
    };

    /**
     * Used after a successful send: dismissing the dialog also finishes the activity, ending the
     * reply flow.
     */
    private View.OnClickListener SendConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
            finish();
        }
    };

    private View.OnClickListener ErrorConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_Dialog.DismissDialogOne();
        }
    };


    /**
     * Only type "one" builds a dialog; any other type does nothing. When keepOpen is true, confirming
     * keeps the screen open; when it is false, confirming also finishes it. One dialog object is
     * created lazily and reused.
     */
    private void CreateDialog(String type, String text, String button_text, boolean keepOpen){
        if(gayo_Dialog == null) {
            gayo_Dialog = new Gayo_Dialog();
        }
        if(type.equals("one")){
            if(keepOpen) {
                gayo_Dialog.CreateDialogOne(this, text, button_text, Confirm);
            }
            else {
                gayo_Dialog.CreateDialogOne(this, text, button_text, SendConfirm);
            }
        }
    }

    /**
     * Returns false and shows a warning when the reply box is empty. Text made only of spaces has
     * a nonzero length and passes.
     */
    private boolean InputCheck(){
        boolean check = true;
        if(input_message.length() == 0){
            // Passing true means confirming this warning keeps the activity open.
            CreateDialog("one", getString(R.string.message_content_empty), getString(R.string.confirm), true);
            check = false;
        }
        return check;
    }

    /**
     * Turns the result broadcasts of a send into a dialog. Success passes false so that confirming
     * finishes the screen, and error passes true so that the user can retry.
     */
    private class Gayo_MessageReceiveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("take_receive_send_message_success")){
                CreateDialog("one", getString(R.string.message_send_complete), getString(R.string.confirm), false);
            }
            else if(intent.getAction().equals("take_receive_send_message_error")){
                CreateDialog("one", getString(R.string.network_status_error), getString(R.string.confirm), true);
            }
            // Runs for either action; the filter lets only these two through, so the progress bar
            // started by send is always hidden.
            loading.setVisibility(View.GONE);
        }

        /**
         * Takes no receiver argument but registers the outer field, so RegisterReceiver must be
         * called after gayo_MessageReceiveReceiver has been assigned, as onCreate does.
         */
        public void RegisterReceiver(){
            IntentFilter filter = new IntentFilter();
            filter.addAction("take_receive_send_message_success");
            filter.addAction("take_receive_send_message_error");
            registerReceiver(gayo_MessageReceiveReceiver, filter);
        }

        public void UnregisterReceiver(){
            unregisterReceiver(gayo_MessageReceiveReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy using the same instance registered in onCreate.
        gayo_MessageReceiveReceiver.UnregisterReceiver();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.close:
                finish();
                break;
            case R.id.send:
                // The keyboard is hidden and the progress bar shown only after the input check
                // passes, so an empty reply leaves the screen as it was apart from the warning
                // dialog.
                if(InputCheck()){

                    // Keyboard를 숨긴다.
                    KeyboardHelper.hiddenKeyboard(Gayo_MessageReceive.this, input_message);

                    loading.setVisibility(View.VISIBLE);

                    // A new sender object is built for each press. Its arguments are the recipient
                    // (the original sender), this user's number from "user_info" (or "" if none is
                    // stored), the reply text, and true.
                    gayo_FriendMessageSend = new Gayo_FriendMessageSend(Gayo_MessageReceive.this, send_hp,
                            mPrefsUser.GetString("user_phone_number", ""), input_message.getText().toString(), true);
                    gayo_FriendMessageSend.execute();
                }
                break;
        }
    }


}
