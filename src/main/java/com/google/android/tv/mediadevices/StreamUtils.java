package com.google.android.tv.mediadevices;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.tv.model.Channel;
import com.google.android.tv.model.ChannelNumber;
import com.google.android.tv.provider.MediaDevicesContract$Streams;
import com.google.android.tv.provider.TvUriUtils;
import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.util.SqlQueryBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Utilities for managing IStream data.
 */
public final class StreamUtils {

    /**
     * Interface for controlling which stream changes are applied.
     */
    public interface StreamActionPolicy {
        /**
         * The types of actions which may be performed on stream data.
         */
        public enum StreamAction {
            INSERT, UPDATE, DELETE
        }

        /**
         * Checks whether an action is allowed to be performed on a stream.
         *
         * @param action The action type.
         * @param streamUrl The URL of the stream on which the action is
         *            proposed.
         * @return True if the action is allowed.
         */
        boolean isActionAllowed(StreamAction action, String streamUrl);
    }

    private static final String LOG_TAG = "StreamUtils";

    // Initial buffer size for icon data
    private static final int DEFAULT_ICON_BUFFER_SIZE = 1024;

    // Expected maximum size of image data elements
    private static final int MAX_ICON_DATA_SIZE = 16384;

    private StreamUtils() {
    }

    /**
     * Constructs a {@link Channel} object from the current row in the given
     * cursor. The expected cursor content is aligned with
     * {@link Streams#STREAMS_PROJECTION}.
     *
     * @param cursor The cursor containing channel data
     * @param decodeImage If true, an attempt will be made to decode any streams
     *            icon
     * @return A {@link Channel} instance, or null if the cursor data did not
     *         specify a channel number.
     */
    static Channel buildChannelFromCursor(Cursor cursor, boolean decodeImage) {
        // Column indices follow the order of Streams#STREAMS_PROJECTION, so a cursor with any
        // other projection will read the wrong columns. An empty channel number returns null
        // before any icon is decoded, so rows that are not channels cost no bitmap work.
        Bitmap icon = null;
        String channelNum = cursor.getString(8);

        if (TextUtils.isEmpty(channelNum)) {
            return null;
        }

        if (decodeImage) {
            byte[] iconData = cursor.getBlob(7);
            if (iconData != null) {
                icon = BitmapFactory.decodeStream(new ByteArrayInputStream(iconData));
            }
        }

        Channel.Builder builder = new Channel.Builder(cursor.getLong(0),
                new ChannelNumber(channelNum));
        // A null source column becomes -1, and buildContentValuesFromChannel writes -1 back as SQL
        // NULL, so the value survives a round trip. The disabled flag is inverted here: 0 means
        // enabled. Tier is always BASIC, whatever the row holds.
        builder.setName(cursor.getString(3)).setCallSign(cursor.getString(4))
                .setSource(cursor.isNull(9) ? -1 : cursor.getInt(9))
                .setTier(Channel.TmsChannelTier.BASIC)
                .setUri(cursor.getString(5)).setIcon(icon)
                .setEnabled(cursor.getInt(13/* DISABLED_COLUMN */) == 0 ? true : false);
        return builder.build();
    }

