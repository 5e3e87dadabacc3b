/*
 * Lets a tenant pick an apartment address through a chain of server lookups (sido, then gugun,
 * then apartment, then dong), type a ho number by hand and hand the result back to JoinTenantAdd.
 * Each button fetches a list over Retrofit, keyed by the entry picked one level up, and shows it
 * in a single-choice dialog. The list and the picked index are stored in fields that the next
 * level reads. Picking at one level calls clearPicksFrom, which resets the lower picks to -1 and
 * clears their buttons, so no index points into a list that belonged to an earlier choice. A
 * screen exactly 480 pixels wide gets its own layout and the 480 variants of each fetch method,
 * which run the same steps.
 */
package bralenor.homein;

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

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The whole cascade's state lives in instance fields. Retrofit's enqueue delivers callbacks on the
 * Android main thread, so the callbacks write these fields on the same thread where the click
 * handlers read them.
 */
public class JoinTenantAddress extends AppCompatActivity {

    /**
     * The picker buttons also serve as the display of each choice. After a pick they show the
     * chosen name, and checkInfo reads the apt and dong texts to decide whether a pick was made.
     */
    private Button sidobtn, gugunbtn, aptbtn, dongbtn, register;
    /**
     * The ho number is typed, not picked. Its text goes to SearchResult as entered, and an empty
     * text blocks registration.
     */
    private EditText ho;
    /**
     * Made visible when a fetch starts and hidden again after a successful response has built its
     * dialog.
     */
    private ProgressBar loading = null;
    /**
     * getClass().getName() gives the fully qualified runtime name, so the tag reads
     * "[NEAR]bralenor.homein.JoinTenantAddress".
     */
    private final String TAG = "[NEAR]"+this.getClass().getName();


    //retrofit에서 받아오는 리스트 저장하기 위한 변수
    private List<RetrofitInterface.SearchSido> searchSidoList = null;
    /**
     * Each list/index pair follows the same rule. The list stays null until the first successful
     * fetch of that level. The index stays -1 until a dialog row is tapped, and it returns to -1
     * when clearPicksFrom resets it. The button guards test both before fetching the next level.
     */
    private int sidoSel = -1;
    private List<RetrofitInterface.SearchGuGun> searchGuGunList = null;
    private int gugunSel = -1;
    private List<RetrofitInterface.SearchApt> searchAptList = null;
    private int aptSel = -1;
    private List<RetrofitInterface.SearchDong> searchDongList = null;
    private int dongSel = -1;
    /**
     * Written only by the getHoList methods. Registration uses the typed ho text, not this list or
     * hoSel.
     */
    private List<RetrofitInterface.SearchHo> searchHoList = null;
    private int hoSel = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls, because the views come from whichever layout
        // this inflates. Without a content view, each lookup would return null.
        LayoutDisplay();

        //아파트, 동, 호 버튼 불러옴
        sidobtn = (Button) findViewById(R.id.sidobtn);
        // Each cast matches the widget type that the inflated layout is expected to hold under
        // that id.
        gugunbtn = (Button) findViewById(R.id.gugunbtn);
        aptbtn = (Button) findViewById(R.id.aptbtn);
        dongbtn = (Button) findViewById(R.id.dongbtn);
        ho = (EditText) findViewById(R.id.ho);
        register = (Button) findViewById(R.id.register);
        loading = (ProgressBar) findViewById(R.id.loading);

