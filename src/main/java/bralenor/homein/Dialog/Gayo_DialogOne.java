/*
 * Shows a message dialog with one button: onCreate fills dialog_one with the message and button
 * text and attaches the caller's confirm listener. Gayo_Dialog.CreateDialogOne builds it this way
 * and makes it uncancelable.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_DialogOne extends Dialog {
    private TextView dialog_one_msg = null;
    private Button dialog_one_confirm = null;
    private String msg;
    private String confirmMsg;

    // 클릭 이벤트 리스너 받아들이기
    private View.OnClickListener confirm;

    public Gayo_DialogOne(Context context, String msg, String confirmMsg, View.OnClickListener confirm) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.msg = msg;
        this.confirmMsg = confirmMsg;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_one);

        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // 메세지
        dialog_one_msg = (TextView) findViewById(R.id.dialog_one_msg);
        dialog_one_msg.setText(msg);

        // 확인버튼
        dialog_one_confirm = (Button) findViewById(R.id.dialog_one_confirm);
        dialog_one_confirm.setText(confirmMsg);
        // The click runs the listener, but the dialog stays open unless the listener closes it,
        // for example through DismissDialogOne.
        dialog_one_confirm.setOnClickListener(confirm);



    }
}
