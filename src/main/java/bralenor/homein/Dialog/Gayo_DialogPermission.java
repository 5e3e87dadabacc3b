/*
 * Two-button dialog whose cancel and confirm buttons run listeners supplied by the caller. The
 * dialog adds no behaviour of its own, so anything that should happen on either button, including
 * closing the dialog, lives in those listeners.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import bralenor.homein.R;

public class Gayo_DialogPermission extends Dialog {

    private Button dialog_permission_cancel = null;
    private Button dialog_permission_confirm = null;
    private View.OnClickListener cancel = null;
    private View.OnClickListener confirm = null;

    /**
     * The listeners are kept until onCreate, where they are attached once the layout's buttons
     * exist.
     */
    public Gayo_DialogPermission(Context context, View.OnClickListener cancel, View.OnClickListener confirm) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        // Replaces the translucent theme's window animation with the standard dialog animation.
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        dialog_permission_cancel = (Button) findViewById(R.id.dialog_permissoion_cancel);
        dialog_permission_cancel.setOnClickListener(cancel);
        dialog_permission_confirm = (Button) findViewById(R.id.dialog_permissoion_confirm);
        dialog_permission_confirm.setOnClickListener(confirm);

    }
}
