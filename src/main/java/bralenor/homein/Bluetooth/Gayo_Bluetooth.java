/*
 * A settings screen for Bluetooth door opening. It has an on/off checkbox kept in global prefs, a
 * choice between recognition types A and B, an RSSI offset seekbar, and a calibration dialog that
 * sends the current RSSI reading to the server. initActivity restores the stored values into the
 * views, attaches the listeners, loads an ad banner and starts BLEList work. The checkbox and both
 * radio buttons share onCheckedChanged, which persists the choice, broadcasts on/off changes and
 * rebuilds the beacon manager when the type changes.
 */
package bralenor.homein.Bluetooth;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.Dialog.Gayo_DialogTwo;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Http.Gayo_Http;
import bralenor.homein.Http.Gayo_HttpDisconnect;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.base.BaseActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.xw.repo.BubbleSeekBar;

public class Gayo_Bluetooth extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private CheckBox onoff = null;
    private Button close;
    private BubbleSeekBar bubbleSeekBar = null;
    private boolean isChecked = false;
    private int rssi = 0;
    private Intent intent = null;
    private Button bt_rssicheck = null;
    private Gayo_DialogTwo gayo_DialogTwo = null;
    private LinearLayout setting_bluetooth;
    private RadioButton mRadioButtonTypeA;
    private RadioButton mRadioButtonTypeB;
    /**
     * Swallows the first checked=true event from either radio button. The setChecked calls in
     * initActivity run after the listeners are attached, so that first event restores state and
     * must not store a value or reset the beacon manager.
     */
    private boolean isFirstChanged = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.bluetooth;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        setting_bluetooth = (LinearLayout) findViewById(R.id.setting_bluetooth);

        // Defaults to true, so a fresh install shows the checkbox on and the settings panel
        // visible.
        isChecked = mPrefGlobal.getBoolean("bluetooth_onoff", true);
        onoff = (CheckBox) findViewById(R.id.onoff);
        onoff.setChecked(isChecked);
        // The listener is attached after setChecked, so restoring the stored state neither writes
        // prefs nor broadcasts.
        onoff.setOnCheckedChangeListener(this);

        if (isChecked) {
            setting_bluetooth.setVisibility(View.VISIBLE);
        } else {
            setting_bluetooth.setVisibility(View.GONE);
        }

        mRadioButtonTypeA = findViewById(R.id.radioButtonTypeA);
        mRadioButtonTypeB = findViewById(R.id.radioButtonTypeB);

        final AdView adView = (AdView) findViewById(R.id.adView);
        final LinearLayout layMainBanner = (LinearLayout) findViewById(R.id.lay_main_banner);
        ImageView imgBottomBanner = (ImageView) findViewById(R.id.img_bottom_banner);
        postBottomBanner(imgBottomBanner);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // The ad view is shown, and the fallback banner layout hidden, only after an ad loads.
        // Otherwise the banner posted above stays visible.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                layMainBanner.setVisibility(View.GONE);
            }
        });


        mRadioButtonTypeA.setOnClickListener(this);
        mRadioButtonTypeB.setOnClickListener(this);
        mRadioButtonTypeA.setOnCheckedChangeListener(this);
        mRadioButtonTypeB.setOnCheckedChangeListener(this);

        // Below API 21, or when mInstance reports no beacon-mode support, the stored type is
        // overwritten with "B" whatever it held before.
        if (Build.VERSION.SDK_INT < 21 || !mInstance.isSupportBeaconMode()) {
            // A사 B사 선택 화면, Beacon 미지원기 일때는 B사로 고정함
            mRadioButtonTypeB.setChecked(true);
            // The setChecked above has already used up isFirstChanged. Disabling A keeps the user
            // on B.
            mRadioButtonTypeA.setEnabled(false);
            // 기기 인식 Type을 변경하면 SharedPrefernces에 값 저장
            mPrefUser.putString("bluetooth_call_type", "B");
        } else {
            // Defaults to "A". Any stored value other than "A" selects B.
            String callType = mPrefUser.getString("bluetooth_call_type", "A");
            if (callType.equals("A")) {
                mRadioButtonTypeA.setChecked(true);
            } else {
                mRadioButtonTypeB.setChecked(true);
            }
        }

        bubbleSeekBar = (BubbleSeekBar) findViewById(R.id.rssi_seekbar);
        // The offset defaults to 0 when none is stored.
        rssi = mPrefUser.getInteger("bluetooth_rssi", 0);
        bubbleSeekBar.setProgress(rssi);

        close = (Button) findViewById(R.id.btn_confirm);
        close.setOnClickListener(this);

        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean sjw) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The stored base RSSI is kept as a string with "-100" as its default. For
                // example, a base of -100 and progress 10 give a criteria of -110.
                String beaconRssi = mPrefUser.getString("user_beacon_rssi", "-100");
                int defaultRssi = Integer.parseInt(beaconRssi);
                // The value is saved only when the finger lifts. onProgressChanged is empty, so
                // dragging alone stores nothing.
                mPrefUser.putInteger("bluetooth_rssi", progress);
                int criteriaRssi = defaultRssi - progress;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    BeaconModeHelper.getInstance(getApplicationContext()).setCriteriaRssi(criteriaRssi);
                }
                // The broadcast carries the raw progress offset, not the computed criteria value.
                intent = new Intent("take_gayo_bluetooth_rssi");
                intent.putExtra("rssi", progress);
                sendBroadcast(intent);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean sjw) {

            }
        });

        bt_rssicheck = (Button) findViewById(R.id.bt_rssicheck);
        bt_rssicheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String msg = "블루투스 문열림 보정을 하시겠습니까? \n 출입문 앞 모듈앞에서 문이 열렸으면 하는 위치에서 사람을 인식하여 불이 깜빡일때 진행해주세요";
                dialogshow(msg);
            }
        });


        try {
            // Three separate BLEList instances get the stored phone number. The first is executed,
            // and each of the other two gets one direct call. Any exception is ignored, so the
            // screen still opens.
            new BLEList(getApplicationContext(), mPrefUser.getString("user_phone_number", "")).execute();
            new BLEList(getApplicationContext(), mPrefUser.getString("user_phone_number", "")).BtScanlist();
            new BLEList(getApplicationContext(), mPrefUser.getString("user_phone_number", "")).BtParkGatelist();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View arg0) {
        // The radio buttons also send clicks here, but only the confirm button has a case, and it
        // closes the screen.
        switch (arg0.getId()) {
            case R.id.btn_confirm:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        switch (arg0.getId()) {
            case R.id.onoff:
                // The new state is stored first. Then the panel is shown or hidden, and the
                // matching on or off action is broadcast.
                mPrefGlobal.putBoolean("bluetooth_onoff", arg1);
                if (arg1) {
                    intent = new Intent("take_gayo_bluetooth_on");
                    setting_bluetooth.setVisibility(View.VISIBLE);
                } else {
                    intent = new Intent("take_gayo_bluetooth_off");
                    setting_bluetooth.setVisibility(View.GONE);
                }
                sendBroadcast(intent);
                break;

            case R.id.radioButtonTypeA:
                // Only checked=true events act. The sibling's unchecked event falls through, so
                // one user switch causes a single reset.
                if (arg1) {
                    if (isFirstChanged) {
                        isFirstChanged = false;
                        return;
                    }
                    // A사 로 선택하였을 때 B사의 버튼을 8초간 disable 함.
                    mRadioButtonTypeB.setEnabled(false);
                    // The Handler is created on the main thread, which runs this listener, so the
                    // re-enable runs there after 8000 ms.
                    new Handler().postDelayed(() -> mRadioButtonTypeB.setEnabled(true), 8000);
                    // 기기 인식 Type을 변경하면 SharedPrefernces에 값 저장
                    mPrefUser.putString("bluetooth_call_type", "A");
                    // 기기인식 타입이 바뀌었으니 해당 타입에 맞게 BeaconManager 재생성.
                    resetBeaconManager();
                }
                break;

            case R.id.radioButtonTypeB:
                if (arg1) {
                    if (isFirstChanged) {
                        isFirstChanged = false;
                        return;
                    }
                    // B사 로 선택하였을 때 A사의 버튼을 8초간 disable 함.
                    mRadioButtonTypeA.setEnabled(false);
                    new Handler().postDelayed(() -> mRadioButtonTypeA.setEnabled(true), 8000);
                    // 기기 인식 Type을 변경하면 SharedPrefernces에 값 저장
                    mPrefUser.putString("bluetooth_call_type", "B");
                    // 기기인식 타입이 바뀌었으니 해당 타입에 맞게 BeaconManager 재생성.
                    resetBeaconManager();
                }
                break;
        }
    }

    /**
     * 기기인식 타입이 바뀌었으니 해당 타입에 맞게 BeaconManager 재생성.
     */
    private void resetBeaconManager() {
        // Only on API 21 and above. Advertising is stopped, then the manager is unbound and bound
        // again so it picks up the newly stored type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mInstance.stopDoorOpenAdvertising();
            mInstance.unbind();
            mInstance.bind();
        }
    }

    private void dialogshow(String msg) {

        // ok and no are instance fields initialised when the activity is built, so they are
        // non-null here even though they are declared below.
        gayo_DialogTwo = new Gayo_DialogTwo(this, msg, getString(R.string.confirm), getString(R.string.close), ok,

                no);

        gayo_DialogTwo.setCancelable(false);
        gayo_DialogTwo.setCanceledOnTouchOutside(false);
        gayo_DialogTwo.show();
    }

    private View.OnClickListener ok = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            // Starts the check but leaves the dialog open. Sendbtrssi dismisses it only when a
            // response arrives.
            new Sendbtrssi().execute();
        }
    };

    private View.OnClickListener no = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {

            gayo_DialogTwo.dismiss();
        }
    };


    /**
     * Posts the current RSSI reading off the main thread and dismisses the calibration dialog when
     * the server answers.
     */
    private class Sendbtrssi extends AsyncTask<String, Integer, String> {
        private Gayo_Http gayo_Http = null;

        public Sendbtrssi() {
        }

        @Override
        protected String doInBackground(String... params) {
            String model = "", os = "", building_name = "", rssi = "", btname = "";

            try {
                model = Gayo_Pref.gayo_new_phone_build_info.getPhoneModel();
                os = Gayo_Pref.gayo_new_phone_build_info.getOsVersion();
                // The building is chosen by the index stored under "take_build_select", which
                // defaults to the first entry.
                building_name = Gayo_Pref.gayo_new_building_info.residentList.get(mPrefUser.getInteger("take_build_select", 0)).getBuildingCode();

                // When nfc_bt is "6", only API 19–20 (BLE19) and 21–23 (BLE21) supply values.
                // Otherwise API 26 and above read BLE26 as well. API 24–25 and anything below 19
                // leave rssi and btname empty; for example, API 22 reads BLE21 in either branch.
                if (Gayo_Main.nfc_bt.equals("6")) {
                    if (Build.VERSION.SDK_INT >= 26) {

                    } else if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 23) {
                        rssi = BLE21.checkuserrssi;
                        btname = BLE21.bt_name;
                    } else if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT <= 20) {
                        rssi = BLE19.checkuserrssi;
                        btname = BLE19.bt_name;
                    } else if (Build.VERSION.SDK_INT <= 25) {

                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 28) {
                        rssi = BLE26.checkuserrssi;
                        btname = BLE26.bt_name;
                    } else if (Build.VERSION.SDK_INT <= 27 && Build.VERSION.SDK_INT >= 26) {
                        rssi = BLE26.checkuserrssi;
                        btname = BLE26.bt_name;
                    } else if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 23) {
                        rssi = BLE21.checkuserrssi;
                        btname = BLE21.bt_name;
                    } else if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT <= 20) {
                        rssi = BLE19.checkuserrssi;
                        btname = BLE19.bt_name;
                    }
                }
            } catch (Exception e) {
                // values not yet read stay empty; the check is still sent
            }

            try {
                // Keys and values pair up by position. distance, floor and gateBeaconId are always
                // sent empty.
                String parameter_key[] = {"rssi", "model", "osVersion", "distance", "floor", "buildingCode", "gateBeaconId", "bluetoothName"};
                String parameter_val[] = {rssi, model, os, "", "", building_name, "", btname};
                String json_data[] = {"code"};
                gayo_Http = new Gayo_Http();

                // Returns the server response. Any exception makes the task return null instead.
                return gayo_Http.PostResponsenew(Gayo_Url.URL_BLUETOOTH_RSSICHECK, parameter_key, parameter_val, getApplicationContext());

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Gayo_HttpDisconnect.Disconnect(gayo_Http);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // A null result leaves the dialog open, so the user can try again or close it.
            if (result != null) {

                gayo_DialogTwo.dismiss();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Also disconnects when the task is cancelled, since onPostExecute does not run in
            // that case.
            Gayo_HttpDisconnect.Disconnect(gayo_Http);
        }
    }
}
