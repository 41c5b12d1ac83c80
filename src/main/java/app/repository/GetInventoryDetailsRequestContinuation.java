/*
 * Keeps the state of AccountingDocumentsRepository.sendInventory while it suspends, including a
 * loop over inventory items. The saved iterator and items let the loop continue with the next
 * element after resuming instead of restarting. invokeSuspend records the outcome and re-enters
 * sendInventory with this frame.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {517, 527, 558, 561}, m = "getInventoryDetailsRequest")
public final class GetInventoryDetailsRequestContinuation extends ContinuationImpl {
    public int label;
    // Repository reference saved as a local, separate from the final repository used to re-enter
    // the method.
    public AccountingDocumentsRepository savedRepository;
    public Object firstLocal;
    public Object secondLocal;
    // Position of the loop in progress; resuming continues from the element after the last one
    // consumed.
    public Iterator iterator;
    // Items held across a suspension so the work on the current element can finish after resuming.
    public InventoryItem firstItem;
    public InventoryItem secondItem;
    public Object result;
    public final AccountingDocumentsRepository repository;

    public GetInventoryDetailsRequestContinuation(AccountingDocumentsRepository repository, Continuation<? super GetInventoryDetailsRequestContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendInventory(0L, null, null, this);
    }
}
