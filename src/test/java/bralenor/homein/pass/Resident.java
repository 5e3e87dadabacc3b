/*
 * Gives the pass tests a signed-in resident and a small set of tools: a phone book the contacts
 * provider answers with, raw HTTP calls to the server carrying the login token, and helpers to
 * open screens and tap list rows. signIn has to run first. It starts the server, grants the
 * permissions, registers PhoneBook, logs in to get the token and stores it in the app's
 * preferences, then loads the lists the app loads at startup. After that, call, tickets and
 * ticketTo read and change the server's state directly. menu, serverRow and tapIn move user
 * through the app.
 */
package bralenor.homein.pass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import bralenor.homein.Activity.main.MenuRenewalActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.preference.Gayo_SharedPreferences;
import bralenor.homein.restApi.retrofit.RetrofitApiCall;
import standin.StandInServer;

/**
 * The stand-in's seeded resident (홍길동, 101-1203 of building 2001) on his phone: signed in against the stand-in,
 * with the residence and fee lists the app loads on its start, and a phone book of three contacts (the device's
 * part: its contacts provider).
 */
final class Resident {
    /**
     * call adds this base to any path that is not already a full https URL.
     */
    static final String API = "https://gayoapi.bralenor.co.kr/";
    /**
     * Each entry is a name and a number. The third entry's number is text rather than digits, for
     * the phone-check refusal.
     */
    static final String[][] CONTACTS = {{"김방문", "010-2222-3333"}, {"이손님", "010-4444-5555"}, {"번호없음", "비공개"}};

    final DeviceUser user = new DeviceUser();
    /**
     * Null until signIn sets it; call adds the Authorization header only once the token is set, so
     * the login request itself goes without one.
     */
    String token;

    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Every query returns all three contacts whatever the selection. Each row is number
            // then name, so it expects a projection of exactly those two columns in that order;
            // MatrixCursor rejects a row whose length differs from the columns.
            for (String[] contact : CONTACTS) cursor.addRow(new Object[]{contact[1], contact[0]});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Signs in as the app's login does (the stand-in's LOGIN), then loads what the app loads on its start. */
    static Resident signIn() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.POST_NOTIFICATIONS);
        // The provider is registered under the contacts authority before any screen opens, so the
        // pass screens read these three contacts.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Resident me = new Resident();
        // The login answer's authorization value becomes the token, both for call and for the
        // app's stored preferences on the next line.
        me.token = new JSONObject(me.call("POST", "LOGIN", "{\"phoneNumber\":\"01012345678\"}")).getString("authorization");
        new Gayo_SharedPreferences<>(app, "global_info").setAuthorization(me.token);
        // GlobalApplication's start with a stored authorization, and the main screen's loading of the lists.
        RetrofitApiCall api = RetrofitApiCall.getInstance(app);
        // These loads fill the residence and fee data the pass screens read. Settling afterwards
        // lets their responses arrive before signIn returns.
        api.getResidentList(null);
        api.setUserFeeV2Info(new RetrofitApiCall.DataCallback<Void>() {
            @Override public void onSuccess(Void data) { }
            @Override public void onFail(String sError) { }
        });
        api.getBTList();
        me.user.settle();
        return me;
    }

    /** The main screen's menu, as its menu button opens it. */
    Activity menu() {
        return user.launch(new Intent(RuntimeEnvironment.getApplication(), MenuRenewalActivity.class));
    }

    /** The screen a row of the main screen's server-sent recommended list opens (as MainRenewalActivity.startIntent does). */
    Activity serverRow(String title) throws Exception {
        // Posts the resident's building, dong and ho to the menu service and takes the full URL as
        // given.
        JSONArray rows = new JSONArray(call("POST", "https://gayoapi-swapslot.azurewebsites.net/Menu/RecommendedList",
                "{\"builCode\":\"2001\",\"builDong\":\"101\",\"builHo\":\"1203\"}"));
        for (int i = 0; i < rows.length(); i++)
            if (rows.getJSONObject(i).getString("menuTitle").equals(title))
                return user.launch(new Intent(RuntimeEnvironment.getApplication(),
                        Class.forName("bralenor.homein.Activity." + rows.getJSONObject(i).getString("viewNameAND"))));
        // No row with that exact title fails the test.
        throw new AssertionError("no row " + title);
    }

    /** The passes the stand-in holds for this resident (as GetAllTickets answers). */
    JSONArray tickets() throws Exception {
        return new JSONArray(call("GET", "GetAllTickets", null));
    }

    /**
     * Returns the first ticket whose receiver has that name, or null when there is none; tests
     * assert null to check a deletion.
     */
    JSONObject ticketTo(String name) throws Exception {
        JSONArray all = tickets();
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getString("receiverName").equals(name)) return all.getJSONObject(i);
        return null;
    }

    String call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("https:") ? path : API + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Responses of 400 and above are read from the error stream. Refusals therefore come back
        // as their body text instead of an exception, so tests can compare the server's message.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The user taps a view inside a list row, then the app runs until it waits again. */
    void tapIn(ViewGroup list, int row, int viewId) {
        // The row index is a child of the laid-out view, not an adapter position, so the row has
        // to be on screen.
        list.getChildAt(row).findViewById(viewId).performClick();
        user.settle();
    }
}
