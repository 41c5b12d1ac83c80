/*
 * Frame for a suspended executeDocumentSubmission call with two pauses, holding a long in J$0, the
 * repository in L$0 and a one-argument function value in L$1 until the call continues.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {1142, 1143}, m = "deletePurchaseInvoiceDocument")
public final class AccountingDeletePurchaseInvoiceContinuation extends ContinuationImpl {
    public long J$0;
    public AccountingDocumentsRepository L$0;
    public Function1 L$1;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingDeletePurchaseInvoiceContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingDeletePurchaseInvoiceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Without the sign bit the callee would not take this frame as its own resumption and
        // would begin again from the first step; for label 2 the stored value is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeDocumentSubmission(0L, null, this);
    }
}
