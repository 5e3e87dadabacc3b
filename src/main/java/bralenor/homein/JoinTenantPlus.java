/*
 * Screen that collects a tenant name before moving to JoinTenantPlusSelect. It fills in the name
 * and phone from Gayo_Pref.gayo_new_user and the building name, dong and ho from the selected
 * resident entry. The register button checks only that the name is non-blank and made of Hangul or
 * ASCII letters, then starts the next activity without passing any extras. When the stored validCk
 * flag is false, a validation dialog is shown that only its confirm listener can close.
 */
package bralenor.homein;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Activity.tenant.JoinTenantPlusSelect;
import bralenor.homein.Dialog.Gayo_DialogValid;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import java.util.regex.Pattern;

public class JoinTenantPlus extends AppCompatActivity {
    private EditText input_name;
    private TextView input_number;
    private Button build_name;
    private Button build_address;
    private Button register;

    private ProgressBar loading;

    private boolean validFlag = false;

    public Gayo_SharedPreferences mPrefsGlobal = null;                       // 쉐어드프리퍼런스

    private Gayo_DialogValid gayo_DialogValid = null;                            //인증실패 팝업창

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPrefsGlobal = new Gayo_SharedPreferences(this, "global_info");               // 쉐어드프리퍼 설정값 초기화
        // Reads the "validCk" key, which differs from the "validCheck" key read in JoinTenantAdd.
        validFlag = mPrefsGlobal.GetBoolean("validCk", false);

        if (!validFlag){                                                // 사용자 인증값이 false일때
            // The dialog is created and shown before LayoutDisplay sets the content view.
            gayo_DialogValid = new Gayo_DialogValid(this, mPrefsGlobal, WarningConfirm);
            gayo_DialogValid.setCancelable(false);
            gayo_DialogValid.setCanceledOnTouchOutside(false);
            gayo_DialogValid.show();
        }

        LayoutDisplay();

        // Depends on LayoutDisplay having set the content view; otherwise this lookup returns null
        // and setSupportActionBar would get no toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        input_name = findViewById(R.id.input_name);
        input_number = findViewById(R.id.input_number);
        build_name = findViewById(R.id.build_name);
        build_address = findViewById(R.id.build_address);
        register = findViewById(R.id.register);
        loading = findViewById(R.id.loading);
        loading.setVisibility(View.GONE);

        input_name.setText(Gayo_Pref.gayo_new_user.getName());
        // Places the cursor after the prefilled name.
        input_name.setSelection(input_name.getText().length());
        input_number.setText(Gayo_Pref.gayo_new_user.getPhoneNumber());
        // Reads the entry at gayo_user_building_sel with no null check, so that entry must be
        // non-null here or a NullPointerException is thrown.
        build_name.setText(Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getBuildingName());
        // For example, dong "101" and ho "1203" display as "101동 1203호".
        build_address.setText(Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getDong() + "동 " +
                Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getHo() + "호");

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(input_name.getText().toString().trim().equals("")){
                    Toast.makeText(JoinTenantPlus.this, getString(R.string.user_name_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Matches the untrimmed text against Hangul syllables and ASCII letters only, so
                // "Lee Jin" fails because of the space, and "이진" passes.
                if(!Pattern.matches("^[가-힣a-zA-Z]+$", input_name.getText().toString()  )){
                    Toast.makeText(JoinTenantPlus.this, getString(R.string.user_name_format_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                // No name or building data is put in the intent, so the next screen gets none of
                // it from here.
                Intent intent = new Intent(getApplicationContext(), JoinTenantPlusSelect.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Dismisses the dialog assigned in onCreate; it is only attached when validFlag is false.
     */
    private View.OnClickListener WarningConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_DialogValid.dismiss();
        }
    };

    private void LayoutDisplay(){
        int display_width = getResources().getDisplayMetrics().widthPixels;

        // Only a width of exactly 480 pixels uses the _480 layout; any other width gets the
        // default one.
        if(display_width != 480){ // 고해상도
            setContentView(R.layout.activity_join_tenant_plus);
        }else{      // 폭 480(저해상도)
            setContentView(R.layout.activity_join_tenant_plus_480);
        }
    }
}
