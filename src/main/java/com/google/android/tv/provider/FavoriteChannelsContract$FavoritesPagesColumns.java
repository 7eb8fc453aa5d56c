/*
 * Column names for favorites page rows, a page number and a title, plus the _id and _count names
 * from BaseColumns.
 */
package com.google.android.tv.provider;

import android.provider.BaseColumns;

public final class FavoriteChannelsContract$FavoritesPagesColumns implements BaseColumns {
        public static final String PAGE_NUMBER = "page_number";
        public static final String TITLE = "title";

        private FavoriteChannelsContract$FavoritesPagesColumns() {
        }
    }
