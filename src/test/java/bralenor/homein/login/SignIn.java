/*
 * Helpers that take a device user from a fresh login screen through the identity check, the way
 * the screens themselves run it. openIdentityCheck launches LoginActivity and taps the own-account
 * button. passIdentityCheck then fetches the result page itself, replays a page load on the web
 * view's client and hands the HTML to the bridge; as and asResident chain these two.
 * installLibraries sets up the package state the libraries read at start-up and has to run before
 * any screen opens. readToTheEnd confirms one terms document.
 */
package bralenor.homein.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import bralenor.homein.Activity.certified.CertifiedWebViewActivity;
import bralenor.homein.Activity.login.LoginActivity;
import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;

/**
 * Signing in as a person does on a fresh install: the login screen as the launcher starts it, the own-account
 * button and its popup, and the identity-check page's part (the web view loads the stand-in's Success.aspx and
 * the page hands its HTML to the app's "HtmlViewer" bridge).
 */
public final class SignIn {
    /** The seeded resident (stubs/server/standin/Store): 홍길동, 스탠드인 아파트 101동 1203호. */
    public static final String NAME = "홍길동", PHONE = "01012345678";

    private SignIn() {
    }

    /**
     * What a device's installer takes from the libraries' merged manifests and Robolectric does not: the
     * play-services version meta-data and TedPermission's start-up provider.
     */
    public static void installLibraries() {
        Context app = RuntimeEnvironment.getApplication();
        // The value comes from the app's own resources, the one the libraries' manifests would put
        // into the meta-data.
        int version = app.getResources().getInteger(R.integer.google_play_services_version);
        // The package manager's stored info and the application's own info are separate objects,
        // so both get the meta-data.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        for (ApplicationInfo i : new ApplicationInfo[]{info, app.getApplicationInfo()}) {
            // A missing bundle is created rather than assumed.
            if (i.metaData == null) i.metaData = new android.os.Bundle();
            i.metaData.putInt("com.google.android.gms.version", version);
        }
        // Registered under the package name followed by .tedpermissionprovider.
        Robolectric.setupContentProvider(TedPermissionProvider.class, app.getPackageName() + ".tedpermissionprovider");
    }

    /** The login screen as IntroActivity starts it without a stored authorization; the own-account button. */
    public static Activity openIdentityCheck(DeviceUser user) {
        user.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Activity next = user.tap(R.id.bt_bluenlogin);
        // Any other screen fails at once, naming the screen reached.
        if (!(next instanceof CertifiedWebViewActivity)) throw new AssertionError("no identity check: " + next);
        return next;
    }

    /** The person fills in the identity-check page and sends it; the result page loads and calls the bridge. */
    public static void passIdentityCheck(DeviceUser user, String name, String dob, String sex, String phone) throws Exception {
        WebView web = user.current().findViewById(R.id.webViewCertified);
        // Only the name is URL-encoded; the other fields are passed as given.
        String url = "https://gayo-danal-sms.azurewebsites.net/Success.aspx?NAME=" + URLEncoder.encode(name, StandardCharsets.UTF_8)
                + "&DOB=" + dob + "&SEX=" + sex + "&CARRIER=SKT&PHONE=" + phone;
        String html;
        // Robolectric's web view loads nothing, so the page's HTML is fetched directly from the
        // server.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The client's start and finish callbacks are called by hand, in the order a real load
        // calls them.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // The object the app registered on the web view under the name HtmlViewer.
        Object bridge = shadowOf(web).getJavascriptInterface("HtmlViewer");
        Method showHtml = bridge.getClass().getMethod("showHTML", String.class);
        // setAccessible lets invoke go through even when the bridge's class is not public.
        showHtml.setAccessible(true);
        showHtml.invoke(bridge, html);
        // settle lets the screen started by the bridge come up.
        user.settle();
    }

    /**
     * The person scrolls a document page (Gayo_UserView) to its end and confirms it. Robolectric's web view
     * lays out no content, so its end is one pixel down.
     */
    public static void readToTheEnd(DeviceUser user) {
        WebView page = user.current().findViewById(R.id.webView);
        // With no laid-out content, a content height of 0 times the scale, minus the view height,
        // is negative, so max gives 1 and the page scrolls one pixel.
        page.scrollTo(0, Math.max(1, (int) (page.getContentHeight() * page.getScale()) - page.getHeight()));
        user.tap(R.id.confirm);
    }

    /** A person logs in through the app's own route; the screen the app ends on. */
    public static Activity as(DeviceUser user, String name, String dob, String sex, String phone) throws Exception {
        openIdentityCheck(user);
        passIdentityCheck(user, name, dob, sex, phone);
        // Returns whatever screen is current, so for a phone the server doesn't know this is the
        // terms screen.
        return user.current();
    }

    /** The seeded resident logs in through the app's own route and ends on the main screen. */
    public static MainRenewalActivity asResident(DeviceUser user) throws Exception {
        // The cast throws ClassCastException if the sign-in ends on any other screen.
        return (MainRenewalActivity) as(user, NAME, "19850315", "male", PHONE);
    }
}
