package com.google.android.tv.mediadevices;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.tv.model.ChannelNumber;
import com.google.android.tv.provider.TvUriUtils;

/**
 * Base class for an object that controls a media device. This abstract class defines a core set
 * of operations that a device controller provides, such as navigating to a URI and changing the
 * current channel.
 */
public abstract class AbstractDeviceController {
    private static final String LOG_TAG = "AbstractDeviceController";

    /**
     * Media device controller events that can be registered for callbacks.
     */
    public interface DeviceControllerListener {
        /**
         * Informs the listener that a recording of the program described by the URI was
         * requested.
         *
         * @param deviceId the ID of the device issuing the request.
         * @param uri URI of the program to record.
         */
        public void onScheduleRecordingRequested(String deviceId, Uri uri);
    }

    /**
     * Set to null by destroy. After that, getApplicationContext and getHandler throw
     * IllegalStateException.
     */
    protected DeviceControllerContext mControllerContext;

    // Settings capability that can be used to store settings on behalf of media device clients.
    protected MediaDeviceSettings mSettings;

    /**
     * All settings reads and writes are keyed by this ID, so each device keeps its own values in
     * the shared settings store.
     */
    private final String mDeviceId;

    /**
     * Changed only by notifyStreamEvent, when the event has a non-null URI, and cleared by
     * release.
     */
    private Uri mCurrentLocation;

    // Listener for asynchronous callbacks within this instance.
    protected DeviceControllerListener mListener;

    /**
     * Installed through setDeviceListener. The helpers below skip the remote call while it is
     * null.
     */
    protected IDeviceListener mDeviceListener;

    /**
     * Mandatory constructor for sub-classes.
     *
     * @param controllerContext Context interface for use by the controller.
     * @param settings Settings store for this device.
     * @param deviceId ID of the device for which we wish to perform actions.
     */
    protected AbstractDeviceController(DeviceControllerContext controllerContext,
            MediaDeviceSettings settings, String deviceId) {
        mControllerContext = controllerContext;
        mSettings = settings;
        mDeviceId = deviceId;
    }

    /**
     * Drops the controller context and the listener of this instance. Unlike onRelease(), which is
     * used to perform internal cleanup within the implementation of the device controller, this
     * method may be invoked by a client of this abstract class.
     */
    public void destroy() {
        // Only the context and the controller listener are dropped. The device listener and the
        // current location stay, and onRelease is not called here.
        mControllerContext = null;
        mListener = null;
    }

    /**
     * Enables or disables closed captions for the device, if supported.
     *
     * @param enabled true if caption should be enabled.
     */
    public void enableCaptionStream(boolean enabled) {}

    /**
     * Accessor for the application context on which this controller was created. Only valid until
     * destroy() is called.
     *
     * @throws IllegalStateException Controller is in an invalid state
     */
    protected final Context getApplicationContext() {
        // Fails fast after destroy, instead of returning null to a caller.
        if (mControllerContext == null) {
            Log.w(LOG_TAG, "getApplicationContext() called after controller was destroyed!");
            throw new IllegalStateException();
        }

        return mControllerContext.getApplicationContext();
    }

    /**
     * Retrieve a boolean setting stored for this device.
     *
     * @param key The key, cannot be null.
     * @param defaultValue Value to return if the setting does not exist.
     * @return the value the setting, or defaultValue if it did not exist.
     */
    protected final boolean getBooleanSetting(String key, boolean defaultValue) {
        return mSettings.getBoolean(mDeviceId, key, defaultValue);
    }

    /**
     * Retrieve the current location of the media device, as last reported by a stream event.
     *
     * @return the URI corresponding to the current location in the media device's stream.
     */
    public final Uri getCurrentLocation() {
        return mCurrentLocation;
    }

    /**
     * Returns the ID of the device controlled by this object.
     *
     * @return ID of the device controlled by this object.
     */
    public final String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Accessor for the handler on which this controller was created. Only valid until destroy()
     * is called.
     *
     * @throws IllegalStateException Controller is in an invalid state
     */
    protected final Handler getHandler() {
        if (mControllerContext == null) {
            Log.w(LOG_TAG, "getHandler() called after controller was destroyed!");
            throw new IllegalStateException();
        }

        return mControllerContext.getHandler();
    }

    /**
     * Retrieve a long setting stored for this device.
     *
     * @param key The key, cannot be null.
     * @param defaultValue Value to return if the setting does not exist.
     * @return the value the setting, or defaultValue if it did not exist.
     */
    protected final long getLongSetting(String key, long defaultValue) {
        return mSettings.getLong(mDeviceId, key, defaultValue);
    }

