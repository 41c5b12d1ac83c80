/*
 * Wraps a continuation so that thread-context state is put in place around each resume of the
 * delegate. The constructor adds the confinement marker to the context when it is missing. Unless
 * the delegate's interceptor is a FindAvailableRawCallable, it also records the context and its
 * prior thread-context value in a per-thread slot. resumeDelegate first restores and clears any
 * recorded slot, then switches the thread context to the delegate's own and resumes it. Afterwards
 * it restores the thread context, unless a caller frame found for the old value reports through
 * isRestoreNeeded that no restore is wanted.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import core.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scopes.ContinuationScope;
import scopes.ThreadContextUtil;

public final class ScopedDispatchContinuation<T> extends ContinuationScope<T> {

    // Context and thread-context state to restore before the delegate is resumed
    public final @NotNull ThreadLocal<Pair<CoroutineContext, Object>> threadLocalState = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public ScopedDispatchContinuation(@NotNull Continuation<? super T> delegate,
                                      @NotNull CoroutineContext context) {
        // The marker is added only when absent, so wrapping a context that already carries it
        // leaves that context unchanged.
        super(delegate,
                (context.get(ConfinementMarker.INSTANCE) != null) ? context : context.plus(ConfinementMarker.INSTANCE));

        if (!(delegate.getContext().get(ContinuationInterceptor.Key.INSTANCE) instanceof FindAvailableRawCallable)) {
            // Updating and then immediately restoring yields the value the thread held before,
            // which is saved so a later resume on this thread can restore it.
            Object oldState = ThreadContextUtil.updateThreadContext(context, null);
            ThreadContextUtil.restoreThreadContext(context, oldState);
            saveThreadLocal(context, oldState);
        }
    }

    @Override
    public final void resumeDelegate(@Nullable Object input) {
        if (threadLocalIsSet) {
            Pair<CoroutineContext, Object> threadLocalState = this.threadLocalState.get();
            if (threadLocalState != null) {
                ThreadContextUtil.restoreThreadContext(threadLocalState.first, threadLocalState.second);
            }
            this.threadLocalState.remove();
        }

        Object state = ResultStates.toResult(input);
        Continuation<T> delegate = this.delegate;
        CoroutineContext context = delegate.getContext();
        ScopedDispatchContinuation controlScope = null;
        Object oldValue = ThreadContextUtil.updateThreadContext(context, null);
        if (oldValue != ThreadContextUtil.NO_STATE) {
            controlScope = CoroutineContexts.findCallerFrame(delegate, context, oldValue);
        }
        try {
            this.delegate.resumeWith(state);
            Unit unit = Unit.INSTANCE;
        } finally {
            // This runs even when resumeWith throws, so the thread context is not left switched to
            // the delegate's context.
            if (controlScope == null || controlScope.isRestoreNeeded()) {
                ThreadContextUtil.restoreThreadContext(context, oldValue);
            }
        }
    }

    public final boolean isRestoreNeeded() {
        boolean restoreNeeded = threadLocalIsSet && threadLocalState.get() == null;
        threadLocalState.remove();
        return !restoreNeeded;
    }

    public final void saveThreadLocal(@NotNull CoroutineContext context, @Nullable Object oldValue) {
        threadLocalIsSet = true;
        threadLocalState.set(new Pair<CoroutineContext, Object>(context, oldValue));
    }
}
