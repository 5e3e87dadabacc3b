/*
 * Checks the guard/office call started from the main screen's recommended services. Phone.signedIn
 * prepares a signed-in user before every test. The main test opens CallChoiceActivity, places an
 * audio call, and follows it through WebRtcHost's last peer connection and the last signalling
 * message from Phone.signal. The other two tests cover refusals: a server that rejects the list
 * after a sign-in elsewhere, and an AudioCallActivity launched without a device serial. Each
 * refusal shows a message, and confirming it finishes the screen.
 */
package bralenor.homein.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.SessionDescription;

import java.util.Arrays;

import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.WebRtcHost;
import bralenor.homein.Activity.webRtcCall.AudioCallActivity;
import bralenor.homein.Activity.webRtcCall.CallChoiceActivity;

/** The guard/office call: the device list the server names for the building, and an outgoing audio call. */
@RunWith(RobolectricTestRunner.class)
public class GuardCallTest {
    private final DeviceUser user = new DeviceUser();

    @Before
    public void signIn() throws Exception {
        Phone.signedIn(user);
    }

    @Test
    public void callingTheGuardOfficeFromTheDeviceList() throws Exception {
        Activity list = Phone.fromTheMainScreen(user, R.id.rv_recommend_service, "경비실 통화");
        assertTrue(list instanceof CallChoiceActivity);
        // Rows appear in the server's order; row 0, the guard office, is the one called below.
        assertEquals(Arrays.asList("경비실", "관리사무소"), user.visibleText());

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Row 0's call button starts the call; settle lets the invite, the remote offer and the
        // app's answer complete.
        rows.getChildAt(0).findViewById(R.id.iv_item_call).performClick();
        user.settle();

        // The stand-in guard device took the invite, accepted and sent its offer; the app answered.
        Activity call = user.current();
        assertTrue(call instanceof AudioCallActivity);
        WebRtcHost.Pc pc = WebRtcHost.last;
        // The remote side made the offer and the app answered, with one remote ICE candidate
        // applied.
        assertEquals(SessionDescription.Type.OFFER, pc.remote.type);
        assertTrue(pc.remote.description.contains("WMS standin"));
        assertEquals(SessionDescription.Type.ANSWER, pc.local.type);
        assertEquals(1, pc.remoteCandidates.size());
        // The last signal names the guard device's serial as receiver and "guard" as callDevice.
        assertEquals("GD2001001", Phone.signal().getString("receiver"));
        assertEquals("guard", Phone.signal().getString("callDevice"));
        String time = ((TextView) call.findViewById(R.id.tv_call_time)).getText().toString();
        // An mm:ss elapsed time shows the call connected.
        assertTrue(time, time.matches("\\d\\d:\\d\\d"));

        call.findViewById(R.id.iv_start_call_disconn).performClick();
        assertEquals("통화 종료됨", ((TextView) call.findViewById(R.id.tv_call_time)).getText().toString());
        // The screen finishes after a delay, and 3000 ms covers it before the finishing check.
        Phone.wait(3000);
        user.settle();
        assertTrue(call.isFinishing());
        // pc.closed and the final method are checked only after the activity is destroyed.
        Phone.destroy(call);
        assertTrue(pc.closed);
        // The other side's voice had arrived, so the hang-up is a call-bye.
        assertEquals("call-bye", Phone.signal().getString("method"));
        assertTrue(user.current() instanceof CallChoiceActivity);
    }

    @Test
    public void aDeviceListTheServerRefusesIsReportedAndCloses() throws Exception {
        // Signing in elsewhere makes the server refuse this session's device-list request.
        Phone.signInElsewhere();
        // With tapDialogs off, dialogs stay open, so their text can be read and then confirmed
        // with Phone.confirm.
        user.tapDialogs = false;
        Activity list = Phone.fromTheMainScreen(user, R.id.rv_recommend_service, "경비실 통화");

        assertTrue(user.visibleText().toString(), user.visibleText().contains("통화 가능한 기기가 존재하지 않습니다.\n로그인 정보가 올바르지 않습니다. 다시 로그인해 주세요."));
        Phone.confirm();
        assertTrue(list.isFinishing());
    }

    @Test
    public void anOutgoingCallWithoutTheDeviceSerialIsRefused() {
        user.tapDialogs = false;
        Intent intent = new Intent(Phone.app(), AudioCallActivity.class);
        // No serial extra is given, only call_id and caller_name, which is the case being refused.
        intent.putExtra("call_id", 0);
        intent.putExtra("caller_name", "경비실");
        Activity call = user.launch(intent);

        assertTrue(user.visibleText().toString(), user.visibleText().contains(call.getString(R.string.network_status_error)));
        // No web socket is opened for the refused call.
        assertNull(Phone.app().getWebSocketModel());
        Phone.confirm();
        assertTrue(call.isFinishing());
        // Finishing also stops a service, which shows up as a stopped-service intent.
        assertNotNull(shadowOf(Phone.app()).getNextStoppedService());
    }
}
