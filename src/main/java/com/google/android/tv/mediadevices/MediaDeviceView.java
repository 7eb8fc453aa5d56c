package com.google.android.tv.mediadevices;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.tv.util.Logger;

import java.util.List;

/**
 * A view for sending media to a media device.
 *
 * <p>
 * When displaying media content on a remote device, a connection needs to be established between the media device and
 * the local app. This connection is managed via calls to {@link #connect} and {@link #disconnect}.
 */
public class MediaDeviceView extends SurfaceView {
    /**
     * Passed to the Logger below to control its debug output.
     */
    private static final boolean DEBUG = true;

    /**
     * The minimum usable value for {@link #setVolume(float)}
     */
    public static final float MIN_VOLUME = 0.0f;

    /**
     * The maximum usable value for {@link #setVolume(float)}
     */
    public static final float MAX_VOLUME = 1.0f;

    /**
     * A delegate used by MediaDeviceView to alert the surrounding application about runtime information pertinent to
     * its lifecycle.
     */
    public interface Delegate {
        /**
         * All of these are posted to the view's thread, in the order the service reported them.
         */
        public void onDeviceAcquired(Device info);
        public void onMediaUriUnavailable(Uri badUri, MediaUriUnavailableReason reason);
        public void onMultipleMediaUrisAvailable(Uri suppliedUri, List<Uri> uris);
        public void onMediaStreamEvent(MediaStreamEvent event);
        public void onCaptionData(Caption data);
        public void onCaptionStreamStateChanged(boolean connected);
        public void onDeviceReleased(DeviceDisconnectReason reason);
    }

    /**
     * A default, no-op implementation of Delegate. This can be subclassed and passed to {@link
     * #setDelegate(Delegate)} if an application is only interested in some of the callbacks.
     */
    public static class BasicDelegate implements Delegate {
        /**
         * Every method is empty, so a subclass overrides only the callbacks it needs.
         */
        @Override
        public void onDeviceAcquired(Device info) {}

        @Override
        public void onMediaUriUnavailable(Uri badUri, MediaUriUnavailableReason reason) {}

        @Override
        public void onMultipleMediaUrisAvailable(Uri suppliedUri, List<Uri> uris) {}

        @Override
        public void onMediaStreamEvent(MediaStreamEvent event) {}

        @Override
        public void onCaptionData(Caption data) {}

        @Override
        public void onCaptionStreamStateChanged(boolean connected) {}

        @Override
        public void onDeviceReleased(DeviceDisconnectReason reason) {}
    }

    // The current service connection state. Since the connection may be marked disconnecting and
    // reconnect later, it's vitally important to track the state whenever it should be in flux.
    enum ServiceState {
        /**
         * NONE is used only as the initial value of mTargetServiceState.
         */
        NONE, DISCONNECTED, CONNECTING, CONNECTED, DISCONNECTING,
    }

    // Logger for this view.
    final Logger mLog = new Logger("MediaDeviceView", DEBUG);

    // The Delegate reference representing the default do-nothing implementation. We use this instead
    // of always checking for null.
    private final Delegate mDefaultDelegate;

    // The external information delegate, if one was provided
    Delegate mDelegate;

    // The ID of the latest successfully acquired device. It is kept after disconnection.
    String mLatestDeviceId;

    // The volume to apply to the next successful connection. If NaN, don't do anything.
    float mDesiredVolume;

    // The underlying ServiceConnection. This will be constructed in the ctor and never change. Its
    // connection state, however, will.
    MediaDevicesServiceConnection mServiceConnection;

    // The service-side session, if available.
    IMediaDevicesSession mSession;

    // The current session listener.
    IMediaDevicesSessionListener mSessionListener;

    // Option flags passed when starting a session.
    int mOptions;

    // The URI requested while not connected; applied once a session and surface are available.
    private Uri mRequestedUri;

    // The shared listener for surface holder callbacks.
    private SurfaceHolder.Callback mSurfaceHolderCallback;

    // The current surface for drawing. Can be null.
    Surface mSurface;

    // The current service connection state.
    ServiceState mServiceState;

    // The desired target state of the service connection.
    ServiceState mTargetServiceState;

    // The current device info, if one is available.
    Device mDeviceInfo;

    // The last client state reported via reportState.
    ClientState mLastReportedState;

    // The URI of the media currently being played. We keep track of this value so clients can
    // monitor it easily.
    Uri mCurrentUri;

