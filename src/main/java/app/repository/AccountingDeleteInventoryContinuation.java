/*
 * Saved coroutine state for executeDocumentExchange on AccountingDocumentsRepository, spanning two
 * suspension points. Between them J$0, L$0 and L$1 hold the long, the repository and the
 * one-argument function value that the rest of the call still uses.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {1340, 1341}, m = "deleteInventoryDocument")
public final class AccountingDeleteInventoryContinuation extends ContinuationImpl {
    public long J$0;
    public AccountingDocumentsRepository L$0;
    public Function1 L$1;
    public Object result;
    // Index of the step to continue from; invokeSuspend sets its sign bit before every re-entry.
    public int label;
    public final AccountingDocumentsRepository this$0;

    // The caller's continuation becomes this frame's completion, so whatever
    // executeDocumentExchange finally returns is delivered to that caller.
    public AccountingDeleteInventoryContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingDeleteInventoryContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeDocumentExchange(0L, null, this);
    }
}
