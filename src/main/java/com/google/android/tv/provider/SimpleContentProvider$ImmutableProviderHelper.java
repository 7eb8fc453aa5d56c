/*
 * Base for read-only helpers: it stores the MIME sub type and rejects delete, insert and update
 * with UnsupportedOperationException, but leaves query unimplemented, so each concrete subclass
 * must supply it.
 */
package com.google.android.tv.provider;

import android.content.ContentValues;

public abstract class SimpleContentProvider$ImmutableProviderHelper implements  SimpleContentProvider$ProviderHelper {
    /**
     * May be null, in which case getType on the provider throws.
     */
    private final String mMimeSubType;

    public SimpleContentProvider$ImmutableProviderHelper(String mimeSubType) {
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
    public int update(ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Provider does not support mutation.");
    }
}
