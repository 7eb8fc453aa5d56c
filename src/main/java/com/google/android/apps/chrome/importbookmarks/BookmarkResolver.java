/*
 * Routes bookmark and history queries to the source it was built with, either a ContentResolver or
 * an AndroidBrowserDatabaseProvider; each constructor sets one and nulls the other.
 * getContentResolver returns null for the database source, which lets callers tell the two apart.
 * close releases only the database provider.
 */
package com.google.android.apps.chrome.importbookmarks;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

class BookmarkResolver {
    private final ContentResolver mContentResolver;
    private final AndroidBrowserDatabaseProvider mDatabaseProvider;

    BookmarkResolver(ContentResolver contentResolver) {
        mContentResolver = contentResolver;
        mDatabaseProvider = null;
    }

    BookmarkResolver(AndroidBrowserDatabaseProvider databaseProvider) {
        mContentResolver = null;
        mDatabaseProvider = databaseProvider;
    }

    public void close() {
        if (mDatabaseProvider != null) {
            mDatabaseProvider.close();
        }
    }

    public ContentResolver getContentResolver() {
        return mContentResolver;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // The database provider takes priority; otherwise the query goes to the content resolver.
        if (mDatabaseProvider != null) {
            return mDatabaseProvider.query(uri, projection, selection, selectionArgs, sortOrder);
        }
        return mContentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
