/*
 * Filters every removed notification down to the app's own beacon notification and hands that case
 * to GlobalApplication to post again.
 */
package bralenor.homein.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.preference.Gayo_Preferences;

/**
 * 알림 접근 서비스
 *
 * IntroPermissionGuideActivity asks the user to grant notification-listener access to this
 * service. With it, the app sees when its own beacon-mode notification (id 1220, the one
 * SystemCheckActivity looks for among the active notifications) is removed and posts it again
 * through GlobalApplication.updateBeaconNotify().
 */
public class NotificationService extends NotificationListenerService {
    private static final String TAG = "NotificationService";

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);

        // Removals from other apps reach this listener too and are ignored, as is a null record.
        if (sbn == null || !getPackageName().equals(sbn.getPackageName())) {
            return;
        }

        // Matched by id only; the app's other notifications, such as the call notification with id
        // 1472, are not reposted.
        if (sbn.getId() == Gayo_Preferences.GLOBAL_NOTIFY) {
            Log.i(TAG, "Beacon Notification Removed, Restore.");
            ((GlobalApplication) getApplication()).updateBeaconNotify();
        }
    }
}
