/*
 * Shows a translucent full-window dialog with a title, name and phone fields, and three buttons;
 * the caller supplies listeners and reads back the typed text through GetName and GetPhone. The
 * close button and the view with id cancel both run the cancel listener, and the view with id
 * confirm runs the confirm listener. The views exist only after onCreate, which runs when the
 * dialog is first shown, so the getters must be called after show.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bralenor.homein.R;

public class Gayo_DialogAddFamily extends Dialog {
    private TextView tv_title;
    private EditText inputName, inputPhone;
    private Button close = null;
    private Button btn_confirm = null;
    private Button btn_cancel = null;

    // 클릭 이벤트 리스너 받아들이기
    private View.OnClickListener cancel, confirm;
    private String fName, fPhone, dl_title;

    public Gayo_DialogAddFamily(Context context,
                                View.OnClickListener cancel,
                                View.OnClickListener confirm,
                                String name,
                                String phone,
                                String dl_title) {
        // Theme_Translucent_NoTitleBar gives a transparent, untitled full-window dialog and leaves
        // the look to the layout.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.cancel = cancel;
        this.confirm = confirm;
        this.fName = name;
        this.fPhone = phone;
        this.dl_title = dl_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_add_family);

        inputName = (EditText) findViewById(R.id.edit_name);
        inputPhone = (EditText) findViewById(R.id.edit_phone_number);
        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_title.setText(dl_title);

        // Calling trim() on the name or phone throws NullPointerException if null was passed in.
        // Only the phone number is copied into its field; fName is not written to the name field.
        if (fName.trim().length() > 0) {

        }
        if (fPhone.trim().length() > 0) {
            inputPhone.setText(fPhone);
        }

        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        close = (Button) findViewById(R.id.close);
        close.setOnClickListener(cancel);

        // The field btn_confirm holds the view with id cancel and gets the cancel listener;
        // btn_cancel holds the view with id confirm and gets the confirm listener.
        btn_confirm = (Button) findViewById(R.id.cancel);
        btn_confirm.setOnClickListener(cancel);

        btn_cancel = (Button) findViewById(R.id.confirm);
        btn_cancel.setOnClickListener(confirm);
    }



    public String GetName() {
        // Returns the text as currently typed, without trimming.
        return inputName.getText().toString();
    }

    public String GetPhone() {
        return inputPhone.getText().toString();
    }
}
