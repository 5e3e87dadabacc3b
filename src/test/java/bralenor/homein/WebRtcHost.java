/*
 * Answers the org.webrtc JNI entry points with Java objects kept in one shared table. Each native
 * object, such as a factory, track, transceiver, peer connection, observer or sink, is stored in
 * HANDLES under a long taken from NEXT. The Java wrapper classes carry those longs just as they
 * would carry native pointers. Shadows that need state look the object up by its handle; the
 * others return a fresh handle or do nothing. All of a peer connection's state lives in Pc. Adding
 * tracks creates transceivers, creating an offer or answer builds SDP text from them, and setting
 * descriptions stores them and fires the ICE and onTrack callbacks at once on the caller's thread.
 */
package bralenor.homein;

import android.content.Context;
import android.media.AudioManager;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.BuiltinAudioDecoderFactoryFactory;
import org.webrtc.BuiltinAudioEncoderFactoryFactory;
import org.webrtc.IceCandidate;
import org.webrtc.JniCommon;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SSLCertificateVerifier;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The device's part of org.webrtc: its native library (libjingle_peerconnection_so) has no build for a desktop
 * JVM, so these shadows (registered in robolectric.properties) answer its JNI calls as the library would for
 * the signalling the app does: the library loads; the factory, sources, tracks and peer connections are
 * handles; a peer connection writes an offer or an answer from its tracks and the remote offer, keeps both
 * descriptions, reports a remote track per remote media section (onTrack), gathers one host candidate per
 * local description and takes the remote candidates. No media flows and no ICE check runs.
 */
public final class WebRtcHost {

    private WebRtcHost() {
    }

    /**
     * Starts at 1 so no handle is ever 0, which this code uses to mean no track or no DTMF sender.
     * Its current value is also read for the SDP session id and the candidate port, so those
     * change as handles are handed out.
     */
    private static final AtomicLong NEXT = new AtomicLong(1);
    /**
     * Entries are only ever added, so a handle stays valid for the life of the process.
     */
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();

    /** The last peer connection the app made (what the native side holds for it). */
    public static volatile Pc last;

    /**
     * Registering the same object twice gives it two different handles.
     */
    private static long handle(Object o) {
        long h = NEXT.getAndIncrement();
        HANDLES.put(h, o);
        return h;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long h) {
        // The cast is unchecked, so a handle of the wrong kind fails with ClassCastException only
        // where the caller uses the result, and an unknown handle gives null.
        return (T) HANDLES.get(h);
    }

    /** A native track: id, kind and enabled flag. */
    static final class Track {
        final String id, kind;
        /**
         * Starts true and changes only through nativeSetEnabled.
         */
        volatile boolean enabled = true;

        Track(String id, String kind) {
            this.id = id;
            this.kind = kind;
        }
    }

    /** A native transceiver: its media section's mid, kind, and sender/receiver track handles. */
    static final class Transceiver {
        /**
         * Null until an offer gives it its section index or a remote description gives it the
         * remote mid.
         */
        String mid;
        final String kind;
        /**
         * sendTrack is the handle of the local track, or 0 for a transceiver made only to receive
         * a remote section. Each transceiver creates its own receive track at construction, with
         * id remote_audio or remote_video.
         */
        final long sendTrack, receiveTrack;
        /**
         * Set the first time a remote section is matched to this transceiver, so onTrack fires
         * only once for it.
         */
        boolean receiving;

        Transceiver(String kind, long sendTrack) {
            this.kind = kind;
            this.sendTrack = sendTrack;
            this.receiveTrack = handle(new Track("remote_" + kind, kind));
        }
    }

    /** A native peer connection. */
    public static final class Pc {
        final PeerConnection.Observer observer;
        /**
         * Transceiver handles in creation order, which is also the order of the media sections in
         * an offer.
         */
        final List<Long> transceivers = new ArrayList<>();
        public volatile SessionDescription local, remote;
        /**
         * Filled in the order the app adds remote candidates, and never cleared.
         */
        public final List<IceCandidate> remoteCandidates = new ArrayList<>();
        public volatile boolean closed;

        Pc(PeerConnection.Observer observer) {
            this.observer = observer;
        }

        /** The kinds of the local tracks added so far, in order. */
        public List<String> localKinds() {
            List<String> kinds = new ArrayList<>();
            for (long t : transceivers) {
                Transceiver x = get(t);
                // Leaves out transceivers created only to receive remote sections, since their
                // sendTrack is 0.
                if (x.sendTrack != 0) kinds.add(x.kind);
            }
            return kinds;
        }
    }

