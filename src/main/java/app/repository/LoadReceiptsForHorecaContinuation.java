/*
 * Suspended state of ReceiptsRepository.loadReceiptsForHoreca, which keeps the receipt type across
 * its suspension. invokeSuspend stores the resumed outcome and re-enters the method with this
 * frame so it continues from label.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ReceiptsRepository", f = "ReceiptsRepository.kt", l = {266}, m = "loadReceiptsForHoreca")
public final class LoadReceiptsForHorecaContinuation extends ContinuationImpl {
    public int label;
    // Receipt type saved before suspending and read back after resuming.
    public ReceiptType receiptType;
    // Value or failure the awaited call resumed with.
    public Object result;
    public final ReceiptsRepository repository;

    // completion is the caller's continuation; it receives the final value once the method stops
    // suspending.
    public LoadReceiptsForHorecaContinuation(ReceiptsRepository repository, Continuation<? super LoadReceiptsForHorecaContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadReceiptsForHoreca(null, null, null, this);
    }
}
