/*
 * Exercises FirebaseService's handling of data pushes after a resident signs in. Each test builds
 * a message with Phone.data and hands it over through Phone.push, then reads the posted
 * notifications from the NotificationManager shadow. latest picks the newest by its when time, and
 * tapTarget unwraps its PendingIntent into the Intent a tap would start, which user.launch opens.
 * Setup fetches the building's first announcement from the API, so notice pushes carry an id and
 * title the server knows.
 */
package bralenor.homein.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.List;

import bralenor.homein.DeviceUser;
import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.Activity.notice.NoticeDetailActivity;
import bralenor.homein.Activity.user.Gayo_UserView;
import bralenor.homein.preference.Gayo_SharedPreferences;

/** Push messages from the FCM host: their notifications, where a tap leads, and the main screen's routing. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final DeviceUser user = new DeviceUser();
    /**
     * The first announcement of building 2001; its announcementId and title feed the notice pushes
     * and their checks.
     */
    private JSONObject notice;

    @Before
    public void signIn() throws Exception {
        String token = Phone.signedIn(user);
        // The authorization returned by sign-in lets this direct GET pass the API's check.
        notice = new JSONArray(Phone.get(token, "GetAnnouncmentsList?buildingCode=2001")).getJSONObject(0);
    }

    private static List<Notification> notifications() {
        return shadowOf(Phone.app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The notification the last push raised: the newest (the beacon-mode notification is up as well). */
    private static Notification latest() {
        // The list is never empty after sign-in because the beacon-mode notification is up, so get
        // does not throw.
        return notifications().stream().max(Comparator.comparingLong(n -> n.when)).get();
    }

    /** The screen a tap on the latest notification opens. */
    private static Intent tapTarget() {
        // getSavedIntent returns the Intent the PendingIntent was built with.
        return shadowOf(latest().contentIntent).getSavedIntent();
    }

    @Test
    public void anApartmentNoticePushOpensTheNoticeFromItsNotification() throws Exception {
        Phone.push(Phone.data("pushType", "APARTMENT_NOTICE", "action", "NOTICE", "dialog_title", "아파트 공지",
                "msg", notice.getString("title"), "announcementId", notice.getString("announcementId")));

        Notification n = latest();
        assertEquals("아파트 공지", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(notice.getString("title"), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Activity screen = user.launch(tapTarget());
        assertTrue(screen instanceof NoticeDetailActivity);
        assertTrue(user.visibleText().contains(notice.getString("title")));
    }

    @Test
    public void eachNoticeKindLeadsToItsScreen() throws Exception {
        // Without a title there is nothing to show.
        int shown = notifications().size();
        Phone.push(Phone.data("pushType", "AS", "action", "AS", "dialog_title", "", "msg", "답변이 등록되었습니다."));
        // Unchanged count: the push without a title posted nothing.
        assertEquals(shown, notifications().size());

        Phone.push(Phone.data("pushType", "AS", "action", "AS", "dialog_title", "A/S", "msg", "답변이 등록되었습니다."));
        // An AS push leads to ASCenterActivity.
        assertEquals(ASCenterActivity.class.getName(), tapTarget().getComponent().getClassName());

        Phone.push(Phone.data("pushType", "GAYO_NOTICE", "action", "NOTICE", "dialog_title", "공지", "msg", "점검 안내",
                "noticeUrl", "https://www.notice.example/12"));
        assertEquals(Gayo_UserView.class.getName(), tapTarget().getComponent().getClassName());
        // The push's noticeUrl travels to Gayo_UserView as an extra of the same name.
        assertEquals("https://www.notice.example/12", tapTarget().getStringExtra("noticeUrl"));

        Phone.push(Phone.data("pushType", "SHOW_NOTICE_DIALOG", "action", "NOTICE", "dialog_title", "관리사무소",
                "msg", "단수 안내: 내일 10시부터 2시간"));
        assertEquals(MainRenewalActivity.class.getName(), tapTarget().getComponent().getClassName());
        // The dialog push opens the main screen and carries its msg along as an extra.
        assertEquals("단수 안내: 내일 10시부터 2시간", tapTarget().getStringExtra("msg"));
    }

    @Test
    public void aNoticeDialogPushShowsItsMessageOnTheMainScreen() {
        Phone.push(Phone.data("pushType", "SHOW_NOTICE_DIALOG", "action", "NOTICE", "dialog_title", "관리사무소",
                "msg", "단수 안내: 내일 10시부터 2시간"));
        // Keeps the popup open so visibleText can find the message in it.
        user.tapDialogs = false;
        Activity main = user.launch(tapTarget());

        assertTrue(main instanceof MainRenewalActivity);
        assertTrue(user.visibleText().contains("단수 안내: 내일 10시부터 2시간"));
    }

    @Test
    public void theLauncherHandsANoticePushToTheMainScreenWhichOpensIt() throws Exception {
        // A push that arrives while the app is closed is shown by the system; its tap opens the launcher with the data.
        Intent launcher = Phone.app().getPackageManager().getLaunchIntentForPackage(Phone.app().getPackageName());
        // These extras stand for the push data the system puts on the launcher intent.
        launcher.putExtra("pushType", "APARTMENT_NOTICE").putExtra("action", "NOTICE")
                .putExtra("announcementId", notice.getString("announcementId"));
        user.launch(launcher);

        assertTrue(user.current() instanceof NoticeDetailActivity);
        assertTrue(user.visibleText().contains(notice.getString("title")));
        // It opens in the main screen's task: a new, cleared task would drop the main screen and cancel the result.
        assertEquals(0, user.current().getIntent().getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Back on the main screen, which loads once the notice closes.
        user.current().onBackPressed();
        // Lets the main screen load once the notice closes.
        user.settle();
        assertTrue(user.current() instanceof MainRenewalActivity);
        assertTrue(user.visibleText().contains("스탠드인 아파트"));
    }

    @Test
    public void aLogoutPushSignsTheAppOut() {
        Phone.push(Phone.data("pushType", "FORCE_LOGOUT", "action", "FORCE_LOGOUT"));

        // FORCE_LOGOUT removes the authorization from global_info, so getAuthorization returns
        // null.
        assertNull(new Gayo_SharedPreferences<>(Phone.app(), "global_info").getAuthorization());
    }
}
