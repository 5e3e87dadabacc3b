/*
 * Runs once per queued reboot request: it launches the launcher screen, schedules the process kill
 * on the main thread, and reports success straight away.
 */
package bralenor.homein.service.workManager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import bralenor.homein.Activity.intro.IntroActivity;

/**
 * 앱 재시작 Worker (GlobalApplication.processReboot)
 *
 * Opens the launcher screen as a new task over a cleared stack, then ends the process so the app
 * starts again from IntroActivity with fresh state (after a logout, without the cleared login).
 * The process is ended a moment after doWork returns, so WorkManager has recorded this work as
 * finished and does not run it again on the next start.
 */
public class AppRebootWorker extends Worker {
    private static final String TAG = "AppRebootWorker";

    public AppRebootWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.i(TAG, "App Reboot");
        Context context = getApplicationContext();

        Intent intent = new Intent(context, IntroActivity.class);
        // NEW_TASK lets a non-activity context start the screen; with CLEAR_TASK every activity
        // already in that task is finished first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        // The kill runs 1000 ms later on the main looper, after doWork has already returned
        // success.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                android.os.Process.killProcess(android.os.Process.myPid()), 1000);

        return Result.success();
    }
}
