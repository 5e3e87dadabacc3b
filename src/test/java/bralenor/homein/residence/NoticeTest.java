/*
 * Signs a resident in against StandInServer under Robolectric, taps the notices row among the main
 * screen's apartment services, and checks the list screen: it must name the resident's apartment
 * and hold the server's notices. It then opens the first row and checks the detail screen. There
 * the view count must be one more than the list row showed, so opening a notice has to count as a
 * view. The body is read back through the Robolectric shadow's last loadDataWithBaseURL call,
 * since a WebView under Robolectric renders nothing.
 */
package bralenor.homein.residence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.Activity.notice.NoticeDetailActivity;
import bralenor.homein.Activity.notice.NoticeListActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import standin.StandInServer;

/** Apartment notices: the main screen's notice row, the list of the apartment's notices, one notice. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    /**
     * JUnit builds a new test object for every test method, so each test gets its own DeviceUser
     * and no screen stack carries over.
     */
    private final DeviceUser user = new DeviceUser();

    @Before
    public void start() throws Exception {
        StandInServer.start();
        SignIn.installLibraries();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void aNoticeIsReadFromTheApartmentsList() throws Exception {
        MainRenewalActivity main = SignIn.asResident(user);
        Ui.openAptService(user, main, "공지사항");

        NoticeListActivity list = (NoticeListActivity) user.current();
        assertEquals("스탠드인 아파트", ((TextView) list.findViewById(R.id.board_notice)).getText().toString());
        ListView notices = list.findViewById(R.id.my_tenant_list);
        List<String> rows = Ui.rows(notices);
        assertTrue(rows.toString(), rows.containsAll(List.of("승강기 정기 점검 안내", "소방 시설 자체 점검 안내", "분리수거 요일 변경")));
        // Taken before the click. Each getView call with no view to reuse builds a fresh row, so
        // this count reflects the list data as it stood before the detail screen opened.
        String views = ((TextView) notices.getAdapter().getView(0, null, notices).findViewById(R.id.hit_count)).getText().toString();

        notices.getAdapter().getView(0, null, notices).findViewById(R.id.linear_notice_item).performClick();
        user.settle();

        NoticeDetailActivity detail = (NoticeDetailActivity) user.current();
        assertEquals("승강기 정기 점검 안내", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(String.valueOf(Integer.parseInt(views) + 1), ((TextView) detail.findViewById(R.id.view_count)).getText().toString());
        WebView content = detail.findViewById(R.id.contentWebView);
        // Only the HTML handed to the WebView is inspected; a partial match keeps the check
        // independent of the markup around the body text.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("101동 승강기 정기 점검이 있습니다."));
    }
}
