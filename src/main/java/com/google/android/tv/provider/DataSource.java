/*
 * Splits and builds namespaced lineup ids of the form source:id. The text before the first colon
 * names the data source, and the rest is the lineup id.
 */
package com.google.android.tv.provider;

import android.text.TextUtils;

public final class DataSource {
    public static final String TMS = "TMS";

    private static final String NAMESPACE_SEPARATOR = ":";

    private DataSource() {
    }

    /**
     * Returns the text after the first colon, so "TMS:12345" gives "12345" and "TMS:a:b" gives
     * "a:b". Null, empty or colon-free input gives null.
     */
    public static String extractLineupId(String lineupId) {
        String lineupIdWithoutDataSource = null;
        if (!TextUtils.isEmpty(lineupId)) {
            int indexOfNamespaceSeparator = lineupId.indexOf(":");
            if (indexOfNamespaceSeparator != -1) {
                lineupIdWithoutDataSource = lineupId.substring(indexOfNamespaceSeparator + 1);
            }
        }
        return lineupIdWithoutDataSource;
    }

    /**
     * Returns the text before the first colon, so "TMS:12345" gives "TMS" and ":x" gives an empty
     * string. Null, empty or colon-free input gives null.
     */
    public static String extractDataSource(String lineupId) {
        String dataSource = null;
        if (!TextUtils.isEmpty(lineupId)) {
            int indexOfNamespaceSeparator = lineupId.indexOf(":");
            if (indexOfNamespaceSeparator != -1) {
                dataSource = lineupId.substring(0, indexOfNamespaceSeparator);
            }
        }
        return dataSource;
    }

    /**
     * String concatenation turns a null argument into the text "null". The extract methods split
     * at the first colon, so a source that contains a colon does not round-trip.
     */
    public static String makeNamespacedLineupId(String dataSource, String lineupIdWithoutDataSource) {
        return dataSource + ":" + lineupIdWithoutDataSource;
    }
}
