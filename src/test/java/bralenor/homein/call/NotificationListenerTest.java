/*
 * Checks that NotificationService, the listener, posts the app's notification 1220 again when it
 * leaves the shade, and ignores removals from other packages or with other ids. removed builds the
 * StatusBarNotification the system would pass, with the test process's uid, pid and user.
 */
package bralenor.homein.call;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bralenor.homein.DeviceUser;
import bralenor.homein.service.NotificationService;

/** The notification listener the permission guide asks access for: it keeps the beacon-mode notice in the shade. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {

    /** What the system tells the listener when a notification leaves the shade. */
    private static StatusBarNotification removed(String pkg, int id) {
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), Process.myPid(), new Notification(),
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    @Test
    public void theBeaconNoticeIsPutBackWhenTheUserRemovesIt() throws Exception {
        Phone.signedIn(new DeviceUser());
        NotificationManager shade = Phone.app().getSystemService(NotificationManager.class);
        NotificationService listener = Robolectric.setupService(NotificationService.class);
        String app = Phone.app().getPackageName();

        // The shade is emptied first, so any notification found afterwards was posted by the
        // listener.
        shade.cancelAll();
        // Id 1220 from another package and id 1225 from this app must both leave the shade empty.
        listener.onNotificationRemoved(removed("com.example.other", 1220));
        listener.onNotificationRemoved(removed(app, 1225));
        assertTrue(shadowOf(shade).getAllNotifications().isEmpty());

        // Only this app's package together with id 1220 brings the notice back.
        listener.onNotificationRemoved(removed(app, 1220));
        assertNotNull(shadowOf(shade).getNotification(1220));
    }
}
