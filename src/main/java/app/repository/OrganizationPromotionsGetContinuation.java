/*
 * Frame for getPromotions on OrganizationPromotionsRepository that saves no locals, only result
 * and label, as nothing else is kept across its single pause.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.OrganizationPromotionsRepository", f = "OrganizationPromotionsRepository.kt", l = 54, m = "getPromotions")
public final class OrganizationPromotionsGetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrganizationPromotionsRepository this$0;

    public OrganizationPromotionsGetContinuation(OrganizationPromotionsRepository organizationPromotionsRepository, Continuation<? super OrganizationPromotionsGetContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = organizationPromotionsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // When the pause ends the outcome lands here and getPromotions is re-entered with this
        // frame; setting the sign bit, e.g. label 1 to -2147483647, lets it continue instead of
        // starting over.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPromotions(null, this);
    }
}
