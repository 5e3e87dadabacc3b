/*
 * Shows a translucent full-window notice from dialog_notice with a title and message from the
 * caller and one confirm button wired to the caller's listener. The button's text is not set here,
 * so it comes from the layout.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_DialogNotice extends Dialog {
    private TextView mTextViewTitle = null;
    private TextView mTextViewMsg = null;
    private Button dialog_one_confirm = null;
    private String title;
    private String msg;


    // 클릭 이벤트 리스너 받아들이기
    private View.OnClickListener confirm;

    public Gayo_DialogNotice(Context context, String title, String msg, View.OnClickListener confirm) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.title = title;
        this.msg = msg;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_notice);

        // Uses the platform's standard dialog enter and exit animation for this window.
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        // Title
        mTextViewTitle = (TextView) findViewById(R.id.textViewTitle);
        mTextViewTitle.setText(title);

        // Content
        mTextViewMsg = (TextView) findViewById(R.id.textViewMsg);
        mTextViewMsg.setText(msg);

        // 확인버튼
        dialog_one_confirm = (Button) findViewById(R.id.dialog_one_confirm);
        // The dialog does not dismiss itself on this click; the caller's listener has to close it.
        dialog_one_confirm.setOnClickListener(confirm);
    }
}
