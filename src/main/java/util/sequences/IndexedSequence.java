/*
 * Sequence that can also skip a given number of leading elements.
 */
package util.sequences;

import org.jetbrains.annotations.NotNull;

public interface IndexedSequence<T>extends Sequence<T>{
    @NotNull Sequence<T> drop(int count);
}
