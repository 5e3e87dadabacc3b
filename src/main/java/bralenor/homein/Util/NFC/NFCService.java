/*
 * Answers a gate reader's APDUs from a UID list held in a static field. Data comes in through
 * setCMDCard or an onStartCommand extra, and both end in setCardUidList, which filters and
 * replaces the list under a lock. processCommandApdu reads the same list under that lock and
 * builds replies with hexToBytes and withStatus. Because the list is static, it lives as long as
 * the process and can be filled before any service instance exists.
 */
package bralenor.homein.Util.NFC;

import android.content.Intent;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * NFC 카드 에뮬레이션 서비스 (HCE)
 *
 * Holds the card UIDs of the selected residence, taken from the UserCardInfo reply
 * (card_uid of each entry), and answers the gate reader with them:
 * <pre>
 * SELECT by AID  (00 A4 04 00 ..)    -> first card UID + 90 00, or 6A 82 when no card is stored
 * READ RECORD    (00 B2 P1 ..)       -> card UID number P1 (from 1) + 90 00, or 6A 83
 * anything else                      -> 6D 00
 * </pre>
 * The UID hex text is sent as bytes, for example "3e4d7110" as 3E 4D 71 10. Starting the service
 * with a "cardUidList" string-array extra replaces the stored list (the main screen does this with
 * a dummy UID to clear the cards of a residence still awaiting approval).
 */
public class NFCService extends HostApduService {
    private static final String TAG = "NFCService";

    private static final byte[] SW_OK = {(byte) 0x90, (byte) 0x00};
    private static final byte[] SW_FILE_NOT_FOUND = {(byte) 0x6A, (byte) 0x82};
    private static final byte[] SW_RECORD_NOT_FOUND = {(byte) 0x6A, (byte) 0x83};
    private static final byte[] SW_INS_NOT_SUPPORTED = {(byte) 0x6D, (byte) 0x00};

    /**
     * The list object itself is the lock for every read and write.
     */
    private static final List<String> cardUidList = new ArrayList<>();

    /**
     * NFC 카드 정보 설정 (UserCardInfo 응답)
     */
    public static void setCMDCard(JSONArray jsonArray) {
        List<String> list = new ArrayList<>();
        // Array entries that are not objects are skipped. An object without card_uid adds "",
        // which setCardUidList then drops.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject != null) {
                list.add(jsonObject.optString("card_uid", ""));
            }
        }
        setCardUidList(list);
    }

    /**
     * Same as setCMDCard, under an upper-case name.
     */
    public static void setCMDCARD(JSONArray jsonArray) {
        setCMDCard(jsonArray);
    }

    /**
     * Only even-length hex UIDs are kept; anything else could not be sent as bytes.
     */
    private static void setCardUidList(List<String> list) {
        // Clearing and refilling happen in one synchronized block, so processCommandApdu never
        // sees a half-filled list.
        synchronized (cardUidList) {
            cardUidList.clear();
            for (String uid : list) {
                // For example, "3e4d7110" is kept, while "3e4d711" (odd length) and "zz" are
                // dropped. The kept UIDs stay in input order.
                if (uid != null && uid.length() > 0 && uid.length() % 2 == 0 && uid.matches("[0-9a-fA-F]+")) {
                    cardUidList.add(uid);
                }
            }
            Log.i(TAG, "Card Count: " + cardUidList.size());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("cardUidList")) {
            ArrayList<String> list = intent.getStringArrayListExtra("cardUidList");
            // An extra that is present but null empties the list rather than keeping the old
            // cards.
            setCardUidList(list != null ? list : new ArrayList<>());
        }
        // START_NOT_STICKY means that if the system kills the service, it is not restarted just to
        // handle this command again.
        return START_NOT_STICKY;
    }

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        // Four bytes (CLA, INS, P1, P2) are the smallest header the code indexes into, so anything
        // shorter is rejected before reading.
        if (commandApdu == null || commandApdu.length < 4) {
            return SW_INS_NOT_SUPPORTED;
        }

        // The CLA byte at index 0 and P2 at index 3 are never checked, so any class byte is
        // accepted.
        byte ins = commandApdu[1];
        byte p1 = commandApdu[2];

        synchronized (cardUidList) {
            // SELECT by AID
            if (ins == (byte) 0xA4 && p1 == (byte) 0x04) {
                if (cardUidList.isEmpty()) {
                    return SW_FILE_NOT_FOUND;
                }
                // Only the first UID answers SELECT. For example, "3e4d7110" gives 3E 4D 71 10 90
                // 00.
                return withStatus(hexToBytes(cardUidList.get(0)));
            }

            // READ RECORD: P1 is the record number, starting at 1
            if (ins == (byte) 0xB2) {
                // The & 0xFF mask reads P1 as unsigned, so 0x01 gives index 0 and 0xFF gives 254
                // rather than a negative number. P1 of 0 gives -1, which leads to the
                // record-not-found reply.
                int index = (p1 & 0xFF) - 1;
                if (index < 0 || index >= cardUidList.size()) {
                    return SW_RECORD_NOT_FOUND;
                }
                return withStatus(hexToBytes(cardUidList.get(index)));
            }
        }

        return SW_INS_NOT_SUPPORTED;
    }

    @Override
    public void onDeactivated(int reason) {
        Log.i(TAG, "Deactivated: " + reason);
    }

    private static byte[] withStatus(byte[] data) {
        // The reply is the data followed by the two status bytes. With empty data it is just 90
        // 00.
        byte[] result = new byte[data.length + SW_OK.length];
        System.arraycopy(data, 0, result, 0, data.length);
        System.arraycopy(SW_OK, 0, result, data.length, SW_OK.length);
        return result;
    }

    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair of characters becomes one byte, and parseInt accepts both upper and lower
            // case. Stored UIDs were already checked to be even-length hex, so this does not throw
            // for them.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
