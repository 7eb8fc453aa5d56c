/*
 * Stand-in for a short-named helper class of a bundled library that no registry serves: its
 * c(String) gives "" for null, handed on to Guava's Strings.nullToEmpty. As the push-message
 * client library's registrar (a device service), c(Context) gives the registration id that the
 * push-message service gave this app (kept by the multiplexer stand-in, MultiplexingGcmListener,
 * when the service reports it), or null before one came.
 */
package com.google.android.b;

import android.content.Context;

import com.google.common.base.Strings;

public final class c {
    public static final String PREFERENCES = "com.google.android.gcm";
    public static final String REGISTRATION_ID = "regId";

    private c() {
    }

    public static String c(String value) {
        return Strings.nullToEmpty(value);
    }

    public static String c(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(REGISTRATION_ID, null);
    }
}
