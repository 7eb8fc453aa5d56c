/*
 * Stand-in for a short-named immutable map of a bundled library (Guava's ImmutableMap under a
 * short name), handed on to Guava.
 */
package com.google.a.b;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class r<K, V> extends ForwardingMap<K, V> {
    private final Map<K, V> mMap;

    private r(Map<K, V> map) {
        mMap = map;
    }

    public static <K, V> r<K, V> a(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        return new r<K, V>(ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4, k5, v5));
    }

    @Override
    protected Map<K, V> delegate() {
        return mMap;
    }
}
