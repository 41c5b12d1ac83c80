/*
 * Preserves the request function and repository used by LoyaltyRepository.createClient while it
 * waits at its one suspension point. invokeSuspend is the resume entry: it keeps the delivered
 * value in result and re-enters createClient with this frame.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.LoyaltyRepository",
        f = "LoyaltyRepository.kt",
        l = {357},
        m = "createClient"
)
public final class CreateLoyaltyClientContinuation extends ContinuationImpl {
    public Object result;
    // Current suspension point; invokeSuspend ORs in the sign bit so the frame is recognised on
    // re-entry.
    public int label;
    public final LoyaltyRepository owner;

    public Function1 request;

    public LoyaltyRepository repository;
    public CreateLoyaltyClientContinuation(LoyaltyRepository repository, Continuation<? super CreateLoyaltyClientContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.createClient(null, null, this);
    }
}
