/*
 * Maps the ten IDeviceListener calls onto Binder codes FIRST_CALL_TRANSACTION plus 0 to 9, in the
 * interface's method order. The Proxy passes an index and boxed arguments to
 * Transactions.Proxy.call. On the other side, onTransact turns the code back into an index, takes
 * the arguments from Transactions.arguments, calls the method and sends any result with
 * Transactions.reply. Both the Proxy and the switch must list the methods in the same order.
 */
package com.google.android.tv.mediadevices;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Player-side base class of IDeviceListener; call numbers follow the interface's method order.
 */
public abstract class IDeviceListener$Stub extends Binder implements IDeviceListener {
    private static final String DESCRIPTOR = "com.google.android.tv.mediadevices.IDeviceListener";

    public IDeviceListener$Stub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IDeviceListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IDeviceListener) {
            return (IDeviceListener) local;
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
        // Codes outside the ten calls, such as Binder's own INTERFACE_TRANSACTION, go to Binder's
        // handling.
        if (index < 0 || index > 9) {
            return super.onTransact(code, data, reply, flags);
        }
        // Arguments come back by position and are cast to the method's parameter types, so a[0]
        // and a[1] must be in the order the Proxy passed them; for example, setMediaStreamUri
        // sends the Uri and then the stream id.
        Object[] a = Transactions.arguments(data, DESCRIPTOR);
        // Stays null for the eight void calls; only getMediaStreamPosition and playMediaStream set
        // it.
        Object result = null;
        switch (index) {
        case 0: result = getMediaStreamPosition(); break;
        case 1: onCaptionData((Caption) a[0]); break;
        case 2: onCaptionStreamState((Boolean) a[0]); break;
        case 3: onMediaStreamEvent((MediaStreamEvent) a[0]); break;
        case 4: pauseMediaStream(); break;
        case 5: result = playMediaStream(); break;
        case 6: queueMediaStreamUri((Uri) a[0]); break;
        case 7: resumeMediaStream(); break;
        case 8: setMediaStreamPosition((Integer) a[0]); break;
        // Only index 9 reaches default, since the range check above already turned away every
        // value above 9.
        default: setMediaStreamUri((Uri) a[0], (Integer) a[1]); break;
        }
        Transactions.reply(reply, result);
        return true;
    }

    private static class Proxy extends Transactions.Proxy implements IDeviceListener {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        public int getMediaStreamPosition() throws RemoteException {
            // The stub boxed the int result as an Integer, so it is cast back here before
            // unboxing.
            return (Integer) call(0);
        }

        public void onCaptionData(Caption caption) throws RemoteException {
            call(1, caption);
        }

        public void onCaptionStreamState(boolean enabled) throws RemoteException {
            call(2, enabled);
        }

        public void onMediaStreamEvent(MediaStreamEvent event) throws RemoteException {
            call(3, event);
        }

        public void pauseMediaStream() throws RemoteException {
            call(4);
        }

        public boolean playMediaStream() throws RemoteException {
            return (Boolean) call(5);
        }

        public void queueMediaStreamUri(Uri mediaStreamUri) throws RemoteException {
            call(6, mediaStreamUri);
        }

        public void resumeMediaStream() throws RemoteException {
            call(7);
        }

        public void setMediaStreamPosition(int seekPosition) throws RemoteException {
            call(8, seekPosition);
        }

        public void setMediaStreamUri(Uri mediaStreamUri, int streamId) throws RemoteException {
            call(9, mediaStreamUri, streamId);
        }
    }
}
