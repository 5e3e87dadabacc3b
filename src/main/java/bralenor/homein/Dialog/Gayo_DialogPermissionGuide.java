/*
 * Shows a one-button dialog with a message and button label given by the caller. The listener is
 * attached in onCreate and nothing here dismisses the dialog, so the listener alone decides what a
 * click does.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_DialogPermissionGuide extends Dialog {
    private TextView mTextViewMsg           = null;
    private Button mButtonConfirm           = null;

    private String msg                      = "";
    private String confirmMsg               = "";

    private View.OnClickListener confirmListener    = null;

    public Gayo_DialogPermissionGuide(Context context, String msg, String confirmMsg, View.OnClickListener confirmListener) {
        // The translucent no-title theme means only the inflated layout is drawn over the screen
        // behind it.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.msg = msg;
        this.confirmMsg = confirmMsg;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_guide);

        // Gives the window the platform's standard dialog open and close animation.
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        mTextViewMsg = (TextView)findViewById(R.id.dialog_one_msg);
        mTextViewMsg.setText(msg);

        mButtonConfirm = (Button)findViewById(R.id.dialog_one_confirm);
        mButtonConfirm.setText(confirmMsg);
        mButtonConfirm.setOnClickListener(confirmListener);
    }

}
