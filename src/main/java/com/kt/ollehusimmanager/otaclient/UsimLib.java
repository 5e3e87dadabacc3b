/*
 * Public client API built on AbstractManager's connection. Synchronous wrappers forward to
 * IUsimManager and return its code, or ERR_INIT (7007) when not connected and ERR_LINK (7005) on
 * RemoteException. Asynchronous requests pack arguments into a Bundle and go through sendMessage
 * with one shared callback, which turns each result into a Message posted to the Handler the
 * caller passed. UFIN_GetVersion additionally rejects a service older than MINIMUM_VERSION.
 */
package com.kt.ollehusimmanager.otaclient;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.kt.ollehusimmanager.rcvdata.OTAResultData;
import com.kt.ollehusimmanager.wallet.data.UFinInfo;

public class UsimLib extends AbstractManager{

    /**
     * Values of Message.what seen by the caller's Handler; obj carries the progress text, the
     * error code string or the result data.
     */
    public static final int CLIENT_PROGRESS_MESSAGE = 100;
    public static final int CLIENT_SUCCESS = 200;
    public static final int CLIENT_FAIL = 300;
    public static final int CLIENT_DATA = 400;

    /**
     * Replaced by every asynchronous call, so replies to any outstanding request go to the Handler
     * passed most recently.
     */
    private Handler handler;
    private Bundle bundle;

    private static final String MINIMUM_VERSION = "2.1.5";

    /**
     * Shared by all asynchronous requests; it only turns each event into a Message on handler.
     */
    private KtUFinLibCallback callback = new KtUFinLibCallback() {
        @Override
        public void onSuccess() {
            handler.sendEmptyMessage(CLIENT_SUCCESS);
        }

        @Override
        public void onResultData(OTAResultData resultData) {
            // Posts only getResultData(), not the OTAResultData wrapper.
            handler.sendMessage(Message.obtain(null, CLIENT_DATA, resultData.getResultData()));
        }

        @Override
        public void onMsg(String resultMsg) {
            handler.sendMessage(Message.obtain(null, CLIENT_PROGRESS_MESSAGE, resultMsg));
        }

        @Override
        public void onError(String errorCode) {
            handler.sendMessage(Message.obtain(null, CLIENT_FAIL, errorCode));
        }

        @Override
        public void onConnected() {
            // Reuses CLIENT_PROGRESS_MESSAGE with no obj, which is how the caller can tell it from
            // onMsg.
            handler.sendEmptyMessage(CLIENT_PROGRESS_MESSAGE);
        }
    };

    /**
     * Implemented by callback above and invoked from AbstractManager.ResultHandler according to
     * the reply's arg1.
     */
    public interface KtUFinLibCallback {
        void onSuccess();
        void onResultData(OTAResultData resultData);
        void onMsg(String resultMsg);
        void onError(String errorCode);
        void onConnected();
    }

    /**
     * Every synchronous wrapper below follows this shape: the service's value when connected,
     * ERR_INIT when usimManager is null, ERR_LINK on RemoteException.
     */
    public long UFIN_GetHandle(byte[] cardId, int[] puHandleLen) {
        try {
            if (usimManager != null) {
                return usimManager.ufinGetHandle(cardId, puHandleLen);
            } else {
                return ERR_INIT;
            }
        } catch (RemoteException e) {
            return ERR_LINK;
        }
    }

    public long UFIN_Open(byte[] cardId, byte[] puHandle, int[] puHandleLen) {
        try {
            if (usimManager != null) {
                return usimManager.ufinOpen(cardId, puHandle, puHandleLen);
            } else {
                return ERR_INIT;
            }
        } catch (RemoteException e) {
            return ERR_LINK;
        }
    }

    public long UFIN_Transmit(byte[] handle, byte[] cmd, int cmdLength, byte[] respData, int[] respDataLen) {
        try {
            if (usimManager != null) {
                // A null command, or one of fewer than three bytes, returns ERR_PARAM (2) without
                // reaching the service.
                if(cmd != null && cmd.length > 2) {
                    // Only the second byte is examined; for example, {0x00, 0xA4, 0x04} returns
                    // ERR_PARAM, while {0x00, 0xB0, 0x00} is forwarded.
                    if (cmd[1] == (byte)0xA4) {
                        // Select 명령은 허용하지 않음
                        return ERR_PARAM;
                    }
                    return usimManager.ufinTransmit(handle, cmd, cmdLength, respData, respDataLen);
                }
                return ERR_PARAM;
            } else {
                return ERR_INIT;
            }
        } catch (RemoteException e) {
            return ERR_LINK;
        }
    }

    public long UFIN_Close(byte[] handle, byte flag ) {
        try {
            if (usimManager != null) {
                return usimManager.ufinClose(handle, flag);
            } else {
                return ERR_INIT;
            }
        } catch (RemoteException e) {
            return ERR_LINK;
        }
    }

