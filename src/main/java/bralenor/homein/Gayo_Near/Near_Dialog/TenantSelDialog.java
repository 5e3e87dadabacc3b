/*
 * Shows a message with two buttons and sends the user to one of two sign-up screens. onCreate
 * overrides the layout's texts: the confirm button opens JoinTenantAdd and the cancel-id button
 * opens JoinTenantPlus. Each button starts its activity through the stored context and then
 * dismisses the dialog.
 */
package bralenor.homein.Gayo_Near.Near_Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.JoinTenantAdd;
import bralenor.homein.JoinTenantPlus;
import bralenor.homein.R;

public class TenantSelDialog extends Dialog {


    private TextView dialog_two_msg;
    private Button dialog_two_confirm, dialog_two_cancel;
    /**
     * Kept because both button handlers start their activities through this context.
     */
    private Context context;



    public TenantSelDialog(Context context) {
        // The translucent no-title theme lets the layout draw its own box without a window frame
        // or title bar.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.context = context;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gayo_near_tenant_sel_dialog);

        dialog_two_msg = (TextView) findViewById(R.id.dialog_two_msg);

        dialog_two_confirm = (Button) findViewById(R.id.dialog_two_confirm);
        dialog_two_cancel = (Button) findViewById(R.id.dialog_two_cancel);

        // These texts override the layout's own, and the button with the cancel id becomes a
        // second choice rather than a way to close the dialog.
        dialog_two_msg.setText("입주자 등록 또는 세대원 추가를 선택해주세요.");
        dialog_two_confirm.setText("입주자 등록");
        dialog_two_cancel.setText("세대원 추가");

        dialog_two_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JoinTenantAdd.class);
                context.startActivity(intent);
                // Dismissing after starting the activity keeps the dialog from remaining over the
                // calling screen.
                dismiss();
            }
        });

        dialog_two_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JoinTenantPlus.class);
                context.startActivity(intent);
                dismiss();
            }
        });
    }

}
