/*
 * Downloads the app's store page and pulls the listed version out of its HTML in the background.
 * The pattern runs over the whole page joined into one string, and its first match gives the
 * result.
 */
package bralenor.homein.Util;

import android.os.AsyncTask;

import bralenor.homein.BuildConfig;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 구글플레이 등록 버전 확인. The result is the "Current Version" shown on the app's store page,
 * or null when the page cannot be read or shows no version; callers treat null as up to date.
 */
public class Gayo_VersionChecker extends AsyncTask<Void, Void, String> {

    /**
     * hl=en asks for the English page, so the "Current Version" label in the pattern can match.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID + "&hl=en";
    private static final int TIMEOUT_MS = 5000;
    /**
     * Group 1 is the text of the innermost span up to the next '<', which is trimmed before being
     * returned.
     */
    private static final Pattern CURRENT_VERSION = Pattern.compile("Current Version</div><span[^>]*><div[^>]*><span[^>]*>([^<]+)</span>");

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(STORE_URL).openConnection();
            // Each timeout bounds one phase to 5000 ms, so a slow network ends in an exception and
            // a null result.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);

            StringBuilder page = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, so the pattern can match markup that was
                // split across lines.
                page.append(line);
            }
            reader.close();

            Matcher matcher = CURRENT_VERSION.matcher(page);
            // When nothing matches, the method falls through to the null return.
            if (matcher.find()) {
                return matcher.group(1).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
