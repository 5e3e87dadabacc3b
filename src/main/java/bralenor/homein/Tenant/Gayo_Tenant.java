/*
 * Collects a tenant's name, phone number and apartment unit, then runs a chain of server checks
 * that decides whether to register the unit or send the user to an agreement screen. The register
 * button calls httpIsHouseholder, whose Volley reply feeds httpUseFeeInfo. That step either starts
 * Gayo_UserAgreement, shows a blocking dialog, or calls registerApt. A successful registerApt
 * leads through a confirm dialog to getResidence, which stores the refreshed resident list and
 * finishes with RESULT_OK. The unit is held in buildingCode, buildingName, dong and ho, set by
 * SearchResult or prefilled from Gayo_Pref when buildCount is above zero, and each of the three
 * request steps re-checks the name and these fields before sending.
 */
package bralenor.homein.Tenant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import bralenor.homein.Dialog.Gayo_DialogAddRegister;
import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.Dialog.Gayo_DialogValidate;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.GetResidentInterface;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.JoinTenant;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.JoinTenantInterface;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.MyTenant;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface.Resident;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Activity.tenant.JoinTenantPlusSelect;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.User.Gayo_UserAgreement;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.restApi.volley.VolleyRequestHelper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * buildingCode, buildingName, dong and ho together describe the chosen unit and are read by every
 * request path. A new way of picking a unit has to set all four, because httpIsHouseholder and
 * httpUseFeeInfo check buildingName for emptiness and the other three for null.
 */
public class Gayo_Tenant extends BaseActivity {
    /**
     * Backed by the "global_info" store: initActivity reads validCheck from it, and the add-member
     * success path writes the returned application id under "applicationid".
     */
    private Gayo_SharedPreferences mPrefGlobal = null;
    /**
     * Log tag made of "[NEAR]" followed by the runtime class name, used by every Log call in this
     * class.
     */
    private final String TAG = "[NEAR]"+this.getClass().getName();
    /**
     * Starts as an empty string rather than null, so the isEmpty checks can run before any unit is
     * chosen. An empty name blocks httpIsHouseholder and httpUseFeeInfo but not registerApt.
     */
    private String buildingName = "";
    private EditText input_name = null;
    private TextView input_number = null;
    private Button build_name = null;
    private Button build_address = null;
    private Button register = null;
    private ProgressBar loading = null;
    /**
     * Null until a unit is picked through SearchResult or prefilled in initView. Each request path
     * treats null as no unit chosen and shows a toast instead of sending.
     */
    private String buildingCode;
    /**
     * Kept as text for display and for JoinTenant, but httpIsHouseholder and httpUseFeeInfo turn
     * dong and ho into integers, so both must hold plain digits such as "101".
     */
    private String dong;
    private String ho;
    /**
     * Read from the launching intent's "buildCount" extra and 0 when the extra is absent; any
     * value above zero makes initView prefill the form from the stored resident list.
     */
    private int buildCount = 0;

    /**
     * Pixel width captured by LayoutDisplay; only the exact value 480 changes the layout.
     */
    private int screenWidth = 0;
    /**
     * Reused by the confirm timer task to carry the success broadcast and replaced on each run.
     */
    private Intent intent = null;
    /**
     * Both are created by ConfirmTimer and released by ConfirmStopTimer, which cancels and nulls
     * them, so calling it again does nothing.
     */
    private Timer confirmTimer = null;
    private TimerTask confirmTask = null;

    private TextView toolbar_title;



