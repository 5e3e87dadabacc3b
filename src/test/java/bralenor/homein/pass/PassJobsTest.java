package bralenor.homein.pass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import bralenor.homein.Activity.pass.PassIssuedActivity;
import bralenor.homein.Activity.pass.PassLog.PassIssuanceStatusActivity;
import bralenor.homein.Activity.pass.PassManageActivity;
import bralenor.homein.Activity.pass.PeriodSettingActivity;
import bralenor.homein.R;

/** The visitor-pass jobs, each from the screen the user reaches it from, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PassJobsTest {
    /**
     * The time format the issued tickets' "from" and "to" fields are compared in.
     */
    static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private Resident me;

    @Before
    public void signIn() throws Exception {
        // A fresh signed-in resident per test, whose user drives the screens.
        me = Resident.signIn();
    }

    @Test
    public void oneDayPassToAContactThenItsQrByMms() throws Exception {
        me.menu();
        me.user.tapDialogs = false;
        Activity screen = me.user.tap(R.id.lay_pass_issuance);
        assertTrue(screen instanceof PassManageActivity);
        RecyclerView contacts = screen.findViewById(R.id.recyclerView);
        // The first tap selects the contact row, and then its one-day button issues the pass.
        me.tapIn(contacts, 0, R.id.lay_item);
        me.tapIn(contacts, 0, R.id.btn_one_day);
        assertTrue(me.user.visibleText().contains("20개"));   // the building's remaining parking tickets
        me.user.tapDialogs = true;   // a general pass, then "yes" to the lobby QR
        me.user.settle();

        JSONObject ticket = me.ticketTo("김방문");
        assertEquals("01022223333", ticket.getString("receiverPhoneNumber"));
        // "1" is the ticket type the one-day flows send, both here and for a friend's pass.
        assertEquals("1", ticket.getString("ticketType"));
        Intent mms = null;
        // Drains every activity the screen started and keeps the intent wrapped in the chooser. If
        // several choosers were started, the last one wins.
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; )
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) mms = started.getParcelableExtra(Intent.EXTRA_INTENT);
        // The ticket stores the bare digits, while the message's address is written with dashes.
        assertEquals("010-2222-3333", mms.getStringExtra("address"));
        // The QR image is attached as a content URI rather than a file path.
        assertEquals("content", ((Uri) mms.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void periodPassToAContact() throws Exception {
        Activity menu = me.menu();
        Activity screen = me.user.tap(R.id.lay_pass_issuance);
        RecyclerView contacts = screen.findViewById(R.id.recyclerView);
        me.tapIn(contacts, 1, R.id.lay_item);
        me.tapIn(contacts, 1, R.id.btn_during);
        Activity period = me.user.current();
        assertTrue(period instanceof PeriodSettingActivity);
        // The start date and start time are read from their two buttons, in the screen's dotted
        // date form, e.g. "2024.3.9 14:30".
        LocalDateTime from = LocalDateTime.parse(text(period, R.id.btn_start_date) + " " + text(period, R.id.btn_start_time),
                DateTimeFormatter.ofPattern("yyyy.M.d HH:mm"));
        me.user.tapDialogs = false;
        me.user.tap(R.id.btn_send);
        tapDialog(R.id.dialog_btn_cancel);   // no lobby QR this time: the pass screens and the menu close

        JSONObject ticket = me.ticketTo("이손님");
        assertEquals(from.format(SENT), ticket.getString("from"));
        // By default the period ends one day after it starts, at the same time.
        assertEquals(from.plusDays(1).format(SENT), ticket.getString("to"));
        // Days is the sum of the two weekdays' bits as a decimal string. E.g. a Saturday start
        // gives 64 plus Sunday's 1, so "65". DayOfWeek.plus wraps Sunday around to Monday.
        assertEquals(String.valueOf(bit(from.getDayOfWeek()) + bit(from.getDayOfWeek().plus(1))), ticket.getString("days"));
        // Declining the lobby QR closes both the period screen and the menu under it.
        assertTrue(period.isFinishing() && menu.isFinishing());
    }

    @Test
    public void passLogListsAndDeletesAPass() throws Exception {
        // Seeds one ticket through the API directly. Its days value, 6, is Monday 2 plus Tuesday 4
        // under bit().
        me.call("POST", "IssueTicket", "{\"from\":\"2030-01-01 09:00:00\",\"to\":\"2030-01-02 09:00:00\",\"days\":\"6\","
                + "\"buildingCode\":\"2001\",\"dong\":\"101\",\"ho\":\"1203\",\"receiverName\":\"김방문\","
                + "\"receiverPhoneNumber\":\"01022223333\",\"guestCarNum\":\"\",\"parkingTickets\":0,\"ticketType\":1}");
        me.menu();
        Activity log = me.user.tap(R.id.lay_pass_issuance_log);
        assertTrue(log instanceof PassIssuanceStatusActivity);
        assertTrue(me.user.visibleText().contains("2030-01-01 09:00:00 ~ 2030-01-02 09:00:00"));
        me.user.tapDialogs = false;
        // Tapping a log row asks to delete that pass rather than opening it.
        me.tapIn(log.findViewById(R.id.list_pass_issuance), 0, R.id.lay_main);
        assertTrue(me.user.visibleText().contains("김방문님의 출입증을 삭제하시겠습니까?"));
        tapDialog(R.id.dialog_btn_confirm);

        assertEquals("출입증 삭제가 완료되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) log.findViewById(R.id.list_pass_issuance)).getAdapter().getCount());
        assertNull(me.ticketTo("김방문"));
    }

    @Test
    public void friendIssuesAOneDayPass() throws Exception {
        // Opens the menu row with this title, a row the server supplies rather than a fixed
        // button.
        Activity screen = me.serverRow("친구 출입증 발급");
        assertTrue(screen instanceof PassIssuedActivity);
        RecyclerView friends = screen.findViewById(R.id.recyclerView);
        me.tapIn(friends, 0, R.id.lay_item);
        me.user.tapDialogs = false;
        me.tapIn(friends, 0, R.id.btn_one_day);
        assertTrue(me.user.visibleText().contains("20"));   // the remaining parking tickets, from the server
        tapDialog(R.id.dialog_btn_confirm);
        assertTrue(me.user.visibleText().contains(screen.getString(R.string.pass_issue_clear)));
        // Declining the lobby QR after the issue closes the friend screen.
        tapDialog(R.id.dialog_btn_cancel);

        assertTrue(screen.isFinishing());
        assertEquals("1", me.ticketTo("김방문").getString("ticketType"));
    }

    @Test
    public void groupIssuesAPeriodPassToEachMember() throws Exception {
        Activity screen = me.serverRow("친구 출입증 발급");
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        me.user.settle();
        ListView members = screen.findViewById(R.id.list_phonebook);
        me.tapIn(members, 0, R.id.checkBox_select);
        me.tapIn(members, 1, R.id.checkBox_select);
        me.user.tapDialogs = false;
        me.user.tap(R.id.btn_pass_issue);
        // The confirm dialog names every selected member, joined by ", ".
        assertTrue(me.user.visibleText().toString().contains("김방문, 이손님"));
        tapDialog(R.id.dialog_btn_confirm);
        assertTrue(me.user.current() instanceof PeriodSettingActivity);
        me.user.tap(R.id.btn_send);
        tapDialog(R.id.dialog_btn_cancel);

        JSONObject first = me.ticketTo("김방문"), second = me.ticketTo("이손님");
        assertEquals("01044445555", second.getString("receiverPhoneNumber"));
        // One period form covers the whole group, so both tickets start at the same time.
        assertEquals(first.getString("from"), second.getString("from"));
        assertFalse(me.user.current() instanceof PassIssuedActivity);
    }

    @Test
    public void issuedFriendPassOffersTheSmsToTheVisitor() throws Exception {
        smsOfferedAfterTheIssue(bralenor.homein.Pass.Gayo_Pass.class);
    }

    @Test
    public void issuedFriendPassOffersTheSmsToTheVisitorOnTheNewerPassScreen() throws Exception {
        // The same scenario, run against the other Gayo_Pass class.
        smsOfferedAfterTheIssue(bralenor.homein.Activity.pass.Gayo_Pass.class);
    }

    /** A one-day friend pass issued to a number: the resident picks SMS and the composer opens to the visitor. */
    private void smsOfferedAfterTheIssue(Class<? extends Activity> pass) {
        me.user.tapDialogs = false;
        // buildCount 1 is the extra both pass screens are launched with here.
        Activity screen = me.user.launch(new Intent(RuntimeEnvironment.getApplication(), pass).putExtra("buildCount", 1));
        // setPackage limits the broadcast to the app itself. The name and number extras are what
        // the choice dialog offers the SMS for.
        screen.sendBroadcast(new Intent("take_friend_issue_success").setPackage(screen.getPackageName())
                .putExtra("issue_kakao_name", "김방문").putExtra("issue_kakao_number", "01022223333"));
        me.user.settle();
        Dialog choice = ShadowDialog.getLatestDialog();
        ((CheckBox) choice.findViewById(R.id.sms)).setChecked(true);
        choice.findViewById(R.id.confirm).performClick();
        // The composer is opened to the bare digits from the broadcast.
        assertEquals("smsto:01022223333", shadowOf(screen).getNextStartedActivity().getDataString());
        // Confirming the choice also dismisses the dialog.
        assertFalse(choice.isShowing());
    }

    private static int bit(DayOfWeek day) {
        // The modulo moves Sunday's value 7 to bit 0, so the days of a week form a 7-bit mask.
        return 1 << (day.getValue() % 7);   // Sunday 1, Monday 2, ... Saturday 64
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void tapDialog(int buttonId) {
        // Presses a button on the newest dialog and settles, so the screens it opens or closes are
        // in place before the next check.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        me.user.settle();
    }
}
