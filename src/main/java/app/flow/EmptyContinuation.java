/*
 * Shared, stateless continuation with the empty context. Resuming it with any result does nothing.
 */
package app.flow;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Continuation that ignores all resumptions */
public final class EmptyContinuation implements Continuation<Object> {
    @NotNull
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Failures are dropped as well, so an exception passed here is never rethrown or reported.
     */
    @Override
    public final void resumeWith(@NotNull Object result) {
    }
}
