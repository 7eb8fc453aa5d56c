package com.google.android.tv.mediadevices;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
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
 * This task loops over all channels and marks them as either enabled or disabled (by calling the
 * {@link #isChannelAvailable} method). Subclasses are responsible for implementing
 * <code>isChannelAvailable</code>, generally by checking if the channel is in a favorites list or
 * a blocked list.
 * <p>
 * If <code>isChannelAvailable</code> returns a different value than the "Disabled" flag in the
 * database, the enabled/disabled status is changed in the database.
 */
public abstract class UpdateAvailableChannelsTask extends AsyncTask<String, Integer, Integer>  {

    /**
     * Operation finished successfully.
     */
    public static final int RESULT_OK = 0;

    /**
     * Operation failed.
     */
    public static final int RESULT_FAILED = 1;

    /**
     * Operation was interrupted and not completed.
     */
    public static final int RESULT_INTERRUPTED = 2;

    private static final String LOG_TAG = "UpdateAvailableChannelsTask";

    /** The columns read for each channel */
    private static final String[] QUERY_PROJECTION = {
            "_id",
            "channel_number",
            "source",
            "uri",
            "disabled",
            "sub_name"
    };
    private static final String QUERY_SELECTION = "(stream_type = 0) AND (device_id = ?)";
    private static final String QUERY_SORT_ORDER = "_id";

    private static final String UPDATE_SELECTION = "_id = ?";

    /**
     * Couples a channel with its database ID.
     */
    static class ChannelEntry {

        /**
         * enabled is the state read from the database. doInBackground compares it with the
         * subclass's answer to decide whether to write.
         */
        public final Channel channel;
        public final long id;
        public final Uri uri;
        public final boolean enabled;

        public ChannelEntry(long id, Channel channel, Uri uri, boolean enabled) {
            this.channel = channel;
            this.id = id;
            this.uri = uri;
            this.enabled = enabled;
        }
    }

    private Context mContext;

    public UpdateAvailableChannelsTask(Context context) {
        mContext = context;
    }

    @Override
    protected Integer doInBackground(String... deviceId) {
        // Check basic input.
        if (deviceId.length != 1) {
            return RESULT_FAILED;
        }
        String sourceId = deviceId[0];

        ContentResolver contentResolver = mContext.getContentResolver();

        // Get list of channels stored in the database.
        List<ChannelEntry> channelEntries =
                new ArrayList<ChannelEntry>();
        Cursor cursor = null;
        try {
            // All entries are read and the cursor is closed before any subclass callback runs, so
            // isChannelAvailable never sees an open cursor.
            cursor = contentResolver.query(MediaDevicesContract$Streams.getStreamsUri(),
                    QUERY_PROJECTION, QUERY_SELECTION, new String[] { sourceId }, QUERY_SORT_ORDER);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Channel.Builder b = new Channel.Builder(id,
                        new ChannelNumber(cursor.getString(1 /* CHANNEL_NUMBER */)));
                // The int is read first and then replaced when the column is SQL NULL, so a
                // missing source becomes -1, matching StreamUtils.
                int source = cursor.getInt(2/* SOURCE */);
                if (cursor.isNull(2 /* SOURCE */)) {
                    source = -1;
                }
                b.setSource(source);

                Uri uri = Uri.parse(cursor.getString(3 /* URI */));
                // Any disabled value other than 1 counts as enabled.
                boolean enabled = cursor.getInt(4 /* DISABLED */) != 1;

                String subName = cursor.getString(5 /* SUB_NAME */);

                b.setCallSign(subName);
                channelEntries.add(new ChannelEntry(id, b.build(), uri, enabled));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        int numChannelsTotal = channelEntries.size();

        // Only publish progress if, since the last publish, we've progressed at least one percent.
        // This way we aren't posting an excessive number of events to the UI thread.
        int lastPublishedProgressPercent = -1;
        ContentValues values = new ContentValues();
        String[] whereArgs = new String[] { null };
        Map<String, String> vendorParams = new HashMap<String, String>();
        for (int i = 0; i < numChannelsTotal; i++) {
            ChannelEntry entry = channelEntries.get(i);
            // The map and values are reused across iterations and must be cleared, or one
            // channel's changes would leak into the next.
            vendorParams.clear();
            values.clear();

            boolean newEnabledValue = isChannelAvailable(entry.channel, vendorParams);
            whereArgs[0] = String.valueOf(entry.id);

            // The disabled flag is written only when availability differs from the stored state.
            if (newEnabledValue != entry.enabled) {
                values.put("disabled", !newEnabledValue);
            }

            Uri updatedUri = TvUriUtils.addVendorQueryParameters(entry.uri, vendorParams);
            // A null result leaves the stored uri as it is.
            if (updatedUri != null) {
                values.put("uri", updatedUri.toString());
            }

            // only perform updates that are needed
            if (values.size() > 0) {
                contentResolver.update(MediaDevicesContract$Streams.getStreamUri(entry.id), values,
                        UPDATE_SELECTION, whereArgs);
            }

            int percentDone = (100 * i) / numChannelsTotal;
            if (percentDone != lastPublishedProgressPercent) {
                publishProgress(percentDone);
                lastPublishedProgressPercent = percentDone;
            }
        }

        return RESULT_OK;
    }

    /**
     * Returns true to enable the channel. Entries put into vendorParams are added to the stream
     * URI; the map is empty on each call.
     */
    protected abstract boolean isChannelAvailable(Channel channel,
            Map<String, String> vendorParams);
}
