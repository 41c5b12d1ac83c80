/*
 * Suspended state of ReceiptsRepository.resendReceipt. A repository reference is saved as a local
 * so the method can keep using it after resuming. invokeSuspend records the outcome and re-enters
 * the method with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ReceiptsRepository", f = "ReceiptsRepository.kt", l = 917, m = "resendReceipt")
public final class ResendReceiptContinuation extends ContinuationImpl {
    public int label;
    /**
     * Saved repository local, separate from the final field used to re-enter the method.
     */
    public ReceiptsRepository savedRepository;
    public Object result;
    public final ReceiptsRepository repository;

    /**
     * completion gets the final value once resendReceipt returns without suspending.
     */
    public ResendReceiptContinuation(ReceiptsRepository repository, Continuation<? super ResendReceiptContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.resendReceipt(0L, null, null, this);
    }
}
