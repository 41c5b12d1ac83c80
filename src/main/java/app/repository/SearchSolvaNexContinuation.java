/*
 * Resume frame for SolvaNexRepository.searchSolvaNex, which its debug metadata shows suspending at
 * two points. Apart from result and label, it keeps no saved locals. Each time an awaited step
 * finishes, invokeSuspend stores the outcome in result and re-enters searchSolvaNex with this
 * frame so it carries on from the next step.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.SolvaNexRepository",
        f = "SolvaNexRepository.kt",
        l = {70, 74},
        m = "searchSolvaNex"
)
public final class SearchSolvaNexContinuation extends ContinuationImpl {
    public Object result;
    // Tells searchSolvaNex which of its two suspension points it reached.
    public int label;
    public final SolvaNexRepository owner;

    public SearchSolvaNexContinuation(SolvaNexRepository repository, Continuation<? super SearchSolvaNexContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Marks a resume so searchSolvaNex continues at the saved label; the zero and nulls are
        // placeholders.
        label |= Integer.MIN_VALUE;
        return owner.searchSolvaNex(0L, null, null, this);
    }
}
