/*
 * Resumable state for sendEdiDocument on AccountingDocumentsRepository, with a single suspension
 * point recorded in the annotation. L$0 and L$1 hold a zero-argument and a one-argument function
 * value across that pause, and this$0 is the repository the call is re-entered on.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = 111, m = "createFromUpd")
public final class AccountingCreateFromUpdContinuation extends ContinuationImpl {
    public Function0 L$0;
    public Function1 L$1;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingCreateFromUpdContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingCreateFromUpdContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as already running while keeping the step, e.g.
        // label 1 becomes -2147483647, and clearing that bit gives back 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendEdiDocument(false, null, null, null, this);
    }
}
