/*
 * Checks the scheduler flag on the worker thread, then moves the actual switch to the main thread
 * and returns without waiting for it.
 */
package bralenor.homein.service.workManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.preference.Gayo_SharedPreferences;

/**
 * 비콘 스케줄러 Worker (tag "toggle_beacon_worker")
 *
 * Runs each hour while the battery scheduler is on and switches beacon monitoring to what the
 * stored schedule says for now (GlobalApplication.isScheduleTime), as the scheduler alarm does.
 * With the scheduler mode off it changes nothing.
 */
public class BeaconSchedulerWorker extends Worker {
    private static final String TAG = "BeaconSchedulerWorker";

    public BeaconSchedulerWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The cast holds because the application context here is the app's GlobalApplication, or
        // its test subclass.
        GlobalApplication globalApplication = (GlobalApplication) getApplicationContext();
        Gayo_SharedPreferences mPrefGlobal = new Gayo_SharedPreferences(globalApplication, "global_info");

        // A missing key counts as off.
        if (!mPrefGlobal.getBoolean("is_scheduler_mode", false)) {
            Log.i(TAG, "Scheduler Mode Off");
            return Result.success();
        }

        // The beacon helper and the notification are driven from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The schedule is checked when the posted task runs, which can be after doWork has
            // already returned.
            boolean isMonitoring = globalApplication.isScheduleTime();
            Log.i(TAG, "Scheduler Toggle: " + isMonitoring);
            globalApplication.toggleBeaconModeMonitoring(isMonitoring);
        });

        // Success is reported whether or not the toggle has run yet, so the periodic work stays
        // scheduled either way.
        return Result.success();
    }
}
