/*
 * Runs a one-to-one WebRTC voice call from this device, either placing it (callFlg 0 or 1) or
 * answering it (callFlg 2). Once the permission chain succeeds, init builds the peer connection
 * factory and a peer connection with a local audio track, then registers a listener on the
 * HttpWebSocket singleton. Signaling goes out by passing a method name to
 * application.setWebSocketModel, and the shared WebSocket model carries client id, room id,
 * receiver, SDP and candidate fields between messages. Room creation starts a 30-second timeout
 * and the ringback tone, the remote SDP cancels both, and a remote audio track starts the call
 * timer. callFinish ends the call once and closes the screen 3 seconds later; onDestroy then sends
 * the closing message and disposes the WebRTC objects.
 */
package bralenor.homein.Activity.webRtcCall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PeerConnHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityOfficeCallingBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import bralenor.homein.restApi.webSocket.HttpWebSocket;
import bralenor.homein.service.IncomingCallService;

import com.gun0912.tedpermission.PermissionListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.audio.AudioDeviceModule;

/**
 * binding, application, popupDialog, mContext, mPrefGlobal and mSelBuild are not declared here and
 * come from BaseActivity.
 */
public class AudioCallActivity extends BaseActivity<ActivityOfficeCallingBinding> {
    private int callFlg; //0: 경비실 발신, 1: 사무실 발신, 2: 수신 통화
    private String callerName; //발신자 이름
    private String serialCode; //세대 단말기 시리얼코드

    /**
     * These four are created inside init and released in onDestroy; they stay null if init never
     * ran, and the null checks there allow for that.
     */
    private PeerConnectionFactory peerConnectionFactory;
    private AudioDeviceModule audioDeviceModule;
    private PeerConnection peerConnection;
    private AudioTrack audioTrack;

    //방 생성 후 30초 동안 응답이 없을 경우 통화 거절 처리
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 3000 ms after callFinish, so the ended state stays visible before the screen closes;
     * onDestroy clears it with every other pending callback.
     */
    private final Runnable finishRunnable = this::finish;
    /**
     * Posted 30000 ms after each createRoom message and removed in receivedSdp, so the call counts
     * as rejected only when no remote SDP arrives in that window.
     */
    private final Runnable callBreakRunnable = () -> callFinish("통화를 거절하였습니다.");

    /**
     * Moves only forward, 0 to 1 on createRoom and 1 to 2 on invite-ack, each step checked against
     * the exact prior value; the ringback tone therefore starts at most once per call.
     */
    private int callState; //통화 연결 상태
    /**
     * Set in init; onDestroy uses it to choose between bye/call-bye and invite-away.
     */
    private boolean isCallStart; //통화 시작 상태
    /**
     * Set in onTrack when remote audio arrives, which makes onDestroy send call-bye rather than
     * bye.
     */
    private boolean isCallBye; //상대 음성 수신 여부 (종료 시 call-bye 전송)
    /**
     * Makes callFinish run once even when a button, a socket message and the timeout all fire.
     */
    private boolean isAlreadyBye; //통화 종료 처리 여부

    private MediaPlayer mediaPlayer; //연결음 재생
    /**
     * createDataChannel looks up connections here by name and goes on only when the key is
     * present.
     */
    private HashMap<String, PeerConnection> peerConnections = new HashMap<>();

    /*
    *   LIFE CYCLE
    * */

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_office_calling;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // Only onFinish acts: dismissing the popup stops IncomingCallService and closes the
        // screen, so every error popup shown here also ends the call screen.
        popupDialog.onCallBack(new PopupDialog.DialogCallback() {
            @Override
            public void onNextStep() {

            }
            @Override
            public void onReturn(boolean reject) {

            }
            @Override
            public void onFinish() {
                stopService(new Intent(AudioCallActivity.this, IncomingCallService.class));
                finish();
            }
        });

        if(getIntent() !=null) {
            // A missing call_id gives -1, which falls into the final error branch of
            // onRequestPermissionsResult.
            this.callFlg = getIntent().getIntExtra("call_id", -1);
            this.callerName = getIntent().getStringExtra("caller_name");
            this.serialCode = getIntent().getStringExtra("serial_code");
        }else{
            showPopupDialog(getString(R.string.network_status_error));
            return;
        }

        binding.tvOffice.setText(callerName);
        binding.tvStartOffice.setText(callerName);

