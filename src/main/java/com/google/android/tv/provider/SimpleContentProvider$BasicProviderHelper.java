/*
 * Gives ProviderHelper implementations a stored MIME sub type and default delete, insert, query
 * and update methods that all throw UnsupportedOperationException, so a subclass overrides only
 * the operations it supports. SimpleContentProvider passes its calls straight to the helper, so an
 * unsupported call reaches the provider's caller as this exception.
 */
package com.google.android.tv.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Base implementation of ProviderHelper.
 *
 * All of the implemented methods throw UnsupportedOperationExceptions.
 */
public abstract class SimpleContentProvider$BasicProviderHelper implements  SimpleContentProvider$ProviderHelper {
    /**
     * Returned unchanged by getMimeSubType; SimpleContentProvider.getType throws if it is null.
     */
    private final String mMimeSubType;

    public SimpleContentProvider$BasicProviderHelper(String mimeSubType) {
        mMimeSubType = mimeSubType;
    }

    @Override
    public int delete(String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Provider does not support mutation.");
    }

    @Override
    public String getMimeSubType() {
        return mMimeSubType;
    }

    @Override
    public long insert(ContentValues values) {
        throw new UnsupportedOperationException("Provider does not support mutation.");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder, String limit) {
        throw new UnsupportedOperationException("Provider does not support querying.");
    }

    @Override
    public int update(ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Provider does not support mutation.");
    }
}
