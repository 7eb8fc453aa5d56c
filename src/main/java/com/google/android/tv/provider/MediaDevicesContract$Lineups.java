/*
 * Describes the lineups collection: a base URI formatted from the authority, one-lineup URIs by
 * numeric id, the MIME types, and a projection paired with index constants. Cursors queried with
 * LINEUPS_PROJECTION are read through those constants, so the two must stay in step.
 */
package com.google.android.tv.provider;

import android.net.Uri;

public final class MediaDevicesContract$Lineups {
        public final static Uri LINEUPS_URI = Uri.parse(
                String.format("content://%s/%s", MediaDevicesContract.AUTHORITY, "lineups"));
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.google.android.tv.lineup";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.google.android.tv.lineup";
        public static final String URI_PATH = "lineups";
        /**
         * Each index constant is a position in this array, from _id at 0 to supports_two_way at 9.
         */
        public static final String[] LINEUPS_PROJECTION =
                new String[]{"_id", "lineup_id", "lineup_name", "operator_id", "operator_name",
                        "headend_name", "lineup_type", "icon", "preferred", "supports_two_way"};

        public static final int _ID_INDEX = 0;
        public static final int LINEUP_ID_INDEX = 1;
        public static final int LINEUP_NAME_INDEX = 2;
        public static final int OPERATOR_ID_INDEX = 3;
        public static final int OPERATOR_NAME_INDEX = 4;
        public static final int HEADEND_NAME_INDEX = 5;
        public static final int LINEUP_TYPE_INDEX = 6;
        public static final int ICON_INDEX = 7;
        public static final int PREFERRED_INDEX = 8;
        public static final int SUPPORTS_TWO_WAY_INDEX = 9;

        private MediaDevicesContract$Lineups() {
        }

        /**
         * Takes a numeric id, so 42 gives …/lineups/42. String.valueOf keeps a minus sign for
         * negative ids.
         */
        public static final Uri getLineupUri(long lineupId) {
            return Uri.parse(
                    String.format("content://%s/%s/%s", MediaDevicesContract.AUTHORITY, "lineups", String.valueOf(lineupId)));
        }

        /**
         * Returns the shared constant instead of building a new URI.
         */
        public static final Uri getLineupsUri() {
            return LINEUPS_URI;
        }
    }
