/*
 * Suspended state of ReceiptsRepository.loadReceipts. The receipt type is saved here so the method
 * still has it after the awaited call completes. invokeSuspend records the outcome and re-enters
 * loadReceipts with this frame.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ReceiptsRepository", f = "ReceiptsRepository.kt", l = {258}, m = "loadReceipts")
public final class LoadReceiptsContinuation extends ContinuationImpl {
    // Resume point; a stored step of 1 becomes -2147483647 after invokeSuspend, its low bits
    // unchanged.
    public int label;
    // Receipt type kept so the method can use it after resuming without being passed it again.
    public ReceiptType receiptType;
    public Object result;
    public final ReceiptsRepository repository;

    public LoadReceiptsContinuation(ReceiptsRepository repository, Continuation<? super LoadReceiptsContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadReceipts(null, null, null, this);
    }
}
