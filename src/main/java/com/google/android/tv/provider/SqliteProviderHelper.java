/*
 * Backs one provider path with one SQLite table reached through a DatabaseProxy. Queries are built
 * into SQL text with SQLiteQueryBuilder, applying the projection map, default GROUP BY and default
 * sort order, and then run as a raw query. Mutations pass through checkMutability first and call
 * the afterMutation hook with the affected row count afterward, so subclasses can react to
 * changes. A helper with a projection map is read-only even when constructed as mutable.
 */
package com.google.android.tv.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.Map;

/**
 * SQLite ProviderHelper. Default implementation with some flexibility.
 */
public class SqliteProviderHelper implements SimpleContentProvider$ProviderHelper {
    /**
     * Database proxy.
     */
    protected final SqliteProviderHelper$DatabaseProxy mDatabaseProxy;

    /**
     * The default GROUP BY clause for queries against this table.
     */
    protected final String mDefaultGroupBy;

    /**
     * The default ORDER BY clause for queries against this table.
     */
    protected final String mDefaultSortOrder;

    /**
     * Mime type sub type for this URI.
     */
    protected final String mMimeSubType;

    /**
     * Mutable.
     */
    protected final boolean mMutable;

    /**
     * Projection map for this table.
     */
    protected final Map mProjectionMap;

    /**
     * Table name.
     */
    protected final String mTableName;

    /**
     * Construct for the given values.
     */
    public SqliteProviderHelper(SQLiteOpenHelper databaseHelper, String tableName,
            String defaultGroupBy, String defaultSortOrder, String mimeSubType, Map projectionMap,
            boolean mutable) {
        // Wraps the open helper in a SqliteDatabaseProxy and delegates to the proxy-based
        // constructor.
        this(new SqliteProviderHelper$SqliteDatabaseProxy(databaseHelper), tableName,
                defaultGroupBy, defaultSortOrder, mimeSubType, projectionMap, mutable);
    }

    /**
     * Construct for the given values with a null default group by.
     */
    public SqliteProviderHelper(SQLiteOpenHelper databaseHelper, String tableName,
            String defaultSortOrder, String mimeSubType, Map projectionMap, boolean mutable) {
        this(new SqliteProviderHelper$SqliteDatabaseProxy(databaseHelper), tableName, null,
                defaultSortOrder, mimeSubType, projectionMap, mutable);
    }

    /**
     * Constructor.
     */
    public SqliteProviderHelper(SqliteProviderHelper$DatabaseProxy databaseProxy, String tableName,
            String defaultGroupBy, String defaultSortOrder, String mimeSubType, Map projectionMap,
            boolean mutable) {
        mDatabaseProxy = databaseProxy;
        mTableName = tableName;
        mDefaultGroupBy = defaultGroupBy;
        mDefaultSortOrder = defaultSortOrder;
        mMimeSubType = mimeSubType;
        mProjectionMap = projectionMap;
        mMutable = mutable;
    }

    /**
     * Hook for subclasses, called only after a mutation returns normally; insert always passes 1,
     * while delete and update pass the count the database reported.
     */
    protected void afterMutation(int numRows) {}

    protected void checkMutability() {
        // Mutation requires both the mutable flag and the absence of a projection map; failing
        // either check throws.
        if (!mMutable || (mProjectionMap != null)) {
            throw new UnsupportedOperationException("Provider does not support mutation.");
        }
    }

    @Override
    public int delete(String selection, String[] selectionArgs) {
        checkMutability();
        final int deletedRows = mDatabaseProxy.delete(mTableName, selection, selectionArgs);
        afterMutation(deletedRows);
        return deletedRows;
    }

    @Override
    public String getMimeSubType() {
        return mMimeSubType;
    }

    @Override
    public long insert(ContentValues values) {
        checkMutability();
        long rowId = mDatabaseProxy.insert(mTableName, values);
        afterMutation(1);
        return rowId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder, String limit) {
        final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(mTableName);
        // A null map leaves requested column names untouched; a non-null map translates each
        // requested column, and SQLiteQueryBuilder rejects names it does not contain.
        queryBuilder.setProjectionMap(mProjectionMap);

        final String having = null;
        // A caller's sort order replaces the default entirely; only a null sort order falls back
        // to mDefaultSortOrder.
        final String order = (sortOrder != null) ? sortOrder : mDefaultSortOrder;
        // limit comes from the provider's "limit" URI parameter and may be null; selection already
        // includes any _id clause and URI "where" clause.
        final String query = queryBuilder.buildQuery(projection, selection, mDefaultGroupBy,
                having, order, limit);
        return mDatabaseProxy.query(query, selectionArgs);
    }

    @Override
    public int update(ContentValues values, String selection, String[] selectionArgs) {
        checkMutability();
        final int updatedRows = mDatabaseProxy.update(mTableName, values, selection, selectionArgs);
        afterMutation(updatedRows);
        return updatedRows;
    }
}
