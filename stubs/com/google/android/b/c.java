/*
 * Stand-in for a short-named string helper of a bundled library that no registry serves: its
 * c(String) gives "" for null, handed on to Guava's Strings.nullToEmpty.
 */
package com.google.android.b;

import com.google.common.base.Strings;

public final class c {
    private c() {
    }

    public static String c(String value) {
        return Strings.nullToEmpty(value);
    }
}
