/*
 * Shows a translucent full-window dialog from dialog_add_register with close, cancel and confirm
 * buttons, each running its own listener from the caller. The dialog keeps no result of its own,
 * so the caller's listeners decide what each button does, including dismissing the dialog.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import bralenor.homein.R;

public class Gayo_DialogAddRegister extends Dialog {
    private Button dialog_two_confirm = null;
    private Button dialog_two_cancel = null;
    private Button dialog_close = null;

    // 클릭 이벤트 리스너 받아들이기
    private View.OnClickListener cancel, confirm, close;

    public Gayo_DialogAddRegister(Context context, View.OnClickListener cancel, View.OnClickListener confirm, View.OnClickListener close) {
        // The listeners are only stored here; onCreate attaches them once the layout has been
        // inflated.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.cancel = cancel;
        this.confirm = confirm;
        this.close = close;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_add_register);

        // Sets the window's enter and exit animation to the platform's standard dialog animation.
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // 닫기 버튼
        dialog_close = (Button) findViewById(R.id.close);
        dialog_close.setOnClickListener(close);
        // 취소 버튼
        dialog_two_cancel = (Button) findViewById(R.id.dialog_two_cancel);
        dialog_two_cancel.setOnClickListener(cancel);
        // 확인 버튼
        dialog_two_confirm = (Button) findViewById(R.id.dialog_two_confirm);
        dialog_two_confirm.setOnClickListener(confirm);

    }
}
