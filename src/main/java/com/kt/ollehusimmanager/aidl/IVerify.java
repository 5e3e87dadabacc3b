/*
 * Defines a binder interface with three calls for registering and unregistering an
 * IVerifyConnection callback, with an in-process Stub and a cross-process Proxy that carry those
 * calls. asInterface returns the local object when the binder lives in this process and otherwise
 * a Proxy. The Proxy writes an interface token and the arguments into a Parcel and sends them
 * under a transaction code; Stub.onTransact checks the token, reads the arguments back in the same
 * order and calls the abstract method a subclass supplies.
 */
package com.kt.ollehusimmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVerify extends IInterface {

    void registerCallback(String operation, String type, boolean flag, IVerifyConnection callback) throws RemoteException;

    void registerSetServerCallback(String mode, String host, String password, int port, IVerifyConnection callback) throws RemoteException;

    void unregisterCallback(IVerifyConnection callback) throws RemoteException;

    abstract class Stub extends Binder implements IVerify {

        /**
         * Interface token written first by every Proxy call and checked by enforceInterface; both
         * ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.kt.ollehusimmanager.aidl.IVerify";

        /**
         * Transaction codes must match between Proxy and Stub; changing them breaks any peer still
         * using the old numbers.
         */
        static final int TRANSACTION_registerCallback = 1;

        static final int TRANSACTION_registerSetServerCallback = 2;

        static final int TRANSACTION_unregisterCallback = 3;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // same-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IVerify asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local binder's own object is returned directly; otherwise every call goes through
            // a Proxy.
            if (((iin != null) && (iin instanceof IVerify))) {
                return ((IVerify) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    boolean _arg2;
                    // Booleans travel as ints; any non-zero value reads as true, matching the 1 or
                    // 0 the Proxy writes.
                    _arg2 = (0 != data.readInt());
                    IVerifyConnection _arg3;
                    // A null binder becomes a null callback because asInterface returns null for
                    // it.
                    _arg3 = IVerifyConnection.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0, _arg1, _arg2, _arg3);
                    // Marks the reply as successful so the Proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerSetServerCallback: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    int _arg3;
                    _arg3 = data.readInt();
                    IVerifyConnection _arg4;
                    _arg4 = IVerifyConnection.Stub.asInterface(data.readStrongBinder());
                    this.registerSetServerCallback(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(descriptor);
                    IVerifyConnection _arg0;
                    _arg0 = IVerifyConnection.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall back to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IVerify {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallback(String operation, String type, boolean flag, IVerifyConnection callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(operation);
                    _data.writeString(type);
                    _data.writeInt(((flag) ? (1) : (0)));
                    // A null callback is sent as a null binder rather than failing.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flags 0 makes this a blocking two-way call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // Rethrows any exception the remote side recorded in the reply.
                    _reply.readException();
                }
                finally {
                    // Parcels come from a pool, so both are recycled in finally even when the
                    // transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerSetServerCallback(String mode, String host, String password, int port, IVerifyConnection callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mode);
                    _data.writeString(host);
                    _data.writeString(password);
                    // Arguments are written in the exact order onTransact reads them: mode, host,
                    // password, port, callback.
                    _data.writeInt(port);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerSetServerCallback, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(IVerifyConnection callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
