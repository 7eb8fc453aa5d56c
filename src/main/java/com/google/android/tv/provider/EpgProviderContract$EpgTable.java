/*
 * Holds the constants clients need to reach the EPG table: its content URI, the item and directory
 * MIME types, the default sort order and the column names. Implementing BaseColumns adds the _id
 * and _count names, and the private constructor keeps the class from being instantiated.
 */
package com.google.android.tv.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class EpgProviderContract$EpgTable implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.google.tv.mediadevicesapp.EpgProvider/epg");
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.google.tv.mediadevicesapp.epg";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.google.tv.mediadevicesapp.epg";
        /**
         * Orders rows by the modified column, newest first.
         */
        public static final String DEFAULT_SORT_ORDER = "modified DESC";
        public static final String TABLE_NAME = "epg";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String LONG_DESCRIPTION = "long_description";
        public static final String CHANNEL_URI = "channel_uri";
        public static final String THUMBNAIL_URL = "thumbnail_url";
        /**
         * Start and end times are named in UTC seconds, and the duration column is also named in
         * seconds.
         */
        public static final String START_TIME_UTC_SEC = "start_time_utc_sec";
        public static final String END_TIME_UTC_SEC = "end_time_utc_sec";
        public static final String DURATION_SEC = "duration_sec";

        private EpgProviderContract$EpgTable() {
        }
    }
