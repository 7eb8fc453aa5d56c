package com.google.android.tv.provider;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Interface to support easier testing with custom implementations near the SQLite API.
 */
public interface SqliteProviderHelper$DatabaseProxy {
    /**
     * Delegates to SQLiteDatabase delete method.
     */
    int delete(String table, String whereClause, String[] whereArgs);

    /**
     * Delegates to SQLiteDatabase insertOrThrow method.
     */
    long insert(String table, ContentValues values);

    /**
     * Delegates to SQLiteDatabase rawQuery method.
     */
    Cursor query(String sql, String[] selectionArgs);

    /**
     * Delegates to SQLiteDatabase update method.
     */
    int update(String table, ContentValues values, String whereClause, String[] whereArgs);
}
