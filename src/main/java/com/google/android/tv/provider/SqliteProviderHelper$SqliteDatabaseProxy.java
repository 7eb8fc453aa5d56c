/*
 * Forwards each DatabaseProxy call to a database obtained from the SQLiteOpenHelper at call time,
 * using the writable database for delete, insert and update and the readable one for queries. No
 * database reference is kept between calls; the open helper opens it on demand.
 */
package com.google.android.tv.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Implementation of DatabaseProxy that delegates directly to a given SQLiteOpenHelper.
 */
class SqliteProviderHelper$SqliteDatabaseProxy implements SqliteProviderHelper$DatabaseProxy {
    private final SQLiteOpenHelper mDatabaseHelper;

    public SqliteProviderHelper$SqliteDatabaseProxy(SQLiteOpenHelper databaseHelper) {
        mDatabaseHelper = databaseHelper;
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return mDatabaseHelper.getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    @Override
    public long insert(String table, ContentValues values) {
        final SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        // insertOrThrow raises SQLException on failure instead of returning -1, so callers never
        // get a negative row id from here.
        return db.insertOrThrow(table, null, values);
    }

    @Override
    public Cursor query(String sql, String[] selectionArgs) {
        final SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
        return db.rawQuery(sql, selectionArgs);
    }

    @Override
    public int update(String table, ContentValues values, String whereClause,
            String[] whereArgs) {
        return mDatabaseHelper.getWritableDatabase().update(table, values, whereClause,
                whereArgs);
    }
}
