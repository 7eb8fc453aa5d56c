/*
 * Column names for port rows: a title, video URI, icon, and hidden and default flags. They match
 * PORTS_PROJECTION after _id, which BaseColumns supplies.
 */
package com.google.android.tv.provider;

import android.provider.BaseColumns;

public final class MediaDevicesContract$PortsColumns implements BaseColumns {
        public static final String TITLE = "title";
        public static final String VIDEO_URI = "video_uri";
        public static final String ICON = "icon";
        public static final String IS_HIDDEN = "is_hidden";
        public static final String IS_DEFAULT = "is_default";

        private MediaDevicesContract$PortsColumns() {
        }
    }
