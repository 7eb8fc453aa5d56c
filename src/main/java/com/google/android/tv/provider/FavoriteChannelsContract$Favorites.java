/*
 * Builds URIs for favorite channels, which sit under a favorites page. Also names the channels
 * table, its path segment and its MIME types.
 */
package com.google.android.tv.provider;

import android.net.Uri;

public final class FavoriteChannelsContract$Favorites {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.google.tv.favorites.favorites_channel";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.google.tv.favorites.favorites_channel";
        public static final String TABLE_NAME = "favorites_channels";
        public static final String URI_PATH = "channels";

        private FavoriteChannelsContract$Favorites() {
        }

        /**
         * Appends the page number and the channels segment to the pages URI, so page 2 gives
         * …/favorites/2/channels. The literal segment equals URI_PATH.
         */
        public static final Uri getDirUri(long page) {
            return FavoriteChannelsContract$FavoritesPages.CONTENT_URI.buildUpon().appendPath(Long.toString(page)).appendPath("channels").build();
        }

        /**
         * Adds the channel id after the page's channels path, so page 2 and id 7 give
         * …/favorites/2/channels/7.
         */
        public static final Uri getItemUri(long page, long id) {
            return getDirUri(page).buildUpon().appendPath(Long.toString(id)).build();
        }
    }
