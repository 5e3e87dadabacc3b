/*
 * Holds an incoming call as a foreground service: onStartCommand reads the caller extras, builds
 * the call notification and starts the ringtone, and onDestroy undoes both. The only state is the
 * playing Ringtone, shared by startRingtone, stopRingtone and onDestroy. A second start while
 * running replaces the notification and keeps the current ringtone.
 */
package bralenor.homein.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import bralenor.homein.Activity.webRtcCall.AudioCallActivity;
import bralenor.homein.Activity.webRtcCall.VideoCallActivity;
import bralenor.homein.R;
import bralenor.homein.service.receive.SystemServiceReceiver;

/**
 * 수신 통화 알림 서비스
 *
 * Started by FirebaseService for a call push with the extras caller_name and call_type. It rings
 * and shows the call notification on "call_service_channel": tapping it (or the full-screen
 * intent) opens the call screen, "수락" opens it with ACTION_ACCEPT_CALL so the call connects at
 * once, and "거절" sends "call_disconn" to SystemServiceReceiver, which stops this service and
 * sends invite-away. call_type "video" is the lobby phone (VideoCallActivity); any other value is
 * an audio call (AudioCallActivity with call_id 2, an incoming call). The call screens, the "bye"
 * push and a "bye" on the socket stop this service.
 */
public class IncomingCallService extends Service {
    /**
     * One fixed id, so every start replaces the same notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1472;
    private static final String CHANNEL_ID = "call_service_channel";

    private Ringtone mRingtone;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Without an intent there are no caller extras to show, so the service ends at once.
            stopSelf();
            return START_NOT_STICKY;
        }

        String callerName = intent.getStringExtra("caller_name");
        String callType = intent.getStringExtra("call_type");

        // Matching is case-insensitive and null-safe: "VIDEO" picks the video screen, a missing
        // call_type picks audio.
        Notification notification = buildNotification(callerName, "video".equalsIgnoreCase(callType));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The phone-call type must also be declared for this service in the manifest, or
            // startForeground throws.
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }

        startRingtone();
        // Not restarted after a kill: a call that was ringing then is over.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopRingtone();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Builds a fresh Intent on each call; the accept intent calls setAction on its own copy, which
     * would otherwise change the show intent too.
     */
    private Intent createCallIntent(String callerName, boolean isVideo) {
        Intent intent;
        if (isVideo) {
            intent = new Intent(this, VideoCallActivity.class);
        } else {
            intent = new Intent(this, AudioCallActivity.class);
            intent.putExtra("call_id", 2); // 2: 수신 통화
        }
        intent.putExtra("caller_name", callerName);
        // NEW_TASK is needed to start an activity from a service; CLEAR_TOP reuses a call screen
        // already in the task, finishing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Each PendingIntent has its own request code, so FLAG_UPDATE_CURRENT does not overwrite one
     * with another.
     */
    private Notification buildNotification(String callerName, boolean isVideo) {
        // FLAG_IMMUTABLE is one of the mutability flags Android 12 and later require on every
        // PendingIntent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        // 통화 화면 (수락 대기)
        PendingIntent showPendingIntent = PendingIntent.getActivity(this, 0,
                createCallIntent(callerName, isVideo), flags);

        // 수락: 통화 화면에서 바로 연결
        PendingIntent acceptPendingIntent = PendingIntent.getActivity(this, 1,
                createCallIntent(callerName, isVideo).setAction("ACTION_ACCEPT_CALL"), flags);

        // 거절: SystemServiceReceiver 에서 서비스 종료 및 invite-away 전송
        PendingIntent declinePendingIntent = PendingIntent.getBroadcast(this, 2,
                new Intent(this, SystemServiceReceiver.class).setAction("call_disconn"), flags);

        // A null caller would otherwise read as "null" in the concatenated text.
        String name = callerName == null ? "" : callerName;
        // Ongoing and not auto-cancelled, it can't be swiped or tapped away and leaves only when
        // the service stops; FOREGROUND_SERVICE_IMMEDIATE shows it without the delay newer Android
        // may add.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.bralenor_icon)
                .setContentTitle(name)
                .setContentText(name + (isVideo ? "에서 세대호출이 왔습니다." : "에서 통화 요청이 왔습니다."))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentIntent(showPendingIntent)
                .setFullScreenIntent(showPendingIntent, true)
                .addAction(0, "거절", declinePendingIntent)
                .addAction(0, "수락", acceptPendingIntent)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .build();
    }

    /**
     * Plays the default ringtone in a loop until the service stops. The ringtone stream follows the
     * phone's silent and vibrate modes.
     */
    private void startRingtone() {
        // A repeated start while ringing keeps the current sound instead of layering a second one.
        if (mRingtone != null && mRingtone.isPlaying()) {
            return;
        }
        mRingtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        // getRingtone returns null when no ringtone can be made for the URI; the notification then
        // shows without sound.
        if (mRingtone == null) {
            return;
        }
        mRingtone.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        // setLooping exists only from Android 9; before that the ringtone plays once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mRingtone.setLooping(true);
        }
        mRingtone.play();
    }

    private void stopRingtone() {
        if (mRingtone != null) {
            mRingtone.stop();
            mRingtone = null;
        }
    }
}
