/*
 * Routes content-provider calls to per-path helpers. addProviderHelper registers a collection
 * path, and optionally its "/#" item path, with a UriMatcher and stores the helper under the
 * collection's code. Each call matches the URI, clears the item bit to find the helper, and for
 * item URIs narrows the selection to that row's _id. Query also merges a "where" URI parameter
 * into the selection and passes a "limit" parameter through, while mutations notify the content
 * resolver after the helper returns.
 */
package com.google.android.tv.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic ContentProvider with per-URI helper objects.
 *
 * This class contains a few basic utilities for implementations to use.
 */
public abstract class SimpleContentProvider extends ContentProvider {
    /**
     * For query URIs, this parameter can be used to append a LIMIT clause to the SQL.
     */
    public static final String LIMIT_QUERY_PARAM = "limit";

    /**
     * For query URIs, this parameter can be used to append to the WHERE clause.
     */
    public static final String WHERE_QUERY_PARAM = "where";

    /**
     * Bit OR-ed into a collection's match code to mark its item URI; while the counter stays below
     * this bit, code 2 yields item code 0x40000002, and masking with ~mask gives back 2.
     */
    private static final int URI_MATCH_ID_MASK = 0x40000000;

    /**
     * Maps each collection match code, boxed as Integer, to its helper; item codes are never
     * stored, so every lookup first clears the item bit.
     */
    private final Map mProviderHelpers;
    private final UriMatcher mUriMatcher;

    /**
     * Next collection match code; starts at 0 and advances once per registered helper, so each
     * helper gets its own code.
     */
    private int mMatchCodeCounter;

    public SimpleContentProvider() {
        mMatchCodeCounter = 0;
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mProviderHelpers = new HashMap();
    }

    private static String appendIdClause(String extraWhere, long id) {
        // Item URIs restrict by _id; for example, selection "title = ?" with id 7 becomes "(title
        // = ?) AND (_id = 7)".
        final String idWhere = "_id = " + id;
        return combineWhereClauses(extraWhere, idWhere);
    }

    private static String combineWhereClauses(String baseWhere, String newWhere) {
        final String where;
        // A null on either side means no extra condition, so the other clause is returned
        // unchanged; when both are present, each is wrapped in parentheses so an OR inside either
        // one cannot escape the AND.
        if ((baseWhere == null) && (newWhere == null)) {
            where = null;
        } else if (baseWhere == null) {
            where = newWhere;
        } else if (newWhere == null) {
            where = baseWhere;
        } else {
            where = String.format("(%s) AND (%s)", baseWhere, newWhere);
        }
        return where;
    }

    private static String injectWhereFromQueryString(Uri uri, String baseWhere) {
        // Null when the URI has no "where" parameter, which leaves baseWhere as it is.
        final String uriWhere = uri.getQueryParameter(WHERE_QUERY_PARAM);
        return combineWhereClauses(baseWhere, uriWhere);
    }

    /**
     * Add a provider helper for the given URI.
     *
     * This method does not follow normal builder methods of returning "this" and there is no
     * expectation that someone would chain calls together like with StringBuilder.
     */
    protected void addProviderHelper(Uri uriStub, boolean singleRecordSupported,
            SimpleContentProvider$ProviderHelper helper) {
        final String authority = uriStub.getAuthority();
        // Drops the leading slash, so a stub path "/channels" registers as "channels", the form
        // UriMatcher.addURI expects.
        final String pathSuffix = uriStub.getPath().substring(1);
        addProviderHelper(authority, pathSuffix, singleRecordSupported, helper);
    }

