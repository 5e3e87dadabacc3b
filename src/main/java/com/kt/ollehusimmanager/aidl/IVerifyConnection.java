/*
 * Defines the callback binder interface handed to IVerify, with notifications for connect,
 * disconnect and upgrade, plus its local Stub and remote Proxy. asInterface picks the local object
 * or a Proxy; the Proxy packs the token and arguments into a Parcel under a transaction code, and
 * Stub.onTransact unpacks them in the same order and calls the subclass's method.
 */
package com.kt.ollehusimmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IVerifyConnection extends IInterface {

    void onConnected(IBinder mgr, IBinder mgrStatus) throws RemoteException;

    void onDisconnected(String status) throws RemoteException;

    void onUpgrade(IBinder mgr2, IBinder mgrStatus2, String url) throws RemoteException;

    abstract class Stub extends Binder implements IVerifyConnection {

        /**
         * Must equal the token the Proxy writes, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.kt.ollehusimmanager.aidl.IVerifyConnection";

        /**
         * Codes 1 to 3 are this interface's own numbering, independent of IVerify's codes with the
         * same values.
         */
        static final int TRANSACTION_onConnected = 1;

        static final int TRANSACTION_onDisconnected = 2;

        static final int TRANSACTION_onUpgrade = 3;

        public Stub() {
            // Attaching the interface makes queryLocalInterface return this object inside its own
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IVerifyConnection asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IVerifyConnection))) {
                return ((IVerifyConnection) iin);
            }
            // A remote binder is wrapped so method calls become transactions on it.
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
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onConnected: {
                    data.enforceInterface(descriptor);
                    IBinder _arg0;
                    // Unlike IVerify's callback argument, these binders are passed through raw and
                    // left for the implementation to interpret.
                    _arg0 = data.readStrongBinder();
                    IBinder _arg1;
                    _arg1 = data.readStrongBinder();
                    // Both binders are read in the order written, mgr first and then mgrStatus;
                    // swapping either side's order would hand each method the wrong object.
                    this.onConnected(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDisconnected: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.onDisconnected(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpgrade: {
                    data.enforceInterface(descriptor);
                    IBinder _arg0;
                    _arg0 = data.readStrongBinder();
                    IBinder _arg1;
                    _arg1 = data.readStrongBinder();
                    String _arg2;
                    // The url string follows the two binders, matching the Proxy's write order.
                    _arg2 = data.readString();
                    this.onUpgrade(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes other than 1 to 3 and the descriptor query go to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IVerifyConnection {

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
            public void onConnected(IBinder mgr, IBinder mgrStatus) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Null binders are written as they are; writeStrongBinder accepts null and the
                    // Stub reads it back as null.
                    _data.writeStrongBinder(mgr);
                    _data.writeStrongBinder(mgrStatus);
                    // Flag 0 means the caller blocks until the callback's implementation returns.
                    mRemote.transact(Stub.TRANSACTION_onConnected, _data, _reply, 0);
                    // Surfaces any exception the remote implementation reported.
                    _reply.readException();
                }
                finally {
                    // Recycling in finally returns both pooled Parcels even if transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDisconnected(String status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null status string is allowed and reads back as null.
                    _data.writeString(status);
                    mRemote.transact(Stub.TRANSACTION_onDisconnected, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpgrade(IBinder mgr2, IBinder mgrStatus2, String url) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(mgr2);
                    _data.writeStrongBinder(mgrStatus2);
                    _data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_onUpgrade, _data, _reply, 0);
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
