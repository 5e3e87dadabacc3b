/*
 * Only starts the Recognition service and returns; the listening and any elevator call happen
 * inside that service after doWork has finished.
 */
package bralenor.homein.service.workManager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import bralenor.homein.service.Recognition;

/**
 * 음성 인식 Worker (GlobalApplication.voiceElvCall, 화면 켜짐)
 *
 * Starts the Recognition service, which listens for the call word for a few seconds and calls the
 * elevator when it hears it. GlobalApplication has already checked the call flag, the record
 * permission and the residence before queueing this work.
 */
public class RecognitionWorker extends Worker {
    private static final String TAG = "RecognitionWorker";

    public RecognitionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.i(TAG, "Recognition Service Start");
        Context context = getApplicationContext();
        Intent intent = new Intent(context, Recognition.class);

        // 음성인식 서비스 시작
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a background start must go through startForegroundService, and the
            // service then has a few seconds to call startForeground.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

        // Success means only that the start was requested; WorkManager sees nothing of the
        // recognition result.
        return Result.success();
    }
}
