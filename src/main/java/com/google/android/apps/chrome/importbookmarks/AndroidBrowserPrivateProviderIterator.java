/*
 * Walks the browser's bookmark rows, through either its content provider or a read-only copy of
 * its database, and turns each row into a Bookmark for import. Each createIfAvailable overload
 * runs one filtered, sorted query and wraps the cursor with a BookmarkResolver, which serves the
 * follow-up history lookups from the same source. next advances the cursor one row at a time and
 * returns null for rows it skips, so callers must accept null entries; hasNext only reports
 * whether rows remain. close releases the cursor and, for the database source, the database.
 */
package com.google.android.apps.chrome.importbookmarks;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Browser;

import com.google.android.apps.chrome.importbookmarks.BookmarkImporter.Bookmark;
import com.google.android.apps.chrome.importbookmarks.BookmarkImporter.BookmarkIterator;

import java.util.NoSuchElementException;

/**
 * The wrapper on the Android Browser private provider to access the bookmarks and history.
 */
public class AndroidBrowserPrivateProviderIterator implements BookmarkIterator {
    private static final String TAG = "AndroidBrowserPrivateProviderIterator";

    // Constants for working with the Android Browser private provider.

    // Authority and base Uri.
    public static final String PROVIDER_AUTHORITY = "com.android.browser";
    private static final Uri CONTENT_URI =
            new Uri.Builder().scheme("content").authority(PROVIDER_AUTHORITY).build();

    // Bookmarks-related constants.
    public static final String BOOKMARKS_PATH = "bookmarks";
    private static final Uri BOOKMARKS_CONTENT_URI =
            CONTENT_URI.buildUpon().appendPath(BOOKMARKS_PATH).build();
    private static final String BOOKMARKS_COLUMN_ID = "_id";
    private static final String BOOKMARKS_COLUMN_URL = "url";
    private static final String BOOKMARKS_COLUMN_TITLE = "title";
    private static final String BOOKMARKS_COLUMN_IS_FOLDER = "folder";
    private static final String BOOKMARKS_COLUMN_PARENT = "parent";
    private static final String BOOKMARKS_COLUMN_CREATED = "created";
    private static final String BOOKMARKS_COLUMN_FAVICON = "favicon";
    private static final String BOOKMARKS_COLUMN_DELETED = "deleted";
    private static final String BOOKMARKS_COLUMN_ACCOUNT_NAME = "account_name";
    private static final String BOOKMARKS_COLUMN_ACCOUNT_TYPE = "account_type";
    /**
     * Columns are later looked up by name, so the order here does not matter to next.
     */
    private static final String[] BOOKMARKS_PROJECTION = new String[] {
            BOOKMARKS_COLUMN_ID,
            BOOKMARKS_COLUMN_URL,
            BOOKMARKS_COLUMN_TITLE,
            BOOKMARKS_COLUMN_IS_FOLDER,
            BOOKMARKS_COLUMN_PARENT,
            BOOKMARKS_COLUMN_CREATED,
            BOOKMARKS_COLUMN_FAVICON
    };
    /**
     * Folder rows (folder=1) sort ahead of all non-folder rows, then by position, with the row id
     * breaking ties.
     */
    private static final String BOOKMARKS_SORT_ORDER =
            BOOKMARKS_COLUMN_IS_FOLDER + " DESC, position ASC, " + BOOKMARKS_COLUMN_ID + " ASC";
    /**
     * Row id of the root container; it is excluded from the results, and children whose parent is
     * this id are treated as top level.
     */
    private static final long BOOKMARK_CONTAINER_FOLDER_ID = 1;
    // We filter out deleted bookmarks and sync bookmarks.
    private static final String NOT_SYNCED_OR_DELETED =
            BOOKMARKS_COLUMN_DELETED + "=0 AND "
            + BOOKMARKS_COLUMN_ACCOUNT_NAME + " IS NULL AND "
            + BOOKMARKS_COLUMN_ACCOUNT_TYPE + " IS NULL AND "
            + BOOKMARKS_COLUMN_ID + "!=" + BOOKMARK_CONTAINER_FOLDER_ID;

