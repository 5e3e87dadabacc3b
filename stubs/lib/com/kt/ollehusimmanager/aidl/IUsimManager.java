// Stand-in for the KT USIM manager client (telco service, not served here): the service's USIM
// interface. Its wire format is not known here, so a remote binder is not spoken to: asInterface
// gives null for no binder, the object itself for a local implementation, and otherwise a proxy
// whose every call fails with RemoteException (UsimLib turns that into ERR_LINK).
package com.kt.ollehusimmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.kt.ollehusimmanager.wallet.data.UFinInfo;

public interface IUsimManager extends IInterface {

    long ufinGetHandle(byte[] cardId, int[] handleLen) throws RemoteException;

    long ufinOpen(byte[] cardId, byte[] handle, int[] handleLen) throws RemoteException;

    long ufinTransmit(byte[] handle, byte[] cmd, int cmdLength, byte[] respData, int[] respDataLen) throws RemoteException;

    long ufinClose(byte[] handle, byte flag) throws RemoteException;

    long ufinPhoneNumber(byte[] handle, byte[] phoneNumber, int[] dataLen) throws RemoteException;

    long ufinICCID(byte[] handle, byte[] iccid, int[] dataLen) throws RemoteException;

    long ufinCIN(byte[] handle, byte[] cin, int[] dataLen) throws RemoteException;

    long ufinCSN(byte[] handle, byte[] csn, int[] dataLen) throws RemoteException;

    long ufinSelect(byte[] handle, byte[] aid, String tag, byte[] pdu, int[] mfLen, byte[] typSTRC) throws RemoteException;

    long ufinInfo(UFinInfo info, int[] dataLen) throws RemoteException;

    /**
     * This Stub does not override onTransact, so calls from a remote client never reach a local
     * implementation. AIDL-generated stubs unpack and dispatch each incoming call.
     */
    abstract class Stub extends Binder implements IUsimManager {

        private static final String DESCRIPTOR = "com.kt.ollehusimmanager.aidl.IUsimManager";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IUsimManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IUsimManager) {
                return (IUsimManager) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IUsimManager {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private static long notAvailable() throws RemoteException {
                throw new RemoteException("USIM manager service is not available");
            }

            @Override
            public long ufinGetHandle(byte[] cardId, int[] handleLen) throws RemoteException {
                return notAvailable();
            }

            @Override
            public long ufinOpen(byte[] cardId, byte[] handle, int[] handleLen) throws RemoteException {
                return notAvailable();
            }

            @Override
            public long ufinTransmit(byte[] handle, byte[] cmd, int cmdLength, byte[] respData, int[] respDataLen) throws RemoteException {
                return notAvailable();
            }

            @Override
            public long ufinClose(byte[] handle, byte flag) throws RemoteException {
                return notAvailable();
            }

            @Override
            public long ufinPhoneNumber(byte[] handle, byte[] phoneNumber, int[] dataLen) throws RemoteException {
                return notAvailable();
            }

            @Override
            public long ufinICCID(byte[] handle, byte[] iccid, int[] dataLen) throws RemoteException {
                return notAvailable();
            }

            @Override
            public long ufinCIN(byte[] handle, byte[] cin, int[] dataLen) throws RemoteException {
                return notAvailable();
            }

            @Override
            public long ufinCSN(byte[] handle, byte[] csn, int[] dataLen) throws RemoteException {
                return notAvailable();
            }

            @Override
            public long ufinSelect(byte[] handle, byte[] aid, String tag, byte[] pdu, int[] mfLen, byte[] typSTRC) throws RemoteException {
                return notAvailable();
            }

            @Override
            public long ufinInfo(UFinInfo info, int[] dataLen) throws RemoteException {
                return notAvailable();
            }
        }
    }
}
