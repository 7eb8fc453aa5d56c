/*
 * Names the stored overscan values path, MIME type and projection. The values URI is formatted
 * from the overscan authority and that path.
 */
package com.google.android.tv.provider;

import android.net.Uri;

public final class OverscanSettingsContract$Overscan {
        public static final String MIME_TYPE = "vnd.android.cursor.dir/vnd.com.google.android.tv.overscan";
        public static final String OVERSCAN_PATH = "storedvalues";
        /**
         * A cursor from this projection has name at position 0 and value at position 1.
         */
        public static final String[] OVERSCAN_STORED_VALUE_PROJECTION = new String[]{"name", "value"};
        public static final Uri OVERSCAN_STORED_VALUES_URI = Uri.parse(String.format("content://%s/%s", OverscanSettingsContract.AUTHORITY, "storedvalues"));

        private OverscanSettingsContract$Overscan() {
        }
    }
