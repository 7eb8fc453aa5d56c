/*
 * Stand-in for a bundled library's short-named joiner: b.a(separator) gives a joiner whose
 * a(parts) joins the parts' strings with the separator. It hands on to Guava's Joiner.
 */
package com.google.a.a;

import com.google.common.base.Joiner;

public final class b {
    private final Joiner mJoiner;

    private b(Joiner joiner) {
        mJoiner = joiner;
    }

    public static b a(String separator) {
        return new b(Joiner.on(separator));
    }

    public String a(Iterable<?> parts) {
        return mJoiner.join(parts);
    }
}
