/*
 * Checks how the app handles an incoming call under Robolectric. Each call test feeds push data to
 * Phone.push and reads the service start the app asked for from the shadow application. ringing()
 * then runs IncomingCallService by hand to get its foreground notification, and the test follows
 * one of that notification's actions or its content intent into a call screen. WebRtcHost.last
 * exposes the peer connection the screen built, and Phone.signal() exposes the signalling message
 * whose "method" each test checks. The last two tests build CallForegroundService directly,
 * without any push.
 */
package bralenor.homein.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.SessionDescription;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.WebRtcHost;
import bralenor.homein.Activity.webRtcCall.AudioCallActivity;
import bralenor.homein.Activity.webRtcCall.VideoCallActivity;
import bralenor.homein.service.CallForegroundService;
import bralenor.homein.service.IncomingCallService;
import bralenor.homein.service.receive.SystemServiceReceiver;
import standin.StandInServer;

/** A call push from the lobby phone or the guard office: the ringing service, its notification and the call screen. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    /**
     * A fresh DeviceUser per test instance, used to launch call screens from the intents that
     * notifications hold.
     */
    private final DeviceUser user = new DeviceUser();
    /**
     * Shadow of the app, kept so tests can take the queued started and stopped service intents in
     * order.
     */
    private ShadowApplication system;

    @Before
    public void signIn() throws Exception {
        // Signs in before each test, so call pushes reach a signed-in device.
        Phone.signedIn(user);
        system = shadowOf(Phone.app());
    }

    /** The push the server sends for the lobby phone's invite (the device's room and its own address). */
    private static Map<String, String> lobbyCall(String method, String code) {
        // The caller picks method ("invite" or "bye") and code ("100" rings, "400" does not). The
        // map must stay mutable, because the guard test overwrites some keys with putAll and keeps
        // the room, client and address keys.
        return Phone.data("action", "lobbyphoneCall_Request", "pushType", "lobbyphoneCall", "method", method, "code", code,
                "callType", "video", "sender", "lobbyphone:2001-101", "receiver", "rtc:101B1203U", "roomid", "room-2001-101",
                "clientid", "client-1203", "builCode", "2001", "builDong", "101", "builHo", "1203", "serialCode", "LP2001101");
    }

    /** The system starts the service the app asked for; returns its ringing notification. */
    private Notification ringing() {
        // Takes the next queued start and doesn't return it to the queue, so call this once per
        // ringing push and only after the push.
        Intent started = system.getNextStartedService();
        assertEquals(IncomingCallService.class.getName(), started.getComponent().getClassName());
        // The shadow only records the start, so the test builds the service from that same intent
        // and runs create and startCommand (flags 0, start id 1) itself. Only then does
        // startForeground record a notification.
        IncomingCallService service = Robolectric.buildService(IncomingCallService.class, started).create().startCommand(0, 1).get();
        return shadowOf(service).getLastForegroundNotification();
    }

    private static PendingIntent action(Notification n, String title) {
        // Matches on the action's visible title. An absent action fails the test with its title
        // instead of a NullPointerException later.
        for (Notification.Action a : n.actions) if (a.title.toString().equals(title)) return a.actionIntent;
        throw new AssertionError("no action " + title);
    }

    private void assertRingingStopped() {
        // Reads the stopped-service queue, which is separate from the started one, so it passes
        // whatever ringing() has already consumed.
        Intent stopped = system.getNextStoppedService();
        assertEquals(IncomingCallService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void aLobbyCallRingsAndAcceptingItOpensTheDoorOverVideo() throws Exception {
        Phone.push(lobbyCall("invite", "100"));
        // The app answered the lobby's invite on the signalling socket and rings.
        assertEquals("invite-ack", Phone.signal().getString("method"));
        Notification n = ringing();
        assertEquals("공동현관", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("공동현관에서 세대호출이 왔습니다.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The accept action's PendingIntent is not sent. Its saved intent is launched directly,
        // and that launch must produce the video call screen.
        Activity call = user.launch(shadowOf(action(n, "수락")).getSavedIntent());
        assertTrue(call instanceof VideoCallActivity);
        assertRingingStopped();
        // The app offered its camera and microphone; the stand-in lobby phone answered with both.
        WebRtcHost.Pc pc = WebRtcHost.last;
        // The local tracks are expected in this order: microphone first, then camera.
        assertEquals(Arrays.asList("audio", "video"), pc.localKinds());
        assertEquals(SessionDescription.Type.OFFER, pc.local.type);
        assertEquals(SessionDescription.Type.ANSWER, pc.remote.type);
        assertTrue(pc.remote.description.contains("m=video"));
        assertEquals(1, pc.remoteCandidates.size());
        TextView time = call.findViewById(R.id.tv_call_time);
        // The running call timer shows two-digit minutes and seconds, e.g. "00:05". The failure
        // message prints the actual text.
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d:\\d\\d"));

        call.findViewById(R.id.iv_door_open).performClick();
        // Opening the door also ends the call. Phone.until waits until the state text shows that
        // the call has ended.
        Phone.until(() -> "통화 종료됨".contentEquals(time.getText()));
        assertTrue(StandInServer.logs().get(StandInServer.logs().size() - 1).endsWith(" openGate 2001/101/1203"));
        assertEquals("통화가 종료되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, call.findViewById(R.id.iv_door_open).getVisibility());
        assertTrue(pc.closed);
        // The screen closes only after a delay, so the test waits 2000 before checking
        // isFinishing.
        Phone.wait(2000);
        assertTrue(call.isFinishing());
    }

    @Test
    public void aGuardCallIsAcceptedOnItsScreenAndHungUp() throws Exception {
        Map<String, String> push = lobbyCall("invite", "100");
        // Only action, pushType, callType, sender and serialCode change. Method "invite", code
        // "100" and the room keys from lobbyCall stay.
        push.putAll(Phone.data("action", "guardCall_Request", "pushType", "guardCall", "callType", "audio", "sender", "guard:GD2001001",
                "serialCode", "GD2001001"));
        Phone.push(push);
        Notification n = ringing();
        assertEquals("경비실에서 통화 요청이 왔습니다.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Here the test opens the screen with the notification body's content intent rather than
        // an action, so the call is not accepted yet and the screen shows the request text.
        user.launch(shadowOf(n.contentIntent).getSavedIntent());
        Activity call = user.current();
        assertTrue(call instanceof AudioCallActivity);
        assertEquals("경비실에서 통화 요청이 왔습니다.", ((TextView) call.findViewById(R.id.tv_call_state)).getText().toString());

        // Only tapping connect on the screen accepts the call, and that is when the ringing
        // service is stopped.
        user.tap(R.id.iv_call_conn);
        assertRingingStopped();
        // Accepting side: the app sends the offer and takes the guard device's answer.
        WebRtcHost.Pc pc = WebRtcHost.last;
        assertEquals(SessionDescription.Type.OFFER, pc.local.type);
        assertEquals(SessionDescription.Type.ANSWER, pc.remote.type);

        call.onBackPressed();
        // Back press starts the hang-up. After 3000 the screen is finishing, but only
        // Phone.destroy runs its teardown, after which "call-bye" is the last signal.
        Phone.wait(3000);
        assertTrue(call.isFinishing());
        Phone.destroy(call);
        assertEquals("call-bye", Phone.signal().getString("method"));
    }

    @Test
    public void decliningStopsTheRingingAndTellsTheLobby() throws Exception {
        Phone.push(lobbyCall("invite", "100"));
        Notification n = ringing();
        // The system delivers the decline action's broadcast to the app's receiver.
        new SystemServiceReceiver().onReceive(Phone.app(), shadowOf(action(n, "거절")).getSavedIntent());

        // The receiver, not the app's UI, stops the ringing service and tells the lobby
        // "invite-away".
        assertRingingStopped();
        assertEquals("invite-away", Phone.signal().getString("method"));
    }

    @Test
    public void aByePushStopsTheRingingAndClosesTheSocket() throws Exception {
        Phone.push(lobbyCall("invite", "100"));
        ringing();
        // A second push for the same room with method "bye" cancels the ringing call before anyone
        // answers it.
        Phone.push(lobbyCall("bye", "100"));

        assertRingingStopped();
        // The app clears its socket model, so a later signal cannot go out on the old connection.
        assertNull(Phone.app().getWebSocketModel());
    }

    @Test
    public void aCallPushWithAFailureCodeRingsNothing() {
        // Code "400" marks the invite as failed: no ringing service starts and no socket is left
        // open.
        Phone.push(lobbyCall("invite", "400"));

        assertNull(system.getNextStartedService());
        assertNull(Phone.app().getWebSocketModel());
    }

    @Test
    public void acceptingACallThatHasEndedShowsTheNetworkError() {
        // Keeps dialogs open, so the test can read the error text before confirming it with
        // Phone.confirm.
        user.tapDialogs = false;
        // Builds the accept intent by hand, with no push before it, as if a stale notification
        // were tapped after the call had gone (call_id 2).
        Intent accept = new Intent(Phone.app(), AudioCallActivity.class).setAction("ACTION_ACCEPT_CALL");
        accept.putExtra("call_id", 2);
        accept.putExtra("caller_name", "경비실");
        Activity call = user.launch(accept);

        assertTrue(user.visibleText().contains(call.getString(R.string.network_status_error)));
        Phone.confirm();
        assertTrue(call.isFinishing());
        // Even on this error path the screen asks for the ringing service to stop.
        assertRingingStopped();
    }

    @Test
    public void theCallServiceGoesToTheForegroundThoughTheSystemAlreadyListsIt() {
        // While the service is created the system already lists it among the running services.
        ActivityManager.RunningServiceInfo own = new ActivityManager.RunningServiceInfo();
        own.service = new ComponentName(Phone.app(), CallForegroundService.class);
        // Makes the ActivityManager report CallForegroundService as already running while the
        // service is still being created.
        shadowOf(Phone.app().getSystemService(ActivityManager.class)).setServices(List.of(own));

        CallForegroundService service = Robolectric.buildService(CallForegroundService.class).create().get();
        // Even when the service is already listed as running, onCreate must still call
        // startForeground, or a later notification lookup would return null.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void theCallNotificationsEndButtonStopsTheCallService() throws Exception {
        CallForegroundService service = Robolectric.buildService(CallForegroundService.class).create().get();
        // FLAG_NO_CREATE returns only a PendingIntent that already exists with request code 0 and
        // a matching intent. So this lookup finds the end button the service made in onCreate, and
        // it would be null if the service had not made one.
        PendingIntent end = PendingIntent.getService(Phone.app(), 0, new Intent(Phone.app(), CallForegroundService.class)
                .setAction("ACTION_END_CALL"), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        // Delivers the end button's own intent to onStartCommand, as the system would when the
        // button is tapped.
        service.onStartCommand(shadowOf(end).getSavedIntent(), 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
