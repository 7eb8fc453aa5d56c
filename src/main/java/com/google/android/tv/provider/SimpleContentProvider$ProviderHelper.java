package com.google.android.tv.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Interface for a URI helper used by SimpleContentProvider.
 */
public interface SimpleContentProvider$ProviderHelper {
    /**
     * Delete rows in the back-end.
     */
    int delete(String selection, String[] selectionArgs);

    /**
     * Return the mime sub type.
     */
    String getMimeSubType();

    /**
     * Insert a single row into the back-end.
     */
    long insert(ContentValues values);

    /**
     * Query the back-end.
     */
    Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder, String limit);

    /**
     * Update rows in the back-end.
     */
    int update(ContentValues values, String selection, String[] selectionArgs);
}
