/*
 * Builds ongoing notifications with three action buttons that send the broadcasts "auto", "open"
 * and "list", limited to this app's package, on a "default" channel created at construction on O
 * and later. getNotification sets the first button's label from its flag and picks a builder that
 * fits the platform level; notify() builds and posts the result. The NotificationManager is
 * fetched lazily and cached.
 */
package bralenor.homein.Bluetooth;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import bralenor.homein.R;

class NotificationHelper extends ContextWrapper {
    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            // The channel id "default" must match the id given to the builders, or posts on O and
            // later have no channel.
            NotificationChannel channel = new NotificationChannel("default", "default_channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(channel);
        }
    }

    /**
     * Always uses the builder constructor that takes a channel id, so it needs O or later; the
     * first button is always labelled as auto ON.
     */
    public Notification.Builder getNotification1(String title, String body) {
        int icon_resource = R.drawable.push_icon;
        int icon_low_resource = R.drawable.push_icon_lo;

        Intent intent_auto = new Intent("auto").setPackage(getPackageName());
        Intent intent_open = new Intent("open").setPackage(getPackageName());
        Intent intent_list = new Intent("list").setPackage(getPackageName());

        // FLAG_IMMUTABLE is added on M and later; FLAG_UPDATE_CURRENT makes an existing
        // PendingIntent with the same request code take this intent's extras.
        int intent_flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

        // Each button gets its own request code (0, 1, 2), so the three PendingIntents stay
        // separate.
        PendingIntent pending_auto = PendingIntent.getBroadcast(getApplicationContext(), 0, intent_auto, intent_flag);
        PendingIntent pending_open = PendingIntent.getBroadcast(getApplicationContext(), 1, intent_open, intent_flag);
        PendingIntent pending_list = PendingIntent.getBroadcast(getApplicationContext(), 2, intent_list, intent_flag);

        return new Notification.Builder(getApplicationContext(), "default")
                .setContentTitle("GAYO")
                .setSmallIcon(icon_low_resource)
                .setAutoCancel(false).setWhen(0)
                .addAction(0, "자동 ON", pending_auto)
                .addAction(1, "문열림", pending_open)
                .addAction(2, "목록받기", pending_list)
                .setOngoing(true);
    }

    /**
     * value chooses the first button's label between auto ON and auto OFF; below O the builder is
     * made without a channel id.
     */
    public Notification.Builder getNotification(String title, String message, boolean value) {
        Intent intent_auto = new Intent("auto").setPackage(getPackageName());
        Intent intent_open = new Intent("open").setPackage(getPackageName());
        Intent intent_list = new Intent("list").setPackage(getPackageName());

        int intent_flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pending_auto = PendingIntent.getBroadcast(getApplicationContext(), 0, intent_auto, intent_flag);
        PendingIntent pending_open = PendingIntent.getBroadcast(getApplicationContext(), 1, intent_open, intent_flag);
        PendingIntent pending_list = PendingIntent.getBroadcast(getApplicationContext(), 2, intent_list, intent_flag);

        int icon_resource = R.drawable.push_icon;
        int icon_low_resource = R.drawable.push_icon_lo;
        String label = value ? "자동 ON" : "자동 OFF";


        Notification.Builder builder = null;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            builder = new Notification.Builder(getApplicationContext(), "default")
                    .setContentTitle("GAYO")
                    .setSmallIcon(icon_low_resource)
                    .setAutoCancel(false).setWhen(0)
                    .addAction(0, label, pending_auto)
                    .addAction(1, "문열림", pending_open)
                    .addAction(2, "목록받기", pending_list)
                    .setOngoing(true);
        }
        else {
            builder = new Notification.Builder(getApplicationContext())
                    .setContentTitle("GAYO")
                    .setSmallIcon(icon_low_resource)
                    .setAutoCancel(false).setWhen(0)
                    .addAction(0, label, pending_auto)
                    .addAction(1, "문열림", pending_open)
                    .addAction(2, "목록받기", pending_list)
                    .setOngoing(true);
        }

        return builder;
    }

    /**
     * Posting again with the same id replaces the earlier notification instead of adding a new
     * one.
     */
    public void notify(int id, Notification.Builder notification) {
        getManager().notify(id, notification.build());
    }

    /**
     * The NotificationManager is looked up on first use and cached, so the constructor can call
     * this before any notification is built.
     */
    private NotificationManager getManager() {
        if ( manager == null ) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private int getSmallIcon() {
        return android.R.drawable.stat_notify_chat;
    }
}
