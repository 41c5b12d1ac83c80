/*
 * Stores the request function and repository for LoyaltyRepository.createOrUpdateLoyaltyCards
 * while the coroutine is suspended at its one point. When the awaited work delivers a value or a
 * failure, invokeSuspend writes it to result and calls the method with this frame as its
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
        c = "com.melrinia.cashdesk.android.repository.LoyaltyRepository",
        f = "LoyaltyRepository.kt",
        l = {338},
        m = "createOrUpdateLoyaltyCards"
)
public final class CreateOrUpdateLoyaltyCardsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // The repository whose method is re-entered. It is fixed at construction, so a frame only ever
    // resumes that instance.
    public final LoyaltyRepository owner;

    public Function1 request;

    public LoyaltyRepository repository;

    public CreateOrUpdateLoyaltyCardsContinuation(LoyaltyRepository repository, Continuation<? super CreateOrUpdateLoyaltyCardsContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.createOrUpdateLoyaltyCards(null, null, null, this);
    }
}
