/*
 * Column names for channel source rows, in the same order as CHANNEL_SOURCES_PROJECTION.
 * BaseColumns adds _id and _count.
 */
package com.google.android.tv.provider;

import android.provider.BaseColumns;

public final class MediaDevicesContract$ChannelSourcesColumns implements BaseColumns {
        public static final String INDEX = "index";
        public static final String NAME = "name";
        public static final String ICON = "icon";

        private MediaDevicesContract$ChannelSourcesColumns() {
        }
    }
