/*
 * Keeps a service in the foreground by posting one ongoing notification under the
 * Gayo_Preferences.GLOBAL_NOTIFY id, and builds that notification with broadcast buttons. The
 * service promotes itself in onCreate and drops the notification in onDestroy. The static
 * startForeground and stopForeground helpers take any Service, so another service such as
 * Gayo_NeedSensor can show the same notification. Both getNotification overloads create broadcast
 * PendingIntents for the actions "auto", "open", "locate" and "systemcheck", then pick a builder
 * by API level; the overload with isAutoModeOn also labels the auto-mode control to match the
 * current state.
 */
package bralenor.homein.Bluetooth;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import bralenor.homein.R;
import bralenor.homein.preference.Gayo_Preferences;

public class ForeGroundService extends Service {
    /**
     * Cached NotificationManager, filled on the first call to getManager and reused after that.
     */
    private NotificationManager manager;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only by starting it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Promotion happens right after creation because on API 26+ a service started with
        // startForegroundService must call startForeground soon after, or the system stops it with
        // an error.
        ForeGroundService.startForeground(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the notification as well as the foreground state.
        stopForeground(true);
    }

    /**
     * A null service is ignored, and any exception from building or posting the notification is
     * caught and logged, so a failed promotion leaves the service running in the background
     * instead of crashing the caller.
     */
    public static void startForeground(Service context) {
        if (context != null) {
            try {
                Notification notification = getNotification(context);
                if (notification != null) {
                    context.startForeground(Gayo_Preferences.GLOBAL_NOTIFY, notification);
                }
            } catch (Exception e) {
                e.getStackTrace();
                Log.e("", e.toString());
            }
        }
    }

    public static void stopForeground(Service context) {
        if (context != null) {
            try {
                context.stopForeground(true);
            } catch (Exception e) {
                e.getStackTrace();
                Log.e("", e.toString());
            }
        }
    }

    /**
     * Works like the one-argument helper, but the notification reflects isAutoModeOn; calling
     * startForeground again with the same id replaces the posted notification, so this can refresh
     * the auto-mode label on a running service.
     */
    public static void startForeground(Service context, boolean isAutoModeOn) {
        if (context != null) {
            try {
                Notification notification = getNotification(context, isAutoModeOn);
                if (notification != null) {
                    context.startForeground(Gayo_Preferences.GLOBAL_NOTIFY, notification);
                }
            } catch (Exception e) {
                Log.e("", e.toString());
            }
        }
    }

