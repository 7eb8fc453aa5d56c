/*
 * Stand-in for the device's string helper (not in android-all): nullToEmpty, handed on to Guava.
 */
package com.google.android.util;

public final class Strings {
    private Strings() {
    }

    public static String nullToEmpty(String value) {
        return com.google.common.base.Strings.nullToEmpty(value);
    }
}
