/*
 * Column names for device rows, listed in the same order as DEVICES_PROJECTION after _id, which
 * BaseColumns supplies.
 */
package com.google.android.tv.provider;

import android.provider.BaseColumns;

public final class MediaDevicesContract$DevicesColumns implements BaseColumns {
        public static final String DEVICE_ID = "device_id";
        public static final String PACKAGE_NAME = "package_name";
        /**
         * The Java name and the stored column differ here: the device type lives in the type
         * column.
         */
        public static final String DEVICE_TYPE = "type";
        public static final String LABEL = "label";
        public static final String USER_LABEL = "user_label";
        public static final String SUMMARY = "summary";
        public static final String MANUFACTURER = "manufacturer";
        public static final String MODEL = "model";
        public static final String CAPABILITIES = "capabilities";
        public static final String ICON = "icon";
        public static final String VIDEO_URI = "video_uri";
        public static final String IS_DEFAULT = "is_default";
        /**
         * IS_DISABLED maps to the disabled column, not to is_disabled. Use the constant rather
         * than guessing from its name.
         */
        public static final String IS_DISABLED = "disabled";
        public static final String LINEUP_ID = "lineup_id";
        public static final String SUPPRESS_HD_CHANNELS = "suppress_hd_channels";
        public static final String LINEUP_UPDATE_TIMESTAMP = "lineup_update_timestamp";
        public static final String LINEUP_UPDATE_INTERVAL = "lineup_update_interval";

        private MediaDevicesContract$DevicesColumns() {
        }
    }
