/*
 * Suspended state of OnlineOrdersRepository.search. invokeSuspend stores the resumed outcome and
 * re-enters search with this frame, which continues at the step in label using the function saved
 * in callback.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.OnlineOrdersRepository", f = "OnlineOrdersRepository.kt", l = 411, m = "search")
public final class SearchContinuation extends ContinuationImpl {
    public int label;
    /**
     * Function kept so it survives the suspension.
     */
    public Function1 callback;
    public Object result;
    public final OnlineOrdersRepository repository;

    /**
     * completion is resumed with search's final value once it no longer suspends.
     */
    public SearchContinuation(OnlineOrdersRepository repository, Continuation<? super SearchContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.search(null, null, null, null, this);
    }
}
