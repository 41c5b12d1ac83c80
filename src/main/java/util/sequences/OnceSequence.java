/*
 * Wraps a sequence so that it can be iterated only once.
 */
package util.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public final class OnceSequence<T>implements Sequence<T>{
    public final @NotNull AtomicReference<Sequence<T>> consumedRef;

    public OnceSequence(@NotNull Sequence<? extends T> sequence){
        consumedRef = new AtomicReference<>((Sequence<T>)sequence);
    }
    @Override
    public @NotNull Iterator<T> iterator() {
        // getAndSet clears the reference atomically, so of two concurrent callers only one gets
        // the sequence, and every later call throws IllegalStateException.
        Sequence<T>sequence = consumedRef.getAndSet(null);
        if(sequence == null)
            throw new IllegalStateException("This sequence can be consumed only once.");
        return sequence.iterator();
    }
}