        // initTitle also needs a view from the inflated layout: the toolbar.
        initTitle();
        // Hidden at start, since no request is running yet. Each fetch makes it visible again.
        loading.setVisibility(View.GONE);
        //버튼 기능 초기화
        initSidoBtn();
        // Each init method only attaches a click listener. No network call happens until a button
        // is tapped.
        initGuGunBtn();
        initAptBtn();
        initDongBtn();
        initRegister();
    }

    /**
     * Final step. When checkInfo returns null, four values go to SearchResult on the JoinTenantAdd
     * held in its static context field: the picked apartment's building code and name, the picked
     * dong value and the typed ho text.
     */
    private void initRegister(){
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkInfo returns null only when the apt, dong and ho texts are all non-empty.
                // Otherwise it returns the message for the first missing one, and the else branch
                // calls it again to get that message for the toast.
                if(checkInfo() == null){
                    ((JoinTenantAdd)JoinTenantAdd.context).SearchResult(
                            searchAptList.get(aptSel).getBuildingCode(),
                            searchAptList.get(aptSel).getBuildingName(),
                            searchDongList.get(dongSel).getDong(),
                            ho.getText().toString()
                    );
                    // Closes this screen once the values have been handed to JoinTenantAdd.
                    finish();
                }
                else{
                    Toast.makeText(getApplicationContext(), checkInfo(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initSidoBtn() {
        sidobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The width is tested on every tap. Exactly 480 pixels selects the 480 variant;
                // any other width, for example 720, selects getSidoList. The sido level has no
                // guard because it needs no earlier pick.
                if(getResources().getDisplayMetrics().widthPixels != 480)
                    getSidoList();
                else
                    getSidoList480();
            }
        });
    }

    private void initGuGunBtn() {
        gugunbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getResources().getDisplayMetrics().widthPixels != 480) {
                    // The gugun lookup needs a sido id. It runs only after a sido list has arrived
                    // and one of its rows has been picked; otherwise the tap does nothing and
                    // shows no message.
                    if(searchSidoList != null && sidoSel != -1)
                        getGugunList();
                }else{
                    if(searchSidoList != null && sidoSel != -1)
                        getGugunList480();
                }
            }
        });
    }

    private void initAptBtn() {
        aptbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getResources().getDisplayMetrics().widthPixels != 480) {
                    // The guard tests gugunSel, not just the list. After a new sido pick,
                    // clearPicksFrom(1) sets gugunSel to -1, so this button stays inert until a
                    // gugun from the fresh list is chosen, even though the old searchGuGunList is
                    // still non-null.
                    if(searchGuGunList != null && gugunSel != -1)
                        getAptList();
                }else {
                    if(searchGuGunList != null && gugunSel != -1)
                        getAptList480();
                }
            }
        });
    }

    private void initDongBtn() {
        dongbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getResources().getDisplayMetrics().widthPixels != 480) {
                    // Same rule one level down. A new sido or gugun pick resets aptSel, so the
                    // dong fetch cannot send a building code from an apartment list that no longer
                    // matches.
                    if(searchAptList != null && aptSel != -1)
                        getDongList();
                }else {
                    if(searchAptList != null && aptSel != -1)
                        getDongList480();
                }
            }
        });
    }

    //sidobtn 클릭시 나오는 시도 목록 받아옴
    public void getSidoList480() {
        // Shown before the request is queued. The dialog built on success replaces it.
        loading.setVisibility(View.VISIBLE);

        // Builds the service from the retrofit instance held in RetrofitInterface and sends the
        // authorization value of Gayo_Pref.gayo_new_user. enqueue runs the request in the
        // background and returns at once.
        Call<List<RetrofitInterface.SearchSido>> call = RetrofitInterface.SearchSidoInterface.retrofit.create(RetrofitInterface.SearchSidoInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization());
        call.enqueue(new Callback<List<RetrofitInterface.SearchSido>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchSido>> call, Response<List<RetrofitInterface.SearchSido>> response) {
                // Only a 2xx status counts as success here. Other statuses go to the error-body
                // branch, and transport failures go to onFailure.
                if (response.isSuccessful()) {
                    // The whole list is kept, not just its names, because the gugun request later
                    // reads getRlgId from the picked entry.
                    searchSidoList = response.body();
                    Log.d(TAG, "onResponse: [success]"+searchSidoList.toString());

                    // Names are copied in list order, so a dialog row index equals the list index.
                    // For example, tapping the third row gives id 2, sets sidoSel to 2 and later
                    // selects searchSidoList.get(2).
                    final String[] result = new String[searchSidoList.size()];
                    for(int i=0;i<searchSidoList.size();i++){
                        result[i] = searchSidoList.get(i).getRlgName();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    // A checkedItem of -1 opens the dialog with no row preselected. A single tap
                    // both records the pick and dismisses the dialog.
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            sidobtn.setText(result[id]);
                            sidoSel = id;
                            // Step 1 resets gugun, apartment and dong, because all three depended
                            // on the sido that was just replaced.
                            clearPicksFrom(1);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    // For a non-2xx status, the error body is read as a string and parsed as a
                    // JSON object, and its "message" field is shown in a long toast. Any exception
                    // on the way (read error, invalid JSON, missing key) is caught and only
                    // printed, and no dialog is shown.
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchSido>> call, Throwable t) {
                // Called when the request produced no HTTP response at all. The throwable's
                // message is logged and also shown after the text "Error !".
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //sidobtn 클릭시 나오는 시도 목록 받아옴
    public void getSidoList() {
        loading.setVisibility(View.VISIBLE);

        // Same request and callback steps as getSidoList480. Only the width test in the click
        // handler decides which of the two runs.
        Call<List<RetrofitInterface.SearchSido>> call = RetrofitInterface.SearchSidoInterface.retrofit.create(RetrofitInterface.SearchSidoInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization());
        call.enqueue(new Callback<List<RetrofitInterface.SearchSido>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchSido>> call, Response<List<RetrofitInterface.SearchSido>> response) {
                if (response.isSuccessful()) {
                    searchSidoList = response.body();
                    Log.d(TAG, "onResponse: [success]"+searchSidoList.toString());

                    final String[] result = new String[searchSidoList.size()];
                    for(int i=0;i<searchSidoList.size();i++){
                        result[i] = searchSidoList.get(i).getRlgName();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            sidobtn.setText(result[id]);
                            sidoSel = id;
                            // Same reset as in the 480 variant. Without it, gugunSel could still
                            // index the gugun list of the previous sido.
                            clearPicksFrom(1);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchSido>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //gugunbtn 클릭시 나오는 군구 목록 받아옴
    public void getGugunList480() {
        loading.setVisibility(View.VISIBLE);

        // Sends the rlg id of the picked sido. The click guard makes sure sidoSel is not -1 and
        // that searchSidoList is the list the index was chosen from.
        Call<List<RetrofitInterface.SearchGuGun>> call = RetrofitInterface.SearchGuGunInterface.retrofit.create(RetrofitInterface.SearchGuGunInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization(),
                searchSidoList.get(sidoSel).getRlgId());
        call.enqueue(new Callback<List<RetrofitInterface.SearchGuGun>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchGuGun>> call, Response<List<RetrofitInterface.SearchGuGun>> response) {
                if (response.isSuccessful()) {
                    // Kept whole because getBlgId of the picked entry becomes the key of the
                    // apartment request.
                    searchGuGunList = response.body();
                    Log.d(TAG, "onResponse: [Success]"+searchGuGunList.toString());

                    final String[] result = new String[searchGuGunList.size()];
                    for(int i=0;i<searchGuGunList.size();i++){
                        result[i] = searchGuGunList.get(i).getBlgName();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            gugunbtn.setText(result[id]);
                            gugunSel = id;
                            // Step 2 keeps the sido pick and clears only apartment and dong. The
                            // gugun text was just set on the line above, so it must not be reset.
                            clearPicksFrom(2);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchGuGun>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    //gugunbtn 클릭시 나오는 군구 목록 받아옴
    public void getGugunList() {
        loading.setVisibility(View.VISIBLE);

        // Identical to getGugunList480 apart from which click branch calls it.
        Call<List<RetrofitInterface.SearchGuGun>> call = RetrofitInterface.SearchGuGunInterface.retrofit.create(RetrofitInterface.SearchGuGunInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization(),
                searchSidoList.get(sidoSel).getRlgId());
        call.enqueue(new Callback<List<RetrofitInterface.SearchGuGun>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchGuGun>> call, Response<List<RetrofitInterface.SearchGuGun>> response) {
                if (response.isSuccessful()) {
                    searchGuGunList = response.body();
                    Log.d(TAG, "onResponse: [Success]"+searchGuGunList.toString());

                    final String[] result = new String[searchGuGunList.size()];
                    for(int i=0;i<searchGuGunList.size();i++){
                        result[i] = searchGuGunList.get(i).getBlgName();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            gugunbtn.setText(result[id]);
                            gugunSel = id;
                            clearPicksFrom(2);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchGuGun>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //aptbtn 클릭시 나오는 아파트 목록 받아옴
    public void getAptList480() {
        loading.setVisibility(View.VISIBLE);

        // The apartment request is keyed by the blg id of the picked gugun.
        Call<List<RetrofitInterface.SearchApt>> call = RetrofitInterface.SearchAptListInterface.retrofit.create(RetrofitInterface.SearchAptListInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization(),
                searchGuGunList.get(gugunSel).getBlgId());
        call.enqueue(new Callback<List<RetrofitInterface.SearchApt>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchApt>> call, Response<List<RetrofitInterface.SearchApt>> response) {
                if (response.isSuccessful()) {
                    // getBuildingCode of the picked entry is used twice later: as the key of the
                    // dong request and, with getBuildingName, as values passed to SearchResult.
                    searchAptList = response.body();
                    Log.d(TAG, "onResponse: [Success]"+searchAptList.toString());

                    final String[] result = new String[searchAptList.size()];
                    for(int i=0;i<searchAptList.size();i++) {
                        result[i] = searchAptList.get(i).getBuildingName();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            aptbtn.setText(result[id]);
                            aptSel = id;
                            // Step 3 clears only the dong pick, since a dong list belongs to a
                            // single apartment.
                            clearPicksFrom(3);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchApt>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    //aptbtn 클릭시 나오는 아파트 목록 받아옴
    public void getAptList() {
        loading.setVisibility(View.VISIBLE);

        // Identical to getAptList480 apart from which click branch calls it.
        Call<List<RetrofitInterface.SearchApt>> call = RetrofitInterface.SearchAptListInterface.retrofit.create(RetrofitInterface.SearchAptListInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization(),
                searchGuGunList.get(gugunSel).getBlgId());
        call.enqueue(new Callback<List<RetrofitInterface.SearchApt>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchApt>> call, Response<List<RetrofitInterface.SearchApt>> response) {
                if (response.isSuccessful()) {
                    searchAptList = response.body();
                    Log.d(TAG, "onResponse: [Success]"+searchAptList.toString());

                    final String[] result = new String[searchAptList.size()];
                    for(int i=0;i<searchAptList.size();i++) {
                        result[i] = searchAptList.get(i).getBuildingName();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            aptbtn.setText(result[id]);
                            aptSel = id;
                            clearPicksFrom(3);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchApt>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //dongbtn 클릭시 나오는 동 목록 받아옴
    public void getDongList480() {
        loading.setVisibility(View.VISIBLE);

        // The dong request is keyed by the building code of the picked apartment.
        Call<List<RetrofitInterface.SearchDong>> call = RetrofitInterface.SearchDongListInterface.retrofit.create(RetrofitInterface.SearchDongListInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization(),
                searchAptList.get(aptSel).getBuildingCode());
        call.enqueue(new Callback<List<RetrofitInterface.SearchDong>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchDong>> call, Response<List<RetrofitInterface.SearchDong>> response) {
                if (response.isSuccessful()) {
                    searchDongList = response.body();
                    Log.d(TAG, "onResponse: [Success]"+searchDongList.toString());

                    final String[] result = new String[searchDongList.size()];
                    for(int i=0;i<searchDongList.size();i++) {
                        // The getDong value is both the row text and the value later sent to
                        // SearchResult, so what the user sees is exactly what is registered.
                        result[i] = searchDongList.get(i).getDong();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // There is no clearPicksFrom call at this level, because dong is the
                            // last picked level and ho is typed. If id ever falls outside result,
                            // the caught exception leaves dongSel and the button text unchanged,
                            // and the dialog is still dismissed.
                            try {
                                dongbtn.setText(result[id]);
                                dongSel = id;
                            }catch (ArrayIndexOutOfBoundsException e){
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchDong>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    //dongbtn 클릭시 나오는 동 목록 받아옴
    public void getDongList() {
        loading.setVisibility(View.VISIBLE);

        // Identical to getDongList480 apart from which click branch calls it.
        Call<List<RetrofitInterface.SearchDong>> call = RetrofitInterface.SearchDongListInterface.retrofit.create(RetrofitInterface.SearchDongListInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization(),
                searchAptList.get(aptSel).getBuildingCode());
        call.enqueue(new Callback<List<RetrofitInterface.SearchDong>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchDong>> call, Response<List<RetrofitInterface.SearchDong>> response) {
                if (response.isSuccessful()) {
                    searchDongList = response.body();
                    Log.d(TAG, "onResponse: [Success]"+searchDongList.toString());

                    final String[] result = new String[searchDongList.size()];
                    for(int i=0;i<searchDongList.size();i++) {
                        result[i] = searchDongList.get(i).getDong();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                dongbtn.setText(result[id]);
                                dongSel = id;
                            }catch (ArrayIndexOutOfBoundsException e){
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchDong>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    //호 목록 받아옴
    public void getHoList480() {
        loading.setVisibility(View.VISIBLE);

        // Needs both the picked apartment's building code and the picked dong value, so aptSel and
        // dongSel must already be valid indexes. Unlike the click-driven fetches, this method has
        // no guard of its own.
        Call<List<RetrofitInterface.SearchHo>> call = RetrofitInterface.SearchHoListInterface.retrofit.create(RetrofitInterface.SearchHoListInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization(),
                searchAptList.get(aptSel).getBuildingCode(),
                searchDongList.get(dongSel).getDong());
        call.enqueue(new Callback<List<RetrofitInterface.SearchHo>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchHo>> call, Response<List<RetrofitInterface.SearchHo>> response) {
                if (response.isSuccessful()) {
                    searchHoList = response.body();
                    Log.d(TAG, "onResponse: [Success]"+searchDongList.toString());

                    final String[] result = new String[searchDongList.size()];
                    for(int i=0;i<searchDongList.size();i++) {
                        result[i] = searchDongList.get(i).getDong();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // A tap records only hoSel. The ho EditText is left as typed, and
                            // registration reads that text.
                            hoSel = id;
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchHo>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    //호 목록 받아옴
    public void getHoList() {
        loading.setVisibility(View.VISIBLE);

        // Same request as getHoList480, with the same two keys taken from the current apartment
        // and dong picks.
        Call<List<RetrofitInterface.SearchHo>> call = RetrofitInterface.SearchHoListInterface.retrofit.create(RetrofitInterface.SearchHoListInterface.class).sendGet(Gayo_Pref.gayo_new_user.getAuthorization(),
                searchAptList.get(aptSel).getBuildingCode(),
                searchDongList.get(dongSel).getDong());
        call.enqueue(new Callback<List<RetrofitInterface.SearchHo>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.SearchHo>> call, Response<List<RetrofitInterface.SearchHo>> response) {
                if (response.isSuccessful()) {
                    searchHoList = response.body();
                    Log.d(TAG, "onResponse: [Success]"+searchDongList.toString());

                    final String[] result = new String[searchDongList.size()];
                    for(int i=0;i<searchDongList.size();i++) {
                        result[i] = searchDongList.get(i).getDong();
                    }

                    AlertDialog.Builder ab = new AlertDialog.Builder(JoinTenantAddress.this);
                    ab.setSingleChoiceItems(result, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            hoSel = id;
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = ab.create();
                    alert.show();

                    loading.setVisibility(View.GONE);
                } else {
                    try {
                        String str = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(str);
                        Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.SearchHo>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]"+t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Makes the toolbar the action bar, shows the up arrow and hides the title. Tapping the arrow
     * closes the screen without calling SearchResult, so nothing picked here is passed back.
     */
    private void initTitle(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_my_apps);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinTenantAddress.this.finish();
            }
        });
    }

    private String checkInfo(){
        // Checks the texts in the order apt, dong, ho. For example, with an apartment picked but
        // the dong text blank, it returns the dong message and never looks at ho. Blank means
        // exactly "", which is the value clearPicksFrom writes when it resets a pick.
        if(aptbtn.getText().toString().equals("")){
            return "아파트를 선택 해주세요.";
        }else if(dongbtn.getText().toString().equals("")){
            return "동을 선택 해주세요.";
        }else if(ho.getText().toString().equals("")){
            return "호를 선택 해주세요.";
        }else {
            return null;
        }
    }

    // Clears the picks from the given step on (1 gugun, 2 apartment, 3 dong).
    private void clearPicksFrom(int step){
        // The thresholds are cumulative. clearPicksFrom(2) skips this line and runs the next two,
        // so aptSel and dongSel become -1 and gugunSel is kept. Step 1 clears all three levels,
        // step 3 clears dong only, and any step above 3 clears nothing. Gugun gets its label
        // string back, while apartment and dong are blanked so that checkInfo treats them as not
        // picked.
        if(step <= 1){ gugunbtn.setText(R.string.label_gugunbtn); gugunSel = -1; }
        if(step <= 2){ aptbtn.setText(""); aptSel = -1; }
        if(step <= 3){ dongbtn.setText(""); dongSel = -1; }
    }

    //가로 480px 화면은 전용 레이아웃 사용
    private void LayoutDisplay() {
        // widthPixels is the current display width in physical pixels, not dp. The click handlers
        // repeat the same exact-480 test, so for an unchanged width the inflated layout and the
        // fetch variant match.
        if(getResources().getDisplayMetrics().widthPixels != 480)
            setContentView(R.layout.activity_join_tenant_address);
        else
            setContentView(R.layout.activity_join_tenant_address_480);
    }
}
