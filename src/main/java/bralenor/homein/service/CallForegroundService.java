/*
 * Keeps an ongoing call notification on screen by running as a foreground service. onCreate
 * registers the notification channel first, then either promotes the service with startForeground
 * or, when a foreground instance of this class is already listed, only reposts the notification
 * under the same id. onStartCommand stops the service for ACTION_END_CALL and otherwise rebuilds
 * the notification for each non-null intent. The notification's end button sends ACTION_END_CALL
 * back to this service, which closes that loop.
 */
package bralenor.homein.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import bralenor.homein.R;
import bralenor.homein.preference.Gayo_Preferences;

public class CallForegroundService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any notification is built, since on API 26 and later a notification is only
        // shown on a channel that already exists.
        createNotificationChannel();

        if (!isServiceRunning()) {
            // 서비스가 처음 실행될 경우 startForeground 호출
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // API 29 이상
                // From API 29 the phone-call type passed here has to be among the types declared
                // for this service in the manifest, otherwise the call throws.
                startForeground(Gayo_Preferences.CALL_NOTIFY, buildCustomNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
            } else {
                startForeground(Gayo_Preferences.CALL_NOTIFY, buildCustomNotification()); // 하위 버전 호환
            }
        } else {
            // 기존 서비스가 실행 중이면 알림 업데이트
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            // Uses the same id as startForeground, so this replaces the notification instead of
            // adding a second one.
            notificationManager.notify(Gayo_Preferences.CALL_NOTIFY, buildCustomNotification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 통화 종료 버튼: 서비스와 알림을 끝낸다
        if (intent != null && "ACTION_END_CALL".equals(intent.getAction())) {
            stopSelf();
            // Not sticky, so the system does not recreate the service after the user ended the
            // call.
            return START_NOT_STICKY;
        }
        // A null intent arrives when the system restarts this sticky service after killing it; the
        // notification posted in onCreate is then left as is.
        if (intent != null) {
            updateNotification();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A service already in the foreground; while onCreate runs, this service's own record is listed but not yet there. */
    private boolean isServiceRunning() {

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // From API 26 this list holds only the app's own services; Integer.MAX_VALUE puts no
            // cap on its length.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (CallForegroundService.class.getName().equals(service.service.getClassName()) && service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    private Notification buildCustomNotification() {
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.custom_notification_call);

        // 버튼 클릭 이벤트 설정
        Intent endCallIntent = new Intent(this, CallForegroundService.class).setAction("ACTION_END_CALL");
        // Distinct request codes 0, 1 and 2 keep the three pending intents apart; FLAG_IMMUTABLE
        // meets the mutability flag required from API 31.
        PendingIntent endCallPendingIntent = PendingIntent.getService(this, 0, endCallIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent muteIntent = new Intent(this, CallForegroundService.class).setAction("ACTION_MUTE");
        PendingIntent mutePendingIntent = PendingIntent.getService(this, 1, muteIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent speakerIntent = new Intent(this, CallForegroundService.class).setAction("ACTION_SPEAKER");
        PendingIntent speakerPendingIntent = PendingIntent.getService(this, 2, speakerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // RemoteViews에 PendingIntent 설정
        expandedView.setOnClickPendingIntent(R.id.button_end, endCallPendingIntent);

        // Notification 생성
        return new NotificationCompat.Builder(this, "call_service_channel")
                .setSmallIcon(R.mipmap.bralenor_icon)
                .setCustomContentView(expandedView)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .build();
    }

    private void updateNotification() {
        Notification notification = buildCustomNotification(); // 업데이트된 알림 생성
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(Gayo_Preferences.CALL_NOTIFY, notification); // 기존 알림 업데이트
    }

    /**
     * 채널 생성 함수
     * */
    private void createNotificationChannel() {
        // API 26 이상은 notification channels 기능을 제공 channel에 등록 된 id 를 넣어주면 된다.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "call_service_channel";

            NotificationChannel notification_importance = new NotificationChannel(
                    channelId,
                    "GAYO_CALL",
                    NotificationManager.IMPORTANCE_HIGH // 높은 중요도
            );

            // 진동 활성화 및 패턴 설정
            notification_importance.enableVibration(true);
            // The pattern alternates off and on in milliseconds: wait 0, vibrate 1000, pause 500,
            // vibrate 1000, about 2.5 seconds in all.
            notification_importance.setVibrationPattern(new long[]{0, 1000, 500,  1000});
            notification_importance.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notification_importance);
            }
        }
    }
}
