/*
 * Describes the channel sources collection: one URI for the whole set and one for a single source
 * by index, the MIME types, and a projection read through index constants. The projection and
 * INDEX_INDEX, NAME_INDEX and ICON_INDEX must change together.
 */
package com.google.android.tv.provider;

import android.net.Uri;

public final class MediaDevicesContract$ChannelSources {
        public static final Uri CHANNEL_SOURCES_URI = Uri.parse("content://com.google.tv.mediadevicesapp.MediaDevicesProvider")
                .buildUpon()
                .appendPath("channel_sources").build();
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.google.android.tv.channel_source";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.google.android.tv.channel_source";
        public static final String URI_PATH = "channel_sources";
        /**
         * Positions 0 to 2 here are what the three index constants name.
         */
        public static final String[] CHANNEL_SOURCES_PROJECTION = new String[]{"index", "name", "icon"};

        public static final int INDEX_INDEX = 0;
        public static final int NAME_INDEX = 1;
        public static final int ICON_INDEX = 2;

        private MediaDevicesContract$ChannelSources() {}

        /**
         * Formats the authority, path and index into a URI, so index 3 gives …/channel_sources/3.
         * A negative index keeps its minus sign.
         */
        public static final Uri getChannelSourceUri(int index) {
            return Uri.parse(
                    String.format("content://%s/%s/%d", MediaDevicesContract.AUTHORITY, "channel_sources", Integer.valueOf(index)));
        }

        /**
         * Returns the shared constant instead of building a new URI.
         */
        public static final Uri getChannelSourcesUri() {
            return CHANNEL_SOURCES_URI;
        }
    }
