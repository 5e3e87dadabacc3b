/*
 * Tests the main screen's A/S center: reading a QnA, registering a request and seeing it in the
 * history. Each test starts StandInServer in @Before and stops it in @After. openCenter() signs
 * in, keeps the resident's authorization in token and opens the center. fillRequest() and tapRow()
 * drive the register tab and the lists. Results are checked in the popups through Ui and on the
 * server through OtherPhone.call on As/UserList with token.
 */
package bralenor.homein.residence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bralenor.homein.Activity.as.ASCenterActivity;
import bralenor.homein.Activity.as.ASListDetailActivity;
import bralenor.homein.Activity.as.QnAListDetailActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/** Customer service: the main screen's A/S center with its QnA, A/S register and A/S history tabs. */
@RunWith(RobolectricTestRunner.class)
public class ASCenterTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final DeviceUser user = new DeviceUser();
    /**
     * Set by openCenter(), so every test opens the center before it calls OtherPhone.call with
     * this token.
     */
    private String token;

    @Before
    public void start() throws Exception {
        StandInServer.start();
        SignIn.installLibraries();
    }

    @After
    public void stop() {
        // Pairs with the start in @Before, so each test ends with the server stopped.
        StandInServer.stop();
    }

    private ASCenterActivity openCenter() throws Exception {
        SignIn.asResident(user);
        // Read after sign-in, so it holds this resident's authorization.
        token = new Gayo_SharedPreferences<>(app, "global_info").getAuthorization();
        return (ASCenterActivity) user.tap(R.id.lay_as_center);
    }

    /** Fills the register tab: the category at spinner position category, and the content. */
    private void fillRequest(ASCenterActivity center, int category, String content) {
        ((Spinner) center.findViewById(R.id.spinner_subject)).setSelection(category);
        ((EditText) center.findViewById(R.id.edit_content)).setText(content);
        // settle lets the spinner's selection and the text change be handled before registering.
        user.settle();
    }

    /** Taps the row of the tab's list whose subject reads subject. */
    private void tapRow(Activity screen, String subject, int clickable) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Walks the adapter positions and matches on the row's tv_subject text. The first match is
        // clicked and the method returns.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            android.view.View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_subject)).getText().toString().equals(subject)) {
                row.findViewById(clickable).performClick();
                user.settle();
                return;
            }
        }
        // Throws AssertionError with the subject when no row matches, so the test fails instead of
        // tapping nothing.
        throw new AssertionError("no row " + subject);
    }

    @Test
    public void aQnaIsReadFromTheList() throws Exception {
        ASCenterActivity center = openCenter();
        tapRow(center, "세대원은 어떻게 추가하나요?", R.id.lay_qna_detail);

        QnAListDetailActivity qna = (QnAListDetailActivity) user.current();
        assertEquals("세대원은 어떻게 추가하나요?", ((TextView) qna.findViewById(R.id.tv_qna_title)).getText().toString());
        assertTrue(((TextView) qna.findViewById(R.id.tv_qna_content)).getText().toString().startsWith("메인 화면의 가족 추가에서"));
    }

    @Test
    public void anAsRequestIsRegisteredAndShowsInTheHistory() throws Exception {
        ASCenterActivity center = openCenter();
        user.tap(R.id.tv_as_sing_up);
        fillRequest(center, 2, "지하주차장 조명이 꺼져 있습니다.");
        user.tap(R.id.btn_register);     // 개인정보 동의 -> 동의; 접수 완료 -> OK closes the center

        assertTrue(Ui.popups().contains(app.getString(R.string.as_register_success)));
        assertTrue(center.isFinishing());
        // Checks the server's list for this resident, not just the success popup.
        assertTrue(OtherPhone.call(token, "GET", "As/UserList", null).contains("\"CateName\":\"공용 시설\""));

        // The success popup's OK closed the center, so it is opened again from the main screen to
        // reach the history tab.
        center = (ASCenterActivity) user.tap(R.id.lay_as_center);
        user.tap(R.id.tv_as_list);
        tapRow(center, "공용 시설", R.id.lay_as_detail);

        ASListDetailActivity detail = (ASListDetailActivity) user.current();
        assertEquals("공용 시설", ((TextView) detail.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("지하주차장 조명이 꺼져 있습니다.", ((TextView) detail.findViewById(R.id.tv_qs_content)).getText().toString());
    }

    @Test
    public void theRequestIsTakenFromTheTabShownNow() throws Exception {
        ASCenterActivity center = openCenter();
        user.tapDialogs = false;
        user.tap(R.id.tv_as_sing_up);
        // Pressing register with no category chosen raises as_subject_empty. With tapDialogs off
        // that dialog stays open, so it is cancelled by hand.
        user.tap(R.id.btn_register);     // nothing chosen yet
        assertTrue(Ui.popups().contains(app.getString(R.string.as_subject_empty)));
        Ui.latestDialog().findViewById(R.id.dialog_btn_cancel).performClick();

        user.tap(R.id.tv_as_qna);
        // Going to QnA and back gives a fresh register tab. The request must be read from this
        // tab, not from the one left before.
        user.tap(R.id.tv_as_sing_up);    // a new register tab
        fillRequest(center, 1, "현관 도어락 배터리가 부족합니다.");
        user.tapDialogs = true;
        user.tap(R.id.btn_register);

        assertTrue(Ui.popups().contains(app.getString(R.string.as_register_success)));
        assertTrue(OtherPhone.call(token, "GET", "As/UserList", null).contains("\"CateName\":\"세대 내부 시설\""));
    }

    @Test
    public void aRequestNeedsItsContent() throws Exception {
        ASCenterActivity center = openCenter();
        user.tapDialogs = false;
        user.tap(R.id.tv_as_sing_up);
        fillRequest(center, 3, "");
        user.tap(R.id.btn_register);
        assertTrue(Ui.popups().contains(app.getString(R.string.as_contents_empty)));
        // With empty content no request may reach the server, so the list must not hold a
        // position-3 entry with Seq 2.
        assertFalse(OtherPhone.call(token, "GET", "As/UserList", null).contains("출입 시스템\",\"Seq\":2"));
    }
}
