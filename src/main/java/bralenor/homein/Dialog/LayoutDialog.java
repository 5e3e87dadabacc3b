/*
 * Shows a translucent, title-less dialog whose content is a layout resource chosen by the caller,
 * and keeps an optional checkbox in step with a boolean stored under prefCode. The constructor
 * only stores its arguments. onCreate inflates the layout, looks each view up by a fixed id, skips
 * any view the layout lacks, and hands the confirm button to the caller's listener.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import bralenor.homein.R;
import bralenor.homein.preference.Gayo_SharedPreferences;

public class LayoutDialog extends Dialog {
    private int resId;
    private Gayo_SharedPreferences mPrefGlobal;
    private View.OnClickListener confirmListener;
    private String prefCode;

    public LayoutDialog(Context context, Gayo_SharedPreferences prefs, int resId, String prefcode, View.OnClickListener confirmListener){
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.mPrefGlobal = prefs;
        this.confirmListener = confirmListener;
        this.prefCode = prefcode;
        this.resId = resId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(resId);
        this.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        CheckBox check  = findViewById(R.id.check);
        TextView tv_check = findViewById(R.id.tv_check);
        Button conformButton = findViewById(R.id.confirm);

        if(check != null){
            // Each toggle writes the new state at once under prefCode.
            check.setOnCheckedChangeListener((compoundButton, b) -> mPrefGlobal.putBoolean(prefCode, b));
        }

        if(tv_check != null){
            // A layout with tv_check must also have check, as this handler uses it without a null
            // test. setChecked also fires the listener above, so the value is stored twice with
            // the same state.
            tv_check.setOnClickListener(view -> {
                check.setChecked(!check.isChecked());
                mPrefGlobal.putBoolean(prefCode, check.isChecked());
            });
        }

        if(conformButton != null)
            conformButton.setOnClickListener(confirmListener);
    }
}