    /**
     * Add a provider helper for the given URI.
     */
    protected void addProviderHelper(String authority, String pathSuffix,
            boolean singleRecordSupported, SimpleContentProvider$ProviderHelper helper) {
        // Post-increment: the first helper gets code 0, the next 1, and so on.
        final int multiCode = mMatchCodeCounter++;
        mUriMatcher.addURI(authority, pathSuffix, multiCode);
        if (singleRecordSupported) {
            // The "/#" pattern matches one numeric segment; its code carries the mask bit, so
            // callers can tell an item from the collection and still recover the helper's code.
            final int singleCode = multiCode | URI_MATCH_ID_MASK;
            mUriMatcher.addURI(authority, pathSuffix + "/#", singleCode);
        }
        mProviderHelpers.put(multiCode, helper);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] contentValues) {
        final int valueCount = contentValues.length;
        for (int i = 0; i < valueCount; i++) {
            // Each value goes through insert(Uri, ContentValues), so each row URI is notified
            // before the collection URI below; an exception stops the loop partway.
            insert(uri, contentValues[i]);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // Returns the number of values given, since each insert either succeeds or throws.
        return valueCount;
    }

    /**
     * Delegates to ProviderHelper delete method.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Throws IllegalArgumentException for an unmatched URI.
        final int matchCode = getMatchCode(uri);
        final int helperCode = matchCode & ~URI_MATCH_ID_MASK;
        final String modifiedSelection = decorateSelection(uri, matchCode, selection);
        final SimpleContentProvider$ProviderHelper helper =
                (SimpleContentProvider$ProviderHelper) mProviderHelpers.get(helperCode);
        final int rowsDeleted = helper.delete(modifiedSelection, selectionArgs);
        // Notifies the URI as passed in, whether it is a collection or an item URI.
        notifyChange(uri);
        return rowsDeleted;
    }

    @Override
    public String getType(Uri uri) {
        final String type;
        // Unlike the other entry points, an unmatched URI yields null here rather than an
        // exception.
        final int matchCode = mUriMatcher.match(uri);
        if (matchCode == UriMatcher.NO_MATCH) {
            type = null;
        } else {
            final int helperCode = matchCode & ~URI_MATCH_ID_MASK;
            final boolean isItem = (matchCode & URI_MATCH_ID_MASK) != 0;
            final SimpleContentProvider$ProviderHelper helper =
                    (SimpleContentProvider$ProviderHelper) mProviderHelpers.get(helperCode);
            final String subType = helper.getMimeSubType();
            if (subType == null) {
                // A helper without a sub type cannot describe its data, so a full type is never
                // built from a null part.
                throw new UnsupportedOperationException();
            }
            final String baseMimeType;
            if (isItem) {
                baseMimeType = ContentResolver.CURSOR_ITEM_BASE_TYPE;
            } else {
                baseMimeType = ContentResolver.CURSOR_DIR_BASE_TYPE;
            }
            // For example, an item URI whose helper has sub type "x.channel" gives
            // "vnd.android.cursor.item/x.channel".
            type = baseMimeType + "/" + subType;
        }
        return type;
    }

    /**
     * Delegates to ProviderHelper insert method.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final Uri rowUri = insertValues(uri, values);
        // Observers are notified with the new row's URI, not the collection URI the row was
        // inserted under.
        notifyChange(rowUri);
        return rowUri;
    }

    /**
     * Insert a record into the database.
     */
    protected Uri insertValues(Uri uri, ContentValues values) {
        // Adds the row without any change notification; insert wraps it and adds the notification.
        final int matchCode = mUriMatcher.match(uri);
        if (matchCode == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }

        final int helperCode = matchCode & ~URI_MATCH_ID_MASK;
        final boolean isItem = (matchCode & URI_MATCH_ID_MASK) != 0;
        // Inserting at an item URI is rejected; rows can only be added to a collection.
        if (isItem) {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }

        final SimpleContentProvider$ProviderHelper helper =
                (SimpleContentProvider$ProviderHelper) mProviderHelpers.get(helperCode);
        final ContentValues contentValues = values;
        final long rowId = helper.insert(contentValues);
        return ContentUris.withAppendedId(uri, rowId);
    }

    /**
     * Delegates to ProviderHelper query method.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        final int matchCode = getMatchCode(uri);
        final int helperCode = matchCode & ~URI_MATCH_ID_MASK;
        // Order matters: the _id clause is joined first, then the URI's "where" parameter is ANDed
        // on, so both narrow the caller's selection.
        final String uriDecoratedSelection = decorateSelection(uri, matchCode, selection);
        final String uriDecoratedWhere = injectWhereFromQueryString(uri, uriDecoratedSelection);
        // Null when the URI has no limit parameter, meaning no LIMIT clause.
        final String limit = uri.getQueryParameter(LIMIT_QUERY_PARAM);
        final SimpleContentProvider$ProviderHelper helper =
                (SimpleContentProvider$ProviderHelper) mProviderHelpers.get(helperCode);
        final Cursor cursor = helper.query(uri, projection, uriDecoratedWhere,
                selectionArgs, sortOrder, limit);
        // Registers the cursor for changes on the queried URI, so notifyChange from later
        // mutations of that URI can prompt a requery.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Delegates to ProviderHelper update method.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final int matchCode = getMatchCode(uri);
        final int helperCode = matchCode & ~URI_MATCH_ID_MASK;
        // For an item URI, the update touches only the row with the URI's id.
        final String modifiedSelection = decorateSelection(uri, matchCode, selection);
        final SimpleContentProvider$ProviderHelper helper =
                (SimpleContentProvider$ProviderHelper) mProviderHelpers.get(helperCode);
        final int rowsUpdated = helper.update(values, modifiedSelection, selectionArgs);
        notifyChange(uri);
        return rowsUpdated;
    }

    /**
     * For single-record URIs, restricts the selection to the record's _id.
     */
    private static String decorateSelection(Uri uri, int matchCode, String selection) {
        final boolean isItem = (matchCode & URI_MATCH_ID_MASK) != 0;
        // parseId reads the URI's last path segment as the id, which the "/#" pattern guarantees
        // is numeric.
        return isItem ? appendIdClause(selection, ContentUris.parseId(uri)) : selection;
    }

    private int getMatchCode(Uri uri) {
        final int code = mUriMatcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
        return code;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
