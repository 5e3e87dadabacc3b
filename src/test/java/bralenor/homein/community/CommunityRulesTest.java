/*
 * Tests the rules and error paths behind the community screens against StandInServer: the schedule
 * follows Seoul's date whatever zone the device is in, monthly use cannot be an extension, a
 * facility in use cannot be applied for again, notice search and paging have limits, a replaced
 * session gets an error, the face must be centred, and an album pick lands in the free board's
 * first attachment slot. Tests that change the JVM default zone rely on the @After method to
 * restore it. Gallery stands in for the device's media store so the album has exactly one picture.
 */
package bralenor.homein.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import bralenor.homein.Activity.doorlock.publicService.CommunityMain;
import bralenor.homein.Activity.doorlock.publicService.MyCommDetails;
import bralenor.homein.Activity.doorlock.publicService.Notice;
import bralenor.homein.Activity.doorlock.publicService.facialRecognition.FaceCaptureActivity;
import bralenor.homein.BoardFree.Gayo_BoardFreeWrite;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import standin.StandInServer;

/** The rules and error paths the community jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRulesTest {
    /**
     * Expected weekdays and the zone switch are worked out in this zone, whatever the JVM default
     * is.
     */
    private static final ZoneId SEOUL = ZoneId.of("Asia/Seoul");
    private final DeviceUser user = new DeviceUser();
    /**
     * JUnit makes a new instance for each test, so this holds the default zone from before the
     * test changes it, and restoreZone puts it back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void start() throws Exception {
        StandInServer.start();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void scheduleShowsTodayInSeoulAndClosedDaysWithoutHours() throws Exception {
        // A device whose date differs from Seoul's now.
        int seoulHour = ZonedDateTime.now(SEOUL).getHour();
        // Honolulu is 19 hours behind Seoul and Kiritimati 5 hours ahead. So Seoul at 10:00 is
        // 15:00 the day before in Honolulu, and Seoul at 21:00 is 02:00 the next day in
        // Kiritimati: either way the device's date is not Seoul's.
        TimeZone.setDefault(TimeZone.getTimeZone(seoulHour < 19 ? "Pacific/Honolulu" : "Pacific/Kiritimati"));
        Activity details = openGymDetails();

        user.tap(R.id.lay_see_more_1);
        RecyclerView week = details.findViewById(R.id.rv_weekDays);
        // The week view shows a single day, Seoul's today, not the device's today.
        assertEquals(1, week.getAdapter().getItemCount());
        // getValue runs from Monday 1 to Sunday 7, so subtracting one indexes the weekday letters.
        // E.g. Wednesday, 3, gives the third character.
        String seoulDay = "월화수목금토일".substring(LocalDate.now(SEOUL).getDayOfWeek().getValue() - 1).substring(0, 1);
        assertEquals(seoulDay, text(week.getChildAt(0), R.id.tv_week_day_name));

        View closed = ((RecyclerView) details.findViewById(R.id.rv_holidays)).getChildAt(0);
        assertEquals("시설 점검", text(closed, R.id.tv_holiday_title));
        assertEquals("정기 시설 점검으로 휴관합니다.", text(closed, R.id.tv_holiday_message));
        // A closed day shows its title and message but hides the hours block.
        assertEquals(View.GONE, closed.findViewById(R.id.lay_business_hours).getVisibility());
    }

    @Test
    public void monthlyUseIsNoExtensionAndTheServerRefusesIt() throws Exception {
        Activity details = openGymDetails();
        // Kept so the test can show the refused extension left the end date unchanged.
        String end = text(details, R.id.end_date);
        user.tap(R.id.lay_radio_4);
        assertEquals("월 정기 이용", text(details, R.id.apply_use_month_4));

        user.tapDialogs = false;
        user.tap(R.id.btn_extend_comm);
        assertTrue(user.visibleText().contains("해당 커뮤니티를 정기 구독으로 변경하시겠습니까?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        user.settle();
        // The server's refusal is shown, giving the 1 to 12 month range, and the app stays on the
        // detail screen.
        assertTrue(user.visibleText().contains("연장 기간은 1~12개월입니다."));
        assertTrue(user.current() instanceof MyCommDetails);
        assertEquals(end, text(details, R.id.end_date));
    }

    @Test
    public void facilityInUseCannotBeAppliedForAgain() throws Exception {
        Resident.openCommunity(user);
        ListView facilities = user.tap(R.id.lay_apply_page_btn).findViewById(R.id.apply_list_view);
        View gym = Resident.row(facilities, 0);
        assertEquals("피트니스센터", text(gym, R.id.apply_item_name));
        user.tapDialogs = false;
        gym.findViewById(R.id.btn_apply_item).performClick();
        user.settle();
        // Applying again for the gym in use is refused before any detail screen opens.
        assertTrue(user.visibleText().contains("이미 신청 하신 커뮤니티 입니다.\nMy 커뮤니티에서 확인해주세요."));
    }

    @Test
    public void noticeSearchWithoutHitsAndTheLastPage() throws Exception {
        Resident.openCommunity(user);
        Activity notices = user.tap(R.id.lay_notice_btn);
        ((EditText) notices.findViewById(R.id.edit_search)).setText("수영장");
        user.tap(R.id.iv_notice_search_btn);
        // A search with no hits empties the list and shows the empty-result text.
        assertEquals(0, ((ListView) notices.findViewById(R.id.notice_list_view)).getCount());
        assertEquals("해당 검색어로 조회된 글이 없습니다.", text(notices, R.id.tv_notice_is_empty));

        user.tapDialogs = false;
        user.tap(R.id.iv_notice_page_right_btn);
        // With no hits the current page is already the last one, so paging right only shows the
        // last-page message.
        assertTrue(user.visibleText().contains(notices.getString(R.string.doorlock_notice_last_page)));
    }

    @Test
    public void noticesWithAReplacedSessionSayNoDoorLockAndClose() throws Exception {
        Resident.openCommunity(user);
        Resident.signInElsewhere();
        user.tapDialogs = false;
        assertTrue(user.tap(R.id.lay_notice_btn) instanceof Notice);
        assertTrue(user.visibleText().contains("등록된 도어락이 없습니다.\n관리사무소에 문의해 주세요."));
        user.tapDialogs = true;
        user.settle();
        // Confirming the message closes the notice screen back to the community main menu.
        assertTrue(user.current() instanceof CommunityMain);
    }

    @Test
    public void aFaceCountsAsCentredOnlyNearTheMiddleBothWays() throws Exception {
        FaceCaptureActivity camera = (FaceCaptureActivity) user.launch(new Intent(RuntimeEnvironment.getApplication(),
                FaceCaptureActivity.class).putExtra("from", "retake_photo"));
        View view = camera.findViewById(R.id.camera_view);
        // The launch lays out the camera view, so it has a real size to measure the face boxes
        // against.
        float w = view.getWidth(), h = view.getHeight();
        assertTrue(w > 0 && h > 0);
        // A box in the middle; the same box moved up by a quarter of the height, still within the 20%-80% band.
        assertTrue(camera.isFaceCentered(new RectF(w * 0.35f, h * 0.4f, w * 0.65f, h * 0.6f)));
        // The centre is at 0.3 of the height. The box's edges lie inside the band, yet it is not
        // centred, so being inside the band is not enough.
        assertFalse(camera.isFaceCentered(new RectF(w * 0.35f, h * 0.2f, w * 0.65f, h * 0.4f)));
        // Moved left instead: the centre is at 0.2 of the width and the height is as in the first
        // box.
        assertFalse(camera.isFaceCentered(new RectF(w * 0.05f, h * 0.4f, w * 0.35f, h * 0.6f)));
    }

    /** A picture picked in the free board's album shows the album's confirm button, which puts it in the post's first slot. */
    @Test
    public void anAlbumPickIsConfirmedIntoTheFirstSlot() throws Exception {
        // Registers Gallery under the media store's authority, so the app's queries on MediaStore
        // URIs reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Activity write = user.launch(new Intent(RuntimeEnvironment.getApplication(), Gayo_BoardFreeWrite.class));
        user.tap(R.id.attach);
        Dialog album = ShadowDialog.getLatestDialog();
        ((GridView) album.findViewById(R.id.list)).getChildAt(0).performClick();
        user.settle();
        album.findViewById(R.id.title_right).performClick();
        user.settle();
        // The slot shows the picture's file name, the last part of the path Gallery returns.
        assertEquals("a.jpg", text(write, R.id.attach_1));
    }

    /** The device's gallery: one picture, without thumbnails. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection as its columns. addRow with two values
            // throws unless that projection has exactly two columns, taken here as the id and the
            // path.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external images URI returns the picture, and every other URI, thumbnails
            // included, gets an empty cursor.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) cursor.addRow(new Object[]{"1", "/sdcard/DCIM/a.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** My community's detail screen for the seeded resident's gym in use. */
    private Activity openGymDetails() throws Exception {
        Resident.openCommunity(user);
        ListView mine = user.tap(R.id.lay_my_comm_btn).findViewById(R.id.my_comm_list_view);
        // Row 0 of My community is the seeded gym in use.
        Resident.row(mine, 0).findViewById(R.id.lay_root).performClick();
        user.settle();
        assertTrue(user.current() instanceof MyCommDetails);
        return user.current();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