    /**
     * Returns the stream position reported by the device listener.
     */
    protected final int getMediaStreamPosition() {
        // Performs some null-checking on mDeviceListener.
        if (mDeviceListener != null) {
            try {
                return mDeviceListener.getMediaStreamPosition();
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "Exception while setting media stream URI", e);
            }
        }
        // Zero is also returned when no listener is installed or the remote call fails, so callers
        // cannot tell these cases from position 0.
        return 0;
    }

    /**
     * Retrieve a String setting stored for this device.
     *
     * @param key The key, cannot be null.
     * @param defaultValue Value to return if the setting does not exist.
     * @return the value the setting, or defaultValue if it did not exist.
     */
    protected final String getStringSetting(String key, String defaultValue) {
        return mSettings.getString(mDeviceId, key, defaultValue);
    }

    /**
     * Performs navigation to the location requested by a URI. The URI may represent the guide, the
     * DVR, a channel, a program, or a passthrough to the current channel.
     *
     * @param uri the URI to navigate to.
     * @return true if the URI was recognized; false if the URI is not recognized by the controller
     *         and no navigation was performed.
     */
    public boolean goTo(Uri uri) {
        // The checks run in this order and the first match wins. A URI matching several kinds is
        // handled by the earliest branch.
        if (TvUriUtils.isGuide(uri)) {
            performAction(ActionEvent.forAction(ActionEvent.Action.GUIDE));
        } else if (TvUriUtils.isDvr(uri)) {
            performAction(ActionEvent.forAction(ActionEvent.Action.DVR));
        } else if (TvUriUtils.isDirectToChannel(uri)) {
            ChannelNumber channelNumber = TvUriUtils.getChannelNumber(uri);
            // A direct channel URI with no readable channel number still counts as recognized, and
            // true is returned without tuning.
            if (channelNumber != null) {
                tuneToChannel(channelNumber);
            }
        } else if (TvUriUtils.isProgram(uri)) {
            // A live or about-to-show program tunes to its channel. Any other program becomes a
            // recording request, which is dropped when no listener is set.
            if (TvUriUtils.isLiveOrAboutToShowProgram(uri)) {
                ChannelNumber channelNumber = TvUriUtils.getChannelNumber(uri);
                if (channelNumber != null) {
                    tuneToChannel(channelNumber);
                }
            } else if (mListener != null) {
                mListener.onScheduleRecordingRequested(mDeviceId, uri);
            }
        } else if (TvUriUtils.isChannel(uri)) {
            // The channel number is looked up through the content resolver. This throws
            // IllegalStateException after destroy.
            ChannelNumber channelNumber = StreamUtils.getChannelNumber(
                    getApplicationContext().getContentResolver(), uri);
            if (channelNumber != null) {
                tuneToChannel(channelNumber);
            } else {
                Log.w(LOG_TAG, "Invalid channel number in URI: " + uri);
            }
        } else if (TvUriUtils.isPassthrough(uri)) {
            tuneToCurrentChannel();
        } else {
            // False is returned only when the URI matches none of the known kinds.
            return false;
        }
        return true;
    }

    /**
     * Sends caption data to an installed {@link IDeviceListener}.
     *
     * @param caption the caption data to send.
     */
    protected final void notifyCaptionDataAvailable(Caption caption) {
        if (mDeviceListener != null) {
            try {
                mDeviceListener.onCaptionData(caption);
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "Exception while sending caption data", e);
            }
        }
    }

    /**
     * Notifies the installed {@link IDeviceListener} that the caption stream state has changed.
     *
     * @param enabled whether captions are enabled.
     */
    protected final void notifyCaptionStreamStateChanged(boolean enabled) {
        if (mDeviceListener != null) {
            try {
                mDeviceListener.onCaptionStreamState(enabled);
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "Exception while sending caption stream state", e);
            }
        }
    }

    /**
     * Notifies listeners that a stream event has occurred. Controllers of a particular media device
     * object may invoke this method in order to inform callers about significant device status
     * changes.
     *
     * @param event the status change event that has occurred.
     */
    protected final void notifyStreamEvent(MediaStreamEvent event) {
        // An event without a URI keeps the previously reported location.
        Uri uri = event.getUri();
        if (uri != null) {
            // The location is recorded even when no device listener is installed.
            mCurrentLocation = uri;
        }

        // Performs some null-checking on mDeviceListener.
        if (mDeviceListener != null) {
            try {
                mDeviceListener.onMediaStreamEvent(event);
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "Exception while sending stream event", e);
            }
        }
    }

    /**
     * Invoked when the associated stream of the video player has ended.
     */
    public void onMediaStreamEnded() {}

    /**
     * Handles an error on the currently associated media stream.
     *
     * @param errorCode error reported by the video player.
     * @return true if the error is handled consuming the event, false otherwise.
     */
    public boolean onMediaStreamError(int errorCode) {
        return false;
    }

    /**
     * Handles an event on the stream when it starts making progress.
     */
    public void onMediaStreamStarted(int streamId) {}

    /**
     * Handles an event on the stream when it stops making progress.
     */
    public void onMediaStreamStopped(int streamId) {}

    /**
     * Callback used for updating state associated with the media device.
     *
     * @param clientState current settings of the client with which the media stream is
     *            associated.
     */
    public void onNewClientState(ClientState clientState) {}

    /**
     * Invoked from {@link #release()}. A subclass of {@link AbstractDeviceController} may override
     * this method to perform specific termination steps. Any resources held by the class should be
     * released here.
     */
    protected void onRelease() {}

    /**
     * Commands the player attached to the media stream to pause playback.
     */
    protected final void pauseMediaStream() {
        if (mDeviceListener == null) {
            return;
        }
        try {
            mDeviceListener.pauseMediaStream();
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "Exception while pausing media stream", e);
        }
    }

    /**
     * Performs an action related to the media device, such as showing the guide or the DVR.
     *
     * @param action the action to perform.
     */
    public abstract void performAction(ActionEvent action);

    /**
     * Commands the player attached to the media stream to start playback.
     */
    protected final boolean playMediaStream() {
        // Stays false if the remote call throws, so a failed call reads the same as a refused
        // start.
        boolean playing = false;
        if (mDeviceListener == null) {
            return playing;
        }
        try {
            playing = mDeviceListener.playMediaStream();
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "Exception while starting playback of media stream", e);
        }
        return playing;
    }

    /**
     * Queues the media stream URI to any currently associated video player. See
     * {@link android.net.Uri} for acceptable URI formats.
     *
     * @param mediaStreamUri URI to be queued.
     */
    protected final void queueMediaStreamUri(Uri mediaStreamUri) {
        if (mDeviceListener != null) {
            try {
                mDeviceListener.queueMediaStreamUri(mediaStreamUri);
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "Exception while queuing media stream URI", e);
            }
        }
    }

    /**
     * Clears the current location and releases all resources associated with this object.
     */
    public final void release() {
        // The location is cleared before the subclass hook runs, so onRelease sees no current
        // location.
        mCurrentLocation = null;
        onRelease();
    }

    /**
     * Commands the player attached to the media stream to resume playback.
     */
    protected final void resumeMediaStream() {
        if (mDeviceListener == null) {
            return;
        }
        try {
            mDeviceListener.resumeMediaStream();
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "Exception while resuming media stream", e);
        }
    }

    /**
     * Save a boolean setting for this device.
     *
     * @param key The key, cannot be null.
     * @param value The value to store.
     */
    protected final void setBooleanSetting(String key, boolean value) {
        mSettings.setBoolean(mDeviceId, key, value);
    }

    /**
     * Installs an {@link IDeviceListener} instance associated with this instance.
     *
     * @param deviceListener {@link IDeviceListener} instance to be associated.
     */
    final void setDeviceListener(IDeviceListener deviceListener) {
        // Package-private, so only classes in this package can attach the remote listener.
        mDeviceListener = deviceListener;
    }

    /**
     * Installs a {@link DeviceControllerListener} instance associated with this instance.
     *
     * @param listener {@link DeviceControllerListener} instance to be associated.
     */
    final void setListener(DeviceControllerListener listener) {
        mListener = listener;
    }

    /**
     * Save a long setting for this device.
     *
     * @param key The key, cannot be null.
     * @param value The value to store.
     */
    protected final void setLongSetting(String key, long value) {
        mSettings.setLong(mDeviceId, key, value);
    }

    /**
     * Sets the position to where the media stream player should seek.
     *
     * @param seekPosition position to which the media stream player should be set
     */
    protected final void setMediaStreamPosition(int seekPosition) {
        if (mDeviceListener != null) {
            try {
                mDeviceListener.setMediaStreamPosition(seekPosition);
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "Exception while setting media stream URI", e);
            }
        }
    }

    /**
     * Sets the media stream URI and stream ID. See {@link android.net.Uri} for acceptable URI
     * formats.
     *
     * @param mediaStreamUri URI to be set.
     * @param streamId ID of the stream associated with the URI.
     */
    protected final void setMediaStreamUri(Uri mediaStreamUri, int streamId) {
        // The URI and stream ID are forwarded together to the device listener. Nothing happens
        // when no listener is installed.
        if (mDeviceListener != null) {
            try {
                mDeviceListener.setMediaStreamUri(mediaStreamUri, streamId);
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "Exception while setting media stream URI", e);
            }
        }
    }

    /**
     * Save a String setting for this device.
     *
     * @param key The key, cannot be null.
     * @param value The string to store.
     */
    protected final void setStringSetting(String key, String value) {
        mSettings.setString(mDeviceId, key, value);
    }

    /**
     * Attempts to tune to the channel described by the specified channel number.
     *
     * @param channelNumber channel number to which the device controller should attempt tuning.
     */
    public abstract void tuneToChannel(ChannelNumber channelNumber);

    /**
     * Returns to the current channel of the device. Does nothing by default.
     */
    public void tuneToCurrentChannel() {}
}
