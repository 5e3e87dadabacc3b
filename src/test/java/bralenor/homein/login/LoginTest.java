package bralenor.homein.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import bralenor.homein.Activity.login.LoginActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import standin.StandInServer;

/** Logging in and signing up from a fresh install (no stored authorization). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final DeviceUser user = new DeviceUser();

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        SignIn.installLibraries();
    }

    @Test
    public void ownAccountLoginEndsOnTheMainScreenWithTheResidence() throws Exception {
        SignIn.asResident(user);

        assertTrue(user.current() instanceof MainRenewalActivity);
        assertTrue(user.visibleText().contains("스탠드인 아파트"));
        assertTrue(user.visibleText().contains("101동\n1203호"));
    }

    @Test
    public void kakaoLoginEndsInTheFailureMessageOnTheLoginScreen() {
        user.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        user.tap(R.id.bt_kakaologin);

        assertTrue(user.current() instanceof LoginActivity);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kakao_login_failed), ShadowToast.getTextOfLatestToast());
    }
}
