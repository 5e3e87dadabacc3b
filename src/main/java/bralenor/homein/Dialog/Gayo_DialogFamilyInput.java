/*
 * Shows a dialog with a single text field. It prefills the field with a name, labels the confirm
 * and cancel buttons with text from the caller, and runs the caller's listeners when they are
 * pressed. Once the dialog has been shown, GetName returns the edited text and HiddenKeyboard
 * returns the EditText itself.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import bralenor.homein.R;

@SuppressWarnings("ALL")
public class Gayo_DialogFamilyInput extends Dialog {
    private EditText name = null;
    private Button dialogconfirm = null;
    private Button dialogcancel = null;
    private String nameData;
    private String confirmMsg;
    private String cancelMsg;

    // 클릭 이벤트 리스너 받아들이기
    private View.OnClickListener confirm, cancel;


    public Gayo_DialogFamilyInput(Context context, String nameData, String confirmMsg, String cancelMsg, View.OnClickListener confirm, View.OnClickListener cancel) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.nameData = nameData;
        this.confirmMsg = confirmMsg;
        this.cancelMsg = cancelMsg;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_family_input);

        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        // 이름
        name = (EditText) findViewById(R.id.name);
        name.setText(nameData);
        // Puts the cursor after the prefilled text; for "abc" it lands at index 3. nameData must
        // not be null, or length() throws.
        name.setSelection(nameData.length());

        // 확인버튼
        dialogconfirm = (Button) findViewById(R.id.confirm);
        dialogconfirm.setText(confirmMsg);
        dialogconfirm.setOnClickListener(confirm);

        // 취소버튼
        dialogcancel = (Button) findViewById(R.id.cancel);
        dialogcancel.setText(cancelMsg);
        dialogcancel.setOnClickListener(cancel);




    }

    /**
     * Returns null until onCreate has run, because the field is assigned only there.
     */
    public EditText HiddenKeyboard()
    {
        return name;
    }

    public String GetName()
    {

        // Returns the current text untrimmed, or an empty string if the field was cleared.
        return name.getText().toString();

    }

}
