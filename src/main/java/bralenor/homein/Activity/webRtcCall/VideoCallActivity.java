/*
 * Runs an incoming video call from the caller named in the intent's "caller_name" extra. It first
 * walks through the camera, microphone and MODIFY_AUDIO_SETTINGS permission steps, and only then
 * enables the accept and hang-up buttons. Accepting (from the intent action or the button) runs
 * init(), which builds the EGL context, renderer, factory and peer connection with local tracks,
 * then sends "accept" through the application's WebSocket model. Signaling arrives through the
 * HttpWebSocket listener, and local ICE candidates leave through the same model. callBye() and
 * onDestroy() share the teardown in endCallImmediately(), and the isClosing flag keeps the hang-up
 * path from running twice.
 */
package bralenor.homein.Activity.webRtcCall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import bralenor.homein.Dialog.PopupDialog;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.PeerConnHelper;
import bralenor.homein.Util.Helper.PermissionsHelper;
import bralenor.homein.base.BaseActivity;
import bralenor.homein.databinding.ActivityLobbyphoneCallingBinding;
import bralenor.homein.permission.PermissionInfo;
import bralenor.homein.restApi.webSocket.HttpWebSocket;
import bralenor.homein.service.IncomingCallService;

import com.gun0912.tedpermission.PermissionListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;

public class VideoCallActivity extends BaseActivity<ActivityLobbyphoneCallingBinding> {
	/**
	 * Static, so one EGL context is shared by every instance of the screen; init() creates it
	 * before the renderer and factory use its context, and onDestroy() releases it on the UI
	 * thread.
	 */
	private static EglBase eglBase;

	private String callerName;
	private PeerConnectionFactory peerConnectionFactory;
	private AudioDeviceModule audioDeviceModule;
	private PeerConnection peerConnection;
	private AudioTrack audioTrack;
	private SurfaceViewRenderer fullscreenRenderer;
	private VideoTrack videoTrack;
	private VideoSource videoSource;
	private boolean isCallStart;
	private SurfaceTextureHelper surfaceTextureHelper;
	private VideoCapturer videoCapturer;

	/**
	 * Keyed by peer name; createDataChannel() looks up its connection here and returns early when
	 * the name is absent.
	 */
	private HashMap<String, PeerConnection> peerConnections = new HashMap<>();

	/**
	 * Set once by callBye() and never reset, so every later hang-up request returns immediately.
	 */
	private boolean isClosing;

	/**
	 * Requested capture size and frame rate, passed straight to startCapture() in
	 * createVideoTrack().
	 */
	int CAPTURE_WIDTH = 1280;
	int CAPTURE_HEIGHT = 720;
	int CAPTURE_FPS = 30;

	// Handler 생성 (UI 스레드에서 동작)
	private final Handler handler = new Handler(Looper.getMainLooper());

	// 1초마다 실행될 Runnable 정의
	private final Runnable timerRunnable = new Runnable() {
		// Reschedules itself every second, so the timer runs until
		// handler.removeCallbacks(timerRunnable) is called in callBye() or onDestroy().
		@Override
		public void run() {
			// 경과 시간 증가
			elapsedSeconds++;

			// 분:초 형식으로 계산
			int minutes = elapsedSeconds / 60;
			// Example: with elapsedSeconds at 125, minutes is 2 and seconds is 5, so the label
			// shows "02:05".
			int seconds = elapsedSeconds % 60;

			// "00:00"처럼 두 자리 형식으로 변환
			String time = String.format("%02d:%02d", minutes, seconds);

			// TextView 업데이트
			binding.tvCallTime.setText(time);

			// 1초 후 다시 실행
			handler.postDelayed(this, 1000);
		}
	};

