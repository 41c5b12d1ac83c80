/*
 * Frame for a suspended loadItemList call on AccountingDocumentsRepository, with one suspension
 * point and one saved local, a one-argument function value in L$0. When the pause ends,
 * invokeSuspend records the outcome, sets the sign bit on label and calls loadItemList again with
 * this frame so it continues past the pause.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = 95, m = "getUnrelatedUpdList")
public final class AccountingUnrelatedUpdListContinuation extends ContinuationImpl {
    public Function1 L$0;
    /**
     * What the awaited call resumed with, value or failure.
     */
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingUnrelatedUpdListContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingUnrelatedUpdListContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadItemList(null, this);
    }
}
