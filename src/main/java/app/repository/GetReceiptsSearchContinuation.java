/*
 * Preserves the request function and repository of ReceiptsRepository.getReceiptsSearch over its
 * single suspension point. invokeSuspend stores the awaited outcome and re-enters
 * getReceiptsSearch. This frame is passed as the fourth argument rather than the last, matching
 * that method's parameter order.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.ReceiptsRepository",
        f = "ReceiptsRepository.kt",
        l = {732},
        m = "getReceiptsSearch"
)
public final class GetReceiptsSearchContinuation extends ContinuationImpl {
    public Object result;
    // Holds the step index plus the resume flag bit.
    public int label;
    // Repository bound once by the constructor.
    public final ReceiptsRepository owner;

    public Function1 request;

    public ReceiptsRepository repository;
    public GetReceiptsSearchContinuation(ReceiptsRepository repository, Continuation<? super GetReceiptsSearchContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.getReceiptsSearch(0L, 0L, null, this, null);
    }
}
