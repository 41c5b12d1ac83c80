/*
 * Adapts a Sequence to Iterable so it works in for-each loops; each iterator call goes straight to
 * the wrapped sequence, so a single-use sequence stays single-use.
 */
package util.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import app.registration.component.MappedMarker;

public final class SequenceIterable implements Iterable<Object>, MappedMarker{
    public final Sequence source;

    public SequenceIterable(Sequence source){
        this.source = source;
    }

    @Override
    public final @NotNull Iterator<Object> iterator() {
        return source.iterator();
    }
}
