/*
 * Holds the state of AccountingDocumentsRepository.sendInventoryDocument across its four recorded
 * suspension points. That state is a SendInventoryDocumentFunction request, the document, the
 * InventoryDocumentEntity and InventoryDocument, two repository references, a timestamp and a
 * payload. invokeSuspend stores the incoming value in payload, sets the resume bit of label and
 * calls sendInventoryDocument with this frame as the fifth argument.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument;
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository",
        f = "AccountingDocumentsRepository.kt",
        l = {1359, 1363, 1365, 1377},
        m = "sendInventoryDocument"
)
public final class SendInventoryDocumentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // Repository re-entered on each resume. Because it is final, one frame never switches
    // instance.
    public final AccountingDocumentsRepository owner;

    public SendInventoryDocumentFunction request;

    public Object document;

    public AccountingDocumentsRepository repository;

    public InventoryDocumentEntity entity;

    public InventoryDocument inventory;

    public AccountingDocumentsRepository repositoryCopy;

    // Primitive field that reads 0 until the method stores a time.
    public long timestamp;

    public Object payload;

    public SendInventoryDocumentContinuation(AccountingDocumentsRepository repository, Continuation<? super SendInventoryDocumentContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object payload) {
        this.payload = payload;
        label |= Integer.MIN_VALUE;
        return owner.sendInventoryDocument(0L, null, null, null, this);
    }
}
