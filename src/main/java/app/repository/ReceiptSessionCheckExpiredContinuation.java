/*
 * Saved state of checkSessionExpired on ReceiptSessionsRepository, which can pause at seven
 * points. Between them it keeps the repository, a one-argument function value, an untyped value, a
 * ReceiptSessionEntity and a boolean in Z$0. Each resume stores the outcome in result and
 * re-enters checkSessionExpired with this frame, so label picks which step runs next.
 */
package app.repository;

import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository", f = "ReceiptSessionsRepository.kt", l = {140, 145, 159, 160, 166, 167, 171}, m = "checkSessionExpired")
public final class ReceiptSessionCheckExpiredContinuation extends ContinuationImpl {
    public ReceiptSessionsRepository L$0;
    public Function1 L$1;
    public Object L$2;
    public ReceiptSessionEntity L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ReceiptSessionsRepository this$0;

    public ReceiptSessionCheckExpiredContinuation(ReceiptSessionsRepository receiptSessionsRepository, Continuation<? super ReceiptSessionCheckExpiredContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = receiptSessionsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // For step 6 the stored value is -2147483642, whose low bits still read 6.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkSessionExpired(false, null, null, this);
    }
}
