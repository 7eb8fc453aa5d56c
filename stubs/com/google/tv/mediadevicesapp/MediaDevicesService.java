/*
 * startSession returns a Session at once. If getPairedDevices finds a row and that device's
 * package has an ACQUIRE_DEVICE service, the session binds to it with the device id as an extra.
 * Only after onServiceConnected sets mController does it register mPlayer as the controller's
 * listener and report the device to the client. Until then, or after a disconnect, setMediaUri
 * answers NO_DEVICE and the other relayed calls do nothing. play needs a stream URI that the
 * controller has set through mPlayer.setMediaStreamUri, which also resets the position and empties
 * the queue. play and stop notify the controller only when the playing state changes, and destroy
 * releases and unbinds only if a device was acquired.
 */
package com.google.tv.mediadevicesapp;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Surface;

import com.google.android.tv.mediadevices.ActionEvent;
import com.google.android.tv.mediadevices.Caption;
import com.google.android.tv.mediadevices.ClientState;
import com.google.android.tv.mediadevices.Device;
import com.google.android.tv.mediadevices.DeviceDisconnectReason;
import com.google.android.tv.mediadevices.IDeviceController;
import com.google.android.tv.mediadevices.IDeviceController$Stub;
import com.google.android.tv.mediadevices.IDeviceListener;
import com.google.android.tv.mediadevices.IDeviceListener$Stub;
import com.google.android.tv.mediadevices.IMediaDevicesService;
import com.google.android.tv.mediadevices.IMediaDevicesSession;
import com.google.android.tv.mediadevices.IMediaDevicesSessionListener;
import com.google.android.tv.mediadevices.MediaStreamEvent;
import com.google.android.tv.mediadevices.MediaUriUnavailableReason;
import com.google.android.tv.provider.MediaDevicesContract$Devices;
import com.google.android.tv.util.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media-devices app's service (action
 * com.google.android.tv.mediadevices.BIND_MEDIA_DEVICES_SERVICE; the app is not in this tree).
 * The paired devices are the enabled rows of MediaDevicesProvider's devices table, the default one
 * first. A session acquires the first of them from its package's device-controller service (action
 * ACQUIRE_DEVICE), plays the controller's player and relays between the session's client and the
 * controller. Showing the stream on the surface is the device's media pipeline: this player only
 * keeps the stream, position, volume and playing state it is given.
 */
public class MediaDevicesService extends Service {
    static final String ACQUIRE_DEVICE = "com.google.android.tv.mediadevices.ACQUIRE_DEVICE";

