/*
 * Resumable frame for requestDocumentList on AccountingDocumentsRepository with one suspension
 * point; the only local kept across it is a one-argument function value in L$0.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = 130, m = "getPurchaseOrders")
public final class AccountingPurchaseOrdersContinuation extends ContinuationImpl {
    public Function1 L$0;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    /**
     * The repository is kept in this$0 so invokeSuspend can call requestDocumentList on the same
     * instance, and the caller's continuation is stored as completion to receive the final value.
     */
    public AccountingPurchaseOrdersContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingPurchaseOrdersContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestDocumentList(null, null, this);
    }
}
