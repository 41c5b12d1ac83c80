/*
 * Keeps a suspended executeDocument call on AccountingDocumentsRepository alive between its resume
 * points, of which the annotation records three. When the awaited work completes, invokeSuspend
 * saves the outcome and hands this same frame back to executeDocument, which reads label and the
 * saved fields to pick up where it paused.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {2337, 2342, 2352}, m = "acceptDocument")
public final class AccountingAcceptDocumentContinuation extends ContinuationImpl {
    public AccountingDocumentsRepository L$0;
    public Function0 L$1;
    public Function1 L$2;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingAcceptDocumentContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingAcceptDocumentContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Kept so the resumed call can read the value or failure it was waiting for.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeDocument(0L, null, null, this);
    }
}
