/*
 * Shows a two-button dialog asking the user to set location access to always allow, warning that
 * otherwise it works only while the app is open. The text is fixed in onCreate and rendered as
 * HTML so one phrase shows in red. The caller gives both button labels and listeners, and nothing
 * here dismisses the dialog on a click.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_DialogPermissionCheck extends Dialog {
    private TextView dialog_two_msg                 = null;
    private Button dialog_two_confirm               = null;
    private Button dialog_two_cancel                = null;

    private String msg                              = null;
    private String confirmMsg                       = null;
    private String cancelMsg                        = null;

    private View.OnClickListener confirm            = null;
    private View.OnClickListener cancel             = null;

    /**
     * Only button labels and listeners are taken; the message is not a parameter but is set in
     * onCreate.
     */
    public Gayo_DialogPermissionCheck(Context context, String confirmMsg, String cancelMsg, View.OnClickListener confirm, View.OnClickListener cancel) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.confirmMsg = confirmMsg;
        this.cancelMsg = cancelMsg;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_check);

        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // The br tags break the lines and the font tag colors the always-allow phrase;
        // Html.fromHtml turns this into styled text.
        msg = "위치 정보를<br/><font color=\"#FF0000\">항상 허용</font>으로<br/>선택해주세요.<br/>미선택시<br/>앱을 켜야만 작동합니다.";

        dialog_two_msg = (TextView)findViewById(R.id.dialog_two_msg);
        dialog_two_msg.setText(Html.fromHtml(msg));

        dialog_two_confirm = (Button)findViewById(R.id.dialog_two_confirm);
        dialog_two_confirm.setText(confirmMsg);
        dialog_two_confirm.setOnClickListener(confirm);
        dialog_two_cancel = (Button)findViewById(R.id.dialog_two_cancel);
        dialog_two_cancel.setText(cancelMsg);
        dialog_two_cancel.setOnClickListener(cancel);
    }

}
