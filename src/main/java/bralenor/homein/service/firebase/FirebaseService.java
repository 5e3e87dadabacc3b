/*
 * Receives Firebase push messages and dispatches them by their data fields: onMessageReceived
 * pulls the title and body, and sendIntent runs two switches in order. The first switch, on
 * "action", refreshes door-lock data, forces a logout, or drives the call WebSocket. The second,
 * on "pushType", speaks text, starts the incoming-call service, or picks the activity a
 * notification should open. setBuilder and setNotification share the builder field: it is built
 * before the second switch, may be restyled inside it, and is posted and cleared at the end.
 * onNewToken keeps the current registration token in the "token_info" preferences.
 */
package bralenor.homein.service.firebase;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Activity.doorlock.publicService.NoticeDetails;
import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.Activity.notice.NoticeDetailActivity;
import bralenor.homein.Activity.user.Gayo_UserView;
import bralenor.homein.R;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.Util.Helper.DeviceHelper;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.service.IncomingCallService;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.BufferedInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Firebase_Message Receiver Service
 */
public class FirebaseService extends FirebaseMessagingService {

    /**
     * Created on the first AUDIO push and then reused for every later one while this service
     * instance lives.
     */
    private TextToSpeech textToSpeech;
    /**
     * Shared notification under construction: setBuilder fills it, the "url" case adds a picture
     * to it, and setNotification posts it and resets it to null.
     */
    private NotificationCompat.Builder builder = null;
    /**
     * Held in a field because the delayed speech runnable reads it when it runs, not when it is
     * posted; a second AUDIO push within that delay replaces the text before it is spoken.
     */
    private String ttsMsg = "";

    private Gayo_SharedPreferences mPrefUser = null;

    /**
     * Lazily opened in onMessageReceived; sendIntent reads its authorization when a call invite
     * opens the WebSocket.
     */
    private Gayo_SharedPreferences mPrefGlobal = null;
    private Gayo_SharedPreferences mPrefToken = null;

    @Override
    public void onNewToken(@NonNull String s) {
        // Saves each refreshed token under "token_id" so the rest of the app can read the latest
        // one.
        super.onNewToken(s);

        if (mPrefToken == null)
            mPrefToken = new Gayo_SharedPreferences(this.getApplicationContext(), "token_info");
        mPrefToken.putString("token_id", s);
        Log.i(this.getClass().getName(), "onNewToken");

    }

    @Override
    public void onMessageReceived(@NonNull final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);


        String body = null;
        String title = null;
        // Both preference stores are opened lazily, so that sendIntent always finds mPrefGlobal
        // set.
        if (mPrefGlobal == null)
            mPrefGlobal = new Gayo_SharedPreferences(this.getApplicationContext(), "global_info");

        if (mPrefToken == null)
            mPrefToken = new Gayo_SharedPreferences(this.getApplicationContext(), "token_info");

        // Title and body come from the data payload keys "dialog_title" and "msg". Either may be
        // null, and then no notification builder is made.
        title = remoteMessage.getData().get("dialog_title");
        body = remoteMessage.getData().get("msg");

