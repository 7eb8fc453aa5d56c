/*
 * Opens a browser database file read-only and answers queries on it with the same URIs the
 * browser's content provider uses, so bookmarks and history can be read without that provider. The
 * constructor registers the bookmarks and history paths under the provider authority. query maps a
 * matched URI to a table expression and runs it through SQLiteQueryBuilder with no grouping or
 * having clause. createIfAvailable is the only way to build an instance, and close releases the
 * database.
 */
package com.google.android.apps.chrome.importbookmarks;

import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.File;

/**
 * Wrapper on the private Android Browser database. Use this to query Android Browser
 * bookmarks and history.
 */
public class AndroidBrowserDatabaseProvider {
    private static final int URI_MATCH_BOOKMARKS = 0;
    private static final int URI_MATCH_HISTORY = 1;

    /**
     * The left outer join keeps bookmarks that have no image row; their image columns come back
     * null.
     */
    private static final String TABLE_BOOKMARKS_JOIN_IMAGES = "bookmarks LEFT OUTER JOIN "
            + "images ON bookmarks.url = images.url_key";
    private static final String TABLE_HISTORY = "history";

    private final UriMatcher mUriMatcher;
    private final SQLiteDatabase mDatabase;

    private AndroidBrowserDatabaseProvider(SQLiteDatabase database) {
        mDatabase = database;
        // With NO_MATCH as the root code, any unregistered URI matches as -1 and reaches the
        // default branch of query.
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mUriMatcher.addURI(AndroidBrowserPrivateProviderIterator.PROVIDER_AUTHORITY,
                AndroidBrowserPrivateProviderIterator.BOOKMARKS_PATH, URI_MATCH_BOOKMARKS);
        mUriMatcher.addURI(AndroidBrowserPrivateProviderIterator.PROVIDER_AUTHORITY,
                AndroidBrowserPrivateProviderIterator.HISTORY_PATH, URI_MATCH_HISTORY);
    }

    /**
     * Opens the database read-only.
     * @return A new provider, if the database is available. Null otherwise.
     */
    public static AndroidBrowserDatabaseProvider createIfAvailable(File dbFile) {
        if (dbFile == null) return null;

        SQLiteDatabase db = null;
        try {
            // A file that cannot be opened as a database raises SQLiteException, which is turned
            // into a null result instead of propagating.
            db = SQLiteDatabase.openDatabase(
                    dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            return null;
        }
        return new AndroidBrowserDatabaseProvider(db);
    }

    public void close() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
        switch (mUriMatcher.match(uri)) {
            case URI_MATCH_BOOKMARKS:
                qBuilder.setTables(TABLE_BOOKMARKS_JOIN_IMAGES);
                break;
            case URI_MATCH_HISTORY:
                qBuilder.setTables(TABLE_HISTORY);
                break;
            default:
                throw new IllegalArgumentException("query: unknown URI " + uri);
        }
        return qBuilder.query(
                mDatabase, projection, selection, selectionArgs, null, null, sortOrder);
    }
}
