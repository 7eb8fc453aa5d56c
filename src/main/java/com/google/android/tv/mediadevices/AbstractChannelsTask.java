package com.google.android.tv.mediadevices;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.tv.model.Channel;
import com.google.android.tv.model.ChannelNumber;
import com.google.android.tv.provider.MediaDevicesContract$Streams;
import com.google.android.tv.provider.TvUriUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A base class for asynchronous tasks that collect the channels of a media device and insert them,
 * in batches, into the streams table of the content provider.
 *
 * <p>
 * An implementation of this class may override onUpdateChannel to add vendor specific query
 * parameters to the URI stored for the inserted stream.
 *
 * @see AsyncTask
 * @see StreamUtils
 */
public abstract class AbstractChannelsTask extends AsyncTask<Channel, Void, Void> {

    // Maximum length of a "batch" of channel updates that must be flushed to the content provider.
    protected static final int BATCH_SIZE = 50;

    /**
     * The content resolver of this context receives every bulk insert.
     */
    private Context mContext;

    // ID of the device for which we are fetching a channel list.
    private String mDeviceId;

    // Current batch of channel update items that have not yet been flushed to the content provider.
    private List<Channel> mInsertBatch;

    // Map that stores the extra URI parameters for inserting the stream.
    private Map<String, String> mExtraUriParams;

    /**
     * The batch and the URI parameter map are created empty and reused for the life of the task.
     */
    protected AbstractChannelsTask(Context context, String deviceId) {
        mContext = context;
        mDeviceId = deviceId;
        mInsertBatch = new ArrayList<>();
        mExtraUriParams = new HashMap<>();
    }

    private void insertBatch() {
        // The array has one row per pending channel, in the order the channels were added.
        ContentValues[] values = new ContentValues[mInsertBatch.size()];
        int index = 0;
        for (Channel channel : mInsertBatch) {
            // The hook runs before the URI is built, so whatever it puts in the map ends up in
            // this channel's stored URI.
            onUpdateChannel(channel.getChannelNumber(), channel.getSource(), mExtraUriParams);
            values[index] = StreamUtils.buildContentValuesFromChannel(channel, mDeviceId);
            // Append the vendor query parameters to the channel URI.
            Uri uri = TvUriUtils.addVendorQueryParameters(Uri.parse(channel.getUri()),
                    mExtraUriParams);
            // When no URI comes back, the row keeps the "uri" value from
            // buildContentValuesFromChannel.
            if (uri != null) {
                values[index].put("uri", uri.toString());
            }
            // Clearing the map after each channel keeps one channel's parameters out of the next
            // one's URI.
            mExtraUriParams.clear();
            index++;
        }
        // Each batch becomes a single provider call. For example, 120 channels give two calls of
        // 50 from addToInsertBatch and one call of 20 from flushInsertBatch.
        mContext.getContentResolver().bulkInsert(MediaDevicesContract$Streams.STREAMS_URI, values);
    }

    /**
     * Called for each channel right before it is inserted into the streams table. Implementations
     * may put key-value pairs into extraUriParams; they are appended as vendor query parameters to
     * the URI stored for the channel. The map is cleared after each channel.
     *
     * @param channelNumber The number of the channel that is to be inserted.
     * @param vendorSource The source to which the associated channel belongs.
     * @param extraUriParams A map of extra URI parameters to be appended to the channel URI.
     */
    protected void onUpdateChannel(ChannelNumber channelNumber, int vendorSource,
            Map<String, String> extraUriParams) {}

    protected final void addToInsertBatch(Channel item) {
        mInsertBatch.add(item);
        // The list is flushed when it reaches exactly BATCH_SIZE, so it never holds more than 50
        // channels.
        if (mInsertBatch.size() == BATCH_SIZE) {
            insertBatch();
            mInsertBatch.clear();
        }
    }

    protected final void flushInsertBatch() {
        // No provider call is made when nothing is pending. For example, after exactly 100
        // channels the second automatic flush has already emptied the list.
        if (!mInsertBatch.isEmpty()) {
            insertBatch();
            mInsertBatch.clear();
        }
    }

    protected final Context getContext() {
        return mContext;
    }

    protected final String getDeviceId() {
        return mDeviceId;
    }
}
