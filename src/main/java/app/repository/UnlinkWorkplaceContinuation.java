/*
 * Stores the request function and repository of WorkplaceRepository.unlinkWorkplace while it waits
 * at its one suspension point. invokeSuspend keeps the awaited value in result, sets the sign bit
 * in label to mark the resumption and calls unlinkWorkplace again with this frame.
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
        l = {421},
        m = "unlinkWorkplace"
)
public final class UnlinkWorkplaceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkplaceRepository owner;

    // Kept in the frame because it is needed after the suspension.
    public Function1 request;

    public WorkplaceRepository repository;
    public UnlinkWorkplaceContinuation(WorkplaceRepository repository, Continuation<? super UnlinkWorkplaceContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.unlinkWorkplace(null, null, null, this);
    }
}
