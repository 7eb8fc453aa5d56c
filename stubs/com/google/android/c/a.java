/*
 * Stand-in for the reader of the device settings provider (Gservices), a device service that no
 * registry serves. It reads key/value rows from content://com.google.android.gsf.gservices (the
 * "value" column of the row whose "name" is the key) and gives the default where there is no
 * provider, no row or no number.
 */
package com.google.android.c;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class a {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private a() {
    }

    public static String a(ContentResolver resolver, String key) {
        return a(resolver, key, (String) null);
    }

    public static String a(ContentResolver resolver, String key, String defaultValue) {
        Cursor cursor = resolver.query(CONTENT_URI, new String[] {"value"}, "name=?",
                new String[] {key}, null);
        if (cursor == null) {
            return defaultValue;
        }
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
        }
    }

    public static long a(ContentResolver resolver, String key, long defaultValue) {
        try {
            return Long.parseLong(a(resolver, key, Long.toString(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
