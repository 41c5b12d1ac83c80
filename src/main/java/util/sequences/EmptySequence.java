/*
 * Shared empty sequence: iteration uses a shared empty iterator, and dropping any count returns
 * the same EMPTY instance.
 */
package util.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import collections.MemberProviders;

public final class EmptySequence implements Sequence, IndexedSequence{
    public static final @NotNull EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence drop(int count) {
        // The count is ignored, including negative values.
        return EMPTY;
    }

    @Override public @NotNull Iterator iterator() {
        return MemberProviders.EMPTY_ITERATOR;
    }
}
