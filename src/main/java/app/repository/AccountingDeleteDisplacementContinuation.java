/*
 * Carries a suspended executeDocumentOperation call across its two pauses. J$0 keeps a long value
 * and L$1 a one-argument function value so both survive while the coroutine is parked;
 * invokeSuspend then passes this frame back in, and the callee resumes from label rather than
 * starting over.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {1634, 1635}, m = "deleteDisplacementDocument")
public final class AccountingDeleteDisplacementContinuation extends ContinuationImpl {
    public long J$0;
    public AccountingDocumentsRepository L$0;
    public Function1 L$1;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingDeleteDisplacementContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingDeleteDisplacementContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The outcome of the awaited step is stored before re-entry so the callee can read it
        // after its resume point.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeDocumentOperation(0L, null, this);
    }
}