    // ---- SDP ----

    private static String sdp(List<String[]> sections, String setup) {
        // The BUNDLE line lists every mid; for example the sections {audio, 0} and {video, 1} give
        // a=group:BUNDLE 0 1.
        StringBuilder s = new StringBuilder("v=0\r\no=- " + NEXT.get() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE");
        for (String[] m : sections) s.append(' ').append(m[1]);
        s.append("\r\na=msid-semantic: WMS local\r\n");
        for (String[] m : sections) {
            boolean audio = m[0].equals("audio");
            s.append("m=").append(m[0]).append(audio ? " 9 UDP/TLS/RTP/SAVPF 111" : " 9 UDP/TLS/RTP/SAVPF 96")
                    .append("\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:host\r\na=ice-pwd:hostpasswordhostpassword\r\na=setup:").append(setup)
                    .append("\r\na=mid:").append(m[1]).append("\r\na=sendrecv\r\na=rtcp-mux\r\n")
                    .append(audio ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
        }
        return s.toString();
    }

    /** The media sections of a description: {kind, mid}. */
    private static List<String[]> sections(String sdp) {
        List<String[]> out = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            // Each m= line starts a section whose mid defaults to its index, and a later a=mid
            // line replaces it. For example, m=audio followed by a=mid:a0 gives {audio, a0}, while
            // a section without a=mid keeps 0. The split accepts both CRLF and LF line endings.
            if (line.startsWith("m=")) out.add(new String[]{line.substring(2).split(" ")[0], String.valueOf(out.size())});
            else if (line.startsWith("a=mid:") && !out.isEmpty()) out.get(out.size() - 1)[1] = line.substring(6);
        }
        return out;
    }

    // ---- shadows ----

    /** The library loads: System.loadLibrary("jingle_peerconnection_so") succeeds on the device. */
    @Implements(className = "org.webrtc.NativeLibrary$DefaultLoader", isInAndroidSdk = false)
    public static class ShadowDefaultLoader {
        @Implementation
        protected boolean load(String name) {
            // Reports success without loading anything, so the library carries on as if its native
            // code were present.
            return true;
        }
    }

    @Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
    public static class ShadowPeerConnectionFactory {
        /**
         * The global set-up calls do nothing, as there is no native state to prepare.
         */
        @Implementation
        protected static void nativeInitializeAndroidGlobals() {
        }

        @Implementation
        protected static void nativeInitializeFieldTrials(String fieldTrials) {
        }

        @Implementation
        protected static void nativeInitializeInternalTracer() {
        }

        @Implementation
        protected static void nativeDeleteLoggable() {
        }

        @Implementation
        protected static PeerConnectionFactory nativeCreatePeerConnectionFactory(Context context, PeerConnectionFactory.Options options,
                long audioDeviceModule, long audioEncoderFactory, long audioDecoderFactory, VideoEncoderFactory encoderFactory,
                VideoDecoderFactory decoderFactory, long audioProcessor, long fecControllerFactory, long networkControllerFactory,
                long networkStatePredictorFactory, long neteqFactory) {
            // Calls PeerConnectionFactory's constructor that takes a long, passing a fresh handle;
            // the string only labels the table entry.
            return ReflectionHelpers.callConstructor(PeerConnectionFactory.class, ClassParameter.from(long.class, handle("factory")));
        }

        @Implementation
        protected static long nativeCreatePeerConnection(long factory, PeerConnection.RTCConfiguration rtcConfig,
                MediaConstraints constraints, long nativeObserver, SSLCertificateVerifier verifier) {
            // Looks up the Java observer stored by nativeCreatePeerConnectionObserver, so every
            // callback from this connection reaches it.
            Pc pc = new Pc(get(nativeObserver));
            last = pc;
            return handle(pc);
        }

        @Implementation
        protected static long nativeCreateAudioSource(long factory, MediaConstraints constraints) {
            // Sources and the other factories get handles to plain strings that only label their
            // table entries.
            return handle("audio source");
        }

        @Implementation
        protected static long nativeCreateAudioTrack(long factory, String id, long source) {
            // The source handle is ignored; the track records only its id and kind.
            return handle(new Track(id, MediaStreamTrack.AUDIO_TRACK_KIND));
        }

        @Implementation
        protected static long nativeCreateVideoSource(long factory, boolean isScreencast, boolean alignTimestamps) {
            return handle("video source");
        }

        @Implementation
        protected static long nativeCreateVideoTrack(long factory, String id, long source) {
            return handle(new Track(id, MediaStreamTrack.VIDEO_TRACK_KIND));
        }
    }

    @Implements(value = JavaAudioDeviceModule.class, isInAndroidSdk = false)
    public static class ShadowJavaAudioDeviceModule {
        @Implementation
        protected static long nativeCreateAudioDeviceModule(Context context, AudioManager audioManager,
                @ClassName("org.webrtc.audio.WebRtcAudioRecord") Object audioInput,
                @ClassName("org.webrtc.audio.WebRtcAudioTrack") Object audioOutput,
                int inputSampleRate, int outputSampleRate, boolean useStereoInput, boolean useStereoOutput) {
            return handle("audio device module");
        }
    }

    @Implements(value = BuiltinAudioEncoderFactoryFactory.class, isInAndroidSdk = false)
    public static class ShadowBuiltinAudioEncoderFactoryFactory {
        @Implementation
        protected static long nativeCreateBuiltinAudioEncoderFactory() {
            return handle("audio encoder factory");
        }
    }

    @Implements(value = BuiltinAudioDecoderFactoryFactory.class, isInAndroidSdk = false)
    public static class ShadowBuiltinAudioDecoderFactoryFactory {
        @Implementation
        protected static long nativeCreateBuiltinAudioDecoderFactory() {
            return handle("audio decoder factory");
        }
    }

    @Implements(value = SoftwareVideoEncoderFactory.class, isInAndroidSdk = false)
    public static class ShadowSoftwareVideoEncoderFactory {
        @Implementation
        protected static long nativeCreateFactory() {
            return handle("video encoder factory");
        }
    }

    @Implements(value = SoftwareVideoDecoderFactory.class, isInAndroidSdk = false)
    public static class ShadowSoftwareVideoDecoderFactory {
        @Implementation
        protected static long nativeCreateFactory() {
            return handle("video decoder factory");
        }
    }

    /** The video source the camera feeds: started/stopped as the capturer reports it. */
    @Implements(className = "org.webrtc.NativeAndroidVideoTrackSource", isInAndroidSdk = false)
    public static class ShadowNativeAndroidVideoTrackSource {
        /**
         * State reports are ignored, as no frames go anywhere.
         */
        @Implementation
        protected static void nativeSetState(long source, boolean live) {
        }

        @Implementation
        protected static void nativeSetIsScreencast(long source, boolean isScreencast) {
        }
    }

    /** A sink added to a track (the remote video on the renderer). */
    @Implements(value = VideoTrack.class, isInAndroidSdk = false)
    public static class ShadowVideoTrack {
        @Implementation
        protected static long nativeWrapSink(VideoSink sink) {
            // A sink gets a handle, but adding, removing and freeing it do nothing, so no frame
            // ever reaches it.
            return handle(sink);
        }

        @Implementation
        protected static void nativeAddSink(long track, long sink) {
        }

        @Implementation
        protected static void nativeRemoveSink(long track, long sink) {
        }

        @Implementation
        protected static void nativeFreeSink(long sink) {
        }
    }

    /** The library's metrics (the camera session counts its start times). */
    @Implements(className = "org.webrtc.Histogram", isInAndroidSdk = false)
    public static class ShadowHistogram {
        @Implementation
        protected static long nativeCreateCounts(String name, int min, int max, int bucketCount) {
            // A histogram's handle maps to its name, and every sample added to it is dropped.
            return handle(name);
        }

        @Implementation
        protected static long nativeCreateEnumeration(String name, int max) {
            return handle(name);
        }

        @Implementation
        protected static void nativeAddSample(long histogram, int sample) {
        }
    }

    @Implements(value = JniCommon.class, isInAndroidSdk = false)
    public static class ShadowJniCommon {
        /**
         * Reference counting does nothing, and HANDLES entries are never freed.
         */
        @Implementation
        protected static void nativeAddRef(long ref) {
        }

        @Implementation
        protected static void nativeReleaseRef(long ref) {
        }
    }

    @Implements(value = MediaStreamTrack.class, isInAndroidSdk = false)
    public static class ShadowMediaStreamTrack {
        @Implementation
        protected static String nativeGetId(long track) {
            // Works for tracks from nativeCreateAudioTrack or nativeCreateVideoTrack and for a
            // transceiver's receive track, since all of these are Track objects.
            return WebRtcHost.<Track>get(track).id;
        }

        @Implementation
        protected static String nativeGetKind(long track) {
            return WebRtcHost.<Track>get(track).kind;
        }

        @Implementation
        protected static boolean nativeGetEnabled(long track) {
            return WebRtcHost.<Track>get(track).enabled;
        }

        @Implementation
        protected static boolean nativeSetEnabled(long track, boolean enabled) {
            // Always reports success.
            WebRtcHost.<Track>get(track).enabled = enabled;
            return true;
        }
    }

    @Implements(value = RtpSender.class, isInAndroidSdk = false)
    public static class ShadowRtpSender {
        @Implementation
        protected static long nativeGetTrack(long sender) {
            // A sender's handle is its transceiver's handle, since nativeAddTrack builds RtpSender
            // from it; this returns 0 for a transceiver that only receives.
            return WebRtcHost.<Transceiver>get(sender).sendTrack;
        }

        @Implementation
        protected static String nativeGetMediaType(long sender) {
            return WebRtcHost.<Transceiver>get(sender).kind;
        }

        @Implementation
        protected static long nativeGetDtmfSender(long sender) {
            // 0 means the sender has no DTMF sender.
            return 0;
        }
    }

    @Implements(value = RtpReceiver.class, isInAndroidSdk = false)
    public static class ShadowRtpReceiver {
        @Implementation
        protected static long nativeGetTrack(long receiver) {
            // A receiver's handle is also its transceiver's handle, so it returns the Track made
            // when the transceiver was built.
            return WebRtcHost.<Transceiver>get(receiver).receiveTrack;
        }
    }

    @Implements(value = RtpTransceiver.class, isInAndroidSdk = false)
    public static class ShadowRtpTransceiver {
        @Implementation
        protected static RtpSender nativeGetSender(long transceiver) {
            // Builds a new wrapper on every call, all over the same transceiver handle.
            return new RtpSender(transceiver);
        }

        @Implementation
        protected static RtpReceiver nativeGetReceiver(long transceiver) {
            return new RtpReceiver(transceiver);
        }

        @Implementation
        protected static String nativeGetMid(long transceiver) {
            return WebRtcHost.<Transceiver>get(transceiver).mid;
        }

        @Implementation
        protected static RtpTransceiver.RtpTransceiverDirection nativeDirection(long transceiver) {
            // Always SEND_RECV, which matches the a=sendrecv line in the generated SDP.
            return RtpTransceiver.RtpTransceiverDirection.SEND_RECV;
        }
    }

    @Implements(value = PeerConnection.class, isInAndroidSdk = false)
    public static class ShadowPeerConnection {
        @RealObject
        private PeerConnection real;

        private Pc pc() {
            // The wrapper's nativePeerConnection field holds the handle that
            // nativeCreatePeerConnection returned, and this finds its Pc by it.
            return get(ReflectionHelpers.<Long>getField(real, "nativePeerConnection"));
        }

        private static RtpTransceiver transceiver(long t) {
            // Builds an RtpTransceiver around a transceiver handle through reflection.
            return ReflectionHelpers.callConstructor(RtpTransceiver.class, ClassParameter.from(long.class, t));
        }

        @Implementation
        protected static long nativeCreatePeerConnectionObserver(PeerConnection.Observer observer) {
            // Gives the observer a handle so that nativeCreatePeerConnection can find it from the
            // long.
            return handle(observer);
        }

        @Implementation
        protected static void nativeFreeOwnedPeerConnection(long pc) {
        }

        @Implementation
        protected RtpSender nativeAddTrack(long track, List<String> streamIds) {
            // Every added track gets a new transceiver, even when the same track is added again,
            // and the stream ids are ignored.
            long t = handle(new Transceiver(WebRtcHost.<Track>get(track).kind, track));
            pc().transceivers.add(t);
            return new RtpSender(t);
        }

        @Implementation
        protected List<RtpTransceiver> nativeGetTransceivers() {
            List<RtpTransceiver> out = new ArrayList<>();
            // Builds new wrappers on every call, in creation order.
            for (long t : pc().transceivers) out.add(transceiver(t));
            return out;
        }

        @Implementation
        protected void nativeCreateOffer(SdpObserver observer, MediaConstraints constraints) {
            List<String[]> sections = new ArrayList<>();
            for (long t : pc().transceivers) {
                Transceiver x = get(t);
                // A mid is fixed the first time an offer covers the transceiver: its position in
                // that offer. For example, audio then video get 0 and 1, later offers keep them,
                // and a transceiver matched from a remote description already has the remote mid.
                if (x.mid == null) x.mid = String.valueOf(sections.size());
                sections.add(new String[]{x.kind, x.mid});
            }
            // The success callback runs at once, and the offer uses setup actpass. It includes
            // every transceiver, even those created only to receive.
            observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(sections, "actpass")));
        }

