/*
 * Column names for favorite channel rows: the channel, its icon, its position and the page it
 * belongs to. BaseColumns adds _id and _count.
 */
package com.google.android.tv.provider;

import android.provider.BaseColumns;

public final class FavoriteChannelsContract$FavoritesColumns implements BaseColumns {
        public static final String CHANNEL = "channel";
        public static final String CHANNEL_ICON = "channel_icon";
        public static final String POSITION = "position";
        public static final String PAGE_ID = "page_id";

        private FavoriteChannelsContract$FavoritesColumns() {
        }
    }
