/*
 * Full-screen translucent dialog where the user picks contacts and registers them for a unit.
 * onCreate binds the views and starts a Gayo_TenantContactList task. Its public methods let the
 * owner switch between the list, empty and loading states once results arrive. The register button
 * hands the selected numbers and names to a Gayo_TenantContactRegister task. The unit comes either
 * from the constructor or, when no building code was given, from the building preferences.
 */
package bralenor.homein.Tenant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

public class Gayo_TenantContact extends Dialog implements View.OnClickListener, TextWatcher {
    private Context context = null;
    private EditText search = null;
    private ListView list = null;
    private Button title_left = null;
    private ProgressBar loading = null;
    private TextView empty = null;
    private String buil_code = null;
    private String buil_dong = null;
    private String buil_ho = null;
    private Gayo_SharedPreferences mPrefsUser = null;
    private Gayo_SharedPreferences mPrefsBuild = null;
    private View.OnClickListener cancel = null;
    private Gayo_DialogOne gayo_DialogOne = null;
    private Gayo_TenantContactList gayo_TenantContactList = null;
    private Gayo_TenantContactRegister gayo_TenantContactRegister = null;

    /**
     * Constructor for a first registration. buil_code stays null, which makes onClick read the
     * unit from mPrefsBuild.
     */
    public Gayo_TenantContact(Context context, View.OnClickListener cancel, Gayo_SharedPreferences mPrefsBuild, Gayo_SharedPreferences mPrefsUser) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.cancel = cancel;
        this.mPrefsBuild = mPrefsBuild;
        this.mPrefsUser = mPrefsUser;
    }

    /**
     * Constructor for an already known unit. buil_code is set, so onClick uses these values and
     * mPrefsBuild stays null.
     */
    public Gayo_TenantContact(Context context, String buil_code, String buil_dong, String buil_ho, View.OnClickListener cancel, Gayo_SharedPreferences mPrefsUser) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.buil_code = buil_code;
        this.buil_dong = buil_dong;
        this.buil_ho = buil_ho;
        this.cancel = cancel;
        this.mPrefsUser = mPrefsUser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tenant_contact);
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        title_left = (Button) findViewById(R.id.title_left);
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.register).setOnClickListener(this);
        search = (EditText) findViewById(R.id.search);
        search.addTextChangedListener(this);
        list = (ListView) findViewById(R.id.list);
        loading = (ProgressBar) findViewById(R.id.loading);
        empty = (TextView) findViewById(R.id.empty);
        // The list task is created and started here, so every public method that delegates to
        // gayo_TenantContactList needs onCreate to have run first.
        gayo_TenantContactList = new Gayo_TenantContactList(context);
        gayo_TenantContactList.execute();
    }

    /**
     * Fills the ListView from the loaded contacts and shows it, hiding the spinner and the empty
     * message.
     */
    public void ContactList() {
        gayo_TenantContactList.ContactList(list);
        list.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
    }

    public void ContactEmptyList() {
        list.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    public void ContactSelectUpdate() {
        gayo_TenantContactList.ContactSelectUpdate();
    }

    public void HiddenLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * Back-press and outside touches are disabled, so only the confirm listener closes this
     * dialog. gayo_DialogOne is replaced on each call.
     */
    private void CreateDialogOne(String message, View.OnClickListener confirm) {
        gayo_DialogOne = new Gayo_DialogOne(context, message, context.getString(R.string.confirm), confirm);
        gayo_DialogOne.setCancelable(false);
        gayo_DialogOne.setCanceledOnTouchOutside(false);
        gayo_DialogOne.show();
    }

    /**
     * Dismisses whichever dialog gayo_DialogOne holds at click time, which is the latest one
     * CreateDialogOne showed.
     */
    private View.OnClickListener DismissConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            gayo_DialogOne.dismiss();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register:
                // Registration needs at least one selected contact; otherwise the empty-selection
                // notice is shown and nothing is sent.
                if (gayo_TenantContactList.GetSelectCount() > 0) {
                    loading.setVisibility(View.VISIBLE);
                    if (buil_code != null) { //입주자 또 등록
                        gayo_TenantContactRegister = new Gayo_TenantContactRegister(context, "resi_add_act", mPrefsUser.GetString("user_idx", ""), buil_code, buil_dong, buil_ho, gayo_TenantContactList.GetSelectNumber(), gayo_TenantContactList.GetSelectName(), true);
                    } else { //처음 등록
                        // The unit index comes from tenant_select_code, which defaults to "0". For
                        // example, with "2" stored it reads tenant_apt_code_2, tenant_dong_2 and
                        // tenant_ho_2, each defaulting to an empty string. The final flag is false
                        // here and true in the other branch.
                        gayo_TenantContactRegister = new Gayo_TenantContactRegister(context, "resi_add_act", mPrefsUser.GetString("user_idx", ""), mPrefsBuild.GetString("tenant_apt_code_" + mPrefsBuild.GetString("tenant_select_code", "0"), ""), mPrefsBuild.GetString("tenant_dong_" + mPrefsBuild.GetString("tenant_select_code", "0"), ""), mPrefsBuild.GetString("tenant_ho_" + mPrefsBuild.GetString("tenant_select_code", "0"), ""), gayo_TenantContactList.GetSelectNumber(), gayo_TenantContactList.GetSelectName(), false);
                    }
                    gayo_TenantContactRegister.execute();
                } else {
                    CreateDialogOne(context.getString(R.string.tenant_add_roommate_empty), DismissConfirm);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Every keystroke re-filters the list through the list task, using the full current text.
        gayo_TenantContactList.SearchList(charSequence, list);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void SetEditName() {
        gayo_TenantContactList.SetEditName();
    }
}
