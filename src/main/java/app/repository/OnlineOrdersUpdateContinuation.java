/*
 * Paused state of the update overload on OnlineOrdersRepository that takes a long, which suspends
 * at two points. The repository and two untyped values sit in L$0 to L$2 between them, and
 * invokeSuspend calls that same overload with this frame to continue.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.OnlineOrdersRepository", f = "OnlineOrdersRepository.kt", l = {146, 157}, m = "update")
public final class OnlineOrdersUpdateContinuation extends ContinuationImpl {
    public OnlineOrdersRepository L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final OnlineOrdersRepository this$0;

    public OnlineOrdersUpdateContinuation(OnlineOrdersRepository onlineOrdersRepository, Continuation<? super OnlineOrdersUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = onlineOrdersRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The awaited outcome is recorded before re-entry so update can read it at its resume
        // point.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(0L, null, null, this);
    }
}
