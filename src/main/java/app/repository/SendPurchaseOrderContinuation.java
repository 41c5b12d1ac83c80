/*
 * Keeps the state of AccountingDocumentsRepository.sendPurchaseOrderDocument across its
 * suspensions. The order, its entity, a saved long, a repository reference and four untyped slots
 * let each later step use values computed before a suspension. invokeSuspend stores the outcome
 * and re-enters the method with this frame, which continues from the step in label.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocument;
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {307, 310, 313, 322}, m = "sendPurchaseOrder")
public final class SendPurchaseOrderContinuation extends ContinuationImpl {
    public int label;
    // Untyped saved locals; each must be cast back to its real type when read.
    public Object firstLocal;
    public Object secondLocal;
    public Object thirdLocal;
    public Object fourthLocal;
    // Entity and document kept so steps after a suspension work on the same order.
    public PurchaseOrderDocumentEntity orderEntity;
    public PurchaseOrderDocument order;
    public AccountingDocumentsRepository savedRepository;
    // A long held as a primitive, so it is kept without boxing across the suspension.
    public long savedLong;
    public Object result;
    public final AccountingDocumentsRepository repository;

    public SendPurchaseOrderContinuation(AccountingDocumentsRepository repository, Continuation<? super SendPurchaseOrderContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // Returns the final value or the suspended marker; ContinuationImpl resumes completion
        // only for the former.
        return this.repository.sendPurchaseOrderDocument(0L, null, null, null, this);
    }
}
