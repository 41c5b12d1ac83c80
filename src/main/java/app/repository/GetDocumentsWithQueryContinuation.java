/*
 * Suspended state of AccountingDocumentsRepository.fetchDocumentsFiltered. Each resumption goes
 * through invokeSuspend, which saves the outcome and re-enters the three-argument method with this
 * frame so it continues at the stored label with its saved function.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = 2143, m = "getDocumentsWithQuery")
public final class GetDocumentsWithQueryContinuation extends ContinuationImpl {
    public int label;
    public Function1 callback;
    /**
     * Outcome of the awaited call, either a value or a failure, which the method checks after
     * resuming.
     */
    public Object result;
    public final AccountingDocumentsRepository repository;

    /**
     * completion receives the final result once the method returns without suspending again.
     */
    public GetDocumentsWithQueryContinuation(AccountingDocumentsRepository repository, Continuation<? super GetDocumentsWithQueryContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchDocumentsFiltered(null, null, null, this);
    }
}
