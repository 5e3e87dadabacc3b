/*
 * Foreground-capable service that runs a filtered BLE scan in fixed periods and hands every single
 * result to NormalBleModeHelper. startBleScan arms a timer that calls stopBleScan(true) after
 * scanPeriodMillis, which stops the scan and starts it again straight away, so scanning cycles
 * until stopBleScan(false) is called. isScanning guards both methods, so repeated starts or stops
 * do nothing. On destruction the service schedules a broadcast to SystemServiceReceiver one second
 * later.
 */
package bralenor.homein.Bluetooth;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.annotation.Nullable;

import bralenor.homein.service.receive.SystemServiceReceiver;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class NormalBleService extends Service {
    private static final String TAG = "NormalBleService";

    /**
     * Length of one scan period. It is 1500 ms by default and raised to 10000 ms on N and later,
     * so there the scan is restarted every ten seconds.
     */
    private int scanPeriodMillis = 1500; // Normal Mode
    private IBinder binder = new NormalBleServiceBinder();

    /**
     * Scans legacy advertisements only, in low-latency mode, and matches only a few advertisements
     * per filter.
     */
    private final ScanSettings settings = new ScanSettings.Builder()
            .setLegacy(true).setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setNumOfMatches(ScanSettings.MATCH_NUM_FEW_ADVERTISEMENT).build();
    private List<ScanFilter> filters = new ArrayList<>();
    private boolean isScanning = false;

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            Log.i(TAG, "onScanResult : " + result);
            // The helper singleton does the device matching; this service only forwards the
            // result.
            NormalBleModeHelper.getInstance(getApplicationContext()).onBatchScanResults(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            Log.i(TAG, "onBatchScanResults : " + results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.i(TAG, "onScanFailed : " + errorCode);
        }
    };

    public boolean isScanning() {
        return isScanning;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        startForegroundIfConfigured();

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            scanPeriodMillis = 10000;
        }

        // Only devices that advertise this service UUID pass the scan filter.
        filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FFD0-0000-1000-8000-00805F9B34FB")).build());

        // Scanning starts as soon as the service is created, possibly before the helper has
        // received the binder.
        startBleScan();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Returning false means onRebind is never used; the service leaves the foreground and stops
     * itself when it is unbound.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        stopForeground(true);
        stopSelf();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopBleScan(false);
        // The restart alarm is set on every destruction, including one caused by unbind.
        setAlarmManagerForRestart();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        // Only these release strings schedule the restart when the task is removed.
        if ( Build.VERSION.RELEASE.contains("4.4.1")
                || Build.VERSION.RELEASE.contains("4.4.2")
                || Build.VERSION.RELEASE.contains("4.4.3") ){
            setAlarmManagerForRestart();
        }
    }

    private void startForegroundIfConfigured() {
        NormalBleModeHelper modeHelper = NormalBleModeHelper.getInstance(getApplicationContext());
        Notification notification = modeHelper.getForegroundServiceNotification();
        int id = modeHelper.getForegroundServiceNotificationId();

        if ( notification != null ) {
            startForeground(id, notification);
        }
    }

    private void setAlarmManagerForRestart() {
        AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP fires one second from now, even if the device is asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, getRestartIntent());
    }

    private PendingIntent getRestartIntent() {
        Intent intent = new Intent(getApplicationContext(), SystemServiceReceiver.class);
        // Request code 1 with FLAG_ONE_SHOT gives a one-use broadcast to SystemServiceReceiver;
        // FLAG_IMMUTABLE keeps its contents from being altered.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_ONE_SHOT);
        return pendingIntent;
    }


    class NormalBleServiceBinder extends Binder {
        NormalBleService getService() {
            return NormalBleService.this;
        }
    }

    /**
     * If startScan throws, the exception is only logged; isScanning stays false and no stop timer
     * is armed.
     */
    public synchronized void startBleScan() {
        if ( isScanning ) return;

        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        try {
            scanner.startScan(filters, settings, scanCallback);
            isScanning = true;

            Log.i(TAG, "Start BLE Scan");
            handlerStopPost.postDelayed(runnableStopPost, scanPeriodMillis);
        }
        catch (Exception e) {
            Log.i(TAG, "Exception : " + e);
        }
    }

    /**
     * Removing the pending runnable keeps the timer from restarting a scan that was stopped on
     * purpose; with isRestart true a new scan and a new timer begin at once.
     */
    public synchronized void stopBleScan(boolean isRestart) {
        if ( !isScanning ) return;

        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        scanner.stopScan(scanCallback);
        isScanning = false;

        Log.i(TAG, "Stop BLE Scan");
        handlerStopPost.removeCallbacks(runnableStopPost);

        if ( isRestart ) {
            startBleScan();
        }
    }

    public void toggleBleScan() {
        if ( isScanning ) {
            stopBleScan(false);
        }
        else {
            startBleScan();
        }
    }

    /**
     * The Handler is created with the service, so the period timer runs on the thread that built
     * the service.
     */
    private final Handler handlerStopPost = new Handler();
    private final Runnable runnableStopPost = () -> stopBleScan(true);
}
