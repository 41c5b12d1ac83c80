/*
 * Suspended state of ReceiptsRepository.loadReceiptsHistory. A list built before a suspension is
 * saved in savedList so it can be used after resuming. invokeSuspend records the outcome and
 * re-enters the method with this frame.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ReceiptsRepository", f = "ReceiptsRepository.kt", l = {276, 282}, m = "loadReceiptsHistory")
public final class LoadReceiptsHistoryContinuation extends ContinuationImpl {
    // Resume point; the low bits say which suspension to continue from, the top bit is set by
    // invokeSuspend.
    public int label;
    // List kept across a suspension, so work gathered before it is not lost.
    public List savedList;
    public Object result;
    public final ReceiptsRepository repository;

    public LoadReceiptsHistoryContinuation(ReceiptsRepository repository, Continuation<? super LoadReceiptsHistoryContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadReceiptsHistory(null, null, null, null, this);
    }
}
