/*
 * Minimal lazy-sequence contract: anything that can produce an iterator.
 */
package util.sequences;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface Sequence<T>{
    @NotNull Iterator<T> iterator();
}