    /**
     * Creates content values from the given channel, suitable for passing to the
     * content resolver for inclusion in the {@link Streams#STREAMS_URI}
     * table.
     *
     * @param channel A {@link Channel} instance
     * @param deviceId The media device ID
     * @return A new {@link ContentValues} instance
     */
    public static ContentValues buildContentValuesFromChannel(Channel channel, String deviceId) {
        // Column names here must match the Streams table. Keys left out of the values are left
        // untouched by an update rather than cleared.
        ContentValues contentValues = new ContentValues();
        contentValues.put("device_id", deviceId);
        contentValues.put("channel_number", channel.getChannelNumber().toString());
        contentValues.put("name", channel.getName());

        // The call sign is preferred and the affiliate call sign is the fallback. If both are
        // empty, sub_name is not put at all, so an update keeps the stored value.
        if (!TextUtils.isEmpty(channel.getCallSign())) {
            contentValues.put("sub_name", channel.getCallSign());
        } else if (!TextUtils.isEmpty(channel.getAffiliateCallSign())) {
            contentValues.put("sub_name", channel.getAffiliateCallSign());
        }

        // With no explicit URI, one is derived from the device ID, call sign and channel number.
        // Queries that look rows up by uri then depend on those three values staying stable.
        String uri = channel.getUri();
        if (uri == null) {
            uri = TvUriUtils.getChannelTvUri(deviceId, channel.getCallSign(),
                    channel.getChannelNumber().toString()).toString();
        }
        contentValues.put("uri", uri);
        // Channels are always stored as stream type 0, which is the type getChannelNumber and
        // UpdateAvailableChannelsTask filter on.
        contentValues.put("stream_type", 0);
        contentValues.put("disabled", channel.isEnabled() ? 0 : 1);

        int sourceId = channel.getSource();
        if (sourceId != -1) {
            contentValues.put("source", sourceId);
        } else {
            contentValues.putNull("source");
        }
        contentValues.put("data_source", channel.getDataSource());

        Bitmap icon = channel.getIcon();
        if (icon != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(DEFAULT_ICON_BUFFER_SIZE);
            // PNG is lossless, so the quality argument has no effect.
            if (icon.compress(Bitmap.CompressFormat.PNG, 0 /* ignored */, baos)) {
                // Check the image is a reasonable size
                byte[] imgData = baos.toByteArray();
                // Icons whose PNG output exceeds 16384 bytes are dropped with a warning and the
                // icon key is left out. The rest of the row is still returned.
                if (imgData.length <= MAX_ICON_DATA_SIZE) {
                    contentValues.put("icon", imgData);
                } else {
                    Log.w(LOG_TAG, "Icon image too large; rejecting.");
                }
            }
        }
        return contentValues;
    }

    /**
     * Builds a {@link android.content.ContentProvider selection string} which
     * selects data with the given column matching a prefix of the given value,
     * and optionally matching words within the given value.
     *
     * @param builder The {@link StringBuilder} to which the selection is
     *            appended
     * @param column The column to compare
     * @param value The value to compare
     * @param prependOr If true, prepend " OR " to the selection
     * @param matchWords If true, also select data with <code>column</code> which
     *            contains other words matching <code>value</code>
     */
    private static void buildLikeQuery(StringBuilder builder, String column, String value,
            boolean prependOr, boolean matchWords) {
        // Builds, for column name and value "abc" with matchWords set, ( name LIKE 'abc%' OR name
        // LIKE '% abc%' ). The second pattern matches "abc" at the start of any later
        // space-separated word. The value is quoted via appendEscapedSQLString, so callers pass
        // raw text.
        if (prependOr) {
            builder.append(" OR ");
        }

        builder.append("(");
        builder.append(column);
        builder.append(" LIKE ");
        DatabaseUtils.appendEscapedSQLString(builder, value + "%");

        if (matchWords) {
            builder.append(" OR ");
            builder.append(column);
            builder.append(" LIKE ");
            DatabaseUtils.appendEscapedSQLString(builder, "% " + value + "%");
        }

        builder.append(")");
    }

