/*
 * Brings the app's stored state to that of the signed-in seeded resident by calling the server
 * interfaces directly rather than through the login screens, then opens the community screens
 * through the main menu. signIn stores the authorization first, then the account, the device
 * details and the lists the main screen loads. openCommunity calls it before launching anything,
 * so the launched screens find that state in place. row lays out a ListView's rows so tests can
 * click into them, and signInElsewhere logs in again to leave the stored token stale.
 */
package bralenor.homein.community;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import bralenor.homein.Activity.main.MenuRenewalActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.CryptoHelper;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import bralenor.homein.restApi.retrofit.RetrofitInterface;

/**
 * The seeded resident (stand-in Store: 01012345678, 101-1203 of building 2001) signed in against the
 * stand-in the way LoginActivity does it (login, account, device details and residences) and with what
 * the main screen loads (gates, residences, fees); the main screen's menu then opens the community screens.
 */
final class Resident {
    static final String PHONE = "01012345678";

    private Resident() {
    }

    static void signIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The login body carries the phone number encrypted, not in plain text.
        String sealed = CryptoHelper.encrypt_v2(PHONE, "ENCRYPTION_KEY_PLACEHOLDER");
        RetrofitInterface.AuthRes auth = new RetrofitInterface.AuthService(true)
                .sendPost(new RetrofitInterface.LoginData(sealed)).execute().body();
        // A null body means the login call failed; stopping here keeps the later calls from
        // running without a token.
        assertNotNull("login", auth);
        // Stored in the global_info preferences, the same place InspectionTest reads the
        // authorization back from.
        new Gayo_SharedPreferences<>(app, "global_info").setAuthorization(auth.getAuthorization());
        RetrofitInterface.CreateAccountBody account = RetrofitInterface.GetAccountInfoInterface.retrofit
                .create(RetrofitInterface.GetAccountInfoInterface.class).sendGet(auth.getAuthorization()).execute().body();
        Gayo_SharedPreferences.PrefAccountInfo.setAccountInfo(app, account);
        // The device details are built from the running build's OS release and model, with the
        // first two fields empty.
        RetrofitInterface.AccountDetail detail = new RetrofitInterface.AccountDetail("", "", "ANDROID", Build.VERSION.RELEASE,
                Build.MODEL, "1.0", "MOBILE");
        Gayo_SharedPreferences.PrefAccountDetail.setAccountDetailList(app, detail);
        RetrofitApiCall.getInstance(app).getResidentList(detail);
        // The main screen's own loads: gates, then residences and fees (what its menu reads), and the
        // door locks the resident may open.
        RetrofitApiCall.getInstance(app).getBTList();
        RetrofitApiCall.getInstance(app).postDoorLockScanList();
    }

    /** The resident signs in on another device: the token this app holds is no longer valid. */
    static void signInElsewhere() throws Exception {
        String sealed = CryptoHelper.encrypt_v2(PHONE, "ENCRYPTION_KEY_PLACEHOLDER");
        // The new authorization is only checked to exist and is then dropped, so the one signIn
        // stored becomes the stale one.
        assertNotNull(new RetrofitInterface.AuthService(true).sendPost(new RetrofitInterface.LoginData(sealed)).execute().body());
    }

    /** A list's row as laid out on screen. */
    static View row(ListView list, int position) {
        // Robolectric does no real layout, so the list has no child views until populateItems
        // builds them.
        shadowOf(list).populateItems();
        // Children are indexed from the first visible row: with the first visible position 0,
        // position 2 is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Signs in, opens the main screen's menu (as its menu button does) and the menu's community entry. */
    static Activity openCommunity(DeviceUser user) throws Exception {
        signIn();
        // settle lets any work queued by the sign-in calls finish before the main menu starts.
        user.settle();
        user.launch(new Intent(RuntimeEnvironment.getApplication(), MenuRenewalActivity.class));
        user.tap(R.id.tv_community_service);
        return user.tap(R.id.lay_community_order);
    }
}
