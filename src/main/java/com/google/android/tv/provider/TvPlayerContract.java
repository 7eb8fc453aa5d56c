package com.google.android.tv.provider;

import android.content.ContentResolver;
import android.net.Uri;

/** Contract for the TvPlayer provider. */
public final class TvPlayerContract {

    /**
     * DEVICES_USED_URI is built from this authority, so it must match the provider's declared
     * authority.
     */
    public static final String AUTHORITY = "com.google.tv.player.TvPlayerProvider";

    // This class cannot be instantiated.
    private TvPlayerContract() {}

    /** Fields of the TvPlayer devices used table. */
    public static final class DevicesUsedColumns {

        // This class cannot be instantiated.
        private DevicesUsedColumns() {}

        /** Columns name of a device's id. */
        public static final String DEVICE_ID = "device_id";

        /** Columns name of the label of a device. */
        public static final String DEVICE_LABEL = "device_label";

        /** Columns name of last time when the device last was used. */
        public static final String TIMESTAMP = "timestamp";
    }

    /**
     * URI, projection and column positions for the devices_used table.
     */
    public static final class DevicesUsed {

        // This class cannot be instantiated.
        private DevicesUsed() {}

        /**
         * This value serves as both the URI path segment and the suffix of CONTENT_TYPE. Renaming
         * it changes both at once.
         */
        public static final String MIME_SUB_TYPE = "devices_used";

        // The path for DevicesUsed Uri.
        public static final String URI_PATH = MIME_SUB_TYPE;

        /** The content:// style URI for this table. */
        public static final Uri DEVICES_USED_URI = Uri.parse("content://" + AUTHORITY).buildUpon()
                .appendPath(URI_PATH).build();

        // These constants refer to the index of the columns.
        public static final int DEVICE_ID_INDEX = 0;
        /**
         * Each index is the column's position in DEVICES_USED_PROJECTION. Reordering the
         * projection requires updating these indices too.
         */
        public static final int DEVICE_LABEL_INDEX = 1;
        public static final int TIMESTAMP_INDEX = 2;

        // Projection array for devices_used table query parameter.
        public static final String[] DEVICES_USED_PROJECTION = {
                DevicesUsedColumns.DEVICE_ID,
                DevicesUsedColumns.DEVICE_LABEL,
                DevicesUsedColumns.TIMESTAMP
        };

        /** The MIME type of {@link #DEVICES_USED_URI} that displays a list of devices. */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.com.google.android.tv." + MIME_SUB_TYPE;
    }
}
