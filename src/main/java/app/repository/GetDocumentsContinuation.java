/*
 * Suspended state of AccountingDocumentsRepository.fetchDocuments. invokeSuspend records what the
 * awaited call produced and re-enters fetchDocuments with this frame, so the method continues from
 * the step stored in label and reads the saved function from callback.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = 2126, m = "getDocuments")
public final class GetDocumentsContinuation extends ContinuationImpl {
    /**
     * Resume point; after invokeSuspend a stored step of 2 reads as -2147483646, with the low bits
     * still 2.
     */
    public int label;
    /**
     * One-argument function the method keeps across the suspension.
     */
    public Function1 callback;
    public Object result;
    public final AccountingDocumentsRepository repository;

    public GetDocumentsContinuation(AccountingDocumentsRepository repository, Continuation<? super GetDocumentsContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchDocuments(null, null, this);
    }
}
