package bralenor.homein.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import bralenor.homein.Activity.doorlock.publicService.ApplyDetails;
import bralenor.homein.Activity.doorlock.publicService.ApplyList;
import bralenor.homein.Activity.doorlock.publicService.CommunityMain;
import bralenor.homein.Activity.doorlock.publicService.MyCommDetails;
import bralenor.homein.Activity.doorlock.publicService.MyCommList;
import bralenor.homein.Activity.doorlock.publicService.Notice;
import bralenor.homein.Activity.doorlock.publicService.NoticeDetails;
import bralenor.homein.Activity.doorlock.publicService.PaymentList;
import bralenor.homein.Activity.doorlock.publicService.PaymentListDetails;
import bralenor.homein.Activity.doorlock.publicService.UserTermsWebView;
import bralenor.homein.Activity.doorlock.publicService.facialRecognition.FaceCaptureActivity;
import bralenor.homein.Activity.doorlock.publicService.facialRecognition.ManageUserPhoto;
import bralenor.homein.CameraHost;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.service.firebase.FirebaseService;
import standin.StandInServer;

/** The community facility jobs, from the main menu's community entry, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /**
     * Today in Asia/Seoul, not in the JVM default zone, so the expected months and end dates
     * follow Seoul's calendar.
     */
    private static final LocalDate TODAY = LocalDate.now(ZoneId.of("Asia/Seoul"));
    private final DeviceUser user = new DeviceUser();

    @Before
    public void start() throws Exception {
        StandInServer.start();
        // Clears camera state left over from an earlier test before
        // managePhotoThenRetakeSeesNoFace checks analyzing().
        CameraHost.reset();
    }

    @Test
    public void monthlyPaymentsListAndMonthDetail() throws Exception {
        assertTrue(Resident.openCommunity(user) instanceof CommunityMain);

        // user.tap returns the payment list screen, and the month list is read from that screen.
        ListView months = user.tap(R.id.lay_payment_list_btn).findViewById(R.id.payment_list_view);
        assertTrue(user.current() instanceof PaymentList);
        assertEquals(1, months.getCount());
        View month = Resident.row(months, 0);
        // The month column is zero-padded, e.g. March gives "03".
        assertEquals(String.format("%02d", TODAY.getMonthValue()), text(month, R.id.payment_all_item_month));
        assertEquals("30,000", text(month, R.id.payment_all_item_use_fee));

        // Row buttons are clicked directly rather than through user.tap, so settle must run before
        // reading user.current().
        month.findViewById(R.id.payment_month_details_btn).performClick();
        user.settle();
        assertTrue(user.current() instanceof PaymentListDetails);
        assertEquals("30,000", text(user.current(), R.id.tv_total_amount));
        View fee = Resident.row(user.current().findViewById(R.id.payment_list_view), 0);
        assertEquals("피트니스센터", text(fee, R.id.payment_month_item_name));
        // The fee line is dated the first of the current month, e.g. "03. 01" in March.
        assertEquals(String.format("%02d. 01", TODAY.getMonthValue()), text(fee, R.id.payment_month_item_date));
    }

    @Test
    public void noticesPageSearchAndDetail() throws Exception {
        Resident.openCommunity(user);
        Activity notices = user.tap(R.id.lay_notice_btn);
        assertTrue(notices instanceof Notice);
        ListView list = notices.findViewById(R.id.notice_list_view);
        assertEquals(10, list.getCount());
        assertEquals("2", text(notices, R.id.notice_last_page));

        user.tap(R.id.iv_notice_page_right_btn);
        assertEquals("2", text(notices, R.id.notice_current_page));
        assertEquals(2, list.getCount());

        ((EditText) notices.findViewById(R.id.edit_search)).setText("좌석");
        user.tap(R.id.iv_notice_search_btn);
        assertEquals(1, list.getCount());
        View hit = Resident.row(list, 0);
        assertEquals("독서실", text(hit, R.id.tv_notice_category));

        hit.findViewById(R.id.lay_notice_item).performClick();
        user.settle();
        assertTrue(user.current() instanceof NoticeDetails);
        assertEquals("독서실 좌석 정리 안내", text(user.current(), R.id.tv_notice_title));
        assertEquals("매일 24시에 개인 물품을 정리합니다.", text(user.current(), R.id.tv_notice_contents));
    }

    @Test
    public void noticePushOpensTheNotice() throws Exception {
        // Only signs in. No screen is open when the push arrives.
        Resident.signIn();
        user.settle();
        // setupService creates the service, and the test calls its message callback as the push
        // library would.
        FirebaseService fcm = Robolectric.setupService(FirebaseService.class);
        // The push service's part: the message as it arrives.
        fcm.onMessageReceived(new RemoteMessage.Builder("standin@fcm.googleapis.com")
                .addData("pushType", "DOORLOCK_COMMUNITY_NOTICE").addData("action", "DOORLOCK_COMMUNITY_NOTICE")
                .addData("announcementId", "1").addData("dialog_title", "커뮤니티 공지")
                .addData("msg", "피트니스센터 운영 시간 안내").build());
        Context app = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification is shown for the push.
        assertEquals(1, shown.size());

        Activity detail = user.launch(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertTrue(detail instanceof NoticeDetails);
        assertEquals("피트니스센터 운영 시간 안내", text(detail, R.id.tv_notice_title));
        // The push carries only the announcement id and title, so this facility type can only come
        // from the server's notice, which shows the detail screen loads it by id.
        assertEquals("피트니스센터", text(detail, R.id.tv_notice_type));
    }

    @Test
    public void applyForFacilityAfterTheTermsThenWithdrawIt() throws Exception {
        Resident.openCommunity(user);
        ListView facilities = user.tap(R.id.lay_apply_page_btn).findViewById(R.id.apply_list_view);
        assertTrue(user.current() instanceof ApplyList);
        // Row 1 is the reading room, and row 0 is the gym the resident already uses.
        View readingRoom = Resident.row(facilities, 1);
        assertEquals("독서실", text(readingRoom, R.id.apply_item_name));

        readingRoom.findViewById(R.id.btn_apply_item).performClick();
        user.settle();
        Activity details = user.current();
        assertTrue(details instanceof ApplyDetails);
        assertEquals("3달 이용", text(details, R.id.apply_use_month_2));
        // The fourth period option (monthly use) is hidden for this facility, while the second
        // reads three months.
        assertEquals(View.GONE, details.findViewById(R.id.lay_radio_4).getVisibility());
        user.tap(R.id.lay_radio_2);

        // Not yet agreed to the building's facility terms: the terms page opens; the user agrees.
        user.tap(R.id.btn_apply_comm);
        assertTrue(user.current() instanceof UserTermsWebView);
        user.tap(R.id.agree_btn);
        // After the terms are agreed, the application is sent and the app returns to the facility
        // list, not to the detail screen.
        assertTrue(user.current() instanceof ApplyList);

        // The stand-in holds the application: My community shows it awaiting approval.
        user.current().finish();
        user.settle();
        ListView mine = user.tap(R.id.lay_my_comm_btn).findViewById(R.id.my_comm_list_view);
        // The gym in use plus the new application awaiting approval, in row 1.
        assertEquals(2, mine.getCount());
        View pending = Resident.row(mine, 1);
        assertEquals("독서실", text(pending, R.id.my_page_item_name));
        assertEquals("승인대기중", text(pending, R.id.my_page_status));

        pending.findViewById(R.id.lay_root).performClick();
        user.settle();
        assertTrue(user.current() instanceof MyCommDetails);
        // A pending application offers to cancel, while a facility in use offers to terminate (see
        // the extend test).
        assertEquals("취소하기", text(user.current(), R.id.btn_cancel));
        user.tap(R.id.btn_cancel);
        assertTrue(user.current() instanceof MyCommList);
        // The same ListView shows only one row after the cancel, so the list screen reloads its
        // rows when it comes back to the front.
        assertEquals(1, mine.getCount());
        assertEquals("피트니스센터", text(Resident.row(mine, 0), R.id.my_page_item_name));
    }

    @Test
    public void myCommunityExtendThenCancelTheService() throws Exception {
        Resident.openCommunity(user);
        ListView mine = user.tap(R.id.lay_my_comm_btn).findViewById(R.id.my_comm_list_view);
        View gym = Resident.row(mine, 0);
        assertEquals("이용중", text(gym, R.id.my_page_status));
        gym.findViewById(R.id.lay_root).performClick();
        user.settle();
        assertTrue(user.current() instanceof MyCommDetails);
        assertEquals("해지하기", text(user.current(), R.id.btn_cancel));

        // Extends by the first choice, one month: the use now ends with next month.
        user.tap(R.id.btn_extend_comm);
        assertTrue(user.current() instanceof MyCommList);
        LocalDate next = TODAY.plusMonths(1);
        // The end date becomes the last day of next month, in ISO form, e.g. any day in January
        // expects the last day of February.
        assertEquals(next.withDayOfMonth(next.lengthOfMonth()).toString(), text(Resident.row(mine, 0), R.id.my_page_end_date));

        Resident.row(mine, 0).findViewById(R.id.lay_root).performClick();
        user.settle();
        // Keeps the confirm dialog open so its question can be read. Turning tapDialogs back on
        // and settling lets it be confirmed.
        user.tapDialogs = false;
        user.tap(R.id.btn_cancel);
        assertTrue(user.visibleText().contains("해당 커뮤니티 이용을 해지하시겠습니까?"));
        user.tapDialogs = true;
        user.settle();
        // No facility left: My community says so and closes.
        assertTrue(user.current() instanceof CommunityMain);
    }

    @Test
    public void managePhotoThenRetakeSeesNoFace() throws Exception {
        Resident.openCommunity(user);
        Activity photo = user.tap(R.id.lay_manage_user_photo_btn);
        assertTrue(photo instanceof ManageUserPhoto);
        // The stored photo is loaded into the view before any retake.
        assertNotNull(((ImageView) photo.findViewById(R.id.iv_user_photo)).getDrawable());

        // Retake: the camera screen asks for the camera, then analyses what the camera sees.
        Activity camera = user.tap(R.id.btn_retry);
        assertTrue(camera instanceof FaceCaptureActivity);
        assertTrue(CameraHost.analyzing());
        // Sends one frame to the running analyser and returns it, so the test can check that the
        // analyser closed it.
        CameraHost.Frame frame = CameraHost.sendFrame();
        user.settle();
        // The analyser must close each frame it is given, or no further frames would reach it.
        assertTrue(frame.closed);
        assertEquals("얼굴을 정 중앙에 위치 해주세요.", text(camera, R.id.tv_camera_guide));
        // With no face found, the confidence shows zero and the guide asks for a centred face.
        assertEquals("0.0", text(camera, R.id.tv_confidence));

        // Back without a photo: the stored one stays.
        assertTrue(user.tap(R.id.iv_back_btn) instanceof ManageUserPhoto);
    }

    @Test
    public void applyDetailsThatCannotLoadSaySoAndClose() throws Exception {
        Resident.openCommunity(user);
        ListView facilities = user.tap(R.id.lay_apply_page_btn).findViewById(R.id.apply_list_view);
        // Keeps the reading room item from the list, while the server is still up, to pass as the
        // screen's extra.
        Serializable readingRoom = (Serializable) facilities.getItemAtPosition(1);
        StandInServer.stop();   // the network drops
        user.tapDialogs = false;
        // Opens the detail screen directly with the saved item and period flag "O", so its load is
        // the first call after the network drop.
        Activity details = user.launch(new Intent(RuntimeEnvironment.getApplication(), ApplyDetails.class)
                .putExtra("selectedCommunity", readingRoom).putExtra("periodFlag", "O"));

        // The failed load shows the network error in a dialog that stays open while tapDialogs is
        // off.
        assertTrue(user.visibleText().contains(details.getString(R.string.network_status_error)));
        user.tapDialogs = true;
        user.settle();
        // Confirming the error closes the detail screen instead of leaving it empty.
        assertTrue(details.isFinishing());
    }

    /**
     * Overloads for a screen and for a list row, which share findViewById but not a type. Both
     * throw if the id is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
