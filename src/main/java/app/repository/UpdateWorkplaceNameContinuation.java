/*
 * Saves the request function and repository of WorkplaceRepository.updateWorkplaceName across one
 * suspension point. invokeSuspend stores the awaited outcome in result and re-enters
 * updateWorkplaceName, passing this frame third rather than last. That method's parameter order
 * and this call must therefore change together.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.WorkplaceRepository",
        f = "WorkplaceRepository.kt",
        l = {398},
        m = "updateWorkplaceName"
)
public final class UpdateWorkplaceNameContinuation extends ContinuationImpl {
    public Object result;
    // Step index, with the resume flag occupying its top bit.
    public int label;
    public final WorkplaceRepository owner;

    public Function1 request;

    public WorkplaceRepository repository;
    public UpdateWorkplaceNameContinuation(WorkplaceRepository repository, Continuation<? super UpdateWorkplaceNameContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.updateWorkplaceName(0L, null, this, null);
    }
}
