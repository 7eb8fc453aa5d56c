/*
 * Looks up lineups through LineupServiceConnection. The first test publishes two lineups to
 * LineupService, declares that service for the bind action, and hands the connection its binder
 * wrapped in RemoteBinder, so every ILineupService call crosses a binder transaction. The second
 * test declares nothing and expects the connection never to connect.
 */
package com.google.android.tv.mediadevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.android.tv.model.Channel;
import com.google.android.tv.model.ChannelNumber;
import com.google.android.tv.model.Lineup;
import com.google.tv.mediadevicesapp.LineupService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Lineup lookups through LineupServiceConnection and the lineup service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LineupServiceConnectionTest {
    @Test
    public void looksUpLineupsAndTheirChannels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // TMS:1 has operator "Metro" and one channel, WNBC on 4; TMS:2 has no channels, so the
        // lookups below can tell the two apart.
        LineupService.publish(new Lineup.Builder("TMS:1", "Metro Cable").setOperatorName("Metro")
                .addChannel(new Channel.Builder(new ChannelNumber(4)).setCallSign("WNBC").build())
                .build());
        LineupService.publish(new Lineup.Builder("TMS:2", "Antenna").build());
        LineupService service = Robolectric.buildService(LineupService.class).create().get();
        Intent bind = MediaDeviceViewTest.install(app, LineupService.class,
                "com.google.android.tv.mediadevices.BIND_LINEUP_SERVICE");
        // The connection receives the RemoteBinder rather than the service's own binder, so it has
        // to use the ILineupService proxy, and every argument and result is marshalled.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), new RemoteBinder(service.onBind(bind)));

        LineupServiceConnection connection = new LineupServiceConnection(app);
        connection.connect();
        // Binding completes only when the main looper runs, so this idle comes before
        // waitForConnection.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connection.waitForConnection());
        ILineupService lineups = (ILineupService) connection.getBoundService();

        // The lowercase query is expected to match only TMS:1, whose name and operator contain
        // "Metro".
        List found = lineups.getLineups("metro", false);
        assertEquals(1, found.size());
        assertEquals("TMS:1", ((Lineup) found.get(0)).getLineupId());
        assertEquals("Antenna", lineups.getLineup("TMS:2").getLineupName());
        // An unknown lineup id comes back across the binder as null.
        assertNull(lineups.getLineup("TMS:3"));
        assertEquals("WNBC", ((Channel) lineups.getChannels("TMS:1").get(0)).getCallSign());

        connection.disconnect();
        // After disconnect the connection no longer hands out a service.
        assertNull(connection.getBoundService());
    }

    @Test
    public void bindsNothingWithoutTheLineupApp() {
        LineupServiceConnection connection =
                new LineupServiceConnection(RuntimeEnvironment.getApplication());
        // Nothing is declared for the lineup bind action, so connecting, even after the looper
        // runs, leaves the connection unconnected.
        connection.connect();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(connection.isConnected());
    }
}
