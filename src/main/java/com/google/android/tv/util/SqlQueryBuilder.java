/*
 * Builds a SQL string piece by piece in one StringBuilder. Each append returns this so calls
 * chain, and build or toString returns the text so far without clearing it.
 */
package com.google.android.tv.util;

import android.database.DatabaseUtils;

/**
 * Utility class for creating larger SQL queries.
 */
public final class SqlQueryBuilder {

    private StringBuilder mStringBuilder;

    /**
     * size is only the starting capacity; the buffer grows as text is added.
     */
    public SqlQueryBuilder(int size) {
        mStringBuilder = new StringBuilder(size);
    }

    public final SqlQueryBuilder append(char c) {
        mStringBuilder.append(c);
        return this;
    }

    public final SqlQueryBuilder append(int i) {
        mStringBuilder.append(i);
        return this;
    }

    public final SqlQueryBuilder append(String s) {
        mStringBuilder.append(s);
        return this;
    }

    /**
     * Appends the values in order with no separator between them.
     */
    public final SqlQueryBuilder append(String... values) {
        for (int i = 0; i < values.length; i++) {
            append(values[i]);
        }
        return this;
    }

    /**
     * appendValueToSql picks the literal form from the value's type, quoting and escaping strings.
     */
    public final SqlQueryBuilder appendQuoted(Object value) {
        DatabaseUtils.appendValueToSql(mStringBuilder, value);
        return this;
    }

    public final SqlQueryBuilder appendQuoted(String s) {
        // The string is wrapped in single quotes with inner quotes doubled, e.g. O'Neil becomes
        // 'O''Neil'.
        DatabaseUtils.appendEscapedSQLString(mStringBuilder, s);
        return this;
    }

    public final String build() {
        return mStringBuilder.toString();
    }

    @Override
    public final String toString() {
        return build();
    }

}
