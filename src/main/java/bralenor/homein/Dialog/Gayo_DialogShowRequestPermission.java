/*
 * Shows a two-button dialog whose message, button labels and listeners all come from the caller.
 * The constructor only stores them; onCreate inflates the layout, applies the standard dialog
 * animation and binds each value to its view, so these views exist only once the dialog is
 * created. Neither button dismisses the dialog here; that is up to the listeners.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_DialogShowRequestPermission extends Dialog {
    private TextView dialog_two_msg                 = null;
    private Button dialog_two_confirm               = null;
    private Button dialog_two_cancel                = null;

    private String msg                              = null;
    private String confirmMsg                       = null;
    private String cancelMsg                        = null;

    private View.OnClickListener confirm            = null;
    private View.OnClickListener cancel             = null;

    public Gayo_DialogShowRequestPermission(Context context, String msg, String confirmMsg, String cancelMsg, View.OnClickListener confirm, View.OnClickListener cancel) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.confirmMsg = confirmMsg;
        this.cancelMsg = cancelMsg;
        this.confirm = confirm;
        this.cancel = cancel;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_request_permission);

        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        dialog_two_msg = (TextView)findViewById(R.id.dialog_two_msg);
        // The message is set as plain text, so any markup in it is shown as written.
        dialog_two_msg.setText(this.msg);

        dialog_two_confirm = (Button)findViewById(R.id.dialog_two_confirm);
        dialog_two_confirm.setText(confirmMsg);
        // A null listener makes the button do nothing on click.
        dialog_two_confirm.setOnClickListener(confirm);
        dialog_two_cancel = (Button)findViewById(R.id.dialog_two_cancel);
        dialog_two_cancel.setText(cancelMsg);
        dialog_two_cancel.setOnClickListener(cancel);
    }

}
