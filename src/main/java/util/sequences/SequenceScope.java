/*
 * Abstract scope for building sequences through coroutine suspension. yieldValue hands out one
 * value, and yieldAll hands out every value of an iterator, each taking the caller's Continuation.
 */
package util.sequences;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SequenceScope<T>{
    public abstract @Nullable CoroutineSingletons yieldValue(Object value,@NotNull Continuation continuation);
    public abstract @Nullable Object yieldAll(@NotNull Iterator<? extends T> iterator,@NotNull Continuation<? super Unit> continuation);
}
