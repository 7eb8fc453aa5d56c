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

    /** Proxy side: sends call number {@code index} and returns what the stub replied. */
    static Object call(IBinder remote, String descriptor, int index, Object... args)
            throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            for (int i = 0; i < args.length; i++) {
                args[i] = flatten(args[i]);
            }
            data.writeArray(args);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, 0);
            reply.readException();
            return reply.readValue(LOADER);
        } finally {
            reply.recycle();
            data.recycle();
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
