/*
 * Registers the media devices content provider under its authority and creates a TunerService, a
 * subclass of the device-controller service. Tests send it start intents whose action is a prefix
 * plus a name, bind to it, and read streams and devices back through the content resolver. They
 * check the device events it broadcasts, its sticky and non-sticky start results, and pairing,
 * unpairing and reconnection. They also check how an acquired controller maps goTo URIs to its own
 * calls and to the player listener, and how a written or periodically updated lineup replaces or
 * merges the stream rows. Work posted by the service is run by idling the main looper before the
 * provider is read.
 */
package com.google.android.tv.mediadevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.tv.model.Channel;
import com.google.android.tv.model.ChannelNumber;
import com.google.android.tv.provider.MediaDevicesContract;
import com.google.android.tv.provider.MediaDevicesContract$Devices;
import com.google.android.tv.provider.MediaDevicesContract$Streams;
import com.google.android.tv.provider.TvUriUtils;
import com.google.tv.mediadevicesapp.MediaDevicesProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/** The device-controller service as a device plugin subclasses it, over the provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AbstractDeviceControllerServiceTest {
    /**
     * Every action and broadcast name is this prefix plus a suffix such as START_DISCOVERY or
     * DEVICE_EVENT.
     */
    private static final String PREFIX = "com.google.android.tv.mediadevices.";

    private Application mApp;
    private ContentResolver mResolver;
    private TunerService mService;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // The provider is built before the service, so the resolver can reach it from the
        // service's first call.
        Robolectric.buildContentProvider(MediaDevicesProvider.class)
                .create(MediaDevicesContract.AUTHORITY);
        mResolver = mApp.getContentResolver();
        mService = Robolectric.buildService(TunerService.class).create().get();
    }

    /**
     * Sends the action with the tuner's own device id, flags 0 and start id 1, and returns the
     * service's sticky or non-sticky result.
     */
    private int start(String action) {
        return mService.onStartCommand(new Intent(PREFIX + action)
                .putExtra("device_id", TunerService.DEVICE_ID), 0, 1);
    }

    /**
     * Keeps the last broadcast whose action is the device-event name, or returns null if none was
     * sent since the last clear.
     */
    private Intent lastDeviceEvent() {
        List<Intent> sent = shadowOf(mApp).getBroadcastIntents();
        Intent last = null;
        for (Intent intent : sent) {
            if ((PREFIX + "DEVICE_EVENT").equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    /**
     * The name is the call sign plus " TV", so "C" gives "C TV", which the merge test's expected
     * names rely on.
     */
    private static Channel channel(String number, String callSign, Channel.TmsChannelTier tier) {
        return new Channel.Builder(new ChannelNumber(number)).setCallSign(callSign)
                .setName(callSign + " TV").setTier(tier).build();
    }

    /**
     * Each inserted row starts with name "old" and sub name "OLD", so rows the lineup writes or
     * renames can be told apart; a null number is stored as given.
     */
    private void addStream(String uri, String number, int streamType) {
        ContentValues values = new ContentValues();
        values.put("device_id", TunerService.DEVICE_ID);
        values.put("uri", uri);
        values.put("channel_number", number);
        values.put("stream_type", streamType);
        values.put("name", "old");
        values.put("sub_name", "OLD");
        mResolver.insert(MediaDevicesContract$Streams.STREAMS_URI, values);
    }

    /**
     * Reads one column of every stream as strings, ordered by uri; the disabled column, for
     * example, comes back as "0" or "1".
     */
    private List<String> streams(String column) {
        Cursor cursor = mResolver.query(MediaDevicesContract$Streams.STREAMS_URI,
                new String[] {column}, null, null, "uri");
        List<String> values = new ArrayList<String>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    /**
     * Stores the lineup id on the tuner's device row; the lineup tests set it before any write.
     */
    private void setLineupOfDevice(String lineupId) {
        ContentValues values = new ContentValues();
        values.put("device_id", TunerService.DEVICE_ID);
        values.put("lineup_id", lineupId);
        mResolver.insert(MediaDevicesContract$Devices.DEVICES_URI, values);
    }

    @Test
    public void startActionsReportPairAndUnpairDevices() {
        // Creating the service in setUp already broadcast the device as online, with its Device
        // parcelable.
        Intent online = lastDeviceEvent();
        assertTrue(online.getBooleanExtra("device_online", false));
        assertEquals(TunerService.DEVICE_ID,
                ((Device) online.getParcelableExtra("device_info")).getId());

        shadowOf(mApp).clearBroadcastIntents();
        // Starting discovery is sticky and broadcasts a device event again.
        assertEquals(Service.START_STICKY, start("START_DISCOVERY"));
        assertNotNull(lastDeviceEvent());

        // Stopping discovery while the device is unpaired is not sticky and stops the service.
        assertEquals(Service.START_NOT_STICKY, start("STOP_DISCOVERY"));
        assertTrue(shadowOf(mService).isStoppedBySelf());

        mService.pairDevice(TunerService.DEVICE_ID);
        // Once the device is paired, stopping discovery stays sticky.
        assertEquals(Service.START_STICKY, start("STOP_DISCOVERY"));

        // A paired device gets its controller back when the service is asked to reconnect.
        TunerService restarted = Robolectric.buildService(TunerService.class).create().get();
        // A fresh instance has no controller until it is asked to reconnect to paired devices.
        assertNull(restarted.controller());
        restarted.onStartCommand(new Intent(PREFIX + "RECONNECT_TO_PAIRED_DEVICES"), 0, 1);
        assertNotNull(restarted.controller());

        addStream("tv://channel/A", "2", 0);
        // Unpairing clears the paired flag and deletes the device's streams, such as the one just
        // added.
        start("UNPAIR");
        assertFalse(mService.getSettings().isDevicePaired(TunerService.DEVICE_ID));
        assertTrue(streams("uri").isEmpty());
    }

    @Test
    public void acquiredControllerFollowsGoToUris() throws RemoteException {
        // Acquiring a device id other than the tuner's returns no binder.
        assertNull(mService.onBind(new Intent(PREFIX + "ACQUIRE_DEVICE")
                .putExtra("device_id", "other.hdmi_1")));
        // The proxy makes each call cross a Parcel, as from the player's process.
        IDeviceController controller = new IDeviceController$Stub$Proxy(mService.onBind(
                new Intent(PREFIX + "ACQUIRE_DEVICE").putExtra("device_id", TunerService.DEVICE_ID)));
        final List<String> player = new ArrayList<String>();
        controller.setListener(new IDeviceListener$Stub() {
            public int getMediaStreamPosition() { return 0; }
            public void onCaptionData(Caption caption) {}
            public void onCaptionStreamState(boolean enabled) {}
            public void onMediaStreamEvent(MediaStreamEvent event) {
                player.add("event " + event.getUri());
            }
            public void pauseMediaStream() {}
            public boolean playMediaStream() { player.add("play"); return true; }
            public void queueMediaStreamUri(Uri uri) {}
            public void resumeMediaStream() {}
            public void setMediaStreamPosition(int position) {}
            public void setMediaStreamUri(Uri uri, int streamId) {
                player.add("uri " + uri + " " + streamId);
            }
        });

        addStream("tv://channel/WXYZ", "7-1", 0);
        // The expected call list shows that guide and DVR pass straight through, and that a stream
        // uri and a channel-id uri both tune by number. Passthrough becomes current, and the http
        // uri adds no call.
        controller.goTo(TvUriUtils.GUIDE_URI.toString());
        controller.goTo(TvUriUtils.DVR_URI.toString());
        controller.goTo("tv://channel/WXYZ");
        controller.goTo(TvUriUtils.getChannelTvUriByChannelId(TunerService.DEVICE_ID, "5")
                .toString());
        controller.goTo(TvUriUtils.PASSTHROUGH_URI.toString());
        controller.goTo("http://example.com/");
        controller.performAction(ActionEvent.forAction(ActionEvent.Action.INFO));

        assertEquals("[GUIDE, DVR, tune 7-1, tune 5, current, INFO]",
                mService.controller().mCalls.toString());
        // The player first gets the stream uri with stream id 1, then an event for that stream,
        // then play; six entries in all.
        assertEquals("uri " + TunerService.STREAM + " 1", player.get(0));
        assertEquals("event " + TunerService.STREAM, player.get(1));
        assertEquals("play", player.get(2));
        assertEquals(6, player.size());
    }

    @Test
    public void lineupWriteReplacesChannelsInBatches() {
        addStream("tv://channel/OLD", "99", 0);
        addStream("file://movie", null, 1);
        setLineupOfDevice("TMS:123");
        // 80 channels numbered 1 to 80, all of the basic tier.
        for (int i = 1; i <= 80; i++) {
            mService.mLineup.add(channel(Integer.toString(i), "C" + i,
                    Channel.TmsChannelTier.BASIC));
        }

        start("WRITE_LINEUP");
        // Idling the main looper runs all the posted lineup work before the provider is read.
        shadowOf(Looper.getMainLooper()).idle();

        // 81 rows: the 80 channels plus the type-1 stream with no number, which survives, while
        // the old channel row is gone.
        assertEquals(81, streams("uri").size());
        assertFalse(streams("uri").contains("tv://channel/OLD"));
        assertTrue(streams("uri").contains("file://movie"));
        ChannelStats stats = mService.getChannelStats(TunerService.DEVICE_ID);
        assertEquals(80, stats.totalChannels);
        assertEquals(80, stats.enabledChannels);
        // The scan time was just set, so it reads as 0 minutes ago.
        assertEquals("0 minutes ago", stats.getLastScanTimeAsString());
    }

    @Test
    public void periodicUpdateMergesTheLineup() {
        setLineupOfDevice("TMS:123");
        Channel a = channel("2", "A", Channel.TmsChannelTier.BASIC);
        Channel b = channel("3", "B", Channel.TmsChannelTier.BASIC);
        mService.mLineup.add(a);
        mService.mLineup.add(b);
        start("WRITE_LINEUP");
        shadowOf(Looper.getMainLooper()).idle();
        ContentValues disabled = new ContentValues();
        disabled.put("disabled", 1);
        // Marks the row with sub name B as disabled, a flag the later update must keep.
        mResolver.update(MediaDevicesContract$Streams.STREAMS_URI, disabled, "sub_name = 'B'",
                null);

        // Schedules exactly one repeating alarm, with an interval of one hour.
        mService.updateChannelsEvery(AlarmManager.INTERVAL_HOUR);
        ShadowAlarmManager alarms =
                shadowOf((AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_HOUR, alarms.getNextScheduledAlarm().interval);

        // Within the interval nothing is loaded.
        mService.mLineup.clear();
        // With the lineup emptied and the interval not yet passed, the update must leave both rows
        // as they are.
        start("UPDATE_CHANNELS");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, streams("uri").size());

        // Once it has passed, B is renamed but stays disabled, A is dropped, and of the new
        // channels only the basic one starts enabled.
        mService.getSettings().setLong(TunerService.DEVICE_ID, "last_channel_update", 1);
        mService.mLineup.add(new Channel.Builder(b).setName("B renamed").build());
        mService.mLineup.add(channel("4", "C", Channel.TmsChannelTier.BASIC));
        mService.mLineup.add(channel("5", "D", Channel.TmsChannelTier.PREMIUM));
        start("UPDATE_CHANNELS");
        shadowOf(Looper.getMainLooper()).idle();

        // Ordered by uri, B renamed keeps disabled 1, C starts enabled with 0, D of the premium
        // tier starts disabled with 1, and A's row is gone.
        assertEquals("[B renamed, C TV, D TV]", streams("name").toString());
        assertEquals("[1, 0, 1]", streams("disabled").toString());
    }
}
