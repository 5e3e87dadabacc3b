package bralenor.homein.Main;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Contact.Gayo_ContactUpload;
import bralenor.homein.Dialog.Gayo_DialogOne;
import bralenor.homein.Gayo_Activity;
import bralenor.homein.Gayo_Near.RetrofitInterface.RetrofitInterface;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Login.GlobalApplication;
import bralenor.homein.Model.GayoCategory;
import bralenor.homein.NFC.NFCService;
import bralenor.homein.R;
import bralenor.homein.Receive.AppDeviceAdminReceiver;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.TelephonyManager.Gayo_TelephonyManager;
import bralenor.homein.volley.VolleyRequestHelper;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gayo_Main extends Gayo_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private LinearLayout option_layout = null ;
    private LinearLayout option_empty = null ;
    private Animation topOut = null;
    private String dong = null ;
    private String ho = null ;

    private Gayo_SharedPreferences mPrefsUser = null;

    private Gayo_ContactUpload gayo_ContactUpload = null;

    /**
     * Index into the resident list used by the fee and card requests. It starts at the first
     * resident.
     */
    int sel = 0;

    @BindView(R.id.imageViewBottomBanner)
    ImageView mImageViewBottomBanner;

    @BindView(R.id.imageViewMainLifeInfo)
    ImageView mImageViewMainLifeInfo;

    private MainCardAdapter mMainCardAdapter ;

    private ProgressBar mProgressBarLoading;

    private GayoCategory mGayoCategory;

    private boolean isManagerNotAvailable() {

        if(dong != null && !dong.isEmpty()) {

            // Both the Korean label and its numeric form 9999 mark a manager account. Null or
            // empty dong is treated as a normal resident.
            if(dong.equals("관리자") || dong.equals("9999")) {

                String strContent = getString(R.string.tenant_not_apt);
                // The dialog is shown here, so callers only need to stop when this returns true.
                CreateDialog("one", strContent, null, getString(R.string.confirm));

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes the option panel and consumes the key.
                if(option_layout.getVisibility() == View.VISIBLE) {

                    option_layout.startAnimation(topOut);
                    option_layout.setVisibility(View.GONE);
                    option_empty.setVisibility(View.GONE);
                    return  true;
                } else {
                    // Otherwise a running contact upload is cancelled and back proceeds normally.
                    if (gayo_ContactUpload != null && gayo_ContactUpload.getStatus() != AsyncTask.Status.FINISHED) {

                        gayo_ContactUpload.cancel(true);
                    }
                }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {

        // The tutorial flag mirrors the checkbox state.
        if(checkState == true){
            // 체크박스를 선택한것을 저장한다.
            mPrefsGlobal.PutBoolean( "tutorial", true) ;
        } else if (checkState == false) {
            // 체크박스를 선택해제한것을 저장한다.
            mPrefsGlobal.PutBoolean( "tutorial", false) ;
        }
    }

    private void httpGetBeaconRSSI() {

        // Skipped until a user with an authorization token is loaded.
        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null) {

            new VolleyRequestHelper
                    .Builder(this, "https://api.homeservice.example/UserRssi")
                    .method(Request.Method.GET)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String beaconRssi = jsonObject.getString("beaconRssi");

                                // The raw server string is saved before it is parsed, so it is
                                // kept even if parsing fails.
                                mPrefsUser.PutString("user_beacon_rssi", beaconRssi);

                                int rssi = Integer.parseInt(beaconRssi);
                                int gayoBeaconRssi = mPrefsUser.GetInteger("bluetooth_rssi", 0);
                                // Offset the server value by the locally stored bluetooth_rssi,
                                // which defaults to 0. For example, a server value of "-70" and a
                                // stored -10 give a criteria of -60.
                                int criteriaRssi = rssi - gayoBeaconRssi;
                                BeaconModeHelper.getInstance(getApplicationContext()).setCriteriaRssi(criteriaRssi);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onEnded() {

                            Log.i("", "onEnded");
                        }

                        @Override
                        public void onFailure(VolleyError error) {

                            Log.i("", "onEnded");
                        }
                    })
                    .build().request();
        }
    }

    private void httpDeleteFeeUser() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null && Gayo_Pref.gayo_new_user.getPhoneNumber() != null) {

            List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();

            // Needs at least one resident, since entry sel is read below.
            if(residentList != null && residentList.size() >= 1) {

                JSONObject jsonObject = new JSONObject();

                String str1 = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
                String str2 = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getDong();
                String str3 = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getHo();
                String str4 = Gayo_Pref.gayo_new_user.getPhoneNumber();

                // Manager accounts are sent as dong and ho 9999 because both go to the server as
                // integers below.
                if (str2.equalsIgnoreCase("관리자")) {
                    str2 = "9999";
                    str3 = "9999";
                }

                // A blank building code, dong or ho stops the request before anything is sent.
                if (!str1.isEmpty() && !str2.isEmpty() && !str3.isEmpty()) {

                    try {
                        jsonObject.put("buil_code", str1);
                        // This endpoint takes dong and ho as numbers. UserCardInfo takes them as
                        // strings.
                        jsonObject.put("buil_dong", Integer.valueOf(str2));
                        jsonObject.put("buil_ho", Integer.valueOf(str3));
                        jsonObject.put("phonenumber", str4);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The spinner is hidden in onSuccess and onFailure. onEnded leaves it alone.
                    mProgressBarLoading.setVisibility(View.VISIBLE);

                    new VolleyRequestHelper
                            .Builder(this, "https://api.homeservice.example/DelFeeUser")
                            .method(Request.Method.POST)
                            .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                            .body(jsonObject.toString())
                            .responseListener(new VolleyRequestHelper.ResponseListener() {
                                @Override
                                public void onSuccess(String response) {

                                    // Hide the spinner before the empty check so an empty reply
                                    // does not leave it spinning.
                                    mProgressBarLoading.setVisibility(View.GONE);

                                    if (response.isEmpty()) {
                                        return;
                                    }

                                    try {
                                        JSONObject jsonObject111 = new JSONObject(response);

                                        String result = jsonObject111.getString("result");

                                        // On success, fee info is refreshed now and again when the
                                        // dialog is confirmed.
                                        if(result.equalsIgnoreCase("OK")) {
                                            String msg = "서비스 해지가 완료되었습니다.";
                                            showDelFeeDialog(msg);

                                            ((GlobalApplication)getApplication()).httpUseFeeInfo();

                                            if (mMainCardAdapter != null) {
                                                mMainCardAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            // Any non-OK result is shown to the user as returned
                                            // by the server.
                                            Toast.makeText(Gayo_Main.this, result, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onEnded() {

                                }

                                @Override
                                public void onFailure(VolleyError error) {

                                    mProgressBarLoading.setVisibility(View.GONE);
                                }
                            })
                            .build().request();
                }
            }
        }
    }

    private Gayo_DialogOne mGayoDialog = null;

    private void showDelFeeDialog(String msg) {

        // Kept in a field so the button listener can dismiss this same dialog.
        mGayoDialog = new Gayo_DialogOne(this, msg, getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mGayoDialog != null) {
                    mGayoDialog.dismiss();
                }

                ((GlobalApplication)getApplication()).httpUseFeeInfo();
            }
        });

        // Back and outside touches are blocked, so the confirm button is the only way out, and it
        // refreshes fee info.
        mGayoDialog.setCancelable(false);
        mGayoDialog.setCanceledOnTouchOutside(false);
        mGayoDialog.show();
    }


    private void httpGetNFCCardInfo() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();

            if(residentList != null && residentList.size() >= 1) {

                JSONObject jsonObject = new JSONObject();

                String str1 = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getBuildingCode();
                String str2 = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getDong();
                String str3 = Gayo_Pref.gayo_new_building_info.getResidentList().get(sel).getHo();

                if (str2.equalsIgnoreCase("관리자")) {
                    str2 = "9999";
                    str3 = "9999";
                }

                if (!str1.isEmpty() && !str2.isEmpty() && !str3.isEmpty()) {

                    try {
                        jsonObject.put("buil_code", str1);
                        // Unlike DelFeeUser and GetUserisHouseholder, dong and ho go out as
                        // strings here.
                        jsonObject.put("buil_dong", str2);
                        jsonObject.put("buil_ho", str3);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    new VolleyRequestHelper
                            .Builder(this, "https://api.homeservice.example/UserCardInfo")
                            .method(Request.Method.POST)
                            .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                            .body(jsonObject.toString())
                            .responseListener(new VolleyRequestHelper.ResponseListener() {
                                @Override
                                public void onSuccess(String response) {

                                    if (response.isEmpty()) {
                                        return;
                                    }

                                    try {
                                        JSONArray jsonArray = new JSONArray(response);

                                        // An empty array leaves the cached card data and
                                        // NFCService as they were.
                                        if (jsonArray.length() > 0) {

                                            // The cache is written first so onFailure can restore
                                            // the same cards later.
                                            mPrefsUser.PutString("nfc_card_data", jsonArray.toString());
                                            NFCService.setCMDCARD(jsonArray);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onEnded() {

                                }

                                @Override
                                public void onFailure(VolleyError error) {

                                    // Fall back to the card data stored from the last successful request
                                    try {
                                        // With no network answer, the cards from the last
                                        // non-empty response are reused.
                                        JSONArray jsonArray = new JSONArray(mPrefsUser.GetString("nfc_card_data", ""));
                                        NFCService.setCMDCARD(jsonArray);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .build().request();
                }
            }
        }
    }

    private boolean mIsHouseholder = false;
    private void httpIsHouseholder() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            // This request picks the resident by the stored building selection, not by sel like
            // the fee and card requests.
            int buildingSel = Gayo_Pref.loadUserBuildingSel(getApplicationContext());

            List<RetrofitInterface.Resident> residentList = Gayo_Pref.gayo_new_building_info.getResidentList();

            String str1 = "";
            String str2 = "";
            String str3 = "";
            String str4 = "";

            if(residentList != null && residentList.size() > 0) {

                str1 = Gayo_Pref.gayo_new_building_info.getResidentList().get(buildingSel).getBuildingCode();
                str2 = Gayo_Pref.gayo_new_building_info.getResidentList().get(buildingSel).getDong();
                str3 = Gayo_Pref.gayo_new_building_info.getResidentList().get(buildingSel).getHo();
            }

            // Prefer the account phone number and fall back to the device number. With neither, no
            // request is made.
            if (!Gayo_Pref.gayo_new_user.getPhoneNumber().isEmpty()) {
                str4 = Gayo_Pref.gayo_new_user.getPhoneNumber();

            } else {

                str4 = Gayo_TelephonyManager.getPhoneNumber(getApplicationContext());
            }

            if (str4.isEmpty()) {
                return;
            }

            // If the resident list is empty these stay "" and the request is skipped.
            if (!str1.isEmpty() && !str2.isEmpty() && !str3.isEmpty()) {

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("buil_code", str1);
                    jsonObject.put("buil_dong", Integer.valueOf(str2));
                    jsonObject.put("buil_ho", Integer.valueOf(str3));
                    jsonObject.put("phoneNumber", str4);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                new VolleyRequestHelper
                        .Builder(this, "https://api.homeservice.example/GetUserisHouseholder")
                        .method(Request.Method.POST)
                        .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                        .body(jsonObject.toString())
                        .responseListener(new VolleyRequestHelper.ResponseListener() {
                            @Override
                            public void onSuccess(String response) {

                                // A parse error or a failed request leaves mIsHouseholder at its
                                // previous value.
                                try {
                                    JSONObject jsonObject1 = new JSONObject(response);
                                    String isHouseholder = jsonObject1.getString("isHouseholder");

                                    // Only "O", in either case, marks a householder. Any other
                                    // value clears the flag.
                                    if (isHouseholder.equalsIgnoreCase("O")) {

                                        mIsHouseholder = true;

                                    } else {

                                        mIsHouseholder = false;
                                    }

                                } catch (JSONException e) {
                                }
                            }

                            @Override
                            public void onEnded() {

                            }

                            @Override
                            public void onFailure(VolleyError error) {

                            }
                        })
                        .build().request();
            }
        }
    }

    private void showAddBatteryOptimizationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);

        String strMsg = "GAYO의 블루투스 출입 기능을 문제없이 사용하기 위하여 확인 후 배터리 사용량 최적화 중지를 허용해주시기 바랍니다.";
        builder.setMessage(strMsg);

        builder.setPositiveButton("확인", (di, i) -> addBatteryOptimization());
        // Cancel only closes the dialog. The setting is left unchanged.
        builder.setNegativeButton("취소", (di, i) -> { });
        builder.setCancelable(false);
        builder.show();
    }

    private void addBatteryOptimization() {

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The system screen needs this app's package as a "package:" URI.
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Request code 0 identifies the battery optimization result.
        startActivityForResult(intent, 0);
    }

    private void showActivateAdminConfirmDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);

        String strMessage = "GAYO의 블루투스 출입 기능을 원활하게 사용하기 위하여 <font color=\"#FF0000\">확인</font>을 누르시면 디바이스관리자로 넘어갑니다." +
                "<br><font color=\"#FF0000\">디바이스관리자에서 실행을 꼭 선택해 주셔야 합니다.</font>";

        builder.setMessage(Html.fromHtml(strMessage));

        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {

                activateAdmin();
            }
        });

        builder.setCancelable(false);

        AlertDialog alertDialog = builder.show();

        // The message view only exists once the dialog has been shown, so styling is applied after
        // show().
        TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);

        if (messageText != null) {
            messageText.setTextSize(17f);    // 원하는 크기
            // 5 dp is converted to pixels for the extra line spacing.
            messageText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics()), 1.0f); // 줄 간격 추가
        }
    }

    private void activateAdmin() {

        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(this, AppDeviceAdminReceiver.class));
        // Request code 3 identifies the device admin result.
        startActivityForResult(intent, 3);
    }

    private void deactivateAdmin() {

        DevicePolicyManager devicePolicyManager = (DevicePolicyManager)getSystemService(DEVICE_POLICY_SERVICE);
        if (devicePolicyManager != null) {

            // Removes this app's device admin component registered in activateAdmin.
            devicePolicyManager.removeActiveAdmin(new ComponentName(this, AppDeviceAdminReceiver.class));
        }
    }

    private void httpGetMainBanner() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            new VolleyRequestHelper
                    .Builder(this, "https://api.homeservice.example/Banner/MainBanner")
                    .method(Request.Method.POST)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body("")
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONArray jsonArray = new JSONArray(response);

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String str1 = jsonObject.getString("mcategory");
                                    String str2 = jsonObject.getString("cate_name");
                                    String str3 = jsonObject.getString("cate_url");
                                    String str4 = jsonObject.getString("cate_image");
                                    String str5 = jsonObject.getString("cate_link");

                                    // Every entry loads into the same view, so the last entry's
                                    // image is the one shown. A missing key ends the loop early
                                    // and the error is ignored.
                                    Glide.with(getApplicationContext()).load(str4).into(mImageViewBottomBanner);
                                }

                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onEnded() {

                        }

                        @Override
                        public void onFailure(VolleyError error) {

                        }
                    })
                    .build().request();
        }
    }

    private void httpGetMainCategory() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            new VolleyRequestHelper
                    .Builder(this, "https://api.homeservice.example/Catogory/LivingCategory")
                    .method(Request.Method.POST)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body("")
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONArray jsonArray = new JSONArray(response);

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // mGayoCategory ends up holding the last entry, and its image
                                    // is the one displayed.
                                    mGayoCategory = new GayoCategory(jsonObject);
                                    Glide.with(getApplicationContext()).load(mGayoCategory.getCate_image()).into(mImageViewMainLifeInfo);
                                }

                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onEnded() {

                        }

                        @Override
                        public void onFailure(VolleyError error) {

                        }
                    })
                    .build().request();
        }
    }

    private void httpGetDanalDomain() {

        if (Gayo_Pref.gayo_new_user != null && Gayo_Pref.gayo_new_user.getAuthorization() != null
                && Gayo_Pref.gayo_new_building_info != null) {

            new VolleyRequestHelper
                    .Builder(this, "https://api.homeservice.example/DanalUrl")
                    .method(Request.Method.GET)
                    .authorization(Gayo_Pref.gayo_new_user.getAuthorization())
                    .body("")
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String url = jsonObject.getString("url");

                                // The payment URL is kept in prefs for later use. On failure the
                                // previously stored URL stays.
                                mPrefsUser.PutString("url_danal_payment", url);

                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onEnded() {

                        }

                        @Override
                        public void onFailure(VolleyError error) {

                        }
                    })
                    .build().request();
        }
    }

    private int dpToPx(int dp) {

        float d = getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5, which
        // becomes 28.
        return Math.round(dp * d);
    }

}
