/*
 * Dialog with a checkbox whose state is saved under the preference key "warning" as soon as it
 * changes, and a confirm button that runs the caller's listener. The checkbox is not loaded from
 * the stored value, so it starts in its layout state each time the dialog is created.
 * Gayo_DialogWarning writes the same "warning" key.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

public class Gayo_DialogSetting extends Dialog {

    private CheckBox check = null;
    private Button dialog_confirm = null;
    private View.OnClickListener confirm = null;
    private Gayo_SharedPreferences mPrefsGlobal = null;

    public Gayo_DialogSetting(Context context, Gayo_SharedPreferences mPrefsGlobal, View.OnClickListener confirm) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.mPrefsGlobal = mPrefsGlobal;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting);
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        check = (CheckBox) findViewById(R.id.check);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change, from a tap on the box or from the label below, is stored at once,
                // so the value is saved even if the dialog is closed without pressing confirm.
                mPrefsGlobal.PutBoolean("warning", isChecked);
            }
        });
        // Tapping the label toggles the box; setChecked already fires the listener above, so the
        // key is written twice with the same value.
        findViewById(R.id.textViewCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check.setChecked(!check.isChecked());
                mPrefsGlobal.PutBoolean("warning", check.isChecked());
            }
        });
        dialog_confirm = (Button) findViewById(R.id.confirm);
        // The confirm listener belongs to the caller; this dialog never dismisses itself.
        dialog_confirm.setOnClickListener(confirm);
    }
}
