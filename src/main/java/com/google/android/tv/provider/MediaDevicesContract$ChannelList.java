/*
 * Describes the channel list query: its URI, its MIME type and a projection. Callers read a cursor
 * built from that projection by the index constants, so the array and the constants must change
 * together.
 */
package com.google.android.tv.provider;

import android.net.Uri;

public final class MediaDevicesContract$ChannelList {
        public static final Uri CHANNEL_LIST_URI = Uri.parse("content://com.google.tv.mediadevicesapp.MediaDevicesProvider")
                .buildUpon()
                .appendPath(
                        "channel_list").build();
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.google.android.tv.channel_list";
        public static final String URI_PATH = "channel_list";
        /**
         * Each index constant below is a position in this array. Reordering or inserting a column
         * means updating those constants too.
         */
        public static final String[] CHANNEL_LIST_PROJECTION = new String[]{"name", "subName", "url", "channelNumber", "data_source"};

        public static final int CHANNEL_NAME_INDEX = 0;
        /**
         * The callsign is read from the subName column.
         */
        public static final int CALLSIGN_INDEX = 1;
        public static final int CHANNEL_URI_INDEX = 2;
        public static final int CHANNEL_NUMBER_INDEX = 3;
        public static final int DATA_SOURCE_INDEX = 4;

        private MediaDevicesContract$ChannelList() {
        }
    }
