/*
 * Holds the state of a suspended fetchItems call on AccountingDocumentsRepository across its one
 * pause. L$0 keeps a one-argument function value, result receives what the awaited call produced,
 * and label records where fetchItems continues when this frame is passed back to it.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = 754, m = "getPurchaseInvoicesWithDateAndQueryFilter")
public final class AccountingPurchaseInvoicesFilterContinuation extends ContinuationImpl {
    public Function1 L$0;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingPurchaseInvoicesFilterContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingPurchaseInvoicesFilterContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flagging the sign bit tells a resumption apart from a fresh call; e.g. label 1 is stored
        // as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchItems(null, 0L, 0L, null, null, this);
    }
}
