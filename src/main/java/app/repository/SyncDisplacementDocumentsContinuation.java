/*
 * Keeps the state of AccountingDocumentsRepository.syncDisplacementDocuments while it suspends,
 * including a loop over displacement documents. The saved iterator and current document let the
 * loop carry on with the next element after each awaited call. invokeSuspend records the outcome
 * and re-enters the method with this frame.
 */
package app.repository;

import com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {1454, 1463, 1467, 1468, 1478, 1481}, m = "syncDisplacementDocuments")
public final class SyncDisplacementDocumentsContinuation extends ContinuationImpl {
    public int label;
    // Repository saved as a local, separate from the final field used for re-entry.
    public AccountingDocumentsRepository savedRepository;
    public Object firstLocal;
    // One-argument function kept across every suspension in the loop.
    public Function1 callback;
    public Object secondLocal;
    // Loop position; after resuming, iteration continues rather than starting over.
    public Iterator iterator;
    // Document being handled when the method suspended, used again once it resumes.
    public DisplacementDocumentEntity document;
    public Object result;
    public final AccountingDocumentsRepository repository;

    public SyncDisplacementDocumentsContinuation(AccountingDocumentsRepository repository, Continuation<? super SyncDisplacementDocumentsContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncDisplacementDocuments(null, null, this);
    }
}
