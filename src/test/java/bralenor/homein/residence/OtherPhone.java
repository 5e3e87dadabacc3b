/*
 * Talks to StandInServer directly, as a second device would, so a test can set up or inspect
 * server state that the app under test never shows. login seals a phone number as the app does and
 * posts it through the app's own AuthService, yielding that phone's authorization. call then sends
 * one raw HTTP request with any token and returns the reply body as text. Neither keeps state
 * between calls.
 */
package bralenor.homein.residence;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import bralenor.homein.Util.Helper.CryptoHelper;
import bralenor.homein.restApi.retrofit.RetrofitInterface.AuthService;
import bralenor.homein.restApi.retrofit.RetrofitInterface.LoginData;

/** Another phone signed in to the same stand-in server: its v2/login, and the requests it sends. */
final class OtherPhone {
    static final String API = "https://gayoapi.bralenor.co.kr/";

    private OtherPhone() {
    }

    /** The authorization the server's v2/login gives that phone, sealed as the app seals it. */
    static String login(String phone) throws Exception {
        String sealed = CryptoHelper.encrypt_v2(phone, "ENCRYPTION_KEY_PLACEHOLDER");
        return new AuthService(true).sendPost(new LoginData(sealed)).execute().body().getAuthorization();
    }

    /** One request to the resident API, as any phone signed in with token would send it; returns the reply. */
    static String call(String token, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
        c.setRequestMethod(method);
        // A null token sends no Authorization header, as the tests do for account creation.
        if (token != null) c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Statuses of 400 and up are read from the error stream, so a refused request returns its
        // body instead of throwing. If there is no body, in is null and the reply is an empty
        // string.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (in != null) in.transferTo(buf);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }
}
