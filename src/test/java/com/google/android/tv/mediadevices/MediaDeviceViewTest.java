package com.google.android.tv.mediadevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.tv.provider.MediaDevicesContract;
import com.google.android.tv.provider.MediaDevicesContract$Devices;
import com.google.android.tv.provider.MediaDevicesContract$Streams;
import com.google.tv.mediadevicesapp.MediaDevicesProvider;
import com.google.tv.mediadevicesapp.MediaDevicesService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * A MediaDeviceView playing a channel of a plugin's tuner through the media-devices service
 * stand-in, which is reached through its proxies as from another process.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaDeviceViewTest {
    static final String ACQUIRE = "com.google.android.tv.mediadevices.ACQUIRE_DEVICE";
    static final String BIND = "com.google.android.tv.mediadevices.BIND_MEDIA_DEVICES_SERVICE";

    /**
     * The tuner instance from setUp; its controller records every call the view makes, which the
     * tests assert on.
     */
    private TunerService mTuner;

    /** Installs the tuner plugin and the media-devices service as bindable services. */
    public static TunerService installServices(Application app) {
        // The tuner's binder is registered directly, while MediaDevicesService below is wrapped in
        // RemoteBinder, so clients reach that service only through its proxy.
        TunerService tuner = Robolectric.buildService(TunerService.class).create().get();
        Intent acquire = install(app, TunerService.class, ACQUIRE)
                .putExtra("device_id", TunerService.DEVICE_ID);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(acquire,
                acquire.getComponent(), tuner.onBind(acquire));
        MediaDevicesService media =
                Robolectric.buildService(MediaDevicesService.class).create().get();
        Intent bind = install(app, MediaDevicesService.class, BIND);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), new RemoteBinder(media.onBind(bind)));
        return tuner;
    }

    /** Declares a service for an action, as its package's manifest does; returns its intent. */
    public static Intent install(Application app, Class service, String action) {
        ComponentName name = new ComponentName(app, service);
        // Adding the service and an intent filter lets package-manager queries resolve the action
        // to this component; the returned intent is explicit.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
        shadowOf(app.getPackageManager()).addIntentFilterForService(name,
                new IntentFilter(action));
        return new Intent(action).setComponent(name);
    }

    /**
     * Inserts a device row owned by the app's own package, where the tests declare their services;
     * isDefault is stored as 1 or 0.
     */
    public static void pair(Application app, String deviceId, String label, boolean isDefault) {
        ContentValues device = new ContentValues();
        device.put("device_id", deviceId);
        device.put("package_name", app.getPackageName());
        device.put("label", label);
        device.put("is_default", isDefault ? 1 : 0);
        app.getContentResolver().insert(MediaDevicesContract$Devices.DEVICES_URI, device);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(MediaDevicesProvider.class)
                .create(MediaDevicesContract.AUTHORITY);
        // The tuner is paired as the default device, and connect() takes no device; the test
        // expects it to acquire this one.
        pair(app, TunerService.DEVICE_ID, "Tuner", true);
        ContentValues stream = new ContentValues();
        stream.put("device_id", TunerService.DEVICE_ID);
        stream.put("uri", "tv://channel/WXYZ");
        stream.put("channel_number", "7-1");
        stream.put("stream_type", 0);
        app.getContentResolver().insert(MediaDevicesContract$Streams.STREAMS_URI, stream);
        mTuner = installServices(app);
    }

    @Test
    public void playsAChannelOnTheAcquiredDevice() {
        // A set-up activity hosts the view, so the view is attached to a window when its surface
        // callbacks run.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaDeviceView view = new MediaDeviceView(activity);
        activity.setContentView(view);
        final List<String> seen = new ArrayList<String>();
        view.setDelegate(new MediaDeviceView.BasicDelegate() {
            @Override
            public void onDeviceAcquired(Device device) {
                seen.add("acquired " + device.getId());
            }

            @Override
            public void onMediaStreamEvent(MediaStreamEvent event) {
                seen.add("event " + event.getAction());
            }
        });

        view.setMediaUri(Uri.parse("tv://channel/WXYZ"));
        view.connect();
        // Acquiring the device goes through service binding, which completes only once the main
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isConnected());
        assertEquals(TunerService.DEVICE_ID, view.getDeviceInfo().getId());
        // Asked to play before the surface exists, it plays once the surface comes.
        view.startPlayback();

        // The pending URI is shown once the surface exists.
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            // Gives the holder a real Surface backed by a SurfaceTexture, so the view receives a
            // usable surface from getSurface.
            private final Surface mSurface = new Surface(new SurfaceTexture(false));

            @Override
            public Surface getSurface() {
                return mSurface;
            }
        };
        // Delivers surfaceCreated to each callback the view registered on its holder, as the
        // platform would when the surface appears.
        for (SurfaceHolder.Callback callback
                : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        TunerService.Controller controller = mTuner.controller();
        // The tune carries the stream row's channel number, and the started stream id 1 is the id
        // the controller passed to setMediaStreamUri.
        assertEquals("[tune 7-1, started 1]", controller.mCalls.toString());
        assertEquals("[acquired " + TunerService.DEVICE_ID + ", event MEDIA_URI_CHANGED]",
                seen.toString());
        assertEquals(TunerService.STREAM, view.getMediaUri());
        assertTrue(view.isPlaying());

        view.performAction(ActionEvent.Action.GUIDE);
        view.reportState(new ClientState(EnumSet.of(ClientState.Feature.VISIBLE)));
        // Actions are recorded by enum name and client state by its text, in the order the view
        // forwards them.
        assertEquals("[tune 7-1, started 1, GUIDE, state [ VISIBLE ]]",
                controller.mCalls.toString());

        view.disconnect();
        // Disconnecting is expected to clear both the connected and the playing state.
        assertFalse(view.isConnected());
        assertFalse(view.isPlaying());
    }

    @Test
    public void pointerEventsGoOnlyToDevicesWithAPointer() {
        ContentValues capabilities = new ContentValues();
        // With no selection, the update sets the capabilities of every device row; the tuner is
        // the only one stored.
        capabilities.put("capabilities", "{\"has_pointer\": true}");
        RuntimeEnvironment.getApplication().getContentResolver().update(
                MediaDevicesContract$Devices.DEVICES_URI, capabilities, null, null);
        MediaDeviceView view = new MediaDeviceView(RuntimeEnvironment.getApplication());
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 6, 0);
        // Before connect() there is no device to receive the touch at (5, 6), so performAction
        // returns false.
        assertFalse(view.performAction(touch));

        view.connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performAction(touch));
        // The touch reaches the controller as a POINTER action, and nothing else is recorded.
        assertEquals("[POINTER]", mTuner.controller().mCalls.toString());
    }
}
