/*
 * Defines the outgoing signalling message as a plain field holder: the constructor fills the
 * address and household fields once, and the setters fill or change the per-message fields
 * (method, SDP, ICE candidate) before each send. The JSON keys match those HttpWebSocket reads
 * from incoming messages, so both directions use the same names.
 */
package bralenor.homein.restApi.webSocket;

import bralenor.homein.restApi.retrofit.retrofitUtil.MyGson;

import com.google.gson.annotations.SerializedName;

/**
 * 시그널링 서버(WebSocket) 송수신 데이터 모델
 */
public class WebSocketModel {

    /**
     * One signalling message. toString() gives its JSON (MyGson), which GlobalApplication sends as
     * is. The keys are the ones the call push carries (sender, receiver, roomid, clientid, builCode,
     * builDong, builHo, serialCode, callDevice), so the push data map builds this model directly.
     * Null fields are left out of the JSON.
     */
    public static class SignalServerReq extends MyGson {
        /**
         * Not set by the constructor, so it stays null, and out of the JSON, until setMethod is
         * called.
         */
        @SerializedName("method")
        private String method;          // invite, invite-ack, accept, accept-ack, offer, answer, candidate, bye ...
        @SerializedName("sender")
        private String sender;          // 발신 주소
        @SerializedName("receiver")
        private String receiver;        // 수신 주소
        /**
         * Lowercase key roomid, the same one HttpWebSocket requires on an incoming invite;
         * clientid below likewise.
         */
        @SerializedName("roomid")
        private String roomId;          // 방 아이디
        @SerializedName("clientid")
        private String clientId;        // 클라이언트 아이디
        @SerializedName("builCode")
        private String builCode;        // 아파트 코드
        @SerializedName("builDong")
        private String builDong;        // 동
        @SerializedName("builHo")
        private String builHo;          // 호
        @SerializedName("serialCode")
        private String serialCode;      // 세대 단말기 시리얼코드
        /**
         * The field name differs from its JSON key callDevice; the annotation alone decides the
         * key.
         */
        @SerializedName("callDevice")
        private String callDeviceType;  // guard / office
        @SerializedName("userIdx")
        private String userIdx;         // 계정 아이디
        @SerializedName("sdp")
        private String sdp;             // offer / answer SDP
        @SerializedName("id")
        private String id;              // ICE candidate sdpMid
        /**
         * A primitive int, so it has no null state: unset it is 0 rather than absent, unlike the
         * String fields.
         */
        @SerializedName("label")
        private int label;              // ICE candidate sdpMLineIndex
        @SerializedName("candidate")
        private String candidate;       // ICE candidate sdp

        /**
         * Takes the fields shared by every message of one call; method, call device, user index
         * and the SDP and candidate fields start unset.
         */
        public SignalServerReq(String sender, String receiver, String roomId, String clientId,
                               String builCode, String builDong, String builHo, String serialCode) {
            this.sender = sender;
            this.receiver = receiver;
            this.roomId = roomId;
            this.clientId = clientId;
            this.builCode = builCode;
            this.builDong = builDong;
            this.builHo = builHo;
            this.serialCode = serialCode;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        /**
         * Overwrites the receiver given to the constructor, so one object can be readdressed to a
         * peer learned later, such as the sender of an accept.
         */
        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setCallDeviceType(String callDeviceType) {
            this.callDeviceType = callDeviceType;
        }

        public void setUserIdx(String userIdx) {
            this.userIdx = userIdx;
        }

        public void setSdp(String sdp) {
            this.sdp = sdp;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(int label) {
            this.label = label;
        }

        public void setCandidate(String candidate) {
            this.candidate = candidate;
        }
    }
}
