/*
 * Tests the card-emulation service that answers a gate's reader with the household's card UIDs.
 * Sign-in loads the household's cards into preferences. A freshly built NFCService then answers
 * command APDUs: SELECT returns the first card, and read-record commands walk the other members
 * until a record is missing. The second test also checks that the sensitivity button of a building
 * with NFC gates opens NFCActivity, which makes NFCService the preferred card-emulation service.
 */
package bralenor.homein.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCardEmulation;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.Arrays;

import bralenor.homein.Activity.main.MainRenewalActivity;
import bralenor.homein.DeviceUser;
import bralenor.homein.R;
import bralenor.homein.login.SignIn;
import bralenor.homein.Util.NFC.NFCActivity;
import bralenor.homein.Util.NFC.NFCService;
import bralenor.homein.preference.Gayo_SharedPreferences;
import standin.StandInServer;

/** NFC door opening: the phone answers the gate's reader with the household's cards (card emulation). */
@RunWith(RobolectricTestRunner.class)
public class NfcCardTest {
    /**
     * Every reader session in these tests sends this first, and its reply already carries a card.
     */
    private static final byte[] SELECT = {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xF0, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06};

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        Phone.setUp();
    }

    private static byte[] readRecord(int record) {
        // A five-byte read-record command with the record number in its third byte, so
        // readRecord(2) asks for the second card.
        return new byte[]{0x00, (byte) 0xB2, (byte) record, 0x04, 0x00};
    }

    /** The first card's UID as the service sends it. */
    private static byte[] myCard() {
        String identifier = Gayo_SharedPreferences.PrefResidence.prefItem.getResidentList().get(0).getIdentifier();
        byte[] card = new byte[4];
        // Takes the first eight hex characters, two per byte. For example, "0a1b2c3d" gives 0x0A,
        // 0x1B, 0x2C, 0x3D. An identifier shorter than eight characters throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) card[i] = (byte) Integer.parseInt(identifier.substring(2 * i, 2 * i + 2), 16);
        return card;
    }

    @Test
    public void theReaderGetsTheHouseholdsCardsThatTheMainScreenLoaded() throws Exception {
        SignIn.asResident(new DeviceUser());   // the main screen asks the server for the household's cards
        // This is read after sign-in, because it takes the first resident that sign-in stored.
        byte[] myCard = myCard();

        // The gate's reader talks to the card-emulation service the system binds.
        NFCService card = Robolectric.buildService(NFCService.class).create().get();
        byte[] selected = card.processCommandApdu(SELECT, null);
        // The reply is the four UID bytes followed by 0x90 0x00.
        assertArrayEquals(new byte[]{myCard[0], myCard[1], myCard[2], myCard[3], (byte) 0x90, 0x00}, selected);
        byte[] second = card.processCommandApdu(readRecord(2), null);
        // Only the length and the trailing bytes are checked, because this test does not derive
        // the other member's UID.
        assertEquals(6, second.length);   // the other member of the household
        assertArrayEquals(new byte[]{(byte) 0x90, 0x00}, Arrays.copyOfRange(second, 4, 6));
        // A record past the household's cards yields just the two bytes 0x6A 0x83, with no UID.
        assertArrayEquals(new byte[]{0x6A, (byte) 0x83}, card.processCommandApdu(readRecord(3), null));
    }

    @Test
    public void theSensitivityButtonOfAnNfcBuildingPutsTheHouseholdsCardBeforeTheReader() throws Exception {
        ShadowNfcAdapter.setNfcHardwareExists(true);   // a phone with NFC and card emulation, switched on
        shadowOf(Phone.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(Phone.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        shadowOf(NfcAdapter.getDefaultAdapter(Phone.app())).setEnabled(true);
        DeviceUser user = new DeviceUser();
        SignIn.as(user, "최지우", "19880520", "female", "01088889999");   // 스탠드인 빌라's gates are NFC readers (gate type 1)

        Activity screen = user.tap(R.id.tv_sensitivity);
        assertTrue(screen instanceof NFCActivity);
        // Opening NFCActivity must have made NFCService the preferred service.
        assertEquals(new ComponentName(screen, NFCService.class), ShadowCardEmulation.getPreferredService());
        // The reader gets the one card of this household.
        NFCService card = Robolectric.buildService(NFCService.class).create().get();
        byte[] myCard = myCard();
        assertArrayEquals(new byte[]{myCard[0], myCard[1], myCard[2], myCard[3], (byte) 0x90, 0x00}, card.processCommandApdu(SELECT, null));
        // This household has one card, so record 2 is already missing.
        assertArrayEquals(new byte[]{0x6A, (byte) 0x83}, card.processCommandApdu(readRecord(2), null));

        // Confirm leaves the NFC screen for the main screen.
        assertTrue(user.tap(R.id.confirm) instanceof MainRenewalActivity);
    }
}
