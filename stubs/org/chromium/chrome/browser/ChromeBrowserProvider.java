// Stand-in for the browser engine's bookmarks and history provider (org.chromium, not rebuilt
// here): each content-provider call first brings the native side up. The bookmarks given to it
// (the "bookmarks" path) are kept in a database of the app's and answered from there; it keeps no
// history, and changes nothing else.
package org.chromium.chrome.browser;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.chromium.content.app.LibraryLoader;
import org.chromium.content.common.ProcessInitException;

public class ChromeBrowserProvider extends ContentProvider {
    /** Set once a content-provider call has come in. */
    protected boolean mContentProviderApiCalled;
    private boolean mNativeSideInitialized;
    private SQLiteDatabase mBookmarks;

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

    /** @return The database of the bookmarks, if the URI is theirs; else null. */
    private SQLiteDatabase bookmarks(Uri uri) {
        if (!"bookmarks".equals(uri.getLastPathSegment())) return null;
        if (mBookmarks == null) {
            mBookmarks = getContext().openOrCreateDatabase("chrome_bookmarks.db", 0, null);
            mBookmarks.execSQL("CREATE TABLE IF NOT EXISTS bookmarks (_id INTEGER PRIMARY KEY,"
                    + " url TEXT, title TEXT, folder INTEGER, parent INTEGER, created INTEGER,"
                    + " favicon BLOB, date INTEGER, visits INTEGER)");
        }
        return mBookmarks;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        apiCalled();
        SQLiteDatabase bookmarks = bookmarks(uri);
        return bookmarks == null ? null : bookmarks.query(
                "bookmarks", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        apiCalled();
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        apiCalled();
        SQLiteDatabase bookmarks = bookmarks(uri);
        long id = bookmarks == null ? -1 : bookmarks.insert("bookmarks", null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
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
