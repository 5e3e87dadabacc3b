/*
 * Shows the apply_receive layout and, right after creating it, sets the "apply_push" flag in the
 * "global_info" preferences and opens Gayo_Main. It sends no broadcast. onCreate opens the
 * preferences before calling SendIntent, because the posted work uses them, and the close button
 * only finishes this activity.
 */
package bralenor.homein.Receive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import bralenor.homein.Gayo_Activity;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

public class Gayo_ApplyReceive extends Gayo_Activity implements View.OnClickListener{

    private Button close = null;
    private Handler mHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_receive);
        mPrefsGlobal = new Gayo_SharedPreferences(this, "global_info");
        SendIntent();
        close = (Button)findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    /**
     * The background thread only posts to a Handler made on the main thread, so the preference
     * write and startActivity both run on the main thread after onCreate returns.
     */
    private void SendIntent(){
        mHandler = new Handler();
        Thread intentThread = new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is written before Gayo_Main is started, so the flag is already
                        // set when Gayo_Main starts.
                        mPrefsGlobal.PutBoolean("apply_push", true);
                        Intent intent = new Intent(getApplicationContext(), Gayo_Main.class);
                        startActivity(intent);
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
