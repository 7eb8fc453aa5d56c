package com.google.android.tv.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the teletext content provider. Clients use these constants to build URIs and
 * projections.
 */
public class TeletextProviderContract {

    public static final String AUTHORITY =
            "com.google.tv.mediadevicesapp.TeletextProvider";

    // This class cannot be instantiated.
    private TeletextProviderContract() {}

    /** Fields of the Teletext table. */
    public static final class TeletextTable implements BaseColumns {

        // This class cannot be instantiated.
        private TeletextTable() {}

        /** Table name for queries. */
        public static final String TABLE_NAME = "teletext";

        /** Name of the page field of teletext. */
        public static final String PAGE = "page";

        /** Name of the channel uri field of teletext. */
        public static final String CHANNEL_URI = "channel_uri";

        /** Name of the thumbnail url field of teletext. */
        public static final String THUMBNAIL_URL = "thumbnail_url";

        /** Name of the raw teletext data field of teletext. */
        public static final String TEXT = "text";

        /** The content:// style URI for this table. */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/"
                + TABLE_NAME);

        /** The default sort order for this table. */
        public static final String DEFAULT_SORT_ORDER = "modified DESC";

        /** The mime type of a directory of items. */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE
                        + "/vnd.com.google.tv.mediadevicesapp.teletext";

        /** The mime type of a single item. */
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE
                        + "/vnd.com.google.tv.mediadevicesapp.teletext";
    }
}
