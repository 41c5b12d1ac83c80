/*
 * Carries the request function and repository of WorkplaceRepository.createAllSettings over its
 * single suspension point. The constructor binds the owning repository. Once the awaited call
 * finishes, invokeSuspend stores its value and calls createAllSettings again with this frame so
 * the method continues where it stopped.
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
        l = {444},
        m = "createAllSettings"
)
public final class CreateAllWorkplaceSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkplaceRepository owner;

    public Function1 request;

    public WorkplaceRepository repository;

    public CreateAllWorkplaceSettingsContinuation(WorkplaceRepository repository, Continuation<? super CreateAllWorkplaceSettingsContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit, not the label value itself, marks the call as a resumption.
        label |= Integer.MIN_VALUE;
        return owner.createAllSettings(0L, null, null, this);
    }
}
