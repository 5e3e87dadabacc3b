/*
 * Lets the user choose an address in four chained steps (sido, gugun, apt, dong), then type a ho
 * value and send the result back. Each step fetches a list from the server with Retrofit, using
 * the authorization from Gayo_Pref.gayo_new_user, and shows it in a single-choice dialog. Each
 * step keeps its reply list and chosen index in paired fields, and each request reads the previous
 * step's list at its chosen index, so the buttons only work in order. The register button checks
 * the apt, dong and ho inputs, calls SearchResult on the Gayo_Tenant held in Gayo_Tenant.context,
 * and closes. A display width of exactly 480 pixels selects a separate layout and the ...480
 * loaders, whose bodies match their counterparts.
 */
package bralenor.homein.Tenant;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.R;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that owns every reply list and selection index for the picker. Its dialogs, network
 * callbacks and register handler all share this state.
 */
public class Gayo_TenantAddress extends AppCompatActivity {

    //Layout 변수
    private ProgressBar loading = null;
    /**
     * The text of aptbtn and dongbtn also records the selection: checkInfo treats empty text as
     * "not chosen yet". The apt loaders clear both labels so that a new apt list forces a fresh
     * choice.
     */
    private Button aptbtn;
    private Button dongbtn;
    /**
     * sidobtn and gugunbtn show the chosen names, but no method reads their text back; the chosen
     * sido and gugun are known only through sidoSel and gugunSel.
     */
    private Button sidobtn;
    private Button gugunbtn;
    private Button register;
    /**
     * The ho value is typed, not picked. Its raw text goes unchanged into the register result,
     * GetBuilHo and GetAptInfo.
     */
    private EditText ho;

    //TAG
    private final String TAG = "[NEAR]" + getClass().getName();

    /**
     * Each list holds the last successful reply for its step and starts as null. The button
     * handlers test for null to tell whether a step has loaded at least once.
     */
    private List<RetrofitInterface.SearchSido> searchSidoList = null;   //시도 목록
    /**
     * Every index starts at -1, meaning no choice. Indices are set only from a dialog's which
     * argument, so when set they point into the list the dialog was built from.
     */
    private int sidoSel = -1;                     //선택한 시도 index
    private List<RetrofitInterface.SearchGuGun> searchGuGunList = null; //구군 목록
    private int gugunSel = -1;                 //선택한 구군 index
    /**
     * A new apt reply resets aptSel and dongSel to -1. This keeps a building or dong chosen under
     * an earlier gugun from reaching the register result.
     */
    private List<RetrofitInterface.SearchApt> searchAptList = null;     //아파트 목록
    private int aptSel = -1;                     //선택한 아파트 index
    private List<RetrofitInterface.SearchDong> searchDongList = null;   //동 목록
    private int dongSel = -1;                      //선택한 동 index
    private List<RetrofitInterface.SearchHo> searchHoList = null;       //호 목록
    private int hoSel = -1;                         //선택한 호 index


