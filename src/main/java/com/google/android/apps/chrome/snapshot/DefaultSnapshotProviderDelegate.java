/*
 * Forwards insert, query and update for snapshot documents to the application's ContentResolver.
 * Query results are turned into a set of documents, read one row at a time by
 * SnapshotProvider.getNextDocument.
 */
package com.google.android.apps.chrome.snapshot;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Standard implementation of {@link SnapshotProviderDelegate} interface that is backed by the
 * Android ContentResolver.
 *
 */
public class DefaultSnapshotProviderDelegate implements SnapshotProviderDelegate {
    private static final String TAG = DefaultSnapshotProviderDelegate.class.getSimpleName();
    private final ContentResolver mContentResolver;

    /**
     * Creates a new {@link DefaultSnapshotProviderDelegate} contextualized to the specified
     * {@link Context}.
     *
     * @param context The Android application context.
     */
    public DefaultSnapshotProviderDelegate(Context context) {
        mContentResolver = context.getContentResolver();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns the resolver's result unchanged.
        return mContentResolver.insert(uri, values);
    }

    @Override
    public Set query(
            Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = mContentResolver.query(uri, projection, selection, selectionArgs, sortOrder);

        // The set stays empty when the resolver returns a null cursor or a cursor with no rows.
        // Being a HashSet, it does not add a document equal to one already in it.
        Set documents = new HashSet();
        if (cursor == null) {
            Log.e(TAG, "Cursor is null. Returning empty SnapshotDocument set");
        } else {
            if (cursor.moveToFirst()) {
                do {
                    documents.add(SnapshotProvider.getNextDocument(cursor));
                } while (cursor.moveToNext());
            }
            // The cursor is closed once every row is read, so callers get only the set.
            cursor.close();
        }

        return documents;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the resolver's count of updated rows unchanged.
        return mContentResolver.update(uri, values, selection, selectionArgs);
    }
}
