/*
 * Gives the base content URI, MIME types, table name and path segment for favorites pages.
 * Favorites builds its channel URIs by appending a page number to this URI.
 */
package com.google.android.tv.provider;

import android.net.Uri;

public final class FavoriteChannelsContract$FavoritesPages {
        public static final Uri CONTENT_URI = Uri.parse("content://com.google.tv.favorites.FavoriteChannelsProvider/favorites");
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.com.google.tv.favorites.favorites_page";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.google.tv.favorites.favorites_page";
        public static final String TABLE_NAME = "favorites_pages";
        /**
         * Equals the last path segment of CONTENT_URI.
         */
        public static final String URI_PATH = "favorites";

        private FavoriteChannelsContract$FavoritesPages() {
        }
    }
