/*
 * Checks the service agreement and the house-service screens against the server's fee and service
 * records. Setup starts the server, installs the libraries and calls Household.device(); each test
 * then signs in as the person it needs. A test first drives the screens, through agree or menu
 * taps. It then reads the server's records through Household.api and checks the flags set there,
 * together with the app's result codes, stored residence list and notifications.
 */
package bralenor.homein.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bralenor.homein.Activity.payment.HouseServiceActivity;
import bralenor.homein.Activity.user.UserServiceAgreement;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface;
import standin.StandInServer;

/** The service agreement (apply, signed agreement, consent) and the house service's order and termination. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    private final DeviceUser user = new DeviceUser();

    @Before
    public void start() throws Exception {
        StandInServer.start();
        SignIn.installLibraries();
        Household.device();
    }

    /** The person ticks the agreement and confirms; the app's confirmation popup is answered yes. */
    private void agree() {
        user.current().findViewById(R.id.tv_agreement).performClick();
        user.tap(R.id.tv_confirm);
    }

    private static String feeInfo(String code, String dong, String ho) throws Exception {
        // The code is sent as a JSON string but dong and ho are written bare, so they must be
        // numeric text or the body is not valid JSON.
        return Household.api("UseFeeInfo", "{\"buil_code\":\"" + code + "\",\"buil_dong\":" + dong + ",\"buil_ho\":" + ho + "}");
    }

    private static NotificationManager notifications() {
        // The application's NotificationManager, whose shadow can look up a posted notification by
        // its id.
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void aNewUnitIsAppliedForSignedAndAgreedTo() throws Exception {
        SignIn.asResident(user);
        // The intent the residence registration builds for a unit nobody lives in yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserServiceAgreement.class)
                .putExtra("isNewUser", true).putExtra("userName", "홍길동").putExtra("buildingCode", "2001")
                .putExtra("buildingName", "스탠드인 아파트").putExtra("dong", "102").putExtra("ho", "1004");
        Activity agreement = user.launch(intent);

        agree();

        // A finished agreement with RESULT_OK is the result the caller gets for the new unit.
        assertTrue(agreement.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        boolean listed = false;
        for (RetrofitInterface.ResidenceInfo r : Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList())
            listed |= r.getDong().equals("102") && r.getHo().equals("1004") && !r.getResidentId().isEmpty();
        assertTrue(listed);
        String fee = feeInfo("2001", "102", "1004");
        // The body is the failure message, so a failing run shows the fee record the server
        // returned.
        assertTrue(fee, fee.contains("\"serviceResult\":\"O\"") && fee.contains("\"feeResult\":\"O\""));
    }

    @Test
    public void anExpiredHouseholdRenewsThroughTheMainScreensAgreement() throws Exception {
        Activity agreement = SignIn.as(user, "이영희", "19780411", "female", "01077778888");
        assertTrue(agreement instanceof UserServiceAgreement);
        Household.feeCheck(user);
        // Notification 1225 is posted before agreeing and is checked again after, when it must be
        // gone.
        assertNotNull(shadowOf(notifications()).getNotification(1225));

        agree();

        assertTrue(user.current() instanceof HouseServiceActivity);
        assertNull(shadowOf(notifications()).getNotification(1225));
        assertTrue(feeInfo("2001", "102", "503").contains("\"feeResult\":\"O\""));
    }

    @Test
    public void theHouseServiceOrdersAnotherService() throws Exception {
        SignIn.asResident(user);
        user.tap(R.id.iv_menu);
        user.tap(R.id.lay_service_manage);
        user.tap(R.id.lay_service_order);
        RecyclerView services = user.current().findViewById(R.id.recyclerView);
        // Child 1 is the second laid-out service row, the one the assertion below expects to be
        // agreed.
        services.getChildAt(1).findViewById(R.id.lay_main).performClick();

        user.tap(R.id.btn_payment);

        String info = Household.api("GetUserServiceInfo", "{\"builCode\":\"2001\",\"builDong\":\"101\",\"builHo\":\"1203\"}");
        // The whole service entry is matched as text, so the field order and values of the
        // server's answer must stay as written.
        assertTrue(info, info.contains("\"seq\":\"2\",\"serviceName\":\"엘리베이터 자동호출\",\"columnName\":\"elv\",\"fee\":\"550\","
                + "\"explanation\":\"공동현관 출입 시 엘리베이터를 호출합니다.\",\"agree\":\"O\""));
    }

    @Test
    public void terminatingTheHouseServiceEndsItAndTheMainScreenAsksForTheAgreement() throws Exception {
        SignIn.asResident(user);
        user.tap(R.id.iv_menu);
        user.tap(R.id.lay_service_manage);

        user.tap(R.id.lay_service_termination);

        // A feeResult of X shows the termination reached the server before the main screen reacts.
        assertTrue(feeInfo("2001", "101", "1203").contains("\"feeResult\":\"X\""));
        // Household.until waits for the main screen to open the agreement. The next check is
        // therefore on the screen the wait settled on.
        Household.until(user, () -> user.current() instanceof UserServiceAgreement);
        assertTrue(user.current() instanceof UserServiceAgreement);
    }
}
