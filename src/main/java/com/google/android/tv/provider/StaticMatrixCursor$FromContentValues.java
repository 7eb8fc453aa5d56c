/*
 * Serves a cursor from ContentValues rows by looking each cell up by its column's name, so a row
 * without that key reads as null and the cursor reports the cell as NULL.
 */
package com.google.android.tv.provider;

import android.content.ContentValues;
import android.os.Bundle;

class StaticMatrixCursor$FromContentValues extends StaticMatrixCursor {
    private final ContentValues[] mContents;

    StaticMatrixCursor$FromContentValues(String[] columnNames, ContentValues[] contents, Bundle extras) {
        super(columnNames, extras);
        if (contents == null) {
            throw new IllegalArgumentException("contents cannot be null");
        }
        mContents = contents;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        return mContents.length;
    }

    @Override
    Object getInternal(int row, int column) {
        // Column order comes from the names array, not from the ContentValues.
        final String columnName = mColumnNames[column];
        return mContents[row].get(columnName);
    }
}
