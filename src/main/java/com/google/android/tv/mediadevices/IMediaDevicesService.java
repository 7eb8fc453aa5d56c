/*
 * Defines the media-devices service's Binder interface and its Stub, which maps the three calls to
 * codes FIRST_CALL_TRANSACTION plus 0 to 2. The Proxy sends an index and boxed arguments through
 * Transactions.Proxy.call, and onTransact turns the code back into an index, calls the method and
 * replies with its result. startSession ties in the session interfaces: the client passes its
 * session listener in and gets a session binder back.
 */
package com.google.android.tv.mediadevices;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the media-devices service (action BIND_MEDIA_DEVICES_SERVICE): starts
 * playback sessions on the user's paired devices and lists those devices.
 */
public interface IMediaDevicesService extends IInterface {
    IMediaDevicesSession startSession(int options, IMediaDevicesSessionListener listener)
            throws RemoteException;

    boolean hasMultiplePairedDevices() throws RemoteException;

    List<Device> getPairedDevices() throws RemoteException;

    /** Service-side base class; call numbers follow the interface's method order. */
    public static abstract class Stub extends Binder implements IMediaDevicesService {
        private static final String DESCRIPTOR =
                "com.google.android.tv.mediadevices.IMediaDevicesService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMediaDevicesService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMediaDevicesService) {
                return (IMediaDevicesService) local;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            int index = code - FIRST_CALL_TRANSACTION;
            // Codes outside the three calls go to Binder's own handling.
            if (index < 0 || index > 2) {
                return super.onTransact(code, data, reply, flags);
            }
            Object[] a = Transactions.arguments(data, DESCRIPTOR);
            Object result;
            switch (index) {
            case 0:
                // The listener arrives as an IBinder and is wrapped with asInterface, which gives
                // the local object when the client runs in this process and a proxy otherwise.
                result = startSession((Integer) a[0],
                        IMediaDevicesSessionListener.Stub.asInterface((IBinder) a[1]));
                break;
            case 1: result = hasMultiplePairedDevices(); break;
            // Only index 2 gets here after the range check.
            default: result = getPairedDevices(); break;
            }
            Transactions.reply(reply, result);
            return true;
        }

        private static class Proxy extends Transactions.Proxy implements IMediaDevicesService {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            public IMediaDevicesSession startSession(int options,
                    IMediaDevicesSessionListener listener) throws RemoteException {
                // The session comes back as a binder and is wrapped the same way, so an in-process
                // service hands over its session object directly.
                return IMediaDevicesSession.Stub.asInterface((IBinder) call(0, options, listener));
            }

            public boolean hasMultiplePairedDevices() throws RemoteException {
                return (Boolean) call(1);
            }

            @SuppressWarnings("unchecked")
            public List<Device> getPairedDevices() throws RemoteException {
                return (List<Device>) call(2);
            }
        }
    }
}