    // History-related constants.
    public static final String HISTORY_PATH = "history";
    private static final Uri HISTORY_CONTENT_URI =
            CONTENT_URI.buildUpon().appendPath(HISTORY_PATH).build();
    private static final String HISTORY_COLUMN_URL = "url";
    private static final String HISTORY_COLUMN_DATE_LAST_VISITED = "date";
    private static final String HISTORY_COLUMN_VISITS = "visits";
    private static final String[] HISTORY_PROJECTION = new String[] {
            HISTORY_COLUMN_URL,
            HISTORY_COLUMN_DATE_LAST_VISITED,
            HISTORY_COLUMN_VISITS
    };
    /**
     * The placeholder is bound to the bookmark URL in next.
     */
    private static final String HISTORY_FOR_URL = HISTORY_COLUMN_URL + "=?";

    // Bookmark-related constants from Android Browser.
    private static final String BOOKMARK_MATCHES = "bookmark=1 AND "
            + BOOKMARKS_COLUMN_URL + "=? AND "
            + BOOKMARKS_COLUMN_TITLE + "=?";

    private final Cursor mCursor;
    /**
     * For the database source, the resolver owns the database provider and closes it in close.
     */
    private final BookmarkResolver mBookmarkResolver;

    private AndroidBrowserPrivateProviderIterator(BookmarkResolver resolver, Cursor cursor) {
        mBookmarkResolver = resolver;
        mCursor = cursor;
    }

    /**
     * Creates an AndroidBrowserPrivateProviderIterator.
     * @return The iterator, if the database is available. Null otherwise.
     */
    public static AndroidBrowserPrivateProviderIterator createIfAvailable(
            ContentResolver contentResolver) {
        // A null cursor means the provider could not be queried, so no iterator is made.
        Cursor cursor = contentResolver.query(BOOKMARKS_CONTENT_URI, BOOKMARKS_PROJECTION,
                NOT_SYNCED_OR_DELETED, null, BOOKMARKS_SORT_ORDER);
        return cursor != null
                ? new AndroidBrowserPrivateProviderIterator(
                        new BookmarkResolver(contentResolver), cursor)
                : null;
    }

    /**
     * Creates an AndroidBrowserPrivateProviderIterator.
     * @return The iterator, if the database is available. Null otherwise.
     */
    public static AndroidBrowserPrivateProviderIterator createIfAvailable(
            AndroidBrowserDatabaseProvider dbProvider) {
        // The bookmarks URI is one the database provider registers, so this query is not rejected
        // as an unknown URI.
        Cursor cursor = dbProvider.query(BOOKMARKS_CONTENT_URI, BOOKMARKS_PROJECTION,
                NOT_SYNCED_OR_DELETED, null, BOOKMARKS_SORT_ORDER);
        return cursor != null
                ? new AndroidBrowserPrivateProviderIterator(
                        new BookmarkResolver(dbProvider), cursor)
                : null;
    }

    public static boolean isProviderAvailable(ContentResolver contentResolver) {
        // Acquiring and at once releasing a client tests for the provider without running a query.
        ContentProviderClient client = contentResolver.acquireContentProviderClient(
                AndroidBrowserPrivateProviderIterator.BOOKMARKS_CONTENT_URI);
        boolean available = false;
        if (client != null) {
            client.release();
            // A client was acquired, therefore the provider is available.
            available = true;
        }
        return available;
    }

    /**
     * Check if a bookmark appears in the public API as well.
     * @param bookmark The bookmark to check.
     * @return Whether the bookmark is present in the public API.
     */
    private boolean isValidInPublicAPI(Bookmark bookmark) {
        // Folders and rows from the database source (no content resolver) always count as valid,
        // as does a case where the public query returns no cursor.
        boolean valid = true;
        if (!bookmark.isFolder) {
            ContentResolver contentResolver = mBookmarkResolver.getContentResolver();
            if (contentResolver == null) return valid;

            Cursor cursor = contentResolver.query(Browser.BOOKMARKS_URI,
                    new String[] { BOOKMARKS_COLUMN_URL }, BOOKMARK_MATCHES,
                    new String[] { bookmark.url, bookmark.title }, null);
            if (cursor != null) {
                // A bookmark with no matching public row is invalid and is skipped by next.
                valid = cursor.getCount() > 0;
                cursor.close();
            }
        }
        return valid;
    }

