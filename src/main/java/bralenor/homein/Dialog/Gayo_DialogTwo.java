/*
 * Shows a two-button message dialog: the constructor only stores the message, both button labels
 * and both listeners, and onCreate later inflates the dialog_two layout and applies them to its
 * text view and buttons.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_DialogTwo extends Dialog {
    private TextView dialog_two_msg = null;
    private Button dialog_two_confirm = null;
    private Button dialog_two_cancel = null;

    private String msg = null;
    private String confirmMsg = null;
    private String cancelMsg = null;

    private View.OnClickListener confirm;
    private View.OnClickListener cancel;

    public Gayo_DialogTwo(Context context, String Msg, String CMsg, String CCMsg, View.OnClickListener Listener, View.OnClickListener Listener2) {
        // Uses the platform's translucent no-title theme, so the window has no title bar and a
        // see-through background behind the layout.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        msg = Msg;
        confirmMsg = CMsg;
        cancelMsg = CCMsg;
        confirm = Listener;
        cancel = Listener2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two);

        // Set after setContentView, this gives the window the platform's standard dialog
        // animation.
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        dialog_two_msg = (TextView) findViewById(R.id.dialog_two_msg);
        dialog_two_msg.setText(msg);

        dialog_two_confirm = (Button) findViewById(R.id.dialog_two_confirm);
        dialog_two_confirm.setText(confirmMsg);
        // Clicks go only to the given listeners; nothing here dismisses the dialog, so a listener
        // must do that if needed.
        dialog_two_confirm.setOnClickListener(confirm);

        dialog_two_cancel = (Button) findViewById(R.id.dialog_two_cancel);
        dialog_two_cancel.setText(cancelMsg);
        dialog_two_cancel.setOnClickListener(cancel);
    }
}
