/*
 * Retains the request function for AccountingDocumentsRepository.loadDisplacementDocuments across
 * its single suspension point. After the awaited call completes, invokeSuspend puts the outcome in
 * result and calls loadDisplacementDocuments with this frame so the method continues from the
 * saved label.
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
        l = 1590,
        m = "getDisplacementDocuments"
)
public final class DisplacementDocumentsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountingDocumentsRepository owner;

    /**
     * Request function kept so it is still available after the coroutine resumes.
     */
    public Function1 request;

    public DisplacementDocumentsContinuation(AccountingDocumentsRepository repository, Continuation<? super DisplacementDocumentsContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The set top bit distinguishes this resume from a fresh call.
        label |= Integer.MIN_VALUE;
        return owner.loadDisplacementDocuments(null, null, this);
    }
}
