/*
 * Receives push messages and turns their data payload into gate-list refreshes, spoken audio or
 * system notifications. onMessageReceived loads the global and user preference stores into fields
 * and then calls SendBtList and SendIntent in that order, so both can read the stored phone number
 * and alert settings. SendIntent picks a target activity from the "pushType" and "action" keys and
 * passes it to SendNotification only when one was chosen. SendNotification builds the notification
 * through getBuilder or its own builders, chooses an id from the "type" key and applies the sound
 * and vibration flags from GetSoundVibrate.
 */
package bralenor.homein;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import bralenor.homein.Bluetooth.BLEList;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.Main.Gayo_Main;
import bralenor.homein.Receive.Gayo_NoticeReceive;
import bralenor.homein.SharedPreferences.Gayo_SharedPreferences;
import bralenor.homein.Url.Gayo_Url;
import bralenor.homein.User.Gayo_UserView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.BufferedInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingServ";

    // Notification Channel ID.         
    private static final String CHANNEL_ID = "pushnoty";

    // Notification Channel 이름.   
    private static final String CHANNEL_NAME = "pushnoty";

    // Notification Channel 설정값.
    private NotificationChannel mChannel;

    // Global, User 설정정보 저장을 위한 객체.
    private Gayo_SharedPreferences mPrefsGlobal = null;
    /**
     * Both stores are opened on each message before any handler runs, because later steps read the
     * user phone number and the alert_push, alert_sound and alert_vib flags from them.
     */
    private Gayo_SharedPreferences mPrefsUser = null;

    // Notification Manager.
    private NotificationManager manager;

    // Notification Builder.
    private NotificationCompat.Builder builder = null;

    // Audio 음성 메시지 
    private TextToSpeech textToSpeech;
    /**
     * Holds the text of the latest AUDIO message, which the delayed speak task reads when it runs.
     */
    private String ttsMsg = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Both handlers run for every message; a message can refresh the gate lists and also post
        // a notification.
        if (remoteMessage.getData() != null) {
            mPrefsGlobal = new Gayo_SharedPreferences(this, "global_info");
            mPrefsUser = new Gayo_SharedPreferences(this, "user_info");

            // Bluetooth 목록 갱신
            SendBtList(remoteMessage);
            // Intent 전송
            SendIntent(remoteMessage);
        }
    }

    private void SendBtList(RemoteMessage remoteMessage) {
        Log.e("BLUETOOTH", "UPDATE");
        // Runs only when the payload has a "pushType" key and its "action" is exactly
        // "UPDATE_GATES".
        if (remoteMessage.getData().containsKey("pushType")) {
            if ("UPDATE_GATES".equals(remoteMessage.getData().get("action"))) {
                try {
                    // A new BLEList is built from the stored phone number (empty string if none)
                    // for each of the four calls, so each call runs on its own instance.
                    BLEList bl = new BLEList(getApplicationContext(),
                            mPrefsUser.GetString("user_phone_number", ""));
                    bl.execute();
                    bl = new BLEList(getApplicationContext(),
                            mPrefsUser.GetString("user_phone_number", ""));
                    bl.BtScanlist();
                    bl = new BLEList(getApplicationContext(),
                            mPrefsUser.GetString("user_phone_number", ""));
                    bl.BtParkGatelist();
                    bl = new BLEList(getApplicationContext(),
                            mPrefsUser.GetString("user_phone_number", ""));
                    bl.httpGetNFCCardInfo();
                } catch (Exception e) {
                    Log.e(TAG, "Exception : " + e.getMessage());
                }
            }
        }
    }

    private void SendIntent(RemoteMessage remoteMessage) {
        // Set Log for DEBUG
        Log.e("MyFirebaseMService", "TYPE = " + remoteMessage.getData().get("type"));

        // Intent for Notification
        Intent intent = null;

        // HOMEIN GAYO TYPE CHECK
        if (remoteMessage.getData().containsKey("pushType")) {
            // The action checks set the intent first; a later pushType branch that matches
            // replaces it, so pushType wins when both apply.
            if ("SHOW_ANNOUNCEMENT".equals(remoteMessage.getData().get("action"))) {
                // 아파트 공지사항 화면으로 이동.
                intent = new Intent(getApplicationContext(), Gayo_NoticeReceive.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if ("UPDATE_RESIDENCE".equals(remoteMessage.getData().get("action"))) {
                // 세대 변경: 별도 처리 없음
            } else if ("SHOW_APPLICATION_VERSION".equals(remoteMessage.getData().get("action"))) {
                // 앱 버전 알림: 별도 처리 없음
            }

            //ORIGINAL TYPE CHECK
            if (remoteMessage.getData().get("pushType").equals("SHOW_NOTICE_DIALOG")) {
                // 관리자 공지사항 화면에서 Dialog를 띄우기 위한 데이터 전송.
                String type = remoteMessage.getData().get("pushType");
                String title = remoteMessage.getData().get("dialog_title");
                String msg = remoteMessage.getData().get("msg");

                intent = new Intent(getApplicationContext(), Gayo_Main.class);
                intent.putExtra("pushType", type);
                intent.putExtra("title", title);
                intent.putExtra("msg", msg);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (remoteMessage.getData().get("pushType").equals("AUDIO")) {
                // AUDIO sets no intent, so this message is only spoken and posts no notification.
                ttsMsg = remoteMessage.getData().get("body");

                if (textToSpeech == null) {
                    // The engine is created once per service instance; its listener sets Korean
                    // when initialisation finishes, which happens asynchronously.
                    textToSpeech = new TextToSpeech(this,
                            status -> textToSpeech.setLanguage(Locale.KOREAN));
                }
                textToSpeech.setPitch(1.0f);
                textToSpeech.setSpeechRate(1.0f);

                Log.e(TAG, "audio msg = " + ttsMsg);

                // Speech is posted to the main looper one second later, which gives the engine
                // time to initialise; QUEUE_FLUSH drops anything still being spoken.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (ttsMsg != null && !ttsMsg.isEmpty()) {
                        textToSpeech.speak(ttsMsg, TextToSpeech.QUEUE_FLUSH, null);
                    }
                }, 1000);
            } else if (remoteMessage.getData().get("pushType").equals("GAYO_NOTICE")) {
                String type = remoteMessage.getData().get("pushType");
                String action = remoteMessage.getData().get("action");
                String noticeUrl = remoteMessage.getData().get("noticeUrl");

                intent = new Intent(getApplicationContext(), Gayo_UserView.class);
                intent.putExtra("pushType", type);
                intent.putExtra("action", action);
                intent.putExtra("noticeUrl", noticeUrl);
                // Builds the list address from the stored user's phone number, e.g.
                // URL_NOTICE_LIST + "?srch_resi_hp=" + the number.
                intent.putExtra("notice_url", Gayo_Url.URL_NOTICE_LIST + "?srch_resi_hp=" + Gayo_Pref.gayo_new_user.getPhoneNumber());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (remoteMessage.getData().get("pushType").equals("APARTMENT_NOTICE")) {
                String type = remoteMessage.getData().get("pushType");
                String action = remoteMessage.getData().get("action");
                String announcementId = remoteMessage.getData().get("announcementId");

                // Hands the announcement id to NoticeDetail, which fetches and shows that single
                // notice.
                intent = new Intent(getApplicationContext(), NoticeDetail.class);
                intent.putExtra("pushType", type);
                intent.putExtra("action", action);
                intent.putExtra("announcementId", announcementId);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        }

        // Notification 화면 띄워주기 .
        if (intent != null)
            SendNotification(remoteMessage, intent);
    }

    /**
     * Sets the shared builder with title from "title" and body from "msg"; on Android O and later
     * it is tied to CHANNEL_ID, below that it uses the constructor without a channel.
     */
    private void getBuilder(RemoteMessage remoteMessage) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(GetSmallIcon())
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("msg")))
                    .setContentText(remoteMessage.getData().get("msg"));
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(GetSmallIcon())
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("msg")))
                    .setContentText(remoteMessage.getData().get("msg"));
        }
    }

    // NotificationManager 지연 생성
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    // type에 따라 Notification 생성 및 표시
    private void SendNotification(RemoteMessage remoteMessage, Intent intent) {
        // Intent를 PendingIntent로 변경.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification id
        int nidx = 4;

        // Oreo 이상일 경우 Notification Channel 설정.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

            mChannel.setLightColor(Color.GREEN);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            getManager().createNotificationChannel(mChannel);
        }

        Log.e("sin", "sin -> type" + remoteMessage.getData().get("type"));
        Log.e("sin", "sin -> title" + remoteMessage.getData().get("title"));
        Log.e("sin", "sin -> msg" + remoteMessage.getData().get("msg"));


        // Chooses the notification id from "type"; a new notification with the same id replaces
        // the one shown, so e.g. ht_apply, ht_apply_del, ht_applyNFC and ht_apply_delNFC all share
        // 15 and each replaces the last, while a missing or unknown type uses 0.
        if (remoteMessage.getData().get("type") == null) {
            nidx = 0;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_visitant")) {
            nidx = 0;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_visit_del")) {
            nidx = 1;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_tenant")) {
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_notice")) {
            nidx = 2;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_notice2")) {
            nidx = 3;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_msg")) {
            nidx = 5;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_reply")) {
            nidx = 9;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_as_register")) {
            nidx = 12;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_apply")) {
            nidx = 14;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_apply_del")) {
            nidx = 15;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_applyNFC")) {
            nidx = 15;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("ht_apply_delNFC")) {
            nidx = 15;
            getBuilder(remoteMessage);
        } else if (remoteMessage.getData().get("type").equals("url")) {
            nidx = 17;

            // For "url" the builder always uses CHANNEL_ID and the "dialog_title" key instead of
            // going through getBuilder.
            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.push_icon)
                    .setContentTitle(remoteMessage.getData().get("dialog_title"))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("msg")))
                    .setContentText(remoteMessage.getData().get("msg"));

            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle("제목");
            bigPictureStyle.setSummaryText("메세지");

            // Downloads the image from the "url" key and swaps the text style for a picture style;
            // on any failure the text style set above stays.
            try {
                URL url = new URL(remoteMessage.getData().get("url"));
                URLConnection conn = url.openConnection();
                conn.connect();
                BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
                Bitmap bm = BitmapFactory.decodeStream(bis);
                bis.close();

                bigPictureStyle.bigPicture(bm);

                builder.setStyle(bigPictureStyle);

            } catch (Exception e) {
                // 이미지를 받지 못하면 텍스트 알림으로 표시
            }
        } else {
            nidx = 0;
            getBuilder(remoteMessage);
        }

        // After the type switch, a SHOW_NOTICE_DIALOG push replaces whatever builder was chosen
        // with one titled from "dialog_title" and forces id 2.
        if (remoteMessage.getData().get("pushType").equals("SHOW_NOTICE_DIALOG")) {
            nidx = 2;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(getApplicationContext())
                        .setSmallIcon(R.drawable.push_icon)
                        .setContentTitle(remoteMessage.getData().get("dialog_title"))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("msg")))
                        .setContentText(remoteMessage.getData().get("msg"))
                        .setChannelId(CHANNEL_ID);
            } else {
                builder = new NotificationCompat.Builder(getApplicationContext())
                        .setSmallIcon(R.drawable.push_icon)
                        .setContentTitle(remoteMessage.getData().get("dialog_title"))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("msg")))
                        .setContentText(remoteMessage.getData().get("msg"));
            }
        }

        // Intent 적용.
        builder.setContentIntent(pendingIntent);

        // Sound , Vibrate 적용.
        boolean push = mPrefsGlobal.GetBoolean("alert_push", true);
        boolean sound = mPrefsGlobal.GetBoolean("alert_sound", true);
        boolean vibrate = mPrefsGlobal.GetBoolean("alert_vib", true);
        int soundvibrate = GetSoundVibrate(push, sound, vibrate);
        // Only sound and vibration defaults come from the preferences; the notification is still
        // posted when alert_push is false, just without them.
        builder.setDefaults(soundvibrate);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // 노티 클리어 설정 적용.
        builder.setAutoCancel(true);

        // 화면에 표시할 Notification 지정.
        getManager().notify(nidx, builder.build());
    }

    /*
     * GetSmallIcon : 상태바 표시용 Icon
     * @return int
     *   - 리소스 아이디
     */
    private int GetSmallIcon() {
        int smallIcon;

        // Lollipop and later get push_icon_lo; earlier versions get push_icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            smallIcon = R.drawable.push_icon_lo;
        } else {
            smallIcon = R.drawable.push_icon;
        }

        return smallIcon;
    }

    /*
     * GetSoundVibrate : Notification Sound / Vibrate Setting Value.
     * @param1 boolean : Push Notification setting Value.
     * @param2 boolean : Sound Notification setting Value.
     * @param3 boolean : Vibrate Notification setting Value.
     * @return int
     *   - 알림 기본값 플래그.
     */
    private int GetSoundVibrate(boolean push, boolean sound, boolean vibrate) {
        // Combines the three settings into Notification default flags, e.g. push=true,
        // sound=false, vibrate=true gives DEFAULT_VIBRATE; push=false gives 0 whatever the other
        // two are.
        int soundvibrate = 0;

        if (push) {
            if (sound && vibrate) {
                soundvibrate = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
            } else if (sound && !vibrate) {
                soundvibrate = Notification.DEFAULT_SOUND;
            } else if (!sound && vibrate) {
                soundvibrate = Notification.DEFAULT_VIBRATE;
            } else {
                soundvibrate = 0;
            }
        } else {
            soundvibrate = 0;
        }

        return soundvibrate;
    }
}
