/*
 * Shared entry point for POST calls. Each sendPost variant starts a VolleyRequestHelper.Builder
 * with the POST method, the authorization value from the global preferences and the JSON object as
 * a string body; the caller then adds a listener, builds and calls request. The post...Log methods
 * fill a JSON object, send it through a sendPost variant and only log the outcome. Each of them
 * sends nothing unless both an account preference item and a stored authorization exist. The
 * context from the first getInstance call is kept for every later call.
 */
package bralenor.homein.restApi.volley;

import android.content.Context;
import android.util.Log;

import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.preference.Gayo_SharedPreferences;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST와 같은 규격화 된 API를 사용하므로, 싱글톤으로 리퀘스트 큐가 아닌 싱글톤 객체로 관리함
 */
public class VolleyApiCall {
    private static final String TAG = "VolleyApiCall";

    // Singleton 으로 동작하기 위한 인스턴스
    private static VolleyApiCall mInstance;
    /**
     * Context from the first getInstance call; it is handed to every Builder and may be the one
     * used to create the shared request queue.
     */
    private Context mContext;
    private Gayo_SharedPreferences mPrefUser;
    /**
     * Source of the Authorization value, read on every sendPost call and checked by each log
     * method before sending.
     */
    private Gayo_SharedPreferences mPrefGlobal;

    // Singleton 생성자
    private VolleyApiCall(Context context) {
        mContext = context;
        mPrefUser = new Gayo_SharedPreferences(mContext, "user_info");
        mPrefGlobal = new Gayo_SharedPreferences(mContext, "global_info");
    }

    /**
     * Singleton 객체 반환
     */
    public static VolleyApiCall getInstance(Context context) {
        // 최초 1회 생성 후 instance 인스턴스를 그대로 반환
        if (mInstance == null) {
            // Created only when no instance exists yet, so any context passed on later calls is
            // ignored.
            mInstance = new VolleyApiCall(context);
        }
        return mInstance;
    }

    /**
     * Post 방식의 통신인 경우 Authorization을 추가에 Builder를 반환함
     *
     * @param baseUrl
     * @param requestUrl
     * @param object
     * @return VolleyRequestHelper.Builder
     */
    public VolleyRequestHelper.Builder sendPost(String baseUrl, String requestUrl, JSONObject object) {
        // The two parts are joined exactly as given, with no separator, so the slash between host
        // and path must come from one of them. If the stored authorization is null, the request
        // carries no Authorization header.
        return new VolleyRequestHelper.Builder(mContext, baseUrl + requestUrl)
                .method(VolleyRequestHelper.Method.POST)
                .authorization(mPrefGlobal.getAuthorization())
                .body(object.toString());
    }

    /**
     * [SignIn 이후]Post 방식의 통신인 경우 Authorization을 추가에 Builder를 반환함
     *
     * @param requestUrl
     * @param object
     * @return VolleyRequestHelper.Builder
     */
    public VolleyRequestHelper.Builder sendPost(String requestUrl, JSONObject object) {
        // Same as the three-argument form but with a fixed base host; requestUrl is appended
        // directly after its trailing slash.
        return new VolleyRequestHelper.Builder(mContext, "https://api.example/" + requestUrl)
                .method(VolleyRequestHelper.Method.POST)
                .authorization(mPrefGlobal.getAuthorization())
                .body(object.toString());
    }

    /**
     * [test용-사용처가 난잡함] Post 방식의 통신인 경우 Authorization을 추가에 Builder를 반환함
     *
     * @param requestUrl
     * @param object
     * @return VolleyRequestHelper.Builder
     */
    public VolleyRequestHelper.Builder sendTestPost(String requestUrl, JSONObject object) {
        // Differs from the two-argument sendPost only in the base host.
        return new VolleyRequestHelper.Builder(mContext, "https://test-api.example/" + requestUrl)
                .method(VolleyRequestHelper.Method.POST)
                .authorization(mPrefGlobal.getAuthorization())
                .body(object.toString());
    }

