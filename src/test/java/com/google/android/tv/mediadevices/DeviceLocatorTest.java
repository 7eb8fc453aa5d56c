/*
 * Tests device discovery and the intents around it. DeviceLocator is expected to broadcast
 * START_DISCOVERY and STOP_DISCOVERY and to pass Device.online and Device.offline broadcasts to
 * its listener only between start and stop. The discovery receiver is expected to turn a reconnect
 * intent into a service start for its service class and to ignore other actions. The
 * MediaDevicesIntents builders resolve to services declared through MediaDeviceViewTest.install
 * and round-trip the device, lineup and video URI extras.
 */
package com.google.android.tv.mediadevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.tv.model.Lineup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Device discovery through broadcasts, the discovery receiver and the intent builders. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocatorTest {
    /**
     * Every action checked in this class is this string plus a suffix.
     */
    private static final String PREFIX = "com.google.android.tv.mediadevices.";

    /**
     * Binds the discovery receiver to TunerService, so any service it starts names that class.
     */
    public static class Receiver extends AbstractDiscoveryReceiver {
        public Receiver() {
            super(TunerService.class);
        }
    }

    @Test
    public void locatorReportsDevicesOnlineAndOffline() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> seen = new ArrayList<String>();
        DeviceLocator locator = new DeviceLocator(app, new DeviceLocator.Listener() {
            public void onDeviceOnline(Device device) {
                seen.add("online " + device.getId());
            }

            public void onDeviceOffline(Device device) {
                seen.add("offline " + device.getId());
            }
        });
        locator.start();
        // start() is expected to send START_DISCOVERY as the first broadcast of the test.
        assertEquals(PREFIX + "START_DISCOVERY", shadowOf(app).getBroadcastIntents().get(0)
                .getAction());

        Device.online(app, new Device.Builder("p", "tuner.hdmi_0").build());
        Device.offline(app, "tuner.hdmi_0");
        // The listener is only called once the main looper runs the queued broadcasts, so the idle
        // must come before stop() for both events to be seen.
        shadowOf(Looper.getMainLooper()).idle();
        locator.stop();
        // This device comes online after stop(), so the listener must not see it; seen keeps only
        // the two earlier events.
        Device.online(app, new Device.Builder("p", "other.hdmi_1").build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[online tuner.hdmi_0, offline tuner.hdmi_0]", seen.toString());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // STOP_DISCOVERY is expected second to last, because the Device.online broadcast above was
        // sent after it.
        assertEquals(PREFIX + "STOP_DISCOVERY", sent.get(sent.size() - 2).getAction());
    }

    @Test
    public void receiverStartsTheServiceWithTheDiscoveryActions() {
        Application app = RuntimeEnvironment.getApplication();
        Receiver receiver = new Receiver();
        // Only the reconnect intent should start a service; the DEVICE_EVENT intent starts none,
        // which the null at the end proves.
        receiver.onReceive(app, MediaDevicesIntents.createReconnectIntent());
        receiver.onReceive(app, new Intent(PREFIX + "DEVICE_EVENT"));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PREFIX + "RECONNECT_TO_PAIRED_DEVICES", started.getAction());
        assertEquals(TunerService.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void intentBuildersReachTheDevicePackage() {
        Application app = RuntimeEnvironment.getApplication();
        // Declaring TunerService for these actions is what lets startMediaDeviceControllers and
        // createWriteLineupIntent resolve a component in the app's own package.
        MediaDeviceViewTest.install(app, TunerService.class, PREFIX + "ACQUIRE_DEVICE");
        MediaDeviceViewTest.install(app, TunerService.class, PREFIX + "WRITE_LINEUP");
        MediaDevicesIntents.startMediaDeviceControllers(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PREFIX + "START_DISCOVERY", started.getAction());
        assertEquals(TunerService.class.getName(), started.getComponent().getClassName());

        Device device = new Device.Builder(app.getPackageName(), "tuner.hdmi_0").build();
        Lineup lineup = new Lineup.Builder("TMS:1", "Cable").build();
        Intent write = MediaDevicesIntents.createWriteLineupIntent(app, device, lineup);
        assertEquals(TunerService.class.getName(), write.getComponent().getClassName());
        assertEquals("tuner.hdmi_0", MediaDevicesIntents.getDeviceId(write));
        // A device from a package with no declared service yields no write-lineup intent at all.
        assertNull(MediaDevicesIntents.createWriteLineupIntent(app,
                new Device.Builder("other.app", "x").build(), lineup));

        Intent result = MediaDevicesIntents.createPairingResultIntent(device,
                Uri.parse("hdmi://localhost?port=1"), lineup, true);
        assertTrue(MediaDevicesIntents.isPaired(result));
        assertEquals(device, MediaDevicesIntents.getDevice(result));
        assertEquals("TMS:1", MediaDevicesIntents.getLineup(result).getLineupId());
        assertEquals("hdmi", MediaDevicesIntents.getVideoUri(result).getScheme());
    }
}
