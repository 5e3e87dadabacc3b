/*
 * Builds an iBeacon advertisement from the selected residence and sends it through one static
 * AltBeacon transmitter. init creates the transmitter once per process. startAdvertise checks
 * Bluetooth, the residence and its identifier, derives the ids and restarts advertising, and
 * onDestroy stops it. A service restarted by the system does not advertise by itself, because
 * onStartCommand only returns START_STICKY and startAdvertise must be called again.
 */
package bralenor.homein.Bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import bralenor.homein.preference.Gayo_Preferences;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

import java.util.List;
import java.util.Locale;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BeaconTransmitter;

/**
 * 비콘 광고 서비스 (게이트 타입 4, 5 / Android 7.x)
 *
 * Advertises the selected residence's info beacon (iBeacon layout, Apple company code) so the gate
 * sees the phone without the beacon-monitoring binding. GlobalApplication starts this service and
 * then calls init() and, 500 ms later, startAdvertise() on its own instance. The transmitter is
 * shared, so stopping the started service also stops the advertising.
 *
 * UUID: BLUE_N_CODE + CMD_INFO - building code - dong (4 digits) - line (last two digits of ho,
 * 4 digits) - 0000A2BA0000; the manager residence uses 9999 for dong and line. Major and minor are
 * the first and second four hex digits of the residence identifier, in decimal.
 */
public class BLEbeaconservice extends Service {
    private static final String TAG = "BLEbeaconservice";

    /**
     * Static, so the instance the caller drives and the running service share one transmitter,
     * which lives until the process ends.
     */
    private static BeaconTransmitter beaconTransmitter;

    /**
     * Stored as the application context, so the long-lived transmitter never holds a shorter-lived
     * Activity.
     */
    private Context mContext;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, with no
        // advertising restarted here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Null when init never ran. The isStarted check avoids stopping a transmitter that is not
        // advertising.
        if (beaconTransmitter != null && beaconTransmitter.isStarted()) {
            beaconTransmitter.stopAdvertising();
            Log.i(TAG, "----Beacon Advertise is stopped----");
        }
        super.onDestroy();
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();

        // Only the first call builds and configures the transmitter. Later calls just refresh
        // mContext and keep the earlier settings.
        if (beaconTransmitter == null) {
            BeaconParser beaconParser = new BeaconParser().setBeaconLayout(Gayo_Preferences.iBEACON_LAYOUT);
            beaconTransmitter = new BeaconTransmitter(mContext, beaconParser);
            // Low-latency mode and high transmit power favor quick detection by the gate at the
            // cost of battery.
            beaconTransmitter.setConnectable(true);
            beaconTransmitter.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
            beaconTransmitter.setAdvertiseTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        }
    }

    /**
     * Needs init() first. Does nothing while Bluetooth is off or without a valid selected residence.
     */
    public void startAdvertise() {
        if (!isEnableBluetooth()) {
            Log.e(TAG, "Bluetooth is disabled.");
            return;
        }

        if (Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            return;
        }
        List<RetrofitInterface.ResidenceInfo> residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        // The selection index comes from the "user_info" preferences and defaults to 0, the first
        // residence.
        int sel = new Gayo_SharedPreferences(mContext, "user_info").getInteger("take_build_select", 0);
        // The size check covers both an empty list and an index left over from a longer list.
        if (residentList == null || residentList.size() <= sel) {
            return;
        }

        RetrofitInterface.ResidenceInfo resident = residentList.get(sel);
        String identifier = resident.getIdentifier();
        // 식별자 앞 4자리: major, 다음 4자리: minor (16진수)
        if (identifier == null || identifier.length() < 8) {
            Log.e(TAG, "Invalid Identifier.");
            return;
        }
        // Hex groups become decimal strings; for example, an identifier starting "00FF0102" gives
        // major "255" and minor "258".
        String major = String.valueOf(Integer.parseInt(identifier.substring(0, 4), 16));
        String minor = String.valueOf(Integer.parseInt(identifier.substring(4, 8), 16));

        String dong = resident.getDong().trim();
        String ho = resident.getHo().trim();
        String dongVal;
        String hoVal;
        if (dong.equals("관리자") || dong.equals(Gayo_Preferences.HEX_MANAGER_VAL)) {
            //관리자는 동, 호수를 관리자 값으로 고정
            dongVal = Gayo_Preferences.HEX_MANAGER_VAL;
            hoVal = Gayo_Preferences.HEX_MANAGER_VAL;
        } else {
            // A non-numeric dong or ho makes parseInt throw. For example, dong "103" with ho
            // "1504" gives "0103" and 1504 % 100 = 4, which formats as "0004".
            dongVal = String.format(Locale.getDefault(), "%04d", Integer.parseInt(dong));
            //호수는 뒤 두 자리(라인)만 사용
            hoVal = String.format(Locale.getDefault(), "%04d", Integer.parseInt(ho) % 100);
        }

        // The building code goes into the identifier unchanged, so its stored length feeds
        // straight into that UUID group.
        String uuid = Gayo_Preferences.BLUE_N_CODE + Gayo_Preferences.CMD_INFO
                + "-" + resident.getBuildingCode()
                + "-" + dongVal
                + "-" + hoVal
                + "-" + Gayo_Preferences.HEX_ZERO_VAL + "A2BA" + Gayo_Preferences.HEX_ZERO_VAL;

        // Major and minor are passed as decimal text, which the builder parses as numeric
        // identifiers.
        Beacon beacon = new Beacon.Builder()
                .setId1(uuid)
                .setId2(major)
                .setId3(minor)
                .setManufacturer(Gayo_Preferences.APPLE_COMPANY_ID_CODE)
                .build();

        // Stopping first means a repeated call, for example after the residence selection changes,
        // replaces the old beacon rather than stacking a second one.
        if (beaconTransmitter.isStarted()) {
            beaconTransmitter.stopAdvertising();
        }
        // The outcome arrives asynchronously in advertiseCallback, where a failure is only logged
        // and never retried.
        beaconTransmitter.startAdvertising(beacon, advertiseCallback);
    }

    /**
     * Static so callers can check it without an instance. The adapter is null on a device with no
     * Bluetooth, which counts as disabled.
     */
    public static boolean isEnableBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    //광고 시작 콜백
    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            Log.i(TAG, "----Beacon Advertise is started----");
        }

        @Override
        public void onStartFailure(int errorCode) {
            Log.e(TAG, "Beacon Advertise Fail: " + errorCode);
        }
    };
}
