/*
 * Describes the ports collection: URIs for all ports and for one port by id, the MIME types, and a
 * projection whose positions the index constants name. Cursors queried with PORTS_PROJECTION are
 * read through those constants, so the two change together.
 */
package com.google.android.tv.provider;

import android.net.Uri;

public final class MediaDevicesContract$Ports {
        public static final Uri PORTS_URI = Uri.parse("content://com.google.tv.mediadevicesapp.MediaDevicesProvider")
                .buildUpon()
                .appendPath("ports").build();
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.google.android.tv.port";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.google.android.tv.port";
        public static final String URI_PATH = "ports";
        /**
         * HIDDEN_INDEX and DEFAULT_INDEX point at is_hidden and is_default, positions 4 and 5.
         * Keep the constants in step with this order.
         */
        public static final String[] PORTS_PROJECTION =
                new String[]{"_id", "title", "video_uri", "icon", "is_hidden", "is_default"};

        public static final int _ID_INDEX = 0;
        public static final int TITLE_INDEX = 1;
        public static final int VIDEO_URI_INDEX = 2;
        public static final int ICON_INDEX = 3;
        public static final int HIDDEN_INDEX = 4;
        public static final int DEFAULT_INDEX = 5;

        private MediaDevicesContract$Ports() {
        }

        /**
         * Formats the id into the path, so 5 gives …/ports/5.
         */
        public static final Uri getPortUri(long portId) {
            return Uri.parse(String.format("content://%s/%s/%s", MediaDevicesContract.AUTHORITY, "ports", String.valueOf(portId)));
        }

        /**
         * Builds a new URI from the authority on each call. Its text equals PORTS_URI.
         */
        public static final Uri getPortsUri() {
            return Uri.parse(String.format("content://%s/%s", MediaDevicesContract.AUTHORITY, "ports"));
        }
    }
