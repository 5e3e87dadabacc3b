/*
 * Tests BLE gate opening in its two forms. setUp starts the server, prepares the phone and pushes
 * a gate update, so the app holds its gates and the beacon library scans. Each test then puts
 * frames on the air through Phone and checks either what the phone advertises or the entrance logs
 * that StandInServer keeps. A beacon gate is answered by the phone advertising the resident's
 * major and minor, and the gate then advertises its opened UUID carrying those values. A named
 * module is opened by a password write, a notification and an identifier write.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.content.pm.ServiceInfo;

import org.altbeacon.beacon.service.BeaconService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bralenor.homein.DeviceUser;
import bralenor.homein.login.SignIn;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/**
 * Door opening over BLE (the gates' beacons and, by name, their plain BLE modules): the resident signed
 * in, the gates of the stand-in building around the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorOpeningTest {
    /** 101동 공동현관 (lines 1-4, module number 10) and 102동 공동현관 (module 12) of building 2001. */
    static final String GATE_101 = "7222bb00-2001-0101-0104-00000000000a";
    static final String GATE_102 = "7222bb00-2001-0102-0104-00000000000c";

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Phone.setUp();
        DeviceUser user = new DeviceUser();
        SignIn.asResident(user);
        // The server tells the app that its gates changed; the app fetches them.
        Phone.push("action", "UPDATE_GATES", "pushType", "UPDATE_GATES");
        user.settle();
    }

    @Test
    public void theGateOfTheResidentsLineOpensAndTheServerLogsTheEntrance() throws Exception {
        // The scanning service the app starts runs in the foreground as location scanning, as Android 14 needs.
        ServiceInfo scanning = Phone.startedService(BeaconService.class);
        // startedService resolves through the package manager, so null here also covers a service
        // the manifest does not declare.
        assertNotNull(scanning);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION, scanning.getForegroundServiceType());
        Phone.gateAdvertises(GATE_101, 0, 0, -60);
        // The phone answers with the resident's identifier (major and minor), which the gate checks.
        String identifier = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(0).getIdentifier();
        int[] resident = Phone.advertisedMajorMinor();
        // The identifier is a hex string split after four characters. For "00010002", the major is
        // 0x0001 = 1 and the minor is 0x0002 = 2.
        assertArrayEquals(new int[]{Integer.parseInt(identifier.substring(0, 4), 16), Integer.parseInt(identifier.substring(4), 16)}, resident);

        // Echoing the phone's own major and minor in the opened frame marks the opening as this
        // resident's. The last test contrasts this with foreign values.
        Phone.gateAdvertises(Phone.opened(GATE_101), resident[0], resident[1], -55);

        assertTrue(StandInServer.logs().toString(), StandInServer.logs().stream().anyMatch(l -> l.endsWith(" entrance 101동 공동현관")));
    }

    @Test
    public void aGateModuleHeardByItsNameOpensOverItsGattExchange() throws Exception {
        BluetoothDevice module = Phone.gattModule("BN_2001_0101");
        Phone.moduleAdvertises(module, -60);
        // The phone connects, gives the module's password and waits for the module's answer.
        assertEquals("BNPWD=00001", Phone.awaitWrite(module, "BNPWD="));
        Phone.moduleNotifies(module, "011E");
        String identifier = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(0).getIdentifier();
        assertEquals("72501234,0100,0001/1" + identifier, Phone.awaitWrite(module, "72501234,"));
        // A fresh DeviceUser is used only to call settle before the logs are read.
        new DeviceUser().settle();

        assertTrue(StandInServer.logs().toString(), StandInServer.logs().stream().anyMatch(l -> l.endsWith(" entrance 101동 공동현관")));
    }

    @Test
    public void aGateTooFarAwayOrOfAnotherDongIsNotAnswered() throws Exception {
        // -85 is weaker than the -75 threshold, so the gate counts as out of range and the phone
        // advertises nothing.
        Phone.gateAdvertises(GATE_101, 0, 0, -85);   // the gate's threshold is -75
        assertNull(Phone.advertised());
        // Clearing the air means only the 102 frame is heard next, so a null result there is due
        // to the other dong alone.
        Phone.gatesSilent();
        Phone.gateAdvertises(GATE_102, 0, 0, -60);
        assertNull(Phone.advertised());
    }

    @Test
    public void aDoorOpenedForSomeoneElseIsNotLogged() throws Exception {
        Phone.gateAdvertises(GATE_101, 0, 0, -60);
        // 0x1234 and 0x5678 differ from the resident's values. ON_AIR still holds the first frame,
        // so both frames are reported together.
        Phone.gateAdvertises(Phone.opened(GATE_101), 0x1234, 0x5678, -55);
        assertTrue(StandInServer.logs().toString(), StandInServer.logs().stream().noneMatch(l -> l.contains(" entrance ")));
    }
}
