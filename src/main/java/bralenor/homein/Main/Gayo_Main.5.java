package bralenor.homein.Main;

import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;
import bralenor.homein.Bluetooth.Gayo_Bluetooth;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Member.Gayo_Member;
import bralenor.homein.Member.Gayo_MemberListView;
import bralenor.homein.R;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;

import butterknife.BindView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen activity. It offers the Bluetooth/NFC choice dialog, handles one-shot preference
 * flags on resume, and builds the member list shown by Gayo_MemberListView.
 */
public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final String TAG = "[NEAR]" + this.getClass().getName();

    private Gayo_SharedPreferences mPrefsUser = null;
    @BindView(R.id.viewPager2)
    ViewPager2 mViewPager2;
    private MainCardAdapter mMainCardAdapter;

    Intent intent = null;

    private boolean applyFlag = false;


    private NfcAdapter nfcAdapter = null;

    private Gayo_MainReceiver gayo_MainReceiver = null;

    int sel = 0;

    private boolean mIsHouseholder = false;


    private void CreateNFCBTDialog() {
        final String items[] = {getString(R.string.option_bt_desc), getString(R.string.option_nfc_desc)};
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        // Passing -1 preselects nothing, so the listener fires only on an actual tap.
        ab.setSingleChoiceItems(items, -1, (dialog, whichButton) -> {
            switch (whichButton) {
                case 0:
                    // 블루투스 동작방식을 선택한 경우
                    if (Build.VERSION.SDK_INT >= 19) {
                        intent = new Intent(Gayo_Main.this, Gayo_Bluetooth.class);
                        startActivity(intent);
                    } else {
                        CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                    }
                    break;
                // Any index other than 0 is handled as the NFC option.
                default:
                    // NFC 동작방식을 선택한 경우
                    if (nfcAdapter != null) {
                        if (Build.VERSION.SDK_INT >= 19) {
                            startNFCActivity();
                        } else {
                            CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= 19) {
                            startNFCActivity();
                        } else {
                            CreateDialog("one", getString(R.string.os_version_error_4), null, getString(R.string.confirm));
                        }
                    }
                    break;
            }
            // Dismissing after every choice means a single tap both picks the mode and closes the
            // dialog.
            dialog.dismiss();
        });
        AlertDialog alertDialog = ab.create();
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        httpIsHouseholder();
        initBuildElvCallState();
        // is_elevator_call is a one-shot flag and is cleared before acting on it. Re-setting the
        // adapter rebuilds the pages, so setCurrentItem(sel) restores the page that was shown.
        if (mPrefsUser.GetBoolean("is_elevator_call", false)) {
            mPrefsUser.PutBoolean("is_elevator_call", false);
            mViewPager2.setAdapter(mMainCardAdapter);
            mViewPager2.setCurrentItem(sel);
        }

        // apply_push is consumed here: its value is copied into applyFlag, then cleared so the
        // same push is handled only once.
        applyFlag = mPrefsGlobal.GetBoolean("apply_push", false);
        // 건물변경 동의요청 푸시 수신한 경우
        if (applyFlag) {
            mPrefsGlobal.PutBoolean("apply_push", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // gayo_MainReceiver must have been created before the activity is destroyed, otherwise
        // this call throws.
        gayo_MainReceiver.UnregisterReceiver();
        // The flag is cleared here so it does not carry over into the next launch of this screen.
        if (mPrefsUser.GetBoolean("is_elevator_call", false)) {
            mPrefsUser.PutBoolean("is_elevator_call", false);
        }
    }

    private void getPendingResidentList(View v){

        // The resident is re-read by index at call time, so the current gayo_user_building_sel
        // must be a valid index into the resident list or get() throws.
        RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel);

        RetrofitInterface.GetPendingResidentListInterface pendingResidentListInterface = RetrofitInterface.GetPendingResidentListInterface.retrofit.create(RetrofitInterface.GetPendingResidentListInterface.class);

        Call<List<RetrofitInterface.PendingResidentList>> call = pendingResidentListInterface.sendGet(Gayo_Pref.gayo_new_user.getAuthorization(), resident.getBuildingCode(), resident.getDong(), resident.getHo());
        // Retrofit on Android delivers these callbacks on the main thread, so Toast and
        // startActivity can be called directly.
        call.enqueue(new Callback<List<RetrofitInterface.PendingResidentList>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.PendingResidentList>> call, Response<List<RetrofitInterface.PendingResidentList>> response) {
                if (response.isSuccessful()) {

                    List<RetrofitInterface.PendingResidentList> list = response.body();
                    ArrayList<Gayo_Member> resultlist = new ArrayList<>();

                    for (int i = 0; i < list.size(); i++) {
                        Gayo_Member gayo_member = new Gayo_Member();

                        gayo_member.setApplicationId(list.get(i).getApplicationId());
                        gayo_member.setName(list.get(i).getName());
                        gayo_member.setPhoneNumber(list.get(i).getPhoneNumber());
                        gayo_member.setBuildingCode(list.get(i).getBuildingCode());
                        gayo_member.setBuildingName(list.get(i).getBuildingName());
                        gayo_member.setDong(list.get(i).getDong());
                        gayo_member.setHo(list.get(i).getHo());
                        gayo_member.setGateType(list.get(i).getGateType());
                        gayo_member.setImgUrl(list.get(i).getImgUrl());
                        resultlist.add(gayo_member);

                    }

                    // An empty applicationId chains into getResidentList, which appends the
                    // residents to these pending entries, so pending members come first. A
                    // non-empty applicationId with an empty residentId opens the list with pending
                    // entries only. If both are non-empty, no screen is opened.
                    if(resident.getApplicationId().equals("")){
                        getResidentList(resultlist);
                    } else {
                        if (resident.getResidentId().equals("")) {
                            Intent intent = new Intent(getApplicationContext(), Gayo_MemberListView.class);
                            intent.putParcelableArrayListExtra("member", resultlist);
                            intent.putExtra("isHouseholder", mIsHouseholder);
                            startActivity(intent);
                        }
                    }


                } else { // HTTP 상태 에러
                    try {
                        // For this fixed dong value a fixed toast is shown and the error body is
                        // not read.
                        if(resident.getDong().trim().equals("관리자")){
                            Toast.makeText(getApplicationContext(), "관리자는 사용할 수 없는 메뉴입니다.", Toast.LENGTH_LONG).show();
                        } else{
                            // The error body is expected to be JSON with a "message" field. Any
                            // read or parse failure is caught and only printed, so no toast
                            // appears.
                            String err = response.errorBody().string();
                            JSONObject body = new JSONObject(err);
                            Toast.makeText(getApplicationContext(), body.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.PendingResidentList>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getResidentList(ArrayList<Gayo_Member> list) {

        RetrofitInterface.Resident resident = Gayo_Pref.gayo_new_building_info.getResidentList().get(Gayo_Pref.gayo_user_building_sel);

        RetrofitInterface.GetResidentListInterface residentListInterface = RetrofitInterface.GetResidentListInterface.retrofit.create(RetrofitInterface.GetResidentListInterface.class);

        Call<List<RetrofitInterface.ResidentList>> call = residentListInterface.sendGet(Gayo_Pref.gayo_new_user.getAuthorization(), resident.getResidentId());
        call.enqueue(new Callback<List<RetrofitInterface.ResidentList>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.ResidentList>> call, Response<List<RetrofitInterface.ResidentList>> response) {
                if (response.isSuccessful()) {

                    List<RetrofitInterface.ResidentList> result = response.body();

                    for (int i = 0; i < result.size(); i++) {
                        Gayo_Member gayo_member = new Gayo_Member();

                        gayo_member.setResidentId(result.get(i).getResidentId());
                        gayo_member.setName(result.get(i).getName());
                        gayo_member.setPhoneNumber(result.get(i).getPhoneNumber());
                        gayo_member.setBuildingCode(result.get(i).getBuildingCode());
                        gayo_member.setBuildingName(result.get(i).getBuildingName());
                        gayo_member.setDong(result.get(i).getDong());
                        gayo_member.setHo(result.get(i).getHo());
                        gayo_member.setGateType(result.get(i).getGateType());
                        gayo_member.setImgUrl(result.get(i).getImgUrl());
                        gayo_member.setHouseholder(result.get(i).isHouseholder());
                        // This appends to the caller's list rather than a copy, which is how the
                        // pending entries and the residents reach the same screen.
                        list.add(gayo_member);

                    }

                    Intent intent = new Intent(getApplicationContext(), Gayo_MemberListView.class);
                    intent.putParcelableArrayListExtra("member", list);
                    intent.putExtra("isHouseholder", mIsHouseholder);
                    // With SINGLE_TOP, an existing Gayo_MemberListView on top of the stack
                    // receives onNewIntent instead of a second instance being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);


                } else { // HTTP 상태 에러
                    try {
                        if(resident.getDong().trim().equals("관리자")){
                            Toast.makeText(getApplicationContext(), "관리자는 사용할 수 없는 메뉴입니다.", Toast.LENGTH_LONG).show();
                        } else{
                            String err = response.errorBody().string();
                            JSONObject body = new JSONObject(err);
                            Toast.makeText(getApplicationContext(), body.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RetrofitInterface.ResidentList>> call, Throwable t) {
                Log.e(TAG, "onFailure: [Fail]" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Error !" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
