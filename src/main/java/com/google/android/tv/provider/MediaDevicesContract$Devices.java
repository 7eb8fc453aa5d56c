/*
 * Describes the media devices collection: a URI for all devices and one per device id, the MIME
 * types, and the device projection whose positions the index constants name. Callers read a cursor
 * queried with DEVICES_PROJECTION through these constants. The array and the constants must
 * therefore change together, and a column added to one without the other shifts every later read.
 */
package com.google.android.tv.provider;

import android.net.Uri;

public final class MediaDevicesContract$Devices {
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.google.android.tv.device";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.google.android.tv.device";
        public static final String URI_PATH = "devices";
        public static final Uri DEVICES_URI = Uri.parse("content://com.google.tv.mediadevicesapp.MediaDevicesProvider")
                .buildUpon()
                .appendPath("devices").build();
        /**
         * Assigned in the static block below. The order there defines all eighteen positions, from
         * _id at 0 to lineup_update_interval at 17.
         */
        public static final String[] DEVICES_PROJECTION;

        public static final int _ID_INDEX = 0;
        public static final int DEVICE_ID_INDEX = 1;
        public static final int PACKAGE_NAME_INDEX = 2;
        public static final int DEVICE_TYPE_INDEX = 3;
        public static final int LABEL_INDEX = 4;
        public static final int USER_LABEL_INDEX = 5;
        public static final int SUMMARY_INDEX = 6;
        public static final int MANUFACTURER_INDEX = 7;
        public static final int MODEL_INDEX = 8;
        public static final int CAPABILITIES_INDEX = 9;
        public static final int ICON_INDEX = 10;
        public static final int VIDEO_URI_INDEX = 11;
        public static final int IS_DEFAULT_INDEX = 12;
        public static final int IS_DISABLED_INDEX = 13;
        public static final int LINEUP_ID_INDEX = 14;
        public static final int SUPPRESS_HD_CHANNELS_INDEX = 15;
        /**
         * These two lack the _INDEX suffix but are still positions in DEVICES_PROJECTION: 16 for
         * lineup_update_timestamp and 17 for lineup_update_interval.
         */
        public static final int LINEUP_UPDATE_TIMESTAMP = 16;
        public static final int LINEUP_UPDATE_INTERVAL = 17;

        static {
            // Two stored names differ from their constants: the type column is read through
            // DEVICE_TYPE_INDEX, and the disabled column through IS_DISABLED_INDEX.
            DEVICES_PROJECTION =
                    new String[]{"_id", "device_id", "package_name", "type", "label", "user_label",
                        "summary", "manufacturer", "model",
                        "capabilities", "icon", "video_uri",
                        "is_default", "disabled", "lineup_id", "suppress_hd_channels",
                        "lineup_update_timestamp", "lineup_update_interval"};
        }

        private MediaDevicesContract$Devices() {
        }

        /**
         * String.format inserts the device id as is, so "tuner1" gives …/devices/tuner1 and a null
         * id becomes the text null.
         */
        public static final Uri getDeviceUri(String deviceId) {
            return Uri.parse(String.format("content://%s/%s/%s", MediaDevicesContract.AUTHORITY, "devices", deviceId));
        }

        /**
         * Returns the shared constant built from the authority and the devices path.
         */
        public static final Uri getDevicesUri() {
            return DEVICES_URI;
        }
    }
