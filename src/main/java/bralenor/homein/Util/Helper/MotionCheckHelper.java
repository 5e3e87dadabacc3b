/*
 * Runs as a sticky foreground service that watches the accelerometer and turns movement into short
 * beacon ranging bursts. The listener is registered in onCreate and removed in onDestroy. Each
 * reading becomes a magnitude that is compared with standard gravity. A large enough deviation
 * calls maybeTriggerRanging, which throttles bursts through lastRangingTime and asks the shared
 * BeaconModeHelper instance to start ranging and stop it five seconds later.
 */
package bralenor.homein.Util.Helper;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.preference.Gayo_Preferences;

public class MotionCheckHelper extends Service implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor accelerometer;

    /**
     * Starts at zero, so the first detected movement always passes the 30-second throttle.
     */
    private long lastRangingTime = 0;
    private static final long MIN_INTERVAL = 30 * 1000;

    @Override
    public void onCreate() {
        super.onCreate();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is promoted to the foreground on every start command, using the
        // application's beacon mode notification; START_STICKY asks the system to recreate the
        // service after it is killed.
        startForeground(Gayo_Preferences.GLOBAL_NOTIFY, ((GlobalApplication) getApplicationContext()).getBeaconModeNotification(true, false));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        double accel = Math.sqrt(x * x + y * y + z * z);
        double gravity = SensorManager.GRAVITY_EARTH;

        // At rest the magnitude is about 9.81 m/s². A reading of (0, 0, 11.5) gives 11.5, a
        // deviation of 1.69, which exceeds 1.2 and triggers.
        if (Math.abs(accel - gravity) > 1.2) {
            maybeTriggerRanging();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) { }

    private void maybeTriggerRanging() {
        long now = System.currentTimeMillis();
        if (now - lastRangingTime < MIN_INTERVAL) {
            return;
        }
        Log.i(this.getClass().getName(), "Trigger Ranging");
        BeaconModeHelper beaconModeHelper = BeaconModeHelper.getInstance(MotionCheckHelper.this);
        // Ranging starts only while monitoringState is 0, and the delayed stop checks it again.
        // The timestamp below is updated even when no burst starts.
        if (beaconModeHelper.monitoringState == 0) {
            BeaconModeHelper.getInstance(MotionCheckHelper.this).startRangingBeacons();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (beaconModeHelper.monitoringState == 0) {
                    BeaconModeHelper.getInstance(MotionCheckHelper.this).stopRangingBeacons();
                }
            }, 5000);
        }
        lastRangingTime = now;
    }
}
