/*
 * Keeps the request function of AccountingDocumentsRepository.searchDisplacementDocuments alive
 * over one suspension point. invokeSuspend is called with the awaited value or failure. It records
 * that in result, sets the resume bit in label and re-enters searchDisplacementDocuments with this
 * frame.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository",
        f = "AccountingDocumentsRepository.kt",
        l = 1607,
        m = "getDisplacementDocumentsWithQuery"
)
public final class DisplacementDocumentsWithQueryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Owning repository. Because it is final, every resume goes back to the instance that created
     * the frame.
     */
    public final AccountingDocumentsRepository owner;

    public Function1 request;

    public DisplacementDocumentsWithQueryContinuation(AccountingDocumentsRepository repository, Continuation<? super DisplacementDocumentsWithQueryContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.searchDisplacementDocuments(null, null, null, this);
    }
}
