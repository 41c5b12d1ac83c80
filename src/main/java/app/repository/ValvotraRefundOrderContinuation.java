/*
 * Keeps a suspended refundOrder call on ValvotraRepository resumable across four pauses. Four
 * untyped values, a zero-argument function value, a ValvotraOrderEntity and a long in J$0 are
 * carried between steps, and invokeSuspend re-enters refundOrder with this frame so label selects
 * the step after the last pause.
 */
package app.repository;

import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ValvotraRepository", f = "ValvotraRepository.kt", l = {251, 252, 258, 275}, m = "refundOrder")
public final class ValvotraRefundOrderContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Function0 L$4;
    public ValvotraOrderEntity L$5;
    public long J$0;
    public Object result;
    public int label;
    public final ValvotraRepository this$0;

    public ValvotraRefundOrderContinuation(ValvotraRepository valvotraRepository, Continuation<? super ValvotraRefundOrderContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = valvotraRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // For step 4 the stored label is -2147483644; the low bits still name the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refundOrder(null, 0L, null, null, null, this);
    }
}
