/*
 * Resumable state for updateDocumentItem on AccountingDocumentsRepository across a single pause. A
 * DocumentEntity is the one value saved, in L$0, for use after the pause, and invokeSuspend
 * re-enters updateDocumentItem with this frame once the awaited call completes.
 */
package app.repository;

import com.melrinia.cashdesk.android.db.entity.DocumentEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = 2275, m = "updateOrDeleteDocumentItem")
public final class AccountingUpdateOrDeleteItemContinuation extends ContinuationImpl {
    public DocumentEntity L$0;
    public Object result;
    public int label;
    public final AccountingDocumentsRepository this$0;

    public AccountingUpdateOrDeleteItemContinuation(AccountingDocumentsRepository accountingDocumentsRepository, Continuation<? super AccountingUpdateOrDeleteItemContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountingDocumentsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the high bit keeps the step number intact while flagging re-entry; label 1 turns
        // into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateDocumentItem(null, null, null, this);
    }
}
