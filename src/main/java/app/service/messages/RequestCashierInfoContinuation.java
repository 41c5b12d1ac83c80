/*
 * Holds the resumable state of EventBus.requestCashierInfo: a saved CashierRequest in L$0, the
 * step in label and the last resume value in result. On resume, invokeSuspend stores the value,
 * sets the sign bit of label and calls requestCashierInfo again with a null request and this
 * object.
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
        l = {56, 60},
        m = "requestCashierInfo",
        n = {},
        s = {}
)
public final class RequestCashierInfoContinuation extends ContinuationImpl {
    public CashierRequest L$0;
    public int label;
    public Object result;
    public final EventBus this$0;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Worked example: a label of 1 becomes 1 | 0x80000000, which reads as -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestCashierInfo((CashierRequest) null, this);
    }

    public RequestCashierInfoContinuation(EventBus bus, Continuation $super) {
        super($super);
        this.this$0 = bus;
    }
}
