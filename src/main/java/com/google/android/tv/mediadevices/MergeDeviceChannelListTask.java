/*
 * Reconciles the streams stored in the content provider for one device with the channels that
 * device now reports. Each stored row is compared against the reported set through the subclass's
 * isSameChannel. A matched row is updated with the device's source, enabled state, data source and
 * vendor query parameters, and an unmatched row is deleted. Each match is removed from
 * mDeviceChannels, so whatever remains afterwards is new and is inserted in one batch. onUpdate is
 * called after each row update.
 */
package com.google.android.tv.mediadevices;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.android.tv.model.Channel;
import com.google.android.tv.provider.MediaDevicesContract;
import com.google.android.tv.provider.MediaDevicesContract$Streams;
import com.google.android.tv.provider.TvUriUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class MergeDeviceChannelListTask extends AbstractChannelsTask {
    private static final String LOG_TAG = "MergeDeviceChannelListTask";

    public static final boolean DEBUG = true;

    /**
     * Device channels not yet matched to a stored row. Duplicates in the arguments collapse by
     * Channel equality, and the set shrinks as matches are removed until only channels to insert
     * are left.
     */
    private HashSet mDeviceChannels;

    protected MergeDeviceChannelListTask(Context context, String deviceId) {
        super(context, deviceId);
    }

    @Override
    protected Void doInBackground(Channel... args) {
        mDeviceChannels = new HashSet<Channel>();
        Collections.addAll(mDeviceChannels, args);
        ContentResolver cr = getContext().getContentResolver();

        // All stored rows are read into this list and the cursor is closed before any delete or
        // update, so the table is never changed while the cursor is open.
        List<Channel> cachedChannels = new ArrayList<Channel>();
        Cursor c = cr.query(MediaDevicesContract$Streams.getStreamsUri(),
                MediaDevicesContract$Streams.STREAMS_PROJECTION,
                "device_id = ?",
                new String[] { getDeviceId() }, null);

        while (c.moveToNext()) {
            cachedChannels.add(StreamUtils.buildChannelFromCursor(c, false));
        }
        c.close();

        Iterator i = cachedChannels.iterator();
        // Reused across iterations and cleared after each channel, so one channel's vendor
        // parameters never carry over to the next.
        Map<String, String> vendorParams = new HashMap<String, String>();
        while (i.hasNext()) {
            Channel currentChannel = (Channel) i.next();
            Channel deviceChannel = findDeviceChannelFor(currentChannel);
            if (DEBUG) Log.d(LOG_TAG, "current channel: " + currentChannel);
            if (DEBUG) Log.d(LOG_TAG, "device channel: " + deviceChannel);
            if (deviceChannel == null) {
                if (DEBUG) Log.d(LOG_TAG, "not found, so deleting " + currentChannel);
                Uri channelUri = MediaDevicesContract$Streams.getStreamUri(currentChannel.getId());
                cr.delete(channelUri, null, null);
            } else {
                if (DEBUG) Log.d(LOG_TAG, "found, so updating " + currentChannel);
                ContentValues values = new ContentValues();
                values.put("source", deviceChannel.getSource());
                // The provider stores the inverse of the device's enabled flag.
                values.put("disabled", !deviceChannel.isEnabled());
                values.put("data_source",
                        deviceChannel.getDataSource());
                // The stored URI stays the base, and only vendor query parameters from the
                // device's URI are merged in. If extraction returns false or merging returns null,
                // the stored URI is written back unchanged.
                Uri channelDeviceUri = Uri.parse(currentChannel.getUri());
                Uri parsedUri = Uri.parse(deviceChannel.getUri());

                if (TvUriUtils.extractVendorQueryParameters(parsedUri, vendorParams)) {
                    Uri newUri = TvUriUtils.addVendorQueryParameters(channelDeviceUri,
                            vendorParams);
                    if (newUri != null) {
                        channelDeviceUri = newUri;
                    }
                }
                vendorParams.clear();
                values.put("uri", channelDeviceUri.toString());
                Uri uri = MediaDevicesContract$Streams.getStreamUri(currentChannel.getId());
                cr.update(uri, values, null, null);
                onUpdate(currentChannel, deviceChannel, channelDeviceUri);
            }
        }

        // Channels left here matched no stored row, so they are queued and flushed in a single
        // insert batch.
        if (!mDeviceChannels.isEmpty()) {
            i = mDeviceChannels.iterator();
            while (i.hasNext()) {
                Channel channelToAdd = (Channel) i.next();
                if (DEBUG) Log.d(LOG_TAG, "inserting: " + channelToAdd);
                addToInsertBatch(channelToAdd);
            }
            flushInsertBatch();
        }

        return null;
    }

    /**
     * Finds the matching device channel and removes it from the pending set.
     * @param currentChannel Current Channel.
     * @return the matching device channel, or null if none matches.
     */
    private Channel findDeviceChannelFor(Channel currentChannel) {
        // The first match wins and is removed, so a device channel can satisfy at most one stored
        // row. For example, if stored rows A and B both match device channel D, A is updated and B
        // finds nothing and is deleted.
        Iterator i = mDeviceChannels.iterator();
        while(i.hasNext()) {
            Channel channelToCheck = (Channel) i.next();
            if (isSameChannel(currentChannel, channelToCheck)) {
                i.remove();
                return channelToCheck;
            }
        }
        return null;
    }

    /**
     * Check if the Channels are the same.
     */
    protected abstract boolean isSameChannel(Channel currentChannel,
            Channel channelToCheck);

    /**
     * On Updated.
     * @param currentChannel Current Channel
     * @param channelToCheck Matching channel reported by the device.
     * @param newUri The updated channel URI.
     */
    protected void onUpdate(Channel currentChannel, Channel channelToCheck,
            Uri newUri) {
    };
}