    /**
     * Builds the default notification, leaving the auto-mode control with the layout's own text.
     */
    public static Notification getNotification(Context theContext) {
        Notification notification;
        Intent actionAuto = new Intent("auto");
        Intent actionOpen = new Intent("open");
        Intent actionLocate = new Intent("locate");
        Intent actionSystemCheck = new Intent("systemcheck");

        // From API 31 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_UPDATE_CURRENT makes a repeat build reuse the existing PendingIntent and
        // refresh its intent instead of making a new one.
        int flat = 0;
        if (Build.VERSION.SDK_INT >= 31) {
            flat = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flat = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // Each button gets its own request code from 0 to 3, so the four PendingIntents stay
        // distinct and a later build with the same code updates the earlier one.
        PendingIntent autoPIntent = PendingIntent.getBroadcast(theContext, 0, actionAuto, flat);

        PendingIntent Open = PendingIntent.getBroadcast(theContext, 1, actionOpen, flat);

        PendingIntent changeSensitivity = PendingIntent.getBroadcast(theContext, 2, actionLocate, flat);

        PendingIntent systemcheck;
        if (Build.VERSION.SDK_INT >= 31) {
            systemcheck = PendingIntent.getBroadcast(theContext, 3, actionSystemCheck, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            systemcheck = PendingIntent.getBroadcast(theContext, 3, actionSystemCheck, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The custom layout is attached only in the API 26+ branch; the older branch shows plain
        // text actions instead.
        RemoteViews contentView = new RemoteViews(theContext.getPackageName(), R.layout.custom_notification);

        contentView.setOnClickPendingIntent(R.id.lay_notify_auto, autoPIntent); //자동모드
        contentView.setOnClickPendingIntent(R.id.lay_notify_car_gate_open, Open);
        contentView.setOnClickPendingIntent(R.id.lay_notify_sensitivity, changeSensitivity);
        contentView.setOnClickPendingIntent(R.id.lay_notify_sys_check, systemcheck);

        int icon = R.drawable.push_icon;
        int icon_low = R.drawable.push_icon_lo;

        // API 25 and below: a compat notification with maximum priority and three text actions
        // bound to the first three PendingIntents; the system-check intent gets no button on this
        // path.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) { // Android 7 버전까지
            Log.e("ForeGroundService", "LOLLIPOP");
            notification = (new NotificationCompat.Builder(theContext)
                    .setContentTitle("GAYO")
                    .setSmallIcon(icon_low)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setWhen(0)
                    .addAction(0, "자동 ON", autoPIntent)
                    .addAction(1, "주차게이트", Open)
                    .addAction(2, "새로고침", changeSensitivity)
                    .setOngoing(true).setTicker("").build());
            notification.flags = 0x00000010;
            return notification;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("ForeGroundService", "LOLLIPOP");
            // On API 26+ the notification goes to the channel with this id, which must already be
            // registered with the NotificationManager, or startForeground rejects the
            // notification.
            String channelId = "GAYO";
            notification = (new Notification.Builder(theContext, channelId)
                    .setContentTitle("GAYO").setSmallIcon(icon_low).setAutoCancel(false).setWhen(0).setCustomContentView(contentView)
                    .setTicker("").build());
            notification.flags = 0x00000010;
            return notification;
        } else {
            Log.e("ForeGroundService", "not LOLLIPOP");
            notification = (new NotificationCompat.Builder(theContext)
                    .setContentTitle("GAYO")
                    .setSmallIcon(icon_low)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setWhen(0)
                    .setOngoing(true).setTicker("").build());
            notification.flags = 0x00000010;
            return notification;
        }
    }

    /**
     * Built the same way as the one-argument overload, but the tv_auto text in the custom view and
     * the first compat action label both follow isAutoModeOn.
     */
    public static Notification getNotification(Context theContext, boolean isAutoModeOn) {
        Notification notification;
        Intent actionAuto = new Intent("auto");
        Intent actionOpen = new Intent("open");
        Intent actionLocate = new Intent("locate");
        Intent actionSystemCheck = new Intent("systemcheck");

        int flat = 0;
        if (Build.VERSION.SDK_INT >= 31) {
            flat = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flat = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        PendingIntent autoPIntent = PendingIntent.getBroadcast(theContext, 0, actionAuto, flat);

        PendingIntent Open = PendingIntent.getBroadcast(theContext, 1, actionOpen, flat);

        PendingIntent changeSensitivity = PendingIntent.getBroadcast(theContext, 2, actionLocate, flat);

        PendingIntent systemcheck;
        if (Build.VERSION.SDK_INT >= 31) {
            systemcheck = PendingIntent.getBroadcast(theContext, 3, actionSystemCheck, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            systemcheck = PendingIntent.getBroadcast(theContext, 3, actionSystemCheck, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        RemoteViews contentView = new RemoteViews(theContext.getPackageName(), R.layout.custom_notification);

        contentView.setOnClickPendingIntent(R.id.lay_notify_auto, autoPIntent); //자동모드
        contentView.setOnClickPendingIntent(R.id.lay_notify_car_gate_open, Open);
        contentView.setOnClickPendingIntent(R.id.lay_notify_sensitivity, changeSensitivity);
        contentView.setOnClickPendingIntent(R.id.lay_notify_sys_check, systemcheck);

        int icon = R.drawable.push_icon;
        int icon_low = R.drawable.push_icon_lo;

        // Example: with isAutoModeOn true, tv_auto shows option_notify_door_open_low_version. The
        // custom view is only shown on API 26+, so this text carries the state only there.
        if (isAutoModeOn) {
            contentView.setTextViewText(R.id.tv_auto, theContext.getString(R.string.option_notify_door_open_low_version));
        } else {
            contentView.setTextViewText(R.id.tv_auto, theContext.getString(R.string.option_notify_door_close_low_version));
        }


        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) { // Android 7 버전까지
            Log.e("ForeGroundService", "LOLLIPOP");
            String Modestate;
            // On API 25 and below the state appears as the first action's label instead: true
            // gives "자동 ON", false gives "자동 OFF".
            if (isAutoModeOn) {
                Modestate = "자동 ON";
            } else {
                Modestate = "자동 OFF";
            }
            notification = (new NotificationCompat.Builder(theContext)
                    .setContentTitle("GAYO")
                    .setSmallIcon(icon_low)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setWhen(0)
                    .addAction(0, Modestate, autoPIntent)
                    .addAction(1, "주차게이트", Open)
                    .addAction(2, "새로고침", changeSensitivity)
                    .setOngoing(true)
                    .setTicker("").build());
            notification.flags = 0x00000010;
            return notification;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = "GAYO";
            notification = (new Notification.Builder(theContext, channelId)
                    .setContentTitle("GAYO").setSmallIcon(icon_low).setAutoCancel(false).setWhen(0).setCustomContentView(contentView)
                    .setTicker("").build());
            notification.flags = 0x00000010;
            return notification;
        } else {
            Log.e("ForeGroundService", "not LOLLIPOP");
            notification = (new NotificationCompat.Builder(theContext)
                    .setContentTitle("GAYO")
                    .setSmallIcon(icon_low)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setWhen(0)
                    .setOngoing(true).setTicker("").build());

            notification.flags = 0x00000010;
            return notification;
        }
    }


    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }
}
