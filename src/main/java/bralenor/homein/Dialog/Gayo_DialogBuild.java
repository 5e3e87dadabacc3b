/*
 * Shows a dialog that lists the given building names above a cancel button. The constructor only
 * stores the names and the cancel listener; onCreate inflates dialog_build and hands the names to
 * Gayo_MainBuildAdapter with the dialog_build_row layout.
 */
package bralenor.homein.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import bralenor.homein.Main.Gayo_MainBuildAdapter;
import bralenor.homein.R;

// 아파트 선택 구현부
public class Gayo_DialogBuild extends Dialog {

    private Context context = null;
    private ListView list = null;
    private String[] nameData = null;
    private Button cancel = null;
    private View.OnClickListener buildCancel = null;
    private Gayo_MainBuildAdapter gayo_MainBuildAdapter = null;

    /**
     * nameData and buildCancel are used only once onCreate runs, when the dialog is first shown.
     */
    public Gayo_DialogBuild(Context context, String[] nameData, View.OnClickListener buildCancel) {
        // The translucent no-title theme lets the layout fill the window; onCreate then sets the
        // standard dialog animation on that window.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.nameData = nameData;
        this.buildCancel = buildCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_build);
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        list = (ListView) findViewById(R.id.list);
        cancel = (Button) findViewById(R.id.cancel);
        // Nothing in this class dismisses the dialog, so closing it is left to the caller's cancel
        // listener.
        cancel.setOnClickListener(buildCancel);
        gayo_MainBuildAdapter = new Gayo_MainBuildAdapter(context, R.layout.dialog_build_row, nameData);
        list.setAdapter(gayo_MainBuildAdapter);
    }

}
