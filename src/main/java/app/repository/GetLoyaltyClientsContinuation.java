/*
 * Stores the request function and repository used by LoyaltyRepository.getLoyaltyClients while the
 * coroutine is suspended at its one point. When the awaited step completes, invokeSuspend puts its
 * value in result, flags label as a resume and calls getLoyaltyClients with this frame.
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
        l = {239},
        m = "getLoyaltyClients"
)
public final class GetLoyaltyClientsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoyaltyRepository owner;

    // Kept in the frame so it can still be used after the coroutine resumes.
    public Function1 request;

    public LoyaltyRepository repository;
    public GetLoyaltyClientsContinuation(LoyaltyRepository repository, Continuation<? super GetLoyaltyClientsContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.getLoyaltyClients(null, null, null, this);
    }
}
