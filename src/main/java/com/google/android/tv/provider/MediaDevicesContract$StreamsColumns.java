/*
 * Column names for stream rows, in the same order as STREAMS_PROJECTION after _id, which
 * BaseColumns supplies. They cover the owning device, the type, the names and URI, the icon and
 * channel number, the source, the dates and grouping, the disabled flag and the data source.
 */
package com.google.android.tv.provider;

import android.provider.BaseColumns;

public final class MediaDevicesContract$StreamsColumns implements BaseColumns {
        public static final String DEVICE_ID = "device_id";
        public static final String STREAM_TYPE = "stream_type";
        public static final String NAME = "name";
        public static final String SUB_NAME = "sub_name";
        public static final String URI = "uri";
        public static final String ALIASES = "aliases";
        public static final String ICON = "icon";
        public static final String CHANNEL_NUMBER = "channel_number";
        public static final String SOURCE = "source";
        public static final String CREATED_DATE = "created_date";
        public static final String DESCRIPTION = "description";
        public static final String GROUP_KEY = "group_key";
        /**
         * Two Java names differ from their stored columns: IS_DISABLED is disabled, and
         * DURATION_SECONDS is duration.
         */
        public static final String IS_DISABLED = "disabled";
        public static final String DURATION_SECONDS = "duration";
        public static final String DATA_SOURCE = "data_source";

        private MediaDevicesContract$StreamsColumns() {
        }
    }
