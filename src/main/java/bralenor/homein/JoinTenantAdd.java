/*
 * Screen that submits a tenant registration request. It fills in the name and phone number from
 * Gayo_Pref.gayo_new_user and takes the building code, dong and ho from the selected resident
 * entry. Tapping either building field opens JoinTenantAddress, and SearchResult replaces the
 * selection. The register button validates the name and the selection, shows the progress bar and
 * enqueues a Retrofit call, and each callback hides the bar again. When the stored validCheck flag
 * is false, a validation dialog appears first and can only be closed through its confirm listener.
 */
package bralenor.homein;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Dialog.Gayo_DialogValidate;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinTenantAdd extends AppCompatActivity {
    /**
     * Static, so it keeps pointing at the most recently created instance after that activity is
     * finished, until onCreate runs again.
     */
    public static Context context;

    private final String TAG = "[NEAR]" + getClass().getName();

    private EditText input_name;
    private Button add_family;
    private TextView input_number;
    private Button build_name;
    private Button build_address;
    private Button register;
    private ProgressBar loading;

    /**
     * Loaded from the "validCheck" preference; it defaults to false, which shows the validation
     * dialog.
     */
    private boolean validFlag = false;

    public Gayo_SharedPreferences mPrefsGlobal = null;                       // 쉐어드프리퍼런스

    private Gayo_DialogValidate gayo_DialogValid = null;                            //인증실패 팝업창

    private RetrofitInterface.Resident residents = null;

    /**
     * These stay null until a non-null resident entry or SearchResult fills them, and both buttons
     * refuse to continue while any of them is null.
     */
    private String buildingCode;
    private String dong;
    private String ho;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPrefsGlobal = new Gayo_SharedPreferences(this, "global_info");               // 쉐어드프리퍼 설정값 초기화
        validFlag = mPrefsGlobal.GetBoolean("validCheck", false);
        context = this;

        // Must run before any findViewById call, because it sets the content view that those
        // lookups search.
        LayoutDisplay();

        if (!validFlag){                                                // 사용자 인증값이 false일때
            gayo_DialogValid = new Gayo_DialogValidate(this, mPrefsGlobal, WarningConfirm);
            // With both cancel paths disabled, only the WarningConfirm listener can dismiss the
            // dialog.
            gayo_DialogValid.setCancelable(false);
            gayo_DialogValid.setCanceledOnTouchOutside(false);
            gayo_DialogValid.show();
        }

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
        add_family = findViewById(R.id.add_family);
        input_number = findViewById(R.id.input_number);
        build_name = findViewById(R.id.build_name);
        build_address = findViewById(R.id.build_address);
        register = findViewById(R.id.register);
        loading = findViewById(R.id.loading);
        loading.setVisibility(View.GONE);

        input_name.setText(Gayo_Pref.gayo_new_user.getName());
        // Moves the cursor to the end of the prefilled name.
        input_name.setSelection(input_name.getText().length());
        input_number.setText(Gayo_Pref.gayo_new_user.getPhoneNumber());

        // A null entry at the selected index hides add_family and leaves the building fields and
        // codes unset.
        residents = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel);
        if (residents == null) {
            add_family.setVisibility(View.GONE);
        } else {
            add_family.setVisibility(View.VISIBLE);
            buildingCode = residents.getBuildingCode();
            dong = residents.getDong();
            ho = residents.getHo();

            build_name.setText(residents.getBuildingName());
            // For example, dong "101" and ho "1203" display as "101동 1203호".
            build_address.setText(dong + "동 " + ho + "호");
        }

        // 동여부 조회
        build_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), JoinTenantAddress.class);
                startActivity(intent);
            }
        });

        build_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), JoinTenantAddress.class);
                startActivity(intent);
            }
        });

        // Applies the same name and selection checks as the register button.
        add_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(input_name.getText().toString().trim().equals("")){
                    Toast.makeText(JoinTenantAdd.this, getString(R.string.user_name_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Accepts only Hangul syllables and ASCII letters, at least one of them. "김민수"
                // passes, but "Kim Minsu" fails because of the space. The untrimmed text is
                // matched, so surrounding spaces also fail here even though the blank check above
                // trims.
                if(!Pattern.matches("^[가-힣a-zA-Z]+$", input_name.getText().toString()  )){
                    Toast.makeText(JoinTenantAdd.this, getString(R.string.user_name_format_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                if(buildingCode == null || dong == null || ho == null){
                    Toast.makeText(JoinTenantAdd.this, "아파트명을 입력해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(input_name.getText().toString().trim().equals("")){
                    Toast.makeText(JoinTenantAdd.this, getString(R.string.user_name_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                if(!Pattern.matches("^[가-힣a-zA-Z]+$", input_name.getText().toString()  )){
                    Toast.makeText(JoinTenantAdd.this, getString(R.string.user_name_format_error), Toast.LENGTH_SHORT).show();
                    return;
                }

                if(buildingCode == null || dong == null || ho == null){
                    Toast.makeText(JoinTenantAdd.this, "아파트명을 입력해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // HTTP 를 통한 아파트 사용자 추가 처리
                loading.setVisibility(View.VISIBLE);

                RetrofitInterface.JoinTenantInterface joinTenant = RetrofitInterface.JoinTenantInterface.retrofit.create(RetrofitInterface.JoinTenantInterface.class);
                // The name comes from the field, the location from the current selection, and the
                // birth value from gayo_new_user, followed by the literal string "false".
                RetrofitInterface.JoinTenant mJoinTenant = new RetrofitInterface.JoinTenant(
                        input_name.getText().toString(),
                        buildingCode,
                        dong,
                        ho,
                        Gayo_Pref.gayo_new_user.getBirth(), "false");

                // Sends the user's authorization value together with the request body.
                Call<RetrofitInterface.MyTenant> call = joinTenant.sendPost(Gayo_Pref.gayo_new_user.getAuthorization(), mJoinTenant);
                // enqueue runs the request off the main thread, and Retrofit on Android delivers
                // these callbacks on the main thread, so the toasts and view changes here are
                // allowed.
                call.enqueue(new Callback<RetrofitInterface.MyTenant>() {
                    @Override
                    public void onResponse(Call<RetrofitInterface.MyTenant> call, Response<RetrofitInterface.MyTenant> response) {
                        if(response.isSuccessful()){
                            RetrofitInterface.MyTenant getTenant = response.body();
                            Toast.makeText(JoinTenantAdd.this, "입주자 등록 신청이 완료됐습니다. 앱을 재실행 해주세요.", Toast.LENGTH_SHORT).show();
                        } else {
                            // Expects a JSON error body with a "message" field. A null body,
                            // non-JSON text or a missing key throws, and the exception message is
                            // shown instead.
                            try {
                                String jText;
                                jText  = response.errorBody().string();
                                JSONObject jObject = new JSONObject(jText);
                                Toast.makeText(getApplicationContext(), jObject.getString("message"), Toast.LENGTH_LONG).show();
                            }catch (Exception e ){
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        loading.setVisibility(View.GONE);
                    }
                    @Override
                    public void onFailure(Call<RetrofitInterface.MyTenant> call, Throwable t) {
                        Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                        Toast.makeText(JoinTenantAdd.this, "Error !" + t.getMessage() , Toast.LENGTH_SHORT).show();
                        loading.setVisibility(View.GONE);
                    }
                });

            }
        });
    }

    /**
     * Created as a field initializer but only reachable from the dialog, which onCreate assigns
     * before showing, so gayo_DialogValid is set when this runs.
     */
    private View.OnClickListener WarningConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_DialogValid.dismiss();
        }
    };

    /**
     * key becomes the stored building code, while bcode is only displayed. For example, ("K1",
     * "Sunrise", "102", "305") shows "Sunrise" and "102동 305호" and stores "K1".
     */
    public void SearchResult(String key, String bcode, String dong, String ho) {
        build_name.setText(bcode);
        build_address.setText(dong + "동 " + ho + "호");
        buildingCode = key;
        this.dong = dong;
        this.ho = ho;
    }

    /**
     * Only a width of exactly 480 pixels selects the _480 layout; every other width, smaller ones
     * included, uses the default layout.
     */
    private void LayoutDisplay(){
        int display_width = getResources().getDisplayMetrics().widthPixels;

        if(display_width != 480){ // 고해상도
            setContentView(R.layout.activity_join_tenant_add);
        }else{      // 폭 480(저해상도)
            setContentView(R.layout.activity_join_tenant_add_480);
        }
    }
}
