/*
 * Keeps one process-wide object that turns signalling-server text frames into calls on whichever
 * call screen is registered. OkHttp hands each frame to the listener field, onMessage parses it,
 * and handleMessage filters it by the code key and dispatches it by the method key. The registered
 * listener is the only shared state: setListener replaces it, and an end message or a socket
 * failure detaches it before callEnd, so each screen gets at most one end event.
 */
package bralenor.homein.restApi.webSocket;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bralenor.homein.service.IncomingCallService;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

/**
 * 시그널링 서버(wss://...:28088/ws) 수신 처리
 *
 * GlobalApplication.openWebSocket opens the socket with {@link #listener}; this class reads each
 * JSON message by its "method" and hands it to the call screen's CustomWebSocketListener:
 * <pre>
 * invite (with roomid, clientid)   -> createRoom(clientid, roomid)
 * invite-ack, invite-away          -> inviteAfter(method)
 * accept                           -> setAcceptAck(sender)
 * accept-ack                       -> createSdp()
 * offer                            -> receivedSdp(sdp), then createSdp()
 * answer                           -> receivedSdp(sdp)
 * candidate (id, label, candidate) -> setCandidate(IceCandidate)
 * bye, call-bye, openGate          -> callEnd(method); the ringing IncomingCallService is stopped
 * </pre>
 * A message whose "code" is present and is not "100" is only logged, as FirebaseService does for
 * the call push. Callbacks run on OkHttp's thread, not the main thread.
 */
public class HttpWebSocket {
    private static final String TAG = "HttpWebSocket";

    /**
     * Created lazily by getInstance and kept for the process; the test application clears it by
     * reflection.
     */
    private static HttpWebSocket instance;

    /**
     * The application context, not the caller's, so the singleton keeps no screen alive and can
     * still stop the ringing service after that screen is gone.
     */
    private final Context mContext;
    /**
     * Null means no screen listens; each handler reads it once into a local so the null check and
     * the calls use the same object.
     */
    private CustomWebSocketListener customListener;

    /**
     * 통화 화면에서 구현하는 시그널링 이벤트
     */
    public interface CustomWebSocketListener {
        void createRoom(String clientId, String roomId);     // 방 생성 (invite 응답)
        void inviteAfter(String response);                   // invite 전송 후 응답 (invite-ack / invite-away)
        void createSdp();                                    // SDP 생성 요청
        void receivedSdp(String sdp);                        // 상대 SDP 수신
        void setCandidate(IceCandidate candidate);           // ICE 후보 수신
        void callEnd(String reason);                         // 통화 종료 (bye / call-bye / openGate)
        void setAcceptAck(String receiver);                  // accept 수신, receiver 설정 후 accept-ack 전송
    }

    private HttpWebSocket(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so two first calls on different threads make one instance; only the first
     * call's context is used.
     */
    public static synchronized HttpWebSocket getInstance(Context context) {
        if (instance == null) {
            instance = new HttpWebSocket(context);
        }
        return instance;
    }

    /**
     * Replaces the screen that receives the events. The listener is cleared again once a call-end
     * message has been handed over, so an ended screen gets nothing from the next call.
     */
    public void setListener(CustomWebSocketListener listener) {
        this.customListener = listener;
    }

    /**
     * OkHttp 소켓 리스너 (GlobalApplication.openWebSocket 에서 사용)
     */
    public final WebSocketListener listener = new WebSocketListener() {
        @Override
        public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
            Log.i(TAG, "WebSocket Open");
        }

        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
            Log.i(TAG, "WebSocket Message: " + text);
            try {
                // Any frame that is not a JSON object fails here and is only logged; handleMessage
                // reads with opt methods and throws no JSONException.
                handleMessage(new JSONObject(text));
            } catch (JSONException e) {
                Log.e(TAG, "WebSocket JSON Error");
                e.printStackTrace();
            }
        }

        @Override
        public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            Log.i(TAG, "WebSocket Closing: " + code + ", " + reason);
            // Answers the server's close with 1000 (normal closure) so the closing handshake
            // completes and onClosed follows.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            Log.i(TAG, "WebSocket Closed: " + code + ", " + reason);
        }

        /**
         * A failed connection ends the call on the screen that is waiting for it.
         */
        @Override
        public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
            Log.e(TAG, "WebSocket Failure: " + t.getMessage());
            CustomWebSocketListener callListener = customListener;
            if (callListener != null) {
                // Cleared before callEnd, so a later bye or failure does not end the same screen
                // twice, and a listener that callEnd itself registers stays in place.
                customListener = null;
                callListener.callEnd("failure");
            }
        }
    };

    private void handleMessage(JSONObject message) {
        String code = message.optString("code", "");
        // Example: code "100" or no code at all (optString gives "") goes on to dispatch; code
        // "404" is logged and dropped. A numeric 100 passes too, as optString turns it into "100".
        if (!code.isEmpty() && !code.equals("100")) {
            Log.e(TAG, "WebSocket Response Code: " + code);
            return;
        }

        String method = message.optString("method", "");
        CustomWebSocketListener callListener = customListener;

        switch (method) {
            case "invite":
                // Both keys are required; an invite lacking either is ignored without a log. The
                // client id goes first, the room id second.
                if (callListener != null && message.has("roomid") && message.has("clientid")) {
                    callListener.createRoom(message.optString("clientid"), message.optString("roomid"));
                }
                break;
            case "invite-ack":
            case "invite-away":
                if (callListener != null) {
                    // The method name itself is passed as the response, "invite-ack" or
                    // "invite-away".
                    callListener.inviteAfter(method);
                }
                break;
            case "accept":
                if (callListener != null) {
                    callListener.setAcceptAck(message.optString("sender"));
                }
                break;
            case "accept-ack":
                if (callListener != null) {
                    callListener.createSdp();
                }
                break;
            case "offer":
                if (callListener != null) {
                    // The remote SDP is handed over before createSdp is asked for, so the screen
                    // already has the offer when it creates its own description.
                    callListener.receivedSdp(message.optString("sdp"));
                    callListener.createSdp();
                }
                break;
            case "answer":
                if (callListener != null) {
                    callListener.receivedSdp(message.optString("sdp"));
                }
                break;
            case "candidate":
                if (callListener != null) {
                    // Missing fields fall back to "" for id and candidate and to 0 for label, so a
                    // partial candidate still reaches the screen.
                    callListener.setCandidate(new IceCandidate(message.optString("id"),
                            message.optInt("label"), message.optString("candidate")));
                }
                break;
            case "bye":
            case "call-bye":
            case "openGate":
                // The other side hung up: a call still ringing here stops as well.
                mContext.stopService(new Intent(mContext, IncomingCallService.class));
                if (callListener != null) {
                    customListener = null;
                    callListener.callEnd(method);
                }
                break;
            default:
                Log.e(TAG, "Unknown Method: " + method);
                break;
        }
    }
}
