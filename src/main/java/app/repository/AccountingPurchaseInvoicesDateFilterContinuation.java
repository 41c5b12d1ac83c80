/*
 * Suspension frame for fetchDocuments on AccountingDocumentsRepository, used at a single pause.
 * Only a one-argument function value needs to outlive the pause, so it is the sole saved local, in
 * L$0.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = 737, m = "getPurchaseInvoicesWithDateFilter")
public final class AccountingPurchaseInvoicesDateFilterContinuation extends ContinuationImpl {
    public Function1 L$0;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingPurchaseInvoicesDateFilterContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingPurchaseInvoicesDateFilterContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the awaited value or failure for fetchDocuments to pick up once it resumes; label
        // with its sign bit set then selects the step after the pause.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDocuments(0L, 0L, null, null, this);
    }
}
