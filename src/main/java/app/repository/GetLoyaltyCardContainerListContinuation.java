/*
 * Carries the request function and repository of LoyaltyRepository.getLoyaltyCardContainerList
 * across its one suspension point. invokeSuspend receives the awaited outcome, keeps it in result
 * and re-enters getLoyaltyCardContainerList. Here this frame goes in the third argument, not the
 * last, so this call must be kept in step with that method's parameter order.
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
        l = {278},
        m = "getLoyaltyCardContainerList"
)
public final class GetLoyaltyCardContainerListContinuation extends ContinuationImpl {
    public Object result;
    // Step reached inside getLoyaltyCardContainerList, with the resume flag in its top bit.
    public int label;
    public final LoyaltyRepository owner;

    public Function1 request;

    public LoyaltyRepository repository;
    public GetLoyaltyCardContainerListContinuation(LoyaltyRepository repository, Continuation<? super GetLoyaltyCardContainerListContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.getLoyaltyCardContainerList(0L, null, this, null);
    }
}
