/*
 * Holds the request function and repository of SessionRepository.createTsdSession over its one
 * suspension point. invokeSuspend stores the delivered value in result, flags the frame as
 * resuming through the sign bit of label, and calls createTsdSession again with this frame as its
 * continuation.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.SessionRepository",
        f = "SessionRepository.kt",
        l = 36,
        m = "createTsdSession"
)
public final class CreateTsdSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Repository set once in the constructor; every resume calls back into it.
     */
    public final SessionRepository owner;

    public Function1 request;

    public SessionRepository repository;
    public CreateTsdSessionContinuation(SessionRepository repository, Continuation<? super CreateTsdSessionContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.createTsdSession(null, null, null, null, this);
    }
}
