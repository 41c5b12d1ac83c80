/*
 * Suspended state of OnlineOrdersRepository.loadAvailable. invokeSuspend saves what the awaited
 * call returned and re-enters loadAvailable with this frame, so the method picks up at the step in
 * label and reads its saved function back.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.OnlineOrdersRepository", f = "OnlineOrdersRepository.kt", l = 463, m = "loadAvailable")
public final class LoadAvailableContinuation extends ContinuationImpl {
    public int label;
    /**
     * One-argument function kept across the suspension.
     */
    public Function1 callback;
    public Object result;
    public final OnlineOrdersRepository repository;

    /**
     * completion is resumed with the final value once loadAvailable finishes without suspending
     * again.
     */
    public LoadAvailableContinuation(OnlineOrdersRepository repository, Continuation<? super LoadAvailableContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadAvailable(null, null, null, this);
    }
}