    @Override
    public void close() {
        if (mCursor == null) throw new IllegalStateException();
        mCursor.close();
        mBookmarkResolver.close();
    }

    @Override
    public boolean hasNext() {
        if (mCursor == null) throw new IllegalStateException();
        // The cursor starts before the first row, so with 3 rows this is true at positions -1, 0
        // and 1 and false at 2 (the last row); an empty cursor gives false.
        return mCursor.getCount() > 0 && !mCursor.isLast() && !mCursor.isAfterLast();
    }

    @Override
    public Bookmark next() {
        if (mCursor == null) throw new IllegalStateException();
        // Calling next past the last row throws instead of returning null, which is reserved for
        // skipped rows.
        if (!mCursor.moveToNext()) throw new NoSuchElementException();

        Bookmark bookmark = new Bookmark();
        try {
            bookmark.id = mCursor.getLong(mCursor.getColumnIndexOrThrow(BOOKMARKS_COLUMN_ID));
            // The query already excludes the container row; this returns null as a skipped entry
            // if it appears anyway.
            if (bookmark.id == BOOKMARK_CONTAINER_FOLDER_ID) return null;

            bookmark.parentId =
                    mCursor.getLong(mCursor.getColumnIndexOrThrow(BOOKMARKS_COLUMN_PARENT));
            // A parent of 1 becomes 0, for example a top-level bookmark under the container ends
            // up with parentId 0.
            if (bookmark.parentId == BOOKMARK_CONTAINER_FOLDER_ID) bookmark.parentId = 0;

            bookmark.isFolder =
                    mCursor.getInt(mCursor.getColumnIndexOrThrow(BOOKMARKS_COLUMN_IS_FOLDER)) != 0;
            bookmark.url = mCursor.getString(mCursor.getColumnIndexOrThrow(BOOKMARKS_COLUMN_URL));
            bookmark.title =
                    mCursor.getString(mCursor.getColumnIndexOrThrow(BOOKMARKS_COLUMN_TITLE));
        } catch (IllegalArgumentException e) {
            // A required column is missing; skip this entry.
            return null;
        }

        // Don't import if any of the essential data are missing.
        if ((!bookmark.isFolder && bookmark.url == null) || bookmark.title == null) return null;

        // We always filter bookmarks based on their presence in the public API.
        if (!isValidInPublicAPI(bookmark)) return null;

        // Optional values.
        int columnIndex = mCursor.getColumnIndex(BOOKMARKS_COLUMN_CREATED);
        // Absent or null optional columns leave the Bookmark's default values in place.
        if (columnIndex != -1 && !mCursor.isNull(columnIndex)) {
            bookmark.created = mCursor.getLong(columnIndex);
        }
        columnIndex = mCursor.getColumnIndex(BOOKMARKS_COLUMN_FAVICON);
        if (columnIndex != -1 && !mCursor.isNull(columnIndex)) {
            bookmark.favicon = mCursor.getBlob(columnIndex);
        }

        // The history lookup goes through mBookmarkResolver, so it reads the same source as the
        // bookmark cursor and is done only for non-folders.
        if (!bookmark.isFolder) {
            // Collect additional information from the history.
            Cursor cursor = mBookmarkResolver.query(HISTORY_CONTENT_URI, HISTORY_PROJECTION,
                    HISTORY_FOR_URL, new String[] { bookmark.url }, null);
            // If several history rows share the URL, only the first is read.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                columnIndex = cursor.getColumnIndex(HISTORY_COLUMN_DATE_LAST_VISITED);
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    bookmark.lastVisit = cursor.getLong(columnIndex);
                }
                columnIndex = cursor.getColumnIndex(HISTORY_COLUMN_VISITS);
                if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                    bookmark.visits = cursor.getLong(columnIndex);
                }
            }
            // The history cursor is closed whether or not it had rows.
            if (cursor != null) {
                cursor.close();
            }
        }

        return bookmark;
    }

    @Override
    public void remove() {
        // Rows cannot be removed from the browser's data through this iterator.
        throw new UnsupportedOperationException();
    }
}
