/*
 * Stand-in for a short-named immutable set of a bundled library (Guava's ImmutableSet under a
 * short name), handed on to Guava.
 */
package com.google.a.b;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class z<E> extends ForwardingSet<E> {
    private final Set<E> mSet;

    private z(Set<E> set) {
        mSet = set;
    }

    @SafeVarargs
    public static <E> z<E> a(E... elements) {
        return new z<E>(ImmutableSet.copyOf(elements));
    }

    @Override
    protected Set<E> delegate() {
        return mSet;
    }
}
