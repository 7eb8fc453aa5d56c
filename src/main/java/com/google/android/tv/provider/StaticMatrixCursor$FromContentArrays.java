/*
 * Serves a cursor from a two-dimensional array, one inner array per row, indexed by row and then
 * column; the base cursor bounds-checks the position and column before calling getInternal.
 */
package com.google.android.tv.provider;

import android.os.Bundle;

class StaticMatrixCursor$FromContentArrays extends StaticMatrixCursor {
    private final Object[][] mContents;

    StaticMatrixCursor$FromContentArrays(String[] columnNames, Object[][] contents, Bundle extras) {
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
        return mContents[row][column];
    }
}
