package com.google.android.apps.chrome.snapshot;

import android.content.ContentValues;
import android.net.Uri;

import java.util.Set;

/**
 * Reads and writes the {@link SnapshotDocument} rows of {@link SnapshotProvider}.
 */
public interface SnapshotProviderDelegate {
    Uri insert(Uri uri, ContentValues values);

    /** @return The matching documents; empty, never null. */
    Set query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder);

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