        @Implementation
        protected void nativeCreateAnswer(SdpObserver observer, MediaConstraints constraints) {
            SessionDescription remote = pc().remote;
            // An answer is possible only when a stored remote description is an offer; otherwise
            // the observer gets onCreateFailure.
            if (remote == null || remote.type != SessionDescription.Type.OFFER) {
                observer.onCreateFailure("CreateAnswer called when PeerConnection is in a wrong state.");
                return;
            }
            // The answer copies the kinds and mids of the remote offer rather than the local
            // tracks, and uses setup active.
            observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp(sections(remote.description), "active")));
        }

        @Implementation
        protected void nativeSetLocalDescription(SdpObserver observer, SessionDescription description) {
            // All callbacks run before this returns, on the calling thread: set success,
            // gathering, one candidate, then gathering complete.
            Pc pc = pc();
            pc.local = description;
            observer.onSetSuccess();
            pc.observer.onIceGatheringChange(PeerConnection.IceGatheringState.GATHERING);
            List<String[]> sections = sections(description.description);
            if (!sections.isEmpty()) {
                IceCandidate c = new IceCandidate(sections.get(0)[1], 0,
                        "candidate:1 1 udp 2122260223 127.0.0.1 " + (50000 + NEXT.get()) + " typ host generation 0");
                pc.observer.onIceCandidate(c);
            }
            pc.observer.onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE);
        }

        /** Each remote audio/video section is received on a transceiver of its kind; new ones are reported. */
        @Implementation
        protected void nativeSetRemoteDescription(SdpObserver observer, SessionDescription description) {
            Pc pc = pc();
            // Stored before matching begins; sections that are neither audio nor video are skipped
            // below.
            pc.remote = description;
            List<Long> received = new ArrayList<>();
            for (String[] m : sections(description.description)) {
                if (!m[0].equals("audio") && !m[0].equals("video")) continue;
                Long match = null;
                for (long t : pc.transceivers) {
                    Transceiver x = get(t);
                    // A match needs the same kind, must not already be taken in this description,
                    // and must have no mid yet or the same mid. After offering audio with mid 0, a
                    // remote audio section with mid 0 takes that transceiver, and a second remote
                    // audio section gets a new one.
                    if (x.kind.equals(m[0]) && !received.contains(t) && (x.mid == null || x.mid.equals(m[1]))) {
                        match = t;
                        break;
                    }
                }
                if (match == null) {
                    // A sendTrack of 0 marks a transceiver made only to receive; it is appended,
                    // so later offers include it too.
                    match = handle(new Transceiver(m[0], 0));
                    pc.transceivers.add(match);
                }
                Transceiver x = get(match);
                // The remote mid replaces whatever mid the matched transceiver had, or sets one if
                // it had none.
                x.mid = m[1];
                received.add(match);
                // onTrack fires only the first time a transceiver receives, so renegotiating with
                // the same sections reports nothing new.
                if (!x.receiving) {
                    x.receiving = true;
                    pc.observer.onTrack(transceiver(match));
                }
            }
            // The set succeeds only after every onTrack callback has run.
            observer.onSetSuccess();
        }

        @Implementation
        protected boolean nativeAddIceCandidate(String sdpMid, int sdpMLineIndex, String candidate) {
            Pc pc = pc();
            // A candidate that arrives before any remote description is refused with false; after
            // that, every candidate is accepted and recorded but never used.
            if (pc.remote == null) return false;
            pc.remoteCandidates.add(new IceCandidate(sdpMid, sdpMLineIndex, candidate));
            return true;
        }

        @Implementation
        protected void nativeClose() {
            // Only sets the flag: transceivers and handles remain, and the observer is told
            // nothing.
            pc().closed = true;
        }
    }
}