    /**
     * The order is required: LayoutDisplay must set the content view before any findViewById, and
     * the views must be found before initTitle and the init methods attach listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutDisplay();

        //layout 초기화
        sidobtn = (Button) findViewById(R.id.sidobtn);
        gugunbtn = (Button) findViewById(R.id.gugunbtn);
        aptbtn = (Button) findViewById(R.id.aptbtn);
        dongbtn = (Button) findViewById(R.id.dongbtn);
        ho = (EditText) findViewById(R.id.ho);
        register = (Button) findViewById(R.id.register);
        loading = (ProgressBar) findViewById(R.id.loading);


        //초기화
        initTitle();
        // The spinner starts hidden. Each loader shows it when called and hides it again after
        // opening its dialog, or when its guard returns early.
        loading.setVisibility(View.GONE);
        // The init methods only attach click listeners. Nothing is fetched until the user taps a
        // button, and the sido button is the only one that works without a loaded list.
        initSidoBtn();
        initGuGunBtn();
        initAptBtn();
        initDongBtn();
        initRegister();

    }

    //등록버튼
    private void initRegister() {
        // On tap, checkInfo returns either a message naming the first missing input or null. Only
        // null lets the address go out.
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String checkstr = null;
                // 입력한 정보를 확인한다.
                checkstr = checkInfo();
                // A non-null message is shown as a short toast and the screen stays open, so the
                // user can finish the missing step.
                if (checkstr != null) {  // 입력한 정보에 문제가 있을 경우
                    Toast.makeText(getApplicationContext(), checkstr, Toast.LENGTH_SHORT).show();
                } else {    // 입력한 정보에 문제가 없을 경우 선택한 주소를 전달하고 종료
                    // Gayo_Tenant.context is a static reference to the receiving screen; when it
                    // is null the choice is not delivered. Non-empty apt and dong labels mean
                    // their dialogs set aptSel and dongSel, which is what keeps these get calls in
                    // range. The values sent are the building code, building name, dong string and
                    // typed ho text.
                    if (Gayo_Tenant.context != null) {
                        ((Gayo_Tenant) Gayo_Tenant.context).SearchResult(
                                searchAptList.get(aptSel).getBuildingCode(),
                                searchAptList.get(aptSel).getBuildingName(),
                                searchDongList.get(dongSel).getDong(),
                                ho.getText().toString());
                    }
                    // finish runs whether or not a receiver existed, so the screen closes after
                    // any valid submit.
                    finish();
                }
            }
        });
    }

    //시/도 버튼 클릭
    private void initSidoBtn() {
        //시/도
        sidobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats LayoutDisplay's width test, so the loader matches the layout that
                // was chosen. Both branches run identical bodies, so either path gives the same
                // state.
                if (getResources().getDisplayMetrics().widthPixels != 480) {
                    getSidoList();
                }else{
                    getSidoList480();
                }
            }
        });
    }

    //구/군 버튼 클릭
    private void initGuGunBtn() {
        //구/군
        gugunbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getDisplayMetrics().widthPixels != 480) {
                    // A non-null searchSidoList means the sido list has loaded at least once. The
                    // loader also checks that sidoSel points into that list before sending
                    // anything.
                    if (searchSidoList != null) {
                        getGugunList();
                    }
                }else{
                    if (searchSidoList != null) {
                        getGugunList480();
                    }
                }
            }
        });
    }
    //아파트 버튼 클릭
    private void initAptBtn() {
        //아파트
        aptbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getDisplayMetrics().widthPixels != 480) {
                    // The apt step needs the gugun list. getAptList then checks gugunSel against
                    // it and returns quietly when no gugun was picked.
                    if (searchGuGunList != null) {
                        getAptList();
                    }
                }
                else{
                    if (searchGuGunList != null) {
                        getAptList480();
                    }
                }
            }
        });
    }
    //동 버튼 클릭
    private void initDongBtn() {
        //동
        dongbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getResources().getDisplayMetrics().widthPixels != 480) {
                    // The dong step needs an apt list. The dong loaders return without a request
                    // while aptSel is -1, for example right after a new apt list arrives.
                    if (searchAptList != null){
                        getDongList();
                    }
                }
                else{
                    if (searchAptList != null){
                        getDongList480();
                    }
                }

            }
        });
    }

    /**
     * Fetches the sido list, stores it in searchSidoList and lists each getRlgName in a dialog.
     * The chosen row becomes sidoSel and the sidobtn label. This is the variant used when the
     * display is exactly 480 pixels wide.
     */
    public void getSidoList480() {
        // The spinner shows while the request is in flight. It is cleared in onResponse once the
        // dialog is up.
        loading.setVisibility(View.VISIBLE);
        // A new service object is created from the interface's static Retrofit instance on every
        // tap.
        RetrofitInterface.SearchSidoInterface sidoInterface = RetrofitInterface.SearchSidoInterface.retrofit.create(RetrofitInterface.SearchSidoInterface.class);
        // The authorization value is the only input, so this list does not depend on any earlier
        // choice.
        Call<List<RetrofitInterface.SearchSido>> getSido = sidoInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization());

