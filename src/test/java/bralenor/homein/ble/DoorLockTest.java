/*
 * Tests opening a facility door lock through its GATT exchange while the local clock sits inside
 * the facility's hours. setUp shifts the default time zone, and tearDown restores the zone saved
 * in HOME so later tests see the JVM default again. The first test plays the lock's side through
 * Phone, then looks for the entrance log on StandInServer. The second cuts every network first and
 * expects the phone never to write the password.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.TimeZone;

import bralenor.homein.DeviceUser;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/**
 * The door lock of a community facility the resident uses (피트니스센터, module BD_CF2001001, open 06-12 and
 * 13-23 h): the main screen loads the door locks and their hours, the phone opens it over BLE.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorLockTest {
    /**
     * Captured when the class loads, before setUp changes the default.
     */
    private static final TimeZone HOME = TimeZone.getDefault();
    private final DeviceUser user = new DeviceUser();

    @Before
    public void setUp() throws Exception {
        // The phone is set to a time zone where it is 10 a.m. now, within the facility's hours.
        int offset = Math.floorMod(10 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour(), 24);
        // Only whole-hour offsets are used, so local time reads 10 with the current minute.
        // Offsets above 11 wrap to negative. For example, UTC 03:00 gives floorMod(7, 24) = 7 and
        // GMT+07:00, while UTC 20:00 gives floorMod(-10, 24) = 14, then -10 and GMT-10:00; both
        // read 10 locally.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 11 ? offset - 24 : offset)));
        StandInServer.start();
        Phone.setUp();
        SignIn.asResident(user);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(HOME);
    }

    @Test
    public void theFacilitysDoorLockOpensAndTheServerLogsItsBattery() throws Exception {
        BluetoothDevice lock = Phone.gattModule("BD_CF2001001");
        Phone.moduleAdvertises(lock, -60);
        assertEquals("BNPWD=00003", Phone.awaitWrite(lock, "BNPWD="));
        // The test notifies only after the password write has arrived, then waits for the P= write
        // that answers the notification.
        Phone.moduleNotifies(lock, "737A/85");   // the lock asks for the user, telling its battery level
        // The expected payload is the first resident's identifier, as sign-in stored it in
        // preferences.
        String identifier = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(0).getIdentifier();
        assertEquals("P=" + identifier, Phone.awaitWrite(lock, "P="));
        user.settle();

        // The serial code is the module name without its BD_ prefix, and 85 is the part of the
        // notification after the slash. The whole log list serves as the failure message.
        assertTrue(StandInServer.logs().toString(), StandInServer.logs().stream().anyMatch(l -> l.contains(" enterance/log ")
                && l.contains("\"SerialCode\":\"CF2001001\"") && l.contains("\"RemainBattery\":85")));
    }

    @Test
    public void withoutANetworkTheDoorLockIsNotOpened() throws Exception {
        ConnectivityManager cm = Phone.app().getSystemService(ConnectivityManager.class);
        // Both transports are marked disconnected, then CONNECTIVITY_ACTION is broadcast so the
        // app reads the new state.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE})
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0,
                    true, NetworkInfo.State.DISCONNECTED));
        Phone.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        user.settle();

        BluetoothDevice lock = Phone.gattModule("BD_CF2001001");
        Phone.moduleAdvertises(lock, -60);
        // awaitWrite gives up after its 40 polling steps and returns null, so null means no
        // password write happened in that window.
        assertNull(Phone.awaitWrite(lock, "BNPWD="));
    }
}
