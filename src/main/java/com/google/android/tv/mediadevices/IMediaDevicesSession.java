/*
 * Defines one playback session's Binder interface and its Stub, mapping the ten calls to codes
 * FIRST_CALL_TRANSACTION plus 0 to 9 in the interface's method order. The client's Proxy sends an
 * index and boxed arguments through Transactions.Proxy.call. onTransact turns the code back into
 * an index, takes the arguments by position, calls the method and replies. The index numbers in
 * the Proxy and in the switch must stay in step: moving a method in one without the other would
 * call the wrong method on the service.
 */
package com.google.android.tv.mediadevices;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Binder interface of one playback session of the media-devices service, as returned by
 * IMediaDevicesService.startSession.
 */
public interface IMediaDevicesSession extends IInterface {
    void attachSurface(Surface surface) throws RemoteException;

    void setMediaUri(Uri uri) throws RemoteException;

    void play() throws RemoteException;

    void stop() throws RemoteException;

    void destroy() throws RemoteException;

    void enableCaptionStream(boolean enabled) throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void performAction(ActionEvent event) throws RemoteException;

    void reportState(ClientState state) throws RemoteException;

    void setVolume(float volume) throws RemoteException;

    /** Service-side base class; call numbers follow the interface's method order. */
    public static abstract class Stub extends Binder implements IMediaDevicesSession {
        private static final String DESCRIPTOR =
                "com.google.android.tv.mediadevices.IMediaDevicesSession";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Used on the binder that IMediaDevicesService's startSession returns; a local session
         * object comes back as itself, and a remote one as a Proxy.
         */
        public static IMediaDevicesSession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMediaDevicesSession) {
                return (IMediaDevicesSession) local;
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
            // Codes below FIRST_CALL_TRANSACTION or past the last call go to Binder's own
            // handling.
            if (index < 0 || index > 9) {
                return super.onTransact(code, data, reply, flags);
            }
            Object[] a = Transactions.arguments(data, DESCRIPTOR);
            // Stays null except for isPlaying, the one call here that returns a value.
            Object result = null;
            switch (index) {
            case 0: attachSurface((Surface) a[0]); break;
            case 1: setMediaUri((Uri) a[0]); break;
            case 2: play(); break;
            case 3: stop(); break;
            case 4: destroy(); break;
            // Primitive parameters arrive boxed, so the boolean comes as a Boolean and setVolume's
            // float as a Float; the casts must match what the Proxy passed.
            case 5: enableCaptionStream((Boolean) a[0]); break;
            case 6: result = isPlaying(); break;
            case 7: performAction((ActionEvent) a[0]); break;
            case 8: reportState((ClientState) a[0]); break;
            // Only index 9, setVolume, reaches default after the range check.
            default: setVolume((Float) a[0]); break;
            }
            Transactions.reply(reply, result);
            return true;
        }

        private static class Proxy extends Transactions.Proxy implements IMediaDevicesSession {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            public void attachSurface(Surface surface) throws RemoteException {
                call(0, surface);
            }

            public void setMediaUri(Uri uri) throws RemoteException {
                call(1, uri);
            }

            public void play() throws RemoteException {
                call(2);
            }

            public void stop() throws RemoteException {
                call(3);
            }

            public void destroy() throws RemoteException {
                call(4);
            }

            public void enableCaptionStream(boolean enabled) throws RemoteException {
                call(5, enabled);
            }

            public boolean isPlaying() throws RemoteException {
                // Unboxes the Boolean that the stub's isPlaying result was boxed into.
                return (Boolean) call(6);
            }

            public void performAction(ActionEvent event) throws RemoteException {
                call(7, event);
            }

            public void reportState(ClientState state) throws RemoteException {
                call(8, state);
            }

            public void setVolume(float volume) throws RemoteException {
                call(9, volume);
            }
        }
    }
}
