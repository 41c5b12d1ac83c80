/*
 * Keeps the state of AccountingDocumentsRepository.syncInventoryDocuments while it suspends,
 * including a loop over inventory documents. The iterator and current document are saved so each
 * awaited call inside the loop resumes on the same element. invokeSuspend stores the outcome and
 * re-enters the method with this frame.
 */
package app.repository;

import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {583, 592, 596, 597, 604, 607}, m = "syncInventoryDocuments")
public final class SyncInventoryDocumentsContinuation extends ContinuationImpl {
    public int label;
    // Saved repository local, apart from the final field used to re-enter the method.
    public AccountingDocumentsRepository savedRepository;
    public Object firstLocal;
    // One-argument function kept across the suspensions.
    public Function1 callback;
    public Object secondLocal;
    // Iteration position kept so the loop continues from the current element after resuming.
    public Iterator iterator;
    // Document in progress when the method suspended.
    public InventoryDocumentEntity document;
    public Object result;
    public final AccountingDocumentsRepository repository;

    public SyncInventoryDocumentsContinuation(AccountingDocumentsRepository repository, Continuation<? super SyncInventoryDocumentsContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncInventoryDocuments(null, null, null, this);
    }
}
