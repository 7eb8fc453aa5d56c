package com.google.android.tv.mediadevices;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Marshalling shared by IDeviceListener and the media-devices service interfaces: the arguments
 * cross as one Parcel array and the result as one Parcel value; an interface crosses as its binder.
 */
final class Transactions {
    private static final ClassLoader LOADER = Transactions.class.getClassLoader();

    private Transactions() {
    }

    private static Object flatten(Object value) {
        return (value instanceof IInterface) ? ((IInterface) value).asBinder() : value;
    }

    /** Proxy side: a remote binder whose calls carry the interface's descriptor. */
    static class Proxy implements IInterface {
        private final IBinder mRemote;
        private final String mDescriptor;

        Proxy(IBinder remote, String descriptor) {
            mRemote = remote;
            mDescriptor = descriptor;
        }

        public IBinder asBinder() {
            return mRemote;
        }

        /** Sends call number {@code index} and returns what the stub replied. */
        Object call(int index, Object... args) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(mDescriptor);
                for (int i = 0; i < args.length; i++) {
                    args[i] = flatten(args[i]);
                }
                data.writeArray(args);
                mRemote.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
                reply.readException();
                return reply.readValue(LOADER);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    /** Stub side: checks the caller's interface token and reads the call's arguments. */
    static Object[] arguments(Parcel data, String descriptor) {
        data.enforceInterface(descriptor);
        return data.readArray(LOADER);
    }

    /** Stub side: writes the call's result. */
    static void reply(Parcel reply, Object result) {
        reply.writeNoException();
        reply.writeValue(flatten(result));
    }
}