        sendIntent(remoteMessage, title, body);

    }

    private void sendIntent(RemoteMessage remoteMessage, String title, String body) {
        GlobalApplication global = (GlobalApplication) getApplicationContext();

        Intent intent = null;

        Log.e(getClass().getName(), "Type: " + remoteMessage.getData().get("type"));
        Log.e(getClass().getName(), "Push Type: " + remoteMessage.getData().get("pushType"));
        Log.e(getClass().getName(), "Action: " + remoteMessage.getData().get("action"));

        // When the "log" flag is "O" (any case), receipt is reported to the server with building
        // code, dong, ho and push state; a missing field is sent as an empty string.
        if (remoteMessage.getData().get("log") != null && Objects.requireNonNull(remoteMessage.getData().get("log")).equalsIgnoreCase("O")) {
            String BuilCode = remoteMessage.getData().get("BuilCode") == null ? "" : remoteMessage.getData().get("BuilCode");
            String BuilDong = remoteMessage.getData().get("BuilDong") == null ? "" : remoteMessage.getData().get("BuilDong");
            String BuilHo = remoteMessage.getData().get("BuilHo") == null ? "" : remoteMessage.getData().get("BuilHo");
            String pushState = remoteMessage.getData().get("PushState") == null ? "" : remoteMessage.getData().get("PushState");
            RetrofitApiCall.getInstance(getApplicationContext()).postPushCheck(BuilCode, BuilDong, BuilHo, pushState);
        }
        // A null "action" or "pushType" makes requireNonNull or equalsIgnoreCase throw
        // NullPointerException. The outer catch logs "Remote Data Null", and no notification is
        // posted for that message.
        try {
            switch (Objects.requireNonNull(remoteMessage.getData().get("action"))) {
                case "DOORLOCK_COMMUNITY_PAYMENT":
                case "UPDATE_RESIDENCE":
                case "UPDATE_GATES":
                    // The three door-lock push types refresh the door-lock scan list. Any other
                    // push type under these actions reloads the Bluetooth scan list and the NFC
                    // card info, and a failure there is only logged.
                    if (remoteMessage.getData().get("pushType").equalsIgnoreCase("DOORLOCK_UPDATEGATES")
                     || remoteMessage.getData().get("pushType").equalsIgnoreCase("DOORLOCK_RESIDENCE_UPDATE")
                     || remoteMessage.getData().get("pushType").equalsIgnoreCase("DOORLOCK_COMMUNITY_PAYMENT_UPDATE")) {
                        RetrofitApiCall.getInstance(getApplicationContext()).postDoorLockScanList();
                    } else {
                        Log.e(getClass().getName(), "UPDATE");
                        try {
                            RetrofitApiCall.getInstance(getApplicationContext()).getBtScanList();
                            RetrofitApiCall.getInstance(getApplicationContext()).postNFCCardInfo();
                        } catch (Exception e) {
                            Log.e(getClass().getName(), "Exception : " + e.getMessage());
                        }
                    }
                    break;
                case "FORCE_LOGOUT":
                    // FORCE_LOGOUT calls processReboot with true, while the APP_RESTART push type
                    // below calls it with false.
                    global.processReboot(true);
                    break;
                case "officeCall_Request":
                case "guardCall_Request":
                case "lobbyphoneCall_Request":
                    // Only response code "100" continues. Any other code logs and returns at once,
                    // so the second switch and the notification are skipped.
                    if (!remoteMessage.getData().get("code").equalsIgnoreCase("100")) {
                        Log.e(getClass().getName(), "WebSocket Response Code: " + remoteMessage.getData().get("code"));
                        return;
                    }
                    switch (remoteMessage.getData().get("method")) {
                        case "invite":
                            // An invite opens the signalling WebSocket with the stored
                            // authorization. It then hands the whole data map to the application
                            // as an "invite-ack" model.
                            global.openWebSocket("wss://signalserver.example:28088/ws", mPrefGlobal.getAuthorization());
                            global.setWebSocketModel("invite-ack", remoteMessage.getData());
                            break;
                        case "bye":
                            Log.i("HttpWebSocket", "FCM Bye, Sender Over");
                            // A bye stops the incoming-call screen service and closes the socket.
                            // It then returns, so no notification follows.
                            stopService(new Intent(this, IncomingCallService.class));
                            global.closeWebSocket();
                            return;

                    }
                    break;
            }

            // Both fields must be non-null and non-empty; if either is missing, builder stays as
            // it was and setNotification may post nothing.
            if (title != null && body != null && !title.isEmpty() && !body.isEmpty()) {
                setBuilder(title, body);
            }

            switch (Objects.requireNonNull(remoteMessage.getData().get("pushType"))) {
                case "AUDIO":
                    // The spoken text comes from the "body" key, not from "msg".
                    ttsMsg = remoteMessage.getData().get("body");

                    if (textToSpeech == null) {
                        // The init listener sets Korean as the language once the engine reports
                        // its status.
                        textToSpeech = new TextToSpeech(this, status -> textToSpeech.setLanguage(Locale.KOREAN));
                    }
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(1.0f);
                    Log.e(getClass().getName(), "audio msg = " + ttsMsg);
                    // Speaking is delayed 1000 ms on the main looper, which gives a newly created
                    // engine time to initialize. QUEUE_FLUSH drops any speech still playing.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (ttsMsg != null && !ttsMsg.isEmpty()) {
                            textToSpeech.speak(ttsMsg, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }, 1000);
                    break;
                case "GAYO_NOTICE":
                    String pushType = remoteMessage.getData().get("pushType");
                    String action = remoteMessage.getData().get("action");
                    String noticeUrl = remoteMessage.getData().get("noticeUrl");

                    intent = new Intent(getApplicationContext(), Gayo_UserView.class);
                    intent.putExtra("pushType", pushType);
                    intent.putExtra("action", action);
                    intent.putExtra("noticeUrl", noticeUrl);
                    // The terms page URL is the notice list address with the account phone number
                    // as the srch_resi_hp query value.
                    intent.putExtra("terms_url", Gayo_Url.URL_NOTICE_LIST + "?srch_resi_hp=" + Gayo_SharedPreferences.PrefAccountInfo.prefItem.getPhoneNumber());
                    // CLEAR_TOP with SINGLE_TOP reuses an activity already on top and clears any
                    // above it, rather than stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                case "APARTMENT_NOTICE":
                    String pushType2 = remoteMessage.getData().get("pushType");
                    String action2 = remoteMessage.getData().get("action");
                    String noticeUrl2 = remoteMessage.getData().get("announcementId");

                    intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                    intent.putExtra("pushType", pushType2);
                    intent.putExtra("action", action2);
                    intent.putExtra("announcementId", noticeUrl2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                case "AS":
                    String pushTypeAS = remoteMessage.getData().get("pushType");
                    String actionAS = remoteMessage.getData().get("action");

                    intent = new Intent(getApplicationContext(), ASCenterActivity.class);
                    intent.putExtra("pushType", pushTypeAS);
                    intent.putExtra("action", actionAS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                
                case "DOORLOCK_COMMUNITY_NOTICE": 
                    String pushType3 = remoteMessage.getData().get("pushType");
                    String action3 = remoteMessage.getData().get("action");
                    String seq = remoteMessage.getData().get("announcementId");

                    intent = new Intent(getApplicationContext(), NoticeDetails.class);
                    intent.putExtra("pushType", pushType3);
                    intent.putExtra("action", action3);
                    // The announcement id must be a decimal integer string, because it is passed
                    // as the int extra "seq".
                    intent.putExtra("seq", Integer.parseInt(seq));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                case "APP_RESTART":
                    global.processReboot(false);
                    break;
                case "lobbyphoneCall":
                case "guardCall":
                case "officeCall":
                    String pushCallType = remoteMessage.getData().get("pushType");
                    String callAction = remoteMessage.getData().get("action");

                    // Only an invite starts ringing. Other methods fall to the break and end with
                    // setNotification.
                    if (Objects.requireNonNull(remoteMessage.getData().get("method")).equalsIgnoreCase("invite")) {
                        String callName = null;
                        if (callAction != null) {
                            // The caller name is picked by the action's prefix, e.g.
                            // "guardCall_Request" starts with "guardCall". An action matching none
                            // of the prefixes leaves the name null.
                            if (callAction.startsWith("lobbyphoneCall")) {
                                callName = "공동현관";
                            } else if (callAction.startsWith("guardCall")) {
                                callName = "경비실";
                            } else if (callAction.startsWith("officeCall")) {
                                callName = "관리 사무소";
                            }
                        }
                        // The service is started only if it is not already running, so a repeated
                        // invite does not ring twice. On Android O and later it must be started as
                        // a foreground service.
                        if (!DeviceHelper.isServiceRunning(this, IncomingCallService.class)) {
                            Intent serviceIntent = new Intent(this, IncomingCallService.class);
                            serviceIntent.putExtra("caller_name", callName);
                            serviceIntent.putExtra("call_type", remoteMessage.getData().get("callType"));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(serviceIntent);
                            } else {
                                startService(serviceIntent);
                            }
                        }
                        // Returning here keeps a call invite from also posting an ordinary
                        // notification.
                        return;
                    }
                    break;
                case "SHOW_NOTICE_DIALOG":
                    String pushType4 = remoteMessage.getData().get("pushType");
                    intent = new Intent(getApplicationContext(), MainRenewalActivity.class);
                    intent.putExtra("pushType", pushType4);
                    // The main screen gets the same title and body that the notification shows, so
                    // it can show them in a dialog.
                    intent.putExtra("title", title);
                    intent.putExtra("msg", body);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                case "url":
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.setBigContentTitle("제목").setSummaryText("메세지");
                    URL url;
                    URLConnection conn;
                    BufferedInputStream bis;
                    Bitmap bm;
                    try {

                        // Downloads the image at the "url" data field and attaches it as the
                        // expanded picture. Any failure is printed, and the notification is still
                        // posted without the picture.
                        url = new URL(remoteMessage.getData().get("url"));
                        conn = url.openConnection();
                        conn.connect();
                        bis = new BufferedInputStream(conn.getInputStream());
                        bm = BitmapFactory.decodeStream(bis);
                        bis.close();
                        bigPictureStyle.bigPicture(bm);

                        builder.setStyle(bigPictureStyle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            // Every push type without an early return gets here; intent is null unless a case
            // above chose a target activity.
            setNotification(intent);

        } catch (NullPointerException e) {
            Log.e(getClass().getName(), "Remote Data Null");
            e.printStackTrace();
        }
    }

    private void setNotification(Intent intent) {
        GlobalApplication global = (GlobalApplication) getApplicationContext();

        // The id is the current hour and minute as an int, e.g. 14:05 gives "1405", so 1405. Two
        // pushes within the same minute share an id, and the later one replaces the earlier
        // notification.
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat simpleDate = new SimpleDateFormat("HHmm");
        String strCreatedDate = simpleDate.format(date);
        int notificationId = Integer.parseInt(strCreatedDate);
        PendingIntent pendingIntent = null;
        if (intent != null) {
            // The request code is the millisecond clock truncated to int, so each PendingIntent
            // gets its own slot and keeps its own extras under FLAG_UPDATE_CURRENT. From Android S
            // on, a mutability flag is required, hence FLAG_IMMUTABLE.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Tap action, sound, vibration and auto-cancel are set only when there is an activity to
        // open. Without one, the notification is posted plain.
        if (pendingIntent != null && builder != null) {
            builder.setContentIntent(pendingIntent);
            builder.setDefaults(DeviceHelper.setSoundVibrate(true, true, true));
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setAutoCancel(true); // 알림 터치시 반응후 삭제여부
        }
        // Posts only when the application has a notification manager and a builder exists.
        // Clearing builder afterwards makes the next message start from its own title and body.
        if (global.getManager() != null && builder != null) {
            global.getManager().notify(notificationId, builder.build());
            builder = null;
        }
    }

    private void setBuilder(String title, String msg) {
        // Builds on the "GAYO_PUSH" channel. The big-text style shows the whole message when
        // expanded, and the content text shows it when collapsed.
        builder = new NotificationCompat.Builder(getApplicationContext(), "GAYO_PUSH")
                .setSmallIcon(R.mipmap.bralenor_icon) // Application Small Icon
                .setContentTitle(title) // 푸시알림 제목
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg); // 푸시알림 내용
    }
}
