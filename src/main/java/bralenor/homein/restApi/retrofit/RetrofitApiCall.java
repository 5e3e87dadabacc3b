/*
 * Singleton that sends the app's REST requests through Retrofit service interfaces and turns the
 * asynchronous replies into stored preferences, toasts, speech and listener calls. Each request
 * carries the authorization value read from the "global_info" preferences. A screen first
 * registers a DataCallback (or the pass issue listener) through its setter, then calls the
 * matching request method; some listeners are cleared after one reply while others stay until
 * replaced. Most residence-based requests use the entry at the "take_build_select" index of the
 * cached residence list, so that list must be loaded first. Some replies start further requests:
 * the Bluetooth list leads to the resident list and then to fee data, and the door lock list leads
 * to the entrance times.
 */
package bralenor.homein.restApi.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.Beacon.BeaconModeHelper;
import bralenor.homein.R;
import bralenor.homein.Util.NFC.NFCService;
import bralenor.homein.preference.Gayo_SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitApiCall {

    private static final String TAG = "RetrofitApiCall";

    /**
     * Created by the first getInstance call and kept for the life of the process, together with
     * the Context given to that call.
     */
    private static RetrofitApiCall mInstance;

    /**
     * Used for resources, toasts, preferences and TextToSpeech; several callbacks cast it straight
     * to GlobalApplication, so the Context given to the first getInstance call needs to be that
     * application object.
     */
    private Context mContext;

    // SharedPreferences
    private Gayo_SharedPreferences mPrefUser;
    /**
     * Supplies the authorization value attached to every request here and stores the holiday data;
     * the user store above holds per-user state such as the selected residence index, fee info,
     * NFC data and scan lists.
     */
    private Gayo_SharedPreferences mPrefGlobal;

    /**
     * Listeners for the five address search steps; none is cleared after a reply, so each is
     * invoked on every later search of its kind until it is replaced.
     */
    private DataCallback<List<RetrofitInterface.SearchSIDO>> sidoCallback;
    private DataCallback<List<RetrofitInterface.SearchGUGUN>> gugunCallback;
    private DataCallback<List<RetrofitInterface.SearchApt>> aptCallback;
    private DataCallback<List<RetrofitInterface.SearchDong>> dongCallback;
    private DataCallback<List<RetrofitInterface.SearchHo>> hoCallback;
    /**
     * One-shot: both household checks set this to null after reporting, so it has to be registered
     * again before each postUserIsHouseHolder call.
     */
    private DataCallback<String> houseHolderCallback;
    /**
     * Kept after use; receives true when the inter-lock search reply has both an empty household
     * flag and an empty resident id.
     */
    private DataCallback<Boolean> interLockCallback;
    /**
     * One-shot; postUserFeeInfo calls onSuccess even when the server rejects the request, and
     * onFail only when the request itself fails.
     */
    private DataCallback<Void> userFeeCallback;
    /**
     * Kept after use; getResidentList(AccountDetail) calls onSuccess for both accepted and
     * rejected replies.
     */
    private DataCallback<Void> residentCallback;
    private DataCallback<Void> o2oCallback;
    /**
     * One-shot; when it is null, the fee reply calls GlobalApplication.runBluetooth instead, which
     * is how the resident list refresh ends.
     */
    private DataCallback<Void> userFeeV2Callback;
    /**
     * One-shot; cleared on success and on transport failure, but left in place when a rejected
     * reply's error body cannot be parsed.
     */
    private DataCallback<Void> updateAccountCallback;
    /**
     * One-shot; onSuccess receives whether the server accepted the log, so a rejected request
     * arrives as onSuccess(false), not onFail.
     */
    private DataCallback<Boolean> deviceLogCallback;
    /**
     * Replaced by postElevatorCall on each call and kept afterwards; its onSuccess value is true
     * only when the server's result equals "O" ignoring case.
     */
    private DataCallback<Boolean> elvCallCallback;
    /**
     * Kept after use; postParkFloorCheck calls it only when a floor is actually saved or the
     * server rejects the request.
     */
    private DataCallback<Void> parkingCallback;
    /**
     * Stays registered until replaced; postPassIssueSend reports every outcome to it, or drops the
     * outcome if it is null.
     */
    private PassIssueSendCallBack passIssueSendCallBack;

    /**
     * A new engine is assigned after each accepted elevator call; the delayed speak task reads
     * this field rather than a local.
     */
    private TextToSpeech mTextToSpeech;

    /**
     * Listener for one request type: onSuccess carries the parsed value (null for Void listeners),
     * onFail a message that may be a server text, a fixed text or a Throwable's message, which can
     * itself be null.
     */
    public interface DataCallback<T> {
        void onSuccess(T data);
        void onFail(String sError);
    }

    /**
     * Returns the shared instance, creating it on the first call; the Context passed on later
     * calls is ignored.
     */
    public static RetrofitApiCall getInstance(Context mContext) {

        if (mInstance == null) {
            mInstance = new RetrofitApiCall(mContext);
        }

        return mInstance;
    }

    // 인스턴스 생성
    private RetrofitApiCall(Context context) {
        //초기화
        mContext = context;

        // The two store names; several methods rebuild mPrefUser with the same "user_info" name
        // when it is null.
        mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
        mPrefGlobal = new Gayo_SharedPreferences(mContext, "global_info");
    }

    /**
     * Posts the toast to the main looper, so callers on any thread can use it.
     */
    private void runOnUiThreadToast(String text){
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show());
    }

    public void postSmSSearchList() {
    }

    public void postCreateAccount(String accountId, String name, String phoneNumber, String deviceToken) {
    }

    /**
     * Like the other setters that follow, this only stores the listener; the request itself is
     * made by the matching get or post method.
     */
    public void setSearchSido(DataCallback<List<RetrofitInterface.SearchSIDO>> cb) {
        sidoCallback = cb;
    }
    public void setSearchGugun(DataCallback<List<RetrofitInterface.SearchGUGUN>> cb) {
        gugunCallback = cb;
    }
    public void setSearchApt(DataCallback<List<RetrofitInterface.SearchApt>> cb) {
        aptCallback = cb;
    }
    public void setSearchDong(DataCallback<List<RetrofitInterface.SearchDong>> cb) {
        dongCallback = cb;
    }
    public void setSearchHo(DataCallback<List<RetrofitInterface.SearchHo>> cb) {
        hoCallback = cb;
    }
    /**
     * Sends nothing despite its name; it stores the listener that both postUserIsHouseHolder
     * methods report to and then clear.
     */
    public void isHouseHolder(DataCallback<String> cb) {
        houseHolderCallback = cb;
    }
    public void setInterLock(DataCallback<Boolean> cb) {
        interLockCallback = cb;
    }
    public void setUserFeeInfo(DataCallback<Void> cb) {
        userFeeCallback = cb;
    }
    public void setResidentList(DataCallback<Void> cb) {
        residentCallback = cb;
    }
    /**
     * Only stores the listener; patchUpdateAccountDetails makes the request and clears it after
     * reporting.
     */
    public void updateAccountDetail(DataCallback<Void> cb) {
        updateAccountCallback = cb;
    }
    public void setO2OList(DataCallback<Void> cb) {
        o2oCallback = cb;
    }
    public void setUserFeeV2Info(DataCallback<Void> cb) {
        userFeeV2Callback = cb;
    }
    /**
     * Only stores the listener; postDeviceLogSend sends the log and clears it after reporting.
     */
    public void sendDeviceLog(DataCallback<Boolean> cb) {
        deviceLogCallback = cb;
    }
    public void setElvCall(DataCallback<Boolean> cb) {
        elvCallCallback = cb;
    }
    public void setParking(DataCallback<Void> cb) {
        parkingCallback = cb;
    }

    /**
     * Result listener for a pass issue: whether it was issued and the message to show.
     */
    public interface PassIssueSendCallBack {
        void onResult(boolean result, String msg);
    }

    /**
     * Registers (or with null clears) the pass issue listener. It sends no request.
     */
    public void onPassIssueSendCallBack(PassIssueSendCallBack cb) {
        passIssueSendCallBack = cb;
    }

    /**
     * Issues a one-day pass (now until the same time tomorrow, both weekdays valid) for the
     * selected residence and reports the result, or the server's message, to the pass issue
     * listener.
     */
    public void postPassIssueSend(String name, String phoneNumber, String carNum, int parkingCount, int ticketType) {
        // Both ends of the pass window use this local-time pattern with seconds, formatted in the
        // device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        String from = format.format(cal.getTime());
        // Sunday is 1 through Saturday 7; it is read before the calendar moves a day ahead, so it
        // names today.
        int day = cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DATE, 1);
        // Takes the residence at the index stored under take_build_select (default 0), so the
        // cached list must hold an entry at that index.
        RetrofitInterface.ResidenceInfo residence = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mPrefUser.getInteger("take_build_select", 0));
        // The weekday mask sets bit day-1 for today and bit day%7 for tomorrow, with bit 0 as
        // Sunday and bit 6 as Saturday: on Tuesday (3) it is 4+8, sent as "12"; on Saturday (7)
        // the modulo wraps tomorrow to Sunday, giving 64+1, sent as "65".
        RetrofitInterface.SendPassReq req = new RetrofitInterface.SendPassReq(from, format.format(cal.getTime()), String.valueOf((1 << (day - 1)) + (1 << (day % 7))),
                residence.getBuildingCode(), residence.getDong(), residence.getHo(), name, phoneNumber, carNum, parkingCount, ticketType, null);
        RetrofitInterface.SendPassInterface.retrofit.create(RetrofitInterface.SendPassInterface.class).sendPost(mPrefGlobal.getAuthorization(), req).enqueue(new Callback<RetrofitInterface.SendPassRes>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.SendPassRes> call, @NonNull Response<RetrofitInterface.SendPassRes> response) {
                // Starts with the success text; a rejected reply replaces it with the error body's
                // "message" field, or with the network error text when that body is missing or is
                // not JSON with that field.
                String message = mContext.getString(R.string.pass_issue_clear);
                if (!response.isSuccessful()) {
                    try {
                        message = new JSONObject(response.errorBody().string()).getString("message");
                    } catch (Exception e) {
                        message = mContext.getString(R.string.network_status_error);
                    }
                }
                // The flag passed is the HTTP outcome, so the listener gets false together with
                // the server's own message on rejection.
                if (passIssueSendCallBack != null) passIssueSendCallBack.onResult(response.isSuccessful(), message);
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.SendPassRes> call, @NonNull Throwable t) {
                // A transport failure always reports false with the generic network error text.
                if (passIssueSendCallBack != null) passIssueSendCallBack.onResult(false, mContext.getString(R.string.network_status_error));
            }
        });
    }

    /**
     * Requests the parking floor for a residence and stores it only while a save is armed for the
     * user's own car.
     */
    public void postParkFloorCheck(String code, String dong, String ho) {
        RetrofitInterface.ParkFloorCheckInterface parkFloorCheckInterface = RetrofitInterface.ParkFloorCheckInterface.retrofit.create(RetrofitInterface.ParkFloorCheckInterface.class);
        RetrofitInterface.ParkFloorReq parkFloorReq = new RetrofitInterface.ParkFloorReq(code, dong, ho);
        parkFloorCheckInterface.sendPost(mPrefGlobal.getAuthorization(), parkFloorReq).enqueue(new Callback<RetrofitInterface.ParkFloorRes>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.ParkFloorRes> call, @NonNull Response<RetrofitInterface.ParkFloorRes> response) {
                // 응답 처리
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(TAG, "onResponse: postParkFloorCheck[Success]");
                    Log.i(TAG, "Parking Floor: " + response.body().getParkingFloor());

                    // A floor is saved only if a car address and the last device address are both
                    // stored, the time_to_save_my_car flag is set, and the two addresses match.
                    String savedCar = mPrefUser.getString("my_car_bt_address", "");
                    String lastDevice = mPrefUser.getString("last_device_address", "");
                    boolean timeToSave = mPrefUser.getBoolean("time_to_save_my_car", false);

                    if (!savedCar.isEmpty() && !lastDevice.isEmpty() && timeToSave) {
                        // Addresses are compared ignoring case, so "AA:BB" matches "aa:bb"; a
                        // mismatch skips the save and the listener without any log.
                        if (lastDevice.equalsIgnoreCase(savedCar)) {
                            // 정상 로직 진행
                            mPrefUser.putInteger("parking_floor", response.body().getParkingFloor());
                            if (parkingCallback != null) {
                                parkingCallback.onSuccess(null);
                            }
                            // Clearing the flag after the save means later replies are ignored
                            // until something sets it again.
                            mPrefUser.putBoolean("time_to_save_my_car", false);
                        }
                    }
                } else {
                    // Only a rejected reply reports onFail(null); an accepted reply that saves
                    // nothing calls no listener, and a transport failure calls none either.
                    Log.i(TAG, "onResponse: postParkFloorCheck[Fail]");
                    if (parkingCallback != null) {
                        parkingCallback.onFail(null);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.ParkFloorRes> call, @NonNull Throwable t) {
                Log.i(TAG, "onFailure: postParkFloorCheck[Fail]" ); // 실패 처리
            }
        });
    }

    /**
     * Sends a received push message's id, title, body and time; the outcome is only logged and no
     * listener is called.
     */
    public void postPushCheck(String pushId, String pushTitle, String pushBody, String pushTime) {
        RetrofitInterface.PushLogInterface deviceLogInterface = RetrofitInterface.PushLogInterface.retrofit.create(RetrofitInterface.PushLogInterface.class);
        RetrofitInterface.PushLogBody logBody = new RetrofitInterface.PushLogBody(pushId, pushTitle, pushBody, pushTime);
        deviceLogInterface.sendPost(mPrefGlobal.getAuthorization(), logBody).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: postDeviceLogSend[Success]");
                } else {
                    Log.e(TAG, "onResponse: postDeviceLogSend[Fail]" );
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: postDeviceLogSend[Fail]" + t.getMessage());
            }
        });
    }

    /**
     * Needs a cached account id and does nothing without one; on an accepted reply it replaces the
     * stored entrance time list.
     */
    public void postDoorLockTimeSet() {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId() != null) {
            RetrofitInterface.EntranceTimeListInterface entranceTimeListInterface = RetrofitInterface.EntranceTimeListInterface.retrofit.create(RetrofitInterface.EntranceTimeListInterface.class);
            RetrofitInterface.EntranceTimeListReq entranceTimeListReq = new RetrofitInterface.EntranceTimeListReq(Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId());
            entranceTimeListInterface.sendPost(mPrefGlobal.getAuthorization(), entranceTimeListReq).enqueue(new Callback<List<RetrofitInterface.EntranceTimeListRes>>() {
                @Override
                public void onResponse(@NonNull Call<List<RetrofitInterface.EntranceTimeListRes>> call, @NonNull Response<List<RetrofitInterface.EntranceTimeListRes>> response) {
                    // 응답 처리
                    if (response.isSuccessful() && response.body() != null) {
                        Log.i(TAG, "onResponse: postDoorLockTimeSet[Success]");

                        // The in-memory item is updated first, then that same item is persisted,
                        // and finally the application rebuilds its door lock scan list.
                        Gayo_SharedPreferences.PrefDoorLockEntrance.prefItem.setEntranceList(response.body());
                        Gayo_SharedPreferences.PrefDoorLockEntrance.setEntranceList(mContext, Gayo_SharedPreferences.PrefDoorLockEntrance.prefItem);
                        ((GlobalApplication) mContext).refreshDoorLockScanList();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<RetrofitInterface.EntranceTimeListRes>> call, @NonNull Throwable t) {
                    Log.e(TAG, "onFailure: postDoorLockTimeSet[Fail]" + t.getMessage()); // 실패 처리
                }
            });
        }
    }

    /**
     * Needs a cached account id, name and phone number; otherwise no request is sent.
     */
    public void postDoorLockScanList() {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null
                && Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId() != null
                && Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName() != null
                && Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber() != null) {

            RetrofitInterface.DeviceListReq deviceListReq = new RetrofitInterface.DeviceListReq(
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId(),
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.getName(),
                    Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber()
            );

            RetrofitInterface.ValidDeviceListInterface validDeviceListInterface = RetrofitInterface.ValidDeviceListInterface.retrofit.create(RetrofitInterface.ValidDeviceListInterface.class);
            validDeviceListInterface.sendPost(mPrefGlobal.getAuthorization(), deviceListReq).enqueue(new Callback<List<RetrofitInterface.ValidDoorLockListRes>>() {
                @Override
                public void onResponse(@NonNull Call<List<RetrofitInterface.ValidDoorLockListRes>> call, @NonNull Response<List<RetrofitInterface.ValidDoorLockListRes>> response) {
                    // 응답 처리
                    Log.i(TAG, "onResponse: postDoorLockValidDeviceList[Success]");
                    if (response.isSuccessful() && response.body() != null) {
                        // An empty list keeps the previously stored valid list and does not
                        // request the entrance times.
                        if (!response.body().isEmpty()) {
                            Log.i(TAG, "onResponse: postDoorLockScanList[Success]");

                            Gayo_SharedPreferences.PrefDoorLockValid.prefItem.setDoorLockList(response.body());
                            Gayo_SharedPreferences.PrefDoorLockValid.setValidList(mContext, Gayo_SharedPreferences.PrefDoorLockValid.prefItem);

                            // Entrance times are fetched only after a non-empty valid door lock
                            // list has been stored.
                            postDoorLockTimeSet();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<RetrofitInterface.ValidDoorLockListRes>> call, @NonNull Throwable t) {
                    Log.e(TAG, "onFailure: postDoorLockValidDeviceList[Fail]" + t.getMessage()); // 실패 처리
                }
            });
        }
    }

    /**
     * Sends a device log line and reports the outcome once to deviceLogCallback, if one is
     * registered.
     */
    public void postDeviceLogSend(String message) {
        RetrofitInterface.DeviceLogInterface deviceLogInterface = RetrofitInterface.DeviceLogInterface.retrofit.create(RetrofitInterface.DeviceLogInterface.class);
        RetrofitInterface.DeviceLogBody logBody = new RetrofitInterface.DeviceLogBody(message);
        deviceLogInterface.sendPost(mPrefGlobal.getAuthorization(), logBody).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // The listener is cleared right after use, so one registration covers one log
                // send.
                if (deviceLogCallback != null) {
                    deviceLogCallback.onSuccess(response.isSuccessful());
                    deviceLogCallback = null;
                }
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: postDeviceLogSend[Success]");
                } else {
                    Log.e(TAG, "onResponse: postDeviceLogSend[Fail]" );
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: postDeviceLogSend[Fail]" + t.getMessage());
                if (deviceLogCallback != null) {
                    deviceLogCallback.onFail(t.getMessage());
                    deviceLogCallback = null;
                }
            }
        });
    }

    /**
     * Sends a test log tagged with the cached account id; without an account id nothing is sent
     * and nothing is logged.
     */
    public void postTestLogSend(String message) {
        RetrofitInterface.TestLogInterface deviceLogInterface = RetrofitInterface.TestLogInterface.retrofit.create(RetrofitInterface.TestLogInterface.class);
        RetrofitInterface.DeviceLogBody logBody;
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId() != null) {
            logBody = new RetrofitInterface.DeviceLogBody(message, Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId());
            deviceLogInterface.sendPost(mPrefGlobal.getAuthorization(), logBody).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: postDeviceLogSend[Success]");
                    } else {
                        Log.e(TAG, "onResponse: postDeviceLogSend[Fail]" );
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    Log.e(TAG, "onFailure: postDeviceLogSend[Fail]" + t.getMessage());
                }
            });
        }
    }

    /**
     * Looks up a resident by building code, dong, ho and name plus the cached account phone
     * number; the cached account item must be non-null, as it is read without a check.
     */
    public void postUserInterLockSearch(String code, String dong, String ho, String name) {
        RetrofitInterface.UserInterLockSearchInterface interLockSearchInterface = RetrofitInterface.UserInterLockSearchInterface.retrofit.create(RetrofitInterface.UserInterLockSearchInterface.class);
        RetrofitInterface.UserInterLockSearchBody interLockSearchBody = new RetrofitInterface.UserInterLockSearchBody(code, dong, ho, name, Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
        interLockSearchInterface.sendPost(mPrefGlobal.getAuthorization(), interLockSearchBody).enqueue(new Callback<RetrofitInterface.UserInterLockSearchResult>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.UserInterLockSearchResult> call, @NonNull Response<RetrofitInterface.UserInterLockSearchResult> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(TAG, "onResponse: postUserInterLockSearch[Success]");
                    RetrofitInterface.UserInterLockSearchResult result = response.body();
                    if (interLockCallback != null) {
                        // For example, a reply with isHouseHolder "" and residentId "" gives true,
                        // while any non-empty value in either gives false; both getters must
                        // return non-null strings.
                        boolean isAdmin = result.getIsHouseHolder().isEmpty() && result.getResidentId().isEmpty();
                        interLockCallback.onSuccess(isAdmin);
                    }
                } else {
                    // A rejected reply shows a failure toast and does not call the listener, which
                    // then waits for a later search.
                    Log.e(TAG, "onResponse: postUserInterLockSearch[Fail]");
                    runOnUiThreadToast(mContext.getString(R.string.tenant_add_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.UserInterLockSearchResult> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: postUserInterLockSearch[Fail]" + t.getMessage());
                if (interLockCallback != null) {
                    interLockCallback.onFail(t.getMessage());
                }
            }
        });
    }

    /**
     * Checks whether the given phone number is the household head for the given residence; all
     * four arguments must be non-null.
     */
    public void postUserIsHouseHolder(String phoneNumber, String code, String dong, String ho) {
        // An empty argument returns before any request and without calling the listener, so it
        // stays registered for the next call.
        if (phoneNumber.isEmpty()) {
            return;
        }
        if (code.isEmpty() || dong.isEmpty() || ho.isEmpty()) {
            return;
        }
        RetrofitInterface.HouseHolderInterface houseHolderInterface = RetrofitInterface.HouseHolderInterface.retrofit.create(RetrofitInterface.HouseHolderInterface.class);
        RetrofitInterface.HouseHolderReq houseHolderReq = new RetrofitInterface.HouseHolderReq(code, dong, ho, phoneNumber);
        houseHolderInterface.sendPost(mPrefGlobal.getAuthorization(), houseHolderReq).enqueue(new Callback<RetrofitInterface.HouseHolderRes>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.HouseHolderRes> call, @NonNull Response<RetrofitInterface.HouseHolderRes> response) {
                // A reply counts as success only when its household value is non-null; anything
                // else gets a fixed failure text.
                if (response.isSuccessful() && response.body() != null && response.body().getIsHouseHolder() != null) {
                    Log.i(TAG, "onResponse: postUserIsHouseHolder[Success]");
                    if (houseHolderCallback != null) {
                        houseHolderCallback.onSuccess(response.body().getIsHouseHolder());
                        houseHolderCallback = null;
                    }
                } else {
                    Log.e(TAG, "onResponse: postUserIsHouseHolder[Fail]");
                    if (houseHolderCallback != null) {
                        houseHolderCallback.onFail("데이터가 정상적이지 않습니다.\nA/S 센터에 문의 바랍니다.");
                        houseHolderCallback = null;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.HouseHolderRes> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: postUserIsHouseHolder[Fail]" + t.getMessage());
                if (houseHolderCallback != null) {
                    houseHolderCallback.onFail(t.getMessage());
                    houseHolderCallback = null;
                }
            }
        });
    }

    /**
     * Same check as above but for the selected cached residence and the cached account phone
     * number.
     */
    public void postUserIsHouseHolder() {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null
                || mPrefGlobal.getAuthorization() == null
                || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            return;
        }
        // Rebuilt here because the code below reads take_build_select from it.
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
        }
        List<RetrofitInterface.ResidenceInfo> residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        int takeBuildSelect = mPrefUser.getInteger("take_build_select", 0);
        String buildingCode = "", dong = "", ho = "", phoneNumber = "";
        // With no residences it runs postUserFeeInfo, which clears the stored fee info, and then
        // the empty codes end this method at the check below.
        if (residentList == null || residentList.isEmpty()) {
            postUserFeeInfo();
        } else {
            buildingCode = residentList.get(takeBuildSelect).getBuildingCode();
            dong = residentList.get(takeBuildSelect).getDong();
            ho = residentList.get(takeBuildSelect).getHo();
        }
        // A missing or empty phone number is still sent as "", unlike the argument version, which
        // returns early on an empty number.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber() != null && !Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber().isEmpty()) {
            phoneNumber = Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber();
        }
        // Empty residence fields stop the request without calling the listener.
        if (buildingCode.isEmpty() || dong.isEmpty() || ho.isEmpty()) return;
        RetrofitInterface.HouseHolderInterface houseHolderInterface = RetrofitInterface.HouseHolderInterface.retrofit.create(RetrofitInterface.HouseHolderInterface.class);
        RetrofitInterface.HouseHolderReq houseHolderReq = new RetrofitInterface.HouseHolderReq(buildingCode, dong, ho, phoneNumber);
        houseHolderInterface.sendPost(mPrefGlobal.getAuthorization(), houseHolderReq).enqueue(new Callback<RetrofitInterface.HouseHolderRes>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.HouseHolderRes> call, @NonNull Response<RetrofitInterface.HouseHolderRes> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getIsHouseHolder() != null) {
                    Log.i(TAG, "onResponse: postUserIsHouseHolder[Success]");
                    if (houseHolderCallback != null) {
                        houseHolderCallback.onSuccess(response.body().getIsHouseHolder());
                        houseHolderCallback = null;
                    }
                } else {
                    Log.e(TAG, "onResponse: postUserIsHouseHolder[Fail]");
                    if (houseHolderCallback != null) {
                        houseHolderCallback.onFail("데이터가 정상적이지 않습니다.\nA/S 센터에 문의 바랍니다.");
                        houseHolderCallback = null;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.HouseHolderRes> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: postUserIsHouseHolder[Fail]" + t.getMessage());
                if (houseHolderCallback != null) {
                    houseHolderCallback.onFail(t.getMessage());
                    houseHolderCallback = null;
                }
            }
        });
    }

    /**
     * Fetches the fee status of the selected residence and derives the is_service_available flag
     * from it.
     */
    public void postUserFeeInfo() {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null
                || mPrefGlobal.getAuthorization() == null
                || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            return;
        }
        List<RetrofitInterface.ResidenceInfo> residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        // With no residences, the stored fee info is cleared and no request is made or listener
        // called.
        if (residentList == null || 1 > residentList.size()) {
            if (mPrefUser == null) {
                mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
            }
            mPrefUser.putString("user_fee_info", "");
            return;
        }
        int takeBuildSelect = mPrefUser.getInteger("take_build_select", 0);
        String buildingCode, dong, ho;
        buildingCode = residentList.get(takeBuildSelect).getBuildingCode();
        dong = residentList.get(takeBuildSelect).getDong();
        ho = residentList.get(takeBuildSelect).getHo();
        // 관리자는 9999/9999 로 요청
        if (dong.equalsIgnoreCase("관리자")) {
            dong = "9999";
            ho = "9999";
        }
        // Empty residence fields end the method without a request or listener call.
        if (buildingCode.isEmpty() || dong.isEmpty() || ho.isEmpty()) return;
        RetrofitInterface.UserFeeInfoInterface residenceInterface = RetrofitInterface.UserFeeInfoInterface.retrofit.create(RetrofitInterface.UserFeeInfoInterface.class);
        RetrofitInterface.UserFeeInfoReq userFeeInfoReq = new RetrofitInterface.UserFeeInfoReq(buildingCode, dong, ho);
        residenceInterface.sendPost(mPrefGlobal.getAuthorization(), userFeeInfoReq).enqueue(new Callback<RetrofitInterface.UserFeeInfoRes>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.UserFeeInfoRes> call, @NonNull Response<RetrofitInterface.UserFeeInfoRes> response) {
                if (mPrefUser == null) {
                    mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
                }
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(TAG, "onResponse: postUserFeeInfo[Success]");
                    // The body is rebuilt from its toString text, so that text must be accepted by
                    // the String constructor; postElevatorCall later parses the stored copy the
                    // same way.
                    RetrofitInterface.UserFeeInfoRes userFeeInfoRes = new RetrofitInterface.UserFeeInfoRes(response.body().toString());
                    // The service flag and beacon notification below are refreshed from this same
                    // result.
                    mPrefUser.putString("user_fee_info", userFeeInfoRes.toString());
                    // 납부 결과가 X 가 아니면 서비스 가능
                    mPrefUser.putBoolean("is_service_available", !userFeeInfoRes.getFeeResult().equalsIgnoreCase("X"));
                    ((GlobalApplication) mContext).updateBeaconNotify();
                } else {
                    Log.e(TAG, "onResponse: postUserFeeInfo[Fail]");
                    // On a rejected reply the selected dong is read again; "9999" counts as well
                    // as the literal, since getResidentList rewrites that literal to "9999".
                    String selectedDong = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList()
                            .get(mPrefUser.getInteger("take_build_select", 0)).getDong();
                    // 납부정보가 없으면 관리자인 경우에만 서비스 가능하게 처리
                    boolean isAdmin = selectedDong.equalsIgnoreCase("관리자") || selectedDong.equalsIgnoreCase("9999");
                    // A resident without fee data loses service, while an admin entry keeps it.
                    mPrefUser.putBoolean("is_service_available", isAdmin);
                    mPrefUser.putString("user_fee_info", "");
                }
                // Reached for both accepted and rejected replies, so onSuccess only means that the
                // server answered.
                if (userFeeCallback != null) {
                    userFeeCallback.onSuccess(null);
                    userFeeCallback = null;
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.UserFeeInfoRes> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: postUserFeeInfo[Fail]" + t.getMessage());
                if (userFeeCallback != null) {
                    userFeeCallback.onFail(t.getMessage());
                    userFeeCallback = null;
                }
            }
        });
    }

    /**
     * Fetches the NFC card list for the selected residence, with the same admin mapping and guards
     * as postUserFeeInfo.
     */
    public void postNFCCardInfo() {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null
                || mPrefGlobal.getAuthorization() == null
                || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            return;
        }
        List<RetrofitInterface.ResidenceInfo> residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        if (residentList == null || residentList.size() < 1) {
            return;
        }
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
        }
        int takeBuildSelect = mPrefUser.getInteger("take_build_select", 0);
        String buildingCode = residentList.get(takeBuildSelect).getBuildingCode();
        String dong = residentList.get(takeBuildSelect).getDong();
        String ho = residentList.get(takeBuildSelect).getHo();
        // 관리자는 9999/9999 로 요청
        if (dong.equalsIgnoreCase("관리자")) {
            dong = "9999";
            ho = "9999";
        }
        if (buildingCode.isEmpty() || dong.isEmpty() || ho.isEmpty()) return;
        RetrofitInterface.NFCCardInfoInterface residenceInterface = RetrofitInterface.NFCCardInfoInterface.retrofit.create(RetrofitInterface.NFCCardInfoInterface.class);
        RetrofitInterface.NFCCardBody nfcCardBody = new RetrofitInterface.NFCCardBody(buildingCode, dong, ho);
        residenceInterface.sendPost(mPrefGlobal.getAuthorization(), nfcCardBody).enqueue(new Callback<List<RetrofitInterface.NFCCardInfo>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.NFCCardInfo>> call, @NonNull Response<List<RetrofitInterface.NFCCardInfo>> response) {
                Log.i(TAG, "onResponse: postNFCCardInfo[Success]");
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    try {
                        // The list's toString text must be valid JSON; a parse error is only
                        // printed and nothing is stored.
                        JSONArray jsonArray = new JSONArray(response.body().toString());
                        if (jsonArray.length() > 0) {
                            if (mPrefUser == null) {
                                mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
                            }
                            mPrefUser.putString("nfc_card_data", jsonArray.toString());
                            // The stored copy and the NFC service get the same array; an empty or
                            // rejected reply leaves the previous data in place.
                            NFCService.setCMDCard(jsonArray);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.NFCCardInfo>> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: postNFCCardInfo[Fail]" + t.getMessage());
            }
        });
    }

    /**
     * Sends the residence and line number and passes result equals "O", ignoring case, to
     * elvCallCallback; a rejected reply or a missing result does not reach the listener.
     */
    public void postShowElvCall(String code, String dong, String ho, String line) {
        RetrofitInterface.ElevatorCallShowInterface elevatorCallShowInterface = RetrofitInterface.ElevatorCallShowInterface.retrofit.create(RetrofitInterface.ElevatorCallShowInterface.class);
        RetrofitInterface.ElevatorCallShowReq elevatorCallShowReq = new RetrofitInterface.ElevatorCallShowReq(code, dong, ho, line);
        elevatorCallShowInterface.sendPost(mPrefGlobal.getAuthorization(), elevatorCallShowReq).enqueue(new Callback<RetrofitInterface.BasicRes>() {
            @Override
            public void onResponse(@NonNull Call<RetrofitInterface.BasicRes> call, @NonNull Response<RetrofitInterface.BasicRes> response) {
                Log.i(this.getClass().getName(), "onResponse: postShowElvCall[Success]");
                if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                    if (elvCallCallback != null) {
                        elvCallCallback.onSuccess(response.body().getResult().equalsIgnoreCase("O"));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetrofitInterface.BasicRes> call, @NonNull Throwable t) {
                Log.e(this.getClass().getName(), "onFailure: postShowElvCall[Fail]" + t.getMessage());
                if (elvCallCallback != null) {
                    elvCallCallback.onFail(t.getMessage());
                }
            }
        });
    }

    /**
     * Checks that the selected residence may call the elevator, then asks postShowElvCall for a
     * flag and places the call in postElvCallNext.
     */
    public void postElevatorCall() {

        // Reset before the guards, so the start state is cleared and the notification refreshed
        // even when the call is refused.
        mPrefUser.putBoolean("elevator_call_start_state", false);
        ((GlobalApplication) mContext.getApplicationContext()).updateBeaconNotify();

        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem == null
                || mPrefGlobal.getAuthorization() == null
                || Gayo_SharedPreferences.PrefResidence.prefItem == null) {
            return;
        }
        List<RetrofitInterface.ResidenceInfo> residentList = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList();
        if (residentList == null || 1 > residentList.size()) return;
        if (mPrefUser == null) {
            mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
        }
        int takeBuildSelect = mPrefUser.getInteger("take_build_select", 0);
        // A residence with a non-empty application id is refused with a toast; the value must be
        // non-null.
        if (!residentList.get(takeBuildSelect).getApplicationId().equals("")) {
            runOnUiThreadToast(mContext.getString(R.string.tenant_not_apt));
            return;
        }
        // Relies on postUserFeeInfo having stored fee data; without it the method returns with
        // only a log line and no toast.
        String userFeeJson = mPrefUser.getString("user_fee_info", "");
        if (!userFeeJson.isEmpty()) {
            RetrofitInterface.UserFeeInfoRes userFeeInfoRes = new RetrofitInterface.UserFeeInfoRes(userFeeJson);
            // Fee type "5" also requires the payment check to be other than X; other types check
            // only the fee result.
            if (userFeeInfoRes.getFeeType().equals("5")) {
                if (userFeeInfoRes.getFeeResult().equalsIgnoreCase("X")
                        || userFeeInfoRes.getFeePayCheck().equalsIgnoreCase("X")) {
                    Log.e(TAG, "FeePayCheck: X");
                    runOnUiThreadToast(mContext.getString(R.string.tenant_not_payment));
                    return;
                }
            } else {
                if (userFeeInfoRes.getFeeResult().equalsIgnoreCase("X")) {
                    Log.e(TAG, "FeeResult: X");
                    runOnUiThreadToast(mContext.getString(R.string.tenant_not_apt));
                    return;
                }
            }
        } else {
            Log.e(TAG, "UseFeeInfo Data Empty");
            return;
        }
        String buildingCode = residentList.get(takeBuildSelect).getBuildingCode();
        String dong = residentList.get(takeBuildSelect).getDong();
        String ho = residentList.get(takeBuildSelect).getHo();
        if (buildingCode.isEmpty() || dong.isEmpty() || ho.isEmpty()) return;
        // Admin entries, by the literal or by 9999/9999, cannot call the elevator.
        if (dong.equalsIgnoreCase("관리자") || (dong.equalsIgnoreCase("9999") && ho.equalsIgnoreCase("9999"))) {
            runOnUiThreadToast(mContext.getString(R.string.tenant_not_apt));
            return;
        }
        int floor = Integer.parseInt(ho) / 100;
        int line = Integer.parseInt(ho) % 100;

        // The request is queued before the listener is registered, so its reply reaches
        // postElvCallNext only if elvCallCallback is set by the time onResponse runs; a failed
        // lookup places no call.
        postShowElvCall(buildingCode, dong, ho, String.valueOf(line));
        setElvCall(new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                postElvCallNext(buildingCode, dong, ho, floor, line, data);
            }

            @Override
            public void onFail(String sError) {

            }
        });
    }

    /**
     * Builds and sends the elevator call, optionally shifting the floor by an offset stored per
     * residence index.
     */
    private void postElvCallNext(String buildingCode, String dong, String ho, int floor, int line, boolean show) {
        RetrofitInterface.ElevatorCallInterface elevatorCallInterface = RetrofitInterface.ElevatorCallInterface.retrofit.create(RetrofitInterface.ElevatorCallInterface.class);
        int takeBuildSelect = mPrefUser.getInteger("take_build_select", 0);
        int floorCount = 0;
        // Counts residences, not floors; the stored map holds one offset per residence index.
        if (!Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().isEmpty()) {
            floorCount = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size();
        }
        Map<Integer, Integer> hashMap = mPrefUser.getIntegerList("elevator_call_floor", new HashMap<>());
        if (floorCount == 0) {
            hashMap.clear();
            mPrefUser.putIntegerList("elevator_call_floor", hashMap);
        } else {
            // When the count changes, every stored offset is reset to 0: with 3 residences and a
            // stored map of size 2, the map becomes {0:0, 1:0, 2:0}.
            if (floorCount != hashMap.size()) {
                hashMap.clear();
                for (int i = 0; i < floorCount; i++) {
                    hashMap.put(i, 0);
                }
                mPrefUser.putIntegerList("elevator_call_floor", hashMap);
            }
        }
        // With the flag set, an offset of 2 for the selected index turns floor 12 into 14; the
        // fresh offsets of 0 leave it unchanged.
        if (show) {
            if (hashMap.isEmpty()) {
                floor = 0;
            } else {
                floor = hashMap.get(takeBuildSelect) + floor;
            }
        }
        // Floor and line travel as decimal strings, such as "12" and "3".
        RetrofitInterface.ElevatorCallReq elevatorCallReq = new RetrofitInterface.ElevatorCallReq(buildingCode, dong, ho, String.valueOf(floor), String.valueOf(line));
        Log.i(TAG, "Elevator Data: " + "/" + buildingCode + "/" + dong + "/" + ho + "/" + floor);
        elevatorCallInterface.sendPost(mPrefGlobal.getAuthorization(), elevatorCallReq).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                Log.i(TAG, "onResponse: postElevatorCall[Success]");
                if (response.isSuccessful()) {
                    // Only an accepted reply shows the toast and starts speech; a rejected reply
                    // is only logged.
                    runOnUiThreadToast("엘리베이터를 호출하였습니다.");
                    try {
                        // The init listener sets Korean once the engine is ready; pitch and speech
                        // rate are set right away on the new engine.
                        mTextToSpeech = new TextToSpeech(mContext, status -> mTextToSpeech.setLanguage(Locale.KOREAN));
                        mTextToSpeech.setPitch(0.8f);
                        mTextToSpeech.setSpeechRate(1.3f);
                        // TextToSpeech starts up asynchronously, so speak is posted 1500 ms later
                        // on the main looper instead of being called at once.
                        new Handler(Looper.getMainLooper()).postDelayed(() ->
                                mTextToSpeech.speak("엘리베이터를 호출하였습니다.", TextToSpeech.QUEUE_FLUSH, null), 1500);
                    } catch (NullPointerException e) {
                        Log.i(TAG, "TextToSpeech Null");
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: postElevatorCall[Fail]" + t.getMessage());
            }
        });
    }

    /**
     * Fetches the Bluetooth list, stores it, and on an accepted reply continues with
     * getResidentList.
     */
    public void getBTList() {
        RetrofitInterface.SetBTList btList = RetrofitInterface.SetBTList.retrofit.create(RetrofitInterface.SetBTList.class);
        btList.sendGet(mPrefGlobal.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.BTInfo>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.BTInfo>> call, @NonNull Response<List<RetrofitInterface.BTInfo>> response) {
                Log.i(TAG, "onResponse: getBtScanList[Success]");
                if (response.isSuccessful() && response.body() != null) {
                    // The in-memory item is updated before it is persisted; a rejected reply keeps
                    // the old list and stops the chain.
                    Gayo_SharedPreferences.PrefBtList.prefItem.setBtList(response.body());
                    Gayo_SharedPreferences.PrefBtList.setBtListInfo(mContext, Gayo_SharedPreferences.PrefBtList.prefItem);

                    getResidentList();
                }
            }
            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.BTInfo>> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: getBtScanList[Fail]" + t.getMessage());
            }
        });
    }

    // 서버에 등록된 입주민 정보
    public void getResidentList() {
        // Fetches the registered residences, swaps topic subscriptions, adds padded uuid fields,
        // stores the list, then refreshes the scan list and fee data.
        RetrofitInterface.SetResidenceList residenceList = RetrofitInterface.SetResidenceList.retrofit.create(RetrofitInterface.SetResidenceList.class);
        residenceList.sendGet(mPrefGlobal.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.ResidenceInfoV2>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.ResidenceInfoV2>> call, @NonNull Response<List<RetrofitInterface.ResidenceInfoV2>> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: getResidentList[Success]");

                    // Subscriptions are swapped only when a stored list already exists; with none
                    // stored, the new list is still saved below without subscribing.
                    if (response.body() != null && Gayo_SharedPreferences.PrefResidenceList.prefItem.getResidentList() != null) {
                        int newSize = response.body().size();
                        int oldSize = Gayo_SharedPreferences.PrefResidenceList.prefItem.getResidentList().size();

                        // Sets remove duplicate building codes, so two residences in one building
                        // yield one topic.
                        Set firebaseDiff = new HashSet<String>();
                        Set firebaseSame = new HashSet<String>();

                        for (int i = 0; i < oldSize; i++) {
                            firebaseSame.add(Gayo_SharedPreferences.PrefResidenceList.prefItem.getResidentList().get(i).getBuildingCode());
                        }

                        // 기존 건물 토픽 구독 해제 후 새 건물 토픽 구독
                        Iterator<String> iterator = firebaseSame.iterator();
                        // Every old topic is unsubscribed before the new set is subscribed, so a
                        // building in both lists is unsubscribed and then subscribed again.
                        while (iterator.hasNext()){
                            ((GlobalApplication)mContext).firebaseUnSubscribe(iterator.next());
                        }
                        for (int i = 0; i < newSize; i++) {
                            firebaseDiff.add(response.body().get(i).getBuildingCode());
                        }

                        ((GlobalApplication)mContext).firebaseSubscribe(firebaseDiff);
                    }

                    if (response.body() != null) {
                        for (RetrofitInterface.ResidenceInfoV2 residenceInfo : response.body()) {
                            String dong = residenceInfo.getDong();
                            String ho = residenceInfo.getHo();

                            // The exact literal becomes "9999" in dong, ho and both uuid fields.
                            if (dong.equals("관리자")) {
                                dong = "9999";
                                residenceInfo.setDong("9999");
                                residenceInfo.setHo("9999");
                                ho = "9999";
                            } else {
                                // A dong or ho that is not 4 characters long must be numeric and
                                // is zero-padded: "101" becomes "0101" and "12" becomes "0012"; a
                                // longer number such as "12345" is left unchanged.
                                if (dong.length() != 4) {
                                    int i = Integer.parseInt(dong);
                                    dong = String.format(Locale.getDefault(), "%04d", i);
                                }
                                if (ho.length() != 4) {
                                    int i = Integer.parseInt(ho);
                                    ho = String.format(Locale.getDefault(), "%04d", i);
                                }
                            }
                            // For other entries only the uuid fields get the padded values; dong
                            // and ho keep the server's text.
                            residenceInfo.setUuidDong(dong);
                            residenceInfo.setUuidHo(ho);

                            Log.i(TAG, "Resident : " + residenceInfo);
                        }
                    }

                    // The list is saved, the scan list rebuilt, and getUserFeeInfo continues the
                    // chain, which ends in runBluetooth when no fee listener is set.
                    Gayo_SharedPreferences.PrefResidenceList.prefItem.setResidentList(response.body());
                    Gayo_SharedPreferences.PrefResidenceList.setResidence(mContext, Gayo_SharedPreferences.PrefResidenceList.prefItem);
                    ((GlobalApplication)mContext).refreshBtScanList();
                    getUserFeeInfo();
                } else {
                    Log.e(TAG, "onResponse: getResidentList[Fail]");

                    try {
                        // The server's "message" field is shown as a toast; a missing or
                        // unreadable body is only printed.
                        String errorBody = response.errorBody().string();
                        JSONObject json = new JSONObject(errorBody);

                        runOnUiThreadToast(json.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.ResidenceInfoV2>> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: getResidentList[Fail]" + t.getMessage());
                // A transport failure shows "Error! " followed by the exception message.
                runOnUiThreadToast("Error! " + t.getMessage());
            }
        });
    }

    /**
     * Fetches the calendar data, stores its toString text under DoorLock_holiday_check, and then
     * calls GlobalApplication.getHoliday.
     */
    public void getHolidayCheck() {
        RetrofitInterface.CalendarInterface calendarInterface = RetrofitInterface.CalendarInterface.retrofit.create(RetrofitInterface.CalendarInterface.class);
        calendarInterface.sendGet(mPrefGlobal.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.CalendarRes>>() {
            @Override
            public void onResponse(Call<List<RetrofitInterface.CalendarRes>> call, Response<List<RetrofitInterface.CalendarRes>> response) {
                if (response.body() != null) {
                    Log.i("DoorLock", "onResponse: holidayCheck[Success]");
                    // Any non-null body is stored, and it replaces the previous value.
                    mPrefGlobal.putString("DoorLock_holiday_check", response.body().toString());
                    ((GlobalApplication)mContext).getHoliday();
                } else if (response.errorBody() != null) {
                    Log.i("DoorLock", "onResponse: holidayCheck[Fail]");
                } else {
                    Log.i("DoorLock", "onResponse: holidayCheck[Fail]");
                }
            }
            @Override
            public void onFailure(Call<List<RetrofitInterface.CalendarRes>> call, Throwable t) {
                Log.e("DoorLock", "onFailure: holidayCheck[Fail]");
            }
        });
    }

    // 서버에 등록된 입주민 정보
    public void getResidentList(RetrofitInterface.AccountDetail updateAccountBody) {
        // Refreshes residences for the beacon helper and then sends the given account update, if
        // one is given.
        RetrofitInterface.ResidenceInfoInterface residenceInterface = RetrofitInterface.ResidenceInfoInterface.retrofit.create(RetrofitInterface.ResidenceInfoInterface.class);
        residenceInterface.sendGet(mPrefGlobal.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.ResidenceInfo>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.ResidenceInfo>> call, @NonNull Response<List<RetrofitInterface.ResidenceInfo>> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: getResidence[Success]");

                    // Same subscription swap as getResidentList, but compared against the
                    // PrefResidence list rather than PrefResidenceList.
                    if (response.body() != null && Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null) {
                        int oldSize = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().size();
                        int newSize = response.body().size();

                        Set firebaseDiff = new HashSet<String>();
                        Set firebaseSame = new HashSet<String>();

                        for (int i = 0; i < oldSize; i++) {
                            firebaseSame.add(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(i).getBuildingCode());
                        }

                        Iterator<String> iterator = firebaseSame.iterator();
                        while (iterator.hasNext()){
                            ((GlobalApplication)mContext).firebaseUnSubscribe(iterator.next());
                        }
                        for (int i = 0; i < newSize; i++) {
                            firebaseDiff.add(response.body().get(i).getBuildingCode());
                        }

                        ((GlobalApplication)mContext).firebaseSubscribe(firebaseDiff);
                    }

                    // Only the beacon helper receives the new list; the PrefResidence item is not
                    // updated here.
                    BeaconModeHelper.getInstance(mContext).setResidentList(response.body());
                } else {
                    Log.e(TAG, "onResponse: getResidence[Fail]");

                    try {
                        // A rejected reply hands the beacon helper the cached list instead, if
                        // there is one.
                        if (Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList() != null) {
                            BeaconModeHelper.getInstance(mContext).setResidentList(Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "Sorry");
                    }
                }
                // The account update is sent after any reply, accepted or rejected, but not after
                // a transport failure.
                if (updateAccountBody != null) {
                    patchUpdateAccountDetails(updateAccountBody);
                }
                // Called for both accepted and rejected replies; onFail is reserved for transport
                // failures.
                if (residentCallback != null) {
                    residentCallback.onSuccess(null);
                }
            }
            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.ResidenceInfo>> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: getResidence[Fail]" + t.getMessage());
                if (residentCallback != null) {
                    residentCallback.onFail(t.getMessage());
                }
            }
        });
    }

    // 시&도 검색
    public void getSearchSIDOList() {
        // Fetches the province-level list; the error message, if any, is shown as a toast before
        // the listener is called.
        RetrofitInterface.SearchSIDOListInterface searchSIDOListInterface = RetrofitInterface.SearchSIDOListInterface.retrofit.create(RetrofitInterface.SearchSIDOListInterface.class);
        searchSIDOListInterface.sendGet(mPrefGlobal.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.SearchSIDO>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.SearchSIDO>> call, @NonNull Response<List<RetrofitInterface.SearchSIDO>> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: getSearchSIDOList[Success]");
                } else {
                    Log.e(TAG, "onResponse: getSearchSIDOList[Fail]");

                    try {
                        // A rejected reply toasts the server's "message" field; an unreadable body
                        // is only printed.
                        String errorBody = response.errorBody().string();
                        JSONObject json = new JSONObject(errorBody);

                        runOnUiThreadToast(json.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs for rejected replies too, when the body is null, so the listener must
                // accept a null list.
                if (sidoCallback != null) {
                    sidoCallback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.SearchSIDO>> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: getSearchSIDOList[Fail]" + t.getMessage());

                if (sidoCallback != null) {
                    sidoCallback.onFail(t.getMessage());
                }
            }
        });
    }

    // 구&군 검색
    public void getSearchGUGUNList(String code) {
        // A null or empty code skips the request and calls onFail with a fixed text.
        if (code != null && !code.isEmpty()) {
            RetrofitInterface.SearchGUGUNListInterface searchGUGUNListInterface = RetrofitInterface.SearchGUGUNListInterface.retrofit.create(RetrofitInterface.SearchGUGUNListInterface.class);
            searchGUGUNListInterface.sendGet(mPrefGlobal.getAuthorization(), code).enqueue(new Callback<List<RetrofitInterface.SearchGUGUN>>() {
                @Override
                public void onResponse(@NonNull Call<List<RetrofitInterface.SearchGUGUN>> call, @NonNull Response<List<RetrofitInterface.SearchGUGUN>> response) {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: getSearchGUGUNList[Success]");
                    } else {
                        Log.e(TAG, "onResponse: getSearchGUGUNList[Fail]");

                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject json = new JSONObject(errorBody);

                            runOnUiThreadToast(json.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (gugunCallback != null) {
                        gugunCallback.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<RetrofitInterface.SearchGUGUN>> call, @NonNull Throwable t) {
                    Log.e(TAG, "onFailure: getSearchGUGUNList[Fail]" + t.getMessage());

                    if (gugunCallback != null) {
                        gugunCallback.onFail(t.getMessage());
                    }
                }
            });
        } else {
            if (gugunCallback != null) {
                gugunCallback.onFail("데이터가 정상적이지 않습니다.\nA/S 센터에 문의 바랍니다.");
            }
        }
    }

    // 아파트명 검색
    public void getSearchAptList(String code, String keyword) {
        // Only code is checked; keyword is sent as given, including null or empty.
        if (code != null && !code.isEmpty()) {
            RetrofitInterface.SearchAptListInterface searchAptListInterface = RetrofitInterface.SearchAptListInterface.retrofit.create(RetrofitInterface.SearchAptListInterface.class);
            searchAptListInterface.sendGet(mPrefGlobal.getAuthorization(), code, keyword).enqueue(new Callback<List<RetrofitInterface.SearchApt>>() {
                @Override
                public void onResponse(@NonNull Call<List<RetrofitInterface.SearchApt>> call, @NonNull Response<List<RetrofitInterface.SearchApt>> response) {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: getSearchAptList[Success]");
                    } else {
                        Log.e(TAG, "onResponse: getSearchAptList[Fail]");

                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject json = new JSONObject(errorBody);

                            runOnUiThreadToast(json.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (aptCallback != null) {
                        aptCallback.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<RetrofitInterface.SearchApt>> call, @NonNull Throwable t) {
                    Log.e(TAG, "onFailure: getSearchAptList[Fail]" + t.getMessage());

                    if (aptCallback != null) {
                        aptCallback.onFail(t.getMessage());
                    }
                }
            });
        } else {
            if (aptCallback != null) {
                aptCallback.onFail("데이터가 정상적이지 않습니다.\nA/S 센터에 문의 바랍니다.");
            }
        }
    }

    // 동 검색
    public void getSearchDongList(String code) {
        // A null or empty code skips the request and reports the fixed failure text.
        if (code != null && !code.isEmpty()) {
            RetrofitInterface.SearchDongListInterface searchDongListInterface = RetrofitInterface.SearchDongListInterface.retrofit.create(RetrofitInterface.SearchDongListInterface.class);
            searchDongListInterface.sendGet(mPrefGlobal.getAuthorization(), code).enqueue(new Callback<List<RetrofitInterface.SearchDong>>() {
                @Override
                public void onResponse(@NonNull Call<List<RetrofitInterface.SearchDong>> call, @NonNull Response<List<RetrofitInterface.SearchDong>> response) {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: getSearchDongList[Success]");
                    } else {
                        Log.e(TAG, "onResponse: getSearchDongList[Fail]");

                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject json = new JSONObject(errorBody);

                            runOnUiThreadToast(json.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (dongCallback != null) {
                        dongCallback.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<RetrofitInterface.SearchDong>> call, @NonNull Throwable t) {
                    Log.e(TAG, "onFailure: getSearchDongList[Fail]" + t.getMessage());

                    if (dongCallback != null) {
                        dongCallback.onFail(t.getMessage());
                    }
                }
            });
        } else {
            if (dongCallback != null) {
                dongCallback.onFail("데이터가 정상적이지 않습니다.\nA/S 센터에 문의 바랍니다.");
            }
        }
    }

    // 호수 검색
    public void getSearchHoList(String aptCode, String dongCode) {
        // Both codes must be non-empty; otherwise the listener gets the fixed failure text and no
        // request is made.
        if (aptCode != null && !aptCode.isEmpty()
                && dongCode != null && !dongCode.isEmpty()) {
            RetrofitInterface.SearchHoListInterface searchHoListInterface = RetrofitInterface.SearchHoListInterface.retrofit.create(RetrofitInterface.SearchHoListInterface.class);
            searchHoListInterface.sendGet(mPrefGlobal.getAuthorization(), aptCode, dongCode).enqueue(new Callback<List<RetrofitInterface.SearchHo>>() {
                @Override
                public void onResponse(@NonNull Call<List<RetrofitInterface.SearchHo>> call, @NonNull Response<List<RetrofitInterface.SearchHo>> response) {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: getSearchHoList[Success]");
                    } else {
                        Log.e(TAG, "onResponse: getSearchHoList[Fail]");

                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject json = new JSONObject(errorBody);

                            runOnUiThreadToast(json.getString("message"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (hoCallback != null) {
                        hoCallback.onSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<RetrofitInterface.SearchHo>> call, @NonNull Throwable t) {
                    Log.e(TAG, "onFailure: getSearchHoList[Fail]" + t.getMessage());

                    if (hoCallback != null) {
                        hoCallback.onFail(t.getMessage());
                    }
                }
            });
        } else {
            if (hoCallback != null) {
                hoCallback.onFail("데이터가 정상적이지 않습니다.\nA/S 센터에 문의 바랍니다.");
            }
        }
    }

    public void getAccountInfo() {
    }

    // 주차 게이트 스캔 리스트
    public void getBtParkGateScanList() {
        // Fetches the parking gate list and stores its JSON text under ble_car_gate_module_list;
        // an empty list, a rejected reply or a parse error keeps the previous value.
        RetrofitInterface.ParkGateScanListInterface btParkGateScanListInterface = RetrofitInterface.ParkGateScanListInterface.retrofit.create(RetrofitInterface.ParkGateScanListInterface.class);
        btParkGateScanListInterface.sendGet(mPrefGlobal.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.BTParkGateList>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.BTParkGateList>> call, @NonNull Response<List<RetrofitInterface.BTParkGateList>> response) {
                Log.i(TAG, "onResponse: getBtParkGateScanList[Success]");
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().toString());
                        if (jsonArray.length() > 0) {
                            if (mPrefUser == null) {
                                mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
                            }
                            mPrefUser.putString("ble_car_gate_module_list", jsonArray.toString());
                        }
                    } catch (JSONException e) {
                        e.getStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.BTParkGateList>> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: getBtParkGateScanList[Fail]" + t.getMessage());
            }
        });
    }

    public void getBtScanList() {
        // Fetches the Bluetooth scan list, stores its JSON text under ble_module_list and has the
        // application rebuild its scan list; an empty or rejected reply changes nothing.
        RetrofitInterface.ScanListInterface btScanListInterface = RetrofitInterface.ScanListInterface.retrofit.create(RetrofitInterface.ScanListInterface.class);
        btScanListInterface.sendGet(mPrefGlobal.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.BTList>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.BTList>> call, @NonNull Response<List<RetrofitInterface.BTList>> response) {
                Log.i(TAG, "onResponse: getBtScanList[Success]");
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().toString());
                        if (jsonArray.length() > 0) {
                            if (mPrefUser == null) {
                                mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
                            }
                            mPrefUser.putString("ble_module_list", jsonArray.toString());
                            ((GlobalApplication)mContext).refreshBtScanList();
                        }
                    } catch (JSONException e) {
                        e.getStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.BTList>> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: getBtScanList[Fail]" + t.getMessage());
            }
        });
    }

    /**
     * Sends the account detail as a PATCH and reports once to updateAccountCallback.
     */
    public void patchUpdateAccountDetails(RetrofitInterface.AccountDetail accountDetail) {
        RetrofitInterface.UpdateAccountDetail updateAccountDetail = RetrofitInterface.UpdateAccountDetail.retrofit.create(RetrofitInterface.UpdateAccountDetail.class);
        updateAccountDetail.sendPatch(mPrefGlobal.getAuthorization(), accountDetail).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: patchUpdateAccountDetails[Success]");
                    if (updateAccountCallback != null) {
                        updateAccountCallback.onSuccess(null);
                        updateAccountCallback = null;
                    }
                } else {
                    Log.e(TAG, "onResponse: patchUpdateAccountDetails[Fail]");

                    // The server's "message" field goes to onFail; if the body cannot be read or
                    // parsed, the listener is neither called nor cleared.
                    try {
                        String errorBody = response.errorBody().string();
                        JSONObject json = new JSONObject(errorBody);

                        if (updateAccountCallback != null) {
                            updateAccountCallback.onFail(json.getString("message"));
                            updateAccountCallback = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: patchUpdateAccountDetails[Fail]" + t.getMessage());
                if (updateAccountCallback != null) {
                    updateAccountCallback.onFail(t.getMessage());
                    updateAccountCallback = null;
                }
            }
        });
    }

    /**
     * Fetches the fee list and stores it, then notifies the one-shot listener or, when none is
     * set, starts Bluetooth.
     */
    public void getUserFeeInfo() {
        RetrofitInterface.SetUserFeeInfo setUserFeeInfo = RetrofitInterface.SetUserFeeInfo.retrofit.create(RetrofitInterface.SetUserFeeInfo.class);
        setUserFeeInfo.sendGet(mPrefGlobal.getAuthorization()).enqueue(new Callback<List<RetrofitInterface.UserFeeV2>>() {
            @Override
            public void onResponse(@NonNull Call<List<RetrofitInterface.UserFeeV2>> call, @NonNull Response<List<RetrofitInterface.UserFeeV2>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.i(TAG, "onResponse: getUserFeeInfo[Success]");
                    Gayo_SharedPreferences.PrefFeeInfoList.prefItem.setFeeInfoList(response.body());
                    Gayo_SharedPreferences.PrefFeeInfoList.setFeeInfoList(mContext, Gayo_SharedPreferences.PrefFeeInfoList.prefItem);
                } else {
                    Log.e(TAG, "onResponse: getUserFeeInfo[Fail]");
                }
                // Reached for accepted and rejected replies alike; a transport failure neither
                // starts Bluetooth nor calls onSuccess.
                if (userFeeV2Callback != null) {
                    userFeeV2Callback.onSuccess(null);
                    userFeeV2Callback = null;
                } else {
                    ((GlobalApplication)mContext).runBluetooth();
                }
            }
            @Override
            public void onFailure(@NonNull Call<List<RetrofitInterface.UserFeeV2>> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: getUserFeeInfo[Fail]" + t.getMessage());
                if (userFeeV2Callback != null) {
                    userFeeV2Callback.onFail(t.getMessage());
                    userFeeV2Callback = null;
                }
            }
        });
    }
}
