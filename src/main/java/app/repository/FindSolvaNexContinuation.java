/*
 * Resume frame for SolvaNexRepository.loadSolvaNex, which suspends at one point and keeps no
 * locals here beyond result and label. invokeSuspend stores the outcome in result, sets the sign
 * bit of label and re-enters loadSolvaNex with this frame.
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
        l = 41,
        m = "findSolvaNex"
)
public final class FindSolvaNexContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Repository re-entered on every resume; it is bound once by the constructor.
     */
    public final SolvaNexRepository owner;

    public FindSolvaNexContinuation(SolvaNexRepository repository, Continuation<? super FindSolvaNexContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.loadSolvaNex(0L, null, this);
    }
}