    /**
     * Set by startPlayback() during CONNECTING, or while connected without a surface. It is
     * consumed by resumeMediaAsNeeded() and cleared by stopPlayback() and disconnect().
     */
    private boolean mShouldStartPlaying;

    /**
     * Constructs a new MediaDeviceView in the given context.
     *
     * @param context The context to construct the view's child services with. Generally, this should be the owning
     * Activity or the application context.
     */
    public MediaDeviceView(Context context) {
        this(context, null);
    }

    /**
     * Constructs a new, inflated MediaDevice view.
     *
     * @param context The context to construct the view's child services with. Generally, this should be the owning
     * Activity or the application context.
     * @param attrs The XML attributes associated with the view. For example, width and height.
     */
    public MediaDeviceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructs a new, inflated MediaDevice view.
     *
     * @param context The context to construct the view's child services with. Generally, this should be the owning
     * Activity or the application context.
     * @param attrs The XML attributes associated with the view. For example, width and height.
     * @param defStyleRes The default style.
     */
    public MediaDeviceView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);

        // NaN marks "no pending volume". It must be tested with Float.isNaN, because NaN never
        // equals itself.
        mDesiredVolume = Float.NaN;

        mOptions = 0;

        mServiceState = ServiceState.DISCONNECTED;
        // NONE means the owner has expressed no wish yet, so neither service callback triggers a
        // posted connect or disconnect.
        mTargetServiceState = ServiceState.NONE;

        setFocusable(false);

        // Assign our default delegate and let it always be available as a fall-back.
        mDefaultDelegate = new BasicDelegate();
        mDelegate = mDefaultDelegate;

        // Construct our service connection. It will be open or closed by the view itself.
        mServiceConnection = new MediaDevicesServiceConnection(getContext()) {
                // Runs when the service binds. The state becomes CONNECTED even when the owner has
                // asked to disconnect meanwhile, because disconnect() only acts on a CONNECTED
                // state.
                @Override public void onConnected() {
                    mLog.d("onConnected; target state: " + mTargetServiceState);

                    // Update our service state.
                    mServiceState = ServiceState.CONNECTED;

                    // In the case that the client doesn't want the connection anymore, close it again.
                    if (mTargetServiceState == ServiceState.DISCONNECTED) {
                        // disconnect() called during CONNECTING only records the target, so the
                        // real teardown happens here. It is posted so that it runs after this
                        // callback returns rather than inside it.
                        post(new Runnable() {
                                @Override public void run() {
                                    disconnect();
                                }
                            });

                        // No session is started, so isConnected() stays false until the posted
                        // disconnect() completes.
                        return;
                    }

                    // If startSession fails, the state stays CONNECTED but mSession remains null,
                    // so isConnected() reports false and nothing is resumed.
                    try {
                        final IMediaDevicesSessionListener listener = createSessionListener();
                        final IMediaDevicesService service = (IMediaDevicesService) getBoundService();
                        mSession = service.startSession(mOptions, listener);
                        mSessionListener = listener;
                    } catch (RemoteException e) {
                        mLog.w("failed to create session", e);
                        return;
                    }

                    // Only does work if a surface already exists. Otherwise surfaceCreated()
                    // repeats this call later.
                    resumeMediaAsNeeded();
                }

                // Every piece of session-derived state is dropped here, whether the disconnect was
                // requested or not.
                @Override public void onDisconnected() {
                    mLog.d("onDisconnected; target state: " + mTargetServiceState +
                             ", mServiceConnection.isConnected()? " + mServiceConnection.isConnected());

                    // The session is invalid, so lose our reference to it.
                    mSession = null;
                    mSessionListener = null;

                    // Whatever device information we had is invalid.
                    mDeviceInfo = null;

                    // Our last reported state is also invalid
                    mLastReportedState = null;

                    mServiceState = ServiceState.DISCONNECTED;

                    // While we are not currently connected, the owner may still want us to eventually connect again.
                    // If so, reconnect.
                    if (mTargetServiceState == ServiceState.CONNECTED) {
                        // The target is still CONNECTED, either because the service dropped
                        // unexpectedly or because connect() was called during DISCONNECTING.
                        // connect() sees DISCONNECTED and binds again.
                        post(new Runnable() {
                                @Override public void run() {
                                    connect();
                                }
                            });
                    }
                }
            };

        // Construct our surface holder callback and register with the holder
        mSurfaceHolderCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    mLog.d("surfaceChanged");
                }

                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    mLog.d("surfaceCreated");

                    // Track the surface as soon as it's created.
                    mSurface = holder.getSurface();

                    // Apply any pending URI and start command.
                    resumeMediaAsNeeded();
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    mLog.d("surfaceDestroyed");

                    // Dropped before disconnect(), so no later resume can attach a destroyed
                    // surface.
                    mSurface = null;

                    // We want the destruction of the surface to disconnect this view.
                    disconnect();
                }
            };

        // Register the view as a source of a media surface.
        getHolder().addCallback(mSurfaceHolderCallback);
        getHolder().setSizeFromLayout();
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // Option flag 2 keeps the screen on while playing.
        getHolder().setKeepScreenOn((mOptions & 2) != 0);

        // Start out with the default device.
        mLatestDeviceId = "__default__";
    }

    final IMediaDevicesSessionListener createSessionListener() {
        // Calls to this stub come from the service. Delegate callbacks are posted, so the delegate
        // always runs on the view's thread.
        return new IMediaDevicesSessionListener.Stub() {
            @Override
            public void onCaptionData(final Caption caption) {
                post(new Runnable() {
                        @Override
                        public void run() {
                            mDelegate.onCaptionData(caption);
                        }
                    });
            }

            @Override
            public void onCaptionStreamConnected(final boolean connected) {
                post(new Runnable() {
                        @Override
                        public void run() {
                            mDelegate.onCaptionStreamStateChanged(connected);
                        }
                    });
            }

            @Override
            public void onDeviceConnected(final Device device) {
                mLog.d("onDeviceConnected: device=" + device);

                // Must be set before reportStateIfNeeded(), which only sends when a device is
                // present.
                mDeviceInfo = device;
                // A newly acquired device starts without a known stream. mCurrentUri is filled in
                // again by stream events.
                mCurrentUri = null;

                // Save the latest device on successful connection
                mLatestDeviceId = mDeviceInfo.getId();
                reportStateIfNeeded();

                // Notify the delegate
                post(new Runnable() {
                        @Override
                        public void run() {
                            mDelegate.onDeviceAcquired(device);
                        }
                    });

                // Apply any applicable deferred volume.
                if (!Float.isNaN(mDesiredVolume)) {
                    mLog.d("Setting deferred volume of " + mDesiredVolume);

                    setVolume(mDesiredVolume);
                }
            }

            @Override
            public void onDeviceDisconnected(final DeviceDisconnectReason reason) {
                mLog.d("onDeviceDisconnected: reason=" + reason);

                mDeviceInfo = null;
                mCurrentUri = null;
                post(new Runnable() {
                        @Override
                        public void run() {
                            mDelegate.onDeviceReleased(reason);
                        }
                    });
            }

            @Override
            public void onMediaStreamEvent(final MediaStreamEvent event) {
                mLog.d("onMediaStreamEvent: event=" + event);

                post(new Runnable() {
                        @Override
                        public void run() {
                            final Uri uri = event.getUri();
                            // Events without a URI leave the last known URI in place.
                            if (uri != null) {
                                mCurrentUri = uri;
                            }

                            mDelegate.onMediaStreamEvent(event);
                        }
                    });
            }

            @Override
            public void onMediaUriUnavailable(final Uri requested,
                                              final MediaUriUnavailableReason reason) {
                post(new Runnable() {
                        @Override
                        public void run() {
                            mDelegate.onMediaUriUnavailable(requested, reason);
                        }
                    });
            }

            @Override
            public void onMultipleMediaUrisAvailable(final Uri requested,
                                                     final List<Uri> uris) {
                post(new Runnable() {
                        @Override
                        public void run() {
                            mDelegate.onMultipleMediaUrisAvailable(requested, uris);
                        }
                    });
            }
        };
    }

    /**
     * The session is destroyed before the service is unbound. mSession is nulled even if destroy()
     * throws.
     */
    private void doDisconnect() {
        // Before actually disconnecting the service, try to destroy the session.
        if (mSession != null) {
            try {
                mSession.destroy();
            } catch (RemoteException e) {
                mLog.w("Exception while destroying session", e);
            }

            mSession = null;
        }

        mServiceConnection.disconnect();
    }

    private boolean hasDevice() {
        return mDeviceInfo != null;
    }

    /**
     * Only the latest state is kept. It is sent once a device is present and then cleared. If
     * sending fails, the state stays pending for the next report or device connection.
     */
    final void reportStateIfNeeded() {
        if (mLastReportedState != null && hasDevice() && mSession != null) {
            try {
                mSession.reportState(mLastReportedState);
                mLastReportedState = null;
            } catch (RemoteException e) {
                // Don't do anything. If reporting failed here, the session is probably as good as
                // dead.  Failing to notify something so transient as the playback state is much
                // better than crashing the client or some other more destructive action.
            }
        }
    }

    /**
     * Called from both onConnected() and surfaceCreated(). Whichever of the two happens last does
     * the work, because both a session and a surface are required. The surface is re-attached on
     * every call.
     */
    final void resumeMediaAsNeeded() {
        mLog.d("ResumeMediaAsNeeded; mRequestedUri=" + mRequestedUri +
                 ", mShouldStartPlaying=" + mShouldStartPlaying);

        if (mSession == null || mSurface == null) {
            return;
        }

        try {
            mSession.attachSurface(mSurface);

            // Resume any previous media stream URI.
            if (mRequestedUri != null) {
                mSession.setMediaUri(mRequestedUri);
                // Cleared only after the call succeeds. If a RemoteException occurs, the URI and
                // the play request stay pending.
                mRequestedUri = null;
            }

            // Resume playback (if desired).
            mLog.d("mShouldStartPlaying=" + mShouldStartPlaying);
            if (mShouldStartPlaying) {
                mLog.d("Calling play() on session");
                mSession.play();
                mShouldStartPlaying = false;
            }
        } catch (RemoteException e) {
            // Don't throw this - as with any other call, if we can't talk to the underlying
            // service, it's going to have to fall under the responsibility of the service
            // connection, which will notify us.
        }
    }

    /**
     * Connects to a media device.
     *
     * <p>The connection is asynchronous, and the instance should not be valid until
     * either {@link Delegate#onDeviceAcquired(Device)} or a
     * {@link Delegate#onDeviceReleased} call is received.
     */
    public void connect() {
        mLog.d("connect(): mServiceState= " + mServiceState);

        switch (mServiceState) {
        case CONNECTED:
            // ok - this is the desired state
            break;
        case CONNECTING:
            // already in the process of connecting
            break;
        // Unbinding is in progress. Recording the target makes onDisconnected() post a reconnect.
        case DISCONNECTING:
            // let it get disconnected, then reconnect!
            mTargetServiceState = ServiceState.CONNECTED;
            break;
        case DISCONNECTED:
            // connect!
            mServiceState = ServiceState.CONNECTING;
            mTargetServiceState = ServiceState.CONNECTED;
            mServiceConnection.connect();
            break;
        default:
            // ignore
            break;
        }
    }

    /**
     * Disconnects the given device view, drops any state.
     */
    public void disconnect() {
        // We have to reset certain session state, since it would otherwise be useless.
        mRequestedUri = null;
        mCurrentUri = null;
        mShouldStartPlaying = false;
        mDesiredVolume = Float.NaN;

        mLog.d("disconnect(): current state= " + mServiceState);

        switch (mServiceState) {
        case CONNECTED:
            // disconnect!
            mServiceState = ServiceState.DISCONNECTING;
            mTargetServiceState = ServiceState.DISCONNECTED;
            doDisconnect();
            break;
        case CONNECTING:
            // let it finish connecting, then disconnect!
            mTargetServiceState = ServiceState.DISCONNECTED;
            break;
        case DISCONNECTED:
            // ok - this is the desired state
            break;
        // DISCONNECTING is already heading to the desired state. NONE is only ever a target value,
        // never a state.
        default:
            // ignore
            break;
        }
    }

    /**
     * Enable caption stream for video device.
     *
     * @param enabled true if enabling the caption stream, false otherwise
     */
    public void enableCaptionStream(boolean enabled) {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected");
        }

        // RemoteException is wrapped in the unchecked MediaDeviceException, unlike the calls that
        // swallow it.
        try {
            mSession.enableCaptionStream(enabled);
        } catch (RemoteException e) {
            throw new MediaDeviceException(e);
        }
    }

    /**
     * Gets the device information for the connected device, if any.
     *
     * @return the device information or {@code null} if no connected device is available.
     */
    public Device getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * Returns the ID of the last media device that was successfully connected to.
     *
     * <p>
     * A device's ID is kept, even if disconnection from it occurs.
     *
     * @return The ID of the last successfully connected device, or the (internal)
     * "default device" ID if no successful connection has yet been made.
     */
    public String getLatestDeviceId() {
        return mLatestDeviceId;
    }

    /**
     * Returns the current media stream {@link Uri}.
     *
     * @return the {@link Uri} of the current media stream or {@code null} if no stream is being
     * remote presented.
     */
    public Uri getMediaUri() {
        return mCurrentUri;
    }

    /**
     * Returns whether or not the system has multiple known media devices it can connect to.
     *
     * @throws IllegalStateException if the view is not connected.
     */
    public boolean hasMultiplePairedDevices() {
        if (!isConnected()) {
            throw new IllegalStateException("Not connected");
        }

        try {
            // The bound service is queried directly, not the session.
            return ((IMediaDevicesService) mServiceConnection.getBoundService()).hasMultiplePairedDevices();
        } catch (RemoteException e) {
            throw new MediaDeviceException(e);
        }
    }

    /**
     * Returns whether or not the view is connected to the media devices service.
     *
     * <p>
     * The view is considered connected when the service is connected and a session exists.
     */
    public boolean isConnected() {
        // CONNECTED alone is not enough. After a failed startSession the state is CONNECTED while
        // mSession is null.
        return mServiceState == ServiceState.CONNECTED && mSession != null;
    }

    /**
     * Reports whether or not the media is currently playing (as opposed to paused).
     *
     * @return whether the media is playing when connected to the view or
     * {@code false} if not connected.
     */
    public boolean isPlaying() {
        boolean isPlaying = false;

        if (isConnected()) {
            try {
                isPlaying = mSession.isPlaying();
            } catch (RemoteException e) {
                // Eat it, we can't be connected to the device anymore if it's having trouble.
            }
        }

        return isPlaying;
    }

    /**
     * Immediately perform an action on the remote device (quick and easy mode).
     *
     * @param action The remote action to perform.
     */
    public void performAction(ActionEvent.Action action) {
        performAction(ActionEvent.forAction(action));
    }

    /**
     * Immediately perform an action on the remote device, supplying additional event metadata.
     *
     * @param event The action to perform, with optional source and keycode metadata.
     */
    public void performAction(ActionEvent event) {
        mLog.d("performAction() event=" + event + ", mServiceState=" + mServiceState);
        // Actions are dropped silently while not connected, with no exception.
        if (isConnected()) {
            try {
                mSession.performAction(event);
            } catch (RemoteException e) {
                throw new MediaDeviceException(e);
            }
        }
    }

    /**
     * Perform an action based on the given key event, if possible. This is a convenience method that handles translating
     * key events into {@link ActionEvent}s.
     *
     * @param event The key event to pass through to the service.
     */
    public boolean performAction(KeyEvent event) {
        mLog.d("Performing action for key with keycode=" + event.getKeyCode() + ", scancode=" + event.getScanCode());

        boolean result = false;

        ActionEvent.Action action = MediaDevicesActions.lookupAction(event);
        // A true result means the key maps to an action, not that the action reached a device.
        if (action != null) {
            performAction(ActionEvent.fromKeyEvent(event, action));
            result = true;
        }

        return result;
    }

    /**
     * Perform an action based on the given motion event, if possible. This is a convenience method that handles translating
     * touch events into {@link ActionEvent}s.
     *
     * @param event The motion event to pass through to the service.
     */
    public boolean performAction(MotionEvent event) {
        boolean result = false;
        final ActionEvent actionEvent = ActionEvent.fromTouchEvent(event);

        // Returns false when the device lacks a pointer, so the caller can handle the event
        // itself.
        if (actionEvent != null && isConnected() && mDeviceInfo != null
            && mDeviceInfo.hasCapability(Capabilities.Capability.HAS_POINTER)) {
            performAction(actionEvent);
            result = true;
        }

        return result;
    }

    /**
     * Perform an action based on the given generic motion (pointer) event, if possible. This is
     * typically used for processing mouse events.
     *
     * @param event The generic motion event to pass through to the service.
     */
    public boolean performGenericMotionAction(MotionEvent event) {
        boolean result = false;
        final ActionEvent actionEvent = ActionEvent.fromGenericMotionEvent(event);

        if (actionEvent != null && isConnected() && mDeviceInfo != null
            && mDeviceInfo.hasCapability(Capabilities.Capability.HAS_POINTER)) {
            performAction(actionEvent);
            result = true;
        }

        return result;
    }

    /**
     * Reports the current playback state.
     *
     * @param state the media playback state.
     */
    public void reportState(ClientState state) {
        // Stored first, so a state reported before a device is present is sent once one connects.
        mLastReportedState = state;
        reportStateIfNeeded();
    }

    /**
     * Sets a {@link Delegate} to receive runtime information.
     */
    public void setDelegate(Delegate delegate) {
        // null restores the no-op delegate, so mDelegate is never null.
        if (delegate == null) {
            mDelegate = mDefaultDelegate;
        } else {
            mDelegate = delegate;
        }
    }

    /**
     * Requests that the screen be kept on while the media is playing.
     */
    public void setKeepScreenOnWhilePlaying(boolean onOrOff) {
        // Cache the value as option flag 2, then apply it to the holder.
        if (onOrOff) {
            // Bit 2 of the option mask. For example, mOptions 5 becomes 7 here and goes back to 5
            // in the else branch.
            mOptions |= 2;
        } else {
            mOptions &= ~2;
        }

        SurfaceHolder surfaceHolder = getHolder();
        if (surfaceHolder != null) {
            surfaceHolder.setKeepScreenOn(onOrOff);
        }
    }

    /**
     * Specifies the stream URI to be displayed.
     *
     * <p>If not connected, the URI is kept and applied once a session and a surface are
     * available.</p>
     */
    public void setMediaUri(Uri uri) {
        if (isConnected()) {
            try {
                mSession.setMediaUri(uri);
            } catch (RemoteException e) {
                // Eat it. If the device is disconnecting, this attempted play is irrelevant
                // anyway.
            }
        } else {
            mRequestedUri = uri;
        }
    }

    /**
     * Sets configuration options.
     *
     * @param options an OR'ed mask of option flags.
     * @see #setKeepScreenOnWhilePlaying
     */
    public void setOptions(int options) {
        // Replaces the whole mask, including bit 2, without touching the holder. The mask is read
        // by startSession on the next connection.
        mOptions = options;
    }

    /**
     * No-op.
     */
    public void setPointerStyle(int style) {}

    /**
     * Sets the desired volume for playback. If not connected, then the volume will only be applied
     * once a device is connected.
     *
     * <p>Usable values are between {@link #MIN_VOLUME} and {@link #MAX_VOLUME}, inclusive.
     */
    public void setVolume(float volume) {
        if (isConnected()) {
            try {
                mSession.setVolume(volume);
                mDesiredVolume = Float.NaN;
            } catch (RemoteException e) {
                // No need to throw here - we're about to get disconnected.
                mLog.w("unable to set volume", e);
            }
        } else {
            // Kept until the next device connection. disconnect() discards it.
            mDesiredVolume = volume;
        }
    }

    /**
     * Starts playback, if possible.
     *
     * <p>Playback can only be started right away if the view is connected and has a Surface to write to.
     * When this is called while connecting, playback starts once the session and the surface are
     * available.</p>
     *
     * @throws IllegalStateException if the view is neither connected nor connecting.
     */
    public void startPlayback() {
        mLog.d("startPlayback(); mServiceState=" + mServiceState + ", mSurface=" + mSurface);
        if (isConnected() && mSurface != null) {
            try {
                mSession.play();
            } catch (RemoteException e) {
                mLog.w("unable to start playback", e);
            }
        } else if (mServiceState == ServiceState.CONNECTING || isConnected()) {
            // resumeMediaAsNeeded() picks this up once both the session and the surface exist.
            mShouldStartPlaying = true;
        } else {
            throw new IllegalStateException("Not connected");
        }
    }

    /**
     * Stops playback, if possible.
     */
    public void stopPlayback() {
        // Without a surface this does nothing, and it does not throw even when not connected.
        if (mSurface != null) {
            if (isConnected()) {
                try {
                    mSession.stop();
                } catch (RemoteException e) {
                    mLog.w("unable to stop playback", e);
                }
            } else if (mServiceState == ServiceState.CONNECTING) {
                // Cancels a start that was requested during CONNECTING.
                mShouldStartPlaying = false;
            } else {
                throw new IllegalStateException("Not connected");
            }
        }
    }
}
