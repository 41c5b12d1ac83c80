/*
 * Keeps the paused state of editPurchaseInvoice on AccountingDocumentsRepository, which suspends
 * at one point. L$0 through L$2 retain the repository, a zero-argument and a one-argument function
 * value, and invokeSuspend re-enters editPurchaseInvoice with this frame so execution continues
 * after that point.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = 1050, m = "editPurchaseInvoice")
public final class AccountingEditPurchaseInvoiceContinuation extends ContinuationImpl {
    public AccountingDocumentsRepository L$0;
    public Function0 L$1;
    public Function1 L$2;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    /**
     * Linking the caller's continuation here lets the final result of editPurchaseInvoice flow
     * back to whoever started it.
     */
    public AccountingEditPurchaseInvoiceContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingEditPurchaseInvoiceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.editPurchaseInvoice(null, 0L, null, null, null, this);
    }
}
