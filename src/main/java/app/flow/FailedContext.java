/*
 * Coroutine context that answers lookups, folding, key removal and combining exactly as the
 * wrapped context does. It also carries an exception that callers can read only from its field.
 */
package app.flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Coroutine context that delegates to another context and remembers an exception. */
public final class FailedContext implements CoroutineContext {
    public final CoroutineContext context;
    @NotNull
    public final Throwable exception;

    public FailedContext(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Nullable
    @Override
    public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        // Elements come only from the wrapped context; the exception is not an element, so no key
        // lookup finds it.
        return context.get(key);
    }

    @Override
    public final <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @NotNull
    @Override
    public final CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        // minusKey and plus return the wrapped context's own results, so the exception and this
        // wrapper are both absent from the new context.
        return context.minusKey(key);
    }

    @NotNull
    @Override
    public final CoroutineContext plus(@NotNull CoroutineContext other) {
        return context.plus(other);
    }
}
