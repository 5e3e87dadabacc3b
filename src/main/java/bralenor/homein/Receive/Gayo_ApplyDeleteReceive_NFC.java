/*
 * Shows the apply_delete_receive_nfc layout and, right after creating it, sets the "apply_push"
 * flag in the "global_info" preferences and sends two broadcasts. It follows the same order as the
 * Bluetooth delete screen: onCreate opens the preferences before SendIntent uses them, and the
 * close button only finishes the activity.
 */
package bralenor.homein.Receive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

public class Gayo_ApplyDeleteReceive_NFC extends Gayo_Activity implements View.OnClickListener{

    private Button close = null;
    private Handler mHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_delete_receive_nfc);
        mPrefsGlobal = new Gayo_SharedPreferences(this, "global_info");
        SendIntent();
        close = (Button)findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    /**
     * The Handler is bound to the main thread because onCreate creates it there, so the posted
     * Runnable runs on the main thread after onCreate returns.
     */
    private void SendIntent(){
        mHandler = new Handler();
        Thread intentThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPrefsGlobal.PutBoolean("apply_push", true);
                        // Only the first action is NFC-specific; the second is the same bluetooth
                        // main-apply action the other screens send, so listeners for it react
                        // whichever way the apply arrived.
                        Intent intent = new Intent("take_gayo_nfc_apply_delete");
                        sendBroadcast(intent);
                        Intent intent2 = new Intent("take_gayo_bluetooth_main_apply");
                        sendBroadcast(intent2);
                    }
                });
            }
        });
        intentThread.start();	// thread 시작
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.close:
                finish();
                break;
        }
    }
}
