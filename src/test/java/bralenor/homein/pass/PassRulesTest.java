/*
 * Robolectric tests that drive the pass screens as a signed-in resident held in the shared `me`
 * field, which is created before each test. They cover period date and time checks, server
 * refusals shown on screen, a friend pass with parking, a refused delete in the issuance log, and
 * a double-tapped one-day button. The helpers open screens and press dialog buttons, and each
 * press ends with `settle()` so that posted UI work and replies finish before the next assertion.
 * `periodFor` reads the current activity, so `passManage` must have opened the pass screen first.
 */
package bralenor.homein.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import bralenor.homein.R;

/** The rules and error paths the pass jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PassRulesTest {
    private Resident me;

    @Before
    public void signIn() throws Exception {
        me = Resident.signIn();
        // With this off, dialogs stay open, so the tests press their buttons themselves through
        // `press` and `tapDialog`.
        me.user.tapDialogs = false;
    }

    /** Period times compare as whole times on one day; equal ones pass the app and the server refuses them with its message. */
    @Test
    public void periodTimesCompareAsWholeTimes() throws Exception {
        passManage();
        Activity period = periodFor(1);
        pickTime(R.id.btn_start_time, 9, 40);   // the end is still tomorrow
        // The date button shows dates without zero padding, for example year.1.2, so they are
        // parsed with the yyyy.M.d pattern.
        LocalDate start = LocalDate.parse(text(period, R.id.btn_start_date), DateTimeFormatter.ofPattern("yyyy.M.d"));
        me.user.tap(R.id.btn_end_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so the 1-based month value is lowered by one.
        // This puts the end on the same day as the start.
        date.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        press(date);
        pickTime(R.id.btn_end_time, 11, 20);
        assertEquals("11:20", text(period, R.id.btn_end_time));
        // A 10:50 start is accepted because it is still before the 11:20 end on the same day.
        pickTime(R.id.btn_start_time, 10, 50);
        assertEquals("10:50", text(period, R.id.btn_start_time));
        // A 10:30 end falls before the 10:50 start, so the screen refuses it. The button keeps
        // 11:20 and the period_time_error toast appears.
        pickTime(R.id.btn_end_time, 10, 30);
        assertEquals("11:20", text(period, R.id.btn_end_time));
        assertEquals(period.getString(R.string.period_time_error), ShadowToast.getTextOfLatestToast());

        // An end equal to the start gets past the screen's check. The server then refuses it, and
        // its message must appear in the visible text.
        pickTime(R.id.btn_end_time, 10, 50);
        me.user.tap(R.id.btn_send);
        assertTrue(me.user.visibleText().contains("종료 시간은 시작 시간보다 늦어야 합니다."));
    }

    /** A start in December is taken when the end lies in January of the next year. */
    @Test
    public void aStartBeforeAnEndInTheNextYearIsTaken() throws Exception {
        passManage();
        Activity period = periodFor(1);
        int year = LocalDate.parse(text(period, R.id.btn_start_date), DateTimeFormatter.ofPattern("yyyy.M.d")).getYear();
        me.user.tap(R.id.btn_end_date);
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 means January, so the end becomes the 2nd of January of year Y+1. The start set
        // next is month 11, day 31 of year Y, which is earlier across the year boundary and must
        // be kept.
        end.updateDate(year + 1, 0, 2);
        press(end);
        me.user.tap(R.id.btn_start_date);
        DatePickerDialog start = (DatePickerDialog) ShadowDialog.getLatestDialog();
        start.updateDate(year, 11, 31);
        press(start);
        assertEquals(year + ".12.31", text(period, R.id.btn_start_date));
    }

    /** The period screen shows the phone check's refusal (a contact without a number) instead of a network error. */
    @Test
    public void phoneCheckRefusalShowsItsMessage() throws Exception {
        ((EditText) passManage().findViewById(R.id.edit_search)).setText("번호");
        // Lets the search filter apply before `periodFor(0)` picks the first row, which is the
        // contact matched by the search.
        me.user.settle();
        periodFor(0);
        me.user.tap(R.id.btn_send);
        assertTrue(me.user.visibleText().contains("전화번호가 필요합니다."));
        // The refusal must leave the server with no issued ticket.
        assertEquals(0, me.tickets().length());
    }

    /** With a residence the friend pass offers parking; the server's refusal shows, then a pass within the remaining tickets goes. */
    @Test
    public void friendParkingPassWithinTheRemainingTickets() throws Exception {
        Activity screen = me.serverRow("친구 출입증 발급");
        RecyclerView friends = screen.findViewById(R.id.recyclerView);
        me.tapIn(friends, 0, R.id.lay_item);
        // Asking for 21 parking tickets must be refused. The later check shows 20 remained: 2 are
        // used and 18 are left.
        parkingDialog(friends, 21);
        assertTrue(me.user.visibleText().contains("남은 주차권이 부족합니다."));
        tapDialog(R.id.dialog_btn_cancel);

        // A request for 2 tickets stays within the remainder, so this time the pass is issued.
        parkingDialog(friends, 2);
        tapDialog(R.id.dialog_btn_cancel);
        JSONObject ticket = me.ticketTo("김방문");
        assertEquals("3", ticket.getString("ticketType"));
        assertEquals("2", ticket.getString("parkingTickets"));
        assertEquals("12가3456", ticket.getString("guestCarNum"));
        // Remaining tickets worked through: 20 before, minus the 2 on this pass, leaves 18.
        assertEquals("18", me.call("POST", "RemainParkingTicket", "{\"buildingCode\":\"2001\",\"dong\":\"101\",\"ho\":\"1203\"}"));
    }

    /** A pass already gone on the server: the log shows the server's message. */
    @Test
    public void deleteRefusalShowsTheServerMessage() throws Exception {
        // Issues a type 1 pass directly through the server so that the issuance log has one row to
        // show.
        JSONObject issued = new JSONObject(me.call("POST", "IssueTicket", "{\"from\":\"2030-01-01 09:00:00\",\"to\":\"2030-01-02 09:00:00\","
                + "\"days\":\"6\",\"buildingCode\":\"2001\",\"dong\":\"101\",\"ho\":\"1203\",\"receiverName\":\"김방문\","
                + "\"receiverPhoneNumber\":\"01022223333\",\"guestCarNum\":\"\",\"parkingTickets\":0,\"ticketType\":1}"));
        me.menu();
        Activity log = me.user.tap(R.id.lay_pass_issuance_log);
        // The pass is deleted on the server after the log has loaded, so the list still shows it
        // when its row is tapped.
        me.call("POST", "DeleteTicket", "{\"ticketId\":\"" + issued.getString("ticketId") + "\",\"ticketType\":\"1\"}");
        ListView list = log.findViewById(R.id.list_pass_issuance);
        me.tapIn(list, 0, R.id.lay_main);
        tapDialog(R.id.dialog_btn_confirm);
        assertEquals("출입증을 찾을 수 없습니다.", ShadowToast.getTextOfLatestToast());
        // The refused delete must leave the row in the list.
        assertEquals(1, list.getAdapter().getCount());
    }

    /** One-day tapped twice before the reply: closing the ticket popup leaves none open behind it. */
    @Test
    public void aSecondTicketPopupClosesTheFirst() throws Exception {
        RecyclerView contacts = passManage().findViewById(R.id.recyclerView);
        me.tapIn(contacts, 0, R.id.lay_item);
        View oneDay = contacts.getChildAt(0).findViewById(R.id.btn_one_day);
        // Two clicks without a settle in between send both requests before either reply has been
        // handled.
        oneDay.performClick();
        oneDay.performClick();
        me.user.settle();
        tapDialog(R.id.dialog_img_close);
        // Any dialog that is still showing with a close image means a ticket popup was left behind
        // the closed one.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            assertFalse(shown.isShowing() && shown.findViewById(R.id.dialog_img_close) != null);
    }

    /**
     * Opens the menu, then the pass issuance screen, and returns that screen.
     */
    private Activity passManage() {
        me.menu();
        return me.user.tap(R.id.lay_pass_issuance);
    }

    /** The period screen for a contact of the pass screen's list. */
    private Activity periodFor(int row) {
        RecyclerView contacts = me.user.current().findViewById(R.id.recyclerView);
        // The row's item is tapped before its period button, in the same order the tests use
        // before tapping other row buttons.
        me.tapIn(contacts, row, R.id.lay_item);
        me.tapIn(contacts, row, R.id.btn_during);
        return me.user.current();
    }

    private void parkingDialog(RecyclerView friends, int tickets) {
        me.tapIn(friends, 0, R.id.btn_one_day);
        // The one-day button opens the ticket dialog, and this takes the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Selecting the service must reveal the parking section, and the next line checks that it
        // is visible.
        dialog.findViewById(R.id.img_service_select).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lay_parking).getVisibility());
        // One click on the plus button per requested ticket.
        for (int i = 0; i < tickets; i++) dialog.findViewById(R.id.btn_ticket_plus).performClick();
        ((EditText) dialog.findViewById(R.id.edit_car_num)).setText("12가3456");
        tapDialog(R.id.dialog_btn_confirm);
    }

    private void pickTime(int button, int hour, int minute) {
        me.user.tap(button);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the picker's time, then confirms it with the positive button.
        dialog.updateTime(hour, minute);
        press(dialog);
    }

    private void press(android.app.AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        me.user.settle();
    }

    private void tapDialog(int buttonId) {
        // Only the most recently shown dialog is searched for the button.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        me.user.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