        // Call setup does not continue here; it resumes in onRequestPermissionsResult once both
        // permission steps are granted.
        permissionMic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the timer, the 30-second timeout and the delayed finish together, so none of them
        // run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);

        // Three outcomes: started with remote audio sends call-bye, started without it sends bye,
        // and never started sends invite-away.
        if(application.getWebSocketModel() != null){
            if(isCallStart){
                application.setWebSocketModel(isCallBye? "call-bye": "bye", null);
            }else{ //통화 시작 전 종료 시, invite-away
                application.setWebSocketModel("invite-away", null);
            }
        }
        // Release resources
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        if (audioTrack != null) {
            audioTrack.dispose();
            audioTrack = null;
        }
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        if (audioDeviceModule != null) {
            audioDeviceModule.release();
            audioDeviceModule = null;
        }
    }

    @Override
    protected void onBackActionExtra() {
        // Hands off to callFinish, so the back action also waits 3 seconds before the screen
        // closes.
        setEnableAction(false);
        stopService(new Intent(this, IncomingCallService.class));
        this.callFinish("통화를 종료합니다.");
    }

    /*
     *    마이크 권한 확인
     * */
    private void permissionMic() {
        // Two steps: the helper asks for the microphone permission and, on success, the platform
        // is asked for MODIFY_AUDIO_SETTINGS with request code 1; that answer arrives in
        // onRequestPermissionsResult.
        PermissionsHelper.checkPermissions(this, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                requestPermissions(new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS}, 1);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                showPopupDialog("로비폰 통화는 권한이 허용되어야만 진행하실 수 있습니다.");
            }
        },"로비폰과 통화하기 위해서 마이크 권한 동의가 필요합니다.", PermissionInfo.RECORD_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 from permissionMic is handled; any other code gets just the
        // superclass handling.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i(getClass().getName(), "MODIFY_AUDIO_SETTINGS 권한 허용됨");

                //통화 종료
                binding.ivCallDisconn.setOnClickListener(v -> {
                    binding.ivCallDisconn.setOnClickListener(null);
                    stopService(new Intent(this, IncomingCallService.class));
                    this.callFinish("통화를 종료합니다.");
                });
                //통화 종료
                binding.ivStartCallDisconn.setOnClickListener(v -> {
                    binding.ivStartCallDisconn.setOnClickListener(null);
                    stopService(new Intent(this, IncomingCallService.class));
                    this.callFinish("통화를 종료합니다.");
                });

                // The outgoing side needs serialCode because createSender puts it into the invite
                // payload.
                if(callFlg == 0 || callFlg == 1){ //초대 전송
                    if(this.callerName == null || this.serialCode == null){
                        showPopupDialog(getString(R.string.network_status_error));
                        return;
                    }

                    binding.layWaitCall.setVisibility(View.GONE); //대기중 화면 비표시
                    binding.layCalling.setVisibility(View.VISIBLE); //연결중 화면 표시

                    // init registers the socket listener before the socket is opened and invite is
                    // sent, so the replies to invite have a handler.
                    init();

                    application.openWebSocket("wss://rtc-signal.example:28088/ws", mPrefGlobal.getAuthorization());
                    // The sender map from createSender is the only payload passed here; later
                    // messages reuse the model already held by application.
                    application.setWebSocketModel("invite", createSender(callFlg));

                } else if (callFlg == 2) { //응답 전송
                    // This branch never opens a socket itself, so it needs a WebSocket model that
                    // already exists.
                    if(this.callerName == null || application.getWebSocketModel()==null){
                        showPopupDialog(getString(R.string.network_status_error));
                        return;
                    }
                    // An intent action equal to ACTION_ACCEPT_CALL, ignoring case, accepts at
                    // once; otherwise the caller name is shown and the call waits for the connect
                    // button.
                    if(getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equalsIgnoreCase("ACTION_ACCEPT_CALL")){

                        stopService(new Intent(this, IncomingCallService.class));
                        binding.layWaitCall.setVisibility(View.GONE); //대기중 화면 비표시
                        binding.layCalling.setVisibility(View.VISIBLE); //연결중 화면 표시

                        init();
                        application.setWebSocketModel("accept", null);

                    }else{
                        binding.tvCallState.setText(callerName+"에서 통화 요청이 왔습니다.");
                        binding.tvCallState.setVisibility(View.VISIBLE);

                        binding.ivCallConn.setOnClickListener(v -> {
                            // The listener is removed first so accept is sent once, even on a
                            // double tap.
                            binding.ivCallConn.setOnClickListener(null);
                            stopService(new Intent(this, IncomingCallService.class));
                            binding.layWaitCall.setVisibility(View.GONE); //대기중 화면 비표시
                            binding.layCalling.setVisibility(View.VISIBLE); //연결중 화면 표시

                            init();
                            application.setWebSocketModel("accept", null);
                        });

                    }
                }else{
                    // Reached for any other callFlg, including the -1 default.
                    showPopupDialog(getString(R.string.network_status_error));
                }
            } else {
                Log.i(getClass().getName(), "MODIFY_AUDIO_SETTINGS 권한 거부됨");
                showPopupDialog("로비폰 통화는 권한이 허용되어야만 진행하실 수 있습니다.");
            }
        }
    }

    /*
     *    발신음(연결음) 재생
     * */
    private void startOutgoingRingtone() {
        // Loops at 30 percent of stream volume until stopOutgoingRingtone runs, either from
        // receivedSdp or from callFinish.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ringback_tone);

        AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mediaPlayer.setAudioAttributes(attr);

        mediaPlayer.setVolume(0.3f, 0.3f); //30%
        mediaPlayer.setLooping(true); // Loop the outgoing tone
        mediaPlayer.start();
    }

    private void stopOutgoingRingtone() {
        // Releases the player and clears the field, so repeated calls and calls before any tone
        // has started do nothing.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /*
     *    실시간 음성 통화
     * */

    private void init(){
        isCallStart = true; //통화 시작 상태 true

        // Order matters: createPeerConnection reads peerConnectionFactory, so the factory must
        // exist first.
        createPeerConnectionFactory();
        createPeerConnection(null);
        createDataChannel(null);

        // View updates in these callbacks go through runOnUiThread because the callbacks may
        // arrive on the socket's thread.
        HttpWebSocket.getInstance(mContext).setListener(new HttpWebSocket.CustomWebSocketListener() {
            @Override
            public void createRoom(String clientId, String roomId) {
                if(application.getWebSocketModel()!=null){
                    // The ids are stored on the shared model so that later messages such as offer,
                    // answer and candidate carry them.
                    application.getWebSocketModel().setClientId(clientId);
                    application.getWebSocketModel().setRoomId(roomId);

                    // The timeout is posted on every createRoom, before the callState check.
                    handler.postDelayed(callBreakRunnable, 30000);
                    //callState 0 -> 1로 변경
                    if(callState == 0){
                        callState = 1;
                        runOnUiThread(()-> binding.tvCallTime.setText("통화 연결중"));
                        //연결음 출력
                        startOutgoingRingtone();
                    }

                }
            }
            @Override
            public void inviteAfter(String response) { //invite 전송 후 응답
                // invite-away from the other side ends the call as a rejection; invite-ack only
                // advances callState from 1 to 2.
                if (response.equals("invite-away")) {
                    callFinish("통화를 거절하였습니다.");
                }
                else if(response.equals("invite-ack")){
                    if(callState == 1){
                        callState = 2;
                        runOnUiThread(()-> binding.tvCallTime.setText("통화 연결중..."));
                    }
                }
            }
            @Override
            public void createSdp() {
                // Roles are reversed from the usual caller/callee pairing: the placing side (0 or
                // 1) answers and the answering side (2) offers, and setRemoteSdp parses the remote
                // SDP to match.
                if(callFlg == 0 || callFlg == 1){
                    createAnswer();
                }else if(callFlg == 2){
                    createOffer();
                }
            }
            @Override
            public void receivedSdp(String sdp) {
                // A remote SDP means the other side has joined, so the tone and the 30-second
                // rejection timeout are both stopped before it is applied.
                stopOutgoingRingtone();
                handler.removeCallbacks(callBreakRunnable);
                setRemoteSdp(sdp);
            }
            @Override
            public void setCandidate(IceCandidate candidate) {
                // Candidates are ignored when null or when no peer connection exists yet.
                if(candidate != null && peerConnection != null)
                    peerConnection.addIceCandidate(candidate);
            }
            @Override
            public void callEnd(String reason) {
                // The reason is ignored; every remote end shows the same message.
                callFinish("통화가 종료되었습니다.");
            }
            @Override
            public void setAcceptAck(String receiver) { //receiver 설정 후 accept-ack 전송
                if(application.getWebSocketModel()!=null){
                    // The receiver is stored before accept-ack is sent so that the message carries
                    // it.
                    application.getWebSocketModel().setReceiver(receiver);
                    application.setWebSocketModel("accept-ack", null);
                }
            }
        });
    }

    /**
     * Callable from UI and socket threads; only the first call acts. If the activity is already
     * finishing, no UI changes are made and no delayed finish is posted. Speakerphone and audio
     * mode are reset here, undoing what createPeerConnection set, while the closing socket message
     * is left to onDestroy.
     */
    private void callFinish(String msg){ //통화 종료 화면 표시 후 3초 뒤 화면 종료
        if(!isAlreadyBye){
            isAlreadyBye = true;
            stopOutgoingRingtone();
            // Stops the call timer so the ended label is not overwritten by the next tick.
            handler.removeCallbacks(timerRunnable);

            if(!isFinishing()){
                runOnUiThread(()->{
                    binding.tvCallTime.setText("통화 종료됨");
                    showToastShort(msg);
                    binding.ivCallDisconn.setOnClickListener(null);
                    binding.ivStartCallDisconn.setOnClickListener(null);

                    binding.layWaitCall.setVisibility(View.GONE);
                    binding.layCalling.setVisibility(View.VISIBLE);

                    //오디오 트랙 비활성화
                    if(audioTrack != null)
                        audioTrack.setEnabled(false);

                    //오디오 장치 초기화
                    AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setSpeakerphoneOn(false);

                    //오디오 모드 초기화
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                });
                // finishRunnable calls finish, which leads to onDestroy and its resource release.
                handler.postDelayed(finishRunnable,3000);
            }
        }
    }

    /*
     *    SDP 생성/ SDP 수신/ SDP 셋
     * */

    private void createOffer(){
        // On success the SDP goes into the shared model, offer is sent, and only then is the local
        // description set. With no model, nothing is sent and no local description is set; a
        // failure is only logged.
        peerConnection.createOffer(new CustomSdpObserver("Audio SDP Create, Offer") {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                super.onCreateSuccess(sessionDescription);

                String sdp = sessionDescription.description;

                if(application.getWebSocketModel() != null){
                    application.getWebSocketModel().setSdp(sdp);
                    application.setWebSocketModel("offer", null);
                    peerConnection.setLocalDescription(new CustomSdpObserver("Audio Set Local"), sessionDescription);
                }
            }
            @Override
            public void onCreateFailure(String s) {
                super.onCreateFailure(s);
            }
        }, new MediaConstraints());
    }

    private void createAnswer(){
        // Mirrors createOffer for the placing side: the model's SDP is filled, answer is sent,
        // then the local description is set.
        peerConnection.createAnswer(new CustomSdpObserver("Audio SDP Create, Answer") {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                super.onCreateSuccess(sessionDescription);

                String sdp = sessionDescription.description;
                if(application.getWebSocketModel() != null){
                    application.getWebSocketModel().setSdp(sdp);
                    application.setWebSocketModel("answer", null);
                    peerConnection.setLocalDescription(new CustomSdpObserver("Audio Set Local"), sessionDescription);
                }
            }

            @Override
            public void onCreateFailure(String s) {
                super.onCreateFailure(s);
            }
        }, new MediaConstraints());
    }

    private void setRemoteSdp(String sdp) {
        // The type follows the role in createSdp: callFlg 2 sent an offer, so the remote SDP is
        // read as ANSWER; callFlg 0 or 1 reads it as OFFER.
        SessionDescription remoteSdp = new SessionDescription(callFlg == 2 ? SessionDescription.Type.ANSWER : SessionDescription.Type.OFFER, sdp);
        peerConnection.setRemoteDescription(new CustomSdpObserver("Audio Set Remote"), remoteSdp);
    }

    /*
     *   PeerConnection과 MediaConstraints 정의
     * */

    private void createPeerConnectionFactory() {
        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(this)
                        .setEnableInternalTracer(true)
                        .createInitializationOptions();

        // initialize is a static, process-wide step that must precede building the factory; the
        // internal tracer is switched on through the options.
        PeerConnectionFactory.initialize(initializationOptions);

        // The module is kept in a field so onDestroy can release it after the factory is disposed.
        audioDeviceModule = PeerConnHelper.createJavaAudioDevice(mContext);
        peerConnectionFactory = PeerConnectionFactory.builder()
                .setAudioDeviceModule(audioDeviceModule)
                .createPeerConnectionFactory();
    }

    public void createDataChannel(String peerName) {
        // HashMap accepts a null key, so the null passed from init is a valid lookup.
        if (!peerConnections.containsKey(peerName)) { //PeerConnect 연결 여부
            Log.e(getClass().getName(), "DataChannel 생성 불가; PeerConnection이 존재하지 않음: " + peerName);
            return;
        }

        DataChannel.Init dataChannelInit = new DataChannel.Init();
        dataChannelInit.ordered = true; //메세지가 전송된 순서대로 수신함

        DataChannel dataChannel;
        try {
            // Any exception from creating the channel is logged and the method returns without
            // registering an observer.
            dataChannel = peerConnections.get(peerName).createDataChannel(peerName, dataChannelInit);
        } catch (Exception e) {
            Log.e(getClass().getName(), "Data Channel 생성 실패", e);
            return;
        }

        dataChannel.registerObserver(new DataChannel.Observer() {
            @Override
            public void onMessage(DataChannel.Buffer buffer) {
                // Copies only the bytes between position and limit and decodes them as UTF-8.
                ByteBuffer data = buffer.data;
                byte[] bytes = new byte[data.remaining()];
                data.get(bytes);
                String message = new String(bytes, StandardCharsets.UTF_8);
            }

            @Override
            public void onStateChange() { }
            @Override
            public void onBufferedAmountChange(long previousAmount) { }
        });
    }

    public void sendData(DataChannel dataChannel, String message) { //데이터 전송
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        // Sends only while the channel is OPEN; in any other state the message is dropped without
        // notice, and the false flag marks it as text rather than binary.
        if (dataChannel.state() == DataChannel.State.OPEN) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            dataChannel.send(new DataChannel.Buffer(buffer, false));
            Log.d(getClass().getName(), "데이터 전송됨: " + message);
        }
    }

    private void createPeerConnection(String peerName){
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
        // A single STUN entry without credentials is the only ICE server configured.
        PeerConnection.IceServer iceServer = new PeerConnection.IceServer("stun:stun.l.google.com:19302");
        iceServers.add(iceServer);

        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

        // peerName is used only to fill the observer's field.
        peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, new CustomPeerConnectionObserver(peerName));

        //초기 오디오 장치 설정 및 전화 형식 설정
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Speakerphone stays on for the whole call and callFinish switches it off again.
        audioManager.setSpeakerphoneOn(true);//스피커폰 활성화
        audioManager.setMode(AudioManager.MODE_NORMAL);//오디오 모드를 일반으로 설정

        audioTrack = PeerConnHelper.createAudioTrack(peerConnectionFactory);
        // Adds the local audio track without stream ids, so the remote side receives it through
        // onTrack.
        peerConnection.addTrack(audioTrack);
    }

    private Map<String, String> createSender(int callFlg){
        // The residence is chosen by the mSelBuild index into the saved resident list.
        RetrofitInterface.ResidenceInfo residenceInfo = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(mSelBuild);

        Map<String, String> sender = new HashMap<>();
        sender.put("builCode", residenceInfo.getBuildingCode());
        sender.put("builDong", residenceInfo.getDong());
        sender.put("builHo", residenceInfo.getHo());
        // The sender address joins dong, B, ho, U: and the account id, then @ and the signaling
        // socket address; for example dong 101, ho 1203 and account id abc give rtc:101B1203U:abc@
        // followed by the socket address.
        sender.put("sender", "rtc:"+residenceInfo.getDong()+"B"+residenceInfo.getHo()+"U:"+Gayo_SharedPreferences.PrefAccountInfo.prefItem.getAccountId()+"@wss://rtc-signal.example:28088/ws");
        // Only 0 selects guard; every other value, which here can only be 1, selects office.
        if(callFlg == 0){
            sender.put("callDevice", "guard");

        }else{
            sender.put("callDevice", "office");
        }

        // These are sent empty; the room and client ids are later stored on the model from the
        // createRoom message.
        sender.put("receiver", "");
        sender.put("roomid", "");
        sender.put("clientid", "");
        sender.put("serialCode", this.serialCode);

        return sender;
    }

    //통화 타이머
    private int elapsedSeconds = 0;
    /**
     * Started by onTrack after 1000 ms and then re-posts itself every 1000 ms until callFinish or
     * onDestroy removes it. Each tick increments first, then formats minutes and seconds; for
     * example 75 becomes 01:15.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            int minutes = elapsedSeconds / 60;
            int seconds = elapsedSeconds % 60;
            String time = String.format("%02d:%02d", minutes, seconds);
            binding.tvCallTime.setText(time);
            handler.postDelayed(this, 1000);
        }
    };

    // 일반적인 SdpObserver 콜백 정의
    private class CustomSdpObserver implements SdpObserver {
        private String tag;
        public CustomSdpObserver(String tag) {
            this.tag = tag;
        }
        /**
         * Subclasses call super to keep this log line and then run their own success handling.
         */
        @Override public void onCreateSuccess(SessionDescription sessionDescription) {
            Log.d(getClass().getName(), tag + " Success");
        }
        @Override public void onSetSuccess() { }
        @Override public void onCreateFailure(String s) {
            Log.e(getClass().getName(), tag + " Create Fail: " + s);
        }
        @Override public void onSetFailure(String s) {
            Log.d(getClass().getName(), tag + " Set Fail: " + s);
        }
    }

    // 일반적인 PeerConnection.Observer 콜백 정의 (Abstract 메소드는 override 필요)
    private class CustomPeerConnectionObserver implements PeerConnection.Observer {
        private String peerName;
        public CustomPeerConnectionObserver(String peerName) {
            this.peerName = peerName;
        }

        @Override public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            Log.d(getClass().getName(), "onSignalingChanged : " + signalingState.toString());
        }

        @Override public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            Log.d(getClass().getName(), "onIceConnectionChange : " + iceConnectionState.toString());
        }

        @Override public void onIceConnectionReceivingChange(boolean b) {
            Log.d(getClass().getName(), "onIceConnectionReceivingChange : " + b);
        }

        @Override public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            Log.d(getClass().getName(), "onIceGahteringChange : " + iceGatheringState.toString());
        }

        /**
         * Overwrites the shared model's method, id (sdpMid), label (sdpMLineIndex) and candidate
         * on each call, then sends it. Candidates found while no model exists are not sent.
         */
        @Override public void onIceCandidate(IceCandidate iceCandidate) {
            Log.d(getClass().getName(), "Candidate: " + iceCandidate);
            if(application.getWebSocketModel()!=null){
                application.getWebSocketModel().setMethod("candidate");
                application.getWebSocketModel().setId(iceCandidate.sdpMid);
                application.getWebSocketModel().setLabel(iceCandidate.sdpMLineIndex);
                application.getWebSocketModel().setCandidate(iceCandidate.sdp);

                application.sendWebSocket();
            }
        }

        @Override public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            Log.d(getClass().getName(), "onIceCandidatesRemoved");
            // Removed local candidates are passed straight back to the peer connection.
            peerConnection.removeIceCandidates(iceCandidates);
        }

        @Override public void onAddStream(MediaStream mediaStream) {
        }

        @Override public void onRemoveStream(MediaStream mediaStream) {
        }

        @Override public void onDataChannel(DataChannel dataChannel) {
            // Channels opened by the remote side get the same UTF-8 decoding observer as the ones
            // created locally.
            dataChannel.registerObserver(new DataChannel.Observer() {
                @Override
                public void onMessage(DataChannel.Buffer buffer) {
                    ByteBuffer data = buffer.data;
                    byte[] bytes = new byte[data.remaining()];
                    data.get(bytes);
                    String message = new String(bytes, StandardCharsets.UTF_8);
                }
                @Override public void onStateChange() { }
                @Override public void onBufferedAmountChange(long previousAmount) { }
            });
        }

        @Override public void onTrack(RtpTransceiver transceiver) {
            PeerConnection.Observer.super.onTrack(transceiver);

            // Only audio tracks count. Enabling the track, marking isCallBye and starting the
            // timer from zero one second later is the point at which the call counts as connected.
            if(transceiver.getReceiver().track().kind().equals("audio")){
                ((AudioTrack) transceiver.getReceiver().track()).setEnabled(true);

                //상대 음성 수신 시 통화 시간 측정 시작
                isCallBye = true;
                elapsedSeconds = 0;
                handler.postDelayed(timerRunnable, 1000);
            }
        }

        @Override public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        }

        @Override
        public void onRenegotiationNeeded() {
        }

    }
}