        // enqueue sends the request in the background and returns at once. All later work happens
        // in the callback.
        getSido.enqueue(new Callback<List<RetrofitInterface.SearchSido>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchSido>> call, Response<List<RetrofitInterface.SearchSido>> response) {
                // In Retrofit, isSuccessful means an HTTP status from 200 to 299. Any other status
                // takes the error-body branch.
                if (response.isSuccessful()) {
                    // This replaces the previous sido list. Later gugun requests read getRlgId at
                    // sidoSel from whichever list is current.
                    searchSidoList = response.body();
                    String result[];
                    Log.d(TAG, "onResponse: [success]" + searchSidoList.toString());
                    // result mirrors the list position for position, so the dialog's which indexes
                    // both the array and searchSidoList.
                    result = new String[searchSidoList.size()];
                    for (int i = 0; i < searchSidoList.size(); i++) {
                        result[i] = searchSidoList.get(i).getRlgName();
                    }
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    // A checked item of -1 means no row is preselected, even when the user picked
                    // a sido before.
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sidobtn.setText(result[which]);
                            // Example: tapping the third row gives which = 2, so sidoSel becomes 2
                            // and the next gugun request sends searchSidoList.get(2).getRlgId().
                            sidoSel = which;
                            // Dismissing on the first tap makes the single-choice list act as a
                            // plain picker with no confirm button.
                            dialog.dismiss();

                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        // The error body is parsed as JSON and its message field is shown. A
                        // failed read, bad JSON or a missing field is caught and only printed, so
                        // no toast appears then.
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchSido>> call, Throwable t) {
                // Network and conversion failures arrive here, and the throwable's message is
                // shown in a short toast.
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Same body as getSidoList480. This variant runs on any display width other than 480 pixels.
     */
    public void getSidoList() {
        loading.setVisibility(View.VISIBLE);
        RetrofitInterface.SearchSidoInterface sidoInterface = RetrofitInterface.SearchSidoInterface.retrofit.create(RetrofitInterface.SearchSidoInterface.class);
        Call<List<RetrofitInterface.SearchSido>> getSido = sidoInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization());

        getSido.enqueue(new Callback<List<RetrofitInterface.SearchSido>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchSido>> call, Response<List<RetrofitInterface.SearchSido>> response) {
                if (response.isSuccessful()) {
                    // Each successful reply overwrites searchSidoList; gugunSel and the gugun list
                    // keep their values until the next gugun reply or pick.
                    searchSidoList = response.body();
                    String result[];
                    Log.d(TAG, "onResponse: [success]" + searchSidoList.toString());
                    result = new String[searchSidoList.size()];
                    for (int i = 0; i < searchSidoList.size(); i++) {
                        result[i] = searchSidoList.get(i).getRlgName();
                    }
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sidobtn.setText(result[which]);
                            // sidoSel is read by the gugun loaders only when the user next taps
                            // the gugun button, not right away.
                            sidoSel = which;
                            dialog.dismiss();

                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchSido>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Loads the gugun list for the sido at sidoSel, keyed by getRlgId, and lists each getBlgName.
     * The chosen row sets gugunSel and the gugunbtn label.
     */
    public void getGugunList480() {

        loading.setVisibility(View.VISIBLE);
        // The service is built before the guard, so on an early return it is simply discarded and
        // no request is sent.
        RetrofitInterface.SearchGuGunInterface gugunUserInterface = RetrofitInterface.SearchGuGunInterface.retrofit.create(RetrofitInterface.SearchGuGunInterface.class);
        // The guard catches both the unset -1 index and an index past the end. For example,
        // sidoSel 5 with a 5-item list meets size() <= 5 and returns.
        if(searchSidoList.size() <= sidoSel || sidoSel < 0){
            // The spinner was shown just above, so this path must hide it itself.
            loading.setVisibility(View.GONE);
            return;
        }
        Call<List<RetrofitInterface.SearchGuGun>> getGugun = gugunUserInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization(),searchSidoList.get(sidoSel).getRlgId()
        );
        getGugun.enqueue(new Callback<List<RetrofitInterface.SearchGuGun>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchGuGun>> call, Response<List<RetrofitInterface.SearchGuGun>> response) {

                if (response.isSuccessful()) {
                    // The reply replaces searchGuGunList. gugunSel keeps its old value until the
                    // user taps a row in the new dialog.
                    searchGuGunList = response.body();
                    String result[];
                    Log.d(TAG, "onResponse: [Success]" +
                            searchGuGunList.toString());
                    result = new String[searchGuGunList.size()];
                    for (int i = 0; i < searchGuGunList.size(); i++) {
                        result[i] = searchGuGunList.get(i).getBlgName();
                    }

                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gugunbtn.setText(result[which]);
                            // gugunSel indexes searchGuGunList, and the apt loaders later read
                            // getBlgId at that index.
                            gugunSel = which;
                            dialog.dismiss();

                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Only the stack trace is printed here. The spinner stays as it was,
                        // because only the success path and the guard hide it.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchGuGun>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same body as getGugunList480. It runs when the display width is not 480 pixels.
     */
    public void getGugunList() {

        loading.setVisibility(View.VISIBLE);
        RetrofitInterface.SearchGuGunInterface gugunUserInterface = RetrofitInterface.SearchGuGunInterface.retrofit.create(RetrofitInterface.SearchGuGunInterface.class);
        // The same range check as the 480 variant. With sidoSel 0 and a 3-item list, 3 <= 0 is
        // false and 0 < 0 is false, so the request proceeds.
        if(searchSidoList.size() <= sidoSel || sidoSel < 0){
            loading.setVisibility(View.GONE);
            return;
        }
        // The request pairs the authorization with the sido id taken from the current list at
        // sidoSel.
        Call<List<RetrofitInterface.SearchGuGun>> getGugun = gugunUserInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization(),searchSidoList.get(sidoSel).getRlgId()
        );
        getGugun.enqueue(new Callback<List<RetrofitInterface.SearchGuGun>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchGuGun>> call, Response<List<RetrofitInterface.SearchGuGun>> response) {

                if (response.isSuccessful()) {
                    searchGuGunList = response.body();
                    String result[];
                    Log.d(TAG, "onResponse: [Success]" +
                            searchGuGunList.toString());
                    result = new String[searchGuGunList.size()];
                    for (int i = 0; i < searchGuGunList.size(); i++) {
                        result[i] = searchGuGunList.get(i).getBlgName();
                    }

                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gugunbtn.setText(result[which]);
                            // The index is stored before dismiss, so the apt step can use it as
                            // soon as the dialog closes.
                            gugunSel = which;
                            dialog.dismiss();

                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchGuGun>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Loads apt entries for the gugun at gugunSel, keyed by getBlgId, and lists each
     * getBuildingName. The chosen row sets aptSel and the aptbtn label.
     */
    public void getAptList480() {

        loading.setVisibility(View.VISIBLE);
        RetrofitInterface.SearchAptListInterface aptListUserInterface = RetrofitInterface.SearchAptListInterface.retrofit.create(RetrofitInterface.SearchAptListInterface.class);
        // This returns without a request while gugunSel is -1 or beyond the current gugun list.
        if(searchGuGunList.size() <= gugunSel || gugunSel < 0){
            loading.setVisibility(View.GONE);
            return;
        }
        // The request carries the authorization and the chosen gugun's getBlgId.
        Call<List<RetrofitInterface.SearchApt>> getAptList = aptListUserInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization(),searchGuGunList.get(gugunSel).getBlgId()
        );
        getAptList.enqueue(new Callback<List<RetrofitInterface.SearchApt>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchApt>> call, Response<List<RetrofitInterface.SearchApt>> response) {

                if (response.isSuccessful()) {
                    searchAptList = response.body();
                    // The apt and dong choices are reset and both labels blanked before the dialog
                    // opens. checkInfo then blocks register until a new apt and dong are picked
                    // from fresh lists.
                    aptSel = -1;
                    aptbtn.setText("");
                    dongSel = -1;
                    dongbtn.setText("");
                    String result[];
                    Log.d(TAG, "onResponse: [Success]" + searchAptList.toString());
                    result = new String[searchAptList.size()];
                    for (int i = 0; i < searchAptList.size(); i++) {
                        result[i] = searchAptList.get(i).getBuildingName();
                    }
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            aptbtn.setText(result[which]);
                            // aptSel feeds the dong request (getBuildingCode) and the register
                            // result (building code and name).
                            aptSel = which;
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {

                    try {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchApt>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same body as getAptList480. It is used when the width differs from 480 pixels.
     */
    public void getAptList() {

        loading.setVisibility(View.VISIBLE);
        RetrofitInterface.SearchAptListInterface aptListUserInterface = RetrofitInterface.SearchAptListInterface.retrofit.create(RetrofitInterface.SearchAptListInterface.class);
        if(searchGuGunList.size() <= gugunSel || gugunSel < 0){
            loading.setVisibility(View.GONE);
            return;
        }
        Call<List<RetrofitInterface.SearchApt>> getAptList = aptListUserInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization(),searchGuGunList.get(gugunSel).getBlgId()
        );
        getAptList.enqueue(new Callback<List<RetrofitInterface.SearchApt>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchApt>> call, Response<List<RetrofitInterface.SearchApt>> response) {

                if (response.isSuccessful()) {
                    searchAptList = response.body();
                    // The reset happens even if the user dismisses the dialog without choosing,
                    // which leaves both the apt and dong steps empty.
                    aptSel = -1;
                    aptbtn.setText("");
                    dongSel = -1;
                    dongbtn.setText("");
                    String result[];
                    Log.d(TAG, "onResponse: [Success]" + searchAptList.toString());
                    result = new String[searchAptList.size()];
                    // The labels come from getBuildingName, while getBuildingCode at the same
                    // index is the key sent later.
                    for (int i = 0; i < searchAptList.size(); i++) {
                        result[i] = searchAptList.get(i).getBuildingName();
                    }
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            aptbtn.setText(result[which]);
                            // Example: picking row 0 sets aptSel to 0. GetBuilCode and GetAptName
                            // then read searchAptList.get(0).
                            aptSel = which;
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {

                    try {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchApt>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Loads the dong list for the apt at aptSel, keyed by getBuildingCode. Each row's label is
     * getDong, and the same string is what register sends.
     */
    public void getDongList480() {
        loading.setVisibility(View.VISIBLE);
        RetrofitInterface.SearchDongListInterface dongListUserInterface = RetrofitInterface.SearchDongListInterface.retrofit.create(RetrofitInterface.SearchDongListInterface.class);
        // This returns quietly while aptSel is -1, for example right after a new apt list has
        // cleared it.
        if(searchAptList.size() <= aptSel || aptSel < 0){
            loading.setVisibility(View.GONE);
            return;
        }
        Call<List<RetrofitInterface.SearchDong>> getDongList = dongListUserInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization(),
                searchAptList.get(aptSel).getBuildingCode());
        getDongList.enqueue(new Callback<List<RetrofitInterface.SearchDong>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchDong>> call, Response<List<RetrofitInterface.SearchDong>> response) {

                if (response.isSuccessful()) {
                    // A new dong list leaves dongSel and dongbtn as they were until a row is
                    // tapped.
                    searchDongList = response.body();
                    String result[];
                    Log.d(TAG, "onResponse: [Success]" + searchDongList.toString());
                    result = new String[searchDongList.size()];
                    for (int i = 0; i < searchDongList.size(); i++) {
                        result[i] = searchDongList.get(i).getDong();
                    }
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The array read is wrapped, so an out-of-range which leaves both the
                            // label and dongSel unchanged. The dialog closes either way.
                            try {
                                dongbtn.setText(result[which]);
                                dongSel = which;
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                            // dismiss is outside the try block, so the dialog closes even when the
                            // assignment is skipped.
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchDong>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same body as getDongList480. It is the variant for displays not exactly 480 pixels wide.
     */
    public void getDongList() {
        loading.setVisibility(View.VISIBLE);
        RetrofitInterface.SearchDongListInterface dongListUserInterface = RetrofitInterface.SearchDongListInterface.retrofit.create(RetrofitInterface.SearchDongListInterface.class);

        if(searchAptList.size() <= aptSel || aptSel < 0){
            loading.setVisibility(View.GONE);
            return;
        }

        // The request pairs the authorization with the building code at aptSel, which the guard
        // above has just bounds-checked.
        Call<List<RetrofitInterface.SearchDong>> getDongList = dongListUserInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization(),
                searchAptList.get(aptSel).getBuildingCode());
        getDongList.enqueue(new Callback<List<RetrofitInterface.SearchDong>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchDong>> call, Response<List<RetrofitInterface.SearchDong>> response) {

                if (response.isSuccessful()) {
                    searchDongList = response.body();
                    String result[];
                    Log.d(TAG, "onResponse: [Success]" + searchDongList.toString());
                    result = new String[searchDongList.size()];
                    for (int i = 0; i < searchDongList.size(); i++) {
                        result[i] = searchDongList.get(i).getDong();
                    }
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dongbtn.setText(result[which]);
                                // dongSel and the dongbtn text change together, so a non-empty
                                // dongbtn implies a dongSel from a dialog.
                                dongSel = which;
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchDong>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Requests the ho list for the chosen building code and dong. It has no guard, so aptSel and
     * dongSel must already be valid or get throws before the request is made.
     */
    public void getHoList480(){
        loading.setVisibility(View.VISIBLE);
        RetrofitInterface.SearchHoListInterface hoListUserInterface = RetrofitInterface.SearchHoListInterface.retrofit.create(RetrofitInterface.SearchHoListInterface.class);
        // Three values go into one request: the authorization, the building code at aptSel and the
        // dong string at dongSel.
        Call<List<RetrofitInterface.SearchHo>> getHoList = hoListUserInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization(),
                searchAptList.get(aptSel).getBuildingCode(),
                searchDongList.get(dongSel).getDong());
        // As with the other loaders, the result arrives later in a callback.
        getHoList.enqueue(new Callback<List<RetrofitInterface.SearchHo>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchHo>> call, Response<List<RetrofitInterface.SearchHo>> response) {

                if (response.isSuccessful()) {
                    searchHoList = response.body();
                    String result[];
                    Log.d(TAG, "onResponse: [Success]" + searchDongList.toString());
                    result = new String[searchDongList.size()];
                    for (int i = 0; i < searchDongList.size(); i++) {
                        result[i] = searchDongList.get(i).getDong();
                    }
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hoSel = which;
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchHo>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Same body as getHoList480, for displays not exactly 480 pixels wide.
     */
    public void getHoList(){
        loading.setVisibility(View.VISIBLE);
        RetrofitInterface.SearchHoListInterface hoListUserInterface = RetrofitInterface.SearchHoListInterface.retrofit.create(RetrofitInterface.SearchHoListInterface.class);
        Call<List<RetrofitInterface.SearchHo>> getHoList = hoListUserInterface.sendGet(
                Gayo_Pref.gayo_new_user.getAuthorization(),
                searchAptList.get(aptSel).getBuildingCode(),
                searchDongList.get(dongSel).getDong());
        // The spinner shown above is hidden only in the success branch, after the dialog appears.
        getHoList.enqueue(new Callback<List<RetrofitInterface.SearchHo>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchHo>> call, Response<List<RetrofitInterface.SearchHo>> response) {

                if (response.isSuccessful()) {
                    searchHoList = response.body();
                    String result[];
                    Log.d(TAG, "onResponse: [Success]" + searchDongList.toString());
                    result = new String[searchDongList.size()];
                    for (int i = 0; i < searchDongList.size(); i++) {
                        result[i] = searchDongList.get(i).getDong();
                    }
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(Gayo_TenantAddress.this);
                    builder.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            hoSel = which;
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String strError = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strError);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchHo>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Installs the toolbar as the action bar with an up arrow and no title. Tapping the arrow
     * closes the screen without sending any address back.
     */
    private void initTitle(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);

        // getSupportActionBar can be null, so the up arrow and title settings are applied only
        // when it exists.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The navigation listener calls finish directly instead of relying on default up
        // navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Checks apt, then dong, then ho, and returns the message for the first one that is empty, or
     * null when all three have text. Only emptiness is tested, so any non-empty ho text passes,
     * spaces included. sido and gugun are not checked here.
     */
    private String checkInfo(){
        if(aptbtn.getText().toString().equals("")){
            return "아파트를 선택 해주세요.";
        }
        else if(dongbtn.getText().toString().equals("")){
            return "동을 선택 해주세요.";
        }
        else if(ho.getText().toString().equals("")){
            return "호를 선택 해주세요.";
        }
        else{
            return null;
        }
    }

    /**
     * Chooses the content view by raw display width: exactly 480 pixels gets the _480 layout, any
     * other width the standard one. It must run before findViewById, and both layouts must provide
     * every id that onCreate and initTitle look up.
     */
    private void LayoutDisplay() {
        if (getResources().getDisplayMetrics().widthPixels != 480) {
            setContentView(R.layout.activity_join_tenant_address);
        }else{
            setContentView(R.layout.activity_join_tenant_address_480);
        }
    }

    /**
     * Public spinner toggle for other callers. It touches only the view, so it must run on the
     * main thread after onCreate has set loading.
     */
    public void HiddenLoading(){
        loading.setVisibility(View.GONE);
    }

    /**
     * The counterpart of HiddenLoading. Nothing here hides the spinner again; that is left to the
     * caller.
     */
    public void ShowLoading(){
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the chosen apt's building code. aptSel must be set, since -1 makes get throw.
     */
    public String GetBuilCode(){
        return searchAptList.get(aptSel).getBuildingCode();
    }

    /**
     * Returns the chosen dong string, the same value register sends. It needs a valid dongSel.
     */
    public String GetBuilDong(){
        return searchDongList.get(dongSel).getDong();
    }

    /**
     * Returns the ho field's current text as typed, which may be empty.
     */
    public String GetBuilHo(){
        return ho.getText().toString();
    }

    /**
     * Returns the chosen apt's display name, read at aptSel like GetBuilCode.
     */
    public String GetAptName(){
        return searchAptList.get(aptSel).getBuildingName();
    }

    /**
     * Joins the dong, the tenant_dong string, a space, the ho text and tenant_ho. Example: dong
     * "101" and ho "1203" give "101" + tenant_dong + " 1203" + tenant_ho.
     */
    public String GetAptInfo(){
        return searchDongList.get(dongSel).getDong() + getApplicationContext().getString(R.string.tenant_dong) + " " + ho.getText().toString() + getApplicationContext().getString(R.string.tenant_ho);
    }

}
