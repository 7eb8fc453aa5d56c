/*
 * Describes the streams collection: the stream type codes, URIs for all streams and for one
 * stream, the MIME types, the query parameter names, a full projection and a projection of only
 * the group key. The index constants are positions in STREAMS_PROJECTION, and a cursor queried
 * with that array is read through them. Adding, removing or reordering a column there shifts every
 * later constant, so both must change together.
 */
package com.google.android.tv.provider;

import android.net.Uri;

public final class MediaDevicesContract$Streams {

        /**
         * At -1, STREAM_TYPE_ANY is distinct from the channel and file codes, 0 and 1.
         */
        public static final int STREAM_TYPE_ANY = -1;
        public static final int STREAM_TYPE_CHANNEL = 0;
        public static final int STREAM_TYPE_FILE = 1;

        public static final Uri STREAMS_URI = Uri.parse("content://com.google.tv.mediadevicesapp.MediaDevicesProvider")
                .buildUpon()
                .appendPath("streams").build();
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.google.android.tv.streams";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.google.android.tv.streams";
        public static final String URI_PATH = "streams";
        public static final String[] STREAMS_PROJECTION = new String[]{"_id", "device_id", "stream_type", "name",
                "sub_name", "uri", "aliases", "icon", "channel_number", "source", "created_date", "description", "group_key",
                "disabled", "duration", "data_source"};
        /**
         * Projects only group_key, so a cursor from it has that single column at position 0.
         */
        public static final String[] STREAM_GROUPS_PROJECTION = new String[]{"group_key"};

        /**
         * These are query parameter keys in camelCase, separate from the snake_case column names
         * of the projection.
         */
        public static final String QUERY_STREAM_URI = "streamUri";
        public static final String QUERY_EPG_URI = "epgUri";
        public static final String QUERY_EVENT_NAME = "eventName";
        public static final String QUERY_START_TIME = "startTime";
        public static final String QUERY_END_TIME = "endTime";

        public static final int _ID_INDEX = 0;
        public static final int DEVICE_ID_INDEX = 1;
        public static final int STREAM_TYPE_INDEX = 2;
        public static final int NAME_INDEX = 3;
        public static final int SUB_NAME_INDEX = 4;
        public static final int URI_INDEX = 5;
        public static final int ALIASES_INDEX = 6;
        public static final int ICON_INDEX = 7;
        public static final int CHANNEL_NUMBER_INDEX = 8;
        public static final int SOURCE_INDEX = 9;
        /**
         * The created_date column sits at 10, and the duration column at 14 is read through
         * DURATION_SECONDS_INDEX.
         */
        public static final int CREATED_DATE_INDEX = 10;
        public static final int DESCRIPTION_INDEX = 11;
        public static final int GROUP_KEY_INDEX = 12;
        /**
         * Reads the disabled column at position 13.
         */
        public static final int IS_DISABLED_INDEX = 13;
        public static final int DURATION_SECONDS_INDEX = 14;
        public static final int DATA_SOURCE_INDEX = 15;

        private MediaDevicesContract$Streams() {
        }

        /**
         * Formats the id into the path, so 12 gives …/streams/12.
         */
        public static final Uri getStreamUri(long streamId) {
            return Uri.parse(String.format("content://%s/%s/%s", MediaDevicesContract.AUTHORITY, "streams", String.valueOf(streamId)));
        }

        /**
         * Builds a new URI on each call. Its text equals STREAMS_URI.
         */
        public static final Uri getStreamsUri() {
            return Uri.parse(String.format("content://%s/%s", MediaDevicesContract.AUTHORITY, "streams"));
        }
    }