    private final IMediaDevicesService.Stub mBinder = new IMediaDevicesService.Stub() {
        @Override
        public IMediaDevicesSession startSession(int options,
                IMediaDevicesSessionListener listener) {
            Session session = new Session(listener);
            List<Device> devices = getPairedDevices();
            if (!devices.isEmpty()) {
                session.acquire(devices.get(0));
            }
            return session;
        }

        @Override
        public boolean hasMultiplePairedDevices() {
            return getPairedDevices().size() > 1;
        }

        @Override
        public List<Device> getPairedDevices() {
            List<Device> devices = new ArrayList<Device>();
            Cursor cursor = getContentResolver().query(MediaDevicesContract$Devices.DEVICES_URI,
                    MediaDevicesContract$Devices.DEVICES_PROJECTION, "disabled = 0", null,
                    "is_default DESC, _id");
            try {
                while (cursor.moveToNext()) {
                    Device.Builder builder = new Device.Builder(
                            cursor.getString(MediaDevicesContract$Devices.PACKAGE_NAME_INDEX),
                            cursor.getString(MediaDevicesContract$Devices.DEVICE_ID_INDEX))
                            .setType(Device.DeviceType.safeValueOf(cursor.getString(
                                    MediaDevicesContract$Devices.DEVICE_TYPE_INDEX)))
                            .setLabel(cursor.getString(MediaDevicesContract$Devices.LABEL_INDEX))
                            .setUserLabel(cursor.getString(
                                    MediaDevicesContract$Devices.USER_LABEL_INDEX))
                            .setSummary(cursor.getString(
                                    MediaDevicesContract$Devices.SUMMARY_INDEX))
                            .setIsDefault(cursor.getInt(
                                    MediaDevicesContract$Devices.IS_DEFAULT_INDEX) != 0);
                    String capabilities =
                            cursor.getString(MediaDevicesContract$Devices.CAPABILITIES_INDEX);
                    if (capabilities != null) {
                        builder.setCapabilitiesFromJson(capabilities);
                    }
                    devices.add(builder.build());
                }
            } finally {
                cursor.close();
            }
            return devices;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /** One client's session: the controller of its device, and the player that it drives. */
    private class Session extends IMediaDevicesSession.Stub implements ServiceConnection {
        final IMediaDevicesSessionListener mListener;
        Device mDevice;
        IDeviceController mController;
        Surface mSurface;
        Uri mStreamUri;
        int mStreamId;
        final List<Uri> mQueuedUris = new ArrayList<Uri>();
        int mPosition;
        float mVolume = 1.0f;
        boolean mPlaying;

        final IDeviceListener mPlayer = new IDeviceListener$Stub() {
            public int getMediaStreamPosition() {
                return mPosition;
            }

            public void onCaptionData(Caption caption) throws RemoteException {
                mListener.onCaptionData(caption);
            }

            public void onCaptionStreamState(boolean enabled) throws RemoteException {
                mListener.onCaptionStreamConnected(enabled);
            }

            public void onMediaStreamEvent(MediaStreamEvent event) throws RemoteException {
                mListener.onMediaStreamEvent(event);
            }

            public void pauseMediaStream() {
                mPlaying = false;
            }

            public boolean playMediaStream() throws RemoteException {
                play();
                return mPlaying;
            }

            public void queueMediaStreamUri(Uri mediaStreamUri) {
                mQueuedUris.add(mediaStreamUri);
            }

            public void resumeMediaStream() {
                mPlaying = mStreamUri != null;
            }

            public void setMediaStreamPosition(int seekPosition) {
                mPosition = seekPosition;
            }

            public void setMediaStreamUri(Uri mediaStreamUri, int streamId) {
                mStreamUri = mediaStreamUri;
                mStreamId = streamId;
                mPosition = 0;
                mQueuedUris.clear();
            }
        };

        Session(IMediaDevicesSessionListener listener) {
            mListener = listener;
        }

        void acquire(Device device) {
            Intent intent = new Intent(ACQUIRE_DEVICE);
            ComponentName service = ServiceUtils.findServiceForIntent(MediaDevicesService.this,
                    intent, device.getPackageName());
            if (service != null) {
                mDevice = device;
                bindService(intent.setComponent(service).putExtra("device_id", device.getId()),
                        this, BIND_AUTO_CREATE);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mController = IDeviceController$Stub.asInterface(binder);
            try {
                if (mController != null) {
                    mController.setListener(mPlayer);
                    mListener.onDeviceConnected(mDevice);
                }
            } catch (RemoteException e) {
                mController = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mController = null;
            mPlaying = false;
            try {
                mListener.onDeviceDisconnected(DeviceDisconnectReason.DEVICE_OFFLINE);
            } catch (RemoteException e) {
                // The client is gone as well.
            }
        }

        public void attachSurface(Surface surface) {
            mSurface = surface;
        }

        public void setMediaUri(Uri uri) throws RemoteException {
            if (mController == null) {
                mListener.onMediaUriUnavailable(uri, MediaUriUnavailableReason.NO_DEVICE);
            } else {
                mController.goTo(uri.toString());
            }
        }

        public void play() throws RemoteException {
            if (mController != null && mStreamUri != null && !mPlaying) {
                mPlaying = true;
                mController.onMediaStreamStarted(mStreamId);
            }
        }

        public void stop() throws RemoteException {
            if (mController != null && mPlaying) {
                mPlaying = false;
                mController.onMediaStreamStopped(mStreamId);
            }
        }

        public void destroy() throws RemoteException {
            if (mDevice != null) {
                if (mController != null) {
                    mController.release();
                    mController = null;
                }
                unbindService(this);
                mDevice = null;
            }
        }

        public void enableCaptionStream(boolean enabled) throws RemoteException {
            if (mController != null) {
                mController.enableCaptionStream(enabled);
            }
        }

        public boolean isPlaying() {
            return mPlaying;
        }

        public void performAction(ActionEvent event) throws RemoteException {
            if (mController != null) {
                mController.performAction(event);
            }
        }

        public void reportState(ClientState state) throws RemoteException {
            if (mController != null) {
                mController.onNewState(state);
            }
        }

        public void setVolume(float volume) {
            mVolume = volume;
        }
    }
}
