/*
 * Holds the resumable state of EventBus.requestPayment: a saved ReceiptPaymentRequest in L$0, the
 * step in label and the last resume value in result. On resume, invokeSuspend records the value,
 * sets the top bit of label and re-enters requestPayment with a null request and this
 * continuation.
 */
package app.service.messages;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.services.ServiceEventBus",
        f = "ServiceEventBus.kt",
        i = {},
        l = {38, 42},
        m = "requestPayment",
        n = {},
        s = {}
)
public final class RequestPaymentContinuation extends ContinuationImpl {
    public ReceiptPaymentRequest L$0;
    public int label;
    public Object result;
    public final EventBus this$0;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Worked example: a label of 2 becomes 2 | 0x80000000, which reads as -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestPayment((ReceiptPaymentRequest) null, this);
    }

    public RequestPaymentContinuation(EventBus bus, Continuation $super) {
        super($super);
        this.this$0 = bus;
    }
}
