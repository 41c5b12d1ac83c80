/*
 * Keeps two suppliers, organization and promotions, plus the repository of
 * OrganizationPromotionsRepository.updateOrganizationPromotion across its one suspension point.
 * When the awaited step delivers, invokeSuspend records the outcome in result and re-enters
 * updateOrganizationPromotion with this frame. The sign bit on label marks the call as a
 * resumption.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.OrganizationPromotionsRepository",
        f = "OrganizationPromotionsRepository.kt",
        l = {70},
        m = "updateOrganizationPromotion"
)
public final class UpdateOrganizationPromotionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrganizationPromotionsRepository owner;

    // These are Function0 suppliers, so their values are produced only when invoked, not when
    // stored.
    public Function0 organization;
    public Function0 promotions;

    public OrganizationPromotionsRepository repository;

    public UpdateOrganizationPromotionContinuation(OrganizationPromotionsRepository repository, Continuation<? super UpdateOrganizationPromotionContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.updateOrganizationPromotion(0L, null, null, this);
    }
}
