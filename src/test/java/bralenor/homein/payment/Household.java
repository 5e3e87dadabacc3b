/*
 * Static helpers for the payment tests, with no state of their own: everything they set or read is
 * in the application's shared preferences or the Robolectric shadows. device() prepares the
 * emulated device and must run before sign-in. feeCheck() runs the app's fee lookup so the stored
 * fee state is current. until() keeps the app running until a condition holds. api() asks the
 * resident API directly, using the authorization the app stored at sign-in, so a test can check
 * the server independently of what the screens show.
 */
package bralenor.homein.payment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.PowerManager;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import bralenor.homein.DeviceUser;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;

/** The signed-in household's fees: the app's own fee check, and what the resident API holds. */
final class Household {
    /**
     * Private constructor: the class holds only static helpers.
     */
    private Household() {
    }

    /**
     * The device as the person left it: the permissions the app asks for granted, the app exempt from battery
     * optimisation and the main screen's one-time permission and settings guides seen before (else the main
     * screen's popups stack, and the payment guides it leads on to wait under them).
     */
    static void device() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the package as exempt on the shadow PowerManager, so the app's
        // battery-optimisation check passes without asking.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        Gayo_SharedPreferences<?> global = new Gayo_SharedPreferences<>(app, "global_info");
        // The flags permission_guide and warning in global_info mark the main screen's one-time
        // guides as already seen.
        global.putBoolean("permission_guide", true);
        global.putBoolean("warning", true);
        // Grants all of these runtime permissions in one call, so no permission request interrupts
        // the flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS);
    }

    /**
     * The app's own fee check (RetrofitApiCall.postUserFeeInfo, which the payment screens run after each
     * payment): it stores user_fee_info and is_service_available, which the payment screens and the expiry
     * notice read. Tests begin behind it.
     */
    static void feeCheck(DeviceUser user) {
        RetrofitApiCall.getInstance(RuntimeEnvironment.getApplication()).postUserFeeInfo();
        // settle lets the asynchronous reply arrive and be stored before the caller reads
        // user_fee_info.
        user.settle();
    }

    /** Lets the app run until what the person waits for shows, or for about a minute (replies come slower under load). */
    static void until(DeviceUser user, BooleanSupplier shown) {
        // Checks the condition before each settle, so nothing runs if it already holds, and stops
        // after at most 12 settles. It returns silently when time runs out, so callers assert the
        // condition again afterwards.
        for (int i = 0; i < 12 && !shown.getAsBoolean(); i++) user.settle();
    }

    /** What the resident API now holds: a POST with the stored sign-in, as the app sends it; the reply's text. */
    static String api(String path, String json) throws Exception {
        // path is appended to the API base, and json is sent as the UTF-8 body of the request.
        HttpURLConnection c = (HttpURLConnection) new URL("https://gayoapi.bralenor.co.kr/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Uses the Authorization value stored at sign-in, so the reply is about the signed-in
        // household. Calling this before sign-in sends whatever is stored at that moment.
        c.setRequestProperty("Authorization",
                new Gayo_SharedPreferences<>(RuntimeEnvironment.getApplication(), "global_info").getAuthorization());
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // getInputStream sends the request and reads the reply. With HttpURLConnection a non-2xx
        // status throws an IOException, which fails the test. try-with-resources closes the
        // stream.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