    /**
     * Door Lock 로그 api Call 함수
     *
     * @param userIdx
     * @param serialCode
     * @param buildingCode
     * @param batteryLevel
     */
    public void postDoorLockLog(String userIdx, String serialCode, String buildingCode, int batteryLevel) {
        // Without a stored account item or authorization, the log is dropped silently, with no
        // request and no callback.
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && mPrefGlobal.getAuthorization() != null) {
            JSONObject object = new JSONObject();

            // If a put fails, the trace is printed and the request is still sent with the fields
            // added before the failure.
            try {
                object.put("UserIdx", userIdx);
                object.put("SerialCode", serialCode);
                object.put("BuilCode", buildingCode);
                object.put("RemainBattery", batteryLevel);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Posts to a separate device host rather than the one fixed in the two-argument
            // sendPost; the response body is ignored and only success or failure is logged.
            sendPost("https://device.example", Gayo_Url.URL_ONLY_OPEN_LOG, object)
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onEnded() {
                        }

                        @Override
                        public void onSuccess(String response) {
                            Log.i(TAG, "onResponse: postDoorLockLog[Success]");
                        }

                        @Override
                        public void onFailure(VolleyError volleyError) {
                            Log.e(TAG, "onFailure: postDoorLockLog[Fail]" + volleyError.getMessage());
                        }
                    }).build().request();
        }
    }

    /**
     * BLE 엘리베이터 콜 및 BLE 게이트 로그전송
     *
     * @param bluetoothAddress ble 주소
     */
    public void postBleEntranceLog(String bluetoothAddress) {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && mPrefGlobal.getAuthorization() != null) {
            JSONObject object = new JSONObject();

            try {
                // The bluetoothAddress argument is sent under the key bluetoothName.
                object.put("bluetoothName", bluetoothAddress);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Uses the fixed-host sendPost, so only the path name is given here.
            sendPost("AddEnteranceLog", object).responseListener(new VolleyRequestHelper.ResponseListener() {
                @Override
                public void onEnded() {
                }

                @Override
                public void onSuccess(String response) {
                    Log.i(TAG, "onResponse: postBleEntranceLog[Success]");
                }

                @Override
                public void onFailure(VolleyError volleyError) {
                    Log.e(TAG, "onFailure: postBleEntranceLog[Fail]" + volleyError.getMessage());
                }
            }).build().request();
        }
    }

    /**
     * Beacon 엘리베이터 콜 및 BLE 게이트 로그전송
     *
     * @param uuId Beacon uuid
     */
    public void postBeaconEntranceLog(String uuId, String buildingCode) {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && mPrefGlobal.getAuthorization() != null) {
            JSONObject object = new JSONObject();
            try {
                // The beacon UUID is sent as gateBeaconId, the same key postElevatorCallLog uses.
                object.put("gateBeaconId", uuId);
                object.put("buildingCode", buildingCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // onEnded is left empty in each log callback; the helper calls it before both
            // onSuccess and onFailure.
            sendPost("AddBeaconV2EntranceLog", object)
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onEnded() {
                        }

                        @Override
                        public void onSuccess(String response) {
                            Log.i(TAG, "onResponse: postBeaconEntranceLog[Success]");
                        }

                        @Override
                        public void onFailure(VolleyError volleyError) {
                            Log.e(TAG, "onFailure: postBeaconEntranceLog[Fail]" + volleyError.getMessage());
                        }
                    }).build().request();
        }
    }

    /**
     * 로그전송, 콜 전송 수행함
     *
     * @param bluetoothName ble 주소
     * @param gateBeaconId  Beacon uuid
     * @param buildingCode  단지코드
     * @param actionMode    콜,로그모드
     */
    public void postElevatorCallLog(String bluetoothName, String gateBeaconId, String buildingCode, boolean actionMode) {
        if (Gayo_SharedPreferences.PrefAccountInfo.prefItem != null && mPrefGlobal.getAuthorization() != null) {
            JSONObject object = new JSONObject();

            try {
                object.put("bluetoothName", bluetoothName);
                object.put("gateBeaconId", gateBeaconId);
                object.put("buildingCode", buildingCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The path is the entrance-log name followed by a suffix chosen by actionMode: true
            // appends URL_ELV_CALL_LOG, while false appends URL_ONLY_OPEN_LOG, the same constant
            // postDoorLockLog posts to on the device host.
            sendPost("AddEnteranceLog" + (actionMode ? Gayo_Url.URL_ELV_CALL_LOG : Gayo_Url.URL_ONLY_OPEN_LOG), object)
                    .responseListener(new VolleyRequestHelper.ResponseListener() {
                        @Override
                        public void onEnded() {
                        }

                        @Override
                        public void onSuccess(String response) {
                            // The log label follows the same actionMode choice as the path, so
                            // call results and open-only results can be told apart.
                            Log.i(TAG, "onResponse: " + (actionMode ? "postElvCallLog" : "postOnlyOpenLog") + "[Success]");
                        }

                        @Override
                        public void onFailure(VolleyError volleyError) {
                            Log.e(TAG, "onFailure: " + (actionMode ? "postElvCallLog" : "postOnlyOpenLog") + "[Fail]" + volleyError.getMessage());

                        }
                    }).build().request();
        }
    }
}
