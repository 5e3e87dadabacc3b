/*
 * Robolectric tests for the household member list opened from the main screen: swipe-menu cancel
 * and edit of pending applications, deleting checked members, inviting a phone contact, and the
 * contacts sync service. A local server is started before each test and stopped after it.
 * `OtherPhone` calls that server directly, either to set up state such as a neighbour's
 * application or to check the result. The `token` field is read from preferences after sign-in,
 * and `pending` and `residents` use it, so they only work after `openMembers` or an equivalent
 * sign-in. `swipeMenu` replays a left drag on a list row and then clicks a button in the revealed
 * menu.
 */
package bralenor.homein.residence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import bralenor.homein.Activity.tenant.JoinTenantPlusSelect;
import bralenor.homein.Activity.tenant.MemberListActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.Gayo_Near.Near_Service.PhoneBookService;
import bralenor.homein.Gayo_Near.RetrofitPref.Gayo_Pref;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/** Household members: the list the main screen's "add family" opens, its swipe menu, deleting and inviting. */
@RunWith(RobolectricTestRunner.class)
public class MemberListTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final DeviceUser user = new DeviceUser();
    /**
     * Authorization of the signed-in resident, used by `pending()` and `residents()` to query the
     * server.
     */
    private String token;

    @Before
    public void start() throws Exception {
        // Starts the server before each test and stops it afterwards, installing the libraries the
        // app needs.
        StandInServer.start();
        SignIn.installLibraries();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /** 김철수 has the app too and has applied to join 101동 1203호. */
    private static void aNeighbourApplies() throws Exception {
        // Creates the account without a token, then logs in as that number to file the application
        // for the household.
        OtherPhone.call(null, "POST", "CreateAccount", "{\"name\":\"김철수\",\"phoneNumber\":\"01033334444\"}");
        OtherPhone.call(OtherPhone.login("01033334444"), "POST", "MakeApplication",
                "{\"name\":\"김철수\",\"buildingCode\":\"2001\",\"dong\":\"101\",\"ho\":\"1203\"}");
    }

    private MemberListActivity openMembers() throws Exception {
        SignIn.asResident(user);
        // Read after sign-in, because the authorization is only saved to the global_info
        // preferences at that point.
        token = authorization();
        return (MemberListActivity) user.tap(R.id.tv_add_family);
    }

    /** What the server holds for 101동 1203호: its pending applications, and its residents (R1002 is 홍길동). */
    private String pending() throws Exception {
        return OtherPhone.call(token, "GET", "GetPendingApplications?code=2001&dong=101&ho=1203", null);
    }

    private String authorization() {
        return new Gayo_SharedPreferences<>(app, "global_info").getAuthorization();
    }

    private String residents() throws Exception {
        // Lists the residents of the household that resident R1002 belongs to.
        return OtherPhone.call(token, "GET", "GetResidentList?residentId=R1002", null);
    }

    /** Drags the row at position to the left until its menu shows, then taps the menu's button. */
    private void swipeMenu(MemberListActivity screen, int position, int button) {
        ListView list = screen.findViewById(R.id.listView);
        // A ListView only holds views for visible rows, so the child index is offset by the first
        // visible position.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The drag starts 5 px inside the right edge, at the row's vertical centre.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        // Moves left in 20 px steps while x stays positive. For a 400 px list that is 375, 355 and
        // so on down to 15.
        for (int x = list.getWidth() - 25; x > 0; x -= 20)
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        // Lifts the finger at x = 1 to finish the swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 1, y, 0));
        user.settle();
        // The menu is the row's second child. A negative translation means it has slid into view.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        assertTrue("menu open", menu.getTranslationX() < 0);
        // Button index 0 is edit and 1 is cancel, as the tests' comments show.
        menu.getChildAt(button).performClick();
        user.settle();
    }

    @Test
    public void aPendingApplicationIsCancelledThroughTheSwipeMenu() throws Exception {
        aNeighbourApplies();
        MemberListActivity members = openMembers();
        List<String> shown = Ui.rows(members.findViewById(R.id.listView));
        assertTrue(shown.toString(), shown.containsAll(List.of("김철수", "홍길동", "홍길순")));

        swipeMenu(members, 0, 1);        // 취소 -> "김철수님의 세대원 신청을 취소하시겠습니까?" -> OK

        assertTrue(Ui.popups().contains("세대원 등록이 취소되었습니다."));
        assertFalse(Ui.rows(members.findViewById(R.id.listView)).contains("김철수"));
        // An empty JSON array means no application is still pending on the server.
        assertEquals("[]", pending());
    }

    @Test
    public void aPendingApplicationIsEditedThroughTheSwipeMenu() throws Exception {
        aNeighbourApplies();
        MemberListActivity members = openMembers();
        // Keeps the edit dialog open so that the name can be typed before confirming.
        user.tapDialogs = false;
        swipeMenu(members, 0, 0);        // 수정
        ((EditText) Ui.latestDialog().findViewById(R.id.edit_name)).setText("김철민");
        Ui.latestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        user.settle();

        assertTrue(Ui.popups().contains("세대원 정보 수정이 완료되었습니다."));
        assertTrue(Ui.rows(members.findViewById(R.id.listView)).contains("김철민"));
        assertTrue(pending(), pending().contains("\"name\":\"김철민\""));
    }

    @Test
    public void theHouseholderDeletesACheckedMember() throws Exception {
        MemberListActivity members = openMembers();
        ListView list = members.findViewById(R.id.listView);
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_delete)).setChecked(true);   // 홍길순
        user.tap(R.id.btn_delete);       // "선택하신 세대원을 삭제하시겠습니까?" -> OK

        assertTrue(Ui.popups().contains("세대원 삭제가 완료되었습니다."));
        // Checks the server, and not only the screen, to prove the member was removed.
        assertFalse(residents(), residents().contains("홍길순"));
        assertFalse(Ui.rows(list).contains("홍길순"));
    }

    @Test
    public void aRefusedDeleteClosesTheProgressAndSaysWhy() throws Exception {
        MemberListActivity members = openMembers();
        // Meanwhile 홍길순 has been removed from another phone.
        String her = residents().replaceAll(".*\"residentId\":\"(R\\d+)\",\"name\":\"홍길순\".*", "$1");
        // The line above pulls the residentId that comes just before this member's name in the
        // JSON, then removes her here so that the app's later delete is refused.
        OtherPhone.call(token, "POST", "DeleteApplicationU", "{\"residentId\":\"" + her + "\"}");
        assertFalse(residents().contains("홍길순"));
        ListView list = members.findViewById(R.id.listView);
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_delete)).setChecked(true);
        user.tap(R.id.btn_delete);

        // On refusal the progress dialog must be closed and the reason shown.
        assertFalse("progress closed", members.progressDialog != null && members.progressDialog.isShowing());
        assertTrue(Ui.popups().toString(), Ui.popups().contains("세대원을 찾을 수 없습니다."));
    }

    @Test
    public void onlyTheHouseholderDeletes() throws Exception {
        // Signs in as another household member who is not the householder, so the delete must be
        // refused.
        OtherPhone.call(null, "POST", "CreateAccount", "{\"name\":\"홍길순\",\"phoneNumber\":\"01087654321\"}");
        SignIn.openIdentityCheck(user);
        SignIn.passIdentityCheck(user, "홍길순", "19880720", "female", "01087654321");
        token = authorization();
        MemberListActivity members = (MemberListActivity) user.tap(R.id.tv_add_family);
        user.tap(R.id.btn_delete);
        assertTrue(Ui.popups().contains("세대주만 세대원을 삭제하실 수 있습니다."));
        // The refusal must leave the member on the server.
        assertTrue(residents(), residents().contains("홍길순"));
    }

    @Test
    public void aContactIsInvitedIntoTheHousehold() throws Exception {
        // Two phone contacts, read in this order by the contact picker.
        PhoneContacts.install(new String[]{"이영희", "010-2222-3333"}, new String[]{"박민수", "010-4444-5555"});
        MemberListActivity members = openMembers();
        Activity contacts = user.tap(R.id.btn_apply);
        assertTrue(contacts instanceof JoinTenantPlusSelect);
        user.tapDialogs = false;
        ListView list = contacts.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.lay_item).performClick();      // 이영희
        ((EditText) Ui.latestDialog().findViewById(R.id.edit_name)).setText("이영희");
        Ui.latestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
        user.settle();
        assertTrue(Ui.popups().contains("세대원 신청이 완료되었습니다."));
        // Turning dialog tapping back on and settling acknowledges the success popup, after which
        // both screens must finish.
        user.tapDialogs = true;
        user.settle();

        assertTrue(contacts.isFinishing());
        assertTrue(members.isFinishing());
        // The hyphenated number 010-2222-3333 must reach the server as 01022223333.
        assertTrue(residents(), residents().contains("\"name\":\"이영희\",\"phoneNumber\":\"01022223333\""));
    }

    @Test
    public void theContactsSyncStopsOnceTheContactsAreSaved() {
        PhoneContacts.install(new String[]{"이영희", "010-2222-3333"}, new String[]{"박민수", "010-4444-5555"});
        Gayo_Pref.refreshUserPhoneBook(app);
        // Builds the service from the start request made by `refreshUserPhoneBook` and runs one
        // start command.
        PhoneBookService sync = Robolectric.buildService(PhoneBookService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1).get();

        // Both installed contacts must be saved, and the service must then have stopped itself.
        assertEquals(2, Gayo_Pref.loadUserPhoneBook(app).getPhoneBookArrayList().size());
        assertTrue(shadowOf(sync).isStoppedBySelf());
    }
}
