/*
 * Continuation that reports its own stored context but passes every resumption to the delegate.
 * Its caller frame is the delegate, but only when the delegate is itself a StackFrame.
 */
package app.flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import debug.StackFrame;

/** Continuation that forwards resumption to a delegate but reports its own context. */
public final class ContinuationWrapper<T> implements Continuation<T>, StackFrame {

    @NotNull
    public final Continuation<T> delegate;
    @NotNull
    public final CoroutineContext context;

    public ContinuationWrapper(@NotNull Continuation<? super T> delegate,
                               @NotNull CoroutineContext context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    @Nullable
    @Override
    public final StackFrame getCallerFrame() {
        Continuation<T> continuation = delegate;
        // For any other delegate the method returns null, which ends the chain of caller frames at
        // this wrapper.
        if (continuation instanceof StackFrame) return (StackFrame) continuation;
        return null;
    }

    @NotNull
    @Override
    public final CoroutineContext getContext() {
        // Code that reads the context through this wrapper sees the stored context, not the
        // delegate's.
        return context;
    }

    @Override
    public final void resumeWith(@NotNull Object result) {
        delegate.resumeWith(result);
    }
}
