/*
 * Shared setup and actions for the call tests. signedIn runs first in each test: it starts
 * StandInServer, installs the libraries, grants the guide's permissions, registers a front camera,
 * gives MediaPlayer a fixed clip length and signs the resident in, returning the stored
 * authorization. The other helpers act on the app that sign-in left: fromTheMainScreen opens a
 * service row, wait and until advance the main looper, and confirm taps the latest popup. push
 * hands a data message to FirebaseService, signal reads the last socket message, and get calls the
 * API directly with the returned token.
 */
package bralenor.homein.call;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Looper;
import android.util.Range;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import bralenor.homein.Activity.login.GlobalApplication;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.Util.Helper.CryptoHelper;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitInterface.AuthService;
import bralenor.homein.restApi.retrofit.RetrofitInterface.LoginData;
import bralenor.homein.service.firebase.FirebaseService;
import standin.StandInServer;

/**
 * The resident's phone for the call tests: the stand-in servers, a front camera and a media decoder (the
 * device's part), the seeded resident signed in through the login screens (SignIn), and the FCM host's part.
 */
final class Phone {
    /**
     * get appends the path and query straight onto this base, so they are passed without a leading
     * slash.
     */
    static final String API = "https://gayoapi.bralenor.co.kr/";

    private Phone() {
    }

    static GlobalApplication app() {
        // The cast assumes the test application is GlobalApplication; signal relies on its
        // getWebSocketModel.
        return (GlobalApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the servers, sets up the phone and signs the seeded resident in (SignIn); returns the authorization. */
    static String signedIn(DeviceUser user) throws Exception {
        // The server starts before sign-in, since the login screens talk to it.
        StandInServer.start();
        SignIn.installLibraries();
        // What the user allowed on the permission guide (IntroActivity opens it while any is missing).
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.POST_NOTIFICATIONS);
        frontCamera();
        // The ring-back tone decodes as a 3-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        SignIn.asResident(user);
        // Sign-in stores the authorization in the global_info preferences; callers such as
        // PushTest pass it to get.
        return new Gayo_SharedPreferences<>(app(), "global_info").getAuthorization();
    }

    /** On the main screen the login ended on, the user taps the server-named row titled so in one of its lists. */
    static Activity fromTheMainScreen(DeviceUser user, int list, String title) {
        // getChildCount covers only rows that are laid out, so a row scrolled out of view ends in
        // the AssertionError below.
        RecyclerView rows = user.current().findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // contentEquals compares against the CharSequence directly, without converting the
            // label to a String.
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_service_name)).getText())) {
                // The click goes to the row's lay_main child, which carries the listener, not to
                // the row view itself.
                row.findViewById(R.id.lay_main).performClick();
                user.settle();
                return user.current();
            }
        }
        throw new AssertionError("no row " + title + " on the main screen");
    }

    /** The resident signs in on another phone (LoginActivity's v2/login): the token this app holds is no longer valid. */
    static void signInElsewhere() throws Exception {
        String sealed = CryptoHelper.encrypt_v2(SignIn.PHONE, "ENCRYPTION_KEY_PLACEHOLDER");
        // The reply is not read; only the login's effect on the server matters.
        new AuthService(true).sendPost(new LoginData(sealed)).execute();
    }

    /** The phone's front camera: 1280x720 at 15-30 fps with continuous auto-focus. */
    private static void frontCamera() {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(c).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadowOf(c).set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO});
        shadowOf(c).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(15, 30)});
        StreamConfiguration[] sizes = {new StreamConfiguration(ImageFormat.PRIVATE, 1280, 720, false)};
        // 33,333,333 ns per frame is 1/30 s, matching the 30 fps top of the frame-rate range.
        StreamConfigurationDuration[] frame = {new StreamConfigurationDuration(ImageFormat.PRIVATE, 1280, 720, 33_333_333L)};
        // Only the PRIVATE 1280x720 output is listed, with no stall durations; the remaining
        // arguments are null.
        shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, new StreamConfigurationMap(sizes, frame,
                new StreamConfigurationDuration[0], null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false));
        // Registered under camera id 1 on the shadow CameraManager.
        shadowOf(app().getSystemService(CameraManager.class)).addCamera("1", c);
    }

    /** Lets the main looper's clock run on (the screens' delayed finishes and timers). */
    static void wait(int millis) {
        // idleFor advances the looper clock and runs every task due in that span; for example,
        // wait(3000) runs a finish posted 3000 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app run (network replies arrive on other threads) until the condition holds, at most 10 s. */
    static void until(BooleanSupplier condition) {
        // The condition is checked before each round, and the loop returns as soon as it holds.
        // After 100 rounds of 100 ms of looper time plus 100 ms of real sleep it returns without
        // failing, so callers assert afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            wait(100);
            try {
                // The real sleep gives network threads time to post their replies onto the main
                // looper.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The user taps the showing popup's button (its only one, or confirm). */
    static void confirm() {
        // getLatestDialog returns the last dialog created, even if it has already been dismissed.
        Dialog popup = ShadowDialog.getLatestDialog();
        View confirm = popup.findViewById(R.id.dialog_btn_confirm);
        (confirm.isShown() ? confirm : popup.findViewById(R.id.dialog_btn_cancel)).performClick();
    }

    /** The system's part once a screen has finished: it pauses, stops and destroys it. */
    static void destroy(Activity finished) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy are called in the order the system uses once a screen has
        // finished.
        system.callActivityOnPause(finished);
        system.callActivityOnStop(finished);
        system.callActivityOnDestroy(finished);
    }

    /** The FCM host hands a data message to the app's messaging service. */
    static void push(Map<String, String> data) {
        // Each push gets a new service instance, created so its onCreate has run.
        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("gayo@fcm.googleapis.com").setData(data).build());
    }

    /** Key/value pairs as a map. */
    static Map<String, String> data(String... kv) {
        Map<String, String> m = new HashMap<>();
        // A trailing key without a value is dropped, and a repeated key keeps its last value; for
        // example, data("a","1","a","2","b") gives {a=2}.
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** The signalling message the app sent last (its socket model), as JSON. */
    static JSONObject signal() throws Exception {
        // String.valueOf turns a null model into "null", which JSONObject rejects with a
        // JSONException.
        return new JSONObject(String.valueOf(app().getWebSocketModel()));
    }

    /** One GET to the resident API, as the server's own side would read it; returns the reply. */
    static String get(String token, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + pathAndQuery).openConnection();
        // The token goes into the header as given, with no scheme prefix added.
        c.setRequestProperty("Authorization", token);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Codes of 400 and above return the error body instead of throwing. A null error stream
        // leaves the reply empty.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (in != null) in.transferTo(buf);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }
}
