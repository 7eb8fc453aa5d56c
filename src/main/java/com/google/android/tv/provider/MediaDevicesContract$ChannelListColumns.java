/*
 * Column names for channel list rows, in the same order as CHANNEL_LIST_PROJECTION. The callsign
 * maps to the subName column.
 */
package com.google.android.tv.provider;

import android.provider.BaseColumns;

public final class MediaDevicesContract$ChannelListColumns implements BaseColumns {
        public static final String CHANNEL_NAME = "name";
        public static final String CALLSIGN = "subName";
        public static final String CHANNEL_URI = "url";
        public static final String CHANNEL_NUMBER = "channelNumber";
        public static final String DATA_SOURCE = "data_source";

        private MediaDevicesContract$ChannelListColumns() {
        }
    }