    /**
     * Returns a count of streams of a given type associated with a device.
     *
     * @param contentResolver The client ContentResolver
     * @param deviceId The target device's unique ID
     * @param streamType The type of streams to look for
     * @return The count of streams in the database owned by the target device
     */
    public static int countDeviceStreams(ContentResolver contentResolver, String deviceId,
            int streamType) {
        // Device ID and stream type are bound as selection arguments, so neither is spliced into
        // the SQL.
        String[] args = new String[] {
                deviceId, String.valueOf(streamType)
        };
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(MediaDevicesContract$Streams.STREAMS_URI, null,
                    "device_id = ? AND stream_type = ?", args, null);
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns a count of streams associated with a device and explicitly
     * disabled by the client application.
     *
     * @param contentResolver The client ContentResolver
     * @param deviceId The target device's unique ID
     * @param streamType The type of streams to look for
     * @return The count of streams in the database owned by the target device
     */
    public static int countDisabledDeviceStreams(ContentResolver contentResolver, String deviceId,
            int streamType) {
        String[] args = new String[] {
                deviceId, String.valueOf(streamType)
        };
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(MediaDevicesContract$Streams.STREAMS_URI, null,
                    "device_id = ? AND stream_type = ? AND disabled = 1", args, null);
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes all streams associated with the given device.
     *
     * @param contentResolver The content resolver with which to perform the
     *            delete
     * @param sourceId The unique ID of the source device
     */
    public static void deleteDeviceStreams(ContentResolver contentResolver, String sourceId) {
        String[] args = {
                sourceId
        };

        contentResolver.delete(MediaDevicesContract$Streams.STREAMS_URI, "device_id = ?", args);
    }

    /**
     * Deletes any streams which were not included in the current update.
     *
     * @param contentResolver The content resolver with which to perform the
     *            delete
     * @param streamType The stream type
     * @param oldStreams The complete set of stream URIs which were known before
     *            the current update
     * @param newStreams The complete set of stream URIs known now
     * @param changePolicy A {@link StreamActionPolicy} instance which helps
     *            control which changes are applied
     */
    private static void deleteOldStreams(ContentResolver contentResolver, int streamType,
            HashSet oldStreams, HashSet newStreams, StreamActionPolicy changePolicy) {
        // Delete existing streams which are not in the new stream list
        for (String streamUrl : (HashSet<String>) oldStreams) {
            // Only URLs present before the update and absent from it are candidates. The policy is
            // then asked per URL, and a refused delete leaves the row in place.
            if (newStreams.contains(streamUrl)) {
                // Still exists, don't delete
                continue;
            }

            if (changePolicy.isActionAllowed(
                    StreamActionPolicy.StreamAction.DELETE, streamUrl)) {
                String[] args = new String[] {
                        streamUrl, String.valueOf(streamType)
                };
                // Matching on stream_type as well as uri leaves a row with the same URI under
                // another stream type untouched.
                contentResolver.delete(MediaDevicesContract$Streams.STREAMS_URI, "uri = ? AND stream_type = ?", args);
            }
        }
    }

    /**
     * Returns a {@link Channel} which matches the given TV URI. The stream data
     * to which the URI resolves may or may not indicate it is a channel.
     *
     * @param contentResolver The content resolver with which to perform the
     *            query
     * @param tvUri The channel URI to resolve
     * @param decodeIcon If we should check for icon img and attempt to decode
     *
     * @return A {@link Channel} representing the data to which the URI
     *         resolves, or null if the URI couldn't be resolved to a channel
     */
    public static Channel getChannelForUri(ContentResolver contentResolver, Uri tvUri,
            boolean decodeIcon) {
        Channel channel = null;

        // Anything that is not a channel URI, or that has no device ID, resolves to null without
        // querying.
        if (!TvUriUtils.isChannel(tvUri)) {
            return null;
        }

        String deviceId = TvUriUtils.getDeviceId(tvUri);

        if (deviceId == null) {
            return null;
        }

        String channelName = TvUriUtils.getChannelName(tvUri);
        String channelNumber = TvUriUtils.getChannelNumberAsString(tvUri);
        boolean hasChannelName = !TextUtils.isEmpty(channelName);
        boolean hasChannelNumber = !TextUtils.isEmpty(channelNumber);

        // channel name or channel number info could be null
        // so check if we have channel name or channel number
        // if both are null then don't bother; this has to be a channel uri
        if (!hasChannelName && !hasChannelNumber) {
            return null;
        }

        // Check if we have a channel similar to the channel uri content
        SqlQueryBuilder queryBuilder = new SqlQueryBuilder(100);
        if (hasChannelName) {
            queryBuilder.append("sub_name", " = ").appendQuoted(channelName);
        }
        if (hasChannelNumber) {
            if (hasChannelName) {
                queryBuilder.append(" AND ");
            }
            queryBuilder.append("channel_number", " = ").appendQuoted(channelNumber);
        }
        queryBuilder.append(" AND ");
        queryBuilder.append("device_id", " = ").appendQuoted(deviceId);

        Cursor cursor = null;

        try {
            cursor = contentResolver.query(MediaDevicesContract$Streams.STREAMS_URI, MediaDevicesContract$Streams.STREAMS_PROJECTION,
                    queryBuilder.build(), null, null);

            // Only the first matching row is used. It can still yield null if that row has no
            // channel number.
            if (cursor.moveToNext()) {
                channel = buildChannelFromCursor(cursor, decodeIcon);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return channel;
    }

    /**
     * Returns the {@link ChannelNumber} for a given TV URL.
     *
     * @param resolver The content resolver with which to perform the query
     * @param tvUri The channel stream URL
     * @return The channel number, or null if none was found or it was invalid
     */
    public static ChannelNumber getChannelNumber(ContentResolver resolver, Uri tvUri) {
        ChannelNumber channelNumber = null;
        String[] projection = {
            "channel_number"
        };
        String selection = "uri = ? AND stream_type = ?";
        String args[] = {
                tvUri.toString(), String.valueOf(0)
        };
        Cursor cursor = null;

        try {
            // Only rows of stream type 0 are considered. A stored number that ChannelNumber
            // rejects gives null, the same as no row.
            cursor = resolver.query(MediaDevicesContract$Streams.STREAMS_URI, projection, selection, args, null);
            if (cursor.moveToNext()) {
                try {
                    channelNumber = new ChannelNumber(cursor.getString(0));
                } catch (IllegalArgumentException e) {
                    // Don't worry about it
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return channelNumber;
    }

    /**
     * Returns a set containing the URIs of the streams currently owned by the
     * given source device.
     *
     * @param contentResolver The client ContentResolver
     * @param deviceId The unique ID string of the source device
     * @param streamType The stream type
     * @return A set containing the stream URIs
     */
    public static HashSet getCurrentStreamUrls(ContentResolver contentResolver, String deviceId,
            int streamType) {
        HashSet oldStreams = new HashSet();
        String[] args = new String[] {
                deviceId, String.valueOf(streamType)
        };
        Cursor cursor = null;

        try {
            cursor = contentResolver.query(MediaDevicesContract$Streams.STREAMS_URI, MediaDevicesContract$Streams.STREAMS_PROJECTION,
                    "device_id = ? AND stream_type = ?", args, null);
            while (cursor.moveToNext()) {
                // Index 5 is the uri column of STREAMS_PROJECTION. The set removes duplicate URIs.
                oldStreams.add(cursor.getString(5 /* URI */));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return oldStreams;
    }

    /**
     * Gets a cursor over all streams which in some way match the given query
     * string.
     *
     * @param contentResolver the {@link ContentResolver} with which to perform
     *            the query
     * @param query A query string representing the pattern to match against
     *            streams
     * @return A cursor over streams which match the given query
     */
    public static Cursor getMatchingStreams(ContentResolver contentResolver, CharSequence query) {
        // A stream type of -1 means no stream type restriction.
        return getMatchingStreamsWithStreamType(contentResolver, query, -1);
    }

    /**
     * Gets a cursor over all streams with the given projection, selection,
     * selection args, and sort order.
     *
     * @param contentResolver the {@link ContentResolver} with which to perform
     *            the query
     * @param projection The projection (columns for return)
     * @param selection The selection (SQL where clause)
     * @param selectionArgs SQL select arguments
     * @param sortOrder The sort order
     * @return A cursor over streams which match the given query
     */
    public static Cursor getMatchingStreams(ContentResolver contentResolver, String[] projection,
            String selection, String[] selectionArgs, String sortOrder) {
        // By default, results are sorted by name ascending, with channel number descending among
        // equal names. A null projection or sort order falls back to these defaults.
        String actualSortOrder = "name ASC,channel_number DESC";
        String[] actualProjection = MediaDevicesContract$Streams.STREAMS_PROJECTION;
        if (projection != null) {
            actualProjection = projection;
        }
        if (sortOrder != null) {
            actualSortOrder = sortOrder;
        }
        return contentResolver.query(MediaDevicesContract$Streams.STREAMS_URI, actualProjection, selection,
                selectionArgs, actualSortOrder);
    }

    /**
     * Gets a cursor over all streams which match the given SQL selector.
     *
     * @param contentResolver the {@link ContentResolver} with which to perform
     *            the query
     * @param selection The SQL selection (basically the where clause)
     * @param selectionArgs Optional selection arguments, or null
     * @return A cursor over streams which match the given query
     */
    public static Cursor getMatchingStreamsWithSqlSelector(ContentResolver contentResolver,
            String selection, String[] selectionArgs) {
        return getMatchingStreams(contentResolver, null, selection, selectionArgs, null);
    }

    /**
     * Gets a cursor over all streams of a given stream type which in some way
     * match the given query string.
     *
     * @param contentResolver the {@link ContentResolver} with which to perform
     *            the query
     * @param query A query string representing the pattern to match against
     *            streams
     * @param streamType The stream type restriction
     * @return A cursor over streams which match the given query
     */
    public static Cursor getMatchingStreamsWithStreamType(ContentResolver contentResolver,
            CharSequence query, int streamType) {
        return getMatchingStreamsWithStreamType(contentResolver, query, streamType, null);
    }

    /**
     * Gets a cursor over all streams of a given stream type which in some way
     * match the given query string.
     *
     * @param contentResolver the {@link ContentResolver} with which to perform
     *            the query
     * @param query A query string representing the pattern to match against
     *            streams
     * @param streamType The stream type restriction
     * @param deviceId The source device for which to find matching streams
     *
     * @return A cursor over streams which match the given query, or an empty
     *         cursor if query was empty
     */
    public static Cursor getMatchingStreamsWithStreamType(ContentResolver contentResolver,
            CharSequence query, int streamType, String deviceId) {
        Cursor cursor = null;

        if (!TextUtils.isEmpty(query) && !"tv://".equalsIgnoreCase(query.toString())) {
            StringBuilder selector = new StringBuilder("(");
            boolean hasPreviousSelector = false;
            String valueStr = query.toString();

            if (valueStr.startsWith("tv://")) {
                Uri queryUri = Uri.parse(valueStr);
                valueStr = queryUri.getAuthority();
                buildLikeQuery(selector, "uri", queryUri.toString(), hasPreviousSelector, false);
                hasPreviousSelector = true;
            }

            // The channel number clause is added only when the text parses as a channel number.
            // The name clause is always present.
            if (ChannelNumber.isValidStringRepresentation(valueStr)) {
                buildLikeQuery(selector, "channel_number", valueStr, hasPreviousSelector, false);
                hasPreviousSelector = true;
            }
            buildLikeQuery(selector, "name", valueStr, hasPreviousSelector, true);
            selector.append(")");

            // The stream type and device ID conditions are appended after the OR'd match clauses.
            // The device ID is quoted via appendEscapedSQLString.
            if (streamType != -1) {
                selector.append(" AND ").append("stream_type").append(" = ").append(streamType);
            }

            if (deviceId != null) {
                selector.append(" AND ").append("device_id").append(" = ");
                DatabaseUtils.appendEscapedSQLString(selector, deviceId);
            }

            cursor = getMatchingStreamsWithSqlSelector(contentResolver, selector.toString(), null);
        } else {
            cursor = new MatrixCursor(MediaDevicesContract$Streams.STREAMS_PROJECTION);
        }

        return cursor;
    }

    /**
     * Returns a cursor over all stream data which match a given stream URL.
     *
     * @param contentResolver The client ContentResolver
     * @param streamUri The stream URL
     * @return A cursor over the stream data
     */
    public static Cursor getStreamByUrl(ContentResolver contentResolver, Uri streamUri) {
        String[] args = new String[] {
                streamUri.toString()
        };
        return contentResolver.query(MediaDevicesContract$Streams.STREAMS_URI, MediaDevicesContract$Streams.STREAMS_PROJECTION, "uri = ?",
                args, null);
    }

    /**
     * Retrieves the appropriate user interface label for each given URI.
     *
     * @param context A {@link Context} instance
     * @param tvUris A list of {@link Uri} instances representing media device
     *            URIs
     * @return A list of {@link String} instances, representing the user
     *         interface labels for the given URIs. These will be in one-to-one
     *         correspondence with the given URIs.
     */
    public static List getStreamLabels(Context context, List tvUris) {

        GtvResources gtvResources = new GtvResources(context);
        ContentResolver contentResolver = context.getContentResolver();
        // The output holds one label per input URI, in input order. A URI with no matching stream
        // keeps its raw string as its label.
        List streamLabels = new ArrayList(tvUris.size());

        // Format each URI as a user-readable label
        for (Uri tvUri : (List<Uri>) tvUris) {
            String tvUriStr = tvUri.toString();
            boolean hasEvent = false;

            // Check if this is an event URI
            if (tvUri.getQueryParameter("streamUri") != null) {
                tvUriStr = tvUri.getQueryParameter("streamUri");
                hasEvent = true;
            }

            Cursor cursor = null;
            try {
                cursor = contentResolver.query(MediaDevicesContract$Streams.STREAMS_URI, MediaDevicesContract$Streams.STREAMS_PROJECTION,
                        "uri = ?", new String[] {
                            tvUriStr
                        }, null);
                if (cursor.moveToNext()) {
                    String name = cursor.getString(3 /* NAME */);
                    String channelNumber = cursor.getString(8 /* CHANNEL_NUMBER */);
                    
                    // if the channel number isn't empty combine it with the name
                    if (!TextUtils.isEmpty(channelNumber)) {
                      name = gtvResources.getResources().getString(34144305, name, channelNumber);
                    }
                    
                    tvUriStr = gtvResources.getResources().getString(34144306, name);

                    if (hasEvent) {
                        String eventName = tvUri.getQueryParameter("eventName");
                        // A missing or empty eventName falls back to a generic resource string.
                        if (TextUtils.isEmpty(eventName)) {
                            eventName = gtvResources.getResources().getString(34144308);
                        }
                        tvUriStr = gtvResources.getResources().getString(34144307, eventName,
                                name);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            streamLabels.add(tvUriStr);
        }

        return streamLabels;
    }

    /**
     * Inserts or updates stream data based on the given list returned by a
     * stream list request.
     *
     * @param contentResolver the {@link ContentResolver} with which to perform
     *            stream data operations
     * @param objectId A valid unique existing ID
     * @param streamType The stream type
     * @param streamList The stream list returned by a stream list request
     */
    public static void processListResults(ContentResolver contentResolver, String objectId,
            int streamType, List streamList) {
        // This overload allows every insert, update and delete.
        processListResults(contentResolver, objectId, streamType, streamList,
                new StreamActionPolicy() {
                    @Override
                    public boolean isActionAllowed(StreamAction action, String streamUrl) {
                        return true;
                    }
                });
    }

    /**
     * Inserts or updates stream data based on the given list returned by a
     * stream list request.
     *
     * @param contentResolver the {@link ContentResolver} with which to perform stream data
     *            operations
     * @param deviceId A valid unique existing ID
     * @param streamType The stream type
     * @param streamList The stream list returned by a stream list request
     * @param changePolicy A {@link StreamActionPolicy} instance which helps
     *            control which changes are applied
     */
    public static void processListResults(ContentResolver contentResolver, String deviceId,
            int streamType, List streamList, StreamActionPolicy changePolicy) {
        HashSet currentStreams = StreamUtils.getCurrentStreamUrls(contentResolver, deviceId,
                streamType);
        HashSet newStreams = new HashSet();

        ArrayList insertList = new ArrayList();
        ArrayList updateList = new ArrayList();

        // Process existing streams
        for (IStream stream : (List<IStream>) streamList) {
            String streamUrl = stream.getTvUrl();
            // URLs already stored go to the update list without asking the policy here; the UPDATE
            // check happens in updateExistingStreams. Only new URLs are checked for INSERT.
            if (currentStreams.contains(streamUrl)) {
                updateList.add(stream.asContentValues());
            } else if (changePolicy.isActionAllowed(StreamActionPolicy.StreamAction.INSERT,
                    streamUrl)) {
                insertList.add(stream.asContentValues());
            }
            // Every listed URL is recorded, even one whose insert or update is refused. A listed
            // stream is therefore never deleted just because a change to it was refused.
            newStreams.add(streamUrl);
        }

        // Insert any new streams
        contentResolver.bulkInsert(MediaDevicesContract$Streams.STREAMS_URI,
                (ContentValues[]) insertList.toArray(new ContentValues[0]));

        // Update any existing streams in the database
        updateExistingStreams(contentResolver, streamType, updateList, changePolicy);

        // Delete any old streams
        deleteOldStreams(contentResolver, streamType, currentStreams, newStreams, changePolicy);
    }

    /**
     * Updates stream data in the {@link Streams#STREAMS_URI} data
     * table.
     *
     * @param contentResolver The content resolver with which to perform
     *            stream updates
     * @param streamType The stream type
     * @param updateList A list of {@link ContentValues} instances,
     *            representing source data for each stream to be updated
     * @param changePolicy A {@link StreamActionPolicy} instance which helps
     *            control which changes are applied
     */
    private static void updateExistingStreams(ContentResolver contentResolver, int streamType,
            List updateList, StreamActionPolicy changePolicy) {
        for (ContentValues streamContent : (List<ContentValues>) updateList) {
            // Each row is located by the "uri" entry inside its own content values and by the
            // stream type.
            String streamUrl = streamContent.getAsString("uri");
            if (changePolicy.isActionAllowed(StreamActionPolicy.StreamAction.UPDATE, streamUrl)) {
                String[] args = new String[] {
                        streamUrl, String.valueOf(streamType)
                };
                contentResolver.update(MediaDevicesContract$Streams.STREAMS_URI, streamContent,
                        "uri = ? AND stream_type = ?", args);
            }
        }
    }

}
