/*
 * Checks that the FCM token given to FirebaseService.onNewToken before sign-in is the one sign-in
 * sends to the server, along with the OS and the phone model. The token is handed over first, then
 * Phone.signedIn runs, then StandInServer.deviceDetails reads what the server stored under the
 * resident's phone number.
 */
package bralenor.homein.call;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import bralenor.homein.DeviceUser;
import bralenor.homein.login.SignIn;
import bralenor.homein.service.firebase.FirebaseService;
import standin.StandInServer;

/** The push token: the one the FCM host hands the app is the one the server gets to address the resident's pushes. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @Test
    public void theTokenTheHostHandsTheAppGoesToTheServerWithTheDeviceDetailsAtSignIn() throws Exception {
        // The app's own fetch at start (GlobalApplication.fetchFcmToken) needs Play services and fails here
        // (MISSING_INSTANCEID_SERVICE); the FCM host hands a token it makes to the messaging service.
        Robolectric.buildService(FirebaseService.class).create().get().onNewToken("fcm-token-1");

        Phone.signedIn(new DeviceUser());

        // The server keys the stored device record by SignIn.PHONE, the number the resident signs
        // in with.
        Map<String, String> device = StandInServer.deviceDetails(SignIn.PHONE);
        assertEquals("fcm-token-1", device.get("token"));
        assertEquals("ANDROID", device.get("os"));
        // The model must be the Build.MODEL the test environment reports, sent unchanged.
        assertEquals(Build.MODEL, device.get("phoneModel"));
    }
}
