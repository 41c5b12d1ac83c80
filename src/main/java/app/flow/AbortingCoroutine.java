package app.flow;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import scopes.ScopedCoroutine;

/**
 * Scoped coroutine that treats a child cancelled with {@link CancelledFlowException}
 * as handled instead of cancelling itself.
 */
public final class AbortingCoroutine<T> extends ScopedCoroutine<T> {

    public AbortingCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }

    @Override
    public final boolean onChildCancelled(@NotNull Throwable cause) {
        // Returning true reports the cause as handled, so this coroutine is not cancelled by an
        // aborted child.
        if (cause instanceof CancelledFlowException) return true;
        // Any other cause cancels this coroutine, and the result of cancelWith is returned.
        return cancelWith(cause);
    }
}
