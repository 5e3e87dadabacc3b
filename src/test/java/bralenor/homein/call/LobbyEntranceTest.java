/*
 * Checks the lobby phone's entrance history screen. Each test starts from a signed-in resident,
 * taps the main screen's community row for the lobby phone and then the entrance list, and drives
 * the date fields, the search button and the page arrows. pick opens a date field's calendar, sets
 * a day and confirms it. lastFourWeeks adds a search, so the list holds the twelve visits the
 * server returns for that span. Assertions read the page counters, the list adapter's rows and the
 * latest dialog.
 */
package bralenor.homein.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;

import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.Activity.webRtcCall.LobbyEntranceActivity;
import bralenor.homein.Activity.webRtcCall.LobbyPhoneActivity;

/** The lobby phone screen's entrance history for the resident's unit: a date range, pages of ten, and snapshots. */
@RunWith(RobolectricTestRunner.class)
public class LobbyEntranceTest {
    /**
     * Drives taps and tracks the current screen; screen keeps the entrance list so the helpers can
     * read its views.
     */
    private final DeviceUser user = new DeviceUser();
    private Activity screen;

    @Before
    public void open() throws Exception {
        // Sign-in must come first, because fromTheMainScreen searches the main screen the login
        // ended on.
        Phone.signedIn(user);
        assertTrue(Phone.fromTheMainScreen(user, R.id.rv_community_service, "로비폰") instanceof LobbyPhoneActivity);
        screen = user.tap(R.id.lay_entrance_list);
        assertTrue(screen instanceof LobbyEntranceActivity);
        // Switched off only once the entrance list is open, so later popups stay up for the tests
        // to read and close with Phone.confirm.
        user.tapDialogs = false;
    }

    /** The user picks a day in the date field's calendar. */
    private void pick(int field, LocalDate day) {
        user.tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so getMonthValue is lowered by one; for example, March
        // (3) becomes 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's callback write the day into the field before the next tap reads or
        // searches it.
        user.settle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private ListView rows() {
        return screen.findViewById(R.id.list_lobby_entrance);
    }

    private void lastFourWeeks() {
        pick(R.id.tv_start_date, LocalDate.now().minusDays(28));
        user.tap(R.id.iv_search);
    }

    @Test
    public void theHistoryOfTheLastWeeksListsTheVisitsWithTheirSnapshots() {
        lastFourWeeks();

        // Twelve visits at ten per page give page 1 of 2, with ten rows on the first page.
        assertEquals("1", text(R.id.tv_curr_page));
        assertEquals("2", text(R.id.tv_total_page));
        assertEquals(10, rows().getAdapter().getCount());
        View first = rows().getAdapter().getView(0, null, rows());
        assertTrue(((TextView) first.findViewById(R.id.tv_entrance_location)).getText().toString().endsWith("로비폰"));
        // The time column holds only hours, minutes and seconds, each two digits.
        assertTrue(((TextView) first.findViewById(R.id.tv_entrance_time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        // The service icon opens the snapshot popup; its image loads off the main thread, so until
        // polls for the bitmap.
        first.findViewById(R.id.iv_service).performClick();
        Dialog snapshot = ShadowDialog.getLatestDialog();
        ImageView image = snapshot.findViewById(R.id.iv_dialog_image);
        Phone.until(() -> image.getDrawable() instanceof BitmapDrawable);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // Tapping the image itself dismisses the popup.
        image.performClick();
        assertTrue(!snapshot.isShowing());
    }

    @Test
    public void pagingStopsAtTheFirstAndTheLastPage() {
        lastFourWeeks();
        // On page 1 the left arrow only raises the first-page popup, which is closed before the
        // right arrow is tapped.
        user.tap(R.id.iv_page_left);
        assertTrue(user.visibleText().contains("첫 페이지 입니다."));
        Phone.confirm();

        user.tap(R.id.iv_page_right);
        assertEquals("2", text(R.id.tv_curr_page));
        // The second page holds the remaining two of the twelve visits.
        assertEquals(2, rows().getAdapter().getCount());
        user.tap(R.id.iv_page_right);
        assertTrue(user.visibleText().contains("마지막 페이지 입니다."));
    }

    @Test
    public void aDayWithoutVisitsLeavesTheListEmpty() {
        // The visits fall every other day (the building's days, in Seoul).
        LocalDate yesterday = LocalDate.now(ZoneId.of("Asia/Seoul")).minusDays(1);
        // The same start and end day limit the search to that single day.
        pick(R.id.tv_start_date, yesterday);
        pick(R.id.tv_end_date, yesterday);
        user.tap(R.id.iv_search);

        assertEquals(0, rows().getAdapter().getCount());
        assertTrue(screen.findViewById(R.id.tv_empty_element).isShown());
    }

    @Test
    public void aSearchWithoutVisitsClearsTheLastSearchsRows() {
        lastFourWeeks();
        assertEquals(10, rows().getAdapter().getCount());

        // Two months back to one month back: the visits are all from the last weeks.
        pick(R.id.tv_start_date, LocalDate.now().minusDays(60));
        pick(R.id.tv_end_date, LocalDate.now().minusDays(30));
        user.tap(R.id.iv_search);

        // The earlier ten rows must be gone, not left over from the first search, and the page
        // total drops to 0.
        assertEquals(0, rows().getAdapter().getCount());
        assertTrue(screen.findViewById(R.id.tv_empty_element).isShown());
        assertEquals("0", text(R.id.tv_total_page));
    }
}
