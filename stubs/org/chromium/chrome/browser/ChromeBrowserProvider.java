// Stand-in for the browser engine's bookmarks and history provider (org.chromium, not rebuilt
// here): each content-provider call first brings the native side up, then answers as an empty
// provider, since the stand-in engine keeps no bookmarks or history.
package org.chromium.chrome.browser;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.chromium.content.app.LibraryLoader;
import org.chromium.content.common.ProcessInitException;

public class ChromeBrowserProvider extends ContentProvider {
    /** Set once a content-provider call has come in. */
    protected boolean mContentProviderApiCalled;
    private boolean mNativeSideInitialized;

    @Override
    public boolean onCreate() {
        return true;
    }

    protected boolean isNativeSideInitialized() {
        return mNativeSideInitialized;
    }

    protected boolean ensureNativeChromeLoadedOnUIThread() {
        try {
            LibraryLoader.ensureInitialized();
        } catch (ProcessInitException e) {
            return false;
        }
        mNativeSideInitialized = true;
        return true;
    }

    /** The native side is let go; the next call brings it up again. */
    @Override
    public void shutdown() {
        mNativeSideInitialized = false;
    }

    private void apiCalled() {
        mContentProviderApiCalled = true;
        ensureNativeChromeLoadedOnUIThread();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        apiCalled();
        return null;
    }

    @Override
    public String getType(Uri uri) {
        apiCalled();
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        apiCalled();
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        apiCalled();
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        apiCalled();
        return 0;
    }
}
