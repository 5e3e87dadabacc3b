/*
 * Sets a started flag, rebuilds the notification from it, then starts the elevator call, in that
 * order.
 */
package bralenor.homein.service.workManager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;

/**
 * 엘리베이터 호출 Worker (알림의 엘리베이터 호출 버튼 -> SystemServiceReceiver)
 *
 * Marks the call as started, so the notification shows the calling state and the receiver does not
 * queue a second call, then runs the app's elevator call (RetrofitApiCall.postElevatorCall), which
 * does the residence and fee checks, clears the state again and sends the request.
 */
public class ElevatorCallWorker extends Worker {
    private static final String TAG = "ElevatorCallWorker";

    public ElevatorCallWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.i(TAG, "Elevator Call");
        GlobalApplication globalApplication = (GlobalApplication) getApplicationContext();

        // The "user_info" preferences file, separate from the "global_info" file the scheduler
        // worker reads.
        Gayo_SharedPreferences mPrefUser = new Gayo_SharedPreferences(globalApplication, "user_info");
        // Written before updateBeaconNotify so the rebuilt notification already shows the calling
        // state.
        mPrefUser.putBoolean("elevator_call_start_state", true);
        globalApplication.updateBeaconNotify();

        // Its outcome is not inspected; unless it throws, the worker reports success, so
        // WorkManager never retries a failed call.
        RetrofitApiCall.getInstance(globalApplication).postElevatorCall();

        return Result.success();
    }
}
