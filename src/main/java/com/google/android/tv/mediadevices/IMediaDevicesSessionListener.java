/*
 * Defines the Binder interface through which a media-devices session calls back its client, with a
 * Stub that maps the seven callbacks to codes FIRST_CALL_TRANSACTION plus 0 to 6 in the
 * interface's method order. The client subclasses Stub and passes it to
 * IMediaDevicesService.startSession. The service side wraps the binder with asInterface and calls
 * through the Proxy, whose call(index, args) is undone by onTransact's switch. None of the
 * callbacks returns a value.
 */
package com.google.android.tv.mediadevices;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Callbacks of a media-devices session to its client: device connection, stream events, captions
 * and media URIs the device cannot show.
 */
public interface IMediaDevicesSessionListener extends IInterface {
    void onCaptionData(Caption caption) throws RemoteException;

    void onCaptionStreamConnected(boolean connected) throws RemoteException;

    void onDeviceConnected(Device device) throws RemoteException;

    void onDeviceDisconnected(DeviceDisconnectReason reason) throws RemoteException;

    void onMediaStreamEvent(MediaStreamEvent event) throws RemoteException;

    void onMediaUriUnavailable(Uri uri, MediaUriUnavailableReason reason) throws RemoteException;

    void onMultipleMediaUrisAvailable(Uri uri, List<Uri> uris) throws RemoteException;

    /** Client-side base class; call numbers follow the interface's method order. */
    public static abstract class Stub extends Binder implements IMediaDevicesSessionListener {
        private static final String DESCRIPTOR =
                "com.google.android.tv.mediadevices.IMediaDevicesSessionListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * On the service side, this wraps the listener binder received by startSession; if client
         * and service share a process, the client's Stub itself is returned and calls are plain
         * method calls.
         */
        public static IMediaDevicesSessionListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMediaDevicesSessionListener) {
                return (IMediaDevicesSessionListener) local;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Unchecked because the List<Uri> argument can only be cast without its element type.
         */
        @Override
        @SuppressWarnings("unchecked")
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            int index = code - FIRST_CALL_TRANSACTION;
            // Codes outside the seven callbacks go to Binder's own handling.
            if (index < 0 || index > 6) {
                return super.onTransact(code, data, reply, flags);
            }
            // Arguments come back by position: a[0] is the first argument the Proxy passed to call
            // and a[1] the second; for example, the Uri and then the reason for
            // onMediaUriUnavailable.
            Object[] a = Transactions.arguments(data, DESCRIPTOR);
            switch (index) {
            case 0: onCaptionData((Caption) a[0]); break;
            case 1: onCaptionStreamConnected((Boolean) a[0]); break;
            case 2: onDeviceConnected((Device) a[0]); break;
            case 3: onDeviceDisconnected((DeviceDisconnectReason) a[0]); break;
            case 4: onMediaStreamEvent((MediaStreamEvent) a[0]); break;
            case 5: onMediaUriUnavailable((Uri) a[0], (MediaUriUnavailableReason) a[1]); break;
            // Only index 6 reaches default after the range check.
            default: onMultipleMediaUrisAvailable((Uri) a[0], (List<Uri>) a[1]); break;
            }
            // Every callback is void, so the reply always carries null.
            Transactions.reply(reply, null);
            return true;
        }

        private static class Proxy extends Transactions.Proxy
                implements IMediaDevicesSessionListener {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            public void onCaptionData(Caption caption) throws RemoteException {
                call(0, caption);
            }

            public void onCaptionStreamConnected(boolean connected) throws RemoteException {
                call(1, connected);
            }

            public void onDeviceConnected(Device device) throws RemoteException {
                call(2, device);
            }

            public void onDeviceDisconnected(DeviceDisconnectReason reason)
                    throws RemoteException {
                call(3, reason);
            }

            public void onMediaStreamEvent(MediaStreamEvent event) throws RemoteException {
                call(4, event);
            }

            public void onMediaUriUnavailable(Uri uri, MediaUriUnavailableReason reason)
                    throws RemoteException {
                call(5, uri, reason);
            }

            public void onMultipleMediaUrisAvailable(Uri uri, List<Uri> uris)
                    throws RemoteException {
                // The URI list goes as a single argument after the URI, matching a[1] in
                // onTransact.
                call(6, uri, uris);
            }
        }
    }
}
