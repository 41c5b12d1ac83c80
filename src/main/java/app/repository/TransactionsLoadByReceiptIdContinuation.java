/*
 * Frame for loadByReceiptId on TransactionsRepository with one pause, keeping only the repository
 * in L$0 besides result and label. invokeSuspend stores the awaited outcome, sets the sign bit on
 * label, e.g. 1 becomes -2147483647, and re-enters loadByReceiptId with this frame so it continues
 * after the pause; the constructor's continuation receives the final value.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.TransactionsRepository", f = "TransactionsRepository.kt", l = 36, m = "loadByReceiptId")
public final class TransactionsLoadByReceiptIdContinuation extends ContinuationImpl {
    public TransactionsRepository L$0;
    public Object result;
    public int label;
    public final TransactionsRepository this$0;

    public TransactionsLoadByReceiptIdContinuation(TransactionsRepository transactionsRepository, Continuation<? super TransactionsLoadByReceiptIdContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = transactionsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadByReceiptId(0L, this);
    }
}
