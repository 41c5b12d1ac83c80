/*
 * Resumable frame for getCurrentOrCreate on ReceiptSessionsRepository, spanning three pauses. A
 * boolean in Z$0, the repository, a one-argument function value and an untyped value survive each
 * pause in the fields, and invokeSuspend re-enters getCurrentOrCreate with this frame once the
 * awaited call returns.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository", f = "ReceiptSessionsRepository.kt", l = {197, 199, 211}, m = "getCurrentOrCreate")
public final class ReceiptSessionGetCurrentOrCreateContinuation extends ContinuationImpl {
    public ReceiptSessionsRepository L$0;
    public Function1 L$1;
    public Object L$2;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ReceiptSessionsRepository this$0;

    // The caller's continuation becomes the completion that receives the final outcome of
    // getCurrentOrCreate.
    public ReceiptSessionGetCurrentOrCreateContinuation(ReceiptSessionsRepository receiptSessionsRepository, Continuation<? super ReceiptSessionGetCurrentOrCreateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = receiptSessionsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Keeps the step index while flagging a resume: step 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCurrentOrCreate(false, null, this);
    }
}