	// 경과 초 단위 카운터
	private int elapsedSeconds = 0;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_lobbyphone_calling;
	}

	@Override
	protected void initActivity(Bundle savedInstanceState) {
		// Only onFinish acts: it stops the incoming-call service and closes the screen, so the
		// error and permission popups end the call screen once the dialog reports finish.
		popupDialog.onCallBack(new PopupDialog.DialogCallback() {
			@Override
			public void onNextStep() {

			}

			@Override
			public void onReturn(boolean isDataChange) {

			}

			@Override
			public void onFinish() {
				stopService(new Intent(VideoCallActivity.this, IncomingCallService.class));
				finish();
			}
		});

		if (getIntent() != null) {
			callerName = getIntent().getStringExtra("caller_name");
		}

		// With no caller name the permission chain never starts, so no call UI is wired and only
		// the error popup is shown.
		if (callerName == null) {
			showPopupDialog(getString(R.string.network_status_error));
			return;
		}
		// Starts the chain camera → microphone → MODIFY_AUDIO_SETTINGS; the call UI is wired only
		// in onRequestPermissionsResult once the last one is granted.
		permissionCamera();
	}

	@Override
	protected void onBackActionExtra() {
		// Back is disabled first so repeated presses cannot re-enter while callBye() runs its
		// delayed finish.
		setEnableAction(false); // 백버튼 막기
		stopService(new Intent(this, IncomingCallService.class));

		callBye("통화를 종료합니다.");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Tells the other side how the call ended: "bye" once init() has accepted, otherwise
		// "invite-away" for a call that was never picked up.
		if (application.getWebSocketModel() != null) {
			// 통화 중이면
			if (isCallStart) application.setWebSocketModel("bye", null);
				// 통화 시작 안됨
			else application.setWebSocketModel("invite-away", null);
		}

		// The peer connection, tracks and capturer are disposed before the factory that created
		// them, and the factory before the audio device module it was built with.
		handler.removeCallbacks(timerRunnable);
		endCallImmediately();
		if (peerConnectionFactory != null) {
			peerConnectionFactory.dispose();
			peerConnectionFactory = null;
		}
		if (audioDeviceModule != null) {
			audioDeviceModule.release();
			audioDeviceModule = null;
		}

		// The renderer is released before eglBase because it was initialised with that EGL
		// context.
		runOnUiThread(() -> {
			if (fullscreenRenderer != null) {
				// Renderer를 해제 (이 과정에서 내부 Surface가 해제됨)
				fullscreenRenderer.release();
				ViewGroup parent = (ViewGroup) fullscreenRenderer.getParent();
				if (parent != null) parent.removeView(fullscreenRenderer);
				fullscreenRenderer = null;
			}

			if (eglBase != null) {
				eglBase.release();
				eglBase = null;
			}
		});
	}

	private void permissionCamera() {
		PermissionsHelper.checkPermissions(this, new PermissionListener() {
			@Override
			public void onPermissionGranted() {
				permissionMic();
			}

			@Override
			public void onPermissionDenied(List<String> deniedPermissions) {
				showPopupDialog("로비폰 통화는 권한이 허용되어야만 진행하실 수 있습니다.");
			}
		},
				"로비폰과 통화하기 위해서 카메라 권한 동의가 필요합니다.",
				PermissionInfo.CAMERA_PERMISSION);
	}

	private void permissionMic() {
		PermissionsHelper.checkPermissions(this, new PermissionListener() {
			@Override
			public void onPermissionGranted() {
				// Request code 1 is the value matched in onRequestPermissionsResult, which is
				// where the call screen is finally set up.
				requestPermissions(
						new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS},
						1);
			}

			@Override
			public void onPermissionDenied(List<String> deniedPermissions) {
				showPopupDialog("로비폰 통화는 권한이 허용되어야만 진행하실 수 있습니다.");
			}
		},
				"로비폰과 통화하기 위해서 마이크 권한 동의가 필요합니다.",
				PermissionInfo.RECORD_PERMISSION);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1) {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Log.i(getClass().getName(), "MODIFY_AUDIO_SETTINGS 권한 허용됨");

				binding.tvLobby.setText(callerName);
				binding.tvStartLobby.setText(callerName);
				binding.tvCallState.setText(callerName + "에서 세대호출이 왔습니다.");
				binding.ivCallDisconn.setOnClickListener(v -> {
					// Each hang-up listener clears itself on first tap, and callBye() also checks
					// isClosing, so a double tap sends only one ending.
					binding.ivCallDisconn.setOnClickListener(null);
					stopService(new Intent(this, IncomingCallService.class));

					callBye("통화를 종료합니다.");
				});
				binding.ivStartCallDisconn.setOnClickListener(v -> {
					binding.ivStartCallDisconn.setOnClickListener(null);
					stopService(new Intent(this, IncomingCallService.class));

					callBye("통화를 종료합니다.");
				});

				// When launched with ACTION_ACCEPT_CALL the call is already accepted, so the
				// waiting layout is skipped and init() runs at once; otherwise init() waits for a
				// tap on ivCallConn.
				if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equalsIgnoreCase("ACTION_ACCEPT_CALL")) {
					stopService(new Intent(this, IncomingCallService.class));

					binding.layWaitCall.setVisibility(View.GONE);
					binding.layCalling.setVisibility(View.VISIBLE);

					init();
				} else binding.ivCallConn.setOnClickListener(v -> {
					binding.ivCallConn.setOnClickListener(null);
					stopService(new Intent(this, IncomingCallService.class));

					binding.layWaitCall.setVisibility(View.GONE);
					binding.layCalling.setVisibility(View.VISIBLE);
					init();
				});
			} else {
				Log.i(getClass().getName(), "MODIFY_AUDIO_SETTINGS 권한 거부됨");
				showPopupDialog("로비폰 통화는 권한이 허용되어야만 진행하실 수 있습니다.");
			}
		}
	}

	private void init() {
		// Without a WebSocket model there is no signaling path, so no media objects are created.
		if (application.getWebSocketModel() == null) return;

		// Routes signaling to this screen: createSdp triggers createOffer(), receivedSdp triggers
		// setRemoteSdp(), and setCandidate adds remote ICE candidates once peerConnection exists.
		HttpWebSocket.getInstance(mContext).setListener(new HttpWebSocket.CustomWebSocketListener() {
			@Override
			public void setAcceptAck(String callId) {
			}

			@Override
			public void createSdp() {
				createOffer();
			}

			@Override
			public void receivedSdp(String roomName) {
				setRemoteSdp(roomName);
			}

			@Override
			public void setCandidate(IceCandidate iceCandidate) {
				if (iceCandidate != null && peerConnection != null) peerConnection.addIceCandidate(iceCandidate); // ICE 후보 추가
			}

			@Override
			public void createRoom(String userName, String otherName) {
			}

			@Override
			public void callEnd(String reason) {
				// The "openGate" reason shows the door-open layout before the normal ending
				// message.
				if (reason.equalsIgnoreCase("openGate"))
					runOnUiThread(() -> binding.layDoorOpen.setVisibility(View.VISIBLE));
				callBye("통화가 종료되었습니다.");
			}

			@Override
			public void inviteAfter(String chain) {

			}
		});

		fullscreenRenderer = (SurfaceViewRenderer) findViewById(R.id.fullscreen_video_view);
		// Order matters: eglBase must exist before initSurfaceViewRenderer() and
		// createPeerConnectionFactory(), and the factory must exist before createPeerConnection().
		eglBase = EglBase.create();

		initSurfaceViewRenderer();

		// Peer Connection 생성
		createPeerConnectionFactory();
		createPeerConnection(null);
		createDataChannel(null);

		// Set before sending "accept" so that onDestroy() reports "bye" rather than "invite-away"
		// from here on.
		isCallStart = true;
		application.setWebSocketModel("accept", null);

		binding.ivDoorOpen.setVisibility(View.VISIBLE);
		binding.ivDoorOpen.setOnClickListener(v -> {
			binding.ivDoorOpen.setOnClickListener(null);
			// The listener clears itself, so each tap sends at most one "openGate" message.
			application.setWebSocketModel("openGate", null);
		});
	}

	// SDP 생성
	private void createOffer() {
		// Offer 생성
		peerConnection.createOffer(new CustomSdpObserver("Video SDP Create") {
			@Override
			public void onCreateSuccess(SessionDescription sessionDescription) {
				super.onCreateSuccess(sessionDescription);

				String localSdp = sessionDescription.description;

				// The SDP is stored on the shared model and sent as "offer" before the local
				// description is applied; with no model, neither step happens.
				if (application.getWebSocketModel() != null) {
					application.getWebSocketModel().setSdp(localSdp);
					application.setWebSocketModel("offer", null);
					peerConnection.setLocalDescription(new CustomSdpObserver("Video Set Local"), sessionDescription);
				}
			}
		}, new MediaConstraints());
	}

	// SDP 수신
	private void setRemoteSdp(String value) {
		// remote 수신
		SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER, value);
		// Whatever text arrives is always applied as an ANSWER, so this side must be the one that
		// created the offer in createOffer().
		peerConnection.setRemoteDescription(new CustomSdpObserver("Video Set Remote"), sessionDescription);
	}

	private void initSurfaceViewRenderer() {
		// No renderer event observer is passed, so frame and resolution events are not reported
		// back.
		fullscreenRenderer.init(eglBase.getEglBaseContext(), null);
		fullscreenRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
		// Places the video surface above regular window content.
		fullscreenRenderer.setZOrderMediaOverlay(true);
	}

	private void createPeerConnectionFactory() {
		// Global WebRTC setup that must run before PeerConnectionFactory.builder() is used.
		PeerConnectionFactory.initialize(
				PeerConnectionFactory.InitializationOptions.builder(this)
						.setEnableInternalTracer(true)
						.createInitializationOptions()
		);

		// The two true flags enable the Intel VP8 hardware encoder and the H.264 High profile,
		// both tied to the shared EGL context for texture frames.
		DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(
				eglBase.getEglBaseContext(),
				true,
				true
		);
		DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());

		audioDeviceModule = PeerConnHelper.createJavaAudioDevice(mContext);
		peerConnectionFactory = PeerConnectionFactory.builder()
				.setAudioDeviceModule(audioDeviceModule)
				.setVideoDecoderFactory(defaultVideoDecoderFactory)
				.setVideoEncoderFactory(defaultVideoEncoderFactory)
				.createPeerConnectionFactory();
	}

	public void createDataChannel(String peerName) {
		// Null names are handled like any other key, so createDataChannel(null) proceeds only if a
		// null key was stored.
		if (!peerConnections.containsKey(peerName)) {
			Log.e(getClass().getName(), "DataChannel 생성 불가; PeerConnection이 존재하지 않음: " + peerName);
			return;
		}

		DataChannel.Init init = new DataChannel.Init();
		// Ordered delivery keeps messages in the order they were sent.
		init.ordered = true; // 메시지 순서 보장
		DataChannel dataChannel;
		try {
			dataChannel = peerConnections.get(peerName).createDataChannel(peerName, init);
		} catch (Exception e) {
			Log.e(getClass().getName(), "Data Channel 생성 실패", e);
			return;
		}

		dataChannel.registerObserver(new DataChannel.Observer() {
			@Override
			public void onBufferedAmountChange(long previousAmount) {
			}

			// DataChannel 상태 변경 감지
			public void onStateChange() {
			}

			@Override
			public void onMessage(DataChannel.Buffer buffer) { // 메시지 수신 처리
				ByteBuffer data = buffer.data;
				byte[] bytes = new byte[data.remaining()];
				data.get(bytes);
				// Incoming bytes are decoded as UTF-8 text.
				String message = new String(bytes, StandardCharsets.UTF_8);
			}
		});
	}

	// 메시지 전송 함수
	public void sendData(DataChannel dataChannel, String message) {
		byte[] data = message.getBytes(StandardCharsets.UTF_8);
		// Messages are sent only while the channel is OPEN; in any other state the call returns
		// without sending or logging.
		if (dataChannel.state() == DataChannel.State.OPEN) {
			ByteBuffer buffer = ByteBuffer.wrap(data);
			// false marks the buffer as text rather than binary.
			dataChannel.send(new DataChannel.Buffer(buffer, false));
			Log.d(getClass().getName(), "데이터 전송됨: " + message);
		}
	}

	private void createPeerConnection(String peerName) {
		// ICE 서버 설정
		List<PeerConnection.IceServer> iceServers = Collections.singletonList(
				new PeerConnection.IceServer("turn:203.0.113.10:28092", "TURN_USERNAME", "TURN_PASSWORD")
		);

		PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
		// Under Unified Plan each addTrack() creates a transceiver, and remote media is delivered
		// through onTrack() rather than onAddStream().
		rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

		peerConnection = peerConnectionFactory.createPeerConnection(rtcConfig, new CustomPeerConnectionObserver(peerName));

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Routes call audio to the loudspeaker; callBye() turns it back off.
		audioManager.setSpeakerphoneOn(true);
		audioManager.setMode(AudioManager.MODE_NORMAL);

		// 오디오 트랙 생성
		audioTrack = PeerConnHelper.createAudioTrack(peerConnectionFactory);

		// 비디오 트랙 생성
		videoTrack = createVideoTrack(peerConnectionFactory, eglBase, this);

		peerConnection.addTrack(audioTrack);
		// The video track is null when no camera capturer could be made, in which case the call
		// goes ahead with audio only.
		if (videoTrack != null) peerConnection.addTrack(videoTrack);
	}

	/**
	 * 카메라를 사용하는 VideoTrack을 생성
	 *
	 * @param peerConnectionFactory   PeerConnectionFactory 인스턴스
	 * @param eglBase                 SurfaceViewRenderer를 초기화했던 eglBase
	 * @param applicationContext      Context
	 * @return {@link VideoTrack} - peerConnection.addTrack() 함수에서 사용될 수 있음
	 */
	public VideoTrack createVideoTrack(PeerConnectionFactory peerConnectionFactory, EglBase eglBase, Context applicationContext) {
		videoCapturer = PeerConnHelper.createVideoCapturer(applicationContext);
		if (videoCapturer == null) {
			Log.d(getClass().getName(), "VideoCapturer Create Fail");
			return null;
		} else {
			// The capture thread shares the EGL context so camera frames can be handed to the
			// encoder as textures.
			SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());

			videoSource = peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
			videoCapturer.initialize(surfaceTextureHelper, applicationContext, videoSource.getCapturerObserver());

			// Example: with the fields unchanged this asks for 1280×720 at 30 frames per second;
			// the camera may deliver a different supported format.
			videoCapturer.startCapture(CAPTURE_WIDTH, CAPTURE_HEIGHT, CAPTURE_FPS);

			// The track is enabled before being returned so that addTrack() in
			// createPeerConnection() sends frames at once.
			VideoTrack videoTrack = peerConnectionFactory.createVideoTrack("local_video_track", videoSource);
			videoTrack.setEnabled(true);
			return videoTrack;
		}
	}

	private class CustomSdpObserver implements SdpObserver {
		private String tag;

		public CustomSdpObserver(String tag) {
			this.tag = tag;
		}

		@Override
		public void onCreateSuccess(SessionDescription sessionDescription) {
			Log.d(getClass().getName(), tag + " Success");
		}

		@Override
		public void onSetSuccess() {
			// Shared by every set operation, local or remote; after each success it only logs
			// every transceiver's mid, direction and track kinds, with "null" when a side has no
			// track.
			for (RtpTransceiver t : peerConnection.getTransceivers()) {
				MediaStreamTrack remoteTrack = t.getReceiver().track();
				String kind = "null";
				if (remoteTrack != null) {
					kind = remoteTrack.kind(); // "video" or "audio"
				}
				String senderKind = "null";
				if (t.getSender().track() != null) senderKind = t.getSender().track().kind();
				Log.d(
						"WEBRTC",
						"Transceiver mid=" + t.getMid() + ", direction=" + t.getDirection() + ", receiver kind=" + kind + ", sender kind=" + senderKind
				);
			}
		}

		@Override
		public void onCreateFailure(String s) {
			Log.e(getClass().getName(), tag + " Create Fail: " + s);
		}

		@Override
		public void onSetFailure(String s) {
			// Failures when applying a description are logged at debug level only; the call keeps
			// going.
			Log.d(getClass().getName(), tag + " Set Fail: " + s);
		}
	}

	private class CustomPeerConnectionObserver implements PeerConnection.Observer {
		private String peerName;

		public CustomPeerConnectionObserver(String peerName) {
			this.peerName = peerName;
		}

		@Override
		public void onSignalingChange(PeerConnection.SignalingState signalingState) {
			Log.d(getClass().getName(), "onSignalingChanged : " + signalingState.toString());
		}

		@Override
		public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
			Log.d(getClass().getName(), "onIceConnectionChange : " + iceConnectionState.toString());

			// These states are only logged; neither DISCONNECTED nor FAILED triggers any recovery
			// or ending here.
			if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
				Log.d(getClass().getName(), "ICE disconnected, might recover soon...");
			} else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
				Log.w(getClass().getName(), "ICE failed → could be network loss or device shutdown");
			}
		}

		@Override
		public void onIceConnectionReceivingChange(boolean b) {
			Log.d(getClass().getName(), "onIceConnectionReceivingChange : " + b);
		}

		@Override
		public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
			Log.d(getClass().getName(), "onIceGahteringChange : " + iceGatheringState.toString());
		}

		@Override
		public void onIceCandidate(IceCandidate iceCandidate) {
			Log.d(getClass().getName(), "Candidate: " + iceCandidate);


			// Each local candidate overwrites the method, mid, line index and SDP fields on the
			// shared model before sending, so they must be sent one at a time through this model.
			if (application.getWebSocketModel() != null) {
				application.getWebSocketModel().setMethod("candidate");
				application.getWebSocketModel().setId(iceCandidate.sdpMid);
				application.getWebSocketModel().setLabel(iceCandidate.sdpMLineIndex);
				application.getWebSocketModel().setCandidate(iceCandidate.sdp);

				application.sendWebSocket();
			}
		}

		@Override
		public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
			Log.d(getClass().getName(), "onIceCandidatesRemoved");
			// Candidates the engine reports as removed are also removed from the connection.
			peerConnection.removeIceCandidates(iceCandidates);
		}

		@Override
		public void onAddStream(MediaStream mediaStream) {
		}

		@Override
		public void onRemoveStream(MediaStream mediaStream) {
		}

		// DataChannel 수신
		@Override
		public void onDataChannel(DataChannel dataChannel) {
			dataChannel.registerObserver(new DataChannel.Observer() {
				@Override
				public void onBufferedAmountChange(long previousAmount) {
				}

				@Override
				public void onStateChange() {
				}

				@Override
				public void onMessage(DataChannel.Buffer buffer) {
					ByteBuffer data = buffer.data;
					byte[] bytes = new byte[data.remaining()];
					data.get(bytes);
					String message = new String(bytes, StandardCharsets.UTF_8);
				}
			});
		}

		@Override
		public void onRenegotiationNeeded() {
		}

		@Override
		public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
			Log.d(getClass().getName(), "Peer connection state: " + newState);

			// Every state is only logged; none of them changes the UI or starts a teardown.
			switch (newState) {
				case CONNECTED:
					Log.d(getClass().getName(), "Call active");
					break;

				case DISCONNECTED:
					Log.d(getClass().getName(), "Temporarily lost connection");
					break;

				case FAILED:
					Log.e(getClass().getName(), "Connection permanently lost → trigger reconnect");
					break;

				case CLOSED:
					Log.d(getClass().getName(), "Connection closed by user");
					break;
			}
		}

		@Override
		public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
			Log.i(getClass().getName(), "onAddTrack");
		}

		@Override
		public void onTrack(RtpTransceiver transceiver) {
			Log.i(getClass().getName(), "onTrack");
			PeerConnection.Observer.super.onTrack(transceiver);

			// Remote video is drawn on the fullscreen renderer, and the call timer starts from
			// zero with its first tick one second later.
			if (transceiver.getReceiver().track().kind().equals("video")) {
				VideoTrack remoteVideoTrack = (VideoTrack) transceiver.getReceiver().track();

				if (remoteVideoTrack != null) {
					remoteVideoTrack.setEnabled(true);

					// SurfaceViewRenderer에 상대 영상 연결
					new Handler(Looper.getMainLooper()).post(() -> {
						remoteVideoTrack.addSink(fullscreenRenderer);
					});

					// 통화 시간 타이머 시작
					elapsedSeconds = 0;
					handler.postDelayed(timerRunnable, 1000);
				}
			} else if (transceiver.getReceiver().track().kind().equals("audio"))
				((AudioTrack) transceiver.getReceiver().track()).setEnabled(true);
		}
	}

	private void callBye(String bye) {
		// The first caller wins; later hang-ups, remote ends or back presses return here.
		if (isClosing) return;

		isClosing = true; // 중복 방지

		handler.removeCallbacks(timerRunnable);

		// If the activity is already finishing, the UI updates, audio reset and delayed finish are
		// all skipped.
		if (!isFinishing()) {
			runOnUiThread(() -> {
				binding.tvCallTime.setText("통화 종료됨");
				showToastShort(bye);

				binding.ivDoorOpen.setVisibility(View.GONE);
				binding.ivDoorOpen.setOnClickListener(null);
				binding.ivCallDisconn.setOnClickListener(null);
				binding.ivStartCallDisconn.setOnClickListener(null);
				binding.layWaitCall.setVisibility(View.GONE);
				binding.layCalling.setVisibility(View.VISIBLE);

                // Local audio is muted and the speakerphone reset before the connection and tracks
                // are torn down.
                if (audioTrack != null) audioTrack.setEnabled(false);
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                endCallImmediately();
			});

			// The two-second delay leaves the "통화 종료됨" label and toast visible before the screen
			// closes.
			new Handler(Looper.getMainLooper()).postDelayed(this::finish, 2000);
		}
	}

    /**
     * 피어 커넥션을 닫고, 캡처와 미디어 트랙을 해제합니다.
     */
    private void endCallImmediately() {
        // The connection is closed before it is disposed, and the field is nulled so that
        // onDestroy() calling this method again does nothing twice.
        if (peerConnection != null) {
            // 1. 피어 커넥션을 종료(닫고 해제)합니다.
            peerConnection.close();
            peerConnection.dispose();
            peerConnection = null;
        }
        // If stopCapture() is interrupted, the stack trace is printed and the capturer is still
        // disposed.
        if (videoCapturer != null) {
            try {
                // 캡처를 중지합니다.
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 캡처 객체도 해제합니다.
            videoCapturer.dispose();
            videoCapturer = null;
        }

        // 2. 로컬 VideoTrack 해제
        if (videoTrack != null) {
            videoTrack.dispose();
            videoTrack = null;
        }

		if (audioTrack != null) {
			audioTrack.dispose();
			audioTrack = null;
		}

        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
    }
}