    /**
     * Delegates to LayoutDisplay, so the layout depends on the screen width at the moment it is
     * asked for.
     */
    @Override
    protected int getLayoutResId() {
        return LayoutDisplay();
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Publishes this activity through the static context field; each new instance overwrites
        // it.
        context = this;
        mPrefGlobal = new Gayo_SharedPreferences(this, "global_info");
        // Defaults to false when the key is missing, so a first run always shows the validation
        // dialog.
        validFlag = mPrefGlobal.GetBoolean("validCheck", false);
        if (!validFlag) {
            // Made non-cancelable, so the back key and outside taps do not close it;
            // WarningConfirm dismisses it.
            gayo_DialogValid = new Gayo_DialogValidate(Gayo_Tenant.this, mPrefGlobal, WarningConfirm);
            gayo_DialogValid.setCancelable(false);
            gayo_DialogValid.setCanceledOnTouchOutside(false);
            gayo_DialogValid.show();
        }

        // Read before initView because initView branches on this count to decide whether to
        // prefill the unit.
        buildCount = getIntent().getIntExtra("buildCount", 0);

        initView();

        // The ad view and the placeholder banner share one slot. The placeholder stays visible
        // until onAdLoaded fires; then the ad is shown and the placeholder is removed from the
        // layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        LinearLayout layMainBanner = (LinearLayout)findViewById(R.id.lay_main_banner);
        ImageView imgBottomBanner = (ImageView) findViewById(R.id.img_bottom_banner);
        postBottomBanner(imgBottomBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            public void onAdLoaded(){
                mAdView.setVisibility(View.VISIBLE);
                layMainBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Listener passed to the validation dialog; it only closes the dialog and changes no stored
     * flag.
     */
    private View.OnClickListener WarningConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            gayo_DialogValid.dismiss();
        }
    };


    /**
     * Fills the form from a unit chosen elsewhere and keeps its code, name, dong and ho for the
     * later requests, overwriting any prefilled unit. For example, name "A Apt", dong "101" and ho
     * "1203" show "A Apt" and "101동 1203호".
     */
    public void  SearchResult(String code, String name, String dong, String ho){
        build_name.setText(name);
        build_address.setText(dong+"동 "+ho+"호");

        buildingCode = code; //기억하기
        buildingName = name; //기억하기
        this.dong = dong;
        this.ho = ho;

    }

    /**
     * Binds the form views and fills the name and phone from Gayo_Pref.gayo_new_user. It wires
     * both unit buttons to the address search and the register button to httpIsHouseholder.
     */
    private void initView(){
        input_name = (EditText) findViewById(R.id.input_name);
        input_number = (TextView) findViewById(R.id.input_number);
        build_name = (Button) findViewById(R.id.build_name);
        build_address = (Button) findViewById(R.id.build_address);
        register = (Button) findViewById(R.id.register);
        loading = (ProgressBar) findViewById(R.id.loading);

        input_name.setFocusable(true);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);

        //유저 정보
        input_name.setText(Gayo_Pref.gayo_new_user.getName());
        // Places the cursor after the prefilled name, so typing continues at its end.
        input_name.setSelection(input_name.getText().length());
        input_number.setText(Gayo_Pref.gayo_new_user.getPhoneNumber());

        //아파트 검색하기
        build_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name button and the address button open the same Gayo_TenantAddress search,
                // so either one replaces the whole unit selection.
                Intent i = new Intent(getApplicationContext(), Gayo_TenantAddress.class);
                startActivity(i);
            }
        });



        //아파트 검색하기
        build_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Gayo_TenantAddress.class);
                startActivity(i);
            }
        });

        // Prefill path: reads the entry at index gayo_user_building_sel from the stored resident
        // list. The list must be longer than that index, or get throws.
        if(buildCount>0){


            buildingCode = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getBuildingCode();
            dong = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getDong();
            ho = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getHo();
            buildingName = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getBuildingName();

            build_name.setText(Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getBuildingName());
            input_number.setText(Gayo_Pref.gayo_new_user.getPhoneNumber());
            build_address.setText(Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getDong()+"동 "+
                    Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel).getHo()+"호");

            toolbar_title.setText("아파트 선택");
            // Only this branch sets the button label; the other keeps the label from the layout.
            register.setText("등록하기");

            register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    httpIsHouseholder();

                }
            });

        }else{

            toolbar_title.setText("아파트 선택");
            // Same handler as the prefill branch. The two branches differ only in the prefilled
            // fields and the button label.
            register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    httpIsHouseholder();
                }
            });
        }


    }



    /**
     * Picks the narrow layout only when the screen is exactly 480 pixels wide: 480 gives
     * tenant_480, while 479 or 1080 gives tenant. It also stores the width in screenWidth.
     */
    private int LayoutDisplay(){

        screenWidth = getResources().getDisplayMetrics().widthPixels;

        if(screenWidth==480){
            return R.layout.tenant_480;
        }
        else {
            return R.layout.tenant;
        }

    }




    /********************************* Dialog **************************************/
    private void CreateDialogOne(String msg, View.OnClickListener mListner){

        // Each call builds a new dialog and replaces gayo_DialogOne, so listeners that call
        // gayo_DialogOne.dismiss close whichever one-button dialog was created last.
        gayo_DialogOne = new Gayo_DialogOne(Gayo_Tenant.this, msg, getString(R.string.confirm),mListner);
        gayo_DialogOne.setCancelable(false);
        gayo_DialogOne.setCanceledOnTouchOutside(false);
        gayo_DialogOne.show();

    }

    private void CreateDialogAdd( View.OnClickListener mAddClose, View.OnClickListener mAddCancel, View.OnClickListener mAddConfirm){

        // Builds the add-member dialog with three handlers and blocks back-key and outside-touch
        // dismissal. It keeps the dialog in gayo_DialogAddRegister, which AddConfirm, registerApt
        // and the confirm timer later dismiss.
        gayo_DialogAddRegister = new Gayo_DialogAddRegister(Gayo_Tenant.this, mAddClose, mAddCancel, mAddConfirm);
        gayo_DialogAddRegister.setCancelable(false);
        gayo_DialogAddRegister.setCanceledOnTouchOutside(false);
        gayo_DialogAddRegister.show();

    }

    /**
     * This listener and the next four only close the current one-button dialog, with no other
     * effect.
     */
    private View.OnClickListener InputConfirm = new View.OnClickListener() {
        public void onClick(View v) {
            gayo_DialogOne.dismiss();
        }
    };

    private View.OnClickListener HoConfirm = new View.OnClickListener() {
        public void onClick(View v) {
            gayo_DialogOne.dismiss();
        }
    };

    private View.OnClickListener ContactConfirm = new View.OnClickListener() {
        public void onClick(View v) {
            gayo_DialogOne.dismiss();
        }
    };

    private View.OnClickListener ContactSuccessConfirm = new View.OnClickListener() {
        public void onClick(View v) {
            gayo_DialogOne.dismiss();
        }
    };

    private View.OnClickListener ContactMainSuccessConfirm = new View.OnClickListener() {
        public void onClick(View v) {
            gayo_DialogOne.dismiss();
        }
    };


    /**
     * Close handler for the add-member dialog: dismisses it without sending anything.
     */
    private View.OnClickListener AddClose = new View.OnClickListener() {
        public void onClick(View v) {
            gayo_DialogAddRegister.dismiss();
        }
    };

    /**
     * Cancel handler for the add-member dialog: instead of only closing, it submits the plain
     * tenant registration through registerApt, which dismisses the dialog itself.
     */
    private View.OnClickListener AddCancel = new View.OnClickListener() {
        public void onClick(View v) {
            registerApt();
        }
    };

    /**
     * Closes the one-button dialog and also ends this activity.
     */
    private View.OnClickListener AddCancelConfirm = new View.OnClickListener() {
        public void onClick(View v) {
            gayo_DialogOne.dismiss();
            finish();
        }
    };

    /**
     * Confirm handler for the add-member dialog. It checks the name, requires a unit, and refuses
     * while the selected stored unit is awaiting approval. It then posts the same JoinTenant body
     * as registerApt and moves to JoinTenantPlusSelect.
     */
    private View.OnClickListener AddConfirm = new View.OnClickListener() {
        public void onClick(View v) {

            // The name must be non-blank and match only Hangul syllables or Latin letters, with no
            // spaces or digits, so "Kim" passes and "Kim 2" is rejected.
            if(input_name.getText().toString().trim().equals("")){

                Toast.makeText(Gayo_Tenant.this, getString(R.string.user_name_empty), Toast.LENGTH_SHORT).show();

            }else if (!Pattern.matches("^[가-힣a-zA-Z]+$", input_name.getText().toString())) {

                Toast.makeText(Gayo_Tenant.this, getString(R.string.user_name_format_error), Toast.LENGTH_SHORT).show();

            }else{

                if(buildingCode!=null&&dong!=null&&ho!=null){


                    // 입주 승인중인 아파트에는 세대원을 추가할 수 없음
                    if (Gayo_Pref.gayo_new_building_info == null)
                        return;
                    // Index of the currently selected stored unit, the same one initView uses for
                    // its prefill.
                    int index = Gayo_Pref.gayo_user_building_sel;
                    // A missing or empty resident list falls to the else branch, which blocks
                    // adding members.
                    if (Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_building_info.getResidentList() != null && Gayo_Pref.gayo_new_building_info.getResidentList().size() >= 1) {
                        // The request stops only when the selected stored unit is the same
                        // building as the chosen one and its applicationId is non-empty; a
                        // different building goes ahead.
                        if (Gayo_Pref.gayo_new_building_info.getResidentList().get(index).getBuildingCode().equals(buildingCode)) {
                            if (!Gayo_Pref.gayo_new_building_info.getResidentList().get(index).getApplicationId().equals("")) {
                                CreateDialogOne("입주 승인중 일 경우 세대원을 추가하실 수 없습니다.", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gayo_DialogOne.dismiss();
                                    }
                                });
                                return;
                            }
                        }
                    } else {
                        CreateDialogOne("아파트 미등록 및 입주 승인중 일 경우 세대원을 추가하실 수 없습니다.", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                gayo_DialogOne.dismiss();
                            }
                        });
                        return;
                    }
                    // Closes the add dialog before sending. This path never shows the loading bar,
                    // so the later GONE matters only if the bar was already visible.
                    gayo_DialogAddRegister.dismiss();
                    JoinTenantInterface joinTenantInterface =  JoinTenantInterface.retrofit.create(JoinTenantInterface.class);
                    // Body fields are the entered name, unit code, dong, ho, the stored user's
                    // birth value and the fixed text "false".
                    JoinTenant tenant =  new JoinTenant(input_name.getText().toString(), buildingCode, dong, ho, Gayo_Pref.gayo_new_user.getBirth(),"false");

                    joinTenantInterface.sendPost(Gayo_Pref.gayo_new_user.getAuthorization(),tenant).enqueue(new Callback<MyTenant>() {

                        @Override
                        public void onResponse(Call<MyTenant> call, Response<MyTenant> response) {
                            if(response.isSuccessful()){

                                MyTenant myTenant = response.body();
                                // Stores the returned id both in the static applicationId and in
                                // the "applicationid" preference before opening
                                // JoinTenantPlusSelect.
                                applicationId = myTenant.getApplicationId();
                                mPrefGlobal.PutString("applicationid", applicationId);

                                Intent intent = new Intent(getApplicationContext(),JoinTenantPlusSelect.class);
                                startActivity(intent);

                            }else{
                                try{

                                    String errorMsg = response.errorBody().string();
                                    JSONObject jsonObject = new JSONObject(errorMsg);

                                    // An error response still opens JoinTenantPlusSelect once its
                                    // body parses as JSON. A body that is not JSON throws into the
                                    // catch, and nothing opens.
                                    Intent intent = new Intent(getApplicationContext(),JoinTenantPlusSelect.class);
                                    startActivity(intent);
                                }catch (Exception e){

                                }
                            }

                            loading.setVisibility(View.GONE);

                        }

                        @Override
                        public void onFailure(Call<MyTenant> call, Throwable t) {
                            // A network failure only logs and shows a toast; the screen stays as
                            // it is.
                            Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                            Toast.makeText(getApplicationContext(), "Error !"+t.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });

                }else{

                    Toast.makeText(Gayo_Tenant.this, "아파트명을 입력해주세요.", Toast.LENGTH_SHORT).show();

                }
            }

        }
    };



    /**
     * Schedules a one-shot task 1000 ms later on a new java.util.Timer thread, not the main
     * thread. The task dismisses the add dialog if one exists and sends a broadcast with action
     * "take_tenant_address_register_success_confirm". Each call replaces the stored task and timer
     * references.
     */
    private void ConfirmTimer(){
        confirmTask = new TimerTask() {
            public void run() {
                if(gayo_DialogAddRegister!=null)
                    gayo_DialogAddRegister.dismiss();
                intent = new Intent("take_tenant_address_register_success_confirm");
                sendBroadcast(intent);

            }
        };

        confirmTimer = new Timer();
        confirmTimer.schedule(confirmTask, 1000);

    }

    /**
     * Cancels the pending task and its timer thread, then clears both references. Each step is
     * null-checked, so it can run before ConfirmTimer or twice in a row.
     */
    private void ConfirmStopTimer(){
        if(confirmTask!=null){
            confirmTask.cancel();
            confirmTask = null;
        }
        if(confirmTimer!=null){
            confirmTimer.cancel();
            confirmTimer = null;
        }

    }

    /********************************* rest api **************************************/
    private void registerApt(){

        // Plain tenant registration: repeats the name and unit checks, then posts JoinTenant with
        // Retrofit. Unlike the Volley steps, it does not require buildingName, only code, dong and
        // ho.
        if (input_name.getText().toString().trim().equals("")) {

            Toast.makeText(getApplicationContext(), getString(R.string.user_name_empty), Toast.LENGTH_SHORT).show();

        } else if (!Pattern.matches("^[가-힣a-zA-Z]+$", input_name.getText().toString())) {

            Toast.makeText(getApplicationContext(), getString(R.string.user_name_format_error), Toast.LENGTH_SHORT).show();

        } else {


            if (buildingCode != null && dong != null && ho != null) {

                // Shown before enqueue. The GONE in onResponse runs after both success and error
                // bodies, while onFailure leaves the bar as it is.
                loading.setVisibility(View.VISIBLE);

                JoinTenantInterface joinTenantInterface = JoinTenantInterface.retrofit.create(JoinTenantInterface.class);
                JoinTenant tenant = new JoinTenant(input_name.getText().toString(), buildingCode, dong, ho, Gayo_Pref.gayo_new_user.getBirth(), "false");

                joinTenantInterface.sendPost(Gayo_Pref.gayo_new_user.getAuthorization(), tenant).enqueue(new Callback<MyTenant>() {

                    @Override
                    public void onResponse(Call<MyTenant> call, Response<MyTenant> response) {
                        if (response.isSuccessful()) {

                            // The timer and the dialog start together on success, so the broadcast
                            // fires about a second later even if the user has not yet confirmed
                            // the dialog.
                            ConfirmTimer();
                            CreateDialogOne("입주자 등록 신청이 완료됐습니다.", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Confirming the success dialog reloads the resident list.
                                    // getResidence dismisses this dialog when the reply arrives,
                                    // not when the user taps.
                                    getResidence();

                                }
                            });

                        } else {
                            try {

                                // Server errors are read as JSON with a "message" field; a body
                                // that is not JSON or lacks that field shows the exception message
                                // instead.
                                String errorMsg = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorMsg);
                                Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        loading.setVisibility(View.GONE);

                    }

                    @Override
                    public void onFailure(Call<MyTenant> call, Throwable t) {
                        Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                        Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });

                // The dialog is dismissed right after enqueue, without waiting for the response.
                // The timer starts only on a successful response, so the broadcast goes out about
                // 1000 ms after success.
                if (gayo_DialogAddRegister != null)
                    gayo_DialogAddRegister.dismiss();

            } else {
                Toast.makeText(getApplicationContext(), "아파트명을 입력해주세요.", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    // 세대주 여부 확인 후 이용료 정보 조회
    private void httpIsHouseholder() {

        // First step of the register flow. After the same name checks, it requires a chosen unit
        // with a non-empty buildingName and a non-blank phone. It then asks the server whether
        // this phone is the householder of that unit and passes the answer to httpUseFeeInfo.
        if (input_name.getText().toString().trim().equals("")) {

            Toast.makeText(getApplicationContext(), getString(R.string.user_name_empty), Toast.LENGTH_SHORT).show();

        } else if (!Pattern.matches("^[가-힣a-zA-Z]+$", input_name.getText().toString())) {

            Toast.makeText(getApplicationContext(), getString(R.string.user_name_format_error), Toast.LENGTH_SHORT).show();

        } else {

            // buildingName is filled by SearchResult, or by initView together with code, dong
            // and ho when buildCount > 0.
            if (!buildingName.isEmpty() && buildingCode != null && dong != null && ho != null) {
                // The phone is prefilled from the user record and read back from the view, so an
                // empty stored number stops the flow here.
                if (input_number.getText().toString().trim().isEmpty()) {

                    Toast.makeText(getApplicationContext(), "휴대폰번호를 입력해주세요.", Toast.LENGTH_SHORT).show();

                } else {

                    final String url = "https://service.example/GetUserisHouseholder";
                    JSONObject body = new JSONObject();
                    // If any of code, dong or ho is an empty string, the method returns silently,
                    // with no toast and no loading bar.
                    if (!buildingCode.isEmpty() && !dong.isEmpty() && !ho.isEmpty()) {

                        try {
                            body.put("buil_code", buildingCode);
                            // dong and ho are sent as JSON numbers, so "101" becomes 101. Both
                            // must hold only digits, because Integer.valueOf throws
                            // NumberFormatException otherwise and only JSONException is caught
                            // here.
                            body.put("buil_dong", Integer.valueOf(dong));
                            body.put("buil_ho", Integer.valueOf(ho));
                            body.put("phoneNumber", input_number.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // The log text is built up across the request and written once in the
                        // callback, with the authorization masked as "***".
                        final StringBuilder log = new StringBuilder();
                        log.append("Run Http Request").append("\n");
                        log.append("Method : ").append("POST").append("\n");
                        log.append("Url : ").append(url).append("\n");
                        log.append("Authorization : ").append("***").append("\n");
                        log.append("Body : ").append(body.toString()).append("\n");

                        // loadingStart
                        loading.setVisibility(View.VISIBLE);

                        // Volley POST carrying the stored authorization and the JSON body as text;
                        // results come back through the listener below.
                        VolleyRequestHelper requestHelper = new VolleyRequestHelper.Builder(Gayo_Tenant.this, url)
                                .method(Request.Method.POST)
                                .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                                .body(body.toString())
                                .responseListener(new VolleyRequestHelper.ResponseListener() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // loadingEnd
                                        loading.setVisibility(View.GONE);
                                        log.append("Result : ").append("Success").append("\n");
                                        log.append("Response : ").append(response).append("\n");
                                        Log.i(TAG, log.toString());


                                        JSONObject jsonObject = null;
                                        try {
                                            // Expects a JSON object with an "isHouseholder"
                                            // string. If parsing or the key lookup fails, the flow
                                            // stops with the loading bar already hidden and no
                                            // message.
                                            jsonObject = new JSONObject(response);

                                            String isHouseholder = jsonObject.getString("isHouseholder");
                                            // The raw isHouseholder text is passed on unchanged;
                                            // httpUseFeeInfo treats "O", in either case, as
                                            // already registered.
                                            httpUseFeeInfo(isHouseholder);

                                        } catch (JSONException e) {
                                        }
                                    }

                                    @Override
                                    public void onFailure(VolleyError error) {
                                        // Network errors hide the loading bar and show the generic
                                        // network status message.
                                        loading.setVisibility(View.GONE);
                                        Toast.makeText(Gayo_Tenant.this, getString(R.string.network_status_error), Toast.LENGTH_SHORT).show();
                                        log.append("Result : ").append("Failure").append("\n");
                                        log.append("Volley Error : ").append(error).append("\n");
                                        Log.i(TAG, log.toString());
                                    }

                                    @Override
                                    public void onEnded() {

                                    }
                                })
                                .build();

                        requestHelper.request();
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "아파트명을 입력해주세요.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Second step: asks for the unit's fee information and routes the user. An empty reply means a
     * new unit and leads to Gayo_UserAgreement as a new user. Otherwise the householder flag,
     * feeType and accountId choose between a blocking dialog, the agreement screen and
     * registerApt.
     */
    private void httpUseFeeInfo(String householder) {

        if (input_name.getText().toString().trim().equals("")) {

            Toast.makeText(getApplicationContext(), getString(R.string.user_name_empty), Toast.LENGTH_SHORT).show();

        } else if (!Pattern.matches("^[가-힣a-zA-Z]+$", input_name.getText().toString())) {

            Toast.makeText(getApplicationContext(), getString(R.string.user_name_format_error), Toast.LENGTH_SHORT).show();

        } else {

            // Repeats the checks of httpIsHouseholder except the phone check, since this body
            // carries only the unit.
            if (!buildingName.isEmpty() && buildingCode != null && dong != null && ho != null) {

                final String url = "https://service.example/UseFeeInfo";
                JSONObject body = new JSONObject();
                if (!buildingCode.isEmpty() && !dong.isEmpty() && !ho.isEmpty()) {

                    try {
                        body.put("buil_code", buildingCode);
                        body.put("buil_dong", Integer.valueOf(dong));
                        body.put("buil_ho", Integer.valueOf(ho));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // loadingStart
                    loading.setVisibility(View.VISIBLE);

                    final StringBuilder log = new StringBuilder();
                    log.append("Run Http Request").append("\n");
                    log.append("Method : ").append("POST").append("\n");
                    log.append("Url : ").append(url).append("\n");
                    log.append("Authorization : ").append("***").append("\n");
                    log.append("Body : ").append(body.toString()).append("\n");

                    VolleyRequestHelper requestHelper = new VolleyRequestHelper.Builder(Gayo_Tenant.this, url)
                            .method(Request.Method.POST)
                            .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                            .body(body.toString())
                            .responseListener(new VolleyRequestHelper.ResponseListener() {
                                @Override
                                public void onSuccess(String response) {
                                    // loadingEnd
                                    loading.setVisibility(View.GONE);
                                    log.append("Result : ").append("Success").append("\n");
                                    log.append("Response : ").append(response).append("\n");
                                    Log.i(TAG, log.toString());

                                    new Gayo_SharedPreferences(getApplicationContext(), "user_info");

                                    // An empty response string, not an error, means no fee record
                                    // exists. The agreement screen then gets isNewUser "true" plus
                                    // the entered name and unit.
                                    if (response.isEmpty()) {
                                        Intent intent2 = new Intent(Gayo_Tenant.this, Gayo_UserAgreement.class);
                                        intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent2.putExtra("isNewUser", "true");
                                        intent2.putExtra("userName", input_name.getText().toString());
                                        intent2.putExtra("buildingCode", buildingCode);
                                        intent2.putExtra("buildingName", buildingName);
                                        intent2.putExtra("dong", dong);
                                        intent2.putExtra("ho", ho);
                                        startActivity(intent2);
                                    } else {
                                        JSONObject jsonObject = null;
                                        try {
                                            jsonObject = new JSONObject(response);

                                            // These getString calls keep no value but still
                                            // require each key to be present. A missing key throws
                                            // JSONException and ends the handler in the catch
                                            // without routing anywhere.
                                            jsonObject.getString("fee_Date");
                                            jsonObject.getString("feeResult");
                                            String feeUseVillageGubun10 = jsonObject.getString("feeType");
                                            jsonObject.getString("feeFamily");
                                            jsonObject.getString("feeUseMember");
                                            jsonObject.getString("resiName");

                                            String accountId = jsonObject.getString("accountId");
                                            String feeFreeDate = jsonObject.getString("fee_FreeDate");

                                            // A householder value of "O", in either case, shows
                                            // the already-registered dialog before the fee type is
                                            // examined; any other value, including empty, falls
                                            // through.
                                            if (!householder.isEmpty()) {
                                                if (householder.equalsIgnoreCase("O")) {
                                                    CreateDialogOne("이미 등록한 아파트 입니다.", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            gayo_DialogOne.dismiss();
                                                        }
                                                    });
                                                    return;
                                                }
                                            }

                                            // feeType "1" leads to the agreement screen or the
                                            // in-use dialog. Every other value, such as "10" or an
                                            // empty string, goes straight to registerApt.
                                            if (feeUseVillageGubun10.equals("1")) {
                                                // Without a loaded user or its account id, the
                                                // handler returns with no message.
                                                if (Gayo_Pref.gayo_new_user == null || Gayo_Pref.gayo_new_user.getAccountId() == null) {
                                                    return;
                                                }

                                                // A real account id shows the in-use dialog. The
                                                // text "null" is excluded here because getString
                                                // returns that text for a JSON null.
                                                if (accountId != null && !accountId.isEmpty() && !accountId.equalsIgnoreCase("null")) {
                                                    CreateDialogOne("이미 사용 중인 세대 입니다.\n세대주 휴대기기에서 세대원 추가해주세요.", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            gayo_DialogOne.dismiss();
                                                        }
                                                    });
                                                } else {
                                                    Intent intent2 = new Intent(Gayo_Tenant.this, Gayo_UserAgreement.class);

                                                    intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                    intent2.putExtra("buildingCode", buildingCode);
                                                    intent2.putExtra("buildingName", buildingName);
                                                    intent2.putExtra("dong", dong);
                                                    intent2.putExtra("ho", ho);

                                                    intent2.putExtra("fee_FreeDate", feeFreeDate);

                                                    // isNewUser is added only when accountId is exactly
                                                    // the text "null", in any case. An empty accountId
                                                    // opens the same screen without that extra.
                                                    if (accountId != null && !accountId.isEmpty() && accountId.equalsIgnoreCase("null")) {
                                                        intent2.putExtra("isNewUser", "true");
                                                    }
                                                    startActivity(intent2);
                                                }
                                            } else {
                                                registerApt();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(VolleyError error) {
                                    log.append("Result : ").append("Failure").append("\n");
                                    log.append("Volley Error : ").append(error).append("\n");
                                    Log.i(TAG, log.toString());
                                    loading.setVisibility(View.GONE);
                                    Toast.makeText(Gayo_Tenant.this, getString(R.string.network_status_error), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onEnded() {

                                }
                            })
                            .build();

                    requestHelper.request();

                }
            } else {
                Toast.makeText(getApplicationContext(), "아파트명을 입력해주세요.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reloads the user's resident list with the stored authorization. On success it replaces the
     * list in Gayo_Pref.gayo_new_building_info, saves it, and closes this screen with RESULT_OK
     * for the caller.
     */
    private void getResidence(){

        GetResidentInterface getResidentInterface =  GetResidentInterface.retrofit.create(GetResidentInterface.class);

        getResidentInterface.sendGet(Gayo_Pref.gayo_new_user.getAuthorization()).enqueue(new Callback<List<Resident>>() {
            @Override
            public void onResponse(Call<List<Resident>> call, Response<List<Resident>> response) {

                // Closes the success dialog for any server reply, success or error; on a network
                // failure the dialog stays open.
                gayo_DialogOne.dismiss();

                if(response.isSuccessful()){

                    // Requires gayo_new_building_info to be non-null. The body replaces the whole
                    // list rather than merging into it.
                    Gayo_Pref.gayo_new_building_info.setResidentList(response.body());
                    Log.e(TAG, "onResponse: [Success]"+Gayo_Pref.gayo_new_building_info.getResidentList().toString());
                    Gayo_Pref.saveUserBuildingPref(getApplicationContext(), Gayo_Pref.gayo_new_building_info);

                    setResult(RESULT_OK);
                    finish();


                }else{
                    try{

                        // Error bodies are read for a "message" field. If that fails, only a stack
                        // trace is printed and the screen stays open.
                        String errorMsg = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<List<Resident>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !"+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Static handle to the most recently initialised instance, set at the start of initActivity.
     */
    public static Context context;
    /**
     * Validation dialog, created only when validCheck is false.
     */
    private Gayo_DialogValidate gayo_DialogValid = null;
    private boolean validFlag = false;
    /**
     * Static, so it is shared across instances. It is set from the add-member response and also
     * written to preferences.
     */
    public static String applicationId;
    /**
     * Assigned only in CreateDialogAdd. registerApt and the timer task check it for null before
     * dismissing it.
     */
    private Gayo_DialogAddRegister gayo_DialogAddRegister = null;
    /**
     * Most recent one-button dialog from CreateDialogOne, dismissed by the shared listeners and by
     * getResidence.
     */
    private Gayo_DialogOne gayo_DialogOne = null;
    private Gayo_TenantRegister gayo_TenantRegister = null;



}