    public long UFIN_GetPhoneNumber(byte[] handle, byte[] phoneNumber, int dataLen[]) {
        try {
            if (usimManager != null) {
                return usimManager.ufinPhoneNumber(handle, phoneNumber, dataLen);
            } else {
                return ERR_INIT;
            }
        } catch (RemoteException e) {
            return ERR_LINK;
        }
    }

    public long UFIN_GetICCID(byte[] handle, byte[] iccid, int dataLen[]) {
        try {
            if (usimManager != null) {
                return usimManager.ufinICCID(handle, iccid, dataLen);
            } else {
                return ERR_INIT;
            }
        } catch (RemoteException e) {
            return ERR_LINK;
        }
    }

    public long UFIN_GetCIN(byte[] handle, byte[] cin, int dataLen[]) {
        try {
            if (usimManager != null) {
                return usimManager.ufinCIN(handle, cin, dataLen);
            } else {
                return ERR_INIT;
            }
        } catch (RemoteException e) {
            return ERR_LINK;
        }
    }

    public long UFIN_GetCSN(byte[] handle, byte[] csn, int dataLen[]) {
        try {
            if (usimManager != null) {
                return usimManager.ufinCSN(handle, csn, dataLen);
            } else {
                return ERR_INIT;
            }
        } catch (RemoteException e) {
            return ERR_LINK;
        }
    }

    public long UFIN_Select(byte[] handle, byte[] aid, String tag, byte[] pdu, int[] pMfLen, byte[] typSTRC) {
        try {
            if (usimManager != null) {
                return usimManager.ufinSelect(handle, aid, tag, pdu, pMfLen, typSTRC);
            } else {
                return ERR_INIT;
            }
        } catch (RemoteException e) {
            return ERR_LINK;
        }
    }

    /**
     * Returns at once; the outcome arrives later on handler. When not connected, sendMessage makes
     * the callback post CLIENT_FAIL with "7007".
     */
    public void UFIN_SD_Delete(byte[] cardId, byte[] idpCode, String cType, String iType, String aid, final Handler handler) {
        this.handler = handler;
        bundle = new Bundle();
        bundle.putByteArray("handle", cardId);
        bundle.putByteArray("aid", idpCode);
        bundle.putString("aidKey", cType);
        bundle.putString("cardID", iType);
        bundle.putString("cardCo", aid);
        bundle.putString("otaType", "D");
        sendMessage(258, bundle, callback);
    }

    /**
     * Identical to UFIN_SD_Delete except that otaType is "I".
     */
    public void UFIN_SD_Create(byte[] cardId, byte[] idpCode, String cType, String iType, String aid, final Handler handler) {
        this.handler = handler;
        bundle = new Bundle();
        bundle.putByteArray("handle", cardId);
        bundle.putByteArray("aid", idpCode);
        bundle.putString("aidKey", cType);
        bundle.putString("cardID", iType);
        bundle.putString("cardCo", aid);
        bundle.putString("otaType", "I");
        sendMessage(258, bundle, callback);
    }

    /**
     * Sends command 513 with only the card id; the result comes back asynchronously on handler.
     */
    public void UFIN_GetUsimInfo(byte[] cardId, final Handler handler) {
        this.handler = handler;
        bundle = new Bundle();
        bundle.putByteArray("handle", cardId);
        sendMessage(513, bundle, callback);
    }

    /**
     * The service's version name is appended to version and compared part by part as numbers. For
     * example, "2.1.4" yields ERR_VERSION even when the call succeeded, while "2.1.5" returns the
     * service result. Any RuntimeException, such as a null version argument, becomes
     * ERROR_CLIENT_DEFINE (7008).
     */
    public long UFIN_GetVersion(StringBuilder version) {
        UFinInfo info = null;
        try {
            if (usimManager != null) {
                info = new UFinInfo();
                long ret = usimManager.ufinInfo(info, new int[1]);
                // The service's version name goes into the caller's builder before the check, so
                // the caller receives it even when ERR_VERSION is returned.
                version.append(info.getUfinVerName());
                if(compareVersion(version.toString(), MINIMUM_VERSION) < 0){
                    return ERR_VERSION;
                } else {
                    return ret;
                }
            } else {
                return ERR_INIT;
            }
        }catch (RemoteException e) {
            return ERR_LINK;
        } catch (RuntimeException e) {
            return ERROR_CLIENT_DEFINE;
        }
    }

    /**
     * Compares dotted versions part by part as numbers, with missing parts counting as 0: "2.1.10"
     * is greater than "2.1.5", and "2.1" equals "2.1.0".
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = versionPart(x, i);
            long q = versionPart(y, i);
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Reads leading digits only and stops at the first other character, so "5-beta" gives 5, and a
     * part that is empty or starts with a letter gives 0.
     */
    private static long versionPart(String[] parts, int i) {
        long n = 0;
        if (i < parts.length) {
            for (char c : parts[i].trim().toCharArray()) {
                if (c < '0' || c > '9') break;
                n = n * 10 + (c - '0');
            }
        }
        return n;
    }
}
