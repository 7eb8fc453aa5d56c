/*
 * Exercises the channel-list tasks and StreamUtils against the streams table of the
 * MediaDevicesProvider that setUp registers, so every insert, query and update in these tests goes
 * through the ContentResolver. The helpers build channels, store them as stream rows under one
 * device, read a single column back sorted by channel number, and run LoadChannelListTask to
 * completion by blocking on get(). Each test seeds rows, runs one task or utility, and then
 * compares whole columns as list strings such as "[3, 4]", so the row order and every surviving
 * row are checked together.
 */
package com.google.android.tv.mediadevices;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.tv.model.Channel;
import com.google.android.tv.model.ChannelNumber;
import com.google.android.tv.provider.MediaDevicesContract;
import com.google.android.tv.provider.MediaDevicesContract$Streams;
import com.google.android.tv.resources.TvResourcesPackage;
import com.google.tv.mediadevicesapp.MediaDevicesProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The channel-list tasks and StreamUtils on the streams table of the provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTasksTest {
    /**
     * Every stored row and every task in this class uses this one device id, so device-scoped
     * queries see exactly the rows the helpers inserted.
     */
    private static final String DEVICE = "tuner.hdmi_0";

    private Context mContext;
    private ContentResolver mResolver;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Registering the provider under MediaDevicesContract.AUTHORITY must happen before the
        // resolver is used; the streams URI resolves through that authority.
        Robolectric.buildContentProvider(MediaDevicesProvider.class)
                .create(MediaDevicesContract.AUTHORITY);
        mResolver = mContext.getContentResolver();
    }

    /**
     * Builds a channel named after its call sign plus " TV", so channel("2", "A") is named "A TV";
     * the other fields keep the builder defaults.
     */
    private static Channel channel(String number, String callSign) {
        return new Channel.Builder(new ChannelNumber(number)).setCallSign(callSign)
                .setName(callSign + " TV").build();
    }

    /**
     * Inserts one stream row per channel, all under DEVICE, with the values from
     * StreamUtils.buildContentValuesFromChannel; nothing is deduplicated here.
     */
    private void store(Channel... channels) {
        for (Channel channel : channels) {
            mResolver.insert(MediaDevicesContract$Streams.STREAMS_URI,
                    StreamUtils.buildContentValuesFromChannel(channel, DEVICE));
        }
    }

    /**
     * Returns one column of every stream row of any device, ordered by channel_number, read with
     * getString, so flag columns come back as "0" or "1" and an empty table gives "[]".
     */
    private List<String> column(String name) {
        Cursor cursor = mResolver.query(MediaDevicesContract$Streams.STREAMS_URI,
                new String[] {name}, null, null, "channel_number");
        List<String> values = new ArrayList<String>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    /**
     * Runs the task for DEVICE and blocks on its result, returning each channel number as text;
     * flags 0 is expected to return every stored channel.
     */
    private List<String> load(int flags) throws Exception {
        List<String> numbers = new ArrayList<String>();
        for (Channel channel : new LoadChannelListTask(mContext, DEVICE, flags).execute().get()) {
            numbers.add(channel.getChannelNumber().toString());
        }
        return numbers;
    }

    @Test
    public void mergeUpdatesMatchedDeletesLostAndInsertsNewChannels() throws Exception {
        // Cached rows are 2 and 3; the merge then reports 3 disabled with a new URI, plus 4.
        // Matching by number, 3 is updated, 2 is deleted as unreported and 4 is inserted, which
        // the column checks at the end confirm.
        store(channel("2", "A"), channel("3", "B"));
        // Copies channel 3 through the builder and changes only its enabled flag and URI, so the
        // cached row can be seen to take the reported values.
        Channel b = new Channel.Builder(channel("3", "B")).setEnabled(false)
                .setUri("tv://channel/B?vndTuner=7").build();
        new MergeDeviceChannelListTask(mContext, DEVICE) {
            @Override
            protected boolean isSameChannel(Channel cached, Channel reported) {
                // Matching on the number alone is enough here because both versions of channel 3
                // share the call sign.
                return cached.getChannelNumber().equals(reported.getChannelNumber());
            }
        }.execute(b, new Channel.Builder(channel("4", "C")).setUri("tv://channel/C").build()).get();

        assertEquals("[3, 4]", column("channel_number").toString());
        assertEquals("[1, 0]", column("disabled").toString());
        // The first uri entry belongs to channel 3 because column() sorts by channel number; its
        // vndTuner parameter shows the reported URI replaced the cached one.
        assertEquals("7", Uri.parse(column("uri").get(0)).getQueryParameter("vndTuner"));
        assertEquals("[3, 4]", load(0).toString());
        // Channel 3 was reported disabled, so filtering to enabled channels leaves only 4.
        assertEquals("[4]", load(LoadChannelListTask.FLAG_ENABLED_CHANNELS_ONLY).toString());
    }

    @Test
    public void availabilityTaskFlipsTheDisabledFlags() throws Exception {
        store(channel("2", "A"), channel("3", "B"));
        UpdateAvailableChannelsTask task = new UpdateAvailableChannelsTask(mContext) {
            @Override
            protected boolean isChannelAvailable(Channel channel, Map<String, String> params) {
                // Only the channel with major number 3 is unavailable; the params map is ignored.
                // Rows 2 and 3 therefore end with disabled flags 0 and 1.
                return channel.getChannelNumber().getMajor() != 3;
            }
        };
        // get() yields a boxed result, hence the int cast before comparing with RESULT_OK.
        assertEquals(UpdateAvailableChannelsTask.RESULT_OK, (int) task.execute(DEVICE).get());
        assertEquals("[0, 1]", column("disabled").toString());
    }

    /**
     * Builds a stream of type 1 for DEVICE; the URL is returned by getTvUrl and also stored as the
     * uri column.
     */
    private static IStream stream(final String url, final String name) {
        return new IStream() {
            public String getTvUrl() {
                return url;
            }

            public ContentValues asContentValues() {
                ContentValues values = new ContentValues();
                values.put("device_id", DEVICE);
                values.put("stream_type", 1);
                values.put("uri", url);
                values.put("name", name);
                return values;
            }
        };
    }

    @Test
    public void streamListResultsFollowThePolicy() {
        // Stores x and y. The second call reports y renamed to y2 and a new z, but the policy
        // forbids DELETE, so x survives and the count is 3. The third call, without a policy,
        // removes x, leaving y2 and z ordered by uri.
        StreamUtils.processListResults(mResolver, DEVICE, 1,
                Arrays.asList(stream("file://x", "x"), stream("file://y", "y")));
        StreamUtils.StreamActionPolicy keep = new StreamUtils.StreamActionPolicy() {
            // The policy is asked once per action and stream URL; refusing only DELETE keeps
            // streams that a new list leaves out.
            public boolean isActionAllowed(StreamAction action, String streamUrl) {
                return action != StreamAction.DELETE;
            }
        };
        StreamUtils.processListResults(mResolver, DEVICE, 1,
                Arrays.asList(stream("file://y", "y2"), stream("file://z", "z")), keep);
        assertEquals(3, StreamUtils.countDeviceStreams(mResolver, DEVICE, 1));
        StreamUtils.processListResults(mResolver, DEVICE, 1,
                Arrays.asList(stream("file://y", "y2"), stream("file://z", "z")));
        Cursor cursor = mResolver.query(MediaDevicesContract$Streams.STREAMS_URI,
                new String[] {"name"}, null, null, "uri");
        List<String> names = new ArrayList<String>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        assertEquals("[y2, z]", names.toString());
    }

    @Test
    public void streamLabelsNameChannelsAndRecordings() {
        TvResourcesPackage.install();
        store(new Channel.Builder(channel("7-1", "WABC")).setName("ABC")
                .setUri("tv://channel/WABC").build());
        List labels = StreamUtils.getStreamLabels(mContext, Arrays.asList(
                Uri.parse("tv://channel/WABC"),
                Uri.parse("tv://program?streamUri=tv%3A%2F%2Fchannel%2FWABC&eventName=News"),
                Uri.parse("tv://program?streamUri=tv%3A%2F%2Fchannel%2FWABC"),
                Uri.parse("tv://channel/OTHER")));
        // The expected labels show each case: a channel URI becomes "Watch", a program with
        // eventName is recorded under that name, one without it becomes "this program", and a URI
        // matching no stored channel is returned as its own text.
        assertEquals("[Watch ABC (7-1), Record News on ABC (7-1),"
                + " Record this program on ABC (7-1), tv://channel/OTHER]", labels.toString());
    }
}
