/*
 * Tests the apartment-registration and apartment-choice flows against StandInServer under
 * Robolectric. Each test signs the seeded resident in and drives screens with DeviceUser taps and
 * the dialog and list helpers in Ui. Outcomes are checked two ways: the popup messages the app
 * showed, and the server's own records, fetched through OtherPhone with the authorization the app
 * stored in its global_info preferences. Some tests first seed the server through OtherPhone, so
 * the app meets an occupied unit or a second residence.
 */
package bralenor.homein.residence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.Activity.notice.NoticeListActivity;
import bralenor.homein.Activity.tenant.AddressSearchActivity;
import bralenor.homein.Activity.tenant.AptChoiceActivity;
import bralenor.homein.Activity.tenant.SelectTenantActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/** Residences: registering an apartment from the menu, and choosing the apartment the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ResidenceTest {
    private final Context app = RuntimeEnvironment.getApplication();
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

    /** Main screen -> menu -> add apartment -> address search, up to the picked dong and the typed ho. */
    private void searchAddress(String sido, String gugun, String name, String apt, String dong, String ho) {
        user.tap(R.id.iv_menu);
        user.tap(R.id.lay_add_apt);
        user.tap(R.id.btn_build_name);
        user.tap(R.id.btn_si_do);
        Ui.choose(user, sido);
        user.tap(R.id.btn_gu_gun);
        Ui.choose(user, gugun);
        user.tap(R.id.btn_apt);
        // The apartment picker is a dialog with its own search field. The search is triggered here
        // by the keyboard's search action rather than by typing, and the matches exist only after
        // settle.
        EditText search = Ui.latestDialog().findViewById(R.id.edit_apt_search);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        user.settle();
        // Fails with the list of offered rows if the named apartment is not among the search
        // matches.
        Ui.choose(user, apt);
        user.tap(R.id.btn_dong);
        Ui.choose(user, dong);
        ((EditText) user.current().findViewById(R.id.edit_ho)).setText(ho);
    }

    @Test
    public void registeringAnEmptyUnitMakesTheResidentItsHouseholder() throws Exception {
        SignIn.asResident(user);
        searchAddress("서울특별시", "강남구", "스탠드인", "스탠드인 아파트", "102", "504");
        Activity select = user.tap(R.id.btn_register);
        assertTrue(select instanceof SelectTenantActivity);
        assertEquals("102동 504호", ((TextView) select.findViewById(R.id.btn_build_address)).getText().toString());

        // Householder check and fee info: nobody lives there yet, so the service agreement comes next.
        user.tap(R.id.btn_register);
        user.tap(R.id.tv_agreement);
        user.tap(R.id.tv_confirm);

        assertTrue(Ui.popups().contains(app.getString(R.string.service_apply_clear)));
        String residences = OtherPhone.call(authorization(), "GET", "ResidenceInfo", null);
        // Read back with the token the app itself stored, so this checks the residence the app's
        // session registered, not one made on the side.
        assertTrue(residences, residences.contains("\"dong\":\"102\",\"ho\":\"504\""));
        // String.matches must match the whole reply and its dot does not cross line breaks. The
        // check therefore holds only for a single-line reply in which the householder flag O sits
        // right before this unit's dong.
        assertTrue(residences, residences.matches(".*\"isHouseHolder\":\"O\",\"dong\":\"102\".*"));
    }

    @Test
    public void applyingForAnOccupiedUnitLeavesAPendingApplication() throws Exception {
        // 김철수 lives in 스탠드인 타워 201동 101호 (a building of fee type 5).
        OtherPhone.call(null, "POST", "CreateAccount", "{\"name\":\"김철수\",\"phoneNumber\":\"01033334444\"}");
        // The neighbour's account and application are created on the server before the app signs
        // in, so the unit is already occupied when the resident applies.
        String neighbour = OtherPhone.login("01033334444");
        OtherPhone.call(neighbour, "POST", "MakeApplication", "{\"name\":\"김철수\",\"buildingCode\":\"2002\",\"dong\":\"201\",\"ho\":\"101\"}");
        SignIn.asResident(user);
        searchAddress("경기도", "성남시 분당구", "타워", "스탠드인 타워", "201", "101");
        user.tap(R.id.btn_register);
        user.tap(R.id.btn_register);     // householder check, fee info, then the application itself

        assertTrue(Ui.popups().contains(app.getString(R.string.tenant_register_success_confirm)));
        // Read with the neighbour's token, as the unit's occupant would see it. The pending entry
        // must carry the app resident's name and phone number.
        String pending = OtherPhone.call(neighbour, "GET", "GetPendingApplications?code=2002&dong=201&ho=101", null);
        assertTrue(pending, pending.contains("\"name\":\"홍길동\",\"phoneNumber\":\"01012345678\""));
    }

    @Test
    public void theChosenApartmentIsTheOneEveryScreenShows() throws Exception {
        // A second residence, registered earlier: 스탠드인 타워 201동 101호.
        String before = OtherPhone.login(SignIn.PHONE);
        // Posted with the resident's own token before sign-in, so the account has two residences
        // while the main screen still starts on the first apartment.
        OtherPhone.call(before, "POST", "MakeApplication", "{\"name\":\"홍길동\",\"buildingCode\":\"2002\",\"dong\":\"201\",\"ho\":\"101\"}");
        SignIn.asResident(user);
        assertEquals("스탠드인 아파트", text(Ui.resumed(MainRenewalActivity.class), R.id.tv_apt_name));

        Activity choice = user.tap(R.id.iv_apt_list);
        assertTrue(choice instanceof AptChoiceActivity);
        RecyclerView rows = choice.findViewById(R.id.recyclerView);
        // Position 1 is the second residence. findViewHolderForAdapterPosition gives null for a
        // row that is not laid out, so this needs both rows on screen.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lay_main).performClick();
        user.settle();
        user.tap(R.id.btn_register);     // "재구성 합니다" -> 예

        // Looked up afresh because choosing an apartment recreates the main screen; a reference
        // taken before the choice would point at the old object.
        MainRenewalActivity main = Ui.resumed(MainRenewalActivity.class);
        assertEquals("스탠드인 타워", text(main, R.id.tv_apt_name));
        assertEquals("201동\n101호", text(main, R.id.tv_apt_info));
        // The notice list (the apartment row the server names) is for the same apartment.
        Ui.openAptService(user, main, "공지사항");
        assertEquals("스탠드인 타워", text(Ui.resumed(NoticeListActivity.class), R.id.board_notice));
    }

    @Test
    public void registeringTheUnitOneAlreadyHeadsKeepsTheScreenOpen() throws Exception {
        SignIn.asResident(user);
        searchAddress("서울특별시", "강남구", "스탠드인", "스탠드인 아파트", "101", "1203");
        // The first tap opens SelectTenantActivity. The second tries to register a unit the
        // resident already heads, which must show the tenant_register_c popup and leave that
        // screen open rather than finishing it.
        user.tap(R.id.btn_register);
        Activity select = user.tap(R.id.btn_register);

        assertTrue(Ui.popups().contains(app.getString(R.string.tenant_register_c)));
        assertTrue(select instanceof SelectTenantActivity);
        assertFalse(select.isFinishing());
    }

    @Test
    public void theAddressNeedsADongAndAHo() throws Exception {
        SignIn.asResident(user);
        // An empty ho: tapping register must keep AddressSearchActivity in front and toast the ho
        // message.
        searchAddress("서울특별시", "강남구", "스탠드인", "스탠드인 아파트", "102", "");
        Activity address = user.tap(R.id.btn_register);
        assertTrue(address instanceof AddressSearchActivity);
        assertEquals("호를 선택 해주세요.", ShadowToast.getTextOfLatestToast());

        user.tap(R.id.btn_dong);         // picking the dong again clears it until chosen
        user.current().findViewById(R.id.btn_register).performClick();
        // With the ho still empty and the dong now cleared, the dong message is shown, so the dong
        // is checked before the ho.
        assertEquals("동을 선택 해주세요.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aptChoiceWithoutAChoiceAsksForOne() throws Exception {
        SignIn.asResident(user);
        user.tapDialogs = false;
        // Confirming with no apartment picked must warn and keep AptChoiceActivity open instead of
        // finishing it.
        Activity choice = user.tap(R.id.iv_apt_list);
        user.tap(R.id.btn_register);
        assertTrue(Ui.popups().contains("아파트를 선택해주세요."));
        assertFalse(choice.isFinishing());
    }

    /**
     * The token the app stored at sign-in, read from the same preferences the app uses, so server
     * checks act as this very session.
     */
    private String authorization() {
        return new Gayo_SharedPreferences<>(app, "global_info").getAuthorization();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
